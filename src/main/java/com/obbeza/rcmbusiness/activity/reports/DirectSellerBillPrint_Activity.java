package com.obbeza.rcmbusiness.activity.reports;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.graphics.Bitmap;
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
import com.epson.epos2.discovery.DiscoveryListener;
import com.epson.epos2.discovery.FilterOption;
import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.PrinterStatusInfo;
import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.fragments.CategoryPrinterItemClickListener;
import com.obbeza.rcmbusiness.pojo.DirectSellerBillSaveResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.utills.ShowPrinterMsg;
import com.obbeza.rcmbusiness.utills.TextToQRImage;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

/**
 * Screen for printing a direct seller bill; it lists Bluetooth paired devices and discovered Epson
 * printers in one list of maps keyed "PrinterName" and "Target". The bill layout is chosen by
 * the bill date and its tax status.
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
    /**
     * Standard Serial Port Profile UUID, used for RFCOMM links to serial printers.
     */
    public UUID applicationUUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    //endregion

    //region HANDLER
    /**
     * Created during construction, so it is bound to the main thread's looper. The Toast and the
     * dialog are handled there.
     */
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
                com.epson.epos2.Log.setLogSettings(this, com.epson.epos2.Log.PERIOD_TEMPORARY, com.epson.epos2.Log.OUTPUT_STORAGE, null, 0, 1, com.epson.epos2.Log.LOGLEVEL_LOW);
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
            // a click. On a Bluetooth search the tap also connects to the tapped printer.
            listview_foundPrinter.setOnItemClickListener(new CategoryPrinterItemClickListener(this, 1));
            mFilterOption = new FilterOption();
            mFilterOption.setDeviceType(Discovery.TYPE_PRINTER);
            mFilterOption.setEpsonFilter(Discovery.FILTER_NAME);
            btn_searchPrinter.setOnClickListener(v -> {
                try {
                    // The receipt data is built once a printer is chosen, when printing.
                    showSelectBluetoothPrinterDialog();
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(DirectSellerBillPrint_Activity.this, e, TAG);
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });
            // An Epson printer object takes priority. Without one, the print run for the chosen
            // printer builds the receipt and sends it.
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
                        new ReportClickDispatcher(this, 2).onClick(v);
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
            // Each button sets printFrom, which the print run reads, and searches its printers.
            builder.setPositiveButton(getResources().getString(R.string.txt_Bluetooth),
                    new DirectSellerBillPrintBluetoothChoiceListener(this));
            builder.setNegativeButton(getResources().getString(R.string.txt_USB),
                    new DirectSellerBillPrintUsbChoiceListener(this));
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
            closeBluetoothSocket();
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

    @Override
    public void run() {
        try {
            closeBluetoothSocket();
            mBluetoothSocket = mBluetoothDevice.createRfcommSocketToServiceRecord(applicationUUID);
            // Discovery is cancelled before connecting because an ongoing scan slows the
            // connection.
            mBluetoothAdapter.cancelDiscovery();
            mBluetoothSocket.connect();
            // The message is sent only after a successful connect. On failure the socket is closed
            // and an error is shown instead.
            mHandler.sendEmptyMessage(0);
        } catch (Exception eConnectException) {
            try {
                if (mBluetoothSocket != null) {
                    mBluetoothSocket.close();
                }
            } catch (Exception e) {
                // ignored
            }
            mHandler.post(() -> {
                AppUtils.dismissProgressDialog();
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_printer));
            });
        }
    }

    private void closeBluetoothSocket() {
        try {
            if (mBluetoothSocket != null) {
                mBluetoothSocket.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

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

    // Builds and prints the bill of supply receipt for a direct seller, using the shared sale lists and the printer.
    public final boolean createDirectSellerNewGSTBillOfSupplyReceiptData() {
        StringBuilder textData = new StringBuilder();
        String method = "";
        final String escBoldTxt_start = "\u001b" + "E\u0001";
        final String escBoldTxt_end = "\u001b" + "E\0";

        if (mPrinter == null) {
            return false;
        }

        try {
            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);
            mPrinter.addTextFont(Printer.FONT_B);

            try {
                if (saleList.get(position).getQrCode() != null && !saleList.get(position).getQrCode().equalsIgnoreCase("null") && !saleList.get(position).getQrCode().isEmpty()) {
                    method = "addImage";
                    String url1 = saleList.get(position).getQrCode();
                    int qrcodewidth = 350;
                    Bitmap bitmap;
                    bitmap = new TextToQRImage(url1, qrcodewidth).textToQRImageBitmap();
                    mPrinter.addImage(bitmap, 0, 0, 350, 350, 1, 0, 0, -2.0, 2);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            method = "addFeedLine";
            mPrinter.addFeedLine(1);
            textData.append(escBoldTxt_start + AppController.getSpUserInfo().getString("sp_user_Puc_Name", "").trim() + escBoldTxt_end);
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            // The GST number line is printed only when a GST number is stored
            String userPucPrintStr = (!AppController.getSpUserInfo().getString("User_Puc_GSTNo", "").trim().equals("") && !AppController.getSpUserInfo().getString("User_Puc_GSTNo", "").trim().equalsIgnoreCase("null")) ?
                    AppController.getSpUserInfo().getString("sp_user_Puc_Address", "") + " " + AppController.getSpUserInfo().getString("sp_user_Puc_Address2", "")
                            + " " + AppController.getSpUserInfo().getString("sp_user_Puc_Address3", "") + ", "
                            + AppController.getSpUserInfo().getString("User_Puc_City", "").trim() + ", "
                            + AppController.getSpUserInfo().getString("User_Puc_District", "").trim()
                            + ", " + AppController.getSpUserInfo().getString("User_Puc_State_Name", "").trim() + ", Pin Code : " + AppController.getSpUserInfo().getString("User_Puc_PinCode", "").trim()
                            + ", Contact No : " + AppController.getSpUserInfo().getString("User_Puc_Phone", "").trim() + ", " + AppController.getSpUserInfo().getString("User_Puc_Mobile", "").trim()
                            + escBoldTxt_start + " \nGST No : " + AppController.getSpUserInfo().getString("User_Puc_GSTNo", "").trim() + escBoldTxt_end + escBoldTxt_start + " \nFSSAI Licence No : " + AppController.getSpUserInfo().getString("User_Puc_FoodLicenceNo", "").trim() + escBoldTxt_end + "\n" :
                    AppController.getSpUserInfo().getString("sp_user_Puc_Address", "") + " " + AppController.getSpUserInfo().getString("sp_user_Puc_Address2", "") + " " + AppController.getSpUserInfo().getString("sp_user_Puc_Address3", "") + ", "
                            + AppController.getSpUserInfo().getString("User_Puc_City", "").trim()
                            + ", " + AppController.getSpUserInfo().getString("User_Puc_District", "").trim() + ", " + AppController.getSpUserInfo().getString("User_Puc_State_Name", "").trim()
                            + ", Pin Code : " + AppController.getSpUserInfo().getString("User_Puc_PinCode", "").trim() + ", Contact No : " + AppController.getSpUserInfo().getString("User_Puc_Phone", "").trim()
                            + ", " + AppController.getSpUserInfo().getString("User_Puc_Mobile", "").trim() + escBoldTxt_start + " \nFSSAI Licence No : " + AppController.getSpUserInfo().getString("User_Puc_FoodLicenceNo", "").trim() + escBoldTxt_end + "\n";

            method = "addFeedLine";
            mPrinter.addFeedLine(1);
            textData.append(userPucPrintStr.trim() + "\n");
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            method = "addTextSize";
            mPrinter.addTextSize(1, 1);
            textData.append(escBoldTxt_start + "\nBILL OF SUPPLY" + escBoldTxt_end);
            if (AppController.getSpUserInfo().getString("User_Puc_Composit_Scm", "").trim().equals("Y")) {
                textData.append(escBoldTxt_start + "\nComposit Dealer" + escBoldTxt_end);
            }
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());
            mPrinter.addTextSize(1, 1);
            method = "addFeedLine";
            mPrinter.addFeedLine(1);
            textData.append(escBoldTxt_start + "----------------------------------------------------------------\n" + escBoldTxt_end);
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_LEFT);
            textData.append("Id/Reference No.    : " + saleList.get(position).getPCode() + "\n");
            textData.append("Name                : " + saleList.get(position).getPName() + "\n");
            if (!(saleList.get(position).getPanNo() == null || saleList.get(position).getPanNo().trim().isEmpty() || saleList.get(position).getPanNo().trim().equalsIgnoreCase("null"))) {
                textData.append("Pan Number          : " + saleList.get(position).getPanNo() + "\n");
            }
            textData.append("Invoice No.         : " + saleList.get(position).getBillNo() + "\n");
            textData.append("Invoice Date        : " + saleList.get(position).getBillDate() + "\n");
            if (!(saleList.get(position).getIRNNo() == null || saleList.get(position).getIRNNo().isEmpty() || saleList.get(position).getIRNNo().equalsIgnoreCase("null"))) {
                textData.append("E-Invoice (IRN No.) : " + saleList.get(position).getIRNNo() + "\n");
            }

            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);
            method = "addTextSize";
            mPrinter.addTextSize(1, 1);
            textData.append(escBoldTxt_start + "----------------------------------------------------------------\n" + escBoldTxt_end);
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_LEFT);
            textData.append(escBoldTxt_start + "Product Name\n" + escBoldTxt_end);
            if (saleList.get(position).getBusVol() == 0.0 || saleList.get(position).getBusVol() == 0.0) {
                textData.append(escBoldTxt_start + String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n", "Qty", "Rate", "    ", "", "") + escBoldTxt_end);
                textData.append(escBoldTxt_start + String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n", " ", "Amount", "         ", "", "TotalAmount") + escBoldTxt_end);
            } else {
                textData.append(escBoldTxt_start + String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n", "Qty", "Rate", "PV", "", "") + escBoldTxt_end);
                textData.append(escBoldTxt_start + String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n", " ", "Amount", "TotalPV", "", "TotalAmount") + escBoldTxt_end);
            }
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());
            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);
            method = "addTextSize";
            mPrinter.addTextSize(1, 1);
            textData.append(escBoldTxt_start + "----------------------------------------------------------------\n" + escBoldTxt_end);
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            for (DirectSellerBillSaveResult.SaleDetail saleDet : saleDetailList) {
                if (saleList.get(position).getBusVol() == 0.0 || saleList.get(position).getBusVol() == 0.0) {
                    method = "addTextAlign";
                    mPrinter.addTextAlign(Printer.ALIGN_LEFT);
                    textData.append(saleDet.getItemName() + "\n");
                    textData.append(String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n", "" + saleDet.getQty(), "" + saleDet.getItemRate(), "", "", ""));
                    textData.append(String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n", " ", "" + saleDet.getTotal(), "", "", "" + saleDet.getTotal()));
                } else {
                    method = "addTextAlign";
                    mPrinter.addTextAlign(Printer.ALIGN_LEFT);
                    textData.append(saleDet.getItemName() + "\n");
                    textData.append(String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n", "" + saleDet.getQty(), "" + saleDet.getItemRate(), "" + saleDet.getBV(), "", ""));
                    textData.append(String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n", " ", "" + saleDet.getTotal(), "" + saleDet.getTotalBv(), "", "" + saleDet.getTotal()));
                }
            }
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);
            method = "addTextSize";
            mPrinter.addTextSize(1, 1);
            textData.append(escBoldTxt_start + "----------------------------------------------------------------\n" + escBoldTxt_end);
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_LEFT);
            String ChargeWithColon = String.format("%1$-26s%2$3s%3$35s\n", "Total Amount              ", " : ", "" + getNewGSTBillOfSupplyTotalAmount());
            String DiscountWithColon = String.format("%1$-26s%2$3s%3$35s\n", "Discount                  ", " : ", "" + saleList.get(position).getDiscount());
            String TaxWithColon = String.format("%1$-26s%2$3s%3$35s\n", "Round off                 ", " : ", "" + saleList.get(position).getRoundOff());
            String OtherWithColon = String.format("%1$-26s%2$3s%3$35s\n", "Total P.V.                ", " : ", "" + saleList.get(position).getBusVol());
            String NetWithColon = String.format("%1$-26s%2$3s%3$35s\n", "Bill Value                ", " : ", "" + saleList.get(position).getBillValue());
            String TcsWithColon = String.format("%1$-26s%2$3s%3$35s\n", "Deduct Balance            ", " : ", "" + saleList.get(position).getDeductFromLedger());
            String PaymodeWithColon = String.format("%1$-26s%2$3s%3$35s\n", "Deduct Offer Amt          ", " : ", "" + saleList.get(position).getNutri_Deduct());
            textData.append(ChargeWithColon);
            textData.append(DiscountWithColon);
            textData.append(TaxWithColon);
            if (saleList.get(position).getBusVol() != 0.0 && saleList.get(position).getBusVol() != 0.0) {
                textData.append(escBoldTxt_start + OtherWithColon + escBoldTxt_end);
            }

            textData.append(escBoldTxt_start + NetWithColon + escBoldTxt_end + "\n");
            textData.append(escBoldTxt_start + TcsWithColon + escBoldTxt_end);
            textData.append(escBoldTxt_start + PaymodeWithColon + escBoldTxt_end);

            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());


            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);
            method = "addTextSize";
            mPrinter.addTextSize(1, 1);
            textData.append(escBoldTxt_start + "----------------------------------------------------------------\n" + escBoldTxt_end);
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_LEFT);
            String NetPayWithColon = String.format("%1$-26s%2$3s%3$35s\n", "Net Amt Payable           ", " : ", "" + BigDecimal.valueOf(saleList.get(position).getBillValue()).subtract(BigDecimal.valueOf(saleList.get(position).getDeductFromLedger()).add(BigDecimal.valueOf(saleList.get(position).getNutri_Deduct()))).doubleValue());
            textData.append(escBoldTxt_start + NetPayWithColon + escBoldTxt_end);
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());
            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);
            method = "addTextSize";
            mPrinter.addTextSize(1, 1);
            textData.append(escBoldTxt_start + "----------------------------------------------------------------\n" + escBoldTxt_end);
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());


            method = "addFeedLine";
            mPrinter.addFeedLine(1);
            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_RIGHT);
            textData.append("\n\n" + escBoldTxt_start + "Authorised Signatory" + escBoldTxt_end + "\n\n");
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

