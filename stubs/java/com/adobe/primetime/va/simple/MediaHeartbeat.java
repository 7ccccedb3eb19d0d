// Stand-in for Adobe MediaHeartbeat (Video Analytics): com.adobe.primetime.va.simple.MediaHeartbeat (not served by the registry).
// Sends nothing.
package com.adobe.primetime.va.simple;

import java.util.Map;

public class MediaHeartbeat {
    public enum Event {
        AdBreakStart,
        AdBreakComplete,
        AdStart,
        AdComplete,
        AdSkip,
        SeekStart,
        SeekComplete,
        BufferStart,
        BufferComplete
    }

    public interface MediaHeartbeatDelegate {
        Double getCurrentPlaybackTime();

        MediaObject getQoSObject();
    }

    private final MediaHeartbeatDelegate delegate;
    private final MediaHeartbeatConfig config;

    /**
     * Delegate and config are only stored and every track method is empty. The SDK polls the
     * delegate for the playhead and QoS and sends heartbeats to config.trackingServer.
     */
    public MediaHeartbeat(MediaHeartbeatDelegate delegate, MediaHeartbeatConfig config) {
        this.delegate = delegate;
        this.config = config;
    }

    public static MediaObject createMediaObject(String name, String mediaId, Double length, String streamType) {
        MediaObject mediaObject = new MediaObject();
        mediaObject.setValue("name", name);
        mediaObject.setValue("mediaId", mediaId);
        mediaObject.setValue("length", length);
        mediaObject.setValue("streamType", streamType);
        return mediaObject;
    }

    public static MediaObject createAdBreakObject(String name, Long position, Double startTime) {
        MediaObject mediaObject = new MediaObject();
        mediaObject.setValue("name", name);
        mediaObject.setValue("position", position);
        mediaObject.setValue("startTime", startTime);
        return mediaObject;
    }

    public static MediaObject createAdObject(String name, String adId, Long position, Double length) {
        MediaObject mediaObject = new MediaObject();
        mediaObject.setValue("name", name);
        mediaObject.setValue("adId", adId);
        mediaObject.setValue("position", position);
        mediaObject.setValue("length", length);
        return mediaObject;
    }

    public void trackSessionStart(MediaObject mediaInfo, Map<String, String> contextData) {
    }

    public void trackPlay() {
    }

    public void trackPause() {
    }

    public void trackComplete() {
    }

    public void trackSessionEnd() {
    }

    public void trackError(String errorId) {
    }

    public void trackEvent(Event event, MediaObject mediaObject, Map<String, String> contextData) {
    }
}
