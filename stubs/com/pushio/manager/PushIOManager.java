// Stand-in for the Oracle Responsys Push IO manager (the SDK is not served): keeps the device's preferences,
// user id, registration and tracked events in memory instead of sending them to Responsys.
package com.pushio.manager;

import android.content.Context;

import com.pushio.manager.exception.ValidationException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PushIOManager {
    private static PushIOManager instance;

    public final Map<String, String> preferences = new LinkedHashMap<>();
    public final List<String> events = new ArrayList<>();
    public String userId;
    public boolean registered = true;

    private PushIOManager() {
    }

    public static synchronized PushIOManager getInstance(Context context) {
        if (instance == null) {
            instance = new PushIOManager();
        }
        return instance;
    }

    public void setPreference(String key, String value) throws ValidationException {
        if (key == null || key.isEmpty()) {
            throw new ValidationException("Preference key is empty");
        }
        preferences.put(key, value);
    }

    public void removeAllPreferences() {
        preferences.clear();
    }

    public void registerUserId(String id) {
        userId = id;
    }

    public void unregisterUserId() {
        userId = null;
    }

    public void unregisterApp() {
        registered = false;
    }

    public void trackEvent(String name) {
        events.add(name);
    }
}
