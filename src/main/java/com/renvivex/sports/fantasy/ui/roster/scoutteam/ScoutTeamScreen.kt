/*
 * Renders a team's scout list and wires its controls back to the view model. ScoutTeamScreen
 * collects the view model's UI state, its event and the id of the player being removed. It shows a
 * loading indicator or hands the data down to a crossfade between an empty state and the list. The
 * list puts a header (follower count plus dropdown filter) above one row per player, and all rows
 * share a single horizontal ScrollState so their stat columns scroll together. A remove tap
 * travels up through callbacks to removeScoutPlayer, and an error event stays on screen as a
 * dialog until clearEvents is called.
 */
package com.renvivex.sports.fantasy.ui.roster.scoutteam

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.data.datatable.CellAlignment
import com.renvivex.sports.fantasy.data.datatable.ColumnWidth
import com.renvivex.sports.fantasy.data.datatable.DataTableSpacing
import com.renvivex.sports.fantasy.data.datatable.DataTableType
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.roster.RosterTablePlayer
import com.renvivex.sports.fantasy.ui.roster.RosterTableStat
import com.renvivex.sports.fantasy.view.composables.DataTableFadeRow
import com.renvivex.sports.fantasy.view.composables.EmptyState
import com.renvivex.sports.fantasy.view.composables.FantasyDialog
import com.renvivex.sports.fantasy.view.composables.FantasyDivider
import com.renvivex.sports.fantasy.view.composables.FantasyDropdownFilter
import com.renvivex.sports.fantasy.view.composables.FantasyDropdownMenuWidth
import com.renvivex.sports.fantasy.view.composables.FantasyLoadingIndicatorSmall
import com.renvivex.sports.fantasy.view.composables.LoadingState
import com.renvivex.sports.fantasy.view.composables.PlayerCell
import com.renvivex.sports.fantasy.view.composables.PlayerCellData
import com.renvivex.sports.fantasy.view.composables.MiniPlayerFadeView
import com.renvivex.sports.fantasy.view.composables.PlayerStat
import com.renvivex.sports.fantasy.view.composables.fantasyClickable
import com.renvivex.sports.fantasy.view.filters.FilterItem
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

@Composable
fun ScoutTeamScreen(
    viewModel: ScoutTeamViewModel,
    showPlayerProfile: (player: RosterTablePlayer) -> Unit
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // recomposes this screen on every new emission.
    val scoutTeamDataState by viewModel.scoutTeamUiState.collectAsStateWithLifecycle()
    val scoutTeamEvents by viewModel.scoutTeamEvents.collectAsStateWithLifecycle()
    val removingPlayerId by viewModel.removingPlayerIdState.collectAsStateWithLifecycle()

    // Only Success and Loading draw anything; any other UiState leaves this area blank, while the
    // error dialog below still depends only on the event flow.
    when (val uiState = scoutTeamDataState) {
        is UiState.Success -> {
            // A Success carrying null data also draws nothing.
            uiState.data?.let { scoutTeamData ->
            ScoutTeamContent(
                scoutTeamViewData = scoutTeamData,
                removingPlayerId = removingPlayerId,
                onPlayerClicked = showPlayerProfile,
                removeScoutPlayerClicked = { player ->
                    if (removingPlayerId == null) {
                        // Taps are dropped while removingPlayerId is non-null, so only one removal
                        // runs at a time, and players without an id are ignored. removingPlayerId
                        // is the value read at this composition.
                        player.player?.id?.let { playerId ->
                            viewModel.removeScoutPlayer(playerId)
                        }
                    }
                },
                onFilterChanged = { sectionIndex, filterIndex, _ ->
                    viewModel.updateSelectedView(sectionIndex, filterIndex)
                }
            )
            }
        }

        is UiState.Loading -> {
            LoadingState(modifier = Modifier.fillMaxSize())
        }

        else -> {}
    }

    // Handle events
    val currentEvent = scoutTeamEvents
    // The dialog stays composed for as long as the event remains an Error. Confirm and dismiss
    // both call clearEvents, and the dialog goes away once the event flow emits something else. A
    // null message shows as empty text.
    if (currentEvent is ScoutTeamEvent.Error) {
        FantasyDialog(
            titleText = stringResource(R.string.error_dialog_title),
            messageText = currentEvent.message ?: "",
            confirmText = stringResource(R.string.ok),
            onConfirmClicked = {
                viewModel.clearEvents()
            },
            onDismissRequest = {
                viewModel.clearEvents()
            }
        )
    }
}

