// Stand-in for org.sufficientlysecure.htmltextview.HtmlTextView (the html-textview library is not
// served here): a TextView that shows the HTML it is given, with links clickable.
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class HtmlTextView extends AppCompatTextView {

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHtml(String html, Html.ImageGetter imageGetter) {
        setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, imageGetter, null));
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
