/*
 * Dispatches a button click to one of eleven screens or to a delivered-order row holder. Each
 * branch reads and writes that screen's public fields and calls its public methods directly. Most
 * branches hide the keyboard, then check inputs in a fixed order and stop at the first failure.
 * After that they check the network, then start a request or open a dialog. Exceptions inside each
 * branch's try block are printed or mailed, and the click just ends.
 */
package com.obbeza.rcmbusiness.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.reports.GSTReports_Activity;
import com.obbeza.rcmbusiness.activity.reports.PurchaseReturnTaxReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.SalesReturnViewReport_Activity;
import com.obbeza.rcmbusiness.activity.transaction.Addbloc_Activity;
import com.obbeza.rcmbusiness.activity.transaction.OnlineOrderReturnTransDetail_Activity;
import com.obbeza.rcmbusiness.activity.transaction.OnlineOrderSalesTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucOrderDepoCancelTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillCustomBillTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillDsiplayWallProductDSTrans_Activity;
import com.obbeza.rcmbusiness.activity.utilities.WonderWorldRenovation_Activity;
import com.obbeza.rcmbusiness.adapter.DeliveredOrder_Adapter;
import com.obbeza.rcmbusiness.pojo.OnlineOrderSalesTransactionResult;
import com.obbeza.rcmbusiness.pojo.OnlineReturnViewResult;
import com.obbeza.rcmbusiness.pojo.PucOrderDetailCancelResult;
import com.obbeza.rcmbusiness.pojo.SalesReturnViewReportResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.Objects;

/**
 * One click listener class shared by several screens. classId chooses the branch and the
 * type target is cast to, so the two must be passed as a matching pair or the cast throws outside
 * the try.
 */
public final class FormCheckClickDispatcher implements View.OnClickListener {
    /**
     * Fixed at construction, so one instance always runs the same branch on every click.
     */
    public final int classId;
    /**
     * Typed as Object so one class can serve activities and a view holder. It is cast on each
     * click to the type that classId names.
     */
    public final Object target;

