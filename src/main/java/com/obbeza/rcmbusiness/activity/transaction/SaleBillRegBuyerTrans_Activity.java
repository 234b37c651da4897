/*
 * Runs a screen that builds and saves a sale bill for a buyer found by mobile number. Leaving the
 * mobile field fetches the buyer's name, GST number, PAN and bill date. Submit then fetches the
 * stock list, which feeds both the product autocomplete and the static stockList searched by the
 * camera result and the epos2 scanner listener. Each product picked by typing, camera scan or
 * scanner is merged into the static orderItemList, and the totals are redrawn after every add.
 * Save turns that list into one JSON bill request whose success leads to the bill report. The
 * buyer lookup must come before Submit, because its GST number sets the Registered flag, and the
 * stock response sets GstType, which decides the tax fields of the saved bill.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.activity.reports.DirectSellerBillReport_Activity;
import com.obbeza.rcmbusiness.adapter.RegisteredBuyerBillTransOrdered_Adapter;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.pojo.DirectSellerBillSaveResult;
import com.obbeza.rcmbusiness.pojo.DirectSellerResponse;
import com.obbeza.rcmbusiness.pojo.DistributorStockOrderedItem;
import com.obbeza.rcmbusiness.pojo.DistributorStockResult;
import com.obbeza.rcmbusiness.utills.AppConstants;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.utillsbarcode.BarcodeCaptureActivity;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Several views and both lists are static, so they outlive one instance of the screen; onCreate
 * and clearAll empty the lists so a new bill does not inherit items from an earlier one.
 */
public class SaleBillRegBuyerTrans_Activity extends BaseActivity {
public CoordinatorLayout coordinatorLayout;
public AppCompatEditText et_regBuyerMobNo,et_distriName,et_GstNo,et_quantity;
public AppCompatTextView et_billDate,txt_rate,txt_bv,txt_QtyBalance;
/**
 * Written only by setOrderedItemListAdapter; clearAll does not reset them, so they keep their last
 * text until the next item is added.
 */
public static AppCompatTextView txt_totalItem,txt_totalQty,txt_totalBVAmount,txt_totalBillAmount;
public AppCompatAutoCompleteTextView acedt_productName;
public AppCompatButton btn_submit,btn_addProduct,btn_save;
public static LinearLayout layout_billInfo,layout_productInfo,layout_quantityMrpInfo,layout_saveBtn;
public static RecyclerView listView;
/**
 * All but GstType are filled from the buyer lookup response; BillDate is the server's value and is
 * what the save request sends. GstType comes from the stock response and is still null until the
 * first stock request returns.
 */
public String registeredBuyerMobileNo="",registeredBuyerDistNo="",registeredBuyerGSTNo="",BillDate="",PANNO="",GstType;
/**
 * Holds a copy of the last stock response. Barcode lookups, addItemInOrderedList and the
 * remaining-balance check all search it by item name.
 */
public static  CopyOnWriteArrayList<DistributorStockResult.Stock> stockList=new CopyOnWriteArrayList<>();
/**
 * The bill being built. Each entry is one product with a summed quantity. The save request, the
 * totals and getRemainingBalance all read it.
 */
public static CopyOnWriteArrayList<DistributorStockOrderedItem> orderItemList=new CopyOnWriteArrayList<>();
public RegisteredBuyerBillTransOrdered_Adapter adapterOrder;
    /**
     * Created in connectProcess and released in finalizeObject; mIsConnect records whether connect
     * succeeded so onDestroy only disconnects a connected scanner.
     */
    public BarcodeScanner mBarcodeScanner = null;
    public boolean mIsConnect = false;

