/*
 * Builds the view state for one advice article: HTML body, CSS and URL, each empty when absent,
 * plus optional video info. buildViewData hands the article's video to buildStickyVideo, which
 * copies its fields into a Video model and wraps that, together with a playback config built from
 * context and prefs, in a VideoInfo. When the body or its video is null, the video info is null.
 */
package com.renvivex.sports.fantasy.ui.advice.articles

import android.content.Context
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.video.Ad
import com.renvivex.sports.fantasy.data.video.MediaUrl
import com.renvivex.sports.fantasy.data.video.UrlOptions
import com.renvivex.sports.fantasy.data.video.Video
import com.renvivex.sports.fantasy.repository.advice.AdviceArticleBody
import com.renvivex.sports.fantasy.repository.advice.ArticleVideo
import com.renvivex.sports.fantasy.ui.video.PlayVideoConfigImpl
import com.renvivex.sports.fantasy.ui.video.VideoInfo
import com.renvivex.sports.fantasy.util.parseBoolean

data class ArticleViewData(
    val htmlBody: String,
    val css: String,
    val url: String,
    val video: VideoInfo?,
) {
    companion object {
        fun buildViewData(
            data: AdviceArticleBody?,
            context: Context,
            prefs: FantasySharedPref,
        ): ArticleViewData {
            return ArticleViewData(
                data?.body ?: "",
                data?.css ?: "",
                data?.url ?: "",
                buildStickyVideo(data?.video, context, prefs),
            )
        }

        /**
         * Returns null without a video; otherwise both the Video model and the VideoInfo summary
         * are filled from the same ArticleVideo.
         */
        private fun buildStickyVideo(
            articleVideo: ArticleVideo?,
            context: Context,
            prefs: FantasySharedPref,
        ): VideoInfo? {
            if (articleVideo != null) {
                val video =
                    Video()
                        .apply {
                            // The ad reference id comes from the video's guid.
                            ad = Ad().apply { mpxRefId = articleVideo.guid }
                            description = articleVideo.description
                            duration = articleVideo.duration
                            id = articleVideo.id
                            title = articleVideo.title

                            mediaUrl =
                                MediaUrl().apply {
                                    // Takes the first source whose type equals "HLS" exactly
                                    // (case-sensitive); if none matches, HLS stays null. Only the
                                    // PHONE url is set, and MP4 below works the same way.
                                    HLS =
                                        articleVideo.source?.firstOrNull { source -> source.type == "HLS" }
                                            ?.let { source ->
                                                UrlOptions().apply { PHONE = source.url }
                                            }
                                    MP4 =
                                        articleVideo.source?.firstOrNull { source -> source.type == "MP4" }
                                            ?.let { source ->
                                                UrlOptions().apply { PHONE = source.url }
                                            }
                                }
                        }
                val videoInfo =
                    VideoInfo(
                        id = articleVideo.id ?: "",
                        title = articleVideo.title ?: "",
                        durationSeconds = articleVideo.duration?.toIntOrNull() ?: 0,
                        isLive = parseBoolean(articleVideo.isLive),
                        thumbnailUrl = articleVideo.thumbnail ?: "",
                        videoConfig =
                            PlayVideoConfigImpl.CREATOR.build(
                                context,
                                prefs,
                                video,
                            ),
                    )
                return videoInfo
            }
            return null
        }
    }
}
