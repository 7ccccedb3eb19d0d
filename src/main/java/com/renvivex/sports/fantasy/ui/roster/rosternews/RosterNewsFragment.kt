/*
 * Hosts the roster news screen: it inflates a view-binding layout with a toolbar, an ad view and a
 * ComposeView that renders RosterNewsScreen from the RosterNewsViewModel. Tapping a player in the
 * Compose content packs that player into PlayerFragmentArgs and navigates to the player screen. A
 * tracking observer registered in onCreate follows the fragment lifecycle. The binding exists only
 * between onCreateView and onDestroyView, so toolbar and ad setup must run inside that window.
 */
package com.renvivex.sports.fantasy.ui.roster.rosternews

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.data.datatable.DataTablePlayer
import com.renvivex.sports.fantasy.databinding.FragmentRosterNewsBinding
import com.renvivex.sports.fantasy.ui.player.PlayerFragmentArgs
import com.renvivex.sports.fantasy.ui.player.PlayerProfileInfo
import com.renvivex.sports.fantasy.util.AdPage
import com.renvivex.sports.fantasy.util.RosterNewsTrackingSpec
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.util.safeNavigate
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class RosterNewsFragment : Hilt_RosterNewsFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the binding getter throws if it is read
     * outside that span.
     */
    private var _binding: FragmentRosterNewsBinding? = null
    private val binding get() = _binding!!

    val viewModel: RosterNewsViewModel by viewModels()

    /**
     * The spec is built inside a lambda, so each call reads the view model's current team and
     * preferences.
     */
    private val tracker = TrackingHandler(this) {
        RosterNewsTrackingSpec(viewModel.fantasySharedPref, viewModel.fantasyTeam)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(tracker)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRosterNewsBinding.inflate(inflater, container, false)
        binding.appbar.addPaddingForStatusBar()
        setupToolbar()
        setupAd()

        binding.composeView.apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so it is torn
            // down at onDestroyView rather than kept alive with the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                FantasyTheme {
                    // Keyed on the ComposeView, so recompositions reuse one click lambda instead
                    // of passing RosterNewsScreen a new one each time.
                    val onPlayerClick = remember(this) {
                        { player: DataTablePlayer ->
                            val bundle = PlayerFragmentArgs(
                                PlayerProfileInfo.buildPlayerProfileInfo(player)
                            ).toBundle()
                            this.findNavController().safeNavigate(
                                R.id.action_showPlayerFragment,
                                bundle
                            )
                        }
                    }
                    RosterNewsScreen(viewModel, onPlayerClick)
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
            title = getString(R.string.title_roster_news)
            setNavigationClickListener { this.findNavController().navigateUp() }
        }
    }

    private fun setupAd() {
        // Skips setup when the ad view reports it has already been configured.
        if (binding.adView.adHasBeenSetup) return
        binding.adView.setup(viewModel.fantasyTeam, AdPage.News, null, viewModel.fantasySharedPref)
    }
}
