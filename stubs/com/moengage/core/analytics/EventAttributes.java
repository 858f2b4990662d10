// Stand-in for MoEngage's event properties (SDK not served).
package com.moengage.core.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class EventAttributes {
    public final Map<String, Object> values = new LinkedHashMap<>();

    public EventAttributes put(String key, Object value) {
        values.put(key, value);
        return this;
    }
}
