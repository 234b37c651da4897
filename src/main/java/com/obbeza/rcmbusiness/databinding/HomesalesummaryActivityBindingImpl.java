/*
 * Implements the sales summary data binding using a bit set of dirty flags. The constructor maps
 * the layout's views, clears their binding tags and marks a full rebind. setSale records the new
 * sale, sets the sale-changed bit and requests a rebind. executeBindings takes the flags and
 * clears them under a lock. When the sale-changed or full-rebind bit is set, it writes each of the
 * five sale figures as text, or a dash string for every figure while the sale is null. No
 * observable fields are tracked, so changing a figure inside the same sale object updates nothing
 * until setSale or invalidateAll is called again.
 */
package com.obbeza.rcmbusiness.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obbeza.rcmbusiness.BR;
import com.obbeza.rcmbusiness.R;

import java.util.Objects;

public class HomesalesummaryActivityBindingImpl extends HomesalesummaryActivityBinding  {

    /**
     * Views without a binding expression are given fixed slots in the bindings array: tvText goes
     * to slot 8.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvText, 8);
    }

    public HomesalesummaryActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root into an array of 9 slots, filled from the layout's binding
        // tags and from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private HomesalesummaryActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the layout tags. 0 is the root, 2 today, 3 yesterday, 4 current
        // month, 5 last month, 6 yearly and 8 tvText. The count of 0 means no observable fields
        // are watched.
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the tags the layout used to mark views for the scan, now that the views are held
        // in fields.
        this.coordinatorLayout.setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // bindings[7] holds the included toolbar
        if (bindings[7] != null) {
            View toolbarView = (View) bindings[7];
            Objects.requireNonNull(toolbarView, "rootView");
            Toolbar toolbar = (Toolbar) toolbarView;
        }
        this.txtCurrentMonthSale.setTag(null);
        this.txtLastMonthSale.setTag(null);
        this.txtTodaySale.setTag(null);
        this.txtYearlySale.setTag(null);
        this.txtYesterdaySale.setTag(null);
        // Links the root view to this binding so it can be found from the view.
        setRootTag(root);
        // Marks everything dirty so the first pass fills every text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-rebind bit alone, and requestRebind
                // schedules the pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining set bit means executeBindings has work still to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the sale variable is recognised. Any other id returns false and changes nothing.
        if (BR.sale == variableId) {
            setSale((com.obbeza.rcmbusiness.pojo.HomeSalePurchaseSummaryResult.Sale) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The views are not touched here. Setting bit 0x1 and requesting a rebind defers the text
     * update to executeBindings.
     */
    public void setSale(@Nullable com.obbeza.rcmbusiness.pojo.HomeSalePurchaseSummaryResult.Sale Sale) {
        this.mSale = Sale;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.sale);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxSale2 = false;
        java.lang.String myObjectGetCurrentMonthJavaLangObjectNullJavaLangString = null;
        java.lang.String myObjectGetLastMonthJavaLangObjectNullJavaLangString = null;
        java.lang.String myObjectGetTodayJavaLangObjectNullJavaLangString = null;
        com.obbeza.rcmbusiness.pojo.HomeSalePurchaseSummaryResult.Sale sale = mSale;
        java.lang.String myObjectGetYearlyJavaLangObjectNullJavaLangString = null;
        java.lang.String myObjectGetYesterdayJavaLangObjectNullJavaLangString = null;
        boolean sale_androidxDatabindingViewDataBindingSafeUnboxNull1 = false;

