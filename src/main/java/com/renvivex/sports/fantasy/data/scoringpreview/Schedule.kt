/*
 * Holds a schedule rank and rating as nullable strings, and both are unset by default.
 */
package com.renvivex.sports.fantasy.data.scoringpreview

class Schedule {
    var rank: String? = null
    var rating:String? = null
}
