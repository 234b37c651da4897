/*
 * Routes taps from report, transaction, profile and adapter-row views through one listener. Each
 * instance stores a target and a classId, and onClick casts the target for that id and runs that
 * case. Most cases check fields, loaded lists and the network in a fixed order and stop at the
 * first failure with a snackbar or a field error. The passing path opens a dialog, starts an
 * activity or sends a request. State comes from the target and from static fields of the screen
 * classes, so a tap acts on whatever those hold at that moment. Exceptions inside a case's try are
 * printed and swallowed.
 */
package com.obbeza.rcmbusiness.activity.reports;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.master.EditScreenResponseListener;
import com.obbeza.rcmbusiness.activity.transaction.OnlineOrderSalesBillTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PaymentEntryAddTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucOrderDepoEditTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucReturnDepoAddTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillDSTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillReturnTrans_Activity;
import com.obbeza.rcmbusiness.activity.utilities.UpdatePucDetails_Activity;
import com.obbeza.rcmbusiness.activity.utilities.UploadMeeting_Activity1;
import com.obbeza.rcmbusiness.adapter.OnlineOrderDelivery_Adapter;
import com.obbeza.rcmbusiness.adapter.RemoveBlocItemAdapter;
import com.obbeza.rcmbusiness.pojo.DirectSellerBillSaveResult;
import com.obbeza.rcmbusiness.pojo.PucReturnAddedItem;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Third shared click listener. classId picks the handler and target must match that case's cast,
 * which runs outside the try.
 */
public final class TransactionClickDispatcher implements View.OnClickListener {
    /**
     * Fixed per instance. Ids 0 to 12 are explicit, and any other value, negative included, falls
     * to the remove-bloc row handler.
     */
    public final int classId;
    /**
     * The screen or view holder the case casts to. It is typed as Object so unrelated classes
     * share one listener type.
     */
    public final Object target;

