// Stand-in for the Urban Airship SDK: com.urbanairship.PrivacyManager (not served by the registry).
package com.urbanairship;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

public class PrivacyManager {
    public enum Feature {
        PUSH
    }

    /**
     * This set is held only in memory. Airship persists the enabled features, so a disable there
     * outlasts a restart.
     */
    private final Set<Feature> enabled = Collections.synchronizedSet(EnumSet.allOf(Feature.class));

    PrivacyManager() {
    }

    public void enable(Feature... features) {
        Collections.addAll(enabled, features);
    }

    public void disable(Feature... features) {
        for (Feature feature : features) {
            enabled.remove(feature);
        }
    }

    public boolean isEnabled(Feature... features) {
        for (Feature feature : features) {
            if (!enabled.contains(feature)) {
                return false;
            }
        }
        return true;
    }
}
