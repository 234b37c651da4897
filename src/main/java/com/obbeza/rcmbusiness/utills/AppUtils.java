/*
 * Collects the static helpers that the app's screens call directly. They cover AES encryption of
 * JSON requests, device and session data read from AppController preferences, file and URI
 * resolution for camera images and shared PDFs, photo downscaling, cached location lookup,
 * dialogs, toasts and snackbars, and iText cell builders for bill PDFs. Requests are built by
 * getAppSecurityRequest or getEncryptRequest, which both pass the JSON text through encrypt and
 * put it under a single "request" key. Shared state is static: one ProgressDialog reused by every
 * show call until dismissProgressDialog clears it, the path of the last compressed image, and
 * per-button tap times. The file helpers chain together: getFileStorageDir picks a writable
 * folder, getOutputMediaFile names a file in it, and getValidURIFromFile turns that file into a
 * URI for camera and share intents. Most methods catch their own exceptions, print them, and
 * return a fallback such as null, false, an empty string or the unchanged input.
 */
package com.obbeza.rcmbusiness.utills;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.location.Location;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crash.FirebaseCrash;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Image;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.FontSelector;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.BuildConfig;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.ForgotPasswordOTP_Activity;
import com.obbeza.rcmbusiness.activity.ForgotPassword_Activity;
import com.obbeza.rcmbusiness.activity.Login_Activity;
import com.obbeza.rcmbusiness.service.SendExceptionMailService;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils {

    /**
     * Absolute path of the JPEG most recently written by compressImage, or empty when no storage
     * folder was found; read it after compressImage returns.
     */
    public static String lastCompressedImageFileName = "";
    /**
     * One progress dialog shared by showProgressDialog and showConnectingProgressDialog;
     * dismissProgressDialog sets it to null so the next show call builds a fresh one with the new
     * context.
     */
    public static ProgressDialog progressDialog;
    public static Dialog alertDialog1;

    /**
     * Returns the permission names for a runtime request, covering Wi-Fi and network state, fine
     * and coarse location, storage read and write, and camera.
     */
    public static String[] getRequiredPermission() {
        try {
            return new String[]{
                    Manifest.permission.CHANGE_WIFI_STATE,
                    Manifest.permission.ACCESS_WIFI_STATE,
                    Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,

                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,

                    Manifest.permission.CAMERA,
                    "android.permission.READ_MEDIA_*"
            };

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean isNetworkAvailable(Context context) {
        try {
            // Only the active network is checked; with no active network the info is null and the
            // result is false, and a network counts only when it is both available and connected.
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnected();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void hideKeyboardOnDestroy(Activity mActivity) {
        try {
            // Only when a view has focus
            if (mActivity.getCurrentFocus() != null && mActivity.getCurrentFocus().getWindowToken() != null) {
                InputMethodManager inputManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // HIDE_NOT_ALWAYS leaves the keyboard up if it was opened with a forced show, and
                // hides it otherwise.
                inputManager.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void hideKeyboardOnClick(Context mContext, View view) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Any view's window token identifies the window, so the passed view does not have to
            // be the focused field.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isJSONValid(String strJSON) {
        try {
            // Blank text and the literal "null" are rejected before parsing because neither is an
            // object or an array; otherwise an object is tried first and an array second, so "{}"
            // and "[1,2]" both pass while "abc" fails both.
            if (strJSON.trim().isEmpty() || strJSON.trim().equalsIgnoreCase("null")) {
                return false;
            }
            new JSONObject(strJSON);
        } catch (JSONException ex) {
            try {
                new JSONArray(strJSON);
            } catch (JSONException ex1) {
                return false;
            }
        }
        return true;
    }

    public static HashMap<String, String> getBlankJSONObjectRequest() {
        // An empty JSON object still goes through encryption, so endpoints with no fields get the
        // same single "request" parameter as every other call.
        return AppUtils.getEncryptRequest(new JSONObject());
    }

    public static HashMap<String, String> getEncryptRequest(JSONObject jsonObject) {
        HashMap<String, String> params = new HashMap<>();
        try {
            // The whole JSON text becomes one Base64 value under the key "request"; encrypt
            // returns an empty string on failure, so the map then holds the key with an empty
            // value.
            params.put("request", encrypt(jsonObject.toString()) + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    public static void sendExceptionMail(final Context mContext, final Exception details, String activityName) {
        try {
            // The page name is logged only when given, but the report body below still includes
            // it, printing "null" when it is missing.
            if (activityName != null) {
                Log.println(Log.ERROR, "AppUtils", activityName);
                FirebaseCrash.log(activityName);
            }
            FirebaseCrash.report(details);

            FirebaseCrashlytics mFirebaseCrashlytics;
            // Reads the shared Crashlytics instance under the AppController class lock, the same
            // lock sendFirebaseEvent uses to read the analytics instance.
            synchronized (AppController.class) {
                mFirebaseCrashlytics = AppController.mFirebaseCrashlytics;
            }
            mFirebaseCrashlytics.log("" + details);
            details.printStackTrace();

            boolean isServiceRunning = false;
            try {
                ActivityManager manager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
                // Looks for the mail service among the running services; when it is already
                // running no new report is built, so further exceptions reach only the Firebase
                // logs above.
                for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                    if (SendExceptionMailService.class.getName().equals(service.service.getClassName())) {
                        isServiceRunning = true;
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!isServiceRunning) {
                StringBuilder sb = new StringBuilder();
                // Each stack frame becomes one line ended by "<br />", because the report is HTML
                // and plain newlines would not break lines.
                for (StackTraceElement line : details.getStackTrace()) {
                    sb.append(line.toString());
                    sb.append("<br />");
                }

                // The report text is stored in the static AppController.EXCEPTION before
                // startService is called below. The line number comes from the top frame; an
                // exception with an empty stack trace makes this index throw, and the outer catch
                // absorbs it.
                AppController.EXCEPTION = AppUtils.getDeviceInfo() + "<br /> Page Name : " + activityName + "<br /> Exception Line No. : " + details.getStackTrace()[0].getLineNumber() + "<br /> Exception : <br /><br /> " + sb;
                FirebaseCrash.log(AppController.EXCEPTION);

                mContext.startService(new Intent(mContext, SendExceptionMailService.class));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getDeviceInfo() {
        String info = "";
        try {
            // Builds an HTML fragment of the user code and the device values saved in the install
            // preferences, one "<br />" separated line per value. Missing keys show as empty text
            // after their label, and any failure returns what was built up to that point.
            info = " AppUserId : " + AppController.getSpUserInfo().getString("sp_user_Puc_Code", "");
            info = info + "<br /> DeviceAndroidId : " + (AppController.getSpInstallInfo().getString("sp_isInstall_DeviceAndroidId", ""));
            info = info + "<br /> DeviceSerial : " + (AppController.getSpInstallInfo().getString("sp_isInstall_DeviceSerial", ""));
            info = info + "<br /> DeviceModel : " + (AppController.getSpInstallInfo().getString("sp_isInstall_DeviceModel", ""));
            info = info + "<br /> DeviceName : " + (AppController.getSpInstallInfo().getString("sp_isInstall_DeviceName", ""));
            info = info + "<br /> DeviceVersion : " + (AppController.getSpInstallInfo().getString("sp_isInstall_DeviceVersion", ""));
            info = info + "<br /> DeviceAppVersion : " + (AppController.getSpInstallInfo().getString("sp_isInstall_DeviceAppVersion", ""));
            info = info + "<br /> DeviceConnectedWith : " + (AppController.getSpInstallInfo().getString("sp_isInstall_DeviceIsWifiOrMobile", ""));
            info = info + "<br /> DeviceIPv4 : " + (AppController.getSpInstallInfo().getString("sp_isInstall_DeviceIPv4", ""));
            info = info + "<br /> DeviceIPv6 : " + (AppController.getSpInstallInfo().getString("sp_isInstall_DeviceIPv6", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    public static Map<String, String> getAppSecurityRequest(Context mContext, String strAppEvent) {
        JSONObject jAPP = new JSONObject();
        try {


            // Each empty value is replaced by "000000" so the server always gets every key with
            // non-empty text. strAppEvent must not be null, since isEmpty on null throws and the
            // catch then skips all later fields.
            if (strAppEvent.isEmpty()) {
                jAPP.put("AppEvent", "000000");
            } else {
                jAPP.put("AppEvent", strAppEvent);
            }

            if (AppController.getSpUserInfo().getString("sp_user_Puc_Code", "").isEmpty()) {
                jAPP.put("AppUserId", "000000");
            } else {
                jAPP.put("AppUserId", AppController.getSpUserInfo().getString("sp_user_Puc_Code", ""));
            }

            // Sent as the string "true" or "false", not as a JSON boolean.
            jAPP.put("AppIsLogin", "" + AppController.getSpIsLogin().getBoolean("sp_isLogin", false));

            if (AppController.getSpInstallInfo().getString("sp_gcmdevice_id", "").isEmpty()) {
                jAPP.put("DeviceGCMId", "000000");
            } else {
                jAPP.put("DeviceGCMId", AppController.getSpInstallInfo().getString("sp_gcmdevice_id", ""));
            }


            if (AppController.getSpInstallInfo().getString("sp_isInstall_DeviceAndroidId", "").isEmpty()) {
                jAPP.put("DeviceAndroidId", "000000");
            } else {
                jAPP.put("DeviceAndroidId", AppController.getSpInstallInfo().getString("sp_isInstall_DeviceAndroidId", ""));
            }
            if (AppController.getSpInstallInfo().getString("sp_isInstall_DeviceSerial", "").isEmpty()) {
                jAPP.put("DeviceSerial", "000000");
            } else {
                jAPP.put("DeviceSerial", AppController.getSpInstallInfo().getString("sp_isInstall_DeviceSerial", ""));
            }
            if (AppController.getSpInstallInfo().getString("sp_isInstall_DeviceModel", "").isEmpty()) {
                jAPP.put("DeviceModel", "000000");
            } else {
                jAPP.put("DeviceModel", AppController.getSpInstallInfo().getString("sp_isInstall_DeviceModel", ""));
            }
            if (AppController.getSpInstallInfo().getString("sp_isInstall_DeviceName", "").isEmpty()) {
                jAPP.put("DeviceName", "000000");
            } else {
                jAPP.put("DeviceName", AppController.getSpInstallInfo().getString("sp_isInstall_DeviceName", ""));
            }
            if (AppController.getSpInstallInfo().getString("sp_isInstall_DeviceVersion", "").isEmpty()) {
                jAPP.put("DeviceVersion", "000000");
            } else {
                jAPP.put("DeviceVersion", AppController.getSpInstallInfo().getString("sp_isInstall_DeviceVersion", ""));
            }
            if (AppController.getSpInstallInfo().getString("sp_isInstall_DeviceAppVersion", "").isEmpty()) {
                jAPP.put("DeviceAppVersion", "000000");
            } else {
                jAPP.put("DeviceAppVersion", AppController.getSpInstallInfo().getString("sp_isInstall_DeviceAppVersion", ""));
            }
            if (AppController.getSpInstallInfo().getString("sp_isInstall_DeviceIsWifiOrMobile", "").isEmpty()) {
                jAPP.put("DeviceConnectedWith", "000000");
            } else {
                jAPP.put("DeviceConnectedWith", AppController.getSpInstallInfo().getString("sp_isInstall_DeviceIsWifiOrMobile", ""));
            }
            if (AppController.getSpInstallInfo().getString("sp_isInstall_DeviceIPv4", "").isEmpty()) {
                jAPP.put("DeviceIPv4", "000000");
            } else {
                jAPP.put("DeviceIPv4", AppController.getSpInstallInfo().getString("sp_isInstall_DeviceIPv4", ""));
            }
            if (AppController.getSpInstallInfo().getString("sp_isInstall_DeviceIPv6", "").isEmpty()) {
                jAPP.put("DeviceIPv6", "000000");
            } else {
                jAPP.put("DeviceIPv6", AppController.getSpInstallInfo().getString("sp_isInstall_DeviceIPv6", ""));
            }

            // The language preference is sent as text; its value comes from LanguageManager.
            jAPP.put("Lang_Id", "" + LanguageManager.getLanguagePref(mContext));

        } catch (Exception e) {
            // On failure any open progress dialog is closed, and the fields put before the failure
            // are still encrypted and returned.
            e.printStackTrace();
            AppUtils.dismissProgressDialog();
        }
        return getEncryptRequest(jAPP);
    }

    public static String getFormatDate(String date) {
        try {
            // Converts dd-MM-yyyy to dd-MMM-yyyy, so a month of 03 comes out as the short month
            // name in the device's default locale; text that does not parse is returned unchanged.
            SimpleDateFormat spfFrom = new SimpleDateFormat("dd-MM-yyyy");
            SimpleDateFormat spfTo = new SimpleDateFormat("dd-MMM-yyyy");
            Date objDate = spfFrom.parse(date);
            date = spfTo.format(Objects.requireNonNull(objDate));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String getFormatDocumentDate(String date) {
        try {
            // Same conversion as getFormatDate, but the input uses slashes, so dd/MM/yyyy becomes
            // dd-MMM-yyyy; dashed input fails to parse here and comes back as given.
            SimpleDateFormat spfFrom = new SimpleDateFormat("dd/MM/yyyy");
            SimpleDateFormat spfTo = new SimpleDateFormat("dd-MMM-yyyy");
            Date objDate = spfFrom.parse(date);
            date = spfTo.format(Objects.requireNonNull(objDate));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String encrypt(String strEncrypt) {
        String encrypt = "";
        try {
            // The key is the UTF-8 bytes of the constant, cut to 16 bytes or zero-padded up to 16,
            // which gives AES-128. decrypt derives its key in the same way, so the two methods
            // must change together.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] key = new byte[16];
            byte[] b = "YOUR_AES_KEY_HERE".getBytes("UTF-8");
            byte[] arr = b;
            int len = arr.length;
            if (len > key.length) {
                len = key.length;
            }
            System.arraycopy(arr, 0, key, 0, len);
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            IvParameterSpec ivSpec = new IvParameterSpec(key); // CBC mode needs an Initialization Vector
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
            // PKCS5 padding rounds the plaintext up to the next whole 16-byte block, so a 5-byte
            // input yields 16 bytes and a 16-byte input yields 32 before Base64.
            byte[] encrypted = cipher.doFinal(strEncrypt.getBytes("UTF-8"));
            // NO_WRAP keeps the output on one line so it can be sent as a single form value; any
            // failure leaves the result as an empty string.
            encrypt = Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encrypt;
    }

    public static String decodeParameter(String key, String parameterValue) {

        String decode = "";

        try {
            decode = Base64.encodeToString(parameterValue.getBytes("UTF-8"), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decode;
    }

    public static String decrypt(String decrypt) {
        String decryptWord = "";

        try {
            // Mirror of encrypt, with the same key and IV derivation, so it only reverses text
            // produced by encrypt or by a peer that uses the same key.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] key = new byte[16];
            byte[] b = "YOUR_AES_KEY_HERE".getBytes("UTF-8");
            byte[] arr = b;
            int len = arr.length;
            if (len > key.length) {
                len = key.length;
            }
            System.arraycopy(arr, 0, key, 0, len);
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            IvParameterSpec ivSpec = new IvParameterSpec(key); // CBC mode needs an Initialization Vector
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);

            // DEFAULT decoding also accepts the single-line NO_WRAP output of encrypt; bad Base64,
            // a wrong key or broken padding all throw, and the result stays an empty string.
            byte[] original = cipher.doFinal(Base64.decode(decrypt.getBytes("UTF-8"), Base64.DEFAULT));
            decryptWord = new String(original, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decryptWord;
    }

    public static boolean checkAppVersion() {
        // True from API 23, the level from which dangerous permissions must be requested at
        // runtime.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean checkUriExists(Uri mUri) {
        boolean exist = false;
        try {
            if (mUri != null) {
                // Treats only the URI's path component as a file path, whatever the scheme, so a
                // content URI counts as existing when a file exists at its path.
                File mFile = new File(mUri.getPath());
                if (mFile.exists()) {
                    exist = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return exist;
    }

    public static File getOutputMediaFile(Context mContext, int type, String strFileName) {
        File mediaStorageDir = AppUtils.getFileStorageDir(mContext);
        // A file is returned only when the storage folder exists, a URI can be built for it and
        // type is 1; every other case gives null. The name is IMG_ plus a timestamp to the second,
        // so two calls within the same second produce the same path.
        if (mediaStorageDir != null) {
            if (mediaStorageDir.exists()) {
                if (getValidURIFromFile(mContext, mediaStorageDir) != null) {
                    if (type == 1) {
                        File mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".jpg");
                        if (getValidURIFromFile(mContext, mediaFile) == null) {
                            mediaFile = null;
                        }
                        return mediaFile;
                    }
                }
            }
            return null;
        }
        return null;
    }

    public static File getFileStorageDir(Context mContext) {
        File fileStorageDirs = null;

        try {
            // Candidates are tried in this order: app-specific external Documents, then Downloads;
            // public Documents, then Downloads; the external storage root; an app-specific
            // external folder; internal files; the data dir; internal cache; and external cache.
            // Each is accepted only if it exists or can be created, and it is both readable and
            // writable.
            fileStorageDirs = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "RCM POS");
            if ((fileStorageDirs.exists() || fileStorageDirs.mkdirs()) && fileStorageDirs.canRead() && fileStorageDirs.canWrite()) {
                return fileStorageDirs;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            fileStorageDirs = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "RCM POS");
            if ((fileStorageDirs.exists() || fileStorageDirs.mkdirs()) && fileStorageDirs.canRead() && fileStorageDirs.canWrite()) {
                return fileStorageDirs;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            fileStorageDirs = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "RCM POS");
            if ((fileStorageDirs.exists() || fileStorageDirs.mkdirs()) && fileStorageDirs.canRead() && fileStorageDirs.canWrite()) {
                return fileStorageDirs;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            fileStorageDirs = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "RCM POS");
            if ((fileStorageDirs.exists() || fileStorageDirs.mkdirs()) && fileStorageDirs.canRead() && fileStorageDirs.canWrite()) {
                return fileStorageDirs;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            fileStorageDirs = new File(Environment.getExternalStorageDirectory(), "RCM POS");
            if ((fileStorageDirs.exists() || fileStorageDirs.mkdirs()) && fileStorageDirs.canRead() && fileStorageDirs.canWrite()) {
                return fileStorageDirs;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Here the app-specific external directory named after the folder is used directly,
            // with no child folder; when external storage is missing getExternalFilesDir returns
            // null, and the resulting exception moves on to the next candidate.
            fileStorageDirs = new File(mContext.getExternalFilesDir("RCM POS").getAbsolutePath());
            if ((fileStorageDirs.exists() || fileStorageDirs.mkdirs()) && fileStorageDirs.canRead() && fileStorageDirs.canWrite()) {
                return fileStorageDirs;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            fileStorageDirs = new File(mContext.getFilesDir(), "RCM POS");
            if ((fileStorageDirs.exists() || fileStorageDirs.mkdirs()) && fileStorageDirs.canRead() && fileStorageDirs.canWrite()) {
                return fileStorageDirs;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // getDataDir exists only from API 24, so older devices skip this candidate.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                fileStorageDirs = new File(mContext.getDataDir(), "RCM POS");
                if ((fileStorageDirs.exists() || fileStorageDirs.mkdirs()) && fileStorageDirs.canRead() && fileStorageDirs.canWrite()) {
                    return fileStorageDirs;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            fileStorageDirs = new File(mContext.getCacheDir(), "RCM POS");
            if ((fileStorageDirs.exists() || fileStorageDirs.mkdirs()) && fileStorageDirs.canRead() && fileStorageDirs.canWrite()) {
                return fileStorageDirs;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            fileStorageDirs = new File(mContext.getExternalCacheDir(), "RCM POS");
            if ((fileStorageDirs.exists() || fileStorageDirs.mkdirs()) && fileStorageDirs.canRead() && fileStorageDirs.canWrite()) {
                return fileStorageDirs;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When no candidate passes, the last File built is returned even though it failed the
        // checks; null comes back only if every attempt threw before assigning a value.
        return fileStorageDirs;
    }

    /**
     * Returns the first URI that can be verified. On API 24 and up that is a FileProvider content
     * URI, checked by querying it. After that come file and content forms of the path, each
     * checked by checkUriExists, which looks for a real file at the URI's path.
     */
    public static Uri getValidURIFromFile(Context mContext, File mFile) {
        Uri mURI = null;
        try {
            if (mFile != null) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // The authority must match a FileProvider registered for this app,
                        // otherwise getUriForFile throws and the next candidate is tried.
                        mURI = FileProvider.getUriForFile(mContext, "com.obbeza.rcmbusiness.provider", mFile);
                        if (checkURIResource(mContext, mURI)) {
                            return mURI;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    mURI = Uri.fromFile(mFile);
                    if (AppUtils.checkUriExists(mURI)) {
                        return mURI;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    mURI = Uri.parse("file://" + mFile.getPath());
                    if (AppUtils.checkUriExists(mURI)) {
                        return mURI;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    mURI = Uri.parse("file://" + mFile.getAbsolutePath());
                    if (AppUtils.checkUriExists(mURI)) {
                        return mURI;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    mURI = Uri.parse("content://" + mFile.getPath());
                    if (AppUtils.checkUriExists(mURI)) {
                        return mURI;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    mURI = Uri.parse("content://" + mFile.getAbsolutePath());
                    if (AppUtils.checkUriExists(mURI)) {
                        return mURI;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    mURI = Uri.fromFile(mFile);
                    if (AppUtils.checkUriExists(mURI)) {
                        return mURI;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {

                    mURI = Uri.fromFile(mFile);
                    if (AppUtils.checkUriExists(mURI)) {
                        return mURI;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The last candidate is returned even when it could not be verified
                return mURI;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return mURI;
        }
        // Only a null file reaches this null return.
        return null;
    }

    /**
     * A URI counts as reachable when the content resolver returns a cursor with at least one row;
     * the cursor is closed in finally even if moveToFirst throws.
     */
    public static boolean checkURIResource(Context mContext, Uri mUri) {
        boolean result = false;
        Cursor mCursor = null;
        try {
            if (mUri != null) {
                mCursor = mContext.getContentResolver().query(mUri, null, null, null, null);
                if (mCursor != null && mCursor.moveToFirst()) {
                    result = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mCursor != null) {
                mCursor.close();
            }
        }
        return result;
    }

    public static Uri getOutputMediaFileUri(Context mContext, File mFile) {
        if (getValidURIFromFile(mContext, mFile) != null) {
            return getValidURIFromFile(mContext, mFile);
        }
        return null;
    }

    /**
     * Downscales a photo so its longer side is at most 1080 pixels, corrects the EXIF rotation,
     * saves a JPEG copy at quality 50 and returns the rotated bitmap. Memory stays bounded because
     * the decode is sampled down before any full-size pixels are loaded.
     */
    public static Bitmap compressImage(Context mContext, String strFilePath) {
        Bitmap bm = null;
        final int REQUIRED_SIZE = 1080;

        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, this decode returns no bitmap and only fills outWidth and
        // outHeight, so no pixel memory is used.
        options.inJustDecodeBounds = true;
        bm = BitmapFactory.decodeFile(strFilePath, options);

        float mAspectRatio = (float) options.outWidth / options.outHeight;
        int maxWidth = options.outWidth;
        int maxHeight = options.outHeight;

        // For a 4000 by 3000 photo the ratio is about 1.33, so maxWidth becomes 1080 and maxHeight
        // becomes 1080 / 4000 * 3000 = 810; images already within 1080 on both sides keep their
        // own size.
        if ((options.outHeight > REQUIRED_SIZE || options.outWidth > REQUIRED_SIZE)) {
            // We need to fit the largest side to maximum size
            if (mAspectRatio < 1) { // Height is larger than width
                maxWidth = (int) (((float) REQUIRED_SIZE / (float) options.outHeight) * options.outWidth);
                maxHeight = REQUIRED_SIZE;
            } else if (mAspectRatio > 1) { // Width is larger than height
                maxWidth = REQUIRED_SIZE;
                maxHeight = (int) (((float) REQUIRED_SIZE / (float) options.outWidth) * options.outHeight);
            } else {
                maxWidth = maxHeight = REQUIRED_SIZE;
            }
        }

        int inSampleSize = 1;

        if (options.outHeight > maxHeight || options.outWidth > maxWidth) {

            // For 4000 by 3000 against 1080 by 810, both ratios are 3.70 and round to 4, so the
            // decoder keeps every fourth pixel and produces 1000 by 750.
            final int heightRatio = Math.round((float) options.outHeight / (float) maxHeight);
            final int widthRatio = Math.round((float) options.outWidth / (float) maxWidth);

            // Choose the smaller ratio as the starting inSampleSize value
            inSampleSize = (heightRatio < widthRatio) ? heightRatio : widthRatio;
        }

        // In the example the check is 12,000,000 / 16 = 750,000 against a cap of 1080 * 810 * 2 =
        // 1,749,600, so the factor stays 4; the loop can only raise the factor, never lower it.
        float totalPixels = options.outWidth * options.outHeight;
        float totalReqPixelsCap = maxWidth * maxHeight * 2;

        // Keep the decoded pixel count within twice the target size
        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++;
        }

        // The decoder rounds a sample factor down to a power of two, so 3 behaves like 2.
        options.inSampleSize = inSampleSize;
        // These two flags have no effect from API 21 on; inTempStorage gives the decoder a 16 KB
        // scratch buffer.
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inTempStorage = new byte[16 * 1024];


        options.inJustDecodeBounds = false;
        try {
            // After a sampled decode, outWidth and outHeight hold the sampled size, 1000 by 750 in
            // the example, and the scale ratios below rely on that.
            bm = BitmapFactory.decodeFile(strFilePath, options);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }


        Bitmap scaledBitmap = null;

        try {
            scaledBitmap = Bitmap.createBitmap(maxWidth, maxHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

        // In the example ratioX = 1080 / 1000 = 1.08, and ratioY is the same. The bitmap is drawn
        // centred at (540 - 500, 405 - 375) = (40, 30). The matrix scales about the centre, so 40
        // maps to 540 + (40 - 540) * 1.08 = 0, and the image fills the 1080 by 810 canvas exactly.
        float ratioX = (float) maxWidth / (float) options.outWidth;
        float ratioY = (float) maxHeight / (float) options.outHeight;
        float middleX = (float) maxWidth / 2.0f;
        float middleY = (float) maxHeight / 2.0f;

        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        canvas.drawBitmap(bm, middleX - bm.getWidth() / 2, middleY - bm.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));

        try {
            ExifInterface exif = new ExifInterface(strFilePath);
            // EXIF values 6, 3 and 8 mean the camera stored the image turned, so it is rotated
            // back by 90, 180 and 270 degrees. A missing tag (0), 1 and the mirrored values leave
            // the matrix as the identity.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
            Log.d("EXIF", "Exif: " + orientation);
            Matrix matrix = new Matrix();
            if (orientation == 6) {
                matrix.postRotate(90);
                Log.d("EXIF", "Exif: " + orientation);
            } else if (orientation == 3) {
                matrix.postRotate(180);
                Log.d("EXIF", "Exif: " + orientation);
            } else if (orientation == 8) {
                matrix.postRotate(270);
                Log.d("EXIF", "Exif: " + orientation);
            }
            // Rotation creates a new bitmap; for 90 and 270 degrees the width and height swap, so
            // the example becomes 810 by 1080.
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);

            File mediaStorageDir = AppUtils.getFileStorageDir(mContext);
            if (mediaStorageDir != null) {
                // The file is named after the current time in milliseconds. With no storage folder
                // the path is empty and opening it fails; the catch absorbs that, and the rotated
                // bitmap is still returned.
                AppUtils.lastCompressedImageFileName = mediaStorageDir.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg";
            } else {
                AppUtils.lastCompressedImageFileName = "";
            }

            FileOutputStream out = new FileOutputStream(AppUtils.lastCompressedImageFileName);
            // Quality 50 for the saved file, while getBase64StringFromBitmap uses 20 for its
            // copies.
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return scaledBitmap;
    }

    /**
     * Re-encodes the bitmap as JPEG at quality 20 and returns DEFAULT Base64, which inserts a line
     * break every 76 characters; a null bitmap gives an empty string.
     */
    public static String getBase64StringFromBitmap(Bitmap scaledBitmap) {
        String encodedImage = "";
        try {
            if (scaledBitmap != null) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 20, baos);

                byte[] b = baos.toByteArray();
                encodedImage = "";
                Log.e("AppUtils", "Image Size after compress : " + b.length);
                encodedImage = Base64.encodeToString(b, Base64.DEFAULT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encodedImage;
    }

    /**
     * Resolves a MediaStore URI to a file path through its DATA column, reading only the first
     * row. A null URI or a null cursor gives null, and a provider without that column throws from
     * getColumnIndexOrThrow to the caller.
     */
    public static String getPath(Uri mImageUri, Context mContext) {
        if (mImageUri == null) {
            return null;
        }
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = mContext.getContentResolver().query(mImageUri, proj, null, null, null);
        if (cursor != null) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            String res = cursor.getString(column_index);
            cursor.close();
            return res;
        }
        return null;
    }

    public static int bytesToKb(final long bytes) {
        // Integer division truncates, so 1536 bytes gives 1 and anything under 1024 gives 0.
        return Integer.parseInt(String.valueOf(bytes / 1024));
    }

    public static String getDisplayAmountFormat(double amount) {
        String displayAmt = "" + amount;
        try {
            // Locale.ENGLISH keeps a dot as the decimal separator and Western digits whatever the
            // device language, so 12.5 prints as 12.50.
            displayAmt = String.format(Locale.ENGLISH, "%.2f", amount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return displayAmt;
    }

    public static double getAmountFormat(double amount) {
        double displayAmt = amount;
        try {
            // new BigDecimal(double) keeps the exact binary value, so 2.675, which is stored just
            // below that number, rounds HALF_UP to 2.67 rather than 2.68.
            displayAmt = new BigDecimal(amount).setScale(2, RoundingMode.HALF_UP).doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return displayAmt;
    }

    public static long getAmountRound(String mAmount) {
        long roundAmount = 0;
        try {
            // Math.round rounds halves toward positive infinity, so "12.5" gives 13 and "-12.5"
            // gives -12; null or non-numeric text leaves 0.
            roundAmount = Math.round(Double.parseDouble(mAmount));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return roundAmount;
    }

    /**
     * Uses cached fixes only and never requests a new one. The network provider is tried first,
     * then GPS; if GPS is enabled but has no fix, the most accurate cached fix from any enabled
     * provider is used. Null comes back without a location permission, with neither provider
     * enabled, or when the network fix is missing and GPS is off.
     */
    public static Location getCurrentLocation(Context mContext) {
        try {
            LocationManager mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            if (mLocationManager != null) {
                boolean isNetworkEnable = mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                boolean isGPSEnable = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

                int mLocationPermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION);
                int mCoarsePermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION);
                if (mLocationPermission == PackageManager.PERMISSION_GRANTED || mCoarsePermission == PackageManager.PERMISSION_GRANTED) {
                    if (isNetworkEnable) {
                        Location mNetworkLocation = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        if (mNetworkLocation != null) {
                            return mNetworkLocation;
                        } else {
                            if (isGPSEnable) {
                                Location mGPSLocation = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                                if (mGPSLocation != null) {
                                    return mGPSLocation;
                                } else {
                                    Location listenerLocation = getLastKnownLocation(mContext, mLocationManager);
                                    return listenerLocation;
                                }
                            } else {
                                Location listenerLocation = null;
                                return listenerLocation;
                            }
                        }
                    } else {
                        if (isGPSEnable) {
                            Location mGPSLocation = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            if (mGPSLocation != null) {
                                return mGPSLocation;
                            } else {
                                Location listenerLocation = getLastKnownLocation(mContext, mLocationManager);
                                return listenerLocation;
                            }
                        } else {
                            Location listenerLocation = null;
                            return listenerLocation;
                        }
                    }
                } else {
                    return null;
                }
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Among enabled providers that have a cached fix, keeps the one with the smallest accuracy
     * radius in metres, so a 5 m fix beats a 20 m one; with no permission or no cached fix it
     * returns null.
     */
    public static Location getLastKnownLocation(Context mContext, LocationManager mLocationManager) {
        Location bestLocation = null;
        try {
            int mLocationPermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION);
            int mCoarsePermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION);
            if (mLocationPermission == PackageManager.PERMISSION_GRANTED || mCoarsePermission == PackageManager.PERMISSION_GRANTED) {
                // getProviders(true) lists only the providers that are currently enabled.
                List<String> providers = mLocationManager.getProviders(true);

                for (String provider : providers) {
                    Location l = mLocationManager.getLastKnownLocation(provider);
                    if (l == null) {
                        continue;
                    }
                    if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                        bestLocation = l;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bestLocation;
    }

    /**
     * Shows the generic exception text in the single-button dialog.
     */
    public static void showExceptionDialog(Context mContext) {
        try {
            String strError = mContext.getResources().getString(R.string.txt_exception);
            alertDialog(mContext, strError);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void alertDialog(final Context mContext, String strMessage) {
        try {
            // The dialog cannot be cancelled, so its button is the only way to close it;
            // createDialog has already shown it, so the show call below has no further effect.
            final Dialog mDialog = AppUtils.createDialog(mContext, true);
            AppCompatTextView txt_DialogTitle = mDialog.findViewById(R.id.txt_DialogTitle);
            txt_DialogTitle.setText(strMessage);
            TextView txt_submit = mDialog.findViewById(R.id.txt_submit);
            txt_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
            mDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * mContext must be an Activity; the cast runs when the button is tapped, outside this try,
     * right after the dialog is dismissed.
     */
    public static void alertDialogWithFinish(final Context mContext, String strMessage) {
        try {
            final Dialog mDialog = AppUtils.createDialog(mContext, true);
            AppCompatTextView txt_DialogTitle = mDialog.findViewById(R.id.txt_DialogTitle);
            txt_DialogTitle.setText(strMessage);
            TextView txt_submit = mDialog.findViewById(R.id.txt_submit);
            txt_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    ((Activity) mContext).finish();
                }
            });
            mDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * After the tap the login session is cleared, every activity in the task is finished and the
     * process ends with System.exit(0), so nothing in the app runs after this dialog.
     */
    public static void alertDialogWithAppStop(final Context mContext, String strMessage) {
        try {
            final Dialog mDialog = AppUtils.createDialog(mContext, true);
            AppCompatTextView txt_DialogTitle = mDialog.findViewById(R.id.txt_DialogTitle);
            txt_DialogTitle.setText(strMessage);
            TextView txt_submit = mDialog.findViewById(R.id.txt_submit);
            txt_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    clearLoginSession(mContext);
                    ((Activity) mContext).finishAffinity();
                    System.exit(0);
                }
            });
            mDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows no dialog. It clears the session and restarts at Login_Activity with the extra
     * AppUpdate set to "true"; NEW_TASK with CLEAR_TASK removes the current stack, and mContext
     * must be an Activity for the transition and finish calls.
     */
    public static void alertDialogWithLoginAppUpdate(final Context mContext) {
        try {
            clearLoginSession(mContext);
            Intent mIntent = new Intent(mContext, Login_Activity.class);
            mIntent.putExtra("AppUpdate", "true");
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mContext.startActivity(mIntent);
            ((Activity) mContext).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            ((Activity) mContext).finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as alertDialogWithAppStop: the tap clears the session, finishes the task's
     * activities and ends the process.
     */
    public static void alertDialogWithLoginFailed(final Context mContext, String strMessage) {
        try {
            final Dialog mDialog = AppUtils.createDialog(mContext, true);
            AppCompatTextView txt_DialogTitle = mDialog.findViewById(R.id.txt_DialogTitle);
            txt_DialogTitle.setText(strMessage);
            TextView txt_submit = mDialog.findViewById(R.id.txt_submit);
            txt_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    clearLoginSession(mContext);
                    ((Activity) mContext).finishAffinity();
                    System.exit(0);
                }
            });
            mDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void callNumber(Context mContext, String strNumber) {
        try {
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed; a null or blank number does nothing.
            if (strNumber != null && !strNumber.trim().isEmpty()) {
                mContext.startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + strNumber)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setFullScreenDialog(Dialog dialog) {
        try {
            // Makes the dialog window fill the screen in both directions.
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.copyFrom(window.getAttributes());
            wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wlp.height = ViewGroup.LayoutParams.MATCH_PARENT;

            window.setAttributes(wlp);
            wlp.gravity = Gravity.CENTER;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveAppVersionAndDeviceId(String gcmDeviceId) {
        try {
            AppController.getSpUserInfo().edit().putString("sp_gcmdevice_id", "").commit();
            AppController.getSpInstallInfo().edit().putString("sp_gcmdevice_id", "").commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a title-less dialog that cannot be cancelled, with the custom theme and animation,
     * and shows it before returning. It uses custom_dialog_one when isTick is true and
     * custom_dialog_two otherwise; callers then look up txt_DialogTitle and txt_submit, and
     * txt_cancel in the second layout.
     */
    public static Dialog createDialog(Context context, boolean isTick) {
        final Dialog mDialog = new Dialog(context, R.style.ThemeDialogCustom);
        mDialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        // requestWindowFeature must be called before setContentView, otherwise Android throws.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCancelable(false);
        if (isTick) {
            mDialog.setContentView(R.layout.custom_dialog_one);
        } else {
            mDialog.setContentView(R.layout.custom_dialog_two);
        }
        // The size is set after the content, so the width fills the screen and the height wraps
        // the layout.
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.show();
        return mDialog;
    }

    /**
     * Same setup as createDialog but with the image layout.
     */
    public static Dialog createIamgeDialog(Context context) {
        final Dialog mDialog = new Dialog(context, R.style.ThemeDialogCustom);
        mDialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCancelable(false);
        mDialog.setContentView(R.layout.custom_dialog_image);
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.show();
        return mDialog;
    }

    /**
     * Like setFullScreenDialog, except that the height wraps the content.
     */
    public static void setFullScreenAlertDialog(Dialog dialog) {
        try {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.copyFrom(window.getAttributes());
            wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            window.setAttributes(wlp);
            wlp.gravity = Gravity.CENTER;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The "" prefix turns a null message into the text "null" instead of throwing.
     */
    public static void showAlertSnakeMessage(View mView, String message) {
        try {
            Snackbar.make(mView, "" + message, Snackbar.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same short snackbar, anchored to a CoordinatorLayout so it can react to that layout's
     * children.
     */
    public static void showAlertSnakeMessage(CoordinatorLayout mLayout, String message) {
        try {
            Snackbar.make(mLayout, "" + message, Snackbar.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses the shared dialog if one exists, keeping the message it was created with; otherwise
     * it builds an indeterminate dialog with the connecting text that the user cannot cancel.
     */
    public static void showConnectingProgressDialog(final Context mContext) {
        try {
            if (progressDialog != null) {
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
            } else {
                progressDialog = new ProgressDialog(mContext);
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.setMessage(mContext.getResources().getString(R.string.txt_connecting));
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same shared dialog as showConnectingProgressDialog; the loading text is set only
     * when a new dialog is created, so an existing connecting dialog keeps its own text.
     */
    public static void showProgressDialog(final Context mContext) {
        try {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(mContext);
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.setMessage(mContext.getResources().getString(R.string.txt_loading));
            }
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dismissProgressDialog() {
        try {
            // The reference is cleared only when the dialog was showing; a dialog that exists but
            // is hidden is kept and is shown again by the next show call.
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The button opens the store page, whose URL is a prefix resource plus the application id. The
     * dialog stays until the button is tapped, and mContext must be an Activity for the cast in
     * the listener.
     */
    public static void showDialogToUpdateAppOnPlayStore(final Context mContext) {
        try {
            final Dialog mDialog = AppUtils.createDialog(mContext, true);
            AppCompatTextView txt_DialogTitle = mDialog.findViewById(R.id.txt_DialogTitle);
            txt_DialogTitle.setText(Html.fromHtml(mContext.getResources().getString(R.string.txt_app_update)));
            TextView txt_submit = mDialog.findViewById(R.id.txt_submit);
            txt_submit.setText(mContext.getResources().getString(R.string.txt_updateNow));
            txt_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String strPlayStoreLinkURL = mContext.getResources().getString(R.string.txt_play_store_app_url) + BuildConfig.APPLICATION_ID;
                    ((Activity) mContext).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(strPlayStoreLinkURL)));
                    mDialog.dismiss();
                }
            });
            mDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wipes every user preference, marks the user logged out, resets the app language to English
     * and empties the shared navigation drawer list. commit writes synchronously, so this state is
     * saved before the caller navigates away.
     */
    public static void clearLoginSession(Context mContext) {
        try {
            AppController.getSpUserInfo().edit().clear().commit();
            AppController.getSpIsLogin().edit().putBoolean("sp_isLogin", false).commit();
            LanguageManager.setNewLocale(mContext, "en");
            if (AppController.navigationDrawerList != null) {
                AppController.navigationDrawerList.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Enables the up button and logo on every screen. The forgot-password screens get an empty
     * title and subtitle, while other screens show the stored User_Puc_Fyear and sp_user_Puc_Code
     * values after resource labels, padded with spaces.
     */
    public static void setActionbarTitle(ActionBar actionBar, Context mContext) {

        try {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setElevation(0);
            if (mContext instanceof ForgotPassword_Activity || mContext instanceof ForgotPasswordOTP_Activity) {
                actionBar.setTitle("");
                actionBar.setSubtitle("");
            } else {
                actionBar.setTitle("   " + mContext.getResources().getString(R.string.txt_Fyear) + "           : " + AppController.getSpUserInfo().getString("User_Puc_Fyear", ""));
                actionBar.setSubtitle("   " + mContext.getResources().getString(R.string.txt_userCode) + "  : " + AppController.getSpUserInfo().getString("sp_user_Puc_Code", ""));
            }
            actionBar.setIcon(R.mipmap.ic_rcm_logo_actionbar);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the two-button layout. Yes dismisses the dialog and sends the logout broadcast, leaving
     * the sign-out itself to whatever receives that action; No only closes the dialog.
     */
    public static void showDialogSignOut(final Context mContext) {
        try {
            final Dialog mDialog = AppUtils.createDialog(mContext, false);
            mDialog.setCancelable(false);
            AppCompatTextView txt_DialogTitle = mDialog.findViewById(R.id.txt_DialogTitle);
            String strLogoutTitle = mContext.getResources().getString(R.string.txt_sign_out_message);
            txt_DialogTitle.setText(Html.fromHtml(strLogoutTitle));
            AppCompatTextView txt_submit = mDialog.findViewById(R.id.txt_submit);
            txt_submit.setText(mContext.getResources().getString(R.string.txt_yes));
            txt_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    Intent intentBroadcast = new Intent(AppConstants.BROADCAST_ACTION_LOGOUT);
                    mContext.sendBroadcast(intentBroadcast);
                }
            });
            AppCompatTextView txt_cancel = mDialog.findViewById(R.id.txt_cancel);
            txt_cancel.setText(mContext.getResources().getString(R.string.txt_no));
            txt_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
            mDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a chooser to send a PDF file. The file must exist, be readable and writable, and
     * resolve to a URI, otherwise a file-access toast is shown and nothing is shared.
     */
    public static void sharePDF(Context mContext, File file) {

        Uri fileUri;
        try {
            fileUri = AppUtils.getValidURIFromFile(mContext, file);
            if (!file.exists() || !file.canRead() || !file.canWrite() || fileUri == null) {
                Toast.makeText(mContext, mContext.getResources().getString(R.string.txt_fileaccess_exception), Toast.LENGTH_SHORT).show();
                return;
            } else {
                try {
                    // These grant calls can throw, for example for a URI that holds no persistable
                    // grant; the catch lets sharing continue without them.
                    mContext.grantUriPermission("com.obbeza.rcmbusiness", fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                    mContext.getContentResolver().takePersistableUriPermission(fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(mContext, mContext.getResources().getString(R.string.txt_exception), Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            // The cast throws when mContext is not an Activity, and the catch at the end then
            // shows the share-failure toast.
            Context context = (Activity) mContext;
            Objects.requireNonNull(context);
            Intent mIntent = new Intent().setAction(Intent.ACTION_SEND);
            // These extras copy what ShareCompat adds, under both the androidx key and the older
            // support-library key, so the receiving app can see the calling package and activity.
            mIntent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", context.getPackageName());
            mIntent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", context.getPackageName());
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

            Activity activity = null;
            // Walks the ContextWrapper chain to find the Activity behind a wrapped context; the
            // first Activity found supplies the calling component.
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    activity = (Activity) context;
                    break;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (activity != null) {
                ComponentName callingActivity = activity.getComponentName();
                mIntent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", callingActivity);
                mIntent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", callingActivity);
            }

            ArrayList<Uri> mArrayListUri = new ArrayList<Uri>();
            mArrayListUri.add(fileUri);
            mArrayListUri.add(fileUri);
            mIntent.setType("application/pdf");

            boolean justOne = true;
            if (mArrayListUri.size() > 1)
                justOne = false;
            if (justOne) {
                mIntent.setAction(Intent.ACTION_SEND);

                if (!mArrayListUri.isEmpty()) {
                    mIntent.putExtra(Intent.EXTRA_STREAM, mArrayListUri.get(0));
                    migrateExtraStreamToClipData(mIntent, mArrayListUri);
                } else {
                    mIntent.removeExtra(Intent.EXTRA_STREAM);
                    removeClipData(mIntent);
                }
            } else {
                mIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                mIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, mArrayListUri);
                migrateExtraStreamToClipData(mIntent, mArrayListUri);
            }

            // The chooser wraps the send intent with the file set as stream, initial URI and data,
            // the title and text "Sale Bill", and read, write and persistable grant flags so the
            // chosen app can open the URI.
            Intent startIntent = Intent.createChooser(mIntent.setType("application/pdf").putExtra(Intent.EXTRA_STREAM, fileUri).putExtra(DocumentsContract.EXTRA_INITIAL_URI, fileUri).putExtra(Intent.EXTRA_TITLE, "Sale Bill").putExtra(Intent.EXTRA_TEXT, "Sale Bill").setAction(Intent.ACTION_SEND).setType("application/pdf").setDataAndType(fileUri, "application/pdf").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION), "Share with");
            mContext.startActivity(startIntent);
        } catch (Exception e) {
            try {
                Toast.makeText(mContext, mContext.getResources().getString(R.string.txt_share_exception), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
                Toast.makeText(mContext, mContext.getResources().getString(R.string.txt_exception), Toast.LENGTH_SHORT).show();
            }
        }
    }

    // What ShareCompat does to a send intent's streams, through the public Intent calls
    private static void migrateExtraStreamToClipData(Intent intent, ArrayList<Uri> streams) {
        // The first clip item carries EXTRA_TEXT and the first stream, and each further stream
        // becomes its own item; the read grant flag then covers every URI in the clip.
        ClipData clipData = new ClipData(null, new String[]{intent.getType()}, new ClipData.Item(intent.getCharSequenceExtra(Intent.EXTRA_TEXT), null, null, streams.get(0)));
        for (int i = 1; i < streams.size(); i++) {
            clipData.addItem(new ClipData.Item(streams.get(i)));
        }
        intent.setClipData(clipData);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    /**
     * Clears the clip and removes only the read grant flag, leaving the other flags unchanged.
     */
    private static void removeClipData(Intent intent) {
        intent.setClipData(null);
        intent.setFlags(intent.getFlags() & ~Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    /**
     * The bill cells follow one recipe: a FontSelector holding a single black 8-point Helvetica
     * font turns the text into a Phrase, and a PdfPCell then aligns it. This one is bold,
     * right-aligned and borderless, with 1-point padding.
     */
    public static PdfPCell getBillHeaderCell(String strHeading) {

        FontSelector fs = new FontSelector();
        Font mFont = FontFactory.getFont("Helvetica", 8, Font.BOLD);
        mFont.setColor(BaseColor.BLACK);
        fs.addFont(mFont);
        Phrase phrase = fs.process(strHeading);
        PdfPCell cell = new PdfPCell(phrase);
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setBorder(Rectangle.NO_BORDER);
        cell.setPadding(1f);
        return cell;
    }

    /**
     * Bold, centred and borderless, with the default padding.
     */
    public static PdfPCell getDescBoldCell(String strHeading) {

        FontSelector fs = new FontSelector();
        Font mFont = FontFactory.getFont("Helvetica", 8, Font.BOLD);
        mFont.setColor(BaseColor.BLACK);
        fs.addFont(mFont);
        Phrase phrase = fs.process(strHeading);
        PdfPCell cell = new PdfPCell(phrase);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setBorder(Rectangle.NO_BORDER);
        return cell;
    }

    /**
     * Bold, left-aligned and borderless.
     */
    public static PdfPCell getDescBoldCell1(String strHeading) {

        FontSelector fs = new FontSelector();
        Font mFont = FontFactory.getFont("Helvetica", 8, Font.BOLD);
        mFont.setColor(BaseColor.BLACK);
        fs.addFont(mFont);
        Phrase phrase = fs.process(strHeading);
        PdfPCell cell = new PdfPCell(phrase);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(Rectangle.NO_BORDER);
        return cell;
    }

    /**
     * Bold and left-aligned, with borders on all four sides.
     */
    public static PdfPCell getDescBoldCell1Border(String strHeading) {

        FontSelector fs = new FontSelector();
        Font mFont = FontFactory.getFont("Helvetica", 8, Font.BOLD);
        mFont.setColor(BaseColor.BLACK);
        fs.addFont(mFont);
        Phrase phrase = fs.process(strHeading);
        PdfPCell cell = new PdfPCell(phrase);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(PdfPCell.LEFT | PdfPCell.RIGHT | PdfPCell.TOP | PdfPCell.BOTTOM);
        return cell;
    }

    /**
     * Regular weight, left-aligned and borderless.
     */
    public static PdfPCell getDescCellLeft(String strHeading) {

        FontSelector fs = new FontSelector();
        Font mFont = FontFactory.getFont("Helvetica", 8);
        mFont.setColor(BaseColor.BLACK);
        fs.addFont(mFont);
        Phrase phrase = fs.process(strHeading);
        PdfPCell cell = new PdfPCell(phrase);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(Rectangle.NO_BORDER);
        return cell;
    }

    /**
     * Regular weight and left-aligned, with borders on all four sides.
     */
    public static PdfPCell getDescCellLeftBorder(String strHeading) {
        FontSelector fs = new FontSelector();
        Font mFont = FontFactory.getFont("Helvetica", 8);
        mFont.setColor(BaseColor.BLACK);
        fs.addFont(mFont);
        Phrase phrase = fs.process(strHeading);
        PdfPCell cell = new PdfPCell(phrase);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(PdfPCell.LEFT | PdfPCell.RIGHT | PdfPCell.TOP | PdfPCell.BOTTOM);
        return cell;

    }

    /**
     * Regular weight, centred and borderless.
     */
    public static PdfPCell getDescCellCenter(String strHeading) {

        FontSelector fs = new FontSelector();
        Font mFont = FontFactory.getFont("Helvetica", 8);
        mFont.setColor(BaseColor.BLACK);
        fs.addFont(mFont);
        Phrase phrase = fs.process(strHeading);
        PdfPCell cell = new PdfPCell(phrase);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setBorder(Rectangle.NO_BORDER);
        return cell;
    }

    /**
     * Regular weight, right-aligned and borderless.
     */
    public static PdfPCell getDescCellRight(String strHeading) {

        FontSelector fs = new FontSelector();
        Font mFont = FontFactory.getFont("Helvetica", 8);
        mFont.setColor(BaseColor.BLACK);
        fs.addFont(mFont);
        Phrase phrase = fs.process(strHeading);
        PdfPCell cell = new PdfPCell(phrase);
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setBorder(Rectangle.NO_BORDER);
        return cell;
    }


    /**
     * Regular weight and right-aligned, with 1-point padding; setBorder(NO_BORDER) removes every
     * border, so the zero widths set just before it do not show.
     */
    public static PdfPCell getBillRowCell(String strText) {

        FontSelector fs = new FontSelector();
        Font mFont = FontFactory.getFont("Helvetica", 8);
        mFont.setColor(BaseColor.BLACK);
        fs.addFont(mFont);
        Phrase phrase = fs.process(strText);
        PdfPCell cell = new PdfPCell(phrase);
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setPadding(1f);
        cell.setBorderWidthBottom(0f);
        cell.setBorderWidthTop(0f);
        cell.setBorder(Rectangle.NO_BORDER);
        return cell;
    }

    /**
     * Regular weight and left-aligned, with 1-point padding and no border.
     */
    public static PdfPCell getIRDCellLeft(String value) {
        FontSelector fs = new FontSelector();
        Font mFont = FontFactory.getFont("Helvetica", 8);
        mFont.setColor(BaseColor.BLACK);
        fs.addFont(mFont);
        Phrase phrase = fs.process(value);
        PdfPCell cell = new PdfPCell(phrase);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setPadding(1f);
        cell.setBorder(Rectangle.NO_BORDER);
        return cell;
    }

    /**
     * Bold version of getIRDCellLeft.
     */
    public static PdfPCell getIRDCellLeftBOLD(String value) {
        FontSelector fs = new FontSelector();
        Font mFont = FontFactory.getFont("Helvetica", 8, Font.BOLD);
        mFont.setColor(BaseColor.BLACK);
        fs.addFont(mFont);
        Phrase phrase = fs.process(value);
        PdfPCell cell = new PdfPCell(phrase);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setPadding(1f);
        cell.setBorder(Rectangle.NO_BORDER);
        return cell;
    }

    /**
     * Regular weight and right-aligned, with 1-point padding and no border.
     */
    public static PdfPCell getIRDCellRight(String value) {

        FontSelector fs = new FontSelector();
        Font mFont = FontFactory.getFont("Helvetica", 8);
        mFont.setColor(BaseColor.BLACK);
        fs.addFont(mFont);
        Phrase phrase = fs.process(value);
        PdfPCell cell = new PdfPCell(phrase);
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setPadding(1f);
        cell.setBorder(Rectangle.NO_BORDER);
        return cell;
    }

    /**
     * Bold version of getIRDCellRight.
     */
    public static PdfPCell getIRDCellRightBOLD(String value) {
        FontSelector fs = new FontSelector();
        Font mFont = FontFactory.getFont("Helvetica", 8, Font.BOLD);
        mFont.setColor(BaseColor.BLACK);
        fs.addFont(mFont);
        Phrase phrase = fs.process(value);
        PdfPCell cell = new PdfPCell(phrase);
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setPadding(1f);
        cell.setBorder(Rectangle.NO_BORDER);
        return cell;
    }

    /**
     * Wraps the text in a one-column table at 50 percent width, aligned left, and puts that table
     * in a borderless cell spanning 6 columns. In a 6-column bill table the product name takes a
     * full row but wraps within its left half.
     */
    public static PdfPCell addProductName(String strText) {
        FontSelector fs = new FontSelector();
        Font mFont = FontFactory.getFont("Helvetica", 8);
        mFont.setColor(BaseColor.BLACK);
        fs.addFont(mFont);
        Phrase phrase = fs.process(strText);
        PdfPCell cell = new PdfPCell(phrase);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(Rectangle.NO_BORDER);

        PdfPTable mTable = new PdfPTable(1);
        mTable.setWidthPercentage(50f);
        mTable.setHorizontalAlignment(Element.ALIGN_LEFT);
        mTable.addCell(cell);

        PdfPCell cell2 = new PdfPCell(mTable);
        cell2.setColspan(6);
        cell2.setPadding(1f);
        cell2.setBorder(Rectangle.NO_BORDER);
        return cell2;
    }

    /**
     * Bold heading version of addProductName, with the same nesting and the same 6-column span.
     */
    public static PdfPCell addHeadingProductName(String strText) {
        FontSelector fs = new FontSelector();
        Font mFont = FontFactory.getFont("Helvetica", 8, Font.BOLD);
        mFont.setColor(BaseColor.BLACK);
        fs.addFont(mFont);
        Phrase phrase = fs.process(strText);
        PdfPCell cell = new PdfPCell(phrase);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(Rectangle.NO_BORDER);

        PdfPTable mTable = new PdfPTable(1);
        mTable.setWidthPercentage(50f);
        mTable.setHorizontalAlignment(Element.ALIGN_LEFT);
        mTable.addCell(cell);

        PdfPCell cell2 = new PdfPCell(mTable);
        cell2.setColspan(6);
        cell2.setPadding(1f);
        cell2.setBorder(Rectangle.NO_BORDER);
        return cell2;
    }

    /**
     * Turns the text into a QR code bitmap, encodes it as PNG bytes for iText and returns a
     * borderless, left-aligned cell that scales the image to fit a fixed height of 180 points.
     * Null or empty text, or any failure, returns null, so callers must check before adding the
     * cell.
     */
    public static PdfPCell getImageCell(String strText) {
        try {
            if (strText != null) {
                if (!strText.isEmpty()) {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    TextToQRImage mTextToQRImage = new TextToQRImage(strText, 1000);
                    // PNG is lossless, so the quality argument of 100 has no effect.
                    mTextToQRImage.textToQRImageBitmap().compress(Bitmap.CompressFormat.PNG, 100, stream);
                    byte[] imageByteArray = stream.toByteArray();
                    Image qrCodeImag = Image.getInstance(imageByteArray);
                    PdfPCell mImageCell = new PdfPCell(qrCodeImag, true);
                    mImageCell.setHorizontalAlignment(Element.ALIGN_LEFT);
                    mImageCell.setFixedHeight(180);
                    mImageCell.setBorder(Rectangle.NO_BORDER);
                    return mImageCell;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * GZIP-compresses the string and returns the bytes as single-line Base64; null or empty input
     * gives null, and so does any failure. decompressGZIP reverses it.
     */
    public static String compressGZIP(String value) {

        // Do we need compression?
        if (value == null || value.length() == 0) {
            return null;
        }
        GZIPOutputStream gos = null;
        ByteArrayOutputStream bos = null;
        try {
            bos = new ByteArrayOutputStream(value.length());
            gos = new GZIPOutputStream(bos);
            // getBytes without a charset uses the platform default, which is UTF-8 on Android and
            // matches the UTF-8 decoding in decompressGZIP.
            gos.write(value.getBytes());
            // The GZIP stream must be closed before the buffer is read, because close writes the
            // remaining compressed data and the trailer.
            gos.close();
            byte[] compressed = bos.toByteArray();
            bos.close();
            compressed = Base64.encode(compressed, Base64.NO_WRAP);
            return new String(compressed);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String decompressGZIP(String value) {

        // Do we need decompression?
        if (value == null || value.length() == 0) {
            return null;
        }

        // Decode Base64, then decompress the GZIP bytes into a UTF-8 string
        try {
            // NO_WRAP decoding matches the output of compressGZIP; input that is not Base64 or not
            // GZIP throws, and the method returns null.
            byte[] bytes = Base64.decode(value.getBytes("UTF-8"), Base64.NO_WRAP);
            GZIPInputStream gis = new GZIPInputStream(new ByteArrayInputStream(bytes));
            final int BUFFER_SIZE = 4 * 1024; // a byte array chunk read size of 4k
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] data = new byte[BUFFER_SIZE];
            int bytesRead = -1;
            // Reads until the stream reports end of data (-1), appending only the bytes each read
            // actually returned.
            while ((bytesRead = gis.read(data)) != -1) {
                baos.write(data, 0, bytesRead);
            }
            data = baos.toByteArray();
            return new String(data, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Logs a SELECT_CONTENT analytics event tagged with the stored user code and name and the
     * given content type; the "" prefix turns a null into the text "null".
     */
    public static void sendFirebaseEvent(String contentType) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "" + AppController.getSpUserInfo().getString("sp_user_Puc_Code", ""));
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "" + AppController.getSpUserInfo().getString("sp_user_Puc_Name", ""));
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "" + contentType);
            FirebaseAnalytics mFirebaseAnalytics;
            synchronized (AppController.class) {
                mFirebaseAnalytics = AppController.mFirebaseAnalytics;
            }
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadDocumentImage(final Context mContext, String imageUrl, AppCompatImageView mImageView) {

        try {
            // Empty text and the literal "null" count as no image and show the no-document
            // drawable. Every "Http" in the URL becomes "http" before Picasso loads it.
            if (imageUrl != null && !imageUrl.equals("") && !imageUrl.isEmpty() && !imageUrl.equalsIgnoreCase("null")) {
                imageUrl = imageUrl.trim().replace("Http", "http");
                RequestCreator mLoadImage = Picasso.get().load(imageUrl);
                mLoadImage.into(mImageView, null);
            } else {
                mImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_nodoc_image));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadNavigationImage(final Context mContext, String imageUrl, AppCompatImageView mImageView) {
        try {
            if (imageUrl != null && !imageUrl.equals("") && !imageUrl.isEmpty() && !imageUrl.equalsIgnoreCase("null")) {
                imageUrl = imageUrl.trim().replace("Http", "http");
                RequestCreator mLoadImage = Picasso.get().load(imageUrl);
                mLoadImage.placeholder(R.drawable.ic_nav_default);
                mLoadImage.error(R.drawable.ic_nav_default);
                mLoadImage.into(mImageView, null);
            } else {
                // The default profile drawable is loaded through an android.resource URI, so it
                // goes through Picasso with the same placeholder and error images as a remote URL.
                Uri imageUri = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.drawable.ic_default_user_profile_one);
                RequestCreator mLoadImage = Picasso.get().load(imageUri);
                mLoadImage.placeholder(R.drawable.ic_nav_default);
                mLoadImage.error(R.drawable.ic_nav_default);
                mLoadImage.into(mImageView, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadBase64Image(String img, AppCompatImageView mResultImage) {
        try {
            // Invalid Base64 throws and leaves the view as it was; bytes that are not an image
            // decode to null and clear the view.
            byte[] b = Base64.decode(img, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
            mResultImage.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same decoding as loadBase64Image, for the circular profile view.
     */
    public static void loadProfileImage(String base64String, CircularImageView mImageView) {
        try {
            byte[] b = Base64.decode(base64String, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
            mImageView.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the message as a short snackbar anchored to mView.
     */
    public static void showSnackBarMessages(View mView, Context mContext, String message) {
        showAlertSnakeMessage(mView, message);
    }

    /**
     * Shows the generic exception text, read from the view's own resources.
     */
    public static void showErrorAlertMessage(View mView) {
        showAlertSnakeMessage(mView, mView.getResources().getString(R.string.txt_exception));
    }

    public static void showToast(Context mContext, String message) {
        showToast(mContext, message, false);
    }

    /**
     * isLong picks LENGTH_LONG, otherwise LENGTH_SHORT; a null message shows as "null".
     */
    public static void showToast(Context mContext, String message, boolean isLong) {
        try {
            Toast.makeText(mContext, "" + message, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isNullOrWhitespace(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static String getTrimedEditTextValue(EditText mEditText) {
        // A null Editable gives an empty string; otherwise the text is returned with leading and
        // trailing spaces removed.
        return mEditText.getText() == null ? "" : mEditText.getText().toString().trim();
    }

    public static boolean isEdittextEmpty(EditText mEditText) {
        return getTrimedEditTextValue(mEditText).isEmpty();
    }

    public static final String regEx = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

    public static boolean isValidEmail(String email) {
        // The input is trimmed before matching, so spaces around the address are allowed.
        return email != null && email.trim().matches(regEx);
    }

    public static boolean isValidPhoneNumber(String phoneNumber) {
        // Exactly ten digits with the first between 6 and 9, after trimming; a leading country
        // code or spaces inside the number make it fail.
        return phoneNumber != null && phoneNumber.trim().matches("^[6-9][0-9]{9}$");
    }

    public static String getCurrentTime() {
        // 12-hour time with an English AM or PM marker, so 14:05 becomes "02:05 PM".
        return new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(new Date());
    }

    /**
     * Single-line Base64 of the UTF-8 bytes; a null value throws inside and the method returns an
     * empty string.
     */
    public static String base64EncodedString(String value) {
        try {
            return Base64.encodeToString(value.getBytes("UTF-8"), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static <T> T JSONObjectResponse(String strResponse, Class<T> mClass) {
        try {
            // Parses with the app's shared Gson instance; malformed JSON or a type mismatch gives
            // null, which callers must check.
            return AppController.getGenericGson().fromJson(strResponse, mClass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void logHashMap(HashMap<String, String> map, String tag) {
        Log.d("AppUtils", tag + " " + map);
    }

    // Time of the last accepted tap of each button, so a quick second tap does not run the action twice
    private static final HashMap<String, Long> lastButtonClickTime = new HashMap<>();

    /**
     * Keyed by button name, returns true and records the time when no tap was accepted in the last
     * 1000 ms. Taps at 0, 700 and 1200 ms give true, false, true; the rejected tap at 700 does not
     * reset the clock, so the third is measured from 0.
     */
    public static boolean controlOnButton(String buttonName) {
        long now = System.currentTimeMillis();
        Long lastClick = lastButtonClickTime.get(buttonName);
        if (lastClick != null && now - lastClick < 1000) {
            return false;
        }
        lastButtonClickTime.put(buttonName, now);
        return true;
    }

    /**
     * Disables the view and re-enables it 400 ms later through the view's message queue, so a
     * second tap in that window does nothing.
     */
    public static void setDisableTouchFor400ms(final View mView) {
        try {
            mView.setEnabled(false);
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.setEnabled(true);
                }
            }, 400);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the session and restarts at Login_Activity in a new, cleared task. NEW_TASK also lets
     * this run from a context that is not an Activity, in which case nothing is finished.
     */
    public static void sessionMgntLogout(Context mContext) {
        try {
            clearLoginSession(mContext);
            Intent mIntent = new Intent(mContext, Login_Activity.class);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mContext.startActivity(mIntent);
            if (mContext instanceof Activity) {
                ((Activity) mContext).finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses the login-failed dialog, so tapping its button clears the session and ends the
     * process.
     */
    public static void showSessionOutDialog(Context mContext) {
        alertDialogWithLoginFailed(mContext, mContext.getResources().getString(R.string.er_invalidSession));
    }

    /**
     * Opens this app's system details page, where the user can grant permissions denied earlier.
     */
    public static void openSettings(Context mContext) {
        try {
            mContext.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", mContext.getPackageName(), null)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Type 1 asks getOutputMediaFile for a timestamped JPEG path in the storage folder; the result
     * is null when no folder or URI is available.
     */
    public static File getImageFile(Context mContext) {
        return getOutputMediaFile(mContext, 1, "");
    }

    /**
     * The camera app writes the full-size image to the URI given as EXTRA_OUTPUT, and the grant
     * flags let it write to a FileProvider URI; the result comes back to the activity's
     * onActivityResult under requestCode.
     */
    public static void showPhotoUsingCamera(Activity mActivity, File mFile, int requestCode) {
        try {
            Uri mUri = getOutputMediaFileUri(mActivity, mFile);
            Intent mIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            mIntent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
            mIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            mActivity.startActivityForResult(mIntent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is not installed or not visible
     * to this app, and that case returns false.
     */
    public static boolean isAppInfoAvailable(Context mContext, String packageName) {
        try {
            mContext.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
