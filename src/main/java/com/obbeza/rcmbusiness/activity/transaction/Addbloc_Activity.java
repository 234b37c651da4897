/*
 * Builds a block-stock bill for a distributor: the submit button loads stock and offer data from a
 * web service, products are chosen by autocomplete, camera scan or an attached barcode scanner,
 * checked against balances and added to a shared order list. After each add, the offer rules
 * rewrite discount fields, rates, BV and free rows, and then the list and the totals are redrawn.
 * Much of the state lives in static fields (distributor detail, FOC flag, stock and order lists,
 * total views), so it outlives the instance until onDestroy calls clearAll. Removing a row marked
 * as an offer goes through a server delete first, while other rows are dropped locally. Both scan
 * paths fill the product panel the same way a list pick does, and they tag the add button so that
 * the resulting row records it came from a scan.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.epson.epos2.ConnectionListener;
import com.epson.epos2.barcodescanner.BarcodeScanner;
import com.epson.epos2.barcodescanner.ScanListener;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.adapter.BlocItemAdapter;
import com.obbeza.rcmbusiness.interfaces.AdapterClickListener;
import com.obbeza.rcmbusiness.pojo.BlocStockResult;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.pojo.DirectSellerBillProductSelectionResult;
import com.obbeza.rcmbusiness.pojo.DiscountResult;
import com.obbeza.rcmbusiness.pojo.DistributorResult;
import com.obbeza.rcmbusiness.pojo.DistributorStockOrderedItem;
import com.obbeza.rcmbusiness.utills.AppConstants;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.utills.KotlinUtils;
import com.obbeza.rcmbusiness.utillsbarcode.BarcodeCaptureActivity;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Addbloc_Activity extends BaseActivity implements AdapterClickListener {
    /**
     * Static, so every instance shares these views and they stay referenced after the activity
     * finishes, until the next onCreate reassigns them; setAdapterViews and clearAll write the
     * totals into them.
     */
    public static AppCompatTextView txt_totalItem, txt_totalQty, txt_totalBVAmount, txt_totalDiscount, txt_totalBillAmount;
    public AppCompatTextView et_billDate, et_mobileNo;
    public static RecyclerView listView;

    public static LinearLayout layout_saveBtn, layout_productInfo, layout_billInfo, layout_wallet;
    public AppCompatTextView txt_rate, txt_bv, txt_QtyBalance;
    public AppCompatEditText et_distriName;
    public AppCompatButton btn_submit, btn_addProduct, btn_save;
    public AppCompatEditText et_quantity;
    public EditText et_remark;
    public LinearLayout layout_quantityMrpInfo;
    public CoordinatorLayout coordinatorLayout;
    /**
     * Holds the distributor the bill is for, read for ledger and FOC balances, name, bill date and
     * distributor number. Within this class only clearAll assigns it, replacing it with an empty
     * record.
     */
    public static DistributorResult.Data distributorDetail = new DistributorResult().new Data();
    /**
     * Filled from the stock response with blank-named entries skipped. It is the source for the
     * autocomplete copy, for name lookups, for both scan paths and for building new order rows.
     */
    public static CopyOnWriteArrayList<BlocStockResult.Stock> stockList = new CopyOnWriteArrayList<>();
    public static CopyOnWriteArrayList<BlocStockResult.StockedProductGroupList> stockGroupList = new CopyOnWriteArrayList<>();
    public static CopyOnWriteArrayList<BlocStockResult.DiscountedProductList> discountedProductList = new CopyOnWriteArrayList<>();
    public AppCompatAutoCompleteTextView acedt_productName;
    /**
     * Rows of the bill being built, including free rows. It is a CopyOnWriteArrayList, so
     * setFreeItemOnOrderItemList can remove rows inside a for-each over the same list without a
     * ConcurrentModificationException. It is static and is emptied in onCreate and clearAll.
     */
    public static CopyOnWriteArrayList<DistributorStockOrderedItem> orderItemList = new CopyOnWriteArrayList<>();
    public AdapterClickListener adapterClickListener;
    public BlocItemAdapter adapterOrder;
    /**
     * Empty means no FOC balance is chosen. When it is non-empty, its value is compared exactly
     * against each FocBalanceDT flag, and the add button then applies the three FOC balance
     * checks.
     */
    public static String checkFOCBalanceRadio = "";
    public ArrayList<BlocStockResult.BalanceProductList> balanceItemList = new ArrayList<>();
    public ArrayList<DiscountResult.Discount> discountList = new ArrayList<>();
    public ArrayList<DiscountResult.FreeProductQtyList> freeProductQtyList = new ArrayList<>();
    public ArrayList<DiscountResult.FreeProductList> freeProductList = new ArrayList<>();
    /**
     * Created and wired in connectProcess, detached by finalizeObject, and disconnected in
     * onDestroy only while mIsConnect is true.
     */
    public BarcodeScanner mBarcodeScanner = null;
    public boolean mIsConnect = false;

    /**
     * Offer and option ids chosen in the free-product dialog; both zero means nothing is chosen
     * yet. The two totals come from that dialog's result, and clearAll and the dialog itself reset
     * all four.
     */
    public long Offer_Id = 0, Option_Id = 0, KeysoulTotalAmount = 0, LingerieTotalAmount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blocadd_activity);
        try {
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), this);
            AppUtils.sendFirebaseEvent("Addbloc_Activity");

            // The list is static, so rows left by an earlier instance of this screen would
            // otherwise reappear in a new bill.
            if (orderItemList != null) {
                orderItemList.clear();
            }

            // Passed into each BlocItemAdapter so that row clicks come back to onAdapterClick.
            adapterClickListener = this;

            coordinatorLayout = findViewById(R.id.coordinatorLayout);

            AppCompatTextView txt_pv = findViewById(R.id.txt_pv);
            AppCompatTextView txt_couponearned = findViewById(R.id.txt_couponearned);

            et_distriName = findViewById(R.id.et_distriName);
            et_quantity = findViewById(R.id.et_quantity);
            // Numeric input only, because the add checks run Integer.parseInt on this text; a
            // value too large for an int still throws and ends in the generic exception message.
            et_quantity.setInputType(InputType.TYPE_CLASS_NUMBER);

            // ********* Bill Information********
            et_billDate = findViewById(R.id.et_billDate);
            et_mobileNo = findViewById(R.id.et_mobileNo);

            // ********* Product Information ********

            acedt_productName = findViewById(R.id.acedt_productName);
            btn_submit = findViewById(R.id.btn_submit);
            btn_addProduct = findViewById(R.id.btn_addProduct);
            layout_billInfo = findViewById(R.id.layout_billInfo);
            et_remark = findViewById(R.id.et_remark);
            layout_productInfo = findViewById(R.id.layout_productInfo);
            layout_quantityMrpInfo = findViewById(R.id.layout_quantityMrpInfo);
            listView = findViewById(R.id.listView);
            layout_saveBtn = findViewById(R.id.layout_saveBtn);
            btn_save = findViewById(R.id.btn_save);
            layout_wallet = findViewById(R.id.layout_wallet);
            txt_rate = findViewById(R.id.txt_rate);
            txt_bv = findViewById(R.id.txt_bv);
            txt_QtyBalance = findViewById(R.id.txt_QtyBalance);

            // ********* Total Product Information ********
            txt_totalItem = findViewById(R.id.txt_totalItem);
            txt_totalQty = findViewById(R.id.txt_totalQty);
            txt_totalBVAmount = findViewById(R.id.txt_totalBVAmount);
            txt_totalDiscount = findViewById(R.id.txt_totalDiscount);
            txt_totalBillAmount = findViewById(R.id.txt_totalBillAmount);

            // Vertical, non-reversed list for the order rows; the adapter is attached later, in
            // addItemInOrderedList.
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(Addbloc_Activity.this, LinearLayoutManager.VERTICAL, false);
            listView.setLayoutManager(mLayoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());

            // Tapping the mobile number passes its current text to AppUtils.callNumber.
            et_mobileNo.setOnClickListener(view -> AppUtils.callNumber(Addbloc_Activity.this, et_mobileNo.getText().toString()));

            // The stock request is asynchronous, so setAdapterViews runs before the response
            // arrives and draws totals from the order list as it stands at that moment.
            btn_submit.setOnClickListener(view -> {
                try {
                    checkToGetDistributorStockAPI();

                    setAdapterViews();
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(Addbloc_Activity.this, e, this.getClass().getSimpleName());
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });

            // Only the change to an empty field matters: it hides the quantity panel and blanks
            // rate, BV and balance, so no values from a previous product stay on screen.
            acedt_productName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Programmatic clears trigger this as well, for example the setText("") after
                    // a product is added or before a selected name is written.
                    try {
                        if (editable.toString().equals("")) {
                            layout_quantityMrpInfo.setVisibility(View.GONE);
                            et_quantity.setText("");
                            txt_rate.setText("");
                            txt_bv.setText("");
                            txt_QtyBalance.setText("");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // The adapter's items are Stock objects, so the clicked entry is cast straight to
            // Stock. The field is cleared and then given the exact item name, which is the value
            // that getStockDetailFromName and addItemInOrderedList later compare by equality.
            acedt_productName.setOnItemClickListener((parent, view, position, id) -> {
                try {
                    BlocStockResult.Stock selectedItem = (BlocStockResult.Stock) parent.getItemAtPosition(position);
                    acedt_productName.setText("");
                    acedt_productName.append(selectedItem.getItemName());

                    layout_quantityMrpInfo.setVisibility(View.VISIBLE);
                    // Quantity starts at 1 with the cursor after it, so the user can type over or
                    // extend it at once.
                    et_quantity.setText("1");
                    et_quantity.setSelection(et_quantity.getText().length());
                    et_quantity.requestFocus();


                    txt_rate.setText("" + selectedItem.getItemRate());
                    txt_bv.setText("" + selectedItem.getItemBv());
                    // Shows the stock balance minus the quantity already in the order for this
                    // item; for example, a balance of 10 with 4 already ordered shows 6.
                    txt_QtyBalance.setText("" + getRemainingBalance(selectedItem));
                    // A pick from the list marks the next add as not coming from a barcode.
                    btn_addProduct.setTag(false);

                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.showExceptionDialog(Addbloc_Activity.this);
                    AppUtils.sendExceptionMail(Addbloc_Activity.this, e, this.getClass().getSimpleName());
                }
            });

            // Handles a touch on the right-hand drawable. On ACTION_DOWN, a raw x at or beyond the
            // right edge minus the drawable width counts as a hit: with a right edge of 1000 and a
            // drawable 80 wide, x at 920 or more opens BarcodeCaptureActivity for request code
            // 9001.
            acedt_productName.setOnTouchListener((v, event) -> {
                // index of the right-hand compound drawable
                final int DRAWABLE_RIGHT = 2;

                boolean handled = false;
                try {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        if (event.getRawX() >= (acedt_productName.getRight() - acedt_productName.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {

                            if (acedt_productName.getCompoundDrawables()[DRAWABLE_RIGHT] != null) {
                                Intent intent = new Intent(Addbloc_Activity.this, BarcodeCaptureActivity.class);
                                startActivityForResult(intent, 9001);
                            } else {
                                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(Addbloc_Activity.this, R.style.ThemeDialogCustom);
                                builder.setMessage(getResources().getString(R.string.txt_scanner_error));
                                builder.setPositiveButton(getResources().getString(R.string.txt_yes), null);
                                AlertDialog alert = builder.create();
                                alert.show();
                                try {
                                    AppUtils.setFullScreenAlertDialog(alert);
                                } catch (Exception e) {
                                    AppUtils.sendExceptionMail(Addbloc_Activity.this, e, this.getClass().getSimpleName());
                                }
                            }


                            // Returning true consumes the touch, so a tap on the icon does not
                            // also move the caret or open suggestions; all other touches return
                            // false and reach the field as usual.
                            handled = true;
                        }
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(Addbloc_Activity.this, e, this.getClass().getSimpleName());
                }
                return handled;
            });

            // The checks run in order and only the first failure is shown: empty name, name not
            // found in stock, empty quantity, quantity zero or less, zero rate, the FOC checks
            // when a flag is set, and finally the remaining stock balance. The row is added only
            // when every check passes.
            btn_addProduct.setOnClickListener(v -> {
                try {
                    if (AppUtils.isEdittextEmpty(acedt_productName)) {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_productName));
                    } else if (getStockDetailFromName(acedt_productName.getText().toString()) == null) {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_productNameInvalid));
                    } else if (AppUtils.isEdittextEmpty(et_quantity)) {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_prodQuantity));
                    } else if (Integer.parseInt(et_quantity.getText().toString()) <= 0) {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_productQtyGreaterZero));
                    } else if (Double.parseDouble(txt_rate.getText().toString()) == 0.0) {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_productRateGreaterZero));
                    } else if ((!checkFOCBalanceRadio.trim().isEmpty()) && (int) getFocTotalBalance() == 0) {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_focBalanceValidation_1));
                    } else if ((!checkFOCBalanceRadio.trim().isEmpty()) && (int) getFocSelectedBalance() == 0) {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, checkFOCBalanceRadio + " " + getResources().getString(R.string.txt_error_focBalanceValidation_2));
                    } else if ((!checkFOCBalanceRadio.trim().isEmpty()) && Integer.parseInt(et_quantity.getText().toString()) > (int) getFocSelectedBalance()) {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_entryexceedQtyFOCBalance) + " " + checkFOCBalanceRadio);
                    } else if (getRemainingBalance(getStockDetailFromName(acedt_productName.getText().toString())) < Integer.parseInt(et_quantity.getText().toString())) {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_entryexceedQtyBalance));
                    } else {
                        addItemInOrderedList();
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(Addbloc_Activity.this, e, this.getClass().getSimpleName());
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });

            // Saving needs at least one row; otherwise the confirm dialog opens with freshly
            // computed totals.
            btn_save.setOnClickListener(v -> {
                try {
                    if (orderItemList.size() <= 0) {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_emptyOrderList));
                    } else {
                        showBillSaveConfirmDialog();
                    }

                } catch (Exception e) {
                    AppUtils.sendExceptionMail(Addbloc_Activity.this, e, this.getClass().getSimpleName());
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });

            // Runs last because connect reads acedt_productName, which has to be assigned by then.
            connectProcess();

        } catch (Exception e) {
            AppUtils.sendExceptionMail(Addbloc_Activity.this, e, this.getClass().getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Starts the bill by deciding whether the wallet panel shows, switching from the bill panel to
     * the product panel, and requesting the stock list. All list and dialog updates happen later,
     * in the response callback.
     */
    public void checkToGetDistributorStockAPI() {
        try {
            double ledgerBalance = 0;

            // A positive ledger balance wins; otherwise the BalanceDT entries are summed. For
            // example, a ledger balance of 0 with entries of 100 and -30 gives 70.
            if (distributorDetail.getLedgerBal() > 0) {
                ledgerBalance = distributorDetail.getLedgerBal();
            } else {
                try {
                    if (distributorDetail != null && distributorDetail.getBalanceDT() != null) {
                        for (DistributorResult.BalanceDT balanceDT : distributorDetail.getBalanceDT()) {
                            ledgerBalance = ledgerBalance + balanceDT.getBalance();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The wallet panel shows when the ledger balance is positive, or when an FOC flag is
            // set and both the total and the selected FOC balance are positive.
            if (ledgerBalance > 0 || (!checkFOCBalanceRadio.trim().isEmpty() && (getFocTotalBalance() > 0) && (getFocSelectedBalance() > 0))) {
                layout_wallet.setVisibility(View.VISIBLE);
            } else {
                layout_wallet.setVisibility(View.GONE);
            }

            layout_billInfo.setVisibility(View.GONE);
            layout_productInfo.setVisibility(View.VISIBLE);

            try {
                AppUtils.showProgressDialog(Addbloc_Activity.this);
                // The request body is a blank JSON object; the callback gets the raw response
                // text, which Gson parses into BlocStockResult.
                WebService.executeAPI(Addbloc_Activity.this, WebService.getWebServiceMethod().executeToGetBlockStockList(AppUtils.getBlankJSONObjectRequest()), msg -> {
                    // The progress dialog is closed first, so it disappears whether parsing then
                    // succeeds or throws.
                    AppUtils.dismissProgressDialog();
                            try {
                                Gson gson = new Gson();
                                BlocStockResult result = gson.fromJson(msg, BlocStockResult.class);
                                // Status is compared with AppConstants.TRUE ignoring case; any
                                // other status shows the server message, converted from HTML, in a
                                // snackbar.
                                if (result.getStatus().equalsIgnoreCase(AppConstants.TRUE)) {

                                    boolean check_Offer = false;

                                    // NoOffer "1" hides the product panel. The message dialog is
                                    // not cancelable and closes through its button.
                                    if (result.getData().getNoOffer() != null && result.getData().getNoOffer().equalsIgnoreCase("1")) {
                                        check_Offer = false;
                                        layout_productInfo.setVisibility(View.GONE);
                                    } else {
                                        check_Offer = true;
                                        layout_productInfo.setVisibility(View.VISIBLE);
                                    }
                                    // The server message is shown in both offer cases, and the
                                    // dialog is not cancelable, so only its button closes it.
                                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(Addbloc_Activity.this, R.style.ThemeDialogCustom);
                                    builder.setMessage(result.getMessage());
                                    builder.setCancelable(false);
                                    builder.setPositiveButton(getResources().getString(R.string.txt_ok), null);
                                    AlertDialog alert = builder.create();
                                    alert.show();
                                    AppUtils.setFullScreenAlertDialog(alert);

                                    // AlertDialog.getButton is only usable after show(), which is
                                    // why the listener is swapped in at this point; with an offer,
                                    // the button just dismisses the dialog.
                                    if (alert != null && check_Offer) {
                                        alert.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                                            try {
                                                alert.dismiss();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        });
                                    }

                                    // Name and date come from distributorDetail; the stock and
                                    // offer lists come from the parsed result.
                                    et_distriName.setText(distributorDetail.getDistName());
                                    et_billDate.setText(AppUtils.getFormatDate(distributorDetail.getDate()));

                                    try {
                                        // When the response holds no stock, stockList keeps its
                                        // previous contents and the autocomplete adapter is not
                                        // rebuilt.
                                        if (result.getData() != null && result.getData().getStock() != null && result.getData().getStock().size() > 0) {
                                            // Only stockList and discountedProductList are cleared
                                            // before refilling. balanceItemList and the discount
                                            // and free-product lists are appended to on every
                                            // successful response.
                                            balanceItemList.addAll(result.getData().getBalanceProductList());
                                            stockList.clear();
                                            for (BlocStockResult.Stock stock : result.getData().getStock()) {
                                                // Spaces are removed before the emptiness test, so a
                                                // name made only of spaces is skipped and never
                                                // reaches the autocomplete or the add checks.
                                                if (stock != null && !stock.getItemName().replaceAll(" ", "").trim().equalsIgnoreCase("")) {
                                                    stockList.add(stock);
                                                }
                                            }

                                            // Runs after the refill because the adapter receives a
                                            // copy of stockList taken at that moment.
                                            setAutoCompleteAdapter();
                                        }

                                        // Cleared even when the response carries no discounted
                                        // products, so a response without them removes the earlier
                                        // ones.
                                        discountedProductList.clear();
                                        if (result.getData() != null && result.getData().getDiscountedProductList() != null && result.getData().getDiscountedProductList().size() > 0) {
                                            discountedProductList.addAll(result.getData().getDiscountedProductList());
                                        }

                                        if (result.getData() != null && result.getData().getStockedProductGroupLists() != null && result.getData().getStockedProductGroupLists().size() > 0) {
                                            stockGroupList.addAll(result.getData().getStockedProductGroupLists());
                                        }

                                        if (result.getData() != null && result.getData().getDiscount() != null && result.getData().getDiscount().size() > 0) {
                                            discountList.addAll(result.getData().getDiscount());
                                        }

                                        if (result.getData() != null && result.getData().getFreeProductQtyList() != null && result.getData().getFreeProductQtyList().size() > 0) {
                                            freeProductQtyList.addAll(result.getData().getFreeProductQtyList());
                                        }

                                        if (result.getData() != null && result.getData().getFreeProductList() != null && result.getData().getFreeProductList().size() > 0) {
                                            freeProductList.addAll(result.getData().getFreeProductList());
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                } else {
                                    // Objects.requireNonNull throws if the HTML conversion yields
                                    // null; the catch below then shows the generic exception text
                                    // instead.
                                    AppUtils.showAlertSnakeMessage(coordinatorLayout, Objects.requireNonNull(KotlinUtils.Companion.getTextFromHtml(result.getMessage())).toString());
                                }
                            } catch (Exception e) {
                                AppUtils.dismissProgressDialog();
                                AppUtils.sendExceptionMail(Addbloc_Activity.this, e, this.getClass().getSimpleName());
                                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                            }
                });
            } catch (Exception e) {
                // Catches failures that happen while setting up the call, before any callback
                // runs.
                AppUtils.dismissProgressDialog();
                AppUtils.sendExceptionMail(Addbloc_Activity.this, e, this.getClass().getSimpleName());
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the entered quantity to the order, merging by exact item name, then re-applies the
     * offer data in a fixed order and redraws the list and totals. The quantity field is parsed
     * again here, so it must still hold the value the add checks approved.
     */
    public final void addItemInOrderedList() {
        try {
            boolean checkIsExistInOrderList;
            checkIsExistInOrderList = false;

            // The scan does not stop at the first match; any row whose name equals the entered
            // text sets the flag.
            for (DistributorStockOrderedItem orderedItem : orderItemList) {
                if (orderedItem.getItemName().equals(acedt_productName.getText().toString())) {
                    checkIsExistInOrderList = true;
                }
            }

            if (checkIsExistInOrderList) {
                for (DistributorStockOrderedItem orderedItem : orderItemList) {
                    if (orderedItem.getItemName().equals(acedt_productName.getText().toString())) {
                        // Merging adds to the existing quantity: 3 already ordered plus 2 entered
                        // gives 5. The barcode flag is overwritten with the state of the latest
                        // add.
                        orderedItem.setItemQty(orderedItem.getItemQty() + Integer.parseInt(et_quantity.getText().toString()));

                        // The tag is set by the two scan paths and cleared when a product is
                        // picked from the list.
                        if (btn_addProduct.getTag() != null && btn_addProduct.getTag().equals(true)) {
                            orderedItem.setIsFromBarcode(true);
                        } else {
                            orderedItem.setIsFromBarcode(false);
                        }
                    }
                }
            } else {
                // A new row is made for each stock entry whose name equals the entered text. The
                // actual rate and BV start equal to the stock values, so later discounts are
                // always computed from the undiscounted figures.
                for (BlocStockResult.Stock stock : stockList) {
                    if (stock.getItemName().equals(acedt_productName.getText().toString())) {
                        DistributorStockOrderedItem orderItem = new DistributorStockOrderedItem();
                        orderItem.setName(stock.getName());
                        orderItem.setItemName(stock.getItemName());
                        orderItem.setItemCode(stock.getItemCode());
                        orderItem.setItemQty(Integer.parseInt(et_quantity.getText().toString()));
                        orderItem.setBalance(stock.getBalance());
                        orderItem.setItemRate(stock.getItemRate());
                        orderItem.setActualItemRate(stock.getItemRate());
                        orderItem.setItemBv(stock.getItemBv());
                        orderItem.setActualItemBv(stock.getItemBv());
                        orderItem.setItemTaxRate(stock.getItemTaxRate());
                        orderItem.setNetAmount(stock.getNetAmount());
                        orderItem.setOtherRate(stock.getOtherRate());
                        orderItem.setOtherTAx(stock.getOtherTAx());
                        orderItem.setArticleId(stock.getArticleId());
                        orderItem.setCGSTAmt(stock.getCGSTAmt());
                        orderItem.setCGST(stock.getCGST());
                        orderItem.setSGSTAmt(stock.getSGSTAmt());
                        orderItem.setSGST(stock.getSGST());
                        orderItem.setHsnCode(stock.getHsnCode());
                        orderItem.setGrpCode(stock.getGrpCode());
                        orderItem.setMatType(stock.getMatType());
                        orderItem.setOffer(stock.getOffer());
                        // Marks a stock row, so setFreeItemOnOrderItemList never changes or
                        // removes it.
                        orderItem.setIsFreeItem(false);

                        if (btn_addProduct.getTag() != null && btn_addProduct.getTag().equals(true)) {
                            orderItem.setIsFromBarcode(true);
                        } else {
                            orderItem.setIsFromBarcode(false);
                        }

                        orderItemList.add(orderItem);
                    }
                }
            }

            // Discount fields are copied first by item name, then rates and BV are recomputed from
            // the actual values, so repeated adds do not stack a discount on an already discounted
            // rate; free rows are synced last.
            setFreeItemQtyOnOrderItemList();
            setDiscountRateOnOrderItemList();
            setFreeItemOnOrderItemList();

            // Clearing the name fires the text watcher, which hides the quantity panel and blanks
            // rate, BV and balance.
            acedt_productName.setText("");
            acedt_productName.requestFocus();
            et_quantity.setText("");

            try {
                if (orderItemList.size() > 0) {
                    // A fresh BlocItemAdapter is built and attached on every add, given only the
                    // context and the click listener.
                    adapterOrder = new BlocItemAdapter(this, adapterClickListener);
                    listView.setAdapter(adapterOrder);
                    setAdapterViews();
                } else {
                    setAdapterViews();
                }
            } catch (Exception e) {
                AppUtils.sendExceptionMail(Addbloc_Activity.this, e, this.getClass().getSimpleName());
            }

        } catch (Exception e) {
            AppUtils.sendExceptionMail(Addbloc_Activity.this, e, this.getClass().getSimpleName());
        }
    }

    /**
     * Syncs free-item rows with freeProductList. For a positive FreeQty, a free row with the same
     * item code gets that quantity, and the quantity replaces the old one rather than adding to
     * it. With no such free row, a zero-tax free row is appended. A FreeQty
     * of zero or less removes only free rows with that code. An empty or null list removes every
     * free row.
     */
    public final void setFreeItemOnOrderItemList() {
        try {
            if (freeProductList != null && freeProductList.size() > 0) {
                for (DiscountResult.FreeProductList item : freeProductList) {
                    if (item.getFreeQty() > 0) {
                        boolean isAlready = false;
                        for (DistributorStockOrderedItem orderedItem : orderItemList) {
                            // A matching free row must both carry the offer's item code and be
                            // flagged free; a stock row with the same code does not count.
                            if (orderedItem.getItemCode() == item.getItemCode() && orderedItem.getIsFreeItem()) {
                                isAlready = true;
                            }
                        }

                        if (isAlready) {
                            for (DistributorStockOrderedItem orderedItem : orderItemList) {
                                // The FreeQty test repeats the outer one, so only positive
                                // quantities reach this assignment.
                                if (orderedItem.getItemCode() == item.getItemCode() && item.getFreeQty() > 0 && orderedItem.getIsFreeItem()) {
                                    // This replaces the quantity: a free row holding 4 with FreeQty 2
                                    // ends at 2, not 6.
                                    orderedItem.setItemQty(item.getFreeQty());
                                }
                            }
                        } else {
                            // A new free row gets its rate and BV from the offer, zero taxes,
                            // balance 0 and article id 0, and an empty Offer, so onAdapterClick
                            // removes it locally without a server call.
                            DistributorStockOrderedItem orderItem = new DistributorStockOrderedItem();
                            orderItem.setName(item.getItemName());
                            orderItem.setItemName(item.getItemName());
                            orderItem.setItemCode(item.getItemCode());
                            orderItem.setArticleId(0);
                            orderItem.setItemQty(item.getFreeQty());
                            orderItem.setBalance(0);
                            orderItem.setItemRate(item.getItemRate());
                            orderItem.setActualItemRate(item.getItemRate());
                            orderItem.setItemBv(item.getBV());
                            orderItem.setActualItemBv(item.getBV());
                            orderItem.setItemTaxRate(0);
                            orderItem.setNetAmount(0);
                            orderItem.setOtherRate(0);
                            orderItem.setOtherTAx(0);
                            orderItem.setCGSTAmt(0);
                            orderItem.setCGST(0);
                            orderItem.setSGSTAmt(0);
                            orderItem.setSGST(0);
                            orderItem.setHsnCode("0");
                            orderItem.setGrpCode(0);
                            orderItem.setMatType("");
                            orderItem.setOffer("");
                            orderItem.setIsFromBarcode(false);
                            orderItem.setIsFreeItem(true);
                            orderItemList.add(orderItem);
                        }
                    } else {
                        // Removing inside the for-each works because a CopyOnWriteArrayList
                        // iterator walks a snapshot; the loop keeps visiting the old elements
                        // while the list itself shrinks.
                        for (DistributorStockOrderedItem orderedItem : orderItemList) {
                            if (item.getFreeQty() <= 0 && item.getItemCode() == orderedItem.getItemCode() && orderedItem.getIsFreeItem()) {
                                orderItemList.remove(orderedItem);
                            }
                        }
                    }
                }
            } else {
                // Same snapshot iteration as above, here removing every row flagged free.
                for (DistributorStockOrderedItem orderedItem : orderItemList) {
                    if (orderedItem.getIsFreeItem()) {
                        orderItemList.remove(orderedItem);
                    }
                }
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(Addbloc_Activity.this, e, this.getClass().getSimpleName());
        }
    }

    /**
     * For each discount, order row and discounted product, a match needs the product's offer id to
     * equal the discount's and its article id and item code to equal the row's. A positive
     * discount rewrites the row's rate and or BV from the actual values; zero or less restores
     * both.
     */
    public final void setDiscountRateOnOrderItemList() {
        try {
            if (discountList != null && discountList.size() > 0) {
                for (DiscountResult.Discount discount : discountList) {
                    for (DistributorStockOrderedItem item : orderItemList) {
                        for (BlocStockResult.DiscountedProductList discountedProduct : discountedProductList) {
                            if (discountedProduct.getOfferid() == discount.getOfferId() && discountedProduct.getArticleId() == item.getArticleId() && discountedProduct.getItemCode() == item.getItemCode()) {
                                if (discount.getDiscount() > 0) {
                                    // IsDiscountPlus "true" sets BV to the actual rate times the
                                    // discount rate and leaves the rate alone: a rate of 200 at
                                    // 0.1 gives a BV of 20.
                                    if (discount.getIsDiscountPlus() != null && discount.getIsDiscountPlus().equalsIgnoreCase("true")) {
                                        item.setItemBv(AppUtils.getAmountFormat((item.getActualItemRate() * discount.getDiscountRate())));
                                    } else {
                                        // Applicable on "BV" lowers BV only, "SP" lowers the rate
                                        // only, and empty or null lowers both; any other value
                                        // changes nothing. For example, SP with an actual rate of
                                        // 200 and a rate of 0.1 gives 200 - 20 = 180.
                                        if (discount.getIsApplicableOn() != null && !discount.getIsApplicableOn().isEmpty() && discount.getIsApplicableOn().trim().equalsIgnoreCase("BV")) {
                                            item.setItemBv(AppUtils.getAmountFormat(item.getActualItemBv() - ((item.getActualItemBv()) * (discount.getDiscountRate()))));
                                        } else if (discount.getIsApplicableOn() != null && !discount.getIsApplicableOn().isEmpty() && discount.getIsApplicableOn().trim().equalsIgnoreCase("SP")) {
                                            item.setItemRate(AppUtils.getAmountFormat(item.getActualItemRate() - ((item.getActualItemRate()) * (discount.getDiscountRate()))));
                                        } else if (discount.getIsApplicableOn() == null || discount.getIsApplicableOn().isEmpty()) {
                                            item.setItemRate(AppUtils.getAmountFormat(item.getActualItemRate() - ((item.getActualItemRate()) * (discount.getDiscountRate()))));
                                            item.setItemBv(AppUtils.getAmountFormat(item.getActualItemBv() - ((item.getActualItemBv()) * (discount.getDiscountRate()))));
                                        }
                                    }
                                } else {
                                    // When several discounts match one row, the last one processed
                                    // decides, because each pass starts again from the actual
                                    // values.
                                    item.setItemRate(AppUtils.getAmountFormat(item.getActualItemRate()));
                                    item.setItemBv(AppUtils.getAmountFormat(item.getActualItemBv()));
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Failures here are only printed, so a row may be left partly updated with no message
            // to the user.
            e.printStackTrace();
        }
    }

    /**
     * Copies each free-quantity offer entry onto the order rows with the same item name, free rows
     * included. These discount fields feed the totals, the total quantity and the free-selection
     * request; a row with no matching entry keeps whatever discount values it had before.
     */
    public final void setFreeItemQtyOnOrderItemList() {
        try {
            if (freeProductQtyList != null && freeProductQtyList.size() > 0) {
                for (DiscountResult.FreeProductQtyList freeProduct : freeProductQtyList) {
                    for (DistributorStockOrderedItem item : orderItemList) {
                        if (item.getItemName().equals(freeProduct.getItemName())) {
                            item.setDiscountOfferId(freeProduct.getOfferid());
                            item.setDiscountQty(freeProduct.getDisQty());
                            item.setDiscountItemRate(freeProduct.getItemRate());
                            item.setDiscountAmt(freeProduct.getDiscountAmt());
                            item.setDiscountCGST(freeProduct.getCGST());
                            item.setDiscountSGST(freeProduct.getSGST());
                            item.setDiscountIGST(freeProduct.getIGST());
                            item.setDiscountNetAmount(freeProduct.getNetAmount());
                            item.setDiscountCGSTAmount(freeProduct.getCGSTAmount());
                            item.setDiscountSGSTAmount(freeProduct.getSGSTAmount());
                            item.setDiscountItemBV(freeProduct.getItemBv());
                            item.setDiscountTotalBV(freeProduct.getTotalBv());
                        }
                    }
                }
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(Addbloc_Activity.this, e, this.getClass().getSimpleName());
        }
    }

    /**
     * With rows present, this shows the list, the save button and the totals. With none, it hides
     * both and shows "---". The discount line sums the discount amounts of the order rows.
     */
    public final void setAdapterViews() {
        try {
            if (orderItemList.size() > 0) {
                listView.setVisibility(View.VISIBLE);
                layout_saveBtn.setVisibility(View.VISIBLE);
                if (adapterOrder != null){
                    adapterOrder.notifyDataSetChanged();
                }
                // The item count is the number of rows, so free rows count as items.
                txt_totalItem.setText(getResources().getString(R.string.txt_totalItem) + orderItemList.size());
                txt_totalQty.setText(getResources().getString(R.string.txt_totalQty) + getTotalQty());
                // The discount total is formatted, rounded as text, parsed back to double and then
                // formatted for display; the BV and bill lines follow the same route.
                txt_totalDiscount.setText(getResources().getString(R.string.txt_totalDiscount) + AppUtils.getDisplayAmountFormat(Double.parseDouble("" + AppUtils.getAmountRound("" + AppUtils.getAmountFormat(getTotalDiscountAmt())))));
                txt_totalBVAmount.setText(getResources().getString(R.string.txt_BVAmount) + AppUtils.getDisplayAmountFormat(Double.parseDouble("" + AppUtils.getAmountRound("" + getTotalBVAmount()))));
                txt_totalBillAmount.setText(getResources().getString(R.string.txt_Bill_Amount) + AppUtils.getDisplayAmountFormat(Double.parseDouble("" + AppUtils.getAmountRound("" + getTotalAmount()))));
            } else {
                listView.setVisibility(View.GONE);
                layout_saveBtn.setVisibility(View.GONE);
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
            AppUtils.sendExceptionMail(Addbloc_Activity.this, e, this.getClass().getSimpleName());
        }
    }

    @Override
    public void onAdapterClick(int position) {

        try {
            // Rows with Offer "Y" are removed only after the server confirms the delete; every
            // other row is removed at once and the totals redrawn.
            if (orderItemList.get(position).getOffer().equals("Y")) {
                deleteItemIntoServer(position);
            } else {
                orderItemList.remove(position);
                setAdapterViews();
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(Addbloc_Activity.this, e, this.getClass().getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    public final void deleteItemIntoServer(int position) {
        try {


            // The values are read before the asynchronous call and sent to the server; the same
            // position is used in the callback to remove the row.
            long itemQty = orderItemList.get(position).getItemQty();
            long itemCode = orderItemList.get(position).getItemCode();
            long articleId = orderItemList.get(position).getArticleId();
            // A row with item code 0 or quantity 0 is not sent, and nothing happens and no message
            // is shown.
            if (itemCode != 0 && itemQty != 0) {
                try {
                    AppUtils.showProgressDialog(Addbloc_Activity.this);
                    WebService.executeAPI(Addbloc_Activity.this, WebService.getWebServiceMethod().executeToSaveSaleTempRowDeleteRequest(createToDeleteItemIntoServerRequest(itemCode, itemQty, articleId)), msg -> {
                        AppUtils.dismissProgressDialog();
                                try {
                                    Gson gson = new Gson();
                                    CommonResponseResult result = gson.fromJson(msg, CommonResponseResult.class);
                                    if (result.getStatus().equalsIgnoreCase(AppConstants.TRUE)) {
                                        // On success the row is removed and the totals redrawn;
                                        // the server message is shown whether or not the delete
                                        // succeeded.
                                        orderItemList.remove(position);
                                        setAdapterViews();
                                        AppUtils.showAlertSnakeMessage(coordinatorLayout, result.getMessage());
                                    } else {
                                        AppUtils.showAlertSnakeMessage(coordinatorLayout, result.getMessage());
                                    }

                                } catch (Exception e) {
                                    AppUtils.sendExceptionMail(Addbloc_Activity.this, e, this.getClass().getSimpleName());
                                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                                }
                    });
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(Addbloc_Activity.this, e, this.getClass().getSimpleName());
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(Addbloc_Activity.this, e, this.getClass().getSimpleName());
        }
    }

    /**
     * Builds the delete request from the distributor number, the bill date, the fixed Bill_By
     * value and the state code from the user info preferences, then encrypts it through
     * AppUtils.getEncryptRequest. If building fails part way, the partly filled object is still
     * encrypted and returned.
     */
    public final HashMap<String, String> createToDeleteItemIntoServerRequest(long itemCode, long quantity, long articleId) {
        JSONObject productObj = new JSONObject();
        try {
            productObj.put("Distri_No", "" + distributorDetail.getDistno());
            productObj.put("BillDate", "" + distributorDetail.getDate());
            productObj.put("Bill_By", "and");
            productObj.put("State_Code", "" + AppController.getSpUserInfo().getString("User_Puc_State_Code", ""));

            JSONArray itemList = new JSONArray();
            JSONObject itemObj = new JSONObject();
            // Every value is turned into a string by concatenating with "", so the item code 12 is
            // sent as "12".
            itemObj.put("Item_Code", "" + itemCode);
            itemObj.put("Quantity", "" + quantity);
            itemObj.put("Article_Id", "" + articleId);

            itemList.put(itemObj);
            // Item holds the array's JSON text rather than a nested array: a single row becomes a
            // string like [{"Item_Code":"12","Quantity":"3","Article_Id":"7"}].
            productObj.put("Item", "" + itemList);
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(Addbloc_Activity.this, e, this.getClass().getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(productObj);
    }

    /**
     * Builds the free-product offer check request: Total_Quantity is the text from getTotalQty,
     * and JsonData is the JSON text of one entry per order row. With an empty order list, JsonData
     * is never set.
     */
    public final HashMap<String, String> createToCheckFreeProductSelectionOfferRequest() {
        JSONObject productObj = new JSONObject();
        try {
            productObj.put("Total_Quantity", getTotalQty());
            productObj.put("Remark", "" + et_remark.getText().toString());
            productObj.put("Bill_By", "and");

            JSONArray itemList = new JSONArray();
            JSONObject itemObj = null;
            for (DistributorStockOrderedItem orderItem : orderItemList) {
                {
                    try {
                        itemObj = new JSONObject();
                        // Each row's quantity includes its discount quantity: 3 ordered plus 1
                        // discounted is sent as "4".
                        long totalQty = orderItem.getItemQty();
                        totalQty = totalQty + orderItem.getDiscountQty();
                        itemObj.put("Item_Code", "" + orderItem.getItemCode());
                        itemObj.put("Qty", "" + totalQty);
                        itemObj.put("Article_Id", "" + orderItem.getArticleId());

                        itemList.put(itemObj);
                        // JsonData is rewritten on every pass with the whole array built so far,
                        // so after the loop it holds all rows.
                        productObj.put("JsonData", "" + itemList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            itemList.put(itemObj);
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(Addbloc_Activity.this, e, this.getClass().getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(productObj);
    }

    /**
     * Sums the balance of every FOC entry; a missing detail or list gives 0. It is static because
     * it reads only static state.
     */
    public static double getFocTotalBalance() {
        double totalFoc = 0;
        try {
            if (distributorDetail != null && distributorDetail.getFocBalanceDT() != null) {
                for (DistributorResult.FocBalanceDT focBalanceDT : distributorDetail.getFocBalanceDT()) {
                    totalFoc = totalFoc + focBalanceDT.getBalance();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return totalFoc;
    }

    /**
     * Returns the balance of the first FOC entry whose flag equals checkFOCBalanceRadio exactly,
     * matching case. An empty flag or no match gives 0.
     */
    public static double getFocSelectedBalance() {
        double selectedFoc = 0;
        try {
            if (distributorDetail != null && distributorDetail.getFocBalanceDT() != null && !checkFOCBalanceRadio.trim().isEmpty()) {
                for (DistributorResult.FocBalanceDT focBalanceDT : distributorDetail.getFocBalanceDT()) {
                    if (focBalanceDT.getFlag().equals(checkFOCBalanceRadio)) {
                        selectedFoc = focBalanceDT.getBalance();
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return selectedFoc;
    }

    /**
     * Per row: quantity times rate, plus discount quantity times discount rate, minus the discount
     * amount. For example, 2 × 150 + 1 × 100 - 50 = 350. If a row throws, the sum so far is still
     * formatted and returned.
     */
    public final double getTotalAmount() {
        double amount = 0.0;
        try {
            for (DistributorStockOrderedItem stock : orderItemList) {
                amount = amount + (stock.getItemQty() * stock.getItemRate());
                amount = amount + (stock.getDiscountQty() * stock.getDiscountItemRate());
                amount = amount - stock.getDiscountAmt();
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(Addbloc_Activity.this, e, this.getClass().getSimpleName());
        }

        return AppUtils.getAmountFormat(amount);
    }

    /**
     * Per row: quantity times BV plus discount quantity times discount BV, for example 2 × 12.5 +
     * 1 × 5 = 30; the formatted sum is rounded to a whole number.
     */
    public final double getTotalBVAmount() {
        double bvAmount = 0.0;
        try {
            for (DistributorStockOrderedItem stock : orderItemList) {
                bvAmount = bvAmount + (stock.getItemQty() * stock.getItemBv());
                bvAmount = bvAmount + (stock.getDiscountQty() * stock.getDiscountItemBV());
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(Addbloc_Activity.this, e, this.getClass().getSimpleName());
        }

        return Math.round(AppUtils.getAmountFormat(bvAmount));
    }

    /**
     * Counts ordered and discount quantities together and returns text, since callers append it to
     * labels and to the request JSON.
     */
    public final String getTotalQty() {
        long totalQty = 0;
        try {
            for (DistributorStockOrderedItem stock : orderItemList) {
                totalQty = totalQty + stock.getItemQty();
                totalQty = totalQty + stock.getDiscountQty();
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(Addbloc_Activity.this, e, this.getClass().getSimpleName());
        }
        return "" + totalQty;
    }

    /**
     * Has no try block, so a failure here goes to the catch in setAdapterViews.
     */
    private double getTotalDiscountAmt() {
        double discountAmt = 0.0;
        for (DistributorStockOrderedItem stock : orderItemList) {
            discountAmt = discountAmt + stock.getDiscountAmt();
        }
        return discountAmt;
    }

    /**
     * Resets the shared static state and the screen so that the next instance of this activity
     * starts with an empty bill.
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

            if (balanceItemList != null) {
                balanceItemList.clear();
            }

            // A fresh empty record replaces the old one, so later reads see no ledger, FOC balance
            // or name from the previous distributor.
            distributorDetail = new DistributorResult().new Data();
            checkFOCBalanceRadio = "";

            listView.setVisibility(View.GONE);
            layout_saveBtn.setVisibility(View.GONE);

            layout_billInfo.setVisibility(View.GONE);
            layout_productInfo.setVisibility(View.GONE);
            layout_quantityMrpInfo.setVisibility(View.GONE);
            et_distriName.setText("");
            et_billDate.setText("");
            acedt_productName.setText("");
            et_quantity.setText("");
            txt_rate.setText("");
            txt_bv.setText("");
            txt_QtyBalance.setText("");

            txt_totalItem.setText(getResources().getString(R.string.txt_totalItem) + "---");
            txt_totalQty.setText(getResources().getString(R.string.txt_totalQty) + "---");
            txt_totalBVAmount.setText(getResources().getString(R.string.txt_BVAmount) + "---");
            txt_totalDiscount.setText(getResources().getString(R.string.txt_totalDiscount) + "---");
            txt_totalBillAmount.setText(getResources().getString(R.string.txt_Bill_Amount) + "---");

            // Clears any free-product choice and its totals together with the rest of the bill.
            Offer_Id = 0;
            Option_Id = 0;
            KeysoulTotalAmount = 0;
            LingerieTotalAmount = 0;
        } catch (Exception e) {
            AppUtils.sendExceptionMail(Addbloc_Activity.this, e, this.getClass().getSimpleName());
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setAutoCompleteAdapter() {
        try {
            if (stockList.size() > 0) {
                // Suggestions appear only after two characters have been typed.
                acedt_productName.setThreshold(2);
                AppCompatAutoCompleteTextViewAdapter adapter = new AppCompatAutoCompleteTextViewAdapter(Addbloc_Activity.this, R.layout.autocompletetextview_adapter, R.id.text1, new CopyOnWriteArrayList<>(stockList));
                acedt_productName.setAdapter(adapter);
            } else {
                AppUtils.alertDialog(Addbloc_Activity.this, getResources().getString(R.string.txt_error_stockPuc));
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(Addbloc_Activity.this, e, this.getClass().getSimpleName());
        }
    }

    /**
     * Returns the stock balance minus the quantity of the order row whose name, item code and
     * article id all match; with no match the full balance comes back. If several rows match, the
     * last one counts. A balance of 10 with a row of 4 gives 6, and an exception also yields the
     * full balance.
     */
    public final double getRemainingBalance(BlocStockResult.Stock stock) {
        double stockBalance = 0;
        try {
            for (DistributorStockOrderedItem item : orderItemList) {
                if (item.getItemName().equals(stock.getItemName()) && item.getItemCode() == stock.getItemCode() && item.getArticleId() == stock.getArticleId()) {
                    stockBalance = item.getItemQty();
                }
            }
            return stock.getBalance() - stockBalance;
        } catch (Exception e) {
            e.printStackTrace();
            return stock.getBalance();
        }
    }

    /**
     * Matches names exactly, including case, and the last match wins. Null means the product is
     * not in stock, which the add checks report as an invalid name.
     */
    private BlocStockResult.Stock getStockDetailFromName(String itemName) {
        BlocStockResult.Stock result = null;
        try {
            for (BlocStockResult.Stock stock : stockList) {
                if (stock.getItemName().equals(itemName)) {
                    result = stock;
                }
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(Addbloc_Activity.this, e, "BaseActivity");
        }
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            // Up/Home hides the keyboard, finishes with a fade and still passes the item on to the
            // superclass.
            switch (item.getItemId()) {
                // Respond to the action bar's Up/Home button
                case android.R.id.home:
                    AppUtils.hideKeyboardOnDestroy(Addbloc_Activity.this);
                    finish();
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    break;
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(Addbloc_Activity.this, e, "Addbloc_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // Disconnects the scanner only while it is connected; a failed disconnect resets
        // mIsConnect. Then it drops the scanner's listeners and wipes the static bill state
        // through clearAll.
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(Addbloc_Activity.this);
            AppUtils.dismissProgressDialog();
            try {
                if (mBarcodeScanner != null && mIsConnect) {
                    mBarcodeScanner.disconnect();
                }
            } catch (Exception e) {
                mIsConnect = false;
                e.printStackTrace();
            }
            finalizeObject();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            clearAll();
        } catch (Exception e) {
            AppUtils.sendExceptionMail(Addbloc_Activity.this, e, this.getClass().getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // 9001 is the request code the touch listener uses to start BarcodeCaptureActivity;
            // any other request code goes to the superclass.
            if (requestCode == 9001) {
                if (resultCode == CommonStatusCodes.SUCCESS) {
                    if (data != null) {
                        // The barcode comes from the "Barcode" extra and its display value is used
                        // for matching.
                        Barcode barcode = data.getParcelableExtra("Barcode");
                        String value = barcode.displayValue;

                        boolean isExist = false;
                        BlocStockResult.Stock existStock = null;
                        for (BlocStockResult.Stock stock : stockList) {
                            // Matches a stock name that contains the trimmed value, with case
                            // kept, and the last match wins: "TEA" matches "GREEN TEA 100" but not
                            // "green tea".
                            if (stock.getItemName().trim().contains(value.trim())) {
                                isExist = true;
                                existStock = stock;
                            }
                        }

                        // A match fills the panel like a list pick but tags the add button true,
                        // so the row that gets added records it came from a scan.
                        if (isExist && existStock != null) {
                            acedt_productName.setText("");
                            acedt_productName.append(existStock.getItemName());

                            layout_quantityMrpInfo.setVisibility(View.VISIBLE);
                            et_quantity.setText("1");
                            et_quantity.setSelection(et_quantity.getText().length());
                            et_quantity.requestFocus();
                            btn_addProduct.setTag(true);

                            txt_rate.setText("" + existStock.getItemRate());
                            txt_bv.setText("" + existStock.getItemBv());
                            txt_QtyBalance.setText("" + getRemainingBalance(existStock));
                        } else {
                            // With no match, the raw value goes into the field and the tag is
                            // false; the add checks then refuse it unless the value equals a stock
                            // name exactly.
                            acedt_productName.setText("");
                            acedt_productName.append(value);
                            btn_addProduct.setTag(false);
                        }
                    } else {
                        // Both a missing data intent and a non-success result show the same
                        // no-barcode message.
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getString(R.string.txt_error_nobarcode));
                    }
                } else {
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getString(R.string.txt_error_nobarcode));
                }
            }
            else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(Addbloc_Activity.this, e, this.getClass().getSimpleName());
        }
    }

    /**
     * clear() and add() in publishResults act on the list handed to the ArrayAdapter constructor,
     * which is a copy of stockList. tempItems is a copy taken at construction and holds the full
     * stock set, so filtering still searches every product after the adapter list has been
     * narrowed to the last suggestions.
     */
    public class AppCompatAutoCompleteTextViewAdapter extends ArrayAdapter<BlocStockResult.Stock> {
        public Context context;
        /**
         * suggestions is one list reused by every filtering pass and handed to publishResults as
         * the result values.
         */
        public CopyOnWriteArrayList<BlocStockResult.Stock> items, tempItems, suggestions;

        public AppCompatAutoCompleteTextViewAdapter(@NonNull Context context, int resourceId, int textViewResourceId, @NonNull CopyOnWriteArrayList<BlocStockResult.Stock> items) {
            super(context, resourceId, textViewResourceId, items);
            this.context = context;
            this.items = items;
            this.tempItems = new CopyOnWriteArrayList<>(this.items);
            // suggestions starts empty and is filled only by performFiltering.
            suggestions = new CopyOnWriteArrayList<>();
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            try {
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.autocompletetextview_adapter, parent, false);
                }
                BlocStockResult.Stock item = items.get(position);
                if (item != null) {
                    AppCompatTextView lblName = convertView.findViewById(R.id.text1);
                    if (lblName != null) {
                        lblName.setText(item.getItemName());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return convertView;
        }

        @Override
        public Filter getFilter() {
            // Returns the custom name filter in place of ArrayAdapter's default one, so matching
            // runs against tempItems.
            return nameFilter;
        }

        public Filter nameFilter = new Filter() {

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // Picking a suggestion writes this name into the field, which is what the item
                // click handler and the exact-name checks depend on.
                return ((BlocStockResult.Stock) resultValue).getItemName();
            }

            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                // Keeps stock whose trimmed, lower-cased name contains the trimmed, lower-cased
                // input, so "tea" matches "Green TEA". A null constraint returns empty results
                // with a count of 0.
                if (constraint != null) {
                    try {
                        // Filter runs this on a worker thread, while publishResults reads the same
                        // list on the UI thread; the copy-on-write list keeps that iteration from
                        // failing on concurrent changes.
                        suggestions.clear();
                        for (BlocStockResult.Stock stock : tempItems) {
                            if (stock.getItemName().trim().toLowerCase().contains(constraint.toString().trim().toLowerCase())) {
                                suggestions.add(stock);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    FilterResults filterResults = new FilterResults();
                    filterResults.values = suggestions;
                    filterResults.count = suggestions.size();
                    return filterResults;

                } else {
                    return new FilterResults();
                }
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                try {
                    CopyOnWriteArrayList<BlocStockResult.Stock> filterList = (CopyOnWriteArrayList<BlocStockResult.Stock>) results.values;
                    // The adapter list is replaced only when there are matches; with none, it
                    // keeps the previous suggestions.
                    if (results.count > 0) {
                        clear();
                        for (BlocStockResult.Stock stock : filterList) {
                            add(stock);
                            notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Replaces any existing scanner, wires the scan and connection listeners, then connects. If
     * creation fails it returns without connecting; if connect fails the scanner is dropped and
     * mIsConnect stays false.
     */
    public final void connectProcess() {
        boolean result = false;

        try {
            // Finalize Barcode Scanner instance
            if (mBarcodeScanner != null) {
                finalizeObject();
            }

            // Create Barcode Scanner instance
            mBarcodeScanner = new BarcodeScanner(this);

            // Register event listener
            mBarcodeScanner.setScanEventListener(mScanEvent);

            // Register Connection Change Event Listener
            mBarcodeScanner.setConnectionEventListener(mConnectionChangedEvent);

            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (result == false) {
            return;
        }

        try {

            if (mBarcodeScanner != null) {
                // The connect target is the current text of the product field, passed with the
                // library's default parameter.
                mBarcodeScanner.connect(acedt_productName.getText().toString(), BarcodeScanner.PARAM_DEFAULT);
                mIsConnect = true;
            }
        } catch (Exception e) {
            finalizeObject();
        }
    }

    /**
     * Scan data arrives off the UI thread, so the lookup and all view updates are posted with
     * runOnUiThread.
     */
    public ScanListener mScanEvent = new ScanListener() {

        @Override
        public void onScanData(BarcodeScanner barcodeScanner, String data) {
            runOnUiThread(new Runnable() {
                @Override
                public synchronized void run() {

                    try {
                        boolean isExist = false;
                        BlocStockResult.Stock stock = null;
                        for (BlocStockResult.Stock stk : stockList) {
                            // Uses the same contains-and-last-match rule as the camera path, and a
                            // match tags the add button true.
                            if (stk.getItemName().trim().contains(data.trim())) {
                                isExist = true;
                                stock = stk;
                            }
                        }

                        if (isExist && stock != null) {

                            acedt_productName.setText("");
                            acedt_productName.append(stock.getItemName());

                            layout_quantityMrpInfo.setVisibility(View.VISIBLE);
                            et_quantity.setText("1");
                            et_quantity.setSelection(et_quantity.getText().length());
                            et_quantity.requestFocus();

                            txt_rate.setText("" + stock.getItemRate());
                            txt_bv.setText("" + stock.getItemBv());
                            txt_QtyBalance.setText("" + getRemainingBalance(stock));

                            btn_addProduct.setTag(true);
                        } else {
                            // With no match, the raw scan text is put in the field and the tag
                            // cleared, as in the camera path.
                            acedt_productName.setText("");
                            acedt_productName.append(data);

                            btn_addProduct.setTag(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        }
    };

    // Connection state changes arrive off the UI thread
    public ConnectionListener mConnectionChangedEvent = new AddblocActivityConnectionListener(this);

    /**
     * Detaches both listeners and drops the reference without disconnecting; onDestroy disconnects
     * before calling it, and connectProcess calls it before making a new scanner.
     */
    public final void finalizeObject() {
        try {
            if (mBarcodeScanner == null) {
                return;
            }
            mBarcodeScanner.setScanEventListener(null);
            mBarcodeScanner.setConnectionEventListener(null);
            mBarcodeScanner = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the row count, total quantity, BV and amount for confirmation. Save submits the block.
     */
    public void showBillSaveConfirmDialog() {
        try {

            Dialog dialog = new Dialog(Addbloc_Activity.this, R.style.ThemeDialogCustom);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.billsave_confirm_dialog);
            // Not cancelable, so only the save or cancel button closes it.
            dialog.setCancelable(false);
            AppUtils.setFullScreenDialog(dialog);

            AppCompatTextView txt_DialogTitle = dialog.findViewById(R.id.txt_DialogTitle);
            AppCompatTextView txt_totalItems = dialog.findViewById(R.id.txt_totalItems);
            AppCompatTextView txt_totalQty = dialog.findViewById(R.id.txt_totalQty);
            AppCompatTextView txt_totalBV = dialog.findViewById(R.id.txt_totalBV);
            AppCompatTextView txt_totalAmt = dialog.findViewById(R.id.txt_totalAmt);

            txt_DialogTitle.setText(getResources().getString(R.string.txt_sureSave));
            // The counts and totals are computed when the dialog opens, from the order list at
            // that moment.
            txt_totalItems.setText("" + orderItemList.size());
            txt_totalQty.setText("" + getTotalQty());
            txt_totalBV.setText("" + AppUtils.getDisplayAmountFormat(Double.parseDouble("" + AppUtils.getAmountRound("" + getTotalBVAmount()))));
            txt_totalAmt.setText("" + AppUtils.getDisplayAmountFormat(Double.parseDouble("" + AppUtils.getAmountRound("" + getTotalAmount()))));

            AppCompatTextView txt_submit = dialog.findViewById(R.id.txt_submit);
            txt_submit.setText(getResources().getString(R.string.btn_save));
            // Saving is handled by BillSaveSubmitClickListener, which receives this activity, the
            // dialog and 0.
            txt_submit.setOnClickListener(new BillSaveSubmitClickListener(this, dialog, 0));

            AppCompatTextView txt_cancel = dialog.findViewById(R.id.txt_cancel);
            txt_cancel.setOnClickListener(view -> {
                dialog.dismiss();
            });

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showExceptionDialog(Addbloc_Activity.this);
            AppUtils.sendExceptionMail(Addbloc_Activity.this, e, Addbloc_Activity.class.getSimpleName());
        }
    }

    /**
     * Lets the user pick one free-product option: it resets the selection, stores the two amounts
     * from the result and lists option names with none checked. The submit button is rebound after
     * show(), so the dialog stays open until an option sets a non-zero id.
     */
    public final void showFreeProductSelectionDialog(DirectSellerBillProductSelectionResult result) {

        try {
            Offer_Id = 0;
            Option_Id = 0;
            KeysoulTotalAmount = 0;
            LingerieTotalAmount = 0;

            final ArrayList<DirectSellerBillProductSelectionResult.FreeProductSelectionList> items = result.getData().getFreeProductSelectionList();
            String dialog_title = result.getData().getTitle();
            KeysoulTotalAmount = result.getData().getKeysoulTotalAmount();
            LingerieTotalAmount = result.getData().getLingerieTotalAmount();

            // Holds one label per option, in the same order as items, so the index a click reports
            // maps straight to its entry; an empty list gives a dialog with no choices.
            String[] data = new String[items.size()];
            for (int i = 0; i < items.size(); i++) {
                data[i] = "" + items.get(i).getOptionName();
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(Addbloc_Activity.this, R.style.ThemeRadioDialogCustom);
            builder.setCancelable(false);
            TextView tv = new TextView(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(10, 10, 10, 10);
            tv.setLayoutParams(lp);
            tv.setPadding(10, 10, 10, 10);
            tv.setTextSize(getResources().getDimension(R.dimen._4sdp));
            tv.setTypeface(tv.getTypeface(), Typeface.BOLD);
            tv.setTextColor(getResources().getColor(android.R.color.black));
            tv.setText(dialog_title);

            builder.setCustomTitle(tv);
            // -1 starts with no option checked, which is why submit finds both ids at 0 until the
            // user taps one.
            builder.setSingleChoiceItems(data, -1, (dialog, which) -> {

                try {

                    // Selecting Offer ID and Option ID
                    Offer_Id = items.get(which).getOfferId();
                    Option_Id = items.get(which).getOptionId();
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(Addbloc_Activity.this, e, this.getClass().getSimpleName());
                    AppUtils.showExceptionDialog(Addbloc_Activity.this);
                }
            });
            builder.setPositiveButton(getResources().getString(R.string.txt_submit), null);

            AlertDialog alert = builder.create();
            alert.show();
            AppUtils.setFullScreenAlertDialog(alert);

            alert.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                try {
                    // With nothing chosen the dialog stays open and a snackbar asks for a
                    // selection; otherwise it closes with Offer_Id and Option_Id set.
                    if (Offer_Id == 0 && Option_Id == 0) {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_selectFreeProductOption));
                    } else {
                        alert.dismiss();
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(Addbloc_Activity.this, e, this.getClass().getSimpleName());
                    AppUtils.showExceptionDialog(Addbloc_Activity.this);
                }
            });

        } catch (Exception e) {
            AppUtils.sendExceptionMail(Addbloc_Activity.this, e, this.getClass().getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Shows a non-cancelable dialog with the given title; both its save and cancel buttons only
     * dismiss it.
     */
    public void showOfferStockNotAvailableBillSaveConfirmDialog(String alert_title) {
        try {

            Dialog dialog = AppUtils.createDialog(Addbloc_Activity.this, false);
            dialog.setCancelable(false);

            AppCompatTextView txt_DialogTitle = dialog.findViewById(R.id.txt_DialogTitle);
            txt_DialogTitle.setText(alert_title);

            AppCompatTextView txt_submit = dialog.findViewById(R.id.txt_submit);
            txt_submit.setText(getResources().getString(R.string.btn_save));
            txt_submit.setOnClickListener(v -> {
                dialog.dismiss();
            });

            AppCompatTextView txt_cancel = dialog.findViewById(R.id.txt_cancel);
            txt_cancel.setOnClickListener(view -> {
                dialog.dismiss();
            });

            dialog.show();
        } catch (Exception e) {
            AppUtils.showExceptionDialog(Addbloc_Activity.this);
            AppUtils.sendExceptionMail(Addbloc_Activity.this, e, Addbloc_Activity.class.getSimpleName());
        }
    }


}
