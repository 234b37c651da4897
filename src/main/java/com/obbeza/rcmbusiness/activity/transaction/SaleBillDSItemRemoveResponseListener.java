/*
 * Applies the server reply after an item is removed from the bill. It replaces the activity's
 * discount and free-product data with the response, then removes the matching item and every free
 * item from the static orderItemList. Finally the activity reapplies discount rates and free items
 * and rebinds the list. itemCode and articleId together identify the removed line. The removals
 * happen before setDiscountRateOnOrderItemList and setFreeItemOnOrderItemList run against the new
 * lists. Any failure dismisses the progress dialog, reports the exception and shows the generic
 * error snackbar.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.pojo.DiscountResult;
import com.obbeza.rcmbusiness.pojo.DistributorStockOrderedItem;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SaleBillDSItemRemoveResponseListener implements WebService.APIResponseListener {
    public final long itemCode;
    public final long articleId;
    public final SaleBillDSTrans_Activity activity;

    public SaleBillDSItemRemoveResponseListener(SaleBillDSTrans_Activity saleBillDSTrans_Activity, long itemCode, long articleId) {
        this.activity = saleBillDSTrans_Activity;
        this.itemCode = itemCode;
        this.articleId = articleId;
    }

    @Override
    public final void getSuccessAPIResponse(String response) {
        SaleBillDSTrans_Activity saleBillDSTrans_Activity = this.activity;
        long itemCode = this.itemCode;
        long articleId = this.articleId;
        LinearLayout linearLayout = SaleBillDSTrans_Activity.layout_billInfo;
        Objects.requireNonNull(saleBillDSTrans_Activity);
        try {
            // The progress dialog is dismissed before parsing, and the catch dismisses it again,
            // so it closes on both paths.
            AppUtils.dismissProgressDialog();
            DiscountResult discountResult = new Gson().fromJson(response, DiscountResult.class);
            DiscountResult.Data data = discountResult.getData();
            // The old lists are cleared in place before the fields are reassigned, so any other
            // holder of those list objects sees them empty.
            ArrayList<DiscountResult.Discount> discountList = saleBillDSTrans_Activity.discountList;
            if (discountList != null) {
                discountList.clear();
            }
            ArrayList<DiscountResult.FreeProductQtyList> freeProductQtyList = saleBillDSTrans_Activity.freeProductQtyList;
            if (freeProductQtyList != null) {
                freeProductQtyList.clear();
            }
            ArrayList<DiscountResult.FreeProductList> freeProductList = saleBillDSTrans_Activity.freeProductList;
            if (freeProductList != null) {
                freeProductList.clear();
            }
            saleBillDSTrans_Activity.discountList = data.getDiscountList();
            saleBillDSTrans_Activity.freeProductQtyList = data.getFreeProductQtyList();
            // catfreeProductList is static, so the new category list is shared across the class.
            // Unlike the three lists above, it is replaced without being cleared first.
            SaleBillDSTrans_Activity.catfreeProductList = data.getCategoryFreeProductList();
            data.getFreeProductList();
            // Every entry that matches both codes is removed, not just the first. i-- steps back
            // so the element that shifted into slot i is checked next. Example: with matches at 1
            // and 2, removing at 1 sets i to 0, and the next pass at i = 1 finds and removes the
            // former slot 2.
            for (int i = 0; i < SaleBillDSTrans_Activity.orderItemList.size(); i++) {
                if (SaleBillDSTrans_Activity.orderItemList.get(i).getItemCode() == itemCode && SaleBillDSTrans_Activity.orderItemList.get(i).getArticleId() == articleId) {
                    CopyOnWriteArrayList<DistributorStockOrderedItem> orderItemList = SaleBillDSTrans_Activity.orderItemList;
                    orderItemList.remove(orderItemList.get(i));
                    i--;
                }
            }
            // The iterator of a CopyOnWriteArrayList walks a snapshot, so removing free items
            // during the loop throws no ConcurrentModificationException and every original element
            // is visited.
            Iterator<DistributorStockOrderedItem> it = SaleBillDSTrans_Activity.orderItemList.iterator();
            while (it.hasNext()) {
                DistributorStockOrderedItem item = it.next();
                if (item.getIsFreeItem()) {
                    SaleBillDSTrans_Activity.orderItemList.remove(item);
                }
            }
            saleBillDSTrans_Activity.freeProductList = data.getFreeProductList();
            // The activity recomputes rates and free items first, and only then rebinds the
            // adapter and views, so the screen shows the recomputed list.
            saleBillDSTrans_Activity.setDiscountRateOnOrderItemList();
            saleBillDSTrans_Activity.setFreeItemOnOrderItemList();
            saleBillDSTrans_Activity.setOrderedItemListAdapter();
            saleBillDSTrans_Activity.setAdapterViews();
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(saleBillDSTrans_Activity, e, "SaleBillDSTrans_Activity");
            AppUtils.showAlertSnakeMessage(saleBillDSTrans_Activity.coordinatorLayout, saleBillDSTrans_Activity.getResources().getString(R.string.txt_exception));
        }
    }
}
