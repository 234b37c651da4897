// Stand-in for com.github.rubensousa.bottomsheetbuilder.BottomSheetBuilder (the bottomsheetbuilder
// library is not served here): builds a BottomSheetMenuDialog listing the visible items of a menu
// resource as plain rows (a vertical list in MODE_LIST, one row otherwise); a picked row closes the
// sheet and is passed to the item click listener.
package com.github.rubensousa.bottomsheetbuilder;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.github.rubensousa.bottomsheetbuilder.adapter.BottomSheetItemClickListener;

/**
 * Rows are plain TextViews inside a LinearLayout. In any mode other than MODE_LIST, every visible
 * item is laid side by side in a single line with equal weight, where the library's grid mode
 * wraps items into several columns. Only top-level menu items are read, so a submenu's items never
 * appear.
 */
public class BottomSheetBuilder {
    public static final int MODE_LIST = 1;

    private final Context context;
    private int mode = MODE_LIST;
    private int menuRes;
    private boolean expandOnStart;
    private BottomSheetItemClickListener itemClickListener;

    public BottomSheetBuilder(Context context) {
        this.context = context;
    }

    public BottomSheetBuilder setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public BottomSheetBuilder setMenu(int menuRes) {
        this.menuRes = menuRes;
        return this;
    }

    public BottomSheetBuilder expandOnStart(boolean expand) {
        this.expandOnStart = expand;
        return this;
    }

    public BottomSheetBuilder setExpandOnStart(boolean expand) {
        return expandOnStart(expand);
    }

    public BottomSheetBuilder setItemClickListener(BottomSheetItemClickListener listener) {
        this.itemClickListener = listener;
        return this;
    }

    public BottomSheetMenuDialog createDialog() {
        final BottomSheetMenuDialog dialog = new BottomSheetMenuDialog(context, expandOnStart);
        Menu menu = new PopupMenu(context, null).getMenu();
        new MenuInflater(context).inflate(menuRes, menu);

        LinearLayout list = new LinearLayout(context);
        list.setOrientation(mode == MODE_LIST ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            TextView row = new TextView(context);
            row.setText(item.getTitle());
            row.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), null, null, null);
            row.setCompoundDrawablePadding(padding);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            row.setEnabled(item.isEnabled());
            row.setOnClickListener(v -> {
                dialog.dismiss();
                if (itemClickListener != null) {
                    itemClickListener.onBottomSheetItemClick(item);
                }
            });
            list.addView(row, new LinearLayout.LayoutParams(mode == MODE_LIST ? LinearLayout.LayoutParams.MATCH_PARENT : 0,
                    LinearLayout.LayoutParams.WRAP_CONTENT, mode == MODE_LIST ? 0 : 1));
        }
        dialog.setContentView(list);
        return dialog;
    }
}
