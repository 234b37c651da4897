/*
 * Lists online sales orders as cards and runs the two-step cancellation flow for a chosen order.
 * The adapter keeps no list of its own: the item count and every bound row come from the static
 * onlineOrderSalesTransactionStockList in OnlineOrderSalesTrans_Activity. The cancel flow runs in
 * this order: showCancelDialog asks for confirmation, and executetoCancelRequest posts the order
 * number and reads an OTP from the reply. ShowOTPInputDialog then checks the typed code, and
 * executeToGetCancelOnlineOrderSalesTransactionRequest sends the final request. Each request body
 * is a JSONObject passed through AppUtils.getEncryptRequest and sent through
 * WebService.executeAPI, with a progress dialog shown while it runs.
 */
package com.obbeza.rcmbusiness.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.DialogDismissClickListener;
import com.obbeza.rcmbusiness.activity.master.ActivityClickListener;
import com.obbeza.rcmbusiness.activity.reports.MeetingReportClickListener;
import com.obbeza.rcmbusiness.activity.transaction.OnlineOrderDetailActivity;
import com.obbeza.rcmbusiness.activity.transaction.OnlineOrderSalesTrans_Activity;
import com.obbeza.rcmbusiness.activity.utilities.ClickHandler;
import com.obbeza.rcmbusiness.pojo.OnlineOrderCancelOTPResult;
import com.obbeza.rcmbusiness.pojo.OnlineOrderSalesTransactionResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Holders are created as MyViewHolder and cast back to it in onBindViewHolder, so no other holder
 * type may be returned from onCreateViewHolder.
 */
public class OnlineOrderSalesTransaction_Adapter extends RecyclerView.Adapter {
    /**
     * Used for dialogs, toasts, string resources and starting activities. The detail-view click
     * casts it to Activity, so an adapter built with a non-Activity context throws there after the
     * activity has been started.
     */
    public Context context;

