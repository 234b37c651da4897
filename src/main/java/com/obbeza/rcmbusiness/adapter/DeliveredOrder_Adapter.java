/*
 * Shows delivered-order rows in a RecyclerView and runs the cancel-with-OTP flow for one row. Rows
 * are read by position from the static DeliveredOrderReport_Activity.categoryList, which must be
 * set before the list is shown and is never changed by this adapter. Cancelling is a chain of
 * steps. The cancel view opens a yes/no dialog, Yes sends the cancel request, and
 * OtpRequestResponseListener receives an OTP. ShowOTPInputDialog then asks for it,
 * OtpConfirmClickListener compares the entry, and on a match
 * executeToGetCancelOnlineOrderSalesTransactionRequest sends the final request. Its reply lands in
 * ActivityCallbackListener with classId 0. The row position travels through every step, so the
 * list must not change while the dialogs are open.
 */
package com.obbeza.rcmbusiness.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.reports.DeliveredOrderDetail_Activity;
import com.obbeza.rcmbusiness.activity.reports.DeliveredOrderReport_Activity;
import com.obbeza.rcmbusiness.activity.transaction.OnlineOrderSalesTrans_Activity;
import com.obbeza.rcmbusiness.pojo.DeliveredOrderListResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.HashMap;

import org.json.JSONObject;

