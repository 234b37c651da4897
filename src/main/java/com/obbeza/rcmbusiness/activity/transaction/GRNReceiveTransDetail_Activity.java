/*
 * Shows the detail rows for one bill picked from GRNReceiveTrans_Activity's shared static list,
 * found through the "position" intent extra, and lets the user confirm receiving it. onCreate
 * looks up that master record. If the network is up, it shows a progress dialog and sends an
 * encrypted request keyed by the bill number, with a LookupResponseCallbacks tagged 7. The detail
 * rows sit in the static grnViewDetailList. When that list holds rows, showListView builds an
 * adapter, then fills the header and wires the receive button. showNoData covers the empty,
 * offline and no-extras cases.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.app.Dialog;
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

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.activity.LookupResponseCallbacks;
import com.obbeza.rcmbusiness.adapter.GRNReceiveTransactionDetail_Adapter;
import com.obbeza.rcmbusiness.pojo.GRNReceiveTransactionResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.utills.RecycleViewDividerDecoration;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class GRNReceiveTransDetail_Activity extends BaseActivity {

    public CoordinatorLayout coordinatorLayout;
    public RecyclerView listView;
    public LinearLayout layout_listView, layout_noData;
    public AppCompatTextView txt_depoName, txt_billNo, txt_billDate;
    public AppCompatButton btn_grnReceive;

    public GRNReceiveTransactionDetail_Adapter adapter;

    /**
     * Master record for the bill on screen, taken by index from
     * GRNReceiveTrans_Activity.grnViewTransactionList in onCreate. Both request builders and
     * setGRNViewTransaction read it, so it must be set before they run.
     */
    public GRNReceiveTransactionResult.Master grnViewMaster;
    /**
     * Static, so it is shared by every instance and outlives this activity. showListView chooses
     * between the list and the empty state only from its size, so it must hold the current bill's
     * rows before that call.
     */
    public static ArrayList<GRNReceiveTransactionResult.Detail> grnViewDetailList = new ArrayList<>();

    /**
     * Builds the body {"Inv_No": bill number} and passes it to AppUtils.getEncryptRequest, whose
     * map is what the web service call takes. The "" + prefix sends the number as a string, so a
     * null bill number is sent as "null".
     */
    public final HashMap<String, String> createGRNViewTransactionRequest() {
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("Inv_No", "" + grnViewMaster.getBillNo());
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(GRNReceiveTransDetail_Activity.this, e, "GRNReceiveTransDetail_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(requestObject);
    }

    /**
     * Builds the same single-field body as createGRNViewTransactionRequest, from the same master
     * record.
     */
    public final HashMap<String, String> createToGetGRNReceiveTransRequest() {
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("Inv_No", "" + grnViewMaster.getBillNo());
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(GRNReceiveTransDetail_Activity.this, e, "GRNReceiveTransDetail_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(requestObject);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set outside the try so findViewById below has views to look up; a failure
        // here is not caught by this method.
        setContentView(R.layout.grnreceivetransactiondetail_activity);
        try {
            // ADJUST_RESIZE shrinks the window when the keyboard opens, instead of panning the
            // content.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), this);
            AppUtils.sendFirebaseEvent("GRNReceiveTransDetail_Activity");

            // Initiate All Views
            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            listView = findViewById(R.id.listView);
            layout_listView = findViewById(R.id.layout_listView);
            layout_noData = findViewById(R.id.layout_noData);
            AppCompatButton btn_refresh = findViewById(R.id.btn_refresh);
            txt_depoName = findViewById(R.id.txt_depoName);
            txt_billNo = findViewById(R.id.txt_billNo);
            txt_billDate = findViewById(R.id.txt_billDate);
            btn_grnReceive = findViewById(R.id.btn_grnReceive);

            // Setting Properties for ListView
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(GRNReceiveTransDetail_Activity.this, LinearLayoutManager.VERTICAL, false);
            listView.setLayoutManager(linearLayoutManager);
            RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
            listView.setItemAnimator(itemAnimator);
            listView.addItemDecoration(new RecycleViewDividerDecoration(GRNReceiveTransDetail_Activity.this));

            if (getIntent().getExtras() != null) {
                // getInt returns 0 when the key is absent, so a bundle without "position" opens
                // the first record. An index outside the static list throws, and the outer catch
                // reports it, leaving neither the list nor the empty layout switched on.
                int position = getIntent().getExtras().getInt("position");
                grnViewMaster = GRNReceiveTrans_Activity.grnViewTransactionList.get(position);
                // Offline, no request is made: the empty layout shows with a network alert.
                if (AppUtils.isNetworkAvailable(GRNReceiveTransDetail_Activity.this)) {
                    try {
                        // The progress dialog is shown before the call and dismissed in the catch
                        // if building or sending the request throws; otherwise this method leaves
                        // it showing.
                        AppUtils.showProgressDialog(GRNReceiveTransDetail_Activity.this);
                        // LookupResponseCallbacks receives the reply together with this activity
                        // and the code 7.
                        WebService.executeAPI(GRNReceiveTransDetail_Activity.this, WebService.getWebServiceMethod().executeToGetGRNReceiveDetailTrans(createGRNViewTransactionRequest()), new LookupResponseCallbacks(this, 7));
                    } catch (Exception e) {
                        AppUtils.dismissProgressDialog();
                        AppUtils.sendExceptionMail(GRNReceiveTransDetail_Activity.this, e, "GRNReceiveTransDetail_Activity");
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                    }
                } else {
                    showNoData();
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                }
            } else {
                // Without extras there is no bill to load, so only the empty state is shown.
                showNoData();
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(GRNReceiveTransDetail_Activity.this, e, "GRNReceiveTransDetail_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(GRNReceiveTransDetail_Activity.this);
            // Closes a progress dialog still open from an unanswered request, so it does not
            // outlive the activity.
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(GRNReceiveTransDetail_Activity.this, e, "GRNReceiveTransDetail_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            // The Up arrow closes the screen with the fade transition. Every item, Up included,
            // still falls through to super, whose result is returned.
            if (item.getItemId() == android.R.id.home) {
                AppUtils.hideKeyboardOnDestroy(GRNReceiveTransDetail_Activity.this);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(GRNReceiveTransDetail_Activity.this, e, "GRNReceiveTransDetail_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Copies the master record's depot name, bill number and date into the header, each prefixed
     * with "" so a null shows as "null". showListView calls it after the list becomes visible;
     * until it runs, the receive button has no listener set here.
     */
    public final void setGRNViewTransaction() {
        try {
            txt_depoName.setText("" + grnViewMaster.getDepoName());
            txt_billNo.setText("" + grnViewMaster.getBillNo());
            txt_billDate.setText("" + grnViewMaster.getBillDate());
            btn_grnReceive.setOnClickListener(v -> showConfirmDialog());

        } catch (Exception e) {
            AppUtils.sendExceptionMail(GRNReceiveTransDetail_Activity.this, e, "GRNReceiveTransDetail_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Asks for confirmation in a non-cancelable dialog, so Back or an outside tap cannot close it
     * and the user must choose. Yes is handled by ConfirmDialogClickListener, given this activity,
     * the dialog and the code 1. No hides the keyboard and only closes the dialog.
     */
    public void showConfirmDialog() {
        try {
            final Dialog dialog = AppUtils.createDialog(GRNReceiveTransDetail_Activity.this, false);
            dialog.setCancelable(false);
            AppCompatTextView txt_dialogTitle = dialog.findViewById(R.id.txt_DialogTitle);
            txt_dialogTitle.setText(getResources().getString(R.string.txt_sureReceive));
            AppCompatTextView txt_submit = dialog.findViewById(R.id.txt_submit);
            txt_submit.setText(getResources().getString(R.string.txt_yes));
            txt_submit.setOnClickListener(new ConfirmDialogClickListener(this, dialog, 1));
            AppCompatTextView txt_cancel = dialog.findViewById(R.id.txt_cancel);
            txt_cancel.setText(getResources().getString(R.string.txt_no));
            txt_cancel.setOnClickListener(view -> {
                AppUtils.hideKeyboardOnClick(GRNReceiveTransDetail_Activity.this, view);
                dialog.dismiss();
            });
            dialog.show();
        } catch (Exception e) {
            // A failure while building the dialog shows an error dialog rather than a snackbar.
            AppUtils.showExceptionDialog(GRNReceiveTransDetail_Activity.this);
            AppUtils.sendExceptionMail(GRNReceiveTransDetail_Activity.this, e, "GRNReceiveTransDetail_Activity");
        }
    }

    public final void showListView() {
        try {
            // A fresh adapter gets only the activity on each call. With no rows this falls back to
            // showNoData, and the header fields and receive button are left unset.
            if (grnViewDetailList.size() > 0) {
                adapter = new GRNReceiveTransactionDetail_Adapter(GRNReceiveTransDetail_Activity.this);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                layout_listView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);
                setGRNViewTransaction();
            } else {
                showNoData();
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(GRNReceiveTransDetail_Activity.this, e, "GRNReceiveTransDetail_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Hides both the list container and the list and shows the empty layout. showListView sets the
     * opposite three visibilities, so a layout change must be made in both.
     */
    public final void showNoData() {
        try {
            layout_listView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            layout_noData.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(GRNReceiveTransDetail_Activity.this, e, "GRNReceiveTransDetail_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

}
