/*
 * Shows a league's overall standings as a data table, driven by the StandingsViewModel it shares
 * with its parent fragment. While the fragment is at least STARTED it collects the overall UI
 * state. Loading shows the progress bar, Success builds a new table adapter, and Error opens an OK
 * dialog. A TrackingHandler observes the lifecycle and creates the tracking spec lazily, and that
 * same step sets up the ad banner once. Row clicks either switch to the roster tab for the user's
 * own team or navigate to another team's page.
 */
package com.renvivex.sports.fantasy.ui.league.standings

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.datatable.DataTableFantasyTeam
import com.renvivex.sports.fantasy.databinding.FragmentStandingsOverallBinding
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.datatable.StructuredDataTableAdapter
import com.renvivex.sports.fantasy.ui.datatable.StructuredDataTableClickListener
import com.renvivex.sports.fantasy.ui.league.LeagueFragmentDirections
import com.renvivex.sports.fantasy.util.AdPage
import com.renvivex.sports.fantasy.util.RedesignUtils
import com.renvivex.sports.fantasy.util.StandingsOverallTrackingSpec
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.TrackingSpec
import com.renvivex.sports.fantasy.util.findLoggedInFragment
import com.renvivex.sports.fantasy.util.safeNavigate
import com.renvivex.sports.fantasy.view.FantasyTabVisibilityListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class StandingsOverallFragment : Hilt_StandingsOverallFragment(), FantasyTabVisibilityListener {

    /**
     * Using the parent fragment as the owner means this tab reads the same ViewModel instance, and
     * the same loaded state, as the parent and any sibling fragments scoped to it.
     */
    val viewModel: StandingsViewModel by viewModels({ requireParentFragment() })

    private var trackingSpec: TrackingSpec? = null

    /**
     * The lambda builds the standings tracking spec from the ViewModel's prefs and team, keeps it
     * in trackingSpec and then sets up the ad, so the ad is configured as a side effect of
     * building the spec.
     */
    private val trackingHandler = TrackingHandler(this, false) {
        StandingsOverallTrackingSpec(
            prefs = viewModel.pref,
            fantasyTeam = viewModel.fantasyTeam,
        ).apply {
            // This assignment must come before setupAd, which reads trackingSpec?.pageViewGuid; in
            // the other order the ad would get a null guid.
            trackingSpec = this
            setupAd()
        }
    }

    /**
     * Valid only between onCreateView and onDestroyView; outside that window _binding is null and
     * this accessor throws.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentStandingsOverallBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // Collection starts on each move to STARTED and is cancelled on STOPPED, so the
            // collector, which writes to binding, runs only while the view is showing.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.standingsOverallUiState.collect { uiState ->
                    updateStandingsOverallUi(uiState)
                }
            }
        }

        lifecycle.addObserver(trackingHandler)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentStandingsOverallBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy so the fragment does not hold views after they are
        // destroyed.
        _binding = null
    }

    override fun onFragmentTabShown() {
        // Each time the tab becomes visible, the handler is asked to send tracking.
        trackingHandler.trySendTrackingInfo()
    }

    override fun onFragmentTabHidden() {
    }

    private fun updateStandingsOverallUi(uiState: UiState<StandingsOverallViewData>) {
        // Loading shows only the progress bar and Success shows only the list; Error hides both
        // and relies on the dialog.
        binding.progress.visibility = if (uiState is UiState.Loading) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (uiState is UiState.Success) View.VISIBLE else View.GONE

        if (uiState is UiState.Success) {
            // If the data or its table is null, no new adapter is set, so whatever the list
            // already had stays.
            uiState.data?.dataTable?.let { dataTable ->
                binding.recyclerView.adapter = StructuredDataTableAdapter(
                    dataTable = dataTable,
                    recyclerView = binding.recyclerView,
                    sport = viewModel.fantasyTeam?.sport,
                    clickListener = object : StructuredDataTableClickListener {
                        override fun onFantasyTeamClicked(team: DataTableFantasyTeam) {
                            handleTeamClick(team.id)
                        }
                    }
                )
            }
        } else if (uiState is UiState.Error) {
            showError(uiState.errorMessage)
        }
    }

    private fun handleTeamClick(teamId: String?) {
        // The clicked id is compared with the user's own team id; a match, including null equal to
        // null when no team is loaded, opens the roster tab instead of navigating.
        if (teamId == viewModel.fantasyTeam?.teamId) {
            findLoggedInFragment()?.showRosterTab()
        } else {
            val destination = LeagueFragmentDirections.actionGoToTeamPage(true, teamId)
            findNavController().safeNavigate(destination)
        }
    }

    private fun showError(errorMessage: String?) {
        RedesignUtils.showDialogWithOk(
            context = requireContext(),
            titleResId = R.string.error_dialog_title,
            message = errorMessage,
        )
    }

    private fun setupAd() {
        // Building the spec again would call this again, so the flag keeps the ad from being set
        // up twice.
        if (binding.adView.adHasBeenSetup) return
        binding.adView.setup(
            team = viewModel.fantasyTeam,
            page = AdPage.Standings,
            pageViewGuid = trackingSpec?.pageViewGuid,
            pref = viewModel.pref
        )
    }

    companion object {
        fun newInstance() = StandingsOverallFragment()
    }
}
