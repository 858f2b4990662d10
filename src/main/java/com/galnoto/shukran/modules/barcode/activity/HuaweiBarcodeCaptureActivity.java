/*
 * Hosts a Huawei scan kit RemoteView inside a layout container and passes the first decoded
 * barcode to the subclass through handleBarcodeScanResult. onCreate checks the camera permission,
 * computes a square scanning box centred on the screen, builds the view with a result callback and
 * adds it to the container. Each lifecycle callback then forwards to remoteView after the
 * superclass call, so these callbacks rely on onCreate having assigned it. A refused camera
 * request ends in either a rationale dialog, whose dismissal calls onDialogDismiss, or a short
 * snackbar.
 */
package com.galnoto.shukran.modules.barcode.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;
import com.galnoto.shukran.R;
import com.galnoto.shukran.modules.commons.base.OnBoardingBaseActivity;
import com.galnoto.shukran.utils.LocaleHelper;
import com.galnoto.shukran.utils.StringsRepository;

public abstract class HuaweiBarcodeCaptureActivity extends OnBoardingBaseActivity {

    /**
     * Request code that links the camera request to onRequestPermissionsResult; results carrying
     * any other code go to the superclass.
     */
    private static final int RC_HANDLE_CAMERA_PERM = 2;

    /**
     * Side of the square scan area in density-independent pixels; onCreate multiplies it by the
     * screen density to get pixels.
     */
    final int SCAN_FRAME_SIZE = 240; // scan frame's size
    protected RemoteView remoteView; // remote view

    private LinearLayout hmsBarcodeScannerLayout;

    private void requestCameraPermission() {
        final String[] permissions = new String[]{Manifest.permission.CAMERA};
        // When a rationale is due, the request waits behind an indefinite snackbar on cord_view
        // whose OK action makes the same request.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            // No rationale needed, request the permission directly.
            ActivityCompat.requestPermissions(this, permissions, RC_HANDLE_CAMERA_PERM);
            return;
        }
        View.OnClickListener listener = view -> ActivityCompat.requestPermissions(HuaweiBarcodeCaptureActivity.this, permissions, RC_HANDLE_CAMERA_PERM);
        Snackbar.make(findViewById(R.id.cord_view), StringsRepository.getString(R.string.permission_camera_rationale, this), Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.ok, listener)
                .show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_link_card_hms);
        hmsBarcodeScannerLayout = (LinearLayout) findViewById(R.id.hmsBarcodeScannerContainer);
        // The permission request does not block, so the scanner below is built and attached even
        // while the request is still pending.
        int rc = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (rc != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission();
        }

        float density = getResources().getDisplayMetrics().density;
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        // set scanning area
        Rect rect = new Rect();
        // The cast applies to the product before halving: with density 3 and a width of 1080, the
        // frame is 720 px, giving left 540 - 360 = 180 and right 900.
        rect.left = width / 2 - (int) (SCAN_FRAME_SIZE * density) / 2;
        rect.right = width / 2 + (int) (SCAN_FRAME_SIZE * density) / 2;
        rect.top = height / 2 - (int) (SCAN_FRAME_SIZE * density) / 2;
        rect.bottom = height / 2 + (int) (SCAN_FRAME_SIZE * density) / 2;

        remoteView = new RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(0)
                .build();
        remoteView.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResult(HmsScan[] result) {
                //judge the result is effective
                if (result != null && result.length > 0 && result[0] != null) {
                    Log.e("Scan Result", "" + result[0]);
                    handleBarcodeScanResult(result[0]);
                }
            }
        });

        // Forwards creation and the saved state to the scan view before it is placed in the
        // container.
        remoteView.onCreate(savedInstanceState);
        hmsBarcodeScannerLayout.addView(remoteView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        remoteView.onDestroy();
    }

    protected abstract void handleBarcodeScanResult(HmsScan scanResult);

    @Override
    protected void onPause() {
        super.onPause();
        remoteView.onPause();
    }

    /**
     * Implement this method to be able to do some extra task when dialog
     * dismissed.
     */
    public abstract void onDialogDismiss();
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        if (requestCode != RC_HANDLE_CAMERA_PERM) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        // An empty grantResults array, which happens when the request is interrupted, is treated
        // as a denial.
        if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // permission granted: the scanner can run, nothing to tell
            return;
        }

        // After a denial, a true rationale answer means the user can still be asked, so the dialog
        // explains why; otherwise only a snackbar reports the missing permission.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            DialogInterface.OnClickListener listener = (dialog, id) -> dialog.dismiss();
            LocaleHelper.onAttach(this);
            new AlertDialog.Builder(this)
                    .setTitle(StringsRepository.getString(R.string.permission_camera_title, this))
                    .setMessage(StringsRepository.getString(R.string.permission_camera_rationale, this))
                    .setOnDismissListener(dialog -> onDialogDismiss())
                    .setPositiveButton(StringsRepository.getString(R.string.ok, this), listener)
                    .show();
        } else {
            Snackbar.make(findViewById(R.id.cord_view), StringsRepository.getString(R.string.no_camera_permission, this), Snackbar.LENGTH_LONG)
                    .show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        remoteView.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        remoteView.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        remoteView.onStop();
    }
}
