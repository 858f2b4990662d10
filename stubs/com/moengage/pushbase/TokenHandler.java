// Stand-in for MoEngage's FCM token glue (SDK not served): registers the push token that PushHelper handed
// out with the MoEngage core (kept in memory by MoEngageTracker).
package com.moengage.pushbase;

import android.content.Context;

import com.moengage.core.analytics.MoEngageTracker;

public final class TokenHandler {
    private static final TokenHandler instance = new TokenHandler();

    private TokenHandler() {
    }

    public static TokenHandler getInstance() {
        return instance;
    }

    public void handleTokenAvailable(Context context) {
        if (PushHelper.getInstance().getToken() != null) {
            MoEngageTracker.setUserAttribute(context, "MOE_PUSH_TOKEN", PushHelper.getInstance().getToken().pushToken);
        }
    }
}
