/*
 * A second click dispatcher of the same shape: classId picks one of six numbered actions or a
 * default one, and the target is cast to the type that case needs. The actions cover fetching the
 * GST report, opening month and date pickers, and add-item validation with a stock check on a
 * custom bill screen. They also cover an image-picker mode and two adapter-row actions. Most
 * exceptions are only printed, but the custom bill case also shows the generic message when a
 * number fails to parse.
 */
package com.obbeza.rcmbusiness.activity.reports;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.transaction.PucOrderDepoViewPrintTransDetail_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucOrderDepoViewPrintTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillCustomBillTrans_Activity;
import com.obbeza.rcmbusiness.activity.utilities.WonderWorldRenovation_Activity;
import com.obbeza.rcmbusiness.adapter.DeliveredOrder_Adapter;
import com.obbeza.rcmbusiness.adapter.PucOrderPrintTransaction_Adapter;
import com.obbeza.rcmbusiness.pojo.DistributorStockOrderedItem;
import com.obbeza.rcmbusiness.pojo.DistributorStockResult;
import com.obbeza.rcmbusiness.utills.AppUtils;

import java.util.Iterator;

/**
 * Shared click listener; classId selects which screen's action runs on the target.
 */
public final class GSTReportViewClickListener implements View.OnClickListener {
    /**
     * Must be the type that its classId case casts to. The cast sits outside each try block, so a
     * mismatch is not caught here.
     */
    public final Object target;
    /**
     * Values 0 to 5 have their own case, and every other value runs the print-transaction row
     * action in the default case.
     */
    public final int classId;

