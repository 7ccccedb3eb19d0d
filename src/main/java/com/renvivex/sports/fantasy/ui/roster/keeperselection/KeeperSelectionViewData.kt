/*
 * Builds the immutable state for a keeper-selection screen from a roster response. The roster is
 * flattened into one list: a section header item, then one player item per player in that section.
 * While walking it, the builder gathers the ids of players already flagged as keepers and reads
 * the keeper limit.
 */
package com.renvivex.sports.fantasy.ui.roster.keeperselection

import android.content.Context

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.datatable.getRosterStatus
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.roster.RosterPagePlayer
import com.renvivex.sports.fantasy.repository.roster.RosterPlayersBody
import com.renvivex.sports.fantasy.util.parseBoolean
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.view.composables.PlayerCellData

data class KeeperSelectionViewData(
    val roster: List<KeeperViewItem>,
    val selectedKeepers: List<String>,
    val limit: Int,
    val tempSelectedKeepers: List<String>,
    val isSaving: Boolean? = false,
    val teamId: String?
) {
    companion object {
        fun buildViewData(
            context: Context,
            playersBody: RosterPlayersBody?,
            fantasyTeam: FantasyTeam?,
            teamId: String?
        ): KeeperSelectionViewData {
            val selectedKeepers = ArrayList<String>()
            val roster = mutableListOf<KeeperViewItem>()
            // A null body, players or sections list yields an empty roster, no keepers and a limit
            // of 0.
            playersBody?.players?.sections?.forEach { section ->
                if (!section.roster_players.isNullOrEmpty()) {
                    // Headers are added only for sections with at least one roster entry, so no
                    // header appears without players under it.
                    roster.add(KeeperViewItem.KeeperRosterSection(section.title.orEmpty()))
                    section.roster_players?.forEach { player ->
                        if (player?.player?.id != null) {
                            val useFullName = FantasyDataUtils.isTeamPosition(fantasyTeam?.sport, player.player.position)
                            val isKeeper = parseBoolean(player.player.is_keeper)
                            // Keeper ids are collected in roster order.
                            if (isKeeper) selectedKeepers.add(player.player.id)
                            // The secondary line joins eligible positions and pro team around the
                            // bullet string resource; a null last_drafted falls back to the dash
                            // placeholder.
                            val item = KeeperViewItem.KeeperPlayer(
                                player.player.id,
                                PlayerCellData(
                                    getPlayerNameLabel(fantasyTeam?.sport, player.player),
                                    player.player.photo,
                                    player.player.pro_team,
                                    player.eligible_positions_display,
                                    player.eligible_positions_display + " " + context.getString(R.string.unicode_bullet) + " " + player.player.pro_team,
                                    null,
                                    useFullName,
                                    null,
                                    getRosterStatus(player.player),
                                    null,
                                    null,
                                    false,
                                    false,
                                    false,
                                    null,
                                    fantasyTeam?.sport
                                ),
                                player.player.last_drafted ?: "—"
                            )
                            roster.add(item)
                        }
                    }
                }
            }

            // The limit string is parsed leniently, so "3" gives 3 and a missing or non-numeric
            // value gives 0. tempSelectedKeepers receives the same list object as selectedKeepers,
            // so both start with identical contents.
            return KeeperSelectionViewData(
                roster = roster,
                selectedKeepers = selectedKeepers,
                limit = playersBody?.keepers?.limit?.toIntOrNull() ?: 0,
                tempSelectedKeepers = selectedKeepers,
                teamId = teamId
            )
        }

        /**
         * Team positions show fullname, or an empty string if it is null. Other players get the
         * shortened first and last name, with null becoming empty.
         */
        private fun getPlayerNameLabel(sport: String?, player: RosterPagePlayer?): String {
            return if (FantasyDataUtils.isTeamPosition(sport, player?.position))
                player?.fullname ?: ""
            else
                FantasyDataUtils.shortenPlayerName(player?.firstname, player?.lastname).orEmpty()
        }
    }
}
