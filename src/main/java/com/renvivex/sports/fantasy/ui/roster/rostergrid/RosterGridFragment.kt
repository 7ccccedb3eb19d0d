/*
 * Shows the roster grid as a data table built from the view model's UI state, switching between a
 * progress indicator, the list and an error dialog. Tapping a team row either goes back or opens
 * that team's page, and tapping a player row opens the player profile. State is collected only
 * while the fragment is started, and every update writes through the view binding. A lifecycle
 * tracking observer builds the tracking spec and then sets up the banner ad with that spec's page
 * view id.
 */
package com.renvivex.sports.fantasy.ui.roster.rostergrid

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
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.datatable.DataTableFantasyTeam
import com.renvivex.sports.fantasy.data.datatable.DataTablePlayer
import com.renvivex.sports.fantasy.databinding.FragmentRosterGridBinding
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.datatable.StructuredDataTableAdapter
import com.renvivex.sports.fantasy.ui.datatable.StructuredDataTableClickListener
import com.renvivex.sports.fantasy.ui.player.PlayerFragmentArgs
import com.renvivex.sports.fantasy.ui.player.PlayerProfileInfo
import com.renvivex.sports.fantasy.util.AdPage
import com.renvivex.sports.fantasy.util.RedesignUtils
import com.renvivex.sports.fantasy.util.RosterGridTrackingSpec
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.TrackingSpec
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.util.safeNavigate
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class RosterGridFragment : Hilt_RosterGridFragment() {
    private var _binding: FragmentRosterGridBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so binding may only be used while
     * the view exists.
     */
    private val binding get() = _binding!!
    private var trackingSpec: TrackingSpec? = null
    val viewModel: RosterGridViewModel by viewModels()
    /**
     * The block stores the spec before it calls setupAd, because setupAd reads trackingSpec for
     * its pageViewGuid; the block then returns that same spec.
     */
    private val tracker = TrackingHandler(this) {
        trackingSpec = RosterGridTrackingSpec(viewModel.fantasySharedPref, viewModel.fantasyTeam)
        setupAd()
        trackingSpec
    }

    companion object {
        @JvmStatic
        fun newInstance(): RosterGridFragment {
            return RosterGridFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // repeatOnLifecycle restarts collection each time the fragment reaches STARTED and cancels
        // it when the fragment drops below STARTED. The fragment's view exists throughout that
        // window, so the binding that updateRosterGridUi uses is set.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.rosterGridUiState.collect {
                    updateRosterGridUi(it)
                }
            }
        }
        // The tracker observes the fragment's lifecycle, not the view's lifecycle.
        lifecycle.addObserver(tracker)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentRosterGridBinding.inflate(inflater, container, false)
        binding.appbar.addPaddingForStatusBar()
        setupToolbar()
        return binding.root
    }

    private fun setupToolbar() {
        with(binding.toolbar) {
            title = getString(R.string.title_roster_grid)
            setNavigationClickListener {
                findNavController().navigateUp()
            }
        }
    }

    private fun setupAd() {
        // Guard so that a repeated tracking callback does not set the ad up a second time.
        if (binding.adView.adHasBeenSetup) return
        binding.adView.setup(viewModel.fantasyTeam, AdPage.RosterGrid, trackingSpec?.pageViewGuid, viewModel.fantasySharedPref)
    }

    fun updateRosterGridUi(rosterGridUiState: UiState<RosterGridViewData?>) {
        // Loading shows only the progress indicator and Success shows only the list. Error hides
        // both and shows a dialog instead.
        binding.progress.isVisible = rosterGridUiState is UiState.Loading
        binding.recyclerView.isVisible = rosterGridUiState is UiState.Success
        if (rosterGridUiState is UiState.Success) {
            // If data or dataTable is null, the list is still made visible but keeps its previous
            // adapter. Each Success with a table builds a new adapter.
            rosterGridUiState.data
                    ?.dataTable
                    ?.also { dataTable ->
                        binding.recyclerView.adapter = StructuredDataTableAdapter(
                                dataTable = dataTable,
                                recyclerView = binding.recyclerView,
                                sport = viewModel.fantasyTeam?.sport,
                                clickListener = object : StructuredDataTableClickListener {
                                    override fun onFantasyTeamClicked(team: DataTableFantasyTeam) {
                                        handleTeamClick(team.id)
                                    }

                                    override fun onPlayerClicked(player: DataTablePlayer) {
                                        // The profile arguments are built from the tapped row and
                                        // passed as a bundle.
                                        val bundle = PlayerFragmentArgs(PlayerProfileInfo.buildPlayerProfileInfo(player)).toBundle()
                                        findNavController().safeNavigate(R.id.action_showPlayerFragment, bundle)
                                    }
                                }
                        )
                    }
        } else if (rosterGridUiState is UiState.Error) {
            showError(rosterGridUiState.errorMessage)
        }
    }

    private fun handleTeamClick(teamId: String?) {
        // Tapping the fragment's own team navigates up instead of pushing a new team page; this
        // includes the case where both ids are null. Any other id opens that team with
        // singleTeamView set to true.
        if (teamId == viewModel.fantasyTeam?.teamId) findNavController().navigateUp()
        else findNavController().safeNavigate(RosterGridFragmentDirections.actionGoToTeamPage(true, teamId))
    }

    private fun showError(error: String?) {
        RedesignUtils.showDialogWithOk(requireContext(), null, R.string.error_dialog_title, error)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view is not retained; any later use of binding
        // throws.
        _binding = null
    }

}
