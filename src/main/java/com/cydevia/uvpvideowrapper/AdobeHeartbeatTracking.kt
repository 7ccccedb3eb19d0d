/*
 * Forwards player events to an Adobe media heartbeat tracker. initialize stores the player id and
 * reads whether tracking is disabled from the session's video config. start builds a
 * MediaHeartbeatConfig from the "SiteCatalyst" module and that config, then creates the heartbeat.
 * send turns numeric event types and subtypes into heartbeat calls, and does nothing until start
 * has created a heartbeat or after stop has cleared it. Flags make sure the session start,
 * complete and session end are each reported at most once, and an inner delegate gives the
 * heartbeat the playhead through the stored player id.
 */
package com.cydevia.uvpvideowrapper

import android.content.Context
import com.adobe.primetime.va.simple.MediaHeartbeat
import com.adobe.primetime.va.simple.MediaHeartbeatConfig
import com.adobe.primetime.va.simple.MediaObject
import com.galsavio.android.uvp.player.config.ConfigManager
import com.galsavio.android.uvp.player.config.dao.Module
import com.galsavio.android.uvp.player.dao.UVPEvent
import com.galsavio.android.uvp.player.track.dao.TrackerInterface
import com.galsavio.android.uvp.player.uvp_api.UVPAPI
import java.util.concurrent.TimeUnit

class AdobeHeartbeatTracking : TrackerInterface {

    /**
     * Set by onTrackSessionEnd and reset only in start, so each started session reports its end at
     * most once, whether it arrives through DONE, DESTROY or stop.
     */
    private var hasTrackedSessionEnd: Boolean = false
    private var hasTrackedComplete: Boolean = false
    private var mediaHeartbeat: MediaHeartbeat? = null
    /**
     * Cached by start and read by the channel getter and buildVideoMetaData; while null, metadata
     * is empty and channel is "".
     */
    private var adobeHbUvpConfigModule: Module? = null
    /**
     * Reset in initialize, not in start, so a second start without a new initialize ignores
     * further init events.
     */
    private var hasHandledInitEvent: Boolean = false
    /**
     * Assigned only in initialize, and only when the session has video config metadata; otherwise
     * it keeps its earlier value, false at first.
     */
    private var disabled: Boolean = false

    /**
     * Set by initialize; used to find the current ad, the in-ad state and the playback position,
     * each of which is skipped while it is null.
     */
    private var playerId: String? = null

    // metadata
    private var videoId: String? = null
    /**
     * videoId and videoTitle are filled by buildVideoMetaData during the init event and then read
     * by createMediaObject in the same branch.
     */
    private var videoTitle: String? = null

