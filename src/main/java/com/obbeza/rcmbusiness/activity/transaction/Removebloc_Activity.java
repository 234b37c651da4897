/*
 * Builds an order of stock items with quantities and submits it to the server. A submit tap loads
 * the stock list into static lists; products are then picked by autocomplete, by the camera
 * barcode screen or by an Epson scanner, checked against their stock block and added to
 * orderItemList. Every add reapplies quantity offers, rate discounts and free items, then redraws
 * the list and the totals. A save tap confirms and sends the rows, and a "True" reply chains a PDF
 * request whose URL opens Remove_PdfActivity and closes this screen. Order rows, stock lists, the
 * distributor and the FOC flag are static, so onCreate clears the order and onDestroy calls
 * clearAll to keep one visit from leaking into the next.
 */
package com.obbeza.rcmbusiness.activity.transaction;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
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
import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.adapter.RemoveBlocItemAdapter;
import com.obbeza.rcmbusiness.interfaces.AdapterClickListener;
import com.obbeza.rcmbusiness.pojo.DirectSellerBillProductSelectionResult;
import com.obbeza.rcmbusiness.pojo.DiscountResult;
import com.obbeza.rcmbusiness.pojo.DistributorResult;
import com.obbeza.rcmbusiness.pojo.DistributorStockOrderedItem;
import com.obbeza.rcmbusiness.pojo.RemoveBlocBillResult;
import com.obbeza.rcmbusiness.pojo.RemoveBlocStockResult;
import com.obbeza.rcmbusiness.utills.AppConstants;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.utillsbarcode.BarcodeCaptureActivity;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements AdapterClickListener so the row adapter can hand a tapped position back to
 * onAdapterClick, which deletes that row. onCreate stores this activity in adapterClickListener,
 * and that listener is passed to each new RemoveBlocItemAdapter.
 */
public class Removebloc_Activity extends BaseActivity implements AdapterClickListener
{
    /**
     * Static, so the static balance helpers and every instance see the same distributor object.
     * The shown code reads it for ledger, wallet and FOC balances, and clearAll replaces it with a
     * fresh empty Data so a later visit does not reuse old balances.
     */
    public static DistributorResult.Data distributorDetail = new DistributorResult().new Data();
    public CoordinatorLayout coordinatorLayout;
    public AppCompatEditText et_distriName, et_quantity;
    public AppCompatTextView et_billDate, et_mobileNo;
    public AppCompatAutoCompleteTextView acedt_productName;
    public EditText et_remark;
    public LinearLayout layout_quantityMrpInfo;
    /**
     * Static view references, reassigned by every onCreate. checkToGetDistributorStockAPI swaps
     * layout_billInfo for layout_productInfo and setAdapterViews toggles layout_saveBtn. The
     * wallet strip shows when a wallet or FOC balance is positive and is hidden after a successful
     * save.
     */
    public static LinearLayout layout_billInfo, layout_productInfo, layout_saveBtn, layout_wallet;
    public AppCompatTextView txt_rate, txt_bv, txt_QtyBalance;
    /**
     * Static totals labels. setAdapterViews fills them from getTotalQty, getTotalBVAmount and
     * getTotalAmount, and they are reset to the label text plus "---" when the order is empty or
     * clearAll runs.
     */
    public static AppCompatTextView txt_totalItem, txt_totalQty, txt_totalBVAmount, txt_totalDiscount, txt_totalBillAmount;
    public AppCompatButton btn_submit, btn_addProduct, btn_save;
    /**
     * Static list view. addItemInOrderedList binds a new RemoveBlocItemAdapter to it on each add
     * that leaves rows, and setAdapterViews hides it when orderItemList is empty.
     */
    public static RecyclerView listView;
    public RemoveBlocItemAdapter adapterOrder;
    public AdapterClickListener adapterClickListener;
    /**
     * Cleared together with the other lists in clearAll.
     */
    public ArrayList<RemoveBlocStockResult.BalanceProductList> balanceItemList = new ArrayList<>();

