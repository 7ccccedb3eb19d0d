/*
 * Same shape as PlayerVideosSection, but with its own separate VideoList class.
 */
package com.renvivex.sports.fantasy.data.leaguehome.sections

import com.renvivex.sports.fantasy.data.video.Video

class VodSection : Section() {

    var data: VideoList? = null

    class VideoList {
        var videos: List<Video>? = null
    }
}