    /**
     * Returns true on every path that returns, even when nothing was tracked; event and subtype
     * numbers not matched below are ignored.
     */
    override fun send(uvpEvent: UVPEvent, parameterMap: Map<String, Any>): Boolean {
        Logger.v(TAG, "send $uvpEvent")
        // The heartbeat is null before start, after stop, after a failed start, or when start
        // found no module.
        if (disabled || mediaHeartbeat == null) {
            return true
        }
        try {
            when (uvpEvent.type) {
                // init
                7 -> {

                    Logger.d(TAG, "Init $hasHandledInitEvent")

                    // Repeated init events are dropped, so a session start is sent only once per
                    // initialize.
                    if (hasHandledInitEvent) {
                        return true
                    }
                    hasHandledInitEvent = true
                    // Must run before the media object is built, because it sets videoId and
                    // videoTitle. It can throw through checkConfigParams; the catch below then
                    // skips the session start, and since the flag is already set, later init
                    // events do not retry.
                    val metadata = buildVideoMetaData(
                        UVPAPI.getInstance().sessionData.getCustomMetadata(
                            "metadataKeyVideoConfig"
                        )
                    )
                    // Stays -1.0 only for VOD content without a PlayVideoConfig.
                    var videoLength: Double = -1.0
                    val videoConfig = UVPAPI.getInstance().sessionData.getCustomMetadata(
                        "metadataKeyVideoConfig"
                    ) as? PlayVideoConfig

                    // A PlayVideoConfig's isLive takes precedence; the snapshot's liveFlag is used
                    // only when the metadata is not a PlayVideoConfig.
                    val type = if (videoConfig != null){
                        if(videoConfig.isLive){
                            "live"
                        } else {
                            "vod"
                        }
                    } else {
                        if (uvpEvent.snapshot.liveFlag) {
                            "live"
                        } else {
                            "vod"
                        }
                    }


                    if (type == "live") {
                        // live content is reported with a constant length
                        videoLength = LIVE_CONTENT_LENGTH.toDouble()
                    } else if (videoConfig != null) {
                        // Duration is in milliseconds and is truncated to whole seconds, for
                        // example 90500 ms becomes 90.0.
                        videoLength = java.util.concurrent.TimeUnit.MILLISECONDS.toSeconds(videoConfig.duration)
                            .toDouble()
                    }

            		val mediaObject: MediaObject = MediaHeartbeat.createMediaObject(videoTitle, videoId, videoLength, type)
            		mediaObject.setValue("media_standard_content_metadata", HashMap<String, String>())

                    // The session start is followed at once by trackPlay, so the heartbeat treats
                    // playback as running from the init event onward.
                    mediaHeartbeat?.trackSessionStart(mediaObject, metadata)
                    mediaHeartbeat?.trackPlay()
                }
                // play video
                12 -> {
                    when (uvpEvent.subType) {
                        // user play
                        3 -> {
                            mediaHeartbeat?.trackPlay()
                            Logger.d(TAG, "User Play")
                        }
                        // user pause
                        4 -> {
                            mediaHeartbeat?.trackPause()
                            Logger.d(TAG, "User Pause")
                        }
                        // seek
                        5 -> {
                            // Start and complete are sent back to back, so a seek is reported with
                            // no measured duration.
                            mediaHeartbeat?.trackEvent(MediaHeartbeat.Event.SeekStart, null, null)
                            mediaHeartbeat?.trackEvent(MediaHeartbeat.Event.SeekComplete, null, null)
                            Logger.d(TAG, "User Seek")
                        }
                    }
                }

                // done
                10 -> {
                    Logger.v(TAG, "EVENT_DONE")
                    // both a complete and a session end are sent when a video ends
                    onTrackComplete()
                    onTrackSessionEnd()
                }

                // destroy
                15 -> {
                    Logger.v(TAG, "EVENT_DESTROY")
                    // Ends the session without a complete if DONE never arrived.
                    onTrackSessionEnd()
                }
                // player error
                9 -> {
                    val uvpError = uvpEvent.error
                    // Only errors whose errorClass is 100 reach the heartbeat; all others are only
                    // logged.
                    if (uvpError != null && uvpError.errorClass == 100) {
                        val playerId = playerId
                        if (playerId != null && UVPAPI.getInstance().isInAd(playerId)) {
                            // An ad that is playing when the error occurs is closed with AdSkip
                            // before the error is reported.
                            mediaHeartbeat?.trackEvent(MediaHeartbeat.Event.AdSkip, null, null)
                        }
                        // The text looks like "Application Error: class java.io.IOException
                        // timeout", and a null message appears as "null".
                        mediaHeartbeat?.trackError(
                            "Application Error: " + uvpError.exception.javaClass.toString() + " " + uvpError.exception.message
                        )
                    }
                    Logger.d(TAG, "Error")
                }

                // ad
                1 -> when (uvpEvent.subType) {
                    // ad start
                    1 -> {
                        val playerId = playerId
                        if (playerId != null) {
                            val playerAd = UVPAPI.getInstance().getCurrentAd(playerId)
                            if (playerAd != null) {
                                // The ad break takes the ad's title as its name, podPos as its
                                // position and startTime as its start time.
                                val adBreak = MediaHeartbeat.createAdBreakObject(
                                    playerAd.title, playerAd.podPos, playerAd.startTime
                                )
                                // Length is endTime minus startTime, for example start 30 and end
                                // 45 gives 15.
                                val ad = MediaHeartbeat.createAdObject(
                                    playerAd.title, playerAd.adId,
                                    playerAd.podPos,
                                    playerAd.endTime - playerAd.startTime
                                )
                                val contextData = HashMap<String, String>()
                                ad.setValue("media_standard_ad_metadata", HashMap<String, String>())
                                // The break start must come before the ad start, and both are sent
                                // together for each ad.
                                mediaHeartbeat?.trackEvent(MediaHeartbeat.Event.AdBreakStart, adBreak, null)
                                mediaHeartbeat?.trackEvent(MediaHeartbeat.Event.AdStart, ad, contextData)
                                Logger.d(TAG, "Ad Start")
                            }
                        }
                    }
                    // ad skip
                    20 -> {
                        // A skip sends only AdSkip and closes no ad break.
                        mediaHeartbeat?.trackEvent(MediaHeartbeat.Event.AdSkip, null, null)
                        Logger.d(TAG, "Ad Skip")
                    }
                    // ad end
                    2 -> {
                        // Ad end closes the ad and then its break, pairing with the two starts
                        // sent at ad start.
                        mediaHeartbeat?.trackEvent(MediaHeartbeat.Event.AdComplete, null, null)
                        mediaHeartbeat?.trackEvent(MediaHeartbeat.Event.AdBreakComplete, null, null)
                        Logger.d(TAG, "Ad End")
                    }
                }

                // content
                2 -> when (uvpEvent.subType) {
                    // Content start and end are only logged; no heartbeat call is made for them.
                    1 -> {
                        Logger.d(TAG, "Content Start")
                    }
                    2 -> {
                        Logger.d(TAG, "Content End")
                    }
                }

                // buffer
                6 -> when (uvpEvent.subType) {
                    // Buffer subtypes 1 and 2 map to buffer start and complete; other subtypes are
                    // ignored.
                    1 -> {
                        mediaHeartbeat?.trackEvent(MediaHeartbeat.Event.BufferStart, null, null)
                    }
                    2 -> {
                        mediaHeartbeat?.trackEvent(MediaHeartbeat.Event.BufferComplete, null, null)
                    }
                }

            }
        } catch (e: Exception) {
            // Failed casts, checkConfigParams errors and heartbeat exceptions are logged here, and
            // send still returns true.
            Logger.w(TAG, e)
        }

        return true
    }


