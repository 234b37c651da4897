/*
 * Turns a tap into an action on one of seventeen kinds of target, such as sending a report
 * request, opening a date dialog, printing a complaint receipt, removing a bill item or opening an
 * order. Branches 0, 1, 8 and 12 check for a connection first and show the network alert without
 * one. Other branches call the target's method directly and leave any response to that method's
 * own listener. Several branches change static fields of their screens, such as the order list of
 * the custom bill screen, so a tap here alters state that other code of that screen also reads.
 */
package com.obbeza.rcmbusiness.activity.reports;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.epson.epos2.printer.Printer;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.LoginRoyaltyTechnicalVerifier_Activity;
import com.obbeza.rcmbusiness.activity.transaction.DeliveredFailReturnTransDetail_Activity;
import com.obbeza.rcmbusiness.activity.transaction.OnlineOrderDetailActivity;
import com.obbeza.rcmbusiness.activity.transaction.OnlineOrderSalesBillTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.OnlineOrderSalesTransDetail_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucOrderDepoAddTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillCustomBillTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillRegBuyerTrans_Activity;
import com.obbeza.rcmbusiness.activity.utilities.UploadDocument_Activity;
import com.obbeza.rcmbusiness.adapter.ActivityCallbackListener;
import com.obbeza.rcmbusiness.adapter.CustomBillTransOrdered_Adapter;
import com.obbeza.rcmbusiness.adapter.MasterMenuAssign_Adapter;
import com.obbeza.rcmbusiness.adapter.OnlineOrderSalesTransaction_Adapter;
import com.obbeza.rcmbusiness.adapter.UploadDocument_Adapter;
import com.obbeza.rcmbusiness.pojo.DistributorStockOrderedItem;
import com.obbeza.rcmbusiness.pojo.MasterMenuResult;
import com.obbeza.rcmbusiness.pojo.PucDocumentResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.utills.ShowPrinterMsg;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.Map;
import java.util.Objects;

/**
 * One click handler shared by many screens and adapters. classId picks the branch, and target must
 * be the exact type that branch casts to. Each branch casts before its try, so a mismatched target
 * throws ClassCastException out of onClick. Exceptions inside a branch are only printed, except in
 * the USB print of branch 6, which also shows an alert.
 */
