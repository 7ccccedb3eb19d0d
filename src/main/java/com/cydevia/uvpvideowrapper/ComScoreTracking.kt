/*
 * Feeds player events into ComScore streaming analytics as a TrackerInterface. The host calls
 * initialize and start, then passes each subscribed event to send. send reads the PlayVideoConfig
 * from session metadata and rebuilds a shared label map. It then opens a session, sends play with
 * content or ad metadata, or pauses, all on one StreamingAnalytics tag that is created lazily.
 * State kept between calls (labels, the user-pause flag, and the done and stop flags) decides
 * whether later events still reach ComScore.
 */
package com.cydevia.uvpvideowrapper

import android.content.Context
import com.galsavio.android.uvp.player.dao.UVPEvent
import com.galsavio.android.uvp.player.track.dao.TrackerInterface
import com.galsavio.android.uvp.player.uvp_api.UVPAPI
import com.comscore.Analytics
import com.comscore.streaming.AdvertisementMetadata
import com.comscore.streaming.ContentMetadata
import com.comscore.streaming.StreamingAnalytics

/**
 * ComScore Tracking writes out to the ComScore library
 */
class ComScoreTracking : TrackerInterface {
    /**
     * Persists across send calls until initialize clears it, so values set by one event type stay
     * in place for later events. For example, the clip length and ns_st_ci set by a type 2 event
     * are still sent with later type 12 metadata.
     */
    private val labels : HashMap<String, String?> = HashMap()
    private var playerId : String? = null
    private var streamingTag : StreamingAnalytics? = null
    private var hasTrackedDone = false
    /**
     * Set only by subtype 4 of event 12, and lets a later subtype 5 resume playback; cleared by
     * subtypes 3 and 5.
     */
    private var userPaused = false
    /**
     * Cleared by stop and set by start; it takes effect only together with hasTrackedDone.
     */
    private var sendCalls = true

    /**
     * Clearing labels here is the only thing that lets c4 be resolved again; streamingTag is kept.
     */
    override fun initialize(playerId: String, context: Context) {
        Logger.v(TAG, "initialize")
        this.playerId = playerId
        labels.clear()
    }

