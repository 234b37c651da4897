/*
 * Loads the signed-in user's notifications from the web service and shows them in a vertical
 * RecyclerView, or shows an empty layout when there are none or the request fails. The list can be
 * reloaded three ways: once on create, by a swipe-to-refresh, and by the refresh button, which
 * SharedOnClickListener handles. Tapping an item routes through onAdapterClick to a confirm
 * dialog. A confirmed delete sends the item's ID and then fetches the whole list again.
 * notificationsList is the shared state: each fetch replaces it, showNoData clears it, and delete
 * requests read item IDs from it by adapter position.
 */
package com.obbeza.rcmbusiness.activity.utilities;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.adapter.Notifications_Adapter;
import com.obbeza.rcmbusiness.interfaces.AdapterClickListener;
import com.obbeza.rcmbusiness.pojo.NotificationsResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements AdapterClickListener so that the adapter's item taps come back to onAdapterClick,
 * which opens the delete confirmation for that position.
 */
public class NotificationsActivity extends BaseActivity implements AdapterClickListener {

    /**
     * Passed as the Firebase event name and as the tag on every exception mail this screen sends.
     */
    public String TAG = NotificationsActivity.class.getName();

    /**
     * Holds this activity itself, assigned in onCreate. It is handed to each new adapter as its
     * click callback.
     */
    public AdapterClickListener adapterClickListener;
    public Notifications_Adapter adapter;
    /**
     * Each successful fetch replaces this list with a new one parsed from the response, and
     * showNoData empties it. Delete requests index into it by the clicked position, so it has to
     * match what the adapter is showing.
     */
    public ArrayList<NotificationsResult.Notifications> notificationsList = new ArrayList<>();