    /**
     * No check that target matches classId is made here, so a mismatch only shows at the first
     * click.
     */
    public FormCheckClickDispatcher(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    /**
     * Every path in every case ends in a return, so no case falls through into the next one even
     * though there are no break statements.
     */
    public final void onClick(View view) {
        // 0 is this list screen, 1 GST reports, 2 purchase return tax, 3 sales return view, 4
        // Addbloc, 5 online return detail, 6 online order sales, 7 order cancel, 8 custom bill, 9
        // wall product bill, 10 renovation. Every other value is treated as a
        // DeliveredOrder_Adapter.MyViewHolder.
        switch (this.classId) {
            // Reloads the review list. The network check comes first, so the request method is
            // only called when online.
            case 0:
                ReviewRatingsList_Activity reviewRatingsList_Activity = (ReviewRatingsList_Activity) this.target;
                int initFlag = ReviewRatingsList_Activity.initFlag;
                // A null target fails here, before the try, so the exception reaches the caller.
                Objects.requireNonNull(reviewRatingsList_Activity);
                try {
                    AppUtils.hideKeyboardOnClick(reviewRatingsList_Activity, view);
                    if (AppUtils.isNetworkAvailable(reviewRatingsList_Activity)) {
                        // Same behaviour as the refresh button in ReviewRatingsList_Activity:
                        // fetch when online, otherwise show the network snackbar.
                        reviewRatingsList_Activity.executeToGetRateReviewListRequest();
                        return;
                    } else {
                        AppUtils.showAlertSnakeMessage(reviewRatingsList_Activity.coordinatorLayout, reviewRatingsList_Activity.getResources().getString(R.string.txt_networkAlert));
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                GSTReports_Activity gSTReports_Activity = (GSTReports_Activity) this.target;
                ArrayList<String> gstSummaryNature = GSTReports_Activity.gstSummaryNature;
                Objects.requireNonNull(gSTReports_Activity);
                try {
                    AppUtils.hideKeyboardOnClick(gSTReports_Activity, view);
                    // The flag is set before the dialog opens, so whatever handles dialog 999
                    // knows which date is being picked.
                    gSTReports_Activity.isStartDate = Boolean.TRUE;
                    // Activity.showDialog builds the dialog through the screen's onCreateDialog on
                    // first use and reuses it after that.
                    gSTReports_Activity.showDialog(999);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                PurchaseReturnTaxReport_Activity purchaseReturnTaxReport_Activity = (PurchaseReturnTaxReport_Activity) this.target;
                ArrayList<String> keyList = PurchaseReturnTaxReport_Activity.keyList;
                Objects.requireNonNull(purchaseReturnTaxReport_Activity);
                try {
                    AppUtils.hideKeyboardOnClick(purchaseReturnTaxReport_Activity, view);
                    // Same dialog id as the GST branch, but with isStartDate false.
                    purchaseReturnTaxReport_Activity.isStartDate = Boolean.FALSE;
                    purchaseReturnTaxReport_Activity.showDialog(999);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 3:
                SalesReturnViewReport_Activity salesReturnViewReport_Activity = (SalesReturnViewReport_Activity) this.target;
                ArrayList<SalesReturnViewReportResult.Return> salesReturnReportList = SalesReturnViewReport_Activity.salesRetrunReportList;
                Objects.requireNonNull(salesReturnViewReport_Activity);
                try {
                    AppUtils.hideKeyboardOnClick(salesReturnViewReport_Activity, view);
                    // Only radio children 0, 2 and 3 start validation. Child 1, or no selection,
                    // does nothing. A group with fewer children gives a null child, and the
                    // exception is mailed.
                    if (salesReturnViewReport_Activity.radioGroup.getCheckedRadioButtonId() == salesReturnViewReport_Activity.radioGroup.getChildAt(0).getId()) {
                        salesReturnViewReport_Activity.validateIputType();
                        return;
                    } else if (salesReturnViewReport_Activity.radioGroup.getCheckedRadioButtonId() == salesReturnViewReport_Activity.radioGroup.getChildAt(2).getId()) {
                        salesReturnViewReport_Activity.validateIputType();
                        return;
                    } else if (salesReturnViewReport_Activity.radioGroup.getCheckedRadioButtonId() == salesReturnViewReport_Activity.radioGroup.getChildAt(3).getId()) {
                        salesReturnViewReport_Activity.validateIputType();
                        return;
                    } else {
                        return;
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(salesReturnViewReport_Activity, e, "SalesReturnViewReport_Activity");
                    return;
                }
            case 4:
                Addbloc_Activity addbloc_Activity = (Addbloc_Activity) this.target;
                LinearLayout addblocBillInfo = Addbloc_Activity.layout_billInfo;
                Objects.requireNonNull(addbloc_Activity);
                // This branch does not hide the keyboard, unlike the branches around it.
                try {
                    // Blank or whitespace-only numbers are ignored. The number is passed on
                    // untrimmed.
                    if (!addbloc_Activity.et_mobileNo.getText().toString().trim().isEmpty()) {
                        AppUtils.callNumber(addbloc_Activity, addbloc_Activity.et_mobileNo.getText().toString());
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 5:
                OnlineOrderReturnTransDetail_Activity onlineOrderReturnTransDetail_Activity = (OnlineOrderReturnTransDetail_Activity) this.target;
                ArrayList<OnlineReturnViewResult.OnlineReturnDetailView> onlineReturnDetailList = OnlineOrderReturnTransDetail_Activity.onlineReturnDetailList;
                Objects.requireNonNull(onlineOrderReturnTransDetail_Activity);
                try {
                    AppUtils.hideKeyboardOnClick(onlineOrderReturnTransDetail_Activity, view);
                    // Same online check as branch 0, here reloading the online return detail list.
                    if (AppUtils.isNetworkAvailable(onlineOrderReturnTransDetail_Activity)) {
                        onlineOrderReturnTransDetail_Activity.executeToGetOnlineReturnViewDetailRequest();
                        return;
                    } else {
                        AppUtils.showAlertSnakeMessage(onlineOrderReturnTransDetail_Activity.coordinatorLayout, onlineOrderReturnTransDetail_Activity.getResources().getString(R.string.txt_networkAlert));
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 6:
                OnlineOrderSalesTrans_Activity onlineOrderSalesTrans_Activity = (OnlineOrderSalesTrans_Activity) this.target;
                ArrayList<OnlineOrderSalesTransactionResult.Stock> onlineOrderStockList = OnlineOrderSalesTrans_Activity.onlineOrderSalesTransactionStockList;
                Objects.requireNonNull(onlineOrderSalesTrans_Activity);
                try {
                    AppUtils.hideKeyboardOnClick(onlineOrderSalesTrans_Activity, view);
                    // Same pattern again, for the online order sales stock list.
                    if (AppUtils.isNetworkAvailable(onlineOrderSalesTrans_Activity)) {
                        onlineOrderSalesTrans_Activity.executeToGetOnlineOrderSalesTransactionRequest();
                        return;
                    } else {
                        AppUtils.showAlertSnakeMessage(onlineOrderSalesTrans_Activity.coordinatorLayout, onlineOrderSalesTrans_Activity.getResources().getString(R.string.txt_networkAlert));
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 7:
                PucOrderDepoCancelTrans_Activity pucOrderDepoCancelTrans_Activity = (PucOrderDepoCancelTrans_Activity) this.target;
                ArrayList<PucOrderDetailCancelResult.Order> cancelOrderDetailList = PucOrderDepoCancelTrans_Activity.orderDetailList;
                Objects.requireNonNull(pucOrderDepoCancelTrans_Activity);
                try {
                    AppUtils.hideKeyboardOnClick(pucOrderDepoCancelTrans_Activity, view);
                    // Checks run in order: order number required, then network. Only then is the
                    // request sent.
                    if (pucOrderDepoCancelTrans_Activity.et_orderNo.getText().toString().trim().isEmpty()) {
                        pucOrderDepoCancelTrans_Activity.et_orderNo.setError(pucOrderDepoCancelTrans_Activity.getResources().getString(R.string.error_field_required));
                        pucOrderDepoCancelTrans_Activity.et_orderNo.requestFocus();
                        return;
                    } else if (!AppUtils.isNetworkAvailable(pucOrderDepoCancelTrans_Activity)) {
                        AppUtils.showAlertSnakeMessage(pucOrderDepoCancelTrans_Activity.coordinatorLayout, pucOrderDepoCancelTrans_Activity.getResources().getString(R.string.txt_networkAlert));
                        return;
                    } else {
                        try {
                            // The dialog is shown first, so the inner catch dismisses it. The
                            // reply goes to RefreshResponseCallbacks with
                            // selector 10.
                            AppUtils.showProgressDialog(pucOrderDepoCancelTrans_Activity);
                            WebService.executeAPI(pucOrderDepoCancelTrans_Activity, WebService.getWebServiceMethod().executeToGetPucOrderCancelDetailResult(pucOrderDepoCancelTrans_Activity.createPucOrderDetailRequest()), new RefreshResponseCallbacks(pucOrderDepoCancelTrans_Activity, 10));
                            return;
                        } catch (Exception e) {
                            // This dismiss pairs with the show above, so a failed send does not
                            // leave progress on screen.
                            AppUtils.dismissProgressDialog();
                            AppUtils.sendExceptionMail(pucOrderDepoCancelTrans_Activity, e, "PucOrderDepoCancelTrans_Activity");
                            AppUtils.showAlertSnakeMessage(pucOrderDepoCancelTrans_Activity.coordinatorLayout, pucOrderDepoCancelTrans_Activity.getResources().getString(R.string.txt_exception));
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 8:
                SaleBillCustomBillTrans_Activity saleBillCustomBillTrans_Activity = (SaleBillCustomBillTrans_Activity) this.target;
                LinearLayout customBillInfo = SaleBillCustomBillTrans_Activity.layout_billInfo;
                Objects.requireNonNull(saleBillCustomBillTrans_Activity);
                try {
                    AppUtils.hideKeyboardOnClick(saleBillCustomBillTrans_Activity, view);
                    // Checks stop at the first failure: buyer mobile, distributor name, GST
                    // format, at least one order item, network. Only then does the confirm dialog
                    // open.
                    if (saleBillCustomBillTrans_Activity.et_regBuyerMobNo.getText().toString().trim().isEmpty()) {
                        saleBillCustomBillTrans_Activity.et_regBuyerMobNo.setError(saleBillCustomBillTrans_Activity.getResources().getString(R.string.error_field_required));
                        saleBillCustomBillTrans_Activity.et_regBuyerMobNo.requestFocus();
                        return;
                    } else if (saleBillCustomBillTrans_Activity.et_distriName.getText().toString().trim().isEmpty()) {
                        saleBillCustomBillTrans_Activity.et_distriName.setError(saleBillCustomBillTrans_Activity.getResources().getString(R.string.error_field_required));
                        saleBillCustomBillTrans_Activity.et_distriName.requestFocus();
                        return;
                    } else if (!saleBillCustomBillTrans_Activity.et_GstNo.getText().toString().isEmpty() && !saleBillCustomBillTrans_Activity.et_GstNo.getText().toString().matches("^([0][1-9]|[1-2][0-9]|[3][0-7])([a-zA-Z]{5}[0-9]{4}[a-zA-Z]{1}[1-9a-zA-Z]{1}[zZ]{1}[0-9a-zA-Z]{1})+$")) {
                        saleBillCustomBillTrans_Activity.et_GstNo.setError(saleBillCustomBillTrans_Activity.getResources().getString(R.string.error_et_gnNo));
                        saleBillCustomBillTrans_Activity.et_GstNo.requestFocus();
                        return;
                    } else if (SaleBillCustomBillTrans_Activity.orderItemList.size() == 0) {
                        AppUtils.showAlertSnakeMessage(saleBillCustomBillTrans_Activity.coordinatorLayout, saleBillCustomBillTrans_Activity.getResources().getString(R.string.txt_exception));
                        return;
                    } else if (!AppUtils.isNetworkAvailable(saleBillCustomBillTrans_Activity)) {
                        AppUtils.showAlertSnakeMessage(saleBillCustomBillTrans_Activity.coordinatorLayout, saleBillCustomBillTrans_Activity.getResources().getString(R.string.txt_networkAlert));
                        return;
                    } else {
                        saleBillCustomBillTrans_Activity.showBillSaveConfirmDialog();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 9:
                SaleBillDsiplayWallProductDSTrans_Activity saleBillDsiplayWallProductDSTrans_Activity = (SaleBillDsiplayWallProductDSTrans_Activity) this.target;
                LinearLayout wallProductBillInfo = SaleBillDsiplayWallProductDSTrans_Activity.layout_billInfo;
                Objects.requireNonNull(saleBillDsiplayWallProductDSTrans_Activity);
                try {
                    AppUtils.hideKeyboardOnClick(saleBillDsiplayWallProductDSTrans_Activity, view);
                    // The distributor number only has to be non-blank after trimming. Its content
                    // is not checked further here.
                    if (saleBillDsiplayWallProductDSTrans_Activity.et_distriNo.getText().toString().trim().isEmpty()) {
                        saleBillDsiplayWallProductDSTrans_Activity.et_distriNo.setError(saleBillDsiplayWallProductDSTrans_Activity.getResources().getString(R.string.error_field_required));
                        saleBillDsiplayWallProductDSTrans_Activity.et_distriNo.requestFocus();
                        return;
                    } else if (!AppUtils.isNetworkAvailable(saleBillDsiplayWallProductDSTrans_Activity)) {
                        AppUtils.showAlertSnakeMessage(saleBillDsiplayWallProductDSTrans_Activity.coordinatorLayout, saleBillDsiplayWallProductDSTrans_Activity.getResources().getString(R.string.txt_networkAlert));
                        return;
                    } else {
                        // Earlier results are cleared before the new distributor is fetched, so
                        // old and new data are never shown together.
                        saleBillDsiplayWallProductDSTrans_Activity.clearAll();
                        saleBillDsiplayWallProductDSTrans_Activity.executeToGetDistributorRequest();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 10:
                WonderWorldRenovation_Activity wonderWorldRenovation_Activity = (WonderWorldRenovation_Activity) this.target;
                Objects.requireNonNull(wonderWorldRenovation_Activity);
                try {
                    AppUtils.hideKeyboardOnClick(wonderWorldRenovation_Activity, view);
                    // The image type is set first so it is already in place when the select-image
                    // dialog is used.
                    wonderWorldRenovation_Activity.IMAGE_TYPE = "image_address";
                    wonderWorldRenovation_Activity.showSelectImageDialog();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Any classId above 10, or any negative one, lands here, and the target must then be a
            // DeliveredOrder_Adapter.MyViewHolder.
            default:
                DeliveredOrder_Adapter.MyViewHolder myViewHolder = (DeliveredOrder_Adapter.MyViewHolder) this.target;
                Objects.requireNonNull(myViewHolder);
                // This branch does not hide the keyboard.
                try {
                    // The position is read at click time, so it reflects any moves since the
                    // holder was bound.
                    myViewHolder.adapter.showCancelDialog(myViewHolder.getAdapterPosition());
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
