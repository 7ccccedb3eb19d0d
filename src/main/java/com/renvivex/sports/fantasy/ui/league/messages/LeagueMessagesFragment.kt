/*
 * Shows the league message board as a Compose screen inside a fragment and turns the screen's
 * callbacks into navigation. Its own view model feeds the screen. A flow view model shared with
 * the enclosing modal host is looked up on attach, dropped on detach, and used to close the flow.
 * A lifecycle observer registered in onCreate reads the view model for inbox tracking.
 */
package com.renvivex.sports.fantasy.ui.league.messages

import androidx.fragment.app.Fragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.ui.league.messages.messagethread.LeagueMessageThreadFragmentArgs
import com.renvivex.sports.fantasy.util.MessageBoardInboxSpec
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.findModalFlowHostFragment
import com.renvivex.sports.fantasy.util.safeNavigate
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class LeagueMessagesFragment : Hilt_LeagueMessagesFragment() {

    var hostViewModel: LeagueMessagesFlowViewModel? = null
    val viewModel: LeagueMessagesViewModel by viewModels()
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When no modal host fragment is found, hostViewModel stays null and the screen's close
        // callback does nothing.
        findModalFlowHostFragment()?.let { owner ->
            hostViewModel = this.viewModels<LeagueMessagesFlowViewModel>(
                ownerProducer = { owner }).value
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the reference means a close request arriving after detach is ignored rather
        // than sent to the host.
        hostViewModel = null
    }

    /**
     * The spec is passed as a lambda, so viewModel is read only when TrackingHandler invokes it,
     * not while this field is initialized.
     */
    private val tracker = TrackingHandler(this) {
        MessageBoardInboxSpec(viewModel.fantasySharedPref, viewModel.fantasyTeam)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(tracker)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree's lifecycle rather than to
            // detachment from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                FantasyTheme {
                    LeagueMessagesScreen(
                        viewModel = viewModel,
                        composeMessage = { findNavController().safeNavigate(R.id.action_leagueMessagesFragment_to_composeMessageFragment) },
                        close = { hostViewModel?.close() },
                        viewMessageThread = { contentId, index, isInbox ->
                            val bundle = LeagueMessageThreadFragmentArgs(contentId, index, isInbox).toBundle()
                            findNavController().safeNavigate(R.id.action_leagueMessagesFragment_to_leagueMessageThreadFragment, bundle)
                        }
                    )
                }
            }
        }
    }
}
