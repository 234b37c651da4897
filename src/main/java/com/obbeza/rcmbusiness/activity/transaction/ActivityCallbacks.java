/*
 * Routes the results of web-service replies, printer discovery, pull-to-refresh and location
 * lookups back into the activity that created the callback object. Each instance pairs an activity
 * with an integer kind. The API response method switches on that kind, casts the stored activity
 * to the matching class, and parses the reply with Gson or org.json. It then writes the results
 * into that activity's fields, many of them static, before the activity redraws or sends its next
 * request. In the response handlers a failure dismisses the progress dialog, mails the exception
 * and shows a generic snackbar.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.location.Location;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.epson.epos2.discovery.DeviceInfo;
import com.epson.epos2.discovery.DiscoveryListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.Gson;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.activity.reports.AccountsLedgerDetailReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.DirectSellerBillPrint_Activity;
import com.obbeza.rcmbusiness.activity.reports.DirectSellerBillPrintDeviceFoundTask;
import com.obbeza.rcmbusiness.activity.reports.GSTDocumentDetails_Activity;
import com.obbeza.rcmbusiness.activity.reports.GstHsnSummaryReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.SalesViewReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.SummaryReports_Activity;
import com.obbeza.rcmbusiness.activity.utilities.UploadMeeting_Activity1;
import com.obbeza.rcmbusiness.activity.utilities.WonderWorldRenovation_Activity;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.pojo.DirectSellerBillProductSelectionResult;
import com.obbeza.rcmbusiness.pojo.DirectSellerBillSaveResult;
import com.obbeza.rcmbusiness.pojo.FilterList;
import com.obbeza.rcmbusiness.pojo.GSTDocumentDetailsResult;
import com.obbeza.rcmbusiness.pojo.GetDirectSellerLedgerBalanceResult;
import com.obbeza.rcmbusiness.pojo.LedgerAccountDetailsReportResult;
import com.obbeza.rcmbusiness.pojo.MeetTypeListResult;
import com.obbeza.rcmbusiness.pojo.OnlineOrderSalesTransactionBillResult;
import com.obbeza.rcmbusiness.pojo.PaymentEntryBankDetailsResult;
import com.obbeza.rcmbusiness.pojo.PucDeportListResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One instance can be registered as any of the four listener types, and the method that fires
 * decides which activity class the target is cast to. The caller must pass a target of the class
 * that the method or kind expects. Each cast sits outside the try blocks, so a wrong class throws
 * ClassCastException back to whoever invoked the callback.
 */
public final class ActivityCallbacks implements WebService.APIResponseListener, DiscoveryListener, SwipeRefreshLayout.OnRefreshListener, OnSuccessListener {
    /**
     * Selects the branch in getSuccessAPIResponse: 0, 1 and 4 to 10 have their own handling, and
     * every other value, including 2 and 3, falls to the renovation handler in the default branch.
     */
    public final int kind;
    /**
     * The activity that receives the results, held as Object and cast in each branch;
     * Objects.requireNonNull in each branch throws NullPointerException before any work if it is
     * null.
     */
    public final Object target;

    /**
     * The activity stays reachable through this object for as long as the object itself is
     * referenced.
     */
    public ActivityCallbacks(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.target = baseActivity;
    }

