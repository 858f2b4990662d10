/*
 * Runs the camera preview and barcode detection only once the camera permission is granted and the
 * preview surface exists. onCreate registers the surface callback and then either builds the
 * camera source or asks for the permission, and a grant builds it later. startCameraSource needs
 * both a built cameraSource and surfaceAvailable, so whichever of onResume, surfaceCreated or the
 * permission grant comes last is the call that starts it. onPause and surfaceDestroyed stop the
 * source, and onDestroy releases it. The flash is switched through the Camera object read out of
 * the source by reflection.
 */
package com.google.android.gms.vision.barcodereader;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.galnoto.shukran.R;
import com.galnoto.shukran.modules.commons.base.OnBoardingBaseActivity;
import com.galnoto.shukran.utils.LocaleHelper;
import com.galnoto.shukran.utils.StringsRepository;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import java.io.IOException;
import java.lang.reflect.Field;

import barcode.ScannedBarcode;

/**
 * Barcode capture base activity on Google Play services Mobile Vision (the GMS counterpart of
 * HuaweiBarcodeCaptureActivity): shows the camera preview, asks for the camera permission, runs a
 * BarcodeDetector over the frames and hands each detected code to {@link #onBarcodeDetected}
 * (called on the detector's thread). Subclasses can stop the preview and switch the flash.
 */
public abstract class BarcodeCaptureActivity extends OnBoardingBaseActivity implements SurfaceHolder.Callback {

    private static final String TAG = "BarcodeCapture";
    /**
     * Matched in onRequestPermissionsResult so this activity's camera request is told apart from
     * requests handled by super.
     */
    private static final int RC_HANDLE_CAMERA_PERM = 2;

    /**
     * Null before createCameraSource, after a failed start and after onDestroy, so every use
     * checks for null first.
     */
    private CameraSource cameraSource;
    private SurfaceView preview;
    /**
     * Set and cleared by the surface callbacks; it keeps startCameraSource from starting before
     * the holder can take a preview.
     */
    private boolean surfaceAvailable;

    /**
     * Called for every barcode the detector reads.
     */
    public abstract void onBarcodeDetected(ScannedBarcode barcode);

    /**
     * Called when the camera permission dialog is dismissed.
     */
    public abstract void onDialogDismiss();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcode_capture);
        preview = findViewById(R.id.barcode_preview);
        // The callback is registered before the source exists, so surfaceCreated may come before
        // or after createCameraSource; startCameraSource handles either order.
        preview.getHolder().addCallback(this);

        // With the permission already granted the source is built here and started later by
        // onResume or surfaceCreated; otherwise building waits for onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            createCameraSource();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, RC_HANDLE_CAMERA_PERM);
        }
    }

    private void createCameraSource() {
        // No barcode formats are set on the builder, so the detector uses its default format set.
        BarcodeDetector detector = new BarcodeDetector.Builder(getApplicationContext()).build();
        detector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void release() {
            }

            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
                // Each item in each frame is passed on, so a code that stays in view calls
                // onBarcodeDetected again on every processed frame; subclasses must allow for
                // repeats and for being called off the main thread.
                SparseArray<Barcode> items = detections.getDetectedItems();
                for (int i = 0; i < items.size(); i++) {
                    onBarcodeDetected(new ScannedBarcode(items.valueAt(i).rawValue));
                }
            }
        });
        // A detector that is not yet operational is only logged; the camera source is still built,
        // and frames give no detections until the dependencies arrive.
        if (!detector.isOperational()) {
            Log.w(TAG, "Barcode detector dependencies are not yet available.");
        }
        // Back camera, a requested preview of 1600x1024 that the camera matches to a supported
        // size, 15 fps and continuous autofocus.
        cameraSource = new CameraSource.Builder(getApplicationContext(), detector)
                .setFacing(CameraSource.CAMERA_FACING_BACK)
                .setRequestedPreviewSize(1600, 1024)
                .setRequestedFps(15.0f)
                .setAutoFocusEnabled(true)
                .build();
    }

    private void startCameraSource() {
        // Called from onResume, surfaceCreated and the permission grant; it does nothing until
        // both a source and a surface exist.
        if (cameraSource != null && surfaceAvailable) {
            try {
                cameraSource.start(preview.getHolder());
            } catch (IOException | SecurityException e) {
                Log.e(TAG, "Unable to start camera source.", e);
                cameraSource.release();
                cameraSource = null;
            }
        }
    }

    /**
     * Stops the camera preview (and so the detection).
     */
    protected void stopPreview() {
        if (cameraSource != null) {
            // Only stops the source, so onResume can start the same one again; releasing is left
            // to onDestroy.
            cameraSource.stop();
        }
    }

    /**
     * Switches the camera flash on (torch) or off.
     */
    protected void updateFlashStatus(Boolean enabled) {
        // The Camera can be null, for example when there is no source or the field holds none, in
        // which case the flash request is ignored.
        Camera camera = getCamera();
        if (camera != null) {
            try {
                Camera.Parameters parameters = camera.getParameters();
                // A null argument compares as not TRUE, so it turns the flash off.
                parameters.setFlashMode(Boolean.TRUE.equals(enabled)
                        ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(parameters);
            } catch (RuntimeException e) {
                Log.e(TAG, "Unable to change the flash mode.", e);
            }
        }
    }

    /**
     * CameraSource keeps its android.hardware.Camera private: find it to reach the flash.
     */
    private Camera getCamera() {
        if (cameraSource != null) {
            // Takes the first declared field whose type is Camera and returns its value; if there
            // is no such field, the result is null.
            for (Field field : CameraSource.class.getDeclaredFields()) {
                if (field.getType() == Camera.class) {
                    // The field is private in CameraSource, so access has to be forced before get.
                    field.setAccessible(true);
                    try {
                        return (Camera) field.get(cameraSource);
                    } catch (IllegalAccessException e) {
                        return null;
                    }
                }
            }
        }
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the surface is not created yet, the start is left to surfaceCreated.
        startCameraSource();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping on pause gives the camera up while the activity is not in the foreground.
        stopPreview();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling after release keeps later stopPreview and flash calls from touching a released
        // source.
        if (cameraSource != null) {
            cameraSource.release();
            cameraSource = null;
        }
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        // The flag is set first so that the startCameraSource right after it passes its check.
        surfaceAvailable = true;
        startCameraSource();
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        // Cleared before stopping so that no start can target a surface that is going away.
        surfaceAvailable = false;
        stopPreview();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != RC_HANDLE_CAMERA_PERM) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        // An empty grantResults, which happens when the request is interrupted, counts as a
        // denial.
        if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // The start only goes ahead if the surface already exists; otherwise surfaceCreated
            // starts the new source.
            createCameraSource();
            startCameraSource();
            return;
        }
        // The OK button only dismisses the dialog; onDialogDismiss runs through the dismiss
        // listener on any dismissal, whether from the button or otherwise.
        DialogInterface.OnClickListener listener = (dialog, id) -> dialog.dismiss();
        LocaleHelper.onAttach(this);
        new AlertDialog.Builder(this)
                .setTitle(StringsRepository.getString(R.string.permission_camera_title, this))
                .setMessage(StringsRepository.getString(R.string.no_camera_permission, this))
                .setOnDismissListener(dialog -> onDialogDismiss())
                .setPositiveButton(StringsRepository.getString(R.string.ok, this), listener)
                .show();
    }
}
