// Stand-in for the Urban Airship SDK: com.urbanairship.UAirship (not served by the registry).
// No Airship service: the channel id is a local UUID kept across runs, and pushes arrive only when
// a test hands a PushMessage to PushManager.deliverPush.
package com.urbanairship;

import android.app.Application;
import android.content.SharedPreferences;

import com.urbanairship.channel.AirshipChannel;
import com.urbanairship.permission.PermissionsManager;
import com.urbanairship.push.PushManager;

import java.util.UUID;

public class UAirship {
    private static final String PREFS = "com.urbanairship.stand_in";
    private static final String KEY_CHANNEL_ID = "channel_id";

    private static volatile UAirship sharedAirship;

    private final Application application;
    private final PushManager pushManager;
    private final AirshipChannel channel;
    private final PermissionsManager permissionsManager = new PermissionsManager();
    private final PrivacyManager privacyManager = new PrivacyManager();

    private UAirship(Application application) {
        this.application = application;
        SharedPreferences prefs = application.getSharedPreferences(PREFS, 0);
        String channelId = prefs.getString(KEY_CHANNEL_ID, null);
        if (channelId == null) {
            channelId = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_CHANNEL_ID, channelId).apply();
        }
        channel = new AirshipChannel(channelId);
        pushManager = new PushManager(application, privacyManager);
    }

    /** Once per application, as the SDK takes off once per process (a host that runs several starts an app anew each time). */
    public static synchronized void takeOff(Application application) {
        if (sharedAirship == null || sharedAirship.application != application) {
            sharedAirship = new UAirship(application);
        }
    }

    public static UAirship shared() {
        UAirship airship = sharedAirship;
        if (airship == null) {
            throw new IllegalStateException("Take off must be called before shared()");
        }
        return airship;
    }

    public PushManager getPushManager() {
        return pushManager;
    }

    public AirshipChannel getChannel() {
        return channel;
    }

    public PermissionsManager getPermissionsManager() {
        return permissionsManager;
    }

    public PrivacyManager getPrivacyManager() {
        return privacyManager;
    }
}
