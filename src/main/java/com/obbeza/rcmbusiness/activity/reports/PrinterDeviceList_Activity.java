package com.obbeza.rcmbusiness.activity.reports;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.utills.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

/**
 * Lists the paired Bluetooth devices. Tapping one returns its address to the caller as the
 * "DeviceAddress" extra with RESULT_OK (DirectSellerBillPrint_Activity, request code 1).
 */
public class PrinterDeviceList_Activity extends BaseActivity {

    public String TAG = "PrinterDeviceList_Activity";
    public CoordinatorLayout coordinatorLayout;
    public AppCompatButton btn_printReceipt, btn_searchPrinter;
    public ListView listview_foundPrinter;
    public LinearLayout layout_noData, layout_listView;
    public BluetoothAdapter mBluetoothAdapter;
    // Same keys as the print screen's list: "PrinterName" and "Target" (the device address)
    public ArrayList<HashMap<String, Object>> mPrinterList = new ArrayList<HashMap<String, Object>>();
    public SimpleAdapter adapter = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.billprint_activity);
        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), this);
            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            layout_listView = findViewById(R.id.layout_listView);
            layout_noData = findViewById(R.id.layout_noData);
            listview_foundPrinter = findViewById(R.id.listview_foundPrinter);
            btn_searchPrinter = findViewById(R.id.btn_searchPrinter);
            btn_printReceipt = findViewById(R.id.btn_printReceipt);
            // Nothing is printed from this screen; it only picks the device.
            btn_printReceipt.setVisibility(View.GONE);

            adapter = new SimpleAdapter(this, mPrinterList, R.layout.billprinterdevice_adapter,
                    new String[]{"PrinterName", "Target"},
                    new int[]{R.id.PrinterName, R.id.Target});
            listview_foundPrinter.setAdapter(adapter);
            listview_foundPrinter.setOnItemClickListener((parent, view, position, id) -> {
                try {
                    if (mBluetoothAdapter != null) {
                        mBluetoothAdapter.cancelDiscovery();
                    }
                    Intent intent = new Intent();
                    intent.putExtra("DeviceAddress", "" + mPrinterList.get(position).get("Target"));
                    setResult(RESULT_OK, intent);
                    finish();
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(this, e, TAG);
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });

            btn_searchPrinter.setOnClickListener(v -> listPairedDevices());

            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            listPairedDevices();
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    // fills the list with the paired devices
    public final void listPairedDevices() {
        try {
            mPrinterList.clear();
            if (mBluetoothAdapter == null) {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_printer));
            } else {
                Set<BluetoothDevice> mPairedDevices = mBluetoothAdapter.getBondedDevices();
                if (mPairedDevices != null) {
                    for (BluetoothDevice mDevice : mPairedDevices) {
                        HashMap<String, Object> item = new HashMap<String, Object>();
                        item.put("PrinterName", mDevice.getName() + "");
                        item.put("Target", mDevice.getAddress() + "");
                        mPrinterList.add(item);
                    }
                }
            }
            adapter.notifyDataSetChanged();
            if (mPrinterList.size() > 0) {
                layout_listView.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);
            } else {
                layout_listView.setVisibility(View.GONE);
                layout_noData.setVisibility(View.VISIBLE);
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_device_nofound));
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            if (item.getItemId() == android.R.id.home) {
                // Closing without a choice returns RESULT_CANCELED.
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }
}
