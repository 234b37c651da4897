/*
 * Lists the challans the server returns for cancellation and keeps them in the static
 * returnReportList, which PucReturnDepoCancelTransDetail_Activity indexes by position. onCreate
 * clears the list, wires swipe and refresh, and fetches at once when online. The response is
 * passed to an ActivityResponseListener, after which showListView or showNoData decides which
 * layout is visible. onRestart fetches again, so coming back to this screen reloads the list.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obbeza.rcmbusiness.activity.utilities.ActivityResponseListener;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.adapter.PucReturnCancel_Adapter;
import com.obbeza.rcmbusiness.pojo.PucReturnPrintViewReportResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.utills.RecycleViewDividerDecoration;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;


public class PucReturnDepoCancelTrans_Activity extends BaseActivity {

    public CoordinatorLayout coordinatorLayout;
    public RecyclerView listView;
    public LinearLayout layout_listView, layout_noData;
    public AppCompatButton btn_refresh;
    public SwipeRefreshLayout swipeView;
    public PucReturnCancel_Adapter adapter;

    /**
     * Shared with the detail screen, which reads it by index. Clearing or refetching it changes
     * which row a given index points to.
     */
    public static ArrayList<PucReturnPrintViewReportResult.Master> returnReportList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pucreturnprintviewreport_activity);
        try {
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), this);
            AppUtils.sendFirebaseEvent("PucReturnDepoCancelTrans_Activity");
            /*...........Coordinator Layout...............*/
            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            /*............List View................*/
            listView = findViewById(R.id.listView);
            layout_listView = findViewById(R.id.layout_listView);
            layout_noData = findViewById(R.id.layout_noData);
            btn_refresh = findViewById(R.id.btn_refresh);
            swipeView = findViewById(R.id.swipe);
            swipeView.setColorSchemeColors(Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(PucReturnDepoCancelTrans_Activity.this, RecyclerView.VERTICAL, false);
            listView.setLayoutManager(layoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());
            listView.addItemDecoration(new RecycleViewDividerDecoration(PucReturnDepoCancelTrans_Activity.this));
            // Cleared on each create so rows from an earlier visit are not shown or indexed before
            // the new fetch completes. Because the field is static, it would otherwise outlive the
            // previous instance.
            if (returnReportList != null) {
                returnReportList.clear();
            }
            // The swipe spinner is stopped at once, so the progress dialog from the request is the
            // only progress indicator.
            swipeView.setOnRefreshListener(() -> {
                swipeView.setRefreshing(false);
                if (AppUtils.isNetworkAvailable(PucReturnDepoCancelTrans_Activity.this)) {
                    executeToGetPucReturnPrintViewReportRequest();
                } else {
                    showNoData();
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                }
            });
            // Same as a swipe, but without the spinner. When offline, the alert is shown before
            // the empty layout.
            btn_refresh.setOnClickListener(v -> {
                if (AppUtils.isNetworkAvailable(PucReturnDepoCancelTrans_Activity.this)) {
                    executeToGetPucReturnPrintViewReportRequest();
                } else {
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                    showNoData();
                }
            });
            // The first fetch runs after every view and listener is set up, so showListView and
            // showNoData can use them.
            if (AppUtils.isNetworkAvailable(PucReturnDepoCancelTrans_Activity.this)) {
                executeToGetPucReturnPrintViewReportRequest();
            } else {
                showNoData();
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(PucReturnDepoCancelTrans_Activity.this, e, "PucReturnDepoCancelTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /*............Toolbar............*/
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            if (item.getItemId() == android.R.id.home) {
                AppUtils.hideKeyboardOnDestroy(PucReturnDepoCancelTrans_Activity.this);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(PucReturnDepoCancelTrans_Activity.this, e, "PucReturnDepoCancelTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Unlike the detail screen, this does not hide the keyboard; it only dismisses any
            // open progress dialog and applies the fade.
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(PucReturnDepoCancelTrans_Activity.this, e, "PucReturnDepoCancelTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public void onRestart() {
        // Runs when the user comes back from another screen, such as the detail view, and reloads
        // the list from the server. Failures here only print a trace and show nothing to the user.
        super.onRestart();
        try {
            if (AppUtils.isNetworkAvailable(PucReturnDepoCancelTrans_Activity.this)) {
                executeToGetPucReturnPrintViewReportRequest();
            } else {
                showNoData();
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*<<<<<<<<<<<-----------------------------  Print View Report ----------------------------->>>>>>>>>>*/

    public final void executeToGetPucReturnPrintViewReportRequest() {
        try {
            AppUtils.showProgressDialog(this);
            // The body comes from AppUtils.getBlankJSONObjectRequest, so the list call carries no
            // challan fields. The result goes to an ActivityResponseListener created with this
            // activity and code 5.
            WebService.executeAPI(PucReturnDepoCancelTrans_Activity.this, WebService.getWebServiceMethod().executeToGetPucReturnCancelChallanViewResult(AppUtils.getBlankJSONObjectRequest()), new ActivityResponseListener(this, 5));
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(PucReturnDepoCancelTrans_Activity.this, e, "PucReturnDepoCancelTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /*<<<<<<<<<<<-----------------------------  List & No Data Layout ----------------------------->>>>>>>>>>*/

    public final void showListView() {
        try {
            // Shows the list only when returnReportList has rows, building a new adapter from the
            // activity alone each time; otherwise it falls back to showNoData.
            if (returnReportList.size() > 0) {
                adapter = new PucReturnCancel_Adapter(PucReturnDepoCancelTrans_Activity.this);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                layout_listView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);
            } else {
                showNoData();
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(PucReturnDepoCancelTrans_Activity.this, e, "PucReturnDepoCancelTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Hides both list containers and shows the empty layout. It is called for empty results and
     * offline cases alike.
     */
    public final void showNoData() {
        try {
            layout_listView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            layout_noData.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(PucReturnDepoCancelTrans_Activity.this, e, "PucReturnDepoCancelTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }
}
