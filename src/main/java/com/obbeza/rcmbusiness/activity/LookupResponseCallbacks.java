/*
 * Routes web-service success responses, pull-to-refresh gestures and Google Play services task
 * completions from several screens through one object, using the integer type fixed at
 * construction to choose which screen's handling runs. Each branch downcasts the stored
 * BaseActivity to the one screen class tied to that type, then reads or writes that screen's
 * views, fields and static lists directly. Response branches parse the JSON body with Gson into
 * the matching result class, dismiss the shared progress dialog and hand the parsed data back to
 * the screen; on an exception they mail it through AppUtils and show an error. Each method reads
 * type on its own, so a value with a case in one method falls to the other method's default
 * branch.
 */
package com.obbeza.rcmbusiness.activity;

import android.content.IntentSender;
import android.content.SharedPreferences;
import android.text.Html;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.reports.AccountsCashBookSummaryReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.GRNDeliveryViewReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.GSTReports_Activity;
import com.obbeza.rcmbusiness.activity.reports.ProductPriceListReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.ServiceComplaintViewReport_Activity;
import com.obbeza.rcmbusiness.activity.transaction.GRNReceiveTransDetail_Activity;
import com.obbeza.rcmbusiness.activity.transaction.OnlineOrderReturnTransDetail_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillDisplayWallDSTrans_Activity;
import com.obbeza.rcmbusiness.activity.utilities.UpdateProfile_Activity;
import com.obbeza.rcmbusiness.activity.utilities.UploadMeeting_Activity;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.pojo.DSDetailResult;
import com.obbeza.rcmbusiness.pojo.DistributorResult;
import com.obbeza.rcmbusiness.pojo.GRNReceiveTransactionResult;
import com.obbeza.rcmbusiness.pojo.GSTSummary;
import com.obbeza.rcmbusiness.pojo.PucDetailResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.Objects;

// Shared callback; the type given by the calling screen selects which screen's handling runs
public final class LookupResponseCallbacks implements WebService.APIResponseListener, SwipeRefreshLayout.OnRefreshListener, OnCompleteListener
{
    /**
     * Screen that created this listener; every branch downcasts it, so its runtime class must
     * match the screen that type selects.
     */
    private final  BaseActivity activity;
    /**
     * Selects the branch: in onRefresh 2, 3 and 5 have cases and any other value means the
     * service-complaint screen; in getSuccessAPIResponse 0, 1, 4, 7, 8 and 9 have cases and any
     * other value means the profile screen. onComplete ignores it.
     */
    private final int type;

