/*
 * Builds the flat key-value map the video player uses as tracking context. It mixes fixed strings,
 * app and device details, values from the analytics bundle and fields of the play config. The
 * class holds no state; VideoActivity creates one for each request and passes its omniture bundle.
 */
package com.renvivex.sports.fantasy.ui.video

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.webkit.WebSettings
import com.adobe.mobile.Visitor
import com.renvivex.sports.fantasy.R
import com.cydevia.uvpvideowrapper.IPlayVideoConfig

/**
 * Loads custom tracker data for the [com.cydevia.uvpvideowrapper.SportsVideoView]
 */
class VideoTrackerHelper {

    fun loadTrackers(context: Context, playConfig: IPlayVideoConfig?, omniture: Bundle): Map<String?, String?> {
        // A null config yields an empty map rather than partial tracking data.
        playConfig ?: return emptyMap<String?, String?>()
        val map = hashMapOf<String?, String?>()

        //Metrix keys
        map["dev"] = "false"
        map["isDev"] = "false"
        map[CONTEXT_EMPTY_VALUE] = ""
        map["appId"] = context.resources.getString(R.string.app_name)+" 4.25.32+250717 (531)"
        map["brandPlatformId"] = "cydevia-fantasy_app_android"
        map["OSVersion"] = android.os.Build.VERSION.RELEASE
        map["DeviceName"] = Build.HARDWARE
        map["userAgent"] = WebSettings.getDefaultUserAgent(context)
        // Bundle.getString returns null for missing keys, so these entries may hold null values,
        // which the nullable map type allows.
        map["pageViewGuid"] = omniture.getString("pageViewGuid")
        map["userState"] = omniture.getString("userState")
        map["userType"] = omniture.getString("userType")
        map["MID"] = Visitor.getMarketingCloudId()
        map["siteEdition"] = "us"
        map["siteSection"] = omniture.getString("siteSection")
        map["siteHier"] = omniture.getString("siteHier")
        map["articleId"] = omniture.getString("articleId")
        map["articleTitle"] = omniture.getString("videoTitle") // this is the video title for video pages.
        map["pageType"] = omniture.getString("pageType")
        map["pageName"] = omniture.getString("nodeName")
        map["streamEntitlement"] = "free"
        map["videoId"] = playConfig.mpxRefId
        map["name"] = playConfig.title
        map["streamType"] = "vod"
        map["mediaPlaylistState"] = "na"
        map["mediaPartnerId"] = if (context.resources.getBoolean(R.bool.is_tablet_size)) {
            "cydevia_fantasy_android_tablet"
        } else {
            "cydevia_fantasy_android_phone"
        }
        map["duration"] = (playConfig.duration / 1000).toString()
        map["durationMs"] = playConfig.duration.toString()
        map["isLive"] = playConfig.isLive.toString()

        //Comscore
        map["c4"] = "CydeVia.com"
        map["c6"] = "*null"

        //ND
        map["airDate"] = ""
        // Trims the title and keeps only letters and digits, so " Week 3: Picks! " becomes
        // "Week3Picks"; a null title stores null.
        map["nielsenAssetId"] = playConfig.title?.trim()?.filter { it.isLetterOrDigit() }
        // These keys were already set above; in a HashMap the later put replaces the earlier
        // value, which here is the same value.
        map["name"] = playConfig.title
        map["isLive"] = playConfig.isLive.toString()
        map["duration"] = (playConfig.duration / 1000).toString()
        map["durationMs"] = playConfig.duration.toString()

        //ADOBE
        map["mediaDuration"] = (playConfig.duration / 1000).toString()
        // Overwrites the previous line, so mediaDuration ends up holding milliseconds, the same
        // value as durationMs.
        map["mediaDuration"] = playConfig.duration.toString()
        map["mediaId"] = playConfig.mpxRefId
        map["mediaId"] = playConfig.mpxRefId
        map["videoId"] = playConfig.mpxRefId
        map["videoTitle"] = playConfig.title
        map["mediaTitle"] = playConfig.title
        map["mediaTitle"] = playConfig.title
        map["streamType"] = "vod"
        map["mediaPlaylistState"] = "na"
        // Turns the disable flag into the string "false" when Adobe tracking is disabled and
        // "true" otherwise.
        map["adobeEnabled"] = if (playConfig.isAdobeTrackerDisabled) "false" else "true"

        return map
    }

    companion object {
        private const val CONTEXT_EMPTY_VALUE = "emptyValue"
    }
}