    /**
     * Parameters come target first, then classId.
     */
    public TransactionClickDispatcher(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int id = this.classId;
        Object owner = this.target;
        switch (id) {
            // Summary report refresh button. Validation and the request happen in
            // executeToGetSummaryReportRequest.
            case 0:
                SummaryReports_Activity summaryReports_Activity = (SummaryReports_Activity) owner;
                // A null target throws here, before the try, so it is not swallowed like errors
                // inside a case.
                Objects.requireNonNull(summaryReports_Activity);
                try {
                    // The keyboard is hidden before the request starts, whatever
                    // executeToGetSummaryReportRequest then decides.
                    AppUtils.hideKeyboardOnClick(summaryReports_Activity, view);
                    summaryReports_Activity.executeToGetSummaryReportRequest();
                    return;
                } catch (Exception e) {
                    // Printed only. The user gets no message when a case body throws.
                    e.printStackTrace();
                    return;
                }
            case 1:
                GSTCompositReports_Activity gSTCompositReports_Activity = (GSTCompositReports_Activity) owner;
                Objects.requireNonNull(gSTCompositReports_Activity);
                try {
                    AppUtils.hideKeyboardOnClick(gSTCompositReports_Activity, view);
                    // GST composite report start-date field: marks a start pick and opens dialog
                    // 999.
                    gSTCompositReports_Activity.isStartDate = true;
                    gSTCompositReports_Activity.showDialog(999);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                GroupSaleReport_Activity groupSaleReport_Activity = (GroupSaleReport_Activity) owner;
                Objects.requireNonNull(groupSaleReport_Activity);
                try {
                    AppUtils.hideKeyboardOnClick(groupSaleReport_Activity, view);
                    // false marks the end month. The picker opens only when the month array is
                    // non-empty.
                    groupSaleReport_Activity.isStartMonth = false;
                    // month is an array, so its length is tested. An empty array gets the generic
                    // exception snackbar instead of the picker.
                    if (groupSaleReport_Activity.month.length != 0) {
                        groupSaleReport_Activity.showMonthDialog();
                        return;
                    } else {
                        AppUtils.showAlertSnakeMessage(groupSaleReport_Activity.coordinatorLayout, groupSaleReport_Activity.getResources().getString(R.string.txt_exception));
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 3:
                ProductTransactionReport_Activity productTransactionReport_Activity = (ProductTransactionReport_Activity) owner;
                Objects.requireNonNull(productTransactionReport_Activity);
                try {
                    AppUtils.hideKeyboardOnClick(productTransactionReport_Activity, view);
                    // Network is checked first here, unlike the edit and profile cases below,
                    // where it comes last.
                    if (AppUtils.isNetworkAvailable(productTransactionReport_Activity)) {
                        // All four date values are required: both field texts and both stored
                        // strings.
                        if (!(productTransactionReport_Activity.et_selectStartDate.getText().toString().length() > 0) || !(productTransactionReport_Activity.selectedStartDate.length() > 0) || !(productTransactionReport_Activity.et_selectEndDate.getText().toString().length() > 0) || !(productTransactionReport_Activity.selectedEndDate.length() > 0)) {
                            AppUtils.showAlertSnakeMessage(productTransactionReport_Activity.coordinatorLayout, productTransactionReport_Activity.getResources().getString(R.string.txt_error_daterange));
                            return;
                        } else {
                            // The request is sent only with network and all four date values
                            // present.
                            productTransactionReport_Activity.executeToGetProductTransactionReportRequest();
                            return;
                        }
                    } else {
                        // With no network, the screen is first put into its no-data state, then
                        // the alert shows.
                        productTransactionReport_Activity.showNoData();
                        AppUtils.showAlertSnakeMessage(productTransactionReport_Activity.coordinatorLayout, productTransactionReport_Activity.getResources().getString(R.string.txt_networkAlert));
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 4:
                SalesViewReportDetail_Activity salesViewReportDetail_Activity = (SalesViewReportDetail_Activity) owner;
                Objects.requireNonNull(salesViewReportDetail_Activity);
                try {
                    ArrayList<DirectSellerBillSaveResult.Sale> salesReportList = SalesViewReport_Activity.salesReportList;
                    // Both lists must be non-empty: the sale list, static on the list screen, and
                    // the detail list on this instance. Otherwise the tap does nothing.
                    if (salesReportList != null && salesReportList.size() > 0) {
                        ArrayList<DirectSellerBillSaveResult.SaleDetail> salesReportDetailList = salesViewReportDetail_Activity.salesReportDetailList;
                        if (salesReportDetailList != null && salesReportDetailList.size() > 0) {
                            // Opens the print screen with the sale lists as parcelables and this
                            // screen's position.
                            Intent intent = new Intent(salesViewReportDetail_Activity, DirectSellerBillPrint_Activity.class);
                            Bundle bundle = new Bundle();
                            // The print screen is handed the keys SaleList, SaleDetailList,
                            // position and the optional SaleOfferList. The lists go in as
                            // parcelable lists, so their elements must be Parcelable.
                            bundle.putParcelableArrayList("SaleList", SalesViewReport_Activity.salesReportList);
                            bundle.putParcelableArrayList("SaleDetailList", salesViewReportDetail_Activity.salesReportDetailList);
                            bundle.putInt("position", salesViewReportDetail_Activity.position);
                            // The offer list is static on this detail screen, unlike its detail
                            // list and position.
                            ArrayList<DirectSellerBillSaveResult.SaleOfferList> offerList = SalesViewReportDetail_Activity.salesReportOfferList;
                            // The offer list is added only when non-empty, so the print screen may
                            // find no "SaleOfferList" key.
                            if (offerList != null && offerList.size() > 0) {
                                bundle.putParcelableArrayList("SaleOfferList", SalesViewReportDetail_Activity.salesReportOfferList);
                            }
                            intent.putExtras(bundle);
                            salesViewReportDetail_Activity.startActivity(intent);
                            // Called right after startActivity, overridePendingTransition applies
                            // the fade to this launch.
                            salesViewReportDetail_Activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            // This screen finishes, so back from printing does not return to it.
                            salesViewReportDetail_Activity.finish();
                            return;
                        }
                        // Empty or null detail list: nothing happens and the screen stays.
                        return;
                    }
                    // Empty or null sale list: likewise nothing happens.
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 5:
                PaymentEntryAddTrans_Activity paymentEntryAddTrans_Activity = (PaymentEntryAddTrans_Activity) owner;
                Objects.requireNonNull(paymentEntryAddTrans_Activity);
                try {
                    AppUtils.hideKeyboardOnClick(paymentEntryAddTrans_Activity, view);
                    // No field is checked first. The tap only hides the keyboard and opens the
                    // date picker.
                    paymentEntryAddTrans_Activity.showDatePicker();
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
                    // Checks run in order: delivery date, then at least one item, then network,
                    // before asking for the delivery type.
                    if (pucOrderDepoEditTrans_Activity.et_selectDeliveryDate.getText().toString().trim().isEmpty()) {
                        // A blank date puts the error on the field and moves focus to it. The
                        // later failures use snackbars and leave focus alone.
                        pucOrderDepoEditTrans_Activity.et_selectDeliveryDate.setError(pucOrderDepoEditTrans_Activity.getResources().getString(R.string.error_field_required));
                        pucOrderDepoEditTrans_Activity.et_selectDeliveryDate.requestFocus();
                    } else if (PucOrderDepoEditTrans_Activity.orderItemList.size() == 0) {
                        // An empty static item list gets only the generic exception text.
                        AppUtils.showAlertSnakeMessage(pucOrderDepoEditTrans_Activity.coordinatorLayout, pucOrderDepoEditTrans_Activity.getResources().getString(R.string.txt_exception));
                    } else if (!AppUtils.isNetworkAvailable(pucOrderDepoEditTrans_Activity)) {
                        // With no network only the snackbar shows, and all three checks run again
                        // on the next tap.
                        AppUtils.showAlertSnakeMessage(pucOrderDepoEditTrans_Activity.coordinatorLayout, pucOrderDepoEditTrans_Activity.getResources().getString(R.string.txt_networkAlert));
                    } else {
                        // The delivery-type dialog shows only when all three checks pass. This tap
                        // itself sends nothing.
                        pucOrderDepoEditTrans_Activity.showToAskDeliveryTypeAppCompatRadioButtonDialog();
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 7:
                PucReturnDepoAddTrans_Activity pucReturnDepoAddTrans_Activity = (PucReturnDepoAddTrans_Activity) owner;
                Objects.requireNonNull(pucReturnDepoAddTrans_Activity);
                try {
                    AppUtils.hideKeyboardOnClick(pucReturnDepoAddTrans_Activity, view);
                    // Added return items are cleared before the depot list opens, so choosing a
                    // depot starts with no items.
                    CopyOnWriteArrayList<PucReturnAddedItem> orderItemList = PucReturnDepoAddTrans_Activity.orderItemList;
                    // A null list is skipped. Iterators already open over a CopyOnWriteArrayList
                    // keep their snapshot, so a loop over the items is not disturbed by this
                    // clear.
                    if (orderItemList != null) {
                        orderItemList.clear();
                    }
                    // An empty depot list shows the depot error and opens no dialog.
                    if (PucReturnDepoAddTrans_Activity.depotsList.size() != 0) {
                        // The depot dialog opens with an empty item list, because of the clear
                        // above.
                        pucReturnDepoAddTrans_Activity.showDepotListDialog();
                        return;
                    } else {
                        AppUtils.showAlertSnakeMessage(pucReturnDepoAddTrans_Activity.coordinatorLayout, pucReturnDepoAddTrans_Activity.getResources().getString(R.string.txt_error_depoName));
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 8:
                SaleBillDSTrans_Activity saleBillDSTrans_Activity = (SaleBillDSTrans_Activity) owner;
                Objects.requireNonNull(saleBillDSTrans_Activity);
                try {
                    // Dials the entered number only when it is non-blank.
                    if (!saleBillDSTrans_Activity.et_mobileNo.getText().toString().trim().isEmpty()) {
                        // The untrimmed text is passed, so surrounding spaces reach callNumber
                        // although the check trims.
                        AppUtils.callNumber(saleBillDSTrans_Activity, saleBillDSTrans_Activity.et_mobileNo.getText().toString());
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 9:
                SaleBillReturnTrans_Activity saleBillReturnTrans_Activity = (SaleBillReturnTrans_Activity) owner;
                Objects.requireNonNull(saleBillReturnTrans_Activity);
                try {
                    AppUtils.hideKeyboardOnClick(saleBillReturnTrans_Activity, view);
                    // The remark picker opens only when remarks have been loaded.
                    if (saleBillReturnTrans_Activity.remarkList.size() > 0) {
                        saleBillReturnTrans_Activity.showRemarkDialog();
                        return;
                    } else {
                        AppUtils.showAlertSnakeMessage(saleBillReturnTrans_Activity.coordinatorLayout, saleBillReturnTrans_Activity.getResources().getString(R.string.txt_exception));
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 10:
                UpdatePucDetails_Activity updatePucDetails_Activity = (UpdatePucDetails_Activity) owner;
                Objects.requireNonNull(updatePucDetails_Activity);
                // The keyboard is hidden before any rule runs. Rules then run top to bottom and
                // stop at the first failure, each setting an error on its field and focusing it,
                // except the network check, which uses a snackbar.
                try {
                    AppUtils.hideKeyboardOnClick(updatePucDetails_Activity, view);
                    // The blank test trims, but the length test uses the raw text, so spaces
                    // count: " 12345" with a leading space has length 6 and passes.
                    if (!updatePucDetails_Activity.et_phoneNo.getText().toString().trim().isEmpty()) {
                        // Phone is optional, but when given it must be 6 to 11 characters. "12345"
                        // is rejected and a 10-digit number passes.
                        if (updatePucDetails_Activity.et_phoneNo.getText().toString().length() < 6 || updatePucDetails_Activity.et_phoneNo.getText().toString().length() > 11) {
                            // A length failure returns at once, so the email and later rules are
                            // not checked on this tap.
                            updatePucDetails_Activity.et_phoneNo.setError(updatePucDetails_Activity.getResources().getString(R.string.error_et_userPhoneNumber));
                            updatePucDetails_Activity.et_phoneNo.requestFocus();
                            return;
                        }
                    }
                    String emailPattern = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
                    // Email is optional: blank text passes, while non-blank text is matched
                    // untrimmed, so a trailing space fails.
                    if (!updatePucDetails_Activity.et_emailId.getText().toString().trim().isEmpty() && !updatePucDetails_Activity.et_emailId.getText().toString().matches(emailPattern)) {
                        updatePucDetails_Activity.et_emailId.setError(updatePucDetails_Activity.getResources().getString(R.string.error_et_userEmail));
                        updatePucDetails_Activity.et_emailId.requestFocus();
                    } else if (AppController.getSpUserInfo().getString("sp_user_puc_type", "").equalsIgnoreCase("A") && (updatePucDetails_Activity.et_userState.getText().toString().trim().isEmpty() || updatePucDetails_Activity.selectedStateCode.isEmpty())) {
                        updatePucDetails_Activity.et_userState.setError(updatePucDetails_Activity.getResources().getString(R.string.error_field_required));
                        updatePucDetails_Activity.et_userState.requestFocus();
                    } else if (AppController.getSpUserInfo().getString("sp_user_puc_type", "").equalsIgnoreCase("A") && (updatePucDetails_Activity.et_userDistrict.getText().toString().trim().isEmpty() || updatePucDetails_Activity.selectedDistrictCode.isEmpty())) {
                        updatePucDetails_Activity.et_userDistrict.setError(updatePucDetails_Activity.getResources().getString(R.string.error_field_required));
                        // City and address need only non-blank text, with no selected code checked
                        // for them.
                        updatePucDetails_Activity.et_userDistrict.requestFocus();
                    } else if (AppController.getSpUserInfo().getString("sp_user_puc_type", "").equalsIgnoreCase("A") && updatePucDetails_Activity.et_userCity.getText().toString().trim().isEmpty()) {
                        updatePucDetails_Activity.et_userCity.setError(updatePucDetails_Activity.getResources().getString(R.string.error_field_required));
                        updatePucDetails_Activity.et_userCity.requestFocus();
                    } else if (AppController.getSpUserInfo().getString("sp_user_puc_type", "").equalsIgnoreCase("A") && updatePucDetails_Activity.et_userAddress.getText().toString().trim().isEmpty()) {
                        updatePucDetails_Activity.et_userAddress.setError(updatePucDetails_Activity.getResources().getString(R.string.error_field_required));
                        updatePucDetails_Activity.et_userAddress.requestFocus();
                    } else if (!updatePucDetails_Activity.et_panNo.getText().toString().trim().isEmpty() && !updatePucDetails_Activity.et_panNo.getText().toString().matches("[A-Z]{5}[0-9]{4}[A-Z]{1}")) {
                        updatePucDetails_Activity.et_panNo.setError(updatePucDetails_Activity.getResources().getString(R.string.error_et_userPAN));
                        updatePucDetails_Activity.et_panNo.requestFocus();
                    } else if (updatePucDetails_Activity.et_pinCode.getText().toString().trim().isEmpty() || !updatePucDetails_Activity.et_pinCode.getText().toString().matches("^[1-9][0-9]{5}$")) {
                        updatePucDetails_Activity.et_pinCode.setError(updatePucDetails_Activity.getResources().getString(R.string.error_et_userPostCode));
                        updatePucDetails_Activity.et_pinCode.requestFocus();
                    } else if (updatePucDetails_Activity.et_distriNo.getText().toString().trim().isEmpty()) {
                        updatePucDetails_Activity.et_distriNo.setError(updatePucDetails_Activity.getResources().getString(R.string.error_field_required));
                        updatePucDetails_Activity.et_distriNo.requestFocus();
                    } else if (!AppUtils.isNetworkAvailable(updatePucDetails_Activity)) {
                        AppUtils.showAlertSnakeMessage(updatePucDetails_Activity.coordinatorLayout, updatePucDetails_Activity.getResources().getString(R.string.txt_networkAlert));
                    } else {
                        // This inner try keeps request failures apart from the outer catch, so
                        // here the progress dialog is removed and the user does get a message.
                        try {
                            // The progress dialog is shown before the update call. The inner catch
                            // dismisses it when the request cannot be built or sent.
                            AppUtils.showProgressDialog(updatePucDetails_Activity);
                            // The request body comes from createUpdateProfileRequest. The result
                            // arrives asynchronously at an EditScreenResponseListener built with
                            // this screen and id 6.
                            WebService.executeAPI(updatePucDetails_Activity, WebService.getWebServiceMethod().executeToUpdateProfile(updatePucDetails_Activity.createUpdateProfileRequest()), new EditScreenResponseListener(updatePucDetails_Activity, 6));
                        } catch (Exception e) {
                            AppUtils.dismissProgressDialog();
                            // The exception is reported through sendExceptionMail with the
                            // screen's TAG before the user sees the generic message.
                            AppUtils.sendExceptionMail(updatePucDetails_Activity, e, updatePucDetails_Activity.TAG);
                            AppUtils.showAlertSnakeMessage(updatePucDetails_Activity.coordinatorLayout, updatePucDetails_Activity.getResources().getString(R.string.txt_exception));
                        }
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 11:
                UploadMeeting_Activity1 uploadMeeting_Activity1 = (UploadMeeting_Activity1) owner;
                Objects.requireNonNull(uploadMeeting_Activity1);
                try {
                    AppUtils.hideKeyboardOnClick(uploadMeeting_Activity1, view);
                    // The meeting type list opens only when entries are loaded. Otherwise the
                    // depot-name error is shown.
                    if (UploadMeeting_Activity1.depotsList.size() != 0) {
                        uploadMeeting_Activity1.showMeetListDialog();
                        return;
                    } else {
                        AppUtils.showAlertSnakeMessage(uploadMeeting_Activity1.coordinatorLayout, uploadMeeting_Activity1.getResources().getString(R.string.txt_error_depoName));
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 12:
                OnlineOrderDelivery_Adapter.MyViewHolder myViewHolder = (OnlineOrderDelivery_Adapter.MyViewHolder) owner;
                Objects.requireNonNull(myViewHolder);
                try {
                    Intent intent = new Intent(myViewHolder.adapter.context, OnlineOrderSalesBillTrans_Activity.class);
                    // Only the row position is passed to the online-order bill screen.
                    intent.putExtra("position", myViewHolder.getPosition());
                    myViewHolder.adapter.context.startActivity(intent);
                    ((Activity) myViewHolder.adapter.context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Any other id hands the row position to the remove-bloc adapter's click listener.
            default:
                // This default takes every classId other than 0 to 12, so a mismatched target
                // fails with ClassCastException on this cast.
                RemoveBlocItemAdapter.MyViewHolder removeBlocHolder = (RemoveBlocItemAdapter.MyViewHolder) owner;
                Objects.requireNonNull(removeBlocHolder);
                // Unlike most cases, no keyboard is hidden and nothing is checked before the call.
                try {
                    // getPosition returns -1 (NO_POSITION) when the holder is no longer bound, and
                    // that value is passed on unchanged.
                    removeBlocHolder.adapter.adapterClickListener.onAdapterClick(removeBlocHolder.getPosition());
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
