/*
 * Shows a player's career stats as a scrolling list of table sections, or a loading or empty
 * state, depending on the UI state the view model publishes. ProfileStatsScreen starts the
 * career-stats load, watches the resulting state and hands loaded data to CareerStatsContent,
 * which lays out each section as a title, a pinned column header, year rows, an optional bold
 * totals row and a spacer. A CareerStatsScrollState, created by rememberCareerStatsScrollState,
 * holds the vertical list state plus two lists of per-section horizontal scroll states, one used
 * for the pitching selection and one for every other selection. Within a section, the header row,
 * the year rows and the totals row are all given the same horizontal scroll state. Switcher taps
 * go back to the view model, and the content is rebuilt from whatever it publishes next.
 */
package com.renvivex.sports.fantasy.ui.player.tabs.stats

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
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
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import com.renvivex.sports.fantasy.data.datatable.CellThemeDecoration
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
fun ProfileStatsScreen(
    model: PlayerViewModel = viewModel(),
    careerStatsScrollState: CareerStatsScrollState,
    height: Dp,
) {

    // Keyed on Unit, so the load is requested once each time this screen enters composition, not
    // on every recomposition.
    LaunchedEffect(Unit) { model.fetchOrLoadCareerStats() }
    // Collection stops while the lifecycle is below STARTED, and reading value here makes the
    // screen recompose on each new state.
    val careerStatsUiState = model.careerStatsUiState.collectAsStateWithLifecycle().value

    // Used only by the empty state, so that its fixed-height content can still scroll when it is
    // taller than the given height.
    val scrollState = rememberScrollState()

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(FantasyTheme.colors.surfaceSecondary)
    ) {
        // Any state other than Loading or Success, and a Success with null data, leaves only the
        // background box visible.
        when (careerStatsUiState) {
            is UiState.Loading -> LoadingState(
                modifier = Modifier.fillMaxSize()
            )
            is UiState.Success -> careerStatsUiState.data?.let { careerStatsData ->
                val battingPitchingSelection = model.getBattingPitchingSelection()
                // Emptiness is decided from the first section alone: if it has no years, the empty
                // state is shown whatever the later sections hold.
                if (careerStatsData.sections.firstOrNull()?.years.isNullOrEmpty()) {
                    // The batting/pitching switcher stays available above the empty state.
                    Column {
                        // A null selection means no switcher at all, so only the empty state is
                        // drawn.
                        battingPitchingSelection?.let { selection ->
                            PlayerProfileBattingPitchingSwitcher(selection) {
                                model.updateBattingPitchingSelectionCareerStats(it)
                            }
                        }
                        // The height parameter fixes the empty state's height, and a null player
                        // name is replaced before it goes into the message.
                        EmptyState(
                            iconRes = R.drawable.stats,
                            title = stringResource(R.string.player_profile_stats_empty_state_title),
                            message = stringResource(R.string.player_profile_stats_empty_state_desc, model.getPlayerName() ?: ""),
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(height)
                                .verticalScroll(scrollState)
                        )
                    }
                } else {
                    // The switcher callback only informs the model, and the new selection reaches
                    // CareerStatsContent on a later recomposition.
                    CareerStatsContent(careerStatsData, careerStatsScrollState, battingPitchingSelection) {
                        model.updateBattingPitchingSelectionCareerStats(it)
                    }
                }
            }
            else -> {}
        }
    }
}

@Composable
fun rememberCareerStatsScrollState(): CareerStatsScrollState {
    val verticalScrollState = rememberLazyListState()
    // The initializer runs only when nothing was restored, and it starts with empty horizontal
    // lists so that CareerStatsContent sizes them on first use.
    return rememberSaveable(saver = CareerStatsScrollState.Saver) {
        CareerStatsScrollState(
            verticalScrollState,
            listOf(),
            listOf())
    }
}

