// Part of the app's partial player core, written from its callers.
package com.galsavio.android.uvp.player.dao;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * What a resource provider loads: the video data and the load settings, kept as metadata by key
 * (e.g. 103 content uri, 104/105 subtitle uri and language, 400 live flag, 611 auto play).
 */
public class ResourceConfiguration {

    private final Context context;
    private final VideoData videoData;
    private final Map<Integer, Object> metadata = new HashMap<>();

    public ResourceConfiguration(Context context, VideoData videoData) {
        this.context = context;
        this.videoData = videoData;
    }

    public Context getContext() {
        return context;
    }

    public VideoData getVideoData() {
        return videoData;
    }

    public Object getMetadata(Integer key) {
        return metadata.get(key);
    }

    public void setMetadata(int key, Object value) {
        metadata.put(key, value);
    }
}
