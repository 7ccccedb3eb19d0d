/*
 * Gives HLS and MP4 each an optional UrlOptions set of per-device values.
 */
package com.renvivex.sports.fantasy.data.video

class MediaUrl {
    var HLS:UrlOptions? = null
    var MP4:UrlOptions? = null
}
