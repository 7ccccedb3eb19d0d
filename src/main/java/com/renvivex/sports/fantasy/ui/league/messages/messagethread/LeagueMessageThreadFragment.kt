/*
 * Shows a league message-board thread or poll as a Compose screen hosted in a fragment. It
 * connects the screen's image and back callbacks to navigation. The isPoll argument chooses which
 * tracking spec the lifecycle-bound tracker uses. The view model supplies the shared preferences
 * and team that either spec needs.
 */
package com.renvivex.sports.fantasy.ui.league.messages.messagethread

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.util.MessageBoardPollSpec
import com.renvivex.sports.fantasy.util.MessageBoardThreadSpec
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.safeNavigate
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class LeagueMessageThreadFragment: Hilt_LeagueMessageThreadFragment() {
    private val args: LeagueMessageThreadFragmentArgs by navArgs()
    val viewModel: MessageThreadViewModel by viewModels()
    /**
     * This is a lambda, so args and viewModel are not read while the fragment is constructed; they
     * need its arguments and owner to be in place.
     */
    private val tracker = TrackingHandler(this, getTrackingSpec = {
        if (args.isPoll) MessageBoardPollSpec(viewModel.fantasySharedPref, viewModel.fantasyTeam)
        else MessageBoardThreadSpec(viewModel.fantasySharedPref, viewModel.fantasyTeam)
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The tracker is added as a lifecycle observer, so it gets this fragment's lifecycle
        // events from onCreate on.
        lifecycle.addObserver(tracker)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the view's lifecycle, not the fragment's, because
            // the fragment can outlive its view on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                FantasyTheme {
                    // The clicked image value becomes the full-screen image argument, and goBack
                    // pops this destination with navigateUp.
                    MessageThreadScreen(
                        viewModel = viewModel,
                        onImageClick = {
                            findNavController().safeNavigate(
                                R.id.action_goTo_fullScreenImageFragment,
                                FullScreenImageFragmentArgs(it).toBundle()
                            )
                        },
                        goBack = {
                            findNavController().navigateUp()
                        }
                    )
                }
            }
        }
    }
}
