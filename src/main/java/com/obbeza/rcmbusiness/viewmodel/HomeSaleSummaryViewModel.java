/*
 * Fetches the home sale summary and publishes its sale list to observers. The method shows a
 * progress dialog and builds a call with a blank JSON request. It then hands the call to
 * WebService.executeAPI, whose listener gets the decrypted response string only after the server's
 * checks pass. The listener parses that string and sets the LiveData, or shows an error message on
 * the activity's root view.
 */
package com.obbeza.rcmbusiness.viewmodel;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.pojo.HomeSalePurchaseSummaryResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;

import retrofit2.Call;

public class HomeSaleSummaryViewModel extends ViewModel {

    /**
     * Observers get the list from data.getSale() as parsed; it stays unset until the first
     * successful response, and each later success replaces it.
     */
    public MutableLiveData<ArrayList<HomeSalePurchaseSummaryResult.Sale>> saleSummaryList = new MutableLiveData<>();

    public void executeToGetSaleSummaryRequest(final Context context) {
        try {
            AppUtils.showProgressDialog(context);
            // getWebServiceMethod returns null when the Retrofit setup throws, so this line then
            // throws a NullPointerException, which the outer catch turns into the error message.
            Call<CommonResponseResult> call = WebService.getWebServiceMethod().executeToGetSaleSummaryResult(AppUtils.getBlankJSONObjectRequest());
            WebService.executeAPI(context, call, new WebService.APIResponseListener() {
                @Override
                public void getSuccessAPIResponse(String responseResult) {
                    try {
                        AppUtils.dismissProgressDialog();
                        // Gson maps the decrypted string onto the full result wrapper, and only
                        // its data part is used; a missing data object takes the else branch
                        // rather than posting null.
                        HomeSalePurchaseSummaryResult.Data data = new Gson().fromJson(responseResult, HomeSalePurchaseSummaryResult.class).getData();
                        if (data != null) {
                            saleSummaryList.setValue(data.getSale());
                        } else {
                            // The cast means the context passed in must be an Activity, or this
                            // line throws a ClassCastException that the inner catch then handles.
                            AppUtils.showAlertSnakeMessage(((Activity) context).getWindow().getDecorView().getRootView(), context.getResources().getString(R.string.txt_exception));
                        }
                    } catch (Exception e) {
                        AppUtils.dismissProgressDialog();
                        e.printStackTrace();
                        AppUtils.showAlertSnakeMessage(((Activity) context).getWindow().getDecorView().getRootView(), context.getResources().getString(R.string.txt_exception));
                    }
                }
            });
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            e.printStackTrace();
            AppUtils.showAlertSnakeMessage(((Activity) context).getWindow().getDecorView().getRootView(), context.getResources().getString(R.string.txt_exception));
        }
    }
}
