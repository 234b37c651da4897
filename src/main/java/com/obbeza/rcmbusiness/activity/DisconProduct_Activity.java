/*
 * Shows a list of products fetched from the server with the status filter "D", laid out as rows of
 * key/value columns. On creation the activity binds its views and, when the network is up, calls
 * executeToGetNewProduct, which sends the encrypted request and hands the reply to
 * responseCallback. The callback rebuilds the shared static keyList and keyDataList from the
 * reply, then switches the screen through showListView or showNoData. The swipe gesture and the
 * refresh button both rerun the same request, and each non-null reply clears the lists before
 * refilling them.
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

import com.google.gson.Gson;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.adapter.DisconProductAdapter;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.pojo.DisconProductResult;
import com.obbeza.rcmbusiness.pojo.OrderMaterialGroup;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.utills.RecycleViewDividerDecoration;
import com.obbeza.rcmbusiness.webservice.APIMethods;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Most methods catch any exception, mail it with TAG through sendExceptionMail and show an alert
 * message on coordinatorLayout, so a failure leaves the screen open.
 */
public class DisconProduct_Activity extends BaseActivity {

    /**
     * Column keys in the order the server lists them. Being public static, this and the two lists
     * below are shared by every instance and by any class that reads them, and they outlive the
     * activity.
     */
    public static ArrayList<String> keyList = new ArrayList<>();
    /**
     * One map per server row, keyed by the entries of keyList.
     */
    public static ArrayList<HashMap<String, String>> keyDataList = new ArrayList<>();
    /**
     * Only cleared by the response callback, never filled in this class.
     */
    public static ArrayList<OrderMaterialGroup> categoryList = new ArrayList<>();
    /**
     * Used both as the analytics event name in onCreate and as the tag on exception mails.
     */
    public String TAG = DisconProduct_Activity.class.getSimpleName();
    public CoordinatorLayout coordinatorLayout;
    public RecyclerView listView;
    public LinearLayout layout_listView;
    public LinearLayout layout_noData, layout_listHeader;
    public AppCompatButton btn_refresh;
    public DisconProductAdapter adapter;
    public SwipeRefreshLayout swipeView;

