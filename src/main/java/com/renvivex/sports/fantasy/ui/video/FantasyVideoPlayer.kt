/*
 * Assembles a video playback configuration and an analytics bundle through a builder, then hands
 * both to VideoActivity to play. The Builder's init fills a PlayVideoConfigImpl with app identity,
 * advertising and privacy flags and a partner value based on device size. Its chaining setters add
 * the title, duration, URL, reference id, live flag and analytics context. build() derives the ad
 * parameters from the duration and privacy preferences, then wraps the config, context and bundle
 * in a player whose play() launches the activity.
 */
package com.renvivex.sports.fantasy.ui.video

import android.content.Context
import android.os.Bundle

import androidx.preference.PreferenceManager

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.util.FantasySharedPref
import com.renvivex.sports.fantasy.util.PrivacyUtil
import com.renvivex.sports.fantasy.util.omniture.OmnitureData
import com.cydevia.uvpvideowrapper.FreewheelParams
import com.cydevia.uvpvideowrapper.IPlayVideoConfig

/**
 * A video player wrapper
 */
class FantasyVideoPlayer private constructor(var mVideoConfig: IPlayVideoConfig,
                                             var mContext: Context,
                                             var omnitureContextData: Bundle) {

    /**
     * The ad site-section ids and the ad tag partner values come in phone and tablet pairs, and
     * the is_tablet_size boolean resource picks which one of each pair is used.
     */
    companion object {
        private const val FW_CSID_VOD_PHONE = "vcbs_cbssportsfantasy_mobile_androidphone_vod"
        private const val FW_CSID_VOD_TABLET = "vcbs_cbssportsfantasy_mobile_androidtablet_vod"

        private const val FW_NIELSEN_APP_ID = "YOUR_NIELSEN_APP_ID"

        private const val AD_TAG_PARTNER_VALUE_TABLET = "cydevia_fantasy_android_tablet_app"
        private const val AD_TAG_PARTNER_VALUE_PHONE = "cydevia_fantasy_android_phone_app"

        const val UVP_CONFIG_QA = "https://www.video-config.example/api/content/video/config/?cfg=fantasy_app_android_uvp_v1&env=qa"
        const val UVP_CONFIG_PROD = "https://www.video-config.example/api/content/video/config/?cfg=fantasy_app_android_uvp_v1&env=prod"

        const val PARTNER_VALUE_PHONE = "cydevia_fantasy_android_phone"
        const val PARTNER_VALUE_TABLET = "cydevia_fantasy_android_tablet"

        const val PARAM_KEY_DESCRIPTION_URL = "description_url"
    }

    /**
     * Each call launches the activity again with the same config and bundle, because the player
     * holds no playback state of its own.
     */
    fun play() {
        VideoActivity.launchActivity(mContext, mVideoConfig, omnitureContextData)
    }

    /**
     * The private constructor makes this builder the only way to obtain a player.
     */
    class Builder(private val mContext: Context) {
        private val mConfig: IPlayVideoConfig
        /**
         * Collects analytics context entries, and build() passes this same Bundle instance to the
         * player.
         */
        private val omnitureContextData = Bundle()

        /**
         * Preferences, privacy checks and device size are read once here, so this builder does not
         * see later changes to them.
         */
        init {
            val prefs = FantasySharedPref(mContext)
            val isTablet = mContext.resources.getBoolean(R.bool.is_tablet_size)
            mConfig = PlayVideoConfigImpl().apply {
                appName = "CydeViaFantasyAndroidApp"
                appVersion = "4.25.32+250717"
                seekToPosition = 0     // start at the beginning when launched

                advertisingId = prefs.advertisingId
                // Limit ad tracking if it's set in the prefs or if marketing and ads SDKs are disabled
                isLimitAdTrackingEnabled = prefs.limitAdTracking || !PrivacyUtil.areMarketingAndAdsSdksEnabled()
                // We disable the Adobe tracker if Adobe can't be used
                isAdobeTrackerDisabled = !PrivacyUtil.canUseAdobe()
                // We disable all trackers if Adobe is disabled
                isAllTrackingDisabled = !PrivacyUtil.canUseAdobe()

                // Partner value for the ad tag, depending on the device size
                adTagPartnerValue = if (isTablet) {
                    AD_TAG_PARTNER_VALUE_TABLET
                } else {
                    AD_TAG_PARTNER_VALUE_PHONE
                }
            }
        }

        fun title(title: String?): Builder {
            mConfig.title = title
            return this
        }

        /**
         * This must be called before build() to affect the ad request, because addFreewheelParams
         * reads the duration only at that point.
         */
        fun duration(durationInMillis: Long): Builder {
            mConfig.duration = durationInMillis
            return this
        }

        fun contentUrl(url: String?): Builder {
            mConfig.videoUrl = url
            return this
        }

        fun mpxRefId(mpxRefId: String?): Builder {
            mConfig.mpxRefId = mpxRefId
            return this
        }

        /**
         * A null argument leaves the bundle untouched and does not add the playlist state entry
         * either.
         */
        fun omnitureData(analyticsData: OmnitureData?): Builder {
            analyticsData?.let { data ->
                // Drop entries with null keys or values
                val omnitureDataMap = data.contextData
                    .filter { it.key != null && it.value != null }
                    .mapKeys { it.key as String }
                    .mapValues { it.value as Any }
                    .toMutableMap()
                // Each entry that survived the filter is stored in the Bundle under its own key as
                // a String.
                for (key in omnitureDataMap.keys) {
                    omnitureDataMap[key]?.let { value ->
                        omnitureContextData.putString(key, value as String)
                    }
                }
                // This is written after the loop, so it replaces any context entry that has the
                // same key.
                omnitureContextData.putString("mediaPlaylistState", "na")
            }

            return this
        }

        fun isLive(isLive: Boolean): Builder {
            mConfig.isLive = isLive
            return this
        }

        /**
         * Ad parameters are derived here rather than in the setters, so they use the final
         * duration whatever order the setters were called in.
         */
        fun build(): FantasyVideoPlayer {
            addFreewheelParams()
            return FantasyVideoPlayer(mConfig, mContext, omnitureContextData)
        }

        private fun addFreewheelParams() {
            val prefs = FantasySharedPref(mContext)
            val isPaid = false
            // The tablet check is repeated here because the builder does not keep the value it
            // read in init.
            val csid = if (mContext.resources.getBoolean(R.bool.is_tablet_size)) FW_CSID_VOD_TABLET else FW_CSID_VOD_PHONE
            // Integer division truncates, so 90500 ms becomes 90 seconds and 999 ms becomes 0.
            val durationInSec = (mConfig.duration / 1000).toInt()
            val freewheelParams = FreewheelParams.build(csid, isPaid, prefs.getFmsParams(), FW_NIELSEN_APP_ID, durationInSec)
            val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(mContext)
            // This key is always written, even when the preference is missing, and the elvis
            // fallback also covers a stored null.
            freewheelParams.keyValuesAndCustomParams["_fw_us_privacy"] = sharedPrefs.getString("IABUSPrivacy_String", "") ?: ""

            // Add Global Privacy Platform (GPP) string and sid if available
            PrivacyUtil.getGppString()?.let {
                freewheelParams.keyValuesAndCustomParams["gpp"] = it
            }
            PrivacyUtil.getGppSid()?.let {
                freewheelParams.keyValuesAndCustomParams["gpp_sid"] = it
            }

            // This replaces any params set earlier, so calling build() again rebuilds them from
            // the current builder state.
            mConfig.freewheelParams = freewheelParams
        }
    }
}
