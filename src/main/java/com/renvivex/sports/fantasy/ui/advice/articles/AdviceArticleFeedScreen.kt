/*
 * Renders the advice article feed: a top bar with a section switcher, an optional row of draft
 * prep filter chips, and a list of articles drawn from the view model's UI state.
 * AdviceArticleFeedScreen collects that state and keeps the selected section index and draft prep
 * filter in saveable state. It forwards each change both to the view model and to the tracking
 * callback. The filter row records each chip's layout coordinates so that, after a selection, it
 * can work out how far to scroll that chip into view. The article list groups articles into rows
 * whose count is the article count divided by the items per row, rounded up, and AdviceArticleRow
 * draws each row.
 */
package com.renvivex.sports.fantasy.ui.advice.articles

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.ui.advice.AdviceArticle
import com.renvivex.sports.fantasy.ui.advice.AdviceArticleType
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.view.composables.EmptyState
import com.renvivex.sports.fantasy.view.composables.FantasyDivider
import com.renvivex.sports.fantasy.view.composables.LoadingState
import com.renvivex.sports.fantasy.view.composables.SegmentedController
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * Screen entry point. The model defaults to the one returned by viewModel(), so callers normally
 * pass only the error, navigation and tracking callbacks.
 */
@Composable
fun AdviceArticleFeedScreen(
    model: AdviceArticleFeedViewModel = viewModel(),
    showError: (String, String) -> Unit,
    goBack: () -> Unit,
    goToArticle: (articleId: String, articleType: AdviceArticleType) -> Unit,
    sendTrackingInfo: (TrackingArticleFilterType) -> Unit,
) {
    val configuration = LocalConfiguration.current
    // Screen width in dp from the current configuration. It is passed down to choose the width of
    // the top bar switcher and the number of articles per list row.
    val screenWidth = configuration.screenWidthDp.dp
    // Scope tied to this composition, used to launch the suspending scroll-to-top after a filter
    // change.
    val coroutineScope = rememberCoroutineScope()

    // Collected with lifecycle awareness, so collection pauses while the lifecycle is below
    // STARTED.
    val uiState by model.adviceArticleFeedUiState.collectAsStateWithLifecycle()
    // Each section's list keeps its own scroll state, so switching sections does not carry one
    // list's position into the other; section index 1 uses the second state.
    val topNewsScrollState = rememberLazyListState()
    val secondScrollState = rememberLazyListState()
    val filterScrollState = rememberLazyListState()

    // The initial section comes from the model, and rememberSaveable keeps the chosen index across
    // configuration changes.
    var selectedSectionTypeIndex by rememberSaveable { mutableIntStateOf(model.getFirstArticleSegmentSelectedIndex()) }
    // Held as a MutableState object rather than a delegated property, so it is read and written
    // through .value; it starts at ALL_DRAFT_PREP.
    var selectedDraftPrepFilterType = rememberSaveable { mutableStateOf(DraftPrepFilterType.ALL_DRAFT_PREP) }
    // Decides both whether section index 1 shows the filter row and which tracking type is sent
    // for that section.
    val isPreDraft = model.getIsPreDraft()
    // Selecting a section updates the model first and then the local index, which recomposes the
    // content with the other list state.
    Scaffold(
        topBar = {
            AdviceArticleFeedTopAppBar(
                screenWidth = screenWidth,
                articleSections = model.getArticleSegments(),
                selectedSectionIndex = selectedSectionTypeIndex,
                onSectionSelected = {
                    model.articleSectionSelected(it)
                    selectedSectionTypeIndex = it
                },
                goBack = goBack,
            )
        },
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(FantasyTheme.colors.surfaceSecondary)
                .padding(top = innerPadding.calculateTopPadding()),
            contentAlignment = Alignment.TopStart,
        ) {
            // The filter row, divider and content are stacked, so the divider sits under the
            // filter row when it is shown and at the top otherwise.
            Column(modifier = Modifier.fillMaxWidth()) {
                // The filter row appears only before the draft and only while the second section,
                // index 1, is selected.
                if (isPreDraft && selectedSectionTypeIndex == 1) {
                    AdviceArticleFeedDraftPrepFilterRow(
                        scrollState = filterScrollState,
                        screenWidth = screenWidth,
                        draftPrepFilterSelected = {
                            coroutineScope.launch {
                                // Runs in a coroutine because scrollToItem suspends. The model and
                                // the local filter update first, then the article list jumps back
                                // to its first item so the newly filtered results start at the
                                // top.
                                model.draftPrepFilterSelected(it)
                                selectedDraftPrepFilterType.value = it
                                secondScrollState.scrollToItem(0)
                            }
                        },
                        selectedDraftPrepFilter = selectedDraftPrepFilterType.value,
                    )
                }
                FantasyDivider()
                // Success shows the feed, Error reports through showError, and Loading fills the
                // area with the loading state; any other state draws nothing.
                when (val state = uiState) {
                    is UiState.Success -> {
                        // Picks the list state that matches the section; for example, index 1 uses
                        // secondScrollState and index 0 uses topNewsScrollState.
                        val scrollState = if (selectedSectionTypeIndex == 1) secondScrollState else topNewsScrollState
                        AdviceArticleFeedContent(
                            screenWidth = screenWidth,
                            scrollState = scrollState,
                            viewData = state.data!!,
                            goToArticle = goToArticle,
                        )
                    }

                    is UiState.Error -> {
                        // Resolved here during composition because stringResource is composable
                        // and cannot be called inside the LaunchedEffect coroutine.
                        val title = stringResource(id = R.string.error_dialog_title)
                        // Keyed on the state object, so the error is reported once per distinct
                        // Error value rather than on every recomposition; a null message is sent
                        // as an empty string.
                        LaunchedEffect(state) {
                            showError(title, state.errorMessage.orEmpty())
                        }
                    }

                    is UiState.Loading -> {
                        LoadingState(
                            modifier = Modifier.fillMaxSize(),
                        )
                    }

                    else -> {}
                }
            }
        }
    }

    // Sends tracking once on first composition and again whenever the section or the filter
    // changes. For example, index 1 with isPreDraft true and SLEEPERS_BREAKOUTS_AND_BUSTS selected
    // sends fromDraftPrepFilterType(SLEEPERS_BREAKOUTS_AND_BUSTS), while index 1 after the draft
    // sends ADVICE.
    LaunchedEffect(selectedSectionTypeIndex, selectedDraftPrepFilterType.value) {
        sendTrackingInfo(
            when (selectedSectionTypeIndex) {
                0 -> TrackingArticleFilterType.NEWS
                else -> if (isPreDraft) {
                    TrackingArticleFilterType.fromDraftPrepFilterType(selectedDraftPrepFilterType.value)
                } else TrackingArticleFilterType.ADVICE
            },
        )
    }
}

