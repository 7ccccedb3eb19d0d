// Stand-in for the Urban Airship SDK: the receiver its notifications' taps go through (not served by the registry).
// A tap hands the push to the app's NotificationListener.onNotificationOpened; when the listener does not take it,
// the app's launcher activity opens, as the SDK does.
package com.urbanairship.push;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.urbanairship.UAirship;

public class NotificationProxyReceiver extends BroadcastReceiver {
    private static final String EXTRA_PUSH = "com.urbanairship.push_bundle";
    private static final String EXTRA_ID = "com.urbanairship.notification_id";
    private static final String EXTRA_TAG = "com.urbanairship.notification_tag";

    static PendingIntent contentIntent(Context context, PushMessage message, int id, String tag) {
        Intent intent = new Intent(context, NotificationProxyReceiver.class)
                .putExtra(EXTRA_PUSH, message.getPushBundle())
                .putExtra(EXTRA_ID, id)
                .putExtra(EXTRA_TAG, tag);
        return PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationInfo info = new NotificationInfo(new PushMessage(intent.getBundleExtra(EXTRA_PUSH)),
                intent.getIntExtra(EXTRA_ID, 0), intent.getStringExtra(EXTRA_TAG));
        NotificationListener listener = UAirship.shared().getPushManager().getNotificationListener();
        if (listener == null || !listener.onNotificationOpened(info)) {
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (launch != null) {
                context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
    }
}
