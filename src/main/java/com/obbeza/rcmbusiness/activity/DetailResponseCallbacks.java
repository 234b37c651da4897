/*
 * Serves as one callback object for many screens: classId picks the branch in
 * getSuccessAPIResponse and target holds the object that branch casts to, so the two must match or
 * the cast throws ClassCastException. Each response branch decodes the JSON reply with Gson into
 * that screen's result type, dismisses the progress dialog, writes lists and fields back onto the
 * screen, many of them static, and asks it to redraw. Every response branch catches its own
 * exceptions, reports them through sendExceptionMail and shows the generic exception message. The
 * other three callbacks ignore classId and each expect one fixed target: a view for keyboard
 * content, the meeting hall FAQ screen for a finished task, and the order print screen for
 * pull-to-refresh.
 */
package com.obbeza.rcmbusiness.activity;

import android.content.ClipData;
import android.content.IntentSender;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.reports.DeliveredOrderDetail_Activity;
import com.obbeza.rcmbusiness.activity.reports.RegisteredDealerSaleReport_Activity;
import com.obbeza.rcmbusiness.activity.transaction.GRNDeliveryTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.OnlineOrderReturnTransDetail_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucOrderDepoViewPrintTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillCustomBillTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillDSTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillReturnTransDeep_Activity;
import com.obbeza.rcmbusiness.activity.utilities.MeetingHallFaq_Activity;
import com.obbeza.rcmbusiness.activity.utilities.UpdateProfile_Activity;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.pojo.DSDetailResult;
import com.obbeza.rcmbusiness.pojo.DeliveredOrderDetailResult;
import com.obbeza.rcmbusiness.pojo.DistributorResult;
import com.obbeza.rcmbusiness.pojo.GRNAgTransactionResult;
import com.obbeza.rcmbusiness.pojo.MatTransactionResult;
import com.obbeza.rcmbusiness.pojo.OnlineReturnViewResult;
import com.obbeza.rcmbusiness.pojo.PucDetailResult;
import com.obbeza.rcmbusiness.pojo.PucOrderPrintTransactionResult;
import com.obbeza.rcmbusiness.pojo.RegisteredDealerSaleReportResult;
import com.obbeza.rcmbusiness.pojo.ReviewRatingsResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.utills.SaveLoginDetails;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Four unrelated listener interfaces on one type, so the same class can be passed to a web
 * request, an input connection, a swipe layout or a Play services task.
 */
public final class DetailResponseCallbacks implements InputConnectionCompat.OnCommitContentListener, WebService.APIResponseListener, SwipeRefreshLayout.OnRefreshListener, OnCompleteListener {
    /**
     * Only getSuccessAPIResponse reads it: ids 1 to 6 and 8 to 10 have their own branch, and any
     * other value, 0 and 7 included, runs the profile update branch.
     */
    public final int classId;
    /**
     * A null target fails at requireNonNull, which the response branches, onComplete and onRefresh
     * call outside their try blocks, so that exception reaches the caller instead of the error
     * message.
     */
    public final Object target;

    public DetailResponseCallbacks(Object target, int classId) {
        // Nothing here checks that the target's type fits classId; a mismatch shows up only when a
        // callback casts it.
        this.classId = classId;
        this.target = target;
    }

