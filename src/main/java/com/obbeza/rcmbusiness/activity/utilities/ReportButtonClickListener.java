/*
 * Routes a button click to one of ten actions chosen by classId: cases 0 to 8 each serve one
 * screen or a ViewPager, and the default serves a row holder in the online return list. A branch
 * casts target, usually hides the keyboard, and checks inputs such as a required field, a date
 * range or the network. It then opens a bottom sheet or dialog, calls a request method on the
 * screen, moves the pager, or starts a detail screen. Every branch returns after its work, so no
 * case falls through to the next, and exceptions inside each try are printed and dropped.
 */
package com.obbeza.rcmbusiness.activity.utilities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.github.rubensousa.bottomsheetbuilder.BottomSheetBuilder;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.DetailResponseCallbacks;
import com.obbeza.rcmbusiness.activity.LoginRoyaltyTechnicalVerifier_Activity;
import com.obbeza.rcmbusiness.activity.reports.PurchaseRegTaxReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.SalesReturnTaxReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.TopBottomProductSellReport_Activity;
import com.obbeza.rcmbusiness.activity.transaction.OnlineOrderReturnTransDetail_Activity;
import com.obbeza.rcmbusiness.activity.transaction.OnlineOrderReturnTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucOrderDepoViewPrintTransDetail_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucReturnDepoCancelTrans_Activity;
import com.obbeza.rcmbusiness.adapter.OnlineReturnView_Adapter;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.Objects;

/**
 * Click listener shared by several screens. classId picks which branch runs, and target holds the
 * object that branch casts to. The cast sits outside each try, so a mismatched pair throws
 * ClassCastException to the caller instead of being caught.
 */
