/*
 * Gives React Native JavaScript synchronous access to session data and one navigation action,
 * under the name UserBridge. The token getters read the values PreferencesManager holds under
 * access_token and refresh_token. setRefreshToken writes back to that same key, while setAuthToken
 * passes the new token, with the stored token type, to ConfigurationManager. inAppNavigate starts
 * LookupActivity in a new task.
 */
package com.galnoto.shukran.nativemodules;

import android.content.Context;
import android.content.Intent;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.galnoto.shukran.modules.commons.base.OnBoardingBaseActivity;
import com.galnoto.shukran.modules.onboarding.activity.LookupActivity;
import com.galnoto.shukran.utils.ConfigurationManager;
import com.galnoto.shukran.utils.PreferencesManager;

public class UserBridgeNativeModule extends ReactContextBaseJavaModule {

    private final Context reactContext;

    /**
     * Package-private, so only code in this package can create the module.
     */
    UserBridgeNativeModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        return "UserBridge";
    }


    /**
     * Blocking synchronous, so JavaScript gets the country id as a direct return value instead of
     * a promise.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public Integer getCountryCode() {
        return ConfigurationManager.getInstance().getCountryId();
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getAuthToken() {
        return PreferencesManager.getString(reactContext, "access_token");
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getRefreshToken() {
        return PreferencesManager.getString(reactContext, "refresh_token");
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public void setAuthToken(String newAuthToken) {
        ConfigurationManager.getInstance().setTemporaryAuthData(PreferencesManager.getString(reactContext, ConfigurationManager.ACCESS_TOKEN_TYPE), newAuthToken);
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public void setRefreshToken(String newRefreshToken) {
        PreferencesManager.set(reactContext, "refresh_token", newRefreshToken);
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public void inAppNavigate(String route, String referer) {
        Intent intent = new Intent(reactContext, LookupActivity.class);
        // Needed because reactContext is an application context rather than an Activity, and
        // starting an activity from such a context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(OnBoardingBaseActivity.StateActionConstants.FROM_ADCB, "true");
        reactContext.startActivity(intent);
    }
}
