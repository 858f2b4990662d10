package com.galnoto.shukran;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.galnoto.shukran.utils.ConfigurationManager;

import static org.robolectric.Shadows.shadowOf;

/** What the tests and the start command's host share. */
public final class TestSupport {
    /** The setting that points the app's HTTP calls at the API stand-in (read by RetrofitManager). */
    public static final String API_SETTING = "shukran.api.url";

    private TestSupport() {
    }

    /** Stores a member's token the way sign-in does. */
    public static void signIn(String accessToken) {
        Context context = ApplicationProvider.getApplicationContext();
        ConfigurationManager.getInstance().init(context);
        ConfigurationManager.getInstance().setTemporaryAuthData("Bearer", accessToken);
    }

    /** Runs the main looper until the app has been quiet (no queued work, no HTTP answer arriving) for 300 ms. */
    public static void settle() {
        long deadline = System.currentTimeMillis() + 10000;
        int quiet = 0;
        while (quiet < 15 && System.currentTimeMillis() < deadline) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
