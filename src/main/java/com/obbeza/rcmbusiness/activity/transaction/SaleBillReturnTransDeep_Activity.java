/*
 * Runs a screen for returning items from an existing sales bill. The user enters a bill number and
 * submits it, and the bill-detail request is sent. Its reply is handled by ResponseCallbacks, so
 * the static lists are filled outside this code. Each product picked from the autocomplete field
 * adds one unit to orderItemList, capped at what the bill still allows to be returned. Save asks
 * for confirmation and sends an OTP request. ShowOTPInputDialog then compares the typed code with
 * the code it is given, and a match sends the save request, built from salesMastersList element 0
 * and every ordered item.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;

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

import com.google.gson.Gson;
import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.activity.ResponseCallbacks;
import com.obbeza.rcmbusiness.activity.RefreshResponseCallbacks;
import com.obbeza.rcmbusiness.adapter.SalesReturnDeepTransOrdered_Adapter;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.pojo.SalesReturnBillDetailResult;
import com.obbeza.rcmbusiness.pojo.SalesReturnOrderedItem;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SaleBillReturnTransDeep_Activity extends BaseActivity {

    /**
     * These lists are static, so they outlive any one activity instance and can be reached without
     * one. That is why onCreate and clearAll empty them before a new bill is loaded. Copy-on-write
     * lists let the loops below run over a list while it is being changed.
     */
    public static CopyOnWriteArrayList<SalesReturnBillDetailResult.SalesDetail> salesDetailsList = new CopyOnWriteArrayList<>();
    /**
     * Holds the items chosen for return. RetQty is the number of units being returned now, and
     * PrevRetQty is what the bill had already returned before this screen.
     */
    public static CopyOnWriteArrayList<SalesReturnOrderedItem> orderItemList = new CopyOnWriteArrayList<>();
    /**
     * Only element 0 is ever read. Every request builder, and createOTP, fails inside its own try
     * block if this list is still empty.
     */
    public static CopyOnWriteArrayList<SalesReturnBillDetailResult.SalesMaster> salesMastersList = new CopyOnWriteArrayList<>();
    /**
     * Feeds the product autocomplete. setAutoCompleteAdapter shows the product section only when
     * this list has at least one entry.
     */
    public static CopyOnWriteArrayList<SalesReturnBillDetailResult.AllProducts> allProductsList = new CopyOnWriteArrayList<>();

    public CoordinatorLayout coordinatorLayout;

    public AppCompatEditText et_billNo;
    public AppCompatButton btn_submit;
    /**
     * These views are static so static-aware code can reach them. onDestroy nulls them only if
     * they still hold this instance's views, so a newer instance's views are left alone.
     */
    public static LinearLayout layout_billInfo;

    public AppCompatTextView txt_billPartyName, txt_partyType, txt_partyCode, txt_billDate, et_billValue;

    public static LinearLayout layout_productInfo;

    public AppCompatAutoCompleteTextView acedt_productName;
    public static RecyclerView listView;

    public static LinearLayout layout_saveBtn;

    public AppCompatButton btn_save;

    /**
     * setOrderedItemListAdapter rewrites these totals after every change to orderItemList, and
     * clearAll blanks them.
     */
    public static AppCompatTextView txt_totalItem, txt_totalQty, txt_totalBVAmount, txt_totalBillAmount;

    /**
     * A fresh adapter is created on every refresh of the ordered list and is not reused.
     */
    public SalesReturnDeepTransOrdered_Adapter adapterOrder;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below, or each lookup returns null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.salesreturndeeptransactions_activity);

        try {

            // Resize mode shrinks the window when the keyboard opens, so the product field and the
            // list are not hidden under it.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            ActionBar actionBar = getSupportActionBar();
            AppUtils.setActionbarTitle(actionBar, this);

            AppUtils.sendFirebaseEvent("SaleBillReturnTransDeep_Activity");

            // The lists are static and may still hold an earlier bill, so they are emptied before
            // this screen starts. The null checks only guard the declarations, which always create
            // the lists.
            if (salesMastersList != null) {
                salesMastersList.clear();
            }
            if (salesDetailsList != null) {
                salesDetailsList.clear();
            }
            if (allProductsList != null) {
                allProductsList.clear();
            }

            if (orderItemList != null) {
                orderItemList.clear();
            }

            coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);

            et_billNo = (AppCompatEditText) findViewById(R.id.et_billNo);
            btn_submit = (AppCompatButton) findViewById(R.id.btn_submit);

            layout_billInfo = (LinearLayout) findViewById(R.id.layout_billInfo);
            txt_billPartyName = (AppCompatTextView) findViewById(R.id.txt_billPartyName);

            txt_partyType = (AppCompatTextView) findViewById(R.id.txt_partyType);
            txt_partyCode = (AppCompatTextView) findViewById(R.id.txt_partyCode);
            txt_billDate = (AppCompatTextView) findViewById(R.id.txt_billDate);
            et_billValue = (AppCompatTextView) findViewById(R.id.et_billValue);

            layout_productInfo = (LinearLayout) findViewById(R.id.layout_productInfo);

            acedt_productName = (AppCompatAutoCompleteTextView) findViewById(R.id.acedt_productName);

            listView = (RecyclerView) findViewById(R.id.listView);
            layout_saveBtn = (LinearLayout) findViewById(R.id.layout_saveBtn);
            btn_save = (AppCompatButton) findViewById(R.id.btn_save);

            // A vertical, non-reversed layout, so the ordered items appear in the order they were
            // added.
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            listView.setLayoutManager(mLayoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());

            txt_totalItem = (AppCompatTextView) findViewById(R.id.txt_totalItem);
            txt_totalQty = (AppCompatTextView) findViewById(R.id.txt_totalQty);
            txt_totalBVAmount = (AppCompatTextView) findViewById(R.id.txt_totalBVAmount);
            txt_totalBillAmount = (AppCompatTextView) findViewById(R.id.txt_totalBillAmount);

            // The checks run in order: empty bill number, then network, then the request. Only one
            // message is shown per tap.
            btn_submit.setOnClickListener(v -> {
                try {
                    AppUtils.hideKeyboardOnClick(SaleBillReturnTransDeep_Activity.this, v);

                    // Trimming makes a field holding only spaces count as empty.
                    if (et_billNo.getText().toString().trim().isEmpty()) {
                        et_billNo.setError(getResources().getString(R.string.error_field_required));
                        et_billNo.requestFocus();
                    } else if (!AppUtils.isNetworkAvailable(SaleBillReturnTransDeep_Activity.this)) {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                    } else {
                        executeToSalesReturnBillDetailRequest();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            });

            // Each pick from the autocomplete is an attempt to return one more unit of that
            // product. It goes through three checks before addReturnItemInOrderedList runs.
            acedt_productName.setOnItemClickListener((parent, view, pos, id) -> {
                try {

                    AppUtils.hideKeyboardOnClick(SaleBillReturnTransDeep_Activity.this, view);

                    // The adapter holds AllProducts objects, so the picked row is cast back to
                    // that type to read its name.
                    SalesReturnBillDetailResult.AllProducts products = (SalesReturnBillDetailResult.AllProducts) parent.getItemAtPosition(pos);

                    // A product with a blank name is ignored with no message.
                    if (!products.getItemName().trim().isEmpty()) {
                        //Check Product In Bill

                        boolean isFoundInBill = false;
                        // A product belongs to the bill only when both numbers parsed from its
                        // name match a detail row. The article id comes from the "[...]" part and
                        // the item code from the "{...}" part. A name that fails to parse yields 0
                        // for that number.
                        for (SalesReturnBillDetailResult.SalesDetail detail : salesDetailsList) {
                            if (detail.getArticleId() == getArticleIdFromProductName(products.getItemName().trim())) {
                                if (detail.getItemCode() == getItemCodeFromProductName(products.getItemName().trim())) {
                                    isFoundInBill = true;
                                }
                            }
                        }

                        if (isFoundInBill) {


                            AppUtils.hideKeyboardOnClick(SaleBillReturnTransDeep_Activity.this, view);

                            // The bill number is checked again because the field can be edited
                            // after the bill was loaded.
                            if (et_billNo.getText().toString().trim().isEmpty()) {
                                et_billNo.setError(getResources().getString(R.string.error_field_required));
                                et_billNo.requestFocus();
                            } else if (acedt_productName.getText().toString().trim().isEmpty()) {
                                acedt_productName.setError(getResources().getString(R.string.error_field_required));
                                acedt_productName.requestFocus();
                            } else if (!AppUtils.isNetworkAvailable(SaleBillReturnTransDeep_Activity.this)) {
                                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                                // The field is cleared on every rejection, so the next pick starts
                                // from empty text.
                                acedt_productName.setText("");
                            } else {

                                //Check Quantity In Bill
                                double remainingQtyInBill = 0d;
                                boolean isFoundProductInBill = false;
                                // This time the name is read from the field. Because
                                // convertResultToString puts the picked name there, it equals the
                                // picked product's name.
                                for (SalesReturnBillDetailResult.SalesDetail detail : salesDetailsList) {
                                    if (detail.getArticleId() == getArticleIdFromProductName(acedt_productName.getText().toString().trim())) {
                                        if (detail.getItemCode() == getItemCodeFromProductName(acedt_productName.getText().toString().trim())) {
                                            // Remaining quantity is sold quantity minus quantity
                                            // already returned. For example, Qty 5 and RetQty 2
                                            // give 3. If several rows match, the last one wins.
                                            remainingQtyInBill = detail.getQty() - detail.getRetQty();
                                            isFoundProductInBill = true;
                                        }
                                    }
                                }

                                // Reached only if the field text no longer matches a bill row
                                // after it was reread.
                                if (!isFoundProductInBill) {
                                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_productnotinbill));
                                    acedt_productName.setText("");
                                } else {

                                    //Check Current Qty In List
                                    double alreadyQuantityInList = 0d;
                                    boolean isFoundProduct = false;
                                    // Finds how many units of this product are already queued for
                                    // return. If no item matches, the value stays 0.
                                    for (SalesReturnOrderedItem item : orderItemList) {
                                        if (item.getArticleId() == getArticleIdFromProductName(acedt_productName.getText().toString().trim())) {
                                            if (item.getItemCode() == getItemCodeFromProductName(acedt_productName.getText().toString().trim())) {
                                                alreadyQuantityInList = item.getRetQty();
                                                isFoundProduct = true;
                                            }
                                        }
                                    }

                                    // The count after adding this pick: the queued amount plus
                                    // one, or 1 for a new product.
                                    if (isFoundProduct) {
                                        alreadyQuantityInList = alreadyQuantityInList + 1d;
                                    } else {
                                        alreadyQuantityInList = 1d;
                                    }

                                    // With 3 remaining and 3 already queued, the new total of 4 is
                                    // rejected. With 2 queued, the new total of 3 is allowed.
                                    if (alreadyQuantityInList > remainingQtyInBill) {
                                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_productqtynotfound));
                                        acedt_productName.setText("");
                                    } else {
                                        addReturnItemInOrderedList();
                                    }
                                }
                            }


                        } else {
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_productnotinbill));
                            acedt_productName.setText("");
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            });

            // Confirmation is offered only when at least one item is queued. Otherwise a snackbar
            // asks the user to pick a product.
            btn_save.setOnClickListener(v -> {
                AppUtils.hideKeyboardOnClick(SaleBillReturnTransDeep_Activity.this, v);
                if (orderItemList.size() > 0) {
                    showReturnConfirmDialog();
                } else {
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_noneSelectProduct));
                }

            });

        } catch (Exception e) {
            // Any failure while setting up the screen is reported through AppUtils and shown as a
            // generic snackbar.
            AppUtils.sendExceptionMail(this, e, "SaleBillReturnTransDeep_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }

    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first. The cleanup below only touches fields and the AppUtils
        // helpers.
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(SaleBillReturnTransDeep_Activity.this);
            // Dismisses any progress dialog left open by a request that had not yet answered.
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            // The static views are replaced by each new instance's onCreate. If they now belong to
            // another instance, clearing or nulling them here would break that screen. So the
            // lists and views are reset only while they still point at this instance's layout.
            if (layout_billInfo == findViewById(R.id.layout_billInfo)) {
                clearAll();
                layout_billInfo = null;
                layout_productInfo = null;
                listView = null;
                layout_saveBtn = null;
                txt_totalItem = null;
                txt_totalQty = null;
                txt_totalBVAmount = null;
                txt_totalBillAmount = null;
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "SaleBillReturnTransDeep_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {

            // The toolbar home arrow clears the shared lists and views before finishing, so the
            // next instance starts empty.
            if (item.getItemId() == android.R.id.home) {
                AppUtils.hideKeyboardOnDestroy(SaleBillReturnTransDeep_Activity.this);
                clearAll();
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "SaleBillReturnTransDeep_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        // The superclass result is returned for every item, including home.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Empties the shared lists, hides the result sections and blanks the inputs. It needs the
     * static views to be non-null. If they were already nulled, the exception is caught and only
     * printed, so the remaining steps are skipped.
     */
    public final void clearAll() {
        try {
            if (salesMastersList != null) {
                salesMastersList.clear();
            }
            if (salesDetailsList != null) {
                salesDetailsList.clear();
            }
            if (allProductsList != null) {
                allProductsList.clear();
            }

            if (orderItemList != null) {
                orderItemList.clear();
            }

            // The order matters. The first null view throws, and every view after it is left
            // unchanged.
            listView.setVisibility(View.GONE);
            layout_billInfo.setVisibility(View.GONE);
            layout_productInfo.setVisibility(View.GONE);

            txt_totalItem.setText("");
            txt_totalQty.setText("");
            txt_totalBVAmount.setText("");
            txt_totalBillAmount.setText("");

            et_billNo.setText("");
            acedt_productName.setText("");


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a progress dialog first. The callback is expected to dismiss it, and the catch block
     * dismisses it if the request cannot be sent.
     */
    private void executeToSalesReturnBillDetailRequest() {
        try {
            AppUtils.showProgressDialog(this);
            // The reply goes to ResponseCallbacks with code 9, not to this activity's code.
            WebService.executeAPI(this, WebService.getWebServiceMethod().executeToGetSalesReturnDeepBillDetailResult(createSalesReturnBillDetailRequest()), new ResponseCallbacks(this, 9));
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, "SaleBillReturnTransDeep_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Unlike the bill-detail request, this one is handled by RefreshResponseCallbacks, with code
     * 11.
     */
    private void executeToSendReturnOTPRequest() {
        try {
            AppUtils.showProgressDialog(this);
            WebService.executeAPI(this, WebService.getWebServiceMethod().executeToSendSalesReturnOTPResult(createSendSalesReturnOTPRequest()), new RefreshResponseCallbacks(this, 11));
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, "SaleBillReturnTransDeep_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * The bill number is sent exactly as typed, without trimming, under the key Bill_No.
     */
    public final HashMap<String, String> createSalesReturnBillDetailRequest() {
        JSONObject parentObject = new JSONObject();
        try {
            parentObject.put("Bill_No", "" + et_billNo.getText().toString());
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, "SaleBillReturnTransDeep_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        // The JSON is passed through AppUtils.getEncryptRequest, and its map is returned even when
        // adding the field failed.
        return AppUtils.getEncryptRequest(parentObject);
    }

    /**
     * Needs the bill master in salesMastersList element 0. The totals come from the current
     * orderItemList, so they must be read after the user has finished queueing items.
     */
    public final HashMap<String, String> createSendSalesReturnOTPRequest() {
        JSONObject parentObject = new JSONObject();
        try {
            // Today's date on the device, in day/month/year form, for example 05/03/2024 style
            // with two-digit day and month.
            parentObject.put("Date", "" + new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
            // If the master list is empty, get(0) throws here. The catch block then reports it,
            // and a request holding only the date is still returned.
            parentObject.put("Bill_No", "" + salesMastersList.get(0).getBillNo());
            parentObject.put("Bill_Fyear", "" + salesMastersList.get(0).getFyear());
            parentObject.put("Distri_No", "" + salesMastersList.get(0).getPCode());
            // Both totals are the decimal strings built by getTotalAmount and getTotalBVAmount,
            // for example "130.0".
            parentObject.put("Total_Amount", "" + getTotalAmount());
            parentObject.put("Total_Bv", "" + getTotalBVAmount());
            parentObject.put("Mobile_Exist", "" + salesMastersList.get(0).getMobileExist());

        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, "SaleBillReturnTransDeep_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(parentObject);
    }

    /**
     * Builds the final save request. The bill-level fields come from master element 0 and the user
     * preferences. The per-item fields come from each queued item, and the line items are sent as
     * one JSON string.
     */
    public final HashMap<String, String> createSaveSalesReturnTransactionRequest() {
        JSONObject parentObject = new JSONObject();
        try {
            parentObject.put("userName", AppController.getSpUserInfo().getString("sp_user_Puc_Id", ""));
            parentObject.put("Depo_Code", "" + AppController.getSpUserInfo().getString("sp_user_Puc_Code", ""));
            parentObject.put("Distri_No", "" + salesMastersList.get(0).getPCode());
            parentObject.put("Bill_No", "" + salesMastersList.get(0).getBillNo());
            // A fixed literal value sent for every save.
            parentObject.put("Bill_By", "and");
            parentObject.put("Bill_Date", "" + new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
            parentObject.put("Total_Amount", "" + getTotalAmount());
            parentObject.put("Total_Bv", "" + getTotalBVAmount());
            parentObject.put("Discount", "" + salesMastersList.get(0).getDiscount());

            // One JSON object per queued item, in the order they sit in orderItemList.
            JSONArray detailArray = new JSONArray();
            for (SalesReturnOrderedItem item : orderItemList) {
                JSONObject detailObject = new JSONObject();
                // The inner try means a failure on one item skips only that item. The others are
                // still added to the array.
                try {

                    detailObject.put("Bill_Depo_Code", "" + AppController.getSpUserInfo().getString("sp_user_Puc_Code", ""));
                    detailObject.put("Bill_Fyear", "" + salesMastersList.get(0).getFyear());
                    detailObject.put("Bill_No", "" + salesMastersList.get(0).getBillNo());

                    detailObject.put("Item_Code", "" + item.getItemCode());
                    detailObject.put("Qty", "" + item.getQty());
                    // Ret_Qty carries the quantity returned before this screen, and New_Ret_Qty
                    // carries the quantity being returned now.
                    detailObject.put("Ret_Qty", "" + item.getPrevRetQty());
                    detailObject.put("New_Ret_Qty", "" + item.getRetQty());
                    detailObject.put("Rate", "" + item.getRate());
                    detailObject.put("Item_Rate", "" + item.getItemRate());
                    detailObject.put("Item_Amt", "" + item.getItemAmt());
                    detailObject.put("Bv", "" + item.getBV());
                    detailObject.put("Amt", "" + item.getAmount());
                    // The per-line total is computed here rather than copied from the bill. For
                    // example, RetQty 2 with BV 15.0 gives 30.0.
                    detailObject.put("Total_Bv", "" + item.getRetQty() * item.getBV());

                    detailObject.put("CGST", "" + item.getCgst());
                    detailObject.put("SGST", "" + item.getSGST());
                    detailObject.put("IGST", "" + item.getIgst());
                    detailObject.put("CGST_Amount", "" + item.getCgsTAmount());
                    detailObject.put("SGST_Amount", "" + item.getSGSTAmount());
                    detailObject.put("IGST_Amount", "" + item.getIgstAmount());
                    detailObject.put("Hsn_Code", "" + item.getHsnCode());

                    detailObject.put("Article_Id", "" + item.getArticleId());
                    detailObject.put("Tag", "" + item.getTag());
                    detailObject.put("RuimNo", "" + item.getRuimno());

                    detailObject.put("Serv_Amt", "" + item.getServAmt());
                    detailObject.put("Unit_Pric", "" + item.getUnitPric());
                    detailObject.put("Comm_Rate", "" + item.getCommRate());
                    detailObject.put("Other_Rate", "" + item.getAdlRate());
                    detailObject.put("Other_Tax", "" + item.getAdlTax());

                    detailArray.put(detailObject);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The array is sent as its JSON text inside a string field, not as a nested array.
            parentObject.put("JsonText", "" + detailArray);

        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, "SaleBillReturnTransDeep_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        // Like the other builders, it returns whatever was added before any failure.
        return AppUtils.getEncryptRequest(parentObject);
    }

    public final void executeToSaveSalesReturnTransactionRequest() {
        try {
            AppUtils.showProgressDialog(this);
            // The callback always dismisses the progress dialog first. It then tells a failed call
            // (null) apart from an empty reply and from a real result.
            WebService.executeAPI(this, WebService.getWebServiceMethod().executeToSaveSalesReturnDeepTransactionResult(createSaveSalesReturnTransactionRequest()), response -> {
                try {
                    AppUtils.dismissProgressDialog();
                    if (response == null) {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                    } else if (response.isEmpty()) {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_SaveTrans));
                    } else {
                        // The server message is parsed as CommonResponseResult and stripped of
                        // HTML markup by Html.fromHtml. It is then shown in a dialog that finishes
                        // the activity.
                        AppUtils.alertDialogWithFinish(this, Html.fromHtml(new Gson().fromJson(response, CommonResponseResult.class).getMessage()).toString());
                    }
                } catch (Exception e) {
                    // A reply that cannot be parsed lands here, and a generic exception dialog is
                    // shown.
                    AppUtils.showExceptionDialog(this);
                    AppUtils.sendExceptionMail(this, e, "SaleBillReturnTransDeep_Activity");
                }
            });
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, "SaleBillReturnTransDeep_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    // The article id is the number in "[...]" that follows the "{...}" part of the product name.
    public final int getArticleIdFromProductName(String productName) {
        // For "Soap {123} [45]", the splits run as follows. Splitting on "{" gives "123} [45]",
        // then on "}" gives " [45]", then on "[" gives "45]", and then on "]" gives "45". The
        // result is 45.
        int articleId = 0;
        try {
            String[] articleIdArray = productName.split("\\{");
            // Each length check stops the parse as soon as a bracket is missing, leaving the
            // result at 0.
            if (articleIdArray.length >= 2) {
                articleIdArray = articleIdArray[1].split("\\}");
                if (articleIdArray.length >= 2) {
                    articleIdArray = articleIdArray[1].split("\\[");
                    if (articleIdArray.length >= 2) {
                        articleIdArray = articleIdArray[1].split("\\]");
                        if (articleIdArray.length > 0) {
                            // Text that is not a plain integer, such as " 45" with a space, makes
                            // parseInt throw. The exception is caught, so the method returns 0.
                            articleId = Integer.parseInt(articleIdArray[0]);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return articleId;
    }

    // The item code is the number inside "{...}" of the product name.
    public final int getItemCodeFromProductName(String productName) {
        // For "Soap {123} [45]", splitting on "{" and then on "}" leaves "123", so the item code
        // is 123. A missing "{" or a non-numeric value gives 0.
        int itemCode = 0;
        try {
            String[] itemCodeArray = productName.split("\\{");
            if (itemCodeArray.length >= 2) {
                itemCodeArray = itemCodeArray[1].split("\\}");
                if (itemCodeArray.length > 0) {
                    itemCode = Integer.parseInt(itemCodeArray[0]);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return itemCode;
    }

    /**
     * An autocomplete adapter that matches any product whose name contains the typed text,
     * ignoring case. It keeps the full product list in tempItems, because filtering replaces the
     * adapter's own contents.
     */
    public class AppCompatAutoCompleteTextViewAdapter extends ArrayAdapter<SalesReturnBillDetailResult.AllProducts> {

        public CopyOnWriteArrayList<SalesReturnBillDetailResult.AllProducts> items, tempItems, suggestions;
        public Context context;

        /**
         * The list handed in becomes the adapter's working list. ArrayAdapter works on the list it
         * is given, so clear() and add() in publishResults change that same list.
         */
        public AppCompatAutoCompleteTextViewAdapter(Context context, int layoutResourceId, int loginTextViewResId, CopyOnWriteArrayList<SalesReturnBillDetailResult.AllProducts> items) {
            super(context, layoutResourceId, loginTextViewResId, items);
            this.context = context;
            this.items = items;
            // A copy made when the adapter is built. Every filter pass searches this full set, so
            // products removed from the working list by an earlier narrow filter can still be
            // found.
            tempItems = new CopyOnWriteArrayList<>(items);
            suggestions = new CopyOnWriteArrayList<>();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            try {
                // Rows are inflated only when no recycled view is offered, so each recycled row is
                // just refilled.
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.autocompletetextview_adapter, parent, false);
                }

                // Reads from the working list, so it shows the current filtered entries.
                SalesReturnBillDetailResult.AllProducts products = items.get(position);
                if (products != null) {
                    TextView lblName = (AppCompatTextView) convertView.findViewById(R.id.text1);
                    if (lblName != null) {
                        lblName.setText(products.getItemName());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return convertView;
        }

        @Override
        public Filter getFilter() {
            return nameFilter;
        }

        public Filter nameFilter = new Filter() {
            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // Makes a picked row put the product's full name into the text field. The click
                // handler then parses that text.
                return ((SalesReturnBillDetailResult.AllProducts) (resultValue)).getItemName();
            }

            @Override
            public FilterResults performFiltering(CharSequence constraint) {

                // A null constraint returns empty results. A count of 0 makes publishResults keep
                // the current list.
                if (constraint != null) {
                    try {
                        // The same suggestions list is cleared and refilled on every pass. The
                        // results therefore point at a shared object, not a snapshot.
                        suggestions.clear();

                        for (SalesReturnBillDetailResult.AllProducts products : tempItems) {
                            // Both sides are trimmed and lowercased, so "soap" typed in any case
                            // matches "  Soap {123} [45]".
                            if (products.getItemName().trim().toLowerCase().contains(constraint.toString().trim().toLowerCase())) {
                                suggestions.add(products);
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
                    // The values are read as the copy-on-write list that performFiltering stored.
                    CopyOnWriteArrayList<SalesReturnBillDetailResult.AllProducts> filterList = (CopyOnWriteArrayList<SalesReturnBillDetailResult.AllProducts>) results.values;
                    // When nothing matches, the previous list is kept, so the dropdown does not
                    // empty out.
                    if (results != null && results.count > 0) {
                        // Clears the working list, which is the list passed to the constructor,
                        // before refilling it with the matches.
                        clear();
                        for (SalesReturnBillDetailResult.AllProducts products : filterList) {
                            add(products);
                            // The dropdown is notified after each single add, not once at the end.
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
     * Attaches the product autocomplete to allProductsList and reveals the product section. It
     * does neither when the list is empty, and shows a stock alert instead.
     */
    public final void setAutoCompleteAdapter() {
        try {
            if (allProductsList.size() > 0) {
                // Suggestions appear only after at least two characters are typed.
                acedt_productName.setThreshold(2);
                AppCompatAutoCompleteTextViewAdapter adapter = new AppCompatAutoCompleteTextViewAdapter(this, R.layout.autocompletetextview_adapter, R.id.text1, allProductsList);
                acedt_productName.setAdapter(adapter);
                layout_productInfo.setVisibility(View.VISIBLE);

            } else {
                AppUtils.alertDialog(this, getResources().getString(R.string.txt_error_stockPuc));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the queue with every bill line that still has units left, each set to return all of
     * them. Lines with nothing left are skipped and trigger one warning.
     */
    public final void addDiscountItemInOrderedList() {
        try {
            if (orderItemList != null) {
                orderItemList.clear();
            }

            boolean isError = false;
            for (SalesReturnBillDetailResult.SalesDetail detail : salesDetailsList) {
                // For example, Qty 4 and RetQty 4 give 0, so the line is skipped and the warning
                // flag is set. Qty 4 and RetQty 1 queue 3 units.
                long remainingQty = detail.getQty() - detail.getRetQty();

                if (remainingQty > 0) {
                    SalesReturnOrderedItem item = new SalesReturnOrderedItem();

                    item.setBillDate(detail.getBillDate());
                    item.setItemName(detail.getItemName());
                    item.setFyear(detail.getFyear());
                    item.setDepoCode(detail.getDepoCode());
                    item.setBillDepoCode(detail.getBillDepoCode());
                    item.setBillFyear(detail.getBillFyear());
                    item.setBillNo(detail.getBillNo());
                    item.setSrno(detail.getSrno());
                    item.setItemCode(detail.getItemCode());
                    item.setQty(detail.getQty());
                    item.setPrevRetQty(detail.getRetQty());
                    // The whole remaining quantity is queued, unlike the one-unit step in
                    // addReturnItemInOrderedList.
                    item.setRetQty(remainingQty);

                    item.setBV(detail.getBV());
                    item.setItemRate(detail.getItemRate());
                    item.setDiscRate(detail.getDiscRate());
                    item.setRate(detail.getRate());
                    item.setItemAmt(detail.getItemAmt());
                    item.setTotalBv(detail.getTotalBv());
                    item.setItemTaxRate(detail.getItemTaxRate());
                    item.setTaxAmt(detail.getTaxAmt());
                    item.setAdlRate(detail.getAdlRate());
                    item.setCgst(detail.getCgst());
                    item.setSGST(detail.getSGST());
                    item.setCgsTAmount(detail.getCgsTAmount());
                    item.setSGSTAmount(detail.getSGSTAmount());
                    item.setAdlTax(detail.getAdlTax());
                    item.setCstRate(detail.getCstRate());
                    item.setCstAmt(detail.getCstAmt());
                    item.setSGST(detail.getSGST());
                    item.setAttrib1(detail.getAttrib1());
                    item.setAttrib2(detail.getAttrib2());
                    item.setStartno(detail.getStartno());
                    item.setLastno(detail.getLastno());
                    item.setUnit(detail.getUnit());
                    item.setESNNO(detail.getESNNO());
                    item.setDiscountRt(detail.getDiscountRt());
                    item.setCommRate(detail.getCommRate());
                    item.setSecurity(detail.getSecurity());
                    item.setUnitPric(detail.getUnitPric());
                    item.setServAmt(detail.getServAmt());
                    item.setAmount(detail.getAmount());
                    item.setRuimno(detail.getRuimno());
                    item.setTotal(detail.getTotal());
                    item.setTag(detail.getTag());
                    item.setArticleId(detail.getArticleId());
                    item.setHsnCode(detail.getHsnCode());
                    item.setIgst(detail.getIgst());
                    item.setIgstAmount(detail.getIgstAmount());
                    orderItemList.add(item);

                } else {
                    // One flag covers all skipped lines, so at most one snackbar is shown however
                    // many lines had nothing left.
                    isError = true;
                }
            }

            if (isError) {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_Return1));
            }

            // Refreshes the list and totals even when nothing was queued. In that case the list
            // and save button are hidden.
            setOrderedItemListAdapter();

        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "SaleBillReturnTransDeep_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Adds one unit of the product named in the autocomplete field. Callers must run the bill and
     * quantity checks first, because this method does not check limits.
     */
    void addReturnItemInOrderedList() {
        try {
            boolean isFoundProduct = false;
            // Products are matched by article id and item code, both parsed from the field text,
            // the same way the click handler matches them.
            for (SalesReturnOrderedItem item : orderItemList) {
                if (item.getArticleId() == getArticleIdFromProductName(acedt_productName.getText().toString().trim())) {
                    if (item.getItemCode() == getItemCodeFromProductName(acedt_productName.getText().toString().trim())) {
                        isFoundProduct = true;
                    }
                }
            }

            if (isFoundProduct) {
                for (SalesReturnOrderedItem item : orderItemList) {
                    if (item.getArticleId() == getArticleIdFromProductName(acedt_productName.getText().toString().trim())) {
                        if (item.getItemCode() == getItemCodeFromProductName(acedt_productName.getText().toString().trim())) {
                            // Every queued item that matches gets one more unit. For example, a
                            // RetQty of 2 becomes 3.
                            item.setRetQty(item.getRetQty() + 1L);
                        }
                    }
                }

            } else {
                // A new product is built from its bill row and starts at one unit. One queued item
                // is created for each bill row that matches.
                for (SalesReturnBillDetailResult.SalesDetail detail : salesDetailsList) {
                    if (detail.getArticleId() == getArticleIdFromProductName(acedt_productName.getText().toString().trim())) {
                        if (detail.getItemCode() == getItemCodeFromProductName(acedt_productName.getText().toString().trim())) {
                            SalesReturnOrderedItem item = new SalesReturnOrderedItem();

                            item.setBillDate(detail.getBillDate());
                            item.setItemName(detail.getItemName());
                            item.setFyear(detail.getFyear());
                            item.setDepoCode(detail.getDepoCode());
                            item.setBillDepoCode(detail.getBillDepoCode());
                            item.setBillFyear(detail.getBillFyear());
                            item.setBillNo(detail.getBillNo());
                            item.setSrno(detail.getSrno());
                            item.setItemCode(detail.getItemCode());
                            item.setQty(detail.getQty());
                            // Keeps the bill's earlier returned quantity apart from the new
                            // RetQty. The save request sends both.
                            item.setPrevRetQty(detail.getRetQty());
                            item.setRetQty(1L);

                            item.setBV(detail.getBV());
                            item.setItemRate(detail.getItemRate());
                            item.setDiscRate(detail.getDiscRate());
                            item.setRate(detail.getRate());
                            item.setItemAmt(detail.getItemAmt());
                            item.setTotalBv(detail.getTotalBv());
                            item.setItemTaxRate(detail.getItemTaxRate());
                            item.setTaxAmt(detail.getTaxAmt());
                            item.setAdlRate(detail.getAdlRate());
                            item.setCgst(detail.getCgst());
                            item.setSGST(detail.getSGST());
                            item.setCgsTAmount(detail.getCgsTAmount());
                            item.setSGSTAmount(detail.getSGSTAmount());
                            item.setAdlTax(detail.getAdlTax());
                            item.setCstRate(detail.getCstRate());
                            item.setCstAmt(detail.getCstAmt());
                            item.setSGST(detail.getSGST());
                            item.setAttrib1(detail.getAttrib1());
                            item.setAttrib2(detail.getAttrib2());
                            item.setStartno(detail.getStartno());
                            item.setLastno(detail.getLastno());
                            item.setUnit(detail.getUnit());
                            item.setESNNO(detail.getESNNO());
                            item.setDiscountRt(detail.getDiscountRt());
                            item.setCommRate(detail.getCommRate());
                            item.setSecurity(detail.getSecurity());
                            item.setUnitPric(detail.getUnitPric());
                            item.setServAmt(detail.getServAmt());
                            item.setAmount(detail.getAmount());
                            item.setRuimno(detail.getRuimno());
                            item.setTotal(detail.getTotal());
                            item.setTag(detail.getTag());
                            item.setArticleId(detail.getArticleId());
                            item.setHsnCode(detail.getHsnCode());
                            item.setIgst(detail.getIgst());
                            item.setIgstAmount(detail.getIgstAmount());
                            orderItemList.add(item);
                        }
                    }
                }

            }

            // The field is emptied and refocused so the next product can be typed straight away.
            acedt_productName.setText("");
            acedt_productName.requestFocus();
            // Called last, so the list and totals reflect the change just made.
            setOrderedItemListAdapter();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the queue and its totals when it has at least one item. Otherwise it hides the list
     * and the save button. It does not reset the total labels.
     */
    public void setOrderedItemListAdapter() {
        try {
            if (orderItemList.size() > 0) {
                listView.setVisibility(View.VISIBLE);
                layout_saveBtn.setVisibility(View.VISIBLE);

                // The adapter takes only the activity, not a list.
                adapterOrder = new SalesReturnDeepTransOrdered_Adapter(this);
                listView.setAdapter(adapterOrder);
                adapterOrder.notifyDataSetChanged();

                // The item count is the number of queued entries, not the number of units.
                txt_totalItem.setText(getResources().getString(R.string.txt_return_items) + orderItemList.size());

                //Get Total Qty

                double totalQty = 0d;
                // Sums RetQty over the queue. For example, items holding 2 and 1 give 3.0, shown
                // with a decimal point because a double is used.
                try {
                    for (SalesReturnOrderedItem item : orderItemList) {
                        totalQty = totalQty + item.getRetQty();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                txt_totalQty.setText(getResources().getString(R.string.txt_return_qty) + totalQty);


                // Both totals come from the same queue and are recomputed on each refresh.
                txt_totalBVAmount.setText(getResources().getString(R.string.txt_return_bv) + getTotalBVAmount());
                txt_totalBillAmount.setText(getResources().getString(R.string.txt_return_Amt) + getTotalAmount());

            } else {
                // With an empty queue the save button is hidden too, so the empty-queue check in
                // the save handler acts as a second guard.
                listView.setVisibility(View.GONE);
                layout_saveBtn.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returned as a string because it is placed straight into labels and request fields.
     */
    public final String getTotalAmount() {
        double totalAmount = 0.0;
        try {
            for (SalesReturnOrderedItem item : orderItemList) {
                // Each line adds RetQty times ItemRate. For example, 2 × 50.0 plus 1 × 30.0 gives
                // "130.0". An empty queue gives "0.0".
                totalAmount = totalAmount + (item.getRetQty() * item.getItemRate());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "" + totalAmount;
    }

    /**
     * The same pattern using BV. For example, 2 × 15.0 plus 1 × 10.0 gives "40.0".
     */
    public final String getTotalBVAmount() {
        double totalBvAmount = 0.0;
        try {
            for (SalesReturnOrderedItem item : orderItemList) {
                totalBvAmount = totalBvAmount + (item.getRetQty() * item.getBV());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "" + totalBvAmount;
    }

    /**
     * A confirmation step that must be passed before the OTP request is sent. It cannot be
     * dismissed by back or by tapping outside.
     */
    public void showReturnConfirmDialog() {
        try {

            final Dialog alertDialog = AppUtils.createDialog(this, false);
            alertDialog.setCancelable(false);

            AppCompatTextView txt_DialogTitle = (AppCompatTextView) alertDialog.findViewById(R.id.txt_DialogTitle);
            txt_DialogTitle.setText(getResources().getString(R.string.txt_sureReturn));

            AppCompatTextView txt_submit = (AppCompatTextView) alertDialog.findViewById(R.id.txt_submit);
            txt_submit.setText(getResources().getString(R.string.txt_Return));
            // The dialog is dismissed before the network check. A missing connection therefore
            // shows a snackbar and requires the user to tap save again.
            txt_submit.setOnClickListener(v -> {
                try {
                    AppUtils.hideKeyboardOnClick(SaleBillReturnTransDeep_Activity.this, v);
                    alertDialog.dismiss();

                    if (!AppUtils.isNetworkAvailable(this)) {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                    } else {
                        // Sending the OTP request is the only step taken here. The save itself
                        // waits for ShowOTPInputDialog.
                        executeToSendReturnOTPRequest();
                    }


                } catch (Exception e) {
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });

            AppCompatTextView txt_cancel = (AppCompatTextView) alertDialog.findViewById(R.id.txt_cancel);
            // Cancel only closes the dialog, and the queue stays as it was.
            txt_cancel.setOnClickListener(v -> {
                AppUtils.hideKeyboardOnClick(SaleBillReturnTransDeep_Activity.this, v);
                try {
                    alertDialog.dismiss();
                } catch (Exception e) {
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }

            });

            // Shown only after both listeners are attached.
            alertDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showExceptionDialog(this);
            AppUtils.sendExceptionMail(this, e, "SaleBillReturnTransDeep_Activity");
        }
    }

    /**
     * Builds a code from the bill number, financial year and party code of master element 0. It
     * throws to the caller if either number is not a plain integer, because nothing here catches
     * it.
     */
    public String createOTP() {
        String billNo = "" + salesMastersList.get(0).getBillNo();
        String fYear = "" + salesMastersList.get(0).getFyear();
        String distributorNo = "" + salesMastersList.get(0).getPCode();

        // The first product uses int arithmetic, so it wraps for party codes above about 2,844,000
        // before being widened to double.
        double n1 = Integer.parseInt(distributorNo) * 755;
        double n2 = Integer.parseInt(billNo) * n1;
        // For example, party code 2 and bill number 3 give 1510, then 4530, then 4530 / 678 ≈
        // 6.68.
        double n3 = n2 / 678;
        // The cast drops the fraction, so 6.68 becomes 6.
        int n = (int) n3;
        // The financial year, the truncated number and the party code are joined as text. With the
        // values above, that is the year followed by "6" and then "2".
        String ranSalt = "" + fYear + n + "" + distributorNo;
        // The joined text is returned in the form produced by AppUtils.base64EncodedString.
        return "" + AppUtils.base64EncodedString(ranSalt) + "";
    }

    /**
     * Prompts for a numeric code and sends the save request only when the typed text exactly
     * equals otpPUC. A wrong or empty entry keeps the dialog open with an error.
     */
    public final void ShowOTPInputDialog(String otpPUC) {


        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getResources().getString(R.string.txt_otp_verify));

            // A plain edit field built in code serves as the dialog body, so no layout resource is
            // needed.
            final AppCompatEditText text = new AppCompatEditText(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.setMargins(10, 5, 10, 5);
            text.setLines(1);
            text.setMaxLines(1);
            // A number-only keyboard and a single line suit a numeric code.
            text.setInputType(InputType.TYPE_CLASS_NUMBER);
            text.setLayoutParams(lp);
            builder.setView(text);
            // Null listeners here only create the buttons. Their real listeners are attached after
            // show, so a wrong entry does not close the dialog.
            builder.setPositiveButton(getResources().getString(R.string.txt_yes), null);
            builder.setNegativeButton(getResources().getString(R.string.txt_no), null);

            final AlertDialog dialog = builder.create();

            // Tapping outside closes the dialog without saving.
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();

            // getButton is called after show because the dialog's buttons exist only once it is
            // shown.
            Button buttonPositive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            buttonPositive.setOnClickListener(view -> {
                try {
                    // Empty input is caught before the comparison, so it gets the required-field
                    // error instead of the wrong-code error.
                    if (text.getText().toString().isEmpty()) {
                        text.setError(getResources().getString(R.string.error_field_required));
                        text.requestFocus();
                    } else if (text.getText().toString().equals(otpPUC)) {
                        AppUtils.hideKeyboardOnClick(SaleBillReturnTransDeep_Activity.this, view);
                        dialog.dismiss();

                        // The dialog is closed before saving. The save's own progress dialog and
                        // reply then take over.
                        executeToSaveSalesReturnTransactionRequest();


                    } else {
                        text.setError(getResources().getString(R.string.error_correctOTP));
                        text.requestFocus();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            });

            // Negative simply closes the dialog. The queue and the bill stay loaded, so Save can
            // be tapped again.
            Button buttonNegative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            buttonNegative.setOnClickListener(view -> {
                try {
                    AppUtils.hideKeyboardOnClick(SaleBillReturnTransDeep_Activity.this, view);
                    dialog.dismiss();

                } catch (Exception e) {
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });

        } catch (Exception e) {
            // A failure while building or showing the dialog is only printed, so the user sees no
            // prompt.
            e.printStackTrace();
        }


    }

}
