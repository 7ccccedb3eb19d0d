package com.cydevia.uvpvideowrapper

/**
 * The player behind a [SportsVideoView].
 */
interface IVideoPlayer {
    /**
     * @param userRequested whether the user asked for the pause, rather than the app
     */
    fun pauseVideo(userRequested: Boolean)

    /**
     * @param userRequested whether the user asked to resume, rather than the app
     */
    fun resumeVideo(userRequested: Boolean)
}
