// Stand-in for the Urban Airship SDK: com.urbanairship.channel.AirshipChannel (not served by the registry).
package com.urbanairship.channel;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AirshipChannel {
    private final String id;
    private final List<AirshipChannelListener> listeners = new CopyOnWriteArrayList<>();

    public AirshipChannel(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void addChannelListener(AirshipChannelListener listener) {
        listeners.add(listener);
    }
}
