/*
 * Holds one team's standings entry as an immutable value: record counts, points, streak, identity
 * and display fields, owners, and nested Total and PossessionInfo blocks. Counts and percentages
 * stay as nullable strings, so callers must parse them and handle null.
 */
package com.renvivex.sports.fantasy.data.standings

/**
 * Every property has a default, null or an empty owners list, so a Team can be built from any
 * subset of fields; data-class equality and copy cover all of them.
 */
data class Team(
    val away_losses: String? = null,
    val games_back: String? = null,
    val home_ties: String? = null,
    val ties: String? = null,
    val home_losses: String? = null,
    val top_score_weeks: String? = null,
    val away_ties: String? = null,
    val division_wins: String? = null,
    val losses: String? = null,
    val wins: String? = null,
    val division_ties: String? = null,
    val points_back: String? = null,
    val owners: List<Owner> = listOf(),
    val order: String? = null,
    val points_scored: String? = null,
    val points_against: String? = null,
    val division_losses: String? = null,
    val away_wins: String? = null,
    val streak: String? = null,
    val home_wins: String? = null,
    val winning_pct: String? = null,
    val Total: Total? = null,
    val long_abbr: String? = null,
    val short_name: String? = null,
    val division: String? = null,
    val name: String? = null,
    val Batting: PossessionInfo? = null,
    val Pitching: PossessionInfo? = null,
    val Offense: PossessionInfo? = null,
    val Defense: PossessionInfo? = null,
    val logo: String? = null,
    val abbr: String? = null,
    val id: String? = null
)
