/*
 * Hosts the trade blocks Compose screen inside a fragment and turns its click callbacks into
 * navigation to the manage-trade-block, player profile and trade-for destinations. The screen and
 * its sibling destinations share one TradeTrackerViewModel scoped to the trade tracker nav graph.
 * A lifecycle observer handles tracking and builds its spec from that view model on demand.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker.tradeblock

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.ui.player.PlayerFragmentArgs
import com.renvivex.sports.fantasy.ui.player.PlayerProfileInfo
import com.renvivex.sports.fantasy.ui.roster.tradetracker.TradeTrackerFragmentDirections
import com.renvivex.sports.fantasy.ui.roster.tradetracker.TradeTrackerViewModel
import com.renvivex.sports.fantasy.ui.tradeflow.TradeFlowHostFragmentArgs
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.TrackingSpec
import com.renvivex.sports.fantasy.util.TradeBlocksTrackingSpec
import com.renvivex.sports.fantasy.util.safeNavigate
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class TradeBlocksFragment : Hilt_TradeBlocksFragment() {
    /**
     * Scoping to tradetracker_nav_graph gives every destination in that graph the same instance,
     * and it requires that graph to be on the back stack when the property is first read.
     */
    val viewModel: TradeTrackerViewModel by hiltNavGraphViewModels(R.id.tradetracker_nav_graph)

    private lateinit var trackingSpec: TrackingSpec
    /**
     * The spec is passed as a lambda rather than built here, because the nav-graph view model
     * cannot be reached while the fragment is being constructed.
     */
    private val tracker = TrackingHandler(this) { createTrackingSpec() }

    /**
     * Sets the lateinit field as a side effect, so reading trackingSpec before TrackingHandler
     * invokes this throws UninitializedPropertyAccessException.
     */
    private fun createTrackingSpec(): TrackingSpec {
        trackingSpec = TradeBlocksTrackingSpec(viewModel.fantasySharedPref, viewModel.fantasyTeam)
        return trackingSpec
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering in onCreate ties the tracker's callbacks to the fragment's own lifecycle,
        // not the view's.
        lifecycle.addObserver(tracker)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the fragment's view lifecycle, so it does not
            // outlive onDestroyView while the fragment waits on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                FantasyTheme {
                    // Keying remember on the fragment keeps the same lambda instance across
                    // recompositions, so TradeBlocksScreen is not handed a new callback each time.
                    val onManageTradeBlockClick: () -> Unit = remember(this@TradeBlocksFragment) {
                        {
                            val action = TradeTrackerFragmentDirections.actionTradeTrackerToManageTradeBlock()
                            findNavController().safeNavigate(action)
                        }
                    }

                    // The second argument is a team abbreviation, packed with the player id into
                    // PlayerProfileInfo for the player screen's arguments.
                    val onPlayerClick: (String, String) -> Unit = remember(this@TradeBlocksFragment) {
                        { playerId, teamAbbrev ->
                            val playerProfileInfo =
                                PlayerProfileInfo.buildPlayerProfileInfo(playerId, teamAbbrev)
                            val bundle = PlayerFragmentArgs(
                                playerInfo = playerProfileInfo
                            ).toBundle()

                            findNavController().safeNavigate(
                                R.id.action_showPlayerFragment,
                                bundle
                            )
                        }
                    }

                    // Unlike the player click, the second argument here is a team id, passed to
                    // the trade flow together with the other team's player id.
                    val onTradeForClick: (String, String) -> Unit = remember(this@TradeBlocksFragment) {
                        { playerId, teamId ->
                            val bundle = TradeFlowHostFragmentArgs(
                                otherPlayerId = playerId,
                                teamId = teamId
                            ).toBundle()
                            findNavController().safeNavigate(
                                R.id.action_goTo_tradeFlowTradeFor,
                                bundle
                            )
                        }
                    }

                    TradeBlocksScreen(
                        viewModel = viewModel,
                        onManageTradeBlockClicked = onManageTradeBlockClick,
                        onPlayerClicked = onPlayerClick,
                        onTradeClicked = onTradeForClick
                    )
                }
            }
        }
    }

    /**
     * Builds the fragment with no arguments bundle.
     */
    companion object {
        @JvmStatic
        fun newInstance() = TradeBlocksFragment()
    }
}
