/*
 * Checks what the bill and service-complaint screens print, and the PDF and Excel files they make,
 * driving them through the app. Printed jobs are gathered statically by Printer: setUp clears them
 * before signing in, and onlyPrinted insists on exactly one job, so every print test must print
 * once. openSavedBillPrint saves a bill for seller 11003 and opens its print screen; printOnUsb
 * then searches for a USB printer, picks the first one found and prints. The Bluetooth test skips
 * the printer class and reads the bytes written to the device's socket through a pipe.
 */
package com.obbeza.rcmbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.epson.epos2.printer.Printer;
import com.obbeza.rcmbusiness.activity.HomeDashBoard_Activity;
import com.obbeza.rcmbusiness.activity.reports.DirectSellerBillPrint_Activity;
import com.obbeza.rcmbusiness.activity.reports.ServiceComplaintPrint_Activity;
import com.obbeza.rcmbusiness.activity.reports.ServiceComplaintReport_Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.List;
import java.util.Set;

import jxl.Sheet;
import jxl.Workbook;

/**
 * The print jobs on the Epson receipt printer and the PDF and Excel files made beside them, driven
 * through the screens against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintJobsTest {

    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        // The printed-jobs list is static, so clearing it here keeps an earlier test's jobs out of
        // this one's count.
        Printer.clearPrintedDocuments();
        app.signIn();
    }

    @After
    public void tearDown() {
        app.close();
    }

    // ------------------------------------------------------------------ direct-seller bill (36)

    @Test
    public void savedBillPrintsAsATaxInvoice() {
        // Two tubes at 85 make the bill value of 170.0 that the printout shows.
        openSavedBillPrint("Herbal Toothpaste 150g", "2");
        printOnUsb();
        String printed = onlyPrinted();
        for (String line : List.of("TAX INVOICE", "Invoice No.         : 6", "Name                : Kavita Rao", "Herbal Toothpaste 150g",
                "Total Amount               :                              144.07", "Bill Value                 :                               170.0")) {
            assertTrue(printed, printed.contains(line));
        }
        // Once printed, the screen asks whether to print again.
        assertEquals(app.current().getString(R.string.txt_sure_reprint), app.message());
    }

    @Test
    public void savedBillWithoutTaxPrintsAsABillOfSupply() {
        // the free Jaggery (no GST) that came with depot bill 7055
        app.openMenu("72");
        // Receiving row 0 of menu 72 puts that depot bill's goods into stock so the Jaggery can be
        // billed next.
        AppDriver.click(app.row(R.id.listView, 0).findViewById(R.id.txt_grnReceive));
        app.settle();
        app.confirm();
        app.current().finish();
        // The screen is closed and home relaunched so menu 36 opens from the dashboard.
        app.launch(HomeDashBoard_Activity.class);
        openSavedBillPrint("Jaggery 1kg", "1");
        printOnUsb();
        String printed = onlyPrinted();
        for (String line : List.of("BILL OF SUPPLY", "Invoice No.         : 6", "Name                : Kavita Rao", "Jaggery 1kg", "60.0")) {
            assertTrue(printed, printed.contains(line));
        }
        // A bill with no GST line must not carry the tax-invoice heading as well.
        assertTrue(printed, !printed.contains("TAX INVOICE"));
    }

    @Test
    public void billIsNotPrintedBeforeAPrinterIsFoundAndChosen() {
        openSavedBillPrint("Herbal Toothpaste 150g", "2");
        // Printing before any search reports that no printer was found.
        app.tap(R.id.btn_printReceipt);
        assertEquals(app.current().getString(R.string.txt_printer_notfound), app.message());
        app.confirm();
        app.tap(R.id.btn_searchPrinter);
        // The negative button starts the USB search (as in printOnUsb), but no printer is chosen
        // from the list, so the next print asks for one to be selected.
        app.button(DialogInterface.BUTTON_NEGATIVE);
        app.tap(R.id.btn_printReceipt);
        assertEquals(app.current().getString(R.string.txt_select_printer), app.message());
        assertTrue(Printer.getPrintedDocuments().isEmpty());
    }

    @Test
    public void savedBillPrintsOnAFoundBluetoothPrinter() throws Exception {
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(device).setName("BT Printer");
        // A bonded device named BT Printer is what the Bluetooth search should list.
        shadowOf(bluetooth).setBondedDevices(Set.of(device));
        openSavedBillPrint("Herbal Toothpaste 150g", "2");
        app.tap(R.id.btn_searchPrinter);
        // The positive button takes the Bluetooth path, which asks the system to turn Bluetooth
        // on.
        app.button(DialogInterface.BUTTON_POSITIVE);
        // the user lets the system turn Bluetooth on
        shadowOf(bluetooth).setEnabled(true);
        // This hands the screen the result of its enable request, as the system would once the
        // user agrees.
        shadowOf(app.current()).receiveResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), Activity.RESULT_OK, null);
        app.settle();
        DirectSellerBillPrint_Activity screen = (DirectSellerBillPrint_Activity) app.current();
        ListView printers = screen.findViewById(R.id.listview_foundPrinter);
        View row = printers.getChildAt(0);
        assertTrue(row.isShown() && AppDriver.texts(row).contains("BT Printer"));
        AppDriver.shown(printers);
        printers.performItemClick(row, 0, 0);
        String connected = screen.getString(R.string.txt_Device_Connected);
        // The connection completes off the main thread, so the test waits for the connected toast
        // before it prints.
        app.waitFor(() -> connected.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(connected, ShadowToast.getTextOfLatestToast());
        // The 64 KiB buffer (1 << 16 = 65536 bytes) holds the whole printout, so the writer on
        // this same thread never blocks waiting for a reader.
        PipedInputStream printed = new PipedInputStream(1 << 16);
        shadowOf(screen.mBluetoothSocket).setOutputStream(new PipedOutputStream(printed));
        app.tap(R.id.btn_printReceipt);
        byte[] bytes = new byte[printed.available()];
        printed.read(bytes);
        // The bytes are decoded with the platform's default charset.
        String bill = new String(bytes);
        for (String line : List.of("TAX INVOICE", "Name             : Kavita Rao", "Herbal Toothpaste 150g", "Bill Value       :                   170.0")) {
            assertTrue(bill, bill.contains(line));
        }
        assertEquals(app.current().getString(R.string.txt_sure_reprint), app.message());
    }

    // ------------------------------------------------------------------ service complaint (90)

    @Test
    public void registeredComplaintPrintsItsWorkOrder() {
        registerComplaint();
        // Row 0 of the complaint report is the complaint just registered.
        AppDriver.click(app.row(R.id.listView, 0).findViewById(R.id.btn_print));
        app.settle();
        assertTrue(app.current() instanceof ServiceComplaintPrint_Activity);
        printOnUsb();
        String printed = onlyPrinted();
        for (String line : List.of("SERVICE WORK ORDER", "SC-0003", "Arun Joshi", "Basmati Rice 5kg", "Zip broken")) {
            assertTrue(printed, printed.contains(line));
        }
    }

    @Test
    public void registeredComplaintSharesItsWorkOrderAsPdf() throws Exception {
        registerComplaint();
        AppDriver.click(app.row(R.id.listView, 0).findViewById(R.id.btn_share));
        app.settle();
        // The text includes the receiver name typed in registerComplaint.
        String text = app.pdf("_ServiceWorkOrder_2.pdf");
        assertTrue(text, text.contains("SC-0003") && text.contains("Zip broken") && text.contains("Ravi Kumar"));
    }

    // ------------------------------------------------------------------ home screen

    @Test
    public void discontinuedProductsDownloadAsExcel() throws Exception {
        app.tap(R.id.btn_downdeactive);
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "RCMPUC.xls");
        Sheet sheet = Workbook.getWorkbook(file).getSheet(0);
        // getCell takes the column and then the row, so (1, 1) is the second column of the sheet's
        // second row.
        assertEquals(2, sheet.getRows());
        assertEquals("Tooth Powder 100g", sheet.getCell(1, 1).getContents());
    }

    // ------------------------------------------------------------------ steps

    /** Bills a product to Kavita Rao on the bill screen (36), opens the saved bill and its print screen. */
    private void openSavedBillPrint(String product, String qty) {
        app.openMenu("36");
        // The bill goes to seller number 11003, whose name the prints check as Kavita Rao.
        EditText field = app.current().findViewById(R.id.et_distriNo);
        field.requestFocus();
        AppDriver.shown(field);
        field.setText("11003");
        // Focus moves on to the product box and the looper is settled before a product is picked.
        app.current().findViewById(R.id.acedt_productName).requestFocus();
        app.settle();
        app.pickSuggestion(R.id.acedt_productName, product);
        app.type(R.id.et_quantity, qty);
        app.tap(R.id.btn_addProduct);
        app.tap(R.id.btn_save);
        // Two dialogs are confirmed after saving before the print button can be reached.
        app.confirm();
        app.confirm();
        app.tap(R.id.btn_printReceipt);
        assertTrue(app.current() instanceof DirectSellerBillPrint_Activity);
    }

    /** Registers a complaint on bill 2 (Arun Joshi, Basmati Rice 5kg) on screen 90 and goes on to its work order. */
    private void registerComplaint() {
        app.openMenu("90");
        app.type(R.id.et_billNo, "2");
        // Bill 2 and its date pick out the bill whose items the screen lists after submit.
        app.pickDate(R.id.et_billDate, 2026, 11, 20);
        app.tap(R.id.btn_submit);
        // Checking row 0's radio button chooses the item the complaint is about.
        AppDriver.click(app.row(R.id.listView, 0).findViewById(R.id.rb_item));
        app.type(R.id.et_complaintNo, "SC-0003");
        app.type(R.id.et_ReceiverName, "Ravi Kumar");
        app.type(R.id.et_remark, "Zip broken");
        app.tap(R.id.btn_save);
        app.confirm();
        assertTrue(app.current() instanceof ServiceComplaintReport_Activity);
    }

    /** On a print screen: searches the USB printers, picks the one found and prints on it. */
    private void printOnUsb() {
        app.tap(R.id.btn_searchPrinter);
        // The negative button searches for USB printers.
        app.button(DialogInterface.BUTTON_NEGATIVE);
        ListView printers = app.current().findViewById(R.id.listview_foundPrinter);
        AppDriver.shown(printers);
        // The adapter builds row 0's view so the click can be performed before the list has laid
        // out any children.
        printers.performItemClick(printers.getAdapter().getView(0, null, printers), 0, 0);
        app.settle();
        app.tap(R.id.btn_printReceipt);
    }

    /** The text of the one job the printer printed. */
    private static String onlyPrinted() {
        // More than one job, or none, fails here rather than checking the wrong text.
        assertEquals(1, Printer.getPrintedDocuments().size());
        return Printer.getPrintedDocuments().get(0).getText();
    }
}
