/*
 * A screen for picking a month and a commission type, requesting the matching commission detail,
 * and turning one invoice record into a PDF that is then opened in an outside viewer. onCreate
 * starts a commission-type request whose reply goes to an ActivityCallbackHandler, then wires the
 * two picker fields and the submit button. The pickers store the user's choices in
 * selectedStartMonth and selectedCommType. The button reads those fields through
 * createCommissionDetailRequest and hands the reply to a ResponseDispatcher.
 * createAllotmentLetterPDF writes a fixed-name file and passes its path to displayPdf, which
 * launches a chooser for viewing it.
 */
package com.obbeza.rcmbusiness.activity.reports;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.gson.JsonElement;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.ActivityCallbackHandler;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.activity.ResponseDispatcher;
import com.obbeza.rcmbusiness.adapter.CommTypeList_Adapter;
import com.obbeza.rcmbusiness.pojo.CommonInvoiceReportDetailResult;
import com.obbeza.rcmbusiness.pojo.CommonInvoiceReportResult;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.utills.AnimatedExpandableListView;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.utills.BorderEvent;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every request follows the same pattern: check the network, show a progress dialog, send the
 * call, and on a synchronous exception dismiss the dialog, mail the exception and show a snackbar.
 */
public class ReportCommonInvoice_Activity extends BaseActivity {
    public CoordinatorLayout coordinatorLayout;
    /**
     * These lists are static, so their contents are shared by all instances of this screen and
     * outlive any single one. The commission-type picker reads comptypeList as its data source.
     */
    public static ArrayList<String> comptypeList = new ArrayList<>();
    public static ArrayList<CommonInvoiceReportResult.ArticleStock> articleStockList = new ArrayList<>();
    public static ArrayList<CommonInvoiceReportDetailResult.ArticleStock> commonbillList = new ArrayList<>();
    public AnimatedExpandableListView listView_expandableReport;
    public LinearLayout layout_noData;
    public AppCompatEditText et_selectStartMonth,et_commtype;
    public AppCompatButton btn_download;
    /**
     * Holds the month labels from R.array.monthArray. The index the month dialog passes back
     * selects an entry here.
     */
    public String[] month;
    /**
     * Picks which field the month dialog fills. Only the start-month field sets it in this class,
     * and it always sets it to true.
     */
    public Boolean isStartMonth = true;
    /**
     * Both months start empty and selectedCommType starts null, so pressing the button before
     * choosing anything sends those initial values.
     */
    public String selectedStartMonth = "",selectedEndMonth = "",selectedCommType;

    @SuppressLint("SuspiciousIndentation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report_commoninvoice_activity);

        try {
            // With ADJUST_RESIZE the window shrinks when the keyboard opens, so the form stays
            // visible instead of being covered.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
            AppUtils.setActionbarTitle(getSupportActionBar(), this);
            AppUtils.sendFirebaseEvent("ReportCommonInvoice_Activity");

            if (AppUtils.isNetworkAvailable(this)) {
                // Clearing before the request means the picker never shows entries left over from
                // an earlier screen in the shared static list.
                comptypeList.clear();
                try {
                    AppUtils.showProgressDialog(this);
                    // The commission-type call takes no parameters, so it sends the blank request
                    // map that AppUtils supplies.
                    HashMap<String, String> commType = AppUtils.getBlankJSONObjectRequest();
                    Call<CommonResponseResult> call = WebService.getWebServiceMethod().executeToGetCommissionTypeList(commType);
                    // ActivityCallbackHandler fills comptypeList from the reply.
                    WebService.executeAPI(this, call, new ActivityCallbackHandler(this, 2));
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(ReportCommonInvoice_Activity.this, e, "ReportCommonInvoice_Activity");
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            } else {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
            }

            // These lookups run after the network branch above. Any snackbar raised in that branch
            // runs while coordinatorLayout still holds its initial value.
            coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
            listView_expandableReport = (AnimatedExpandableListView) findViewById(R.id.listView_expandableReport);
            // The month list is loaded here, before any dialog can open, because showMonthDialog
            // indexes straight into it.
            month = getResources().getStringArray(R.array.monthArray);
            layout_noData = (LinearLayout) findViewById(R.id.layout_noData);
            btn_download = (AppCompatButton) findViewById(R.id.txt_submit);
            et_selectStartMonth = (AppCompatEditText) findViewById(R.id.et_selectmonth);
            et_commtype = (AppCompatEditText) findViewById(R.id.et_selectcommtype);

            // The request is built at click time, so it always reflects the latest month and
            // commission-type choices.
            btn_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (AppUtils.isNetworkAvailable(ReportCommonInvoice_Activity.this)) {
                        try {
                            AppUtils.showProgressDialog(ReportCommonInvoice_Activity.this);
                            HashMap<String, String> jsonObject = createCommissionDetailRequest();
                            Call<CommonResponseResult> call = WebService.getWebServiceMethod().executeToGetCommissionDetail(jsonObject);
                            WebService.executeAPI(ReportCommonInvoice_Activity.this, call, new ResponseDispatcher(ReportCommonInvoice_Activity.this, 4));
                        } catch (Exception e) {
                            AppUtils.dismissProgressDialog();
                            AppUtils.sendExceptionMail(ReportCommonInvoice_Activity.this, e, "ReportCommonInvoice_Activity");
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                        }
                    } else {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                    }
                }
            });

