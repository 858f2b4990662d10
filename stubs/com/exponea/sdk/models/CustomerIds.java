// Stand-in for the Exponea (Bloomreach) SDK's customer ids (com.exponea.sdk:sdk is not served).
package com.exponea.sdk.models;

import java.util.LinkedHashMap;
import java.util.Map;

public class CustomerIds {
    public final Map<String, String> ids = new LinkedHashMap<>();

    public CustomerIds withId(String key, String value) {
        ids.put(key, value);
        return this;
    }
}
