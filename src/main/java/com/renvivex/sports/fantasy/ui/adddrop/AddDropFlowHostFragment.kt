/*
 * Hosts the add/drop navigation graph as a full-screen dialog flow and turns one-shot events from
 * its view model into navigation. The start destination receives this host's own navigation
 * arguments. On submission, it shows any toast, flags the previous back stack entry's saved state,
 * then leaves the flow. On close, it only leaves.
 */
package com.renvivex.sports.fantasy.ui.adddrop

import android.os.Bundle

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.ui.FantasyDialogFlowHostFragment
import com.renvivex.sports.fantasy.ui.TabletDialogSize
import com.renvivex.sports.fantasy.util.showToast

import kotlinx.coroutines.launch

/**
 * Sub-flow host for the Add/Drop player wizard. Hosts add_drop_nav_graph.
 */
class AddDropFlowHostFragment : FantasyDialogFlowHostFragment() {

    override val navGraphId: Int get() = R.navigation.add_drop_nav_graph
    override val tabletDialogSize: TabletDialogSize get() = TabletDialogSize.FullScreen

    /**
     * Scoped by viewModels() to this fragment, so it lives as long as the host rather than any
     * single screen of the flow.
     */
    val flowViewModel: AddDropFlowViewModel by viewModels()
    val args: AddDropFlowHostFragmentArgs by navArgs()

    override val startDestinationArgs: Bundle get() = args.toBundle()

    companion object {
        /**
         * savedStateHandle key set on the previous back stack entry when a
         * transaction has been submitted.
         */
        const val KEY_ADD_DROP_SUBMITTED = "key_add_drop_submitted"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // Collection runs only while the fragment is at least STARTED and restarts after each
            // stop, so toasts and navigation happen only in that state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                flowViewModel.events.collect { event ->
                    when (event) {
                        is AddDropFlowEvent.TransactionSubmitted -> {
                            // Show the confirmation toast, if any.
                            event.toastInfo?.let { showToast(it) }
                            // Tell the previous screen that a transaction
                            // was submitted.
                            findNavController().previousBackStackEntry
                                ?.savedStateHandle
                                ?.set(KEY_ADD_DROP_SUBMITTED, true)
                            // The flag is set before navigating up, while previousBackStackEntry
                            // still refers to the screen that opened this flow.
                            findNavController().navigateUp()
                        }
                        is AddDropFlowEvent.Close -> findNavController().navigateUp()
                    }
                }
            }
        }
    }
}
