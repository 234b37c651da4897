/*
 * Screen for editing a meeting hall's FAQ answers. On creation it fetches the stored answer list
 * through ReportListCallbacks with code 12. The user fills an area field, a seat-availability
 * field, three yes/no radio groups and an optional photo. The radio listeners keep rb1str, rb2str
 * and rb3str in step with the checked buttons, and rg1 shows or hides the ll section that holds
 * the later questions. On submit the answers become Faqanslist entries, createsubmitfaq packs them
 * into an encrypted request, and executeToEditFaq sends it with ActivityCallbackListener code 10.
 * Camera or gallery pictures come back through onActivityResult into pickImageFromGallery, which
 * sets bitmapProfileImage and tries to fill the coordinates.
 */
package com.obbeza.rcmbusiness.activity.utilities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.github.rubensousa.bottomsheetbuilder.BottomSheetBuilder;
import com.github.rubensousa.bottomsheetbuilder.BottomSheetMenuDialog;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.activity.ReportListCallbacks;
import com.obbeza.rcmbusiness.adapter.ActivityCallbackListener;
import com.obbeza.rcmbusiness.pojo.FaqHallResult;
import com.obbeza.rcmbusiness.pojo.Faqanslist;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class MeetingHallFaqEdit_Activity extends BaseActivity {

    /**
     * Serves as the log tag, the Firebase event name and the tag on every exception mail sent from
     * this screen.
     */
    public String TAG = MeetingHallFaqEdit_Activity.class.getSimpleName();
    public CoordinatorLayout coordinatorLayout;
    public AppCompatEditText seatavail,area;
    public RadioGroup rg1,rg2,rg3;
    public RadioButton rb1,rb2,rb3,rb4,rb5,rb6;
    public CardView clickcard;
    public Button btnsubmit;
    public BottomSheetMenuDialog sheet;
    /**
     * Holds the path of the file handed to the camera. It is read back in onActivityResult for
     * request code 1, and an empty value there means no capture was started.
     */
    public String cameraImagePath = "";
    /**
     * Static list shared by every instance of this screen; rg1's listener scans it for the stored
     * answer to question 3.
     */
    public static ArrayList<FaqHallResult.FaqAnserList> anserLists = new ArrayList<>();
    public LinearLayout ll;
    /**
     * Answer sent as question 3. It is "Y" while rb1 is checked and "N" while rb2 is checked; "N"
     * is also the starting value.
     */
    public String rb1str="N";
    /**
     * Answer for question 5, set by rg2 (rb3 gives "Y", rb4 gives "N"); it is sent only when ll is
     * visible.
     */
    public String rb2str="Y";
    /**
     * Answer for question 6, set by rg3 (rb5 gives "Y", rb6 gives "N"); it is sent only when ll is
     * visible.
     */
    public String rb3str="Y";
    /**
     * Sent as the answer to question 1 after concatenation with "", so a null value goes out as
     * the text "null".
     */
    public String usercodestr;
    public ImageView imageView_Profile;
    /**
     * Rebuilt on every submit tap and read by createsubmitfaq, which serializes it in list order.
     */
    public ArrayList<Faqanslist> faqanslist = new ArrayList<>();
    /**
     * Stays null until a picture is accepted by pickImageFromGallery. When set, it is sent
     * Base64-encoded as question 7, and rg1's reset clears it.
     */
    public Bitmap bitmapProfileImage = null;
    /**
     * Zero in either coordinate is read as "no location yet". Both are reset for each new picture
     * and filled from EXIF data or from the device.
     */
    public float latitude = 0f;
    public float longitude = 0f;

    /**
     * Builds the upload body from faqanslist. The result has the form {"JsonUploadDocument":
     * "[...]"}, with one object per entry holding QNo, Answer and Type. For example, three entries
     * with QNo "1", "2" and "3" give a three-object array, and an empty list gives "[]".
     */
    public HashMap<String, String> createsubmitfaq() {
        JSONObject rootObject = new JSONObject();

        try {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < faqanslist.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                try {
                    // QNo is sent as a number. If an entry's QNo can't be parsed, the exception is
                    // caught here and only that entry is left out of the array.
                    jsonObject.put("QNo", Integer.parseInt(faqanslist.get(i).getQNo()));
                    jsonObject.put("Answer", "" + faqanslist.get(i).getAnswer());
                    jsonObject.put("Type", "" + faqanslist.get(i).getType());
                    jsonArray.put(jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Concatenating with "" stores the array's JSON text as a string value, not as a
            // nested array.
            rootObject.put("JsonUploadDocument", "" + jsonArray);
        } catch (Exception e) {

        }

        // The map returned by AppUtils.getEncryptRequest is what executeToEditFaq takes as its
        // argument.
        return AppUtils.getEncryptRequest(rootObject);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.meetinghallfaqedit_activity);
        try {
            // Resizing the window for the soft keyboard keeps the lower input fields reachable
            // while typing.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
            AppUtils.setActionbarTitle(getSupportActionBar(), this);
            AppUtils.sendFirebaseEvent(TAG);
            imageView_Profile = findViewById(R.id.imageView_Profile);
            area = findViewById(R.id.area);
            seatavail = findViewById(R.id.et_seatavail);
            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            rg1 = findViewById(R.id.radioGroup1);
            rg2 = findViewById(R.id.radioGroup2);
            rg3 = findViewById(R.id.radioGroup3);
            rb2 = findViewById(R.id.rb2);
            rb1 = findViewById(R.id.rb1);
            rb3 = findViewById(R.id.rb3);
            rb4 = findViewById(R.id.rb4);
            rb5 = findViewById(R.id.rb5);
            rb6 = findViewById(R.id.rb6);
            clickcard = findViewById(R.id.card);
            btnsubmit = findViewById(R.id.btn_submit);
            ll = findViewById(R.id.ll);

            // The saved answers are requested only when a network is available; otherwise only a
            // snackbar is shown and the form keeps its defaults.
            if (AppUtils.isNetworkAvailable(MeetingHallFaqEdit_Activity.this)) {
                try {
                    AppUtils.showProgressDialog(MeetingHallFaqEdit_Activity.this);
                    WebService.executeAPI(MeetingHallFaqEdit_Activity.this, WebService.getWebServiceMethod().executeToGetAnswerList(AppUtils.getBlankJSONObjectRequest()), new ReportListCallbacks(MeetingHallFaqEdit_Activity.this, 12));

                } catch (Exception e) {
                    // The inner try keeps a failure while reporting the error from escaping
                    // onCreate.
                    try {
                        AppUtils.dismissProgressDialog();
                        AppUtils.sendExceptionMail(MeetingHallFaqEdit_Activity.this, e, TAG);
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                    } catch (Exception ex) {

                    }
                }
            } else {
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
            }

            // Tapping the card opens a bottom sheet offering camera or gallery as the picture
            // source.
            clickcard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        try {
                            BottomSheetBuilder builder = new BottomSheetBuilder(MeetingHallFaqEdit_Activity.this);
                            builder.setMode(1);
                            builder.setMenu(R.menu.bottom_sheet_list);
                            builder.expandOnStart(true);
                            builder.setItemClickListener((MenuItem item) -> {
                                // sheet is assigned just before show(), so it is already set
                                // whenever an item can be clicked.
                                sheet.hide();
                                switch (item.getItemId()) {
                                    case R.id.imageCamera:
                                        try {
                                            // The file is created before the camera starts so that
                                            // its path can be reopened once request code 1
                                            // returns.
                                            File imageFile = AppUtils.getImageFile(MeetingHallFaqEdit_Activity.this);
                                            // Parsing the absolute path as a Uri and turning it
                                            // back into a String leaves the plain path, which
                                            // pickImageFromGallery opens as a File.
                                            cameraImagePath = String.valueOf(Uri.parse(imageFile.getAbsolutePath()));
                                            Log.e("Path", "" + cameraImagePath);
                                            AppUtils.showPhotoUsingCamera(MeetingHallFaqEdit_Activity.this, imageFile, 1);
                                        } catch (Exception e) {
                                            AppUtils.sendExceptionMail(MeetingHallFaqEdit_Activity.this, e, TAG);
                                        }
                                        break;
                                    case R.id.imageGallery:
                                        try {
                                            // All four permissions are requested under code 17
                                            // when camera or coarse location is denied. A denied
                                            // storage permission alone, with both of those
                                            // granted, does not trigger the request.
                                            if ((ActivityCompat.checkSelfPermission(MeetingHallFaqEdit_Activity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && (ActivityCompat.checkSelfPermission(MeetingHallFaqEdit_Activity.this, Manifest.permission.ACCESS_COARSE_LOCATION)
                                                    != PackageManager.PERMISSION_GRANTED)) || (ActivityCompat.checkSelfPermission(MeetingHallFaqEdit_Activity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
                                                    || (ActivityCompat.checkSelfPermission(MeetingHallFaqEdit_Activity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
                                                ActivityCompat.requestPermissions(MeetingHallFaqEdit_Activity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                                        Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 17);
                                                // After asking, the handler returns without opening
                                                // the picker, so the user has to choose the gallery
                                                // again once permissions are granted.
                                                return;
                                            }
                                            // Picks any image type. The chooser title is empty,
                                            // and request code 0 routes the result to the gallery
                                            // branch of onActivityResult.
                                            Intent pickPhoto = new Intent();
                                            pickPhoto.setType("image/*");
                                            pickPhoto.setAction(Intent.ACTION_PICK);
                                            startActivityForResult(Intent.createChooser(pickPhoto, ""), 0);
                                        } catch (Exception e) {
                                            AppUtils.sendExceptionMail(MeetingHallFaqEdit_Activity.this, e, TAG);
                                            AppUtils.showExceptionDialog(MeetingHallFaqEdit_Activity.this);
                                        }
                                        break;
                                }
                            });
                            sheet = builder.createDialog();
                            sheet.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {

                    }
                }
            });
            btnsubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty area blocks the submit before anything is built or sent.
                    if(area.getText().toString().equalsIgnoreCase("")){
                        Toast.makeText(getApplicationContext(), "Please Enter Area", Toast.LENGTH_LONG).show();
                    }else{
                        // The list is cleared first so that repeated taps do not append duplicate
                        // answers.
                        faqanslist.clear();
                        // With ll visible, seven entries are built for questions 1 to 7; otherwise
                        // only questions 1 to 3 are sent. For example, rb2 checked gives user
                        // code, area and "N".
                        if(ll.getVisibility()==View.VISIBLE){
                            for(int a=1;a<8;a++){
                                Faqanslist faqanslist1 = new Faqanslist();
                                if(a==1){
                                    faqanslist1.setAnswer(""+usercodestr);
                                    faqanslist1.setQNo("1");
                                    faqanslist1.setType("T");
                                }else if(a==2){
                                    faqanslist1.setAnswer(""+area.getText());
                                    faqanslist1.setQNo("2");
                                    faqanslist1.setType("T");
                                }else if(a==3){
                                    faqanslist1.setAnswer(""+rb1str);
                                    faqanslist1.setQNo("3");
                                    faqanslist1.setType("T");
                                }else if(a==4){
                                    faqanslist1.setAnswer(""+seatavail.getText().toString());
                                    faqanslist1.setQNo("4");
                                    faqanslist1.setType("T");
                                }else if(a==5){
                                    faqanslist1.setAnswer(""+rb2str);
                                    faqanslist1.setQNo("5");
                                    faqanslist1.setType("T");
                                }else if(a==6){
                                    faqanslist1.setAnswer(""+rb3str);
                                    faqanslist1.setQNo("6");
                                    faqanslist1.setType("T");
                                }else if(a==7){
                                    // Question 7 gets type "U" and the Base64 image only when a
                                    // picture exists. Without one, the entry built for this pass
                                    // is still added at 243 with none of its setters called.
                                    if(bitmapProfileImage!=null){
                                        faqanslist1.setAnswer(AppUtils.getBase64StringFromBitmap(bitmapProfileImage));
                                        faqanslist1.setQNo("7");
                                        faqanslist1.setType("U");
                                    }
                                }
                                faqanslist.add(faqanslist1);
                            }
                        }else {
                            for(int i=1;i<4;i++){
                                Faqanslist faqanslist1 = new Faqanslist();
                                if(i==1){
                                    faqanslist1.setAnswer(""+usercodestr);
                                    faqanslist1.setQNo("1");
                                    faqanslist1.setType("T");
                                }else if(i==2){
                                    faqanslist1.setAnswer(""+area.getText());
                                    faqanslist1.setQNo("2");
                                    faqanslist1.setType("T");
                                }else if(i==3){
                                    faqanslist1.setAnswer(""+rb1str);
                                    faqanslist1.setQNo("3");
                                    faqanslist1.setType("T");
                                }
                                faqanslist.add(faqanslist1);
                            }
                        }

                        try {
                            // The seat-availability check runs after faqanslist is built. An empty
                            // seat field shows a toast and sends nothing, and the list is rebuilt
                            // on the next tap.
                            if (ll.getVisibility() == View.VISIBLE) {
                                if (seatavail.getText().toString().equalsIgnoreCase("")) {
                                    Toast.makeText(getApplicationContext(), "Please Enter Seat Availability", Toast.LENGTH_LONG).show();
                                } else {
                                    try {
                                        AppUtils.showProgressDialog(MeetingHallFaqEdit_Activity.this);
                                        // Code 10 is passed to ActivityCallbackListener together
                                        // with this activity to identify this request.
                                        WebService.executeAPI(MeetingHallFaqEdit_Activity.this, WebService.getWebServiceMethod().executeToEditFaq(createsubmitfaq()), new ActivityCallbackListener(MeetingHallFaqEdit_Activity.this, 10));

                                    } catch (Exception e) {
                                        AppUtils.dismissProgressDialog();
                                        AppUtils.sendExceptionMail(MeetingHallFaqEdit_Activity.this, e, TAG);
                                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                                    }

                                }
                            } else {
                                try {
                                    AppUtils.showProgressDialog(MeetingHallFaqEdit_Activity.this);
                                    // With ll hidden, seat availability is not required and the
                                    // three-answer list is sent directly.
                                    WebService.executeAPI(MeetingHallFaqEdit_Activity.this, WebService.getWebServiceMethod().executeToEditFaq(createsubmitfaq()), new ActivityCallbackListener(MeetingHallFaqEdit_Activity.this, 10));

                                } catch (Exception e) {
                                    AppUtils.dismissProgressDialog();
                                    AppUtils.sendExceptionMail(MeetingHallFaqEdit_Activity.this, e, TAG);
                                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                                }
                            }
                        }catch(Exception e){}

                    }
                }
            });
            // Checking rb1 shows the extra questions. If the fetched answers record "N" for
            // question 3, the section is reset to defaults: seat text empty, rb3 and rb5 checked,
            // and the picture cleared.
            rg1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch(checkedId){
                        case R.id.rb1:
                            ll.setVisibility(View.VISIBLE);
                            rb1str = "Y";
                            for(int k=0; k<anserLists.size(); k++){
                                if(anserLists.get(k).getQno().equalsIgnoreCase("3")){
                                    if(anserLists.get(k).getAnswer().equalsIgnoreCase("N")){
                                        seatavail.setText("");
                                        // Checking rb3 and rb5 fires the rg2 and rg3 listeners,
                                        // which set rb2str and rb3str to "Y".
                                        rb3.setChecked(true);
                                        rb4.setChecked(false);rb5.setChecked(true);
                                        rb6.setChecked(false);
                                        RequestBuilder<Drawable> image = Glide.with(getApplicationContext()).load("")
                                                .placeholder(R.drawable.noimage).error(R.drawable.ic_nav_default);
                                        // The view is reset and bitmapProfileImage cleared, so a
                                        // picture chosen earlier is not submitted as question 7.
                                        image.into(imageView_Profile);
                                        bitmapProfileImage = null;
                                    }
                                }
                            }

                            break;
                        case R.id.rb2:
                            // Hiding ll leaves the seat text, radio choices and picture in place,
                            // but submit then sends only questions 1 to 3.
                            ll.setVisibility(View.GONE);
                            rb1str = "N";
                            break;
                    }
                }
            });

            // Keeps rb2str, the answer to question 5, in step with the checked button; other ids
            // leave it unchanged.
            rg2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch(checkedId){
                        case R.id.rb3:
                            rb2str = "Y";
                            break;
                        case R.id.rb4:
                            rb2str = "N";
                            break;
                    }
                }
            });

            // Keeps rb3str, the answer to question 6, in step with the checked button.
            rg3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch(checkedId){
                        case R.id.rb5:
                            rb3str = "Y";
                            break;
                        case R.id.rb6:
                            rb3str = "N";
                            break;
                    }
                }
            });


        } catch (Exception e) {
            AppUtils.sendExceptionMail(MeetingHallFaqEdit_Activity.this, e, TAG);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AppUtils.hideKeyboardOnDestroy(MeetingHallFaqEdit_Activity.this);
            // Closes any progress dialog still showing from a request, so it is not left behind
            // after this screen goes away.
            AppUtils.dismissProgressDialog();
            this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.sendExceptionMail(MeetingHallFaqEdit_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            // The toolbar's home arrow closes the screen with the same fade used in onDestroy. Any
            // other item falls through to the superclass.
            if (item.getItemId() == android.R.id.home) {
                AppUtils.hideKeyboardOnDestroy(MeetingHallFaqEdit_Activity.this);
                finish();
                this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(MeetingHallFaqEdit_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 17 matches the request made from the gallery option.
        if (requestCode == 17) {
            try {
                if (grantResults.length > 0) {
                    boolean readStoragePermission = false;
                    // The flag becomes true if any single permission was granted, not the storage
                    // permission in particular. For example, camera granted with the other three
                    // denied still counts as true.
                    for (int i : grantResults) {
                        if (i == PackageManager.PERMISSION_GRANTED) {
                            readStoragePermission = true;
                        }

                    }
                    // With nothing granted, a dialog offers to open the app settings, since the
                    // system may no longer show the prompt.
                    if (!readStoragePermission) {
                        Dialog customDialog = AppUtils.createDialog(MeetingHallFaqEdit_Activity.this, true);
                        ((androidx.appcompat.widget.AppCompatTextView) customDialog.findViewById(R.id.txt_DialogTitle)).setText(getResources().getString(R.string.txt_permission));

                        customDialog.findViewById(R.id.txt_submit).setOnClickListener((View view) -> {
                            AppUtils.openSettings(MeetingHallFaqEdit_Activity.this);
                            customDialog.dismiss();
                        });
                        customDialog.show();
                    } else {
                        // Location is looked up only while a coordinate is still zero: first the
                        // current location, then the asynchronous fused last location.
                        if (latitude == 0f || latitude == 0 || longitude == 0f || longitude == 0) {
                            Location location1 = AppUtils.getCurrentLocation(MeetingHallFaqEdit_Activity.this);
                            if (location1 != null) {
                                latitude = (float) location1.getLatitude();
                                longitude = (float) location1.getLongitude();
                            } else {
                                getLastFusedLocation();
                            }
                        }
                    }
                } else {
                    // An empty result array, as when the request is interrupted, shows the generic
                    // error dialog.
                    AppUtils.showExceptionDialog(MeetingHallFaqEdit_Activity.this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void pickImageFromGallery(String imagePath) {
        try {
            // Coordinates are cleared so a location from an earlier picture is not kept for this
            // one.
            latitude = 0f;
            longitude = 0f;
            int orientation = 0;
            float[] latLong = new float[2];
            Matrix matrix = new Matrix();
            File imgFile = new File(imagePath);
            try {
                // If EXIF reading fails, the error is reported and the method still goes on to
                // decode and show the image.
                ExifInterface ei = new ExifInterface(imgFile.getAbsolutePath());
                orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL);
                // getLatLong fills latLong only when the picture carries GPS tags, so pictures
                // without them leave both coordinates at zero.
                if (ei.getLatLong(latLong)) {
                    latitude = latLong[0];
                    longitude = latLong[1];
                }
                // The three rotated tags map to their angles in degrees. Every other value,
                // including mirrored orientations and ORIENTATION_NORMAL, gives 0.
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        orientation = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        orientation = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        orientation = 270;
                        break;
                    default:
                        orientation = 0;
                        break;
                }
            } catch (Exception e) {
                AppUtils.sendExceptionMail(MeetingHallFaqEdit_Activity.this, e, TAG);
                AppUtils.showExceptionDialog(MeetingHallFaqEdit_Activity.this);
            }

            // The matrix is used only on the uncompressed path below.
            matrix.postRotate(orientation);
            // decodeFile returns null when the file can't be decoded. In that case the null is
            // stored and shown on the small-file path.
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            long images = AppUtils.bytesToKb(imgFile.length());
            // Files over 50 KB, as measured by AppUtils.bytesToKb, are compressed. For example, a
            // 120 KB photo is compressed, and if the written file is still above 250 KB the user
            // is alerted and the previous picture stays.
            if (images > 50) {
                Bitmap compressed_bitmap = AppUtils.compressImage(MeetingHallFaqEdit_Activity.this, imagePath);
                // The size check reads AppUtils.lastCompressedImageFileName, so it depends on
                // compressImage having just set that name for this image.
                if (AppUtils.bytesToKb(new File(AppUtils.lastCompressedImageFileName).length()) > 250) {
                    AppUtils.alertDialog(MeetingHallFaqEdit_Activity.this, getResources().getString(R.string.txt_image_size_limit));
                } else {
                    bitmapProfileImage = compressed_bitmap;
                    imageView_Profile.setImageBitmap(compressed_bitmap);
                }
            } else {
                Log.e(TAG, "comes In not compress...");
                // compressImage turns the picture itself; the uncompressed one is turned here.
                if (bitmap != null && orientation != 0) {
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                }
                bitmapProfileImage = bitmap;
                imageView_Profile.setImageBitmap(bitmap);
            }
            // Same fallback as after a permission grant: the current location first, then the
            // fused last location if that is null.
            if (latitude == 0f || latitude == 0 || longitude == 0f || longitude == 0) {
                Location location1 = AppUtils.getCurrentLocation(MeetingHallFaqEdit_Activity.this);
                if (location1 != null) {
                    latitude = (float) location1.getLatitude();
                    longitude = (float) location1.getLongitude();
                } else {
                    getLastFusedLocation();
                }
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(MeetingHallFaqEdit_Activity.this, e, TAG);
            AppUtils.showExceptionDialog(MeetingHallFaqEdit_Activity.this);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the earlier picture and path stay as they
        // were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    try {
                        if (data != null) {
                            Uri selectedImageUri = data.getData();
                            // AppUtils.getPath turns the picked content Uri into a file path; a
                            // null or empty path means nothing is loaded.
                            String imagePath = AppUtils.getPath(selectedImageUri, MeetingHallFaqEdit_Activity.this);
                            if (imagePath != null && imagePath.length() > 0) {
                                pickImageFromGallery(imagePath);
                            }
                        }
                    } catch (Exception e) {
                        AppUtils.sendExceptionMail(MeetingHallFaqEdit_Activity.this, e, TAG);
                        AppUtils.showExceptionDialog(MeetingHallFaqEdit_Activity.this);
                    }
                    break;
                case 1:
                    try {
                        // The camera returns no path in its intent here, so the path saved before
                        // launch is used instead.
                        if (cameraImagePath != null && cameraImagePath.length() > 0) {
                            pickImageFromGallery(cameraImagePath);
                        }
                    } catch (Exception e) {
                        AppUtils.sendExceptionMail(MeetingHallFaqEdit_Activity.this, e, TAG);
                        AppUtils.showExceptionDialog(MeetingHallFaqEdit_Activity.this);
                    }
                    break;
            }
        }
    }

    @SuppressLint("MissingPermission")
    public final void getLastFusedLocation() {
        try {
            // The permission results are not acted on; the lookup below runs either way.
            if (ContextCompat.checkSelfPermission(MeetingHallFaqEdit_Activity.this,
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ContextCompat.checkSelfPermission(MeetingHallFaqEdit_Activity.this,
                        Manifest.permission.ACCESS_COARSE_LOCATION);
            }

            // Get last known location.
            FusedLocationProviderClient mFusedLocationClient = LocationServices.getFusedLocationProviderClient(MeetingHallFaqEdit_Activity.this);
            // The lookup is asynchronous. latitude and longitude are written later in the success
            // callback, so they can still be zero right after this method returns, and they stay
            // unchanged on failure or when no last location exists.
            mFusedLocationClient.getLastLocation()
                    .addOnSuccessListener((Location location) -> {
                        if (location != null) {
                            latitude = (float) location.getLatitude();
                            longitude = (float) location.getLongitude();
                        }
                    }).addOnFailureListener((Exception e) -> {

            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