        // The flags are read and cleared in one locked step. A setSale arriving during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 covers both 0x1 (sale changed) and 0x2 (full rebind).
        if ((dirtyFlags & 0x3L) != 0) {
            // read sale != null
            sale_androidxDatabindingViewDataBindingSafeUnboxNull1 = androidx.databinding.ViewDataBinding.safeUnbox(sale != null);

            if((dirtyFlags & 0x3L) != 0) {
                // A non-null sale adds the bits that select computing the five figure strings. A
                // null sale adds the other set, and nothing in this method reads those. For
                // example, after setSale with a sale the flags are 0x1, the test above passes, and
                // 0x8, 0x20, 0x80, 0x200 and 0x800 are added, so all five strings are built.
                if(sale_androidxDatabindingViewDataBindingSafeUnboxNull1) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }

            // read sale != null
            androidxDatabindingViewDataBindingSafeUnboxSale2 = androidx.databinding.ViewDataBinding.safeUnbox(sale != null);
        }
        // For a numeric figure of 1250.5 the text becomes "1250.5". No rounding or grouping is
        // applied.
        if ((dirtyFlags & 0x200L) != 0) {

                // read ("")+(sale.getCurrentMonth())
                myObjectGetCurrentMonthJavaLangObjectNullJavaLangString = ("") + (sale != null ? sale.getCurrentMonth() : 0.0);
        }
        if ((dirtyFlags & 0x8L) != 0) {

                // read ("")+(sale.getLastMonth())
                myObjectGetLastMonthJavaLangObjectNullJavaLangString = ("") + (sale != null ? sale.getLastMonth() : 0.0);
        }
        if ((dirtyFlags & 0x20L) != 0) {

                // read ("")+(sale.getToday())
                myObjectGetTodayJavaLangObjectNullJavaLangString = ("") + (sale != null ? sale.getToday() : 0.0);
        }
        if ((dirtyFlags & 0x80L) != 0) {

                // read ("")+(sale.getYearly())
                myObjectGetYearlyJavaLangObjectNullJavaLangString = ("") + (sale != null ? sale.getYearly() : 0.0);
        }
        if ((dirtyFlags & 0x800L) != 0) {

                // read ("")+(sale.getYesterday())
                myObjectGetYesterdayJavaLangObjectNullJavaLangString = ("") + (sale != null ? sale.getYesterday() : 0.0);
        }
        // Each text gets its figure string when a sale is set, or the dash string resource when
        // the sale is null.
        if ((dirtyFlags & 0x3L) != 0) {

            if(androidxDatabindingViewDataBindingSafeUnboxSale2) {
                TextViewBindingAdapter.setText(this.txtCurrentMonthSale, myObjectGetCurrentMonthJavaLangObjectNullJavaLangString);
            }
            else {
                TextViewBindingAdapter.setText(this.txtCurrentMonthSale, txtCurrentMonthSale.getResources().getString(R.string.txt_dash));
            }
            if(androidxDatabindingViewDataBindingSafeUnboxSale2) {
                TextViewBindingAdapter.setText(this.txtLastMonthSale, myObjectGetLastMonthJavaLangObjectNullJavaLangString);
            }
            else {
                TextViewBindingAdapter.setText(this.txtLastMonthSale, txtLastMonthSale.getResources().getString(R.string.txt_dash));
            }
            if(androidxDatabindingViewDataBindingSafeUnboxSale2) {
                TextViewBindingAdapter.setText(this.txtTodaySale, myObjectGetTodayJavaLangObjectNullJavaLangString);
            }
            else {
                TextViewBindingAdapter.setText(this.txtTodaySale, txtTodaySale.getResources().getString(R.string.txt_dash));
            }
            if(androidxDatabindingViewDataBindingSafeUnboxSale2) {
                TextViewBindingAdapter.setText(this.txtYearlySale, myObjectGetYearlyJavaLangObjectNullJavaLangString);
            }
            else {
                TextViewBindingAdapter.setText(this.txtYearlySale, txtYearlySale.getResources().getString(R.string.txt_dash));
            }
            if(androidxDatabindingViewDataBindingSafeUnboxSale2) {
                TextViewBindingAdapter.setText(this.txtYesterdaySale, myObjectGetYesterdayJavaLangObjectNullJavaLangString);
            }
            else {
                TextViewBindingAdapter.setText(this.txtYesterdaySale, txtYesterdaySale.getResources().getString(R.string.txt_dash));
            }
        }
    }
    // 0x1: sale changed, 0x2: full rebind; higher bits pick each text's value or the dash
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
