/*
 * Hosts the scout team screen: a view-binding layout holds the toolbar and ad banner, and a
 * Compose view draws the team from a view model tied to the nav graph. A lifecycle-observing
 * tracking handler builds the tracking spec, and only then is the ad set up, so the ad can carry
 * the spec's page view id. Tapping a player builds profile arguments and navigates to the player
 * page.
 */
package com.renvivex.sports.fantasy.ui.roster.scoutteam

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.findNavController
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.databinding.FragmentScoutTeamBinding
import com.renvivex.sports.fantasy.ui.player.PlayerFragmentArgs
import com.renvivex.sports.fantasy.ui.player.PlayerProfileInfo
import com.renvivex.sports.fantasy.util.AdPage
import com.renvivex.sports.fantasy.util.ScoutTeamTrackingSpec
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.TrackingSpec
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.util.safeNavigate
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class ScoutTeamFragment : Hilt_ScoutTeamFragment() {

    /**
     * Holds the binding only while the view exists; it is cleared in onDestroyView so the fragment
     * does not keep the old view tree.
     */
    private var _binding: FragmentScoutTeamBinding? = null
    /**
     * Unwraps with !!, so reading it before onCreateView or after onDestroyView throws a
     * NullPointerException.
     */
    private val binding: FragmentScoutTeamBinding get() = _binding!!

    /**
     * Scoped to the scoutTeamFragment nav graph back stack entry, so the view model outlives this
     * view and is shared within that graph.
     */
    val viewModel by hiltNavGraphViewModels<ScoutTeamViewModel>(R.id.scoutTeamFragment)

    /**
     * Null until the tracker's builder runs; setupAd then passes a null page view id.
     */
    private var trackingSpec: TrackingSpec? = null

    // Builds the tracking spec once tracking starts and sets up the ad with its page view id
    private val tracker = TrackingHandler(this) {
        ScoutTeamTrackingSpec(viewModel.fantasySharedPref, viewModel.fantasyTeam).also {
            // Assigned before setupAd so the ad reads this spec's page view id.
            trackingSpec = it
            setupAd()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the handler as a lifecycle observer so it receives the fragment's lifecycle
        // events.
        lifecycle.addObserver(tracker)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentScoutTeamBinding.inflate(inflater, container, false)

        binding.appbar.addPaddingForStatusBar()
        setupToolbar()

        binding.composeView.apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, in step with
            // the binding being dropped.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                FantasyTheme {
                    ScoutTeamScreen(
                        viewModel = viewModel,
                        showPlayerProfile = { player ->
                            val playerProfileInfo = PlayerProfileInfo.buildPlayerProfileInfo(player)
                            val args = PlayerFragmentArgs(playerProfileInfo).toBundle()
                            findNavController().safeNavigate(R.id.action_showPlayerFragment, args)
                        }
                    )
                }
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setTitle(getString(R.string.title_scout_team))
            setNavigationClickListener {
                findNavController().navigateUp()
            }
        }
    }

    private fun setupAd() {
        // Returns early if the ad is already set up, so later runs of the tracker's builder do not
        // configure it again.
        if (binding.adView.adHasBeenSetup) return

        binding.adView.setup(viewModel.fantasyTeam, AdPage.ScoutTeam, trackingSpec?.pageViewGuid, viewModel.fantasySharedPref)
    }
}