    // UI components
    public CoordinatorLayout coordinatorLayout;
    public RecyclerView listView;
    public SwipeRefreshLayout swipeView;
    public LinearLayout layout_listView, layout_noData;
    public AppCompatButton btn_refresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception during the setup below is mailed and shown as an exception dialog, so a
        // failed view lookup does not crash the screen.
        setContentView(R.layout.layout_complete_list);
        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            Toolbar mToolbar = findViewById(R.id.toolbar);
            setSupportActionBar(mToolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), this);
            AppUtils.sendFirebaseEvent(TAG);

            adapterClickListener = this;

            // Initializing the UI components
            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            listView = findViewById(R.id.listView);
            layout_listView = findViewById(R.id.layout_listView);
            layout_noData = findViewById(R.id.layout_noData);
            btn_refresh = findViewById(R.id.btn_refresh);
            swipeView = findViewById(R.id.swipe);
            // Four colours are given so the refresh spinner stays white through its whole colour
            // cycle.
            swipeView.setColorSchemeColors(Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(NotificationsActivity.this, LinearLayoutManager.VERTICAL, false);
            listView.setLayoutManager(linearLayoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());

            /// ** SwipeRefreshLayout refreshing listener***///
            swipeView.setOnRefreshListener(this::executeToGetNotificationList);

            // classId 0 makes SharedOnClickListener treat this activity as its parent. It checks
            // the network first and then calls executeToGetNotificationList. The swipe listener
            // above calls the fetch directly, without a network check.
            btn_refresh.setOnClickListener(new SharedOnClickListener(this, 0));

            // The first load runs only when a network is available. Otherwise the user gets a
            // network snackbar and the empty layout instead of a request.
            if (AppUtils.isNetworkAvailable(NotificationsActivity.this)) {
                executeToGetNotificationList();
            } else {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                showNoData();
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(NotificationsActivity.this, e, TAG);
            AppUtils.showExceptionDialog(NotificationsActivity.this);
        }
    }

    /**
     * Builds the fetch request from the user code and login ID stored in the user preferences,
     * each defaulting to an empty string when missing. AppUtils.getEncryptRequest turns the JSON
     * into the HashMap sent as the request. If a put fails, the request is still built from
     * whatever keys were already added.
     */
    public final HashMap<String, String> createToGetNotificationListRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("usercode", AppController.getSpUserInfo().getString("sp_user_Puc_Code", ""));
            jsonObject.put("LoginId", AppController.getSpUserInfo().getString("sp_user_Puc_Id", ""));
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(NotificationsActivity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(jsonObject);
    }

    /**
     * Shows a progress dialog and sends the request. The lambda runs with the raw response string.
     * A true "Status" parses Data.NotificationList into notificationsList; a false one shows the
     * empty layout plus the server's "Message". Parse errors and send errors both dismiss the
     * progress dialog and show an exception snackbar.
     */
    public final void executeToGetNotificationList() {
        try {
            AppUtils.showProgressDialog(NotificationsActivity.this);
            WebService.executeAPI(NotificationsActivity.this,
                    WebService.getWebServiceMethod().executeToGetNotificationList(createToGetNotificationListRequest()),
                    result -> {
                        // Runs before parsing, so the swipe indicator stops whether the response
                        // succeeds, fails or cannot be parsed.
                        swipeView.setRefreshing(false);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.getBoolean("Status")) {
                                // The anonymous TypeToken subclass keeps the generic
                                // List<NotificationsResult.Notifications> type that erasure would
                                // otherwise lose, so Gson builds Notifications objects rather than
                                // maps.
                                notificationsList = new Gson().fromJson(jsonObject.getJSONObject("Data").getString("NotificationList"),
                                        new TypeToken<List<NotificationsResult.Notifications>>(){}.getType());
                                showListView();
                            } else {
                                // The list is cleared before the alert, so a failed fetch leaves
                                // no stale rows that a delete could index into.
                                showNoData();
                                AppUtils.alertDialog(NotificationsActivity.this, jsonObject.getString("Message"));
                            }
                        } catch (Exception e) {
                            AppUtils.dismissProgressDialog();
                            AppUtils.sendExceptionMail(NotificationsActivity.this, e, TAG);
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                        }
                    });
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(NotificationsActivity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    // Showing the DataView with data
    public final void showListView() {
        try {
            // A new adapter is built on every call rather than the old one being updated. An empty
            // result falls through to showNoData, so a successful response with zero items looks
            // the same as a failure.
            if (notificationsList.size() > 0) {
                adapter = new Notifications_Adapter(notificationsList, listView, NotificationsActivity.this, adapterClickListener);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                layout_listView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);
            } else {
                showNoData();
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(NotificationsActivity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    // Showing the noDataLayout if no data to display
    public final void showNoData() {
        try {
            // Clearing keeps notificationsList in step with the hidden list. After this call, the
            // delete path has no items to index.
            if (notificationsList != null) {
                notificationsList.clear();
            }

            layout_listView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            layout_noData.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(NotificationsActivity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /// ***Creating Delete Notification Request*** ///
    public final HashMap<String, String> createToDeleteNotificationRequest(int position) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("usercode", AppController.getSpUserInfo().getString("sp_user_Puc_Code", ""));
            jsonObject.put("LoginId", AppController.getSpUserInfo().getString("sp_user_Puc_Id", ""));
            jsonObject.put("ID", notificationsList.get(position).getId());
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(NotificationsActivity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(jsonObject);
    }

    /// *** Execute to Delete Notification ***///
    private void executeToDeleteNotificationList(int position) {
        try {
            AppUtils.showProgressDialog(NotificationsActivity.this);
            WebService.executeAPI(NotificationsActivity.this,
                    WebService.getWebServiceMethod().executeToDeleteNotificationList(createToDeleteNotificationRequest(position)),
                    result -> {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.getBoolean("Status")) {
                                AppUtils.showToast(NotificationsActivity.this, jsonObject.getString("Message"), false);
                                executeToGetNotificationList();
                            } else {
                                AppUtils.alertDialog(NotificationsActivity.this, jsonObject.getString("Message"));
                            }
                        } catch (Exception e) {
                            AppUtils.dismissProgressDialog();
                            AppUtils.sendExceptionMail(NotificationsActivity.this, e, TAG);
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                        }
                    });
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(NotificationsActivity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /// ***Show Dialog Delete Notification****///
    public void showDialogDeleteNotification(Context context, int position) {
        try {
            final Dialog dialog = AppUtils.createDialog(context, false);
            dialog.setCancelable(false);
            AppCompatTextView txt_DialogTitle = dialog.findViewById(R.id.txt_DialogTitle);
            txt_DialogTitle.setText(Html.fromHtml(context.getResources().getString(R.string.txt_delete_notification)));

            AppCompatTextView dialog_ok = dialog.findViewById(R.id.txt_submit);
            dialog_ok.setText(context.getResources().getString(R.string.txt_yes));
            dialog_ok.setOnClickListener(v -> {
                try {
                    dialog.dismiss();
                    executeToDeleteNotificationList(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            AppCompatTextView dialog_cancel = dialog.findViewById(R.id.txt_cancel);
            dialog_cancel.setText(context.getResources().getString(R.string.txt_no));
            dialog_cancel.setOnClickListener(view -> dialog.dismiss());
            dialog.show(); // Showing the dialog
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the toolbar home button is handled: it hides the keyboard, finishes the activity and
     * fades out. Every item, including home, is still passed to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            if (item.getItemId() == android.R.id.home) {
                AppUtils.hideKeyboardOnDestroy(NotificationsActivity.this);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(NotificationsActivity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onAdapterClick(int postion) {
        try {
            showDialogDeleteNotification(NotificationsActivity.this, postion);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(NotificationsActivity.this, e, TAG);
            AppUtils.showExceptionDialog(NotificationsActivity.this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Hiding the keyboard on pause keeps it from staying open over the next screen.
            AppUtils.hideKeyboardOnDestroy(NotificationsActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Dismisses any progress dialog a pending fetch or delete left open when the activity
            // goes away.
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(NotificationsActivity.this, e, TAG);
            AppUtils.showExceptionDialog(NotificationsActivity.this);
        }
    }

}
