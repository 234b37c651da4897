/*
 * Builds a sale bill for a seller looked up by seller number or by mobile number, using a chain of
 * asynchronous web-service calls. A lookup fills the static distributorDetail, then
 * executeToGetDistributorStockRequest loads that seller's stock and product-balance lists, and
 * executeToGetOTPRequiredRequest runs last. Products picked by search or barcode are first sent to
 * a server-side temporary bill (addItemIntoServer or addItemIntoServer1), and only a non-null
 * reply updates orderItemList and the totals. Saving starts at executeBillSaveProcess, which
 * chooses between FOC-balance, ledger-balance and product-balance paths, possibly through OTP and
 * Yes/No dialogs, and ends in executeToSellerTransactionBillSaveRequest. Much of the state is
 * static (distributorDetail, stockList, orderItemList, checkFOCBalanceRadio, checkBal, focbal) so
 * the static BottomSheetFragment and the static balance helpers can read it; clearAll resets most
 * of it.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.epson.epos2.ConnectionListener;
import com.epson.epos2.barcodescanner.BarcodeScanner;
import com.epson.epos2.barcodescanner.ScanListener;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.activity.reports.DirectSellerBillReport_Activity;
import com.obbeza.rcmbusiness.adapter.DirectSellerBillTransOrdered_Adapter;
import com.obbeza.rcmbusiness.interfaces.AdapterClickListener;
import com.obbeza.rcmbusiness.pojo.DirectSellerBillProductSelectionResult;
import com.obbeza.rcmbusiness.pojo.DirectSellerBillSaveResult;
import com.obbeza.rcmbusiness.pojo.DiscountResult;
import com.obbeza.rcmbusiness.pojo.DistributorResult;
import com.obbeza.rcmbusiness.pojo.DistributorStockOrderedItem;
import com.obbeza.rcmbusiness.pojo.DistributorStockResult;
import com.obbeza.rcmbusiness.pojo.MobileDsdetailResult;
import com.obbeza.rcmbusiness.utills.AppDatePicker;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements AdapterClickListener so the ordered-items adapter can report a tapped row back
 * through onAdapterClick, which removes that row from the server temporary bill and then from
 * orderItemList.
 */
public class SaleBillDSTrans_Activity extends BaseActivity implements AdapterClickListener {

    // ANDROID VIEWS
    public CoordinatorLayout coordinatorLayout;
    /**
     * et_distriNo holds the seller number typed for a lookup and gets a numeric keyboard in
     * onCreate; et_mobile is the field shown instead when the second radio button is chosen;
     * et_distriName is blanked by clearAll and its text is sent as Dist_name when the bill is
     * saved.
     */
    public AppCompatEditText et_distriNo, et_distriName,et_mobile;
    /**
     * Quantity of the product being added. It is read with Integer.parseInt in several methods, so
     * any non-numeric text ends in the surrounding catch blocks instead of being validated.
     */
    public AppCompatEditText et_quantity;
    /**
     * lldist is hidden by clearAll; layout_quantityMrpInfo holds quantity, rate, BV and remaining
     * balance, and is shown after a barcode match and hidden when the product name is cleared.
     */
    public LinearLayout lldist,layout_quantityMrpInfo;
    /**
     * Chooses how the seller is identified; btnsubmitcick reads rb1 and rb2 directly, not this
     * group's checked id.
     */
    public RadioGroup radioGroup;
    /**
     * rb1 selects lookup by seller number and rb2 lookup by mobile number; clearAll re-enables
     * both.
     */
    public RadioButton rb1, rb2;
    public TextView distno;
    /**
     * Wrapper cards for the two lookup inputs, swapped between VISIBLE and GONE by the radio group
     * listener.
     */
    public CardView card_distno, card_mobile_no;
    /**
     * btn_addProduct also carries a tag: the barcode handlers set it to true when a scan matched a
     * stock item and to false otherwise, and the add methods copy it into each line's barcode
     * flag.
     */
    public AppCompatButton btn_submit, btn_addProduct, btn_save;
    /**
     * Static so the static helpers and other code can reach them; clearAll hides the bill and
     * product sections, and tapping layout_wallet opens the balance bottom sheet.
     */
    public static LinearLayout layout_billInfo,layout_wallet, layout_productInfo, layout_saveBtn;
    public AppCompatAutoCompleteTextView acedt_productName;
    /**
     * et_billDate shows the bill number text built after stock loads; tapping et_mobileNo runs
     * mobnoclick.
     */
    public AppCompatTextView et_billDate,et_mobileNo;
    /**
     * Show rate, BV and remaining quantity for the product currently selected by a scan; cleared
     * together when the product name becomes empty.
     */
    public AppCompatTextView txt_rate, txt_bv, txt_QtyBalance;
    /**
     * Running totals for the bill, written by setAdapterViews and set back to the label plus "---"
     * by clearAll and when the list is empty.
     */
    public  static AppCompatTextView txt_totalItem, txt_totalQty, txt_totalBVAmount, txt_totalDiscount, txt_totalBillAmount;
    /**
     * Lists orderItemList through adapterOrder; hidden whenever the order is empty.
     */
    public static RecyclerView listView;

    // LISTS
    public static DistributorResult.Data distributorDetail = new DistributorResult().new Data();
    /**
     * The seller's stock, replaced with a fresh copy on every stock load. Product lookups
     * elsewhere match on exact item name, so the name is effectively the key of this list.
     */
    public static CopyOnWriteArrayList<DistributorStockResult.Stock> stockList = new CopyOnWriteArrayList<>();
    /**
     * Filled from the stock response's product-group list and cleared by clearAll.
     */
    public static CopyOnWriteArrayList<DistributorStockResult.StockedProductGroupList> stockGroupList = new CopyOnWriteArrayList<>();
    /**
     * Products eligible for discount offers; setDiscountRateOnOrderItemList matches these to
     * discountList by offer id, then to order lines by article id and item code.
     */
    public static CopyOnWriteArrayList<DistributorStockResult.DiscountedProductList> discountedProductList = new CopyOnWriteArrayList<>();
    /**
     * The bill lines. Being copy-on-write, each for-each loop iterates a snapshot, so the remove
     * calls made while iterating in deleteItemIntoServer and setFreeItemOnOrderItemList do not
     * throw ConcurrentModificationException.
     */
    public static CopyOnWriteArrayList<DistributorStockOrderedItem> orderItemList = new CopyOnWriteArrayList<>();
    /**
     * Products that can be paid from a company product balance; an ordered line whose item code
     * appears here makes the save flow ask whether to use that balance. Replaced directly by the
     * stock response's list.
     */
    public ArrayList<DistributorStockResult.BalanceProductList> balanceItemList = new ArrayList<>();
    /**
     * Category free-product offer data. Only element 0 is read: its discount is subtracted once
     * from the bill total and its free quantity is removed from the BV of the line with the same
     * item code.
     */
    public static ArrayList<DiscountResult.CatFreeProductList> catfreeProductList=new ArrayList<>();
    /**
     * Otpreq flags gathered in createToSendOTPRequest1; cleared when the seller changes and when a
     * product is picked from suggestions.
     */
    public ArrayList<String> otpreqlist;
    /**
     * ylist and nlist collect item codes whose Otpreq is "Y" and all others, and their first
     * entries pick the ItemCode sent for an OTP; itemcodelist is cleared at the start of each add.
     */
    public ArrayList<Long> ylist,nlist ,itemcodelist;
    /**
     * Offer discounts applied by setDiscountRateOnOrderItemList; initialised empty here.
     */
    public ArrayList<DiscountResult.Discount> discountList = new ArrayList<>();
    /**
     * Free-quantity details copied onto matching lines by name in setFreeItemQtyOnOrderItemList.
     */
    public ArrayList<DiscountResult.FreeProductQtyList> freeProductQtyList = new ArrayList<>();
    /**
     * Free products that setFreeItemOnOrderItemList adds to, updates in or removes from the order.
     */
    public ArrayList<DiscountResult.FreeProductList> freeProductList = new ArrayList<>();
    /**
     * Otpreq flag of every newly created line; if it contains "Y",
     * createToCheckFreeProductSelectionOfferRequest marks every row OtpReq "Y".
     */
    public ArrayList<String> otpreqlist2;
    //VAR
    public String diststr;
    /**
     * checkFOCBalanceRadio holds the Flag of the chosen FOC balance row, and empty means none is
     * chosen. checkBal defaults to "Y"; "N" switches adding to addItemIntoServer1, lets a save go
     * through the FOC path even when the FOC balance is short, and caps the deduction in
     * gommadeductbal.
     */
    public static String checkFOCBalanceRadio = "",checkBal="Y";
    /**
     * The two radio fields hold "Yes", "No" or "" from the ledger-balance and product-balance
     * dialogs; otpfinal is the last OTP typed, sent as GiftItemOTP.
     */
    public String checkCreditBalanceRadio = "", checkNutriCreditBalanceRadio = "",otpfinal;
    /**
     * FOC amount subtracted from a line's value before its BV is worked out on the checkBal "N"
     * path, and the upper limit of gommadeductbal.
     */
    public static double focbal=0.0;
    public AppCompatTextView txtpv,txtcouponearned;
    /**
     * Amount deducted from the FOC balance on the checkBal "N" path: the smaller of bill total and
     * focbal, sent as DeductGamaBalance.
     */
    public double gommadeductbal=0.0;
    /**
     * Title of the product-balance dialog, built from the company names in
     * getBalanceItemNameOrderList.
     */
    public String messageTitle = "";
    /**
     * Set to this in onCreate and handed to every new DirectSellerBillTransOrdered_Adapter.
     */
    public AdapterClickListener adapterClickListener = null;
    /**
     * Recreated each time setOrderedItemListAdapter runs with a non-empty order; setAdapterViews
     * only notifies it.
     */
    public DirectSellerBillTransOrdered_Adapter adapterOrder;
    public double qtt;


    //BARCODE SCANNER
    public BarcodeScanner mBarcodeScanner = null;
    /**
     * Set true only after connect returns without an exception; onDestroy disconnects only when it
     * is true.
     */
    public boolean mIsConnect = false;
    /**
     * Offer_Id and Option_Id come from the free-product selection dialog, where Option_Id 0 means
     * nothing was chosen; the two totals come from that offer's response. All four go into the
     * save request and are reset by clearAll.
     */
    public long Offer_Id=0,Option_Id=0,KeysoulTotalAmount=0,LingerieTotalAmount=0;


    /**
     * Binds the views, sets up the list and all listeners, then starts the barcode scanner
     * connection. Everything after setContentView sits in one try block, so a failure at any step
     * skips the remaining wiring and is reported by mail and a snackbar.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.directsellerbilltransactions_activity);
        try {
            // Resizes the window when the soft keyboard opens, so the inputs at the bottom of the
            // form stay reachable.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), this);
            AppUtils.sendFirebaseEvent("SaleBillDSTrans_Activity");
            // These lists are created here rather than at declaration, so they are non-null only
            // once onCreate has run.
            ylist=new ArrayList<>();
            nlist=new ArrayList<>();
            otpreqlist=new ArrayList<>();
            itemcodelist=new ArrayList<>();
            otpreqlist2=new ArrayList<>();
            adapterClickListener = this;
            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            et_distriNo = findViewById(R.id.et_distriNo);
            txtpv=findViewById(R.id.txt_pv);
            txtcouponearned=findViewById(R.id.txt_couponearned);
            // Numeric keyboard only; the text is still read as a string and sent as typed.
            et_distriNo.setInputType(InputType.TYPE_CLASS_NUMBER);
            et_distriName = findViewById(R.id.et_distriName);
            et_quantity = findViewById(R.id.et_quantity);
            lldist = findViewById(R.id.lldist);
            distno = findViewById(R.id.distno);
            rb1 = findViewById(R.id.rb1);
            rb2 = findViewById(R.id.rb2);
            card_distno = findViewById(R.id.card_distno);
            card_mobile_no = findViewById(R.id.card_mobile_no);
            et_quantity.setInputType(InputType.TYPE_CLASS_NUMBER);
            et_billDate = findViewById(R.id.et_billDate);
            et_mobileNo=findViewById(R.id.et_mobileNo);
            et_mobile=findViewById(R.id.et_mobileno);
            acedt_productName = findViewById(R.id.acedt_productName);
            radioGroup = findViewById(R.id.radioGroup);
            btn_submit = findViewById(R.id.btn_submit);
            btn_addProduct = findViewById(R.id.btn_addProduct);
            layout_billInfo = findViewById(R.id.layout_billInfo);
            layout_productInfo = findViewById(R.id.layout_productInfo);
            layout_quantityMrpInfo = findViewById(R.id.layout_quantityMrpInfo);
            listView = findViewById(R.id.listView);
            layout_saveBtn = findViewById(R.id.layout_saveBtn);
            btn_save = findViewById(R.id.btn_save);
            layout_wallet = findViewById(R.id.layout_wallet);
            txt_rate = findViewById(R.id.txt_rate);
            txt_bv = findViewById(R.id.txt_bv);
            txt_QtyBalance = findViewById(R.id.txt_QtyBalance);

            txt_totalItem = findViewById(R.id.txt_totalItem);
            txt_totalQty = findViewById(R.id.txt_totalQty);
            txt_totalBVAmount = findViewById(R.id.txt_totalBVAmount);
            txt_totalDiscount = findViewById(R.id.txt_totalDiscount);
            txt_totalBillAmount = findViewById(R.id.txt_totalBillAmount);

            // Ordered lines are shown in a single vertical, non-reversed column.
            listView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            listView.setItemAnimator(new DefaultItemAnimator());

            // Shows exactly one lookup input: the seller-number card and field for rb1, the mobile
            // card and field for rb2.
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    switch (checkedId) {
                        case R.id.rb1:
                            card_distno.setVisibility(View.VISIBLE);
                            et_distriNo.setVisibility(View.VISIBLE);
                            et_mobile.setVisibility(View.GONE);
                            card_mobile_no.setVisibility(View.GONE);
                            break;
                        case R.id.rb2:
                            card_distno.setVisibility(View.GONE);
                            card_mobile_no.setVisibility(View.VISIBLE);
                            et_distriNo.setVisibility(View.GONE);
                            et_mobile.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            });
            // Tapping the mobile text view validates its number and, if valid and online, looks
            // the seller up by mobile.
            et_mobileNo.setOnClickListener(view -> mobnoclick());
            // Watches the seller-number field so that emptying it resets the whole screen.
            et_distriNo.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    try {
                        // Only a completely empty field triggers clearAll; partial edits keep the
                        // seller and order already loaded.
                        if (s.toString().equals("")) {
                            clearAll();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Leaving the seller-number field starts a fresh lookup each time focus is lost with
            // text present; a blank field only shows an alert.
            et_distriNo.setOnFocusChangeListener((v, hasFocus) -> {
                try {
                    if (!hasFocus) {
                        if (et_distriNo.getText().toString().trim().isEmpty()) {
                            AppUtils.alertDialog(SaleBillDSTrans_Activity.this, getResources().getString(R.string.error_blankDist));
                        } else {
                            // The trimmed number becomes diststr for the request; the OTP flag
                            // lists and the order are cleared first so lines from the previous
                            // seller cannot carry over.
                            diststr = et_distriNo.getText().toString().trim();
                            otpreqlist2.clear();
                            otpreqlist.clear();
                            orderItemList.clear();
                            executeToGetDistributorRequest();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
        });

            // Submit runs the lookup chosen by the radio buttons, through btnsubmitcick.
            btn_submit.setOnClickListener(v -> btnsubmitcick());

            // Opens the balance bottom sheet built from the current static distributorDetail.
            layout_wallet.setOnClickListener(v -> showBottomSheetDialog());

            // Clearing the product name hides the quantity and rate panel and blanks its values,
            // so no figures from a previous product stay visible.
            acedt_productName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    try {
                        if (s.toString().equals("")) {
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

            // Clears otpreqlist and then passes the picked suggestion to a new
            // SaleBillDSProductPickListener bound to this activity.
            acedt_productName.setOnItemClickListener((parent, view, position, id) -> { otpreqlist.clear(); new SaleBillDSProductPickListener(this).onItemClick(parent, view, position, id); });
            // Every touch rebuilds the suggestion adapter from the current stockList, so stock
            // loaded after the last touch is offered; with empty stock each touch shows the
            // no-stock alert instead.
            acedt_productName.setOnTouchListener((v, event) -> {

                setAutoCompleteAdapter();
                // The touch result comes from a new SaleBillDSBarcodeTouchListener, so that class
                // decides whether the touch event is consumed.
                return new SaleBillDSBarcodeTouchListener(this).onTouch(v, event);
            });

            // Validates the product and quantity and sends the line to the server temporary bill.
            btn_addProduct.setOnClickListener(v -> addproducvAdd());

            // Opens the confirmation dialog that shows item count, quantity, BV and amount before
            // saving.
            btn_save.setOnClickListener(v -> showBillSaveConfirmDialog());
            // Creates the barcode scanner object and tries to connect while the screen opens.
            connectProcess();

        } catch (Exception e) {
            // Reports any setup failure by mail and tells the user through a snackbar.
            AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }
    /**
     * Bottom sheet listing the seller's wallet balances. Being a static nested class, it reads
     * only the static distributorDetail, checkFOCBalanceRadio and static helpers, never instance
     * fields.
     */
    public static class BottomSheetFragment extends BottomSheetDialogFragment {

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }

