/*
 * Shows the detail screen for one online sales order picked from the static order list in
 * OnlineOrderSalesTrans_Activity, with the "position" intent extra as the index into that list. On
 * create it fills the header views from that list entry. It also fetches the order's stock lines
 * from the web service into the static onlineOrderSalesTransDetailStockList and shows them through
 * OnlineOrderDetail_Adapter. The cancel button asks the server to send an OTP, and
 * OnlineOrderOtpResponseListener hands the returned OTP back to ShowOTPInputDialog. A matching
 * entry there sends the cancel request, whose response goes to ReportCallbacks. Most handlers
 * catch exceptions, report them through AppUtils.sendExceptionMail and show a message instead of
 * letting the screen crash.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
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

import com.google.gson.Gson;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.activity.ReportCallbacks;
import com.obbeza.rcmbusiness.activity.reports.MeetingReportClickListener;
import com.obbeza.rcmbusiness.adapter.OnlineOrderDetail_Adapter;
import com.obbeza.rcmbusiness.pojo.OnlineOrderSalesTransactionDetailResult;
import com.obbeza.rcmbusiness.pojo.OnlineOrderSalesTransactionResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.utills.MaterialRippleLayout;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class OnlineOrderDetailActivity extends BaseActivity {
    /**
     * Static, so a single list is shared by every instance and outlives the activity. onCreate
     * clears it so a previous order's lines are not shown, and a successful response replaces the
     * reference with the response's own list.
     */
    public static ArrayList<OnlineOrderSalesTransactionDetailResult.StockDetail> onlineOrderSalesTransDetailStockList = new ArrayList<>();

    public OnlineOrderDetail_Adapter adapter;
    /**
     * Index into OnlineOrderSalesTrans_Activity.onlineOrderSalesTransactionStockList used by the
     * header, the detail request, the OTP request and the cancel flow; stays 0 when no extras are
     * passed.
     */
    public int position = 0;
    public CoordinatorLayout coordinatorLayout;
    public RecyclerView listView;
    public LinearLayout layout_listView, layout_noData, layout_10;
    public AppCompatButton btn_refresh, btn_cancelRequest, btn_billSave, btn_delivered;
    public MaterialRippleLayout layout_delivered;
    public TextView txt_total, txt_pv;
    public AppCompatTextView txt_bv, txt_amount, txt_address, txt_shippingName, txt_orderNo, txt_orderDate, txt_mobileNo, txt_email;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onlineorderdetail_activity);

        try {
            // Resizes the window for the soft keyboard so the OTP input dialog is not hidden
            // behind it.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), this);
            AppUtils.sendFirebaseEvent("OnlineOrderDetailActivity");

            // Clear data list
            if (onlineOrderSalesTransDetailStockList != null)
                onlineOrderSalesTransDetailStockList.clear();

            //Set control
            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            listView = findViewById(R.id.listView);
            layout_listView = findViewById(R.id.layout_listView);
            layout_noData = findViewById(R.id.layout_noData);
            btn_refresh = findViewById(R.id.btn_refresh);
            txt_total = findViewById(R.id.txt_total);
            txt_pv = findViewById(R.id.txt_pv);
            txt_shippingName = findViewById(R.id.txt_shippingName);
            txt_orderNo = findViewById(R.id.txt_orderNo);
            txt_orderDate = findViewById(R.id.txt_orderDate);
            txt_mobileNo = findViewById(R.id.txt_mobileNo);
            txt_email = findViewById(R.id.txt_email);
            txt_bv = findViewById(R.id.txt_bv);
            txt_amount = findViewById(R.id.txt_amount);
            txt_address = findViewById(R.id.txt_address);
            btn_billSave = findViewById(R.id.btn_billSave);
            btn_cancelRequest = findViewById(R.id.btn_cancelRequest);
            btn_delivered = findViewById(R.id.btn_delivered);
            layout_delivered = findViewById(R.id.layout_delivered);
            layout_10 = findViewById(R.id.layout_10);


            //----------------listView----------------/
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            listView.setLayoutManager(layoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());
            //----------------listView----------------/

            if (getIntent().getExtras() != null) {
                // getInt returns 0 when the bundle has no "position" key, so a missing extra shows
                // the first order in the list.
                position = getIntent().getExtras().getInt("position");
            }

            //----------------Data----------------/
            btn_refresh.setOnClickListener(v -> {
                // Refresh reruns the same fetch; when offline it only shows the alert and leaves
                // the current list or empty state as it is.
                if (AppUtils.isNetworkAvailable(OnlineOrderDetailActivity.this)) {
                    executeToGetOnlineOrderSalesTransDetailRequest();
                } else {
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                }
            });
            //----------------------------------/

            //Check Internet connection
            if (AppUtils.isNetworkAvailable(this)) {
                // The fetch is asynchronous: setOnlineOrderSalesTransaction below runs straight
                // away and fills the header from the cached summary list, not from this response.
                executeToGetOnlineOrderSalesTransDetailRequest();
            } else {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                // Without a network the list area switches to the empty state, while the header is
                // still filled from the cached list below.
                showNoData();
            }
            //----------------------------------/

            setOnlineOrderSalesTransaction();

        } catch (Exception e) {
            // An exception here can happen before every view is bound, so later calls that touch
            // unbound views would fail in turn.
            AppUtils.sendExceptionMail(this, e, "OnlineOrderDetailActivity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }
    //----------------------------------------------------------------------------------------------------

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            if (item.getItemId() == android.R.id.home) {
                // Only the toolbar home arrow is handled; it hides the keyboard, closes the screen
                // and fades out.
                AppUtils.hideKeyboardOnDestroy(this);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "OnlineOrderDetailActivity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        // super is still called after finish so the base class can handle the item as well.
        return super.onOptionsItemSelected(item);
    }
    //----------------------------------------------------------------------------------------------------

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(this);
            // Closes a progress dialog that may still be showing from a request that has not
            // answered yet.
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "OnlineOrderDetailActivity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }
    //----------------------------------------------------------------------------------------------------

    public static String getTotalAmount(ArrayList<OnlineOrderSalesTransactionDetailResult.StockDetail> stockDetailArrayList) {
        // Sums getNetAmt over all lines and formats with "#.###": at most three decimals and no
        // trailing zeros, e.g. 10.5 + 20.25 gives "30.75" and 30.0 gives "30". An empty list gives
        // "0", and a failure part way returns the sum reached so far.
        double totalAmt = 0;
        try {
            for (OnlineOrderSalesTransactionDetailResult.StockDetail detail : stockDetailArrayList) {
                totalAmt += detail.getNetAmt();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "" + new DecimalFormat("#.###").format(totalAmt);
    }

    /**
     * Adds up getItemBv for each line, not a PV field, with the same "#.###" formatting, so 12.5 +
     * 7.5 gives "20".
     */
    public static String getTotaPV(ArrayList<OnlineOrderSalesTransactionDetailResult.StockDetail> stockDetailArrayList) {
        double totalBV = 0;
        try {
            for (OnlineOrderSalesTransactionDetailResult.StockDetail detail : stockDetailArrayList) {
                totalBV += detail.getItemBv();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "" + new DecimalFormat("#.###").format(totalBV);
    }


    //----------------------------------------------------------------------------------------------------
    public final HashMap<String, String> createOnlineOrderSalesTransDetailRequest() {
        // Builds the detail request as {"Ordno": order number as text} and passes it through
        // AppUtils.getEncryptRequest to get the map form the web service call takes.
        JSONObject object = new JSONObject();
        try {
            // If the index is out of range for the summary list, the error is reported and the
            // empty object is still encrypted and returned.
            object.put("Ordno", "" + OnlineOrderSalesTrans_Activity.onlineOrderSalesTransactionStockList.get(position).getOrderNo());
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, "OnlineOrderDetailActivity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(object);
    }

    public final void executeToGetOnlineOrderSalesTransDetailRequest() {
        try {
            // The progress dialog stays up until the callback or a catch block dismisses it.
            AppUtils.showProgressDialog(this);
            WebService.executeAPI(this, WebService.getWebServiceMethod().executeToGetOnlineOrderSalesTransDetailResult(createOnlineOrderSalesTransDetailRequest()),
                    response -> {
                        try {
                            AppUtils.dismissProgressDialog();
                            // A missing data section makes getData return null, so the next access
                            // throws and lands in the catch below.
                            OnlineOrderSalesTransactionDetailResult.Data data = new Gson().fromJson(response, OnlineOrderSalesTransactionDetailResult.class).getData();
                            // Clears the old list before the reference may be swapped. When the
                            // response has no lines, the list stays empty and showListView falls
                            // through to the empty state.
                            if (onlineOrderSalesTransDetailStockList != null)
                                onlineOrderSalesTransDetailStockList.clear();
                            if (data.getStockDetail() != null && data.getStockDetail().size() > 0) {
                                // The static field now points at the response's list itself; e.g.
                                // a reply with three lines leaves the field holding those three
                                // objects.
                                onlineOrderSalesTransDetailStockList = data.getStockDetail();
                            }
                            showListView();
                        } catch (Exception e) {
                            AppUtils.dismissProgressDialog();
                            AppUtils.sendExceptionMail(this, e, "OnlineOrderDetailActivity");
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                        }
                    });
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, "OnlineOrderDetailActivity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }
    //----------------------------------------------------------------------------------------------------

    //----------------------------------------------------------------------------------------------------

    /**
     * Show data in list format
     */
    public final void showListView() {
        try {
            // Throws if the list field is null, which the catch reports.
            if (onlineOrderSalesTransDetailStockList.size() > 0) {

                // A new adapter is built on every call, so a refresh rebuilds the list instead of
                // updating the old adapter.
                adapter = new OnlineOrderDetail_Adapter(this);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                //Hide layout and show recycler view
                layout_listView.setVisibility(View.VISIBLE);
                // Both the wrapper layout and the RecyclerView are toggled, matching what
                // showNoData hides.
                listView.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);
            } else {
                showNoData();
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "OnlineOrderDetailActivity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }
    //----------------------------------------------------------------------------------------------------

    /**
     * Hide data list and show no data layout
     */
    public final void showNoData() {
        try {
            // Hides the wrapper and the RecyclerView itself before showing the empty-state layout.
            layout_listView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            layout_noData.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "OnlineOrderDetailActivity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }
    //----------------------------------------------------------------------------------------------------

    public final void setOnlineOrderSalesTransaction() {
        try {
            String address = "";
            // The header comes from the summary entry at position, not from the detail response,
            // so it shows even when the fetch fails or is skipped offline.
            OnlineOrderSalesTransactionResult.Stock stock = OnlineOrderSalesTrans_Activity.onlineOrderSalesTransactionStockList.get(position);
            txt_shippingName.setText("" + stock.getShippingName());
            txt_orderNo.setText("" + stock.getOrderNo());
            txt_orderDate.setText("" + stock.getOrderDate());

            // Cuts off everything from the first dot, e.g. "12345.0" becomes "12345"; a value with
            // no dot is shown unchanged.
            int dotIndex = stock.getShippingMobile1().indexOf(".");
            if (dotIndex != -1) {
                txt_mobileNo.setText("" + stock.getShippingMobile1().substring(0, dotIndex));
            } else {
                txt_mobileNo.setText("" + stock.getShippingMobile1());
            }
            txt_email.setText("" + stock.getShippingEmailid());
            // Both totals come from the summary entry through AppUtils.getDisplayAmountFormat, not
            // from the line sums of getTotalAmount or getTotaPV.
            txt_bv.setText("" + AppUtils.getDisplayAmountFormat(stock.getTotalBv()));
            txt_amount.setText("" + AppUtils.getDisplayAmountFormat(stock.getNetAmt()));


            //----------------Address----------------/
            if (!stock.getShippingAddress().isEmpty()) {
                address = stock.getShippingAddress();

                if (!stock.getShippingCity().isEmpty()) {
                    address = address + ", " + stock.getShippingCity();
                    if (!stock.getShippingDistrict().isEmpty()) {
                        address = address + ", " + stock.getShippingDistrict();
                        if (!stock.getShippingState().isEmpty()) {
                            address = address + ", " + stock.getShippingState();
                            if (!stock.getShippingPincode().isEmpty()) {
                                address = address + ", " + stock.getShippingPincode();
                            }
                        } else if (!stock.getShippingPincode().isEmpty()) {
                            address = address + ", " + stock.getShippingPincode();
                        }
                    } else if (!stock.getShippingState().isEmpty()) {
                        address = address + ", " + stock.getShippingState();
                        if (!stock.getShippingPincode().isEmpty()) {
                            address = address + ", " + stock.getShippingPincode();
                        }
                    } else if (!stock.getShippingPincode().isEmpty()) {
                        address = address + ", " + stock.getShippingPincode();
                    }
                } else if (!stock.getShippingDistrict().isEmpty()) {
                    address = address + ", " + stock.getShippingDistrict();
                    if (!stock.getShippingState().isEmpty()) {
                        address = address + ", " + stock.getShippingState();
                        if (!stock.getShippingPincode().isEmpty()) {
                            address = address + ", " + stock.getShippingPincode();
                        }
                    } else if (!stock.getShippingPincode().isEmpty()) {
                        address = address + ", " + stock.getShippingPincode();
                    }
                } else if (!stock.getShippingState().isEmpty()) {
                    address = address + ", " + stock.getShippingState();

                    if (!stock.getShippingPincode().isEmpty()) {
                        address = address + ", " + stock.getShippingPincode();
                    }
                } else if (!stock.getShippingPincode().isEmpty()) {
                    address = address + ", " + stock.getShippingPincode();
                }
            } else {
                // With no street address, the first non-empty later part starts the string, so it
                // carries no leading ", ".
                if (!stock.getShippingCity().isEmpty()) {
                    address = stock.getShippingCity();

                    if (!stock.getShippingDistrict().isEmpty()) {
                        address = address + ", " + stock.getShippingDistrict();
                        if (!stock.getShippingState().isEmpty()) {
                            address = address + ", " + stock.getShippingState();
                            if (!stock.getShippingPincode().isEmpty()) {
                                address = address + ", " + stock.getShippingPincode();
                            }
                        } else if (!stock.getShippingPincode().isEmpty()) {
                            address = address + ", " + stock.getShippingPincode();
                        }
                    } else if (!stock.getShippingState().isEmpty()) {
                        address = address + ", " + stock.getShippingState();

                        if (!stock.getShippingPincode().isEmpty()) {
                            address = address + ", " + stock.getShippingPincode();
                        }
                    } else if (!stock.getShippingPincode().isEmpty()) {
                        address = address + ", " + stock.getShippingPincode();
                    }
                } else if (!stock.getShippingDistrict().isEmpty()) {
                    address = stock.getShippingDistrict();

                    if (!stock.getShippingState().isEmpty()) {
                        address = address + ", " + stock.getShippingState();

                        if (!stock.getShippingPincode().isEmpty()) {
                            address = address + ", " + stock.getShippingPincode();
                        }
                    } else if (!stock.getShippingPincode().isEmpty()) {
                        address = address + ", " + stock.getShippingPincode();
                    }
                } else if (!stock.getShippingState().isEmpty()) {
                    address = stock.getShippingState();
                    if (!stock.getShippingPincode().isEmpty()) {
                        address = address + ", " + stock.getShippingPincode();
                    }
                } else {
                    // Only the pincode is left, so when every part is empty the address ends up as
                    // an empty string.
                    address = stock.getShippingPincode();
                }
            }


            // Drops a trailing dot followed only by zeros, e.g. "North, 400001.0" becomes "North,
            // 400001". "Flat 4.B" or a lone trailing "." are kept, since "0+" needs at least one
            // zero and nothing else.
            dotIndex = address.lastIndexOf(".");
            if (dotIndex != -1 && address.substring(dotIndex + 1).matches("0+")) {
                txt_address.setText("" + address.substring(0, dotIndex));
            } else {
                txt_address.setText("" + address);
            }
            //----------------Address----------------/


            if (stock.getOrderstatusid() == 10) {
                // Each of the three branches hides layout_10 and layout_delivered alike, so for
                // any status id both stay gone.
                layout_10.setVisibility(View.GONE);
                layout_delivered.setVisibility(View.GONE);

            } else if (stock.getOrderstatusid() == 20) {
                layout_delivered.setVisibility(View.GONE);
                layout_10.setVisibility(View.GONE);

            } else {
                layout_delivered.setVisibility(View.GONE);
                layout_10.setVisibility(View.GONE);
            }

            // Opens the confirmation dialog from showCancelDialog, but only when a network is
            // available.
            btn_delivered.setOnClickListener(v -> {
                if (AppUtils.isNetworkAvailable(OnlineOrderDetailActivity.this)) {
                    showCancelDialog();
                } else {
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                }
            });

            btn_cancelRequest.setOnClickListener(v -> {
                // Returns early when offline, so no progress dialog is left open.
                if (!AppUtils.isNetworkAvailable(OnlineOrderDetailActivity.this)) {
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                    return;
                }
                try {
                    AppUtils.showProgressDialog(OnlineOrderDetailActivity.this);
                    // Sends the order number and shipping mobile for position.
                    // OnlineOrderOtpResponseListener then opens the OTP dialog with the code from
                    // the reply.
                    WebService.executeAPI(OnlineOrderDetailActivity.this, WebService.getWebServiceMethod().executeToOnlineOrderCancelOTPSendResult(createToSendOTPRequest(position)),
                            new OnlineOrderOtpResponseListener(OnlineOrderDetailActivity.this, position));

                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(OnlineOrderDetailActivity.this, e, "OnlineOrderDetailActivity");
                    AppUtils.alertDialog(OnlineOrderDetailActivity.this, getResources().getString(R.string.txt_exception));
                }
            });

            // Delegates the click to MeetingReportClickListener with this activity and the value
            // 9.
            btn_billSave.setOnClickListener(new MeetingReportClickListener(this, 9));
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "OnlineOrderDetailActivity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Show delivery confirmation dialog
     */
    public void showCancelDialog() {
        try {
            Dialog dialog = AppUtils.createDialog(this, false);
            // Not cancelable, so back and outside touches do nothing and only the two buttons
            // close it.
            dialog.setCancelable(false);

            AppCompatTextView txt_title = dialog.findViewById(R.id.txt_DialogTitle);
            txt_title.setText("Do You Deliver this order");

            AppCompatTextView txt_submit = dialog.findViewById(R.id.txt_submit);
            txt_submit.setText(getResources().getString(R.string.txt_yes));
            // Yes only closes the dialog; it sends no request.
            txt_submit.setOnClickListener(v -> dialog.dismiss());
            //----------------Cancel----------------/
            AppCompatTextView txt_cancel = dialog.findViewById(R.id.txt_cancel);
            txt_cancel.setText(getResources().getString(R.string.txt_no));
            txt_cancel.setOnClickListener(v -> {
                // Hides the keyboard before closing so it does not stay open over the activity.
                AppUtils.hideKeyboardOnClick(OnlineOrderDetailActivity.this, v);
                dialog.dismiss();
            });

            dialog.show();

        } catch (Exception e) {
            AppUtils.showExceptionDialog(this);
            AppUtils.sendExceptionMail(this, e, "OnlineOrderDetailActivity");
        }
    }

    /**
     * Checks the typed code against the OTP from the server on the device. An empty entry shows
     * the required-field error, and a wrong one shows the incorrect-OTP error; in both cases the
     * dialog stays open. On a match it closes and sends the cancel request for the order at index,
     * and ReportCallbacks with 8 handles the reply.
     */
    public final void ShowOTPInputDialog(String OTP, int index) {
        try {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getResources().getString(R.string.txt_otp_verify));

            final AppCompatEditText txt_otp = new AppCompatEditText(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            params.setMargins(10, 5, 10, 5);
            txt_otp.setLines(1);
            txt_otp.setMaxLines(1);
            // Number input type brings up a numeric keyboard, but does not limit how many digits
            // can be typed.
            txt_otp.setInputType(InputType.TYPE_CLASS_NUMBER);
            txt_otp.setLayoutParams(params);

            builder.setView(txt_otp);
            // Listeners are null here and set after show through getButton, because AlertDialog's
            // own button listeners always dismiss the dialog, and a failed check must keep it
            // open; getButton returns null before show.
            builder.setPositiveButton(getResources().getString(R.string.txt_yes), null);
            builder.setNegativeButton(getResources().getString(R.string.txt_no), null);

            final AlertDialog dialog = builder.create();
            // A touch outside closes the dialog without sending anything, the same as No.
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();

            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> {
                try {
                    if (txt_otp.getText().toString().isEmpty()) {
                        txt_otp.setError(getResources().getString(R.string.error_field_required));
                        txt_otp.requestFocus();

                    } else if (txt_otp.getText().toString().equals(OTP)) {
                        AppUtils.hideKeyboardOnClick(OnlineOrderDetailActivity.this, view);
                        dialog.dismiss();
                        // The order number is read from the shared summary list when the button is
                        // clicked, using the index passed in.
                        long orderNo = OnlineOrderSalesTrans_Activity.onlineOrderSalesTransactionStockList.get(index).getOrderNo();
                        try {
                            AppUtils.showProgressDialog(this);
                            WebService.executeAPI(this, WebService.getWebServiceMethod().executeToGetCancelOnlineOrderSalesTransactionResult(createCancelOnlineOrderSalesTransactionRequest(orderNo)),
                                    new ReportCallbacks(this, 8));
                        } catch (Exception e) {
                            AppUtils.dismissProgressDialog();
                            AppUtils.sendExceptionMail(this, e, "OnlineOrderDetailActivity");
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                        }
                    } else {
                        txt_otp.setError(getResources().getString(R.string.error_correctOTP));
                        txt_otp.requestFocus();
                    }
                } catch (Exception e) {
                    // Errors in the click handler are only printed, so the dialog may stay open
                    // with no message.
                    e.printStackTrace();
                }
            });

            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(view -> {
                AppUtils.hideKeyboardOnClick(this, view);
                dialog.dismiss();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the order number as "Ord_no" and the raw shipping mobile as "Ship_MobileNo". The dot
     * suffix cut for display is not removed here.
     */
    public final HashMap<String, String> createToSendOTPRequest(int index) {
        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("Ord_no", "" + OnlineOrderSalesTrans_Activity.onlineOrderSalesTransactionStockList.get(index).getOrderNo());
            jsonRequest.put("Ship_MobileNo", "" + OnlineOrderSalesTrans_Activity.onlineOrderSalesTransactionStockList.get(index).getShippingMobile1());
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(OnlineOrderDetailActivity.this, e, "OnlineOrderDetailActivity");
            AppUtils.alertDialog(this, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(jsonRequest);
    }

    /**
     * Wraps the given order number as text under "Ord_no" and encrypts it as the other requests
     * do.
     */
    public final HashMap<String, String> createCancelOnlineOrderSalesTransactionRequest(long orderNo) {
        JSONObject object = new JSONObject();
        try {
            object.put("Ord_no", "" + orderNo);
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, "OnlineOrderDetailActivity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(object);
    }
//----------------------------------------------------------------------------------------------------
}
