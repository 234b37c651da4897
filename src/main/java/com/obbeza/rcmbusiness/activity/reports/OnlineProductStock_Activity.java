/*
 * Reports online product stock filtered by minimum and maximum values typed into two fields. The
 * request is sent once from onCreate and again from both the continue row and the refresh button,
 * each time only if the network is available. Otherwise the no-data layout and an alert are shown.
 * createonlineproductRequest turns the fields into an encrypted request, and the result comes back
 * through UploadDocument_ResponseListener. showListView renders the static articleStockList, and
 * showNoData is the shared fallback view state.
 */
package com.obbeza.rcmbusiness.activity.reports;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.activity.utilities.UploadDocument_ResponseListener;
import com.obbeza.rcmbusiness.adapter.Report_OnlineProduct_Stock_Adapter;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.pojo.OnlineProductStockReportResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.APIMethods;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class OnlineProductStock_Activity extends BaseActivity {
    /**
     * Static and shared; this class only reads its size, so it must be filled before showListView
     * is called.
     */
    public static ArrayList<OnlineProductStockReportResult.ArticleStock> articleStockList = new ArrayList<>();
    public CoordinatorLayout coordinatorLayout;
    public RecyclerView listView_expandableReport;
    public LinearLayout layout_noData;
    public AppCompatButton btn_refresh;
    public Report_OnlineProduct_Stock_Adapter adapter;
    /**
     * The minimum and maximum filter inputs, read as raw text each time a request is built.
     */
    public EditText minbal, maxbal;
    public LinearLayout llcontinue;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reportonlineproductstock_activity);

        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            AppUtils.setActionbarTitle(getSupportActionBar(), OnlineProductStock_Activity.this);

            AppUtils.sendFirebaseEvent(OnlineProductStock_Activity.class.getSimpleName());

            minbal = findViewById(R.id.et_min);
            maxbal = findViewById(R.id.et_max);
            llcontinue = findViewById(R.id.llcontinue);

            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            listView_expandableReport = findViewById(R.id.listView_expandableReport);

            layout_noData = findViewById(R.id.layout_noData);
            btn_refresh = findViewById(R.id.btn_refresh);

            // The continue row resends the request with the current min and max values, which is
            // how a changed filter is applied.
            llcontinue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppUtils.isNetworkAvailable(OnlineProductStock_Activity.this)) {
                        executeToGetArticleStockReportRequest();
                    } else {
                        showNoData();
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                    }
                }
            });

            // Same branch as the continue row; both buttons send the identical request.
            btn_refresh.setOnClickListener(view -> {
                if (AppUtils.isNetworkAvailable(OnlineProductStock_Activity.this)) {
                    executeToGetArticleStockReportRequest();
                } else {
                    showNoData();
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                }
            });

            // The first request in onCreate uses whatever the fields hold at creation, normally
            // empty, so it is sent with min and max of "0".
            if (AppUtils.isNetworkAvailable(OnlineProductStock_Activity.this)) {
                executeToGetArticleStockReportRequest();
            } else {
                showNoData();
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(OnlineProductStock_Activity.this, e, OnlineProductStock_Activity.class.getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Builds the request from the two text fields and returns it encrypted. The values are sent as
     * the strings typed, without any numeric check.
     */
    public final HashMap<String, String> createonlineproductRequest() {
        JSONObject mainObj = new JSONObject();
        try {

            // An empty field is sent as "0". For example, an empty min with "50" in max gives
            // {"min":"0","max":"50"}.
            if (minbal.getText().toString().equals("")){
                mainObj.put("min", "0");
            }else{
                mainObj.put("min", minbal.getText().toString());
            }

            if (maxbal.getText().toString().equals("")){
                mainObj.put("max", "0");
            }else {
                mainObj.put("max", maxbal.getText().toString());
            }

        } catch (Exception e) {
            // This method runs after executeToGetArticleStockReportRequest has shown the progress
            // dialog, so a failure here dismisses it. The request built so far is still returned
            // below.
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(OnlineProductStock_Activity.this, e, OnlineProductStock_Activity.class.getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(mainObj);
    }

    public final void executeToGetArticleStockReportRequest() {
        try {
            // The dialog is shown before the request map is built because
            // createonlineproductRequest relies on it being open when it fails.
            AppUtils.showProgressDialog(OnlineProductStock_Activity.this);
            APIMethods mApiMethods = WebService.getWebServiceMethod();
            Call<CommonResponseResult> mCall = mApiMethods.executeToGetOnlineProductStockReportResult(createonlineproductRequest());
            // The listener receives this activity and a numeric code, and the response for this
            // call is delivered through it.
            WebService.executeAPI(OnlineProductStock_Activity.this, mCall, new UploadDocument_ResponseListener(OnlineProductStock_Activity.this, 2));
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(OnlineProductStock_Activity.this, e, OnlineProductStock_Activity.class.getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(OnlineProductStock_Activity.this);
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(OnlineProductStock_Activity.this, e, OnlineProductStock_Activity.class.getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            if (item.getItemId() == android.R.id.home) {
                AppUtils.hideKeyboardOnDestroy(OnlineProductStock_Activity.this);
                OnlineProductStock_Activity.this.finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(OnlineProductStock_Activity.this, e, OnlineProductStock_Activity.class.getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each call creates a new adapter and layout manager, so repeated refreshes replace the
     * previous list rendering instead of updating it.
     */
    public final void showListView() {
        try {
            if (articleStockList.size() > 0) {
                adapter = new Report_OnlineProduct_Stock_Adapter(OnlineProductStock_Activity.this);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
                listView_expandableReport.setLayoutManager(linearLayoutManager);
                listView_expandableReport.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                listView_expandableReport.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);
            } else {
                showNoData();
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(OnlineProductStock_Activity.this, e, OnlineProductStock_Activity.class.getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Hides the list and shows the no-data layout. It is called on an empty result and whenever
     * the network is unavailable.
     */
    public final void showNoData() {
        try {
            listView_expandableReport.setVisibility(View.GONE);
            layout_noData.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(OnlineProductStock_Activity.this, e, OnlineProductStock_Activity.class.getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }
}
