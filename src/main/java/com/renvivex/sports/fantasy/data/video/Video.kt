package com.renvivex.sports.fantasy.data.video

/**
 * One video of a feed. Duration and pubDate are in seconds and held as text.
 */
class Video {
    var id: String? = null
    var title: String? = null
    var description: String? = null
    var duration: String? = null
    var pubDate: String? = null
    var image: Image? = null
    var flag: Flag? = null
    var mediaUrl: MediaUrl? = null
    var ad: Ad? = null
}
