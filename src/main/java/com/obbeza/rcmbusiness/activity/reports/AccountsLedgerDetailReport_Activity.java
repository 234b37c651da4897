/*
 * Shows the ledger detail rows for one entry chosen on the AccountsLedgerReport_Activity screen,
 * with a divider between rows. The entry is found by the "position" extra read in onCreate.
 * createPucLedgerDetailReportRequest copies that entry's Month_Code, Fyear and acct_code into an
 * encrypted request. executeToGetPucLedgerDetailReport sends that request through WebService, the
 * response replaces the static ledgerDetailsList, and showListView shows either the rows or the
 * no-data panel. Loads happen at creation, on swipe-to-refresh and on the refresh button, each
 * only with a network, and each depends on AccountsLedgerReport_Activity.ledgerList still holding
 * the entry at that index.
 */
package com.obbeza.rcmbusiness.activity.reports;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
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
import com.obbeza.rcmbusiness.adapter.LedgerAccountDetailsReport_Adapter;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.pojo.LedgerAccountDetailsReportResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.utills.RecycleViewDividerDecoration;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

public class AccountsLedgerDetailReport_Activity extends BaseActivity {

    /**
     * Shared detail rows. A successful response clears the list before adding, so a refresh
     * replaces the rows rather than appending. Being static, it keeps the last entry's rows until
     * another load succeeds.
     */
    public static ArrayList<LedgerAccountDetailsReportResult.LedgerDetail> ledgerDetailsList = new ArrayList<>();

    public String TAG = AccountsLedgerDetailReport_Activity.class.getSimpleName();
    public CoordinatorLayout coordinatorLayout;
    public RecyclerView listView;
    public LinearLayout layout_listView, layout_noData;
    public AppCompatButton btn_refresh;
    public SwipeRefreshLayout swipeView;
    public LedgerAccountDetailsReport_Adapter adapter;
    /**
     * Index into AccountsLedgerReport_Activity.ledgerList. It defaults to 0, so with no intent
     * extras the first entry is used.
     */
    public int position = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_complete_list);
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
            btn_refresh = findViewById(R.id.btn_refresh);
            swipeView = findViewById(R.id.swipe);
            swipeView.setColorSchemeColors(Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE);

            LinearLayoutManager layoutManager = new LinearLayoutManager(AccountsLedgerDetailReport_Activity.this);
            listView.setLayoutManager(layoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());
            // Adds a divider between the ledger detail rows.
            listView.addItemDecoration(new RecycleViewDividerDecoration(AccountsLedgerDetailReport_Activity.this));

            // When a swipe finds no network, the swipe's spinner is stopped here, because no
            // response will come to stop it. The button path below has no spinner to stop.
            swipeView.setOnRefreshListener(() -> {
                if (AppUtils.isNetworkAvailable(this)) {
                    executeToGetPucLedgerDetailReportRequest();
                } else {
                    swipeView.setRefreshing(false);
                    showNoData();
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                }
            });

            btn_refresh.setOnClickListener(v -> {
                if (AppUtils.isNetworkAvailable(this)) {
                    executeToGetPucLedgerDetailReportRequest();
                } else {
                    showNoData();
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                }
            });

            // Read before the first request because createPucLedgerDetailReportRequest needs it.
            // Bundle.getInt also returns 0 when the "position" key is missing.
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                position = bundle.getInt("position");
            }

            // First load at creation. Offline, the screen opens on the no-data panel with an
            // alert, and a later swipe or button tap can retry.
            if (AppUtils.isNetworkAvailable(this)) {
                executeToGetPucLedgerDetailReportRequest();
            } else {
                showNoData();
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(AccountsLedgerDetailReport_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(AccountsLedgerDetailReport_Activity.this);
            // The progress dialog from a request still in flight may be showing when the screen is
            // destroyed, so it is dismissed here.
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e){
            AppUtils.sendExceptionMail(AccountsLedgerDetailReport_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        try {
            int id = item.getItemId();
            // Only the toolbar home button is handled, and it closes the screen with a fade. The
            // super result is returned for every item.
            if (id == android.R.id.home) {
                AppUtils.hideKeyboardOnDestroy(AccountsLedgerDetailReport_Activity.this);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(AccountsLedgerDetailReport_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }

//===========================================> Get Ledger Detail Report <===================================================
    public final void executeToGetPucLedgerDetailReportRequest() {
        try {
            // The dialog goes up before the request is built. The builder closes it on its own
            // failure, and the catch below closes it when building or starting the call throws.
            AppUtils.showProgressDialog(this);
            HashMap<String, String> request = createPucLedgerDetailReportRequest();
            // A null result means the builder has already reported the error and closed the
            // dialog. Only the swipe spinner needs stopping, and no call is made.
            if (request == null) {
                swipeView.setRefreshing(false);
                return;
            }
            Call<CommonResponseResult> call = WebService.getWebServiceMethod().executeToGetPucLedgerDetailReport(request);
            // Posting through swipeView runs the update on the UI thread.
            WebService.executeAPI(this, call, response -> swipeView.post(() -> {
                // This callback runs later on the UI thread, so an exception thrown while parsing
                // or filling the list here is not caught by the surrounding try.
                swipeView.setRefreshing(false);
                    // Clearing first keeps a second response from adding the same rows again.
                    ledgerDetailsList.clear();
                    ledgerDetailsList.addAll(new Gson().fromJson(response, LedgerAccountDetailsReportResult.class).getData().getLedgerDetail());
                    showListView();
            }));
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(AccountsLedgerDetailReport_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    public final HashMap<String, String> createPucLedgerDetailReportRequest() {
        // The "" + prefix sends each getter's result in its String form whatever its type, so a
        // null value becomes the text "null".
        JSONObject jsonObject = new JSONObject();
        try {
            // All three values are read from the same ledgerList entry, so the month, year and
            // account code always describe one row of the other screen.
            jsonObject.put("Month_Code", ""+AccountsLedgerReport_Activity.ledgerList.get(position).getMonthCode());
            jsonObject.put("Fyear", ""+AccountsLedgerReport_Activity.ledgerList.get(position).getFyear());
            jsonObject.put("acct_code", ""+AccountsLedgerReport_Activity.ledgerList.get(position).getAcctCode());
        } catch (Exception e) {
            // After the error is reported, the method returns null so that no request with
            // missing keys is sent, for example when position is out of range for ledgerList.
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(AccountsLedgerDetailReport_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
            return null;
        }
        // The map returned by AppUtils.getEncryptRequest is what executeToGetPucLedgerDetailReport
        // receives.
        return AppUtils.getEncryptRequest(jsonObject);
    }
    //========================> Show ListView <=========================
    public final void showListView() {
        try {
            // Zero rows in the response leads to showNoData, so an empty ledger shows the no-data
            // panel rather than a blank list.
            if (ledgerDetailsList.size() > 0) {
                // A new adapter is built on every load with only the activity passed in.
                // notifyDataSetChanged makes the RecyclerView bind the current rows.
                adapter = new LedgerAccountDetailsReport_Adapter(AccountsLedgerDetailReport_Activity.this);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                layout_listView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);
            } else {
                showNoData();
            }
        } catch (Exception e){
            AppUtils.sendExceptionMail(AccountsLedgerDetailReport_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    //========================> Show NoData <==========================
    public final void showNoData() {
        try {
            // These settings are the exact reverse of the three in showListView.
            layout_listView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            layout_noData.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(AccountsLedgerDetailReport_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }
}
