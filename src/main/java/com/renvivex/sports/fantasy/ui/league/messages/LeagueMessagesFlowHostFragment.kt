/*
 * Hosts the league messages navigation graph as a dialog that pushes in, fills the screen on
 * tablets and stays open when the user taps outside it. The graph's start destination receives
 * this fragment's own navigation arguments. Events from the flow view model are collected while
 * the fragment is started, and a Close event navigates up.
 */
package com.renvivex.sports.fantasy.ui.league.messages

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.ui.FantasyDialogAnim
import com.renvivex.sports.fantasy.ui.FantasyDialogFlowHostFragment
import com.renvivex.sports.fantasy.ui.TabletDialogSize

import kotlinx.coroutines.launch

class LeagueMessagesFlowHostFragment : FantasyDialogFlowHostFragment() {
    val flowViewModel: LeagueMessagesFlowViewModel by viewModels()
    val args: LeagueMessagesFragmentArgs by navArgs()

    override val navGraphId: Int
        get() = R.navigation.league_messages_nav_graph
    override val dialogAnim: FantasyDialogAnim
        get() = FantasyDialogAnim.PUSH

    // Read lazily: navigation arguments are only available once the fragment is attached.
    override val startDestinationArgs: Bundle
        get() = args.toBundle()
    override val tabletDialogSize: TabletDialogSize
        get() = TabletDialogSize.FullScreen
    override val dismissOnClickOutside: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // repeatOnLifecycle starts collecting each time the fragment reaches STARTED and cancels
        // collection when it drops below that state, so navigateUp is never called while the
        // fragment is stopped.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                flowViewModel.events.collect { event ->
                    when (event) {
                        is LeagueMessagesFlowEvent.Close -> findNavController().navigateUp()
                    }
                }
            }
        }
    }
}
