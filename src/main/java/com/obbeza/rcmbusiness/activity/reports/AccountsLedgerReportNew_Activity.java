/*
 * Fetches a ledger report from a web service and shows it as a list, or a no-data panel when
 * nothing usable comes back. onCreate wires the views, then one of three triggers calls
 * executeToGetPucLedgerReportRequest after a network check: first launch, pull-to-refresh or the
 * refresh button. When offline, each trigger instead calls showNoData and shows a snackbar alert.
 * The response is parsed with Gson into NewLedgerAccountReportResult, its ledger entries go into
 * the static ledgerList, and showListView then decides which layout is visible. Each method body
 * catches its own exceptions, mails them through AppUtils and shows a generic alert.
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
import com.google.gson.JsonSyntaxException;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.adapter.NewLedgerAccountsReport_Adapter;
import com.obbeza.rcmbusiness.pojo.NewLedgerAccountReportResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.utills.RecycleViewDividerDecoration;
import com.obbeza.rcmbusiness.webservice.WebService;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

public class AccountsLedgerReportNew_Activity extends BaseActivity {

    /**
     * Tag sent as the analytics event and attached to exception mails, so reports name this
     * screen.
     */
    public String TAG = AccountsLedgerReportNew_Activity.class.getSimpleName();

    public AppCompatButton btn_refresh;
    public LinearLayout layout_listView, layout_noData, layout_listHeader;
    public CoordinatorLayout coordinatorLayout;
    public RecyclerView listView;

    /**
     * Static, so the latest fetched ledger is shared by all instances of the activity and kept
     * after one is destroyed. Each accepted response replaces the whole list rather than adding to
     * it. The adapter is built with only the activity, so the entries are held here rather than
     * passed to it.
     */
    public static ArrayList<NewLedgerAccountReportResult.Ledger> ledgerList = new ArrayList<>();
    public NewLedgerAccountsReport_Adapter adapter;
    public SwipeRefreshLayout swipeView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or each lookup returns null.
        setContentView(R.layout.ledgeraccountsreportnew_activity);
        try {
            // ADJUST_RESIZE resizes the window when the soft keyboard opens instead of panning it.
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), this);
            AppUtils.sendFirebaseEvent(TAG);
            coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
            listView = (RecyclerView) findViewById(R.id.listView);
            layout_listView = (LinearLayout) findViewById(R.id.layout_listView);
            layout_noData = (LinearLayout) findViewById(R.id.layout_noData);
            layout_listHeader = (LinearLayout) findViewById(R.id.layout_listHeader);
            btn_refresh = (AppCompatButton) findViewById(R.id.btn_refresh);

            swipeView = findViewById(R.id.swipe);
            // All four colours are white, so the refresh spinner cycles through a single colour.
            swipeView.setColorSchemeColors(Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            listView.setLayoutManager(linearLayoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());
            listView.addItemDecoration(new RecycleViewDividerDecoration(this));

            // Pull-to-refresh stops its own spinner at once, and the progress dialog opened by the
            // request shows loading instead. The spinner therefore cannot stay up when the request
            // is skipped or fails.
            swipeView.setOnRefreshListener(() -> {
                swipeView.setRefreshing(false);
                if (AppUtils.isNetworkAvailable(AccountsLedgerReportNew_Activity.this))
                    executeToGetPucLedgerReportRequest();
                else {
                    showNoData();
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                }
            });

            // Same network check and fallback as pull-to-refresh, serving as the retry button.
            btn_refresh.setOnClickListener(v -> {
                if (AppUtils.isNetworkAvailable(AccountsLedgerReportNew_Activity.this))
                    executeToGetPucLedgerReportRequest();
                else {
                    showNoData();
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                }
            });

            // Initial load: with no network the no-data layout is shown and the request never
            // starts.
            if (AppUtils.isNetworkAvailable(AccountsLedgerReportNew_Activity.this))
                executeToGetPucLedgerReportRequest();
            else {
                showNoData();
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
            }
        } catch (Exception e) {
            // Also reached when a view lookup or setup step above throws; the setup after the
            // failing line is skipped.
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(this);
            // Closes any progress dialog left by a request still pending when the screen goes
            // away.
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            switch (item.getItemId()) {
                // Toolbar up arrow: hides the keyboard and closes the screen with a fade. The
                // result of super is still returned for every item.
                case android.R.id.home:
                    AppUtils.hideKeyboardOnDestroy(this);
                    finish();
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    break;
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Get ledger report
     */
    public final void executeToGetPucLedgerReportRequest() {
        try {
            // The dialog opens before the call and is dismissed first thing in the callback, so it
            // closes whether parsing succeeds or not.
            AppUtils.showProgressDialog(AccountsLedgerReportNew_Activity.this);
            // The request adds no parameters of its own; the map from
            // AppUtils.getBlankJSONObjectRequest is sent as is.
            HashMap<String, String> jsonObject = AppUtils.getBlankJSONObjectRequest();
            WebService.executeAPI(this, WebService.getWebServiceMethod().executeToGetSapPucLedgerReport(jsonObject), response -> {
                AppUtils.dismissProgressDialog();
                try {
                    // The response is turned back into a JSON string and mapped by Gson onto
                    // NewLedgerAccountReportResult.
                    NewLedgerAccountReportResult ledgerAccountReportResult = new Gson().fromJson(response.toString(), NewLedgerAccountReportResult.class);
                    // A null result, null data or null ledger goes straight to showNoData. An
                    // empty but present ledger reaches showListView, which also shows no data, so
                    // both cases end in the same view.
                    if (ledgerAccountReportResult != null && ledgerAccountReportResult.getData() != null
                            && ledgerAccountReportResult.getData().getLedger() != null) {
                        ledgerList = ledgerAccountReportResult.getData().getLedger();
                        showListView();
                    } else
                        showNoData();
                } catch (JsonSyntaxException e) {
                    AppUtils.sendExceptionMail(this, e, TAG);
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });
        } catch (Exception e) {
            // The dialog was opened before anything here could throw, so it is closed on this path
            // as well.
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }


    /**
     * ShowListView
     */
    public final void showListView() {
        try {
            // Example: 3 entries show the header and list; 0 entries fall through to showNoData.
            if (ledgerList.size() > 0) {
                // A new adapter is built on every successful load rather than reusing the old one.
                adapter = new NewLedgerAccountsReport_Adapter(AccountsLedgerReportNew_Activity.this);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                layout_listView.setVisibility(View.VISIBLE);
                layout_listHeader.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);
            } else
                showNoData();
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * ShowNoData
     */
    public final void showNoData() {
        try {
            // Hides the list container, the list and its column header together and shows the
            // empty panel; showListView sets the reverse.
            layout_listView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            layout_noData.setVisibility(View.VISIBLE);
            layout_listHeader.setVisibility(View.GONE);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

}