    /**
     * Takes the raw reply body text. Every branch dismisses the shared progress dialog on both the
     * success path and the exception path, so the spinner shown for the request is closed
     * whichever way parsing ends.
     */
    @Override // com.obbeza.rcmbusiness.webservice.WebService.APIResponseListener
    public void getSuccessAPIResponse(final String response) {
        // Each case returns on its own, so no case falls through into the next.
        switch (this.kind) {
            case 0:
                // Product selection check for a bill: the reply decides whether the seller picks
                // free products or confirms saving without the offer stock.
                final Addbloc_Activity addbloc_Activity = (Addbloc_Activity) this.target;
                LinearLayout billInfoLayout = Addbloc_Activity.layout_billInfo;
                Objects.requireNonNull(addbloc_Activity);
                try {
                    AppUtils.dismissProgressDialog();
                    // Gson returns null for an empty body, so getData would then throw
                    // NullPointerException, which the catch below turns into the generic exception
                    // snackbar.
                    DirectSellerBillProductSelectionResult productSelectionResult = new Gson().fromJson(response, DirectSellerBillProductSelectionResult.class);
                    DirectSellerBillProductSelectionResult.Data data = productSelectionResult.getData();
                    // Example: Data with two free products opens the selection dialog; Data with
                    // an empty or absent list shows the confirm dialog with the server message; no
                    // Data at all leaves the screen as it was, with only the progress dialog gone.
                    if (data != null && data.getFreeProductSelectionList() != null && data.getFreeProductSelectionList().size() > 0) {
                        addbloc_Activity.showFreeProductSelectionDialog(productSelectionResult);
                        return;
                    } else if (data != null) {
                        addbloc_Activity.showOfferStockNotAvailableBillSaveConfirmDialog(productSelectionResult.getMessage());
                        return;
                    } else {
                        return;
                    }
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(addbloc_Activity, e, "Addbloc_Activity");
                    AppUtils.showAlertSnakeMessage(addbloc_Activity.coordinatorLayout, addbloc_Activity.getResources().getString(R.string.txt_exception));
                    return;
                }
            case 1:
                // Ledger detail report: fills the static ledger list and redraws it.
                final AccountsLedgerDetailReport_Activity accountsLedgerDetailReport_Activity = (AccountsLedgerDetailReport_Activity) this.target;
                ArrayList<LedgerAccountDetailsReportResult.LedgerDetail> ledgerDetailsList = AccountsLedgerDetailReport_Activity.ledgerDetailsList;
                Objects.requireNonNull(accountsLedgerDetailReport_Activity);
                try {
                    AppUtils.dismissProgressDialog();
                    // If Data is absent, getLedgerDetail below throws and the exception path runs
                    // instead of an empty list being shown.
                    LedgerAccountDetailsReportResult.Data ledgerData = new Gson().fromJson(response, LedgerAccountDetailsReportResult.class).getData();
                    ArrayList<LedgerAccountDetailsReportResult.LedgerDetail> previousLedgerDetails = AccountsLedgerDetailReport_Activity.ledgerDetailsList;
                    // The old rows are cleared in place first. When the reply has no rows, the
                    // screen redraws from the same list object, now empty; a list that was null
                    // stays null.
                    if (previousLedgerDetails != null) {
                        previousLedgerDetails.clear();
                    }
                    // Only a non-empty reply replaces the static list, with the list object Gson
                    // built, so after a successful load the static field no longer points at the
                    // list that was just cleared.
                    if (ledgerData.getLedgerDetail() != null && ledgerData.getLedgerDetail().size() > 0) {
                        AccountsLedgerDetailReport_Activity.ledgerDetailsList = ledgerData.getLedgerDetail();
                    }
                    // Runs for both the filled and the empty case, after the static list has been
                    // settled.
                    accountsLedgerDetailReport_Activity.showListView();
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(accountsLedgerDetailReport_Activity, e, accountsLedgerDetailReport_Activity.TAG);
                    AppUtils.showAlertSnakeMessage(accountsLedgerDetailReport_Activity.coordinatorLayout, accountsLedgerDetailReport_Activity.getResources().getString(R.string.txt_exception));
                    return;
                }
            case 4:
                // HSN summary report: builds a column key list and one string map per row, both
                // held on the activity instance.
                final GstHsnSummaryReport_Activity gstHsnSummaryReport_Activity = (GstHsnSummaryReport_Activity) this.target;
                Objects.requireNonNull(gstHsnSummaryReport_Activity);
                try {
                    AppUtils.dismissProgressDialog();
                    // getJSONObject throws JSONException when Data is missing or is not an object,
                    // which lands in the catch.
                    JSONObject dataObject = new JSONObject(response).getJSONObject("Data");
                    // Both arrays must be present and non-empty. Otherwise the lists keep their
                    // previous contents, no redraw happens, and only the exception snackbar is
                    // shown.
                    if (dataObject.has("Params") && dataObject.getJSONArray("Params").length() > 0 && dataObject.has("ListDT") && dataObject.getJSONArray("ListDT").length() > 0) {
                        JSONArray paramsArray = dataObject.getJSONArray("Params");
                        JSONArray listArray = dataObject.getJSONArray("ListDT");
                        ArrayList<String> keyList = gstHsnSummaryReport_Activity.keyList;
                        if (keyList != null) {
                            keyList.clear();
                        }
                        ArrayList<HashMap<String, String>> keyDataList = gstHsnSummaryReport_Activity.keyDataList;
                        if (keyDataList != null) {
                            keyDataList.clear();
                        }
                        // Params supplies the column keys in order. An entry whose Key text is
                        // null in any letter case is skipped and gives no column. Example: keys
                        // HSN, null, Qty give the key list [HSN, Qty].
                        for (int paramIndex = 0; paramIndex < paramsArray.length(); paramIndex++) {
                            JSONObject param = paramsArray.getJSONObject(paramIndex);
                            if (!param.getString("Key").equalsIgnoreCase("null")) {
                                gstHsnSummaryReport_Activity.keyList.add("" + param.getString("Key"));
                            }
                        }
                        // Each ListDT row becomes a map over exactly the kept keys. A key missing
                        // from a row makes row.get throw, which abandons the parse midway with the
                        // lists partly filled.
                        for (int rowIndex = 0; rowIndex < listArray.length(); rowIndex++) {
                            JSONObject row = listArray.getJSONObject(rowIndex);
                            HashMap<String, String> rowValues = new HashMap<>();
                            for (int keyIndex = 0; keyIndex < gstHsnSummaryReport_Activity.keyList.size(); keyIndex++) {
                                // Concatenating with an empty string turns a JSON null into the
                                // text null, which is then stored as an empty string. Example: the
                                // row {HSN: 3004, Qty: null} yields {HSN=3004, Qty=}.
                                if (!("" + row.get(gstHsnSummaryReport_Activity.keyList.get(keyIndex))).equalsIgnoreCase("null")) {
                                    rowValues.put("" + gstHsnSummaryReport_Activity.keyList.get(keyIndex), "" + row.get(gstHsnSummaryReport_Activity.keyList.get(keyIndex)));
                                } else {
                                    rowValues.put("" + gstHsnSummaryReport_Activity.keyList.get(keyIndex), "");
                                }
                            }
                            gstHsnSummaryReport_Activity.keyDataList.add(rowValues);
                        }
                        gstHsnSummaryReport_Activity.showListView();
                        return;
                    }
                    AppUtils.showAlertSnakeMessage(gstHsnSummaryReport_Activity.coordinatorLayout, gstHsnSummaryReport_Activity.getResources().getString(R.string.txt_exception));
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(gstHsnSummaryReport_Activity, e, gstHsnSummaryReport_Activity.TAG);
                    AppUtils.showAlertSnakeMessage(gstHsnSummaryReport_Activity.coordinatorLayout, gstHsnSummaryReport_Activity.getResources().getString(R.string.txt_exception));
                    return;
                }
            case 5:
                // Sales view report: refills the static sales list.
                final SalesViewReport_Activity salesViewReport_Activity = (SalesViewReport_Activity) this.target;
                ArrayList<DirectSellerBillSaveResult.Sale> salesReportList = SalesViewReport_Activity.salesReportList;
                Objects.requireNonNull(salesViewReport_Activity);
                try {
                    // The list is cleared before parsing, so a reply that fails to parse still
                    // leaves it empty rather than showing stale sales.
                    ArrayList<DirectSellerBillSaveResult.Sale> previousSalesReportList = SalesViewReport_Activity.salesReportList;
                    if (previousSalesReportList != null) {
                        previousSalesReportList.clear();
                    }
                    AppUtils.dismissProgressDialog();
                    DirectSellerBillSaveResult.Data salesData = new Gson().fromJson(response, DirectSellerBillSaveResult.class).getData();
                    // As in the ledger branch, only a non-empty sale list replaces the static one;
                    // otherwise the cleared list is shown.
                    if (salesData.getSale() != null && salesData.getSale().size() > 0) {
                        SalesViewReport_Activity.salesReportList = salesData.getSale();
                    }
                    // The total bill value row is hidden on every successful load, before the list
                    // is shown.
                    salesViewReport_Activity.layout_totalBillValue.setVisibility(View.GONE);
                    salesViewReport_Activity.showListView();
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(salesViewReport_Activity, e, "SalesViewReport_Activity");
                    AppUtils.showAlertSnakeMessage(salesViewReport_Activity.coordinatorLayout, salesViewReport_Activity.getResources().getString(R.string.txt_exception));
                    return;
                }
            case 6:
                // Summary report: same column and row building as the HSN branch, but against the
                // static keyList and keyDataList of SummaryReports_Activity.
                final SummaryReports_Activity summaryReports_Activity = (SummaryReports_Activity) this.target;
                ArrayList<String> summaryKeyList = SummaryReports_Activity.keyList;
                Objects.requireNonNull(summaryReports_Activity);
                try {
                    AppUtils.dismissProgressDialog();
                    JSONObject dataObject = new JSONObject(response).getJSONObject("Data");
                    // getJSONArray throws rather than returning null when a key is absent. A
                    // missing array therefore reaches the catch, which also mails the exception,
                    // while in the HSN branch a missing array only shows the snackbar.
                    if (dataObject.getJSONArray("Params") != null && dataObject.getJSONArray("Params").length() > 0 && dataObject.getJSONArray("ListDT") != null && dataObject.getJSONArray("ListDT").length() > 0) {
                        JSONArray paramsArray = dataObject.getJSONArray("Params");
                        JSONArray listArray = dataObject.getJSONArray("ListDT");
                        ArrayList<String> keyList = SummaryReports_Activity.keyList;
                        if (keyList != null) {
                            keyList.clear();
                        }
                        ArrayList<HashMap<String, String>> keyDataList = SummaryReports_Activity.keyDataList;
                        if (keyDataList != null) {
                            keyDataList.clear();
                        }
                        for (int paramIndex = 0; paramIndex < paramsArray.length(); paramIndex++) {
                            JSONObject param = paramsArray.getJSONObject(paramIndex);
                            if (!param.getString("Key").equalsIgnoreCase("null")) {
                                SummaryReports_Activity.keyList.add("" + param.getString("Key"));
                            }
                        }
                        for (int rowIndex = 0; rowIndex < listArray.length(); rowIndex++) {
                            JSONObject row = listArray.getJSONObject(rowIndex);
                            HashMap<String, String> rowValues = new HashMap<>();
                            for (int keyIndex = 0; keyIndex < SummaryReports_Activity.keyList.size(); keyIndex++) {
                                if (!("" + row.get(SummaryReports_Activity.keyList.get(keyIndex))).equalsIgnoreCase("null")) {
                                    rowValues.put("" + SummaryReports_Activity.keyList.get(keyIndex), "" + row.get(SummaryReports_Activity.keyList.get(keyIndex)));
                                } else {
                                    rowValues.put("" + SummaryReports_Activity.keyList.get(keyIndex), "");
                                }
                            }
                            SummaryReports_Activity.keyDataList.add(rowValues);
                        }
                        summaryReports_Activity.showListView();
                        return;
                    }
                    AppUtils.showAlertSnakeMessage(summaryReports_Activity.coordinatorLayout, summaryReports_Activity.getResources().getString(R.string.txt_exception));
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(summaryReports_Activity, e, summaryReports_Activity.TAG);
                    AppUtils.showAlertSnakeMessage(summaryReports_Activity.coordinatorLayout, summaryReports_Activity.getResources().getString(R.string.txt_exception));
                    return;
                }
            case 7:
                // Online order bill generation: reports the saved bill to the activity.
                OnlineOrderSalesBillTrans_Activity onlineOrderSalesBillTrans_Activity = (OnlineOrderSalesBillTrans_Activity) this.target;
                ArrayList<OnlineOrderSalesTransactionBillResult.Detail> billDetailList = OnlineOrderSalesBillTrans_Activity.billDetailList;
                Objects.requireNonNull(onlineOrderSalesBillTrans_Activity);
                try {
                    AppUtils.dismissProgressDialog();
                    DirectSellerBillSaveResult billSaveResult = new Gson().fromJson(response, DirectSellerBillSaveResult.class);
                    // Proceeds only when the sale header list and the sale detail list each have
                    // at least one entry. An absent Data object throws and is handled by the
                    // catch.
                    if (billSaveResult.getData().getSale() == null || billSaveResult.getData().getSaleDetail() == null || billSaveResult.getData().getSale().size() <= 0 || billSaveResult.getData().getSaleDetail().size() <= 0) {
                        AppUtils.showAlertSnakeMessage(onlineOrderSalesBillTrans_Activity.coordinatorLayout, onlineOrderSalesBillTrans_Activity.getResources().getString(R.string.txt_exception));
                        return;
                    }
                    // The analytics event records the bill number of the first sale entry only.
                    AppUtils.sendFirebaseEvent("OnlineOrderSalesBillTrans_Activity Generate-Bill No. : " + billSaveResult.getData().getSale().get(0).getBillNo());
                    // The server message may contain HTML; Html.fromHtml parses it and toString
                    // keeps only the plain characters for the success display.
                    onlineOrderSalesBillTrans_Activity.showBillGenerateSuccess(Html.fromHtml(billSaveResult.getMessage()).toString(), billSaveResult.getData().getSale(), billSaveResult.getData().getSaleDetail());
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(onlineOrderSalesBillTrans_Activity, e, "OnlineOrderSalesBillTrans_Activity");
                    AppUtils.showAlertSnakeMessage(onlineOrderSalesBillTrans_Activity.coordinatorLayout, onlineOrderSalesBillTrans_Activity.getResources().getString(R.string.txt_exception));
                    return;
                }
            case 8:
                // Payment entry: loads payment modes, company banks, states and a default PUC
                // account for the chosen depot.
                final PaymentEntryAddTrans_Activity paymentEntryAddTrans_Activity = (PaymentEntryAddTrans_Activity) this.target;
                ArrayList<PucDeportListResult.Depot> depotsList = PaymentEntryAddTrans_Activity.depotsList;
                Objects.requireNonNull(paymentEntryAddTrans_Activity);
                try {
                    AppUtils.dismissProgressDialog();
                    PaymentEntryBankDetailsResult.Data bankData = new Gson().fromJson(response, PaymentEntryBankDetailsResult.class).getData();
                    // Lists and selected values are reset before new data is applied. A reply
                    // lacking a section therefore leaves that section empty rather than holding
                    // values from an earlier reply.
                    ArrayList<PaymentEntryBankDetailsResult.PaymentMode> paymentModeList = PaymentEntryAddTrans_Activity.paymentModeList;
                    if (paymentModeList != null) {
                        paymentModeList.clear();
                    }
                    ArrayList<FilterList> compBankList = PaymentEntryAddTrans_Activity.compBankList;
                    if (compBankList != null) {
                        compBankList.clear();
                    }
                    ArrayList<FilterList> allStateList = PaymentEntryAddTrans_Activity.allStateList;
                    if (allStateList != null) {
                        allStateList.clear();
                    }
                    // Empty strings mean no selection; they stay empty unless the reply carries at
                    // least one PUC account.
                    paymentEntryAddTrans_Activity.selectedStateName = "";
                    paymentEntryAddTrans_Activity.selectedGSTStateNo = "";
                    paymentEntryAddTrans_Activity.selectedStateCode = "";
                    paymentEntryAddTrans_Activity.selectedAccountCode = "";
                    if (bankData.getPaymentMode() != null && bankData.getPaymentMode().size() > 0) {
                        PaymentEntryAddTrans_Activity.paymentModeList = bankData.getPaymentMode();
                    }
                    if (bankData.getBanksComp() != null && bankData.getBanksComp().size() > 0) {
                        for (PaymentEntryBankDetailsResult.BanksComp banksComp : bankData.getBanksComp()) {
                            // Concatenating with an empty string stores a missing bank name or
                            // code as the text null rather than a null reference; the SAP bank
                            // code is passed through unchanged.
                            PaymentEntryAddTrans_Activity.compBankList.add(new FilterList("" + banksComp.getBankName(), "" + banksComp.getBankCode(), banksComp.getSapBankCode()));
                        }
                    }
                    if (bankData.getState() != null && bankData.getState().size() > 0) {
                        for (PaymentEntryBankDetailsResult.State state : bankData.getState()) {
                            // Each state is stored as name, state code and GST state number, in
                            // the same constructor slots the bank entries use for name, code and
                            // SAP code.
                            PaymentEntryAddTrans_Activity.allStateList.add(new FilterList("" + state.getStateName(), "" + state.getStateCode(), "" + state.getGSTStateNo()));
                        }
                    }
                    if (bankData.getPucAccounts() != null && bankData.getPucAccounts().size() > 0) {
                        // Only the first PUC account supplies the default account code, state code
                        // and state name.
                        paymentEntryAddTrans_Activity.selectedAccountCode = "" + bankData.getPucAccounts().get(0).getAcctCode();
                        paymentEntryAddTrans_Activity.selectedStateCode = "" + bankData.getPucAccounts().get(0).getPucStateCode();
                        paymentEntryAddTrans_Activity.selectedStateName = bankData.getPucAccounts().get(0).getPucStateName();
                        // The state list holds the GST state number in the SAP bank code slot
                        Iterator<FilterList> stateIterator = PaymentEntryAddTrans_Activity.allStateList.iterator();
                        // The loop does not stop at a match, so when several entries share a code
                        // the last one supplies the GST state number.
                        while (stateIterator.hasNext()) {
                            FilterList stateFilter = stateIterator.next();
                            String stateCode = paymentEntryAddTrans_Activity.selectedStateCode;
                            // The stored state code is parsed as a double and truncated to an int
                            // before comparison, so a code of 9.0 matches a list entry with code
                            // 9. A code that does not parse as a number throws
                            // NumberFormatException, and the catch reports it.
                            if (stateCode != null && !stateCode.isEmpty() && stateFilter.getCode().equals("" + ((int) Double.parseDouble(paymentEntryAddTrans_Activity.selectedStateCode)))) {
                                paymentEntryAddTrans_Activity.selectedGSTStateNo = stateFilter.getSapBankCode();
                            }
                        }
                        // The state field and the company bank branch field are filled and enabled
                        // only when a default account was found.
                        paymentEntryAddTrans_Activity.et_stateName.setText("" + paymentEntryAddTrans_Activity.selectedStateName);
                        paymentEntryAddTrans_Activity.et_stateName.setEnabled(true);
                        paymentEntryAddTrans_Activity.et_comBankBranchName.setEnabled(true);
                    }
                    // Payment mode becomes selectable after every successful reply. The depot
                    // field is made unfocusable, unclickable and disabled, which fixes the depot
                    // whose details were just loaded.
                    paymentEntryAddTrans_Activity.et_selectPaymentMode.setEnabled(true);
                    paymentEntryAddTrans_Activity.et_selectDepoName.setFocusable(false);
                    paymentEntryAddTrans_Activity.et_selectDepoName.setClickable(false);
                    paymentEntryAddTrans_Activity.et_selectDepoName.setEnabled(false);
                    return;
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(paymentEntryAddTrans_Activity, e, "PaymentEntryAddTrans_Activity");
                    AppUtils.showAlertSnakeMessage(paymentEntryAddTrans_Activity.coordinatorLayout, paymentEntryAddTrans_Activity.getResources().getString(R.string.txt_exception));
                    return;
                }
            case 9:
                // Kinds 9 and 10 and the default case are handled in the private helpers below.
                handleSaleBillDisplayWallDSTransResponse(response);
                return;
            case 10:
                handleSaleBillDisplayWallProductDSTransResponse(response);
                return;
            default:
                handleWonderWorldRenovationResponse(response);
                return;
        }
    }

