/*
 * Builds the key/value maps of video-tracking parameters that go with an IPlayVideoConfig. Both
 * public getTrackingMap overloads start from getBaseTrackingMap. That method fills a new HashMap
 * from device Build info, the WebView user agent, an app string resource and the config. Each
 * overload then adds page and user fields from a TrackingSpec or a VideoTrackingInfo, under the
 * shared key names in the companion object. Only the VideoTrackingInfo path checks PrivacyUtil
 * first. No state is kept between calls, so each call returns its own map.
 */
package com.renvivex.sports.fantasy.ui.video

import android.content.Context
import android.os.Build
import android.webkit.WebSettings
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.util.FantasyViewUtils
import com.renvivex.sports.fantasy.util.PrivacyUtil
import com.renvivex.sports.fantasy.util.TrackingSpec
import com.renvivex.sports.fantasy.util.VideoTrackingInfo
import com.cydevia.uvpvideowrapper.IPlayVideoConfig

internal class TealiumTrackerHelper {

    /**
     * Copies the TrackingSpec fields whenever the spec is non-null, with no privacy check; a null
     * spec yields only the base map. Values are stored as given, so a null field becomes a key
     * with a null value rather than a missing key.
     */
    fun getTrackingMap(context: Context, config: IPlayVideoConfig, trackingSpec: TrackingSpec?): Map<String, Any?> {
        val queryParams = getBaseTrackingMap(context, config)

        if (trackingSpec != null) {
            queryParams[PARAM_MID] = trackingSpec.mid
            queryParams[PARAM_PAGE_VIEW_GUID] = trackingSpec.pageViewGuid
            queryParams[PARAM_USER_STATE] = trackingSpec.userState
            queryParams[PARAM_USER_TYPE] = trackingSpec.userType
            queryParams[PARAM_SITE_EDITION] = trackingSpec.siteEdition
            queryParams[PARAM_SITE_SECTION] = trackingSpec.siteSection
            queryParams[PARAM_SITE_HIER] = trackingSpec.siteHier
            queryParams[PARAM_PAGE_TYPE] = trackingSpec.pageType
            queryParams[PARAM_PAGE_NAME] = trackingSpec.pageName
            queryParams[PARAM_BRAND_PLATFORM_ID] = trackingSpec.brandPlatformId
        }
        return queryParams
    }

    /**
     * Unlike the TrackingSpec overload, the privacy check runs before the null test, so a denied
     * check returns the base map even when videoTrackingInfo is present.
     */
    fun getTrackingMap(context: Context, config: IPlayVideoConfig, videoTrackingInfo: VideoTrackingInfo?): Map<String, Any?> {
        val queryParams = getBaseTrackingMap(context, config)

        // Meta params are only added when Adobe tracking is allowed.
        if (!PrivacyUtil.canUseAdobe()) return queryParams

        if (videoTrackingInfo != null) {
            queryParams[PARAM_MID] = videoTrackingInfo.mid
            queryParams[PARAM_PAGE_VIEW_GUID] = videoTrackingInfo.pageViewGuid
            queryParams[PARAM_USER_STATE] = videoTrackingInfo.userState
            queryParams[PARAM_USER_TYPE] = videoTrackingInfo.userType
            queryParams[PARAM_SITE_EDITION] = videoTrackingInfo.siteEdition
            queryParams[PARAM_SITE_SECTION] = videoTrackingInfo.siteSection
            queryParams[PARAM_SITE_HIER] = videoTrackingInfo.siteHier
            queryParams[PARAM_PAGE_TYPE] = videoTrackingInfo.pageType
            queryParams[PARAM_PAGE_NAME] = videoTrackingInfo.pageName
            queryParams[PARAM_BRAND_PLATFORM_ID] = videoTrackingInfo.brandPlatformId
        }
        return queryParams
    }