    /**
     * Reflects disabled as set by the last initialize: when disabled, it returns an empty list and
     * asks for no events.
     */
    override fun getEventSubscriptions(): MutableList<Int> {

        val eventSubscriptions = ArrayList<Int>()
        if (disabled) {
            return eventSubscriptions
        }
        // init, buffer, destroy, play video, ad, content, player error, done
        eventSubscriptions.add(7)
        eventSubscriptions.add(6)
        eventSubscriptions.add(15)
        eventSubscriptions.add(12)
        eventSubscriptions.add(1)
        eventSubscriptions.add(2)
        eventSubscriptions.add(9)
        eventSubscriptions.add(10)

        return eventSubscriptions
    }

    override fun runInMainThread(): Boolean {
        return false
    }

    override fun initialize(playerId: String, context: Context) {
        Logger.v(TAG, "initialize")
        this.playerId = playerId
        hasHandledInitEvent = false

        // The metadata is fetched twice. The cast is reached only when the value is non-null.
        if (UVPAPI.getInstance().sessionData.getCustomMetadata("metadataKeyVideoConfig") != null) {
            disabled = (UVPAPI.getInstance().sessionData.getCustomMetadata(
                "metadataKeyVideoConfig"
            ) as PlayVideoConfig).isAdobeTrackingDisabled
        }
    }

    override fun start() {
        Logger.v(TAG, "start ")

        if (disabled) {
            Logger.v(TAG, "Adobe HB Tracking :" + if (disabled) "disabled" else "enabled")
            return
        }
        try {
            // Resetting the flags lets a new session report complete and session end again.
            hasTrackedSessionEnd = false
            hasTrackedComplete = false

            // If no "SiteCatalyst" module is found, no heartbeat is created and send stays a
            // no-op.
            val module = ConfigManager.getInstance().getModuleByName("", "SiteCatalyst")
            adobeHbUvpConfigModule = module
            if (module != null) {

                var ovp = "UVP Android Player"

                // checkConfigParams throws on missing or invalid heartbeat params. The catch at
                // the end of start logs it and leaves the heartbeat null.
                val videoConfig = UVPAPI.getInstance().sessionData.getCustomMetadata(
                    "metadataKeyVideoConfig"
                ) as PlayVideoConfig
                checkConfigParams(videoConfig)
                // A non-empty playerNameForDefaultTracking replaces the default ovp.
                val ovpOverride = videoConfig.playerNameForDefaultTracking
                if (!ovpOverride.isNullOrEmpty()) {
                    ovp = ovpOverride
                }
                val config = MediaHeartbeatConfig()
                config.trackingServer = getSafeModuleValue(module, HEARTBEAT_TRACKING_SERVER_TAG)
                // The channel getter reads adobeHbUvpConfigModule, which must already have been
                // assigned above.
                config.channel = channel
                config.appVersion = UVPAPI.getVersion()
                config.ovp = ovp
                config.playerName = videoConfig.adobeHeartBeatParams?.uvpUserName
                config.ssl = USE_SSL
                config.debugLogging = USE_VERBOSE_LOGGING

                // Created last, so any throw above leaves mediaHeartbeat null.
                mediaHeartbeat = MediaHeartbeat(CustomMediaHeartbeatDelegate(), config)
            }
        } catch (e: Exception) {
            Logger.w(TAG, e)
            destroy()
        }

    }

