/*
 * Dispatches one click to a handler chosen by the classId fixed at construction, and target holds
 * the screen or list-row holder that handler works on. Most branches close the keyboard first.
 * Several then check fields in a fixed order and put an error and focus on the first field that
 * fails. After that they check the network and either start a web request, showing a progress
 * dialog and passing a callback object, or call a method on the screen. Exceptions raised after
 * each branch's cast are caught and only printed, so a failing step leaves the screen as it was
 * apart from changes already made.
 */
package com.obbeza.rcmbusiness.activity.utilities;

import android.app.Activity;
import android.graphics.Bitmap;
import android.location.Location;
import android.text.Editable;
import android.view.View;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.MeetingUploadResponseListener;
import com.obbeza.rcmbusiness.activity.reports.GRNDeliveryViewReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.SalesAdminViewReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.ServiceComplaintViewReport_Activity;
import com.obbeza.rcmbusiness.activity.transaction.OnlineOrderReturnTransDetail_Activity;
import com.obbeza.rcmbusiness.activity.transaction.OnlineOrderReturnTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PaymentEntryAddTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucOrderDepoEditTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucOrderDepoViewPrintTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucReturnDepoViewPrintTransDetail_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillDisplayWallDSTrans_Activity;
import com.obbeza.rcmbusiness.adapter.DeliveredOrderedDetail_Adapter;
import com.obbeza.rcmbusiness.adapter.PucOrderedEditTrans_Adapter;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.Objects;

/**
 * One click listener shared by several screens. classId picks the branch, and target must be of
 * the type that branch casts to, otherwise a ClassCastException is thrown. Any classId not listed
 * falls to the default branch.
 */
public final class FormSubmitClickListener implements View.OnClickListener {
    /**
     * Set once by the creator and never changed. It alone decides which branch onClick runs, so it
     * must agree with the runtime type of target.
     */
    public final int classId;
    /**
     * Held as Object so one listener type can serve unrelated screens and adapter holders. Each
     * branch casts it before its try block, so a target of the wrong type throws a
     * ClassCastException out of onClick instead of being printed.
     */
    public final Object target;

