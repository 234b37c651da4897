/*
 * Shows the line items of one challan picked on PucReturnDepoCancelTrans_Activity and lets the
 * user confirm cancelling it. The row is chosen by the "position" extra, stored in prevPosition,
 * and every request body and heading field reads
 * PucReturnDepoCancelTrans_Activity.returnReportList at that index, so that list must still hold
 * the row while this screen is open. onCreate wires the buttons and starts the detail fetch when
 * the network is up, and the response is handed to a ResponseDispatcher. showListView or
 * showNoData then switches between the list and the empty layout based on the static MasterDetail.
 * Confirming the dialog hands off to DialogSubmitActionClickListener.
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

import com.obbeza.rcmbusiness.adapter.ResponseDispatcher;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.adapter.PucReturnCancelDetail_Adapter;
import com.obbeza.rcmbusiness.pojo.PucReturnPrintViewReportDetailResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class PucReturnDepoCancelTransDetail_Activity extends BaseActivity {

    public CoordinatorLayout coordinatorLayout;
    public RecyclerView listView;
    public LinearLayout layout_listView, layout_noData;
    public AppCompatButton btn_refresh, btn_exit, btn_cancelReturn;
    public PucReturnCancelDetail_Adapter adapter;

    /**
     * Static, so code outside this instance can fill it with the detail rows. This class only
     * reads its size, and nothing here clears it, so rows from an earlier challan stay until they
     * are replaced.
     */
    public static ArrayList<PucReturnPrintViewReportDetailResult.Detail> MasterDetail = new ArrayList<>();
    /**
     * Index into PucReturnDepoCancelTrans_Activity.returnReportList. It stays 0 when the intent
     * has no extras, and Bundle.getInt also gives 0 when the "position" key is absent.
     */
    public int prevPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pucreturncanceldetail_activity);
        try {
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), this);
            AppUtils.sendFirebaseEvent("PucReturnDepoCancelTransDetail_Activity");
            /*..........Coordinator Layout..........*/
            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            /*..........ListView..........*/
            listView = findViewById(R.id.listView);
            layout_listView = findViewById(R.id.layout_listView);
            layout_noData = findViewById(R.id.layout_noData);
            btn_refresh = findViewById(R.id.btn_refresh);
            btn_exit = findViewById(R.id.btn_exit);
            btn_cancelReturn = findViewById(R.id.btn_cancelReturn);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(PucReturnDepoCancelTransDetail_Activity.this, RecyclerView.VERTICAL, false);
            listView.setLayoutManager(layoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());
            // Read the position before any request is built, because both request builders and the
            // heading use it to index returnReportList.
            if (getIntent().getExtras() != null) {
                prevPosition = getIntent().getExtras().getInt("position");
            }
            // Refresh repeats the detail fetch. When offline it shows the empty layout and a
            // network alert instead of sending anything.
            btn_refresh.setOnClickListener(v -> {
                if (AppUtils.isNetworkAvailable(PucReturnDepoCancelTransDetail_Activity.this)) {
                    executeToGetPucReturnPrintViewReportDetailRequest();
                } else {
                    showNoData();
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                }
            });
            // Exit and the toolbar home button close the screen the same way: hide the keyboard,
            // finish, then apply the fade transition.
            btn_exit.setOnClickListener(v -> {
                AppUtils.hideKeyboardOnDestroy(PucReturnDepoCancelTransDetail_Activity.this);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            });
            btn_cancelReturn.setOnClickListener(v -> showCancelReturnConfirmDialog());
            // The first fetch runs last, after every view used by showListView and showNoData has
            // been found and every listener is set.
            if (AppUtils.isNetworkAvailable(PucReturnDepoCancelTransDetail_Activity.this)) {
                executeToGetPucReturnPrintViewReportDetailRequest();
            } else {
                showNoData();
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(PucReturnDepoCancelTransDetail_Activity.this, e, "PucReturnDepoCancelTransDetail_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /*............Toolbar............*/
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            if (item.getItemId() == android.R.id.home) {
                AppUtils.hideKeyboardOnDestroy(PucReturnDepoCancelTransDetail_Activity.this);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(PucReturnDepoCancelTransDetail_Activity.this, e, "PucReturnDepoCancelTransDetail_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        // Always returns the superclass result, so other menu items keep their default handling
        // and the home item is passed on as well.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // Dismisses any progress dialog still open from a pending request, since this screen is
        // going away.
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(PucReturnDepoCancelTransDetail_Activity.this);
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(PucReturnDepoCancelTransDetail_Activity.this, e, "PucReturnDepoCancelTransDetail_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /*<<<<<<<<<<<-----------------------------  Request Parameter ----------------------------->>>>>>>>>>*/

    public final HashMap<String, String> createPucReturnPrintViewReportDetailRequest() {
        // Builds the body for the detail call from the chosen header row: challan number and
        // financial year. Each value is prefixed with "" so it becomes a string; a number 1045
        // becomes "1045" and a null becomes the text "null". If prevPosition is out of range the
        // exception is caught and the still-empty object is encrypted and returned.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Chln_no", "" + PucReturnDepoCancelTrans_Activity.returnReportList.get(prevPosition).getChlnNo());
            jsonObject.put("Fyear", "" + PucReturnDepoCancelTrans_Activity.returnReportList.get(prevPosition).getFyear());
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, "PucReturnDepoCancelTransDetail_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(jsonObject);
    }

    /**
     * Uses the same two keys as the detail request plus Sales_Order_No, encrypted the same way
     * through AppUtils.getEncryptRequest. If an exception occurs partway, only the keys put before
     * it stay in the body.
     */
    public final HashMap<String, String> createToCancelPucReturnRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Chln_no", "" + PucReturnDepoCancelTrans_Activity.returnReportList.get(prevPosition).getChlnNo());
            jsonObject.put("Fyear", "" + PucReturnDepoCancelTrans_Activity.returnReportList.get(prevPosition).getFyear());
            jsonObject.put("Sales_Order_No", "" + PucReturnDepoCancelTrans_Activity.returnReportList.get(prevPosition).getSalesOrderNo());
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, "PucReturnDepoCancelTransDetail_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(jsonObject);
    }

    /*<<<<<<<<<<<-----------------------------  Print View Report Detail ----------------------------->>>>>>>>>>*/

    public final void executeToGetPucReturnPrintViewReportDetailRequest() {
        try {
            // The progress dialog opens before the call; if building or sending the request
            // throws, the catch below dismisses it again.
            AppUtils.showProgressDialog(this);
            // The detail result is passed to a ResponseDispatcher created with this activity and
            // code 7; the response is handled there, not in this class.
            WebService.executeAPI(PucReturnDepoCancelTransDetail_Activity.this, WebService.getWebServiceMethod().executeToGetPucReturnPrintViewReportDetailResult(createPucReturnPrintViewReportDetailRequest()), new ResponseDispatcher(this, 7));
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(PucReturnDepoCancelTransDetail_Activity.this, e, "PucReturnDepoCancelTransDetail_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /*<<<<<<<<<<<-----------------------------  Detail ArrayList Methods -------------------------------------->>>>>>>>>>>*/

    public final void setDetailHeadingView() {
        try {
            // Fills the header from the same returnReportList row that the request used. The
            // amount string goes through Double.parseDouble before formatting, so a null or
            // non-numeric amount throws. The catch only prints the trace, so the three fields set
            // before it keep their text and the amount field is left unchanged.
            AppCompatTextView txt_challanNo = findViewById(R.id.txt_challanNo);
            AppCompatTextView txt_challanDate = findViewById(R.id.txt_challanDate);
            AppCompatTextView txt_fYear = findViewById(R.id.txt_fYear);
            AppCompatTextView txt_amount = findViewById(R.id.txt_amount);
            txt_challanNo.setText("" + PucReturnDepoCancelTrans_Activity.returnReportList.get(prevPosition).getChlnNo());
            txt_challanDate.setText("" + PucReturnDepoCancelTrans_Activity.returnReportList.get(prevPosition).getChlnDt());
            txt_fYear.setText("" + PucReturnDepoCancelTrans_Activity.returnReportList.get(prevPosition).getFyear());
            txt_amount.setText("" + AppUtils.getDisplayAmountFormat(Double.parseDouble(PucReturnDepoCancelTrans_Activity.returnReportList.get(prevPosition).getAmount())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showCancelReturnConfirmDialog() {
        try {
            // The confirmation is not cancelable, so back and outside taps do nothing; only Yes or
            // No closes it.
            Dialog dialog = AppUtils.createDialog(this, false);
            dialog.setCancelable(false);
            AppCompatTextView txt_DialogTitle = dialog.findViewById(R.id.txt_DialogTitle);
            txt_DialogTitle.setText(getResources().getString(R.string.txt_sureCancel));
            AppCompatTextView txt_submit = dialog.findViewById(R.id.txt_submit);
            txt_submit.setText(getResources().getString(R.string.txt_yes));
            // Yes closes the dialog first, then checks the network. Offline, it shows the empty
            // layout and an alert. Online, it passes the click to DialogSubmitActionClickListener
            // with this activity, the dialog and code 3.
            txt_submit.setOnClickListener(v -> {
                AppUtils.hideKeyboardOnDestroy(PucReturnDepoCancelTransDetail_Activity.this);
                dialog.cancel();
                if (!AppUtils.isNetworkAvailable(this)) {
                    showNoData();
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                } else {
                    new DialogSubmitActionClickListener(this, dialog, 3).onClick(v);
                }
            });
            AppCompatTextView txt_cancel = dialog.findViewById(R.id.txt_cancel);
            txt_cancel.setText(getResources().getString(R.string.txt_no));
            txt_cancel.setOnClickListener(v -> {
                dialog.cancel();
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showExceptionDialog(PucReturnDepoCancelTransDetail_Activity.this);
            AppUtils.sendExceptionMail(PucReturnDepoCancelTransDetail_Activity.this, e, "PucReturnDepoCancelTransDetail_Activity");
        }
    }

    /*<<<<<<<<<<<-----------------------------  List & No Data Layout ----------------------------->>>>>>>>>>*/

    public final void showListView() {
        try {
            // A new adapter is built on each call from the activity alone. The header is filled
            // only when MasterDetail has rows; an empty list falls through to showNoData.
            if (MasterDetail.size() > 0) {
                adapter = new PucReturnCancelDetail_Adapter(PucReturnDepoCancelTransDetail_Activity.this);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                layout_listView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);
                setDetailHeadingView();
            } else {
                showNoData();
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(PucReturnDepoCancelTransDetail_Activity.this, e, "PucReturnDepoCancelTransDetail_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Hides both list containers and shows the empty layout. It is used for offline cases and
     * empty results alike, so both look the same to the user.
     */
    public final void showNoData() {
        try {
            layout_listView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            layout_noData.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(PucReturnDepoCancelTransDetail_Activity.this, e, "PucReturnDepoCancelTransDetail_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }
}
