/*
 * Builds an invoice PDF for one sale with iText and passes the finished file to AppUtils.sharePDF.
 * Creating an instance does all the work. The constructor stores the sale list, the item rows, the
 * chosen index and the offer list. validatePrintPDFData then picks one of three layouts from the
 * bill date and, for later bills, from the taxable flag. Each layout method runs the same steps in
 * the same order: show progress, prepare a writable file, bind a PdfWriter, add the QR, shop
 * header, customer, item and totals tables, close the document, dismiss progress and share. Shop
 * details come from the store behind AppController.getSpUserInfo(); all sale figures come from
 * saleList at position and from every entry of saleDetailList.
 */
package com.obbeza.rcmbusiness.utills;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.text.format.DateFormat;

import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.pojo.DirectSellerBillSaveResult.Sale;
import com.obbeza.rcmbusiness.pojo.DirectSellerBillSaveResult.SaleDetail;
import com.obbeza.rcmbusiness.pojo.DirectSellerBillSaveResult.SaleOfferList;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * create and save
 * billing data PDF
 */

public class GenerateBillPdf {

    /**
     * Passed to every dialog helper, resource-string lookup, storage-directory call, URI check,
     * media scan and the final share call. Each failure path in the layout methods uses it to show
     * an alert.
     */
    public Context context;
    /**
     * Index into saleList of the sale being printed. It is not range-checked. An index outside the
     * list throws inside validatePrintPDFData, where the exception is printed and the progress
     * dialog dismissed, so no PDF is produced and no alert is shown.
     */
    public int position;
    /**
     * The initial empty list is replaced by the constructor argument, which may be null. The
     * header, customer and totals sections read only the element at position; the other sales are
     * ignored.
     */
    public ArrayList<Sale> saleList = new ArrayList<>();
    /**
     * Every entry is printed as an item row for the sale at position, whatever position is. The
     * bill-of-supply total is the sum of these entries.
     */
    public ArrayList<SaleDetail> saleDetailList = new ArrayList<>();
    /**
     * Optional. Each layout checks for null and empty before printing the offer-details block
     * under the signature, so a null list simply leaves that block out.
     */
    public ArrayList<SaleOfferList> salesReportOfferList = new ArrayList<>();
    /**
     * Used only for the GST sums on the tax invoice. It prints at most three decimals, drops
     * trailing zeros and adds no grouping: 13.5 prints as 13.5, 10.0 as 10 and 2.34567 as 2.346.
     * The decimal separator follows the device's default locale.
     */
    public DecimalFormat decimalFormat = new DecimalFormat("#.###");

