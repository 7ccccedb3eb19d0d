// Stand-in for the Urban Airship SDK: com.urbanairship.push.notifications.NotificationArguments (not served by the registry).
package com.urbanairship.push.notifications;

import com.urbanairship.push.PushMessage;

public class NotificationArguments {
    private final PushMessage message;
    private final int notificationId;
    private final String notificationTag;
    private final String notificationChannelId;

    private NotificationArguments(Builder builder) {
        this.message = builder.message;
        this.notificationId = builder.notificationId;
        this.notificationTag = builder.notificationTag;
        this.notificationChannelId = builder.notificationChannelId;
    }

    public static Builder newBuilder(PushMessage message) {
        return new Builder(message);
    }

    public PushMessage getMessage() {
        return message;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public String getNotificationTag() {
        return notificationTag;
    }

    public String getNotificationChannelId() {
        return notificationChannelId;
    }

    public static class Builder {
        private final PushMessage message;
        private int notificationId;
        private String notificationTag;
        private String notificationChannelId;

        /**
         * The channel stays null here until set, unlike Airship, whose builder starts with its
         * default channel.
         */
        private Builder(PushMessage message) {
            this.message = message;
        }

        public Builder setNotificationId(String tag, int id) {
            this.notificationTag = tag;
            this.notificationId = id;
            return this;
        }

        public Builder setNotificationChannelId(String channelId) {
            this.notificationChannelId = channelId;
            return this;
        }

        public NotificationArguments build() {
            return new NotificationArguments(this);
        }
    }
}
