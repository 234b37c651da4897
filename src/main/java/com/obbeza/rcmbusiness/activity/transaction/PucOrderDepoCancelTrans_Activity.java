/*
 * Looks up a depot order by the number the user types, shows its heading and lines, and lets the
 * user cancel it after a confirmation dialog. Submitting sends an encrypted detail request whose
 * response is handed to RefreshResponseCallbacks. showListView then reads the static
 * orderDetailList and either fills the heading through setDetailHeadingView or resets the screen
 * with clearAll. The cancel button opens showCancelOrderConfirmDialog, whose yes action calls
 * executeCancelOrderRequest. That request takes the order number from the first entry of
 * orderDetailList, so the order must have been loaded first. Emptying the order field, a lookup
 * with no orders and a missing connection all go through clearAll.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.activity.RefreshResponseCallbacks;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.adapter.PucOrderCancel_Adapter;
import com.obbeza.rcmbusiness.pojo.PucOrderDetailCancelResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;


/**
 * Screen state lives in the public view fields and the shared static list. The order field is
 * locked while an order is shown and unlocked again by clearAll.
 */
public class PucOrderDepoCancelTrans_Activity extends BaseActivity {

    public RecyclerView listView;
    public PucOrderCancel_Adapter adapter;
    public AppCompatEditText et_orderNo;
    public LinearLayout layout_orderDetail, layout_cancelOrder;
    public AppCompatTextView txt_depoName, txt_orderNo, txt_orderDate, txt_delDate, txt_delBy, txt_amount, txt_weight, txt_transportName;
    public AppCompatButton btn_submit, btn_cancelOrder;
    /**
     * Static, so it is shared by every instance of this screen and outlives any one of them. This
     * class only clears it and reads it, and each get uses index 0 as the loaded order.
     */
    public static ArrayList<PucOrderDetailCancelResult.Order> orderDetailList = new ArrayList();
    public CoordinatorLayout coordinatorLayout;


