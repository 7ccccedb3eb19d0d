/*
 * Pairs each of the two stat groups with a lowercase string held in api_param.
 */
package com.renvivex.sports.fantasy.ui.player

enum class PlayerProfileBattingPitchingSelection(val api_param: String ) {
    Batting("batting"),
    Pitching("pitching");
}
