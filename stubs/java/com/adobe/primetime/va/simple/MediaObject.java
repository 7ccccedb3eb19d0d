// Stand-in for Adobe MediaHeartbeat (Video Analytics): com.adobe.primetime.va.simple.MediaObject (not served by the registry).
package com.adobe.primetime.va.simple;

import java.util.HashMap;
import java.util.Map;

public class MediaObject {
    private final Map<String, Object> values = new HashMap<>();

    MediaObject() {
    }

    public void setValue(String key, Object value) {
        values.put(key, value);
    }

    public Object getValue(String key) {
        return values.get(key);
    }
}
