// Stand-in for the Urban Airship SDK: com.urbanairship.push.notifications.NotificationProvider (not served by the registry).
package com.urbanairship.push.notifications;

import android.content.Context;

import com.urbanairship.push.PushMessage;

public interface NotificationProvider {
    NotificationArguments onCreateNotificationArguments(Context context, PushMessage message);

    NotificationResult onCreateNotification(Context context, NotificationArguments arguments);
}
