// Stand-in for the Urban Airship SDK: com.urbanairship.channel.AirshipChannelListener (not served by the registry).
package com.urbanairship.channel;

public interface AirshipChannelListener {
    void onChannelCreated(String channelId);
}