/**
 * Crossfade is keyed on the boolean "list is empty", so the animation runs only when the list
 * switches between empty and non-empty, not on every data change.
 */
@Composable
private fun ScoutTeamContent(
    scoutTeamViewData: ScoutTeamViewData,
    removingPlayerId: String?,
    onPlayerClicked: (RosterTablePlayer) -> Unit,
    removeScoutPlayerClicked: (RosterTablePlayer) -> Unit,
    onFilterChanged: (Int, Int, FilterItem) -> Unit
) {
    Crossfade(
        targetState = scoutTeamViewData.scoutTeamPlayers.isEmpty(),
        label = "Scout Team Content Anim"
    ) { showEmpty ->
        if (showEmpty) {
            EmptyState(
                modifier = Modifier.fillMaxSize(),
                iconRes = R.drawable.scout_team_empty,
                title = stringResource(R.string.scout_team_empty_title),
                message = stringResource(R.string.scout_team_empty_desc)
            )
        } else {
            ScoutTeamList(
                scoutTeamViewData = scoutTeamViewData,
                removingPlayerId = removingPlayerId,
                onPlayerClicked = onPlayerClicked,
                removeScoutPlayerClicked = removeScoutPlayerClicked,
                onFilterChanged = onFilterChanged
            )
        }
    }
}

@Composable
fun ScoutTeamList(
    scoutTeamViewData: ScoutTeamViewData,
    removingPlayerId: String?,
    onPlayerClicked: (RosterTablePlayer) -> Unit,
    removeScoutPlayerClicked: (RosterTablePlayer) -> Unit,
    onFilterChanged: (Int, Int, FilterItem) -> Unit
) {
    // scrollTo is a suspend function, so the filter callback needs a coroutine scope; this one is
    // cancelled when the composable leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // BoxWithConstraints exposes maxWidth, which the column width calculation below needs.
    BoxWithConstraints {
        // Every row receives this one ScrollState, so scrolling any row moves all stat columns in
        // lockstep. It is created outside the when below, so it survives switches between the
        // loading layout and the list.
        val horizontalScrollState = rememberScrollState()

        val tableSpacing = remember {
            DataTableSpacing(
                scrollingStartSpacingDps = 16,
                scrollingBetweenSpacingDps = 16,
                scrollingEndSpacingDps = 16
            )
        }

        // Only scoutTeamViewData keys this value, so a width change with unchanged data keeps the
        // old widths. maxWidth is rounded to whole dps before resolving; for example 411.4.dp
        // gives 411, and each resolved width's dps is turned back into Dp.
        val columnWidths = remember(scoutTeamViewData) {
            ColumnWidth.resolveWidths(
                maxWidth.value.roundToInt(),
                DataTableType.FADE,
                scoutTeamViewData.columnWidths,
                tableSpacing
            )
                .map { it.dps.dp }
        }

        // Applies the filter and resets the horizontal scroll of the stat columns
        val onHeaderFilterChanged: (Int, Int, FilterItem) -> Unit = { sectionIndex, optionIndex, item ->
            onFilterChanged(sectionIndex, optionIndex, item)
            coroutineScope.launch {
                // Scrolling back to 0 after a filter change makes the new stat columns start at
                // their first column instead of keeping the old offset.
                horizontalScrollState.scrollTo(0)
            }
        }

        when {
            // While the selected view is changing, the header (and its filter) stays visible, and
            // a loading state fills the remaining height through weight(1f) inside the Column.
            scoutTeamViewData.isChangingSelectedView -> {
                Column {
                    ScoutTeamHeader(
                        count = scoutTeamViewData.scoutTeamPlayers.size,
                        filterViewData = scoutTeamViewData.filterViewData,
                        onFilterChanged = onHeaderFilterChanged
                    )
                    FantasyDivider()
                    LoadingState(modifier = Modifier.fillMaxWidth().weight(1f))
                }
            }
            else -> {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(FantasyTheme.colors.surfaceSecondary)
                ) {
                    // A fixed key keeps the header item's identity stable across data updates.
                    item(key = "scout_team_header") {
                        ScoutTeamHeader(
                            count = scoutTeamViewData.scoutTeamPlayers.size,
                            filterViewData = scoutTeamViewData.filterViewData,
                            onFilterChanged = onHeaderFilterChanged
                        )
                        FantasyDivider()
                    }
                    // Rows are keyed by player id, falling back to the index when the id is null.
                    // The item itself is unused: ScoutTeamItemContent gets the whole list, and the
                    // function it returns is invoked with this item scope and the index.
                    itemsIndexed(scoutTeamViewData.scoutTeamPlayers, key = { index, item -> item.player?.id ?: index }) { index, _ ->
                        // The row with a divider below every row but the last.
                        ScoutTeamItemContent(
                            items = scoutTeamViewData.scoutTeamPlayers,
                            scoutTeamViewData = scoutTeamViewData,
                            removingPlayerId = removingPlayerId,
                            columnWidths = columnWidths,
                            spacing = tableSpacing,
                            horizontalScrollState = horizontalScrollState,
                            onPlayerClicked = onPlayerClicked,
                            removeScoutPlayerClicked = removeScoutPlayerClicked
                        )(this, index)
                    }
                }
            }
        }
    }
}

