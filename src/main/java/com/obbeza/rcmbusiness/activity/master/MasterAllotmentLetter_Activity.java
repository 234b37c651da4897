/*
 * Builds the allotment letter from one row table, getAllotmentLetterRows, which both the web view
 * HTML and the PDF read, so the two always list the same lines in the same order. onCreate renders
 * the HTML at once; the PDF is built only when the download button is tapped. The PDF is written
 * to a fixed file name in the app storage directory and then shared. A failure while writing
 * closes the document and stream and deletes the partial file.
 */
package com.obbeza.rcmbusiness.activity.master;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.ActivityClickListener;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.databinding.MasterallotmentletterActivityBinding;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.utills.BorderEvent;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Shows the allotment letter of the logged-in PUC, made of the profile saved at login, and saves
 * it as a PDF (ActivityClickListener id 1 calls createAllotmentLetterPDF).
 */
public class MasterAllotmentLetter_Activity extends BaseActivity {

    /**
     * Used as the Firebase event name and as the tag on exception mails.
     */
    public String TAG = "MasterAllotmentLetter_Activity";
    /**
     * Set in onCreate before the try, so the catch blocks can always reach
     * binding.coordinatorLayout.
     */
    public MasterallotmentletterActivityBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MasterallotmentletterActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), this);

            AppUtils.sendFirebaseEvent(TAG);

            // A null base URL is enough because the HTML is self-contained, with no links or
            // images to resolve.
            binding.webViewAllotmentLetter.loadDataWithBaseURL(null, getAllotmentLetterHtml(), "text/html", "UTF-8", null);
            // The listener's id 1 branch runs createAllotmentLetterPDF for this activity.
            binding.btnDownloadLetter.setOnClickListener(new ActivityClickListener(this, 1));
        } catch (Exception e) {
            AppUtils.sendExceptionMail(MasterAllotmentLetter_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(binding.coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /*
     * Label and value of each line of the letter, from the profile saved at login
     * */
    public final String[][] getAllotmentLetterRows() {
        // Each row is {label, value}. A missing preference gives an empty value, so the row still
        // appears with a blank cell. Only the address is trimmed.
        return new String[][]{
                {"PUC Code", AppController.getSpUserInfo().getString("sp_user_Puc_Code", "")},
                {"PUC Name", AppController.getSpUserInfo().getString("sp_user_Puc_Name", "")},
                {"Applicant Name", AppController.getSpUserInfo().getString("sp_user_Puc_Appl_Name", "")},
                {"Application No", AppController.getSpUserInfo().getString("sp_user_Puc_Appl_No", "")},
                {"Father Name", AppController.getSpUserInfo().getString("sp_user_Puc_FName", "")},
                {"Address", AppController.getSpUserInfo().getString("sp_user_Puc_Address", "").trim()},
                {"City", AppController.getSpUserInfo().getString("User_Puc_City", "")},
                {"District", AppController.getSpUserInfo().getString("User_Puc_District", "")},
                {"State", AppController.getSpUserInfo().getString("User_Puc_State_Name", "")},
                {"Pincode", AppController.getSpUserInfo().getString("User_Puc_PinCode", "")},
                {"Mobile", AppController.getSpUserInfo().getString("User_Puc_Mobile", "")},
                {"Email", AppController.getSpUserInfo().getString("User_Puc_Email", "")},
                {"PAN No", AppController.getSpUserInfo().getString("User_Puc_PANNo", "")},
                {"GSTIN", AppController.getSpUserInfo().getString("User_Puc_GSTNo", "")}
        };
    }

    /*
     * The letter as the web view shows it
     * */
    public final String getAllotmentLetterHtml() {
        StringBuilder html = new StringBuilder();
        html.append("<html><body><h3 style=\"text-align:center\">Allotment Letter</h3><table>");
        for (String[] row : getAllotmentLetterRows()) {
            // Labels and values are HTML-escaped so text such as "A & B" or "<x>" shows literally
            // instead of breaking the table markup.
            html.append("<tr><td><b>").append(TextUtils.htmlEncode(row[0])).append("</b></td><td>")
                    .append(TextUtils.htmlEncode(row[1])).append("</td></tr>");
        }
        html.append("</table></body></html>");
        return html.toString();
    }

    /*
     * Save the letter as a PDF in the app storage directory and hand it to the share chooser
     * */
    public final void createAllotmentLetterPDF() {
        // The progress dialog is dismissed on every exit path below: the missing-directory return,
        // success, and the catch.
        AppUtils.showProgressDialog(this);
        Document document = new Document();
        File file = null;
        FileOutputStream fileOutputStream = null;
        try {
            document.addCreationDate();
            document.addTitle("Allotment Letter");
            document.setPageSize(PageSize.A4);

            // A null directory ends the method before any file is created, so there is nothing to
            // clean up.
            File fileDir = AppUtils.getFileStorageDir(this);
            if (fileDir == null) {
                AppUtils.dismissProgressDialog();
                AppUtils.showExceptionDialog(this);
                return;
            }
            // The name is fixed, so each download overwrites the previous "Allotment Letter.pdf".
            file = new File(fileDir, "Allotment Letter" + ".pdf");
            fileOutputStream = new FileOutputStream(file.getAbsolutePath());
            // The writer must be attached before document.open(), or nothing is written to the
            // file.
            PdfWriter.getInstance(document, fileOutputStream);
            document.open();

            PdfPTable table0 = new PdfPTable(1);
            table0.setWidthPercentage(100);
            table0.setHorizontalAlignment(Element.ALIGN_LEFT);
            table0.addCell(AppUtils.getDescBoldCell1("Allotment Letter"));
            // BorderEvent is set on each table so it can draw that table's outer border.
            table0.setTableEvent(new BorderEvent());
            document.add(table0);

            PdfPTable table1 = new PdfPTable(2);
            // Relative widths: the label column gets 80/280, about 29% of the page width, and the
            // value column about 71%.
            table1.setWidths(new int[]{80, 200});
            table1.setWidthPercentage(100);
            table1.setHorizontalAlignment(Element.ALIGN_LEFT);
            // Two cells are added per row, so the two-column table fills exactly one line per
            // label/value pair.
            for (String[] row : getAllotmentLetterRows()) {
                table1.addCell(AppUtils.getDescBoldCell1Border(row[0]));
                table1.addCell(AppUtils.getDescCellLeftBorder(row[1]));
            }
            table1.setTableEvent(new BorderEvent());
            document.add(table1);
            // A blank paragraph after the table leaves space before the document ends.
            document.add(new Paragraph(" "));

            // Closing the document finishes the PDF; the file is only complete after this call.
            document.close();
            // Clearing the stream reference marks the file as finished, so if sharePDF throws, the
            // catch neither closes the stream again nor deletes the good file.
            fileOutputStream = null;
            AppUtils.dismissProgressDialog();

            AppUtils.sharePDF(this, file);
        } catch (Exception e) {
            // A non-null stream means the failure came after the file was opened and before it was
            // finished, so the partial file is removed. Failures in the clean-up closes are
            // ignored so that the delete still runs.
            if (fileOutputStream != null) {
                try {
                    if (document.isOpen()) {
                        document.close();
                    }
                } catch (Exception ignored) {
                }
                try {
                    fileOutputStream.close();
                } catch (Exception ignored) {
                }
                file.delete();
            }
            // Runs after clean-up, so the progress dialog closes before the error is mailed and
            // shown.
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(binding.coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(MasterAllotmentLetter_Activity.this);
            // Closes any progress dialog still showing, for example if the screen is left while
            // the PDF is being built.
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(MasterAllotmentLetter_Activity.this, e, TAG);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            // Only the toolbar's up arrow is handled; finish() ends the screen with the same fade
            // used in onDestroy.
            if (item.getItemId() == android.R.id.home) {
                AppUtils.hideKeyboardOnDestroy(MasterAllotmentLetter_Activity.this);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(MasterAllotmentLetter_Activity.this, e, TAG);
        }
        // The superclass result is returned for every item, including the up arrow already handled
        // above.
        return super.onOptionsItemSelected(item);
    }
}