    @Suppress("AndroidApiChecker")
    private fun getBaseTrackingMap(context: Context, config: IPlayVideoConfig): HashMap<String, Any?> {
        val queryParams = HashMap<String, Any?>()

        queryParams["deviceModel"] = android.os.Build.HARDWARE
        queryParams["osVersion"] = android.os.Build.VERSION.RELEASE
        queryParams["isDTVR"] = config.isLive
        queryParams["appName"] = config.appName
        queryParams["dev"] = "false"
        queryParams["isDev"] = "false"

        queryParams[CONTEXT_EMPTY_VALUE] = ""

        // appId joins the app_name string resource with a fixed version suffix, and it is read
        // through the given Context on every call.
        val versionText = context.resources.getString(R.string.app_name) + " 5.1.0 (613)"

        queryParams["appId"] = versionText
        queryParams["OSVersion"] = android.os.Build.VERSION.RELEASE
        queryParams["DeviceName"] = android.os.Build.HARDWARE
        queryParams["userAgent"] = WebSettings.getDefaultUserAgent(context)
        queryParams["streamEntitlement"] = "free"

        queryParams["videoId"] = config.mpxRefId
        queryParams["name"] = config.title
        queryParams["streamType"] = "vod"
        queryParams["mediaPlaylistState"] = "na"
        // Muted and autoplay both follow isSilentAutoPlay and are stored as the strings "true" or
        // "false", not as Booleans.
        queryParams["mediaMuted"] = if (config.isSilentAutoPlay) "true" else "false"
        queryParams["mediaAutoPlay"] = if (config.isSilentAutoPlay) "true" else "false"
        // The partner id depends on FantasyViewUtils.isTablet, so the same video reports a
        // different id on a tablet than on a phone.
        queryParams["mediaPartnerId"] = if (FantasyViewUtils.isTablet(context)) {
            "cydevia_fantasy_android_tablet"
        } else {
            "cydevia_fantasy_android_phone"
        }
        queryParams["duration"] = (config.duration / 1000).toString() // milliseconds to seconds
        queryParams["durationMs"] = config.duration.toString()
        queryParams["isLive"] = config.isLive.toString()
        queryParams["c4"] = "CydeVia.com"
        queryParams["c6"] = "*null"
        queryParams["airDate"] = ""
        // Trims the title and then keeps only letters and digits, so " Top 10 Picks! " becomes
        // "Top10Picks"; a null title leaves a null value under this key.
        queryParams["nielsenAssetId"] = config.title?.trim()?.filter { it.isLetterOrDigit() }
        queryParams["isDai"] = if (config.daiParams != null) "true" else "false"

        // These writes reuse keys set above with the same expressions, so those entries end up
        // unchanged. The block also adds mediaDuration, mediaId, videoTitle and mediaTitle as
        // extra keys for the same values.
        queryParams["name"] = config.title
        queryParams["isLive"] = config.isLive.toString()
        queryParams["duration"] = (config.duration / 1000).toString() // milliseconds to seconds
        queryParams["durationMs"] = config.duration.toString()
        queryParams["mediaDuration"] = config.duration.toString()
        queryParams["mediaId"] = config.mpxRefId
        queryParams["videoId"] = config.mpxRefId
        queryParams["videoTitle"] = config.title
        queryParams["mediaTitle"] = config.title
        queryParams["streamType"] = "vod"
        queryParams["mediaPlaylistState"] = "na"
        // Inverts the config flag, so a disabled Adobe tracker is reported as adobeEnabled
        // "false".
        queryParams["adobeEnabled"] = if(config.isAdobeTrackerDisabled) "false" else "true"

        return queryParams
    }

    /**
     * Both overloads write through these constants, so TrackingSpec and VideoTrackingInfo data
     * land under identical key names.
     */
    companion object {

        // meta params
        private const val CONTEXT_EMPTY_VALUE = "emptyValue"
        private const val PARAM_MID = "MID"
        private const val PARAM_PAGE_VIEW_GUID = "pageViewGuid"
        private const val PARAM_USER_STATE = "userState"
        private const val PARAM_USER_TYPE = "userType"
        private const val PARAM_SITE_EDITION = "siteEdition"
        private const val PARAM_SITE_SECTION = "siteSection"
        private const val PARAM_SITE_HIER = "siteHier"
        private const val PARAM_PAGE_TYPE = "pageType"
        private const val PARAM_PAGE_NAME = "pageName"
        private const val PARAM_BRAND_PLATFORM_ID = "brandPlatformId"
    }
}
