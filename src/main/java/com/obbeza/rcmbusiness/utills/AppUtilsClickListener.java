package com.obbeza.rcmbusiness.utills;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.core.view.inputmethod.InputConnectionCompat$$ExternalSyntheticLambda4;
import androidx.viewpager.widget.ViewPager;

import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.LoginRoyaltyTechnicalVerifier_Activity;
import com.obbeza.rcmbusiness.activity.MyProfile_Activity;
import com.obbeza.rcmbusiness.activity.SplashActivityListener0;
import com.obbeza.rcmbusiness.activity.reports.DirectSellerSalesReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.GSTPurchaseReports_Activity;
import com.obbeza.rcmbusiness.activity.reports.OnlineProductStock_Activity;
import com.obbeza.rcmbusiness.activity.reports.PurchaseRegTaxReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.SalesReturnTaxReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.TopBottomProductSellReport_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucOrderDepoPrintTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucOrderDepoViewPrintTransDetail_Activity;
import com.obbeza.rcmbusiness.activity.utilities.UpdateProfile_Activity;
import com.obbeza.rcmbusiness.activity.utilities.WonderWorldRenovation_Activity;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.Objects;

/**
 * Shared click listener; classId selects which handler runs for the captured target.
 */

public final class AppUtilsClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Values 0 to 11 have their own case, and every other value
     * falls to the ViewPager branch.
     */
    public final int classId;
    /**
     * Cast to the type that classId expects. Each cast sits outside its try block, so a target of
     * the wrong type throws ClassCastException out of onClick instead of being printed.
     */
    public final Object target;

    /**
     * Argument order is target first, then the index stored as classId. Both stay fixed for the
     * life of the listener.
     */
    public AppUtilsClickListener(Object target, int index) {
        this.classId = index;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // Every branch catches Exception and only prints the stack trace, so a failure inside a
        // handler leaves the screen unchanged and shows the user nothing.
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
                LoginRoyaltyTechnicalVerifier_Activity loginTechTech = (LoginRoyaltyTechnicalVerifier_Activity) target;
                try {
                    // A blank txt_technicalName blocks sending, and the error and focus go to
                    // et_technicalId.
                    if(loginTechTech.txt_technicalName.getText().toString().trim().isEmpty()) {
                        loginTechTech.et_technicalId.setError(loginTechTech.getResources().getString(R.string.error_field_required));
                        loginTechTech.et_technicalId.requestFocus();
                    } else {
                        // The network check runs before the keyboard is hidden and the progress
                        // dialog shown, so an offline tap only shows the snackbar.
                        if (!AppUtils.isNetworkAvailable(loginTechTech)) {
                            AppUtils.showAlertSnakeMessage(loginTechTech.coordinatorLayout, loginTechTech.getResources().getString(R.string.txt_networkAlert));
                        } else {
                            AppUtils.hideKeyboardOnClick(loginTechTech, v);
                            try {
                                // Progress is shown before the request is built and dispatched.
                                // The catch below dismisses it, or it would stay on screen after a
                                // failure there.
                                AppUtils.showProgressDialog(loginTechTech);
                                WebService.executeAPI(loginTechTech, WebService.getWebServiceMethod().executeToSendDistributorOTP(loginTechTech.createToSendTechnicalDistributorOTPRequest()), new SplashActivityListener0(loginTechTech, 2));
                            } catch (Exception e) {
                                AppUtils.dismissProgressDialog();
                                AppUtils.sendExceptionMail(loginTechTech, e, "LoginRoyaltyTechnicalVerifier_Activity");
                                AppUtils.showAlertSnakeMessage(loginTechTech.coordinatorLayout,loginTechTech.getResources().getString(R.string.txt_exception));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                MyProfile_Activity myprofileTech = (MyProfile_Activity) target;
                try {
                    AppUtils.hideKeyboardOnClick(myprofileTech, v);
                    myprofileTech.startActivity(new Intent(myprofileTech, UpdateProfile_Activity.class));
                    myprofileTech.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                DirectSellerSalesReport_Activity directSellerrep = (DirectSellerSalesReport_Activity) target;
                try {
                    AppUtils.hideKeyboardOnClick(directSellerrep, v);
                    // Offline taps call showNoData and show the network snackbar instead of
                    // requesting.
                    if (AppUtils.isNetworkAvailable(directSellerrep)) {
                        directSellerrep.executeToGetDSSalesReportRequest();
                    } else {
                        directSellerrep.showNoData();
                        AppUtils.showAlertSnakeMessage(directSellerrep.coordinatorLayout, directSellerrep.getResources().getString(R.string.txt_networkAlert));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                GSTPurchaseReports_Activity gstPurchasepvtr = (GSTPurchaseReports_Activity) target;
                try {
                    AppUtils.hideKeyboardOnClick(gstPurchasepvtr, v);
                    // Unlike cases 3 and 5, no network check runs before this request.
                    gstPurchasepvtr.executeToGetGSTPurchaseSummaryRequest();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 5:
                OnlineProductStock_Activity onlineProvisionlst = (OnlineProductStock_Activity) target;
                try {
                    AppUtils.hideKeyboardOnClick(onlineProvisionlst, v);
                    if (AppUtils.isNetworkAvailable(onlineProvisionlst)) {
                        onlineProvisionlst.executeToGetArticleStockReportRequest();
                    } else {
                        onlineProvisionlst.showNoData();
                        AppUtils.showAlertSnakeMessage(onlineProvisionlst.coordinatorLayout, onlineProvisionlst.getResources().getString(R.string.txt_networkAlert));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 6:
                PurchaseRegTaxReport_Activity purchasePrice = (PurchaseRegTaxReport_Activity) target;
                try {
                    AppUtils.hideKeyboardOnClick(purchasePrice, v);
                    // The flag is written before the dialog opens. This branch sets it to false,
                    // and case 7 sets it to true.
                    purchasePrice.isStartDate = false;
                    purchasePrice.showDialog(999);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 7:
                SalesReturnTaxReport_Activity pucFreightDepot = (SalesReturnTaxReport_Activity) target;
                try {
                    AppUtils.hideKeyboardOnClick(pucFreightDepot, v);
                    pucFreightDepot.isStartDate = true;
                    pucFreightDepot.showDialog(999);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 8:
                TopBottomProductSellReport_Activity topBottomPrdctSell = (TopBottomProductSellReport_Activity) target;
                try {
                    AppUtils.hideKeyboardOnClick(topBottomPrdctSell, v);
                    // All four must be non-empty: the visible text of both fields and the stored
                    // selectedStartDate and selectedEndDate. Typed text with no stored date fails.
                    // A null getText() throws from requireNonNull and ends in the outer catch with
                    // only a stack trace.
                    if (Objects.requireNonNull(topBottomPrdctSell.et_selectStartDate.getText()).toString().length() > 0 && topBottomPrdctSell.selectedStartDate.length() > 0 && Objects.requireNonNull(topBottomPrdctSell.et_selectEndDate.getText()).toString().length() > 0 && topBottomPrdctSell.selectedEndDate.length() > 0) {
                        topBottomPrdctSell.executeToGetTopBottomProductSaleReportRequest();
                    } else {
                        AppUtils.showAlertSnakeMessage(topBottomPrdctSell.coordinatorLayout, topBottomPrdctSell.getResources().getString(R.string.txt_error_daterange));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 9:
                PucOrderDepoViewPrintTransDetail_Activity pucOrderDepoTransDetailPrint = (PucOrderDepoViewPrintTransDetail_Activity) target;
                try {
                    // orderDetailList is static. With no rows the tap does nothing.
                    if (PucOrderDepoViewPrintTransDetail_Activity.orderDetailList.size() > 0) {
                        pucOrderDepoTransDetailPrint.startActivity(new Intent(pucOrderDepoTransDetailPrint, PucOrderDepoPrintTrans_Activity.class));
                        pucOrderDepoTransDetailPrint.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        // finish() after starting the print screen drops this screen from the back
                        // stack, so Back from printing does not return here.
                        pucOrderDepoTransDetailPrint.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 10:
                UpdateProfile_Activity updateProfile = (UpdateProfile_Activity) target;
                try {
                    AppUtils.hideKeyboardOnClick(updateProfile, v);
                    // The phone is optional. When it is non-blank, its length must be 6 to 11, so
                    // 5 or 12 characters are rejected and 10 pass. Length counts the untrimmed
                    // text, so leading or trailing spaces add to it.
                    if (!Objects.requireNonNull(updateProfile.et_phoneNo.getText()).toString().trim().isEmpty() && updateProfile.et_phoneNo.getText().toString().length()<6) {
                        updateProfile.et_phoneNo.setError(updateProfile.getResources().getString(R.string.error_et_userPhoneNumber));
                        updateProfile.et_phoneNo.requestFocus();
                    } else if (!updateProfile.et_phoneNo.getText().toString().trim().isEmpty() && updateProfile.et_phoneNo.getText().toString().length()>11) {
                        updateProfile.et_phoneNo.setError(updateProfile.getResources().getString(R.string.error_et_userPhoneNumber));
                        updateProfile.et_phoneNo.requestFocus();
                    } else if (!Objects.requireNonNull(updateProfile.et_emailId.getText()).toString().trim().isEmpty() && !updateProfile.et_emailId.getText().toString().matches("^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$")) {
                        updateProfile.et_emailId.setError(updateProfile.getResources().getString(R.string.error_et_userEmail));
                        updateProfile.et_emailId.requestFocus();
                    } else if (AppController.getSpUserInfo().getString("sp_user_puc_type","").equalsIgnoreCase("A") && (Objects.requireNonNull(updateProfile.et_userState.getText()).toString().trim().isEmpty() || updateProfile.selectedStateCode.isEmpty())) {
                        updateProfile.et_userState.setError(updateProfile.getResources().getString(R.string.error_field_required));
                        updateProfile.et_userState.requestFocus();
                    } else if (AppController.getSpUserInfo().getString("sp_user_puc_type","").equalsIgnoreCase("A") && (Objects.requireNonNull(updateProfile.et_userDistrict.getText()).toString().trim().isEmpty() || updateProfile.selectedDistrictCode.isEmpty())) {
                        updateProfile.et_userDistrict.setError(updateProfile.getResources().getString(R.string.error_field_required));
                        updateProfile.et_userDistrict.requestFocus();
                    } else if (AppController.getSpUserInfo().getString("sp_user_puc_type","").equalsIgnoreCase("A") && Objects.requireNonNull(updateProfile.et_userCity.getText()).toString().trim().isEmpty()) {
                        updateProfile.et_userCity.setError(updateProfile.getResources().getString(R.string.error_field_required));
                        updateProfile.et_userCity.requestFocus();
                    } else if (AppController.getSpUserInfo().getString("sp_user_puc_type","").equalsIgnoreCase("A") && Objects.requireNonNull(updateProfile.et_userAddress.getText()).toString().trim().isEmpty()) {
                        updateProfile.et_userAddress.setError(updateProfile.getResources().getString(R.string.error_field_required));
                        updateProfile.et_userAddress.requestFocus();
                    } else if (Objects.requireNonNull(updateProfile.et_pinCode.getText()).toString().trim().isEmpty() || !updateProfile.et_pinCode.getText().toString().matches("^[1-9][0-9]{5}$")) {
                        updateProfile.et_pinCode.setError(updateProfile.getResources().getString(R.string.error_et_userPostCode));
                        updateProfile.et_pinCode.requestFocus();
                    } else if (Objects.requireNonNull(updateProfile.et_distriNo.getText()).toString().trim().isEmpty()) {
                        updateProfile.et_distriNo.setError(updateProfile.getResources().getString(R.string.error_field_required));
                        updateProfile.et_distriNo.requestFocus();
                    }else {
                        // The network is checked only after every field check passes.
                        if (!AppUtils.isNetworkAvailable(updateProfile)) {
                            AppUtils.showAlertSnakeMessage(updateProfile.coordinatorLayout, updateProfile.getResources().getString(R.string.txt_networkAlert));
                        } else {
                            try {
                                AppUtils.showProgressDialog(updateProfile);
                                WebService.executeAPI(updateProfile, WebService.getWebServiceMethod().executeToUpdateProfile(updateProfile.createUpdateProfileRequest()), new InputConnectionCompat$$ExternalSyntheticLambda4(updateProfile, 12));
                            } catch (Exception e) {
                                AppUtils.dismissProgressDialog();
                                AppUtils.sendExceptionMail(updateProfile, e, updateProfile.TAG);
                                AppUtils.showAlertSnakeMessage(updateProfile.coordinatorLayout, updateProfile.getResources().getString(R.string.txt_exception));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 11:
                WonderWorldRenovation_Activity wonderrenov = (WonderWorldRenovation_Activity) target;
                try {
                    // District text, code and list are cleared before the state dialog opens, so a
                    // district chosen under the previous state is not kept.
                    wonderrenov.et_userDistrict.setText("");
                    wonderrenov.selectedDistrictCode = "";
                    wonderrenov.districtList.clear();
                    // An empty stateList shows the generic exception message instead of opening
                    // the dialog.
                    if (wonderrenov.stateList.size() > 0) {
                        wonderrenov.showStateDialog();
                    } else {
                        AppUtils.showAlertSnakeMessage(wonderrenov.coordinatorLayout, wonderrenov.getResources().getString(R.string.txt_exception));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                ViewPager pager1 = (ViewPager) target;
                //getting current position and using to increase a value
                try {
                    // Advances one page. ViewPager clamps an index past the last page, so a tap on
                    // the final page stays there.
                    pager1.setCurrentItem(pager1.getCurrentItem() + 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }
}