    override fun send(uvpEvent: UVPEvent, parameterMap: Map<String, Any>): Boolean {
        Logger.v(TAG, "send $uvpEvent")

        // After stop has run and a type 10 event has set hasTrackedDone, every event is dropped
        // but still reported as handled. This lasts until start resets both flags.
        if(!sendCalls && hasTrackedDone) {
            return true
        }

        val sessionData = UVPAPI.getInstance().sessionData

        val configAttempt = sessionData.getCustomMetadata("metadataKeyVideoConfig")
        // Without a PlayVideoConfig in the session metadata, nothing is sent or changed and false
        // is returned.
        if (configAttempt !is PlayVideoConfig) {
            Logger.w(TAG, "Mandatory config missing. skipping ping!")
            return false
        }
        val config: PlayVideoConfig = configAttempt
        if(config.comScoreParams != null) {
            // Proceeds only when appName is non-empty; a missing or invalid comScoreParams falls
            // through to the warning at the end and returns false.
            if ((config.comScoreParams?.isValidConfiguration() ?: true)) {
                var cid: String? = null
                // ComScore content media type: 111 by default, 113 for live streams
                var contentMediaType = 111

                // With no snapshot, the program title and cid are left unchanged or null and the
                // media type stays 111. A snapshot with an empty title falls back to config.title.
                uvpEvent.snapshot?.let {
                    var title = it.title
                    if (title.isNullOrEmpty()) {
                        title = config.title
                    }
                    cid = config.mpxRefId
                    labels.set(PROGRAM_TITLE_LABEL, title)

                    if (it.liveFlag) {
                        contentMediaType = 113
                    }

                }

                labels.set(NS_AP_AN, config.comScoreParams?.appName)
                labels.set(NS_AP_SV, parameterMap[NS_AP_SV] as? String)
                labels.set(C3, config.comScoreParams?.appName)
                // c4 is written once and then kept. If the config and parameterMap both give null,
                // it stays null and is tried again on the next event.
                if (labels[C4] == null) {
                    labels.set(C4, config.comScoreParams?.c4Value ?: parameterMap[C4] as? String)
                }
                labels.set(C6, config.comScoreParams?.c6Value ?: ComScoreParams.DEFAULT_EMPTY)
                labels.set(CONTENT_GENRE_LABEL, GENRE_VALUE)
                labels.set(EPISODE_TITLE_LABEL, ComScoreParams.DEFAULT_EMPTY)
                labels.set(EPISODE_NUMBER_LABEL, ComScoreParams.DEFAULT_EMPTY)
                labels.set(SEASON_NUMBER_LABEL, ComScoreParams.DEFAULT_EMPTY)
                labels.set(TMS_GRACENOTE_ID_LABEL, ComScoreParams.DEFAULT_EMPTY)
                labels.set(AD_LOAD_FLAG_LABEL, ComScoreParams.DEFAULT_EMPTY)
                labels.set(COMPLETE_EPISODE_FLAG_LABEL, ComScoreParams.DEFAULT_EMPTY)
                labels.set(DIGITAL_AIRDATE_LABEL, ComScoreParams.DEFAULT_EMPTY)
                labels.set(TV_AIRDATE_LABEL, ComScoreParams.DEFAULT_EMPTY)
                // Ad events (type 1) use the ad's duration, or 0 when no ad data is present.
                if(uvpEvent.type == 1) {
                    val duration = (uvpEvent.snapshot?.videoAd?.duration ?: 0)
                    labels.set(CLIP_LENGTH_LABEL, "$duration")
                }
                else if(uvpEvent.type == 2) {
                    // Asks the player for the duration. If playerId is null or the result is not
                    // positive, config.duration is used instead; negatives are clamped. Example:
                    // player 0, config 120 gives "120"; player 0, config -1 gives "0".
                    var duration = playerId?.let {
                        UVPAPI.getInstance().getDuration(it)
                    } ?: 0L

                    if (duration <= 0L) {
                        duration = config.duration
                    }

                    labels.set(CLIP_LENGTH_LABEL, "${Math.max(0,duration)}")
                    labels.set(NS_ST_CI, cid)
                }

                // Labels are complete before any branch below, so every metadata build in it sees
                // the values computed above.
                when (uvpEvent.type) {
                    // session start
                    7 -> {
                        //initialize a new media tag for loading.
                        if (streamingTag == null) {
                            // One tag is reused for the tracker's lifetime. Each type 7 event
                            // opens a new playback session on it and re-arms tracking by clearing
                            // hasTrackedDone.
                            Logger.v(TAG, "Streaming tag created")
                            streamingTag = StreamingAnalytics()
                        }
                        streamingTag?.createPlaybackSession()
                        hasTrackedDone = false
                        Logger.d(TAG, "Init EVent")
                    }
                    // session end
                    10 -> {
                        // Besides pausing, this marks the UX inactive and sets hasTrackedDone.
                        // Once stop has also cleared sendCalls, send ignores all further events.
                        streamingTag?.notifyPause()
                        Analytics.notifyUxInactive()
                        hasTrackedDone = true
                        Logger.d(TAG, "Content End")
                    }
                    12 -> {
                        // Subtype 3 always resumes content. Subtype 12 resumes only when the
                        // snapshot reports adFlag false; a null snapshot does not resume. Subtype
                        // 13 pauses without setting userPaused, so a following 5 does nothing: 4
                        // then 5 gives pause then play, but 13 then 5 gives only a pause.
                        when (uvpEvent.subType) {
                            3 -> {
                                userPaused = false
                                streamingTag?.setMetadata(ContentMetadata.Builder().mediaType(contentMediaType).customLabels(labels).build())
                                streamingTag?.notifyPlay()
                            }
                            12 -> {
                                if (streamingTag != null && uvpEvent.snapshot?.adFlag == false) {
                                    streamingTag?.setMetadata(ContentMetadata.Builder().mediaType(contentMediaType).customLabels(labels).build())
                                    streamingTag?.notifyPlay()
                                }
                            }
                            4 -> {
                                userPaused = true
                                streamingTag?.notifyPause()
                            }
                            13 -> {
                                streamingTag?.notifyPause()
                            }
                            5 -> {
                                if (streamingTag != null && userPaused) {
                                    streamingTag?.setMetadata(ContentMetadata.Builder().mediaType(contentMediaType).customLabels(labels).build())
                                    streamingTag?.notifyPlay()
                                }
                                userPaused = false
                            }
                        }
                    }
                    27 -> {
                        // Unlike event 12, subtypes 3 and 12 here always resume with content
                        // metadata, and pauses do not touch userPaused.
                        when (uvpEvent.subType) {
                            3, 12 -> {
                                streamingTag?.setMetadata(ContentMetadata.Builder().mediaType(contentMediaType).customLabels(labels).build())
                                streamingTag?.notifyPlay()
                            }
                            4 -> {
                                Logger.d(TAG, "EVENT_SUB_PAUSE")
                                streamingTag?.notifyPause()
                            }
                            13 -> {
                                streamingTag?.notifyPause()
                            }
                        }
                    }
                    // content events
                    2 -> {
                        when (uvpEvent.subType) {
                            1 -> {
                                streamingTag?.setMetadata(ContentMetadata.Builder().mediaType(contentMediaType).customLabels(labels).build())
                                streamingTag?.notifyPlay()
                                Logger.d(TAG, "Content Start")
                            }
                            2 -> {
                                streamingTag?.notifyPause()
                                Logger.d(TAG, "Content End")
                            }
                        }
                    }
                    // ad events
                    1 -> {
                        when (uvpEvent.subType) {
                            1 -> try {
                                // Ad media type starts at 200. Pod types 101, 102 and 103 map to
                                // 211, 212 and 213; any other pod type, or no ad data, keeps 200.
                                // The log line runs even with no tag, though then no metadata is
                                // sent.
                                var streamMediaType = 200
                                streamingTag?.let { tag ->
                                    // maps the ad pod type to a ComScore advertisement media type
                                    when (uvpEvent.snapshot?.videoAd?.adPodType) {
                                        101 -> streamMediaType = 211
                                        102 -> streamMediaType = 212
                                        103 -> streamMediaType = 213
                                    }
                                    tag.setMetadata(AdvertisementMetadata.Builder().mediaType(streamMediaType).customLabels(labels).build())
                                    tag.notifyPlay()
                                }
                                Logger.d(TAG, "Ad Start ($streamMediaType)")
                            } catch (e: Exception) {
                                Logger.e(TAG, "Exception: " + e.message)
                            }
                            2 -> {
                                streamingTag?.notifyPause()
                                Logger.d(TAG, "Ad End")
                            }
                        }
                    }
                }
                // Reached for every event with a valid config, including types and subtypes that
                // match no branch above.
                return true
            }
        }

        // Reached when comScoreParams is null or appName is empty.
        Logger.w(TAG, "Mandatory String resources not initialized. skipping ping!")
        return false
    }

