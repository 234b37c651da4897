package com.obbeza.rcmbusiness.utills;

import android.app.Dialog;
import android.view.View;

import androidx.core.view.inputmethod.InputConnectionCompat$$ExternalSyntheticLambda4;

import com.obbeza.rcmbusiness.R;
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
public final class AppUtilsClickListener2 implements View.OnClickListener {

    /**
     * Values 0 to 5 have their own case. Any other value treats target as a
     * Notifications_Adapter.MyViewHolder.
     */
    public final int classId;
    /**
     * Casts sit outside each try block, so a target of the wrong type throws from onClick instead
     * of being printed.
     */
    public final Object target;

    public AppUtilsClickListener2(Object target, int index) {
        this.classId = index;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // Every branch catches Exception and only prints the stack trace, with no message to the
        // user.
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
                NewProduct_Activity newPrdct = (NewProduct_Activity) target;
                try {
                    AppUtils.hideKeyboardOnClick(newPrdct, v);
                    // Offline taps call showNoData and show the network snackbar instead of
                    // requesting.
                    if (AppUtils.isNetworkAvailable(newPrdct)) {
                        newPrdct.executeToGetNewProduct();
                    } else {
                        newPrdct.showNoData();
                        AppUtils.showAlertSnakeMessage(newPrdct.coordinatorLayout, newPrdct.getResources().getString(R.string.txt_networkAlert));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                OrderCommisionReport_Activity orderCommisionlst = (OrderCommisionReport_Activity) target;
                try {
                    AppUtils.hideKeyboardOnClick(orderCommisionlst, v);
                    if (OrderCommisionReport_Activity.comptypeList != null) {
                        orderCommisionlst.selectedCommType = "";
                    }
                    if (OrderCommisionReport_Activity.comptypeList.size() != 0) {
                        orderCommisionlst.showComBankStateNameListDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                SalesReturnViewReportDetail_Activity salesRetDeteail = (SalesReturnViewReportDetail_Activity) target;
                try {
                    AppUtils.hideKeyboardOnClick(salesRetDeteail, v);
                    if (AppUtils.isNetworkAvailable(salesRetDeteail)) {
                        salesRetDeteail.executeToGetSalesReturnViewReportDetailRequest();
                    } else {
                        salesRetDeteail.showNoData();
                        AppUtils.showAlertSnakeMessage(salesRetDeteail.coordinatorLayout, salesRetDeteail.getResources().getString(R.string.txt_networkAlert));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                GRNDeliveryTrans_Activity grnDelivery = (GRNDeliveryTrans_Activity) target;
                try {
                    AppUtils.hideKeyboardOnClick(grnDelivery, v);
                    // A disabled delivery field makes the tap a no-op with no message.
                    if (grnDelivery.et_deliveryNo.isEnabled()) {
                        if (grnDelivery.et_deliveryNo.getText().toString().trim().isEmpty()) {
                            grnDelivery.et_deliveryNo.setError(grnDelivery.getResources().getString(R.string.error_field_required));
                            grnDelivery.et_deliveryNo.requestFocus();
                        } else {
                            if (!AppUtils.isNetworkAvailable(grnDelivery)) {
                                AppUtils.showAlertSnakeMessage(grnDelivery.coordinatorLayout, grnDelivery.getResources().getString(R.string.txt_networkAlert));
                            } else {
                                // clearAll runs only after the input and network checks pass, so a
                                // rejected tap keeps the current contents.
                                grnDelivery.clearAll();
                                try {
                                    // Progress is shown before dispatch. The catch dismisses it
                                    // and reports through sendExceptionMail under the screen name.
                                    AppUtils.showProgressDialog(grnDelivery);
                                    WebService.executeAPI(grnDelivery, WebService.getWebServiceMethod().executeToGetGrnAgDeliveryTransaction(grnDelivery.createGRNAgDeliveryTransactionRequest()), new InputConnectionCompat$$ExternalSyntheticLambda4(grnDelivery, 5));
                                } catch (Exception e) {
                                    AppUtils.dismissProgressDialog();
                                    AppUtils.sendExceptionMail(grnDelivery, e, "GRNDeliveryTrans_Activity");
                                    AppUtils.showAlertSnakeMessage(grnDelivery.coordinatorLayout, grnDelivery.getResources().getString(R.string.txt_exception));
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 5:
                SaleBillReturnTransDeep_Activity salesReturnTrans = (SaleBillReturnTransDeep_Activity) target;
                try {
                    AppUtils.hideKeyboardOnClick(salesReturnTrans, v);
                    if (salesReturnTrans.et_billNo.getText().toString().trim().isEmpty()) {
                        salesReturnTrans.et_billNo.setError(salesReturnTrans.getResources().getString(R.string.error_field_required));
                        salesReturnTrans.et_billNo.requestFocus();
                        return;
                    }
                    // Party name and the three static lists must all be filled. Each gap shows the
                    // same generic exception message, so the message does not say which one is
                    // missing.
                    if (salesReturnTrans.txt_billPartyName.getText().toString().trim().isEmpty()) {
                        AppUtils.showAlertSnakeMessage(salesReturnTrans.coordinatorLayout, salesReturnTrans.getResources().getString(R.string.txt_exception));
                    } else if (SaleBillReturnTransDeep_Activity.salesMastersList.size() == 0) {
                        AppUtils.showAlertSnakeMessage(salesReturnTrans.coordinatorLayout, salesReturnTrans.getResources().getString(R.string.txt_exception));
                    } else if (SaleBillReturnTransDeep_Activity.salesDetailsList.size() == 0) {
                        AppUtils.showAlertSnakeMessage(salesReturnTrans.coordinatorLayout, salesReturnTrans.getResources().getString(R.string.txt_exception));
                    } else if (SaleBillReturnTransDeep_Activity.orderItemList.size() == 0) {
                        AppUtils.showAlertSnakeMessage(salesReturnTrans.coordinatorLayout, salesReturnTrans.getResources().getString(R.string.txt_exception));
                    } else {
                        if (!AppUtils.isNetworkAvailable(salesReturnTrans)) {
                            AppUtils.showAlertSnakeMessage(salesReturnTrans.coordinatorLayout, salesReturnTrans.getResources().getString(R.string.txt_networkAlert));
                        } else {
                            // With everything loaded and the device online, the tap only opens a
                            // confirmation dialog and sends nothing from here.
                            salesReturnTrans.showReturnConfirmDialog();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                Notifications_Adapter.MyViewHolder adapterNotifications = (Notifications_Adapter.MyViewHolder) target;
                try {
                    // Forwards the holder's position to the adapterClickListener of its enclosing
                    // adapter.
                    ((Notifications_Adapter) adapterNotifications.getBindingAdapter()).adapterClickListener.onAdapterClick(adapterNotifications.getPosition());
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }
}
