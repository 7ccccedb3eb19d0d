/*
 * Turns the advice view model's state into the advice home screen. AdviceScreen collects two flows
 * from the model: a UI state that picks between a loading indicator and the content, and an event
 * value that shows an error dialog over whatever is drawn. AdviceContent lays out the loaded
 * components as a single lazy column, in the order the data lists them, with a spacer between
 * neighbours. All navigation goes out through the callbacks the caller passes in; the three
 * private wrappers at the end only hand each article component's section to ArticleSection.
 */
package com.renvivex.sports.fantasy.ui.advice

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.ui.advice.homecomposables.AdvicePodcastCard
import com.renvivex.sports.fantasy.ui.advice.homecomposables.AdviceOutlooksSection
import com.renvivex.sports.fantasy.ui.advice.homecomposables.AdviceVideoSection
import com.renvivex.sports.fantasy.ui.advice.homecomposables.ArticleSection
import com.renvivex.sports.fantasy.ui.advice.homecomposables.CreateLeagueCard
import com.renvivex.sports.fantasy.ui.advice.homecomposables.TopFantasyNewsSection
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.video.VideoInfo
import com.renvivex.sports.fantasy.view.composables.FantasyDialog
import com.renvivex.sports.fantasy.view.composables.LoadingState

/**
 * Entry point for the screen; by default the model comes from viewModel(), so it is shared with
 * anything else asking for AdviceViewModel from the same ViewModelStoreOwner.
 */
@Composable
fun AdviceScreen(
    model: AdviceViewModel = viewModel(),
    onCreateLeagueClicked: (AdviceComponent.CreateLeague) -> Unit,
    goToAdviceArticleFeed: (filter: String, isPreDraft: Boolean) -> Unit,
    onVideoClicked: (videoInfo: VideoInfo, index: Int, videos: List<VideoInfo>) -> Unit,
    onPodcastClicked: (AdvicePodcast, index: Int) -> Unit,
    goToArticle: (nodeId: String, articleType: AdviceArticleType) -> Unit,
    onOutlookClicked: (ProTeamOutlook, index: Int) -> Unit
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so
    // updates made while the screen is in the background show up when it returns.
    val state = model.adviceUiState.collectAsStateWithLifecycle()
    // Events are read as state rather than consumed once, so an error stays visible across
    // recompositions until the model replaces it.
    val events = model.adviceEvents.collectAsStateWithLifecycle()

    // Any state other than Loading or Success leaves this part of the screen empty.
    when (val currentState = state.value) {
        is UiState.Loading -> {
            LoadingState(
                modifier = Modifier
                    .fillMaxSize()
                    .background(FantasyTheme.colors.surfaceSecondary)
            )
        }

        is UiState.Success -> {
            // A Success carrying null data also draws nothing, the same as the unhandled states.
            currentState.data?.let { data ->
                AdviceContent(
                    adviceViewData = data,
                    onCreateLeagueClicked = onCreateLeagueClicked,
                    goToAdviceArticleFeed = goToAdviceArticleFeed,
                    onVideoClicked = onVideoClicked,
                    onPodcastClicked = onPodcastClicked,
                    goToArticle = goToArticle,
                    onOutlookClicked = onOutlookClicked
                )
            }
        }

        else -> {
            //no-op (handle other states if necessary)
        }
    }

    // Evaluated after the state branch, so the dialog appears on top of the loading indicator or
    // the content alike.
    when (val event = events.value) {
        is AdviceEvent.Error -> {
            // A null message is shown as an empty string instead of failing.
            FantasyDialog(
                titleText = stringResource(R.string.error_dialog_title),
                messageText = event.message.orEmpty(),
                confirmText = stringResource(R.string.ok),
                onConfirmClicked = remember(model) {
                    {
                        // Confirming and dismissing both call clearEvents; the dialog only goes
                        // away once the events value is no longer an Error.
                        model.clearEvents()
                    }
                },
                onDismissRequest = remember(model) {
                    {
                        model.clearEvents()
                    }
                },
            )
        }

        else -> Unit
    }
}

/**
 * Stateless body of the screen, so it can be shown with any AdviceViewData; it has no loading or
 * error handling of its own.
 */
