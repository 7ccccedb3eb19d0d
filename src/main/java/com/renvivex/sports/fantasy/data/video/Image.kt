/*
 * Holds small, medium and large thumbnail values as nullable strings.
 */
package com.renvivex.sports.fantasy.data.video

class Image {
    var smallThumbnail : String? = null
    var mediumThumbnail : String? = null
    var largeThumbnail : String? = null
}
