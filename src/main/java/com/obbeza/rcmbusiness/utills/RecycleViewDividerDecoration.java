/*
 * Adds a gap the height of the theme divider below each row that is not the adapter's last item,
 * then paints the divider into that gap across the list's padded width. getItemOffsets and onDraw
 * both use isLast, so a row gets a gap exactly when it gets a divider. When the theme defines no
 * listDivider, the divider is null and neither happens.
 */
package com.obbeza.rcmbusiness.utills;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the theme's list divider under every row of a vertical list but the last.
 */
public class RecycleViewDividerDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;

    public RecycleViewDividerDecoration(Context context) {
        // Reads android:listDivider from the current theme; the result can be null, and every
        // method checks for that before using it.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        // The drawable is taken out before recycle(), because a recycled TypedArray must not be
        // read again.
        a.recycle();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (divider != null && !isLast(view, parent, state)) {
            // Only the bottom edge is set, so each gap sits under its row and matches the drawing
            // in onDraw.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.setEmpty();
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent, state)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Places the divider just under the row's bottom margin and adds translationY, so the
            // divider follows a row while an item animation slides it.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
            divider.draw(canvas);
        }
    }

    private static boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view that is not bound or is being removed reports NO_POSITION and is treated like the
        // last row, so it gets no gap and no divider; with 5 items, position 4 is the last.
        return position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1;
    }
}
