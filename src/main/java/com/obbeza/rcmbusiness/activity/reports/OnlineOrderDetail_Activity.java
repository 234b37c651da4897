/*
 * Lists the line items of one delivered online order, whose order number arrives in the "ordno"
 * intent extra. onCreate wires the views and starts
 * executeToGetOnlineOrderSalesTransactionRequest, and pull-to-refresh starts it again, but only
 * when the network is available. The request goes through WebService with an
 * ActivityResponseListener bound to this activity. showListView renders whatever is in the static
 * categoryList. That list is read here and never written, so it must be filled before showListView
 * runs.
 */
package com.obbeza.rcmbusiness.activity.reports;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.activity.master.ActivityResponseListener;
import com.obbeza.rcmbusiness.adapter.DeliveredOrderedDetail_Adapter;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.pojo.DeliveredOrderDetailResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.APIMethods;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class OnlineOrderDetail_Activity extends BaseActivity{
    public String TAG = OnlineOrderDetail_Activity.class.getSimpleName();

    public SwipeRefreshLayout swipeView;
    public RecyclerView listView;
    public LinearLayout layout_noData, layout_listView;
    public DeliveredOrderedDetail_Adapter adapter;

    /**
     * Static and shared across instances, so its contents survive this activity and are whatever
     * was last stored. This class only reads its size.
     */
    public static ArrayList<DeliveredOrderDetailResult.OrderList> categoryList = new ArrayList<>();

    /**
     * The order number sent as "Ordno" in every request from this screen, including each refresh.
     */
    public String ordNo ="";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_complete_list1);

        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent. org.json's put then removes the
        // key rather than storing a value, so the request goes out without "Ordno".
        ordNo  = intent.getStringExtra("ordno");

        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            AppUtils.setActionbarTitle(getSupportActionBar(), OnlineOrderDetail_Activity.this);

            AppUtils.sendFirebaseEvent(TAG);

            swipeView = findViewById(R.id.swipe);
            listView = findViewById(R.id.listView);
            layout_noData = findViewById(R.id.layout_noData);
            layout_listView = findViewById(R.id.layout_listView);

            swipeView.setColorSchemeColors(-1,-1,-1,-1);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(OnlineOrderDetail_Activity.this, RecyclerView.VERTICAL, false);
            listView.setLayoutManager(linearLayoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());

            // The first load happens in onCreate. Without a network connection only an alert is
            // shown and the list views stay as the layout declares them.
            if (AppUtils.isNetworkAvailable(OnlineOrderDetail_Activity.this)) {
                executeToGetOnlineOrderSalesTransactionRequest();
            } else {
                AppUtils.showAlertSnakeMessage(null, getResources().getString(R.string.txt_networkAlert));
            }

            swipeView.setOnRefreshListener(() -> {
                // The swipe spinner is cleared at once because the request shows its own progress
                // dialog instead.
                swipeView.setRefreshing(false);
                if (AppUtils.isNetworkAvailable(OnlineOrderDetail_Activity.this)) {
                    executeToGetOnlineOrderSalesTransactionRequest();
                } else {
                    AppUtils.showAlertSnakeMessage(null, getResources().getString(R.string.txt_networkAlert));
                }
            });

        } catch (Exception e) {
            AppUtils.sendExceptionMail(OnlineOrderDetail_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(null, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(OnlineOrderDetail_Activity.this);
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(OnlineOrderDetail_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(null, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            if (item.getItemId() == android.R.id.home) {
                AppUtils.hideKeyboardOnDestroy(OnlineOrderDetail_Activity.this);
                OnlineOrderDetail_Activity.this.finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(OnlineOrderDetail_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(null, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * web API Call - Used to get order request
     */
    public final void executeToGetOnlineOrderSalesTransactionRequest() {
        try {
            // The dialog is shown before the call is built, so each failure path below dismisses
            // it. Otherwise it would stay on screen.
            AppUtils.showProgressDialog(OnlineOrderDetail_Activity.this);
            APIMethods mApiMethods = WebService.getWebServiceMethod();
            JSONObject mainObj = new JSONObject();
            try {
                mainObj.put("Ordno", ordNo);
            } catch (Exception e) {
                AppUtils.dismissProgressDialog();
                AppUtils.sendExceptionMail(OnlineOrderDetail_Activity.this, e, TAG);
                AppUtils.showAlertSnakeMessage(null, getResources().getString(R.string.txt_exception));
            }

            // The JSON body is turned into the map the API method expects by
            // AppUtils.getEncryptRequest.
            Call<CommonResponseResult> mCall = mApiMethods.executeToGetDelivereddOrderReportDetail(AppUtils.getEncryptRequest(mainObj));
            // The listener receives this activity and a numeric code, and the response for this
            // call is delivered through it.
            WebService.executeAPI(OnlineOrderDetail_Activity.this, mCall, new ActivityResponseListener(OnlineOrderDetail_Activity.this, 4));
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(OnlineOrderDetail_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(null, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Each call builds a new adapter that receives only the activity, then shows the list
     * container. An empty categoryList instead hides both list views and shows the no-data layout.
     */
    public final void showListView(){
        try {
            if (categoryList.size() > 0) {
                adapter = new DeliveredOrderedDetail_Adapter(OnlineOrderDetail_Activity.this);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                layout_listView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);
            } else {
                try {
                    layout_listView.setVisibility(View.GONE);
                    listView.setVisibility(View.GONE);
                    layout_noData.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(OnlineOrderDetail_Activity.this, e, TAG);
                    AppUtils.showAlertSnakeMessage(null, getResources().getString(R.string.txt_exception));
                }
            }
        } catch (Exception e) {
            AppUtils.showAlertSnakeMessage(null, getResources().getString(R.string.txt_exception));
        }
    }
}
