/*
 * Hosts the home screen: a toolbar, a navigation drawer built from
 * AppController.navigationDrawerList, and a content area holding the dashboard fragment. Drawer
 * group clicks and the first launch go through moveToMainGroup, which either swaps the fragment or
 * opens another screen or dialog. The user details shown in the drawer come from the user-info
 * preferences through static view fields, so other classes can refresh or close the drawer without
 * a reference to the activity. The notification badge follows the stored count through a
 * preference listener that onStart registers and onStop removes.
 */
package com.obbeza.rcmbusiness.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.utilities.NotificationsActivity;
import com.obbeza.rcmbusiness.adapter.ClickDispatcher;
import com.obbeza.rcmbusiness.adapter.ExpandList_Parent_Adapter;
import com.obbeza.rcmbusiness.fragments.HomeDashboard_Fragment;
import com.obbeza.rcmbusiness.utills.AnimatedExpandableListView;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.utills.BadgeCounter;
import com.obbeza.rcmbusiness.utills.CircularImageView;

/**
 * Implements the preference listener so that the notification badge follows changes to the stored
 * count.
 */
public class HomeDashBoard_Activity extends BaseActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * The drawer views are static so that setDrawerDetails and outside code can reach them; they
     * point at the views of the most recently created instance until the next onCreate replaces
     * them.
     */
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout layout_drawerProfile;
    @SuppressLint("StaticFieldLeak")
    public static RelativeLayout mRelativeDrawer;
    public static CircularImageView imgView_drawerProfile;
    public static DrawerLayout mDrawerLayout;
    public static AppCompatTextView txt_displayWall;
    public static AppCompatTextView txt_drawerFullName, txt_drawerUserCode, txt_drawerUserName, txt_drawerUserFyear;
    @SuppressLint("StaticFieldLeak")
    public AppCompatTextView customToolbarTitle;
    public AnimatedExpandableListView mDrawerList;
    public Toolbar toolbar;
    /**
     * Title for the custom toolbar TextView; setTitle stores it here and the drawer callbacks
     * reapply it.
     */
    public CharSequence mTitle;
    public ActionBarDrawerToggle drawerToggle;
    /**
     * Null until onCreateOptionsMenu inflates the menu, so updateNotificationMenuItem does nothing
     * before then.
     */
    public MenuItem notificationMenuItem;

    /**
     * Static so it can be called without an instance, but it needs the static views assigned
     * first, otherwise the NullPointerException is only printed; every value comes from the
     * user-info preferences.
     */
    public static void setDrawerDetails() {
        try {
            String puType = AppController.getSpUserInfo().getString("sp_user_puc_type", "");
            // Maps the stored one-letter type to a label; any other value, including the empty
            // default, clears and hides the label.
            switch (puType) {
                case "A":
                    txt_displayWall.setText(R.string.txt_RCM_DISPLAY_WALL);
                    txt_displayWall.setVisibility(View.VISIBLE);
                    break;
                case "B":
                    txt_displayWall.setText(R.string.txt_RCM_BAZAR);
                    txt_displayWall.setVisibility(View.VISIBLE);
                    break;
                case "P":
                    txt_displayWall.setText(R.string.txt_RCM_POS);
                    txt_displayWall.setVisibility(View.VISIBLE);
                    break;
                case "K":
                    txt_displayWall.setText(R.string.txt_RCM_KEYSOUL);
                    txt_displayWall.setVisibility(View.VISIBLE);
                    break;
                default:
                    txt_displayWall.setText("");
                    txt_displayWall.setVisibility(View.GONE);
            }
            // The photo is loaded only when a path is stored; with none, the image view keeps
            // whatever it showed before.
            if (!AppController.getSpUserInfo().getString("User_Puc_ProfilePhoto", "").equals("")) {
                AppUtils.loadProfileImage(AppController.getSpUserInfo().getString("User_Puc_ProfilePhoto", ""), imgView_drawerProfile);
            }
            txt_drawerUserCode.setText("" + AppController.getSpUserInfo().getString("sp_user_Puc_Code", ""));
            txt_drawerUserName.setText("" + AppController.getSpUserInfo().getString("sp_user_Puc_Id", ""));
            txt_drawerUserFyear.setText("" + AppController.getSpUserInfo().getString("User_Puc_Fyear", ""));
            // A missing name still shows the prefix, as "Welcome, " with nothing after it.
            txt_drawerFullName.setText("Welcome, " + AppController.getSpUserInfo().getString("sp_user_Puc_Name", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before the findViewById calls below, and those must run
        // before setDrawerDetails, which writes to the static views.
        setContentView(R.layout.homedashboard_activity);
        /*------ initialization of views ---------*/
        mRelativeDrawer = findViewById(R.id.relativeDrawer);
        mDrawerLayout = findViewById(R.id.drawer_layout);
        mDrawerList = findViewById(R.id.navdrawer);
        imgView_drawerProfile = findViewById(R.id.imgView_drawerProfile);
        txt_displayWall = findViewById(R.id.txt_displayWall);
        txt_drawerFullName = findViewById(R.id.txt_drawerFullName);
        txt_drawerUserCode = findViewById(R.id.txt_drawerUserCode);
        txt_drawerUserName = findViewById(R.id.txt_drawerUserName);
        txt_drawerUserFyear = findViewById(R.id.txt_drawerUserFyear);
        layout_drawerProfile = findViewById(R.id.layout_drawerProfile);
        /*------ set custom toolbar view ---------*/
        toolbar = findViewById(R.id.toolbar);
        customToolbarTitle = findViewById(R.id.toolbar_title);
        // The built-in title is blanked so that only the custom TextView shows a title.
        toolbar.setTitle("");
        /*------- set user Detail on navigation drawer -----*/
        setDrawerDetails();
        /*--------------------------------------------------------
        ## setSupportActionBar  item create automatic option menu
         ## toolbar icon list_icon click popup menu item display
         ------------------------------------------------------*/
        if (toolbar != null) {
            // Making the toolbar the support action bar lets onCreateOptionsMenu and
            // onOptionsItemSelected drive its menu and home button.
            setSupportActionBar(toolbar);
            toolbar.setNavigationIcon(R.drawable.ic_drawer);
            mTitle = toolbar.getTitle();
        }
        /*--------- navigation drawer set Adapter  -------*/
        mDrawerList.setAdapter(new ExpandList_Parent_Adapter(this, AppController.navigationDrawerList, "Drawer"));
        mDrawerList.setGroupIndicator(null);
        mDrawerList.expandGroup(1);
        /*----------- navigation drawer onGroup click Listener ----*/
        mDrawerList.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            try {
                if (mDrawerList != null) {
                    if (mDrawerList.isGroupExpanded(groupPosition)) {
                        mDrawerList.collapseGroupWithAnimation(groupPosition);
                    } else {
                        mDrawerList.expandGroupWithAnimation(groupPosition);
                    }
                }
                /*--------- onGroupClick show Fragment ---------*/
                if (AppController.navigationDrawerList != null) {
                    // Only a group with a non-null, empty child list navigates, using its menu id;
                    // a group with children just expands or collapses, and one with a null list
                    // does nothing more.
                    if (AppController.navigationDrawerList.get(groupPosition).getExpandList() != null && AppController.navigationDrawerList.get(groupPosition).getExpandList().size() == 0) {
                        moveToMainGroup(AppController.navigationDrawerList.get(groupPosition).getMenuId());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        });
        /*---------- show first time dashboard fragment ---------*/
        if (savedInstanceState == null) {
            moveToMainGroup("1");
        }
        /*---------- Navigation Toggle Button setup ---------*/
        drawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.app_name, R.string.app_name) {
            public void onDrawerClosed(View view) {
                customToolbarTitle.setText(mTitle);
                toolbar.setTitle("");
            }

            public void onDrawerOpened(View drawerView) {
                customToolbarTitle.setText(mTitle);
                toolbar.setTitle("");
            }
        };
        // Registering the toggle lets it animate the navigation icon as the drawer moves;
        // onPostCreate and onConfigurationChanged keep it in sync.
        mDrawerLayout.setDrawerListener(drawerToggle);
        /*---- on click user profile header drawer display own user profile  ---*/
        layout_drawerProfile.setOnClickListener(new ClickDispatcher(this, 1));
        /*------------ firebase analytics move to this activity ------------*/
        AppUtils.sendFirebaseEvent("HomeDashBoard_Activity");
        /*--- showing ALert invalid network error navigation list  ---*/
        if (AppController.navigationDrawerList == null || AppController.navigationDrawerList.size() <= 0) {
            AppUtils.alertDialog(this, getResources().getString(R.string.txt_networkAlert));
        }
    }

    /*---------------------------------------------
    ##   set title call on custom toolbar textview
     ---------------------------------------------*/
    @Override
    public void setTitle(CharSequence mTitle) {
        // Overrides Activity.setTitle, so every title, including setTitle(int), which resolves the
        // string and calls this method, lands in the custom TextView in white and is stored in
        // mTitle for the drawer callbacks.
        try {
            this.mTitle = mTitle;
            customToolbarTitle.setText(mTitle);
            customToolbarTitle.setTextColor(getResources().getColor(android.R.color.white));
            toolbar.setTitle("");
        } catch (Exception e) {
            AppUtils.showExceptionDialog(HomeDashBoard_Activity.this);
            AppUtils.sendExceptionMail(this, e, "HomeDashBoard_Activity");
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (drawerToggle != null) {
            // Matches the toggle icon to the drawer's current open or closed state after the
            // activity's state has been restored.
            drawerToggle.syncState();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (drawerToggle != null) {
            drawerToggle.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
         /*------------- inflate menu_home.xml -------------------*/
        try {
            // The badge is drawn right after inflation because the count may have been stored
            // before the menu existed.
            getMenuInflater().inflate(R.menu.menu_home, menu);
            notificationMenuItem = menu.findItem(R.id.menu_notification);
            /*---------------add badge ---------------------*/
            updateNotificationMenuItem();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every case falls through to super.onOptionsItemSelected, whose result is returned; the
        // home case opens or closes the drawer itself rather than leaving that to the toggle.
        switch (item.getItemId()) {
            /*-------- navigation drawer toggle button click handle ------*/
            case android.R.id.home:
                if (mDrawerLayout != null && mRelativeDrawer != null) {
                    if (mDrawerLayout.isDrawerOpen(mRelativeDrawer)) {
                        mDrawerLayout.closeDrawer(mRelativeDrawer, true);
                    } else {
                        mDrawerLayout.openDrawer(mRelativeDrawer, true);
                    }
                }
                break;
            /*--------- notifications Activity   ----------*/
            case R.id.menu_notification:
                startActivity(new Intent(this, NotificationsActivity.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
            /*-------------- share option -------------------*/
            case R.id.menu_share:
                shareApp();
                break;
            /*------------ play store rating Option---------*/
            case R.id.menu_rate:
                showDialogRateAppOnPlayStore();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /*---------------------------------------------------------
    ##   on click navigation drawer expandable list_item
    ##    call the Function  selected fragments
    ---------------------------------------------------------*/
    public void moveToMainGroup(String menuId) {
        try {
            // Any menu choice first closes an open drawer, even when it goes on to open another
            // screen or a dialog.
            if (mDrawerLayout != null && mRelativeDrawer != null) {
                if (mDrawerLayout.isDrawerOpen(mRelativeDrawer)) {
                    mDrawerLayout.closeDrawer(mRelativeDrawer, true);
                }
            }
            Fragment selectedFragment = null;
            // Only id "1" creates a fragment; the other ids open a screen, dialog, link or
            // sign-out flow and leave the content area as it is, and an unknown id does nothing
            // beyond closing the drawer.
            switch (menuId) {
                case "1":
                    selectedFragment = new HomeDashboard_Fragment();
                    break;
                case "2":
                    // The profile opens only when the login flag is set; otherwise the exception
                    // dialog is shown.
                    if (AppController.getSpIsLogin().getBoolean("sp_isLogin", false)) {
                        startActivity(new Intent(this, MyProfile_Activity.class));
                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    } else {
                        AppUtils.showExceptionDialog(this);
                    }
                    break;
                case "9":
                    showDialogRateAppOnPlayStore();
                    break;
                case "10":
                    shareApp();
                    break;
                case "11":
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://pos.storefront.example")));
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    break;
                case "12":
                    // A logged-in user gets the sign-out dialog; otherwise this screen finishes
                    // and the login screen starts in a fresh task, with the flags clearing every
                    // other activity from the back stack.
                    if (AppController.getSpIsLogin().getBoolean("sp_isLogin", false)) {
                        AppUtils.showDialogSignOut(this);
                    } else {
                        finish();
                        Intent intent = new Intent(this, Login_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    }
                    break;
            }
            if (selectedFragment != null) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.content, selectedFragment);
                // Allowing state loss keeps the commit from throwing when it runs after the state
                // was saved, at the cost that such a change may not survive a restore.
                transaction.commitAllowingStateLoss();
                /*-------- Highlight the selected item, update the title   ------*/
                if (menuId.equals("1")) {
                    toolbar.setLogo(R.mipmap.ic_rcm_logo_actionbar);
                    mDrawerList.setBackgroundColor(getResources().getColor(R.color.transparent_color));
                    setTitle("");
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                } else {
                    mDrawerList.setBackgroundColor(getResources().getColor(R.color.transparent_color));
                    toolbar.setLogo(R.color.transparent_color);
                    setTitle(R.string.app_name);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "HomeDashBoard_Activity");
        }
    }

    /*-------------------------------------
    ##  onBackPress device back btn click
     -------------------------------------*/
    @Override
    public void onBackPressed() {
        try {
            // Back never reaches super: an open drawer is closed, otherwise the exit dialog asks
            // first, and if the drawer views are null, back does nothing.
            if (mDrawerLayout != null && mRelativeDrawer != null) {
                if (mDrawerLayout.isDrawerOpen(mRelativeDrawer)) {
                    mDrawerLayout.closeDrawer(mRelativeDrawer, true);
                } else {
                    showExitDialog();
                }
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "HomeDashBoard_Activity");
        }
    }

    /*-----------       exit from android application
                        ---------------*/
    public void showExitDialog() {
        try {
            // Not cancelable, so neither back nor an outside tap can close it; only its two
            // buttons do.
            final Dialog mDialog = AppUtils.createDialog(this, false);
            mDialog.setCancelable(false);
            AppCompatTextView txt_DialogTitle = mDialog.findViewById(R.id.txt_DialogTitle);
            txt_DialogTitle.setText(getResources().getString(R.string.txt_exit));
            AppCompatTextView btn_done = mDialog.findViewById(R.id.txt_submit);
            btn_done.setText(getResources().getString(R.string.btn_exit));
            btn_done.setOnClickListener(v -> {
                try {
                    /*----------- hide Keyboard--------*/
                    AppUtils.hideKeyboardOnClick(HomeDashBoard_Activity.this, v);
                    mDialog.dismiss();
                    // Exit finishes only this activity; others in the task are left as they are.
                    finish();
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.sendExceptionMail(this, e, "HomeDashBoard_Activity");
                }
            });
            AppCompatTextView txt_cancel = mDialog.findViewById(R.id.txt_cancel);
            txt_cancel.setText(getResources().getString(R.string.txt_signout_no));
            txt_cancel.setOnClickListener(v -> {
                /*----------- hide Keyboard-------*/
                try {
                    AppUtils.hideKeyboardOnClick(HomeDashBoard_Activity.this, v);
                    mDialog.dismiss();
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(this, e, "HomeDashBoard_Activity");
                }
            });
            mDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showExceptionDialog(HomeDashBoard_Activity.this);
            AppUtils.sendExceptionMail(this, e, "HomeDashBoard_Activity");
        }
    }

    /*-----------------------------------------
    ##  Rate the app in the google play store
     ----------------------------------------*/
    public final void showDialogRateAppOnPlayStore() {
        try {
            final Dialog mDialog = AppUtils.createDialog(HomeDashBoard_Activity.this, false);
            mDialog.setCancelable(false);
            AppCompatTextView txt_DialogTitle = mDialog.findViewById(R.id.txt_DialogTitle);
            // Html.fromHtml renders any markup in the message resource instead of showing the
            // tags.
            txt_DialogTitle.setText(Html.fromHtml(getResources().getString(R.string.txt_rateMessage)));
            AppCompatTextView btn_done = mDialog.findViewById(R.id.txt_submit);
            btn_done.setText(getResources().getString(R.string.txt_rateNow));
            btn_done.setOnClickListener(v -> {
                try {
                    /*----------- hide Keyboard--------*/
                    AppUtils.hideKeyboardOnClick(HomeDashBoard_Activity.this, v);
                    // The dialog is dismissed before the store app is tried; if no app handles the
                    // market: link, startActivity throws and the catch opens the web store page
                    // instead.
                    try {
                        mDialog.dismiss();
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                    } catch (Exception e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(this, e, "HomeDashBoard_Activity");
                }
            });
            AppCompatTextView txt_cancel = mDialog.findViewById(R.id.txt_cancel);
            txt_cancel.setText(getResources().getString(R.string.txt_rateNoThanks));
            txt_cancel.setOnClickListener(v -> {
                /*----------- hide Keyboard-------*/
                try {
                    AppUtils.hideKeyboardOnClick(HomeDashBoard_Activity.this, v);
                    mDialog.dismiss();
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(this, e, "HomeDashBoard_Activity");
                }
            });
            mDialog.show();
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "HomeDashBoard_Activity");
        }
    }

    /*-------------------------------------------
    ##  Share Application Link also install app
     ------------------------------------------*/
    public final void shareApp() {
        try {
            // The app's visible label becomes the share subject, and the store link for this
            // package becomes the text.
            final String appName = "" + getApplicationInfo().loadLabel(getPackageManager());
            final String packageName = this.getPackageName();
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "" + appName);
            intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + packageName); // Add data to the intent, the receiving app will decide what to do with it.
            // A chooser makes the user pick the target app each time, with a title taken from
            // resources.
            startActivity(Intent.createChooser(intent, getResources().getString(R.string.txt_Share_via)));
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "HomeDashBoard_Activity");
        }
    }


    @Override
    public void onRestart() {
        // onStart follows onRestart, so the listener is registered and the badge refreshed a
        // second time.
        super.onRestart();
        try {
            AppController.getSpUserInfo().registerOnSharedPreferenceChangeListener(this);
            updateNotificationMenuItem();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Refreshes the badge each time the screen returns to the foreground; this has no
            // effect until the menu has been inflated.
            updateNotificationMenuItem();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        try {
            // The key can be null when the preferences are cleared, so it is checked before the
            // comparison; only the notification count key triggers a redraw.
            if (key != null) {
                if (!key.isEmpty()) {
                    if (key.equals("User_Puc_NotificationCount")) {
                        updateNotificationMenuItem();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*----------- update the notification count badge on the menu item ---------*/
    public final void updateNotificationMenuItem() {
        try {
            if (notificationMenuItem != null) {
                // A positive stored count is shown as its number, for example 5 shows "5"; zero, a
                // negative count or a missing key (default 0) draws the icon with no number.
                if (AppController.getSpUserInfo().getInt("User_Puc_NotificationCount", 0) > 0) {
                    int notificationCount = AppController.getSpUserInfo().getInt("User_Puc_NotificationCount", 0);
                    if (notificationCount == Integer.MIN_VALUE) {
                        BadgeCounter.updateIt(this, notificationMenuItem, getResources().getDrawable(R.drawable.ic_menu_notification), null);
                    } else {
                        BadgeCounter.updateIt(this, notificationMenuItem, getResources().getDrawable(R.drawable.ic_menu_notification), String.valueOf(notificationCount));
                    }
                } else {
                    BadgeCounter.updateIt(this, notificationMenuItem, getResources().getDrawable(R.drawable.ic_menu_notification), null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Registered here and removed in onStop, so badge updates happen only while the screen
            // is visible; onResume picks up changes made in between.
            AppController.getSpUserInfo().registerOnSharedPreferenceChangeListener(this);
            updateNotificationMenuItem();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            AppController.getSpUserInfo().unregisterOnSharedPreferenceChangeListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This catch sees only a failure to submit the task; exceptions thrown inside the lambda
        // happen on the pool thread and are not caught here.
        try {
            // Runs on a background thread from AsyncTask's pool after super.onDestroy. Only when
            // the screen is finishing does it clear the shared drawer list, so any other holder of
            // AppController.navigationDrawerList sees it empty; a recreated screen keeps it.
            AsyncTask.execute(() -> {
                if (isFinishing() && AppController.navigationDrawerList != null) {
                    AppController.navigationDrawerList.clear();
                }
                 /*----------- hide Keyboard and Dismiss progressDialog-------*/
                AppUtils.hideKeyboardOnDestroy(HomeDashBoard_Activity.this);
                AppUtils.dismissProgressDialog();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            });
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "HomeDashBoard_Activity");
        }
    }


}
