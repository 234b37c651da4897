/*
 * Routes clicks from many screens through one View.OnClickListener. The constructor fixes a
 * classId and a target, and onClick casts the target to the type that id expects, then runs that
 * screen's action. Ids 0 to 10 each have their own branch. Any other value goes to the default
 * branch, which expects a ServiceComplaintReport_Adapter.MyViewHolder. Each cast runs before its
 * try block, so pairing an id with the wrong target throws ClassCastException out of onClick
 * instead of being caught. Most branches hide the keyboard before doing anything else.
 */
package com.obbeza.rcmbusiness.adapter;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.HomeDashBoard_Activity;
import com.obbeza.rcmbusiness.activity.DeferredActionRunnable;
import com.obbeza.rcmbusiness.activity.master.MasterUserEdit_Activity;
import com.obbeza.rcmbusiness.activity.reports.AccountsLedgerReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.PurchaseForm7TaxReport_Activity;
import com.obbeza.rcmbusiness.activity.reports.ReportStockByDate_Activity;
import com.obbeza.rcmbusiness.activity.reports.SalesViewReport_Activity;
import com.obbeza.rcmbusiness.activity.transaction.OnlineOrderSalesTransDetail_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucOrderDepoPrintTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucReturnDepoCancelTransDetail_Activity;
import com.obbeza.rcmbusiness.pojo.DirectSellerBillSaveResult;
import com.obbeza.rcmbusiness.pojo.LedgerAccountReportResult;
import com.obbeza.rcmbusiness.pojo.OnlineOrderSalesTransactionDetailResult;
import com.obbeza.rcmbusiness.pojo.PucReturnPrintViewReportDetailResult;
import com.obbeza.rcmbusiness.utills.AppUtils;

import java.util.ArrayList;

