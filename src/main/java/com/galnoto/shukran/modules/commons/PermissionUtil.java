/*
 * Static helpers that check Android runtime permissions and, when they are missing, request them.
 * Depending on the platform's rationale check, they either request directly or first show a
 * HelpDialog with OK and Cancel, requesting only when OK is tapped. Each hasPermission returns
 * true only when everything is already granted, and false whenever a request or dialog was
 * started. The grant result arrives later through the requesting activity's or fragment's
 * onRequestPermissionsResult, tagged with the code passed in.
 */
package com.galnoto.shukran.modules.commons;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galnoto.shukran.R;
import com.galnoto.shukran.modules.home.fragment.HelpDialog;
import com.galnoto.shukran.utils.StringsRepository;

public class PermissionUtil {
    /**
     * Only checks and never prompts, so it is safe to call repeatedly, for example before each use
     * of a feature.
     */
    public static boolean checkPermission(Context context, String permission) {
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    /**
     * When a rationale is due but message is null or empty, no dialog is shown and no request is
     * made, yet it still returns false, so the caller gets no callback.
     */
    public static boolean hasPermission(FragmentActivity activity, String permission, String message, int permissionCode, String requesterHint) {
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                if (!TextUtils.isEmpty(message)) {
                    HelpDialog.Builder builder = new HelpDialog.Builder(activity.getSupportFragmentManager());
                    // The positive button dismisses the dialog before requesting, so the system
                    // prompt is not layered over it.
                    builder.setTitle(requesterHint).setMessage(message).setButtonNegative(StringsRepository.getString(R.string.cancel, activity)).setButtonPositive(StringsRepository.getString(R.string.ok, activity)).setPositiveListener((dialog, v) -> {
                        dialog.dismiss();
                        ActivityCompat.requestPermissions(activity, new String[]{permission}, permissionCode);
                    }).showDialog();
                }
            } else {

                ActivityCompat.requestPermissions(activity, new String[]{permission}, permissionCode);
            }
            return false;
        }
        return true;
    }

    /**
     * An empty array returns true, and the first denied permission ends the loop.
     */
    public static boolean checkPermission(Context context, String[] permissions) {
        for (String permission : permissions)
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        return true;
    }

    /**
     * The loop visits every permission. Any denied one sets requestPermission, and any denied one
     * needing a rationale also sets shownRationale. For example, with {CAMERA granted, LOCATION
     * denied with rationale}, both flags become true and one dialog covers the whole set.
     */
    public static boolean hasPermission(FragmentActivity activity, String[] permissions, String message, int permissionCode, String requesterHint) {
        boolean requestPermission = false;
        boolean shownRationale = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    shownRationale = true;
                    requestPermission = true;
                } else
                    requestPermission = true;
            }
        }
        if (requestPermission) {
            if (shownRationale) {
                if (!TextUtils.isEmpty(message)) {
                    HelpDialog.Builder builder = new HelpDialog.Builder(activity.getSupportFragmentManager());
                    builder.setTitle(requesterHint).setMessage(message).setButtonNegative(StringsRepository.getString(R.string.cancel, activity)).setButtonPositive(StringsRepository.getString(R.string.ok, activity)).setPositiveListener((dialog, v) -> {
                        dialog.dismiss();
                        // The full array, including permissions already granted, is requested
                        // under one code, so the result callback sees every entry.
                        ActivityCompat.requestPermissions(activity, permissions, permissionCode);
                    }).showDialog();
                }
            } else {
                ActivityCompat.requestPermissions(activity, permissions, permissionCode);
            }
            return false;
        }
        return true;
    }

    /**
     * The fragment must be attached, since its activity serves as the check context and supplies
     * the fragment manager. Requests go through the fragment, so the result is delivered to the
     * fragment's own callback.
     */
    public static boolean hasPermission(Fragment fragment, String permission, String message, int permissionCode, String requesterHint) {
        if (ContextCompat.checkSelfPermission(fragment.getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {

            if (fragment.shouldShowRequestPermissionRationale(permission)) {
                if (!TextUtils.isEmpty(message)) {
                    HelpDialog.Builder builder = new HelpDialog.Builder(fragment.getActivity().getSupportFragmentManager());
                    builder.setTitle(requesterHint).setMessage(message).setButtonNegative(StringsRepository.getString(R.string.cancel, fragment.getContext())).setButtonPositive(StringsRepository.getString(R.string.ok, fragment.getContext())).setPositiveListener((dialog, v) -> {
                        dialog.dismiss();
                        fragment.requestPermissions(new String[]{permission}, permissionCode);
                    }).showDialog();
                }
            } else {
                fragment.requestPermissions(new String[]{permission}, permissionCode);
            }
            return false;
        }
        return true;
    }

    /**
     * Has no rationale step and always requests directly when the permission is missing.
     */
    public static boolean hasPermission(Fragment fragment, String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(fragment.getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
            fragment.requestPermissions(new String[]{permission}, requestCode);
            return false;
        }
        return true;
    }

}
