/*
 * Shows the cash book statement for the signed-in user as a list, with an empty-data view when
 * there is nothing to show. onCreate wires the views, then loads the report at once when a network
 * is available; the swipe gesture and the refresh button repeat that same load. Each load builds
 * an encrypted request holding the user code, sends it through WebService.executeAPI and hands the
 * reply to a ReportCallbacks object. showListView and showNoData switch between the list and the
 * empty view from the contents of keyList and keyDataList.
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

import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.activity.ReportCallbacks;
import com.obbeza.rcmbusiness.adapter.AccountsCashBookStatementReport_Adapter;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

public class AccountsCashBookStatementReport_Activity extends BaseActivity {
    public String TAG = "AccountsCashBookStatementReport_Activity";
    public CoordinatorLayout coordinatorLayout;
    public LinearLayout layout_listView, layout_noData;
    public RecyclerView listView;
    /**
     * keyList and keyDataList are public and this class only reads them, in showListView, so they
     * must be filled before showListView runs.
     */
    public ArrayList<String> keyList = new ArrayList<>();
    public ArrayList<HashMap<String, String>> keyDataList = new ArrayList<>();
    public AccountsCashBookStatementReport_Adapter adapter;
    public AppCompatButton btn_refresh;
    public SwipeRefreshLayout swipeView;

    /**
     * Builds a JSON object whose only field is usercode, read from the stored user info with the
     * given default when no value is stored. It then returns the map produced by
     * AppUtils.getEncryptRequest, which is what the service call sends.
     */
    public final HashMap<String, String> categoryAccountsCashStatementReportRequest() {
        JSONObject reqObj = new JSONObject();

        try {
            reqObj.put("usercode", AppController.getSpUserInfo().getString("sp_user_Puc_Code", ""));
        } catch (Exception e) {
            // This method runs after executeToGetAccountsCashStatementReportRequest has opened the
            // progress dialog, so the dialog is closed here before the error is shown.
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }

        return AppUtils.getEncryptRequest(reqObj);
    }

    /**
     * The reply fills the list through ReportCallbacks; a failed call is reported by
     * WebService.executeAPI.
     */
    public final void executeToGetAccountsCashStatementReportRequest() {
        try {
            // The dialog opens before the request is built, so every failure path below must
            // dismiss it; the catch block does.
            AppUtils.showProgressDialog(this);
            // The request is built at call time, so each refresh reads the user code as it is
            // stored at that moment.
            Call<CommonResponseResult> call = WebService.getWebServiceMethod().executeToGetAccountsCashStatementReport(categoryAccountsCashStatementReportRequest());
            WebService.executeAPI(this, call, new ReportCallbacks(this, 1));
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView sits outside the try block, so a failure while inflating the layout is
        // not reported through sendExceptionMail.
        setContentView(R.layout.layout_complete_list);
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
            btn_refresh = (AppCompatButton) findViewById(R.id.btn_refresh);
            swipeView = (SwipeRefreshLayout) findViewById(R.id.swipe);
            // The same colour is passed four times, so the refresh indicator cycles through one
            // colour only.
            swipeView.setColorSchemeColors(Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE);

            // Vertical and not reversed, so rows appear top to bottom in list order.
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            listView.setLayoutManager(mLayoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());

            // Without a network only a message is shown, and no request is sent.
            swipeView.setOnRefreshListener(() -> {
                if (AppUtils.isNetworkAvailable(this))
                    executeToGetAccountsCashStatementReportRequest();
                else {
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                }
                // The spinner is cleared as soon as the request starts, not when the reply
                // arrives; the progress dialog is what shows the load in progress.
                swipeView.setRefreshing(false);
            });

            btn_refresh.setOnClickListener(v -> {
                if (AppUtils.isNetworkAvailable(this))
                    executeToGetAccountsCashStatementReportRequest();
                else {
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                }
            });

            // Initial load. Without a network only the alert is shown; the list and empty views
            // keep the visibility the layout gives them.
            if (AppUtils.isNetworkAvailable(this))
                executeToGetAccountsCashStatementReportRequest();
            else {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
            }

        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first; the cleanup below uses only helpers and the window
        // animation.
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(this);
            // Closes a progress dialog left open by a request that has not yet answered, so it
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
            // Only the toolbar home button is handled here; every item, home included, still goes
            // on to super.onOptionsItemSelected.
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

            // keyDataList's size alone decides the view. A non-empty keyDataList shows the list
            // even when keyList is empty.
            if (keyDataList.size() > 0) {

                // A new adapter is made on each call and replaces the old one, so the rows always
                // reflect the current lists.
                adapter = new AccountsCashBookStatementReport_Adapter(this, keyList, keyDataList);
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
     * Hides both the list container and the RecyclerView itself, so neither stays visible behind
     * the empty view.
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
