/*
 * Lets React Native JavaScript read the app's current language and be told when it changes.
 * getNativeLanguage answers synchronously from LocaleHelper. emitRnLanguageChangedEvent, called
 * from native code, sends an onLangChanged event carrying the new language under the key lang
 * through the device event emitter.
 */
package com.galnoto.shukran.nativemodules;

import android.content.Context;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.galnoto.shukran.utils.LocaleHelper;

public class TranslationBridgeNativeModule extends ReactContextBaseJavaModule {

    private final Context reactContext;
    private final Context applicationContext;

    /**
     * Raised by one for each addListener call and lowered by the count passed to removeListeners;
     * for example, two addListener calls followed by removeListeners(2) bring it back to zero.
     */
    private int listenerCount = 0;

    public TranslationBridgeNativeModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
        this.applicationContext = getReactApplicationContext();
    }

    @Override
    public String getName() {
        return "TranslationBridge";
    }

    private void sendEvent(ReactContext reactContext,
                           String eventName,
                           WritableMap params) {
        reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }

    @ReactMethod
    public void addListener(String eventName) {
        listenerCount += 1;
    }

    @ReactMethod
    public void removeListeners(Integer count) {
        listenerCount -= count;
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getNativeLanguage() {
        return LocaleHelper.getLanguage(this.applicationContext);
    }

    public void emitRnLanguageChangedEvent(String lang) {
        WritableMap params = Arguments.createMap();
        params.putString("lang", lang);
        sendEvent((ReactContext) this.reactContext, "onLangChanged", params);
    }
}
