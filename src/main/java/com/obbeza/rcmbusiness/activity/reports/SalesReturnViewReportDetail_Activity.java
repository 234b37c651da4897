/*
 * Shows the line details of one sales return chosen on the previous report screen. The "position"
 * extra indexes SalesReturnViewReport_Activity.salesRetrunReportList, a static list read here for
 * the header fields and for the GR number sent in the request. onCreate fills the header first,
 * then requests the details if the network is available. The reply, after AppUtils.decrypt, is
 * mapped row by row with Gson into salesReturnReportDetailList, which showListView passes to a new
 * adapter. Swipe and the refresh button repeat the request, and an empty list switches the screen
 * to the no-data layout.
 */
package com.obbeza.rcmbusiness.activity.reports;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.activity.ResponseCallbacks;
import com.obbeza.rcmbusiness.adapter.SalesViewReportReturnDetail_Adapter;
import com.obbeza.rcmbusiness.pojo.SalesReturnViewReportDetailResult;
import com.obbeza.rcmbusiness.utills.AppConstants;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class SalesReturnViewReportDetail_Activity extends BaseActivity {
    public CoordinatorLayout coordinatorLayout;
    public RecyclerView listView;
    public LinearLayout layout_listHeader;
    public LinearLayout layout_listView;
    public LinearLayout layout_noData;
    public AppCompatButton btn_refresh;
    public SwipeRefreshLayout swipeView;
    public SalesViewReportReturnDetail_Adapter adapter;
    /**
     * Index into SalesReturnViewReport_Activity.salesRetrunReportList, passed as the "position"
     * extra; it defaults to 0. If it is out of range, the header is left unfilled and no request
     * is sent.
     */
    public int position = 0;
    /**
     * Used as the analytics event name and as the label on every exception mail from this screen.
     */
    public final String TAG = "SalesReturnViewReportDetail_Activity";

    /**
     * Filled only from a successful non-empty reply and cleared only by a no-data reply. The same
     * list instance is handed to each new adapter.
     */
    public ArrayList<SalesReturnViewReportDetailResult.ReturnDetail> salesReturnReportDetailList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.salesviewreportreturndetail_activity);

        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
            AppUtils.setActionbarTitle(getSupportActionBar(), this);
            AppUtils.sendFirebaseEvent(TAG);

            coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
            listView = (RecyclerView) findViewById(R.id.listView);
            layout_listView = (LinearLayout) findViewById(R.id.layout_listView);
            layout_listHeader = (LinearLayout) findViewById(R.id.layout_listHeader);
            layout_noData = (LinearLayout) findViewById(R.id.layout_noData);
            btn_refresh = (AppCompatButton) findViewById(R.id.btn_refresh);
            swipeView = (SwipeRefreshLayout) findViewById(R.id.swipe);
            swipeView.setColorSchemeColors(Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE);
            LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            listView.setLayoutManager(linearLayoutManager1);
            listView.setItemAnimator(new DefaultItemAnimator());

            // Must be read before setDetailHeadingView and the first request below, since both
            // index the report list with it.
            position = getIntent().getIntExtra("position", 0);

            // Switches to no-data first and reloads only when the network is available;
            // setRefreshing(false) stops the swipe spinner at once.
            swipeView.setOnRefreshListener(() -> {
                try {
                    swipeView.setRefreshing(false);
                    AppUtils.hideKeyboardOnClick(this, listView);
                    showNoData();
                    if (AppUtils.isNetworkAvailable(this)) {
                        executeToGetSalesReturnViewReportDetailRequest();
                    } else {
                        showNoData();
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(this, e,TAG);
                    AppUtils.showExceptionDialog(this);
                }
            });

            // Sends without a network check, unlike the swipe handler and onCreate.
            btn_refresh.setOnClickListener(v -> executeToGetSalesReturnViewReportDetailRequest());

            // The header is filled before the request, so it shows even when the request is
            // skipped or fails.
            setDetailHeadingView();

            if (AppUtils.isNetworkAvailable(this)) {
                executeToGetSalesReturnViewReportDetailRequest();
            } else {
                showNoData();
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e,TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(this);
            // Closes any progress dialog still open for a request pending when the screen goes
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
            if (item.getItemId() == android.R.id.home) {
                AppUtils.hideKeyboardOnDestroy(this);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e,TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns null when position is out of range, since get throws. It first dismisses the
     * progress dialog the caller has already shown, and the caller then stops. Appending "" turns
     * the GR number into a string whatever its type.
     */
    public final HashMap<String, String> createSalesReturnViewReportDetailRequest() {
        JSONObject request = new JSONObject();
        try {
            request.put("GR_No", SalesReturnViewReport_Activity.salesRetrunReportList.get(position).getGRNo() + "");
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
            return null;
        }
        return AppUtils.getEncryptRequest(request);
    }

    public final void executeToGetSalesReturnViewReportDetailRequest() {
        try {
            AppUtils.showProgressDialog(this);
            // Built after the progress dialog is shown, so the null path in the builder has a
            // dialog to close.
            HashMap<String, String> detailRequest = createSalesReturnViewReportDetailRequest();
            if (detailRequest == null) {
                return;
            }
            WebService.executeAPI(this, WebService.getWebServiceMethod().executeToGetSalesReturnViewReportDetail(detailRequest), new ResponseCallbacks(this, 5));
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Two sentinel reply strings bring up the session-out dialog. Other replies are decrypted and
     * read as JSON with success, code and data. A success reply with an empty data array leaves
     * the previous rows in place. Unless an exception is thrown, every branch ends by dismissing
     * the progress dialog and calling showListView.
     */
    private void fetchSalesReturnViewReportDetailListResponse(String serviceType, Object responseObject) {
        try {
            String xmlResponse = (String) responseObject;
            if (xmlResponse != null) {
                if (xmlResponse.equalsIgnoreCase(AppConstants.INVALID_TOKEN_CODE) ||
                        xmlResponse.equalsIgnoreCase(AppConstants.API_EXCEPTION)) {
                    AppUtils.showSessionOutDialog(this);
                } else {
                    JSONObject tokenData = new JSONObject(AppUtils
                            .decrypt(xmlResponse));
                    if (tokenData.getBoolean("success")) {
                        if (tokenData.getInt("code") == AppConstants.success_code) {
                            JSONArray jsonArray = tokenData.getJSONArray("data");
                            if (jsonArray.length() > 0) {
                                // Cleared only once there are rows to add. A fresh Gson instance
                                // maps each row's JSON text to ReturnDetail.
                                salesReturnReportDetailList.clear();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    salesReturnReportDetailList.add(new Gson().fromJson(jsonArray.getJSONObject(i).toString(), SalesReturnViewReportDetailResult.ReturnDetail.class));
                                }
                            }
                        } else if (tokenData.getInt("code") == AppConstants.no_data_code) {
                            // A no-data reply empties the list, so showListView falls through to
                            // the no-data view.
                            salesReturnReportDetailList.clear();
                        } else if (tokenData.getInt("code") == AppConstants.partial_data_code) {
                            AppUtils.showSessionOutDialog(this);
                        } else {
                            AppUtils.showSessionOutDialog(this);
                        }
                    } else {
                        AppUtils.showSessionOutDialog(this);
                    }
                }
            }
            AppUtils.dismissProgressDialog();
            showListView();
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Writes each field of the selected entry. Appending "" makes a null value show as the text
     * "null", and the party appears as "(code) name". Exceptions are only printed. Because the
     * first get runs before any setText, an out-of-range position leaves every field unset; a
     * later failure leaves only the remaining fields unset.
     */
    public final void setDetailHeadingView() {
        try {
            AppCompatTextView txtPartyName = (AppCompatTextView) findViewById(R.id.txt_partyName);
            AppCompatTextView txtGrNo = (AppCompatTextView) findViewById(R.id.txt_grNo);
            AppCompatTextView txtGrDate = (AppCompatTextView) findViewById(R.id.txt_grDate);
            TextView txtBv=(AppCompatTextView) findViewById( R.id.txt_bv);
            TextView txtBillValue=(AppCompatTextView) findViewById( R.id.txt_billValue);
            TextView txtUserName=(AppCompatTextView) findViewById( R.id.txt_userName);
            TextView txtTaxType=(AppCompatTextView) findViewById( R.id.txt_taxType);

            txtPartyName.setText("(" + SalesReturnViewReport_Activity.salesRetrunReportList.get(position).getPCode() + ") " + SalesReturnViewReport_Activity.salesRetrunReportList.get(position).getPName());
            txtGrNo.setText(SalesReturnViewReport_Activity.salesRetrunReportList.get(position).getGRNo() + "");
            txtGrDate.setText(SalesReturnViewReport_Activity.salesRetrunReportList.get(position).getGRDate() + "");
            txtTaxType.setText(SalesReturnViewReport_Activity.salesRetrunReportList.get(position).getTaxType() + "");
            txtUserName.setText(SalesReturnViewReport_Activity.salesRetrunReportList.get(position).getCreatedBy() + "");
            txtBv.setText(SalesReturnViewReport_Activity.salesRetrunReportList.get(position).getBusVol() + "");
            txtBillValue.setText(SalesReturnViewReport_Activity.salesRetrunReportList.get(position).getBillValue() + "");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a new adapter over the shared list on every call and shows the column header only
     * together with rows.
     */
    public final void showListView() {
        try {
            if (salesReturnReportDetailList.size() > 0) {
                adapter = new SalesViewReportReturnDetail_Adapter(this, salesReturnReportDetailList);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                layout_listHeader.setVisibility(View.VISIBLE);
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
     * Hides the header as well, so column titles never show without rows.
     */
    public final void showNoData() {
        try {
            layout_listHeader.setVisibility(View.GONE);
            layout_listView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            layout_noData.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }
}
