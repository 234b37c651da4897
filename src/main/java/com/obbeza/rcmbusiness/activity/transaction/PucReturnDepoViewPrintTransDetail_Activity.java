/*
 * Shows the detail of one return record chosen on the list screen. It reads the row at
 * prevPosition from PucReturnDepoViewPrintTrans_Activity.returnReportList, sends that row's
 * getChlnNo and getFyear values to the detail service, and stores the parsed reply in static
 * fields. onCreate wires the buttons and starts the first request when the network is available,
 * and later requests come only from the refresh button. The response callback fills MasterDetail,
 * Master and MasterDepo, then picks showListView or showNoData, and showListView fills the heading
 * from the same list row. Printing goes on only after a non-empty detail list has arrived.
 */
package com.obbeza.rcmbusiness.activity.transaction;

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

import com.google.gson.Gson;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.activity.ReportActionClickDispatcher;
import com.obbeza.rcmbusiness.adapter.PucReturnPrintViewReportDetail_Adapter;
import com.obbeza.rcmbusiness.pojo.PucReturnPrintViewReportDetailResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;


public class PucReturnDepoViewPrintTransDetail_Activity extends BaseActivity {

    public CoordinatorLayout coordinatorLayout;
    public RecyclerView listView;
    public LinearLayout layout_listView, layout_noData;
    public AppCompatButton btn_refresh, btn_exit, btn_printReceipt;

    // Index of the selected row in PucReturnDepoViewPrintTrans_Activity.returnReportList
    public int prevPosition = 0;

    /**
     * Static, so the detail rows outlive this instance and other classes can read them; each
     * response replaces the reference, which is then null if the reply carries no detail list.
     */
    public static ArrayList<PucReturnPrintViewReportDetailResult.Detail> MasterDetail = new ArrayList<>();

    /**
     * Master and MasterDepo are each set from the first element of the matching list in the reply,
     * and left untouched when a reply has none, so values from an earlier record can remain.
     */
    public static PucReturnPrintViewReportDetailResult.Master Master;
    public static PucReturnPrintViewReportDetailResult.Depo MasterDepo;


