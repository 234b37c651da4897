package com.obbeza.rcmbusiness.activity.reports;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.epson.epos2.Epos2Exception;
import com.epson.epos2.discovery.Discovery;
import com.epson.epos2.discovery.FilterOption;
import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.PrinterStatusInfo;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.pojo.DirectSellerBillSaveResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.utills.ShowPrinterMsg;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

/**
 * Prints direct seller bills on Bluetooth and Epson printers. The bill layout is chosen by
 * the bill date and its tax status.
 */
public class DirectSellerBillPrint_Activity extends BaseActivity implements Runnable {
    public ArrayList<HashMap<String, Object>> mPrinterList = new ArrayList<HashMap<String, Object>>();
    public AppCompatButton btn_searchPrinter, btn_printReceipt;
    public LinearLayout layout_listView, layout_noData;
    public static ArrayList<DirectSellerBillSaveResult.Sale> saleList = new ArrayList<>();
    public static ArrayList<DirectSellerBillSaveResult.SaleDetail> saleDetailList = new ArrayList<>();
    public static ArrayList<DirectSellerBillSaveResult.SaleOfferList> salesReportOfferList = new ArrayList<>();
    public int position = 0;
    public CoordinatorLayout coordinatorLayout;
    public ListView listview_foundPrinter;
    public SimpleAdapter adapter = null;
    public String TAG = "DirectSellerBillPrint_Activity";
    public BluetoothAdapter mBluetoothAdapter;
    public BluetoothSocket mBluetoothSocket;
    public BluetoothDevice mBluetoothDevice;
    public Printer mPrinter = null;
    public FilterOption mFilterOption = null;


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
            // These lists are static and shared by every instance. They are emptied first so that,
            // with no extras, nothing from an earlier bill is printed.
            saleList.clear();
            saleDetailList.clear();
            salesReportOfferList.clear();
            if (getIntent().getExtras() != null) {
                saleList = getIntent().getExtras().getParcelableArrayList("SaleList");
                saleDetailList = getIntent().getExtras().getParcelableArrayList("SaleDetailList");
                position = getIntent().getExtras().getInt("position");
                // The offer list is replaced only when the extra is present and non-null, so
                // otherwise it stays empty.
                if (getIntent().hasExtra("SaleOfferList") &&
                        getIntent().getExtras().getParcelableArrayList("SaleOfferList") != null) {
                    salesReportOfferList = getIntent().getExtras().getParcelableArrayList("SaleOfferList");
                }
            }
            try {
                // A failure here is only reported and does not stop the screen setup.
                com.epson.epos2.Log.setLogSettings(this, 0, 1, null, 0, 1, 0);
            } catch (Exception e) {
                ShowPrinterMsg.showException(e, "setLogSettings", this);
            }
            listview_foundPrinter.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            adapter = new SimpleAdapter(this, mPrinterList, R.layout.billprinterdevice_adapter,
                    new String[]{"checked", "PrinterName", "Target"},
                    new int[]{R.id.rb_Choice, R.id.PrinterName, R.id.Target});
            // For the radio button, the "checked" value sets its state, and true tells
            // SimpleAdapter the view is bound. Other views return false so SimpleAdapter fills in
            // their text itself.
            adapter.setViewBinder((view, data, textRepresentation) -> {
                boolean bSelectable = false;
                try {
                    if (view.getId() == R.id.rb_Choice) {
                        bSelectable = (boolean) data;
                        ((RadioButton) view).setChecked(bSelectable);
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return bSelectable;
            });
            listview_foundPrinter.setAdapter(adapter);
            // The selection is kept in two places. The ListView check state is read by printData,
            // and the "checked" map entries drive the radio buttons. Exactly one row is true after
            // a click.
            listview_foundPrinter.setOnItemClickListener((parent, view, position, id) -> {
                try {
                    listview_foundPrinter.clearChoices();
                    listview_foundPrinter.setItemChecked(position, true);
                    int count = listview_foundPrinter.getCount();
                    for (int i = 0; i < count; i++) {
                        mPrinterList.get(i).put("checked", (i == position));
                    }
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            mFilterOption = new FilterOption();
            mFilterOption.setDeviceType(1);
            mFilterOption.setEpsonFilter(0);
            btn_searchPrinter.setOnClickListener(v -> {
                try {
                    // The printer dialog opens only when the receipt data was built successfully.
                    if (validateIsGSTBill()) {
                        showSelectBluetoothPrinterDialog();
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(DirectSellerBillPrint_Activity.this, e, TAG);
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });
            // An Epson printer object takes priority. Without one, the receipt is rebuilt and sent
            // over the Bluetooth socket.
            btn_printReceipt.setOnClickListener(v -> {
                try {
                    if (mPrinter != null) {
                        // On failure the queued commands are cleared, so the next tap does not
                        // send this receipt twice.
                        if (!printData()) {
                            mPrinter.clearCommandBuffer();
                            return;
                        }
                        // true hides the progress dialog and re-enables the print button.
                        updateAppCompatButtonState(true);
                    } else {
                        if (validateIsGSTBill()) {
                            validatePrintBlueToothPrinterData();
                        }
                    }
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(DirectSellerBillPrint_Activity.this, e, TAG);
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Picks the receipt layout and builds its data. Bills dated strictly after 30/06/2017 use a
     * new layout: "Y" in the tax field gives the tax invoice, any other value the bill of supply.
     * Bills on or before that date use the old layout. For example "30/06/2017" prints old and
     * "01/07/2017" prints new. Any exception, such as an unparsable date or a position outside
     * saleList, yields false.
     */
    public final boolean validateIsGSTBill() {
        boolean isPrint = false;
        try {
            // Locale.ENGLISH keeps parsing the same on every device. The format is lenient, so
            // "31/06/2017" rolls over to 01/07/2017.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
            Date startDate = sdf.parse("30/06/2017");
            Date billDate = sdf.parse(saleList.get(position).getBillDate());
            if (billDate.after(startDate)) {
                if (saleList.get(position).getTaxAble().equals("Y")) {
                    isPrint = createDirectSellerNewGSTTaxBillReceiptData();
                } else {
                    isPrint = createDirectSellerNewGSTBillOfSupplyReceiptData();
                }
            } else {
                isPrint = createDirectSellerOldBillReceiptData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isPrint;
    }

    /**
     * Same date and tax rule as validateIsGSTBill, but for the Bluetooth layouts. A failure here
     * also dismisses the progress dialog.
     */
    public final void validatePrintBlueToothPrinterData() {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
            Date startDate = sdf.parse("30/06/2017");
            Date billDate = sdf.parse(saleList.get(position).getBillDate());
            if (billDate.after(startDate)) {
                if (saleList.get(position).getTaxAble().equals("Y")) {
                    createDirectSellerNewGSTTaxBillReceiptDataBlueTooth();
                } else {
                    createDirectSellerNewGSTBillOfSupplyReceiptDataBlueTooth();
                }
            } else {
                createDirectSellerOldBillReceiptDataBlueTooth();
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.dismissProgressDialog();
        }
    }

    public final void showPrinterList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (mPrinterList.size() > 0) {
            layout_listView.setVisibility(View.VISIBLE);
            layout_noData.setVisibility(View.GONE);
            // Every found printer starts unselected.
            for (HashMap<String, Object> item : mPrinterList) {
                item.put("checked", false);
            }
        } else {
            layout_listView.setVisibility(View.GONE);
            layout_noData.setVisibility(View.VISIBLE);
        }
    }

    public final void showSelectBluetoothPrinterDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getResources().getString(R.string.txt_selectPrinter));
            builder.setMessage(getResources().getString(R.string.txt_type_printer));
            builder.setCancelable(false);
            builder.setPositiveButton(getResources().getString(R.string.txt_Bluetooth),
                    (dialog, which) -> {
                        if (mBluetoothAdapter.isEnabled()) {
                            ListPairedDevices();
                        } else {
                            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            // Request code 2 returns to onActivityResult, which lists paired
                            // devices once Bluetooth is on.
                            startActivityForResult(enableBtIntent, 2);
                        }
                    });
            builder.setNegativeButton(getResources().getString(R.string.txt_USB), (dialog, id) -> {
                dialog.dismiss();
                Intent serverIntent = new Intent(DirectSellerBillPrint_Activity.this,
                        PrinterDeviceList_Activity.class);
                // Request code 1 returns a "DeviceAddress" extra that onActivityResult connects
                // to.
                startActivityForResult(serverIntent, 1);
            });
            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showExceptionDialog(this);
        }
    }

    public final void showRePrintDialog() {
        try {
            Dialog dialog = AppUtils.createDialog(this, false);
            dialog.setCancelable(false);
            AppCompatTextView txt_DialogTitle = dialog.findViewById(R.id.txt_DialogTitle);
            txt_DialogTitle.setText(getResources().getString(R.string.txt_sure_reprint));
            AppCompatTextView txt_yes = dialog.findViewById(R.id.txt_submit);
            txt_yes.setText(getResources().getString(R.string.txt_yes));
            txt_yes.setOnClickListener(view -> {
                try {
                    dialog.dismiss();
                    // Confirming sends the whole task to the background rather than finishing this
                    // screen.
                    moveTaskToBack(true);
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(DirectSellerBillPrint_Activity.this, e, TAG);
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });
            AppCompatTextView txt_cancel = dialog.findViewById(R.id.txt_cancel);
            txt_cancel.setText(getResources().getString(R.string.txt_no));
            txt_cancel.setOnClickListener(view -> {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(DirectSellerBillPrint_Activity.this, e, TAG);
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });
            dialog.show();
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, TAG);
        }
    }

    /**
     * Sums getTotal over every detail row and returns it as a double string. Totals of 10.5 and 20
     * give "30.5", and an empty list gives "0.0".
     */
    public final String getNewGSTBillOfSupplyTotalAmount() {
        double totalAmount = 0;
        try {
            for (DirectSellerBillSaveResult.SaleDetail data : saleDetailList) {
                totalAmount = totalAmount + data.getTotal();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "" + totalAmount;
    }

    public final void disableBluetooth() {
        try {
            if (mBluetoothAdapter != null) {
                // Turns the Bluetooth radio off entirely, not just this connection.
                mBluetoothAdapter.disable();
            }
            if (mBluetoothAdapter != null) {
                mBluetoothAdapter.cancelDiscovery();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(DirectSellerBillPrint_Activity.this);
            disableBluetooth();
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            // Discovery.stop is retried for as long as it reports ERR_PROCESSING. Success or any
            // other error ends the loop.
            for (; ; ) {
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
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            if (item.getItemId() == android.R.id.home) {
                AppUtils.hideKeyboardOnDestroy(DirectSellerBillPrint_Activity.this);
                disableBluetooth();
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                try {
                    if (resultCode == RESULT_OK) {
                        String mDeviceAddress = data.getExtras().getString("DeviceAddress");
                        Log.v(TAG, "Coming incoming address " + mDeviceAddress);
                        // The connect blocks, so it runs on a new thread through run().
                        mBluetoothDevice = mBluetoothAdapter.getRemoteDevice(mDeviceAddress);
                        AppUtils.showConnectingProgressDialog(DirectSellerBillPrint_Activity.this);
                        (new Thread(DirectSellerBillPrint_Activity.this)).start();
                    }
                } catch (Exception e) {
                    // ignored
                }
                break;
            case 2:
                try {
                    if (resultCode == RESULT_OK) {
                        ListPairedDevices();
                    } else {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout,
                                getResources().getString(R.string.txt_error_device_nofound));
                    }
                } catch (Exception e) {
                    // ignored
                }
                break;
        }
    }

    /**
     * Standard Serial Port Profile UUID, used for RFCOMM links to serial printers.
     */
    public UUID applicationUUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    @Override
    public void run() {
        try {
            mBluetoothSocket = mBluetoothDevice.createRfcommSocketToServiceRecord(applicationUUID);
            // Discovery is cancelled before connecting because an ongoing scan slows the
            // connection.
            mBluetoothAdapter.cancelDiscovery();
            mBluetoothSocket.connect();
            // The message is sent only after a successful connect. On failure the socket is closed
            // and nothing is posted.
            mHandler.sendEmptyMessage(0);
        } catch (Exception eConnectException) {
            try {
                if (mBluetoothSocket != null) {
                    mBluetoothSocket.close();
                }
            } catch (Exception e) {
                // ignored
            }
        }
    }

    /**
     * Created during construction, so it is bound to the main thread's looper. The Toast and the
     * dialog are handled there.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            AppUtils.dismissProgressDialog();
            Toast.makeText(DirectSellerBillPrint_Activity.this, getResources().getString(R.string.txt_Device_Connected), Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * false shows the progress dialog and disables printing. true hides it and re-enables
     * printing.
     */
    public final void updateAppCompatButtonState(boolean buttonState) {
        try {
            if (!buttonState) {
                AppUtils.showProgressDialog(this);
            } else {
                AppUtils.dismissProgressDialog();
            }
            btn_printReceipt.setEnabled(buttonState);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only once sendData has been accepted, and then the connection is left open.
     * Every false return after connect has tried to disconnect first. With no row checked,
     * getCheckedItemPosition gives -1, so get(-1) throws and the method returns false before
     * connecting.
     */
    @SuppressWarnings("deprecation")
    public final boolean printData() {
        if (mPrinter == null) {
            return false;
        }
        boolean isBeginTransaction = false;
        try {
            String target = (String) mPrinterList.get(listview_foundPrinter.getCheckedItemPosition()).get("Target");
            mPrinter.connect(target, Printer.PARAM_DEFAULT);
        } catch (Exception e) {
            ShowPrinterMsg.showException(e, "connect", this);
            return false;
        }
        try {
            mPrinter.beginTransaction();
            isBeginTransaction = true;
        } catch (Exception e) {
            ShowPrinterMsg.showException(e, "beginTransaction", this);
        }
        // Without a transaction the connection is dropped. Only a failing disconnect leaves the
        // method here; otherwise the status check below still runs.
        if (!isBeginTransaction) {
            try {
                mPrinter.disconnect();
            } catch (Epos2Exception e) {
                return false;
            }
        }
        PrinterStatusInfo status = mPrinter.getStatus();
        String msg = ShowPrinterMsg.dispPrinterWarnings(status, this);
        if (!msg.equals("")) {
            AppUtils.showAlertSnakeMessage(coordinatorLayout, msg);
        }
        // Printing goes ahead only with a status that reports the printer both connected and
        // online.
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
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return false;
        }
        try {
            mPrinter.sendData(Printer.PARAM_DEFAULT);
        } catch (Exception e) {
            ShowPrinterMsg.showException(e, "sendData", this);
            try {
                mPrinter.disconnect();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return false;
        }
        return true;
    }

    /**
     * Clears pending commands and the listener before dropping the printer. Calling it with no
     * printer does nothing.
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
