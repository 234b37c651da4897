/*
 * Shows one delivered-failed bill, picked by index from
 * DeliveredFailReturnTrans_Activity.onlineReturnViewList, and lets the user submit a return for
 * it. onCreate binds the views, reads "position" from the intent, empties the three static lists
 * and, when the network is available, posts an encrypted request built from that bill's number and
 * financial year. The response goes to MeetingReportCallbacks created with code 4. Once
 * salesDetailsList holds rows, showListView attaches the adapter and calls setOnlineReturnView,
 * which fills the header and wires the return button. That button runs onlineReturnRequest's
 * checks and then executeToSaveOnlineReturnRequest, whose response goes to
 * ActivityResponseListener with code 5.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.rcmbusiness.activity.master.ActivityResponseListener;
import com.obbeza.rcmbusiness.activity.reports.MeetingReportCallbacks;
import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.adapter.DeliveredFailDetail_Adapter;
import com.obbeza.rcmbusiness.pojo.DeliveredFailViewResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;


public class DeliveredFailReturnTransDetail_Activity extends BaseActivity {

    /**
     * Return-request rows for the bill. onCreate and the refresh button empty it, and
     * onlineReturnRequest matches each row to salesDetailsList by item code and article id. Being
     * static, its contents outlive a single instance of the activity until cleared.
     */
    public static ArrayList<DeliveredFailViewResult.OnlineReturnDetailView> onlineReturnDetailList = new ArrayList<>();
    /**
     * Sales master rows. Only index 0 is read, for the discount check and for distributor code,
     * bill number, financial year and discount in the save request.
     */
    public static ArrayList<DeliveredFailViewResult.SalesMaster> salesMastersList = new ArrayList<>();
    /**
     * Sales detail rows of the bill. Whether it is empty decides between the list and the no-data
     * layout, and each row becomes one entry of the save payload's JsonText array.
     */
    public static ArrayList<DeliveredFailViewResult.SalesDetail> salesDetailsList = new ArrayList<>();
    public DeliveredFailDetail_Adapter adapter;
    /**
     * Index into DeliveredFailReturnTrans_Activity.onlineReturnViewList that selects the bill. It
     * stays 0 when the intent has no extras, and Bundle.getInt also yields 0 when the key is
     * absent.
     */
    public int position = 0;

    public CoordinatorLayout coordinatorLayout;
    public RecyclerView listView;
    public LinearLayout layout_listView, layout_noData;
    public AppCompatButton btn_refresh, btn_return;
    public AppCompatTextView txt_customerName, txt_orderNo, txt_mobileNo, txt_totalBv, txt_totalAmt, txt_email, txt_address;

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.deliveredfailreturnviewdetail_activity);
        try {
            // Lets the window resize when the soft keyboard opens.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
            AppUtils.setActionbarTitle(getSupportActionBar(), this);

            AppUtils.sendFirebaseEvent("DeliveredFailReturnTransDetail_Activity");

            // The lists are static, so rows left from an earlier visit are removed before this
            // screen's request is sent.
            if (onlineReturnDetailList != null) onlineReturnDetailList.clear();
            if (salesMastersList != null) salesMastersList.clear();
            if (salesDetailsList != null) salesDetailsList.clear();

            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            listView = findViewById(R.id.listView);
            layout_listView = findViewById(R.id.layout_listView);
            layout_noData = findViewById(R.id.layout_noData);
            btn_refresh = findViewById(R.id.btn_refresh);
            txt_customerName = findViewById(R.id.txt_customerName);
            txt_orderNo = findViewById(R.id.txt_orderNo);
            txt_mobileNo = findViewById(R.id.txt_mobileNo);
            txt_email = findViewById(R.id.txt_email);
            txt_totalBv = findViewById(R.id.txt_totalBv);
            txt_totalAmt = findViewById(R.id.txt_totalAmt);
            txt_address = findViewById(R.id.txt_address);
            btn_return = findViewById(R.id.btn_return);

            RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            listView.setLayoutManager(linearLayoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());

            // The chosen index must be set before executeToGetOnlineReturnViewDetailRequest runs,
            // because the request builder reads the bill at this position.
            if (getIntent().getExtras() != null) {
                position = getIntent().getExtras().getInt("position");
            }

            // Refresh empties all three lists before asking again, so a failed or offline refresh
            // cannot leave stale rows behind. With no network it shows the no-data layout instead.
            btn_refresh.setOnClickListener(v -> {
                onlineReturnDetailList.clear();
                salesMastersList.clear();
                salesDetailsList.clear();
                if (AppUtils.isNetworkAvailable(this)) {
                    executeToGetOnlineReturnViewDetailRequest();
                } else {
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                    showNoData();
                }
            });

            // Initial load: the same network check and fallback as the refresh button.
            if (AppUtils.isNetworkAvailable(this)) {
                executeToGetOnlineReturnViewDetailRequest();
            } else {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                showNoData();
            }
        } catch (Exception e) {
            // Any setup exception is mailed and shown as a snackbar. The activity stays open with
            // whatever views were bound before the failure.
            AppUtils.sendExceptionMail(this, e, "DeliveredFailReturnTransDetail_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(this);
            // Dismisses a progress dialog that a request may still be showing, so it does not
            // remain after the screen closes.
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "DeliveredFailReturnTransDetail_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            // Only the toolbar home button is handled: it hides the keyboard and closes the screen
            // with a fade. Every item, home included, still goes on to the superclass.
            if (item.getItemId() == android.R.id.home) {
                AppUtils.hideKeyboardOnDestroy(this);
                DeliveredFailReturnTransDetail_Activity.this.finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "DeliveredFailReturnTransDetail_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }

    /*Execute To Get Online Return View Detail Request*/
    public final void executeToGetOnlineReturnViewDetailRequest() {
        try {
            // The dialog is shown before the request is built. If building fails, the builder
            // dismisses the dialog, and the null check below then switches to the no-data layout.
            AppUtils.showProgressDialog(this);
            HashMap<String, String> request = createOnlineReturnViewDetailRequest();
            if (request == null) {
                showNoData();
                return;
            }
            // The call passes the request map to the service method and hands the result to a
            // MeetingReportCallbacks made with this activity and the value 4.
            WebService.executeAPI(this, WebService.getWebServiceMethod().executeToGetDelivereFailViewResult(request), new MeetingReportCallbacks(this, 4));
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, "DeliveredFailReturnTransDetail_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /*Create Online Return View Detail Request*/
    public final HashMap<String, String> createOnlineReturnViewDetailRequest() {
        // The request carries the selected bill's number and financial year as strings. The "" +
        // turns each value into text, so a null result becomes the text "null".
        JSONObject jsonObject = new JSONObject();
        try {
            // If the list entry is missing, the exception is reported here and null is returned
            // so that no request is sent.
            jsonObject.put("Bill_No", "" + DeliveredFailReturnTrans_Activity.onlineReturnViewList.get(position).getBillno());
            jsonObject.put("Bill_Fyear", "" + DeliveredFailReturnTrans_Activity.onlineReturnViewList.get(position).getFyear());
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, "DeliveredFailReturnTransDetail_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
            return null;
        }
        // AppUtils.getEncryptRequest turns the JSON into the map that forms the web call's body.
        return AppUtils.getEncryptRequest(jsonObject);
    }

    /*Show List View*/
    public final void showListView() {
        try {
            // Only when detail rows exist is a new adapter attached and the header filled. The
            // adapter receives just the activity. With no rows, the no-data layout is shown.
            if (salesDetailsList != null && salesDetailsList.size() > 0) {
                adapter = new DeliveredFailDetail_Adapter(this);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                // setOnlineReturnView is what makes the list layout visible, so the list only
                // appears after the header has been filled without an exception.
                setOnlineReturnView();
            } else {
                showNoData();
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "DeliveredFailReturnTransDetail_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /*Show No Data*/
    public final void showNoData() {
        try {
            layout_listView.setVisibility(View.GONE);
            layout_noData.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "DeliveredFailReturnTransDetail_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /*Set Online Return View*/
    @SuppressLint("SetTextI18n")
    public final void setOnlineReturnView() {
        try {
            // Header values come from the previous screen's summary list at the same position, not
            // from this screen's detail lists.
            DeliveredFailViewResult.OnlineReturnView onlineReturnView = DeliveredFailReturnTrans_Activity.onlineReturnViewList.get(position);

            txt_customerName.setText("" + onlineReturnView.getShippingName());
            txt_orderNo.setText("" + onlineReturnView.getOrderNo());
            txt_email.setText("" + onlineReturnView.getShippingEmailId());
            // Everything from the first '.' onward is cut from the mobile number. For example,
            // "9876543210.0" is shown as "9876543210".
            if (onlineReturnView.getShippingMobile1().indexOf(".") != -1) {
                txt_mobileNo.setText("" + onlineReturnView.getShippingMobile1().substring(0, onlineReturnView.getShippingMobile1().indexOf(".")));
            } else {
                txt_mobileNo.setText("" + onlineReturnView.getShippingMobile1());
            }
            // The second mobile number is used only when the first one gives empty text, and it is
            // trimmed at '.' the same way.
            if (txt_mobileNo.getText().toString().isEmpty() && !onlineReturnView.getShippingMobile2().isEmpty()) {
                if (onlineReturnView.getShippingMobile2().indexOf(".") != -1) {
                    txt_mobileNo.setText("" + onlineReturnView.getShippingMobile2().substring(0, onlineReturnView.getShippingMobile2().indexOf(".")));
                } else {
                    txt_mobileNo.setText("" + onlineReturnView.getShippingMobile2());
                }
            }
            txt_totalBv.setText("" + AppUtils.getDisplayAmountFormat(onlineReturnView.getTotalBv()));
            txt_totalAmt.setText("" + AppUtils.getDisplayAmountFormat(onlineReturnView.getNetAmt()));
            // Address and city are joined with a space, so "A" and "B" give "A B". The city alone
            // is used when the address is empty. If both are empty, the field keeps the text from
            // the layout.
            if (!onlineReturnView.getShippingAddress().isEmpty()) {
                String address = onlineReturnView.getShippingAddress();
                if (!onlineReturnView.getShippingCity().isEmpty()) {
                    address += " " + onlineReturnView.getShippingCity();
                }
                txt_address.setText("" + address);
            } else if (!onlineReturnView.getShippingCity().isEmpty()) {
                txt_address.setText("" + onlineReturnView.getShippingCity());
            }

            layout_listView.setVisibility(View.VISIBLE);
            layout_noData.setVisibility(View.GONE);

            // The return button is wired only here, so it does nothing until a detail load reaches
            // this point.
            btn_return.setOnClickListener(v -> onlineReturnRequest());
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "DeliveredFailReturnTransDetail_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    public final void onlineReturnRequest() {
        try {
            boolean isRemaining = false, isGreaterThan = false;
            // A sales row whose quantity minus returned quantity is zero or less sets isRemaining.
            // For example, qty 3 with ret qty 3 gives 0. One such row blocks the request with
            // txt_error_Return1.
            for (DeliveredFailViewResult.SalesDetail item : salesDetailsList) {
                long remQty = (item.getQty() - (item.getRetQty()));
                if (remQty <= 0) {
                    isRemaining = true;
                }
            }
            if (isRemaining) {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_Return1));
            } else if (salesMastersList != null && salesMastersList.size() > 0 && salesMastersList.get(0).getDiscount() > 0 && salesMastersList.get(0).getDiscount() > 0 && salesDetailsList.size() != onlineReturnDetailList.size()) {
                // When the first sales master has a positive discount, the request is refused
                // unless it has exactly as many rows as the bill detail.
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_Return2));
            } else {
                // Each requested row is compared with the sales rows that have the same item code
                // and article id. For example, requesting 4 against qty 5 with 2 already returned
                // leaves 3 remaining, so isGreaterThan is set and txt_error_Return3 is shown.
                for (DeliveredFailViewResult.OnlineReturnDetailView onlineReturn : onlineReturnDetailList) {
                    for (DeliveredFailViewResult.SalesDetail sales : salesDetailsList) {
                        if (onlineReturn.getOldItemCode() == sales.getItemCode() && onlineReturn.getArtcode() == sales.getArticleId()) {
                            long remQty = (sales.getQty() - (sales.getRetQty()));
                            if (onlineReturn.getQuantity() > remQty) {
                                isGreaterThan = true;
                            }
                        }
                    }
                }
                if (isGreaterThan) {
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_Return3));
                } else {
                    // The save runs only when none of the three checks refuses the request.
                    executeToSaveOnlineReturnRequest();
                }
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "DeliveredFailReturnTransDetail_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    public final void executeToSaveOnlineReturnRequest() {
        try {
            AppUtils.showProgressDialog(this);
            // The request is built inside the call. The response goes to ActivityResponseListener
            // with this activity and the value 5. Any exception dismisses the dialog opened just
            // above.
            WebService.executeAPI(this, WebService.getWebServiceMethod().executeToDeliveredFailReturnSaveResult(createSaveOnlineReturnRequest()), new ActivityResponseListener(this, 5));
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, "DeliveredFailReturnTransDetail_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /*Create Save Online Return Request*/
    public final HashMap<String, String> createSaveOnlineReturnRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            // User id and depot code come from stored user preferences and default to empty text.
            // Distributor, bill number and discount come from the first sales master. Totals and
            // the return request number come from the selected summary row.
            jsonObject.put("userName", AppController.getSpUserInfo().getString("sp_user_Puc_Id", ""));
            jsonObject.put("Depo_Code", "" + AppController.getSpUserInfo().getString("sp_user_Puc_Code", ""));
            jsonObject.put("Distri_No", "" + salesMastersList.get(0).getPCode());
            jsonObject.put("Bill_No", "" + salesMastersList.get(0).getBillNo());
            jsonObject.put("Bill_By", "and");
            // The bill date is the device's current date as two-digit day, two-digit month and
            // four-digit year, separated by slashes.
            jsonObject.put("Bill_Date", "" + new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
            jsonObject.put("Total_Amount", "" + DeliveredFailReturnTrans_Activity.onlineReturnViewList.get(position).getNetAmt());
            jsonObject.put("Total_Bv", "" + DeliveredFailReturnTrans_Activity.onlineReturnViewList.get(position).getTotalBv());
            jsonObject.put("Discount", "" + salesMastersList.get(0).getDiscount());
            jsonObject.put("ReturnRequest_No", "" + DeliveredFailReturnTrans_Activity.onlineReturnViewList.get(position).getOrderNo());
            JSONArray jsonDetailArray = new JSONArray();
            // One JSON object is built per sales detail row, and each carries the first sales
            // master's financial year and bill number.
            for (DeliveredFailViewResult.SalesDetail detail : salesDetailsList) {
                JSONObject jsonDetailObject = new JSONObject();
                try {
                    jsonDetailObject.put("Bill_Depo_Code", "" + AppController.getSpUserInfo().getString("sp_user_Puc_Code", ""));
                    jsonDetailObject.put("Bill_Fyear", "" + salesMastersList.get(0).getFyear());
                    jsonDetailObject.put("Bill_No", "" + salesMastersList.get(0).getBillNo());
                    jsonDetailObject.put("Item_Code", "" + detail.getItemCode());
                    jsonDetailObject.put("Qty", "" + detail.getQty());
                    jsonDetailObject.put("Ret_Qty", "" + detail.getRetQty());
                    // New_Ret_Qty is the whole remaining quantity, qty minus ret qty. For example,
                    // 5 and 2 give 3. It does not use the quantity in onlineReturnDetailList.
                    jsonDetailObject.put("New_Ret_Qty", "" + (detail.getQty() - detail.getRetQty()));
                    jsonDetailObject.put("Rate", "" + detail.getRate());
                    jsonDetailObject.put("Item_Rate", "" + detail.getItemRate());
                    jsonDetailObject.put("Item_Amt", "" + detail.getItemAmt());
                    jsonDetailObject.put("Bv", "" + detail.getBV());
                    jsonDetailObject.put("Amt", "" + detail.getAmount());
                    jsonDetailObject.put("Total_Bv", "" + detail.getTotalBv());
                    jsonDetailObject.put("CGST", "" + detail.getCgst());
                    jsonDetailObject.put("CGST_Amount", "" + detail.getCgsTAmount());
                    jsonDetailObject.put("SGST", "" + detail.getSGST());
                    jsonDetailObject.put("SGST_Amount", "" + detail.getSGSTAmount());
                    jsonDetailObject.put("IGST", "" + detail.getIgst());
                    jsonDetailObject.put("IGST_Amount", "" + detail.getIgstAmount());
                    jsonDetailObject.put("Hsn_Code", "" + detail.getHsnCode());
                    jsonDetailObject.put("Article_Id", "" + detail.getArticleId());
                    jsonDetailObject.put("Tag", "" + detail.getTag());
                    jsonDetailObject.put("RuimNo", "" + detail.getRuimno());
                    jsonDetailObject.put("Serv_Amt", "" + detail.getServAmt());
                    jsonDetailObject.put("Unit_Pric", "" + detail.getUnitPric());
                    jsonDetailObject.put("Comm_Rate", "" + detail.getCommRate());
                    jsonDetailObject.put("Other_Rate", "" + detail.getAdlRate());
                    jsonDetailObject.put("Other_Tax", "" + detail.getAdlTax());
                    jsonDetailArray.put(jsonDetailObject);
                } catch (Exception ex) {
                    // A row that fails is printed and skipped, so the array can hold fewer entries
                    // than salesDetailsList.
                    ex.printStackTrace();
                }
            }
            // The detail array is stored as its string form under JsonText, not as a nested JSON
            // array.
            jsonObject.put("JsonText", "" + jsonDetailArray);
        } catch (Exception e) {
            // After a failure, the partly filled object is still encrypted and returned below, so
            // executeToSaveOnlineReturnRequest passes it on to the web call.
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, "DeliveredFailReturnTransDetail_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(jsonObject);
    }
}
