/*
 * Loads the orders that are out for delivery from the server and shows them in a RecyclerView. It
 * switches to an empty-state layout when there are no orders or no network. onCreate clears the
 * shared list, wires pull-to-refresh and the refresh button to numbered listener classes, and
 * sends the first request, whose reply goes to ReportListCallbacks. showListView builds the
 * adapter over the static list once the list holds rows. As the Methodcall implementation, it also
 * handles two row actions: resending an order's OTP, with the server message shown in an alert,
 * and opening the delivery point on a map through LocActivity.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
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

import com.google.gson.Gson;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.activity.ReportListCallbacks;
import com.obbeza.rcmbusiness.adapter.ActivityCallbackListener;
import com.obbeza.rcmbusiness.adapter.SearchClickDispatcher;
import com.obbeza.rcmbusiness.adapter.OnlineOrderDelivery_Adapter;
import com.obbeza.rcmbusiness.interfaces.Methodcall;
import com.obbeza.rcmbusiness.pojo.OnlineOrderCancelOTPResult;
import com.obbeza.rcmbusiness.pojo.OnlineOrderDeliveryResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Lists the billed online orders that are out for delivery. The rows live in the static
 * onlineOrderSalesTransactionStockList, which OnlineOrderDelivery_Adapter reads directly.
 */
public class OnlineOrderOutforDelivery_Activity extends BaseActivity implements Methodcall {

    /**
     * Also serves as the Firebase event name and as the label on exception mails.
     */
    public String TAG = "OnlineOrderOutforDelivery_Activity";
    public CoordinatorLayout coordinatorLayout;
    public RecyclerView listView;
    public LinearLayout layout_listView, layout_noData;
    public AppCompatButton btn_refresh;
    public SwipeRefreshLayout swipeView;
    public OnlineOrderDelivery_Adapter adapter;

    /**
     * Static, so it outlives any one instance of this screen and is read by the adapter. onCreate
     * empties it so a new screen does not show an earlier screen's rows.
     */
    public static ArrayList<OnlineOrderDeliveryResult.Stock> onlineOrderSalesTransactionStockList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_complete_list);
        try {
            // Resizes the window for the soft keyboard instead of letting the keyboard cover the
            // content.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), this);
            AppUtils.sendFirebaseEvent(TAG);

            if (onlineOrderSalesTransactionStockList != null) {
                onlineOrderSalesTransactionStockList.clear();
            }
            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            listView = findViewById(R.id.listView);
            layout_listView = findViewById(R.id.layout_listView);
            layout_noData = findViewById(R.id.layout_noData);
            btn_refresh = findViewById(R.id.btn_refresh);
            swipeView = findViewById(R.id.swipe);
            swipeView.setColorSchemeColors(Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE);

            listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            listView.setItemAnimator(new DefaultItemAnimator());

            // Pull-to-refresh and the refresh button each get a shared listener class whose
            // behaviour is chosen by the number passed (7 and 6 here).
            swipeView.setOnRefreshListener(new ActivityCallbackListener(this, 7));
            btn_refresh.setOnClickListener(new SearchClickDispatcher(this, 6));

            // Without a connection no request is sent, and the user sees the network alert and the
            // empty-state layout.
            if (AppUtils.isNetworkAvailable(this)) {
                executeToGetOnlineOrderSalesTransactionRequest();
            } else {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                showNoData();
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(this);
            // Closes any progress dialog still showing from a request that has not yet answered,
            // since that dialog was opened against this activity.
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, TAG);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            // Only the toolbar's home button is handled here, but super is still called and its
            // result returned for every item.
            if (item.getItemId() == android.R.id.home) {
                AppUtils.hideKeyboardOnDestroy(this);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, TAG);
        }
        return super.onOptionsItemSelected(item);
    }

    public final void executeToGetOnlineOrderSalesTransactionRequest() {
        try {
            AppUtils.showProgressDialog(this);
            // The body is an empty JSON object passed through AppUtils.getEncryptRequest, and
            // ReportListCallbacks receives the reply with code 8. The catch dismisses the progress
            // dialog so it does not stay open after the send fails.
            WebService.executeAPI(this, WebService.getWebServiceMethod().executeToGetOnlineOrderOutforDelivery(AppUtils.getEncryptRequest(new JSONObject())), new ReportListCallbacks(this, 8));
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    public final void showListView() {
        try {
            // Each call builds a new adapter that reads the static list itself, so the list must
            // be filled before this runs. An empty list shows the empty-state layout instead.
            if (onlineOrderSalesTransactionStockList.size() > 0) {
                adapter = new OnlineOrderDelivery_Adapter(this, this);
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
     * Hides both the list container and the RecyclerView and shows the no-data layout. It is used
     * both when offline and when the list is empty.
     */
    public final void showNoData() {
        try {
            layout_listView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            layout_noData.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, TAG);
        }
    }

    public final HashMap<String, String> createToResendOTPRequest(String orderNo) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Sends the order number under "Ord_no", and the + "" turns a null number into the
            // text null. If put fails, the object is still encrypted and returned, just without
            // that key.
            jsonObject.put("Ord_no", orderNo + "");
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, TAG);
        }
        return AppUtils.getEncryptRequest(jsonObject);
    }

    /**
     * Sends the delivery OTP for the order again and shows the server's reply.
     */
    @Override
    public void ResendOTP(String orderNo, String itemName) {
        try {
            AppUtils.showProgressDialog(this);
            // The callback closes the progress dialog, parses the reply into
            // OnlineOrderCancelOTPResult with Gson, and strips HTML from its message with
            // Html.fromHtml before showing it in an alert. Any failure while parsing or showing
            // lands in the inner catch.
            WebService.executeAPI(this, WebService.getWebServiceMethod().executeToOnlineOrderCancelOTPSendResult(createToResendOTPRequest(orderNo)), response -> {
                try {
                    AppUtils.dismissProgressDialog();
                    OnlineOrderCancelOTPResult result = new Gson().fromJson(response, OnlineOrderCancelOTPResult.class);
                    AppUtils.alertDialog(OnlineOrderOutforDelivery_Activity.this, Html.fromHtml(result.getMessage()).toString());
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(OnlineOrderOutforDelivery_Activity.this, e, TAG);
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public void onDeliveryLocationOnMapButtonClick(String latitude, String longitude) {
        try {
            Intent intent = new Intent(this, LocActivity.class);
            // The "lat" and "long" keys must match what LocActivity reads. Both values stay
            // strings and go straight into its geo URI.
            intent.putExtra("lat", latitude);
            intent.putExtra("long", longitude);
            startActivity(intent);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, TAG);
        }
    }
}
