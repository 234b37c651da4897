/*
 * Shows the detail rows of one purchase bill chosen on the previous report screen, together with
 * that bill's header fields. The intent's "position" extra indexes the static
 * PurchaseRegTaxReport_Activity.billList. That entry supplies both the Depo_code and Bill_No sent
 * in the request and the header values shown by setReportDetails. The request runs as soon as the
 * screen opens and again from the refresh button, and its reply goes to a MultiActivityListener.
 * When billDetailList has rows, showListView fills the header and builds the adapter; otherwise
 * showNoData hides the header and the list.
 */
package com.obbeza.rcmbusiness.activity.reports;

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
import com.obbeza.rcmbusiness.activity.utilities.MultiActivityListener;
import com.obbeza.rcmbusiness.adapter.PurchaseRegTaxReportDetail_Adapter;
import com.obbeza.rcmbusiness.pojo.PurchaseRegTaxReportResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseRegTaxReportDetails_Activity extends BaseActivity {

    /**
     * Static, so the detail rows outlive this activity and can be reached from other classes.
     * showListView checks only its size.
     */
    public static ArrayList<PurchaseRegTaxReportResult.Detail> billDetailList = new ArrayList<>();
    public PurchaseRegTaxReportDetail_Adapter adapter;
    public CoordinatorLayout coordinatorLayout;
    public LinearLayout layout_listHeader,layout_listView, layout_noData;
    public RecyclerView listView;
    public AppCompatButton btn_refresh;
    public AppCompatTextView txt_partyName, txt_invoiceNo, txt_invoiceDate, txt_taxType,
            txt_netAmt, txt_taxAmt, txt_billValue;
    public SwipeRefreshLayout swipeView;
    /**
     * Index into PurchaseRegTaxReport_Activity.billList, read from the intent in onCreate. It must
     * stay valid for that list while this screen is open, since both the request and the header
     * read from it.
     */
    public int position = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.purchaseregtaxreportdetail_activity);
        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), this);
            AppUtils.sendFirebaseEvent("PurchaseRegTaxReportDetails_Activity");

            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            listView = (RecyclerView) findViewById(R.id.listView);
            layout_listHeader= (LinearLayout) findViewById(R.id.layout_listHeader);
            layout_listView = (LinearLayout) findViewById(R.id.layout_listView);
            layout_noData = (LinearLayout) findViewById(R.id.layout_noData);
            btn_refresh = (AppCompatButton) findViewById(R.id.btn_refresh);

            txt_partyName = (AppCompatTextView) findViewById(R.id.txt_partyName);
            txt_invoiceNo = (AppCompatTextView) findViewById(R.id.txt_invoiceNo);
            txt_invoiceDate = (AppCompatTextView) findViewById(R.id.txt_invoiceDate);
            txt_taxType = (AppCompatTextView) findViewById(R.id.txt_taxType);
            txt_netAmt = (AppCompatTextView) findViewById(R.id.txt_netAmt);
            txt_taxAmt = (AppCompatTextView) findViewById(R.id.txt_taxAmt);
            txt_billValue = (AppCompatTextView) findViewById(R.id.txt_billValue);

            swipeView = findViewById(R.id.swipe);
            swipeView.setColorSchemeColors(Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE);

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            listView.setLayoutManager(mLayoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());
            // Must be read before the first request below, which uses it. Bundle.getInt gives 0
            // when the key is absent. An intent with no extras throws here and lands in the catch
            // below, so no request is sent.
            position= getIntent().getExtras().getInt("position");
            // A swipe only stops the spinner; it does not reload the details.
            swipeView.setOnRefreshListener(() -> {

                // Stopping swipe refresh
                swipeView.setRefreshing(false);

            });
            //Refresh button click listener
            btn_refresh.setOnClickListener(view -> {
                // Refresh sends the same request again for the same bill. Without a network, the
                // panels switch to no-data.
                if (AppUtils.isNetworkAvailable(PurchaseRegTaxReportDetails_Activity.this)) {
                    executeToGetPurchaseRegTaxReportDetailRequest();
                } else {
                    showNoData();
                    String message = getResources().getString(R.string.txt_networkAlert);
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, message);
                }
            });

            // The details load straight away, since position already fixes the bill. Without a
            // network, only the no-data panel and an alert appear.
            if (AppUtils.isNetworkAvailable(this)) {
                executeToGetPurchaseRegTaxReportDetailRequest();
            } else {
                showNoData();
                String message = getResources().getString(R.string.txt_networkAlert);
                AppUtils.showAlertSnakeMessage(coordinatorLayout, message);
            }

        } catch (Exception e) {
            AppUtils.sendExceptionMail(PurchaseRegTaxReportDetails_Activity.this, e, "PurchaseRegTaxReportDetails_Activity");
            String message = getResources().getString(R.string.txt_exception);
            AppUtils.showAlertSnakeMessage(coordinatorLayout,message);

        }
    }


    /**
     * Shows the progress dialog before sending. The reply goes to a MultiActivityListener built
     * with this activity and the value 1. Any failure while building or sending hides the dialog
     * and shows an error.
     */
    public final void executeToGetPurchaseRegTaxReportDetailRequest() {
        try {
            AppUtils.showProgressDialog(PurchaseRegTaxReportDetails_Activity.this);

            WebService.executeAPI(this, WebService.getWebServiceMethod().executeToGetPurchaseRegTaxDetailReport(createPurchaseRegTaxReportDetailRequest()), new MultiActivityListener(this, 1));
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(PurchaseRegTaxReportDetails_Activity.this, e, "PurchaseRegTaxReportDetails_Activity");
            String message = getResources().getString(R.string.txt_exception);
            AppUtils.showAlertSnakeMessage(coordinatorLayout,message);

        }
    }

    /**
     * Builds a JSON object holding the chosen bill's Depo_code and Bill_No, and returns
     * AppUtils.getEncryptRequest of it, which is the map the web service call expects.
     */
    public final HashMap<String, String> createPurchaseRegTaxReportDetailRequest() {
        final JSONObject getPurchaseRegTaxReportDetailsObject = new JSONObject();
        try {

            // The bill is identified by the entry at position in the previous screen's list. An
            // out-of-range position reaches the caller, which reports it and sends no request.
            getPurchaseRegTaxReportDetailsObject.put("Depo_code", PurchaseRegTaxReport_Activity.billList.get(position).getDepoCode());
            getPurchaseRegTaxReportDetailsObject.put("Bill_No", PurchaseRegTaxReport_Activity.billList.get(position).getBillNo());
        } catch (JSONException e) {
            // The caller has already shown the progress dialog, so it is dismissed here. The
            // object built so far is still encrypted and returned below.
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(PurchaseRegTaxReportDetails_Activity.this, e, "PurchaseRegTaxReportDetails_Activity");
            String message = getResources().getString(R.string.txt_exception);
            AppUtils.showAlertSnakeMessage(coordinatorLayout,message);

        }
        return AppUtils.getEncryptRequest(getPurchaseRegTaxReportDetailsObject);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(this);
            // Closes a progress dialog that a request still in flight may have left open.
            AppUtils.dismissProgressDialog();
            overridePendingTransition(com.obbeza.rcmbusiness.R.anim.fade_in, com.obbeza.rcmbusiness.R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(PurchaseRegTaxReportDetails_Activity.this, e, "PurchaseRegTaxReportDetails_Activity");
            String message = getResources().getString(R.string.txt_exception);
            AppUtils.showAlertSnakeMessage(coordinatorLayout,message);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            int id = item.getItemId();

            // Home closes the screen with a fade; the item is still passed to super afterwards.
            if (id == android.R.id.home) {
                AppUtils.hideKeyboardOnDestroy(this);
                finish();
                overridePendingTransition(com.obbeza.rcmbusiness.R.anim.fade_in, com.obbeza.rcmbusiness.R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(PurchaseRegTaxReportDetails_Activity.this, e, "PurchaseRegTaxReportDetails_Activity");
            String message = getResources().getString(R.string.txt_exception);
            AppUtils.showAlertSnakeMessage(coordinatorLayout,message);

        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * The header is filled only when detail rows exist, so a bill with no rows shows neither the
     * header nor the list. A fresh adapter, given only this activity, is built each time.
     */
    public final void showListView() {
        try {
            if (billDetailList.size() > 0) {
               // Failures inside setReportDetails are caught there, so the list below is still
               // shown even if the header could not be filled.
               setReportDetails(position);

                adapter = new PurchaseRegTaxReportDetail_Adapter(this);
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
            AppUtils.sendExceptionMail(PurchaseRegTaxReportDetails_Activity.this, e, "PurchaseRegTaxReportDetails_Activity");
            String message = getResources().getString(R.string.txt_exception);
            AppUtils.showAlertSnakeMessage(coordinatorLayout,message);

        }
    }


    /**
     * Hides the header along with the list, so no bill fields stay visible without their rows.
     */
    public final void showNoData() {
        try {
            layout_listHeader.setVisibility(View.GONE);
            layout_listView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            layout_noData.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(PurchaseRegTaxReportDetails_Activity.this, e, "PurchaseRegTaxReportDetails_Activity");
            String message = getResources().getString(R.string.txt_exception);
            AppUtils.showAlertSnakeMessage(coordinatorLayout,message);

        }
    }
    /**
     * The parameter hides the field position. showListView passes the field, so the header shows
     * the same bill the request asked for.
     */
    public final void setReportDetails(int position)
    {
        try
        {
            // Appending "" turns each value into text, so a null value shows as the word "null"
            // instead of throwing.
            txt_partyName.setText(PurchaseRegTaxReport_Activity.billList.get(position).getPName()+"");
            txt_invoiceNo.setText(PurchaseRegTaxReport_Activity.billList.get(position).getBillNo()+"");
            txt_invoiceDate.setText(PurchaseRegTaxReport_Activity.billList.get(position).getBillDate()+"");
            txt_taxType.setText(PurchaseRegTaxReport_Activity.billList.get(position).getTaxType()+"");
            txt_netAmt.setText(PurchaseRegTaxReport_Activity.billList.get(position).getNetAmount()+"");
            txt_taxAmt.setText(PurchaseRegTaxReport_Activity.billList.get(position).getTaxAmount()+"");
            txt_billValue.setText(PurchaseRegTaxReport_Activity.billList.get(position).getBillValue()+"");

        }
        catch (Exception e)
        {
            // Errors here are mailed but not shown to the user, and any fields already set keep
            // their values.
            AppUtils.sendExceptionMail(PurchaseRegTaxReportDetails_Activity.this, e, "PurchaseRegTaxReportDetails_Activity");
        }

    }
}
