/*
 * Hosts the player news Compose screen inside a view-binding layout and turns its profile and news
 * callbacks into navigation. The news view model is shared across the research tabbed nav graph,
 * while the tracking host view model belongs to the parent fragment. Tracking and the refresh
 * check run when the host reports the tab as shown, not when the fragment starts. Hiding the tab
 * does nothing.
 */
package com.renvivex.sports.fantasy.ui.research.playernews

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.databinding.FragmentResearchNewsBinding
import com.renvivex.sports.fantasy.ui.advice.TrackingHostViewModel
import com.renvivex.sports.fantasy.ui.player.PlayerFragmentArgs
import com.renvivex.sports.fantasy.ui.player.PlayerProfileInfo
import com.renvivex.sports.fantasy.util.PlayerNewsTrackingSpec
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.safeNavigate
import com.renvivex.sports.fantasy.view.FantasyTabVisibilityListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class PlayerNewsFragment : Hilt_PlayerNewsFragment(), FantasyTabVisibilityListener {
    /**
     * Scoped to the research tabbed nav graph.
     */
    val viewModel: PlayerNewsViewModel by hiltNavGraphViewModels(R.id.research_tabbed_nav_graph)
    /**
     * The parent fragment is the owner, so requireParentFragment throws if this fragment is not
     * nested inside another fragment.
     */
    private val hostViewModel: TrackingHostViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private var _binding: FragmentResearchNewsBinding? = null

    /**
     * This is only non-null between onCreateView and onDestroyView; reading it outside that window
     * throws.
     */
    private val binding get() = _binding!!

    /**
     * The lambda defers reading viewModel, whose nav-graph lookup cannot run during field
     * initialization. Each spec it builds is also handed to the host view model.
     */
    private val tracker = TrackingHandler(this, trackOnStart = false) {
        PlayerNewsTrackingSpec(
            viewModel.fantasySharedPref,
            viewModel.fantasyTeam
        ).also { hostViewModel.updateTrackingSpec(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tracking is sent when the tab is shown; registering the observer here is what ties the
        // tracker to this lifecycle.
        lifecycle.addObserver(tracker)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentResearchNewsBinding.inflate(inflater, container, false)
        binding.composeView.apply {
            // The composition is tied to the view lifecycle, so it is disposed along with the
            // binding rather than living as long as the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                FantasyTheme {
                    PlayerNewsScreen(
                        viewModel,
                        showProfile = {
                            val bundle = PlayerFragmentArgs(PlayerProfileInfo.buildPlayerProfileInfo(it)).toBundle()
                            findNavController().safeNavigate(R.id.action_showPlayerFragment, bundle)
                        },
                        showNews = { findNavController().safeNavigate(R.id.action_show_news_modal) }
                    )
                }
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Release the destroyed view's binding; a fresh one is inflated if the view is recreated.
        _binding = null
    }

    override fun onFragmentTabShown() {
        // This runs on every tab show, so tracking is sent again each time the tab is reselected.
        tracker.trySendTrackingInfo()
        viewModel.forceRefreshIfNeeded()
    }

    override fun onFragmentTabHidden() {

    }

    companion object {
        /**
         * JvmStatic lets Java callers write PlayerNewsFragment.newInstance() without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance(): PlayerNewsFragment {
            return PlayerNewsFragment()
        }
    }
}
