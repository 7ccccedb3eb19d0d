/*
 * One stat's title, value, key and display strings, all nullable and defaulting to null.
 */
package com.renvivex.sports.fantasy.repository.roster

data class RosterPlayerStat(
    val title: String? = null,
    val value: String? = null,
    val key: String? = null,
    val color: String? = null,
    val sub_dash_for_emdash: String? = null

)
