/*
 * Shows a league's power rankings table, using a StandingsViewModel shared with the parent
 * fragment. onCreate starts collecting the view model's powerRankingsUiState while the fragment is
 * started; each state toggles the spinner and list, installs a table adapter on success, or shows
 * an error dialog. Tapping a team opens the roster tab for the user's own team, or that team's
 * page for any other team. Tracking is not sent on start but when the tab is shown, and the same
 * callback sets up the ad once, reusing the spec's page view id.
 */
package com.renvivex.sports.fantasy.ui.league.standings

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.datatable.DataTableFantasyTeam
import com.renvivex.sports.fantasy.databinding.FragmentPowerRankingsBinding
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.datatable.StructuredDataTableAdapter
import com.renvivex.sports.fantasy.ui.datatable.StructuredDataTableClickListener
import com.renvivex.sports.fantasy.ui.league.LeagueFragmentDirections
import com.renvivex.sports.fantasy.util.AdPage
import com.renvivex.sports.fantasy.util.PowerRankingsTrackingSpec
import com.renvivex.sports.fantasy.util.RedesignUtils
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.TrackingSpec
import com.renvivex.sports.fantasy.util.findLoggedInFragment
import com.renvivex.sports.fantasy.util.safeNavigate
import com.renvivex.sports.fantasy.view.FantasyTabVisibilityListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class PowerRankingsFragment : Hilt_PowerRankingsFragment(), FantasyTabVisibilityListener {

    private var _binding: FragmentPowerRankingsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the parent fragment, so sibling tabs share one instance and its loaded data.
     */
    val viewModel: StandingsViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    private var trackingSpec: TrackingSpec? = null
    /**
     * The lambda rebuilds the spec from current view-model data, sets up the ad with it, then
     * returns it to be sent; with trackOnStart false it runs when trySendTrackingInfo is called.
     */
    private val tracker = TrackingHandler(this, trackOnStart = false) {
        trackingSpec = PowerRankingsTrackingSpec(viewModel.pref, viewModel.fantasyTeam)
        setupAd()
        trackingSpec
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tied to the fragment lifecycle, not the view's, but STARTED is only reached after
        // onCreateView has set the binding, so updates never see a null binding.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.powerRankingsUiState.collect {
                    updatePowerRankingsUi(it)
                }
            }
        }

        lifecycle.addObserver(tracker)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPowerRankingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun updatePowerRankingsUi(value: UiState<PowerRankingsViewData>) {
        // The spinner shows only for Loading and the list only for Success; Error hides both
        // before its dialog appears.
        binding.progress.isVisible = value is UiState.Loading
        binding.recyclerView.isVisible = value is UiState.Success<PowerRankingsViewData>
        when (value) {
            is UiState.Loading -> Unit
            is UiState.Success<PowerRankingsViewData> -> {
                // A success with null data or a null table keeps whatever adapter is already set.
                value.data?.dataTable?.let { table ->
                    val sport = viewModel.fantasyTeam?.sport
                    // Each success state builds a new adapter, replacing the previous one.
                    binding.recyclerView.adapter = StructuredDataTableAdapter(
                        table,
                        recyclerView = binding.recyclerView,
                        sport = sport,
                        clickListener = object : StructuredDataTableClickListener {
                            override fun onFantasyTeamClicked(team: DataTableFantasyTeam) {
                                handleTeamClick(team.id)
                            }
                        },
                    )
                }
            }
            is UiState.Error -> showError(value.errorMessage)
            else -> {}
        }
    }

    override fun onFragmentTabShown() {
        // Tab visibility, not onStart, triggers tracking and the first ad setup.
        tracker.trySendTrackingInfo()
    }

    override fun onFragmentTabHidden() { }

    private fun handleTeamClick(teamId: String?) {
        val currentTeamId = viewModel.fantasyTeam?.teamId
        // Both ids are nullable, so a null clicked id also counts as the current team when the
        // view model has no team id.
        if (teamId == currentTeamId) {
            // if the team id clicked is the current team, navigate to roster
            findLoggedInFragment()?.showRosterTab()
        } else {
            val action = LeagueFragmentDirections.actionGoToTeamPage(true, teamId)
            // Any other team goes to its team page through the league navigation directions.
            findNavController().safeNavigate(action)
        }
    }

    private fun showError(error: String?) {
        RedesignUtils.showDialogWithOk(requireContext(), titleResId = R.string.error_dialog_title, message = error)
    }

    private fun setupAd() {
        // Repeated tab shows call this again; the guard keeps the ad from being set up twice.
        if (binding.adView.adHasBeenSetup) return
        binding.adView.setup(viewModel.fantasyTeam, AdPage.Standings, trackingSpec?.pageViewGuid, viewModel.pref)
    }

    companion object {
        fun newInstance(): PowerRankingsFragment = PowerRankingsFragment()
    }

}
