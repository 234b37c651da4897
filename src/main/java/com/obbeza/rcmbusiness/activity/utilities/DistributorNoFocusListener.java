/*
 * Handles the distributor number field losing focus on either a profile screen or a sale bill
 * screen, checking the typed number and starting a distributor lookup when it passes. On the
 * profile screen the listener itself checks the text and the network, then calls the web service
 * under a progress dialog and sends the reply to LookupResponseCallbacks. On the sale bill screen
 * it acts only when the text differs from the stored distributor number, and it hands the work to
 * the screen's own clearAll and request methods. When the field gains focus, only the cast and the
 * null check run.
 */
package com.obbeza.rcmbusiness.activity.utilities;

import android.view.View;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.activity.LookupResponseCallbacks;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillDsiplayWallProductDSTrans_Activity;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.Objects;

/**
 * Focus listener shared by two screens. It acts only when the distributor number field loses
 * focus. classId picks the screen and activity holds it.
 */
public final class DistributorNoFocusListener implements View.OnFocusChangeListener {
    /**
     * Set once in the constructor, so a given listener always runs the same branch: 0 means the
     * profile screen and any other value means the sale bill screen.
     */
    public final int classId;
    public final Object activity;

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.classId) {
            case 0:
                // The cast and the null check sit before the try, so a wrong screen type or a null
                // activity throws to the caller instead of being printed.
                final UpdateProfile_Activity updateProfileActivity = (UpdateProfile_Activity) this.activity;
                Objects.requireNonNull(updateProfileActivity);
                if (!hasFocus) {
                    try {
                        // A cleared field hides the distributor name and sends no lookup.
                        if (updateProfileActivity.et_distriNo.getText().toString().isEmpty()) {
                            updateProfileActivity.txt_distriName.setText("");
                            updateProfileActivity.txt_distriName.setVisibility(View.GONE);
                            return;
                        }
                        // Any earlier name is cleared before the checks below, so an old name
                        // never stays beside a newly typed number, even when those checks fail.
                        updateProfileActivity.txt_distriName.setText("");
                        updateProfileActivity.txt_distriName.setVisibility(View.GONE);
                        // Catches text made only of spaces, which passed the isEmpty test above.
                        // For example, "   " is not empty but is empty once trimmed, so the field
                        // gets the required error and takes focus back.
                        if (updateProfileActivity.et_distriNo.getText().toString().trim().isEmpty()) {
                            updateProfileActivity.et_distriNo.setError(updateProfileActivity.getResources().getString(R.string.error_field_required));
                            updateProfileActivity.et_distriNo.requestFocus();
                        } else if (!AppUtils.isNetworkAvailable(updateProfileActivity)) {
                            AppUtils.showAlertSnakeMessage(updateProfileActivity.coordinatorLayout, updateProfileActivity.getResources().getString(R.string.txt_networkAlert));
                        } else {
                            AppUtils.hideKeyboardOnClick(updateProfileActivity, view);
                            try {
                                // The progress dialog opens before the call. If building or
                                // sending the request throws here, the catch closes the dialog,
                                // mails the exception and shows a generic alert.
                                AppUtils.showProgressDialog(updateProfileActivity);
                                WebService.executeAPI(updateProfileActivity, WebService.getWebServiceMethod().executeToGetDirectSellerName(updateProfileActivity.createToGetDistributorRequest()), new LookupResponseCallbacks(updateProfileActivity, 10));
                            } catch (Exception e) {
                                AppUtils.dismissProgressDialog();
                                AppUtils.sendExceptionMail(updateProfileActivity, e, updateProfileActivity.TAG);
                                AppUtils.showAlertSnakeMessage(updateProfileActivity.coordinatorLayout, updateProfileActivity.getResources().getString(R.string.txt_exception));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            default:
                SaleBillDsiplayWallProductDSTrans_Activity saleBillActivity = (SaleBillDsiplayWallProductDSTrans_Activity) this.activity;
                Objects.requireNonNull(saleBillActivity);
                if (!hasFocus) {
                    try {
                        // String concatenation turns the stored number into text, and a null
                        // becomes "null". So leaving the field with the number already loaded, say
                        // 12345 stored and "12345" typed, skips the checks and the reload
                        // entirely.
                        if (!("" + SaleBillDsiplayWallProductDSTrans_Activity.distributorDetail.getDistno()).equals(saleBillActivity.et_distriNo.getText().toString())) {
                            if (saleBillActivity.et_distriNo.getText().toString().trim().isEmpty()) {
                                saleBillActivity.et_distriNo.setError(saleBillActivity.getResources().getString(R.string.error_field_required));
                                saleBillActivity.et_distriNo.requestFocus();
                            } else if (!AppUtils.isNetworkAvailable(saleBillActivity)) {
                                AppUtils.showAlertSnakeMessage(saleBillActivity.coordinatorLayout, saleBillActivity.getResources().getString(R.string.txt_networkAlert));
                            } else {
                                saleBillActivity.clearAll();
                                saleBillActivity.executeToGetDistributorRequest();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
        }
    }

    /**
     * classId selects the branch in onFocusChange. The screen passed must match the class that
     * branch casts to.
     */
    public DistributorNoFocusListener(BaseActivity activity, int classId) {
        this.classId = classId;
        this.activity = activity;
    }
}
