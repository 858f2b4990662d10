// Stand-in for the MoEngage SDK's core set-up step (SDK not served): marks the core as set up for the
// default instance.
package com.moengage.core;

import android.content.Context;

public final class CoreSetup {
    private static boolean initialised;

    private CoreSetup() {
    }

    public static void init(Context context) {
        initialised = MoEngage.getDefaultInstance() != null;
    }

}