/**
 * Horizontal row of the four draft prep filter chips. Each chip writes its layout coordinates into
 * one of the remembered states below, and the effect keyed on the selected filter reads them to
 * scroll the chip.
 */
@Composable
fun AdviceArticleFeedDraftPrepFilterRow(
    scrollState: LazyListState,
    screenWidth: Dp,
    draftPrepFilterSelected: (filterType: DraftPrepFilterType) -> Unit,
    selectedDraftPrepFilter: DraftPrepFilterType,
) {
    // Latest coordinates of each chip, null until that chip has been laid out; a null entry gives
    // a width and offset of 0 in the scroll calculation.
    val allDraftPrepOffset = remember { mutableStateOf<LayoutCoordinates?>(null) }
    val positionalTiersPositionOffset = remember { mutableStateOf<LayoutCoordinates?>(null) }
    val sleepersPositionOffset = remember { mutableStateOf<LayoutCoordinates?>(null) }
    val extraMockDraftsOffset = remember { mutableStateOf<LayoutCoordinates?>(null) }
    val density = LocalDensity.current

    // Scrolls the selected filter fully into view
    LaunchedEffect(key1 = selectedDraftPrepFilter) {
        // The screen width in pixels is taken as the visible width of the row, and chip positions
        // below are window x coordinates, so all values are compared in pixels.
        val viewportWidth = with(density) { screenWidth.toPx() }
        // Content padding before and after the items, in pixels, as of the last layout pass.
        val leadingPadding = scrollState.layoutInfo.beforeContentPadding
        val trailingPadding = scrollState.layoutInfo.afterContentPadding
        // Measured width in pixels of the selected chip, or 0 when it has no coordinates yet.
        val selectedFilterWidth = when (selectedDraftPrepFilter) {
            DraftPrepFilterType.ALL_DRAFT_PREP -> allDraftPrepOffset.value?.size?.width ?: 0
            DraftPrepFilterType.SLEEPERS_BREAKOUTS_AND_BUSTS -> sleepersPositionOffset.value?.size?.width ?: 0
            DraftPrepFilterType.POSITIONAL_TIERS -> positionalTiersPositionOffset.value?.size?.width ?: 0
            DraftPrepFilterType.EXPERT_MOCK_DRAFTS -> extraMockDraftsOffset.value?.size?.width ?: 0
        }
        // The chip's x position in window pixels, rounded to Int so it can be compared with the
        // integer paddings and width.
        val selectedFilterOffset = when (selectedDraftPrepFilter) {
            DraftPrepFilterType.ALL_DRAFT_PREP -> allDraftPrepOffset.value?.positionInWindow()?.x?.roundToInt() ?: 0
            DraftPrepFilterType.SLEEPERS_BREAKOUTS_AND_BUSTS -> sleepersPositionOffset.value?.positionInWindow()?.x?.roundToInt()
                ?: 0
            DraftPrepFilterType.POSITIONAL_TIERS -> positionalTiersPositionOffset.value?.positionInWindow()?.x?.roundToInt()
                ?: 0
            DraftPrepFilterType.EXPERT_MOCK_DRAFTS -> extraMockDraftsOffset.value?.positionInWindow()?.x?.roundToInt()
                ?: 0
        }
        // Right edge of the selected chip in window pixels.
        val visibleEndX = selectedFilterOffset + selectedFilterWidth
        // A positive distance scrolls forward when the chip's right edge passes the trailing
        // padding, and a negative one scrolls back when its left edge lies inside the leading
        // padding. Example: with a viewport of 1080, trailing padding of 42, and a chip at x 900
        // with width 250, the end is 1150 > 1038, so the row scrolls 1150 - 1080 + 42 = 112 px. A
        // chip at x 10 with leading padding 42 scrolls -32.
        val distanceToScroll = when {
            visibleEndX > (viewportWidth - trailingPadding) -> visibleEndX - viewportWidth + trailingPadding
            selectedFilterOffset < leadingPadding -> (selectedFilterOffset - leadingPadding).toFloat()
            else -> 0f
        }
        // Suspends until the animation finishes; a distance of 0 leaves the row where it is.
        scrollState.animateScrollBy(distanceToScroll)
    }
    // The 16 dp start and end padding are the values read back above as leading and trailing
    // padding, and chips are spaced 8 dp apart.
    LazyRow(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(FantasyTheme.colors.surfacePrimary),
        state = scrollState,
        contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Item order fixes the chips' positions in the row; each chip gets its own coordinates
        // state plus the shared selection callback and current selection.
        item {
            AllDraftPrepFilterItem(allDraftPrepOffset, draftPrepFilterSelected, selectedDraftPrepFilter)
        }
        item {
            SleepersFilterItem(sleepersPositionOffset, draftPrepFilterSelected, selectedDraftPrepFilter)
        }
        item {
            PositionalTiersFilterItem(positionalTiersPositionOffset, draftPrepFilterSelected, selectedDraftPrepFilter)
        }
        item {
            ExpertMockDraftsFilterItem(extraMockDraftsOffset, draftPrepFilterSelected, selectedDraftPrepFilter)
        }
    }
}

