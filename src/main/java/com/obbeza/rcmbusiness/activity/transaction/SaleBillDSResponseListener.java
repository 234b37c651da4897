/*
 * Applies one of two server replies to the billing activity. The distributor branch stores the
 * returned balance in the static distributorDetail, then either opens the OTP dialog with the
 * returned OTP or saves the bill directly with "No". The discount branch replaces the activity's
 * discount and free-product lists with the response and then calls addItemInOrderedList. Both
 * branches dismiss the progress dialog first and, on any exception, report it and show the generic
 * error snackbar.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.pojo.DiscountResult;
import com.obbeza.rcmbusiness.pojo.DistributorResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Two API responses share this class. classId 0 handles the discount response; any other value
 * handles the distributor response.
 */
public final class SaleBillDSResponseListener implements WebService.APIResponseListener {
    public final int classId;
    public final SaleBillDSTrans_Activity activity;

    public SaleBillDSResponseListener(SaleBillDSTrans_Activity saleBillDSTrans_Activity, int classId) {
        this.classId = classId;
        this.activity = saleBillDSTrans_Activity;
    }

    @Override
    public final void getSuccessAPIResponse(String response) {
        // hasBalance starts true, and only the distributor branch can set it to false.
        boolean hasBalance = true;
        if (this.classId != 0) {
            SaleBillDSTrans_Activity saleBillDSTrans_Activity = this.activity;
            LinearLayout linearLayout = SaleBillDSTrans_Activity.layout_billInfo;
            Objects.requireNonNull(saleBillDSTrans_Activity);
            try {
                AppUtils.dismissProgressDialog();
                DistributorResult distributorResult = new Gson().fromJson(response, DistributorResult.class);
                // The balance is written before the check, so
                // SaleBillDSTrans_Activity.getBalance() is evaluated after the update.
                SaleBillDSTrans_Activity.distributorDetail.setBalanceDT(distributorResult.getData().getBalanceDT());
                // A zero or negative balance counts as none. For example, 0.0 saves with "No" and
                // shows no OTP dialog, while 150.5 opens the OTP dialog with "Y".
                if (SaleBillDSTrans_Activity.getBalance() <= 0.0d) {
                    hasBalance = false;
                }
                if (hasBalance) {
                    saleBillDSTrans_Activity.showOTPInputDialog(distributorResult.getData().getOtp(), "Y");
                } else {
                    saleBillDSTrans_Activity.executeToSellerTransactionBillSaveRequest("No");
                }
            } catch (Exception e) {
                AppUtils.dismissProgressDialog();
                AppUtils.sendExceptionMail(saleBillDSTrans_Activity, e, "SaleBillDSTrans_Activity");
                AppUtils.showAlertSnakeMessage(saleBillDSTrans_Activity.coordinatorLayout, saleBillDSTrans_Activity.getResources().getString(R.string.txt_exception));
            }
        } else {
            SaleBillDSTrans_Activity saleBillDSTrans_Activity = this.activity;
            LinearLayout linearLayout = SaleBillDSTrans_Activity.layout_billInfo;
            Objects.requireNonNull(saleBillDSTrans_Activity);
            try {
                AppUtils.dismissProgressDialog();
                DiscountResult discountResult = new Gson().fromJson(response, DiscountResult.class);
                DiscountResult.Data data = discountResult.getData();
                ArrayList<DiscountResult.Discount> discountList = saleBillDSTrans_Activity.discountList;
                if (discountList != null) {
                    discountList.clear();
                }
                ArrayList<DiscountResult.FreeProductQtyList> freeProductQtyList = saleBillDSTrans_Activity.freeProductQtyList;
                if (freeProductQtyList != null) {
                    freeProductQtyList.clear();
                }
                ArrayList<DiscountResult.FreeProductList> freeProductList = saleBillDSTrans_Activity.freeProductList;
                if (freeProductList != null) {
                    freeProductList.clear();
                }
                // Unlike the remove handler, this branch clears the static category list before
                // replacing it. That list is shared across the class, so other readers of the old
                // object see it empty.
                ArrayList<DiscountResult.CatFreeProductList> catfreeProductList = SaleBillDSTrans_Activity.catfreeProductList;
                if (catfreeProductList != null) {
                    catfreeProductList.clear();
                }
                SaleBillDSTrans_Activity.catfreeProductList = data.getCategoryFreeProductList();
                saleBillDSTrans_Activity.discountList = data.getDiscountList();
                saleBillDSTrans_Activity.freeProductQtyList = data.getFreeProductQtyList();
                if (saleBillDSTrans_Activity.freeProductList != null) {
                    saleBillDSTrans_Activity.freeProductList.clear();
                }
                saleBillDSTrans_Activity.freeProductList = data.getFreeProductList();
                // addItemInOrderedList runs only after all four lists have been replaced with the
                // response data.
                saleBillDSTrans_Activity.addItemInOrderedList();
            } catch (Exception e) {
                // The progress dialog is dismissed here too, so it closes even when parsing or the
                // add step fails.
                AppUtils.dismissProgressDialog();
                AppUtils.sendExceptionMail(saleBillDSTrans_Activity, e, "SaleBillDSTrans_Activity");
                AppUtils.showAlertSnakeMessage(saleBillDSTrans_Activity.coordinatorLayout, saleBillDSTrans_Activity.getResources().getString(R.string.txt_exception));
            }
        }
    }
}
