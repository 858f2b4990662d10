/*
 * Exposes one method to React Native JavaScript under the module name BloomreachBridge: it copies
 * the id and title from a JavaScript object into a fresh CommonItem and hands that item, with the
 * clicked menu label, to EventTracker.sendOffersClick.
 */
package com.galnoto.shukran.nativemodules.BloomreachUtils;

import android.content.Context;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonItem;
import com.galnoto.shukran.utils.branch.EventTracker;

public class BloomreachBridge extends ReactContextBaseJavaModule {

    private final Context reactContext;

    public BloomreachBridge(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        return "BloomreachBridge";
    }

    @ReactMethod
    public void logOfferClicked(ReadableMap readableMap, String menuClicked) {
        CommonItem commonItem = new CommonItem();
        // Only id and title are read from the map; any other keys the JavaScript object carries
        // are ignored.
        commonItem.setId(readableMap.getInt("id"));
        commonItem.setTitle(readableMap.getString("title"));
        EventTracker.INSTANCE.sendOffersClick(getReactApplicationContext(), commonItem, menuClicked);
    }
}
