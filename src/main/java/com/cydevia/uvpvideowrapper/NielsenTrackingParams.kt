package com.cydevia.uvpvideowrapper

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// Nielsen parameters for tracking the app and its videos, kept apart from PlayVideoConfig
@Parcelize
class NielsenTrackingParams(
    // Unique viewer identifier required by Nielsen
    var clientId: String? = null,
    var appId: String? = null,
    var nielsenChannelName: String? = null,

    // When true, only Nielsen's default (DCR) opt-in tracking is used
    var isForceDCRTracking: Boolean = false,
    var programName: String? = null,

    // Video title for finer Nielsen tracking
    var videoTitle: String? = null
) : Parcelable {

    /**
     * Builder class for [NielsenTrackingParams].
     *
     * @param appId - Specific nielsen app id for return video asset type provided by Nielsen
     */
    class Builder(appId: String) {
        /**
         * The builder fills this one instance in place, and build() hands back this same object
         * rather than a copy.
         */
        private val nielsenTrackingParams: NielsenTrackingParams = NielsenTrackingParams()

        init {
            // appId is the only value the builder requires, so it is set at construction and has
            // no setter.
            nielsenTrackingParams.appId = appId
        }

        /**
         * Sets unique identifier for viewing usage (as required by Nielsen).
         */
        fun setClientId(clientId: String): Builder {
            nielsenTrackingParams.clientId = clientId
            return this
        }

        /**
         * Sets video media type identifier in conjunction with applied appId when a video is playing.
         *
         * @param channelName Video media type identifier in conjunction with applied appId when a video is playing
         */
        fun setChannelName(channelName: String): Builder {
            nielsenTrackingParams.nielsenChannelName = channelName
            return this
        }

        /**
         * Sets the optional "force DCR tracking" flag for cases where only the default (Nielsen) "opt-in" approach should be used.
         */
        fun setForceDCRTracking(forceDCRTracking: Boolean): Builder {
            nielsenTrackingParams.isForceDCRTracking = forceDCRTracking
            return this
        }

        /**
         * Sets the optional currently playing program name for improved Nielsen tracking granularity.
         *
         * @param programName The optional currently playing program name
         */
        fun setProgramName(programName: String): Builder {
            nielsenTrackingParams.programName = programName
            return this
        }

        /**
         * Sets the title of the video for improved Nielsen tracking granularity.
         */
        fun setVideoTitle(videoTitle: String): Builder {
            nielsenTrackingParams.videoTitle = videoTitle
            return this
        }

        /**
         * Every call returns the same instance, so setter calls after build() still change objects
         * already returned. Use a new Builder for each independent set of params.
         */
        fun build(): NielsenTrackingParams {
            return nielsenTrackingParams
        }
    }

}
