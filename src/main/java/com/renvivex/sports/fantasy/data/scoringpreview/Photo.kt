package com.renvivex.sports.fantasy.data.scoringpreview

/**
 * Nested photo object of a scoring preview player; source is the image URL.
 */
class Photo {
    var source: String? = null
}
