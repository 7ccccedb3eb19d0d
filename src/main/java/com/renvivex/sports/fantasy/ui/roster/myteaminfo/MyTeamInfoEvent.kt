/*
 * One-off outcomes of saving team info; an error carries an optional title and message.
 */
package com.renvivex.sports.fantasy.ui.roster.myteaminfo

sealed class MyTeamInfoEvent {
    object TeamInfoSaveSuccess: MyTeamInfoEvent()
    data class TeamInfoSaveError(
        val title: String?,
        val message: String?
    ): MyTeamInfoEvent()
}
