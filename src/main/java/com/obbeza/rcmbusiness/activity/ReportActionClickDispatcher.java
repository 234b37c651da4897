/*
 * Handles taps on report and transaction screens and on two list adapters. Each branch acts on the
 * screen or row stored as target: it reloads a report, opens a date dialog, opens the depot list,
 * moves to a print or cancel-detail screen, or raises an ordered item's quantity. Every path,
 * catch blocks included, ends in return, so no case falls through into the next. Exceptions inside
 * a branch are only printed, and nothing is shown to the user.
 */
package com.obbeza.rcmbusiness.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.reports.DeliveredOrderReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.RegisteredDealerSaleReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.SalesAdminViewReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.SalesReturnViewReport_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PaymentEntryAddTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucOrderDepoViewPrintTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucReturnDepoCancelTransDetail_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucReturnDepoPrintTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucReturnDepoViewPrintTransDetail_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillDsiplayWallProductDSTrans_Activity;
import com.obbeza.rcmbusiness.adapter.DirectSellerBillDisplayWallProductTransOrdered_Adapter;
import com.obbeza.rcmbusiness.adapter.PucReturnCancel_Adapter;
import com.obbeza.rcmbusiness.pojo.DeliveredOrderListResult;
import com.obbeza.rcmbusiness.pojo.DistributorStockOrderedItem;
import com.obbeza.rcmbusiness.pojo.PucDeportListResult;
import com.obbeza.rcmbusiness.pojo.PucOrderPrintTransactionResult;
import com.obbeza.rcmbusiness.pojo.PucReturnPrintViewReportDetailResult;
import com.obbeza.rcmbusiness.pojo.RegisteredDealerSaleReportResult;
import com.obbeza.rcmbusiness.pojo.SalesAdminViewReportResult;
import com.obbeza.rcmbusiness.pojo.SalesReturnViewReportResult;
import com.obbeza.rcmbusiness.utills.AppUtils;

import java.util.ArrayList;
import java.util.Objects;

/**
 * One click listener serving several screens and adapters. The constructor's int picks the branch
 * in onClick, and the Object is cast to the type that branch expects, so the two must match.
 */
public final class ReportActionClickDispatcher implements View.OnClickListener {
    /**
     * Set once by the constructor and read only by onClick's switch.
     */
    public final int classId;
    /**
     * An activity for most branches, or an adapter or view holder for branch 8 and the default;
     * each branch casts it before its try.
     */
    public final Object target;

