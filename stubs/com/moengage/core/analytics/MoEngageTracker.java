// Stand-in for MoEngage's analytics helper (SDK not served): keeps the tracked events and user attributes in
// memory instead of sending them.
package com.moengage.core.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Events are kept as the name followed by the attribute map's text, and user attributes under
 * fixed keys that a repeat call overwrites; logout clears the attributes but keeps the events.
 */
public final class MoEngageTracker {
    public static final List<String> events = new ArrayList<>();
    public static final Map<String, Object> userAttributes = new LinkedHashMap<>();

    private MoEngageTracker() {
    }

    public static void trackEvent(Context context, String name, EventAttributes attributes) {
        events.add(name + " " + attributes.values);
    }

    public static void setUserAttribute(Context context, String name, Object value) {
        userAttributes.put(name, value);
    }

    public static void setAppChangeType(Context context, Object type) {
        userAttributes.put("APP_CHANGE_TYPE", type);
    }

    public static void setLocation(Context context, double latitude, double longitude) {
        userAttributes.put("LOCATION", latitude + "," + longitude);
    }

    public static void setPushNotificationsEnabled(Context context, boolean enabled) {
        userAttributes.put("PUSH_PREFERENCE", enabled);
    }

    public static void setEmail(Context context, String email) {
        userAttributes.put("USER_ATTRIBUTE_USER_EMAIL", email);
    }

    public static void setName(Context context, String name) {
        userAttributes.put("USER_ATTRIBUTE_USER_NAME", name);
    }

    public static void setPhone(Context context, String phone) {
        userAttributes.put("USER_ATTRIBUTE_USER_MOBILE", phone);
    }

    public static void setDateOfBirth(Context context, String dob) {
        userAttributes.put("USER_ATTRIBUTE_USER_BDAY", dob);
    }

    public static void setGender(Context context, Object gender) {
        userAttributes.put("USER_ATTRIBUTE_USER_GENDER", gender);
    }

    public static void setUserIdentifier(Context context, String id) {
        userAttributes.put("USER_ATTRIBUTE_UNIQUE_ID", id);
    }

    public static void logout(Context context) {
        userAttributes.clear();
    }
}
