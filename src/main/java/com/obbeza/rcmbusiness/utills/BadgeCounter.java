/*
 * updateIt replaces the menu icon with a LayerDrawable that stacks the original icon under a
 * BadgeDrawable. Both layers share the icon's bounds, so the badge is placed relative to the
 * icon's box. Calling it again with null puts the plain icon back.
 */
package com.obbeza.rcmbusiness.utills;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.MenuItem;

import androidx.annotation.NonNull;

/**
 * Puts a count badge on a toolbar menu item's icon. A null count shows the plain icon.
 */
public class BadgeCounter {

    public static void updateIt(Context context, MenuItem menuItem, Drawable icon, String count) {
        if (count == null) {
            menuItem.setIcon(icon);
            return;
        }
        // Density turns the 9 used for the text size into pixels. For example, density 3 gives 27
        // px text.
        float density = context.getResources().getDisplayMetrics().density;
        menuItem.setIcon(new LayerDrawable(new Drawable[]{icon, new BadgeDrawable(count, density)}));
    }

    /**
     * Red circle with the count in white, drawn in the top right corner of the icon.
     */
    static class BadgeDrawable extends Drawable {
        private final String count;
        private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        BadgeDrawable(String count, float density) {
            this.count = count;
            circlePaint.setColor(Color.RED);
            textPaint.setColor(Color.WHITE);
            textPaint.setTypeface(Typeface.DEFAULT_BOLD);
            textPaint.setTextSize(9 * density);
            textPaint.setTextAlign(Paint.Align.CENTER);
        }


        @Override
        public void draw(@NonNull Canvas canvas) {
            Rect bounds = getBounds();
            // The radius is a quarter of the shorter side. For example, 24x24 bounds give radius
            // 6, centred 6 px in from the right and top, so the circle fills the top-right
            // quarter.
            float radius = Math.min(bounds.width(), bounds.height()) / 4f;
            float centerX = bounds.right - radius;
            float centerY = bounds.top + radius;
            canvas.drawCircle(centerX, centerY, radius, circlePaint);
            Rect textBounds = new Rect();
            textPaint.getTextBounds(count, 0, count.length(), textBounds);
            // drawText's y is the baseline, so adding half the text height moves the glyphs down
            // to sit about centred on the circle. Horizontal centring comes from Align.CENTER.
            canvas.drawText(count, centerX, centerY + textBounds.height() / 2f, textPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            circlePaint.setAlpha(alpha);
            textPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            circlePaint.setColorFilter(colorFilter);
            textPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Only part of the bounds is painted, so the rest must show through.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
