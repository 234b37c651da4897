/*
 * Runs a form screen where the signed-in point of sale applies for a renovation, with read-only
 * profile details shown beside editable copies of them. Values come from
 * AppController.getSpUserInfo. When the "same" checkbox is checked they are copied into the form,
 * and unchecking it empties the form. State and district lists come from the web service, achiever
 * IDs are checked by name lookups, and images come from the camera or gallery. Shared fields carry
 * state between the steps: IMAGE_TYPE picks where the next image goes, isFromCamera and
 * cameraImagePath link the permission callback to the activity result, and the selected codes are
 * what submit sends. On create, with network, it starts the state list, district list and
 * existing-application requests.
 */
package com.obbeza.rcmbusiness.activity.utilities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.rubensousa.bottomsheetbuilder.BottomSheetBuilder;
import com.github.rubensousa.bottomsheetbuilder.BottomSheetMenuDialog;
import com.github.rubensousa.bottomsheetbuilder.adapter.BottomSheetItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.activity.HomeDashBoard_Activity;
import com.obbeza.rcmbusiness.pojo.CommonResponseResult;
import com.obbeza.rcmbusiness.pojo.DSDetailResult;
import com.obbeza.rcmbusiness.pojo.StateDistrictList;
import com.obbeza.rcmbusiness.pojo.StateDistrictList.District;
import com.obbeza.rcmbusiness.pojo.StateDistrictList.State;
import com.obbeza.rcmbusiness.pojo.WWRExistResult;
import com.obbeza.rcmbusiness.utills.AppUtils;
import com.obbeza.rcmbusiness.webservice.WebService;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity holds every view reference and all form state in public fields. All of its
 * callbacks, dialogs and web responses read and write these same fields on the main thread.
 */
public class WonderWorldRenovation_Activity extends BaseActivity{

    /**
     * The simple class name, used as the Firebase event name in onCreate and as the tag on every
     * exception report.
     */
    public String TAG = WonderWorldRenovation_Activity.class.getSimpleName();
    public CoordinatorLayout coordinatorLayout;
    public AppCompatButton btn_addShopImage,btn_submit;
    public AppCompatTextView txt_posCode, txt_posName, txt_mobileNo, txt_email,txt_address,txt_city,txt_district,txt_state,txt_postCode,txt_shopImageCount,txt_royaltyAchiver
            ,txt_technicalAchiver, txt_royaltyAchiverName, txt_technicalAchiverName;
    public AppCompatEditText et_mobileNo,et_emailId,et_address1,et_address2,et_address3,et_userCity,et_userDistrict,et_userState,et_panNo,et_shopSize,et_royaltyAchiverId,et_technicalAchiverId;
    public RecyclerView listView_shopImage;
    public AppCompatImageView imageView_PAN,imageView_ID,imageView_address;
    public AppCompatCheckBox cb_same;

    /**
     * Shows shopImageList in the horizontal list. It reads that list directly rather than a copy,
     * so each change to the list is followed by notifyDataSetChanged.
     */
    public ShopImage_Adapter adapter;
    /**
     * Kept as a field so that the sheet's own item handler can dismiss it after acting on a
     * choice.
     */
    public BottomSheetMenuDialog sheet;

    /**
     * Shop photos in the order they were added. Submit needs at least one, and each one is sent as
     * a Base64 entry in ShopImageJsonText.
     */
    public ArrayList<Bitmap> shopImageList = new ArrayList<>();
    /**
     * Path of the file the camera app is told to write. It is stored before the camera starts,
     * because onActivityResult for request 1 reads the image back from this path, not from the
     * returned intent.
     */
    public String cameraImagePath = "";
    /**
     * The last bitmap that pickImageFromGallery accepted, either the compressed image or the
     * rotated decode, before it is routed by IMAGE_TYPE.
     */
    public Bitmap bitmapImage = null;
    /**
     * Records the last source chosen in the bottom sheet. After a permission grant,
     * onRequestPermissionsResult uses it to open the camera or the gallery directly. Its starting
     * value of true means camera when no sheet choice has been made yet.
     */
    public Boolean isFromCamera = true;

    /**
     * Set by each of the four image buttons to "image_pan", "image_id", "image_address" or
     * "image_addshop" before anything else happens. pickImageFromGallery switches on it, and with
     * the starting empty value a picked image reaches no slot.
     */
    public String IMAGE_TYPE = "";

    /**
     * Filled only by the state and district fetches, each of which clears its list before adding.
     * The dialogs show names in list order, so a dialog index is also an index into the matching
     * list.
     */
    public ArrayList<State> stateList = new ArrayList<>();
    public ArrayList<District> districtList = new ArrayList<>();
    /**
     * These codes, not the state and district text fields, are what submit sends. They are set
     * from the profile, from the dialogs, or reset to empty by clearWWRDetails and by a new state
     * choice.
     */
    public String selectedStateCode = "",selectedDistrictCode = "";

    /**
     * Adapter over the activity's shopImageList. Each row shows one bitmap and has a delete icon
     * that asks for confirmation.
     */
    public class ShopImage_Adapter extends RecyclerView.Adapter {

        public class MyViewHolder extends RecyclerView.ViewHolder
        {
            public AppCompatImageView imageView_image;

            /**
             * Looks up the row's image view and wires its delete icon when the holder is created.
             * The holder has no fixed index, so the confirm handler asks for the adapter position
             * when Yes is pressed.
             */
            public MyViewHolder(View itemView) {
                super(itemView);
                try {
                    imageView_image = itemView.findViewById(R.id.imageView_image);
                    AppCompatImageView imageView_delete = itemView.findViewById(R.id.imageView_delete);

                    // Delete asks for confirmation first. Only the Yes button changes the list,
                    // and No closes the dialog with no effect.
                    imageView_delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                AlertDialog.Builder builder;
                                // Devices on Lollipop or later get the framework Material light
                                // alert theme. Older devices use the default builder theme.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    builder = new AlertDialog.Builder(WonderWorldRenovation_Activity.this, android.R.style.Theme_Material_Light_Dialog_Alert);
                                } else {
                                    builder = new AlertDialog.Builder(WonderWorldRenovation_Activity.this);
                                }

                                builder.setTitle(getResources().getString(R.string.txt_menuMaster_delete));
                                builder.setMessage(getResources().getString(R.string.txt_delete_alert));
                                builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The position is read when Yes is pressed, so it is the
                                        // row's place in the list at that moment. For example,
                                        // with three photos, confirming on the middle row removes
                                        // index 1 and leaves two photos.
                                        shopImageList.remove(getAdapterPosition());
                                        notifyDataSetChanged();

                                        // The count label follows the list size and is hidden at
                                        // zero. The add path in pickImageFromGallery uses the same
                                        // rule.
                                        txt_shopImageCount.setText(""+shopImageList.size());
                                        txt_shopImageCount.setVisibility(shopImageList.size()>0 ? View.VISIBLE : View.GONE);
                                    }
                                });

                                builder.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                                builder.setIcon(R.drawable.ic_delete_black_24dp);
                                builder.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates one row of the horizontal shop image list from its own layout, not attached
            // to the parent yet, as RecyclerView requires.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.wonderworld_shopimage_adapter, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            final MyViewHolder view = (MyViewHolder) holder;

