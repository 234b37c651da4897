/*
 * Shows a cash book summary report. It fetches summary rows from the web service and lists them in
 * a RecyclerView, or shows a no-data panel instead. The first load runs from onCreate. The same
 * request runs again on swipe-to-refresh or a tap on the refresh button, in each case only when
 * AppUtils reports a network. The response handler replaces the contents of the static
 * cashBookSummaryList and then calls showListView, which chooses between the list views and the
 * no-data panel by the list's size. The list and the allStatement flag are public and static, so
 * they outlive any one instance of this screen and other classes can read them.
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

import com.google.gson.Gson;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.adapter.AccountsCashBookSummaryReport_Adapter;
import com.obbeza.rcmbusiness.pojo.AccountsCashBookSummaryReportResult;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.utills.RecycleViewDividerDecoration;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;

import retrofit2.Call;

public class AccountsCashBookSummaryReport_Activity extends BaseActivity {
    /**
     * Shared result list for the report. Each successful response clears it before adding, so a
     * refresh replaces the rows rather than appending to them. Nothing here clears it on failure
     * or when the screen closes, so earlier rows stay until the next successful load.
     */
    public static ArrayList<AccountsCashBookSummaryReportResult.CashBookSummary> cashBookSummaryList = new ArrayList<>();
    // While true, rows of the day-wise detail list do not open their statement.
    public static boolean allStatement = false;

    public String TAG = AccountsCashBookSummaryReport_Activity.class.getSimpleName();
    public CoordinatorLayout coordinatorLayout;
    public RecyclerView listView;
    public LinearLayout layout_listView, layout_noData,layout_listHeader;
    public AppCompatButton btn_refresh;
    /**
     * Rebuilt on every showListView call. Only the activity is passed in, not the list.
     */
    public AccountsCashBookSummaryReport_Adapter adapter;
    public SwipeRefreshLayout swipeView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.accountscashbooksummaryreport_activity);
        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), this);
            AppUtils.sendFirebaseEvent(TAG);
            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            listView = findViewById(R.id.listView);
            layout_listView = findViewById(R.id.layout_listView);
            layout_noData = findViewById(R.id.layout_noData);
            layout_listHeader = findViewById(R.id.layout_listHeader);
            btn_refresh = findViewById(R.id.btn_refresh);
            swipeView = findViewById(R.id.swipe);
            swipeView.setColorSchemeColors(Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE);

            LinearLayoutManager layoutManager = new LinearLayoutManager(AccountsCashBookSummaryReport_Activity.this);
            listView.setLayoutManager(layoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());
            listView.addItemDecoration(new RecycleViewDividerDecoration(AccountsCashBookSummaryReport_Activity.this));

            // On the swipe path with no network, the spinner that the swipe started is stopped
            // here, because no request will run to stop it. The button path below starts no
            // spinner, so it has none to stop.
            swipeView.setOnRefreshListener(() -> {
                if (AppUtils.isNetworkAvailable(this)) {
                    executeToGetCashBookSummaryReportRequest();
                } else {
                    swipeView.setRefreshing(false);
                    showNoData();
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                }
            });

            btn_refresh.setOnClickListener(v -> {
                if (AppUtils.isNetworkAvailable(this)) {
                    executeToGetCashBookSummaryReportRequest();
                } else {
                    showNoData();
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                }
            });

            // First load at creation. Without a network the screen opens on the no-data panel with
            // an alert, and a later swipe or button tap can retry.
            if (AppUtils.isNetworkAvailable(this)) {
                executeToGetCashBookSummaryReportRequest();
            } else {
                showNoData();
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(AccountsCashBookSummaryReport_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(AccountsCashBookSummaryReport_Activity.this);
            // A request started by executeToGetCashBookSummaryReportRequest may still have its
            // progress dialog showing when the screen is destroyed, so it is dismissed here.
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e){
            AppUtils.sendExceptionMail(AccountsCashBookSummaryReport_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            int id = item.getItemId();
            // Only the toolbar's home button is handled. It closes the screen with the same fade
            // animation used in onDestroy, and the super result is returned for every item, home
            // included.
            if (id == android.R.id.home) {
                AppUtils.hideKeyboardOnDestroy(AccountsCashBookSummaryReport_Activity.this);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(AccountsCashBookSummaryReport_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }

//===========================================> Get Cashbook Summary Report <===================================================
    public final void executeToGetCashBookSummaryReportRequest() {
        try {
            // The dialog is shown before the call is built, which is why the catch below dismisses
            // it when building or starting the call throws.
            AppUtils.showProgressDialog(this);
            // The request body comes from AppUtils.getBlankJSONObjectRequest and carries no value
            // from this screen.
            Call<CommonResponseResult> call = WebService.getWebServiceMethod().executeToGetCashBookSummaryReport(AppUtils.getBlankJSONObjectRequest());
            // Posting through swipeView runs the update on the UI thread.
            WebService.executeAPI(this, call, response -> swipeView.post(() -> {
                // This callback runs later on the UI thread, so an exception thrown while parsing
                // or filling the list here is not caught by the try around it.
                swipeView.setRefreshing(false);
                // Clearing first keeps a second response, from a swipe or button refresh, from
                // doubling the rows.
                cashBookSummaryList.clear();
                cashBookSummaryList.addAll(new Gson().fromJson(response, AccountsCashBookSummaryReportResult.class).getData().getCashBookSummary());
                showListView();
            }));
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(AccountsCashBookSummaryReport_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    //========================> Show ListView <=========================
    public final void showListView() {
        try {
            // An empty result, for example zero rows from the server, goes to showNoData, so the
            // header and the list stay hidden.
            if (cashBookSummaryList.size() > 0) {
                // A new adapter is set on each load instead of updating the old one.
                // notifyDataSetChanged then makes the RecyclerView bind the current rows.
                adapter = new AccountsCashBookSummaryReport_Adapter(AccountsCashBookSummaryReport_Activity.this);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                layout_listView.setVisibility(View.VISIBLE);
                layout_listHeader.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);
            } else {
                showNoData();
            }
        } catch (Exception e){
            AppUtils.sendExceptionMail(AccountsCashBookSummaryReport_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    //========================> Show NoData <==========================
    public final void showNoData() {
        try {
            // The column header is hidden as well, so it never shows above an empty area.
            // showListView reverses all four of these visibility settings.
            layout_listView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            layout_noData.setVisibility(View.VISIBLE);
            layout_listHeader.setVisibility(View.GONE);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(AccountsCashBookSummaryReport_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }
}
