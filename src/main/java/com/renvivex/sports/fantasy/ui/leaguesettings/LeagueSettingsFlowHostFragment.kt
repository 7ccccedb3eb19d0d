/*
 * Hosts the league settings navigation graph in a dialog that uses the form size on tablets. It
 * listens to its view model for a close event and navigates up out of the flow when one arrives.
 */
package com.renvivex.sports.fantasy.ui.leaguesettings

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.ui.FantasyDialogFlowHostFragment
import com.renvivex.sports.fantasy.ui.TabletDialogSize
import kotlinx.coroutines.launch

class LeagueSettingsFlowHostFragment : FantasyDialogFlowHostFragment() {

    internal val flowViewModel: LeagueSettingsFlowViewModel by viewModels()

    override val tabletDialogSize: TabletDialogSize = TabletDialogSize.Form

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // Events are collected only while the fragment is started, so navigation never runs on
            // a stopped fragment; the flow has no replay, so a close emitted while nothing
            // collects is never delivered.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                flowViewModel.events.collect { event ->
                    when (event) {
                        is LeagueSettingsFlowEvent.Close -> findNavController().navigateUp()
                    }
                }
            }
        }
    }

    override val navGraphId = R.navigation.league_settings_nav_graph
}
