/*
 * Lets the user pick a start and end month from a fixed list and requests a group sale report for
 * that span. showMonthDialog serves both fields, with isStartMonth deciding which one a pick
 * fills. Once both are set and the end is later than the start, it calls
 * executeToGetGroupSaleReportRequest. That method posts the months from groupSaleReportRequest,
 * parses the reply with Gson into the static groupSaleList, and calls showListView, which shows
 * either the list or the empty view. Pull to refresh and the refresh button repeat the request
 * with the months already stored.
 */
package com.obbeza.rcmbusiness.activity.reports;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.adapter.GroupSaleReport_Adapter;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.pojo.GroupSaleReportResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

public class GroupSaleReport_Activity extends BaseActivity {

    public String TAG = "GroupSaleReport_Activity";
    public CoordinatorLayout coordinatorLayout;
    public LinearLayout layout_listView, layout_noData;
    public AppCompatButton btn_refresh;
    public RecyclerView listView;
    public SwipeRefreshLayout swipeView;
    public AppCompatEditText et_selectStartMonth, et_selectEndMonth;
    public GroupSaleReport_Adapter adapter;
    /**
     * True while the month dialog fills the start field. It is set before each showMonthDialog
     * call because one dialog builder serves both fields.
     */
    public Boolean isStartMonth = true;

    /**
     * The picked index plus one, stored as a string, so the first entry of month is "1". Empty
     * until picked.
     */
    public String selectedStartMonth = "", selectedEndMonth = "";
    public String [] month;
    /**
     * Static and replaced, not appended to, by each reply, so it outlives the activity.
     */
    public static ArrayList<GroupSaleReportResult.GroupSale> groupSaleList= new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.groupsalereport_activity);
        try {

            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), GroupSaleReport_Activity.this);
            AppUtils.sendFirebaseEvent(TAG);
            month = getResources().getStringArray(R.array.monthArray);

            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            listView = findViewById(R.id.listView);
            layout_listView = findViewById(R.id.layout_listView);
            layout_noData = findViewById(R.id.layout_noData);
            btn_refresh = findViewById(R.id.btn_refresh);
            et_selectStartMonth = findViewById(R.id.et_selectStartMonth);
            et_selectEndMonth = findViewById(R.id.et_selectEndMonth);

            swipeView = findViewById(R.id.swipe);
            swipeView.setColorSchemeColors(Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            listView.setLayoutManager(layoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());

            // Refresh checks only the network, not the months. It sends whatever months are
            // stored, empty strings included.
            swipeView.setOnRefreshListener(() -> {
                if (AppUtils.isNetworkAvailable(GroupSaleReport_Activity.this)) {
                    executeToGetGroupSaleReportRequest();
                } else {
                    swipeView.setRefreshing(false);
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                }
            });

            btn_refresh.setOnClickListener(v -> {
                if (AppUtils.isNetworkAvailable(GroupSaleReport_Activity.this)) {
                    executeToGetGroupSaleReportRequest();
                } else {
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                }
            });

            et_selectStartMonth.setOnClickListener(v -> {
                isStartMonth=true;
                showMonthDialog();
            });

            et_selectEndMonth.setOnClickListener(v -> {
                // length() is the text length of the start field, so the end dialog opens only
                // once a start month is shown.
                if(et_selectStartMonth.length() >0) {
                    isStartMonth = false;
                    showMonthDialog();
                }else{
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_monthrange));
                }
            });
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(GroupSaleReport_Activity.this);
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
            switch (item.getItemId()) {
                case android.R.id.home:
                    AppUtils.hideKeyboardOnDestroy(GroupSaleReport_Activity.this);
                    GroupSaleReport_Activity.this.finish();
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    break;
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }

    public final void executeToGetGroupSaleReportRequest() {
        try {
            // Shown here and closed either at the end of the reply callback or in the outer catch.
            AppUtils.showProgressDialog(GroupSaleReport_Activity.this);
            Call<CommonResponseResult> call = WebService.getWebServiceMethod().executeToGetGroupSaleReport(groupSaleReportRequest());
            WebService.executeAPI(GroupSaleReport_Activity.this, call, result -> {
                try {
                    // Deserialize the JSON string into a GroupSaleReportResult
                    Gson gson = new Gson();
                    // A reply without data makes getData() null. The resulting exception is caught
                    // below, and groupSaleList keeps its old contents.
                    GroupSaleReportResult groupSaleReportResult = gson.fromJson(result, GroupSaleReportResult.class);
                    // Access the value of groupSale field
                    groupSaleList = groupSaleReportResult.getData().getGroupSaleList();
                    showListView();
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(this, e, TAG);
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
                // Runs after the reply and after a caught exception, ending both the progress
                // dialog and the pull indicator.
                AppUtils.dismissProgressDialog();
                swipeView.setRefreshing(false);
            });
        } catch (Exception e) {
            // Closes the dialog if building or sending the call throws, since no reply will arrive
            // to end it.
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * The keys strmonth and endmonth carry the month numbers as strings, such as "3" and "5".
     * AppUtils.getEncryptRequest turns the JSON into the posted map.
     */
    public final HashMap<String, String> groupSaleReportRequest() {
        JSONObject jobj = new JSONObject();
        try {
            jobj.put("strmonth", selectedStartMonth);
            jobj.put("endmonth", selectedEndMonth);
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(jobj);
    }

    public final void showListView() {
        try {
            if (groupSaleList.size() > 0) {
                // A new adapter is built on each call and receives only the activity.
                adapter = new GroupSaleReport_Adapter(GroupSaleReport_Activity.this);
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

    public final void showMonthDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(GroupSaleReport_Activity.this);
            // The title tells the user which end of the span the pick sets.
            if(isStartMonth){
                builder.setTitle(getResources().getString(R.string.txt_SelectStartMonth));
            }else{
                builder.setTitle(getResources().getString(R.string.txt_SelectEndMonth));
            }

            // which is the zero-based index into month, so storing which + 1 maps the third entry
            // to "3".
            builder.setItems(month, (dialog, which) -> {
                try {
                    if(isStartMonth) {
                        et_selectStartMonth.setText(month[which]);
                        selectedStartMonth = which + 1 + "";
                    }else{
                        et_selectEndMonth.setText(month[which]);
                        selectedEndMonth = which + 1 + "";
                    }
                    // A request goes out only once both months exist, so the first pick never
                    // sends one.
                    if(!selectedStartMonth.isEmpty() && !selectedEndMonth.isEmpty() && !selectedStartMonth.equals("") && !selectedEndMonth.equals("")){
                        int start = Integer.parseInt(selectedStartMonth);
                        int end = Integer.parseInt(selectedEndMonth);
                        // The end must be strictly later than the start. Start 3 with end 5 sends
                        // a request. Start 3 with end 3 or end 2 shows the range error and keeps
                        // both picks.
                        if(end > start){
                            if(AppUtils.isNetworkAvailable(GroupSaleReport_Activity.this)){
                                executeToGetGroupSaleReportRequest();
                            }else{
                                // Without a network the previous rows are hidden rather than left
                                // under the new span.
                                showNoData();
                                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                            }
                        }else{
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_monthrange));
                        }


                    }
                } catch (Exception e) {
                    // Failures while applying a pick are only printed to the log.
                    e.printStackTrace();
                }
            });

            AlertDialog alertDialog = builder.create();
            alertDialog.show();


        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }
}
