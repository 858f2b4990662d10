// Stand-in for react-native-brownfield's ReactNativeFragment (library not served): a ReactFragment showing a
// React Native module with the given props.
package com.callstack.reactnativebrownfield;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.facebook.react.ReactFragment;

public final class ReactNativeFragment {
    private ReactNativeFragment() {
    }

    public static Fragment createReactNativeFragment(String moduleName, Bundle initialProps) {
        return new ReactFragment.Builder().setComponentName(moduleName).setLaunchOptions(initialProps).setFabricEnabled(false).build();
    }
}
