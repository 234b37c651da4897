/*
 * Shows a category purchase report for one category that the user picks from a list. When the
 * network is available, onCreate asks the API for the category list and hands the reply to
 * ReportListCallbacks with code 3; showCategoryDialog offers the names held in categoryList.
 * Picking a name stores that category's id and sends the report request, whose reply goes to
 * ResponseCallbacks with code 2. showListView then puts keyList and keyDataList into the list, or
 * showNoData shows the empty layout.
 */
package com.obbeza.rcmbusiness.activity.reports;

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

import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.activity.ResponseCallbacks;
import com.obbeza.rcmbusiness.activity.ReportListCallbacks;
import com.obbeza.rcmbusiness.adapter.CategoryPurchaseReport_Adapter;
import com.obbeza.rcmbusiness.pojo.CategoryPurchaseCategoryListResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class CategoryPurchaseReport_Activity extends BaseActivity {
    public String TAG = CategoryPurchaseReport_Activity.class.getSimpleName();
    public CoordinatorLayout coordinatorLayout;
    public RecyclerView listView;
    public LinearLayout layout_listView, layout_noData;
    public AppCompatButton btn_refresh;
    public SwipeRefreshLayout swipeView;
    public AppCompatEditText et_selectCategory;

    /**
     * Id of the chosen category as a string, sent as the Category value; the refresh button clears
     * it.
     */
    public String selectedCategory = "";
    public CategoryPurchaseReport_Adapter adapter;
    /**
     * Source of the dialog's names and ids. It is read by index, so position which in the dialog
     * maps to the same entry, and showCategoryDialog reads it as it stands when the dialog opens.
     */
    public ArrayList<CategoryPurchaseCategoryListResult.CategoryList> categoryList = new ArrayList<>();
    /**
     * Column keys and row maps, handed by reference to the adapter built in showListView.
     */
    public ArrayList<String> keyList = new ArrayList<>();
    public ArrayList<HashMap<String, String>> keyDataList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.categorypurchasereport_activity);
        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            // Set ActionBar
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), CategoryPurchaseReport_Activity.this);

            AppUtils.sendFirebaseEvent(TAG);

            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            listView = findViewById(R.id.listView);
            layout_listView = findViewById(R.id.layout_listView);
            layout_noData = findViewById(R.id.layout_noData);
            btn_refresh = findViewById(R.id.btn_refresh);
            et_selectCategory = findViewById(R.id.et_selectCategory);

            swipeView = findViewById(R.id.swipe);
            // As an ARGB int, -1 is opaque white, so every colour of the refresh spinner is white.
            swipeView.setColorSchemeColors(-1, -1, -1, -1);

            // for RecyclerView vertical scroll list
            LinearLayoutManager layoutManager = new LinearLayoutManager(CategoryPurchaseReport_Activity.this, RecyclerView.VERTICAL, false);
            listView.setLayoutManager(layoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());

            // Without network the spinner is stopped at once and nothing is sent; with network,
            // the report for the current category is requested again.
            swipeView.setOnRefreshListener(() -> {
                if (AppUtils.isNetworkAvailable(CategoryPurchaseReport_Activity.this)) {
                    executeToGetCategoryPurchaseReportRequest();
                } else {
                    swipeView.setRefreshing(false);
                }
            });

            // Clears the choice and both lists, so showListView takes its empty branch and shows
            // the no-data layout; nothing is fetched.
            btn_refresh.setOnClickListener(v -> {
                //refresh data
                selectedCategory = "";
                et_selectCategory.setText("");
                keyList.clear();
                keyDataList.clear();
                showListView();
            });

            et_selectCategory.setOnClickListener(v -> showCategoryDialog());

            // This is the only place in this class that requests the category list; with no
            // network, only a snackbar is shown.
            if (AppUtils.isNetworkAvailable(CategoryPurchaseReport_Activity.this)) {
                try {
                    // get Category List for DropDown
                    AppUtils.showProgressDialog(CategoryPurchaseReport_Activity.this);
                    WebService.executeAPI(CategoryPurchaseReport_Activity.this, WebService.getWebServiceMethod().executeToGetCategoryPurchaseList(categoryPurchaseListRequest()), new ReportListCallbacks(CategoryPurchaseReport_Activity.this, 3));

                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(CategoryPurchaseReport_Activity.this, e, TAG);
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }

            } else {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
            }

        } catch (Exception e) {
            AppUtils.sendExceptionMail(CategoryPurchaseReport_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    // to get Category List API request parameters
    public final HashMap<String, String> categoryPurchaseListRequest() {
        // Both values are read from stored user preferences, each with an empty-string default,
        // and the JSON goes through AppUtils.getEncryptRequest to form the request map.
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("usercode", AppController.getSpUserInfo().getString("sp_user_Puc_Code", ""));
            jsonParam.put("User_Type", AppController.getSpUserInfo().getString("sp_user_puc_type", ""));

        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(CategoryPurchaseReport_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(jsonParam);
    }

    // to get Category Purchase Report API request parameters
    public final HashMap<String, String> categoryPurchaseReportRequest() {
        // Sends the same user code as the list request plus the chosen category id; if put throws,
        // the object built so far is still returned.
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("usercode", AppController.getSpUserInfo().getString("sp_user_Puc_Code", ""));
            jsonParam.put("Category", selectedCategory);

        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(CategoryPurchaseReport_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(jsonParam);
    }

    // execute API to get Category Purchase Report
    public final void executeToGetCategoryPurchaseReportRequest() {
        try {
            // Sends selectedCategory as it stands. Unlike the swipe path, this method makes no
            // network check of its own, and within it the progress dialog is dismissed only by the
            // catch.
            AppUtils.showProgressDialog(CategoryPurchaseReport_Activity.this);
            WebService.executeAPI(CategoryPurchaseReport_Activity.this, WebService.getWebServiceMethod().executeToGetCategoryPurchaseReport(categoryPurchaseReportRequest()), value -> {
                        // Runs once the reply arrives, so the swipe spinner stops with it.
                        swipeView.setRefreshing(false);
                        new ResponseCallbacks(CategoryPurchaseReport_Activity.this, 2).getSuccessAPIResponse(value);
                    });

        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(CategoryPurchaseReport_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Builds a new adapter over the shared lists each time and shows the list, or falls back to
     * showNoData when there are no rows.
     */
    public final void showListView() {
        try {
            if (keyDataList.size() > 0) {
                adapter = new CategoryPurchaseReport_Adapter(CategoryPurchaseReport_Activity.this, keyList, keyDataList);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                layout_listView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);

            } else {
                showNoData();
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(CategoryPurchaseReport_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Hides the list and shows the empty layout; showListView calls it for an empty result,
     * including after a reset.
     */
    public final void showNoData() {
        try {
            layout_listView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            layout_noData.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(CategoryPurchaseReport_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Lists category names in categoryList order, so the tapped index picks the matching id. An
     * empty list gives a titled dialog with no items. Choosing an entry fills the field and
     * fetches the report straight away.
     */
    public final void showCategoryDialog() {
        try {
            // string array of category names for DropDown
            String[] str_cat = new String[categoryList.size()];
            for (int i = 0; i < categoryList.size(); i++) {
                str_cat[i] = categoryList.get(i).getCategoryName();
            }

            AlertDialog.Builder alertDialog = new AlertDialog.Builder(CategoryPurchaseReport_Activity.this);
            String str_title = getResources().getString(R.string.txt_select_category);
            alertDialog.setTitle(str_title);
            alertDialog.setItems(str_cat, (dialogInterface, which) -> {
                // The id is turned into text by string concatenation before it is stored.
                selectedCategory = "" + categoryList.get(which).getCategoryId();
                et_selectCategory.setText(str_cat[which]);

                executeToGetCategoryPurchaseReportRequest();
            });
            AlertDialog dialog = alertDialog.create();
            dialog.show();

        } catch (Exception e) {
            AppUtils.sendExceptionMail(CategoryPurchaseReport_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public void onDestroy() {
        // Superclass teardown runs first; then the keyboard is hidden, any progress dialog still
        // open is closed and the fade transition is applied.
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(CategoryPurchaseReport_Activity.this);
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(CategoryPurchaseReport_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /* to get ActionBar clicks */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            // Only the home item is handled: it hides the keyboard and finishes with a fade. Every
            // item still returns the superclass result.
            int id = item.getItemId();
            if (id == android.R.id.home) {
                AppUtils.hideKeyboardOnDestroy(CategoryPurchaseReport_Activity.this);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(CategoryPurchaseReport_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }
}
