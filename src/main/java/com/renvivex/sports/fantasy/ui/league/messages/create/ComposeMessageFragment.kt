/*
 * Shows the message-compose screen as Compose UI inside a dialog fragment, with tracking tied to
 * the fragment lifecycle. The view model feeds both the screen and the tracking spec. The tracker
 * is registered in onCreate, so it observes the lifecycle from the start, and the screen's close
 * callback navigates up.
 */
package com.renvivex.sports.fantasy.ui.league.messages.create

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.ui.FantasyDialogFragment
import com.renvivex.sports.fantasy.ui.TabletDialogSize
import com.renvivex.sports.fantasy.util.MessageBoardComposeSpec
import com.renvivex.sports.fantasy.util.TrackingHandler
import dagger.hilt.android.AndroidEntryPoint

/**
 * The Compose Message Screen to compose a Message
 */
@AndroidEntryPoint(FantasyDialogFragment::class)
class ComposeMessageFragment : Hilt_ComposeMessageFragment() {
    /**
     * The view model is scoped to this fragment and created lazily on first access.
     */
    val viewModel: ComposeMessageViewModel by viewModels()

    override val dismissOnClickOutside: Boolean
        get() = false
    override val tabletDialogSize: TabletDialogSize
        get() = TabletDialogSize.Form

    /** Tracking */
    private val tracker = TrackingHandler(this) {
        // Building the spec inside a lambda keeps viewModel from being touched during field
        // initialization, before the fragment can supply a view model.
        MessageBoardComposeSpec(
            viewModel.fantasySharedPref,
            viewModel.fantasyTeam,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(tracker)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the fragment's view lifecycle, so it does not
            // outlive a destroyed view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                FantasyTheme {
                    // navigateUp pops this destination, which closes the dialog.
                    ComposeMessageScreen(viewModel, { findNavController().navigateUp() })
                }
            }
        }
    }
}
