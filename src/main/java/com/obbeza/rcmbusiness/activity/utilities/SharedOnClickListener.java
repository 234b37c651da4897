/*
 * Provides one View.OnClickListener class for many screens and list rows. The constructor stores a
 * parent object and an integer classId. onClick switches on classId, casts the parent to the type
 * that case expects, and runs that screen's action. Most cases hide the keyboard, check the
 * network or validate input fields, and then call a fetch or add method on the parent, or show a
 * snackbar or field error. Each cast happens before that case's try block, so the classId given
 * must match the parent's real type; a wrong pairing throws a ClassCastException out of onClick.
 */
package com.obbeza.rcmbusiness.activity.utilities;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.view.View;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.ActivityCallbackHandler;
import com.obbeza.rcmbusiness.activity.master.MasterMenuAssign_Activity;
import com.obbeza.rcmbusiness.activity.reports.GroupSaleReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.PurchaseRegTaxReportDetails_Activity;
import com.obbeza.rcmbusiness.activity.reports.ReportArticleStock_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PaymentEntryAddTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucOrderDepoEditTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucReturnDepoAddTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucReturnDepoViewPrintTrans_Activity;
import com.obbeza.rcmbusiness.adapter.DirectSellerBillDisplayWallTransOrdered_Adapter;
import com.obbeza.rcmbusiness.adapter.PurchaseRegTaxReport_Adapter;
import com.obbeza.rcmbusiness.pojo.PucOrderEditedItem;
import com.obbeza.rcmbusiness.pojo.PucReturnAddedItem;
import com.obbeza.rcmbusiness.pojo.PucReturnProductListResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

/// ***Shared On Click Listener*** ///
public final class SharedOnClickListener implements View.OnClickListener {

    /**
     * Kept as Object because the parent may be an activity or an adapter view holder. The classId
     * decides which type it is cast to.
     */
    private final Object parent;
    /**
     * Values 0 to 9 select specific screens. Any other value falls to the default case, which
     * expects a PurchaseRegTaxReport_Adapter view holder.
     */
    private final int classId;

