/*
 * Base type for the data-bound sales summary screen. It holds the text views for today's,
 * yesterday's, current-month, last-month and yearly sales, and the sale variable they are bound
 * from. The generated implementation supplies setSale and turns a change into text updates.
 */
package com.obbeza.rcmbusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.obbeza.rcmbusiness.pojo.HomeSalePurchaseSummaryResult;

public abstract class HomesalesummaryActivityBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatTextView txtCurrentMonthSale;

  @NonNull
  public final AppCompatTextView txtLastMonthSale;

  @NonNull
  public final AppCompatTextView txtTodaySale;

  @NonNull
  public final AppCompatTextView txtYearlySale;

  @NonNull
  public final AppCompatTextView txtYesterdaySale;

  /**
   * The sale currently bound. It is null until setSale is called, and the texts show a dash while
   * it stays null.
   */
  public HomeSalePurchaseSummaryResult.Sale mSale;

  /**
   * Takes the views found by the implementation's view scan and keeps the five sale texts and the
   * root layout.
   */
  public HomesalesummaryActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout, AppCompatTextView tvText,
      AppCompatTextView txtCurrentMonthSale, AppCompatTextView txtLastMonthSale,
      AppCompatTextView txtTodaySale, AppCompatTextView txtYearlySale,
      AppCompatTextView txtYesterdaySale) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.txtCurrentMonthSale = txtCurrentMonthSale;
    this.txtLastMonthSale = txtLastMonthSale;
    this.txtTodaySale = txtTodaySale;
    this.txtYearlySale = txtYearlySale;
    this.txtYesterdaySale = txtYesterdaySale;
  }

  /**
   * Implemented by the subclass. It stores the sale and schedules a rebind, and the texts change
   * on the next executeBindings pass.
   */
  public abstract void setSale(@Nullable HomeSalePurchaseSummaryResult.Sale sale);
}
