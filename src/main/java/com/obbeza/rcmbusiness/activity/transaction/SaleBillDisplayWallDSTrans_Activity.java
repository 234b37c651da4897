package com.obbeza.rcmbusiness.activity.transaction;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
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
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.google.gson.Gson;
import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.activity.utilities.IdLookupFocusListener;
import com.obbeza.rcmbusiness.adapter.DirectSellerBillDisplayWallTransOrdered_Adapter;
import com.obbeza.rcmbusiness.adapter.DialogProceedClickListener;
import com.obbeza.rcmbusiness.interfaces.AdapterClickListener;
import com.obbeza.rcmbusiness.pojo.BasicResult;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.pojo.DirectSellerBillProductSelectionResult;
import com.obbeza.rcmbusiness.pojo.DirectSellerBillSaveResult;
import com.obbeza.rcmbusiness.pojo.DiscountResult;
import com.obbeza.rcmbusiness.pojo.DisplayWallBill;
import com.obbeza.rcmbusiness.pojo.DisplayWallServerItem;
import com.obbeza.rcmbusiness.pojo.DistributorResult;
import com.obbeza.rcmbusiness.pojo.DistributorStockOrderedItem;
import com.obbeza.rcmbusiness.pojo.DistributorStockResult;
import com.obbeza.rcmbusiness.utills.AppConstants;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Implements AdapterClickListener so the order-list adapter can hand a tapped row's position back
 * to onAdapterClick, which decides between a local removal and a server-side delete.
 */
public class SaleBillDisplayWallDSTrans_Activity extends BaseActivity implements AdapterClickListener {

    /**
     * Tag passed to the analytics event in onCreate and to every AppUtils.sendExceptionMail call,
     * so reports from this screen can be told apart.
     */
    private static final String ACTIVITY_NAME = "SaleBillDisplayWallDSTrans_Activity";

    /**
     * These views are static, so the fields keep pointing at the last created layout; onCreate
     * reassigns every one of them from the new content view before any handler uses them.
     */
    public static LinearLayout layout_billInfo, layout_productInfo;
    public static AppCompatTextView txt_totalItem, txt_totalQty, txt_totalDiscount, txt_totalBillAmount, txt_totalBVAmount;
    public AppCompatTextView et_billDate, et_mobileNo, txt_rate, txt_bv, txt_QtyBalance;
    public AppCompatEditText et_distriNo, et_distriName, et_quantity;
    public static RecyclerView listView;
    public AppCompatAutoCompleteTextView acedt_productName;
    public LinearLayout layout_quantityMrpInfo;
    public static LinearLayout layout_saveBtn;
    public AppCompatButton btn_submit, btn_addProduct, btn_save;

    /**
     * Starts as an empty Data object (an inner class, hence the enclosing instance) so getters can
     * be called before any lookup. It is replaced by the distributor lookup reply or by a bill
     * passed in the intent, and its number, date, ledger balance and customer type feed every
     * later request.
     */
    public static DistributorResult.Data distributorDetail = new DistributorResult().new Data();
    public CoordinatorLayout coordinatorLayout;
    /**
     * Stock the distributor can sell. It is the source for auto-complete, barcode matching, new
     * order lines and remaining-balance figures. Server replies and intent bills replace the list
     * object outright rather than refilling it, so anything that kept the old object still sees
     * the old contents.
     */
    public static CopyOnWriteArrayList<DistributorStockResult.Stock> stockList = new CopyOnWriteArrayList<>();
    /**
     * Filled from the stock reply or an intent bill and emptied together with the other shared
     * lists in onCreate and clearAll.
     */
    public static CopyOnWriteArrayList<DistributorStockResult.StockedProductGroupList> stockGroupList = new CopyOnWriteArrayList<>();
    /**
     * Links offers to products; setDiscountRateOnOrderItemList joins it with discountList on offer
     * id, and with each order line on article id and item code, to decide which lines a discount
     * touches.
     */
    public static CopyOnWriteArrayList<DistributorStockResult.DiscountedProductList> discountedProductList = new CopyOnWriteArrayList<>();
    /**
     * Lines of the bill being built. A CopyOnWriteArrayList is used so loops can remove lines
     * while iterating, and each loop walks a snapshot that later edits do not disturb.
     */
    public static CopyOnWriteArrayList<DistributorStockOrderedItem> orderItemList = new CopyOnWriteArrayList<>();
    /**
     * Instance lists, unlike the static ones above, so each new activity starts with them empty;
     * they drive the discount, free-item and discount-quantity passes over the order lines.
     */
    public ArrayList<DiscountResult.Discount> discountList = new ArrayList<>();
    public ArrayList<DiscountResult.FreeProductQtyList> freeProductQtyList = new ArrayList<>();
    public ArrayList<DiscountResult.FreeProductList> freeProductList = new ArrayList<>();
    /**
     * Rebuilt on every setAdapterViews call rather than reused, and bound to the RecyclerView each
     * time.
     */
    public DirectSellerBillDisplayWallTransOrdered_Adapter adapterOrder;
    /**
     * Set to this in onCreate and handed to each new order adapter so row taps reach
     * onAdapterClick.
     */
    public AdapterClickListener adapterClickListener;

    /**
     * Holds the label picked in the ledger-deduction dialog ("Yes" or "No"); reset to empty each
     * time that dialog opens, so the positive button can refuse to continue until a choice is
     * made.
     */
    public String checkCreditBalanceRadio = "";

    /**
     * Hardware barcode scanner session; null whenever no session is set up, which is the state
     * finalizeObject leaves behind.
     */
    public BarcodeScanner mBarcodeScanner = null;
    /**
     * True only after connect returned without throwing; cleared on a disconnect event or a failed
     * disconnect, and read by onDestroy to decide whether to disconnect.
     */
    public boolean mIsConnect = false;

    /**
     * Offer and option ids come from the row-add reply or from the free-product choice; the two
     * amounts come only from the free-product selection reply. All four are sent with the bill and
     * set back to 0 by clearAll.
     */
    public long Offer_Id = 0, Option_Id = 0, KeysoulTotalAmount = 0, LingerieTotalAmount = 0;

