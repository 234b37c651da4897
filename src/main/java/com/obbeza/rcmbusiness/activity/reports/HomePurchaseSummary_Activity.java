/*
 * Shows purchase totals for today, yesterday, the current month, last month and the year, fetched
 * once when the screen opens. onCreate binds five text views and, with a network available, calls
 * executeToGetPurchaseSummaryRequest. That call opens a progress dialog and sends an encrypted
 * empty request. onRequestComplete closes the dialog, parses the reply with Gson into
 * HomeSalePurchaseSummaryResult and passes the first purchase entry to showPurchaseSummary. A
 * false status shows the server's message. A null parse result or any thrown error shows the
 * generic one.
 */
package com.obbeza.rcmbusiness.activity.reports;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.gson.Gson;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.pojo.HomeSalePurchaseSummaryResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import org.json.JSONObject;

public class HomePurchaseSummary_Activity extends BaseActivity
{
    /**
     * Names this screen in the Firebase event and labels the exception mails.
     */
    private static String TAG = "HomePurchaseSummary_Activity";
    public CoordinatorLayout coordinatorLayout;
    /**
     * One view per period total. showPurchaseSummary decides which getter fills which view.
     */
    public AppCompatTextView txt_todayPurchase, txt_yesterdayPurchase, txt_currentMonthPurchase, txt_lastMonthPurchase,
            txt_yearlyPurchase;


    /**
     * call a web services to get purchase summary list
     **/
    public final void executeToGetPurchaseSummaryRequest()
    {
        try
        {
            AppUtils.showProgressDialog(this);
            // The body is an empty JSON object run through the shared encryption step, so the
            // server alone decides which figures come back.
            WebService.executeAPI(HomePurchaseSummary_Activity.this, WebService.getWebServiceMethod().executeToGetPurchaseSummaryResult(
                    AppUtils.getEncryptRequest(new JSONObject())), onRequestComplete);
        }
        catch (Exception e)
        {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(HomePurchaseSummary_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homepurchasesummary_activity);
        try
        {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), HomePurchaseSummary_Activity.this);
            AppUtils.sendFirebaseEvent(TAG);

            coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
            txt_todayPurchase = (AppCompatTextView) findViewById(R.id.txt_todayPurchase);
            txt_yesterdayPurchase = (AppCompatTextView) findViewById(R.id.txt_yesterdayPurchase);
            txt_lastMonthPurchase = (AppCompatTextView) findViewById(R.id.txt_lastMonthPurchase);
            txt_currentMonthPurchase = (AppCompatTextView) findViewById(R.id.txt_currentMonthPurchase);
            txt_yearlyPurchase = (AppCompatTextView) findViewById(R.id.txt_yearlyPurchase);

            // Without a network, the views keep their layout defaults and only a message is shown.
            if (AppUtils.isNetworkAvailable(HomePurchaseSummary_Activity.this))
            {
                executeToGetPurchaseSummaryRequest();
            }
            else
            {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
            }
        }
        catch (Exception e)
        {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }


    /**
     * hide a progress dialog when request complete
     **/
    WebService.APIResponseListener onRequestComplete = response ->
    {
        // Dismissed first so the dialog closes on every outcome, including exceptions.
        AppUtils.dismissProgressDialog();
        try
        {
                    Gson gson = new Gson();
                    // Gson maps the whole reply. It returns null for an empty reply, which leads
                    // to the generic error below.
                    HomeSalePurchaseSummaryResult result = gson.fromJson(response, HomeSalePurchaseSummaryResult.class);
                    if (result != null)
                    {
                        // Compared without regard to case, so "true" or "TRUE" also count as
                        // success. A null status throws into the catch below.
                        if (result.getStatus().equalsIgnoreCase("True"))
                        {
                            // A null or empty purchase list throws here and is caught below with
                            // the generic error. A null purchase object instead throws inside
                            // showPurchaseSummary's own catch.
                            showPurchaseSummary(result.getData().getPurchases().get(0));
                        }
                        else
                        {
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, result.getMessage());
                        }
                    }
                    else
                    {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                    }
        }
        catch (Exception e)
        {
            AppUtils.sendExceptionMail(HomePurchaseSummary_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }

    };


    @Override
    public void onDestroy()
    {
        super.onDestroy();
        try
        {
            AppUtils.hideKeyboardOnDestroy(this);
            // Closes any progress dialog still open from a request that had not replied when the
            // screen closed.
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
        catch (Exception e)
        {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        try
        {
            int id = item.getItemId();
            // Only the toolbar's up button is handled. Other items fall through to the super call.
            if (id == android.R.id.home)
            {
                AppUtils.hideKeyboardOnDestroy(this);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        }
        catch (Exception e)
        {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Show purchase summary list
     **/
    public final void showPurchaseSummary(HomeSalePurchaseSummaryResult.Purchase purchase)
    {
        try
        {
            // Concatenating with an empty string turns each value into text whatever its type, so
            // a null object value would read as "null". The views are filled in order, so if a
            // getter throws, the ones before it keep their new text.
            txt_todayPurchase.setText("" + purchase.getToday());
            txt_yesterdayPurchase.setText("" + purchase.getYesterday());
            txt_currentMonthPurchase.setText("" + purchase.getCurrentMonth());
            txt_lastMonthPurchase.setText("" + purchase.getLastMonth());
            txt_yearlyPurchase.setText("" + purchase.getYearly());
        }
        catch (Exception e)
        {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }
}