/**
 * The fixed left column takes columnWidths[0] plus the start spacing, and stat i takes
 * columnWidths[i + 1]. The scroll state is passed as a getter and forwarded as getScrollState.
 */
@Composable
fun ScoutPlayerRow(
    tablePlayer: RosterTablePlayer,
    columnWidths: List<Dp>,
    spacing: DataTableSpacing,
    columnAlignments: List<CellAlignment>,
    horizontalScrollState: () -> ScrollState,
    sport: String?,
    userTeamId: String?,
    lineupPoint: String?,
    showSchedule: Boolean,
    isDailyLeague: Boolean,
    isRemoving: Boolean,
    onPlayerClicked: (RosterTablePlayer) -> Unit,
    removeScoutPlayerClicked: (RosterTablePlayer) -> Unit
) {
    val player = tablePlayer
    val context = LocalContext.current
    // The cell data is rebuilt only when `player` changes; other argument changes with the same
    // player keep the old cell data.
    val playerCellData = remember(player) {
        PlayerCellData.build(
            rosterPlayer = player,
            sport = sport,
            context = context,
            showSchedule = showSchedule,
            usersTeamId = userTeamId,
            lineupPoint = lineupPoint,
            isDailyLeague = isDailyLeague
        )
    }
    // The fixed column width defaults to 268.dp when columnWidths is empty. For example, a 200.dp
    // first column with 16 dp start spacing gives 216.dp. The overlay content renders the same
    // cell data through MiniPlayerFadeView.
    DataTableFadeRow(
        modifier = Modifier
            .background(FantasyTheme.colors.surfacePrimary)
            .fantasyClickable(enabled = false) {
                onPlayerClicked(player)
            },
        fadeWidth = 124.dp,
        getScrollState = horizontalScrollState,
        fadeScrollContent = {
            val fixedColWidth = (columnWidths.getOrNull(0) ?: 268.dp) + spacing.scrollingStartSpacingDps.dp
            Row(
                modifier = Modifier
                    .width(fixedColWidth)
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This inner row is the removal tap target, covering the start spacer and the
                // icon. It ignores taps while isRemoving, in addition to the screen's own
                // removingPlayerId check.
                Row(
                    modifier = Modifier
                        .fillMaxHeight()
                        .fantasyClickable(enabled = true) { if (!isRemoving) removeScoutPlayerClicked(player) },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Spacer(Modifier.width(spacing.scrollingStartSpacingDps.dp))
                    // The spinner sits in a 24 dp box, the same size as the icon, so swapping them
                    // does not move the player cell.
                    if (isRemoving) {
                        Box(
                            modifier = Modifier.size(24.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            FantasyLoadingIndicatorSmall()
                        }
                    } else {
                        Icon(
                            painter = painterResource(id = R.drawable.scout_team_fill),
                            contentDescription = "Scout Team Icon",
                            modifier = Modifier.size(24.dp),
                            tint = FantasyTheme.colors.graphicInformation
                        )
                    }
                }
                // The 16 dp gap separates the remove control from the player cell.
                Spacer(Modifier.width(16.dp))

                // A tap on the player cell opens the player through onPlayerClicked.
                PlayerCell(
                    data = playerCellData,
                    onCellAction = { onPlayerClicked(player) }
                )
            }
        },
        fadeOverlayContent = {
            Box(contentAlignment = Alignment.TopStart) {
                // The overlay is built from the same remembered playerCellData as the fixed
                // column.
                MiniPlayerFadeView(data = playerCellData)
            }
        },
        content = {
            Row(
                modifier = Modifier.fillMaxHeight(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each stat is preceded by the between-column spacing, and the end spacing follows
                // the last stat, so total width is start + fixed column + stats with their gaps +
                // end.
                player.stats.forEachIndexed { columnIndex, cell: RosterTableStat ->
                    Spacer(Modifier.width(spacing.scrollingBetweenSpacingDps.dp))
                    
                    // The offset of one skips the player column: stat 0 reads columnWidths[1]. A
                    // missing width falls back to 50.dp, and a missing alignment falls back to
                    // ALIGN_END.
                    val columnWidth = columnWidths.getOrNull(columnIndex + 1) ?: 50.dp
                    val alignment = columnAlignments.getOrNull(columnIndex + 1) ?: CellAlignment.ALIGN_END

                    // A null title shows as empty and a null value shows as an em dash.
                    PlayerStat(
                        label = cell.title ?: "",
                        value = cell.value ?: "—",
                        color = cell.color,
                        decoration = cell.decoration,
                        width = columnWidth,
                        alignment = alignment
                    )
                }
                Spacer(Modifier.width(spacing.scrollingEndSpacingDps.dp))
            }
        }
    )
}

/**
 * Shows the follower count and the dropdown filter on one row. The selected section and item
 * indices pass straight through, and onItemSelected reports the section index, item index and
 * item.
 */
@Composable
fun ScoutTeamHeader(
    count: Int,
    filterViewData: ScoutTeamFilterViewData,
    onFilterChanged: (Int, Int, FilterItem) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(FantasyTheme.colors.surfacePrimary)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The count fills the formatted string, and weight(1f) lets the text take the leftover
        // width, pushing the dropdown to the end.
        Text(
            text = stringResource(R.string.scout_team_following, count),
            modifier = Modifier.weight(1f),
            color = FantasyTheme.colors.textPrimary,
            style = FantasyTheme.typography.tableSectionTitle
        )
        Spacer(Modifier.width(8.dp))
        FantasyDropdownFilter(
            sections = filterViewData.filterSections,
            width = FantasyDropdownMenuWidth.MEDIUM,
            sectionIndex = filterViewData.selectedSectionIndex,
            itemIndex = filterViewData.selectedFilterIndex,
            showAll = true,
            onItemSelected = onFilterChanged
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun ScoutTeamHeaderPreview() {
    // The preview uses no filter sections with both indices at 0 and a count of 0.
    FantasyTheme {
        ScoutTeamHeader(
            count = 0,
            filterViewData = ScoutTeamFilterViewData(
                filterSections = emptyList(),
                selectedSectionIndex = 0,
                selectedFilterIndex = 0
            ),
            onFilterChanged = { _, _, _ -> }
        )
    }
}
