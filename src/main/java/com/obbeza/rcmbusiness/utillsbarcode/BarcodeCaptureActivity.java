/*
 * Shows a camera preview that feeds a barcode detector when the camera permission is already
 * granted and the detector works; otherwise it hides the preview and leaves the typed-code field.
 * The camera starts when the preview surface is created, stops when the surface is destroyed, and
 * is released in onDestroy. Both detections and typed values end in returnBarcode on the UI
 * thread. There isReturned lets only the first one set the result and finish.
 */
package com.obbeza.rcmbusiness.utillsbarcode;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.utills.AppUtils;

/**
 * Reads one barcode with the camera (Mobile Vision barcode API) and returns it to the caller as
 * the Parcelable extra "Barcode" with result code CommonStatusCodes.SUCCESS. A code can also be
 * typed in and returned the same way, for devices where the camera or detector is not available.
 * Extra "AutoFocus" turns camera auto focus on. The callers' "UseFlash" extra is not used: the
 * Mobile Vision CameraSource has no flash setting.
 */
public final class BarcodeCaptureActivity extends BaseActivity {

    /**
     * Intent extra keys: AutoFocus is read in onCreate, and BarcodeObject names the extra that
     * carries the result.
     */
    public static final String AutoFocus = "AutoFocus";
    public static final String BarcodeObject = "Barcode";

    /**
     * Stays null when the camera path is skipped, which onDestroy checks.
     */
    private CameraSource cameraSource;
    private SurfaceView preview;
    private AppCompatEditText et_barcode;
    /**
     * Set by the first returnBarcode, so detections posted before finish takes effect do not set
     * the result again.
     */
    private boolean isReturned = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.barcode_capture);
        try {
            preview = findViewById(R.id.preview);
            et_barcode = findViewById(R.id.et_barcode);
            AppCompatButton btn_useBarcode = findViewById(R.id.btn_useBarcode);
            btn_useBarcode.setOnClickListener(this::onUseTypedBarcode);

            boolean autoFocus = getIntent().getBooleanExtra(AutoFocus, false);
            // The permission is only checked here, never requested; without it the screen works
            // only as a manual entry form.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                createCameraSource(autoFocus);
            } else {
                preview.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(BarcodeCaptureActivity.this, e, "BarcodeCaptureActivity");
        }
    }

    private void createCameraSource(boolean autoFocus) {
        BarcodeDetector barcodeDetector = new BarcodeDetector.Builder(getApplicationContext()).build();
        barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void release() {
            }

            @Override
            public void receiveDetections(@NonNull Detector.Detections<Barcode> detections) {
                SparseArray<Barcode> barcodes = detections.getDetectedItems();
                // The detector calls this on its own thread for each processed frame; a frame
                // without barcodes does nothing, and from several codes the first entry is taken.
                if (barcodes.size() > 0) {
                    Barcode barcode = barcodes.valueAt(0);
                    // setResult and finish run on the UI thread; many frames can post here before
                    // the activity closes, which isReturned handles.
                    runOnUiThread(() -> returnBarcode(barcode));
                }
            }
        });
        // A detector that is not operational cannot read codes, so it is released and the preview
        // hidden, leaving manual entry.
        if (!barcodeDetector.isOperational()) {
            barcodeDetector.release();
            preview.setVisibility(View.GONE);
            return;
        }
        cameraSource = new CameraSource.Builder(getApplicationContext(), barcodeDetector)
                .setFacing(CameraSource.CAMERA_FACING_BACK)
                .setRequestedPreviewSize(1600, 1024)
                .setRequestedFps(15.0f)
                .setAutoFocusEnabled(autoFocus)
                .build();
        preview.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                try {
                    // start needs a live surface, so it runs here and not in onCreate; a failure
                    // is reported and manual entry still works.
                    cameraSource.start(holder);
                } catch (Exception e) {
                    AppUtils.sendExceptionMail(BarcodeCaptureActivity.this, e, "BarcodeCaptureActivity");
                }
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                // Stops the camera while the surface is gone; surfaceCreated starts it again when
                // the surface comes back.
                cameraSource.stop();
            }
        });
    }

    private void onUseTypedBarcode(View view) {
        // The value is trimmed, so a field holding only spaces counts as empty and shows the
        // required-field error.
        String value = et_barcode.getText() == null ? "" : et_barcode.getText().toString().trim();
        if (value.isEmpty()) {
            et_barcode.setError(getResources().getString(R.string.error_field_required));
            et_barcode.requestFocus();
            return;
        }
        // A Barcode built here carries only rawValue and displayValue; its other fields keep their
        // defaults for callers that read them.
        Barcode barcode = new Barcode();
        barcode.rawValue = value;
        barcode.displayValue = value;
        returnBarcode(barcode);
    }

    private void returnBarcode(Barcode barcode) {
        if (isReturned) {
            return;
        }
        isReturned = true;
        Intent data = new Intent();
        data.putExtra(BarcodeObject, barcode);
        setResult(CommonStatusCodes.SUCCESS, data);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // null when the camera path was skipped; release() also frees the detector given to the
        // CameraSource.
        if (cameraSource != null) {
            cameraSource.release();
        }
    }
}
