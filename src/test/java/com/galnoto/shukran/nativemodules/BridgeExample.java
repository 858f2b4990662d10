/*
 * Runs as one ordered script over shared app state. Preferences are written before TestReactHost
 * is built, the first token comes from sign-in and is then replaced from JS, and each library
 * print reads what the call just before it recorded. @Config swaps in
 * TestReactHost.ShadowArguments and lets Robolectric instrument com.facebook.react.bridge so that
 * shadow applies to the bridge classes.
 */
package com.galnoto.shukran.nativemodules;

import android.app.Application;
import android.os.Bundle;

import com.exponea.sdk.Exponea;
import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.TestReactHost;
import com.galnoto.shukran.TestSupport;
import com.galnoto.shukran.utils.ConfigurationManager;
import com.galnoto.shukran.utils.PreferencesManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.moengage.core.analytics.MoEngageTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import io.branch.referral.Branch;

import static org.robolectric.Shadows.shadowOf;

/**
 * README example: the app's React Native bridges called the way React Native's JS calls them, each effect printed.
 * Run: mvn -B -o -q test -Dshukran.build.dir=/work/build/NAME -Dtest=BridgeExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestReactHost.ShadowArguments.class, instrumentedPackages = "com.facebook.react.bridge")
public class BridgeExample {

    @Test
    public void callEachBridge() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PreferencesManager.set(app, "country_id", 1);
        // config_data turns on the MoEngage and Bloomreach settings that the later bridge calls
        // are printed for; it is written before the host is created.
        PreferencesManager.set(app, "config_data", "{\"enable_moengage\":true,\"enable_bloomreach\":true}");
        TestReactHost host = new TestReactHost((ReactApplication) app);
        print("native modules of the ReactNativeHost packages", host.moduleNames());

        TestSupport.signIn("token-from-sign-in");
        print("UserBridge.getAuthToken", host.call("UserBridge", "getAuthToken"));
        // The token set from JS replaces the one from signIn; the next line reads it back from
        // ConfigurationManager.
        host.call("UserBridge", "setAuthToken", "token-from-js");
        print("UserBridge.setAuthToken -> the app's API header", ConfigurationManager.getInstance().getAuth());
        print("UserBridge.getCountryCode", host.call("UserBridge", "getCountryCode"));
        host.call("UserBridge", "inAppNavigate", "signin", "Entertainer");
        // The started activity is read from the application's shadow, where inAppNavigate's intent
        // lands.
        print("UserBridge.inAppNavigate -> opens", shadowOf(app).getNextStartedActivity().getComponent().getShortClassName());

        print("TranslationBridge.getNativeLanguage", host.call("TranslationBridge", "getNativeLanguage"));
        ((TranslationBridgeNativeModule) host.module("TranslationBridge")).emitRnLanguageChangedEvent("ar");
        ((BackHandlerNativeModule) host.module("BackHandlerNativeModule")).fireBackPressedEvent();
        // host.events holds what TranslationBridge and BackHandlerNativeModule emitted to JS.
        print("TranslationBridge / BackHandlerNativeModule -> events emitted to JS", host.events);

        host.call("AnalyticsBridge", "sendEvent", "Entertainer", "Tapped", "Offer");
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(app);
        // The last recorded event name and parameter bundle belong to the sendEvent call above.
        Bundle params = analytics.eventParams.get(analytics.eventParams.size() - 1);
        print("AnalyticsBridge.sendEvent -> Firebase", analytics.events.get(analytics.events.size() - 1) + " " + params);

        host.call("MoengageBridge", "logNotificationStatus", true);
        print("MoengageBridge.logNotificationStatus -> MoEngage user attributes", MoEngageTracker.userAttributes);

        // JavaOnlyMap carries the offer as a JS object would; id is written 42.0 because JS
        // numbers reach Java as doubles.
        host.call("BloomreachBridge", "logOfferClicked", JavaOnlyMap.of("id", 42.0, "title", "Summer sale"), "Fashion");
        print("BloomreachBridge.logOfferClicked -> Bloomreach", Exponea.events);
        // The same offer click is then looked up in Branch's and MoEngage's recorded events.
        print("                                 -> Branch", Branch.getAutoInstance(app).loggedEvents);
        print("                                 -> MoEngage", MoEngageTracker.events);
    }

    private static void print(String what, Object effect) {
        System.out.println(what + ": " + effect);
    }
}
