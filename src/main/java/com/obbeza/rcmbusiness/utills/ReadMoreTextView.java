/*
 * Each setText stores the full text and resets to the trimmed form, and displayText builds what is
 * shown from fullText and the trimmed flag. Tapping the link flips the flag and redisplays through
 * the superclass setter, which bypasses the override so fullText and the flag are kept. Link taps
 * only work because each constructor installs LinkMovementMethod.
 */
package com.obbeza.rcmbusiness.utills;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view for long review texts: text longer than TRIM_LENGTH characters is cut there and ends
 * with a "Read more" link that shows the whole text, which then ends with "Read less".
 */
public class ReadMoreTextView extends AppCompatTextView {

    private static final int TRIM_LENGTH = 200;
    private static final String READ_MORE = "Read more";
    private static final String READ_LESS = "Read less";

    private CharSequence fullText;
    private boolean trimmed = true;

    public ReadMoreTextView(Context context) {
        super(context);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        fullText = text;
        trimmed = true;
        super.setText(displayText(), type);
    }

    private CharSequence displayText() {
        // Null text, or text of 200 characters or fewer, is shown as is with no link.
        if (fullText == null || fullText.length() <= TRIM_LENGTH) {
            return fullText;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (trimmed) {
            // For a 250-character text this keeps the first 200 characters, then adds an ellipsis
            // and a space.
            builder.append(fullText.subSequence(0, TRIM_LENGTH)).append("... ");
        } else {
            builder.append(fullText).append(" ");
        }
        // The clickable span covers only the link label, from here to the end of the builder.
        int start = builder.length();
        builder.append(trimmed ? READ_MORE : READ_LESS);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                trimmed = !trimmed;
                ReadMoreTextView.super.setText(displayText(), BufferType.SPANNABLE);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
