// Stand-in for the Urban Airship SDK: com.urbanairship.push.PushListener (not served by the registry).
package com.urbanairship.push;

public interface PushListener {
    void onPushReceived(PushMessage message, boolean notificationPosted);
}
