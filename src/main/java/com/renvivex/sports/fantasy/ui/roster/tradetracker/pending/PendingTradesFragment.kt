/*
 * Shows the trade tracker's pending trades as a Compose screen backed by a view model that is
 * shared across the trade tracker navigation graph. Tapping review on a trade passes its
 * transaction id and trade type to the review screen. A lifecycle-observing tracking handler
 * builds the tracking spec, and that same step sets up the ad, which reads the spec's page view
 * id. View binding exists only between onCreateView and onDestroyView, and a restore flag changes
 * the enter animation.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker.pending

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.findNavController
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.databinding.FragmentPendingTradesBinding
import com.renvivex.sports.fantasy.ui.roster.tradetracker.TradeTrackerFragmentDirections
import com.renvivex.sports.fantasy.ui.roster.tradetracker.TradeTrackerViewModel
import com.renvivex.sports.fantasy.ui.tradeflow.PendingReviewTradeType
import com.renvivex.sports.fantasy.util.AdPage
import com.renvivex.sports.fantasy.util.PendingTradesTrackingSpec
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.TrackingSpec
import com.renvivex.sports.fantasy.util.addPaddingForNavigation
import com.renvivex.sports.fantasy.util.safeNavigate
import com.renvivex.sports.fantasy.view.FantasyAdView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class PendingTradesFragment : Hilt_PendingTradesFragment() {

    /**
     * Scoped to the trade tracker nav graph, so sibling fragments in that graph get the same view
     * model instance.
     */
    val viewModel by hiltNavGraphViewModels<TradeTrackerViewModel>(R.id.tradetracker_nav_graph)

    // Builds the tracking spec lazily and sets up the ad once it is available.
    private val tracker: TrackingHandler = TrackingHandler(this, getTrackingSpec = {
        trackingSpec = PendingTradesTrackingSpec(viewModel.fantasySharedPref, viewModel.fantasyTeam)
        setupAd()
        trackingSpec
    })
    /**
     * Assigned inside the tracker callback just before setupAd runs, so the ad receives this
     * spec's pageViewGuid; until then it is null.
     */
    private var trackingSpec: TrackingSpec? = null

    private var _binding: FragmentPendingTradesBinding? = null
    /**
     * Non-null accessor that is valid only between onCreateView and onDestroyView; reading it
     * outside that window throws.
     */
    private val binding get() = _binding!!

    private var restoringState = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so the tracking handler receives this fragment's lifecycle events
        // from the start.
        lifecycle.addObserver(tracker)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPendingTradesBinding.inflate(inflater, container, false)
        binding.adView.addPaddingForNavigation()
        setupContent()
        return binding.root
    }

    private fun setupContent() {
        with(binding.composeView) {
            // Disposes the composition when the view tree lifecycle is destroyed, in step with the
            // binding being cleared in onDestroyView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                FantasyTheme {
                    // Remembered with the ComposeView as key, so recompositions keep the same
                    // callback instead of creating a new lambda each time.
                    val onReviewClick: (String, PendingReviewTradeType) -> Unit =
                        remember(this@with) {
                            { transactionId, tradeType ->

                                val action =
                                    TradeTrackerFragmentDirections.actionTradeTrackerToReviewPendingTrade(
                                        transactionId,
                                        tradeType
                                    )
                                findNavController().safeNavigate(action)
                            }
                        }
                    PendingTradesScreen(viewModel = viewModel, onActionClicked = onReviewClick)
                }
            }
        }
    }

    private fun setupAd() {
        // The tracker callback can run more than once, and this guard stops the ad from being set
        // up again.
        if (binding.adView.adHasBeenSetup)
            return

        binding.adView.setup(
            viewModel.fantasyTeam, AdPage.Trades, trackingSpec?.pageViewGuid, viewModel.fantasySharedPref
        )
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to avoid holding the
        // destroyed view hierarchy.
        _binding = null
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // True only when the view is recreated from saved state; a fresh view sets it back to
        // false.
        restoringState = savedInstanceState != null
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return when {
            // When entering after a state restore, loads R.anim.empty_amin instead of the
            // requested transition; exit animations are left unchanged.
            enter && restoringState -> AnimationUtils.loadAnimation(requireContext(), R.anim.empty_amin)
            else -> super.onCreateAnimation(transit, enter, nextAnim)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = PendingTradesFragment()
    }
}
