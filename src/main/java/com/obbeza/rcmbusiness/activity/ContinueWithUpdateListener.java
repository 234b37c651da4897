/*
 * Handles the tap on the "continue with update" choice. It closes the prompt dialog, sets the
 * activity's status flag to "Y", saves the given data through the activity, and sends the bill
 * update request that the activity builds. When that call succeeds, each non-empty popup message
 * text in the data is appended to the activity's shared message buffer. If the buffer then holds
 * text, a dialog shows it and its continue button is handled by DialogActionClickListener.
 * Otherwise the activity's email check runs straight away.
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

public class ContinueWithUpdateListener implements View.OnClickListener {
    /**
     * Package-visible so DialogActionClickListener can reach the activity through this listener
     * when it handles the continue button.
     */
    final Login_Activity loginActivity;
    private final Dialog dialog;
    private final PucDetailResult response;
    private final PucDetailResult.Data responseData;

    public ContinueWithUpdateListener(Login_Activity loginActivity, Dialog dialog, PucDetailResult response, PucDetailResult.Data responseData) {
        this.loginActivity = loginActivity;
        this.dialog = dialog;
        this.response = response;
        this.responseData = responseData;

    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // Set before the request is built. The sibling listener writes "N" to the same activity
        // field, so this field is the only difference between the two requests that this code
        // shows.
        loginActivity.statusstr = "Y";
        loginActivity.saveLoginPucUserDetails1(responseData);
        Call<CommonResponseResult> call = WebService.getWebServiceMethod().executeToPucbillUpdate(loginActivity.createFaqStatusRequest());
        WebService.executeAPI(loginActivity, call, new WebService.APIResponseListener() {
            @Override
            public void getSuccessAPIResponse(String apiResponse) {
                AppUtils.dismissProgressDialog();
                if (responseData.getPopupMessage() != null && responseData.getPopupMessage().size() > 0) {
                    for (PucDetailResult.PopupMessage popupMessage : responseData.getPopupMessage()) {
                        if (popupMessage.getMessageText() != null && !popupMessage.getMessageText().isEmpty()) {
                            // The buffer lives on the activity, so any text already in it is kept
                            // and new lines go after it. For example, an empty buffer and the
                            // messages "A" and "B" give "A\nB".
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

                    // The message is parsed as HTML, with image tags loaded through
                    // GlideImageGetter. The movement method makes links in the title tappable.
                    txt_DialogTitle.setText(Html.fromHtml(loginActivity.message.toString(), new GlideImageGetter(loginActivity, txt_DialogTitle), null));
                    txt_DialogTitle.setMovementMethod(LinkMovementMethod.getInstance());
                    txt_submit.setText(loginActivity.getResources().getString(R.string.txt_continue));

                    // The continue button dismisses this new dialog and then calls
                    // checkEmailIdUpdate with the same response and data.
                    txt_submit.setOnClickListener(new DialogActionClickListener(ContinueWithUpdateListener.this, dialog, response, responseData));

                    dialog.show();
                } else {
                    // There is nothing to show, so the flow goes directly to the email check with
                    // the original response and data.
                    loginActivity.checkEmailIdUpdate(response, responseData);
                }
            }
        });
    }
}