    override fun getEventSubscriptions(): MutableList<Int> {
        // These six types are exactly the ones the when in send handles; a type missing here is
        // never delivered.
        val eventList = ArrayList<Int>()
        eventList.add(7)
        eventList.add(1)
        eventList.add(2)
        eventList.add(10)
        eventList.add(12)
        eventList.add(27)
        return eventList
    }

    /**
     * Re-enables sending and marks the UX active. hasTrackedDone is reset too, so events flow
     * again before the next session start.
     */
    override fun start() {
        Logger.v(TAG, "start")
        Analytics.notifyUxActive()
        hasTrackedDone = false
        sendCalls = true
    }

    /**
     * Only clears sendCalls, so events keep being tracked until a type 10 event sets
     * hasTrackedDone.
     */
    override fun stop() {
        Logger.v(TAG, "stop")
        sendCalls = false
    }

    override fun unload() {
    }

    override fun runInMainThread(): Boolean {
        return false
    }

    companion object {
        private val TAG =  "ComScoreTracking"
        private const val NS_AP_AN = "ns_ap_an"
        private const val NS_AP_SV = "ns_ap_sv"
        private const val NS_ST_CI = "ns_st_ci"
        private const val C3 = "c3"
        private const val C4 = "c4"
        private const val C6 = "c6"
        private const val CONTENT_GENRE_LABEL = "ns_st_ge"
        private const val PROGRAM_TITLE_LABEL = "ns_st_pr"
        private const val EPISODE_TITLE_LABEL = "ns_st_ep"
        private const val EPISODE_NUMBER_LABEL = "ns_st_en"
        private const val SEASON_NUMBER_LABEL = "ns_st_sn"
        private const val TMS_GRACENOTE_ID_LABEL = "ns_st_ti"
        private const val AD_LOAD_FLAG_LABEL = "ns_st_ia"
        private const val COMPLETE_EPISODE_FLAG_LABEL = "ns_st_ce"
        private const val DIGITAL_AIRDATE_LABEL = "ns_st_ddt"
        private const val TV_AIRDATE_LABEL = "ns_st_tdt"
        private const val CLIP_LENGTH_LABEL = "ns_st_cl"

        private const val GENRE_VALUE = "sports"
    }
}
