/*
 * Drives the app's React Native bridge modules as JS would, by module and method name, through a
 * TestReactHost built on the running Robolectric application. Each test then checks where the call
 * landed: preferences and ConfigurationManager, the activity it started, the events it queued for
 * JS, or the records kept by the Firebase, MoEngage and Bloomreach SDK classes. Analytics checks
 * read only the newest record through last(), so entries left by earlier calls do not change the
 * outcome. A fresh host is built before every test.
 */
package com.galnoto.shukran.nativemodules;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.TestReactHost;
import com.galnoto.shukran.TestSupport;
import com.galnoto.shukran.modules.onboarding.activity.LookupActivity;
import com.galnoto.shukran.utils.ConfigurationManager;
import com.galnoto.shukran.utils.PreferencesManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.moengage.core.analytics.MoEngageTracker;
import com.exponea.sdk.Exponea;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The six bridges, called by name as React Native's JS calls them, through the app's ReactNativeHost packages. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestReactHost.ShadowArguments.class, instrumentedPackages = "com.facebook.react.bridge")
public class NativeModulesTest {
    /**
     * Both are replaced before every test by startHost.
     */
    private Application app;
    private TestReactHost host;

    @Before
    public void startHost() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The cast needs the Robolectric application to implement ReactApplication; the host
        // reaches the bridges through it.
        host = new TestReactHost((ReactApplication) app);
    }

    @Test
    public void userBridgeSharesTheTokensTheApiUsesAndOpensSignIn() throws Exception {
        // getAuthToken returns the token as stored, while ConfigurationManager.getAuth adds the
        // scheme: "new-token" comes back as "Bearer new-token".
        TestSupport.signIn("old-token");
        PreferencesManager.set(app, "country_id", 1);
        PreferencesManager.set(app, "refresh_token", "refresh-1");
        // The country id is stored as the int 1 and the bridge returns it unchanged, not as a
        // string.
        assertEquals(1, host.call("UserBridge", "getCountryCode"));
        assertEquals("old-token", host.call("UserBridge", "getAuthToken"));
        assertEquals("refresh-1", host.call("UserBridge", "getRefreshToken"));

        // The setters write through to ConfigurationManager, so the next API call uses the new
        // tokens.
        host.call("UserBridge", "setAuthToken", "new-token");
        host.call("UserBridge", "setRefreshToken", "refresh-2");
        assertEquals("Bearer new-token", ConfigurationManager.getInstance().getAuth());
        assertEquals("refresh-2", ConfigurationManager.getInstance().getRefreshToken());

        // "signin" opens LookupActivity, and FROM_ADCB is passed as the string "true", not as a
        // boolean.
        host.call("UserBridge", "inAppNavigate", "signin", "CBCCLandingScreen");
        // getNextStartedActivity removes and returns the oldest intent not yet read.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LookupActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("true", next.getStringExtra("FROM_ADCB"));
    }

    @Test
    public void languageAndBackPressReachJsAsEvents() throws Exception {
        assertEquals("en", host.call("TranslationBridge", "getNativeLanguage"));
        // addListener and removeListeners take the arguments JS's event emitter passes; the count
        // is a double because JS numbers cross the bridge as doubles.
        host.call("TranslationBridge", "addListener", "onLangChanged");
        host.call("TranslationBridge", "removeListeners", 1.0);
        ((TranslationBridgeNativeModule) host.module("TranslationBridge")).emitRnLanguageChangedEvent("ar");
        ((BackHandlerNativeModule) host.module("BackHandlerNativeModule")).fireBackPressedEvent();
        // Events are kept in the order they were emitted, each as its name followed by its payload
        // map; the back press has an empty payload.
        assertEquals("[onLangChanged {lang=ar}, nativeBackButtonFired {}]", host.events.toString());
    }

    @Test
    public void analyticsBridgeLogsToFirebase() throws Exception {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(app);
        // The amount is 2.0 because numbers from JS arrive as doubles.
        host.call("AnalyticsBridge", "logEvents", "cbcc_apply", JavaOnlyMap.of("step", "income", "amount", 2.0));
        assertEquals("cbcc_apply", last(analytics.events));
        assertEquals("income", last(analytics.eventParams).getString("step"));

        // A list of item maps becomes one view_item_list event, with each map turned into a Bundle
        // in the "promotions" list.
        host.call("AnalyticsBridge", "sendImpressions", JavaOnlyArray.of(JavaOnlyMap.of("item_id", "7")));
        assertEquals("view_item_list", last(analytics.events));
        ArrayList<Bundle> promotions = last(analytics.eventParams).getParcelableArrayList("promotions");
        assertEquals("7", promotions.get(0).getString("item_id"));

        // Arguments are positional: the second becomes item_id and the fourth creative_name.
        host.call("AnalyticsBridge", "logPromotionEvent", "promo", "42", "Summer", "Centrepoint", "slot_1");
        assertEquals("select_content", last(analytics.events));
        promotions = last(analytics.eventParams).getParcelableArrayList("promotions");
        assertEquals("42", promotions.get(0).getString("item_id"));
        assertEquals("Centrepoint", promotions.get(0).getString("creative_name"));

        host.call("AnalyticsBridge", "setScreenName", "Entertainer", "EntertainerScreen");
        assertEquals("Entertainer", last(analytics.eventParams).getString("screen_name"));
        // The value comes first and the property name second, so "gold" is stored under
        // "tier_type".
        host.call("AnalyticsBridge", "setCustomDimension", "gold", "tier_type");
        host.call("AnalyticsBridge", "setMembership", "M-77");
        assertEquals("gold", analytics.userProperties.get("tier_type"));
        assertEquals("M-77", analytics.userId);
    }

    @Test
    public void moengageAndBloomreachBridgesReachTheirSdks() throws Exception {
        // Both bridges read the cached config_data, so it must be stored before they are called.
        PreferencesManager.set(app, "config_data", "{\"enable_moengage\":true,\"enable_bloomreach\":true}");
        host.call("MoengageBridge", "logNotificationStatus", false);
        assertEquals(false, MoEngageTracker.userAttributes.get("PUSH_PREFERENCE"));

        // The id 42.0 is tracked as content_id=42, with no fractional part.
        host.call("BloomreachBridge", "logOfferClicked", JavaOnlyMap.of("id", 42.0, "title", "Summer"), "Fashion");
        String event = last(Exponea.events);
        assertTrue(event, event.startsWith("offer_click") && event.contains("content_id=42")
                && event.contains("content=Summer") && event.contains("category=Fashion"));
    }

    /**
     * Fails with IndexOutOfBoundsException on an empty list.
     */
    private static <T> T last(java.util.List<T> list) {
        return list.get(list.size() - 1);
    }
}
