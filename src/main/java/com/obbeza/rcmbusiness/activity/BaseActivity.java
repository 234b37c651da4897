/*
 * Every screen that extends this class resolves its resources through the saved language and keeps
 * its own logout receiver registered from onCreate to onDestroy, so each open screen gets the
 * broadcast and handles it itself.
 */
package com.obbeza.rcmbusiness.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.utills.AppConstants;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.utills.LanguageManager;

/**
 * What every screen extends: it shows the screen in the language chosen at login and closes it
 * when the user signs out (AppUtils.showDialogSignOut sends the logout broadcast).
 */
public class BaseActivity extends AppCompatActivity {

    private final BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (BaseActivity.this instanceof Login_Activity) {
                    return;
                }
                // The first screen that hears it signs out and opens the login; the others close.
                if (AppController.getSpIsLogin().getBoolean("sp_isLogin", false)) {
                    AppUtils.clearLoginSession(BaseActivity.this);
                    Intent mIntent = new Intent(BaseActivity.this, Login_Activity.class);
                    // CLEAR_TASK with NEW_TASK empties the back stack, so Back cannot return from
                    // the login screen to a signed-in one.
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(mIntent);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
                // Reached whether or not this screen started the login screen, so every receiving
                // screen closes.
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the context before it is attached makes every resource this screen loads,
        // layout included, come from the chosen language.
        super.attachBaseContext(LanguageManager.updateResources(newBase, LanguageManager.getLanguagePref(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter(AppConstants.BROADCAST_ACTION_LOGOUT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // NOT_EXPORTED, available from Android 13, limits delivery to broadcasts sent from
            // inside this app.
            registerReceiver(logoutReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(logoutReceiver, filter);
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; catching it keeps super.onDestroy running.
            unregisterReceiver(logoutReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
