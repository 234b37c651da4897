/*
 * Sends a click from one of several screens, list rows or an adapter to the handler for that
 * source, chosen by a switch on classId with cases 0 to 11 and a default branch. Each handler
 * casts target to its own class, then reads that object's fields, and often static lists and flags
 * on the same class. It uses them to validate input, test the network, and call the target's own
 * request, dialog or list methods. The dispatcher holds only its two final fields, so all changing
 * state lives on the target. The sale-bill case does the most work: it finds the product in the
 * distributor stock, adds the quantity already ordered, and tests stock and FOC balances before
 * adding the line.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.reports.AccountsCashBookSummaryReportDetails_Activity;
import com.obbeza.rcmbusiness.activity.reports.AccountsCashBookSummaryReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.GSTDocumentDetails_Activity;
import com.obbeza.rcmbusiness.activity.reports.GstHsnSummaryReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.PurchaseForm7TaxReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.ReportStockByDate_Activity;
import com.obbeza.rcmbusiness.activity.reports.SalesViewReportDetail_Activity;
import com.obbeza.rcmbusiness.activity.reports.SalesViewReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.TaxSummaryReport_Activity;
import com.obbeza.rcmbusiness.adapter.AccountsCashBookSummaryReport_Adapter;
import com.obbeza.rcmbusiness.adapter.HomeMessageDashBoardSliderViewPagerAdapter;
import com.obbeza.rcmbusiness.adapter.SalesViewReport_Adapter;
import com.obbeza.rcmbusiness.pojo.DistributorStockOrderedItem;
import com.obbeza.rcmbusiness.pojo.DistributorStockResult;
import com.obbeza.rcmbusiness.pojo.ReportStockByDateResult;
import com.obbeza.rcmbusiness.utills.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Shared click listener for several screens; classId, fixed at construction, picks the
 * handler, and target must be of the type that case casts to.
 */
