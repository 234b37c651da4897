/*
 * Receives web service success responses for several screens and picks the screen and parsing by
 * classId. Case 0 parses a document list into the upload screen. Cases 1 to 3 fill report lists,
 * which for those screens are static fields of their activity classes. The default case stores
 * free products for an order. The same object also serves as a location success listener, and that
 * path always treats the activity as MeetingHallFaqEdit_Activity. Every branch dismisses the
 * progress dialog and reports failures by mail and snackbar on the screen it cast to.
 */
package com.obbeza.rcmbusiness.activity.utilities;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.Gson;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.activity.reports.DirectSellerSalesReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.OnlineProductStock_Activity;
import com.obbeza.rcmbusiness.activity.reports.PurchaseRegTaxReport_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucOrderDepoAddTrans_Activity;
import com.obbeza.rcmbusiness.pojo.OnlineProductStockReportResult;
import com.obbeza.rcmbusiness.pojo.PucDocumentResult;
import com.obbeza.rcmbusiness.pojo.PucOrderDepoAddDiscountResult;
import com.obbeza.rcmbusiness.pojo.PurchaseRegTaxReportResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class UploadDocument_ResponseListener implements WebService.APIResponseListener, OnSuccessListener {
    /**
     * Selects the branch in getSuccessAPIResponse: 0 is upload documents, 1 is seller sales
     * report, 2 is product stock, 3 is purchase tax report, and any other value is order discount.
     */
    public final int classId;
    /**
     * Cast per branch outside its try, so an activity of the wrong type throws ClassCastException.
     */
    public final Object activity;

    public UploadDocument_ResponseListener(BaseActivity baseActivity, int classId) {
        this.classId = classId;
        this.activity = baseActivity;
    }

    @Override
    public void getSuccessAPIResponse(String response) {
        switch(this.classId) {
            case 0:
                UploadDocument_Activity uploadActivity = (UploadDocument_Activity) this.activity;

                try {
                    AppUtils.dismissProgressDialog();
                    Gson gson = new Gson();
                    // The save response is parsed as the same document list that the fetch
                    // returns. Its message is shown, and the list and grid are rebuilt exactly as
                    // in executeToGetDocumentRequest.
                    PucDocumentResult pucDocumentResult = gson.fromJson(response, PucDocumentResult.class);
                    PucDocumentResult.Data data = pucDocumentResult.getData();
                    AppUtils.alertDialog(uploadActivity, pucDocumentResult.getMessage());
                    // Clearing first means a response without documents leaves the list empty, and
                    // showListView then shows the no-data layout.
                    if (uploadActivity.documentsList != null) {
                        uploadActivity.documentsList.clear();
                    }

                    if (data.getDocument() != null && data.getDocument().size() > 0) {
                        uploadActivity.documentsList = data.getDocument();
                    }

                    uploadActivity.showListView();
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(uploadActivity, e, uploadActivity.TAG);
                    AppUtils.showAlertSnakeMessage(uploadActivity.coordinatorLayout, uploadActivity.getResources().getString(R.string.txt_exception));
                }

                return;
            case 1:
                DirectSellerSalesReport_Activity salesReportActivity = (DirectSellerSalesReport_Activity) this.activity;

                try {
                    AppUtils.dismissProgressDialog();
                    JSONObject jSONObject = new JSONObject(response);
                    JSONObject jSONObject_inner = jSONObject.getJSONObject("Data");
                    // Both Params and ListDT must be non-empty; otherwise only the generic
                    // exception snackbar is shown and the static lists keep their old contents.
                    if (jSONObject_inner.getJSONArray("Params") != null && jSONObject_inner.getJSONArray("Params").length() > 0 && jSONObject_inner.getJSONArray("ListDT") != null && jSONObject_inner.getJSONArray("ListDT").length() > 0) {
                        JSONArray jSONArrayKey = jSONObject_inner.getJSONArray("Params");
                        JSONArray jSONArrayData = jSONObject_inner.getJSONArray("ListDT");
                        if (DirectSellerSalesReport_Activity.keyList != null) {
                            DirectSellerSalesReport_Activity.keyList.clear();
                        }

                        if (DirectSellerSalesReport_Activity.keyDataList != null) {
                            DirectSellerSalesReport_Activity.keyDataList.clear();
                        }

                        int i;
                        String keyName;
                        JSONObject rowObject;
                        // Params gives the column keys in order. A key whose text is null in any
                        // case is skipped, so it never becomes a column.
                        for(i = 0; i < jSONArrayKey.length(); ++i) {
                            rowObject = jSONArrayKey.getJSONObject(i);
                            keyName = rowObject.getString("Key");
                            if (!keyName.equalsIgnoreCase("null")) {
                                DirectSellerSalesReport_Activity.keyList.add("" + rowObject.getString("Key"));
                            }
                        }

                        int j;
                        // Each ListDT row becomes one map over those keys, and a JSON null is
                        // stored as an empty string. With key Amt, the row {"Amt": null} becomes
                        // {"Amt": ""}, while {"Amt": 12} becomes {"Amt": "12"}.
                        for(i = 0; i < jSONArrayData.length(); ++i) {
                            rowObject = jSONArrayData.getJSONObject(i);
                            HashMap<String, String> hashMap = new HashMap<>();

                            String value;
                            for(j = 0; j < DirectSellerSalesReport_Activity.keyList.size(); ++j) {
                                // A key missing from a row makes get throw, which ends the whole
                                // parse in the catch, with keyDataList holding only the rows built
                                // so far.
                                value = "" + rowObject.get(DirectSellerSalesReport_Activity.keyList.get(j));
                                if (!value.equalsIgnoreCase("null")) {
                                    hashMap.put("" + DirectSellerSalesReport_Activity.keyList.get(j), "" + rowObject.get(DirectSellerSalesReport_Activity.keyList.get(j)));
                                } else {
                                    hashMap.put("" + DirectSellerSalesReport_Activity.keyList.get(j), "");
                                }
                            }

                            DirectSellerSalesReport_Activity.keyDataList.add(hashMap);
                        }

                        salesReportActivity.showListView();
                    } else {
                        AppUtils.showAlertSnakeMessage(salesReportActivity.coordinatorLayout, salesReportActivity.getResources().getString(R.string.txt_exception));
                    }
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(salesReportActivity, e, salesReportActivity.TAG);
                    AppUtils.showAlertSnakeMessage(salesReportActivity.coordinatorLayout, salesReportActivity.getResources().getString(R.string.txt_exception));
                }

                return;
            case 2:
                OnlineProductStock_Activity stockActivity = (OnlineProductStock_Activity) this.activity;

                try {
                    AppUtils.dismissProgressDialog();
                    OnlineProductStockReportResult.Data stockData = new Gson().fromJson(response, OnlineProductStockReportResult.class).getData();
                    // The static stock list is replaced only by a non-empty result; otherwise it
                    // stays cleared.
                    if (OnlineProductStock_Activity.articleStockList != null) {
                        OnlineProductStock_Activity.articleStockList.clear();
                    }

                    if (stockData.getArticleStock() != null && stockData.getArticleStock().size() > 0) {
                        OnlineProductStock_Activity.articleStockList = stockData.getArticleStock();
                    }

                    stockActivity.showListView();
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(stockActivity, e, "OnlineProductStock_Activity");
                    AppUtils.showAlertSnakeMessage(stockActivity.coordinatorLayout, stockActivity.getResources().getString(R.string.txt_exception));
                }

                return;
            case 3:
                PurchaseRegTaxReport_Activity taxReportActivity = (PurchaseRegTaxReport_Activity) this.activity;

                try {
                    // Unlike the other branches, this one clears the static bill list before
                    // dismissing the progress dialog and parsing, so a parse failure leaves it
                    // empty.
                    if (PurchaseRegTaxReport_Activity.billList != null) {
                        PurchaseRegTaxReport_Activity.billList.clear();
                    }

                    AppUtils.dismissProgressDialog();
                    PurchaseRegTaxReportResult.Data billData = new Gson().fromJson(response, PurchaseRegTaxReportResult.class).getData();
                    if (billData.getBill() != null && billData.getBill().size() > 0) {
                        PurchaseRegTaxReport_Activity.billList = billData.getBill();
                    }

                    taxReportActivity.showListView();
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(taxReportActivity, e, "PurchaseRegTaxReport_Activity");
                    AppUtils.showAlertSnakeMessage(taxReportActivity.coordinatorLayout, taxReportActivity.getResources().getString(R.string.txt_exception));
                }

                return;
            default:
                PucOrderDepoAddTrans_Activity orderActivity = (PucOrderDepoAddTrans_Activity) this.activity;

                try {
                    AppUtils.dismissProgressDialog();
                    PucOrderDepoAddDiscountResult.Data discountData = new Gson().fromJson(response, PucOrderDepoAddDiscountResult.class).getData();
                    if (orderActivity.freeProductList != null) {
                        orderActivity.freeProductList.clear();
                    }

                    // There is no size check here: whatever list the response holds, null or empty
                    // included, is stored before addItemInOrderedList runs.
                    orderActivity.freeProductList = discountData.getFreeProductList();
                    orderActivity.addItemInOrderedList();
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(orderActivity, e, "PucOrderDepoAddTrans_Activity");
                    AppUtils.showAlertSnakeMessage(orderActivity.coordinatorLayout, orderActivity.getResources().getString(R.string.txt_exception));
                }

        }
    }

    @Override
    public void onSuccess(Object result) {
        // This path ignores classId and always casts to MeetingHallFaqEdit_Activity. The listener
        // must therefore wrap that screen when used for a location request.
        MeetingHallFaqEdit_Activity faqActivity = (MeetingHallFaqEdit_Activity) this.activity;
        Location location = (Location) result;
        // A null location leaves the stored coordinates unchanged; otherwise both are narrowed
        // from double to float.
        if (location != null) {
            faqActivity.latitude = (float) location.getLatitude();
            faqActivity.longitude = (float) location.getLongitude();
        }

    }
}
