/*
 * Builds the display values for one video card from a Video and the FantasyTeam it belongs to:
 * title, a sport-based byline, a friendly publish time, and a thumbnail URL chosen by screen
 * density. Both properties are mutable, so one instance can be re-pointed at other data.
 */
package com.renvivex.sports.fantasy.widget.apphome

import android.content.Context
import android.util.DisplayMetrics

import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.data.video.Video
import com.renvivex.sports.fantasy.util.FantasyDataUtils

class FantasyVideoState(
    var video: Video,
    var fantasyTeam: FantasyTeam
) {
    fun getTitle(): String? {
        return video.title
    }

    fun getByline(): String {
        // The sport string is matched exactly, so any value other than the four lowercase names,
        // such as "Football", gives "CBS Fantasy Sports".
        return String.format("CBS Fantasy %s",
            when (fantasyTeam.sport) {
                "basketball" -> "Basketball"
                "baseball" -> "Baseball"
                "football" -> "Football"
                "hockey" -> "Hockey"
                else -> "Sports"
            }
        )
    }

    fun getDate(context: Context): String? {
        return FantasyDataUtils.formatToFriendlyTime(context, video.pubDate)
    }

    /**
     * Returns null when the video has no image. Otherwise densities up to low take the small
     * thumbnail, up to default (160 dpi) the medium one, and anything denser the large one; for
     * example 240 dpi gives largeThumbnail.
     */
    fun getImageSrc(displayMetrics: DisplayMetrics): String? {
        var imageSrc: String? = null
        if (video.image != null) {
            if (displayMetrics.densityDpi <= DisplayMetrics.DENSITY_LOW) {
                imageSrc = video.image!!.smallThumbnail
            } else if (displayMetrics.densityDpi <= DisplayMetrics.DENSITY_DEFAULT) {
                imageSrc = video.image!!.mediumThumbnail
            } else {
                imageSrc = video.image!!.largeThumbnail
            }
        }
        return imageSrc
    }
}
