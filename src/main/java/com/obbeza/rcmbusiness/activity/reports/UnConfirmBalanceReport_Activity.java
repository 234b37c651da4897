/*
 * Shows the unconfirmed balance report as a list. onCreate sets up the views and, if the network
 * is available, immediately sends a blank JSON request with a ReportListCallbacks holding this
 * activity. Otherwise it shows the no-data view and a network alert. The rows live in
 * unConfirmBalanceList, and showListView either binds them through a new adapter or falls back to
 * showNoData. The refresh button and swipe gesture only show a message or stop the spinner, so the
 * report loads once per creation.
 */
package com.obbeza.rcmbusiness.activity.reports;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.activity.ReportListCallbacks;
import com.obbeza.rcmbusiness.adapter.UnConfirmBalanceReport_Adapter;
import com.obbeza.rcmbusiness.pojo.UnConfirmBalanceReportResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.utills.RecycleViewDividerDecoration;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;

/*

In this class reflects screen of UnConfirmBalanceReport_Activity

 */
public class UnConfirmBalanceReport_Activity extends BaseActivity {

    public String TAG = UnConfirmBalanceReport_Activity.class.getSimpleName();
    public CoordinatorLayout coordinatorLayout;
    public RecyclerView listView;
    public LinearLayout layout_listView, layout_noData;
    public SwipeRefreshLayout swipeView;
    public AppCompatButton btn_refresh;

    // Report rows
    public ArrayList<UnConfirmBalanceReportResult.UnconfirmBalance> unConfirmBalanceList = new ArrayList<>();

    // Declare helper class
    public UnConfirmBalanceReport_Adapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is a generic list screen, and the ids looked up below must exist in it.
        setContentView(R.layout.layout_complete_list);

        try {

            // Resize the layout when the keyboard is shown
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            // Setup the appToolbar
            Toolbar appToolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(appToolbar);

            // Set up Action Bar
            ActionBar actionBar = getSupportActionBar();
            AppUtils.setActionbarTitle(actionBar, this);

            // Set Firebase Event Analytics
            AppUtils.sendFirebaseEvent(TAG);

            coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
            listView = (RecyclerView) findViewById(R.id.listView);
            layout_listView = (LinearLayout) findViewById(R.id.layout_listView);
            layout_noData = (LinearLayout) findViewById(R.id.layout_noData);
            btn_refresh = (AppCompatButton) findViewById(R.id.btn_refresh);

            // Set up the list
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            listView.setLayoutManager(mLayoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());

            // Adds a divider between report rows.
            listView.addItemDecoration(new RecycleViewDividerDecoration(this));

            swipeView = findViewById(R.id.swipe);
            swipeView.setColorSchemeColors(Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE);
            // Swiping only stops the refresh spinner and does not request the report again.
            swipeView.setOnRefreshListener(() -> {
                swipeView.setRefreshing(false);
            });

            // The refresh button only shows a snackbar and does not reload the data.
            btn_refresh.setOnClickListener(v -> AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_msgRefresh)));

            // The network is checked only here, at creation, before the single report request.
            if (AppUtils.isNetworkAvailable(UnConfirmBalanceReport_Activity.this)) {
                executeToGetUnConfirmBalanceReportRequest();
            } else {
                // The empty state is shown first, so the screen is not left blank when no request
                // is sent.
                showNoData();
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * <p>method showListView shows the report rows or the no data view</p>
     */
    public void showListView() {

        try {

            // An empty list goes to showNoData, which keeps the list and no-data views in step.
            if (unConfirmBalanceList.size() > 0) {

                // Set Adapter
                adapter = new UnConfirmBalanceReport_Adapter(this, unConfirmBalanceList);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                listView.setVisibility(View.VISIBLE);
                layout_listView.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);
            } else {
                showNoData();
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * <p>method showNoData hides the list and shows the no data view</p>
     */
    public void showNoData() {

        try {
            listView.setVisibility(View.GONE);
            layout_listView.setVisibility(View.GONE);
            layout_noData.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        try {

            int id = item.getItemId();
            // Only the home button closes the screen, hiding the keyboard first, and super still
            // handles every item.
            if (id == android.R.id.home) {

                // Hide Soft Key Board
                AppUtils.hideKeyboardOnDestroy(this);
                finish();
                this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * <p>method executeToGetUnConfirmBalanceReportRequest requests the unconfirmed balance report</p>
     */
    public void executeToGetUnConfirmBalanceReportRequest() {

        try {

            // Display Progress Dialog
            AppUtils.showProgressDialog(this);

            // The report takes no filters, so a blank JSON request is sent and the result is
            // handed to ReportListCallbacks.
            WebService.executeAPI(this,
                    WebService.getWebServiceMethod().executeToGetUnConfirmBalanceReport(AppUtils.getBlankJSONObjectRequest()), new ReportListCallbacks(this, 7));
        } catch (Exception e) {
            // The progress dialog is dismissed only when sending throws here.
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public void onDestroy() {
        // Cleanup runs after super.onDestroy, and any progress dialog still showing is dismissed
        // with the screen.
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(this);
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }
}
