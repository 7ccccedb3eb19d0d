/*
 * Hosts the create-league dialog flow. It supplies the flow's navigation graph and tablet form
 * size, and forwards its own sport and leagueType arguments to the first screen. It closes when a
 * fragment-scoped view model emits Close. Toasts raised in the flow are shown in the modal.
 */
package com.renvivex.sports.fantasy.ui.createleague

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
import com.renvivex.sports.fantasy.view.FantasyToastHandler
import com.renvivex.sports.fantasy.view.ToastInfo

import kotlinx.coroutines.launch

class CreateLeagueFlowHostFragment : FantasyDialogFlowHostFragment(),
    FantasyToastHandler {

    /**
     * Scoped to this host fragment; its events stream drives the collector started in onCreate.
     */
    val flowViewModel: CreateLeagueFlowViewModel by viewModels()

    /**
     * Read lazily from the fragment arguments through fromBundle, so a missing sport or leagueType
     * throws on first access.
     */
    val args: CreateLeagueFlowHostFragmentArgs by navArgs()

    override val navGraphId: Int = R.navigation.create_league_nav_graph

    override val tabletDialogSize = TabletDialogSize.Form

    override val dismissOnClickOutside = false

    /**
     * Passes [sport] and [leagueType] on to the first fragment in the flow
     */
    override val startDestinationArgs: Bundle
        get() = CreateLeagueHostFragmentArgs(
        sport = args.sport,
        leagueType = args.leagueType
    ).toBundle()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // Collects only while at least STARTED: collection is cancelled on stop and restarted
            // on the next start, so Close is not handled while stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                flowViewModel.events.collect { event ->
                    when (event) {
                        CreateLeagueFlowEvent.Close -> findNavController().navigateUp()
                    }
                }
            }
        }
    }

    override fun showToast(toastInfo: ToastInfo) {
        showToastInModal(toastInfo)
    }

}
