/*
 * Routes clicks from several screens and list rows through one View.OnClickListener. The integer
 * given at construction picks a branch in onClick, and that branch casts the stored target to the
 * type it expects, then reads or drives that object's public fields and methods. Ids 0 to 8 each
 * map to one activity or view holder, and any other id is treated as an upload-document row. In
 * each branch, the work after the cast sits in its own try/catch, so a failing call only prints
 * its stack trace. The caller must pair each id with a target of the matching type.
 */
package com.obbeza.rcmbusiness.activity.master;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.Html;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.LoginRoyaltyTechnicalVerifier_Activity;
import com.obbeza.rcmbusiness.activity.reports.AccountsLedgerDetailReportNew_Activity;
import com.obbeza.rcmbusiness.activity.reports.AccountsLedgerReportNew_Activity;
import com.obbeza.rcmbusiness.activity.reports.BumperOfferSaleReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.DirectSellerBillReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.PurchaseRegTaxReport_Activity;
import com.obbeza.rcmbusiness.activity.transaction.DeliveredFailReturnTransDetail_Activity;
import com.obbeza.rcmbusiness.activity.utilities.UpdateProfile_Activity;
import com.obbeza.rcmbusiness.adapter.NewLedgerAccountsReport_Adapter;
import com.obbeza.rcmbusiness.adapter.OnlineOrderSalesTransaction_Adapter;
import com.obbeza.rcmbusiness.adapter.UploadDocument_Adapter;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.pojo.PucDocumentResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.utills.GenerateBillPdf;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.Objects;

public final class ActivityClickListener implements View.OnClickListener{

    /**
     * Selects the onClick branch. It is fixed for the life of the listener, so one instance always
     * serves one screen or row type.
     */
    private final int classId;
    /**
     * Held as Object and cast at the start of each branch. The cast sits before that branch's try,
     * so a target that does not match classId makes onClick throw ClassCastException instead of
     * printing a trace.
     */
    private final Object target;

