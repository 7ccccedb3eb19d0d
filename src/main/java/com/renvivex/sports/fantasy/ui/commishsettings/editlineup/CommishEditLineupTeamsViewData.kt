/*
 * Turns a roster teams response into the list of team rows the screen shows, using a Context to
 * format each team's owners text from its owners and vacancy flag.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.editlineup

import android.content.Context
import com.renvivex.sports.fantasy.repository.roster.RosterTeamsBody
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.parseBoolean

data class CommishEditLineupTeamsViewData(
    val teams: List<CommishEditLineupTeam>
) {
    companion object {
        /**
         * A null body or null teams list yields an empty list; null id, logo, name or formatted
         * owners become empty strings.
         */
        fun buildViewData(body: RosterTeamsBody?, context: Context): CommishEditLineupTeamsViewData {
            return CommishEditLineupTeamsViewData(
                body?.teams?.map {
                    // One row per team, kept in response order.
                    CommishEditLineupTeam(
                        teamId = it.id.orEmpty(),
                        teamLogo = it.logo.orEmpty(),
                        teamName = it.name.orEmpty(),
                        owners = FantasyDataUtils.formatManagers(
                            context,
                            it.owners,
                            it.is_vacant.parseBoolean()
                        ).orEmpty()
                    )
                }.orEmpty()
            )
        }
    }
}
