/*
 * Dispatches button taps for several screens, a dialog and a notification row through one
 * listener. The integer chosen at construction picks a branch, which casts the stored object to
 * that branch's type and runs its action. Screen branches first hide the keyboard. They then check
 * fields, static lists or connectivity before loading data, opening a picker or confirm dialog, or
 * sending a request. Requests send their response to DetailResponseCallbacks bound to the same
 * screen. Casts sit before each try, so an object that does not match its selector throws from
 * onClick.
 */
package com.obbeza.rcmbusiness.utills;

import android.app.Dialog;
import android.view.View;


import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.DetailResponseCallbacks;
import com.obbeza.rcmbusiness.activity.NewProduct_Activity;
import com.obbeza.rcmbusiness.activity.reports.OrderCommisionReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.SalesReturnViewReportDetail_Activity;
import com.obbeza.rcmbusiness.activity.transaction.GRNDeliveryTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillReturnTransDeep_Activity;
import com.obbeza.rcmbusiness.adapter.Notifications_Adapter;
import com.obbeza.rcmbusiness.webservice.WebService;

/**
 * Shared click listener; classId selects which handler runs for the captured target.
 */
public final class LoadButtonClickListener implements View.OnClickListener {

    /**
     * Values 0–5 map to fixed target types; any other value treats the target as a notification
     * row holder.
     */
    public final int classId;
    public final Object target;