    /**
     * Views are bound before the first load so that showListView and showNoData have them to
     * change.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_complete_list1);
        try {
            // Lets the window shrink when the soft keyboard opens instead of laying the keyboard
            // over the content.
            this.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), DisconProduct_Activity.this);

            AppUtils.sendFirebaseEvent(TAG);

            coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
            listView = (RecyclerView) findViewById(R.id.listView);
            layout_listView = (LinearLayout) findViewById(R.id.layout_listView);
            layout_noData = (LinearLayout) findViewById(R.id.layout_noData);
            layout_listHeader = (LinearLayout) findViewById(R.id.layout_listHeader);
            btn_refresh = (AppCompatButton) findViewById(R.id.btn_refresh);
            swipeView = (SwipeRefreshLayout) findViewById(R.id.swipe);
            swipeView.setColorSchemeColors(Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE);

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(DisconProduct_Activity.this, LinearLayoutManager.VERTICAL, false);
            listView.setLayoutManager(mLayoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());
            RecycleViewDividerDecoration dividerItemDecoration = new RecycleViewDividerDecoration(DisconProduct_Activity.this);
            listView.addItemDecoration(dividerItemDecoration);

            swipeView.setOnRefreshListener(() -> {

                // The spinner is stopped at once because executeToGetNewProduct shows its own
                // progress dialog; this path calls the load without the network check that the
                // button and onCreate make.
                swipeView.setRefreshing(false);
                executeToGetNewProduct();

            });
            // With no network the button shows the no-data panel and an alert; its own exceptions
            // are only printed, not mailed.
            btn_refresh.setOnClickListener(v -> {
                try {
                    AppUtils.hideKeyboardOnClick(DisconProduct_Activity.this, v);
                    if (AppUtils.isNetworkAvailable(DisconProduct_Activity.this)) {

                        executeToGetNewProduct();
                    } else {
                        showNoData();
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            });

            if (AppUtils.isNetworkAvailable(DisconProduct_Activity.this)) {

                executeToGetNewProduct();
            } else {
                showNoData();
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(DisconProduct_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }

    }

    /**
     * Dismisses any progress dialog still open from a request whose reply has not arrived, then
     * applies the fade transition.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(DisconProduct_Activity.this);
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(DisconProduct_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * The home button hides the keyboard and finishes with the fade animation; the super result is
     * returned for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            switch (item.getItemId()) {
                case android.R.id.home:
                    AppUtils.hideKeyboardOnDestroy(DisconProduct_Activity.this);
                    finish();
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(DisconProduct_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the progress dialog, builds {"status":"D"} and queues the call through
     * WebService.executeAPI, which reports to responseCallback. If building or sending the request
     * throws, the dialog is dismissed and an alert shown.
     */
    public final void executeToGetNewProduct() {
        try {
            AppUtils.showProgressDialog(DisconProduct_Activity.this);
            APIMethods apiMethods = WebService.getWebServiceMethod();
            JSONObject jsonparam = new JSONObject();
            try {
                jsonparam.put("status", "D");
            } catch (Exception e) {
                AppUtils.dismissProgressDialog();
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
            }
            // The request body is the encrypted form of the JSON above, not the raw JSON.
            Call<CommonResponseResult> call = apiMethods.executeToGetNewProduct(AppUtils.getEncryptRequest(jsonparam));
            WebService.executeAPI(DisconProduct_Activity.this, call, responseCallback);
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Gson reads the reply into DisconProductResult only for its status flag and message, while
     * the rows are read straight from the raw JSON. A null reply shows the no-data panel with a
     * went-wrong alert and leaves the lists as they were.
     */
    private final WebService.APIResponseListener responseCallback = response -> {
        try {
            if (response != null) {
                try {
                    // Cleared before parsing so rows from an earlier reply never mix with this
                    // one; on a false status the lists stay empty.
                    categoryList.clear();
                    keyList.clear();
                    keyDataList.clear();

                    Gson gson = new Gson();
                    DisconProductResult model = gson.fromJson(String.valueOf(response), DisconProductResult.class);
                    if (model.getStatus()) {
                        // The rows come in Data as the column keys (Params) and the rows (ListDT),
                        // as for NewProduct_Activity, which asks the same call.
                        JSONObject data = new JSONObject(response).getJSONObject("Data");
                        JSONArray params = data.getJSONArray("Params");
                        JSONArray rows = data.getJSONArray("ListDT");
                        for (int i = 0; i < params.length(); i++) {
                            // For Params [{"Key":"Code"},{"Key":"Name"}], keyList becomes
                            // ["Code","Name"] in that order; a repeated Key is added twice.
                            keyList.add("" + params.getJSONObject(i).getString("Key"));
                        }
                        // Each ListDT row becomes a map holding only the Params keys: with the
                        // keys above, {"Code":"A1","Name":"X","Extra":"y"} becomes {Code=A1,
                        // Name=X}. A row lacking one of the keys makes getString throw, so the
                        // whole reply falls to the catch below.
                        for (int j = 0; j < rows.length(); j++) {
                            HashMap<String, String> row = new HashMap<>();
                            for (String key : keyList) {
                                row.put(key, "" + rows.getJSONObject(j).getString(key));
                            }
                            keyDataList.add(row);
                        }

                        showListView();
                    } else {
                        // A message containing UNAUTHORISED is replaced by the please-login-again
                        // text, and an empty message falls back to the wrong-data text. A null
                        // message throws here and ends in the catch below.
                        String msg = (model.getMessage().contains("UNAUTHORISED")) ? getResources().getString(R.string.txt_please_login_again) : model.getMessage();
                        if (!msg.isEmpty()) {
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, msg);
                        } else {
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_got_wrong_data));
                        }
                        showNoData();
                    }
                } catch (Exception e) {
                    // Any parse failure, including a missing Data, Params or ListDT, ends here
                    // with the no-data panel, possibly leaving keyDataList partly filled.
                    AppUtils.sendExceptionMail(DisconProduct_Activity.this, e, TAG);
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                    showNoData();
                }
            } else {
                showNoData();
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_went_wrong));
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(DisconProduct_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    };

    /**
     * Builds a fresh DisconProductAdapter on every successful load, passing it only the activity,
     * and shows the list and its header; with zero rows it shows the no-data panel instead.
     */
    public final void showListView() {
        try {
            if (keyDataList.size() > 0) {
                adapter = new DisconProductAdapter(DisconProduct_Activity.this);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                layout_listView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);
                layout_listHeader.setVisibility(View.VISIBLE);
            } else {
                showNoData();
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(DisconProduct_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Hides the list and header and shows the no-data panel; reached on network loss, null or
     * failed replies, parse errors and empty results.
     */
    public final void showNoData() {
        try {
            layout_listView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            layout_noData.setVisibility(View.VISIBLE);
            layout_listHeader.setVisibility(View.GONE);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(DisconProduct_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }
}