    /**
     * Returns the module's "brand" value, replaced by a non-empty channelOverride. For example,
     * brand "news" with override "sports" gives "sports", and with override "" gives "news".
     * Without a module it returns "".
     */
    private val channel: String
        get() {
            val adobeHbUvpConfigModule = adobeHbUvpConfigModule
            if (adobeHbUvpConfigModule != null) {
                var channel = getSafeModuleValue(adobeHbUvpConfigModule, CHANNEL_TAG)
                // Without session data, the brand value is returned unchanged.
                if (UVPAPI.getInstance().sessionData == null){
                    return channel
                }
                val playVideoConfig =
                    UVPAPI.getInstance().sessionData.getCustomMetadata("metadataKeyVideoConfig") as? PlayVideoConfig

                if (playVideoConfig != null) {

                    channel = (if (!playVideoConfig.adobeHeartBeatParams?.channelOverride.isNullOrEmpty()) {
                        playVideoConfig.adobeHeartBeatParams?.channelOverride
                    } else {
                        channel
                    }) ?: channel
                }
                return channel
            }
            return ""
        }

    /**
     * Ends the session, at most once, and then drops the heartbeat, so send does nothing until
     * another start.
     */
    override fun stop() {
        Logger.v(TAG, "stop ")
        onTrackSessionEnd()
        destroy()
    }

    override fun unload() {

    }

    /**
     * Only drops the reference; it does not end the session, so stop calls onTrackSessionEnd
     * first.
     */
    private fun destroy() {

        mediaHeartbeat = null
    }

    private fun buildVideoMetaData(customMetaData: Any): Map<String, String?> {
        val adobeHbUvpConfigModule = adobeHbUvpConfigModule
        if (adobeHbUvpConfigModule != null) {
            val metadata = HashMap<String, String?>()
            // Parameters that are missing or have null values are stored as "" by
            // getSafeModuleValue.
            metadata[SITE_CATALYST_RSID] = getSafeModuleValue(adobeHbUvpConfigModule, ACCOUNT_TAG)
            metadata[SITE_CATALYST_SITE_TYPE] = getSafeModuleValue(adobeHbUvpConfigModule, SITE_TYPE_TAG)
            metadata[SITE_CATALYST_SITE_EDITION] = getSafeModuleValue(adobeHbUvpConfigModule, EDITION_TAG)
            metadata[SITE_CATALYST_MEDIA_EDITION_ID] = MEDIA_EDITION_VALUE
            // siteSection reads the same "brand" parameter as channel, but ignores
            // channelOverride.
            metadata[SITE_CATALYST_SITE_SECTION] = getSafeModuleValue(adobeHbUvpConfigModule, CHANNEL_TAG)
            metadata[SITE_CATALYST_SITE_CODE] = getSafeModuleValue(adobeHbUvpConfigModule, SITE_CODE_TAG)

            metadata[SITE_CATALYST_ADOBE_PUB_ID] = getSafeModuleValue(
                adobeHbUvpConfigModule, SITE_CATALYST_ADOBE_PUB_ID_TAG
            )

            if (customMetaData is PlayVideoConfig) {
                val videoConfig = customMetaData

                checkConfigParams(videoConfig)
                metadata[SITE_CATALYST_MEDIA_PARTNER_ID] = videoConfig.adobeHeartBeatParams?.mediaPartnerName

                videoId = videoConfig.mpxRefId
                videoTitle = videoConfig.title

                // Context entries are added after the standard keys and overwrite any of them with
                // the same name; a null value is stored as the string "null".
                for (key in videoConfig.omnitureContextData.keys) {
                    metadata[key] = videoConfig.omnitureContextData[key].toString()
                }

                val nac = videoConfig.adobeHeartBeatParams?.networkAffiliateCode
                // stationCode is added only when the network affiliate code is non-empty.
                if (!nac.isNullOrEmpty()) {
                    metadata[SITE_CATALYST_STATION_CODE] = nac
                }
            }
            return metadata
        } else {
            Logger.w(TAG, "unable to build metadata from null adobeHbUvpConfigModule")
            // With no module, an empty map is returned and videoId and videoTitle are not set.
            return HashMap()
        }
    }

