/*
 * On each click, replaces the given view's text with the activity's decmessagehindi content,
 * parsed as HTML.
 */
package com.obbeza.rcmbusiness.activity;

import android.text.Html;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public class DecMessageHindiClickListener implements View.OnClickListener {
    private final Login_Activity loginActivity;
    private final AppCompatTextView msg;

    public DecMessageHindiClickListener(Login_Activity loginActivity, AppCompatTextView msg) {
        this.loginActivity = loginActivity;
        this.msg = msg;
    }

    @Override
    public void onClick(View view) {
        // The field is read when clicked rather than captured at construction, so the latest
        // activity content is shown.
        msg.setText(Html.fromHtml(loginActivity.decmessagehindi.toString()));
    }
}
