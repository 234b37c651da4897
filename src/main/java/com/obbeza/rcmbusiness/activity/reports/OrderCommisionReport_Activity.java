/*
 * Shows a monthly order commission report. On launch it requests the list of commission types. The
 * user then picks a month from a dialog and a type from a full-screen list, and choosing a type or
 * pressing refresh sends both as the report request. The replies go to ActivityCallbacks and
 * RefreshResponseCallbacks, which are handed this activity. showListView and showNoData then
 * switch the screen between the list and the no-data layout. The type and detail lists are static,
 * so every instance shares them and they outlive the activity. The month has to be picked before
 * the type, because picking a month on its own sends nothing.
 */
package com.obbeza.rcmbusiness.activity.reports;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.activity.RefreshResponseCallbacks;
import com.obbeza.rcmbusiness.activity.utilities.ActivityCallbacks;
import com.obbeza.rcmbusiness.adapter.CommTypeList_Adapter;
import com.obbeza.rcmbusiness.adapter.OrderCommisionReport_Adapter;
import com.obbeza.rcmbusiness.pojo.CommonInvoiceReportResult;
import com.obbeza.rcmbusiness.pojo.OrderCommisionDetailReportResult;
import com.obbeza.rcmbusiness.pojo.OrderCommisionReportResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.utills.RecycleViewDividerDecoration;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class OrderCommisionReport_Activity extends BaseActivity {
    public String TAG = "OrderCommisionReport_Activity";
    /**
     * This list is static and showListViewDetail checks it, so the summary list stays visible only
     * while it holds entries; no code in this class adds to it.
     */
    public static ArrayList<OrderCommisionDetailReportResult.HyperLclCommDetailList> commisiondetailList = new ArrayList<>();
    /**
     * This static list is the source for the type picker. onCreate clears it before the first
     * fetch, but pull-to-refresh fetches again without clearing it.
     */
    public static ArrayList<String> comptypeList = new ArrayList<>();
    public static ArrayList<CommonInvoiceReportResult.ArticleStock> articleStockList = new ArrayList<>();

    public CoordinatorLayout coordinatorLayout;
    public RecyclerView listView;
    public AppCompatEditText et_selectStartMonth, et_commtype;
    public TextView txttotal;
    public SwipeRefreshLayout swipeView;
    /**
     * Chooses the dialog title and whether a pick is stored in showMonthDialog; every assignment
     * in this class sets it to true.
     */
    public Boolean isStartMonth = true;
    public String[] month;
    /**
     * selectedStartMonth holds the 1-based month number as text and starts empty; selectedCommType
     * stays null until a type is picked from the dialog.
     */
    public String selectedStartMonth = "", selectedCommType;
    public AppCompatButton btn_refresh;
    public LinearLayout layout_noData, layout_listView, layout_listHeader;

    /**
     * Summary rows handed to the adapter; whether it is empty decides in showListView between the
     * list and the no-data view.
     */
    public ArrayList<OrderCommisionReportResult.HyperLclCommSummaryList> commisionList = new ArrayList<>();
    public OrderCommisionReport_Adapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ordercommisionreport_activity);

        try {
            // Resize the layout when the soft keyboard is shown
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), this);
            AppUtils.sendFirebaseEvent(TAG);

            month = getResources().getStringArray(R.array.monthArray);
            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            listView = findViewById(R.id.listView);
            txttotal = findViewById(R.id.txt_total);
            et_commtype = findViewById(R.id.et_selectcommtype);
            layout_listView = findViewById(R.id.layout_listView);
            layout_listHeader = findViewById(R.id.layout_listHeader);
            layout_noData = findViewById(R.id.layout_noData);
            btn_refresh = findViewById(R.id.btn_refresh);
            et_selectStartMonth = findViewById(R.id.et_selectStartMonth);

            RadioGroup rg = findViewById(R.id.radioGroup);
            // Checks the group's first child by default; if that child is not an
            // AppCompatRadioButton the cast throws and the catch at the end of onCreate handles
            // it.
            AppCompatRadioButton rb = (AppCompatRadioButton) rg.getChildAt(0);
            rb.setChecked(true);

            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(OrderCommisionReport_Activity.this, RecyclerView.VERTICAL, false);
            listView.setLayoutManager(layoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());
            listView.addItemDecoration(new RecycleViewDividerDecoration(this));

            // pull to refresh method
            swipeView = findViewById(R.id.swipe);
            swipeView.setColorSchemeColors(Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE);

            // Only the type list is fetched on launch; the report itself waits for a type choice
            // or the refresh button.
            if (AppUtils.isNetworkAvailable(this)) {
                comptypeList.clear();
                executeToGetCommissionListRequest();

            } else {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
            }

            // Unlike the refresh button, this path does not check the network. The spinner is
            // cleared as soon as executeToGetCommissionListRequest returns, without waiting for
            // the reply.
            swipeView.setOnRefreshListener(() -> {
                swipeView.setRefreshing(true);
                executeToGetCommissionListRequest();
                if (swipeView != null && swipeView.isRefreshing())
                    swipeView.setRefreshing(false);
            });

            // Clears the shown total before the picker opens, so an old total is not left next to
            // a newly chosen type.
            et_commtype.setOnClickListener(v -> {
                AppUtils.hideKeyboardOnDestroy(OrderCommisionReport_Activity.this);
                txttotal.setText("");
                showComBankStateNameListDialog();
            });

            btn_refresh.setOnClickListener(view -> {
                if (AppUtils.isNetworkAvailable(OrderCommisionReport_Activity.this)) {
                    executeToGetOnlineOrderReportRequest();
                } else {
                    showNoData();
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                }
            });

            et_selectStartMonth.setOnClickListener(view -> {
                isStartMonth = true;
                showMonthDialog();
            });
        } catch (Exception e) {
            AppUtils.sendExceptionMail(OrderCommisionReport_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(OrderCommisionReport_Activity.this);
            // Closes any progress dialog still open from a request that has not finished when the
            // activity goes away.
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(OrderCommisionReport_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            // The toolbar's up arrow closes the screen with a fade; the call still falls through
            // to super afterwards.
            if (item.getItemId() == android.R.id.home) {
                AppUtils.hideKeyboardOnDestroy(OrderCommisionReport_Activity.this);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(OrderCommisionReport_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a full-screen dialog that lists comptypeList. Tapping an entry stores it as
     * selectedCommType, shows it in et_commtype and at once requests the report with whatever
     * month is currently selected.
     */
    public void showComBankStateNameListDialog() {
        try {
            final Dialog dialog = new Dialog(OrderCommisionReport_Activity.this, R.style.ThemeDialogCustom);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_filterlist);
            AppUtils.setFullScreenDialog(dialog);

            AppCompatTextView txtSearch = dialog.findViewById(R.id.txt_search);
            AppCompatEditText et_search = dialog.findViewById(R.id.et_search);
            final ListView listSearch = dialog.findViewById(R.id.listView_search);

            txtSearch.setText(getResources().getString(R.string.txt_select_State_Name));

            CommTypeList_Adapter companyAdapter = new CommTypeList_Adapter(OrderCommisionReport_Activity.this, comptypeList, "", false);
            listSearch.setAdapter(companyAdapter);

            listSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View v, int position, long id) {
                    try {
                        // The dialog is dismissed before the item is read, so it closes even when
                        // the tap yields no item.
                        if (dialog != null) dialog.dismiss();

                        if (arg0 != null && arg0.getItemAtPosition(position) != null) {
                            String selectedCompType = (String) arg0.getItemAtPosition(position);
                            selectedCommType = selectedCompType;
                            et_commtype.setText("" + selectedCompType);
                            executeToGetOnlineOrderReportRequest();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sums getSaleAmt over the list and formats the result with at most three decimals, no
     * trailing zeros and no grouping. For example, 10.5 plus 2.25 gives "12.75", 2.0 gives "2" and
     * 0.12345 gives "0.123". An empty list gives "0". If an exception is thrown in the loop it is
     * printed, and the partial sum is returned.
     */
    public static String getTotalAmount(ArrayList<OrderCommisionReportResult.HyperLclCommSummaryList> list) {
        double totalAmt = 0;
        try {
            for (OrderCommisionReportResult.HyperLclCommSummaryList commisionListDetail : list) {
                totalAmt = totalAmt + commisionListDetail.getSaleAmt();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        DecimalFormat formatter = new DecimalFormat("#.###");
        return "" + formatter.format(totalAmt);
    }

    /**
     * Builds a new adapter from commisionList on every call instead of updating the old one. When
     * there are rows, it shows the header and the list and then calls showListViewDetail, which
     * can still switch to the no-data view when commisiondetailList is empty.
     */
    public final void showListView() {
        try {
            if (commisionList.size() > 0) {
                adapter = new OrderCommisionReport_Adapter(OrderCommisionReport_Activity.this, commisionList);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                layout_listHeader.setVisibility(View.VISIBLE);
                layout_listView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);

                showListViewDetail();
            } else {
                showNoData();
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(OrderCommisionReport_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Fetches the commission types with an empty request; RefreshResponseCallbacks fills
     * comptypeList from the reply.
     */
    private void executeToGetCommissionListRequest() {
        try {
            AppUtils.showProgressDialog(this);
            WebService.executeAPI(this,
                    WebService.getWebServiceMethod().executeToGetCommissionTypeList(AppUtils.getBlankJSONObjectRequest()), new RefreshResponseCallbacks(this, 6));
        } catch (Exception e) {
            // Only a throw while building or sending the call reaches here; the catch closes the
            // progress dialog that was opened just above.
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(OrderCommisionReport_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Fetches the report for the selected month and type; ActivityCallbacks replaces
     * commisionList and the total from the reply.
     */
    public final void executeToGetOnlineOrderReportRequest() {
        try {
            AppUtils.showProgressDialog(this);
            WebService.executeAPI(this,
                    WebService.getWebServiceMethod().executeToGetOrderCommissionReport(createTaxSummaryReportRequest()), new ActivityCallbacks(this, 4));
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(OrderCommisionReport_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Builds the report body from the current selections; picking March, for example, gives month
     * "3". Until a month is picked, month is sent as the initial empty string. Until a type is
     * picked, selectedCommType is null, and org.json's put removes the key for a null value, so
     * Type is left out. The JSON is passed through AppUtils.getEncryptRequest, and the map it
     * returns is what the report call receives.
     */
    public final HashMap<String, String> createTaxSummaryReportRequest() {
        JSONObject request = new JSONObject();
        try {
            request.put("month", selectedStartMonth);
            request.put("Type", selectedCommType);
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(OrderCommisionReport_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(request);
    }

    /**
     * Reads only the static detail list. When it has entries, the list is kept visible and the
     * no-data view hidden; otherwise the whole list, including the header, is hidden.
     */
    public final void showListViewDetail() {
        try {
            if (commisiondetailList.size() > 0) {
                layout_listView.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);
            } else {
                showNoData();
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.sendExceptionMail(OrderCommisionReport_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Lists the month names from R.array.monthArray. Choosing one sets et_selectStartMonth and
     * selectedStartMonth but sends no request; when offline it also shows the no-data view with a
     * network alert.
     */
    public final void showMonthDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(OrderCommisionReport_Activity.this);
            if (isStartMonth) {
                builder.setTitle(getResources().getString(R.string.txt_SelectStartMonth));
            } else {
                builder.setTitle(getResources().getString(R.string.txt_SelectEndMonth));
            }
            builder.setItems(month, (dialog, which) -> {
                try {
                    if (isStartMonth) {
                        et_selectStartMonth.setText(month[which]);
                        // which is 0-based and the sum is computed before the string is appended,
                        // so the third entry (which = 2) is stored as "3", not "21".
                        selectedStartMonth = which + 1 + "";
                    }
                    if (!selectedStartMonth.isEmpty() && !selectedStartMonth.equals("")) {
                        // A non-numeric value throws NumberFormatException here, and the catch
                        // below prints it, so the network check runs only for a numeric month.
                        Integer.parseInt(selectedStartMonth);
                        if (!AppUtils.isNetworkAvailable(OrderCommisionReport_Activity.this)) {
                            showNoData();
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            builder.create().show();
        } catch (Exception e) {
            AppUtils.sendExceptionMail(OrderCommisionReport_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Also hides the list header. showListView makes the header visible again.
     */
    public final void showNoData() {
        try {
            layout_listHeader.setVisibility(View.GONE);
            layout_listView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            layout_noData.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(OrderCommisionReport_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }
}
