/*
 * Handles a web-service success response in one of two ways chosen by classId: 0 treats target as
 * an OnlineOrderDelivery_Adapter and applies the delivered-order outcome, and any other value
 * treats target as a SaleBillDisplayWallDSTrans_Activity and refreshes its discounts after
 * removing the order item at position. position is fixed at construction, so it names the row as
 * it stood when the request was made. Each branch dismisses the progress dialog first and reports
 * failures through its own alert path.
 */
package com.obbeza.rcmbusiness.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;

import com.google.gson.Gson;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.transaction.OnlineOrderOutforDelivery_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillDisplayWallDSTrans_Activity;
import com.obbeza.rcmbusiness.pojo.DiscountResult;
import com.obbeza.rcmbusiness.pojo.OnlineOrderDeliveryResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;

public final class PositionResponseListener implements WebService.APIResponseListener {
    /**
     * Only 0 selects the delivery branch; every other value takes the discount branch.
     */
    public final int classId;
    /**
     * Cast to the branch's expected type outside the try, so a mismatched target throws
     * ClassCastException out of getSuccessAPIResponse instead of reaching the alerts.
     */
    public final Object target;
    public final int position;

    public PositionResponseListener(Object target, int position, int classId) {
        this.classId = classId;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void getSuccessAPIResponse(String response) {
        switch (this.classId) {
            // Same handling as OnlineOrderDelivery_Adapter.executeToVerifyotp, reading context and
            // methodCaller from the adapter's public fields.
            case 0: {
                OnlineOrderDelivery_Adapter adapter = (OnlineOrderDelivery_Adapter) this.target;
                int position = this.position;
                try {
                    AppUtils.dismissProgressDialog();
                    String message = new Gson().fromJson(response, OnlineOrderDeliveryResult.class).getMessage();
                    if (message.equals("Thanks! Order Delivered Successfully.")) {
                        AppUtils.alertDialog(adapter.context, Html.fromHtml(message).toString());
                        // When the delivered order was the only one listed, the shared list is
                        // cleared locally; otherwise it is re-fetched.
                        if (position != 0 || OnlineOrderOutforDelivery_Activity.onlineOrderSalesTransactionStockList.size() > 1) {
                            ((OnlineOrderOutforDelivery_Activity) adapter.methodCaller)
                                    .executeToGetOnlineOrderSalesTransactionRequest();
                        } else {
                            int size = OnlineOrderOutforDelivery_Activity.onlineOrderSalesTransactionStockList.size();
                            OnlineOrderOutforDelivery_Activity.onlineOrderSalesTransactionStockList.clear();
                            adapter.notifyItemRangeRemoved(0, size);
                        }
                    } else if (message.equals("Sorry! No Data Found. Please try again later!")) {
                        ((Activity) adapter.context).getIntent();
                        ((Activity) adapter.context).finish();
                    }
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    e.printStackTrace();
                    Context context = adapter.context;
                    AppUtils.alertDialog(context, context.getResources().getString(R.string.txt_exception));
                }
                return;
            }
            default: {
                SaleBillDisplayWallDSTrans_Activity activity = (SaleBillDisplayWallDSTrans_Activity) this.target;
                int position = this.position;
                try {
                    AppUtils.dismissProgressDialog();
                    // A parse error throws here before any list is cleared, while a null data
                    // object throws only after the old lists below have been emptied.
                    DiscountResult.Data data = new Gson().fromJson(response, DiscountResult.class).getData();
                    ArrayList<DiscountResult.Discount> discountList = activity.discountList;
                    // The old lists are emptied in place before the references are replaced, so
                    // anything still holding the old list objects sees them empty.
                    if (discountList != null) {
                        discountList.clear();
                    }
                    ArrayList<DiscountResult.FreeProductQtyList> freeProductQtyList = activity.freeProductQtyList;
                    if (freeProductQtyList != null) {
                        freeProductQtyList.clear();
                    }
                    ArrayList<DiscountResult.FreeProductList> freeProductList = activity.freeProductList;
                    if (freeProductList != null) {
                        freeProductList.clear();
                    }
                    activity.discountList = data.getDiscountList();
                    activity.freeProductQtyList = data.getFreeProductQtyList();
                    activity.freeProductList = data.getFreeProductList();
                    // The item is removed after the new discount data is stored and before rates
                    // and free items are applied, so both are recalculated for the remaining
                    // items; an out-of-range position throws into the catch.
                    SaleBillDisplayWallDSTrans_Activity.orderItemList.remove(position);
                    activity.setDiscountRateOnOrderItemList();
                    activity.setFreeItemOnOrderItemList();
                    activity.setAdapterViews();
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    // Failures go to AppUtils.sendExceptionMail tagged with the activity name and
                    // are shown through showAlertSnakeMessage on the activity's coordinatorLayout.
                    AppUtils.sendExceptionMail(activity, e, "SaleBillDisplayWallDSTrans_Activity");
                    AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                            activity.getResources().getString(R.string.txt_exception));
                }
                return;
            }
        }
    }
}
