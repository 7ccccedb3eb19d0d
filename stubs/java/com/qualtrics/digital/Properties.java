// Stand-in for the Qualtrics Digital SDK: com.qualtrics.digital.Properties (not served by the registry).
package com.qualtrics.digital;

import java.util.HashMap;
import java.util.Map;

public class Properties {
    private final Map<String, String> strings = new HashMap<>();

    Properties() {
    }

    public void setString(String key, String value) {
        strings.put(key, value);
    }
}
