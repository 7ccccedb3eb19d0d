// Part of the app's partial player core, written from its callers.
package com.galsavio.android.uvp.player.dao;

/**
 * An ad in the stream: its name and id, its place in the pod, its span in seconds and its length in
 * milliseconds.
 */
public class VideoAd {

    private final String title;
    private final String adId;
    private final long podPos;
    private final int adPodType;
    private final double startTime;
    private final double endTime;
    private final long duration;

    public VideoAd(String title, String adId, long podPos, int adPodType, double startTime, double endTime, long duration) {
        this.title = title;
        this.adId = adId;
        this.podPos = podPos;
        this.adPodType = adPodType;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
    }

    public String getTitle() {
        return title;
    }

    public String getAdId() {
        return adId;
    }

    public long getPodPos() {
        return podPos;
    }

    public int getAdPodType() {
        return adPodType;
    }

    public double getStartTime() {
        return startTime;
    }

    public double getEndTime() {
        return endTime;
    }

    public long getDuration() {
        return duration;
    }
}