    public ReportActionClickDispatcher(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    /**
     * Runs on the main thread as a view click, so the activity and adapter calls below act on the
     * UI directly.
     */
    @Override
    public final void onClick(View view) {
        // Values 0 to 8 have their own branches; any other value takes the default branch.
        switch (this.classId) {
            case 0:
                // A target of the wrong class throws ClassCastException here, before the try, so
                // it escapes this method; the same holds for every branch's cast.
                DisconProduct_Activity disconProductActivity = (DisconProduct_Activity) this.target;
                ArrayList<String> keyList = DisconProduct_Activity.keyList;
                // This check sits outside the try, so a null target throws past the catch. The
                // same holds in every branch.
                Objects.requireNonNull(disconProductActivity);
                try {
                    // Branches 0 to 6 hide the keyboard first; branches 7, 8 and the default do
                    // not.
                    AppUtils.hideKeyboardOnClick(disconProductActivity, view);
                    // Same steps as the refresh button set up in DisconProduct_Activity: with a
                    // network it reloads, without one it shows no data and the network alert.
                    if (AppUtils.isNetworkAvailable(disconProductActivity)) {
                        // This is the same reload that RefreshResponseCallbacks' type 1 refresh
                        // calls, so a tap and a swipe on that screen reach the same request.
                        disconProductActivity.executeToGetNewProduct();
                        return;
                    } else {
                        disconProductActivity.showNoData();
                        AppUtils.showAlertSnakeMessage(disconProductActivity.coordinatorLayout, disconProductActivity.getResources().getString(R.string.txt_networkAlert));
                        return;
                    }
                } catch (Exception e) {
                    // Failures are only printed, unlike RefreshResponseCallbacks, which reports
                    // its failures through sendExceptionMail.
                    e.printStackTrace();
                    return;
                }
            case 1:
                DeliveredOrderReport_Activity deliveredOrderActivity = (DeliveredOrderReport_Activity) this.target;
                ArrayList<DeliveredOrderListResult.OrderList> categoryList = DeliveredOrderReport_Activity.categoryList;
                Objects.requireNonNull(deliveredOrderActivity);
                try {
                    AppUtils.hideKeyboardOnClick(deliveredOrderActivity, view);
                    // This branch and branch 2 reload without checking for a network, unlike
                    // branch 0.
                    deliveredOrderActivity.executeToGetDeliveredOrdered();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                RegisteredDealerSaleReport_Activity dealerSaleActivity = (RegisteredDealerSaleReport_Activity) this.target;
                ArrayList<RegisteredDealerSaleReportResult.RegisteredDealerSale> registeredDealerSaleList = RegisteredDealerSaleReport_Activity.registeredDealerSaleList;
                Objects.requireNonNull(dealerSaleActivity);
                try {
                    AppUtils.hideKeyboardOnClick(dealerSaleActivity, view);
                    // Same as branch 1, for the registered dealer report, which
                    // RefreshResponseCallbacks' type 7 refresh also reloads.
                    dealerSaleActivity.executeToGetRegisteredDealerSaleReportRequest();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 3:
                SalesAdminViewReport_Activity salesAdminActivity = (SalesAdminViewReport_Activity) this.target;
                ArrayList<SalesAdminViewReportResult.SalesAdminView> salesAdminViewList = SalesAdminViewReport_Activity.salesAdminViewList;
                Objects.requireNonNull(salesAdminActivity);
                try {
                    AppUtils.hideKeyboardOnClick(salesAdminActivity, view);
                    // Branches 3, 4 and 6 differ only in the isStartDate value set before
                    // showDialog(999).
                    salesAdminActivity.isStartDate = Boolean.FALSE;
                    // Activity.showDialog runs the screen's onCreateDialog for id 999 on first
                    // use, so isStartDate has to be set before this call to be seen when the
                    // dialog is built.
                    salesAdminActivity.showDialog(999);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 4:
                SalesReturnViewReport_Activity salesReturnActivity = (SalesReturnViewReport_Activity) this.target;
                ArrayList<SalesReturnViewReportResult.Return> salesRetrunReportList = SalesReturnViewReport_Activity.salesRetrunReportList;
                Objects.requireNonNull(salesReturnActivity);
                try {
                    AppUtils.hideKeyboardOnClick(salesReturnActivity, view);
                    salesReturnActivity.isStartDate = Boolean.TRUE;
                    salesReturnActivity.showDialog(999);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 5:
                PaymentEntryAddTrans_Activity paymentEntryActivity = (PaymentEntryAddTrans_Activity) this.target;
                ArrayList<PucDeportListResult.Depot> depotsList = PaymentEntryAddTrans_Activity.depotsList;
                Objects.requireNonNull(paymentEntryActivity);
                try {
                    AppUtils.hideKeyboardOnClick(paymentEntryActivity, view);
                    // The depot dialog opens only when depotsList has entries; otherwise the
                    // depot-name error is shown.
                    if (PaymentEntryAddTrans_Activity.depotsList.size() != 0) {
                        paymentEntryActivity.showDepotListDialog();
                        return;
                    } else {
                        AppUtils.showAlertSnakeMessage(paymentEntryActivity.coordinatorLayout, paymentEntryActivity.getResources().getString(R.string.txt_error_depoName));
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 6:
                PucOrderDepoViewPrintTrans_Activity orderDepoActivity = (PucOrderDepoViewPrintTrans_Activity) this.target;
                ArrayList<PucOrderPrintTransactionResult.StarRating> starRatingsList = PucOrderDepoViewPrintTrans_Activity.starRatingsList;
                Objects.requireNonNull(orderDepoActivity);
                try {
                    AppUtils.hideKeyboardOnClick(orderDepoActivity, view);
                    orderDepoActivity.isStartDate = Boolean.TRUE;
                    orderDepoActivity.showDialog(999);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 7:
                PucReturnDepoViewPrintTransDetail_Activity returnDetailActivity = (PucReturnDepoViewPrintTransDetail_Activity) this.target;
                PucReturnPrintViewReportDetailResult.Master master = PucReturnDepoViewPrintTransDetail_Activity.Master;
                Objects.requireNonNull(returnDetailActivity);
                try {
                    // Nothing happens unless MasterDetail has entries. After the print screen
                    // starts, this screen finishes, so Back does not return to it.
                    if (PucReturnDepoViewPrintTransDetail_Activity.MasterDetail.size() > 0) {
                        returnDetailActivity.startActivity(new Intent(returnDetailActivity, PucReturnDepoPrintTrans_Activity.class));
                        // The fade transition is set right after startActivity so that it applies
                        // to this launch.
                        returnDetailActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        returnDetailActivity.finish();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 8:
                // Here the target is the adapter itself, and its context is used both for the
                // bottom layout and for the toast.
                DirectSellerBillDisplayWallProductTransOrdered_Adapter orderedAdapter = (DirectSellerBillDisplayWallProductTransOrdered_Adapter) this.target;
                Objects.requireNonNull(orderedAdapter);
                try {
                    // The clicked view's tag must hold the row's DistributorStockOrderedItem. A
                    // missing or different tag throws inside the try, so the click is only printed
                    // and the quantity stays as it was.
                    DistributorStockOrderedItem item = (DistributorStockOrderedItem) view.getTag();
                    // The quantity rises by one and the bottom layout is refreshed before the
                    // balance check. Going over the balance only shows a toast, and the new
                    // quantity stays.
                    item.setItemQty(item.getItemQty() + 1L);
                    orderedAdapter.notifyDataSetChanged();
                    // The bottom layout is refreshed through a static method of the wall product
                    // screen, which is given only the adapter's context.
                    SaleBillDsiplayWallProductDSTrans_Activity.setBottomLayout(orderedAdapter.context);
                    // The limit counts item and discount quantity together; for example, 5 + 1
                    // against a balance of 5 warns.
                    if (item.getItemQty() + item.getDiscountQty() > item.getBalance()) {
                        Toast.makeText(orderedAdapter.context, orderedAdapter.context.getResources().getString(R.string.txt_error_correct_qty), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                // Opens the cancel detail screen for this row, passing the holder's position as
                // the "position" extra.
                PucReturnCancel_Adapter.MyViewHolder holder = (PucReturnCancel_Adapter.MyViewHolder) this.target;
                Objects.requireNonNull(holder);
                try {
                    // The intent is built from the holder's adapter context, which must also be an
                    // Activity for the transition call below.
                    Intent intent = new Intent(holder.adapter.context, PucReturnDepoCancelTransDetail_Activity.class);
                    // getPosition is the deprecated RecyclerView.ViewHolder position getter, so
                    // the extra is the row's position when tapped, and it can be -1 if the holder
                    // is no longer bound.
                    intent.putExtra("position", holder.getPosition());
                    holder.adapter.context.startActivity(intent);
                    ((Activity) holder.adapter.context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
