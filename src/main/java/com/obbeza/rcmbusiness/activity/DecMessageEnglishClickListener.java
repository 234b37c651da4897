/*
 * On each click, replaces the given view's text with the activity's decmessageenglish content,
 * parsed as HTML.
 */
package com.obbeza.rcmbusiness.activity;

import android.text.Html;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public class DecMessageEnglishClickListener implements View.OnClickListener {
    private final Login_Activity loginActivity;
    private final AppCompatTextView msg;

    public DecMessageEnglishClickListener(Login_Activity loginActivity, AppCompatTextView msg) {
        this.loginActivity = loginActivity;
        this.msg = msg;
    }

    @Override
    public void onClick(View view) {
        // The field is read at click time, so changes the activity makes later appear on the next
        // tap.
        msg.setText(Html.fromHtml(loginActivity.decmessageenglish.toString()));
    }
}