    /**
     * Receives the raw response body as a string; each branch parses it itself, so the JSON field
     * names must fit the result classes used below.
     */
    @Override
    public void getSuccessAPIResponse(String response) {
        // The default label sits between cases, yet Java still jumps there only when no case label
        // matches, and every branch ends in return, so none falls into the next.
        switch (this.classId) {
            case 10:
                SaleBillReturnTransDeep_Activity saleBillReturnTransDeep_Activity = (SaleBillReturnTransDeep_Activity) this.target;
                AppCompatTextView totalItemView = SaleBillReturnTransDeep_Activity.txt_totalItem;
                Objects.requireNonNull(saleBillReturnTransDeep_Activity);
                try {
                    AppUtils.dismissProgressDialog();
                    // fromHtml(...).toString() strips any HTML tags from the server message so the
                    // alert shows plain text.
                    AppUtils.alertDialogWithFinish(saleBillReturnTransDeep_Activity, Html.fromHtml(new Gson().fromJson(response, CommonResponseResult.class).getMessage()).toString());
                    // Reached only when parsing and the alert both succeed; on a failure the
                    // screen's entries are left as they were.
                    saleBillReturnTransDeep_Activity.clearAll();
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(saleBillReturnTransDeep_Activity, e, "SaleBillReturnTransDeep_Activity");
                    AppUtils.showAlertSnakeMessage(saleBillReturnTransDeep_Activity.coordinatorLayout, saleBillReturnTransDeep_Activity.getResources().getString(R.string.txt_exception));
                    return;
                }
            default:
                UpdateProfile_Activity updateProfile_Activity = (UpdateProfile_Activity) this.target;
                Objects.requireNonNull(updateProfile_Activity);
                try {
                    AppUtils.dismissProgressDialog();
                    PucDetailResult pucDetailResult = new Gson().fromJson(response, PucDetailResult.class);
                    PucDetailResult.Data data = pucDetailResult.getData();
                    // The reply counts as valid only with data present and at least one profile
                    // row and one financial year row; otherwise nothing is saved and the generic
                    // error shows.
                    if (data == null || data.getProfile() == null || data.getProfile().size() <= 0 || data.getFyear() == null || data.getFyear().size() <= 0) {
                        AppUtils.showAlertSnakeMessage(updateProfile_Activity.coordinatorLayout, updateProfile_Activity.getResources().getString(R.string.txt_exception));
                        return;
                    }
                    // Stored before setDrawerDetails, so the drawer is refreshed only after the
                    // new details have been saved; a failure in save skips both the refresh and
                    // the success alert.
                    SaveLoginDetails.save(updateProfile_Activity, pucDetailResult.getData());
                    HomeDashBoard_Activity.setDrawerDetails();
                    AppUtils.alertDialogWithFinish(updateProfile_Activity, Html.fromHtml(pucDetailResult.getMessage()).toString());
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(updateProfile_Activity, e, updateProfile_Activity.TAG);
                    AppUtils.showAlertSnakeMessage(updateProfile_Activity.coordinatorLayout, updateProfile_Activity.getResources().getString(R.string.txt_exception));
                    return;
                }
            case 1:
                LoginRoyaltyTechnicalVerifier_Activity loginRoyaltyTechnicalVerifier_Activity = (LoginRoyaltyTechnicalVerifier_Activity) this.target;
                Objects.requireNonNull(loginRoyaltyTechnicalVerifier_Activity);
                try {
                    AppUtils.dismissProgressDialog();
                    DSDetailResult.Data technicalData = new Gson().fromJson(response, DSDetailResult.class).getData();
                    // A non-null name means the id was found; the id field and submit button are
                    // then disabled so the verified id stays fixed and cannot be resubmitted.
                    if (technicalData.getDistName() != null) {
                        loginRoyaltyTechnicalVerifier_Activity.txt_technicalName.setText("" + technicalData.getDistName());
                        loginRoyaltyTechnicalVerifier_Activity.et_technicalId.setEnabled(false);
                        loginRoyaltyTechnicalVerifier_Activity.btn_technicalSubmit.setEnabled(false);
                        loginRoyaltyTechnicalVerifier_Activity.layout_technicalDetails.setVisibility(View.VISIBLE);
                        return;
                    }
                    // An id the server does not recognise puts focus back on the id field with the
                    // error text; a reply without data throws and ends in the generic error.
                    loginRoyaltyTechnicalVerifier_Activity.et_technicalId.requestFocus();
                    AppUtils.showAlertSnakeMessage(loginRoyaltyTechnicalVerifier_Activity.coordinatorLayout, loginRoyaltyTechnicalVerifier_Activity.getResources().getString(R.string.txt_error_technical_achiver));
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(loginRoyaltyTechnicalVerifier_Activity, e, "LoginRoyaltyTechnicalVerifier_Activity");
                    AppUtils.showAlertSnakeMessage(loginRoyaltyTechnicalVerifier_Activity.coordinatorLayout, loginRoyaltyTechnicalVerifier_Activity.getResources().getString(R.string.txt_exception));
                    return;
                }
            case 2:
                ReviewRatingsList_Activity reviewRatingsList_Activity = (ReviewRatingsList_Activity) this.target;
                Objects.requireNonNull(reviewRatingsList_Activity);
                try {
                    AppUtils.dismissProgressDialog();
                    ReviewRatingsResult.Data ratingsData = new Gson().fromJson(response, ReviewRatingsResult.class).getData();
                    // The old list is emptied in place and replaced only when the reply has rows,
                    // so an empty reply leaves that same, now empty, list (or null when there was
                    // none) for showListView.
                    ArrayList<ReviewRatingsResult.ReviewRatings> oldReviewRatings = reviewRatingsList_Activity.reviewRatingsList;
                    if (oldReviewRatings != null) {
                        oldReviewRatings.clear();
                    }
                    if (ratingsData.getReviewRatings() != null && ratingsData.getReviewRatings().size() > 0) {
                        reviewRatingsList_Activity.reviewRatingsList = ratingsData.getReviewRatings();
                    }
                    // showListView runs even when the reply had no rows, so the screen redraws
                    // with whatever the list now holds.
                    reviewRatingsList_Activity.showListView();
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(reviewRatingsList_Activity, e, reviewRatingsList_Activity.TAG);
                    AppUtils.showAlertSnakeMessage(reviewRatingsList_Activity.coordinatorLayout, reviewRatingsList_Activity.getResources().getString(R.string.txt_exception));
                    return;
                }
            case 3:
                ArrayList<DeliveredOrderDetailResult.OrderList> currentCategories = DeliveredOrderDetail_Activity.categoryList;
                DeliveredOrderDetail_Activity deliveredOrderDetail_Activity = (DeliveredOrderDetail_Activity) this.target;
                Objects.requireNonNull(deliveredOrderDetail_Activity);
                try {
                    AppUtils.dismissProgressDialog();
                    DeliveredOrderDetailResult.Data orderData = new Gson().fromJson(response, DeliveredOrderDetailResult.class).getData();
                    // Same clear-then-replace rule as the ratings list; the list here is static,
                    // so it is shared by every instance of the delivered order screen.
                    ArrayList<DeliveredOrderDetailResult.OrderList> oldCategories = DeliveredOrderDetail_Activity.categoryList;
                    if (oldCategories != null) {
                        oldCategories.clear();
                    }
                    if (orderData.getCategoryList() != null && orderData.getCategoryList().size() > 0) {
                        DeliveredOrderDetail_Activity.categoryList = orderData.getCategoryList();
                    }
                    deliveredOrderDetail_Activity.showListView();
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(deliveredOrderDetail_Activity, e, deliveredOrderDetail_Activity.TAG);
                    AppUtils.showAlertSnakeMessage(null, deliveredOrderDetail_Activity.getResources().getString(R.string.txt_exception));
                    return;
                }
            case 4:
                ArrayList<RegisteredDealerSaleReportResult.RegisteredDealerSale> currentDealerSales = RegisteredDealerSaleReport_Activity.registeredDealerSaleList;
                RegisteredDealerSaleReport_Activity registeredDealerSaleReport_Activity = (RegisteredDealerSaleReport_Activity) this.target;
                Objects.requireNonNull(registeredDealerSaleReport_Activity);
                try {
                    AppUtils.dismissProgressDialog();
                    RegisteredDealerSaleReportResult.Data dealerSaleData = new Gson().fromJson(response, RegisteredDealerSaleReportResult.class).getData();
                    // Cleared and then replaced only by a non-empty reply, as in the branches
                    // above, so a reply with no rows shows an empty report rather than the
                    // previous rows.
                    ArrayList<RegisteredDealerSaleReportResult.RegisteredDealerSale> oldDealerSales = RegisteredDealerSaleReport_Activity.registeredDealerSaleList;
                    if (oldDealerSales != null) {
                        oldDealerSales.clear();
                    }
                    if (dealerSaleData.getRegisteredDealerSaleList() != null && dealerSaleData.getRegisteredDealerSaleList().size() > 0) {
                        RegisteredDealerSaleReport_Activity.registeredDealerSaleList = dealerSaleData.getRegisteredDealerSaleList();
                    }
                    // The report view is redrawn on every successful reply, empty or not.
                    registeredDealerSaleReport_Activity.showRegisteredDealerSaleListView();
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(registeredDealerSaleReport_Activity, e, "RegisteredDealerSaleReport_Activity");
                    AppUtils.showAlertSnakeMessage(registeredDealerSaleReport_Activity.coordinatorLayout, registeredDealerSaleReport_Activity.getResources().getString(R.string.txt_exception));
                    return;
                }
            case 5:
                ArrayList<GRNAgTransactionResult.GRNView> currentGrnList = GRNDeliveryTrans_Activity.grnAgDeliveryList;
                GRNDeliveryTrans_Activity gRNDeliveryTrans_Activity = (GRNDeliveryTrans_Activity) this.target;
                Objects.requireNonNull(gRNDeliveryTrans_Activity);
                try {
                    // The single reply is parsed twice, once as material rows and once as GRN
                    // rows, so one response fills both static lists; the progress dialog stays up
                    // until both parses finish.
                    MatTransactionResult.Data matData = new Gson().fromJson(response, MatTransactionResult.class).getData();
                    if (GRNDeliveryTrans_Activity.matAgDeliveryList != null) {
                        GRNDeliveryTrans_Activity.matAgDeliveryList.clear();
                    }
                    if (matData.getMatViewList() != null && matData.getMatViewList().size() > 0) {
                        GRNDeliveryTrans_Activity.matAgDeliveryList = matData.getMatViewList();
                    }
                    ArrayList<GRNAgTransactionResult.GRNView> oldGrnList = GRNDeliveryTrans_Activity.grnAgDeliveryList;
                    if (oldGrnList != null) {
                        oldGrnList.clear();
                    }
                    GRNAgTransactionResult.Data grnData = new Gson().fromJson(response, GRNAgTransactionResult.class).getData();
                    if (grnData.getGRNViewList() != null && grnData.getGRNViewList().size() > 0) {
                        GRNDeliveryTrans_Activity.grnAgDeliveryList = grnData.getGRNViewList();
                    }
                    // Any material row switches the screen to the material view; only a reply with
                    // none shows the GRN list.
                    if (GRNDeliveryTrans_Activity.matAgDeliveryList.size() == 0) {
                        AppUtils.dismissProgressDialog();
                        gRNDeliveryTrans_Activity.showListView();
                        return;
                    }
                    AppUtils.dismissProgressDialog();
                    gRNDeliveryTrans_Activity.showmatListView();
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(gRNDeliveryTrans_Activity, e, "GRNDeliveryTrans_Activity");
                    AppUtils.showAlertSnakeMessage(gRNDeliveryTrans_Activity.coordinatorLayout, gRNDeliveryTrans_Activity.getResources().getString(R.string.txt_exception));
                    return;
                }
            case 6:
                ArrayList<OnlineReturnViewResult.OnlineReturnDetailView> currentReturnDetails = OnlineOrderReturnTransDetail_Activity.onlineReturnDetailList;
                OnlineOrderReturnTransDetail_Activity onlineOrderReturnTransDetail_Activity = (OnlineOrderReturnTransDetail_Activity) this.target;
                Objects.requireNonNull(onlineOrderReturnTransDetail_Activity);
                try {
                    AppUtils.dismissProgressDialog();
                    OnlineReturnViewResult.Data returnData = new Gson().fromJson(response, OnlineReturnViewResult.class).getData();
                    // The three lists, return details, sales masters and sales details, each
                    // follow the clear-then-replace rule on their own, so one can be empty while
                    // another holds rows.
                    ArrayList<OnlineReturnViewResult.OnlineReturnDetailView> oldReturnDetails = OnlineOrderReturnTransDetail_Activity.onlineReturnDetailList;
                    if (oldReturnDetails != null) {
                        oldReturnDetails.clear();
                    }
                    if (returnData.getOnlineReturnDetailView() != null && returnData.getOnlineReturnDetailView().size() > 0) {
                        OnlineOrderReturnTransDetail_Activity.onlineReturnDetailList = returnData.getOnlineReturnDetailView();
                    }
                    ArrayList<OnlineReturnViewResult.SalesMaster> oldSalesMasters = OnlineOrderReturnTransDetail_Activity.salesMastersList;
                    if (oldSalesMasters != null) {
                        oldSalesMasters.clear();
                    }
                    if (returnData.getSalesMaster() != null && returnData.getSalesMaster().size() > 0) {
                        OnlineOrderReturnTransDetail_Activity.salesMastersList = returnData.getSalesMaster();
                    }
                    ArrayList<OnlineReturnViewResult.SalesDetail> oldSalesDetails = OnlineOrderReturnTransDetail_Activity.salesDetailsList;
                    if (oldSalesDetails != null) {
                        oldSalesDetails.clear();
                    }
                    if (returnData.getSalesDetail() != null && returnData.getSalesDetail().size() > 0) {
                        OnlineOrderReturnTransDetail_Activity.salesDetailsList = returnData.getSalesDetail();
                    }
                    // Redrawn once after all three lists are updated, so the view never sees only
                    // some of them refreshed.
                    onlineOrderReturnTransDetail_Activity.showListView();
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(onlineOrderReturnTransDetail_Activity, e, "OnlineOrderReturnTransDetail_Activity");
                    AppUtils.showAlertSnakeMessage(onlineOrderReturnTransDetail_Activity.coordinatorLayout, onlineOrderReturnTransDetail_Activity.getResources().getString(R.string.txt_exception));
                    return;
                }
            case 8:
                LinearLayout customBillInfoLayout = SaleBillCustomBillTrans_Activity.layout_billInfo;
                SaleBillCustomBillTrans_Activity saleBillCustomBillTrans_Activity = (SaleBillCustomBillTrans_Activity) this.target;
                Objects.requireNonNull(saleBillCustomBillTrans_Activity);
                try {
                    AppUtils.dismissProgressDialog();
                    DistributorResult.Data buyerData = new Gson().fromJson(response, DistributorResult.class).getData();
                    // Only buyers whose GST flag is exactly "Y" may take a custom bill; others get
                    // a Not Allowed alert. A distno of 0 is treated as no match and returns with
                    // no message.
                    if (!buyerData.getGSTYes().equals("Y")) {
                        AppUtils.alertDialog(saleBillCustomBillTrans_Activity, "Not Allowed");
                    } else if (buyerData.getDistno() != 0) {
                        // Both sections appear only once a buyer is found, before the stock
                        // request below is sent.
                        SaleBillCustomBillTrans_Activity.layout_billInfo.setVisibility(View.VISIBLE);
                        SaleBillCustomBillTrans_Activity.layout_productInfo.setVisibility(View.VISIBLE);
                        buyerData.getCustomerId();
                        saleBillCustomBillTrans_Activity.registeredBuyerDistNo = "" + buyerData.getDistno();
                        // The mobile number is kept as typed in the field, trimmed, not as
                        // returned by the server.
                        saleBillCustomBillTrans_Activity.registeredBuyerMobileNo = saleBillCustomBillTrans_Activity.et_regBuyerMobNo.getText().toString().trim();
                        saleBillCustomBillTrans_Activity.BillDate = buyerData.getDate();
                        saleBillCustomBillTrans_Activity.PANNO = buyerData.getPanno();
                        // The buyer's number, GST number and type are turned into text with "" +,
                        // so a null from the reply becomes the string "null" rather than a null
                        // reference.
                        saleBillCustomBillTrans_Activity.registeredBuyerGSTNo = "" + buyerData.getGstNo();
                        saleBillCustomBillTrans_Activity.GstType = "" + buyerData.getGstType();
                        // Drop a GST number that does not have the expected GSTIN format
                        if (!saleBillCustomBillTrans_Activity.registeredBuyerGSTNo.isEmpty() && !saleBillCustomBillTrans_Activity.registeredBuyerGSTNo.matches("^([0][1-9]|[1-2][0-9]|[3][0-7])([a-zA-Z]{5}[0-9]{4}[a-zA-Z]{1}[1-9a-zA-Z]{1}[zZ]{1}[0-9a-zA-Z]{1})+$")) {
                            // For example 27ABCDE1234F1Z5 passes: 27 lies in 01 to 37, then five
                            // letters, four digits, a letter, 1, Z and 5; a number starting 38, or
                            // the text "null" from a missing value, fails and is blanked.
                            saleBillCustomBillTrans_Activity.registeredBuyerGSTNo = "";
                        }
                        // The flag has already been checked to equal "Y" on this path, so the GST
                        // field is filled and shown here.
                        if (!(buyerData.getGSTYes() == null || buyerData.getGSTYes().equalsIgnoreCase("null") || !buyerData.getGSTYes().equals("Y"))) {
                            saleBillCustomBillTrans_Activity.et_GstNo.setText("" + saleBillCustomBillTrans_Activity.registeredBuyerGSTNo);
                            saleBillCustomBillTrans_Activity.et_GstNo.setVisibility(View.VISIBLE);
                        } else {
                            saleBillCustomBillTrans_Activity.et_GstNo.setVisibility(View.GONE);
                        }
                        saleBillCustomBillTrans_Activity.et_distriName.setText("" + buyerData.getDistName());
                        saleBillCustomBillTrans_Activity.et_billDate.setText("" + saleBillCustomBillTrans_Activity.BillDate);
                        // Locking the mobile field and submit button before the stock request
                        // keeps the looked-up buyer fixed; they stay locked even if that request
                        // fails to start.
                        saleBillCustomBillTrans_Activity.et_regBuyerMobNo.setEnabled(false);
                        saleBillCustomBillTrans_Activity.btn_submit.setEnabled(false);
                        try {
                            AppUtils.showProgressDialog(saleBillCustomBillTrans_Activity);
                            // A second request fetches the distributor's stock under a new
                            // progress dialog, and its reply goes to MeetingUploadResponseListener
                            // with id 4.
                            WebService.executeAPI(saleBillCustomBillTrans_Activity, WebService.getWebServiceMethod().executeToGetDistributorStockResult(saleBillCustomBillTrans_Activity.createToGetDistributorStockRequest()), new MeetingUploadResponseListener(saleBillCustomBillTrans_Activity, 4));
                            return;
                        } catch (Exception e) {
                            AppUtils.dismissProgressDialog();
                            // Errors from starting the stock request get the same report and
                            // message as parse errors, but the buyer details already set stay in
                            // place.
                            AppUtils.sendExceptionMail(saleBillCustomBillTrans_Activity, e, "SaleBillCustomBillTrans_Activity");
                            AppUtils.showAlertSnakeMessage(saleBillCustomBillTrans_Activity.coordinatorLayout, saleBillCustomBillTrans_Activity.getResources().getString(R.string.txt_exception));
                            return;
                        }
                    } else {
                        return;
                    }
                    // Reached after the Not Allowed alert, the one path of the three that does not
                    // return earlier.
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(saleBillCustomBillTrans_Activity, e, "SaleBillCustomBillTrans_Activity");
                    AppUtils.showAlertSnakeMessage(saleBillCustomBillTrans_Activity.coordinatorLayout, saleBillCustomBillTrans_Activity.getResources().getString(R.string.txt_exception));
                    return;
                }
            case 9:
                LinearLayout dsBillInfoLayout = SaleBillDSTrans_Activity.layout_billInfo;
                SaleBillDSTrans_Activity saleBillDSTrans_Activity = (SaleBillDSTrans_Activity) this.target;
                Objects.requireNonNull(saleBillDSTrans_Activity);
                try {
                    AppUtils.dismissProgressDialog();
                    DistributorResult.Data distributorData = new Gson().fromJson(response, DistributorResult.class).getData();
                    // The reply is parsed twice to copy the FOC balance and coupon details onto
                    // the static distributorDetail, whose ledger balance the check below reads.
                    SaleBillDSTrans_Activity.distributorDetail.setFocBalanceDT(distributorData.getFocBalanceDT());
                    DistributorResult.Data couponData = new Gson().fromJson(response, DistributorResult.class).getData();
                    SaleBillDSTrans_Activity.distributorDetail.setCouponDT(couponData.getCouponDT());
                    // The wallet row shows when the ledger or other balance is positive, or when
                    // an FOC option is chosen and both FOC balances are above zero.
                    if (SaleBillDSTrans_Activity.distributorDetail.getLedgerBal() > 0.0d || SaleBillDSTrans_Activity.getBalance() > 0.0d || (!SaleBillDSTrans_Activity.checkFOCBalanceRadio.trim().isEmpty() && SaleBillDSTrans_Activity.getFocTotalBalance() > 0.0d && SaleBillDSTrans_Activity.getFocSelectedBalance() > 0.0d)) {
                        SaleBillDSTrans_Activity.layout_wallet.setVisibility(View.VISIBLE);
                    } else {
                        SaleBillDSTrans_Activity.layout_wallet.setVisibility(View.GONE);
                    }
                    // The OTP dialog opens at once only when the chosen FOC balances cover the
                    // bill; with a total of 500, FOC total 600 and selected 400 this fails because
                    // 400 is below 500. Then checkBal decides: any value other than "N", compared
                    // ignoring case, shows the insufficient balance alert, while "N" still opens
                    // the OTP dialog.
                    if (!SaleBillDSTrans_Activity.checkFOCBalanceRadio.trim().isEmpty() && SaleBillDSTrans_Activity.getFocTotalBalance() > 0.0d && SaleBillDSTrans_Activity.getFocSelectedBalance() > 0.0d && SaleBillDSTrans_Activity.getFocTotalBalance() >= saleBillDSTrans_Activity.getTotalAmount() && SaleBillDSTrans_Activity.getFocSelectedBalance() >= saleBillDSTrans_Activity.getTotalAmount()) {
                        saleBillDSTrans_Activity.showOTPInputDialog(distributorData.getOtp(), "FocYes");
                    } else if (!SaleBillDSTrans_Activity.checkBal.equalsIgnoreCase("N")) {
                        AppUtils.alertDialog(saleBillDSTrans_Activity, saleBillDSTrans_Activity.getResources().getString(R.string.error_focBalanceInsufficient));
                    } else {
                        saleBillDSTrans_Activity.showOTPInputDialog(distributorData.getOtp(), "FocYes");
                    }
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(saleBillDSTrans_Activity, e, "SaleBillDSTrans_Activity");
                    AppUtils.showAlertSnakeMessage(saleBillDSTrans_Activity.coordinatorLayout, saleBillDSTrans_Activity.getResources().getString(R.string.txt_exception));
                }
                // Unlike the other branches, this one returns after its try block, so success and
                // failure both end here.
                return;
        }
    }

