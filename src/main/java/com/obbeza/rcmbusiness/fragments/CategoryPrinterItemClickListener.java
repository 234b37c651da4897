/*
 * Handles item taps for two different lists behind one AdapterView.OnItemClickListener. For the
 * dashboard grid, the tapped position indexes the static HomeDashboard_Fragment.categoryList, and
 * that entry's category id chooses which activity starts with a fade transition. For the printer
 * list, the tapped row becomes the only checked map in the activity's mPrinterList and the
 * ListView. When the activity prints over Bluetooth, that row's address is then resolved and a
 * connecting thread is started. Errors inside either branch are printed and swallowed.
 */
package com.obbeza.rcmbusiness.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.DisconProduct_Activity;
import com.obbeza.rcmbusiness.activity.NewProduct_Activity;
import com.obbeza.rcmbusiness.activity.reports.DirectSellerBillPrint_Activity;
import com.obbeza.rcmbusiness.activity.reports.HomePurchaseSummary_Activity;
import com.obbeza.rcmbusiness.activity.reports.HomeSaleSummary_Activity;
import com.obbeza.rcmbusiness.activity.reports.MeetingReport_Activity;
import com.obbeza.rcmbusiness.activity.transaction.PucOrderDepoViewPrintTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillDSTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillDsiplayWallProductDSTrans_Activity;
import com.obbeza.rcmbusiness.activity.transaction.SaleBillRegBuyerTrans_Activity;
import com.obbeza.rcmbusiness.activity.utilities.NotificationsActivity;
import com.obbeza.rcmbusiness.activity.utilities.WonderWorldRenovation_Activity;
import com.obbeza.rcmbusiness.utills.AppUtils;

import java.util.HashMap;
import java.util.Objects;

/**
 * Item-click listener that switches on classId. 0 handles a tap on a category in the
 * HomeDashboard_Fragment grid. Any other value handles a tap on a printer row in
 * DirectSellerBillPrint_Activity. target must match the type its classId expects, or the cast
 * throws ClassCastException.
 */
