/*
 * Handles taps for several screens, a dialog and adapter rows through one listener class. The
 * constructor stores a target object and a classId, and onClick switches on classId, casts the
 * target to the type that case expects and acts on it. Cases read state from the target and from
 * static fields of related screens. They then open a dialog, start an activity, build a PDF, dial
 * a number or show a snackbar. Exceptions raised inside a case's try are printed and swallowed, so
 * the tap then ends with no feedback. Failures of the cast itself, and of requireNonNull where a
 * case calls it, propagate to the caller.
 */
package com.obbeza.rcmbusiness.activity.reports;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.transaction.GRNReceiveTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucOrderDepoEditTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.Removebloc_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillReturnTrans_Activity;
import com.obbeza.rcmbusiness.adapter.OnlineOrderDelivery_Adapter;
import com.obbeza.rcmbusiness.adapter.ReportStockByDate_Adapter;
import com.obbeza.rcmbusiness.pojo.DirectSellerBillSaveResult;
import com.obbeza.rcmbusiness.pojo.SalesReturnOrderedItem;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.utills.GenerateBillPdf;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Second shared click listener. classId picks the handler and target must match that case's cast,
 * which happens before the try.
 */
public final class SharedClickDispatcher implements View.OnClickListener {
    /**
     * Fixed at construction, so an instance always runs the same case. Ids 0 to 10 are explicit,
     * and any other value, negative included, falls to the stock-by-date row handler.
     */
    public final int classId;
    /**
     * The screen, dialog or view holder the case acts on. It is typed as Object so unrelated
     * classes can share this listener.
     */
    public final Object target;

