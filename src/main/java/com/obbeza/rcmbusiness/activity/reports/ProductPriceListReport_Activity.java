/*
 * Shows a product price list report. It sends the request with an empty body on launch and from
 * the refresh button, both only when the network is available, and from pull-to-refresh with no
 * network check. Each request hands this activity to ScreenCallbacks, and showListView or
 * showNoData then switches between the list and the no-data layout. The data lives in two static
 * lists, so every instance of this screen shares it and it stays in memory after the activity is
 * destroyed.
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
import com.obbeza.rcmbusiness.adapter.ScreenCallbacks;
import com.obbeza.rcmbusiness.adapter.ProductPriceListReport_Adapter;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ProductPriceListReport_Activity extends BaseActivity {
    /**
     * Static lists read by showListView; their contents from an earlier visit stay in memory after
     * this screen closes.
     */
    public static ArrayList<String> keyList = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> keyDataList = new ArrayList<>();
    private final String TAG = "ProductPriceListReport_Activity";
    public CoordinatorLayout coordinatorLayout;
    public RecyclerView listView;
    public SwipeRefreshLayout swipeView;
    public AppCompatButton btn_refresh;
    public LinearLayout layout_noData, layout_listView;
    public ProductPriceListReport_Adapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_complete_list);
        try {

            // Resize the layout when the soft keyboard is shown
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), this);
            AppUtils.sendFirebaseEvent(TAG);

            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            listView = findViewById(R.id.listView);
            layout_listView = findViewById(R.id.layout_listView);
            layout_noData = findViewById(R.id.layout_noData);
            btn_refresh = findViewById(R.id.btn_refresh);

            // pull to refresh method
            swipeView = findViewById(R.id.swipe);
            swipeView.setColorSchemeColors(Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE);

            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(ProductPriceListReport_Activity.this, RecyclerView.VERTICAL, false);
            listView.setLayoutManager(layoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());

            // Skips the network check that the refresh button makes. The spinner is cleared as
            // soon as the request call returns, without waiting for a reply.
            swipeView.setOnRefreshListener(() -> {
                swipeView.setRefreshing(true);
                executeToGetProductPriceListReportRequest();
                if (swipeView != null && swipeView.isRefreshing())
                    swipeView.setRefreshing(false);
            });

            btn_refresh.setOnClickListener(view -> {
                if (AppUtils.isNetworkAvailable(ProductPriceListReport_Activity.this)) {
                    executeToGetProductPriceListReportRequest();
                } else {
                    showNoData();
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                }
            });

            // The listeners are set up before this first fetch. When offline, only a snackbar is
            // shown and showNoData is not called, unlike with the refresh button.
            if (AppUtils.isNetworkAvailable(this)) {
                executeToGetProductPriceListReportRequest();
            } else {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
            }

        } catch (Exception e) {
            AppUtils.sendExceptionMail(ProductPriceListReport_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(ProductPriceListReport_Activity.this);
            // Closes any progress dialog still open from a request that has not finished when the
            // activity goes away.
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(ProductPriceListReport_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            // The up arrow finishes the screen with a fade; the call still falls through to super
            // afterwards.
            if (item.getItemId() == android.R.id.home) {
                AppUtils.hideKeyboardOnDestroy(ProductPriceListReport_Activity.this);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(ProductPriceListReport_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fetches the price list with an empty request; the reply replaces keyList and keyDataList.
     */
    public final void executeToGetProductPriceListReportRequest() {
        try {
            AppUtils.showProgressDialog(this);
            WebService.executeAPI(this,
                    WebService.getWebServiceMethod().executeToGetProductPriceListReport(AppUtils.getBlankJSONObjectRequest()), new ScreenCallbacks(this, 3));
        } catch (Exception e) {
            // Only a throw while building or sending the call reaches here; the catch closes the
            // progress dialog opened just above.
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(ProductPriceListReport_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Checks only keyDataList before showing the list. The adapter is built from the context
     * alone, so this call passes it no list, and a new adapter is made on every call.
     */
    public final void showListView() {
        try {
            if (keyDataList.size() > 0) {
                adapter = new ProductPriceListReport_Adapter(ProductPriceListReport_Activity.this);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                layout_listView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);
            } else {
                showNoData();
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(ProductPriceListReport_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Unlike the commission report screen, there is no header to hide here; only the list
     * container and the RecyclerView are hidden.
     */
    public final void showNoData() {
        try {
            layout_listView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            layout_noData.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(ProductPriceListReport_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }
}
