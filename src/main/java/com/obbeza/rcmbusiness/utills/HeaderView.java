package com.obbeza.rcmbusiness.utills;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Profile header (picture, name, code) used twice on the profile screen: once in the collapsed
 * toolbar and once floating over the expanded app bar. The screen finds its views by id.
 */
public class HeaderView extends LinearLayout {

    public HeaderView(Context context) {
        super(context);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
