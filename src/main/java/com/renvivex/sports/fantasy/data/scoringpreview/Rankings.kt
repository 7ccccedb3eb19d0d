/*
 * Groups the coach ranking and the schedule ranking, and either one may be null.
 */
package com.renvivex.sports.fantasy.data.scoringpreview

class Rankings {
    var coach: Coach? = null
    var schedule: Schedule? = null
}
