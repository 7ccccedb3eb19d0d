// Part of the app's partial player core, written from its callers.
package com.galsavio.android.uvp.player.core.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;

import com.galsavio.android.uvp.player.dao.ResourceConfiguration;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.dao.VideoData;
import com.galsavio.android.uvp.player.event.EventDistributor;
import com.google.android.exoplayer2.C;

public final class Util {

    private static final String INTERNAL_METHOD_KEY_TAG = "UVP.internal";

    private Util() {
    }

    public static String concatenate(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /**
     * @return the tag the player passes to the setters meant for itself
     */
    public static String getInternalMethodKeyTag() {
        return INTERNAL_METHOD_KEY_TAG;
    }

    public static void setStartPlayer(String playerId, boolean startPlayer) {
        ObjectStore.getInstance().put(concatenate("UVP.startPlayer_", playerId), startPlayer);
    }

    public static void setVideoData(String playerId, VideoData videoData) {
        ObjectStore.getInstance().put(concatenate("UVP.videoData_", playerId), videoData);
    }

    public static VideoData getVideoData(String playerId) {
        return (VideoData) ObjectStore.getInstance().get(concatenate("UVP.videoData_", playerId));
    }

    public static void incrementAutoReloadCount(String playerId) {
        String key = concatenate("UVP.autoReloadCount_", playerId);
        Object count = ObjectStore.getInstance().get(key);
        ObjectStore.getInstance().put(key, count == null ? 1 : (Integer) count + 1);
    }

    /**
     * @return the ExoPlayer C.ContentType the uri names (HLS, DASH, ...), C.CONTENT_TYPE_OTHER for
     * none
     */
    public static int getContentType(String uri) {
        if (uri == null) {
            return C.CONTENT_TYPE_OTHER;
        }
        return com.google.android.exoplayer2.util.Util.inferContentType(Uri.parse(uri));
    }

    /**
     * Redirects are followed by ExoPlayer's data source when it loads the uri, so the uri is kept.
     */
    public static String followRedirects(String playerId, Context context, String uri) {
        return uri;
    }

    /**
     * Downloads for offline playback are not part of this core: content is streamed.
     */
    public static boolean isOffline(ResourceConfiguration configuration) {
        return false;
    }

    /**
     * No outside downloader is registered with this core.
     */
    public static boolean isExternalDownloader(String playerId) {
        return false;
    }

    public static boolean hasNetworkConnection(VideoData videoData) {
        ConnectivityManager connectivityManager = (ConnectivityManager) videoData.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static void sendEventNotification(UVPEvent event) {
        EventDistributor.getInstance().distribute(event);
    }
}