    /**
     * Kind 9: stores the seller's fresh ledger balance and chooses between OTP entry and an
     * immediate bill save.
     */
    private void handleSaleBillDisplayWallDSTransResponse(String response) {
        final SaleBillDisplayWallDSTrans_Activity saleBillDisplayWallDSTrans_Activity = (SaleBillDisplayWallDSTrans_Activity) this.target;
        LinearLayout billInfoLayout = SaleBillDisplayWallDSTrans_Activity.layout_billInfo;
        Objects.requireNonNull(saleBillDisplayWallDSTrans_Activity);
        try {
            AppUtils.dismissProgressDialog();
            // The balance is written into the static distributor record before it is tested, so
            // other code reading that record sees the new value.
            GetDirectSellerLedgerBalanceResult.Data data = new Gson().fromJson(response, GetDirectSellerLedgerBalanceResult.class).getData();
            SaleBillDisplayWallDSTrans_Activity.distributorDetail.setLedgerBal(data.getLedgerBal());
            // A positive balance opens the OTP dialog with the OTP returned by the server; zero or
            // a negative balance saves the bill at once with the argument No. Example: a balance
            // of 150.0 opens the OTP dialog, and 0.0 saves directly.
            if (SaleBillDisplayWallDSTrans_Activity.distributorDetail.getLedgerBal() > 0.0d) {
                saleBillDisplayWallDSTrans_Activity.ShowOTPInputDialog(data.getOtp());
            } else {
                saleBillDisplayWallDSTrans_Activity.executeToSellerTransactionBillSaveRequest("No");
            }
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(saleBillDisplayWallDSTrans_Activity, e, "SaleBillDisplayWallDSTrans_Activity");
            AppUtils.showAlertSnakeMessage(saleBillDisplayWallDSTrans_Activity.coordinatorLayout, saleBillDisplayWallDSTrans_Activity.getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Kind 10: decides from the static distributor record whether OTP handling comes before
     * loading stock.
     */
    private void handleSaleBillDisplayWallProductDSTransResponse(String response) {
        final SaleBillDsiplayWallProductDSTrans_Activity saleBillDsiplayWallProductDSTrans_Activity = (SaleBillDsiplayWallProductDSTrans_Activity) this.target;
        LinearLayout billInfoLayout = SaleBillDsiplayWallProductDSTrans_Activity.layout_billInfo;
        Objects.requireNonNull(saleBillDsiplayWallProductDSTrans_Activity);
        try {
            AppUtils.dismissProgressDialog();
            // Only the value Y, in any letter case, sends the OTP requirement request. A null
            // flag, the text null, or any other value shows the bill info layout and requests
            // distributor stock.
            if (SaleBillDsiplayWallProductDSTrans_Activity.distributorDetail.getOTP_Req() == null || SaleBillDsiplayWallProductDSTrans_Activity.distributorDetail.getOTP_Req().equalsIgnoreCase("null") || !SaleBillDsiplayWallProductDSTrans_Activity.distributorDetail.getOTP_Req().equalsIgnoreCase("Y")) {
                SaleBillDsiplayWallProductDSTrans_Activity.layout_billInfo.setVisibility(View.VISIBLE);
                saleBillDsiplayWallProductDSTrans_Activity.executeToGetDistributorStockRequest();
                return;
            }
            saleBillDsiplayWallProductDSTrans_Activity.executeToGetOTPRequiredRequest();
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(saleBillDsiplayWallProductDSTrans_Activity, e, "SaleBillDsiplayWallProductDSTrans_Activity");
            AppUtils.showAlertSnakeMessage(saleBillDsiplayWallProductDSTrans_Activity.coordinatorLayout, saleBillDsiplayWallProductDSTrans_Activity.getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Default kind: shows the server's outcome message for the renovation request.
     */
    private void handleWonderWorldRenovationResponse(String response) {
        final WonderWorldRenovation_Activity wonderWorldRenovation_Activity = (WonderWorldRenovation_Activity) this.target;
        Objects.requireNonNull(wonderWorldRenovation_Activity);
        try {
            AppUtils.dismissProgressDialog();
            // A null result or a null message counts as failure and shows the generic snackbar.
            // Otherwise the message, with its HTML markup stripped, is passed to
            // AppUtils.alertDialogWithFinish.
            CommonResponseResult commonResponseResult = new Gson().fromJson(response, CommonResponseResult.class);
            if (commonResponseResult != null && commonResponseResult.getMessage() != null) {
                AppUtils.alertDialogWithFinish(wonderWorldRenovation_Activity, Html.fromHtml(commonResponseResult.getMessage()).toString());
            } else {
                AppUtils.showAlertSnakeMessage(wonderWorldRenovation_Activity.coordinatorLayout, wonderWorldRenovation_Activity.getResources().getString(R.string.txt_exception));
            }
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(wonderWorldRenovation_Activity, e, wonderWorldRenovation_Activity.TAG);
            AppUtils.showAlertSnakeMessage(wonderWorldRenovation_Activity.coordinatorLayout, wonderWorldRenovation_Activity.getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Called once per discovered printer. The kind is not consulted, so the target must be a
     * DirectSellerBillPrint_Activity. runOnUiThread posts the device-found task so that it runs on
     * the main thread, whichever thread delivers the discovery callback.
     */
    @Override // com.epson.epos2.discovery.DiscoveryListener
    public void onDiscovery(final DeviceInfo deviceInfo) {
        final DirectSellerBillPrint_Activity directSellerBillPrint_Activity = (DirectSellerBillPrint_Activity) this.target;
        ArrayList<DirectSellerBillSaveResult.Sale> saleList = DirectSellerBillPrint_Activity.saleList;
        Objects.requireNonNull(directSellerBillPrint_Activity);
        directSellerBillPrint_Activity.runOnUiThread(new DirectSellerBillPrintDeviceFoundTask(directSellerBillPrint_Activity, deviceInfo));
    }

    /**
     * Pull-to-refresh for GST document details; the kind is not consulted here either.
     */
    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        final GSTDocumentDetails_Activity gSTDocumentDetails_Activity = (GSTDocumentDetails_Activity) this.target;
        ArrayList<GSTDocumentDetailsResult.GSTDocumentDetails> gstDocumentDetails = GSTDocumentDetails_Activity.gstDocumentDetails;
        Objects.requireNonNull(gSTDocumentDetails_Activity);
        try {
            // The spinner is stopped at once rather than when the reload finishes. A reload is
            // issued only with a network connection, and errors here are only mailed, with no
            // snackbar.
            gSTDocumentDetails_Activity.swipeView.setRefreshing(false);
            if (AppUtils.isNetworkAvailable(gSTDocumentDetails_Activity)) {
                gSTDocumentDetails_Activity.executeToGetGSTDocumentDetailsRequest();
            } else {
                AppUtils.showAlertSnakeMessage(gSTDocumentDetails_Activity.coordinatorLayout, gSTDocumentDetails_Activity.getResources().getString(R.string.txt_networkAlert));
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(gSTDocumentDetails_Activity, e, gSTDocumentDetails_Activity.TAG);
        }
    }

    /**
     * Location callback: the result is cast to Location, and the kind is not consulted, so the
     * target must be an UploadMeeting_Activity1.
     */
    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object result) {
        final UploadMeeting_Activity1 uploadMeeting_Activity1 = (UploadMeeting_Activity1) this.target;
        Location location = (Location) result;
        ArrayList<MeetTypeListResult.Meet> meetList = UploadMeeting_Activity1.depotsList;
        Objects.requireNonNull(uploadMeeting_Activity1);
        // A null location leaves the earlier coordinates untouched.
        if (location != null) {
            // Narrowing to float keeps about seven significant digits, so a latitude of 12.3456789
            // is stored as roughly 12.345679.
            uploadMeeting_Activity1.latitude = (float) location.getLatitude();
            uploadMeeting_Activity1.longitude = (float) location.getLongitude();
        }
    }
}
