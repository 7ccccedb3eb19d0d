/*
 * Shows one category group of a fantasy league's standings as a data table with toggle filters
 * above it. The group index comes from the fragment arguments. Shared standings state lives in a
 * view model scoped to the parent fragment, and this page's own view model holds the selected
 * group, the filters and the table. On a Success state the group at this index is handed to the
 * page view model, and that model's filter and table flows are collected into the toggle bar and
 * the table. Tracking runs when the tab is shown: it picks a spec by group name and sets up the ad
 * once.
 */
package com.renvivex.sports.fantasy.ui.league.standings

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.datatable.DataTable
import com.renvivex.sports.fantasy.data.datatable.DataTableFantasyTeam
import com.renvivex.sports.fantasy.databinding.FragmentStandingsCategoriesBinding
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.datatable.StructuredDataTableAdapter
import com.renvivex.sports.fantasy.ui.datatable.StructuredDataTableClickListener
import com.renvivex.sports.fantasy.ui.league.LeagueFragmentDirections
import com.renvivex.sports.fantasy.util.AdPage
import com.renvivex.sports.fantasy.util.RedesignUtils
import com.renvivex.sports.fantasy.util.StandingsBattingTrackingSpec
import com.renvivex.sports.fantasy.util.StandingsPitchingTrackingSpec
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.TrackingSpec
import com.renvivex.sports.fantasy.util.findLoggedInFragment
import com.renvivex.sports.fantasy.util.safeNavigate
import com.renvivex.sports.fantasy.view.FantasyTabVisibilityListener
import com.renvivex.sports.fantasy.view.filters.ToggleFilter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class StandingsCategoriesFragment : Hilt_StandingsCategoriesFragment(), FantasyTabVisibilityListener {

    companion object {
        private const val ARG_GROUP_INDEX = "arg_group_index"

        private const val CATEGORY_GROUP_BATTING = "batting"
        private const val CATEGORY_GROUP_PITCHING = "pitching"

        /**
         * The index goes into the arguments bundle so it survives fragment recreation, and
         * onCreate reads it back from there.
         */
        fun newInstance(groupIndex: Int) = StandingsCategoriesFragment().apply {
            arguments = bundleOf(
                    ARG_GROUP_INDEX to groupIndex
            )
        }
    }

    private var _binding: FragmentStandingsCategoriesBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    private val binding: FragmentStandingsCategoriesBinding
        get() = _binding!!
    private var groupIndex: Int = 0

    /**
     * Scoping to the parent fragment gives every sibling category page the same StandingsViewModel
     * instance; requireParentFragment throws if this fragment is not nested.
     */
    internal val standingsViewModel by viewModels<StandingsViewModel>(ownerProducer = { requireParentFragment() })

    internal val standingsCategoriesViewModel by viewModels<StandingsCategoriesViewModel>()

    private var trackingSpec: TrackingSpec? = null

    // Picks the tracking spec from this page's category group name and sets up the ad.
    private val tracker: TrackingHandler = TrackingHandler(this, false) {
        // Lowercasing lets a name like "Batting" match the constant; a null or unknown name yields
        // a null spec.
        val categoryPageName = standingsViewModel.getCategoryGroupNameByIndex(groupIndex)?.lowercase()
        trackingSpec = when (categoryPageName) {
            CATEGORY_GROUP_BATTING -> StandingsBattingTrackingSpec(standingsViewModel.pref, standingsViewModel.fantasyTeam)
            CATEGORY_GROUP_PITCHING -> StandingsPitchingTrackingSpec(standingsViewModel.pref, standingsViewModel.fantasyTeam)
            else -> null
        }
        // Runs after trackingSpec is assigned so the ad receives that spec's page view guid, or
        // null when no spec matched.
        setupAd()
        trackingSpec
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to index 0, the first group.
        groupIndex = arguments?.getInt(ARG_GROUP_INDEX, 0) ?: 0

        // repeatOnLifecycle cancels each collector when the fragment stops and starts it again on
        // the next start, so the UI is updated only while the fragment is started.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                standingsViewModel.standingsCategoriesUiState.collect {
                    updateStandingsCategoriesUi(it)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Null filters are skipped, so the filter bar stays as it was.
                standingsCategoriesViewModel.filtersFlow.collect { filters ->
                    filters?.let { updateFilters(filters, standingsCategoriesViewModel.selectedCategoryIndex) }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                standingsCategoriesViewModel.dataTableFlow.collect { dataTable ->
                    dataTable?.let { updateTable(dataTable) }
                }
            }
        }

        lifecycle.addObserver(tracker)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentStandingsCategoriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onFragmentTabShown() {
        // Each time the tab becomes visible the tracker may send again, which re-runs the spec
        // lambda above.
        tracker.trySendTrackingInfo()
    }

    override fun onFragmentTabHidden() {
        // no-op
    }

    internal fun updateStandingsCategoriesUi(uiState: UiState<StandingsCategoriesViewData>) {
        // The spinner shows only in the Loading state and is hidden for Error, Success and any
        // other state.
        binding.progress.isVisible = uiState is UiState.Loading

        when (uiState) {
            is UiState.Error -> showError(uiState.errorMessage)
            is UiState.Success -> {
                // A missing group leaves the previous standingsGroup in place, for example
                // groupIndex 2 when only two groups arrived.
                uiState.data?.groups?.getOrNull(groupIndex)?.let {
                    standingsCategoriesViewModel.standingsGroup = it
                }
            }
            else -> {}
        }
    }

    private fun showError(errorMessage: String?) {
        RedesignUtils.showDialogWithOk(requireContext(), titleResId = R.string.error_dialog_title, message = errorMessage)
    }

    internal fun updateTable(dataTable: DataTable) {
        binding.recyclerView.isVisible = true
        val sport = standingsViewModel.fantasyTeam?.sport

        // Each table emission builds a new adapter, so the whole table is replaced, not diffed.
        binding.recyclerView.adapter = StructuredDataTableAdapter(dataTable, binding.recyclerView, sport, clickListener = object : StructuredDataTableClickListener {
            override fun onFantasyTeamClicked(team: DataTableFantasyTeam) {
                handleTeamClick(team.id)
            }
        })
    }

    private fun handleTeamClick(teamId: String?) {
        // The logged-in user's own team opens the roster tab instead of the team page
        if (teamId == standingsViewModel.fantasyTeam?.teamId) {
            // If both ids are null the equality holds and this roster path runs; when no logged-in
            // fragment is found the click does nothing.
            val mainFragment = findLoggedInFragment()
            mainFragment?.showRosterTab()
        } else {
            val navDirections = LeagueFragmentDirections.actionGoToTeamPage(true, teamId)
            findNavController().safeNavigate(navDirections)
        }
    }

    internal fun updateFilters(filterTitles: List<String>, selectedIndex: Int) {
        binding.filtersContainer.isVisible = true
        binding.toggleFilters.apply {
            setToggleFilters(filterTitles.map { ToggleFilter(requireContext()).apply { label = it } })
            // The selection is written back to the view model, so a later filter emission restores
            // it through selectedCategoryIndex.
            setOnItemSelected { position -> standingsCategoriesViewModel.selectedCategoryIndex = position }
            setSelectedItem(selectedIndex)
        }
    }

    private fun setupAd() {
        // Tracking can run on every tab show, and this guard keeps the ad from being set up more
        // than once.
        if (binding.adView.adHasBeenSetup) return
        binding.adView.setup(standingsViewModel.fantasyTeam, AdPage.Standings, trackingSpec?.pageViewGuid, standingsViewModel.pref)
    }
}