public class DeliveredOrder_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate dialogs, start screens and read resources. ActivityCallbackListener,
     * DialogClickListener, OtpConfirmClickListener and OtpRequestResponseListener also read this
     * field directly.
     */
    public Context context;

    public DeliveredOrder_Adapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.deliveredordered_adapter, parent, false));
    }

    /**
     * Fills one row from the order at this position. Any exception, such as a null field reaching
     * isEmpty() or indexOf(), is printed, and the views not yet set keep whatever the recycled
     * holder showed before.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        try {
            // The position indexes the static list directly. getItemCount reads the same list, so
            // positions stay in range while the list is unchanged.
            final DeliveredOrderListResult.OrderList shippingDetail = DeliveredOrderReport_Activity.categoryList.get(position);
            String shippingName = shippingDetail.getShippingname();
            myViewHolder.txt_shippingName.setText("" + shippingName);

            long orderNo = shippingDetail.getOrderno();
            myViewHolder.txt_orderNo.setText("" + orderNo);

            String orderDate = shippingDetail.getOrderdate();
            myViewHolder.txt_orderDate.setText("" + orderDate);

            String shippingMobile = shippingDetail.getShippingmobile();

            // The mobile number is cut at its first ".", which drops a decimal tail. For example,
            // "12345.0" shows as "12345". A value with no "." is shown unchanged.
            int posMob = shippingDetail.getShippingmobile().indexOf(".");
            if (posMob != -1) {
                String mobile = shippingDetail.getShippingmobile().substring(0, posMob);
                myViewHolder.txt_mobileNo.setText("" + mobile);
            } else {
                myViewHolder.txt_mobileNo.setText("" + shippingMobile);
            }

            String shippingEmail = shippingDetail.getShippingemail();
            myViewHolder.txt_email.setText("" + shippingEmail);

            long totalBV = shippingDetail.getTotalbv();
            // Total BV and net amount are longs, formatted by AppUtils.getDisplayAmountFormat.
            myViewHolder.txt_bv.setText("" + AppUtils.getDisplayAmountFormat(totalBV));

            long netAmount = shippingDetail.getNetamt();
            myViewHolder.txt_amount.setText("" + AppUtils.getDisplayAmountFormat(netAmount));

            /*
             *   Opens the order detail screen
             * */

            myViewHolder.txt_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener captures shippingDetail, so a click opens the order bound at
                    // bind time. The order number travels as the string extra "ordno".
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when context is not an
                    // Activity.
                    Intent i = new Intent(context, DeliveredOrderDetail_Activity.class);
                    i.putExtra("ordno", String.valueOf(shippingDetail.getOrderno()));
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                }
            });

            // Joins the non-empty parts in the order address, city, district, state, pincode,
            // separated by ", ". For example, address "Flat 4", an empty city, district "North",
            // an empty state and pincode "110001" give "Flat 4, North, 110001". All parts empty
            // give "". Each nesting level decides on one part, so every combination of empty parts
            // is written out.
            String shippingAddress = "";
            // isEmpty() is called on each part directly, so every part must be non-null. A null
            // part throws into the catch at the end of this method.
            if (shippingDetail.getShippingaddress().isEmpty()) {
                if (shippingDetail.getShippingcity().isEmpty()) {
                    if (shippingDetail.getShippingdistrict().isEmpty()) {
                        if (shippingDetail.getShippingstate().isEmpty()) {
                            if (!shippingDetail.getShippingpincode().isEmpty()) {
                                shippingAddress = shippingDetail.getShippingpincode();
                            }
                        } else {
                            shippingAddress = shippingDetail.getShippingstate();
                            if (!shippingDetail.getShippingpincode().isEmpty()) {
                                if (shippingAddress.isEmpty()) {
                                    shippingAddress = shippingDetail.getShippingpincode();
                                } else {
                                    shippingAddress = shippingAddress + ", " + shippingDetail.getShippingpincode();
                                }
                            }
                        }
                    } else {
                        shippingAddress = shippingDetail.getShippingdistrict();
                        if (shippingDetail.getShippingstate().isEmpty()) {
                            if (!shippingDetail.getShippingpincode().isEmpty()) {
                                if (shippingAddress.isEmpty()) {
                                    shippingAddress = shippingDetail.getShippingpincode();
                                } else {
                                    shippingAddress = shippingAddress + ", " + shippingDetail.getShippingpincode();
                                }
                            }
                        } else {
                            if (shippingAddress.isEmpty()) {
                                shippingAddress = shippingDetail.getShippingpincode();
                            } else {
                                shippingAddress = shippingAddress + ", " + shippingDetail.getShippingstate();
                            }
                            if (!shippingDetail.getShippingpincode().isEmpty()) {
                                if (shippingAddress.isEmpty()) {
                                    shippingAddress = shippingDetail.getShippingpincode();
                                } else {
                                    shippingAddress = shippingAddress + ", " + shippingDetail.getShippingpincode();
                                }
                            }
                        }
                    }
                } else {
                    shippingAddress = shippingDetail.getShippingcity();
                    if (shippingDetail.getShippingdistrict().isEmpty()) {
                        if (shippingDetail.getShippingstate().isEmpty()) {
                            if (!shippingDetail.getShippingpincode().isEmpty()) {
                                if (shippingAddress.isEmpty()) {
                                    shippingAddress = shippingDetail.getShippingpincode();
                                } else {
                                    shippingAddress = shippingAddress + ", " + shippingDetail.getShippingpincode();
                                }
                            }
                        } else {
                            if (shippingAddress.isEmpty()) {
                                shippingAddress = shippingDetail.getShippingstate();
                            } else {
                                shippingAddress = shippingAddress + ", " + shippingDetail.getShippingstate();
                            }

                            if (!shippingDetail.getShippingpincode().isEmpty()) {
                                if (shippingAddress.isEmpty()) {
                                    shippingAddress = shippingDetail.getShippingpincode();
                                } else {
                                    shippingAddress = shippingAddress + ", " + shippingDetail.getShippingpincode();
                                }
                            }
                        }
                    } else {
                        if (shippingAddress.isEmpty()) {
                            shippingAddress = shippingDetail.getShippingdistrict();
                        } else {
                            shippingAddress = shippingAddress + ", " + shippingDetail.getShippingdistrict();
                        }

                        if (shippingDetail.getShippingstate().isEmpty()) {
                            if (!shippingDetail.getShippingpincode().isEmpty()) {
                                if (shippingAddress.isEmpty()) {
                                    shippingAddress = shippingDetail.getShippingpincode();
                                } else {
                                    shippingAddress = shippingAddress + ", " + shippingDetail.getShippingpincode();
                                }
                            }
                        } else {
                            if (shippingAddress.isEmpty()) {
                                shippingAddress = shippingDetail.getShippingpincode();
                            } else {
                                shippingAddress = shippingAddress + ", " + shippingDetail.getShippingstate();
                            }

                            if (!shippingDetail.getShippingpincode().isEmpty()) {
                                if (shippingAddress.isEmpty()) {
                                    shippingAddress = shippingDetail.getShippingpincode();
                                } else {
                                    shippingAddress = shippingAddress + ", " + shippingDetail.getShippingpincode();
                                }
                            }
                        }
                    }
                }
            } else {
                shippingAddress = shippingDetail.getShippingaddress();
                if (shippingDetail.getShippingcity().isEmpty()) {
                    if (shippingDetail.getShippingdistrict().isEmpty()) {
                        if (shippingDetail.getShippingstate().isEmpty()) {
                            if (!shippingDetail.getShippingpincode().isEmpty()) {
                                if (shippingAddress.isEmpty()) {
                                    shippingAddress = shippingDetail.getShippingpincode();
                                } else {
                                    shippingAddress = shippingAddress + ", " + shippingDetail.getShippingpincode();
                                }
                            }
                        } else {
                            if (shippingAddress.isEmpty()) {
                                shippingAddress = shippingDetail.getShippingstate();
                            } else {
                                shippingAddress = shippingAddress + ", " + shippingDetail.getShippingstate();
                            }

                            if (!shippingDetail.getShippingpincode().isEmpty()) {
                                if (shippingAddress.isEmpty()) {
                                    shippingAddress = shippingDetail.getShippingpincode();
                                } else {
                                    shippingAddress = shippingAddress + ", " + shippingDetail.getShippingpincode();
                                }
                            }

                        }
                    } else {
                        if (shippingAddress.isEmpty()) {
                            shippingAddress = shippingDetail.getShippingdistrict();
                        } else {
                            shippingAddress = shippingAddress + ", " + shippingDetail.getShippingdistrict();
                        }

                        if (shippingDetail.getShippingstate().isEmpty()) {
                            if (!shippingDetail.getShippingpincode().isEmpty()) {
                                if (shippingAddress.isEmpty()) {
                                    shippingAddress = shippingDetail.getShippingpincode();
                                } else {
                                    shippingAddress = shippingAddress + ", " + shippingDetail.getShippingpincode();
                                }
                            }
                        } else {
                            if (shippingAddress.isEmpty()) {
                                shippingAddress = shippingDetail.getShippingpincode();
                            } else {
                                shippingAddress = shippingAddress + ", " + shippingDetail.getShippingstate();
                            }

                            if (!shippingDetail.getShippingpincode().isEmpty()) {
                                if (shippingAddress.isEmpty()) {
                                    shippingAddress = shippingDetail.getShippingpincode();
                                } else {
                                    shippingAddress = shippingAddress + ", " + shippingDetail.getShippingpincode();
                                }
                            }
                        }
                    }
                } else {
                    if (shippingAddress.isEmpty()) {
                        shippingAddress = shippingDetail.getShippingcity();
                    } else {
                        shippingAddress = shippingAddress + ", " + shippingDetail.getShippingcity();
                    }

                    if (shippingDetail.getShippingdistrict().isEmpty()) {
                        if (shippingDetail.getShippingstate().isEmpty()) {
                            if (!shippingDetail.getShippingpincode().isEmpty()) {
                                if (shippingAddress.isEmpty()) {
                                    shippingAddress = shippingDetail.getShippingpincode();
                                } else {
                                    shippingAddress = shippingAddress + ", " + shippingDetail.getShippingpincode();
                                }
                            }
                        } else {
                            if (shippingAddress.isEmpty()) {
                                shippingAddress = shippingDetail.getShippingstate();
                            } else {
                                shippingAddress = shippingAddress + ", " + shippingDetail.getShippingstate();
                            }

                            if (!shippingDetail.getShippingpincode().isEmpty()) {
                                if (shippingAddress.isEmpty()) {
                                    shippingAddress = shippingDetail.getShippingpincode();
                                } else {
                                    shippingAddress = shippingAddress + ", " + shippingDetail.getShippingpincode();
                                }
                            }
                        }
                    } else {
                        if (shippingAddress.isEmpty()) {
                            shippingAddress = shippingDetail.getShippingdistrict();
                        } else {
                            shippingAddress = shippingAddress + ", " + shippingDetail.getShippingdistrict();
                        }

                        if (shippingDetail.getShippingstate().isEmpty()) {
                            if (!shippingDetail.getShippingpincode().isEmpty()) {
                                if (shippingAddress.isEmpty()) {
                                    shippingAddress = shippingDetail.getShippingpincode();
                                } else {
                                    shippingAddress = shippingAddress + ", " + shippingDetail.getShippingpincode();
                                }
                            }
                        } else {
                            if (shippingAddress.isEmpty()) {
                                shippingAddress = shippingDetail.getShippingpincode();
                            } else {
                                shippingAddress = shippingAddress + ", " + shippingDetail.getShippingstate();
                            }

                            if (!shippingDetail.getShippingpincode().isEmpty()) {
                                if (shippingAddress.isEmpty()) {
                                    shippingAddress = shippingDetail.getShippingpincode();
                                } else {
                                    shippingAddress = shippingAddress + ", " + shippingDetail.getShippingpincode();
                                }
                            }
                        }
                    }
                }
            }

            int posAddress = shippingAddress.indexOf(".");
            if (posAddress != -1) {
                myViewHolder.txt_address.setText("" + shippingAddress);
            } else {
                myViewHolder.txt_address.setText("" + shippingAddress);
            }

            // Status 20 shows layout_10 and the arrow. Status 60 shows the delivered view with the
            // text "Out For Delivery". Any other status hides all three. Every branch sets all
            // three views because holders are recycled between rows.
            if (shippingDetail.getOrderstatusid() == 20) {
                myViewHolder.layout_10.setVisibility(View.VISIBLE);
                myViewHolder.txt_rightArrow.setVisibility(View.VISIBLE);
                myViewHolder.txt_delivered.setVisibility(View.GONE);
            } else if (shippingDetail.getOrderstatusid() == 60) {
                myViewHolder.txt_delivered.setVisibility(View.VISIBLE);
                myViewHolder.txt_delivered.setText("Out For Delivery");
                myViewHolder.txt_rightArrow.setVisibility(View.GONE);
                myViewHolder.layout_10.setVisibility(View.GONE);
            } else {
                myViewHolder.txt_delivered.setVisibility(View.GONE);
                myViewHolder.layout_10.setVisibility(View.GONE);
                myViewHolder.txt_rightArrow.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return DeliveredOrderReport_Activity.categoryList.size();
    }

    /**
     * Looks up the row's views and wires their click listeners once, when the holder is created.
     * The listeners therefore read the row position at click time, not at bind time.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public final DeliveredOrder_Adapter adapter = DeliveredOrder_Adapter.this;
        public AppCompatTextView txt_shippingName, txt_orderNo, txt_orderDate, txt_mobileNo,
                txt_email, txt_bv, txt_amount, txt_address, txt_Bill, txt_view, txt_cancelRequest, txt_delivered;
        public AppCompatImageView txt_rightArrow;
        public LinearLayout layout_10;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            try {
                txt_shippingName = itemView.findViewById(R.id.txt_shippingName);
                txt_orderNo = itemView.findViewById(R.id.txt_orderNo);
                txt_orderDate = itemView.findViewById(R.id.txt_orderDate);
                txt_mobileNo = itemView.findViewById(R.id.txt_mobileNo);
                txt_email = itemView.findViewById(R.id.txt_email);
                txt_bv = itemView.findViewById(R.id.txt_bv);
                txt_amount = itemView.findViewById(R.id.txt_amount);
                txt_address = itemView.findViewById(R.id.txt_address);
                txt_rightArrow = itemView.findViewById(R.id.txt_rightArrow);
                txt_Bill = itemView.findViewById(R.id.txt_Bill);
                txt_view = itemView.findViewById(R.id.txt_view);
                txt_cancelRequest = itemView.findViewById(R.id.txt_cancelRequest);
                txt_delivered = itemView.findViewById(R.id.txt_delivered);
                layout_10 = itemView.findViewById(R.id.layout_10);

                txt_Bill.setOnClickListener(v -> {
                    try {
                        if (AppController.getSpIsLogin().getBoolean("sp_isLogin", false)) {

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

                txt_cancelRequest.setOnClickListener(v -> {
                    try {
                        // The position is read at click time. It is RecyclerView.NO_POSITION (-1)
                        // when the row is no longer bound, and the later list lookup with it then
                        // fails into the exception alert.
                        showCancelDialog(getAbsoluteAdapterPosition());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

                txt_delivered.setOnClickListener(v -> {
                    try {
                        // txt_delivered is visible only on status 60 rows. Its click opens the OTP
                        // dialog directly, without the cancel request that supplies an OTP in the
                        // cancel flow, and passes the string "cancel" as the expected value.
                        int position = getAdapterPosition();
                        String where = "cancel";
                        ShowOTPInputDialog(where, position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });


                itemView.setOnClickListener(v -> {
                    try {
                        if (AppController.getSpIsLogin().getBoolean("sp_isLogin", false)) {

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /*
     * Cancel order confirmation dialog
     * */
    public void showCancelDialog(final int position) {
        // The title, Yes and No views are looked up in the dialog from AppUtils.createDialog.
        // Since setCancelable(false) is set, only Yes or No closes it.
        try {
            final Dialog dialog = AppUtils.createDialog(context, false);
            dialog.setCancelable(false);

            AppCompatTextView txt_DialogTitle = (AppCompatTextView) dialog.findViewById(R.id.txt_DialogTitle);
            txt_DialogTitle.setText(context.getResources().getString(R.string.txt_sureCancel));

            AppCompatTextView btn_Yes = (AppCompatTextView) dialog.findViewById(R.id.txt_submit);
            btn_Yes.setText(context.getResources().getString(R.string.txt_yes));
            // Yes dismisses the dialog first and then starts the cancel request for the position
            // captured when the dialog opened.
            btn_Yes.setOnClickListener(v -> {
                try {
                    AppUtils.hideKeyboardOnClick(context, v);
                    dialog.dismiss();
                    executetoCancelRequest(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            AppCompatTextView btn_No = (AppCompatTextView) dialog.findViewById(R.id.txt_cancel);
            btn_No.setText(context.getResources().getString(R.string.txt_no));
            // No goes through DialogClickListener with classId 0, which hides the keyboard and
            // dismisses the dialog without any request.
            btn_No.setOnClickListener(new DialogClickListener(this, dialog, 0));
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void executetoCancelRequest(int position) {
        // First step of a cancel: show progress, build the request for the row and send it.
        // OtpRequestResponseListener with classId 0 turns the reply into the OTP dialog for the
        // same position.
        try {
            AppUtils.showProgressDialog(context);
            HashMap<String, String> request = createToCancelRequest(position);
            // On null, createToCancelRequest has already dismissed the progress dialog and shown
            // the alert, so returning here leaves no dialog open.
            if (request == null) {
                return;
            }
            WebService.executeAPI(context, WebService.getWebServiceMethod().executeToOnlineOrderCancel(request),
                    new OtpRequestResponseListener(this, position, 0));
        } catch (Exception ex) {
            AppUtils.dismissProgressDialog();
            ex.printStackTrace();
            AppUtils.alertDialog(context, context.getResources().getString(R.string.txt_exception));
        }
    }

    public final HashMap<String, String> createToCancelRequest(int position) {
        // Puts the row's order number as a string under "Ord_no" and hands the object to
        // AppUtils.getEncryptRequest for the map the API call takes. For example, order 1001 gives
        // {"Ord_no":"1001"}. A position outside the list throws, and null is returned after the
        // alert.
        JSONObject mainObject = new JSONObject();
        try {
            mainObject.put("Ord_no", "" + DeliveredOrderReport_Activity.categoryList.get(position).getOrderno());
        } catch (Exception ex) {
            AppUtils.dismissProgressDialog();
            ex.printStackTrace();
            AppUtils.alertDialog(context, context.getResources().getString(R.string.txt_exception));
            return null;
        }
        return AppUtils.getEncryptRequest(mainObject);
    }

    /*
     * Asks for the OTP and cancels the order when it matches
     * */
    public final void ShowOTPInputDialog(String otp, int position) {
        // Shows a numeric, single-line entry in an AlertDialog. The otp parameter is the value the
        // entry must equal, and OtpConfirmClickListener with classId 0 checks it.
        try {
            AlertDialog.Builder alert = new AlertDialog.Builder(context);
            String title = context.getResources().getString(R.string.txt_otp_verify);

            alert.setTitle(title);

            final AppCompatEditText editText = new AppCompatEditText(context);


            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            lp.setMargins(10, 5, 10, 5);

            editText.setLines(1);
            editText.setMaxLines(1);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            editText.setLayoutParams(lp);

            alert.setView(editText);
            // Null listeners here, with real ones attached to the buttons after show(), keep the
            // dialog from closing on its own, so a wrong or empty OTP leaves it open with an error
            // on the field.
            alert.setPositiveButton(context.getResources().getString(R.string.txt_yes), null);
            alert.setNegativeButton(context.getResources().getString(R.string.txt_no), null);

            AlertDialog alertDialog = alert.create();
            // Touching outside closes the dialog without sending any request.
            alertDialog.setCanceledOnTouchOutside(true);

            alertDialog.show();

            // getButton returns the buttons only after show() has created them, which is why the
            // listeners are attached here.
            Button btnPositive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            btnPositive.setOnClickListener(new OtpConfirmClickListener(this, editText,
                    otp, alertDialog, position, 0));

            Button btnCancel = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            btnCancel.setOnClickListener(v -> {
                try {
                    AppUtils.hideKeyboardOnClick(context, v);
                    alertDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void executeToGetCancelOnlineOrderSalesTransactionRequest(long orderNo) {
        // Final step, run once the OTP has matched: sends the cancel for this order number. The
        // progress dialog shown here is dismissed by ActivityCallbackListener with classId 0,
        // which handles the reply.
        try {
            AppUtils.showProgressDialog(context);
            WebService.executeAPI(context, WebService.getWebServiceMethod().executeToGetCancelOnlineOrderSalesTransactionResult(createCancelOnlineOrderSalesTransactionRequest(orderNo)),
                    new ActivityCallbackListener(this, 0));
        } catch (Exception ex) {
            AppUtils.dismissProgressDialog();
            ex.printStackTrace();
            AppUtils.alertDialog(context, context.getResources().getString(R.string.txt_exception));
        }
    }

    public final HashMap<String, String> createCancelOnlineOrderSalesTransactionRequest(long orderNo) {
        // Builds the same "Ord_no" string shape as createToCancelRequest, but from an order number
        // instead of a row position.
        JSONObject mainObject = new JSONObject();
        try {
            mainObject.put("Ord_no", "" + orderNo);
        } catch (Exception ex) {
            AppUtils.dismissProgressDialog();
            ex.printStackTrace();
            AppUtils.alertDialog(context, context.getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(mainObject);
    }
}