public final class CategoryPrinterItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * 0 selects the dashboard branch and every other value selects the printer branch, so only the
     * value 0 is significant.
     */
    public final int classId;
    public final Object target;

    /**
     * Stores both values unchanged; no type check happens until the first tap.
     */
    public CategoryPrinterItemClickListener(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        switch (this.classId) {
            case 0:
                HomeDashboard_Fragment homeDashboard_Fragment = (HomeDashboard_Fragment) this.target;
                // Throws NullPointerException for a null target before any handling runs.
                Objects.requireNonNull(homeDashboard_Fragment);
                try {
                    // Same mapping as the inline listener in setGridViewData. Ids 1 to 11 each
                    // open one screen. A bad position or an unknown id shows the generic exception
                    // message.
                    if (HomeDashboard_Fragment.categoryList.size() <= 0 || HomeDashboard_Fragment.categoryList.size() <= position) {
                        AppUtils.showAlertSnakeMessage(homeDashboard_Fragment.coordinatorLayout, homeDashboard_Fragment.getResources().getString(R.string.txt_exception));
                        return;
                    } else if (HomeDashboard_Fragment.categoryList.get(position).getCategoryId() == 1) {
                        // requireActivity throws IllegalStateException when the fragment is not
                        // attached. That exception is caught below, so the tap then does nothing.
                        homeDashboard_Fragment.startActivity(new Intent(homeDashboard_Fragment.requireActivity(), HomeSaleSummary_Activity.class));
                        homeDashboard_Fragment.requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        return;
                    } else if (HomeDashboard_Fragment.categoryList.get(position).getCategoryId() == 2) {
                        homeDashboard_Fragment.startActivity(new Intent(homeDashboard_Fragment.requireActivity(), HomePurchaseSummary_Activity.class));
                        homeDashboard_Fragment.requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        return;
                    } else if (HomeDashboard_Fragment.categoryList.get(position).getCategoryId() == 3) {
                        homeDashboard_Fragment.startActivity(new Intent(homeDashboard_Fragment.requireActivity(), SaleBillDSTrans_Activity.class));
                        homeDashboard_Fragment.requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        return;
                    } else if (HomeDashboard_Fragment.categoryList.get(position).getCategoryId() == 4) {
                        homeDashboard_Fragment.startActivity(new Intent(homeDashboard_Fragment.requireActivity(), NotificationsActivity.class));
                        homeDashboard_Fragment.requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        return;
                    } else if (HomeDashboard_Fragment.categoryList.get(position).getCategoryId() == 5) {
                        homeDashboard_Fragment.startActivity(new Intent(homeDashboard_Fragment.requireActivity(), SaleBillDsiplayWallProductDSTrans_Activity.class));
                        homeDashboard_Fragment.requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        return;
                    } else if (HomeDashboard_Fragment.categoryList.get(position).getCategoryId() == 6) {
                        homeDashboard_Fragment.startActivity(new Intent(homeDashboard_Fragment.requireActivity(), SaleBillRegBuyerTrans_Activity.class));
                        homeDashboard_Fragment.requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        return;
                    } else if (HomeDashboard_Fragment.categoryList.get(position).getCategoryId() == 7) {
                        homeDashboard_Fragment.startActivity(new Intent(homeDashboard_Fragment.requireActivity(), PucOrderDepoViewPrintTrans_Activity.class));
                        homeDashboard_Fragment.requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        return;
                    } else if (HomeDashboard_Fragment.categoryList.get(position).getCategoryId() == 8) {
                        homeDashboard_Fragment.startActivity(new Intent(homeDashboard_Fragment.requireActivity(), WonderWorldRenovation_Activity.class));
                        homeDashboard_Fragment.requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        return;
                    } else if (HomeDashboard_Fragment.categoryList.get(position).getCategoryId() == 9) {
                        homeDashboard_Fragment.startActivity(new Intent(homeDashboard_Fragment.requireActivity(), MeetingReport_Activity.class));
                        homeDashboard_Fragment.requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        return;
                    } else if (HomeDashboard_Fragment.categoryList.get(position).getCategoryId() == 10) {
                        homeDashboard_Fragment.startActivity(new Intent(homeDashboard_Fragment.requireActivity(), NewProduct_Activity.class));
                        homeDashboard_Fragment.requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        return;
                    } else if (HomeDashboard_Fragment.categoryList.get(position).getCategoryId() == 11) {
                        homeDashboard_Fragment.startActivity(new Intent(homeDashboard_Fragment.requireActivity(), DisconProduct_Activity.class));
                        homeDashboard_Fragment.requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        return;
                    } else {
                        AppUtils.showAlertSnakeMessage(homeDashboard_Fragment.coordinatorLayout, homeDashboard_Fragment.getResources().getString(R.string.txt_exception));
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Reached for every classId other than 0.
            default:
                // Cast and null check run before the try, so a wrong target type or a null target
                // throws out of onItemClick.
                DirectSellerBillPrint_Activity directSellerBillPrint_Activity = (DirectSellerBillPrint_Activity) this.target;
                Objects.requireNonNull(directSellerBillPrint_Activity);
                try {
                    // Runs only when the tapped row's radio is not already checked. It clears
                    // every "checked" flag and sets the tapped one, so at most one printer is
                    // marked.
                    if (!((AppCompatRadioButton) view.findViewById(R.id.rb_Choice)).isChecked()) {
                        // Each row is a map. This branch reads its "checked" flag and its "Target"
                        // value. Worked case: three rows with row 2 checked and a tap on row 0
                        // gives all three false, then row 0 true.
                        for (HashMap<String, Object> printer : directSellerBillPrint_Activity.mPrinterList) {
                            printer.put("checked", Boolean.FALSE);
                        }
                        // The ListView check state and the map's "checked" flag are updated
                        // together so they agree.
                        directSellerBillPrint_Activity.listview_foundPrinter.setItemChecked(position, true);
                        directSellerBillPrint_Activity.mPrinterList.get(position).put("checked", Boolean.TRUE);
                        // The adapter may be null. The list is refreshed only when it exists, so
                        // the radio buttons can be redrawn from the updated maps.
                        SimpleAdapter simpleAdapter = directSellerBillPrint_Activity.adapter;
                        if (simpleAdapter != null) {
                            simpleAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs even when the row was already checked, so tapping the selected printer
                // connects again.
                try {
                    // printFrom is compared with the Bluetooth string resource. A null printFrom
                    // throws NullPointerException, which the catch prints, and nothing connects.
                    if (directSellerBillPrint_Activity.printFrom.equals(directSellerBillPrint_Activity.getResources().getString(R.string.txt_Bluetooth))) {
                        // Only for Bluetooth: the row's "Target" value is used as the device
                        // address. The activity itself is the Runnable started on a new thread,
                        // after the connecting dialog is shown. Other print sources do nothing
                        // here.
                        directSellerBillPrint_Activity.mBluetoothDevice = directSellerBillPrint_Activity.mBluetoothAdapter.getRemoteDevice(directSellerBillPrint_Activity.mPrinterList.get(position).get("Target").toString());
                        AppUtils.showConnectingProgressDialog(directSellerBillPrint_Activity);
                        // The connecting dialog is shown first so it is on screen while the
                        // activity's run method works on the new thread.
                        new Thread(directSellerBillPrint_Activity).start();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
