/*
 * Builds the row model for a roster table from either a roster player or a transaction player,
 * turning raw stat entries into display text, a cell color and a decoration. The roster path pads
 * the stats out to the column count and derives a batting or pitching badge. The transaction path
 * does neither and places the row in an unknown section. Each row keeps its original position and
 * section next to the current ones, so a row can tell whether it has been edited.
 */
package com.renvivex.sports.fantasy.ui.roster

import com.renvivex.sports.fantasy.data.common.Opponent
import com.renvivex.sports.fantasy.data.datatable.BattingPitchingStatus
import com.renvivex.sports.fantasy.data.datatable.CellThemeColor
import com.renvivex.sports.fantasy.data.datatable.CellThemeDecoration
import com.renvivex.sports.fantasy.data.datatable.getCellColorForName
import com.renvivex.sports.fantasy.repository.league.TransactionPlayer
import com.renvivex.sports.fantasy.repository.roster.RosterPagePlayer
import com.renvivex.sports.fantasy.repository.roster.RosterPlayer
import com.renvivex.sports.fantasy.util.parseBoolean

data class RosterTablePlayer(
    val player: RosterPagePlayer? = null,
    val stats: List<RosterTableStat> = emptyList(),
    val opponents: List<Opponent> = emptyList(),
    val originalRosterPos: String?  = null,
    val rosterPos: String? = null,
    val rosterPosLabel: String? = null,
    val originalRosterSectionType: RosterSectionType,
    val rosterSectionType: RosterSectionType,
    val rosterStatus: String? = null,
    val battingPitchingStatus: BattingPitchingStatus? = null,
    val projectedPoints: String? = null,
    val noLongerEligibleForIl: Boolean = false,
    val noLongerEligibleForMl: Boolean = false,
    val eligiblePositionsLabel: String? = null,
    val eligiblePositions: List<String> = emptyList(),
    val selectedForSwap: Boolean = false,
    val emptyId: String? = null,
) {
     /**
      * Uses the player's id when a player is set and falls back to emptyId otherwise, so rows
      * without a player still get an identifier; it is null when both are missing.
      */
     val uniqueId
        get() = player?.id ?: emptyId

    /**
     * A new row starts clean because the original and current values are set equal. A copy that
     * moves the row and then restores both values counts as clean again.
     */
    val isDirty
        get() = rosterPos != originalRosterPos || rosterSectionType != originalRosterSectionType


    companion object {
        fun fromRosterPlayer(
            rosterPlayer: RosterPlayer,
            numStatColumns: Int,
            rosterSectionType: RosterSectionType
        ): RosterTablePlayer {

            // A null or empty value shows as an em dash. When sub_dash_for_emdash parses true,
            // every hyphen is replaced, so "1-3" becomes "1—3". The color "bold_highlight" also
            // adds BOLD, and the same name is still passed on for the color lookup.
            val stats = rosterPlayer.stats?.map { stat ->
                var subDashForEmDash = stat?.value.takeUnless { it.isNullOrEmpty() } ?: "—"
                if (parseBoolean(stat?.sub_dash_for_emdash)) {
                    subDashForEmDash = subDashForEmDash.replace("-", "—")
                }
                RosterTableStat(
                    subDashForEmDash,
                    stat?.title,
                    getCellColorForName(stat?.color),
                    if (stat?.color == "bold_highlight") CellThemeDecoration.BOLD  else CellThemeDecoration.DEFAULT
                )
            }?.toMutableList() ?: mutableListOf()

            // Pad with empty cells up to the column count
            while (stats.size < numStatColumns) {
                // With 3 stats and numStatColumns = 5, this adds two em-dash cells flagged
                // emptyStat. A list longer than the column count is not trimmed.
                stats.add(
                    RosterTableStat(
                        value = "—",
                        title = null,
                        color = CellThemeColor.DEFAULT,
                        decoration = CellThemeDecoration.DEFAULT,
                        emptyStat = true,
                    )
                )
            }

            // The branches are checked in order, so in_lineup wins: a player with in_lineup "no"
            // shows "NS" even if starting_today is true. For num_starts, "2" gives Pitching("2"),
            // while "0" or a non-numeric value reaches null.
            val batterAtStatus = when {
                rosterPlayer.in_lineup == "yes"  -> BattingPitchingStatus.Batting(true, rosterPlayer.in_lineup_text ?: "")
                rosterPlayer.in_lineup == "no"  -> BattingPitchingStatus.Batting(false, "NS")
                parseBoolean(rosterPlayer.starting_today) -> BattingPitchingStatus.Pitching("P")
                rosterPlayer.num_starts?.toIntOrNull() ?: 0 > 0  -> BattingPitchingStatus.Pitching(rosterPlayer.num_starts ?: "")
                else -> null
            }

            // The position and section are copied into both the original and current fields.
            // rosterStatus and selectedForSwap keep their defaults.
            return RosterTablePlayer(
                player =  rosterPlayer.player,
                stats = stats,
                opponents =  rosterPlayer.opponents?.filterNotNull() ?: emptyList(),
                originalRosterPos = rosterPlayer.roster_pos,
                rosterPos =  rosterPlayer.roster_pos,
                rosterPosLabel =  rosterPlayer.roster_pos_label,
                originalRosterSectionType = rosterSectionType,
                rosterSectionType = rosterSectionType,
                battingPitchingStatus = batterAtStatus,
                projectedPoints =  rosterPlayer.projected_points,
                noLongerEligibleForIl = parseBoolean(rosterPlayer.no_longer_eligible_for_il),
                noLongerEligibleForMl = parseBoolean(rosterPlayer.no_longer_eligible_for_ml),
                eligiblePositionsLabel =  rosterPlayer.eligible_positions_display,
                eligiblePositions =  rosterPlayer.getPlayerEligiblePositions(),
            )
        }
        /**
         * Unlike the roster path, this one does not pad the stats or set a badge, and it leaves
         * eligiblePositions empty even when a label is present. Both section fields are UNKNOWN,
         * so the row is not dirty at the start.
         */
        fun fromTransactionPlayer(
            transactionPlayer: TransactionPlayer,
        ): RosterTablePlayer {

            // This uses the same cell rules as fromRosterPlayer, including the em-dash fallback,
            // the hyphen replacement and BOLD for "bold_highlight". A change to one mapping needs
            // the same change here.
            val stats = transactionPlayer.stats?.map { stat ->
                var subDashForEmDash = stat?.value.takeUnless { it.isNullOrEmpty() } ?: "—"
                if (parseBoolean(stat?.sub_dash_for_emdash)) {
                    subDashForEmDash = subDashForEmDash.replace("-", "—")
                }
                RosterTableStat(
                    subDashForEmDash,
                    stat?.title,
                    getCellColorForName(stat?.color),
                    if (stat?.color == "bold_highlight") CellThemeDecoration.BOLD else CellThemeDecoration.DEFAULT,
                )
            }?.toMutableList() ?: mutableListOf()


            return RosterTablePlayer(
                player =  transactionPlayer.player,
                stats = stats,
                opponents =  transactionPlayer.opponents?.filterNotNull() ?: emptyList(),
                originalRosterSectionType = RosterSectionType.UNKNOWN(),
                rosterSectionType = RosterSectionType.UNKNOWN(),
                projectedPoints =  transactionPlayer.projected_points,
                eligiblePositionsLabel =  transactionPlayer.eligible_positions_display,
                eligiblePositions = emptyList(),
            )
        }
    }
}
