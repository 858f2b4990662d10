package com.facebook.react.bridge;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.TurboReactPackage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The native half of the React Native host, for tests (the JS runtime and the C++ bridge can't run under
 * Robolectric, nor RN core's Fresco-based modules): the modules come from the app's ReactNativeHost packages as
 * ReactInstanceManager gets them, each module's method table is read as the bridge reads it at start, and calls
 * from JS go through RN's own JavaMethodWrapper with the JS values in a JavaOnlyArray. Events emitted to JS
 * (getJSModule(...).emit) are kept in {@link #events}.
 * Tests that emit events run with {@link ShadowArguments} (Arguments.createMap needs the native library).
 */
public final class TestReactHost {
    public final List<String> events = new ArrayList<>();
    private final Map<String, JavaModuleWrapper> modules = new HashMap<>();

    @SuppressWarnings("unchecked")
    public TestReactHost(ReactApplication application) throws Exception {
        // Every JS module becomes a proxy that records emit calls, so nothing needs the JS
        // runtime.
        ReactApplicationContext context = new ReactApplicationContext((android.content.Context) application) {
            @Override
            public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
                return (T) fake(jsInterface);
            }
        };
        // getPackages is protected, so it is read reflectively. It is looked up on ReactNativeHost
        // and invoked on the app's own host subclass.
        Method getPackages = ReactNativeHost.class.getDeclaredMethod("getPackages");
        getPackages.setAccessible(true);
        for (ReactPackage reactPackage : (List<ReactPackage>) getPackages.invoke(application.getReactNativeHost())) {
            if (!(reactPackage instanceof TurboReactPackage)) { // RN core's MainReactPackage: its modules need Fresco
                for (NativeModule module : reactPackage.createNativeModules(context)) { // as ReactPackageHelper does
                    // Modules are keyed by name. A later module with the same name replaces an
                    // earlier one.
                    modules.put(module.getName(), new JavaModuleWrapper(null, new ModuleHolder(module)));
                }
            }
        }
    }

    public java.util.Set<String> moduleNames() {
        // Returns a sorted copy, so the order is stable and changes to it leave the map untouched.
        return new java.util.TreeSet<>(modules.keySet());
    }

    @SuppressWarnings("unchecked")
    public <T> T module(String name) {
        // An unknown name makes get return null, and getModule then throws NullPointerException.
        return (T) modules.get(name).getModule();
    }

    /** JS calling NativeModules[module][method](args): a sync method's answer, null for an async one. */
    public Object call(String module, String method, Object... args) throws Exception {
        // An unknown module leaves wrapper null, and the loop throws NullPointerException. A known
        // module without the method ends in NoSuchMethodException.
        JavaModuleWrapper wrapper = modules.get(module);
        for (JavaModuleWrapper.MethodDescriptor descriptor : wrapper.getMethodDescriptors()) {
            if (!descriptor.name.equals(method)) {
                continue;
            }
            if (descriptor.method != null) { // sync: the bridge calls the method itself, per its signature
                return descriptor.method.invoke(wrapper.getModule(), args);
            }
            // Async methods are matched by name only, so with overloads the first public match is
            // called. JavaMethodWrapper converts the array entries to its parameter types.
            for (Method candidate : wrapper.getModule().getClass().getMethods()) {
                if (candidate.getName().equals(method)) {
                    new JavaMethodWrapper(wrapper, candidate, false).invoke(null, JavaOnlyArray.of(args));
                    return null;
                }
            }
        }
        throw new NoSuchMethodException(module + "." + method + " is no @ReactMethod");
    }

    private Object fake(Class<?> type) { // the JS module proxy: only emit is called on it
        // Every method call on the proxy returns null, so only emit is recorded.
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getName().equals("emit")) {
                events.add(args[0] + " " + args[1]);
            }
            return null;
        });
    }

    /** Arguments.createMap() as a JavaOnlyMap (WritableNativeMap needs libreactnativejni). */
    @Implements(Arguments.class)
    public static class ShadowArguments {
        @Implementation
        protected static WritableMap createMap() {
            return new JavaOnlyMap();
        }
    }
}
