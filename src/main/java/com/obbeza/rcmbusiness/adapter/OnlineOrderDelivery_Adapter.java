/*
 * Lists the out-for-delivery online orders held in the static list
 * OnlineOrderOutforDelivery_Activity.onlineOrderSalesTransactionStockList and runs each row's
 * delivery actions against the web service. The adapter never owns that list: getItemCount and
 * onBindViewHolder read it on every call, and click handlers index into it by adapter position, so
 * whoever changes it must notify the adapter. Marking an order delivered runs in a fixed order:
 * showCancelDialog confirms, executeToSendOTPRequest asks the server for an OTP,
 * ShowOTPInputDialog1 collects it, and executeToVerifyotp submits it and then either re-fetches
 * the list through the activity or clears it. Each request body is a JSON object passed through
 * AppUtils.getEncryptRequest, and each web call here shows a progress dialog that the success
 * callback or the local catch dismisses.
 */
package com.obbeza.rcmbusiness.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.transaction.LocActivity;
import com.obbeza.rcmbusiness.activity.transaction.OnlineOrderOutforDelivery_Activity;
import com.obbeza.rcmbusiness.interfaces.Methodcall;
import com.obbeza.rcmbusiness.pojo.OnlineOrderCancelOTPResult;
import com.obbeza.rcmbusiness.pojo.OnlineOrderDeliveryResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Uses the raw RecyclerView.Adapter type with a single view type, so onBindViewHolder must cast
 * each holder to MyViewHolder itself.
 */
