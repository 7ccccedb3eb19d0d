/*
 * Carries one nullable automatic_playoffs string, which is null when it is not supplied.
 */
package com.renvivex.sports.fantasy.data.standings

data class PlayoffSettings(
    val automatic_playoffs: String? = null
)
