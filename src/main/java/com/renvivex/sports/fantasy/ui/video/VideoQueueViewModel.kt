package com.renvivex.sports.fantasy.ui.video

import androidx.lifecycle.ViewModel
import javax.inject.Inject

internal class VideoQueueViewModel @Inject constructor() : ViewModel() {

    var videoQueue: List<VideoInfo> = emptyList()
        private set
    private var currentVideoIndex = 0
    private var loopQueue = false

    /**
     * Sets an initial video queue. The queue can be sorted and reflect a desired order for looping.
     * @param videos the videos in the queue
     * @param allowLoop if true, once there are no videos left in the queue "getNextVideo" will begin
     *                  from the first video. If false (default), "canPlayNextVideo" will return
     *                  false after the last video.
     */
    fun setVideoQueue(videos: List<VideoInfo>, allowLoop: Boolean = false) {
        // Replacing the queue keeps currentVideoIndex. If the new queue is shorter,
        // getCurrentVideo returns null until the index is set again.
        videoQueue = videos
        loopQueue = allowLoop
    }

    fun getVideoAtIndex(index: Int): VideoInfo? {
        return videoQueue.getOrNull(index)
    }

    fun getCurrentVideo(): VideoInfo? {
        return videoQueue.getOrNull(currentVideoIndex)
    }

    fun canPlayNextVideo(): Boolean {
        // Without looping, this is true only while the index is before the last video. An empty
        // queue always gives false.
        return videoQueue.isNotEmpty() && (loopQueue || currentVideoIndex < videoQueue.size - 1)
    }

    /**
     * Increments the current queue index to the next video and returns it.
     * Starts back at the beginning of the queue once the end of it is reached.
     * @return the next video or null if the queue is empty
     */
    fun getNextVideo(): VideoInfo? {
        // Wraps to 0 whatever loopQueue is set to, so a size-3 queue at index 2 moves to 0.
        // Callers rely on canPlayNextVideo to stop at the end.
        currentVideoIndex = if (currentVideoIndex + 1 >= videoQueue.size) 0 else currentVideoIndex + 1
        return videoQueue.getOrNull(currentVideoIndex)
    }

    fun setCurrentIndexToVideo(video: VideoInfo) {
        // Matches on id only, and the first match wins. No match gives -1, which is reset to 0.
        currentVideoIndex = videoQueue.indexOfFirst { it.id == video.id }
        // Default to start
        if (currentVideoIndex < 0 || currentVideoIndex >= videoQueue.size) {
            currentVideoIndex = 0
        }
    }
}
