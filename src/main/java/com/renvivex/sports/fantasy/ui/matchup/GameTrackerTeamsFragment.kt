/*
 * Shows the game tracker's teams as a list inside a dialog fragment, fed by the teams state of a
 * view model shared across the matchup nav graph. The state is collected from onCreate but only
 * while the fragment is started, so it renders after onCreateView has built the binding. Each
 * successful state with data rebuilds the list adapter. Picking a row passes its index to the view
 * model and then closes the screen. An error state shows an OK dialog instead.
 */
package com.renvivex.sports.fantasy.ui.matchup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.FragmentRosterTeamsBinding
import com.renvivex.sports.fantasy.ui.FantasyDialogFragment
import com.renvivex.sports.fantasy.ui.TabletDialogSize
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.roster.RosterTeamsAdapter
import com.renvivex.sports.fantasy.ui.roster.RosterTeamsViewData
import com.renvivex.sports.fantasy.util.RedesignUtils
import com.renvivex.sports.fantasy.util.addPaddingForNavigation
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

@AndroidEntryPoint(FantasyDialogFragment::class)
class GameTrackerTeamsFragment : Hilt_GameTrackerTeamsFragment() {

    // Shared with the other game tracker screens through the matchup nav graph
    val viewModel: GameTrackerViewModel by hiltNavGraphViewModels(R.id.matchup_nav_graph)
    /**
     * Assigned in onCreateView, so the non-null getter below throws if it is read before then.
     */
    private var _binding: FragmentRosterTeamsBinding? = null
    private val binding get() = _binding!!
    override val tabletDialogSize: TabletDialogSize get() = TabletDialogSize.Form
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // Collection runs from each start to the next stop and restarts on the next start,
            // which means every update reaches the UI only after the binding exists.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.teamsUiState.collect { updateRosterTeamsUi(it) }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container here, because the fragment framework adds the returned
        // root view itself.
        _binding = FragmentRosterTeamsBinding.inflate(inflater, container, false)
        binding.appbar.addPaddingForStatusBar()
        binding.recyclerView.addPaddingForNavigation()
        setupToolbar()
        setupRecyclerView()
        return binding.root
    }

    private fun setupToolbar() {

        val toolbar = binding.toolbar
        toolbar.title = getString(R.string.roster_teams_title)
        // Leaves without calling selectTeam, so the current selection is kept.
        toolbar.navigationClickListener = {
            navigateUp()
        }
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(requireContext())
        // Only the layout manager is set here, and the adapter arrives with the first successful
        // state that carries data.
        binding.recyclerView.layoutManager = layoutManager
    }

    private fun updateRosterTeamsUi(state: UiState<RosterTeamsViewData>) {
        when (state) {
            is UiState.Success -> {
                // A Success state with null data leaves whatever list is already shown.
                if (state.data != null) {
                    // A new adapter is made on every such emission. The team is selected before
                    // navigating up, so the shared view model already holds the new index when the
                    // previous screen resumes.
                    binding.recyclerView.adapter = RosterTeamsAdapter { teamIndex ->
                        viewModel.selectTeam(teamIndex)
                        navigateUp()
                    }
                    (binding.recyclerView.adapter as? RosterTeamsAdapter)
                        ?.setItems(state.data.teams, state.data.selectedTeamIndex)
                }
            }

            is UiState.Error -> showError(state.errorMessage)
            else -> Unit
        }
    }

    private fun showError(error: String?) {
        // The message is passed through as given, even when it is null.
        RedesignUtils.showDialogWithOk(
            context = requireContext(),
            titleResId = R.string.error_dialog_title,
            message = error
        )
    }
}
