/*
 * Shows the ledger detail rows for one entry chosen on the AccountsLedgerReportNew_Activity
 * screen. onCreate reads the index "position" from the intent extras.
 * createPucLedgerDetailReportRequest then looks up that entry in
 * AccountsLedgerReportNew_Activity.ledgerList and puts its Month_Code, Fyear and acct_code values
 * into an encrypted request. executeToGetSapPucLedgerDetailReport sends that request through
 * WebService, the response replaces the static ledgerDetailsList, and showListView shows either
 * the list or the no-data panel. The other screen's static list must still hold the entry at that
 * index whenever this screen loads or refreshes.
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
import com.obbeza.rcmbusiness.adapter.NewLedgerAccountDetailsReport_Adapter;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.pojo.NewLedgerAccountDetailsReportResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

public class AccountsLedgerDetailReportNew_Activity extends BaseActivity
{

    /**
     * Shared detail rows. Each successful response clears this list before adding, so a refresh
     * replaces the rows instead of appending. Because it is static, rows from an earlier entry
     * stay here until the next successful load.
     */
    public static ArrayList<NewLedgerAccountDetailsReportResult.LedgerDetail> ledgerDetailsList = new ArrayList<>();

    public String TAG = AccountsLedgerDetailReportNew_Activity.class.getSimpleName();
    public CoordinatorLayout coordinatorLayout;
    public RecyclerView listView;
    public LinearLayout layout_listView, layout_noData;
    public AppCompatButton btn_refresh;
    public SwipeRefreshLayout swipeView;
    public NewLedgerAccountDetailsReport_Adapter adapter;
    /**
     * Index into AccountsLedgerReportNew_Activity.ledgerList. It stays 0 when the intent has no
     * extras, so the first entry of that list is used.
     */
    public int position = 0;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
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

            LinearLayoutManager layoutManager = new LinearLayoutManager(AccountsLedgerDetailReportNew_Activity.this);
            listView.setLayoutManager(layoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());

            // When a swipe finds no network, the swipe's own spinner is stopped here, because no
            // response will arrive to stop it. The button path below starts no spinner.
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

            // This must run before the first request below, because
            // createPucLedgerDetailReportRequest indexes with position. Bundle.getInt also gives 0
            // when the "position" key is absent.
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                position = bundle.getInt("position");
            }

            // First load at creation. Offline, the screen opens on the no-data panel with an
            // alert, and a swipe or button tap can retry later.
            if (AppUtils.isNetworkAvailable(this)) {
                executeToGetPucLedgerDetailReportRequest();
            } else {
                showNoData();
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(AccountsLedgerDetailReportNew_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(AccountsLedgerDetailReportNew_Activity.this);
            // A request may still have its progress dialog open when the screen is destroyed, so
            // the dialog is dismissed here.
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e){
            AppUtils.sendExceptionMail(AccountsLedgerDetailReportNew_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item)
    {
        try {
            int id = item.getItemId();
            // Only the toolbar home button is handled, and it closes the screen with a fade. The
            // super result is still returned for every item.
            if (id == android.R.id.home)
            {
                AppUtils.hideKeyboardOnDestroy(AccountsLedgerDetailReportNew_Activity.this);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(AccountsLedgerDetailReportNew_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }

//===========================================> Get Ledger Detail Report <===================================================
    public final void executeToGetPucLedgerDetailReportRequest() {
        try {
            // The dialog is shown before the request is built. The builder dismisses it itself
            // when it fails, and the catch below dismisses it when building or starting the call
            // throws.
            AppUtils.showProgressDialog(this);
            HashMap<String, String> request = createPucLedgerDetailReportRequest();
            // A null result means the builder has already reported the error and closed the
            // dialog. Only the swipe spinner is left to stop, and no call is made.
            if (request == null) {
                swipeView.setRefreshing(false);
                return;
            }
            Call<CommonResponseResult> call = WebService.getWebServiceMethod().executeToGetSapPucLedgerDetailReport(request);
            // swipeView.post moves the update onto the UI thread.
            WebService.executeAPI(this, call, response -> swipeView.post(() -> {
                // This callback runs later on the UI thread, so an exception thrown while parsing
                // or filling the list here is not caught by the surrounding try.
                swipeView.setRefreshing(false);
                    ledgerDetailsList.clear();
                    ledgerDetailsList.addAll(new Gson().fromJson(response, NewLedgerAccountDetailsReportResult.class).getData().getLedgerDetail());
                    showListView();
            }));
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(AccountsLedgerDetailReportNew_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    public final HashMap<String, String> createPucLedgerDetailReportRequest() {
        // The "" + prefix turns each getter's result into its String form whatever its type, so a
        // null value is sent as the text "null".
        JSONObject jsonObject = new JSONObject();
        try {
            // ledgerList.get(position) throws when position is outside that list, for example when
            // the list is empty. All three values come from the same entry.
            jsonObject.put("Month_Code", ""+AccountsLedgerReportNew_Activity.ledgerList.get(position).getMonthCode());
            jsonObject.put("Fyear", ""+AccountsLedgerReportNew_Activity.ledgerList.get(position).getFyear());
            jsonObject.put("acct_code", ""+AccountsLedgerReportNew_Activity.ledgerList.get(position).getAcctCode());
        } catch (Exception e) {
            // This runs after the progress dialog is shown, so the dialog is closed here. It
            // returns null so that no request with missing keys is sent.
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(AccountsLedgerDetailReportNew_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
            return null;
        }
        // The map returned by AppUtils.getEncryptRequest, not the JSON itself, is what the web
        // service call receives.
        return AppUtils.getEncryptRequest(jsonObject);
    }
    //========================> Show ListView <=========================
    public final void showListView() {
        try {
            // Zero rows in the response leads to showNoData, so an empty ledger shows the no-data
            // panel rather than a blank list.
            if (ledgerDetailsList.size() > 0) {
                // A fresh adapter is built on every load with only the activity passed in.
                // notifyDataSetChanged then makes the RecyclerView bind the current rows.
                adapter = new NewLedgerAccountDetailsReport_Adapter(AccountsLedgerDetailReportNew_Activity.this);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                layout_listView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);
            } else {
                showNoData();
            }
        } catch (Exception e){
            AppUtils.sendExceptionMail(AccountsLedgerDetailReportNew_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    //========================> Show NoData <==========================
    public final void showNoData()
    {
        try {
            // These three settings are the exact reverse of the ones in showListView.
            layout_listView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            layout_noData.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(AccountsLedgerDetailReportNew_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }
}
