/*
 * Sends encrypted API calls and sorts their replies into either the caller's listener or one of
 * the shared dialogs. getWebServiceMethod builds a new Retrofit service on each call. Its
 * interceptor encrypts a JSON object of preference values into a "header" request header.
 * executeAPI queues a call made from that service. It decrypts the response field, checks the
 * app-stop, app-version, login, status and data flags in that order, and passes the decrypted JSON
 * string to the listener only when every check passes. Every other result dismisses the progress
 * dialog and shows an alert, an exception dialog or an update or login prompt.
 */
package com.obbeza.rcmbusiness.webservice;

import android.app.Activity;
import android.content.Context;
import android.text.Html;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.utills.AppUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class WebService {

    //Implement Common functionality For All Use Of API
    public static void executeAPI(final Context context, Call<CommonResponseResult> webserviceResult, final APIResponseListener apiResponseListener) {
        try {
            // When offline, the call is never queued; the dialog is dismissed here because no
            // callback will run to do it.
            if (AppUtils.isNetworkAvailable(context)) {
                webserviceResult.enqueue(new Callback<CommonResponseResult>() {
                    @Override
                    public void onResponse(@NonNull Call<CommonResponseResult> call, @NonNull Response<CommonResponseResult> response) {
                        AppUtils.dismissProgressDialog();
                        // An unsuccessful HTTP code, a missing body, or a null or whitespace-only
                        // response field all lead to the generic exception dialog.
                        if (response.isSuccessful() && response.body() != null && response.body().getResponse() != null && !response.body().getResponse().trim().isEmpty()) {

                            // The body carries its payload as an encrypted string, so it is
                            // decrypted before its JSON is checked and parsed again as
                            // CommonResponseResult.
                            String strDecryption = AppUtils.decrypt(response.body().getResponse());

                            if (AppUtils.isJSONValid(strDecryption)) {
                                CommonResponseResult msg = new Gson().fromJson(strDecryption, CommonResponseResult.class);
                                // Flags are compared case-insensitively as text: AppStop must read
                                // "false" and AppVersion "true" to continue. For example, AppStop
                                // "FALSE" with AppVersion "True" reaches the login check, while
                                // AppVersion "false" shows the update prompt.
                                if (msg.getAppStop().equalsIgnoreCase("False")) {
                                    if (msg.getAppVersion().equalsIgnoreCase("True")) {
                                        // The stored login flag decides whether the server's Login
                                        // flag matters; when logged out, only Status and Data are
                                        // checked.
                                        if (AppController.getSpIsLogin().getBoolean("sp_isLogin", false)) {
                                            if (msg.getLogin().equalsIgnoreCase("True")) {
                                                if (msg.getStatus().equalsIgnoreCase("True")) {
                                                    if (msg.getData() != null) {
                                                        if (apiResponseListener != null)
                                                            apiResponseListener.getSuccessAPIResponse(strDecryption);
                                                    } else {
                                                        // A true status with no data object is treated as an
                                                        // error, so listeners can rely on data being present
                                                        // in the string they receive.
                                                        AppUtils.showExceptionDialog(context);
                                                    }
                                                } else {
                                                    // The server message may hold HTML, so it is reduced
                                                    // to plain text before being shown.
                                                    String message = Html.fromHtml(msg.getMessage()).toString();
                                                    AppUtils.alertDialog(context, message);
                                                }
                                            } else {
                                                String message = msg.getMessage();
                                                // A false Login flag while logged in on the device
                                                // shows the login-failed dialog with the server's
                                                // message, and the listener is not called.
                                                AppUtils.alertDialogWithLoginFailed(context, message);
                                            }
                                        } else {
                                            if (msg.getStatus().equalsIgnoreCase("True")) {
                                                if (msg.getData() != null) {
                                                    // This branch goes through runOnUiThread, so the
                                                    // context must be an Activity here, or the cast
                                                    // throws.
                                                    Activity activity = (Activity) context;
                                                    activity.runOnUiThread(new Runnable() {
                                                        public void run() {
                                                            if (apiResponseListener != null)
                                                                apiResponseListener.getSuccessAPIResponse(strDecryption);
                                                        }
                                                    });
                                                } else {
                                                    AppUtils.showExceptionDialog(context);
                                                }
                                            } else {
                                                String message = Html.fromHtml(msg.getMessage()).toString();
                                                AppUtils.alertDialog(context, message);
                                            }
                                        }
                                    } else {
                                        // Any AppVersion value other than "true" shows the update
                                        // dialog, and the listener is not called.
                                        AppUtils.alertDialogWithLoginAppUpdate(context);
                                    }
                                } else {
                                    String message = msg.getMessage();
                                    // Any AppStop value other than "false" shows the app-stop
                                    // dialog with the server's message.
                                    AppUtils.alertDialogWithAppStop(context, message);
                                }
                            } else {
                                AppUtils.showExceptionDialog(context);
                            }
                        } else {
                            AppUtils.showExceptionDialog(context);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<CommonResponseResult> call, @NonNull Throwable t) {
                        AppUtils.dismissProgressDialog();
                        // Network errors and timeouts end here. Because retryOnConnectionFailure
                        // is off, a failed connection is not retried first.
                        AppUtils.showExceptionDialog(context);
                    }
                });
            }else {
                AppUtils.dismissProgressDialog();
                String message = context.getResources().getString(R.string.txt_networkAlert);
                AppUtils.alertDialog(context, message);
            }
        } catch (Exception e) {
            // This catch covers only the network check and the queuing; the callbacks run later,
            // outside this try.
            e.printStackTrace();
            AppUtils.dismissProgressDialog();
            AppUtils.showExceptionDialog(context);
        }
    }

    //Get ApiMethods
    public static APIMethods getWebServiceMethod() {
        // The method returns null if any step below throws, so callers must handle a null service.
        APIMethods service = null;
        try {
            GsonBuilder gsonBuilder = new GsonBuilder();
            // Lenient parsing lets Gson accept JSON that strict mode would reject.
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();

            // Connect, read and write timeouts are each ten minutes, and each request passes
            // through the header interceptor below.
            OkHttpClient httpClient = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public okhttp3.Response intercept(Chain chain) throws IOException {
                            Request original = chain.request();
                            Request.Builder requestBuilder = original.newBuilder();
                            String enValue = "";
                            JSONObject jsonBodyHeaderValue = new JSONObject();
                            try {

                                AppController.getSpIsLogin().getBoolean("sp_isLogin", false);
                                // A logged-in user sends eight fields: ids, password, financial
                                // year and its dates, app version and source. Otherwise only
                                // AppVersion and Source are sent. Missing preferences default to
                                // the empty string before decodeParameter is applied.
                                if (AppController.getSpIsLogin().getBoolean("sp_isLogin", false)) {
                                    jsonBodyHeaderValue.put("userid", enValue + AppUtils.decodeParameter("userid", AppController.getSpUserInfo().getString("sp_user_Puc_Id", "")));
                                    jsonBodyHeaderValue.put("usercode", enValue + AppUtils.decodeParameter("usercode", AppController.getSpUserInfo().getString("sp_user_Puc_Code", "")));
                                    jsonBodyHeaderValue.put("password", enValue + AppUtils.decodeParameter("password", AppController.getSpUserInfo().getString("sp_user_Puc_Password", "")));
                                    jsonBodyHeaderValue.put("Fyear", enValue + AppUtils.decodeParameter("Fyear", AppController.getSpUserInfo().getString("User_Puc_Fyear", "")));
                                    jsonBodyHeaderValue.put("AppVersion", enValue + AppUtils.decodeParameter("AppVersion", AppController.getSpInstallInfo().getString("sp_isInstall_DeviceAppVersion", "")));
                                    jsonBodyHeaderValue.put("FYearSDate", enValue + AppUtils.decodeParameter("FYearSDate", AppController.getSpUserInfo().getString("User_Puc_FyearSDate", "")));
                                    jsonBodyHeaderValue.put("FYearEDate", enValue + AppUtils.decodeParameter("FYearEDate", AppController.getSpUserInfo().getString("User_Puc_FyearEDate", "")));
                                    jsonBodyHeaderValue.put("Source", enValue + AppUtils.decodeParameter("Source", "ANDROID"));
                                } else {
                                    jsonBodyHeaderValue.put("AppVersion", enValue + AppUtils.decodeParameter("AppVersion", AppController.getSpInstallInfo().getString("sp_isInstall_DeviceAppVersion", "")));
                                    jsonBodyHeaderValue.put("Source", enValue + AppUtils.decodeParameter("Source", "ANDROID"));
                                }

                            } catch (Exception e) {
                                // If building the JSON throws, the fields added so far are still
                                // encrypted and sent.
                                e.printStackTrace();
                            }

                            // The whole JSON text is encrypted into one value, so the server gets
                            // a single opaque header.
                            enValue = AppUtils.encrypt(jsonBodyHeaderValue.toString());

                            // header() replaces any existing "header" value instead of adding a
                            // second one.
                            requestBuilder.header("header", enValue + "");
                            Request request = requestBuilder.build();
                            return chain.proceed(request);
                        }
                    })
                    .connectTimeout(10, TimeUnit.MINUTES)
                    .readTimeout(10, TimeUnit.MINUTES)
                    .writeTimeout(10, TimeUnit.MINUTES)
                    .retryOnConnectionFailure(false)
                    .build();

            // The server's address is a setting; the default is the app's own server.
            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl(AppController.getSpInstallInfo().getString("sp_base_url", "https://app.example/bzrapi/api/"))
                    .client(httpClient)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson));

            // The scalars converter is registered before the Gson one; Retrofit uses the first
            // factory that accepts a type, so plain strings skip Gson and other types such as
            // CommonResponseResult are parsed by Gson.
            Retrofit retrofit = builder.build();

            // Retrofit creates the APIMethods implementation at runtime from the interface's
            // annotations.
            service = retrofit.create(APIMethods.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return service;
    }

    //Interface for Response Listener
    public interface APIResponseListener {
        /**
         * Receives the decrypted JSON text, not a parsed object, so each caller parses it into its
         * own result type.
         */
        void getSuccessAPIResponse(String strResultResponse);
    }
}