/**
 * Builds the sectioned stats table and keeps one horizontal scroll state per section for the
 * current batting or pitching selection.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun CareerStatsContent(
    careerStatsViewData: CareerStatsViewData?,
    careerStatsScrollState: CareerStatsScrollState,
    battingPitchingSelection: PlayerProfileBattingPitchingSelection?,
    onBattingPitchingSelectionChanged: (PlayerProfileBattingPitchingSelection) -> Unit
) {
    // Remember horizontal scroll states for each section
    if (careerStatsViewData is CareerStatsViewData) {
        // Only the list for the current selection is resized, and only when its length differs
        // from the section count; for example, three sections with an empty pitching list get
        // three new scroll states, while the other list keeps its states.
        if (battingPitchingSelection == PlayerProfileBattingPitchingSelection.Pitching &&
            careerStatsViewData.sections.size != careerStatsScrollState.horizontalScrollStatesSecondary.size
        ) {
            careerStatsScrollState.horizontalScrollStatesSecondary = careerStatsViewData.sections.map { rememberScrollState() }
        } else if (careerStatsViewData.sections.size != careerStatsScrollState.horizontalScrollStates.size) {
            careerStatsScrollState.horizontalScrollStates =
                careerStatsViewData.sections.map { rememberScrollState() }
        }
    }
    // Keeping separate lists lets each selection keep its own horizontal offsets when the user
    // switches back and forth.
    val horizontalScrollStates = if (battingPitchingSelection == PlayerProfileBattingPitchingSelection.Pitching) {
        careerStatsScrollState.horizontalScrollStatesSecondary
    } else {
        careerStatsScrollState.horizontalScrollStates
    }
    BoxWithConstraints(Modifier.fillMaxSize()) {
        // Remembered once, so the same spacing is used both to resolve widths and to pad the
        // cells.
        val spacing = remember { DataTableSpacing(16, 8, 16, 16, 16, 16) }
        // Widths are recomputed only when a different data instance arrives.
        val columnWidths =
            remember(
                careerStatsViewData
            ) {
                // Each section's widths are resolved against the available width rounded to whole
                // dp, for example 392.6dp to 393, then converted back to Dp; null data gives an
                // empty list.
                careerStatsViewData?.sections?.map { section ->
                    ColumnWidth.resolveWidths(
                        maxWidth.value.roundToInt(),
                        DataTableType.STICKY_2_COLUMN,
                        section.columnWidths,
                        spacing,
                    )
                        .map { it.dps.dp }
                } ?: emptyList()
            }
        // The navigation bar inset is applied as content padding so the last row can scroll clear
        // of the system bar.
        val contentPadding = WindowInsets.navigationBars.asPaddingValues()
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = careerStatsScrollState.verticalScrollState,
            contentPadding = contentPadding,
        ) {
            // The switcher is the first list item, so it scrolls away with the content instead of
            // staying pinned.
            battingPitchingSelection?.let { selection ->
                item {
                    PlayerProfileBattingPitchingSwitcher(selection) {
                        onBattingPitchingSelectionChanged(it)
                    }
                }
            }

            if (careerStatsViewData != null && careerStatsViewData.sections.firstOrNull()?.years.isNullOrEmpty().not()) {
                // Indexing columnWidths and horizontalScrollStates by sectionIndex relies on both
                // lists having been built from these same sections above.
                careerStatsViewData.sections.forEachIndexed { sectionIndex, section ->
                    val sectionColumnWidths = columnWidths[sectionIndex]
                    val columnAlignments = section.columnAlignments
                    val columnDecorations = section.columnDecorations
                    val horizontalScrollState = horizontalScrollStates[sectionIndex]

                    // Keys include the section index so they stay unique across sections, for
                    // example header_0, sticky_0 and 0_3.
                    item(key = "header_$sectionIndex") {
                        CareerStatsSectionHeader(title = section.title)
                    }

                    // Sticky column header for this section
                    stickyHeader(key = "sticky_$sectionIndex") {
                        // The header stays pinned at the top while its section's rows scroll
                        // beneath it, until the next section's header pushes it out.
                        Column {
                            // Passing the same state to the header, every year row and the totals
                            // row ties their horizontal positions to a single scroll offset.
                            CareerStatsHeaderRow(
                                titles = section.headers,
                                columnWidths = sectionColumnWidths,
                                spacing = spacing,
                                alignments = columnAlignments,
                                getHorizontalScrollState = { horizontalScrollState },
                            )
                            FantasyDivider()
                        }
                    }

                    // Year rows for this section
                    itemsIndexed(
                        items = section.years,
                        key = { rowIndex, _ -> "${sectionIndex}_$rowIndex" }
                    ) { rowIndex, careerStatsYearRow ->
                        Column {
                            // Year rows take their alignments and decorations from the section,
                            // column for column.
                            CareerStatsRow(
                                careerStatsItem = careerStatsYearRow,
                                columnWidths = sectionColumnWidths,
                                spacing = spacing,
                                alignments = columnAlignments,
                                decorations = columnDecorations,
                                getHorizontalScrollState = { horizontalScrollState },
                            )
                            // Dividers go only between rows; with five years, rows 0 to 3 get one,
                            // and the last row gets none because the totals row draws its own
                            // border.
                            if (rowIndex < section.years.size - 1) {
                                FantasyDivider()
                            }
                        }
                    }

                    // Career totals row for this section (bold)
                    section.careerTotals?.let { totals ->
                        item {
                            Column {
                                // A thicker, border-coloured line marks where the yearly rows end
                                // and the totals begin.
                                Divider(
                                    thickness = 1.dp,
                                    color = FantasyTheme.colors.border,
                                )
                                CareerStatsRow(
                                    careerStatsItem = totals,
                                    columnWidths = sectionColumnWidths,
                                    spacing = spacing,
                                    alignments = columnAlignments,
                                    decorations = columnDecorations.map {
                                        // Every column's decoration becomes BOLD, and the list
                                        // keeps one entry per column.
                                        CellThemeDecoration.BOLD
                                    },
                                    getHorizontalScrollState = { horizontalScrollState },
                                )
                            }
                        }
                    }

                    // Spacer between sections
                    if (sectionIndex < careerStatsViewData.sections.size - 1) {
                        // The spacer is added only between sections; with three sections it
                        // follows sections 0 and 1.
                        item {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(16.dp)
                            )
                        }
                    }
                }
            }

        }
    }
}
