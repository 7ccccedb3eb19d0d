// Stand-in for the Urban Airship SDK: com.urbanairship.push.notifications.AirshipNotificationProvider (not served by the registry).
// Builds a plain notification from the push's title and alert text.
package com.urbanairship.push.notifications;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.urbanairship.AirshipConfigOptions;
import com.urbanairship.push.PushMessage;

import java.util.concurrent.atomic.AtomicInteger;

public class AirshipNotificationProvider implements NotificationProvider {
    public static final String DEFAULT_NOTIFICATION_CHANNEL = "com.urbanairship.default";

    private static final AtomicInteger nextId = new AtomicInteger(1000);

    private final AirshipConfigOptions configOptions;

    public AirshipNotificationProvider(Context context, AirshipConfigOptions configOptions) {
        this.configOptions = configOptions;
    }

    @Override
    public NotificationArguments onCreateNotificationArguments(Context context, PushMessage message) {
        // Here the tag is always null and the channel is always the default. Airship's provider
        // uses the tag and channel the push names.
        return NotificationArguments.newBuilder(message)
                .setNotificationId(null, nextId.getAndIncrement())
                .setNotificationChannelId(DEFAULT_NOTIFICATION_CHANNEL)
                .build();
    }

    @Override
    public NotificationResult onCreateNotification(Context context, NotificationArguments arguments) {
        PushMessage message = arguments.getMessage();
        if (message.getAlert() == null || message.getAlert().isEmpty()) {
            return NotificationResult.cancel();
        }
        // This builder sets no small icon. Airship's provider always sets one, and Android needs
        // one to post a notification.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, arguments.getNotificationChannelId())
                .setContentTitle(message.getTitle())
                .setContentText(message.getAlert())
                .setAutoCancel(true);
        builder = onExtendBuilder(context, builder, arguments);
        return NotificationResult.notification(builder.build());
    }

    public NotificationCompat.Builder onExtendBuilder(Context context, NotificationCompat.Builder builder,
                                                      NotificationArguments arguments) {
        return builder;
    }
}
