/*
 * Backs a two-segment article feed and publishes its loading, error and success states through one
 * StateFlow. In init it reads the navigation arguments, builds the two segment labels and fetches
 * the starting section. fetchArticles cancels any earlier request, builds the request, runs it on
 * the IO dispatcher and merges the result into the cached feed data. articleSectionSelected reuses
 * a section already in that cache and fetches otherwise, while draftPrepFilterSelected always
 * fetches.
 */
package com.renvivex.sports.fantasy.ui.advice.articles

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.advice.AdviceArticlesRequest
import com.renvivex.sports.fantasy.repository.advice.AdviceRepository
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import com.renvivex.sports.fantasy.ui.advice.AdviceArticle
import com.renvivex.sports.fantasy.ui.advice.AdviceArticleType
import com.renvivex.sports.fantasy.ui.common.UiState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AdviceArticleFeedViewModel @Inject constructor(
    private val adviceRepo: AdviceRepository,
    val fantasyTeam: FantasyTeam?,
    private val context: Application,
    val fantasySharedPref: FantasySharedPref,
    state: SavedStateHandle,
) : ViewModel() {

    /**
     * Starts as Loading, so the screen shows progress until the first fetch in init finishes.
     */
    private val _adviceArticleFeedUiState = MutableStateFlow<UiState<AdviceArticlesFeedViewData>>(
        UiState.Loading()
    )
    val adviceArticleFeedUiState: StateFlow<UiState<AdviceArticlesFeedViewData>> = _adviceArticleFeedUiState

    // If isPreDraft is true, the only two segments are News and Draft Prep. If its false, its News and Advice
    private var isPreDraft = false

    /**
     * Fixed in init; getFirstArticleSegmentSelectedIndex turns it into the segment index the
     * screen shows first.
     */
    private var firstArticleSectionType: AdviceArticleType

    /**
     * Feed data built from every successful fetch so far, keyed by section type; it stays null
     * until the first success and is never cleared by a failed fetch.
     */
    private var adviceArticlesFeedViewData: AdviceArticlesFeedViewData? = null

    /**
     * Index 0 is always News; index 1 is Draft Prep or Advice, matching the mapping in
     * articleSectionSelected.
     */
    private var articleSections: List<String>

    /**
     * Holds only the most recent fetch, so cancelling it stops a stale result from overwriting the
     * state.
     */
    private var fetchJob: Job? = null

    init {
        val args = AdviceArticleFeedFragmentArgs.fromSavedStateHandle(state)
        isPreDraft = args.isPreDraft
        // valueOf needs the argument to match a constant name exactly and throws on any other
        // string.
        firstArticleSectionType = AdviceArticleType.valueOf(args.startingArticleType)
        articleSections = if(isPreDraft) {
            listOf(
                context.getString(R.string.advice_articles_type_news_label),
                context.getString(R.string.advice_articles_type_draft_prep_label)
            )
        } else {
            listOf(
                context.getString(R.string.advice_articles_type_news_label),
                context.getString(R.string.advice_articles_type_advice_label)
            )
        }

        // ALL_DRAFT_PREP maps to no slug below, so this first request carries the same slug as
        // passing null.
        fetchArticles(firstArticleSectionType, if(isPreDraft) DraftPrepFilterType.ALL_DRAFT_PREP else null)
    }

    private fun fetchArticles(
        sectionType: AdviceArticleType,
        draftPrepFilterType: DraftPrepFilterType? = null,
    ) {
        // The request runs off the main thread. Results are applied on the main thread, and only
        // for the latest request.
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            // Any other filter (including all draft prep) requests no subsection
            val draftPrepFilter = when (draftPrepFilterType) {
                DraftPrepFilterType.SLEEPERS_BREAKOUTS_AND_BUSTS -> "sleepers-breakouts-busts"
                DraftPrepFilterType.POSITIONAL_TIERS -> "positional-tiers"
                DraftPrepFilterType.EXPERT_MOCK_DRAFTS -> "mock-drafts"
                else -> null
            }

            // With no fantasy team, sport and leagueId are sent as null.
            val articleRequest = AdviceArticlesRequest(
                sport = fantasyTeam?.sport,
                leagueId = fantasyTeam?.leagueId,
                articleType = when (sectionType) {
                    AdviceArticleType.NEWS -> "top_news"
                    AdviceArticleType.ADVICE -> "latest_advice"
                    AdviceArticleType.DRAFT_PREP -> "draft_prep"
                },
                slug = draftPrepFilter
            )

            // Only the network call moves to IO; the coroutine then resumes on viewModelScope's
            // main dispatcher to update the state.
            val resource = withContext(Dispatchers.IO) {
                fetchNetworkResource {
                    adviceRepo.getAdviceArticles(articleRequest)
                }
            }
            // An error replaces the whole UI state, but the cached feed data is kept, so a later
            // switch to a cached section still shows Success.
            if (resource.hasError()) {
                _adviceArticleFeedUiState.value = UiState.Error(resource.errorMessage)
            } else {
                // Sections already cached are passed in with the new list for sectionType, so
                // earlier sections survive the rebuild. A response with no data still produces
                // Success with an empty list.
                val articles = adviceArticlesFeedViewData?.articles ?: mapOf<AdviceArticleType, List<AdviceArticle>>()
                val articlesList = resource.data?.articles ?: listOf()

                adviceArticlesFeedViewData = AdviceArticlesFeedViewData.buildViewData(
                    type = sectionType,
                    articles = articles,
                    fetchedArticles = articlesList,
                    fantasyTeam = fantasyTeam,
                    context = context
                )

                _adviceArticleFeedUiState.value = UiState.Success(adviceArticlesFeedViewData)
            }
        }
    }

    fun articleSectionSelected(selectedSectionIndex: Int) {
        // Index 1 picks the second segment, and every other index, including out-of-range ones,
        // falls back to NEWS. For example, index 1 before the draft gives DRAFT_PREP, after it
        // ADVICE, and index 0 gives NEWS.
        val sectionType = if (selectedSectionIndex == 1) {
            // If the second tab is being selected depends on if its a pre-draft or not
            if(isPreDraft) AdviceArticleType.DRAFT_PREP else AdviceArticleType.ADVICE
        } else {
            AdviceArticleType.NEWS
        }

        val articleFeedData = adviceArticlesFeedViewData
        // For a cached section, the running fetch is cancelled so a late result cannot replace the
        // section just picked; only selectedSectionType changes in the copy.
        if (articleFeedData?.articles?.containsKey(sectionType) == true) {
            fetchJob?.cancel()
            _adviceArticleFeedUiState.value = UiState.Success(
                adviceArticlesFeedViewData?.copy(
                    selectedSectionType = sectionType,
                )
            )
        } else {
            // An uncached section fetches with no draft-prep filter, so its slug is null.
            _adviceArticleFeedUiState.value = UiState.Loading()
            fetchArticles(sectionType)
        }
    }

    /**
     * The cache is skipped because it is keyed only by section type, not by filter. For example,
     * POSITIONAL_TIERS sends slug "positional-tiers" with articleType "draft_prep".
     */
    fun draftPrepFilterSelected(selectedDraftPrepType: DraftPrepFilterType) {
        // Always force a trip to the network
        _adviceArticleFeedUiState.value = UiState.Loading()
        fetchArticles(AdviceArticleType.DRAFT_PREP, selectedDraftPrepType)
    }

    fun getArticleSegments(): List<String> {
        return articleSections
    }

    fun getFirstArticleSegmentSelectedIndex(): Int {
        return when(firstArticleSectionType) {
            AdviceArticleType.NEWS -> 0
            AdviceArticleType.DRAFT_PREP, AdviceArticleType.ADVICE -> 1
        }
    }

    fun getIsPreDraft(): Boolean {
        return isPreDraft
    }
}