public final class ActionClickDispatcher implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Values 0 to 11 each have their own case, and any other value,
     * including negatives and 12, falls to the default branch for SalesViewReport_Adapter rows.
     */
    public final int classId;
    /**
     * The screen, view holder or adapter that the chosen case casts and acts on. Each cast sits
     * before its case's try block, so a target that does not match classId throws
     * ClassCastException out of onClick instead of being caught.
     */
    public final Object target;

    /**
     * Both arguments are stored as given with no check, so each click reads the target's current
     * field values rather than values captured here.
     */
    public ActionClickDispatcher(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    /**
     * Each case catches its own exceptions, so a failed click only prints a stack trace and leaves
     * the screen as it was.
     */
    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0: {
                Removebloc_Activity activity = (Removebloc_Activity) this.target;
                try {
                    // These four fields are reset before any check, so even a save click that is
                    // rejected below clears the earlier free-product selection and the amount
                    // totals.
                    activity.Offer_Id = 0L;
                    activity.Option_Id = 0L;
                    activity.KeysoulTotalAmount = 0L;
                    activity.LingerieTotalAmount = 0L;
                    AppUtils.hideKeyboardOnClick(activity, view);
                    // The checks run in this order: network, non-empty order, then FOC balance.
                    // Only when all pass is the save confirmation shown.
                    if (!AppUtils.isNetworkAvailable(activity)) {
                        AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                                activity.getResources().getString(R.string.txt_networkAlert));
                    } else if (Removebloc_Activity.orderItemList.size() == 0) {
                        AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                                activity.getResources().getString(R.string.txt_exception));
                    } else if (!Removebloc_Activity.checkFOCBalanceRadio.trim().isEmpty()
                            && (Removebloc_Activity.getFocTotalBalance() <= 0.0
                            || Removebloc_Activity.getFocSelectedBalance() <= 0.0
                            || Removebloc_Activity.getFocTotalBalance() < activity.getTotalAmount()
                            || Removebloc_Activity.getFocSelectedBalance() < activity.getTotalAmount())) {
                        AppUtils.alertDialog(activity,
                                activity.getResources().getString(R.string.error_focBalanceInsufficient));
                    } else {
                        // Reached only when the network is up, the order has at least one item,
                        // and either the FOC rule is off or both balances are positive and cover
                        // the bill total.
                        activity.showBillSaveConfirmDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 1: {
                GSTDocumentDetails_Activity activity = (GSTDocumentDetails_Activity) this.target;
                try {
                    AppUtils.hideKeyboardOnClick(activity, view);
                    // isStartDate is set before showDialog(999) so the date dialog knows which
                    // field it is filling; this screen sets FALSE.
                    activity.isStartDate = Boolean.FALSE;
                    // Unlike the report cases that follow, no network test is made here; the click
                    // only opens the date picker through the activity's managed dialog with id
                    // 999.
                    activity.showDialog(999);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 2: {
                GstHsnSummaryReport_Activity activity = (GstHsnSummaryReport_Activity) this.target;
                try {
                    AppUtils.hideKeyboardOnClick(activity, view);
                    // Same dialog id as the previous case, but with isStartDate TRUE.
                    activity.isStartDate = Boolean.TRUE;
                    activity.showDialog(999);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 3: {
                PurchaseForm7TaxReport_Activity activity = (PurchaseForm7TaxReport_Activity) this.target;
                try {
                    AppUtils.hideKeyboardOnClick(activity, view);
                    // The network test runs before the date checks, so with no network the network
                    // message shows even when both dates are empty.
                    if (AppUtils.isNetworkAvailable(activity)) {
                        // Both the shown text and the stored selected value must be non-empty for
                        // each of the start and end dates, or the date-range error is shown.
                        if (activity.et_selectStartDate.getText().toString().length() > 0
                                && activity.selectedStartDate.length() > 0
                                && activity.et_selectEndDate.getText().toString().length() > 0
                                && activity.selectedEndDate.length() > 0) {
                            // Only the presence of both dates is tested here before the request
                            // starts.
                            activity.executeToGetPurchaseForm7TaxReportRequest();
                        } else {
                            AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                                    activity.getResources().getString(R.string.txt_error_daterange));
                        }
                    } else {
                        // With no network, the no-data view is shown before the snackbar.
                        activity.showNoData();
                        AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                                activity.getResources().getString(R.string.txt_networkAlert));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 4: {
                // The target is held only as a FragmentActivity because only
                // getSupportFragmentManager() is needed. This case neither hides the keyboard nor
                // tests the network.
                FragmentActivity activity = (ReportStockByDate_Activity) this.target;
                try {
                    // The list comes from a static field of ReportStockByDate_Activity, not from
                    // the instance being clicked.
                    ArrayList<ReportStockByDateResult.PucStockByDate> stockList = ReportStockByDate_Activity.stockList;
                    // The bottom sheet is opened only when stock rows exist; a null or empty list
                    // ignores the click. It is built reflectively, so BottomSheetFragment needs a
                    // no-argument constructor.
                    if (stockList != null && stockList.size() > 0) {
                        // If the fragment cannot be built, newInstance throws and the catch below
                        // only prints it, so the click has no visible effect.
                        ReportStockByDate_Activity.BottomSheetFragment.class
                                .getDeclaredConstructor().newInstance()
                                .show(activity.getSupportFragmentManager(), "BottomSheetFragment");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 5: {
                SalesViewReport_Activity activity = (SalesViewReport_Activity) this.target;
                try {
                    AppUtils.hideKeyboardOnClick(activity, view);
                    if (AppUtils.isNetworkAvailable(activity)) {
                        // No input is checked first; the network test alone decides between
                        // fetching the report and showing the no-data view.
                        activity.executeToGetSalesViewReportRequest();
                    } else {
                        activity.showNoData();
                        AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                                activity.getResources().getString(R.string.txt_networkAlert));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 6: {
                TaxSummaryReport_Activity activity = (TaxSummaryReport_Activity) this.target;
                try {
                    AppUtils.hideKeyboardOnClick(activity, view);
                    // isStartMonth is set TRUE before the array test, so it stays TRUE even when
                    // the picker is not shown.
                    activity.isStartMonth = Boolean.TRUE;
                    // An empty month array shows the generic error instead of the month picker.
                    if (activity.month.length != 0) {
                        activity.showMonthDialog();
                    } else {
                        AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                                activity.getResources().getString(R.string.txt_exception));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 7: {
                PucReturnDepoCancelTransDetail_Activity activity = (PucReturnDepoCancelTransDetail_Activity) this.target;
                try {
                    AppUtils.hideKeyboardOnClick(activity, view);
                    if (AppUtils.isNetworkAvailable(activity)) {
                        // Same pattern as the sales report case: a request when the network is up,
                        // otherwise the no-data view plus the network snackbar.
                        activity.executeToGetPucReturnPrintViewReportDetailRequest();
                    } else {
                        activity.showNoData();
                        AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                                activity.getResources().getString(R.string.txt_networkAlert));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 8: {
                SaleBillDSTrans_Activity activity = (SaleBillDSTrans_Activity) this.target;
                try {
                    AppUtils.hideKeyboardOnClick(activity, view);
                    // Fields are validated in screen order, and the first empty one gets the error
                    // and the focus.
                    if (activity.et_distriName.getText().toString().trim().isEmpty()) {
                        activity.et_distriName.setError(activity.getResources()
                                .getString(R.string.error_field_required));
                        activity.et_distriName.requestFocus();
                    } else if (activity.acedt_productName.getText().toString().trim().isEmpty()) {
                        activity.acedt_productName.setError(activity.getResources()
                                .getString(R.string.error_field_required));
                        activity.acedt_productName.requestFocus();
                    } else if (activity.et_quantity.getText().toString().trim().isEmpty()) {
                        activity.et_quantity.setError(activity.getResources()
                                .getString(R.string.error_field_required));
                        activity.et_quantity.requestFocus();
                    } else if (Integer.parseInt(activity.et_quantity.getText().toString().trim()) == 0) {
                        activity.et_quantity.setError(activity.getResources().getString(R.string.txt_error_qty));
                        activity.et_quantity.requestFocus();
                    } else if (!AppUtils.isNetworkAvailable(activity)) {
                        AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                                activity.getResources().getString(R.string.txt_networkAlert));
                    } else {
                        // Look up the selected product in the distributor stock
                        String offer = "";
                        Iterator<DistributorStockResult.Stock> stockIterator = SaleBillDSTrans_Activity.stockList.iterator();
                        boolean productFound = false;
                        double stockBalance = 0.0;
                        double newTotalAmount = 0.0;
                        // Matching is by exact item name with no break, so if several stock rows
                        // share the name, the last one supplies balance, offer and rate.
                        while (stockIterator.hasNext()) {
                            DistributorStockResult.Stock stock = stockIterator.next();
                            // The stock name is compared with the untrimmed field text, so a name
                            // typed with a trailing space matches no row and gets the product
                            // error.
                            if (stock.getItemName().equals(activity.acedt_productName.getText().toString())) {
                                stockBalance = stock.getBalance();
                                offer = stock.getOffer();
                                double lineAmount = Double.parseDouble(activity.et_quantity.getText().toString())
                                        * stock.getItemRate();
                                // The prospective bill total is the current total plus quantity
                                // times rate. For example, 500 + 2 × 150 = 800.
                                newTotalAmount = activity.getTotalAmount() + lineAmount;
                                productFound = true;
                            }
                        }
                        if (productFound) {
                            // Add the quantity already in the order for this product
                            Iterator<DistributorStockOrderedItem> orderedIterator = SaleBillDSTrans_Activity.orderItemList.iterator();
                            boolean alreadyOrdered = false;
                            double orderedQty = 0.0;
                            while (orderedIterator.hasNext()) {
                                DistributorStockOrderedItem item = orderedIterator.next();
                                if (item.getItemName().equals(activity.acedt_productName.getText().toString())) {
                                    // The quantity of the last matching ordered row is taken, not
                                    // summed. With two rows of 2 and 3 for one item, orderedQty is
                                    // 3.
                                    orderedQty = item.getItemQty();
                                    alreadyOrdered = true;
                                }
                            }
                            // Entered quantity is added to what the order already holds for this
                            // item. For example, 3 ordered plus 2 entered gives 5, which is
                            // compared with the stock balance.
                            double totalQty = alreadyOrdered ? orderedQty + Double.parseDouble(activity.et_quantity.getText().toString())
                                    : Double.parseDouble(activity.et_quantity.getText().toString());
                            // A checkBal of "N" (any case) skips the stock-balance comparison.
                            if (!SaleBillDSTrans_Activity.checkBal.equalsIgnoreCase("N")) {
                                // For example, a stock balance of 5 with 3 already ordered and 2
                                // entered gives 5, which passes. Entering 3 instead gives 6, which
                                // leads to the quantity error.
                                if (totalQty <= stockBalance) {
                                    // This is the same FOC rule as the save button, but it is
                                    // measured against the total including the new line.
                                    if (!SaleBillDSTrans_Activity.checkFOCBalanceRadio.trim().isEmpty()
                                            && (SaleBillDSTrans_Activity.getFocTotalBalance() <= 0.0
                                            || SaleBillDSTrans_Activity.getFocSelectedBalance() <= 0.0
                                            || SaleBillDSTrans_Activity.getFocTotalBalance() < newTotalAmount
                                            || SaleBillDSTrans_Activity.getFocSelectedBalance() < newTotalAmount)) {
                                        AppUtils.alertDialog(activity,
                                                activity.getResources()
                                                .getString(R.string.error_focBalanceInsufficient));
                                    } else if (activity.qtt
                                            < Double.parseDouble(activity.et_quantity.getText().toString())) {
                                        activity.et_quantity.setError("Plese Check Quantity");
                                        activity.et_quantity.requestFocus();
                                    } else if (offer.equals("Y")) {
                                        if (SaleBillDSTrans_Activity.checkBal.equalsIgnoreCase("N")) {
                                            activity.addItemIntoServer1();
                                        } else {
                                            activity.addItemIntoServer();
                                        }
                                    } else if (SaleBillDSTrans_Activity.checkBal.equalsIgnoreCase("N")) {
                                        activity.addItemInOrderedListgamma();
                                    } else {
                                        activity.addItemInOrderedList();
                                    }
                                } else if (totalQty > stockBalance || activity.qtt
                                        < Double.parseDouble(activity.et_quantity.getText().toString())) {
                                    activity.et_quantity.setError("Plese Check Quantity");
                                    activity.et_quantity.requestFocus();
                                } else if (offer.equals("Y")) {
                                    if (SaleBillDSTrans_Activity.checkBal.equalsIgnoreCase("N")) {
                                        activity.addItemIntoServer1();
                                    } else {
                                        activity.addItemIntoServer();
                                    }
                                } else if (SaleBillDSTrans_Activity.checkBal.equalsIgnoreCase("N")) {
                                    activity.addItemInOrderedListgamma();
                                } else {
                                    activity.addItemInOrderedList();
                                }
                            } else if (activity.qtt < Double.parseDouble(activity.et_quantity.getText().toString())) {
                                activity.et_quantity.setError("Plese Check Quantity");
                                activity.et_quantity.requestFocus();
                            } else if (offer.equals("Y")) {
                                if (SaleBillDSTrans_Activity.checkBal.equalsIgnoreCase("N")) {
                                    activity.addItemIntoServer1();
                                } else {
                                    activity.addItemIntoServer();
                                }
                            } else if (SaleBillDSTrans_Activity.checkBal.equalsIgnoreCase("N")) {
                                activity.addItemInOrderedListgamma();
                            } else {
                                activity.addItemInOrderedList();
                            }
                        } else {
                            // The typed product name matched no stock row.
                            AppUtils.alertDialog(activity,
                                    activity.getResources().getString(R.string.txt_error_productPuc));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 9: {
                SaleBillRegBuyerTrans_Activity activity = (SaleBillRegBuyerTrans_Activity) this.target;
                try {
                    AppUtils.hideKeyboardOnClick(activity, view);
                    // Only the trimmed mobile number's emptiness is tested before the lookup; its
                    // length and digits are not checked here.
                    if (activity.et_regBuyerMobNo.getText().toString().trim().isEmpty()) {
                        activity.et_regBuyerMobNo.setError(activity.getResources()
                                .getString(R.string.error_field_required));
                        activity.et_regBuyerMobNo.requestFocus();
                    } else if (!AppUtils.isNetworkAvailable(activity)) {
                        AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                                activity.getResources().getString(R.string.txt_networkAlert));
                    } else {
                        // Earlier buyer details are cleared before the new lookup so they never
                        // mix with the new response.
                        activity.clearAll();
                        activity.executeToGetRegisteredBuyerDetailRequest();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 10: {
                // The holder belongs to AccountsCashBookSummaryReport_Adapter. Its layout position
                // is compared with the static cashBookSummaryList on the report activity.
                AccountsCashBookSummaryReport_Adapter.MyViewHolder holder = (AccountsCashBookSummaryReport_Adapter.MyViewHolder) this.target;
                try {
                    // The row whose position equals the list size has no matching entry and does
                    // not open details. For example, with 5 entries, position 5 is ignored.
                    if (holder.getLayoutPosition()
                            != AccountsCashBookSummaryReport_Activity.cashBookSummaryList.size()) {
                        // The Intent and the transition both use the row view's context, which
                        // must be an Activity for the cast that follows. Any other context throws
                        // inside the try and only the stack trace is printed.
                        Intent intent = new Intent(holder.itemView.getContext(),
                                AccountsCashBookSummaryReportDetails_Activity.class);
                        // The detail screen receives the tapped row's position as the "position"
                        // extra.
                        intent.putExtra("position", holder.getLayoutPosition());
                        holder.itemView.getContext().startActivity(intent);
                        ((Activity) holder.itemView.getContext())
                                .overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 11: {
                HomeMessageDashBoardSliderViewPagerAdapter adapter = (HomeMessageDashBoardSliderViewPagerAdapter) this.target;
                try {
                    // adapter.context must be a FragmentActivity for the cast below. Any other
                    // context throws ClassCastException, which is printed, and no dialog opens.
                    AppUtils.hideKeyboardOnClick(adapter.context, view);
                    FragmentManager supportFragmentManager = ((FragmentActivity) adapter.context)
                            .getSupportFragmentManager();
                    // The transaction is kept on the adapter, and the dialog in the static frag
                    // field, so both stay reachable after show().
                    adapter.ft = supportFragmentManager.beginTransaction();
                    HomeMessageDashBoardSliderViewPagerAdapter.ImageZoomDialog dialog = new HomeMessageDashBoardSliderViewPagerAdapter.ImageZoomDialog();
                    // The static frag field is overwritten on each click, so it refers to the most
                    // recently opened zoom dialog.
                    HomeMessageDashBoardSliderViewPagerAdapter.frag = dialog;
                    // DialogFragment.show with a transaction adds the dialog under the tag
                    // "dialog" and commits the transaction itself, so no separate commit follows.
                    dialog.show(adapter.ft, "dialog");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default: {
                // Runs for classId 12 and for any value outside 0 to 11. Unlike the cash book row
                // case, there is no position filter and no keyboard hiding, so each row tap opens
                // the detail screen.
                SalesViewReport_Adapter.MyViewHolder holder = (SalesViewReport_Adapter.MyViewHolder) this.target;
                try {
                    Intent intent = new Intent(holder.itemView.getContext(), SalesViewReportDetail_Activity.class);
                    // The holder's position goes under the same "position" extra key that the cash
                    // book row case uses.
                    intent.putExtra("position", holder.getPosition());
                    holder.itemView.getContext().startActivity(intent);
                    ((Activity) holder.itemView.getContext()).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}