/**
 * Shows the articles of the selected section, or the empty state when that section is missing from
 * the map or maps to an empty list.
 */
@Composable
fun AdviceArticleFeedContent(
    screenWidth: Dp,
    scrollState: LazyListState,
    viewData: AdviceArticlesFeedViewData,
    goToArticle: (articleId: String, articleType: AdviceArticleType) -> Unit,
) {
    // A missing key yields null, which orEmpty turns into an empty list, so both cases reach the
    // EmptyState branch.
    val articles = viewData.articles[viewData.selectedSectionType].orEmpty()
    if (articles.isEmpty()) {
        EmptyState(
            iconRes = R.drawable.empty_icon_news,
            title = stringResource(id = R.string.advice_articles_empty_title),
            message = stringResource(id = R.string.advice_articles_empty_message),
            modifier = Modifier.fillMaxSize(),
        )
    } else {
        AdviceArticles(
            screenWidth = screenWidth,
            scrollState = scrollState,
            articles = articles,
            sport = viewData.sport,
            isDummyLeague = viewData.isDummyLeague,
            goToArticle = goToArticle,
        )
    }
}

/**
 * Lays the articles out as rows in a LazyColumn, with one or two articles per row depending on
 * screen width.
 */
@Composable
fun AdviceArticles(
    screenWidth: Dp,
    scrollState: LazyListState,
    articles: List<AdviceArticle>,
    sport: String,
    isDummyLeague: Boolean,
    goToArticle: (articleId: String, articleType: AdviceArticleType) -> Unit,
) {
    // Only a dummy league gets padding equal to the navigation bar insets; otherwise the list has
    // no content padding.
    val contentPadding = if (isDummyLeague) {
        WindowInsets.navigationBars.asPaddingValues()
    } else {
        PaddingValues(0.dp)
    }
    // compact view has 1 item per row, expanded view 2 items per row
    val itemsPerRow = if (screenWidth > 839.dp) {
        2
    } else {
        1
    }
    val size = articles.size
    // Row count by ceiling division. For example, 5 articles at 2 per row gives (5 + 1) / 2 = 3
    // rows, the last holding one article, while 0 articles gives 0 rows.
    val itemCount = (size + itemsPerRow - 1) / itemsPerRow

    LazyColumn(
        modifier =
            Modifier
                .fillMaxSize()
                .background(FantasyTheme.colors.surfaceSecondary),
        state = scrollState,
        contentPadding = contentPadding,
    ) {
        // Each lazy item is one row index, not one article; AdviceArticleRow picks that row's
        // articles out of the full list.
        items(itemCount) {
            AdviceArticleRow(
                index = it,
                itemsPerRow = itemsPerRow,
                size = size,
                articles = articles,
                sport = sport,
                goToArticle = goToArticle,
            )
        }
    }
}

