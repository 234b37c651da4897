/*
 * Declares a Retrofit service contract in which every method maps to a form-encoded HTTP POST
 * under an AppAPI path and returns a Call whose body is converted into the single
 * CommonResponseResult type. Callers get an implementation from Retrofit.create, fill a Map of
 * string fields, invoke one method to get an unsent Call, and then run it with execute or enqueue.
 * The methods share no state with one another. What they have in common is the base URL and
 * converter set on the Retrofit instance that built the proxy, plus the shared result type, which
 * each caller must read according to the endpoint it called.
 */
package com.obbeza.rcmbusiness.webservice;

import com.obbeza.rcmbusiness.pojo.CommonResponseResult;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface APIMethods {

    /***1) CheckLoginAuthenticate***/
    @FormUrlEncoded
    @POST("AppAPI/CheckLoginAuthenticate")
    Call<CommonResponseResult>executeToCheckLoginAuthenticate(@FieldMap Map<String, String> paramsMap);


    /**** 2) GETRegBuyerDetail ****/
    @FormUrlEncoded
    @POST("AppAPI/GETRegBuyerDetail")
    Call<CommonResponseResult>executeToGetRegisteredBuyerDetailResult(@FieldMap Map<String, String> paramsMap);


    /**** 3) CheckAppVersionAndSignatureAdd ****/
    @FormUrlEncoded
    @POST("AppAPI/CheckAppVersionAndSignatureAdd")
    Call<CommonResponseResult>executeToCheckAppVersionAndSignatureAdd(@FieldMap Map<String, String> paramsMap);

    /**** 4) HomePageSaleReportSummary ****/
    @FormUrlEncoded
    @POST("AppAPI/HomePageSaleReportSummary")
    Call<CommonResponseResult>executeToGetSaleSummaryResult(@FieldMap Map<String, String> paramsMap);

    /**** 5) HomePagePurchaseReportSummary ****/
    @FormUrlEncoded
    @POST("AppAPI/HomePagePurchaseReportSummary")
    Call<CommonResponseResult>executeToGetPurchaseSummaryResult(@FieldMap Map<String, String> paramsMap);

    /**** 6) HomePageDashBoardList ****/
    @FormUrlEncoded
    @POST("AppAPI/HomePageDashBoardList")
    Call<CommonResponseResult>executeToGetHomePageDashBoardResult(@FieldMap Map<String, String> paramsMap);

    /**** 7) GetArticleStock ****/
    @FormUrlEncoded
    @POST("AppAPI/GetArticleStock")
    Call<CommonResponseResult>executeToGetArticleStockReportResult(@FieldMap Map<String, String> paramsMap);

    /**** 8) ProductTransaction ****/
    @FormUrlEncoded
    @POST("AppAPI/ProductTransaction")
    Call<CommonResponseResult>executeToGetProductTransactionReport(@FieldMap Map<String, String> paramsMap);

    /**** 9) GetBazarGrnMaster ****/
    @FormUrlEncoded
    @POST("AppAPI/GetBazarGrnMaster")
    Call<CommonResponseResult>executeToGetGRNViewReport(@FieldMap Map<String, String> paramsMap);

    /**** 10) GetBazarGrnDetail ****/
    @FormUrlEncoded
    @POST("AppAPI/GetBazarGrnDetail")
    Call<CommonResponseResult>executeToGetGRNViewDetailReport(@FieldMap Map<String, String> paramsMap);

    /**** 12) GetCommissionInvoiceDetail ****/
    @FormUrlEncoded
    @POST("AppAPI/GetCommissionInvoiceDetail ")
    Call<CommonResponseResult>executeToGetCommissionDetail(@FieldMap Map<String, String> paramsMap);

    /**** 13) GetSalesMaster ****/
    @FormUrlEncoded
    @POST("AppAPI/GetSalesMaster")
    Call<CommonResponseResult>executeToGetSalesViewReport(@FieldMap Map<String, String> paramsMap);

    /**** 14) GetSalesDetail ****/
    @FormUrlEncoded
    @POST("AppAPI/GetSalesDetail")
    Call<CommonResponseResult>executeToGetSalesViewReportDetail(@FieldMap Map<String, String> paramsMap);

    /**** 15) GetSalesReturnMaster ****/
    @FormUrlEncoded
    @POST("AppAPI/GetSalesReturnMaster")
    Call<CommonResponseResult>executeToGetSalesReturnViewReport(@FieldMap Map<String, String> paramsMap);

    /**** 16) GetSalesReturnDetail ****/
    @FormUrlEncoded
    @POST("AppAPI/GetSalesReturnDetail")
    Call<CommonResponseResult>executeToGetSalesReturnViewReportDetail(@FieldMap Map<String, String> paramsMap);

    /**** 17) GetSalesRegister ****/
    @FormUrlEncoded
    @POST("AppAPI/GetSalesRegister")
    Call<CommonResponseResult>executeToGetSalesRegTaxReport(@FieldMap Map<String, String> paramsMap);

    /**** 18) GetPurchaseRegisterNew ****/
    @FormUrlEncoded
    @POST("AppAPI/GetPurchaseRegisterNew")
    Call<CommonResponseResult>executeToGetPurchaseRegTaxReport(@FieldMap Map<String, String> paramsMap);

    /**** 19) GetPurchaseRegisterDetail ****/
    @FormUrlEncoded
    @POST("AppAPI/GetPurchaseRegisterDetail")
    Call<CommonResponseResult>executeToGetPurchaseRegTaxDetailReport(@FieldMap Map<String, String> paramsMap);

    /**** 20) GetForm8 ****/
    @FormUrlEncoded
    @POST("AppAPI/GetForm8")
    Call<CommonResponseResult>executeToGetSalesForm8TaxReport(@FieldMap Map<String, String> paramsMap);

    /**** 21) GetForm7 ****/
    @FormUrlEncoded
    @POST("AppAPI/GetForm7")
    Call<CommonResponseResult>executeToGetPurchaseForm7TaxReport(@FieldMap Map<String, String> paramsMap);

    /**** 22) GetPucDSSale ****/
    @FormUrlEncoded
    @POST("AppAPI/GetPucDSSale")
    Call<CommonResponseResult>executeToGetPucDSSaleReport(@FieldMap Map<String, String> paramsMap);

    /**** 23) GetPucLedger ****/
    @FormUrlEncoded
    @POST("AppAPI/GetPucLedger")
    Call<CommonResponseResult>executeToGetPucLedgerReport(@FieldMap Map<String, String> paramsMap);

    /**** 24) GetPucLedgerDetail ****/
    @FormUrlEncoded
    @POST("AppAPI/GetPucLedgerDetail")
    Call<CommonResponseResult>executeToGetPucLedgerDetailReport(@FieldMap Map<String, String> paramsMap);

    /**** 25) GetExtraIncentiveSaleView ****/
    @FormUrlEncoded
    @POST("AppAPI/GetExtraIncentiveSaleView")
    Call<CommonResponseResult>executeToGetGroupSaleReport(@FieldMap Map<String, String> paramsMap);

    /**** 26) GetTopBottomSellProduct ****/
    @FormUrlEncoded
    @POST("AppAPI/GetTopBottomSellProduct")
    Call<CommonResponseResult>executeToGetTopBottomSellProductSaleReport(@FieldMap Map<String, String> paramsMap);

    /**** 27) GetCashBookMonthSummary ****/
    @FormUrlEncoded
    @POST("AppAPI/GetCashBookMonthSummary")
    Call<CommonResponseResult>executeToGetCashBookSummaryReport(@FieldMap Map<String, String> paramsMap);

    /**** 28) GetCashBookDetails ****/
    @FormUrlEncoded
    @POST("AppAPI/GetCashBookDetails")
    Call<CommonResponseResult>executeToGetCashBookSummaryDetailDetailsReport(@FieldMap Map<String, String> paramsMap);

    /**** 29) GetCashBookSummary ****/
    @FormUrlEncoded
    @POST("AppAPI/GetCashBookSummary")
    Call<CommonResponseResult>executeToGetCashBookSummaryDetailsReport(@FieldMap Map<String, String> paramsMap);

    /**** 30) GetPurchaseSummaryView ****/
    @FormUrlEncoded
    @POST("AppAPI/GetPurchaseSummaryView")
    Call<CommonResponseResult> executeToGetPurchaseSummaryReport(@FieldMap Map<String, String> paramsMap);

    /**** 31) GetPurchaseReturnSummaryView ****/
    @FormUrlEncoded
    @POST("AppAPI/GetPurchaseReturnSummaryView")
    Call<CommonResponseResult>executeToGetPurchaseReturnSummaryReport(@FieldMap Map<String, String> paramsMap);

    /**** 32) GetSalesSummaryView ****/
    @FormUrlEncoded
    @POST("AppAPI/GetSalesSummaryView")
    Call<CommonResponseResult>executeToGetSalesSummaryReport(@FieldMap Map<String, String> paramsMap);

    /**** 33) GetSalesReturnSummaryView ****/
    @FormUrlEncoded
    @POST("AppAPI/GetSalesReturnSummaryView")
    Call<CommonResponseResult>executeToGetSalesReturnSummaryReport(@FieldMap Map<String, String> paramsMap);

    /**** 34) GetPucStockReportByDate ****/
    @FormUrlEncoded
    @POST("AppAPI/GetPucStockReportByDate")
    Call<CommonResponseResult>executeToGetPucStockReportByDate(@FieldMap Map<String, String> paramsMap);

    /**** 35) GetTaxSummary ****/
    @FormUrlEncoded
    @POST("AppAPI/GetTaxSummary")
    Call<CommonResponseResult>executeToGetTaxSummaryReport(@FieldMap Map<String, String> paramsMap);

    /**** 36) GetSaleHSNSummary ****/
    @FormUrlEncoded
    @POST("AppAPI/GetSaleHSNSummary")
    Call<CommonResponseResult>executeToGetHSNSummaryReport(@FieldMap Map<String, String> paramsMap);

    /**** 37) GetSaleGSTSummary ****/
    @FormUrlEncoded
    @POST("AppAPI/GetSaleGSTSummary")
    Call<CommonResponseResult>executeToGetGSTSummaryReport(@FieldMap Map<String, String> paramsMap);

    /**** 38) GetSaleGSTCompositSummary ****/
    @FormUrlEncoded
    @POST("AppAPI/GetSaleGSTCompositSummary")
    Call<CommonResponseResult>executeToGetGSTCompositReport(@FieldMap Map<String, String> paramsMap);

    /**** 39) GetHsnCodeSummary ****/
    @FormUrlEncoded
    @POST("AppAPI/GetHsnCodeSummary")
    Call<CommonResponseResult>executeToGetHsnCodeSummaryReport(@FieldMap Map<String, String> paramsMap);

    /**** 41) GetUserLoginMenu ****/
    @FormUrlEncoded
    @POST("AppAPI/GetUserLoginMenu")
    Call<CommonResponseResult>executeToGetMenu(@FieldMap Map<String, String> paramsMap);

    /**** 42) HomePageBazaarReportSummary ****/
    @FormUrlEncoded
    @POST("AppAPI/HomePageBazaarReportSummary")
    Call<CommonResponseResult> executeToGetBazaarSummaryResult(@FieldMap Map<String, String> paramsMap);


    /*******43) DepotListForOrder**********/
    @FormUrlEncoded
    @POST("AppAPI/DepotListForOrder")
    Call<CommonResponseResult> executeToGetDepotListResult(@FieldMap Map<String, String> paramsMap);


    /*******43.5) DepotListForOrder**********/
    @FormUrlEncoded
    @POST("AppAPI/DepotListForOrder")
    Call<CommonResponseResult> executeToGetDepotListForOrderResult(@FieldMap Map<String, String> paramsMap);


    /*****44) ProductCanOrder***********/
    @FormUrlEncoded
    @POST("AppAPI/ProductCanOrder")
    Call<CommonResponseResult> executeToGetProductCanOrderListResult(@FieldMap Map<String, String> paramsMap);

    /*******45) SaleTempRowAdd**********/
    @FormUrlEncoded
    @POST("AppAPI/SaleTempRowAdd")
    Call<CommonResponseResult> executeToSaveSaleTempRowAddRequest(@FieldMap Map<String, String> paramsMap);

    /*****46) SaleTempRowDel**********/
    @FormUrlEncoded
    @POST("AppAPI/SaleTempRowDel")
    Call<CommonResponseResult> executeToSaveSaleTempRowDeleteRequest(@FieldMap Map<String, String> paramsMap);

    /*******47) OrderTempRowAdd**********/
    @FormUrlEncoded
    @POST("AppAPI/OrderTempRowAdd")
    Call<CommonResponseResult> executeToSaveOrderTempRowAddRequest(@FieldMap Map<String, String> paramsMap);

    /*******48) OrderTempRowDel**********/
    @FormUrlEncoded
    @POST("AppAPI/OrderTempRowDel")
    Call<CommonResponseResult> executeToSaveOrderTempRowDeleteRequest(@FieldMap Map<String, String> paramsMap);


    /*******49) BillSave**********/
    @FormUrlEncoded
    @POST("AppAPI/BillSave")
    Call<CommonResponseResult> executeToSellerTransactionBillSaveResult(@FieldMap Map<String, String> paramsMap);

    /*******50) OrderSave**********/
    @FormUrlEncoded
    @POST("AppAPI/OrderSave")
    Call<CommonResponseResult> executeToSavePucOrderResult(@FieldMap Map<String, String> paramsMap);

    /*******51) MeetingList**********/
    @FormUrlEncoded
    @POST("AppAPI/GetMeetingList")
    Call<CommonResponseResult> executeToGetMeetingReport(@FieldMap Map<String, String> paramsMap);

    /*******52) Meet Type List**********/
    @FormUrlEncoded
    @POST("AppAPI/GetMeetTypeList")
    Call<CommonResponseResult> executeToGetMeetListResult(@FieldMap Map<String, String> paramsMap);

    /*******53) PucOrderMaster**********/
    @FormUrlEncoded
    @POST("AppAPI/PucOrderMaster")
    Call<CommonResponseResult> executeToGetPucOrderPrintResult(@FieldMap Map<String, String> paramsMap);

    /*******54) PucOrderDetail**********/
    @FormUrlEncoded
    @POST("AppAPI/PucOrderDetail")
    Call<CommonResponseResult> executeToGetPucOrderDetailPrintResult(@FieldMap Map<String, String> paramsMap);

    /*******55) EditOrderDetailList**********/
    @FormUrlEncoded
    @POST("AppAPI/EditOrderDetailList")
    Call<CommonResponseResult> executeToGetPucOrderDetailFromOrderNoResult(@FieldMap Map<String, String> paramsMap);

    /*******56) OrderUpdate**********/
    @FormUrlEncoded
    @POST("AppAPI/OrderUpdate")
    Call<CommonResponseResult> executeToUpdatePucOrderResult(@FieldMap Map<String, String> paramsMap);

    /*******57) BankRecieptAdd**********/
    @FormUrlEncoded
    @POST("AppAPI/BankRecieptAdd")
    Call<CommonResponseResult> executeToAddPaymentEntryResult(@FieldMap Map<String, String> paramsMap);

    /*******58) ForPaymentEntry**********/
    @FormUrlEncoded
    @POST("AppAPI/ForPaymentEntry")
    Call<CommonResponseResult> executeToGetBankDetailsForPaymentEntryResult(@FieldMap Map<String, String> paramsMap);

    /*******59) BranchList**********/
    @FormUrlEncoded
    @POST("AppAPI/BranchList")
    Call<CommonResponseResult> executeToGetAllBankBranchResult(@FieldMap Map<String, String> paramsMap);

    /*******60)CancelOrderDetailList**********/
    @FormUrlEncoded
    @POST("AppAPI/CancelOrderDetailList")
    Call<CommonResponseResult> executeToGetPucOrderCancelDetailResult(@FieldMap Map<String, String> paramsMap);

    /*******61) PucOrderCancel**********/
    @FormUrlEncoded
    @POST("AppAPI/PucOrderCancel")
    Call<CommonResponseResult> executeToGetPucOrderCancelResult(@FieldMap Map<String, String> paramsMap);

    /*******62) PucReturnCancelableView**********/
    @FormUrlEncoded
    @POST("AppAPI/PucReturnCancelableView")
    Call<CommonResponseResult> executeToGetPucReturnCancelChallanViewResult(@FieldMap Map<String, String> paramsMap);

    /*******63) PucReturnChallanCancel**********/
    @FormUrlEncoded
    @POST("AppAPI/PucReturnChallanCancel")
    Call<CommonResponseResult> executeToCancelPucReturnRequest(@FieldMap Map<String, String> paramsMap);

    /*******64) PucReturnChallanView**********/
    @FormUrlEncoded
    @POST("AppAPI/PucReturnChallanView")
    Call<CommonResponseResult> executeToGetPucReturnPrintViewReportResult(@FieldMap Map<String, String> paramsMap);

    /*******65) PucReturnChallanDetailView**********/
    @FormUrlEncoded
    @POST("AppAPI/PucReturnChallanDetailView")
    Call<CommonResponseResult> executeToGetPucReturnPrintViewReportDetailResult(@FieldMap Map<String, String> paramsMap);

    /*******66) PucReturnChallanAdd**********/
    @FormUrlEncoded
    @POST("AppAPI/PucReturnChallanAdd")
    Call<CommonResponseResult> executeToSavePucReturnAddResult(@FieldMap Map<String, String> paramsMap);

    /*******67) StateList**********/
    @FormUrlEncoded
    @POST("AppAPI/GetStateList")
    Call<CommonResponseResult> executeToGetStateListResult(@FieldMap Map<String, String> paramsMap);

    /*******68) DistrictList**********/
    @FormUrlEncoded
    @POST("AppAPI/GetDistrictList")
    Call<CommonResponseResult> executeToGetDistrictListResult(@FieldMap Map<String, String> paramsMap);

    /*******69) ChangePassword**********/
    @FormUrlEncoded
    @POST("AppAPI/ChangePassword")
    Call<CommonResponseResult> executeToChangePassword(@FieldMap Map<String, String> paramsMap);

    /*******70) NotificationList**********/
    @FormUrlEncoded
    @POST("AppAPI/GetNotificationList")
    Call<CommonResponseResult>executeToGetNotificationList(@FieldMap Map<String, String> paramsMap);

    /*******71) NotificationStatusChange**********/
    @FormUrlEncoded
    @POST("AppAPI/NotificationStatusChange")
    Call<CommonResponseResult> executeToDeleteNotificationList(@FieldMap Map<String, String> paramsMap);

    /*******72) PucNotificationRead**********/
    @FormUrlEncoded
    @POST("AppAPI/PucNotificationRead")
    Call<CommonResponseResult> executeToDoUnreadToReadNotification(@FieldMap Map<String, String> paramsMap);

    /*******73) UpdateProfile**********/
    @FormUrlEncoded
    @POST("AppAPI/UpdateProfile")
    Call<CommonResponseResult> executeToUpdateProfile(@FieldMap Map<String, String> paramsMap);

    /*******74) ProductNotifyList**********/
    @FormUrlEncoded
    @POST("AppAPI/ProductNotifyList")
    Call<CommonResponseResult> executeToGetNewProduct(@FieldMap Map<String, String> paramsMap);

    /*******75) GetProductInStock**********/
    @FormUrlEncoded
    @POST("AppAPI/GetProductInStock")
    Call<CommonResponseResult> executeToGetDistributorStockResult(@FieldMap Map<String, String> paramsMap);
    /*******75) GetProductInStockNew**********/
    @FormUrlEncoded
    @POST("AppAPI/GetProductInStockNew")
    Call<CommonResponseResult> executeToGetDistributorStockNewResult(@FieldMap Map<String, String> paramsMap);

    /*******76) GetDsDetailNew**********/
    @FormUrlEncoded
    @POST("AppAPI/GetDsDetailNew")
    Call<CommonResponseResult> executeToGetDistributorNewResult(@FieldMap Map<String, String> paramsMap);

    /*******77) GetDsName**********/
    @FormUrlEncoded
    @POST("AppAPI/GetDsName")
    Call<CommonResponseResult> executeToGetDsNameResult(@FieldMap Map<String, String> paramsMap);

    /*******78) PucReturnProduct**********/
    @FormUrlEncoded
    @POST("AppAPI/PucReturnProduct")
    Call<CommonResponseResult> executeToGetReturnProductResult(@FieldMap Map<String, String> paramsMap);

    /*******79) GetProductPriceList**********/
    @FormUrlEncoded
    @POST("AppAPI/GetProductPriceList")
    Call<CommonResponseResult> executeToGetProductPriceListReport(@FieldMap Map<String, String> paramsMap);

    /*******80) SapGetPucLedger**********/
    @FormUrlEncoded
    @POST("AppAPI/SapGetPucLedger")
    Call<CommonResponseResult> executeToGetSapPucLedgerReport(@FieldMap Map<String, String> paramsMap);

    /*******80) SapGetPucLedgerDetail**********/
    @FormUrlEncoded
    @POST("AppAPI/SapGetPucLedgerDetail")
    Call<CommonResponseResult> executeToGetSapPucLedgerDetailReport(@FieldMap Map<String, String> paramsMap);

    /*******77) ForgotResetPassword**********/
    @FormUrlEncoded
    @POST("AppAPI/ForgotResetPassword")
    Call<CommonResponseResult> executeForgotResetPassword(@FieldMap Map<String, String> paramsMap);



    /****** 78 UserEdit*********/
    @FormUrlEncoded
    @POST("AppAPI/UserEdit")
    Call<CommonResponseResult> executeToEditMasterUser(@FieldMap Map<String, String> paramsMap);

    /****** 78 UserAdd *********/
    @FormUrlEncoded
    @POST("AppAPI/UserAdd")
    Call<CommonResponseResult> executeToAddMasterUser(@FieldMap Map<String, String> paramsMap);

    /****** 80 GetUserList*********/
    @FormUrlEncoded
    @POST("AppAPI/GetUserList")
    Call<CommonResponseResult> executeToGetMasterUsersList(@FieldMap Map<String, String> paramsMap);

    /****** 81 MeetingHallFAQAnswerAdd*********/
    @FormUrlEncoded
    @POST("AppAPI/MeetingHallFAQAnswerAdd")
    Call<CommonResponseResult> executeToSendFaq(@FieldMap Map<String, String> paramsMap);

    /****** 82 MeetingHallFAQAnswerList*********/
    @FormUrlEncoded
    @POST("AppAPI/MeetingHallFAQAnswerList")
    Call<CommonResponseResult> executeToGetAnswerList(@FieldMap Map<String, String> paramsMap);

    /****** 83 MeetingHallFAQAnswerEdit */
    @FormUrlEncoded
    @POST("AppAPI/MeetingHallFAQAnswerEdit")
    Call<CommonResponseResult> executeToEditFaq(@FieldMap Map<String, String> paramsMap);

    /****** 84 /AssignMenuAddToUser*********/
    @FormUrlEncoded
    @POST("AppAPI/AssignMenuAddToUser")
    Call<CommonResponseResult> executeToAssignMenuAddToUserList(@FieldMap Map<String, String> paramsMap);

    /****** 85 /GetAllAssignMenuAndUserList*********/
    @FormUrlEncoded
    @POST("AppAPI/GetAllAssignMenuAndUserList")
    Call<CommonResponseResult> executeToGetAllAssignMenuAndUserList(@FieldMap Map<String, String> paramsMap);

    /*******77) ForgotOTPSend**********/
    @FormUrlEncoded
    @POST("AppAPI/ForgotOTPSend")
    Call<CommonResponseResult> executeSendForgotPasswordOTP(@FieldMap Map<String, String> paramsMap);

    /*******88) StockBlockAdd**********/
    @FormUrlEncoded
    @POST("AppAPI/StockBlockAdd")
    Call<CommonResponseResult> executeToSubmitBlock(@FieldMap Map<String, String> paramsMap);

    /*******89) GetStockBlockViewList**********/
    @FormUrlEncoded
    @POST("AppAPI/GetStockBlockViewList")
    Call<CommonResponseResult> executeToGetStockBlockView(@FieldMap Map<String, String> paramsMap);

    /*******88) GetProductInStockBlockList**********/
    @FormUrlEncoded
    @POST("AppAPI/GetProductInStockBlockList")
    Call<CommonResponseResult> executeToGetRemoveStockList(@FieldMap Map<String, String> paramsMap);

    /*******88) GetOnlineProductStock**********/
    @FormUrlEncoded
    @POST("AppAPI/GetOnlineProductStock")
    Call<CommonResponseResult> executeToGetOnlineProductStockReportResult(@FieldMap Map<String, String> paramsMap);


    /*******88) GetProductInStockList**********/
    @FormUrlEncoded
    @POST("AppAPI/GetProductInStockList")
    Call<CommonResponseResult> executeToGetBlockStockList(@FieldMap Map<String, String> paramsMap);

    /*******88) StockBlockRemove**********/
    @FormUrlEncoded
    @POST("AppAPI/StockBlockRemove")
    Call<CommonResponseResult> executeToRemoveBlock(@FieldMap Map<String, String> paramsMap);

    /*******88) StockBlockRemovePdf**********/
    @FormUrlEncoded
    @POST("AppAPI/StockBlockRemovePdf")
    Call<CommonResponseResult> getRemoveBlocPdf(@FieldMap Map<String, String> paramsMap);

    /*******88) GetCommissionTypeList**********/
    @FormUrlEncoded
    @POST("AppAPI/GetCommissionTypeList")
    Call<CommonResponseResult> executeToGetCommissionTypeList(@FieldMap Map<String, String> paramsMap);

    /*******88) GetHyperLocalCommission**********/
    @FormUrlEncoded
    @POST("AppAPI/GetHyperLocalCommission")
    Call<CommonResponseResult> executeToGetOrderCommissionReport(@FieldMap Map<String, String> paramsMap);


    /****** 88OtpToVerify*********/
    @FormUrlEncoded
    @POST("AppAPI/OtpToVerify")
    Call<CommonResponseResult> executeToSendDistributorOTP(@FieldMap Map<String, String> paramsMap);

    /****** 88OtpToVerifyNew*********/
    @FormUrlEncoded
    @POST("AppAPI/OtpToVerifyNew")
    Call<CommonResponseResult> executeToSendDistributorOTPNew(@FieldMap Map<String, String> paramsMap);

    /****** 88OtpToVerifyforGiftProduct*********/
    @FormUrlEncoded
    @POST("AppAPI/OtpToVerifyforGiftProduct")
    Call<CommonResponseResult> executeToSendOTP(@FieldMap Map<String, String> paramsMap);

    /****** 88GetUnconfirmBalance*********/
    @FormUrlEncoded
    @POST("AppAPI/GetUnconfirmBalance")
    Call<CommonResponseResult> executeToGetUnConfirmBalanceReport(@FieldMap Map<String, String> paramsMap);

    /*******88) UpdateRoyaltyInfo**********/
    @FormUrlEncoded
    @POST("AppAPI/UpdateRoyaltyInfo")
    Call<CommonResponseResult> executeToVerifyRoyaltyDistributorRequest(@FieldMap Map<String, String> paramsMap);

    /*******88) UpdateTechnicalInfo**********/
    @FormUrlEncoded
    @POST("AppAPI/UpdateTechnicalInfo")
    Call<CommonResponseResult> executeToVerifyTechnicalDistributorRequest(@FieldMap Map<String, String> paramsMap);

    /**
     * Each map entry becomes one form field, with its key and value URL-encoded, so a map holding
     * k1 to v1 and k2 to v2 produces the body k1=v1&k2=v2.
     */
    @FormUrlEncoded
    @POST("AppAPI/UpdatePucAreaInfo")
    Call<CommonResponseResult> executeToVerifyPucAreaDistributorRequest(@FieldMap Map<String, String> paramsMap);

    /**
     * Field order in the body follows the map's iteration order. A LinkedHashMap keeps insertion
     * order, while a HashMap gives no guaranteed order, which only matters if the server reads
     * fields by position.
     */
    @FormUrlEncoded
    @POST("AppAPI/GetLedgerBalanceDiNew")
    Call<CommonResponseResult> executeToSendDirectSellerBalanceNewOTPResult(@FieldMap Map<String, String> paramsMap);

    /**
     * A null key or null value inside the field map makes Retrofit fail the request with an
     * IllegalArgumentException, thrown from execute or passed to onFailure for enqueue. Callers
     * must therefore put empty strings in place of nulls.
     */
    @FormUrlEncoded
    @POST("AppAPI/GetFocBalanceDiNew")
    Call<CommonResponseResult> executeToSendDirectSellerFOCBalanceNewOTPResult(@FieldMap Map<String, String> paramsMap);

    /**
     * This uses the same form-post shape as the two balance calls above it and differs only in
     * path. The server alone decides which fields of CommonResponseResult it fills for this
     * endpoint.
     */
    @FormUrlEncoded
    @POST("AppAPI/GetNutriBalanceDiNew")
    Call<CommonResponseResult> executeToSendDirectSellerNutriBalanceNewOTPResult(@FieldMap Map<String, String> paramsMap);

    /**
     * The returned Call has not been sent yet. Nothing reaches the network until the caller runs
     * execute off the Android main thread, or enqueue with a callback.
     */
    @FormUrlEncoded
    @POST("AppAPI/OnlineOrderView")
    Call<CommonResponseResult> executeToGetOnlineOrderSalesTransactionResult(@FieldMap Map<String, String> paramsMap);

    /**
     * The path differs from the one above only by the Detail segment, and the request shape is
     * identical. Any link between a list row and its detail is carried only by the map fields the
     * caller supplies.
     */
    @FormUrlEncoded
    @POST("AppAPI/OnlineOrderDetailView")
    Call<CommonResponseResult> executeToGetOnlineOrderSalesTransDetailResult(@FieldMap Map<String, String> paramsMap);

    @FormUrlEncoded
    @POST("AppAPI/GetGSTDocumentDetails")
    Call<CommonResponseResult> executeToGetGSTDocumentDetails(@FieldMap Map<String, String> paramsMap);

    /**
     * A value such as a&b is sent as a%26b, so an ampersand inside a value never splits it into
     * two form fields on the wire.
     */
    @FormUrlEncoded
    @POST("AppAPI/GSTExemptedOutputDetail")
    Call<CommonResponseResult> executeToGetGSTExemptedOutPutDetails(@FieldMap Map<String, String> paramsMap);

    /**
     * A save request posted twice goes out as two independent POSTs, because Retrofit does no
     * deduplication. Guarding against a double submit is left to whoever calls this method.
     */
    @FormUrlEncoded
    @POST("AppAPI/OnlineBillSave")
    Call<CommonResponseResult> executeToOnlineTransactionBillSaveResult(@FieldMap Map<String, String> paramsMap);

    /**
     * Network failures, and bodies the converter cannot turn into CommonResponseResult, are both
     * reported through onFailure with enqueue, or thrown from execute.
     */
    @FormUrlEncoded
    @POST("AppAPI/GetPucOnlineBillFromHOView")
    Call<CommonResponseResult> executeToBillRecieveResult(@FieldMap Map<String, String> paramsMap);

    /**
     * The Java method name plays no part in the request. Only the annotations and the map decide
     * what is sent, so renaming the method affects its callers and nothing else.
     */
    @FormUrlEncoded
    @POST("AppAPI/SapSaleInsertOnlineBill")
    Call<CommonResponseResult> executeToBillRecieveuUpdate(@FieldMap Map<String, String> paramsMap);

    /**
     * Calling cancel on the returned Call aborts a request in flight. An enqueued callback then
     * receives onFailure rather than onResponse.
     */
    @FormUrlEncoded
    @POST("AppAPI/OnlineOrderBill")
    Call<CommonResponseResult> executeToGetOnlineOrderBillResult(@FieldMap Map<String, String> paramsMap);

    /**
     * With enqueue on Android, Retrofit by default delivers callbacks on the main thread, so
     * onResponse may touch views directly but must not block.
     */
    @FormUrlEncoded
    @POST("AppAPI/OnlineOrderNoofAttemptUpdate")
    Call<CommonResponseResult> executeToAttempt(@FieldMap Map<String, String> paramsMap);

    /**
     * The shared result type carries no endpoint-specific typing. A caller of this path has to
     * know which fields of CommonResponseResult are meaningful for it.
     */
    @FormUrlEncoded
    @POST("AppAPI/OnlineReturnView")
    Call<CommonResponseResult> executeToGetOnlineReturnViewResult(@FieldMap Map<String, String> paramsMap);

    /**
     * This pairs with the view call above, adding a Detail segment to the path. Retrofit imposes
     * no order between the two, so any sequencing is up to the caller.
     */
    @FormUrlEncoded
    @POST("AppAPI/OnlineReturnDetailView")
    Call<CommonResponseResult> executeToGetOnlineReturnDetailViewResult(@FieldMap Map<String, String> paramsMap);

    /**
     * For a non-2xx status the Response still reaches onResponse, but body() is null and the
     * server's text is only in errorBody(). Check isSuccessful before reading the result.
     */
    @FormUrlEncoded
    @POST("AppAPI/OnlineReturnSave")
    Call<CommonResponseResult> executeToOnlineReturnSaveResult(@FieldMap Map<String, String> paramsMap);

    @FormUrlEncoded
    @POST("AppAPI/SendEmail")
    Call<CommonResponseResult> executeToSendExceptionMail(@FieldMap Map<String, String> paramsMap);

    /**
     * A Map holds one value per key, so the same field name can appear only once in this request's
     * body.
     */
    @FormUrlEncoded
    @POST("AppAPI/OnlineOrderCancel")
    Call<CommonResponseResult> executeToGetCancelOnlineOrderSalesTransactionResult(@FieldMap Map<String, String> paramsMap);

    /**
     * This is a separate endpoint from the cancel call just above, with the same request form. The
     * two Calls are independent, and the interface does not chain them.
     */
    @FormUrlEncoded
    @POST("AppAPI/OnlineOrderCancelStatusUpdate")
    Call<CommonResponseResult> executeToOnlineOrderCancel(@FieldMap Map<String, String> paramsMap);

    /**
     * Retrofit parses these annotations once per method and caches the result. Later invocations
     * reuse the parsed request shape, and only the map contents change.
     */
    @FormUrlEncoded
    @POST("AppAPI/GetToCheckFreeProductSelectionOffer")
    Call<CommonResponseResult> executeToCheckFreeProductSelectionOfferResult(@FieldMap Map<String, String> paramsMap);


    /**
     * The proxy from Retrofit.create can be shared, and each invocation builds its own Call. Two
     * concurrent requests through this method therefore hold separate Call objects.
     */
    @FormUrlEncoded
    @POST("AppAPI/GetBilledEshopOrders")
    Call<CommonResponseResult> executeToGetOnlineOrderOutforDelivery(@FieldMap Map<String, String> paramsMap);

    /**
     * Timeouts come from the OkHttp client behind Retrofit, not from anything declared here. A
     * timed-out request surfaces as an IOException in the same way as other network failures.
     */
    @FormUrlEncoded
    @POST("AppAPI/OnlineOrderOutforDeliveryOTPSend")
    Call<CommonResponseResult> executeToOnlineOrderCancelOTPSendResult(@FieldMap Map<String, String> paramsMap);

    @FormUrlEncoded
    @POST("AppAPI/OnlineOrderOutforDeliverySubmit")
    Call<CommonResponseResult> executeToVerifyOtp(@FieldMap Map<String, String> paramsMap);


    /**
     * Synchronous execute returns a Response whose code() and headers() can be read even when
     * body() is null after a failed status.
     */
    @FormUrlEncoded
    @POST("AppAPI/OnlineOrderDeliveredList")
    Call<CommonResponseResult> executeToGetDelivereddOrderReport(@FieldMap Map<String, String> paramsMap);


    /**
     * This path extends the delivered list path with Detail, using an identical request form. The
     * caller supplies whatever identifies the list entry as a field in the map.
     */
    @FormUrlEncoded
    @POST("AppAPI/OnlineOrderDeliveredDetailList")
    Call<CommonResponseResult> executeToGetDelivereddOrderReportDetail(@FieldMap Map<String, String> paramsMap);



    /**
     * Retrofit sends this path string exactly as written after the base URL. Editing the string
     * changes the URL requested, with no other mapping in between.
     */
    @FormUrlEncoded
    @POST("AppAPI/PucEwaybillDeclarationUpdate")
    Call<CommonResponseResult> executeToPucbillUpdate(@FieldMap Map<String, String> paramsMap);


    /**
     * This is the first of a family of SalesReturn paths that follow. Each one is a separate
     * endpoint with the same form-encoded request and the same wrapper response.
     */
    @FormUrlEncoded
    @POST("AppAPI/SalesReturnBill")
    Call<CommonResponseResult>executeToGetSalesReturnBillMasterListResult(@FieldMap Map<String, String> paramsMap);

    /**
     * This path adds a Detail suffix to the one above, and the request form is unchanged. Nothing
     * in the interface carries data from the master call into this one.
     */
    @FormUrlEncoded
    @POST("AppAPI/SalesReturnBillDetail")
    Call<CommonResponseResult> executeToGetSalesReturnBillMasterDetailResult(@FieldMap Map<String, String> paramsMap);


    /**
     * This shares the SalesReturn prefix with the calls above but is its own endpoint, and it
     * returns the same wrapper type.
     */
    @FormUrlEncoded
    @POST("AppAPI/SalesReturnDeep")
    Call<CommonResponseResult> executeToGetSalesReturnDeepBillDetailResult(@FieldMap Map<String, String> paramsMap);


    /**
     * Like other save calls, invoking this twice sends two POSTs. The client neither retries nor
     * suppresses duplicates, so repeated taps need handling in the caller.
     */
    @FormUrlEncoded
    @POST("AppAPI/SalesReturnSaveNew")
    Call<CommonResponseResult> executeToSaveSalesReturnNewTransactionResult(@FieldMap Map<String, String> paramsMap);


    /**
     * This is a sibling save path to the one above, with an identical signature. Callers pick
     * between the two purely by which method they invoke.
     */
    @FormUrlEncoded
    @POST("AppAPI/SalesReturnSaveDeep")
    Call<CommonResponseResult> executeToSaveSalesReturnDeepTransactionResult(@FieldMap Map<String, String> paramsMap);

    /**
     * Lookups here still use POST with a form body and no URL query parameters. Every input,
     * including lookup keys, must go into the map.
     */
    @FormUrlEncoded
    @POST("AppAPI/GetDirectSellerName")
    Call<CommonResponseResult> executeToGetDirectSellerName(@FieldMap Map<String, String> paramsMap);

    /**
     * The interface keeps no counter, cache or timer between invocations. A resend is simply
     * another call with the same map, and any limit must be enforced elsewhere.
     */
    @FormUrlEncoded
    @POST("AppAPI/SalesReturnSMS")
    Call<CommonResponseResult> executeToSendSalesReturnOTPResult(@FieldMap Map<String, String> paramsMap);

    /**
     * The next method uses the same request form, with the path GetGSTSale in place of
     * GetGSTPurchase, so a caller can build both requests the same way.
     */
    @FormUrlEncoded
    @POST("AppAPI/GetGSTPurchase")
    Call<CommonResponseResult> executeToGetGSTPurchaseReport(@FieldMap Map<String, String> paramsMap);

    /**
     * This is the sale counterpart of the path above, and only the final path segment changes the
     * request sent.
     */
    @FormUrlEncoded
    @POST("AppAPI/GetGSTSale")
    Call<CommonResponseResult> executeToGetGSTSaleReport(@FieldMap Map<String, String> paramsMap);

    /**
     * No type parameter ties a specific row class to this report. Any narrower parsing of
     * CommonResponseResult happens in the code that receives it.
     */
    @FormUrlEncoded
    @POST("AppAPI/GetSaleToRegisteredDealer")
    Call<CommonResponseResult> executeToGetRegisteredDealerSaleReport(@FieldMap Map<String, String> paramsMap);


    /**
     * Values are sent as plain strings, so numbers or identifiers must be formatted by the caller
     * before they go into the map.
     */
    @FormUrlEncoded
    @POST("AppAPI/SaveMobileNumber")
    Call<CommonResponseResult>executeToSaveMobNoRequest(@FieldMap Map<String, String> paramsMap);


    /**
     * Each save-style call such as this one carries all of its data as string form fields. Nested
     * or structured data has to be flattened or serialized into strings by the caller first.
     */
    @FormUrlEncoded
    @POST("AppAPI/SalesServiceAdd")
    Call<CommonResponseResult>executeToSaveServiceComplaintRequest(@FieldMap Map<String, String> paramsMap);

    /**
     * The list result comes back inside the same wrapper as single-record calls. This signature
     * gives no paging, so any paging fields would have to travel as map entries.
     */
    @FormUrlEncoded
    @POST("AppAPI/GetSalesServiceWorkList")
    Call<CommonResponseResult>executeToGetGetSalesServiceWorkListRequest(@FieldMap Map<String, String> paramsMap);

    /**
     * The request shape is the same as its neighbours, and only the path distinguishes what the
     * server returns for the supplied fields.
     */
    @FormUrlEncoded
    @POST("AppAPI/SalesServiceView")
    Call<CommonResponseResult>executeToGetBillDetailsRequest(@FieldMap Map<String, String> paramsMap);

    /**
     * This reads from one path, and the method after it writes through the neighbouring
     * SaveBazarGrn path. The interface does not require the read to happen first, so any such
     * order is kept by callers.
     */
    @FormUrlEncoded
    @POST("AppAPI/GetBazarGrn")
    Call<CommonResponseResult>executeToGetGrnAgDeliveryTransaction(@FieldMap Map<String, String> paramsMap);

    /**
     * This posts to SaveBazarGrn and returns the shared wrapper. Whether the save succeeded has to
     * be judged from the HTTP status and the returned body.
     */
    @FormUrlEncoded
    @POST("AppAPI/SaveBazarGrn")
    Call<CommonResponseResult>executeToSaveGRNAgDeliveryTransactionRequest(@FieldMap Map<String, String> paramsMap);

    /**
     * The map keys are not checked on the client. A misspelled key is sent as given and simply
     * reaches the server under that name.
     */
    @FormUrlEncoded
    @POST("AppAPI/GetRegMobileDsDetail")
    Call<CommonResponseResult>executeToGetMobileDSDetail(@FieldMap Map<String, String> paramsMap);

    /**
     * The response type is the shared wrapper, and the converter configured on the Retrofit
     * instance decides how the body maps onto it.
     */
    @FormUrlEncoded
    @POST("AppAPI/GetAccountsCashStatement")
    Call<CommonResponseResult>executeToGetAccountsCashStatementReport(@FieldMap Map<String, String> paramsMap);


    /**
     * This is the detail path for the GetGrnDataPuc call declared just below. Declaration order
     * here has no effect, because Retrofit binds each method independently.
     */
    @FormUrlEncoded
    @POST("AppAPI/GetGrnDetailDataPuc")
    Call<CommonResponseResult>executeToGetGRNReceiveDetailTrans(@FieldMap Map<String, String> paramsMap);

    /**
     * This pairs with the detail call above, and GrnToPuc follows it. The three Calls are
     * independent, and the interface itself enforces no sequence among them.
     */
    @FormUrlEncoded
    @POST("AppAPI/GetGrnDataPuc")
    Call<CommonResponseResult>executeToGetGRNReceiveMasterTrans(@FieldMap Map<String, String> paramsMap);

    /**
     * This shares the form-post pattern with the two calls above. A failure here does not undo or
     * affect any earlier call, since each request stands alone.
     */
    @FormUrlEncoded
    @POST("AppAPI/GrnToPuc")
    Call<CommonResponseResult>executeToGetGRNReceiveTrans(@FieldMap Map<String, String> paramsMap);


    /**
     * A value containing @ is percent-encoded in the form body. The server sees the decoded text
     * once it parses the form.
     */
    @FormUrlEncoded
    @POST("AppAPI/PucEmailIdUpdate")
    Call<CommonResponseResult>executeToUpdateEmail(@FieldMap Map<String, String> paramsMap);

    /**
     * The request and response shapes are the same as the other report calls. Only the path
     * selects which report the server builds from the supplied fields.
     */
    @FormUrlEncoded
    @POST("AppAPI/GetBumperOfferSaleView")
    Call<CommonResponseResult>executeToGetBumperOfferSaleReport(@FieldMap Map<String, String> paramsMap);

    /**
     * The return type is the shared wrapper here too. Whatever this endpoint sends back is read
     * out of CommonResponseResult fields.
     */
    @FormUrlEncoded
    @POST("AppAPI/GetURLForOrderToHO")
    Call<CommonResponseResult>executeToGetURLForOrderToHO(@FieldMap Map<String, String> paramsMap);

    /**
     * The next method uses GetSalesGrTaxRate in place of GetPurchaseGrTaxRate, with an identical
     * signature. The two are separate requests with no shared client state.
     */
    @FormUrlEncoded
    @POST("AppAPI/GetPurchaseGrTaxRate")
    Call<CommonResponseResult> executeToGetPurchaseReturnTaxReport(@FieldMap Map<String, String> paramsMap);

    /**
     * This is the sales counterpart of the path above, and it returns the same wrapper type.
     */
    @FormUrlEncoded
    @POST("AppAPI/GetSalesGrTaxRate")
    Call<CommonResponseResult> executeToGetSalesReturnTaxReport(@FieldMap Map<String, String> paramsMap);

    /**
     * This is the first of three OnlineDeliveredFailed paths: a list, a bill detail and a return
     * save. Each is a standalone POST that the caller sequences.
     */
    @FormUrlEncoded
    @POST("AppAPI/OnlineDeliveredFailedlist")
    Call<CommonResponseResult> executeToGetOnlineReturnDeliveredFail(@FieldMap Map<String, String> paramsMap);

    /**
     * This path extends the failed-delivery family with BillDetail. The caller must put in the map
     * whatever picks out the bill.
     */
    @FormUrlEncoded
    @POST("AppAPI/OnlineDeliveredFailedBillDetail")
    Call<CommonResponseResult> executeToGetDelivereFailViewResult(@FieldMap Map<String, String> paramsMap);

    /**
     * This is the save step of the failed-delivery family. Posting it twice sends two saves, since
     * nothing here tracks what was already submitted.
     */
    @FormUrlEncoded
    @POST("AppAPI/OnlineDeliveredFailedReturnSave")
    Call<CommonResponseResult> executeToDeliveredFailReturnSaveResult(@FieldMap Map<String, String> paramsMap);


    /**
     * The list is returned inside the shared wrapper, so an empty result and a populated one
     * differ only in the wrapper's contents.
     */
    @FormUrlEncoded
    @POST("AppAPI/GetRateReviewList")
    Call<CommonResponseResult> executeToGetRateReviewListList(@FieldMap Map<String, String> paramsMap);

    /**
     * Rating values go out as strings. Formatting and range checks on the value are the caller's
     * job before the map is built.
     */
    @FormUrlEncoded
    @POST("AppAPI/DepotStarRatingAdd")
    Call<CommonResponseResult> executeToSaveDepoRatingRequest(@FieldMap Map<String, String> paramsMap);

    /**
     * This has the same form-post signature as the other report calls, and only the path changes
     * what the server returns.
     */
    @FormUrlEncoded
    @POST("AppAPI/SalesAdminView")
    Call<CommonResponseResult> executeToGetSalesAdminViewReport(@FieldMap Map<String, String> paramsMap);

    /**
     * The response is decoded by the Retrofit converter into CommonResponseResult in the same way
     * as every other endpoint here.
     */
    @FormUrlEncoded
    @POST("AppAPI/GetSalesFOCOrderDetail")
    Call<CommonResponseResult> executeToGetSalesFOCOrderDetailReport(@FieldMap Map<String, String> paramsMap);


    /**
     * The next method posts to PucDocumentTempAdd with the same request form. The interface keeps
     * no link between the view and the add.
     */
    @FormUrlEncoded
    @POST("AppAPI/PucDocumentTempView")
    Call<CommonResponseResult> executeToGetDocumentList(@FieldMap Map<String, String> paramsMap);

    /**
     * This posts new entries through form fields only. Any document data must already be a string
     * value in the map, because no multipart part is declared.
     */
    @FormUrlEncoded
    @POST("AppAPI/PucDocumentTempAdd")
    Call<CommonResponseResult> executeToSaveDocumentList(@FieldMap Map<String, String> paramsMap);

    /**
     * The next method swaps Report for List in the path, with an identical request form. Both
     * results arrive in the same wrapper type.
     */
    @FormUrlEncoded
    @POST("AppAPI/GetCategoryPurchaseReport")
    Call<CommonResponseResult> executeToGetCategoryPurchaseReport(@FieldMap Map<String, String> paramsMap);

    /**
     * This is the list counterpart of the path above, and only the last path segment differs in
     * what is requested.
     */
    @FormUrlEncoded
    @POST("AppAPI/GetCategoryPurchaseList")
    Call<CommonResponseResult> executeToGetCategoryPurchaseList(@FieldMap Map<String, String> paramsMap);

    /**
     * This is a save-style POST with the shared wrapper as its result. Retrying it after a failure
     * means cloning the Call or making a fresh invocation.
     */
    @FormUrlEncoded
    @POST("AppAPI/PucRenovatApplAdd")
    Call<CommonResponseResult> executeToSaveWWRDetails(@FieldMap Map<String, String> paramsMap);

    /**
     * This path sits alongside the PucRenovatApplAdd call above. Any check-then-add order between
     * them is kept by the caller, not by this interface.
     */
    @FormUrlEncoded
    @POST("AppAPI/PucRenovatApplExist")
    Call<CommonResponseResult> executeToCheckIsPucRenovatApplExistRequest(@FieldMap Map<String, String> paramsMap);

    /**
     * Like every method here, this is form-encoded rather than multipart. Any data it carries must
     * already be a string in the map, and non-alphanumeric characters grow when percent-encoded.
     */
    @FormUrlEncoded
    @POST("AppAPI/UploadMeetingPhoto")
    Call<CommonResponseResult> executeToUploadMeetingPhoto(@FieldMap Map<String, String> paramsMap);

    /**
     * This posts to the POS variant path. Apart from the path, the request form and the response
     * handling match the method above exactly.
     */
    @FormUrlEncoded
    @POST("AppAPI/UploadMeetingPhotoPOS")
    Call<CommonResponseResult> executeToUploadMeetingPhotoEvent(@FieldMap Map<String, String> paramsMap);

}
