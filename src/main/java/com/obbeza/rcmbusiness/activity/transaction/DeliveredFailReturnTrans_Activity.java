/*
 * Shows the returns that are in the delivered-failed state, fetched from a web service. onCreate
 * empties the shared static onlineReturnViewList, wires up the views and sends the first request
 * at once. The pull-to-refresh gesture, the refresh button and onRestart repeat the same request.
 * Each trigger checks the network first; when offline it shows a snackbar and the empty-state
 * layout instead. The reply goes to a ReportCallbacks built with this activity and the code 7.
 * Nothing in this class writes rows into onlineReturnViewList; showListView and showNoData pick
 * the visible layout from its size.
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

import com.obbeza.rcmbusiness.activity.ReportCallbacks;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.adapter.DeliveredFailView_Adapter;
import com.obbeza.rcmbusiness.pojo.DeliveredFailViewResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;


public class DeliveredFailReturnTrans_Activity extends BaseActivity {

    /**
     * Static, so it belongs to the class rather than to one activity instance and can be filled
     * from outside. It is emptied in onCreate so rows from an earlier visit do not show before the
     * new reply arrives.
     */
    public static ArrayList<DeliveredFailViewResult.OnlineReturnView> onlineReturnViewList = new ArrayList<>();

    public CoordinatorLayout coordinatorLayout;
    public RecyclerView listView;
    public DeliveredFailView_Adapter adapter;
    public LinearLayout layout_listView, layout_noData;

    public SwipeRefreshLayout swipeView;
    public AppCompatButton btn_refresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_complete_list);
        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), this);

            AppUtils.sendFirebaseEvent("DeliveredFailReturnTrans_Activity");

            if(onlineReturnViewList != null){
                onlineReturnViewList.clear();
            }

            coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
            listView = (RecyclerView) findViewById(R.id.listView);
            layout_listView = (LinearLayout) findViewById(R.id.layout_listView);
            layout_noData = (LinearLayout) findViewById(R.id.layout_noData);

            btn_refresh = (AppCompatButton) findViewById(R.id.btn_refresh);
            swipeView = (SwipeRefreshLayout) findViewById(R.id.swipe);
            // All four progress colours are white, so the refresh spinner stays white at every
            // step of its colour cycle.
            swipeView.setColorSchemeColors(Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE);

            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            listView.setLayoutManager(layoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());

            // Offline, setRefreshing(false) is needed because no request is sent that could end
            // the gesture's spinner; without it the spinner would keep turning.
            swipeView.setOnRefreshListener(() -> {
                if(AppUtils.isNetworkAvailable(DeliveredFailReturnTrans_Activity.this)){
                    executeToGetOnlineReturnViewRequest();
                }else{
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                    showNoData();
                    swipeView.setRefreshing(false);
                }
            });

            // Same flow as the swipe handler, but a button press starts no spinner, so there is
            // nothing to stop in the offline branch.
            btn_refresh.setOnClickListener(view -> {
                if(AppUtils.isNetworkAvailable(DeliveredFailReturnTrans_Activity.this)){
                    executeToGetOnlineReturnViewRequest();
                }else{
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                    showNoData();
                }
            });

            // First load on creation; offline, the no-data layout is shown at once.
            if(AppUtils.isNetworkAvailable(DeliveredFailReturnTrans_Activity.this)){
                executeToGetOnlineReturnViewRequest();
            }else{
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                showNoData();
            }

        }catch (Exception e){
            AppUtils.sendExceptionMail(this, e, "DeliveredFailReturnTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(this);
            // Closes the progress dialog opened by executeToGetOnlineReturnViewRequest, in case
            // the activity is destroyed while a request is still pending.
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }catch (Exception e){
            AppUtils.sendExceptionMail(this, e, "DeliveredFailReturnTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            switch (item.getItemId()) {
                // The toolbar's up arrow closes this screen with a fade. The method still returns
                // the superclass result for every item.
                case android.R.id.home:
                    AppUtils.hideKeyboardOnDestroy(this);
                    finish();
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    break;
            }
        }catch (Exception e){
            AppUtils.sendExceptionMail(this, e, "DeliveredFailReturnTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        try {
            // onRestart runs when the activity comes back from the stopped state, so the list is
            // reloaded each time the user returns to this screen.
            if(AppUtils.isNetworkAvailable(DeliveredFailReturnTrans_Activity.this)){
                executeToGetOnlineReturnViewRequest();
            }else{
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                showNoData();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The request body is an empty JSONObject passed through AppUtils.getEncryptRequest, so no
     * field from the screen is sent. The progress dialog is opened before the call. If building or
     * sending throws, it is dismissed here so it does not stay on screen.
     */
    public final void executeToGetOnlineReturnViewRequest() {
        try {
            AppUtils.showProgressDialog(DeliveredFailReturnTrans_Activity.this);

            HashMap<String, String> map = AppUtils.getEncryptRequest(new JSONObject());
            WebService.executeAPI(DeliveredFailReturnTrans_Activity.this, WebService.getWebServiceMethod().executeToGetOnlineReturnDeliveredFail(map), new ReportCallbacks(this, 7));
        }catch (Exception e){
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, "DeliveredFailReturnTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * A new adapter is built on every call and is given only the activity, not the list. Example:
     * with 0 rows the method falls through to showNoData; with 3 rows the list containers become
     * visible and the no-data layout is hidden.
     */
    public final void showListView() {
        try {
            if (onlineReturnViewList.size() > 0) {
                adapter = new DeliveredFailView_Adapter(DeliveredFailReturnTrans_Activity.this);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                layout_listView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);
            } else {
                showNoData();
            }
        }catch (Exception e){
            AppUtils.sendExceptionMail(this, e, "DeliveredFailReturnTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Only switches visibility; onlineReturnViewList is left as it is.
     */
    public final void showNoData() {
        try {
            layout_listView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            layout_noData.setVisibility(View.VISIBLE);
        } catch (Exception e){
            AppUtils.sendExceptionMail(this, e, "DeliveredFailReturnTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

}
