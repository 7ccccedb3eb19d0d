/*
 * Enumerates the league settings pages, each with a display title and an optional rule string that
 * defaults to null.
 */
package com.renvivex.sports.fantasy.ui.leaguesettings

enum class LeagueSettingsPageType(val title: String, val rule: String? = null) {

    PAGE_ABOUT("About", "about"),
    PAGE_COMMISH_MESSAGE("Commish Message", "message"),
    PAGE_SCHEDULE("Schedule", "schedule"),
    /**
     * The only page declared without a rule string.
     */
    PAGE_DRAFT_SETTINGS("Draft Settings"),
    PAGE_PLAYER_POLICIES("Player Policies", "player-policies"),
    PAGE_ROSTER_SETTINGS("Roster Settings", "rosters"),
    PAGE_SCORING_CATEGORIES("Scoring Categories", "scoring-system"),
    PAGE_SCORING_POLICIES("Scoring Policies", "scoring-policies"),
    PAGE_TRANSACTIONS("Transactions", "transactions"),
}
