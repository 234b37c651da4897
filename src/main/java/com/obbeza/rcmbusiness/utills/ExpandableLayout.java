/*
 * Shows or hides the content by scaling its measured height with an expansion fraction from 0 to
 * 1. setExpanded either applies the end state at once or runs a ValueAnimator from the current
 * fraction to the target. Each step goes through setExpansion, which stores the fraction and
 * state, toggles visibility, requests layout and notifies the listener. onMeasure then reads the
 * stored fraction to size the view.
 */
package com.obbeza.rcmbusiness.utills;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

/**
 * Frame that shows its content fully when expanded and hides it when collapsed. With animation the
 * height grows or shrinks over ANIMATION_DURATION, using the interpolator given, and the listener
 * hears each step.
 */
public class ExpandableLayout extends FrameLayout {

    private static final long ANIMATION_DURATION = 300;

    /** Expansion states passed to OnExpansionUpdateListener. */
    public interface State {
        int COLLAPSED = 0;
        int COLLAPSING = 1;
        int EXPANDING = 2;
        int EXPANDED = 3;
    }

    public interface OnExpansionUpdateListener {
        void onExpansionUpdate(float expansionFraction, int state);
    }

    private float expansion = 0f;
    private int state = State.COLLAPSED;
    private Interpolator interpolator;
    private ValueAnimator animator;
    private OnExpansionUpdateListener listener;

    public ExpandableLayout(Context context) {
        super(context);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setOnExpansionUpdateListener(OnExpansionUpdateListener listener) {
        this.listener = listener;
    }

    /**
     * A running expand counts as expanded, so a second expand request during the animation returns
     * early, while a collapse request reverses it from the current fraction.
     */
    private boolean isExpanded() {
        return state == State.EXPANDING || state == State.EXPANDED;
    }

    public void setExpanded(boolean expand, boolean animate) {
        if (expand == isExpanded()) {
            return;
        }
        float target = expand ? 1f : 0f;
        if (animator != null) {
            animator.cancel();
            // Clearing the field makes the old animation's update listener, which checks the
            // animator's identity, stop applying frames.
            animator = null;
        }
        if (!animate) {
            setExpansion(target, expand ? State.EXPANDED : State.COLLAPSED);
            return;
        }
        final int movingState = expand ? State.EXPANDING : State.COLLAPSING;
        final int endState = expand ? State.EXPANDED : State.COLLAPSED;
        final ValueAnimator current = ValueAnimator.ofFloat(expansion, target);
        current.setDuration(ANIMATION_DURATION);
        if (interpolator != null) {
            current.setInterpolator(interpolator);
        }
        current.addUpdateListener(a -> {
            if (animator == current) {
                // Only the final frame reports the end state, e.g. fraction 1 while expanding
                // gives EXPANDED; earlier frames report EXPANDING or COLLAPSING.
                boolean last = a.getAnimatedFraction() >= 1f;
                setExpansion((float) a.getAnimatedValue(), last ? endState : movingState);
            }
        });
        animator = current;
        // State is set before start so isExpanded reflects the request at once, before the first
        // frame arrives.
        state = movingState;
        current.start();
    }

    private void setExpansion(float expansion, int state) {
        this.expansion = expansion;
        this.state = state;
        // GONE applies only once fully collapsed; during a collapse the view stays visible while
        // its height shrinks.
        setVisibility(state == State.COLLAPSED ? View.GONE : View.VISIBLE);
        requestLayout();
        if (listener != null) {
            listener.onExpansionUpdate(expansion, state);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        // Children measuring 200 px at expansion 0.25 give a height of 50 px; a negative fraction,
        // as an overshooting interpolator can produce, is clamped to 0.
        setMeasuredDimension(getMeasuredWidth(), Math.round(height * Math.max(0f, expansion)));
    }
}
