package com.renvivex.sports.fantasy.ui.research.fantasyadvice.article

import android.net.Uri
import android.net.UrlQuerySanitizer
import java.util.regex.Pattern

class FantasyVideoSubstitute {

    private var mVideoAttributeProvider: VideoAttributeProvider? = null

    fun setVideoAttributeProvider(videoAttributeProvider: VideoAttributeProvider?) {
        mVideoAttributeProvider = videoAttributeProvider
    }

    // within the html block, search for the video info in the correct markup and replace it with an <img> and anchor tag
    fun modify(html: String): String {

        // Empty input returns early and skips all three passes.
        if (html.isEmpty()) return ""

        // Video iframes must be converted first, because replaceIFrameTags removes every remaining
        // iframe, including video embeds.
        var encodedHtml = replaceFantasyVideoTags(html)
        encodedHtml = replaceIFrameTags(encodedHtml)
        encodedHtml = replaceEmptyParagraphs(encodedHtml)
        return encodedHtml
    }


    private fun replaceFantasyVideoTags(html: String): String {
        val videoIframeMatcher = FANTASY_VIDEO_PATTERN.matcher(html)
        var result = html
        var count = 0
        val usq = UrlQuerySanitizer()

        // A match that is not replaced is skipped and the search moves on; the count still caps the
        // loop.
        while (videoIframeMatcher.find() && count < ITERATION_CAP) {// pathological case where video can't be parsed ... inf loop results

            // Group 1 is the embed src. Its "args" parameter holds a nested query string with the
            // videoId and playlist keys.
            val argsParam: String? = Uri.parse(videoIframeMatcher.group(1)).getQueryParameter("args")

            if (!argsParam.isNullOrEmpty()) {

                val decodedArgs = Uri.decode(argsParam)
                // No sanitizers are registered, so without this every value would be dropped.
                usq.setAllowUnregisteredParamaters(true)
                usq.parseQuery(decodedArgs)
                val videoId = usq.getValue("videoId")
                val channel = usq.getValue("playlist")

                // if playlist and videoid is available create a div tag which will contain a video image.
                if (!videoId.isNullOrEmpty() && !channel.isNullOrEmpty()) {
                    // An empty thumbnail string removes the video iframe entirely.
                    result = videoIframeMatcher.replaceFirst(createVideoThumbnail(channel, videoId))
                    // examine the result from the start, since the text has changed
                    videoIframeMatcher.reset(result)
                }
            }

            count++
        }

        return result
    }


    private fun replaceEmptyParagraphs(html: String): String {
        //<p><strong> </strong></p>
        val m = EMPTY_PARAGRAPHS_PATTERN.matcher(html)
        var cleanedHtml = html
        var iterationCount = 0

        while (m.find() && iterationCount < ITERATION_CAP) {
            cleanedHtml = m.replaceAll("")
            iterationCount++
        }

        return cleanedHtml
    }

    private fun replaceIFrameTags(html: String): String {
        //  <iframe></iframe> contents removed.
        val iframeMatcher = IFRAME_PATTERN.matcher(html)
        var cleanedHtml = html
        var iterationCount = 0

        while (iframeMatcher.find() && iterationCount < ITERATION_CAP) {
            cleanedHtml = iframeMatcher.replaceAll("")
            iterationCount++
        }

        return cleanedHtml
    }


    // builds a clickable thumbnail block for the video, or an empty string when no thumbnail is known
    private fun createVideoThumbnail(channel: String, pcid: String): String {

        var thumbnailUrl = ""
        var videoUrl = ""

        mVideoAttributeProvider?.let {
            it.setVideoInfo(channel, pcid)
            thumbnailUrl = it.thumbnailUrl ?: ""
            videoUrl =  it.videoUrl ?: ""
        }

        return if (thumbnailUrl.isNotEmpty()) {
            "<div style=\"position:relative\"><a href=\"$videoUrl\"><img style=\"display:block;margin-left:auto;margin-right:auto\" src=\"$thumbnailUrl\" /><span style=\"display:block;position:absolute;top:0;left:0;bottom:0;right:0;z-index:1;background: transparent url(https://media.example/images/video/video-play.png) no-repeat center center\"></span></a></div>"
        } else {
            ""
        }
    }

    companion object {
        private const val ITERATION_CAP = 100 // watchdog against infinite loops from malformed articles, etc.
        private val IFRAME_PATTERN = Pattern.compile("<iframe.*?>.*?<\\/iframe>", Pattern.DOTALL)
        /**
         * Only iframes whose src is http(s) and contains /video/player/embed match. DOTALL lets a
         * tag span several lines.
         */
        private val FANTASY_VIDEO_PATTERN = Pattern.compile("<iframe[^>]*?src=\"(http[s]?://[^\"]*?/video/player/embed[^\"]*)\"[^>]*>.*?<\\/iframe>", Pattern.DOTALL) // non-greedy match for src url
        private val EMPTY_PARAGRAPHS_PATTERN = Pattern.compile("<p>\\s*<strong>\\s*</strong>\\s*</p>", Pattern.DOTALL)
    }
}
