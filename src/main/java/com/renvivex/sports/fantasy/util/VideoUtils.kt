package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.data.video.Video
import com.renvivex.sports.fantasy.ui.video.VideoInfo
import com.cydevia.uvpvideowrapper.Logger
import com.zalravio.android.avia.common.logging.AviaDebugLogger
import com.zalravio.android.avia.common.logging.AviaLog

/**
 * One shared instance, so remove() takes out the same logger that add() registered.
 */
private val aviaLogger = AviaDebugLogger()

/**
 * Returns a copy of the given VideoInfo with the seek position set, or null if [videoInfo] is null
 */
fun getVideoWithSeek(videoInfo: VideoInfo?, seekPosition: Int): VideoInfo? =
    videoInfo?.let {
        // Only a live stream with a positive seek is reset. A live stream with seek 0 or less
        // takes the given value.
        if (it.isLive && seekPosition > 0) {
            // Live streams are not started at a seek position
            it.copy(videoConfig = it.videoConfig.copy(seekToPosition = 0))
        } else {
            it.copy(videoConfig = it.videoConfig.copy(seekToPosition = seekPosition))
        }
    }

/**
 * Enables all video debugging (log messages from core avia library and CBS library)
 */
fun setVideoDebuggingEnabled(enabled: Boolean) {
    Logger.setEnabled(enabled)
    if (enabled) {
        AviaLog.Loggers.add(aviaLogger)
    } else {
        AviaLog.Loggers.remove(aviaLogger)
    }
}

/**
 * HLS is preferred over MP4, and only the PHONE rendition is considered. A null receiver gives
 * null.
 */
fun Video?.getPreferredVideoUrl(): String? = when {
    this?.mediaUrl?.HLS != null && this.mediaUrl!!.HLS!!.PHONE != null -> {
        mediaUrl!!.HLS!!.PHONE
    }
    this?.mediaUrl?.MP4 != null && this.mediaUrl!!.MP4!!.PHONE != null -> {
        mediaUrl!!.MP4!!.PHONE
    }
    else -> null
}

/**
 * Formats a duration in seconds to H:MM:SS, or M:SS when under an hour
 */
fun formatMediaDuration(durationSeconds: Int): String {
    var totalSeconds = durationSeconds
    val seconds = totalSeconds % 60
    totalSeconds /= 60
    // The unreduced minutes are kept for the under-an-hour case, e.g. 125 -> "2:05" and 45 ->
    // "0:45".
    val totalMinutes = totalSeconds
    val min = totalSeconds % 60
    totalSeconds /= 60
    val durationDisplay = StringBuilder()
    // Hours only appear when nonzero, with minutes zero-padded, e.g. 3725 -> "1:02:05".
    if (totalSeconds > 0) {
        durationDisplay.append(totalSeconds.toString())
        durationDisplay.append(":")
        if (min < 10) {
            durationDisplay.append("0")
        }
    }
    durationDisplay.append((if (totalSeconds > 0) min else totalMinutes).toString())
    durationDisplay.append(":")
    if (seconds < 10) {
        durationDisplay.append("0")
    }
    durationDisplay.append(seconds.toString())
    return durationDisplay.toString()
}
