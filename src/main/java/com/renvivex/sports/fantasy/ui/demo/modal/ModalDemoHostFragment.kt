/*
 * Runs the modal demo as a dialog flow with a page-sized tablet dialog and the modal demo nav
 * graph. From onCreate, while the fragment is at least started, it collects events from its own
 * view model and turns them into a background change on the shared view model, a step up, or
 * opening the simple modal fragment.
 */
package com.renvivex.sports.fantasy.ui.demo.modal

import com.renvivex.sports.fantasy.ui.FantasyDialogFlowHostFragment
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.renvivex.sports.fantasy.ComponentDemoNavGraphDirections
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.ui.TabletDialogSize
import com.renvivex.sports.fantasy.util.safeNavigate
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The annotation's argument names the real superclass, and Hilt generates
 * Hilt_ModalDemoHostFragment from it, which is why the class extends that generated name.
 */
@AndroidEntryPoint(FantasyDialogFlowHostFragment::class)
class ModalDemoHostFragment: Hilt_ModalDemoHostFragment() {
    override val tabletDialogSize: TabletDialogSize
        get() = TabletDialogSize.Page

    override val navGraphId: Int
        get() = R.navigation.modal_demo_nav_graph

    /*
     * viewModel is shared across the component demo nav graph,
     * while flowViewModel is scoped to this host fragment and
     * supplies the events handled below.
     */

    val viewModel by hiltNavGraphViewModels<ModalDemoViewModel>(R.id.component_demo_nav_graph)
    val flowViewModel by viewModels<ModalDemoViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // Collection stops when the fragment falls below STARTED and restarts on return, so
            // events are not acted on while it is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                flowViewModel.events.collect {
                    when (it) {
                        ModalDemoEvent.ChangeBackground -> viewModel.changeBackground()
                        ModalDemoEvent.Close -> findNavController().navigateUp()
                        ModalDemoEvent.ShowSimpleModalAsFragment -> {
                            // This is the same action that ModalDemoHostFragmentDirections
                            // exposes, taken straight from the component demo graph.
                            findNavController().safeNavigate(ComponentDemoNavGraphDirections.actionShowSimpleModalAsFragment())
                        }
                    }
                }
            }
        }
    }
}
