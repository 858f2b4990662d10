/*
 * Activity base for a multi-step flow that collects values into one Bundle shared across its
 * views. setStateBundle merges an incoming bundle, updateBundleKey writes single entries, and
 * getUpdatedStateBundle exposes the stored bundle. StateActionConstants holds the key and action
 * strings used with it.
 */
package com.galnoto.shukran.modules.commons.base;

import android.os.Build;
import android.os.Bundle;

public abstract class OnBoardingBaseActivity extends StateBaseActivity {

    /**
     * Keeps track of the data collected so far, to refer to it in different views
     */
    private Bundle stateBundle = new Bundle();


    protected Bundle getUpdatedStateBundle() {
        // Returns the stored instance itself, so a caller's changes alter the shared state
        // directly.
        return this.stateBundle;
    }

    public void setStateBundle(Bundle bundle) {

        // On API 26 and later, the deep copy is merged with putAll, which overwrites matching
        // keys, keeps all other keys and keeps every value type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.stateBundle.putAll(bundle.deepCopy());
        } else {
            // On older versions only Integer values stay ints. Any other value is read through
            // getString, so a non-String value such as a boolean is stored as a null string under
            // its key.
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof Integer) {
                    this.stateBundle.putInt(key, bundle.getInt(key));
                } else {
                    this.stateBundle.putString(key, bundle.getString(key));
                }
            }
        }
    }

    /**
     * This Method is used to update bundle data collected
     */
    protected void updateBundleKey(String key,String value){
        // Overwrites any existing value under the key, whatever its type.
        this.stateBundle.putString(key, value);
    }

    protected void updateBundleKey(String key,int value){
        this.stateBundle.putInt(key, value);
    }

    /**
     * Shared key and action names for reading and writing the state bundle.
     */
    public static class StateActionConstants{
        public static final String ACTION_VERIFIED_EMAIL = "ACTION_VERIFIED_EMAIL";
        public static final String ACTION_VERIFIED_PHONE = "ACTION_VERIFIED_PHONE";
        public static String CAPTCHA_KEY = "CAPTCHA_KEY";
        public static String KEY_TEMP_TOKEN = "KEY_TEMP_TOKEN";
        public static String KEY_COUNTRY_CODE = "KEY_COUNTRY_CODE";
        public static String KEY_IDENTIFIER_TOKEN = "KEY_IDENTIFIER_TOKEN";
        public static String KEY_USERNAME = "KEY_USERNAME";
        public static String KEY_LOOKUP_TYPE = "KEY_LOOKUP_TYPE";
        public static String KEY_ACTION = "KEY_ACTION";

        public static String KEY_VIEW_STATE = "KEY_VIEW_STATE";
        public static String FROM_ADCB = "FROM_ADCB";
        public static String KEY_DATA_PATH = "KEY_DATA_PATH";
        public static String KEY_NAVIGATION_PATH = "KEY_NAVIGATION_PATH";
        public static String KEY_SUB_NAVIGATION_PATH = "KEY_SUB_NAVIGATION_PATH";

        public static String KEY_TOAST_DATA_TITLE = "KEY_TOAST_DATA_TITLE";
        public static String KEY_TOAST_DATA_DESC = "KEY_TOAST_DATA_DESC";
        public static String KEY_IS_ON_BOARDING_STARTED_AFFINITY = "KEY_IS_ON_BOARDING_STARTED_AFFINITY";
        public static String ACTION_LOOK_UP_CARD = "ACTION_LOOK_UP_CARD";
        public static String ACTION_LOOK_UP_PHONE = "ACTION_LOOK_UP_PHONE";
        public static String ACTION_LOOK_UP_EMAIL = "ACTION_LOOK_UP_EMAIL";
        public static String ACTION_CREATE_ACCOUNT = "ACTION_CREATE_ACCOUNT";
        public static String ACTION_LOGIN_OTP = "ACTION_LOGIN_OTP";
    }

}
