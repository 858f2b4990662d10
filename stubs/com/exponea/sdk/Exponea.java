// Stand-in for the Exponea (Bloomreach) SDK (com.exponea.sdk:sdk is not served): keeps the identified customer
// and the tracked events in memory instead of sending them.
package com.exponea.sdk;

import android.content.Context;

import com.exponea.sdk.models.CustomerIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Exponea {
    public static final List<String> events = new ArrayList<>();
    public static CustomerIds customerIds;
    public static Map<String, Object> customerProperties = new HashMap<>();
    private static boolean initialized;

    private Exponea() {
    }

    public static void init(Context context) {
        initialized = true;
    }

    public static void identifyCustomer(CustomerIds ids, Map<String, Object> properties) {
        customerIds = ids;
        customerProperties = new HashMap<>(properties);
    }

    public static void trackEvent(String eventType, Map<String, Object> properties) {
        events.add(eventType + " " + properties);
    }

    /**
     * This stub only forgets the customer, while the real SDK also starts a new anonymous one.
     */
    public static void anonymize() {
        customerIds = null;
        customerProperties = new HashMap<>();
    }
}
