/*
 * Draws a horizontal row of count dots and keeps the selected dot in step with a ViewPager it
 * listens to. setViewPager registers the view as a page-change listener. The scroll callbacks
 * update selection and scrollOffset and request a redraw. onDraw turns those two values into
 * either a filled dot or a stretched worm, and onMeasure sizes the view from count, radius and
 * stroke width.
 */
package com.obbeza.rcmbusiness.pageindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.obbeza.rcmbusiness.pageindicator.animation.type.AnimationType;

/**
 * Row of count dots for a view pager: unselected dots are outlined, the selected one is filled and
 * follows the pager's page changes, drawn the way the animation type says.
 */
public class PageIndicatorView extends View implements ViewPager.OnPageChangeListener {

    private final Paint unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused for every worm frame, so onDraw creates no new rectangle.
     */
    private final RectF worm = new RectF();
    private int count;
    private int selection;
    /**
     * Fraction of the way from the selected page toward the next one, as reported by the pager.
     * Only THIN_WORM reads it.
     */
    private float scrollOffset;
    private float radius;
    private AnimationType animationType = AnimationType.NONE;
    private ViewPager viewPager;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default radius is 3 dp converted to pixels. The stroke width stays at Paint's
        // default of 0 until setStrokeWidth is called.
        radius = 3 * getResources().getDisplayMetrics().density;
        unselectedPaint.setStyle(Paint.Style.STROKE);
        unselectedPaint.setColor(Color.parseColor("#33ffffff"));
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setColor(Color.WHITE);
    }

    public void setCount(int count) {
        this.count = count;
        if (selection >= count) {
            // Keeps the selection inside the new range. With count 0 it becomes 0.
            selection = Math.max(0, count - 1);
        }
        requestLayout();
        invalidate();
    }

    public void setSelection(int selection) {
        // Example: with count 5, a value of 7 clamps to 4 and -2 clamps to 0. With count 0 the
        // inner min gives -1 and the outer max gives 0. Resetting scrollOffset collapses any worm.
        this.selection = Math.max(0, Math.min(selection, count - 1));
        scrollOffset = 0;
        invalidate();
    }

    public void setAnimationType(AnimationType animationType) {
        this.animationType = animationType;
        invalidate();
    }

    public void setStrokeWidth(float width) {
        unselectedPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        requestLayout();
        invalidate();
    }

    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        // viewPager must be non-null. The previous pager is detached first, so it no longer moves
        // this view.
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float stroke = unselectedPaint.getStrokeWidth();
        // Each dot is 2r wide with an r gap between dots. Example: count 4, radius 6, stroke 1 and
        // no padding give 48 + 18 + 2 = 68 px.
        int width = (int) Math.ceil(getPaddingLeft() + getPaddingRight() + count * 2 * radius + Math.max(0, count - 1) * radius + stroke * 2);
        int height = (int) Math.ceil(getPaddingTop() + getPaddingBottom() + 2 * radius + stroke * 2);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        if (count == 0) {
            return;
        }
        float spacing = 3 * radius;
        float rowWidth = count * 2 * radius + (count - 1) * radius;
        // Centres the row in the padded width. The added radius moves from the row's left edge to
        // the first dot's centre.
        float startX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2f + radius;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            // Shrinking the radius by half the stroke width keeps the outline inside the dot's
            // radius.
            canvas.drawCircle(startX + i * spacing, centerY, radius - unselectedPaint.getStrokeWidth() / 2f, unselectedPaint);
        }
        float selectedX = startX + selection * spacing;
        // The worm is drawn only while scrolling toward an existing next dot. In every other case
        // a plain filled dot is drawn.
        if (animationType == AnimationType.THIN_WORM && scrollOffset > 0 && selection + 1 < count) {
            // the worm's head runs ahead in the first half of the scroll, its tail catches up in the second
            float head = selectedX + spacing * Math.min(1f, scrollOffset * 2);
            // Example: at offset 0.25 the head is half a spacing ahead and the tail is still at
            // the dot. At 0.75 the head has reached the next dot and the tail is halfway there.
            float tail = selectedX + spacing * Math.max(0f, scrollOffset * 2 - 1);
            float half = radius / 2f;
            // The bar is one radius tall and its ends reach one radius past the head and tail
            // centres. Its corners are rounded by half a radius.
            worm.set(tail - radius, centerY - half, head + radius, centerY + half);
            canvas.drawRoundRect(worm, half, half, selectedPaint);
        } else {
            canvas.drawCircle(selectedX, centerY, radius, selectedPaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Positions at or past count are ignored, which leaves the last valid state on screen.
        if (position < count) {
            selection = position;
            scrollOffset = positionOffset;
            invalidate();
        }
    }

    @Override
    public void onPageSelected(int position) {
        setSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE && viewPager != null) {
            // Resyncs to the pager's current page when scrolling stops. This clears the offset, so
            // the worm settles back into a dot.
            setSelection(viewPager.getCurrentItem());
        }
    }
}