/**
 * Click listener shared by several screens; classId selects which target handles the click.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * This is fixed at construction, so one instance always takes the same branch; a screen needs
     * a separate instance for each action.
     */
    public final int classId;
    /**
     * Held as Object and cast inside each branch. The listener keeps this reference for as long as
     * a view holds the listener.
     */
    public final Object target;

    public ClickDispatcher(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                // Case 0 only dismisses the dialog passed as target.
                Dialog dialog = (Dialog) this.target;
                try {
                    dialog.dismiss();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                HomeDashBoard_Activity homeDashBoard_Activity = (HomeDashBoard_Activity) this.target;
                DrawerLayout drawerLayout = HomeDashBoard_Activity.mDrawerLayout;
                try {
                    AppUtils.hideKeyboardOnClick(homeDashBoard_Activity, view);
                    // The no-argument Handler binds to the click's thread, which is the main
                    // thread, so DeferredActionRunnable runs there about 500 ms after the keyboard
                    // hide was requested.
                    new Handler().postDelayed(new DeferredActionRunnable(homeDashBoard_Activity, 0), 500L);
                    return;
                } catch (Exception e) {
                    // Only this branch reports failures through AppUtils.sendExceptionMail and an
                    // exception dialog; every other branch just prints the stack trace.
                    AppUtils.sendExceptionMail(homeDashBoard_Activity, e, "HomeDashBoard_Activity");
                    AppUtils.showExceptionDialog(homeDashBoard_Activity);
                    return;
                }
            case 2:
                MasterUserEdit_Activity masterUserEdit_Activity = (MasterUserEdit_Activity) this.target;
                try {
                    AppUtils.hideKeyboardOnClick(masterUserEdit_Activity, view);
                    masterUserEdit_Activity.finish();
                    // This must come right after finish() so the fade animations replace the
                    // default exit transition.
                    masterUserEdit_Activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 3:
                AccountsLedgerReport_Activity accountsLedgerReport_Activity = (AccountsLedgerReport_Activity) this.target;
                ArrayList<LedgerAccountReportResult.Ledger> ledgerList = AccountsLedgerReport_Activity.ledgerList;
                try {
                    AppUtils.hideKeyboardOnClick(accountsLedgerReport_Activity, view);
                    // Offline, showNoData() is called before the network snackbar. Case 7 below
                    // shows only the snackbar and leaves its list as it is.
                    if (AppUtils.isNetworkAvailable(accountsLedgerReport_Activity)) {
                        accountsLedgerReport_Activity.executeToGetPucLedgerReportRequest();
                        return;
                    } else {
                        accountsLedgerReport_Activity.showNoData();
                        AppUtils.showAlertSnakeMessage(accountsLedgerReport_Activity.coordinatorLayout, accountsLedgerReport_Activity.getResources().getString(R.string.txt_networkAlert));
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 4:
                PurchaseForm7TaxReport_Activity purchaseForm7TaxReport_Activity = (PurchaseForm7TaxReport_Activity) this.target;
                ArrayList<String> keyList = PurchaseForm7TaxReport_Activity.keyList;
                try {
                    AppUtils.hideKeyboardOnClick(purchaseForm7TaxReport_Activity, view);
                    // isStartDate is set to false before showDialog(999), so the flag is already
                    // in place when that dialog is created and shown. Activity.showDialog creates
                    // dialog 999 through onCreateDialog the first time and reuses it after that.
                    // Case 6 sets the same kind of flag to true on its own screen.
                    purchaseForm7TaxReport_Activity.isStartDate = Boolean.FALSE;
                    purchaseForm7TaxReport_Activity.showDialog(999);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 5:
                ReportStockByDate_Activity reportStockByDate_Activity = (ReportStockByDate_Activity) this.target;
                AppCompatEditText selectDate = ReportStockByDate_Activity.et_selectDate;
                try {
                    AppUtils.hideKeyboardOnClick(reportStockByDate_Activity, view);
                    // Opens dialog 999 on this screen without setting any start/end flag.
                    reportStockByDate_Activity.showDialog(999);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 6:
                SalesViewReport_Activity salesViewReport_Activity = (SalesViewReport_Activity) this.target;
                ArrayList<DirectSellerBillSaveResult.Sale> salesReportList = SalesViewReport_Activity.salesReportList;
                try {
                    AppUtils.hideKeyboardOnClick(salesViewReport_Activity, view);
                    salesViewReport_Activity.isStartDate = Boolean.TRUE;
                    salesViewReport_Activity.showDialog(999);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 7:
                OnlineOrderSalesTransDetail_Activity onlineOrderSalesTransDetail_Activity = (OnlineOrderSalesTransDetail_Activity) this.target;
                ArrayList<OnlineOrderSalesTransactionDetailResult.StockDetail> stockDetailList = OnlineOrderSalesTransDetail_Activity.onlineOrderSalesTransDetailStockList;
                try {
                    AppUtils.hideKeyboardOnClick(onlineOrderSalesTransDetail_Activity, view);
                    if (AppUtils.isNetworkAvailable(onlineOrderSalesTransDetail_Activity)) {
                        onlineOrderSalesTransDetail_Activity.executeToGetOnlineOrderSalesTransDetailRequest();
                        return;
                    } else {
                        AppUtils.showAlertSnakeMessage(onlineOrderSalesTransDetail_Activity.coordinatorLayout, onlineOrderSalesTransDetail_Activity.getResources().getString(R.string.txt_networkAlert));
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 8:
                PucOrderDepoPrintTrans_Activity pucOrderDepoPrintTrans_Activity = (PucOrderDepoPrintTrans_Activity) this.target;
                try {
                    // No keyboard hide here; the printer picker opens directly.
                    pucOrderDepoPrintTrans_Activity.showSelectBluetoothPrinterDialog();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 9:
                PucReturnDepoCancelTransDetail_Activity pucReturnDepoCancelTransDetail_Activity = (PucReturnDepoCancelTransDetail_Activity) this.target;
                ArrayList<PucReturnPrintViewReportDetailResult.Detail> masterDetail = PucReturnDepoCancelTransDetail_Activity.MasterDetail;
                try {
                    AppUtils.hideKeyboardOnClick(pucReturnDepoCancelTransDetail_Activity, view);
                    // Reads the static MasterDetail list. With at least one row the cancel
                    // confirmation opens, and with zero rows a txt_exception snackbar is shown. A
                    // null list throws here, and the exception is only printed. ResponseDispatcher
                    // case 7 is where that list is refilled.
                    if (PucReturnDepoCancelTransDetail_Activity.MasterDetail.size() > 0) {
                        pucReturnDepoCancelTransDetail_Activity.showCancelReturnConfirmDialog();
                        return;
                    } else {
                        AppUtils.showAlertSnakeMessage(pucReturnDepoCancelTransDetail_Activity.coordinatorLayout, pucReturnDepoCancelTransDetail_Activity.getResources().getString(R.string.txt_exception));
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 10:
                ViewPager viewPager = (ViewPager) this.target;
                try {
                    // ViewPager clamps the index to the last page. On a three-page pager at index
                    // 1 this moves to index 2, and at index 2 it stays put.
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                // Any classId outside 0 to 10 lands here. getPosition() is RecyclerView's
                // deprecated alias for the holder's layout position. The click is forwarded to the
                // adapter's adapterClickListener with false as the second argument.
                ServiceComplaintReport_Adapter.MyViewHolder myViewHolder = (ServiceComplaintReport_Adapter.MyViewHolder) this.target;
                try {
                    myViewHolder.adapter.adapterClickListener.onAdapterClick(myViewHolder.getPosition(), false);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
