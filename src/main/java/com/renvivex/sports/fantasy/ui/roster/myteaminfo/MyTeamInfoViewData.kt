/*
 * Holds the team name, abbreviation, current and default avatar URLs and custom-avatar flag that
 * the team info screen compares edits against.
 */
package com.renvivex.sports.fantasy.ui.roster.myteaminfo

import com.renvivex.sports.fantasy.repository.league.MyTeamInfoBody
import com.renvivex.sports.fantasy.util.parseBoolean

data class MyTeamInfoViewData(
    val teamName: String?,
    val teamAbbr: String?,
    val currentAvatarUrl: String?,
    val defaultAvatarUrl: String?,
    val isCustomAvatar: Boolean,
) {
    companion object {
        /**
         * A null body, or a body with no team, gives a null name, abbreviation and logo; the flag
         * comes from parseBoolean on the raw value.
         */
        fun buildViewData(myTeamInfoBody: MyTeamInfoBody?): MyTeamInfoViewData {
            return MyTeamInfoViewData(
                myTeamInfoBody?.team?.name,
                myTeamInfoBody?.team?.abbr,
                myTeamInfoBody?.team?.logo,
                myTeamInfoBody?.default_logo,
                myTeamInfoBody?.uses_custom_logo.parseBoolean()
            )
        }
    }
}