    /**
     * The target comes first and the id second, the reverse of the field order above.
     */
    public ActivityClickListener(Object target, int id){
        this.classId = id;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Ids 0 to 8 are matched explicitly. Every other value, including negatives, lands in
        // default.
        switch (classId){
            case 0 :
                // Id 0 hides the keyboard first either way. It then reloads the master users list
                // when a network is available, or shows the network alert in the activity's
                // coordinator layout.
                MasterUsersList_Activity masterUsersList_activity = (MasterUsersList_Activity) target;
                try {
                    AppUtils.hideKeyboardOnClick(masterUsersList_activity, v);
                    if (AppUtils.isNetworkAvailable(masterUsersList_activity)) {
                        masterUsersList_activity.executeToGetMasterUsersListRequest();
                    } else {
                        AppUtils.showAlertSnakeMessage(masterUsersList_activity.coordinatorLayout, masterUsersList_activity.getResources().getString(R.string.txt_networkAlert));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case 1 :
                // Id 1 checks four things in order and stops at the first failure: the royalty
                // name text must be filled (the error is set on the id field, not the name), the
                // activity's royaltyOTP must be non-empty, the typed OTP must be non-empty, and
                // the two must match after trimming.
                LoginRoyaltyTechnicalVerifier_Activity loginRoyaltyTechnicalVerifier_activity = (LoginRoyaltyTechnicalVerifier_Activity) target;
                try {
                    if (loginRoyaltyTechnicalVerifier_activity.txt_royaltyName.getText().toString().trim().isEmpty()) {
                        loginRoyaltyTechnicalVerifier_activity.et_royaltyId.setError(loginRoyaltyTechnicalVerifier_activity.getResources().getString(R.string.error_field_required));
                        loginRoyaltyTechnicalVerifier_activity.et_royaltyId.requestFocus();

                    } else if (loginRoyaltyTechnicalVerifier_activity.royaltyOTP.trim().isEmpty()) {
                        // An empty royaltyOTP shows the txt_royalty_achiver snack message rather
                        // than a field error, and the typed OTP is not examined.
                        AppUtils.showAlertSnakeMessage(loginRoyaltyTechnicalVerifier_activity.coordinatorLayout, loginRoyaltyTechnicalVerifier_activity.getResources().getString(R.string.txt_royalty_achiver));

                    } else if (loginRoyaltyTechnicalVerifier_activity.et_royaltyOTP.getText().toString().trim().isEmpty()) {
                        loginRoyaltyTechnicalVerifier_activity.et_royaltyOTP.setError(loginRoyaltyTechnicalVerifier_activity.getResources().getString(R.string.error_field_required));
                        loginRoyaltyTechnicalVerifier_activity.et_royaltyOTP.requestFocus();

                    } else if (loginRoyaltyTechnicalVerifier_activity.royaltyOTP.trim().equals(loginRoyaltyTechnicalVerifier_activity.et_royaltyOTP.getText().toString().trim())) {
                        AppUtils.hideKeyboardOnClick(loginRoyaltyTechnicalVerifier_activity, v);
                        try {
                            // The progress dialog is dismissed on every exit below: in the success
                            // callback, on a parse failure inside it, and if building or sending
                            // the request throws.
                            AppUtils.showProgressDialog(loginRoyaltyTechnicalVerifier_activity);
                            WebService.executeAPI(loginRoyaltyTechnicalVerifier_activity,
                                    WebService.getWebServiceMethod().executeToVerifyRoyaltyDistributorRequest(loginRoyaltyTechnicalVerifier_activity.createToVerifyRoyaltyDistributorRequest()),
                                    response -> {
                                try {
                                    AppUtils.dismissProgressDialog();
                                    CommonResponseResult result = new Gson().fromJson(response, CommonResponseResult.class);
                                    // Html.fromHtml removes markup from the server message, so the
                                    // dialog receives plain text.
                                    AppUtils.alertDialogWithFinish(loginRoyaltyTechnicalVerifier_activity, Html.fromHtml(result.getMessage()).toString());

                                } catch (Exception e) {
                                    AppUtils.dismissProgressDialog();
                                    // The fixed screen name is passed as the tag for the exception
                                    // mail, because this branch has no TAG field to hand.
                                    AppUtils.sendExceptionMail(loginRoyaltyTechnicalVerifier_activity, e, "LoginRoyaltyTechnicalVerifier_Activity");
                                    AppUtils.showAlertSnakeMessage(loginRoyaltyTechnicalVerifier_activity.coordinatorLayout, loginRoyaltyTechnicalVerifier_activity.getResources().getString(R.string.txt_exception));
                                }
                            });
                        } catch (Exception e) {
                            AppUtils.dismissProgressDialog();
                            AppUtils.sendExceptionMail(loginRoyaltyTechnicalVerifier_activity, e, "LoginRoyaltyTechnicalVerifier_Activity");
                            AppUtils.showAlertSnakeMessage(loginRoyaltyTechnicalVerifier_activity.coordinatorLayout, loginRoyaltyTechnicalVerifier_activity.getResources().getString(R.string.txt_exception));
                        }
                    } else {
                        AppUtils.showAlertSnakeMessage(loginRoyaltyTechnicalVerifier_activity.coordinatorLayout, loginRoyaltyTechnicalVerifier_activity.getResources().getString(R.string.error_correctOTP));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case 2 :
                // Id 2 sets isStartDate to false before showDialog(999). The dialog's handler runs
                // later and reads the value set by this click.
                BumperOfferSaleReport_Activity bumperOfferSaleReport_activity = (BumperOfferSaleReport_Activity) target;
                try {
                    AppUtils.hideKeyboardOnClick(bumperOfferSaleReport_activity, v);
                    bumperOfferSaleReport_activity.isStartDate = false;
                    bumperOfferSaleReport_activity.showDialog(999);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case 3 :
                // Id 3 acts only when both the static saleList and saleDetailList hold at least
                // one entry; otherwise the click does nothing. When AppUtils.checkAppVersion() is
                // false, the PDF is built without any permission check.
                DirectSellerBillReport_Activity directSellerBillReport_activity = (DirectSellerBillReport_Activity) target;
                try {
                    if (DirectSellerBillReport_Activity.saleList != null && DirectSellerBillReport_Activity.saleList.size() > 0) {
                        if (DirectSellerBillReport_Activity.saleDetailList != null && DirectSellerBillReport_Activity.saleDetailList.size() > 0) {
                            if (AppUtils.checkAppVersion()) {
                                // On TIRAMISU and later the three media read permissions are
                                // checked. The request is made only when audio, images and video
                                // are all denied, so holding any one of them is enough to build
                                // the PDF.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    if (ContextCompat.checkSelfPermission(directSellerBillReport_activity, android.Manifest.permission.READ_MEDIA_AUDIO) != PackageManager.PERMISSION_GRANTED &&
                                            ContextCompat.checkSelfPermission(directSellerBillReport_activity, android.Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED &&
                                            ContextCompat.checkSelfPermission(directSellerBillReport_activity, android.Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_GRANTED) {
                                        // Request code 17 goes to the activity's permission-result
                                        // callback. This click does not build the PDF after
                                        // asking.
                                        ActivityCompat.requestPermissions(directSellerBillReport_activity, Objects.requireNonNull(AppUtils.getRequiredPermission()), 17);
                                    }else{
                                        // The fourth argument is 0 here and in the other two
                                        // GenerateBillPdf calls. The local is not read again, so
                                        // every effect comes from the constructor itself.
                                        GenerateBillPdf mGenerateBillPdf =
                                                new GenerateBillPdf(
                                                        directSellerBillReport_activity,
                                                        DirectSellerBillReport_Activity.saleList,
                                                        DirectSellerBillReport_Activity.saleDetailList,
                                                        0, DirectSellerBillReport_Activity.salesReportOfferList);
                                    }
                                } else {
                                    // Below TIRAMISU the rule is stricter. A request is made if
                                    // either write or read external storage is missing, so both
                                    // must be granted before the PDF is built.
                                    if (ContextCompat.checkSelfPermission(directSellerBillReport_activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                                            ContextCompat.checkSelfPermission(directSellerBillReport_activity, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                        ActivityCompat.requestPermissions(directSellerBillReport_activity, Objects.requireNonNull(AppUtils.getRequiredPermission()), 17);
                                    } else {
                                        GenerateBillPdf mGenerateBillPdf =
                                                new GenerateBillPdf(
                                                        directSellerBillReport_activity,
                                                        DirectSellerBillReport_Activity.saleList,
                                                        DirectSellerBillReport_Activity.saleDetailList,
                                                        0,
                                                        DirectSellerBillReport_Activity.salesReportOfferList);
                                    }
                                }
                            } else {
                                GenerateBillPdf mGenerateBillPdf =
                                        new GenerateBillPdf(directSellerBillReport_activity,
                                                DirectSellerBillReport_Activity.saleList,
                                                DirectSellerBillReport_Activity.saleDetailList,
                                                0,
                                                DirectSellerBillReport_Activity.salesReportOfferList);
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case 4 :
                // Id 4 needs a network and both dates. Start and end must each be non-empty in
                // their EditText and in the activity's selected value. For example, a typed start
                // date with an empty selectedStartDate still gets the txt_error_daterange message.
                PurchaseRegTaxReport_Activity purchaseRegTaxReport_activity = (PurchaseRegTaxReport_Activity) target;
                try {
                    AppUtils.hideKeyboardOnClick(purchaseRegTaxReport_activity, v);
                    if (AppUtils.isNetworkAvailable(purchaseRegTaxReport_activity)) {
                        if (purchaseRegTaxReport_activity.et_selectStartDate.getText().toString().length() > 0 && purchaseRegTaxReport_activity.selectedStartDate.length() > 0 &&
                                purchaseRegTaxReport_activity.et_selectEndDate.getText().toString().length() > 0 && purchaseRegTaxReport_activity.selectedEndDate.length() > 0) {
                            purchaseRegTaxReport_activity.executeToGetPurchaseRegTaxReportRequest();
                        } else {
                            AppUtils.showAlertSnakeMessage(purchaseRegTaxReport_activity.coordinatorLayout, purchaseRegTaxReport_activity.getResources().getString(R.string.txt_error_daterange));
                        }
                    } else {
                        // Only the offline path calls showNoData. A missing date leaves the
                        // current view as it is and only shows the message.
                        purchaseRegTaxReport_activity.showNoData();
                        AppUtils.showAlertSnakeMessage(purchaseRegTaxReport_activity.coordinatorLayout, purchaseRegTaxReport_activity.getResources().getString(R.string.txt_networkAlert));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case 5 :
                // Id 5 hands the click straight to onlineReturnRequest, with no network or input
                // checks made here.
                DeliveredFailReturnTransDetail_Activity deliveredFailReturnTransDetail_activity = (DeliveredFailReturnTransDetail_Activity) target;
                try {
                    deliveredFailReturnTransDetail_activity.onlineReturnRequest();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case 6 :
                // Id 6 opens the district dialog only when districtList is non-empty. An empty
                // list shows the generic exception message, and a null list throws inside the try
                // and is only printed.
                UpdateProfile_Activity updateProfile_activity = (UpdateProfile_Activity) target;
                try {
                    if(updateProfile_activity.districtList.size() > 0){
                        updateProfile_activity.showDistrictDialog();
                    }else{
                        AppUtils.showAlertSnakeMessage(updateProfile_activity.coordinatorLayout, updateProfile_activity.getResources().getString(R.string.txt_exception));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case 7 :
                // Id 7 needs the row adapter's context to be an Activity, because it is cast to
                // one for the transition after startActivity.
                NewLedgerAccountsReport_Adapter.ListItemViewHolder listItemViewHolder = (NewLedgerAccountsReport_Adapter.ListItemViewHolder) target;
                try {
                    // A position equal to ledgerList.size() is one past the last ledger entry and
                    // opens nothing. For example, with 5 entries, rows 0 to 4 open the detail
                    // screen and row 5 does not.
                    if (!(listItemViewHolder.getPosition() == AccountsLedgerReportNew_Activity.ledgerList.size())) {
                        Intent intent = new Intent(listItemViewHolder.adapter.context, AccountsLedgerDetailReportNew_Activity.class);
                        // Only the row index travels in the Intent, under the extra key
                        // "position". No ledger data is put in it.
                        intent.putExtra("position", listItemViewHolder.getPosition());
                        listItemViewHolder.adapter.context.startActivity(intent);
                        ((Activity) listItemViewHolder.adapter.context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case 8 :
                // Id 8 reads the row's adapter position at click time rather than at bind time,
                // and asks the adapter to show the cancel dialog for it.
                OnlineOrderSalesTransaction_Adapter.MyViewHolder myViewHolder = (OnlineOrderSalesTransaction_Adapter.MyViewHolder) target;
                try {
                    myViewHolder.adapter.showCancelDialog(myViewHolder.getAdapterPosition());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            default:
                // Any id other than 0 to 8 treats the target as an upload-document row holder. The
                // document itself comes from the clicked view's tag, not from the holder.
                UploadDocument_Adapter.MyViewHolder  uploadDocument_adapterViewHolder = (UploadDocument_Adapter.MyViewHolder) target;
                try {
                    AppUtils.hideKeyboardOnClick(uploadDocument_adapterViewHolder.adapter.context, v);
                    PucDocumentResult.Document documentResult = (PucDocumentResult.Document) v.getTag();
                    if (documentResult != null) {
                        // The expiry-date step runs only when the verify flag is "N" or "R" and
                        // the expiry-date-required flag is "Y", both compared ignoring case. A
                        // null tag, a null flag or any other value does nothing.
                        if (documentResult.getIsVerify() != null && (documentResult.getIsVerify().equalsIgnoreCase("N") || documentResult.getIsVerify().equalsIgnoreCase("R"))) {
                            if (documentResult.getIsExpiryDateReq() != null && documentResult.getIsExpiryDateReq().equalsIgnoreCase("Y")) {
                                // The "expiry_date" key and the document are passed together to
                                // the adapter's adapterDateClickListener.
                                uploadDocument_adapterViewHolder.adapter.adapterDateClickListener.onAdapterDateClick("expiry_date", documentResult);
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
        }
    }
}
