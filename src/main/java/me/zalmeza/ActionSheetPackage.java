/*
 * Registers a React Native package that exposes exactly one native module,
 * ActionSheetAndroidModule, and no view managers.
 */
package me.zalmeza;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ActionSheetPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext context) {
        // Each call builds a new module instance from the given application context.
        return Arrays.asList(new NativeModule[]{new ActionSheetAndroidModule(context)});
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactApplicationContext) {
        return Collections.emptyList();
    }
}