        /**
         * Fills the sheet: the ledger balance if positive, then either the FOC rows for the chosen
         * flag (when an FOC balance is chosen and both the total and the selected FOC balance are
         * positive) or the plain company balances. The slot used is the row's list index, so a
         * match at index 2 fills slot 3 even if slots 1 and 2 stay hidden, and rows past index 9
         * have no slot.
         */
        @SuppressLint("RestrictedApi")
        @Override
        public void setupDialog(Dialog dialog, int style) {

            try {
                // The sheet layout is inflated without a parent and set as the dialog content; the
                // parent's background is then made transparent.
                View view = View.inflate(getContext(), R.layout.directsellerbilltransactions_wallet_bottomsheet, null);
                dialog.setContentView(view);
                ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

                // The ledger row is shown only for a positive ledger balance.
                if (distributorDetail.getLedgerBal() > 0) {
                    view.findViewById(R.id.layout_ledgerBalance).setVisibility(View.VISIBLE);
                    ((AppCompatTextView) view.findViewById(R.id.txt_ledgerBalanceVal)).setText("₹" + AppUtils.getDisplayAmountFormat(Double.parseDouble("" + distributorDetail.getLedgerBal())));
                }

                // FOC rows are listed only when an FOC flag was chosen and both getFocTotalBalance
                // and getFocSelectedBalance are above zero; otherwise the sheet falls back to the
                // company balances.
                if (!checkFOCBalanceRadio.trim().isEmpty() && getFocTotalBalance() > 0 && getFocSelectedBalance() > 0) {

                    for (int i = 0; i < distributorDetail.getFocBalanceDT().size(); i++) {

                        // A row is shown only if its Flag equals the chosen flag and both its
                        // balance and its debit company code are positive; rows of other flags
                        // leave their slots hidden.
                        if (distributorDetail.getFocBalanceDT().get(i).getFlag().equals(checkFOCBalanceRadio)
                                && distributorDetail.getFocBalanceDT().get(i).getBalance() > 0
                                && distributorDetail.getFocBalanceDT().get(i).getCompCodeDebit() > 0) {
                            // Index 0 to 9 maps to layout_Balance1 to layout_Balance10; each shows
                            // the offer name and the balance in rupee display format.
                            if (i == 0) {
                                view.findViewById(R.id.layout_Balance1).setVisibility(View.VISIBLE);
                                ((AppCompatTextView) view.findViewById(R.id.txt_Balance1)).setText("" + distributorDetail.getFocBalanceDT().get(i).getOfferName());
                                ((AppCompatTextView) view.findViewById(R.id.txt_BalanceVal1)).setText("₹" + AppUtils.getDisplayAmountFormat(Double.parseDouble("" + distributorDetail.getFocBalanceDT().get(i).getBalance())));
                            } else if (i == 1) {
                                view.findViewById(R.id.layout_Balance2).setVisibility(View.VISIBLE);
                                ((AppCompatTextView) view.findViewById(R.id.txt_Balance2)).setText("" + distributorDetail.getFocBalanceDT().get(i).getOfferName());
                                ((AppCompatTextView) view.findViewById(R.id.txt_BalanceVal2)).setText("₹" + AppUtils.getDisplayAmountFormat(Double.parseDouble("" + distributorDetail.getFocBalanceDT().get(i).getBalance())));
                            } else if (i == 2) {
                                view.findViewById(R.id.layout_Balance3).setVisibility(View.VISIBLE);
                                ((AppCompatTextView) view.findViewById(R.id.txt_Balance3)).setText("" + distributorDetail.getFocBalanceDT().get(i).getOfferName());
                                ((AppCompatTextView) view.findViewById(R.id.txt_BalanceVal3)).setText("₹" + AppUtils.getDisplayAmountFormat(Double.parseDouble("" + distributorDetail.getFocBalanceDT().get(i).getBalance())));
                            } else if (i == 3) {
                                view.findViewById(R.id.layout_Balance4).setVisibility(View.VISIBLE);
                                ((AppCompatTextView) view.findViewById(R.id.txt_Balance4)).setText("" + distributorDetail.getFocBalanceDT().get(i).getOfferName());
                                ((AppCompatTextView) view.findViewById(R.id.txt_BalanceVal4)).setText("₹" + AppUtils.getDisplayAmountFormat(Double.parseDouble("" + distributorDetail.getFocBalanceDT().get(i).getBalance())));
                            } else if (i == 4) {
                                view.findViewById(R.id.layout_Balance5).setVisibility(View.VISIBLE);
                                ((AppCompatTextView) view.findViewById(R.id.txt_Balance5)).setText("" + distributorDetail.getFocBalanceDT().get(i).getOfferName());
                                ((AppCompatTextView) view.findViewById(R.id.txt_BalanceVal5)).setText("₹" + AppUtils.getDisplayAmountFormat(Double.parseDouble("" + distributorDetail.getFocBalanceDT().get(i).getBalance())));
                            } else if (i == 5) {
                                view.findViewById(R.id.layout_Balance6).setVisibility(View.VISIBLE);
                                ((AppCompatTextView) view.findViewById(R.id.txt_Balance6)).setText("" + distributorDetail.getFocBalanceDT().get(i).getOfferName());
                                ((AppCompatTextView) view.findViewById(R.id.txt_BalanceVal6)).setText("₹" + AppUtils.getDisplayAmountFormat(Double.parseDouble("" + distributorDetail.getFocBalanceDT().get(i).getBalance())));
                            } else if (i == 6) {
                                view.findViewById(R.id.layout_Balance7).setVisibility(View.VISIBLE);
                                ((AppCompatTextView) view.findViewById(R.id.txt_Balance7)).setText("" + distributorDetail.getFocBalanceDT().get(i).getOfferName());
                                ((AppCompatTextView) view.findViewById(R.id.txt_BalanceVal7)).setText("₹" + AppUtils.getDisplayAmountFormat(Double.parseDouble("" + distributorDetail.getFocBalanceDT().get(i).getBalance())));
                            } else if (i == 7) {
                                view.findViewById(R.id.layout_Balance8).setVisibility(View.VISIBLE);
                                ((AppCompatTextView) view.findViewById(R.id.txt_Balance8)).setText("" + distributorDetail.getFocBalanceDT().get(i).getOfferName());
                                ((AppCompatTextView) view.findViewById(R.id.txt_BalanceVal8)).setText("₹" + AppUtils.getDisplayAmountFormat(Double.parseDouble("" + distributorDetail.getFocBalanceDT().get(i).getBalance())));
                            } else if (i == 8) {
                                view.findViewById(R.id.layout_Balance9).setVisibility(View.VISIBLE);
                                ((AppCompatTextView) view.findViewById(R.id.txt_Balance9)).setText("" + distributorDetail.getFocBalanceDT().get(i).getOfferName());
                                ((AppCompatTextView) view.findViewById(R.id.txt_BalanceVal9)).setText("₹" + AppUtils.getDisplayAmountFormat(Double.parseDouble("" + distributorDetail.getFocBalanceDT().get(i).getBalance())));
                            } else if (i == 9) {
                                view.findViewById(R.id.layout_Balance10).setVisibility(View.VISIBLE);
                                ((AppCompatTextView) view.findViewById(R.id.txt_Balance10)).setText("" + distributorDetail.getFocBalanceDT().get(i).getOfferName());
                                ((AppCompatTextView) view.findViewById(R.id.txt_BalanceVal10)).setText("₹" + AppUtils.getDisplayAmountFormat(Double.parseDouble("" + distributorDetail.getFocBalanceDT().get(i).getBalance())));
                            }
                        }
                    }
                } else {
                    // Plain company balances: every row with a positive balance is shown in the
                    // slot for its index, with the company name instead of an offer name.
                    for (int i = 0; i < distributorDetail.getBalanceDT().size(); i++) {
                        if (distributorDetail.getBalanceDT().get(i).getBalance() > 0) {
                            if (i == 0) {
                                view.findViewById(R.id.layout_Balance1).setVisibility(View.VISIBLE);
                                ((AppCompatTextView) view.findViewById(R.id.txt_Balance1)).setText("" + distributorDetail.getBalanceDT().get(i).getCompName());
                                ((AppCompatTextView) view.findViewById(R.id.txt_BalanceVal1)).setText("₹" + AppUtils.getDisplayAmountFormat(Double.parseDouble("" + distributorDetail.getBalanceDT().get(i).getBalance())));
                            } else if (i == 1) {
                                view.findViewById(R.id.layout_Balance2).setVisibility(View.VISIBLE);
                                ((AppCompatTextView) view.findViewById(R.id.txt_Balance2)).setText("" + distributorDetail.getBalanceDT().get(i).getCompName());
                                ((AppCompatTextView) view.findViewById(R.id.txt_BalanceVal2)).setText("₹" + AppUtils.getDisplayAmountFormat(Double.parseDouble("" + distributorDetail.getBalanceDT().get(i).getBalance())));
                            } else if (i == 2) {
                                view.findViewById(R.id.layout_Balance3).setVisibility(View.VISIBLE);
                                ((AppCompatTextView) view.findViewById(R.id.txt_Balance3)).setText("" + distributorDetail.getBalanceDT().get(i).getCompName());
                                ((AppCompatTextView) view.findViewById(R.id.txt_BalanceVal3)).setText("₹" + AppUtils.getDisplayAmountFormat(Double.parseDouble("" + distributorDetail.getBalanceDT().get(i).getBalance())));
                            } else if (i == 3) {
                                view.findViewById(R.id.layout_Balance4).setVisibility(View.VISIBLE);
                                ((AppCompatTextView) view.findViewById(R.id.txt_Balance4)).setText("" + distributorDetail.getBalanceDT().get(i).getCompName());
                                ((AppCompatTextView) view.findViewById(R.id.txt_BalanceVal4)).setText("₹" + AppUtils.getDisplayAmountFormat(Double.parseDouble("" + distributorDetail.getBalanceDT().get(i).getBalance())));
                            } else if (i == 4) {
                                view.findViewById(R.id.layout_Balance5).setVisibility(View.VISIBLE);
                                ((AppCompatTextView) view.findViewById(R.id.txt_Balance5)).setText("" + distributorDetail.getBalanceDT().get(i).getCompName());
                                ((AppCompatTextView) view.findViewById(R.id.txt_BalanceVal5)).setText("₹" + AppUtils.getDisplayAmountFormat(Double.parseDouble("" + distributorDetail.getBalanceDT().get(i).getBalance())));
                            } else if (i == 5) {
                                view.findViewById(R.id.layout_Balance6).setVisibility(View.VISIBLE);
                                ((AppCompatTextView) view.findViewById(R.id.txt_Balance6)).setText("" + distributorDetail.getBalanceDT().get(i).getCompName());
                                ((AppCompatTextView) view.findViewById(R.id.txt_BalanceVal6)).setText("₹" + AppUtils.getDisplayAmountFormat(Double.parseDouble("" + distributorDetail.getBalanceDT().get(i).getBalance())));
                            } else if (i == 6) {
                                view.findViewById(R.id.layout_Balance7).setVisibility(View.VISIBLE);
                                ((AppCompatTextView) view.findViewById(R.id.txt_Balance7)).setText("" + distributorDetail.getBalanceDT().get(i).getCompName());
                                ((AppCompatTextView) view.findViewById(R.id.txt_BalanceVal7)).setText("₹" + AppUtils.getDisplayAmountFormat(Double.parseDouble("" + distributorDetail.getBalanceDT().get(i).getBalance())));
                            } else if (i == 7) {
                                view.findViewById(R.id.layout_Balance8).setVisibility(View.VISIBLE);
                                ((AppCompatTextView) view.findViewById(R.id.txt_Balance8)).setText("" + distributorDetail.getBalanceDT().get(i).getCompName());
                                ((AppCompatTextView) view.findViewById(R.id.txt_BalanceVal8)).setText("₹" + AppUtils.getDisplayAmountFormat(Double.parseDouble("" + distributorDetail.getBalanceDT().get(i).getBalance())));
                            } else if (i == 8) {
                                view.findViewById(R.id.layout_Balance9).setVisibility(View.VISIBLE);
                                ((AppCompatTextView) view.findViewById(R.id.txt_Balance9)).setText("" + distributorDetail.getBalanceDT().get(i).getCompName());
                                ((AppCompatTextView) view.findViewById(R.id.txt_BalanceVal9)).setText("₹" + AppUtils.getDisplayAmountFormat(Double.parseDouble("" + distributorDetail.getBalanceDT().get(i).getBalance())));
                            } else if (i == 9) {
                                view.findViewById(R.id.layout_Balance10).setVisibility(View.VISIBLE);
                                ((AppCompatTextView) view.findViewById(R.id.txt_Balance10)).setText("" + distributorDetail.getBalanceDT().get(i).getCompName());
                                ((AppCompatTextView) view.findViewById(R.id.txt_BalanceVal10)).setText("₹" + AppUtils.getDisplayAmountFormat(Double.parseDouble("" + distributorDetail.getBalanceDT().get(i).getBalance())));
                            }
                        }
                    }
                }
                // The close text only dismisses the dialog; no selection or state is changed.
                view.findViewById(R.id.txt_close).setOnClickListener(v -> dialog.dismiss());
            } catch (Exception e) {
                // Any failure while filling the sheet is only printed, so the sheet may appear
                // with some rows missing.
                e.printStackTrace();
            }
        }
    }
    /**
     * The fragment reads static state when its dialog is set up, so it shows the balances present
     * at that moment.
     */
    private void showBottomSheetDialog() {
        BottomSheetFragment bottomSheetFragment = new BottomSheetFragment();
        bottomSheetFragment.show(getSupportFragmentManager(), bottomSheetFragment.getTag());
    }
    /**
     * Chooses how the bill is paid and starts the matching request. With an FOC flag chosen, the
     * FOC OTP is requested when the balances cover the total, or even when short if checkBal is
     * "N"; otherwise an insufficient-balance alert is shown. Without an FOC flag, a positive
     * ledger balance leads to the OTP request or the ledger question, and otherwise the
     * product-balance question or a plain "No" save follows.
     */
    public final void executeBillSaveProcess() {

        try {
            if(!checkFOCBalanceRadio.trim().isEmpty())
            {
                // Both FOC figures must cover the total: with rows 300 (chosen) and 900, total
                // 1200, and a bill of 1000, the total passes but the selected 300 fails, so this
                // branch is skipped.
                if (!checkFOCBalanceRadio.trim().isEmpty() && getFocTotalBalance() > 0 && getFocSelectedBalance() > 0
                        && getFocTotalBalance()>=getTotalAmount() && getFocSelectedBalance()>=getTotalAmount()) {
                    executeToSendFOCBalanceOTPRequest();
                }
                else if(!checkBal.equalsIgnoreCase("N")){
                    AppUtils.alertDialog(this, getResources().getString(R.string.error_focBalanceInsufficient));

                }
                else { executeToSendFOCBalanceOTPRequest();}
            }
            else {
                // A positive ledger balance goes straight to the OTP request when getDistriNoExist
                // is "Y"; otherwise the ledger-balance question is shown.
                if (distributorDetail.getLedgerBal() > 0) {
                    if (distributorDetail.getDistriNoExist().equalsIgnoreCase("Y")) {
                        executeToSendOTPRequest();
                    } else {
                        showLedgerBalRadioButtonDialog();
                    }
                }
                else {
                    // Becomes true if any ordered item code also appears in balanceItemList,
                    // meaning part of the bill could be paid from a product balance.
                    boolean checkforbalance=false;
                    try {
                        // The labelled break leaves both loops at the first match, since one match
                        // is enough.
                        orderLoop:
                        for (DistributorStockOrderedItem orderedItem : orderItemList) {
                            for (DistributorStockResult.BalanceProductList balanceProductList : balanceItemList) {
                                if (balanceProductList.getItemCode() == orderedItem.getItemCode()) {
                                    checkforbalance = true;
                                    break orderLoop;
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The product-balance question is asked only for customer type "dist" with a
                    // positive summed balance; every other case saves with "No", which sets all
                    // three deduction flags to "False".
                    if (checkforbalance && distributorDetail.getCustType().equalsIgnoreCase("dist")) {
                        if(getBalance()>0) {
                            showBalanceRadioButtonDialog();
                        } else {
                            executeToSellerTransactionBillSaveRequest("No");
                        }
                    } else {
                        executeToSellerTransactionBillSaveRequest("No");
                    }
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Validates the typed product before sending it, in a fixed order: name, quantity, remaining
     * stock, quantity against remaining, seller stop date, then the one-unit rule for gift items.
     * Only when all pass and the network is up is the line sent, through addItemIntoServer1 when
     * checkBal is "N" and addItemIntoServer otherwise.
     */
    private void addproducvAdd() {
        try {
            if (acedt_productName.getText().toString().trim().isEmpty()) {
                AppUtils.alertDialog(SaleBillDSTrans_Activity.this, getResources().getString(R.string.error_bill_blankItem));
            } else if (et_quantity.getText().toString().trim().isEmpty()) {
                AppUtils.alertDialog(SaleBillDSTrans_Activity.this, getResources().getString(R.string.error_bill_blankQuantity));
            } else if (getRemainingBalance() == 0) {
                AppUtils.alertDialog(SaleBillDSTrans_Activity.this, getResources().getString(R.string.error_bill_insufficientQty));
            } else if (Integer.parseInt(et_quantity.getText().toString()) > getRemainingBalance()) {
                AppUtils.alertDialog(SaleBillDSTrans_Activity.this, getResources().getString(R.string.error_bill_insufficientQty));
            } else if (AppDatePicker.getCurrentDate("yyyy-MM-dd").compareToIgnoreCase(distributorDetail.getStopdt()) > 0) {
                AppUtils.alertDialog(SaleBillDSTrans_Activity.this, distributorDetail.getStopDistMsg());
            } else if (isGiftQtyAboveOne()) {
                AppUtils.alertDialog(SaleBillDSTrans_Activity.this, "Quantity allows only 1 quantity");
            }
            else {
                try {
                    if (AppUtils.isNetworkAvailable(SaleBillDSTrans_Activity.this)) {
                        // checkBal "N" routes the reply through addItemInOrderedListgamma, which
                        // recomputes BV net of focbal.
                        if(checkBal.equalsIgnoreCase("N")){
                            addItemIntoServer1();
                        }else { addItemIntoServer(); }
                    } else {
                        AppUtils.alertDialog(SaleBillDSTrans_Activity.this, getResources().getString(R.string.error_network_not_available));
                    }
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
        }

    }

    /**
     * Finds the typed product in stock by exact name; the first match decides, and only a gift
     * item with quantity above 1 returns true. A non-gift or unknown product returns false.
     */
    private boolean isGiftQtyAboveOne() {
        for (DistributorStockResult.Stock stock : stockList) {
            if (stock.getItemName().equals(acedt_productName.getText().toString()) && "Y".equals(stock.getOtpreq())) {
                return Integer.parseInt(et_quantity.getText().toString()) > 1;
            }
        }
        return false;
    }

    /**
     * True if any line is a gift item; the save request then marks every row OtpReq "Y", not only
     * the gift rows.
     */
    private boolean hasGiftItemInOrder() {
        for (DistributorStockOrderedItem orderedItem : orderItemList) {
            if ("Y".equals(orderedItem.getOtpreq())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Resolves item code and article id by exact name, from an existing line first and otherwise
     * from stock, with the last matching entry winning. It sends only the newly typed quantity to
     * the server temporary bill; if no code was found, or the quantity is 0, nothing is sent and
     * no message appears.
     */
    public final void addItemIntoServer() {
        try {
            boolean flag = false;
            // Records whether the product is already a line, which decides where its codes are
            // read from.
            for (DistributorStockOrderedItem orderedItem : orderItemList) {
                if (orderedItem.getItemName().equals(acedt_productName.getText().toString())) {
                    flag = true;
                }
            }

            long itemCode = 0;
            long articleId = 0;
            int quantity = 0;
            if (flag) {
                for (DistributorStockOrderedItem orderedItem : orderItemList) {
                    if (orderedItem.getItemName().equals(acedt_productName.getText().toString())) {
                        quantity = Integer.parseInt(et_quantity.getText().toString());
                        itemCode = orderedItem.getItemCode();
                        articleId = orderedItem.getArticleId();
                    }
                }
            } else {
                for (DistributorStockResult.Stock stock : stockList) {
                    if (stock.getItemName().equals(acedt_productName.getText().toString())) {
                        quantity = Integer.parseInt(et_quantity.getText().toString());
                        itemCode = stock.getItemCode();
                        articleId = stock.getArticleId();
                    }
                }
            }

            // Zero code or zero quantity means the product was not found or no units were given.
            if (itemCode != 0 && quantity != 0) {
                try {
                    AppUtils.showProgressDialog(SaleBillDSTrans_Activity.this);

                    // The reply is handled asynchronously: the progress dialog is dismissed first,
                    // and the local order changes only after a non-null reply, so the local list
                    // follows the server.
                    WebService.executeAPI(SaleBillDSTrans_Activity.this, WebService.getWebServiceMethod().executeToSaveSaleTempRowAddRequest(createToSaveItemIntoServerRequest(itemCode, quantity, articleId)), response -> {
                        AppUtils.dismissProgressDialog();
                        try {
                            if (response != null) {
                                addItemInOrderedList();
                            } else {
                                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                            }
                        } catch (Exception e) {
                            AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
                        }
                    });
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
        }
    }

    /**
     * Same lookup and temporary-bill request as addItemIntoServer; only the reply handler differs,
     * calling addItemInOrderedListgamma so BV is worked out net of focbal.
     */
    public final void addItemIntoServer1() {
        try {
            boolean flag = false;
            for (DistributorStockOrderedItem orderedItem : orderItemList) {
                if (orderedItem.getItemName().equals(acedt_productName.getText().toString())) {
                    flag = true;
                }
            }

            long itemCode = 0;
            long articleId = 0;
            int quantity = 0;
            if (flag) {
                for (DistributorStockOrderedItem orderedItem : orderItemList) {
                    if (orderedItem.getItemName().equals(acedt_productName.getText().toString())) {
                        quantity = Integer.parseInt(et_quantity.getText().toString());
                        itemCode = orderedItem.getItemCode();
                        articleId = orderedItem.getArticleId();
                    }
                }
            } else {
                for (DistributorStockResult.Stock stock : stockList) {
                    if (stock.getItemName().equals(acedt_productName.getText().toString())) {
                        quantity = Integer.parseInt(et_quantity.getText().toString());
                        itemCode = stock.getItemCode();
                        articleId = stock.getArticleId();
                    }
                }
            }

            if (itemCode != 0 && quantity != 0) {
                try {
                    AppUtils.showProgressDialog(SaleBillDSTrans_Activity.this);

                    WebService.executeAPI(SaleBillDSTrans_Activity.this, WebService.getWebServiceMethod().executeToSaveSaleTempRowAddRequest(createToSaveItemIntoServerRequest(itemCode, quantity, articleId)), response -> {
                        AppUtils.dismissProgressDialog();
                        try {
                            if (response != null) {
                                addItemInOrderedListgamma();
                            } else {
                                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                            }
                        } catch (Exception e) {
                            AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
                        }
                    });
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
        }
    }

    /**
     * Deletes the tapped line from the server temporary bill using its full quantity, code and
     * article id. After a non-null reply, every local line with that code and article id is
     * removed and the totals are refreshed; free items and discounts are not recomputed here.
     */
    public final void deleteItemIntoServer(int position) {
        try {
            long itemQty = orderItemList.get(position).getItemQty();
            long itemCode = orderItemList.get(position).getItemCode();
            long articleId = orderItemList.get(position).getArticleId();

            // Lines with code 0 or quantity 0 are never sent, so tapping them does nothing.
            if (itemCode != 0 && itemQty != 0) {
                try {
                    AppUtils.showProgressDialog(SaleBillDSTrans_Activity.this);

                    WebService.executeAPI(SaleBillDSTrans_Activity.this, WebService.getWebServiceMethod().executeToSaveSaleTempRowDeleteRequest(createToDeleteItemIntoServerRequest(itemCode, itemQty, articleId)), response -> {
                        AppUtils.dismissProgressDialog();
                        try {
                            if (response != null) {
                                // Removing while iterating works because the copy-on-write list
                                // iterates a snapshot; every duplicate with the same code and
                                // article id is removed.
                                for (DistributorStockOrderedItem orderedItem : orderItemList) {
                                    if (orderedItem.getItemCode() == itemCode && orderedItem.getArticleId() == articleId) {
                                        orderItemList.remove(orderedItem);
                                    }
                                }
                                setAdapterViews();
                            } else {
                                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                            }
                        } catch (Exception e) {
                            AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
                        }
                    });
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
        }
    }

    /**
     * Builds the temporary-bill add request. Item holds the one-element JSON array as text, for
     * example "[{\"Item_Code\":\"101\",\"Quantity\":\"2\",\"Article_Id\":\"5\"}]", not as a nested
     * array. The object is then passed through AppUtils.getEncryptRequest, which returns the map
     * the web-service call sends.
     */
    public final HashMap<String, String> createToSaveItemIntoServerRequest(long itemCode, int quantity, long articleId) {
        JSONObject jobject = new JSONObject();
        try {
            jobject.put("Distri_No", "" + distributorDetail.getDistno());
            jobject.put("BillDate", "" + distributorDetail.getDate());
            jobject.put("Bill_By", "and");
            // The state code comes from the stored user info, with "" when it is missing.
            jobject.put("State_Code", "" + AppController.getSpUserInfo().getString("User_Puc_State_Code", ""));
            jobject.put("Cust_Type", "" + distributorDetail.getCustType());

            JSONArray jsonArrayItem = new JSONArray();
            JSONObject jsonObjectItem = new JSONObject();
            jsonObjectItem.put("Item_Code", "" + itemCode);
            jsonObjectItem.put("Quantity", "" + quantity);
            jsonObjectItem.put("Article_Id", "" + articleId);
            jsonArrayItem.put(jsonObjectItem);
            // Concatenating with "" turns the array into its JSON text before it is stored.
            jobject.put("Item", "" + jsonArrayItem);
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(jobject);
    }

    /**
     * Same shape as the add request but without Cust_Type, and the quantity is a long because it
     * comes from an order line.
     */
    public final HashMap<String, String> createToDeleteItemIntoServerRequest(long itemCode, long quantity, long articleId) {
        JSONObject jobject = new JSONObject();
        try {
            jobject.put("Distri_No", "" + distributorDetail.getDistno());
            jobject.put("BillDate", "" + distributorDetail.getDate());
            jobject.put("Bill_By", "and");
            jobject.put("State_Code", "" + AppController.getSpUserInfo().getString("User_Puc_State_Code", ""));

            JSONArray jsonArrayItem = new JSONArray();
            JSONObject jsonObjectItem = new JSONObject();
            jsonObjectItem.put("Item_Code", "" + itemCode);
            jsonObjectItem.put("Quantity", "" + quantity);
            jsonObjectItem.put("Article_Id", "" + articleId);
            jsonArrayItem.put(jsonObjectItem);
            jobject.put("Item", "" + jsonArrayItem);
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(jobject);
    }

    /**
     * Applies a line the server accepted. An existing non-gift line adds the typed quantity (3
     * plus 2 gives 5); an existing gift line only shows an alert. A new product copies its fields
     * from every stock row with the same name. Free items, free quantities and discounts are then
     * recomputed, the inputs are cleared and the adapter is rebuilt.
     */
    public final void addItemInOrderedList() {
        try {
            itemcodelist.clear();
            boolean flag = false;
            for (DistributorStockOrderedItem orderedItem : orderItemList) {

                if (orderedItem.getItemName().equals(acedt_productName.getText().toString())) {
                    flag = true;

                }
            }

            // flag came from the loop above: true means merge into the existing line, false means
            // build a new one from stock.
            if (flag) {

                for (DistributorStockOrderedItem orderedItem : orderItemList) {

                    if (orderedItem.getItemName().equals(acedt_productName.getText().toString())) {

                        // Only "N" lines accumulate quantity; a gift line keeps its quantity and
                        // the user is told it is already present.
                        if(orderedItem.getOtpreq().equals("N")) {

                            orderedItem.setItemQty(orderedItem.getItemQty() + Integer.parseInt(et_quantity.getText().toString()));

                        }
                        else{
                            AppUtils.alertDialog(SaleBillDSTrans_Activity.this, "Gift Product already added");

                        }

                        // The tag is written only by the barcode handlers and is read here without
                        // being reset, so a line is marked as scanned whenever the last scan
                        // matched stock.
                        if (btn_addProduct.getTag() != null && btn_addProduct.getTag().equals(true)) {
                            orderedItem.setIsFromBarcode(true);
                        } else {
                            orderedItem.setIsFromBarcode(false);
                        }

                    }
                }
            }
            else {

                // Each stock row whose name matches exactly creates its own line.
                for (DistributorStockResult.Stock stock : stockList) {

                    if (stock.getItemName().equals(acedt_productName.getText().toString())) {

                        DistributorStockOrderedItem orderedItem = new DistributorStockOrderedItem();
                        orderedItem.setName(stock.getName());
                        orderedItem.setItemName(stock.getItemName());
                        orderedItem.setItemCode(stock.getItemCode());
                        orderedItem.setItemQty(Integer.parseInt(et_quantity.getText().toString()));
                        orderedItem.setBalance(stock.getBalance());
                        orderedItem.setItemRate(stock.getItemRate());
                        orderedItem.setActualItemRate(stock.getItemRate());
                        orderedItem.setBvper(stock.getBvper());
                        orderedItem.setItemBv(stock.getItemBv());
                        orderedItem.setBvper(stock.getBvper());
                        orderedItem.setActualItemBv(stock.getItemBv());
                        orderedItem.setItemTaxRate(stock.getItemTaxRate());
                        orderedItem.setNetAmount(stock.getNetAmount());
                        orderedItem.setOtherRate(stock.getOtherRate());
                        orderedItem.setOtpreq(stock.getOtpreq());
                        orderedItem.setOtherTAx(stock.getOtherTAx());
                        orderedItem.setArticleId(stock.getArticleId());
                        orderedItem.setCGSTAmt(stock.getCGSTAmt());
                        orderedItem.setCGST(stock.getCGST());
                        orderedItem.setSGSTAmt(stock.getSGSTAmt());
                        orderedItem.setSGST(stock.getSGST());
                        orderedItem.setHsnCode(stock.getHsnCode());
                        orderedItem.setGrpCode(stock.getGrpCode());
                        orderedItem.setMatType(stock.getMatType());
                        orderedItem.setOffer(stock.getOffer());
                        // The flag is stored before the quantity check below, so it is recorded
                        // even when the line is then refused.
                        otpreqlist2.add(stock.getOtpreq());

                        orderedItem.setIsFreeItem(false);


                        if (btn_addProduct.getTag() != null && btn_addProduct.getTag().equals(true)) {
                            orderedItem.setIsFromBarcode(true);
                        } else {
                            orderedItem.setIsFromBarcode(false);
                        }
                        // gift products may be added only once
                        if (stock.getOtpreq().equals("Y")) {
                            // Asking for more than one unit of a gift item only shows an alert,
                            // and the line is not added.
                            if(   Integer.parseInt(et_quantity.getText().toString())>1)
                            {
                                AppUtils.alertDialog(SaleBillDSTrans_Activity.this, "Quantity allows only 1 quantity");

                            }
                            else {orderItemList.add(orderedItem);}
                        } else {
                            orderItemList.add(orderedItem);
                        }

                    }
                }
            }
            for (int i = 0; i < orderItemList.size(); i++) {
            }
            // Order matters: free lines are added or removed first, then free quantities are
            // copied by name (including onto new free lines), and discount rates are applied last.
            setFreeItemOnOrderItemList();
            setFreeItemQtyOnOrderItemList();
            setDiscountRateOnOrderItemList();
            // Clearing the name also triggers the product watcher, which hides and blanks the
            // quantity panel.
            acedt_productName.setText("");
            acedt_productName.requestFocus();
            et_quantity.setText("");
            // A new adapter is created and the totals are redrawn through setAdapterViews.
            setOrderedItemListAdapter();
        } catch (Exception e) {
            AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
        }
    }
    /**
     * Same as addItemInOrderedList, except that BV is earned only on the part of a line's value
     * above focbal. Existing lines get their BV recomputed after the quantity grows; new lines get
     * it at creation, but only when checkBal is "N".
     */
    public final void addItemInOrderedListgamma() {
        try {
            itemcodelist.clear();
            boolean flag = false;
            for (DistributorStockOrderedItem orderedItem : orderItemList) {

                if (orderedItem.getItemName().equals(acedt_productName.getText().toString())) {
                    flag = true;

                }
            }

            if (flag) {

                for (DistributorStockOrderedItem orderedItem : orderItemList) {

                    if (orderedItem.getItemName().equals(acedt_productName.getText().toString())) {


                        if(orderedItem.getOtpreq().equals("N")) {

                            orderedItem.setItemQty(orderedItem.getItemQty() + Integer.parseInt(et_quantity.getText().toString()));

                            // BV is earned only on the part of the amount not covered by the FOC balance
                            if((orderedItem.getItemRate() * orderedItem.getItemQty())>focbal){
                                // Example: rate 100 and quantity 5 give 500 against focbal 200, so
                                // 300 counts; with bvper 0.1 that is 30 BV, stored as 30/5 = 6 per
                                // unit. A zero bvper leaves the stored BV as it was.
                                if(orderedItem.getBvper()>0){
                                    double amountAfterFoc  = ((orderedItem.getItemRate() * orderedItem.getItemQty()) - focbal);
                                    double bvAmount  = (amountAfterFoc * orderedItem.getBvper());
                                    orderedItem.setItemBv(bvAmount/orderedItem.getItemQty());

                                }
                            }
                            else {orderedItem.setItemBv(orderedItem.getItemBv());}


                        }
                        else{
                            AppUtils.alertDialog(SaleBillDSTrans_Activity.this, "Gift Product already added");

                        }

                        if (btn_addProduct.getTag() != null && btn_addProduct.getTag().equals(true)) {
                            orderedItem.setIsFromBarcode(true);
                        } else {
                            orderedItem.setIsFromBarcode(false);
                        }

                    }
                }
            }
            else {

                for (DistributorStockResult.Stock stock : stockList) {

                    if (stock.getItemName().equals(acedt_productName.getText().toString())) {

                        DistributorStockOrderedItem orderedItem = new DistributorStockOrderedItem();
                        orderedItem.setName(stock.getName());
                        orderedItem.setItemName(stock.getItemName());
                        orderedItem.setItemCode(stock.getItemCode());
                        orderedItem.setItemQty(Integer.parseInt(et_quantity.getText().toString()));
                        orderedItem.setBalance(stock.getBalance());
                        orderedItem.setItemRate(stock.getItemRate());
                        orderedItem.setActualItemRate(stock.getItemRate());
                        orderedItem.setBvper(stock.getBvper());

                        // On this path the BV is reduced only when checkBal is "N"; otherwise the
                        // stock BV is copied.
                        if(checkBal.equalsIgnoreCase("N")){
                            // If the line's value is not above focbal, for example 2 × 100 against
                            // 250, the stock BV is kept unchanged.
                            if((orderedItem.getItemRate() * orderedItem.getItemQty())>focbal){
                                if(orderedItem.getBvper()>0){
                                    double amountAfterFoc  = ((orderedItem.getItemRate() * orderedItem.getItemQty()) - focbal);
                                    double bvAmount  = (amountAfterFoc * orderedItem.getBvper());
                                    orderedItem.setItemBv(bvAmount/orderedItem.getItemQty());
                                }else {orderedItem.setItemBv(stock.getItemBv());}
                            }
                            else {orderedItem.setItemBv(stock.getItemBv());}
                        }else {orderedItem.setItemBv(stock.getItemBv());}
                        orderedItem.setBvper(stock.getBvper());
                        // actualItemBv keeps the plain stock BV, so discount calculations later
                        // start from it and not from the focbal-adjusted BV.
                        orderedItem.setActualItemBv(stock.getItemBv());
                        orderedItem.setItemTaxRate(stock.getItemTaxRate());
                        orderedItem.setNetAmount(stock.getNetAmount());
                        orderedItem.setOtherRate(stock.getOtherRate());
                        orderedItem.setOtpreq(stock.getOtpreq());
                        orderedItem.setOtherTAx(stock.getOtherTAx());
                        orderedItem.setArticleId(stock.getArticleId());
                        orderedItem.setCGSTAmt(stock.getCGSTAmt());
                        orderedItem.setCGST(stock.getCGST());
                        orderedItem.setSGSTAmt(stock.getSGSTAmt());
                        orderedItem.setSGST(stock.getSGST());
                        orderedItem.setHsnCode(stock.getHsnCode());
                        orderedItem.setGrpCode(stock.getGrpCode());
                        orderedItem.setMatType(stock.getMatType());
                        orderedItem.setOffer(stock.getOffer());
                        otpreqlist2.add(stock.getOtpreq());

                        orderedItem.setIsFreeItem(false);


                        if (btn_addProduct.getTag() != null && btn_addProduct.getTag().equals(true)) {
                            orderedItem.setIsFromBarcode(true);
                        } else {
                            orderedItem.setIsFromBarcode(false);
                        }
                        if (stock.getOtpreq().equals("Y")) {
                            if(   Integer.parseInt(et_quantity.getText().toString())>1)
                            {
                                AppUtils.alertDialog(SaleBillDSTrans_Activity.this, "Quantity allows only 1 quantity");

                            }
                            else {orderItemList.add(orderedItem);}
                        } else {
                            orderItemList.add(orderedItem);
                        }

                    }
                }
            }
            setFreeItemOnOrderItemList();
            setFreeItemQtyOnOrderItemList();
            setDiscountRateOnOrderItemList();
            acedt_productName.setText("");
            acedt_productName.requestFocus();
            et_quantity.setText("");
            setOrderedItemListAdapter();
        } catch (Exception e) {
            AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
        }
    }
    /**
     * Validates the typed mobile number in order: present, at least 10 characters, then
     * AppUtils.isValidPhoneNumber. The network is checked before the lookup by mobile starts.
     */
    private void mobnoclick() {
        try {

            if (et_mobileNo.getText().toString().trim().isEmpty()) {
                AppUtils.alertDialog(SaleBillDSTrans_Activity.this, getResources().getString(R.string.error_password_empty));
            }
            else if ( et_mobileNo.getText().toString().trim().length() < 10) {

                AppUtils.alertDialog(SaleBillDSTrans_Activity.this, getResources().getString(R.string.error_mobile_note_valid));
            }
            else if ( !AppUtils.isValidPhoneNumber(et_mobileNo.getText().toString().trim())) {

                AppUtils.alertDialog(SaleBillDSTrans_Activity.this, getResources().getString(R.string.error_mobile_note_valid));
            } else {
                if ((AppUtils.isNetworkAvailable(SaleBillDSTrans_Activity.this))) {
                    executeToGetDsDetailfromMobile();
                } else {
                    AppUtils.alertDialog(SaleBillDSTrans_Activity.this, getResources().getString(R.string.error_network_not_available));
                }
            }
        }
        catch (Exception e)
        {
            AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
        }
    }

    /**
     * Submit looks the seller up by number (through the lookup variant that respects the ledger
     * choice) when rb1 is checked, or by mobile when rb2 is checked; with neither checked it asks
     * the user to pick one.
     */
    private void btnsubmitcick() {

        try {
            if (rb1.isChecked()) {
                if (et_distriNo.getText().toString().trim().isEmpty()) {
                    AppUtils.alertDialog(SaleBillDSTrans_Activity.this, getResources().getString(R.string.error_blankDist));
                } else {
                    // The untrimmed text becomes diststr here, unlike the focus-loss path, which
                    // trims it.
                    diststr = et_distriNo.getText().toString();
                    executeToGetDistributorRequestwithDialog();
                }
            } else if (rb2.isChecked()) {
                if (et_mobile.getText().toString().trim().isEmpty()) {
                    AppUtils.alertDialog(SaleBillDSTrans_Activity.this, getResources().getString(R.string.error_blankmob_Obj));
                } else {
                    executeToGetDsDetailfromMobile();
                }
            } else{
                AppUtils.alertDialog(SaleBillDSTrans_Activity.this, getResources().getString(R.string.txt_select_AnyOne));
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
        }

    }



    /**
     * Suggestions appear after two typed characters. The adapter receives a copy of stockList, so
     * a later reload leaves this adapter untouched until the next touch rebuilds it.
     */
    public final void setAutoCompleteAdapter() {
        try {
            if (stockList.size() > 0) {
                acedt_productName.setThreshold(2);
                AppCompatAutoCompleteTextViewAdapter adapter = new AppCompatAutoCompleteTextViewAdapter(this, R.layout.autocompletetextview_adapter, R.id.text1, new CopyOnWriteArrayList<>(stockList));
                acedt_productName.setAdapter(adapter);
            } else {
                AppUtils.alertDialog(SaleBillDSTrans_Activity.this, getResources().getString(R.string.txt_error_stockPuc));
            }

        } catch (Exception e) {
            AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
        }
    }

    /**
     * Suggestion adapter over stock rows. items is the list the adapter displays and changes;
     * tempItems is an untouched copy used as the filter source; suggestions is refilled on each
     * filter run.
     */
    public class AppCompatAutoCompleteTextViewAdapter extends ArrayAdapter<DistributorStockResult.Stock> {
        public Context context;
        public CopyOnWriteArrayList<DistributorStockResult.Stock> items, tempItems, suggestions;

        /**
         * The same list is given to ArrayAdapter, which uses it as its backing store, so clear()
         * and add() in publishResults change items; tempItems is copied first so filtering always
         * searches the full stock.
         */
        public AppCompatAutoCompleteTextViewAdapter(Context context, int layoutResourceId, int textViewResourceId, CopyOnWriteArrayList<DistributorStockResult.Stock> items) {
            super(context, layoutResourceId, textViewResourceId, items);
            this.context = context;
            this.items = items;
            this.tempItems = new CopyOnWriteArrayList<>(items);
            this.suggestions = new CopyOnWriteArrayList<>();
        }

        /**
         * Reuses convertView when given, otherwise inflates the row layout, and shows the item
         * name of items at that position.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View view = convertView;
            try {
                if (view == null) {
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    view = inflater.inflate(R.layout.autocompletetextview_adapter, parent, false);
                }
                DistributorStockResult.Stock item = items.get(position);
                if (item != null) {
                    TextView txtCustomer = view.findViewById(R.id.text1);

                    if (txtCustomer != null) {
                        txtCustomer.setText(item.getItemName());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return view;
        }

        @Override
        public Filter getFilter() {
            // Returns the custom name filter so typed text is matched against item names.
            return nameFilter;
        }

        public Filter nameFilter = new Filter() {

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // A picked suggestion is written into the field as its item name; the other code
                // compares against this exact text.
                return ((DistributorStockResult.Stock) resultValue).getItemName();
            }

            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                if (constraint != null) {
                    try {
                        // suggestions is shared between runs, so it is cleared before each search.
                        suggestions.clear();
                        for (DistributorStockResult.Stock stock : tempItems) {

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
                    CopyOnWriteArrayList<DistributorStockResult.Stock> filterList = (CopyOnWriteArrayList<DistributorStockResult.Stock>) results.values;
                    if (results != null && results.count > 0) {
                        clear();
                        for (DistributorStockResult.Stock people : filterList) {
                            add(people);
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
     * Looks the seller up by diststr and stores the reply in the static distributorDetail. Stopped
     * sellers only get the stop message. If FOC rows exist with a positive total, the FOC choice
     * dialog comes next and stock loads after it; otherwise the bill sections are shown and stock
     * is loaded at once. The wallet is hidden in the FOC-rows-without-balance case and otherwise
     * shown only for a positive ledger or product balance.
     */
    public final void executeToGetDistributorRequest() {
        try {
            AppUtils.showProgressDialog(SaleBillDSTrans_Activity.this);

            WebService.executeAPI(SaleBillDSTrans_Activity.this, WebService.getWebServiceMethod().executeToGetDistributorNewResult(createToGetDistributorRequest()), response -> {

                try {
                    if (response != null) {

                        if (response != null) {

                            DistributorResult distributorResult = new Gson().fromJson(response, DistributorResult.class);
                            Gson gson = new Gson();
                            // distributorDetail is replaced as a whole, so every balance helper
                            // and the bottom sheet now read this seller.
                            distributorDetail = distributorResult.getData();
                            AppUtils.dismissProgressDialog();
                            // diststr takes the number as the server returns it, and the later OTP
                            // and mobile requests send that form.
                            diststr = "" + distributorDetail.getDistno();
                            // With the stop flag "Y" only the message is shown; the bill sections
                            // stay hidden and no stock is requested.
                            if (distributorDetail.getStopDistributor().equalsIgnoreCase("Y")) {

                                AppUtils.alertDialog(SaleBillDSTrans_Activity.this, distributorDetail.getStopDistMsg());
                            } else {
                                try {

                                    if (distributorDetail.getFocBalanceDT() != null && distributorDetail.getFocBalanceDT().size() > 0) {
                                        // FOC rows that all have zero balance skip the dialog and
                                        // behave like having no FOC balance, with the wallet
                                        // hidden.
                                        if (getFocTotalBalance() > 0) {
                                            showFOCBalanceRadioButtonDialog();
                                        } else {
                                            layout_wallet.setVisibility(View.GONE);
                                            layout_billInfo.setVisibility(View.VISIBLE);
                                            layout_productInfo.setVisibility(View.VISIBLE);
                                            if (AppUtils.isNetworkAvailable(SaleBillDSTrans_Activity.this)) {
                                                executeToGetDistributorStockRequest();
                                            } else {
                                                AppUtils.alertDialog(SaleBillDSTrans_Activity.this, getResources().getString(R.string.error_network_not_available));
                                            }
                                        }
                                    } else {
                                        // Without FOC rows the wallet icon appears only when the
                                        // ledger or the summed product balance is positive.
                                        if (distributorDetail.getLedgerBal() > 0 || getBalance() > 0) {
                                            layout_wallet.setVisibility(View.VISIBLE);
                                        } else {
                                            layout_wallet.setVisibility(View.GONE);
                                        }
                                        layout_billInfo.setVisibility(View.VISIBLE);
                                        layout_productInfo.setVisibility(View.VISIBLE);
                                        if (AppUtils.isNetworkAvailable(SaleBillDSTrans_Activity.this)) {
                                            executeToGetDistributorStockRequest();
                                        } else {
                                            AppUtils.alertDialog(SaleBillDSTrans_Activity.this, getResources().getString(R.string.error_network_not_available));
                                        }
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    AppUtils.dismissProgressDialog();
                                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                                    clearAll();
                                }

                            }
                        }
                    } else {
                        // A null reply resets the screen so no half-loaded seller remains.
                        AppUtils.dismissProgressDialog();
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                        clearAll();
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                    clearAll();
                }
            });
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }
    /**
     * Same lookup as executeToGetDistributorRequest, with different branching afterwards. The FOC
     * dialog is skipped when the ledger choice is already "Yes". When a ledger or product balance
     * is positive, checkToGetDistributorStockAPI decides the wallet icon and loads stock without a
     * network check; otherwise the wallet is hidden and stock loads after one.
     */
    public final void executeToGetDistributorRequestwithDialog() {
        try {
            AppUtils.showProgressDialog(SaleBillDSTrans_Activity.this);

            WebService.executeAPI(SaleBillDSTrans_Activity.this, WebService.getWebServiceMethod().executeToGetDistributorNewResult(createToGetDistributorRequest1()), response -> {

                try {
                    if (response != null) {

                        if (response != null) {

                            DistributorResult distributorResult = new Gson().fromJson(response, DistributorResult.class);
                            Gson gson = new Gson();
                            distributorDetail = distributorResult.getData();
                            AppUtils.dismissProgressDialog();
                            diststr = "" + distributorDetail.getDistno();
                            if (distributorDetail.getStopDistributor().equalsIgnoreCase("Y")) {

                                AppUtils.alertDialog(SaleBillDSTrans_Activity.this, distributorDetail.getStopDistMsg());
                            } else {
                                try {

                                    // A ledger choice of "Yes" takes precedence, so FOC rows are
                                    // ignored for this lookup.
                                    if (!checkCreditBalanceRadio.equalsIgnoreCase("Yes") && distributorDetail.getFocBalanceDT() != null && distributorDetail.getFocBalanceDT().size() > 0) {
                                        if (getFocTotalBalance() > 0) {
                                            showFOCBalanceRadioButtonDialog();
                                        } else {

                                            layout_wallet.setVisibility(View.GONE);
                                            layout_billInfo.setVisibility(View.VISIBLE);
                                            layout_productInfo.setVisibility(View.VISIBLE);

                                            if (AppUtils.isNetworkAvailable(SaleBillDSTrans_Activity.this)) {
                                                executeToGetDistributorStockRequest();
                                            } else {
                                                AppUtils.alertDialog(SaleBillDSTrans_Activity.this, getResources().getString(R.string.error_network_not_available));
                                            }
                                        }
                                    } else {
                                        // A positive ledger or product balance goes through
                                        // checkToGetDistributorStockAPI, which also counts a valid
                                        // FOC choice when deciding on the wallet icon.
                                        if (distributorDetail.getLedgerBal() > 0 || getBalance() > 0) {
                                            checkToGetDistributorStockAPI();
                                        } else {
                                            layout_wallet.setVisibility(View.GONE);
                                            layout_billInfo.setVisibility(View.VISIBLE);
                                            layout_productInfo.setVisibility(View.VISIBLE);
                                            if (AppUtils.isNetworkAvailable(SaleBillDSTrans_Activity.this)) {
                                                executeToGetDistributorStockRequest();
                                            } else {
                                                AppUtils.alertDialog(SaleBillDSTrans_Activity.this, getResources().getString(R.string.error_network_not_available));
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    AppUtils.dismissProgressDialog();
                                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                                    clearAll();
                                }

                            }
                        }
                    } else {
                        AppUtils.dismissProgressDialog();
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                        clearAll();
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                    clearAll();
                }
            });
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }
    /**
     * Loads the seller's stock, product balances, groups and discounted products, and replaces the
     * static lists with them. The order is cleared before the request and again on reply, so lines
     * never mix across sellers or FOC choices. It then sets the bill-number text and chains into
     * executeToGetOTPRequiredRequest.
     */
    public final void executeToGetDistributorStockRequest() {
        try {
            if (orderItemList != null) {
                orderItemList.clear();
            }

                AppUtils.showProgressDialog(SaleBillDSTrans_Activity.this);

                WebService.executeAPI(SaleBillDSTrans_Activity.this, WebService.getWebServiceMethod().executeToGetDistributorStockNewResult(createToGetDistributorStockRequest()), response -> {

                    try {
                        if (response != null) {

                            if (response != null) {

                                DistributorStockResult distributorStockResult = new Gson().fromJson(response, DistributorStockResult.class);
                                Gson gson = new Gson();
                                DistributorStockResult.Data stockData = distributorStockResult.getData();
                                // Copies are stored, so the response objects are not shared with
                                // the lists the screen changes.
                                stockList = new CopyOnWriteArrayList<>(stockData.getStock());
                                // Assigned directly, unlike the lists above.
                                balanceItemList = stockData.getBalanceProductList();
                                stockGroupList = new CopyOnWriteArrayList<>(stockData.getStockedProductGroupLists());
                                discountedProductList = new CopyOnWriteArrayList<>(stockData.getDiscountedProductList());

                                // Removing focus from the seller field here means its focus-loss
                                // lookup will not fire again when the user moves on.
                                et_distriNo.clearFocus();
                                AppUtils.hideKeyboardOnDestroy(SaleBillDSTrans_Activity.this);

                                if (orderItemList != null) {
                                    orderItemList.clear();
                                }

                                // The wallet icon is shown after every successful load, even when
                                // the lookup had hidden it.
                                layout_wallet.setVisibility(View.VISIBLE);
                                AppUtils.dismissProgressDialog();
                                // The field shows the stored code in lower case, a hyphen and
                                // NoOfBillCreation, for example "abc12-7" for code "ABC12" and
                                // "7"; a blank count leaves the field unchanged.
                                if (!distributorDetail.getNoOfBillCreation().trim().isEmpty()) {
                                    et_billDate.setText(AppController.getSpUserInfo().getString("sp_user_Puc_Code", "").toLowerCase() + "-" + distributorDetail.getNoOfBillCreation());
                                }
                                // The OTP-required check runs only after the stock lists are in
                                // place.
                                executeToGetOTPRequiredRequest();

                            }
                        } else {
                            // On a null reply with no FOC choice the screen is reset.
                            if(    checkFOCBalanceRadio.trim().isEmpty() ) {
                                AppUtils.dismissProgressDialog();
                                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                                clearAll();
                            }
                           else if ((getFocTotalBalance() > 0 && getFocSelectedBalance() > 0) ) {
                                AppUtils.dismissProgressDialog();
                                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                                clearAll();
                            }
                            else{

                                AppUtils.dismissProgressDialog();
                                executeToGetOTPRequiredRequest();

                            }

                        }
                    } catch (Exception e) {
                        // A parsing failure is handled with the same three-way rule as a null
                        // reply, and is also mailed.
                        if(    checkFOCBalanceRadio.trim().isEmpty() ) {
                            AppUtils.dismissProgressDialog();
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                            clearAll();
                        }
                        else if ((getFocTotalBalance() > 0 && getFocSelectedBalance() > 0) ) {
                            AppUtils.dismissProgressDialog();
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                            clearAll();
                        }
                        else{

                            AppUtils.dismissProgressDialog();
                            executeToGetOTPRequiredRequest();

                        }
                        AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
                    }
                });

        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Shows the wallet icon when the ledger balance, the product balance or a valid FOC choice is
     * positive, shows the bill sections, and loads stock without checking the network first.
     */
    public void checkToGetDistributorStockAPI() {
        try {
            if (distributorDetail.getLedgerBal()> 0 || getBalance()>0 ||
                    (!checkFOCBalanceRadio.trim().isEmpty() && getFocTotalBalance() > 0 && getFocSelectedBalance() > 0 )) {
                layout_wallet.setVisibility(View.VISIBLE);
            }
            else {
                layout_wallet.setVisibility(View.GONE);
            }
            layout_billInfo.setVisibility(View.VISIBLE);
            layout_productInfo.setVisibility(View.VISIBLE);

                executeToGetDistributorStockRequest();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Asks whether the ledger-balance save needs an OTP. A reply of "Y" opens the OTP dialog in
     * mode "yes", comparing against the returned OtpNo. Otherwise the bill is saved with "No" when
     * the ledger answer was "No" and "YES" in every other case, including an empty answer.
     */
    public final void executeToSendOTPRequest()
    {
        try {
            AppUtils.showProgressDialog(SaleBillDSTrans_Activity.this);

            WebService.executeAPI(SaleBillDSTrans_Activity.this, WebService.getWebServiceMethod().executeToSendDirectSellerBalanceNewOTPResult(createToSendOTPRequest()), response -> {

                try {
                    if (response != null) {

                        if (response != null) {

                            // The reply's Data member is itself JSON text, parsed separately
                            // below.
                            String decryptedJSON = new JSONObject(response).getString("Data");
                            String otpreq = "";
                            String otpno = "";

                            try {
                                // Every backslash is removed first, turning escaped quotes back
                                // into plain quotes so the text parses as an object.
                                JSONObject jsonObject = new JSONObject(decryptedJSON.replaceAll("\\\\", ""));
                                JSONArray jsonArray = jsonObject.getJSONArray("OTP");

                                // If the OTP array has several entries, the last one's values are
                                // kept; an empty array leaves otpreq "" and leads to saving
                                // without an OTP.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    otpreq = object.getString("Otpreq");
                                    otpno = object.getString("OtpNo");
                                }
                                if (otpreq.equals("Y")) {
                                    showOTPInputDialog(otpno, "yes");
                                } else {
                                    executeToSellerTransactionBillSaveRequest(checkCreditBalanceRadio.equals("No") ? "No" : "YES");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                        clearAll();
                    }

                    AppUtils.dismissProgressDialog();
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                    clearAll();
                }
            });
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }
    /**
     * Same OTP exchange through a different endpoint, whose request also carries an ItemCode; "Y"
     * opens showOTPReqDialog, which compares the typed code locally, and otherwise
     * directSellerBardCodeSave continues.
     */
    public final void executeToSendOTPRequest1()
    {
        try {
            AppUtils.showProgressDialog(SaleBillDSTrans_Activity.this);

            WebService.executeAPI(SaleBillDSTrans_Activity.this, WebService.getWebServiceMethod().executeToSendOTP(createToSendOTPRequest1()), response -> {

                try {
                    if (response != null) {

                        if (response != null) {

                            String decryptedJSON = new JSONObject(response).getString("Data");
                            String otpreq = "";
                            String otpno = "";

                            try {
                                JSONObject jsonObject = new JSONObject(decryptedJSON.replaceAll("\\\\", ""));
                                JSONArray jsonArray = jsonObject.getJSONArray("OTP");

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    otpreq = object.getString("Otpreq");
                                    otpno = object.getString("OtpNo");
                                }
                                if (otpreq.equals("Y")) {
                                    showOTPReqDialog(otpno);
                                } else {

                                    directSellerBardCodeSave();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                        clearAll();
                    }

                    AppUtils.dismissProgressDialog();
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                    clearAll();
                }
            });
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * OTP exchange for an FOC-balance save; the request carries the chosen Flag. Both outcomes end
     * in a save with "FocYes", after the OTP dialog when "Y" is returned and at once otherwise.
     */
    public final void executeToSendFOCBalanceOTPRequest() {
        try {
            AppUtils.showProgressDialog(SaleBillDSTrans_Activity.this);

            WebService.executeAPI(SaleBillDSTrans_Activity.this, WebService.getWebServiceMethod().executeToSendDirectSellerFOCBalanceNewOTPResult(createToSendFOCBalanceOTPRequest()), response -> {

                try {
                    if (response != null) {

                        if (response != null) {

                            String decryptedJSON = new JSONObject(response).getString("Data");
                            String otpreq = "";
                            String otpno = "";

                            try {
                                JSONObject jsonObject = new JSONObject(decryptedJSON.replaceAll("\\\\", ""));
                                JSONArray jsonArray = jsonObject.getJSONArray("OTP");

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    otpreq = object.getString("Otpreq");
                                    otpno = object.getString("OtpNo");
                                }
                                if (otpreq.equals("Y")) {
                                    showOTPInputDialog(otpno, "no");
                                } else {
                                    executeToSellerTransactionBillSaveRequest("FocYes");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                        clearAll();
                    }

                    AppUtils.dismissProgressDialog();
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                    clearAll();
                }
            });
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }
    /**
     * Sends the final bill. saleType is one of "No", "YES", "Y" or "FocYes" and selects the
     * deduction flags in createToSaveDirectSellerTransactionRequest. A success reply opens
     * showBillGenerateSuccess with the returned sale and detail lists; a null reply resets the
     * screen.
     */
    public final void executeToSellerTransactionBillSaveRequest(String saleType) {
        try {
            AppUtils.showProgressDialog(SaleBillDSTrans_Activity.this);


            // with the gamma balance only the smaller of bill amount and FOC balance is deducted
            if(checkBal.equalsIgnoreCase("N")) {
                // Example: with a total of 800 and focbal 1000, 800 is deducted; with a total of
                // 1200, 1000 is deducted. With checkBal other than "N" the field keeps whatever
                // value it already had.
                if (getTotalAmount() < focbal) {gommadeductbal = getTotalAmount();
                } else {gommadeductbal = focbal;}
            }


            WebService.executeAPI(SaleBillDSTrans_Activity.this, WebService.getWebServiceMethod().executeToSellerTransactionBillSaveResult(createToSaveDirectSellerTransactionRequest(saleType)), response -> {

                try {
                    if (response != null) {

                        if (response != null) {

                                DirectSellerBillSaveResult directSellerBillSaveResult = new Gson().fromJson(response, DirectSellerBillSaveResult.class);
                                Gson gson = new Gson();
                                DirectSellerBillSaveResult.Data data = directSellerBillSaveResult.getData();
                                AppUtils.dismissProgressDialog();
                                // A non-blank server message is appended to the fixed success
                                // text; otherwise a plain generated message is shown.
                                if (directSellerBillSaveResult.getMessage() != null && !directSellerBillSaveResult.getMessage().trim().isEmpty()) {

                                    String msg = "Bill Save successfully.\r\n";
                                    msg = msg + directSellerBillSaveResult.getMessage();

                                    showBillGenerateSuccess(
                                            msg,
                                            data.getSale(),
                                            data.getSaleDetail(),
                                            null);


                                } else {
                                    showBillGenerateSuccess(
                                            "Bill Generated successfully.",
                                            data.getSale(),
                                            data.getSaleDetail(),
                                            null);

                                }


                        }
                    } else {
                        // A null reply after the save request resets the screen without showing
                        // any bill.
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                        clearAll();
                    }

                    AppUtils.dismissProgressDialog();
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                    clearAll();
                }
            });
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Shows the result message; OK resets the screen and opens the bill report with the sale,
     * detail and offer lists as extras. The ArrayList extras go through the Serializable putExtra,
     * so their element types must be serializable at runtime. The dialog is dismissed even if
     * opening the report fails.
     */
    public final void showBillGenerateSuccess(String Message, ArrayList<DirectSellerBillSaveResult.Sale> directSellerBillSaleList, ArrayList<DirectSellerBillSaveResult.SaleDetail> directSellerBillSaleDetailList, ArrayList<DirectSellerBillSaveResult.SaleOfferList> offerlist) {
        try {
            Dialog dialog = AppUtils.createDialog(this, true);
            String title = Message;

            ((AppCompatTextView) dialog.findViewById(R.id.txt_DialogTitle)).setText(title);
            AppCompatTextView btn_submit = dialog.findViewById(R.id.txt_submit);
            btn_submit.setText(getResources().getString(R.string.txt_ok));
            btn_submit.setOnClickListener(v -> {

                try {
                    // clearAll runs before the report opens, so the list objects are only handed
                    // over through the intent.
                    clearAll();
                    Intent intent = new Intent(SaleBillDSTrans_Activity.this, DirectSellerBillReport_Activity.class);
                    intent.putExtra("SaleList", directSellerBillSaleList);
                    intent.putExtra("SaleDetailList", directSellerBillSaleDetailList);
                    intent.putExtra("SaleOfferList", offerlist);
                    intent.putExtra("CalledFor", "SaleBillDSTrans_Activity");
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
                }
                dialog.dismiss();
            });
            dialog.show();
        } catch (Exception e) {
            AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
            AppUtils.showExceptionDialog(SaleBillDSTrans_Activity.this);
        }
    }

    /**
     * Asks whether to pay from the ledger balance. The submit listener is set after show(), which
     * keeps the dialog open while nothing is selected. The answer is acted on only when
     * getDistriNoExist is "Y": "Yes" checks seller code, mobile flag and order, then product
     * balances, before the OTP path; "No" checks product balances only.
     */
    public final void showLedgerBalRadioButtonDialog() {
        try {
            final CharSequence[] items = {"Yes", "No"};
            // Cleared first so an answer from an earlier dialog cannot satisfy the empty check.
            checkCreditBalanceRadio = "";

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setTitle(getResources().getString(R.string.txt_ask_creditBalance));

            // -1 starts with no option checked, so the user must choose.
            builder.setSingleChoiceItems(items, -1, (dialog, item) -> {
                if (items[item].equals("Yes")) {
                    checkCreditBalanceRadio = "Yes";
                } else if (items[item].equals("No")) {
                    checkCreditBalanceRadio = "No";
                }
            });

            builder.setPositiveButton(getResources().getString(R.string.txt_submit), null);
            builder.setNegativeButton(getResources().getString(R.string.txt_cancel), null);

            AlertDialog alertDialog = builder.create();
            alertDialog.show();
            alertDialog.getButton(Dialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                try {
                    if (checkCreditBalanceRadio.trim().isEmpty()) {

                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.error_select_Option));
                    } else {

                        alertDialog.dismiss();

                        if (distributorDetail.getDistriNoExist().equalsIgnoreCase("Y")) {

                            if (checkCreditBalanceRadio.equals("Yes")) {

                                // Removes three fixed letter sequences from the seller number and
                                // parses the rest, so "S0045" becomes 45. Any other letters make
                                // parseLong throw, which the surrounding catch reports.
                                long distcode = Long.parseLong(("" + distributorDetail.getDistno()).replace("CHN", "").replace("RCM", "").replace("S", ""));

                                if (distcode > 0) {

                                    // Without a registered mobile number, the user is asked to
                                    // save one instead of continuing.
                                    if (distributorDetail.getMobFlag().equalsIgnoreCase("Y")) {

                                        if (orderItemList.size() > 0) {
                                            if (checkCreditBalanceRadio.equals("Yes")) {

                                                boolean checkForBalance = false;
                                                try {
                                                    orderLoop:
                                                    for (DistributorStockOrderedItem orderedItem : orderItemList) {
                                                        for (DistributorStockResult.BalanceProductList balanceProductList : balanceItemList) {
                                                            if (balanceProductList.getItemCode() == orderedItem.getItemCode()) {
                                                                checkForBalance = true;
                                                                break orderLoop;
                                                            }
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                                // If an ordered item is payable from a product
                                                // balance and the seller is type "dist" with a
                                                // positive balance, the product-balance question
                                                // comes next; otherwise the OTP path continues.
                                                if (checkForBalance && distributorDetail.getCustType().equalsIgnoreCase("dist")) {
                                                    if(getBalance()>0) {
                                                        showBalanceRadioButtonDialog();
                                                    } else {
                                                        // getEntryFromRCMAllow "N" asks for an OTP that is
                                                        // stored without local comparison; any other value
                                                        // goes to directSellerBardCodeSave, which asks the
                                                        // server whether an OTP is needed.
                                                        if (distributorDetail.getEntryFromRCMAllow().equalsIgnoreCase("N")) {
                                                            showOTPInputDialog1("yes");
                                                        } else {
                                                        directSellerBardCodeSave();
                                                        }
                                                    }
                                                } else {
                                                    if (distributorDetail.getEntryFromRCMAllow().equalsIgnoreCase("N")) {
                                                        showOTPInputDialog1("yes");
                                                    } else {
                                                        directSellerBardCodeSave();
                                                    }
                                                }
                                            }
                                        } else {
                                            AppUtils.alertDialog(SaleBillDSTrans_Activity.this, getResources().getString(R.string.txt_stockRequired));
                                        }
                                    } else {
                                        showToSaveMobNoDialog();
                                    }
                                } else {
                                    AppUtils.alertDialog(SaleBillDSTrans_Activity.this, getResources().getString(R.string.txt_ledgerBal_error));
                                }
                            } else {
                                // Declining the ledger still offers the product balance when one
                                // applies; otherwise the OTP path continues without a ledger
                                // deduction.
                                boolean checkforbalance = false;
                                try {
                                    orderLoop:
                                    for (DistributorStockOrderedItem orderedItem : orderItemList) {
                                        for (DistributorStockResult.BalanceProductList balanceProductList : balanceItemList) {
                                            if (balanceProductList.getItemCode() == orderedItem.getItemCode()) {
                                                checkforbalance = true;
                                                break orderLoop;
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                if (checkforbalance && distributorDetail.getCustType().equalsIgnoreCase("dist")) {
                                    if(getBalance()>0) {
                                        showBalanceRadioButtonDialog();
                                    } else {
                                        directSellerBardCodeSave();
                                    }
                                } else {directSellerBardCodeSave();}
                            }
                        }
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });
        } catch (Exception e) {
            AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
        }
    }

    /**
     * Offers one choice per FOC row and, once submitted with a non-empty checkFOCBalanceRadio,
     * reloads stock with that choice. The dialog cannot be cancelled and has no negative button,
     * so a choice is needed to continue.
     */
    public final void showFOCBalanceRadioButtonDialog() {
        try {
            final CharSequence[] items = new CharSequence[distributorDetail.getFocBalanceDT().size()];

            for (int i = 0; i < distributorDetail.getFocBalanceDT().size(); i++) {
                if (distributorDetail.getFocBalanceDT().get(i).getCompCodeDebit() > 0) {
                    // Rows with a positive debit company code show their balance after the name;
                    // the others show only the offer name.
                    items[i] = distributorDetail.getFocBalanceDT().get(i).getOfferName() + " [Rs." + distributorDetail.getFocBalanceDT().get(i).getBalance() + "]";
                } else {
                    items[i] = distributorDetail.getFocBalanceDT().get(i).getOfferName();
                }
            }

            // Reset before showing so only a choice made in this dialog lets submit continue.
            checkFOCBalanceRadio = "";

            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.ThemeRadioDialogCustom);
            builder.setCancelable(false);

            String title = "";
            // The server's FOC message is used as the title when present, otherwise the default
            // question text.
            if (distributorDetail != null && distributorDetail.getFocMessage() != null && !distributorDetail.getFocMessage().isEmpty()) {
                title = distributorDetail.getFocMessage();
            } else {
                title = getResources().getString(R.string.txt_ask_focBalance);
            }

            TextView textView = new TextView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(10, 10, 10, 10);
            textView.setLayoutParams(layoutParams);
            textView.setPadding(10, 10, 10, 10);
            textView.setTextSize(getResources().getDimension(R.dimen._4sdp));
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
            textView.setTextColor(getResources().getColor(android.R.color.black));
            textView.setText(title);

            builder.setCustomTitle(textView);

            // Choices go to the shared FocBalanceSelectClickListener instance; submit reads
            // checkFOCBalanceRadio afterwards.
            builder.setSingleChoiceItems(items, -1, FocBalanceSelectClickListener.INSTANCE);

            builder.setPositiveButton(getResources().getString(R.string.txt_submit), null);

            AlertDialog alertDialog = builder.create();
            alertDialog.show();
            AppUtils.setFullScreenAlertDialog(alertDialog);

            alertDialog.getButton(Dialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                try {
                    if (checkFOCBalanceRadio.trim().isEmpty()) {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.error_select_Option));
                    } else {

                        alertDialog.dismiss();

                        if ((AppUtils.isNetworkAvailable(SaleBillDSTrans_Activity.this))) {
                            // Stock is requested again because the stock request's
                            // DeductfromFocBalance and Flag depend on the choice.
                            executeToGetDistributorStockRequest();
                        } else {
                            AppUtils.alertDialog(SaleBillDSTrans_Activity.this, getResources().getString(R.string.error_network_not_available));
                        }
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });

        } catch (Exception e) {
            AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");

        }
    }

    /**
     * Asks whether to pay from the product balances of the companies listed in the title. When
     * getDistriNoExist is "Y", "Yes" passes the seller-code, mobile and order checks and then
     * saves with "Y" (product deduction) or first asks for an OTP; "No" saves at once with "YES",
     * which deducts from the ledger only when the ledger balance is positive.
     */
    public final void showBalanceRadioButtonDialog() {
        try {
            final CharSequence[] items = {"Yes", "No"};

            checkNutriCreditBalanceRadio = "";

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);

            // The title names the companies, for example "Do You Want To Take Amount From A, B
            // Balance?", or falls back to a generic product balance.
            if (!getBalanceItemNameOrderList().isEmpty()) {
                messageTitle = "Do You Want To Take Amount From " + getBalanceItemNameOrderList() + " Balance?";
            } else {
                messageTitle = "Do You Want To Take Amount From Product Balance?";
            }

            TextView textView = new TextView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(10, 10, 10, 10);
            textView.setLayoutParams(layoutParams);
            textView.setPadding(10, 10, 10, 10);
            textView.setTextSize(getResources().getDimension(R.dimen._4sdp));
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
            textView.setTextColor(getResources().getColor(android.R.color.black));
            textView.setText(messageTitle);

            builder.setCustomTitle(textView);

            builder.setSingleChoiceItems(items, -1, (dialog, item) -> {
                if (items[item].equals("Yes")) {
                    checkNutriCreditBalanceRadio = "Yes";
                } else if (items[item].equals("No")) {
                    checkNutriCreditBalanceRadio = "No";
                }
            });

            builder.setPositiveButton(getResources().getString(R.string.txt_submit), null);
            builder.setNegativeButton(getResources().getString(R.string.txt_cancel), null);

            AlertDialog alertDialog = builder.create();
            alertDialog.show();
            alertDialog.getButton(Dialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                try {
                    if (checkNutriCreditBalanceRadio.trim().isEmpty()) {

                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.error_select_Option));
                    } else {

                        alertDialog.dismiss();

                        if (distributorDetail.getDistriNoExist().equalsIgnoreCase("Y")) {

                            if (checkNutriCreditBalanceRadio.equals("Yes")) {

                                long distcode = Long.parseLong(("" + distributorDetail.getDistno()).replace("CHN", "").replace("RCM", "").replace("S", ""));

                                if (distcode > 0) {

                                    if (distributorDetail.getMobFlag().equalsIgnoreCase("Y")) {

                                        if (orderItemList.size() > 0) {
                                            if (checkNutriCreditBalanceRadio.equals("Yes")) {


                                                // getEntryFromRCMAllow "N" sends the user to OTP
                                                // entry first; after it, showOTPInputDialog1 goes
                                                // through directSellerBardCodeSave.
                                                if (distributorDetail.getEntryFromRCMAllow().equalsIgnoreCase("N")) {
                                                    showOTPInputDialog1("yes");
                                                } else { executeToSellerTransactionBillSaveRequest("Y");
                                                            }

                                            } else {

                                                if (distributorDetail.getEntryFromRCMAllow().equalsIgnoreCase("N")) {
                                                    showOTPInputDialog1("yes");
                                                } else { executeToSellerTransactionBillSaveRequest("YES");
                                                }
                                            }
                                        } else {
                                            AppUtils.alertDialog(SaleBillDSTrans_Activity.this, getResources().getString(R.string.txt_stockRequired));
                                        }
                                    } else {
                                        showToSaveMobNoDialog();
                                    }
                                } else {
                                    AppUtils.alertDialog(SaleBillDSTrans_Activity.this, getResources().getString(R.string.txt_ledgerBal_error));
                                }
                            } else { executeToSellerTransactionBillSaveRequest("YES");
                            }
                        }
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });
        } catch (Exception e) {
            AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
        }
    }

    /**
     * Lets the user pick one free-product option from the offer result. Offer fields are reset
     * first, both offer totals are copied from the result, and submit continues to
     * executeBillSaveProcess only after an option with a non-zero id was picked.
     */
    public final void showFreeProductSelectionDialog(DirectSellerBillProductSelectionResult result) {
        try {
            Offer_Id = 0;
            Option_Id = 0;
            KeysoulTotalAmount = 0;
            LingerieTotalAmount = 0;

            final ArrayList<DirectSellerBillProductSelectionResult.FreeProductSelectionList> freeProductSelectionList = result.getData().getFreeProductSelectionList();
            String title = result.getData().getTitle();
            KeysoulTotalAmount = result.getData().getKeysoulTotalAmount();
            LingerieTotalAmount = result.getData().getLingerieTotalAmount();

            final String[] items = new String[freeProductSelectionList.size()];
            for (int i = 0; i < freeProductSelectionList.size(); i++) {
                items[i] = "" + freeProductSelectionList.get(i).getOptionName();
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.ThemeRadioDialogCustom);
            builder.setCancelable(false);

            TextView textView = new TextView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(10, 10, 10, 10);
            textView.setLayoutParams(layoutParams);
            textView.setPadding(10, 10, 10, 10);
            textView.setTextSize(getResources().getDimension(R.dimen._4sdp));
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
            textView.setTextColor(getResources().getColor(android.R.color.black));
            textView.setText(title);

            builder.setCustomTitle(textView);

            // Selecting a row only stores that row's offer and option ids; nothing is sent until
            // submit.
            builder.setSingleChoiceItems(items, -1, (dialog, whichButton) -> {
                Offer_Id = freeProductSelectionList.get(whichButton).getOfferId();
                Option_Id = freeProductSelectionList.get(whichButton).getOptionId();
            });

            builder.setPositiveButton(getResources().getString(R.string.txt_submit), null);

            AlertDialog alertDialog = builder.create();
            alertDialog.show();
            AppUtils.setFullScreenAlertDialog(alertDialog);

            alertDialog.getButton(Dialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                try {
                    // An option whose id is 0 counts as no choice and cannot be submitted.
                    if (Option_Id == 0) {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.error_select_Option));
                    } else {
                        alertDialog.dismiss();
                        executeBillSaveProcess();
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
                }
            });
        } catch (Exception e) {
            AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Resets the screen and most shared state: stock, groups, order and product-balance lists are
     * cleared in place, the seller becomes a fresh empty Data, the three radio answers and offer
     * ids are emptied, sections are hidden, inputs and totals blanked. checkBal, focbal, diststr,
     * otpfinal, catfreeProductList and the discount lists are not touched.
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

            // A fresh empty instance rather than null, so the static helpers and the bottom sheet
            // still have an object to read.
            distributorDetail = new DistributorResult().new Data();
            btn_submit.setEnabled(true);
            checkFOCBalanceRadio = "";
            checkCreditBalanceRadio = "";
            checkNutriCreditBalanceRadio = "";
            lldist.setVisibility(View.GONE);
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

            // Totals return to the label plus "---", the same form setAdapterViews uses for an
            // empty order.
            txt_totalItem.setText(getResources().getString(R.string.txt_totalItem) + "---");
            txt_totalQty.setText(getResources().getString(R.string.txt_totalQty) + "---");
            txt_totalBVAmount.setText(getResources().getString(R.string.txt_BVAmount) + "---");
            txt_totalDiscount.setText(getResources().getString(R.string.txt_totalDiscount) + "---");
            txt_totalBillAmount.setText(getResources().getString(R.string.txt_Bill_Amount) + "---");
            rb1.setEnabled(true);
            rb2.setEnabled(true);
            Offer_Id=0;
            Option_Id=0;
            KeysoulTotalAmount=0;
            LingerieTotalAmount=0;
        } catch (Exception e) {
            AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
        }
    }
    /**
     * Checks the typed OTP against the server's value with an exact, untrimmed comparison. Mode
     * "yes" saves as ledger ("YES") when the ledger answer is "Yes", as product ("Y") when the
     * product answer is "Yes", otherwise with "No" or "YES" by the ledger answer; any other mode
     * saves with "FocYes". Cancel resets the screen only if either answer was "Yes".
     */
    public final void showOTPInputDialog(String otp, String mode) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(SaleBillDSTrans_Activity.this);
            builder.setTitle(getResources().getString(R.string.txt_otp_verify));
            final AppCompatEditText input = new AppCompatEditText(this);

            // Single-line numeric input filling the dialog width, with small side margins.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(10, 5, 10, 5);
            input.setLines(1);
            input.setMaxLines(1);
            input.setInputType(InputType.TYPE_CLASS_NUMBER);
            input.setLayoutParams(layoutParams);

            builder.setView(input);
            builder.setPositiveButton(getResources().getString(R.string.txt_submit), null);
            builder.setNegativeButton(getResources().getString(R.string.txt_cancel), null);

            AlertDialog alertDialog = builder.create();
            // Tapping outside closes the dialog without reaching the cancel handler below, so the
            // screen is not reset in that case.
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.show();
            alertDialog.getButton(Dialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                try {
                    String otpString = input.getText().toString();
                    if (otpString.trim().isEmpty()) {
                        AppUtils.alertDialog(SaleBillDSTrans_Activity.this, getResources().getString(R.string.error_otp_empty));
                    } else if (!otp.equals(otpString)) {
                        AppUtils.alertDialog(SaleBillDSTrans_Activity.this, getResources().getString(R.string.error_otp_mismatch));
                    } else {
                        alertDialog.dismiss();
                        if (mode.trim().equalsIgnoreCase("yes")) {
                            if (checkCreditBalanceRadio.equals("Yes")) {
                                executeToSellerTransactionBillSaveRequest("YES");
                            } else if (checkNutriCreditBalanceRadio.equals("Yes")) {
                                executeToSellerTransactionBillSaveRequest("Y");
                            } else {
                                executeToSellerTransactionBillSaveRequest(checkCreditBalanceRadio.equals("No") ? "No" : "YES");
                            }
                        } else { executeToSellerTransactionBillSaveRequest("FocYes");}
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
                }
            });

            alertDialog.getButton(Dialog.BUTTON_NEGATIVE).setOnClickListener(v -> {
                try {
                    if (checkCreditBalanceRadio.equals("Yes") || checkNutriCreditBalanceRadio.equals("Yes")) {
                        clearAll();
                    }
                    alertDialog.dismiss();
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
                }
            });
        } catch (Exception e) {
            AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
        }
    }

    /**
     * Collects an OTP without comparing it locally: any non-empty text is stored in otpfinal,
     * which later goes into the save request as GiftItemOTP, and mode "yes" continues to
     * directSellerBardCodeSave.
     */
    public final void showOTPInputDialog1(String mode) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(SaleBillDSTrans_Activity.this);
            builder.setTitle(getResources().getString(R.string.txt_otp_verify));
            final EditText input = new AppCompatEditText(this);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(10, 5, 10, 5);
            input.setLines(1);
            input.setMaxLines(1);
            input.setInputType(InputType.TYPE_CLASS_NUMBER);
            input.setLayoutParams(layoutParams);

            builder.setView(input);
            builder.setPositiveButton(getResources().getString(R.string.txt_submit), null);
            builder.setNegativeButton(getResources().getString(R.string.txt_cancel), null);

            AlertDialog alertDialog = builder.create();
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.show();
            alertDialog.getButton(Dialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                try {
                    String otpString = input.getText().toString();
                    if (otpString.trim().isEmpty()) {
                        AppUtils.alertDialog(SaleBillDSTrans_Activity.this, getResources().getString(R.string.error_otp_empty));
                    } else {
                        otpfinal = otpString;
                        alertDialog.dismiss();
                        if (mode.trim().equalsIgnoreCase("yes")) {
                            directSellerBardCodeSave();
                        }
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
                }
            });

            alertDialog.getButton(Dialog.BUTTON_NEGATIVE).setOnClickListener(v -> {
                try {
                    alertDialog.dismiss();
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
                }
            });
        } catch (Exception e) {
            AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
        }
    }

    /**
     * Flag is the chosen FOC flag only when a choice exists and both FOC balances are positive;
     * otherwise it is sent empty.
     */
    public final HashMap<String, String> createToSendFOCBalanceOTPRequest() {
        JSONObject jobject = new JSONObject();
        try {
            jobject.put("Distri_No", "" + diststr);

            if(checkFOCBalanceRadio.trim().isEmpty() || getFocTotalBalance()<=0 || getFocSelectedBalance()<=0){
                jobject.put("Flag", "");
            }else {jobject.put("Flag", "" + checkFOCBalanceRadio);}
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(jobject);
    }

    /**
     * Same body as createToGetDistributorRequest, used by the lookup triggered from the submit
     * button.
     */
    public final HashMap<String, String> createToGetDistributorRequest1() {
        JSONObject jobject = new JSONObject();
        try {
            jobject.put("distri_no", "" + diststr);
            jobject.put("Bill_By", "and");
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(jobject);
    }
    /**
     * Lookup body with the seller number under the lower-case key distri_no.
     */
    public final HashMap<String, String> createToGetDistributorRequest() {
        JSONObject jobject = new JSONObject();
        try {
            jobject.put("distri_no", "" + diststr);
            jobject.put("Bill_By", "and");
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(jobject);
    }

    /**
     * Stock request body: DeductfromFocBalance is "true" with the chosen Flag only when an FOC
     * choice exists and both FOC balances are positive, otherwise "false" with an empty Flag.
     */
    public final HashMap<String, String> createToGetDistributorStockRequest() {
        JSONObject jobject = new JSONObject();
        try {

            jobject.put("distri_no", "" + distributorDetail.getDistno());
            if(checkFOCBalanceRadio.trim().isEmpty() || getFocTotalBalance()<=0 || getFocSelectedBalance()<=0) {
                jobject.put("DeductfromFocBalance", "false");
                jobject.put("Flag", "");
            }
            else {jobject.put("DeductfromFocBalance","true");
                jobject.put("Flag", "" + checkFOCBalanceRadio);}
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(jobject);
    }

    /**
     * Builds the free-product offer check from the current order. Each row sends paid plus free
     * quantity and a blended rate, for example 4 paid at 50 with 1 free gives Qty 5 and rate 200/5
     * = 40. It also sends the bill total and the stored OTP text.
     */
    public final HashMap<String, String> createToCheckFreeProductSelectionOfferRequest() {
        JSONObject jobject = new JSONObject();
        try {
            JSONArray jsonArrayOrderDetail = new JSONArray();
            for (DistributorStockOrderedItem item : orderItemList) {
                JSONObject jsonObjectOrderItem = new JSONObject();
                try {
                    jsonObjectOrderItem.put("Item_Code", "" + item.getItemCode());
                    jsonObjectOrderItem.put("Qty", "" + (item.getItemQty() + item.getDiscountQty()));
                    jsonObjectOrderItem.put("Item_Rate", "" + ((item.getItemQty() * item.getItemRate()) / (item.getItemQty() + item.getDiscountQty())));
                    jsonObjectOrderItem.put("Article_Id", "" + item.getArticleId());
                    jsonObjectOrderItem.put("Tag", "N");
                    // otpreqlist2 keeps every gift flag ever recorded, so one gift line marks
                    // every row "Y".
                    if (otpreqlist2.contains("Y")) {
                        jsonObjectOrderItem.put("OtpReq", "Y");
                    } else {
                        jsonObjectOrderItem.put("OtpReq", "N");
                    }
                    jsonArrayOrderDetail.put(jsonObjectOrderItem);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            jobject.put("Total_Amount", "" + getTotalAmount());
            jobject.put("GiftItemOTP", "" + otpfinal);
            Log.e("SaleBillDSTrans_Activity", "jsonArrayOrderDetail.toString()..." + jsonArrayOrderDetail);
            jobject.put("JsonBill", "" + jsonArrayOrderDetail);
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(jobject);
    }

    /**
     * Builds the bill save request from orderItemList. Each row gets quantities, blended per-unit
     * rate and BV, amounts and taxes, and per-company product-balance sums for saleType "Y".
     * checkBox then selects the three deduction flags, and header, FOC, coupon, barcode and
     * discount fields follow. The balance sums are sent only when the product deduction is "True".
     */
    public final HashMap<String, String> createToSaveDirectSellerTransactionRequest(String checkBox) {
        JSONObject jobject = new JSONObject();
        try {
            JSONArray jsonArrayOrderDetail = new JSONArray();
            ArrayList<HashMap<String, String>> balanceSumList = new ArrayList<>();
            for (DistributorStockOrderedItem item : orderItemList) {
                JSONObject jsonObjectOrderItem = new JSONObject();
                try {
                    jsonObjectOrderItem.put("Item_Name", "" + item.getItemName());
                    jsonObjectOrderItem.put("Item_Code", "" + item.getItemCode());
                    jsonObjectOrderItem.put("Rate", "" + item.getNetAmount());
                    if (hasGiftItemInOrder()) {

                        jsonObjectOrderItem.put("OtpReq", "Y");
                    } else {
                        jsonObjectOrderItem.put("OtpReq", "N");
                    }
                    // Free units are included in Qty, while rate and BV below are spread over the
                    // paid units only.
                    long totalQty = item.getItemQty() + item.getDiscountQty();
                    jsonObjectOrderItem.put("Qty", "" + totalQty);
                    // Blended per-unit rate: 4 paid at 50 plus 1 free gives 200 / 5 = 40; the
                    // per-unit Bv is spread the same way.
                    double itemRate = (item.getItemQty() * item.getItemRate()) / (item.getItemQty() + item.getDiscountQty());
                    jsonObjectOrderItem.put("Item_Rate", "" + itemRate);
                    double itemBv = (item.getItemQty() * item.getItemBv()) / (item.getItemQty() + item.getDiscountQty());

                    // the free quantity of a category offer earns no BV
                    double totalBv;
                    // Example: 5 units at BV 10 with 2 free units in the category offer give 50 −
                    // 20 = 30 total BV; every other line gets quantity times BV.
                    if (catfreeProductList.size() > 0 && catfreeProductList.get(0).getItemCode() == item.getItemCode()) {
                        totalBv = (item.getItemQty() * item.getItemBv()) - (item.getItemBv() * catfreeProductList.get(0).getFreeQty());
                    } else {
                        totalBv = item.getItemQty() * item.getItemBv();
                    }
                    // Item_Amt uses the net amount per unit; SGST and CGST add the line's discount
                    // tax amounts to quantity times the per-unit tax.
                    double itemAmount = AppUtils.getAmountFormat(item.getItemQty() * item.getNetAmount());
                    double adlTax = AppUtils.getAmountFormat(item.getItemQty() * item.getOtherTAx());
                    double sgstAmount = AppUtils.getAmountFormat((item.getItemQty() * item.getSGSTAmt())
                            + (item.getDiscountSGSTAmount()));
                    double cgstAmount = AppUtils.getAmountFormat((item.getItemQty() * item.getCGSTAmt())
                            + (item.getDiscountCGSTAmount()));

                    jsonObjectOrderItem.put("Bv", "" + itemBv);
                    jsonObjectOrderItem.put("Item_Amt", "" + itemAmount);
                    jsonObjectOrderItem.put("Total_Bv", "" + AppUtils.getAmountFormat(totalBv));
                    jsonObjectOrderItem.put("Adl_Tax", "" + adlTax);
                    jsonObjectOrderItem.put("Item_Tax_Rate", "" + item.getItemTaxRate());
                    jsonObjectOrderItem.put("Tax_Amt", "" + 0.0);
                    jsonObjectOrderItem.put("Adl_rate", "" + item.getOtherRate());
                    jsonObjectOrderItem.put("Article_Id", "" + item.getArticleId());
                    jsonObjectOrderItem.put("CGST", "" + item.getCGST());
                    jsonObjectOrderItem.put("SGST", "" + item.getSGST());
                    jsonObjectOrderItem.put("IGST", "" + 0.0);
                    jsonObjectOrderItem.put("SGST_Amount", "" + sgstAmount);
                    jsonObjectOrderItem.put("CGST_Amount", "" + cgstAmount);
                    jsonObjectOrderItem.put("IGST_Amount", "" + 0.0);
                    jsonObjectOrderItem.put("Hsn_Code", "" + item.getHsnCode());

                    // Total_Amt adds item amount, CGST, SGST and additional tax: 355.5 + 10 + 10 +
                    // 0 gives 375.5; IGST and tax amount are fixed at 0.
                    jsonObjectOrderItem.put("Total_Amt", "" + AppUtils.getAmountFormat(itemAmount + cgstAmount
                            + sgstAmount + 0.0 + adlTax + 0.0));
                    jsonObjectOrderItem.put("Esn_no", "");
                    jsonObjectOrderItem.put("Comm_Rate", "" + 0);
                    jsonObjectOrderItem.put("Discount", "" + 0);
                    jsonObjectOrderItem.put("Unit_Pric", "" + 0);
                    jsonObjectOrderItem.put("Serv_Amt", "" + 0);
                    jsonObjectOrderItem.put("RuimNo", "");
                    jsonObjectOrderItem.put("Tag", "N");

                    // Barcode is "Y" only for lines whose barcode flag was set from the add
                    // button's tag.
                    if (!item.getIsFromBarcode()) {
                        jsonObjectOrderItem.put("Barcode", "N");
                    } else {
                        jsonObjectOrderItem.put("Barcode", "Y");
                    }

                    // sum up the product amount per debited company
                    if (checkBox.equals("Y")) {
                        // Only "dist" sellers with a positive product balance get per-company
                        // sums.
                        if (distributorDetail.getCustType().equalsIgnoreCase("dist") && getBalance() > 0) {
                            for (int i = 0; i < balanceItemList.size(); i++) {
                                if (balanceItemList.get(i).getItemCode() == item.getItemCode()) {
                                    // Sums quantity times blended rate per debit company: lines of
                                    // 3 × 40 and 2 × 50 for company 7 give one entry with
                                    // Product_amt "220.0". Amounts are kept as strings and parsed
                                    // back when adding.
                                    if (balanceSumList.size() == 0) {
                                        HashMap<String, String> map = new HashMap<>();
                                        map.put("Comp_code_Debit", "" + balanceItemList.get(i).getCompCodeDebit());
                                        map.put("Product_amt", "" + totalQty * itemRate);
                                        balanceSumList.add(map);
                                    } else {
                                        boolean isCodeExist = false;
                                        for (HashMap<String, String> balanceSumMap : balanceSumList) {
                                            if (balanceSumMap.get("Comp_code_Debit").equals("" + balanceItemList.get(i).getCompCodeDebit())) {
                                                isCodeExist = true;
                                                break;
                                            }
                                        }

                                        if (isCodeExist) {
                                            for (int j = 0; j < balanceSumList.size(); j++) {
                                                if (balanceSumList.get(j).get("Comp_code_Debit").equals("" + balanceItemList.get(i).getCompCodeDebit())) {
                                                    double amount = totalQty * itemRate
                                                            + Double.parseDouble(balanceSumList.get(j).get("Product_amt"));
                                                    HashMap<String, String> map = new HashMap<>();
                                                    map.put("Comp_code_Debit", "" +balanceItemList.get(i).getCompCodeDebit());
                                                    map.put("Product_amt", "" + amount);
                                                    balanceSumList.set(j, map);
                                                    break;
                                                }
                                            }
                                        } else {

                                            HashMap<String, String> map = new HashMap<>();
                                            map.put("Comp_code_Debit", "" + balanceItemList.get(i).getCompCodeDebit());
                                            map.put("Product_amt", "" + totalQty * itemRate);
                                            balanceSumList.add(map);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    jsonArrayOrderDetail.put(jsonObjectOrderItem);
                } catch (Exception e) {
                    e.printStackTrace();
                }


                }
            // Deduction flags by checkBox: "FocYes" sets FOC "True" when checkBal is "N", or when
            // both FOC balances cover the total; "YES" sets ledger "True" when the ledger balance
            // is positive; "Y" sets product "True" for "dist" with a positive balance; every other
            // case, "No" included, sets all three "False".
            boolean dist;
            dist=checkBox.equals("FocYes");
            if(dist){
                if(checkBal.equalsIgnoreCase("N")){
                    jobject.put("DeductfromLedger", "False");
                    jobject.put("DeductfromProduct", "False");
                    jobject.put("DeductfromFocBalance", "True");

                }else {
                    // Same coverage rule as executeBillSaveProcess, so a short FOC balance with
                    // checkBal "Y" saves with no deduction at all.
                    if (!checkFOCBalanceRadio.trim().isEmpty() && getFocTotalBalance() > 0 && getFocSelectedBalance() > 0
                            && getFocTotalBalance()>=getTotalAmount() && getFocSelectedBalance()>=getTotalAmount()) {
                        jobject.put("DeductfromLedger", "False");
                        jobject.put("DeductfromProduct", "False");
                        jobject.put("DeductfromFocBalance", "True");
                    }
                    else {
                        jobject.put("DeductfromLedger", "False");
                        jobject.put("DeductfromProduct", "False");
                        jobject.put("DeductfromFocBalance", "False");
                    }
                }}
            else
            if(checkBox.equals("YES")){
                // "YES" deducts from the ledger only when it holds a positive balance.
                if(distributorDetail.getLedgerBal()>0){
                    jobject.put("DeductfromLedger", "True");
                    jobject.put("DeductfromProduct", "False");
                    jobject.put("DeductfromFocBalance", "False");

                }
                else{
                    jobject.put("DeductfromLedger", "False");
                    jobject.put("DeductfromProduct", "False");
                    jobject.put("DeductfromFocBalance", "False");

                }
            } else if(checkBox.equals("Y")){

                // "Y" deducts from product balances only for "dist" sellers with a positive summed
                // balance.
                if(getBalance()>0 && distributorDetail.getCustType().equalsIgnoreCase("dist")) {
                jobject.put("DeductfromLedger", "False");
                jobject.put("DeductfromProduct", "True");
                jobject.put("DeductfromFocBalance", "False");

                }
                else {
                    jobject.put("DeductfromLedger", "False");
                    jobject.put("DeductfromProduct", "False");
                    jobject.put("DeductfromFocBalance", "False");

                }
            }
            else {
                jobject.put("DeductfromLedger", "False");
                jobject.put("DeductfromProduct", "False");
                jobject.put("DeductfromFocBalance", "False");
                }
            // Header fields come from the looked-up seller, except Dist_name, which is read from
            // the name field.
            jobject.put("Distri_No", "" + distributorDetail.getDistno());
            jobject.put("Dist_name", "" + et_distriName.getText().toString());
            jobject.put("Date", "" + distributorDetail.getDate());
            jobject.put("PanNo", "" + distributorDetail.getPanno());
            jobject.put("Total_Amount", "" + getTotalAmount());
            jobject.put("Total_Bv", "" + getTotalBVAmount());

            jobject.put("cLedBal",""+distributorDetail.getLedgerBal());
            // Zero unless the checkBal "N" branch of the save request computed it.
            jobject.put("DeductGamaBalance", ""+gommadeductbal);
            jobject.put("Offer_Id",""+Offer_Id);
            jobject.put("Option_Id",""+Option_Id);
            jobject.put("KeysoulTotalAmount",""+KeysoulTotalAmount);
            jobject.put("LingerieTotalAmount",""+LingerieTotalAmount);
            // With checkBal "N" the FOC fields come from the row whose Flag matches; if several
            // match, the last one's values remain, and if none match the keys are left out.
            if(checkBal.equalsIgnoreCase("N")){
                for (DistributorResult.FocBalanceDT item: distributorDetail.getFocBalanceDT()) {
                    if (item.getFlag().equals(checkFOCBalanceRadio)) {
                        jobject.put("Comp_Code_Debit", "" + item.getCompCodeDebit());
                        jobject.put("FocBalance", "" + item.getBalance());
                        jobject.put("Flag", "" + item.getFlag());

                    }
                }
            }
            else if (!checkFOCBalanceRadio.trim().isEmpty() && getFocTotalBalance() > 0 && getFocSelectedBalance() > 0
                    && getFocTotalBalance()>=getTotalAmount() && getFocSelectedBalance()>=getTotalAmount()) {
                // With checkBal "Y" the FOC fields are filled only when the balances cover the
                // total; otherwise the fallback below sends zeros and an empty Flag.
                for (DistributorResult.FocBalanceDT item: distributorDetail.getFocBalanceDT()) {
                    if (item.getFlag().equals(checkFOCBalanceRadio)) {
                        jobject.put("Comp_Code_Debit", "" + item.getCompCodeDebit());
                        jobject.put("FocBalance", "" + item.getBalance());
                        jobject.put("Flag", "" + item.getFlag());

                    }
                }
            }
            else{
                jobject.put("Comp_Code_Debit", "0");
                jobject.put("FocBalance", "0");
                jobject.put("Flag", "");
            }
            // Coupon counts are added only for a coupon row whose Flag equals the chosen FOC flag.
            if (distributorDetail.getCouponDT() != null) {
                for (DistributorResult.CouponDT item : distributorDetail.getCouponDT()) {
                    if (item.getFlag().equals(checkFOCBalanceRadio)) {
                        jobject.put("ForNextCoupon", "" + item.getForNextCoupon());
                        jobject.put("Coupon_Got", "" + item.getCoupon_Got());
                    }
                }
            }
            jobject.put("Bill_By", "and");
            // Put without concatenation: when no OTP was typed otpfinal is null, and org.json's
            // put with a null value leaves the key out.
            jobject.put("GiftItemOTP",otpfinal);
            jobject.put("OnMobile_Pur", "" + distributorDetail.getOnMobile_Pur());
            // Bill_Barcode is "Y" as soon as a single line came from a scan.
            if (getCountBarcodeItem() > 0) {
                jobject.put("Bill_Barcode", "Y");
            } else {
                jobject.put("Bill_Barcode", "N");
            }
            jobject.put("Discount", "" + getTotalDiscountAmount());
            jobject.put("Cust_Type", "" + distributorDetail.getCustType());

            // Every deduction branch above puts DeductfromProduct, so the get() on it cannot
            // throw. Example cap: a company balance of 500 against a Product_amt of 700 sends 500,
            // while a balance of 800 sends 700.0; a company with no matching balance row sends
            // 0.0.
            JSONArray jsonArrayBalanceSum = new JSONArray();

            // the amount taken from each company balance is capped at that balance
            if(jobject.get("DeductfromProduct").equals("True")){
            for (HashMap<String, String> map : balanceSumList) {
                JSONObject jsonObjectBalanceSum = new JSONObject();
                jsonObjectBalanceSum.put("Comp_code_Debit", "" + map.get("Comp_code_Debit"));
                jsonObjectBalanceSum.put("Company_Sum_Amt", "0.0");
                if (checkBox.equals("Y")) {
                    if (distributorDetail.getCustType().equalsIgnoreCase("dist") && getBalance() > 0) {
                        for (DistributorResult.BalanceDT balanceDistDT : distributorDetail.getBalanceDT()) {
                            if (map.get("Comp_code_Debit").equals("" + balanceDistDT.getCompCodeDebit())) {
                                if (balanceDistDT.getBalance() >= Double.parseDouble(map.get("Product_amt"))) {
                                    jsonObjectBalanceSum.put("Company_Sum_Amt", "" + map.get("Product_amt"));
                                } else {
                                    jsonObjectBalanceSum.put("Company_Sum_Amt", "" + balanceDistDT.getBalance());
                                }
                            }
                        }
                    }
                }
                jsonArrayBalanceSum.put(jsonObjectBalanceSum);
            }
            }
            // Both arrays are stored as JSON text, the same way as Item in the temporary-bill
            // requests.
            jobject.put("BalanceSumDT", "" + jsonArrayBalanceSum);
            jobject.put("JsonBill", "" + jsonArrayOrderDetail);
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(jobject);
    }

    /**
     * Sum of every company product balance of the current seller; 0 when there is no seller or no
     * balance list.
     */
    public static double getBalance() {
        double totalBalance = 0;
        try {
            if (distributorDetail != null && distributorDetail.getBalanceDT() != null) {
                for (DistributorResult.BalanceDT balanceDT : distributorDetail.getBalanceDT()) {
                    totalBalance += balanceDT.getBalance();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return totalBalance;
    }

    /**
     * Names of the companies whose product balance can pay for an ordered item, without
     * duplicates, in first-found order and joined with ", " such as "A, B"; "" when none apply.
     */
    public final String getBalanceItemNameOrderList() {
        String ItemNames = "";
        try {
            ArrayList<String> alItemNames = new ArrayList<>();
            for (DistributorStockOrderedItem orderedItem : orderItemList) {
                for (DistributorStockResult.BalanceProductList balanceProductList : balanceItemList) {
                    if (balanceProductList.getItemCode() == orderedItem.getItemCode()) {
                        for (DistributorResult.BalanceDT balanceDT : distributorDetail.getBalanceDT()) {
                            if (balanceProductList.getCompCodeDebit() == balanceDT.getCompCodeDebit()) {
                                if (!alItemNames.contains(balanceDT.getCompName())) {
                                    alItemNames.add(balanceDT.getCompName());
                                }
                            }
                        }
                    }
                }
            }

            if (alItemNames.size() > 0) {

                for (String itemName : alItemNames) {

                    if (ItemNames.isEmpty()) {
                        ItemNames = itemName;
                    } else {
                        ItemNames = ItemNames + ", " + itemName;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return ItemNames;
    }

    /**
     * Balance of the first FOC row whose Flag equals the chosen flag; 0 when nothing is chosen or
     * no row matches.
     */
    public static double getFocSelectedBalance() {
        double selectedFOCBalance = 0;
        try {
            if (distributorDetail != null && distributorDetail.getFocBalanceDT() != null && !checkFOCBalanceRadio.trim().isEmpty()) {
                for (DistributorResult.FocBalanceDT focBalanceDT : distributorDetail.getFocBalanceDT()) {
                    if (focBalanceDT.getFlag().equals(checkFOCBalanceRadio)) {
                        selectedFOCBalance = focBalanceDT.getBalance();
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return selectedFOCBalance;
    }

    /**
     * Sum of all FOC rows regardless of the choice, used with the selected balance in every
     * coverage check.
     */
    public static double getFocTotalBalance() {
        double totalBalance = 0;
        try {
            if (distributorDetail != null && distributorDetail.getFocBalanceDT() != null) {
                for (DistributorResult.FocBalanceDT focBalanceDT : distributorDetail.getFocBalanceDT()) {
                    totalBalance += focBalanceDT.getBalance();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return totalBalance;
    }

    /**
     * Stock left for the product typed in the field: the stock row's balance minus the quantity of
     * the first line with the same name. Balance 10 with 4 ordered gives 6; a name missing from
     * stock gives 0.
     */
    private double getRemainingBalance() {
        try {
            double orderedQuantity = 0;

            for (DistributorStockOrderedItem orderedItem : orderItemList) {
                if (orderedItem.getItemName().equals(acedt_productName.getText().toString())) {
                    orderedQuantity = orderedItem.getItemQty();
                    break;
                }
            }

            for (DistributorStockResult.Stock stock : stockList) {
                if (stock.getItemName().equals(acedt_productName.getText().toString())) {
                    return (stock.getBalance() - orderedQuantity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Stock left for a given stock row, matching lines by name, item code and article id, with the
     * last match winning; on an exception the full stock balance is returned.
     */
    public final double getRemainingBalance(DistributorStockResult.Stock stock) {
        try {
            double orderedQuantity = 0;

            for (DistributorStockOrderedItem orderedItem : orderItemList) {
                if (orderedItem.getItemName().equals(stock.getItemName()) && orderedItem.getItemCode() == stock.getItemCode() && orderedItem.getArticleId() == stock.getArticleId()) {
                    orderedQuantity = orderedItem.getItemQty();
                }
            }
            return (stock.getBalance() - orderedQuantity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stock.getBalance();
    }

    /**
     * Paid plus free units over all lines, as text; 0 for an empty order.
     */
    public final String getTotalQty() {
        long totalQty = 0;
        try {
            for (DistributorStockOrderedItem orderedItem : orderItemList) {
                totalQty += (orderedItem.getItemQty()+orderedItem.getDiscountQty());
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
        }
        return totalQty + "";
    }

    /**
     * Adds quantity times BV plus free quantity times free BV for each line. For the line with the
     * category offer's item code, free units count against BV instead: 3 × 10 − 10 × 5 = −20 adds
     * nothing, since negatives are skipped. The result is rounded to a whole number.
     */
    public final double getTotalBVAmount() {
        double totalBVAmount = 0;
        try {
            for (DistributorStockOrderedItem orderedItem : orderItemList) {
                if (catfreeProductList.size() > 0) {
                    if (catfreeProductList.get(0).getItemCode() == orderedItem.getItemCode()) {
                        double finalFreeQtyBV = (orderedItem.getItemQty() * orderedItem.getItemBv())
                                - (orderedItem.getItemBv() * catfreeProductList.get(0).getFreeQty());
                        System.out.println(finalFreeQtyBV);
                        if (finalFreeQtyBV >= 0) {
                            totalBVAmount += finalFreeQtyBV;
                        }
                    } else {
                        totalBVAmount += (orderedItem.getItemQty() * orderedItem.getItemBv() + (orderedItem.getDiscountQty() * orderedItem.getDiscountItemBV()));
                    }
                } else {
                    totalBVAmount += (orderedItem.getItemQty() * orderedItem.getItemBv() + (orderedItem.getDiscountQty() * orderedItem.getDiscountItemBV()));
                }
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
        }
        return Math.round(AppUtils.getAmountFormat(totalBVAmount));
    }

    /**
     * Paid amount plus free amount for each line, then the category offer's discount subtracted
     * once: lines of 200 and 150 with a 50 discount give 300.
     */
    public final double getTotalAmount() {
        double totalBillAmount = 0;
        try {
            for (DistributorStockOrderedItem orderedItem : orderItemList) {
                totalBillAmount += orderedItem.getItemQty() * orderedItem.getItemRate();
                totalBillAmount += orderedItem.getDiscountQty() * orderedItem.getDiscountItemRate();

            }
            if (catfreeProductList.size()>0) {
                double finalFreeQty = (catfreeProductList.get(0).getDiscount());

                totalBillAmount =totalBillAmount-finalFreeQty;


            }

        } catch (Exception e) {
            AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
        }
        return AppUtils.getAmountFormat(totalBillAmount);
    }

    /**
     * Number of lines whose barcode flag is set; any count above zero marks the bill as scanned.
     */
    public final int getCountBarcodeItem() {
        int count = 0;
        try {
            for (DistributorStockOrderedItem orderedItem : orderItemList) {
                if (orderedItem.getIsFromBarcode()) {
                    count++;
                }
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
        }
        return count;
    }

    /**
     * With a category offer present, the result is that offer's discount as soon as one line
     * exists, not a sum per line. Otherwise the full value of every gift line counts as discount:
     * one gift at 250 gives 250. An empty order gives 0.
     */
    public final double getTotalDiscountAmount() {
        double totalDiscount = 0;
        try {
            for (DistributorStockOrderedItem orderedItem : orderItemList) {
                if (catfreeProductList.size() > 0) {

                    totalDiscount=((catfreeProductList.get(0).getDiscount()));
                }
                else{
                    if(orderedItem.getOtpreq().equals("Y")){

                        totalDiscount+=((orderedItem.getItemQty() * orderedItem.getItemRate()));
                    }
                }
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
        }
        return AppUtils.getAmountFormat(totalDiscount);
    }


    /**
     * Shows the list and the save button and redraws the totals when lines exist; an empty order
     * hides both and shows "---". Each amount is rounded by getAmountRound before display
     * formatting.
     */
    public final void setAdapterViews() {
        try {
            if (orderItemList.size() > 0) {
                listView.setVisibility(View.VISIBLE);
                layout_saveBtn.setVisibility(View.VISIBLE);
                if (adapterOrder != null) {
                    adapterOrder.notifyDataSetChanged();
                }
                txt_totalItem.setText(getResources().getString(R.string.txt_totalItem) + orderItemList.size());
                txt_totalQty.setText(getResources().getString(R.string.txt_totalQty) + getTotalQty());
                txt_totalDiscount.setText(getResources().getString(R.string.txt_totalDiscount) + AppUtils.getDisplayAmountFormat(Double.parseDouble("" + AppUtils.getAmountRound("" + getTotalDiscountAmount()))));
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
            AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
        }
    }

    /**
     * A new adapter is built on every call and receives no list argument; the totals are redrawn
     * in either case.
     */
    public void setOrderedItemListAdapter() {
        try {
            if (orderItemList.size() > 0) {
                adapterOrder = new DirectSellerBillTransOrdered_Adapter(this, adapterClickListener);
                listView.setAdapter(adapterOrder);
                setAdapterViews();
            } else {
                setAdapterViews();
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
        }
    }

    /**
     * Disconnects the scanner only when connected, detaches its listeners, and resets the static
     * bill state. A failing disconnect clears mIsConnect so a later call does not try again.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(SaleBillDSTrans_Activity.this);
            AppUtils.dismissProgressDialog();
            try {
                if (mBarcodeScanner != null) {
                    if (mIsConnect) {
                        mBarcodeScanner.disconnect();
                    }
                }
            } catch (Exception e) {
                mIsConnect = false;
                e.printStackTrace();
            }
            try {
                // Detaching after the disconnect attempt means no scan or connection callback
                // reaches this activity afterwards.
                finalizeObject();
            } catch (Exception e) {
                e.printStackTrace();
            }
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            // The static state outlives this activity, so clearing it here stops the next instance
            // from starting with this seller's data.
            clearAll();
        } catch (Exception e) {
            AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * The toolbar Up arrow hides the keyboard and closes the screen with a fade; other items go to
     * the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            if (item.getItemId() == android.R.id.home) {
                AppUtils.hideKeyboardOnDestroy(this);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Both branches delete the tapped line, so the line's Offer flag does not change the result.
     */
    @Override
    public void onAdapterClick(int position) {
        try {
            if(orderItemList.get(position).getOffer().equals("Y")){
                deleteItemIntoServer(position);
            }
            else {
                deleteItemIntoServer(position);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));

        }
    }

    /**
     * Brings free-product lines in line with freeProductList. For each free product with quantity
     * above 0, any line with the same item code gets that quantity, paid lines included; otherwise
     * a zero-tax line marked as free is added. A free quantity of 0 or less removes only the
     * matching free lines, and an empty list removes all of them.
     */
    public final void setFreeItemOnOrderItemList() {
        try {
            if (freeProductList != null && freeProductList.size() > 0) {
                for (DiscountResult.FreeProductList freeProduct : freeProductList) {

                    if (freeProduct.getFreeQty() > 0) {
                        boolean isAddFreeItem = false;
                        for (DistributorStockOrderedItem orderItem : orderItemList) {
                            if (orderItem.getItemCode() == freeProduct.getItemCode()) {
                                isAddFreeItem = true;
                            }
                        }

                        if (isAddFreeItem) {
                            for (DistributorStockOrderedItem orderItem : orderItemList) {
                                if (orderItem.getItemCode() == freeProduct.getItemCode()) {
                                    if (freeProduct.getFreeQty() > 0) {
                                        orderItem.setItemQty(freeProduct.getFreeQty());
                                    }
                                }
                            }
                        } else {
                            // Free lines get article id 0, balance 0, all tax values 0 and "0" as
                            // HSN code; rate and BV come from the offer data.
                            DistributorStockOrderedItem distOrderItem = new DistributorStockOrderedItem();
                            distOrderItem.setName(freeProduct.getItemName());
                            distOrderItem.setItemName(freeProduct.getItemName());
                            distOrderItem.setItemCode(freeProduct.getItemCode());
                            distOrderItem.setArticleId(0);
                            distOrderItem.setItemQty(freeProduct.getFreeQty());
                            distOrderItem.setBalance(0);
                            distOrderItem.setItemRate(freeProduct.getItemRate());
                            distOrderItem.setActualItemRate(freeProduct.getItemRate());
                            distOrderItem.setItemBv(freeProduct.getBV());
                            distOrderItem.setActualItemBv(freeProduct.getBV());
                            distOrderItem.setItemTaxRate(0);
                            distOrderItem.setNetAmount(0);
                            distOrderItem.setOtherRate(0);
                            distOrderItem.setOtherTAx(0);
                            distOrderItem.setCGSTAmt(0);
                            distOrderItem.setCGST(0);
                            distOrderItem.setSGSTAmt(0);
                            distOrderItem.setSGST(0);
                            distOrderItem.setHsnCode("0");
                            distOrderItem.setGrpCode(0);
                            distOrderItem.setMatType("");
                            distOrderItem.setOffer("");
                            distOrderItem.setIsFromBarcode(false);
                            distOrderItem.setIsFreeItem(true);
                            orderItemList.add(distOrderItem);
                        }
                    } else {
                        // Only lines marked as free are removed, so a paid line with the same code
                        // stays.
                        for (DistributorStockOrderedItem orderItem : orderItemList) {
                            if (freeProduct.getFreeQty() <= 0) {
                                if (freeProduct.getItemCode() == orderItem.getItemCode()) {
                                    if (orderItem.getIsFreeItem()) {
                                        orderItemList.remove(orderItem);
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                for (DistributorStockOrderedItem orderItem : orderItemList) {
                    if (orderItem.getIsFreeItem()) {
                        orderItemList.remove(orderItem);
                    }
                }
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
        }
    }

    /**
     * Copies every free-quantity field onto each line whose name matches exactly; lines with no
     * matching entry keep whatever discount values they had.
     */
    public final void setFreeItemQtyOnOrderItemList() {
        try {
            if (freeProductQtyList != null && freeProductQtyList.size() > 0) {
                for (DiscountResult.FreeProductQtyList freeProductQty : freeProductQtyList) {

                    for (DistributorStockOrderedItem orderItem : orderItemList) {

                        if (orderItem.getItemName().equals(freeProductQty.getItemName())) {
                            orderItem.setDiscountOfferId(freeProductQty.getOfferid());
                            orderItem.setDiscountQty(freeProductQty.getDisQty());
                            orderItem.setDiscountItemRate(freeProductQty.getItemRate());
                            orderItem.setDiscountAmt(freeProductQty.getDiscountAmt());
                            orderItem.setDiscountCGST(freeProductQty.getCGST());
                            orderItem.setDiscountSGST(freeProductQty.getSGST());
                            orderItem.setDiscountIGST(freeProductQty.getIGST());
                            orderItem.setDiscountNetAmount(freeProductQty.getNetAmount());
                            orderItem.setDiscountCGSTAmount(freeProductQty.getCGSTAmount());
                            orderItem.setDiscountSGSTAmount(freeProductQty.getSGSTAmount());
                            orderItem.setDiscountItemBV(freeProductQty.getItemBv());
                            orderItem.setDiscountTotalBV(freeProductQty.getTotalBv());
                        }
                    }
                }
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
        }
    }

    /**
     * Applies every offer discount to each line matching a discounted product by offer id, article
     * id and item code. A positive discount with IsDiscountPlus "true" sets BV to actual rate
     * times the discount rate. With no IsApplicableOn, rate and BV both drop by the fraction; "BV"
     * or "SP" reduces only that one. A zero discount restores the actual values.
     */
    public final void setDiscountRateOnOrderItemList() {
        try {

            if (discountList != null && discountList.size() > 0) {

                for (DiscountResult.Discount discount : discountList) {

                    for (DistributorStockOrderedItem orderedItem : orderItemList) {

                        for (DistributorStockResult.DiscountedProductList discountedProduct : discountedProductList) {
                            if (discountedProduct.getOfferid() == discount.getOfferId() &&
                                    discountedProduct.getArticleId() == orderedItem.getArticleId() &&
                                    discountedProduct.getItemCode() == orderedItem.getItemCode()) {
                                if (discount.getDiscount() > 0) {
                                    if (discount.getIsDiscountPlus() != null && discount.getIsDiscountPlus().equalsIgnoreCase("true")) {
                                        // Example: actual rate 200 with a discount rate of 0.1
                                        // gives a BV of 20, and the selling rate is left as it is.
                                        orderedItem.setItemBv(AppUtils.getAmountFormat(orderedItem.getActualItemRate() * discount.getDiscountRate()));
                                    } else {
                                        if (discount.getIsApplicableOn() == null || discount.getIsApplicableOn().trim().isEmpty()) {
                                            // Example: actual rate 200 with a discount rate of 0.1
                                            // gives 180. Every pass starts from the actual values,
                                            // so repeated calls after each add never compound.
                                            orderedItem.setItemRate(AppUtils.getAmountFormat(orderedItem.getActualItemRate() - (orderedItem.getActualItemRate() * discount.getDiscountRate())));
                                            orderedItem.setItemBv(AppUtils.getAmountFormat(orderedItem.getActualItemBv() - (orderedItem.getActualItemBv() * discount.getDiscountRate())));
                                        } else {

                                            if (discount.getIsApplicableOn() != null && !discount.getIsApplicableOn().isEmpty()
                                                    && discount.getIsApplicableOn().trim().equalsIgnoreCase("BV")) {
                                                orderedItem.setItemBv(AppUtils.getAmountFormat(orderedItem.getActualItemBv() - (orderedItem.getActualItemBv() * discount.getDiscountRate())));
                                            } else if (discount.getIsApplicableOn() != null && !discount.getIsApplicableOn().isEmpty()
                                                    && discount.getIsApplicableOn().trim().equalsIgnoreCase("SP")) {
                                                orderedItem.setItemRate(AppUtils.getAmountFormat(orderedItem.getActualItemRate() - (orderedItem.getActualItemRate() * discount.getDiscountRate())));
                                            }
                                        }
                                    }
                                } else {
                                    orderedItem.setItemRate(AppUtils.getAmountFormat(orderedItem.getActualItemRate()));
                                    orderedItem.setItemBv(AppUtils.getAmountFormat(orderedItem.getActualItemBv()));
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles only request code 9001. A success with data finds the stock row whose trimmed name
     * contains the scanned value and fills the product, a quantity of 1, rate, BV and remaining
     * stock, marking the add as scanned. With no match the raw value is put in the field and the
     * mark cleared.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        try {
            if (requestCode == 9001) {
                if (resultCode == CommonStatusCodes.SUCCESS) {
                    if (data != null) {
                        Barcode barcode = data.getParcelableExtra("Barcode");

                        boolean result = false;
                        DistributorStockResult.Stock stockResult = null;
                        for (DistributorStockResult.Stock stock : stockList) {

                            // A substring test, so a short value can match several names; the last
                            // match in stockList wins.
                            if (stock.getItemName().trim().contains(barcode.displayValue.trim())) {
                                result = true;
                                stockResult = stock;
                            }
                        }

                    if (result && stockResult != null) {
                        acedt_productName.setText("");
                        // Clearing and then appending leaves the cursor after the name.
                        acedt_productName.append(stockResult.getItemName());
                        layout_quantityMrpInfo.setVisibility(View.VISIBLE);
                        et_quantity.setText("1");
                        et_quantity.setSelection(et_quantity.getText().length());
                        et_quantity.requestFocus();
                        btn_addProduct.setTag(true);
                        txt_rate.setText("" + stockResult.getItemRate());
                        txt_bv.setText("" + stockResult.getItemBv());
                        txt_QtyBalance.setText("" + getRemainingBalance(stockResult));

                    } else {
                        acedt_productName.setText("");
                        acedt_productName.append(barcode.displayValue);
                        btn_addProduct.setTag(false);
                    }
                } else {
                    // A failed or empty scan result only shows the no-barcode message; the field
                    // is left unchanged.
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getString(R.string.txt_error_nobarcode));
                }
            } else {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getString(R.string.txt_error_nobarcode));
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

        } catch (Exception e) {
            AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
        }
    }

    /**
     * Looks up sellers registered to the mobile number. Several results open a chooser; exactly
     * one becomes diststr and is looked up straight away; none shows the not-found message.
     */
    public final void executeToGetDsDetailfromMobile() {
        try {
            AppUtils.showProgressDialog(this);

            WebService.executeAPI(SaleBillDSTrans_Activity.this, WebService.getWebServiceMethod().executeToGetMobileDSDetail(createToGetMobileDsDetail()), response -> {
                try {

                    AppUtils.dismissProgressDialog();
                    if (response != null) {
                        if (response != null) {

                            MobileDsdetailResult result = new Gson().fromJson(response, MobileDsdetailResult.class);

                            Gson gson = new Gson();
                            MobileDsdetailResult.Data data = result.getData();

                            if (data.getFyear() != null && data.getFyear().size() > 0) {

                                if (data.getFyear().size() > 1) {
                                    showFYearDialog(data.getFyear());
                                } else {
                                    diststr = data.getFyear().get(0).getValue();
                                    executeToGetDistributorRequest();
                                }
                            } else {
                                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_no_distributor_found));
                            }
                        }
                    } else {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                    }
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });
        } catch (Exception e) {
            AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    public final HashMap<String, String> createToGetMobileDsDetail() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The number is read from et_mobile, the field shown for the mobile radio choice.
            jsonObject.put("MobileNo", "" + et_mobile.getText().toString());
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(jsonObject);
    }

    /**
     * Drops any previous scanner's listeners, creates a new scanner, attaches the scan and
     * connection listeners, then tries to connect. Connecting is skipped if creation failed, and a
     * failed connect discards the new object through finalizeObject.
     */
    public final void connectProcess() {
        boolean result = false;

        try {
            if (mBarcodeScanner != null) {
                finalizeObject();
            }

            mBarcodeScanner = new BarcodeScanner(SaleBillDSTrans_Activity.this);

            mBarcodeScanner.setScanEventListener(mScanEvent);
            mBarcodeScanner.setConnectionEventListener(mConnectionChangedEvent);

            // Reached only when creation and both listener registrations succeeded.
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!result) {
            return;
        }

        try {
            if (mBarcodeScanner != null) {
                mBarcodeScanner.connect(acedt_productName.getText().toString(), BarcodeScanner.PARAM_DEFAULT);
                // Set after connect returns, so an exception from connect leaves it false.
                mIsConnect = true;
            }
        } catch (Exception e) {
            try {
                finalizeObject();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Scan callback: the result is applied through runOnUiThread because views may only be changed
     * on the main thread. Matching and field filling follow onActivityResult, using the same
     * last-match-wins substring test.
     */
    public ScanListener mScanEvent = new ScanListener() {
        public void onScanData(BarcodeScanner scanner, final String input) {

            SaleBillDSTrans_Activity.this.runOnUiThread(new Runnable() {
                public synchronized void run() {
                    try {

                        boolean found = false;
                        DistributorStockResult.Stock stockResult = null;
                        for (DistributorStockResult.Stock stock : stockList) {

                            if (stock.getItemName().trim().contains(input.trim())) {
                                found = true;
                                stockResult = stock;
                            }
                        }

                        if (found && stockResult != null) {
                            acedt_productName.setText("");
                            acedt_productName.append(stockResult.getItemName());
                            layout_quantityMrpInfo.setVisibility(View.VISIBLE);
                            et_quantity.setText("1");
                            et_quantity.setSelection(et_quantity.getText().length());
                            et_quantity.requestFocus();
                            txt_rate.setText("" + stockResult.getItemRate());
                            txt_bv.setText("" + stockResult.getItemBv());
                            txt_QtyBalance.setText("" + getRemainingBalance(stockResult));
                            btn_addProduct.setTag(true);
                        } else {
                            acedt_productName.setText("");
                            acedt_productName.append(input);
                            btn_addProduct.setTag(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }
    };

    /**
     * Connection state changes are handled by a SaleBillDSScannerConnectionListener bound to this
     * activity.
     */
    public ConnectionListener mConnectionChangedEvent = new SaleBillDSScannerConnectionListener(this);

    /**
     * Detaches both listeners and drops the reference, without disconnecting; onDestroy
     * disconnects before calling this.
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
     * Collects a mobile number (digits, at most 10 characters) and a first name. Submit goes to
     * savaMobileNo with the dialog, which stays open until the save succeeds.
     */
    public final void showToSaveMobNoDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(SaleBillDSTrans_Activity.this);
            builder.setTitle(getResources().getString(R.string.txt_enter_details));

            LinearLayout layout = new LinearLayout(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(10, 5, 10, 5);
            layout.setLayoutParams(layoutParams);
            layout.setOrientation(LinearLayout.VERTICAL);

            final AppCompatEditText inputMobile = new AppCompatEditText(this);
            inputMobile.setLines(1);
            inputMobile.setMaxLines(1);
            inputMobile.setHint(getResources().getString(R.string.txt_enter_mobile));
            inputMobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            inputMobile.setInputType(InputType.TYPE_CLASS_NUMBER);
            layout.addView(inputMobile);

            final AppCompatEditText inputFirstName = new AppCompatEditText(this);
            inputFirstName.setLines(1);
            inputFirstName.setMaxLines(1);
            inputFirstName.setHint(getResources().getString(R.string.txt_enter_fname));
            inputFirstName.setInputType(InputType.TYPE_CLASS_TEXT);
            layout.addView(inputFirstName);

            builder.setView(layout);
            builder.setPositiveButton(getResources().getString(R.string.txt_submit), null);
            builder.setNegativeButton(getResources().getString(R.string.txt_cancel), null);

            AlertDialog alertDialog = builder.create();
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.show();
            alertDialog.getButton(Dialog.BUTTON_POSITIVE).setOnClickListener(v -> savaMobileNo(inputMobile.getText().toString().trim(),
                    inputFirstName.getText().toString().trim(), alertDialog));
            alertDialog.getButton(Dialog.BUTTON_NEGATIVE).setOnClickListener(v -> alertDialog.dismiss());
        } catch (Exception e) {
            AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
        }
    }

    /**
     * Checks in order: mobile present, mobile valid by AppUtils.isValidPhoneNumber, first name
     * present, network available; the first failure shows an alert and keeps the dialog open.
     */
    private void savaMobileNo(String str_mobile_no, String str_firstname, AlertDialog alertDialog) {
        if (str_mobile_no.isEmpty()) {
            AppUtils.alertDialog(SaleBillDSTrans_Activity.this, getResources().getString(R.string.error_mobile_empty));
        } else if (!AppUtils.isValidPhoneNumber(str_mobile_no)) {
            AppUtils.alertDialog(SaleBillDSTrans_Activity.this, getResources().getString(R.string.error_mobile_note_valid));
        } else if (str_firstname.isEmpty()) {
            AppUtils.alertDialog(SaleBillDSTrans_Activity.this, getResources().getString(R.string.error_First_Empty));
        } else {
            if ((AppUtils.isNetworkAvailable(SaleBillDSTrans_Activity.this))) {
                saveMobileNoAPI(str_mobile_no, str_firstname, alertDialog);
            } else {
                AppUtils.alertDialog(SaleBillDSTrans_Activity.this, getResources().getString(R.string.error_network_not_available));
            }
        }
    }

    /**
     * Saves the mobile number for the current seller. The reply's Message equal to "Mobile",
     * ignoring case, counts as success: the seller is looked up again so the new mobile flag is
     * read, a confirmation is shown and the dialog closes. Any other message is shown as an alert
     * with the dialog still open.
     */
    private void saveMobileNoAPI(String str_mobile_no, String str_first_name, AlertDialog alertDialog) {
        try {
            AppUtils.showProgressDialog(SaleBillDSTrans_Activity.this);

            WebService.executeAPI(SaleBillDSTrans_Activity.this, WebService.getWebServiceMethod().executeToSaveMobNoRequest(createToSaveMobileNoRequest(str_mobile_no, str_first_name)), response -> {

                try {

                    AppUtils.dismissProgressDialog();
                    if (response != null) {

                        if (response != null) {

                            AppUtils.dismissProgressDialog();

                            String decryptedJSON = response;

                            // Backslashes are removed before parsing, as with the OTP replies.
                            JSONObject jsonObject = new JSONObject(decryptedJSON.replaceAll("\\\\", ""));

                            String message;

                            message = jsonObject.getString("Message");
                            if (!message.equalsIgnoreCase("Mobile")) {
                                AppUtils.alertDialog(SaleBillDSTrans_Activity.this, message);
                            } else {
                                executeToGetDistributorRequest();
                                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_profile_save));
                                alertDialog.dismiss();
                            }

                        }
                    } else {
                        AppUtils.alertDialog(SaleBillDSTrans_Activity.this, getResources().getString(R.string.txt_exception));
                    }
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Uses the number returned by the last lookup, not the text in the seller field.
     */
    public final HashMap<String, String> createToSaveMobileNoRequest(String str_mobile_no, String str_first_name) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("distri_no", "" + distributorDetail.getDistno());
            jsonObject.put("MobileNo", "" + str_mobile_no);
            jsonObject.put("FName", "" + str_first_name);
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(jsonObject);
    }

    /**
     * Lists each seller found for the mobile as "text-value". The dialog has no buttons and cannot
     * be cancelled, so it closes only through DistributorSelectClickListener, which receives the
     * labels.
     */
    public final void showFYearDialog(ArrayList<MobileDsdetailResult.Distlist> distlist) {
        try {

            final String[] items = new String[distlist.size()];
            for (int i = 0; i < distlist.size(); i++) {
                items[i] = distlist.get(i).getText() + "" + "-" + distlist.get(i).getValue();
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(SaleBillDSTrans_Activity.this);
            builder.setTitle(getResources().getString(R.string.txt_Select_Distributor));
            builder.setCancelable(false);

            builder.setSingleChoiceItems(items, -1, new DistributorSelectClickListener(this, items));

            AlertDialog alertDialog = builder.create();
            alertDialog.show();

        } catch (Exception e) {
            AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * OTP request body for the ledger path, containing only the seller number.
     */
    public final HashMap<String, String> createToSendOTPRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Distri_No", "" + diststr);

        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(jsonObject);
    }
    /**
     * Adds each line's Otpreq flag to otpreqlist and its item code to ylist or nlist, then sends
     * the chosen code as ItemCode. It only appends to ylist and nlist, never clears them. With an
     * empty order, nlist.get(0) throws, and the body goes out without ItemCode.
     */
    public final HashMap<String, String> createToSendOTPRequest1() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Distri_No", "" + diststr);
            for (int i = 0; i < orderItemList.size(); i++) {
                orderItemList.get(i).getOtpreq();
                otpreqlist.add(orderItemList.get(i).getOtpreq());
                if (orderItemList.get(i).getOtpreq().equals("Y")) {

                    ylist.add(orderItemList.get(i).getItemCode());
                } else {
                    otpreqlist.add(orderItemList.get(i).getOtpreq());
                    nlist.add(orderItemList.get(i).getItemCode());

                }
            }
            // the OTP is requested for the first gift item, otherwise for the first item
            if (otpreqlist.contains("Y")) {
                jsonObject.put("ItemCode", "" + String.valueOf(ylist.get(0)));
            } else {

                jsonObject.put("ItemCode", "" + String.valueOf(nlist.get(0)));

            }


        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(jsonObject);
    }


    /**
     * Runs after every stock load. A non-null reply with checkBal "N" first runs addproducvAdd on
     * whatever is in the product and quantity fields. A Message other than "SUCCESS", ignoring
     * case, is shown and the screen reset; a null reply also resets it.
     */
    public final void executeToGetOTPRequiredRequest() {
        try {
            AppUtils.showProgressDialog(SaleBillDSTrans_Activity.this);

            WebService.executeAPI(SaleBillDSTrans_Activity.this, WebService.getWebServiceMethod().executeToSendDistributorOTPNew(createToGetOTPRequiredRequest()), response -> {

                AppUtils.dismissProgressDialog();
                try {
                    if (response != null) {
                        if(checkBal.equalsIgnoreCase("N")){
                            addproducvAdd();
                        }


                        if (response != null) {

                            String decryptedJSON = response;
                            try {
                                JSONObject jsonObject = new JSONObject(decryptedJSON);
                                // A reply without a Message key makes getString throw; that is
                                // caught below and only printed, so the screen is kept.
                                if (jsonObject.getString("Message") != null && !jsonObject.getString("Message").equalsIgnoreCase("SUCCESS")) {
                                    AppUtils.alertDialog(SaleBillDSTrans_Activity.this, jsonObject.getString("Message"));
                                    clearAll();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        clearAll();
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                    }
                    } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
                    clearAll();
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    public final HashMap<String, String> createToGetOTPRequiredRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("distri_no", "" + diststr);
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(jsonObject);
    }

    /**
     * Balance OTP body with the seller number and a company name.
     */
    public final HashMap<String, String> createToSendBalanceOTPRequest(String compName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Distri_No", "" + diststr);
            jsonObject.put("Comp_Name", "" + compName);
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(jsonObject);
    }

    /**
     * Compares the typed OTP exactly with the server's; on a match it stores the OTP in otpfinal
     * and continues to directSellerBardCodeSave, while a mismatch or empty input shows an alert
     * and keeps the dialog open.
     */
    public final void showOTPReqDialog(final String otp) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(SaleBillDSTrans_Activity.this);
            builder.setTitle(getResources().getString(R.string.txt_otp_verify));
            final AppCompatEditText input = new AppCompatEditText(SaleBillDSTrans_Activity.this);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(10, 5, 10, 5);
            input.setLines(1);
            input.setMaxLines(1);
            input.setInputType(InputType.TYPE_CLASS_NUMBER);
            input.setLayoutParams(layoutParams);

            builder.setView(input);
            builder.setPositiveButton(getResources().getString(R.string.txt_submit), null);
            builder.setNegativeButton(getResources().getString(R.string.txt_cancel), null);

            AlertDialog alertDialog = builder.create();
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.show();
            alertDialog.getButton(Dialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                try {
                    String otpString = input.getText().toString();
                    if (otpString.trim().isEmpty()) {
                        AppUtils.alertDialog(SaleBillDSTrans_Activity.this, getResources().getString(R.string.error_otp_empty));
                    } else if (!otp.equals(otpString)) {
                        AppUtils.alertDialog(SaleBillDSTrans_Activity.this, getResources().getString(R.string.error_otp_mismatch));
                    } else {
                        otpfinal = otpString;
                        alertDialog.dismiss();
                        directSellerBardCodeSave();

                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
                }
            });

            alertDialog.getButton(Dialog.BUTTON_NEGATIVE).setOnClickListener(v -> {
                try {
                    alertDialog.dismiss();
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
                }
            });
        } catch (Exception e) {
            AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
        }

    }

    /**
     * Continues towards saving only with at least one line and a network connection, by asking the
     * server whether an OTP is needed.
     */
    private void directSellerBardCodeSave() {

        if (orderItemList.size() > 0) {

            if (AppUtils.isNetworkAvailable(SaleBillDSTrans_Activity.this)) {
                executeToSendOTPRequest();
            } else {
                AppUtils.alertDialog(SaleBillDSTrans_Activity.this, getResources().getString(R.string.error_network_not_available));
            }


        } else {
            AppUtils.alertDialog(SaleBillDSTrans_Activity.this, getResources().getString(R.string.txt_stockRequired));
        }
    }


    /**
     * Confirmation showing line count, total units, BV and amount, rounded the same way as the
     * on-screen totals. The dialog ignores Back; save is handled by a
     * DialogSubmitActionClickListener with this dialog and 0, and cancel only closes it.
     */
    public void showBillSaveConfirmDialog() {
        try {
            final Dialog dialog = new Dialog(this, R.style.ThemeDialogCustom);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.billsave_confirm_dialog);
            dialog.setCancelable(false);
            AppUtils.setFullScreenDialog(dialog);

            TextView txt_DialogTitle = dialog.findViewById(R.id.txt_DialogTitle);
            TextView txt_totalItems = dialog.findViewById(R.id.txt_totalItems);
            TextView txt_totalQty = dialog.findViewById(R.id.txt_totalQty);
            TextView txt_totalBV = dialog.findViewById(R.id.txt_totalBV);
            TextView txt_totalAmt = dialog.findViewById(R.id.txt_totalAmt);

            txt_DialogTitle.setText(getResources().getString(R.string.txt_sureSave));
            txt_totalItems.setText(orderItemList.size() + "");
            txt_totalQty.setText(getTotalQty() + "");
            txt_totalBV.setText("" + AppUtils.getDisplayAmountFormat(Double.parseDouble("" + AppUtils.getAmountRound(getTotalBVAmount() + ""))));
            txt_totalAmt.setText("" + AppUtils.getDisplayAmountFormat(Double.parseDouble("" + AppUtils.getAmountRound(getTotalAmount() + ""))));

            TextView txt_submit = dialog.findViewById(R.id.txt_submit);
            txt_submit.setText(getResources().getString(R.string.btn_save));
            txt_submit.setOnClickListener(new DialogSubmitActionClickListener(this, dialog, 0));
            TextView txt_cancel = dialog.findViewById(R.id.txt_cancel);
            txt_cancel.setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showExceptionDialog(SaleBillDSTrans_Activity.this);
            AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
        }
    }

    /**
     * Shows the given message; choosing save closes the dialog and continues with
     * executeBillSaveProcess, while cancel only closes it.
     */
    public void showOfferStockNotAvailableBillSaveConfirmDialog(String message) {
        try {
            final Dialog dialog = AppUtils.createDialog(this, false);
            dialog.setCancelable(false);
            ((AppCompatTextView) dialog.findViewById(R.id.txt_DialogTitle)).setText(message);
            AppCompatTextView txt_submit = dialog.findViewById(R.id.txt_submit);
            txt_submit.setText(getResources().getString(R.string.btn_save));
            txt_submit.setOnClickListener(v -> {
                dialog.dismiss();
                executeBillSaveProcess();
            });

            AppCompatTextView txt_cancel = dialog.findViewById(R.id.txt_cancel);
            txt_cancel.setOnClickListener(v -> dialog.dismiss());

            dialog.show();
        } catch (Exception e) {
            AppUtils.showExceptionDialog(SaleBillDSTrans_Activity.this);
            AppUtils.sendExceptionMail(SaleBillDSTrans_Activity.this, e, "SaleBillDSTrans_Activity");
        }
    }

}
