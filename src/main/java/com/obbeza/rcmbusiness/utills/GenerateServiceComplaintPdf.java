/*
 * Renders one service work order, picked by index from a list, into a PDF file and passes that
 * file to AppUtils.sharePDF. The constructor stores the context, list and index, then starts
 * generation at once if the list has entries; otherwise it shows AppUtils' exception dialog.
 * Generation checks the storage directory, the directory's URI, the target file and the file's URI
 * in that order, and each failed check dismisses the progress dialog and shows its own alert text.
 * The header comes from the user profile in AppController's shared preferences, and every other
 * printed value comes from the selected ServiceWorkOrder.
 */
package com.obbeza.rcmbusiness.utills;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.pojo.ServiceComplaintSaveResult;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class GenerateServiceComplaintPdf {
    public Context context;
    /**
     * Index into serviceWorkOrderList of the order to print. Every field lookup and the file name
     * use it, so it must be below the list size.
     */
    public int      position;

    /**
     * The constructor replaces this with the list it is given, which may be null, so the initial
     * empty list is not what generation reads.
     */
    public ArrayList<ServiceComplaintSaveResult.ServiceWorkOrder> serviceWorkOrderList = new ArrayList<ServiceComplaintSaveResult.ServiceWorkOrder>();


    public GenerateServiceComplaintPdf(Context context, ArrayList<ServiceComplaintSaveResult.ServiceWorkOrder> result, int position) {

        try
        {
            this.context = context;
            this.position = position;
            this.serviceWorkOrderList = result;

            // A null or empty list skips generation entirely, so get(position) is never reached on
            // an empty list.
            if(serviceWorkOrderList!=null && serviceWorkOrderList.size()>0)
            {
                createServiceComplaintReceiptDataPDF();
            }
            else
            {
                AppUtils.showExceptionDialog(this.context);
            }
        }
        catch (Exception e) {
            // Any exception that escapes generation ends here and is only printed. An out-of-range
            // position, for example, fails while the file name is being built, before the progress
            // dialog is shown.
            e.printStackTrace();
        }
    }

    /**
     * Lays out the header, order, product, complaint and signature tables in that order on a
     * Document, writes them to a file in AppUtils' storage directory, and shares the file. Errors
     * inside the writing block are printed and the partly built file is still closed and shared.
     */
    public final void createServiceComplaintReceiptDataPDF() {

        Document document = new Document();

        // The name is a timestamp, a fixed tag and the invoice number, such as
        // <timestamp>_ServiceWorkOrder_<billNo>.pdf. In "hh" the hour is on the 12-hour clock, and
        // the pattern puts ':' characters in the name.
        String fileName = android.text.format.DateFormat.format("yyyy-MM-dd_hh:mm:ss", new java.util.Date()).toString()+"_"+"ServiceWorkOrder_"+serviceWorkOrderList.get(position).getBillNo()+".pdf";

        try {
            // Every branch below dismisses this dialog, and the finally block dismisses it again,
            // so it closes on every path out of the outer try.
            AppUtils.showProgressDialog(context);
            File dir = AppUtils.getFileStorageDir(context);

            if(dir!=null && dir.exists())
            {
                // This URI only serves as a check that the directory can be reached. The file gets
                // its own URI check further down.
                Uri uri = AppUtils.getValidURIFromFile(context, dir);

                if(uri!=null)
                {
                    File f = null;
                    FileOutputStream os = null;

                    try {
                        f = new File(dir, fileName);
                        // An existing file with the same name is reused and later overwritten,
                        // because the stream below opens it without append.
                        if (!f.exists()) {
                            f.createNewFile();
                        }

                        String[] paths = new String[]{f.getAbsolutePath()};
                        // Scanning the path lets the media index pick up the file. The null
                        // callback means nothing waits for the scan to finish.
                        MediaScannerConnection.scanFile(context, paths, null, null);

                        f.setReadable(true);
                        f.setWritable(true);

                        // If the file still cannot be used, f is replaced by whatever
                        // FileUtils.generateFileName returns for the same name and directory. The
                        // check that follows decides whether that result can be used.
                        if (!f.exists() || !f.canRead() || !f.canWrite()) {
                            f = FileUtils.generateFileName(fileName, dir);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // This repeats the existence and access checks so that a file from either path
                    // above is tested the same way. A null f from a caught exception ends in the
                    // file-create alert.
                    if (f != null && f.exists() && f.canRead() && f.canWrite()) {
                        Uri validUri = AppUtils.getValidURIFromFile(context, f);

                        if (validUri != null) {


                            try {
                                // Passing false truncates any earlier content, so an older file
                                // with this name ends up holding only the new PDF.
                                os = new FileOutputStream(f, false);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            try {

                                try{
                                    if(os!=null){
                                        // The writer has to be bound to the document before
                                        // document.open() so that the added tables are written to
                                        // the stream. When os is null, no writer is attached.
                                        PdfWriter.getInstance(document, os);
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                }

                                document.open();

                                // Each preference value defaults to "" and is trimmed, then joined
                                // with ", ". An empty city, for example, gives "Addr, , District,
                                // ...", with the separators kept. The trailing newline is removed
                                // by trim() when the cell is added.
                                String headerAddress = "" + AppController.getSpUserInfo().getString("sp_user_Puc_Address", "").trim() + ", "+
                                        AppController.getSpUserInfo().getString("User_Puc_City", "").trim() + ", "+
                                        AppController.getSpUserInfo().getString("User_Puc_District", "").trim() + ", "+
                                        AppController.getSpUserInfo().getString("User_Puc_State_Name", "").trim()+", Pin Code : "+ AppController.getSpUserInfo().getString("User_Puc_PinCode", "").trim() +
                                        ", Contact No : "+ AppController.getSpUserInfo().getString("User_Puc_Phone", "").trim() + ", "+ AppController.getSpUserInfo().getString("User_Puc_Mobile", "").trim() + "\n";


                                // The table has one column at half the page width, aligned left.
                                // It stacks the code and name line, the address, a blank line, the
                                // title and a dashed rule.
                                PdfPTable table1 = new PdfPTable(1);
                                table1.setWidthPercentage(50);
                                table1.setHorizontalAlignment(Element.ALIGN_LEFT);

                                table1.addCell(AppUtils.getDescCellCenter("(" + AppController.getSpUserInfo().getString("sp_user_Puc_Code", "").trim() + ") " + AppController.getSpUserInfo().getString("sp_user_Puc_Name", "").trim()));
                                table1.addCell(AppUtils.getDescCellCenter(headerAddress.trim()));
                                table1.addCell(AppUtils.getDescCellCenter(" "));
                                table1.addCell(AppUtils.getDescBoldCell("SERVICE WORK ORDER"));
                                table1.addCell(AppUtils.getDescCellCenter("------------------------------------------------------------------------------------------------"));

                                document.add(table1);
                                // The relative widths 30:5:65 give a label column, a narrow " : "
                                // column and a wide value column. Cells fill left to right, so
                                // each group of three addCell calls makes one row.
                                PdfPTable table2 = new PdfPTable(new float[]{ 30.0F, 5.0F, 65.0F});
                                table2.setWidthPercentage(50);
                                table2.setHorizontalAlignment(Element.ALIGN_LEFT);

                                table2.addCell(AppUtils.getIRDCellLeft("Work Order No."));
                                table2.addCell(AppUtils.getIRDCellLeft(" : "));
                                // Concatenating with "" turns a null getter result into the text
                                // "null" instead of throwing, and the same holds for every value
                                // cell below.
                                table2.addCell(AppUtils.getIRDCellLeft("" + serviceWorkOrderList.get(position).getWorkOrderNo()));

                                table2.addCell(AppUtils.getIRDCellLeft("Work Order Date"));
                                table2.addCell(AppUtils.getIRDCellLeft(" : "));
                                table2.addCell(AppUtils.getIRDCellLeft("" + serviceWorkOrderList.get(position).getWorkOrderDate()));

                                table2.addCell(AppUtils.getIRDCellLeft("A.B. No."));
                                table2.addCell(AppUtils.getIRDCellLeft(" : "));
                                table2.addCell(AppUtils.getIRDCellLeft("" + serviceWorkOrderList.get(position).getDistriNo()));

                                table2.addCell(AppUtils.getIRDCellLeft("A.B. Name"));
                                table2.addCell(AppUtils.getIRDCellLeft(" : "));
                                table2.addCell(AppUtils.getIRDCellLeft("" + serviceWorkOrderList.get(position).getDistName()));

                                table2.addCell(AppUtils.getIRDCellLeft("Invoice No."));
                                table2.addCell(AppUtils.getIRDCellLeft(" : "));
                                table2.addCell(AppUtils.getIRDCellLeft("" + serviceWorkOrderList.get(position).getBillNo()));

                                table2.addCell(AppUtils.getIRDCellLeft("Invoice Date"));
                                table2.addCell(AppUtils.getIRDCellLeft(" : "));
                                table2.addCell(AppUtils.getIRDCellLeft("" + serviceWorkOrderList.get(position).getBillDate()));

                                // A colspan of 3 makes the dashed rule fill a whole row of the
                                // three-column table, so it counts as exactly one row.
                                PdfPCell lineSpace1 = AppUtils.getDescCellCenter("------------------------------------------------------------------------------------------------");
                                lineSpace1.setColspan(3);
                                lineSpace1.setBorder(PdfPCell.NO_BORDER);
                                table2.addCell(lineSpace1);

                                document.add(table2);

                                PdfPTable table3 = new PdfPTable(new float[]{ 30.0F, 5.0F, 65.0F});
                                table3.setWidthPercentage(50);
                                table3.setHorizontalAlignment(Element.ALIGN_LEFT);

                                table3.addCell(AppUtils.getIRDCellLeft("Product Name"));
                                table3.addCell(AppUtils.getIRDCellLeft(" : "));
                                table3.addCell(AppUtils.getIRDCellLeft("" + serviceWorkOrderList.get(position).getItemName()));

                                table3.addCell(AppUtils.getIRDCellLeft("Product Code"));
                                table3.addCell(AppUtils.getIRDCellLeft(" : "));
                                table3.addCell(AppUtils.getIRDCellLeft("" + serviceWorkOrderList.get(position).getItemCode()));

                                table3.addCell(AppUtils.getIRDCellLeft("Serial No."));
                                table3.addCell(AppUtils.getIRDCellLeft(" : "));
                                table3.addCell(AppUtils.getIRDCellLeft("" + serviceWorkOrderList.get(position).getProdSrNo()));


                                document.add(table3);

                                PdfPTable table4 = new PdfPTable(new float[]{ 30.0F, 5.0F, 65.0F});
                                table4.setWidthPercentage(50);
                                table4.setHorizontalAlignment(Element.ALIGN_LEFT);

                                table4.addCell(AppUtils.getIRDCellLeft("Complaint No."));
                                table4.addCell(AppUtils.getIRDCellLeft(" : "));
                                table4.addCell(AppUtils.getIRDCellLeft("" + serviceWorkOrderList.get(position).getComplaintNo()));

                                table4.addCell(AppUtils.getIRDCellLeft("Complaint Date"));
                                table4.addCell(AppUtils.getIRDCellLeft(" : "));
                                table4.addCell(AppUtils.getIRDCellLeft("" + serviceWorkOrderList.get(position).getComplaintDate()));

                                table4.addCell(AppUtils.getIRDCellLeft("Customer Name"));
                                table4.addCell(AppUtils.getIRDCellLeft(" : "));
                                table4.addCell(AppUtils.getIRDCellLeft("" + serviceWorkOrderList.get(position).getCustName()));

                                table4.addCell(AppUtils.getIRDCellLeft("Mobile No."));
                                table4.addCell(AppUtils.getIRDCellLeft(" : "));
                                table4.addCell(AppUtils.getIRDCellLeft("" + serviceWorkOrderList.get(position).getCustMobileNo()));

                                table4.addCell(AppUtils.getIRDCellLeft("Email Id"));
                                table4.addCell(AppUtils.getIRDCellLeft(" : "));
                                table4.addCell(AppUtils.getIRDCellLeft("" + serviceWorkOrderList.get(position).getCustEmailId()));

                                table4.addCell(AppUtils.getIRDCellLeft("Receiver Name"));
                                table4.addCell(AppUtils.getIRDCellLeft(" : "));
                                table4.addCell(AppUtils.getIRDCellLeft("" + serviceWorkOrderList.get(position).getRecPersonName()));

                                table4.addCell(AppUtils.getIRDCellLeft("Remark"));
                                table4.addCell(AppUtils.getIRDCellLeft(" : "));
                                table4.addCell(AppUtils.getIRDCellLeft("" + serviceWorkOrderList.get(position).getRemarks()));

                                document.add(table4);


                                // This table uses the same three-column widths but holds only
                                // full-width rows: a rule, three blank spacer rows, the
                                // "Authorised Signatory" label and a trailing blank row.
                                PdfPTable authoriseSignatoryTable = new PdfPTable(new float[]{ 30.0F, 5.0F, 65.0F});
                                authoriseSignatoryTable.setWidthPercentage(50);
                                authoriseSignatoryTable.setHorizontalAlignment(Element.ALIGN_LEFT);


                                PdfPCell lineSpace3 = AppUtils.getDescCellCenter("------------------------------------------------------------------------------------------------");
                                lineSpace3.setColspan(3);
                                lineSpace3.setBorder(PdfPCell.NO_BORDER);
                                authoriseSignatoryTable.addCell(lineSpace3);



                                // Each blank cell spans all three columns and has no border, which
                                // leaves empty vertical space above the signatory label.
                                PdfPCell lineSpace10 = AppUtils.getDescCellRight(" ");
                                lineSpace10.setColspan(3);
                                lineSpace10.setBorder(PdfPCell.NO_BORDER);
                                authoriseSignatoryTable.addCell(lineSpace10);

                                PdfPCell lineSpace11 = AppUtils.getDescCellRight(" ");
                                lineSpace11.setColspan(3);
                                lineSpace11.setBorder(PdfPCell.NO_BORDER);
                                authoriseSignatoryTable.addCell(lineSpace11);

                                PdfPCell lineSpace12 = AppUtils.getDescCellRight(" ");
                                lineSpace12.setColspan(3);
                                lineSpace12.setBorder(PdfPCell.NO_BORDER);
                                authoriseSignatoryTable.addCell(lineSpace12);


                                PdfPCell lineSpace20 = AppUtils.getDescCellRight("Authorised Signatory");
                                lineSpace20.setColspan(3);
                                lineSpace20.setBorder(PdfPCell.NO_BORDER);
                                authoriseSignatoryTable.addCell(lineSpace20);

                                PdfPCell lineSpace21 = AppUtils.getDescCellRight(" ");
                                lineSpace21.setColspan(3);
                                lineSpace21.setBorder(PdfPCell.NO_BORDER);
                                authoriseSignatoryTable.addCell(lineSpace21);


                                document.add(authoriseSignatoryTable);

                            }catch(Exception e){
                                e.printStackTrace();
                            }

                            // The document is closed before sharing so its content is written out
                            // to the file first.
                            document.close();

                            AppUtils.dismissProgressDialog();

                            // The file is shared even if an exception was printed inside the
                            // writing block above.
                            AppUtils.sharePDF(context, f);
                        }
                        else {
                            AppUtils.dismissProgressDialog();
                            // The file exists and can be read and written, but no URI could be
                            // made for it.
                            AppUtils.alertDialog(context, context.getResources().getString(R.string.txt_fileaccess_exception));
                        }
                    }
                    else {
                        AppUtils.dismissProgressDialog();
                        // Neither the created file nor the FileUtils result passed the existence
                        // and access checks.
                        AppUtils.alertDialog(context, context.getResources().getString(R.string.txt_filecreate_exception));
                    }

                }
                else {
                    AppUtils.dismissProgressDialog();
                    // The directory exists, but no URI could be made for it.
                    AppUtils.alertDialog(context, context.getResources().getString(R.string.txt_directoryaccess_exception));
                }
            }
            else {
                AppUtils.dismissProgressDialog();
                // AppUtils gave no directory, or the directory it gave does not exist.
                AppUtils.alertDialog(context, context.getResources().getString(R.string.txt_directorycreate_exception));
            }

        } catch (Exception e) {

            // Exceptions thrown outside the inner catch blocks end up here. The extra dismiss here
            // and in finally repeats calls made on the normal paths.
            e.printStackTrace();
            AppUtils.dismissProgressDialog();

        } finally {
            // The finally block runs on every path out of the outer try, so the dialog is
            // dismissed and the document closed even after an error.
            AppUtils.dismissProgressDialog();
            document.close();
        }


    }
}