@Composable
fun AdviceContent(
    adviceViewData: AdviceViewData,
    onCreateLeagueClicked: (AdviceComponent.CreateLeague) -> Unit,
    goToAdviceArticleFeed: (filter: String, isPreDraft: Boolean) -> Unit,
    onVideoClicked: (videoInfo: VideoInfo, index: Int, videos: List<VideoInfo>) -> Unit,
    onPodcastClicked: (AdvicePodcast, index: Int) -> Unit,
    goToArticle: (nodeId: String, articleType: AdviceArticleType) -> Unit,
    onOutlookClicked: (ProTeamOutlook, index: Int) -> Unit
) {
    // The nested scroll interop connection lets this column share scroll deltas with a View-based
    // scrolling parent that hosts it.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(FantasyTheme.colors.surfaceSecondary)
            .nestedScroll(rememberNestedScrollInteropConnection()),
        horizontalAlignment = Alignment.CenterHorizontally,
        content = remember<LazyListScope.() -> Unit>(
            adviceViewData,
            goToAdviceArticleFeed,
            goToArticle,
            onCreateLeagueClicked,
            onVideoClicked,
            onPodcastClicked,
            onOutlookClicked
        ) {
            {
                // Rows follow the order of components, and index is used only to decide where
                // spacers go.
                adviceViewData.components.forEachIndexed { index, component ->
                    when (component) {
                        is AdviceComponent.MoreNews -> {
                            // Keys are fixed per component type, and lazy list keys must be
                            // unique, so each component type may appear at most once in
                            // components.
                            item(key = "more_news") {
                                MoreNewsSection(
                                    news = component,
                                    onClick = remember(goToAdviceArticleFeed, adviceViewData) {
                                        { goToAdviceArticleFeed("NEWS", adviceViewData.isPreDraft) }
                                    },
                                    goToArticle = goToArticle,
                                )
                            }
                        }

                        is AdviceComponent.LatestAdvice -> {
                            item(key = "latest_advice") {
                                LatestAdviceSection(
                                    advice = component,
                                    onClick = { goToAdviceArticleFeed("ADVICE", adviceViewData.isPreDraft) },
                                    goToArticle,
                                )
                            }
                        }

                        is AdviceComponent.DraftPrep -> {
                            item(key = "draft_prep") {
                                DraftPrepSection(
                                    prep = component,
                                    onClick = { goToAdviceArticleFeed("DRAFT_PREP", adviceViewData.isPreDraft) },
                                    goToArticle = goToArticle,
                                )
                            }
                        }

                        is AdviceComponent.CreateLeague -> {
                            item(key = "create_league") {
                                // The card hands its own CreateLeague component back to
                                // onCreateLeagueClicked.
                                CreateLeagueCard(
                                    data = component,
                                    onClick = onCreateLeagueClicked
                                )
                            }
                        }

                        is AdviceComponent.TopFantasyNews -> {
                            item(key = "top_news") {
                                // Both this section and MoreNews open the NEWS feed, and every
                                // article tapped here is opened as AdviceArticleType.NEWS, with
                                // the slug passed as the node id.
                                TopFantasyNewsSection(
                                    topFantasyNews = component,
                                    goToAdviceArticleFeed = remember(
                                        goToAdviceArticleFeed,
                                        adviceViewData
                                    ) {
                                        { goToAdviceArticleFeed("NEWS", adviceViewData.isPreDraft) }
                                    },
                                    gotToArticle = remember(
                                        goToArticle
                                    ) {
                                        { slug ->
                                            goToArticle(
                                                slug,
                                                AdviceArticleType.NEWS
                                            )
                                        }
                                    }
                                )
                            }
                        }

                        is AdviceComponent.FeaturedVideos -> {
                            item(key = "featured_videos") {
                                AdviceVideoSection(
                                    featuredVideos = component,
                                    onVideoClicked = remember(onVideoClicked, component) {
                                        { info, index ->
                                            onVideoClicked(
                                                info,
                                                index,
                                                component.videos
                                            )
                                        }
                                    },
                                )
                            }
                        }

                        is AdviceComponent.FeaturedPodcasts -> {
                            item(key = "podcasts") {
                                // The podcast callback is forwarded unchanged, so the card
                                // supplies the podcast and its index itself.
                                AdvicePodcastCard(
                                    featuredPodcasts = component,
                                    onPodcastClicked = onPodcastClicked
                                )
                            }
                        }

                        is AdviceComponent.Outlooks -> {
                            item(key = "outlooks") {
                                // The outlook callback is forwarded unchanged as well.
                                AdviceOutlooksSection(
                                    outlooks = component,
                                    onClick = onOutlookClicked
                                )
                            }
                        }

                        is AdviceComponent.StickyVideo -> {}
                    }

                    // Adds a spacer after every component except the last. For example, with 3
                    // components spacers follow indexes 0 and 1, giving 5 rows. A StickyVideo adds
                    // no row but still counts here, so with [MoreNews, StickyVideo] a spacer still
                    // follows MoreNews. Spacer items have no key, so they are placed by position.
                    if (index < adviceViewData.components.size - 1) {
                        item(
                            content = { HorizontalSpacer() }
                        )
                    }
                }
            }
        }
    )
}

/**
 * Shows the MoreNews article section; the tap callback receives the article id and type from
 * ArticleSection.
 */
@Composable
private fun MoreNewsSection(
    news: AdviceComponent.MoreNews,
    onClick: () -> Unit,
    goToArticle: (String, AdviceArticleType) -> Unit,
) = ArticleSection(
    section = news.articleSection,
    onMoreClicked = onClick,
    onArticleClicked = goToArticle
)

/**
 * Shows the LatestAdvice article section in the same way as MoreNewsSection.
 */
@Composable
private fun LatestAdviceSection(
    advice: AdviceComponent.LatestAdvice,
    onClick: () -> Unit,
    goToArticle: (String, AdviceArticleType) -> Unit,
) = ArticleSection(
    section = advice.articleSection,
    onMoreClicked = onClick,
    onArticleClicked = goToArticle
)

/**
 * Shows the DraftPrep article section in the same way as MoreNewsSection.
 */
@Composable
private fun DraftPrepSection(
    prep: AdviceComponent.DraftPrep,
    onClick: () -> Unit,
    goToArticle: (String, AdviceArticleType) -> Unit,
) = ArticleSection(
    section = prep.articleSection,
    onMoreClicked = onClick,
    onArticleClicked = goToArticle
)
