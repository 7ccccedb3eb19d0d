// Stand-in for the Urban Airship SDK: com.urbanairship.permission.OnPermissionStatusChangedListener (not served by the registry).
package com.urbanairship.permission;

public interface OnPermissionStatusChangedListener {
    void onPermissionStatusChanged(Permission permission, PermissionStatus status);
}
