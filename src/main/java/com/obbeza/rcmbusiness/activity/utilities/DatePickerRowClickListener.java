/*
 * Routes clicks from several unrelated screens and list rows through one listener. The classId
 * given at construction picks a branch, and target is cast to the object that branch expects.
 * Branch 0 opens a bill-date picker for ServiceComplaint_Activity and writes the choice back into
 * its year, month and day fields. Branches 1 and 2 set a start-date flag on a report activity
 * before showing dialog 999, branch 3 shows a bottom sheet, branch 4 opens a transaction detail
 * screen and branch 5 asks an adapter for its cancel dialog. Every other id removes a sales return
 * row and refreshes the totals shown on SaleBillReturnTransDeep_Activity.
 */
package com.obbeza.rcmbusiness.activity.utilities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.reports.ProductTransactionReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.SalesForm8TaxReport_Activity;
import com.obbeza.rcmbusiness.activity.transaction.GRNReceiveTransDetail_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillDSTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillReturnTransDeep_Activity;
import com.obbeza.rcmbusiness.adapter.GRNReceiveTransaction_Adapter;
import com.obbeza.rcmbusiness.adapter.OnlineOrderDelivery_Adapter;
import com.obbeza.rcmbusiness.adapter.SalesReturnDeepTransOrdered_Adapter;
import com.obbeza.rcmbusiness.pojo.SalesReturnBillDetailResult;
import com.obbeza.rcmbusiness.pojo.SalesReturnOrderedItem;
import com.obbeza.rcmbusiness.utills.AppUtils;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DatePickerRowClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 5 each have their own case, and any other value reaches
     * the default branch.
     */
    public final int classId;
    /**
     * Object the chosen branch casts and acts on. Its runtime type must match classId: an activity
     * for 0 to 3, and an adapter view holder for 4, 5 and the default.
     */
    public final Object target;

    public DatePickerRowClickListener(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                // The cast runs before any try block, so a target of another type throws
                // ClassCastException out of onClick instead of being printed.
                final ServiceComplaint_Activity serviceComplaint_Activity = (ServiceComplaint_Activity) this.target;
                try {
                    AppUtils.hideKeyboardOnClick(serviceComplaint_Activity, view);
                    try {
                        // The picker opens on the activity's stored year, month and day, where
                        // month is zero-based as Calendar and DatePickerDialog use it.
                        DatePickerDialog dialog = new DatePickerDialog(serviceComplaint_Activity, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
                                try {
                                    serviceComplaint_Activity.year = year;
                                    serviceComplaint_Activity.month = month;
                                    serviceComplaint_Activity.day = day;
                                    // The fields keep the zero-based month so the next picker
                                    // reopens on the same date, while setSelectedDate takes it
                                    // one-based; choosing the fourth month stores 3 and passes 4.
                                    serviceComplaint_Activity.setSelectedDate(year, month + 1, day);
                                } catch (Exception e) {
                                    AppUtils.sendExceptionMail(serviceComplaint_Activity, e, serviceComplaint_Activity.TAG);
                                    AppUtils.showExceptionDialog(serviceComplaint_Activity);
                                }
                            }
                        }, serviceComplaint_Activity.year, serviceComplaint_Activity.month, serviceComplaint_Activity.day);
                        // Dates after getMaxCurrentDate cannot be chosen; that limit is today or a
                        // stored fiscal year end date, depending on the user's fiscal year status.
                        dialog.getDatePicker().setMaxDate(serviceComplaint_Activity.getMaxCurrentDate());
                        dialog.show();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                final ProductTransactionReport_Activity productTransactionReport_Activity = (ProductTransactionReport_Activity) this.target;
                try {
                    AppUtils.hideKeyboardOnClick(productTransactionReport_Activity, view);
                    // The flag is set before showDialog(999) runs the activity's dialog callbacks,
                    // so it is already false there; branch 2 does the same with true.
                    productTransactionReport_Activity.isStartDate = Boolean.FALSE;
                    productTransactionReport_Activity.showDialog(999);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                final SalesForm8TaxReport_Activity salesForm8TaxReport_Activity = (SalesForm8TaxReport_Activity) this.target;
                try {
                    AppUtils.hideKeyboardOnClick(salesForm8TaxReport_Activity, view);
                    salesForm8TaxReport_Activity.isStartDate = Boolean.TRUE;
                    salesForm8TaxReport_Activity.showDialog(999);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 3:
                SaleBillDSTrans_Activity saleBillDSTrans_Activity = (SaleBillDSTrans_Activity) this.target;
                try {
                    // A new BottomSheetFragment is built by reflection through its no-argument
                    // constructor and shown under the tag "BottomSheetFragment". If that
                    // constructor is missing or not accessible, the exception is printed and
                    // nothing shows.
                    SaleBillDSTrans_Activity.BottomSheetFragment.class.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]).show(saleBillDSTrans_Activity.getSupportFragmentManager(), "BottomSheetFragment");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 4:
                GRNReceiveTransaction_Adapter.MyViewHolder grnHolder = (GRNReceiveTransaction_Adapter.MyViewHolder) this.target;
                try {
                    Intent intent = new Intent(grnHolder.adapter.context, GRNReceiveTransDetail_Activity.class);
                    // The detail screen receives only the row index, under the extra "position",
                    // not the row data.
                    intent.putExtra("position", grnHolder.getPosition());
                    grnHolder.adapter.context.startActivity(intent);
                    ((Activity) grnHolder.adapter.context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 5:
                OnlineOrderDelivery_Adapter.MyViewHolder deliveryHolder = (OnlineOrderDelivery_Adapter.MyViewHolder) this.target;
                try {
                    // The adapter's own dialog handles the cancel, keyed by this holder's adapter
                    // position.
                    deliveryHolder.adapter.showCancelDialog(deliveryHolder.getAdapterPosition());
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                SalesReturnDeepTransOrdered_Adapter.MyViewHolder returnHolder = (SalesReturnDeepTransOrdered_Adapter.MyViewHolder) this.target;
                try {
                    CopyOnWriteArrayList<SalesReturnBillDetailResult.SalesMaster> salesMastersList = SaleBillReturnTransDeep_Activity.salesMastersList;
                    // The row is deleted only when there is no sales master or the first master's
                    // discount is zero or less. A bill with a positive discount instead goes to
                    // the last step, which hides the delete control.
                    if (salesMastersList == null || salesMastersList.size() <= 0 || SaleBillReturnTransDeep_Activity.salesMastersList.get(0).getDiscount() <= 0.0d || SaleBillReturnTransDeep_Activity.salesMastersList.get(0).getDiscount() <= 0.0d) {
                        double totalRetQty = 0.0d;
                        // Removes the row at this holder's position from the shared static list
                        // the adapter shows; notifyDataSetChanged then redraws the whole list.
                        SaleBillReturnTransDeep_Activity.orderItemList.remove(returnHolder.getPosition());
                        returnHolder.adapter.notifyDataSetChanged();
                        // An empty list hides both the list and the save button layout.
                        if (SaleBillReturnTransDeep_Activity.orderItemList.size() == 0) {
                            SaleBillReturnTransDeep_Activity.listView.setVisibility(View.GONE);
                            SaleBillReturnTransDeep_Activity.layout_saveBtn.setVisibility(View.GONE);
                        } else {
                            // With three rows left, the label becomes the return-items string
                            // followed by 3.
                            SaleBillReturnTransDeep_Activity.txt_totalItem.setText(returnHolder.adapter.context.getResources().getString(R.string.txt_return_items) + SaleBillReturnTransDeep_Activity.orderItemList.size());
                            TextView textView = SaleBillReturnTransDeep_Activity.txt_totalQty;
                            StringBuilder sb = new StringBuilder();
                            sb.append(returnHolder.adapter.context.getResources().getString(R.string.txt_return_qty));
                            try {
                                Iterator<SalesReturnOrderedItem> it = SaleBillReturnTransDeep_Activity.orderItemList.iterator();
                                while (it.hasNext()) {
                                    // Sums the return quantity of every remaining row; if
                                    // iteration throws, the partial sum reached so far is still
                                    // shown.
                                    totalRetQty += it.next().getRetQty();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Prefixing an empty string turns the double into text, so rows with
                            // quantities 2 and 1.5 show 3.5.
                            sb.append("" + totalRetQty);
                            textView.setText(sb.toString());
                            // The BV and amount totals come from the adapter's getTotalBv and
                            // getTotalAmount rather than from this loop.
                            SaleBillReturnTransDeep_Activity.txt_totalBVAmount.setText(returnHolder.adapter.context.getResources().getString(R.string.txt_return_bv) + returnHolder.adapter.getTotalBv());
                            SaleBillReturnTransDeep_Activity.txt_totalBillAmount.setText(returnHolder.adapter.context.getResources().getString(R.string.txt_return_Amt) + returnHolder.adapter.getTotalAmount());
                            return;
                        }
                        return;
                    }
                    // A positive discount on the first sales master leaves the list untouched and
                    // hides this row's delete layout.
                    returnHolder.layout_delete.setVisibility(View.GONE);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