            try {
                // Rows read the shared list by position. A null entry is skipped, and the image
                // view keeps whatever it was showing before.
                Bitmap bm = shopImageList.get(position);
                if (bm != null) {
                    view.imageView_image.setImageBitmap(bm);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            // The row count is the live size of shopImageList, so adds and deletes show up once
            // the adapter is notified.
            return shopImageList.size();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wonderworldrenovation_activity);

        try{
            // Resize mode makes the layout shrink when the keyboard opens, so the lower fields and
            // the submit button can still be scrolled into view.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            AppUtils.setActionbarTitle(getSupportActionBar(), this);

            // The event is named by TAG, which is this class's simple name.
            AppUtils.sendFirebaseEvent(TAG);

            coordinatorLayout =  findViewById(R.id.coordinatorLayout);
            txt_posCode = findViewById(R.id.txt_posCode);
            txt_posName = findViewById(R.id.txt_posName);
            txt_mobileNo = findViewById(R.id.txt_mobileNo);
            txt_email = findViewById(R.id.txt_email);
            txt_address = findViewById(R.id.txt_address);
            txt_city = findViewById(R.id.txt_city);
            txt_district = findViewById(R.id.txt_district);
            txt_state = findViewById(R.id.txt_state);
            txt_postCode = findViewById(R.id.txt_postCode);
            txt_royaltyAchiver = findViewById(R.id.txt_royaltyAchiver);
            txt_technicalAchiver = findViewById(R.id.txt_technicalAchiver);

            // setPOSDetails writes to the txt_ labels, so it has to run after those views are
            // found above and before anything else depends on them.
            setPOSDetails();

            cb_same =  findViewById(R.id.cb_same);
            imageView_PAN =  findViewById(R.id.imageView_PAN);
            imageView_ID = findViewById(R.id.imageView_ID);
            imageView_address = findViewById(R.id.imageView_address);
            et_mobileNo = findViewById(R.id.et_mobileNo);
            et_emailId = findViewById(R.id.et_emailId);
            et_address1 = findViewById(R.id.et_address1);
            et_address2 = findViewById(R.id.et_address2);
            et_address3 = findViewById(R.id.et_address3);
            et_userCity = findViewById(R.id.et_userCity);
            et_userDistrict = findViewById(R.id.et_userDistrict);
            et_userState = findViewById(R.id.et_userState);
            et_panNo = findViewById(R.id.et_panNo);
            et_shopSize = findViewById(R.id.et_shopSize);
            et_royaltyAchiverId = findViewById(R.id.et_royaltyAchiverId);
            et_technicalAchiverId = findViewById(R.id.et_technicalAchiverId);

            txt_royaltyAchiverName = findViewById(R.id.txt_royaltyAchiverName);
            txt_technicalAchiverName = findViewById(R.id.txt_technicalAchiverName);

            txt_shopImageCount =  findViewById(R.id.txt_shopImageCount);
            listView_shopImage =  findViewById(R.id.listView_shopImage);
            btn_addShopImage =  findViewById(R.id.btn_addShopImage);
            btn_submit = findViewById(R.id.btn_submit);

            // Shop photos scroll sideways in one row, in the order they were added.
            listView_shopImage.setLayoutManager(new LinearLayoutManager(WonderWorldRenovation_Activity.this, LinearLayoutManager.HORIZONTAL, false));
            listView_shopImage.setItemAnimator(new DefaultItemAnimator());
            adapter = new ShopImage_Adapter();
            listView_shopImage.setAdapter(adapter);

            // The box is checked before its listener is attached, so this call does not fire the
            // listener. setPOSDetailsToWWRDetails is therefore called explicitly to fill the form
            // from the profile.
            cb_same.setChecked(true);
            setPOSDetailsToWWRDetails();

            cb_same.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    try {
                        // Checking copies the profile into every editable field and sets both
                        // codes. Unchecking empties those fields and the codes, but leaves the
                        // images and the read-only labels as they are.
                        if(isChecked) {
                            setPOSDetailsToWWRDetails();
                        } else {
                            clearWWRDetails();
                        }
                    }
                    catch(Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            et_userState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        AppUtils.hideKeyboardOnClick(WonderWorldRenovation_Activity.this, v);

                        // When the states are already loaded they are shown at once. Otherwise
                        // this tap only starts the fetch, which fills stateList without opening
                        // the dialog, so the list appears on the next tap.
                        if(stateList.size() > 0) {
                            showStateDialog();
                        } else {
                            executeToGetStateListRequest();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            et_userDistrict.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        AppUtils.hideKeyboardOnClick(WonderWorldRenovation_Activity.this, v);

                        // The dialog opens even when districtList is empty. It then has no items
                        // and, because it is cancellable in that case, it can simply be closed.
                        showDistrictDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // The lookup runs when the field loses focus, not on each keystroke, so one finished
            // ID gives one request.
            et_royaltyAchiverId.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        try {
                            // The name label is cleared before any lookup. A name left over from
                            // an earlier ID therefore cannot pass the submit check while the new
                            // lookup is pending or has failed.
                            if(!et_royaltyAchiverId.getText().toString().isEmpty()) {
                                txt_royaltyAchiverName.setText("");
                                txt_royaltyAchiverName.setVisibility(View.GONE);

                                // Text that is only spaces passes the raw isEmpty check above but
                                // fails here, so it is marked as required instead of being looked
                                // up. Truly empty text only hides the name.
                                if (et_royaltyAchiverId.getText().toString().trim().isEmpty()) {
                                    et_royaltyAchiverId.setError(getResources().getString(R.string.error_field_required));
                                    et_royaltyAchiverId.requestFocus();
                                }
                                else {
                                    if (!AppUtils.isNetworkAvailable(WonderWorldRenovation_Activity.this))
                                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                                    else {
                                        AppUtils.hideKeyboardOnClick(WonderWorldRenovation_Activity.this, v);
                                        // The "Royality" string is matched in the response handler
                                        // to choose the royalty label. Any other value, such as
                                        // "Technical", goes to the technical label.
                                        executeToGetDistributorRequest(et_royaltyAchiverId.getText().toString().trim(), "Royality");
                                    }
                                }
                            }
                            else {
                                txt_royaltyAchiverName.setText("");
                                txt_royaltyAchiverName.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

            // Works the same way as the royalty field, but the result goes to
            // txt_technicalAchiverName.
            et_technicalAchiverId.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        try {
                            if(!et_technicalAchiverId.getText().toString().isEmpty()) {
                                txt_technicalAchiverName.setText("");
                                txt_technicalAchiverName.setVisibility(View.GONE);

                                if (et_technicalAchiverId.getText().toString().trim().isEmpty()) {
                                    et_technicalAchiverId.setError(getResources().getString(R.string.error_field_required));
                                    et_technicalAchiverId.requestFocus();
                                }
                                else {
                                    if (!AppUtils.isNetworkAvailable(WonderWorldRenovation_Activity.this))
                                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                                    else {
                                        AppUtils.hideKeyboardOnClick(WonderWorldRenovation_Activity.this, v);
                                        executeToGetDistributorRequest(et_technicalAchiverId.getText().toString().trim(), "Technical");
                                    }
                                }
                            } else {
                                txt_technicalAchiverName.setText("");
                                txt_technicalAchiverName.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

            // The same pattern is repeated for all four image buttons. IMAGE_TYPE is set first, so
            // the image that finally arrives goes to this slot even if a permission request comes
            // in between.
            imageView_PAN.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        IMAGE_TYPE = "image_pan";
                        // If any one of the four permissions is missing, all four are requested
                        // under code 17. After a grant, onRequestPermissionsResult opens the
                        // camera or the gallery straight away, according to isFromCamera, without
                        // showing the sheet.
                        if (ContextCompat.checkSelfPermission(WonderWorldRenovation_Activity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(WonderWorldRenovation_Activity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(WonderWorldRenovation_Activity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(WonderWorldRenovation_Activity.this, Manifest.permission.ACCESS_MEDIA_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(WonderWorldRenovation_Activity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.ACCESS_MEDIA_LOCATION}, 17);
                        } else {
                            showSelectImageDialog();
                        }
                    } catch (Exception e) {
                        // Failures in these image buttons are reported by mail and shown as a
                        // dialog, whereas the other listeners here only print the stack trace.
                        AppUtils.sendExceptionMail(WonderWorldRenovation_Activity.this, e, TAG);
                        AppUtils.showExceptionDialog(WonderWorldRenovation_Activity.this);
                    }
                }
            });

            imageView_ID.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        IMAGE_TYPE = "image_id";
                        if (ContextCompat.checkSelfPermission(WonderWorldRenovation_Activity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(WonderWorldRenovation_Activity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(WonderWorldRenovation_Activity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(WonderWorldRenovation_Activity.this, Manifest.permission.ACCESS_MEDIA_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(WonderWorldRenovation_Activity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.ACCESS_MEDIA_LOCATION}, 17);
                        } else {
                            showSelectImageDialog();
                        }
                    } catch (Exception e) {
                        AppUtils.sendExceptionMail(WonderWorldRenovation_Activity.this, e, TAG);
                        AppUtils.showExceptionDialog(WonderWorldRenovation_Activity.this);
                    }
                }
            });

            imageView_address.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        IMAGE_TYPE = "image_address";
                        if (ContextCompat.checkSelfPermission(WonderWorldRenovation_Activity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(WonderWorldRenovation_Activity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(WonderWorldRenovation_Activity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(WonderWorldRenovation_Activity.this, Manifest.permission.ACCESS_MEDIA_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(WonderWorldRenovation_Activity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.ACCESS_MEDIA_LOCATION}, 17);
                        } else {
                            showSelectImageDialog();
                        }
                    } catch (Exception e) {
                        AppUtils.sendExceptionMail(WonderWorldRenovation_Activity.this, e, TAG);
                        AppUtils.showExceptionDialog(WonderWorldRenovation_Activity.this);
                    }
                }
            });

            btn_addShopImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        IMAGE_TYPE = "image_addshop";
                        if (ContextCompat.checkSelfPermission(WonderWorldRenovation_Activity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(WonderWorldRenovation_Activity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(WonderWorldRenovation_Activity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(WonderWorldRenovation_Activity.this, Manifest.permission.ACCESS_MEDIA_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(WonderWorldRenovation_Activity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.ACCESS_MEDIA_LOCATION}, 17);
                        } else {
                            showSelectImageDialog();
                        }
                    } catch (Exception e) {
                        AppUtils.sendExceptionMail(WonderWorldRenovation_Activity.this, e, TAG);
                        AppUtils.showExceptionDialog(WonderWorldRenovation_Activity.this);
                    }
                }
            });

            // The checks run in a fixed order and stop at the first failure. Text fields get an
            // inline error and focus, while state, district, images and achiever names get a
            // snackbar because they are not typed.
            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (et_mobileNo.getText().toString().trim().isEmpty()) {
                            et_mobileNo.setError(getResources().getString(R.string.error_field_required));
                            et_mobileNo.requestFocus();
                        }
                        else if(et_emailId.getText().toString().trim().isEmpty()) {
                            et_emailId.setError(getResources().getString(R.string.error_field_required));
                            et_emailId.requestFocus();
                        } else if(et_address1.getText().toString().trim().isEmpty()) {
                            et_address1.setError(getResources().getString(R.string.error_field_required));
                            et_address1.requestFocus();
                        } else if(et_address2.getText().toString().trim().isEmpty()) {
                            et_address2.setError(getResources().getString(R.string.error_field_required));
                            et_address2.requestFocus();
                        } else if(et_userCity.getText().toString().trim().isEmpty()) {
                            et_userCity.setError(getResources().getString(R.string.error_field_required));
                            et_userCity.requestFocus();
                        } else if(et_userState.getText().toString().trim().isEmpty()) {
                            // State and district are chosen from dialogs, and their text fields
                            // only show the choice, so an empty value produces a message rather
                            // than an inline error.
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.err_state));
                        } else if(et_userDistrict.getText().toString().trim().isEmpty()) {
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.err_district));
                        } else if(et_panNo.getText().toString().trim().isEmpty()) {
                            et_panNo.setError(getResources().getString(R.string.error_field_required));
                            et_panNo.requestFocus();
                        } else if(et_shopSize.getText().toString().trim().isEmpty()) {
                            et_shopSize.setError(getResources().getString(R.string.error_field_required));
                            et_shopSize.requestFocus();
                        } else if(et_royaltyAchiverId.getText().toString().trim().isEmpty()) {
                            et_royaltyAchiverId.setError(getResources().getString(R.string.error_field_required));
                            et_royaltyAchiverId.requestFocus();
                        } else if(et_technicalAchiverId.getText().toString().trim().isEmpty()) {
                            et_technicalAchiverId.setError(getResources().getString(R.string.error_field_required));
                            et_technicalAchiverId.requestFocus();
                        } else if(imageView_PAN.getTag() == null) {
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.err_panImage));
                        } else if(imageView_ID.getTag() == null) {
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.err_idImage));
                        } else if(imageView_address.getTag() == null) {
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.err_shopImage));
                        } else if(shopImageList.size()==0) {
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.err_addShopImage));
                        } else if(txt_royaltyAchiverName.getText().toString().trim().isEmpty()) {
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_royalty_achiver));
                        } else if(txt_technicalAchiverName.getText().toString().trim().isEmpty()) {
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_technical_achiver));
                        } else {
                            // Network availability is checked last, once every field has passed.
                            if (!AppUtils.isNetworkAvailable(WonderWorldRenovation_Activity.this))
                                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
                            else
                                executeToSaveWWRDetailsRequest();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // The three requests start one after another. The district request uses the
            // selectedStateCode that setPOSDetailsToWWRDetails set above, so it loads the
            // profile's state, or sends an empty state_code when the profile has none.
            if (AppUtils.isNetworkAvailable(WonderWorldRenovation_Activity.this))
            {
                executeToGetStateListRequest();

                executeToGetDistrictListRequest();

                executeToCheckIsPucRenovatApplExistRequest();
            }
            else
                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));
        }
        catch(Exception e) {
            // Any failure while setting up the screen is reported and shown as a snackbar. Setup
            // stops at that point, so later listeners may not be attached.
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Fills the read-only labels from the stored profile. A missing key shows as an empty string,
     * because every lookup defaults to "".
     */
    public final void setPOSDetails()
    {
        try {
            txt_posName.setText(""+ AppController.getSpUserInfo().getString("sp_user_Puc_Name", ""));
            txt_posCode.setText(""+ AppController.getSpUserInfo().getString("sp_user_Puc_Code", ""));
            txt_mobileNo.setText("" + AppController.getSpUserInfo().getString("User_Puc_Mobile", ""));
            txt_email.setText("" + AppController.getSpUserInfo().getString("User_Puc_Email", ""));

            // The three address parts are each trimmed and joined with single spaces. An empty
            // middle part leaves two spaces, so "A", "" and "C" show as "A  C".
            txt_address.setText(AppController.getSpUserInfo().getString("sp_user_Puc_Address", "").trim() + " " +
                    AppController.getSpUserInfo().getString("sp_user_Puc_Address2", "").trim() + " " +
                    AppController.getSpUserInfo().getString("sp_user_Puc_Address3", "").trim());

            txt_city.setText("" + AppController.getSpUserInfo().getString("User_Puc_City", ""));
            txt_district.setText("" + AppController.getSpUserInfo().getString("User_Puc_District", ""));
            txt_state.setText("" + AppController.getSpUserInfo().getString("User_Puc_State_Name", ""));
            txt_postCode.setText("" + AppController.getSpUserInfo().getString("User_Puc_PinCode", ""));

            // Each achiever label reads "Name (Code)". With both values missing it shows " ()".
            txt_royaltyAchiver.setText(AppController.getSpUserInfo().getString("User_Puc_RoyaltyName", "")+" ("+
                    AppController.getSpUserInfo().getString("User_Puc_RoyaltyCode", "") +")");
            txt_technicalAchiver.setText(AppController.getSpUserInfo().getString("User_Puc_TechnicalName", "") +" ("+
                    AppController.getSpUserInfo().getString("User_Puc_TechnicalCode", "") +")");

        }
        catch(Exception e) {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Copies the profile into the editable fields. Both achiever names are shown as already known,
     * so submit does not need a new lookup for the stored IDs.
     */
    public final void setPOSDetailsToWWRDetails()
    {
        try {
            et_address1.setText("" + AppController.getSpUserInfo().getString("sp_user_Puc_Address", ""));
            et_address2.setText("" + AppController.getSpUserInfo().getString("sp_user_Puc_Address2", ""));
            et_address3.setText("" + AppController.getSpUserInfo().getString("sp_user_Puc_Address3", ""));
            et_userCity.setText("" + AppController.getSpUserInfo().getString("User_Puc_City", ""));
            et_userDistrict.setText("" + AppController.getSpUserInfo().getString("User_Puc_District", ""));
            et_userState.setText("" + AppController.getSpUserInfo().getString("User_Puc_State_Name", ""));
            et_mobileNo.setText("" + AppController.getSpUserInfo().getString("User_Puc_Mobile", ""));
            et_emailId.setText("" + AppController.getSpUserInfo().getString("User_Puc_Email", ""));
            et_panNo.setText("" + AppController.getSpUserInfo().getString("User_Puc_PANNo", ""));
            et_shopSize.setText("" + AppController.getSpUserInfo().getString("User_Puc_TotalArea", ""));
            et_royaltyAchiverId.setText("" + AppController.getSpUserInfo().getString("User_Puc_RoyaltyCode", ""));
            et_technicalAchiverId.setText("" + AppController.getSpUserInfo().getString("User_Puc_TechnicalCode", ""));

            txt_royaltyAchiverName.setText(""+ AppController.getSpUserInfo().getString("User_Puc_RoyaltyName", ""));
            txt_technicalAchiverName.setText(""+ AppController.getSpUserInfo().getString("User_Puc_TechnicalName", ""));

            txt_royaltyAchiverName.setVisibility(View.VISIBLE);
            txt_technicalAchiverName.setVisibility(View.VISIBLE);

            // The codes come from the profile, and the state and district fields show only its
            // names.
            selectedStateCode = AppController.getSpUserInfo().getString("User_Puc_State_Code", "");
            selectedDistrictCode = AppController.getSpUserInfo().getString("User_Puc_District_Code", "");

            // If either code is empty or "0", both names are cleared so the user must choose from
            // the dialogs. The codes keep the values read, so state "12" with district "0" shows
            // two blank fields while selectedStateCode stays "12".
            if (selectedStateCode.isEmpty() || selectedStateCode.equalsIgnoreCase("0") ||
                    selectedDistrictCode.isEmpty() || selectedDistrictCode.equalsIgnoreCase("0")) {
                et_userDistrict.setText("");
                et_userState.setText("");
            }
        }
        catch(Exception e) {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Resets every editable field, both name labels and both codes. Images, the lists and the
     * read-only profile labels are not changed.
     */
    public final void clearWWRDetails()
    {
        try {
            et_address1.setText("");
            et_address2.setText("");
            et_address3.setText("");
            et_userCity.setText("");
            et_userDistrict.setText("");
            et_userState.setText("");
            et_mobileNo.setText("");
            et_emailId.setText("");
            et_panNo.setText("");
            et_shopSize.setText("");
            et_royaltyAchiverId.setText("");
            et_technicalAchiverId.setText("");
            txt_royaltyAchiverName.setText("");
            txt_technicalAchiverName.setText("");
            txt_royaltyAchiverName.setVisibility(View.GONE);
            txt_technicalAchiverName.setVisibility(View.GONE);

            // The codes are cleared as well, so an unchanged form cannot send the profile's codes
            // behind empty state and district fields.
            selectedStateCode = "";
            selectedDistrictCode = "";
        }
        catch(Exception e) {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        try {
            int id = item.getItemId();
            // The toolbar home arrow closes the screen with a fade. super is still called and its
            // result is returned for every item.
            if (id == android.R.id.home) {
                AppUtils.hideKeyboardOnDestroy(WonderWorldRenovation_Activity.this);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch(Exception e) {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Hides the keyboard and dismisses any progress dialog AppUtils holds, so neither
            // stays up after the screen is gone.
            AppUtils.hideKeyboardOnDestroy(WonderWorldRenovation_Activity.this);
            AppUtils.dismissProgressDialog();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        } catch(Exception e) {
            AppUtils.sendExceptionMail(this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Shows a bottom sheet with gallery and camera items from R.menu.bottom_sheet_list, opened
     * fully at start. The created dialog is kept in sheet so the item handler can close it.
     */
    public final void showSelectImageDialog() {
        try {

            BottomSheetBuilder builder = new BottomSheetBuilder(this);
            builder.setMode(1);
            builder.setMenu(R.menu.bottom_sheet_list);
            builder.setExpandOnStart(true);
            builder.setItemClickListener(new BottomSheetItemClickListener() {
                @Override
                public void onBottomSheetItemClick(MenuItem item) {
                    try {
                        // The flag is set to true first and then set per item. An item matching
                        // neither case leaves it true.
                        isFromCamera = true;
                        switch (item.getItemId()) {
                            case R.id.action_gallery:
                                isFromCamera = false;
                                String[] READ_IMAGES =
                                        {
                                                Manifest.permission.READ_EXTERNAL_STORAGE
                                        };

                                // On Android 13 and later the permission requested becomes
                                // READ_MEDIA_IMAGES. The check just below is still made on
                                // READ_EXTERNAL_STORAGE on every version.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    READ_IMAGES = new String[]{
                                            Manifest.permission.READ_MEDIA_IMAGES
                                    };
                                }
                                if (ContextCompat.checkSelfPermission(WonderWorldRenovation_Activity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(WonderWorldRenovation_Activity.this, READ_IMAGES, 17);
                                } else {
                                    // Request code 0 marks a gallery pick, and onActivityResult
                                    // turns its returned URI into a file path.
                                    startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 0);
                                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                }
                                break;

                            case R.id.action_camera:
                                isFromCamera = true;
                                String[] CAMERA = new String[]{
                                        Manifest.permission.CAMERA
                                };

                                // The check here is on READ_EXTERNAL_STORAGE, while CAMERA is what
                                // is requested when that check fails.
                                if (ContextCompat.checkSelfPermission(WonderWorldRenovation_Activity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(WonderWorldRenovation_Activity.this, CAMERA, 17);
                                } else {

                                    // A new file is created for the capture. Both the file and its
                                    // URI must be non-null before the camera starts; otherwise an
                                    // alert reports that the directory could not be created.
                                    File mediaFile = AppUtils.getOutputMediaFile(WonderWorldRenovation_Activity.this, 1, TAG);

                                    if(mediaFile != null && AppUtils.getOutputMediaFileUri(WonderWorldRenovation_Activity.this, mediaFile) != null) {
                                        // The path is stored before launch because request 1 is
                                        // read back from cameraImagePath, not from the result
                                        // intent.
                                        cameraImagePath = mediaFile.getPath();
                                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        intent.putExtra(MediaStore.EXTRA_OUTPUT, AppUtils.getOutputMediaFileUri(WonderWorldRenovation_Activity.this, mediaFile));
                                        startActivityForResult(intent, 1);
                                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                    } else {
                                        AppUtils.alertDialog(WonderWorldRenovation_Activity.this, getResources().getString(R.string.txt_directorycreate_exception));
                                    }
                                }
                                break;
                        }

                        // The sheet is closed after either item, including when a permission
                        // request was started instead of a picker.
                        sheet.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppUtils.showExceptionDialog(WonderWorldRenovation_Activity.this);
                        sheet.dismiss();
                    }
                }
            });
            sheet = builder.createDialog();
            sheet.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 17 is shared by every permission request on this screen, whatever set of
        // permissions was asked for.
        if (requestCode == 17) {
            try {
                if (grantResults.length > 0) {
                    // Proceeds when at least one of the requested permissions was granted.
                    boolean read_storage = false;
                    for (int result : grantResults) {
                        if (result == PackageManager.PERMISSION_GRANTED)
                            read_storage = true;
                    }

                    // When nothing was granted, a dialog explains the need and its button opens
                    // the system settings for this app.
                    if (!read_storage) {
                        final Dialog dialog = AppUtils.createDialog(this, true);
                        final AppCompatTextView txt_DialogTitle = dialog.findViewById(R.id.txt_DialogTitle);
                        txt_DialogTitle.setText(getResources().getString(R.string.txt_permission));
                        View txt_submit = dialog.findViewById(R.id.txt_submit);
                        txt_submit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    dialog.dismiss();
                                    // Below Lollipop AppUtils.openSettings is used. Otherwise the
                                    // app details settings screen is opened for this package
                                    // through a "package:" URI.
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
                                        AppUtils.openSettings(WonderWorldRenovation_Activity.this);
                                    else {
                                        Intent intent = new Intent();
                                        intent.setAction(
                                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package",
                                                WonderWorldRenovation_Activity.this.getPackageName(), null);
                                        intent.setData(uri);
                                        startActivity(intent);
                                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                    }
                                } catch (Exception e) {
                                    AppUtils.sendExceptionMail(WonderWorldRenovation_Activity.this, e, TAG);
                                    AppUtils.showExceptionDialog(WonderWorldRenovation_Activity.this);
                                }
                            }
                        });
                        dialog.show();
                    } else {
                        // The source comes from isFromCamera. A grant after tapping an image
                        // button therefore reuses the last sheet choice, or the camera if the
                        // sheet was never used.
                        if (isFromCamera) {
                            File mediaFile = AppUtils.getOutputMediaFile(WonderWorldRenovation_Activity.this, 1, TAG);

                            if (mediaFile != null && AppUtils.getOutputMediaFileUri(this, mediaFile) != null) {
                                cameraImagePath = mediaFile.getPath();
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                // This launch also adds FLAG_GRANT_PERSISTABLE_URI_PERMISSION,
                                // which the launch from the sheet does not add. Otherwise the two
                                // launches match.
                                intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, AppUtils.getOutputMediaFileUri(WonderWorldRenovation_Activity.this, mediaFile));
                                startActivityForResult(intent, 1);
                                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            } else {
                                AppUtils.alertDialog(WonderWorldRenovation_Activity.this, getResources().getString(R.string.txt_directorycreate_exception));
                            }

                        } else {
                            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 0);
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        }
                    }
                } else {
                    // Android gives an empty result array when the permission request was
                    // interrupted, and that case shows the generic exception dialog.
                    AppUtils.showExceptionDialog(WonderWorldRenovation_Activity.this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // super is called for every request code, including 17 after it has been handled here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled. A cancelled pick or capture leaves every slot, list and field
        // as it was.
        if (resultCode == Activity.RESULT_OK) {
            try {
                if (requestCode == 0) {
                    if (data == null) {
                        return;
                    }
                    // A gallery pick returns a content URI, which AppUtils.getPath turns into a
                    // file path. A null or empty path is ignored.
                    Uri imageUri = data.getData();
                    String imagePath = AppUtils.getPath(imageUri, this);

                    if(imagePath != null && imagePath.length() > 0) {
                        pickImageFromGallery(imagePath);
                    }
                } else if (requestCode == 1) {

                    // A camera capture is read from the path stored before launch. Both sources
                    // then go through the same loading and routing method.
                    if(cameraImagePath != null && cameraImagePath.length() > 0) {
                        pickImageFromGallery(cameraImagePath);
                    }
                }
            } catch(Exception e) {
                AppUtils.sendExceptionMail(this, e, TAG);
                AppUtils.showExceptionDialog(this);
            }
        }
    }


    /**
     * Loads an image file from either source, turns it upright using EXIF, limits its size, and
     * stores the result in the slot named by IMAGE_TYPE.
     */
    public void pickImageFromGallery(String selectedImagePath) {
        try {
            Matrix matrix = new Matrix();
            ExifInterface exif;
            // The orientation defaults to 1, the normal value, both when EXIF has no tag and when
            // reading EXIF fails.
            int orientation = 1;
            File imageFile = new File(selectedImagePath);
            try {
                exif = new ExifInterface(imageFile.getAbsolutePath());
                orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
            } catch (Exception e) {
                AppUtils.sendExceptionMail(this, e, TAG);
                AppUtils.showExceptionDialog(this);
            }
            switch (orientation) {
                // Each EXIF value maps to a rotation in degrees. ROTATE_270 becomes -90, which is
                // the same as turning 270 degrees clockwise.
                case ExifInterface.ORIENTATION_ROTATE_270:
                    matrix.postRotate(-90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix.postRotate(180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix.postRotate(90);
                    break;
                // Other EXIF values, such as the mirrored ones, match no case and leave the matrix
                // unchanged. Because the orientation is not 1, the decoded image is still copied
                // below, just not rotated.
                case 1:
                    break;
            }
            Bitmap decodedBitmap = BitmapFactory.decodeFile(selectedImagePath);
            // compressImage turns its own result, so only the image used as decoded is turned here.
            if (decodedBitmap != null && orientation != 1) {
                // The copy uses the matrix, so a 4000x3000 image tagged ROTATE_90 becomes
                // 3000x4000. With filter true the pixels are smoothed while turning.
                decodedBitmap = Bitmap.createBitmap(decodedBitmap, 0, 0, decodedBitmap.getWidth(), decodedBitmap.getHeight(), matrix, true);
            }

            // If Image Size is more than 50 KB, Set image Compression.
            if(AppUtils.bytesToKb(imageFile.length()) > 50) {

                // Only the compressed bitmap is used in this branch, and the decoded and rotated
                // one is dropped.
                Bitmap compressedBitmap = AppUtils.compressImage(WonderWorldRenovation_Activity.this, selectedImagePath);

                // The size checked is that of the file named in
                // AppUtils.lastCompressedImageFileName, read right after compressImage. A
                // compressed file of 300 KB, for example, is rejected.
                File compressedImageFile = new File(AppUtils.lastCompressedImageFileName);
                long lastCompressedImageSize = AppUtils.bytesToKb(compressedImageFile.length());

                if(lastCompressedImageSize > 250) {
                    AppUtils.alertDialog(WonderWorldRenovation_Activity.this, getResources().getString(R.string.txt_image_size_limit));
                    // Returning here leaves bitmapImage and every slot as they were, so no part of
                    // a rejected image is stored.
                    return;
                }
                bitmapImage = compressedBitmap;
            }
            else
            {
                // Files of 50 KB or less use the decoded image, turned if needed, as it is.
                bitmapImage = decodedBitmap;
            }

            // Routes the image by IMAGE_TYPE. An unmatched value, such as the empty starting one,
            // drops the image without any message.
            switch(IMAGE_TYPE) {
                case "image_pan":
                    imageView_PAN.setImageBitmap(bitmapImage);
                    // The tag holds the bitmap itself. Submit treats a non-null tag as the image
                    // being present, and the request builder casts the tag back to Bitmap to
                    // encode it.
                    imageView_PAN.setTag(bitmapImage);
                    break;

                case "image_id":
                    imageView_ID.setImageBitmap(bitmapImage);
                    imageView_ID.setTag(bitmapImage);
                    break;

                case "image_address":
                    imageView_address.setImageBitmap(bitmapImage);
                    imageView_address.setTag(bitmapImage);
                    break;

                case "image_addshop":
                    // Shop photos are added to the end of the list, and the count label and the
                    // adapter are updated to match.
                    shopImageList.add(bitmapImage);
                    txt_shopImageCount.setText(""+shopImageList.size());
                    txt_shopImageCount.setVisibility(shopImageList.size()>0 ? View.VISIBLE : View.GONE);

                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                    break;
            }
        } catch (Exception ex) {
            AppUtils.sendExceptionMail(this, ex, TAG);
            AppUtils.showExceptionDialog(this);
        }
    }


    /**
     * The state list is fetched with an empty request body. Status "True" replaces stateList with
     * the StateList of the response. Any other status shows the generic error.
     */
    private void executeToGetStateListRequest() {
        try {
            // The progress dialog shown here is dismissed first thing in the success handler, or
            // in either catch.
            AppUtils.showProgressDialog(WonderWorldRenovation_Activity.this);
            WebService.executeAPI(WonderWorldRenovation_Activity.this, WebService.getWebServiceMethod().executeToGetStateListResult(AppUtils.getBlankJSONObjectRequest()), new WebService.APIResponseListener() {
                @Override
                public void getSuccessAPIResponse(String response) {
                    try {
                        AppUtils.dismissProgressDialog();
                        Type listType = new TypeToken<StateDistrictList>() {
                        }.getType();
                        StateDistrictList result = new Gson().fromJson(response, listType);

                        // Only a status of "True", in any letter case, replaces the list. A
                        // missing status throws, and the catch then reports the error.
                        if (result.getStatus().equalsIgnoreCase("True")) {
                            // Clearing before adding means a repeat fetch replaces the list
                            // instead of adding duplicates.
                            stateList.clear();
                            stateList.addAll(result.getData().getStateList());

                        } else {
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                        }

                    } catch (Exception e) {
                        AppUtils.dismissProgressDialog();
                        AppUtils.sendExceptionMail(WonderWorldRenovation_Activity.this, e, TAG);
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                    }
                }
            });
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(WonderWorldRenovation_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Builds the district request from selectedStateCode at the time of the call, so the code must
     * be set before the fetch starts. An empty code is sent as "".
     */
    public final HashMap<String, String> createDistrictListRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("state_code", "" + selectedStateCode);

        } catch (Exception e) {
            // The JSON object is returned even when a put fails, so the request goes out with
            // whatever keys were added before the failure.
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(WonderWorldRenovation_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(jsonObject);
    }

    /**
     * Status "True" replaces districtList with the DistrictList of the response, and other
     * statuses show the generic error.
     */
    public final void executeToGetDistrictListRequest() {
        try {
            AppUtils.showProgressDialog(WonderWorldRenovation_Activity.this);
            // The request is built now from the current selectedStateCode. showStateDialog clears
            // districtList before calling here, so old districts are gone while the new ones load.
            WebService.executeAPI(WonderWorldRenovation_Activity.this, WebService.getWebServiceMethod().executeToGetDistrictListResult(createDistrictListRequest()), new WebService.APIResponseListener() {
                @Override
                public void getSuccessAPIResponse(String response) {
                    try {
                        AppUtils.dismissProgressDialog();
                        Type listType = new TypeToken<StateDistrictList>() {
                        }.getType();
                        StateDistrictList result = new Gson().fromJson(response, listType);

                        if (result.getStatus().equalsIgnoreCase("True")) {
                            districtList.clear();
                            districtList.addAll(result.getData().getDistrictList());

                        } else {
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                        }

                    } catch (Exception e) {
                        AppUtils.dismissProgressDialog();
                        AppUtils.sendExceptionMail(WonderWorldRenovation_Activity.this, e, TAG);
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                    }
                }
            });
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(WonderWorldRenovation_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Builds the submit payload from the form, the two codes and the profile ID. The profile ID is
     * used for both userid and Createdby, and state and district are sent as codes only.
     */
    public final HashMap<String, String> createToSaveWWRDetailsRequest() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("userid", AppController.getSpUserInfo().getString("sp_user_Puc_Id", ""));
            jsonObject.put("Puc_code", AppController.getSpUserInfo().getString("sp_user_Puc_Code", ""));
            jsonObject.put("Address_1", et_address1.getText().toString());
            jsonObject.put("Address_2", et_address2.getText().toString());
            jsonObject.put("Address_3", et_address3.getText().toString());
            jsonObject.put("City", et_userCity.getText().toString());
            jsonObject.put("State_code", selectedStateCode);
            jsonObject.put("District_code", selectedDistrictCode);
            jsonObject.put("Mobile", et_mobileNo.getText().toString());
            jsonObject.put("emailid", et_emailId.getText().toString());
            jsonObject.put("Pan_no", et_panNo.getText().toString());
            jsonObject.put("Shop_Size", et_shopSize.getText().toString());
            jsonObject.put("Royalty_code", et_royaltyAchiverId.getText().toString());
            jsonObject.put("Tech_code", et_technicalAchiverId.getText().toString());
            jsonObject.put("Createdby", AppController.getSpUserInfo().getString("sp_user_Puc_Id", ""));

            JSONArray jsonArray_shopImage = new JSONArray();

            JSONObject joUploadArray;
            // Each shop bitmap becomes one {"imageBase64": ...} object, in list order.
            for(Bitmap bm : shopImageList) {
                joUploadArray = new JSONObject();
                joUploadArray.put("imageBase64", ""+AppUtils.getBase64StringFromBitmap(bm));
                jsonArray_shopImage.put(joUploadArray);
            }
            // The array is turned into its JSON text and stored as a string value, not as a nested
            // array.
            jsonObject.put("ShopImageJsonText", ""+jsonArray_shopImage);

            JSONArray jsonArray_shopImageInfo = new JSONArray();

            // The three document images are read from the view tags, which submit has already
            // checked are not null. Each gets its own fixed Doc_Type string, in PAN, ID and
            // address order.
            JSONObject joShopArray = new JSONObject();
            joShopArray.put("Doc_Image", ""+AppUtils.getBase64StringFromBitmap((Bitmap) imageView_PAN.getTag()));
            joShopArray.put("Doc_Type", "7");
            jsonArray_shopImageInfo.put(joShopArray);

            joShopArray = new JSONObject();
            joShopArray.put("Doc_Image", ""+AppUtils.getBase64StringFromBitmap((Bitmap) imageView_ID.getTag()));
            joShopArray.put("Doc_Type", "1");
            jsonArray_shopImageInfo.put(joShopArray);

            joShopArray = new JSONObject();
            joShopArray.put("Doc_Image", ""+AppUtils.getBase64StringFromBitmap((Bitmap) imageView_address.getTag()));
            joShopArray.put("Doc_Type", "4");
            jsonArray_shopImageInfo.put(joShopArray);

            // Like the shop images, the document array is sent as JSON text inside a string field.
            jsonObject.put("DocumentJsonText", ""+jsonArray_shopImageInfo);
        } catch (Exception e) {
            // As with the other builders, a failure part way through still returns the partly
            // filled object.
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(WonderWorldRenovation_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(jsonObject);
    }

    private void executeToSaveWWRDetailsRequest() {
        try {
            // The payload is built when this call is made, so it reflects the form and images at
            // the moment submit was pressed.
            AppUtils.showProgressDialog(WonderWorldRenovation_Activity.this);
            WebService.executeAPI(WonderWorldRenovation_Activity.this, WebService.getWebServiceMethod().executeToSaveWWRDetails(createToSaveWWRDetailsRequest()), new WebService.APIResponseListener() {
                @Override
                public void getSuccessAPIResponse(String response) {
                    try {
                        AppUtils.dismissProgressDialog();
                        // The response is read as CommonResponseResult, and only its status is
                        // used.
                        CommonResponseResult result = new Gson().fromJson(response, CommonResponseResult.class);

                        // Only status "True" opens this dialog. It cannot be dismissed without
                        // choosing one of its two actions.
                        if (result.getStatus().equalsIgnoreCase("True")) {
                            AlertDialog.Builder builder;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                builder = new AlertDialog.Builder(WonderWorldRenovation_Activity.this, android.R.style.Theme_Material_Light_Dialog_Alert);
                            } else {
                                builder = new AlertDialog.Builder(WonderWorldRenovation_Activity.this);
                            }
                            builder.setTitle(getResources().getString(R.string.app_name));
                            builder.setMessage(getResources().getString(R.string.err_wonderWorldRenovation_details));
                            builder.setCancelable(false);
                            // Returns to the dashboard with CLEAR_TOP and an "isFrom" extra of
                            // "WONDERWORLD", the same as the existing-application dialog does.
                            builder.setPositiveButton("Return to Dashboard", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    try {
                                        AppUtils.hideKeyboardOnDestroy(WonderWorldRenovation_Activity.this);

                                        Intent intent = new Intent(WonderWorldRenovation_Activity.this, HomeDashBoard_Activity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.putExtra("isFrom", "WONDERWORLD");
                                        startActivity(intent);
                                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                    } catch (Exception e) {
                                        AppUtils.sendExceptionMail(WonderWorldRenovation_Activity.this, e, TAG);
                                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                                    }
                                }
                            });

                            builder.setNegativeButton("Upload More Photo(s)", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    try {
                                        AppUtils.hideKeyboardOnDestroy(WonderWorldRenovation_Activity.this);

                                        // "Upload More" empties the shop list and puts the three
                                        // document placeholders back. The tags are set to null, so
                                        // the next submit needs all images again, while the text
                                        // fields and codes are kept.
                                        shopImageList.clear();
                                        adapter.notifyDataSetChanged();
                                        txt_shopImageCount.setText(""+shopImageList.size());
                                        txt_shopImageCount.setVisibility(shopImageList.size()>0 ? View.VISIBLE : View.GONE);

                                        imageView_ID.setImageResource(R.drawable.ic_id);
                                        imageView_PAN.setImageResource(R.drawable.ic_pan);
                                        imageView_address.setImageResource(R.drawable.ic_home);

                                        // The placeholder icons are centred with FIT_CENTER.
                                        imageView_ID.setScaleType(AppCompatImageView.ScaleType.FIT_CENTER);
                                        imageView_PAN.setScaleType(AppCompatImageView.ScaleType.FIT_CENTER);
                                        imageView_address.setScaleType(AppCompatImageView.ScaleType.FIT_CENTER);

                                        imageView_ID.setTag(null);
                                        imageView_PAN.setTag(null);
                                        imageView_address.setTag(null);
                                    } catch (Exception e) {
                                        AppUtils.sendExceptionMail(WonderWorldRenovation_Activity.this, e, TAG);
                                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                                    }
                                }
                            });

                            builder.setIcon(R.drawable.ic_alert_exclamation_new);
                            builder.show();

                        } else {
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                        }

                    } catch (Exception e) {
                        AppUtils.dismissProgressDialog();
                        AppUtils.sendExceptionMail(WonderWorldRenovation_Activity.this, e, TAG);
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                    }
                }
            });
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(WonderWorldRenovation_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * The request carries the typed ID as "distno", and "" + turns a null ID into "null".
     */
    public final HashMap<String, String> createToGetDistributorRequest(String distributorNo) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("distno", "" + distributorNo);
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(WonderWorldRenovation_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
        return AppUtils.getEncryptRequest(jsonObject);
    }

    /**
     * Looks up a direct seller by ID and shows the name under the field chosen by achieverType.
     * Both name labels were cleared by the focus handler before this call.
     */
    public final void executeToGetDistributorRequest(String distributorNo, final String achieverType) {
        try {
            AppUtils.showProgressDialog(WonderWorldRenovation_Activity.this);
            WebService.executeAPI(WonderWorldRenovation_Activity.this, WebService.getWebServiceMethod().executeToGetDirectSellerName(createToGetDistributorRequest(distributorNo)), new WebService.APIResponseListener() {
                @Override
                public void getSuccessAPIResponse(String response) {
                    try {
                        AppUtils.dismissProgressDialog();
                        DSDetailResult result = new Gson().fromJson(response, DSDetailResult.class);
                        DSDetailResult.Data data = result.getData();
                        // A non-null name is shown and unblocks the submit check. A null name
                        // moves focus back to the field and shows a snackbar, and the label stays
                        // empty, so submit stays blocked.
                        if (data.getDistName() != null) {
                            // Only "Royality", in any letter case, selects the royalty field.
                            // Every other value is treated as technical.
                            if (achieverType.equalsIgnoreCase("Royality")) {
                                txt_royaltyAchiverName.setText("" + data.getDistName());
                                txt_royaltyAchiverName.setVisibility(View.VISIBLE);
                            } else {
                                txt_technicalAchiverName.setText("" + data.getDistName());
                                txt_technicalAchiverName.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (achieverType.equalsIgnoreCase("Royality")) {
                                et_royaltyAchiverId.requestFocus();
                                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_royalty_achiver));
                            } else {
                                et_technicalAchiverId.requestFocus();
                                AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_error_technical_achiver));
                            }
                        }
                    } catch (Exception e) {
                        AppUtils.dismissProgressDialog();
                        AppUtils.sendExceptionMail(WonderWorldRenovation_Activity.this, e, TAG);
                        AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                    }
                }
            });
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(WonderWorldRenovation_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * The dialog items are built in stateList order, so the clicked index maps straight to a
     * state. The dialog cannot be cancelled while it has states, so the user must pick one.
     */
    public final void showStateDialog() {
        try {
            // Names are copied in stateList order, so the index of a clicked item is also its
            // index in stateList.
            final String[] stateNames = new String[stateList.size()];
            for (int i = 0; i < stateList.size(); i++) {
                stateNames[i] = stateList.get(i).getStateName();
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(WonderWorldRenovation_Activity.this);
            builder.setTitle(getResources().getString(R.string.txt_Select_State));
            builder.setCancelable(stateNames.length == 0);
            builder.setItems(stateNames, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        // Choosing a state also clears the district text, the district code and
                        // districtList, then fetches districts for the new code. Without network
                        // the list stays empty until a state is chosen again.
                        et_userState.setText(stateNames[which]);
                        selectedStateCode = "" + stateList.get(which).getStateCode();

                        et_userDistrict.setText("");
                        selectedDistrictCode = "";

                        districtList.clear();

                        if(AppUtils.isNetworkAvailable(WonderWorldRenovation_Activity.this))
                            executeToGetDistrictListRequest();
                        else
                            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_networkAlert));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            AlertDialog alert11 = builder.create();
            alert11.show();
        } catch (Exception e) {
            AppUtils.sendExceptionMail(WonderWorldRenovation_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * The items follow districtList order. With an empty list, the dialog has no items, so it can
     * then be cancelled to close it.
     */
    public final void showDistrictDialog() {
        try {
            // Names are copied in districtList order, so the clicked index is also the index of
            // the chosen district.
            final String[] districtNames = new String[districtList.size()];
            for (int i = 0; i < districtList.size(); i++) {
                districtNames[i] = districtList.get(i).getDistrictName();
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(WonderWorldRenovation_Activity.this);
            builder.setTitle(getResources().getString(R.string.txt_Select_District));
            builder.setCancelable(districtNames.length == 0);
            builder.setItems(districtNames, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        et_userDistrict.setText(districtNames[which]);
                        // Only the code is sent on submit. The name is shown in the field so the
                        // user can see the choice.
                        selectedDistrictCode = "" + districtList.get(which).getDistrictCode();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            AlertDialog alert11 = builder.create();
            alert11.show();
        } catch (Exception e) {
            AppUtils.sendExceptionMail(WonderWorldRenovation_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }

    /**
     * Checks whether an application already exists. A true "renovation" flag means it does, and
     * the user is offered a return to the dashboard. False lets the form continue with no message.
     */
    private void executeToCheckIsPucRenovatApplExistRequest() {
        try {
            AppUtils.showProgressDialog(WonderWorldRenovation_Activity.this);
            // The same request pattern as the other calls, with the response listener written as a
            // lambda.
            WebService.executeAPI(WonderWorldRenovation_Activity.this, WebService.getWebServiceMethod().executeToCheckIsPucRenovatApplExistRequest(AppUtils.getBlankJSONObjectRequest()), response -> {
                try {
                    AppUtils.dismissProgressDialog();
                    WWRExistResult result = new Gson().fromJson(response, WWRExistResult.class);

                    // When an application already exists, a dialog offers a return to the
                    // dashboard. With no existing application, nothing is shown.
                    if (result.getData().getRenovationExist()) {
                        AlertDialog.Builder builder;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            builder = new AlertDialog.Builder(WonderWorldRenovation_Activity.this, android.R.style.Theme_Material_Light_Dialog_Alert);
                        } else {
                            builder = new AlertDialog.Builder(WonderWorldRenovation_Activity.this);
                        }
                        builder.setTitle(getResources().getString(R.string.app_name));
                        builder.setMessage(getResources().getString(R.string.err_wonderWorldRenovation_Exist));
                        // There is only a Yes button, and the dialog is not marked as
                        // non-cancellable, so dismissing it leaves the user on the form.
                        builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    AppUtils.hideKeyboardOnDestroy(WonderWorldRenovation_Activity.this);

                                    Intent intent = new Intent(WonderWorldRenovation_Activity.this, HomeDashBoard_Activity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("isFrom", "WONDERWORLD");
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                } catch (Exception e) {
                                    AppUtils.sendExceptionMail(WonderWorldRenovation_Activity.this, e, TAG);
                                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                                }
                            }
                        });

                        builder.setIcon(R.drawable.ic_alert_exclamation_new);
                        builder.show();

                    }

                } catch (Exception e) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.sendExceptionMail(WonderWorldRenovation_Activity.this, e, TAG);
                    AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
                }
            });
        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
            AppUtils.sendExceptionMail(WonderWorldRenovation_Activity.this, e, TAG);
            AppUtils.showAlertSnakeMessage(coordinatorLayout, getResources().getString(R.string.txt_exception));
        }
    }
}
