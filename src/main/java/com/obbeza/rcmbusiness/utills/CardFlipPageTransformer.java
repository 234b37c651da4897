package com.obbeza.rcmbusiness.utills;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Page transformer that turns pages over like a card around their vertical axis; with scalable the
 * page also shrinks while it is half turned.
 */
public class CardFlipPageTransformer implements ViewPager.PageTransformer {

    public boolean scalable = false;

    @Override
    public void transformPage(@NonNull View page, float position) {
        if (position <= -1f || position >= 1f) {
            page.setAlpha(0f);
            return;
        }
        // keep the page in place so it turns instead of sliding, and show only the front half
        page.setTranslationX(-position * page.getWidth());
        page.setCameraDistance(page.getWidth() * 20f);
        page.setRotationY(180f * position);
        page.setAlpha(Math.abs(position) < 0.5f ? 1f : 0f);
        if (scalable) {
            float scale = 1f - 0.25f * Math.abs(position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
