/*
 * Shows a list of new products fetched from a web service. onCreate wires the toolbar, the list
 * and two refresh triggers, then calls executeToGetNewProduct when the network is available or
 * shows the empty state otherwise. The request sends a JSON body with status "N", passed through
 * AppUtils.getEncryptRequest. Its success callback rebuilds the static keyList (column keys from
 * Params) and keyDataList (one string map per ListDT row), then showListView or showNoData
 * switches the visible layouts. Each entry point wraps its work in try/catch and reports failures
 * through AppUtils.sendExceptionMail and a snackbar on coordinatorLayout.
 */
package com.obbeza.rcmbusiness.activity;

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

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.adapter.NewProductAdapter;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.utills.RecycleViewDividerDecoration;
import com.obbeza.rcmbusiness.webservice.APIMethods;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewProduct_Activity extends BaseActivity {

    /**
     * Used as the analytics event name and as the tag in exception mails.
     */
    public String TAG = "NewProduct_Activity";

    public CoordinatorLayout coordinatorLayout;

    public RecyclerView listView;
    public LinearLayout layout_listView, layout_noData, layout_listHeader;
    public AppCompatButton btn_refresh;
    public SwipeRefreshLayout swipeView;

    public NewProductAdapter adapter;

    /**
     * Column keys in the order the Params array lists them. The list is static, so it outlives
     * this instance and is shared by every instance of the activity; each successful load clears
     * and refills it.
     */
    public static ArrayList<String> keyList = new ArrayList<>();
    /**
     * One map per ListDT row, keyed by the entries of keyList, with every value stored as a
     * String.
     */
    public static ArrayList<HashMap<String, String>> keyDataList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_complete_list1);
        try {
            // Resizing the window for the soft keyboard keeps the layout from being covered when
            // an input gains focus.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            Toolbar toolbar_custom = this.findViewById(R.id.toolbar);
            setSupportActionBar(toolbar_custom);
            AppUtils.setActionbarTitle(getSupportActionBar(), this);
            AppUtils.sendFirebaseEvent(TAG);

            coordinatorLayout = this.findViewById(R.id.coordinatorLayout);
            listView = this.findViewById(R.id.listView);
            layout_listView = this.findViewById(R.id.layout_listView);
            layout_noData = this.findViewById(R.id.layout_noData);
            layout_listHeader = this.findViewById(R.id.layout_listHeader);
            btn_refresh = this.findViewById(R.id.btn_refresh);
            swipeView = this.findViewById(R.id.swipe);
            // All four colors of the refresh indicator's cycle are white, so it shows a single
            // color.
            swipeView.setColorSchemeColors(Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE);

            LinearLayoutManager layoutManager = new LinearLayoutManager(NewProduct_Activity.this,
                    LinearLayoutManager.VERTICAL, false);
            listView.setLayoutManager(layoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());
            listView.addItemDecoration(new RecycleViewDividerDecoration(NewProduct_Activity.this));

            swipeView.setOnRefreshListener(() -> {
                try {
                    // The swipe spinner is stopped at once; progress for the reload is shown by
                    // the dialog that executeToGetNewProduct opens.
                    swipeView.setRefreshing(false);
                    if (AppUtils.isNetworkAvailable(NewProduct_Activity.this)) {
                        executeToGetNewProduct();
                    } else {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout,
                                getResources().getString(R.string.txt_networkAlert));
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(NewProduct_Activity.this, e, TAG);
                }
            });

            // Same network check as the swipe handler, offered as a button for reloading.
            btn_refresh.setOnClickListener(v -> {
                if (AppUtils.isNetworkAvailable(NewProduct_Activity.this)) {
                    executeToGetNewProduct();
                } else {
                    AppUtils.showAlertSnakeMessage(coordinatorLayout,
                            getResources().getString(R.string.txt_networkAlert));
                }
            });

            //get new products
            if (AppUtils.isNetworkAvailable(this)) {
                executeToGetNewProduct();
            } else {
                // Without a network the no-data layout is shown, not an empty list, and the alert
                // explains why.
                showNoData();
                AppUtils.showAlertSnakeMessage(coordinatorLayout,
                        getResources().getString(R.string.txt_networkAlert));
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(NewProduct_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout,
                    getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(NewProduct_Activity.this);
            // Dismisses any progress dialog still open from a request, since the activity's window
            // is going away.
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(NewProduct_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout,
                    getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            final int itemId = item.getItemId();
            // Only the toolbar's home/up item is handled; it hides the keyboard and closes the
            // screen with the same fade transition used in onDestroy.
            if (itemId == android.R.id.home) {
                AppUtils.hideKeyboardOnDestroy(NewProduct_Activity.this);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(NewProduct_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout,
                    getResources().getString(R.string.txt_exception));
        }
        // The superclass result is returned for every item, including the handled home item.
        return super.onOptionsItemSelected(item);
    }

    public final void executeToGetNewProduct() {
        try {
            // Opened before the request; the catch blocks below dismiss it when building or
            // parsing fails.
            AppUtils.showProgressDialog(this);
            APIMethods apiMethods = WebService.getWebServiceMethod();
            JSONObject jsonObject = new JSONObject();
            try {
                // The request body carries a single status field before it is encrypted.
                jsonObject.put("status", "N");
            } catch (Exception e) {
                AppUtils.dismissProgressDialog();
                AppUtils.showAlertSnakeMessage(coordinatorLayout,
                        getResources().getString(R.string.txt_exception));
            }
            // getEncryptRequest turns the JSON body into the request payload, and the anonymous
            // listener's getSuccessAPIResponse receives the raw response string.
            WebService.executeAPI(this, apiMethods.executeToGetNewProduct(AppUtils.getEncryptRequest(jsonObject)),
                    new WebService.APIResponseListener() {
                @Override
                public void getSuccessAPIResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONObject data = jsonObject.getJSONObject("Data");
                        // With org.json, getJSONArray throws when Data has no Params or ListDT
                        // array, so a missing array lands in the catch block below. An array that
                        // is present but empty leads to showNoData.
                        if (data.getJSONArray("Params") != null && data.getJSONArray("Params").length() > 0) {
                            if (data.getJSONArray("ListDT") != null && data.getJSONArray("ListDT").length() > 0) {
                                JSONArray params = data.getJSONArray("Params");
                                JSONArray rows = data.getJSONArray("ListDT");
                                // Both lists are emptied before refilling, so a reload replaces
                                // the old rows instead of appending to them.
                                if (keyList != null) {
                                    keyList.clear();
                                }
                                if (keyDataList != null) {
                                    keyDataList.clear();
                                }
                                for (int i = 0; i < params.length(); i++) {
                                    JSONObject param = params.getJSONObject(i);
                                    // Because keyList was just cleared, index i equals its current
                                    // size, so add(i, ...) appends and keeps the Params order.
                                    keyList.add(i, "" + param.getString("Key"));
                                }
                                for (int j = 0; j < rows.length(); j++) {
                                    JSONObject row = rows.getJSONObject(j);
                                    HashMap<String, String> hashMap = new HashMap<>();
                                    // Each row is read for every key. getString or getLong throws
                                    // if a row lacks a key, which aborts the whole load through
                                    // the catch below.
                                    for (int k = 0; k < keyList.size(); k++) {
                                        // bill number columns are read as long values
                                        if (keyList.get(k).equals("Bill_no") || keyList.get(k).equals("Bill_No")
                                                || keyList.get(k).equals("bill_no") || keyList.get(k).equals("BillNo")
                                                || keyList.get(k).equals("billno") || keyList.get(k).equals("bill_No")) {
                                            // getLong coerces a number or a numeric string to a
                                            // whole number, so a bill number sent as 1045.0 is
                                            // stored as "1045" rather than "1045.0".
                                            hashMap.put("" + keyList.get(k), "" + row.getLong(keyList.get(k)));
                                        } else {
                                            // Every other column is kept in its string form;
                                            // getString also converts numbers and booleans to
                                            // text.
                                            hashMap.put("" + keyList.get(k), "" + row.getString(keyList.get(k)));
                                        }
                                    }
                                    keyDataList.add(hashMap);
                                }
                                showListView();
                            } else {
                                showNoData();
                            }
                        } else {
                            showNoData();
                        }
                    } catch (Exception e) {
                        AppUtils.dismissProgressDialog();
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                    }
                }
            });
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.showAlertSnakeMessage(coordinatorLayout,
                    getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Builds a fresh adapter on each call, given only the activity, and switches the visible
     * layouts from the empty state to the list and its header.
     */
    public final void showListView() {
        try {
            if (keyDataList.size() > 0) {
                adapter = new NewProductAdapter(NewProduct_Activity.this);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                layout_listView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);
                layout_listHeader.setVisibility(View.VISIBLE);
            } else {
                // An empty keyDataList falls back to the empty state.
                showNoData();
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(NewProduct_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout,
                    getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Inverse of showListView: hides the list, its container and its header, and shows the no-data
     * layout.
     */
    public final void showNoData() {
        try {
            layout_listView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            layout_noData.setVisibility(View.VISIBLE);
            layout_listHeader.setVisibility(View.GONE);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(NewProduct_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout,
                    getResources().getString(R.string.txt_exception));
        }
    }

}
