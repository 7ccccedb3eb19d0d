/*
 * Holds every setting a video player needs for one playback and carries it between Android
 * components as a Parcelable. The companion's build fills a fresh instance in a fixed order: app
 * and tracking flags first, then video details, then custom ad params, then FreewheelParams, which
 * reads the duration set earlier. writeToParcel and the Parcel constructor mirror each other field
 * by field, so a new field must go in at the same position in both. updatePageViewGuid belongs
 * after build, because build clears customAdParams.
 */
package com.renvivex.sports.fantasy.ui.video

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.video.Video
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.FantasyViewUtils
import com.renvivex.sports.fantasy.util.PrivacyUtil
import com.renvivex.sports.fantasy.util.getPreferredVideoUrl
import com.renvivex.sports.fantasy.util.parseBoolean
import com.cydevia.uvpvideowrapper.DAIParams
import com.cydevia.uvpvideowrapper.FreewheelParams
import com.cydevia.uvpvideowrapper.IPlayVideoConfig

/**
 * Pojo for configuring playback of a video.  This wraps the items used by the Video Player and various tracking/analytics libraries.
 */
data class PlayVideoConfigImpl(

    override var adTagPartnerValue: String? = null,
    override var adTagUrl: String? = null,
    override var advertisingId: String? = null,
    override var appName: String? = null,
    override var appVersion: String? = null,
    override var customAdParams: MutableMap<String, String?> = mutableMapOf(),
    override var daiParams: DAIParams? = null,
    override var duration: Long = 0L,
    override var freewheelParams: FreewheelParams? = null,
    override var isAdobeTrackerDisabled: Boolean = false,
    override var isAllTrackingDisabled: Boolean = false,
    override var isLimitAdTrackingEnabled: Boolean = false,
    override var isLive: Boolean = false,
    override var isPreRollAdAllowed: Boolean = true,
    override var isSilentAutoPlay: Boolean = false,
    override var jwtToken: String? = null,
    override var mpxRefId: String? = null,
    override var publisherProvidedId: String? = null,
    override var seekToPosition: Int = 0,
    override var title: String? = null,
    override var videoSourceId: String? = null,
    override var videoUrl: String? = null,
    override var wideVineLicenseUrl: String? = null) : IPlayVideoConfig, Parcelable {


    /**
     * Delegating to this() runs the primary constructor and the class-body property initializers
     * first, so the two URL properties hold their defaults until the reads below overwrite them.
     */
    constructor(parcel: Parcel) : this() {

        // Fields are read in the same order writeToParcel writes them; null strings for non-null fields become ""
        videoUrl = parcel.readString()
        title = parcel.readString()
        mpxRefId = parcel.readString()
        duration = parcel.readLong()
        // Booleans travel as single bytes, and any nonzero byte reads as true, which matches the 1
        // or 0 that writeToParcel writes.
        isSilentAutoPlay = parcel.readByte() != 0.toByte()
        isLive = parcel.readByte() != 0.toByte()
        isPreRollAdAllowed = parcel.readByte() != 0.toByte()
        // The parameter type's class loader is passed so the nested Parcelable can be rebuilt, and
        // a null written there reads back as null.
        freewheelParams = parcel.readParcelable(FreewheelParams::class.java.classLoader)
        seekToPosition = parcel.readInt()
        videoSourceId = parcel.readString()
        appName = parcel.readString()
        appVersion = parcel.readString()
        urlToLoadUvpConfigJson = parcel.readString().orEmpty()
        adTagPartnerValue = parcel.readString()
        isLimitAdTrackingEnabled = parcel.readByte() != 0.toByte()
        advertisingId = parcel.readString()
        publisherProvidedId = parcel.readString()
        adTagUrl = parcel.readString()
        daiParams = parcel.readParcelable(DAIParams::class.java.classLoader)
        jwtToken = parcel.readString()
        wideVineLicenseUrl = parcel.readString()
        tealiumTrackingConfigUrl = parcel.readString().orEmpty()
        isAdobeTrackerDisabled = parcel.readByte() != 0.toByte()
        isAllTrackingDisabled = parcel.readByte() != 0.toByte()
        // The map is read last because its leading count decides how many more strings are
        // consumed, and the result replaces the empty default map.
        customAdParams = unParcelAdMap(parcel)
    }

    // PROD Tealium and UVP config URLs by default
    override var tealiumTrackingConfigUrl: String = "https://tags.tiqcdn.com/utag/acme/acme-android/prod/utag.js"

    override var urlToLoadUvpConfigJson: String = "https://www.acme.example/api/content/video/config/?cfg=fantasy_app_android_uvp_v1&env=prod"

    /*
     * Add the vguid param to our custom ad params.
     */
    fun updatePageViewGuid(pageViewGuid: String?) {
        // A null guid is stored here but dropped once the config is parcelled, since parcelMap
        // keeps only String values; calling build afterwards would also wipe it.
        customAdParams[AD_PARAM_VGUID] = pageViewGuid
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(videoUrl)
        dest.writeString(title)
        dest.writeString(mpxRefId)
        dest.writeLong(duration)
        dest.writeByte(if (isSilentAutoPlay) 1 else 0.toByte())
        dest.writeByte(if (isLive) 1 else 0.toByte())
        dest.writeByte(if (isPreRollAdAllowed) 1 else 0.toByte())
        dest.writeParcelable(freewheelParams, flags)
        dest.writeInt(seekToPosition)
        dest.writeString(videoSourceId)
        dest.writeString(appName)
        dest.writeString(appVersion)
        dest.writeString(urlToLoadUvpConfigJson)
        dest.writeString(adTagPartnerValue)
        dest.writeByte(if (isLimitAdTrackingEnabled) 1 else 0.toByte())
        dest.writeString(advertisingId)
        dest.writeString(publisherProvidedId)
        dest.writeString(adTagUrl)
        dest.writeParcelable(daiParams, flags)
        dest.writeString(jwtToken)
        dest.writeString(wideVineLicenseUrl)
        dest.writeString(tealiumTrackingConfigUrl)
        dest.writeByte(if (isAdobeTrackerDisabled) 1 else 0.toByte())
        dest.writeByte(if (isAllTrackingDisabled) 1 else 0.toByte())
        parcelMap(dest, customAdParams)
    }

    /**
     * Zero signals that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Iterate the Map and write its length followed by the key-value pairs to the Parcel.
     * Only entries with String values are written.
     */
    private fun parcelMap(dest: Parcel, map: Map<String, *>?) {
        if (map == null) {
            dest.writeInt(0)
        } else {
            // Non-String values, including null, are filtered out before counting, so the written
            // count equals the pairs that follow; for example {description_url=x, vguid=null}
            // writes count 1 and one pair.
            val mapOfStrings: MutableMap<String?, Any?> = HashMap()
            for (key in map.keys) {
                val value = map[key]
                if (value is String) {
                    mapOfStrings[key] = value
                }
            }
            dest.writeInt(mapOfStrings.size)
            // HashMap iteration order is arbitrary, which does no harm because each key is written
            // directly before its own value.
            for (key in mapOfStrings.keys) {
                dest.writeString(key)
                dest.writeString(mapOfStrings[key] as String?)
            }
        }
    }

    private fun unParcelAdMap(parcel: Parcel): HashMap<String, String?> {
        val hashMap: HashMap<String, String?> = HashMap<String, String?>()
        val size = parcel.readInt()
        // A zero count, as written for a null or empty map, yields an empty map with no further
        // reads.
        if (size == 0) {
            return hashMap
        }

        var key: String?
        var value: String?
        for (i in 0 until size) {
            key = parcel.readString()
            value = parcel.readString()
            // A pair with a null key or value is still read from the parcel, which keeps the read
            // position aligned, but it is not kept in the map.
            if (key != null && value != null) {
                hashMap[key] = value
            }
        }

        return hashMap
    }

    /**
     * Android rebuilds instances through a static field named CREATOR, and naming the companion
     * CREATOR exposes it under that name.
     */
    companion object CREATOR : Parcelable.Creator<PlayVideoConfigImpl> {
        const val UVP_CONFIG_PROD = "https://www.acme.example/api/content/video/config/?cfg=fantasy_app_android_uvp_v1&env=prod"
        const val UVP_CONFIG_QA = "https://www.acme.example/api/content/video/config/?cfg=fantasy_app_android_uvp_v1&env=qa"
        const val PARTNER_VALUE_PHONE = "acme_android_phone"
        const val PARTNER_VALUE_TABLET = "acme_android_tablet"
        const val PARAM_KEY_DESCRIPTION_URL = "description_url"
        private const val AD_PARAM_VGUID = "vguid"
        private const val FW_CSID_VOD_TABLET = "acme_mobile_androidtablet_vod"
        private const val FW_CSID_VOD_PHONE = "acme_mobile_androidphone_vod"
        private const val APP_NAME = "AcmeAndroidApp"
        private const val AD_TAG_PARTNER_VALUE_PHONE = "acme_android_phone_app"
        private const val AD_TAG_PARTNER_VALUE_TABLET = "acme_android_tablet_app"
        private const val FW_NIELSEN_APP_ID = "NIELSEN_APP_ID_PLACEHOLDER"

        fun build(context: Context, fantasySharedPref: FantasySharedPref, video: Video): PlayVideoConfigImpl {

            // The tablet check picks between the tablet and phone ad tag partner values below.
            val isTablet = FantasyViewUtils.isTablet(context)

            return PlayVideoConfigImpl().apply {

                appName =
                    APP_NAME
                appVersion = "5.1.0"
                seekToPosition = 0
                advertisingId = fantasySharedPref.advertisingId

                // Ad tracking is limited if any one of three conditions holds: the stored
                // preference asks for it, marketing and ad SDKs are off, or the user is under 18.
                isLimitAdTrackingEnabled =
                    fantasySharedPref.limitAdTracking || !PrivacyUtil.areMarketingAndAdsSdksEnabled() || PrivacyUtil.isUserUnder18(
                        fantasySharedPref
                    )
                isAdobeTrackerDisabled = !PrivacyUtil.canUseAdobe()
                isAllTrackingDisabled = !PrivacyUtil.canUseAdobe()

                adTagPartnerValue =
                    if (isTablet) AD_TAG_PARTNER_VALUE_TABLET else AD_TAG_PARTNER_VALUE_PHONE
                // The order matters: addFreewheelParams divides the duration set by
                // addVideoDetails, so running it first would send zero seconds, and
                // addCustomAdParams replaces whatever map the instance held.
                addVideoDetails(video, this)
                addCustomAdParams(this)
                addFreewheelParams(context, fantasySharedPref, this)
            }
        }

        private fun addVideoDetails(video: Video, playVideoConfigImpl: PlayVideoConfigImpl?) {
            val preferredVideoUrl = video.getPreferredVideoUrl()
            // The video's duration is taken as seconds and stored as milliseconds, so "90" becomes
            // 90000, and a value that is not a Long falls back to 0.
            val duration = FantasyDataUtils.defaultIfNotLong(video.duration, 0L) * 1000
            val flag = video.flag
            val isLive = parseBoolean(flag?.live)

            // These are always populated...
            playVideoConfigImpl?.videoUrl = preferredVideoUrl
            playVideoConfigImpl?.duration = duration
            playVideoConfigImpl?.title = video.title
            playVideoConfigImpl?.isLive = isLive

            // DAI params are only populated when present
            val ad = video.ad
            // mpxRefId is set even without an ad block, in which case it becomes null.
            playVideoConfigImpl?.mpxRefId = ad?.mpxRefId
            // Without a dai block, daiParams keeps its null default; when the block is present,
            // missing DAI strings become empty strings and the autoplay value passes through
            // unchanged.
            ad?.dai?.let { dai ->
                playVideoConfigImpl?.daiParams = DAIParams(
                    daiAssetKey = dai.daiAssetKey.orEmpty(),
                    daiContentSourceId = dai.daiIu.orEmpty(),
                    daiVideoId = dai.daiOt.orEmpty(),
                    daiApiKey = dai.daiOv.orEmpty(),
                    daiAutoplay = dai.daiApto
                )
            }
        }

        private fun addCustomAdParams(playVideoConfigImpl: PlayVideoConfigImpl?) {
            // Add custom ad params
            val customAdParams = HashMap<String, String?>()
            customAdParams[PARAM_KEY_DESCRIPTION_URL] = "https://www.acme.example"

            // Replace the existing custom ad params of this instance.
            playVideoConfigImpl?.customAdParams?.clear()
            playVideoConfigImpl?.customAdParams?.putAll(customAdParams)
        }

        private fun addFreewheelParams(context: Context, fantasySharedPref: FantasySharedPref, playVideoConfigImpl: PlayVideoConfigImpl?) {
            val isTablet = FantasyViewUtils.isTablet(context)

            // VOD site section
            val csid = if (isTablet) {
                FW_CSID_VOD_TABLET
            } else {
                FW_CSID_VOD_PHONE
            }

            val under18 = PrivacyUtil.isUserUnder18(fantasySharedPref)
            // The !! requires a non-null config, which build always supplies, and the duration
            // goes back to whole seconds, so 90000 ms gives 90.
            val freewheelParams = FreewheelParams.build(
                csid = csid,
                isUserUnder18 = under18,
                authFingerprint = fantasySharedPref.fmsParams,
                nielsenAppId = FW_NIELSEN_APP_ID,
                durationInSeconds = (playVideoConfigImpl!!.duration / 1000).toInt()
            )
            freewheelParams.keyValuesAndCustomParams["_fw_us_privacy"] =
                PrivacyUtil.getUsPrivacyValue()
            freewheelParams.keyValuesAndCustomParams["gpp"] = PrivacyUtil.getGppString()
            freewheelParams.keyValuesAndCustomParams["gpp_sid"] = PrivacyUtil.getGppSid()
            // The consent string is added only in a TCF region, while _fw_gdpr is always set, to
            // "1" in that region and "0" elsewhere.
            if (PrivacyUtil.isTcfRegion()) {
                freewheelParams.keyValuesAndCustomParams["_fw_gdpr_consent"] = PrivacyUtil.getTcf()
            }
            freewheelParams.keyValuesAndCustomParams["_fw_gdpr"] =
                if (PrivacyUtil.isTcfRegion()) "1" else "0"
            // Sends "1" as the limited ad tracking flag for users under 18 or when marketing and
            // ad SDKs are disabled, and "0" otherwise.
            freewheelParams.keyValuesAndCustomParams["_fw_is_lat"] =
                if (under18 || !PrivacyUtil.areMarketingAndAdsSdksEnabled()) "1" else "0"

            // Assigned last so the config only receives the params once all privacy keys are in
            // place.
            playVideoConfigImpl.freewheelParams = freewheelParams
        }

        /**
         * Delegates to the Parcel constructor, which reads fields back in the order writeToParcel
         * wrote them.
         */
        override fun createFromParcel(parcel: Parcel): PlayVideoConfigImpl {
            return PlayVideoConfigImpl(parcel)
        }

        override fun newArray(size: Int): Array<PlayVideoConfigImpl?> {
            // Parcelable.Creator requires this for typed arrays, and every slot starts as null.
            return arrayOfNulls(size)
        }
    }
}
