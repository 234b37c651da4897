package com.obbeza.rcmbusiness.activity.reports;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.epson.epos2.Epos2Exception;
import com.epson.epos2.discovery.DeviceInfo;
import com.epson.epos2.discovery.Discovery;
import com.epson.epos2.discovery.DiscoveryListener;
import com.epson.epos2.discovery.FilterOption;
import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.PrinterStatusInfo;
import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.pojo.ServiceComplaintSaveResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.utills.ShowPrinterMsg;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.UUID;

public class ServiceComplaintPrint_Activity extends BaseActivity implements Runnable {
    public static ArrayList<ServiceComplaintSaveResult.ServiceWorkOrder> serviceWorkOrderList = new ArrayList<>();
    //variable declarations
    public ArrayList<HashMap<String, Object>> mPrinterList = new ArrayList<>();
    public LinearLayout layout_listView, layout_noData;
    public CoordinatorLayout coordinatorLayout;
    public ListView listview_foundPrinter;
    public AppCompatButton btn_searchPrinter, btn_printReceipt;
    public BluetoothAdapter mBluetoothAdapter;
    public BluetoothSocket mBluetoothSocket;
    public BluetoothDevice mBluetoothDevice;
    public SimpleAdapter adapter = null;
    public String printFrom = "";
    public int position = 0;
    //used objects
    public FilterOption mFilterOption = null;
    //epson printer
    public Printer mPrinter = null;
    //Serial port profile UUID used for the bluetooth socket.
    public UUID applicationUUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message mesg) {
            AppUtils.dismissProgressDialog();
            Toast.makeText(ServiceComplaintPrint_Activity.this, getResources().getString(R.string.txt_Device_Connected), Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.billprint_activity);

        try {
            //resize the layout when the soft keyboard is shown.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
            AppUtils.setActionbarTitle(getSupportActionBar(), ServiceComplaintPrint_Activity.this);

            //printer list layout, bluetooth list layout
            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            layout_listView = findViewById(R.id.layout_listView);
            layout_noData = findViewById(R.id.layout_noData);
            listview_foundPrinter = findViewById(R.id.listview_foundPrinter);
            btn_searchPrinter = findViewById(R.id.btn_searchPrinter);
            btn_printReceipt = findViewById(R.id.btn_printReceipt);
            //initialized declarations
            serviceWorkOrderList.clear();
            //data get from work order details activity page
            if (getIntent().getExtras() != null) {
                serviceWorkOrderList = getIntent().getExtras().getParcelableArrayList("serviceWorkOrderList");
                position = getIntent().getExtras().getInt("position");
            }

            try {
                com.epson.epos2.Log.setLogSettings(ServiceComplaintPrint_Activity.this, com.epson.epos2.Log.PERIOD_TEMPORARY, com.epson.epos2.Log.OUTPUT_STORAGE, null, 0, 1, com.epson.epos2.Log.LOGLEVEL_LOW);
            } catch (Exception e) {
                ShowPrinterMsg.showException(e, "setLogSettings", ServiceComplaintPrint_Activity.this);
            }

            listview_foundPrinter.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            adapter = new SimpleAdapter
                    (
                            ServiceComplaintPrint_Activity.this, /* Context */
                            mPrinterList, /* ArrayList<HashMap<String,Object>> */
                            R.layout.billprinterdevice_adapter, /* SimpleAdapter row layout, inside adapter where data has a distinct look and feel */
                            new String[]{"checked", "PrinterName", "Target"},      /* String[] */
                            new int[]{R.id.rb_Choice, R.id.PrinterName, R.id.Target}        /* int[] */
                    );

            adapter.setViewBinder(new SimpleAdapter.ViewBinder() {         // hide row views that have no value to bind.
                @Override
                public boolean setViewValue(View view, Object data, String textRepresentation) {
                    if (data == null) {      //no value for this view, so hide it
                        view.setVisibility(View.GONE);
                        return true;
                    } else {
                        view.setVisibility(View.VISIBLE);
                        return false;
                    }
                }
            });

            listview_foundPrinter.setAdapter(adapter);
            listview_foundPrinter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    try {
                        // RadioButton clicks and its printing setup.
                        AppCompatRadioButton radioButton = view.findViewById(R.id.rb_Choice);
                        if (!radioButton.isChecked()) {
                            for (HashMap<String, Object> item : mPrinterList) {
                                item.put("checked", false);
                            }
                            // Set check only for the clicked item.
                            listview_foundPrinter.setItemChecked(position, true);
                            mPrinterList.get(position).put("checked", true);
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    } catch (Exception e) {

                        e.printStackTrace();
                    }

                    try {
                        if (printFrom.equals(getResources().getString(R.string.txt_Bluetooth))) {
                            mBluetoothDevice = mBluetoothAdapter.getRemoteDevice(mPrinterList.get(position).get("Target").toString());
                            AppUtils.showConnectingProgressDialog(ServiceComplaintPrint_Activity.this);
                            new Thread(ServiceComplaintPrint_Activity.this).start();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            //finders filter selected
            mFilterOption = new FilterOption();
            mFilterOption.setDeviceType(Discovery.TYPE_PRINTER);
            mFilterOption.setEpsonFilter(Discovery.FILTER_NAME);
            //search for new devices
            btn_searchPrinter.setOnClickListener(v -> showSelectBluetoothPrinterDialog());
            //print receipt on printer device
            btn_printReceipt.setOnClickListener(new MeetingReportClickListener(this, 6));

        } catch (Exception e) {
            AppUtils.sendExceptionMail(ServiceComplaintPrint_Activity.this, e, ServiceComplaintPrint_Activity.class.getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            switch (requestCode) {
                case 1: {
                    if (resultCode == RESULT_OK) {
                        String address = data.getExtras().getString("DeviceAddress");
                        Log.v(ServiceComplaintPrint_Activity.class.getSimpleName(), "Coming incoming address " + address);
                        mBluetoothDevice = mBluetoothAdapter.getRemoteDevice(address);
                        AppUtils.showConnectingProgressDialog(ServiceComplaintPrint_Activity.this);
                        new Thread(ServiceComplaintPrint_Activity.this).start();
                    }
                }
                break;
                case 2: {
                    if (resultCode == RESULT_OK) {
                        //list up paired device
                        ListPairedDevices();
                    } else {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_device_nofound));
                    }
                }
                break;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(ServiceComplaintPrint_Activity.this);
            disableBluetooth();
            if (mBluetoothSocket != null) {
                try {
                    mBluetoothSocket.close();
                } catch (Exception eCloseException) {
                }
            }
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            while (true) {
                try {
                    Discovery.stop();
                    break;
                } catch (Epos2Exception e) {
                    if (e.getErrorStatus() != Epos2Exception.ERR_PROCESSING) {
                        break;
                    }
                }
            }

            mFilterOption = null;
        } catch (Exception e) {
            AppUtils.sendExceptionMail(ServiceComplaintPrint_Activity.this, e, ServiceComplaintPrint_Activity.class.getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            if (item.getItemId() == android.R.id.home) {
                AppUtils.hideKeyboardOnDestroy(ServiceComplaintPrint_Activity.this);
                disableBluetooth();
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(ServiceComplaintPrint_Activity.this, e, ServiceComplaintPrint_Activity.class.getSimpleName());
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }

    /*
     * select printer type.
     * @param :null.
     * @return :void.
     * */
    public final void showSelectBluetoothPrinterDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getResources().getString(R.string.txt_selectPrinter));
            builder.setMessage(getResources().getString(R.string.txt_type_printer));
            builder.setCancelable(false);
            builder.setPositiveButton(getResources().getString(R.string.txt_Bluetooth), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    try {
                        printFrom = getResources().getString(R.string.txt_Bluetooth);
                        dialog.cancel();
                        bluetoothDiscovery();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            builder.setNegativeButton(getResources().getString(R.string.txt_USB), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    try {
                        dialog.cancel();
                        printFrom = getResources().getString(R.string.txt_USB);
                        //clear list
                        mPrinterList.clear();
                        showPrinterList();
                        try {
                            Discovery.start(ServiceComplaintPrint_Activity.this, mFilterOption, mDiscoveryListener);
                        } catch (Exception e) {
                            ShowPrinterMsg.showException(e, "start", ServiceComplaintPrint_Activity.this);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        } catch (Exception e) {
            AppUtils.sendExceptionMail(ServiceComplaintPrint_Activity.this, e, ServiceComplaintPrint_Activity.class.getSimpleName());
            AppUtils.showExceptionDialog(ServiceComplaintPrint_Activity.this);
        }
    }

    /*
     * Checks bluetooth support and lists paired devices.
     * @param :null.
     * @return :void.
     * */
    public final void bluetoothDiscovery() {
        try {
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            // Device does not support Bluetooth
            if (mBluetoothAdapter == null) {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_printer));
            } else {
                if (!mBluetoothAdapter.isEnabled()) {
                    Intent enableBT = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBT, 2);
                } else {
                    //list up paired device
                    ListPairedDevices();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Fetch paired bluetooth devices.
     * @param :null.
     * @return :void.
     * */
    public final void ListPairedDevices() {
        try {
            if (mPrinterList != null) {
                mPrinterList.clear();
            }
            Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
            if (mPrinterList != null && pairedDevices.size() > 0) {
                for (BluetoothDevice mDevice : pairedDevices) {
                    //its already set data if not then set
                    if (mPrinterList.size() > 0) {
                        boolean alreadyListed = false;
                        for (HashMap<String, Object> mapdata : mPrinterList) {
                            if (mapdata.get("Target").equals(mDevice.getAddress())) {
                                alreadyListed = true;
                                break;
                            }
                        }
                        if (!alreadyListed) {
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            map.put("PrinterName", "" + mDevice.getName());
                            map.put("Target", "" + mDevice.getAddress());
                            mPrinterList.add(map);
                        }
                    } else {
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        map.put("PrinterName", "" + mDevice.getName());
                        map.put("Target", "" + mDevice.getAddress());
                        mPrinterList.add(map);
                    }
                }
            }
            showPrinterList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* Thread to connect the selected device in bluetooth */
    public void run() {
        try {
            if (mBluetoothSocket != null) {
                try {
                    mBluetoothSocket.close();
                } catch (Exception eCloseException) {
                }
            }
            mBluetoothSocket = mBluetoothDevice.createRfcommSocketToServiceRecord(applicationUUID);
            mBluetoothAdapter.cancelDiscovery();
            mBluetoothSocket.connect();
            mHandler.sendEmptyMessage(0);
        } catch (Exception eConnectException) {
            runOnUiThread(() -> {
                AppUtils.dismissProgressDialog();
                ShowPrinterMsg.showException(eConnectException, "connect", ServiceComplaintPrint_Activity.this);
            });
            if (mBluetoothSocket != null) {
                try {
                    mBluetoothSocket.close();
                } catch (Exception eCloseException) {
                }
            }
        }
    }

    /*
     * load data to panel for display.
     * @param :null.
     * @return :void.
     * */
    public final void showPrinterList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (mPrinterList.size() > 0) {
            layout_listView.setVisibility(View.VISIBLE);
            layout_noData.setVisibility(View.GONE);
            for (HashMap<String, Object> mapdata : mPrinterList) {
                mapdata.put("checked", false);
            }
        } else {
            layout_listView.setVisibility(View.GONE);
            layout_noData.setVisibility(View.VISIBLE);
        }
    }

    /*
     * turn off bluetooth and stop any running discovery.
     * @param :null.
     * @return :void.
     * */
    public final void disableBluetooth() {
        try {
            if (mBluetoothAdapter != null) {
                mBluetoothAdapter.disable();
            }
            if (mBluetoothAdapter != null) {
                mBluetoothAdapter.cancelDiscovery();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Button enabled / disabled controller.
     * @param state :true to enable the print button.
     * @return :void.
     * */
    public final void updateAppCompatButtonState(final boolean state) {
        try {
            if (state) {
                AppUtils.dismissProgressDialog();
            } else {
                AppUtils.showProgressDialog(ServiceComplaintPrint_Activity.this);
            }
            btn_printReceipt.setEnabled(state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * RePrint details based on user input.
     * @param :null.
     * @return :void.
     * */
    public final void showRePrintDialog() {
        try {
            final Dialog dialog = AppUtils.createDialog(ServiceComplaintPrint_Activity.this, false);
            dialog.setCancelable(false);
            ((AppCompatTextView) dialog.findViewById(R.id.txt_DialogTitle)).setText(getResources().getString(R.string.txt_sure_reprint));

            TextView mDiaogNoBtn = (AppCompatTextView) dialog.findViewById(R.id.txt_submit);
            mDiaogNoBtn.setText(getResources().getString(R.string.txt_yes));
            mDiaogNoBtn.setOnClickListener(v -> {
                dialog.dismiss();
                if (printFrom.equals(getResources().getString(R.string.txt_Bluetooth))) {
                    createServiceComplaintReceiptDataBlueTooth();
                } else {
                    if (createServiceComplaintReceiptDataUSB()) {
                        printData();
                    }
                }
            });

            TextView mDialogCancel = (AppCompatTextView) dialog.findViewById(R.id.txt_cancel);
            mDialogCancel.setText(getResources().getString(R.string.txt_no));
            mDialogCancel.setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        } catch (Exception e) {
            AppUtils.sendExceptionMail(ServiceComplaintPrint_Activity.this, e, ServiceComplaintPrint_Activity.class.getSimpleName());
        }
    }

    /*
     * Receives printers found by the Epson discovery.
    */
    public DiscoveryListener mDiscoveryListener = new DiscoveryListener() {
        @Override
        public void onDiscovery(final DeviceInfo deviceInfo) {
            runOnUiThread(new Runnable() {
                @Override
                public synchronized void run() {
                    try {
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        map.put("PrinterName", deviceInfo.getDeviceName());
                        map.put("Target", deviceInfo.getTarget());
                        mPrinterList.add(map);
                        showPrinterList();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    /*
     * Builds the service work order receipt into the Epson printer buffer.
     @return                  true when all print commands were added
    */
    public final boolean createServiceComplaintReceiptDataUSB() {
        StringBuilder mBuilder = new StringBuilder();
        if (mPrinter == null) {
            return false;
        }
        try {
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);
            mPrinter.addTextFont(Printer.FONT_B);
        } catch (Exception e) {
            e.printStackTrace();
            ShowPrinterMsg.showException(e, "addTextAlign", ServiceComplaintPrint_Activity.this);
            return false;
        }

        try {
            mPrinter.addFeedLine(1);
            mBuilder.append(("\u001BE\u0001" + "(" + AppController.getSpUserInfo().getString("sp_user_Puc_Code", "").trim() + ") "
                    + AppController.getSpUserInfo().getString("sp_user_Puc_Name", "").trim() + "\u001BE" + "\u0000"));
        } catch (Exception e) {
            e.printStackTrace();
            ShowPrinterMsg.showException(e, "addFeedLine", ServiceComplaintPrint_Activity.this);
            return false;
        }

        String address;
        try {
            mPrinter.addText(mBuilder.toString());
            mBuilder.delete(0, mBuilder.length());
            address = ("" + AppController.getSpUserInfo().getString("sp_user_Puc_Address", "") + " "
                    + AppController.getSpUserInfo().getString("sp_user_Puc_Address2", "") + " "
                    + AppController.getSpUserInfo().getString("sp_user_Puc_Address3", "")) + ", "
                    + AppController.getSpUserInfo().getString("User_Puc_City", "").trim() + ", "
                    + AppController.getSpUserInfo().getString("User_Puc_District", "").trim() + ", "
                    + AppController.getSpUserInfo().getString("User_Puc_State_Name", "").trim() + ", "
                    + "Pin Code : " + AppController.getSpUserInfo().getString("User_Puc_PinCode", "").trim() + ", "
                    + "Contact No : " + AppController.getSpUserInfo().getString("User_Puc_Phone", "").trim() + ", "
                    + AppController.getSpUserInfo().getString("User_Puc_Mobile", "").trim() + "\n";
        } catch (Exception e) {
            e.printStackTrace();
            ShowPrinterMsg.showException(e, "addText", ServiceComplaintPrint_Activity.this);
            return false;
        }

        try {
            mPrinter.addFeedLine(1);
            mBuilder.append((address.trim() + "\n"));
        } catch (Exception e) {
            e.printStackTrace();
            ShowPrinterMsg.showException(e, "addFeedLine", ServiceComplaintPrint_Activity.this);
            return false;
        }

        try {
            mPrinter.addText(mBuilder.toString());
            mBuilder.delete(0, mBuilder.length());
        } catch (Exception e) {
            e.printStackTrace();
            ShowPrinterMsg.showException(e, "addText", ServiceComplaintPrint_Activity.this);
            return false;
        }

        try {
            mPrinter.addTextSize(1, 1);
            mBuilder.append(("\u001BE\u0001" + "\n" + "SERVICE WORK ORDER" + "\u001BE" + "\u0000"));
            mPrinter.addText(mBuilder.toString());
            mBuilder.delete(0, mBuilder.length());
            mPrinter.addTextSize(1, 1);
        } catch (Exception e) {
            e.printStackTrace();
            ShowPrinterMsg.showException(e, "addTextSize", ServiceComplaintPrint_Activity.this);
            return false;
        }

        try {
            mPrinter.addFeedLine(1);
            mBuilder.append(("\u001BE\u0001" + "----------------------------------------------------------------\n" + "\u001BE" + "\u0000"));
        } catch (Exception e) {
            e.printStackTrace();
            ShowPrinterMsg.showException(e, "addFeedLine", ServiceComplaintPrint_Activity.this);
            return false;
        }

        try {
            mPrinter.addText(mBuilder.toString());
            mBuilder.delete(0, mBuilder.length());
        } catch (Exception e) {
            e.printStackTrace();
            ShowPrinterMsg.showException(e, "addText", ServiceComplaintPrint_Activity.this);
            return false;
        }

        try {
            mPrinter.addTextAlign(Printer.ALIGN_LEFT);
            mBuilder.append(("Work Order No.      : " + serviceWorkOrderList.get(position).getWorkOrderNo() + "\n"));
            mBuilder.append("Work Order Date     : " + serviceWorkOrderList.get(position).getWorkOrderDate() + "\n");
            mBuilder.append("A.B. No.            : " + serviceWorkOrderList.get(position).getDistriNo() + "\n");
            mBuilder.append("A.B. Name           : " + serviceWorkOrderList.get(position).getDistName() + "\n");
            mBuilder.append("Invoice No.         : " + serviceWorkOrderList.get(position).getBillNo() + "\n");
            mBuilder.append("Invoice Date        : " + serviceWorkOrderList.get(position).getBillDate() + "\n");
        } catch (Exception e) {
            e.printStackTrace();
            ShowPrinterMsg.showException(e, "addTextAlign", ServiceComplaintPrint_Activity.this);
            return false;
        }

        try {
            mPrinter.addText(mBuilder.toString());
            mBuilder.delete(0, mBuilder.length());
        } catch (Exception e) {
            e.printStackTrace();
            ShowPrinterMsg.showException(e, "addText", ServiceComplaintPrint_Activity.this);
            return false;
        }

        try {
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);
        } catch (Exception e) {
            e.printStackTrace();
            ShowPrinterMsg.showException(e, "addTextAlign", ServiceComplaintPrint_Activity.this);
            return false;
        }

        try {
            mPrinter.addTextSize(1, 1);
            mBuilder.append(("\u001BE\u0001" + "----------------------------------------------------------------\n" + "\u001BE" + "\u0000"));
        } catch (Exception e) {
            e.printStackTrace();
            ShowPrinterMsg.showException(e, "addTextSize", ServiceComplaintPrint_Activity.this);
            return false;
        }

        try {
            mPrinter.addText(mBuilder.toString());
            mBuilder.delete(0, mBuilder.length());
        } catch (Exception e) {
            e.printStackTrace();
            ShowPrinterMsg.showException(e, "addText", ServiceComplaintPrint_Activity.this);
            return false;
        }

        try {
            mPrinter.addTextAlign(Printer.ALIGN_LEFT);
            mBuilder.append("Product Name        : " + serviceWorkOrderList.get(position).getItemName() + "\n");
            mBuilder.append("Product Code        : " + serviceWorkOrderList.get(position).getItemCode() + "\n");
            mBuilder.append("Serial No.          : " + serviceWorkOrderList.get(position).getProdSrNo() + "\n");
        } catch (Exception e) {
            e.printStackTrace();
            ShowPrinterMsg.showException(e, "addTextAlign", ServiceComplaintPrint_Activity.this);
            return false;
        }

        try {
            mPrinter.addText(mBuilder.toString());
            mBuilder.delete(0, mBuilder.length());
        } catch (Exception e) {
            e.printStackTrace();
            ShowPrinterMsg.showException(e, "addText", ServiceComplaintPrint_Activity.this);
            return false;
        }

        try {
            mPrinter.addTextAlign(Printer.ALIGN_LEFT);
            mBuilder.append(("Complaint No.       : " + serviceWorkOrderList.get(position).getComplaintNo() + "\n"));
            mBuilder.append("Complaint Date      : " + serviceWorkOrderList.get(position).getComplaintDate() + "\n");
            mBuilder.append("Customer Name       : " + serviceWorkOrderList.get(position).getCustName() + "\n");
            mBuilder.append("Mobile No.          : " + serviceWorkOrderList.get(position).getCustMobileNo() + "\n");
            mBuilder.append("Email Id            : " + serviceWorkOrderList.get(position).getCustEmailId() + "\n");
            mBuilder.append("Receiver Name       : " + serviceWorkOrderList.get(position).getRecPersonName() + "\n");
            mBuilder.append("Remark              : " + serviceWorkOrderList.get(position).getRemarks() + "\n");
        } catch (Exception e) {
            e.printStackTrace();
            ShowPrinterMsg.showException(e, "addTextAlign", ServiceComplaintPrint_Activity.this);
            return false;
        }

        try {
            mPrinter.addText(mBuilder.toString());
            mBuilder.delete(0, mBuilder.length());
        } catch (Exception e) {
            e.printStackTrace();
            ShowPrinterMsg.showException(e, "addText", ServiceComplaintPrint_Activity.this);
            return false;
        }

        try {
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);
        } catch (Exception e) {
            e.printStackTrace();
            ShowPrinterMsg.showException(e, "addTextAlign", ServiceComplaintPrint_Activity.this);
            return false;
        }

        try {
            mPrinter.addTextSize(1, 1);
            mBuilder.append(("\u001BE\u0001" + "----------------------------------------------------------------\n" + "\u001BE" + "\u0000"));
        } catch (Exception e) {
            e.printStackTrace();
            ShowPrinterMsg.showException(e, "addTextSize", ServiceComplaintPrint_Activity.this);
            return false;
        }

        try {
            mPrinter.addText(mBuilder.toString());
            mBuilder.delete(0, mBuilder.length());
        } catch (Exception e) {
            e.printStackTrace();
            ShowPrinterMsg.showException(e, "addText", ServiceComplaintPrint_Activity.this);
            return false;
        }

        try {
            mPrinter.addFeedLine(1);
        } catch (Exception e) {
            e.printStackTrace();
            ShowPrinterMsg.showException(e, "addFeedLine", ServiceComplaintPrint_Activity.this);
            return false;
        }

        try {
            mPrinter.addTextAlign(Printer.ALIGN_RIGHT);
            mBuilder.append(("\n\n" + "\u001BE\u0001" + "Authorised Signatory" + "\u001BE" + "\u0000" + "\n\n"));
        } catch (Exception e) {
            e.printStackTrace();
            ShowPrinterMsg.showException(e, "addTextAlign", ServiceComplaintPrint_Activity.this);
            return false;
        }

        try {
            mPrinter.addText(mBuilder.toString());
            mBuilder.delete(0, mBuilder.length());
        } catch (Exception e) {
            e.printStackTrace();
            ShowPrinterMsg.showException(e, "addText", ServiceComplaintPrint_Activity.this);
            return false;
        }

        try {
            mPrinter.addCut(Printer.CUT_FEED);
        } catch (Exception e) {
            e.printStackTrace();
            ShowPrinterMsg.showException(e, "addCut", ServiceComplaintPrint_Activity.this);
            return false;
        }
        return true;
    }

    /*
     * Builds the service work order receipt and writes it to the bluetooth printer.
    */
    public final void createServiceComplaintReceiptDataBlueTooth() {
        try {
            OutputStream mOutputStream = mBluetoothSocket.getOutputStream();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(("\u001BE\u0001" + "(" + AppController.getSpUserInfo().getString("sp_user_Puc_Code", "").trim() + ") "
                    + AppController.getSpUserInfo().getString("sp_user_Puc_Name", "").trim() + "\u001BE" + "\u0000" + "\n"));
            stringBuilder.append((("" + AppController.getSpUserInfo().getString("sp_user_Puc_Address", "") + " "
                    + AppController.getSpUserInfo().getString("sp_user_Puc_Address2", "") + " "
                    + AppController.getSpUserInfo().getString("sp_user_Puc_Address3", "")) + ", "
                    + AppController.getSpUserInfo().getString("User_Puc_City", "").trim() + ", "
                    + AppController.getSpUserInfo().getString("User_Puc_District", "").trim() + ", "
                    + AppController.getSpUserInfo().getString("User_Puc_State_Name", "").trim() + ", "
                    + "Pin Code : " + AppController.getSpUserInfo().getString("User_Puc_PinCode", "").trim() + ", "
                    + "Contact No : " + AppController.getSpUserInfo().getString("User_Puc_Phone", "").trim() + ", "
                    + AppController.getSpUserInfo().getString("User_Puc_Mobile", "").trim() + "\n").trim() + "\n");

            stringBuilder.append(("                            " + "\u001BE\u0001" + "SERVICE WORK ORDER" + "\u001BE" + "\u0000" + "\n"));
            stringBuilder.append("------------------------------------------\n");
            stringBuilder.append("Work Order No.   : " + serviceWorkOrderList.get(position).getWorkOrderNo() + "\n");
            stringBuilder.append("Work Order Date  : " + serviceWorkOrderList.get(position).getWorkOrderDate() + "\n");
            stringBuilder.append("A.B. No.         : " + serviceWorkOrderList.get(position).getDistriNo() + "\n");
            stringBuilder.append("A.B. Name        : " + serviceWorkOrderList.get(position).getDistName() + "\n");
            stringBuilder.append("Invoice No.      : " + serviceWorkOrderList.get(position).getBillNo() + "\n");
            stringBuilder.append("Invoice Date     : " + serviceWorkOrderList.get(position).getBillDate() + "\n");
            stringBuilder.append("------------------------------------------\n");
            stringBuilder.append("Product Name     : " + serviceWorkOrderList.get(position).getItemName() + "\n");
            stringBuilder.append("Product Code     : " + serviceWorkOrderList.get(position).getItemCode() + "\n");
            stringBuilder.append("Serial No.       : " + serviceWorkOrderList.get(position).getProdSrNo() + "\n");
            stringBuilder.append("Complaint No.    : " + serviceWorkOrderList.get(position).getComplaintNo() + "\n");
            stringBuilder.append("Complaint Date   : " + serviceWorkOrderList.get(position).getComplaintDate() + "\n");
            stringBuilder.append("Customer Name    : " + serviceWorkOrderList.get(position).getCustName() + "\n");
            stringBuilder.append("Mobile No.       : " + serviceWorkOrderList.get(position).getCustMobileNo() + "\n");
            stringBuilder.append("Email Id         : " + serviceWorkOrderList.get(position).getCustEmailId() + "\n");
            stringBuilder.append("Receiver Name    : " + serviceWorkOrderList.get(position).getRecPersonName() + "\n");
            stringBuilder.append("Remark           : " + serviceWorkOrderList.get(position).getRemarks() + "\n");
            stringBuilder.append(("" + "\u001BE\u0001" + "------------------------------------------\n" + "\n" + "\u001BE" + "\u0000"));
            stringBuilder.append(("\n" + "\n" + "\u001BE\u0001" + "                     Authorised Signatory" + "\u001BE" + "\u0000" + "\n" + "\n" + "\n"));
            mOutputStream.write(stringBuilder.toString().getBytes());
            AppUtils.dismissProgressDialog();
            showRePrintDialog();
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            e.printStackTrace();
            ShowPrinterMsg.showException(e, "write", ServiceComplaintPrint_Activity.this);
        }
    }

    /*
     * Connects to the selected printer, checks its status and sends the buffered data.
     @param  null
     @return true when the data was sent
    */
    public final boolean printData() {
        int mStatus = 0;
        if (mPrinter == null) {
            return false;
        }
        if (mPrinter != null) {
            try {
                String target = (String) mPrinterList.get(listview_foundPrinter.getCheckedItemPosition()).get("Target");
                mPrinter.connect(target, Printer.PARAM_DEFAULT);
            } catch (Exception e) {
                ShowPrinterMsg.showException(e, "connect", ServiceComplaintPrint_Activity.this);
                return false;
            }
            try {
                mPrinter.beginTransaction();
                mStatus = 1;
            } catch (Exception e) {
                mStatus = 0;
                ShowPrinterMsg.showException(e, "beginTransaction", ServiceComplaintPrint_Activity.this);
            }
            if (mStatus == 0) {
                try {
                    mPrinter.disconnect();
                } catch (Epos2Exception e) {
                    return false;
                }
                return false;
            }

            PrinterStatusInfo status = mPrinter.getStatus();
            String warningsMsg = ShowPrinterMsg.dispPrinterWarnings(status, ServiceComplaintPrint_Activity.this);
            if (!warningsMsg.equals("")) {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, warningsMsg);
            }
            //printer must be connected and online
            boolean isPrintable;
            try {
                isPrintable = !(status == null || status.getConnection() == Printer.FALSE || status.getOnline() == Printer.FALSE);
            } catch (Exception e) {
                e.printStackTrace();
                isPrintable = true;
            }
            if (!isPrintable) {
                ShowPrinterMsg.show(ShowPrinterMsg.makeErrorMessage(status, ServiceComplaintPrint_Activity.this), ServiceComplaintPrint_Activity.this);
                try {
                    mPrinter.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }

            try {
                mPrinter.sendData(Printer.PARAM_DEFAULT);
                return true;
            } catch (Exception e) {
                ShowPrinterMsg.showException(e, "sendData", ServiceComplaintPrint_Activity.this);
                try {
                    mPrinter.disconnect();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                return false;
            }
        } else {
            return false;
        }
    }

    /*
     * Finalizes the object after termination of print transaction..
     @param  null
     @return void
    */
    public final void finalizeObject() {
        try {
            if (mPrinter == null) {
                return;
            }
            mPrinter.clearCommandBuffer();
            mPrinter.setReceiveEventListener(null);
            mPrinter = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
