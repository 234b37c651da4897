/*
 * Handles the success reply of a web call for one of three screens, chosen by classId, with target
 * holding that screen's activity. Every branch first dismisses the progress dialog. The branch
 * then either parses the reply and calls back into the activity or, for id 5, ignores the reply
 * and reads static state on SaleBillDSTrans_Activity. An exception inside a branch is mailed and
 * shown as a snackbar on that activity's coordinatorLayout.
 */
package com.obbeza.rcmbusiness.activity.master;

import android.text.Html;
import android.view.View;

import com.google.gson.Gson;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.transaction.Removebloc_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillDSTrans_Activity;
import com.obbeza.rcmbusiness.activity.utilities.ServiceComplaint_Activity;
import com.obbeza.rcmbusiness.pojo.DirectSellerBillProductSelectionResult;
import com.obbeza.rcmbusiness.pojo.ServiceComplaintSaveResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

/**
 * Shared API response listener; classId picks the screen whose response this is: 4 the stock
 * block removal, 5 the direct seller mobile number save, any other value the service complaint
 * save.
 */
public final class SaveRequestResponseListener implements WebService.APIResponseListener {
    /**
     * Selects the branch in getSuccessAPIResponse. Any id other than 4 or 5 goes to the service
     * complaint branch.
     */
    public final int classId;
    /**
     * Activity the reply belongs to. Each branch casts it outside its try, so it must be of the
     * class the id expects, or the cast throws out of this listener.
     */
    public final Object target;

    public SaveRequestResponseListener(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final void getSuccessAPIResponse(String response) {
        switch (this.classId) {
            case 4: {
                Removebloc_Activity activity = (Removebloc_Activity) this.target;
                try {
                    AppUtils.dismissProgressDialog();
                    DirectSellerBillProductSelectionResult result = new Gson().fromJson(response, DirectSellerBillProductSelectionResult.class);
                    DirectSellerBillProductSelectionResult.Data data = result.getData();
                    // A non-empty free product list opens the selection dialog. Data with a null
                    // or empty list asks the user to confirm saving the bill, using the server's
                    // message. Null data shows nothing further.
                    if (data != null && data.getFreeProductSelectionList() != null && data.getFreeProductSelectionList().size() > 0) {
                        activity.showFreeProductSelectionDialog(result);
                    } else if (data != null) {
                        activity.showOfferStockNotAvailableBillSaveConfirmDialog(result.getMessage());
                    }
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(activity, e, "Removebloc_Activity");
                    AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_exception));
                }
                return;
            }
            case 5: {
                SaleBillDSTrans_Activity activity = (SaleBillDSTrans_Activity) this.target;
                try {
                    AppUtils.dismissProgressDialog();
                    // The reply body is not read here; the OTP flag on the static
                    // distributorDetail decides the next call. "Y" or "y" requests an OTP. Null,
                    // "null" or any other value reveals the bill and product sections and fetches
                    // distributor stock.
                    if (SaleBillDSTrans_Activity.distributorDetail.getOTP_Req() != null && !SaleBillDSTrans_Activity.distributorDetail.getOTP_Req().equalsIgnoreCase("null") && SaleBillDSTrans_Activity.distributorDetail.getOTP_Req().equalsIgnoreCase("Y")) {
                        activity.executeToGetOTPRequiredRequest();
                    } else {
                        SaleBillDSTrans_Activity.layout_billInfo.setVisibility(View.VISIBLE);
                        SaleBillDSTrans_Activity.layout_productInfo.setVisibility(View.VISIBLE);
                        activity.executeToGetDistributorStockRequest();
                    }
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(activity, e, "SaleBillDSTrans_Activity");
                    AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_exception));
                }
                return;
            }
            default: {
                ServiceComplaint_Activity activity = (ServiceComplaint_Activity) this.target;
                try {
                    AppUtils.dismissProgressDialog();
                    ServiceComplaintSaveResult result = new Gson().fromJson(response, ServiceComplaintSaveResult.class);
                    // The message is stripped of HTML. A reply without data makes getData() null,
                    // so the call throws and lands in the catch.
                    activity.showServiceComplaintSuccess(Html.fromHtml(result.getMessage()).toString(), result.getData().getServiceWorkOrder());
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(activity, e, activity.TAG);
                    AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_exception));
                }
                return;
            }
        }
    }
}
