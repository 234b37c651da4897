/*
 * Handles a click on a dialog button and picks its action by classId: 0 only closes an
 * order-delivery dialog, 1 submits a custom sale bill to the server, and any other value filters
 * the display-wall order items and opens the bill screen with them. The last branch reads static
 * lists and details held on SaleBillDsiplayWallProductDSTrans_Activity as shared state, and calls
 * that activity's clearAll once it has finished with them. In every branch the keyboard is hidden
 * and the dialog is closed before any network call or screen change starts.
 */
package com.obbeza.rcmbusiness.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.google.gson.Gson;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillCustomBillTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillDisplayWallDSTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillDsiplayWallProductDSTrans_Activity;
import com.obbeza.rcmbusiness.pojo.DisplayWallBill;
import com.obbeza.rcmbusiness.pojo.DistributorStockOrderedItem;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Click handler shared by three dialogs. classId picks the branch and fixes the runtime types of
 * the target and the dialog. A mismatched pair throws ClassCastException on the first click.
 */
public final class BillSaveDialogClickListener implements View.OnClickListener {
    /**
     * Only 0 and 1 have their own branch; any other value, such as 2 or -1, runs the default
     * branch.
     */
    public final int classId;
    /**
     * Typed as Object and cast in onClick, so the same field can hold an adapter or either
     * activity.
     */
    public final Object target;
    public final Object shownDialog;

    public BillSaveDialogClickListener(Object target, Dialog dialog, int classId) {
        this.classId = classId;
        this.target = target;
        this.shownDialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0: {
                OnlineOrderDelivery_Adapter onlineOrderDelivery_Adapter = (OnlineOrderDelivery_Adapter) this.target;
                // Branch 0 needs an AlertDialog. It dismisses before hiding the keyboard.
                AppCompatDialog dialog = (AlertDialog) this.shownDialog;
                try {
                    dialog.dismiss();
                    // Uses the adapter's context field for the keyboard call, because the adapter
                    // is not itself an activity.
                    AppUtils.hideKeyboardOnClick(onlineOrderDelivery_Adapter.context, view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 1: {
                SaleBillCustomBillTrans_Activity activity = (SaleBillCustomBillTrans_Activity) this.target;
                Dialog dialog = (Dialog) this.shownDialog;
                try {
                    AppUtils.hideKeyboardOnClick(activity, view);
                    dialog.dismiss();
                    try {
                        // The progress dialog appears before the request is built, so if building
                        // or starting the call throws, the catch below must dismiss it or the
                        // spinner would stay on screen.
                        AppUtils.showProgressDialog(activity);
                        // The bill-save reply goes to
                        // ScreenCallbacks with id 8, its
                        // SaleBillCustomBillTrans_Activity branch.
                        WebService.executeAPI(activity,
                                WebService.getWebServiceMethod()
                                .executeToSellerTransactionBillSaveResult(activity.createToSaveRegisteredBuyerTransactionRequest()),
                                new ScreenCallbacks(activity, 8));
                    } catch (Exception e) {
                        AppUtils.dismissProgressDialog();
                        // The report is tagged with a fixed screen name rather than a field of the
                        // activity.
                        AppUtils.sendExceptionMail(activity, e, "SaleBillCustomBillTrans_Activity");
                        AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                                activity.getResources().getString(R.string.txt_exception));
                    }
                } catch (Exception e) {
                    // The inner catch takes every failure of the server call, so this catch only
                    // sees failures from hiding the keyboard or dismissing the dialog, and the
                    // user gets no message for those.
                    e.printStackTrace();
                    AppUtils.sendExceptionMail(activity, e, "SaleBillCustomBillTrans_Activity");
                }
                return;
            }
            default: {
                SaleBillDsiplayWallProductDSTrans_Activity activity = (SaleBillDsiplayWallProductDSTrans_Activity) this.target;
                Dialog dialog = (Dialog) this.shownDialog;
                try {
                    AppUtils.hideKeyboardOnClick(activity, view);
                    dialog.dismiss();
                    // Keeps only checked items whose quantity plus discount quantity is between 1
                    // and the balance. For example, 3 + 1 = 4 passes with balance 5 and fails with
                    // balance 3.
                    CopyOnWriteArrayList<DistributorStockOrderedItem> list = new CopyOnWriteArrayList<>();
                    // Reads the static orderItemList and copies matches into a new list, so the
                    // source list is not changed by the filter.
                    for (DistributorStockOrderedItem item : SaleBillDsiplayWallProductDSTrans_Activity.orderItemList) {
                        long totalQty = item.getItemQty() + item.getDiscountQty();
                        // An unchecked item is dropped whatever its quantity, and a checked item
                        // with quantity 0 and discount 0 is dropped because its total is not above
                        // zero.
                        if (item.getIsChecked() && totalQty > 0L && totalQty <= item.getBalance()) {
                            list.add(item);
                        }
                    }
                    if (list.size() > 0) {
                        Intent intent = new Intent(activity, SaleBillDisplayWallDSTrans_Activity.class);
                        DisplayWallBill bill = new DisplayWallBill();
                        // Distributor details, stock, stock groups and discounted products are
                        // passed through without filtering; only the order items are narrowed.
                        bill.setDistributorDetail(SaleBillDsiplayWallProductDSTrans_Activity.distributorDetail);
                        bill.setStockList(SaleBillDsiplayWallProductDSTrans_Activity.stockList);
                        bill.setStockGroupList(SaleBillDsiplayWallProductDSTrans_Activity.stockGroupList);
                        bill.setDiscountedProductList(SaleBillDsiplayWallProductDSTrans_Activity.discountedProductList);
                        bill.setOrderItemList(list);
                        // The bill is turned into JSON and GZIP-compressed into the
                        // "displayWallBill" extra, so the receiving side must reverse both steps.
                        // This snapshot is taken before clearAll runs below.
                        intent.putExtra("displayWallBill", AppUtils.compressGZIP(new Gson().toJson(bill)));
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        dialog.dismiss();
                        // Finishing this screen means pressing back on the new screen does not
                        // return to it.
                        activity.finish();
                        activity.clearAll();
                    } else {
                        // When no item qualifies, nothing is started and the generic exception
                        // dialog is shown.
                        AppUtils.showExceptionDialog(activity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // In this branch a failure is only reported by mail and logged; the user sees
                    // no message.
                    AppUtils.sendExceptionMail(activity, e, "SaleBillDsiplayWallProductDSTrans_Activity");
                }
                return;
            }
        }
    }
}
