/*
 * Shows the user's stock limit, stock value, cash balance and transaction limit, fetched from the
 * server when the screen opens. onCreate binds the four text views. When a network is available,
 * it calls executeToGetBazaarSummaryRequest, which opens a progress dialog and posts an encrypted
 * empty request. The reply arrives at onRequestComplete, which closes the dialog, parses the reply
 * with Gson and passes the first summary entry to showBazaarSummary. Nothing here fetches again,
 * so new figures need the screen reopened.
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
import com.obbeza.rcmbusiness.pojo.HomeBazaarSummaryResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import org.json.JSONObject;

public class HomeBazaarSummary_Activity extends BaseActivity
{
    /**
     * Names this screen in the Firebase event and labels the exception mails.
     */
    private static String TAG = "HomeBazaarSummary_Activity";
    public AppCompatTextView txt_stockLimit, txt_stockValue, txt_cashBalance, txt_transactionLimit;
    public CoordinatorLayout coordinatorLayout;


    /**
     * call a web services to get Bazaar summary list
     **/
    public final void executeToGetBazaarSummaryRequest()
    {
        // The summary takes no inputs, so the body is an empty JSON object passed through the same
        // encryption step as other requests.
        try
        {
            AppUtils.showProgressDialog(this);
            WebService.executeAPI(HomeBazaarSummary_Activity.this, WebService.getWebServiceMethod().executeToGetBazaarSummaryResult(
                    AppUtils.getEncryptRequest(new JSONObject())), onRequestComplete);
        }
        catch (Exception e)
        {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(HomeBazaarSummary_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homebazaarsummary_activity);
        try
        {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), HomeBazaarSummary_Activity.this);
            AppUtils.sendFirebaseEvent(TAG);

            coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
            txt_stockLimit = (AppCompatTextView) findViewById(R.id.txt_stockLimit);
            txt_stockValue = (AppCompatTextView) findViewById(R.id.txt_stockValue);
            txt_cashBalance = (AppCompatTextView) findViewById(R.id.txt_cashBalance);
            txt_transactionLimit = (AppCompatTextView) findViewById(R.id.txt_transactionLimit);

            // Without a network, the text views keep their layout defaults and only a message is
            // shown.
            if (AppUtils.isNetworkAvailable(HomeBazaarSummary_Activity.this))
            {
                executeToGetBazaarSummaryRequest();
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
                    // Gson maps the whole response. A false status shows the server's message
                    // instead of the figures.
                    HomeBazaarSummaryResult result = gson.fromJson(response, HomeBazaarSummaryResult.class);
                    if (result != null)
                    {
                        // Compared without regard to case, so "true" or "TRUE" also count as
                        // success. A null status throws into the catch below.
                        if (result.getStatus().equalsIgnoreCase("True"))
                        {
                            // A null or empty summary list makes this throw, and the catch below
                            // shows the generic error.
                            showBazaarSummary(result.getData().getSummary().get(0));
                        }
                        else
                        {
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, result.getMessage());
                        }
                    }
                    else
                    {
                        // A null parse result, as Gson gives for an empty reply, shows the generic
                        // error.
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));

                    }
        }
        catch (Exception e)
        {
            AppUtils.sendExceptionMail(HomeBazaarSummary_Activity.this, e, TAG);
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
     * Show Bazaar summary list
     **/
    public final void showBazaarSummary(HomeBazaarSummaryResult.Summary summary)
    {
        try
        {
            // Concatenating with an empty string turns each value into text whatever its type, so
            // a null object value would read as "null". A null summary throws here and is reported
            // by this method's own catch.
            txt_stockLimit.setText("" + summary.getStockLimit());
            txt_stockValue.setText("" + summary.getStockValue());
            txt_cashBalance.setText("" + summary.getCashBalance());
            txt_transactionLimit.setText("" + summary.getTransactionLimit());
        }
        catch (Exception e)
        {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }
}
