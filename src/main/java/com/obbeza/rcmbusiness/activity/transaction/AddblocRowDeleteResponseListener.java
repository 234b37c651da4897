/*
 * Applies the server's reply to the removal of one order row. Gson parses the JSON into a
 * DiscountResult, and the activity's discount, free-quantity and free-product lists are replaced
 * with the ones in its data. The item at the stored position is then removed from the static
 * orderItemList, and discounts, free items and the list views are recomputed in that order. Any
 * exception dismisses the progress dialog, sends an exception mail and shows a snackbar message.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.pojo.DiscountResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.Objects;

/* compiled from: lambda */
public final class AddblocRowDeleteResponseListener implements WebService.APIResponseListener {
    public final Addbloc_Activity activity;
    /**
     * Index into Addbloc_Activity.orderItemList taken when the listener was created; it must still
     * point at the same row when the reply arrives.
     */
    public final int position;

    public AddblocRowDeleteResponseListener(Addbloc_Activity addbloc_Activity, int position) {
        this.activity = addbloc_Activity;
        this.position = position;
    }

    @Override // com.obbeza.rcmbusiness.webservice.WebService.APIResponseListener
    public final void getSuccessAPIResponse(String response) {
        Addbloc_Activity activity = this.activity;
        int position = this.position;
        LinearLayout layout_billInfo = Addbloc_Activity.layout_billInfo;
        Objects.requireNonNull(activity);
        try {
            AppUtils.dismissProgressDialog();
            DiscountResult.Data data = new Gson().fromJson(response, DiscountResult.class).getData();
            ArrayList<DiscountResult.Discount> discountList = activity.discountList;
            // Clearing empties the old list objects themselves, so any other holder of those same
            // references also sees them empty before the fields are pointed at the new lists.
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
            // The row is removed only after the new lists are in place; an out-of-range position
            // throws into the catch block with the lists already replaced.
            Addbloc_Activity.orderItemList.remove(position);
            activity.setDiscountRateOnOrderItemList();
            activity.setFreeItemOnOrderItemList();
            activity.setAdapterViews();
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(activity, e, "Addbloc_Activity");
            AppUtils.showAlertSnakeMessage(activity.coordinatorLayout,
                    activity.getResources().getString(R.string.txt_exception));
        }
    }
}
