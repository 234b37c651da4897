// Stand-in for org.sufficientlysecure.htmltextview.HtmlHttpImageGetter (the html-textview library
// is not served here): an Html.ImageGetter that fetches each <img> source over HTTP on a worker
// thread and, once loaded, shows it in the TextView by setting its text again.
package org.sufficientlysecure.htmltextview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.net.URL;

/**
 * Each image is shown at its bitmap's own pixel size, with no scaling and no base URL. A relative
 * source therefore fails to parse, and like any failed load it leaves an empty placeholder of zero
 * size.
 */
public class HtmlHttpImageGetter implements Html.ImageGetter {
    private final TextView container;

    public HtmlHttpImageGetter(TextView textView) {
        this.container = textView;
    }

    @Override
    public Drawable getDrawable(final String source) {
        final UrlDrawable urlDrawable = new UrlDrawable();
        new Thread(() -> {
            try (InputStream in = new URL(source).openStream()) {
                final Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) {
                    return;
                }
                container.post(() -> {
                    BitmapDrawable drawable = new BitmapDrawable(container.getResources(), bitmap);
                    drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    urlDrawable.drawable = drawable;
                    urlDrawable.setBounds(drawable.getBounds());
                    container.setText(container.getText());
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
        return urlDrawable;
    }

    static class UrlDrawable extends BitmapDrawable {
        Drawable drawable;

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