/**
 * Center-aligned top bar with a back button and the section switcher. The opt-in is needed because
 * CenterAlignedTopAppBar is marked experimental in Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AdviceArticleFeedTopAppBar(
    screenWidth: Dp,
    articleSections: List<String>,
    selectedSectionIndex: Int,
    onSectionSelected: (Int) -> Unit,
    goBack: () -> Unit,
) {
    // The switcher box is 172 dp wide on screens narrower than 600 dp and 320 dp otherwise.
    val segmentedControllerWidth = if (screenWidth < 600.dp) {
        172.dp
    } else {
        320.dp
    }
    CenterAlignedTopAppBar(
        title = {
            Box(
                modifier =
                    Modifier
                        .width(segmentedControllerWidth)
                        .background(FantasyTheme.colors.surfacePrimary),
                contentAlignment = Alignment.Center,
            ) {
                // The selection lives in the caller; the switcher only shows selectedSectionIndex
                // and reports the tapped index through onSectionSelected.
                SegmentedController(
                    labels = articleSections,
                    selectedIndex = selectedSectionIndex,
                    onIndexChanged = onSectionSelected,
                )
            }
        },
        navigationIcon = {
            IconButton(
                onClick = goBack,
            ) {
                // The tint follows the content color that the top bar provides.
                Icon(
                    Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                    tint = LocalContentColor.current,
                )
            }
        },
    )
}

/**
 * The four draft prep filter chips of AdviceArticleFeedDraftPrepFilterRow, in row order: all, sleepers,
 * positional tiers, expert mock drafts. Each reports its layout coordinates into its state.
 */
