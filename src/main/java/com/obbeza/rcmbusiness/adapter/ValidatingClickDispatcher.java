/*
 * Routes taps from many screens through one View.OnClickListener: classId, fixed at construction,
 * picks a switch branch that casts target to the screen or view holder that branch expects and
 * then acts on it. Branches either validate form fields in a fixed order and then open a
 * delivery-type or save-confirm dialog, start a report or document request, show an offline state,
 * open another screen, or show a dialog. Several branches read static lists held on the activity
 * classes, so those lists are state shared between each activity and this dispatcher. Every branch
 * returns, and an exception thrown inside a branch's try block is printed and swallowed.
 */
package com.obbeza.rcmbusiness.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.HomeDashBoard_Activity;
import com.obbeza.rcmbusiness.activity.LoginRoyaltyTechnicalVerifier_Activity;
import com.obbeza.rcmbusiness.activity.reports.AccountsLedgerDetailReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.AccountsLedgerReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.GSTExemptedOutPutDetails_Activity;
import com.obbeza.rcmbusiness.activity.reports.PurchaseRegTaxReportDetails_Activity;
import com.obbeza.rcmbusiness.activity.reports.SalesRegTaxReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.ServiceComplaintPrint_Activity;
import com.obbeza.rcmbusiness.activity.reports.TopBottomProductSellReport_Activity;
import com.obbeza.rcmbusiness.activity.transaction.OnlineOrderDetailActivity;
import com.obbeza.rcmbusiness.activity.transaction.OnlineOrderSalesTransDetail_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucOrderDepoAddTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillRegBuyerTrans_Activity;
import com.obbeza.rcmbusiness.activity.utilities.UploadDocument_Activity;
import com.obbeza.rcmbusiness.pojo.GSTExemptedOuPutDetailsResult;
import com.obbeza.rcmbusiness.pojo.OnlineOrderSalesTransactionDetailResult;
import com.obbeza.rcmbusiness.pojo.PucOrderAddedItem;
import com.obbeza.rcmbusiness.pojo.PurchaseRegTaxReportResult;
import com.obbeza.rcmbusiness.pojo.SalesRegTaxReportResult;
import com.obbeza.rcmbusiness.pojo.ServiceComplaintSaveResult;
import com.obbeza.rcmbusiness.utills.AppUtils;

import java.util.ArrayList;
import java.util.Objects;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One click listener serves many screens. classId picks the branch and target is the
 * object, whose type must match that id.
 */
