/*
 * One Matrix holds the image's position and zoom; both the pinch listener and the one-finger drag
 * change it, and keepInside clamps it before it is applied to the view. fitImage resets the matrix
 * to a centred fit whenever the view's size or the drawable changes, and records that scale in
 * fitScale as the lowest zoom. Pinching stays between fitScale and MAX_SCALE times fitScale, and
 * dragging pans only while no pinch is in progress.
 */
package com.obbeza.rcmbusiness.utills;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view for the zoom dialogs: the image starts fitted to the view, can be pinched up to
 * MAX_SCALE times larger and dragged around while zoomed, and never leaves the view's edges.
 */
public class TouchImageView extends AppCompatImageView {

    /**
     * This limit is relative to the fitted scale, not to the image's own pixel size.
     */
    private static final float MAX_SCALE = 4f;

    private final Matrix imageMatrix = new Matrix();
    private final PointF lastTouch = new PointF();
    private final ScaleGestureDetector scaleDetector;
    /**
     * Set by fitImage; it stays 1 until both a drawable and a view size are known.
     */
    private float fitScale = 1f;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float current = currentScale();
                float factor = detector.getScaleFactor();
                // Clamps the wanted scale, then scales by its ratio to the current one around the
                // fingers' focus point. With fitScale 0.5, current 1.8 and factor 1.2, the wanted
                // 2.16 is capped at 2.0, so the ratio applied is 2.0/1.8 ≈ 1.11.
                float target = Math.max(fitScale, Math.min(fitScale * MAX_SCALE, current * factor));
                imageMatrix.postScale(target / current, target / current, detector.getFocusX(), detector.getFocusY());
                keepInside();
                return true;
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouch.set(event.getX(), event.getY());
                // While the image is zoomed in, the parent is asked not to take the gesture, so
                // the drag pans the image; at the fitted scale the parent may still take it.
                getParent().requestDisallowInterceptTouchEvent(currentScale() > fitScale);
                break;
            case MotionEvent.ACTION_MOVE:
                // Panning is skipped during a pinch or with several fingers down, but lastTouch is
                // still updated, so the next pan starts from where the finger is now and the image
                // does not jump.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    imageMatrix.postTranslate(event.getX() - lastTouch.x, event.getY() - lastTouch.y);
                    keepInside();
                }
                lastTouch.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When one finger of two lifts, tracking moves to the other pointer, so the drag
                // continues from that finger without a jump.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastTouch.set(event.getX(remaining), event.getY(remaining));
                break;
            case MotionEvent.ACTION_UP:
                // Every event is consumed here (the method returns true), so performClick is
                // called by hand to keep click listeners working.
                performClick();
                break;
        }
        return true;
    }

    private void fitImage() {
        Drawable drawable = getDrawable();
        // Waits until the view has a size and the drawable has a positive intrinsic size; a
        // drawable that reports -1, such as a color, is left as it is.
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        RectF source = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        RectF view = new RectF(0, 0, getWidth(), getHeight());
        // CENTER keeps the aspect ratio and centres the image: a 2000x1000 image in a 1000x1000
        // view gets scale 0.5 and a top offset of 250.
        imageMatrix.setRectToRect(source, view, Matrix.ScaleToFit.CENTER);
        fitScale = currentScale();
        setImageMatrix(imageMatrix);
    }

    private float currentScale() {
        float[] values = new float[9];
        imageMatrix.getValues(values);
        // The matrix is only scaled and moved, never rotated, so the x-scale entry is the zoom
        // level.
        return values[Matrix.MSCALE_X];
    }

    private void keepInside() {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // Maps the drawable's rectangle through the matrix to find where the image lies on
            // screen, then shifts it back along each axis.
            imageMatrix.mapRect(bounds);
            imageMatrix.postTranslate(offset(bounds.left, bounds.right, getWidth()), offset(bounds.top, bounds.bottom, getHeight()));
        }
        setImageMatrix(imageMatrix);
    }

    private static float offset(float start, float end, float viewSize) {
        float size = end - start;
        if (size <= viewSize) {
            // An image no larger than the view is centred: size 600 in a 1000 view starting at 100
            // gives 200 - 100 = 100, so it moves to start at 200. A larger image has a gap at its
            // start closed by -start and a gap at its end closed by viewSize - end; otherwise it
            // does not move.
            return (viewSize - size) / 2f - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < viewSize) {
            return viewSize - end;
        }
        return 0;
    }
}
