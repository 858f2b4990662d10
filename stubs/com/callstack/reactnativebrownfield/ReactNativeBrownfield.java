// Stand-in for react-native-brownfield's ReactNativeBrownfield (the library is not served as an Android
// artifact): holds the real ReactNativeHost built from the packages, main module and bundle the app hands in.
package com.callstack.reactnativebrownfield;

import android.app.Application;

import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaScriptExecutor;
import com.facebook.react.bridge.JavaScriptExecutorFactory;
import com.facebook.soloader.SoLoader;

import java.util.HashMap;
import java.util.List;

public final class ReactNativeBrownfield {
    private static ReactNativeBrownfield instance;

    private final ReactNativeHost reactNativeHost;

    private ReactNativeBrownfield(ReactNativeHost reactNativeHost) {
        this.reactNativeHost = reactNativeHost;
    }

    @SuppressWarnings("unchecked")
    public static void initialize(Application application, HashMap<String, Object> options) {
        final List<ReactPackage> packages = (List<ReactPackage>) options.get("packages");
        final String mainModuleName = (String) options.get("mainModuleName");
        final String jsBundleFile = (String) options.get("jsBundleFile");
        instance = new ReactNativeBrownfield(new ReactNativeHost(application) {
            @Override
            public boolean getUseDeveloperSupport() {
                return false;
            }

            @Override
            protected List<ReactPackage> getPackages() {
                return packages;
            }

            @Override
            protected String getJSMainModuleName() {
                return mainModuleName;
            }

            @Override
            protected String getJSBundleFile() {
                return jsBundleFile;
            }

            // React Native's native libraries and JS engines (Hermes, JSC) are built for Android devices and don't
            // load on this host: React Native screens start and stay blank; their bridges are called as README shows
            @Override
            protected JavaScriptExecutorFactory getJavaScriptExecutorFactory() {
                SoLoader.setInTestMode();
                return new JavaScriptExecutorFactory() {
                    @Override
                    public JavaScriptExecutor create() {
                        throw new UnsupportedOperationException("no JS engine on this host");
                    }

                    @Override
                    public void startSamplingProfiler() {
                    }

                    @Override
                    public void stopSamplingProfiler(String filename) {
                    }
                };
            }
        });
    }

    public static ReactNativeBrownfield getInstance() {
        if (instance == null) {
            throw new IllegalStateException("ReactNativeBrownfield.initialize() was not called");
        }
        return instance;
    }

    public ReactNativeHost getReactNativeHost() {
        return reactNativeHost;
    }
}