    @Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.registeredbuyerbilltransactions_activity);
    try {
    // Resize mode shrinks the layout above the soft keyboard so the quantity field and buttons
    // stay reachable while typing.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    AppUtils.setActionbarTitle(getSupportActionBar() ,this);
    AppUtils.sendFirebaseEvent("SaleBillRegBuyerTrans_Activity");
    // The list is static and may still hold items from an earlier screen, so it is emptied before
    // any view is wired up.
    if (orderItemList!=null){
        orderItemList.clear();
    }
        coordinatorLayout = findViewById(R.id.coordinatorLayout);
        et_regBuyerMobNo = findViewById(R.id.et_regBuyerMobNo);
        // A numeric keypad is used for the mobile number; the length check happens later, when the
        // field loses focus.
        et_regBuyerMobNo.setInputType(InputType.TYPE_CLASS_NUMBER);
        et_distriName = findViewById(R.id.et_distriName);
        et_GstNo = findViewById(R.id.et_GstNo);
        et_quantity = findViewById(R.id.et_quantity);
        et_quantity.setInputType(InputType.TYPE_CLASS_NUMBER);
        et_billDate = findViewById(R.id.et_billDate);
        acedt_productName = findViewById(R.id.acedt_productName);
        btn_submit = findViewById(R.id.btn_submit);
        btn_addProduct = findViewById(R.id.btn_addProduct);
        layout_billInfo = findViewById(R.id.layout_billInfo);
        layout_productInfo = findViewById(R.id.layout_productInfo);
        layout_quantityMrpInfo = findViewById(R.id.layout_quantityMrpInfo);
        listView = findViewById(R.id.listView);
        layout_saveBtn = findViewById(R.id.layout_saveBtn);
        btn_save = findViewById(R.id.btn_save);
        txt_rate = findViewById(R.id.txt_rate);
        txt_bv = findViewById(R.id.txt_bv);
        txt_QtyBalance = findViewById(R.id.txt_QtyBalance);
        txt_totalItem = findViewById(R.id.txt_totalItem);
        txt_totalQty = findViewById(R.id.txt_totalQty);
        txt_totalBVAmount = findViewById(R.id.txt_totalBVAmount);
        txt_totalBillAmount = findViewById(R.id.txt_totalBillAmount);

        // The ordered-items list scrolls vertically; its adapter is only set once the first item
        // is added.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        listView.setLayoutManager(mLayoutManager);
        listView.setItemAnimator(new DefaultItemAnimator());
        et_regBuyerMobNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint({"NotifyDataSetChanged"})
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Emptying the mobile number discards the buyer, stock and order state.
                    // clearAll never touches this field, so calling it here does not fire this
                    // watcher again.
                    if (s.toString().equals("")) {
                        clearAll();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        // The lookup runs on focus loss rather than on each keystroke. A trimmed value needs more
        // than 9 characters: "987654321" shows the invalid-buyer toast, while "9876543210" goes on
        // to the network check and the request.
        et_regBuyerMobNo.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                if (!et_regBuyerMobNo.getText().toString().trim().isEmpty()) {
                    if (et_regBuyerMobNo.getText().toString().trim().length() > 9) {
                        if (AppUtils.isNetworkAvailable(SaleBillRegBuyerTrans_Activity.this)) {
                            executeToGetRegisteredBuyerDetailRequest();
                        } else {
                            AppUtils.showToast(SaleBillRegBuyerTrans_Activity.this, getResources().getString(R.string.txt_no_internet),false);
                        }
                    } else {
                        AppUtils.showToast(SaleBillRegBuyerTrans_Activity.this, getResources().getString(R.string.txt_valid_buyer),false);
                    }
                } else {
                    AppUtils.showToast(SaleBillRegBuyerTrans_Activity.this, getResources().getString(R.string.txt_err_buyer),false);
                }
            }
        });
        // Buyer name and bill date are only filled by a successful lookup, so this check also
        // makes sure the lookup has run before stock is requested.
        btn_submit.setOnClickListener(v -> {
            try {
                if (!et_distriName.getText().toString().trim().isEmpty()) {
                    if (!et_billDate.getText().toString().trim().isEmpty()) {
                        if (AppUtils.isNetworkAvailable(SaleBillRegBuyerTrans_Activity.this)) {
                            executeToGetDistributorStockRequest();
                        } else {
                            AppUtils.showToast(SaleBillRegBuyerTrans_Activity.this, getResources().getString(R.string.txt_no_internet),false);
                        }
                    } else {
                        AppUtils.showToast(SaleBillRegBuyerTrans_Activity.this, getResources().getString(R.string.valid_BillDate),false);
                    }
                } else {
                    AppUtils.showToast(SaleBillRegBuyerTrans_Activity.this, getResources().getString(R.string.txt_err_distri_name),false);
                }
            } catch (Exception e) {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
            }
        });
        acedt_productName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint({"NotifyDataSetChanged"})
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Clearing the product hides the quantity panel and blanks rate, BV and
                    // balance. Without this, a later Add could compare against the balance of the
                    // previous product.
                    if (s.toString().equals("")) {
                        layout_quantityMrpInfo.setVisibility(View.GONE);
                        et_quantity.setText("");
                        txt_rate.setText("");
                        txt_bv.setText("");
                        txt_QtyBalance.setText("");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        // Compound drawables come back in the order left, top, right, bottom, so index 2 is the
        // right-hand icon. A tap counts as on the icon when its raw X is at or beyond the view's
        // right edge minus the icon width.
        acedt_productName.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    final int DRAWABLE_RIGHT = 2;
                    if(event.getAction() == MotionEvent.ACTION_UP) {
                        try {
                            if(event.getRawX() >= (acedt_productName.getRight() - acedt_productName.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                                try {
                                    // Tapping the right-hand icon opens the camera barcode scanner
                                    Intent intent = new Intent(SaleBillRegBuyerTrans_Activity.this, BarcodeCaptureActivity.class);
                                    intent.putExtra("AutoFocus", true);
                                    intent.putExtra("UseFlash", true);
                                    // Request code 9001 is the value onActivityResult checks to
                                    // recognise the camera scanner's result.
                                    startActivityForResult(intent, 9001);
                                    SaleBillRegBuyerTrans_Activity.this.overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
                                } catch(Exception e) {
                                    AppUtils.sendExceptionMail(SaleBillRegBuyerTrans_Activity.this, e, "SaleBillRegBuyerTrans_Activity");
                                }
                                // Returning true consumes the tap so the field does not also take
                                // it as a text touch; any other touch returns false and is handled
                                // normally.
                                return true;
                            }
                        } catch(Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return false;
                } catch(Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });
            acedt_productName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        AppUtils.hideKeyboardOnClick(SaleBillRegBuyerTrans_Activity.this, view);
                        // The item comes from the adapter's current filtered list, not from
                        // stockList by position. The tag is set to false so the added line is
                        // marked as not scanned.
                        DistributorStockResult.Stock stock = (DistributorStockResult.Stock) parent.getItemAtPosition(position);
                        layout_quantityMrpInfo.setVisibility(View.VISIBLE);
                        et_quantity.setText("1");
                        et_quantity.setSelection(et_quantity.getText().length());
                        et_quantity.requestFocus();
                        btn_addProduct.setTag(false);
                        txt_rate.setText("" + stock.getItemRate());
                        txt_bv.setText("" + stock.getItemBv());
                        // The balance shown is the stock balance less what is already on the bill
                        // for this product, so repeated adds cannot exceed stock.
                        txt_QtyBalance.setText(""+getRemainingBalance(stock));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            btn_addProduct.setOnClickListener(v -> {
                try {
                    // isEditTextEmpty returns true when the field has text. Because of &&, the
                    // quantity error only shows once a product is present.
                    if (isEditTextEmpty(acedt_productName, getResources().getString(R.string.txt_err_product)) && isEditTextEmpty(et_quantity,getResources().getString(R.string.txt_err_qty))) {
                        if (!et_quantity.getText().toString().trim().equals("0")) {
                            if (AppUtils.isNetworkAvailable(SaleBillRegBuyerTrans_Activity.this)) {
                                // The typed quantity is compared with the remaining balance shown
                                // for the product. For example, a balance of 5.0 and a quantity of
                                // 6 gives the quantity error toast. If no product was selected,
                                // the balance text is empty, parseDouble throws and the catch
                                // shows the exception snackbar.
                                if (Integer.parseInt(et_quantity.getText().toString()) <= Double.parseDouble(txt_QtyBalance.getText().toString().trim())) {
                                    addItemInOrderedList();
                                } else {
                                    AppUtils.showToast(this, getResources().getString(R.string.txt_err_quantity), false);
                                }
                            } else {
                                AppUtils.showToast(SaleBillRegBuyerTrans_Activity.this, getResources().getString(R.string.txt_no_internet), false);
                            }
                        } else {
                            AppUtils.showToast(SaleBillRegBuyerTrans_Activity.this, getResources().getString(R.string.txt_err_qtyvalidate), false);
                        }
                    }
                } catch (Exception e) {
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });
        btn_save.setOnClickListener(v -> {
            try {
                // Saving needs at least one ordered line; the confirmation dialog decides whether
                // the request is actually sent.
                if (orderItemList.size() > 0) {
                    showBillSaveConfirmDialog();
                } else {
                    AppUtils.showToast(SaleBillRegBuyerTrans_Activity.this, getResources().getString(R.string.txt_err_orders), false);
                }
            } catch (Exception e) {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
            }
        });
        // The scanner is set up last, after the product field it writes into has been found.
        connectProcess();
    } catch (Exception e) {
        AppUtils.sendExceptionMail(SaleBillRegBuyerTrans_Activity.this, e, "SaleBillRegBuyerTrans_Activity");
        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
    }
}

    public final void executeToGetRegisteredBuyerDetailRequest() {
        try {
            AppUtils.showProgressDialog(SaleBillRegBuyerTrans_Activity.this);
            Call<CommonResponseResult> mCall = WebService.getWebServiceMethod().executeToGetRegisteredBuyerDetailResult(createRegisteredBuyerDetailRequest());
            WebService.executeAPI(SaleBillRegBuyerTrans_Activity.this, mCall, response -> {
                AppUtils.dismissProgressDialog();
                // on Response
                if (response != null) {
                    // Only the first entry of DirectSellerDetails is used. The name goes on
                    // screen, and the distributor number, mobile, PAN, bill date and GST number
                    // are kept for the save request.
                    DirectSellerResponse dataResult = new Gson().fromJson(response, DirectSellerResponse.class);
                    assert dataResult != null;
                    if (dataResult.IsSuccess) {
                        et_distriName.setText("" + dataResult.getData().DirectSellerDetails.get(0).getBuyerName());
                        registeredBuyerDistNo = dataResult.getData().DirectSellerDetails.get(0).getDistriNo();
                        registeredBuyerMobileNo=dataResult.getData().DirectSellerDetails.get(0).getMobileNo();
                        PANNO=dataResult.getData().DirectSellerDetails.get(0).getPanid();
                        BillDate=dataResult.getData().DirectSellerDetails.get(0).getBilldt();
                        registeredBuyerGSTNo=dataResult.getData().DirectSellerDetails.get(0).getGstNo();
                    } else {
                        et_distriName.setText("");
                        registeredBuyerMobileNo="";
                        registeredBuyerDistNo="";
                        registeredBuyerGSTNo="";
                        PANNO="";
                        BillDate="";
                    }
                    // Placed after both branches, so the GST and date fields show either the new
                    // values or blanks.
                    et_GstNo.setText(registeredBuyerGSTNo);
                    et_billDate.setText(BillDate);
                } else {
                    // A null response only resets the mobile number. The toast shows the text
                    // "null" because the response is concatenated into it.
                    AppUtils.dismissProgressDialog();
                    registeredBuyerMobileNo="";
                    AppUtils.showToast(SaleBillRegBuyerTrans_Activity.this, "" + response, false);
                }
            });
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(SaleBillRegBuyerTrans_Activity.this, e, "SaleBillRegBuyerTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }


    /**
     * Builds the lookup body from the typed mobile number. The JSON object goes through
     * AppUtils.getEncryptRequest, and the map it returns is what the web service call receives. If
     * put fails, the map is still built from whatever the object holds.
     */
    public final HashMap<String, String> createRegisteredBuyerDetailRequest() {
        JSONObject paramObject = new JSONObject();
        try {
            paramObject.put("MobileNo", "" + et_regBuyerMobNo.getText().toString());
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(SaleBillRegBuyerTrans_Activity.this, e, "SaleBillRegBuyerTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(paramObject);
    }


    public void executeToGetDistributorStockRequest() {
        try {
            AppUtils.showProgressDialog(SaleBillRegBuyerTrans_Activity.this);
            // The progress dialog shown above is dismissed in the callback or in the catch below,
            // whichever runs.
            Call<CommonResponseResult> mCall = WebService.getWebServiceMethod().executeToGetDistributorStockResult(createToGetDistributorStockRequest());
            WebService.executeAPI(SaleBillRegBuyerTrans_Activity.this, mCall, response -> {
                AppUtils.dismissProgressDialog();
                // on Response
                if (response != null) {
                    DistributorStockResult dataResult = new Gson().fromJson(response, DistributorStockResult.class);
                    assert dataResult != null;
                    // The stock status is compared with AppConstants.TRUE ignoring case. Any other
                    // value hides the bill and product panels.
                    if (dataResult.getStatus().equalsIgnoreCase(AppConstants.TRUE)) {
                        layout_billInfo.setVisibility(View.VISIBLE);
                        layout_productInfo.setVisibility(View.VISIBLE);
                        // A threshold of 1 starts suggestions after the first typed character. The
                        // adapter gets the response list itself, while stockList below gets its
                        // own copy, so filtering the adapter never shrinks stockList.
                        AppCompatAutoCompleteTextViewAdapter customAdaptor = new AppCompatAutoCompleteTextViewAdapter(SaleBillRegBuyerTrans_Activity.this, R.layout.autocompletetextview_adapter, R.id.text1, dataResult.getData().getStock());
                        acedt_productName.setThreshold(1);
                        acedt_productName.setAdapter(customAdaptor);
                        // The stock list is replaced, not merged, so pressing Submit again leaves
                        // only the newest stock.
                        if (stockList!=null){
                            stockList.clear();
                        }
                        for (DistributorStockResult.Stock item:dataResult.getData().getStock()){
                            stockList.add(item);
                        }
                    } else {
                        layout_billInfo.setVisibility(View.GONE);
                        layout_productInfo.setVisibility(View.GONE);
                    }
                    // Set on both success and failure. The save request reads it to choose between
                    // IGST fields and CGST/SGST fields, and the next stock request sends it as
                    // Tax_Type.
                    GstType=dataResult.getData().getCGSTType();
                } else {
                    AppUtils.dismissProgressDialog();
                    AppUtils.showToast(SaleBillRegBuyerTrans_Activity.this, "" + response, false);
                }
            });
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(SaleBillRegBuyerTrans_Activity.this, e, "SaleBillRegBuyerTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }


    /**
     * Sends the mobile number, the current GstType and a Registered flag. On the first request
     * GstType is still unset, so the concatenation sends the text "null".
     */
    public final HashMap<String, String> createToGetDistributorStockRequest() {
        JSONObject paramObject = new JSONObject();
        try {
            paramObject.put("MobileNo", "" + et_regBuyerMobNo.getText().toString());
            paramObject.put("Tax_Type", ""+GstType);
            // Registered is Y only when the looked-up GST number matches the pattern: a two-digit
            // prefix from 01 to 37, then five letters, four digits, one letter, one character from
            // 1-9 or a letter, a z or Z, and one letter or digit. The group after the prefix may
            // repeat.
            if (!registeredBuyerGSTNo.equals("") && !registeredBuyerGSTNo.isEmpty() && registeredBuyerGSTNo.matches("^([0][1-9]|[1-2][0-9]|[3][0-7])([a-zA-Z]{5}[0-9]{4}[a-zA-Z]{1}[1-9a-zA-Z]{1}[zZ]{1}[0-9a-zA-Z]{1})+$")) {
                paramObject.put("Registered", "Y");
            } else {
                paramObject.put("Registered", "N");
            }

        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(SaleBillRegBuyerTrans_Activity.this, e, "SaleBillRegBuyerTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(paramObject);
    }


    /**
     * Receives the result of the camera scanner started from the product field's icon. Request
     * code 9001 identifies that scanner; any other code is passed to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if(requestCode == 9001) {
                if(resultCode == CommonStatusCodes.SUCCESS) {
                    if(data != null) {
                        // The Barcode parcelable is read under the key "Barcode", and its
                        // displayValue is the scanned text.
                        Barcode barcode=data.getParcelableExtra("Barcode");
                        String result= barcode.displayValue;
                        boolean isFound=false;
                        DistributorStockResult.Stock stockItem = null;
                        // The match is a substring test on trimmed item names, and the loop does
                        // not stop early, so when several names contain the scanned text the last
                        // one wins. For example, scanning "OIL" picks the last stock name that
                        // contains "OIL".
                        for (DistributorStockResult.Stock stContains : stockList) {
                            if (stContains.getItemName().trim().contains(result.trim())) {
                                stockItem=stContains;
                                isFound=true;
                            }
                        }
                        // When nothing matches, the raw scanned text is put into the field and the
                        // tag is set to false. The quantity panel stays hidden, so Add then fails
                        // its checks for lack of a quantity or balance.
                        if(!isFound || stockItem==null){
                            acedt_productName.setText("");
                            acedt_productName.append(result);
                            btn_addProduct.setTag(false);
                        }else {
                            acedt_productName.setText("");
                            acedt_productName.append(stockItem.getItemName());
                            layout_quantityMrpInfo.setVisibility(View.VISIBLE);
                            et_quantity.setText("1");
                            et_quantity.setSelection(et_quantity.getText().length());
                            et_quantity.requestFocus();
                            // Tag true marks the coming add as scanned; addItemInOrderedList
                            // copies it onto the line, and the save request turns it into the
                            // Barcode flags.
                            btn_addProduct.setTag(true);
                            txt_rate.setText("" + stockItem.getItemRate());
                            txt_bv.setText("" + stockItem.getItemBv());
                            txt_QtyBalance.setText(""+getRemainingBalance(stockItem));
                        }

                    } else {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getString(R.string.txt_error_nobarcode));
                    }
                } else {
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getString(R.string.txt_error_nobarcode));
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * An ordered line matches the stock item when its name, code and article id are all equal; if
     * several match, the last one's quantity is used. Example: a balance of 10 with 3 already
     * ordered gives 7. On an exception the full balance is returned.
     */
    public final double getRemainingBalance(DistributorStockResult.Stock objStock){
        double purchasedQuantity=0.0;
        try {
            for (DistributorStockOrderedItem item : orderItemList) {
                if (item.getItemName().equals(objStock.getItemName()) && item.getItemCode() == objStock.getItemCode() && item.getArticleId()==objStock.getArticleId()) {
                    purchasedQuantity=item.getItemQty();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            return objStock.getBalance();
        }
        return objStock.getBalance() - purchasedQuantity;
    }


    /**
     * Lines are matched on the exact product text, so a suggestion picked from the list or a
     * scanned match adds to an existing line. Example: a line with quantity 2 plus a new quantity
     * of 3 becomes 5. Each add also overwrites the line's barcode flag with the current tag.
     */
    @SuppressLint({"NotifyDataSetChanged", "SetTextI18n", "SuspiciousIndentation"})
    public final void addItemInOrderedList() {
        try {
            boolean found = false;
            for (DistributorStockOrderedItem item : orderItemList) {
                if (item.getItemName().equals(acedt_productName.getText().toString())) {
                    found = true;
                }
            }
            if (found) {
                for (DistributorStockOrderedItem item : orderItemList) {
                    if (item.getItemName().equals(acedt_productName.getText().toString())) {
                        item.setItemQty(item.getItemQty() + Integer.parseInt(et_quantity.getText().toString()));
                        if (btn_addProduct.getTag()!=null && btn_addProduct.getTag().equals(Boolean.TRUE)){
                            item.setIsFromBarcode(true);
                        }else {
                            item.setIsFromBarcode(false);
                        }
                    }
                }
            } else {
                // A new line copies its prices, tax amounts, HSN code and article id from every
                // stock entry whose name equals the field text. If no entry matches, nothing is
                // added, but the fields below are still cleared.
                for (DistributorStockResult.Stock item : stockList) {
                    if (item.getItemName().equals(acedt_productName.getText().toString())) {
                        DistributorStockOrderedItem objOrderedItem = new DistributorStockOrderedItem();
                        objOrderedItem.setItemName(item.getItemName());
                        objOrderedItem.setItemCode(item.getItemCode());
                        objOrderedItem.setItemQty(Integer.parseInt(et_quantity.getText().toString()));
                        objOrderedItem.setBalance(item.getBalance());
                        objOrderedItem.setItemRate(item.getItemRate());
                        objOrderedItem.setItemBv(item.getItemBv());
                        objOrderedItem.setItemTaxRate(item.getItemTaxRate());
                        objOrderedItem.setNetAmount(item.getNetAmount());
                        objOrderedItem.setOtherRate(item.getOtherRate());
                        objOrderedItem.setOtherTAx(item.getOtherTAx());
                        objOrderedItem.setArticleId(item.getArticleId());
                        objOrderedItem.setCGSTAmt(item.getCGSTAmt());
                        objOrderedItem.setCGST(item.getCGST());
                        objOrderedItem.setSGSTAmt(item.getSGSTAmt());
                        objOrderedItem.setSGST(item.getSGST());
                        objOrderedItem.setHsnCode(item.getHsnCode());
                        objOrderedItem.setIGSTAmt(item.getIGSTAmt());
                        objOrderedItem.setIgst(item.getIgst());
                        if (btn_addProduct.getTag()!=null && btn_addProduct.getTag().equals(Boolean.TRUE)){
                            objOrderedItem.setIsFromBarcode(true);
                        }else {
                            objOrderedItem.setIsFromBarcode(false);
                        }
                        orderItemList.add(objOrderedItem);
                    }
                }
            }
                // Resetting the product field fires its watcher, which hides the quantity panel.
                // Focus returns to the product field for the next item.
                acedt_productName.setText("");
                acedt_productName.requestFocus();
                et_quantity.setText("");
                setOrderedItemListAdapter();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * A new adapter is made on every call, and the totals are recomputed from orderItemList.
     * Example: lines with quantities 2 and 3 give a total quantity of 5.0, because getTotalQty
     * sums into a double.
     */
    public void setOrderedItemListAdapter(){
        try {
            if (orderItemList.size()>0) {
                listView.setVisibility(View.VISIBLE);
                layout_saveBtn.setVisibility(View.VISIBLE);
                adapterOrder = new RegisteredBuyerBillTransOrdered_Adapter(SaleBillRegBuyerTrans_Activity.this);
                listView.setAdapter(adapterOrder);
                adapterOrder.notifyDataSetChanged();
                txt_totalItem.setText(getResources().getString(R.string.txt_totalItem)+orderItemList.size());
                txt_totalQty.setText(getResources().getString(R.string.txt_totalQty)+getTotalQty()+"");
                // The BV and bill totals come back from their helpers as strings. They are rounded
                // by AppUtils.getAmountRound, parsed back to double and formatted for display.
                txt_totalBVAmount.setText(getResources().getString(R.string.txt_BVAmount)+ AppUtils.getDisplayAmountFormat(Double.parseDouble(""+AppUtils.getAmountRound(""+getTotalBVAmount()))));
                txt_totalBillAmount.setText(getResources().getString(R.string.txt_Bill_Amount)+AppUtils.getDisplayAmountFormat(Double.parseDouble(""+AppUtils.getAmountRound(""+getTotalAmount()))));
            }else{
                listView.setVisibility(View.GONE);
                layout_saveBtn.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private double getTotalQty(){
        double totQty=0.0;
        try {
            for (DistributorStockOrderedItem item:orderItemList){
                totQty=totQty+ item.getItemQty();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return totQty;
    }

    /**
     * Sums quantity times BV per line. Example: 2 × 12.5 plus 1 × 10 gives "35.0". The result is
     * returned as a string because the save request and the display both concatenate it.
     */
    public final String getTotalBVAmount(){
        double totBVAmt=0.0;
        try {
            for (DistributorStockOrderedItem item:orderItemList){
                totBVAmt=totBVAmt+(item.getItemQty()*item.getItemBv());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return ""+totBVAmt;
    }

    /**
     * Sums quantity times item rate per line. The per-line amounts in the save request use net
     * amount instead, so the two totals need not agree.
     */
    public final String getTotalAmount(){
        double totBill=0.0;
        try {
            for (DistributorStockOrderedItem item:orderItemList){
                totBill=totBill+ (item.getItemQty()*item.getItemRate());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return ""+totBill;
    }

    /**
     * Empties both static lists and blanks the buyer and product fields. The mobile number, the
     * Save button's visibility and the total labels are left as they are.
     */
    @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
    public final void clearAll() {
        try {
            stockList.clear();
            orderItemList.clear();
            listView.setVisibility(View.GONE);
            layout_billInfo.setVisibility(View.GONE);
            layout_productInfo.setVisibility(View.GONE);
            layout_quantityMrpInfo.setVisibility(View.GONE);
            et_distriName.setText("");
            et_GstNo.setText("");
            et_billDate.setText("");
            acedt_productName.setText("");
            et_quantity.setText("");
            txt_rate.setText("");
            txt_bv.setText("");
            txt_QtyBalance.setText("");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Disconnects the scanner only when connect succeeded, then releases it. clearAll runs last so
     * the static lists do not carry items into the next screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(SaleBillRegBuyerTrans_Activity.this);
            AppUtils.dismissProgressDialog();
            try {
                if (mBarcodeScanner != null) {
                    if (mIsConnect) {
                        mBarcodeScanner.disconnect();
                    }
                }
            } catch(Exception e) {
                // A failed disconnect still marks the scanner as not connected; cleanup goes on
                // regardless.
                mIsConnect = false;
                e.printStackTrace();
            }
            finalizeObject();
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
            clearAll();
        } catch (Exception e) {
            AppUtils.sendExceptionMail(SaleBillRegBuyerTrans_Activity.this, e, "SaleBillRegBuyerTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }


/**
 * The toolbar's home button closes the screen with the fade animation; other items go to the
 * superclass.
 */
@Override
public boolean onOptionsItemSelected(MenuItem item) {
    try {
        switch (item.getItemId()) {

            case android.R.id.home:
                AppUtils.hideKeyboardOnDestroy(SaleBillRegBuyerTrans_Activity.this);
                finish();
                overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
                break;
        }

    } catch (Exception e) {
        AppUtils.sendExceptionMail(SaleBillRegBuyerTrans_Activity.this, e, "SaleBillRegBuyerTrans_Activity");
        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
    }

    return super.onOptionsItemSelected(item);
}


    /**
     * The request is built from the current order list. On success the screen is cleared and the
     * server's sale data is shown; on failure the server message is shown in a toast and the order
     * list is kept for another try.
     */
    @SuppressLint("SetTextI18n")
    private void executeToSavePurchaseOrderRequest() {
        try {
            AppUtils.showProgressDialog(SaleBillRegBuyerTrans_Activity.this);
            Call<CommonResponseResult> mCall = WebService.getWebServiceMethod().executeToSellerTransactionBillSaveResult(createToSaveRegisteredBuyerTransactionRequest());
            WebService.executeAPI(SaleBillRegBuyerTrans_Activity.this, mCall, response -> {
                AppUtils.dismissProgressDialog();
                // on Response
                if (response != null) {
                    DirectSellerBillSaveResult dataResult = new Gson().fromJson(response, DirectSellerBillSaveResult.class);
                    assert dataResult != null;
                    try {
                        if (dataResult.getStatus().equalsIgnoreCase(AppConstants.TRUE)){
                          // The order lists are cleared before the success dialog opens, because
                          // the dialog only holds the sale lists returned by the server.
                          clearAll();
                            showBillGenerateSuccess(dataResult.getMessage(),dataResult.getData().getSale(),dataResult.getData().getSaleDetail());
                        }else {
                            AppUtils.showToast(this,dataResult.getMessage(),false);
                        }
                    } catch (Exception e) {
                        AppUtils.dismissProgressDialog();
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                    }

                } else {
                    AppUtils.dismissProgressDialog();
                    AppUtils.showToast(SaleBillRegBuyerTrans_Activity.this, "" + response, false);
                }
            });
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(SaleBillRegBuyerTrans_Activity.this, e, "SaleBillRegBuyerTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }


    /**
     * Builds the whole bill as one JSON object. The header holds buyer details and totals;
     * JsonBill holds one JSON object per ordered line, encoded as a string.
     */
    public final HashMap<String, String> createToSaveRegisteredBuyerTransactionRequest() {
        JSONObject paramObject = new JSONObject();
        try {
            paramObject.put("DeductfromLedger", "False");
            paramObject.put("DeductfromProduct", "False");
            paramObject.put("Distri_No", "" + registeredBuyerDistNo);
            paramObject.put("Dist_name", "" + et_distriName.getText().toString());
            paramObject.put("Date", "" + BillDate);
            paramObject.put("PanNo", "" + PANNO);
            paramObject.put("Total_Amount", "" + getTotalAmount());
            paramObject.put("Total_Bv", "" + getTotalBVAmount());
            paramObject.put("cLedBal", "0.0");
            paramObject.put("Bill_By", "and");
            paramObject.put("GST_No", "" + et_GstNo.getText().toString());
            paramObject.put("RegMobile", "" + et_regBuyerMobNo.getText().toString());
            // GSTEnable is Y when the GST field is blank or still holds the looked-up number, and
            // N when it was edited to a different value.
            if (et_GstNo.getText().toString().trim().isEmpty() || et_GstNo.getText().toString().trim().equals(registeredBuyerGSTNo)) {
                paramObject.put("GSTEnable", "Y");
            } else {
                paramObject.put("GSTEnable", "N");
            }

            // Bill_Barcode is Y when at least one line came from a scan.
            boolean isRstrId = false;
            try {
                int cnt=0;
                for (DistributorStockOrderedItem jObjList : orderItemList) {
                    if(jObjList.getIsFromBarcode()) {
                        cnt++;
                    }
                }
                if (cnt > 0) {
                    isRstrId = true;
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
            if(isRstrId) {
                paramObject.put("Bill_Barcode", "Y");
            } else {
                paramObject.put("Bill_Barcode", "N");
            }

            // BalanceSumDT is always sent as the string "[]".
            paramObject.put("BalanceSumDT", "" + new JSONArray());


            JSONArray jArrayList = new JSONArray();
            for (DistributorStockOrderedItem bean : orderItemList) {
                // A failing item is skipped; the rest of the bill is still sent
                try {
                    JSONObject jBObjList = new JSONObject();
                    // Line BV and amount use net amount, not item rate. Example: quantity 2 at net
                    // amount 100 gives Item_Amt 200.0.
                    double itemValue = (bean.getItemQty() * bean.getItemBv());
                    double itemAmount = (bean.getItemQty() * bean.getNetAmount());
                    double cgstTax = 0;
                    double sgstTax = 0;
                    double igstTax = 0;
                    // With GstType "IGST" (any case) only the IGST amount is charged; otherwise
                    // CGST and SGST are charged. Each tax is the per-unit amount times the
                    // quantity.
                    if (GstType.equalsIgnoreCase("IGST")) {
                        igstTax = bean.getItemQty() * bean.getIGSTAmt();
                    }else {
                        cgstTax = bean.getItemQty() * bean.getCGSTAmt();
                        sgstTax = bean.getItemQty() * bean.getSGSTAmt();
                    }

                    double addlTax = 0;
                    double cessTax = 0;
                    double serviceAmount=0.0;
                    jBObjList.put("Qty", "" + bean.getItemQty());
                    jBObjList.put("Item_Name", "" + bean.getItemName());
                    jBObjList.put("Item_Code", "" + bean.getItemCode());
                    jBObjList.put("Item_Rate", "" + bean.getItemRate());
                    jBObjList.put("Rate", "" + bean.getNetAmount());
                    jBObjList.put("Bv", "" + bean.getItemBv());
                    jBObjList.put("Item_Amt", "" + itemAmount);
                    jBObjList.put("Total_Bv", "" + itemValue);
                    jBObjList.put("Item_Tax_Rate", "" + bean.getItemTaxRate());
                    jBObjList.put("Tax_Amt", ""+cessTax);
                    jBObjList.put("Article_Id", ""+bean.getArticleId());
                    jBObjList.put("Hsn_Code", ""+bean.getHsnCode());

                    if (GstType.equalsIgnoreCase("IGST")) {
                        jBObjList.put("Adl_rate", ""+addlTax);
                        jBObjList.put("Adl_Tax", ""+addlTax);
                        jBObjList.put("CGST", ""+cessTax);
                        jBObjList.put("SGST", ""+cessTax);
                        jBObjList.put("IGST", ""+bean.getIgst());

                        jBObjList.put("SGST_Amount", ""+cessTax);
                        jBObjList.put("CGST_Amount", ""+cessTax);
                        jBObjList.put("IGST_Amount", ""+igstTax);
                    }else {
                        // Additional tax is only charged outside IGST, as quantity times the
                        // per-unit OtherTAx. It is assigned before Total_Amt is summed, so it is
                        // counted there.
                        addlTax = bean.getItemQty() * bean.getOtherTAx();
                        jBObjList.put("Adl_rate", ""+bean.getOtherRate());
                        jBObjList.put("Adl_Tax", ""+addlTax);
                        jBObjList.put("CGST", ""+bean.getCGST());
                        jBObjList.put("SGST", ""+bean.getSGST());
                        jBObjList.put("IGST", ""+cessTax);

                        jBObjList.put("SGST_Amount", ""+sgstTax);
                        jBObjList.put("CGST_Amount", ""+cgstTax);
                        jBObjList.put("IGST_Amount", ""+cessTax);
                    }

                    // Example: quantity 2, net amount 100, CGST and SGST amounts of 9 each and no
                    // other tax gives 200 + 18 + 18 = 236.0. Under IGST with an IGST amount of 18
                    // the total is also 236.0.
                    jBObjList.put("Total_Amt", ""+(itemAmount+cgstTax+sgstTax+igstTax+addlTax+serviceAmount));
                    jBObjList.put("Esn_no", "");
                    jBObjList.put("Comm_Rate", ""+0);
                    jBObjList.put("Discount", ""+0);
                    jBObjList.put("Unit_Pric", ""+0);
                    jBObjList.put("Serv_Amt", ""+0);
                    jBObjList.put("RuimNo", "");
                    jBObjList.put("Tag", "N");
                    if (bean.getIsFromBarcode()){
                        jBObjList.put("Barcode","Y");
                    }else {
                        jBObjList.put("Barcode","N");
                    }
                    jArrayList.put(jBObjList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The array is sent as its string form, not as a nested JSON array.
            paramObject.put("JsonBill", "" + jArrayList);
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(SaleBillRegBuyerTrans_Activity.this, e, "SaleBillRegBuyerTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(paramObject);
    }


    /**
     * Shows the server's message. Its OK button sends the sale and detail lists as parcelable
     * ArrayLists to DirectSellerBillReport_Activity and then finishes this screen.
     */
    public final void showBillGenerateSuccess(String message, ArrayList<DirectSellerBillSaveResult.Sale> saleList,ArrayList<DirectSellerBillSaveResult.SaleDetail> detailList) {
        try {
            Dialog dialog = AppUtils.createDialog(SaleBillRegBuyerTrans_Activity.this, true);
            AppCompatTextView txt_DialogTitle = dialog.findViewById(R.id.txt_DialogTitle);
            txt_DialogTitle.setText(message);

            AppCompatTextView txt_submit = dialog.findViewById(R.id.txt_submit);
            txt_submit.setText(getResources().getString(R.string.txt_ok));
            txt_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent iCargoDetail=new Intent(SaleBillRegBuyerTrans_Activity.this, DirectSellerBillReport_Activity.class);
                        Bundle bundle=new Bundle();
                        bundle.putParcelableArrayList("SaleList",saleList);
                        bundle.putParcelableArrayList("SaleDetailList",detailList);
                        iCargoDetail.putExtras(bundle);
                        startActivity(iCargoDetail);
                        SaleBillRegBuyerTrans_Activity.this.overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
                        dialog.dismiss();
                        // Finishing here means Back from the report does not return to the cleared
                        // bill screen.
                        SaleBillRegBuyerTrans_Activity.this.finish();
                        clearAll();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showExceptionDialog(SaleBillRegBuyerTrans_Activity.this);
        }
    }


    /**
     * The dialog cannot be cancelled from outside. Save dismisses it before sending, so the
     * request is sent once per tap; Cancel only closes it.
     */
    public void showBillSaveConfirmDialog() {
        try {
            Dialog dialog = AppUtils.createDialog(this, false);
            dialog.setCancelable(false);
            AppCompatTextView txtMessage = dialog.findViewById(R.id.txt_DialogTitle);
            txtMessage.setText(getResources().getString(R.string.txt_sureSave));

            AppCompatTextView txt_submit = dialog.findViewById(R.id.txt_submit);
            txt_submit.setText(getResources().getString(R.string.btn_save));
            txt_submit.setOnClickListener(v -> {
               dialog.dismiss();
               executeToSavePurchaseOrderRequest();
            });
            AppCompatTextView txt_cancel = dialog.findViewById(R.id.txt_cancel);
            txt_cancel.setOnClickListener(v -> dialog.dismiss());

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showExceptionDialog(SaleBillRegBuyerTrans_Activity.this);
            AppUtils.sendExceptionMail(SaleBillRegBuyerTrans_Activity.this,e,"SaleBillRegBuyerTrans_Activity");
        }
    }

    /**
     * Suggestion adapter for the product field, filtering by item name. ArrayAdapter keeps the
     * list it was given, so clear and add in publishResults change items itself. tempItems is
     * copied in the constructor and keeps the full stock for later filtering.
     */
    public class AppCompatAutoCompleteTextViewAdapter extends ArrayAdapter<DistributorStockResult.Stock> {
        public Context context;
        public CopyOnWriteArrayList<DistributorStockResult.Stock> items, tempItems, suggestions;

        public AppCompatAutoCompleteTextViewAdapter(Context context, int resource, int textViewResourceId, CopyOnWriteArrayList<DistributorStockResult.Stock> items) {
            super(context, resource, textViewResourceId, items);
            this.context = context;
            this.items = items;
            this.tempItems = new CopyOnWriteArrayList<>(items);
            this.suggestions = new CopyOnWriteArrayList<>();
        }
        /**
         * Rows are inflated once and reused through convertView. Each shows the item name from
         * items, which holds the current filtered suggestions.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            try {
                if(convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.autocompletetextview_adapter, parent, false);
                }
                DistributorStockResult.Stock stockItem = items.get(position);
                if (stockItem != null) {
                    TextView lblName = convertView.findViewById(R.id.text1);
                    if (lblName != null)
                        lblName.setText(stockItem.getItemName());
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
            return convertView;
        }

        @Override
        public Filter getFilter() {
            return nameFilter;
        }

        /**
         * The adapter's own filter replaces ArrayAdapter's default, which would match on toString
         * rather than on item names.
         */
        public Filter nameFilter = new Filter() {
            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // Picking a suggestion puts the item name into the field, which is the text
                // addItemInOrderedList matches on.
                return ((DistributorStockResult.Stock) resultValue).getItemName();
            }
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                // Matching is a trimmed, case-insensitive substring test against the full list in
                // tempItems. Example: "oil" matches "Hair Oil". The shared suggestions list is
                // reused on every pass.
                if (constraint != null) {
                    try {
                        suggestions.clear();
                        for (DistributorStockResult.Stock item : tempItems) {
                            if (item.getItemName().trim().toLowerCase().contains(constraint.toString().trim().toLowerCase())) {
                                suggestions.add(item);
                            }
                        }
                    } catch(Exception e) {
                        e.printStackTrace();
                    }
                    FilterResults filterResults = new FilterResults();
                    filterResults.values = suggestions;
                    filterResults.count = suggestions.size();
                    return filterResults;
                } else {
                    // A null constraint returns empty results with count 0, so publishResults
                    // leaves the current list unchanged.
                    return new FilterResults();
                }
            }
            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                try {
                    CopyOnWriteArrayList<DistributorStockResult.Stock> filterList = (CopyOnWriteArrayList<DistributorStockResult.Stock>) results.values;
                    // Only a non-empty result replaces the shown items. When nothing matches, the
                    // previous suggestions stay in the adapter.
                    if (results != null && results.count > 0) {
                        clear();
                        for (DistributorStockResult.Stock item : filterList) {
                            add(item);
                            notifyDataSetChanged();
                        }
                    }
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Any earlier scanner is released first, then a new one is created with the scan and
     * connection listeners. The connect target is the product field's text, which is empty when
     * this runs from onCreate.
     */
    public final void connectProcess() {
        boolean errVal = true;
        try {
            if (mBarcodeScanner != null) {
                finalizeObject();
            }

            mBarcodeScanner = new BarcodeScanner(this);
            mBarcodeScanner.setScanEventListener(mScanEvent);
            mBarcodeScanner.setConnectionEventListener(mConnectionChangedEvent);
            errVal = false;
        } catch(Exception e) {
            try {
                e.printStackTrace();
            } catch(Exception ex) {
                ex.printStackTrace();
            }
        }

        // When construction threw, errVal is still true and no connect is tried.
        if(errVal) {
            return;
        }

        try {
            if (mBarcodeScanner != null) {
                mBarcodeScanner.connect(acedt_productName.getText().toString(), BarcodeScanner.PARAM_DEFAULT);
                mIsConnect = true;
            }
        } catch(Exception e) {
            // A failed connect releases the scanner and leaves mIsConnect false, so onDestroy will
            // not try to disconnect it.
            finalizeObject();
        }
    }

    public ScanListener mScanEvent = new ScanListener() {
        // Looks up the scanned code in the stock list and fills the product fields
        @Override
        public void onScanData(BarcodeScanner scanner, final String scanData) {
            // Scanner callbacks are handed to the UI thread because the handler writes to views.
            // The matching is the same as for camera results: the last stock name containing the
            // scanned text wins.
            SaleBillRegBuyerTrans_Activity.this.runOnUiThread(new Runnable() {

                public synchronized void run() {
                    try {

                        DistributorStockResult.Stock stockItem = null;
                        boolean isFound = false;
                        for (DistributorStockResult.Stock stContains : stockList) {
                            if (stContains.getItemName().trim().contains(scanData.trim())) {
                                stockItem=stContains;
                                isFound = true;
                            }
                        }
                        if (!isFound || stockItem==null){
                            acedt_productName.setText("");
                            acedt_productName.append(scanData);
                            btn_addProduct.setTag(false);
                        }else {
                            acedt_productName.setText("");
                            acedt_productName.append(stockItem.getItemName());
                            layout_quantityMrpInfo.setVisibility(View.VISIBLE);
                            et_quantity.setText("1");
                            et_quantity.setSelection(et_quantity.getText().length());
                            et_quantity.requestFocus();
                            btn_addProduct.setTag(true);
                            txt_rate.setText("" + stockItem.getItemRate());
                            txt_bv.setText("" + stockItem.getItemBv());
                            txt_QtyBalance.setText(""+getRemainingBalance(stockItem));
                        }
                    } catch(Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    /**
     * Only a disconnect event is handled: it clears mIsConnect so onDestroy skips disconnect.
     */
    public ConnectionListener mConnectionChangedEvent = new ConnectionListener() {

        @Override
        public void onConnection(Object object, int state) {
            if(state == ConnectionListener.EVENT_DISCONNECT) {
                showConnection();
            }
        }

    };

    /**
     * Keeps mIsConnect in line with the scanner's real state after a disconnect event.
     */
    private void showConnection() {
        try {
            mIsConnect = false;
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Detaches both listeners and drops the reference; disconnecting is done separately in
     * onDestroy. Calling it with no scanner does nothing.
     */
    public final void finalizeObject() {
        try {
            if(mBarcodeScanner == null) {
                return;
            }

            mBarcodeScanner.setScanEventListener(null);
            mBarcodeScanner.setConnectionEventListener(null);
            mBarcodeScanner = null;
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    // True when the field holds text; otherwise the field shows the given error and takes focus.
    private boolean isEditTextEmpty(EditText editText, String errorMessage) {
        if (AppUtils.isEdittextEmpty(editText)) {
            editText.setError(errorMessage);
            editText.requestFocus();
            return false;
        }
        return true;
    }

}