    public PucReturnPrintViewReportDetail_Adapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pucreturnprintviewreportdetail_activity);

        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), PucReturnDepoViewPrintTransDetail_Activity.this);
            AppUtils.sendFirebaseEvent(PucReturnDepoViewPrintTransDetail_Activity.this.getClass().getSimpleName());

            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            listView = findViewById(R.id.listView);
            layout_listView = findViewById(R.id.layout_listView);
            layout_noData = findViewById(R.id.layout_noData);

            btn_refresh = findViewById(R.id.btn_refresh);
            btn_exit = findViewById(R.id.btn_exit);
            btn_printReceipt = findViewById(R.id.btn_printReceipt);



            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            listView.setLayoutManager(mLayoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());

            // Without extras prevPosition stays 0, so the heading and the request use the first
            // row of the list screen; the index is not range-checked here, so an empty or shorter
            // list throws inside the methods that read it, and the error is caught there.
            if (getIntent().getExtras() != null) {
                prevPosition = getIntent().getExtras().getInt("position");
            }

            // Refresh repeats the same request for the same row; offline it only shows a message
            // and leaves the current view as it is.
            btn_refresh.setOnClickListener(v -> {
                if (AppUtils.isNetworkAvailable(PucReturnDepoViewPrintTransDetail_Activity.this))
                    executeToGetPucReturnPrintViewReportDetailRequest();
                else
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
            });

            btn_exit.setOnClickListener(v -> finish());

            // The null and size check keeps the dispatcher from running before any detail has
            // loaded; for example, a reply with an empty detail list leaves MasterDetail empty, so
            // the tap shows the no-print-record alert instead.
            btn_printReceipt.setOnClickListener(v -> {
                if (MasterDetail != null && MasterDetail.size() > 0) {
                    new ReportActionClickDispatcher(PucReturnDepoViewPrintTransDetail_Activity.this, 7).onClick(v);
                } else {
                    AppUtils.alertDialog(PucReturnDepoViewPrintTransDetail_Activity.this, getResources().getString(R.string.txt_noPrintRecord));
                }
            });

            // The first load runs only after all listeners are set; offline, the no-data panel is
            // shown at once so an empty list area is not left visible.
            if (AppUtils.isNetworkAvailable(PucReturnDepoViewPrintTransDetail_Activity.this)) {
                executeToGetPucReturnPrintViewReportDetailRequest();
            } else {
                showNoData();
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
            }

        } catch (Exception e) {
            AppUtils.sendExceptionMail(PucReturnDepoViewPrintTransDetail_Activity.this, e, PucReturnDepoViewPrintTransDetail_Activity.this.getClass().getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public void onDestroy() {
        // Cleanup runs after super.onDestroy; the progress dialog opened by a pending request is
        // dismissed here as well as in the callback.
        super.onDestroy();

        try {
            AppUtils.hideKeyboardOnDestroy(PucReturnDepoViewPrintTransDetail_Activity.this);
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(PucReturnDepoViewPrintTransDetail_Activity.this, e, PucReturnDepoViewPrintTransDetail_Activity.this.getClass().getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        try {
            // Only the toolbar home item is handled here; every item, handled or not, still
            // returns the superclass result.
            final int id = item.getItemId();
            if (id == android.R.id.home) {
                AppUtils.hideKeyboardOnDestroy(PucReturnDepoViewPrintTransDetail_Activity.this);
                PucReturnDepoViewPrintTransDetail_Activity.this.finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(PucReturnDepoViewPrintTransDetail_Activity.this, e, PucReturnDepoViewPrintTransDetail_Activity.this.getClass().getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called from showListView once rows exist; it reads the same list row as the request, so the
     * heading matches the record that was queried.
     */
    public final void setDetailHeadingView() {
        try {

            AppCompatTextView txt_challanNo = findViewById(R.id.txt_challanNo);
            AppCompatTextView txt_challanDate = findViewById(R.id.txt_challanDate);
            AppCompatTextView txt_fYear= findViewById(R.id.txt_fYear);
            AppCompatTextView txt_amount = findViewById(R.id.txt_amount);


            // Concatenating with an empty string turns each getter result into text before
            // setText, so a null value prints as the word null rather than throwing.
            txt_challanNo.setText("" + PucReturnDepoViewPrintTrans_Activity.returnReportList.get(prevPosition).getChlnNo());
            txt_challanDate.setText("" + PucReturnDepoViewPrintTrans_Activity.returnReportList.get(prevPosition).getChlnDt());
            txt_fYear.setText("" + PucReturnDepoViewPrintTrans_Activity.returnReportList.get(prevPosition).getFyear());
            txt_amount.setText("" + PucReturnDepoViewPrintTrans_Activity.returnReportList.get(prevPosition).getAmount());



        } catch (Exception e) {
            // Failures here are only printed, not reported, and since showListView has already
            // made the list visible, the rows stay shown even if the heading is not filled.
            e.printStackTrace();
        }
    }

    public final void showListView() {
        try {
            // A new adapter is built on every successful load and is handed only the activity, so
            // no rows pass through its constructor.
            if (MasterDetail.size() > 0){
                adapter = new PucReturnPrintViewReportDetail_Adapter(PucReturnDepoViewPrintTransDetail_Activity.this);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                layout_listView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);

                // The heading is filled last, after the list has been made visible.
                setDetailHeadingView();
            }
            else {
                showNoData();
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(PucReturnDepoViewPrintTransDetail_Activity.this, e, PucReturnDepoViewPrintTransDetail_Activity.this.getClass().getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }


    /**
     * Hides both list containers so that only the no-data panel remains; used for an offline
     * start, an empty reply and an empty list in showListView.
     */
    public final void showNoData() {
        try {
            layout_listView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            layout_noData.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(PucReturnDepoViewPrintTransDetail_Activity.this, e, PucReturnDepoViewPrintTransDetail_Activity.this.getClass().getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Builds the request body from the selected row. The getChlnNo and getFyear values go under
     * the keys Chln_no and Fyear, both as text, and the JSON object is passed to
     * AppUtils.getEncryptRequest for the map that the service call takes. For example, with
     * prevPosition 2 the third list row supplies both values.
     */
    public final HashMap<String, String> createPucReturnPrintViewReportDetailRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Chln_no", "" + PucReturnDepoViewPrintTrans_Activity.returnReportList.get(prevPosition).getChlnNo());
            jsonObject.put("Fyear", "" + PucReturnDepoViewPrintTrans_Activity.returnReportList.get(prevPosition).getFyear());
        } catch (Exception e) {
            // If the row lookup throws, the error is reported and the JSON object, possibly
            // lacking one or both keys, is still passed on below.
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(PucReturnDepoViewPrintTransDetail_Activity.this, e, PucReturnDepoViewPrintTransDetail_Activity.this.getClass().getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(jsonObject);
    }


    /**
     * Opens a progress dialog and then sends the request built from the selected row; the callback
     * closes the dialog before it parses the reply.
     */
    public final void executeToGetPucReturnPrintViewReportDetailRequest() {
        try {
            AppUtils.showProgressDialog(PucReturnDepoViewPrintTransDetail_Activity.this);
            WebService.executeAPI(PucReturnDepoViewPrintTransDetail_Activity.this, WebService.getWebServiceMethod().executeToGetPucReturnPrintViewReportDetailResult(createPucReturnPrintViewReportDetailRequest()), response -> {
                try {
                    AppUtils.dismissProgressDialog();
                    // The whole response string is parsed with Gson into the result type and only
                    // its data part is kept; a null data part throws on the next line and is
                    // caught below.
                    PucReturnPrintViewReportDetailResult.Data data = new Gson().fromJson(response, PucReturnPrintViewReportDetailResult.class).getData();
                    // The detail list is replaced first, so the print button sees the new rows
                    // even when the master or Depo parts are missing.
                    MasterDetail = data.getDetail();
                    if (data.getMaster() != null && data.getMaster().size() > 0)
                        Master = data.getMaster().get(0);
                    if (data.getDepo() != null && data.getDepo().size() > 0)
                        MasterDepo = data.getDepo().get(0);
            
                    // Chooses the view: rows go to showListView, which also fills the heading,
                    // while no rows show the no-data panel plus a no-record message.
                    if (MasterDetail != null && MasterDetail.size() > 0)
                    {
                        showListView();
                    } else {
                        showNoData();
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_no_record));
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(PucReturnDepoViewPrintTransDetail_Activity.this, e, PucReturnDepoViewPrintTransDetail_Activity.this.getClass().getSimpleName());
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });
        } catch (Exception e) {
            // Reached only when the request cannot even be started, so the dialog opened above is
            // closed here rather than by the callback.
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(PucReturnDepoViewPrintTransDetail_Activity.this, e, PucReturnDepoViewPrintTransDetail_Activity.this.getClass().getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

}
