/*
 * Shows the cash book summary details for one month picked on the summary screen. The "position"
 * extra indexes AccountsCashBookSummaryReport_Activity.cashBookSummaryList, and that entry's month
 * code is sent as "Month_Code" in an encrypted request. The reply goes to a
 * RefreshResponseCallbacks object, and the rows are kept in this class's static
 * cashBookSummaryDetailsList. The next screen,
 * AccountsCashBookSummaryReportDetailDetails_Activity, indexes that same static list by its own
 * position, so its contents must stay in step with the rows shown here. The list and its header
 * are shown or hidden together by showListView and showNoData.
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
import com.obbeza.rcmbusiness.activity.RefreshResponseCallbacks;
import com.obbeza.rcmbusiness.adapter.AccountsCashBookSummaryReportDetail_Adapter;
import com.obbeza.rcmbusiness.pojo.AccountsCashBookSummaryReportResult;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.utills.RecycleViewDividerDecoration;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

public class AccountsCashBookSummaryReportDetails_Activity extends BaseActivity {
    public String TAG = "AccountsCashBookSummaryReportDetails_Activity";
    /**
     * Static and public, so it outlives this activity.
     * AccountsCashBookSummaryReportDetailDetails_Activity reads entries from it by index to build
     * its "ondate" request.
     */
    public static ArrayList<AccountsCashBookSummaryReportResult.CashBookSummaryDetails> cashBookSummaryDetailsList = new ArrayList<>();
    public CoordinatorLayout coordinatorLayout;
    /**
     * layout_listHeader is shown and hidden together with the list, so column headings never
     * appear without rows.
     */
    public LinearLayout layout_listView, layout_noData,layout_listHeader;
    public RecyclerView listView;
    public AccountsCashBookSummaryReportDetail_Adapter adapter;
    public AppCompatButton btn_refresh;
    public SwipeRefreshLayout swipeView;
    /**
     * Index into the summary screen's static list. It starts at 0 and is replaced by the
     * "position" extra in onCreate.
     */
    public int position = 0;

    /**
     * Returns null when building the request fails. The caller then skips the service call.
     */
    public final HashMap<String, String> createSalesAdminViewReportDetailsRequest() {
        JSONObject reqObj = new JSONObject();

        try {
            // get(position) throws when position is past the end of the summary list; for example,
            // position 5 with 5 entries throws, and the catch below handles it. Adding "" turns
            // the month code into its string form. For example, position 0 sends the first month's
            // code under "Month_Code".
            reqObj.put("Month_Code", AccountsCashBookSummaryReport_Activity.cashBookSummaryList.get(position).getMonthCode() + "");
        } catch (Exception e) {
            // The caller opened the progress dialog just before this ran, so it is closed here
            // before the null return.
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
    public final void executeToGetSalesAdminViewReportDetailsRequest() {
        try {
            // The dialog opens first, so the null path and the catch block both depend on a
            // dismiss having already run or running here.
            AppUtils.showProgressDialog(this);
            HashMap<String, String> request = createSalesAdminViewReportDetailsRequest();
            // A null request has already been reported and the dialog closed, so the method only
            // stops.
            if (request == null) {
                return;
            }
            Call<CommonResponseResult> call = WebService.getWebServiceMethod().executeToGetCashBookSummaryDetailsReport(request);
            WebService.executeAPI(this, call, new RefreshResponseCallbacks(this, 3));
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses a screen-specific layout, which also holds the list header the other report screens
        // lack.
        setContentView(R.layout.accountscashbooksummaryreportdetail_activity);
        try {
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
            layout_listHeader = (LinearLayout) findViewById(R.id.layout_listHeader);
            btn_refresh = (AppCompatButton) findViewById(R.id.btn_refresh);
            swipeView = (SwipeRefreshLayout) findViewById(R.id.swipe);
            // The same colour is passed four times, so the refresh indicator uses one colour.
            swipeView.setColorSchemeColors(Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE);

            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            listView.setLayoutManager(mLayoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());
            // Adds a divider between rows. The other two screens' lists do not add one.
            listView.addItemDecoration(new RecycleViewDividerDecoration(this));

            // Each refresh asks again for the same month, because position is not changed after
            // onCreate.
            swipeView.setOnRefreshListener(() -> {
                if (AppUtils.isNetworkAvailable(this))
                    executeToGetSalesAdminViewReportDetailsRequest();
                else {
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                }
                // The spinner stops as soon as the request starts; the progress dialog covers the
                // wait for the reply.
                swipeView.setRefreshing(false);
            });

            btn_refresh.setOnClickListener(v -> {
                if (AppUtils.isNetworkAvailable(this))
                    executeToGetSalesAdminViewReportDetailsRequest();
                else {
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                }
            });

            // This must run before the first load below, which indexes by position. Bundle.getInt
            // gives 0 when the key is missing, which selects the first month.
            if (getIntent().getExtras() != null) {
                position = getIntent().getExtras().getInt("position");
            }

            // Without a network the empty view and header hiding run first, so rows from an
            // earlier load are not shown.
            if (AppUtils.isNetworkAvailable(this))
                executeToGetSalesAdminViewReportDetailsRequest();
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
            // Closes a progress dialog still open from an unanswered request, so it does not
            // outlive this screen.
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
            // Only the toolbar home button is handled; every item still reaches
            // super.onOptionsItemSelected.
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

            // Checks the shared static list, which a reply replaces before this runs.
            if (cashBookSummaryDetailsList.size() > 0) {

                // A fresh adapter on each call replaces the previous one.
                adapter = new AccountsCashBookSummaryReportDetail_Adapter(this);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                layout_listView.setVisibility(View.VISIBLE);
                // The header is made visible only here, together with the rows.
                layout_listHeader.setVisibility(View.VISIBLE);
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

    public final void showNoData() {
        try {
            layout_listView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            layout_noData.setVisibility(View.VISIBLE);
            // Hiding the header here keeps headings from standing over an empty view.
            layout_listHeader.setVisibility(View.GONE);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }
}
