/*
 * A placeholder screen that sets its layout and toolbar title, logs a Firebase event under its
 * TAG, and closes with a fade when the toolbar home arrow is pressed.
 */
package com.obbeza.rcmbusiness.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.utills.AppUtils;

/**
 * Opened by the drawer for a menu id that no screen of the app handles; it only shows that there
 * is nothing to show here and goes back.
 */
public class Dummy_Activity extends BaseActivity {

    public String TAG = "Dummy_Activity";
    public CoordinatorLayout coordinatorLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dummy_activity);

        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), this);

            AppUtils.sendFirebaseEvent(TAG);

            // Looked up last, so if an earlier step throws, the catch below runs with
            // coordinatorLayout still unset.
            coordinatorLayout = findViewById(R.id.coordinatorLayout);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(Dummy_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            // Only the home item finishes the screen. Every item, home included, is still passed
            // on to the superclass.
            if (item.getItemId() == android.R.id.home) {
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(Dummy_Activity.this, e, TAG);
        }
        return super.onOptionsItemSelected(item);
    }
}
