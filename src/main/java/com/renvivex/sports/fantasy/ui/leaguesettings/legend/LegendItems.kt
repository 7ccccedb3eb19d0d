/*
 * Maps legend entries for each sport, plus the all-sports player details and transaction types, to
 * colors from FantasyTheme. Each function is a composable extension because FantasyTheme.colors is
 * read inside composition, so they can only be called from composable code. Some mappings list
 * every entry with no else branch, so adding an entry there fails to compile until it gets a
 * color. Others fall back to graphicNegative.
 */
package com.renvivex.sports.fantasy.ui.leaguesettings.legend

import androidx.compose.runtime.Composable
import com.renvivex.sports.fantasy.compose.FantasyTheme

/**
 * File containing the legend items' associated colors.
 */

@Composable
fun LeagueLegendFootballPlayerStatusItem.getIconColor() = FantasyTheme.colors.graphicNegative

/**
 * No else branch, so this when must stay exhaustive: a new difficulty will not compile here until
 * it is mapped.
 */
@Composable
fun LeagueLegendFootballMatchupDifficulty.getIconColor() = when (this) {
    LeagueLegendFootballMatchupDifficulty.TOUGH -> FantasyTheme.colors.graphicNegative
    LeagueLegendFootballMatchupDifficulty.NEUTRAL -> FantasyTheme.colors.textPrimary
    LeagueLegendFootballMatchupDifficulty.FAVORABLE -> FantasyTheme.colors.graphicPositive
}

/**
 * Only PROBABLE and MINORS get their own colors. Every other status, including any added later,
 * takes the else branch and uses graphicNegative.
 */
@Composable
fun LeagueLegendBaseballPlayerStatusItem.getIconColor() = when (this) {
    LeagueLegendBaseballPlayerStatusItem.PROBABLE -> FantasyTheme.colors.graphicPositive
    LeagueLegendBaseballPlayerStatusItem.MINORS -> FantasyTheme.colors.uiElementActive
    else -> FantasyTheme.colors.graphicNegative
}

/**
 * Same fallback rule as baseball, but only PROBABLE is singled out.
 */
@Composable
fun LeagueLegendBasketballPlayerStatusItem.getIconColor() = when (this) {
    LeagueLegendBasketballPlayerStatusItem.PROBABLE ->
        FantasyTheme.colors.graphicPositive

    else ->
        FantasyTheme.colors.graphicNegative
}

@Composable
fun LeagueLegendHockeyPlayerStatusItem.getIconColor() = when (this) {
    LeagueLegendHockeyPlayerStatusItem.PROBABLE ->
        FantasyTheme.colors.graphicPositive
    else ->
        FantasyTheme.colors.graphicNegative
}

/**
 * Exhaustive with no else, so every detail needs its own color.
 */
@Composable
fun LeagueLegendAllSportsPlayerDetails.getIconColor() = when (this) {
    LeagueLegendAllSportsPlayerDetails.FREE_AGENT ->
        FantasyTheme.colors.graphicPositive
    LeagueLegendAllSportsPlayerDetails.FREE_AGENT_ON_WAIVERS ->
        FantasyTheme.colors.graphicNeutral
    LeagueLegendAllSportsPlayerDetails.KEEPER ->
        FantasyTheme.colors.uiElementActive
    LeagueLegendAllSportsPlayerDetails.LATEST_NEWS ->
        FantasyTheme.colors.graphicInformation
    LeagueLegendAllSportsPlayerDetails.LOCKED ->
        FantasyTheme.colors.iconSecondary
}

/**
 * The waiver variant shares graphicNeutral with FREE_AGENT_ON_WAIVERS above, which keeps the
 * waiver color the same across the two legends.
 */
@Composable
fun LeagueLegendAllSportsTransactionTypes.getIconColor() = when (this) {
    LeagueLegendAllSportsTransactionTypes.ADD_PLAYER ->
        FantasyTheme.colors.graphicPositive
    LeagueLegendAllSportsTransactionTypes.ADD_PLAYER_ON_WAIVERS ->
        FantasyTheme.colors.graphicNeutral
    LeagueLegendAllSportsTransactionTypes.DROP_PLAYER ->
        FantasyTheme.colors.graphicNegative
    LeagueLegendAllSportsTransactionTypes.TRADE_PLAYER ->
        FantasyTheme.colors.uiElementActive
    LeagueLegendAllSportsTransactionTypes.TRADE_PLAYER_DISABLED ->
        FantasyTheme.colors.disabled
}
