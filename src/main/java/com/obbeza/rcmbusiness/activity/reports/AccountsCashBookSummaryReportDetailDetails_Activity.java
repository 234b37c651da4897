/*
 * Shows the detail rows for one entry that the user picked on the cash book summary details
 * screen. The entry is named by the "position" extra, which indexes
 * AccountsCashBookSummaryReportDetails_Activity.cashBookSummaryDetailsList; that entry's voucher
 * date is sent as "ondate" in an encrypted request. The reply goes to a ReportListCallbacks
 * object, and the rows live in this class's static cashBookSummaryDetailDetailsList, whose size
 * showListView checks. onCreate must read position before the first load, and the swipe gesture
 * and the refresh button repeat that same load.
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

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.activity.ReportListCallbacks;
import com.obbeza.rcmbusiness.adapter.AccountsCashBookSummaryReportDetailDetails_Adapter;
import com.obbeza.rcmbusiness.pojo.AccountsCashBookSummaryReportResult;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

public class AccountsCashBookSummaryReportDetailDetails_Activity extends BaseActivity {
    public String TAG = "AccountsCashBookSummaryReportDetailDetails_Activity";
    /**
     * Static, so one list is shared by every instance of this screen and outlives any single
     * activity. showListView reads only its size; the adapter is given no list.
     */
    public static ArrayList<AccountsCashBookSummaryReportResult.CashBookSummaryDetailDetails> cashBookSummaryDetailDetailsList = new ArrayList<>();
    public CoordinatorLayout coordinatorLayout;
    public LinearLayout layout_listView, layout_noData;
    public RecyclerView listView;
    public AccountsCashBookSummaryReportDetailDetails_Adapter adapter;
    public AppCompatButton btn_refresh;
    public SwipeRefreshLayout swipeView;
    /**
     * Index into the previous screen's static details list. It starts at 0 and is replaced by the
     * "position" extra in onCreate.
     */
    public int position = 0;

    /**
     * Returns null when building the request fails.
     * executeToGetSalesAdminViewDetailDetailsReportRequest treats null as "do not call the
     * service".
     */
    public final HashMap<String, String> createGetSalesAdminViewDetailDetailsRequest() {
        JSONObject reqObj = new JSONObject();

        try {
            // get(position) throws when position is outside the list, for example position 3 with
            // only 2 entries; the catch below then handles it. Adding "" turns the voucher date
            // into its string form. For example, position 1 sends the second entry's date under
            // the key "ondate".
            reqObj.put("ondate",AccountsCashBookSummaryReportDetails_Activity.cashBookSummaryDetailsList.get(position).getVoucherDate() + "");
        } catch (Exception e) {
            // The progress dialog was opened by the caller just before this method ran. Dismissing
            // it here is what keeps the null return below from leaving the dialog on screen.
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
            return null;
        }

        return AppUtils.getEncryptRequest(reqObj);
    }

    /**
     * A reply replaces the static list and shows it; a failed call is reported by
     * WebService.executeAPI.
     */
    public final void executeToGetSalesAdminViewDetailDetailsReportRequest() {
        try {
            // The dialog opens before the request is built, so both the null path and the catch
            // block rely on a dismiss having run.
            AppUtils.showProgressDialog(this);
            HashMap<String, String> request = createGetSalesAdminViewDetailDetailsRequest();
            // A null request means the failure was already reported and the dialog already closed,
            // so the method only stops here.
            if (request == null) {
                return;
            }
            // The map returned by createGetSalesAdminViewDetailDetailsRequest is sent as it is.
            Call<CommonResponseResult> call = WebService.getWebServiceMethod().executeToGetCashBookSummaryDetailDetailsReport(request);
            WebService.executeAPI(this, call, new ReportListCallbacks(this, 2));
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_complete_list);
        try {
            // From here on, any exception during setup is caught and reported; setContentView
            // above runs outside that guard.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            AppUtils.setActionbarTitle(actionBar, this);
            AppUtils.sendFirebaseEvent(TAG);

            coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
            listView = (RecyclerView) findViewById(R.id.listView);
            layout_listView = (LinearLayout) findViewById(R.id.layout_listView);
            layout_noData = (LinearLayout) findViewById(R.id.layout_noData);
            btn_refresh = (AppCompatButton) findViewById(R.id.btn_refresh);
            swipeView = (SwipeRefreshLayout) findViewById(R.id.swipe);
            // The same colour is passed four times, so the refresh indicator uses one colour only.
            swipeView.setColorSchemeColors(Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE);

            // Vertical and not reversed, so rows appear top to bottom in list order.
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            listView.setLayoutManager(mLayoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());

            // Each refresh rebuilds the request from the current position, so it always asks for
            // the same entry's date.
            swipeView.setOnRefreshListener(() -> {
                if (AppUtils.isNetworkAvailable(this))
                    executeToGetSalesAdminViewDetailDetailsReportRequest();
                else {
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                }
                // The spinner is stopped as soon as the request starts; the progress dialog shows
                // that loading is still going on.
                swipeView.setRefreshing(false);
            });

            btn_refresh.setOnClickListener(v -> {
                if (AppUtils.isNetworkAvailable(this))
                    executeToGetSalesAdminViewDetailDetailsReportRequest();
                else {
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                }
            });

            // This must run before the first load below, which indexes by position. Bundle.getInt
            // returns 0 when the key is absent, which selects the first entry.
            if (getIntent().getExtras() != null) {
                position = getIntent().getExtras().getInt("position");
            }

            // Without a network the empty view is shown first, so the user sees no rows kept from
            // an earlier visit to this screen.
            if (AppUtils.isNetworkAvailable(this))
                executeToGetSalesAdminViewDetailDetailsReportRequest();
            else {
                showNoData();
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
            }

        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(this);
            // Closes a progress dialog still open from a request that has not yet answered, so it
            // does not outlive this screen.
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
            int id = item.getItemId();
            // Only the toolbar home button is handled; super.onOptionsItemSelected still receives
            // every item.
            if (id == android.R.id.home) {
                AppUtils.hideKeyboardOnDestroy(this);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }

    public final void showListView() {
        try {

            // This checks the shared static list, so it reflects whatever was stored there last,
            // not only this screen's own reply.
            if (cashBookSummaryDetailDetailsList.size() > 0) {

                // A fresh adapter is made on each call; the previous one is dropped when
                // setAdapter replaces it.
                adapter = new AccountsCashBookSummaryReportDetailDetails_Adapter(this);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                layout_listView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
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
     * Hides both the container and the RecyclerView, so no rows show through behind the empty
     * view.
     */
    public final void showNoData() {
        try {
            layout_listView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            layout_noData.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }
}
