/*
 * Routes callbacks from several screens through one object whose type number picks the screen. A
 * swipe-to-refresh reloads a report, and a web-service reply is parsed with Gson and written into
 * that screen's fields or static lists before the screen is told to redraw. onRefresh and
 * getSuccessAPIResponse switch on the same type field with disjoint case numbers, so a value named
 * in one switch falls to the default branch of the other. onComplete ignores type and stores a
 * task's string result. onSuccess always treats the activity as MeetingHallFaq_Activity and copies
 * a location into it.
 */
package com.obbeza.rcmbusiness.activity;

import android.location.Location;
import android.text.Html;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.reports.AccountsCashBookSummaryReportDetails_Activity;
import com.obbeza.rcmbusiness.activity.reports.DeliveredOrderReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.GSTReports_Activity;
import com.obbeza.rcmbusiness.activity.reports.OrderCommisionReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.RegisteredDealerSaleReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.SalesReturnViewReport_Activity;
import com.obbeza.rcmbusiness.activity.transaction.GRNDeliveryTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucOrderDepoCancelTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillReturnTransDeep_Activity;
import com.obbeza.rcmbusiness.activity.utilities.MeetingHallFaq_Activity;
import com.obbeza.rcmbusiness.pojo.AccountsCashBookSummaryReportResult;
import com.obbeza.rcmbusiness.pojo.CommonInvoiceReportResult;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.pojo.GSTSaleSummary;
import com.obbeza.rcmbusiness.pojo.OTPResult;
import com.obbeza.rcmbusiness.pojo.PucOrderDetailCancelResult;
import com.obbeza.rcmbusiness.pojo.SendSalesReturnOTPResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

// Shared callback; the type given by the calling screen selects which screen's handling runs
public final class RefreshResponseCallbacks implements SwipeRefreshLayout.OnRefreshListener, WebService.APIResponseListener, OnSuccessListener<Location>, OnCompleteListener<String>
{
    /**
     * Held for the object's lifetime. Each handler casts it to the concrete screen its branch
     * needs, and that cast sits outside the try blocks, so a mismatched screen throws
     * ClassCastException to the caller.
     */
    private final  BaseActivity activity;
    /**
     * Read by onRefresh (1, 4, 7, anything else) and by getSuccessAPIResponse (2, 3, 5, 6, 9, 10,
     * anything else); onComplete and onSuccess never read it.
     */
    private final int type;

