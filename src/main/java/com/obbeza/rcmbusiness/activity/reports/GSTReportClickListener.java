/*
 * Routes a click to one of fourteen numbered actions, or to a default one, chosen by classId, so
 * one listener class serves report screens, transaction screens, a utility screen and two
 * adapters' row holders. The constructor stores the target and the id. onClick casts the target to
 * the type its case expects and usually hides the keyboard first. It then checks input, list
 * contents or network state, and calls back into that target's own methods and public fields. Most
 * cases catch exceptions and only print them, so a failure inside a case leaves the screen as it
 * was.
 */
package com.obbeza.rcmbusiness.activity.reports;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.transaction.Addbloc_Activity;
import com.obbeza.rcmbusiness.activity.transaction.OnlineOrderSalesTransDetail_Activity;
import com.obbeza.rcmbusiness.activity.transaction.OnlineOrderSalesTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PaymentEntryAddTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucOrderDepoCancelTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucReturnDepoViewPrintTransDetail_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillDisplayWallDSTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillDsiplayWallProductDSTrans_Activity;
import com.obbeza.rcmbusiness.activity.utilities.WonderWorldRenovation_Activity;
import com.obbeza.rcmbusiness.adapter.DeliveredOrder_Adapter;
import com.obbeza.rcmbusiness.adapter.PucOrderedAddTrans_Adapter;
import com.obbeza.rcmbusiness.pojo.DistributorStockOrderedItem;
import com.obbeza.rcmbusiness.pojo.DistributorStockResult;
import com.obbeza.rcmbusiness.utills.AppUtils;

import java.util.Iterator;
import java.util.Objects;

/**
 * Shared click listener; classId selects which screen's action runs on the target.
 */
public final class GSTReportClickListener implements View.OnClickListener {
    /**
     * Its type must match classId. Each case casts it before entering its try block, so a
     * mismatched pair throws ClassCastException out of onClick instead of being caught.
     */
    public final Object target;
    /**
     * Values 0 to 13 each have their own case. Every other value falls to the default case, which
     * treats the target as a PucOrderedAddTrans_Adapter row holder.
     */
    public final int classId;

