/*
 * Shows the meeting report as a list. On creation, on a swipe, and on a tap of the refresh button,
 * executeToGetProductPriceListReportRequest sends a blank JSON request with MeetingReportCallbacks
 * branch 0 as the listener. That callback fills the static cashBookSummaryList and calls
 * showListView, which shows either the list or the no-data layout depending on the list's size.
 */
package com.obbeza.rcmbusiness.activity.reports;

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

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.adapter.MeetingReport_Adapter;
import com.obbeza.rcmbusiness.pojo.MeetingModel;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;

public class MeetingReport_Activity extends BaseActivity {
    /**
     * Static, so the list outlives any one instance of the screen. MeetingReportCallbacks clears
     * it and may replace it with the server's list, and showListView decides from its size.
     */
    public static ArrayList<MeetingModel.MeetingList> cashBookSummaryList = new ArrayList<>();
    public CoordinatorLayout coordinatorLayout;
    public RecyclerView listView;
    public LinearLayout layout_listView, layout_noData;
    public SwipeRefreshLayout swipeView;
    public AppCompatButton btn_refresh;
    public MeetingReport_Adapter adapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_complete_list);
        try {
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), MeetingReport_Activity.this);
            AppUtils.sendFirebaseEvent("MeetingReport_Activity");
            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            listView = findViewById(R.id.listView);
            layout_listView = findViewById(R.id.layout_listView);
            layout_noData = findViewById(R.id.layout_noData);
            btn_refresh = findViewById(R.id.btn_refresh);
            swipeView = findViewById(R.id.swipe);
            // All four colours of the swipe progress indicator are white.
            swipeView.setColorSchemeColors(Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(MeetingReport_Activity.this, RecyclerView.VERTICAL, false);
            listView.setLayoutManager(mLayoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());
            // The swipe spinner is stopped at once, and progress is shown by the request's own
            // dialog instead. Without a network only the alert appears.
            swipeView.setOnRefreshListener(() -> {
                try {
                    swipeView.setRefreshing(false);
                    if (AppUtils.isNetworkAvailable(MeetingReport_Activity.this)) {
                        executeToGetProductPriceListReportRequest();
                    } else {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(MeetingReport_Activity.this, e, "MeetingReport_Activity");
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });
            // Branch 0 of the shared click listener reruns the request, or shows the no-data
            // layout when offline.
            btn_refresh.setOnClickListener(new MeetingReportClickListener(this, 0));

            // The first load runs during creation. Without a network only the alert is shown, and
            // the list and no-data layouts keep the visibility set in the layout file.
            if (AppUtils.isNetworkAvailable(this)) {
                executeToGetProductPriceListReportRequest();
            } else {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(MeetingReport_Activity.this, e, "MeetingReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(this);
            // Closes a progress dialog that a request still in flight may have left open.
            AppUtils.dismissProgressDialog();
            this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(MeetingReport_Activity.this, e, "MeetingReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            if (item.getItemId() == android.R.id.home) {
                AppUtils.hideKeyboardOnDestroy(this);
                finish();
                this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(MeetingReport_Activity.this, e, "MeetingReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        // Returns the superclass result for every item, including home after finish().
        return super.onOptionsItemSelected(item);
    }

    public final void executeToGetProductPriceListReportRequest() {
        try {
            AppUtils.showProgressDialog(MeetingReport_Activity.this);
            // The callbacks object dismisses the progress dialog when the response arrives. If
            // sending throws, the dialog is dismissed here instead.
            WebService.executeAPI(MeetingReport_Activity.this, WebService.getWebServiceMethod().executeToGetMeetingReport(AppUtils.getBlankJSONObjectRequest()), new MeetingReportCallbacks(this, 0));
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(MeetingReport_Activity.this, e, "MeetingReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }


    public final void showListView() {
        try {
            if (cashBookSummaryList.size() > 0) {
                // A new adapter is built and attached on each call, rather than the existing one
                // being updated.
                adapter = new MeetingReport_Adapter(this);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                layout_listView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);
            } else {
                showNoData();
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(MeetingReport_Activity.this, e, "MeetingReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    public final void showNoData() {
        try {
            // Hides both list layouts and shows the empty-state layout. Used for an empty result
            // and, through click branch 0, when the refresh button is tapped offline.
            layout_listView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            layout_noData.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(MeetingReport_Activity.this, e, "MeetingReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }
}
