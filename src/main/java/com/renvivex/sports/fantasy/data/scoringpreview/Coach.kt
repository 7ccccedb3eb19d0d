/*
 * Holds a coach's rank and rating as nullable strings, and both start null.
 */
package com.renvivex.sports.fantasy.data.scoringpreview

class Coach {
    var rank: String? = null
    var rating:String? = null
}