    /**
     * Both fields are final, so an instance always performs the same action on the same target.
     */
    public GSTReportClickListener(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                GSTReports_Activity gstreports_activity = (GSTReports_Activity) this.target;
                try {
                    AppUtils.hideKeyboardOnClick(gstreports_activity, view);
                    // Setting isStartDate to false before dialog 999 opens makes the activity's
                    // date listener store the pick as the end date. The id must stay 999 because
                    // onCreateDialog only builds a picker for that id.
                    gstreports_activity.isStartDate = false;
                    gstreports_activity.showDialog(999);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                AccountsCashBookSummaryReportDetails_Activity accountsCashBookSummaryReportDetails_Activity = (AccountsCashBookSummaryReportDetails_Activity) this.target;
                try {
                    AppUtils.hideKeyboardOnClick(accountsCashBookSummaryReportDetails_Activity, view);
                    // When offline, the screen switches to its no-data state and shows the network
                    // alert instead of sending the request.
                    if (AppUtils.isNetworkAvailable(accountsCashBookSummaryReportDetails_Activity)) {
                        accountsCashBookSummaryReportDetails_Activity.executeToGetSalesAdminViewReportDetailsRequest();
                        return;
                    }
                    accountsCashBookSummaryReportDetails_Activity.showNoData();
                    AppUtils.showAlertSnakeMessage(accountsCashBookSummaryReportDetails_Activity.coordinatorLayout, accountsCashBookSummaryReportDetails_Activity.getResources().getString(R.string.txt_networkAlert));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                GRNDeliveryViewReport_Activity gRNDeliveryViewReport_Activity = (GRNDeliveryViewReport_Activity) this.target;
                try {
                    AppUtils.hideKeyboardOnClick(gRNDeliveryViewReport_Activity, view);
                    // The text object must be non-null before the empty check. If it is null, the
                    // exception goes to the catch, which reports it with sendExceptionMail and the
                    // activity's TAG rather than only printing it.
                    Objects.requireNonNull(gRNDeliveryViewReport_Activity.et_report.getText());
                    if (gRNDeliveryViewReport_Activity.et_report.getText().toString().trim().isEmpty()) {
                        gRNDeliveryViewReport_Activity.et_report.setError(gRNDeliveryViewReport_Activity.getResources().getString(R.string.error_field_required));
                        gRNDeliveryViewReport_Activity.et_report.requestFocus();
                    } else if (gRNDeliveryViewReport_Activity.radioGroup.getCheckedRadioButtonId() == gRNDeliveryViewReport_Activity.radioGroup.getChildAt(0).getId() || gRNDeliveryViewReport_Activity.radioGroup.getCheckedRadioButtonId() == gRNDeliveryViewReport_Activity.radioGroup.getChildAt(1).getId()) {
                        if (AppUtils.isNetworkAvailable(gRNDeliveryViewReport_Activity)) {
                            gRNDeliveryViewReport_Activity.executeToGetGRNViewReportRequest();
                            return;
                        }
                        gRNDeliveryViewReport_Activity.showNoData();
                        AppUtils.showAlertSnakeMessage(gRNDeliveryViewReport_Activity.coordinatorLayout, gRNDeliveryViewReport_Activity.getResources().getString(R.string.txt_networkAlert));
                        return;
                    } else {
                        AppUtils.showAlertSnakeMessage(gRNDeliveryViewReport_Activity.coordinatorLayout, gRNDeliveryViewReport_Activity.getResources().getString(R.string.txt_exception));
                        return;
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(gRNDeliveryViewReport_Activity, e, gRNDeliveryViewReport_Activity.TAG);
                    return;
                }
                return;
            case 3:
                SalesAdminViewReport_Activity salesAdminViewReport_Activity = (SalesAdminViewReport_Activity) this.target;
                try {
                    AppUtils.hideKeyboardOnClick(salesAdminViewReport_Activity, view);
                    if (AppUtils.isNetworkAvailable(salesAdminViewReport_Activity)) {
                        // All four must be non-empty: both visible date fields and both stored
                        // selected dates. Any one of length 0 blocks the request with the
                        // date-range message, and this check runs only after the network check has
                        // passed.
                        if (salesAdminViewReport_Activity.et_selectStartDate.getText().toString().length() <= 0 || salesAdminViewReport_Activity.selectedStartDate.length() <= 0 || salesAdminViewReport_Activity.et_selectEndDate.getText().toString().length() <= 0 || salesAdminViewReport_Activity.selectedEndDate.length() <= 0) {
                            AppUtils.showAlertSnakeMessage(salesAdminViewReport_Activity.coordinatorLayout, salesAdminViewReport_Activity.getResources().getString(R.string.txt_error_daterange));
                            return;
                        }
                        salesAdminViewReport_Activity.executeToGetSalesAdminViewReportRequest();
                        return;
                    }
                    salesAdminViewReport_Activity.showNoData();
                    AppUtils.showAlertSnakeMessage(salesAdminViewReport_Activity.coordinatorLayout, salesAdminViewReport_Activity.getResources().getString(R.string.txt_networkAlert));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 4:
                SalesReturnViewReport_Activity salesReturnViewReport_Activity = (SalesReturnViewReport_Activity) this.target;
                try {
                    AppUtils.hideKeyboardOnClick(salesReturnViewReport_Activity, view);
                    if (AppUtils.isNetworkAvailable(salesReturnViewReport_Activity)) {
                        salesReturnViewReport_Activity.executeToSalesReturnViewReportRequest();
                        return;
                    }
                    salesReturnViewReport_Activity.showNoData();
                    AppUtils.showAlertSnakeMessage(salesReturnViewReport_Activity.coordinatorLayout, salesReturnViewReport_Activity.getResources().getString(R.string.txt_networkAlert));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 5:
                ServiceComplaintViewReport_Activity serviceComplaintViewReport_Activity = (ServiceComplaintViewReport_Activity) this.target;
                try {
                    AppUtils.hideKeyboardOnClick(serviceComplaintViewReport_Activity, view);
                    // Validation runs only when the first radio child is checked. Any other
                    // selection makes the click do nothing beyond hiding the keyboard.
                    if (serviceComplaintViewReport_Activity.radioGroup.getCheckedRadioButtonId() == serviceComplaintViewReport_Activity.radioGroup.getChildAt(0).getId()) {
                        serviceComplaintViewReport_Activity.validateIputType();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(serviceComplaintViewReport_Activity, e, serviceComplaintViewReport_Activity.TAG);
                    return;
                }
            case 6:
                Addbloc_Activity addbloc_Activity = (Addbloc_Activity) this.target;
                try {
                    AppUtils.hideKeyboardOnClick(addbloc_Activity, view);
                    if (AppUtils.isNetworkAvailable(addbloc_Activity)) {
                        // clearAll and the stock request both run only when online. When offline,
                        // the current state is left as it is and only the network alert is shown.
                        addbloc_Activity.clearAll();
                        addbloc_Activity.checkToGetDistributorStockAPI();
                        return;
                    }
                    AppUtils.showAlertSnakeMessage(addbloc_Activity.coordinatorLayout, addbloc_Activity.getResources().getString(R.string.txt_networkAlert));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 7:
                PaymentEntryAddTrans_Activity paymentEntryAddTrans_Activity = (PaymentEntryAddTrans_Activity) this.target;
                try {
                    AppUtils.hideKeyboardOnClick(paymentEntryAddTrans_Activity, view);
                    // Closes the screen with the same fade transition the other screens use when
                    // they close.
                    paymentEntryAddTrans_Activity.finish();
                    paymentEntryAddTrans_Activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 8:
                PucOrderDepoCancelTrans_Activity pucOrderDepoCancelTrans_Activity = (PucOrderDepoCancelTrans_Activity) this.target;
                try {
                    // Reads the static orderDetailList on the activity class rather than on the
                    // instance. An empty list shows the generic exception message instead of the
                    // cancel confirmation. This case does not hide the keyboard.
                    if (PucOrderDepoCancelTrans_Activity.orderDetailList.size() > 0) {
                        pucOrderDepoCancelTrans_Activity.showCancelOrderConfirmDialog();
                        return;
                    }
                    AppUtils.showAlertSnakeMessage(pucOrderDepoCancelTrans_Activity.coordinatorLayout, pucOrderDepoCancelTrans_Activity.getResources().getString(R.string.txt_exception));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 9:
                PucReturnDepoViewPrintTransDetail_Activity pucReturnDepoViewPrintTransDetail_Activity = (PucReturnDepoViewPrintTransDetail_Activity) this.target;
                try {
                    AppUtils.hideKeyboardOnClick(pucReturnDepoViewPrintTransDetail_Activity, view);
                    if (AppUtils.isNetworkAvailable(pucReturnDepoViewPrintTransDetail_Activity)) {
                        pucReturnDepoViewPrintTransDetail_Activity.executeToGetPucReturnPrintViewReportDetailRequest();
                        return;
                    }
                    pucReturnDepoViewPrintTransDetail_Activity.showNoData();
                    AppUtils.showAlertSnakeMessage(pucReturnDepoViewPrintTransDetail_Activity.coordinatorLayout, pucReturnDepoViewPrintTransDetail_Activity.getResources().getString(R.string.txt_networkAlert));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 10:
                SaleBillDisplayWallDSTrans_Activity saleBillDisplayWallDSTrans_Activity = (SaleBillDisplayWallDSTrans_Activity) this.target;
                try {
                    AppUtils.hideKeyboardOnClick(saleBillDisplayWallDSTrans_Activity, view);
                    // Fields are checked in screen order: number, name, product, quantity. Only
                    // the first empty one gets the error and the focus, so a single field is
                    // flagged per click.
                    if (saleBillDisplayWallDSTrans_Activity.et_distriNo.getText().toString().trim().isEmpty()) {
                        saleBillDisplayWallDSTrans_Activity.et_distriNo.setError(saleBillDisplayWallDSTrans_Activity.getResources().getString(R.string.error_field_required));
                        saleBillDisplayWallDSTrans_Activity.et_distriNo.requestFocus();
                        return;
                    } else if (saleBillDisplayWallDSTrans_Activity.et_distriName.getText().toString().trim().isEmpty()) {
                        saleBillDisplayWallDSTrans_Activity.et_distriName.setError(saleBillDisplayWallDSTrans_Activity.getResources().getString(R.string.error_field_required));
                        saleBillDisplayWallDSTrans_Activity.et_distriName.requestFocus();
                        return;
                    } else if (saleBillDisplayWallDSTrans_Activity.acedt_productName.getText().toString().trim().isEmpty()) {
                        saleBillDisplayWallDSTrans_Activity.acedt_productName.setError(saleBillDisplayWallDSTrans_Activity.getResources().getString(R.string.error_field_required));
                        saleBillDisplayWallDSTrans_Activity.acedt_productName.requestFocus();
                        return;
                    } else if (saleBillDisplayWallDSTrans_Activity.et_quantity.getText().toString().trim().isEmpty()) {
                        saleBillDisplayWallDSTrans_Activity.et_quantity.setError(saleBillDisplayWallDSTrans_Activity.getResources().getString(R.string.error_field_required));
                        saleBillDisplayWallDSTrans_Activity.et_quantity.requestFocus();
                        return;
                    } else if (Integer.parseInt(saleBillDisplayWallDSTrans_Activity.et_quantity.getText().toString().trim()) == 0) {
                        saleBillDisplayWallDSTrans_Activity.et_quantity.setError(saleBillDisplayWallDSTrans_Activity.getResources().getString(R.string.txt_error_qty));
                        saleBillDisplayWallDSTrans_Activity.et_quantity.requestFocus();
                        return;
                    } else if (!AppUtils.isNetworkAvailable(saleBillDisplayWallDSTrans_Activity)) {
                        AppUtils.showAlertSnakeMessage(saleBillDisplayWallDSTrans_Activity.coordinatorLayout, saleBillDisplayWallDSTrans_Activity.getResources().getString(R.string.txt_networkAlert));
                        return;
                    } else {
                        // Scans the whole static stockList for an item whose name equals the
                        // product field's untrimmed text. If several match, the last match's
                        // balance is kept.
                        Iterator<DistributorStockResult.Stock> stockIterator = SaleBillDisplayWallDSTrans_Activity.stockList.iterator();
                        double stockBalance = 0.0d;
                        boolean isOrdered = false;
                        boolean isStockFound = false;
                        while (true) {
                            if (stockIterator.hasNext()) {
                                DistributorStockResult.Stock stock = stockIterator.next();
                                if (stock.getItemName().equals(saleBillDisplayWallDSTrans_Activity.acedt_productName.getText().toString())) {
                                    isStockFound = true;
                                    stockBalance = stock.getBalance();
                                }
                            } else {
                                // If the product is not in the stock list, this shows the
                                // productPuc alert and never reaches the ordered-quantity check.
                                if (isStockFound) {
                                    // The static orderItemList is scanned the same way. The last
                                    // entry with the same name supplies orderedQty, which is that
                                    // single entry's quantity, not a sum of all matching entries.
                                    Iterator<DistributorStockOrderedItem> orderIterator = SaleBillDisplayWallDSTrans_Activity.orderItemList.iterator();
                                    double orderedQty = 0.0d;
                                    while (orderIterator.hasNext()) {
                                        DistributorStockOrderedItem orderedItem = orderIterator.next();
                                        if (orderedItem.getItemName().equals(saleBillDisplayWallDSTrans_Activity.acedt_productName.getText().toString())) {
                                            orderedQty = orderedItem.getItemQty();
                                            isOrdered = true;
                                        }
                                    }
                                    // quantity already in the order counts against the stock too
                                    double totalQty;
                                    if (isOrdered) {
                                        totalQty = orderedQty + Double.parseDouble(saleBillDisplayWallDSTrans_Activity.et_quantity.getText().toString());
                                    } else {
                                        totalQty = Double.parseDouble(saleBillDisplayWallDSTrans_Activity.et_quantity.getText().toString());
                                    }
                                    // Example: balance 10 with 4 already ordered. Entering 6 gives
                                    // 10, which is allowed, so the item is added. Entering 7 gives
                                    // 11 and shows the stock alert instead.
                                    if (totalQty <= stockBalance) {
                                        saleBillDisplayWallDSTrans_Activity.addItemInOrderedList();
                                        return;
                                    }
                                    AppUtils.alertDialog(saleBillDisplayWallDSTrans_Activity, saleBillDisplayWallDSTrans_Activity.getResources().getString(R.string.txt_error_stocknotfound));
                                    return;
                                }
                                AppUtils.alertDialog(saleBillDisplayWallDSTrans_Activity, saleBillDisplayWallDSTrans_Activity.getResources().getString(R.string.txt_error_productPuc));
                                return;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 11:
                SaleBillDsiplayWallProductDSTrans_Activity saleBillDsiplayWallProductDSTrans_Activity = (SaleBillDsiplayWallProductDSTrans_Activity) this.target;
                try {
                    AppUtils.hideKeyboardOnClick(saleBillDsiplayWallProductDSTrans_Activity, view);
                    if (saleBillDsiplayWallProductDSTrans_Activity.et_distriNo.getText().toString().trim().isEmpty()) {
                        saleBillDsiplayWallProductDSTrans_Activity.et_distriNo.setError(saleBillDsiplayWallProductDSTrans_Activity.getResources().getString(R.string.error_field_required));
                        saleBillDsiplayWallProductDSTrans_Activity.et_distriNo.requestFocus();
                    } else if (SaleBillDsiplayWallProductDSTrans_Activity.distributorDetail != null && !(SaleBillDsiplayWallProductDSTrans_Activity.distributorDetail.getDistno() + "").trim().isEmpty() && !(SaleBillDsiplayWallProductDSTrans_Activity.distributorDetail.getDistno() + "").equals("0") && !(SaleBillDsiplayWallProductDSTrans_Activity.distributorDetail.getDistno() + "").equals("0.0")) {
                        if (saleBillDsiplayWallProductDSTrans_Activity.et_distriName.getText().toString().trim().isEmpty()) {
                            saleBillDsiplayWallProductDSTrans_Activity.et_distriName.setError(saleBillDsiplayWallProductDSTrans_Activity.getResources().getString(R.string.error_field_required));
                            saleBillDsiplayWallProductDSTrans_Activity.et_distriName.requestFocus();
                        } else if (!AppUtils.isNetworkAvailable(saleBillDsiplayWallProductDSTrans_Activity)) {
                            AppUtils.showAlertSnakeMessage(saleBillDsiplayWallProductDSTrans_Activity.coordinatorLayout, saleBillDsiplayWallProductDSTrans_Activity.getResources().getString(R.string.txt_networkAlert));
                        } else if (SaleBillDsiplayWallProductDSTrans_Activity.orderItemList.size() == 0) {
                            AppUtils.showAlertSnakeMessage(saleBillDsiplayWallProductDSTrans_Activity.coordinatorLayout, saleBillDsiplayWallProductDSTrans_Activity.getResources().getString(R.string.txt_exception));
                        } else if (SaleBillDsiplayWallProductDSTrans_Activity.getTotalItem() <= 0) {
                            AppUtils.showAlertSnakeMessage(saleBillDsiplayWallProductDSTrans_Activity.coordinatorLayout, saleBillDsiplayWallProductDSTrans_Activity.getResources().getString(R.string.txt_select_oneitem));
                            return;
                        } else {
                            // every checked item needs a positive quantity within its balance
                            boolean isValidQty = false;
                            try {
                                for (DistributorStockOrderedItem distributorStockOrderedItem : SaleBillDsiplayWallProductDSTrans_Activity.orderItemList) {
                                    if (distributorStockOrderedItem.getIsChecked()) {
                                        if (distributorStockOrderedItem.getItemQty() + distributorStockOrderedItem.getDiscountQty() <= 0 || distributorStockOrderedItem.getItemQty() + distributorStockOrderedItem.getDiscountQty() > distributorStockOrderedItem.getBalance()) {
                                            isValidQty = false;
                                            break;
                                        }
                                        isValidQty = true;
                                    }
                                }
                            } catch (Exception e) {
                                // An exception inside the loop only prints and leaves isValidQty
                                // as last set, so the decision below still runs on that value.
                                e.printStackTrace();
                            }
                            if (!isValidQty) {
                                // The message text is built by the activity's
                                // isCorrectBillQtyMessage. The confirmation dialog opens only when
                                // the loop ends valid.
                                AppUtils.showAlertSnakeMessage(saleBillDsiplayWallProductDSTrans_Activity.coordinatorLayout, saleBillDsiplayWallProductDSTrans_Activity.isCorrectBillQtyMessage());
                                return;
                            } else {
                                saleBillDsiplayWallProductDSTrans_Activity.showAddConfirmDialog();
                                return;
                            }
                        }
                    } else {
                        saleBillDsiplayWallProductDSTrans_Activity.et_distriNo.setError(saleBillDsiplayWallProductDSTrans_Activity.getResources().getString(R.string.txt_error_dsid));
                        saleBillDsiplayWallProductDSTrans_Activity.et_distriNo.requestFocus();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                return;
            case 12:
                WonderWorldRenovation_Activity wonderWorldRenovation_Activity = (WonderWorldRenovation_Activity) this.target;
                try {
                    AppUtils.hideKeyboardOnClick(wonderWorldRenovation_Activity, view);
                    // IMAGE_TYPE is assigned before showSelectImageDialog runs. The other
                    // listener's case 4 assigns "image_id" to the same field on the same activity.
                    wonderWorldRenovation_Activity.IMAGE_TYPE = "image_addshop";
                    wonderWorldRenovation_Activity.showSelectImageDialog();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 13:
                DeliveredOrder_Adapter.MyViewHolder deliveredHolder = (DeliveredOrder_Adapter.MyViewHolder) this.target;
                try {
                    // The holder's adapter position indexes OnlineOrderSalesTrans_Activity's
                    // static list. Only an entry with order status id 10 opens the detail screen,
                    // and any other status ignores the click. The same position is passed in the
                    // "position" extra.
                    if (OnlineOrderSalesTrans_Activity.onlineOrderSalesTransactionStockList.get(deliveredHolder.getAdapterPosition()).getOrderstatusid() == 10) {
                        Intent intent = new Intent(deliveredHolder.adapter.context, OnlineOrderSalesTransDetail_Activity.class);
                        intent.putExtra("position", deliveredHolder.getAdapterPosition());
                        deliveredHolder.adapter.context.startActivity(intent);
                        ((Activity) deliveredHolder.adapter.context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                // Reached by any classId outside 0 to 13. It passes the holder's position to the
                // adapter's click callback and does nothing else.
                PucOrderedAddTrans_Adapter.MyViewHolder orderedHolder = (PucOrderedAddTrans_Adapter.MyViewHolder) this.target;
                try {
                    orderedHolder.adapter.adapterClickListener.onAdapterClick(orderedHolder.getPosition());
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
