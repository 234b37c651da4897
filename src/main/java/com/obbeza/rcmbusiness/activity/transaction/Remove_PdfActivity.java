/*
 * Downloads a PDF from the address in the starting intent on a background thread, then draws its
 * pages on the UI thread as full-width images stacked in layout_pages. onCreate shows a progress
 * dialog and starts the download. downloadPdf writes the bytes to one cache file, and showPdf
 * renders the pages and closes the dialog whether rendering worked or not. Errors at any stage are
 * mailed through AppUtils and shown in a snackbar.
 */
package com.obbeza.rcmbusiness.activity.transaction;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.utills.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Shows the stock block removal PDF whose address Removebloc_Activity passes as extra "pdfUrl":
 * the file is downloaded into the cache folder and each page is drawn into the page list.
 */
public class Remove_PdfActivity extends BaseActivity {

    public CoordinatorLayout coordinatorLayout;
    /**
     * Receives one ImageView per rendered page, in page order.
     */
    public LinearLayout layout_pages;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remove_pdf_activity);
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), this);

            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            layout_pages = findViewById(R.id.layout_pages);

            final String pdfUrl = getIntent().getStringExtra("pdfUrl");
            AppUtils.showProgressDialog(Remove_PdfActivity.this);
            // The network work runs off the main thread. Both the result and any error go back
            // through runOnUiThread, because views may only be changed there.
            new Thread(() -> {
                try {
                    File pdfFile = downloadPdf(pdfUrl);
                    runOnUiThread(() -> showPdf(pdfFile));
                } catch (Exception e) {
                    // A missing or malformed address, a connection failure or a write error all
                    // land here, and the progress dialog opened above is closed.
                    runOnUiThread(() -> {
                        AppUtils.dismissProgressDialog();
                        AppUtils.sendExceptionMail(Remove_PdfActivity.this, e, "Remove_PdfActivity");
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                    });
                }
            }).start();
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(Remove_PdfActivity.this, e, "Remove_PdfActivity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    private File downloadPdf(String pdfUrl) throws Exception {
        // The file name is the same on every call, so each download overwrites the previous one.
        File pdfFile = new File(getCacheDir(), "remove_bloc.pdf");
        HttpURLConnection connection = (HttpURLConnection) new URL(pdfUrl).openConnection();
        try (InputStream input = connection.getInputStream(); OutputStream output = new FileOutputStream(pdfFile)) {
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks until read returns -1 at end of stream, writing only the bytes
            // actually read in each pass.
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
        } finally {
            // The connection is released even when the copy throws; try-with-resources has already
            // closed both streams by this point.
            connection.disconnect();
        }
        return pdfFile;
    }

    private void showPdf(File pdfFile) {
        // Only one page may be open at a time, so each page is closed by its own
        // try-with-resources before the next one opens.
        try (PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY))) {
            int width = getResources().getDisplayMetrics().widthPixels;
            for (int i = 0; i < renderer.getPageCount(); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    // The height keeps the page's aspect ratio. For a 1080 px screen and a 612x792
                    // page, 1080*792/612 gives 1397 px after integer division. Multiplying first
                    // avoids losing precision.
                    Bitmap bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);
                    // A new bitmap starts transparent, so the white fill gives each page a paper
                    // background where the PDF paints nothing.
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView imageView = new ImageView(this);
                    imageView.setAdjustViewBounds(true);
                    imageView.setImageBitmap(bitmap);
                    layout_pages.addView(imageView);
                }
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(Remove_PdfActivity.this, e, "Remove_PdfActivity");
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        // This is outside the try, so the dialog closes on success, on failure and for a file with
        // zero pages.
        AppUtils.dismissProgressDialog();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            // Only the toolbar's up arrow is handled, closing with a fade; every item still
            // reaches the superclass.
            if (item.getItemId() == android.R.id.home) {
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(Remove_PdfActivity.this, e, "Remove_PdfActivity");
        }
        return super.onOptionsItemSelected(item);
    }
}
