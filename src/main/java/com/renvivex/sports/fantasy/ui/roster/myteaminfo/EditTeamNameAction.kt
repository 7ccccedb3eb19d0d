/*
 * Result of comparing an edited team name or abbreviation with the loaded value.
 */
package com.renvivex.sports.fantasy.ui.roster.myteaminfo

enum class EditTeamNameAction {
    UNCHANGED,
    VALID_CHANGE,
    INVALID_CHANGE
}
