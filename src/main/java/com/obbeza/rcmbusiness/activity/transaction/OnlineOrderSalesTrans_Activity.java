package com.obbeza.rcmbusiness.activity.transaction;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.activity.ResponseCallbacks;
import com.obbeza.rcmbusiness.activity.ReportListCallbacks;
import com.obbeza.rcmbusiness.adapter.OnlineOrderSalesTransaction_Adapter;
import com.obbeza.rcmbusiness.pojo.OnlineOrderSalesTransactionResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Screen that loads and lists the user's online order sales transactions. Every successful
 * response replaces the shared static list, and the screen shows either the list or the no-data
 * layout.
 */
public class OnlineOrderSalesTrans_Activity extends BaseActivity {


    public RecyclerView listView;

    public LinearLayout layout_listView, layout_noData;
    public AppCompatButton btn_refresh;
    public OnlineOrderSalesTransaction_Adapter adapter;
    public CoordinatorLayout coordinatorLayout;
    /**
     * Static, so the list outlives this activity and is shared by every instance of it. onCreate
     * empties it so a new screen never starts with rows left by an earlier one.
     */
    public static ArrayList<OnlineOrderSalesTransactionResult.Stock> onlineOrderSalesTransactionStockList = new ArrayList();
    public SwipeRefreshLayout swipeView;

    /**
     * Override's callback method of android activity
     * <p>
     * This method will be called when the activity is starting.
     * In this method initialize views and listeners and load the list
     */
    @SuppressLint("NAEInitialization")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_complete_list);
        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), this);

            AppUtils.sendFirebaseEvent("OnlineOrderSalesTrans_Activity");
            if (onlineOrderSalesTransactionStockList != null) {
                onlineOrderSalesTransactionStockList.clear();
            }
            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            listView = findViewById(R.id.listView);
            layout_listView = findViewById(R.id.layout_listView);
            layout_noData = findViewById(R.id.layout_noData);

            btn_refresh = findViewById(R.id.btn_refresh);
            swipeView = (SwipeRefreshLayout) findViewById(R.id.swipe);
            // The same colour is given four times so the refresh spinner keeps one colour through
            // its whole animation cycle.
            swipeView.setColorSchemeColors(Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE);


            LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            listView.setLayoutManager(manager);
            listView.setItemAnimator(new DefaultItemAnimator());

            // The pull gesture stops the spinner and reloads when there is a connection.
            swipeView.setOnRefreshListener(new ReportListCallbacks(this, 1));

            btn_refresh.setOnClickListener(v -> {
                if (AppUtils.isNetworkAvailable(this)) {
                    executeToGetOnlineOrderSalesTransactionRequest();
                } else {
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                }
            });


            // The first load happens here. Without a network the no-data layout is shown at once,
            // so the user never sees an empty list.
            if (AppUtils.isNetworkAvailable(OnlineOrderSalesTrans_Activity.this)) {
                executeToGetOnlineOrderSalesTransactionRequest();
            } else {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                showNoData();
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "OnlineOrderSalesTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Override's callback method of android activity
     * <p>
     * This method will be called when the activity  about to be destroyed.
     * In this method hide the keyboard and dismiss the progress dialog.
     */
    @Override
    public void onDestroy() {
        // Any progress dialog left by a request still in flight is closed together with the
        // screen.
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(this);
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "OnlineOrderSalesTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Override's callback method of android activity
     * <p>
     * This method will be called when every time menu item tapped.
     * The home item closes the screen.
     *
     * @param item Menu item object which contain information about tapped menu
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        try {
            switch (item.getItemId()) {
                case android.R.id.home:
                    AppUtils.hideKeyboardOnDestroy(this);
                    finish();
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    break;
            }

        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "OnlineOrderSalesTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        // The superclass result is returned even after the home item has been handled here.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Override's callback method of android activity
     * <p>
     * This method will be called when the activity is restarted; the list is loaded again.
     */
    @Override
    public void onRestart() {
        // The list is requested again on every return to this screen, so it reflects changes made
        // while the screen was in the background.
        super.onRestart();
        try {
            if (AppUtils.isNetworkAvailable(this)) {
                executeToGetOnlineOrderSalesTransactionRequest();
            } else {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                showNoData();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Used to display list to the user if given data size does not equal to zero else calling method to display no data
     * layout to user
     */

    @SuppressLint("NotifyDataSetChanged")
    public final void showListView() {
        try {
            // An empty list counts as "no data". A fresh adapter is attached on each load instead
            // of the old one being updated.
            if (onlineOrderSalesTransactionStockList.size() > 0) {
                adapter = new OnlineOrderSalesTransaction_Adapter(this);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                layout_listView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);
            } else {
                showNoData();
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "OnlineOrderSalesTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Display no data layout to user
     */
    public final void showNoData() {
        try {
            layout_listView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            layout_noData.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "OnlineOrderSalesTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Requests the online order sales transactions from the web service
     */
    public final void executeToGetOnlineOrderSalesTransactionRequest() {
        try {
            // The progress dialog is closed as the first step of the callback, whatever status
            // comes back, and in the catch block if the call could not be made.
            AppUtils.showProgressDialog(this);
            JSONObject jsonObject = new JSONObject();
            WebService.executeAPI(this, WebService.getWebServiceMethod().executeToGetOnlineOrderSalesTransactionResult(AppUtils.getEncryptRequest(jsonObject)), new ResponseCallbacks(this, 6));
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, "OnlineOrderSalesTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }
}
