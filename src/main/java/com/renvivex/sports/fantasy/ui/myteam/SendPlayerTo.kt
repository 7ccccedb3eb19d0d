/*
 * Action codes for status moves; the dialog treats any other action string as a roster position.
 */
package com.renvivex.sports.fantasy.ui.myteam

object SendPlayerTo {
    const val ACTIVE = "active"
    const val PRACTICE = "practice"
    const val MINORS = "minors"
    const val BENCH = "bench"
    const val INJURED = "injured"
}