    // Custom Barcode
    public BarcodeScanner mBarcodeScanner = null;
    /**
     * Set true only after BarcodeScanner.connect returns without throwing in connectProcess.
     * onDestroy calls disconnect only when it is true, and resets it to false when disconnect
     * throws.
     */
    public boolean mIsConnect = false;
    // Initialize the events of the scanner.
    public ScanListener mScanEvent = new ScanListener()
    {
        // Called by the Epson scanner with the scanned text. The work is posted with runOnUiThread
        // because it writes to the product, quantity, rate and balance views. The lookup checks
        // whether the trimmed scan is a substring of each trimmed item name; it is not an exact
        // match.
        @Override
        public void onScanData(final BarcodeScanner scanner, final String barcodeData)
        {
            runOnUiThread(() -> {
                try
                {
                    RemoveBlocStockResult.Stock stock = null;
                    boolean isAvailable = false;
                    synchronized (this)
                    {
                        // The loop has no break, so when several names contain the scan the last
                        // one in stockList wins. With "Item 10" and "Item 100" in that order, a
                        // scan of "Item 10" selects "Item 100".
                        for (RemoveBlocStockResult.Stock stockData : stockList)
                        {
                            if (stockData.getItemName().trim().contains(barcodeData.trim()))
                            {
                                isAvailable = true;
                                stock = stockData;
                            }
                        }

                        if (isAvailable && stock != null)
                        {
                            // setText("") followed by append leaves the cursor after the name. The
                            // empty text first fires afterTextChanged, which hides and clears the
                            // quantity panel before it is shown again below.
                            acedt_productName.setText("");
                            acedt_productName.append(stock.getItemName());
                            layout_quantityMrpInfo.setVisibility(View.VISIBLE);
                            // A scanner hit pre-fills a quantity of 1, whereas the camera result
                            // and a dropdown pick pre-fill the item's stock block.
                            et_quantity.setText("1");
                            et_quantity.setSelection(et_quantity.getText().length());
                            et_quantity.requestFocus();
                            txt_rate.setText("" + stock.getItemRate());
                            txt_bv.setText("" + stock.getItemBv());
                            txt_QtyBalance.setText("" + getRemainingBalance(stock));
                            // addItemInOrderedList reads this tag to mark the row as coming from a
                            // barcode. A dropdown pick or an unmatched scan sets it to false.
                            btn_addProduct.setTag(true);
                        }
                        else
                        {
                            // With no match the raw scan is shown. Since no item name contains it,
                            // none can equal it either, so tapping add finds no exact name and
                            // shows the enter-correct-item alert.
                            acedt_productName.setText("");
                            acedt_productName.append(barcodeData);
                            btn_addProduct.setTag(false);
                        }
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            });
        }
    };
    /**
     * The shared order and stock state uses CopyOnWriteArrayList, whose for-each iterates over a
     * snapshot. That lets setFreeItemOnOrderItemList remove rows inside its loops without a
     * ConcurrentModificationException. The stock reply replaces stockList, stockGroupList and
     * discountedProductList outright.
     */
    public static CopyOnWriteArrayList<RemoveBlocStockResult.Stock> stockList = new CopyOnWriteArrayList<>();
    public static CopyOnWriteArrayList<RemoveBlocStockResult.StockedProductGroupList> stockGroupList = new CopyOnWriteArrayList<>();
    public static CopyOnWriteArrayList<RemoveBlocStockResult.DiscountedProductList> discountedProductList = new CopyOnWriteArrayList<>();
    /**
     * Holds one row per item name for bought items, which addItemInOrderedList merges by name,
     * plus rows flagged free that setFreeItemOnOrderItemList adds and removes. It is static and
     * would keep rows from an earlier visit, which is why onCreate clears it.
     */
    public static CopyOnWriteArrayList<DistributorStockOrderedItem> orderItemList = new CopyOnWriteArrayList<>();
    /**
     * FOC flag taken from the stock reply. While it is empty, getFocSelectedBalance returns 0 and
     * the FOC totals in checkToGetDistributorStockAPI and CallGetProductOfferTask stay 0. When
     * set, it selects the FocBalanceDT entry whose flag equals it exactly.
     */
    public static String checkFOCBalanceRadio = "";
    /**
     * Offer lists used by the three passes that run on each add. Each pass does nothing while its
     * list is null or empty, and in the shown code the lists start empty.
     */
    public ArrayList<DiscountResult.Discount> discountList = new ArrayList<>();
    public ArrayList<DiscountResult.FreeProductQtyList> freeProductQtyList = new ArrayList<>();
    public ArrayList<DiscountResult.FreeProductList> freeProductList = new ArrayList<>();

    // Initialize the events corresponding to the Bluetooth connection status.
    public ConnectionListener mConnectionChangedEvent = new RemoveblocActivityConnectionListener(this);
    /**
     * The option radio list in showFreeProductSelectionDialog writes Option_Id, and it must be
     * non-zero before that dialog's Submit adds the item. clearAll and the start of each selection
     * dialog reset all four values to 0.
     */
    public long Offer_Id = 0, Option_Id = 0, KeysoulTotalAmount = 0, LingerieTotalAmount = 0;

    /**
     * Returns the balance of the first FocBalanceDT whose flag equals checkFOCBalanceRadio. For
     * flags A=50 and B=20 with the radio set to "B" it returns 20. It returns 0 when the radio is
     * empty, no flag matches, the list is null, or a lookup throws.
     */
    public static double getFocSelectedBalance()
    {
        try
        {
            if (distributorDetail != null && distributorDetail.getFocBalanceDT() != null && !checkFOCBalanceRadio.trim().isEmpty())
            {
                for (DistributorResult.FocBalanceDT focBalanceDT : distributorDetail.getFocBalanceDT())
                {
                    if (focBalanceDT.getFlag().equals(checkFOCBalanceRadio))
                    {
                        return focBalanceDT.getBalance();
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Sums every FocBalanceDT balance without looking at the radio flag. For A=50 and B=20 it
     * returns 70, and for a null distributor or list it returns 0. If a throw happens part-way,
     * the sum gathered so far is returned.
     */
    public static double getFocTotalBalance()
    {
        double total = 0;
        try
        {
            if (distributorDetail != null && distributorDetail.getFocBalanceDT() != null)
            {
                for (DistributorResult.FocBalanceDT focBalanceDT : distributorDetail.getFocBalanceDT())
                {
                    total = total + focBalanceDT.getBalance();
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return total;
    }

    /**
     * Adds the product named in acedt_productName with the quantity in et_quantity, then reapplies
     * the offer passes and redraws. The name must equal a stock item name exactly, and the
     * quantity must parse as an int. An empty quantity throws NumberFormatException, which the
     * outer catch reports, so nothing is added or cleared. Callers are the add button, the
     * selection-offer reply, the option dialog and the continue dialog.
     */
    public final void addItemInOrderedList()
    {
        try
        {
            // This first pass only detects whether a row with the exact same name exists, so a
            // repeat add merges into that row instead of creating a second one.
            boolean ifExist = false;
            for (DistributorStockOrderedItem items : orderItemList)
            {
                if (items.getItemName().equals(acedt_productName.getText().toString()))
                {
                    ifExist = true;
                }
            }
            if (ifExist)
            {
                for (DistributorStockOrderedItem items : orderItemList)
                {
                    if (items.getItemName().equals(acedt_productName.getText().toString()))
                    {
                        // Merging adds the new quantity to the old, so a row of 3 plus an entered
                        // 2 becomes 5. The barcode flag is overwritten by the latest add.
                        items.setItemQty(items.getItemQty() + Integer.parseInt(et_quantity.getText().toString()));
                        if (btn_addProduct.getTag() != null && btn_addProduct.getTag().equals(true))
                        {
                            items.setIsFromBarcode(true);
                        }
                        else
                        {
                            items.setIsFromBarcode(false);
                        }
                    }
                }
            }
            else
            {
                // A new row copies every field from the stock entry whose name matches exactly.
                // The rate and BV are also saved as the actual values, so
                // setDiscountRateOnOrderItemList recomputes from the originals and discounts do
                // not compound over repeated adds.
                for (RemoveBlocStockResult.Stock stock : stockList)
                {
                    if (stock.getItemName().equals(acedt_productName.getText().toString()))
                    {
                        ifExist = orderItemList.contains(stock.getArticleId());
                        if (!ifExist)
                        {
                            DistributorStockOrderedItem item = new DistributorStockOrderedItem();
                            item.setName(stock.getName());
                            item.setItemName(stock.getItemName());
                            item.setItemCode(stock.getItemCode());
                            item.setItemQty(Integer.parseInt(et_quantity.getText().toString()));
                            item.setBalance(stock.getBalance());
                            item.setItemRate(stock.getItemRate());  
                            item.setActualItemRate(stock.getItemRate());
                            item.setItemBv(stock.getItemBv());  
                            item.setActualItemBv(stock.getItemBv());
                            item.setItemTaxRate(stock.getItemTaxRate());
                            item.setStockblock(stock.getStockblock());
                            item.setOtherTAx(stock.getOtherTAx());
                            item.setArticleId(stock.getArticleId());
                            item.setCGSTAmt(stock.getCGSTAmt());
                            item.setCGST(stock.getCGST());
                            item.setSGSTAmt(stock.getSGSTAmt());
                            item.setSGST(stock.getSGST());
                            item.setHsnCode(stock.getHsnCode());
                            item.setGrpCode(stock.getGrpCode());
                            item.setMatType(stock.getMatType());
                            item.setOffer(stock.getOffer());
                            // Bought rows are flagged not free, so the free-item pass, which
                            // removes only flagged rows, keeps them.
                            item.setIsFreeItem(false);
                            if (btn_addProduct.getTag() != null && btn_addProduct.getTag().equals(true))
                            {
                                item.setIsFromBarcode(true);
                            }
                            else
                            {
                                item.setIsFromBarcode(false);
                            }
                            orderItemList.add(item);
                        }
                    }
                }
            }

            // Check if any offer for quantity wise for maintained stock
            setFreeItemQtyOnOrderItemList();

            // Check if any offer for rate wise
            setDiscountRateOnOrderItemList();

            // Runs after the quantity and rate passes, so rows it appends in this call are not
            // touched by them. It also overwrites the quantity of any row that shares a free
            // product's item code.
            setFreeItemOnOrderItemList();

            // set dynamic field
            acedt_productName.setText("");
            // Clearing the name above fires afterTextChanged, which hides the quantity panel and
            // blanks the rate, BV and balance labels. Focus returns to the name field for the next
            // entry.
            acedt_productName.requestFocus();
            et_quantity.setText("");
            try
            {
                // A fresh adapter is bound before setAdapterViews redraws, and the totals are
                // recomputed from orderItemList either way. When the list is empty, only the views
                // are reset.
                if (orderItemList.size() > 0)
                {
                    adapterOrder = new RemoveBlocItemAdapter(Removebloc_Activity.this, adapterClickListener);
                    listView.setAdapter(adapterOrder);
                    setAdapterViews();
                }
                else
                {
                    setAdapterViews();
                }
            }
            catch (Exception e)
            {
                AppUtils.sendExceptionMail(Removebloc_Activity.this, e, "Removebloc_Activity");
            }
        }
        catch (Exception e)
        {
            AppUtils.sendExceptionMail(Removebloc_Activity.this, e, "Removebloc_Activity");
        }
    }

    /**
     * Wires the views and listeners and ends with connectProcess. That call must come after
     * acedt_productName is looked up, because it passes the field's text to the scanner's connect
     * call. Any failure here is reported and shown as a generic snackbar.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blocremove_activity);
        try
        {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            ActionBar actionbar = getSupportActionBar();
            AppUtils.setActionbarTitle(actionbar, Removebloc_Activity.this);
            AppUtils.sendFirebaseEvent("Removebloc_Activity");
            // orderItemList is static, so rows from an earlier visit are dropped before this one
            // starts.
            if (orderItemList != null)
            {
                orderItemList.clear();
            }
            adapterClickListener = Removebloc_Activity.this;
            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            AppCompatTextView txt_pv = findViewById(R.id.txt_pv);
            AppCompatTextView txt_couponearned = findViewById(R.id.txt_couponearned);
            et_distriName = findViewById(R.id.et_distriName);
            et_quantity = findViewById(R.id.et_quantity);
            // Numeric keypad for the quantity, which the add path reads with Integer.parseInt.
            et_quantity.setInputType(InputType.TYPE_CLASS_NUMBER);
            et_billDate = findViewById(R.id.et_billDate);
            et_mobileNo = findViewById(R.id.et_mobileNo);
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
            txt_totalItem = findViewById(R.id.txt_totalItem);
            txt_totalQty = findViewById(R.id.txt_totalQty);
            txt_totalBVAmount = findViewById(R.id.txt_totalBVAmount);
            txt_totalDiscount = findViewById(R.id.txt_totalDiscount);
            txt_totalBillAmount = findViewById(R.id.txt_totalBillAmount);
            listView.setLayoutManager(new LinearLayoutManager(Removebloc_Activity.this, RecyclerView.VERTICAL, false));
            listView.setItemAnimator(new DefaultItemAnimator());
            // The mobile-number view becomes focusable and numeric only once it is tapped.
            et_mobileNo.setOnClickListener(view ->
            {
                et_mobileNo.setFocusable(true);
                et_mobileNo.setVisibility(View.VISIBLE);
                et_mobileNo.requestFocus();
                et_mobileNo.setInputType(InputType.TYPE_CLASS_NUMBER);
            });
            // Loads the stock list. Until its reply fills stockList, the name lookups below have
            // nothing to match.
            btn_submit.setOnClickListener(view ->
                    checkToGetDistributorStockAPI()
            );

            acedt_productName.addTextChangedListener(new TextWatcher()
            {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {
                }

                // Fires for user edits and for programmatic setText(""), so every path that
                // empties the name also hides the quantity panel and blanks its fields.
                @Override
                public void afterTextChanged(Editable editable)
                {
                    try
                    {
                        if (editable.toString().equals(""))
                        {
                            layout_quantityMrpInfo.setVisibility(View.GONE);
                            et_quantity.setText("");
                            txt_rate.setText("");
                            txt_bv.setText("");
                            txt_QtyBalance.setText("");
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });

            // A dropdown pick carries the exact item name, because the filter's
            // convertResultToString returns it. The quantity is pre-filled with the stock block
            // cast to long, so 12.0 shows as "12". An empty field reopens the dropdown instead.
            acedt_productName.setOnItemClickListener((adapterView, view, i, l) ->
            {
                try
                {
                    AppUtils.hideKeyboardOnDestroy(Removebloc_Activity.this);
                    if (acedt_productName.getText().toString().isEmpty())
                    {
                        layout_quantityMrpInfo.setVisibility(View.GONE);
                        acedt_productName.showDropDown();
                    }
                    else
                    {
                        layout_quantityMrpInfo.setVisibility(View.VISIBLE);
                        for (RemoveBlocStockResult.Stock stock : stockList)
                        {
                            if (stock.getItemName().equals(acedt_productName.getText().toString()))
                            {
                                et_quantity.setText(String.valueOf((long) stock.getStockblock()));
                                et_quantity.setSelection(et_quantity.getText().length());
                                et_quantity.requestFocus();
                                btn_addProduct.setTag(false);
                                txt_rate.setText("" + stock.getItemRate());
                                txt_bv.setText("" + stock.getItemBv());
                                txt_QtyBalance.setText("" + getRemainingBalance(stock));
                            }
                        }
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    AppUtils.sendExceptionMail(Removebloc_Activity.this, e, "Removebloc_Activity");
                }
            });

            // On finger-up, a touch whose raw X falls within the right drawable's width from the
            // field's right edge opens the camera scanner. With getRight 1000 and an icon 80 wide,
            // any X of 920 or more qualifies, and returning true consumes that touch. If there is
            // no right drawable the lookup throws; the throw is reported and false lets the field
            // handle the touch.
            acedt_productName.setOnTouchListener((view, motionEvent) ->
            {
                try
                {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP)
                    {
                        // index 2 is the right compound drawable (the barcode icon)
                        if (motionEvent.getRawX() >= (acedt_productName.getRight() - acedt_productName.getCompoundDrawables()[2].getBounds().width()))
                        {
                            Intent mBarcodeActivity = new Intent(Removebloc_Activity.this, BarcodeCaptureActivity.class);
                            // onActivityResult checks for request code 9001 to pick up the scanned
                            // barcode.
                            startActivityForResult(mBarcodeActivity, 9001);
                            AppUtils.hideKeyboardOnDestroy(Removebloc_Activity.this);
                            return true;
                        }
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    AppUtils.sendExceptionMail(Removebloc_Activity.this, e, "Removebloc_Activity");
                }
                return false;
            });

            // Finds the stock item whose name equals the field exactly and checks the quantity. An
            // empty field counts as 0 and gets the enter-quantity snackbar. A quantity above the
            // stock block gets a toast: with block 5, a quantity of 7 is refused while 5 is
            // accepted. chkFlag stays false only when no name matched, which shows the
            // enter-correct-item alert.
            btn_addProduct.setOnClickListener(view ->
            {
                AppUtils.hideKeyboardOnDestroy(Removebloc_Activity.this);
                try
                {
                    if (AppUtils.controlOnButton("btn_addProduct"))
                    {
                        boolean chkFlag = false;
                        for (RemoveBlocStockResult.Stock stock : stockList)
                        {
                            if (stock.getItemName().equals(acedt_productName.getText().toString()))
                            {
                                if (Integer.parseInt(et_quantity.getText().toString().trim().isEmpty() ? "0" : et_quantity.getText().toString().trim()) > 0)
                                {
                                    if (stock.getStockblock() >= Integer.parseInt(et_quantity.getText().toString().trim()))
                                    {
                                        // Select Option Code
                                        if (stock.getIsSelectOption().equalsIgnoreCase("true"))
                                        {
                                            // For items whose select-option value is "true", the
                                            // add waits for the server reply. The request is built
                                            // from rows already in orderItemList; the pending
                                            // entry is added later, in the callback or in the
                                            // option dialog.
                                            new CallCheckProductSelectionOfferTask(Removebloc_Activity.this).execute(createToCheckFreeProductSelectionOfferRequest());
                                        }
                                        else
                                        {
                                            addItemInOrderedList();
                                        }

                                        chkFlag = true;
                                        break;
                                    }
                                    else
                                    {
                                        // The toast names the item and its stock block, so the
                                        // user sees the largest quantity that would be accepted.
                                        Toast.makeText(Removebloc_Activity.this, "" + stock.getItemName() + "\n" + getResources().getString(R.string.txt_error_Bal_Ex) + "\n" + getResources().getString(R.string.txt_YourBlcQty) + "" + stock.getStockblock(), Toast.LENGTH_LONG).show();
                                        chkFlag = true;
                                        break;
                                    }
                                }
                                else
                                {
                                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getString(R.string.txt_error_enterqty));
                                    chkFlag = true;
                                    break;
                                }
                            }
                        }

                        if (!chkFlag)
                        {
                            AppUtils.alertDialog(Removebloc_Activity.this, getResources().getString(R.string.txt_entercorrectitem));
                        }
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    AppUtils.sendExceptionMail(Removebloc_Activity.this, e, "Removebloc_Activity");
                }
            });

            // Saving goes through the confirm dialog, which starts the save request. A throw here
            // only closes any open progress dialog.
            btn_save.setOnClickListener(view ->
            {
                AppUtils.hideKeyboardOnDestroy(Removebloc_Activity.this);
                try
                {
                    if (AppUtils.controlOnButton("btn_save"))
                    {
                        showBillSaveConfirmDialog();
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    if (AppUtils.progressDialog != null && AppUtils.progressDialog.isShowing())
                    {
                        AppUtils.dismissProgressDialog();
                    }
                }
            });

            connectProcess();
        }
        catch (Exception e)
        {
            AppUtils.sendExceptionMail(Removebloc_Activity.this, e, "Removebloc_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Returns the stock balance minus the quantity already ordered on the row whose name, item
     * code and article id all match; balance 10 with 4 ordered shows 6. Offer quantities stored as
     * discount quantity are not subtracted. On a throw it falls back to the full balance.
     */
    public final double getRemainingBalance(RemoveBlocStockResult.Stock stock)
    {
        try
        {
            double qty = 0;
            for (DistributorStockOrderedItem items : orderItemList)
            {
                if (items.getItemName().equals(stock.getItemName()) && items.getItemCode() == stock.getItemCode() && items.getArticleId() == stock.getArticleId())
                {
                    qty = items.getItemQty();
                }
            }
            return stock.getBalance() - qty;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return stock.getBalance();
    }

    /**
     * Shows or hides the wallet strip from the wallet and FOC balances, switches from the bill
     * section to the product section, then loads the stock list. The wallet total is the ledger
     * balance when positive, otherwise the sum of the BalanceDT entries. Ledger 0 with entries of
     * 100 and 50 gives 150, while ledger 80 gives 80 and ignores the entries.
     */
    public void checkToGetDistributorStockAPI()
    {
        try
        {
            double totalWalletBal = 0.0;
            double totalFocBal = 0.0;
            if (distributorDetail.getLedgerBal() > 0)
            {
                totalWalletBal = distributorDetail.getLedgerBal();
            }
            else
            {
                totalWalletBal = 0.0;

                try
                {
                    if (distributorDetail != null && distributorDetail.getBalanceDT() != null)
                    {
                        for (DistributorResult.BalanceDT balanceDT : distributorDetail.getBalanceDT())
                        {
                            totalWalletBal = totalWalletBal + balanceDT.getBalance();
                        }
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            // total foc balance
            if (!checkFOCBalanceRadio.trim().isEmpty())
            {
                // With the radio set, the FOC total counts only when the selected flag has a
                // positive balance. Flags A=30 and B=0 give 0 with radio B and the full 30 with
                // radio A. With the radio empty, the FOC total stays 0.
                if (getFocTotalBalance() > 0)
                {
                    totalFocBal = getFocTotalBalance();
                    if (getFocSelectedBalance() > 0)
                    {
                        // total amount add to foc total balance
                        totalFocBal = getFocTotalBalance();
                    }
                    else
                    {
                        // no balance on the selected foc type
                        totalFocBal = 0;
                    }
                }
                else
                {
                    totalFocBal = 0;
                }
            }

            // The strip is visible when either balance is positive, for example wallet 0 and FOC
            // 30.
            if (totalWalletBal > 0 || totalFocBal > 0)
            {
                layout_wallet.setVisibility(View.VISIBLE);
            }
            else
            {
                layout_wallet.setVisibility(View.GONE);
            }

            layout_billInfo.setVisibility(View.GONE);
            layout_productInfo.setVisibility(View.VISIBLE);

            // Call stock list api
            try
            {
                // The progress dialog opens before the call. It is closed first thing in the reply
                // callback, or in the catch if starting the call throws.
                AppUtils.showProgressDialog(Removebloc_Activity.this);
                // A null reply does nothing beyond closing the progress dialog.
                WebService.executeAPI(Removebloc_Activity.this, WebService.getWebServiceMethod().executeToGetRemoveStockList(AppUtils.getBlankJSONObjectRequest()), response ->
                {
                    AppUtils.dismissProgressDialog();
                    // The progress dialog is dismissed first. A failed reply never reaches this
                    // callback; WebService shows its message.
                    if (response != null)
                    {
                        if (AppUtils.isJSONValid(response))
                        {
                            final RemoveBlocStockResult jsonResponse = AppController.getGenericGson().fromJson(response, RemoveBlocStockResult.class);
                            if (jsonResponse != null && jsonResponse.getStatus() != null)
                            {
                                // Only the exact, case-sensitive Status "True" loads the data.
                                // Any other result shows the server message, or "Data not found!"
                                // when there is none.
                                if (!jsonResponse.getStatus().trim().isEmpty() && jsonResponse.getStatus().equals(AppConstants.TRUE))
                                {
                                    // The static lists are replaced by the server's lists. Then
                                    // the autocomplete adapter is built from a copy of the new
                                    // stockList, and only after that is the offers request sent.
                                    stockList = jsonResponse.getData().getStock();
                                    stockGroupList = jsonResponse.getData().getStockedProductGroupLists();
                                    checkFOCBalanceRadio = jsonResponse.getData().getCheckFOCBalanceRadio();
                                    discountedProductList = jsonResponse.getData().getDiscountedProductList();
                                    setAutoCompleteAdapter();

                                    // Get Products Offers
                                    new CallGetProductOfferTask(Removebloc_Activity.this).execute();
                                }
                                else
                                {
                                    if (jsonResponse.getMessage() != null)
                                    {
                                        AppUtils.alertDialog(Removebloc_Activity.this, "" + jsonResponse.getMessage());
                                    }
                                    else
                                    {
                                        AppUtils.alertDialog(Removebloc_Activity.this, "Data not found!");
                                    }
                                }
                            }
                            else
                            {
                                AppUtils.alertDialog(Removebloc_Activity.this, "Data not found!");
                            }
                        }
                        else
                        {
                            AppUtils.alertDialog(Removebloc_Activity.this, "Data not found!");
                        }
                    }
                });
            }
            catch (Exception e)
            {
                AppUtils.dismissProgressDialog();
                AppUtils.sendExceptionMail(Removebloc_Activity.this, e, "Removebloc_Activity");
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Resets the shared static state and the screen; onDestroy calls it so the next instance
     * starts empty. The null checks matter because stockList and the other lists are reassigned
     * from the stock reply and may hold whatever value it carried.
     */
    public final void clearAll()
    {
        try
        {
            if (stockList != null)
            {
                stockList.clear();
            }
            if (stockGroupList != null)
            {
                stockGroupList.clear();
            }
            if (orderItemList != null)
            {
                orderItemList.clear();
            }
            if (balanceItemList != null)
            {
                balanceItemList.clear();
            }
            // A fresh empty Data replaces the distributor so the balance helpers stop seeing the
            // previous one. The FOC flag is emptied for the same reason.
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
            Offer_Id = 0;
            Option_Id = 0;
            KeysoulTotalAmount = 0;
            LingerieTotalAmount = 0;
        }
        catch (Exception e)
        {
            AppUtils.sendExceptionMail(Removebloc_Activity.this, e, "Removebloc_Activity");
        }
    }

    /**
     * Handles the camera scanner result for request code 9001 and passes every other request to
     * the superclass. A success with data runs the same substring match as the Epson listener,
     * with the last match winning, but pre-fills the quantity with the stock block instead of 1. A
     * failure or missing data shows the no-barcode snackbar.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        try
        {
            if (requestCode == 9001)
            {
                if (resultCode == CommonStatusCodes.SUCCESS)
                {
                    if (data != null)
                    {
                        // The "Barcode" extra is read as a Play services Barcode, whose
                        // displayValue holds the scanned text.
                        Barcode barcode = data.getParcelableExtra("Barcode");
                        boolean isAvailable = false;
                        RemoveBlocStockResult.Stock stock = null;

                        for (RemoveBlocStockResult.Stock stockData : stockList)
                        {
                            if (stockData.getItemName().trim().contains(barcode.displayValue.trim()))
                            {
                                isAvailable = true;
                                stock = stockData;
                            }
                        }

                        if (isAvailable && stock != null)
                        {
                            acedt_productName.setText("");
                            acedt_productName.append(stock.getItemName());
                            layout_quantityMrpInfo.setVisibility(View.VISIBLE);
                            // The stock block is cast to long, so 12.0 becomes "12".
                            et_quantity.setText(String.valueOf((long) stock.getStockblock()));
                            et_quantity.setSelection(et_quantity.getText().length());
                            et_quantity.requestFocus();
                            btn_addProduct.setTag(true);
                            txt_rate.setText("" + stock.getItemRate());
                            txt_bv.setText("" + stock.getItemBv());
                            txt_QtyBalance.setText("" + getRemainingBalance(stock));
                        }
                        else
                        {
                            acedt_productName.setText("");
                            acedt_productName.append(barcode.displayValue);
                            btn_addProduct.setTag(false);
                        }
                    }
                    else
                    {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getString(R.string.txt_error_nobarcode));
                    }
                }
                else
                {
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getString(R.string.txt_error_nobarcode));
                }
            }
            else
            {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
        catch (Exception e)
        {
            AppUtils.sendExceptionMail(Removebloc_Activity.this, e, "Removebloc_Activity");
        }
    }

    /**
     * Disconnects the Epson scanner only when connectProcess marked it connected, then detaches
     * its listeners in finalizeObject. clearAll then empties the static lists and views. The
     * disconnect and the release each have their own try, so a failure there does not stop the
     * cleanup that follows.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        try
        {
            AppUtils.hideKeyboardOnDestroy(Removebloc_Activity.this);
            AppUtils.dismissProgressDialog();
            try
            {
                if (mBarcodeScanner != null && mIsConnect)
                {
                    mBarcodeScanner.disconnect();
                }
            }
            catch (Exception e)
            {
                mIsConnect = false;
                e.printStackTrace();
            }
            try
            {
                finalizeObject();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            clearAll();
        }
        catch (Exception e)
        {
            AppUtils.sendExceptionMail(Removebloc_Activity.this, e, "Removebloc_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * The home arrow finishes the screen with a fade. The superclass result is returned for every
     * item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        try
        {
            if (item.getItemId() == android.R.id.home)
            {
                AppUtils.hideKeyboardOnDestroy(Removebloc_Activity.this);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        }
        catch (Exception e)
        {
            AppUtils.sendExceptionMail(Removebloc_Activity.this, e, "Removebloc_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Deletes the tapped row and redraws the totals. The offer passes are not run again here, so
     * discount fields and free rows stay as they were until the next add. A position outside the
     * list throws, which is reported with a snackbar.
     */
    @Override
    public void onAdapterClick(int position)
    {
        try
        {
            orderItemList.remove(position);
            setAdapterViews();
        }
        catch (Exception e)
        {
            AppUtils.sendExceptionMail(Removebloc_Activity.this, e, "Removebloc_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * When rows exist, shows the list and save button with totals; otherwise hides them and writes
     * "---". In the non-empty branch the discount label is formatted from 0.0, whatever the rows
     * hold. An existing adapter is notified in both branches, so removed rows disappear.
     */
    public final void setAdapterViews()
    {
        try
        {
            if (orderItemList.size() > 0)
            {
                listView.setVisibility(View.VISIBLE);
                layout_saveBtn.setVisibility(View.VISIBLE);
                if (adapterOrder != null)
                {
                    adapterOrder.notifyDataSetChanged();
                }
                txt_totalItem.setText(getResources().getString(R.string.txt_totalItem) + orderItemList.size());
                txt_totalQty.setText(getResources().getString(R.string.txt_totalQty) + getTotalQty());
                txt_totalDiscount.setText(getResources().getString(R.string.txt_totalDiscount) + AppUtils.getDisplayAmountFormat(Double.parseDouble("" + AppUtils.getAmountRound("" + AppUtils.getAmountFormat(0.0)))));
                txt_totalBVAmount.setText(getResources().getString(R.string.txt_BVAmount) + AppUtils.getDisplayAmountFormat(Double.parseDouble("" + AppUtils.getAmountRound("" + getTotalBVAmount()))));
                txt_totalBillAmount.setText(getResources().getString(R.string.txt_Bill_Amount) + AppUtils.getDisplayAmountFormat(Double.parseDouble("" + AppUtils.getAmountRound("" + getTotalAmount()))));
            }
            else
            {
                listView.setVisibility(View.GONE);
                layout_saveBtn.setVisibility(View.GONE);
                if (adapterOrder != null)
                {
                    adapterOrder.notifyDataSetChanged();
                }
                txt_totalItem.setText(getResources().getString(R.string.txt_totalItem) + "---");
                txt_totalQty.setText(getResources().getString(R.string.txt_totalQty) + "---");
                txt_totalBVAmount.setText(getResources().getString(R.string.txt_BVAmount) + "---");
                txt_totalDiscount.setText(getResources().getString(R.string.txt_totalDiscount) + "---");
                txt_totalBillAmount.setText(getResources().getString(R.string.txt_Bill_Amount) + "---");
            }
        }
        catch (Exception e)
        {
            AppUtils.sendExceptionMail(Removebloc_Activity.this, e, "Removebloc_Activity");
        }
    }

    /**
     * A threshold of 2 means suggestions appear from the second typed character. The adapter
     * receives a copy of stockList because ArrayAdapter's clear and add in publishResults edit the
     * list it was given; the copy keeps the shared static list untouched. An empty stock list
     * shows an alert instead.
     */
    public final void setAutoCompleteAdapter()
    {
        try
        {
            if (stockList.size() > 0)
            {
                acedt_productName.setThreshold(2);
                AppCompatAutoCompleteTextViewAdapter adapter = new AppCompatAutoCompleteTextViewAdapter(Removebloc_Activity.this, R.layout.autocompletetextview_adapter, R.id.text1, new CopyOnWriteArrayList<>(stockList));
                acedt_productName.setAdapter(adapter);
            }
            else
            {
                AppUtils.alertDialog(Removebloc_Activity.this, getResources().getString(R.string.txt_error_stockPuc));
            }
        }
        catch (Exception e)
        {
            AppUtils.sendExceptionMail(Removebloc_Activity.this, e, "Removebloc_Activity");
        }
    }

    /**
     * Counts bought and offer quantities together: rows of (3, offer 1) and (2, offer 0) give "6".
     * The result is returned as text for the labels and for the request's Total_Quantity.
     */
    public final String getTotalQty()
    {
        long totalQuantity = 0;
        try
        {
            for (DistributorStockOrderedItem item : orderItemList)
            {
                totalQuantity = totalQuantity + item.getItemQty();
                totalQuantity = totalQuantity + item.getDiscountQty();
            }
        }
        catch (Exception e)
        {
            AppUtils.sendExceptionMail(Removebloc_Activity.this, e, "Removebloc_Activity");
        }
        return "" + totalQuantity;
    }

    /**
     * For each row, adds quantity times rate and offer quantity times offer rate, then subtracts
     * the row's discount amount. Quantity 2 at 100, one offer unit at 50 and a discount of 10 give
     * 240. The sum then passes through AppUtils.getAmountFormat.
     */
    public final double getTotalAmount()
    {
        double totalBillAmount = 0;
        try
        {
            for (DistributorStockOrderedItem item : orderItemList)
            {
                totalBillAmount = totalBillAmount + (item.getItemQty() * item.getItemRate());
                totalBillAmount = totalBillAmount + (item.getDiscountQty() * item.getDiscountItemRate());
                totalBillAmount = totalBillAmount - item.getDiscountAmt();
            }
        }
        catch (Exception e)
        {
            AppUtils.sendExceptionMail(Removebloc_Activity.this, e, "Removebloc_Activity");
        }
        return AppUtils.getAmountFormat(totalBillAmount);
    }

    /**
     * For each row, adds quantity times BV and offer quantity times offer BV. Math.round on the
     * formatted sum leaves a whole number, so 12.6 becomes 13, returned as a double.
     */
    public final double getTotalBVAmount()
    {
        double totalBVAmount = 0;
        try
        {
            for (DistributorStockOrderedItem item : orderItemList)
            {
                totalBVAmount = totalBVAmount + (item.getItemQty() * item.getItemBv());
                totalBVAmount = totalBVAmount + (item.getDiscountQty() * item.getDiscountItemBV());
            }
        }
        catch (Exception e)
        {
            AppUtils.sendExceptionMail(Removebloc_Activity.this, e, "Removebloc_Activity");
        }
        return Math.round(AppUtils.getAmountFormat(totalBVAmount));
    }

    /**
     * Reprices rows matched by offer id, article id and item code across discountList and
     * discountedProductList. Every branch starts from the actual rate and BV, so running this on
     * each add replaces the discount rather than stacking it.
     */
    public final void setDiscountRateOnOrderItemList()
    {
        try
        {
            // check if any offer for rate wise
            if (discountList != null && discountList.size() > 0)
            {
                for (DiscountResult.Discount discount : discountList)
                {
                    for (DistributorStockOrderedItem item : orderItemList)
                    {
                        for (RemoveBlocStockResult.DiscountedProductList discountedProduct : discountedProductList)
                        {
                            if (discountedProduct.getOfferid() == discount.getOfferId() && discountedProduct.getArticleId() == item.getArticleId() && discountedProduct.getItemCode() == item.getItemCode())
                            {
                                // A discount of 0 or less restores the actual rate and BV, undoing
                                // an earlier discount on that row.
                                if (discount.getDiscount() > 0)
                                {
                                    // The discount-plus case sets BV to the actual rate times the
                                    // discount rate and leaves the rate alone. An actual rate of
                                    // 200 with a discount rate of 0.1 gives a BV of 20.
                                    if (discount.getIsDiscountPlus() != null && discount.getIsDiscountPlus().equalsIgnoreCase("true")) // discount plus 
                                    {
                                        item.setItemBv(AppUtils.getAmountFormat(item.getActualItemRate() * discount.getDiscountRate()));
                                    }
                                    else // discount
                                    {
                                        // "BV" cuts only BV (actual 50 at rate 0.1 gives 45) and
                                        // "SP" cuts only the rate (200 gives 180). Any other
                                        // non-empty value changes neither, and an empty or null
                                        // value cuts both.
                                        if (discount.getIsApplicableOn() != null && !discount.getIsApplicableOn().isEmpty()) // applicable on "SP","BV" or null(both)
                                        {
                                            if (discount.getIsApplicableOn() != null && !discount.getIsApplicableOn().isEmpty() && discount.getIsApplicableOn().trim().equalsIgnoreCase("BV"))
                                            {
                                                item.setItemBv(AppUtils.getAmountFormat(item.getActualItemBv() - (item.getActualItemBv() * discount.getDiscountRate())));
                                            }
                                            else if (discount.getIsApplicableOn() != null && !discount.getIsApplicableOn().isEmpty() && discount.getIsApplicableOn().trim().equalsIgnoreCase("SP"))
                                            {
                                                item.setItemRate(AppUtils.getAmountFormat(item.getActualItemRate() - (item.getActualItemRate() * discount.getDiscountRate())));
                                            }
                                        }
                                        else
                                        {
                                            item.setItemRate(AppUtils.getAmountFormat(item.getActualItemRate() - (item.getActualItemRate() * discount.getDiscountRate())));
                                            item.setItemBv(AppUtils.getAmountFormat(item.getActualItemBv() - (item.getActualItemBv() * discount.getDiscountRate())));
                                        }
                                    }
                                }
                                else
                                {
                                    item.setItemRate(AppUtils.getAmountFormat(item.getActualItemRate()));
                                    item.setItemBv(AppUtils.getAmountFormat(item.getActualItemBv()));
                                }
                            }
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Copies each quantity offer onto the row whose name equals the offer's item name, overwriting
     * earlier offer fields. These fields feed getTotalQty, getTotalAmount, getTotalBVAmount and
     * the request's per-row Qty. Rows without a matching offer keep what they had.
     */
    public final void setFreeItemQtyOnOrderItemList()
    {
        try
        {
            // check if any offer for quantity wise
            if (freeProductQtyList != null && freeProductQtyList.size() > 0)
            {
                for (DiscountResult.FreeProductQtyList freeProduct : freeProductQtyList)
                {
                    for (DistributorStockOrderedItem item : orderItemList)
                    {
                        if (item.getItemName().equals(freeProduct.getItemName()))
                        {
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
        }
        catch (Exception e)
        {
            AppUtils.sendExceptionMail(Removebloc_Activity.this, e, "Removebloc_Activity");
        }
    }

    /**
     * Syncs free-product rows with freeProductList. A positive free quantity either replaces the
     * quantity of every row sharing the item code, bought rows included (a row of 3 with 2 free
     * becomes 2), or appends a new row flagged free with zero tax fields and article id 0. A free
     * quantity of 0 or less removes only flagged rows with that code. An empty list removes every
     * flagged row.
     */
    public final void setFreeItemOnOrderItemList()
    {
        try
        {
            if (freeProductList != null && freeProductList.size() > 0)
            {
                for (DiscountResult.FreeProductList freeProduct : freeProductList)
                {
                    if (freeProduct.getFreeQty() > 0)
                    {
                        boolean ifExist = false;
                        for (DistributorStockOrderedItem items : orderItemList)
                        {
                            if (items.getItemCode() == freeProduct.getItemCode())
                            {
                                ifExist = true;
                            }
                        }
                        if (ifExist)
                        {
                            for (DistributorStockOrderedItem items : orderItemList)
                            {
                                if (items.getItemCode() == freeProduct.getItemCode() && freeProduct.getFreeQty() > 0) // if item matches
                                {
                                    items.setItemQty(freeProduct.getFreeQty());
                                }
                            }
                        }
                        else
                        {
                            // add item into list
                            DistributorStockOrderedItem item = new DistributorStockOrderedItem();
                            item.setName(freeProduct.getItemName());
                            item.setItemName(freeProduct.getItemName());
                            item.setItemCode(freeProduct.getItemCode());
                            item.setArticleId(0);
                            item.setItemQty(freeProduct.getFreeQty());
                            item.setBalance(0);
                            item.setItemRate(freeProduct.getItemRate());
                            item.setActualItemRate(freeProduct.getItemRate());
                            item.setItemBv(freeProduct.getBV());
                            item.setActualItemBv(freeProduct.getBV());
                            item.setItemTaxRate(0);
                            item.setNetAmount(0);
                            item.setOtherRate(0);
                            item.setOtherTAx(0);
                            item.setCGSTAmt(0);
                            item.setCGST(0);
                            item.setSGSTAmt(0);
                            item.setSGST(0);
                            item.setHsnCode("0");
                            item.setGrpCode(0);
                            item.setMatType("");
                            item.setOffer("");
                            item.setIsFromBarcode(false);
                            item.setIsFreeItem(true);
                            orderItemList.add(item);
                        }
                    }
                    else
                    {
                        // remove item from list
                        for (DistributorStockOrderedItem item : orderItemList)
                        {
                            // Removing inside this for-each works because the CopyOnWriteArrayList
                            // iterator walks the snapshot taken when the loop started.
                            if (freeProduct.getFreeQty() <= 0 && freeProduct.getItemCode() == item.getItemCode() && item.getIsFreeItem())
                            {
                                orderItemList.remove(item);
                            }
                        }
                    }
                }
            }
            else
            {
                for (DistributorStockOrderedItem item : orderItemList)
                {
                    if (item.getIsFreeItem())
                    {
                        orderItemList.remove(item);
                    }
                }
            }
        }
        catch (Exception e)
        {
            AppUtils.sendExceptionMail(Removebloc_Activity.this, e, "Removebloc_Activity");
        }
    }

    /**
     * Shows a full-screen dialog that back and outside taps do not close, with the row count and
     * the same totals as the labels. Save closes it and sends the order, while Cancel only closes
     * it. Inside this method, the local txt_totalQty hides the static field of the same name.
     */
    public void showBillSaveConfirmDialog()
    {
        try
        {
            final Dialog dialog = new Dialog(Removebloc_Activity.this, R.style.ThemeDialogCustom);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.billsave_confirm_dialog);
            dialog.setCancelable(false);
            AppUtils.setFullScreenDialog(dialog);
            AppCompatTextView txt_DialogTitle = dialog.findViewById(R.id.txt_DialogTitle); // title
            AppCompatTextView txt_totalItems = dialog.findViewById(R.id.txt_totalItems); // total items
            AppCompatTextView txt_totalQty = dialog.findViewById(R.id.txt_totalQty); // total qty
            AppCompatTextView txt_totalBV = dialog.findViewById(R.id.txt_totalBV); // total bv
            AppCompatTextView txt_totalAmt = dialog.findViewById(R.id.txt_totalAmt); // total amount

            txt_DialogTitle.setText(getResources().getString(R.string.txt_sureSave));
            txt_totalItems.setText("" + orderItemList.size());
            txt_totalQty.setText("" + getTotalQty());
            txt_totalBV.setText("" + AppUtils.getDisplayAmountFormat(Double.parseDouble("" + AppUtils.getAmountRound("" + getTotalBVAmount()))));
            txt_totalAmt.setText("" + AppUtils.getDisplayAmountFormat(Double.parseDouble("" + AppUtils.getAmountRound("" + getTotalAmount()))));
            AppCompatTextView txt_submit = dialog.findViewById(R.id.txt_submit); // ok
            txt_submit.setText(getResources().getString(R.string.btn_save));
            txt_submit.setOnClickListener(addressdialog ->
            {
                dialog.dismiss();
                try
                {
                    if (AppUtils.controlOnButton("showBillSaveConfirmDialog"))
                    {
                        // Call Remove Block Save and Active Block Save API Call Together
                        new CallRemoveBlocAndActiveBlocTask(Removebloc_Activity.this).execute("");
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    AppUtils.dismissProgressDialog();
                }
            });
            AppCompatTextView txt_cancel = dialog.findViewById(R.id.txt_cancel); // cancel
            txt_cancel.setOnClickListener(addressdialog ->
                    dialog.dismiss()
            );
            dialog.show();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            AppUtils.showExceptionDialog(Removebloc_Activity.this);
            AppUtils.sendExceptionMail(Removebloc_Activity.this, e, "Removebloc_Activity");
        }
    }

    /**
     * Autocomplete adapter with three lists: items is the list the ArrayAdapter shows and edits,
     * tempItems is a fixed copy that every filter searches, and suggestions is a reused result
     * list.
     */
    public class AppCompatAutoCompleteTextViewAdapter extends ArrayAdapter<RemoveBlocStockResult.Stock>
    {
        public Context context;
        public CopyOnWriteArrayList<RemoveBlocStockResult.Stock> items, tempItems, suggestions;

        public AppCompatAutoCompleteTextViewAdapter(Context context, int resource, int textViewResourceId, CopyOnWriteArrayList<RemoveBlocStockResult.Stock> items)
        {
            super(context, resource, textViewResourceId, items);
            this.context = context;
            this.items = items;
            // This copy keeps the full item set available after publishResults clears items down
            // to the matches.
            tempItems = new CopyOnWriteArrayList<>(items);
            suggestions = new CopyOnWriteArrayList<>();
        }

        /**
         * Reuses convertView when one is offered and shows the item name of the row at that
         * position in items.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            try
            {
                if (convertView == null)
                {
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.autocompletetextview_adapter, parent, false);
                }
                RemoveBlocStockResult.Stock result = items.get(position);
                if (result != null)
                {
                    AppCompatTextView text1 = convertView.findViewById(R.id.text1);
                    if (text1 != null)
                    {
                        text1.setText(result.getItemName());
                    }
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            return convertView;
        }

        @Override
        public Filter getFilter()
        {
            return nameFilter;
        }

        public Filter nameFilter = new Filter()
        {
            // Turns the picked row back into its exact item name, which is what the add button and
            // the dropdown handler compare with equals.
            public String convertResultToString(Object resultValue)
            {
                return ((RemoveBlocStockResult.Stock) (resultValue)).getItemName();
            }

            // Searches every item name for the trimmed text, case-insensitively, so "soap" matches
            // "Herbal Soap 100". A null constraint returns empty results. suggestions is cleared
            // and refilled on each call.
            @Override
            public FilterResults performFiltering(CharSequence constraint)
            {
                if (constraint != null)
                {
                    try
                    {
                        suggestions.clear();
                        for (RemoveBlocStockResult.Stock stock : tempItems)
                        {
                            if (stock.getItemName().trim().toLowerCase().contains(constraint.toString().trim().toLowerCase()))
                            {
                                suggestions.add(stock);
                            }
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    FilterResults filterResults = new FilterResults();
                    filterResults.values = suggestions;
                    filterResults.count = suggestions.size();
                    return filterResults;
                }
                else
                {
                    return new FilterResults();
                }
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results)
            {
                try
                {
                    @SuppressWarnings("unchecked")
                    CopyOnWriteArrayList<RemoveBlocStockResult.Stock> filterList = (CopyOnWriteArrayList<RemoveBlocStockResult.Stock>) results.values;
                    // Only a non-empty result replaces the adapter contents, so typing text with
                    // no match keeps showing the previous suggestions. notifyDataSetChanged runs
                    // after each add.
                    if (results != null && results.count > 0)
                    {
                        clear();
                        for (RemoveBlocStockResult.Stock stock1 : filterList)
                        {
                            add(stock1);
                            notifyDataSetChanged();
                        }
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Builds the encrypted request used by both the selection-offer check and the save call. Each
     * row sends its bought plus offer quantity as Qty, so 3 bought and 1 offer sends "4", along
     * with the item code, article id and stock block. Total_Quantity uses the same sum over all
     * rows.
     */
    public final HashMap<String, String> createToCheckFreeProductSelectionOfferRequest()
    {
        JSONObject mainObject = new JSONObject();
        try
        {
            mainObject.put("Total_Quantity", "" + getTotalQty());
            mainObject.put("Remark", "" + et_remark.getText().toString());
            mainObject.put("Bill_By", "and"); // and/or

            // Added Multiple JsonData Data
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = null;

            for (DistributorStockOrderedItem items : orderItemList)
            {
                jsonObject = new JSONObject();
                try
                {
                    long qty = items.getItemQty() + items.getDiscountQty(); // Total Qty
                    jsonObject.put("Item_Code", "" + items.getItemCode());
                    jsonObject.put("Qty", "" + qty);
                    jsonObject.put("Article_Id", "" + items.getArticleId());
                    jsonObject.put("StockBlock", items.getStockblock());
                    jsonArray.put(jsonObject);
                    // JsonData is rewritten as the array's text after each row, so the stored
                    // string ends up listing every row. An empty order leaves JsonData out of the
                    // request.
                    mainObject.put("JsonData", "" + jsonArray);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            jsonArray.put(jsonObject);
        }
        catch (Exception e)
        {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(Removebloc_Activity.this, e, "Removebloc_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        // The object goes through AppUtils.getEncryptRequest even when a put failed, so a partly
        // filled object can still be returned.
        return AppUtils.getEncryptRequest(mainObject);
    }

    /**
     * Asks the server whether the item being added carries a selection offer. execute shows the
     * progress dialog, logs the query map and starts the call with this object as listener;
     * getSuccessAPIResponse forwards the reply to onPostExecute.
     */
    private class CallCheckProductSelectionOfferTask implements WebService.APIResponseListener
    {
        private Context context;

        CallCheckProductSelectionOfferTask(Context context)
        {
            this.context = context;
        }

        protected void onPreExecute()
        {
            try
            {
                AppUtils.showProgressDialog(context);
            }
            catch (Exception e)
            {
            }
        }

        /**
         * Only a reply whose Status is "True" reaches onPostExecute; WebService handles the
         * others.
         */
        protected void execute(HashMap<String, String>... hashMaps)
        {
            // Only the first map of the varargs is used.
            try
            {
                onPreExecute();
                AppUtils.logHashMap(hashMaps[0], "QueryMap:");
                WebService.executeAPI(context, WebService.getWebServiceMethod().executeToCheckFreeProductSelectionOfferResult(hashMaps[0]), this);
            }
            catch (Exception e)
            {
                AppUtils.dismissProgressDialog();
                AppUtils.sendExceptionMail(Removebloc_Activity.this, e, "Removebloc_Activity");
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
            }
        }

        public void getSuccessAPIResponse(String response)
        {
            onPostExecute(response);
        }

        /**
         * A Status "True" response that includes a selection list opens the option dialog. Every other
         * non-null response falls through to a plain add of the current entry.
         */
        protected void onPostExecute(final String response)
        {
            // The progress dialog closes before parsing, so it does not stay open if parsing
            // throws.
            AppUtils.dismissProgressDialog();
            try
            {
                if (response != null)
                {
                    final DirectSellerBillProductSelectionResult jsonResponse = AppController.getGenericGson().fromJson(response, DirectSellerBillProductSelectionResult.class);
                    if (jsonResponse != null && jsonResponse.getStatus() != null)
                    {
                        if (!jsonResponse.getStatus().trim().isEmpty() && jsonResponse.getStatus().equals(AppConstants.TRUE))
                        {
                            // A non-null list opens the option dialog even when it is empty. With
                            // no option to tick, Option_Id stays 0 and Submit only shows the
                            // select-option toast.
                            if (jsonResponse.getData() != null && jsonResponse.getData().getFreeProductSelectionList() != null)
                            {
                                showFreeProductSelectionDialog(jsonResponse);
                            }
                            else
                            {
                                // proceed to normal
                                addItemInOrderedList();
                            }
                        }
                        else if (!jsonResponse.getStatus().trim().isEmpty() && jsonResponse.getStatus().equals(AppConstants.FALSE) && jsonResponse.getMessage() != null && jsonResponse.getMessage().equals("FreeProductSelectionOffer Setting does not found!"))
                        {
                            // proceed to normal
                            addItemInOrderedList();
                        }
                        else if (!jsonResponse.getStatus().trim().isEmpty() && jsonResponse.getStatus().equals(AppConstants.FALSE) && jsonResponse.getMessage() != null && jsonResponse.getMessage().equals("ProductSelectionOffer does not configured!"))
                        {
                            // proceed to normal
                            addItemInOrderedList();
                        }
                        else
                        {
                            // proceed to normal
                            addItemInOrderedList();
                        }
                    }
                    else
                    {
                        // proceed to normal
                        addItemInOrderedList();
                    }
                }
            }
            catch (Exception e)
            {
                AppUtils.sendExceptionMail(Removebloc_Activity.this, e, "Removebloc_Activity");
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
            }
        }
    }

    /**
     * Resets the offer fields, keeps the two totals from the reply, and shows a dialog of option
     * names with none preselected. The Submit listener is attached after show because getButton
     * returns null before that. A listener set this way replaces the default one that would close
     * the dialog, so Submit can refuse while Option_Id is 0.
     */
    public final void showFreeProductSelectionDialog(DirectSellerBillProductSelectionResult jsonResponse)
    {
        try
        {
            Offer_Id = 0;
            Option_Id = 0;
            KeysoulTotalAmount = 0;
            LingerieTotalAmount = 0;
            final ArrayList<DirectSellerBillProductSelectionResult.FreeProductSelectionList> freeProductSelectionLists = jsonResponse.getData().getFreeProductSelectionList();
            String message = jsonResponse.getData().getTitle();
            KeysoulTotalAmount = jsonResponse.getData().getKeysoulTotalAmount();
            LingerieTotalAmount = jsonResponse.getData().getLingerieTotalAmount();
            // One label per option, in the reply's order, so the index passed to the radio
            // callback picks the same entry's option id.
            final String[] gender = new String[freeProductSelectionLists.size()];
            for (int i = 0; i < freeProductSelectionLists.size(); i++)
            {
                gender[i] = "" + freeProductSelectionLists.get(i).getOptionName();
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.ThemeRadioDialogCustom);
            // Not cancelable, so back and outside taps leave it open; Submit closes it once an
            // option is picked.
            builder.setCancelable(false);

            // Set the custom title
            TextView textTitle = new TextView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(10, 10, 10, 10);
            textTitle.setLayoutParams(params);
            textTitle.setPadding(10, 10, 10, 10);
            textTitle.setTextSize(getResources().getDimension(R.dimen._4sdp));
            textTitle.setTypeface(textTitle.getTypeface(), Typeface.BOLD);
            textTitle.setTextColor(getResources().getColor(android.R.color.black, null));
            textTitle.setText(message);
            builder.setCustomTitle(textTitle);

            // Set the list of options
            builder.setSingleChoiceItems(gender, -1, (dialog1, which) -> Option_Id = freeProductSelectionLists.get(which).getOptionId());

            // Add the buttons
            builder.setPositiveButton(getResources().getString(R.string.txt_submit), null);
            final AlertDialog dialog = builder.create();

            // show dialog
            dialog.show();
            AppUtils.setFullScreenAlertDialog(dialog);

            // Override OnClick Listener
            Button buttonPositive = dialog.getButton(Dialog.BUTTON_POSITIVE);
            buttonPositive.setOnClickListener(v ->
            {
                try
                {
                    // Do not close the dialog until an option is selected
                    if (Option_Id == 0)
                    {
                        Toast.makeText(this, getResources().getString(R.string.txt_selectedOption), Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        // proceed to add item in list
                        addItemInOrderedList();
                        dialog.dismiss();
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            });
        }
        catch (Exception e)
        {
            AppUtils.sendExceptionMail(Removebloc_Activity.this, e, "Removebloc_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Sends the order rows with their stock block quantities. On Status "True" it starts the PDF
     * request and hides the wallet strip.
     */
    private class CallRemoveBlocAndActiveBlocTask implements WebService.APIResponseListener
    {
        /**
         * Used only for the progress dialog and the API call; the reply handling uses the outer
         * activity directly.
         */
        private Context context = null;

        CallRemoveBlocAndActiveBlocTask(Context context)
        {
            this.context = context;
        }

        protected void onPreExecute()
        {
            try
            {
                AppUtils.showProgressDialog(context);
            }
            catch (Exception e)
            {
            }
        }

        protected void execute(String... arr)
        {
            try
            {
                onPreExecute();
                // The body is built when the call starts, from orderItemList as it is at that
                // moment, with the same encrypted layout as the selection-offer check.
                WebService.executeAPI(context, WebService.getWebServiceMethod().executeToRemoveBlock(createToCheckFreeProductSelectionOfferRequest()), this);
            }
            catch (Exception e)
            {
                AppUtils.dismissProgressDialog();
                AppUtils.sendExceptionMail(Removebloc_Activity.this, e, "Removebloc_Activity");
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
            }
        }

        public void getSuccessAPIResponse(String response)
        {
            onPostExecute(response);
        }

        protected void onPostExecute(final String response)
        {
            AppUtils.dismissProgressDialog();
            try
            {
                if (response != null)
                {
                    final RemoveBlocBillResult jsonResponse = AppController.getGenericGson().fromJson(response, RemoveBlocBillResult.class);
                    if (jsonResponse != null && jsonResponse.getStatus() != null)
                    {
                        if (!jsonResponse.getStatus().trim().isEmpty() && jsonResponse.getStatus().equals(AppConstants.TRUE))
                        {
                            // Generate Remove Bloc Pdf API Call
                            new CallRemoveBlocPdfTask(Removebloc_Activity.this).execute();
                            // The PDF request starts first, then the wallet strip is hidden. Any
                            // other status shows the server message, or "Data not found!" when
                            // there is none.
                            layout_wallet.setVisibility(View.GONE);
                        }
                        else
                        {
                            if (jsonResponse.getMessage() != null)
                            {
                                AppUtils.alertDialog(Removebloc_Activity.this, "" + jsonResponse.getMessage());
                            }
                            else
                            {
                                AppUtils.alertDialog(Removebloc_Activity.this, "Data not found!");
                            }
                        }
                    }
                    else
                    {
                        AppUtils.alertDialog(Removebloc_Activity.this, "Data not found!");
                    }
                }
            }
            catch (Exception e)
            {
                AppUtils.sendExceptionMail(Removebloc_Activity.this, e, "Removebloc_Activity");
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
            }
        }
    }

    /**
     * Fetches the bill PDF with a blank request after a successful save. A "True" reply with a
     * non-empty pdf value opens Remove_PdfActivity with that value in the "pdfUrl" extra and
     * finishes this screen, whose onDestroy then runs clearAll. An empty value shows the generic
     * snackbar.
     */
    private class CallRemoveBlocPdfTask implements WebService.APIResponseListener
    {
        private Context context = null;

        CallRemoveBlocPdfTask(Context context)
        {
            this.context = context;
        }

        protected void onPreExecute()
        {
            try
            {
                AppUtils.showProgressDialog(context);
            }
            catch (Exception e)
            {
            }
        }

        protected void execute(String... arr)
        {
            try
            {
                onPreExecute();
                WebService.executeAPI(context, WebService.getWebServiceMethod().getRemoveBlocPdf(AppUtils.getBlankJSONObjectRequest()), this);
            }
            catch (Exception e)
            {
                AppUtils.dismissProgressDialog();
                AppUtils.sendExceptionMail(Removebloc_Activity.this, e, "Removebloc_Activity");
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
            }
        }

        public void getSuccessAPIResponse(String response)
        {
            onPostExecute(response);
        }

        protected void onPostExecute(final String response)
        {
            AppUtils.dismissProgressDialog();
            try
            {
                if (response != null)
                {
                    final RemoveBlocBillResult jsonResponse = AppController.getGenericGson().fromJson(response, RemoveBlocBillResult.class);
                    if (jsonResponse != null && jsonResponse.getStatus() != null)
                    {
                        if (!jsonResponse.getStatus().trim().isEmpty() && jsonResponse.getStatus().equals(AppConstants.TRUE))
                        {
                            if (!jsonResponse.getData().getPdf().isEmpty())
                            {
                                Intent intent = new Intent(Removebloc_Activity.this, Remove_PdfActivity.class);
                                intent.putExtra("pdfUrl", jsonResponse.getData().getPdf());
                                Removebloc_Activity.this.startActivity(intent);
                                finish();
                            }
                            else
                            {
                                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                            }
                        }
                        else
                        {
                            if (jsonResponse.getMessage() != null)
                            {
                                AppUtils.alertDialog(Removebloc_Activity.this, "" + jsonResponse.getMessage());
                            }
                            else
                            {
                                AppUtils.alertDialog(Removebloc_Activity.this, "Data not found!");
                            }
                        }
                    }
                    else
                    {
                        AppUtils.alertDialog(Removebloc_Activity.this, "Data not found!");
                    }
                }
            }
            catch (Exception e)
            {
                AppUtils.sendExceptionMail(Removebloc_Activity.this, e, "Removebloc_Activity");
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
            }
        }
    }

    /**
     * Replaces any earlier scanner, registers the scan and connection listeners, then connects
     * using the product field's current text as the target. If building the scanner throws, it
     * returns before connecting. If connect throws, finalizeObject drops the scanner and
     * mIsConnect keeps its old value.
     */
    public final void connectProcess()
    {
        boolean result = false;
        try
        {
            if (mBarcodeScanner != null)
            {
                finalizeObject();
            }

            mBarcodeScanner = new BarcodeScanner(Removebloc_Activity.this);
            mBarcodeScanner.setScanEventListener(mScanEvent);
            mBarcodeScanner.setConnectionEventListener(mConnectionChangedEvent);
            result = true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        if (!result)
        {
            return;
        }

        try
        {
            if (mBarcodeScanner != null)
            {
                mBarcodeScanner.connect(acedt_productName.getText().toString(), BarcodeScanner.PARAM_DEFAULT);
                mIsConnect = true;
            }
        }
        catch (Exception e)
        {
            finalizeObject();
        }
    }

    // Release the Barcode Scanner object
    public final void finalizeObject()
    {
        try
        {
            // Returning on null lets onDestroy and connectProcess call this repeatedly. The
            // listeners are detached before the reference is dropped, so later scanner events no
            // longer reach this activity. This method does not call disconnect, which is why
            // onDestroy disconnects first.
            if (mBarcodeScanner == null)
            {
                return;
            }

            mBarcodeScanner.setScanEventListener(null);
            mBarcodeScanner.setConnectionEventListener(null);

            mBarcodeScanner = null;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Sent right after the stock list loads, with a blank request to the same selection-offer
     * endpoint as the add check. Its reply decides whether the save confirmation or the continue
     * dialog appears.
     */
    private class CallGetProductOfferTask implements WebService.APIResponseListener
    {
        private Context context = null;

        CallGetProductOfferTask(Context context)
        {
            this.context = context;
        }

        protected void onPreExecute()
        {
            try
            {
                AppUtils.showProgressDialog(context);
            }
            catch (Exception e)
            {
            }
        }

        protected void execute(String... arr)
        {
            try
            {
                onPreExecute();
                WebService.executeAPI(context, WebService.getWebServiceMethod().executeToCheckFreeProductSelectionOfferResult(AppUtils.getBlankJSONObjectRequest()), this);
            }
            catch (Exception e)
            {
                AppUtils.dismissProgressDialog();
                AppUtils.sendExceptionMail(Removebloc_Activity.this, e, "currentorders_Activity");
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
            }
        }

        public void getSuccessAPIResponse(String response)
        {
            onPostExecute(response);
        }

        protected void onPostExecute(final String response)
        {
            AppUtils.dismissProgressDialog();
            try
            {
                if (response != null)
                {
                    final DirectSellerBillProductSelectionResult jsonResponse = AppController.getGenericGson().fromJson(response, DirectSellerBillProductSelectionResult.class);
                    if (jsonResponse != null && jsonResponse.getStatus() != null)
                    {
                        if (!jsonResponse.getStatus().trim().isEmpty() && jsonResponse.getStatus().equals(AppConstants.TRUE))
                        {
                            if (jsonResponse.getData().getFreeProductSelectionList() != null && jsonResponse.getData().getFreeProductSelectionList().size() > 0)
                            {
                                // With a selection list and a FOC flag, only the selected FOC
                                // balance is compared with the order total. A total of 500 with a
                                // selected balance of 600 opens the save confirmation; a balance
                                // of 400 or 0 opens the continue dialog. Without a flag the
                                // confirmation opens directly.
                                if (!checkFOCBalanceRadio.trim().isEmpty())
                                {
                                    double totalAmount = Double.parseDouble(AppUtils.getDisplayAmountFormat(Double.parseDouble("" + AppUtils.getAmountRound("" + getTotalAmount()))));
                                    double totalfocBalanceAmount = Double.parseDouble(AppUtils.getDisplayAmountFormat(Double.parseDouble("" + AppUtils.getAmountRound("" + getFocSelectedBalance()))));
                                    if (totalfocBalanceAmount > 0)
                                    {
                                        if (totalfocBalanceAmount >= totalAmount) // total amount get from remove bloc pv
                                        {
                                            //show confirm dialog
                                            showBillSaveConfirmDialog();
                                        }
                                        else
                                        {
                                            showOfferStockNotAvailableBillSaveConfirmDialog(getResources().getString(R.string.txt_totalBillAmountPay) + "\n" + getResources().getString(R.string.txt_Doyouwanttocontinue));
                                        }
                                    }
                                    else
                                    {
                                        showOfferStockNotAvailableBillSaveConfirmDialog(getResources().getString(R.string.txt_totalBillAmountPay) + "\n" + getResources().getString(R.string.txt_Doyouwanttocontinue));
                                    }
                                }
                                else
                                {
                                    //show confirm dialog
                                    showBillSaveConfirmDialog();
                                }
                            }
                            else
                            {
                                // add item in list
                                double totalAmount = Double.parseDouble(AppUtils.getDisplayAmountFormat(Double.parseDouble("" + AppUtils.getAmountRound("" + getTotalAmount()))));
                                // Here the wallet total is the ledger balance, when positive, plus
                                // the sum of the BalanceDT entries. checkToGetDistributorStockAPI
                                // uses one or the other instead: ledger 100 with entries of 50
                                // gives 150 here and 100 there.
                                double totalWalletBal = 0;
                                if (distributorDetail.getLedgerBal() > 0)
                                {
                                    totalWalletBal = distributorDetail.getLedgerBal();
                                }
                                else
                                {
                                    totalWalletBal = 0.0;
                                }

                                try
                                {
                                    if (distributorDetail != null && distributorDetail.getBalanceDT() != null)
                                    {
                                        for (DistributorResult.BalanceDT balanceDT : distributorDetail.getBalanceDT())
                                        {
                                            totalWalletBal = totalWalletBal + balanceDT.getBalance();
                                        }
                                    }
                                    // The wallet total passes through the same rounding and
                                    // display formatting as the order total, so the comparisons
                                    // below work on like-formatted values.
                                    totalWalletBal = Double.parseDouble(AppUtils.getDisplayAmountFormat(Double.parseDouble("" + AppUtils.getAmountRound("" + totalWalletBal))));
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                }

                                // total foc balance
                                double totalFocBal = 0.0;
                                if (!checkFOCBalanceRadio.trim().isEmpty())
                                {
                                    if (getFocTotalBalance() > 0)
                                    {
                                        totalFocBal = getFocTotalBalance();
                                        if (getFocSelectedBalance() > 0)
                                        {
                                            // total amount add to foc total balance
                                            totalFocBal = getFocTotalBalance();
                                        }
                                        else
                                        {
                                            // no balance on the selected foc type
                                            totalFocBal = 0;
                                        }
                                    }
                                    else
                                    {
                                        totalFocBal = 0;
                                    }
                                    totalFocBal = Double.parseDouble(AppUtils.getDisplayAmountFormat(Double.parseDouble("" + AppUtils.getAmountRound("" + totalFocBal))));
                                }

                                // The confirmation opens when the wallet or the FOC total alone
                                // covers the order. A total of 300 with wallet 200 and FOC 350
                                // confirms. Wallet 200 with FOC 250 opens the continue dialog, as
                                // do two zero balances.
                                if (totalWalletBal > 0 || totalFocBal > 0)
                                {
                                    if (totalWalletBal >= totalAmount) // total amount get from remove bloc pv
                                    {
                                        //show confirm dialog
                                        showBillSaveConfirmDialog();
                                    }
                                    else
                                    {
                                        if (totalFocBal >= totalAmount)
                                        {
                                            //show confirm dialog
                                            showBillSaveConfirmDialog();
                                        }
                                        else
                                        {
                                            showOfferStockNotAvailableBillSaveConfirmDialog(getResources().getString(R.string.txt_totalBillAmountPay) + "\n" + getResources().getString(R.string.txt_Doyouwanttocontinue));
                                        }
                                    }
                                }
                                else
                                {
                                    showOfferStockNotAvailableBillSaveConfirmDialog(getResources().getString(R.string.txt_totalBillAmountPay) + "\n" + getResources().getString(R.string.txt_Doyouwanttocontinue));
                                }
                            }
                        }
                        else if (!jsonResponse.getStatus().trim().isEmpty() && jsonResponse.getStatus().equals(AppConstants.FALSE) && jsonResponse.getMessage() != null && jsonResponse.getMessage().equals("BookItemOffer Setting does not found!"))
                        {
                            // add item in list
                            double totalAmount = Double.parseDouble(AppUtils.getDisplayAmountFormat(Double.parseDouble("" + AppUtils.getAmountRound("" + getTotalAmount()))));
                            // A "False" status with this exact message runs the same wallet and
                            // FOC check as the no-list branch above. Every other status, and a
                            // null status, shows the offers-not-found alert.
                            double totalWalletBal = 0;

                            if (distributorDetail.getLedgerBal() > 0)
                            {
                                totalWalletBal = distributorDetail.getLedgerBal();
                            }
                            else
                            {
                                totalWalletBal = 0.0;
                            }

                            try
                            {
                                if (distributorDetail != null && distributorDetail.getBalanceDT() != null)
                                {
                                    for (DistributorResult.BalanceDT balanceDT : distributorDetail.getBalanceDT())
                                    {
                                        totalWalletBal = totalWalletBal + balanceDT.getBalance();
                                    }
                                }
                                totalWalletBal = Double.parseDouble(AppUtils.getDisplayAmountFormat(Double.parseDouble("" + AppUtils.getAmountRound("" + totalWalletBal))));
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }

                            // total foc balance
                            double totalFocBal = 0.0;
                            if (!checkFOCBalanceRadio.trim().isEmpty())
                            {
                                if (getFocTotalBalance() > 0)
                                {
                                    totalFocBal = getFocTotalBalance();
                                    if (getFocSelectedBalance() > 0)
                                    {
                                        // total amount add to foc total balance
                                        totalFocBal = getFocTotalBalance();
                                    }
                                    else
                                    {
                                        // no balance on the selected foc type
                                        totalFocBal = 0;
                                    }
                                }
                                else
                                {
                                    totalFocBal = 0;
                                }
                                totalFocBal = Double.parseDouble(AppUtils.getDisplayAmountFormat(Double.parseDouble("" + AppUtils.getAmountRound("" + totalFocBal))));
                            }

                            if (totalWalletBal > 0 || totalFocBal > 0)
                            {
                                if (totalWalletBal >= totalAmount) // total amount get from remove bloc pv
                                {
                                    //show confirm dialog
                                    showBillSaveConfirmDialog();
                                }
                                else
                                {
                                    if (totalFocBal >= totalAmount)
                                    {
                                        //show confirm dialog
                                        showBillSaveConfirmDialog();
                                    }
                                    else
                                    {
                                        showOfferStockNotAvailableBillSaveConfirmDialog(getResources().getString(R.string.txt_totalBillAmountPay) + "\n" + getResources().getString(R.string.txt_Doyouwanttocontinue));
                                    }
                                }
                            }
                            else
                            {
                                showOfferStockNotAvailableBillSaveConfirmDialog(getResources().getString(R.string.txt_totalBillAmountPay) + "\n" + getResources().getString(R.string.txt_Doyouwanttocontinue));
                            }
                        }
                        else
                        {
                            AppUtils.alertDialog(Removebloc_Activity.this, "Get Product Offers Data not found!");
                        }
                    }
                    else
                    {
                        AppUtils.alertDialog(Removebloc_Activity.this, "Get Product Offers Data not found!");
                    }
                }
            }
            catch (Exception e)
            {
                AppUtils.sendExceptionMail(Removebloc_Activity.this, e, "Removebloc_Activity");
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
            }
        }
    }

    /**
     * Continue dialog built by AppUtils.createDialog, with the given text as its title. Save
     * closes it and runs addItemInOrderedList for the entry still in the product fields, while
     * Cancel only closes it.
     */
    public void showOfferStockNotAvailableBillSaveConfirmDialog(String text)
    {
        try
        {
            Dialog dialog = AppUtils.createDialog(Removebloc_Activity.this, false);
            dialog.setCancelable(false);
            AppCompatTextView txt_DialogTitle = dialog.findViewById(R.id.txt_DialogTitle); // title
            txt_DialogTitle.setText(text);
            AppCompatTextView txt_submit = dialog.findViewById(R.id.txt_submit); // ok
            txt_submit.setText(getResources().getString(R.string.btn_save));
            txt_submit.setOnClickListener(addressdialog ->
            {
                dialog.dismiss();
                try
                {
                    if (AppUtils.controlOnButton("showOldOfferBillSaveConfirmDialog"))
                    {
                        addItemInOrderedList();
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    AppUtils.dismissProgressDialog();
                }
            });
            AppCompatTextView txt_cancel = dialog.findViewById(R.id.txt_cancel); // cancel
            txt_cancel.setOnClickListener(addressdialog ->
                    dialog.dismiss()
            );
            dialog.show();
        }
        catch (Exception e)
        {
            AppUtils.showExceptionDialog(Removebloc_Activity.this);
            AppUtils.sendExceptionMail(Removebloc_Activity.this, e, "Removebloc_Activity");
        }
    }
}
