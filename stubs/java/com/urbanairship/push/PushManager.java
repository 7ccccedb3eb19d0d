// Stand-in for the Urban Airship SDK: com.urbanairship.push.PushManager (not served by the registry).
// Nothing arrives from a push service; deliverPush hands a push to the app the way the SDK does when
// one is received, so a test can drive the app's provider and listeners with a PushMessage.
package com.urbanairship.push;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.urbanairship.PrivacyManager;
import com.urbanairship.push.notifications.NotificationArguments;
import com.urbanairship.push.notifications.NotificationProvider;
import com.urbanairship.push.notifications.NotificationResult;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PushManager {
    private final Context context;
    private final PrivacyManager privacyManager;
    private final List<PushListener> pushListeners = new CopyOnWriteArrayList<>();
    private NotificationProvider notificationProvider;
    private NotificationListener notificationListener;
    private boolean userNotificationsEnabled;

    public PushManager(Context context, PrivacyManager privacyManager) {
        this.context = context.getApplicationContext();
        this.privacyManager = privacyManager;
    }

    public NotificationProvider getNotificationProvider() {
        return notificationProvider;
    }

    public void setNotificationProvider(NotificationProvider notificationProvider) {
        this.notificationProvider = notificationProvider;
    }

    public NotificationListener getNotificationListener() {
        return notificationListener;
    }

    public void setNotificationListener(NotificationListener notificationListener) {
        this.notificationListener = notificationListener;
    }

    public boolean getUserNotificationsEnabled() {
        return userNotificationsEnabled;
    }

    /** Off until the app turns it on: a received push is still handed to the listeners, but none is posted. */
    public void setUserNotificationsEnabled(boolean enabled) {
        this.userNotificationsEnabled = enabled;
    }

    public void addPushListener(PushListener listener) {
        pushListeners.add(listener);
    }

    /**
     * Handles a received push: the provider builds (or cancels) the notification, a built one is
     * posted with a tap that goes through {@link NotificationProxyReceiver} (while user notifications are enabled) and reported to the notification
     * listener, and the push listeners are told. Does nothing
     * while the push feature is disabled.
     */
    public void deliverPush(PushMessage message) {
        if (!privacyManager.isEnabled(PrivacyManager.Feature.PUSH)) {
            return;
        }
        boolean posted = false;
        if (notificationProvider != null && userNotificationsEnabled) {
            NotificationArguments arguments = notificationProvider.onCreateNotificationArguments(context, message);
            NotificationResult result = notificationProvider.onCreateNotification(context, arguments);
            Notification notification = result.getNotification();
            if (result.getStatus() == NotificationResult.OK && notification != null) {
                if (notification.contentIntent == null) {
                    notification.contentIntent = NotificationProxyReceiver.contentIntent(context, message,
                            arguments.getNotificationId(), arguments.getNotificationTag());
                }
                NotificationManagerCompat.from(context)
                        .notify(arguments.getNotificationTag(), arguments.getNotificationId(), notification);
                posted = true;
                if (notificationListener != null) {
                    notificationListener.onNotificationPosted(new NotificationInfo(message,
                            arguments.getNotificationId(), arguments.getNotificationTag()));
                }
            }
        }
        for (PushListener listener : pushListeners) {
            listener.onPushReceived(message, posted);
        }
    }
}