    /**
     * Stores both values unchecked; a type and activity that do not belong together only fail
     * later, at the cast inside a callback.
     */
    public LookupResponseCallbacks(BaseActivity activity, int type)
    {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onRefresh()
    {
        // Arrow cases do not fall through, so one screen is refreshed per gesture. Each cast sits
        // outside its try, so a mismatched activity throws ClassCastException to the caller
        // instead of being mailed.
        switch (type)
        {
            case 2 -> {
                AccountsCashBookSummaryReport_Activity cashBookActivity = (AccountsCashBookSummaryReport_Activity) activity;
                try
                {
                    // Stopping the spinner first clears it whether the request is sent, the
                    // network alert is shown or an exception is caught.
                    cashBookActivity.swipeView.setRefreshing(false);
                    if (AppUtils.isNetworkAvailable(cashBookActivity))
                    {
                        cashBookActivity.executeToGetCashBookSummaryReportRequest();
                    }
                    else
                    {
                        AppUtils.showAlertSnakeMessage(cashBookActivity.coordinatorLayout,
                                cashBookActivity.getResources().getString(R.string.txt_networkAlert));
                    }
                }
                catch (Exception e)
                {
                    AppUtils.sendExceptionMail(cashBookActivity, e, cashBookActivity.TAG);
                }
            }
            case 3 -> {
                GRNDeliveryViewReport_Activity grnActivity = (GRNDeliveryViewReport_Activity) activity;
                try
                {
                    grnActivity.swipeView.setRefreshing(false);
                    if (AppUtils.isNetworkAvailable(grnActivity))
                    {
                        grnActivity.executeToGetGRNViewReportRequest();
                    }
                    else
                    {
                        AppUtils.showAlertSnakeMessage(grnActivity.coordinatorLayout,
                                grnActivity.getResources().getString(R.string.txt_networkAlert));
                    }
                }
                catch (Exception e)
                {
                    AppUtils.sendExceptionMail(grnActivity, e, grnActivity.TAG);
                }
            }
            case 5 -> {
                ProductPriceListReport_Activity priceActivity = (ProductPriceListReport_Activity) activity;
                try
                {
                    priceActivity.swipeView.setRefreshing(false);
                    if (AppUtils.isNetworkAvailable(priceActivity))
                    {
                        priceActivity.executeToGetProductPriceListReportRequest();
                    }
                    else
                    {
                        // Unlike the other refresh branches, this one also switches the price list
                        // to its empty state when there is no network.
                        priceActivity.showNoData();
                        AppUtils.showAlertSnakeMessage(priceActivity.coordinatorLayout,
                                priceActivity.getResources().getString(R.string.txt_networkAlert));
                    }
                }
                catch (Exception e)
                {
                    AppUtils.sendExceptionMail(priceActivity, e, "ProductPriceListReport_Activity");
                }
            }
            // Any type other than 2, 3 or 5, including 0 and negative values, refreshes the
            // service-complaint screen.
            default -> {
                ServiceComplaintViewReport_Activity complaintActivity = (ServiceComplaintViewReport_Activity) activity;
                try
                {
                    complaintActivity.swipeView.setRefreshing(false);
                    if (AppUtils.isNetworkAvailable(complaintActivity))
                    {
                        complaintActivity.executeToGetServiceComplaintViewReportRequest();
                    }
                    else
                    {
                        AppUtils.showAlertSnakeMessage(complaintActivity.coordinatorLayout,
                                complaintActivity.getResources().getString(R.string.txt_networkAlert));
                    }
                }
                catch (Exception e)
                {
                    AppUtils.sendExceptionMail(complaintActivity, e, complaintActivity.TAG);
                }
            }
        }
    }

    @Override
    public void getSuccessAPIResponse(String response)
    {
        // Arrow cases, so only the branch for this type runs; each cast is outside its try, so a
        // wrong activity class is not caught here.
        switch (type)
        {
            case 0 -> {
                Splash_Activity splashActivity = (Splash_Activity) activity;
                try
                {
                    Log.v(splashActivity.TAG, "executeToCheckAppVersion getSuccessAPIResponse called.....");
                    AppUtils.dismissProgressDialog();
                    // getData() of the parsed PucDetailResult goes to the splash screen's save
                    // check; a malformed body makes Gson throw, which lands in the catch below.
                    splashActivity.checkToSaveResponse(new Gson().fromJson(response, PucDetailResult.class).getData());
                }
                catch (Exception e)
                {
                    // Dismissed again because the exception may come before the first dismiss was
                    // reached; this branch ends with an exception dialog rather than a snackbar.
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(splashActivity, e, splashActivity.TAG);
                    AppUtils.showExceptionDialog(splashActivity);
                }
            }
            case 1 -> {
                LoginRoyaltyTechnicalVerifier_Activity verifierActivity = (LoginRoyaltyTechnicalVerifier_Activity) activity;
                try
                {
                    AppUtils.dismissProgressDialog();
                    // commit() writes synchronously, so the saved values exist before
                    // showTechnicalView runs. The "" + prefix turns the field text into plain
                    // strings, and requireNonNull throws if the technical-id field has no text
                    // object, which the catch turns into the exception snackbar. The verify flag
                    // becomes "Y" only on a successful response.
                    SharedPreferences.Editor editor = AppController.getSpUserInfo().edit();
                    editor.putString("User_Puc_TechnicalCode", "" + Objects.requireNonNull(verifierActivity.et_technicalId.getText()))
                            .putString("User_Puc_TechnicalName", "" + verifierActivity.txt_technicalName.getText().toString())
                            .putString("User_Puc_IsTechnicalMobileVarify", "Y").commit();
                    verifierActivity.showTechnicalView();
                }
                catch (Exception e)
                {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(verifierActivity, e, "LoginRoyaltyTechnicalVerifier_Activity");
                    AppUtils.showAlertSnakeMessage(verifierActivity.coordinatorLayout,
                            verifierActivity.getResources().getString(R.string.txt_exception));
                }
            }
            case 4 -> {
                GSTReports_Activity gstActivity = (GSTReports_Activity) activity;
                try
                {
                    AppUtils.dismissProgressDialog();
                    GSTSummary.Data data = new Gson().fromJson(response, GSTSummary.class).getData();
                    // Both static lists are emptied before rebuilding so a repeat response does
                    // not append to the previous report.
                    if (GSTReports_Activity.gstSummaryNature != null)
                    {
                        GSTReports_Activity.gstSummaryNature.clear();
                    }
                    if (GSTReports_Activity.gstSummaryDetails != null)
                    {
                        GSTReports_Activity.gstSummaryDetails.clear();
                    }
                    // With no sale details both lists stay empty and the screen is still asked to
                    // show its list.
                    if (data.getSaleDetail() != null && data.getSaleDetail().size() > 0)
                    {
                        // collect the distinct natures in order of first appearance
                        for (GSTSummary.SaleDetail detail : data.getSaleDetail())
                        {
                            // An empty list takes the first nature directly; later ones are added
                            // only if a linear scan finds no equal string. For natures A, B, A, C
                            // in the response the list becomes A, B, C.
                            if (GSTReports_Activity.gstSummaryNature.size() > 0)
                            {
                                boolean isFound = false;
                                for (String nature : GSTReports_Activity.gstSummaryNature)
                                {
                                    if (detail.getNature().equals(nature))
                                    {
                                        isFound = true;
                                    }
                                }
                                if (!isFound)
                                {
                                    GSTReports_Activity.gstSummaryNature.add(detail.getNature());
                                }
                                continue;
                            }
                            GSTReports_Activity.gstSummaryNature.add(detail.getNature());
                        }
                        // group the sale details by nature
                        for (String nature : GSTReports_Activity.gstSummaryNature)
                        {
                            // SaleDetailNature is an inner class, so a new GSTSummary instance
                            // supplies the enclosing object it needs.
                            GSTSummary.SaleDetailNature saleDetailNature = new GSTSummary().new SaleDetailNature();
                            ArrayList<GSTSummary.SaleDetail> list = new ArrayList<>();
                            // Each group keeps its details in response order; with A, B, A, C the
                            // A group holds the first and third details. The full detail list is
                            // rescanned for every nature, so work grows with natures times
                            // details.
                            for (GSTSummary.SaleDetail detail : data.getSaleDetail())
                            {
                                if (detail.getNature().equals(nature))
                                {
                                    list.add(detail);
                                }
                            }
                            saleDetailNature.setNature(nature);
                            saleDetailNature.setSaleDetail(list);
                            GSTReports_Activity.gstSummaryDetails.add(saleDetailNature);
                        }
                    }
                    gstActivity.showGSTSummaryListView();
                }
                catch (Exception e)
                {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(gstActivity, e, "GSTReports_Activity");
                    AppUtils.showAlertSnakeMessage(gstActivity.coordinatorLayout,
                            gstActivity.getResources().getString(R.string.txt_exception));
                }
            }
            case 7 -> {
                GRNReceiveTransDetail_Activity receiveActivity = (GRNReceiveTransDetail_Activity) activity;
                try
                {
                    // Cleared before anything else so a repeat load never shows rows from the
                    // previous response.
                    if (GRNReceiveTransDetail_Activity.grnViewDetailList != null)
                    {
                        GRNReceiveTransDetail_Activity.grnViewDetailList.clear();
                    }
                    AppUtils.dismissProgressDialog();
                    GRNReceiveTransactionResult.Data data = new Gson().fromJson(response, GRNReceiveTransactionResult.class).getData();
                    if (data.getGRNDetailList() != null && data.getGRNDetailList().size() > 0)
                    {
                        // The static field is repointed to the parsed list only when it has rows;
                        // otherwise the cleared list stays and showListView sees it empty.
                        GRNReceiveTransDetail_Activity.grnViewDetailList = data.getGRNDetailList();
                    }
                    receiveActivity.showListView();
                }
                catch (Exception e)
                {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(receiveActivity, e, "GRNReceiveTransDetail_Activity");
                    AppUtils.showAlertSnakeMessage(receiveActivity.coordinatorLayout,
                            receiveActivity.getResources().getString(R.string.txt_exception));
                }
            }
            case 8 -> {
                OnlineOrderReturnTransDetail_Activity returnActivity = (OnlineOrderReturnTransDetail_Activity) activity;
                try
                {
                    AppUtils.dismissProgressDialog();
                    // The response message may carry HTML markup; Html.fromHtml(...).toString()
                    // reduces it to plain text before it goes to alertDialogWithFinish.
                    AppUtils.alertDialogWithFinish(returnActivity,
                            Html.fromHtml(new Gson().fromJson(response, CommonResponseResult.class).getMessage()).toString());
                }
                catch (Exception e)
                {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(returnActivity, e, "OnlineOrderReturnTransDetail_Activity");
                    AppUtils.showAlertSnakeMessage(returnActivity.coordinatorLayout,
                            returnActivity.getResources().getString(R.string.txt_exception));
                }
            }
            case 9 -> {
                SaleBillDisplayWallDSTrans_Activity saleActivity = (SaleBillDisplayWallDSTrans_Activity) activity;
                try
                {
                    AppUtils.dismissProgressDialog();
                    DistributorResult.Data data = new Gson().fromJson(response, DistributorResult.class).getData();
                    // A distributor number above zero marks a found distributor; zero or less
                    // falls to the else branch, which asks for the id again.
                    if (data.getDistno() > 0L)
                    {
                        // Kept in the screen's static field, and the steps below read every value
                        // back from there.
                        SaleBillDisplayWallDSTrans_Activity.distributorDetail = data;
                        saleActivity.et_distriName.setText("" + SaleBillDisplayWallDSTrans_Activity.distributorDetail.getDistName());
                        saleActivity.et_billDate.setText("" + SaleBillDisplayWallDSTrans_Activity.distributorDetail.getDate());
                        saleActivity.et_mobileNo.setText("" + SaleBillDisplayWallDSTrans_Activity.distributorDetail.getMobile());
                        // Disabling the distributor-number field and the submit button locks in
                        // the distributor that was looked up.
                        saleActivity.et_distriNo.setEnabled(false);
                        saleActivity.btn_submit.setEnabled(false);
                        // When OnMobile_Pur is "Y" the name field is overwritten with the
                        // distributor number and made read-only. A null flag makes equals throw,
                        // which reaches the catch.
                        if (SaleBillDisplayWallDSTrans_Activity.distributorDetail.getOnMobile_Pur().equals("Y"))
                        {
                            saleActivity.et_distriName.setText("" + SaleBillDisplayWallDSTrans_Activity.distributorDetail.getDistno());
                            saleActivity.et_distriName.setEnabled(false);
                            saleActivity.et_distriName.setFocusable(false);
                        }
                        // One next step runs: a known distributor without a saved mobile number
                        // gets the save-mobile dialog; otherwise an OTP_Req of "Y" in any case
                        // starts the OTP request; otherwise the bill and product sections appear
                        // and stock is fetched.
                        if (SaleBillDisplayWallDSTrans_Activity.distributorDetail.getDistriNoExist().equalsIgnoreCase("Y")
                                && SaleBillDisplayWallDSTrans_Activity.distributorDetail.getMobNoExist().equalsIgnoreCase("N"))
                        {
                            saleActivity.showToSaveMobNoDialog();
                        }
                        else if (SaleBillDisplayWallDSTrans_Activity.distributorDetail.getOTP_Req() != null
                                && !SaleBillDisplayWallDSTrans_Activity.distributorDetail.getOTP_Req().equalsIgnoreCase("null")
                                && SaleBillDisplayWallDSTrans_Activity.distributorDetail.getOTP_Req().equalsIgnoreCase("Y"))
                        {
                            saleActivity.executeToGetOTPRequiredRequest();
                        }
                        else
                        {
                            SaleBillDisplayWallDSTrans_Activity.layout_billInfo.setVisibility(View.VISIBLE);
                            SaleBillDisplayWallDSTrans_Activity.layout_productInfo.setVisibility(View.VISIBLE);
                            saleActivity.executeToGetDistributorStockRequest();
                        }
                    }
                    else
                    {
                        // Focus returns to the distributor-number field so the user can correct
                        // the id.
                        saleActivity.et_distriNo.requestFocus();
                        AppUtils.showAlertSnakeMessage(saleActivity.coordinatorLayout,
                                saleActivity.getResources().getString(R.string.txt_error_dsid));
                    }
                }
                catch (Exception e)
                {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(saleActivity, e, "SaleBillDisplayWallDSTrans_Activity");
                    AppUtils.showAlertSnakeMessage(saleActivity.coordinatorLayout,
                            saleActivity.getResources().getString(R.string.txt_exception));
                }
            }
            default -> {
                // Any type without its own case, including 2, 3 and 5, is treated as the profile
                // screen's distributor lookup.
                UpdateProfile_Activity profileActivity = (UpdateProfile_Activity) activity;
                try
                {
                    AppUtils.dismissProgressDialog();
                    DSDetailResult.Data data = new Gson().fromJson(response, DSDetailResult.class).getData();
                    // A null name means the entered number did not resolve to a distributor, so
                    // the field is focused and an error shown instead.
                    if (data.getDistName() != null)
                    {
                        profileActivity.txt_distriName.setText("" + data.getDistName());
                        profileActivity.txt_distriName.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        profileActivity.et_distriNo.requestFocus();
                        AppUtils.showAlertSnakeMessage(profileActivity.coordinatorLayout,
                                profileActivity.getResources().getString(R.string.txt_error_dsid));
                    }
                }
                catch (Exception e)
                {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(profileActivity, e, profileActivity.TAG);
                    AppUtils.showAlertSnakeMessage(profileActivity.coordinatorLayout,
                            profileActivity.getResources().getString(R.string.txt_exception));
                }
            }
        }
    }

    @Override
    public void onComplete(@NonNull Task task)
    {
        // Always the meeting-upload screen, whatever type holds; the cast is outside the try, so
        // another activity class throws ClassCastException.
        UploadMeeting_Activity meetingActivity = (UploadMeeting_Activity) activity;
        // getResult(ApiException.class) returns normally on success, in which case nothing else
        // happens, and rethrows the task's ApiException on failure.
        try
        {
            ((Task<?>) task).getResult(ApiException.class);

        }
        catch (ApiException apiException)
        {
            int statusCode = apiException.getStatusCode();
            // Only a resolution-required status is acted on; any other failure code ends here
            // without a message.
            if (statusCode == CommonStatusCodes.RESOLUTION_REQUIRED)
            {
                try
                {
                    ResolvableApiException resolvableApiException = (ResolvableApiException) apiException;
                    // Request code 2 identifies this resolution when its result comes back to the
                    // meeting screen.
                    resolvableApiException.startResolutionForResult(meetingActivity, 2);
                }
                catch (IntentSender.SendIntentException e) {
                    // If the resolution intent cannot be sent, the stack trace is printed and the
                    // failure goes no further.
                    e.printStackTrace();
                }
            }
        }

    }
}
