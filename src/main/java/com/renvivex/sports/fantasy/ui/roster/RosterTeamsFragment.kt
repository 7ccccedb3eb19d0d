/*
 * Shows a list of roster teams in a dialog-style fragment and lets the user pick one. It collects
 * rosterTeamsUiState from a RosterViewModel owned by the parent fragment. Each Success state
 * rebuilds the list adapter with the teams and the selected index, and an Error state opens an OK
 * dialog. Picking a row passes the team to the shared view model's selectTeam and then calls
 * navigateUp.
 */
package com.renvivex.sports.fantasy.ui.roster

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.FragmentRosterTeamsBinding
import com.renvivex.sports.fantasy.ui.FantasyDialogFragment
import com.renvivex.sports.fantasy.ui.TabletDialogSize
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.util.RedesignUtils
import com.renvivex.sports.fantasy.util.addPaddingForNavigation
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(FantasyDialogFragment::class)
class RosterTeamsFragment : Hilt_RosterTeamsFragment() {

    companion object {
        const val TAG = "RosterTeamsFragment"
    }

    private var _binding: FragmentRosterTeamsBinding? = null

    /**
     * Throws if read before onCreateView sets _binding, so only touch it while the view exists.
     */
    private val binding get() = _binding!!

    // Shared with the parent fragment so the selected team is visible there
    val viewModel: RosterViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    override val tabletDialogSize: TabletDialogSize = TabletDialogSize.Form

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with (viewModel) {
            lifecycleScope.launch {
                // Collection is launched in onCreate but only runs while the fragment is at least
                // STARTED, which comes after onCreateView, so updateRosterTeamsUi can rely on
                // binding being set; it is cancelled on stop and relaunched on the next start.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    rosterTeamsUiState.collect(::updateRosterTeamsUi)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRosterTeamsBinding.inflate(inflater, container, false)

        binding.appbar.addPaddingForStatusBar()
        binding.recyclerView.addPaddingForNavigation()
        setupToolbar()
        setupRecyclerView()

        return binding.root
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            title = getString(R.string.roster_teams_title)
            setNavigationClickListener { navigateUp() }
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    private fun updateRosterTeamsUi(action: UiState<RosterTeamsViewData>) {
        when (action) {
            is UiState.Success -> {
                // A Success with null data leaves the list as it was.
                action.data?.apply {
                    // A new adapter is set on every Success state; its click handler records the
                    // choice in the shared view model before calling navigateUp, so the parent
                    // fragment can see the selected team.
                    binding.recyclerView.adapter = RosterTeamsAdapter {
                        viewModel.selectTeam(it)
                        navigateUp()
                    }

                    val adapter = binding.recyclerView.adapter as? RosterTeamsAdapter
                    adapter?.setItems(teams, selectedTeamIndex)
                }
            }
            is UiState.Error -> showError(action.errorMessage)

            else -> {}
        }
    }

    private fun showError(error: String?) {
        RedesignUtils.showDialogWithOk(
            requireContext(),
            titleResId = R.string.error_dialog_title,
            message = error
        )
    }
}
