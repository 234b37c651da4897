/*
 * A main-looper Handler runs scrollStep, which moves one page and posts itself again while
 * autoScroll is set. Starting, stopping, touches, interval changes and window attach all go
 * through this one runnable. Each post is preceded by a removal, so at most one step is pending.
 */
package com.obbeza.rcmbusiness.utills;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * View pager that moves to the next page every interval once startAutoScroll is called. With
 * cycle on, the last page is followed by the first (scrolled to only when borderAnimation is on,
 * otherwise jumped to); with it off, scrolling stops at the last page. With stopScrollWhenTouch a
 * touch pauses the scrolling until the finger is lifted.
 */
public class AutoScrollViewPager extends ViewPager {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long interval = 1500;
    private boolean cycle = true;
    private boolean borderAnimation = true;
    private boolean stopScrollWhenTouch = true;
    private boolean autoScroll = false;
    /**
     * Records that a touch, not code, paused the scrolling, so lifting the finger resumes only
     * what the touch stopped.
     */
    private boolean stoppedByTouch = false;

    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            // scrollOnce may call stopAutoScroll at the last page, which clears autoScroll, so
            // this step is not posted again.
            scrollOnce();
            if (autoScroll) {
                handler.postDelayed(this, interval);
            }
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        autoScroll = true;
        // Removing the pending step first means repeated calls do not make the pages move faster.
        handler.removeCallbacks(scrollStep);
        handler.postDelayed(scrollStep, interval);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        handler.removeCallbacks(scrollStep);
    }

    public void setInterval(long interval) {
        this.interval = interval;
        // Restarting applies the new interval, so the next step waits the full new time.
        if (autoScroll) {
            startAutoScroll();
        }
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public void setBorderAnimation(boolean borderAnimation) {
        this.borderAnimation = borderAnimation;
    }

    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }

    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        // With no adapter, or with 0 or 1 pages, nothing moves, but the timer keeps posting.
        if (adapter == null || adapter.getCount() <= 1) {
            return;
        }
        // Example: 3 pages, current 2 gives next 3, which is not below 3, so the pager cycles to 0
        // or stops.
        int next = getCurrentItem() + 1;
        if (next < adapter.getCount()) {
            setCurrentItem(next, true);
        } else if (cycle) {
            setCurrentItem(0, borderAnimation);
        } else {
            stopAutoScroll();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (stopScrollWhenTouch) {
            int action = ev.getActionMasked();
            // A touch pauses the scrolling only while it is running.
            if (action == MotionEvent.ACTION_DOWN && autoScroll) {
                stoppedByTouch = true;
                stopAutoScroll();
            } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && stoppedByTouch) {
                stoppedByTouch = false;
                startAutoScroll();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // autoScroll is left set, so onAttachedToWindow resumes the scrolling when the view comes
        // back.
        handler.removeCallbacks(scrollStep);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScroll) {
            startAutoScroll();
        }
    }
}
