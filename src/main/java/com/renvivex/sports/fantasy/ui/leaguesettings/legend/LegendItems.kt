package com.renvivex.sports.fantasy.ui.leaguesettings.legend

import androidx.compose.runtime.Composable
import com.renvivex.sports.fantasy.compose.FantasyTheme

/**
 * File containing the legend item enums and their associated colors.
 */

/**
 * Enum containing Fantasy Football player status items.
 */
enum class LeagueLegendFootballPlayerStatusItem {
    GREEN_BOTTOM,
    GREEN_BOTTOM_FIELD,
    GREEN_FAN,
    GREEN_TOP,
    GREEN_TOP_FIELD,
    HEALTHY,
    INJURED_RESERVE,
    MINOR_INJURY,
    QUESTIONABLE,
    RED_BOTTOM,
    RED_BOTTOM_FIELD,
    RED_FAN,
    RED_TOP,
    RED_TOP_FIELD,
    SUSPENDED
}

@Composable
fun LeagueLegendFootballPlayerStatusItem.getIconColor() = FantasyTheme.colors.graphicNegative

enum class LeagueLegendFootballMatchupDifficulty {
    FAVORABLE,
    NEUTRAL,
    TOUGH
}

/**
 * There is no else branch, so this when must stay exhaustive. Adding a difficulty fails to compile
 * until it is given a color here.
 */
@Composable
fun LeagueLegendFootballMatchupDifficulty.getIconColor() = when (this) {
    LeagueLegendFootballMatchupDifficulty.TOUGH -> FantasyTheme.colors.graphicNegative
    LeagueLegendFootballMatchupDifficulty.NEUTRAL -> FantasyTheme.colors.textPrimary
    LeagueLegendFootballMatchupDifficulty.FAVORABLE -> FantasyTheme.colors.graphicPositive
}

/**
 * Enum containing Fantasy Baseball player status items.
 */
enum class LeagueLegendBaseballPlayerStatusItem {
    DTD,
    PROBABLE,
    INJURED_RESERVE,
    MINORS,
    SUSPENDED
}

@Composable
fun LeagueLegendBaseballPlayerStatusItem.getIconColor() = when (this) {
    // Only PROBABLE and MINORS get their own color. DTD, INJURED_RESERVE, SUSPENDED and any entry
    // added later fall through to graphicNegative.
    LeagueLegendBaseballPlayerStatusItem.PROBABLE -> FantasyTheme.colors.graphicPositive
    LeagueLegendBaseballPlayerStatusItem.MINORS -> FantasyTheme.colors.uiElementActive
    else -> FantasyTheme.colors.graphicNegative
}

/**
 * Enum containing Fantasy Basketball player status items.
 */
enum class LeagueLegendBasketballPlayerStatusItem {
    DTD,
    PROBABLE,
    INJURED_RESERVE
}

@Composable
fun LeagueLegendBasketballPlayerStatusItem.getIconColor() = when (this) {
    // Any status other than PROBABLE, including ones added later, falls through to
    // graphicNegative.
    LeagueLegendBasketballPlayerStatusItem.PROBABLE ->
        FantasyTheme.colors.graphicPositive

    else ->
        FantasyTheme.colors.graphicNegative
}

/**
 * Enum containing Fantasy Hockey player status items.
 */
enum class LeagueLegendHockeyPlayerStatusItem {
    DTD,
    PROBABLE,
    INJURED_RESERVE,
    SUSPENDED
}

@Composable
fun LeagueLegendHockeyPlayerStatusItem.getIconColor() = when (this) {
    // Any status other than PROBABLE, including ones added later, falls through to
    // graphicNegative.
    LeagueLegendHockeyPlayerStatusItem.PROBABLE ->
        FantasyTheme.colors.graphicPositive
    else ->
        FantasyTheme.colors.graphicNegative
}

/**
 * Enum containing Fantasy All-Sports player details.
 */
enum class LeagueLegendAllSportsPlayerDetails {
    FREE_AGENT,
    FREE_AGENT_ON_WAIVERS,
    KEEPER,
    LATEST_NEWS,
    LOCKED
}

/**
 * This is exhaustive with no else, so each new detail entry must be given a color here before it
 * compiles.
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
 * Enum containing Fantasy All-Sports transaction types.
 */
enum class LeagueLegendAllSportsTransactionTypes {
    ADD_PLAYER,
    ADD_PLAYER_ON_WAIVERS,
    DROP_PLAYER,
    TRADE_PLAYER,
    TRADE_PLAYER_DISABLED
}

/**
 * This is exhaustive with no else, so each new transaction type must be given a color here before
 * it compiles.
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
