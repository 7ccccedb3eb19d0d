// Stand-in for the Urban Airship SDK: com.urbanairship.permission.Permission (not served by the registry).
package com.urbanairship.permission;

public enum Permission {
    DISPLAY_NOTIFICATIONS
}