    /**
     * Binds the views, optionally loads a bill passed in the intent, wires listeners for
     * distributor lookup, product choice, add and save, and finally sets up the barcode scanner.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.directsellerbilldisplaywalltransactions_activity);

        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), this);
            AppUtils.sendFirebaseEvent(ACTIVITY_NAME);

            // The order list is static and would otherwise still hold lines from an earlier visit
            // to this screen.
            if (orderItemList != null)
                orderItemList.clear();

            adapterClickListener = this;
            coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
            et_distriNo = (AppCompatEditText) findViewById(R.id.et_distriNo);
            // Number-only keyboards for the distributor number and quantity, which are later read
            // with Integer.parseInt and Long.parseLong.
            et_distriNo.setInputType(InputType.TYPE_CLASS_NUMBER);
            et_distriName = (AppCompatEditText) findViewById(R.id.et_distriName);
            et_quantity = (AppCompatEditText) findViewById(R.id.et_quantity);
            et_quantity.setInputType(InputType.TYPE_CLASS_NUMBER);

            et_billDate = (AppCompatTextView) findViewById(R.id.et_billDate);
            et_mobileNo = (AppCompatTextView) findViewById(R.id.et_mobileNo);
            acedt_productName = findViewById(R.id.acedt_productName);

            btn_submit = (AppCompatButton) findViewById(R.id.btn_submit);
            btn_addProduct = (AppCompatButton) findViewById(R.id.btn_addProduct);

            layout_billInfo = (LinearLayout) findViewById(R.id.layout_billInfo);
            layout_productInfo = (LinearLayout) findViewById(R.id.layout_productInfo);
            layout_quantityMrpInfo = (LinearLayout) findViewById(R.id.layout_quantityMrpInfo);
            listView = (RecyclerView) findViewById(R.id.listView);
            layout_saveBtn = (LinearLayout) findViewById(R.id.layout_saveBtn);
            btn_save = (AppCompatButton) findViewById(R.id.btn_save);
            txt_rate = (AppCompatTextView) findViewById(R.id.txt_rate);
            txt_bv = (AppCompatTextView) findViewById(R.id.txt_bv);
            txt_QtyBalance = (AppCompatTextView) findViewById(R.id.txt_QtyBalance);
            txt_totalItem = (AppCompatTextView) findViewById(R.id.txt_totalItem);
            txt_totalQty = (AppCompatTextView) findViewById(R.id.txt_totalQty);
            txt_totalBVAmount = (AppCompatTextView) findViewById(R.id.txt_totalBVAmount);
            txt_totalDiscount = (AppCompatTextView) findViewById(R.id.txt_totalDiscount);
            txt_totalBillAmount = (AppCompatTextView) findViewById(R.id.txt_totalBillAmount);

            // Vertical, non-reversed list for the ordered lines.
            listView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            listView.setItemAnimator(new DefaultItemAnimator());

            // Prefilled-bill path: taken only when the intent carries a "displayWallBill" extra.
            if (getIntent() != null && getIntent().getExtras() != null && getIntent().hasExtra("displayWallBill")) {
                // The old list objects are cleared before the fields are pointed at the lists from
                // the intent, so any holder of the previous objects sees them emptied too.
                if (stockList != null)
                    stockList.clear();

                if (stockGroupList != null)
                    stockGroupList.clear();

                if (discountedProductList != null)
                    discountedProductList.clear();

                if (orderItemList != null)
                    orderItemList.clear();

                // The extra is a GZIP-compressed JSON string; AppUtils.decompressGZIP expands it
                // and Gson maps it onto DisplayWallBill.
                DisplayWallBill displayWallBill = new Gson().fromJson(AppUtils.decompressGZIP(getIntent().getStringExtra("displayWallBill")), DisplayWallBill.class);
                if (displayWallBill != null) {
                    // The progress dialog shown here is dismissed by setAdapterViews, which only
                    // dismisses it when the order list is not empty.
                    AppUtils.showProgressDialog(SaleBillDisplayWallDSTrans_Activity.this);
                    distributorDetail = displayWallBill.getDistributorDetail();
                    stockList = displayWallBill.getStockList();
                    stockGroupList = displayWallBill.getStockGroupList();
                    discountedProductList = displayWallBill.getDiscountedProductList();
                    orderItemList = displayWallBill.getOrderItemList();
                    // Fills the header fields from the loaded distributor and either re-sends the
                    // offer lines to the server or draws the list directly.
                    addAllItemInOrderedList();
                }
            }

            // Tapping the mobile number opens a dialog to register a new number and first name for
            // this distributor.
            et_mobileNo.setOnClickListener(view -> {
                showToSaveMobNoDialog();
            });

            et_distriNo.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    try {
                        // Only the step where the distributor number becomes empty matters; any
                        // other edit returns early. For example, deleting the last digit of "1234"
                        // leaves "" and runs clearAll, wiping the stock, order lines and totals.
                        if (!editable.toString().equals(""))
                            return;
                        clearAll();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Focus handling for the distributor number field is delegated to
            // IdLookupFocusListener with the code 1.
            et_distriNo.setOnFocusChangeListener(new IdLookupFocusListener(this, 1));
            // Starts the distributor lookup chain: distributor record, status checks, then stock.
            btn_submit.setOnClickListener(v -> {
                executeToGetDistributorRequest();
            });

            acedt_productName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    try {
                        // Clearing the product field hides the quantity/rate panel and blanks its
                        // values, so a stale rate never stays next to an empty product.
                        if (!editable.toString().equals(""))
                            return;
                        layout_quantityMrpInfo.setVisibility(View.GONE);
                        et_quantity.setText("");
                        txt_rate.setText("");
                        txt_bv.setText("");
                        txt_QtyBalance.setText("");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // The auto-complete adapter turns a chosen stock row into its item name, so the name
            // in the field is matched exactly against stockList; the first match wins and fills
            // rate, BV and remaining balance.
            acedt_productName.setOnItemClickListener((adapterView, view, i, l) -> {
                try {
                    for (DistributorStockResult.Stock stock : stockList) {
                        if (!stock.getItemName().equals(acedt_productName.getText().toString()))
                            continue;
                        layout_quantityMrpInfo.setVisibility(View.VISIBLE);
                        // Quantity defaults to 1 with the cursor placed after it so the user can
                        // overtype at once.
                        et_quantity.setText("1");
                        et_quantity.setSelection(et_quantity.getText().length());
                        et_quantity.requestFocus();
                        // The button tag records how the product was chosen: false for a manual
                        // pick, true for a barcode. addItemInOrderedList copies it onto the line
                        // as its barcode flag.
                        btn_addProduct.setTag(false);

                        txt_rate.setText("" + stock.getItemRate());
                        txt_bv.setText("" + stock.getItemBv());
                        // Stock balance less what the order already holds for this product, so the
                        // user sees what is still free to bill.
                        double Balance = getRemainingBalance(stock);
                        txt_QtyBalance.setText("" + Balance);

                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            // Touches on the product field are handled by SaleBillDisplayWallBarcodeTouchListener.
            acedt_productName.setOnTouchListener(new SaleBillDisplayWallBarcodeTouchListener(this));

            // Adds the chosen product and quantity to the order; offer items continue on to the
            // server.
            btn_addProduct.setOnClickListener(view -> {
                addItemInOrderedList();
            });

            // Opens the confirm dialog that shows the totals before the bill is saved.
            btn_save.setOnClickListener(view -> {
                showBillSaveConfirmDialog();
            });

            // Runs last, after the product field is bound, because connectProcess reads that
            // field's text.
            connectProcess();

        } catch (Exception e) {
            // Any setup failure is mailed and shown as a snackbar; the screen stays open in
            // whatever state it reached.
            AppUtils.sendExceptionMail(SaleBillDisplayWallDSTrans_Activity.this, e, ACTIVITY_NAME);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Handles request code 9001, whose result carries a "Barcode" parcelable; every other request
     * code goes to the base class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (requestCode == 9001) {
                if (resultCode == CommonStatusCodes.SUCCESS) {
                    if (data != null) {
                        Barcode barcode = data.getParcelableExtra("Barcode");
                        String value = barcode.displayValue;
                        boolean isAvailable = false;
                        DistributorStockResult.Stock stock = null;
                        // Matches when the trimmed item name contains the trimmed scan, with no
                        // break, so the last match wins. Scanning "12" over items "A12" then
                        // "B123" picks "B123".
                        for (DistributorStockResult.Stock stock1 : stockList) {
                            if (stock1.getItemName().trim().contains(value.trim())) {
                                isAvailable = true;
                                stock = stock1;
                            }
                        }
                        if (isAvailable && stock != null) {
                            // The field is cleared before appending so the product name replaces,
                            // rather than extends, any text already there.
                            acedt_productName.setText("");
                            acedt_productName.append(stock.getItemName());
                            layout_quantityMrpInfo.setVisibility(View.VISIBLE);
                            et_quantity.setText("1");
                            et_quantity.setSelection(et_quantity.getText().length());
                            et_quantity.requestFocus();
                            // Marks the pick as a barcode scan so the saved line and the bill
                            // carry the barcode flag.
                            btn_addProduct.setTag(true);

                            txt_rate.setText("" + stock.getItemRate());
                            txt_bv.setText("" + stock.getItemBv());

                            double Balance = getRemainingBalance(stock);
                            txt_QtyBalance.setText("" + Balance);
                        } else {
                            acedt_productName.setText("");
                            acedt_productName.append(value);
                            btn_addProduct.setTag(false);
                        }
                    } else {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_nobarcode));
                    }
                } else {
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_nobarcode));
                }
            } else {
                // Other request codes fall through to the base implementation.
                super.onActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(SaleBillDisplayWallDSTrans_Activity.this, e, ACTIVITY_NAME);
        }
    }

    /**
     * Receives scans from the hardware scanner and runs the same match-and-fill logic as the
     * camera result, posted with runOnUiThread because it updates views.
     */
    public ScanListener mScanEvent = new ScanListener() {
        @Override
        public void onScanData(BarcodeScanner barcodeScanner, final String value) {
            runOnUiThread(new Runnable() {
                @Override
                public synchronized void run() {
                    try {
                        boolean isAvailable = false;
                        DistributorStockResult.Stock stock = null;
                        for (DistributorStockResult.Stock stock1 : stockList) {
                            if (stock1.getItemName().trim().contains(value.trim())) {
                                isAvailable = true;
                                stock = stock1;
                            }
                        }
                        // The same handling as in onActivityResult: a match fills rate, BV and
                        // balance and tags the pick as a barcode, while a miss leaves the raw scan
                        // text in the field.
                        if (isAvailable && stock != null) {
                            acedt_productName.setText("");
                            acedt_productName.append(stock.getItemName());
                            layout_quantityMrpInfo.setVisibility(View.VISIBLE);
                            et_quantity.setText("1");
                            et_quantity.setSelection(et_quantity.getText().length());
                            et_quantity.requestFocus();
                            btn_addProduct.setTag(true);

                            txt_rate.setText("" + stock.getItemRate());
                            txt_bv.setText("" + stock.getItemBv());

                            double Balance = getRemainingBalance(stock);
                            txt_QtyBalance.setText("" + Balance);
                        } else {
                            acedt_productName.setText("");
                            acedt_productName.append(value);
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
     * Only the disconnect event is handled; it clears mIsConnect so onDestroy does not try to
     * disconnect again.
     */
    public ConnectionListener mConnectionChangedEvent = new ConnectionListener() {
        @Override
        public void onConnection(Object deviceObj, int eventType) {
            if (eventType == ConnectionListener.EVENT_DISCONNECT) {
                mIsConnect = false;
            }
        }
    };

    /**
     * Drops any earlier scanner, creates a new one with the scan and connection listeners, then
     * connects. mIsConnect becomes true only if connect returns normally, and a failed connect
     * tears the scanner back down.
     */
    public final void connectProcess() {
        boolean result = true;
        try {
            if (mBarcodeScanner != null) {
                finalizeObject();
            }

            // If building the scanner or registering listeners throws, result turns false and the
            // method returns before trying to connect.
            mBarcodeScanner = new BarcodeScanner(SaleBillDisplayWallDSTrans_Activity.this);
            mBarcodeScanner.setScanEventListener(mScanEvent);
            mBarcodeScanner.setConnectionEventListener(mConnectionChangedEvent);
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        if (!result) {
            return;
        }
        try {
            if (mBarcodeScanner != null) {
                // The connect target is the current text of the product field, passed with the
                // scanner's default parameter.
                mBarcodeScanner.connect(acedt_productName.getText().toString(), BarcodeScanner.PARAM_DEFAULT);
                mIsConnect = true;
            }
        } catch (Exception e) {
            finalizeObject();
        }
    }

    /**
     * Releases the scanner and resets the shared state when the screen is destroyed, so the static
     * lists are empty for the next instance.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(this);
            AppUtils.dismissProgressDialog();
            try {
                // Disconnects only when a connection was made; a failed disconnect still clears
                // the flag, and finally always detaches the listeners.
                if (mBarcodeScanner != null && mIsConnect) {
                    mBarcodeScanner.disconnect();
                }
            } catch (Exception e) {
                mIsConnect = false;
                e.printStackTrace();
            } finally {
                finalizeObject();
            }
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            // Runs after the scanner cleanup so the static lists and views are wiped even when the
            // screen is left via back.
            clearAll();
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, ACTIVITY_NAME);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Detaches both listeners before dropping the reference, so a late scan or connection event
     * can no longer reach this activity.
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
     * The toolbar home button hides the keyboard and finishes with a fade; the base result is
     * still returned for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            int id = item.getItemId();
            if (id == android.R.id.home) {
                AppUtils.hideKeyboardOnDestroy(this);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, ACTIVITY_NAME);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Resets the screen to its empty state: clears the shared stock and order lists and the
     * discount lists, hides every panel, blanks the inputs, shows "---" totals and zeroes the
     * offer fields that would be sent with the bill.
     */
    public final void clearAll() {
        try {
            if (stockList != null)
                stockList.clear();

            if (stockGroupList != null)
                stockGroupList.clear();

            if (discountedProductList != null)
                discountedProductList.clear();

            if (orderItemList != null)
                orderItemList.clear();

            if (freeProductQtyList != null)
                freeProductQtyList.clear();

            if (discountList != null)
                discountList.clear();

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

            // Totals show "---" rather than 0 so an empty bill reads as no data, matching
            // setAdapterViews for an empty order.
            txt_totalItem.setText(getResources().getString(R.string.txt_totalItem) + "---");
            txt_totalQty.setText(getResources().getString(R.string.txt_totalQty) + "---");
            txt_totalBVAmount.setText(getResources().getString(R.string.txt_BVAmount) + "---");
            txt_totalDiscount.setText(getResources().getString(R.string.txt_totalDiscount) + "---");
            txt_totalBillAmount.setText(getResources().getString(R.string.txt_Bill_Amount) + "---");

            // Offer and amount fields are sent with the bill, so they must not carry over to the
            // next distributor.
            Offer_Id = 0;
            Option_Id = 0;
            KeysoulTotalAmount = 0;
            LingerieTotalAmount = 0;
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, ACTIVITY_NAME);
        }
    }

    /**
     * Loads a bill passed in the intent into the screen: header fields from distributorDetail,
     * lookup controls locked, product panels shown, auto-complete filled, then either the offer
     * lines are sent to the server or the list is drawn.
     */
    public final void addAllItemInOrderedList() {
        try {
            et_distriNo.setText("" + distributorDetail.getDistno());
            et_distriName.setText("" + distributorDetail.getDistName());
            et_billDate.setText("" + distributorDetail.getDate());
            et_mobileNo.setText("" + distributorDetail.getMobile());

            // The distributor is already fixed by the passed bill, so the number field and lookup
            // button are disabled.
            et_distriNo.setEnabled(false);
            btn_submit.setEnabled(false);

            // For an "on mobile" purchase, the name field holds the distributor number and is
            // locked against edits.
            if (distributorDetail.getOnMobile_Pur().equals("Y")) {
                et_distriName.setText("" + distributorDetail.getDistno());
                et_distriName.setEnabled(false);
                et_distriName.setFocusable(false);
            }
            layout_billInfo.setVisibility(View.VISIBLE);
            layout_productInfo.setVisibility(View.VISIBLE);
            et_distriNo.clearFocus();
            acedt_productName.requestFocus();
            setAutoCompleteAdapter();

            boolean isOnOfferAvailable = false;
            // Any single line with offer "Y" makes the whole bill go through the server, because
            // offer lines get their rate and BV from the server reply.
            for (DistributorStockOrderedItem orderedItem : orderItemList) {
                if (orderedItem.getOffer().equals("Y")) {
                    isOnOfferAvailable = true;
                }
            }

            if (isOnOfferAvailable) {
                // All offer lines are sent in one request; the reply handler then redraws the list
                // and dismisses the progress dialog.
                addMultipleItemIntoServer();
            } else {
                acedt_productName.setText("");
                acedt_productName.requestFocus();
                et_quantity.setText("");
                setAdapterViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the entered quantity of the product named in the field. An existing line of the same
     * name gets the quantity added to it; otherwise a new line is built from the stock row. Offer
     * products are then sent to the server, other products are drawn at once.
     */
    public final void addItemInOrderedList() {
        try {
            boolean isProductNameAvailable = false;
            for (DistributorStockOrderedItem orderItem : orderItemList) {
                if (!orderItem.getItemName().equals(acedt_productName.getText().toString()))
                    continue;
                isProductNameAvailable = true;
            }
            boolean isOfferAvailable = false;
            if (isProductNameAvailable) {
                for (DistributorStockOrderedItem orderItem : orderItemList) {
                    if (!orderItem.getItemName().equals(acedt_productName.getText().toString()))
                        continue;

                    if (orderItem.getOffer().equals("Y")) {
                        isOfferAvailable = true;
                    }
                    // Adds to, rather than replaces, the line's quantity: a line holding 2 with 3
                    // entered becomes 5. An empty or non-numeric quantity makes parseInt throw,
                    // which is caught and mailed and adds nothing.
                    orderItem.setItemQty(orderItem.getItemQty() + Integer.parseInt(et_quantity.getText().toString()));
                    // The barcode flag follows the latest add, so a line first scanned and then
                    // topped up by hand ends up flagged false.
                    if (btn_addProduct.getTag() != null && btn_addProduct.getTag().equals(true)) {
                        orderItem.setIsFromBarcode(true);
                    } else {
                        orderItem.setIsFromBarcode(false);
                    }
                }
            } else {
                // Every stock row with that exact name becomes a line; a name not in stock adds
                // nothing.
                for (DistributorStockResult.Stock stock : stockList) {
                    if (!stock.getItemName().equals(acedt_productName.getText().toString()))
                        continue;

                    DistributorStockOrderedItem orderedItem = new DistributorStockOrderedItem();
                    orderedItem.setName(stock.getName());
                    orderedItem.setItemName(stock.getItemName());
                    orderedItem.setItemCode(stock.getItemCode());
                    orderedItem.setItemQty(Integer.parseInt(et_quantity.getText().toString()));
                    orderedItem.setBalance(stock.getBalance());
                    orderedItem.setItemRate(stock.getItemRate());
                    // Actual rate and BV are kept apart from the working ones so discount passes
                    // always start from the undiscounted values.
                    orderedItem.setActualItemRate(stock.getItemRate());
                    orderedItem.setItemBv(stock.getItemBv());
                    orderedItem.setActualItemBv(stock.getItemBv());
                    orderedItem.setItemTaxRate(stock.getItemTaxRate());
                    orderedItem.setNetAmount(stock.getNetAmount());

                    orderedItem.setOtherRate(stock.getOtherRate());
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

                    if (btn_addProduct.getTag() != null && btn_addProduct.getTag().equals(true)) {
                        orderedItem.setIsFromBarcode(true);
                    } else {
                        orderedItem.setIsFromBarcode(false);
                    }

                    // A new line from an offer stock row sends the add to the server instead of
                    // drawing locally.
                    if (stock.getOffer().equals("Y")) {
                        isOfferAvailable = true;
                    }
                    orderItemList.add(orderedItem);
                }
            }
            // Offer products wait for the server reply before the inputs reset; non-offer products
            // reset the inputs and redraw here.
            if (isOfferAvailable) {
                addSingleItemIntoServer();
            } else {
                acedt_productName.setText("");
                acedt_productName.requestFocus();
                et_quantity.setText("");
                setAdapterViews();
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, ACTIVITY_NAME);
        }
    }

    /**
     * Redraws the order list and the five totals. With lines present it binds a new adapter, shows
     * the list and save button, and fills the totals from getTotalQty, getTotalBVAmount and
     * getTotalAmount; with none it hides them and shows "---".
     */
    public final void setAdapterViews() {
        try {
            if (orderItemList.size() > 0) {
                // This is where the progress dialog from a prefilled bill or a row-add reply is
                // closed, but only on the non-empty branch.
                AppUtils.dismissProgressDialog();
                adapterOrder = new DirectSellerBillDisplayWallTransOrdered_Adapter(SaleBillDisplayWallDSTrans_Activity.this, adapterClickListener);
                listView.setAdapter(adapterOrder);
                if (adapterOrder != null)
                    adapterOrder.notifyDataSetChanged();

                listView.setVisibility(View.VISIBLE);
                layout_saveBtn.setVisibility(View.VISIBLE);
                txt_totalItem.setText(getResources().getString(R.string.txt_totalItem) + orderItemList.size());
                txt_totalQty.setText(getResources().getString(R.string.txt_totalQty) + getTotalQty());
                // The discount total always shows a formatted 0 here, whatever the lines hold.
                txt_totalDiscount.setText(getResources().getString(R.string.txt_totalDiscount) + AppUtils.getDisplayAmountFormat(Double.parseDouble("" + AppUtils.getAmountRound("" + AppUtils.getAmountFormat(0)))));
                // Each amount is formatted, rounded as a string, parsed back to double and
                // formatted for display, so the text follows AppUtils' display rules.
                txt_totalBVAmount.setText(getResources().getString(R.string.txt_BVAmount) + AppUtils.getDisplayAmountFormat(Double.parseDouble("" + AppUtils.getAmountRound("" + getTotalBVAmount()))));
                txt_totalBillAmount.setText(getResources().getString(R.string.txt_Bill_Amount) + AppUtils.getDisplayAmountFormat(Double.parseDouble("" + AppUtils.getAmountRound("" + getTotalAmount()))));
            } else {
                listView.setVisibility(View.GONE);
                layout_saveBtn.setVisibility(View.GONE);

                if (adapterOrder != null)
                    adapterOrder.notifyDataSetChanged();
                txt_totalItem.setText(getResources().getString(R.string.txt_totalItem) + "---");
                txt_totalQty.setText(getResources().getString(R.string.txt_totalQty) + "---");
                txt_totalBVAmount.setText(getResources().getString(R.string.txt_BVAmount) + "---");
                txt_totalDiscount.setText(getResources().getString(R.string.txt_totalDiscount) + "---");
                txt_totalBillAmount.setText(getResources().getString(R.string.txt_Bill_Amount) + "---");
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, ACTIVITY_NAME);
        }
    }

    /**
     * Fills the product auto-complete from stock, with suggestions starting after two typed
     * characters. An empty stock list shows an alert instead.
     */
    public final void setAutoCompleteAdapter() {
        try {
            if (stockList.size() > 0) {
                acedt_productName.setThreshold(2);
                // The adapter gets a copy of stockList: ArrayAdapter edits the list it is given
                // when filtering clears and refills it, and the copy keeps stockList itself
                // intact.
                AppCompatAutoCompleteTextViewAdapter adapter = new AppCompatAutoCompleteTextViewAdapter(SaleBillDisplayWallDSTrans_Activity.this, R.layout.autocompletetextview_adapter, R.id.text1, new CopyOnWriteArrayList<>(stockList));
                acedt_productName.setAdapter(adapter);
            } else {
                AppUtils.alertDialog(SaleBillDisplayWallDSTrans_Activity.this, getResources().getString(R.string.txt_error_stockPuc));
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, ACTIVITY_NAME);
        }
    }

    /**
     * Recomputes rate and/or BV for each order line joined to an offered product (same offer id,
     * article id and item code). The discount rate is used as a fraction, and every figure is
     * recomputed from the actual rate or BV, so running the pass twice does not stack discounts.
     */
    public final void setDiscountRateOnOrderItemList() {
        try {
            if (discountList != null && discountList.size() > 0) {
                for (DiscountResult.Discount discount : discountList) {
                    for (DistributorStockOrderedItem orderItem : orderItemList) {
                        for (DistributorStockResult.DiscountedProductList discountedProduct : discountedProductList) {
                            if (discountedProduct.getOfferid() != discount.getOfferId() || discountedProduct.getArticleId() != orderItem.getArticleId() || discountedProduct.getItemCode() != orderItem.getItemCode())
                                continue;

                            if (discount.getDiscount() > 0) {
                                if (discount.getIsDiscountPlus() != null && discount.getIsDiscountPlus().equalsIgnoreCase("true")) {
                                    // "Plus" discounts set BV to the actual rate times the
                                    // discount rate: rate 200 at 0.1 gives BV 20, with the rate
                                    // left unchanged.
                                    orderItem.setItemBv(AppUtils.getAmountFormat(orderItem.getActualItemRate() * discount.getDiscountRate()));
                                } else if (discount.getIsApplicableOn() != null && !discount.getIsApplicableOn().isEmpty()) {
                                    // "BV" reduces only BV: actual BV 50 at 0.1 becomes 50 - 5 =
                                    // 45.
                                    if (discount.getIsApplicableOn().trim().equalsIgnoreCase("BV")) {
                                        orderItem.setItemBv(AppUtils.getAmountFormat(orderItem.getActualItemBv() - orderItem.getActualItemBv() * discount.getDiscountRate()));
                                    } else if (discount.getIsApplicableOn().trim().equalsIgnoreCase("SP")) {
                                        orderItem.setItemRate(AppUtils.getAmountFormat(orderItem.getActualItemRate() - orderItem.getActualItemRate() * discount.getDiscountRate()));
                                    }
                                } else {
                                    // With no applicability given, rate and BV are both cut by the
                                    // same fraction.
                                    orderItem.setItemRate(AppUtils.getAmountFormat(orderItem.getActualItemRate() - orderItem.getActualItemRate() * discount.getDiscountRate()));
                                    orderItem.setItemBv(AppUtils.getAmountFormat(orderItem.getActualItemBv() - orderItem.getActualItemBv() * discount.getDiscountRate()));
                                }
                            } else {
                                // A zero or negative discount restores the actual rate and BV,
                                // undoing any earlier pass.
                                orderItem.setItemRate(AppUtils.getAmountFormat(orderItem.getActualItemRate()));
                                orderItem.setItemBv(AppUtils.getAmountFormat(orderItem.getActualItemBv()));
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, ACTIVITY_NAME);
        }
    }

    /**
     * Applies free products to the order. A positive free quantity either sets the matching line's
     * quantity to it or adds a new zero-tax line flagged as free; a zero free quantity removes the
     * free lines for that code, and an empty free list removes every free line.
     */
    public final void setFreeItemOnOrderItemList() {
        try {
            if (freeProductList != null && freeProductList.size() > 0) {
                for (DiscountResult.FreeProductList freeProduct : freeProductList) {
                    if (freeProduct.getFreeQty() > 0) {
                        boolean isItemAvailable = false;
                        for (DistributorStockOrderedItem orderItem : orderItemList) {
                            if (orderItem.getItemCode() == freeProduct.getItemCode()) {
                                isItemAvailable = true;
                            }
                        }
                        if (isItemAvailable) {
                            for (DistributorStockOrderedItem orderItem : orderItemList) {
                                if (orderItem.getItemCode() == freeProduct.getItemCode() && freeProduct.getFreeQty() > 0) {
                                    // The free quantity replaces the line's quantity rather than
                                    // adding to it: a line of 4 with 2 free ends at 2.
                                    orderItem.setItemQty(freeProduct.getFreeQty());
                                }
                            }
                        } else {
                            // The added free line carries the free product's rate and BV, zero
                            // article id, balance and taxes, and is flagged free so it can be
                            // found and removed later.
                            DistributorStockOrderedItem orderedItem = new DistributorStockOrderedItem();
                            orderedItem.setName(freeProduct.getItemName());
                            orderedItem.setItemName(freeProduct.getItemName());
                            orderedItem.setItemCode(freeProduct.getItemCode());
                            orderedItem.setArticleId(0);
                            orderedItem.setItemQty(freeProduct.getFreeQty());
                            orderedItem.setBalance(0);
                            orderedItem.setItemRate(freeProduct.getItemRate());
                            orderedItem.setActualItemRate(freeProduct.getItemRate());
                            orderedItem.setItemBv(freeProduct.getBV());
                            orderedItem.setActualItemBv(freeProduct.getBV());
                            orderedItem.setItemTaxRate(0);
                            orderedItem.setNetAmount(0);
                            orderedItem.setOtherRate(0);
                            orderedItem.setOtherTAx(0);
                            orderedItem.setCGSTAmt(0);
                            orderedItem.setCGST(0);
                            orderedItem.setSGSTAmt(0);
                            orderedItem.setSGST(0);
                            orderedItem.setHsnCode("0");
                            orderedItem.setGrpCode(0);
                            orderedItem.setMatType("");
                            orderedItem.setOffer("");
                            orderedItem.setIsFromBarcode(false);
                            orderedItem.setIsFreeItem(true);
                            orderItemList.add(orderedItem);
                        }
                    } else {
                        // CopyOnWriteArrayList allows removal while iterating
                        for (DistributorStockOrderedItem orderItem : orderItemList) {
                            if (freeProduct.getFreeQty() <= 0 && freeProduct.getItemCode() == orderItem.getItemCode() && orderItem.getIsFreeItem()) {
                                orderItemList.remove(orderItem);
                            }
                        }
                    }
                }
            } else {
                // With no free products at all, every line flagged as free is dropped.
                for (DistributorStockOrderedItem orderItem : orderItemList) {
                    if (orderItem.getIsFreeItem()) {
                        orderItemList.remove(orderItem);
                    }
                }
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, ACTIVITY_NAME);
        }
    }

    /**
     * Copies the server's discount-quantity figures onto each order line with the same item name.
     * These discount fields then feed getTotalAmount, getTotalBVAmount, getTotalQty and the
     * per-line bill values.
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
            AppUtils.sendExceptionMail(this, e, ACTIVITY_NAME);
        }
    }

    /**
     * Sends one product to the server's temporary sale rows: an existing line's code and article
     * id when the name is already ordered, otherwise the stock row's, each with the quantity just
     * typed.
     */
    public final void addSingleItemIntoServer() {
        try {
            ArrayList<DisplayWallServerItem> displayWallServerItemList = new ArrayList<>();
            boolean isProductNameAvailable = false;
            for (DistributorStockOrderedItem orderItem : orderItemList) {
                if (orderItem.getItemName().equals(acedt_productName.getText().toString())) {
                    isProductNameAvailable = true;
                }
            }

            if (isProductNameAvailable) {
                for (DistributorStockOrderedItem orderItem : orderItemList) {
                    if (orderItem.getItemName().equals(acedt_productName.getText().toString())) {
                        DisplayWallServerItem displayWallServerItem = new DisplayWallServerItem();
                        // The quantity sent is the amount just entered, not the line's new total:
                        // adding 3 to a line of 2 sends 3.
                        displayWallServerItem.setQuantity(Long.parseLong(et_quantity.getText().toString()));
                        displayWallServerItem.setItemCode(orderItem.getItemCode());
                        displayWallServerItem.setArticleId(orderItem.getArticleId());
                        displayWallServerItemList.add(displayWallServerItem);

                    }
                }
            } else {
                for (DistributorStockResult.Stock stock : stockList) {
                    if (stock.getItemName().equals(acedt_productName.getText().toString())) {
                        DisplayWallServerItem displayWallServerItem = new DisplayWallServerItem();
                        displayWallServerItem.setQuantity(Long.parseLong(et_quantity.getText().toString()));
                        displayWallServerItem.setItemCode(stock.getItemCode());
                        displayWallServerItem.setArticleId(stock.getArticleId());
                        displayWallServerItemList.add(displayWallServerItem);
                    }
                }
            }
            // Only sends when the first entry has a non-zero quantity and item code; otherwise
            // nothing goes out and the list is not redrawn.
            if (displayWallServerItemList.size() > 0 && displayWallServerItemList.get(0).getQuantity() != 0 && displayWallServerItemList.get(0).getItemCode() != 0) {
                executeToSaveItemIntoServerRequest(displayWallServerItemList);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, ACTIVITY_NAME);
        }
    }

    /**
     * Sends every offer line with its full quantity in one request, used after loading a prefilled
     * bill and after deleting an offer line.
     */
    public final void addMultipleItemIntoServer() {
        try {
            ArrayList<DisplayWallServerItem> displayWallServerItemList = new ArrayList<>();

            for (DistributorStockOrderedItem orderItem : orderItemList) {
                if (orderItem.getOffer().equals("Y")) {
                    DisplayWallServerItem displayWallServerItem = new DisplayWallServerItem();
                    displayWallServerItem.setQuantity(orderItem.getItemQty());
                    displayWallServerItem.setItemCode(orderItem.getItemCode());
                    displayWallServerItem.setArticleId(orderItem.getArticleId());
                    displayWallServerItemList.add(displayWallServerItem);
                }
            }
            if (displayWallServerItemList.size() > 0 && displayWallServerItemList.get(0).getQuantity() != 0 && displayWallServerItemList.get(0).getItemCode() != 0) {
                executeToSaveItemIntoServerRequest(displayWallServerItemList);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, ACTIVITY_NAME);
        }
    }

    /**
     * Deletes an offer line's row on the server, then locally. Quantity, code and article id are
     * read up front for the request, and a zero code or quantity skips the call entirely.
     */
    public final void deleteItemIntoServer(final int position) {
        try {
            long selectedItemQuantity = orderItemList.get(position).getItemQty();
            long selectedItemCode = orderItemList.get(position).getItemCode();
            long selectedItemArticleId = orderItemList.get(position).getArticleId();

            if (selectedItemCode != 0 && selectedItemQuantity != 0) {
                try {
                    AppUtils.showProgressDialog(SaleBillDisplayWallDSTrans_Activity.this);
                    // The reply is parsed as DirectSellerBillSaveResult; only a TRUE status
                    // removes the line, and any other status shows the server message.
                    Call<CommonResponseResult> deleteItemResultCall = WebService.getWebServiceMethod().executeToSaveSaleTempRowDeleteRequest(createToDeleteItemIntoServerRequest(selectedItemCode, selectedItemQuantity, selectedItemArticleId));
                    WebService.executeAPI(this, deleteItemResultCall, data -> {
                        try {
                            AppUtils.dismissProgressDialog();
                            DirectSellerBillSaveResult billSaveResult = new Gson().fromJson(data, DirectSellerBillSaveResult.class);
                            if (billSaveResult != null) {
                                if (billSaveResult.getStatus().equalsIgnoreCase(AppConstants.TRUE)) {
                                    // The offer flag is read before the removal, because
                                    // afterwards that position holds a different line.
                                    int distributorCartType = orderItemList.get(position).getOffer().equals("Y") ? 1 : 0;
                                    orderItemList.remove(position);
                                    if (distributorCartType == 1) {
                                        // After an offer line goes, the remaining offer lines are
                                        // re-sent so the server recomputes their amounts, and that
                                        // reply redraws the list.
                                        setAutoCompleteAdapter();
                                        addMultipleItemIntoServer();
                                    } else {
                                        setAdapterViews();
                                    }
                                } else {
                                    AppUtils.showAlertSnakeMessage(coordinatorLayout, billSaveResult.getMessage());
                                }
                            } else {
                                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                            }
                        } catch (Exception e) {
                            AppUtils.sendExceptionMail(this, e, ACTIVITY_NAME);
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                        }
                    });
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(this, e, ACTIVITY_NAME);
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            }

        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, ACTIVITY_NAME);
        }
    }

    /**
     * Builds the row-delete request. "Item" holds the one-element item array serialised as a
     * string, not a nested JSON array.
     */
    public final HashMap<String, String> createToDeleteItemIntoServerRequest(long selectedItemCode, long selectedItemQuantity, long selectedItemArticleId) {
        JSONObject jReq = new JSONObject();
        try {
            jReq.put("Distri_No", "" + distributorDetail.getDistno());
            jReq.put("BillDate", "" + distributorDetail.getDate());
            jReq.put("Bill_By", "and");
            jReq.put("State_Code", "" + AppController.getSpUserInfo().getString("User_Puc_State_Code", ""));

            JSONArray itemArray = new JSONArray();
            JSONObject itemObject = new JSONObject();
            itemObject.put("Item_Code", "" + selectedItemCode);
            itemObject.put("Quantity", "" + selectedItemQuantity);
            itemObject.put("Article_Id", "" + selectedItemArticleId);
            itemArray.put(itemObject);

            jReq.put("Item", "" + itemArray);
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(SaleBillDisplayWallDSTrans_Activity.this, e, ACTIVITY_NAME);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        // The JSON is returned through AppUtils.getEncryptRequest even if a put failed, so a
        // partly filled object can still be sent.
        return AppUtils.getEncryptRequest(jReq);
    }

    /**
     * Builds the row-add request with distributor number, bill date, state code from the saved
     * user info and customer type, plus one item object per entry, serialised into the "Item"
     * string.
     */
    public final HashMap<String, String> createToSaveItemIntoServerRequest(ArrayList<DisplayWallServerItem> displayWallServerItemList) {
        JSONObject jReq = new JSONObject();
        try {
            jReq.put("Distri_No", "" + distributorDetail.getDistno());
            jReq.put("BillDate", "" + distributorDetail.getDate());
            jReq.put("Bill_By", "and");
            jReq.put("State_Code", "" + AppController.getSpUserInfo().getString("User_Puc_State_Code", ""));
            jReq.put("Cust_Type", "" + distributorDetail.getCustType());

            JSONArray itemArray = new JSONArray();
            for (DisplayWallServerItem displayWallServerItem : displayWallServerItemList) {
                JSONObject itemObject = new JSONObject();
                itemObject.put("Quantity", "" + displayWallServerItem.getQuantity());
                itemObject.put("Item_Code", "" + displayWallServerItem.getItemCode());
                itemObject.put("Article_Id", "" + displayWallServerItem.getArticleId());
                itemArray.put(itemObject);
            }

            jReq.put("Item", "" + itemArray);
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(SaleBillDisplayWallDSTrans_Activity.this, e, ACTIVITY_NAME);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(jReq);
    }

    /**
     * Builds a request listing every order line plus the bill total for a free-product offer
     * check. Each line reports its total units including discount quantity and an averaged unit
     * rate.
     */
    public final HashMap<String, String> createToCheckFreeProductSelectionOfferRequest() {
        JSONObject jReq = new JSONObject();
        try {
            JSONArray jitemReq = new JSONArray();
            for (DistributorStockOrderedItem orderItem : orderItemList) {
                JSONObject jItemElement = new JSONObject();
                try {
                    jItemElement.put("Item_Code", "" + orderItem.getItemCode());
                    jItemElement.put("Qty", "" + (orderItem.getItemQty() + orderItem.getDiscountQty()));
                    // Item_Rate spreads the paid amount over all units: 3 at 100 with 1 discounted
                    // gives 300 / 4 = 75.
                    jItemElement.put("Item_Rate", "" + (orderItem.getItemQty() * orderItem.getItemRate()) / (orderItem.getItemQty() + orderItem.getDiscountQty()));
                    jItemElement.put("Article_Id", "" + orderItem.getArticleId());
                    jItemElement.put("Tag", "N");
                    jitemReq.put(jItemElement);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            jReq.put("Total_Amount", "" + getTotalAmount());
            jReq.put("JsonBill", "" + jitemReq);
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(SaleBillDisplayWallDSTrans_Activity.this, e, ACTIVITY_NAME);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(jReq);
    }

    /**
     * Posts offer lines to the server's temporary sale rows and rewrites their rate and BV from
     * the reply. The offer and option ids in the reply are kept for the final bill.
     */
    public final void executeToSaveItemIntoServerRequest(final ArrayList<DisplayWallServerItem> displayWallServerItemList) {
        try {
            AppUtils.showProgressDialog(SaleBillDisplayWallDSTrans_Activity.this);
            Call<CommonResponseResult> itemSaveResultCall = WebService.getWebServiceMethod().executeToSaveSaleTempRowAddRequest(createToSaveItemIntoServerRequest(displayWallServerItemList));
            WebService.executeAPI(this, itemSaveResultCall, data -> {
                try {
                    AppUtils.dismissProgressDialog();
                    DirectSellerBillSaveResult billSaveResult = new Gson().fromJson(data, DirectSellerBillSaveResult.class);
                    if (billSaveResult != null) {
                        if (billSaveResult.getStatus().equalsIgnoreCase(AppConstants.TRUE)) {
                            Offer_Id = billSaveResult.getData().getOfferId();
                            Option_Id = billSaveResult.getData().getOptionId();
                            double totalAmount = 0;
                            String totalBv = "";
                            ArrayList<DirectSellerBillSaveResult.Sale> saleList = billSaveResult.getData().getSale();
                            if (saleList != null) {
                                for (DirectSellerBillSaveResult.Sale sale : saleList) {
                                    // Only the sale row for the first sent item (same code and
                                    // article id) is read, for its bill amount and total BV.
                                    if (sale.getItemCode() == displayWallServerItemList.get(0).getItemCode() && sale.getArticleId() == displayWallServerItemList.get(0).getArticleId()) {
                                        totalAmount = sale.getBillAmount();
                                        totalBv = sale.getTotalBv();
                                        break;
                                    }
                                }
                            }
                            boolean isOfferAvailable = false;
                            for (DistributorStockOrderedItem orderedItem : orderItemList) {
                                if (orderedItem.getItemCode() == displayWallServerItemList.get(0).getItemCode() && orderedItem.getArticleId() == displayWallServerItemList.get(0).getArticleId() && orderedItem.getOffer().equals("Y")) {
                                    if (!totalBv.isEmpty()) {
                                        // Totals are turned into unit values: a bill amount of 450
                                        // over a quantity of 3 sets the rate to 150. This applies
                                        // only when the reply carried a BV.
                                        orderedItem.setItemRate(totalAmount / orderedItem.getItemQty());
                                        orderedItem.setItemBv(Double.parseDouble(totalBv) / orderedItem.getItemQty());
                                    }
                                    isOfferAvailable = true;
                                }
                            }
                            // Sale-detail rows override the unit rate and BV of every offer line
                            // they match; a detail rate of 300 on a line of 2 gives 150.
                            ArrayList<DirectSellerBillSaveResult.SaleDetail> saleDetailList = billSaveResult.getData().getSaleDetail();
                            if (saleDetailList != null) {
                                for (DirectSellerBillSaveResult.SaleDetail saleDetail : saleDetailList) {
                                    for (DistributorStockOrderedItem orderedItem : orderItemList) {
                                        if (orderedItem.getItemCode() == saleDetail.getItemCode() && orderedItem.getArticleId() == saleDetail.getArticleId() && orderedItem.getOffer().equals("Y")) {
                                            orderedItem.setItemRate(saleDetail.getRate() / orderedItem.getItemQty());
                                            orderedItem.setItemBv(saleDetail.getBV() / orderedItem.getItemQty());
                                            isOfferAvailable = true;
                                        }
                                    }
                                }
                            }

                            // Both branches redraw the list; when a matching offer line was found,
                            // the stock suggestions are refreshed as well and the inputs stay as
                            // typed.
                            if (isOfferAvailable) {
                                setAutoCompleteAdapter();
                                setAdapterViews();
                            } else {
                                acedt_productName.setText("");
                                acedt_productName.requestFocus();
                                et_quantity.setText("");
                                setAdapterViews();
                            }

                        } else {
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, billSaveResult.getMessage());
                        }
                    } else {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(this, e, ACTIVITY_NAME);
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }

            });
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, ACTIVITY_NAME);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Fetches the distributor for the typed number. A TRUE reply replaces distributorDetail and,
     * if the distributor is active, on a supported app version and the network is up, goes on to
     * fetch stock; each failed check shows its own message.
     */
    public final void executeToGetDistributorRequest() {
        try {
            AppUtils.showProgressDialog(SaleBillDisplayWallDSTrans_Activity.this);
            Call<CommonResponseResult> distributorResultCall = WebService.getWebServiceMethod().executeToGetDistributorNewResult(createToGetDistributorRequest());
            WebService.executeAPI(this, distributorResultCall, data -> {
                try {
                    AppUtils.dismissProgressDialog();
                    DistributorResult distributorResult = new Gson().fromJson(data, DistributorResult.class);
                    if (distributorResult != null) {
                        if (distributorResult.getStatus().equalsIgnoreCase(AppConstants.TRUE)) {
                            distributorDetail = distributorResult.getData();

                            // An inactive distributor stops here with an alert; a false version
                            // status instead opens the app-store update dialog.
                            if (distributorDetail.getDistriStatus()) {
                                if (distributorDetail.getDistriVesionStatus()) {
                                    if (AppUtils.isNetworkAvailable(SaleBillDisplayWallDSTrans_Activity.this)) {
                                        executeToGetDistributorStockRequest();
                                    } else {
                                        AppUtils.alertDialog(SaleBillDisplayWallDSTrans_Activity.this, getResources().getString(R.string.txt_networkAlert));
                                    }
                                } else {
                                    AppUtils.showDialogToUpdateAppOnPlayStore(this);
                                }
                            } else {
                                AppUtils.alertDialog(SaleBillDisplayWallDSTrans_Activity.this, getResources().getString(R.string.txt_NotActive_distributor));
                            }
                        } else {
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, distributorResult.getMessage());
                        }
                    } else {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(this, e, ACTIVITY_NAME);
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }

            });
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(SaleBillDisplayWallDSTrans_Activity.this, e, ACTIVITY_NAME);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Uses the text in the number field, while later requests use the number stored in
     * distributorDetail.
     */
    public final HashMap<String, String> createToGetDistributorRequest() {
        JSONObject jReq = new JSONObject();
        try {
            jReq.put("distri_no", "" + et_distriNo.getText().toString());
            jReq.put("Bill_By", "and");
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(SaleBillDisplayWallDSTrans_Activity.this, e, ACTIVITY_NAME);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(jReq);
    }

    /**
     * Asks the server to send an OTP for the typed distributor; on success the reply's result
     * string is what the OTP dialog compares against.
     */
    public final void executeToGetOTPRequiredRequest() {
        try {
            AppUtils.showProgressDialog(SaleBillDisplayWallDSTrans_Activity.this);
            Call<CommonResponseResult> otpRequiredResultCall = WebService.getWebServiceMethod().executeToSendDistributorOTPNew(createToGetOTPRequiredRequest());
            WebService.executeAPI(SaleBillDisplayWallDSTrans_Activity.this, otpRequiredResultCall, data -> {
                try {
                    AppUtils.dismissProgressDialog();
                    BasicResult otpRequiredResult = new Gson().fromJson(data, BasicResult.class);

                    if (otpRequiredResult != null) {
                        if (otpRequiredResult.getStatus().equalsIgnoreCase(AppConstants.TRUE)) {
                            showOTPReqDialog(otpRequiredResult.getData().getResult());
                        } else {
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, otpRequiredResult.getMessage());
                        }
                    } else {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(SaleBillDisplayWallDSTrans_Activity.this, e, ACTIVITY_NAME);
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(SaleBillDisplayWallDSTrans_Activity.this, e, ACTIVITY_NAME);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Request body for the OTP send: just the distributor number from the field.
     */
    public final HashMap<String, String> createToGetOTPRequiredRequest() {
        JSONObject jReq = new JSONObject();
        try {
            jReq.put("distri_no", "" + et_distriNo.getText().toString());
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(SaleBillDisplayWallDSTrans_Activity.this, e, ACTIVITY_NAME);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(jReq);
    }

    /**
     * Fetches the distributor's stock, product groups and discounted products, replacing the
     * shared lists and refreshing the product auto-complete. A non-TRUE status shows the server
     * message in an alert.
     */
    public final void executeToGetDistributorStockRequest() {
        try {
            AppUtils.showProgressDialog(SaleBillDisplayWallDSTrans_Activity.this);
            Call<CommonResponseResult> distributorStockResultCall = WebService.getWebServiceMethod().executeToGetDistributorStockNewResult(createToGetDistributorStockRequest());
            WebService.executeAPI(this, distributorStockResultCall, data -> {
                try {
                    AppUtils.dismissProgressDialog();
                    DistributorStockResult distributorStockResult = new Gson().fromJson(data, DistributorStockResult.class);
                    if (distributorStockResult != null) {
                        if (distributorStockResult.getStatus().equalsIgnoreCase(AppConstants.TRUE)) {
                            stockList = distributorStockResult.getData().getStock();
                            stockGroupList = distributorStockResult.getData().getStockedProductGroupLists();
                            discountedProductList = distributorStockResult.getData().getDiscountedProductList();
                            setAutoCompleteAdapter();
                        } else {
                            AppUtils.alertDialog(SaleBillDisplayWallDSTrans_Activity.this, distributorStockResult.getMessage());
                        }
                    } else {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(this, e, ACTIVITY_NAME);
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }

            });
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(SaleBillDisplayWallDSTrans_Activity.this, e, ACTIVITY_NAME);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Request body for the stock fetch: the distributor number stored from the lookup reply.
     */
    public final HashMap<String, String> createToGetDistributorStockRequest() {
        JSONObject jReq = new JSONObject();
        try {
            jReq.put("distri_no", "" + distributorDetail.getDistno());
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(SaleBillDisplayWallDSTrans_Activity.this, e, ACTIVITY_NAME);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(jReq);
    }

    /**
     * Bill total: for each line, quantity times rate plus discount quantity times discount rate,
     * less the discount amount. A line of 2 at 50 with 1 at 40 and a discount of 10 adds 100 + 40
     * - 10 = 130.
     */
    public final double getTotalAmount() {
        double totalAmount = 0;
        try {
            for (DistributorStockOrderedItem orderItem : orderItemList) {
                totalAmount += orderItem.getItemQty() * orderItem.getItemRate();
                totalAmount += orderItem.getDiscountQty() * orderItem.getDiscountItemRate();
                totalAmount -= orderItem.getDiscountAmt();
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, ACTIVITY_NAME);
        }

        // A failure part-way leaves the sum of the lines read so far, which is still formatted and
        // returned.
        return AppUtils.getAmountFormat(totalAmount);
    }

    /**
     * BV total: quantity times BV plus discount quantity times discount BV, summed over every
     * line.
     */
    public final double getTotalBVAmount() {
        double totalBVAmount = 0;
        try {
            for (DistributorStockOrderedItem orderItem : orderItemList) {
                totalBVAmount += orderItem.getItemQty() * orderItem.getItemBv();
                totalBVAmount += orderItem.getDiscountQty() * orderItem.getDiscountItemBV();
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, ACTIVITY_NAME);
        }

        // The formatted sum is rounded to a whole number, so 1234.56 comes back as 1235.0.
        return Math.round(AppUtils.getAmountFormat(totalBVAmount));
    }

    /**
     * Total units including discount quantities: lines of 2 + 1 and 3 + 0 give "6".
     */
    public final String getTotalQty() {
        long qty = 0;
        try {
            for (DistributorStockOrderedItem orderItem : orderItemList) {
                qty += orderItem.getItemQty();
                qty += orderItem.getDiscountQty();
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, ACTIVITY_NAME);
        }
        return "" + qty;
    }

    /**
     * Stock balance less the quantity already ordered for the same product. A line counts only
     * when name, item code and article id all match, and with several matches the last one's
     * quantity is used: balance 10 with 3 ordered gives 7.
     */
    public final double getRemainingBalance(DistributorStockResult.Stock stock) {
        double orderedQuantity = 0;
        try {
            for (DistributorStockOrderedItem orderItem : orderItemList) {
                if (!orderItem.getItemName().equals(stock.getItemName()) || orderItem.getItemCode() != stock.getItemCode() || orderItem.getArticleId() != stock.getArticleId())
                    continue;
                orderedQuantity = orderItem.getItemQty();
            }
            return stock.getBalance() - orderedQuantity;
        } catch (Exception e) {
            e.printStackTrace();
            // If anything throws, the full stock balance is shown.
            return stock.getBalance();
        }
    }

    /**
     * Row tap from the order adapter: non-offer lines are removed locally and redrawn, offer lines
     * need the server delete first.
     */
    @Override
    public void onAdapterClick(int position) {
        try {
            if (!orderItemList.get(position).getOffer().equals("Y")) {
                orderItemList.remove(position);
                setAdapterViews();
            } else {
                deleteItemIntoServer(position);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, ACTIVITY_NAME);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Picks the save path from the ledger balance. A positive balance asks whether to deduct from
     * it, after an OTP when DistriNoExist is "Y"; otherwise the bill is saved at once with "No",
     * which sends both deduction flags as False.
     */
    public final void executeBillSaveProcess() {
        try {
            if (distributorDetail.getLedgerBal() > 0) {

                if (distributorDetail.getDistriNoExist().equalsIgnoreCase("Y")) {
                    executeToSendOTPRequest();
                } else {
                    showAppCompatRadioButtonDialog();
                }
            } else {
                executeToSellerTransactionBillSaveRequest("No");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dialog to register a mobile number (up to 10 digits) and first name for this distributor.
     * The buttons get null listeners on the builder and real ones after show(), since getButton
     * only returns them once the dialog is shown, and this keeps the dialog open when validation
     * fails.
     */
    public final void showToSaveMobNoDialog() {
        try {
            androidx.appcompat.app.AlertDialog.Builder builder = new AlertDialog.Builder(SaleBillDisplayWallDSTrans_Activity.this);
            builder.setTitle(getResources().getString(R.string.txt_enter_details));
            final LinearLayout layout = new LinearLayout(SaleBillDisplayWallDSTrans_Activity.this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(10, 5, 10, 5);
            layout.setLayoutParams(layoutParams);
            layout.setOrientation(LinearLayout.VERTICAL);

            final AppCompatEditText et_mobileNo = new AppCompatEditText(SaleBillDisplayWallDSTrans_Activity.this);
            et_mobileNo.setLines(1);
            et_mobileNo.setMaxLines(1);
            et_mobileNo.setHint(getResources().getString(R.string.txt_enter_mobile));
            int maxLengthOF = 10;//length of mobile number
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(maxLengthOF);
            et_mobileNo.setFilters(FilterArray);
            et_mobileNo.setInputType(InputType.TYPE_CLASS_NUMBER);
            layout.addView(et_mobileNo);

            final AppCompatEditText et_fName = new AppCompatEditText(SaleBillDisplayWallDSTrans_Activity.this);
            et_fName.setLines(1);
            et_fName.setMaxLines(1);
            et_fName.setHint(getResources().getString(R.string.txt_enter_fname));
            et_fName.setInputType(InputType.TYPE_CLASS_TEXT);
            layout.addView(et_fName);

            builder.setView(layout);
            builder.setPositiveButton(getResources().getString(R.string.txt_submit), null);
            builder.setNegativeButton(getResources().getString(R.string.txt_cancel), null);
            AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            // Checks in order: number present, at least 10 digits, accepted by
            // AppUtils.isValidPhoneNumber, then name present; the first failure shows a snackbar
            // and leaves the dialog open.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        if (et_mobileNo.getText().toString().equals("")) {
                            AppUtils.showAlertSnakeMessage(et_mobileNo, getResources().getString(R.string.txt_error_enter_mobile));
                            return;
                        }
                        if (!et_mobileNo.getText().toString().equals("")) {
                            if (et_mobileNo.getText().toString().length() < 10) {
                                AppUtils.showAlertSnakeMessage(et_mobileNo, getResources().getString(R.string.txt_error_InvalidDistriMobile));
                                return;
                            }
                            if (!AppUtils.isValidPhoneNumber(et_mobileNo.getText().toString())) {
                                AppUtils.showAlertSnakeMessage(et_mobileNo, getResources().getString(R.string.txt_error_InvalidDistriMobile));
                                return;
                            }
                        }

                        if (et_fName.getText().toString().equals("")) {
                            AppUtils.showAlertSnakeMessage(et_fName, getResources().getString(R.string.txt_error_enter_fName));
                            return;
                        }
                        AppUtils.hideKeyboardOnClick(SaleBillDisplayWallDSTrans_Activity.this, layout);
                        dialog.dismiss();
                        executeToSaveMobileNoRequest(et_mobileNo.getText().toString(), et_fName.getText().toString());
                    } catch (Exception e) {
                        AppUtils.sendExceptionMail(SaleBillDisplayWallDSTrans_Activity.this, e, ACTIVITY_NAME);
                    }
                }
            });

            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        AppUtils.hideKeyboardOnClick(SaleBillDisplayWallDSTrans_Activity.this, layout);
                        dialog.dismiss();
                    } catch (Exception e) {
                        AppUtils.sendExceptionMail(SaleBillDisplayWallDSTrans_Activity.this, e, ACTIVITY_NAME);
                    }
                }
            });

        } catch (Exception e) {
            AppUtils.sendExceptionMail(SaleBillDisplayWallDSTrans_Activity.this, e, ACTIVITY_NAME);
        }
    }

    /**
     * Saves the mobile number and name on the server; on a TRUE reply the number shown on the
     * screen is updated, otherwise the server message appears in an alert.
     */
    private void executeToSaveMobileNoRequest(final String mobileNo, final String fName) {
        try {
            AppUtils.showProgressDialog(SaleBillDisplayWallDSTrans_Activity.this);
            Call<CommonResponseResult> defaultResultCall = WebService.getWebServiceMethod().executeToSaveMobNoRequest(createToSaveMobileNoRequest(mobileNo, fName));
            WebService.executeAPI(SaleBillDisplayWallDSTrans_Activity.this, defaultResultCall, data -> {

                try {
                    AppUtils.dismissProgressDialog();
                    BasicResult defa = new Gson().fromJson(data, BasicResult.class);

                    if (defa != null) {
                        if (defa.getStatus().equalsIgnoreCase(AppConstants.TRUE)) {
                            // This sets the activity's mobile-number field, not the edit box
                            // inside the dialog.
                            et_mobileNo.setText(mobileNo);
                        } else {
                            AppUtils.alertDialog(SaleBillDisplayWallDSTrans_Activity.this, defa.getMessage());
                        }
                    } else {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                    }

                } catch (Exception e) {
                    AppUtils.sendExceptionMail(SaleBillDisplayWallDSTrans_Activity.this, e, ACTIVITY_NAME);
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }


            });
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(SaleBillDisplayWallDSTrans_Activity.this, e, ACTIVITY_NAME);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }

    }

    /**
     * Request body for the mobile-number save: distributor number, mobile number and first name.
     */
    public final HashMap<String, String> createToSaveMobileNoRequest(String mobileNo, String FName) {
        JSONObject request = new JSONObject();
        try {
            request.put("distri_no", "" + distributorDetail.getDistno());
            request.put("MobileNo", "" + mobileNo);
            request.put("FName", "" + FName);
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(SaleBillDisplayWallDSTrans_Activity.this, e, ACTIVITY_NAME);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(request);
    }

    /**
     * Posts the finished bill. A TRUE reply with sale rows opens the success dialog; TRUE without
     * sale rows shows the message; FALSE shows an invalid-distributor message; any other status
     * shows the server message.
     */
    public final void executeToSellerTransactionBillSaveRequest(String DeductFromLedgerRad) {
        try {
            AppUtils.showProgressDialog(SaleBillDisplayWallDSTrans_Activity.this);
            Call<CommonResponseResult> billSaveResultCall = WebService.getWebServiceMethod().executeToSellerTransactionBillSaveResult(createToSaveDirectSellerTransactionRequest(DeductFromLedgerRad));

            WebService.executeAPI(SaleBillDisplayWallDSTrans_Activity.this, billSaveResultCall, data -> {
                try {
                    AppUtils.dismissProgressDialog();
                    DirectSellerBillSaveResult billSaveResult = new Gson().fromJson(data, DirectSellerBillSaveResult.class);

                    if (billSaveResult != null) {
                        if (billSaveResult.getStatus().equalsIgnoreCase(AppConstants.TRUE)) {
                            if (billSaveResult.getData().getSale() != null && !billSaveResult.getData().getSale().isEmpty()) {
                                showBillGenerateSuccess(billSaveResult.getMessage(), billSaveResult.getData().getSale(), billSaveResult.getData().getSaleDetail());
                            } else {
                                AppUtils.showAlertSnakeMessage(coordinatorLayout, billSaveResult.getMessage());
                            }
                        } else if (billSaveResult.getStatus().equalsIgnoreCase(AppConstants.FALSE)) {
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_InvalidDistributor));
                        } else {
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, billSaveResult.getMessage());
                        }
                    } else {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(SaleBillDisplayWallDSTrans_Activity.this, e, ACTIVITY_NAME);
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }

            });
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(SaleBillDisplayWallDSTrans_Activity.this, e, ACTIVITY_NAME);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Builds the final bill request: deduction flags, distributor and totals, offer fields, a
     * barcode marker, and a JSON bill with one element per order line.
     */
    public final HashMap<String, String> createToSaveDirectSellerTransactionRequest(String DeductFromLedgerRad) {
        JSONObject jReq = new JSONObject();
        try {
            // Only the exact string "YES" can set DeductfromLedger True, and only with a non-zero
            // ledger balance. The radio dialog upper-cases "Yes" to "YES", while
            // executeBillSaveProcess passes "No", which leaves both flags False.
            if (DeductFromLedgerRad.equals("YES")) {
                if (distributorDetail.getLedgerBal() != 0) {
                    jReq.put("DeductfromLedger", "True");
                    jReq.put("DeductfromProduct", "False");
                } else {
                    jReq.put("DeductfromLedger", "False");
                    jReq.put("DeductfromProduct", "False");
                }
            } else {
                jReq.put("DeductfromLedger", "False");
                jReq.put("DeductfromProduct", "False");
            }
            jReq.put("Distri_No", "" + distributorDetail.getDistno());
            jReq.put("Dist_name", "" + et_distriName.getText().toString());
            jReq.put("Date", "" + distributorDetail.getDate());
            jReq.put("PanNo", "" + distributorDetail.getPanno());
            jReq.put("Total_Amount", "" + getTotalAmount());
            jReq.put("Total_Bv", "" + getTotalBVAmount());
            jReq.put("cLedBal", "" + distributorDetail.getLedgerBal());
            jReq.put("Bill_By", "and");
            jReq.put("OnMobile_Pur", "" + distributorDetail.getOnMobile_Pur());

            jReq.put("Offer_Id", "" + Offer_Id);
            jReq.put("Option_Id", "" + Option_Id);
            jReq.put("KeysoulTotalAmount", "" + KeysoulTotalAmount);
            jReq.put("LingerieTotalAmount", "" + LingerieTotalAmount);
            // The bill is marked as a barcode bill when at least one line was added by a scan.
            if (getCountBarcodeItem() > 0) {
                jReq.put("Bill_Barcode", "Y");
            } else {
                jReq.put("Bill_Barcode", "N");
            }
            // Bill-level discount is always a formatted 0.
            jReq.put("Discount", "" + AppUtils.getAmountFormat(0));
            jReq.put("Cust_Type", "" + distributorDetail.getCustType());
            // BalanceSumDT is always an empty JSON array in string form.
            jReq.put("BalanceSumDT", "" + new JSONArray().toString());

            JSONArray jitemReq = new JSONArray();
            for (DistributorStockOrderedItem orderItem : orderItemList) {
                JSONObject jItemElement = new JSONObject();
                try {
                    jItemElement.put("Item_Name", "" + orderItem.getItemName());
                    jItemElement.put("Item_Code", "" + orderItem.getItemCode());
                    jItemElement.put("Rate", "" + orderItem.getNetAmount());
                    // Qty counts paid plus discounted units, and Item_Rate and Bv spread the paid
                    // value over them: 3 at 90 BV with 1 discounted gives a Bv of 270 / 4 = 67.5.
                    jItemElement.put("Qty", "" + (orderItem.getItemQty() + orderItem.getDiscountQty()));
                    jItemElement.put("Item_Rate", "" + (orderItem.getItemQty() * orderItem.getItemRate()) / (orderItem.getItemQty() + orderItem.getDiscountQty()));
                    jItemElement.put("Bv", "" + (orderItem.getItemQty() * orderItem.getItemBv()) / (orderItem.getItemQty() + orderItem.getDiscountQty()));

                    // Item_Amt uses the net amount per unit, not the working rate: 2 units at 100
                    // net gives 200.
                    double billAmount = AppUtils.getAmountFormat(orderItem.getItemQty() * orderItem.getNetAmount());
                    jItemElement.put("Item_Amt", "" + billAmount);
                    jItemElement.put("Total_Bv", "" + AppUtils.getAmountFormat(orderItem.getItemQty() * orderItem.getItemBv()));
                    double otherTax = AppUtils.getAmountFormat(orderItem.getItemQty() * orderItem.getOtherTAx());
                    jItemElement.put("Adl_Tax", "" + otherTax);
                    jItemElement.put("Item_Tax_Rate", "" + (orderItem.getItemTaxRate()));
                    jItemElement.put("Tax_Amt", "" + 0d);
                    jItemElement.put("Adl_rate", "" + orderItem.getOtherRate());
                    jItemElement.put("Article_Id", "" + orderItem.getArticleId());

                    jItemElement.put("CGST", "" + orderItem.getCGST());
                    jItemElement.put("SGST", "" + orderItem.getSGST());
                    jItemElement.put("IGST", "" + 0d);
                    // Tax amounts are per-unit tax times quantity plus the line's discount tax: 2
                    // units at 9 CGST with no discount gives 18.
                    double SGSTAmount = AppUtils.getAmountFormat(orderItem.getItemQty() * orderItem.getSGSTAmt() + orderItem.getDiscountSGSTAmount());
                    jItemElement.put("SGST_Amount", "" + SGSTAmount);
                    double CGSTAmount = AppUtils.getAmountFormat(orderItem.getItemQty() * orderItem.getCGSTAmt() + orderItem.getDiscountCGSTAmount());
                    jItemElement.put("CGST_Amount", "" + CGSTAmount);
                    jItemElement.put("IGST_Amount", "" + 0d);
                    jItemElement.put("Hsn_Code", "" + orderItem.getHsnCode());
                    // Line total adds item amount, both GST amounts and the other tax: 200 + 18 +
                    // 18 + 0 = 236.
                    jItemElement.put("Total_Amt", "" + AppUtils.getAmountFormat(billAmount + CGSTAmount + SGSTAmount + 0 + otherTax + 0));
                    jItemElement.put("Esn_no", "");
                    jItemElement.put("Comm_Rate", "0");
                    jItemElement.put("Discount", "0");
                    jItemElement.put("Unit_Pric", "0");
                    jItemElement.put("Serv_Amt", "0");
                    jItemElement.put("RuimNo", "");
                    jItemElement.put("Tag", "N");

                    if (orderItem.getIsFromBarcode()) {
                        jItemElement.put("Barcode", "Y");
                    } else {
                        jItemElement.put("Barcode", "N");
                    }

                    jitemReq.put(jItemElement);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            jReq.put("JsonBill", "" + jitemReq);

        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(SaleBillDisplayWallDSTrans_Activity.this, e, ACTIVITY_NAME);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(jReq);
    }

    /**
     * Requests a balance OTP for the distributor; on success the reply's result string becomes the
     * value the OTP dialog checks against.
     */
    public final void executeToSendOTPRequest() {
        try {
            AppUtils.showProgressDialog(SaleBillDisplayWallDSTrans_Activity.this);
            Call<CommonResponseResult> defaultResultCall = WebService.getWebServiceMethod().executeToSendDirectSellerBalanceNewOTPResult(createToSendOTPRequest());
            WebService.executeAPI(SaleBillDisplayWallDSTrans_Activity.this, defaultResultCall, data -> {

                try {
                    AppUtils.dismissProgressDialog();
                    BasicResult defaultResult = new Gson().fromJson(data, BasicResult.class);

                    if (defaultResult != null) {

                        if (defaultResult.getStatus().equalsIgnoreCase(AppConstants.TRUE)) {
                            String msg = defaultResult.getData().getResult();
                            ShowOTPInputDialog(msg);
                        } else {
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, defaultResult.getMessage());
                        }
                    } else {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(SaleBillDisplayWallDSTrans_Activity.this, e, ACTIVITY_NAME);
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }

            });
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(SaleBillDisplayWallDSTrans_Activity.this, e, ACTIVITY_NAME);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Request body for the balance OTP: distributor number from the input field.
     */
    public final HashMap<String, String> createToSendOTPRequest() {
        JSONObject jReq = new JSONObject();
        try {
            jReq.put("Distri_No", "" + et_distriNo.getText().toString());
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(SaleBillDisplayWallDSTrans_Activity.this, e, ACTIVITY_NAME);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(jReq);
    }

    /**
     * OTP dialog for the ledger path. A matching entry leads to the deduction-choice dialog; an
     * empty or different entry keeps the dialog open with an error.
     */
    public final void ShowOTPInputDialog(final String msg) {
        try {
            androidx.appcompat.app.AlertDialog.Builder builder = new AlertDialog.Builder(SaleBillDisplayWallDSTrans_Activity.this);
            builder.setTitle(getResources().getString(R.string.txt_otp_verify));
            final AppCompatEditText et_OTPInput = new AppCompatEditText(SaleBillDisplayWallDSTrans_Activity.this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(10, 5, 10, 5);
            et_OTPInput.setLines(1);
            et_OTPInput.setMaxLines(1);
            et_OTPInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            et_OTPInput.setLayoutParams(layoutParams);
            builder.setView(et_OTPInput);
            builder.setPositiveButton(getResources().getString(R.string.txt_yes), null);
            builder.setNegativeButton(getResources().getString(R.string.txt_no), null);
            AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();

            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        AppUtils.hideKeyboardOnDestroy(SaleBillDisplayWallDSTrans_Activity.this);
                        if (et_OTPInput.getText().toString().equals("")) {
                            AppUtils.showAlertSnakeMessage(et_OTPInput, getResources().getString(R.string.txt_error_enter_OTP));
                            return;
                        }
                        String enteredOTP = et_OTPInput.getText().toString().trim();
                        // The trimmed entry is compared on the device with the string returned by
                        // the OTP request.
                        if (!enteredOTP.equals(msg)) {
                            AppUtils.showAlertSnakeMessage(et_OTPInput, getResources().getString(R.string.txt_error_InvalidOTP));
                            return;
                        }
                        dialog.dismiss();
                        showAppCompatRadioButtonDialog();
                    } catch (Exception e) {
                        AppUtils.sendExceptionMail(SaleBillDisplayWallDSTrans_Activity.this, e, ACTIVITY_NAME);
                    }
                }
            });

            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(view -> {
                try {
                    AppUtils.hideKeyboardOnDestroy(SaleBillDisplayWallDSTrans_Activity.this);
                    dialog.dismiss();
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(SaleBillDisplayWallDSTrans_Activity.this, e, ACTIVITY_NAME);
                }
            });


        } catch (Exception e) {
            AppUtils.sendExceptionMail(SaleBillDisplayWallDSTrans_Activity.this, e, ACTIVITY_NAME);
        }
    }

    /**
     * OTP dialog for the distributor-lookup path; a matching entry re-runs the distributor lookup
     * instead of opening the deduction choice.
     */
    public final void showOTPReqDialog(final String msg) {
        try {
            androidx.appcompat.app.AlertDialog.Builder builder = new AlertDialog.Builder(SaleBillDisplayWallDSTrans_Activity.this);
            builder.setTitle(getResources().getString(R.string.txt_otp_verify));
            final AppCompatEditText et_OTPInput = new AppCompatEditText(SaleBillDisplayWallDSTrans_Activity.this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(10, 5, 10, 5);
            et_OTPInput.setLines(1);
            et_OTPInput.setMaxLines(1);
            et_OTPInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            et_OTPInput.setLayoutParams(layoutParams);
            builder.setView(et_OTPInput);
            builder.setPositiveButton(getResources().getString(R.string.txt_yes), null);
            builder.setNegativeButton(getResources().getString(R.string.txt_no), null);
            AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();

            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> {
                try {
                    AppUtils.hideKeyboardOnDestroy(SaleBillDisplayWallDSTrans_Activity.this);
                    if (et_OTPInput.getText().toString().equals("")) {
                        AppUtils.showAlertSnakeMessage(et_OTPInput, getResources().getString(R.string.txt_error_enter_OTP));
                        return;
                    }
                    String enteredOTP = et_OTPInput.getText().toString().trim();
                    if (!enteredOTP.equals(msg)) {
                        AppUtils.showAlertSnakeMessage(et_OTPInput, getResources().getString(R.string.txt_error_InvalidOTP));
                        return;
                    }
                    dialog.dismiss();
                    executeToGetDistributorRequest();
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(SaleBillDisplayWallDSTrans_Activity.this, e, ACTIVITY_NAME);
                }
            });

            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(view -> {
                try {
                    AppUtils.hideKeyboardOnDestroy(SaleBillDisplayWallDSTrans_Activity.this);
                    dialog.dismiss();
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(SaleBillDisplayWallDSTrans_Activity.this, e, ACTIVITY_NAME);
                }
            });

        } catch (Exception e) {
            AppUtils.sendExceptionMail(SaleBillDisplayWallDSTrans_Activity.this, e, ACTIVITY_NAME);
        }
    }

    /**
     * Non-cancelable Yes/No choice on deducting the bill from the ledger balance. The positive
     * button needs a choice and then saves with it upper-cased, while the negative button has no
     * custom listener, so it just closes without saving.
     */
    public final void showAppCompatRadioButtonDialog() {
        try {
            final CharSequence[] items = new CharSequence[]{"Yes", "No"};
            checkCreditBalanceRadio = "";

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(SaleBillDisplayWallDSTrans_Activity.this);
            dialogBuilder.setCancelable(false);
            dialogBuilder.setTitle(getResources().getString(R.string.txt_ask_creditBalance));
            // Stores the picked label; with nothing picked the field stays empty and the positive
            // button refuses to continue.
            dialogBuilder.setSingleChoiceItems(items, -1, (dialogInterface, i) -> {
                checkCreditBalanceRadio = "" + items[i];
            });

            dialogBuilder.setPositiveButton(getResources().getString(R.string.txt_yes), null);
            dialogBuilder.setNegativeButton(getResources().getString(R.string.txt_no), null);

            AlertDialog dialog = dialogBuilder.create();
            dialog.show();
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> {
                try {
                    if (checkCreditBalanceRadio.equals("")) {
                        AppUtils.showAlertSnakeMessage(dialog.getListView(), getResources().getString(R.string.txt_error_select_option));
                        return;
                    }

                    dialog.dismiss();
                    executeToSellerTransactionBillSaveRequest(checkCreditBalanceRadio.toUpperCase());
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(SaleBillDisplayWallDSTrans_Activity.this, e, ACTIVITY_NAME);
                }
            });

        } catch (Exception e) {
            AppUtils.sendExceptionMail(SaleBillDisplayWallDSTrans_Activity.this, e, ACTIVITY_NAME);
        }
    }

    /**
     * Shows the server's success message; OK closes the dialog and goes back, and onDestroy then
     * clears the shared bill state.
     */
    public final void showBillGenerateSuccess(String message, ArrayList<DirectSellerBillSaveResult.Sale> saleArrayList, ArrayList<DirectSellerBillSaveResult.SaleDetail> saleDetailArrayList) {
        try {
            final Dialog dialog = AppUtils.createDialog(SaleBillDisplayWallDSTrans_Activity.this, true);

            AppCompatTextView txt_message = dialog.findViewById(R.id.txt_DialogTitle);
            txt_message.setText(message);

            AppCompatTextView txt_Yes = dialog.findViewById(R.id.txt_submit);
            txt_Yes.setText(getResources().getString(R.string.txt_ok));
            txt_Yes.setOnClickListener(view -> {
                try {
                    dialog.dismiss();
                    onBackPressed();
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(SaleBillDisplayWallDSTrans_Activity.this, e, ACTIVITY_NAME);
                }
            });
            dialog.show();
        } catch (Exception e) {
            AppUtils.sendExceptionMail(SaleBillDisplayWallDSTrans_Activity.this, e, ACTIVITY_NAME);
            AppUtils.showExceptionDialog(SaleBillDisplayWallDSTrans_Activity.this);
        }
    }

    /**
     * Full-screen, non-cancelable confirm dialog showing line count, units, BV and amount with the
     * same formatting as the totals bar. Save is handled by DialogProceedClickListener with the
     * code 2.
     */
    public void showBillSaveConfirmDialog() {
        try {
            final Dialog saveDialog = new Dialog(SaleBillDisplayWallDSTrans_Activity.this, R.style.ThemeDialogCustom);
            saveDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            saveDialog.setContentView(R.layout.billsave_confirm_dialog);
            saveDialog.setCancelable(false);
            AppUtils.setFullScreenDialog(saveDialog);
            AppCompatTextView txt_message = saveDialog.findViewById(R.id.txt_DialogTitle);
            AppCompatTextView txt_totalItems = saveDialog.findViewById(R.id.txt_totalItems);
            AppCompatTextView txt_totalQty = saveDialog.findViewById(R.id.txt_totalQty);
            AppCompatTextView txt_totalBV = saveDialog.findViewById(R.id.txt_totalBV);
            AppCompatTextView txt_totalAmt = saveDialog.findViewById(R.id.txt_totalAmt);

            txt_message.setText(getResources().getString(R.string.txt_sureSave));
            txt_totalItems.setText("" + orderItemList.size());
            txt_totalQty.setText("" + getTotalQty());
            txt_totalBV.setText("" + AppUtils.getDisplayAmountFormat(Double.parseDouble("" + AppUtils.getAmountRound("" + getTotalBVAmount()))));
            txt_totalAmt.setText("" + AppUtils.getDisplayAmountFormat(Double.parseDouble("" + AppUtils.getAmountRound("" + getTotalAmount()))));

            AppCompatTextView txt_submit = saveDialog.findViewById(R.id.txt_submit);
            txt_submit.setText(getResources().getString(R.string.btn_save));
            txt_submit.setOnClickListener(new DialogProceedClickListener(this, saveDialog, 2));

            AppCompatTextView txt_cancel = saveDialog.findViewById(R.id.txt_cancel);
            txt_cancel.setOnClickListener(view -> {
                try {
                    saveDialog.dismiss();
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(SaleBillDisplayWallDSTrans_Activity.this, e, ACTIVITY_NAME);
                }
            });

            saveDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showExceptionDialog(SaleBillDisplayWallDSTrans_Activity.this);
            AppUtils.sendExceptionMail(SaleBillDisplayWallDSTrans_Activity.this, e, ACTIVITY_NAME);
        }
    }

    /**
     * Counts lines added through a barcode, used to set Bill_Barcode.
     */
    public final int getCountBarcodeItem() {
        int count = 0;
        try {
            for (DistributorStockOrderedItem orderedItem : orderItemList) {
                if (orderedItem.getIsFromBarcode())
                    count++;
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(SaleBillDisplayWallDSTrans_Activity.this, e, ACTIVITY_NAME);
        }

        return count;
    }

    /**
     * Confirm dialog shown with a caller-supplied title; Save goes on to executeBillSaveProcess
     * and Cancel just closes it.
     */
    public void showOfferStockNotAvailableBillSaveConfirmDialog(final String dialogTitle) {
        try {
            final Dialog saveDialog = AppUtils.createDialog(SaleBillDisplayWallDSTrans_Activity.this, false);
            saveDialog.setCancelable(false);
            AppCompatTextView txt_message = saveDialog.findViewById(R.id.txt_DialogTitle);
            txt_message.setText(dialogTitle);

            AppCompatTextView txt_submit = saveDialog.findViewById(R.id.txt_submit);
            txt_submit.setText(getResources().getString(R.string.btn_save));
            txt_submit.setOnClickListener(view -> {
                try {
                    saveDialog.dismiss();
                    executeBillSaveProcess();
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(SaleBillDisplayWallDSTrans_Activity.this, e, ACTIVITY_NAME);
                }
            });

            AppCompatTextView txt_cancel = saveDialog.findViewById(R.id.txt_cancel);
            txt_cancel.setOnClickListener(view -> {
                try {
                    saveDialog.dismiss();
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(SaleBillDisplayWallDSTrans_Activity.this, e, ACTIVITY_NAME);
                }
            });

            saveDialog.show();
        } catch (Exception e) {
            AppUtils.showExceptionDialog(SaleBillDisplayWallDSTrans_Activity.this);
            AppUtils.sendExceptionMail(SaleBillDisplayWallDSTrans_Activity.this, e, ACTIVITY_NAME);
        }
    }

    /**
     * Lists free-product options from the server and requires one before saving. Offer and option
     * ids are zeroed first so an earlier choice cannot pass the check, and the two amount totals
     * come from the reply.
     */
    public final void showFreeProductSelectionDialog(DirectSellerBillProductSelectionResult billProductSelectionResult) {
        try {
            Offer_Id = 0;
            Option_Id = 0;
            KeysoulTotalAmount = 0;
            LingerieTotalAmount = 0;
            ArrayList<DirectSellerBillProductSelectionResult.FreeProductSelectionList> freeProductSelectionList = billProductSelectionResult.getData().getFreeProductSelectionList();
            final String dialogTitle = billProductSelectionResult.getData().getTitle();
            KeysoulTotalAmount = billProductSelectionResult.getData().getKeysoulTotalAmount();
            LingerieTotalAmount = billProductSelectionResult.getData().getLingerieTotalAmount();
            String[] stringArr = new String[freeProductSelectionList.size()];
            for (int i = 0; i < freeProductSelectionList.size(); i++) {
                stringArr[i] = "" + freeProductSelectionList.get(i).getOptionName();
            }

            final AlertDialog.Builder builder = new AlertDialog.Builder(SaleBillDisplayWallDSTrans_Activity.this, R.style.ThemeRadioDialogCustom);
            builder.setCancelable(false);
            final TextView title = new TextView(SaleBillDisplayWallDSTrans_Activity.this);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            param.setMargins(10, 10, 10, 10);
            title.setLayoutParams(param);
            title.setPadding(10, 10, 10, 10);
            title.setTextSize(getResources().getDimension(R.dimen._4sdp));
            title.setTypeface(title.getTypeface(), Typeface.BOLD);
            title.setTextColor(getResources().getColor(android.R.color.black));
            title.setText(dialogTitle);
            builder.setCustomTitle(title);
            // Picking an option stores its offer and option ids at once; the positive button only
            // reads them.
            builder.setSingleChoiceItems(stringArr, -1, (dialog, which) -> {
                Offer_Id = freeProductSelectionList.get(which).getOfferId();
                Option_Id = freeProductSelectionList.get(which).getOptionId();
            });
            builder.setPositiveButton(getResources().getString(R.string.txt_submit), null);
            final AlertDialog dialog = builder.create();
            dialog.show();
            AppUtils.setFullScreenAlertDialog(dialog);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> {
                try {
                    // Both ids must be non-zero, so an option whose server ids are 0 cannot be
                    // submitted.
                    if (Offer_Id != 0 && Option_Id != 0) {
                        dialog.dismiss();
                        executeBillSaveProcess();
                    } else {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_select_option));
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(SaleBillDisplayWallDSTrans_Activity.this, e, ACTIVITY_NAME);
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }

            });
        } catch (Exception e) {
            AppUtils.sendExceptionMail(SaleBillDisplayWallDSTrans_Activity.this, e, ACTIVITY_NAME);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Auto-complete adapter over stock rows. Filtering runs over a fixed snapshot of all rows and
     * refills the adapter's own list with the matches, and a chosen row turns into its item name
     * in the text field.
     */
    public class AppCompatAutoCompleteTextViewAdapter extends ArrayAdapter<DistributorStockResult.Stock> {

        public Context context;
        public CopyOnWriteArrayList<DistributorStockResult.Stock> items;
        public CopyOnWriteArrayList<DistributorStockResult.Stock> tempItems;
        public CopyOnWriteArrayList<DistributorStockResult.Stock> suggestions;

        public AppCompatAutoCompleteTextViewAdapter(Context context, int resource, int textViewResourceId, CopyOnWriteArrayList<DistributorStockResult.Stock> objects) {
            super(context, resource, textViewResourceId, objects);
            this.context = context;
            this.items = objects;
            // tempItems is the fixed search source; items is the same list ArrayAdapter edits
            // during publishResults, so getView's positions line up with the filtered rows.
            this.tempItems = new CopyOnWriteArrayList<>(items);
            this.suggestions = new CopyOnWriteArrayList<>();
        }


        /**
         * Filter runs performFiltering on a worker thread and publishResults on the UI thread; the
         * CopyOnWriteArrayList lists let one side iterate a snapshot while the other changes the
         * list.
         */
        public Filter nameFilter = new Filter() {
            @Override
            public CharSequence convertResultToString(Object resultValue) {
                String itemName = "";

                DistributorStockResult.Stock item = (DistributorStockResult.Stock) resultValue;

                itemName = item.getItemName();

                return itemName;
            }

            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                if (constraint != null) {
                    try {
                        suggestions.clear();
                        for (DistributorStockResult.Stock item : tempItems) {
                            if (item.getItemName().trim().toLowerCase().contains(constraint.toString().trim().toLowerCase())) {
                                suggestions.add(item);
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
                    if (results.count > 0) {

                        clear();
                        for (DistributorStockResult.Stock item : filterList) {
                            add(item);
                            notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        };

        @Override
        public Filter getFilter() {
            return nameFilter;
        }

        /**
         * Binds a row from items, the list the filter refills, reusing the recycled view when one
         * is given.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            try {
                if (convertView == null) {
                    convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.autocompletetextview_adapter, parent, false);
                }
                // A null row leaves the recycled view's previous text in place.
                DistributorStockResult.Stock discountNode = items.get(position);
                if (discountNode != null) {
                    TextView textView = (AppCompatTextView) convertView.findViewById(R.id.text1);
                    if (textView != null) {
                        textView.setText(discountNode.getItemName());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return convertView;
        }
    }
}