    /**
     * Override's callback method of android activity
     * <p>
     * This method will be called when the activity is starting.
     * In this method initialize views and listeners
     */
    @SuppressLint("NAEInitialization")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pucordercancel_activity);
        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), this);
            AppUtils.sendFirebaseEvent("PucOrderDepoCancelTrans_Activity");

            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            listView = findViewById(R.id.listView);
            layout_orderDetail = (LinearLayout) findViewById(R.id.layout_orderDetail);
            layout_cancelOrder = (LinearLayout) findViewById(R.id.layout_cancelOrder);
            btn_submit = (AppCompatButton) findViewById(R.id.btn_submit);
            btn_cancelOrder = (AppCompatButton) findViewById(R.id.btn_cancelOrder);
            et_orderNo = findViewById(R.id.et_orderNo);
            txt_depoName = (AppCompatTextView) findViewById(R.id.txt_depoName);
            txt_orderNo = (AppCompatTextView) findViewById(R.id.txt_orderNo);
            txt_orderDate = (AppCompatTextView) findViewById(R.id.txt_orderDate);
            txt_delDate = (AppCompatTextView) findViewById(R.id.txt_delDate);
            txt_delBy = (AppCompatTextView) findViewById(R.id.txt_delBy);
            txt_amount = (AppCompatTextView) findViewById(R.id.txt_amount);
            txt_weight = (AppCompatTextView) findViewById(R.id.txt_weight);
            txt_transportName = (AppCompatTextView) findViewById(R.id.txt_transportName);


            LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            listView.setLayoutManager(manager);
            listView.setItemAnimator(new DefaultItemAnimator());


            // Only afterTextChanged acts: emptying the field runs clearAll. clearAll itself sets
            // the text to empty, so this listener also fires from inside clearAll.
            et_orderNo.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        if(s.toString().equals("")){
                            clearAll();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            btn_submit.setOnClickListener(v -> {
                // An empty order number gets the order-number alert instead of the lookup.
                if (AppUtils.isEdittextEmpty(et_orderNo)) {
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_orderalert));
                } else {
                    // Without a connection the screen is reset, which also empties the typed
                    // number.
                    if (AppUtils.isNetworkAvailable(PucOrderDepoCancelTrans_Activity.this)) {
                        executePucOrderDetailRequest();
                    } else {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                        clearAll();
                    }
                }
            });

            // Cancelling always passes through the confirmation dialog first; the request itself
            // is sent only from the dialog's yes action.
            btn_cancelOrder.setOnClickListener(v -> {

                showCancelOrderConfirmDialog();

            });
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "PucOrderDepoCancelTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Clears the loaded order, hides its views and resets the order number field
     */
    public final void clearAll() {
        try {
            if (orderDetailList != null) {
                orderDetailList.clear();
            }
            layout_cancelOrder.setVisibility(View.GONE);
            layout_orderDetail.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);

            // This guard ends the recursion. setText("") fires afterTextChanged, which calls
            // clearAll again. On that nested call the length is 0, so it skips setText and returns
            // after one extra level.
            if (et_orderNo.length() > 0) {
                et_orderNo.setText("");
            }
            // Re-enables the field that setDetailHeadingView disabled, so a new number can be
            // typed.
            et_orderNo.setEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends the cancel request for the loaded order and goes back on success
     */
    private void executeCancelOrderRequest() {
        try {
            AppUtils.showProgressDialog(this);
            // The response is handled inline here rather than by a shared callback class. After
            // any response that parses into CommonResponseResult, its message is shown as a toast
            // and the screen is left with onBackPressed, whatever the message says.
            WebService.executeAPI(this, WebService.getWebServiceMethod().executeToGetPucOrderCancelResult(createPucOrderCancelRequest()), response -> {
                try {
                    AppUtils.dismissProgressDialog();
                    CommonResponseResult result = new Gson().fromJson(response, CommonResponseResult.class);
                    AppUtils.showToast(this, result.getMessage(), true);
                    onBackPressed();
                } catch (Exception e) {
                    // If parsing fails, the user stays on the screen and sees the generic
                    // exception alert.
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(this, e, "PucOrderDepoCancelTrans_Activity");
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, "PucOrderDepoCancelTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }


    /**
     * Builds the cancel payload and encrypts it with AppUtils.getEncryptRequest, which yields the
     * map sent to the web service. orderDetailList must hold the loaded order, because the number
     * comes from entry 0 and not from the text field. remarks is always sent empty and OrderBy is
     * a fixed literal.
     */
    public final HashMap<String, String> createPucOrderCancelRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The "" + prefix turns whatever getOrderNo returns into a string, so a null number
            // would be sent as the text null.
            jsonObject.put("Order_No", "" + orderDetailList.get(0).getOrderNo());
            jsonObject.put("remarks", "");
            jsonObject.put("OrderBy", "and");

        } catch (Exception e) {
            // The caller has already shown the progress dialog, so a failure here closes it. The
            // map is still returned, built from whatever keys were put before the failure.
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, "PucOrderDepoCancelTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(jsonObject);
    }


    /**
     * Loads the details of the entered order number
     */
    private void executePucOrderDetailRequest() {
        try {
            AppUtils.showProgressDialog(this);
            // Unlike the cancel request, this response is not handled inline; it is passed to
            // RefreshResponseCallbacks together with this activity.
            WebService.executeAPI(this, WebService.getWebServiceMethod().executeToGetPucOrderCancelDetailResult(createPucOrderDetailRequest()), new RefreshResponseCallbacks(this, 10));
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, "PucOrderDepoCancelTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }


    public final HashMap<String, String> createPucOrderDetailRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Sends the number exactly as typed, with no trimming. The submit listener calls this
            // only after AppUtils.isEdittextEmpty has returned false.
            jsonObject.put("order_no", "" + et_orderNo.getText().toString());

        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, "PucOrderDepoCancelTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(jsonObject);
    }


    /**
     * Override's callback method of android activity
     * <p>
     * This method will be called when the activity  about to be destroyed.
     * In this method hide the keyboard and dismiss the progress dialog.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(this);
            // Closes any progress dialog still open from a request that was in flight when the
            // screen went away.
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "PucOrderDepoCancelTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Override's callback method of android activity
     * <p>
     * This method will be called when every time menu item tapped.
     * The home item closes the screen.
     *
     * @param item Menu item object which contain information about tapped menu
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        try {
            switch (item.getItemId()) {
                // Home closes this screen. The result of the super call is still returned for
                // every item, including home.
                case android.R.id.home:
                    AppUtils.hideKeyboardOnDestroy(this);
                    finish();
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    break;
            }

        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "PucOrderDepoCancelTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fills the order detail heading from the first loaded order and shows the detail views
     */
    @SuppressLint("SetTextI18n")
    public final void setDetailHeadingView() {
        try {
            // Locks the order number so the number on screen stays the one whose details, and
            // whose cancel request, come from entry 0.
            et_orderNo.setEnabled(false);
            // Every field reads entry 0. Values are joined with "", so a null value shows as the
            // text null.
            txt_depoName.setText(getResources().getString(R.string.txt_depoName_) + orderDetailList.get(0).getDepoName());
            txt_orderNo.setText("" + orderDetailList.get(0).getOrderNo());
            txt_orderDate.setText("" + orderDetailList.get(0).getOrderDate());
            txt_delDate.setText("" + orderDetailList.get(0).getDeldate());
            txt_delBy.setText("" + orderDetailList.get(0).getTrptName());
            txt_amount.setText("" + orderDetailList.get(0).getTAmount());
            txt_weight.setText("" + orderDetailList.get(0).getTWeight());

            // An empty transport name hides its row instead of showing a blank line.
            if (orderDetailList.get(0).getTransportName().isEmpty()) {
                txt_transportName.setVisibility(View.GONE);
            } else {
                txt_transportName.setVisibility(View.VISIBLE);
                txt_transportName.setText("" + orderDetailList.get(0).getTransportName());
            }


            // These views are made visible only after every text is set. If anything above throws,
            // the detail stays hidden.
            layout_cancelOrder.setVisibility(View.VISIBLE);
            layout_orderDetail.setVisibility(View.VISIBLE);
            listView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the user to confirm the order cancellation
     */
    public void showCancelOrderConfirmDialog() {

        try {
            // Not cancelable, so it closes only through the yes or no actions.
            final Dialog dialog = AppUtils.createDialog(this, false);
            dialog.setCancelable(false);

            AppCompatTextView txt_DialogTitle = dialog.findViewById(R.id.txt_DialogTitle);
            txt_DialogTitle.setText(getResources().getString(R.string.txt_sureCancel));

            AppCompatTextView txt_submit = dialog.findViewById(R.id.txt_submit);
            txt_submit.setText(getResources().getString(R.string.txt_yes));
            txt_submit.setOnClickListener(view -> {
                // The field is checked again here even though an order is loaded. With no
                // connection the dialog stays open while clearAll resets the screen behind it.
                if (AppUtils.isEdittextEmpty(et_orderNo)) {
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_orderalert));
                } else {
                    if (AppUtils.isNetworkAvailable(PucOrderDepoCancelTrans_Activity.this)) {
                        // The dialog is closed only on this path, before the cancel request
                        // starts.
                        dialog.cancel();
                        executeCancelOrderRequest();
                    } else {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                        clearAll();
                    }
                }
            });

            AppCompatTextView txt_cancel = dialog.findViewById(R.id.txt_cancel);
            txt_cancel.setText(getResources().getString(R.string.txt_no));
            txt_cancel.setOnClickListener(view -> dialog.dismiss());

            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showExceptionDialog(this);
            AppUtils.sendExceptionMail(this, e, "PucOrderDepoCancelTrans_Activity");
        }
    }


    /**
     * Used to display the order to the user if given data size does not equal to zero else
     * shows an error message and clears the screen
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void showListView() {
        try {
            // A response with no orders is shown as the generic exception alert, and the screen is
            // reset.
            if (orderDetailList.size() > 0) {
                // A new adapter is built on every load instead of reusing the previous one; it is
                // given only the activity.
                adapter = new PucOrderCancel_Adapter(this);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                setDetailHeadingView();
            } else {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                clearAll();
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "PucOrderDepoCancelTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }


}
