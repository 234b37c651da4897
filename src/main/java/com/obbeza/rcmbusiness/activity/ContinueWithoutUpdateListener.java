/*
 * Handles the tap on the "continue without update" choice. It dismisses the prompt, sets the
 * activity's status flag to "N", saves the data through the activity, and sends the same bill
 * update request behind a progress dialog. On success, each non-empty popup message text is
 * appended, one per line, to the message buffer that the activity shares with the other listener.
 * A non-empty buffer is shown as HTML in a dialog, and its continue button leads to the activity's
 * email check. An empty buffer skips the dialog and runs that check at once.
 */
package com.obbeza.rcmbusiness.activity;

import android.app.Dialog;
import android.view.View;
import android.text.Html;
import android.text.method.LinkMovementMethod;

import androidx.appcompat.widget.AppCompatTextView;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.pojo.PucDetailResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.utills.GlideImageGetter;
import com.obbeza.rcmbusiness.webservice.WebService;

import retrofit2.Call;

public class ContinueWithoutUpdateListener implements View.OnClickListener {
    private final Login_Activity loginActivity;
    private final Dialog dialog;
    private final PucDetailResult response;
    private final PucDetailResult.Data responseData;

    public ContinueWithoutUpdateListener(Login_Activity loginActivity, Dialog dialog, PucDetailResult response, PucDetailResult.Data responseData) {
        this.loginActivity = loginActivity;
        this.dialog = dialog;
        this.response = response;
        this.responseData = responseData;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // Same activity field the update listener sets to "Y". This value must be in place before
        // createFaqStatusRequest is called below.
        loginActivity.statusstr = "N";
        loginActivity.saveLoginPucUserDetails1(responseData);

        // This progress dialog is closed at the start of the success callback.
        AppUtils.showProgressDialog(loginActivity);
        Call<CommonResponseResult> call = WebService.getWebServiceMethod().executeToPucbillUpdate(loginActivity.createFaqStatusRequest());
        WebService.executeAPI(loginActivity, call, new WebService.APIResponseListener() {
            @Override
            public void getSuccessAPIResponse(String apiResponse) {
                AppUtils.dismissProgressDialog();
                if (responseData.getPopupMessage() != null && responseData.getPopupMessage().size() > 0) {
                    for (PucDetailResult.PopupMessage popupMessage : responseData.getPopupMessage()) {
                        if (popupMessage.getMessageText() != null && !popupMessage.getMessageText().isEmpty()) {
                            // Text left in the activity's buffer from earlier is kept. Each new
                            // message is added after a "\n", so two messages "A" and "B" on an
                            // empty buffer give "A\nB".
                            if (loginActivity.message.length() == 0) {
                                loginActivity.message = new StringBuilder(popupMessage.getMessageText());
                            } else {
                                loginActivity.message.append("\n").append(popupMessage.getMessageText());
                            }
                        }
                    }
                }

                if (loginActivity.message.length() > 0) {
                    final Dialog dialog = AppUtils.createDialog(loginActivity, true);
                    AppCompatTextView txt_DialogTitle = dialog.findViewById(R.id.txt_DialogTitle);
                    AppCompatTextView txt_submit = dialog.findViewById(R.id.txt_submit);

                    // The message is rendered as HTML, with images fetched through
                    // GlideImageGetter and links made clickable.
                    txt_DialogTitle.setText(Html.fromHtml(loginActivity.message.toString(), new GlideImageGetter(loginActivity, txt_DialogTitle), null));
                    txt_DialogTitle.setMovementMethod(LinkMovementMethod.getInstance());
                    txt_submit.setText(loginActivity.getResources().getString(R.string.txt_continue));

                    // This inline handler does the same job as DialogActionClickListener's first
                    // mode: it dismisses the dialog, then runs the email check.
                    txt_submit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                dialog.dismiss();
                                loginActivity.checkEmailIdUpdate(response, responseData);
                            } catch (Exception e) {
                                // An exception from dismissing the dialog or from the email check
                                // is printed and not rethrown.
                                e.printStackTrace();
                            }
                        }
                    });

                    dialog.show();
                } else {
                    // With no popup text, the flow goes straight to the email check with the
                    // original response and data.
                    loginActivity.checkEmailIdUpdate(response, responseData);
                }
            }
        });
    }
}
