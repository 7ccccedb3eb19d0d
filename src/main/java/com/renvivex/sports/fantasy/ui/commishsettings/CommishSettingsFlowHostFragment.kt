/*
 * Hosts the commish settings nav graph as a dialog that is full screen on tablets. It listens to
 * the flow view model's events, which arrive from close() calls, and answers Close by navigating
 * up out of the flow. Toasts are shown inside the modal.
 */
package com.renvivex.sports.fantasy.ui.commishsettings

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.ui.FantasyDialogFlowHostFragment
import com.renvivex.sports.fantasy.ui.TabletDialogSize
import com.renvivex.sports.fantasy.view.FantasyToastHandler
import com.renvivex.sports.fantasy.view.ToastInfo
import kotlinx.coroutines.launch

class CommishSettingsFlowHostFragment : FantasyDialogFlowHostFragment(), FantasyToastHandler {
    /**
     * Scoped to this host fragment, so it lives as long as the host and survives configuration
     * changes.
     */
    private val flowViewModel: CommishSettingsFlowViewModel by viewModels()

    override val tabletDialogSize: TabletDialogSize = TabletDialogSize.FullScreen

    override val navGraphId = R.navigation.commish_settings_nav_graph

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // Collection is cancelled when the fragment stops and starts again on each start, so
            // no event is handled while stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                flowViewModel.events.collect { event ->
                    when (event) {
                        CommishSettingsFlowEvent.Close -> {
                            // Leaves the whole settings flow, not just the current screen inside
                            // it.
                            findNavController().navigateUp()
                        }
                    }
                }
            }
        }
    }

    /**
     * Passes toasts to showToastInModal so they appear inside this dialog.
     */
    override fun showToast(toastInfo: ToastInfo) {
        showToastInModal(toastInfo)
    }
}
