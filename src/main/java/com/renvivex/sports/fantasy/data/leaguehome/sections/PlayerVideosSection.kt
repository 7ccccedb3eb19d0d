/*
 * Section that wraps its video list in a VideoList object rather than a bare list.
 */
package com.renvivex.sports.fantasy.data.leaguehome.sections

import com.renvivex.sports.fantasy.data.video.Video

class PlayerVideosSection : Section() {

    var data: VideoList? = null

    class VideoList {
        var videos: List<Video>? = null
    }
}
