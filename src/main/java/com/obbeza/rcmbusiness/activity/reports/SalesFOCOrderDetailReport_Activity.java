/*
 * Lets the user enter a distributor number and fetch a sales FOC order detail report, shown either
 * as a list or as a no-data panel. The submit button, the refresh button and swipe-to-refresh all
 * run executeAPI. That method checks the input and the network, then clears the shared static list
 * and the name field. A positive number is first sent to a name lookup, whose reply goes to
 * ResponseCallback with code 4. Zero or less goes straight to
 * executeToGetSalesFOCOrderDetailReportRequest, whose reply goes to ListDownloadResponseListener
 * with code 2. Both requests carry the same encrypted body from
 * createSalesFOCOrderDetailReportRequest, and showListView picks the list or the empty panel from
 * the static list's size.
 */
package com.obbeza.rcmbusiness.activity.reports;

import android.os.Bundle;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.activity.ResponseCallback;
import com.obbeza.rcmbusiness.adapter.SalesFOCOrderDetailReport_Adapter;
import com.obbeza.rcmbusiness.fragments.ListDownloadResponseListener;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.pojo.GetSalesFOCOrderDetailReportResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

public class SalesFOCOrderDetailReport_Activity extends BaseActivity
{
    /*********** Layout ***************/
    public CoordinatorLayout coordinatorLayout;
    public RecyclerView listView;
    public LinearLayout layout_listView, layout_noData;
    public AppCompatButton btn_refresh, btn_submit;
    public SwipeRefreshLayout swipeView;
    public AppCompatEditText et_distriNo;
    public AppCompatTextView txt_distName;

    /*********** Value & List ****************/
    public static ArrayList<GetSalesFOCOrderDetailReportResult.SalesFOCOrderDetail> salesFOCOrderDetailsList = new ArrayList<>();

