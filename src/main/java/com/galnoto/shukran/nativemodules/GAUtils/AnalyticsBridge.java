/*
 * Exposes analytics calls to React Native JavaScript under the name AnalyticsBridge. Each React
 * method forwards its arguments to AnalyticsUtil with the context captured at construction.
 * Methods that receive JavaScript objects first turn them into Android Bundles through
 * convertReadableMapToBundle, which recurses into nested objects. logPromotionEvent builds an
 * EventItem from its string arguments and wraps the Bundle AnalyticsUtil makes from it in a
 * one-element list before sending.
 */
package com.galnoto.shukran.nativemodules.GAUtils;

import android.content.Context;
import android.os.Bundle;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.galnoto.shukran.domain.repository.api.responsemodel.event.EventItem;
import com.galnoto.shukran.utils.analytics.AnalyticsUtil;

import java.util.ArrayList;

public class AnalyticsBridge extends ReactContextBaseJavaModule {

    private final Context reactContext;

    public AnalyticsBridge(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        return "AnalyticsBridge";
    }

    @ReactMethod
    public void logEvents(String eventName, ReadableMap readablemap) {
        // The event's parameters arrive as a JavaScript object and are copied key by key into a
        // Bundle before AnalyticsUtil sends them under eventName.
        Bundle parameters = convertReadableMapToBundle(readablemap);
        AnalyticsUtil.INSTANCE.sendCBCCEvent(reactContext, parameters, eventName);
    }

    @ReactMethod
    public void sendEvent(String category, String action, String label) {

        AnalyticsUtil.INSTANCE.sendEvents(reactContext, category, action, label);
    }

    @ReactMethod
    public void sendImpressions(ReadableArray impressions) {
        ArrayList<Bundle> impression = new ArrayList<>();
        // Each array element is read as an object, and each becomes its own Bundle, kept in the
        // same order as the JavaScript array.
        for (int i = 0; i < impressions.size(); i++) {
            impression.add(convertReadableMapToBundle(impressions.getMap(i)));
        }

        AnalyticsUtil.INSTANCE.sendImpressions(reactContext, impression);
    }

    @ReactMethod
    public void setCustomDimension(String value, String key) {

        AnalyticsUtil.INSTANCE.setFirebaseUserProperty(reactContext, key, value);
    }

    @ReactMethod
    public void logClickEvent(String productId, String productTitle, String listName) {

        AnalyticsUtil.INSTANCE.sendClicks(reactContext, productId, productTitle, listName);
    }

    @ReactMethod
    public void logPromotionEvent(String eventName, String promotionId, String promotionTitle,
                                  String promotionConcept, String listName) {

        EventItem eventItem = new EventItem();
        // promotionId arrives as a string and must hold a decimal integer: "42" becomes 42, while
        // a value such as "abc" makes Integer.valueOf throw NumberFormatException.
        eventItem.setId(Integer.valueOf(promotionId));
        eventItem.setTitle(promotionTitle);
        eventItem.setConcept(promotionConcept);
        ArrayList<Bundle> arrayList = new ArrayList<>();
        arrayList.add(AnalyticsUtil.INSTANCE.makeEventImpressionforRN(eventItem, listName));
        AnalyticsUtil.INSTANCE.sendPromotionClicked(reactContext, arrayList, eventName);

    }


    @ReactMethod
    public void setScreenName(String screenName, String screenClass) {
        AnalyticsUtil.INSTANCE.sendScreenViewEvent(reactContext, screenName);
    }

    @ReactMethod
    public void setUserProperty() {
        AnalyticsUtil.INSTANCE.setUserProperty(reactContext);
    }

    @ReactMethod
    public void setMembership(String membershipType) {
        AnalyticsUtil.INSTANCE.setMembership(reactContext, membershipType);
    }

    /**
     * Walks the map's keys and copies each value into the Bundle by its JavaScript type. Every
     * number goes in as a double, so 3 is stored as 3.0. A null becomes a null string entry,
     * nested objects become nested Bundles through recursion, and arrays are stored as
     * serializable ArrayLists.
     */
    public static Bundle convertReadableMapToBundle(ReadableMap readableMap) {
        Bundle bundle = new Bundle();
        ReadableMapKeySetIterator iterator = readableMap.keySetIterator();

        while (iterator.hasNextKey()) {
            String key = iterator.nextKey();

            switch (readableMap.getType(key)) {
                case Null:
                    bundle.putString(key, null);
                    break;
                case Boolean:
                    bundle.putBoolean(key, readableMap.getBoolean(key));
                    break;
                case Number:
                    bundle.putDouble(key, readableMap.getDouble(key));
                    break;
                case String:
                    bundle.putString(key, readableMap.getString(key));
                    break;
                case Map:
                    bundle.putBundle(key, convertReadableMapToBundle(readableMap.getMap(key)));
                    break;
                case Array:
                    bundle.putSerializable(key, readableMap.getArray(key).toArrayList());
                    break;
            }
        }
        return bundle;
    }
}
