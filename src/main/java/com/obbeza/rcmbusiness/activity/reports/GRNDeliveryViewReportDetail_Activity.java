/*
 * Shows the line items of one GRN chosen on the parent report screen. The row index arrives as the
 * "position" intent extra and reads the static GRNDeliveryViewReport_Activity.grnViewReportList,
 * first to fill the heading fields and then to supply the Grn_No for the detail request. The
 * request is encrypted and its response goes to a ResponseCallbacks built with this activity and
 * the code 3; showListView or showNoData then toggles the list header, list and no-data panel
 * according to the static grnViewReportDetailList. The first load, the refresh button and the
 * swipe gesture all send the same request after a network check.
 */
package com.obbeza.rcmbusiness.activity.reports;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.activity.ResponseCallbacks;
import com.obbeza.rcmbusiness.adapter.GRNViewReportDetail_Adapter;
import com.obbeza.rcmbusiness.pojo.GRNViewReportResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GRNDeliveryViewReportDetail_Activity extends BaseActivity {

    /**
     * Sent as the Firebase event name and passed with exception mails from this screen.
     */
    public String TAG = "GRNDeliveryViewReportDetail_Activity";

    public CoordinatorLayout coordinatorLayout;
    public RecyclerView listView;
    public LinearLayout layout_listView, layout_listHeader, layout_noData;
    public AppCompatButton btn_refresh;
    public SwipeRefreshLayout swipeView;

    /**
     * Index into the parent screen's static grnViewReportList; it stays 0 when the intent carries
     * no "position" extra.
     */
    public int position = 0;

    /**
     * Static detail rows shared by every instance; this class only reads them, in showListView,
     * where the size decides which panel appears.
     */
    public static ArrayList<GRNViewReportResult.GRNViewDetail> grnViewReportDetailList = new ArrayList<GRNViewReportResult.GRNViewDetail>();

    public GRNViewReportDetail_Adapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the lookups below; it also holds the heading fields that
        // setDetailHeadingView fills.
        setContentView(R.layout.grnviewreportdetail_activity);

        try {
            /**
             * Resize the window when the keyboard is shown
             */
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), GRNDeliveryViewReportDetail_Activity.this);

            AppUtils.sendFirebaseEvent(TAG);

            // With no extra the default 0 selects the first row of the parent list, so its heading
            // and Grn_No are the ones shown and sent.
            position = getIntent().getIntExtra("position", 0);

            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            listView = findViewById(R.id.listView);
            layout_listView = findViewById(R.id.layout_listView);
            layout_listHeader = findViewById(R.id.layout_listHeader);
            layout_noData = findViewById(R.id.layout_noData);
            btn_refresh = findViewById(R.id.btn_refresh);
            swipeView = findViewById(R.id.swipe);
            // All four progress colours of the swipe indicator are white.
            swipeView.setColorSchemeColors(Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE);

            LinearLayoutManager layoutManager = new LinearLayoutManager(GRNDeliveryViewReportDetail_Activity.this, RecyclerView.VERTICAL, false);
            listView.setLayoutManager(layoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());

            // Refresh button click
            btn_refresh.setOnClickListener(view -> {
                if (AppUtils.isNetworkAvailable(GRNDeliveryViewReportDetail_Activity.this)) {
                    executeToGetGRNViewReportDetailRequest();
                } else {
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, GRNDeliveryViewReportDetail_Activity.this.getResources().getString(R.string.txt_networkAlert));
                }
            });

            swipeView.setOnRefreshListener(() -> {
                // The swipe spinner is cleared at once, so while a load runs only the progress
                // dialog shows progress.
                swipeView.setRefreshing(false);
                if (AppUtils.isNetworkAvailable(GRNDeliveryViewReportDetail_Activity.this)) {
                    executeToGetGRNViewReportDetailRequest();
                } else {
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, GRNDeliveryViewReportDetail_Activity.this.getResources().getString(R.string.txt_networkAlert));
                }
            });

            // The headings come only from the parent list, so they are filled before the network
            // check and whatever its outcome.
            setDetailHeadingView();

            if (AppUtils.isNetworkAvailable(GRNDeliveryViewReportDetail_Activity.this)) {
                executeToGetGRNViewReportDetailRequest();
            } else {
                // Without a network the no-data panel is shown at once, which also hides the list
                // header.
                showNoData();
                AppUtils.showAlertSnakeMessage(coordinatorLayout, GRNDeliveryViewReportDetail_Activity.this.getResources().getString(R.string.txt_networkAlert));
            }
        } catch (Exception e) {
            // Any failure during setup is mailed with the tag and shown as a generic exception
            // snackbar; later setup steps are skipped.
            AppUtils.sendExceptionMail(GRNDeliveryViewReportDetail_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, GRNDeliveryViewReportDetail_Activity.this.getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(GRNDeliveryViewReportDetail_Activity.this);
            // Closes a progress dialog that a pending detail request may have left open.
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(GRNDeliveryViewReportDetail_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, GRNDeliveryViewReportDetail_Activity.this.getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            int id = item.getItemId();
            // Only the toolbar home button is handled; the call always falls through to the
            // superclass, whose result is returned.
            if (id == android.R.id.home) {
                AppUtils.hideKeyboardOnDestroy(GRNDeliveryViewReportDetail_Activity.this);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(GRNDeliveryViewReportDetail_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, GRNDeliveryViewReportDetail_Activity.this.getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Every field reads the same parent row; the "" prefix turns each value into a String, so a
     * null value is shown as the text "null".
     */
    @SuppressLint("SetTextI18n")
    public final void setDetailHeadingView() {
        try {
            AppCompatTextView txt_supplierName = findViewById(R.id.txt_supplierName);
            AppCompatTextView txt_grnNo = findViewById(R.id.txt_grnNo);
            AppCompatTextView txt_grnDate = findViewById(R.id.txt_grnDate);
            AppCompatTextView txt_billNo = findViewById(R.id.txt_billNo);
            AppCompatTextView txt_billDate = findViewById(R.id.txt_billDate);
            AppCompatTextView txt_billAmount = findViewById(R.id.txt_billAmount);

            txt_supplierName.setText("" + GRNDeliveryViewReport_Activity.grnViewReportList.get(position).getSupplierName());
            txt_grnNo.setText("" + GRNDeliveryViewReport_Activity.grnViewReportList.get(position).getGRNNo());
            txt_grnDate.setText("" + GRNDeliveryViewReport_Activity.grnViewReportList.get(position).getGRNDate());
            txt_billNo.setText("" + GRNDeliveryViewReport_Activity.grnViewReportList.get(position).getInvNo());
            txt_billDate.setText("" + GRNDeliveryViewReport_Activity.grnViewReportList.get(position).getInvDate());
            // The bill amount is formatted by AppUtils.getDisplayAmountFormat before being shown.
            txt_billAmount.setText("" + AppUtils.getDisplayAmountFormat(GRNDeliveryViewReport_Activity.grnViewReportList.get(position).getBillAmount()));
        } catch (Exception e) {
            // Errors here, such as a position beyond the parent list, are only printed, not mailed
            // or shown, and onCreate still goes on to attempt the detail request.
            e.printStackTrace();
        }
    }

    public final void executeToGetGRNViewReportDetailRequest() {
        try {
            // The dialog opens before the request is built, so a failure while building it still
            // lands in the catch below, which dismisses it.
            AppUtils.showProgressDialog(GRNDeliveryViewReportDetail_Activity.this);

            // createGRNViewReportDetailRequest runs before executeAPI, so an index error there
            // stops the call before anything is sent; 3 is the code the callback is created with.
            WebService.executeAPI(GRNDeliveryViewReportDetail_Activity.this,
                    WebService.getWebServiceMethod().executeToGetGRNViewDetailReport(
                            createGRNViewReportDetailRequest()), new ResponseCallbacks(GRNDeliveryViewReportDetail_Activity.this, 3));
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(GRNDeliveryViewReportDetail_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, GRNDeliveryViewReportDetail_Activity.this.getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * The request carries a single key, Grn_No, taken from the selected parent row, and is
     * encrypted by AppUtils into the map form the web service method takes. If the lookup throws,
     * the exception reaches the caller, which reports it and sends no request.
     */
    public final HashMap<String, String> createGRNViewReportDetailRequest() {

        JSONObject request = new JSONObject();
        try {
            // The "" prefix sends the GRN number as a string; a null number is sent as "null".
            request.put("Grn_No", "" + GRNDeliveryViewReport_Activity.grnViewReportList.get(position).getGRNNo());
        } catch (JSONException e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(GRNDeliveryViewReportDetail_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, GRNDeliveryViewReportDetail_Activity.this.getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(request);
    }

    public final void showListView() {
        try {
            // With zero rows the header, list and container are hidden and the no-data panel shown
            // instead.
            if (grnViewReportDetailList.size() > 0) {
                // The adapter is given only the activity, not the detail list.
                adapter = new GRNViewReportDetail_Adapter(GRNDeliveryViewReportDetail_Activity.this);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                // The column header is shown only when rows exist; showNoData hides it again.
                layout_listHeader.setVisibility(View.VISIBLE);
                layout_listView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);
            } else {
                showNoData();
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(GRNDeliveryViewReportDetail_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, GRNDeliveryViewReportDetail_Activity.this.getResources().getString(R.string.txt_exception));
        }
    }

    public final void showNoData() {
        try {
            // The list header is hidden along with the list so that no empty column titles remain
            // above the no-data panel.
            layout_listHeader.setVisibility(View.GONE);
            layout_listView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            layout_noData.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(GRNDeliveryViewReportDetail_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, GRNDeliveryViewReportDetail_Activity.this.getResources().getString(R.string.txt_exception));
        }
    }
}
