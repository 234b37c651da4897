/*
 * Runs a bill-entry screen for selling a distributor's stocked products. When the
 * distributor-number field gains focus with text in it, the screen looks up that distributor and
 * then their stock, and each stock row becomes an order line with quantity 1 that a grid adapter
 * shows. Screen state sits in static fields, so the adapter, the static total helpers and
 * setBottomLayout all read the same orderItemList and totals views. Totals, the save check and the
 * bill body count only checked lines whose item plus discount quantity is above zero and no more
 * than the stock balance. Saving goes in a fixed order: check quantities, ask for an OTP, verify
 * the typed OTP, then post the bill, with each request body built as a JSONObject and passed
 * through AppUtils.getEncryptRequest, and each reply parsed with Gson.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.gson.Gson;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.adapter.DirectSellerBillDisplayWallProductTransOrdered_Adapter;
import com.obbeza.rcmbusiness.adapter.BillSaveDialogClickListener;
import com.obbeza.rcmbusiness.pojo.BillBean;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.pojo.DistributorResult;
import com.obbeza.rcmbusiness.pojo.DistributorStockOrderedItem;
import com.obbeza.rcmbusiness.pojo.DistributorStockResult;
import com.obbeza.rcmbusiness.pojo.SubmitOTPResult;
import com.obbeza.rcmbusiness.utills.AppConstants;
import com.obbeza.rcmbusiness.utills.AppDatePicker;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import retrofit2.Call;

import org.json.JSONArray;
import org.json.JSONObject;

public class SaleBillDsiplayWallProductDSTrans_Activity extends BaseActivity {

    /**
     * Starts as an empty Data object and is replaced by the data from a successful lookup. The
     * stock, OTP, mobile-number and bill requests all take the distributor number from here, so a
     * lookup must succeed before any of them is sent.
     */
    public static DistributorResult.Data distributorDetail = new DistributorResult().new Data();
    /**
     * Replaced by the list object from each successful stock reply rather than refilled, so code
     * holding the earlier reference keeps the earlier rows; clearAll empties the current list.
     */
    public static CopyOnWriteArrayList<DistributorStockResult.Stock> stockList = new CopyOnWriteArrayList<>();
    /**
     * Assigned from the stock reply next to stockList and emptied by clearAll.
     */
    public static CopyOnWriteArrayList<DistributorStockResult.StockedProductGroupList> stockGroupList = new CopyOnWriteArrayList<>();
    /**
     * Assigned from the stock reply; clearAll leaves this list as it is, unlike the other three
     * static lists.
     */
    public static CopyOnWriteArrayList<DistributorStockResult.DiscountedProductList> discountedProductList = new CopyOnWriteArrayList<>();
    /**
     * The bill lines, one per stock row, which the totals, the save check and the bill body all
     * walk. Iterating a CopyOnWriteArrayList uses a snapshot, so the loops here do not throw if
     * the list is changed while they run.
     */
    public static CopyOnWriteArrayList<DistributorStockOrderedItem> orderItemList = new CopyOnWriteArrayList<>();

    public CoordinatorLayout coordinatorLayout;
    public AppCompatEditText et_distriNo;
    public AppCompatEditText et_distriName;
    public AppCompatTextView et_billDate;
    public AppCompatTextView et_mobileNo;
    public AppCompatButton btn_submit;
    /**
     * Static so that clearAll and the reply handlers can hide or show the bill details block; it
     * is visible only after a lookup returns distributor data.
     */
    public static LinearLayout layout_billInfo;

    /**
     * Static; made visible only when there are order lines to show.
     */
    public static GridView listView;
    public DirectSellerBillDisplayWallProductTransOrdered_Adapter adapterOrder;

    /**
     * Holds the save button and is shown or hidden together with the grid.
     */
    public static LinearLayout layout_saveBtn;
    public AppCompatButton btn_save;

    /**
     * The five total views are static so that the static setBottomLayout can rewrite them without
     * an activity reference; they are valid only after onCreate has bound them.
     */
    public static AppCompatTextView txt_totalItem;
    public static AppCompatTextView txt_totalQty;
    public static AppCompatTextView txt_totalBVAmount;
    public static AppCompatTextView txt_totalDiscount;
    public static AppCompatTextView txt_totalBillAmount;


    /**
     * Binds the views and wires the listeners. Everything after setContentView runs inside one
     * try, so a failure partway through leaves the later views and listeners unbound and is
     * reported through the mail and snackbar helpers.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.directsellerbilldisplaywallproducttransactions_activity);
        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), SaleBillDsiplayWallProductDSTrans_Activity.this);
            AppUtils.sendFirebaseEvent(SaleBillDsiplayWallProductDSTrans_Activity.class.getSimpleName());

            // The static lines outlive the previous screen, so lines left from an earlier visit
            // are dropped before anything is shown.
            if (orderItemList != null) {
                orderItemList.clear();
            }
            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            et_distriNo = findViewById(R.id.et_distriNo);
            // Set in code so the field opens the numeric keypad whatever the layout declares.
            et_distriNo.setInputType(InputType.TYPE_CLASS_NUMBER);
            et_distriName = findViewById(R.id.et_distriName);
            et_billDate = findViewById(R.id.et_billDate);
            et_mobileNo = findViewById(R.id.et_mobileNo);
            btn_submit = findViewById(R.id.btn_submit);
            layout_billInfo = findViewById(R.id.layout_billInfo);
            listView = findViewById(R.id.listView);
            layout_saveBtn = findViewById(R.id.layout_saveBtn);
            btn_save = findViewById(R.id.btn_save);
            txt_totalItem = findViewById(R.id.txt_totalItem);
            txt_totalQty = findViewById(R.id.txt_totalQty);
            txt_totalBVAmount = findViewById(R.id.txt_totalBVAmount);
            txt_totalDiscount = findViewById(R.id.txt_totalDiscount);
            txt_totalBillAmount = findViewById(R.id.txt_totalBillAmount);


            // Tapping the mobile number opens the dialog that sends a new number and first name to
            // the server.
            et_mobileNo.setOnClickListener(v -> {
                showToSaveMobNoDialog();
            });

            et_distriNo.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                // Emptying the number field resets the lists and totals, so the previous
                // distributor's lines do not stay on screen beside a blank number. Any non-empty
                // edit does nothing here; the lookup runs from the focus listener.
                @Override
                public void afterTextChanged(Editable editable) {
                    try {
                        if (editable.toString().equals("")){
                            clearAll();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Android calls this both when the field gains focus and when it loses it, and the
            // isFocused check lets only the gain through. So the lookup runs each time the field
            // is focused with text in it, and focusing it while empty shows the missing-number
            // alert.
            et_distriNo.setOnFocusChangeListener((view, hasFocus) -> {
                if (et_distriNo.isFocused()) {
                    if (et_distriNo.getText().toString().equals("")) {
                        AppUtils.alertDialog(SaleBillDsiplayWallProductDSTrans_Activity.this, getResources().getString(R.string.txt_error_distriNo));
                    } else {
                        executeToGetDistributorRequest();
                    }
                }
            });

            // Opens the confirm dialog, whose Yes button is handled by
            // BillSaveDialogClickListener.
            btn_submit.setOnClickListener(view -> {
                showAddConfirmDialog();
            });

            // The quantity check must pass before the OTP flow begins. An empty message means
            // every checked line is valid, and only then is the OTP request sent.
            btn_save.setOnClickListener(view -> {
                String errorMsg = isCorrectBillQtyMessage();
                if (errorMsg.equals("")) {
                    saveBillAPIRequest();
                } else {
                    AppUtils.alertDialog(SaleBillDsiplayWallProductDSTrans_Activity.this, errorMsg);
                }
            });

        } catch (Exception e) {
            AppUtils.sendExceptionMail(SaleBillDsiplayWallProductDSTrans_Activity.this, e, SaleBillDsiplayWallProductDSTrans_Activity.class.getSimpleName());
            AppUtils.showSnackBarMessages(coordinatorLayout, SaleBillDsiplayWallProductDSTrans_Activity.this, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Calls clearAll as the screen closes, so the static lists and total views do not carry this
     * distributor into the next visit.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(SaleBillDsiplayWallProductDSTrans_Activity.this);
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            clearAll();
        } catch (Exception e) {
            AppUtils.sendExceptionMail(SaleBillDsiplayWallProductDSTrans_Activity.this, e, SaleBillDsiplayWallProductDSTrans_Activity.class.getSimpleName());
            AppUtils.showSnackBarMessages(coordinatorLayout, SaleBillDsiplayWallProductDSTrans_Activity.this, getResources().getString(R.string.txt_exception));

        }
    }

    /**
     * The toolbar home arrow closes the screen with the fade animation. Every item, including
     * home, still goes on to the superclass, whose result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            if (item.getItemId() == android.R.id.home) {
                AppUtils.hideKeyboardOnDestroy(SaleBillDsiplayWallProductDSTrans_Activity.this);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(SaleBillDsiplayWallProductDSTrans_Activity.this, e, SaleBillDsiplayWallProductDSTrans_Activity.class.getSimpleName());
            AppUtils.showSnackBarMessages(coordinatorLayout, SaleBillDsiplayWallProductDSTrans_Activity.this, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a new adapter each time it is called; it is given only the activity, not a list. It
     * shows the grid, the save button and the totals when both stockList and orderItemList have
     * entries, and otherwise shows the stock error, hides both views and puts "---" in each total.
     * Because addAllItemInOrderedList adds one line per stock row, the two lists are empty or
     * non-empty together on that path.
     */
    public final void setAdapterViews() {
        try {
            if (stockList.size() > 0 && orderItemList.size() > 0) {
                adapterOrder = new DirectSellerBillDisplayWallProductTransOrdered_Adapter(SaleBillDsiplayWallProductDSTrans_Activity.this);
                listView.setAdapter(adapterOrder);
                if (adapterOrder != null) {
                    adapterOrder.notifyDataSetChanged();
                }

                listView.setVisibility(View.VISIBLE);
                layout_saveBtn.setVisibility(View.VISIBLE);
                txt_totalItem.setText(getResources().getString(R.string.txt_totalItem) + getTotalItem());
                txt_totalQty.setText(getResources().getString(R.string.txt_totalQty) + getTotalQty());
                // In this class the discount total is printed as the fixed 0.0; per-line discount
                // amounts appear only as a deduction inside the bill amount.
                txt_totalDiscount.setText(getResources().getString(R.string.txt_totalDiscount) + 0.0);
                // The BV total is turned into text, passed through getAmountRound, parsed back
                // into a double and then formatted for display, and the bill amount on the next
                // line goes through the same chain.
                txt_totalBVAmount.setText(getResources().getString(R.string.txt_BVAmount) + AppUtils.getDisplayAmountFormat(Double.parseDouble("" + AppUtils.getAmountRound("" + getTotalBVAmount()))));
                txt_totalBillAmount.setText(getResources().getString(R.string.txt_Bill_Amount) + AppUtils.getDisplayAmountFormat(Double.parseDouble("" + AppUtils.getAmountRound("" + getTotalAmount()))));

            } else {
                AppUtils.alertDialog(SaleBillDsiplayWallProductDSTrans_Activity.this, getResources().getString(R.string.txt_error_stockPuc));
                listView.setVisibility(View.GONE);
                layout_saveBtn.setVisibility(View.GONE);
                // The adapter can still be null here if no distributor has produced lines since
                // the screen opened.
                if (adapterOrder != null) {
                    adapterOrder.notifyDataSetChanged();
                }
                txt_totalItem.setText(getResources().getString(R.string.txt_totalItem) + "---");
                txt_totalQty.setText(getResources().getString(R.string.txt_totalQty) + "---");
                txt_totalBVAmount.setText(getResources().getString(R.string.txt_BVAmount) + "---");
                txt_totalDiscount.setText(getResources().getString(R.string.txt_totalDiscount) + "---");
                txt_totalBillAmount.setText(getResources().getString(R.string.txt_Bill_Amount) + "---");
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(SaleBillDsiplayWallProductDSTrans_Activity.this, e, SaleBillDsiplayWallProductDSTrans_Activity.class.getSimpleName());
        }
    }


    /**
     * Sends the typed number to the distributor endpoint. On success with data, it resets the
     * screen, stores the distributor, fills the name, bill date and mobile fields and moves on to
     * the stock request. A failed status, missing data or a null reply clears the screen, closes
     * the progress dialog and shows an error alert.
     */
    public final void executeToGetDistributorRequest() {
        try {
            AppUtils.showProgressDialog(SaleBillDsiplayWallProductDSTrans_Activity.this);
            Call<CommonResponseResult> call = WebService.getWebServiceMethod().executeToGetDistributorNewResult(createToGetDistributorRequest());
            WebService.executeAPI(SaleBillDsiplayWallProductDSTrans_Activity.this, call, (object) -> {
                try {
                    if (object != null) {
                        DistributorResult result = new Gson().fromJson(object, DistributorResult.class);
                        // Success means the trimmed envelope Status equals "True", and every
                        // response handler here uses the same test.
                        if (result.getStatus().trim().equals(AppConstants.TRUE)) {

                            // Must come before the fields are filled: clearAll hides the details
                            // block and blanks the name and date, and it also empties the lists
                            // that the stock step is about to replace.
                            clearAll();

                            distributorDetail = result.getData();

                            if (distributorDetail != null) {
                                layout_billInfo.setVisibility(View.VISIBLE);

                                et_distriName.setText(distributorDetail.getDistName());
                                // Today's date as day-month-year, followed by the current time
                                // from AppUtils in parentheses.
                                et_billDate.setText("" + AppDatePicker.getCurrentDate("dd-MM-yyyy") + " (" + AppUtils.getCurrentTime() + ")");
                                // The "" + prefix turns a null mobile number into the text "null"
                                // instead of failing.
                                et_mobileNo.setText("" + distributorDetail.getMobile());

                                // The progress dialog is left open on this path; the stock request
                                // shows it again and its reply handler closes it.
                                executeToGetDistributorStockRequest();

                            } else {
                                // A success status with no data object is treated the same as an
                                // unknown distributor number.
                                layout_billInfo.setVisibility(View.GONE);
                                clearAll();
                                AppUtils.dismissProgressDialog();
                                AppUtils.alertDialog(SaleBillDsiplayWallProductDSTrans_Activity.this, getResources().getString(R.string.txt_error_distriNoValid));
                            }
                        } else {
                            clearAll();
                            AppUtils.dismissProgressDialog();
                            AppUtils.alertDialog(SaleBillDsiplayWallProductDSTrans_Activity.this, (getResources().getString(R.string.txt_error_distriNoValid)));
                        }
                    } else {
                        clearAll();
                        AppUtils.dismissProgressDialog();
                        AppUtils.alertDialog(SaleBillDsiplayWallProductDSTrans_Activity.this, getResources().getString(R.string.txt_exception));
                    }
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(SaleBillDsiplayWallProductDSTrans_Activity.this, e, SaleBillDsiplayWallProductDSTrans_Activity.class.getSimpleName());
                    AppUtils.showSnackBarMessages(coordinatorLayout, SaleBillDsiplayWallProductDSTrans_Activity.this, getResources().getString(R.string.txt_exception));
                }
            });

        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(SaleBillDsiplayWallProductDSTrans_Activity.this, e, SaleBillDsiplayWallProductDSTrans_Activity.class.getSimpleName());
            AppUtils.showSnackBarMessages(coordinatorLayout, SaleBillDsiplayWallProductDSTrans_Activity.this, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Uses the typed text because no distributorDetail exists yet at lookup time; later requests
     * use the number the server returned. Bill_By is a fixed value sent with every lookup.
     */
    public final HashMap<String, String> createToGetDistributorRequest() {
        JSONObject mainObject = new JSONObject();
        try {
            mainObject.put("distri_no", "" + et_distriNo.getText().toString());
            mainObject.put("Bill_By", "" + "and");
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(SaleBillDsiplayWallProductDSTrans_Activity.this, e, SaleBillDsiplayWallProductDSTrans_Activity.class.getSimpleName());
            AppUtils.showSnackBarMessages(coordinatorLayout, SaleBillDsiplayWallProductDSTrans_Activity.this, getResources().getString(R.string.txt_exception));
        }
        // If a put fails, the catch reports it and the method still encrypts whatever keys were
        // added before the failure.
        return AppUtils.getEncryptRequest(mainObject);
    }


    /**
     * Loads the stock for the distributor found by the lookup. On success it stores the three
     * lists from the reply, closes the progress dialog and builds the order lines; a failed status
     * clears the screen and shows the stock error.
     */
    public final void executeToGetDistributorStockRequest() {
        try {
            AppUtils.showProgressDialog(SaleBillDsiplayWallProductDSTrans_Activity.this);
            Call<CommonResponseResult> call = WebService.getWebServiceMethod().executeToGetDistributorStockNewResult(createToGetDistributorStockRequest());
            WebService.executeAPI(SaleBillDsiplayWallProductDSTrans_Activity.this, call, (object) -> {
                try {
                    if (object != null) {
                        DistributorStockResult result = new Gson().fromJson(object, DistributorStockResult.class);
                        if (result.getStatus().trim().equals(AppConstants.TRUE)) {

                            // If the reply carries no stock list, the loop in
                            // addAllItemInOrderedList throws, and its catch only mails the error,
                            // so the grid stays hidden.
                            stockList = result.getData().getStock();
                            stockGroupList = result.getData().getStockedProductGroupLists();
                            discountedProductList = result.getData().getDiscountedProductList();

                            // The progress dialog is closed before the lines are built, because
                            // setAdapterViews can raise its own alert.
                            AppUtils.dismissProgressDialog();
                            addAllItemInOrderedList();

                        } else {
                            // clearAll also hides the details block that the lookup had just
                            // shown.
                            clearAll();
                            AppUtils.dismissProgressDialog();
                            AppUtils.alertDialog(SaleBillDsiplayWallProductDSTrans_Activity.this, getResources().getString(R.string.txt_error_stockPuc));
                        }
                    } else {
                        clearAll();
                        AppUtils.dismissProgressDialog();
                        AppUtils.alertDialog(SaleBillDsiplayWallProductDSTrans_Activity.this, getResources().getString(R.string.txt_exception));
                    }
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(SaleBillDsiplayWallProductDSTrans_Activity.this, e, SaleBillDsiplayWallProductDSTrans_Activity.class.getSimpleName());
                    AppUtils.showSnackBarMessages(coordinatorLayout, SaleBillDsiplayWallProductDSTrans_Activity.this, getResources().getString(R.string.txt_exception));
                }
            });

        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(SaleBillDsiplayWallProductDSTrans_Activity.this, e, SaleBillDsiplayWallProductDSTrans_Activity.class.getSimpleName());
            AppUtils.showSnackBarMessages(coordinatorLayout, SaleBillDsiplayWallProductDSTrans_Activity.this, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Sends the number from the stored distributor data, not the field text.
     */
    public final HashMap<String, String> createToGetDistributorStockRequest() {
        JSONObject mainObject = new JSONObject();
        try {
            mainObject.put("distri_no", "" + distributorDetail.getDistno());
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(SaleBillDsiplayWallProductDSTrans_Activity.this, e, SaleBillDsiplayWallProductDSTrans_Activity.class.getSimpleName());
            AppUtils.showSnackBarMessages(coordinatorLayout, SaleBillDsiplayWallProductDSTrans_Activity.this, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(mainObject);
    }

    /**
     * Copies each stock row into a new order line and then refreshes the grid and totals. Lines
     * are appended, not replaced, so the caller must empty orderItemList first; the lookup path
     * does this through clearAll before the stock request. Rate and BV are each copied into both
     * the working and the actual fields.
     */
    public final void addAllItemInOrderedList() {
        try {
            for (DistributorStockResult.Stock currentObject : stockList) {
                DistributorStockOrderedItem item = new DistributorStockOrderedItem();
                item.setName(currentObject.getName());
                item.setItemName(currentObject.getItemName());
                item.setItemImage(currentObject.getPicture());
                item.setItemCode(currentObject.getItemCode());
                // Each line starts at quantity 1. With no discount quantity it passes the quantity
                // test when its balance is at least 1; a checked row with balance 0 gives 1 > 0,
                // so it fails the check.
                item.setItemQty(1);
                item.setBalance(currentObject.getBalance());

                item.setItemRate(currentObject.getItemRate());
                item.setActualItemRate(currentObject.getItemRate());
                item.setItemBv(currentObject.getItemBv());
                item.setActualItemBv(currentObject.getItemBv());
                item.setItemTaxRate(currentObject.getItemTaxRate());
                item.setNetAmount(currentObject.getNetAmount());

                item.setOtherRate(currentObject.getOtherRate());
                item.setOtherTAx(currentObject.getOtherTAx());
                item.setArticleId(currentObject.getArticleId());
                item.setCGSTAmt(currentObject.getCGSTAmt());
                item.setCGST(currentObject.getCGST());
                item.setSGSTAmt(currentObject.getSGSTAmt());
                item.setSGST(currentObject.getSGST());
                item.setHsnCode(currentObject.getHsnCode());
                item.setGrpCode(currentObject.getGrpCode());
                item.setMatType(currentObject.getMatType());
                // Marks these lines as coming from the stock list rather than from a barcode.
                item.setIsFromBarcode(false);
                item.setOffer(currentObject.getOffer());
                orderItemList.add(item);
            }

            // Runs even when stockList was empty; setAdapterViews then takes its error branch.
            setAdapterViews();
        } catch (Exception e) {
            AppUtils.sendExceptionMail(SaleBillDsiplayWallProductDSTrans_Activity.this, e, SaleBillDsiplayWallProductDSTrans_Activity.class.getSimpleName());
        }
    }


    /**
     * Shows a one-line numeric OTP box. When operation equals "verifyOTPRequest", ignoring case,
     * the trimmed OTP goes straight to executeToVerifyOTPRequest; any other value goes through
     * verifyOTPAPIRequest, which checks for an empty value again and then makes the same call. The
     * one call in this class passes "verifyOTPRequest".
     */
    public final void showOTPReqDialog(String operation) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(SaleBillDsiplayWallProductDSTrans_Activity.this);
            String title = getResources().getString(R.string.txt_otp_verify);
            builder.setTitle(title);

            final EditText edittext = new AppCompatEditText(SaleBillDsiplayWallProductDSTrans_Activity.this);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
            );

            lp.setMargins(10, 5, 10, 5);
            edittext.setLines(1);
            edittext.setMaxLines(1);
            edittext.setInputType(InputType.TYPE_CLASS_NUMBER);
            edittext.setLayoutParams(lp);
            builder.setView(edittext);

            String positiveText = getResources().getString(R.string.txt_yes);
            // The buttons are given null listeners here and real ones after show(). An AlertDialog
            // closes on a button press when the listener comes from the builder, so this lets an
            // empty OTP keep the dialog open. getButton returns the button only after show().
            builder.setPositiveButton(positiveText, null);

            String negativeText = getResources().getString(R.string.txt_no);
            builder.setNegativeButton(negativeText, null);

            final AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            Button positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            positive.setOnClickListener(v -> {
                // A blank or all-space OTP shows an alert, and the dialog stays open so the user
                // can type it again.
                if (edittext.getText().toString().trim().equals("")) {
                    AppUtils.alertDialog(SaleBillDsiplayWallProductDSTrans_Activity.this, getResources().getString(R.string.txt_enter_OTP));
                } else {
                    if (operation.equalsIgnoreCase("verifyOTPRequest")) {
                        executeToVerifyOTPRequest(dialog, edittext.getText().toString().trim());
                    } else {
                        verifyOTPAPIRequest(dialog, edittext.getText().toString().trim());
                    }
                }
            });

            Button negative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            negative.setOnClickListener(v -> {
                dialog.dismiss();
            });
        } catch (Exception e) {
            AppUtils.sendExceptionMail(SaleBillDsiplayWallProductDSTrans_Activity.this, e, SaleBillDsiplayWallProductDSTrans_Activity.class.getSimpleName());
        }
    }

    /**
     * Rejects an empty OTP with the invalid-OTP message and otherwise passes the trimmed value on
     * to the verification request.
     */
    private void verifyOTPAPIRequest(AlertDialog dialog, String otp) {
        try {
            if (otp.trim().equals("")) {
                AppUtils.alertDialog(SaleBillDsiplayWallProductDSTrans_Activity.this, getResources().getString(R.string.txt_invalidOTP));
            } else {
                executeToVerifyOTPRequest(dialog, otp.trim());
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(SaleBillDsiplayWallProductDSTrans_Activity.this, e, SaleBillDsiplayWallProductDSTrans_Activity.class.getSimpleName());
            AppUtils.showSnackBarMessages(coordinatorLayout, SaleBillDsiplayWallProductDSTrans_Activity.this, getResources().getString(R.string.txt_exception));
        }
    }


    /**
     * Sends the distributor number and the OTP to the same endpoint as the OTP request, told apart
     * by the Otp key in the body. On success it closes the OTP dialog and saves the bill; on
     * failure it closes only the progress dialog and shows the invalid-OTP alert.
     */
    private void executeToVerifyOTPRequest(AlertDialog dialog, String otp) {
        try {
            AppUtils.showProgressDialog(SaleBillDsiplayWallProductDSTrans_Activity.this);
            Call<CommonResponseResult> call = WebService.getWebServiceMethod().executeToSendDistributorOTPNew(createToVerifyOTPRequest(otp));
            WebService.executeAPI(SaleBillDsiplayWallProductDSTrans_Activity.this, call, (object) -> {
                try {
                    if (object != null) {
                        SubmitOTPResult result = new Gson().fromJson(object, SubmitOTPResult.class);
                        if (result.getStatus().trim().equals(AppConstants.TRUE)) {
                            // The progress dialog stays open here; the save request shows it again
                            // and its reply handler closes it.
                            dialog.dismiss();
                            executeToSaveBillAPIRequest();
                        } else {
                            // The OTP dialog stays open after a rejected OTP, so the user can
                            // retry without asking for a new one.
                            AppUtils.dismissProgressDialog();
                            AppUtils.alertDialog(SaleBillDsiplayWallProductDSTrans_Activity.this, getResources().getString(R.string.txt_invalidOTP));

                        }
                    } else {
                        AppUtils.dismissProgressDialog();
                        AppUtils.alertDialog(SaleBillDsiplayWallProductDSTrans_Activity.this, getResources().getString(R.string.txt_exception));
                    }
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(SaleBillDsiplayWallProductDSTrans_Activity.this, e, SaleBillDsiplayWallProductDSTrans_Activity.class.getSimpleName());
                    AppUtils.showSnackBarMessages(coordinatorLayout, SaleBillDsiplayWallProductDSTrans_Activity.this, getResources().getString(R.string.txt_exception));
                }
            });

        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(SaleBillDsiplayWallProductDSTrans_Activity.this, e, SaleBillDsiplayWallProductDSTrans_Activity.class.getSimpleName());
            AppUtils.showSnackBarMessages(coordinatorLayout, SaleBillDsiplayWallProductDSTrans_Activity.this, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * The body holds only the stored distributor number and the OTP as text.
     */
    private HashMap<String, String> createToVerifyOTPRequest(String otp) {
        JSONObject mainObject = new JSONObject();
        try {
            mainObject.put("distri_no", "" + distributorDetail.getDistno());
            mainObject.put("Otp", "" + otp);
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(SaleBillDsiplayWallProductDSTrans_Activity.this, e, SaleBillDsiplayWallProductDSTrans_Activity.class.getSimpleName());
            AppUtils.showSnackBarMessages(coordinatorLayout, SaleBillDsiplayWallProductDSTrans_Activity.this, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(mainObject);
    }


    /**
     * Posts the bill built from the current order lines. On success the server's P_error text is
     * the message shown, and the lines stay on screen; a failed status shows the bill-saving
     * error.
     */
    private void executeToSaveBillAPIRequest() {
        try {
            AppUtils.showProgressDialog(SaleBillDsiplayWallProductDSTrans_Activity.this);
            Call<CommonResponseResult> call = WebService.getWebServiceMethod().executeToSellerTransactionBillSaveResult(createToSaveBillRequest());
            WebService.executeAPI(SaleBillDsiplayWallProductDSTrans_Activity.this, call, (object) -> {
                try {
                    if (object != null) {
                        BillBean result = new Gson().fromJson(object, BillBean.class);
                        if (result.getStatus().trim().equals(AppConstants.TRUE)) {
                            AppUtils.dismissProgressDialog();
                            AppUtils.alertDialog(SaleBillDsiplayWallProductDSTrans_Activity.this, result.getP_error());
                        } else {
                            AppUtils.dismissProgressDialog();
                            AppUtils.alertDialog(SaleBillDsiplayWallProductDSTrans_Activity.this, getResources().getString(R.string.txt_error_bill_savingLic));
                        }
                    } else {
                        AppUtils.dismissProgressDialog();
                        AppUtils.alertDialog(SaleBillDsiplayWallProductDSTrans_Activity.this, getResources().getString(R.string.txt_exception));
                    }
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(SaleBillDsiplayWallProductDSTrans_Activity.this, e, SaleBillDsiplayWallProductDSTrans_Activity.class.getSimpleName());
                    AppUtils.showSnackBarMessages(coordinatorLayout, SaleBillDsiplayWallProductDSTrans_Activity.this, getResources().getString(R.string.txt_exception));
                }
            });

        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(SaleBillDsiplayWallProductDSTrans_Activity.this, e, SaleBillDsiplayWallProductDSTrans_Activity.class.getSimpleName());
            AppUtils.showSnackBarMessages(coordinatorLayout, SaleBillDsiplayWallProductDSTrans_Activity.this, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Builds the bill body. The header holds the distributor number, today's date as
     * day-month-year and TaxAble as the text "true". Each checked line that passes the quantity
     * test becomes one item, with values sent as strings and IGST and cess fields fixed at 0. The
     * item array is stored under dtTab as its JSON text rather than as a nested array.
     */
    private HashMap<String, String> createToSaveBillRequest() {
        JSONObject mainObject = new JSONObject();
        try {
            mainObject.put("distri_no", "" + distributorDetail.getDistno());
            mainObject.put("Billdt", "" + AppDatePicker.getCurrentDate("dd-MM-yyyy"));
            mainObject.put("TaxAble", "" + true);

            JSONArray mainArray = new JSONArray();
            for (DistributorStockOrderedItem currentObject : orderItemList) {
                if (currentObject.getIsChecked()) {
                    // Same test as the totals and the save check. For example, item quantity 2 and
                    // discount quantity 1 give 3, which is included when the balance is 3 and
                    // skipped when it is 2.
                    if ((currentObject.getItemQty() + currentObject.getDiscountQty()) > 0 && (currentObject.getItemQty() + currentObject.getDiscountQty()) <= currentObject.getBalance()) {
                        JSONObject itemObject = new JSONObject();

                        itemObject.put("Articleid", "" + currentObject.getArticleId());
                        itemObject.put("ArticleCode", "" + currentObject.getItemCode());
                        // Only the item quantity is sent as Quantity; the discount quantity is
                        // added into the checks and the totals, not into this field.
                        itemObject.put("Quantity", "" + currentObject.getItemQty());
                        itemObject.put("RATE", "" + currentObject.getItemRate());
                        // Amount and NetAmount both carry the line's net amount copied from the
                        // stock row.
                        itemObject.put("Amount", "" + currentObject.getNetAmount());

                        itemObject.put("CGSTAmt", "" + currentObject.getCGSTAmt());
                        itemObject.put("SGSTAmt", "" + currentObject.getSGSTAmt());
                        itemObject.put("IGSTAmt", "" + 0);
                        itemObject.put("CGST", "" + currentObject.getCGST());
                        itemObject.put("SGST", "" + currentObject.getSGST());
                        itemObject.put("IGST", "" + 0);
                        itemObject.put("CESS", "" + 0);
                        itemObject.put("CessAmount", "" + 0);
                        itemObject.put("NetAmount", "" + currentObject.getNetAmount());
                        itemObject.put("HsnCode", "" + currentObject.getHsnCode());
                        itemObject.put("GrpCode", "" + currentObject.getGrpCode());

                        // The line's discount amount is sent only when it has a discount quantity;
                        // otherwise 0 is sent, whatever amount the line holds.
                        if (currentObject.getDiscountQty() > 0) {
                            itemObject.put("DiscountAmt", "" + currentObject.getDiscountAmt());
                        } else {
                            itemObject.put("DiscountAmt", "" + 0);
                        }

                        itemObject.put("IsPromosion", "" + false);
                        itemObject.put("OtherRate", "" + currentObject.getOtherRate());

                        itemObject.put("OthertaxCress", "" + 0);
                        itemObject.put("OtherRate", "" + 0);


                        mainArray.put(itemObject);
                    }
                }
            }
            // The "" + concatenation stores the array's JSON text as a string value.
            mainObject.put("dtTab", "" + mainArray);

        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(SaleBillDsiplayWallProductDSTrans_Activity.this, e, SaleBillDsiplayWallProductDSTrans_Activity.class.getSimpleName());
            AppUtils.showSnackBarMessages(coordinatorLayout, SaleBillDsiplayWallProductDSTrans_Activity.this, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(mainObject);
    }

    /**
     * Asks the server to send an OTP to the stored distributor. On success it closes the progress
     * dialog and opens the OTP dialog in the "verifyOTPRequest" mode; a failed status shows the
     * OTP-sending error.
     */
    public final void executeToGetOTPRequiredRequest() {
        try {
            AppUtils.showProgressDialog(SaleBillDsiplayWallProductDSTrans_Activity.this);
            Call<CommonResponseResult> call = WebService.getWebServiceMethod().executeToSendDistributorOTPNew(createToGetOTPRequiredRequest());
            WebService.executeAPI(SaleBillDsiplayWallProductDSTrans_Activity.this, call, (object) -> {
                try {
                    if (object != null) {
                        SubmitOTPResult result = new Gson().fromJson(object, SubmitOTPResult.class);
                        if (result.getStatus().trim().equals(AppConstants.TRUE)) {
                            AppUtils.dismissProgressDialog();
                            showOTPReqDialog("verifyOTPRequest");

                        } else {
                            AppUtils.dismissProgressDialog();
                            AppUtils.alertDialog(SaleBillDsiplayWallProductDSTrans_Activity.this, getResources().getString(R.string.txt_fail_otp));

                        }
                    } else {
                        AppUtils.dismissProgressDialog();
                        AppUtils.alertDialog(SaleBillDsiplayWallProductDSTrans_Activity.this, getResources().getString(R.string.txt_exception));
                    }
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(SaleBillDsiplayWallProductDSTrans_Activity.this, e, SaleBillDsiplayWallProductDSTrans_Activity.class.getSimpleName());
                    AppUtils.showSnackBarMessages(coordinatorLayout, SaleBillDsiplayWallProductDSTrans_Activity.this, getResources().getString(R.string.txt_exception));
                }
            });

        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(SaleBillDsiplayWallProductDSTrans_Activity.this, e, SaleBillDsiplayWallProductDSTrans_Activity.class.getSimpleName());
            AppUtils.showSnackBarMessages(coordinatorLayout, SaleBillDsiplayWallProductDSTrans_Activity.this, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * The same endpoint as OTP verification, but the body has no Otp key, only the distributor
     * number.
     */
    public final HashMap<String, String> createToGetOTPRequiredRequest() {
        JSONObject mainObject = new JSONObject();
        try {
            mainObject.put("distri_no", "" + distributorDetail.getDistno());
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(SaleBillDsiplayWallProductDSTrans_Activity.this, e, SaleBillDsiplayWallProductDSTrans_Activity.class.getSimpleName());
            AppUtils.showSnackBarMessages(coordinatorLayout, SaleBillDsiplayWallProductDSTrans_Activity.this, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(mainObject);
    }


    /**
     * Shows a dialog with a phone box and a first-name box stacked vertically. Submit stays
     * disabled for blanks in the same way as the OTP dialog, because its listener is attached
     * after show().
     */
    public final void showToSaveMobNoDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(SaleBillDsiplayWallProductDSTrans_Activity.this);
            String title = getResources().getString(R.string.txt_enter_details);
            builder.setTitle(title);

            LinearLayout layout = new LinearLayout(SaleBillDsiplayWallProductDSTrans_Activity.this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
            );
            params.setMargins(10, 5, 10, 5);
            layout.setLayoutParams(params);
            layout.setOrientation(LinearLayout.VERTICAL);


            // Phone Number
            final EditText et_phone = new AppCompatEditText(SaleBillDsiplayWallProductDSTrans_Activity.this);
            et_phone.setLines(1);
            et_phone.setMaxLines(1);
            et_phone.setHint(getResources().getString(R.string.txt_enter_mobile));
            // Limits the phone box to at most 10 characters but does not require exactly 10.
            // setFilters replaces any filters the box already had.
            InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(10);
            et_phone.setFilters(new InputFilter[]{lengthFilter});
            et_phone.setInputType(InputType.TYPE_CLASS_NUMBER);
            layout.addView(et_phone);


            // First Name
            final EditText et_name = new AppCompatEditText(SaleBillDsiplayWallProductDSTrans_Activity.this);
            et_name.setLines(1);
            et_name.setMaxLines(1);
            et_name.setHint(getResources().getString(R.string.txt_enter_fname));
            et_name.setInputType(InputType.TYPE_CLASS_TEXT);
            layout.addView(et_name);


            builder.setView(layout);


            String positiveText = getResources().getString(R.string.txt_submit);
            builder.setPositiveButton(positiveText, null);

            String negativeText = getResources().getString(R.string.txt_cancel);
            builder.setNegativeButton(negativeText, null);

            final AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            Button positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            // The phone box is checked before the name box, and the first blank one gets the
            // alert. The dialog closes only when both are filled, just before the request is sent.
            positive.setOnClickListener(v -> {
                try {
                    if (et_phone.getText().toString().trim().equals("")) {
                        AppUtils.alertDialog(SaleBillDsiplayWallProductDSTrans_Activity.this, getResources().getString(R.string.txt_enter_mobile));
                    } else if (et_name.getText().toString().trim().equals("")) {
                        AppUtils.alertDialog(SaleBillDsiplayWallProductDSTrans_Activity.this, getResources().getString(R.string.txt_enter_fname));
                    } else {
                        dialog.dismiss();

                        executeToSaveMobileNoRequest(et_phone.getText().toString().trim(), et_name.getText().toString().trim());
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(SaleBillDsiplayWallProductDSTrans_Activity.this, e, SaleBillDsiplayWallProductDSTrans_Activity.class.getSimpleName());
                }
            });

            Button negative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            negative.setOnClickListener(v -> {
                try {
                    dialog.dismiss();
                    // Closes the keyboard that the dialog's text boxes may have opened.
                    AppUtils.hideKeyboardOnClick(SaleBillDsiplayWallProductDSTrans_Activity.this, v);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            AppUtils.sendExceptionMail(SaleBillDsiplayWallProductDSTrans_Activity.this, e, SaleBillDsiplayWallProductDSTrans_Activity.class.getSimpleName());
        }
    }

    /**
     * Sends the new number and first name for the stored distributor. On success only the mobile
     * text on screen changes to the new number; distributorDetail and the name field are not
     * updated. A failed status shows the generic error text.
     */
    private void executeToSaveMobileNoRequest(String mobileNo, String name) {
        try {
            AppUtils.showProgressDialog(SaleBillDsiplayWallProductDSTrans_Activity.this);
            Call<CommonResponseResult> call = WebService.getWebServiceMethod().executeToSaveMobNoRequest(createToSaveMobileNoRequest(mobileNo, name));
            WebService.executeAPI(SaleBillDsiplayWallProductDSTrans_Activity.this, call, (object) -> {
                try {
                    if (object != null) {
                        SubmitOTPResult result = new Gson().fromJson(object, SubmitOTPResult.class);
                        if (result.getStatus().trim().equals(AppConstants.TRUE)) {
                            AppUtils.dismissProgressDialog();
                            et_mobileNo.setText("" + mobileNo);
                        } else {
                            AppUtils.dismissProgressDialog();
                            AppUtils.alertDialog(SaleBillDsiplayWallProductDSTrans_Activity.this, "" + getResources().getString(R.string.txt_exception));
                        }
                    } else {
                        AppUtils.dismissProgressDialog();
                        AppUtils.alertDialog(SaleBillDsiplayWallProductDSTrans_Activity.this, getResources().getString(R.string.txt_exception));
                    }
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(SaleBillDsiplayWallProductDSTrans_Activity.this, e, SaleBillDsiplayWallProductDSTrans_Activity.class.getSimpleName());
                    AppUtils.showSnackBarMessages(coordinatorLayout, SaleBillDsiplayWallProductDSTrans_Activity.this, getResources().getString(R.string.txt_exception));
                }
            });

        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(SaleBillDsiplayWallProductDSTrans_Activity.this, e, SaleBillDsiplayWallProductDSTrans_Activity.class.getSimpleName());
            AppUtils.showSnackBarMessages(coordinatorLayout, SaleBillDsiplayWallProductDSTrans_Activity.this, getResources().getString(R.string.txt_exception));
        }
    }


    /**
     * The body holds the stored distributor number, the trimmed mobile number and the trimmed
     * first name as text.
     */
    public final HashMap<String, String> createToSaveMobileNoRequest(String mobileNo, String fname) {
        JSONObject mainObject = new JSONObject();
        try {
            mainObject.put("distri_no", "" + distributorDetail.getDistno());
            mainObject.put("MobileNo", "" + mobileNo);
            mainObject.put("FName", "" + fname);
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(SaleBillDsiplayWallProductDSTrans_Activity.this, e, SaleBillDsiplayWallProductDSTrans_Activity.class.getSimpleName());
            AppUtils.showSnackBarMessages(coordinatorLayout, SaleBillDsiplayWallProductDSTrans_Activity.this, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(mainObject);
    }

    /**
     * Empties the stock, stock group and order lists, hides the grid, the save button and the
     * details block, blanks the name and date, and puts "---" in each total. The typed number, the
     * mobile text, discountedProductList and distributorDetail keep their values. It touches the
     * views, so it relies on onCreate having bound them.
     */
    public final void clearAll() {
        try {

            if (stockList != null) {
                stockList.clear();
            }
            if (stockGroupList != null) {
                stockGroupList.clear();
            }
            if (orderItemList != null) {
                orderItemList.clear();
            }

            listView.setVisibility(View.GONE);
            layout_saveBtn.setVisibility(View.GONE);
            layout_billInfo.setVisibility(View.GONE);

            et_distriName.setText("");
            et_billDate.setText("");

            txt_totalItem.setText(getResources().getString(R.string.txt_totalItem) + "---");
            txt_totalQty.setText(getResources().getString(R.string.txt_totalQty) + "---");
            txt_totalBVAmount.setText(getResources().getString(R.string.txt_BVAmount) + "---");
            txt_totalDiscount.setText(getResources().getString(R.string.txt_totalDiscount) + "---");
            txt_totalBillAmount.setText(getResources().getString(R.string.txt_Bill_Amount) + "---");

        } catch (Exception e) {
            AppUtils.sendExceptionMail(SaleBillDsiplayWallProductDSTrans_Activity.this, e, SaleBillDsiplayWallProductDSTrans_Activity.class.getSimpleName());
        }
    }

    /**
     * Returns the error text followed by the name of the first checked line that fails the
     * quantity test, or "" when none fails. Unchecked lines are skipped, so an empty list, or one
     * with no checked line, returns "". For example, a checked line with item quantity 0 and
     * discount quantity 0 sums to 0 and returns that line's name.
     */
    public final String isCorrectBillQtyMessage() {
        try {
            for (DistributorStockOrderedItem currentItem : orderItemList) {
                if (currentItem.getIsChecked()) {
                    if (!((currentItem.getItemQty() + currentItem.getDiscountQty()) > 0 && (currentItem.getItemQty() + currentItem.getDiscountQty()) <= currentItem.getBalance())) {
                        return getResources().getString(R.string.txt_error_enter_qty) + "\n" + currentItem.getName();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Counts the checked lines that pass the quantity test; for example, three checked lines where
     * one has a balance smaller than its quantity give 2.
     */
    public static long getTotalItem() {
        long total = 0;
        try {
            for (DistributorStockOrderedItem currentItem : orderItemList) {
                if (currentItem.getIsChecked()) {
                    if ((currentItem.getItemQty() + currentItem.getDiscountQty()) > 0 && (currentItem.getItemQty() + currentItem.getDiscountQty()) <= currentItem.getBalance()) {
                        total = total + 1;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return total;
    }


    /**
     * Adds up item and discount quantities over the same lines and returns the sum as text; for
     * example, item 2 plus discount 1 on one line and item 4 on another gives "7".
     */
    public static String getTotalQty() {
        long total = 0;
        try {
            for (DistributorStockOrderedItem currentItem : orderItemList) {
                if (currentItem.getIsChecked()) {
                    if ((currentItem.getItemQty() + currentItem.getDiscountQty()) > 0 && (currentItem.getItemQty() + currentItem.getDiscountQty()) <= currentItem.getBalance()) {
                        total = total + currentItem.getItemQty();
                        total = total + currentItem.getDiscountQty();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "" + total;
    }

    /**
     * For each counted line it adds item quantity times rate and discount quantity times discount
     * rate, and subtracts the line's discount amount. Example: 2 × 100 + 1 × 50 − 10 = 240. The
     * sum is passed through AppUtils.getAmountFormat before it is returned.
     */
    public static double getTotalAmount() {
        double total = 0;
        try {
            for (DistributorStockOrderedItem currentItem : orderItemList) {
                if (currentItem.getIsChecked()) {
                    if ((currentItem.getItemQty() + currentItem.getDiscountQty()) > 0 && (currentItem.getItemQty() + currentItem.getDiscountQty()) <= currentItem.getBalance()) {
                        total = total + (currentItem.getItemQty() * currentItem.getItemRate());
                        total = total + (currentItem.getDiscountQty() * currentItem.getDiscountItemRate());
                        total = total - currentItem.getDiscountAmt();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return AppUtils.getAmountFormat(total);
    }

    /**
     * Adds item quantity times BV and discount quantity times discount BV over the counted lines;
     * for example, 2 × 12.5 + 1 × 5 = 30. No discount amount is subtracted here. Math.round then
     * turns the formatted result into a whole number, returned widened to double.
     */
    public static double getTotalBVAmount() {
        double totalValue = 0.0;
        try {
            for (DistributorStockOrderedItem currentItem : orderItemList) {
                if (currentItem.getIsChecked()) {
                    if ((currentItem.getItemQty() + currentItem.getDiscountQty()) > 0 && (currentItem.getItemQty() + currentItem.getDiscountQty()) <= currentItem.getBalance()) {
                        totalValue = totalValue + (currentItem.getItemQty() * currentItem.getItemBv());
                        totalValue = totalValue + (currentItem.getDiscountQty() * currentItem.getDiscountItemBV());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Math.round(AppUtils.getAmountFormat(totalValue));
    }

    /**
     * Static so it can be called without a reference to the activity, with the Context supplying
     * only string resources. It writes the same text as the success branch of setAdapterViews into
     * the static views, so those views must already be bound.
     */
    public static void setBottomLayout(Context context) {
        try {
            txt_totalItem.setText(context.getResources().getString(R.string.txt_totalItem) + getTotalItem());
            txt_totalQty.setText(context.getResources().getString(R.string.txt_totalQty) + getTotalQty());
            txt_totalDiscount.setText(context.getResources().getString(R.string.txt_totalDiscount) + 0.0);
            txt_totalBVAmount.setText(context.getResources().getString(R.string.txt_BVAmount) + AppUtils.getDisplayAmountFormat(Double.parseDouble("" + AppUtils.getAmountRound("" + getTotalBVAmount()))));
            txt_totalBillAmount.setText(context.getResources().getString(R.string.txt_Bill_Amount) + AppUtils.getDisplayAmountFormat(Double.parseDouble("" + AppUtils.getAmountRound("" + getTotalAmount()))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the app's shared dialog layout with a Yes/No choice. setCancelable(false) means the
     * back button does not close it, so only a button closes it: No dismisses it, and Yes goes to
     * BillSaveDialogClickListener with this activity, the dialog and the code 2.
     */
    public void showAddConfirmDialog() {
        try {
            Dialog dialog = AppUtils.createDialog(SaleBillDsiplayWallProductDSTrans_Activity.this, false);
            dialog.setCancelable(false);
            AppCompatTextView txt_DialogTitle = dialog.findViewById(R.id.txt_DialogTitle);
            txt_DialogTitle.setText(getResources().getString(R.string.txt_sureAdd));

            AppCompatTextView txt_submit = dialog.findViewById(R.id.txt_submit);
            txt_submit.setText(getResources().getString(R.string.txt_yes));
            txt_submit.setOnClickListener(new BillSaveDialogClickListener(this, dialog, 2));

            AppCompatTextView txt_cancel = dialog.findViewById(R.id.txt_cancel);
            txt_cancel.setText(getResources().getString(R.string.txt_no));
            txt_cancel.setOnClickListener(v -> {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.showExceptionDialog(SaleBillDsiplayWallProductDSTrans_Activity.this);
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showExceptionDialog(SaleBillDsiplayWallProductDSTrans_Activity.this);
            AppUtils.sendExceptionMail(SaleBillDsiplayWallProductDSTrans_Activity.this, e, SaleBillDsiplayWallProductDSTrans_Activity.class.getSimpleName());
        }
    }


    /**
     * Asks the server to send the OTP; its reply opens the OTP dialog. The bill is saved only after
     * the OTP is verified, in executeToVerifyOTPRequest followed by executeToSaveBillAPIRequest.
     */
    private void saveBillAPIRequest() {
        try {
            executeToGetOTPRequiredRequest();

        } catch (Exception e) {
            AppUtils.sendExceptionMail(SaleBillDsiplayWallProductDSTrans_Activity.this, e, SaleBillDsiplayWallProductDSTrans_Activity.class.getSimpleName());
            AppUtils.showSnackBarMessages(coordinatorLayout, SaleBillDsiplayWallProductDSTrans_Activity.this, getResources().getString(R.string.txt_exception));
        }
    }


}
