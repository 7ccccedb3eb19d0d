// Stand-in for the Urban Airship SDK: com.urbanairship.permission.PermissionsManager (not served by the registry).
package com.urbanairship.permission;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PermissionsManager {
    private final List<OnPermissionStatusChangedListener> listeners = new CopyOnWriteArrayList<>();

    public PermissionsManager() {
    }

    public void addOnPermissionStatusChangedListener(OnPermissionStatusChangedListener listener) {
        listeners.add(listener);
    }
}
