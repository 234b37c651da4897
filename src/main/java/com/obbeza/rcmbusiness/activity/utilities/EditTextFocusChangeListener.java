package com.obbeza.rcmbusiness.activity.utilities;

import android.view.View;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillDSTrans_Activity;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

/**
 * <p>This class is a custom implementation of the {@link View.OnFocusChangeListener} interface,
 * which is used to handle focus events on an EditText field in an Activity.
 *
 */
public final class EditTextFocusChangeListener implements View.OnFocusChangeListener {

    private final BaseActivity activity;
    private final int classId;

    /**
     * Constructs a new <code>EditTextFocusChangeListener</code> with the specified
     * <code>Activity</code> instance.
     *
     * @param activity The <code>Activity</code> instance.
     * @param classId  Selects which activity's handling to run.
     */
    public EditTextFocusChangeListener(BaseActivity activity,int classId) {
        this.classId = classId;
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // 0 runs the meeting handling; any other value runs the sale bill handling. The cast in
        // each handler sits outside its try, so a mismatched activity throws to the caller.
        switch (classId){
            case 0: onFocusChangeUploadMeeting_Activity1(v, hasFocus);break;
            default: onFocusChangeSaleBillDSTrans_Activity(v, hasFocus);break;
        }
    }

    private void onFocusChangeUploadMeeting_Activity1(View v,boolean hasFocus) {
        UploadMeeting_Activity1 activity = (UploadMeeting_Activity1) this.activity;
        // Checks run only when the field loses focus.
        if (!hasFocus) {
            try {

                // only look up when the entered number differs from the current one
                if (!activity.directSellerBillId.equals(activity.et_distriNo.getText()
                        .toString())) {
                    // check if the text is empty
                    if (activity.et_distriNo.getText().toString().trim().isEmpty()) {
                        // set an error message
                        activity.et_distriNo.setError(activity.getResources().getString(R.string.error_field_required));
                        // request focus to the field
                        activity.et_distriNo.requestFocus();
                    } else {
                        // check if there is network availability
                        if (AppUtils.isNetworkAvailable(activity)) {
                            // The name and id are cleared before the lookup. If the lookup then
                            // fails, the id stays empty, so the next focus loss with the same
                            // number compares unequal and retries. The comparison uses the
                            // untrimmed text, so added spaces alone also trigger a lookup.
                            try {
                                // set text to empty
                                activity.txt_distriName.setText("");
                                //set the direct seller bill Id to ""
                                activity.directSellerBillId = "";
                            } catch (Exception e) {
                                // print stack trace
                                e.printStackTrace();
                            }
                            // The progress dialog is shown before the call and dismissed here if
                            // the call throws. On success, activity::executeToGetDistributorResult
                            // receives the response.
                            try {
                                // show a progress dialog
                                AppUtils.showProgressDialog(activity);
                                // execute the WebService request to get the distributor name
                                WebService.executeAPI(activity, WebService.getWebServiceMethod().executeToGetDsNameResult(activity.createToGetDistributorRequest()),
                                        activity::executeToGetDistributorResult);
                            } catch (Exception e) {
                                // dismiss the progress dialog
                                AppUtils.dismissProgressDialog();
                                // send exception mail
                                AppUtils.sendExceptionMail(activity, e, activity.TAG);
                                // show an alert message
                                AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_exception));
                            }
                        } else {
                            // show an alert message
                            AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_networkAlert));
                        }
                    }
                }
            } catch (Exception e) {
                // print stack trace
                e.printStackTrace();
            }
        }
    }

    private void onFocusChangeSaleBillDSTrans_Activity(View v,boolean hasFocus) {
        SaleBillDSTrans_Activity activity = (SaleBillDSTrans_Activity) this.activity;
        if (!hasFocus) {
            // The current number is read from the static distributorDetail and turned into a
            // string for comparison with the untrimmed field text.
            try {
                // Only look up when the entered distributor no differs from the current one
                if (!(SaleBillDSTrans_Activity.distributorDetail.getDistno() + "").equals(activity.et_distriNo.getText()
                        .toString())) {
                    // Check field is not empty
                    if (activity.et_distriNo.getText().toString().trim().isEmpty()) {
                        // Set field error message
                        activity.et_distriNo.setError(activity.getResources().getString(R.string.error_field_required));
                        // Request focus to the field
                        activity.et_distriNo.requestFocus();
                    } else {
                        if (AppUtils.isNetworkAvailable(activity)) {
                            // The activity is cleared only for a non-empty, changed number with
                            // network available. An empty field or no network leaves the existing
                            // data in place.
                            activity.clearAll();
                            // Execute to get distributor request
                            activity.executeToGetDistributorRequest();
                        } else {
                            // The new text stays in the field, so the next focus loss tries the
                            // lookup again.
                            AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_networkAlert));
                        }
                    }
                }
            } catch (Exception e) {
                // Print Exception
                e.printStackTrace();
            }
        }
    }
}
