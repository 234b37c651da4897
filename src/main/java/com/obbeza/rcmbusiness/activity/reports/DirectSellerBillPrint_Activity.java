package com.obbeza.rcmbusiness.activity.reports;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.epson.epos2.discovery.DiscoveryListener;
import com.epson.epos2.discovery.FilterOption;
import com.epson.epos2.printer.Printer;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.pojo.DirectSellerBillSaveResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.UUID;

/**
 * Screen for printing a direct seller bill; it lists Bluetooth paired devices and discovered Epson
 * printers in one list of maps keyed "PrinterName" and "Target".
 */
public class DirectSellerBillPrint_Activity extends BaseActivity implements Runnable {
    //region VARIABLES
    // intialize log Cat
    public String TAG = "DirectSellerBillPrint_Activity";

    public CoordinatorLayout coordinatorLayout;
    public AppCompatButton btn_printReceipt, btn_searchPrinter;
    // for Search view
    public ListView listview_foundPrinter;
    public LinearLayout layout_noData, layout_listView;
    // bluetooth integration
    public BluetoothAdapter mBluetoothAdapter;
    public BluetoothDevice mBluetoothDevice;
    //initialize bluetooth socket
    public BluetoothSocket mBluetoothSocket;
    //---------------------------- PRINTER AS POS RECEIPT PRINTER -----------------------------------

    // declare array list
    public static ArrayList<DirectSellerBillSaveResult.Sale> saleList = new ArrayList<>();
    /**
     * These lists are static, so their contents outlive a single instance of this activity.
     */
    public static ArrayList<DirectSellerBillSaveResult.SaleDetail> saleDetailList = new ArrayList<>();
    public static ArrayList<DirectSellerBillSaveResult.SaleOfferList> salesReportOfferList = new ArrayList<>();
    /**
     * Keeps at most three fraction digits and drops trailing zeros, e.g. 3.14159 prints "3.142"
     * and 2.0 prints "2".
     */
    public static DecimalFormat decimalFormat = new DecimalFormat("#.###");

    //---------------------------- PRINTER AS BLUETOOTH RECEIPT PRINTER -----------------------------
    // for search device
    public ArrayList<HashMap<String, Object>> mPrinterList = new ArrayList<HashMap<String, Object>>();
    public SimpleAdapter adapter = null; //simple adapter
    //---------------------------- PRINTER AS EPOSON RECEIPT PRINTER --------------------------------
    public String printFrom = ""; // add this, if print different document
    public int position = 0;
    // Filter Instance
    public FilterOption mFilterOption = null;
    // Printer Instance
    public Printer mPrinter = null;
    // serial port profile UUID
    public UUID applicationUUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    //endregion

    //region HANDLER
    public Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Every message is treated as a successful connection; the message content is never
            // checked.
            AppUtils.dismissProgressDialog();
            Toast.makeText(DirectSellerBillPrint_Activity.this, getResources().getString(R.string.txt_Device_Connected),
                    Toast.LENGTH_SHORT).show();

        }
    };
    // adds each discovered Epson printer to the list
    public DiscoveryListener mDiscoveryListener = target -> {
        // Keys must match those used in ListPairedDevices; here "Target" holds the Epson target
        // string, there a Bluetooth address.
        HashMap<String, Object> item = new HashMap<>();
        item.put("PrinterName", target.getDeviceName());
        item.put("Target", target.getTarget());
        mPrinterList.add(item);
        showPrinterList();
    };
    //endregion

    //region SHOW ALL DEVICES
    public final void ListPairedDevices() {
        try {
            // Cleared first so repeated searches do not pile up entries; this also drops Epson
            // printers found earlier.
            if (mPrinterList != null) mPrinterList.clear();
            Set<BluetoothDevice> mPairedDevices = mBluetoothAdapter.getBondedDevices();
            // check if array is not null and contain value
            if (mPrinterList != null && mPairedDevices.size() > 0) {
                //check the paired devices , then add it into list
                for (BluetoothDevice mDevice : mPairedDevices) {
                    // Both branches add the same entry; the duplicate check runs only once the
                    // list holds something.
                    if (mPrinterList.size() > 0) {
                        // add the device only if it is not listed yet
                        boolean alreadyListed = false;
                        for (HashMap<String, Object> mPrinterNewList : mPrinterList) {
                            // A device is skipped when its address already appears as a "Target".
                            if (mPrinterNewList.get("Target").equals(mDevice.getAddress())) {
                                alreadyListed = true;
                                break;
                            }
                        }
                        if (!alreadyListed) {
                            // create new hash map
                            HashMap<String, Object> mPrinterNewListTemp = new HashMap<String, Object>();
                            // String concatenation turns a null name into the text "null" instead
                            // of storing null.
                            mPrinterNewListTemp.put("PrinterName", mDevice.getName() + "");
                            mPrinterNewListTemp.put("Target", mDevice.getAddress() + "");
                            //finally add the device into list
                            mPrinterList.add(mPrinterNewListTemp);
                        }
                    } else {
                        // create new hash map
                        HashMap<String, Object> mPrinterNewListTemp = new HashMap<String, Object>();
                        mPrinterNewListTemp.put("PrinterName", mDevice.getName() + "");
                        mPrinterNewListTemp.put("Target", mDevice.getAddress() + "");
                        //finally add the device into list
                        mPrinterList.add(mPrinterNewListTemp);
                    }
                }
            }
            //function to show the list of devices in UI
            showPrinterList();
        } catch (Exception e) {
            // On failure the list may be partly filled and showPrinterList is not reached.
            e.printStackTrace();
        }
    }

    // function to enable bluetooth discover
    public final void bluetoothDiscovery() {
        try {
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            // getDefaultAdapter returns null when the device has no Bluetooth support.
            if (mBluetoothAdapter == null) {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_printer));
            } else {
                // check bluetooth is enable or not
                if (!mBluetoothAdapter.isEnabled()) {
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    // Paired devices are listed right away only if Bluetooth was already on;
                    // otherwise the enable request returns with request code 2.
                    startActivityForResult(enableBtIntent, 2);
                } else {
                    ListPairedDevices();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
