// Stand-in for com.github.rubensousa.bottomsheetbuilder.BottomSheetMenuDialog (the
// bottomsheetbuilder library is not served here): a material BottomSheetDialog that can open
// already expanded.
package com.github.rubensousa.bottomsheetbuilder;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class BottomSheetMenuDialog extends BottomSheetDialog {
    private final boolean expandOnStart;

    public BottomSheetMenuDialog(Context context, boolean expandOnStart) {
        super(context);
        this.expandOnStart = expandOnStart;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (expandOnStart) {
            getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
