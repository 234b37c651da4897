package com.obbeza.rcmbusiness.pageindicator.animation.type;

/**
 * How PageIndicatorView shows the move from one page to the next: NONE moves the selected dot
 * when the page changes; THIN_WORM stretches a thin bar from the selected dot towards the next
 * one while the pager scrolls.
 */
public enum AnimationType {
    NONE,
    THIN_WORM
}