@Composable
internal fun LazyItemScope.AllDraftPrepFilterItem(
    allDraftPrepOffset: MutableState<LayoutCoordinates?>,
    draftPrepFilterSelected: (filterType: DraftPrepFilterType) -> Unit,
    selectedDraftPrepFilter: DraftPrepFilterType,
) = DraftPrepFilterAllItem(allDraftPrepOffset, draftPrepFilterSelected, selectedDraftPrepFilter)(this)

/**
 * Same pattern as AllDraftPrepFilterItem: the content built for the sleepers chip is called with
 * this LazyItemScope.
 */
@Composable
internal fun LazyItemScope.SleepersFilterItem(
    sleepersPositionOffset: MutableState<LayoutCoordinates?>,
    draftPrepFilterSelected: (filterType: DraftPrepFilterType) -> Unit,
    selectedDraftPrepFilter: DraftPrepFilterType,
) = DraftPrepFilterSleepersItem(sleepersPositionOffset, draftPrepFilterSelected, selectedDraftPrepFilter)(this)

/**
 * Same pattern for the positional tiers chip, with its own coordinates state.
 */
@Composable
internal fun LazyItemScope.PositionalTiersFilterItem(
    positionalTiersPositionOffset: MutableState<LayoutCoordinates?>,
    draftPrepFilterSelected: (filterType: DraftPrepFilterType) -> Unit,
    selectedDraftPrepFilter: DraftPrepFilterType,
) = DraftPrepFilterPositionalItem(positionalTiersPositionOffset, draftPrepFilterSelected, selectedDraftPrepFilter)(this)

/**
 * Gives the same call as the other chips, written with with(...) so the content is invoked with
 * this item scope as its receiver.
 */
@Composable
internal fun LazyItemScope.ExpertMockDraftsFilterItem(
    extraMockDraftsOffset: MutableState<LayoutCoordinates?>,
    draftPrepFilterSelected: (filterType: DraftPrepFilterType) -> Unit,
    selectedDraftPrepFilter: DraftPrepFilterType,
) = with(DraftPrepFilterExpertMockDraftsItem(extraMockDraftsOffset, draftPrepFilterSelected, selectedDraftPrepFilter)) {
    this@ExpertMockDraftsFilterItem.invoke()
}

/**
 * Row [index] of the article grid: [itemsPerRow] articles out of [size], drawn by
 * AdviceArticleRowItem.
 */
@Composable
internal fun LazyItemScope.AdviceArticleRow(
    index: Int,
    itemsPerRow: Int,
    size: Int,
    articles: List<AdviceArticle>,
    sport: String,
    goToArticle: (articleId: String, articleType: AdviceArticleType) -> Unit,
) = with(AdviceArticleRowItem((size + itemsPerRow - 1) / itemsPerRow, itemsPerRow, size, articles, sport, goToArticle)) {
    // The row count is recomputed from size and itemsPerRow with the same ceiling division that
    // AdviceArticles uses, and the row content is then invoked for this index.
    this@AdviceArticleRow.invoke(index)
}

/**
 * List content used by AdviceArticleFeedScreenLambda, the same rows AdviceArticles lays out:
 * [itemCount] rows of [itemsPerRow] out of [size] articles of [sport], each opening with
 * [goToArticle].
 */
@Suppress("UNCHECKED_CAST")
internal fun adviceArticlesListContent(
    itemCount: Int,
    itemsPerRow: Int,
    size: Int,
    articles: List<*>,
    sport: String,
    goToArticle: Function2<*, *, *>,
    scope: LazyListScope,
) {
    // The casts give back the article list and click callback types that the parameters declare
    // only as List<*> and Function2<*, *, *>, so the rows match those AdviceArticles builds.
    scope.items(itemCount) {
        AdviceArticleRow(
            index = it,
            itemsPerRow = itemsPerRow,
            size = size,
            articles = articles as List<AdviceArticle>,
            sport = sport,
            goToArticle = goToArticle as (String, AdviceArticleType) -> Unit,
        )
    }
}