public class OnlineOrderDelivery_Adapter extends RecyclerView.Adapter
    {

        /**
         * Used for dialogs, string resources, progress dialogs and starting activities;
         * executeToVerifyotp and executeToAttempt cast it to Activity to finish the screen when
         * the server reports no data, so that path needs an Activity here.
         */
        public Context context;
        /**
         * Receives resend-OTP and map clicks from rows; executeToVerifyotp also casts it to
         * OnlineOrderOutforDelivery_Activity to re-fetch the list, so any other Methodcall makes
         * that refresh throw, and the callback's catch turns this into the exception alert.
         */
        public Methodcall methodCaller;
        public OnlineOrderDelivery_Adapter(Context context, Methodcall methodCaller)
            {
                this.context = context;
                this.methodCaller = methodCaller;
            }

        /**
         * Holds one row's views and installs the listeners that don't depend on bound data; those
         * look the row up at click time with getAbsoluteAdapterPosition, whereas the listeners set
         * in onBindViewHolder capture the Stock or position of that bind.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder
            {
                public final OnlineOrderDelivery_Adapter adapter = OnlineOrderDelivery_Adapter.this;
                public AppCompatTextView txt_shippingName,txt_viewmap, txt_orderNo,txt_orderDate,txt_mobileNo,txt_email,txt_bv,txt_amount,txt_address, txt_Bill, txt_cancelRequest, txt_delivered;
                public AppCompatTextView  attempt,txtverify,txtpaymode,txtresend;
                public Button btnattempt;
                public LinearLayout resendlayout,llcall;

                public MyViewHolder(View view)
                    {
                        super(view);
                        // If a lookup returns null, the setOnClickListener call on that view
                        // throws; the catch only prints, so the listeners after it are not
                        // installed.
                        try
                            {
                                attempt = view.findViewById(R.id.attempt);
                                btnattempt=view.findViewById(R.id.txt_attempt);

                                LinearLayout llattempt = view.findViewById(R.id.llattempt);

                                txt_shippingName = view.findViewById(R.id.txt_shippingName);
                                txt_viewmap = view.findViewById(R.id.txt_viewmap);
                                txt_orderNo = view.findViewById(R.id.txt_orderNo);
                                txt_orderDate = view.findViewById(R.id.txt_orderDate);
                                txt_mobileNo = view.findViewById(R.id.txt_mobileNo);
                                txt_email = view.findViewById(R.id.txt_email);
                                txt_bv = view.findViewById(R.id.txt_bv);
                                txt_amount = view.findViewById(R.id.txt_amount);
                                txt_address = view.findViewById(R.id.txt_address);
                                AppCompatImageView txt_rightArrow = view.findViewById(R.id.txt_rightArrow);
                                resendlayout = view.findViewById(R.id.resendlayout);
                                txt_Bill = view.findViewById(R.id.txt_Bill);
                                txt_cancelRequest = view.findViewById(R.id.txt_cancelRequest);
                                txt_delivered = view.findViewById(R.id.txt_delivered);
                                txtresend=view.findViewById(R.id.txtresend);
                                txtverify=view.findViewById(R.id.txtverify);
                                txtpaymode=view.findViewById(R.id.paymode);

                                LinearLayout llresend=view.findViewById(R.id.layout_10);

                                llcall=view.findViewById(R.id.llcall);


                txt_Bill.setOnClickListener(v-> {
                        });

                txt_cancelRequest.setOnClickListener(v-> {
                            });

                // Resends the OTP through the Methodcall with the order number and the first
                // item's name; an order whose item list is empty throws on get(0), and the click
                // is dropped after printing.
                txtresend.setOnClickListener(v-> {
                    try {
                        // getAbsoluteAdapterPosition returns RecyclerView.NO_POSITION (-1) while
                        // the holder is detached or waiting for layout; get(-1) then throws and
                        // the catch drops the click.
                        int position = getAbsoluteAdapterPosition();
                        OnlineOrderDeliveryResult.Stock stock = OnlineOrderOutforDelivery_Activity.onlineOrderSalesTransactionStockList.get(position);
                        ArrayList<OnlineOrderDeliveryResult.ItemStock> istock=stock.getItemStockList();
                        methodCaller.ResendOTP(String.valueOf(stock.getOrderNo()),istock.get(0).getItemName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                            // Starts the delivered flow for this row: confirmation dialog, then
                            // OTP send, then OTP entry.
                            txt_delivered.setOnClickListener(v-> {
                 try {
                     int position = getAbsoluteAdapterPosition();
                        showCancelDialog(position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                            });
                            // A tap anywhere on the row passes the order's coordinates to the
                            // Methodcall as strings built by concatenation, e.g. a latitude of
                            // 18.5 becomes "18.5".
                            view.setOnClickListener(v-> {
                        try {
                            int position = getAbsoluteAdapterPosition();
                            OnlineOrderDeliveryResult.Stock stock = OnlineOrderOutforDelivery_Activity.onlineOrderSalesTransactionStockList.get(position);
                            methodCaller.onDeliveryLocationOnMapButtonClick(stock.getLatitude()+"",stock.getLongitude()+"");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                            }
                        catch (Exception e)
                            {
                               e.printStackTrace();
                            }
                    }
            }


        /**
         * Shows a numeric single-line input for the OTP of the order at position and calls
         * executeToVerifyotp with it on Yes. The button listeners are replaced after show()
         * because AlertDialog.getButton returns null before the dialog is shown; replacing them
         * also removes the automatic dismissal, so the dialog closes only where dismiss() is
         * called.
         */
        public final void ShowOTPInputDialog1(int position)
            {
                try
                    {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                        String message = context.getResources().getString(R.string.txt_otp_verify);
                        alertDialog.setTitle(message);
                        final AppCompatEditText inputField = new AppCompatEditText(context,null);
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT);
                        lp.setMargins(10, 5, 10, 5);
                        inputField.setLines(1);
                        inputField.setMaxLines(1);
                        // Brings up a digits-only keyboard, but the text is still sent as typed,
                        // so an empty field is sent as an empty "Otp".
                        inputField.setInputType(InputType.TYPE_CLASS_NUMBER);
                        inputField.setLayoutParams(lp);
                        alertDialog.setView(inputField);
                        alertDialog.setPositiveButton(context.getResources().getString(R.string.txt_yes), null);
                        alertDialog.setNegativeButton(context.getResources().getString(R.string.txt_no), null);
                        final Dialog dialog = alertDialog.create();
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.show();
                        Button positiveButton = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
                        positiveButton.setOnClickListener(v -> {

                            try
                                {
                                        // The order is looked up at tap time with the position
                                        // captured when the dialog opened; dismiss() runs only
                                        // after the request has started, so a failed lookup leaves
                                        // the dialog open for another try.
                                        OnlineOrderDeliveryResult.Stock stock = OnlineOrderOutforDelivery_Activity.onlineOrderSalesTransactionStockList.get(position);
                                executeToVerifyotp(stock.getOrderNo(), inputField.getText().toString(), position);
                                    dialog.dismiss();
                                }
                            catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                        });
                        Button negativeButton = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE);
                        negativeButton.setOnClickListener(view -> {
                            try
                                {
                                    dialog.dismiss();
                                    // Hides the soft keyboard that the OTP field may have opened.
                                    AppUtils.hideKeyboardOnClick(context, view);
                                }
                            catch (Exception e)
                                {
                                   e.printStackTrace();
                                }
                        });
                    }
                catch (Exception exception)
                    {
                        exception.printStackTrace();
                    }
            }

        /**
         * Builds the encrypted body for the attempt update with the order number as a decimal
         * string under "Ord_no", e.g. 1024 becomes "1024". On a JSON error it shows the alert but
         * still returns the encrypted object as far as it was filled.
         */
        public final HashMap<String, String> createAttemptRequest(long orderno)
            {
                JSONObject requestObject = new JSONObject();
                try
                    {
                        requestObject.put("Ord_no", orderno + "");
                    }
                catch (Exception exception)
                    {
                        AppUtils.dismissProgressDialog();
                        exception.printStackTrace();
                        AppUtils.alertDialog(context, context.getResources().getString(R.string.txt_exception));
                    }
                return AppUtils.getEncryptRequest(requestObject);
            }
        /**
         * Submits order number and OTP, then branches on the exact text of the server message. pos
         * is the verified row and decides between clearing the list locally and re-fetching it.
         */
        public void executeToVerifyotp(long orderno, String otp, int pos)
        {
            try
                {
                    AppUtils.showProgressDialog(context);
                    WebService.executeAPI(context, WebService.getWebServiceMethod().executeToVerifyOtp(createVerifyOtpRequest(orderno,otp)), new WebService.APIResponseListener()
                    {
                        @Override
                        public void getSuccessAPIResponse(String response)
                        {
                            try
                            {

                                AppUtils.dismissProgressDialog();
                                // Any message other than the two matched falls through to the
                                // final refresh alone; a null message throws on equals and shows
                                // the exception alert.
                                OnlineOrderDeliveryResult onlineOrderDeliveryResult = new Gson().fromJson(response, OnlineOrderDeliveryResult.class);
                                String res = onlineOrderDeliveryResult.getMessage();
                                if(res.equals("Thanks! Order Delivered Successfully."))
                                {

                                    // Html.fromHtml turns any markup in the message into plain
                                    // text for the alert.
                                    AppUtils.alertDialog(context, Html.fromHtml(res).toString());
                                    // When the delivered order was the only one listed, the shared
                                    // list is cleared locally; otherwise it is re-fetched through
                                    // the activity.
                                    if(pos!=0 || OnlineOrderOutforDelivery_Activity.onlineOrderSalesTransactionStockList.size() > 1)
                                    {
                                        ((OnlineOrderOutforDelivery_Activity) methodCaller).executeToGetOnlineOrderSalesTransactionRequest();
                                    }else {
                                        // Size is read before clear so the removal reports what
                                        // was really there.
                                        int size = OnlineOrderOutforDelivery_Activity.onlineOrderSalesTransactionStockList.size();
                                        OnlineOrderOutforDelivery_Activity.onlineOrderSalesTransactionStockList.clear();
                                        OnlineOrderDelivery_Adapter.this.notifyItemRangeRemoved(0, size);
                                    }

                                } else if (res.equals("Sorry! No Data Found. Please try again later!")) {
                                    ((Activity) context).getIntent();
                                    ((Activity) context).finish();
                                }
                                // Runs for every parsed message whatever the branch, so each row
                                // re-reads the shared list.
                                notifyDataSetChanged();
                            }
                            catch (Exception exception)
                            {
                                AppUtils.dismissProgressDialog();
                                exception.printStackTrace();
                                AppUtils.alertDialog(context, context.getResources().getString(R.string.txt_exception));
                            }
                        }
                    });
                }
                catch (Exception exception)
                {
                    AppUtils.dismissProgressDialog();
                    exception.printStackTrace();
                    AppUtils.alertDialog(context, context.getResources().getString(R.string.txt_exception));
                }
        }


        /**
         * Builds the encrypted verify body with "Ord_no" and "Otp" as strings; concatenating ""
         * turns a null OTP into the text "null" rather than leaving the key out.
         */
        public final HashMap<String, String> createVerifyOtpRequest(long orderno, String otp)
        {
            JSONObject requestObject = new JSONObject();
            try
                {
                    requestObject.put("Ord_no", orderno + "");
                    requestObject.put("Otp", otp+ "");
                }
            catch (Exception exception)
            {
                AppUtils.dismissProgressDialog();
                exception.printStackTrace();
                AppUtils.alertDialog(context, context.getResources().getString(R.string.txt_exception));
            }
            return AppUtils.getEncryptRequest(requestObject);
        }


        /**
         * The row count follows the shared static list directly, so it changes as soon as the list
         * does, before any notify call.
         */
        @Override
        public int getItemCount()
            {
                return OnlineOrderOutforDelivery_Activity.onlineOrderSalesTransactionStockList.size();
            }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
            {
                // The cast holds because onCreateViewHolder only creates MyViewHolder.
                MyViewHolder myViewHolder = (MyViewHolder) holder;

                try
                    {
                        OnlineOrderDeliveryResult.Stock stock = OnlineOrderOutforDelivery_Activity.onlineOrderSalesTransactionStockList.get(position);
                        myViewHolder.txt_shippingName.setText(stock.getShippingName() + "");
                        myViewHolder.txt_orderNo.setText(stock.getOrderNo() + "");
                        myViewHolder.txt_orderDate.setText(stock.getOrderDate() + "");

                        myViewHolder.attempt.setText(stock.getAttempts() + "");

                        // A non-zero getCmd enables the attempt button and zero disables it as
                        // "Attempt Over"; both branches set all three properties because a
                        // recycled holder keeps the previous row's state.
                        if(stock.getCmd()!=0)
                        {
                            myViewHolder.btnattempt.setClickable(true);
                            myViewHolder.btnattempt.setEnabled(true);
                            myViewHolder.btnattempt.setText("Attempt");
                        }else {
                            myViewHolder.btnattempt.setClickable(false);
                            myViewHolder.btnattempt.setEnabled(false);
                            myViewHolder.btnattempt.setText("Attempt Over");
                        }

                        // Cuts the number at its first dot, so "12345.0" shows as "12345"; with no
                        // dot the value shows unchanged.
                        int index1 = stock.getShippingMobile1().indexOf(".");
                        if(index1!=-1)
                        myViewHolder.txt_mobileNo.setText(stock.getShippingMobile1().substring(0,index1) + "");
                        else
                            myViewHolder.txt_mobileNo.setText(stock.getShippingMobile1()+ "");
                        myViewHolder.txt_email.setText(stock.getShippingEmailid()+"");
                        myViewHolder.txt_bv.setText(AppUtils.getDisplayAmountFormat(stock.getTotalBv())+"");
                        myViewHolder.txt_amount.setText(AppUtils.getDisplayAmountFormat(stock.getAmount())+"");

                        myViewHolder.txtpaymode.setText(stock.getPaymentmode());
                        // Opens the dialer rather than placing a call, using the Stock captured at
                        // bind; split on a literal dot cuts the number the same way as above, and
                        // with no dot data[0] is the whole string.
                        myViewHolder.llcall.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String phoneNumber = stock.getShippingMobile1();
                                String[] data=phoneNumber.split("\\.");
                                phoneNumber=data[0];
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null));
                                context.startActivity(intent);
                            }
                        });

                        // Joins the non-empty address parts with ", "
                        String shippingAddress = "";

                        // The nesting finds the first non-empty part among address, city,
                        // district, state and pincode and then appends each later non-empty one;
                        // e.g. address "", city "Town", district "", state "State", pincode
                        // "123456" gives "Town, State, 123456". A null part throws on isEmpty, and
                        // the catch skips the rest of the bind.
                        if ((stock.getShippingAddress()).isEmpty())
                            {
                                if ((stock.getShippingCity()).isEmpty())
                                    {
                                        if ((stock.getShippingDistrict()).isEmpty())
                                            {
                                                if ((stock.getShippingState()).isEmpty())
                                                    {
                                                        shippingAddress = ((stock.getShippingPincode()).isEmpty()) ? "" : stock.getShippingPincode();
                                                    }
                                                else
                                                    {
                                                        shippingAddress = stock.getShippingState();
                                                        shippingAddress = ((stock.getShippingPincode()).isEmpty()) ? shippingAddress : shippingAddress.isEmpty() ? stock.getShippingPincode() : shippingAddress + ", " + stock.getShippingPincode();
                                                    }
                                            }
                                        else
                                            {
                                                shippingAddress = stock.getShippingDistrict();
                                                shippingAddress = (stock.getShippingState()).isEmpty() ? shippingAddress : shippingAddress.isEmpty() ? stock.getShippingState() : shippingAddress + ", " + stock.getShippingState();
                                                shippingAddress = ((stock.getShippingPincode()).isEmpty()) ? shippingAddress : shippingAddress.isEmpty() ? stock.getShippingPincode() : shippingAddress + ", " + stock.getShippingPincode();
                                            }
                                    }
                                else
                                    {
                                        shippingAddress = stock.getShippingCity();
                                        shippingAddress = (stock.getShippingDistrict()).isEmpty() ? shippingAddress : shippingAddress.isEmpty() ? stock.getShippingDistrict() : shippingAddress + ", " + stock.getShippingDistrict();
                                        shippingAddress = (stock.getShippingState()).isEmpty() ? shippingAddress : shippingAddress.isEmpty() ? stock.getShippingState() : shippingAddress + ", " + stock.getShippingState();
                                        shippingAddress = ((stock.getShippingPincode()).isEmpty()) ? shippingAddress : shippingAddress.isEmpty() ? stock.getShippingPincode() : shippingAddress + ", " + stock.getShippingPincode();
                                    }
                            }
                        else
                            {
                                shippingAddress = stock.getShippingAddress();
                                shippingAddress = (stock.getShippingCity()).isEmpty() ? shippingAddress : shippingAddress.isEmpty() ? stock.getShippingCity() : shippingAddress + ", " + stock.getShippingCity();
                                shippingAddress = (stock.getShippingDistrict()).isEmpty() ? shippingAddress : shippingAddress.isEmpty() ? stock.getShippingDistrict() : shippingAddress + ", " + stock.getShippingDistrict();
                                shippingAddress = (stock.getShippingState()).isEmpty() ? shippingAddress : shippingAddress.isEmpty() ? stock.getShippingState() : shippingAddress + ", " + stock.getShippingState();
                                shippingAddress = ((stock.getShippingPincode()).isEmpty()) ? shippingAddress : shippingAddress.isEmpty() ? stock.getShippingPincode() : shippingAddress + ", " + stock.getShippingPincode();
                            }

                        // Only a trailing ".0" is dropped, so "Plot 4. Main Rd, X" shows whole.
                        int index = shippingAddress.lastIndexOf(".");
                        // matches("0+") needs at least one zero after the dot, so an address
                        // ending in a bare "." keeps it, while "Town, 123456.0" shows as "Town,
                        // 123456".
                        if(index!=-1 && shippingAddress.substring(index + 1).matches("0+"))
                        myViewHolder.txt_address.setText(shippingAddress.substring(0,index) + "");
                        else
                            myViewHolder.txt_address.setText(shippingAddress+ "");

                        // A Resendstatus of "Y" swaps the delivered button for the resend
                        // controls; any other value, including lowercase "y", shows the delivered
                        // button, and a null status throws here.
                        if(stock.getResendstatus().equals("Y"))
                        {
                            myViewHolder.txt_delivered.setVisibility(View.GONE);
                            myViewHolder.resendlayout.setVisibility(View.VISIBLE);

                        }else {
                            myViewHolder.txt_delivered.setVisibility(View.VISIBLE);
                            myViewHolder.resendlayout.setVisibility(View.GONE);
                        }

                        // Reinstalled on each bind so it captures this row's Stock; because the
                        // button is disabled when getCmd is zero, only rows with attempts left can
                        // reach executeToAttempt.
                        myViewHolder.btnattempt.setOnClickListener(v-> {
                            try
                            {
                                executeToAttempt(stock.getOrderNo());
                            } catch (Exception e) {
                                AppUtils.dismissProgressDialog();
                                e.printStackTrace();
                                AppUtils.alertDialog(context, context.getResources().getString(R.string.txt_exception));
                            }
                        });

                        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when context is not
                        // an Activity; the coordinates go to LocActivity under the extras "lat"
                        // and "long".
                        myViewHolder.txt_viewmap.setOnClickListener(v-> {
                                Intent intent=new Intent(context,LocActivity.class);
                                intent.putExtra("lat",stock.getLatitude());
                                intent.putExtra("long",stock.getLongitude());
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                        });
                    }
                catch (Exception exception)
                    {
                      exception.printStackTrace();
                    }

                // Set outside the try, so it is installed even when binding fails part-way; it
                // uses the position from this bind rather than looking the row up at click time.
                myViewHolder.txtverify.setOnClickListener(v-> {
                    try
                        {
                            ShowOTPInputDialog1(position);
                            }
                    catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                });
            }

        /**
         * pos is the view type and is ignored, since every row inflates the same layout.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int pos)
        {
            return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.onlineorderdelivery_adapter, parent, false));
        }
        /**
         * Reports a delivery attempt for the order. A reply with the success text is shown as an
         * alert and a no-data reply closes the screen; the list is then redrawn but not
         * re-fetched, so the shown attempt count stays the same unless the shared list is updated
         * elsewhere.
         */
        private void executeToAttempt(long orderno) {
        try {
            AppUtils.showProgressDialog(context);
            WebService.executeAPI(context, WebService.getWebServiceMethod().executeToAttempt(createAttemptRequest(orderno)), new WebService.APIResponseListener() {
                @Override
                public void getSuccessAPIResponse(String response) {
                    try {
                        AppUtils.dismissProgressDialog();
                        OnlineOrderDeliveryResult onlineOrderDeliveryResult = new Gson().fromJson(response, OnlineOrderDeliveryResult.class);
                        String res = onlineOrderDeliveryResult.getMessage();
                        if (res.equals("Thanks! Attempt Updates Successfully.")) {
                            AppUtils.alertDialog(context, Html.fromHtml(res).toString());

                        } else if (res.equals("Sorry! No Data Found. Please try again later!")) {
                            ((Activity) context).getIntent();
                            ((Activity) context).finish();
                        }
                        notifyDataSetChanged();
                    } catch (Exception exception) {
                        AppUtils.dismissProgressDialog();
                        exception.printStackTrace();
                        AppUtils.alertDialog(context, context.getResources().getString(R.string.txt_exception));
                    }
                }
            });
        } catch (Exception exception) {
            AppUtils.dismissProgressDialog();
            exception.printStackTrace();
            AppUtils.alertDialog(context, context.getResources().getString(R.string.txt_exception));
        }
    }
        /**
         * Reads the order at pos from the shared list. On a bad index it throws, so no request is
         * sent.
         */
        public final HashMap<String, String> createToSendOTPRequest(int pos) {


            JSONObject requestObject = new JSONObject();
            try {
                requestObject.put("Ord_no",OnlineOrderOutforDelivery_Activity.onlineOrderSalesTransactionStockList.get(pos).getOrderNo()+"");
            } catch (Exception exception) {
                AppUtils.dismissProgressDialog();
                exception.printStackTrace();
                throw new IllegalStateException(exception);
            }

            return AppUtils.getEncryptRequest(requestObject);
        }

        /**
         * Asks whether the order at pos was delivered, using a dialog from AppUtils.createDialog
         * whose title and buttons are found by id; Yes closes it and requests the OTP, No only
         * closes it. setCancelable(false) stops the back key from dismissing it, so one of the two
         * buttons has to be used.
         */
        public void showCancelDialog(int pos) {
        try {
            final Dialog cancelRequestDialog = AppUtils.createDialog(context, false);
            cancelRequestDialog.setCancelable(false);
            final AppCompatTextView txt_dialogTitle = (AppCompatTextView) cancelRequestDialog.findViewById(R.id.txt_DialogTitle);
            txt_dialogTitle.setText(context.getResources().getString(R.string.txt_sureDelivered));


            final TextView txt_submit = (AppCompatTextView) cancelRequestDialog.findViewById(R.id.txt_submit);
            txt_submit.setText(context.getResources().getString(R.string.txt_yes));
            txt_submit.setOnClickListener(view1 -> {
                try {
                    AppUtils.hideKeyboardOnClick(context, view1);
                    cancelRequestDialog.dismiss();
                    // The dialog is closed before the OTP request starts, so no confirmation stays
                    // open if that request fails.
                    executeToSendOTPRequest( pos);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            TextView txt_cancel = (AppCompatTextView) cancelRequestDialog.findViewById(R.id.txt_cancel);
            txt_cancel.setText(context.getResources().getString(R.string.txt_no));
            txt_cancel.setOnClickListener(view1 -> {
                try {
                    AppUtils.hideKeyboardOnClick(context, view1);
                    cancelRequestDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            cancelRequestDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
        /**
         * Asks the server to send the delivery OTP for the order at pos and opens the OTP input
         * after any reply Gson can parse. If createToSendOTPRequest throws, the request is never
         * made and the outer catch shows the exception alert.
         */
        public final void executeToSendOTPRequest(int pos) {
            try {
                AppUtils.showProgressDialog(context);
                WebService.executeAPI(context, WebService.getWebServiceMethod().executeToOnlineOrderCancelOTPSendResult(createToSendOTPRequest(pos)), new WebService.APIResponseListener() {
                    @Override
                    public void getSuccessAPIResponse(String response) {
                        try {
                            AppUtils.dismissProgressDialog();
                            OnlineOrderCancelOTPResult onlineOrderCancelOTPResult = new Gson().fromJson(response, OnlineOrderCancelOTPResult.class);
                            OnlineOrderCancelOTPResult.Data data = onlineOrderCancelOTPResult.getData();
                            ShowOTPInputDialog1(pos);
                        } catch (Exception exception) {
                            AppUtils.dismissProgressDialog();
                            exception.printStackTrace();
                            AppUtils.alertDialog(context, context.getResources().getString(R.string.txt_exception));
                        }
                    }
                });
            } catch (Exception exception) {
                AppUtils.dismissProgressDialog();
                exception.printStackTrace();
                AppUtils.alertDialog(context, context.getResources().getString(R.string.txt_exception));
            }
        }
    }
