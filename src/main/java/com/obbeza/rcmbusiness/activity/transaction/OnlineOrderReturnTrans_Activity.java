/*
 * Fetches a list of online-order return records from the web service and shows it in a scrolling
 * list, or an empty-data panel when there is nothing to show. A fetch starts on creation, on
 * restart, on a swipe-to-refresh and on the refresh button. Each trigger first checks for a
 * network connection and, when offline, shows an alert and the empty panel instead. The request
 * shows a progress dialog and sends its result through an ActivityCallbackDispatcher bound to this
 * activity. The static list is the shared state: it is emptied on creation, and showListView uses
 * its size to choose between the list and the empty panel.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obbeza.rcmbusiness.activity.ActivityCallbackDispatcher;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.adapter.OnlineReturnView_Adapter;
import com.obbeza.rcmbusiness.pojo.OnlineReturnViewResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;

import org.json.JSONObject;

public class OnlineOrderReturnTrans_Activity extends BaseActivity {

    public CoordinatorLayout coordinatorLayout;
    public RecyclerView listView;
    public LinearLayout layout_listView, layout_noData;
    public AppCompatButton btn_refresh;
    public SwipeRefreshLayout swipeView;
    /**
     * Being static, this list is shared by all instances and outlives any single activity.
     * onCreate clears it so a new screen never starts with rows from an earlier one.
     */
    public static ArrayList<OnlineReturnViewResult.OnlineReturnView> onlineReturnViewList = new ArrayList<>();
    public OnlineReturnView_Adapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_complete_list);

        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), OnlineOrderReturnTrans_Activity.this);
            AppUtils.sendFirebaseEvent("OnlineOrderReturnTrans_Activity");

            if (onlineReturnViewList != null) {
                onlineReturnViewList.clear();
            }

            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            listView = findViewById(R.id.listView);
            layout_listView = findViewById(R.id.layout_listView);
            layout_noData = findViewById(R.id.layout_noData);
            btn_refresh = findViewById(R.id.btn_refresh);
            swipeView = findViewById(R.id.swipe);
            // Four identical colors give the refresh spinner one steady color instead of cycling.
            swipeView.setColorSchemeColors(Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            listView.setLayoutManager(linearLayoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());

            swipeView.setOnRefreshListener(() -> {
                // The swipe spinner is stopped at once because the progress dialog from
                // executeToGetOnlineReturnViewRequest shows the loading state instead. Without
                // this line the swipe indicator would keep spinning.
                swipeView.setRefreshing(false);
                if (AppUtils.isNetworkAvailable(OnlineOrderReturnTrans_Activity.this)) {
                    executeToGetOnlineReturnViewRequest();
                } else {
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                    showNoData();
                }
            });

            // Repeats the swipe handler's network check and fetch, but has no spinner to stop.
            btn_refresh.setOnClickListener(v -> {
                if (AppUtils.isNetworkAvailable(OnlineOrderReturnTrans_Activity.this)) {
                    executeToGetOnlineReturnViewRequest();
                } else {
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                    showNoData();
                }
            });

            // Initial load. When offline, the user gets the network alert and the empty panel
            // right away rather than a blank list.
            if (AppUtils.isNetworkAvailable(this)) {
                executeToGetOnlineReturnViewRequest();
            } else {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                showNoData();
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(OnlineOrderReturnTrans_Activity.this, e, "OnlineOrderReturnTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(this);
            // Dismisses any progress dialog opened by a request that is still pending, so it is
            // not left on screen after the activity is destroyed.
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(OnlineOrderReturnTrans_Activity.this, e, "OnlineOrderReturnTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        try {
            // Reloads each time the activity comes back from the stopped state, so returning to
            // this screen shows a fresh fetch rather than the earlier rows.
            if (AppUtils.isNetworkAvailable(this)) {
                executeToGetOnlineReturnViewRequest();
            } else {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                showNoData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            // Only the toolbar's home arrow is handled here. Every item, including home, still
            // reaches the superclass through the return below.
            if (item.getItemId() == android.R.id.home) {
                AppUtils.hideKeyboardOnDestroy(this);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(OnlineOrderReturnTrans_Activity.this, e, "OnlineOrderReturnTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }

    public final void executeToGetOnlineReturnViewRequest() {
        try {
            // The dialog is shown before the call. If building or starting the request throws, the
            // catch below dismisses it so the dialog does not stay up.
            AppUtils.showProgressDialog(this);
            // The request body is an empty JSON object passed through AppUtils.getEncryptRequest.
            // The response is routed to an ActivityCallbackDispatcher bound to this activity with
            // the tag 8.
            WebService.executeAPI(OnlineOrderReturnTrans_Activity.this, WebService.getWebServiceMethod().executeToGetOnlineReturnViewResult(AppUtils.getEncryptRequest(new JSONObject())), new ActivityCallbackDispatcher(this, 8));
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(OnlineOrderReturnTrans_Activity.this, e, "OnlineOrderReturnTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    public final void showListView() {
        try {
            // With zero rows the method falls through to showNoData, so an empty result shows the
            // empty panel rather than an empty RecyclerView.
            if (onlineReturnViewList.size() > 0) {
                // A new adapter is built and attached on every call instead of reusing the old
                // one. Its constructor receives only the activity, not the list.
                adapter = new OnlineReturnView_Adapter(OnlineOrderReturnTrans_Activity.this);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                // Sets the wrapper, the RecyclerView and the empty panel to the opposite of what
                // showNoData sets, so after either call exactly one of the two panels is visible.
                layout_listView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);
            } else {
                showNoData();
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(OnlineOrderReturnTrans_Activity.this, e, "OnlineOrderReturnTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Common fallback, used both when the device is offline and when the fetched list is empty.
     */
    public final void showNoData() {
        try {
            layout_listView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            layout_noData.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(OnlineOrderReturnTrans_Activity.this, e, "OnlineOrderReturnTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }
}