    /**
     * Takes content the keyboard commits, such as an image, and offers it to the target view
     * through its receive-content handling; the target must be a View.
     */
    public boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int flags, Bundle bundle) {
        View view = (View) this.target;
        boolean accepted = false;
        // From API 25, when the keyboard grants temporary read access, that permission is
        // requested first; if the request fails the content is refused by returning false.
        if (Build.VERSION.SDK_INT >= 25 && (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                inputContentInfoCompat.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) inputContentInfoCompat.unwrap();
            // The caller's bundle is copied rather than changed, then the platform
            // InputContentInfo is added so the receiver can reach it, for instance to release the
            // read permission.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        // The content URI is wrapped as a one-item ClipData marked as coming from the input
        // method, with the link URI and extras attached.
        ClipData clipData = new ClipData(inputContentInfoCompat.getDescription(), new ClipData.Item(inputContentInfoCompat.getContentUri()));
        ContentInfoCompat.Builder builderCompat = new ContentInfoCompat.Builder(clipData, ContentInfoCompat.SOURCE_INPUT_METHOD);
        builderCompat.setLinkUri(inputContentInfoCompat.getLinkUri());
        builderCompat.setExtras(bundle);
        // performReceiveContent returns the part the view did not consume; only null, meaning
        // everything was taken, counts as accepted, so partly handled content reports false.
        if (ViewCompat.performReceiveContent(view, builderCompat.build()) == null) {
            accepted = true;
        }
        return accepted;
    }

    @Override
    public void onComplete(Task task) {
        // Used for a Play services task on the meeting hall FAQ screen; getResult with
        // ApiException.class rethrows the task's failure as that exception.
        MeetingHallFaq_Activity meetingHallFaq_Activity = (MeetingHallFaq_Activity) this.target;
        Objects.requireNonNull(meetingHallFaq_Activity);
        // A successful task returns normally and nothing further happens.
        try {
            ((Task<?>) task).getResult(ApiException.class);
        } catch (ApiException e) {
            // Only RESOLUTION_REQUIRED is acted on, by launching the system resolution dialog with
            // request code 2 that the screen's result handling has to match; any other status code
            // is dropped without a message.
            if (e.getStatusCode() == CommonStatusCodes.RESOLUTION_REQUIRED) {
                try {
                    ((ResolvableApiException) e).startResolutionForResult(meetingHallFaq_Activity, 2);
                } catch (IntentSender.SendIntentException sendException) {
                    sendException.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        PucOrderDepoViewPrintTrans_Activity pucOrderDepoViewPrintTrans_Activity = (PucOrderDepoViewPrintTrans_Activity) this.target;
        ArrayList<PucOrderPrintTransactionResult.StarRating> starRatings = PucOrderDepoViewPrintTrans_Activity.starRatingsList;
        Objects.requireNonNull(pucOrderDepoViewPrintTrans_Activity);
        try {
            // The spinner is stopped before callAPI runs, so the pull gesture does not keep
            // spinning during the request; a failure is only reported by mail, with nothing shown
            // on screen.
            pucOrderDepoViewPrintTrans_Activity.swipeView.setRefreshing(false);
            pucOrderDepoViewPrintTrans_Activity.callAPI();
        } catch (Exception e) {
            AppUtils.sendExceptionMail(pucOrderDepoViewPrintTrans_Activity, e, "PucOrderDepoViewPrintTrans_Activity");
        }
    }
}
