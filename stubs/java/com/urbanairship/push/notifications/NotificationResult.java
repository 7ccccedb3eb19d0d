// Stand-in for the Urban Airship SDK: com.urbanairship.push.notifications.NotificationResult (not served by the registry).
package com.urbanairship.push.notifications;

import android.app.Notification;

public class NotificationResult {
    public static final int OK = 0;
    public static final int RETRY = 1;
    public static final int CANCEL = 2;

    private final Notification notification;
    private final int status;

    private NotificationResult(Notification notification, int status) {
        this.notification = notification;
        this.status = status;
    }

    public static NotificationResult notification(Notification notification) {
        return new NotificationResult(notification, OK);
    }

    public static NotificationResult retry() {
        return new NotificationResult(null, RETRY);
    }

    public static NotificationResult cancel() {
        return new NotificationResult(null, CANCEL);
    }

    public Notification getNotification() {
        return notification;
    }

    public int getStatus() {
        return status;
    }
}
