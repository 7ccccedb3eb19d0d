/*
 * Lets one scout team table row be composed again from a stored object. ScoutTeamPlayerRowLambda
 * keeps every argument of a ScoutPlayerRow call and, when it is called with a composer and flags,
 * passes them all on to scoutTeamPlayerRow. That function casts the loosely typed values back to
 * the types ScoutPlayerRow needs, wraps the call in a composable lambda and runs it with the
 * composer it was given. The argument order has to match in all three places, because the values
 * are passed by position.
 */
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
    private val columnWidths: List<*>,
    private val spacing: DataTableSpacing,
    private val columnAlignments: List<*>,
    private val horizontalScrollState: () -> Unit,
    private val sport: String,
    private val userTeamId: String,
    private val lineupPoint: String,
    private val showSchedule: Boolean,
    private val isDailyLeague: Boolean,
    private val isRemoving: Boolean,
    private val onPlayerClicked: Function1<*, *>,
    private val removeScoutPlayerClicked: Function1<*, *>,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The composer and flags come from whoever invokes this object and go after the fifteen stored
     * values, in the order scoutTeamPlayerRow declares.
     */
    override fun invoke(composer: Composer, flags: Int) {
        scoutTeamPlayerRow(
            player,
            columnWidths,
            spacing,
            columnAlignments,
            horizontalScrollState,
            sport,
            userTeamId,
            lineupPoint,
            showSchedule,
            isDailyLeague,
            isRemoving,
            onPlayerClicked,
            removeScoutPlayerClicked,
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
    // These casts are unchecked because generic types are erased at runtime, so a wrong element
    // type or return type fails only where ScoutPlayerRow reads the value, not here. The lambda is
    // then called straight away with the received composer and flags, so ScoutPlayerRow is
    // composed as part of the current call.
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
