package com.renvivex.sports.fantasy.ui.roster.scoutteam

import androidx.compose.runtime.Composer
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