    /**
     * The flag is set even when nothing was sent, because the heartbeat was null or tracking
     * disabled, so that case also uses up the single session end.
     */
    private fun onTrackSessionEnd() {
        if (!hasTrackedSessionEnd) {
            if (mediaHeartbeat != null && !disabled) {
                mediaHeartbeat?.trackSessionEnd()
            }
        }
        hasTrackedSessionEnd = true
    }

    private fun onTrackComplete() {
        if (!hasTrackedComplete) {
            if (mediaHeartbeat != null && !disabled) {
                mediaHeartbeat?.trackComplete()
            }
        }
        hasTrackedComplete = true
    }

    /**
     * The heartbeat asks this delegate for the playhead while tracking.
     */
    private inner class CustomMediaHeartbeatDelegate : MediaHeartbeat.MediaHeartbeatDelegate {
        override fun getCurrentPlaybackTime(): Double {
            // Stays 0.0 when there is no player id, no video data, or the 602 value is not a Long.
            var position: Double = 0.0

            playerId?.let {
                val videoData = UVPAPI.getInstance().getVideoData(it)
                if (videoData != null) {
                    // 602: current position in milliseconds
                    val milliseconds = videoData.getMetadata(602) as? Long
                    if (milliseconds != null){
                        // Truncated to whole seconds, for example 12999 ms becomes 12.0.
                        position = java.util.concurrent.TimeUnit.MILLISECONDS.toSeconds(milliseconds).toDouble()
                    }
                }
            }
            return position
        }

        /**
         * No QoS object is supplied.
         */
        override fun getQoSObject(): MediaObject? {
            return null
        }
    }

    /**
     * Does nothing when disabled. Otherwise it throws RuntimeException for a null config, null
     * heartbeat params, or params whose isValidConfiguration is false.
     */
    private fun checkConfigParams(config: PlayVideoConfig?) {
        if (!disabled) {
            if (config == null || config.adobeHeartBeatParams == null || !config.adobeHeartBeatParams!!.isValidConfiguration()) {
                throw RuntimeException("Mandatory String resources not initialized.")
            }
        }
    }

    /**
     * Gives "" for a missing parameter or a null value, and otherwise the value's toString, so
     * callers never get null.
     */
    private fun getSafeModuleValue(module: Module, paramName: String): String {
        val parameter = module.getParameter(paramName)
        if (parameter != null) {
            val storedValue = parameter.value
            if (storedValue != null) {
                return storedValue.toString()
            }
        }
        return ""
    }

    companion object {

        private val TAG = AdobeHeartbeatTracking::class.java.getSimpleName()

        private const val SITE_CATALYST_RSID = "sitePrimaryRsid"
        private const val SITE_CATALYST_SITE_TYPE = "siteType"
        private const val SITE_CATALYST_SITE_EDITION = "siteEdition"
        private const val SITE_CATALYST_MEDIA_EDITION_ID = "mediaEditionId"
        private const val SITE_CATALYST_SITE_SECTION = "siteSection"

        private const val SITE_CATALYST_SITE_CODE = "siteCode"
        private const val SITE_CATALYST_MEDIA_PARTNER_ID = "mediaPartnerId"
        private const val SITE_CATALYST_ADOBE_PUB_ID = "heartbeatAdobePublisherId"
        private const val SITE_CATALYST_STATION_CODE = "stationCode"

        /**
         * 60 * 60 * 24 = 86400 seconds.
         */
        private const val LIVE_CONTENT_LENGTH = (60 * 60) * 24 // 1 day (in seconds)

        private const val ACCOUNT_TAG = "account"
        private const val SITE_TYPE_TAG = "siteType"
        private const val EDITION_TAG = "edition"
        private const val CHANNEL_TAG = "brand"
        private const val SITE_CODE_TAG = "siteCode"
        private const val SITE_CATALYST_ADOBE_PUB_ID_TAG = "heartbeatAdobePublisherId"
        private const val HEARTBEAT_TRACKING_SERVER_TAG = "heartbeatTrackingServer"

        private const val MEDIA_EDITION_VALUE = "us"

        /**
         * Both values are read once, when the companion object is initialized, so later changes to
         * logging or debug mode do not affect them.
         */
        private val USE_VERBOSE_LOGGING = Logger.enabled
        /**
         * SSL is used only when the API is not in debug mode.
         */
        private val USE_SSL = !UVPAPI.getInstance()!!.isDebugMode
    }
}
