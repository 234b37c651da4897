package com.obbeza.rcmbusiness.activity.transaction;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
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
import com.epson.epos2.Log;
import com.epson.epos2.discovery.DeviceInfo;
import com.epson.epos2.discovery.Discovery;
import com.epson.epos2.discovery.DiscoveryListener;
import com.epson.epos2.discovery.FilterOption;
import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.PrinterStatusInfo;
import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.utills.ShowPrinterMsg;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.UUID;

public class PucOrderDepoPrintTrans_Activity extends BaseActivity implements Runnable {
    public CoordinatorLayout coordinatorLayout;
    public AppCompatButton btn_searchPrinter, btn_printReceipt;
    public LinearLayout layout_listView, layout_noData;
    public ListView listview_foundPrinter;
    public ArrayList<HashMap<String, Object>> mPrinterList = new ArrayList<>();
    public SimpleAdapter adapter = null;
    public String printFrom = "";
    public FilterOption mFilterOption = null;
    public Printer mPrinter = null;
    public BluetoothAdapter mBluetoothAdapter;
    public BluetoothDevice mBluetoothDevice;
    public BluetoothSocket mBluetoothSocket;
    // Serial Port Profile UUID
    public UUID applicationUUID = UUID
            .fromString("00001101-0000-1000-8000-00805F9B34FB");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.billprint_activity);
        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), PucOrderDepoPrintTrans_Activity.this);

            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            layout_listView = findViewById(R.id.layout_listView);
            layout_noData = findViewById(R.id.layout_noData);
            listview_foundPrinter = findViewById(R.id.listview_foundPrinter);
            btn_searchPrinter = findViewById(R.id.btn_searchPrinter);
            btn_printReceipt = findViewById(R.id.btn_printReceipt);

            try {
                Log.setLogSettings(this, Log.PERIOD_TEMPORARY, Log.OUTPUT_STORAGE, null, 0, 1, Log.LOGLEVEL_LOW);
            } catch (Exception e) {
                ShowPrinterMsg.showException(e, "setLogSettings", this);
            }

            listview_foundPrinter.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            adapter = new SimpleAdapter(this, mPrinterList, R.layout.billprinterdevice_adapter, new String[]{"checked", "PrinterName", "Target"}, new int[]{R.id.rb_Choice, R.id.PrinterName, R.id.Target});
            adapter.setViewBinder(new SimpleAdapter.ViewBinder() {
                @Override
                public boolean setViewValue(View view, Object data, String textRepresentation) {
                    if (data == null) {
                        view.setVisibility(View.GONE);
                        return true;
                    }
                    view.setVisibility(View.VISIBLE);
                    return false;
                }
            });

            listview_foundPrinter.setAdapter(adapter);

            listview_foundPrinter.setOnItemClickListener((parent, view, position, id) -> {
                try {
                    AppCompatRadioButton rb_Choice = view.findViewById(R.id.rb_Choice);
                    if (!rb_Choice.isChecked()) {
                        for (HashMap<String, Object> obj : mPrinterList) {
                            obj.put("checked", false);
                        }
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
                    if (printFrom.equals("Bluetooth")) {
                        mBluetoothDevice = mBluetoothAdapter.getRemoteDevice(mPrinterList.get(position).get("Target").toString());
                        AppUtils.showConnectingProgressDialog(PucOrderDepoPrintTrans_Activity.this);
                        new Thread(PucOrderDepoPrintTrans_Activity.this).start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            mFilterOption = new FilterOption();
            mFilterOption.setDeviceType(Discovery.TYPE_PRINTER);
            mFilterOption.setEpsonFilter(Discovery.FILTER_NAME);

            btn_searchPrinter.setOnClickListener(view -> showSelectBluetoothPrinterDialog());

            btn_printReceipt.setOnClickListener(v -> {
                try {
                    if (printFrom.length() > 0) {
                        if (printFrom.equals(PucOrderDepoPrintTrans_Activity.this.getResources().getString(R.string.txt_Bluetooth))) {
                            createPucOrderPrintReceiptDataBlueTooth();
                        } else {
                            if (!createPucOrderPrintReceiptData()) {
                                return;
                            }
                            if (!printData()) {
                                finalizeObject();
                                updateAppCompatButtonState(true);
                                return;
                            }
                            updateAppCompatButtonState(true);
                        }
                    } else {
                        try {
                            Discovery.stop();
                        } catch (Epos2Exception e) {
                            if (e.getErrorStatus() == Epos2Exception.ERR_PROCESSING) {
                                return;
                            }
                        }
                        showSelectBluetoothPrinterDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "PucOrderDepoPrintTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    public final void showSelectBluetoothPrinterDialog() {
        try {
            AlertDialog.Builder pdlg = new AlertDialog.Builder(this);
            pdlg.setTitle(PucOrderDepoPrintTrans_Activity.this.getResources().getString(R.string.txt_select_printer)).setMessage(PucOrderDepoPrintTrans_Activity.this.getResources().getString(R.string.txt_type_printer)).setCancelable(false).setPositiveButton(PucOrderDepoPrintTrans_Activity.this.getResources().getString(R.string.txt_Bluetooth), (dialog, which) -> {
                try {
                    printFrom = PucOrderDepoPrintTrans_Activity.this.getResources().getString(R.string.txt_Bluetooth);
                    dialog.cancel();
                    if (mBluetoothAdapter != null) {
                        mBluetoothAdapter.cancelDiscovery();
                    }
                    bluetoothDiscovery();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).setNegativeButton(PucOrderDepoPrintTrans_Activity.this.getResources().getString(R.string.txt_USB), (dialog, which) -> {
                try {
                    dialog.cancel();
                    printFrom = PucOrderDepoPrintTrans_Activity.this.getResources().getString(R.string.txt_USB);
                    try {
                        mPrinterList.clear();
                        showPrinterList();
                        Discovery.start(this, mFilterOption, mDiscoveryListener);
                    } catch (Exception e) {
                        ShowPrinterMsg.showException(e, "start", PucOrderDepoPrintTrans_Activity.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            AlertDialog alertDialog = pdlg.create();
            alertDialog.show();
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "PucOrderDepoPrintTrans_Activity");
            AppUtils.showExceptionDialog(PucOrderDepoPrintTrans_Activity.this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(this);
            disableBluetooth();
            closeBluetoothSocket();
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            // retry stopping discovery while it is still processing
            while (true) {
                try {
                    Discovery.stop();
                    break;
                } catch (Epos2Exception e) {
                    if (e.getErrorStatus() != Epos2Exception.ERR_PROCESSING)
                        break;
                }
            }
            mFilterOption = null;
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "PucOrderDepoPrintTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            if (item.getItemId() == android.R.id.home) {
                AppUtils.hideKeyboardOnDestroy(this);
                disableBluetooth();
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "PucOrderDepoPrintTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }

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

    public final boolean createPucOrderPrintReceiptData() {
        String method = "";
        BitmapFactory.decodeResource(PucOrderDepoPrintTrans_Activity.this.getResources(), R.drawable.ic_printer_logo);
        StringBuilder textData = new StringBuilder();

        if (mPrinter == null) {
            // a new printer for each receipt; its listener releases it once the job is done
            try {
                mPrinter = new Printer(0, 0, this);
                mPrinter.setReceiveEventListener(new PrinterReceiveListener(this));
            } catch (Exception e) {
                ShowPrinterMsg.showException(e, "Printer", this);
            }
        }
        if (mPrinter == null) {
            return false;
        }
        try {
            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);
            mPrinter.addTextFont(Printer.FONT_B);
            method = "addFeedLine";
            mPrinter.addFeedLine(1);
            // ESC E 1 / ESC E 0 switch bold on and off
            textData.append("\u001bE\u0001" + AppController.getSpUserInfo().getString("sp_user_Puc_Name", "").trim() + "\u001bE\0");
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());
            String address;
            if (!AppController.getSpUserInfo().getString("User_Puc_GSTNo", "").trim().equals("")
                    && !AppController.getSpUserInfo().getString("User_Puc_GSTNo", "").trim().equalsIgnoreCase("null")) {
                address =
                        AppController.getSpUserInfo().getString("sp_user_Puc_Address", "")
                                + " " + AppController.getSpUserInfo().getString("sp_user_Puc_Address2", "")
                                + " " + AppController.getSpUserInfo().getString("sp_user_Puc_Address3", "")
                                + ", " + AppController.getSpUserInfo().getString("User_Puc_City", "").trim()
                                + ", " + AppController.getSpUserInfo().getString("User_Puc_District", "").trim()
                                + ", " + AppController.getSpUserInfo().getString("User_Puc_State_Name", "").trim()
                                + ", Pin Code : " + AppController.getSpUserInfo().getString("User_Puc_PinCode", "").trim()
                                + "\nContact No : "+ AppController.getSpUserInfo().getString("User_Puc_Phone", "").trim()
                                + ", " + AppController.getSpUserInfo().getString("User_Puc_Mobile", "").trim()
                                + " \nGST NO : " + AppController.getSpUserInfo().getString("User_Puc_GSTNo", "").trim() + "\n";
            } else {
                address =
                        AppController.getSpUserInfo().getString("sp_user_Puc_Address", "")
                                + " " + AppController.getSpUserInfo().getString("sp_user_Puc_Address2", "")
                                + " " + AppController.getSpUserInfo().getString("sp_user_Puc_Address3", "")
                                + ", " +AppController.getSpUserInfo().getString("User_Puc_City", "").trim()
                                + ", " +AppController.getSpUserInfo().getString("User_Puc_District", "").trim()
                                + ", " + AppController.getSpUserInfo().getString("User_Puc_State_Name", "").trim()
                                + ", Pin Code : " + AppController.getSpUserInfo().getString("User_Puc_PinCode", "").trim()
                                + "\nContact No : " + AppController.getSpUserInfo().getString("User_Puc_Phone", "").trim()
                                + ", " +AppController.getSpUserInfo().getString("User_Puc_Mobile", "").trim() + "\n";
            }
            method = "addFeedLine";
            mPrinter.addFeedLine(1);
            method = "addText";
            textData.append(address.trim() + "\n");
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());
            method = "addTextSize";
            mPrinter.addTextSize(1, 1);
            textData.append("\u001bE\u0001" + "\nPUC PURCHASE ORDER" + "\u001bE\0");
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            method = "addTextSize";
            mPrinter.addTextSize(1, 1);
            method = "addFeedLine";
            mPrinter.addFeedLine(1);
            textData.append("\u001bE\u0001" + "----------------------------------------------------------------\n" + "\u001bE\0");
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_LEFT);
            textData.append("Depo Name      : " + PucOrderDepoViewPrintTransDetail_Activity.orderDetailList.get(0).getDepoName() + "\n");
            textData.append("Delivery Date  : " + PucOrderDepoViewPrintTransDetail_Activity.orderDetailList.get(0).getDeldate() + "\n");
            textData.append("Order No.      : " + PucOrderDepoViewPrintTransDetail_Activity.orderDetailList.get(0).getOrderNo() + "\n");
            textData.append("Order Date     : " + PucOrderDepoViewPrintTransDetail_Activity.orderDetailList.get(0).getOrderDate() + "\n");
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);
            method = "addTextSize";
            mPrinter.addTextSize(1, 1);
            textData.append("\u001bE\u0001" + "----------------------------------------------------------------\n\n" + "\u001bE\0");
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_LEFT);
            textData.append("\u001bE\u0001" + "Item Name      " + "\u001bE\0" + "\n");
            textData.append("\u001bE\u0001" + String.format("%1$-10s%2$17s%3$10s%4$17s%5$10s\n", "S.No.", "Rate", "Qty", "Amount", "Weight") + "\u001bE\0");

            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());
            for (int i = 0; i < PucOrderDepoViewPrintTransDetail_Activity.orderDetailList.size(); i++) {
                method = "addTextAlign";
                mPrinter.addTextAlign(Printer.ALIGN_LEFT);
                textData.append(PucOrderDepoViewPrintTransDetail_Activity.orderDetailList.get(i).getItemName() + "\n");
                textData.append(String.format("%1$-10s%2$17s%3$10s%4$17s%5$10s\n",
                        (i + 1) + "",
                        PucOrderDepoViewPrintTransDetail_Activity.orderDetailList.get(i).getRate() + "",
                        PucOrderDepoViewPrintTransDetail_Activity.orderDetailList.get(i).getQty() + "",
                        PucOrderDepoViewPrintTransDetail_Activity.orderDetailList.get(i).getAmount() + "",
                        PucOrderDepoViewPrintTransDetail_Activity.orderDetailList.get(i).getWeight() + ""));
            }
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());
            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);
            method = "addTextSize";
            mPrinter.addTextSize(1, 1);
            textData.append("\u001bE\u0001" + "----------------------------------------------------------------\n" + "\u001bE\0");
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());
            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_LEFT);
            textData.append("\u001bE\u0001" + String.format("%1$-37s%2$17s%3$10s\n", "Total",
                    PucOrderDepoViewPrintTransDetail_Activity.orderDetailList.get(0).getTAmount() + "",
                    PucOrderDepoViewPrintTransDetail_Activity.orderDetailList.get(0).getTWeight() + "") + "\u001bE\0");

            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());
            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);
            method = "addTextSize";
            mPrinter.addTextSize(1, 1);
            textData.append("\u001bE\u0001" + "----------------------------------------------------------------\n" + "\u001bE\0");
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_LEFT);
            textData.append("Delivered By   : " + PucOrderDepoViewPrintTransDetail_Activity.orderDetailList.get(0).getTrptName() + "\n");
            if (!PucOrderDepoViewPrintTransDetail_Activity.orderDetailList.get(0).getTransportName().isEmpty()) {
                textData.append("Transport Name : " + PucOrderDepoViewPrintTransDetail_Activity.orderDetailList.get(0).getTransportName() + "\n");
            }
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            if (AppController.getSpUserInfo().getString("User_Puc_State_Code", "").trim().equals("18")) {
                method = "addTextAlign";
                mPrinter.addTextAlign(Printer.ALIGN_LEFT);
                textData.append("\u001bE\u0001" + "Declaration : " + "\u001bE\0" + "Certified that the goods sold as per this bill have been purchased locally from registered dealer who have certified in the related sale bill that such goods had duly suffered tax on MRP.");
                method = "addText";
                mPrinter.addText(textData.toString());
                textData.delete(0, textData.length());
            }

            method = "addFeedLine";
            mPrinter.addFeedLine(1);
            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_RIGHT);
            textData.append("\n\n" + "\u001bE\u0001" + "Authorised Signatory" + "\u001bE\0" + "\n\n");
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());
            method = "addCut";
            mPrinter.addCut(Printer.CUT_FEED);
        } catch (Exception e) {
            ShowPrinterMsg.showException(e, method, this);
            return false;
        }
        return true;
    }

    public final boolean printData() {
        if (mPrinter == null) {
            return false;
        }
        boolean isBeginTransaction;

        if (mPrinter != null) {
            try {
                mPrinter.connect((String) mPrinterList.get(listview_foundPrinter.getCheckedItemPosition()).get("Target"), Printer.PARAM_DEFAULT);
            } catch (Exception e) {
                ShowPrinterMsg.showException(e, "connect", PucOrderDepoPrintTrans_Activity.this);
                return false;
            }
            try {
                mPrinter.beginTransaction();
                isBeginTransaction = true;
            } catch (Exception e) {
                isBeginTransaction = false;
                ShowPrinterMsg.showException(e, "beginTransaction", PucOrderDepoPrintTrans_Activity.this);
            }

            if (!isBeginTransaction) {
                try {
                    mPrinter.disconnect();
                } catch (Epos2Exception e) {
                    return false;
                }
            }
        }
        PrinterStatusInfo status = mPrinter.getStatus();
        String msg = ShowPrinterMsg.dispPrinterWarnings(status, this);
        if (!msg.equals("")) {
            AppUtils.showAlertSnakeMessage(coordinatorLayout, msg);
        }
        boolean isPrintable = true;
        try {
            if (status == null) {
                isPrintable = false;
            } else if (status.getConnection() == Printer.FALSE) {
                isPrintable = false;
            } else if (status.getOnline() == Printer.FALSE) {
                isPrintable = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!isPrintable) {
            ShowPrinterMsg.show(ShowPrinterMsg.makeErrorMessage(status, this), this);
            try {
                mPrinter.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
        try {
            mPrinter.sendData(Printer.PARAM_DEFAULT);
        } catch (Exception e) {
            ShowPrinterMsg.showException(e, "sendData", PucOrderDepoPrintTrans_Activity.this);
            try {
                mPrinter.disconnect();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return false;
        }
        return true;
    }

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

    public final void updateAppCompatButtonState(boolean state) {
        try {
            if (state) {
                AppUtils.dismissProgressDialog();
            } else {
                AppUtils.showProgressDialog(PucOrderDepoPrintTrans_Activity.this);
            }
            btn_printReceipt.setEnabled(state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showPrinterList() {
        try {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            if (mPrinterList.size() > 0) {
                layout_listView.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);
                for (HashMap<String, Object> obj : mPrinterList) {
                    obj.put("checked", false);
                }
            } else {
                layout_listView.setVisibility(View.GONE);
                layout_noData.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public DiscoveryListener mDiscoveryListener = new DiscoveryListener() {
        @Override
        public void onDiscovery(final DeviceInfo deviceInfo) {
            runOnUiThread(new Runnable() {
                @Override
                public synchronized void run() {
                    try {
                        if (mPrinterList.size() > 0) {
                            boolean alreadyListed = false;
                            for (HashMap<String, Object> obj : mPrinterList) {
                                if (obj.get("Target").equals(deviceInfo.getTarget())) {
                                    alreadyListed = true;
                                    break;
                                }
                            }
                            if (!alreadyListed) {
                                HashMap<String, Object> item = new HashMap<>();
                                item.put("PrinterName", deviceInfo.getDeviceName());
                                item.put("Target", deviceInfo.getTarget());
                                mPrinterList.add(item);
                            }
                        } else {
                            HashMap<String, Object> item = new HashMap<>();
                            item.put("PrinterName", deviceInfo.getDeviceName());
                            item.put("Target", deviceInfo.getTarget());
                            mPrinterList.add(item);
                        }
                        showPrinterList();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    public final void bluetoothDiscovery() {
        try {
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (mBluetoothAdapter == null) {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, PucOrderDepoPrintTrans_Activity.this.getResources().getString(R.string.txt_error_printer));
            } else if (!mBluetoothAdapter.isEnabled()) {
                Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableIntent, 2);
            } else {
                ListPairedDevices();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void ListPairedDevices() {
        try {
            if (mPrinterList != null) {
                mPrinterList.clear();
            }
            Set<BluetoothDevice> mPairedDevices = mBluetoothAdapter.getBondedDevices();
            if (mPrinterList != null) {
                if (mPairedDevices.size() > 0) {
                    for (BluetoothDevice mDevice : mPairedDevices) {
                        if (mPrinterList.size() > 0) {
                            // add the device only when it is not listed yet
                            boolean alreadyListed = false;
                            for (HashMap<String, Object> obj : mPrinterList) {
                                if (obj.get("Target").equals(mDevice.getAddress())) {
                                    alreadyListed = true;
                                    break;
                                }
                            }
                            if (!alreadyListed) {
                                HashMap<String, Object> item = new HashMap<>();
                                item.put("PrinterName", "" + mDevice.getName());
                                item.put("Target", "" + mDevice.getAddress());
                                mPrinterList.add(item);
                            }
                        } else {
                            HashMap<String, Object> item = new HashMap<>();
                            item.put("PrinterName", "" + mDevice.getName());
                            item.put("Target", "" + mDevice.getAddress());
                            mPrinterList.add(item);
                        }
                    }
                }
            }
            showPrinterList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                try {
                    if (resultCode == Activity.RESULT_OK) {
                        Bundle bl;
                        String ipAddress;
                        bl = data.getExtras();
                        ipAddress = bl.getString("DeviceAddress");
                        mBluetoothDevice = mBluetoothAdapter.getRemoteDevice(ipAddress);
                        AppUtils.showConnectingProgressDialog(PucOrderDepoPrintTrans_Activity.this);
                        Thread connect = new Thread(this);
                        connect.start();
                    }
                } catch (Exception e) {
                }
                break;
            case 2:
                try {
                    if (resultCode == Activity.RESULT_OK) {
                        ListPairedDevices();
                    } else {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, PucOrderDepoPrintTrans_Activity.this.getResources().getString(R.string.txt_error_device_nofound));
                    }
                } catch (Exception e) {
                }
                break;
        }
    }

    @Override
    public void run() {
        try {
            closeBluetoothSocket();
            mBluetoothSocket = mBluetoothDevice.createRfcommSocketToServiceRecord(applicationUUID);
            mBluetoothAdapter.cancelDiscovery();
            mBluetoothSocket.connect();
            mHandler.sendEmptyMessage(0);
        } catch (Exception eConnectException) {
            if (mBluetoothSocket != null) {
                try {
                    mBluetoothSocket.close();
                } catch (Exception ex) {
                }
            }
            runOnUiThread(() -> {
                AppUtils.dismissProgressDialog();
                Toast.makeText(PucOrderDepoPrintTrans_Activity.this, PucOrderDepoPrintTrans_Activity.this.getResources().getString(R.string.txt_error_printer), Toast.LENGTH_SHORT).show();
            });
        }
    }

    private void closeBluetoothSocket() {
        if (mBluetoothSocket != null) {
            try {
                mBluetoothSocket.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            AppUtils.dismissProgressDialog();
            Toast.makeText(PucOrderDepoPrintTrans_Activity.this, PucOrderDepoPrintTrans_Activity.this.getResources().getString(R.string.txt_Device_Connected), Toast.LENGTH_SHORT).show();
        }
    };

    public final void createPucOrderPrintReceiptDataBlueTooth() {
        try {
            OutputStream mmOutStream = mBluetoothSocket.getOutputStream();
            StringBuilder textData = new StringBuilder();

            String address = "\u001bE\u0001" + AppController.getSpUserInfo().getString("sp_user_Puc_Name", "").trim() + "\u001bE\0" + "\n";
            String addressDetail;
            if (!AppController.getSpUserInfo().getString("User_Puc_GSTNo", "").trim().equals("")
                    && !AppController.getSpUserInfo().getString("User_Puc_GSTNo", "").trim().equalsIgnoreCase("null")) {

                addressDetail = AppController.getSpUserInfo().getString("sp_user_Puc_Address", "") + " "
                        + AppController.getSpUserInfo().getString("sp_user_Puc_Address2", "") + " "
                        + AppController.getSpUserInfo().getString("sp_user_Puc_Address3", "") + ", "
                        + AppController.getSpUserInfo().getString("User_Puc_City", "").trim() + ", "
                        + AppController.getSpUserInfo().getString("User_Puc_District", "").trim() + ", "
                        + AppController.getSpUserInfo().getString("User_Puc_State_Name", "").trim()
                        + ", Pin Code : " + AppController.getSpUserInfo().getString("User_Puc_PinCode", "").trim()
                        + "\nContact No : " + AppController.getSpUserInfo().getString("User_Puc_Phone", "").trim()
                        + ", " + AppController.getSpUserInfo().getString("User_Puc_Mobile", "").trim()
                        + " \nGST NO : " + AppController.getSpUserInfo().getString("User_Puc_GSTNo", "").trim() + "\n";
            } else {
                addressDetail = AppController.getSpUserInfo().getString("sp_user_Puc_Address", "") + " "
                        + AppController.getSpUserInfo().getString("sp_user_Puc_Address2", "") + " "
                        + AppController.getSpUserInfo().getString("sp_user_Puc_Address3", "") + ", "
                        + AppController.getSpUserInfo().getString("User_Puc_City", "").trim() + ", "
                        + AppController.getSpUserInfo().getString("User_Puc_District", "").trim() + ", "
                        + AppController.getSpUserInfo().getString("User_Puc_State_Name", "").trim()
                        + ", Pin Code : " + AppController.getSpUserInfo().getString("User_Puc_PinCode", "").trim()
                        + "\nContact No : " + AppController.getSpUserInfo().getString("User_Puc_Phone", "").trim()
                        + ", " + AppController.getSpUserInfo().getString("User_Puc_Mobile", "").trim() + "\n";
            }
            address = address + addressDetail.trim() + "\n";
            textData.append(address);

            String detail = "               " + "\u001bE\u0001" + "  PURCHASE ORDER  " + "\u001bE\0" + "\n";
            textData.append(detail);

            String delDetail = "------------------------------------------\n";
            delDetail += "Depo Name        : " + PucOrderDepoViewPrintTransDetail_Activity.orderDetailList.get(0).getDepoName() + "\n";
            delDetail += "Delivery Date    : " + PucOrderDepoViewPrintTransDetail_Activity.orderDetailList.get(0).getDeldate().trim() + "\n";
            delDetail += "Order No.        : " + PucOrderDepoViewPrintTransDetail_Activity.orderDetailList.get(0).getOrderNo() + "\n";
            delDetail += "Order Date       : " + PucOrderDepoViewPrintTransDetail_Activity.orderDetailList.get(0).getOrderDate().trim() + "\n";
            delDetail += "------------------------------------------\n";
            textData.append(delDetail);

            String itemDetail = "\u001bE\u0001" + "" + "ItemName\n" + "\u001bE\0";
            textData.append(itemDetail);

            String itemDetail2 = "\u001bE\u0001" + "" + String.format("%1$-4s%2$4s%3$9s%4$9s%5$15s\n", "S.No.", "Qty", "Rate", "Amount", "Weight") + "\u001bE\0";
            textData.append(itemDetail2);
            textData.append("------------------------------------------\n");

            for (int i = 0; i < PucOrderDepoViewPrintTransDetail_Activity.orderDetailList.size(); i++) {
                String itemDetail3 = PucOrderDepoViewPrintTransDetail_Activity.orderDetailList.get(i).getItemName() + "\n" +
                        String.format("%1$-4s%2$4s%3$9s%4$9s%5$15s\n",
                                (i + 1) + "",
                                PucOrderDepoViewPrintTransDetail_Activity.orderDetailList.get(i).getQty() + "",
                                PucOrderDepoViewPrintTransDetail_Activity.orderDetailList.get(i).getRate() + "",
                                PucOrderDepoViewPrintTransDetail_Activity.orderDetailList.get(i).getAmount() + "",
                                PucOrderDepoViewPrintTransDetail_Activity.orderDetailList.get(i).getWeight() + "");
                textData.append(itemDetail3);
            }
            textData.append("------------------------------------------\n");

            String totalDetail = String.format("%1$-15s%2$9s%3$17s\n", "Total",
                    PucOrderDepoViewPrintTransDetail_Activity.orderDetailList.get(0).getTAmount() + "",
                    PucOrderDepoViewPrintTransDetail_Activity.orderDetailList.get(0).getTWeight() + "\u001bE\0");
            textData.append(totalDetail);
            textData.append("------------------------------------------\n");

            String deliveryBy = "Delivered By     : " + PucOrderDepoViewPrintTransDetail_Activity.orderDetailList.get(0).getTrptName().trim() + "\n";
            textData.append(deliveryBy);
            if (!PucOrderDepoViewPrintTransDetail_Activity.orderDetailList.get(0).getTransportName().isEmpty()) {
                String delivery = "Transport Name   : " + PucOrderDepoViewPrintTransDetail_Activity.orderDetailList.get(0).getTransportName().trim() + "\n";
                textData.append(delivery);
            }

            if (AppController.getSpUserInfo().getString("User_Puc_State_Code", "").trim().equals("18")) {
                String declaration = "\u001bE\u0001" + "Declaration : " + "\u001bE\0" + "Certified that the goods sold as per this bill have been purchased locally from registered dealer who have certified in the related sale bill that such goods had duly suffered tax on MRP.";
                textData.append(declaration);
            }

            String signatory = "\n\n" + "\u001bE\u0001" + "                     Authorised Signatory" + "\u001bE\0" + "\n\n\n";
            textData.append(signatory);
            mmOutStream.write(textData.toString().getBytes());
            AppUtils.dismissProgressDialog();
            showRePrintDialog();
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.dismissProgressDialog();
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_printer));
        }
    }

    public final void showRePrintDialog() {
        try {
            Dialog dialog = AppUtils.createDialog(PucOrderDepoPrintTrans_Activity.this, false);
            dialog.setCancelable(false);
            AppCompatTextView txt_DialogTitle = dialog.findViewById(R.id.txt_DialogTitle);
            txt_DialogTitle.setText(PucOrderDepoPrintTrans_Activity.this.getResources().getString(R.string.txt_sure_reprint));
            TextView txt_submit = dialog.findViewById(R.id.txt_submit);
            txt_submit.setText(PucOrderDepoPrintTrans_Activity.this.getResources().getString(R.string.txt_yes));
            txt_submit.setOnClickListener(v -> {
                try {
                    dialog.dismiss();
                    if (printFrom.length() > 0) {
                        if (printFrom.equals(PucOrderDepoPrintTrans_Activity.this.getResources().getString(R.string.txt_Bluetooth))) {
                            createPucOrderPrintReceiptDataBlueTooth();
                        } else {
                            if (!createPucOrderPrintReceiptData()) {
                                return;
                            }
                            if (!printData()) {
                                updateAppCompatButtonState(true);
                                return;
                            }
                            updateAppCompatButtonState(true);
                        }
                    } else {
                        try {
                            Discovery.stop();
                        } catch (Epos2Exception e) {
                            if (e.getErrorStatus() == Epos2Exception.ERR_PROCESSING) {
                                return;
                            }
                        }
                        showSelectBluetoothPrinterDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            TextView txt_cancel = dialog.findViewById(R.id.txt_cancel);
            txt_cancel.setText(PucOrderDepoPrintTrans_Activity.this.getResources().getString(R.string.txt_no));
            txt_cancel.setOnClickListener(v -> {
                try {
                    dialog.dismiss();
                    finish();
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(PucOrderDepoPrintTrans_Activity.this, e, "PucOrderDepoPrintTrans_Activity");
                }
            });
            dialog.show();
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "PucOrderDepoPrintTrans_Activity");
        }
    }
}