    /**
     * Stores the arguments, then generates and shares the PDF at once, so constructing the object
     * is the whole operation. Generation runs only when both the sale list and the detail list are
     * non-null and non-empty. Otherwise AppUtils.showExceptionDialog is called and no file is
     * touched. The offer list is not checked here because each layout tests it before use. Any
     * exception is printed and swallowed, so the caller receives no failure signal and has no
     * result to inspect.
     */
    public GenerateBillPdf(Context context, ArrayList<Sale> salesList, ArrayList<SaleDetail> salesDetailList, int position, ArrayList<SaleOfferList> salesReportOfferList) {
        try {
            this.context = context;
            this.position = position;
            this.saleList = salesList;
            this.saleDetailList = salesDetailList;
            this.salesReportOfferList = salesReportOfferList;
            if (saleList != null && saleList.size() > 0 && saleDetailList != null && saleDetailList.size() > 0) {
                validatePrintPDFData();
            } else {
                AppUtils.showExceptionDialog(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * generate New GST Bill Of Supply Receipt Data PDF
     */
    public final void createDirectSellerNewGSTBillOfSupplyReceiptDataPDF() {
        // Bill-of-supply layout for GST-era bills that are not flagged taxable. It has no tax
        // columns, takes its total from a local sum of line totals and may add a composite-dealer
        // line. The Document is created before the try so the finally block can close it on every
        // exit, including the early returns.
        Document document = new Document();
        File StorageDir = null, myFile = null;
        String fileName;

        // The name is the current time, then _Invoice_, then the bill number plus .pdf. For
        // example, bill number 105 gives a name ending in _Invoice_105.pdf. The hh field of this
        // Android formatter is a 12-hour clock and no AM/PM marker is added. This runs before the
        // try, so an exception from getBillNo reaches validatePrintPDFData's catch, before any
        // progress dialog exists.
        fileName = DateFormat.format("yyyy-MM-dd_hh:mm:ss", new Date()).toString() + "_Invoice_" +
                saleList.get(position).getBillNo() + ".pdf";
        try {
            // From this point every exit dismisses the progress dialog. Each early return
            // dismisses it before showing its alert, and the finally block dismisses it again.
            AppUtils.showProgressDialog(context);
            // The directory must be non-null, must exist, and AppUtils.getValidURIFromFile must
            // return a non-null URI for it. A missing directory gives the create-directory alert;
            // a directory without a URI gives the directory-access alert. Both cases return before
            // any file is made.
            StorageDir = AppUtils.getFileStorageDir(context);
            if (StorageDir != null && StorageDir.exists()) {
                if (AppUtils.getValidURIFromFile(context, StorageDir) == null) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.alertDialog(context, context.getResources().getString(R.string.txt_directoryaccess_exception));
                    return;
                }
            } else {
                AppUtils.dismissProgressDialog();
                AppUtils.alertDialog(context, context.getResources().getString(R.string.txt_directorycreate_exception));
                return;
            }
            // The name is resolved inside the checked directory. An existing file of the same name
            // is reused rather than replaced at this step; the output stream below truncates it.
            myFile = new File(StorageDir, fileName);
            try {
                if (!myFile.exists()) {
                    // The file is created empty first so that its permissions and URI can be
                    // checked before iText writes to it. The boolean result of createNewFile is
                    // ignored; the existence check below decides.
                    myFile.createNewFile();
                }
                // Asks the platform media scanner to scan the path. At this moment the file exists
                // but holds no PDF bytes yet. No callback is given, so nothing waits for the scan.
                MediaScannerConnection.scanFile(context, new String[]{myFile.getAbsolutePath()}, null, null);
                // The one-argument setReadable and setWritable change only the owner's permission.
                // Their results are ignored; the combined check just below judges the outcome.
                myFile.setReadable(true);
                myFile.setWritable(true);
                // If the file still does not exist or cannot be read or written,
                // FileUtils.generateFileName supplies another File in the same directory from the
                // same base name. The replacement is then judged by the same checks below as any
                // other file.
                if (!myFile.exists() || !myFile.canRead() || !myFile.canWrite()) {
                    myFile = FileUtils.generateFileName(fileName, StorageDir);
                }
            } catch (Exception e) {
                // A failure in creation, scanning or permission setting is only printed. myFile
                // keeps its last value, and the validation that follows rejects it if it is still
                // unusable.
                e.printStackTrace();
            }

            // There are three outcomes. A null file, or one that is missing, unreadable or
            // unwritable, gives the file-create alert. A usable file for which getValidURIFromFile
            // returns null gives the file-access alert. Only a usable file with a URI goes on to
            // PDF writing.
            if (myFile != null) {
                if (myFile.exists() && myFile.canRead() && myFile.canWrite()) {
                    if (AppUtils.getValidURIFromFile(context, myFile) == null) {
                        AppUtils.dismissProgressDialog();
                        AppUtils.alertDialog(context, context.getResources().getString(R.string.txt_fileaccess_exception));
                        return;
                    }
                } else {
                    AppUtils.dismissProgressDialog();
                    AppUtils.alertDialog(context, context.getResources().getString(R.string.txt_filecreate_exception));
                    return;
                }
            } else {
                AppUtils.dismissProgressDialog();
                AppUtils.alertDialog(context, context.getResources().getString(R.string.txt_filecreate_exception));
                return;
            }

            // The stream is opened on the absolute path, which truncates any existing content. If
            // opening fails, the exception is printed and fOut stays null. No writer is bound
            // then, but the content steps below still run.
            FileOutputStream fOut = null;
            try {
                fOut = new FileOutputStream(myFile.getAbsolutePath() + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (fOut != null) {
                    // PdfWriter.getInstance binds the document to the stream. It has to happen
                    // before document.open so that every table added afterwards is written into
                    // this file.
                    PdfWriter.getInstance(document, fOut);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Everything from open to the last table shares one catch. An exception in any
                // table skips the tables after it, but the close and share steps after the catch
                // still run with what was added.
                document.open();

                // Add Invoice QR Image
                if (saleList.get(position).getQrCode() != null && !saleList.get(position).getQrCode().equalsIgnoreCase("null") && !saleList.get(position).getQrCode().isEmpty()) {
                    // The QR row is added only when the sale's QR text is non-null, not the
                    // literal text null in any case and not empty, and only when
                    // AppUtils.getImageCell returns a cell. The relative widths 17, 66 and 17 put
                    // the image between two blank cells, in a table half the page width and
                    // aligned left.
                    PdfPCell pdfPImageCell = AppUtils.getImageCell(saleList.get(position).getQrCode());
                    if (pdfPImageCell != null) {
                        PdfPTable table = new PdfPTable(new float[]{17f, 66f, 17f});
                        table.setWidthPercentage(50);
                        table.setHorizontalAlignment(Element.ALIGN_LEFT);
                        table.addCell(AppUtils.getIRDCellLeft("  "));
                        table.addCell(pdfPImageCell);
                        table.addCell(AppUtils.getIRDCellLeft("  "));
                        document.add(table);
                    }
                }

                // The shop header is one text block built from the user-info store. Each missing
                // key reads as empty text and is trimmed, so absent parts still leave their
                // separators. For example, an empty city yields two commas in a row between
                // address and district.
                String shopAddress;
                // The GST line is included only when the stored GST number, trimmed, is neither
                // empty nor the text null in any case. For example, a stored value of spaces trims
                // to empty and takes the shorter branch. Both branches end with the FSSAI licence
                // line.
                if (!AppController.getSpUserInfo().getString("User_Puc_GSTNo", "").trim().equals("") && !AppController.getSpUserInfo().getString("User_Puc_GSTNo", "").trim().equalsIgnoreCase("null")) {
                    shopAddress = AppController.getSpUserInfo().getString("sp_user_Puc_Address", "").trim() + ", "
                            + AppController.getSpUserInfo().getString("User_Puc_City", "").trim() + ", "
                            + AppController.getSpUserInfo().getString("User_Puc_District", "").trim() + ", "
                            + AppController.getSpUserInfo().getString("User_Puc_State_Name", "").trim() + ", "
                            + "Pin Code : " + AppController.getSpUserInfo().getString("User_Puc_PinCode", "").trim() + ", "
                            + "Contact No : " + AppController.getSpUserInfo().getString("User_Puc_Phone", "").trim() + ", "
                            + AppController.getSpUserInfo().getString("User_Puc_Mobile", "").trim() + "\n"
                            + "GST No : " + AppController.getSpUserInfo().getString("User_Puc_GSTNo", "").trim() + ", "
                            + "FSSAI Licence No : " + AppController.getSpUserInfo().getString("User_Puc_FoodLicenceNo", "").trim() + "\n";
                } else {
                    shopAddress = AppController.getSpUserInfo().getString("sp_user_Puc_Address", "").trim() + ", "
                            + AppController.getSpUserInfo().getString("User_Puc_City", "").trim() + ", "
                            + AppController.getSpUserInfo().getString("User_Puc_District", "").trim() + ", "
                            + AppController.getSpUserInfo().getString("User_Puc_State_Name", "").trim() + ", "
                            + "Pin Code : " + AppController.getSpUserInfo().getString("User_Puc_PinCode", "").trim() + ", "
                            + "Contact No : " + AppController.getSpUserInfo().getString("User_Puc_Phone", "").trim() + ", "
                            + AppController.getSpUserInfo().getString("User_Puc_Mobile", "").trim() + "\n"
                            + "FSSAI Licence No : " + AppController.getSpUserInfo().getString("User_Puc_FoodLicenceNo", "").trim() + "\n";
                }

                // This is a one-column header table at half the page width, aligned left. It holds
                // the shop name, the address block trimmed of its trailing newline, a spacer, the
                // title and a dashed rule.
                PdfPTable table3 = new PdfPTable(1);
                table3.setWidthPercentage(50);
                table3.setHorizontalAlignment(Element.ALIGN_LEFT);
                table3.addCell(AppUtils.getDescCellCenter(AppController.getSpUserInfo().getString("sp_user_Puc_Name", "").trim()));
                table3.addCell(AppUtils.getDescCellCenter(shopAddress.trim()));
                table3.addCell(AppUtils.getDescCellCenter(" "));
                table3.addCell(AppUtils.getDescBoldCell("BILL OF SUPPLY"));
                // The composite-dealer line appears only when the stored flag, trimmed, is exactly
                // Y. A lowercase y, or any other text, leaves it out. Only this layout prints the
                // line.
                if (AppController.getSpUserInfo().getString("User_Puc_Composit_Scm", "").trim().equals("Y"))
                    table3.addCell(AppUtils.getDescCellCenter("Composit Dealer"));
                table3.addCell(AppUtils.getDescCellCenter("------------------------------------------------------------------------------------------------"));
                document.add(table3);


                // A three-column table holds label, colon and value with relative widths 30, 5 and
                // 65. Each value is concatenated onto empty text, so a null getter prints the word
                // null instead of throwing.
                PdfPTable table1 = new PdfPTable(new float[]{30f, 5f, 65f});
                table1.setWidthPercentage(50);
                table1.setHorizontalAlignment(Element.ALIGN_LEFT);

                table1.addCell(AppUtils.getIRDCellLeft("Name"));
                table1.addCell(AppUtils.getIRDCellLeft(" : "));
                table1.addCell(AppUtils.getIRDCellLeft("" + saleList.get(position).getPName()));
                table1.addCell(AppUtils.getIRDCellLeft("Id/Reference No."));
                table1.addCell(AppUtils.getIRDCellLeft(" : "));
                table1.addCell(AppUtils.getIRDCellLeft("" + saleList.get(position).getPCode()));
                // The PAN row is always printed. Its value is left blank when the PAN is null,
                // empty after trimming, the text null or the text 0. Only the value cell changes,
                // so the table keeps the same number of rows.
                if (saleList.get(position).getPanNo() != null && !saleList.get(position).getPanNo().trim().isEmpty() && !saleList.get(position).getPanNo().trim().equalsIgnoreCase("null") && !saleList.get(position).getPanNo().trim().equalsIgnoreCase("0")) {
                    table1.addCell(AppUtils.getIRDCellLeft("Pan No."));
                    table1.addCell(AppUtils.getIRDCellLeft(" : "));
                    table1.addCell(AppUtils.getIRDCellLeft("" + saleList.get(position).getPanNo()));
                } else {
                    table1.addCell(AppUtils.getIRDCellLeft("Pan No."));
                    table1.addCell(AppUtils.getIRDCellLeft(" : "));
                    table1.addCell(AppUtils.getIRDCellLeft(""));
                }
                table1.addCell(AppUtils.getIRDCellLeft("Invoice No."));
                table1.addCell(AppUtils.getIRDCellLeft(" : "));
                table1.addCell(AppUtils.getIRDCellLeft("" + saleList.get(position).getBillNo()));
                table1.addCell(AppUtils.getIRDCellLeft("Invoice Date"));
                table1.addCell(AppUtils.getIRDCellLeft(" : "));
                table1.addCell(AppUtils.getIRDCellLeft("" + saleList.get(position).getBillDate()));
                // The GST row uses the same blank-value rule as PAN except that 0 is not filtered.
                // A GST number of 0 is therefore printed as 0.
                if (saleList.get(position).getGSTNo() != null && !saleList.get(position).getGSTNo().trim().isEmpty() && !saleList.get(position).getGSTNo().trim().equalsIgnoreCase("null")) {
                    table1.addCell(AppUtils.getIRDCellLeft("GST No."));
                    table1.addCell(AppUtils.getIRDCellLeft(" : "));
                    table1.addCell(AppUtils.getIRDCellLeft("" + saleList.get(position).getGSTNo()));
                } else {
                    table1.addCell(AppUtils.getIRDCellLeft("GST No."));
                    table1.addCell(AppUtils.getIRDCellLeft(" : "));
                    table1.addCell(AppUtils.getIRDCellLeft(""));
                }

                // The IRN row is added only when a value is present, so the table gains a fourth
                // column set only for e-invoiced sales. This test does not trim, so a value made
                // only of spaces still produces the row.
                if (saleList.get(position).getIRNNo() != null && !saleList.get(position).getIRNNo().isEmpty() && !saleList.get(position).getIRNNo().equalsIgnoreCase("null")) {
                    table1.addCell(AppUtils.getIRDCellLeft( "E-Invoice IRN No."));
                    table1.addCell(AppUtils.getIRDCellLeft( " : "));
                    table1.addCell(AppUtils.getIRDCellLeft("" + saleList.get(position).getIRNNo()));
                }

                // The closing dashed rule gets colspan 3 so that it fills a whole row of the
                // three-column table by itself, and it has no border.
                PdfPCell pdfPCell = AppUtils.getDescCellCenter("------------------------------------------------------------------------------------------------");
                pdfPCell.setColspan(3);
                pdfPCell.setBorder(Rectangle.NO_BORDER);
                table1.addCell(pdfPCell);
                document.add(table1);

                // The item table has six equal columns at half the page width. Each header row and
                // each item starts with a cell from an AppUtils name helper. It then adds the same
                // number of further cells for its variant, twelve with PV and six without, so each
                // value sits under its heading.
                PdfPTable table4 = new PdfPTable(6);
                table4.setWidthPercentage(50);
                table4.setHorizontalAlignment(Element.ALIGN_LEFT);
                table4.setWidths(new float[]{2f, 2f, 2f, 2f, 2f, 2f});
                table4.addCell(AppUtils.addHeadingProductName("Product Name"));
                // The PV variant is chosen when the sale's business volume is not 0.0. Negative
                // values and NaN also count as non-zero. With 0.0, the PV and TotalPV columns are
                // left out, and so is the Total P.V. line in the totals table.
                if (saleList.get(position).getBusVol() != 0.0 && saleList.get(position).getBusVol() != 0.0) {
                    table4.addCell(AppUtils.getBillHeaderCell("Qty"));
                    table4.addCell(AppUtils.getBillHeaderCell("Rate"));
                    table4.addCell(AppUtils.getBillHeaderCell("PV"));
                    table4.addCell(AppUtils.getBillHeaderCell(""));
                    table4.addCell(AppUtils.getBillHeaderCell(""));
                    table4.addCell(AppUtils.getBillHeaderCell(""));
                    table4.addCell(AppUtils.getBillHeaderCell(""));
                    // Amt and TotalAmt both receive item.getTotal() in every row below, so on this
                    // bill the two columns always show the same number.
                    table4.addCell(AppUtils.getBillHeaderCell("Amt"));
                    table4.addCell(AppUtils.getBillHeaderCell("TotalPV"));
                    table4.addCell(AppUtils.getBillHeaderCell("TotalAmt"));
                    table4.addCell(AppUtils.getBillHeaderCell(""));
                    table4.addCell(AppUtils.getBillHeaderCell(""));
                } else {
                    table4.addCell(AppUtils.getBillHeaderCell("Qty"));
                    table4.addCell(AppUtils.getBillHeaderCell("Rate"));
                    table4.addCell(AppUtils.getBillHeaderCell("Amt"));
                    table4.addCell(AppUtils.getBillHeaderCell("TotalAmt"));
                    table4.addCell(AppUtils.getBillHeaderCell(""));
                    table4.addCell(AppUtils.getBillHeaderCell(""));
                }
                // The business-volume test is repeated for each item, but it reads the same sale
                // every time. Every item therefore uses the same variant as the header row above.
                for (SaleDetail item : saleDetailList) {
                    if (saleList.get(position).getBusVol() != 0.0 && saleList.get(position).getBusVol() != 0.0) {
                        // On this layout the Rate column shows item.getItemRate(), while the tax
                        // invoice shows item.getRate(). The PV column takes item.getBV() and
                        // TotalPV takes item.getTotalBv().
                        table4.addCell(AppUtils.addProductName("" + item.getItemName()));
                        table4.addCell(AppUtils.getBillRowCell("" + item.getQty()));
                        table4.addCell(AppUtils.getBillRowCell("" + item.getItemRate()));
                        table4.addCell(AppUtils.getBillRowCell("" + item.getBV()));
                        table4.addCell(AppUtils.getBillRowCell(""));
                        table4.addCell(AppUtils.getBillRowCell(""));
                        table4.addCell(AppUtils.getBillRowCell(""));
                        table4.addCell(AppUtils.getBillRowCell(""));
                        table4.addCell(AppUtils.getBillRowCell("" + item.getTotal()));
                        table4.addCell(AppUtils.getBillRowCell("" + item.getTotalBv()));
                        table4.addCell(AppUtils.getBillRowCell("" + item.getTotal()));
                        table4.addCell(AppUtils.getBillRowCell(""));
                        table4.addCell(AppUtils.getBillRowCell(""));

                    } else {
                        // The non-PV row is name, quantity, rate, the line total twice, then two
                        // blank cells. That is the same seven-cell shape as the non-PV header.
                        table4.addCell(AppUtils.addProductName("" + item.getItemName()));
                        table4.addCell(AppUtils.getBillRowCell("" + item.getQty()));
                        table4.addCell(AppUtils.getBillRowCell("" + item.getItemRate()));
                        table4.addCell(AppUtils.getBillRowCell("" + item.getTotal()));
                        table4.addCell(AppUtils.getBillRowCell("" + item.getTotal()));
                        table4.addCell(AppUtils.getBillRowCell(""));
                        table4.addCell(AppUtils.getBillRowCell(""));
                    }
                }

                // This rule has colspan 6 so that it covers the full width of the item table below
                // the last row.
                PdfPCell pdfPCell1 = AppUtils.getDescCellCenter("------------------------------------------------------------------------------------------------");
                pdfPCell1.setColspan(6);
                pdfPCell1.setBorder(Rectangle.NO_BORDER);
                table4.addCell(pdfPCell1);
                document.add(table4);

                // The totals table uses relative widths 30, 6 and 65, with a slightly wider colon
                // column than the customer table. It is also half width and aligned left.
                PdfPTable table5 = new PdfPTable(new float[]{30f, 6f, 65f});
                table5.setWidthPercentage(50);
                table5.setHorizontalAlignment(Element.ALIGN_LEFT);
                table5.addCell(AppUtils.getIRDCellLeft("Total Amount"));
                table5.addCell(AppUtils.getIRDCellLeft(" : "));
                // Total Amount is the sum of line totals from getNewGSTBillOfSupplyTotalAmount,
                // printed as a plain double such as 100.0 rather than through decimalFormat. The
                // tax invoice prints the sale's TNetAmt here instead.
                table5.addCell(AppUtils.getIRDCellRight("" + getNewGSTBillOfSupplyTotalAmount()));
                table5.addCell(AppUtils.getIRDCellLeft("Discount"));
                table5.addCell(AppUtils.getIRDCellLeft(" : "));
                // Discount and Round off are printed as the sale carries them. Nothing here adds
                // them to or subtracts them from the displayed totals.
                table5.addCell(AppUtils.getIRDCellRight("" + saleList.get(position).getDiscount()));
                table5.addCell(AppUtils.getIRDCellLeft("Round off"));
                table5.addCell(AppUtils.getIRDCellLeft(" : "));
                table5.addCell(AppUtils.getIRDCellRight("" + saleList.get(position).getRoundOff()));

                // Total P.V. appears only in the PV variant. It sits between Round off and Bill
                // Value, and its bold cells match Bill Value.
                if (saleList.get(position).getBusVol() != 0.0 && saleList.get(position).getBusVol() != 0.0) {
                    table5.addCell(AppUtils.getIRDCellLeftBOLD("Total P.V."));
                    table5.addCell(AppUtils.getIRDCellLeftBOLD(" : "));
                    table5.addCell(AppUtils.getIRDCellRightBOLD("" + saleList.get(position).getBusVol()));
                }

                table5.addCell(AppUtils.getIRDCellLeftBOLD("Bill Value"));
                table5.addCell(AppUtils.getIRDCellLeftBOLD(" : "));
                table5.addCell(AppUtils.getIRDCellRightBOLD("" + saleList.get(position).getBillValue()));
                table5.addCell(AppUtils.getIRDCellLeft("Deduct Balance"));
                table5.addCell(AppUtils.getIRDCellLeft(" : "));
                // Deduct Balance and Deduct Offer Amt are the two amounts subtracted from Bill
                // Value to give the net payable further down.
                table5.addCell(AppUtils.getIRDCellRight("" + saleList.get(position).getDeductFromLedger()));
                table5.addCell(AppUtils.getIRDCellLeft("Deduct Offer Amt"));
                table5.addCell(AppUtils.getIRDCellLeft(" : "));
                table5.addCell(AppUtils.getIRDCellRight("" + saleList.get(position).getNutri_Deduct()));

                pdfPCell1 = AppUtils.getDescCellCenter("------------------------------------------------------------------------------------------------");
                pdfPCell1.setColspan(3);
                pdfPCell1.setBorder(Rectangle.NO_BORDER);
                table5.addCell(pdfPCell1);
                // Net payable is bill value minus the sum of the ledger deduction and the offer
                // deduction. Each double is turned into a BigDecimal from its decimal string, so
                // the subtraction adds no binary rounding. For example, 100.1 − (20.05 + 0.05)
                // gives exactly 80.0, printed as 80.0. A negative result is printed as it is.
                double netAmountPayable = BigDecimal.valueOf(saleList.get(position).getBillValue()).subtract(BigDecimal.valueOf(saleList.get(position).getDeductFromLedger()).add(BigDecimal.valueOf(saleList.get(position).getNutri_Deduct()))).doubleValue();
                table5.addCell(AppUtils.getIRDCellLeftBOLD("Net Amt Payable"));
                table5.addCell(AppUtils.getIRDCellLeftBOLD(" : "));
                table5.addCell(AppUtils.getIRDCellRightBOLD("" + netAmountPayable));
                pdfPCell1 = AppUtils.getDescCellCenter("------------------------------------------------------------------------------------------------");
                pdfPCell1.setColspan(3);
                pdfPCell1.setBorder(Rectangle.NO_BORDER);
                table5.addCell(pdfPCell1);

                // Three blank full-width rows come before the Authorised Signatory line and two
                // come after it. Each has colspan 3 and no border.
                pdfPCell1 = AppUtils.getDescCellRight(" ");
                pdfPCell1.setColspan(3);
                pdfPCell1.setBorder(Rectangle.NO_BORDER);
                table5.addCell(pdfPCell1);

                pdfPCell1 = AppUtils.getDescCellRight(" ");
                pdfPCell1.setColspan(3);
                pdfPCell1.setBorder(Rectangle.NO_BORDER);
                table5.addCell(pdfPCell1);

                pdfPCell1 = AppUtils.getDescCellRight(" ");
                pdfPCell1.setColspan(3);
                pdfPCell1.setBorder(Rectangle.NO_BORDER);
                table5.addCell(pdfPCell1);

                pdfPCell1 = AppUtils.getDescCellRight("Authorised Signatory");
                pdfPCell1.setColspan(3);
                pdfPCell1.setBorder(Rectangle.NO_BORDER);
                table5.addCell(pdfPCell1);

                pdfPCell1 = AppUtils.getDescCellRight(" ");
                pdfPCell1.setColspan(3);
                pdfPCell1.setBorder(Rectangle.NO_BORDER);
                table5.addCell(pdfPCell1);

                pdfPCell1 = AppUtils.getDescCellRight(" ");
                pdfPCell1.setColspan(3);
                pdfPCell1.setBorder(Rectangle.NO_BORDER);
                table5.addCell(pdfPCell1);

                // Offer details follow the signature block when the list is non-empty. A heading
                // comes first, then one full-width line per offer in the form name : amount. For
                // example, an offer named Offer A with amount 50.0 prints Offer A : 50.0.
                if (salesReportOfferList != null && salesReportOfferList.size() > 0) {
                    pdfPCell1 = AppUtils.getDescCellLeft("* Deduct Offer Amt Details");
                    pdfPCell1.setColspan(3);
                    pdfPCell1.setBorder(Rectangle.NO_BORDER);
                    table5.addCell(pdfPCell1);
                    for (SaleOfferList item : salesReportOfferList) {
                        pdfPCell1 = AppUtils.getDescCellLeft(item.getOfferName() + " : " + item.getAmount());
                        pdfPCell1.setColspan(3);
                        pdfPCell1.setBorder(Rectangle.NO_BORDER);
                        table5.addCell(pdfPCell1);
                    }
                }
                // The totals table, with the signature and offer rows, is added in one call. An
                // exception before this point means none of it reaches the document.
                document.add(table5);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Closing finishes the PDF. Because of the inner catch, this and the share step run
            // even when a table failed, so the shared file then holds only the tables added before
            // the error.
            document.close();
            AppUtils.dismissProgressDialog();

            // The file passed to AppUtils.sharePDF is the one validated above. That may be the
            // replacement from FileUtils.generateFileName rather than the first name.
            AppUtils.sharePDF(context, myFile);

        } catch (Exception e) {
            // Errors outside the content block land here, for example from the storage helpers or
            // from sharing. The exception is printed and progress is dismissed; nothing is shown
            // to the user.
            e.printStackTrace();
            AppUtils.dismissProgressDialog();
        } finally {
            // finally runs on every exit, including the early returns. Progress is dismissed and
            // close is called again, including on a document that was never opened because
            // validation returned early.
            AppUtils.dismissProgressDialog();
            document.close();
        }

    }

    /**
     * generate New GST Tax Bill Receipt Data PDF
     */
    public final void createDirectSellerNewGSTTaxBillReceiptDataPDF() {
        // Tax-invoice layout for GST-era bills flagged taxable. It adds per-item GST rates, tax
        // amounts and HSN codes. The summed tax is split as IGST, or as CGST, SGST and one
        // extra-tax line, depending on the sale's GST type. File preparation, writer binding and
        // error handling follow the same sequence as the bill-of-supply method.
        Document document = new Document();
        File StorageDir = null, myFile = null;
        String fileName;

        // This is the same name pattern as the other layouts: the current time to the second, then
        // _Invoice_ and the bill number. It is built before the try, so a failing getter reaches
        // validatePrintPDFData's catch.
        fileName = DateFormat.format("yyyy-MM-dd_hh:mm:ss", new Date()).toString() + "_Invoice_" +
                saleList.get(position).getBillNo() + ".pdf";
        try {
            // Progress and directory checks match the bill-of-supply method. A missing directory,
            // or one without a URI, dismisses progress, shows its alert and returns.
            AppUtils.showProgressDialog(context);
            StorageDir = AppUtils.getFileStorageDir(context);
            if (StorageDir != null && StorageDir.exists()) {
                if (AppUtils.getValidURIFromFile(context, StorageDir) == null) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.alertDialog(context, context.getResources().getString(R.string.txt_directoryaccess_exception));
                    return;
                }
            } else {
                AppUtils.dismissProgressDialog();
                AppUtils.alertDialog(context, context.getResources().getString(R.string.txt_directorycreate_exception));
                return;
            }
            // The file is created if absent, then scanned, and its owner permissions are set. If
            // it is still unusable, it is swapped for FileUtils.generateFileName's result, as in
            // the bill-of-supply path.
            myFile = new File(StorageDir, fileName);
            try {
                if (!myFile.exists()) {
                    myFile.createNewFile();
                }
                MediaScannerConnection.scanFile(context, new String[]{myFile.getAbsolutePath()}, null, null);
                myFile.setReadable(true);
                myFile.setWritable(true);
                if (!myFile.exists() || !myFile.canRead() || !myFile.canWrite()) {
                    myFile = FileUtils.generateFileName(fileName, StorageDir);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Only an existing, readable, writable file with a non-null URI continues. Each other
            // case dismisses progress, shows the file-create or file-access alert and returns.
            if (myFile != null) {
                if (myFile.exists() && myFile.canRead() && myFile.canWrite()) {
                    if (AppUtils.getValidURIFromFile(context, myFile) == null) {
                        AppUtils.dismissProgressDialog();
                        AppUtils.alertDialog(context, context.getResources().getString(R.string.txt_fileaccess_exception));
                        return;
                    }
                } else {
                    AppUtils.dismissProgressDialog();
                    AppUtils.alertDialog(context, context.getResources().getString(R.string.txt_filecreate_exception));
                    return;
                }
            } else {
                AppUtils.dismissProgressDialog();
                AppUtils.alertDialog(context, context.getResources().getString(R.string.txt_filecreate_exception));
                return;
            }

            FileOutputStream fOut = null;
            try {
                // Passing append as false truncates any existing content. That matches the
                // path-string form used by the other two layouts.
                fOut = new FileOutputStream(myFile, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // When the stream could not be opened, no PdfWriter is bound. Open and the content
                // steps below still run.
                if (fOut != null)
                    PdfWriter.getInstance(document, fOut);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // One catch covers all content. A failure anywhere, for example a null GST type,
                // stops the remaining tables, but close and share after the catch still run.
                document.open();

                // Add Invoice QR Image
                if (saleList.get(position).getQrCode() != null && !saleList.get(position).getQrCode().equalsIgnoreCase("null") && !saleList.get(position).getQrCode().isEmpty()) {
                    // The QR block is the same as in the bill of supply. It is skipped when the
                    // code is null, empty or the text null, or when no image cell can be made.
                    PdfPCell pdfPImageCell = AppUtils.getImageCell(saleList.get(position).getQrCode());
                    if (pdfPImageCell != null) {
                        PdfPTable table = new PdfPTable(new float[]{17f, 66f, 17f});
                        table.setWidthPercentage(50);
                        table.setHorizontalAlignment(Element.ALIGN_LEFT);
                        table.addCell(AppUtils.getIRDCellLeft( "  "));
                        table.addCell(pdfPImageCell);
                        table.addCell(AppUtils.getIRDCellLeft("  "));
                        document.add(table);
                    }
                }

                // The header text is built as in the bill of supply, with the GST line only for a
                // stored GST number that is neither empty nor null after trimming.
                String shopAddress;
                if (!AppController.getSpUserInfo().getString("User_Puc_GSTNo", "").trim().equals("") && !AppController.getSpUserInfo().getString("User_Puc_GSTNo", "").trim().equalsIgnoreCase("null")) {
                    shopAddress = AppController.getSpUserInfo().getString("sp_user_Puc_Address", "").trim() + ", "
                            + AppController.getSpUserInfo().getString("User_Puc_City", "").trim() + ", "
                            + AppController.getSpUserInfo().getString("User_Puc_District", "").trim() + ", "
                            + AppController.getSpUserInfo().getString("User_Puc_State_Name", "").trim() + ", "
                            + "Pin Code : " + AppController.getSpUserInfo().getString("User_Puc_PinCode", "").trim() + ", "
                            + "Contact No : " + AppController.getSpUserInfo().getString("User_Puc_Phone", "").trim() + ", "
                            + AppController.getSpUserInfo().getString("User_Puc_Mobile", "").trim() + "\n"
                            + "GST No : " + AppController.getSpUserInfo().getString("User_Puc_GSTNo", "").trim() + ", "
                            + "FSSAI Licence No : " + AppController.getSpUserInfo().getString("User_Puc_FoodLicenceNo", "").trim() + "\n";
                } else {
                    shopAddress = AppController.getSpUserInfo().getString("sp_user_Puc_Address", "").trim() + ", "
                            + AppController.getSpUserInfo().getString("User_Puc_City", "").trim() + ", "
                            + AppController.getSpUserInfo().getString("User_Puc_District", "").trim() + ", "
                            + AppController.getSpUserInfo().getString("User_Puc_State_Name", "").trim() + ", "
                            + "Pin Code : " + AppController.getSpUserInfo().getString("User_Puc_PinCode", "").trim() + ", "
                            + "Contact No : " + AppController.getSpUserInfo().getString("User_Puc_Phone", "").trim() + ", "
                            + AppController.getSpUserInfo().getString("User_Puc_Mobile", "").trim() + "\n"
                            + "FSSAI Licence No : " + AppController.getSpUserInfo().getString("User_Puc_FoodLicenceNo", "").trim() + "\n";
                }

                PdfPTable table3 = new PdfPTable(1);
                table3.setWidthPercentage(50);
                table3.setHorizontalAlignment(Element.ALIGN_LEFT);
                table3.addCell(AppUtils.getDescCellCenter(AppController.getSpUserInfo().getString("sp_user_Puc_Name", "").trim()));
                table3.addCell(AppUtils.getDescCellCenter(shopAddress.trim()));
                table3.addCell(AppUtils.getDescCellCenter(" "));
                // The title is always TAX INVOICE, and this layout never adds the composite-dealer
                // line, whatever the stored flag holds.
                table3.addCell(AppUtils.getDescBoldCell("TAX INVOICE"));
                table3.addCell(AppUtils.getDescCellCenter("------------------------------------------------------------------------------------------------"));
                document.add(table3);

                // The customer rows match the bill of supply. PAN is blank when missing or 0, GST
                // is blank when missing, and the IRN row appears only when a value is present.
                PdfPTable table1 = new PdfPTable(new float[]{30f, 5f, 65f});
                table1.setWidthPercentage(50);
                table1.setHorizontalAlignment(Element.ALIGN_LEFT);

                table1.addCell(AppUtils.getIRDCellLeft("Name"));
                table1.addCell(AppUtils.getIRDCellLeft(" : "));
                table1.addCell(AppUtils.getIRDCellLeft("" + saleList.get(position).getPName()));
                table1.addCell(AppUtils.getIRDCellLeft("Id/Reference No."));
                table1.addCell(AppUtils.getIRDCellLeft(" : "));
                table1.addCell(AppUtils.getIRDCellLeft("" + saleList.get(position).getPCode()));
                if (saleList.get(position).getPanNo() != null && !saleList.get(position).getPanNo().trim().isEmpty() && !saleList.get(position).getPanNo().trim().equalsIgnoreCase("null") && !saleList.get(position).getPanNo().trim().equalsIgnoreCase("0")) {
                    table1.addCell(AppUtils.getIRDCellLeft("Pan No."));
                    table1.addCell(AppUtils.getIRDCellLeft(" : "));
                    table1.addCell(AppUtils.getIRDCellLeft("" + saleList.get(position).getPanNo()));
                } else {
                    table1.addCell(AppUtils.getIRDCellLeft("Pan No."));
                    table1.addCell(AppUtils.getIRDCellLeft(" : "));
                    table1.addCell(AppUtils.getIRDCellLeft(""));
                }
                table1.addCell(AppUtils.getIRDCellLeft("Invoice No."));
                table1.addCell(AppUtils.getIRDCellLeft(" : "));
                table1.addCell(AppUtils.getIRDCellLeft("" + saleList.get(position).getBillNo()));
                table1.addCell(AppUtils.getIRDCellLeft("Invoice Date"));
                table1.addCell(AppUtils.getIRDCellLeft(" : "));
                table1.addCell(AppUtils.getIRDCellLeft("" + saleList.get(position).getBillDate()));
                if (saleList.get(position).getGSTNo() != null && !saleList.get(position).getGSTNo().trim().isEmpty() && !saleList.get(position).getGSTNo().trim().equalsIgnoreCase("null")) {
                    table1.addCell(AppUtils.getIRDCellLeft("GST No."));
                    table1.addCell(AppUtils.getIRDCellLeft(" : "));
                    table1.addCell(AppUtils.getIRDCellLeft("" + saleList.get(position).getGSTNo()));
                } else {
                    table1.addCell(AppUtils.getIRDCellLeft("GST No."));
                    table1.addCell(AppUtils.getIRDCellLeft(" : "));
                    table1.addCell(AppUtils.getIRDCellLeft(""));
                }
                if (saleList.get(position).getIRNNo() != null && !saleList.get(position).getIRNNo().isEmpty() && !saleList.get(position).getIRNNo().equalsIgnoreCase("null")) {
                    table1.addCell(AppUtils.getIRDCellLeft("E-Invoice IRN No."));
                    table1.addCell(AppUtils.getIRDCellLeft(" : "));
                    table1.addCell(AppUtils.getIRDCellLeft("" + saleList.get(position).getIRNNo()));
                }
                PdfPCell pdfPCell1 = AppUtils.getDescCellCenter("------------------------------------------------------------------------------------------------");
                pdfPCell1.setColspan(3);
                pdfPCell1.setBorder(Rectangle.NO_BORDER);
                table1.addCell(pdfPCell1);
                document.add(table1);

                // There are four header variants: PV or not, crossed with IGST or not. The GST
                // type is compared without regard to case. A null type throws at this test, and
                // the content ends at the catch below.
                PdfPTable table4 = new PdfPTable(6);
                table4.setWidthPercentage(50);
                table4.setHorizontalAlignment(Element.ALIGN_LEFT);
                table4.setWidths(new float[]{2f, 2f, 2f, 2f, 2f, 2f});
                table4.addCell(AppUtils.addHeadingProductName("Product Name"));
                if (saleList.get(position).getBusVol() != 0.0 && saleList.get(position).getBusVol() != 0.0) {
                    // IGST with PV has one rate column and one tax column. Empty cells pad the row
                    // to the same twelve cells after the name that every variant uses.
                    if (saleList.get(position).getGstType().equalsIgnoreCase("IGST")) {
                        table4.addCell(AppUtils.getBillHeaderCell("Qty"));
                        table4.addCell(AppUtils.getBillHeaderCell("Rate"));
                        table4.addCell(AppUtils.getBillHeaderCell("PV"));
                        table4.addCell(AppUtils.getBillHeaderCell("IGST%"));
                        table4.addCell(AppUtils.getBillHeaderCell("TotalTax"));
                        table4.addCell(AppUtils.getBillHeaderCell(""));
                        table4.addCell(AppUtils.getBillHeaderCell("HsnCo"));
                        table4.addCell(AppUtils.getBillHeaderCell("Amt"));
                        table4.addCell(AppUtils.getBillHeaderCell("TotalPV"));
                        table4.addCell(AppUtils.getBillHeaderCell(""));
                        table4.addCell(AppUtils.getBillHeaderCell("TotalAmt"));
                        table4.addCell(AppUtils.getBillHeaderCell(""));
                    } else {
                        // This branch applies to any GST type other than IGST. SGST% and CGST% get
                        // separate columns, and CESS% is filled from item.getAdlRate() in the
                        // rows.
                        table4.addCell(AppUtils.getBillHeaderCell("Qty"));
                        table4.addCell(AppUtils.getBillHeaderCell("Rate"));
                        table4.addCell(AppUtils.getBillHeaderCell("PV"));
                        table4.addCell(AppUtils.getBillHeaderCell("SGST%"));
                        table4.addCell(AppUtils.getBillHeaderCell(""));
                        table4.addCell(AppUtils.getBillHeaderCell("TotalTax"));
                        table4.addCell(AppUtils.getBillHeaderCell("HsnCo"));
                        table4.addCell(AppUtils.getBillHeaderCell("Amt"));
                        table4.addCell(AppUtils.getBillHeaderCell("TotalPV"));
                        table4.addCell(AppUtils.getBillHeaderCell("CGST%"));
                        table4.addCell(AppUtils.getBillHeaderCell("CESS%"));
                        table4.addCell(AppUtils.getBillHeaderCell("TotalAmt"));
                    }
                } else {
                    // Without PV, the same headings move left into the places PV and TotalPV held,
                    // and blank cells still bring each row to twelve cells after the name.
                    if (saleList.get(position).getGstType().equalsIgnoreCase("IGST")) {
                        table4.addCell(AppUtils.getBillHeaderCell("Qty"));
                        table4.addCell(AppUtils.getBillHeaderCell("Rate"));
                        table4.addCell(AppUtils.getBillHeaderCell("IGST%"));
                        table4.addCell(AppUtils.getBillHeaderCell("TotalTax"));
                        table4.addCell(AppUtils.getBillHeaderCell(""));
                        table4.addCell(AppUtils.getBillHeaderCell(""));
                        table4.addCell(AppUtils.getBillHeaderCell("HsnCo"));
                        table4.addCell(AppUtils.getBillHeaderCell("Amt"));
                        table4.addCell(AppUtils.getBillHeaderCell(""));
                        table4.addCell(AppUtils.getBillHeaderCell("TotalAmt"));
                        table4.addCell(AppUtils.getBillHeaderCell(""));
                        table4.addCell(AppUtils.getBillHeaderCell(""));
                    } else {
                        // This non-PV split layout keeps TotalTax, HsnCo and Amt in the same
                        // places as the PV split layout. Only CGST%, CESS% and TotalAmt move left.
                        table4.addCell(AppUtils.getBillHeaderCell("Qty"));
                        table4.addCell(AppUtils.getBillHeaderCell("Rate"));
                        table4.addCell(AppUtils.getBillHeaderCell("SGST%"));
                        table4.addCell(AppUtils.getBillHeaderCell(""));
                        table4.addCell(AppUtils.getBillHeaderCell("TotalTax"));
                        table4.addCell(AppUtils.getBillHeaderCell(""));
                        table4.addCell(AppUtils.getBillHeaderCell("HsnCo"));
                        table4.addCell(AppUtils.getBillHeaderCell("Amt"));
                        table4.addCell(AppUtils.getBillHeaderCell("CGST%"));
                        table4.addCell(AppUtils.getBillHeaderCell("CESS%"));
                        table4.addCell(AppUtils.getBillHeaderCell("TotalAmt"));
                        table4.addCell(AppUtils.getBillHeaderCell(""));
                    }
                }

                // These sums are built inside the row loop, and only for the branch the GST type
                // selects. The IGST sum stays 0 on split-tax bills, and the CGST and SGST sums
                // stay 0 on IGST bills. They are printed in the totals table.
                double cgstTotalAmount = 0;
                double sgstTotalAmount = 0;
                double igstTotalAmount = 0;

                // The rows use item.getRate() for Rate, unlike the item-rate getter of the other
                // layouts. gettTax fills TotalTax, getItemAmt fills Amt and getTotalAmount fills
                // TotalAmt.
                for (SaleDetail item : saleDetailList) {
                    if (saleList.get(position).getBusVol() != 0.0 && saleList.get(position).getBusVol() != 0.0) {
                        if (saleList.get(position).getGstType().equalsIgnoreCase("IGST")) {
                            // For example, two IGST items with amounts 18.0 and 9.45 leave
                            // igstTotalAmount at 27.45. It is shown below through decimalFormat as
                            // 27.45.
                            igstTotalAmount += item.getIGSTAmount();
                            table4.addCell(AppUtils.addProductName("" + item.getItemName()));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getQty()));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getRate()));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getBV()));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getIGST()));
                            table4.addCell(AppUtils.getBillRowCell("" + item.gettTax()));
                            table4.addCell(AppUtils.getBillRowCell(""));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getHsnCode()));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getItemAmt()));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getTotalBv()));
                            table4.addCell(AppUtils.getBillRowCell(""));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getTotalAmount()));
                            table4.addCell(AppUtils.getBillRowCell(""));
                        } else {
                            // Both sums grow once per item. For example, CGST amounts of 4.5 and
                            // 2.25 give 6.75, while the SGST sum is built separately from
                            // item.getSGSTAmount().
                            cgstTotalAmount += item.getCGSTAmount();
                            sgstTotalAmount += item.getSGSTAmount();
                            table4.addCell(AppUtils.addProductName("" + item.getItemName()));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getQty()));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getRate()));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getBV()));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getSGST()));
                            table4.addCell(AppUtils.getBillRowCell(""));
                            table4.addCell(AppUtils.getBillRowCell("" + item.gettTax()));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getHsnCode()));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getItemAmt()));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getTotalBv()));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getCGST()));
                            // getAdlRate is the value placed under the CESS% heading. Each cell in
                            // this row lines up with the split-tax PV header above.
                            table4.addCell(AppUtils.getBillRowCell("" + item.getAdlRate()));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getTotalAmount()));
                        }
                    } else {
                        // The non-PV rows carry the same values as the PV rows without BV and
                        // TotalBv. They are laid out to match the non-PV headers cell for cell.
                        if (saleList.get(position).getGstType().equalsIgnoreCase("IGST")) {
                            igstTotalAmount += item.getIGSTAmount();
                            table4.addCell(AppUtils.addProductName("" + item.getItemName()));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getQty()));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getRate()));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getIGST()));
                            table4.addCell(AppUtils.getBillRowCell("" + item.gettTax()));
                            table4.addCell(AppUtils.getBillRowCell(""));
                            table4.addCell(AppUtils.getBillRowCell(""));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getHsnCode()));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getItemAmt()));
                            table4.addCell(AppUtils.getBillRowCell(""));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getTotalAmount()));
                            table4.addCell(AppUtils.getBillRowCell(""));
                            table4.addCell(AppUtils.getBillRowCell(""));
                        } else {
                            cgstTotalAmount += item.getCGSTAmount();
                            sgstTotalAmount += item.getSGSTAmount();
                            table4.addCell(AppUtils.addProductName("" + item.getItemName()));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getQty()));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getRate()));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getSGST()));
                            table4.addCell(AppUtils.getBillRowCell(""));
                            table4.addCell(AppUtils.getBillRowCell("" + item.gettTax()));
                            table4.addCell(AppUtils.getBillRowCell(""));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getHsnCode()));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getItemAmt()));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getCGST()));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getAdlRate()));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getTotalAmount()));
                            table4.addCell(AppUtils.getBillRowCell(""));
                        }
                    }
                }

                // This rule spans all six columns and closes the item table before it is added.
                pdfPCell1 = AppUtils.getDescCellCenter("------------------------------------------------------------------------------------------------");
                pdfPCell1.setColspan(6);
                pdfPCell1.setBorder(Rectangle.NO_BORDER);
                table4.addCell(pdfPCell1);
                document.add(table4);

                PdfPTable table5 = new PdfPTable(new float[]{30f, 6f, 65f});
                table5.setWidthPercentage(50);
                table5.setHorizontalAlignment(Element.ALIGN_LEFT);

                table5.addCell(AppUtils.getIRDCellLeft("Total Amount"));
                table5.addCell(AppUtils.getIRDCellLeft(" : "));
                // Total Amount here is the sale's TNetAmt as stored, not a sum of the item rows.
                table5.addCell(AppUtils.getIRDCellRight("" + saleList.get(position).getTNetAmt()));

                // IGST bills show one summed tax line. Other bills show the CGST and SGST sums and
                // one extra-tax line whose label and value come from the sale. The same
                // case-insensitive test as the header decides.
                if (saleList.get(position).getGstType().equalsIgnoreCase("IGST")) {
                    table5.addCell(AppUtils.getIRDCellLeft("IGST Amount"));
                    table5.addCell(AppUtils.getIRDCellLeft(" : "));
                    table5.addCell(AppUtils.getIRDCellRight("" + decimalFormat.format(igstTotalAmount)));
                } else {
                    table5.addCell(AppUtils.getIRDCellLeft("CGST Amount"));
                    table5.addCell(AppUtils.getIRDCellLeft(" : "));
                    table5.addCell(AppUtils.getIRDCellRight("" + decimalFormat.format(cgstTotalAmount)));
                    table5.addCell(AppUtils.getIRDCellLeft("SGST Amount"));
                    table5.addCell(AppUtils.getIRDCellLeft(" : "));
                    table5.addCell(AppUtils.getIRDCellRight("" + decimalFormat.format(sgstTotalAmount)));

                    // In every branch the label printed is the getOtherDetail text itself. A null
                    // value throws at equals and ends the content at the catch below.
                    if (saleList.get(position).getOtherDetail().equals("Other Tax/Cess"))
                        table5.addCell(AppUtils.getIRDCellLeft("Other Tax/Cess"));
                    else if (saleList.get(position).getOtherDetail().equals("Kerala Flood Cess"))
                        table5.addCell(AppUtils.getIRDCellLeft("Kerala Flood Cess"));
                    else
                        table5.addCell(AppUtils.getIRDCellLeft("" + saleList.get(position).getOtherDetail()));

                    table5.addCell(AppUtils.getIRDCellLeft(" : "));
                    // The extra-tax amount is the sale's OtherTax, printed as a plain double
                    // rather than through decimalFormat.
                    table5.addCell(AppUtils.getIRDCellRight("" + saleList.get(position).getOtherTax()));
                }

                table5.addCell(AppUtils.getIRDCellLeft("Discount"));
                table5.addCell(AppUtils.getIRDCellLeft(" : "));
                table5.addCell(AppUtils.getIRDCellRight("" + saleList.get(position).getDiscount()));
                table5.addCell(AppUtils.getIRDCellLeft("Round off"));
                table5.addCell(AppUtils.getIRDCellLeft(" : "));
                table5.addCell(AppUtils.getIRDCellRight("" + saleList.get(position).getRoundOff()));

                // The Total P.V. line appears only when the business volume is non-zero, matching
                // the item-table variant.
                if (saleList.get(position).getBusVol() != 0.0 && saleList.get(position).getBusVol() != 0.0) {
                    table5.addCell(AppUtils.getIRDCellLeftBOLD("Total P.V."));
                    table5.addCell(AppUtils.getIRDCellLeftBOLD(" : "));
                    table5.addCell(AppUtils.getIRDCellRightBOLD("" + saleList.get(position).getBusVol()));
                }

                table5.addCell(AppUtils.getIRDCellLeftBOLD("Bill Value"));
                table5.addCell(AppUtils.getIRDCellLeftBOLD(" : "));
                table5.addCell(AppUtils.getIRDCellRightBOLD("" + saleList.get(position).getBillValue()));
                table5.addCell(AppUtils.getIRDCellLeft("Deduct Balance"));
                table5.addCell(AppUtils.getIRDCellLeft(" : "));
                table5.addCell(AppUtils.getIRDCellRight("" + saleList.get(position).getDeductFromLedger()));
                table5.addCell(AppUtils.getIRDCellLeft("Deduct Offer Amt"));
                table5.addCell(AppUtils.getIRDCellLeft(" : "));
                table5.addCell(AppUtils.getIRDCellRight("" + saleList.get(position).getNutri_Deduct()));

                pdfPCell1 = AppUtils.getDescCellCenter("------------------------------------------------------------------------------------------------");
                pdfPCell1.setColspan(3);
                pdfPCell1.setBorder(Rectangle.NO_BORDER);
                table5.addCell(pdfPCell1);
                // This is the same BigDecimal net-payable calculation as the bill of supply: bill
                // value minus the ledger and offer deductions, converted back to a double for
                // printing.
                double netAmountPayable = BigDecimal.valueOf(saleList.get(position).getBillValue()).subtract(BigDecimal.valueOf(saleList.get(position).getDeductFromLedger()).add(BigDecimal.valueOf(saleList.get(position).getNutri_Deduct()))).doubleValue();
                table5.addCell(AppUtils.getIRDCellLeftBOLD("Net Amt Payable"));
                table5.addCell(AppUtils.getIRDCellLeftBOLD(" : "));
                table5.addCell(AppUtils.getIRDCellRightBOLD("" + netAmountPayable));
                pdfPCell1 = AppUtils.getDescCellCenter("------------------------------------------------------------------------------------------------");
                pdfPCell1.setColspan(3);
                pdfPCell1.setBorder(Rectangle.NO_BORDER);
                table5.addCell(pdfPCell1);

                // The signature spacing is the same as in the bill of supply: three blank rows,
                // the signatory line, then two blank rows, all full width and borderless.
                pdfPCell1 = AppUtils.getDescCellRight(" ");
                pdfPCell1.setColspan(3);
                pdfPCell1.setBorder(Rectangle.NO_BORDER);
                table5.addCell(pdfPCell1);

                pdfPCell1 = AppUtils.getDescCellRight(" ");
                pdfPCell1.setColspan(3);
                pdfPCell1.setBorder(Rectangle.NO_BORDER);
                table5.addCell(pdfPCell1);

                pdfPCell1 = AppUtils.getDescCellRight(" ");
                pdfPCell1.setColspan(3);
                pdfPCell1.setBorder(Rectangle.NO_BORDER);
                table5.addCell(pdfPCell1);

                pdfPCell1 = AppUtils.getDescCellRight("Authorised Signatory");
                pdfPCell1.setColspan(3);
                pdfPCell1.setBorder(Rectangle.NO_BORDER);
                table5.addCell(pdfPCell1);

                pdfPCell1 = AppUtils.getDescCellRight(" ");
                pdfPCell1.setColspan(3);
                pdfPCell1.setBorder(Rectangle.NO_BORDER);
                table5.addCell(pdfPCell1);

                pdfPCell1 = AppUtils.getDescCellRight(" ");
                pdfPCell1.setColspan(3);
                pdfPCell1.setBorder(Rectangle.NO_BORDER);
                table5.addCell(pdfPCell1);

                // Offer details, when the list is non-empty, close the totals table as in the bill
                // of supply. There is one full-width line per offer.
                if (salesReportOfferList != null && salesReportOfferList.size() > 0) {
                    pdfPCell1 = AppUtils.getDescCellLeft("* Deduct Offer Amt Details");
                    pdfPCell1.setColspan(3);
                    pdfPCell1.setBorder(Rectangle.NO_BORDER);
                    table5.addCell(pdfPCell1);
                    for (SaleOfferList item : salesReportOfferList) {
                        pdfPCell1 = AppUtils.getDescCellLeft(item.getOfferName() + " : " + item.getAmount());
                        pdfPCell1.setColspan(3);
                        pdfPCell1.setBorder(Rectangle.NO_BORDER);
                        table5.addCell(pdfPCell1);
                    }
                }
                document.add(table5);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Close, dismiss and share run even after a content error, and the finally block
            // repeats dismiss and close for every exit path.
            document.close();
            AppUtils.dismissProgressDialog();

            // This shares whichever file passed the checks above, which may be the FileUtils
            // replacement.
            AppUtils.sharePDF(context, myFile);

        } catch (Exception e) {
            // Failures outside the content block, for example in the directory lookup or in
            // sharing, are printed and progress is dismissed.
            e.printStackTrace();
            AppUtils.dismissProgressDialog();
        } finally {
            AppUtils.dismissProgressDialog();
            document.close();
        }

    }

    /**
     * generate Old Bill Receipt Data PDF
     */
    public final void createDirectSellerOldBillReceiptDataPDF() {
        // Layout for bills dated on or before the cutoff. It has no GST columns. The shop's stored
        // state code and TIN choose among three variants for the title, item columns and totals,
        // and state code 18 also adds a declaration line. Storage, writer binding and error
        // handling follow the same sequence as the GST layouts.
        Document document = new Document();
        File StorageDir = null, myFile = null;
        String fileName;

        // The name pattern is the same as in the other layouts: time to the second, then
        // _Invoice_, then the bill number and .pdf.
        fileName = DateFormat.format("yyyy-MM-dd_hh:mm:ss", new Date()).toString() + "_Invoice_" +
                saleList.get(position).getBillNo() + ".pdf";
        try {
            // The directory checks are the same as before. A missing directory, or one without a
            // URI, dismisses progress, shows its alert and returns.
            AppUtils.showProgressDialog(context);
            StorageDir = AppUtils.getFileStorageDir(context);
            if (StorageDir != null && StorageDir.exists()) {
                if (AppUtils.getValidURIFromFile(context, StorageDir) == null) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.alertDialog(context, context.getResources().getString(R.string.txt_directoryaccess_exception));
                    return;
                }
            } else {
                AppUtils.dismissProgressDialog();
                AppUtils.alertDialog(context, context.getResources().getString(R.string.txt_directorycreate_exception));
                return;
            }
            // File creation, the media scan, permission setting and the FileUtils fallback are the
            // same as in the bill-of-supply path.
            myFile = new File(StorageDir, fileName);
            try {
                if (!myFile.exists()) {
                    myFile.createNewFile();
                }
                MediaScannerConnection.scanFile(context, new String[]{myFile.getAbsolutePath()}, null, null);
                myFile.setReadable(true);
                myFile.setWritable(true);
                if (!myFile.exists() || !myFile.canRead() || !myFile.canWrite()) {
                    myFile = FileUtils.generateFileName(fileName, StorageDir);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Only a usable file with a non-null URI reaches the PDF steps. Every other case
            // dismisses progress, alerts and returns.
            if (myFile != null) {
                if (myFile.exists() && myFile.canRead() && myFile.canWrite()) {
                    if (AppUtils.getValidURIFromFile(context, myFile) == null) {
                        AppUtils.dismissProgressDialog();
                        AppUtils.alertDialog(context, context.getResources().getString(R.string.txt_fileaccess_exception));
                        return;
                    }
                } else {
                    AppUtils.dismissProgressDialog();
                    AppUtils.alertDialog(context, context.getResources().getString(R.string.txt_filecreate_exception));
                    return;
                }
            } else {
                AppUtils.dismissProgressDialog();
                AppUtils.alertDialog(context, context.getResources().getString(R.string.txt_filecreate_exception));
                return;
            }

            FileOutputStream fOut = null;
            try {
                // This is a path-string stream that truncates any existing content. If it fails,
                // no writer is bound and the steps below still run.
                fOut = new FileOutputStream(myFile.getAbsolutePath() + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (fOut != null)
                    PdfWriter.getInstance(document, fOut);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // All content shares one catch. Close and share below still run if anything in it
                // throws.
                document.open();

                // Add Invoice QR Image
                if (saleList.get(position).getQrCode() != null && !saleList.get(position).getQrCode().equalsIgnoreCase("null") && !saleList.get(position).getQrCode().isEmpty()) {
                    // The QR block is the same as in the GST layouts: it is added only for a
                    // non-empty, non-null code that yields an image cell.
                    PdfPCell pdfPImageCell = AppUtils.getImageCell(saleList.get(position).getQrCode());
                    if (pdfPImageCell != null) {
                        PdfPTable table = new PdfPTable(new float[]{17f, 66f, 17f});
                        table.setWidthPercentage(50);
                        table.setHorizontalAlignment(Element.ALIGN_LEFT);
                        table.addCell(AppUtils.getIRDCellLeft("  "));
                        table.addCell(pdfPImageCell);
                        table.addCell(AppUtils.getIRDCellLeft("  "));
                        document.add(table);
                    }
                }

                // The header uses the TIN instead of the GST number. The TIN NO line is added only
                // when the stored TIN, trimmed, is neither empty nor the text null.
                String shopAddress;
                if (!AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equals("") && !AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equalsIgnoreCase("null")) {
                    shopAddress = AppController.getSpUserInfo().getString("sp_user_Puc_Address", "").trim() + ", "
                            + AppController.getSpUserInfo().getString("User_Puc_City", "").trim() + ", "
                            + AppController.getSpUserInfo().getString("User_Puc_District", "").trim() + ", "
                            + AppController.getSpUserInfo().getString("User_Puc_State_Name", "").trim() + ", "
                            + "Pin Code : " + AppController.getSpUserInfo().getString("User_Puc_PinCode", "").trim() + ", "
                            + "Contact No : " + AppController.getSpUserInfo().getString("User_Puc_Phone", "").trim() + ", "
                            + AppController.getSpUserInfo().getString("User_Puc_Mobile", "").trim() + "\n"
                            + "TIN NO : " + AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim() + ", "
                            + "FSSAI Licence No : " + AppController.getSpUserInfo().getString("User_Puc_FoodLicenceNo", "").trim() + "\n";
                } else {
                    shopAddress = AppController.getSpUserInfo().getString("sp_user_Puc_Address", "").trim() + ", "
                            + AppController.getSpUserInfo().getString("User_Puc_City", "").trim() + ", "
                            + AppController.getSpUserInfo().getString("User_Puc_District", "").trim() + ", "
                            + AppController.getSpUserInfo().getString("User_Puc_State_Name", "").trim() + ", "
                            + "Pin Code : " + AppController.getSpUserInfo().getString("User_Puc_PinCode", "").trim() + ", "
                            + "Contact No : " + AppController.getSpUserInfo().getString("User_Puc_Phone", "").trim() + ", "
                            + AppController.getSpUserInfo().getString("User_Puc_Mobile", "").trim() + "\n"
                            + "FSSAI Licence No : " + AppController.getSpUserInfo().getString("User_Puc_FoodLicenceNo", "").trim() + "\n";
                }

                PdfPTable table3 = new PdfPTable(1);
                table3.setWidthPercentage(50);
                table3.setHorizontalAlignment(Element.ALIGN_LEFT);
                table3.addCell(AppUtils.getDescCellCenter(AppController.getSpUserInfo().getString("sp_user_Puc_Name", "").trim()));
                table3.addCell(AppUtils.getDescCellCenter(shopAddress.trim()));
                table3.addCell(AppUtils.getDescCellCenter(" "));
                // Title precedence: state code 18 gives TAX INVOICE even when a TIN is stored.
                // Otherwise a stored TIN gives VAT INVOICE, and anything else gives RETAIL
                // INVOICE.
                if (AppController.getSpUserInfo().getString("User_Puc_State_Code", "").trim().equals("18")) {
                    table3.addCell(AppUtils.getDescBoldCell("TAX INVOICE"));
                } else if (!AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equals("") && !AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equalsIgnoreCase("null")) {
                    table3.addCell(AppUtils.getDescBoldCell("VAT INVOICE"));
                } else {
                    table3.addCell(AppUtils.getDescBoldCell("RETAIL INVOICE"));
                }
                table3.addCell(AppUtils.getDescCellCenter("------------------------------------------------------------------------------------------------"));
                document.add(table3);

                // In this layout the customer table has no GST row. The PAN blank-value rule and
                // the IRN condition match the GST layouts.
                PdfPTable table1 = new PdfPTable(new float[]{30f, 5f, 65f});
                table1.setWidthPercentage(50);
                table1.setHorizontalAlignment(Element.ALIGN_LEFT);

                table1.addCell(AppUtils.getIRDCellLeft("Name"));
                table1.addCell(AppUtils.getIRDCellLeft(" : "));
                table1.addCell(AppUtils.getIRDCellLeft("" + saleList.get(position).getPName()));
                table1.addCell(AppUtils.getIRDCellLeft("Id/Reference No."));
                table1.addCell(AppUtils.getIRDCellLeft(" : "));
                table1.addCell(AppUtils.getIRDCellLeft("" + saleList.get(position).getPCode()));
                if (saleList.get(position).getPanNo() != null && !saleList.get(position).getPanNo().trim().isEmpty() && !saleList.get(position).getPanNo().trim().equalsIgnoreCase("null") && !saleList.get(position).getPanNo().trim().equalsIgnoreCase("0")) {
                    table1.addCell(AppUtils.getIRDCellLeft("Pan No."));
                    table1.addCell(AppUtils.getIRDCellLeft(" : "));
                    table1.addCell(AppUtils.getIRDCellLeft("" + saleList.get(position).getPanNo()));
                } else {
                    table1.addCell(AppUtils.getIRDCellLeft("Pan No."));
                    table1.addCell(AppUtils.getIRDCellLeft(" : "));
                    table1.addCell(AppUtils.getIRDCellLeft(""));
                }
                table1.addCell(AppUtils.getIRDCellLeft("Invoice No."));
                table1.addCell(AppUtils.getIRDCellLeft(" : "));
                table1.addCell(AppUtils.getIRDCellLeft("" + saleList.get(position).getBillNo()));
                table1.addCell(AppUtils.getIRDCellLeft("Invoice Date"));
                table1.addCell(AppUtils.getIRDCellLeft(" : "));
                table1.addCell(AppUtils.getIRDCellLeft("" + saleList.get(position).getBillDate()));
                if (saleList.get(position).getIRNNo() != null && !saleList.get(position).getIRNNo().isEmpty() && !saleList.get(position).getIRNNo().equalsIgnoreCase("null")) {
                    table1.addCell(AppUtils.getIRDCellLeft( "E-Invoice IRN No."));
                    table1.addCell(AppUtils.getIRDCellLeft(" : "));
                    table1.addCell(AppUtils.getIRDCellLeft( "" + saleList.get(position).getIRNNo()));
                }
                PdfPCell pdfPCell1 = AppUtils.getDescCellCenter("------------------------------------------------------------------------------------------------");
                pdfPCell1.setColspan(3);
                pdfPCell1.setBorder(Rectangle.NO_BORDER);
                table1.addCell(pdfPCell1);
                document.add(table1);

                // Six equal columns. In all six variants below, every header row and every item
                // row has the name cell plus twelve more cells.
                PdfPTable table4 = new PdfPTable(6);
                table4.setWidthPercentage(50);
                table4.setHorizontalAlignment(Element.ALIGN_LEFT);
                table4.setWidths(new float[]{2f, 2f, 2f, 2f, 2f, 2f});
                table4.addCell(AppUtils.addHeadingProductName("Product Name"));
                // With PV, the three-way test checks the state code first and only then whether
                // the TIN is missing. A shop with state code 18 and a TIN therefore takes the
                // first branch.
                if (saleList.get(position).getBusVol() != 0.0 && saleList.get(position).getBusVol() != 0.0) {
                    // State code "18" and a missing TIN share the unit-price and service-amount
                    // layout. Any other shop gets the tax-rate and tax-amount layout.
                    if (AppController.getSpUserInfo().getString("User_Puc_State_Code", "").trim().equals("18")) {
                        table4.addCell(AppUtils.getBillHeaderCell("Qty"));
                        table4.addCell(AppUtils.getBillHeaderCell("Rate"));
                        table4.addCell(AppUtils.getBillHeaderCell("PV"));
                        table4.addCell(AppUtils.getBillHeaderCell("UnitPrice"));
                        table4.addCell(AppUtils.getBillHeaderCell(""));
                        table4.addCell(AppUtils.getBillHeaderCell(""));
                        table4.addCell(AppUtils.getBillHeaderCell(""));
                        table4.addCell(AppUtils.getBillHeaderCell("Amt"));
                        table4.addCell(AppUtils.getBillHeaderCell("TotalPV"));
                        table4.addCell(AppUtils.getBillHeaderCell("ServicAmt"));
                        table4.addCell(AppUtils.getBillHeaderCell("TotalAmt"));
                        table4.addCell(AppUtils.getBillHeaderCell(""));
                    } else if (AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equals("") || AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equalsIgnoreCase("null")) {
                        table4.addCell(AppUtils.getBillHeaderCell("Qty"));
                        table4.addCell(AppUtils.getBillHeaderCell("Rate"));
                        table4.addCell(AppUtils.getBillHeaderCell("PV"));
                        table4.addCell(AppUtils.getBillHeaderCell("UnitPrice"));
                        table4.addCell(AppUtils.getBillHeaderCell(""));
                        table4.addCell(AppUtils.getBillHeaderCell(""));
                        table4.addCell(AppUtils.getBillHeaderCell(""));
                        table4.addCell(AppUtils.getBillHeaderCell("Amt"));
                        table4.addCell(AppUtils.getBillHeaderCell("TotalPV"));
                        table4.addCell(AppUtils.getBillHeaderCell("ServicAmt"));
                        table4.addCell(AppUtils.getBillHeaderCell("TotalAmt"));
                        table4.addCell(AppUtils.getBillHeaderCell(""));
                    } else {
                        // Tax variant: in the rows, TaxRate takes item.getItemTaxRate(), TaxAmt
                        // takes item.getTaxAmt() and TotalAmt takes item.getTotalAmount().
                        table4.addCell(AppUtils.getBillHeaderCell("Qty"));
                        table4.addCell(AppUtils.getBillHeaderCell("Rate"));
                        table4.addCell(AppUtils.getBillHeaderCell("PV"));
                        table4.addCell(AppUtils.getBillHeaderCell("TaxRate"));
                        table4.addCell(AppUtils.getBillHeaderCell(""));
                        table4.addCell(AppUtils.getBillHeaderCell(""));
                        table4.addCell(AppUtils.getBillHeaderCell(""));
                        table4.addCell(AppUtils.getBillHeaderCell("Amt"));
                        table4.addCell(AppUtils.getBillHeaderCell("TotalPV"));
                        table4.addCell(AppUtils.getBillHeaderCell("TaxAmt"));
                        table4.addCell(AppUtils.getBillHeaderCell("TotalAmt"));
                        table4.addCell(AppUtils.getBillHeaderCell(""));
                    }
                } else {
                    // The same three cases as the loop below, folded into one test. The tax-rate
                    // layout applies only when the state code is not "18" and the TIN is neither
                    // empty nor "null", and the other two cases share the unit-price layout.
                    if (!AppController.getSpUserInfo().getString("User_Puc_State_Code", "").trim().equals("18") && !AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equals("") && !AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equalsIgnoreCase("null")) {
                        // In the non-PV tax variant, rows fill TaxRate and then four blank cells
                        // before Amt, TaxAmt and TotalAmt, ending with two blanks.
                        table4.addCell(AppUtils.getBillHeaderCell("Qty"));
                        table4.addCell(AppUtils.getBillHeaderCell("Rate"));
                        table4.addCell(AppUtils.getBillHeaderCell("TaxRate"));
                        table4.addCell(AppUtils.getBillHeaderCell(""));
                        table4.addCell(AppUtils.getBillHeaderCell(""));
                        table4.addCell(AppUtils.getBillHeaderCell(""));
                        table4.addCell(AppUtils.getBillHeaderCell(""));
                        table4.addCell(AppUtils.getBillHeaderCell("Amt"));
                        table4.addCell(AppUtils.getBillHeaderCell("TaxAmt"));
                        table4.addCell(AppUtils.getBillHeaderCell("TotalAmt"));
                        table4.addCell(AppUtils.getBillHeaderCell(""));
                        table4.addCell(AppUtils.getBillHeaderCell(""));
                    } else {
                        // Unit-price variant without PV: ServicAmt and TotalAmt take
                        // item.getServAmt() and item.getTAmt() in the rows.
                        table4.addCell(AppUtils.getBillHeaderCell("Qty"));
                        table4.addCell(AppUtils.getBillHeaderCell("Rate"));
                        table4.addCell(AppUtils.getBillHeaderCell("UnitPrice"));
                        table4.addCell(AppUtils.getBillHeaderCell(""));
                        table4.addCell(AppUtils.getBillHeaderCell(""));
                        table4.addCell(AppUtils.getBillHeaderCell(""));
                        table4.addCell(AppUtils.getBillHeaderCell(""));
                        table4.addCell(AppUtils.getBillHeaderCell("Amt"));
                        table4.addCell(AppUtils.getBillHeaderCell("ServicAmt"));
                        table4.addCell(AppUtils.getBillHeaderCell("TotalAmt"));
                        table4.addCell(AppUtils.getBillHeaderCell(""));
                        table4.addCell(AppUtils.getBillHeaderCell(""));
                    }
                }

                // The loop repeats the three-way shop test for each item and reads the store each
                // time. These branches must keep the same tests and order as the header tests
                // above, or values shift under the wrong headings.
                for (SaleDetail item : saleDetailList) {
                    if (saleList.get(position).getBusVol() != 0.0 && saleList.get(position).getBusVol() != 0.0) {
                        if (AppController.getSpUserInfo().getString("User_Puc_State_Code", "").trim().equals("18")) {
                            table4.addCell(AppUtils.addProductName("" + item.getItemName()));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getQty()));
                            // Unit-price rows use item.getItemRate() for Rate, getUnitPric for
                            // UnitPrice, getTotal for Amt, getServAmt for ServicAmt and getTAmt
                            // for TotalAmt.
                            table4.addCell(AppUtils.getBillRowCell("" + item.getItemRate()));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getBV()));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getUnitPric()));
                            table4.addCell(AppUtils.getBillRowCell(""));
                            table4.addCell(AppUtils.getBillRowCell(""));
                            table4.addCell(AppUtils.getBillRowCell(""));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getTotal()));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getTotalBv()));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getServAmt()));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getTAmt()));
                            table4.addCell(AppUtils.getBillRowCell(""));
                        } else if (AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equals("") || AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equalsIgnoreCase("null")) {
                            table4.addCell(AppUtils.addProductName("" + item.getItemName()));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getQty()));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getItemRate()));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getBV()));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getUnitPric()));
                            table4.addCell(AppUtils.getBillRowCell(""));
                            table4.addCell(AppUtils.getBillRowCell(""));
                            table4.addCell(AppUtils.getBillRowCell(""));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getTotal()));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getTotalBv()));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getServAmt()));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getTAmt()));
                            table4.addCell(AppUtils.getBillRowCell(""));
                        } else {
                            table4.addCell(AppUtils.addProductName("" + item.getItemName()));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getQty()));
                            // Tax rows use item.getRate() rather than the item-rate getter of the
                            // other two shop cases, and getTotalAmount for TotalAmt.
                            table4.addCell(AppUtils.getBillRowCell("" + item.getRate()));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getBV()));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getItemTaxRate()));
                            table4.addCell(AppUtils.getBillRowCell(""));
                            table4.addCell(AppUtils.getBillRowCell(""));
                            table4.addCell(AppUtils.getBillRowCell(""));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getTotal()));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getTotalBv()));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getTaxAmt()));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getTotalAmount()));
                            table4.addCell(AppUtils.getBillRowCell(""));
                        }
                    } else {
                        // Non-PV rows drop BV and TotalBv. The remaining values keep the same
                        // order as the non-PV header they match, with the empty cells in the same
                        // places.
                        if (AppController.getSpUserInfo().getString("User_Puc_State_Code", "").trim().equals("18")) {
                            table4.addCell(AppUtils.addProductName("" + item.getItemName()));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getQty()));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getItemRate()));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getUnitPric()));
                            table4.addCell(AppUtils.getBillRowCell(""));
                            table4.addCell(AppUtils.getBillRowCell(""));
                            table4.addCell(AppUtils.getBillRowCell(""));
                            table4.addCell(AppUtils.getBillRowCell(""));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getTotal()));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getServAmt()));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getTAmt()));
                            table4.addCell(AppUtils.getBillRowCell(""));
                            table4.addCell(AppUtils.getBillRowCell(""));
                        } else if (AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equals("") || AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equalsIgnoreCase("null")) {
                            table4.addCell(AppUtils.addProductName("" + item.getItemName()));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getQty()));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getItemRate()));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getUnitPric()));
                            table4.addCell(AppUtils.getBillRowCell(""));
                            table4.addCell(AppUtils.getBillRowCell(""));
                            table4.addCell(AppUtils.getBillRowCell(""));
                            table4.addCell(AppUtils.getBillRowCell(""));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getTotal()));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getServAmt()));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getTAmt()));
                            table4.addCell(AppUtils.getBillRowCell(""));
                            table4.addCell(AppUtils.getBillRowCell(""));
                        } else {
                            table4.addCell(AppUtils.addProductName("" + item.getItemName()));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getQty()));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getRate()));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getItemTaxRate()));
                            table4.addCell(AppUtils.getBillRowCell(""));
                            table4.addCell(AppUtils.getBillRowCell(""));
                            table4.addCell(AppUtils.getBillRowCell(""));
                            table4.addCell(AppUtils.getBillRowCell(""));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getTotal()));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getTaxAmt()));
                            table4.addCell(AppUtils.getBillRowCell("" + item.getTotalAmount()));
                            table4.addCell(AppUtils.getBillRowCell(""));
                            table4.addCell(AppUtils.getBillRowCell(""));
                        }
                    }
                }

                pdfPCell1 = AppUtils.getDescCellCenter("------------------------------------------------------------------------------------------------");
                pdfPCell1.setColspan(6);
                pdfPCell1.setBorder(Rectangle.NO_BORDER);
                table4.addCell(pdfPCell1);
                document.add(table4);

                // The totals follow the same six-way split: PV or not, times the three shop cases.
                // The unit-price cases list TNetAmt and ServiceAmt. The tax case lists NetAmount,
                // TaxAmount, OtherTax and ServiceAmt.
                PdfPTable table5 = new PdfPTable(new float[]{30f, 6f, 65f});
                table5.setWidthPercentage(50);
                table5.setHorizontalAlignment(Element.ALIGN_LEFT);
                // With PV, Total P.V. opens the totals table here. In the GST layouts it comes
                // after Round off.
                if (saleList.get(position).getBusVol() != 0.0 && saleList.get(position).getBusVol() != 0.0) {
                    if (AppController.getSpUserInfo().getString("User_Puc_State_Code", "").trim().equals("18")) {
                        table5.addCell(AppUtils.getIRDCellLeftBOLD("Total P.V."));
                        table5.addCell(AppUtils.getIRDCellLeftBOLD(" : "));
                        table5.addCell(AppUtils.getIRDCellRightBOLD("" + saleList.get(position).getBusVol()));
                        table5.addCell(AppUtils.getIRDCellLeft("Total Amount"));
                        table5.addCell(AppUtils.getIRDCellLeft(" : "));
                        table5.addCell(AppUtils.getIRDCellRight("" + saleList.get(position).getTNetAmt()));
                        table5.addCell(AppUtils.getIRDCellLeft("TotalServiceAmt"));
                        table5.addCell(AppUtils.getIRDCellLeft(" : "));
                        table5.addCell(AppUtils.getIRDCellRight("" + saleList.get(position).getServiceAmt()));
                        table5.addCell(AppUtils.getIRDCellLeft("Discount"));
                        table5.addCell(AppUtils.getIRDCellLeft(" : "));
                        table5.addCell(AppUtils.getIRDCellRight("" + saleList.get(position).getDiscount()));
                        table5.addCell(AppUtils.getIRDCellLeft("Round off"));
                        table5.addCell(AppUtils.getIRDCellLeft(" : "));
                        table5.addCell(AppUtils.getIRDCellRight("" + saleList.get(position).getRoundOff()));
                        table5.addCell(AppUtils.getIRDCellLeftBOLD("Bill Value"));
                        table5.addCell(AppUtils.getIRDCellLeftBOLD(" : "));
                        table5.addCell(AppUtils.getIRDCellRightBOLD("" + saleList.get(position).getBillValue()));
                        table5.addCell(AppUtils.getIRDCellLeft("Deduct Balance"));
                        table5.addCell(AppUtils.getIRDCellLeft(" : "));
                        table5.addCell(AppUtils.getIRDCellRight("" + saleList.get(position).getDeductFromLedger()));
                        table5.addCell(AppUtils.getIRDCellLeft("Deduct Offer Amt"));
                        table5.addCell(AppUtils.getIRDCellLeft(" : "));
                        table5.addCell(AppUtils.getIRDCellRight("" + saleList.get(position).getNutri_Deduct()));
                    } else if (AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equals("") || AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equalsIgnoreCase("null")) {
                        table5.addCell(AppUtils.getIRDCellLeftBOLD("Total P.V."));
                        table5.addCell(AppUtils.getIRDCellLeftBOLD(" : "));
                        table5.addCell(AppUtils.getIRDCellRightBOLD("" + saleList.get(position).getBusVol()));
                        table5.addCell(AppUtils.getIRDCellLeft("Total Amount"));
                        table5.addCell(AppUtils.getIRDCellLeft(" : "));
                        table5.addCell(AppUtils.getIRDCellRight("" + saleList.get(position).getTNetAmt()));
                        table5.addCell(AppUtils.getIRDCellLeft("TotalServiceAmt"));
                        table5.addCell(AppUtils.getIRDCellLeft(" : "));
                        table5.addCell(AppUtils.getIRDCellRight("" + saleList.get(position).getServiceAmt()));
                        table5.addCell(AppUtils.getIRDCellLeft("Discount"));
                        table5.addCell(AppUtils.getIRDCellLeft(" : "));
                        table5.addCell(AppUtils.getIRDCellRight("" + saleList.get(position).getDiscount()));
                        table5.addCell(AppUtils.getIRDCellLeft("Round off"));
                        table5.addCell(AppUtils.getIRDCellLeft(" : "));
                        table5.addCell(AppUtils.getIRDCellRight("" + saleList.get(position).getRoundOff()));
                        table5.addCell(AppUtils.getIRDCellLeftBOLD("Bill Value"));
                        table5.addCell(AppUtils.getIRDCellLeftBOLD(" : "));
                        table5.addCell(AppUtils.getIRDCellRightBOLD("" + saleList.get(position).getBillValue()));
                        table5.addCell(AppUtils.getIRDCellLeft("Deduct Balance"));
                        table5.addCell(AppUtils.getIRDCellLeft(" : "));
                        table5.addCell(AppUtils.getIRDCellRight("" + saleList.get(position).getDeductFromLedger()));
                        table5.addCell(AppUtils.getIRDCellLeft("Deduct Offer Amt"));
                        table5.addCell(AppUtils.getIRDCellLeft(" : "));
                        table5.addCell(AppUtils.getIRDCellRight("" + saleList.get(position).getNutri_Deduct()));
                    } else {
                        table5.addCell(AppUtils.getIRDCellLeftBOLD("Total P.V."));
                        table5.addCell(AppUtils.getIRDCellLeftBOLD(" : "));
                        table5.addCell(AppUtils.getIRDCellRightBOLD("" + saleList.get(position).getBusVol()));
                        table5.addCell(AppUtils.getIRDCellLeft("Total Amount"));
                        table5.addCell(AppUtils.getIRDCellLeft(" : "));
                        // The tax case prints getNetAmount for Total Amount, where the unit-price
                        // cases print getTNetAmt.
                        table5.addCell(AppUtils.getIRDCellRight( "" + saleList.get(position).getNetAmount()));
                        table5.addCell(AppUtils.getIRDCellLeft("Total TaxAmt"));
                        table5.addCell(AppUtils.getIRDCellLeft(" : "));
                        table5.addCell(AppUtils.getIRDCellRight("" + saleList.get(position).getTaxAmount()));
                        table5.addCell(AppUtils.getIRDCellLeft("Other/Cess"));
                        table5.addCell(AppUtils.getIRDCellLeft(" : "));
                        table5.addCell(AppUtils.getIRDCellRight("" + saleList.get(position).getOtherTax()));
                        table5.addCell(AppUtils.getIRDCellLeft("TotalServiceAmt"));
                        table5.addCell(AppUtils.getIRDCellLeft(" : "));
                        table5.addCell(AppUtils.getIRDCellRight( "" + saleList.get(position).getServiceAmt()));
                        table5.addCell(AppUtils.getIRDCellLeft("Discount"));
                        table5.addCell(AppUtils.getIRDCellLeft(" : "));
                        table5.addCell(AppUtils.getIRDCellRight("" + saleList.get(position).getDiscount()));
                        table5.addCell(AppUtils.getIRDCellLeft("Round off"));
                        table5.addCell(AppUtils.getIRDCellLeft(" : "));
                        table5.addCell(AppUtils.getIRDCellRight("" + saleList.get(position).getRoundOff()));
                        table5.addCell(AppUtils.getIRDCellLeftBOLD("Bill Value"));
                        table5.addCell(AppUtils.getIRDCellLeftBOLD(" : "));
                        table5.addCell(AppUtils.getIRDCellRightBOLD("" + saleList.get(position).getBillValue()));
                        table5.addCell(AppUtils.getIRDCellLeft("Deduct Balance"));
                        table5.addCell(AppUtils.getIRDCellLeft(" : "));
                        table5.addCell(AppUtils.getIRDCellRight("" + saleList.get(position).getDeductFromLedger()));
                        table5.addCell(AppUtils.getIRDCellLeft("Deduct Offer Amt"));
                        table5.addCell(AppUtils.getIRDCellLeft(" : "));
                        table5.addCell(AppUtils.getIRDCellRight("" + saleList.get(position).getNutri_Deduct()));
                    }
                } else {
                    // Without PV the rows are the same as the PV branches minus the leading Total
                    // P.V. line.
                    if (AppController.getSpUserInfo().getString("User_Puc_State_Code", "").trim().equals("18")) {
                        table5.addCell(AppUtils.getIRDCellLeft("Total Amount"));
                        table5.addCell(AppUtils.getIRDCellLeft(" : "));
                        table5.addCell(AppUtils.getIRDCellRight("" + saleList.get(position).getTNetAmt()));
                        table5.addCell(AppUtils.getIRDCellLeft("TotalServiceAmt"));
                        table5.addCell(AppUtils.getIRDCellLeft(" : "));
                        table5.addCell(AppUtils.getIRDCellRight("" + saleList.get(position).getServiceAmt()));
                        table5.addCell(AppUtils.getIRDCellLeft("Discount"));
                        table5.addCell(AppUtils.getIRDCellLeft(" : "));
                        table5.addCell(AppUtils.getIRDCellRight("" + saleList.get(position).getDiscount()));
                        table5.addCell(AppUtils.getIRDCellLeft("Round off"));
                        table5.addCell(AppUtils.getIRDCellLeft(" : "));
                        table5.addCell(AppUtils.getIRDCellRight("" + saleList.get(position).getRoundOff()));
                        table5.addCell(AppUtils.getIRDCellLeftBOLD("Bill Value"));
                        table5.addCell(AppUtils.getIRDCellLeftBOLD(" : "));
                        table5.addCell(AppUtils.getIRDCellRightBOLD("" + saleList.get(position).getBillValue()));
                        table5.addCell(AppUtils.getIRDCellLeft("Deduct Balance"));
                        table5.addCell(AppUtils.getIRDCellLeft(" : "));
                        table5.addCell(AppUtils.getIRDCellRight("" + saleList.get(position).getDeductFromLedger()));
                        table5.addCell(AppUtils.getIRDCellLeft("Deduct Offer Amt"));
                        table5.addCell(AppUtils.getIRDCellLeft(" : "));
                        table5.addCell(AppUtils.getIRDCellRight("" + saleList.get(position).getNutri_Deduct()));
                    } else if (AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equals("") || AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equalsIgnoreCase("null")) {
                        table5.addCell(AppUtils.getIRDCellLeft("Total Amount"));
                        table5.addCell(AppUtils.getIRDCellLeft(" : "));
                        table5.addCell(AppUtils.getIRDCellRight("" + saleList.get(position).getTNetAmt()));
                        table5.addCell(AppUtils.getIRDCellLeft("TotalServiceAmt"));
                        table5.addCell(AppUtils.getIRDCellLeft(" : "));
                        table5.addCell(AppUtils.getIRDCellRight("" + saleList.get(position).getServiceAmt()));
                        table5.addCell(AppUtils.getIRDCellLeft("Discount"));
                        table5.addCell(AppUtils.getIRDCellLeft(" : "));
                        table5.addCell(AppUtils.getIRDCellRight("" + saleList.get(position).getDiscount()));
                        table5.addCell(AppUtils.getIRDCellLeft("Round off"));
                        table5.addCell(AppUtils.getIRDCellLeft(" : "));
                        table5.addCell(AppUtils.getIRDCellRight("" + saleList.get(position).getRoundOff()));
                        table5.addCell(AppUtils.getIRDCellLeftBOLD("Bill Value"));
                        table5.addCell(AppUtils.getIRDCellLeftBOLD(" : "));
                        table5.addCell(AppUtils.getIRDCellRightBOLD("" + saleList.get(position).getBillValue()));
                        table5.addCell(AppUtils.getIRDCellLeft("Deduct Balance"));
                        table5.addCell(AppUtils.getIRDCellLeft(" : "));
                        table5.addCell(AppUtils.getIRDCellRight("" + saleList.get(position).getDeductFromLedger()));
                        table5.addCell(AppUtils.getIRDCellLeft("Deduct Offer Amt"));
                        table5.addCell(AppUtils.getIRDCellLeft(" : "));
                        table5.addCell(AppUtils.getIRDCellRight("" + saleList.get(position).getNutri_Deduct()));
                    } else {
                        // Tax case without PV: net, tax, other/cess and service amounts are
                        // printed before discount, round off and the deductions.
                        table5.addCell(AppUtils.getIRDCellLeft("Total Amount"));
                        table5.addCell(AppUtils.getIRDCellLeft(" : "));
                        table5.addCell(AppUtils.getIRDCellRight( "" + saleList.get(position).getNetAmount()));
                        table5.addCell(AppUtils.getIRDCellLeft("Total TaxAmt"));
                        table5.addCell(AppUtils.getIRDCellLeft(" : "));
                        table5.addCell(AppUtils.getIRDCellRight( "" + saleList.get(position).getTaxAmount()));
                        table5.addCell(AppUtils.getIRDCellLeft("Other/Cess"));
                        table5.addCell(AppUtils.getIRDCellLeft(" : "));
                        table5.addCell(AppUtils.getIRDCellRight("" + saleList.get(position).getOtherTax()));
                        table5.addCell(AppUtils.getIRDCellLeft("TotalServiceAmt"));
                        table5.addCell(AppUtils.getIRDCellLeft(" : "));
                        table5.addCell(AppUtils.getIRDCellRight("" + saleList.get(position).getServiceAmt()));
                        table5.addCell(AppUtils.getIRDCellLeft("Discount"));
                        table5.addCell(AppUtils.getIRDCellLeft(" : "));
                        table5.addCell(AppUtils.getIRDCellRight("" + saleList.get(position).getDiscount()));
                        table5.addCell(AppUtils.getIRDCellLeft("Round off"));
                        table5.addCell(AppUtils.getIRDCellLeft(" : "));
                        table5.addCell(AppUtils.getIRDCellRight("" + saleList.get(position).getRoundOff()));
                        table5.addCell(AppUtils.getIRDCellLeftBOLD("Bill Value"));
                        table5.addCell(AppUtils.getIRDCellLeftBOLD( " : "));
                        table5.addCell(AppUtils.getIRDCellRightBOLD("" + saleList.get(position).getBillValue()));
                        table5.addCell(AppUtils.getIRDCellLeft("Deduct Balance"));
                        table5.addCell(AppUtils.getIRDCellLeft(" : "));
                        table5.addCell(AppUtils.getIRDCellRight("" + saleList.get(position).getDeductFromLedger()));
                        table5.addCell(AppUtils.getIRDCellLeft("Deduct Offer Amt"));
                        table5.addCell(AppUtils.getIRDCellLeft(" : "));
                        table5.addCell(AppUtils.getIRDCellRight("" + saleList.get(position).getNutri_Deduct()));
                    }
                }

                pdfPCell1 = AppUtils.getDescCellCenter("------------------------------------------------------------------------------------------------");
                pdfPCell1.setColspan(3);
                pdfPCell1.setBorder(Rectangle.NO_BORDER);
                table5.addCell(pdfPCell1);

                // Net payable uses the same BigDecimal formula as the GST layouts, bill value
                // minus ledger and offer deductions, whichever totals branch ran above.
                double netAmountPayable = BigDecimal.valueOf(saleList.get(position).getBillValue()).subtract(BigDecimal.valueOf(saleList.get(position).getDeductFromLedger()).add(BigDecimal.valueOf(saleList.get(position).getNutri_Deduct()))).doubleValue();
                table5.addCell(AppUtils.getIRDCellLeftBOLD("Net Amt Payable"));
                table5.addCell(AppUtils.getIRDCellLeftBOLD(" : "));
                table5.addCell(AppUtils.getIRDCellRightBOLD("" + netAmountPayable));

                pdfPCell1 = AppUtils.getDescCellCenter("------------------------------------------------------------------------------------------------");
                pdfPCell1.setColspan(3);
                pdfPCell1.setBorder(Rectangle.NO_BORDER);
                table5.addCell(pdfPCell1);

                pdfPCell1 = AppUtils.getDescCellRight(" ");
                pdfPCell1.setColspan(3);
                pdfPCell1.setBorder(Rectangle.NO_BORDER);
                table5.addCell(pdfPCell1);

                // The declaration is added only for state code 18. It goes after the first blank
                // row, so that layout has one blank row above it and two below before the
                // signatory line. Other shops get the usual three blank rows.
                if (AppController.getSpUserInfo().getString("User_Puc_State_Code", "").trim().equals("18")) {
                    pdfPCell1 = AppUtils.getDescCellLeft("Declaration : Certified that the goods sold as per this bill have been purchased locally from registered dealer who have certified in the related sale bill that such goods had duly suffered tax on MRP.");
                    pdfPCell1.setColspan(3);
                    pdfPCell1.setBorder(Rectangle.NO_BORDER);
                    table5.addCell(pdfPCell1);
                }

                pdfPCell1 = AppUtils.getDescCellRight(" ");
                pdfPCell1.setColspan(3);
                pdfPCell1.setBorder(Rectangle.NO_BORDER);
                table5.addCell(pdfPCell1);

                pdfPCell1 = AppUtils.getDescCellRight(" ");
                pdfPCell1.setColspan(3);
                pdfPCell1.setBorder(Rectangle.NO_BORDER);
                table5.addCell(pdfPCell1);

                pdfPCell1 = AppUtils.getDescCellRight("Authorised Signatory");
                pdfPCell1.setColspan(3);
                pdfPCell1.setBorder(Rectangle.NO_BORDER);
                table5.addCell(pdfPCell1);

                pdfPCell1 = AppUtils.getDescCellRight(" ");
                pdfPCell1.setColspan(3);
                pdfPCell1.setBorder(Rectangle.NO_BORDER);
                table5.addCell(pdfPCell1);

                pdfPCell1 = AppUtils.getDescCellRight(" ");
                pdfPCell1.setColspan(3);
                pdfPCell1.setBorder(Rectangle.NO_BORDER);
                table5.addCell(pdfPCell1);

                // Offer details are printed as in the other layouts when the list is non-null and
                // non-empty.
                if (salesReportOfferList != null && salesReportOfferList.size() > 0) {
                    pdfPCell1 = AppUtils.getDescCellLeft("* Deduct Offer Amt Details");
                    pdfPCell1.setColspan(3);
                    pdfPCell1.setBorder(Rectangle.NO_BORDER);
                    table5.addCell(pdfPCell1);
                    for (SaleOfferList item : salesReportOfferList) {
                        pdfPCell1 = AppUtils.getDescCellLeft(item.getOfferName() + " : " + item.getAmount());
                        pdfPCell1.setColspan(3);
                        pdfPCell1.setBorder(Rectangle.NO_BORDER);
                        table5.addCell(pdfPCell1);
                    }
                }
                document.add(table5);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Close, dismiss and share happen as in the other layouts, and the finally block
            // repeats dismiss and close on every exit.
            document.close();
            AppUtils.dismissProgressDialog();

            AppUtils.sharePDF(context, myFile);

        } catch (Exception e) {
            // Failures outside the content block are printed and progress is dismissed; nothing
            // else is reported.
            e.printStackTrace();
            AppUtils.dismissProgressDialog();
        } finally {
            AppUtils.dismissProgressDialog();
            document.close();
        }

    }

    /**
     * total Amount in New GST Bill Of Supply
     */
    public final String getNewGSTBillOfSupplyTotalAmount() {
        // Sums item.getTotal() over every detail row as a double and returns it through string
        // concatenation. For example, 50.5 and 49.5 give 100.0, and an empty list gives 0.0. A
        // null list, or a getter that throws partway, is caught, and the sum reached so far is
        // returned. Only the bill-of-supply layout calls this.
        double totalAmount = 0;
        try {
            for (SaleDetail item : saleDetailList) {
                totalAmount = totalAmount + (item.getTotal());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "" + totalAmount;
    }

    /*
     * print PDF
     */
    public final void validatePrintPDFData() {
        // Chooses the layout. Bills dated strictly after the fixed cutoff use a GST layout, and
        // bills on or before it use the old one. Among GST bills, a taxable flag of exactly Y
        // gives the tax invoice and anything else the bill of supply.
        try {
            // Both dates are parsed with the same day/month/year pattern. A bill date in another
            // form throws ParseException, caught below, and no PDF is made. The parser is lenient
            // by default, so an impossible day rolls into the next month rather than failing.
            Date afterDate = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).parse("30/06/2017");
            Date dateCompare1 = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).parse(saleList.get(position).getBillDate());

            // after is strict, so a bill dated on the cutoff day counts as not after it and goes
            // to the old layout.
            if (dateCompare1.after(afterDate)) { // New GST
                // equals is case-sensitive, so y or Yes choose the bill of supply. A null flag
                // throws, and the catch below absorbs it without producing a PDF.
                if (saleList.get(position).getTaxAble().equals("Y")) {
                    createDirectSellerNewGSTTaxBillReceiptDataPDF();
                } else {
                    createDirectSellerNewGSTBillOfSupplyReceiptDataPDF();
                }
            } else { // Old GST
                createDirectSellerOldBillReceiptDataPDF();
            }
        } catch (Exception ex) {
            // Any failure here, including an out-of-range position or a layout method's uncaught
            // error, is printed and the progress dialog dismissed. No alert is shown.
            ex.printStackTrace();
            AppUtils.dismissProgressDialog();
        }
    }
}
