/*
 * Renders a player's game log as a table that scrolls both ways. The screen asks the view model to
 * load the log, observes its UI state, and shows a loading indicator, an empty state with the
 * batting/pitching switcher, or the table. GameLogContent builds one LazyColumn in which each
 * section adds a title, a sticky column-header row and one row per game. The header and rows of a
 * section share one horizontal scroll state, so their columns move together. The scroll positions
 * live in a caller-supplied GameLogScrollState, which rememberGameLogScrollState creates and
 * restores through GameLogScrollState.Saver.
 */
package com.renvivex.sports.fantasy.ui.player.tabs.gamelog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.data.datatable.ColumnWidth
import com.renvivex.sports.fantasy.data.datatable.DataTableSpacing
import com.renvivex.sports.fantasy.data.datatable.DataTableType
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.player.PlayerProfileBattingPitchingSelection
import com.renvivex.sports.fantasy.ui.player.PlayerProfileBattingPitchingSwitcher
import com.renvivex.sports.fantasy.ui.player.PlayerViewModel
import com.renvivex.sports.fantasy.view.composables.EmptyState
import com.renvivex.sports.fantasy.view.composables.FantasyDivider
import com.renvivex.sports.fantasy.view.composables.LoadingState
import kotlin.math.roundToInt

@Composable
fun ProfileGamelogScreen(
        model: PlayerViewModel = viewModel(),
        gameLogScrollState: GameLogScrollState,
        height: Dp
) {

    // Keyed on Unit, so the load runs once when the screen enters composition and is not repeated
    // on recomposition.
    LaunchedEffect(Unit) { model.fetchOrLoadGameLog() }

    val gameLogUiState by model.gameLogUiState.collectAsStateWithLifecycle()
    val scrollState = rememberScrollState()

    Box(Modifier.fillMaxSize()) {
        // Only Loading and Success draw anything; every other UiState leaves the box empty.
        when (gameLogUiState) {
            is UiState.Loading -> {
                LoadingState(Modifier.fillMaxSize())
            }
            is UiState.Success -> {
                (gameLogUiState as? UiState.Success)?.data?.let { data ->

                    if (data.sections.getOrNull(0)?.games.isNullOrEmpty()) {
                        // Emptiness is judged by the first section alone: a missing first section,
                        // or one with no games, shows the empty state even if later sections have
                        // games. The switcher appears only when the view model returns a
                        // selection.
                        Column {
                            model.getBattingPitchingSelection()?.let { current ->
                                PlayerProfileBattingPitchingSwitcher(
                                        current,
                                        { selection ->
                                            model.updateBattingPitchingSelectionGamelog(selection)
                                        }
                                )
                            }
                            // The empty state is fixed to the caller's height and made vertically
                            // scrollable, so its content can scroll if it is taller than that box.
                            // A null player name is formatted as an empty string.
                            EmptyState(
                                    R.drawable.stats,
                                    stringResource(R.string.player_profile_stats_empty_state_title),
                                    stringResource(
                                            R.string.player_profile_gamelog_empty_state_desc,
                                            model.getPlayerName() ?: ""
                                    ),
                                    Modifier.fillMaxWidth()
                                            .height(height)
                                            .background(FantasyTheme.colors.surfaceSecondary)
                                            .verticalScroll(scrollState),
                            )
                        }
                    } else {
                        // Switcher changes go to the same view-model update as in the empty
                        // branch.
                        GameLogContent(
                                data = data,
                                gameLogScrollState = gameLogScrollState,
                                battingPitchingSelection = model.getBattingPitchingSelection(),
                                onBattingPitchingSelectionChanged = { selection ->
                                    model.updateBattingPitchingSelectionGamelog(selection)
                                },
                        )
                    }
                }
            }
            else -> {}
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun GameLogContent(
        data: GameLogViewData?,
        gameLogScrollState: GameLogScrollState,
        battingPitchingSelection: PlayerProfileBattingPitchingSelection?,
        onBattingPitchingSelectionChanged: (selection: PlayerProfileBattingPitchingSelection) -> Unit,
) {
    // Create one horizontal scroll state per section when the counts differ
    if (data != null) {
        // Only the list for the current selection is resized. For example, with Pitching selected,
        // three sections and two stored secondary states, the secondary list is replaced by three
        // fresh states, and any earlier offsets are lost. Equal sizes leave the states untouched.
        if (battingPitchingSelection == PlayerProfileBattingPitchingSelection.Pitching &&
                        data.sections.size != gameLogScrollState.horizontalScrollStatesSecondary.size
        ) {
            gameLogScrollState.horizontalScrollStatesSecondary =
                    data.sections.map { rememberScrollState() }
        } else if (data.sections.size != gameLogScrollState.horizontalScrollStates.size) {
            gameLogScrollState.horizontalScrollStates =
                    data.sections.map { rememberScrollState() }
        }
    }

    // Pitching reads the secondary list. Any other selection, including null, reads the primary
    // list.
    val horizontalScrollStates =
            if (battingPitchingSelection == PlayerProfileBattingPitchingSelection.Pitching) {
                gameLogScrollState.horizontalScrollStatesSecondary
            } else {
                gameLogScrollState.horizontalScrollStates
            }

    // BoxWithConstraints supplies maxWidth, the width that the column widths below are resolved
    // against.
    androidx.compose.foundation.layout.BoxWithConstraints(Modifier.fillMaxSize()) {

        // Remembered so every recomposition reuses the same spacing instance that the headers and
        // rows receive.
        val spacing = remember { DataTableSpacing(16, 8, 8, 16, 16, 16) }

        // Calculate column widths per section
        val sectionColumnWidths =
                remember(data) {
                    // This yields one list of column widths per section, in section order, and an
                    // empty list when data is null. It is keyed on data alone, so a change in
                    // maxWidth by itself does not recompute it.
                    data?.sections?.map { section ->
                        ColumnWidth.resolveWidths(
                                        maxWidth.value.roundToInt(),
                                        DataTableType.STICKY_2_COLUMN,
                                        section.columnWidths,
                                        spacing = spacing,
                                )
                                .map { it.dps.dp }
                    }
                            ?: emptyList()
                }

        // Navigation-bar insets are used as content padding so the last row can scroll clear of
        // the system bar.
        val bottomPadding = WindowInsets.navigationBars.asPaddingValues()
        // The vertical position comes from the shared holder, not from local state, so it outlives
        // this composable.
        val listState = gameLogScrollState.verticalScrollState

        LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = bottomPadding,
        ) {
            // The switcher is the first list item, so it scrolls away with the content and is not
            // pinned.
            if (battingPitchingSelection != null) {
                item {
                    PlayerProfileBattingPitchingSwitcher(
                            battingPitchingSelection,
                            onBattingPitchingSelectionChanged
                    )
                }
            }

            // This repeats the screen's first-section check. Returning here leaves the list with
            // the switcher only.
            if (data?.sections?.getOrNull(0)?.games.isNullOrEmpty()) return@LazyColumn

            // Indexing sectionColumnWidths and horizontalScrollStates by sectionIndex relies on
            // both holding one entry per section, which the resizing above and remember(data) are
            // there to provide.
            data?.sections?.forEachIndexed { sectionIndex, section ->
                val columnWidths = sectionColumnWidths[sectionIndex]
                val columnAlignments = section.columnAlignments
                val columnDecorations = section.columnDecorations
                val horizontalScrollState = horizontalScrollStates[sectionIndex]

                // Section header (stationary)
                item(key = "header_$sectionIndex") { GameLogSectionHeader(title = section.title) }

                // Column headers (sticky)
                stickyHeader(key = "sticky_$sectionIndex") {
                    // The header row and its divider share one sticky item, so they stay pinned
                    // together while that section's rows scroll beneath them.
                    Column {
                        // The lambda returns the same state the game rows use, so scrolling the
                        // header sideways moves the rows with it.
                        GameLogHeaderRow(
                                titles = section.headers,
                                columnWidths = columnWidths,
                                spacing = spacing,
                                alignments = columnAlignments,
                                getHorizontalScrollState = { horizontalScrollState },
                        )
                        FantasyDivider()
                    }
                }

                // Game rows
                itemsIndexed(
                        items = section.games,
                        key = { gameIndex, _ -> "${sectionIndex}_$gameIndex" }
                ) { gameIndex, game ->
                    Column {
                        // Rows are keyed by section and position, for example "1_4", so keys never
                        // collide with another section's rows or with the header and sticky keys.
                        GameLogRow(
                                game = game,
                                columnWidths = columnWidths,
                                spacing = spacing,
                                alignments = columnAlignments,
                                decorations = columnDecorations,
                                getHorizontalScrollState = { horizontalScrollState },
                        )
                        // Dividers go between rows only. Three games get dividers after rows 0 and
                        // 1, but not after the last.
                        if (gameIndex < section.games.size - 1) {
                            FantasyDivider()
                        }
                    }
                }

                // Spacing between sections
                if (sectionIndex < data.sections.size - 1) {
                    // The gap is added only between sections, never after the final one.
                    item { Spacer(Modifier.height(16.dp)) }
                }
            }
        }
    }
}

@Composable
fun rememberGameLogScrollState(): GameLogScrollState {
    // rememberSaveable runs its init lambda only when nothing was restored, so this list state is
    // used only by a freshly created holder. After a restore, the Saver supplies the holder.
    val lazyListState: androidx.compose.foundation.lazy.LazyListState =
            rememberLazyListState()

    val saver = GameLogScrollState.Saver

    val gameLogScrollState =
            rememberSaveable(saver = saver) {
                // Both horizontal lists start empty. The first composition of GameLogContent with
                // data then finds a size mismatch and fills the list for the current selection.
                GameLogScrollState(lazyListState, listOf(), listOf())
            }

    return gameLogScrollState
}
