/*
 * Routes web-service success responses and swipe-to-refresh events for several screens through one
 * object, picking a branch by the integer id given at construction. getSuccessAPIResponse
 * dismisses the progress dialog and parses the JSON, either with Gson into a result type or with
 * org.json directly. It writes the parsed lists into the target activity's fields, some of them
 * static, then asks the activity to redraw or to start its next request. onRefresh stops the
 * refresh spinner and reloads one of two reports. The two methods use separate id sets, so the
 * same id can stand for different screens in each.
 */
package com.obbeza.rcmbusiness.activity.master;

import android.text.Html;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.activity.reports.BumperOfferSaleReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.DirectSellerSalesReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.GSTPurchaseReports_Activity;
import com.obbeza.rcmbusiness.activity.reports.OnlineOrderDetail_Activity;
import com.obbeza.rcmbusiness.activity.transaction.DeliveredFailReturnTransDetail_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillDSTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillDisplayWallDSTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillRegBuyerTrans_Activity;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.pojo.DeliveredOrderDetailResult;
import com.obbeza.rcmbusiness.pojo.DirectSellerBillProductSelectionResult;
import com.obbeza.rcmbusiness.pojo.DirectSellerBillSaveResult;
import com.obbeza.rcmbusiness.pojo.MasterUsersListResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ActivityResponseListener implements WebService.APIResponseListener, SwipeRefreshLayout.OnRefreshListener{

    /**
     * Chooses the branch in both methods, and the ids differ between them. For example, 2 is a
     * sales report refresh in onRefresh but falls to the bill-save branch in
     * getSuccessAPIResponse.
     */
    private final int classId;
    /**
     * Stored as Object and cast at the start of each branch, outside its try. A target that does
     * not match classId makes the callback throw rather than show the exception message.
     */
    private final Object target;

    /**
     * Accepts only BaseActivity subclasses, and each branch narrows the target further to one
     * concrete activity.
     */
    public ActivityResponseListener(BaseActivity target, int id){
        this.classId = id;
        this.target = target;
    }

    @Override
    public void getSuccessAPIResponse(String response) {
        // Ids 0, 1, 4, 5, 6 and 7 are matched here. Every other id, including 2 and 3, is handled
        // by default as a sale bill save response.
        switch (classId){
            case 0 :
                MasterUsersList_Activity usersList_Activity = (MasterUsersList_Activity) target;
                try {
                    AppUtils.dismissProgressDialog();
                    MasterUsersListResult listResult = new Gson().fromJson(response, MasterUsersListResult.class);
                    MasterUsersListResult.Data data = listResult.getData();
                    // The old list is cleared before it is replaced. When the response has no
                    // users, the emptied list stays and showListView falls back to the no-data
                    // layout. A non-empty response replaces the reference instead of copying into
                    // it, and a null Data throws at getUserList and ends in the exception message.
                    if (usersList_Activity.usersList != null) {
                        usersList_Activity.usersList.clear();
                    }
                    if (data.getUserList() != null && data.getUserList().size() > 0) {
                        usersList_Activity.usersList = data.getUserList();
                    }
                    usersList_Activity.showListView();
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(usersList_Activity, e, usersList_Activity.TAG);
                    AppUtils.showAlertSnakeMessage(usersList_Activity.coordinatorLayout, usersList_Activity.getResources().getString(R.string.txt_exception));
                }
                break;
            case 1 :
                BumperOfferSaleReport_Activity bumperOfferSaleReport_activity = (BumperOfferSaleReport_Activity) target;
                try {
                    AppUtils.dismissProgressDialog();
                    // Id 1 reads the raw JSON without Gson: Data.Params names the columns and
                    // Data.ListDT holds one object per row. A missing Data makes getJSONObject
                    // throw into the catch.
                    final JSONObject jsonResponse = new JSONObject(response);
                    final JSONObject jsonData = jsonResponse.getJSONObject("Data");
                    // Both arrays must be present and non-empty. Otherwise keyList and keyDataList
                    // keep their previous contents and the generic exception message is shown.
                    if (jsonData.has("Params") && jsonData.getJSONArray("Params").length() > 0 && jsonData.has("ListDT") && jsonData.getJSONArray("ListDT").length() > 0) {
                        final JSONArray jsonParams = jsonData.getJSONArray("Params");
                        final JSONArray jsonListDT = jsonData.getJSONArray("ListDT");
                        if (bumperOfferSaleReport_activity.keyList != null) {
                            bumperOfferSaleReport_activity.keyList.clear();
                        }
                        if (bumperOfferSaleReport_activity.keyDataList != null) {
                            bumperOfferSaleReport_activity.keyDataList.clear();
                        }
                        for (int i = 0; i < jsonParams.length(); i++) {
                            final JSONObject valueObj = jsonParams.getJSONObject(i);
                            // A Key whose text is "null", in any case, is not kept as a column.
                            if (!valueObj.getString("Key").equalsIgnoreCase("null")) {
                                bumperOfferSaleReport_activity.keyList.add("" + valueObj.getString("Key"));
                            }
                        }
                        for (int i = 0; i < jsonListDT.length(); i++) {
                            final JSONObject valuObj = jsonListDT.getJSONObject(i);
                            HashMap<String, String> map = new HashMap<String, String>();
                            // Each row becomes one map with an entry per kept key. A key absent
                            // from a row makes get throw, which aborts the whole parse, and the
                            // lists are left partly filled.
                            for (int j = 0; j < bumperOfferSaleReport_activity.keyList.size(); j++) {
                                // Values are turned into strings, and both a JSON null and the
                                // text "null" become an empty string. For example, keys [Name,
                                // Qty] over the row {Name:"A", Qty:null} give {Name="A", Qty=""},
                                // and a number 5 becomes "5".
                                if (!("" + valuObj.get(bumperOfferSaleReport_activity.keyList.get(j))).equalsIgnoreCase("null")) {
                                    String keyData = "" + valuObj.get(bumperOfferSaleReport_activity.keyList.get(j));
                                    map.put("" + bumperOfferSaleReport_activity.keyList.get(j), "" + keyData);
                                } else {
                                    String keyData = "";
                                    map.put("" + bumperOfferSaleReport_activity.keyList.get(j), "" + keyData);
                                }
                            }
                            bumperOfferSaleReport_activity.keyDataList.add(map);
                        }
                        bumperOfferSaleReport_activity.showListView();
                    } else {
                        AppUtils.showAlertSnakeMessage(bumperOfferSaleReport_activity.coordinatorLayout, bumperOfferSaleReport_activity.getResources().getString(R.string.txt_exception));
                    }
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(bumperOfferSaleReport_activity, e, bumperOfferSaleReport_activity.TAG);
                    AppUtils.showAlertSnakeMessage(bumperOfferSaleReport_activity.coordinatorLayout, bumperOfferSaleReport_activity.getResources().getString(R.string.txt_exception));
                }
                break;
            case 4 :
                OnlineOrderDetail_Activity onlineOrderDetail_activity = (OnlineOrderDetail_Activity) target;
                try {
                    AppUtils.dismissProgressDialog();
                    // Id 4 clears the list, then replaces it, as id 0 does, but works on the
                    // static OnlineOrderDetail_Activity.categoryList. The result is therefore
                    // shared by every instance of that activity.
                    DeliveredOrderDetailResult listResult = new Gson().fromJson(response, DeliveredOrderDetailResult.class);
                    DeliveredOrderDetailResult.Data data = listResult.getData();
                    if (OnlineOrderDetail_Activity.categoryList != null) {
                        OnlineOrderDetail_Activity.categoryList.clear();
                    }
                    if (data.getCategoryList() != null && data.getCategoryList().size() > 0) {
                        OnlineOrderDetail_Activity.categoryList = data.getCategoryList();
                    }
                    onlineOrderDetail_activity.showListView();
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(onlineOrderDetail_activity, e, onlineOrderDetail_activity.TAG);
                    AppUtils.showAlertSnakeMessage(null, onlineOrderDetail_activity.getResources().getString(R.string.txt_exception));
                }
                break;
            case 5 :
                DeliveredFailReturnTransDetail_Activity deliveredFailReturnTransDetail_activity = (DeliveredFailReturnTransDetail_Activity) target;
                try {
                    AppUtils.dismissProgressDialog();
                    // Id 5 passes the server message, with HTML markup removed, to
                    // AppUtils.alertDialogWithFinish, whatever else the response holds.
                    CommonResponseResult result = new Gson().fromJson(response, CommonResponseResult.class);
                    AppUtils.alertDialogWithFinish(deliveredFailReturnTransDetail_activity, Html.fromHtml(result.getMessage()).toString());
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(deliveredFailReturnTransDetail_activity, e, "DeliveredFailReturnTransDetail_Activity");
                    AppUtils.showAlertSnakeMessage(deliveredFailReturnTransDetail_activity.coordinatorLayout, deliveredFailReturnTransDetail_activity.getResources().getString(R.string.txt_exception));
                }
                break;
            case 6 :
                SaleBillDSTrans_Activity saleBillDSTrans_activity = (SaleBillDSTrans_Activity) target;
                try {
                    AppUtils.dismissProgressDialog();
                    final DirectSellerBillProductSelectionResult billProductSelectionResult = new Gson().fromJson(response, DirectSellerBillProductSelectionResult.class);
                    final DirectSellerBillProductSelectionResult.Data billProductSelectData = billProductSelectionResult.getData();
                    // Three next steps are tried in order. A non-empty free product list opens the
                    // selection dialog. Otherwise a non-null title with offer-stock flag "N" asks
                    // for confirmation using that title. Anything else, a null Data included,
                    // saves the bill directly.
                    if (billProductSelectData!=null && billProductSelectData.getFreeProductSelectionList() != null && billProductSelectData.getFreeProductSelectionList().size() > 0) {
                        saleBillDSTrans_activity.showFreeProductSelectionDialog(billProductSelectionResult);
                    } else {
                        if(billProductSelectData!=null && billProductSelectData.getTitle()!=null && billProductSelectData.getIsOfferStockAvailable()!=null && billProductSelectData.getIsOfferStockAvailable().equalsIgnoreCase("N")){
                            saleBillDSTrans_activity.showOfferStockNotAvailableBillSaveConfirmDialog(billProductSelectionResult.getData().getTitle());
                        }else {
                            saleBillDSTrans_activity.executeBillSaveProcess();
                        }
                    }
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(saleBillDSTrans_activity, e, "SaleBillDSTrans_Activity");
                    AppUtils.showAlertSnakeMessage(saleBillDSTrans_activity.coordinatorLayout, saleBillDSTrans_activity.getResources().getString(R.string.txt_exception));
                }
                break;
            case 7 :
                SaleBillDisplayWallDSTrans_Activity saleBillDisplayWallDSTrans_activity = (SaleBillDisplayWallDSTrans_Activity) target;
                try {
                    AppUtils.dismissProgressDialog();
                    // Id 7 does not read the response and branches on the static distributorDetail
                    // instead. An OTP_Req of "Y", in any case, starts the OTP request. Any other
                    // value, null included, shows the bill and product sections and loads
                    // distributor stock.
                    if (SaleBillDisplayWallDSTrans_Activity.distributorDetail.getOTP_Req() != null && !SaleBillDisplayWallDSTrans_Activity.distributorDetail.getOTP_Req().equalsIgnoreCase("null") && SaleBillDisplayWallDSTrans_Activity.distributorDetail.getOTP_Req().equalsIgnoreCase("Y")) {
                        saleBillDisplayWallDSTrans_activity.executeToGetOTPRequiredRequest();
                    } else {
                        // These layouts are static fields of the activity. They are made visible
                        // before the stock request is sent.
                        SaleBillDisplayWallDSTrans_Activity.layout_billInfo.setVisibility(View.VISIBLE);
                        SaleBillDisplayWallDSTrans_Activity.layout_productInfo.setVisibility(View.VISIBLE);
                        saleBillDisplayWallDSTrans_activity.executeToGetDistributorStockRequest();
                    }
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(saleBillDisplayWallDSTrans_activity, e, "SaleBillDisplayWallDSTrans_Activity");
                    AppUtils.showAlertSnakeMessage(saleBillDisplayWallDSTrans_activity.coordinatorLayout, saleBillDisplayWallDSTrans_activity.getResources().getString(R.string.txt_exception));
                }
                break;
            default:
                SaleBillRegBuyerTrans_Activity saleBillRegBuyerTrans_activity = (SaleBillRegBuyerTrans_Activity) target;
                try {
                    AppUtils.dismissProgressDialog();
                    DirectSellerBillSaveResult billSaveResult = new Gson().fromJson(response, DirectSellerBillSaveResult.class);
                    DirectSellerBillSaveResult.Data data = billSaveResult.getData();
                    // The form is cleared before the outcome is checked, so it ends up empty
                    // whether the save returned a bill or only a message.
                    saleBillRegBuyerTrans_activity.clearAll();
                    // The bill-success view is shown only when both the sale list and the sale
                    // detail list are non-empty. A null or empty list falls back to the message
                    // dialog.
                    if (data != null && data.getSale() != null && data.getSale().size() > 0 && data.getSaleDetail() != null && data.getSaleDetail().size() > 0) {
                        saleBillRegBuyerTrans_activity.showBillGenerateSuccess(Html.fromHtml(billSaveResult.getMessage()).toString(), data.getSale(), data.getSaleDetail());
                    } else {
                        AppUtils.alertDialogWithFinish(saleBillRegBuyerTrans_activity, Html.fromHtml(billSaveResult.getMessage()).toString());
                    }
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(saleBillRegBuyerTrans_activity, e, "SaleBillRegBuyerTrans_Activity");
                    AppUtils.showAlertSnakeMessage(saleBillRegBuyerTrans_activity.coordinatorLayout, saleBillRegBuyerTrans_activity.getResources().getString(R.string.txt_exception));
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Each branch calls setRefreshing(false) first, so the spinner stops before the network
        // check, whichever path follows.
        switch(classId){
            case 2 :
                DirectSellerSalesReport_Activity directSellerSalesReport_activity  = (DirectSellerSalesReport_Activity) target;
                try {
                    directSellerSalesReport_activity.swipeView.setRefreshing(false);
                    if (AppUtils.isNetworkAvailable(directSellerSalesReport_activity)) {
                        directSellerSalesReport_activity.executeToGetDSSalesReportRequest();
                    } else {
                        // Only the sales report switches to the no-data layout when offline. The
                        // GST branch below shows the alert and keeps its current view.
                        directSellerSalesReport_activity.showNoData();
                        AppUtils.showAlertSnakeMessage(directSellerSalesReport_activity.coordinatorLayout, directSellerSalesReport_activity.getResources().getString(R.string.txt_networkAlert));
                    }
                } catch (Exception e) {
                    // Failures in onRefresh are only mailed and no message is shown to the user,
                    // unlike the response branches above.
                    AppUtils.sendExceptionMail(directSellerSalesReport_activity, e, directSellerSalesReport_activity.TAG);
                }
                break;
            default:
                GSTPurchaseReports_Activity purchaseReports_activity  = (GSTPurchaseReports_Activity) target;
                try {
                    purchaseReports_activity.swipeView.setRefreshing(false);
                    if (AppUtils.isNetworkAvailable(purchaseReports_activity)) {
                        purchaseReports_activity.executeToGetGSTPurchaseSummaryRequest();
                    } else {
                        AppUtils.showAlertSnakeMessage(purchaseReports_activity.coordinatorLayout, purchaseReports_activity.getResources().getString(R.string.txt_networkAlert));
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(purchaseReports_activity, e, "GSTPurchaseReports_Activity");
                }
                break;
        }
    }
}
