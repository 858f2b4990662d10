package com.galnoto.shukran.utils;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.galnoto.shukran.R;
import com.galnoto.shukran.modules.home.fragment.HelpDialog;

/**
 * The user's fingerprint sign-in setting
 */
public final class FingerPrintUtil {

    private static final String KEY_FINGER_PRINT_STATUS = "finger_print_status";

    private FingerPrintUtil() {
    }

    public static void setFingerPrintStatus(Context context, boolean enabled) {
        PreferencesManager.set(context, KEY_FINGER_PRINT_STATUS, enabled);
    }

    public static boolean isUserEnabledFp(Context context) {
        return PreferencesManager.getBoolean(context, KEY_FINGER_PRINT_STATUS);
    }

    /**
     * The setting is shown only on devices with a fingerprint sensor
     */
    public static boolean isShowFingerPrintSettings(Context context) {
        return context != null && FingerprintManagerCompat.from(context).isHardwareDetected();
    }

    /**
     * Asks the user to enroll a fingerprint in the device settings when none is enrolled
     *
     * @return true if the message was shown (fingerprint can't be enabled yet)
     */
    public static boolean showEnrollFingerPrintMessage(AppCompatActivity activity, HelpDialog.DialogListener settingsListener) {
        if (FingerprintManagerCompat.from(activity).hasEnrolledFingerprints()) {
            return false;
        }
        new HelpDialog.Builder(activity.getSupportFragmentManager())
                .setMessage(StringsRepository.getString(R.string.finger_print_enroll_message, activity))
                .setButtonNegative(activity.getString(android.R.string.cancel))
                .setButtonPositive(StringsRepository.getString(R.string.finger_print_settings, activity))
                .setPositiveListener(settingsListener)
                .showDialog();
        return true;
    }
}