    /**
     * Last step of the cancel flow, reached only after a matching OTP. It takes the order number
     * directly rather than a row position. The reply goes to an ActivityCallbackListener built
     * with this adapter and the code 7, so any handling of the result lives in that listener.
     */
    public final void executeToGetCancelOnlineOrderSalesTransactionRequest(long orderNo) {
        try {
            // Shown before the call. In this method the progress dialog is dismissed only in the
            // catch block, when building or sending the request throws.
            AppUtils.showProgressDialog(context);
            WebService.executeAPI(context, WebService.getWebServiceMethod().
                            executeToGetCancelOnlineOrderSalesTransactionResult(createCancelOnlineOrderSalesTransactionRequest(orderNo)),
                    new ActivityCallbackListener(this, 7));
        } catch (Exception e) {
            // The request never reached the server, so the spinner is cleared here and a generic
            // error toast is shown.
            AppUtils.dismissProgressDialog();
            e.printStackTrace();
            Toast.makeText(context, context.getResources().getString(R.string.txt_exception), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the body for the final cancel call. The long is turned into a string, so 1042 becomes
     * "1042". If put throws, the toast is shown and the possibly empty object is still encrypted
     * and returned.
     */
    public final HashMap<String, String> createCancelOnlineOrderSalesTransactionRequest(long orderNo) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Ord_no", orderNo+ "");

        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            e.printStackTrace();
            Toast.makeText(context, context.getResources().getString(R.string.txt_exception), Toast.LENGTH_SHORT).show();
        }
        return AppUtils.getEncryptRequest(jsonObject);
    }

    /**
     * First step of the cancel flow. It posts the order number of the row at position, and the
     * reply is expected to carry the OTP that the user must type next.
     */
    public final void executetoCancelRequest(int position) {
        try {
            // The spinner is cleared either in the response lambda or in the catch block below,
            // whichever path runs.
            AppUtils.showProgressDialog(context);
            WebService.executeAPI(context, WebService.getWebServiceMethod().
                    executeToOnlineOrderCancel(createToCancelRequest(position)), response -> {
                try {
                    AppUtils.dismissProgressDialog();
                    // The raw response string is parsed with Gson. If data is missing, getData()
                    // is null, the NullPointerException lands in the catch below, and the toast is
                    // shown instead of the dialog.
                    OnlineOrderCancelOTPResult otpResult = new Gson().fromJson(response, OnlineOrderCancelOTPResult.class);
                    // The expected OTP and the row position are both captured by the dialog's
                    // listeners, so the second request uses the same position that started this
                    // one.
                    ShowOTPInputDialog(otpResult.getData().getOtp(), position);
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    e.printStackTrace();
                    Toast.makeText(context, context.getResources().getString(R.string.txt_exception), Toast.LENGTH_SHORT).show();

                }
            });
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            e.printStackTrace();
            Toast.makeText(context, context.getResources().getString(R.string.txt_exception), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads the order number from the activity's static list at position. A position outside the
     * list throws IndexOutOfBoundsException, which is caught here, and the request is still built
     * from the empty object.
     */
    public final HashMap<String, String> createToCancelRequest(int position) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Ord_no", OnlineOrderSalesTrans_Activity.onlineOrderSalesTransactionStockList.get(position).getOrderNo()+ "");

        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            e.printStackTrace();
            Toast.makeText(context, context.getResources().getString(R.string.txt_exception), Toast.LENGTH_SHORT).show();
        }
        return AppUtils.getEncryptRequest(jsonObject);
    }

    /**
     * Prompts for the OTP and only continues the cancellation when the typed text equals otp
     * exactly. The comparison is a plain string equals, so leading zeros and length must match.
     */
    public final void ShowOTPInputDialog(String otp, int position) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(context.getResources().getString(R.string.txt_otp_verify));
            // The input field is created in code rather than inflated, and it is the dialog's only
            // content view.
            final AppCompatEditText input = new AppCompatEditText(context, null);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Margins are in raw pixels, not dp, so their visual size depends on screen density.
            lp.setMargins(10, 5, 10, 5);
            input.setLines(1);
            input.setMaxLines(1);
            // TYPE_CLASS_NUMBER brings up a numeric keyboard. It does not limit how many digits
            // can be entered.
            input.setInputType(InputType.TYPE_CLASS_NUMBER);
            input.setLayoutParams(lp);
            builder.setView(input);
            // Both buttons get null listeners here so the builder adds them. Their real click
            // handlers are attached after show(), which stops AlertDialog from closing the dialog
            // on every click.
            builder.setPositiveButton(context.getResources().getString(R.string.txt_yes), null);
            builder.setNegativeButton(context.getResources().getString(R.string.txt_no), null);
            AlertDialog dialog = builder.create();
            // Tapping outside closes the dialog without sending anything, which leaves the order
            // as it was.
            dialog.setCanceledOnTouchOutside(true);
            // show() must come before the getButton calls below, because AlertDialog creates its
            // buttons only when shown and getButton returns null before that.
            dialog.show();

            // The entered code is checked against the OTP returned by the cancel request
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v1 -> {
                try {
                    // An empty entry keeps the dialog open with a required-field error rather than
                    // comparing against otp.
                    if (input.getText().toString().isEmpty()) {
                        input.setError(context.getResources().getString(R.string.error_field_required));
                        input.requestFocus();
                    } else {
                        if (input.getText().toString().equals(otp)) {
                            AppUtils.hideKeyboardOnClick(context, v1);
                            dialog.dismiss();
                            // The order number is looked up again from the static list at the
                            // captured position at click time, not when the dialog opened.
                            executeToGetCancelOnlineOrderSalesTransactionRequest(OnlineOrderSalesTrans_Activity.onlineOrderSalesTransactionStockList.get(position).getOrderNo());
                        } else {
                            // A wrong code also keeps the dialog open, so the user can retry
                            // without another OTP request.
                            input.setError(context.getResources().getString(R.string.error_correctOTP));
                            input.requestFocus();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            // The negative button only hides the keyboard and closes the dialog, and no request is
            // sent.
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(view -> {
                try {
                    AppUtils.hideKeyboardOnClick(context, view);
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public OnlineOrderSalesTransaction_Adapter(Context context) {
        this.context = context;
    }

    /**
     * The row is inflated with attachToRoot false because RecyclerView attaches the item view
     * itself. Passing parent still lets the layout's own params be applied.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.onlineordersalestransaction_adapter, parent, false));
    }

    /**
     * Fills one card from the order at position. Any exception, for example a null text field, is
     * caught and logged. The views set before the failure show the new order, while the rest keep
     * whatever a recycled holder showed last.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        try {
            OnlineOrderSalesTransactionResult.Stock stock = OnlineOrderSalesTrans_Activity.onlineOrderSalesTransactionStockList.get(position);

            viewHolder.txt_shippingName.setText(stock.getShippingName() + "");
            viewHolder.txt_orderNo.setText(stock.getOrderNo() + "");
            viewHolder.txt_orderDate.setText(stock.getOrderDate() + "");
            // The mobile number is cut at its first dot, so "12345.0" shows as "12345". A value
            // without a dot is shown unchanged.
            int Position = stock.getShippingMobile1().indexOf(".");
            if (Position != -1) {
                viewHolder.txt_mobileNo.setText(stock.getShippingMobile1().substring(0, Position) + "");
            } else {
                viewHolder.txt_mobileNo.setText(stock.getShippingMobile1() + "");
            }
            viewHolder.txt_email.setText(stock.getShippingEmailid() + "");
            // BV and net amount go through AppUtils.getDisplayAmountFormat before being shown.
            viewHolder.txt_bv.setText(AppUtils.getDisplayAmountFormat(stock.getTotalBv()) + "");
            viewHolder.txt_amount.setText(AppUtils.getDisplayAmountFormat(stock.getNetAmt()) + "");
            viewHolder.txt_paymode.setText(stock.getPaymode() + "");

            // Joins the non-empty shipping address parts with ", "
            String address = "";
            // The parts are considered in a fixed order: address, city, district, state, pincode.
            // Every branch of this tree has the same effect, so the order and separator never
            // change. For example, address "12 Main Rd", empty city, district "D", state "S" and
            // pincode "400001.0" give "12 Main Rd, D, S, 400001.0". A null part throws and ends
            // the bind.
            if (!stock.getShippingAddress().isEmpty()) {
                address = stock.getShippingAddress();
                if (!stock.getShippingCity().isEmpty()) {
                    if (address.isEmpty()) {
                        address = stock.getShippingCity();
                    } else {
                        address = address + ", " + stock.getShippingCity();
                    }
                    if (!stock.getShippingDistrict().isEmpty()) {
                        if (address.isEmpty()) {
                            address = stock.getShippingDistrict();
                        } else {
                            address = address + ", " + stock.getShippingDistrict();
                        }
                        if (!stock.getShippingState().isEmpty()) {
                            if (address.isEmpty()) {
                                address = stock.getShippingState();
                            } else {
                                address = address + ", " + stock.getShippingState();
                            }
                            if (!stock.getShippingPincode().isEmpty()) {
                                if (address.isEmpty()) {
                                    address = stock.getShippingPincode();
                                } else {
                                    address = address + ", " + stock.getShippingPincode();
                                }
                            }
                        } else {
                            if (!stock.getShippingPincode().isEmpty()) {
                                if (address.isEmpty()) {
                                    address = stock.getShippingPincode();
                                } else {
                                    address = address + ", " + stock.getShippingPincode();
                                }
                            }
                        }
                    } else {
                        if (!stock.getShippingState().isEmpty()) {
                            if (address.isEmpty()) {
                                address = stock.getShippingState();
                            } else {
                                address = address + ", " + stock.getShippingState();
                            }
                            if (!stock.getShippingPincode().isEmpty()) {
                                if (address.isEmpty()) {
                                    address = stock.getShippingPincode();
                                } else {
                                    address = address + ", " + stock.getShippingPincode();
                                }
                            }
                        } else {
                            if (!stock.getShippingPincode().isEmpty()) {
                                if (address.isEmpty()) {
                                    address = stock.getShippingPincode();
                                } else {
                                    address = address + ", " + stock.getShippingPincode();
                                }
                            }
                        }
                    }
                } else {
                    if (!stock.getShippingDistrict().isEmpty()) {
                        if (address.isEmpty()) {
                            address = stock.getShippingDistrict();
                        } else {
                            address = address + ", " + stock.getShippingDistrict();
                        }
                        if (!stock.getShippingState().isEmpty()) {
                            if (address.isEmpty()) {
                                address = stock.getShippingState();
                            } else {
                                address = address + ", " + stock.getShippingState();
                            }
                            if (!stock.getShippingPincode().isEmpty()) {
                                if (address.isEmpty()) {
                                    address = stock.getShippingPincode();
                                } else {
                                    address = address + ", " + stock.getShippingPincode();
                                }
                            }
                        } else {
                            if (!stock.getShippingPincode().isEmpty()) {
                                if (address.isEmpty()) {
                                    address = stock.getShippingPincode();
                                } else {
                                    address = address + ", " + stock.getShippingPincode();
                                }
                            }
                        }
                    } else {
                        if (!stock.getShippingState().isEmpty()) {
                            if (address.isEmpty()) {
                                address = stock.getShippingState();
                            } else {
                                address = address + ", " + stock.getShippingState();
                            }
                            if (!stock.getShippingPincode().isEmpty()) {
                                if (address.isEmpty()) {
                                    address = stock.getShippingPincode();
                                } else {
                                    address = address + ", " + stock.getShippingPincode();
                                }
                            }
                        } else {
                            if (!stock.getShippingPincode().isEmpty()) {
                                if (address.isEmpty()) {
                                    address = stock.getShippingPincode();
                                } else {
                                    address = address + ", " + stock.getShippingPincode();
                                }
                            }
                        }
                    }
                }
            } else {
                // With no street address, the same joining starts from the city. If all five parts
                // are empty, address stays empty and an empty line is shown.
                if (!stock.getShippingCity().isEmpty()) {
                    if (address.isEmpty()) {
                        address = stock.getShippingCity();
                    } else {
                        address = address + ", " + stock.getShippingCity();
                    }
                    if (!stock.getShippingDistrict().isEmpty()) {
                        if (address.isEmpty()) {
                            address = stock.getShippingDistrict();
                        } else {
                            address = address + ", " + stock.getShippingDistrict();
                        }
                        if (!stock.getShippingState().isEmpty()) {
                            if (address.isEmpty()) {
                                address = stock.getShippingState();
                            } else {
                                address = address + ", " + stock.getShippingState();
                            }
                            if (!stock.getShippingPincode().isEmpty()) {
                                if (address.isEmpty()) {
                                    address = stock.getShippingPincode();
                                } else {
                                    address = address + ", " + stock.getShippingPincode();
                                }
                            }
                        } else {
                            if (!stock.getShippingPincode().isEmpty()) {
                                if (address.isEmpty()) {
                                    address = stock.getShippingPincode();
                                } else {
                                    address = address + ", " + stock.getShippingPincode();
                                }
                            }
                        }
                    } else {
                        if (!stock.getShippingState().isEmpty()) {
                            if (address.isEmpty()) {
                                address = stock.getShippingState();
                            } else {
                                address = address + ", " + stock.getShippingState();
                            }
                            if (!stock.getShippingPincode().isEmpty()) {
                                if (address.isEmpty()) {
                                    address = stock.getShippingPincode();
                                } else {
                                    address = address + ", " + stock.getShippingPincode();
                                }
                            }
                        } else {
                            if (!stock.getShippingPincode().isEmpty()) {
                                if (address.isEmpty()) {
                                    address = stock.getShippingPincode();
                                } else {
                                    address = address + ", " + stock.getShippingPincode();
                                }
                            }
                        }
                    }
                } else {
                    if (!stock.getShippingDistrict().isEmpty()) {
                        if (address.isEmpty()) {
                            address = stock.getShippingDistrict();
                        } else {
                            address = address + ", " + stock.getShippingDistrict();
                        }
                        if (!stock.getShippingState().isEmpty()) {
                            if (address.isEmpty()) {
                                address = stock.getShippingState();
                            } else {
                                address = address + ", " + stock.getShippingState();
                            }
                            if (!stock.getShippingPincode().isEmpty()) {
                                if (address.isEmpty()) {
                                    address = stock.getShippingPincode();
                                } else {
                                    address = address + ", " + stock.getShippingPincode();
                                }
                            }
                        } else {
                            if (!stock.getShippingPincode().isEmpty()) {
                                if (address.isEmpty()) {
                                    address = stock.getShippingPincode();
                                } else {
                                    address = address + ", " + stock.getShippingPincode();
                                }
                            }
                        }
                    } else {
                        if (!stock.getShippingState().isEmpty()) {
                            if (address.isEmpty()) {
                                address = stock.getShippingState();
                            } else {
                                address = address + ", " + stock.getShippingState();
                            }
                            if (!stock.getShippingPincode().isEmpty()) {
                                if (address.isEmpty()) {
                                    address = stock.getShippingPincode();
                                } else {
                                    address = address + ", " + stock.getShippingPincode();
                                }
                            }
                        } else {
                            if (!stock.getShippingPincode().isEmpty()) {
                                if (address.isEmpty()) {
                                    address = stock.getShippingPincode();
                                } else {
                                    address = address + ", " + stock.getShippingPincode();
                                }
                            }
                        }
                    }
                }
            }

            // Only the last dot in the joined text is checked, so in practice this trims a numeric
            // pincode's trailing decimal.
            int Position1 = address.lastIndexOf(".");
            // The text after the last dot is stripped only if it is one or more zeros. "…,
            // 400001.0" becomes "…, 400001". A trailing "." with nothing after it, or text such as
            // "No. 5", is left unchanged.
            if (Position1 != -1 && address.substring(Position1 + 1).matches("0+")) {
                viewHolder.txt_address.setText(address.substring(0, Position1) + "");
            } else {
                viewHolder.txt_address.setText(address + "");
            }

            // Each branch sets the visibility of all three views, layout_10, txt_rightArrow and
            // txt_delivered. Holders are recycled, and a view left untouched would keep the state
            // from a previously shown order.
            if (stock.getOrderstatusid() == 20) {
                viewHolder.layout_10.setVisibility(View.VISIBLE);
                viewHolder.txt_rightArrow.setVisibility(View.VISIBLE);
                viewHolder.txt_delivered.setVisibility(View.GONE);
            } else if(stock.getOrderstatusid() == 60){
                // Status id 60 shows txt_delivered with a fixed, non-localised label. Its click
                // goes to the ActivityClickListener wired in the holder.
                viewHolder.txt_delivered.setVisibility(View.VISIBLE);
                viewHolder.txt_delivered.setText("Out For Delivery");
                viewHolder.txt_rightArrow.setVisibility(View.GONE);
                viewHolder.layout_10.setVisibility(View.GONE);
            }else {
                // Any status id other than 20 or 60 hides all three status views.
                viewHolder.txt_delivered.setVisibility(View.GONE);
                viewHolder.layout_10.setVisibility(View.GONE);
                viewHolder.txt_rightArrow.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The count is read live from the activity's static list, which is also read in
     * onBindViewHolder. After that list changes, a notify call is needed so rows and count stay in
     * step.
     */
    @Override
    public int getItemCount() {
        return OnlineOrderSalesTrans_Activity.onlineOrderSalesTransactionStockList.size();
    }

    /**
     * Non-static inner class, so each holder can reach the adapter's context and its methods. The
     * outer instance is also exposed through the adapter field.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Lets listener objects built with this holder reach the adapter that owns it.
         */
        public final OnlineOrderSalesTransaction_Adapter adapter = OnlineOrderSalesTransaction_Adapter.this;

        public AppCompatTextView txt_shippingName,txt_orderNo,txt_orderDate,txt_mobileNo
                ,txt_email, txt_bv,txt_amount,txt_address,txt_view,txt_paymode,txt_Bill,txt_cancelRequest,txt_delivered;
        public AppCompatImageView txt_rightArrow;
        public LinearLayout layout_10;

        /**
         * Looks up every child view once and wires the click handlers. All of it sits in one try
         * block, so a missing view that throws here skips the listeners after it.
         */
        public MyViewHolder(View view) {
            super(view);
            try {
                txt_shippingName = view.findViewById(R.id.txt_shippingName);
                txt_orderNo = view.findViewById(R.id.txt_orderNo);
                txt_orderDate = view.findViewById(R.id.txt_orderDate);
                txt_mobileNo = view.findViewById(R.id.txt_mobileNo);
                txt_email = view.findViewById(R.id.txt_email);
                txt_bv = view.findViewById(R.id.txt_bv);
                txt_amount = view.findViewById(R.id.txt_amount);
                txt_address = view.findViewById(R.id.txt_address);
                txt_view = view.findViewById(R.id.txt_view);
                txt_rightArrow = view.findViewById(R.id.txt_rightArrow);
                txt_paymode = view.findViewById(R.id.txt_paymode);
                txt_Bill = view.findViewById(R.id.txt_Bill);
                txt_cancelRequest = view.findViewById(R.id.txt_cancelRequest);
                txt_delivered = view.findViewById(R.id.txt_delivered);
                layout_10 = view.findViewById(R.id.layout_10);

                // The bill button, the cancel-request button and the status label each hand this
                // holder and a numeric code to a shared listener class. What each click does
                // depends on those classes and codes.
                txt_Bill.setOnClickListener(new MeetingReportClickListener(this, 15));

                txt_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the detail screen with the row's adapter position as the
                        // "position" extra. The detail screen gets an index, not an order number.
                        // getAdapterPosition returns NO_POSITION (-1) if the holder is not bound
                        // at click time.
                        Intent intent = new Intent(context, OnlineOrderDetailActivity.class);
                        intent.putExtra("position", getAdapterPosition());
                        // The fade transition is applied through the Activity cast of the
                        // adapter's context, right after startActivity.
                        context.startActivity(intent);
                        ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    }
                });

                txt_cancelRequest.setOnClickListener(new ClickHandler(this, 12));
                txt_delivered.setOnClickListener(new ActivityClickListener(this, 8));

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
    /**
     * Confirmation before starting the cancel flow. It only calls executetoCancelRequest with the
     * same position, so the OTP request is made only after the user confirms here.
     */
    public void showCancelDialog( int position){
        try {
            // The dialog comes from AppUtils.createDialog and is expected to contain the
            // txt_DialogTitle, txt_submit and txt_cancel views looked up below.
            Dialog dialog = AppUtils.createDialog(context, false);
            // Back press and outside taps cannot close this dialog, so it is left only through its
            // two buttons.
            dialog.setCancelable(false);

            AppCompatTextView txt_DialogTitle = dialog.findViewById(R.id.txt_DialogTitle);
            txt_DialogTitle.setText(context.getResources().getString(R.string.txt_sureCancel));


            // The view stored in txt_no is the layout's submit view, labelled with the yes string.
            // Clicking it confirms the cancellation.
            AppCompatTextView txt_no = dialog.findViewById(R.id.txt_submit);
            txt_no.setText(context.getResources().getString(R.string.txt_yes));


            txt_no.setOnClickListener(v1 -> {
                try {
                    AppUtils.hideKeyboardOnClick(context, v1);
                    dialog.dismiss();
                    // The dialog is dismissed before the network call, so its progress dialog is
                    // not stacked on top of it.
                    executetoCancelRequest(position );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });


            // The view stored in txt_yes is the layout's cancel view, labelled with the no string.
            AppCompatTextView txt_yes = dialog.findViewById(R.id.txt_cancel);
            txt_yes.setText(context.getResources().getString(R.string.txt_no));


            // Declining is handled by a DialogDismissClickListener given this adapter, the dialog
            // and the code 6, and no request is started.
            txt_yes.setOnClickListener(new DialogDismissClickListener(this, dialog, 6));

            // Shown only after both buttons are wired, so neither can be clicked without a
            // handler.
            dialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