            // Opens the full-screen commission-type picker, which sets selectedCommType and this
            // field's text.
            et_commtype.setOnClickListener(view -> showComBankStateNameListDialog());

            // isStartMonth is set before the dialog opens because the dialog's item callback reads
            // it to decide which field receives the choice.
            et_selectStartMonth.setOnClickListener(view -> {
                isStartMonth = true;
                showMonthDialog();
            });
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "ReportCommonInvoice_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }


    /**
     * Builds a JSON body with keys "month" and "Type" and returns it in the encrypted map form
     * that the web service calls take.
     */
    public final HashMap<String, String> createCommissionDetailRequest(){
        JSONObject jsonObject = new JSONObject();
        try {
            // If no month has been picked yet, this sends an empty string.
            jsonObject.put("month", selectedStartMonth);
            // With Android's org.json, putting a null value removes the key. So before a type is
            // chosen, "Type" is simply absent from the body.
            jsonObject.put("Type", selectedCommType);
        } catch (Exception e) {
            // If put fails, the error is reported but the method still returns whatever pairs were
            // already added.
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(ReportCommonInvoice_Activity.this, e, "ReportCommonInvoice_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        // The caller has already shown a progress dialog and sends this map directly.
        return AppUtils.getEncryptRequest(jsonObject);
    }

    /**
     * Shows a single-choice list of month labels. The title and the field that receives the result
     * both depend on isStartMonth.
     */
    @SuppressLint("SuspiciousIndentation")
    public final void showMonthDialog(){
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            if(isStartMonth) {
                String start_month = getResources().getString(R.string.txt_SelectStartMonth);
                builder.setTitle(start_month);
            }else{
                String end_month = getResources().getString(R.string.txt_SelectEndMonth);
                builder.setTitle(end_month);
            }

            // which is the tapped position, so month[which] is the label shown at that row. For
            // example, tapping the third row stores month[2].
            builder.setItems(month, (dialog, which) -> {
                if(isStartMonth){
                    selectedStartMonth = month[which];
                    // An empty label still updates selectedStartMonth but leaves the visible text
                    // unchanged.
                    if(!selectedStartMonth.isEmpty()) {
                        et_selectStartMonth.setText(selectedStartMonth);
                    }
                }else{
                    // The end-month choice goes only into selectedEndMonth, and no text field is
                    // updated.
                    selectedEndMonth = month[which];
                }
            });
            builder.create().show();
        }catch (Exception e){
            AppUtils.sendExceptionMail(ReportCommonInvoice_Activity.this, e, "ReportCommonInvoice_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Builds a full-screen dialog that lists comptypeList through CommTypeList_Adapter. Tapping a
     * row copies the label into selectedCommType and into et_commtype.
     */
    public void showComBankStateNameListDialog() {
        try {
            final Dialog dialog = new Dialog(this, R.style.ThemeDialogCustom);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_filterlist);
            // The header text comes from txt_select_State_Name, while the rows are commission
            // types.
            AppUtils.setFullScreenDialog(dialog);
            AppCompatTextView textView_search = (AppCompatTextView) dialog.findViewById(R.id.txt_search);
            AppCompatEditText et_search = (AppCompatEditText) dialog.findViewById(R.id.et_search);
            ListView listView = (ListView) dialog.findViewById(R.id.listView_search);
            String specialist = getResources().getString(R.string.txt_select_State_Name);
            textView_search.setText(specialist);

            // The list is read when the dialog is built. If the commission-type reply has not
            // arrived yet, the list shows whatever comptypeList holds at that moment.
            CommTypeList_Adapter adapter = new CommTypeList_Adapter(this, comptypeList, "",false);
            listView.setAdapter(adapter);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    try {
                        // The dialog closes before the tapped item is read, so even a null item
                        // closes it without changing the current selection.
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        if (adapterView == null || adapterView.getItemAtPosition(i) == null) {
                            return;
                        }
                        // The cast expects the adapter to return String items. Any exception here
                        // is only printed, and the previous selection is kept.
                        String state = (String) adapterView.getItemAtPosition(i);
                        selectedCommType = state;
                        et_commtype.setText("" + state);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Renders one commission invoice record as a page of stacked iText tables and saves it as
     * "Common Invoice.pdf" in the app storage directory. It then registers the file with the media
     * scanner and opens it through displayPdf.
     */
    public final void createAllotmentLetterPDF(CommonInvoiceReportDetailResult.ArticleStock commonbill) {
        AppUtils.showProgressDialog(this);
        Document document = new Document();
        Font font1 = new Font(Font.FontFamily.HELVETICA, 10, Font.BOLD, BaseColor.BLACK);
        Font font2 = new Font(Font.FontFamily.HELVETICA, 10, Font.NORMAL, BaseColor.BLACK);
        try {
            document.addAuthor("Example Traders Co.");
            document.addCreationDate();
            document.addProducer();
            document.addCreator("billing.example");
            document.addTitle("Common Invoice Detail");
            document.setPageSize(PageSize.LETTER);

            // Without a storage directory there is nowhere to write, so an error dialog is shown
            // and the method stops. The finally block still closes the document and dismisses the
            // progress dialog.
            File fileDir = AppUtils.getFileStorageDir(this);
            if (fileDir == null) {
                AppUtils.showExceptionDialog(this);
                return;
            }
            // The name never changes, and FileOutputStream truncates an existing file, so each run
            // replaces the previous invoice.
            File file = new File(fileDir, "Common Invoice" + ".pdf");
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(file.getAbsolutePath());
            } catch (Exception e) {
                AppUtils.sendExceptionMail(this, e, "ReportCommonInvoice_Activity");
                return;
            }

            // If the stream could not be opened, the method has already returned above, so no
            // document is built and no earlier file is shown.
            if (fileOutputStream != null) {
                try {
                    PdfWriter.getInstance(document, fileOutputStream);
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(this, e, "ReportCommonInvoice_Activity");
                }
            }
            // The document is opened only after a writer has been attached, so that content added
            // from here on goes into the file.
            document.open();

            //  Document Table
            PdfPTable table0 = new PdfPTable(1);
            // Each table is a separate block added in order: seller header, invoice number and
            // place of supply, bill/ship headings, addresses, item header, item row, totals, and
            // signature.
            table0.setWidthPercentage(100);
            table0.setHorizontalAlignment(Element.ALIGN_LEFT);

            // Values are joined with string concatenation, so any getter that returns null prints
            // the text "null" in the PDF.
            table0.addCell(AppUtils.getDescBoldCell1(commonbill.getPucname()+"("+commonbill.getCode()+")"));
            table0.addCell(AppUtils.getDescCellLeft(commonbill.getAddresspuc()));
            // Joins district, city and state with commas and always appends India.
            table0.addCell(AppUtils.getDescCellLeft(commonbill.getDistrict()+","+commonbill.getCity()+","+commonbill.getState()+",India"+""));
            table0.addCell(AppUtils.getDescCellLeft("Pincode:"+commonbill.getPincode()+""));
            table0.addCell(AppUtils.getDescCellLeft("Mobile:"+commonbill.getPucmobile()+""));
            table0.addCell(AppUtils.getDescBoldCell1("GSTIN:"+commonbill.getGstno()+""));
            table0.setTableEvent(new BorderEvent());
            document.add(table0);

            //  Document Table
            PdfPTable table1 = new PdfPTable(2);
            table1.setWidthPercentage(100);
            table1.setHorizontalAlignment(Element.ALIGN_LEFT);

            table1.addCell(AppUtils.getDescCellLeftBorder("Invoice No:"+commonbill.getInvno()+""+"\n"+"Invoice Date:"+commonbill.getInvdt()+""));
            table1.addCell(AppUtils.getDescCellLeftBorder("Place of Supply:"+commonbill.getState()+"("+commonbill.getGststate()+")"+""));
            table1.setTableEvent(new BorderEvent());
            document.add(table1);

            //  Document Table
            PdfPTable table2 = new PdfPTable(2);
            table2.setWidthPercentage(100);
            table2.setHorizontalAlignment(Element.ALIGN_LEFT);

            table2.addCell(AppUtils.getDescCellLeftBorder("Bill To"+""));
            table2.addCell(AppUtils.getDescCellLeftBorder("Ship To"+""));

            table2.setTableEvent(new BorderEvent());
            document.add(table2);

            //  Document Table
            PdfPTable table3 = new PdfPTable(2);
            table3.setWidthPercentage(100);
            table3.setHorizontalAlignment(Element.ALIGN_LEFT);

            table3.addCell(AppUtils.getDescCellLeftBorder(commonbill.getBillname()+","+commonbill.getBilldepoplace()+"\n"+commonbill.getBilladd()+commonbill.getBilldist()+"\n"+commonbill.getBillcity()+","+commonbill.getBillstate()+",India"+"\n"+"Pincode:"+commonbill.getBillpincode()+"\n"+
                    "Mobile:"+commonbill.getBillmobile()+"\n"+"GSTIN:"+commonbill.getBillgst()+""));
            table3.addCell(AppUtils.getDescCellLeftBorder(commonbill.getShipname()+","+commonbill.getShipdepoplace()+"\n"+commonbill.getShipadd()+commonbill.getShipdist()+"\n"+commonbill.getShipcity()+","+commonbill.getShipstate()+",India"+"\n"+"Pincode:"+commonbill.getShippin()+"\n"+
                    "Mobile:"+commonbill.getShipmobile()+"\n"+"GSTIN:"+commonbill.getShipgst()+""));
            table3.setTableEvent(new BorderEvent());
            document.add(table3);

            //  Document Table
            PdfPTable table4 = new PdfPTable(3);
            // setWidths is relative. 10+200+50 = 260, so the columns get about 3.8%, 76.9% and
            // 19.2% of the full width.
            table4.setWidths(new int[]{10, 200, 50});
            table4.setWidthPercentage(100);
            table4.setHorizontalAlignment(Element.ALIGN_LEFT);

            table4.addCell(AppUtils.getDescBoldCell1Border("#"));
            table4.addCell(AppUtils.getDescBoldCell1Border("Item and Description"));
            table4.addCell(AppUtils.getDescBoldCell1Border("Amount"));

            table4.setTableEvent(new BorderEvent());
            document.add(table4);

            //  Document Table
            PdfPTable table5 = new PdfPTable(3);
            // These widths match the item header table, so the single item row lines up under its
            // headings.
            table5.setWidths(new int[]{10, 200, 50});
            table5.setWidthPercentage(100);
            table5.setHorizontalAlignment(Element.ALIGN_LEFT);

            table5.addCell(AppUtils.getDescBoldCell1Border("1"));
            table5.addCell(AppUtils.getDescCellLeftBorder(commonbill.getCommdesc()+""+"\n"+"SAC:"+commonbill.getSaccode()+""));
            table5.addCell(AppUtils.getDescCellLeftBorder(commonbill.getTaxamount()));
            table5.setTableEvent(new BorderEvent());
            document.add(table5);

            //  Document Table
            PdfPTable table6 = new PdfPTable(3);
            // 180+100+70 = 350, giving a 51.4% blank spacer, a 28.6% label column and a 20% value
            // column.
            table6.setWidths(new int[]{180, 100, 70});
            table6.setWidthPercentage(100);
            table6.setHorizontalAlignment(Element.ALIGN_LEFT);

            table6.addCell(AppUtils.getDescBoldCell1Border(" "));
            // Labels and values are two cells, each holding five newline-separated lines. Line n
            // of one cell sits beside line n of the other, so both strings must keep the same
            // order and count.
            table6.addCell(AppUtils.getDescCellLeft("Sub Total"+"\n" +
                    "CGST Amount("+commonbill.getCgstrate()+"%)"+"\n" +
                    "SGST Amount("+commonbill.getSgstrate()+"%)"+"\n" +
                    "IGST Amount("+commonbill.getIgstrate()+"%)"+"\n" +
                    "Total:"+""));
            // Sub Total shows getTaxamount, the same value printed as the item amount above.
            table6.addCell(AppUtils.getDescCellLeft(commonbill.getTaxamount()+""+"\n" +
                    commonbill.getCgstamount()+""+"\n" +
                    commonbill.getSgstamount()+""+"\n" +
                    commonbill.getIgstamount()+""+"\n" +
                    commonbill.getTotalamt()+""));
            table6.setTableEvent(new BorderEvent());
            document.add(table6);

            //  Document Table
            PdfPTable table7 = new PdfPTable(2);
            // 180+100 = 280, so the signature box takes about 35.7% on the right, under the
            // totals.
            table7.setWidths(new int[]{180, 100});
            table7.setWidthPercentage(100);
            table7.setHorizontalAlignment(Element.ALIGN_LEFT);

            table7.addCell(AppUtils.getDescBoldCell1Border(" "));
            // The leading newlines leave blank space above the caption for a handwritten
            // signature.
            table7.addCell(AppUtils.getDescCellLeftBorder("\n\n\n\n\nAuthorized Signature"));

            table7.setTableEvent(new BorderEvent());
            document.add(table7);

            // The first page already holds content, so newPage starts a second page, and the blank
            // paragraph puts something on it. The saved file therefore ends with a page containing
            // only a space.
            document.newPage();
            Paragraph newLine = new Paragraph(" ");
            document.add(newLine);

            document.close();
            // Scanning the finished file makes it visible to other apps that query the media
            // store. It runs after close, so the scan sees the complete file.
            MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null, null);
            AppUtils.dismissProgressDialog();

            // The progress dialog is dismissed before the viewer launches, and again in finally,
            // which runs on every exit path, including the early returns.
            displayPdf(file.getAbsolutePath());
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "ReportCommonInvoice_Activity");
        } finally {
            document.close();
            AppUtils.dismissProgressDialog();
        }
    }

    /**
     * Opens the file only when it exists, can be read and written, and AppUtils returns a URI for
     * it. Otherwise nothing happens and the user sees no message.
     */
    public final void displayPdf(String filepath) {
        try {
            File toDisplay = new File(filepath);
            Uri uri_from_file = AppUtils.getValidURIFromFile(this, toDisplay);
            if (toDisplay.exists() && toDisplay.canRead() && toDisplay.canWrite() && uri_from_file != null) {
                try {
                    // Failures in either permission call are only printed, and the viewer is still
                    // launched afterwards.
                    grantUriPermission("com.obbeza.rcmbusiness", uri_from_file, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                    getContentResolver().takePersistableUriPermission(uri_from_file, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    Intent dialogIntent = new Intent(Intent.ACTION_VIEW);
                    dialogIntent.setDataAndType(uri_from_file, "application/pdf");
                    // setFlags replaces any flags set earlier, so NO_HISTORY is set first and the
                    // grant flags are added on top.
                    dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    dialogIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                    // The chooser lets the user pick a viewer. The grant flags on the inner intent
                    // give that app access to the URI.
                    Intent intent = Intent.createChooser(dialogIntent, getResources().getString(R.string.txt_Open_File));
                    try {
                        // If no app can display a PDF, startActivity throws, and the exception is
                        // mailed rather than shown to the user.
                        startActivity(intent);
                    } catch (Exception e) {
                        AppUtils.sendExceptionMail(this, e, "ReportCommonInvoice_Activity");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, "ReportCommonInvoice_Activity");
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(this);
            // Dismissing the progress dialog here means a request still running when the screen
            // goes away does not leave it showing.
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(ReportCommonInvoice_Activity.this, e, "ReportCommonInvoice_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            // The toolbar Up button closes the screen with the same fade transition used in
            // onDestroy.
            if (item.getItemId() == android.R.id.home) {
                AppUtils.hideKeyboardOnDestroy(this);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(ReportCommonInvoice_Activity.this, e, "ReportCommonInvoice_Activity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        // Every item, including home, is still passed to the superclass, and the method returns
        // that result.
        return super.onOptionsItemSelected(item);
    }


}
