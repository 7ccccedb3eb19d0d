package com.renvivex.sports.fantasy.ui.roster.scoutteam

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp
import com.renvivex.sports.fantasy.data.datatable.CellAlignment
import com.renvivex.sports.fantasy.data.datatable.DataTableSpacing
import com.renvivex.sports.fantasy.ui.roster.RosterTablePlayer

// Carries the captured row arguments and hands them, with the composer, to scoutTeamPlayerRow.
class ScoutTeamPlayerRowLambda(
    private val player: RosterTablePlayer,
    private val cells: List<*>,
    private val columnSpacing: DataTableSpacing,
    private val columnWidths: List<*>,
    private val onRowClick: () -> Unit,
    private val rosterLabel: String,
    private val teamId: String,
    private val actionLabel: String,
    private val isPinned: Boolean,
    private val isLastPinnedRow: Boolean,
    private val showAvailabilityAction: Boolean,
    private val onPrimaryAction: Function1<*, *>,
    private val onSecondaryAction: Function1<*, *>,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The arguments go out in the same order as the constructor's, which has to match
     * scoutTeamPlayerRow's parameter list. Only composer and flags come from each call. Every
     * other value, changed and defaults included, is fixed when this object is built.
     */
    override fun invoke(composer: Composer, flags: Int) {
        scoutTeamPlayerRow(
            player,
            cells,
            columnSpacing,
            columnWidths,
            onRowClick,
            rosterLabel,
            teamId,
            actionLabel,
            isPinned,
            isLastPinnedRow,
            showAvailabilityAction,
            onPrimaryAction,
            onSecondaryAction,
            changed,
            defaults,
            composer,
            flags
        )
    }
}

/**
 * Calls ScoutPlayerRow again with the arguments a [ScoutTeamPlayerRowLambda] captured, in
 * ScoutPlayerRow's parameter order (player, column widths, spacing, column alignments, scroll
 * state getter, sport, user team id, lineup point, show schedule, daily league, removing, player
 * click, remove click).
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
internal fun scoutTeamPlayerRow(
    player: RosterTablePlayer,
    columnWidths: List<*>,
    spacing: DataTableSpacing,
    columnAlignments: List<*>,
    horizontalScrollState: () -> Unit,
    sport: String,
    userTeamId: String,
    lineupPoint: String,
    showSchedule: Boolean,
    isDailyLeague: Boolean,
    isRemoving: Boolean,
    onPlayerClicked: Function1<*, *>,
    removeScoutPlayerClicked: Function1<*, *>,
    changed: Int,
    defaults: Int,
    composer: Composer,
    flags: Int
) {
    val content: @Composable () -> Unit = {
        ScoutPlayerRow(
            tablePlayer = player,
            columnWidths = columnWidths as List<Dp>,
            spacing = spacing,
            columnAlignments = columnAlignments as List<CellAlignment>,
            horizontalScrollState = horizontalScrollState as () -> ScrollState,
            sport = sport,
            userTeamId = userTeamId,
            lineupPoint = lineupPoint,
            showSchedule = showSchedule,
            isDailyLeague = isDailyLeague,
            isRemoving = isRemoving,
            onPlayerClicked = onPlayerClicked as (RosterTablePlayer) -> Unit,
            removeScoutPlayerClicked = removeScoutPlayerClicked as (RosterTablePlayer) -> Unit,
        )
    }
    (content as (Composer, Int) -> Unit)(composer, flags)
}
