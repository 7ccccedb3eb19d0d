/*
 * Renders a feed of journalist articles grouped into sections, driven by a view model's UI state
 * flow and a separate event flow. The screen collects both flows, draws a loading, content or
 * empty body from the state, and overlays an error dialog whenever the event is an error;
 * dismissing or confirming that dialog calls clearEvents on the model. Content is a single lazy
 * list with a sticky header per section, followed by items laid out one per row, or two per row
 * once the available width reaches TABLET_WIDTH. Item cells have a fixed height so that paired
 * cells line up, and two private composables render a sample header and item inside the theme.
 */
package com.renvivex.sports.fantasy.ui.fantasyjournalist

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.view.composables.EmptyState
import com.renvivex.sports.fantasy.view.composables.FantasyDialog
import com.renvivex.sports.fantasy.view.composables.LoadingState
import com.renvivex.sports.fantasy.view.composables.TABLET_WIDTH
import com.renvivex.sports.fantasy.view.composables.fantasyClickable

@Composable
fun FantasyJournalistFeedScreen(
    model: FantasyJournalistFeedViewModel = viewModel(),
    onArticleClicked: (FantasyJournalistFeedItem) -> Unit
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // screen reads the latest state on return instead of collecting in the background.
    val journalistFeedState by model.fantasyJournalistFeedUiState.collectAsStateWithLifecycle()
    // Events are read as state, so the error dialog below stays composed on every recomposition
    // for as long as the collected event is an Error.
    val journalistFeedEvent by model.fantasyJournalistFeedEvents.collectAsStateWithLifecycle()

    // The Success cast cannot check its type argument at runtime, and a null data value draws
    // nothing; any state other than Loading, Success or Empty also draws no body, though the error
    // dialog can still appear.
    when (journalistFeedState) {
        is UiState.Loading -> LoadingState(
            modifier = Modifier
                .fillMaxSize()
                .background(FantasyTheme.colors.surfaceSecondary)
        )

        is UiState.Success -> {
            (journalistFeedState as? UiState.Success<FantasyJournalistFeedViewData>)?.data
                ?.let { journalistFeedContent ->
                    FantasyJournalistFeedContent(
                        data = journalistFeedContent,
                        onArticleClicked = onArticleClicked,
                    )
                }
        }

        is UiState.Empty -> {
            EmptyState(
                iconRes = R.drawable.large_fantasy_f,
                title = stringResource(R.string.fantasy_journalist_feed_empty_title),
                message = stringResource(R.string.fantasy_journalist_feed_empty_desc),
                modifier = Modifier
                    .fillMaxSize()
                    .background(FantasyTheme.colors.surfaceSecondary)
            )
        }

        else -> {}
    }

    (journalistFeedEvent as? FantasyJournalistFeedEvent.Error)?.let { errorData ->
        val errorDialogTitle = stringResource(R.string.error_dialog_title)
        // A null error message still opens the dialog, just with an empty message text.
        val errorDialogMessage = errorData.message ?: ""
        val confirmButtonText = stringResource(R.string.ok)
        // Both dismiss paths call clearEvents, which is the only route shown here for closing the
        // dialog.
        FantasyDialog(
            titleText = errorDialogTitle,
            messageText = errorDialogMessage,
            confirmText = confirmButtonText,
            onDismissRequest = { model.clearEvents() },
            onConfirmClicked = { model.clearEvents() },
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun FantasyJournalistFeedContent(
    data: FantasyJournalistFeedViewData,
    onArticleClicked: (FantasyJournalistFeedItem) -> Unit,
) {
    // BoxWithConstraints exposes maxWidth from the incoming constraints, which decides the column
    // count; for example, a maxWidth narrower than TABLET_WIDTH gives one item per row.
    BoxWithConstraints {
        // Minimum size for the flow to switch to 2 items in a row across pages
        val twoItemSizeThresholdDp = TABLET_WIDTH
        val shouldShowOnTwoColumns = maxWidth >= twoItemSizeThresholdDp
        val sections = data.sections
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(FantasyTheme.colors.surfaceSecondary)
        ) {
            // Each section adds a sticky header and then its rows to the same LazyColumn, so a
            // header stays pinned at the top while its own rows scroll under it.
            sections.forEach { section ->
                stickyHeader {
                    FantasyJournalistFeedHeader(section.title)
                }
                if (shouldShowOnTwoColumns) {
                    // Stepping by two pairs items by index: with 5 items, index takes 0, 2 and 4,
                    // giving pairs (0,1), (2,3) and (4,none), because getOrNull returns null for
                    // the out-of-range index 5.
                    for (index in section.feedItems.indices step 2) {
                        val firstItem = section.feedItems.getOrNull(index)
                        val secondItem = section.feedItems.getOrNull(index + 1)
                        // Each pair becomes one lazy item, so a whole row is composed and recycled
                        // as a unit.
                        item {
                            Row(modifier = Modifier.fillMaxWidth()) {
                                if (firstItem != null) {
                                    FantasyJournalistItemView(
                                        modifier = Modifier.weight(1f),
                                        item = firstItem,
                                        onArticleClicked = onArticleClicked
                                    )
                                } else {
                                    Spacer(modifier = Modifier.weight(1f))
                                }
                                if (secondItem != null) {
                                    FantasyJournalistItemView(
                                        modifier = Modifier.weight(1f),
                                        item = secondItem,
                                        onArticleClicked = onArticleClicked
                                    )
                                } else {
                                    // A Spacer with the same weight fills the empty half, so a
                                    // lone last item keeps half the row width instead of
                                    // stretching across it.
                                    Spacer(modifier = Modifier.weight(1f))
                                }
                            }
                        }
                    }
                } else {
                    // Narrow layout: each feed item becomes its own full-width lazy item.
                    section.feedItems.forEach { journalistFeedData ->
                        item {
                            FantasyJournalistItemView(
                                modifier = Modifier.fillMaxWidth(),
                                item = journalistFeedData,
                                onArticleClicked = onArticleClicked
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Sample header wrapped in FantasyTheme, because the header reads theme colors and typography.
 */
@Composable
private fun FantasyJournalistFeedHeaderPreview() {
    FantasyTheme {
        FantasyJournalistFeedHeader(
            title = "This is an example"
        )
    }
}

/**
 * Sample item with a long description, showing how the text ellipsizes within the fixed cell
 * height.
 */
@Composable
private fun FantasyJournalistItemViewPreview() {
    val journalistItem = FantasyJournalistFeedItem(
        "This is the news update headline",
        "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod " +
                "tempor incididunt ut labore et dolore magna aliqua. Lorem ipsum dolor sit " +
                "amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore " +
                "et dolore magna aliqua.",
        "",
        "",
        "Timestamp",
    )
    FantasyTheme {
        FantasyJournalistItemView(
            item = journalistItem,
            onArticleClicked = { /* no-op */ },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * Single-line section header whose background fills the full width, with long titles cut off by an
 * ellipsis.
 */
@Composable
internal fun FantasyJournalistFeedHeader(
    title: String
) {
    Box(
        Modifier
            .background(FantasyTheme.colors.tableHeaderRowBackground)
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = title,
            color = FantasyTheme.colors.textSecondary,
            style = FantasyTheme.typography.tableColumnLabel,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis // add overflow in case of long text
        )
    }
}

/**
 * Tappable article cell that passes its own item back through onArticleClicked.
 */
@Composable
internal fun FantasyJournalistItemView(
    modifier: Modifier = Modifier,
    item: FantasyJournalistFeedItem,
    onArticleClicked: (FantasyJournalistFeedItem) -> Unit,
) {
    // Modifier order matters here: the clickable area covers the whole sized cell because it comes
    // before height, and the padding comes after height, so the content sits inset inside the
    // 124.5dp box rather than enlarging it.
    Column(
        modifier = modifier
            .background(FantasyTheme.colors.surfacePrimary)
            .fantasyClickable(
                onClick = {
                    onArticleClicked(item)
                }
            )
            .height(124.5.dp) // Keep all ROWS the same height
            .padding(16.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        // The title is capped at two lines so it cannot push the other texts out of the fixed
        // height.
        Text(
            text = item.title,
            style = FantasyTheme.typography.calloutBold,
            color = FantasyTheme.colors.textPrimary,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // weight(1f) gives the description the vertical space left over between the title and the
        // timestamp, which pins the timestamp to the bottom of the cell.
        Text(
            text = item.description,
            style = FantasyTheme.typography.callout,
            color = FantasyTheme.colors.textPrimary,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.weight(1f),
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = item.timestamp,
            style = FantasyTheme.typography.caption2Medium,
            color = FantasyTheme.colors.textSecondary,
        )
    }
}
