/*
 * Shows one online return request, picked by its position in
 * OnlineOrderReturnTrans_Activity.onlineReturnViewList, and lets the user submit it as a return
 * against the original bill. On open, the three static lists are cleared and a detail request
 * keyed by the order number is sent. The response fills those lists, and showListView then binds
 * the item list and the header fields. Only after a successful load is the return button wired.
 * Its handler checks the requested quantities against the invoice lines before building and
 * sending the save request from the same shared lists.
 */
package com.obbeza.rcmbusiness.activity.transaction;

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

import com.google.gson.Gson;
import com.obbeza.rcmbusiness.activity.LookupResponseCallbacks;
import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.adapter.OnlineReturnViewDetail_Adapter;
import com.obbeza.rcmbusiness.pojo.OnlineReturnViewResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class OnlineOrderReturnTransDetail_Activity extends BaseActivity {

    public CoordinatorLayout coordinatorLayout;
    public RecyclerView listView;
    public LinearLayout layout_listView, layout_noData;
    public AppCompatButton btn_refresh, btn_return;
    public OnlineReturnViewDetail_Adapter adapter;
    public AppCompatTextView txt_customerName, txt_requestNo, txt_requestDate, txt_orderNo, txt_mobileNo,
            txt_email, txt_totalBv, txt_totalAmt, txt_address;
    /**
     * Index into OnlineOrderReturnTrans_Activity.onlineReturnViewList for the request being shown;
     * every request builder and the header read that list at this index.
     */
    public int position = 0;

    /**
     * Static, so the lists outlive this instance; onCreate clears them, and the detail response
     * replaces them. The return request and the save payload join these lists by item code and
     * article id.
     */
    public static ArrayList<OnlineReturnViewResult.OnlineReturnDetailView> onlineReturnDetailList = new ArrayList<>();
    public static ArrayList<OnlineReturnViewResult.SalesMaster> salesMastersList = new ArrayList<>();
    public static ArrayList<OnlineReturnViewResult.SalesDetail> salesDetailsList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onlinereturnviewdetail_activity);
        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
            AppUtils.setActionbarTitle(getSupportActionBar(), this);
            AppUtils.sendFirebaseEvent("OnlineOrderReturnTransDetail_Activity");

            // Clearing here keeps rows from a previously opened request from being shown or sent
            // before the new detail response arrives.
            if (onlineReturnDetailList != null) onlineReturnDetailList.clear();

            if (salesMastersList != null) salesMastersList.clear();

            if (salesDetailsList != null) salesDetailsList.clear();

            coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
            listView = (RecyclerView) findViewById(R.id.listView);
            layout_listView = (LinearLayout) findViewById(R.id.layout_listView);
            layout_noData = (LinearLayout) findViewById(R.id.layout_noData);
            btn_refresh = (AppCompatButton) findViewById(R.id.btn_refresh);
            txt_customerName = (AppCompatTextView) findViewById(R.id.txt_customerName);
            txt_requestNo = (AppCompatTextView) findViewById(R.id.txt_requestNo);
            txt_requestDate = (AppCompatTextView) findViewById(R.id.txt_requestDate);
            txt_orderNo = (AppCompatTextView) findViewById(R.id.txt_orderNo);
            txt_mobileNo = (AppCompatTextView) findViewById(R.id.txt_mobileNo);
            txt_email = (AppCompatTextView) findViewById(R.id.txt_email);
            txt_totalBv = (AppCompatTextView) findViewById(R.id.txt_totalBv);
            txt_totalAmt = (AppCompatTextView) findViewById(R.id.txt_totalAmt);
            txt_address = (AppCompatTextView) findViewById(R.id.txt_address);
            btn_return = (AppCompatButton) findViewById(R.id.btn_return);

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            listView.setLayoutManager(mLayoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());

            // Bundle.getInt yields 0 when the key is missing, so without the extra the first row
            // of the list is used.
            if (getIntent().getExtras() != null) {
                position = getIntent().getExtras().getInt("position");
            }

            // Refresh re-runs the same detail load. It is the way to retry after opening offline,
            // since the first load is then skipped.
            btn_refresh.setOnClickListener(v -> {
                try {
                    if (AppUtils.isNetworkAvailable(this)) {
                        executeToGetOnlineReturnViewDetailRequest();
                    } else {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(OnlineOrderReturnTransDetail_Activity.this, e, "OnlineOrderReturnTransDetail_Activity");
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });

            // Offline at open, no request is made and the empty-state layout is shown instead of
            // the list.
            if (AppUtils.isNetworkAvailable(this)) {
                executeToGetOnlineReturnViewDetailRequest();
            } else {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                showNoData();
            }

        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "OnlineOrderReturnTransDetail_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(this);
            // Dismisses a progress dialog that may still be open if the activity closes while a
            // request is pending.
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "OnlineOrderReturnTransDetail_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        try {
            int id = item.getItemId();
            // The toolbar home arrow closes the screen. super is still called for every item,
            // including this one.
            if (id == android.R.id.home) {
                AppUtils.hideKeyboardOnDestroy(this);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "OnlineOrderReturnTransDetail_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Hides the list layout and shows the empty-state layout. The return button is never wired on
     * this path.
     */
    public final void showNoData() {
        try {
            layout_listView.setVisibility(View.GONE);
            layout_noData.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "OnlineOrderReturnTransDetail_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Builds the encrypted detail request keyed by the order number of the selected row, or
     * returns null when the row cannot be read.
     */
    public final HashMap<String, String> createOnlineReturnViewDetailRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Ordno", "" + OnlineOrderReturnTrans_Activity.onlineReturnViewList.get(position).getOrderNo());
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, "OnlineOrderReturnTransDetail_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
            return null;
        }
        return AppUtils.getEncryptRequest(jsonObject);
    }

    /**
     * Builds the encrypted save payload: header fields from the first sales master, the totals and
     * request number from the selected row, plus one detail object per matched pair of return line
     * and invoice line. An empty salesMastersList throws on get(0). The catch then dismisses the
     * progress dialog and returns null, so the caller only has to stop.
     */
    public final HashMap<String, String> createSaveOnlineReturnRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userName", AppController.getSpUserInfo().getString("sp_user_Puc_Id", ""));
            jsonObject.put("Depo_Code", "" + AppController.getSpUserInfo().getString("sp_user_Puc_Code", ""));
            jsonObject.put("Distri_No", "" + salesMastersList.get(0).getPCode());
            jsonObject.put("Bill_No", "" + salesMastersList.get(0).getBillNo());
            jsonObject.put("Bill_By", "" + "and");
            // The bill date is today's date, formatted dd/MM/yyyy in the device's default locale.
            jsonObject.put("Bill_Date", "" + new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
            jsonObject.put("Total_Amount", "" + OnlineOrderReturnTrans_Activity.onlineReturnViewList.get(position).getNetAmt());
            jsonObject.put("Total_Bv", "" + OnlineOrderReturnTrans_Activity.onlineReturnViewList.get(position).getTotalBv());
            jsonObject.put("Discount", "" + salesMastersList.get(0).getDiscount());
            jsonObject.put("ReturnRequest_No", "" + OnlineOrderReturnTrans_Activity.onlineReturnViewList.get(position).getOrderNo());

            JSONArray jsonDetailArray = new JSONArray();
            // Nested join, rows × lines: a return row contributes one object for each invoice line
            // with the same item code and article id. Rows with no matching line add nothing.
            for (OnlineReturnViewResult.OnlineReturnDetailView detailResult : onlineReturnDetailList) {
                for (OnlineReturnViewResult.SalesDetail detailResult2 : salesDetailsList) {
                    if (detailResult.getOldItemCode() == detailResult2.getItemCode() &&
                            detailResult.getArtcode() == detailResult2.getArticleId()) {
                        try {
                            JSONObject obj = new JSONObject();
                            obj.put("Bill_Depo_Code", "" + AppController.getSpUserInfo().getString("sp_user_Puc_Code", ""));
                            obj.put("Bill_Fyear", "" + salesMastersList.get(0).getFyear());
                            obj.put("Bill_No", "" + salesMastersList.get(0).getBillNo());
                            obj.put("Item_Code", "" + detailResult2.getItemCode());
                            obj.put("Qty", "" + detailResult2.getQty());
                            obj.put("Ret_Qty", "" + detailResult2.getRetQty());
                            // Ret_Qty is what the invoice line already has returned; New_Ret_Qty
                            // is the quantity requested in this return row.
                            obj.put("New_Ret_Qty", "" + detailResult.getQuantity()); //As On Return Qty
                            obj.put("Rate", "" + detailResult2.getRate());
                            obj.put("Item_Rate", "" + detailResult2.getItemRate());
                            obj.put("Item_Amt", "" + detailResult2.getItemAmt());
                            obj.put("Bv", "" + detailResult2.getBV());
                            obj.put("Amt", "" + detailResult2.getAmount());
                            obj.put("Total_Bv", "" + detailResult2.getTotalBv());
                            obj.put("CGST", "" + detailResult2.getCgst());
                            obj.put("CGST_Amount", "" + detailResult2.getCgsTAmount());
                            obj.put("SGST", "" + detailResult2.getSGST());
                            obj.put("SGST_Amount", "" + detailResult2.getSGSTAmount());
                            obj.put("IGST", "" + detailResult2.getIgst());
                            obj.put("IGST_Amount", "" + detailResult2.getIgstAmount());
                            obj.put("Hsn_Code", "" + detailResult2.getHsnCode());
                            obj.put("Article_Id", "" + detailResult2.getArticleId());
                            obj.put("Tag", "" + detailResult2.getTag());
                            obj.put("RuimNo", "" + detailResult2.getRuimno());
                            obj.put("Serv_Amt", "" + detailResult2.getServAmt());
                            obj.put("Unit_Pric", "" + detailResult2.getUnitPric());
                            obj.put("Comm_Rate", "" + detailResult2.getCommRate());
                            obj.put("Other_Rate", "" + detailResult2.getAdlRate());
                            obj.put("Other_Tax", "" + detailResult2.getAdlTax());

                            jsonDetailArray.put(obj);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // The detail array is put in as its JSON text, a string value, not as a nested array.
            jsonObject.put("JsonText", "" + jsonDetailArray);

        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, "OnlineOrderReturnTransDetail_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
            return null;
        }
        return AppUtils.getEncryptRequest(jsonObject);
    }

    /**
     * Opens the progress dialog before building the request. If building fails, the builder has
     * already dismissed it and reported the error, so this returns without calling the service.
     */
    public final void executeToGetOnlineReturnViewDetailRequest() {
        try {
            AppUtils.showProgressDialog(this);
            HashMap<String, String> detailRequest = createOnlineReturnViewDetailRequest();
            if (detailRequest == null) {
                return;
            }
            WebService.executeAPI(this, WebService.getWebServiceMethod().executeToGetOnlineReturnDetailViewResult(detailRequest), response -> {
                try {
                    AppUtils.dismissProgressDialog();
                    // A null data object throws here and is handled by the catch below.
                    OnlineReturnViewResult.Data data = new Gson().fromJson(response, OnlineReturnViewResult.class).getData();
                    // A list missing from the response leaves the current list in place. That is
                    // empty on first load after onCreate's clear, and the earlier data on a
                    // refresh.
                    if (data.getOnlineReturnDetailView() != null) {
                        onlineReturnDetailList = data.getOnlineReturnDetailView();
                    }
                    if (data.getSalesMaster() != null) {
                        salesMastersList = data.getSalesMaster();
                    }
                    if (data.getSalesDetail() != null) {
                        salesDetailsList = data.getSalesDetail();
                    }
                    showListView();
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(this, e, "OnlineOrderReturnTransDetail_Activity");
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, "OnlineOrderReturnTransDetail_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * The save result is handed to LookupResponseCallbacks with this activity and the code 8; what
     * happens after the save is decided there.
     */
    public final void executeToSaveOnlineReturnRequest() {
        try {
            AppUtils.showProgressDialog(this);
            HashMap<String, String> request = createSaveOnlineReturnRequest();
            if (request == null) {
                return;
            }
            WebService.executeAPI(this, WebService.getWebServiceMethod().executeToOnlineReturnSaveResult(request), new LookupResponseCallbacks(this, 8));
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, "OnlineOrderReturnTransDetail_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * A non-empty return list sets a new adapter and fills the header. An empty or null list
     * switches to the empty-state layout.
     */
    public final void showListView() {
        try {
            if (onlineReturnDetailList != null && onlineReturnDetailList.size() > 0) {
                // The adapter is given only this activity, not the list.
                adapter = new OnlineReturnViewDetail_Adapter(this);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                setOnlineReturnView();
            } else {
                showNoData();
            }

        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "OnlineOrderReturnTransDetail_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    public final void setOnlineReturnView() {
        try {
            // Throws if position is outside the request list; the catch below then reports it and
            // the layouts stay as they were.
            OnlineReturnViewResult.OnlineReturnView onlineReturnView = OnlineOrderReturnTrans_Activity.onlineReturnViewList.get(position);

            txt_customerName.setText("" + onlineReturnView.getShippingName());
            txt_requestNo.setText("" + onlineReturnView.getOrderNo());
            txt_requestDate.setText("" + onlineReturnView.getOrderDate());
            txt_orderNo.setText("" + onlineReturnView.getAgainstOrderNo());
            txt_email.setText("" + onlineReturnView.getShippingEmailId());
            // The mobile number is cut at its first dot, for example "9876543210.0" shows as
            // "9876543210". A value with no dot is shown as is.
            int dotIndex = onlineReturnView.getShippingMobile1().indexOf(".");
            if (dotIndex != -1) {
                txt_mobileNo.setText("" + onlineReturnView.getShippingMobile1().substring(0, dotIndex));
            } else {
                txt_mobileNo.setText("" + onlineReturnView.getShippingMobile1());
            }
            // The second mobile is used only when the first leaves the field empty, trimmed at a
            // dot the same way.
            if (txt_mobileNo.getText().toString().isEmpty() && !onlineReturnView.getShippingMobile2().isEmpty()) {
                dotIndex = onlineReturnView.getShippingMobile2().indexOf(".");
                if (dotIndex != -1) {
                    txt_mobileNo.setText("" + onlineReturnView.getShippingMobile2().substring(0, dotIndex));
                } else {
                    txt_mobileNo.setText("" + onlineReturnView.getShippingMobile2());
                }
            }
            txt_totalBv.setText("" + AppUtils.getDisplayAmountFormat(onlineReturnView.getTotalBv()));
            txt_totalAmt.setText("" + AppUtils.getDisplayAmountFormat(onlineReturnView.getNetAmt()));
            String  address = "";
            // Address and city are joined with a space. If only one is present, that one is shown.
            // If both are empty, the address view keeps whatever text it had.
            if (!onlineReturnView.getShippingAddress().isEmpty()) {
                address =  onlineReturnView.getShippingAddress();
                if (!onlineReturnView.getShippingCity().isEmpty()) {
                    address = onlineReturnView.getShippingAddress() + " " + onlineReturnView.getShippingCity();
                }
                txt_address.setText("" + address);
            } else if (!onlineReturnView.getShippingCity().isEmpty()) {
                txt_address.setText("" + onlineReturnView.getShippingCity());
            }

            // The list layout is shown only after the header is filled. An exception above leaves
            // it hidden.
            layout_listView.setVisibility(View.VISIBLE);
            layout_noData.setVisibility(View.GONE);

            // The return listener is attached only here, after a non-empty load, so the button
            // does nothing before data arrives.
            btn_return.setOnClickListener(v -> {
                try {
                    if (AppUtils.isNetworkAvailable(OnlineOrderReturnTransDetail_Activity.this)) {
                        onlineReturnRequest();
                    } else {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(OnlineOrderReturnTransDetail_Activity.this, e, "OnlineOrderReturnTransDetail_Activity");
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });

        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "OnlineOrderReturnTransDetail_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Three checks run in order, each showing its own message and stopping. First, an already
     * fully returned line. Second, a discounted invoice where not every line is in the return.
     * Third, a requested quantity above what is left. Only when all pass is the save request sent.
     */
    public final void onlineReturnRequest() {
        try     {
            boolean isQtyError = false, isQtyAvailable = true;
            for (OnlineReturnViewResult.OnlineReturnDetailView detailResult : onlineReturnDetailList) {
                for (OnlineReturnViewResult.SalesDetail detailResult2 : salesDetailsList) {
                    if (detailResult.getOldItemCode() == detailResult2.getItemCode() &&
                            detailResult.getArtcode() == detailResult2.getArticleId()) {
                        // The remaining quantity is Qty minus RetQty. For example, Qty 5 with
                        // RetQty 5 leaves 0, which blocks the whole return even if other lines
                        // still have stock.
                        if (detailResult2.getQty() - detailResult2.getRetQty() <= 0) {
                            isQtyAvailable = false;
                        }
                    }
                }
            }

            if (!isQtyAvailable) {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_Return1));
            } else if (salesMastersList != null && salesMastersList.size() > 0 && salesMastersList.get(0).getDiscount() > 0 && salesMastersList.get(0).getDiscount() > 0 && salesDetailsList.size() != onlineReturnDetailList.size()) {
                /*With a discount on the invoice, every invoice item has to be returned*/
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_Return2));
            } else {
                for (OnlineReturnViewResult.OnlineReturnDetailView detailResult : onlineReturnDetailList) {
                    for (OnlineReturnViewResult.SalesDetail detailResult2 : salesDetailsList) {
                        if (detailResult.getOldItemCode() == detailResult2.getItemCode() &&
                                detailResult.getArtcode() == detailResult2.getArticleId()) {
                            // Qty 5 with RetQty 2 leaves 3 returnable. A requested quantity of 4
                            // sets the error, while 3 passes.
                            long totalQty = detailResult2.getQty() - detailResult2.getRetQty();
                            /*Return quantity must not exceed the quantity still returnable*/
                            if (detailResult.getQuantity() > totalQty) {
                                isQtyError = true;
                            }
                        }
                    }
                }

                // One over-quantity row blocks the whole request; no partial save is sent.
                if (isQtyError) {
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_Return3));
                } else {
                    executeToSaveOnlineReturnRequest();
                }
            }

        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "OnlineOrderReturnTransDetail_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }
}
