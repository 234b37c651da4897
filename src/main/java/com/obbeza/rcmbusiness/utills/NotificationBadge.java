/*
 * Builds a single centred TextView with a red oval background in code and switches it between
 * shown and hidden. setText and clear each cancel any running scale animation on that view first,
 * so a later call takes over from an earlier one mid-animation. The badge keeps its place in
 * layout while hidden because it uses INVISIBLE, not GONE.
 */
package com.obbeza.rcmbusiness.utills;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Small red badge that shows a count over an icon. setText shows the count, clear hides the
 * badge; with animate the badge pops in or shrinks away.
 */
public class NotificationBadge extends FrameLayout {

    private static final long ANIMATION_DURATION = 200;

    private final TextView textView;

    public NotificationBadge(Context context) {
        this(context, null);
    }

    public NotificationBadge(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Density turns the 20 dp minimum size into pixels; at density 2.0 the badge is at least
        // 40 by 40 px.
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(Color.RED);
        textView = new TextView(context);
        textView.setBackground(background);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setGravity(Gravity.CENTER);
        textView.setMinWidth(Math.round(20 * density));
        textView.setMinHeight(Math.round(20 * density));
        textView.setVisibility(View.INVISIBLE);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setText(String text, boolean animate) {
        textView.animate().cancel();
        textView.setText(text);
        textView.setVisibility(View.VISIBLE);
        if (animate) {
            // Scale drops to 0 first so the pop always starts from nothing, even when an animated
            // clear was cut off halfway.
            textView.setScaleX(0f);
            textView.setScaleY(0f);
            textView.animate().scaleX(1f).scaleY(1f).setDuration(ANIMATION_DURATION);
        } else {
            // Scale goes back to 1 because a cancelled animated clear can leave the view partly
            // shrunk.
            textView.setScaleX(1f);
            textView.setScaleY(1f);
        }
    }

    public void clear(boolean animate) {
        textView.animate().cancel();
        if (animate) {
            textView.animate().scaleX(0f).scaleY(0f).setDuration(ANIMATION_DURATION)
                    .withEndAction(() -> {
                        textView.setText("");
                        textView.setVisibility(View.INVISIBLE);
                    });
        } else {
            textView.setText("");
            textView.setVisibility(View.INVISIBLE);
        }
    }
}
