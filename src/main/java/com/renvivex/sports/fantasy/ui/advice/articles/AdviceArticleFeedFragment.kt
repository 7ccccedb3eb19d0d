/*
 * Shows a feed of advice articles by hosting a Compose screen inside a view-binding layout, and
 * ties analytics and a banner ad to whichever article filter the screen reports. The screen calls
 * back with the chosen filter. The fragment stores it in selectedFilter and asks the
 * TrackingHandler to send, which runs the lambda below to build a filter-specific tracking spec
 * and set up the ad. The tracker is registered as a lifecycle observer in onCreate, and the
 * binding lives from onCreateView to onDestroyView. Opening an article passes its slug and type as
 * navigation arguments.
 */
package com.renvivex.sports.fantasy.ui.advice.articles

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.databinding.FragmentAdviceArticleFeedBinding
import com.renvivex.sports.fantasy.util.AdPage
import com.renvivex.sports.fantasy.util.ArticleListAdviceTrackingSpec
import com.renvivex.sports.fantasy.util.ArticleListDraftPrepTrackingSpec
import com.renvivex.sports.fantasy.util.ArticleListMockDraftsTrackingSpec
import com.renvivex.sports.fantasy.util.ArticleListNewsTrackingSpec
import com.renvivex.sports.fantasy.util.ArticleListPositionalTiersTrackingSpec
import com.renvivex.sports.fantasy.util.ArticleListSleepersTrackingSpec
import com.renvivex.sports.fantasy.util.RedesignUtils
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.TrackingSpec
import com.renvivex.sports.fantasy.util.safeNavigate
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class AdviceArticleFeedFragment : Hilt_AdviceArticleFeedFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, so reading binding outside that window
     * throws.
     */
    private var _binding: FragmentAdviceArticleFeedBinding? = null
    private val binding get() = _binding!!
    private val viewModel: AdviceArticleFeedViewModel by viewModels()

    /**
     * Last spec built by the tracker lambda; setupAd reads its pageViewGuid, so it must be
     * assigned before setupAd runs.
     */
    private var trackingSpec: TrackingSpec? = null
    /**
     * Set by the Compose screen just before each tracking request; when it is null or matches no
     * branch below, the lambda returns null and no ad is set up.
     */
    private var selectedFilter: TrackingArticleFilterType? = null

    // Builds the tracking spec for the selected filter and sets up the matching ad
    private val tracker = TrackingHandler(this, getTrackingSpec = {
        when (selectedFilter) {
            TrackingArticleFilterType.NEWS -> {
                trackingSpec = ArticleListNewsTrackingSpec(
                    viewModel.fantasySharedPref,
                    viewModel.fantasyTeam
                )
                // Runs after trackingSpec is assigned so the ad receives this filter's page view
                // guid rather than a previous one.
                setupAd(AdPage.News)
                trackingSpec
            }

            TrackingArticleFilterType.ADVICE -> {
                trackingSpec = ArticleListAdviceTrackingSpec(
                    viewModel.fantasySharedPref,
                    viewModel.fantasyTeam
                )
                setupAd(AdPage.Advice)
                trackingSpec
            }

            TrackingArticleFilterType.DRAFT_PREP -> {
                trackingSpec = ArticleListDraftPrepTrackingSpec(
                    viewModel.fantasySharedPref,
                    viewModel.fantasyTeam
                )
                setupAd(AdPage.DraftPrep)
                trackingSpec
            }

            // Sleepers, positional tiers and expert mock drafts each get their own tracking spec
            // but share the DraftPrep ad page.
            TrackingArticleFilterType.SLEEPERS_BREAKOUTS_AND_BUSTS -> {
                trackingSpec = ArticleListSleepersTrackingSpec(
                    viewModel.fantasySharedPref,
                    viewModel.fantasyTeam
                )
                setupAd(AdPage.DraftPrep)
                trackingSpec
            }

            TrackingArticleFilterType.POSITIONAL_TIERS -> {
                trackingSpec = ArticleListPositionalTiersTrackingSpec(
                    viewModel.fantasySharedPref,
                    viewModel.fantasyTeam
                )
                setupAd(AdPage.DraftPrep)
                trackingSpec
            }

            TrackingArticleFilterType.EXPERT_MOCK_DRAFTS -> {
                trackingSpec = ArticleListMockDraftsTrackingSpec(
                    viewModel.fantasySharedPref,
                    viewModel.fantasyTeam
                )
                setupAd(AdPage.DraftPrep)
                trackingSpec
            }

            else -> null
        }
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added in onCreate, so the handler observes the fragment lifecycle before the view and
        // its Compose callbacks exist.
        lifecycle.addObserver(tracker)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentAdviceArticleFeedBinding.inflate(inflater, container, false)
        setupContent()
        return binding.root
    }

    private fun setupContent() {
        binding.composeView.apply {
            // Ties disposal of the composition to the view tree's lifecycle owner, which for a
            // fragment view is its view lifecycle, so the composition is disposed with the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                FantasyTheme {
                    AdviceArticleFeedScreen(
                        model = viewModel,
                        showError = { title, error -> showError(title, error) },
                        goBack = { findNavController().navigateUp() },
                        goToArticle = { slug, articleType ->
                            findNavController().safeNavigate(
                                R.id.action_goTo_adviceArticle,
                                AdviceArticleFragmentArgs(slug, articleType).toBundle()
                            )
                        },
                        sendTrackingInfo = { filter ->
                            selectedFilter = filter
                            tracker.trySendTrackingInfo()
                        }
                    )
                }
            }
        }
    }

    private fun setupAd(adPage: AdPage) {
        // Once the ad is set up, later calls leave it unchanged: with NEWS picked first and ADVICE
        // later, the ad keeps AdPage.News and the NEWS guid while tracking switches to the Advice
        // spec.
        if (binding.adView.adHasBeenSetup) {
            return
        }

        binding.adView.setup(
            viewModel.fantasyTeam,
            adPage,
            trackingSpec?.pageViewGuid,
            viewModel.fantasySharedPref
        )
    }

    private fun showError(title: String, error: String) {
        // requireContext throws if the fragment is detached when the screen reports an error.
        RedesignUtils.showDialogWithOk(requireContext(), title, message = error)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy so it is not held while the fragment instance outlives its
        // view, as on the back stack.
        _binding = null
    }
}
