package com.obbeza.rcmbusiness.utills;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Frame that shows a touch ripple over its content while a child is pressed. RippleBuilder puts
 * the same ripple on any single view.
 */
public class MaterialRippleLayout extends FrameLayout {

    public MaterialRippleLayout(Context context) {
        this(context, null);
    }

    public MaterialRippleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAddStatesFromChildren(true);
        RippleBuilder builder = new RippleBuilder(this);
        setForeground(builder.createRipple());
    }

    /**
     * Builds a ripple of rippleColor at rippleAlpha for one view; with rippleHover the pressed
     * view also keeps a tint of that colour until it is released.
     */
    public static class RippleBuilder {
        private final View child;
        public int rippleColor = Color.BLACK;
        public float rippleAlpha = 0.2f;
        public boolean rippleHover = true;

        public RippleBuilder(View child) {
            this.child = child;
        }

        public RippleBuilder rippleColor(int color) {
            this.rippleColor = color;
            return this;
        }

        public RippleBuilder rippleAlpha(float alpha) {
            this.rippleAlpha = alpha;
            return this;
        }

        public RippleBuilder rippleHover(boolean hover) {
            this.rippleHover = hover;
            return this;
        }

        public void create() {
            child.setForeground(createRipple());
        }

        Drawable createRipple() {
            int color = Color.argb(Math.round(255 * rippleAlpha), Color.red(rippleColor), Color.green(rippleColor), Color.blue(rippleColor));
            StateListDrawable hover = null;
            if (rippleHover) {
                hover = new StateListDrawable();
                hover.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(color));
            }
            return new RippleDrawable(ColorStateList.valueOf(color), hover, new ColorDrawable(Color.WHITE));
        }
    }
}
