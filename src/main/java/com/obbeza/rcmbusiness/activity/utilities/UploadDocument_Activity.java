/*
 * Loads the user's document list from the web service and shows it as a two-column grid. In the
 * grid, each entry can take an image from the gallery or camera and issue or expiry dates from a
 * picker. documentsList is the shared state: the fetch replaces it, the adapter and the pickers
 * edit its entries in place, and the checks and the save request read it. An image tap stores its
 * entry in document and opens a bottom sheet, and the later pick or capture result is attached to
 * that stored entry by pickImageFromGallery. Save runs three checks in order and then a
 * confirmation dialog, whose yes button sends the request built by createToSaveDocumentRequest.
 */
package com.obbeza.rcmbusiness.activity.utilities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.github.rubensousa.bottomsheetbuilder.BottomSheetBuilder;
import com.github.rubensousa.bottomsheetbuilder.BottomSheetMenuDialog;
import com.google.gson.Gson;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.adapter.ActivityCallbackListener;
import com.obbeza.rcmbusiness.adapter.UploadDocument_Adapter;
import com.obbeza.rcmbusiness.interfaces.AdapterBitmapClickListener;
import com.obbeza.rcmbusiness.interfaces.AdapterDateClickListener;
import com.obbeza.rcmbusiness.pojo.PucDocumentResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class UploadDocument_Activity extends BaseActivity implements AdapterBitmapClickListener, AdapterDateClickListener {

    /**
     * Used as the tag for the Firebase event and the exception mails, and read by the dialog and
     * response listener classes when they report errors for this screen.
     */
    public String TAG = UploadDocument_Activity.class.getSimpleName();

    /**
     * Rebuilt on every non-empty showListView call and null until then, which is why the image and
     * date paths check it before notifying.
     */
    public UploadDocument_Adapter adapter = null;
    public CoordinatorLayout coordinatorLayout;
    public LinearLayout layout_noData, layout_listView, layout_saveBtn;
    public AppCompatButton btn_refresh, btn_save;

    public RecyclerView listView;
    public BottomSheetMenuDialog sheet = null;
    /**
     * The entry chosen by the last image tap; pickImageFromGallery writes the new image into it,
     * so it must be set by onAdapterBitmapClick before a pick or capture result arrives.
     */
    public PucDocumentResult.Document document = null;
    /**
     * Both listener fields point at this activity once onCreate runs; they are handed to each new
     * adapter so its taps come back to onAdapterBitmapClick and onAdapterDateClick.
     */
    public AdapterBitmapClickListener adapterBitmapClickListener;
    public AdapterDateClickListener adapterDateClickListener;
    public Calendar calendar;

    /**
     * Starts empty and is only ever replaced by a non-empty server list, so the loops below can
     * iterate it without a null check.
     */
    public ArrayList<PucDocumentResult.Document> documentsList = new ArrayList<>();
    /**
     * Path of the file the camera app is asked to write; it is set just before the capture starts
     * and read back in onActivityResult, because the capture branch there does not read the result
     * intent.
     */
    public String cameraImagePath = "";
    /**
     * Chooses camera over gallery once permission is granted; within this class it keeps its
     * initial TRUE value.
     */
    public Boolean isFromCamera = Boolean.TRUE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uploaddocument_activity);

        try {
            // Resize mode lets the layout shrink when the keyboard opens, so the number and date
            // fields stay reachable.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), this);
            AppUtils.sendFirebaseEvent(TAG);

            // The activity itself serves as both listeners, so the adapter built in showListView
            // reports back here.
            adapterBitmapClickListener = this;
            adapterDateClickListener = this;

            calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            listView = findViewById(R.id.listView);
            layout_listView = findViewById(R.id.layout_listView);
            layout_noData = findViewById(R.id.layout_noData);
            btn_refresh = findViewById(R.id.btn_refresh);
            layout_saveBtn = findViewById(R.id.layout_saveBtn);
            btn_save = findViewById(R.id.btn_save);

            listView.setHasFixedSize(true);
            // Two columns that scroll vertically, with items allowed to differ in height.
            listView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

            // Refresh repeats the fetch; without a network only a snackbar is shown, and the
            // current views stay as they are.
            btn_refresh.setOnClickListener(view -> {
                if (AppUtils.isNetworkAvailable(this)) {
                    executeToGetDocumentRequest();
                }else {
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                }
            });

            // The checks run in a fixed order: any image, then document numbers, then dates. The
            // first failure shows its own message and stops, and only a list that passes all three
            // reaches the confirmation dialog.
            btn_save.setOnClickListener(view -> {
                try {
                    if (!checkIsAnyUploadBitmapFound()) {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_selectuploaddoc));
                        return;
                    }else if (!isCorrectUploadBitmap()) {
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, isCorrectUploadBitmapMessage());
                        return;
                    }else if (!isCorrectUploadDate()) {
                        String isCorrectUploadDateMessage = isCorrectUploadDateMessage();
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, isCorrectUploadDateMessage);
                        return;
                    }else {
                        AppUtils.hideKeyboardOnClick(UploadDocument_Activity.this, view);
                        showSaveConfirmDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            // Without a network at start, the no-data layout is shown, so the refresh button is
            // visible for a retry.
            if (AppUtils.isNetworkAvailable(this)) {
                executeToGetDocumentRequest();
            }else {
                showNoData();
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
            }

        } catch (Exception e) {
            // Any failure during setup is mailed and shown as a generic snackbar instead of ending
            // the screen.
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(this);
            // Dismisses any progress dialog still up so it does not outlive this screen.
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            final int id = item.getItemId();
            // The toolbar's home arrow closes the screen with the same fade used elsewhere; super
            // is still called for every item.
            if (id == android.R.id.home) {
                AppUtils.hideKeyboardOnDestroy(this);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }

    public final void executeToGetDocumentRequest() {
        try {
            // The progress dialog is shown before the call and dismissed first thing in the
            // callback or in either catch.
            AppUtils.showProgressDialog(this);
            WebService.executeAPI(this, WebService.getWebServiceMethod().executeToGetDocumentList(
                    AppUtils.getBlankJSONObjectRequest()), responseObj -> {
                try {
                    AppUtils.dismissProgressDialog();
                    PucDocumentResult pucDocumentResult = new Gson().fromJson(responseObj, PucDocumentResult.class);
                    PucDocumentResult.Data data = pucDocumentResult.getData();

                    // The server message is shown on every parsed response, whether or not it
                    // contains documents.
                    AppUtils.alertDialog(this, pucDocumentResult.getMessage());
                    // The old list is emptied first, so a response with no documents leaves
                    // documentsList empty and showListView falls through to the no-data layout.
                    if (documentsList != null){
                        documentsList.clear();
                    }
                    if (data.getDocument() != null && data.getDocument().size() > 0) {
                        documentsList = data.getDocument();
                    }
                    showListView();
                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(this, e, TAG);
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * A new adapter is built each time, so it always holds the current documentsList object, which
     * the fetch may have replaced.
     */
    public final void showListView() {
        try {
            // An empty list shows the no-data layout, which also hides the save button so nothing
            // can be saved.
            if (documentsList.size() > 0){
                adapter = new UploadDocument_Adapter(documentsList, UploadDocument_Activity.this,
                        adapterBitmapClickListener, adapterDateClickListener);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                listView.setVisibility(View.VISIBLE);
                layout_listView.setVisibility(View.VISIBLE);
                layout_saveBtn.setVisibility(View.VISIBLE);
                layout_noData.setVisibility(View.GONE);
            }else {
                showNoData();
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Hides the grid and the save button together, leaving only the no-data layout with its
     * refresh button.
     */
    public final void showNoData() {
        try {
            layout_listView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            layout_saveBtn.setVisibility(View.GONE);
            layout_noData.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the gallery pick: its content URI is turned into a file path by
        // AppUtils.getPath, and a null or empty path is ignored silently.
        if (resultCode == RESULT_OK && requestCode == 0 && data != null) {
            try {
                Uri selectedImage = data.getData();
                String mCurrentPhotoPath = AppUtils.getPath(selectedImage, this);
                if (mCurrentPhotoPath != null && mCurrentPhotoPath.length() > 0) {
                    pickImageFromGallery(mCurrentPhotoPath);
                }
            } catch (Exception e) {
                AppUtils.sendExceptionMail(this, e, TAG);
                AppUtils.showExceptionDialog(this);
            }
        } else if (resultCode == RESULT_OK && requestCode == 1) {
            try {
                if (cameraImagePath != null && cameraImagePath.length() > 0) {
                    pickImageFromGallery(cameraImagePath);
                }
            } catch (Exception e) {
                AppUtils.sendExceptionMail(this, e, TAG);
                AppUtils.showExceptionDialog(this);
            }
        }
    }

    /**
     * Shared by both gallery and camera results, despite the name. It decodes the file, turns it
     * by its EXIF angle, and attaches it to document unless it is too large after compression. The
     * size checks use kilobytes as computed by AppUtils.bytesToKb. A 40 kb file is kept as
     * decoded. A large camera file is compressed: it is kept if the result measures 180 kb and
     * refused at 300 kb.
     */
    public void pickImageFromGallery(String filePath) {
        try {
            Matrix matrix = new Matrix();
            // Stays 0 when EXIF reading fails or reports any value other than the three rotations,
            // so the image is used unturned.
            int orientation = 0;

            File file = new File(filePath);
            try {
                ExifInterface exif = new ExifInterface(file.getAbsolutePath());
                int rotate = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                // Each rotated EXIF value turns by its own angle, as AppUtils.compressImage does.
                if (rotate == ExifInterface.ORIENTATION_ROTATE_90)
                    orientation = 90;
                else if (rotate == ExifInterface.ORIENTATION_ROTATE_180)
                    orientation = 180;
                else if (rotate == ExifInterface.ORIENTATION_ROTATE_270)
                    orientation = 270;
            } catch (Exception e) {
                // An EXIF failure is reported, but processing goes on with orientation 0 rather
                // than abandoning the image.
                AppUtils.sendExceptionMail(this, e, TAG);
                AppUtils.showExceptionDialog(this);
            }
            matrix.postRotate(orientation);
            // The size of the original file decides whether compression is needed.
            long length = file.length();
            long lengthkb = AppUtils.bytesToKb(length);
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            // compressImage turns its own result, so only the image used as decoded is turned here.
            if (bitmap != null && orientation != 0) {
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }

            // Files above 50 kb are replaced by the output of AppUtils.compressImage, and that
            // output is measured instead.
            if (lengthkb > 50) {
                bitmap = AppUtils.compressImage(this, filePath);
                // Measures the file named by AppUtils.lastCompressedImageFileName, which must be
                // the output of the compressImage call just above.
                length = new File(AppUtils.lastCompressedImageFileName).length();
                lengthkb = AppUtils.bytesToKb(length);

                // A compressed image still over 250 kb is refused with an alert, and the document
                // keeps whatever image it had before.
                if (lengthkb > 250) {
                    String message = getResources().getString(R.string.txt_image_size_limit);
                    AppUtils.alertDialog(this, message);
                } else {
                    document.setImageBitmap(bitmap);
                }
            } else {
                document.setImageBitmap(bitmap);
            }
            // Refreshes the grid so the new thumbnail shows.
            if (adapter != null)
                adapter.notifyDataSetChanged();
        } catch (Exception e) {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showExceptionDialog(this);
        }
    }

    @Override
    public void onAdapterBitmapClick(PucDocumentResult.Document document) {
        try {
            // Remembers the tapped entry for pickImageFromGallery. The sheet's item clicks go to
            // ActivityCallbackListener with id 0, which is where the camera or gallery choice
            // continues.
            this.document = document;
            try {
                sheet = new BottomSheetBuilder(this)
                        .setMode(1)
                        .setMenu(R.menu.bottom_sheet_list)
                        .expandOnStart(true)
                        .setItemClickListener(new ActivityCallbackListener(this, 0)).createDialog();
                sheet.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 17 is handled here; every other code goes straight to super.
        if (requestCode == 17) {
            try {
                if (grantResults.length > 0) {
                    // One granted entry is enough to proceed: results of DENIED then GRANTED set
                    // check to true.
                    boolean check = false;
                    for (int n : grantResults) {
                        if (n == PackageManager.PERMISSION_GRANTED)
                            check = true;
                    }

                    if (check) {
                        if (isFromCamera) {
                            // Both the file and its URI must exist; the URI is passed as
                            // EXTRA_OUTPUT so the camera app writes the photo there, and the flags
                            // grant that app access to it.
                            final File file = AppUtils.getOutputMediaFile(this, 1, TAG);
                            if (file != null && AppUtils.getOutputMediaFileUri(this, file) != null) {
                                // The path is stored before the capture starts so that
                                // onActivityResult can find the photo under request code 1.
                                cameraImagePath = file.getPath();
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                        | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, AppUtils.getOutputMediaFileUri(this, file));
                                startActivityForResult(intent, 1);
                                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            } else
                                AppUtils.alertDialog(this, getResources().getString(R.string.txt_directorycreate_exception) );
                        } else {
                            // The gallery pick uses request code 0, which onActivityResult
                            // resolves to a file path.
                            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 0);
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        }
                    } else {
                        // When no permission was granted, a dialog offers to open this app's
                        // details settings so the user can grant it manually.
                        final Dialog dialog = AppUtils.createDialog(this, true);
                        AppCompatTextView txtDialogTitle = dialog.findViewById(R.id.txt_DialogTitle);
                        AppCompatTextView txt_submit = dialog.findViewById(R.id.txt_submit);

                        txtDialogTitle.setText(getResources().getString(R.string.txt_permission));
                        txt_submit.setOnClickListener(v -> {
                            dialog.dismiss();
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        });
                        dialog.show();
                    }
                } else
                    AppUtils.showExceptionDialog(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onAdapterDateClick(String type, PucDocumentResult.Document document) {
        try {
            // An empty type opens no picker at all.
            if (!type.isEmpty()){
                try {
                    DatePickerDialog picker = new DatePickerDialog(this,
                            (view, year, monthOfYear, dayOfMonth) -> {
                                // DatePickerDialog months count from 0, so the month is shifted
                                // first. dayOfMonth 5 with monthOfYear 2 is stored as "5/3/"
                                // followed by the year, with no zero padding.
                                monthOfYear = monthOfYear+1;
                                try {
                                    // Only the exact strings issue_date and expiry_date set a
                                    // field; any other type changes nothing, though the grid is
                                    // still refreshed.
                                    if (type != null && !type.isEmpty() && type.equals("issue_date")){
                                        document.setIssueDate(dayOfMonth+"/"+monthOfYear+"/"+year);
                                    }else if (type != null && !type.isEmpty() && type.equals("expiry_date")){
                                        document.setExpiryDate(dayOfMonth+"/"+monthOfYear+"/"+year);
                                    }
                                    if (adapter != null)
                                        adapter.notifyDataSetChanged();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH),
                            Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
                    picker.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks only at documents whose isVerify is N or R, in any case, and returns true at the first
     * one holding an image. An exception, such as a null isVerify, makes the result false.
     */
    public final boolean checkIsAnyUploadBitmapFound() {
        try {
            for (PucDocumentResult.Document document : documentsList) {
                if (document.getIsVerify().equalsIgnoreCase("N") || document.getIsVerify().equalsIgnoreCase("R")) {
                    if (document.getImageBitmap() != null) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * True only when at least one such document has an image and every document with an image has
     * a non-blank document number; an empty list gives false.
     */
    public final boolean isCorrectUploadBitmap(){
        boolean isValidate = false;
        try {
            for (PucDocumentResult.Document document : documentsList) {
                if (document.getIsVerify().equalsIgnoreCase("N") || document.getIsVerify().equalsIgnoreCase("R")) {
                    if (document.getImageBitmap() != null) {
                        isValidate = true;
                        if (document.getImageBitmap() == null || document.getDocNumber() == null || document.getDocNumber().trim().isEmpty()) {
                            isValidate = false;
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isValidate;
    }

    /**
     * Names the first document with an image but a blank number, using its hint text and name; it
     * returns an empty string if there is none.
     */
    public final String isCorrectUploadBitmapMessage(){
        String message = "";
        try {
            for (PucDocumentResult.Document document : documentsList) {
                if (document.getIsVerify().equalsIgnoreCase("N") || document.getIsVerify().equalsIgnoreCase("R")) {
                    if (document.getImageBitmap() != null) {
                        if (document.getImageBitmap() == null || document.getDocNumber() == null || document.getDocNumber().trim().isEmpty()) {
                            message = getResources().getString(R.string.txt_error_enter) + " "+document.getHintText()+" of "+document.getDocName()+".";
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return message;
    }

    // Every document with a newly picked image must pass for the result to be true
    public final boolean isCorrectUploadDate(){
        // A document that needs neither date passes. A document that needs issue date only passes
        // when its issue date is non-empty, and one that needs both fails if either date is empty.
        // As in the other checks, no document with an image leaves the result false.
        boolean isValidate = false;
        try {
            for (PucDocumentResult.Document document : documentsList) {
                if (document.getIsVerify().equalsIgnoreCase("N") || document.getIsVerify().equalsIgnoreCase("R")) {
                    if (document.getImageBitmap() != null) {
                        if (document.getImageBitmap() != null && document.getDocNumber() != null && !document.getDocNumber().trim().isEmpty()) {
                            // The flag branches compare Y in any case, so y counts as required
                            // too.
                            if (document.getIsIssueDateReq().equalsIgnoreCase("Y") || document.getIsExpiryDateReq().equalsIgnoreCase("Y")) {
                                if (document.getIsIssueDateReq().equalsIgnoreCase("Y") && document.getIsExpiryDateReq().equalsIgnoreCase("Y")) {
                                    if (document.getIssueDate() != null && document.getExpiryDate() != null && !document.getIssueDate().isEmpty() && !document.getExpiryDate().isEmpty()) {
                                        isValidate = true;
                                    } else {
                                        isValidate = false;
                                        break;
                                    }
                                } else if (document.getIsIssueDateReq().equalsIgnoreCase("Y")) {
                                    if (document.getIssueDate() != null && !document.getIssueDate().isEmpty()) {
                                        isValidate = true;
                                    } else {
                                        isValidate = false;
                                        break;
                                    }
                                } else if (document.getIsExpiryDateReq().equalsIgnoreCase("Y")) {
                                    if (document.getExpiryDate() != null && !document.getExpiryDate().isEmpty()) {
                                        isValidate = true;
                                    } else {
                                        isValidate = false;
                                        break;
                                    }
                                } else {
                                    isValidate = false;
                                    break;
                                }
                            } else {
                                isValidate = true;
                            }
                        } else {
                            isValidate = false;
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isValidate;
    }

    /**
     * Walks the documents like isCorrectUploadDate. It runs only after isCorrectUploadDate
     * failed, and the document that decided that failure is also the first one this method
     * reports on.
     */
    public final String isCorrectUploadDateMessage(){
        String message = "";
        try {
            for (PucDocumentResult.Document document : documentsList) {
                if (document.getIsVerify().equalsIgnoreCase("N") || document.getIsVerify().equalsIgnoreCase("R")) {
                    if (document.getImageBitmap() != null) {
                        if (document.getImageBitmap() != null && document.getDocNumber() != null && !document.getDocNumber().trim().isEmpty()) {
                            if (document.getIsIssueDateReq().equalsIgnoreCase("Y") || document.getIsExpiryDateReq().equalsIgnoreCase("Y")) {
                                if (document.getIsIssueDateReq().equalsIgnoreCase("Y") && document.getIsExpiryDateReq().equalsIgnoreCase("Y")) {
                                    if (document.getIssueDate() != null && document.getExpiryDate() != null && !document.getIssueDate().isEmpty() && !document.getExpiryDate().isEmpty()) {

                                    } else {
                                        message = getResources().getString(R.string.txt_error_correctdate) + ".";
                                        break;
                                    }
                                } else if (document.getIsIssueDateReq().equalsIgnoreCase("Y")) {
                                    if (document.getIssueDate() != null && !document.getIssueDate().isEmpty()) {

                                    } else {
                                        message = getResources().getString(R.string.txt_error_correctdate) + ".";
                                        break;
                                    }
                                } else if (document.getIsExpiryDateReq().equalsIgnoreCase("Y")) {
                                    if (document.getExpiryDate() != null && !document.getExpiryDate().isEmpty()) {

                                    } else {
                                        message = getResources().getString(R.string.txt_error_correctdate) + ".";
                                        break;
                                    }
                                } else {
                                    message = getResources().getString(R.string.txt_error_correctdate) + ".";
                                    break;
                                }
                            }
                        } else {
                            // A blank document number produces the same enter-the-field message as
                            // isCorrectUploadBitmapMessage, not the date message.
                            message = getResources().getString(R.string.txt_error_enter) + " "+document.getHintText()+" of "+document.getDocName()+".";
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return message;
    }

    /**
     * The dialog cannot be dismissed by back or outside taps, so the user must choose yes or no.
     */
    public void showSaveConfirmDialog() {
        try {
            Dialog dialog = AppUtils.createDialog(this, false);
            dialog.setCancelable(false);

            AppCompatTextView txt_message = dialog.findViewById(R.id.txt_DialogTitle);
            AppCompatTextView txt_btn = dialog.findViewById(R.id.txt_submit);
            TextView txt_back = dialog.findViewById(R.id.txt_cancel);
            txt_message.setText(getResources().getString(R.string.txt_sureSave));

            txt_btn.setText(getResources().getString(R.string.txt_yes));
            // Yes hands over to UploadDocument_DialogClickListener with classId 0, which builds
            // and sends the save request.
            txt_btn.setOnClickListener(new UploadDocument_DialogClickListener(this, dialog, 0));

            txt_back.setText(getResources().getString(R.string.txt_no));
            txt_back.setOnClickListener(view -> {
                try {
                    AppUtils.hideKeyboardOnClick(UploadDocument_Activity.this, view);
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showExceptionDialog(this);
            AppUtils.sendExceptionMail(this, e, TAG);
        }
    }

    /**
     * One entry per taking-part document with a picked image and a non-blank number, with the
     * image as Base64. Both dates default to "01/01/1900". Each is replaced only when its flag
     * equals "Y" in any case and the date is non-empty.
     */
    public final HashMap<String, String> createToSaveDocumentRequest() {
        JSONObject jsonRequest = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            for (PucDocumentResult.Document document : documentsList) {
                // Each document has its own try, so one failing entry is skipped while the others
                // are still added.
                try {
                    if (document.getIsVerify().equalsIgnoreCase("N") || document.getIsVerify().equalsIgnoreCase("R")) {
                        if (document.getImageBitmap() != null) {

                            if (document.getDocNumber() != null && !document.getDocNumber().trim().isEmpty()) {
                                JSONObject jsonArrayData = new JSONObject();
                                jsonArrayData.put("Doc_Number",""+document.getDocNumber());
                                jsonArrayData.put("imageBase64",""+AppUtils.getBase64StringFromBitmap(document.getImageBitmap()));
                                jsonArrayData.put("Doc_Code",""+document.getDocCode());
                                jsonArrayData.put("Doc_type",""+document.getDocType());
                                jsonArrayData.put("Label",""+document.getHintText());
                                jsonArrayData.put("Doc_name",""+document.getDocName());

                                jsonArrayData.put("Docu_Issue_Date","01/01/1900");
                                jsonArrayData.put("Docu_Expiry_Date","01/01/1900");

                                if (document.getIsIssueDateReq().equalsIgnoreCase("Y") && document.getIssueDate() != null && !document.getIssueDate().isEmpty()) {
                                    jsonArrayData.put("Docu_Issue_Date",""+document.getIssueDate());
                                }
                                if (document.getIsExpiryDateReq().equalsIgnoreCase("Y") && document.getExpiryDate() != null && !document.getExpiryDate().isEmpty()) {
                                    jsonArrayData.put("Docu_Expiry_Date",""+document.getExpiryDate());
                                }
                                jsonArray.put(jsonArrayData);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The array is sent as a JSON string under one key, and the whole object goes through
            // AppUtils.getEncryptRequest. That map is returned even when building failed, in which
            // case it holds whatever was put so far.
            jsonRequest.put("JsonUploadDocument", ""+jsonArray);
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(jsonRequest);
    }
}