    /**
     * Nothing is checked here, so a wrong pairing of target and classId shows up only on the first
     * click.
     */
    public FormSubmitClickListener(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    private void onDeliveredOrderedDetailClick(View view) {
        DeliveredOrderedDetail_Adapter.MyViewHolder holder = (DeliveredOrderedDetail_Adapter.MyViewHolder) this.target;
        try {
            Objects.requireNonNull(holder.adapter);
            throw null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the row at the holder's position with status "D" and keeps it in orderItemList, then
     * refreshes the adapter and the totals on PucOrderDepoEditTrans_Activity.
     */
    private void onPucOrderedEditClick(View view) {
        PucOrderedEditTrans_Adapter.MyViewHolder holder = (PucOrderedEditTrans_Adapter.MyViewHolder) this.target;
        try {
            // getPosition gives the holder's row index into the static orderItemList of the edit
            // screen. A position outside the list makes get throw, and the catch below only prints
            // it, so no row changes and the totals stay as they were.
            PucOrderDepoEditTrans_Activity.orderItemList.get(holder.getPosition()).setStatusCheck("D");
            // The adapter is told about the change before the totals are read, so the list redraws
            // with the new status and the totals below come from the same adapter afterwards.
            holder.adapter.notifyDataSetChanged();
            // When getTotalItemCount returns 0, the list and save button are hidden instead of
            // showing totals.
            if (holder.adapter.getTotalItemCount() == 0) {
                // listView and layout_saveBtn are reached as static fields of the screen class,
                // not through a screen instance.
                PucOrderDepoEditTrans_Activity.listView.setVisibility(View.GONE);
                PucOrderDepoEditTrans_Activity.layout_saveBtn.setVisibility(View.GONE);
            } else {
                // The item, quantity and amount totals are rewritten from getTotalItemCount,
                // getTotalQty and getTotalAmt after each change.
                PucOrderDepoEditTrans_Activity.txt_totalItem.setText(holder.adapter.context.getResources()
                        .getString(R.string.txt_totalItem) + holder.adapter.getTotalItemCount());
                // Each total is written as its label resource followed directly by the number,
                // with no separator added here. For example, the item label is followed by 3.
                PucOrderDepoEditTrans_Activity.txt_totalQty.setText(holder.adapter.context.getResources()
                        .getString(R.string.txt_totalQty) + holder.adapter.getTotalQty());
                PucOrderDepoEditTrans_Activity.txt_totalBillAmount.setText(holder.adapter.context.getResources()
                        .getString(R.string.txt_Bill_Amount) + holder.adapter.getTotalAmt());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onClick(View view) {
        // Every case ends in return, so no branch falls through into the next one.
        switch (this.classId) {
            // Upload branch: retry the location, then validate in order (number, leader id, leader
            // name, person count, remark, network) and stop at the first failure.
            case 0: {
                UploadMeeting_Activity activity = (UploadMeeting_Activity) this.target;
                try {
                    // The keyboard is closed first, so it is already hidden when any error, alert
                    // or progress dialog below appears.
                    AppUtils.hideKeyboardOnClick(activity, view);
                    // getLastFusedLocation fills the coordinates only when its task succeeds,
                    // after this handler has returned, so it serves a later submit.
                    if (activity.latitude == 0.00f || activity.latitude == 0.00
                            || activity.longitude == 0.00f || activity.longitude == 0.00) {
                        // getCurrentLocation is tried first. A non-null result fills both
                        // coordinates at once, narrowed to float to fit the fields.
                        Location location = AppUtils.getCurrentLocation(activity);
                        if (location != null) {
                            activity.latitude = (float) location.getLatitude();
                            activity.longitude = (float) location.getLongitude();
                        } else {
                            activity.getLastFusedLocation();
                        }
                    }
                    Editable distriNo = activity.et_distriNo.getText();
                    // requireNonNull throws on a null Editable. The outer catch only prints it, so
                    // the click then shows no message at all.
                    Objects.requireNonNull(distriNo);
                    // An empty number is reported as a required field before any leader check.
                    if (distriNo.toString().isEmpty()) {
                        activity.et_distriNo.setError(activity.getResources().getString(R.string.error_field_required));
                        activity.et_distriNo.requestFocus();
                    } else if (!activity.directSellerBillId.trim().isEmpty()
                            && !activity.directSellerBillId.equals("0")
                            && !activity.directSellerBillId.equals("0.0")) {
                        // A valid leader id with an empty name still fails, since the name is
                        // required as well.
                        if (activity.txt_distriName.getText().toString().trim().isEmpty()) {
                            activity.et_distriNo.setError(activity.getResources().getString(R.string.error_field_required));
                            activity.et_distriNo.requestFocus();
                        } else {
                            // Person count is first checked for being present and then parsed, and
                            // the two checks show different messages.
                            Editable personCount = activity.et_personCount.getText();
                            Objects.requireNonNull(personCount);
                            if (personCount.toString().isEmpty()) {
                                activity.et_personCount.setError(activity.getResources()
                                        .getString(R.string.error_field_required));
                                activity.et_personCount.requestFocus();
                            } else if (Integer.parseInt(activity.et_personCount.getText().toString()) == 0) {
                                activity.et_personCount.setError(activity.getResources()
                                        .getString(R.string.txt_personCount));
                                activity.et_personCount.requestFocus();
                            } else {
                                Editable remark = activity.et_remark.getText();
                                Objects.requireNonNull(remark);
                                // The remark is not trimmed, unlike the name check above, so a
                                // remark made only of spaces passes.
                                if (remark.toString().isEmpty()) {
                                    activity.et_remark.setError(activity.getResources()
                                            .getString(R.string.error_field_required));
                                    activity.et_remark.requestFocus();
                                } else if (!AppUtils.isNetworkAvailable(activity)) {
                                    AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                                            activity.getResources().getString(R.string.txt_networkAlert));
                                } else {
                                    try {
                                        // When executeAPI returns without throwing, the dialog
                                        // stays open, because this method never dismisses it on
                                        // that path.
                                        AppUtils.showProgressDialog(activity);
                                        // createUploadMeetingRequest is evaluated before the call
                                        // is made, so its snapshot of the fields is what gets
                                        // sent.
                                        WebService.executeAPI(activity,
                                                WebService.getWebServiceMethod()
                                                        .executeToUploadMeetingPhoto(activity.createUploadMeetingRequest()),
                                                new MeetingUploadResponseListener(activity, 6));
                                    } catch (Exception e) {
                                        // Reached only when building or starting the request
                                        // throws. The exception is mailed with the activity's TAG
                                        // before the user sees the generic message.
                                        AppUtils.dismissProgressDialog();
                                        AppUtils.sendExceptionMail(activity, e, activity.TAG);
                                        AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                                                activity.getResources().getString(R.string.txt_exception));
                                    }
                                }
                            }
                        }
                    } else {
                        // Reached when directSellerBillId is blank, "0" or "0.0", meaning no
                        // leader has been resolved for the number.
                        activity.et_distriNo.setError(activity.getResources().getString(R.string.txt_error_leaderno));
                        activity.et_distriNo.requestFocus();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 1: {
                GRNDeliveryViewReport_Activity activity = (GRNDeliveryViewReport_Activity) this.target;
                try {
                    AppUtils.hideKeyboardOnClick(activity, view);
                    // Without a network the screen shows its no-data state instead of keeping old
                    // rows.
                    if (AppUtils.isNetworkAvailable(activity)) {
                        // Nothing on the screen is checked here before
                        // executeToGetGRNViewReportRequest is called. The keyboard is already
                        // closed.
                        activity.executeToGetGRNViewReportRequest();
                    } else {
                        activity.showNoData();
                        AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                                activity.getResources().getString(R.string.txt_networkAlert));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 2: {
                SalesAdminViewReport_Activity activity = (SalesAdminViewReport_Activity) this.target;
                try {
                    AppUtils.hideKeyboardOnClick(activity, view);
                    // On Android, showDialog(999) routes to the activity's dialog creation with id
                    // 999. isStartDate is set first, so that code sees it as true when the dialog
                    // opens.
                    activity.isStartDate = Boolean.TRUE;
                    activity.showDialog(999);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 3: {
                ServiceComplaintViewReport_Activity activity = (ServiceComplaintViewReport_Activity) this.target;
                try {
                    AppUtils.hideKeyboardOnClick(activity, view);
                    // Same flow as the GRN report branch. With a network the request runs. Without
                    // one, showNoData runs before the network alert is shown.
                    if (AppUtils.isNetworkAvailable(activity)) {
                        activity.executeToGetServiceComplaintViewReportRequest();
                    } else {
                        activity.showNoData();
                        AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                                activity.getResources().getString(R.string.txt_networkAlert));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 4: {
                OnlineOrderReturnTransDetail_Activity activity = (OnlineOrderReturnTransDetail_Activity) this.target;
                try {
                    // The return request runs only when the selected row's status id is exactly
                    // 100; any other status gets the generic error message.
                    if (OnlineOrderReturnTrans_Activity.onlineReturnViewList.get(activity.position)
                            .getReturnStatusId() == 100L) {
                        // position indexes the static onlineReturnViewList of the list screen. An
                        // index outside that list throws, and the catch only prints it, so neither
                        // the request nor the alert happens.
                        activity.onlineReturnRequest();
                    } else {
                        AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                                activity.getResources().getString(R.string.txt_exception));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 5: {
                PaymentEntryAddTrans_Activity activity = (PaymentEntryAddTrans_Activity) this.target;
                try {
                    AppUtils.hideKeyboardOnClick(activity, view);
                    // Mode code is compared both as "6" and "6.0", so it matches whether it was
                    // stored as integer or decimal text.
                    if (activity.selectedPaymentModeCode.equalsIgnoreCase("6.0")
                            || activity.selectedPaymentModeCode.equalsIgnoreCase("6")) {
                        // For that mode the details number and name are filled in before
                        // validateFileds, so those fields pass validation without user input.
                        activity.et_paymentDetailsNo.setText("1");
                        activity.et_paymentDetailsName.setText("" + activity.selectedComBankName);
                    }
                    // validateFileds runs for every payment mode. For mode 6 it sees the values
                    // filled in just above, and for the other modes it checks what the user typed.
                    activity.validateFileds();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 6: {
                PucOrderDepoViewPrintTrans_Activity activity = (PucOrderDepoViewPrintTrans_Activity) this.target;
                try {
                    AppUtils.hideKeyboardOnClick(activity, view);
                    // callAPI is called with no field check or network check in this branch, only
                    // after the keyboard is closed.
                    activity.callAPI();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 7: {
                // The cast to the detail screen type still checks the target, even though only
                // Activity methods are used below.
                Activity activity = (PucReturnDepoViewPrintTransDetail_Activity) this.target;
                try {
                    // finish is called before overridePendingTransition, which is the order
                    // Android needs for the fade animations to replace the default exit
                    // transition.
                    activity.finish();
                    activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 8: {
                SaleBillDisplayWallDSTrans_Activity activity = (SaleBillDisplayWallDSTrans_Activity) this.target;
                try {
                    // Offer, option and both totals are reset on every click, even when validation
                    // below fails.
                    activity.Offer_Id = 0L;
                    activity.Option_Id = 0L;
                    activity.KeysoulTotalAmount = 0L;
                    activity.LingerieTotalAmount = 0L;
                    AppUtils.hideKeyboardOnClick(activity, view);
                    // Trimmed text is checked, so a number made only of spaces is reported as a
                    // required field.
                    if (activity.et_distriNo.getText().toString().trim().isEmpty()) {
                        activity.et_distriNo.setError(activity.getResources().getString(R.string.error_field_required));
                        activity.et_distriNo.requestFocus();
                    } else if (SaleBillDisplayWallDSTrans_Activity.distributorDetail != null
                            && !("" + SaleBillDisplayWallDSTrans_Activity.distributorDetail.getDistno()).trim().isEmpty()
                            && !("" + SaleBillDisplayWallDSTrans_Activity.distributorDetail.getDistno()).equals("0")
                            && !("" + SaleBillDisplayWallDSTrans_Activity.distributorDetail.getDistno()).equals("0.0")) {
                        // On this screen the name is an editable field. It is checked only after a
                        // distributor record with a usable number exists.
                        if (activity.et_distriName.getText().toString().trim().isEmpty()) {
                            activity.et_distriName.setError(activity.getResources()
                                    .getString(R.string.error_field_required));
                            activity.et_distriName.requestFocus();
                        } else if (!AppUtils.isNetworkAvailable(activity)) {
                            AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                                    activity.getResources().getString(R.string.txt_networkAlert));
                        } else if (SaleBillDisplayWallDSTrans_Activity.orderItemList.size() == 0) {
                            AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                                    activity.getResources().getString(R.string.txt_exception));
                        } else {
                            // This click only opens showBillSaveConfirmDialog. No request is sent
                            // from this branch.
                            activity.showBillSaveConfirmDialog();
                        }
                    } else {
                        activity.et_distriNo.setError(activity.getResources().getString(R.string.txt_error_dsid));
                        activity.et_distriNo.requestFocus();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 9: {
                // Renovation form: each field is checked in screen order and the first failure
                // gets the error and focus.
                WonderWorldRenovation_Activity activity = (WonderWorldRenovation_Activity) this.target;
                try {
                    AppUtils.hideKeyboardOnClick(activity, view);
                    Editable address1 = activity.et_address1.getText();
                    Objects.requireNonNull(address1);
                    // Text is trimmed, so an address line made only of spaces counts as empty.
                    if (address1.toString().trim().isEmpty()) {
                        activity.et_address1.setError(activity.getResources().getString(R.string.error_field_required));
                        activity.et_address1.requestFocus();
                    } else {
                        Editable userState = activity.et_userState.getText();
                        Objects.requireNonNull(userState);
                        // State needs both typed text and a selected code that is neither empty
                        // nor "0". Text typed without a selection fails with the required error. A
                        // null code throws and is only printed.
                        if (!userState.toString().trim().isEmpty() && !activity.selectedStateCode.isEmpty()
                                && !activity.selectedStateCode.equalsIgnoreCase("0")) {
                            Editable userDistrict = activity.et_userDistrict.getText();
                            Objects.requireNonNull(userDistrict);
                            // District follows the same rule as state, using its own selected
                            // code.
                            if (!userDistrict.toString().trim().isEmpty() && !activity.selectedDistrictCode.isEmpty()
                                    && !activity.selectedDistrictCode.equalsIgnoreCase("0")) {
                                Editable userCity = activity.et_userCity.getText();
                                Objects.requireNonNull(userCity);
                                // City only needs non-blank text, and its value is not matched
                                // against anything.
                                if (userCity.toString().trim().isEmpty()) {
                                    activity.et_userCity.setError(activity.getResources()
                                            .getString(R.string.error_field_required));
                                    activity.et_userCity.requestFocus();
                                } else {
                                    Editable mobileNo = activity.et_mobileNo.getText();
                                    Objects.requireNonNull(mobileNo);
                                    // The mobile number only needs non-blank text. Its length and
                                    // digits are not checked in this branch.
                                    if (mobileNo.toString().trim().isEmpty()) {
                                        activity.et_mobileNo.setError(activity.getResources()
                                                .getString(R.string.error_field_required));
                                        activity.et_mobileNo.requestFocus();
                                    } else {
                                        Editable emailId = activity.et_emailId.getText();
                                        Objects.requireNonNull(emailId);
                                        if (!emailId.toString().trim().isEmpty() && !activity.et_emailId.getText()
                                                .toString()
                                                .matches("^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$")) {
                                            activity.et_emailId.setError(activity.getResources()
                                                    .getString(R.string.error_et_userEmail));
                                            activity.et_emailId.requestFocus();
                                        } else {
                                            Editable panNo = activity.et_panNo.getText();
                                            Objects.requireNonNull(panNo);
                                            // PAN is optional, but if given it must be five
                                            // capitals, four digits and one capital, e.g.
                                            // "ABCDE1234F". Lower case fails.
                                            if (!panNo.toString().trim().isEmpty() && !activity.et_panNo.getText()
                                                    .toString().matches("[A-Z]{5}[0-9]{4}[A-Z]{1}")) {
                                                activity.et_panNo.setError(activity.getResources()
                                                        .getString(R.string.error_et_userPAN));
                                                activity.et_panNo.requestFocus();
                                            } else {
                                                Editable shopSize = activity.et_shopSize.getText();
                                                Objects.requireNonNull(shopSize);
                                                // Shop size is required, but its value is not
                                                // checked for being numeric here.
                                                if (shopSize.toString().trim().isEmpty()) {
                                                    activity.et_shopSize.setError(activity.getResources()
                                                            .getString(R.string.error_field_required));
                                                    activity.et_shopSize.requestFocus();
                                                } else {
                                                    Editable royaltyAchiverId = activity.et_royaltyAchiverId.getText();
                                                    Objects.requireNonNull(royaltyAchiverId);
                                                    // An achiever id counts only once its name has been
                                                    // resolved; an id with an empty name is treated as
                                                    // missing.
                                                    if (!royaltyAchiverId.toString().trim().isEmpty()
                                                            && !activity.txt_royaltyAchiverName.getText().toString()
                                                            .trim().isEmpty()) {
                                                        Editable technicalAchiverId = activity.et_technicalAchiverId.getText();
                                                        Objects.requireNonNull(technicalAchiverId);
                                                        // The technical achiever follows the same rule as
                                                        // the royalty achiever: an id with a resolved,
                                                        // non-blank name.
                                                        if (!technicalAchiverId.toString().trim().isEmpty()
                                                                && !activity.txt_technicalAchiverName.getText()
                                                                .toString().trim().isEmpty()) {
                                                            // A null tag on each document image means it has not
                                                            // been picked; PAN, ID and address images are
                                                            // required in that order.
                                                            if (activity.imageView_PAN.getTag() == null) {
                                                                AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                                                                        activity.getResources()
                                                                                .getString(R.string.txt_error_pos_pan));
                                                            } else if (activity.imageView_ID.getTag() == null) {
                                                                AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                                                                        activity.getResources()
                                                                                .getString(R.string.txt_error_applicant_id));
                                                            } else if (activity.imageView_address.getTag() == null) {
                                                                AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                                                                        activity.getResources()
                                                                                .getString(R.string.txt_error_applicant_address));
                                                            } else {
                                                                ArrayList<Bitmap> shopImageList = activity.shopImageList;
                                                                // More than 7 means at least 8 shop images; a null
                                                                // list fails too.
                                                                if (shopImageList != null && shopImageList.size() > 7) {
                                                                    // The network is checked only after every field and
                                                                    // image passes, so an offline user sees field errors
                                                                    // first.
                                                                    if (!AppUtils.isNetworkAvailable(activity)) {
                                                                        AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                                                                                activity.getResources()
                                                                                        .getString(R.string.txt_networkAlert));
                                                                    } else {
                                                                        try {
                                                                            AppUtils.showProgressDialog(activity);
                                                                            // createToSaveWWRDetailsRequest is evaluated before
                                                                            // executeAPI starts, so the request holds the
                                                                            // screen's state at this click. ActivityCallbacks
                                                                            // created with code 12 receives the response.
                                                                            WebService.executeAPI(activity,
                                                                                    WebService.getWebServiceMethod()
                                                                                            .executeToSaveWWRDetails(activity.createToSaveWWRDetailsRequest()),
                                                                                    new com.obbeza.rcmbusiness.activity.transaction.ActivityCallbacks(activity, 12));
                                                                        } catch (Exception e) {
                                                                            // Same recovery as the meeting upload: the dialog is
                                                                            // closed only when starting the request throws, then
                                                                            // the exception is mailed and the generic alert is
                                                                            // shown.
                                                                            AppUtils.dismissProgressDialog();
                                                                            AppUtils.sendExceptionMail(activity, e, activity.TAG);
                                                                            AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                                                                                    activity.getResources()
                                                                                            .getString(R.string.txt_exception));
                                                                        }
                                                                    }
                                                                } else {
                                                                    AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                                                                            activity.getResources()
                                                                                    .getString(R.string.txt_error_upload_shop));
                                                                }
                                                            }
                                                        } else {
                                                            // Reached when the technical id is empty or its name
                                                            // is blank. Both cases get the same required error
                                                            // on the id field.
                                                            activity.et_technicalAchiverId.setError(activity.getResources()
                                                                    .getString(R.string.error_field_required));
                                                            activity.et_technicalAchiverId.requestFocus();
                                                        }
                                                    } else {
                                                        // Reached when the royalty id is empty or its
                                                        // resolved name is blank, so the id field takes the
                                                        // error in both cases.
                                                        activity.et_royaltyAchiverId.setError(activity.getResources()
                                                                .getString(R.string.error_field_required));
                                                        activity.et_royaltyAchiverId.requestFocus();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Reached when the district text is blank, or when its code is
                                // empty or "0".
                                activity.et_userDistrict.setError(activity.getResources()
                                        .getString(R.string.error_field_required));
                                activity.et_userDistrict.requestFocus();
                            }
                        } else {
                            // Reached when the state text is blank, or when its code is empty or
                            // "0". Later fields are not checked until this passes.
                            activity.et_userState.setError(activity.getResources()
                                    .getString(R.string.error_field_required));
                            activity.et_userState.requestFocus();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 10:
                // Id 10 expects a DeliveredOrderedDetail_Adapter row holder as target.
                onDeliveredOrderedDetailClick(view);
                return;
            default:
                // Every id not matched above, including negatives, is treated as a
                // PucOrderedEditTrans_Adapter row holder, so any other target type throws
                // ClassCastException from the cast in that method.
                onPucOrderedEditClick(view);
                return;
        }
    }
}
