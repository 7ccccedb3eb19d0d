package com.renvivex.sports.fantasy.repository.player

import com.renvivex.sports.fantasy.data.common.Player
import com.renvivex.sports.fantasy.data.datatable.PlayerIconAlerts
import com.renvivex.sports.fantasy.data.datatable.PlayerIconStates

/**
 * Every field is nullable, so callers must handle any missing part of the profile.
 * is_on_scout_team and unknown_player are kept as strings rather than booleans, so checks compare
 * text.
 */
data class PlayerProfile(
    val display_options   : PlayerDisplayOptions?               ,   //Display_options for the player profile
    val is_on_scout_team  : String?                             ,   //Indicates if the player is on the scout team
    val owned_by_team_name: String?                             ,   //The name of the team that owns the player
    val player            : Player?                             ,   //Player data
    val icon_states       : PlayerIconStates?                   ,
    val icon_alerts       : PlayerIconAlerts?                   ,
    val injury            : PlayerInjury?                       ,   //Injury structure for the player
    val default_stats_group: String?                            ,   //Default stats type to display for the player
    val unknown_player    : String?
)