public final class ValidatingClickDispatcher implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. Ids 0 to 12 each have their own case, and any other value,
     * such as 13 or -1, falls to the UploadDocument_Adapter branch.
     */
    public final int classId;
    /**
     * The screen or view holder the chosen branch acts on. The constructor accepts any object, so
     * the type and null checks only happen when a click arrives.
     */
    public final Object target;

    /**
     * Stores both values unchanged, so a dispatcher stays bound to one branch for its whole life.
     */
    public ValidatingClickDispatcher(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    /**
     * The cast and requireNonNull in each branch run before its try. A wrong type or a null target
     * therefore throws out of onClick instead of being logged.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Declared before the switch; only the case 12 branch assigns and uses it.
        Intent intent;
        switch (this.classId) {
            case 0:
                // Does the same as the delete listener set in BlocItemAdapter.MyViewHolder,
                // reaching the adapter's listener through outerAdapter.
                BlocItemAdapter.MyViewHolder blocItemViewHolder = (BlocItemAdapter.MyViewHolder) this.target;
                Objects.requireNonNull(blocItemViewHolder);
                try {
                    // An exception from the adapter's listener, including a null listener, is
                    // caught below and only printed, so the tap has no visible effect.
                    blocItemViewHolder.outerAdapter.adapterClickListener.onAdapterClick(blocItemViewHolder.getPosition());
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Default sits in the middle of the switch, but every path returns, so nothing falls
            // through. Any id not listed below ends up here.
            default:
                // A target of any other type throws ClassCastException here, before the try, so an
                // id that was mistyped at the call site fails loudly.
                UploadDocument_Adapter.MyViewHolder myViewHolder = (UploadDocument_Adapter.MyViewHolder) this.target;
                Objects.requireNonNull(myViewHolder);
                try {
                    // A remark dialog opens only when the document is marked "R" (matched ignoring
                    // case) and has a non-empty remark. Every other tap does nothing.
                    if (myViewHolder.adapter.documentsList.get(myViewHolder.getPosition()).getIsVerify() != null && myViewHolder.adapter.documentsList.get(myViewHolder.getPosition()).getIsVerify().equalsIgnoreCase("R") && myViewHolder.adapter.documentsList.get(myViewHolder.getPosition()).getRemark() != null && !myViewHolder.adapter.documentsList.get(myViewHolder.getPosition()).getRemark().isEmpty()) {
                        // Html.fromHtml strips markup before display, so a remark of "Blurry
                        // <b>scan</b>" appears as "Remark Note : Blurry scan". Each test looks the
                        // entry up again through documentsList and the holder's position.
                        AppUtils.alertDialog(myViewHolder.adapter.context, Html.fromHtml("Remark Note : " + myViewHolder.adapter.documentsList.get(myViewHolder.getPosition()).getRemark()).toString());
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 12:
                LedgerAccountsReport_Adapter.ListItemViewHolder listItemViewHolder = (LedgerAccountsReport_Adapter.ListItemViewHolder) this.target;
                Objects.requireNonNull(listItemViewHolder);
                try {
                    // A position equal to ledgerList.size() has no ledger entry behind it, so that
                    // row opens nothing. Other rows pass their position to the detail screen.
                    if (listItemViewHolder.getPosition() != AccountsLedgerReport_Activity.ledgerList.size()) {
                        // ledgerList is a static list on AccountsLedgerReport_Activity, so the
                        // position is compared with whatever list that screen last stored. With
                        // five entries, positions 0 to 4 open the detail screen and position 5
                        // does not.
                        intent = new Intent(listItemViewHolder.adapter.context, AccountsLedgerDetailReport_Activity.class);
                        intent.putExtra("position", listItemViewHolder.getPosition());
                        listItemViewHolder.adapter.context.startActivity(intent);
                        ((Activity) listItemViewHolder.adapter.context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 9:
                PucOrderDepoAddTrans_Activity pucOrderDepoAddTrans_Activity = (PucOrderDepoAddTrans_Activity) this.target;
                LinearLayout layout_productInfo = PucOrderDepoAddTrans_Activity.layout_productInfo;
                Objects.requireNonNull(pucOrderDepoAddTrans_Activity);
                try {
                    // Runs before any check, so the keyboard closes even when validation then
                    // fails.
                    AppUtils.hideKeyboardOnClick(pucOrderDepoAddTrans_Activity, view);
                    // Checks run in this order and stop at the first failure, so only one error is
                    // shown at a time.
                    if (pucOrderDepoAddTrans_Activity.et_selectDepoName.getText().toString().trim().isEmpty()) {
                        // The depot name field is checked before the delivery date, so an empty
                        // depot name hides any problem with the date until it is filled.
                        pucOrderDepoAddTrans_Activity.et_selectDepoName.setError(pucOrderDepoAddTrans_Activity.getResources().getString(R.string.error_field_required));
                        pucOrderDepoAddTrans_Activity.et_selectDepoName.requestFocus();
                        return;
                    } else if (pucOrderDepoAddTrans_Activity.et_selectDeliveryDate.getText().toString().trim().isEmpty()) {
                        pucOrderDepoAddTrans_Activity.et_selectDeliveryDate.setError(pucOrderDepoAddTrans_Activity.getResources().getString(R.string.error_field_required));
                        pucOrderDepoAddTrans_Activity.et_selectDeliveryDate.requestFocus();
                        return;
                    } else if (pucOrderDepoAddTrans_Activity.selectedDepoCode != null && !pucOrderDepoAddTrans_Activity.selectedDepoCode.trim().isEmpty() && !pucOrderDepoAddTrans_Activity.selectedDepoCode.equalsIgnoreCase("null") && !pucOrderDepoAddTrans_Activity.selectedDepoCode.equals("0")) {
                        // The SAP code goes through the same four tests. If it fails them, the
                        // generic exception message shows and focus goes back to the depot name
                        // field.
                        if (pucOrderDepoAddTrans_Activity.selectedSapCode != null && !pucOrderDepoAddTrans_Activity.selectedSapCode.trim().isEmpty() && !pucOrderDepoAddTrans_Activity.selectedSapCode.equalsIgnoreCase("null") && !pucOrderDepoAddTrans_Activity.selectedSapCode.equals("0")) {
                            // orderItemList is a static CopyOnWriteArrayList on the activity, so
                            // this reads the shared list directly. An empty list is refused here,
                            // so the quantity loop below always runs over at least one item.
                            if (PucOrderDepoAddTrans_Activity.orderItemList.size() == 0) {
                                AppUtils.showAlertSnakeMessage(pucOrderDepoAddTrans_Activity.coordinatorLayout, pucOrderDepoAddTrans_Activity.getResources().getString(R.string.txt_exception));
                                return;
                            }
                            // every ordered item needs a positive quantity
                            boolean isQtyValid = false;
                            try {
                                // allQtyPositive is set true after each passing item and is reset
                                // to false, ending the loop, at the first item whose quantity is 0
                                // or less. For quantities 2, 0, 5 the loop stops at 0 and the
                                // quantity error shows. For 2, 3 it ends true.
                                boolean allQtyPositive = false;
                                for (PucOrderAddedItem pucOrderAddedItem : PucOrderDepoAddTrans_Activity.orderItemList) {
                                    if (pucOrderAddedItem.getItemQty() <= 0) {
                                        allQtyPositive = false;
                                        break;
                                    }
                                    allQtyPositive = true;
                                }
                                isQtyValid = allQtyPositive;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (!isQtyValid) {
                                AppUtils.showAlertSnakeMessage(pucOrderDepoAddTrans_Activity.coordinatorLayout, pucOrderDepoAddTrans_Activity.getResources().getString(R.string.txt_error_correct_qty));
                                return;
                            }
                            int size = PucOrderDepoAddTrans_Activity.orderItemList.size();
                            CopyOnWriteArrayList<PucOrderAddedItem> orderItemList = PucOrderDepoAddTrans_Activity.orderItemList;
                            // Items the comparator treats as equal collapse into one entry in the
                            // TreeSet. A set smaller than the list therefore means duplicate
                            // items, and the order is refused.
                            TreeSet treeSet = new TreeSet(pucOrderDepoAddTrans_Activity.new ItemCodeComparator());
                            treeSet.addAll(orderItemList);
                            // Worked case: three items, two of which ItemCodeComparator treats as
                            // equal, give a set of two. Since 3 != 2, the generic exception
                            // message shows and the network check is never reached.
                            if (size != new ArrayList(treeSet).size()) {
                                AppUtils.showAlertSnakeMessage(pucOrderDepoAddTrans_Activity.coordinatorLayout, pucOrderDepoAddTrans_Activity.getResources().getString(R.string.txt_exception));
                                return;
                            } else if (!AppUtils.isNetworkAvailable(pucOrderDepoAddTrans_Activity)) {
                                AppUtils.showAlertSnakeMessage(pucOrderDepoAddTrans_Activity.coordinatorLayout, pucOrderDepoAddTrans_Activity.getResources().getString(R.string.txt_networkAlert));
                                return;
                            } else {
                                // The order is only passed on to the delivery type dialog after
                                // every check, including network availability, has passed.
                                pucOrderDepoAddTrans_Activity.showToAskDeliveryTypeAppCompatRadioButtonDialog();
                                return;
                            }
                        } else {
                            AppUtils.showAlertSnakeMessage(pucOrderDepoAddTrans_Activity.coordinatorLayout, pucOrderDepoAddTrans_Activity.getResources().getString(R.string.txt_exception));
                            pucOrderDepoAddTrans_Activity.et_selectDepoName.requestFocus();
                            return;
                        }
                    } else {
                        AppUtils.showAlertSnakeMessage(pucOrderDepoAddTrans_Activity.coordinatorLayout, pucOrderDepoAddTrans_Activity.getResources().getString(R.string.error_field_required));
                        pucOrderDepoAddTrans_Activity.et_selectDepoName.requestFocus();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 10:
                SaleBillRegBuyerTrans_Activity saleBillRegBuyerTrans_Activity = (SaleBillRegBuyerTrans_Activity) this.target;
                LinearLayout layout_billInfo = SaleBillRegBuyerTrans_Activity.layout_billInfo;
                Objects.requireNonNull(saleBillRegBuyerTrans_Activity);
                try {
                    // Checks run top to bottom and stop at the first failure: mobile number,
                    // distributor name, GST number, item list, network. The save-confirm dialog
                    // opens only when all of them pass.
                    AppUtils.hideKeyboardOnClick(saleBillRegBuyerTrans_Activity, view);
                    if (saleBillRegBuyerTrans_Activity.et_regBuyerMobNo.getText().toString().trim().isEmpty()) {
                        saleBillRegBuyerTrans_Activity.et_regBuyerMobNo.setError(saleBillRegBuyerTrans_Activity.getResources().getString(R.string.error_field_required));
                        saleBillRegBuyerTrans_Activity.et_regBuyerMobNo.requestFocus();
                        return;
                    } else if (saleBillRegBuyerTrans_Activity.et_distriName.getText().toString().trim().isEmpty()) {
                        saleBillRegBuyerTrans_Activity.et_distriName.setError(saleBillRegBuyerTrans_Activity.getResources().getString(R.string.error_field_required));
                        saleBillRegBuyerTrans_Activity.et_distriName.requestFocus();
                        return;
                    } else if (!saleBillRegBuyerTrans_Activity.et_GstNo.getText().toString().isEmpty() && !saleBillRegBuyerTrans_Activity.et_GstNo.getText().toString().matches("^([0][1-9]|[1-2][0-9]|[3][0-7])([a-zA-Z]{5}[0-9]{4}[a-zA-Z]{1}[1-9a-zA-Z]{1}[zZ]{1}[0-9a-zA-Z]{1})+$")) {
                        saleBillRegBuyerTrans_Activity.et_GstNo.setError(saleBillRegBuyerTrans_Activity.getResources().getString(R.string.error_et_gnNo));
                        saleBillRegBuyerTrans_Activity.et_GstNo.requestFocus();
                        return;
                    } else if (SaleBillRegBuyerTrans_Activity.orderItemList.size() == 0) {
                        AppUtils.showAlertSnakeMessage(saleBillRegBuyerTrans_Activity.coordinatorLayout, saleBillRegBuyerTrans_Activity.getResources().getString(R.string.txt_exception));
                        return;
                    } else if (!AppUtils.isNetworkAvailable(saleBillRegBuyerTrans_Activity)) {
                        AppUtils.showAlertSnakeMessage(saleBillRegBuyerTrans_Activity.coordinatorLayout, saleBillRegBuyerTrans_Activity.getResources().getString(R.string.txt_networkAlert));
                        return;
                    } else {
                        saleBillRegBuyerTrans_Activity.showBillSaveConfirmDialog();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 11:
                UploadDocument_Activity uploadDocument_Activity = (UploadDocument_Activity) this.target;
                Objects.requireNonNull(uploadDocument_Activity);
                try {
                    AppUtils.hideKeyboardOnClick(uploadDocument_Activity, view);
                    // When offline, the screen shows its no-data state and a network alert instead
                    // of sending the request. The same applies in the case 3 branch.
                    if (AppUtils.isNetworkAvailable(uploadDocument_Activity)) {
                        uploadDocument_Activity.executeToGetDocumentRequest();
                        return;
                    }
                    uploadDocument_Activity.showNoData();
                    AppUtils.showAlertSnakeMessage(uploadDocument_Activity.coordinatorLayout, uploadDocument_Activity.getResources().getString(R.string.txt_networkAlert));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                LoginRoyaltyTechnicalVerifier_Activity loginRoyaltyTechnicalVerifier_Activity = (LoginRoyaltyTechnicalVerifier_Activity) this.target;
                Objects.requireNonNull(loginRoyaltyTechnicalVerifier_Activity);
                try {
                    AppUtils.hideKeyboardOnClick(loginRoyaltyTechnicalVerifier_Activity, view);
                    Intent homeIntent = new Intent(loginRoyaltyTechnicalVerifier_Activity, HomeDashBoard_Activity.class);
                    // NEW_TASK with CLEAR_TASK empties the current task before the dashboard
                    // starts, so the dashboard becomes its root and no earlier screen stays
                    // beneath it.
                    homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    loginRoyaltyTechnicalVerifier_Activity.startActivity(homeIntent);
                    // finish() after startActivity removes the login screen, so Back does not
                    // return to it.
                    loginRoyaltyTechnicalVerifier_Activity.finish();
                    // Called after finish so the fade applies to the switch from the login screen
                    // to the dashboard.
                    loginRoyaltyTechnicalVerifier_Activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 5:
                ServiceComplaintPrint_Activity serviceComplaintPrint_Activity = (ServiceComplaintPrint_Activity) this.target;
                ArrayList<ServiceComplaintSaveResult.ServiceWorkOrder> serviceWorkOrderList = ServiceComplaintPrint_Activity.serviceWorkOrderList;
                Objects.requireNonNull(serviceComplaintPrint_Activity);
                try {
                    // This branch only opens printer selection. It neither hides the keyboard nor
                    // checks the network.
                    serviceComplaintPrint_Activity.showSelectBluetoothPrinterDialog();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 4:
                SalesRegTaxReport_Activity salesRegTaxReport_Activity = (SalesRegTaxReport_Activity) this.target;
                ArrayList<SalesRegTaxReportResult.Bill> billList = SalesRegTaxReport_Activity.billList;
                Objects.requireNonNull(salesRegTaxReport_Activity);
                try {
                    AppUtils.hideKeyboardOnClick(salesRegTaxReport_Activity, view);
                    // The flag is set before showDialog, so it is already true when the dialog is
                    // created and handled. The case 6 branch follows the same order.
                    salesRegTaxReport_Activity.isStartDate = Boolean.TRUE;
                    // showDialog passes 999 to the activity's onCreateDialog, so that id is what
                    // the activity's dialog code receives. The case 6 branch uses the same id.
                    salesRegTaxReport_Activity.showDialog(999);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 3:
                PurchaseRegTaxReportDetails_Activity purchaseRegTaxReportDetails_Activity = (PurchaseRegTaxReportDetails_Activity) this.target;
                ArrayList<PurchaseRegTaxReportResult.Detail> billDetailList = PurchaseRegTaxReportDetails_Activity.billDetailList;
                Objects.requireNonNull(purchaseRegTaxReportDetails_Activity);
                try {
                    AppUtils.hideKeyboardOnClick(purchaseRegTaxReportDetails_Activity, view);
                    if (AppUtils.isNetworkAvailable(purchaseRegTaxReportDetails_Activity)) {
                        purchaseRegTaxReportDetails_Activity.executeToGetPurchaseRegTaxReportDetailRequest();
                        return;
                    }
                    purchaseRegTaxReportDetails_Activity.showNoData();
                    AppUtils.showAlertSnakeMessage(purchaseRegTaxReportDetails_Activity.coordinatorLayout, purchaseRegTaxReportDetails_Activity.getResources().getString(R.string.txt_networkAlert));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                GSTExemptedOutPutDetails_Activity gSTExemptedOutPutDetails_Activity = (GSTExemptedOutPutDetails_Activity) this.target;
                ArrayList<GSTExemptedOuPutDetailsResult.GSTExemptedOutPutDetails> gstExemptedOutPutDetails = GSTExemptedOutPutDetails_Activity.gstExemptedOutPutDetails;
                Objects.requireNonNull(gSTExemptedOutPutDetails_Activity);
                try {
                    AppUtils.hideKeyboardOnClick(gSTExemptedOutPutDetails_Activity, view);
                    // Unlike cases 3 and 11, this request is started without a network check or an
                    // offline fallback.
                    gSTExemptedOutPutDetails_Activity.executeToGetGSTExemptedOuPutDetailsRequest();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 6:
                TopBottomProductSellReport_Activity topBottomProductSellReport_Activity = (TopBottomProductSellReport_Activity) this.target;
                String[] rows_arr = TopBottomProductSellReport_Activity.rows_arr;
                Objects.requireNonNull(topBottomProductSellReport_Activity);
                try {
                    AppUtils.hideKeyboardOnClick(topBottomProductSellReport_Activity, view);
                    topBottomProductSellReport_Activity.isStartDate = Boolean.TRUE;
                    topBottomProductSellReport_Activity.showDialog(999);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 8:
                OnlineOrderSalesTransDetail_Activity onlineOrderSalesTransDetail_Activity = (OnlineOrderSalesTransDetail_Activity) this.target;
                ArrayList<OnlineOrderSalesTransactionDetailResult.StockDetail> salesTransDetailStockList = OnlineOrderSalesTransDetail_Activity.onlineOrderSalesTransDetailStockList;
                Objects.requireNonNull(onlineOrderSalesTransDetail_Activity);
                try {
                    // Cases 8 and 7 do the same thing on two different activities: each tap opens
                    // that screen's cancel dialog without any prior checks.
                    onlineOrderSalesTransDetail_Activity.showCancelDialog();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 7:
                OnlineOrderDetailActivity onlineOrderDetailActivity = (OnlineOrderDetailActivity) this.target;
                ArrayList<OnlineOrderSalesTransactionDetailResult.StockDetail> orderDetailStockList = OnlineOrderDetailActivity.onlineOrderSalesTransDetailStockList;
                Objects.requireNonNull(onlineOrderDetailActivity);
                try {
                    onlineOrderDetailActivity.showCancelDialog();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
