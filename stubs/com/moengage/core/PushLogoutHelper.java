// Stand-in for MoEngage's logout call (SDK not served): forgets the user's attributes.
package com.moengage.core;

import android.content.Context;

import com.moengage.core.analytics.MoEngageTracker;

public final class PushLogoutHelper {
    private PushLogoutHelper() {
    }

    public static void logout(Context context) {
        MoEngageTracker.logout(context);
    }
}
