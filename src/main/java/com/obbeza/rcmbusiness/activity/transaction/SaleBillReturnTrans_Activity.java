/*
 * Drives a sales-bill return screen: onCreate reads a compressed bill master from the intent,
 * requests that bill's details, and addItemInOrderedList turns the detail rows into editable
 * return items shown in a list. The helper checks then decide whether the bill can be returned at
 * all, whether a discounted bill must be returned in full, and which items count toward the
 * totals. The totals, the save request, the OTP request and the confirm dialog all read the same
 * static lists and filter items through checkGlobalCondition, so a change to that rule changes
 * every figure at once. Saving goes through a confirm dialog and an OTP dialog whose click
 * handlers live in separate listener classes.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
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
import com.obbeza.rcmbusiness.activity.DialogSubmitClickListener;
import com.obbeza.rcmbusiness.activity.reports.SharedClickDispatcher;
import com.obbeza.rcmbusiness.adapter.ActivityCallbackListener;
import com.obbeza.rcmbusiness.adapter.SalesReturnTransOrdered_Adapter;
import com.obbeza.rcmbusiness.pojo.SalesReturnBillDetailResult;
import com.obbeza.rcmbusiness.pojo.SalesReturnOrderedItem;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SaleBillReturnTrans_Activity extends BaseActivity {
    /**
     * Passed to the analytics event and to exception mails so reports can be traced to this
     * screen.
     */
    public String TAG = "SaleBillReturnTrans_Activity";

    public CoordinatorLayout coordinatorLayout;

    /**
     * Header fields for the bill; only txt_deductFromLedger is touched in this class, when
     * clearAll blanks it.
     */
    public AppCompatTextView txt_billPartyName, txt_billNo, txt_billDate, txt_billValue, txt_deductFromLedger;

    public AppCompatEditText et_remark;


    /**
     * Static, so these views are shared by every instance of this activity; onDestroy clears them
     * only when the instance being destroyed still owns them.
     */
    public static LinearLayout layout_billInfo, layout_return, layout_no_return, layout_saveBtn, layout_billInfoCheck, layout_cb_all;


    public AppCompatTextView txt_no_return, txt_offer_no_return;

    public AppCompatCheckBox cb_all;


    /**
     * Static list view; setOrderedItemListAdapter attaches a fresh adapter to it each time the
     * item list is rebuilt.
     */
    public static RecyclerView listView;

    public SalesReturnTransOrdered_Adapter adapterOrder;

    public AppCompatButton btn_save;

    /**
     * Static total labels, rewritten by setOrderedItemListAdapter and blanked by clearAll.
     */
    public static AppCompatTextView txt_totalItem, txt_totalQty, txt_totalBVAmount, txt_totalBillAmount;


    /**
     * Set from the intent extra in onCreate; null means no bill to work on, and the screen only
     * shows an error snack.
     */
    public static SalesReturnBillDetailResult.SalesMaster salesMaster;
    /**
     * Detail rows of the bill as returned by the detail request; each row carries the sold Qty and
     * the already returned RetQty, so Qty minus RetQty is what is still returnable.
     */
    public static CopyOnWriteArrayList<SalesReturnBillDetailResult.SalesDetail> salesDetailsList = new CopyOnWriteArrayList<SalesReturnBillDetailResult.SalesDetail>();

    /**
     * Editable return rows built one per detail row by addItemInOrderedList; the check box state
     * and the chosen RetQty of each row are kept here.
     */
    public static CopyOnWriteArrayList<SalesReturnOrderedItem> orderItemList = new CopyOnWriteArrayList<SalesReturnOrderedItem>();

    /**
     * Source of the choices shown by showRemarkDialog; onCreate empties it and an empty list gives
     * a dialog with no choices.
     */
    public ArrayList<SalesReturnBillDetailResult.Remark> remarkList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.salesreturntransactions_activity);
        try {
            // Resizing the window keeps the remark field and save button visible above the soft
            // keyboard.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), this);
            AppUtils.sendFirebaseEvent(TAG);
            // Static state may still hold a previous bill from an earlier instance, so it is reset
            // before anything is read.
            salesMaster = null;
            if (salesDetailsList != null) {
                salesDetailsList.clear();
            }

            if (orderItemList != null) {
                orderItemList.clear();
            }
            if (remarkList != null) {
                remarkList.clear();
            }

            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            layout_billInfo = findViewById(R.id.layout_billInfo);

            txt_billPartyName = findViewById(R.id.txt_billPartyName);
            txt_billNo = findViewById(R.id.txt_billNo);
            txt_billDate = findViewById(R.id.txt_billDate);
            txt_billValue = findViewById(R.id.txt_billValue);
            txt_deductFromLedger = findViewById(R.id.txt_deductFromLedger);
            et_remark = findViewById(R.id.et_remark);

            cb_all = findViewById(R.id.cb_all);
            layout_cb_all = findViewById(R.id.layout_cb_all);

            listView = findViewById(R.id.listView);

            layout_saveBtn = findViewById(R.id.layout_saveBtn);
            layout_return = findViewById(R.id.layout_return);
            layout_no_return = findViewById(R.id.layout_no_return);

            layout_billInfoCheck = findViewById(R.id.layout_billInfoCheck);

            txt_no_return = findViewById(R.id.txt_no_return);
            txt_offer_no_return = findViewById(R.id.txt_offer_no_return);

            btn_save = findViewById(R.id.btn_save);

            txt_totalItem = findViewById(R.id.txt_totalItem);
            txt_totalQty = findViewById(R.id.txt_totalQty);
            txt_totalBVAmount = findViewById(R.id.txt_totalBVAmount);
            txt_totalBillAmount = findViewById(R.id.txt_totalBillAmount);

            if (getIntent() != null && getIntent().getExtras() != null && getIntent().hasExtra("salesMaster")) {
                // The extra holds GZIP-compressed JSON of the bill master. Only its bill number
                // and financial year are used to request the full details.
                salesMaster = new Gson().fromJson(AppUtils.decompressGZIP(getIntent().getStringExtra("salesMaster")), SalesReturnBillDetailResult.SalesMaster.class);
            }
            // Without a bill master no request can be built, since
            // createSalesReturnBillDetailRequest reads its bill number and year.
            if (salesMaster != null) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                listView.setLayoutManager(layoutManager);
                listView.setItemAnimator(new DefaultItemAnimator());
                // Select-all toggles every row's check box and redraws the list; on a discounted
                // bill the check box row is hidden instead, because addItemInOrderedList already
                // checks every row.
                cb_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
                        try {
                            if (salesMaster != null && salesMaster.getDiscount() > 0 && salesMaster.getDiscount() > 0) {
                                layout_cb_all.setVisibility(View.GONE);
                            } else {
                                layout_cb_all.setVisibility(View.VISIBLE);
                                // Nothing to toggle before the detail response has filled the
                                // list.
                                if (orderItemList != null && orderItemList.size() > 0) {
                                    if (isChecked) {
                                        // Only returnable rows are selected; rows flagged not
                                        // returnable keep their current state.
                                        for (int i = 0; i < orderItemList.size(); i++) {
                                            if (orderItemList.get(i).getIsReturnAble()) {
                                                SalesReturnOrderedItem orderedItem = orderItemList.get(i);

                                                // Matches the row to its detail by article id and
                                                // item code; a detail with Qty 3 and RetQty 3 leaves
                                                // 0, so that row stays unchecked.
                                                boolean isAlreadyReturned = false;
                                                try {
                                                    for (SalesReturnBillDetailResult.SalesDetail salesDetail : salesDetailsList) {
                                                        if (orderedItem.getArticleId() == salesDetail.getArticleId() && orderedItem.getItemCode() == salesDetail.getItemCode() && salesDetail.getQty() - salesDetail.getRetQty() <= 0) {
                                                            isAlreadyReturned = true;
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                // Rows already fully returned are never checked,
                                                // which keeps them out of checkGlobalCondition and
                                                // out of the totals.
                                                if (!isAlreadyReturned) {
                                                    orderItemList.get(i).setIsChecked(true);
                                                }
                                            }
                                        }


                                    } else {
                                        // Unchecking clears every row, returnable or not.
                                        for (int i = 0; i < orderItemList.size(); i++) {
                                            orderItemList.get(i).setIsChecked(false);
                                        }
                                    }
                                    // The adapter exists only after setOrderedItemListAdapter has
                                    // run, so a toggle before then only changes the data.
                                    if (adapterOrder != null) {
                                        adapterOrder.notifyDataSetChanged();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();


                        }
                    }
                });

                // The remark field opens a picker instead of free typing.
                et_remark.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        showRemarkDialog();
                    }
                });

                // The save button's click is handled by a shared dispatcher built with this
                // activity and the code 8.
                btn_save.setOnClickListener(new SharedClickDispatcher(this, 8));

                try {
                    AppUtils.showProgressDialog(SaleBillReturnTrans_Activity.this);
                    // The progress dialog stays up until the detail response reaches
                    // callBackExecuteToGetSalesReturnBillMasterDetailRequest; on a thrown error it
                    // is dismissed here instead.
                    WebService.executeAPI(SaleBillReturnTrans_Activity.this, WebService.getWebServiceMethod().executeToGetSalesReturnBillMasterDetailResult(createSalesReturnBillDetailRequest()), callBackExecuteToGetSalesReturnBillMasterDetailRequest);
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(SaleBillReturnTrans_Activity.this, e, TAG);
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            } else {
                // Reached when the intent had no usable bill master.
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(SaleBillReturnTrans_Activity.this, e, TAG);

            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Any progress dialog left open by a pending request is dismissed so it does not outlive
        // the activity.
        try {
            AppUtils.hideKeyboardOnDestroy(this);
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            // A newer instance may have replaced the static views; clearing only when the static
            // still points at this instance's view keeps the newer screen's state intact.
            if (layout_billInfo == findViewById(R.id.layout_billInfo)) {
                clearAll();
                // Dropping the static view references lets the destroyed activity's views be
                // released.
                layout_billInfo = layout_return = layout_no_return = layout_saveBtn = layout_billInfoCheck = layout_cb_all = null;
                listView = null;
                txt_totalItem = txt_totalQty = txt_totalBVAmount = txt_totalBillAmount = null;
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(SaleBillReturnTrans_Activity.this, e, TAG);

            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            // Only the toolbar home button is handled; it clears the shared state before closing
            // the screen.
            switch (item.getItemId()) {
                case android.R.id.home:
                    AppUtils.hideKeyboardOnDestroy(this);
                    clearAll();
                    finish();
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    break;
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(SaleBillReturnTrans_Activity.this, e, TAG);

            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        // The super call still runs for every item, including home after finish.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Resets the static bill state and blanks the visible totals; remarkList is not touched. If
     * the static views are already null, the exception is caught and printed.
     */
    public final void clearAll() {
        try {
            // Clearing salesMaster makes isDiscountableReturn false until a new bill is loaded.
            salesMaster = null;
            if (SaleBillReturnTrans_Activity.salesDetailsList != null) {
                SaleBillReturnTrans_Activity.salesDetailsList.clear();
            }
            if (SaleBillReturnTrans_Activity.orderItemList != null) {
                SaleBillReturnTrans_Activity.orderItemList.clear();
            }
            listView.setVisibility(View.GONE);
            layout_billInfo.setVisibility(View.GONE);
            txt_totalItem.setText("");
            txt_totalQty.setText("");
            txt_totalBVAmount.setText("");
            txt_deductFromLedger.setText("");
            txt_totalBillAmount.setText("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the encrypted detail request from the bill number and financial year only; each value
     * is turned into a string before being put.
     */
    public final HashMap<String, String> createSalesReturnBillDetailRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Bill_No", salesMaster.getBillNo() + "");
            jsonObject.put("Bill_Fyear", salesMaster.getFyear() + "");

        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(SaleBillReturnTrans_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        // On a failure above, the partly filled object is still encrypted and returned.
        return AppUtils.getEncryptRequest(jsonObject);
    }

    /**
     * Builds the encrypted save request: header fields for the bill and totals, plus JsonText
     * holding an array of only the rows that pass checkGlobalCondition.
     */
    public final HashMap<String, String> createSaveSalesReturnTransactionRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            // If the list is empty or any checked row has an invalid quantity, no fields are added
            // and an empty JSON object is encrypted.
            if (orderItemList.size() > 0 && isCorrectReturnableQty()) {
                jsonObject.put("userName", AppController.getSpUserInfo().getString("sp_user_Puc_Id", ""));
                jsonObject.put("Depo_Code", AppController.getSpUserInfo().getString("sp_user_Puc_Code", "") + "");
                jsonObject.put("Distri_No", salesMaster.getPCode() + "");
                jsonObject.put("Bill_No", salesMaster.getBillNo() + "");
                jsonObject.put("Bill_Fyear", salesMaster.getFyear() + "");
                jsonObject.put("Bill_By", "and");
                // The bill date sent is today's date formatted day/month/year in the device's
                // default locale.
                jsonObject.put("Bill_Date", new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()) + "");
                // Totals come from the same helpers the screen shows, so they cover exactly the
                // rows that are serialised below.
                jsonObject.put("Total_Amount", getTotalAmount() + "");
                jsonObject.put("Total_Bv", getTotalBVAmount() + "");
                jsonObject.put("Discount", salesMaster.getDiscount() + "");
                jsonObject.put("Mobile_Exist", salesMaster.getMobileExist() + "");
                // The remark is whatever showRemarkDialog last placed in the field, or empty.
                jsonObject.put("Remark", et_remark.getText().toString() + "");


                // A failure on one row is printed and that row is left out; the remaining rows are
                // still sent.
                JSONArray jsonArray = new JSONArray();
                for (SalesReturnOrderedItem item : orderItemList) {
                    try {
                        if (checkGlobalCondition(item)) {
                            JSONObject itemObject = new JSONObject();
                            itemObject.put("Bill_Depo_Code", AppController.getSpUserInfo().getString("sp_user_Puc_Code", "") + "");
                            itemObject.put("Bill_Fyear", salesMaster.getFyear() + "");
                            itemObject.put("Bill_No", salesMaster.getBillNo() + "");
                            itemObject.put("Item_Code", item.getItemCode() + "");
                            itemObject.put("Qty", item.getQty() + "");
                            // Ret_Qty is the quantity returned before this transaction, while
                            // New_Ret_Qty is the amount chosen now.
                            itemObject.put("Ret_Qty", item.getPrevRetQty() + "");
                            itemObject.put("New_Ret_Qty", item.getRetQty() + "");
                            itemObject.put("Rate", item.getRate() + "");
                            itemObject.put("Item_Rate", item.getItemRate() + "");
                            itemObject.put("Item_Amt", item.getItemAmt() + "");
                            itemObject.put("Bv", item.getBV() + "");
                            itemObject.put("Amt", item.getAmount() + "");
                            // Multiplication runs before the string concatenation, so a row
                            // returning 2 with BV 12.5 sends 25.0.
                            itemObject.put("Total_Bv", item.getRetQty() * item.getBV() + "");
                            itemObject.put("CGST", item.getCgst() + "");
                            itemObject.put("SGST", item.getSGST() + "");
                            itemObject.put("IGST", item.getIgst() + "");
                            itemObject.put("CGST_Amount", item.getCgsTAmount() + "");
                            itemObject.put("SGST_Amount", item.getSGSTAmount() + "");
                            itemObject.put("IGST_Amount", item.getIgstAmount() + "");
                            itemObject.put("Hsn_Code", item.getHsnCode() + "");
                            itemObject.put("Article_Id", item.getArticleId() + "");
                            itemObject.put("Tag", item.getTag() + "");
                            itemObject.put("RuimNo", item.getRuimno() + "");
                            itemObject.put("Serv_Amt", item.getServAmt() + "");
                            itemObject.put("Unit_Pric", item.getUnitPric() + "");
                            itemObject.put("Comm_Rate", item.getCommRate() + "");
                            itemObject.put("Other_Rate", item.getAdlRate() + "");
                            itemObject.put("Other_Tax", item.getAdlTax() + "");
                            jsonArray.put(itemObject);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The array is sent as its JSON text inside a string field, not as a nested array.
                jsonObject.put("JsonText", jsonArray + "");
            }
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(SaleBillReturnTrans_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(jsonObject);
    }

    /**
     * Builds the encrypted OTP request from the bill identity, today's date and the current
     * totals; like the save request it reads salesMaster, so it must run while a bill is loaded.
     */
    public final HashMap<String, String> createSendSalesReturnOTPRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Date", new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()) + "");
            jsonObject.put("Bill_No", salesMaster.getBillNo() + "");
            jsonObject.put("Bill_Fyear", salesMaster.getFyear() + "");
            jsonObject.put("Distri_No", salesMaster.getPCode() + "");
            jsonObject.put("Total_Amount", getTotalAmount() + "");
            jsonObject.put("Total_Bv", getTotalBVAmount() + "");
            jsonObject.put("Mobile_Exist", salesMaster.getMobileExist() + "");

        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(SaleBillReturnTrans_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(jsonObject);
    }

    /**
     * Sends the save request built from the current selection; the response goes to
     * callBackExecuteToSaveSalesReturnTransactionRequest.
     */
    public final void executeToSaveSalesReturnTransactionRequest() {
        try {
            AppUtils.showProgressDialog(SaleBillReturnTrans_Activity.this);
            WebService.executeAPI(SaleBillReturnTrans_Activity.this, WebService.getWebServiceMethod().executeToSaveSalesReturnNewTransactionResult(createSaveSalesReturnTransactionRequest()), callBackExecuteToSaveSalesReturnTransactionRequest);
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(SaleBillReturnTrans_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Field initialisers run before onCreate, so the listener holds this activity from
     * construction; the detail response is handled by this listener with the code 22.
     */
    WebService.APIResponseListener callBackExecuteToGetSalesReturnBillMasterDetailRequest = new ActivityCallbackListener(this, 22);

    /**
     * Handles the response to the save request, built with the code 7.
     */
    WebService.APIResponseListener callBackExecuteToSaveSalesReturnTransactionRequest = new RemoveblocActivityListener(this, 7);


    /**
     * Rebuilds orderItemList from salesDetailsList, copying each detail field and preparing the
     * return quantities, then redraws the list; salesDetailsList must already hold the bill's
     * rows.
     */
    public final void addItemInOrderedList() {
        try {
            // Clearing first keeps a repeated response from doubling the rows.
            if (orderItemList != null) orderItemList.clear();
            for (SalesReturnBillDetailResult.SalesDetail item : salesDetailsList) {
                // With Qty 5 and RetQty 2, the remaining returnable quantity is 3.
                long availableReturnableQty = item.getQty() - item.getRetQty();
                SalesReturnOrderedItem orderItem = new SalesReturnOrderedItem();
                orderItem.setBillDate(item.getBillDate());
                orderItem.setItemName(item.getItemName());
                orderItem.setFyear(item.getFyear());
                orderItem.setDepoCode(item.getDepoCode());
                orderItem.setBillDepoCode(item.getBillDepoCode());
                orderItem.setBillFyear(item.getBillFyear());
                orderItem.setBillNo(item.getBillNo());
                orderItem.setSrno(item.getSrno());
                orderItem.setItemCode(item.getItemCode());
                orderItem.setQty(item.getQty());
                // The earlier return count is kept apart from the new RetQty, which starts at the
                // full remaining amount; ActualRetQty keeps that remaining amount as the upper
                // bound that checkGlobalCondition tests.
                orderItem.setPrevRetQty(item.getRetQty());
                orderItem.setRetQty(availableReturnableQty);
                orderItem.setActualRetQty(availableReturnableQty);
                orderItem.setBV(item.getBV());
                orderItem.setItemRate(item.getItemRate());
                orderItem.setDiscRate(item.getDiscRate());
                orderItem.setRate(item.getRate());
                orderItem.setItemAmt(item.getItemAmt());
                orderItem.setTotalBv(item.getTotalBv());
                orderItem.setItemTaxRate(item.getItemTaxRate());
                orderItem.setTaxAmt(item.getTaxAmt());
                orderItem.setAdlRate(item.getAdlRate());
                orderItem.setCgst(item.getCgst());
                orderItem.setSGST(item.getSGST());
                orderItem.setCgsTAmount(item.getCgsTAmount());
                orderItem.setSGSTAmount(item.getSGSTAmount());
                orderItem.setAdlTax(item.getAdlTax());
                orderItem.setCstRate(item.getCstRate());
                orderItem.setCstAmt(item.getCstAmt());
                orderItem.setSGST(item.getSGST());
                orderItem.setAttrib1(item.getAttrib1());
                orderItem.setAttrib2(item.getAttrib2());
                orderItem.setStartno(item.getStartno());
                orderItem.setLastno(item.getLastno());
                orderItem.setUnit(item.getUnit());
                orderItem.setESNNO(item.getESNNO());
                orderItem.setDiscountRt(item.getDiscountRt());
                orderItem.setCommRate(item.getCommRate());
                orderItem.setSecurity(item.getSecurity());
                orderItem.setUnitPric(item.getUnitPric());
                orderItem.setServAmt(item.getServAmt());
                orderItem.setAmount(item.getAmount());
                orderItem.setRuimno(item.getRuimno());
                orderItem.setTotal(item.getTotal());
                orderItem.setTag(item.getTag());
                orderItem.setArticleId(item.getArticleId());
                orderItem.setHsnCode(item.getHsnCode());
                orderItem.setIgst(item.getIgst());
                orderItem.setIgstAmount(item.getIgstAmount());
                orderItem.setIsReturnAble(item.getIsReturnAble());
                // On a discounted bill every row starts checked, matching
                // isDiscountableReturnCorrect, which requires each remaining quantity to be
                // returned in full.
                if (salesMaster != null && salesMaster.getDiscount() > 0 && salesMaster.getDiscount() > 0) {
                    orderItem.setIsChecked(true);
                }
                orderItemList.add(orderItem);
            }

            // Shows the rebuilt list and recomputes the totals.
            setOrderedItemListAdapter();
        } catch (Exception e) {
            AppUtils.sendExceptionMail(SaleBillReturnTrans_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Chooses which message or return panel to show, attaches a new adapter and writes the totals;
     * an empty list hides the list and the save button instead.
     */
    public void setOrderedItemListAdapter() {
        try {
            if (orderItemList.size() > 0) {
                listView.setVisibility(View.VISIBLE);
                layout_saveBtn.setVisibility(View.VISIBLE);
                // Checked first: if no detail row has anything left, the bill-already-returned
                // message wins over every other case.
                if (isAlreadyCompleteReturned()) {
                    layout_no_return.setVisibility(View.VISIBLE);
                    layout_return.setVisibility(View.GONE);
                    layout_billInfoCheck.setVisibility(View.GONE);

                    txt_offer_no_return.setVisibility(View.GONE);
                    txt_offer_no_return.setText("");

                    txt_no_return.setText(getResources().getString(R.string.txt_error_billalreadyreturn));


                } else if (!isAnyReturnable()) {
                    layout_no_return.setVisibility(View.VISIBLE);
                    layout_return.setVisibility(View.GONE);
                    layout_billInfoCheck.setVisibility(View.GONE);

                    txt_offer_no_return.setVisibility(View.GONE);
                    txt_offer_no_return.setText("");

                    txt_no_return.setText(getResources().getString(R.string.txt_error_offernotreturn));
                } else {
                    // Ends true only when every returnable row has nothing left, since the first
                    // returnable row with remaining quantity sets false and stops the loop.
                    boolean isAnyReturnableAlreadyReturned = false;
                    if (isAnyReturnable()) {
                        try {
                            // Non-returnable rows are skipped, so offer items never decide this
                            // case.
                            for (SalesReturnBillDetailResult.SalesDetail salesDetail : salesDetailsList) {
                                if (salesDetail.getIsReturnAble()) {
                                    if (salesDetail.getQty() - salesDetail.getRetQty() <= 0) {
                                        isAnyReturnableAlreadyReturned = true;
                                    } else {
                                        isAnyReturnableAlreadyReturned = false;
                                        break;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                    // All returnable rows are used up even though other rows may not be, so a
                    // separate already-returned message is shown.
                    if (isAnyReturnableAlreadyReturned) {
                        layout_no_return.setVisibility(View.VISIBLE);
                        layout_return.setVisibility(View.GONE);
                        layout_billInfoCheck.setVisibility(View.GONE);

                        txt_offer_no_return.setVisibility(View.GONE);
                        txt_offer_no_return.setText("");

                        txt_no_return.setText(getResources().getString(R.string.txt_error_returnalreadyreturn));
                    } else {
                        // Any non-returnable row means an offer notice is shown above an otherwise
                        // usable return panel.
                        boolean isAnyOfferItem = false;
                        try {
                            for (SalesReturnBillDetailResult.SalesDetail salesDetail : salesDetailsList) {
                                if (!salesDetail.getIsReturnAble()) {
                                    isAnyOfferItem = true;
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (isAnyOfferItem) {
                            txt_offer_no_return.setVisibility(View.VISIBLE);
                            txt_offer_no_return.setText(getResources().getString(R.string.txt_error_offernotreturn));
                        } else {
                            txt_offer_no_return.setVisibility(View.GONE);
                            txt_offer_no_return.setText("");
                        }
                        layout_no_return.setVisibility(View.GONE);
                        layout_return.setVisibility(View.VISIBLE);
                        layout_billInfoCheck.setVisibility(View.VISIBLE);

                        txt_no_return.setText("");
                    }

                }
                // A new adapter is built on each rebuild and linked to this activity.
                adapterOrder = new SalesReturnTransOrdered_Adapter(SaleBillReturnTrans_Activity.this);
                listView.setAdapter(adapterOrder);
                adapterOrder.notifyDataSetChanged();
                // Item and quantity totals count only rows passing checkGlobalCondition, so they
                // start at zero until rows are checked.
                txt_totalItem.setText(getResources().getString(R.string.txt_return_items) + getTotalReturnItem());
                txt_totalQty.setText(getResources().getString(R.string.txt_return_qty) + getTotalReturnQty());
                // The total strings are rounded by AppUtils, parsed back to double and then
                // formatted for display.
                txt_totalBVAmount.setText(getResources().getString(R.string.txt_return_bv) + AppUtils.getDisplayAmountFormat(Double.parseDouble("" + AppUtils.getAmountRound(getTotalBVAmount()))));
                txt_totalBillAmount.setText(getResources().getString(R.string.txt_return_Amt) + AppUtils.getDisplayAmountFormat(Double.parseDouble("" + AppUtils.getAmountRound(getTotalAmount()))));
            } else {
                // Without rows there is nothing to save, so the save button is hidden along with
                // the list.
                listView.setVisibility(View.GONE);
                layout_saveBtn.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True as soon as one detail row is returnable; an empty list gives false.
     */
    public final boolean isAnyReturnable() {
        boolean isAnyReturnable = false;
        try {
            for (SalesReturnBillDetailResult.SalesDetail salesDetail : salesDetailsList) {
                if (salesDetail.getIsReturnAble()) {
                    isAnyReturnable = true;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        return isAnyReturnable;
    }

    /**
     * True only when the list is non-empty and every row has Qty minus RetQty of 0 or less; an
     * empty list returns false because the loop never sets it.
     */
    public final boolean isAlreadyCompleteReturned() {
        boolean isAlreadyCompleteReturned = false;
        try {
            // Any row with quantity left stops the loop with false; each fully returned row sets
            // true until then.
            for (SalesReturnBillDetailResult.SalesDetail salesDetail : salesDetailsList) {
                if ((salesDetail.getQty() - salesDetail.getRetQty()) > 0) {
                    isAlreadyCompleteReturned = false;
                    break;
                }
                isAlreadyCompleteReturned = true;
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return isAlreadyCompleteReturned;
    }

    /**
     * A row counts only when checked, has something left, and a chosen quantity between 1 and what
     * is left; with ActualRetQty 5, a RetQty of 6 or 0 fails.
     */
    public final boolean checkGlobalCondition(SalesReturnOrderedItem item) {
        return item.getIsChecked() && item.getActualRetQty() > 0 && item.getRetQty() > 0 && item.getRetQty() <= item.getActualRetQty();
    }

    /**
     * True only when at least one row is checked and every checked row passes
     * checkGlobalCondition; no checked rows gives false.
     */
    public final boolean isCorrectReturnableQty() {
        boolean isValidReturn = false;

        try {
            // Unchecked rows are ignored, so their quantities may hold any value.
            for (SalesReturnOrderedItem item : orderItemList) {
                if (item.getIsChecked()) {
                    if (checkGlobalCondition(item)) {
                        isValidReturn = true;
                    } else {
                        isValidReturn = false;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        // This result gates createSaveSalesReturnTransactionRequest, so an all-unchecked list
        // leads to a save request with no fields.
        return isValidReturn;
    }

    /**
     * A bill counts as discounted whenever its master discount is above zero.
     */
    public final boolean isDiscountableReturn() {
        boolean isDiscountable = false;

        try {
            if (salesMaster != null && salesMaster.getDiscount() > 0 && salesMaster.getDiscount() > 0) {
                isDiscountable = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isDiscountable;
    }

    /**
     * True when a checked row matches, by article id and item code, a detail row that has nothing
     * left to return.
     */
    public final boolean isAnyItemAlreadyCompleteReturned() {
        boolean isAnyItemAlreadyComplete = false;

        try {


            // Every detail row is compared with every return row, so the cost grows with the
            // product of the two list sizes.
            for (SalesReturnBillDetailResult.SalesDetail salesDetail : salesDetailsList) {
                for (SalesReturnOrderedItem returnedItem : orderItemList) {
                    if (returnedItem.getArticleId() == salesDetail.getArticleId() && returnedItem.getItemCode() == salesDetail.getItemCode() && (salesDetail.getQty() - salesDetail.getRetQty()) <= 0) {
                        if (returnedItem.getIsChecked()) {
                            isAnyItemAlreadyComplete = true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return isAnyItemAlreadyComplete;
    }

    /**
     * For a discounted bill, true only when both lists have the same length and every matched row
     * returns exactly its remaining quantity; a non-discounted bill always gives false.
     */
    public final boolean isDiscountableReturnCorrect() {
        boolean isValidDiscountableReturn = false;

        try {
            if (isDiscountableReturn()) {
                // Lists of different length leave the result false without any row check.
                if (salesDetailsList.size() == orderItemList.size()) {
                    for (SalesReturnBillDetailResult.SalesDetail salesDetail : salesDetailsList) {
                        for (SalesReturnOrderedItem returnedItem : orderItemList) {
                            if (returnedItem.getArticleId() == salesDetail.getArticleId() && returnedItem.getItemCode() == salesDetail.getItemCode()) {
                                // With Qty 5 and RetQty 2, only a chosen RetQty of 3 passes; any
                                // other amount returns false at once.
                                if ((salesDetail.getQty() - salesDetail.getRetQty()) == returnedItem.getRetQty()) {
                                    isValidDiscountableReturn = true;
                                } else {
                                    return false;
                                }
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return isValidDiscountableReturn;
    }

    /**
     * Sums the chosen RetQty of rows passing checkGlobalCondition and returns it as a decimal
     * string.
     */
    public final String getTotalReturnQty() {
        long totalQty = 0;
        try {
            for (SalesReturnOrderedItem returnItem : orderItemList) {
                if (checkGlobalCondition(returnItem)) {
                    totalQty += returnItem.getRetQty();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return "" + totalQty;
    }

    /**
     * Counts rows passing checkGlobalCondition, so an item returning several units still counts
     * once.
     */
    public final String getTotalReturnItem() {
        long totalReturnItem = 0;
        try {
            for (SalesReturnOrderedItem returnItem : orderItemList) {
                if (checkGlobalCondition(returnItem)) totalReturnItem++;
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return "" + totalReturnItem;
    }

    /**
     * Multiplies each valid row's RetQty by its ItemRate; returning 2 at 150.0 and 1 at 50.0 gives
     * "350.0".
     */
    public final String getTotalAmount() {
        double totalAmount = 0.0;
        try {
            for (SalesReturnOrderedItem returnItem : orderItemList) {
                if (checkGlobalCondition(returnItem))
                    totalAmount += (returnItem.getRetQty() * returnItem.getItemRate());
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return "" + totalAmount;
    }

    /**
     * Multiplies each valid row's RetQty by its BV and sums them before rounding.
     */
    public final String getTotalBVAmount() {
        double totalBVAmount = 0.0;
        try {
            for (SalesReturnOrderedItem returnItem : orderItemList) {
                if (checkGlobalCondition(returnItem))
                    totalBVAmount += (returnItem.getRetQty() * returnItem.getBV());
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        // Math.round gives a whole number, so a sum of 37.5 is returned as "38".
        return "" + Math.round(totalBVAmount);
    }

    /**
     * Lists the reason texts from remarkList and writes the chosen one into the remark field.
     */
    public final void showRemarkDialog() {
        try {
            // The array is final so the click handler below can index it with the tapped position.
            final String[] remarkArray = new String[remarkList.size()];
            for (int i = 0; i < remarkList.size(); i++) {
                remarkArray[i] = remarkList.get(i).getReasonText();
            }

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(SaleBillReturnTrans_Activity.this);
            dialogBuilder.setTitle(getResources().getString(R.string.hint_et_remark));
            // The index given to the click handler matches the position in remarkArray.
            dialogBuilder.setItems(remarkArray, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        et_remark.setText(remarkArray[which]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            dialogBuilder.create().show();
        } catch (Exception e) {
            AppUtils.sendExceptionMail(SaleBillReturnTrans_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Shows the return totals for confirmation; the submit handler is a listener built with this
     * activity, the dialog and the code 6.
     */
    public void showReturnConfirmDialog() {
        try {
            final Dialog dialog = new Dialog(SaleBillReturnTrans_Activity.this, R.style.ThemeDialogCustom);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.salesreturn_confirm_dialog);
            // Not cancelable, so only the submit or cancel button closes it.
            dialog.setCancelable(false);
            AppUtils.setFullScreenDialog(dialog);

            AppCompatTextView txt_DialogTitle = dialog.findViewById(R.id.txt_DialogTitle);
            AppCompatTextView txt_retItems = dialog.findViewById(R.id.txt_retItems);
            AppCompatTextView txt_retQty = dialog.findViewById(R.id.txt_retQty);
            AppCompatTextView txt_retBV = dialog.findViewById(R.id.txt_retBV);
            AppCompatTextView txt_retAmt = dialog.findViewById(R.id.txt_retAmt);

            txt_DialogTitle.setText(getResources().getString(R.string.txt_sureReturn));
            // These figures come from the same helpers as the screen totals, so they match what
            // the save request will send.
            txt_retItems.setText("" + getTotalReturnItem());
            txt_retQty.setText("" + getTotalReturnQty());
            txt_retBV.setText("" + AppUtils.getDisplayAmountFormat(Double.parseDouble("" + AppUtils.getAmountRound(getTotalBVAmount()))));
            txt_retAmt.setText("" + AppUtils.getDisplayAmountFormat(Double.parseDouble("" + AppUtils.getAmountRound(getTotalAmount()))));


            AppCompatTextView txt_submit = dialog.findViewById(R.id.txt_submit);
            txt_submit.setText(getResources().getString(R.string.txt_Return));
            txt_submit.setOnClickListener(new DialogSubmitClickListener(SaleBillReturnTrans_Activity.this, dialog, 6));

            AppCompatTextView txt_cancel = dialog.findViewById(R.id.txt_cancel);
            // Cancel only closes the dialog; the selection in the list is kept.
            txt_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showExceptionDialog(SaleBillReturnTrans_Activity.this);
            AppUtils.sendExceptionMail(SaleBillReturnTrans_Activity.this, e, TAG);
        }
    }

    /**
     * Asks for the OTP tied to the given Guid; verification is handled by a listener that receives
     * the input field, the Guid and the dialog.
     */
    public final void ShowOTPInputDialog(String Guid) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getResources().getString(R.string.txt_otp_verify));

            // A plain numeric field is built in code and placed as the dialog's whole content
            // view.
            final AppCompatEditText et_otpcode = new AppCompatEditText(this, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            params.setMargins(10, 5, 10, 5);
            et_otpcode.setLines(1);
            et_otpcode.setMaxLines(1);
            et_otpcode.setInputType(InputType.TYPE_CLASS_NUMBER);
            et_otpcode.setLayoutParams(params);
            builder.setView(et_otpcode);
            // Listeners are left null here and attached to the buttons after show, so the
            // builder's default behaviour, which closes the dialog on any click, does not apply.
            builder.setPositiveButton(getResources().getString(R.string.txt_yes), null);
            builder.setNegativeButton(getResources().getString(R.string.txt_no), null);
            final AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            // AlertDialog creates its buttons during show, so getButton would return null before
            // this call.
            dialog.show();
            Button btnPositive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            // Attaching directly to the button keeps the dialog open until the verify listener
            // closes it.
            btnPositive.setOnClickListener(new OtpVerifyClickListener(SaleBillReturnTrans_Activity.this, et_otpcode, Guid, dialog, 1));
            Button btnNegative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            // Declining the OTP dismisses any progress dialog left from the OTP request, then
            // closes this dialog.
            btnNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        AppUtils.dismissProgressDialog();
                        dialog.dismiss();
                    } catch (Exception e) {
                        AppUtils.dismissProgressDialog();
                        AppUtils.sendExceptionMail(SaleBillReturnTrans_Activity.this, e, TAG);
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
