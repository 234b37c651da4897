/*
 * Shows a direct seller sales report as a vertical list fetched from the web service. onCreate
 * wires the views and fires the first request, and the refresh button and swipe gesture repeat it,
 * each only after a network check that otherwise shows a snackbar alert. The request sends a blank
 * JSON object and hands the response to an UploadDocument_ResponseListener built with this
 * activity and the code 1. showListView and showNoData then switch between the list and the
 * no-data panel according to the static keyDataList, which this class reads but never writes.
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
import com.obbeza.rcmbusiness.activity.utilities.UploadDocument_ResponseListener;
import com.obbeza.rcmbusiness.adapter.DirectSellerSalesReport_Adapter;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.HashMap;

public class DirectSellerSalesReport_Activity extends BaseActivity {

    /**
     * Sent as the Firebase event name and passed with every exception mail, so reports from this
     * screen are told apart by it.
     */
    public String TAG = "DirectSellerSalesReport_Activity";

    public CoordinatorLayout coordinatorLayout;
    public RecyclerView listView;
    public LinearLayout layout_listView, layout_noData;
    public AppCompatButton btn_refresh;
    public SwipeRefreshLayout swipeView;

    /**
     * Static, so both lists are shared by every instance of the activity and outlive any one of
     * them; this class neither fills nor clears them.
     */
    public static ArrayList<String> keyList = new ArrayList<String>();
    public static ArrayList<HashMap<String, String>> keyDataList = new ArrayList<HashMap<String, String>>();

    /**
     * Replaced by a new instance on each showListView call that finds rows, rather than reused.
     */
    public DirectSellerSalesReport_Adapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or each lookup returns null.
        setContentView(R.layout.layout_complete_list);

        try {
            /**
             * Resize the window when the keyboard is shown
             */
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), DirectSellerSalesReport_Activity.this);

            AppUtils.sendFirebaseEvent(TAG);

            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            listView = findViewById(R.id.listView);
            layout_listView = findViewById(R.id.layout_listView);
            layout_noData = findViewById(R.id.layout_noData);
            btn_refresh = findViewById(R.id.btn_refresh);
            swipeView = findViewById(R.id.swipe);
            // All four progress colours of the swipe indicator are white.
            swipeView.setColorSchemeColors(Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE);

            LinearLayoutManager layoutManager = new LinearLayoutManager(DirectSellerSalesReport_Activity.this, RecyclerView.VERTICAL, false);
            listView.setLayoutManager(layoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());

            // The swipe spinner is cleared at once, so while a load runs only the progress dialog
            // opened by executeToGetDSSalesReportRequest shows progress.
            swipeView.setOnRefreshListener(() -> {
                swipeView.setRefreshing(false);
                if (AppUtils.isNetworkAvailable(DirectSellerSalesReport_Activity.this)) {
                    executeToGetDSSalesReportRequest();
                } else {
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, DirectSellerSalesReport_Activity.this.getResources().getString(R.string.txt_networkAlert));
                }
            });

            // Refresh button click
            btn_refresh.setOnClickListener(view -> {
                if (AppUtils.isNetworkAvailable(DirectSellerSalesReport_Activity.this)) {
                    executeToGetDSSalesReportRequest();
                } else {
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, DirectSellerSalesReport_Activity.this.getResources().getString(R.string.txt_networkAlert));
                }
            });

            // A failed network check here only shows the alert and does not call showNoData, so
            // the panels keep the visibility the layout gives them.
            if (AppUtils.isNetworkAvailable(DirectSellerSalesReport_Activity.this)) {
                executeToGetDSSalesReportRequest();
            } else {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, DirectSellerSalesReport_Activity.this.getResources().getString(R.string.txt_networkAlert));
            }

        } catch (Exception e) {
            // Any failure during setup is mailed with the tag and shown as a generic exception
            // snackbar; the setup steps after the failing one are skipped.
            AppUtils.sendExceptionMail(DirectSellerSalesReport_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, DirectSellerSalesReport_Activity.this.getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Closes a progress dialog that a request still in flight may have left open as the
            // activity goes away.
            AppUtils.hideKeyboardOnDestroy(DirectSellerSalesReport_Activity.this);
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(DirectSellerSalesReport_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, DirectSellerSalesReport_Activity.this.getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            int id = item.getItemId();
            // Only the toolbar home button is handled; every call still falls through to the
            // superclass, whose result is returned.
            if (id == android.R.id.home) {
                AppUtils.hideKeyboardOnDestroy(DirectSellerSalesReport_Activity.this);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(DirectSellerSalesReport_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, DirectSellerSalesReport_Activity.this.getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }

    public final void executeToGetDSSalesReportRequest() {
        try {
            // The dialog opens before the call; if building or sending the request throws, the
            // catch below dismisses it, otherwise closing it is left to the response path.
            AppUtils.showProgressDialog(DirectSellerSalesReport_Activity.this);

            // The body is a blank JSON object from AppUtils, so the report is requested without
            // parameters; 1 is the code the listener is created with.
            WebService.executeAPI(DirectSellerSalesReport_Activity.this,
                    WebService.getWebServiceMethod().executeToGetPucDSSaleReport(
                            AppUtils.getBlankJSONObjectRequest()), new UploadDocument_ResponseListener(DirectSellerSalesReport_Activity.this, 1));
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(DirectSellerSalesReport_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, DirectSellerSalesReport_Activity.this.getResources().getString(R.string.txt_exception));
        }
    }

    public final void showListView() {
        try {
            // With zero rows the list is hidden and the no-data panel shown instead.
            if (keyDataList.size() > 0) {
                // The adapter is given only the activity, not the list.
                adapter = new DirectSellerSalesReport_Adapter(DirectSellerSalesReport_Activity.this);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                layout_listView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);
            } else {
                showNoData();
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(DirectSellerSalesReport_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, DirectSellerSalesReport_Activity.this.getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Hides both the list container and the list itself before revealing the no-data panel.
     */
    public final void showNoData() {
        try {
            layout_listView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            layout_noData.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(DirectSellerSalesReport_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, DirectSellerSalesReport_Activity.this.getResources().getString(R.string.txt_exception));
        }
    }
}
