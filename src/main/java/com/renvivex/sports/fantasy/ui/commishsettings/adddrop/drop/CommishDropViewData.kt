/*
 * Turns roster sections from the league repository into labelled lists of PlayerCellData, together
 * with the selection state the drop screen shows. buildViewData fills both selectedPlayerIds and
 * alreadySelectedPlayerIds from the same incoming list, and the view model later replaces only
 * selectedPlayerIds through copy.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.adddrop.drop

import android.content.Context
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.league.CommishToolsAddDropRosterSection
import com.renvivex.sports.fantasy.view.composables.PlayerCellData

data class CommishDropViewData(
    val rosterSections: List<CommishRosterSection>,
    val selectedPlayerIds: List<String>,
    val alreadySelectedPlayerIds: List<String>
) {
    companion object {
        fun buildViewData(
            sections: List<CommishToolsAddDropRosterSection>,
            alreadySelectedPlayerIds: List<String>,
            fantasyTeam: FantasyTeam?,
            context: Context
        ): CommishDropViewData {

            return CommishDropViewData(
                rosterSections = sections.filter { !it.roster_players.isNullOrEmpty() }
                    .map { section ->
                        CommishRosterSection(
                            label = section.title.orEmpty(),
                            rosterPlayers = section.roster_players?.map {
                                PlayerCellData.build(
                                    player = it?.player!!,
                                    sport = fantasyTeam?.sport,
                                    context = context
                                )
                            }.orEmpty()
                        )
                    },
                selectedPlayerIds = alreadySelectedPlayerIds,
                alreadySelectedPlayerIds = alreadySelectedPlayerIds
            )
        }
    }
}