    public GSTReportViewClickListener(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                GSTReports_Activity gstreports_activity = (GSTReports_Activity) this.target;
                try {
                    AppUtils.hideKeyboardOnClick(gstreports_activity, view);
                    // No checks are done here because executeToGetGSTReportRequest does its own
                    // network and date checks.
                    gstreports_activity.executeToGetGSTReportRequest();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                OrderCommisionReport_Activity orderCommisionReport_Activity = (OrderCommisionReport_Activity) this.target;
                try {
                    AppUtils.hideKeyboardOnClick(orderCommisionReport_Activity, view);
                    // isStartMonth is set to true even when the month array is empty and no dialog
                    // opens. An empty array shows the generic message instead.
                    orderCommisionReport_Activity.isStartMonth = true;
                    String[] months = orderCommisionReport_Activity.month;
                    if (months.length != 0) {
                        orderCommisionReport_Activity.showMonthDialog();
                    } else {
                        AppUtils.showAlertSnakeMessage(orderCommisionReport_Activity.coordinatorLayout, orderCommisionReport_Activity.getResources().getString(R.string.txt_exception));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 2:
                PurchaseReturnTaxReport_Activity purchaseReturnTaxReport_Activity = (PurchaseReturnTaxReport_Activity) this.target;
                try {
                    AppUtils.hideKeyboardOnClick(purchaseReturnTaxReport_Activity, view);
                    // Unlike case 0 of GSTReportClickListener, this sets isStartDate to true
                    // before showing dialog 999 on this activity.
                    purchaseReturnTaxReport_Activity.isStartDate = true;
                    purchaseReturnTaxReport_Activity.showDialog(999);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 3:
                SaleBillCustomBillTrans_Activity saleBillCustomBillTrans_Activity = (SaleBillCustomBillTrans_Activity) this.target;
                try {
                    AppUtils.hideKeyboardOnClick(saleBillCustomBillTrans_Activity, view);
                    // Checks the mobile number, name, product, quantity and rate for emptiness in
                    // that order, and flags only the first empty field.
                    if (saleBillCustomBillTrans_Activity.et_regBuyerMobNo.getText().toString().trim().isEmpty()) {
                        saleBillCustomBillTrans_Activity.et_regBuyerMobNo.setError(saleBillCustomBillTrans_Activity.getResources().getString(R.string.error_field_required));
                        saleBillCustomBillTrans_Activity.et_regBuyerMobNo.requestFocus();
                    } else if (saleBillCustomBillTrans_Activity.et_distriName.getText().toString().trim().isEmpty()) {
                        saleBillCustomBillTrans_Activity.et_distriName.setError(saleBillCustomBillTrans_Activity.getResources().getString(R.string.error_field_required));
                        saleBillCustomBillTrans_Activity.et_distriName.requestFocus();
                    } else if (saleBillCustomBillTrans_Activity.acedt_productName.getText().toString().trim().isEmpty()) {
                        saleBillCustomBillTrans_Activity.acedt_productName.setError(saleBillCustomBillTrans_Activity.getResources().getString(R.string.error_field_required));
                        saleBillCustomBillTrans_Activity.acedt_productName.requestFocus();
                    } else if (saleBillCustomBillTrans_Activity.et_quantity.getText().toString().trim().isEmpty()) {
                        saleBillCustomBillTrans_Activity.et_quantity.setError(saleBillCustomBillTrans_Activity.getResources().getString(R.string.error_field_required));
                        saleBillCustomBillTrans_Activity.et_quantity.requestFocus();
                    } else if (saleBillCustomBillTrans_Activity.et_rate.getText().toString().trim().isEmpty()) {
                        saleBillCustomBillTrans_Activity.et_rate.setError(saleBillCustomBillTrans_Activity.getResources().getString(R.string.error_field_required));
                        saleBillCustomBillTrans_Activity.et_rate.requestFocus();
                    } else if (Double.parseDouble(saleBillCustomBillTrans_Activity.et_rate.getText().toString().trim()) > Double.parseDouble(saleBillCustomBillTrans_Activity.txt_mrp.getText().toString())) {
                        AppUtils.alertDialog(saleBillCustomBillTrans_Activity, "Item rate cannot be greater than given Mrp");
                    } else if (Double.parseDouble(saleBillCustomBillTrans_Activity.et_rate.getText().toString().trim()) < Double.parseDouble(saleBillCustomBillTrans_Activity.txt_rate.getText().toString())) {
                        AppUtils.alertDialog(saleBillCustomBillTrans_Activity, "Item rate cannot be less than given Rate");
                    } else if (Integer.parseInt(saleBillCustomBillTrans_Activity.et_quantity.getText().toString().trim()) == 0) {
                        saleBillCustomBillTrans_Activity.et_quantity.setError(saleBillCustomBillTrans_Activity.getResources().getString(R.string.txt_error_qty));
                        saleBillCustomBillTrans_Activity.et_quantity.requestFocus();
                    } else if (!AppUtils.isNetworkAvailable(saleBillCustomBillTrans_Activity)) {
                        AppUtils.showAlertSnakeMessage(saleBillCustomBillTrans_Activity.coordinatorLayout, saleBillCustomBillTrans_Activity.getResources().getString(R.string.txt_networkAlert));
                    } else {
                        // Uses the same stock rule as case 10 of GSTReportClickListener. The last
                        // stock entry matching the untrimmed name gives the balance, and the last
                        // matching order entry gives the quantity already ordered. The item is
                        // added when their sum is at most the balance. Unlike there, a product
                        // missing from stock shows txt_error_stockPuc.
                        Iterator<DistributorStockResult.Stock> stockIterator = SaleBillCustomBillTrans_Activity.stockList.iterator();
                        double stockBalance = 0.0d;
                        boolean isOrdered = false;
                        boolean isStockFound = false;
                        while (true) {
                            if (stockIterator.hasNext()) {
                                DistributorStockResult.Stock stock = stockIterator.next();
                                if (stock.getItemName().equals(saleBillCustomBillTrans_Activity.acedt_productName.getText().toString())) {
                                    isStockFound = true;
                                    stockBalance = stock.getBalance();
                                }
                            } else {
                                if (isStockFound) {
                                    Iterator<DistributorStockOrderedItem> orderIterator = SaleBillCustomBillTrans_Activity.orderItemList.iterator();
                                    double orderedQty = 0.0d;
                                    while (orderIterator.hasNext()) {
                                        DistributorStockOrderedItem orderedItem = orderIterator.next();
                                        if (orderedItem.getItemName().equals(saleBillCustomBillTrans_Activity.acedt_productName.getText().toString())) {
                                            orderedQty = orderedItem.getItemQty();
                                            isOrdered = true;
                                        }
                                    }
                                    // quantity already in the order counts against the stock too
                                    double totalQty;
                                    if (isOrdered) {
                                        totalQty = orderedQty + Double.parseDouble(saleBillCustomBillTrans_Activity.et_quantity.getText().toString());
                                    } else {
                                        totalQty = Double.parseDouble(saleBillCustomBillTrans_Activity.et_quantity.getText().toString());
                                    }
                                    if (totalQty <= stockBalance) {
                                        saleBillCustomBillTrans_Activity.addItemInOrderedList();
                                        return;
                                    }
                                    AppUtils.alertDialog(saleBillCustomBillTrans_Activity, saleBillCustomBillTrans_Activity.getResources().getString(R.string.txt_error_stocknotfound));
                                    return;
                                }
                                AppUtils.alertDialog(saleBillCustomBillTrans_Activity, saleBillCustomBillTrans_Activity.getResources().getString(R.string.txt_error_stockPuc));
                                return;
                            }
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    AppUtils.showAlertSnakeMessage(saleBillCustomBillTrans_Activity.coordinatorLayout, saleBillCustomBillTrans_Activity.getResources().getString(R.string.txt_exception));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 4:
                WonderWorldRenovation_Activity wonderWorldRenovation_Activity = (WonderWorldRenovation_Activity) this.target;
                try {
                    AppUtils.hideKeyboardOnClick(wonderWorldRenovation_Activity, view);
                    // Sets "image_id" where GSTReportClickListener's case 12 sets "image_addshop",
                    // using the same field and the same dialog.
                    wonderWorldRenovation_Activity.IMAGE_TYPE = "image_id";
                    wonderWorldRenovation_Activity.showSelectImageDialog();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 5:
                DeliveredOrder_Adapter.MyViewHolder deliveredHolder = (DeliveredOrder_Adapter.MyViewHolder) this.target;
                try {
                    // Passes the holder's adapter position to the adapter's cancel dialog, with no
                    // other checks.
                    deliveredHolder.adapter.showCancelDialog(deliveredHolder.getAdapterPosition());
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                // Reached by any classId other than 0 to 5. It reads the order at the holder's
                // position from the static ordersList four times. Each value gets + "" so numbers
                // and flags go into the extras as text.
                PucOrderPrintTransaction_Adapter.MyViewHolder printHolder = (PucOrderPrintTransaction_Adapter.MyViewHolder) this.target;
                try {
                    Intent intent = new Intent(printHolder.adapter.context, PucOrderDepoViewPrintTransDetail_Activity.class);
                    intent.putExtra("OrderNo", PucOrderDepoViewPrintTrans_Activity.ordersList.get(printHolder.getPosition()).getOrderNo() + "");
                    intent.putExtra("DepoCode", PucOrderDepoViewPrintTrans_Activity.ordersList.get(printHolder.getPosition()).getDepoCode() + "");
                    intent.putExtra("DepoName", PucOrderDepoViewPrintTrans_Activity.ordersList.get(printHolder.getPosition()).getDepoName() + "");
                    intent.putExtra("IsRateShow", PucOrderDepoViewPrintTrans_Activity.ordersList.get(printHolder.getPosition()).getIsRateShow() + "");
                    printHolder.adapter.context.startActivity(intent);
                    ((Activity) printHolder.adapter.context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
