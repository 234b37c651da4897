// Stand-in for com.github.rubensousa.bottomsheetbuilder.adapter.BottomSheetItemClickListener (the
// bottomsheetbuilder library is not served here): told which menu item was picked in the sheet.
package com.github.rubensousa.bottomsheetbuilder.adapter;

import android.view.MenuItem;

public interface BottomSheetItemClickListener {
    void onBottomSheetItemClick(MenuItem item);
}