// for showing offer list
            if (salesReportOfferList != null && salesReportOfferList.size() > 0) {
                method = "addTextAlign";
                mPrinter.addTextAlign(Printer.ALIGN_LEFT);
                textData.append(escBoldTxt_start + "* Deduct Offer Amt Details" + escBoldTxt_end + "\n");
                method = "addText";
                mPrinter.addText(textData.toString());
                textData.delete(0, textData.length());
                for (DirectSellerBillSaveResult.SaleOfferList saleOffer : salesReportOfferList) {
                    method = "addTextAlign";
                    mPrinter.addTextAlign(Printer.ALIGN_LEFT);
                    textData.append(escBoldTxt_start + saleOffer.getOfferName() + " : " + saleOffer.getAmount() + escBoldTxt_end + "\n");
                    method = "addText";
                    mPrinter.addText(textData.toString());
                    textData.delete(0, textData.length());
                }
            }

            method = "addCut";
            mPrinter.addCut(Printer.CUT_FEED);

        } catch (Exception ex) {
            ex.printStackTrace();
            ShowPrinterMsg.showException(ex, method, DirectSellerBillPrint_Activity.this);
            return false;
        }

        return true;
    }

    /**
     * Builds the whole receipt as one string and sends it in a single write. It needs a connected
     * mBluetoothSocket and an entry in saleList at position. Any exception, such as a bad index or
     * a failed write, is logged, the progress dialog dismissed and the printer error shown, so
     * nothing reaches the printer.
     */
    public final void createDirectSellerNewGSTBillOfSupplyReceiptDataBlueTooth() {
        String EscBoldON, EscBoldOFF;

        // ESC E n: printer bold on / off
        EscBoldON = "" + ((char) 27) + "E" + ((char) 1);
        EscBoldOFF = "" + ((char) 27) + "E" + ((char) 0);

        try {
            OutputStream mmOutputStream = mBluetoothSocket.getOutputStream();
            String str = EscBoldON + AppController.getSpUserInfo().getString("sp_user_Puc_Name", "").trim() + EscBoldOFF + "\n";
            String address;

            // A GST number that is blank or the literal text "null" counts as absent. In that case
            // the GST line is left out of the header.
            if (AppController.getSpUserInfo().getString("User_Puc_GSTNo", "").trim().equals("") || AppController.getSpUserInfo().getString("User_Puc_GSTNo", "").trim().equalsIgnoreCase("null")) {

                address = AppController.getSpUserInfo().getString("sp_user_Puc_Address", "") + " " + AppController.getSpUserInfo().getString("sp_user_Puc_Address2", "") + " " + AppController.getSpUserInfo().getString("sp_user_Puc_Address3", "") + ", " + AppController.getSpUserInfo().getString("User_Puc_City", "").trim() + ", " + AppController.getSpUserInfo().getString("User_Puc_District", "").trim() + ", " + AppController.getSpUserInfo().getString("User_Puc_State_Name", "").trim() + ", Pin Code : " + AppController.getSpUserInfo().getString("User_Puc_PinCode", "").trim() + ", Contact No : " + AppController.getSpUserInfo().getString("User_Puc_Phone", "").trim() + ", " + AppController.getSpUserInfo().getString("User_Puc_Mobile", "").trim() + EscBoldON + " \n" +
                        "   FSSAI Licence No : " + AppController.getSpUserInfo().getString("User_Puc_FoodLicenceNo", "").trim() + EscBoldOFF + "\n";


            } else {

                address = AppController.getSpUserInfo().getString("sp_user_Puc_Address", "") + " " + AppController.getSpUserInfo().getString("sp_user_Puc_Address2", "") + " " + AppController.getSpUserInfo().getString("sp_user_Puc_Address3", "") + ", " + AppController.getSpUserInfo().getString("User_Puc_City", "").trim() + ", " + AppController.getSpUserInfo().getString("User_Puc_District", "").trim() + ", " + AppController.getSpUserInfo().getString("User_Puc_State_Name", "").trim() + ", Pin Code : " + AppController.getSpUserInfo().getString("User_Puc_PinCode", "").trim() + ", Contact No : " + AppController.getSpUserInfo().getString("User_Puc_Phone", "").trim() + ", " + AppController.getSpUserInfo().getString("User_Puc_Mobile", "").trim() +
                        EscBoldON + " \n             GST No : " + AppController.getSpUserInfo().getString("User_Puc_GSTNo", "").trim() + EscBoldOFF +

                        EscBoldON + " \n" +
                        "   FSSAI Licence No : " + AppController.getSpUserInfo().getString("User_Puc_FoodLicenceNo", "").trim() +
                        EscBoldOFF + "\n";
            }


            // trim strips the trailing newline from address, so one is appended here.
            str = str + address.trim() + "\n";

            str = str + "                      " + EscBoldON + "BILL OF SUPPLY" + EscBoldOFF + "\n";
            if (AppController.getSpUserInfo().getString("User_Puc_Composit_Scm", "").trim().equals("Y")) {
                str = str + "                      " + EscBoldON + "Composit Dealer" + EscBoldOFF + "\n";
            }

            str = str + "------------------------------------------\n";
            str = str + "Id/Reference No. : " + saleList.get(position).getPCode() + "\n";
            str = str + "Name             : " + saleList.get(position).getPName() + "\n";
            if(saleList.get(position).getPanNo()!=null && !saleList.get(position).getPanNo().trim().isEmpty() && !saleList.get(position).getPanNo().trim().equalsIgnoreCase("null")) {
                str = str + "Pan Number       : "+saleList.get(position).getPanNo()+"\n";
            }
            str = str + "Invoice No.      : " + saleList.get(position).getBillNo() + "\n";
            str = str + "Invoice Date     : " + saleList.get(position).getBillDate() + "\n";
            if(saleList.get(position).getGSTNo()!=null && !saleList.get(position).getGSTNo().trim().isEmpty() && !saleList.get(position).getGSTNo().trim().equalsIgnoreCase("null")) {
                str = str + "GST No.          : " + saleList.get(position).getGSTNo() + "\n";
            } else {
                // Unlike PAN, the GST label is always printed, with an empty value when the number
                // is missing.
                str = str + "GST No.          : " + "\n";
            }
            str = str + "------------------------------------------\n";

            str = str + EscBoldON + "Product Name\n" + EscBoldOFF;

            // With zero business volume, each item takes one line without PV columns. Otherwise
            // each item takes two lines so PV and total PV fit.
            if (saleList.get(position).getBusVol() == 0 || saleList.get(position).getBusVol() == 0) {

                // The column widths 6+10+8+6+11 come to 41 characters, which fits inside the
                // 42-dash rule lines.
                str = str + EscBoldON + String.format("%1$-6s%2$10s%3$8s%4$6s%5$11s\n", "Qty", "Rate", "Amt", " ", "TotalAmt") + EscBoldOFF;
            } else {
                str = str + EscBoldON + String.format("%1$-6s%2$10s%3$8s%4$6s%5$11s\n", "Qty", "Rate", "PV", " ", " ") + EscBoldOFF;

                str = str + EscBoldON + String.format("%1$-6s%2$10s%3$8s%4$6s%5$11s\n", " ", "Amt", "TotalPV", " ", "TotalAmt") + EscBoldOFF;
            }
            str = str + "------------------------------------------\n";

            // Every row in saleDetailList is printed, not only rows tied to position. The list
            // must hold just the lines of the sale being printed.
            for (DirectSellerBillSaveResult.SaleDetail saleDetail : saleDetailList) {
                if (saleList.get(position).getBusVol() == 0 || saleList.get(position).getBusVol() == 0) {

                    str = str + saleDetail.getItemName() + "\n";
                    // Amt and TotalAmt both show getTotal in this layout.
                    str = str + EscBoldON + String.format("%1$-6s%2$10s%3$8s%4$6s%5$11s\n", "" + saleDetail.getQty(), "" + saleDetail.getItemRate(),
                            "" + saleDetail.getTotal(), "   ", "" + saleDetail.getTotal()) + EscBoldOFF;

                } else {
                    str = str + saleDetail.getItemName() + "\n";
                    str = str + String.format("%1$-6s%2$10s%3$8s%4$6s%5$11s\n", "" + saleDetail.getQty(), "" + saleDetail.getItemRate(), "" + saleDetail.getBV(),
                            "   ", "   ");

                    str = str + String.format("%1$-6s%2$10s%3$8s%4$6s%5$11s\n", "   ",
                            "" + saleDetail.getTotal(), "" + saleDetail.getTotalBv(), "   ", "" + saleDetail.getTotal());
                }
            }

            str = str + "------------------------------------------\n";
            // Each label is 18 characters, so the -7 width adds no padding. With the 24-wide
            // right-aligned value, the row is 42 characters, matching the rule lines.
            str = str + String.format("%1$-7s%2$24s\n", "Total Amount     :", "" + (getNewGSTBillOfSupplyTotalAmount()));
            str = str + String.format("%1$-7s%2$24s\n", "Discount         :", "" + saleList.get(position).getDiscount());
            str = str + String.format("%1$-7s%2$24s\n", "Round off        :", "" + saleList.get(position).getRoundOff());

            // The total PV line appears only when business volume is nonzero, matching the PV
            // layout above.
            if (saleList.get(position).getBusVol() != 0 || saleList.get(position).getBusVol() != 0) {
                str = str + EscBoldON + String.format("%1$-7s%2$24s\n", "Total P.V.       :", "" + saleList.get(position).getBusVol()) + EscBoldOFF;
            }

            str = str + EscBoldON + String.format("%1$-7s%2$24s\n", "Bill Value       :", "" + (saleList.get(position).getBillValue()))
                    + EscBoldOFF;

            str = str + "\n" + String.format("%1$-7s%2$24s\n", "Deduct Balance   :", "" + (saleList.get(position).getDeductFromLedger()));

            str = str + "\n" + String.format("%1$-7s%2$24s\n", "Deduct Offer Amt :", "" + (saleList.get(position).getNutri_Deduct()));

            str = str + EscBoldON + "------------------------------------------\n" + EscBoldOFF;
            // Net payable is bill value minus ledger and offer deductions. For example, 1000 −
            // (200 + 50) = 750.
            str = str + EscBoldON + String.format("%1$-7s%2$24s\n", "Net Amt Payable  :",
                    "" + BigDecimal.valueOf(saleList.get(position).getBillValue()).subtract(BigDecimal.valueOf(saleList.get(position).getDeductFromLedger()).add(BigDecimal.valueOf(saleList.get(position).getNutri_Deduct()))).doubleValue()) + EscBoldOFF;
            str = str + EscBoldON + "------------------------------------------\n\n" + EscBoldOFF;

            str = str + "\n\n" + EscBoldON + "                     Authorised Signatory" + EscBoldOFF + "\n\n\n";

            // The offer breakdown is printed below the signature, and only when at least one offer
            // exists.
            if (salesReportOfferList!=null && salesReportOfferList.size()>0)
            {
                str = str + EscBoldON + "* Deduct Offer Amt Details" + EscBoldOFF + "\n";
                for(DirectSellerBillSaveResult.SaleOfferList offerList : salesReportOfferList)
                {
                    str = str + EscBoldON +offerList.getOfferName()+" : "+offerList.getAmount()+EscBoldOFF+"\n";
                }
            }
            // getBytes uses the platform default charset. The ESC control characters are below
            // 128, so they go out as single bytes.
            mmOutputStream.write(str.getBytes());
            AppUtils.dismissProgressDialog();
            // The reprint prompt appears only when the write did not throw.
            showRePrintDialog();

        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.dismissProgressDialog();
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_printer));
        }
    }

    public final boolean createDirectSellerNewGSTTaxBillReceiptData() {
        String method = "";
        StringBuilder textData = new StringBuilder();
        // ESC E n: bold on / bold off
        String Bold="\u001B"+"E"+"\u0001";
        String Reset="\u001B"+"E"+"\u0000";
        StringBuilder StoreAddress=new StringBuilder();

        if (mPrinter == null) {
            return false;
        }

        try {
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);
            mPrinter.addTextFont(Printer.FONT_B);
        }catch (Exception e) {
            e.printStackTrace();
            ShowPrinterMsg.showException(e, "addTextAlign", this);
            return false;
        }

        try {
            if (saleList.get(position).getQrCode() != null && !saleList.get(position).getQrCode().equalsIgnoreCase("null") && !saleList.get(position).getQrCode().isEmpty())
            {
                Bitmap bitmap = new TextToQRImage(saleList.get(position).getQrCode(), 350).textToQRImageBitmap();
                mPrinter.addImage(bitmap, 0, 0, 350, 350, 1, 0, 0, -2.0, 2);
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        try
        {
            method = "addFeedLine";
            mPrinter.addFeedLine(1);
            textData.append(
                    Bold
                    +AppController.getSpUserInfo().getString("sp_user_Puc_Name","").trim()
                    +Reset);

            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            if(!AppController.getSpUserInfo().getString("User_Puc_GSTNo","").trim().equals("")&&!AppController.getSpUserInfo().getString("User_Puc_GSTNo","").trim().equalsIgnoreCase("null"))
            {
                StoreAddress.append
                        (
                                AppController.getSpUserInfo().getString("sp_user_Puc_Address","")
                                        +" "+ AppController.getSpUserInfo().getString("sp_user_Puc_Address2","")
                                        +" "+ AppController.getSpUserInfo().getString("sp_user_Puc_Address3","")
                                        +", "+ AppController.getSpUserInfo().getString("User_Puc_City","").trim()
                                        +", "+ AppController.getSpUserInfo().getString("User_Puc_District","").trim()
                                        +", "+ AppController.getSpUserInfo().getString("User_Puc_State_Name","").trim()
                                        +", Pin Code : "+ AppController.getSpUserInfo().getString("User_Puc_PinCode","").trim()
                                        +", Contact No : "+ AppController.getSpUserInfo().getString("User_Puc_Phone","").trim()
                                        +", "+ AppController.getSpUserInfo().getString("User_Puc_Mobile","").trim()
                                        +Bold+" \nGST No : "+AppController.getSpUserInfo().getString("User_Puc_GSTNo","").trim()+Reset
                                        +Bold+" \nFSSAI Licence No : "+AppController.getSpUserInfo().getString("User_Puc_FoodLicenceNo","").trim()+Reset+"\n"
                        );
            }else
            {
                StoreAddress.append
                        (
                                AppController.getSpUserInfo().getString("sp_user_Puc_Address","")
                                        +" "+ AppController.getSpUserInfo().getString("sp_user_Puc_Address2","")
                                        +" "+ AppController.getSpUserInfo().getString("sp_user_Puc_Address3","")
                                        +", "+ AppController.getSpUserInfo().getString("User_Puc_City","").trim()
                                        +", "+ AppController.getSpUserInfo().getString("User_Puc_District","").trim()
                                        +", "+ AppController.getSpUserInfo().getString("User_Puc_State_Name","").trim()
                                        +", Pin Code : "+ AppController.getSpUserInfo().getString("User_Puc_PinCode","").trim()
                                        +", Contact No : "+ AppController.getSpUserInfo().getString("User_Puc_Phone","").trim()
                                        +", "+ AppController.getSpUserInfo().getString("User_Puc_Mobile","").trim()
                                        +Bold+" \nFSSAI Licence No : "+AppController.getSpUserInfo().getString("User_Puc_FoodLicenceNo","").trim()+Reset+"\n"
                        );
            }

            method = "addFeedLine";
            mPrinter.addFeedLine(1);
            textData.append(StoreAddress.toString().trim() + "\n");
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            method = "addTextSize";
            mPrinter.addTextSize(1, 1);
            textData.append(Bold+"\nTAX INVOICE"+Reset);

            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            // Header Details
            mPrinter.addTextSize(1, 1);
            method = "addFeedLine";
            mPrinter.addFeedLine(1);
            textData.append(Bold+"----------------------------------------------------------------\n"+Reset);

            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_LEFT);
            textData.append("Id/Reference No.    : "+saleList.get(position).getPCode()+"\n");

            textData.append("Name                : "+saleList.get(position).getPName()+"\n");

            if (saleList.get(position).getPanNo() != null && !saleList.get(position).getPanNo().trim().isEmpty() && !saleList.get(position).getPanNo().trim().equalsIgnoreCase("null")) {
                textData.append("Pan Number          : " + saleList.get(position).getPanNo() + "\n");
            }

            textData.append("Invoice No.         : "+saleList.get(position).getBillNo()+"\n");

            textData.append("Invoice Date        : "+saleList.get(position).getBillDate()+"\n");

            if(saleList.get(position).getGSTNo()!=null&&!saleList.get(position).getGSTNo().trim().isEmpty()&&!saleList.get(position).getGSTNo().trim().equalsIgnoreCase("null"))
            {
                textData.append("GST No.             : "+saleList.get(position).getGSTNo()+"\n");
            }else
            {
                textData.append("GST No.             : " + "\n");
            }
            if(saleList.get(position).getIRNNo()!=null&&!saleList.get(position).getIRNNo().isEmpty()&&!saleList.get(position).getIRNNo().equalsIgnoreCase("null"))
            {
                textData.append("E-Invoice (IRN No.) : "+saleList.get(position).getIRNNo()+"\n");
            }

            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            // Product Details

            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);

            method = "addTextSize";
            mPrinter.addTextSize(1, 1);
            textData.append(Bold+"----------------------------------------------------------------\n"+Reset);
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());
            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_LEFT);
            textData.append(Bold+"Product Name\n"+Reset);
            if(saleList.get(position).getBusVol()!=0&&saleList.get(position).getBusVol()!=0){
                if(saleList.get(position).getGstType().equalsIgnoreCase("IGST"))
                {
                    textData.append(Bold+String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n","Qty","Rate","P.V.","IGST%", "TotalTax")+Reset);
                    textData.append(Bold+String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n","HsnCode","Amount","TotalPV", "    ","TotalAmt")+Reset);
                }
                else{
                    textData.append(Bold+String.format("%1$-7s%2$11s%3$11s%4$11s%5$11s%6$13s\n","Qty","Rate","P.V.","SGST%", "   ","TotalTax")+Reset);
                    textData.append(Bold+String.format("%1$-7s%2$11s%3$11s%4$11s%5$11s%6$13s\n","HsnCode","Amount","TotalPV", "CGST%","CESS%","TotalAmt")+Reset);
                }

            } else if (saleList.get(position).getGstType().equalsIgnoreCase("IGST")) {
                textData.append(Bold+String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n","Qty","Rate","    ","IGST%", "TotalTax")+Reset);
                textData.append(Bold+String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n","HsnCode","Amount","          ", "    ","TotalAmt")+Reset);
            } else {
                textData.append(Bold+String.format("%1$-7s%2$11s%3$11s%4$11s%5$11s%6$13s\n","Qty","Rate","    ","SGST%", "   ","TotalTax")+Reset);
                textData.append(Bold+String.format("%1$-7s%2$11s%3$11s%4$11s%5$11s%6$13s\n","HsnCode","Amount","          ", "CGST%","CESS%","TotalAmt")+Reset);
            }
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);

            method = "addTextSize";
            mPrinter.addTextSize(1, 1);
            textData.append(Bold+"----------------------------------------------------------------\n"+Reset);

            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            double sgstTax=0, cgtaxs = 0, igstTax=0;
            for (DirectSellerBillSaveResult.SaleDetail dDetail : saleDetailList) {
                if(saleList.get(position).getBusVol()!=0&&saleList.get(position).getBusVol()!=0){
                    if(saleList.get(position).getGstType().equalsIgnoreCase("IGST")){
                        igstTax=igstTax+dDetail.getIGSTAmount();
                        method = "addTextAlign";
                        mPrinter.addTextAlign(Printer.ALIGN_LEFT);
                        textData.append(dDetail.getItemName()+"\n");
                        textData.append(String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n",""+dDetail.getQty(),""+dDetail.getRate(),""+dDetail.getBV(),""+dDetail.getIGST(), ""+dDetail.gettTax()));
                        textData.append(String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n",""+dDetail.getHsnCode(),""+dDetail.getItemAmt(),""+dDetail.getTotalBv(), "",""+dDetail.getTotalAmount()));
                    }else{
                        cgtaxs=cgtaxs+dDetail.getCGSTAmount();
                        sgstTax=sgstTax+dDetail.getSGSTAmount();
                        method = "addTextAlign";
                        mPrinter.addTextAlign(Printer.ALIGN_LEFT);
                        textData.append(dDetail.getItemName()+"\n");
                        textData.append(String.format("%1$-7s%2$11s%3$11s%4$11s%5$11s%6$13s\n",""+dDetail.getQty(),""+dDetail.getRate(),""+dDetail.getBV(),""+dDetail.getSGST(), "",""+dDetail.gettTax()));
                        textData.append(String.format("%1$-7s%2$11s%3$11s%4$11s%5$11s%6$13s\n",""+dDetail.getHsnCode(),""+dDetail.getItemAmt(),""+dDetail.getTotalBv(), ""+dDetail.getCGST(), ""+dDetail.getAdlRate(),""+dDetail.getTotalAmount()));
                    }
                }else{
                    if(saleList.get(position).getGstType().equalsIgnoreCase("IGST")){
                        igstTax=igstTax+dDetail.getIGSTAmount();
                        method = "addTextAlign";
                        mPrinter.addTextAlign(Printer.ALIGN_LEFT);
                        textData.append(dDetail.getItemName()+"\n");
                        textData.append(String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n",""+dDetail.getQty(),""+dDetail.getRate(),"",""+dDetail.getIGST(), ""+dDetail.gettTax()));
                        textData.append(String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n",""+dDetail.getHsnCode(),""+dDetail.getItemAmt(),"", "",""+dDetail.getTotalAmount()));
                    }else{
                        cgtaxs=cgtaxs+dDetail.getCGSTAmount();
                        sgstTax=sgstTax+dDetail.getSGSTAmount();
                        method = "addTextAlign";
                        mPrinter.addTextAlign(Printer.ALIGN_LEFT);
                        textData.append(dDetail.getItemName()+"\n");
                        textData.append(String.format("%1$-7s%2$11s%3$11s%4$11s%5$11s%6$13s\n",""+dDetail.getQty(),""+dDetail.getRate(),"",""+dDetail.getSGST(), "  ",""+dDetail.gettTax()));
                        textData.append(String.format("%1$-7s%2$11s%3$11s%4$11s%5$11s%6$13s\n",""+dDetail.getHsnCode(),""+dDetail.getItemAmt(),"", ""+dDetail.getCGST(),""+dDetail.getAdlRate(),""+dDetail.getTotalAmount()));
                    }

                }

            }

            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);

            method = "addTextSize";
            mPrinter.addTextSize(1, 1);

            textData.append(Bold+"----------------------------------------------------------------\n"+Reset);

            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_LEFT);
            textData.append(String.format("%1$-26s%2$3s%3$35s\n","Total Amount              "," : ", ""+saleList.get(position).getTNetAmt()));
            if(saleList.get(position).getGstType().equalsIgnoreCase("IGST")){
                textData.append(String.format("%1$-26s%2$3s%3$35s\n","IGST Amount               "," : ", ""+decimalFormat.format(igstTax)));

            }else{
                textData.append(String.format("%1$-26s%2$3s%3$35s\n","CGST Amount               "," : ", ""+decimalFormat.format(cgtaxs)));
                textData.append(String.format("%1$-26s%2$3s%3$35s\n","SGST Amount               "," : ", ""+decimalFormat.format(sgstTax)));

                if(saleList.get(position).getOtherDetail().equals("Other Tax/Cess"))
                {
                    textData.append(String.format("%1$-26s%2$3s%3$35s\n","Other Tax/Cess            "," : ", saleList.get(position).getOtherTax()+""));
                }else if(saleList.get(position).getOtherDetail().equals("Kerala Flood Cess"))
                {
                    textData.append(String.format("%1$-26s%2$3s%3$35s\n","Kerala Flood Cess         "," : ", saleList.get(position).getOtherTax()+""));
                }else
                {
                    textData.append(String.format("%1$-26s%2$3s%3$35s\n",saleList.get(position).getOtherDetail()+"         "," : ", saleList.get(position).getOtherTax()+""));
                }

            }
            textData.append(String.format("%1$-26s%2$3s%3$35s\n","Discount                  "," : ", ""+saleList.get(position).getDiscount()));
            textData.append(String.format("%1$-26s%2$3s%3$35s\n","Round off                 "," : ", ""+saleList.get(position).getRoundOff()));
            if(saleList.get(position).getBusVol()!=0&&saleList.get(position).getBusVol()!=0){
                textData.append(Bold +String.format("%1$-26s%2$3s%3$35s\n","Total P.V.                "," : ", ""+saleList.get(position).getBusVol())+Reset);
            }
            textData.append(Bold +String.format("%1$-26s%2$3s%3$35s\n","Bill Value                "," : ", ""+saleList.get(position).getBillValue())+Reset);
            textData.append(Bold + String.format("%1$-26s%2$3s%3$35s\n","Deduct Balance            "," : ", ""+saleList.get(position).getDeductFromLedger())+Reset);
            textData.append(Bold + String.format("%1$-26s%2$3s%3$35s\n","Deduct Offer Amt          "," : ", ""+saleList.get(position).getNutri_Deduct())+Reset);

            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);

            method = "addTextSize";
            mPrinter.addTextSize(1, 1);

            textData.append(Bold+"----------------------------------------------------------------\n"+Reset);
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_LEFT);
            textData.append(Bold + String.format("%1$-26s%2$3s%3$35s\n","Net Amt Payable           "," : ", ""+BigDecimal.valueOf(saleList.get(position).getBillValue()).subtract(BigDecimal.valueOf(saleList.get(position).getDeductFromLedger()).add(BigDecimal.valueOf(saleList.get(position).getNutri_Deduct()))).doubleValue())+Reset);

            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);

            method = "addTextSize";
            mPrinter.addTextSize(1, 1);

            textData.append(Bold+"----------------------------------------------------------------\n"+Reset);
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            method = "addFeedLine";
            mPrinter.addFeedLine(1);
            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_RIGHT);
            textData.append("\n\n"+Bold+"Authorised Signatory"+Reset+"\n\n");
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());
            if (salesReportOfferList != null && salesReportOfferList.size() > 0) {
                method = "addTextAlign";
                mPrinter.addTextAlign(Printer.ALIGN_LEFT);
                textData.append(Bold +"* Deduct Offer Amt Details"+ Reset+"\n");
                method = "addText";
                mPrinter.addText(textData.toString());
                textData.delete(0, textData.length());
                for (DirectSellerBillSaveResult.SaleOfferList orderD : salesReportOfferList) {
                    method = "addTextAlign";
                    mPrinter.addTextAlign(Printer.ALIGN_LEFT);
                    textData.append(Bold +orderD.getOfferName()+" : "+orderD.getAmount()+ Reset+"\n");
                    method = "addText";
                    mPrinter.addText(textData.toString());
                    textData.delete(0, textData.length());
                }
            }
            method = "addCut";
            mPrinter.addCut(Printer.CUT_FEED);
        }catch (Exception e)
        {
            e.printStackTrace();
            ShowPrinterMsg.showException(e, method, this);
            return false;
        }
        return true;
    }

    /**
     * Builds a whole receipt as one string and sends it to a Bluetooth printer. It reads the static
     * lists below and prints the sale at index position.
     */
    public final void createDirectSellerNewGSTTaxBillReceiptDataBlueTooth() {

        // These are the ESC/POS "ESC E n" emphasis commands: n = 1 turns bold on and n = 0 turns
        // it off. Every bold must be closed by bold_off, or the following lines print bold too.
        String bold = (char) 0x1B + "E" + (char) 0x01;
        String bold_off = (char) 0x1B + "E" + (char) 0x00;

        try {
            OutputStream os = mBluetoothSocket.getOutputStream();

            String BILL = "";
            BILL = BILL + bold + AppController.getSpUserInfo().getString("sp_user_Puc_Name", "").trim() + bold_off + "\n";

            String address;
            // A GST number stored as an empty or literal "null" string counts as missing, and the
            // GST No line is left out of the header.
            if (AppController.getSpUserInfo().getString("User_Puc_GSTNo", "").trim().equals("") || AppController.getSpUserInfo().getString("User_Puc_GSTNo", "").trim().equalsIgnoreCase("null")) {
                address = AppController.getSpUserInfo().getString("sp_user_Puc_Address", "") + " "
                        + AppController.getSpUserInfo().getString("sp_user_Puc_Address2", "") + " "
                        + AppController.getSpUserInfo().getString("sp_user_Puc_Address3", "") + ", "
                        + AppController.getSpUserInfo().getString("User_Puc_City", "").trim() + ", "
                        + AppController.getSpUserInfo().getString("User_Puc_District", "").trim() + ", "
                        + AppController.getSpUserInfo().getString("User_Puc_State_Name", "").trim() + ", Pin Code : "
                        + AppController.getSpUserInfo().getString("User_Puc_PinCode", "").trim() + ", Contact No : "
                        + AppController.getSpUserInfo().getString("User_Puc_Phone", "").trim() + ", "
                        + AppController.getSpUserInfo().getString("User_Puc_Mobile", "").trim() + bold
                        + " \n   FSSAI Licence No : " + AppController.getSpUserInfo().getString("User_Puc_FoodLicenceNo", "").trim() + bold_off + "\n";

            } else {
                address = AppController.getSpUserInfo().getString("sp_user_Puc_Address", "") + " "
                        + AppController.getSpUserInfo().getString("sp_user_Puc_Address2", "") + " "
                        + AppController.getSpUserInfo().getString("sp_user_Puc_Address3", "") + ", "
                        + AppController.getSpUserInfo().getString("User_Puc_City", "").trim() + ", "
                        + AppController.getSpUserInfo().getString("User_Puc_District", "").trim() + ", "
                        + AppController.getSpUserInfo().getString("User_Puc_State_Name", "").trim() + ", Pin Code : "
                        + AppController.getSpUserInfo().getString("User_Puc_PinCode", "").trim() + ", Contact No : "
                        + AppController.getSpUserInfo().getString("User_Puc_Phone", "").trim() + ", "
                        + AppController.getSpUserInfo().getString("User_Puc_Mobile", "").trim() + bold +
                        " \n             GST No : " + AppController.getSpUserInfo().getString("User_Puc_GSTNo", "").trim() + bold_off + bold +
                        " \n   FSSAI Licence No : " + AppController.getSpUserInfo().getString("User_Puc_FoodLicenceNo", "").trim() + bold_off + "\n";
            }

            // Only the address block is trimmed, the bold header stays intact
            BILL = BILL + address.trim() + "\n";
            BILL = BILL + "                            " + bold + "TAX INVOICE" + bold_off + "\n";
            BILL = BILL + "------------------------------------------\n";
            BILL = BILL + "Id/Reference No. : " + saleList.get(position).getPCode() + "\n";
            BILL = BILL + "Name             : " + saleList.get(position).getPName() + "\n";

            // The PAN line is printed only when a real value is present. Null, blank and the text
            // "null" all skip it.
            if (saleList.get(position).getPanNo() != null && !saleList.get(position).getPanNo().trim().isEmpty() && !saleList.get(position).getPanNo().trim().equalsIgnoreCase("null"))
                BILL = BILL + "Pan Number       : " + saleList.get(position).getPanNo() + "\n";

            BILL = BILL + "Invoice No.      : " + saleList.get(position).getBillNo() + "\n";
            BILL = BILL + "Invoice Date     : " + saleList.get(position).getBillDate() + "\n";

            // Unlike PAN, the GST label is always printed, with an empty value when the number is
            // missing.
            if (saleList.get(position).getGSTNo() != null && !saleList.get(position).getGSTNo().trim().isEmpty() && !saleList.get(position).getGSTNo().trim().equalsIgnoreCase("null"))
                BILL = BILL + "GST No.          : " + saleList.get(position).getGSTNo() + "\n";
            else
                BILL = BILL + "GST No.          : " + "\n";

            BILL = BILL + "------------------------------------------\n";

            BILL = BILL + bold + "Product Name\n" + bold_off;

            // The PV columns appear only when the sale has nonzero business volume. The loop uses
            // the same test, so the headings and item rows stay in step.
            if (saleList.get(position).getBusVol() != 0 && saleList.get(position).getBusVol() != 0)
            {
                if (saleList.get(position).getGstType().equalsIgnoreCase("IGST")) {

                    // Column widths 6+10+8+6+11 make 41 characters, which fits the 42-column line.
                    // Each item row in the loop must use the same format string so its values sit
                    // under these headings.
                    BILL = BILL + bold + String.format("%1$-6s%2$10s%3$8s%4$6s%5$11s\n", "Qty", "Rate", "PV", "IGST%", "TotalTax") + bold_off;
                    BILL = BILL + bold + String.format("%1$-6s%2$10s%3$8s%4$6s%5$11s\n", "HsnCo", "Amt", "TotalPV", " ", "TotalAmt") + bold_off;
                } else {

                    // This layout uses 6+8+5+6+6+10 = 41 columns and adds the CGST% and CESS%
                    // headings on the second line.
                    BILL = BILL + bold + String.format("%1$-6s%2$8s%3$5s%4$6s%5$6s%6$10s\n", "Qty", "Rate", "PV", "SGST%", " ", "TotalTax") + bold_off;
                    BILL = BILL + bold + String.format("%1$-6s%2$8s%3$5s%4$6s%5$6s%6$10s\n", "HsnCo", "Amt", "TotalPV", "CGST%", "CESS%", "TotalAmt") + bold_off;
                }
            }
            else
            {
                if (saleList.get(position).getGstType().equalsIgnoreCase("IGST")) {

                    BILL = BILL + bold + String.format("%1$-6s%2$10s%3$8s%4$6s%5$11s\n", "Qty", "Rate", " ", "IGST%", "TotalTax") + bold_off;
                    BILL = BILL + bold + String.format("%1$-6s%2$10s%3$8s%4$6s%5$11s\n", "HsnCo", "Amt", " ", " ", "TotalAmt") + bold_off;
                } else {

                    BILL = BILL + bold + String.format("%1$-6s%2$10s%3$8s%4$6s%5$11s\n", "Qty", "Rate", "SGST%", " ", "TotalTax") + bold_off;
                    BILL = BILL + bold + String.format("%1$-6s%2$10s%3$8s%4$6s%5$11s\n", "HsnCo", "Amt", "CGST%", "CESS%", "TotalAmt") + bold_off;
                }
            }

            BILL = BILL + "------------------------------------------\n";

            // Only the totals matching the bill's GST type are accumulated. The IGST total stays 0
            // on a CGST/SGST bill, and the reverse.
            double totalCGST = 0;
            double totalSGST = 0;
            double totalIGST = 0;

            // Every entry in saleDetailList is printed, whatever position is. The list must hold
            // only the items of the selected sale.
            for (DirectSellerBillSaveResult.SaleDetail s : saleDetailList) {

                if (saleList.get(position).getBusVol() != 0  && saleList.get(position).getBusVol() != 0)
                {
                    if (saleList.get(position).getGstType().equalsIgnoreCase("IGST"))
                    {
                        totalIGST += s.getIGSTAmount();

                        BILL = BILL + s.getItemName() + "\n";
                        BILL = BILL + String.format("%1$-6s%2$10s%3$8s%4$6s%5$11s\n", "" + s.getQty(), "" + s.getRate(), "" + s.getBV(), "" + s.getIGST(), "" + s.gettTax());
                        BILL = BILL + String.format("%1$-6s%2$10s%3$8s%4$6s%5$11s\n", "" + s.getHsnCode(), "" + s.getItemAmt(), "" + s.getTotalBv(), "", "" + s.getTotalAmount());
                    }
                    else
                    {
                        totalCGST += s.getCGSTAmount();
                        totalSGST += s.getSGSTAmount();

                        BILL = BILL + s.getItemName() + "\n";
                        BILL = BILL + String.format("%1$-6s%2$8s%3$5s%4$6s%5$6s%6$10s\n", "" + s.getQty(), "" + s.getRate(), "" + s.getBV(), "" + s.getSGST(), " ", "" + s.gettTax());
                        BILL = BILL + String.format("%1$-6s%2$8s%3$5s%4$6s%5$6s%6$10s\n", "" + s.getHsnCode(), "" + s.getItemAmt(), "" + s.getTotalBv(), "" + s.getCGST(), "" + s.getAdlRate(), "" + s.getTotalAmount());
                    }
                }
                else
                {
                    if (saleList.get(position).getGstType().equalsIgnoreCase("IGST")) {
                        totalIGST += s.getIGSTAmount();

                        BILL = BILL + s.getItemName() + "\n";
                        BILL = BILL + String.format("%1$-6s%2$10s%3$8s%4$6s%5$11s\n", "" + s.getQty(), "" + s.getRate(), "", "" + s.getIGST(), "" + s.gettTax());
                        BILL = BILL + String.format("%1$-6s%2$10s%3$8s%4$6s%5$11s\n", "" + s.getHsnCode(), "" + s.getItemAmt(), "", "", "" + s.getTotalAmount());
                    } else {
                        totalCGST += s.getCGSTAmount();
                        totalSGST += s.getSGSTAmount();

                        BILL = BILL + s.getItemName() + "\n";
                        BILL = BILL + String.format("%1$-6s%2$10s%3$8s%4$6s%5$11s\n", "" + s.getQty(), "" + s.getRate(), "" + s.getSGST(), " ", "" + s.gettTax());
                        BILL = BILL + String.format("%1$-6s%2$10s%3$8s%4$6s%5$11s\n", "" + s.getHsnCode(), "" + s.getItemAmt(), "" + s.getCGST(), "" + s.getAdlRate(), "" + s.getTotalAmount());
                    }
                }
            }

            BILL = BILL + "------------------------------------------\n";
            // Each label is 18 characters, so the 7-wide pad never applies. The value is
            // right-aligned in 24 columns, giving 18 + 24 = 42 columns, the same width as the
            // dashed rules.
            BILL = BILL + String.format("%1$-7s%2$24s\n", "Total Amount     :", "" + saleList.get(position).getTNetAmt());

            if (saleList.get(position).getGstType().equalsIgnoreCase("IGST"))
            {
                BILL = BILL + String.format("%1$-7s%2$24s\n", "IGST Amount      :", "" + decimalFormat.format(totalIGST));

            }
            else
            {
                BILL = BILL + String.format("%1$-7s%2$24s\n", "CGST Amount      :", "" + decimalFormat.format(totalCGST));
                BILL = BILL + String.format("%1$-7s%2$24s\n", "SGST Amount      :", "" + decimalFormat.format(totalSGST));

                // The two known cess labels are printed padded. Any other text is used as its own
                // label, and one longer than 18 characters pushes the value past 42 columns.
                if (saleList.get(position).getOtherDetail().equals("Other Tax/Cess"))
                {
                    BILL = BILL + String.format("%1$-7s%2$24s\n", "Other Tax/Cess   :", "" + saleList.get(position).getOtherTax());
                }
                else if (saleList.get(position).getOtherDetail().equals("Kerala Flood Cess"))
                {
                    BILL = BILL + String.format("%1$-7s%2$24s\n", "Kerala Flood Cess:", "" + saleList.get(position).getOtherTax());
                }
                else
                {
                    BILL = BILL + String.format("%1$-7s%2$24s\n", "" + saleList.get(position).getOtherDetail()+":", "" + saleList.get(position).getOtherTax());
                }
            }

            BILL = BILL + String.format("%1$-7s%2$24s\n", "Discount         :", "" + saleList.get(position).getDiscount());
            BILL = BILL + String.format("%1$-7s%2$24s\n", "Round off        :", "" + saleList.get(position).getRoundOff());

            if (saleList.get(position).getBusVol() != 0 && saleList.get(position).getBusVol() != 0)
                BILL = BILL + "\n" + bold + String.format("%1$-7s%2$24s\n", "Total P.V.       :", "" + saleList.get(position).getBusVol()) + bold_off;

            BILL = BILL + bold + String.format("%1$-7s%2$24s\n", "Bill Value       :", "" + saleList.get(position).getBillValue()) + bold_off;
            BILL = BILL + "\n" + String.format("%1$-7s%2$24s\n", "Deduct Balance   :", "" + saleList.get(position).getDeductFromLedger());
            BILL = BILL + "\n" + String.format("%1$-7s%2$24s\n", "Deduct Offer Amt :", "" + saleList.get(position).getNutri_Deduct());
            BILL = BILL + bold + "------------------------------------------\n" + bold_off;
            // Net payable is BillValue - (DeductFromLedger + Nutri_Deduct). For example, 1000 -
            // (200 + 50) = 750. It is printed unformatted, unlike the tax totals.
            BILL = BILL + bold + String.format("%1$-7s%2$24s\n", "Net Amt Payable  :", "" + BigDecimal.valueOf(saleList.get(position).getBillValue()).subtract(BigDecimal.valueOf(saleList.get(position).getDeductFromLedger()).add(BigDecimal.valueOf(saleList.get(position).getNutri_Deduct()))).doubleValue()) + bold_off;
            BILL = BILL + bold + "------------------------------------------\n\n" + bold_off;
            BILL = BILL + "\n\n" + bold + "                     Authorised Signatory" + bold_off + "\n\n\n";

            // The offer breakdown is added only when there is at least one offer entry.
            if ((salesReportOfferList != null) && (salesReportOfferList.size() > 0)) {
                BILL = BILL + bold + "* Deduct Offer Amt Details" + bold_off + "\n";

                for (DirectSellerBillSaveResult.SaleOfferList so : salesReportOfferList) {
                    BILL = BILL + bold + so.getOfferName() + " : " + so.getAmount() + bold_off + "\n";
                }
            }

            // The bill goes out in a single write at the end, so any exception earlier sends
            // nothing to the printer. getBytes uses the platform default charset.
            os.write(BILL.getBytes());

            // The progress dialog is dismissed on both the success and the exception path, so it
            // never stays open after a print attempt.
            AppUtils.dismissProgressDialog();

            showRePrintDialog();

        } catch (Exception e) {

            // Any failure, including a bad position index or a null field, ends here, and the
            // reprint dialog is not shown.
            AppUtils.dismissProgressDialog();
            e.printStackTrace();
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_printer));
        }
    }


    public final boolean createDirectSellerOldBillReceiptData() {

        StringBuilder textData = new StringBuilder();
        String bold = "\u001B" + "E" + "\u0001";
        String boldoff = "\u001B" + "E" + "\u0000";
        // name of the printer call in progress, reported when it fails
        String method = "";

        if (mPrinter == null) {
            return false;
        }

        try {

            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);
            mPrinter.addTextFont(Printer.FONT_B);


            try {
                if (saleList.get(position).getQrCode() != null && !saleList.get(position).getQrCode().equalsIgnoreCase("null") && !saleList.get(position).getQrCode().isEmpty()) {
                    method = "addImage";
                    TextToQRImage textToQRImage = new TextToQRImage(saleList.get(position).getQrCode(), 350);
                    Bitmap bitmap = textToQRImage.textToQRImageBitmap();
                    mPrinter.addImage(bitmap, 0, 0,
                            350,
                            350,
                            1,
                            0,
                            0,
                            -2.0,
                            2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            method = "addFeedLine";
            mPrinter.addFeedLine(1);
            textData.append(bold + AppController.getSpUserInfo().getString("sp_user_Puc_Name", "").trim() + boldoff);
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            // address
            String shopAddress = "";
            if (!(AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equals("")) && !(AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equalsIgnoreCase("null"))) {
                shopAddress = AppController.getSpUserInfo().getString("sp_user_Puc_Address", "") + " " + AppController.getSpUserInfo().getString("sp_user_Puc_Address2", "")
                        + " " + AppController.getSpUserInfo().getString("sp_user_Puc_Address3", "") + ", " + AppController.getSpUserInfo().getString("User_Puc_City", "").trim() + ", " + AppController.getSpUserInfo().getString("User_Puc_District", "").trim()
                        + ", " + AppController.getSpUserInfo().getString("User_Puc_State_Name", "").trim() + ", Pin Code : " + AppController.getSpUserInfo().getString("User_Puc_PinCode", "").trim() + ", Contact No : "
                        + AppController.getSpUserInfo().getString("User_Puc_Phone", "").trim() + ", " + AppController.getSpUserInfo().getString("User_Puc_Mobile", "").trim() + bold + " \nTIN NO : " + AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim() + bold
                        + " \nFSSAI Licence No : " + AppController.getSpUserInfo().getString("User_Puc_FoodLicenceNo", "").trim() + boldoff + "\n";
            } else {
                shopAddress = AppController.getSpUserInfo().getString("sp_user_Puc_Address", "") + " " + AppController.getSpUserInfo().getString("sp_user_Puc_Address2", "")
                        + " " + AppController.getSpUserInfo().getString("sp_user_Puc_Address3", "") + ", " + AppController.getSpUserInfo().getString("User_Puc_City", "").trim() + ", " + AppController.getSpUserInfo().getString("User_Puc_District", "").trim()
                        + ", " + AppController.getSpUserInfo().getString("User_Puc_State_Name", "").trim() + ", Pin Code : " + AppController.getSpUserInfo().getString("User_Puc_PinCode", "").trim() + ", Contact No : "
                        + AppController.getSpUserInfo().getString("User_Puc_Phone", "").trim() + ", " + AppController.getSpUserInfo().getString("User_Puc_Mobile", "").trim() + bold
                        + " \nFSSAI Licence No : " + AppController.getSpUserInfo().getString("User_Puc_FoodLicenceNo", "").trim() + boldoff + "\n";

            }

            method = "addFeedLine";
            mPrinter.addFeedLine(1);
            textData.append(shopAddress.trim() + "\n");
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());


            // invoice type heading
            method = "addTextSize";
            mPrinter.addTextSize(1, 1);
            if (AppController.getSpUserInfo().getString("User_Puc_State_Code", "").trim().equals("18")) {
                textData.append(bold + "\nTAX INVOICE" + boldoff);
            }
            else if (!(AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equals("")) && !(AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equalsIgnoreCase("null"))) {
                textData.append(bold + "\nVAT INVOICE" + boldoff);
            } else {
                textData.append(bold + "\nRETAIL INVOICE" + boldoff);
            }

            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            mPrinter.addTextSize(1, 1);
            method = "addFeedLine";
            mPrinter.addFeedLine(1);
            textData.append(bold + "----------------------------------------------------------------\n" + boldoff);
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());


            // bill details section
            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_LEFT);
            textData.append("Id/Reference No.    : " + saleList.get(position).getPCode() + "\n");
            textData.append("Name                : " + saleList.get(position).getPName() + "\n");
            if(saleList.get(position).getPanNo() != null && !saleList.get(position).getPanNo().trim().isEmpty() && !saleList.get(position).getPanNo().trim().equalsIgnoreCase("null")){
                textData.append("Pan Number          : " + saleList.get(position).getPanNo() + "\n");
            }
            textData.append("Invoice No.         : " + saleList.get(position).getBillNo() + "\n");
            textData.append("Invoice Date        : " + saleList.get(position).getBillDate() + "\n");
            if (saleList.get(position).getIRNNo() != null && !saleList.get(position).getIRNNo().isEmpty() && !saleList.get(position).getIRNNo().equalsIgnoreCase("null")) {
                textData.append("E-Invoice (IRN No.) : " + saleList.get(position).getIRNNo() + "\n");
            }
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());


            // Product and quantity heading
            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);
            method = "addTextSize";
            mPrinter.addTextSize(1, 1);
            textData.append(bold + "----------------------------------------------------------------\n" + boldoff);
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_LEFT);
            textData.append(bold + "Product Name\n" + boldoff);
            // bill with P.V.
            if (saleList.get(position).getBusVol() != 0.0 && saleList.get(position).getBusVol() != 0.0) {
                // TAX invoice
                if (AppController.getSpUserInfo().getString("User_Puc_State_Code", "").trim().equals("18")) {
                    textData.append(bold + String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n", "Qty", "Rate", "PV", "UnitPrice", "") + boldoff);
                    textData.append(bold + String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n", " ", "Amount", "TotalPV", "ServiceAmt", "TotalAmt") + boldoff);
                }
                // RETAIL invoice
                else if (AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equals("") || AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equalsIgnoreCase("null")) {
                    textData.append(bold + String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n", "Qty", "Rate", "PV", "UnitPrice", "") + boldoff);
                    textData.append(bold + String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n", " ", "Amount", "TotalPV", "ServiceAmt", "TotalAmt") + boldoff);
                }
                // VAT invoice
                else {
                    textData.append(bold + String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n", "Qty", "Rate", "PV", "TaxRate", "") + boldoff);
                    textData.append(bold + String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n", " ", "Amount", "TotalPV", "TaxAmt", "TotalAmt") + boldoff);
                }
            }
            // bill without P.V.
            else {
                // TAX invoice
                if (AppController.getSpUserInfo().getString("User_Puc_State_Code", "").trim().equals("18")) {
                    textData.append(bold + String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n", "Qty", "Rate", " " + "   ", "UnitPrice", "") + boldoff);
                    textData.append(bold + String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n", " ", "Amount", " " + "        ", "ServiceAmt", "TotalAmt") + boldoff);
                }
                // RETAIL invoice
                else if (AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equals("") || AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equalsIgnoreCase("null")) {
                    textData.append(bold + String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n", "Qty", "Rate", " " + "   ", "UnitPrice", "") + boldoff);
                    textData.append(bold + String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n", " ", "Amount", " " + "        ", "ServiceAmt.", "TotalAmt") + boldoff);
                }
                // VAT invoice
                else {
                    textData.append(bold + String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n", "Qty", "Rate", " " + "   ", "TaxRate", "") + boldoff);
                    textData.append(bold + String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n", " ", "Amount", " " + "        ", "TaxAmt", "TotalAmt") + boldoff);
                }

            }
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);
            method = "addTextSize";
            mPrinter.addTextSize(1, 1);
            textData.append(bold + "----------------------------------------------------------------\n" + boldoff);
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());



            // bill with P.V.
            if (saleList.get(position).getBusVol() != 0.0 && saleList.get(position).getBusVol() != 0.0) {
                // TAX invoice
                if (AppController.getSpUserInfo().getString("User_Puc_State_Code", "").trim().equals("18")) {

                    for (DirectSellerBillSaveResult.SaleDetail saleDetail : saleDetailList) {
                        method = "addTextAlign";
                        mPrinter.addTextAlign(Printer.ALIGN_LEFT);
                        textData.append(saleDetail.getItemName() + "\n");
                        textData.append(String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n"
                                , saleDetail.getQty()+""
                                , saleDetail.getItemRate()+""
                                , ""+saleDetail.getBV()
                                , saleDetail.getUnitPric()+""
                                , ""));
                        textData.append(String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n"
                                , " "
                                , saleDetail.getTotal()+""
                                , ""+saleDetail.getTotalBv()
                                , saleDetail.getServAmt()+""
                                , "" + saleDetail.getTAmt()));
                    }
                }
                // RETAIL or VAT invoice
                else {
                    if (AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equals("") || AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equalsIgnoreCase("null")) {
                        // RETAIL invoice
                        for (DirectSellerBillSaveResult.SaleDetail saleDetail : saleDetailList) {
                            method = "addTextAlign";
                            mPrinter.addTextAlign(Printer.ALIGN_LEFT);
                            textData.append(saleDetail.getItemName() + "\n");
                            textData.append(String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n"
                                    , saleDetail.getQty()+""
                                    , saleDetail.getItemRate()+""
                                    , ""+saleDetail.getBV()
                                    , saleDetail.getUnitPric()+""
                                    , ""));
                            textData.append(String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n"
                                    , " "
                                    , saleDetail.getTotal()+""
                                    , ""+saleDetail.getTotalBv()
                                    , saleDetail.getServAmt()+""
                                    , "" + saleDetail.getTAmt()));
                        }
                    }
                    // VAT invoice
                    else {
                        for (DirectSellerBillSaveResult.SaleDetail saleDetail : saleDetailList) {
                            method = "addTextAlign";
                            mPrinter.addTextAlign(Printer.ALIGN_LEFT);
                            textData.append(saleDetail.getItemName() + "\n");
                            textData.append(String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n"
                                    , saleDetail.getQty()+""
                                    , saleDetail.getRate()+""
                                    , ""+saleDetail.getBV()
                                    , saleDetail.getItemTaxRate()+""
                                    , ""));
                            textData.append(String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n"
                                    , " "
                                    , saleDetail.getTotal()+""
                                    , ""+saleDetail.getTotalBv()
                                    , saleDetail.getTaxAmt()+""
                                    , "" + saleDetail.getTotalAmount()));
                        }
                    }
                }
            }
            // bill without P.V.
            else {
                // TAX invoice
                if (AppController.getSpUserInfo().getString("User_Puc_State_Code", "").trim().equals("18")) {
                    for (DirectSellerBillSaveResult.SaleDetail saleDetail : saleDetailList) {
                        method = "addTextAlign";
                        mPrinter.addTextAlign(Printer.ALIGN_LEFT);
                        textData.append(saleDetail.getItemName() + "\n");
                        textData.append(String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n"
                                , saleDetail.getQty()+""
                                , saleDetail.getItemRate()+""
                                , ""
                                , saleDetail.getUnitPric()+""
                                , ""));
                        textData.append(String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n"
                                , " "
                                , saleDetail.getTotal()+""
                                , ""
                                , saleDetail.getServAmt()+""
                                , "" + saleDetail.getTAmt()));
                    }
                }
                // RETAIL or VAT invoice
                else {
                    if (AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equals("") || AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equalsIgnoreCase("null")) {
                        // RETAIL invoice
                        for (DirectSellerBillSaveResult.SaleDetail saleDetail : saleDetailList) {
                            method = "addTextAlign";
                            mPrinter.addTextAlign(Printer.ALIGN_LEFT);
                            textData.append(saleDetail.getItemName() + "\n");
                            textData.append(String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n"
                                    , saleDetail.getQty()+""
                                    , saleDetail.getItemRate()+""
                                    , ""
                                    , saleDetail.getUnitPric()+""
                                    , ""));
                            textData.append(String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n"
                                    , " "
                                    , saleDetail.getTotal()+""
                                    , ""
                                    , saleDetail.getServAmt()+""
                                    , "" + saleDetail.getTAmt()));
                        }
                    }
                    // VAT invoice
                    else {
                        for (DirectSellerBillSaveResult.SaleDetail saleDetail : saleDetailList) {
                            method = "addTextAlign";
                            mPrinter.addTextAlign(Printer.ALIGN_LEFT);
                            textData.append(saleDetail.getItemName() + "\n");
                            textData.append(String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n"
                                    , saleDetail.getQty()+""
                                    , saleDetail.getRate()+""
                                    , ""
                                    , saleDetail.getItemTaxRate()+""
                                    , ""));
                            textData.append(String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n"
                                    , " "
                                    , saleDetail.getTotal()+""
                                    , ""
                                    , saleDetail.getTaxAmt()+""
                                    , "" + saleDetail.getTotalAmount()));
                        }
                    }
                }
            }
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());


            //////////////////////////Total Section//////////////////////////////
            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);
            method = "addTextSize";
            mPrinter.addTextSize(1, 1);
            textData.append(bold + "----------------------------------------------------------------\n" + boldoff);
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_LEFT);
            if (saleList.get(position).getBusVol() != 0.0 && saleList.get(position).getBusVol() != 0.0) {
                // net amount section
                if (AppController.getSpUserInfo().getString("User_Puc_State_Code", "").trim().equals("18")) {

                    textData.append(String.format("%1$-26s%2$3s%3$35s\n", "Total Amount              ", " : ", "" + saleList.get(position).getTNetAmt()));
                    textData.append(String.format("%1$-26s%2$3s%3$35s\n", "Total Service Amt.        ", " : ", "" + saleList.get(position).getServiceAmt()));
                    textData.append(String.format("%1$-26s%2$3s%3$35s\n", "Discount                  ", " : ", "" + saleList.get(position).getDiscount()));
                    textData.append(String.format("%1$-26s%2$3s%3$35s\n", "Round off                 ", " : ", "" + saleList.get(position).getRoundOff()));

                    textData.append(bold + String.format("%1$-26s%2$3s%3$35s\n", "Total P.V.                ", " : ", "" + saleList.get(position).getBusVol()) + boldoff);
                    textData.append(bold + String.format("%1$-26s%2$3s%3$35s\n", "Bill Value                ", " : ", "" + saleList.get(position).getBillValue()) + boldoff + "\n");

                    textData.append(bold + String.format("%1$-26s%2$3s%3$35s\n", "Deduct Balance            ", " : ", "" + saleList.get(position).getDeductFromLedger()) + boldoff);
                    textData.append(bold + String.format("%1$-26s%2$3s%3$35s\n", "Deduct Offer Amt          ", " : ", "" + saleList.get(position).getNutri_Deduct()) + boldoff);
                } else if (AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equals("") || AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equalsIgnoreCase("null")) {

                    textData.append(String.format("%1$-26s%2$3s%3$35s\n", "Total Amount              ", " : ", "" + saleList.get(position).getTNetAmt()));
                    textData.append(String.format("%1$-26s%2$3s%3$35s\n", "Total Service Amt.        ", " : ", "" + saleList.get(position).getServiceAmt()));
                    textData.append(String.format("%1$-26s%2$3s%3$35s\n", "Discount                  ", " : ", "" + saleList.get(position).getDiscount()));
                    textData.append(String.format("%1$-26s%2$3s%3$35s\n", "Round off                 ", " : ", "" + saleList.get(position).getRoundOff()));

                    textData.append(bold + String.format("%1$-26s%2$3s%3$35s\n", "Total P.V.                ", " : ", "" + saleList.get(position).getBusVol()) + boldoff);
                    textData.append(bold + String.format("%1$-26s%2$3s%3$35s\n", "Bill Value                ", " : ", "" + saleList.get(position).getBillValue()) + boldoff + "\n");

                    textData.append(bold + String.format("%1$-26s%2$3s%3$35s\n", "Deduct Balance            ", " : ", "" + saleList.get(position).getDeductFromLedger()) + boldoff);
                    textData.append(bold + String.format("%1$-26s%2$3s%3$35s\n", "Deduct Offer Amt          ", " : ", "" + saleList.get(position).getNutri_Deduct()) + boldoff);
                } else {

                    textData.append(String.format("%1$-26s%2$3s%3$35s\n", "Total Amount              ", " : ", "" + saleList.get(position).getNetAmount()));
                    textData.append(String.format("%1$-26s%2$3s%3$35s\n", "Total Tax Amount          ", " : ", "" + saleList.get(position).getTaxAmount()));
                    textData.append(String.format("%1$-26s%2$3s%3$35s\n", "Other/Cess                ", " : ", "" + saleList.get(position).getOtherTax()));
                    textData.append(String.format("%1$-26s%2$3s%3$35s\n", "Total Service Amt.        ", " : ", "" + saleList.get(position).getServiceAmt()));
                    textData.append(String.format("%1$-26s%2$3s%3$35s\n", "Discount                  ", " : ", "" + saleList.get(position).getDiscount()));
                    textData.append(String.format("%1$-26s%2$3s%3$35s\n", "Round off                 ", " : ", "" + saleList.get(position).getRoundOff()));

                    textData.append(bold + String.format("%1$-26s%2$3s%3$35s\n", "Total P.V.                ", " : ", "" + saleList.get(position).getBusVol()) + boldoff);
                    textData.append(bold + String.format("%1$-26s%2$3s%3$35s\n", "Bill Value                ", " : ", "" + saleList.get(position).getBillValue()) + boldoff + "\n");

                    textData.append(bold + String.format("%1$-26s%2$3s%3$35s\n", "Deduct Balance            ", " : ", "" + saleList.get(position).getDeductFromLedger()) + boldoff);
                    textData.append(bold + String.format("%1$-26s%2$3s%3$35s\n", "Deduct Offer Amt          ", " : ", "" + saleList.get(position).getNutri_Deduct()) + boldoff);
                }
            }
            // bill without P.V., so no P.V. line
            else {
                // TAX invoice
                if (AppController.getSpUserInfo().getString("User_Puc_State_Code", "").trim().equals("18")) {

                    textData.append(String.format("%1$-26s%2$3s%3$35s\n", "Total Amount              ", " : ", "" + saleList.get(position).getTNetAmt()));
                    textData.append(String.format("%1$-26s%2$3s%3$35s\n", "Total Service Amt.        ", " : ", "" + saleList.get(position).getServiceAmt()));
                    textData.append(String.format("%1$-26s%2$3s%3$35s\n", "Discount                  ", " : ", "" + saleList.get(position).getDiscount()));
                    textData.append(String.format("%1$-26s%2$3s%3$35s\n", "Round off                 ", " : ", "" + saleList.get(position).getRoundOff()));

                    textData.append(bold + String.format("%1$-26s%2$3s%3$35s\n", "Bill Value                ", " : ", "" + saleList.get(position).getBillValue()) + boldoff);

                    textData.append(bold + String.format("%1$-26s%2$3s%3$35s\n", "Deduct Balance            ", " : ", "" + saleList.get(position).getDeductFromLedger()) + boldoff);
                    textData.append(bold + String.format("%1$-26s%2$3s%3$35s\n", "Deduct Offer Amt          ", " : ", "" + saleList.get(position).getNutri_Deduct()) + boldoff);
                } else if (AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equals("") || AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equalsIgnoreCase("null")) {
                    // RETAIL invoice
                    textData.append(String.format("%1$-26s%2$3s%3$35s\n", "Total Amount              ", " : ", "" + saleList.get(position).getTNetAmt()));
                    textData.append(String.format("%1$-26s%2$3s%3$35s\n", "Total Service Amt.        ", " : ", "" + saleList.get(position).getServiceAmt()));
                    textData.append(String.format("%1$-26s%2$3s%3$35s\n", "Discount                  ", " : ", "" + saleList.get(position).getDiscount()));
                    textData.append(String.format("%1$-26s%2$3s%3$35s\n", "Round off                 ", " : ", "" + saleList.get(position).getRoundOff()));

                    textData.append(bold + String.format("%1$-26s%2$3s%3$35s\n", "Bill Value                ", " : ", "" + saleList.get(position).getBillValue()) + boldoff);

                    textData.append(bold + String.format("%1$-26s%2$3s%3$35s\n", "Deduct Balance            ", " : ", "" + saleList.get(position).getDeductFromLedger()) + boldoff);
                    textData.append(bold + String.format("%1$-26s%2$3s%3$35s\n", "Deduct Offer Amt          ", " : ", "" + saleList.get(position).getNutri_Deduct()) + boldoff);
                } else {
                    // VAT invoice
                    textData.append(String.format("%1$-26s%2$3s%3$35s\n", "Total Amount              ", " : ", "" + saleList.get(position).getNetAmount()));
                    textData.append(String.format("%1$-26s%2$3s%3$35s\n", "Total Tax Amount          ", " : ", "" + saleList.get(position).getTaxAmount()));
                    textData.append(String.format("%1$-26s%2$3s%3$35s\n", "Other/Cess                ", " : ", "" + saleList.get(position).getOtherTax()));
                    textData.append(String.format("%1$-26s%2$3s%3$35s\n", "Total Service Amt.        ", " : ", "" + saleList.get(position).getServiceAmt()));
                    textData.append(String.format("%1$-26s%2$3s%3$35s\n", "Discount                  ", " : ", "" + saleList.get(position).getDiscount()));
                    textData.append(String.format("%1$-26s%2$3s%3$35s\n", "Round off                 ", " : ", "" + saleList.get(position).getRoundOff()));

                    textData.append(bold + String.format("%1$-26s%2$3s%3$35s\n", "Bill Value                ", " : ", "" + saleList.get(position).getBillValue()) + boldoff);

                    textData.append(bold + String.format("%1$-26s%2$3s%3$35s\n", "Deduct Balance            ", " : ", "" + saleList.get(position).getDeductFromLedger()) + boldoff);
                    textData.append(bold + String.format("%1$-26s%2$3s%3$35s\n", "Deduct Offer Amt          ", " : ", "" + saleList.get(position).getNutri_Deduct()) + boldoff);
                }
            }
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());


            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);
            method = "addTextSize";
            mPrinter.addTextSize(1, 1);
            textData.append(bold + "----------------------------------------------------------------\n" + boldoff);
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_LEFT);
            textData.append(bold + String.format("%1$-26s%2$3s%3$35s\n", "Net Amt Payable           ", " : ", "" + BigDecimal.valueOf(saleList.get(position).getBillValue()).subtract(BigDecimal.valueOf(saleList.get(position).getDeductFromLedger()).add(BigDecimal.valueOf(saleList.get(position).getNutri_Deduct()))).doubleValue()) + boldoff);
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            // extra information section
            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);
            method = "addTextSize";
            mPrinter.addTextSize(1, 1);
            textData.append(bold + "----------------------------------------------------------------\n" + boldoff);
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            // declaration is printed only for state code 18
            if (AppController.getSpUserInfo().getString("User_Puc_State_Code", "").trim().equals("18")) {
                method = "addTextAlign";
                mPrinter.addTextAlign(Printer.ALIGN_LEFT);
                textData.append(bold + "Declaration : " + boldoff + "Certified that the goods sold as per this bill have been purchased locally from registered dealer who have certified in the related sale bill that such goods had duly suffered tax on MRP.");
                method = "addText";
                mPrinter.addText(textData.toString());
                textData.delete(0, textData.length());
            }


            method = "addFeedLine";
            mPrinter.addFeedLine(1);
            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_RIGHT);
            textData.append("\n\n" + bold + "Authorised Signatory" + boldoff + "\n\n");

            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            if (salesReportOfferList != null && salesReportOfferList.size() > 0) {
                method = "addTextAlign";
                mPrinter.addTextAlign(Printer.ALIGN_LEFT);
                textData.append(bold + "* Deduct Offer Amt Details" + boldoff + "\n");
                method = "addText";
                mPrinter.addText(textData.toString());
                textData.delete(0, textData.length());

                for(DirectSellerBillSaveResult.SaleOfferList saleOfferList : salesReportOfferList){
                    method = "addTextAlign";
                    mPrinter.addTextAlign(Printer.ALIGN_LEFT);
                    textData.append(bold + saleOfferList.getOfferName() + " : " + saleOfferList.getAmount() + boldoff + "\n");
                    method = "addText";
                    mPrinter.addText(textData.toString());
                    textData.delete(0, textData.length());
                }
            }

            method = "addCut";
            mPrinter.addCut(Printer.CUT_FEED);
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            ShowPrinterMsg.showException(e, method, this);
            return false;
        }

    }

    public final void createDirectSellerOldBillReceiptDataBlueTooth() {
        // ESC E n: printer bold on / off
        String CMD_ESC_Bold_Text_Enable = "\u001b" + "E\u0001";
        String CMD_ESC_Bold_Text_Disable = "\u001b" + "E\0";

        OutputStream os = null;
        try {
            os = mBluetoothSocket.getOutputStream();
            String BILL = "";

            BILL += CMD_ESC_Bold_Text_Enable + AppController.getSpUserInfo().getString("sp_user_Puc_Name", "").trim() + CMD_ESC_Bold_Text_Disable + "\n";

            String address;
            if (!AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equals("") && !AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equalsIgnoreCase("null")) {

                address = AppController.getSpUserInfo().getString("sp_user_Puc_Address", "") + " " + AppController.getSpUserInfo().getString("sp_user_Puc_Address2", "") + " " + AppController.getSpUserInfo().getString("sp_user_Puc_Address3", "") + ", "
                        + AppController.getSpUserInfo().getString("User_Puc_City", "").trim() + ", "
                        + AppController.getSpUserInfo().getString("User_Puc_District", "").trim() + ", "
                        + AppController.getSpUserInfo().getString("User_Puc_State_Name", "").trim() + ", Pin Code : "
                        + AppController.getSpUserInfo().getString("User_Puc_PinCode", "").trim() + ", Contact No : "
                        + AppController.getSpUserInfo().getString("User_Puc_Phone", "").trim() + ", "
                        + AppController.getSpUserInfo().getString("User_Puc_Mobile", "").trim() + CMD_ESC_Bold_Text_Enable + " \n             TIN NO : "
                        + AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim() + CMD_ESC_Bold_Text_Enable + " \n   FSSAI Licence No : "
                        + AppController.getSpUserInfo().getString("User_Puc_FoodLicenceNo", "").trim() + CMD_ESC_Bold_Text_Disable + "\n";

            } else {

                address = AppController.getSpUserInfo().getString("sp_user_Puc_Address", "") + " " + AppController.getSpUserInfo().getString("sp_user_Puc_Address2", "") + " " + AppController.getSpUserInfo().getString("sp_user_Puc_Address3", "") + ", "
                        + AppController.getSpUserInfo().getString("User_Puc_City", "").trim() + ", "
                        + AppController.getSpUserInfo().getString("User_Puc_District", "").trim() + ", "
                        + AppController.getSpUserInfo().getString("User_Puc_State_Name", "").trim() + ", Pin Code : "
                        + AppController.getSpUserInfo().getString("User_Puc_PinCode", "").trim() + ", Contact No : "
                        + AppController.getSpUserInfo().getString("User_Puc_Phone", "").trim() + ", "
                        + AppController.getSpUserInfo().getString("User_Puc_Mobile", "").trim() + CMD_ESC_Bold_Text_Enable + " \n   FSSAI Licence No : "
                        + AppController.getSpUserInfo().getString("User_Puc_FoodLicenceNo", "").trim() + CMD_ESC_Bold_Text_Disable + "\n";

            }
            BILL += address.trim();

            BILL += "\n";
            if (AppController.getSpUserInfo().getString("User_Puc_State_Code", "").trim().equals("18")) {
                BILL += "                            "+ CMD_ESC_Bold_Text_Enable + "TAX INVOICE"  +CMD_ESC_Bold_Text_Disable+"\n";

            } else if (!AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equals("") && !AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equalsIgnoreCase("null")) {
                BILL += "                            "+ CMD_ESC_Bold_Text_Enable + "VAT INVOICE"  +CMD_ESC_Bold_Text_Disable +"\n";
            } else
                BILL += "                " + CMD_ESC_Bold_Text_Enable  +"RETAIL INVOICE"+CMD_ESC_Bold_Text_Disable + "\n";

            BILL += "------------------------------------------";
            BILL += "\n";

            BILL += "Id/Reference No. : " + saleList.get(position).getPCode() + "\n";
            BILL += "Name             : " + saleList.get(position).getPName() + "\n";
            if (saleList.get(position).getPanNo() != null && !saleList.get(position).getPanNo().trim().isEmpty() && !saleList.get(position).getPanNo().trim().equalsIgnoreCase("null")) {

                BILL += "Pan Number       : " + saleList.get(position).getPanNo() +  "\n";
            }
            BILL += "Invoice No.      : " + saleList.get(position).getBillNo() + "\n";
            BILL += "Invoice Date     : " + saleList.get(position).getBillDate() + "\n";


            BILL += "------------------------------------------";
            BILL += "\n";

            BILL += CMD_ESC_Bold_Text_Enable + "Product Name\n" + CMD_ESC_Bold_Text_Disable;

            if (saleList.get(position).getBusVol() == 0 || saleList.get(position).getBusVol() == 0) {


                if (AppController.getSpUserInfo().getString("User_Puc_State_Code", "").trim().equals("18")) {

                    BILL += CMD_ESC_Bold_Text_Enable + String.format("%1$-2s%2$9s%3$10s%4$10s%5$10s\n", "Qty", "Rate", " ", "UnitPrice", " ") + CMD_ESC_Bold_Text_Disable;
                    BILL += CMD_ESC_Bold_Text_Enable + String.format("%1$-2s%2$9s%3$10s%4$10s%5$10s\n", " ", "Amt", " ", "ServiceAmt", "TotalAmt") + CMD_ESC_Bold_Text_Disable;

                } else if (AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equals("") || AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equalsIgnoreCase("null")) {

                    BILL += CMD_ESC_Bold_Text_Enable + String.format("%1$-2s%2$9s%3$10s%4$10s%5$10s\n", "Qty", "Rate", " ", "UnitPrice", " ") + CMD_ESC_Bold_Text_Disable;
                    BILL += CMD_ESC_Bold_Text_Enable + String.format("%1$-2s%2$9s%3$10s%4$10s%5$10s\n", " ", "Amt", " ", "ServiceAmt", "TotalAmt") + CMD_ESC_Bold_Text_Disable;
                } else {
                    BILL += CMD_ESC_Bold_Text_Enable + String.format("%1$-2s%2$9s%3$10s%4$10s%5$10s\n", "Qty", "Rate", " ", "TaxRate", " ") + CMD_ESC_Bold_Text_Disable;
                    BILL += CMD_ESC_Bold_Text_Enable + String.format("%1$-2s%2$9s%3$10s%4$10s%5$10s\n", " ", "Amt", " ", "TaxAmt", "TotalAmt") + CMD_ESC_Bold_Text_Disable;

                }
            }
            else{

                if (AppController.getSpUserInfo().getString("User_Puc_State_Code", "").trim().equals("18")) {

                    BILL += CMD_ESC_Bold_Text_Enable + String.format("%1$-2s%2$9s%3$10s%4$10s%5$10s\n", "Qty", "Rate", "PV", "UnitPrice", " ") + CMD_ESC_Bold_Text_Disable;
                    BILL += CMD_ESC_Bold_Text_Enable + String.format("%1$-2s%2$9s%3$10s%4$10s%5$10s\n", " ", "Amt", "TotalPV", "ServiceAmt", "TotalAmt") + CMD_ESC_Bold_Text_Disable;

                } else if (AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equals("") || AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equalsIgnoreCase("null")) {

                    BILL += CMD_ESC_Bold_Text_Enable + String.format("%1$-2s%2$9s%3$10s%4$10s%5$10s\n", "Qty", "Rate", "PV", "UnitPrice", " ") + CMD_ESC_Bold_Text_Disable;
                    BILL += CMD_ESC_Bold_Text_Enable + String.format("%1$-2s%2$9s%3$10s%4$10s%5$10s\n", " ", "Amt", "TotalPV", "ServiceAmt", "TotalAmt") + CMD_ESC_Bold_Text_Disable;
                } else {
                    BILL += CMD_ESC_Bold_Text_Enable + String.format("%1$-2s%2$9s%3$10s%4$10s%5$10s\n", "Qty", "Rate", "PV", "TaxRate", " ") + CMD_ESC_Bold_Text_Disable;
                    BILL += CMD_ESC_Bold_Text_Enable + String.format("%1$-2s%2$9s%3$10s%4$10s%5$10s\n", " ", "Amt", "TotalPV", "TaxAmt", "TotalAmt") + CMD_ESC_Bold_Text_Disable;
                }
            }
            BILL += "------------------------------------------";
            BILL += "\n";

            for (DirectSellerBillSaveResult.SaleDetail s : saleDetailList) {

                if (saleList.get(position).getBusVol() == 0 || saleList.get(position).getBusVol() == 0) {

                    if (AppController.getSpUserInfo().getString("User_Puc_State_Code", "").trim().equals("18")) {
                        BILL += s.getItemName() + "\n";
                        BILL += String.format("%1$-2s%2$9s%3$10s%4$10s%5$10s\n", "" + s.getQty(), "" + s.getItemRate(), "", "" + s.getUnitPric(), "" );
                        BILL += String.format("%1$-2s%2$9s%3$10s%4$10s%5$10s\n", "", "" + s.getTotal(), "", "" + s.getServAmt(), "" + s.getTAmt());

                    } else if (AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equals("") || AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equalsIgnoreCase("null")) {
                        BILL += s.getItemName() + "\n";
                        BILL += String.format("%1$-2s%2$9s%3$10s%4$10s%5$10s\n", "" + s.getQty(), "" + s.getItemRate(), "", "" + s.getUnitPric(), "");
                        BILL += String.format("%1$-2s%2$9s%3$10s%4$10s%5$10s\n", "", "" + s.getTotal(), "", "" + s.getServAmt(), "" + s.getTAmt());
                    } else {
                        BILL += s.getItemName() + "\n";
                        BILL += String.format("%1$-2s%2$9s%3$10s%4$10s%5$10s\n", "" + s.getQty(), "" + s.getRate(), "", "" + s.getItemTaxRate(), "");
                        BILL += String.format("%1$-2s%2$9s%3$10s%4$10s%5$10s\n", "", "" + s.getTotal(), "", "" + s.getTaxAmt(), "" + s.getTotalAmount());
                    }
                }
                else{

                    if (AppController.getSpUserInfo().getString("User_Puc_State_Code", "").trim().equals("18")) {

                        BILL += s.getItemName() + "\n";
                        BILL += String.format("%1$-2s%2$9s%3$10s%4$10s%5$10s\n", "" + s.getQty(), "" + s.getItemRate(), "" + s.getBV(), "" + s.getUnitPric(), "" );

                        BILL += String.format("%1$-2s%2$9s%3$10s%4$10s%5$10s\n", "", "" + s.getTotal(), "" + s.getTotalBv(), "" + s.getServAmt(), "" + s.getTAmt() );

                    } else if (AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equals("") || AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equalsIgnoreCase("null")) {
                        BILL += s.getItemName() + "\n";
                        BILL += String.format("%1$-2s%2$9s%3$10s%4$10s%5$10s\n", "" + s.getQty(), "" + s.getItemRate(), "" + s.getBV(), "" + s.getUnitPric(), "" );


                        BILL += String.format("%1$-2s%2$9s%3$10s%4$10s%5$10s\n", "", "" + s.getTotal(), "" + s.getTotalBv(), "" + s.getServAmt(), "" + s.getTAmt() );
                    } else {
                        BILL += s.getItemName() + "\n";
                        BILL += String.format("%1$-2s%2$9s%3$10s%4$10s%5$10s\n", "" + s.getQty(), "" + s.getRate(), "" + s.getBV(), "" + s.getItemTaxRate(), "" );
                        BILL += String.format("%1$-2s%2$9s%3$10s%4$10s%5$10s\n", "", "" + s.getTotal(), "" + s.getTotalBv(), "" + s.getTaxAmt(), "" + s.getTotalAmount());
                    }
                }
            }
            BILL += "------------------------------------------";
            BILL += "\n";


            if (saleList.get(position).getBusVol() == 0 || saleList.get(position).getBusVol() == 0) {


                if (AppController.getSpUserInfo().getString("User_Puc_State_Code", "").trim().equals("18")) {
                    BILL += String.format("%1$-7s%2$24s\n", "Total Amount     :", "" + saleList.get(position).getTNetAmt());
                    BILL += String.format("%1$-7s%2$24s\n", "TotalServiceAmt  :", "" + saleList.get(position).getServiceAmt());
                    BILL += String.format("%1$-7s%2$24s\n", "Discount         :", "" + saleList.get(position).getDiscount());
                    BILL += String.format("%1$-7s%2$24s\n", "Round off        :", "" + saleList.get(position).getRoundOff());
                    BILL += CMD_ESC_Bold_Text_Enable + String.format("%1$-7s%2$24s\n", "Bill Value       :", "" + saleList.get(position).getBillValue()) + CMD_ESC_Bold_Text_Disable;
                    BILL += "\n" + String.format("%1$-7s%2$24s\n", "Deduct Balance   :", "" + saleList.get(position).getDeductFromLedger());
                    BILL += "\n" + String.format("%1$-7s%2$24s\n", "Deduct Offer Amt :", "" + saleList.get(position).getNutri_Deduct());

                } else if (AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equals("") || AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equalsIgnoreCase("null")) {


                    BILL += String.format("%1$-7s%2$24s\n", "Total Amount     :", "" + saleList.get(position).getTNetAmt());
                    BILL += String.format("%1$-7s%2$24s\n", "TotalServiceAmt  :", "" + saleList.get(position).getServiceAmt());
                    BILL += String.format("%1$-7s%2$24s\n", "Discount         :", "" + saleList.get(position).getDiscount());
                    BILL += String.format("%1$-7s%2$24s\n", "Round off        :", "" + saleList.get(position).getRoundOff());
                    BILL += CMD_ESC_Bold_Text_Enable + String.format("%1$-7s%2$24s\n", "Bill Value       :", "" + saleList.get(position).getBillValue()) + CMD_ESC_Bold_Text_Disable;
                    BILL += "\n" + String.format("%1$-7s%2$24s\n", "Deduct Balance   :", "" + saleList.get(position).getDeductFromLedger());
                    BILL += "\n" + String.format("%1$-7s%2$24s\n", "Deduct Offer Amt :", "" + saleList.get(position).getNutri_Deduct());
                } else {

                    BILL += String.format("%1$-7s%2$24s\n", "Total Amount     :", "" + saleList.get(position).getNetAmount());
                    BILL += String.format("%1$-7s%2$24s\n", "Total Tax Amount :", "" + saleList.get(position).getTaxAmount());
                    BILL += String.format("%1$-7s%2$24s\n", "Other/Cess       :", "" + saleList.get(position).getOtherTax());
                    BILL += String.format("%1$-7s%2$24s\n", "TotalServiceAmt  :", "" + saleList.get(position).getServiceAmt());
                    BILL += String.format("%1$-7s%2$24s\n", "Discount         :", "" + saleList.get(position).getDiscount());
                    BILL += String.format("%1$-7s%2$24s\n", "Round off        :", "" + saleList.get(position).getRoundOff());
                    BILL += CMD_ESC_Bold_Text_Enable + String.format("%1$-7s%2$24s\n", "Bill Value       :", "" + saleList.get(position).getBillValue()) + CMD_ESC_Bold_Text_Disable;
                    BILL += "\n" + String.format("%1$-7s%2$24s\n", "Deduct Balance   :", "" + saleList.get(position).getDeductFromLedger());
                    BILL += "\n" + String.format("%1$-7s%2$24s\n", "Deduct Offer Amt :", "" + saleList.get(position).getNutri_Deduct());
                }


            }
            else{


                if (AppController.getSpUserInfo().getString("User_Puc_State_Code", "").trim().equals("18")) {


                    BILL += CMD_ESC_Bold_Text_Enable + String.format("%1$-7s%2$24s\n", "Total P.V.       :", "" + saleList.get(position).getBusVol()) + CMD_ESC_Bold_Text_Disable;
                    BILL += String.format("%1$-7s%2$24s\n", "Total Amount     :", "" + saleList.get(position).getTNetAmt());
                    BILL += String.format("%1$-7s%2$24s\n", "TotalServiceAmt  :", "" + saleList.get(position).getServiceAmt());
                    BILL += String.format("%1$-7s%2$24s\n", "Discount         :", "" + saleList.get(position).getDiscount());
                    BILL += String.format("%1$-7s%2$24s\n", "Round off        :", "" + saleList.get(position).getRoundOff());
                    BILL += CMD_ESC_Bold_Text_Enable + String.format("%1$-7s%2$24s\n", "Bill Value       :", "" + saleList.get(position).getBillValue()) + CMD_ESC_Bold_Text_Disable;
                    BILL += "\n" + String.format("%1$-7s%2$24s\n", "Deduct Balance   :", "" + saleList.get(position).getDeductFromLedger());
                    BILL += "\n" + String.format("%1$-7s%2$24s\n", "Deduct Offer Amt :", "" + saleList.get(position).getNutri_Deduct());

                } else if (AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equals("") || AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equalsIgnoreCase("null")) {


                    BILL += CMD_ESC_Bold_Text_Enable + String.format("%1$-7s%2$24s\n", "Total P.V.       :", "" + saleList.get(position).getBusVol()) + CMD_ESC_Bold_Text_Disable;
                    BILL += String.format("%1$-7s%2$24s\n", "Total Amount     :", "" + saleList.get(position).getTNetAmt());
                    BILL += String.format("%1$-7s%2$24s\n", "TotalServiceAmt  :", "" + saleList.get(position).getServiceAmt());
                    BILL += String.format("%1$-7s%2$24s\n", "Discount         :", "" + saleList.get(position).getDiscount());
                    BILL += String.format("%1$-7s%2$24s\n", "Round off        :", "" + saleList.get(position).getRoundOff());
                    BILL += CMD_ESC_Bold_Text_Enable + String.format("%1$-7s%2$24s\n", "Bill Value       :", "" + saleList.get(position).getBillValue()) + CMD_ESC_Bold_Text_Disable;
                    BILL += "\n" + String.format("%1$-7s%2$24s\n", "Deduct Balance   :", "" + saleList.get(position).getDeductFromLedger());
                    BILL += "\n" + String.format("%1$-7s%2$24s\n", "Deduct Offer Amt :", "" + saleList.get(position).getNutri_Deduct());
                } else {


                    BILL += CMD_ESC_Bold_Text_Enable + String.format("%1$-7s%2$24s\n", "Total P.V.       :", "" + saleList.get(position).getBusVol()) + CMD_ESC_Bold_Text_Disable;
                    BILL += String.format("%1$-7s%2$24s\n", "Total Amount     :", "" + saleList.get(position).getNetAmount());
                    BILL += String.format("%1$-7s%2$24s\n", "Total Tax Amount :", "" + saleList.get(position).getTaxAmount());
                    BILL += String.format("%1$-7s%2$24s\n", "Other/Cess       :", "" + saleList.get(position).getOtherTax());
                    BILL += String.format("%1$-7s%2$24s\n", "TotalServiceAmt  :", "" + saleList.get(position).getServiceAmt());
                    BILL += String.format("%1$-7s%2$24s\n", "Discount         :", "" + saleList.get(position).getDiscount());
                    BILL += String.format("%1$-7s%2$24s\n", "Round off        :", "" + saleList.get(position).getRoundOff());
                    BILL += CMD_ESC_Bold_Text_Enable + String.format("%1$-7s%2$24s\n", "Bill Value       :", "" + saleList.get(position).getBillValue()) + CMD_ESC_Bold_Text_Disable;
                    BILL += "\n" + String.format("%1$-7s%2$24s\n", "Deduct Balance   :", "" + saleList.get(position).getDeductFromLedger());
                    BILL += "\n" + String.format("%1$-7s%2$24s\n", "Deduct Offer Amt :", "" + saleList.get(position).getNutri_Deduct());
                }


            }
            BILL += CMD_ESC_Bold_Text_Enable + "------------------------------------------\n" + CMD_ESC_Bold_Text_Disable;
            BILL += CMD_ESC_Bold_Text_Enable + String.format("%1$-7s%2$24s\n", "Net Amt Payable  :", "" + BigDecimal.valueOf(saleList.get(position).getBillValue()).subtract(BigDecimal.valueOf(saleList.get(position).getDeductFromLedger()).add(BigDecimal.valueOf(saleList.get(position).getNutri_Deduct()))).doubleValue()) + CMD_ESC_Bold_Text_Disable;

            BILL += CMD_ESC_Bold_Text_Enable + "------------------------------------------\n\n" + CMD_ESC_Bold_Text_Disable;
            if (AppController.getSpUserInfo().getString("User_Puc_State_Code", "").trim().equals("18")) {

                BILL += CMD_ESC_Bold_Text_Enable  + "Declaration : " + CMD_ESC_Bold_Text_Disable;
                BILL += "Certified that the goods sold as per this bill have been purchased locally from registered dealer who have certified in the related sale bill that such goods had duly suffered tax on MRP.";

            }
            BILL += "\n\n"+CMD_ESC_Bold_Text_Enable + "                     Authorised Signatory" + CMD_ESC_Bold_Text_Disable + "\n\n\n";

            if(salesReportOfferList != null && salesReportOfferList.size() > 0 ) {
                BILL += CMD_ESC_Bold_Text_Enable + "* Deduct Offer Amt Details" + CMD_ESC_Bold_Text_Disable + "\n";
                for (DirectSellerBillSaveResult.SaleOfferList l : salesReportOfferList) {

                    BILL += CMD_ESC_Bold_Text_Enable + l.getOfferName() +" : "+l.getAmount()+ CMD_ESC_Bold_Text_Disable + "\n";
                }
            }

            os.write(BILL.getBytes());
            AppUtils.dismissProgressDialog();
            showRePrintDialog();

        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.dismissProgressDialog();
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_printer));
        }
    }
}
