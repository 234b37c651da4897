/*
 * Looks up the leader named by the distributor number when UploadMeeting_Activity's number field
 * loses focus. The lookup runs only when the field is blank or its text differs from the
 * activity's directSellerBillId. A blank field is flagged and refocused. A filled field triggers a
 * request built by createToGetDistributorRequest, whose reply goes to ScreenCallbacks with code
 * 11.
 */
package com.obbeza.rcmbusiness.activity.utilities;

import android.text.Editable;
import android.view.View;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.adapter.ScreenCallbacks;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.Objects;

public final class UploadMeetingLeaderFocusListener implements View.OnFocusChangeListener {
    public final UploadMeeting_Activity activity;

    public UploadMeetingLeaderFocusListener(UploadMeeting_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Gaining focus does nothing; all checks run when the user leaves the field.
        if (!hasFocus) {
            try {
                Editable distriNo = activity.et_distriNo.getText();
                Objects.requireNonNull(distriNo);
                // The raw, untrimmed text is compared with the stored id. For example, with id
                // "1001", text "1001" skips the lookup and text "1002" starts it.
                if (distriNo.toString().trim().isEmpty()
                        || !activity.directSellerBillId.equals(distriNo.toString())) {
                    // Requesting focus back keeps the user on the empty field until a number is
                    // typed.
                    if (activity.et_distriNo.getText().toString().trim().isEmpty()) {
                        activity.et_distriNo.setError(activity.getResources().getString(R.string.error_field_required));
                        activity.et_distriNo.requestFocus();
                    } else if (!AppUtils.isNetworkAvailable(activity)) {
                        AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                                activity.getResources().getString(R.string.txt_networkAlert));
                    } else {
                        try {
                            // The old name and id are cleared before the call. If the call fails,
                            // the id stays empty, so the next blur repeats the lookup.
                            activity.txt_distriName.setText("");
                            activity.directSellerBillId = "";
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            AppUtils.showProgressDialog(activity);
                            WebService.executeAPI(activity,
                                    WebService.getWebServiceMethod()
                                            .executeToGetDsNameResult(activity.createToGetDistributorRequest()),
                                    new ScreenCallbacks(activity, 11));
                        } catch (Exception e) {
                            // Only failures thrown while starting the call land here, so the
                            // dialog opened just above is closed.
                            AppUtils.dismissProgressDialog();
                            AppUtils.sendExceptionMail(activity, e, activity.TAG);
                            AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                                    activity.getResources().getString(R.string.txt_exception));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
