package com.obbeza.rcmbusiness.activity.transaction;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.graphics.BitmapFactory;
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
import com.obbeza.rcmbusiness.adapter.RequestClickDispatcher;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.utills.ShowPrinterMsg;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.UUID;

public class PucReturnDepoPrintTrans_Activity extends BaseActivity implements Runnable{

    //ESC E n switches emphasized (bold) printing on and off
    private static final String EPOS2_TRUE_STRING = "\u001bE\u0001";
    private static final String EPOS2_FALSE_STRING = "\u001bE\0";

    public ListView listview_foundPrinter;
    public AppCompatButton btn_searchPrinter;
    public AppCompatButton btn_printReceipt;
    public LinearLayout layout_listView;
    public CoordinatorLayout coordinatorLayout;
    public LinearLayout layout_noData;

    public ArrayList<HashMap<String, Object>> mPrinterList = new ArrayList<>();
    public android.widget.SimpleAdapter adapter = null;
    public String printFrom = "";

    public FilterOption mFilterOption = null;
    public Printer mPrinter = null;

    //Code for Bluetooth printer
    public BluetoothAdapter mBluetoothAdapter;
    public BluetoothDevice mBluetoothDevice;
    public BluetoothSocket mBluetoothSocket;
    public UUID applicationUUID =
            UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.billprint_activity);
        try{
            //Resize the layout when the soft keypad is shown
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), this);

            AppUtils.sendFirebaseEvent("PucReturnDepoPrintTrans_Activity");

            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            layout_listView = findViewById(R.id.layout_listView);
            layout_noData = findViewById(R.id.layout_noData);
            listview_foundPrinter = findViewById(R.id.listview_foundPrinter);
            btn_searchPrinter = findViewById(R.id.btn_searchPrinter);
            btn_printReceipt = findViewById(R.id.btn_printReceipt);

            try {
                com.epson.epos2.Log.setLogSettings(this, com.epson.epos2.Log.PERIOD_TEMPORARY, com.epson.epos2.Log.OUTPUT_STORAGE, null, 0, 1, com.epson.epos2.Log.LOGLEVEL_LOW);
            } catch (Exception e) {
                ShowPrinterMsg.showException(e, "setLogSettings", PucReturnDepoPrintTrans_Activity.this);
            }

            listview_foundPrinter.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

            String[] from = new String[]{"checked", "PrinterName", "Target"};
            int[] to = new int[]{R.id.rb_Choice, R.id.PrinterName, R.id.Target};

            adapter = new android.widget.SimpleAdapter(PucReturnDepoPrintTrans_Activity.this, mPrinterList, R.layout.billprinterdevice_adapter, from, to);

            adapter.setViewBinder(new android.widget.SimpleAdapter.ViewBinder(){
                @Override
                public boolean setViewValue(View view,
                                            Object data,
                                            String textRepresentation)
                {
                    if(data == null){
                        view.setVisibility(View.GONE);
                    }
                    else{
                        view.setVisibility(View.VISIBLE);
                        return false;
                    }
                    return true;
                }
            });

            listview_foundPrinter.setAdapter(adapter);
            listview_foundPrinter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    try {
                        AppCompatRadioButton rb_choice = view.findViewById(R.id.rb_Choice);
                        if (rb_choice.isChecked() == false) {

                            for (HashMap<String, Object> item : mPrinterList) {

                                item.put("checked", false);
                            }

                            listview_foundPrinter.setItemChecked(position, true);
                            ((mPrinterList).get(position)).put("checked", true);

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

                            AppUtils.showConnectingProgressDialog(PucReturnDepoPrintTrans_Activity.this);

                            Thread t = new Thread(PucReturnDepoPrintTrans_Activity.this);
                            t.start();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            mFilterOption = new FilterOption();
            mFilterOption.setDeviceType(Discovery.TYPE_PRINTER);
            mFilterOption.setEpsonFilter(Discovery.FILTER_NAME);

            btn_searchPrinter.setOnClickListener(v -> {
                showSelectBluetoothPrinterDialog();
            });

            btn_printReceipt.setOnClickListener(v -> {
                if(mPrinter == null && mPrinterList.isEmpty()){

                    showSelectBluetoothPrinterDialog();

                }else if(mPrinter == null){

                    // a printer is listed: the print run creates the printer and prints on it
                    new RequestClickDispatcher(this, 5).onClick(v);

                }else{

                    if(printFrom.equals(getResources().getString(R.string.txt_USB))){

                        if (!runPrintReceiptSequence()) {
                            updateAppCompatButtonState(true);
                        }
                    }

                    if(printFrom.equals(getResources().getString(R.string.txt_Bluetooth))){

                        createPucOrderPrintReceiptDataBlueTooth();
                    }
                }
            });

        }catch (Exception e){

            AppUtils.sendExceptionMail(PucReturnDepoPrintTrans_Activity.this, e, "PucReturnDepoPrintTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, this.getResources().getString(R.string.txt_exception));
        }
    }

    public final void showSelectBluetoothPrinterDialog(){

        try{
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
            alertBuilder.setTitle(getResources().getString(R.string.txt_select_printer))
                    .setMessage(getResources().getString(R.string.txt_type_printer))
                    .setCancelable(false)
                    .setPositiveButton(getResources().getString(R.string.txt_Bluetooth),
                            (dialog, which)->{
                                try{
                                    printFrom = getResources().getString(R.string.txt_Bluetooth);
                                    dialog.cancel();

                                    if(mBluetoothAdapter != null){
                                        mBluetoothAdapter.cancelDiscovery();
                                    }

                                    bluetoothDiscovery();

                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            })
                    .setNegativeButton(getResources().getString(R.string.txt_USB),
                            (dialog, which) -> {
                                try{
                                    dialog.cancel();
                                    printFrom = getResources().getString(R.string.txt_USB);
                                    try {
                                        mPrinterList.clear();
                                        showPrinterList();

                                        Discovery.start(this, mFilterOption, mDiscoveryListener);
                                    } catch (Exception e) {
                                        ShowPrinterMsg.showException(e, "start", PucReturnDepoPrintTrans_Activity.this);
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            });
            alertBuilder.create().show();

        }catch (Exception e){
            AppUtils.sendExceptionMail(PucReturnDepoPrintTrans_Activity.this, e, "PucReturnDepoPrintTrans_Activity");
            AppUtils.showExceptionDialog(this);
        }
    }

    public final void bluetoothDiscovery(){

        try{

            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

            if (mBluetoothAdapter == null) {
                // Device does not support Bluetooth
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_printer));

            }else{
                // If BT is not on, request that it be enabled.
                if (!mBluetoothAdapter.isEnabled()) {

                    Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableIntent, 2);

                }else{

                    ListPairedDevices();
                }
            }
        }catch (Exception e){

            e.printStackTrace();
        }
    }

    public final void ListPairedDevices(){

        try{

            if(mPrinterList != null){

                mPrinterList.clear();
            }

            Set<BluetoothDevice> mPairedDevices = mBluetoothAdapter.getBondedDevices();

            if(mPrinterList != null && mPairedDevices.size() > 0){

                for(BluetoothDevice mDevice : mPairedDevices){

                    if(mPrinterList.size() > 0){

                        boolean isAlreadyListed = false;
                        for (HashMap<String, Object> item : mPrinterList) {

                            if(item.get("Target").equals(mDevice.getAddress())){
                                isAlreadyListed = true;
                                break;
                            }
                        }

                        if(!isAlreadyListed){

                            HashMap<String, Object> printerInef = new HashMap<>();
                            printerInef.put("PrinterName", "" + mDevice.getName());
                            printerInef.put("Target", "" + mDevice.getAddress());

                            mPrinterList.add(printerInef);
                        }
                    }else{

                        HashMap<String, Object> printerInef = new HashMap<>();
                        printerInef.put("PrinterName", "" + mDevice.getName());
                        printerInef.put("Target", "" + mDevice.getAddress());

                        mPrinterList.add(printerInef);
                    }
                }
            }

            showPrinterList();

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch(requestCode) {
            case 1:

                try{
                    if(resultCode == RESULT_OK){

                        String address = data.getExtras().getString("DeviceAddress");
                        Log.v("PucReturnDepoPrintTrans_Activity","Coming incoming address " + address);
                        mBluetoothDevice = mBluetoothAdapter.getRemoteDevice(address);

                        AppUtils.showConnectingProgressDialog(PucReturnDepoPrintTrans_Activity.this);

                        Thread t = new Thread(PucReturnDepoPrintTrans_Activity.this);
                        t.start();
                    }
                }catch (Exception e){

                }

                break;
            case 2:

                try{
                    if(resultCode == RESULT_OK){

                        ListPairedDevices();

                    }else{

                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_device_nofound));
                    }

                }catch (Exception e){

                }
        }
    }

    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            AppUtils.dismissProgressDialog();

            if (msg.what != 0) {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, PucReturnDepoPrintTrans_Activity.this.getResources().getString(R.string.txt_error_printer));
                return;
            }

            Toast.makeText(PucReturnDepoPrintTrans_Activity.this,
                    PucReturnDepoPrintTrans_Activity.this.getResources().getString(R.string.txt_Device_Connected), Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void run() {

        try {

            if (mBluetoothSocket != null) try {
                mBluetoothSocket.close();
            } catch (Exception eCloseException) {

            }

            mBluetoothSocket = mBluetoothDevice.createRfcommSocketToServiceRecord(applicationUUID);

            mBluetoothAdapter.cancelDiscovery();

            mBluetoothSocket.connect();

            mHandler.sendEmptyMessage(0);

        }catch (Exception eConnectException) {
            if (mBluetoothSocket != null) try {
                mBluetoothSocket.close();
            } catch (Exception eCloseException) {

            }
            mHandler.sendEmptyMessage(1);
            return;
        }
    }

    public DiscoveryListener mDiscoveryListener = new DiscoveryListener() {
        @Override
        public void onDiscovery(final DeviceInfo deviceInfo) {
            runOnUiThread(new Runnable() {
                public synchronized void run() {
                    try {
                        boolean isAlreadyListed = false;
                        if((mPrinterList)!= null){
                            for (HashMap<String, Object> item : mPrinterList) {

                                if(item.get("Target").equals(deviceInfo.getTarget())){
                                    isAlreadyListed = true;
                                    break;
                                }
                            }
                        }

                        if(!isAlreadyListed){

                            HashMap<String, Object> printerInef = new HashMap<>();
                            printerInef.put("PrinterName", deviceInfo.getDeviceName());
                            printerInef.put("Target", deviceInfo.getTarget());

                            mPrinterList.add(printerInef);
                        }

                        showPrinterList();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();

        try{

            AppUtils.hideKeyboardOnDestroy(PucReturnDepoPrintTrans_Activity.this);
            disableBluetooth();

            if (mBluetoothSocket != null) try {
                mBluetoothSocket.close();
            } catch (Exception eCloseException) {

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

        }catch (Exception e){
            AppUtils.sendExceptionMail(PucReturnDepoPrintTrans_Activity.this, e, "PucReturnDepoPrintTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, this.getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            switch (item.getItemId()) {
                case android.R.id.home:
                    AppUtils.hideKeyboardOnDestroy(PucReturnDepoPrintTrans_Activity.this);
                    disableBluetooth();
                    finish();
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    break;

                default:
                    return super.onOptionsItemSelected(item);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(PucReturnDepoPrintTrans_Activity.this, e, "PucReturnDepoPrintTrans_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, this.getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }

    public final void showPrinterList(){

        if(adapter != null){

            adapter.notifyDataSetChanged();
        }

        if(mPrinterList.size() > 0){

            layout_listView.setVisibility(View.VISIBLE);
            layout_noData.setVisibility(View.GONE);

            for (HashMap<String, Object> map : mPrinterList) {
                map.put("checked", false);
            }

        }else{

            layout_listView.setVisibility(View.GONE);
            layout_noData.setVisibility(View.VISIBLE);
        }
    }

    public final void createPucOrderPrintReceiptDataBlueTooth(){

        try{
            BluetoothSocket socket = mBluetoothSocket;
            OutputStream opstream = socket.getOutputStream();

            String title = "";
            title += EPOS2_TRUE_STRING + PucReturnDepoViewPrintTransDetail_Activity.Master.getPucName().trim() + EPOS2_FALSE_STRING;
            title += "\n";

            String address = title;
            address += ((!PucReturnDepoViewPrintTransDetail_Activity.Master.getTinNo().trim().equals("") && !PucReturnDepoViewPrintTransDetail_Activity.Master.getTinNo().trim().equalsIgnoreCase("null"))
                    ? (PucReturnDepoViewPrintTransDetail_Activity.Master.getAddress().trim() + "\nContact No : " +
                    PucReturnDepoViewPrintTransDetail_Activity.Master.getPhone().trim() + "\nTIN No : " +
                    PucReturnDepoViewPrintTransDetail_Activity.Master.getTinNo().trim()) : (PucReturnDepoViewPrintTransDetail_Activity.Master.getAddress().trim() + "\nContact No : "
                    + PucReturnDepoViewPrintTransDetail_Activity.Master.getPhone().trim())).trim();
            address += "\n";

            String title1 =  address + "           " + EPOS2_TRUE_STRING + "GOODS RETURN CHALLAN" + EPOS2_FALSE_STRING;

            title1 += "\n";
            title1 += "------------------------------------------\n";

            String  chlnNo = title1 + "GR No.           : " + PucReturnDepoViewPrintTransDetail_Activity.Master.getChlnNo();
            chlnNo += "\n";

            String  chlnDt = chlnNo + "GR Date          : " + PucReturnDepoViewPrintTransDetail_Activity.Master.getChlnDt().trim();
            chlnDt += "\n";

            String  depoName = chlnDt + "Return To        : " + PucReturnDepoViewPrintTransDetail_Activity.MasterDepo.getDepoName().trim();
            depoName += "\n";

            String  depoAddress = depoName + "Address          : " + PucReturnDepoViewPrintTransDetail_Activity.MasterDepo.getAddress().trim();
            depoAddress += "\n";

            String  depoCity = depoAddress + "City             : " + PucReturnDepoViewPrintTransDetail_Activity.MasterDepo.getCity().trim();
            depoCity += "\n";

            String title3 = depoCity + "------------------------------------------\n";

            String itemHeader = "";
            itemHeader += EPOS2_TRUE_STRING + "ItemName\n" + EPOS2_FALSE_STRING;

            String itemHeader1 = title3 + itemHeader;

            String itemHeader2 = "";
            itemHeader2 += EPOS2_TRUE_STRING + String.format("%1$-6s%2$10s%3$10s%4$15s\n","S.No.", "Qty", "Rate", "Amount") + EPOS2_FALSE_STRING;


            String itemHeader3 = itemHeader1 +  itemHeader2;

            itemHeader3 += "------------------------------------------\n";

            for (int j = 0; j < PucReturnDepoViewPrintTransDetail_Activity.MasterDetail.size(); j++) {

                String itemName = "";
                itemName += PucReturnDepoViewPrintTransDetail_Activity.MasterDetail.get(j).getItemName();

                itemName += "\n";


                String  itemDetail = "";
                itemDetail += String.format("%1$-6s%2$10s%3$10s%4$15s\n",
                        "" + (j+1),
                        "" + (PucReturnDepoViewPrintTransDetail_Activity.MasterDetail.get(j).getItemQty()),
                        "" + (PucReturnDepoViewPrintTransDetail_Activity.MasterDetail.get(j).getItemRate()),
                        "" + (PucReturnDepoViewPrintTransDetail_Activity.MasterDetail.get(j).getNetAmount()));

                itemHeader3 = itemHeader3 + itemName + itemDetail;
            }

            itemHeader3 += "------------------------------------------\n";

            if(AppController.getSpUserInfo().getString("User_Puc_State_Code", "").trim().equals("18")) {

                String Declaration = "";
                Declaration += EPOS2_TRUE_STRING + "Declaration : " + EPOS2_FALSE_STRING;
                Declaration += "Certified that the goods sold as per this bill have been purchased locally from registered dealer who have certified in the related sale bill that such goods had duly suffered tax on MRP.";

                itemHeader3 += Declaration;
            }

            itemHeader3 += "\n\n";

            String  signatoryName = EPOS2_TRUE_STRING + "                     Authorised Signatory" + EPOS2_FALSE_STRING;

            signatoryName += "\n\n\n";

            itemHeader3 += signatoryName;

            opstream.write(itemHeader3.getBytes());

            AppUtils.dismissProgressDialog();

            showRePrintDialog();

        }catch (Exception e){
            e.printStackTrace();
            AppUtils.dismissProgressDialog();
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_printer));
        }
    }

    public final void disableBluetooth(){
        try{

            if(mBluetoothAdapter != null){

                mBluetoothAdapter.disable();
            }

            if(mBluetoothAdapter != null){

                mBluetoothAdapter.cancelDiscovery();
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public final boolean createPucOrderPrintReceiptData() {
        BitmapFactory.decodeResource(PucReturnDepoPrintTrans_Activity.this.getResources(), R.drawable.ic_printer_logo);

        StringBuilder textData = new StringBuilder();
        String method = "";
        if (mPrinter == null) {
            return false;
        }

        try {
            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);

            mPrinter.addTextFont(Printer.FONT_B);

            method = "addFeedLine";
            mPrinter.addFeedLine(1);

            textData = new StringBuilder();
            textData.append(EPOS2_TRUE_STRING);

            textData.append(PucReturnDepoViewPrintTransDetail_Activity.Master.getPucName().trim());

            textData.append(EPOS2_FALSE_STRING);


            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            String puc_Name = "";
            if(PucReturnDepoViewPrintTransDetail_Activity.Master.getTinNo().trim().equals(""))
            {
                puc_Name = PucReturnDepoViewPrintTransDetail_Activity.Master.getAddress().trim() + "\nContact No : " +
                        PucReturnDepoViewPrintTransDetail_Activity.Master.getPhone().trim();
            }
            else
            {
                puc_Name = PucReturnDepoViewPrintTransDetail_Activity.Master.getAddress().trim() + "\nContact No : " +
                        PucReturnDepoViewPrintTransDetail_Activity.Master.getPhone().trim() + "\nTIN No : " +
                        PucReturnDepoViewPrintTransDetail_Activity.Master.getTinNo().trim();
            }

            method = "addFeedLine";
            mPrinter.addFeedLine(1);

            textData.append(puc_Name.trim() + "\n");

            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            method = "addTextSize";
            mPrinter.addTextSize(1, 1);

            textData = new StringBuilder();
            textData.append(EPOS2_TRUE_STRING);
            textData.append("\nGOODS RETURN CHALLAN");
            textData.append(EPOS2_FALSE_STRING);

            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            method = "addTextSize";
            mPrinter.addTextSize(1, 1);

            method = "addFeedLine";
            mPrinter.addFeedLine(1);

            textData = new StringBuilder();
            textData.append(EPOS2_TRUE_STRING);
            textData.append("----------------------------------------------------------------\n");

            textData.append(EPOS2_FALSE_STRING);

            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_LEFT);

            textData.append("GR No.         : " + PucReturnDepoViewPrintTransDetail_Activity.Master.getChlnNo() + "\n");

            textData.append("GR Date        : " + PucReturnDepoViewPrintTransDetail_Activity.Master.getChlnDt().trim() + "\n");

            textData.append("Return To      : " + PucReturnDepoViewPrintTransDetail_Activity.MasterDepo.getDepoName().trim() + "\n");

            textData.append("Address        : " + PucReturnDepoViewPrintTransDetail_Activity.MasterDepo.getAddress().trim() + "\n");

            textData.append("City           : " + PucReturnDepoViewPrintTransDetail_Activity.MasterDepo.getCity().trim() + "\n");

            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);

            method = "addTextSize";
            mPrinter.addTextSize(1, 1);

            textData = new StringBuilder();
            textData.append(EPOS2_TRUE_STRING);
            textData.append("----------------------------------------------------------------\n");
            textData.append("\n");

            textData.append(EPOS2_FALSE_STRING);

            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_LEFT);

            textData.append(EPOS2_TRUE_STRING);
            textData.append("Item Name      ");
            textData.append(EPOS2_FALSE_STRING);
            textData.append("\n");

            textData.append(EPOS2_TRUE_STRING);
            textData.append(String.format("%1$-12s%2$12s%3$20s%4$20s\n","S.No.", "Qty", "Rate", "Amount"));
            textData.append(EPOS2_FALSE_STRING);

            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            for (int j = 0; j < PucReturnDepoViewPrintTransDetail_Activity.MasterDetail.size(); j++) {

                method = "addTextAlign";
                mPrinter.addTextAlign(Printer.ALIGN_LEFT);

                textData.append(PucReturnDepoViewPrintTransDetail_Activity.MasterDetail.get(j).getItemName() + "\n");

                textData.append(String.format("%1$-12s%2$12s%3$20s%4$20s\n",
                        "" + (j+1),
                        "" + (PucReturnDepoViewPrintTransDetail_Activity.MasterDetail.get(j).getItemQty()),
                        "" + (PucReturnDepoViewPrintTransDetail_Activity.MasterDetail.get(j).getItemRate()),
                        "" + (PucReturnDepoViewPrintTransDetail_Activity.MasterDetail.get(j).getNetAmount())));

            }

            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            if(AppController.getSpUserInfo().getString("User_Puc_State_Code", "").trim().equals("18")) {
                method = "addTextAlign";
                mPrinter.addTextAlign(Printer.ALIGN_LEFT);

                textData.append(EPOS2_TRUE_STRING);
                textData.append("Declaration : ");
                textData.append(EPOS2_FALSE_STRING);
                textData.append("Certified that the goods sold as per this bill have been purchased locally from registered dealer who have certified in the related sale bill that such goods had duly suffered tax on MRP.");

                method = "addText";
                mPrinter.addText(textData.toString());
                textData.delete(0, textData.length());
            }

            method = "addFeedLine";
            mPrinter.addFeedLine(1);

            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_RIGHT);

            textData.append("\n\n");
            textData.append(EPOS2_TRUE_STRING);
            textData.append("Authorised Signatory");
            textData.append(EPOS2_FALSE_STRING);
            textData.append("\n\n");

            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            method = "addCut";
            mPrinter.addCut(Printer.CUT_FEED);

        } catch (Exception e) {
            ShowPrinterMsg.showException(e, method, PucReturnDepoPrintTrans_Activity.this);
            return false;
        }

        return true;
    }

    private boolean runPrintReceiptSequence() {
        if (!createPucOrderPrintReceiptData()) {
            return false;
        }

        if (!printData()) {
            finalizeObject();
            return false;
        }

        return true;
    }

    public final boolean printData() {
        if (mPrinter == null) {
            return false;
        }

        if (!connectPrinter()) {
            return false;
        }

        PrinterStatusInfo status = mPrinter.getStatus();

        String warningResult = ShowPrinterMsg.dispPrinterWarnings(status, this);
        if (!warningResult.equals("")){
            AppUtils.showAlertSnakeMessage(coordinatorLayout, warningResult);
        }

        boolean isSuccess = true;
        try{

            if (status != null) {

                if ((status.getConnection() == Printer.FALSE) || (status.getOnline() == Printer.FALSE)) {
                    isSuccess = false;
                }
            } else {
                isSuccess = false;
            }

        }catch (Exception e){
            isSuccess = true;
            e.printStackTrace();
        }

        if (!(isSuccess)) {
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

    private boolean connectPrinter() {
        boolean isBeginTransaction = false;

        if (mPrinter == null) {
            return false;
        }

        try {
            String address = (String) mPrinterList.get(listview_foundPrinter.getCheckedItemPosition()).get("Target");
            mPrinter.connect(address, Printer.PARAM_DEFAULT);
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

        if (!isBeginTransaction) {
            try {
                mPrinter.disconnect();
            } catch (Epos2Exception e) {
                return false;
            }
            return false;
        }

        return true;
    }

    public final void updateAppCompatButtonState(boolean state) {
        try{
            if(state){
                AppUtils.dismissProgressDialog();
            }else{
                AppUtils.showProgressDialog(PucReturnDepoPrintTrans_Activity.this);
            }
            btn_printReceipt.setEnabled(state);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public final void showRePrintDialog(){

        try{
            Dialog backDialog = AppUtils.createDialog(PucReturnDepoPrintTrans_Activity.this, false);
            backDialog.setCancelable(false);

            AppCompatTextView txt_DialogTitle = backDialog.findViewById(R.id.txt_DialogTitle);

            txt_DialogTitle.setText(getResources().getString(R.string.txt_sure_reprint));

            AppCompatTextView buttonYes = backDialog.findViewById(R.id.txt_submit);
            buttonYes.setText(getResources().getString(R.string.txt_yes));
            buttonYes.setOnClickListener(v -> {
                backDialog.dismiss();

                // the last print run released its printer: print again as the print button does
                if(mPrinter == null){
                    new RequestClickDispatcher(this, 5).onClick(v);
                    return;
                }

                if(printFrom.equals(getResources().getString(R.string.txt_USB))){
                    if (!runPrintReceiptSequence()) {
                        updateAppCompatButtonState(true);
                    }
                }

                if(printFrom.equals(getResources().getString(R.string.txt_Bluetooth))){

                    createPucOrderPrintReceiptDataBlueTooth();
                }

            });

            AppCompatTextView buttonNo = backDialog.findViewById(R.id.txt_cancel);
            buttonNo.setText(getResources().getString(R.string.txt_no));
            buttonNo.setOnClickListener(v -> backDialog.dismiss());

            backDialog.show();

        }catch (Exception e){
            AppUtils.sendExceptionMail(PucReturnDepoPrintTrans_Activity.this, e, "PucReturnDepoPrintTrans_Activity");
        }
    }

    public final void finalizeObject() {
        if (mPrinter == null) {
            return;
        }

        try{

            mPrinter.clearCommandBuffer();

            mPrinter.setReceiveEventListener(null);

            mPrinter = null;

        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