    /************** Class Ref. *****************/
    public SalesFOCOrderDetailReport_Adapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.salesfocorderdetailsreport_activity);
        try
        {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), this);

            AppUtils.sendFirebaseEvent("SalesFOCOrderDetailReport_Activity");
            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            listView = findViewById(R.id.listView);
            layout_noData = findViewById(R.id.layout_noData);
            layout_listView = findViewById(R.id.layout_listView);
            btn_refresh = findViewById(R.id.btn_refresh);

            swipeView = findViewById(R.id.swipe);
            // Each -1 is the ARGB int for opaque white, so the refresh spinner is drawn white.
            swipeView.setColorSchemeColors(-1,-1,-1,-1);
            et_distriNo = findViewById(R.id.et_distriNo);
            // A numeric keyboard is used because executeAPI and the request builder both run
            // Integer.parseInt on this text.
            et_distriNo.setInputType(InputType.TYPE_CLASS_NUMBER);
            txt_distName = findViewById(R.id.txt_distName);
            btn_submit = findViewById(R.id.btn_submit);

            RecyclerView.LayoutManager listLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
            listView.setLayoutManager(listLayoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());

            // Submit, refresh and swipe all go through executeAPI, so every trigger gets the same
            // empty-field and network checks.
            btn_submit.setOnClickListener(view -> executeAPI());

            btn_refresh.setOnClickListener(view -> executeAPI());

            swipeView.setOnRefreshListener(this::executeAPI);
        }
        catch (Exception e)
        {
            AppUtils.sendExceptionMail(this,e,"SalesFOCOrderDetailReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout,getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        try
        {
            AppUtils.hideKeyboardOnDestroy(this);
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
        catch (Exception e)
        {
            AppUtils.sendExceptionMail(this,e,"SalesFOCOrderDetailReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout,getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        try
        {
            // Respond to the action bar's Up/Home button
            if(item.getItemId() == android.R.id.home)
            {
                AppUtils.hideKeyboardOnDestroy(this);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        }
        catch (Exception e)
        {
            AppUtils.sendExceptionMail(this,e,"SalesFOCOrderDetailReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout,getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }

    /*********** Show List View ***********/
    public final void showListView()
    {
        try
        {
            if (salesFOCOrderDetailsList.size() > 0)
            {
                // A fresh adapter is built and attached on every successful load instead of
                // refreshing the old one. The constructor gets only the activity, not the list.
                adapter = new SalesFOCOrderDetailReport_Adapter(this);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                layout_listView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);
            }
            else
            {
                showNoData();
            }
        }
        catch (Exception e)
        {
            AppUtils.sendExceptionMail(this,e,"SalesFOCOrderDetailReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout,getResources().getString(R.string.txt_exception));
        }
    }

    public final void showNoData()
    {
        try
        {
            listView.setVisibility(View.GONE);
            layout_listView.setVisibility(View.GONE);
            layout_noData.setVisibility(View.VISIBLE);
        }
        catch (Exception e)
        {
            AppUtils.sendExceptionMail(this,e,"SalesFOCOrderDetailReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout,getResources().getString(R.string.txt_exception));
        }
    }

    /************ API GetDsName ***************/
    public final void executeAPI()
    {
        try {
            // An empty field stops here with an inline error. The spinner is stopped as well,
            // since a swipe may have started it and no request will end it.
            if (et_distriNo.getText().toString().trim().isEmpty()) {
                et_distriNo.setError(getResources().getString(R.string.error_field_required));
                et_distriNo.requestFocus();
                swipeView.setRefreshing(false);
            } else if (!AppUtils.isNetworkAvailable(this)) {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                swipeView.setRefreshing(false);
            } else {
                // Old rows are cleared and the current adapter is told, so stale results vanish
                // before the new reply arrives.
                if (salesFOCOrderDetailsList != null)
                    salesFOCOrderDetailsList.clear();
                if (adapter != null)
                    adapter.notifyDataSetChanged();

                // The name from an earlier number is cleared and hidden, so it never shows next to
                // a new request.
                txt_distName.setText("");
                txt_distName.setVisibility(View.GONE);

                // A positive number is first resolved to a name, and the report is requested only
                // if that lookup succeeds. Zero, or any value such as "000" that parses to 0 or
                // below, skips the lookup and requests the report directly. A number too large for
                // an int throws here and reaches the outer catch, which stops the spinner and
                // shows an error message.
                if (Integer.parseInt(et_distriNo.getText().toString().trim()) > 0) {
                    try {
                        AppUtils.showProgressDialog(this);
                        Call<CommonResponseResult> call = WebService.getWebServiceMethod().executeToGetDsNameResult(createSalesFOCOrderDetailReportRequest());
                        // The lookup reply goes to ResponseCallback with code 4; this method does
                        // not start the report request on this branch.
                        WebService.executeAPI(this, call, new ResponseCallback(this, 4));
                    } catch (Exception e) {
                        // The dialog opened just above is closed if building or sending the lookup
                        // throws, so it is not left on screen.
                        AppUtils.dismissProgressDialog();
                        AppUtils.sendExceptionMail(this, e, "SalesFOCOrderDetailReport_Activity");
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                    }
                }
                else
                {
                    executeToGetSalesFOCOrderDetailReportRequest();
                }
            }
        }
        catch (Exception e)
        {
            // Also catches the NumberFormatException from the parse above, for example when the
            // text is too long for an int.
            e.printStackTrace();
            swipeView.setRefreshing(false);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    //******************* Web API For SalesFOCOrderDetailReport_Activity Get Report **************************//
    public final void executeToGetSalesFOCOrderDetailReportRequest()
    {
        try
        {
            AppUtils.showProgressDialog(this);
            Call<CommonResponseResult> call = WebService.getWebServiceMethod().executeToGetSalesFOCOrderDetailReport(createSalesFOCOrderDetailReportRequest());
            WebService.executeAPI(this, call, response ->
            {
                // The spinner is stopped once the reply arrives, so a swipe-triggered refresh
                // never stays spinning.
                swipeView.setRefreshing(false);
                // ListDownloadResponseListener with code 2 handles the reply, which is expected to
                // fill the static list and call back into this screen.
                new ListDownloadResponseListener(SalesFOCOrderDetailReport_Activity.this, 2).getSuccessAPIResponse(response);
            });
        }
        catch (Exception e)
        {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this,e,"SalesFOCOrderDetailReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout,getResources().getString(R.string.txt_exception));
        }
    }

    /*********** Create SalesFOCOrderDetailReport_Activity Request ********/
    public final HashMap<String, String> createSalesFOCOrderDetailReportRequest()
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            // The code comes from stored user info; if the key is missing an empty string is sent.
            jsonObject.put("Puc_code", AppController.getSpUserInfo().getString("sp_user_Puc_Code", ""));
            // A positive value is sent as the trimmed text, not the parsed number. For example,
            // "0012" parses to 12, which is greater than 0, so "0012" is sent in both fields. Zero
            // or a negative value sends "0" in both fields.
            if (Integer.parseInt(et_distriNo.getText().toString().trim()) > 0)
            {
                jsonObject.put("distno", et_distriNo.getText().toString().trim() + "");
                jsonObject.put("distri_no", et_distriNo.getText().toString().trim() + "");
            }
            else
            {
                jsonObject.put("distno", "0");
                jsonObject.put("distri_no", "0");
            }
            jsonObject.put("Bill_By", "and");
        }
        catch (Exception e)
        {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this,e,"SalesFOCOrderDetailReport_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        // If any put above throws, filling stops; whatever the object holds so far is still
        // encrypted and returned.
        return AppUtils.getEncryptRequest(jsonObject);
    }

}
