package com.renvivex.sports.fantasy.ui.research.fantasyadvice.article

import android.net.Uri
import kotlin.text.equals

class FantasyVideoIntentUri {

    var contentUrl: String? = null
    var duration: String? = null
    var playlist: String? = null
    var videoId: String? = null
    var videoTitle: String? = null
    var mpxRefId: String? = null

    constructor()

    /**
     * Any parameter absent from the URI leaves its field null.
     */
    constructor(videoUriIntent: String) {
        val uri = Uri.parse(videoUriIntent)
        contentUrl = uri.getQueryParameter(CONTENT_URL_PARAM)
        duration = uri.getQueryParameter(DURATION_PARAM)
        playlist = uri.getQueryParameter(CHANNEL_PARAM)
        videoId = uri.getQueryParameter(VIDEO_ID_PARAM)
        videoTitle = uri.getQueryParameter(VIDEO_TITLE_PARAM)
        mpxRefId = uri.getQueryParameter(MPX_REF_ID)
    }

    override fun toString(): String {
        val builder = Uri.Builder()
            .scheme(SCHEME)
            .authority(AUTHORITY)

        playlist?.takeIf { it.isNotEmpty() }?.let { builder.appendQueryParameter(CHANNEL_PARAM, it) }
        contentUrl?.takeIf { it.isNotEmpty() }?.let { builder.appendQueryParameter(CONTENT_URL_PARAM, it) }
        duration?.takeIf { it.isNotEmpty() }?.let { builder.appendQueryParameter(DURATION_PARAM, it) }
        videoId?.takeIf { it.isNotEmpty() }?.let { builder.appendQueryParameter(VIDEO_ID_PARAM, it) }
        videoTitle?.takeIf { it.isNotEmpty() }?.let { builder.appendQueryParameter(VIDEO_TITLE_PARAM, it) }
        mpxRefId?.takeIf { it.isNotEmpty() }?.let { builder.appendQueryParameter(MPX_REF_ID, it) }

        return builder.build().toString()
    }

    companion object {
        private const val SCHEME = "intent"
        private const val AUTHORITY = "fantasy_video"
        private const val CHANNEL_PARAM = "playlist"
        private const val CONTENT_URL_PARAM = "content_url"
        private const val DURATION_PARAM = "duration"
        private const val VIDEO_ID_PARAM = "video_id"
        private const val VIDEO_TITLE_PARAM = "video_title"
        private const val MPX_REF_ID = "mpx_ref_id"

        /**
         * Null or empty input returns false without parsing.
         */
        fun isFantasyVideoIntent(uri: String?): Boolean {
            var ret = false
            if (uri.isNullOrEmpty()) {
                return ret
            }
            val parsedUri = Uri.parse(uri)
            if (SCHEME.equals(parsedUri.scheme, true) && AUTHORITY.equals(parsedUri.authority, true)) {
                ret = true
            }

            return ret
        }
    }
}
