/*
 * Exposes a single React Native method under the name MoengageBridge. It passes the user's push
 * notification on or off choice from JavaScript, together with the application context, to
 * setPushNotificationPreference on the MoEngageUtils singleton.
 */
package com.galnoto.shukran.nativemodules.MoengageUtils;

import android.content.Context;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.galnoto.shukran.utils.push.MoEngageUtils;

public class MoengageBridge extends ReactContextBaseJavaModule {

    private final Context reactContext;

    public MoengageBridge(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        return "MoengageBridge";
    }

    @ReactMethod
    public void logNotificationStatus(Boolean status) {
        MoEngageUtils.Companion.getInstance().setPushNotificationPreference(getReactApplicationContext(), status);
    }
}