    /**
     * The argument order is the reverse of the field order, and nothing is checked until a
     * callback casts the activity.
     */
    public RefreshResponseCallbacks(BaseActivity activity, int type)
    {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onRefresh()
    {
        // Arrow cases do not fall through, so exactly one branch runs per refresh. Each branch
        // first stops the spinner, so the indicator clears even when there is no network or the
        // reload throws.
        switch (type)
        {
            case 1 -> {
                DisconProduct_Activity productActivity = (DisconProduct_Activity) activity;
                try
                {
                    productActivity.swipeView.setRefreshing(false);
                    if (AppUtils.isNetworkAvailable(productActivity))
                    {
                        // The reload runs only with a network; without one, only the snackbar
                        // appears and this code leaves the current list as it is.
                        productActivity.executeToGetNewProduct();
                    }
                    else
                    {
                        AppUtils.showAlertSnakeMessage(productActivity.coordinatorLayout,
                                productActivity.getResources().getString(R.string.txt_networkAlert));
                    }
                }
                catch (Exception e)
                {
                    AppUtils.sendExceptionMail(productActivity, e, productActivity.TAG);
                }
            }
            case 4 -> {
                DeliveredOrderReport_Activity orderActivity = (DeliveredOrderReport_Activity) activity;
                try
                {
                    orderActivity.swipeView.setRefreshing(false);
                    if (AppUtils.isNetworkAvailable(orderActivity))
                    {
                        orderActivity.executeToGetDeliveredOrdered();
                    }
                    else
                    {
                        AppUtils.showAlertSnakeMessage(orderActivity.coordinatorLayout,
                                orderActivity.getResources().getString(R.string.txt_networkAlert));
                    }
                }
                catch (Exception e)
                {
                    AppUtils.sendExceptionMail(orderActivity, e, orderActivity.TAG);
                }
            }
            case 7 -> {
                RegisteredDealerSaleReport_Activity dealerActivity = (RegisteredDealerSaleReport_Activity) activity;
                try
                {
                    dealerActivity.swipeView.setRefreshing(false);
                    if (AppUtils.isNetworkAvailable(dealerActivity))
                    {
                        dealerActivity.executeToGetRegisteredDealerSaleReportRequest();
                    }
                    else
                    {
                        AppUtils.showAlertSnakeMessage(dealerActivity.coordinatorLayout,
                                dealerActivity.getResources().getString(R.string.txt_networkAlert));
                    }
                }
                catch (Exception e)
                {
                    // The tag here is a fixed string, while branches 1 and 4 pass the screen's TAG
                    // field.
                    AppUtils.sendExceptionMail(dealerActivity, e, "RegisteredDealerSaleReport_Activity");
                }
            }
            // Any type other than 1, 4 or 7 lands here, so a caller with an unlisted value must
            // pass a SalesReturnViewReport_Activity.
            default -> {
                SalesReturnViewReport_Activity returnActivity = (SalesReturnViewReport_Activity) activity;
                try
                {
                    returnActivity.swipeView.setRefreshing(false);
                    if (AppUtils.isNetworkAvailable(returnActivity))
                    {
                        returnActivity.executeToSalesReturnViewReportRequest();
                    }
                    else
                    {
                        // Unlike the other branches, the no-network path also calls showNoData
                        // before the snackbar.
                        returnActivity.showNoData();
                        AppUtils.showAlertSnakeMessage(returnActivity.coordinatorLayout,
                                returnActivity.getResources().getString(R.string.txt_networkAlert));
                    }
                }
                catch (Exception e)
                {
                    AppUtils.sendExceptionMail(returnActivity, e, "SalesReturnViewReport_Activity");
                }
            }
        }
    }


    @Override
    public void getSuccessAPIResponse(String response)
    {
        // Every branch dismisses the progress dialog on both the success and the exception path,
        // so the dialog closes whatever the reply holds.
        switch (type)
        {
            case 2 -> {
                LoginRoyaltyTechnicalVerifier_Activity verifierActivity = (LoginRoyaltyTechnicalVerifier_Activity) activity;
                try
                {
                    AppUtils.dismissProgressDialog();
                    // A reply whose data object is missing gives null here, and the getOtp call
                    // then throws, which takes the exception path with the generic message.
                    OTPResult.Data data = new Gson().fromJson(response, OTPResult.class).getData();
                    if (data.getOtp() != null)
                    {
                        // On an OTP, the code is kept on the screen, the details layout is shown,
                        // and the ID field and submit button are disabled, so the ID cannot be
                        // edited or resubmitted through them after the code arrives.
                        verifierActivity.technicalOTP = data.getOtp();
                        verifierActivity.layout_technicalOTPDetails.setVisibility(View.VISIBLE);
                        verifierActivity.et_technicalId.setEnabled(false);
                        verifierActivity.btn_technicalSubmit.setEnabled(false);
                    }
                    else
                    {
                        // With no OTP, the ID field stays enabled and gets focus back for another
                        // try.
                        verifierActivity.et_technicalId.requestFocus();
                        AppUtils.showAlertSnakeMessage(verifierActivity.coordinatorLayout,
                                verifierActivity.getResources().getString(R.string.txt_error_technical_achiver));
                    }
                }
                catch (Exception e)
                {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(verifierActivity, e, "LoginRoyaltyTechnicalVerifier_Activity");
                    AppUtils.showAlertSnakeMessage(verifierActivity.coordinatorLayout,
                            verifierActivity.getResources().getString(R.string.txt_exception));
                }
            }
            case 3 -> {
                AccountsCashBookSummaryReportDetails_Activity cashBookActivity = (AccountsCashBookSummaryReportDetails_Activity) activity;
                try
                {
                    AppUtils.dismissProgressDialog();
                    AccountsCashBookSummaryReportResult.Data data = new Gson()
                            .fromJson(response, AccountsCashBookSummaryReportResult.class).getData();
                    // The old static list is emptied in place before a new one is assigned, so any
                    // other holder of that same list object sees it empty too.
                    if (AccountsCashBookSummaryReportDetails_Activity.cashBookSummaryDetailsList != null)
                    {
                        AccountsCashBookSummaryReportDetails_Activity.cashBookSummaryDetailsList.clear();
                    }
                    // The list is replaced only by a non-empty reply. For example, a reply with 0
                    // rows after a load of 3 leaves the cleared list in place, so showListView
                    // finds 0 rows rather than the 3 old ones.
                    if (data.getCashBookSummaryDetails() != null && data.getCashBookSummaryDetails().size() > 0)
                    {
                        AccountsCashBookSummaryReportDetails_Activity.cashBookSummaryDetailsList = data.getCashBookSummaryDetails();
                    }
                    cashBookActivity.showListView();
                }
                catch (Exception e)
                {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(cashBookActivity, e, cashBookActivity.TAG);
                    AppUtils.showAlertSnakeMessage(cashBookActivity.coordinatorLayout,
                            cashBookActivity.getResources().getString(R.string.txt_exception));
                }
            }
            case 5 -> {
                GSTReports_Activity gstActivity = (GSTReports_Activity) activity;
                try
                {
                    AppUtils.dismissProgressDialog();
                    GSTSaleSummary.Data data = new Gson().fromJson(response, GSTSaleSummary.class).getData();
                    // Same clear-then-replace rule as the cash book branch, applied to the GST
                    // sale summary.
                    if (GSTReports_Activity.gstSaleSummaryDetails != null)
                    {
                        GSTReports_Activity.gstSaleSummaryDetails.clear();
                    }
                    if (data.getSaleDetail() != null && data.getSaleDetail().size() > 0)
                    {
                        GSTReports_Activity.gstSaleSummaryDetails = data.getSaleDetail();
                    }
                    gstActivity.showGSTSaleSummaryListView();
                }
                catch (Exception e)
                {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(gstActivity, e, "GSTReports_Activity");
                    AppUtils.showAlertSnakeMessage(gstActivity.coordinatorLayout,
                            gstActivity.getResources().getString(R.string.txt_exception));
                }
            }
            case 6 -> {
                OrderCommisionReport_Activity commisionActivity = (OrderCommisionReport_Activity) activity;
                try
                {
                    AppUtils.dismissProgressDialog();
                    CommonInvoiceReportResult.Data data = new Gson().fromJson(response, CommonInvoiceReportResult.class).getData();
                    if (OrderCommisionReport_Activity.articleStockList != null)
                    {
                        OrderCommisionReport_Activity.articleStockList.clear();
                    }
                    // Both static lists are filled from the same reply. articleStockList takes the
                    // rows, and comptypeList gets each row's commtype in row order with duplicates
                    // kept, so rows with commtypes A, B, A give [A, B, A].
                    if (data.getArticleStock() != null && data.getArticleStock().size() > 0)
                    {
                        OrderCommisionReport_Activity.articleStockList = data.getArticleStock();
                        if (data.getArticleStock() != null && data.getArticleStock().size() > 0)
                        {
                            // comptypeList is cleared only when the reply has rows, so an empty
                            // reply leaves its previous entries while articleStockList has already
                            // been emptied.
                            OrderCommisionReport_Activity.comptypeList.clear();
                            for (CommonInvoiceReportResult.ArticleStock stock : data.getArticleStock())
                            {
                                OrderCommisionReport_Activity.comptypeList.add(stock.getCommtype());
                            }
                        }
                    }
                }
                catch (Exception e)
                {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(commisionActivity, e, commisionActivity.TAG);
                    AppUtils.showAlertSnakeMessage(commisionActivity.coordinatorLayout,
                            commisionActivity.getResources().getString(R.string.txt_exception));
                }
            }
            case 9 -> {
                GRNDeliveryTrans_Activity deliveryActivity = (GRNDeliveryTrans_Activity) activity;
                try
                {
                    AppUtils.dismissProgressDialog();
                    // Both delivery lists are emptied before the reply is parsed, so the screen's
                    // data is gone whether or not parsing succeeds.
                    if (GRNDeliveryTrans_Activity.grnAgDeliveryList != null)
                    {
                        GRNDeliveryTrans_Activity.grnAgDeliveryList.clear();
                    }
                    if (GRNDeliveryTrans_Activity.matAgDeliveryList != null)
                    {
                        GRNDeliveryTrans_Activity.matAgDeliveryList.clear();
                    }
                    // The server's message has markup removed by Html.fromHtml before it goes to
                    // alertDialogWithFinish.
                    AppUtils.alertDialogWithFinish(deliveryActivity,
                            Html.fromHtml(new Gson().fromJson(response, CommonResponseResult.class).getMessage()).toString());
                }
                catch (Exception e)
                {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(deliveryActivity, e, "GRNDeliveryTrans_Activity");
                    AppUtils.showAlertSnakeMessage(deliveryActivity.coordinatorLayout,
                            deliveryActivity.getResources().getString(R.string.txt_exception));
                }
            }
            case 10 -> {
                PucOrderDepoCancelTrans_Activity cancelActivity = (PucOrderDepoCancelTrans_Activity) activity;
                try
                {
                    AppUtils.dismissProgressDialog();
                    PucOrderDetailCancelResult.Data data = new Gson().fromJson(response, PucOrderDetailCancelResult.class).getData();
                    if (PucOrderDepoCancelTrans_Activity.orderDetailList != null)
                    {
                        PucOrderDepoCancelTrans_Activity.orderDetailList.clear();
                    }
                    if (data.getOrder() != null && data.getOrder().size() > 0)
                    {
                        // Same clear-then-replace rule as above, for the order detail list that
                        // showListView draws.
                        PucOrderDepoCancelTrans_Activity.orderDetailList = data.getOrder();
                    }
                    cancelActivity.showListView();
                }
                catch (Exception e)
                {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(cancelActivity, e, "PucOrderDepoCancelTrans_Activity");
                    AppUtils.showAlertSnakeMessage(cancelActivity.coordinatorLayout,
                            cancelActivity.getResources().getString(R.string.txt_exception));
                }
            }
            // Any type not listed above lands here, so the screen must be a
            // SaleBillReturnTransDeep_Activity.
            default -> {
                SaleBillReturnTransDeep_Activity returnActivity = (SaleBillReturnTransDeep_Activity) activity;
                try
                {
                    AppUtils.dismissProgressDialog();
                    SendSalesReturnOTPResult.Data data = new Gson().fromJson(response, SendSalesReturnOTPResult.class).getData();
                    // The OTP dialog opens only when the first VARIFYCODE entry has a non-zero
                    // smsCode; later entries are ignored. A code of 4821 is passed as the string
                    // "4821", while a zero code or an empty list shows the generic exception alert
                    // instead.
                    if (data.getVARIFYCODE() != null && data.getVARIFYCODE().size() > 0
                            && data.getVARIFYCODE().get(0).getSmsCode() != 0L)
                    {
                        returnActivity.ShowOTPInputDialog("" + data.getVARIFYCODE().get(0).getSmsCode());
                    }
                    else
                    {
                        AppUtils.alertDialog(returnActivity, returnActivity.getResources().getString(R.string.txt_exception));
                    }
                }
                catch (Exception e)
                {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(returnActivity, e, "SaleBillReturnTransDeep_Activity");
                    AppUtils.showAlertSnakeMessage(returnActivity.coordinatorLayout,
                            returnActivity.getResources().getString(R.string.txt_exception));
                }
            }
        }
    }




    @Override
    public void onComplete(@NonNull Task<String> task)
    {
        // A failed task is dropped with no message, and nothing here depends on type or on the
        // screen.
        if (task.isSuccessful())
        {
            AppUtils.saveAppVersionAndDeviceId(task.getResult());
        }
    }


    @Override
    public void onSuccess(Location location)
    {
        // The cast comes before the null check, so whatever type was given, the screen must be a
        // MeetingHallFaq_Activity or this throws.
        MeetingHallFaq_Activity meetingActivity = (MeetingHallFaq_Activity) activity;
        // A null location leaves the earlier latitude and longitude untouched.
        if (location != null)
        {
            // Each double is narrowed to float, which keeps about seven significant digits, so a
            // latitude such as 12.9715987 is stored as roughly 12.971599.
            meetingActivity.latitude = (float) location.getLatitude();
            meetingActivity.longitude = (float) location.getLongitude();
        }
    }



}