    /**
     * Parameters come target first, then classId.
     */
    public SharedClickDispatcher(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Both fields are final, so these locals hold the same values for the whole call.
        int id = this.classId;
        Object owner = this.target;
        switch (id) {
            // Summary report start-date field: marks a start pick and opens date dialog 999.
            case 0:
                SummaryReports_Activity summaryReports_Activity = (SummaryReports_Activity) owner;
                // A null target throws NullPointerException here, outside the try, rather than
                // being swallowed by the catch.
                Objects.requireNonNull(summaryReports_Activity);
                try {
                    AppUtils.hideKeyboardOnClick(summaryReports_Activity, view);
                    // The flag is written before the dialog opens. These report screens use the
                    // one dialog id 999 for both start and end picks, so the flag is what tells
                    // the two apart.
                    summaryReports_Activity.isStartDate = true;
                    // showDialog is the framework's managed-dialog call. The first time an id is
                    // shown, the activity's onCreateDialog builds the dialog for it.
                    summaryReports_Activity.showDialog(999);
                    return;
                } catch (Exception e) {
                    // Printed to the log only. The user sees nothing when a case body throws.
                    e.printStackTrace();
                    return;
                }
            case 1:
                DirectSellerBillPrint_Activity directSellerBillPrint_Activity = (DirectSellerBillPrint_Activity) owner;
                Objects.requireNonNull(directSellerBillPrint_Activity);
                try {
                    // Lets the user choose a Bluetooth printer on the bill print screen.
                    directSellerBillPrint_Activity.showSelectBluetoothPrinterDialog();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                GSTCompositReports_Activity gSTCompositReports_Activity = (GSTCompositReports_Activity) owner;
                Objects.requireNonNull(gSTCompositReports_Activity);
                try {
                    AppUtils.hideKeyboardOnClick(gSTCompositReports_Activity, view);
                    // GST composite report end-date field: marks an end pick and opens dialog 999.
                    gSTCompositReports_Activity.isStartDate = false;
                    gSTCompositReports_Activity.showDialog(999);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 3:
                ReportCommonInvoice_Activity reportCommonInvoice_Activity = (ReportCommonInvoice_Activity) owner;
                Objects.requireNonNull(reportCommonInvoice_Activity);
                try {
                    AppUtils.hideKeyboardOnClick(reportCommonInvoice_Activity, view);
                    // The selected type is reset before the list dialog opens. An empty list
                    // leaves it blank and shows nothing.
                    if (ReportCommonInvoice_Activity.comptypeList != null) {
                        // selectedCommType is per instance while comptypeList is static, so the
                        // list is whatever was last loaded into the class.
                        reportCommonInvoice_Activity.selectedCommType = "";
                    }
                    if (ReportCommonInvoice_Activity.comptypeList.size() != 0) {
                        reportCommonInvoice_Activity.showComBankStateNameListDialog();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 4:
                SalesViewReportDetail_Activity salesViewReportDetail_Activity = (SalesViewReportDetail_Activity) owner;
                Objects.requireNonNull(salesViewReportDetail_Activity);
                try {
                    // The sale list is static on the list screen, so this detail screen works on
                    // the sales loaded there. The detail list and position come from this
                    // instance.
                    ArrayList<DirectSellerBillSaveResult.Sale> salesReportList = SalesViewReport_Activity.salesReportList;
                    // Both the sale list and its detail list must be non-empty. Otherwise the tap
                    // does nothing.
                    if (salesReportList != null && salesReportList.size() > 0) {
                        ArrayList<DirectSellerBillSaveResult.SaleDetail> salesReportDetailList = salesViewReportDetail_Activity.salesReportDetailList;
                        if (salesReportDetailList != null && salesReportDetailList.size() > 0) {
                            // When AppUtils.checkAppVersion() is true, the two storage permissions
                            // are checked first. When it is false, the PDF is built straight away
                            // with the same arguments.
                            if (AppUtils.checkAppVersion()) {
                                // When a storage permission is missing, permission is requested
                                // with code 17 and no PDF is built on this tap.
                                if (ContextCompat.checkSelfPermission(salesViewReportDetail_Activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(salesViewReportDetail_Activity, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                                    // requestPermissions returns at once, and the answer reaches
                                    // the activity later under request code 17.
                                    ActivityCompat.requestPermissions(salesViewReportDetail_Activity, AppUtils.getRequiredPermission(), 17);
                                    return;
                                }
                                // The generator is not kept, so its constructor does all the work.
                                new GenerateBillPdf(salesViewReportDetail_Activity, SalesViewReport_Activity.salesReportList, salesViewReportDetail_Activity.salesReportDetailList, salesViewReportDetail_Activity.position, SalesViewReportDetail_Activity.salesReportOfferList);
                                return;
                            } else {
                                // Same arguments as above: both static lists, this screen's detail
                                // list and its position.
                                new GenerateBillPdf(salesViewReportDetail_Activity, SalesViewReport_Activity.salesReportList, salesViewReportDetail_Activity.salesReportDetailList, salesViewReportDetail_Activity.position, SalesViewReportDetail_Activity.salesReportOfferList);
                                return;
                            }
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 5:
                // GRN receive: reloads the screen data.
                GRNReceiveTrans_Activity gRNReceiveTrans_Activity = (GRNReceiveTrans_Activity) owner;
                Objects.requireNonNull(gRNReceiveTrans_Activity);
                try {
                    AppUtils.hideKeyboardOnClick(gRNReceiveTrans_Activity, view);
                    // The keyboard is hidden before getData runs. Nothing here checks network or
                    // fields first.
                    gRNReceiveTrans_Activity.getData();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 6:
                PucOrderDepoEditTrans_Activity pucOrderDepoEditTrans_Activity = (PucOrderDepoEditTrans_Activity) owner;
                Objects.requireNonNull(pucOrderDepoEditTrans_Activity);
                try {
                    AppUtils.hideKeyboardOnClick(pucOrderDepoEditTrans_Activity, view);
                    // Opens the managed dialog 999 for the order-edit screen.
                    pucOrderDepoEditTrans_Activity.showDialog(999);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 7:
                Removebloc_Activity removebloc_Activity = (Removebloc_Activity) owner;
                Objects.requireNonNull(removebloc_Activity);
                try {
                    // Dials the entered number only when it is non-blank.
                    if (!removebloc_Activity.et_mobileNo.getText().toString().trim().isEmpty()) {
                        // The untrimmed text is passed, so spaces around the number reach
                        // callNumber even though the check above trims.
                        AppUtils.callNumber(removebloc_Activity, removebloc_Activity.et_mobileNo.getText().toString());
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 8:
                SaleBillReturnTrans_Activity saleBillReturnTrans_Activity = (SaleBillReturnTrans_Activity) owner;
                Objects.requireNonNull(saleBillReturnTrans_Activity);
                try {
                    AppUtils.hideKeyboardOnClick(saleBillReturnTrans_Activity, view);
                    // Return checks run in this order and stop at the first failure. Only the
                    // remark failure also moves focus.
                    if (SaleBillReturnTrans_Activity.salesMaster == null) {
                        // A null static salesMaster gets only the generic exception text. So do
                        // the blank party name and the empty lists below, so these failures look
                        // alike to the user.
                        AppUtils.showAlertSnakeMessage(saleBillReturnTrans_Activity.coordinatorLayout, saleBillReturnTrans_Activity.getResources().getString(R.string.txt_exception));
                    } else if (saleBillReturnTrans_Activity.et_remark.getText().toString().trim().isEmpty()) {
                        AppUtils.showAlertSnakeMessage(saleBillReturnTrans_Activity.coordinatorLayout, saleBillReturnTrans_Activity.getResources().getString(R.string.hint_et_remark));
                        saleBillReturnTrans_Activity.et_remark.requestFocus();
                    } else if (saleBillReturnTrans_Activity.txt_billPartyName.getText().toString().trim().isEmpty()) {
                        AppUtils.showAlertSnakeMessage(saleBillReturnTrans_Activity.coordinatorLayout, saleBillReturnTrans_Activity.getResources().getString(R.string.txt_exception));
                    } else if (SaleBillReturnTrans_Activity.salesDetailsList.size() == 0) {
                        // salesDetailsList and orderItemList are static fields of the return
                        // screen, and both must be non-empty.
                        AppUtils.showAlertSnakeMessage(saleBillReturnTrans_Activity.coordinatorLayout, saleBillReturnTrans_Activity.getResources().getString(R.string.txt_exception));
                    } else if (SaleBillReturnTrans_Activity.orderItemList.size() == 0) {
                        AppUtils.showAlertSnakeMessage(saleBillReturnTrans_Activity.coordinatorLayout, saleBillReturnTrans_Activity.getResources().getString(R.string.txt_exception));
                    } else if (!saleBillReturnTrans_Activity.isAnyReturnable()) {
                        AppUtils.showAlertSnakeMessage(saleBillReturnTrans_Activity.coordinatorLayout, saleBillReturnTrans_Activity.getResources().getString(R.string.txt_error_offernotreturn));
                    } else if (saleBillReturnTrans_Activity.isAlreadyCompleteReturned()) {
                        AppUtils.showAlertSnakeMessage(saleBillReturnTrans_Activity.coordinatorLayout, saleBillReturnTrans_Activity.getResources().getString(R.string.txt_error_billalreadyreturn));
                    } else if (saleBillReturnTrans_Activity.isAnyItemAlreadyCompleteReturned()) {
                        AppUtils.showAlertSnakeMessage(saleBillReturnTrans_Activity.coordinatorLayout, saleBillReturnTrans_Activity.getResources().getString(R.string.txt_error_completereturn));
                    } else if (!saleBillReturnTrans_Activity.isCorrectReturnableQty()) {
                        AppUtils.showAlertSnakeMessage(saleBillReturnTrans_Activity.coordinatorLayout, saleBillReturnTrans_Activity.getResources().getString(R.string.txt_error_select_correct_item));
                    } else {
                        // For a discountable return, a partial selection must still pass
                        // isDiscountableReturnCorrect. With all items checked, that check is
                        // skipped.
                        if (saleBillReturnTrans_Activity.isDiscountableReturn()) {
                            // Example: 3 of 5 items checked is a partial return and gets the extra
                            // check. 5 of 5 does not.
                            int checkedCount = 0;
                            // The count has its own try. If reading an item throws, counting stops
                            // there and the comparison below uses the partial count.
                            try {
                                for (SalesReturnOrderedItem salesReturnOrderedItem : SaleBillReturnTrans_Activity.orderItemList) {
                                    if (salesReturnOrderedItem.getIsChecked()) {
                                        checkedCount++;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // A failure here returns at once, so neither the network check nor the
                            // confirm dialog runs.
                            if (checkedCount != SaleBillReturnTrans_Activity.orderItemList.size() && !saleBillReturnTrans_Activity.isDiscountableReturnCorrect()) {
                                AppUtils.showAlertSnakeMessage(saleBillReturnTrans_Activity.coordinatorLayout, saleBillReturnTrans_Activity.getResources().getString(R.string.txt_error_dontchangeqty));
                                return;
                            }
                        }
                        // Network is checked only after every data rule passes, then the user must
                        // confirm the return.
                        if (!AppUtils.isNetworkAvailable(saleBillReturnTrans_Activity)) {
                            AppUtils.showAlertSnakeMessage(saleBillReturnTrans_Activity.coordinatorLayout, saleBillReturnTrans_Activity.getResources().getString(R.string.txt_networkAlert));
                        } else {
                            // This is the only path to the confirm dialog. Every earlier failure
                            // shows a snackbar and falls through to the return.
                            saleBillReturnTrans_Activity.showReturnConfirmDialog();
                        }
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 9:
                // The target here is the dialog itself. The click only dismisses it.
                Dialog dialog = (Dialog) owner;
                try {
                    dialog.dismiss();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 10:
                // Cancel button of an online-order delivery row, with the same behaviour as case 9
                // of the first listener.
                OnlineOrderDelivery_Adapter.MyViewHolder myViewHolder = (OnlineOrderDelivery_Adapter.MyViewHolder) owner;
                Objects.requireNonNull(myViewHolder);
                try {
                    // getAdapterPosition gives the row's position in the adapter, or NO_POSITION
                    // (-1) when the holder is no longer bound.
                    myViewHolder.adapter.showCancelDialog(myViewHolder.getAdapterPosition());
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Any other id opens the invoices for a stock-by-date row. The whole row is passed as
            // Gson JSON.
            default:
                // This default takes every classId other than 0 to 10, so a wrong id paired with
                // another target fails on this cast.
                ReportStockByDate_Adapter.MyViewHolder stockHolder = (ReportStockByDate_Adapter.MyViewHolder) owner;
                Objects.requireNonNull(stockHolder);
                try {
                    // A row with no stock entries shows the no-invoice alert instead.
                    if (stockHolder.adapter.stockList.get(stockHolder.getPosition()).getStockList().size() > 0) {
                        Intent intent = new Intent(stockHolder.adapter.context, ReportStockInvoiceByDate_Activity.class);
                        // The row goes as a JSON string under the key stockByDate, not as a
                        // Parcelable, so the receiving screen has to read that key as a string.
                        intent.putExtra("stockByDate", new Gson().toJson(stockHolder.adapter.stockList.get(stockHolder.getPosition())));
                        stockHolder.adapter.context.startActivity(intent);
                        ((Activity) stockHolder.adapter.context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        return;
                    }
                    // The alert is built on the adapter's context, the same one used to start the
                    // invoice screen.
                    AppUtils.alertDialog(stockHolder.adapter.context, stockHolder.adapter.context.getResources().getString(R.string.txt_no_invoice));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