public final class MeetingReportClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick and is fixed at construction.
     */
    public final int classId;
    /**
     * Either an activity or an adapter view holder, depending on classId.
     */
    public final Object target;


    /**
     * classId has to match the runtime type of target. Any value outside 0 to 15 reaches the
     * default branch, which expects an UploadDocument_Adapter.MyViewHolder.
     */
    public MeetingReportClickListener(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (classId) {
            case 0: {
                MeetingReport_Activity activity = (MeetingReport_Activity) target;
                {
                    try {
                        AppUtils.hideKeyboardOnClick(activity, view);
                        if (AppUtils.isNetworkAvailable(activity)) {
                            activity.executeToGetProductPriceListReportRequest();
                        } else {
                            // Without a network the no-data layout is shown, so the old list is
                            // hidden along with the alert.
                            activity.showNoData();
                            AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_networkAlert));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 1: {
                LoginRoyaltyTechnicalVerifier_Activity activity = (LoginRoyaltyTechnicalVerifier_Activity) target;
                {
                    try {
                        // A blank royalty ID, such as "   ", only sets the field error and focuses
                        // the field. Objects.requireNonNull throws if the field has no text
                        // object, and the outer catch prints that.
                        if (Objects.requireNonNull(activity.et_royaltyId.getText()).toString().trim().isEmpty()) {
                            activity.et_royaltyId.setError(activity.getResources().getString(R.string.error_field_required));
                            activity.et_royaltyId.requestFocus();
                        } else {
                            if (AppUtils.isNetworkAvailable(activity)) {
                                AppUtils.hideKeyboardOnClick(activity, view);
                                try {
                                    // The progress dialog is shown before the call, and the inner
                                    // catch closes it again if building or sending the request
                                    // throws. The response goes to ActivityCallbackListener with
                                    // id 1.
                                    AppUtils.showProgressDialog(activity);
                                    WebService.executeAPI(activity, WebService.getWebServiceMethod().executeToGetDirectSellerName(activity.createToGetRoyaltyDistributorRequest()), new ActivityCallbackListener(activity, 1));
                                } catch (Exception e) {
                                    AppUtils.dismissProgressDialog();
                                    AppUtils.sendExceptionMail(activity, e, "LoginRoyaltyTechnicalVerifier_Activity");
                                    AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_exception));
                                }
                            } else {
                                AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_networkAlert));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 2: {
                BumperOfferSaleReport_Activity activity = (BumperOfferSaleReport_Activity) target;
                {
                    try {
                        AppUtils.hideKeyboardOnClick(activity, view);
                        // No network check here; the request method is called directly.
                        activity.executeToGetBumperOfferSaleReportRequest();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 3: {
                DirectSellerBillReport_Activity activity = (DirectSellerBillReport_Activity) target;
                {
                    try {
                        activity.finish();
                        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 4: {
                GSTExemptedOutPutDetails_Activity activity = (GSTExemptedOutPutDetails_Activity) target;
                {
                    try {
                        AppUtils.hideKeyboardOnClick(activity, view);
                        // isStartDate is set before showDialog(999), so it is in place when dialog
                        // 999 is created or shown. This branch sets it to true, while branches 5
                        // and 7 set it to false.
                        activity.isStartDate = true;
                        activity.showDialog(999);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 5: {
                SalesRegTaxReport_Activity activity = (SalesRegTaxReport_Activity) target;
                {
                    try {
                        AppUtils.hideKeyboardOnClick(activity, view);
                        activity.isStartDate = false;
                        activity.showDialog(999);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 6: {
                ServiceComplaintPrint_Activity activity = (ServiceComplaintPrint_Activity) target;
                {
                    try {
                        // Printing needs a non-empty work order list and at least one known
                        // printer. Without work orders, the generic exception alert is shown.
                        if (ServiceComplaintPrint_Activity.serviceWorkOrderList != null && ServiceComplaintPrint_Activity.serviceWorkOrderList.size() > 0) {
                            if (activity.mPrinterList.size() > 0) {
                                // The progress dialog opens before the printer scan. The exits for
                                // no selection, a missing Bluetooth connection and an unknown
                                // printFrom close it again.
                                AppUtils.showProgressDialog(activity);
                                int pos = -1;
                                // The first entry whose "checked" value is true wins, and pos only
                                // records that one was found; it is not used further here. A
                                // missing "checked" value fails the unboxing and ends in the outer
                                // catch.
                                for (int i = 0; i < activity.mPrinterList.size(); i++) {
                                    Map<String, Object> item = activity.mPrinterList.get(i);
                                    if ((boolean) item.get("checked")) {
                                        pos = i;
                                        break;
                                    }
                                }
                                if (pos == -1) {
                                    AppUtils.dismissProgressDialog();
                                    AppUtils.alertDialog(activity, activity.getResources().getString(R.string.txt_select_printer));
                                } else {
                                    if (activity.printFrom.equals(activity.getResources().getString(R.string.txt_Bluetooth))) {
                                        // Without a connected socket that has an output stream,
                                        // any running discovery is cancelled and discovery is
                                        // started again, and nothing is printed on this tap.
                                        if (activity.mBluetoothSocket == null || !activity.mBluetoothSocket.isConnected() || activity.mBluetoothSocket.getOutputStream() == null) {
                                            AppUtils.dismissProgressDialog();
                                            if (activity.mBluetoothAdapter != null) {
                                                activity.mBluetoothAdapter.cancelDiscovery();
                                            }
                                            activity.bluetoothDiscovery();
                                        } else {
                                            activity.createServiceComplaintReceiptDataBlueTooth();
                                        }
                                    } else if (activity.printFrom.equals(activity.getResources().getString(R.string.txt_USB))) {
                                        // The button is enabled again when printing failed
                                        boolean printCheck = false;
                                        // The print button is disabled before the printer object
                                        // is built.
                                        activity.updateAppCompatButtonState(false);
                                        try {
                                            // If the constructor throws, the failure is reported
                                            // through ShowPrinterMsg and printCheck stays false,
                                            // so nothing is sent and the button is enabled again.
                                            activity.mPrinter = new Printer(0, 0, activity);
                                            printCheck = true;
                                        } catch (Exception e) {
                                            ShowPrinterMsg.showException(e, "Printer", activity);
                                            printCheck = false;
                                        }
                                        try {
                                            if (printCheck) {
                                                // The receive listener is attached before printData,
                                                // so it is in place when the printer reports on the
                                                // job.
                                                activity.mPrinter.setReceiveEventListener(new ServiceComplaintPrintReceiveListener(activity));
                                                // printCheck stays true only if the receipt data was
                                                // built and printData accepted it. If either step
                                                // returns false, finalizeObject is called and
                                                // printCheck becomes false. On success the button
                                                // stays disabled here.
                                                if (activity.createServiceComplaintReceiptDataUSB()) {
                                                    if (!activity.printData()) {
                                                        activity.finalizeObject();
                                                        printCheck = false;
                                                    }
                                                } else {
                                                    activity.finalizeObject();
                                                    printCheck = false;
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            printCheck = false;
                                            AppUtils.alertDialog(activity, activity.getResources().getString(R.string.txt_exception));
                                        }
                                        if (!printCheck) {
                                            activity.updateAppCompatButtonState(true);
                                        }
                                    } else {
                                        // A printFrom value that matches neither the Bluetooth nor
                                        // the USB string is treated as no printer found.
                                        AppUtils.dismissProgressDialog();
                                        AppUtils.alertDialog(activity, activity.getResources().getString(R.string.txt_printer_notfound));
                                    }
                                }
                            } else {
                                AppUtils.dismissProgressDialog();
                                AppUtils.alertDialog(activity, activity.getResources().getString(R.string.txt_printer_notfound));
                            }
                        } else {
                            AppUtils.alertDialog(activity, activity.getResources().getString(R.string.txt_exception));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 7: {
                TopBottomProductSellReport_Activity activity = (TopBottomProductSellReport_Activity) target;
                {
                    try {
                        AppUtils.hideKeyboardOnClick(activity, view);
                        activity.isStartDate = false;
                        activity.showDialog(999);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 8: {
                DeliveredFailReturnTransDetail_Activity activity = (DeliveredFailReturnTransDetail_Activity) target;
                {
                    try {
                        AppUtils.hideKeyboardOnClick(activity, view);
                        if (AppUtils.isNetworkAvailable(activity)) {
                            // Sends the return detail request only when a connection is available.
                            activity.executeToGetOnlineReturnViewDetailRequest();
                        } else {
                            AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_networkAlert));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 9: {
                OnlineOrderDetailActivity activity = (OnlineOrderDetailActivity) target;
                {
                    try {
                        Intent intent = new Intent(activity, OnlineOrderSalesBillTrans_Activity.class);
                        // The extra "position" carries the activity's position field to the bill
                        // screen. Branch 15 sends a row position under the same key.
                        intent.putExtra("position", activity.position);
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 10: {
                OnlineOrderSalesTransDetail_Activity activity = (OnlineOrderSalesTransDetail_Activity) target;
                {
                    try {
                        activity.showCancelDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 11: {
                PucOrderDepoAddTrans_Activity activity = (PucOrderDepoAddTrans_Activity) target;
                {
                    try {
                        AppUtils.hideKeyboardOnClick(activity, view);
                        // The static order list is emptied whenever this button is tapped, before
                        // the depot list is checked. Ordered items are therefore dropped even when
                        // the depot list is empty and only the error is shown.
                        if (PucOrderDepoAddTrans_Activity.orderItemList != null) {
                            PucOrderDepoAddTrans_Activity.orderItemList.clear();
                        }
                        if (PucOrderDepoAddTrans_Activity.depotsList.size() != 0) {
                            activity.showDepotListDialog();
                        } else {
                            AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_error_depoName));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 12: {
                UploadDocument_Activity activity = (UploadDocument_Activity) target;
                {
                    try {
                        AppUtils.hideKeyboardOnClick(activity, view);
                        if (AppUtils.isNetworkAvailable(activity)) {
                            // Checks run in this order, and the first failure shows its message:
                            // network, at least one picked document image, image validity, then
                            // date validity. Only when all of them pass does the save confirmation
                            // open.
                            if (activity.checkIsAnyUploadBitmapFound()) {
                                if (activity.isCorrectUploadBitmap()) {
                                    if (activity.isCorrectUploadDate()) {
                                        activity.showSaveConfirmDialog();
                                    } else {
                                        AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.isCorrectUploadDateMessage());
                                    }
                                } else {
                                    AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.isCorrectUploadBitmapMessage());
                                }
                            } else {
                                AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_nodocumentuploadfound));
                            }
                        } else {
                            AppUtils.showAlertSnakeMessage(activity.coordinatorLayout, activity.getResources().getString(R.string.txt_networkAlert));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 13: {
                CustomBillTransOrdered_Adapter.MyViewHolder holder = (CustomBillTransOrdered_Adapter.MyViewHolder) target;
                {
                    try {
                        // The row's position indexes the static order list directly, so the list
                        // and the adapter rows must stay in the same order.
                        SaleBillCustomBillTrans_Activity.orderItemList.remove(holder.getPosition());
                        holder.adapter.notifyDataSetChanged();
                        // When the last item is removed, the list and save button are hidden and
                        // the totals are left as they were.
                        if (SaleBillCustomBillTrans_Activity.orderItemList.size() == 0) {
                            SaleBillCustomBillTrans_Activity.listView.setVisibility(View.GONE);
                            SaleBillCustomBillTrans_Activity.layout_saveBtn.setVisibility(View.GONE);
                        } else {
                            SaleBillCustomBillTrans_Activity.txt_totalItem.setText(holder.adapter.context.getResources().getString(R.string.txt_totalItem) + SaleBillCustomBillTrans_Activity.orderItemList.size());
                            // Total quantity is summed again over the remaining items. For
                            // example, quantities 2.0 and 3.5 give 5.5, shown as the label
                            // followed by 5.5. If reading a quantity throws, the partial sum so
                            // far is still shown.
                            double totalQty = 0.0;
                            try {
                                for (DistributorStockOrderedItem item : SaleBillCustomBillTrans_Activity.orderItemList) {
                                    totalQty += item.getItemQty();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            SaleBillCustomBillTrans_Activity.txt_totalQty.setText(holder.adapter.context.getResources().getString(R.string.txt_totalQty) + totalQty);
                            // Both amounts come from the adapter's sums. Each is rounded by
                            // AppUtils.getAmountRound, parsed back into a double from its string
                            // form, and then formatted for display.
                            SaleBillCustomBillTrans_Activity.txt_totalBVAmount.setText(holder.adapter.context.getResources().getString(R.string.txt_BVAmount) + AppUtils.getDisplayAmountFormat(Double.parseDouble("" + AppUtils.getAmountRound(String.valueOf(holder.adapter.getGrandPriceSum())))));
                            SaleBillCustomBillTrans_Activity.txt_totalBillAmount.setText(holder.adapter.context.getResources().getString(R.string.txt_Bill_Amount) + AppUtils.getDisplayAmountFormat(Double.parseDouble("" + AppUtils.getAmountRound(String.valueOf(holder.adapter.getSaleRateSum())))));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 14: {
                MasterMenuAssign_Adapter.MyViewHolder holder = (MasterMenuAssign_Adapter.MyViewHolder) target;
                {
                    try {
                        // The clicked view is the CheckBox itself, and its tag holds the menu
                        // entry. The new checked state is copied into that entry before the list
                        // redraws from the model.
                        CheckBox chk = (CheckBox) view;
                        ((MasterMenuResult.AllAssignMenusList) chk.getTag()).setIsCheck(chk.isChecked());
                        holder.adapter.notifyDataSetChanged();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 15: {
                OnlineOrderSalesTransaction_Adapter.MyViewHolder holder = (OnlineOrderSalesTransaction_Adapter.MyViewHolder) target;
                {
                    try {

                        // The adapter's context starts the bill screen with this row's position
                        // and is then cast to Activity for the transition. A context that is not
                        // an Activity throws after the screen has started, and the error is only
                        // printed.
                        Intent intent = new Intent(holder.adapter.context, OnlineOrderSalesBillTrans_Activity.class);
                        intent.putExtra("position", holder.getPosition());
                        holder.adapter.context.startActivity(intent);
                        ((Activity) holder.adapter.context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            default: {
                UploadDocument_Adapter.MyViewHolder holder = (UploadDocument_Adapter.MyViewHolder) target;
                {
                    try {
                        AppUtils.hideKeyboardOnClick(holder.adapter.context, view);
                        // Only documents whose IsVerify is N or R, in any letter case, are passed
                        // on to the upload screen. Any other value, a missing value or a missing
                        // tag does nothing. The adapter's bitmap listener must be an
                        // UploadDocument_Activity.
                        PucDocumentResult.Document result = (PucDocumentResult.Document) view.getTag();
                        if (result != null && result.getIsVerify() != null && (result.getIsVerify().equalsIgnoreCase("N") || result.getIsVerify().equalsIgnoreCase("R"))) {
                            ((UploadDocument_Activity) holder.adapter.adapterBitmapClickListener).onAdapterBitmapClick(result);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
        }
    }
}
