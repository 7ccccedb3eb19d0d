// Stand-in for the Urban Airship SDK: com.urbanairship.push.NotificationActionButtonInfo (not served by the registry).
package com.urbanairship.push;

import android.os.Bundle;

public class NotificationActionButtonInfo {
    private final String buttonId;
    private final boolean isForeground;
    private final Bundle remoteInput;
    private final String description;

    public NotificationActionButtonInfo(String buttonId, boolean isForeground, Bundle remoteInput, String description) {
        this.buttonId = buttonId;
        this.isForeground = isForeground;
        this.remoteInput = remoteInput;
        this.description = description;
    }

    public String getButtonId() {
        return buttonId;
    }

    public boolean isForeground() {
        return isForeground;
    }

    public Bundle getRemoteInput() {
        return remoteInput;
    }

    public String getDescription() {
        return description;
    }
}
