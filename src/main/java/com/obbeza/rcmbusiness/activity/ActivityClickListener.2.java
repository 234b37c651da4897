package com.obbeza.rcmbusiness.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.view.View;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.reports.AccountsCashBookStatementReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.CategoryPurchaseReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.GSTPurchaseReports_Activity;
import com.obbeza.rcmbusiness.activity.reports.SalesReturnTaxReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.ServiceComplaintReport_Activity;
import com.obbeza.rcmbusiness.activity.transaction.DeliveredFailReturnTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucOrderDepoViewPrintTransDetail_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucOrderDepoViewPrintTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucReturnDepoPrintTrans_Activity;
import com.obbeza.rcmbusiness.activity.utilities.ChangePassword_Activity;
import com.obbeza.rcmbusiness.activity.utilities.WonderWorldRenovation_Activity;
import com.obbeza.rcmbusiness.pojo.PucOrderPrintTransactionResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.Objects;

// Shared click listener; classId selects which screen's handler runs
public final class ActivityClickListener implements View.OnClickListener {

    public final int classId;
    public final Object target;

    public ActivityClickListener(BaseActivity activity, int classId) {
        this.classId = classId;
        this.target = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (classId) {
            case 0: {
                // Change Password
                Activity activity = (MyProfile_Activity) target;
                try {
                    AppUtils.hideKeyboardOnClick(activity, view);
                    activity.startActivity(new Intent(activity, ChangePassword_Activity.class));
                    activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 1: {
                // Verify technical achiever OTP
                LoginRoyaltyTechnicalVerifier_Activity activity = (LoginRoyaltyTechnicalVerifier_Activity) target;
                try {
                    if (activity.txt_technicalName.getText().toString().trim().isEmpty()) {
                        activity.et_technicalId.setError(activity.getResources().getString(R.string.error_field_required));
                        activity.et_technicalId.requestFocus();
                    } else if (activity.technicalOTP.trim().isEmpty()) {
                        AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_technical_achiver));
                    } else {
                        Editable text = activity.et_technicalOTP.getText();
                        Objects.requireNonNull(text);
                        if (text.toString().trim().isEmpty()) {
                            activity.et_technicalOTP.setError(activity.getResources().getString(R.string.error_field_required));
                            activity.et_technicalOTP.requestFocus();
                        } else if (activity.technicalOTP.trim().equals(activity.et_technicalOTP.getText().toString().trim())) {
                            AppUtils.hideKeyboardOnClick(activity, view);
                            try {
                                AppUtils.showProgressDialog(activity);
                                WebService.executeAPI(activity,
                                        WebService.getWebServiceMethod().executeToVerifyTechnicalDistributorRequest(activity.createToVerifyTechnicalDistributorRequest()),
                                        new Splash_Activity$$ExternalSyntheticLambda1(activity, 1));
                            } catch (Exception e) {
                                AppUtils.dismissProgressDialog();
                                AppUtils.sendExceptionMail(activity, e, "LoginRoyaltyTechnicalVerifier_Activity");
                                AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_exception));
                            }
                        } else {
                            AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.error_correctOTP));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 2: {
                AccountsCashBookStatementReport_Activity activity = (AccountsCashBookStatementReport_Activity) target;
                try {
                    AppUtils.hideKeyboardOnClick(activity, view);
                    if (AppUtils.isNetworkAvailable(activity)) {
                        activity.executeToGetAccountsCashStatementReportRequest();
                    } else {
                        activity.showNoData();
                        AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_networkAlert));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 3: {
                CategoryPurchaseReport_Activity activity = (CategoryPurchaseReport_Activity) target;
                try {
                    AppUtils.hideKeyboardOnClick(activity, view);
                    if (AppUtils.isNetworkAvailable(activity)) {
                        Editable text = activity.et_selectCategory.getText();
                        Objects.requireNonNull(text);
                        if (text.toString().length() > 0 && activity.selectedCategory.length() > 0) {
                            activity.executeToGetCategoryPurchaseReportRequest();
                        } else {
                            AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_error_category));
                        }
                    } else {
                        activity.showNoData();
                        AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_networkAlert));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 4: {
                // Pick start date
                GSTPurchaseReports_Activity activity = (GSTPurchaseReports_Activity) target;
                try {
                    AppUtils.hideKeyboardOnClick(activity, view);
                    activity.isStartDate = Boolean.TRUE;
                    activity.showDialog(999);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 5: {
                // Pick end date
                SalesReturnTaxReport_Activity activity = (SalesReturnTaxReport_Activity) target;
                try {
                    AppUtils.hideKeyboardOnClick(activity, view);
                    activity.isStartDate = Boolean.FALSE;
                    activity.showDialog(999);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 6: {
                ServiceComplaintReport_Activity activity = (ServiceComplaintReport_Activity) target;
                try {
                    AppUtils.hideKeyboardOnClick(activity, view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 7: {
                DeliveredFailReturnTrans_Activity activity = (DeliveredFailReturnTrans_Activity) target;
                try {
                    AppUtils.hideKeyboardOnClick(activity, view);
                    if (AppUtils.isNetworkAvailable(activity)) {
                        activity.executeToGetOnlineReturnViewRequest();
                    } else {
                        AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_networkAlert));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 8: {
                // Reset ratings and show the depot rating dialog
                PucOrderDepoViewPrintTransDetail_Activity activity = (PucOrderDepoViewPrintTransDetail_Activity) target;
                try {
                    if (activity.IsRateShow.equalsIgnoreCase("True")) {
                        ArrayList<PucOrderPrintTransactionResult.StarRating> starRatingsList = PucOrderDepoViewPrintTrans_Activity.starRatingsList;
                        if (starRatingsList != null && starRatingsList.size() > 0) {
                            for (int i = 0; i < PucOrderDepoViewPrintTrans_Activity.starRatingsList.size(); i++) {
                                PucOrderPrintTransactionResult.StarRating rating = PucOrderDepoViewPrintTrans_Activity.starRatingsList.get(i);
                                rating.setRating(0.0F);
                                PucOrderDepoViewPrintTrans_Activity.starRatingsList.set(i, rating);
                            }
                            activity.showRatingToDepoDialog(Long.parseLong(activity.orderNo), Long.parseLong(activity.DepoCode), activity.DepoName);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 9: {
                PucReturnDepoPrintTrans_Activity activity = (PucReturnDepoPrintTrans_Activity) target;
                try {
                    activity.showSelectBluetoothPrinterDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default: {
                WonderWorldRenovation_Activity activity = (WonderWorldRenovation_Activity) target;
                try {
                    if (activity.districtList.size() > 0) {
                        activity.showDistrictDialog();
                    } else {
                        AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_exception));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}
