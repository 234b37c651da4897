/*
 * Runs the screen where a user records a payment deposit: pick a depot, a payment mode, a company
 * bank, its branch and a state, then enter the payment details, date and amount and save. onCreate
 * resets the shared static lists and selections, then either uses the user's own PUC code as the
 * depot (PUC type "B") or loads the depot list. Picking a depot requests bank details and picking
 * a bank requests its branches; each request goes through WebService with a callback object
 * carrying a numeric id. The picker dialogs read the static lists and write the selected* fields,
 * which validateFileds checks in order before showConfirmDialog builds and sends the encrypted add
 * request and, on a reply, shows the server message and closes the screen with RESULT_OK.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.gson.Gson;
import android.text.Html;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.activity.ActivityCallbackHandler;
import com.obbeza.rcmbusiness.adapter.ActivityCallbackListener;
import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.adapter.FilterList_Adapter;
import com.obbeza.rcmbusiness.pojo.FilterList;
import com.obbeza.rcmbusiness.pojo.PaymentEntryBankDetailsResult;
import com.obbeza.rcmbusiness.pojo.PucDeportListResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class PaymentEntryAddTrans_Activity extends BaseActivity {
    public CoordinatorLayout coordinatorLayout;
    public AppCompatButton btn_cancel, txt_submit;
    /**
     * These lists are static, so they outlive any one instance of this screen, and
     * DepotSelectClickListener and PaymentModeSelectClickListener read them by class name.
     * clearAll empties them on every onCreate so that entries from an earlier visit do not appear.
     * The item dialogs index into them directly, so a click index refers to the list as it was
     * when the dialog was built.
     */
    public static ArrayList<PucDeportListResult.Depot> depotsList = new ArrayList<>();
    public static ArrayList<PaymentEntryBankDetailsResult.PaymentMode> paymentModeList = new ArrayList<>();
    public static ArrayList<FilterList> allStateList = new ArrayList<>();
    public static ArrayList<FilterList> compBankAllBranchList = new ArrayList<>();
    public static ArrayList<FilterList> compBankList = new ArrayList<>();

    public CardView layout_selectDepoName;
    public AppCompatEditText et_selectDepoName, et_selectPaymentMode, et_comBankName,
            et_comBankBranchName, et_stateName;
    /**
     * These hold the choices made in the dialogs as text, and "" means nothing has been chosen
     * yet. Codes from the server are joined with "", so a missing value can arrive as the text
     * "null", which is why validateFileds tests for it. selectedPaymentModeCode, selectedStateCode
     * and selectedStateName are only checked, while the rest are sent in
     * createToAddPaymentEntryRequest.
     */
    public String selectedDepoCode = "", selectedPaymentModeCode = "", selectedComBankName = "", selectedComBankSapCode = "",
            selectedComBankCode = "", selectedStateCode = "", selectedStateName = "", selectedGSTStateNo = "",
            selectedComBankBranchCode = "", selectedComBankBranchName = "", selectedComBankBranchSapCode = "",
            selectedPaymentDate = "", selectedAccountCode = "", selectedDepoSapCode = "";
    public AppCompatTextView txt_paymentDetails;
    public AppCompatEditText et_paymentDetailsName, et_paymentDetailsNo, et_paymentAmount, et_selectPaymentDate;
    public LinearLayout layout_paymentDetails, layout_paymentDetailsNo, layout_paymentDetailsName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paymententryaddtrans_activity);
        try {
            // The resize mode shrinks the window when the soft keyboard opens, so the lower form
            // fields can still be reached.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), this);
            AppUtils.sendFirebaseEvent(this.getClass().getSimpleName());
            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            btn_cancel = findViewById(R.id.btn_cancel);
            txt_submit = findViewById(R.id.txt_submit);
            layout_selectDepoName = findViewById(R.id.layout_selectDepoName);
            et_selectDepoName = findViewById(R.id.et_selectDepoName);
            et_selectPaymentMode = findViewById(R.id.et_selectPaymentMode);
            et_comBankName = findViewById(R.id.et_comBankName);
            et_comBankBranchName = findViewById(R.id.et_comBankBranchName);
            et_stateName = findViewById(R.id.et_stateName);
            txt_paymentDetails = findViewById(R.id.txt_paymentDetails);
            et_paymentDetailsName = findViewById(R.id.et_paymentDetailsName);
            et_paymentDetailsNo = findViewById(R.id.et_paymentDetailsNo);
            et_selectPaymentDate = findViewById(R.id.et_selectPaymentDate);
            et_paymentAmount = findViewById(R.id.et_paymentAmount);
            layout_paymentDetails = findViewById(R.id.layout_paymentDetails);
            layout_paymentDetailsNo = findViewById(R.id.layout_paymentDetailsNo);
            layout_paymentDetailsName = findViewById(R.id.layout_paymentDetailsName);

            // clearAll needs the views bound above, because it disables pickers and hides the
            // payment details section. It runs before any request is sent, so stale static lists
            // from an earlier visit are gone before new data arrives.
            clearAll();

            // Cancel closes the screen without saving and without setting a result.
            btn_cancel.setOnClickListener(view -> finish());
            txt_submit.setOnClickListener(view -> {
                // Each tap handler below hides the keyboard first, then runs the checks or opens
                // its dialog.
                AppUtils.hideKeyboardOnDestroy(this);
                validateFileds();
            });
            et_selectDepoName.setOnClickListener(view -> {
                AppUtils.hideKeyboardOnDestroy(this);
                showDepotListDialog();
            });
            et_selectPaymentMode.setOnClickListener(view -> {
                AppUtils.hideKeyboardOnDestroy(this);
                showPaymentModeListDialog();
            });
            et_comBankName.setOnClickListener(view -> {
                AppUtils.hideKeyboardOnDestroy(this);
                showComBankNameListDialog();
            });
            et_comBankBranchName.setOnClickListener(view -> {
                AppUtils.hideKeyboardOnDestroy(this);
                showComBankBranchNameListDialog();
            });
            et_stateName.setOnClickListener(view -> {
                AppUtils.hideKeyboardOnDestroy(this);
                showComBankStateNameListDialog();
            });
            et_selectPaymentDate.setOnClickListener(view -> {
                AppUtils.hideKeyboardOnDestroy(this);
                showDatePicker();
            });
            // PUC type "B" skips the depot picker. The depot code is the user's own stored PUC
            // code and the depot SAP code is set to "0". validateFileds rejects a blank or "null"
            // depot SAP code but not "0", so such a user can still submit. The bank-details
            // request is then sent at once with that code. Any other type loads the depot list
            // first.
            if (AppController.getSpUserInfo().getString("sp_user_puc_type", "").equalsIgnoreCase("B")) {
                layout_selectDepoName.setVisibility(View.GONE);
                // The hidden depot field still gets the PUC code as its text, so the depot-name
                // check in validateFileds passes for this user.
                et_selectDepoName.setText("" + AppController.getSpUserInfo().getString("sp_user_Puc_Code", ""));
                selectedDepoSapCode = "0";
                selectedDepoCode = "" + AppController.getSpUserInfo().getString("sp_user_Puc_Code", "");
                if (AppUtils.isNetworkAvailable(this)) {
                    executeToGetBankDetailsForPaymentEntryRequest();
                } else {
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                }
            } else {
                layout_selectDepoName.setVisibility(View.VISIBLE);
                if (AppUtils.isNetworkAvailable(this)) {
                    executeToGetDepotListForOrderRequest();
                } else {
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                }
            }
        } catch (Exception e) {
            // Any failure while building the screen is reported by mail and shown as a generic
            // message, and the screen stays open.
            AppUtils.sendExceptionMail(this, e, this.getClass().getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Clear All Data
     */
    public final void clearAll() {
        // Resets the form to its starting state. Only the depot field is usable; the payment mode,
        // bank, branch and state pickers are disabled, and the payment details section is hidden.
        // selectedDepoSapCode is not among the cleared fields: onCreate sets it for PUC type "B",
        // and a depot pick sets it otherwise.
        try {
            if (depotsList != null) {
                depotsList.clear();
            }
            if (paymentModeList != null) {
                paymentModeList.clear();
            }
            if (compBankList != null) {
                compBankList.clear();
            }
            if (allStateList != null) {
                allStateList.clear();
            }
            if (compBankAllBranchList != null) {
                compBankAllBranchList.clear();
            }
            // Disabled pickers ignore taps. Within this class the bank picker is enabled again
            // only when a payment mode is chosen, and no code here enables the mode, state or
            // branch pickers.
            et_selectPaymentMode.setEnabled(false);
            et_selectDepoName.setFocusable(true);
            et_selectDepoName.setClickable(true);
            et_selectDepoName.setEnabled(true);
            et_comBankName.setEnabled(false);
            et_stateName.setEnabled(false);
            et_comBankBranchName.setEnabled(false);
            layout_paymentDetails.setVisibility(View.GONE);
            selectedDepoCode = "";
            selectedPaymentModeCode = "";
            selectedComBankName = "";
            selectedComBankSapCode = "";
            selectedComBankCode = "";
            selectedStateName = "";
            selectedStateCode = "";
            selectedGSTStateNo = "";
            selectedComBankBranchName = "";
            selectedComBankBranchCode = "";
            selectedComBankBranchSapCode = "";
            selectedPaymentDate = "";
            selectedAccountCode = "";
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Show Com bank Branch name
     */
    public void showComBankBranchNameListDialog() {
        // Opens a full-screen searchable list of the branches in compBankAllBranchList. It starts
        // unfiltered, typing narrows the list, and tapping a row sets the branch code, name and
        // SAP code.
        try {
            final Dialog dialog = new Dialog(this, R.style.ThemeDialogCustom);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_filterlist);
            AppUtils.setFullScreenDialog(dialog);
            AppCompatTextView txt_search = dialog.findViewById(R.id.txt_search);
            AppCompatEditText et_search = dialog.findViewById(R.id.et_search);
            final ListView listView_search = dialog.findViewById(R.id.listView_search);
            txt_search.setText(getResources().getString(R.string.txt_select_Branch_Name));
            // The full list is shown with an empty query and false. The filtered adapters below
            // pass the typed text and true instead.
            listView_search.setAdapter(new FilterList_Adapter(this, compBankAllBranchList, "", false));
            listView_search.setOnItemClickListener((parent, view, position, id) -> {
                try {
                    // The dialog is closed before the selection is applied, so it also closes if
                    // reading the row fails.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // The row is read from the adapter in use, not from compBankAllBranchList by
                    // position, so a tap on a filtered row still picks the right branch.
                    if (parent != null && parent.getItemAtPosition(position) != null) {
                        FilterList data = (FilterList) parent.getItemAtPosition(position);
                        selectedComBankBranchCode = data.getCode();
                        selectedComBankBranchName = data.getName();
                        // For branches, the SAP bank code slot of FilterList carries the branch
                        // SAP code, and validateFileds requires it to be non-blank and not "0".
                        selectedComBankBranchSapCode = data.getSapBankCode();
                        et_comBankBranchName.setText("" + data.getName());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            et_search.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        // A non-empty query keeps the rows whose name contains it, ignoring case,
                        // and copies them into new FilterList objects; for example, typing "nor"
                        // keeps a row named "North". Clearing the box restores the full list. A
                        // row with a null name throws here, and the list keeps its previous
                        // adapter.
                        if (!s.toString().equals("")) {
                            ArrayList<FilterList> filterArrData = new ArrayList<>();
                            for (FilterList pc : compBankAllBranchList) {
                                if (pc.getName().toLowerCase().contains(s.toString().toLowerCase())) {
                                    filterArrData.add(new FilterList(pc.getName(), pc.getCode(), pc.getSapBankCode()));
                                }
                            }
                            listView_search.setAdapter(new FilterList_Adapter(PaymentEntryAddTrans_Activity.this, filterArrData, s.toString(), true));
                        } else {
                            listView_search.setAdapter(new FilterList_Adapter(PaymentEntryAddTrans_Activity.this, compBankAllBranchList, "", false));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

                }

                @Override
                public void afterTextChanged(Editable arg0) {

                }
            });

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Show Com bank name
     */
    public void showComBankNameListDialog() {
        // Opens the same kind of searchable full-screen list over compBankList. A pick stores the
        // bank, clears the branch choice and reloads the branches for the new bank.
        try {
            final Dialog dialog = new Dialog(this, R.style.ThemeDialogCustom);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_filterlist);
            AppUtils.setFullScreenDialog(dialog);
            AppCompatTextView txt_search = dialog.findViewById(R.id.txt_search);
            AppCompatEditText et_search = dialog.findViewById(R.id.et_search);
            final ListView listView_search = dialog.findViewById(R.id.listView_search);
            txt_search.setText(getResources().getString(R.string.txt_select_Company_Bank_Name));
            listView_search.setAdapter(new FilterList_Adapter(this, compBankList, "", false));
            listView_search.setOnItemClickListener((parent, view, position, id) -> {
                try {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    if (parent != null && parent.getItemAtPosition(position) != null) {
                        FilterList data = (FilterList) parent.getItemAtPosition(position);
                        selectedComBankCode = data.getCode();
                        selectedComBankName = data.getName();
                        selectedComBankSapCode = data.getSapBankCode();
                        et_comBankName.setText("" + data.getName());
                        // The old branch belongs to the previous bank, so its code, name, SAP code
                        // and field text are cleared before the new branch list is loaded.
                        selectedComBankBranchCode = "";
                        selectedComBankBranchName = "";
                        selectedComBankBranchSapCode = "";
                        et_comBankBranchName.setText("");
                        // In mode 6 the hidden details name tracks the bank. That mode fills the
                        // name with the bank name and the number with "1", so both are refreshed
                        // when the bank changes.
                        if (selectedPaymentModeCode.equalsIgnoreCase("6.0") || selectedPaymentModeCode.equalsIgnoreCase("6")) {
                            et_paymentDetailsNo.setText("1");
                            et_paymentDetailsName.setText("" + selectedComBankName);
                        }
                        // Branches are requested only for a real bank code. An empty code or "0"
                        // leaves compBankAllBranchList as it was.
                        if (!selectedComBankCode.isEmpty() && !selectedComBankCode.equals("0")) {
                            // load the branches of the selected bank
                            try {
                                AppUtils.showProgressDialog(this);
                                // The branch request reads selectedComBankCode, so that field must
                                // be set above first. Its reply goes to ActivityCallbackListener
                                // with id 18.
                                WebService.executeAPI(this, WebService.getWebServiceMethod().executeToGetAllBankBranchResult(createAllComBankBranchRequest()), new ActivityCallbackListener(this, 18));
                            } catch (Exception e) {
                                AppUtils.dismissProgressDialog();
                                AppUtils.sendExceptionMail(PaymentEntryAddTrans_Activity.this, e, PaymentEntryAddTrans_Activity.this.getClass().getSimpleName());
                                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            et_search.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        if (!s.toString().equals("")) {
                            ArrayList<FilterList> filterArrData = new ArrayList<>();
                            for (FilterList pc : compBankList) {
                                if (pc.getName().toLowerCase().contains(s.toString().toLowerCase())) {
                                    filterArrData.add(new FilterList(pc.getName(), pc.getCode(), pc.getSapBankCode()));
                                }
                            }
                            listView_search.setAdapter(new FilterList_Adapter(PaymentEntryAddTrans_Activity.this, filterArrData, s.toString(), true));
                        } else {
                            listView_search.setAdapter(new FilterList_Adapter(PaymentEntryAddTrans_Activity.this, compBankList, "", false));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

                }

                @Override
                public void afterTextChanged(Editable arg0) {

                }
            });

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Show com bank State name
     */
    public void showComBankStateNameListDialog() {
        // Opens the searchable full-screen list over allStateList, with the same filtering rules
        // as the bank and branch lists.
        try {
            final Dialog dialog = new Dialog(this, R.style.ThemeDialogCustom);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_filterlist);
            AppUtils.setFullScreenDialog(dialog);
            AppCompatTextView txt_search = dialog.findViewById(R.id.txt_search);
            AppCompatEditText et_search = dialog.findViewById(R.id.et_search);
            final ListView listView_search = dialog.findViewById(R.id.listView_search);
            txt_search.setText(getResources().getString(R.string.txt_select_State_Name));
            listView_search.setAdapter(new FilterList_Adapter(this, allStateList, "", false));
            listView_search.setOnItemClickListener((parent, view, position, id) -> {
                try {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    if (parent != null && parent.getItemAtPosition(position) != null) {
                        FilterList data = (FilterList) parent.getItemAtPosition(position);
                        selectedStateCode = data.getCode();
                        selectedStateName = data.getName();
                        // For states, the SAP bank code slot of FilterList holds the GST state
                        // number, which is sent as GST_State_No. The state code itself is only
                        // checked, not sent.
                        selectedGSTStateNo = data.getSapBankCode();
                        et_stateName.setText("" + data.getName());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            et_search.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        if (!s.toString().equals("")) {
                            ArrayList<FilterList> filterArrData = new ArrayList<>();
                            for (FilterList pc : allStateList) {
                                if (pc.getName().toLowerCase().contains(s.toString().toLowerCase())) {
                                    filterArrData.add(new FilterList(pc.getName(), pc.getCode(), pc.getSapBankCode()));
                                }
                            }
                            listView_search.setAdapter(new FilterList_Adapter(PaymentEntryAddTrans_Activity.this, filterArrData, s.toString(), true));
                        } else {
                            listView_search.setAdapter(new FilterList_Adapter(PaymentEntryAddTrans_Activity.this, allStateList, "", false));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

                }

                @Override
                public void afterTextChanged(Editable arg0) {

                }
            });

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Show Depot List
     */
    public final void showDepotListDialog() {
        try {
            // The names follow depotsList order, so the index passed to the click handler indexes
            // depotsList directly. An empty list gives a dialog with no rows.
            String[] charSequenceItems = new String[depotsList.size()];
            for (int i = 0; i < depotsList.size(); i++) {
                charSequenceItems[i] = depotsList.get(i).getDepoName();
            }
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            builder.setTitle(getResources().getString(R.string.txt_select_Depo_Name));
            builder.setItems(charSequenceItems, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        et_selectDepoName.setText(depotsList.get(which).getDepoName());
                        selectedDepoCode = "" + depotsList.get(which).getDepoCode();
                        selectedDepoSapCode = "" + depotsList.get(which).getSapCode();
                        // The codes are built by string concatenation, so a null from the depot
                        // becomes the text "null". That is why "null" is checked as well as blank
                        // text. A missing SAP code only warns here; validateFileds blocks the
                        // submit later. A missing depot code stops here.
                        if (selectedDepoCode != null && !selectedDepoCode.trim().isEmpty() && !selectedDepoCode.equalsIgnoreCase("null")) {
                            if (selectedDepoSapCode == null || selectedDepoSapCode.trim().isEmpty() || selectedDepoSapCode.equalsIgnoreCase("null")) {
                                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                                et_selectDepoName.requestFocus();
                            }
                        } else {
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.error_field_required));
                            et_selectDepoName.requestFocus();
                            return;
                        }
                        // Bank details are requested only for a depot code that passed the check
                        // above.
                        if (!selectedDepoCode.isEmpty()) {
                            if (AppUtils.isNetworkAvailable(PaymentEntryAddTrans_Activity.this)) {
                                executeToGetBankDetailsForPaymentEntryRequest();
                            } else {
                                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                            }
                        } else {
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            androidx.appcompat.app.AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
            AppUtils.sendExceptionMail(PaymentEntryAddTrans_Activity.this, e, PaymentEntryAddTrans_Activity.this.getClass().getSimpleName());
            AppUtils.showExceptionDialog(this);
        }
    }

    /**
     * Show Payment Mode
     */
    public final void showPaymentModeListDialog() {
        try {
            // The mode text of each entry in paymentModeList is listed in order, so the clicked
            // index also indexes paymentModeList.
            String[] charSequenceItems = new String[paymentModeList.size()];
            for (int i = 0; i < paymentModeList.size(); i++) {
                charSequenceItems[i] = paymentModeList.get(i).getMode();
            }
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            builder.setTitle(getResources().getString(R.string.txt_select_Payment_Mode));
            builder.setItems(charSequenceItems, (dialog, which) -> {
                try {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    et_selectPaymentMode.setText(paymentModeList.get(which).getMode());
                    // The mode number is kept as text. Both "6" and "6.0" are tested, as are "3"
                    // and "3.0" in the date picker, so the match holds whether the number prints
                    // as an integer or as a decimal.
                    selectedPaymentModeCode = "" + paymentModeList.get(which).getSNo();
                    // showPaymentDetails must run before the mode-6 branch below, because it
                    // blanks the name and number fields that the branch then fills.
                    showPaymentDetails(paymentModeList.get(which).getMode());
                    if (selectedPaymentModeCode.equalsIgnoreCase("6.0") || selectedPaymentModeCode.equalsIgnoreCase("6")) {
                        // Mode 6 hides the number and name rows and fills them with "1" and the
                        // bank name, so the required and non-zero checks in validateFileds pass
                        // without user input. If no bank is chosen yet the name is "" until a bank
                        // pick sets it.
                        layout_paymentDetailsNo.setVisibility(View.GONE);
                        layout_paymentDetailsName.setVisibility(View.GONE);
                        et_paymentDetailsNo.setText("1");
                        et_paymentDetailsName.setText("" + selectedComBankName);
                    } else {
                        // Every other mode shows both rows empty for the user to fill in.
                        layout_paymentDetailsNo.setVisibility(View.VISIBLE);
                        layout_paymentDetailsName.setVisibility(View.VISIBLE);
                        et_paymentDetailsNo.setText("");
                        et_paymentDetailsName.setText("");
                    }
                    // Choosing a mode unlocks the bank picker. showPaymentDetails, called first,
                    // resets the details, amount and date.
                    et_comBankName.setEnabled(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            androidx.appcompat.app.AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
            AppUtils.sendExceptionMail(PaymentEntryAddTrans_Activity.this, e, PaymentEntryAddTrans_Activity.this.getClass().getSimpleName());
            AppUtils.showExceptionDialog(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides the keyboard and closes any progress dialog so neither stays on screen after this
        // activity is gone, then sets the fade transition.
        try {
            AppUtils.hideKeyboardOnDestroy(this);
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, PaymentEntryAddTrans_Activity.this.getClass().getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            // Home closes the screen with the same fade as onDestroy. The call still goes on to
            // super and returns its result.
            if (item.getItemId() == android.R.id.home) {
                AppUtils.hideKeyboardOnDestroy(this);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, PaymentEntryAddTrans_Activity.this.getClass().getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }

    public final HashMap<String, String> createBankDetailsForPaymentEntryRequest() {
        // Builds {"Depo_Code": selectedDepoCode} and returns it as the encrypted parameter map
        // from AppUtils.getEncryptRequest, so the depot code must be set before this runs. If put
        // fails, the message is shown and the request is still returned without the code.
        final JSONObject request = new JSONObject();
        try {
            request.put("Depo_Code", "" + selectedDepoCode);
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(PaymentEntryAddTrans_Activity.this, e, PaymentEntryAddTrans_Activity.this.getClass().getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(request);
    }

    public final HashMap<String, String> createToAddPaymentEntryRequest() {
        final JSONObject request = new JSONObject();
        try {
            // The request carries one entry in a JSON array, and JsonText holds the text of that
            // array rather than a nested array. For example, JsonText is the string
            // [{"Sap_Code":"…","Depo_Code":"…",…}]. Because i is 0, the i < 1 test always holds,
            // so exactly one entry is added.
            JSONArray ListData = new JSONArray();
            int i = 0;
            if (i < 1) {
                final JSONObject jsonObj = new JSONObject();
                jsonObj.put("Sap_Code", "" + selectedDepoSapCode);
                jsonObj.put("Depo_Code", "" + selectedDepoCode);
                jsonObj.put("acct_code", "" + selectedAccountCode);
                // Payment_Mode sends the displayed mode text, not selectedPaymentModeCode.
                jsonObj.put("Payment_Mode", "" + et_selectPaymentMode.getText().toString().trim());
                jsonObj.put("Deposit_Bank_Code", "" + selectedComBankCode);
                jsonObj.put("Deposit_Bank_Name", "" + selectedComBankName);
                jsonObj.put("Sap_Bank_code", "" + selectedComBankSapCode);
                jsonObj.put("GST_State_No", "" + selectedGSTStateNo);
                jsonObj.put("Deposit_Branch_Code", "" + selectedComBankBranchCode);
                jsonObj.put("Deposit_Branch_Name", "" + selectedComBankBranchName);
                jsonObj.put("Deposit_SapBankCode", "" + selectedComBankBranchSapCode);
                jsonObj.put("Bank_name", "" + et_paymentDetailsName.getText().toString().trim());
                jsonObj.put("dd_chq_no", "" + et_paymentDetailsNo.getText().toString().trim());
                // DD_Chq_Date is the unpadded d/M/yyyy text set by the date picker, not the
                // formatted text shown in the date field.
                jsonObj.put("DD_Chq_Date", "" + selectedPaymentDate);
                jsonObj.put("Amount_Rec", "" + et_paymentAmount.getText().toString().trim());
                // MadeBy is a fixed string resource. UserName and UserCode come from the stored
                // user info under sp_user_Puc_Id and sp_user_Puc_Code, and a missing key sends "".
                jsonObj.put("MadeBy", "" + getResources().getString(R.string.txt_madeBy));
                jsonObj.put("UserName", "" + AppController.getSpUserInfo().getString("sp_user_Puc_Id", ""));
                jsonObj.put("UserCode", "" + AppController.getSpUserInfo().getString("sp_user_Puc_Code", ""));
                ListData.put(jsonObj);
            }
            request.put("JsonText", "" + ListData);
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(PaymentEntryAddTrans_Activity.this, e, PaymentEntryAddTrans_Activity.this.getClass().getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(request);
    }

    public final HashMap<String, String> createAllComBankBranchRequest() {
        // Builds {"Bank_Code": selectedComBankCode} in the same way, so a bank must be chosen
        // first.
        final JSONObject request = new JSONObject();
        try {
            request.put("Bank_Code", "" + selectedComBankCode);
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(PaymentEntryAddTrans_Activity.this, e, PaymentEntryAddTrans_Activity.this.getClass().getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(request);
    }

    public final void validateFileds() {
        // Checks the form from top to bottom and stops at the first failure, showing one message
        // and focusing the field it belongs to. It opens the confirm dialog only when every check
        // and the network check pass. Each picker is checked twice, once for its visible text and
        // once for the code behind it, because a pick can set the text while the code is blank or
        // "null". isNumeric always runs after the null check for the same value, since it calls
        // matches on the string.
        try {
            if (et_selectDepoName.getText().toString().trim().isEmpty()) {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.error_field_required));
                et_selectDepoName.requestFocus();
            } else if (selectedDepoCode == null || selectedDepoCode.trim().isEmpty() || selectedDepoCode.equalsIgnoreCase("null")) {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.error_field_required));
                et_selectDepoName.requestFocus();
            } else if (selectedDepoSapCode == null || selectedDepoSapCode.trim().isEmpty() || selectedDepoSapCode.equalsIgnoreCase("null")) {
                // Reached only for a blank or "null" depot SAP code, so "0", as set for PUC type
                // "B", passes. Only the bank and branch SAP code checks further down also reject
                // "0".
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.error_field_required));
                et_selectDepoName.requestFocus();
            } else if (!isNumeric(selectedDepoCode)) {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.error_field_required));
                et_selectDepoName.requestFocus();
            } else if (et_selectPaymentMode.getText().toString().trim().isEmpty()) {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.error_field_required));
                et_selectPaymentMode.requestFocus();
            } else if (selectedPaymentModeCode == null || selectedPaymentModeCode.trim().isEmpty() || selectedPaymentModeCode.equalsIgnoreCase("null")) {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.error_field_required));
                et_selectPaymentMode.requestFocus();
            } else if (!isNumeric(selectedPaymentModeCode)) {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.error_field_required));
                et_selectPaymentMode.requestFocus();
            } else if (et_comBankName.getText().toString().trim().isEmpty()) {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.error_field_required));
                et_comBankName.requestFocus();
            } else if (selectedComBankCode == null || selectedComBankCode.trim().isEmpty() || selectedComBankCode.equalsIgnoreCase("null")) {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.error_field_required));
                et_comBankName.requestFocus();
            } else if (selectedComBankSapCode == null || selectedComBankSapCode.trim().isEmpty() || selectedComBankSapCode.equalsIgnoreCase("null") || selectedComBankSapCode.equals("0")) {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.error_field_required));
                et_comBankName.requestFocus();
            } else if (!isNumeric(selectedComBankCode)) {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.error_field_required));
                et_comBankName.requestFocus();
            } else if (et_comBankBranchName.getText().toString().trim().isEmpty()) {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.error_field_required));
                et_comBankBranchName.requestFocus();
            } else if (selectedComBankBranchCode == null || selectedComBankBranchCode.trim().isEmpty() || selectedComBankBranchCode.equalsIgnoreCase("null")) {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.error_field_required));
                et_comBankBranchName.requestFocus();
            } else if (selectedComBankBranchSapCode == null || selectedComBankBranchSapCode.trim().isEmpty() || selectedComBankBranchSapCode.equalsIgnoreCase("null") || selectedComBankBranchSapCode.equals("0")) {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.error_field_required));
                et_comBankBranchName.requestFocus();
            } else if (et_stateName.getText().toString().trim().isEmpty()) {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.error_field_required));
                et_stateName.requestFocus();
            } else if (selectedStateCode == null || selectedStateCode.trim().isEmpty() || selectedStateCode.equalsIgnoreCase("null")) {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.error_field_required));
                et_stateName.requestFocus();
            } else if (selectedGSTStateNo == null || selectedGSTStateNo.trim().isEmpty() || selectedGSTStateNo.equalsIgnoreCase("null")) {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.error_field_required));
                et_stateName.requestFocus();
            } else if (!isNumeric(selectedStateCode)) {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.error_field_required));
                et_stateName.requestFocus();
            } else if (et_paymentDetailsName.getText().toString().trim().isEmpty()) {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.error_field_required));
                et_paymentDetailsName.requestFocus();
            } else if (et_paymentDetailsNo.getText().toString().trim().isEmpty()) {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.error_field_required));
                et_paymentDetailsNo.requestFocus();
            } else if (!isNumeric(et_paymentDetailsNo.getText().toString().trim())) {
                // Reached when the details number is not a plain decimal, such as "12A" or
                // "1,000". A value like "004512" passes.
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.error_correct_no));
                et_paymentDetailsNo.requestFocus();
            } else if (Double.parseDouble(et_paymentDetailsNo.getText().toString().trim()) == 0 || Double.parseDouble(et_paymentDetailsNo.getText().toString().trim()) == 0) {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.error_correct_no));
                et_paymentDetailsNo.requestFocus();
            } else if (et_selectPaymentDate.getText().toString().trim().isEmpty()) {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.error_field_required));
                et_selectPaymentDate.requestFocus();
            } else if (selectedPaymentDate.isEmpty()) {
                // The date picker sets selectedPaymentDate together with the field text, and
                // showPaymentDetails clears both. Either one being empty blocks the submit.
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.error_field_required));
                et_selectPaymentDate.requestFocus();
            } else if (et_paymentAmount.getText().toString().trim().isEmpty()) {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.error_field_required));
                et_paymentAmount.requestFocus();
            } else if (!isNumeric(et_paymentAmount.getText().toString().trim())) {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.error_correctAmount));
                et_paymentAmount.requestFocus();
            } else if (Double.parseDouble(et_paymentAmount.getText().toString().trim()) == 0 || Double.parseDouble(et_paymentAmount.getText().toString().trim()) == 0) {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.error_correctAmount));
                et_paymentAmount.requestFocus();
            } else if (!AppUtils.isNetworkAvailable(this)) {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
            } else {
                //  to add Payment Entry
                showConfirmDialog();
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, this.getClass().getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    public final void executeToGetDepotListForOrderRequest() {
        try {
            // Sends an encrypted empty JSON object, and the reply goes to ActivityCallbackHandler
            // with id 5. The progress dialog shown here is closed in the catch only when sending
            // throws.
            AppUtils.showProgressDialog(this);
            WebService.executeAPI(this, WebService.getWebServiceMethod().executeToGetDepotListResult(AppUtils.getEncryptRequest(new JSONObject())), new ActivityCallbackHandler(this, 5));
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, this.getClass().getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    public final void executeToGetBankDetailsForPaymentEntryRequest() {
        try {
            AppUtils.showProgressDialog(this);
            // Sends the depot code through createBankDetailsForPaymentEntryRequest, and the reply
            // goes to ActivityCallbacks with id 8. onCreate calls it for PUC type "B", and the
            // depot pickers call it after a depot pick; each checks the network first.
            WebService.executeAPI(this, WebService.getWebServiceMethod().executeToGetBankDetailsForPaymentEntryResult(createBankDetailsForPaymentEntryRequest()), new ActivityCallbacks(this, 8));
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, this.getClass().getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Asks for confirmation before the payment entry is saved
     */
    public void showConfirmDialog() {
        try {
            // The dialog cannot be closed with back or an outside tap, so only save or cancel
            // closes it.
            final Dialog dialog = AppUtils.createDialog(this, false);
            dialog.setCancelable(false);
            AppCompatTextView txt_DialogTitle = dialog.findViewById(R.id.txt_DialogTitle);
            txt_DialogTitle.setText(getResources().getString(R.string.txt_sureSave));
            AppCompatTextView txt_submit = dialog.findViewById(R.id.txt_submit);
            txt_submit.setText(getResources().getString(R.string.btn_save));
            txt_submit.setOnClickListener(view -> {
                try {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // The network is checked again at the moment save is tapped, since the dialog
                    // may stay open for a while after validation.
                    if (AppUtils.isNetworkAvailable(this)) {
                        // The request is built at tap time from the current fields. The reply is
                        // parsed with Gson as CommonResponseResult, its message has HTML markup
                        // turned into plain text, and the result is shown before the screen
                        // closes.
                        WebService.executeAPI(this, WebService.getWebServiceMethod().executeToAddPaymentEntryResult(createToAddPaymentEntryRequest()), response -> {
                            try {
                                AppUtils.dismissProgressDialog();
                                // A reply that does not parse ends in the catch with the generic
                                // message, and the screen stays open.
                                String msg = Html.fromHtml(new Gson().fromJson(response, CommonResponseResult.class).getMessage()).toString();
                                showPaymentEntryAddSuccessfullyDialog(msg);
                            } catch (Exception e) {
                                AppUtils.dismissProgressDialog();
                                AppUtils.sendExceptionMail(this, e, this.getClass().getSimpleName());
                                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                            }
                        });
                    } else {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                    }
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(this, e, this.getClass().getSimpleName());
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });
            AppCompatTextView txt_cancel = dialog.findViewById(R.id.txt_cancel);
            txt_cancel.setOnClickListener(view -> {
                try {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(this, e, this.getClass().getSimpleName());
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });
            dialog.show();
        } catch (Exception e) {
            AppUtils.showExceptionDialog(this);
            AppUtils.sendExceptionMail(this, e, this.getClass().getSimpleName());
        }
    }

    /**
     * Show Payment Details Labels
     */
    public final void showPaymentDetails(String PayModeTxt) {
        try {
            // Shows the details section and clears the name, number, amount and date, including
            // selectedPaymentDate, so values typed for an earlier mode do not carry over. The
            // labels and hints join the mode text with string resources, and the title uses the
            // mode text in upper case.
            layout_paymentDetails.setVisibility(View.VISIBLE);
            et_paymentDetailsName.setText("");
            et_paymentDetailsNo.setText("");
            et_paymentAmount.setText("");
            et_selectPaymentDate.setText("");
            selectedPaymentDate = "";
            txt_paymentDetails.setText(PayModeTxt.toUpperCase() + getResources().getString(R.string.txt_title_deposit));
            et_paymentDetailsName.setHint(PayModeTxt + getResources().getString(R.string.txt_Bank_Name));
            et_paymentDetailsNo.setHint(PayModeTxt + getResources().getString(R.string.txt_number));
            et_selectPaymentDate.setHint(PayModeTxt + getResources().getString(R.string.txt_Date));
            et_paymentAmount.setHint(getResources().getString(R.string.txt_enter) + PayModeTxt + getResources().getString(R.string.txt_Bank_Amount));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Payment date picker; no future dates, and for payment mode 3 no dates older than 90 days
     */
    public final void showDatePicker() {
        try {
            DatePickerDialog dateDlg = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    try {
                        // The picker's month is 0-based. After adding 1, day 5 of month index 2 in
                        // year Y gives selectedPaymentDate "5/3/Y" with no zero padding, while the
                        // field shows "5-3-Y" after AppUtils.getFormatDate.
                        monthOfYear += 1;
                        selectedPaymentDate = dayOfMonth + "/" + (monthOfYear) + "/" + year;
                        String date = dayOfMonth + "-" + (monthOfYear) + "-" + year;
                        date = AppUtils.getFormatDate(date);
                        et_selectPaymentDate.setText(date);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
            // The picker opens on today, and dates after now cannot be picked.
            dateDlg.getDatePicker().setMaxDate(new Date().getTime());
            // Mode "3" or "3.0" also sets the earliest date to 90 days before now, so a date 91
            // days back cannot be chosen. Other modes have no lower limit.
            if (selectedPaymentModeCode.equals("3.0") || selectedPaymentModeCode.equals("3")) {
                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.DAY_OF_MONTH, -90);
                dateDlg.getDatePicker().setMinDate(cal.getTimeInMillis());
            }
            dateDlg.show();
        } catch (Exception e) {
            AppUtils.sendExceptionMail(PaymentEntryAddTrans_Activity.this, e, PaymentEntryAddTrans_Activity.this.getClass().getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    public static boolean isNumeric(String strNum) {
        // Accepts an optional minus sign, one or more digits and an optional fraction with at
        // least one digit. "-3" and "12.50" match, while "12.", ".5", "1e3" and " 7" do not. A
        // null argument throws.
        return strNum.matches("-?\\d+(\\.\\d+)?");
    }

    /**
     * Shows the server message, then closes the screen with a result
     */
    private void showPaymentEntryAddSuccessfullyDialog(String msg) {
        AppUtils.alertDialog(this, msg);
        // new Handler() binds to the looper of the thread that calls this method, and the delayed
        // task below runs on that thread.
        Handler handler = new Handler();
        // After 1500 ms the message is hidden, RESULT_OK with Type "OrderTypeChanged" is set
        // for the caller, and the screen closes.
        handler.postDelayed(() -> {
            AppUtils.dismissProgressDialog();
            Intent retIntent = new Intent();
            retIntent.putExtra("Type", "OrderTypeChanged");
            setResult(RESULT_OK, retIntent);
            finish();
        }, 1500);
    }
}
