/*
 * Routes taps from many screens through one listener class. Each instance holds a screen, dialog
 * or pager object plus an integer selector. onClick casts the object to the type tied to that
 * selector and runs that screen's action. Actions include dismissing a dialog, validating input
 * fields and checking connectivity. After those checks, a branch either calls a method on the
 * screen or sends a request through WebService, with a response callback bound to the same screen.
 * Each cast sits before its try block, so the object must match its selector. Any selector outside
 * 0–11 treats the object as a ViewPager.
 */
package com.obbeza.rcmbusiness.utills;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.DetailResponseCallbacks;
import com.obbeza.rcmbusiness.activity.LoginRoyaltyTechnicalVerifier_Activity;
import com.obbeza.rcmbusiness.activity.MyProfile_Activity;
import com.obbeza.rcmbusiness.activity.RefreshResponseCallbacks;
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
     * Chooses the branch in onClick: 0–11 each map to one target type, and every other value falls
     * through to the ViewPager branch.
     */
    public final int classId;
    /**
     * Held as Object and cast per branch, so the caller must pair it with the matching classId;
     * for example, classId 2 needs a MyProfile_Activity and classId 0 a Dialog.
     */
    public final Object target;

    /**
     * Argument order is target first, then classId. Both stay fixed for the life of the
     * listener.
     */
    public AppUtilsClickListener(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // Each branch wraps its work in a try that only prints the stack trace, so an exception
        // thrown mid-action stops that action silently, with only the steps before the throw
        // taking effect.
        switch (classId) {
            case 0:
                // The cast is outside the try, so a target that is not a Dialog throws
                // ClassCastException out of onClick instead of being printed.
                Dialog dialog = (Dialog) target;
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                LoginRoyaltyTechnicalVerifier_Activity verifierActivity = (LoginRoyaltyTechnicalVerifier_Activity) target;
                try {
                    // The emptiness test reads the name text view, while the error message and
                    // focus are placed on the ID input field.
                    if(verifierActivity.txt_technicalName.getText().toString().trim().isEmpty()) {
                        verifierActivity.et_technicalId.setError(verifierActivity.getResources().getString(R.string.error_field_required));
                        verifierActivity.et_technicalId.requestFocus();
                    } else {
                        // Connectivity is checked before the keyboard is hidden or any request is
                        // built, so an offline tap only shows the network snackbar.
                        if (!AppUtils.isNetworkAvailable(verifierActivity)) {
                            AppUtils.showAlertSnakeMessage(verifierActivity.coordinatorLayout, verifierActivity.getResources().getString(R.string.txt_networkAlert));
                        } else {
                            AppUtils.hideKeyboardOnClick(verifierActivity, v);
                            try {
                                // The progress dialog opens before the request. If building or
                                // sending it throws, the inner catch dismisses the dialog so it
                                // does not stay on screen, mails the exception, and shows a
                                // generic error.
                                AppUtils.showProgressDialog(verifierActivity);
                                // The OTP request is built from the activity's own fields, and the
                                // response is handed to RefreshResponseCallbacks bound to this
                                // activity with code 2.
                                WebService.executeAPI(verifierActivity, WebService.getWebServiceMethod().executeToSendDistributorOTP(verifierActivity.createToSendTechnicalDistributorOTPRequest()), new RefreshResponseCallbacks(verifierActivity, 2));
                            } catch (Exception e) {
                                AppUtils.dismissProgressDialog();
                                AppUtils.sendExceptionMail(verifierActivity, e, "LoginRoyaltyTechnicalVerifier_Activity");
                                AppUtils.showAlertSnakeMessage(verifierActivity.coordinatorLayout,verifierActivity.getResources().getString(R.string.txt_exception));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                MyProfile_Activity profileActivity = (MyProfile_Activity) target;
                try {
                    AppUtils.hideKeyboardOnClick(profileActivity, v);
                    // Opens the profile editor with a fade transition; this screen is not
                    // finished, so it stays on the back stack.
                    profileActivity.startActivity(new Intent(profileActivity, UpdateProfile_Activity.class));
                    profileActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                DirectSellerSalesReport_Activity salesReportActivity = (DirectSellerSalesReport_Activity) target;
                try {
                    AppUtils.hideKeyboardOnClick(salesReportActivity, v);
                    // Offline, no report request is made; showNoData is called and the network
                    // snackbar is shown.
                    if (AppUtils.isNetworkAvailable(salesReportActivity)) {
                        salesReportActivity.executeToGetDSSalesReportRequest();
                    } else {
                        salesReportActivity.showNoData();
                        AppUtils.showAlertSnakeMessage(salesReportActivity.coordinatorLayout, salesReportActivity.getResources().getString(R.string.txt_networkAlert));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                GSTPurchaseReports_Activity gstPurchaseActivity = (GSTPurchaseReports_Activity) target;
                try {
                    AppUtils.hideKeyboardOnClick(gstPurchaseActivity, v);
                    // Unlike cases 3 and 5, there is no connectivity check here; the summary
                    // request method is called directly.
                    gstPurchaseActivity.executeToGetGSTPurchaseSummaryRequest();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 5:
                OnlineProductStock_Activity stockActivity = (OnlineProductStock_Activity) target;
                try {
                    AppUtils.hideKeyboardOnClick(stockActivity, v);
                    if (AppUtils.isNetworkAvailable(stockActivity)) {
                        stockActivity.executeToGetArticleStockReportRequest();
                    } else {
                        stockActivity.showNoData();
                        AppUtils.showAlertSnakeMessage(stockActivity.coordinatorLayout, stockActivity.getResources().getString(R.string.txt_networkAlert));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 6:
                PurchaseRegTaxReport_Activity purchaseReportActivity = (PurchaseRegTaxReport_Activity) target;
                try {
                    AppUtils.hideKeyboardOnClick(purchaseReportActivity, v);
                    // The flag is set before showDialog(999), so the activity sees the new value
                    // when it handles that dialog. This branch sets it false, while case 7 sets
                    // its own screen's flag true.
                    purchaseReportActivity.isStartDate = false;
                    purchaseReportActivity.showDialog(999);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 7:
                SalesReturnTaxReport_Activity salesReturnReportActivity = (SalesReturnTaxReport_Activity) target;
                try {
                    AppUtils.hideKeyboardOnClick(salesReturnReportActivity, v);
                    salesReturnReportActivity.isStartDate = true;
                    salesReturnReportActivity.showDialog(999);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 8:
                TopBottomProductSellReport_Activity topBottomReportActivity = (TopBottomProductSellReport_Activity) target;
                try {
                    AppUtils.hideKeyboardOnClick(topBottomReportActivity, v);
                    // All four values must be non-empty: both visible date fields and both
                    // selected date strings. For example, a start date chosen but no end date
                    // shows the date-range snackbar and sends nothing. requireNonNull throws on a
                    // null getText, and the outer catch only prints it.
                    if (Objects.requireNonNull(topBottomReportActivity.et_selectStartDate.getText()).toString().length() > 0 && topBottomReportActivity.selectedStartDate.length() > 0 && Objects.requireNonNull(topBottomReportActivity.et_selectEndDate.getText()).toString().length() > 0 && topBottomReportActivity.selectedEndDate.length() > 0) {
                        topBottomReportActivity.executeToGetTopBottomProductSaleReportRequest();
                    } else {
                        AppUtils.showAlertSnakeMessage(topBottomReportActivity.coordinatorLayout, topBottomReportActivity.getResources().getString(R.string.txt_error_daterange));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 9:
                PucOrderDepoViewPrintTransDetail_Activity orderDetailActivity = (PucOrderDepoViewPrintTransDetail_Activity) target;
                try {
                    // orderDetailList is a static field, so this reads data shared across
                    // instances; with zero entries the tap does nothing.
                    if (PucOrderDepoViewPrintTransDetail_Activity.orderDetailList.size() > 0) {
                        orderDetailActivity.startActivity(new Intent(orderDetailActivity, PucOrderDepoPrintTrans_Activity.class));
                        orderDetailActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        // finish() closes the detail screen once the print screen is started, so
                        // Back from printing does not return here.
                        orderDetailActivity.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 10:
                UpdateProfile_Activity updateProfile = (UpdateProfile_Activity) target;
                try {
                    AppUtils.hideKeyboardOnClick(updateProfile, v);
                    // Validation is one else-if chain, so each tap marks only the first failing
                    // field. Phone is optional but, when not blank, must be 6–11 characters:
                    // "12345" (5) fails here and "9876543210" (10) passes both checks. Emptiness
                    // uses trim, length does not.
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
                        // Reached only when every field check above has passed; connectivity is
                        // tested last, just before sending.
                        if (!AppUtils.isNetworkAvailable(updateProfile)) {
                            AppUtils.showAlertSnakeMessage(updateProfile.coordinatorLayout, updateProfile.getResources().getString(R.string.txt_networkAlert));
                        } else {
                            try {
                                AppUtils.showProgressDialog(updateProfile);
                                // The response goes to DetailResponseCallbacks bound to this
                                // activity with code 12. In this listener, the progress dialog
                                // shown just above is dismissed only when building or sending
                                // throws.
                                WebService.executeAPI(updateProfile, WebService.getWebServiceMethod().executeToUpdateProfile(updateProfile.createUpdateProfileRequest()), new DetailResponseCallbacks(updateProfile, 12));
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
                WonderWorldRenovation_Activity renovationActivity = (WonderWorldRenovation_Activity) target;
                try {
                    // District text, code and list are cleared before the state picker opens, even
                    // when no states are loaded, so a district from the earlier state choice does
                    // not remain.
                    renovationActivity.et_userDistrict.setText("");
                    renovationActivity.selectedDistrictCode = "";
                    renovationActivity.districtList.clear();
                    // An empty stateList shows the generic exception snackbar instead of opening
                    // the picker.
                    if (renovationActivity.stateList.size() > 0) {
                        renovationActivity.showStateDialog();
                    } else {
                        AppUtils.showAlertSnakeMessage(renovationActivity.coordinatorLayout, renovationActivity.getResources().getString(R.string.txt_exception));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                // Every classId other than 0–11 lands here, so the target must be a ViewPager;
                // each tap asks it for the page after the current one.
                ViewPager viewPager = (ViewPager) target;
                //getting current position and using to increase a value
                try {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }
}