    /**
     * Target comes first, then classId; both are final, so one instance always runs the same
     * branch on the same object.
     */
    public LoadButtonClickListener(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (classId) {
            case 0:
                Dialog dialog = (Dialog) target;
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                NewProduct_Activity newProductActivity = (NewProduct_Activity) target;
                try {
                    AppUtils.hideKeyboardOnClick(newProductActivity, v);
                    // Offline, no fetch is made; showNoData is called and the network snackbar is
                    // shown.
                    if (AppUtils.isNetworkAvailable(newProductActivity)) {
                        newProductActivity.executeToGetNewProduct();
                    } else {
                        newProductActivity.showNoData();
                        AppUtils.showAlertSnakeMessage(newProductActivity.coordinatorLayout, newProductActivity.getResources().getString(R.string.txt_networkAlert));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                OrderCommisionReport_Activity commisionReportActivity = (OrderCommisionReport_Activity) target;
                try {
                    AppUtils.hideKeyboardOnClick(commisionReportActivity, v);
                    // comptypeList is static on the activity. A non-null list resets the selected
                    // commission type to empty, and the picker opens only when the list has
                    // entries.
                    if (OrderCommisionReport_Activity.comptypeList != null) {
                        commisionReportActivity.selectedCommType = "";
                    }
                    if (OrderCommisionReport_Activity.comptypeList.size() != 0) {
                        commisionReportActivity.showComBankStateNameListDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                SalesReturnViewReportDetail_Activity returnDetailActivity = (SalesReturnViewReportDetail_Activity) target;
                try {
                    AppUtils.hideKeyboardOnClick(returnDetailActivity, v);
                    if (AppUtils.isNetworkAvailable(returnDetailActivity)) {
                        returnDetailActivity.executeToGetSalesReturnViewReportDetailRequest();
                    } else {
                        returnDetailActivity.showNoData();
                        AppUtils.showAlertSnakeMessage(returnDetailActivity.coordinatorLayout, returnDetailActivity.getResources().getString(R.string.txt_networkAlert));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                GRNDeliveryTrans_Activity grnDeliveryActivity = (GRNDeliveryTrans_Activity) target;
                try {
                    AppUtils.hideKeyboardOnClick(grnDeliveryActivity, v);
                    // When the delivery-number field is disabled, the tap does nothing beyond
                    // hiding the keyboard.
                    if (grnDeliveryActivity.et_deliveryNo.isEnabled()) {
                        if (grnDeliveryActivity.et_deliveryNo.getText().toString().trim().isEmpty()) {
                            grnDeliveryActivity.et_deliveryNo.setError(grnDeliveryActivity.getResources().getString(R.string.error_field_required));
                            grnDeliveryActivity.et_deliveryNo.requestFocus();
                        } else {
                            if (!AppUtils.isNetworkAvailable(grnDeliveryActivity)) {
                                AppUtils.showAlertSnakeMessage(grnDeliveryActivity.coordinatorLayout, grnDeliveryActivity.getResources().getString(R.string.txt_networkAlert));
                            } else {
                                // clearAll runs after validation and the connectivity check but
                                // before the request, so earlier results are cleared only when a
                                // new request is about to be sent.
                                grnDeliveryActivity.clearAll();
                                try {
                                    // If the request cannot be built or sent, the catch dismisses
                                    // the progress dialog, mails the exception and shows a generic
                                    // error; otherwise the response goes to
                                    // DetailResponseCallbacks with code 5.
                                    AppUtils.showProgressDialog(grnDeliveryActivity);
                                    WebService.executeAPI(grnDeliveryActivity, WebService.getWebServiceMethod().executeToGetGrnAgDeliveryTransaction(grnDeliveryActivity.createGRNAgDeliveryTransactionRequest()), new DetailResponseCallbacks(grnDeliveryActivity, 5));
                                } catch (Exception e) {
                                    AppUtils.dismissProgressDialog();
                                    AppUtils.sendExceptionMail(grnDeliveryActivity, e, "GRNDeliveryTrans_Activity");
                                    AppUtils.showAlertSnakeMessage(grnDeliveryActivity.coordinatorLayout, grnDeliveryActivity.getResources().getString(R.string.txt_exception));
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 5:
                SaleBillReturnTransDeep_Activity salesReturnActivity = (SaleBillReturnTransDeep_Activity) target;
                try {
                    AppUtils.hideKeyboardOnClick(salesReturnActivity, v);
                    if (salesReturnActivity.et_billNo.getText().toString().trim().isEmpty()) {
                        salesReturnActivity.et_billNo.setError(salesReturnActivity.getResources().getString(R.string.error_field_required));
                        salesReturnActivity.et_billNo.requestFocus();
                        // Returning exits onClick directly, which has the same effect as break
                        // because nothing follows the switch.
                        return;
                    }
                    // After the bill number, the party name and three static lists (masters,
                    // details, order items) must all be non-empty. Each failure shows the same
                    // generic snackbar, and the first failure ends the chain.
                    if (salesReturnActivity.txt_billPartyName.getText().toString().trim().isEmpty()) {
                        AppUtils.showAlertSnakeMessage(salesReturnActivity.coordinatorLayout, salesReturnActivity.getResources().getString(R.string.txt_exception));
                    } else if (SaleBillReturnTransDeep_Activity.salesMastersList.size() == 0) {
                        AppUtils.showAlertSnakeMessage(salesReturnActivity.coordinatorLayout, salesReturnActivity.getResources().getString(R.string.txt_exception));
                    } else if (SaleBillReturnTransDeep_Activity.salesDetailsList.size() == 0) {
                        AppUtils.showAlertSnakeMessage(salesReturnActivity.coordinatorLayout, salesReturnActivity.getResources().getString(R.string.txt_exception));
                    } else if (SaleBillReturnTransDeep_Activity.orderItemList.size() == 0) {
                        AppUtils.showAlertSnakeMessage(salesReturnActivity.coordinatorLayout, salesReturnActivity.getResources().getString(R.string.txt_exception));
                    } else {
                        if (!AppUtils.isNetworkAvailable(salesReturnActivity)) {
                            AppUtils.showAlertSnakeMessage(salesReturnActivity.coordinatorLayout, salesReturnActivity.getResources().getString(R.string.txt_networkAlert));
                        } else {
                            // A tap that passes every check only opens a confirmation dialog; this
                            // listener sends no request itself.
                            salesReturnActivity.showReturnConfirmDialog();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                // Any classId other than 0–5 lands here. The holder's bound adapter is cast to
                // Notifications_Adapter, and its adapterClickListener receives the holder's
                // position.
                Notifications_Adapter.MyViewHolder holder = (Notifications_Adapter.MyViewHolder) target;
                try {
                    ((Notifications_Adapter) holder.getBindingAdapter()).adapterClickListener.onAdapterClick(holder.getPosition());
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }
}