public final class ReportButtonClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so a listener takes the same branch for every click it receives.
     */
    public final int classId;
    /**
     * Typed Object because the branches need different types: several activities, a ViewPager, or
     * a list row holder.
     */
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                UpdateProfile_Activity updateProfile_Activity = (UpdateProfile_Activity) this.target;
                // Fails fast with NullPointerException if target was null, before any view work is
                // done.
                Objects.requireNonNull(updateProfile_Activity);
                try {
                    AppUtils.hideKeyboardOnClick(updateProfile_Activity, view);
                    try {
                        BottomSheetBuilder bottomSheetBuilder = new BottomSheetBuilder(updateProfile_Activity);
                        bottomSheetBuilder.setMode(1);
                        bottomSheetBuilder.setMenu(R.menu.bottom_sheet_list);
                        bottomSheetBuilder.expandOnStart(true);
                        // Taps on sheet items go to ActivityCallbacks with id 0 and the same
                        // screen. The dialog is stored in the screen's sheet field before it is
                        // shown, so the screen holds a reference to the open sheet.
                        bottomSheetBuilder.setItemClickListener(new ActivityCallbacks(updateProfile_Activity, 0));
                        updateProfile_Activity.sheet = bottomSheetBuilder.createDialog();
                        updateProfile_Activity.sheet.show();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                LoginRoyaltyTechnicalVerifier_Activity verifierActivity = (LoginRoyaltyTechnicalVerifier_Activity) this.target;
                Objects.requireNonNull(verifierActivity);
                try {
                    // A blank or whitespace-only technical id stops here with a field error and
                    // focus back, before any network check or keyboard change.
                    if (verifierActivity.et_technicalId.getText().toString().trim().isEmpty()) {
                        verifierActivity.et_technicalId.setError(verifierActivity.getResources().getString(R.string.error_field_required));
                        verifierActivity.et_technicalId.requestFocus();
                        return;
                    } else if (!AppUtils.isNetworkAvailable(verifierActivity)) {
                        AppUtils.showAlertSnakeMessage(verifierActivity.coordinatorLayout, verifierActivity.getResources().getString(R.string.txt_networkAlert));
                        return;
                    } else {
                        AppUtils.hideKeyboardOnClick(verifierActivity, view);
                        try {
                            // As in the other lookups, the dialog opens first and the catch closes
                            // it if the request call throws. The class name is passed as a fixed
                            // string for the exception mail.
                            AppUtils.showProgressDialog(verifierActivity);
                            WebService.executeAPI(verifierActivity, WebService.getWebServiceMethod().executeToGetDirectSellerName(verifierActivity.createToGetTechnicalDistributorRequest()), new DetailResponseCallbacks(verifierActivity, 1));
                            return;
                        } catch (Exception e) {
                            AppUtils.dismissProgressDialog();
                            AppUtils.sendExceptionMail(verifierActivity, e, "LoginRoyaltyTechnicalVerifier_Activity");
                            AppUtils.showAlertSnakeMessage(verifierActivity.coordinatorLayout, verifierActivity.getResources().getString(R.string.txt_exception));
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                PurchaseRegTaxReport_Activity purchaseReportActivity = (PurchaseRegTaxReport_Activity) this.target;
                Objects.requireNonNull(purchaseReportActivity);
                try {
                    AppUtils.hideKeyboardOnClick(purchaseReportActivity, view);
                    // The flag is set before showDialog, so it is already in place when the dialog
                    // with id 999 is created or shown.
                    purchaseReportActivity.isStartDate = Boolean.TRUE;
                    purchaseReportActivity.showDialog(999);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 3:
                SalesReturnTaxReport_Activity salesReturnReportActivity = (SalesReturnTaxReport_Activity) this.target;
                Objects.requireNonNull(salesReturnReportActivity);
                try {
                    AppUtils.hideKeyboardOnClick(salesReturnReportActivity, view);
                    // The network check comes before the date check here, so an offline tap shows
                    // the no-data view and the network alert even when the dates are missing.
                    if (!AppUtils.isNetworkAvailable(salesReturnReportActivity)) {
                        salesReturnReportActivity.showNoData();
                        AppUtils.showAlertSnakeMessage(salesReturnReportActivity.coordinatorLayout, salesReturnReportActivity.getResources().getString(R.string.txt_networkAlert));
                        return;
                    } else if (salesReturnReportActivity.et_selectStartDate.getText().toString().length() > 0 && salesReturnReportActivity.selectedStartDate.length() > 0 && salesReturnReportActivity.et_selectEndDate.getText().toString().length() > 0 && salesReturnReportActivity.selectedEndDate.length() > 0) {
                        salesReturnReportActivity.executeToGetSalesReturnTaxReportRequest();
                        return;
                    } else {
                        AppUtils.showAlertSnakeMessage(salesReturnReportActivity.coordinatorLayout, salesReturnReportActivity.getResources().getString(R.string.txt_error_daterange));
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 4:
                TopBottomProductSellReport_Activity topBottomReportActivity = (TopBottomProductSellReport_Activity) this.target;
                Objects.requireNonNull(topBottomReportActivity);
                try {
                    AppUtils.hideKeyboardOnClick(topBottomReportActivity, view);
                    // The same four-part date test as case 3, written with negations, so any one
                    // empty value shows the alert. Unlike case 3, there is no network check before
                    // the request method is called.
                    if (topBottomReportActivity.et_selectStartDate.getText().toString().length() <= 0 || topBottomReportActivity.selectedStartDate.length() <= 0 || topBottomReportActivity.et_selectEndDate.getText().toString().length() <= 0 || topBottomReportActivity.selectedEndDate.length() <= 0) {
                        AppUtils.showAlertSnakeMessage(topBottomReportActivity.coordinatorLayout, topBottomReportActivity.getResources().getString(R.string.txt_error_daterange));
                        return;
                    }
                    topBottomReportActivity.executeToGetTopBottomProductSaleReportRequest();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 5:
                PucOrderDepoViewPrintTransDetail_Activity orderDetailActivity = (PucOrderDepoViewPrintTransDetail_Activity) this.target;
                Objects.requireNonNull(orderDetailActivity);
                try {
                    AppUtils.hideKeyboardOnClick(orderDetailActivity, view);
                    // An offline tap shows the no-data view with the alert instead of sending
                    // anything. Cases 5 and 6 differ only in the screen type and the request
                    // method.
                    if (AppUtils.isNetworkAvailable(orderDetailActivity)) {
                        orderDetailActivity.executeToGetPucOrderDetailPrintTransactionRequest();
                    } else {
                        orderDetailActivity.showNoData();
                        AppUtils.showAlertSnakeMessage(orderDetailActivity.coordinatorLayout, orderDetailActivity.getResources().getString(R.string.txt_networkAlert));
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 6:
                PucReturnDepoCancelTrans_Activity returnCancelActivity = (PucReturnDepoCancelTrans_Activity) this.target;
                Objects.requireNonNull(returnCancelActivity);
                try {
                    AppUtils.hideKeyboardOnClick(returnCancelActivity, view);
                    if (AppUtils.isNetworkAvailable(returnCancelActivity)) {
                        returnCancelActivity.executeToGetPucReturnPrintViewReportRequest();
                    } else {
                        returnCancelActivity.showNoData();
                        AppUtils.showAlertSnakeMessage(returnCancelActivity.coordinatorLayout, returnCancelActivity.getResources().getString(R.string.txt_networkAlert));
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 7:
                ChangePassword_Activity changePasswordActivity = (ChangePassword_Activity) this.target;
                Objects.requireNonNull(changePasswordActivity);
                try {
                    AppUtils.hideKeyboardOnClick(changePasswordActivity, view);
                    // The screen's validateFields decides what happens next; this branch only
                    // hides the keyboard first.
                    changePasswordActivity.validateFields();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 8:
                // There is no requireNonNull here, so a null target fails at getCurrentItem inside
                // the try and is printed instead of thrown.
                ViewPager viewPager = (ViewPager) this.target;
                try {
                    int currentItem = viewPager.getCurrentItem();
                    // Steps back one page, so page 3 goes to 2. On page 0 the pager is set to 0
                    // again and stays put, and a negative index changes nothing.
                    if (currentItem > 0) {
                        viewPager.setCurrentItem(currentItem - 1);
                        return;
                    } else if (currentItem != 0) {
                        return;
                    } else {
                        viewPager.setCurrentItem(currentItem);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Every classId outside 0 to 8 lands here, so target must then be a MyViewHolder.
            default:
                OnlineReturnView_Adapter.MyViewHolder holder = (OnlineReturnView_Adapter.MyViewHolder) this.target;
                Objects.requireNonNull(holder);
                try {
                    // The detail screen opens only for a row whose return status id equals 100; a
                    // tap on a row with any other status is ignored.
                    if (OnlineOrderReturnTrans_Activity.onlineReturnViewList.get(holder.getAdapterPosition()).getReturnStatusId() == 100) {
                        Intent intent = new Intent(holder.adapter.context, OnlineOrderReturnTransDetail_Activity.class);
                        // The extra carries the same adapter position that was used to read the
                        // status above.
                        intent.putExtra("position", holder.getAdapterPosition());
                        holder.adapter.context.startActivity(intent);
                        ((Activity) holder.adapter.context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }

    /**
     * classId selects the branch in onClick, and target must be of the type that branch casts to.
     */
    public ReportButtonClickListener(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }
}
