/*
 * Groups one nullable StatsCategory per stat abbreviation, so a category missing for a player
 * simply stays null.
 */
package com.renvivex.sports.fantasy.repository.player

data class StatsCategories(
    val RuAtt: StatsCategory?,
    val PaInt: StatsCategory?,
    val RuYd: StatsCategory?,
    val ReYd: StatsCategory?,
    val PaCmp: StatsCategory?,
    val PaTD: StatsCategory?,
    val PaAtt: StatsCategory?,
    val PaYd: StatsCategory?,
    val Recpt: StatsCategory?,
    val RuReYd: StatsCategory?
)
