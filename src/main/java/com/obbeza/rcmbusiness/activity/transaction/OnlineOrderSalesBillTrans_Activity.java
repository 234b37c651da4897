/*
 * Shows one online order as a bill and saves it through the web service. onCreate reads the list
 * index passed in the intent, takes that order's number from OnlineOrderSalesTrans_Activity's
 * static list and requests the bill, passing the reply to an ActivityCallbackListener.
 * showListView and setMasterInfo render the static billDetailList and the master record, with
 * item, quantity, discount, shipping and amount totals computed from them. Saving goes from the
 * save button to a confirmation dialog, then either to the distributor OTP request when OTP_Req is
 * "Y" or straight to the save call. The save call's JSON is built from master, the detail rows,
 * the shipping charge and the displayed bill date. Most methods catch their own exceptions and
 * report them through AppUtils.sendExceptionMail with a snackbar or dialog.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.rcmbusiness.activity.ResponseDispatcher;
import com.obbeza.rcmbusiness.adapter.ActivityCallbackListener;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.adapter.OnlineOrderSalesTransBill_Adapter;
import com.obbeza.rcmbusiness.pojo.DirectSellerBillSaveResult;
import com.obbeza.rcmbusiness.pojo.OnlineOrderSalesTransactionBillResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OnlineOrderSalesBillTrans_Activity extends BaseActivity {

    public CoordinatorLayout coordinatorLayout;
    public RecyclerView listView;
    public FrameLayout layout_listView;
    public LinearLayout layout_noData;
    public AppCompatTextView txt_billDate,txt_name, txt_idno, txt_orderNo, txt_orderDate, txt_totalItem, txt_totalQty,
                              txt_totalDiscount, txt_totalShipCharge, txt_totalBillAmount;
    public AppCompatButton btn_save;

    /**
     * Index of the chosen order in
     * OnlineOrderSalesTrans_Activity.onlineOrderSalesTransactionStockList. It stays 0 when the
     * intent has no extras or no "position" key, because Bundle.getInt defaults to 0.
     */
    public int position=0;
    /**
     * Bill header, null until assigned. setMasterInfo does nothing while it is null;
     * getTotalAmount and the request builders instead fall into their catch blocks.
     */
    public OnlineOrderSalesTransactionBillResult.Master master=null;
    /**
     * Static, so the rows are shared by every instance of this screen and outlive it. All totals
     * and the save request are computed from this list.
     */
    public static ArrayList<OnlineOrderSalesTransactionBillResult.Detail> billDetailList=new ArrayList<>();
    /**
     * Static as well; as a CopyOnWriteArrayList, any iteration works on a snapshot, so it is
     * unaffected by changes made during the loop.
     */
    public static CopyOnWriteArrayList<OnlineOrderSalesTransactionBillResult.StockedProductGroupList> stockGroupList=new CopyOnWriteArrayList<>();
    public OnlineOrderSalesTransBill_Adapter adapter;
    /**
     * shipCharge is parsed as a double for display and sent as text on save, with blank,
     * whitespace or "null" values replaced first. OTP_Req decides in showConfirmDialog whether
     * saving goes through the OTP request.
     */
    public String shipCharge="",OTP_Req="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onlineordersalestransbill_activity);
        try {
            // The window content is resized when the soft keyboard opens, rather than being
            // covered by it.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), this);
            AppUtils.sendFirebaseEvent(OnlineOrderSalesBillTrans_Activity.this.getClass().getSimpleName());

            // Clearing matters because the list is static: without it, rows from the last opened
            // order would still be in the list when this bill is shown or saved.
            if (billDetailList != null)
                billDetailList.clear();

            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            listView = findViewById(R.id.listView);
            layout_listView = findViewById(R.id.layout_listView);
            layout_noData = findViewById(R.id.layout_noData);

            txt_billDate = findViewById(R.id.txt_billDate);
            txt_name = findViewById(R.id.txt_name);
            txt_idno = findViewById(R.id.txt_idno);
            txt_orderNo = findViewById(R.id.txt_orderNo);
            txt_orderDate = findViewById(R.id.txt_orderDate);
            txt_totalItem = findViewById(R.id.txt_totalItem);
            txt_totalQty = findViewById(R.id.txt_totalQty);
            txt_totalDiscount = findViewById(R.id.txt_totalDiscount);
            txt_totalShipCharge = findViewById(R.id.txt_totalShipCharge);
            txt_totalBillAmount = findViewById(R.id.txt_totalBillAmount);
            btn_save = findViewById(R.id.btn_save);

            // Vertical list, not reversed, so the rows appear in list order from the top.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            listView.setLayoutManager(layoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());

            // Without extras, position keeps its default of 0, so the first order in the parent
            // list is requested.
            if (getIntent().getExtras() != null) {
                Bundle bundle = getIntent().getExtras();
                position = bundle.getInt("position");
            }

             btn_save.setOnClickListener(view -> {
                 try {

                     if (AppUtils.isNetworkAvailable(OnlineOrderSalesBillTrans_Activity.this)) {
                         /*
                             shows the save confirmation, which asks for the OTP first when it is required
                          */
                         showConfirmDialog();
                     }
                     else {
                         AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                         // showNoData also hides the bill list, so after an offline save attempt
                         // the rows are no longer visible.
                         showNoData();
                     }

                 } catch (Exception e) {
                     AppUtils.sendExceptionMail(OnlineOrderSalesBillTrans_Activity.this, e, OnlineOrderSalesBillTrans_Activity.this.getClass().getSimpleName());
                     AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                 }
             });

            /*
               Calling API for getting online order sales transaction bill result
             */
             if (AppUtils.isNetworkAvailable(this)) {
                 try {
                     // The progress dialog opens before the request map is built. If building the
                     // map or starting the call throws, for example when position is past the end
                     // of the parent list, the catch below must dismiss it.
                     AppUtils.showProgressDialog(OnlineOrderSalesBillTrans_Activity.this);
                     // The reply goes to an ActivityCallbackListener holding this activity and a
                     // fixed code. This method itself does not fill the list or the header.
                     WebService.executeAPI(OnlineOrderSalesBillTrans_Activity.this, WebService.getWebServiceMethod().executeToGetOnlineOrderBillResult(createOnlineOrderSalesTransBillRequest()), new ActivityCallbackListener(this, 17));
                }
                catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(OnlineOrderSalesBillTrans_Activity.this, e, OnlineOrderSalesBillTrans_Activity.this.getClass().getSimpleName());
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            }
            else
            {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                showNoData();
            }

        } catch (Exception e) {
            AppUtils.sendExceptionMail(OnlineOrderSalesBillTrans_Activity.this, e, OnlineOrderSalesBillTrans_Activity.this.getClass().getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /*
        Adding All data to request parameter..
    */
    public final HashMap<String, String> createOnlineOrderSalesTransBillRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Only JSONException is caught here. An IndexOutOfBoundsException from get(position)
            // therefore reaches the catch in onCreate, which also closes the progress dialog.
            jsonObject.put("Ord_no", "" + OnlineOrderSalesTrans_Activity.onlineOrderSalesTransactionStockList.get(position).getOrderNo());
        } catch (JSONException e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(OnlineOrderSalesBillTrans_Activity.this, e, OnlineOrderSalesBillTrans_Activity.this.getClass().getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        // The JSON is passed to AppUtils.getEncryptRequest, and the returned map is what the web
        // service call receives.
        return AppUtils.getEncryptRequest(jsonObject);
    }

    /*
        Setting Master Info ...
     */
    public final void setMasterInfo() {
        try {
            if (master !=null) {
                // No locale is given, so the device's default locale and time zone apply. The bill
                // date is always the current day as day, month and four-digit year separated by
                // slashes, never the order date.
                SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                txt_billDate.setText("" + format.format(Calendar.getInstance().getTime()));
                txt_name.setText("" + master.getShippingName());
                txt_idno.setText("" + master.getDistno());
                txt_orderNo.setText("" + master.getOrderNo());
                txt_orderDate.setText("" + master.getOrderDate());
                // The item count is the number of detail rows, appended directly after the label
                // text. getTotalQty returns a double as text, so three units show as "3.0".
                txt_totalItem.setText(getResources().getString(R.string.txt_totalItem)+billDetailList.size());
                txt_totalQty.setText(getResources().getString(R.string.txt_totalQty)+getTotalQty());


                // This normalizes the field itself, so a later save sends "0.00" instead of the
                // "0.0" set in the save request builder. For example, " null " trims to "null" and
                // becomes "0.00".
                if(shipCharge==null || shipCharge.trim().isEmpty() || shipCharge.trim().equals("") || shipCharge.trim().equalsIgnoreCase("null"))
                    shipCharge="0.00";

                txt_totalDiscount.setText(getResources().getString(R.string.txt_totalDiscount) +AppUtils.getDisplayAmountFormat(master.getDiscount()));
                // Double.parseDouble throws on non-numeric text such as "12,50". The catch then
                // reports it, and the fields set above keep their new values.
                txt_totalShipCharge.setText(getResources().getString(R.string.txt_Shipping_Amount) +AppUtils.getDisplayAmountFormat(Double.parseDouble(shipCharge)));
                // getTotalAmount returns text, which is parsed back into a double only for display
                // formatting.
                txt_totalBillAmount.setText(getResources().getString(R.string.txt_Bill_Amount) +AppUtils.getDisplayAmountFormat(Double.parseDouble(getTotalAmount())));

            }
        }
        catch (Exception e){
            AppUtils.sendExceptionMail(OnlineOrderSalesBillTrans_Activity.this, e, OnlineOrderSalesBillTrans_Activity.this.getClass().getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }

    }

    /*
       Getting Total Amount
    */
    public final String getTotalAmount(){
        // Sums quantity times rate over billDetailList, then subtracts the master discount. Items
        // 2 × 100.0 and 1 × 50.0 with a discount of 25 give 225.0, returned as "225.0".
        double totalAmount=0.0;
        try {
            for (OnlineOrderSalesTransactionBillResult.Detail detail : billDetailList) {
                totalAmount=totalAmount+(detail.getItemQty()*detail.getItemRate());
            }
            // Concatenation turns any discount into text, so a null discount becomes "null" and
            // parseDouble throws. The catch then returns the sum without the discount. A null
            // master fails the same way, also after the sum is complete.
            String discount=""+master.getDiscount();
            if(!discount.isEmpty()) {
                totalAmount = totalAmount - Double.parseDouble(discount);
            }
        }
        catch (Exception e){
            AppUtils.sendExceptionMail(OnlineOrderSalesBillTrans_Activity.this, e, OnlineOrderSalesBillTrans_Activity.this.getClass().getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return ""+totalAmount;
    }

    /*
       Getting Total BV
    */
    public final String getTotalBV(){
        // Sums quantity times per-item BV. For example, 2 × 1.5 plus 1 × 3.0 gives "6.0", and an
        // empty list gives "0.0".
        double totalBv=0.0;
        try {
            for (OnlineOrderSalesTransactionBillResult.Detail detail : billDetailList) {
                totalBv = totalBv + (detail.getItemQty()*detail.getItemBv());
            }
        }
        catch (Exception e){
            AppUtils.sendExceptionMail(OnlineOrderSalesBillTrans_Activity.this, e, OnlineOrderSalesBillTrans_Activity.this.getClass().getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return ""+totalBv;
    }

     /*
       Getting Total Qty
    */
    public final String getTotalQty(){
        // Quantities are summed into a double, so whole quantities still show a decimal part: 2
        // and 1 give "3.0".
        double qty=0.0;
        try {
            for (OnlineOrderSalesTransactionBillResult.Detail detail : billDetailList) {
                qty = qty + detail.getItemQty();
            }
        }
        catch (Exception e){
            AppUtils.sendExceptionMail(OnlineOrderSalesBillTrans_Activity.this, e, OnlineOrderSalesBillTrans_Activity.this.getClass().getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return ""+qty;
    }

    /*
      Display List of bill details
    */
    public final void showListView() {
        try {
            // setMasterInfo runs only in this branch. An empty bill leaves the header fields as
            // the layout set them and shows the empty view.
            if(billDetailList.size()>0) {
                // A new adapter is created on every call, and it receives only the activity.
                adapter = new OnlineOrderSalesTransBill_Adapter(OnlineOrderSalesBillTrans_Activity.this);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                layout_listView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);

                setMasterInfo();
            }
            else
                showNoData();
        }
        catch (Exception e){
            AppUtils.sendExceptionMail(OnlineOrderSalesBillTrans_Activity.this, e, OnlineOrderSalesBillTrans_Activity.this.getClass().getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /*
     Display NoDataFound
    */
    public final void showNoData() {
        // Used both for an empty bill and when the network is missing.
        try{
            layout_listView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            layout_noData.setVisibility(View.VISIBLE);
        }
        catch (Exception e){
            AppUtils.sendExceptionMail(OnlineOrderSalesBillTrans_Activity.this, e, OnlineOrderSalesBillTrans_Activity.this.getClass().getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Asks for the OTP and saves only when the entered digits equal otPgiven exactly, with no
     * trimming. An empty entry or a mismatch sets an error on the field and keeps the dialog open.
     */
    public final void showOTPReqDialog(final String otPgiven) {

        try {

            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle(getResources().getString(R.string.txt_otp_verify));
            final AppCompatEditText text = new AppCompatEditText(this);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            lp.setMargins(10, 5, 10, 5);
            text.setLines(1);
            text.setMaxLines(1);
            text.setInputType(InputType.TYPE_CLASS_NUMBER);
            text.setLayoutParams(lp);

            alert.setView(text);
            // The buttons are registered with null listeners and replaced after show(), because
            // getButton only returns them once the dialog is shown. With the builder's own
            // listener, the dialog would close on every click, even after a wrong OTP.
            alert.setPositiveButton(getResources().getString(R.string.txt_yes), null);
            alert.setNegativeButton(getResources().getString(R.string.txt_no), null);

            final AlertDialog dialog = alert.create();
            // Touching outside closes the dialog without saving, the same as the negative button.
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();

            Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        if (text.getText().toString().isEmpty()) {
                            text.setError(getResources().getString(R.string.error_field_required));
                            text.requestFocus();
                        }
                        else {
                            if(text.getText().toString().equals(otPgiven)) {
                                AppUtils.hideKeyboardOnClick(OnlineOrderSalesBillTrans_Activity.this, view);
                                // The OTP dialog is closed before the save request opens its
                                // progress dialog.
                                dialog.dismiss();
                                executeToSaveOnlineOrderSalesTransBillRequest();
                            }
                            else {
                                text.setError(getResources().getString(R.string.error_correctOTP));
                                text.requestFocus();
                            }
                        }
                    }
                    catch (Exception ex) {
                        // Errors in this listener are only printed; they are not mailed or shown
                        // to the user.
                        ex.printStackTrace();
                    }
                }
            });

            Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            negativeButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    AppUtils.hideKeyboardOnClick(OnlineOrderSalesBillTrans_Activity.this, view);
                    dialog.dismiss();
                }
            });


        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
    Adding All data to request parameter  for getting OTP Required Service
    */
    public final HashMap<String, String> createToGetOTPRequiredRequest() {
        JSONObject jsonObject = new JSONObject();

       try {
            // master must be set. If it is null, the catch closes the progress dialog that
            // askOTPRequiredService opened just before building this map.
            jsonObject.put("distri_no",  ""+ master.getDistno());
        }

      catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(OnlineOrderSalesBillTrans_Activity.this, e, OnlineOrderSalesBillTrans_Activity.this.getClass().getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }

        return AppUtils.getEncryptRequest(jsonObject);
    }

    /*
   Asks the user to confirm saving the bill; asks for the OTP first when it is required
    */
    public void showConfirmDialog() {
        try {
            final Dialog dialog = AppUtils.createDialog(OnlineOrderSalesBillTrans_Activity.this, false);
            // Not cancelable, so only the save or cancel text closes the dialog.
            dialog.setCancelable(false);
            AppCompatTextView txt_title = dialog.findViewById(R.id.txt_DialogTitle);
            txt_title.setText(getResources().getString(R.string.txt_sureSave));

            TextView txt_yes = dialog.findViewById(R.id.txt_submit);
            txt_yes.setText(getResources().getString(R.string.btn_save));
            txt_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();

                   // Only an exact, case-sensitive "Y" sends the flow to askOTPRequiredService.
                   // The empty default or any other value saves directly, with no OTP.
                   if (OTP_Req.equals("Y"))
                        askOTPRequiredService();
                   else
                        executeToSaveOnlineOrderSalesTransBillRequest();
                }
            });

            TextView txt_cancel = dialog.findViewById(R.id.txt_cancel);
            txt_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialog.show();

        } catch (Exception e) {
            // The exception dialog is shown before the mail is sent.
            AppUtils.showExceptionDialog(OnlineOrderSalesBillTrans_Activity.this);
            AppUtils.sendExceptionMail(OnlineOrderSalesBillTrans_Activity.this, e, OnlineOrderSalesBillTrans_Activity.this.getClass().getSimpleName());
        }
    }

    /*
       Display BillGeneratedSuccessfully Dialog after the bill is saved
    */
    public final void showBillGenerateSuccess(String stockBillNo, ArrayList<DirectSellerBillSaveResult.Sale> billHeadList, ArrayList<DirectSellerBillSaveResult.SaleDetail> billDetailList) {
        // Inside this method, billDetailList is the parameter of sale detail rows, which hides the
        // static field of the same name. Both lists and this dialog are passed to
        // BillConfirmClickListener when OK is tapped.
        try
        {
            final Dialog dialog = AppUtils.createDialog(OnlineOrderSalesBillTrans_Activity.this, true);
            AppCompatTextView txt_text = dialog.findViewById(R.id.txt_DialogTitle);
            txt_text.setText(stockBillNo);

            TextView txt_ok = dialog.findViewById(R.id.txt_submit);
            txt_ok.setText(getResources().getString(R.string.ok));
            txt_ok.setOnClickListener(new BillConfirmClickListener(this, billHeadList, billDetailList, dialog, 1));
            dialog.show();

        }
        catch (Exception e){
            AppUtils.sendExceptionMail(OnlineOrderSalesBillTrans_Activity.this, e, OnlineOrderSalesBillTrans_Activity.this.getClass().getSimpleName());
            AppUtils.showExceptionDialog(OnlineOrderSalesBillTrans_Activity.this);
        }
    }

     /*
        Adding All data to request parameter on saving order bill
    */
      public final HashMap<String, String> createSaveOnlineOrderSalesTransBillRequest() {
        // Total_Amount and Total_Bv come from getTotalAmount and getTotalBV over the static list.
        // Total_Amount is therefore rate times quantity less the discount, not the sum of the
        // per-line Total_Amt values built below.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("DeductfromLedger", "False");
            jsonObject.put("Distri_No",        ""+master.getDistno());
            jsonObject.put("Dist_name",        ""+master.getShippingName());
            // The date is whatever txt_billDate shows. It holds today's date only if setMasterInfo
            // has run.
            jsonObject.put("Date",             ""+txt_billDate.getText().toString());
            jsonObject.put("PanNo",            "");
            jsonObject.put("Total_Amount",     ""+getTotalAmount());
            jsonObject.put("Discount",         ""+master.getDiscount());
            jsonObject.put("Total_Bv",         ""+getTotalBV());
            jsonObject.put("cLedBal",          "0");

            // Applies when setMasterInfo did not run or left the value unnormalized; in that case
            // blank values are sent as "0.0".
            if(shipCharge==null || shipCharge.trim().isEmpty() || shipCharge.trim().equals("") || shipCharge.trim().equalsIgnoreCase("null"))
                shipCharge="0.0";

            jsonObject.put("Ship_Charge",      ""+shipCharge);
            jsonObject.put("Order_No",         ""+master.getOrderNo());
            jsonObject.put("Bill_By",          "and");

            JSONArray array = new JSONArray();
            // Each row sends per-unit values in Item_Rate, Rate and Bv, and line totals (quantity
            // times the per-unit value) in Item_Amt, Total_Bv, Adl_Tax and the GST amount fields.
            for (OnlineOrderSalesTransactionBillResult.Detail detail : billDetailList) {
                // If one item fails, it is reported and left out of the array, and the remaining
                // items are still added.
                try {
                    JSONObject object = new JSONObject();
                    double totalBV=detail.getItemQty()*detail.getItemBv();
                    double item_Rate=detail.getItemQty()*detail.getItemRate();
                    double item_Amt=detail.getItemQty()*detail.getNetAmount();
                    double item_Tax=detail.getItemQty()*detail.getOtherTAx();

                    double cgst=detail.getItemQty()*detail.getCGSTAmt();
                    double sgst=detail.getItemQty()*detail.getSGSTAmt();
                    // IGST is fixed at 0.0, so IGST and IGST_Amount both send 0.0 and add nothing
                    // to the line total.
                    double igst=0.0;

                    object.put("Qty",           ""+detail.getItemQty());
                    object.put("Item_Name",     ""+detail.getItemName());
                    object.put("Item_Code",     ""+detail.getItemCode());
                    object.put("Item_Rate",     ""+detail.getItemRate());
                    object.put("Rate",          ""+detail.getNetAmount());
                    object.put("Bv",            ""+detail.getItemBv());
                    object.put("Item_Amt",      ""+item_Amt);
                    object.put("Total_Bv",      ""+totalBV);
                    object.put("Item_Tax_Rate", ""+detail.getItemTaxRate());
                    object.put("Tax_Amt",       ""+(0.0));
                    object.put("Adl_rate",      ""+detail.getOtherRate());
                    object.put("Adl_Tax",       ""+item_Tax);
                    object.put("Article_Id",    ""+detail.getArticleId());
                    object.put("CGST",          ""+detail.getCGST());
                    object.put("SGST",          ""+detail.getSGST());
                    object.put("IGST",          ""+igst);
                    object.put("SGST_Amount",   ""+sgst);
                    object.put("CGST_Amount",   ""+cgst);
                    object.put("IGST_Amount",   ""+igst);
                    object.put("Hsn_Code",      ""+detail.getHsnCode());

                    // For example, quantity 2, net amount 100, CGST amount 9, SGST amount 9 and
                    // other tax 1 give 200 + 18 + 18 + 0 + 2 = 238.0.
                    double totalAmount=item_Amt+cgst+sgst+igst+item_Tax+0.0;

                    object.put("Total_Amt",     ""+totalAmount);
                    object.put("Esn_no",        "");
                    object.put("Comm_Rate",     "0");
                    object.put("Discount",      "0");
                    object.put("Unit_Pric",     "0");
                    object.put("Serv_Amt",      "0");
                    object.put("RuimNo",        "");
                    object.put("Tag",           "N");
                    array.put(object);
                }
                catch (Exception ex){
                    AppUtils.sendExceptionMail(OnlineOrderSalesBillTrans_Activity.this, ex, OnlineOrderSalesBillTrans_Activity.this.getClass().getSimpleName());
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            }
            // The array is stored as its JSON text, so JsonBill is a string value holding the
            // rows, not a nested array.
            jsonObject.put("JsonBill", ""+array);
        }
        catch (Exception e){
            // On failure, the fields added so far are still passed to getEncryptRequest. The
            // progress dialog opened by executeToSaveOnlineOrderSalesTransBillRequest is closed.
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(OnlineOrderSalesBillTrans_Activity.this, e, OnlineOrderSalesBillTrans_Activity.this.getClass().getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(jsonObject);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        try{
            // Closes the keyboard and any progress dialog still open, for example when the screen
            // is left while a request is running.
            AppUtils.hideKeyboardOnDestroy(this);
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
        catch (Exception e){
            AppUtils.sendExceptionMail(OnlineOrderSalesBillTrans_Activity.this, e, OnlineOrderSalesBillTrans_Activity.this.getClass().getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            int id = item.getItemId();
            // The toolbar's home arrow closes the screen with the fade transition. The item is
            // still passed on to the superclass afterwards.
            if (id == android.R.id.home) {
                AppUtils.hideKeyboardOnDestroy(this);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        }
        catch (Exception e){
            AppUtils.sendExceptionMail(OnlineOrderSalesBillTrans_Activity.this, e, OnlineOrderSalesBillTrans_Activity.this.getClass().getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }

    /*
        Calling API to find out whether an OTP is required for this distributor
   */
    private void askOTPRequiredService() {
        try {

            // Sends the distributor number to executeToSendDistributorOTPNew, and the reply goes
            // to a ResponseDispatcher holding this activity. No save is started in this method.
            AppUtils.showProgressDialog(OnlineOrderSalesBillTrans_Activity.this);
            WebService.executeAPI(OnlineOrderSalesBillTrans_Activity.this, WebService.getWebServiceMethod().executeToSendDistributorOTPNew(createToGetOTPRequiredRequest()), new ResponseDispatcher(this, 6));

        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(OnlineOrderSalesBillTrans_Activity.this, e, OnlineOrderSalesBillTrans_Activity.this.getClass().getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /*
     Save Online order Sale Transaction Bill
    */
    public final void executeToSaveOnlineOrderSalesTransBillRequest() {
        try {

                // Reached from the confirmation dialog and after a matching OTP. The request map
                // is built after the progress dialog is shown, so the catch below closes it if
                // building or starting the call fails.
                AppUtils.showProgressDialog(OnlineOrderSalesBillTrans_Activity.this);
                WebService.executeAPI(OnlineOrderSalesBillTrans_Activity.this, WebService.getWebServiceMethod().executeToOnlineTransactionBillSaveResult(createSaveOnlineOrderSalesTransBillRequest()), new ActivityCallbacks(this, 7));

        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(OnlineOrderSalesBillTrans_Activity.this, e, OnlineOrderSalesBillTrans_Activity.this.getClass().getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }
}
