// Stand-in for react-native-brownfield's ReactNativeActivity (library not served): a ReactActivity that shows
// the React Native module named in its intent, with the props bundle as launch options.
package com.callstack.reactnativebrownfield;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;

public class ReactNativeActivity extends ReactActivity {
    public static final String MODULE_NAME = "moduleName";
    public static final String INITIAL_PROPS = "initialProps";

    public static Intent createReactActivityIntent(Context context, String moduleName, Bundle initialProps) {
        Intent intent = new Intent(context, ReactNativeActivity.class);
        intent.putExtra(MODULE_NAME, moduleName);
        intent.putExtra(INITIAL_PROPS, initialProps);
        return intent;
    }

    @Override
    protected String getMainComponentName() {
        return getIntent().getStringExtra(MODULE_NAME);
    }

    @Override
    protected ReactActivityDelegate createReactActivityDelegate() {
        // made while the activity is constructed, before it has its intent: the module name is read when it loads
        return new ReactActivityDelegate(this, null) {
            @Override
            public String getMainComponentName() {
                return ReactNativeActivity.this.getMainComponentName();
            }

            @Override
            protected Bundle getLaunchOptions() {
                return ((Activity) getContext()).getIntent().getBundleExtra(INITIAL_PROPS);
            }
        };
    }
}
