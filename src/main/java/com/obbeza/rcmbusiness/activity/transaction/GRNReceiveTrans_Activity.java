/*
 * Lists master bill records for the user code kept in AppController's stored user info, and lets
 * the user confirm receiving one by tapping its row. getData sends the user code and hands the
 * reply to ActivityCallbackListener with code 16. The records sit in the static
 * grnViewTransactionList, which GRNReceiveTransDetail_Activity also reads by index. A row tap
 * reaches onAdapterClick and opens a yes/no dialog; yes sends that row's bill number with
 * ActivityCallbackHandler code 4. The list is fetched on create, on pull-to-refresh, on the retry
 * button and on every onRestart.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.app.Dialog;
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

import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.activity.ActivityCallbackHandler;
import com.obbeza.rcmbusiness.adapter.ActivityCallbackListener;
import com.obbeza.rcmbusiness.adapter.GRNReceiveTransaction_Adapter;
import com.obbeza.rcmbusiness.interfaces.AdapterClickListener;
import com.obbeza.rcmbusiness.pojo.GRNReceiveTransactionResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class GRNReceiveTrans_Activity extends BaseActivity implements AdapterClickListener {

    public CoordinatorLayout coordinatorLayout;
    public RecyclerView listView;
    public LinearLayout layout_listView, layout_noData;
    public SwipeRefreshLayout swipeView;
    public AppCompatButton btn_refresh;

    public GRNReceiveTransaction_Adapter adapter;

    /**
     * Set to this activity in onCreate and passed to every adapter showListView builds;
     * onAdapterClick below is the implementation it points to.
     */
    public AdapterClickListener adapterClickListener;

    /**
     * Static, so it outlives this activity and is shared. This screen chooses list or empty state
     * from its size, and GRNReceiveTransDetail_Activity picks its master record from it by the
     * position extra, so both screens depend on the same order.
     */
    public static ArrayList<GRNReceiveTransactionResult.Master> grnViewTransactionList = new ArrayList<>();

    /**
     * Encrypts the body {"usercode": ...}. When no user code is stored, getString's default "" is
     * what gets sent.
     */
    public final HashMap<String, String> createGRNViewTransactionRequest() {
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("usercode", AppController.getSpUserInfo().getString("sp_user_Puc_Code", ""));
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(GRNReceiveTrans_Activity.this, e, "GRNReceiveTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(requestObject);
    }

    /**
     * position is an index into grnViewTransactionList, the row passed in from showConfirmDialog.
     * An out-of-range index throws inside the try and is wrapped like any other failure.
     */
    public final HashMap<String, String> createToGetGRNReceiveTransRequest(int position) {
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("Inv_No", "" + grnViewTransactionList.get(position).getBillNo());
        } catch (Exception e) {
            // The caller dismisses the progress dialog, reports the error and sends nothing.
            throw new IllegalStateException(e);
        }
        return AppUtils.getEncryptRequest(requestObject);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set outside the try, so a failure to inflate the layout is not caught by this method.
        setContentView(R.layout.layout_complete_list);
        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), this);
            AppUtils.sendFirebaseEvent("GRNReceiveTrans_Activity");

            // Initiate All Views
            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            listView = findViewById(R.id.listView);
            layout_noData = findViewById(R.id.layout_noData);
            layout_listView = findViewById(R.id.layout_listView);
            btn_refresh = findViewById(R.id.btn_refresh);
            swipeView = findViewById(R.id.swipe);
            swipeView.setColorSchemeColors(Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE); // Set Refresh Bar color

            adapterClickListener = this;

            // Setting Properties for ListView
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(GRNReceiveTrans_Activity.this, RecyclerView.VERTICAL, false);
            listView.setLayoutManager(linearLayoutManager);
            RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
            listView.setItemAnimator(itemAnimator);

            swipeView.setOnRefreshListener(() -> {
                // Pull-to-refresh and the retry button both go through getData, so both get the
                // network check and the progress dialog; the spinner stops at once.
                swipeView.setRefreshing(false);
                getData();
            });

            // Retry has no spinner to stop and goes straight to getData.
            btn_refresh.setOnClickListener(v -> {
                getData();
            });

            // Initial fetch, made after both refresh paths are wired. Offline, getData switches
            // straight to the empty layout with a network alert.
            getData();

        } catch (Exception e) {
            AppUtils.sendExceptionMail(GRNReceiveTrans_Activity.this, e, "GRNReceiveTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(GRNReceiveTrans_Activity.this);
            // Closes a progress dialog still open from a pending fetch or receive request, so it
            // does not outlive the activity.
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(GRNReceiveTrans_Activity.this, e, "GRNReceiveTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            // The Up arrow closes the screen with the fade transition. Every item still reaches
            // super, whose result is returned.
            if (item.getItemId() == android.R.id.home) {
                AppUtils.hideKeyboardOnDestroy(GRNReceiveTrans_Activity.this);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(GRNReceiveTrans_Activity.this, e, "GRNReceiveTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the progress dialog, then sends the encrypted user-code request; the inner catch
     * closes the dialog and reports if building or sending throws. Offline, no request goes out
     * and the empty layout replaces any list already shown. Anything the outer path throws is only
     * printed.
     */
    public final void getData() {
        try {
            if (AppUtils.isNetworkAvailable(GRNReceiveTrans_Activity.this)) {
                try {
                    AppUtils.showProgressDialog(GRNReceiveTrans_Activity.this);
                    // ActivityCallbackListener receives the reply together with this activity and
                    // the code 16.
                    WebService.executeAPI(GRNReceiveTrans_Activity.this, WebService.getWebServiceMethod().executeToGetGRNReceiveMasterTrans(createGRNViewTransactionRequest()), new ActivityCallbackListener(this, 16));
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(GRNReceiveTrans_Activity.this, e, "GRNReceiveTrans_Activity");
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            } else {
                showNoData();
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Non-cancelable yes/no dialog for the record at position. Yes hides the keyboard and closes
     * the dialog first, then shows the progress dialog and sends that record's bill number. No
     * only hides the keyboard and closes the dialog.
     */
    public void showConfirmDialog(int position) {
        try {
            final Dialog dialog = AppUtils.createDialog(GRNReceiveTrans_Activity.this, false);
            dialog.setCancelable(false);
            AppCompatTextView txt_dialogTitle = dialog.findViewById(R.id.txt_DialogTitle);
            txt_dialogTitle.setText(getResources().getString(R.string.txt_sureReceive));
            AppCompatTextView txt_submit = dialog.findViewById(R.id.txt_submit);
            txt_submit.setText(getResources().getString(R.string.txt_yes));
            txt_submit.setOnClickListener(view -> {
                try {
                    AppUtils.hideKeyboardOnClick(GRNReceiveTrans_Activity.this, view);
                    dialog.dismiss();
                    try {
                        AppUtils.showProgressDialog(GRNReceiveTrans_Activity.this);
                        // Inside the lambda, this is still the activity, so
                        // ActivityCallbackHandler gets the activity with code 4. If
                        // createToGetGRNReceiveTransRequest throws, executeAPI is never called,
                        // because evaluating its argument fails first.
                        WebService.executeAPI(GRNReceiveTrans_Activity.this, WebService.getWebServiceMethod().executeToGetGRNReceiveTrans(createToGetGRNReceiveTransRequest(position)), new ActivityCallbackHandler(this, 4));
                    } catch (Exception e) {
                        AppUtils.dismissProgressDialog();
                        AppUtils.sendExceptionMail(GRNReceiveTrans_Activity.this, e, "GRNReceiveTrans_Activity");
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(GRNReceiveTrans_Activity.this, e, "GRNReceiveTrans_Activity");
                }
            });
            AppCompatTextView txt_cancel = dialog.findViewById(R.id.txt_cancel);
            txt_cancel.setText(getResources().getString(R.string.txt_no));
            txt_cancel.setOnClickListener(view -> {
                AppUtils.hideKeyboardOnClick(GRNReceiveTrans_Activity.this, view);
                dialog.dismiss();
            });
            dialog.show();
        } catch (Exception e) {
            // A failure while building the dialog shows an error dialog rather than a snackbar.
            AppUtils.showExceptionDialog(GRNReceiveTrans_Activity.this);
            AppUtils.sendExceptionMail(GRNReceiveTrans_Activity.this, e, "GRNReceiveTrans_Activity");
        }
    }

    /**
     * With rows, a new adapter gets this activity and adapterClickListener, and the list replaces
     * the empty layout; with none, showNoData runs. Unlike the detail screen, no header is filled
     * here.
     */
    public final void showListView() {
        try {
            if (grnViewTransactionList.size() > 0) {
                adapter = new GRNReceiveTransaction_Adapter(GRNReceiveTrans_Activity.this, adapterClickListener);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                layout_listView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);
            } else {
                showNoData();
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(GRNReceiveTrans_Activity.this, e, "GRNReceiveTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Hides the list container and the list and shows the empty layout. showListView sets the
     * opposite three visibilities, so a layout change must be made in both.
     */
    public final void showNoData() {
        try {
            layout_listView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            layout_noData.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(GRNReceiveTrans_Activity.this, e, "GRNReceiveTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Fetches again each time the activity restarts after being stopped, for example when the user
     * comes back from another screen. Each restart therefore shows the progress dialog and
     * replaces what the list shows.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        try {
            getData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdapterClick(int position) {
        try {
            showConfirmDialog(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