    public SharedOnClickListener(Object parent, int classId) {
        this.classId = classId;
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        switch (classId) {
            // Handles the refresh button of NotificationsActivity: it reloads the list only when
            // the network is up. Unlike the first load, it does not switch to the empty layout
            // when offline.
            case 0: {
                // Refresh button of the notifications list
                NotificationsActivity activity = (NotificationsActivity) parent;
                try {
                    AppUtils.hideKeyboardOnClick(activity, v);
                    if (AppUtils.isNetworkAvailable(activity)) {
                        activity.executeToGetNotificationList();
                    } else {
                        AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                                activity.getResources().getString(R.string.txt_networkAlert));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 1: {
                // Reloads the menu-assign data. This screen's snackbar anchor is reached through
                // its binding object, not a plain field.
                MasterMenuAssign_Activity activity = (MasterMenuAssign_Activity) parent;
                try {
                    AppUtils.hideKeyboardOnClick(activity, v);
                    if (AppUtils.isNetworkAvailable(activity)) {
                        activity.executeToGetAllAssignMenuAndUserListRequest();
                    } else {
                        AppUtils.showAlertSnakeMessage(activity.binding.coordinatorLayout,
                                activity.getResources().getString(R.string.txt_networkAlert));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 2: {
                GroupSaleReport_Activity activity = (GroupSaleReport_Activity) parent;
                try {
                    AppUtils.hideKeyboardOnClick(activity, v);
                    if (AppUtils.isNetworkAvailable(activity)) {
                        Editable startMonthText = activity.et_selectStartMonth.getText();
                        Objects.requireNonNull(startMonthText);
                        // A month counts as chosen only when both the text field and the stored
                        // selection are non-empty. For example, a filled start month with an empty
                        // end month skips the request and shows the month-range error.
                        if (startMonthText.toString().length() > 0 && activity.selectedStartMonth.length() > 0) {
                            Editable endMonthText = activity.et_selectEndMonth.getText();
                            Objects.requireNonNull(endMonthText);
                            if (endMonthText.toString().length() > 0 && activity.selectedEndMonth.length() > 0) {
                                activity.executeToGetGroupSaleReportRequest();
                                // Returns early so the month-range error below is shown only when
                                // a check has failed.
                                return;
                            }
                        }
                        AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                                activity.getResources().getString(R.string.txt_error_monthrange));
                    } else {
                        AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                                activity.getResources().getString(R.string.txt_networkAlert));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 3: {
                ReportArticleStock_Activity activity = (ReportArticleStock_Activity) parent;
                try {
                    AppUtils.hideKeyboardOnClick(activity, v);
                    if (AppUtils.isNetworkAvailable(activity)) {
                        activity.executeToGetArticleStockReportRequest();
                    } else {
                        // When offline, this screen switches to its empty view as well as showing
                        // the network snackbar.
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
                PaymentEntryAddTrans_Activity activity = (PaymentEntryAddTrans_Activity) parent;
                try {
                    AppUtils.hideKeyboardOnClick(activity, v);
                    // Reads the static branch list, so the dialog opens only after that list has
                    // been filled with at least one branch.
                    if (PaymentEntryAddTrans_Activity.compBankAllBranchList.size() != 0) {
                        activity.showComBankBranchNameListDialog();
                    } else {
                        AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                                activity.getResources().getString(R.string.txt_error_branchName));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 5: {
                PucOrderDepoEditTrans_Activity activity = (PucOrderDepoEditTrans_Activity) parent;
                try {
                    AppUtils.hideKeyboardOnClick(activity, v);
                    // The static list of edited order items is cleared before any validation.
                    // Every click therefore discards earlier edits, even one that then fails the
                    // order-number check.
                    CopyOnWriteArrayList<PucOrderEditedItem.OrderedItem> orderItemList = PucOrderDepoEditTrans_Activity.orderItemList;
                    if (orderItemList != null) {
                        orderItemList.clear();
                    }
                    if (activity.et_orderNo.getText().toString().trim().isEmpty()) {
                        activity.et_orderNo.setError(activity.getResources()
                                .getString(R.string.error_field_required));
                        activity.et_orderNo.requestFocus();
                    } else if (!AppUtils.isNetworkAvailable(activity)) {
                        AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                                activity.getResources().getString(R.string.txt_networkAlert));
                    } else {
                        try {
                            AppUtils.showProgressDialog(activity);
                            // ActivityCallbackHandler with id 6 receives the response. The inner
                            // try means a failure while sending dismisses the progress dialog and
                            // mails the error under the activity's name, not just a printed stack
                            // trace.
                            WebService.executeAPI(activity,
                                    WebService.getWebServiceMethod()
                                    .executeToGetPucOrderDetailFromOrderNoResult(activity.createPucOrderDetailFromOrderNoRequest()),
                                    new ActivityCallbackHandler(activity, 6));
                        } catch (Exception e) {
                            AppUtils.dismissProgressDialog();
                            AppUtils.sendExceptionMail(activity, e, "PucOrderDepoEditTrans_Activity");
                            AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                                    activity.getResources().getString(R.string.txt_exception));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 6: {
                PucReturnDepoAddTrans_Activity activity = (PucReturnDepoAddTrans_Activity) parent;
                try {
                    AppUtils.hideKeyboardOnClick(activity, v);
                    // The fields are checked in a fixed order: depot, product, quantity, non-zero
                    // quantity, reason, then network. Only the first failing field gets an error
                    // and focus.
                    if (activity.et_selectDepoName.getText().toString().trim().isEmpty()) {
                        activity.et_selectDepoName.setError(activity.getResources()
                                .getString(R.string.error_field_required));
                        activity.et_selectDepoName.requestFocus();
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
                    } else if (activity.et_reason.getText().toString().trim().isEmpty()) {
                        activity.et_reason.setError(activity.getResources().getString(R.string.error_field_required));
                        activity.et_reason.requestFocus();
                    } else if (!AppUtils.isNetworkAvailable(activity)) {
                        AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                                activity.getResources().getString(R.string.txt_networkAlert));
                    } else {
                        // Look up the stock balance of the selected product
                        Iterator<PucReturnProductListResult.Stock> iterator = PucReturnDepoAddTrans_Activity.productsList.iterator();
                        double addedQty = 0.0;
                        boolean alreadyAdded = false;
                        double balance = 0.0;
                        boolean productFound = false;
                        // Finds the stock balance by exact item-name match with the product field.
                        // If several entries share a name, the last one's balance is used.
                        while (iterator.hasNext()) {
                            PucReturnProductListResult.Stock stock = iterator.next();
                            if (stock.getItemName().equals(activity.acedt_productName.getText().toString())) {
                                balance = stock.getBalance();
                                productFound = true;
                            }
                        }
                        if (productFound) {
                            // Include the quantity already added for this product
                            for (PucReturnAddedItem item : PucReturnDepoAddTrans_Activity.orderItemList) {
                                if (item.getItemName().equals(activity.acedt_productName.getText().toString())) {
                                    addedQty = item.getItemQty();
                                    alreadyAdded = true;
                                }
                            }
                            // The already-added quantity plus the new quantity must not exceed the
                            // balance. With a balance of 10 and 4 already added, entering 6 gives
                            // 10 and the item is added; entering 7 gives 11 and the stock error is
                            // shown.
                            if ((alreadyAdded ? addedQty + Double.parseDouble(activity.et_quantity.getText().toString())
                                    : Double.parseDouble(activity.et_quantity.getText().toString())) <= balance) {
                                activity.addItemInOrderedList();
                            } else {
                                AppUtils.alertDialog(activity,
                                        activity.getResources().getString(R.string.txt_error_stocknotfound));
                            }
                        } else {
                            AppUtils.alertDialog(activity,
                                    activity.getResources().getString(R.string.txt_error_productPuc));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 7: {
                PucReturnDepoViewPrintTrans_Activity activity = (PucReturnDepoViewPrintTrans_Activity) parent;
                try {
                    AppUtils.hideKeyboardOnClick(activity, v);
                    if (AppUtils.isNetworkAvailable(activity)) {
                        activity.executeToGetPucReturnPrintViewReportRequest();
                    } else {
                        // Like case 3: when offline, this screen shows its empty view together
                        // with the snackbar.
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
                UpdatePucDetails_Activity activity = (UpdatePucDetails_Activity) parent;
                try {
                    // The district dialog opens only when the district list already holds entries.
                    // Otherwise the generic exception text is shown. This case does not hide the
                    // keyboard.
                    if (activity.districtList.size() > 0) {
                        activity.showDistrictDialog();
                    } else {
                        AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                                activity.getResources().getString(R.string.txt_exception));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 9: {
                DirectSellerBillDisplayWallTransOrdered_Adapter.MyViewHolder holder = (DirectSellerBillDisplayWallTransOrdered_Adapter.MyViewHolder) parent;
                try {
                    // Forwards this row's position to the click listener of the adapter that owns
                    // the holder, so that adapter's screen decides what a tap does.
                    holder.adapter.adapterClickListener.onAdapterClick(holder.getPosition());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default: {
                // Any classId not matched above lands here. It opens the details screen with the
                // row position as the "position" extra, and the fade transition assumes the
                // adapter's context is an Activity.
                PurchaseRegTaxReport_Adapter.MyViewHolder holder = (PurchaseRegTaxReport_Adapter.MyViewHolder) parent;
                try {
                    Intent intent = new Intent(holder.adapter.context, PurchaseRegTaxReportDetails_Activity.class);
                    intent.putExtra("position", holder.getPosition());
                    holder.adapter.context.startActivity(intent);
                    ((Activity) holder.adapter.context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }

}
