package com.galnoto.shukran.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.galnoto.shukran.R;

/**
 * Status bar colours and the colours / names of the loyalty tiers
 */
public final class StatusBarUtil {

    private StatusBarUtil() {
    }

    public static void setStatusBarColor(Activity activity, int colorRes) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    /**
     * Makes the status bar colour opaque, or fully transparent (e.g. over a header image)
     */
    public static void changeStatusBarAlpha(Activity activity, boolean opaque) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        int color = window.getStatusBarColor();
        window.setStatusBarColor(opaque ? (color | 0xFF000000) : (color & 0x00FFFFFF));
    }

    /**
     * Dark status bar icons (for a light status bar)
     */
    public static void setLightStatusBar(View view) {
        if (view != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = view.getSystemUiVisibility();
            view.setSystemUiVisibility(flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Light status bar icons (for a dark status bar)
     */
    public static void clearLightStatusBar(View view) {
        if (view != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = view.getSystemUiVisibility();
            view.setSystemUiVisibility(flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * @return the background colour of the tier
     */
    public static int setTierBackgroundColor(View view, String tierStatus) {
        int colorRes;
        if ("Silver".equalsIgnoreCase(tierStatus)) {
            colorRes = R.color.tier_silver_background;
        } else if ("Gold".equalsIgnoreCase(tierStatus)) {
            colorRes = R.color.tier_gold_background;
        } else if ("Platinum".equalsIgnoreCase(tierStatus)) {
            colorRes = R.color.tier_platinum_background;
        } else {
            colorRes = R.color.tier_member_background;
        }
        return ContextCompat.getColor(view.getContext(), colorRes);
    }

    /**
     * @return the string resource with the display name of the tier
     */
    public static int getTierStatus(String tierStatus) {
        if ("Silver".equalsIgnoreCase(tierStatus)) {
            return R.string.tier_name_silver;
        } else if ("Gold".equalsIgnoreCase(tierStatus)) {
            return R.string.tier_name_gold;
        } else if ("Platinum".equalsIgnoreCase(tierStatus)) {
            return R.string.tier_name_platinum;
        }
        return R.string.tier_name_member;
    }
}
