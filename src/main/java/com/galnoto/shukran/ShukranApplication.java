/*
 * Starts the app process: attachBaseContext loads configuration and swaps in a locale-adjusted
 * context, then onCreate brings up Firebase, crash reporting, device density, the user session,
 * MoEngage push when enabled, the React Native brownfield host and Bloomreach, in that order. The
 * host served by getReactNativeHost is the one built by initializeBrownfield. ConfigurationManager
 * must be initialized before onCreate because the MoEngage feature check reads it. The application
 * registers itself as a push token listener, so MoEngage can call onTokenAvailable with new
 * tokens.
 */
package com.galnoto.shukran;

import android.Manifest;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import com.callstack.reactnativebrownfield.ReactNativeBrownfield;

import com.facebook.react.PackageList;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.galnoto.shukran.modules.commons.PermissionUtil;
import com.galnoto.shukran.nativemodules.BackHandlerNativeModulePackage;
import com.galnoto.shukran.nativemodules.BloomreachUtils.BloomreachBridgeModulePackage;
import com.galnoto.shukran.nativemodules.GAUtils.AnalyticsBridgeModulePackage;
import com.galnoto.shukran.nativemodules.MoengageUtils.MoengageBridgeModulePackage;
import com.galnoto.shukran.nativemodules.TranslationBridgeNativeModulePackage;
import com.galnoto.shukran.nativemodules.UserBridgeNativeModulePackage;
import com.galnoto.shukran.utils.ConfigurationManager;
import com.galnoto.shukran.utils.ImageUtils;
import com.galnoto.shukran.utils.LocaleHelper;
import com.galnoto.shukran.utils.PreferencesManager;
import com.galnoto.shukran.utils.UtilityHelper;
import com.galnoto.shukran.utils.push.BloomreachUtils;
import com.galnoto.shukran.utils.push.MoEngageUtils;
import com.microsoft.codepush.react.CodePush;
import com.moengage.core.MoEngage;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import com.moengage.core.config.LogConfig;
import com.moengage.core.config.NotificationConfig;
import com.moengage.core.CoreSetup;
import com.moengage.core.DataCenter;

import com.moengage.pushbase.PushHelper;

import com.moengage.core.UserSession;

import com.google.firebase.FirebaseApp;

import com.moengage.pushbase.TokenHandler;
import com.moengage.pushbase.listener.TokenAvailableListener;
import com.moengage.pushbase.model.Token;

public class ShukranApplication extends MultiDexApplication implements TokenAvailableListener, ReactApplication {

    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before super, using the raw context, so configuration is ready before onCreate
        // reads the MoEngage flag from it.
        ConfigurationManager.getInstance().init(newBase);
        // Resources then resolve in the language of Locale.getDefault(), through the context
        // LocaleHelper returns.
        super.attachBaseContext(LocaleHelper.onAttach(newBase, Locale.getDefault().getLanguage()));
    }

    @NonNull
    @Override
    public ReactNativeHost getReactNativeHost() {
        return ReactNativeBrownfield.getInstance().getReactNativeHost();
    }

    /**
     * Builds the arguments for ReactNativeBrownfield.initialize: the autolinked package list plus
     * the app's own bridge packages, the JS entry module name and the bundle path. The bridge
     * packages must be added before initialize, since the list is handed over inside the params.
     */
    public void initializeBrownfield() {
        //Brownfield initialization is called here
        List packages = new PackageList(this).getPackages();
        HashMap<String, Object> params = new HashMap<>();

        //Register the module as Native Module
        packages.add(new UserBridgeNativeModulePackage());
        packages.add(new TranslationBridgeNativeModulePackage());
        packages.add(new AnalyticsBridgeModulePackage());
        packages.add(new MoengageBridgeModulePackage());
        packages.add(new BloomreachBridgeModulePackage());
        packages.add(new BackHandlerNativeModulePackage());

        // To send extra arguments/Properties
        params.put("packages", packages);
        params.put("mainModuleName", "index");
        // CodePush supplies the path, so a bundle it has installed can be loaded instead of the
        // one shipped with the app.
        params.put("jsBundleFile", CodePush.getJSBundleFile());  // bundle path provided by CodePush

        Log.d("Shukran","Initializing Brownfield instance");
        ReactNativeBrownfield.initialize(this, params);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        FirebaseApp.initializeApp(getApplicationContext());
        UtilityHelper.INSTANCE.initCrashAnalysis(getApplicationContext());
        ImageUtils.getDeviceDensity(getApplicationContext());
        UserSession.init(this);
        // When the configuration flag is off, all MoEngage setup is skipped, including the token
        // listener and the version checks; the brownfield and Bloomreach setup below still run.
        if (ConfigurationManager.getInstance().getEnableMoengageFeature(getApplicationContext())) {
            MoEngage moEngage = new MoEngage.Builder(this, "YOUR_MOENGAGE_APP_ID", DataCenter.DATA_CENTER_1)
                    .configureNotificationMetaData(new NotificationConfig(R.drawable.shukran_notification, R.mipmap.app_logo))
                    .configureLogs(new LogConfig(5, true))
                    .build();
            // The default instance is registered before CoreSetup and PushHelper are used, in the
            // order shown.
            MoEngage.initialiseDefaultInstance(moEngage);
            CoreSetup.init(getApplicationContext());
            PushHelper.getInstance().setUp(getApplicationContext());
            // Registers this application, so onTokenAvailable receives the tokens that arrive
            // later.
            PushHelper.getInstance().addTokenListener(this);


            // Outcomes: a stored 0 marks the user as existing (true); a stored value below the
            // constant marks it false; a value equal to or above the constant leaves the flag
            // untouched.
            if (PreferencesManager.getInt(this, "app_version_code") == 0) { // no version code stored yet
                MoEngageUtils.Companion.getInstance().setExistingUser(this, true);
            } else {
                if (2026030600 > PreferencesManager.getInt(this, "app_version_code")) { // stored version code is older than 2026030600
                    MoEngageUtils.Companion.getInstance().setExistingUser(this, false);
                }
            }


            // Only a permission that is already granted is reported here; when it is missing,
            // nothing is sent to PushHelper.
            if (PermissionUtil.checkPermission(getApplicationContext(), Manifest.permission.POST_NOTIFICATIONS)) {
                PushHelper.getInstance().onPermissionResult(getApplicationContext(), true);
            }


        }

        // Runs whether or not MoEngage was set up.
        initializeBrownfield();
        BloomreachUtils.Companion.getInstance().init(this);

    }

    @Override
    public void onTokenAvailable(@Nullable Token token) {
        // The token argument is not used; TokenHandler receives only the application context.
        TokenHandler.getInstance().handleTokenAvailable(this);
    }
}
