// Stand-in for the Urban Airship SDK: com.urbanairship.permission.PermissionStatus (not served by the registry).
package com.urbanairship.permission;

public enum PermissionStatus {
    GRANTED,
    DENIED,
    NOT_DETERMINED
}
