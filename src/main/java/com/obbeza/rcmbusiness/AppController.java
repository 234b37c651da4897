/*
 * Opens four private preference stores and the Firebase analytics and crash reporting handles once
 * per process, then hands them out through static getters so any screen or helper can use them
 * without a Context. It also keeps static state that outlives single screens: the drawer menu
 * list, at most one open bottom sheet, and an exception string. The getters return null until
 * onCreate has run.
 */
package com.obbeza.rcmbusiness;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obbeza.rcmbusiness.pojo.ExpandList;

import java.util.ArrayList;

/**
 * The application: holds the shared preferences every screen reads (login state, the signed-in
 * user, the install's device details and the chosen financial year) and the drawer's menu.
 */
public class AppController extends Application {

    public static ArrayList<ExpandList> navigationDrawerList = new ArrayList<>();
    public static FirebaseAnalytics mFirebaseAnalytics;
    public static FirebaseCrashlytics mFirebaseCrashlytics;
    public static String EXCEPTION = "";
    public static BottomSheetDialogFragment bottomSheetDialogFragment;

    private static SharedPreferences spIsLogin;
    private static SharedPreferences spUserInfo;
    private static SharedPreferences spInstallInfo;
    private static SharedPreferences spFyear;

    @Override
    public void onCreate() {
        super.onCreate();
        // Each name picks a separate file; reading under a different name would open a new, empty
        // store rather than these.
        spIsLogin = getSharedPreferences("sp_isLogin", Context.MODE_PRIVATE);
        spUserInfo = getSharedPreferences("sp_userInfo", Context.MODE_PRIVATE);
        spInstallInfo = getSharedPreferences("sp_installInfo", Context.MODE_PRIVATE);
        spFyear = getSharedPreferences("sp_fyear", Context.MODE_PRIVATE);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseCrashlytics = FirebaseCrashlytics.getInstance();
    }

    public static SharedPreferences getSpIsLogin() {
        return spIsLogin;
    }

    public static SharedPreferences getSpUserInfo() {
        return spUserInfo;
    }

    public static SharedPreferences getSpInstallInfo() {
        return spInstallInfo;
    }

    public static SharedPreferences getSpFyear() {
        return spFyear;
    }

    /**
     * Builds a fresh Gson on every call; lenient mode accepts some malformed JSON, such as
     * unquoted names, that strict parsing rejects.
     */
    public static Gson getGenericGson() {
        return new GsonBuilder().setLenient().create();
    }

    public static boolean isValidActivity(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static void dismissBottomSheet() {
        // isAdded keeps dismiss from running on a sheet that is not attached; the reference is
        // cleared in every case.
        if (bottomSheetDialogFragment != null && bottomSheetDialogFragment.isAdded()) {
            bottomSheetDialogFragment.dismiss();
        }
        bottomSheetDialogFragment = null;
    }
}
