/*
 * Shows a rankings table with expert, scoring-format and position filters, driven by four
 * view-model state flows. onCreate starts one collector per flow, and each collector writes into
 * the view binding. Filter states fill dropdown or toggle widgets, and their selection callbacks
 * call back into the view model, which then emits new states. The table state replaces the
 * RecyclerView adapter and routes player taps to the player screen. The shared progress spinner is
 * kept consistent through the rankingsTableLoading flag, and a lifecycle-observing tracker pushes
 * a tracking spec to the parent's view model.
 */
package com.renvivex.sports.fantasy.ui.research.rankings

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.datatable.DataTablePlayer
import com.renvivex.sports.fantasy.databinding.FragmentRankingsBinding
import com.renvivex.sports.fantasy.ui.advice.TrackingHostViewModel
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.datatable.StructuredDataTableAdapter
import com.renvivex.sports.fantasy.ui.datatable.StructuredDataTableClickListener
import com.renvivex.sports.fantasy.ui.player.PlayerFragmentArgs
import com.renvivex.sports.fantasy.ui.player.PlayerProfileInfo
import com.renvivex.sports.fantasy.util.RankingsTrackingSpec
import com.renvivex.sports.fantasy.util.RedesignUtils
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.safeNavigate
import com.renvivex.sports.fantasy.view.FantasyTabVisibilityListener
import com.renvivex.sports.fantasy.view.PlayerCell
import com.renvivex.sports.fantasy.view.filters.DropdownFilterMenuWidth
import com.renvivex.sports.fantasy.view.filters.FilterItem
import com.renvivex.sports.fantasy.view.filters.ToggleFilter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Tab Fragment containing Rankings DataTable.
 *
 * Positions are shown either in a DropdownFilter or as ToggleFilters,
 * as chosen by the positions filter view data.
 */
@AndroidEntryPoint(Fragment::class)
class RankingsFragment : FantasyTabVisibilityListener, Hilt_RankingsFragment() {

    /**
     * Holds the binding only between onCreateView and onDestroyView; it is cleared so the
     * destroyed view hierarchy is not kept alive by the fragment.
     */
    private var _binding: FragmentRankingsBinding? = null
    /**
     * Throws if read outside that window; the collectors only touch it while STARTED, which begins
     * after onCreateView and ends before onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Last loading flag seen from the table state, kept so that a filter collector finishing first
     * does not hide the spinner while the table is still loading.
     */
    private var rankingsTableLoading = false

    /**
     * Owned by the parent fragment, so this tab and any sibling fragments under the same parent
     * share one instance.
     */
    private val hostViewModel: TrackingHostViewModel by viewModels(
        ownerProducer = { requireParentFragment() })
    /**
     * Scoped to the research tabbed navigation graph, so the instance and its filter selections
     * live as long as that graph is on the back stack.
     */
    val viewModel: RankingsViewModel by hiltNavGraphViewModels(R.id.research_tabbed_nav_graph)

    /**
     * The handler invokes this lambda to build a spec from the view model's current shared prefs
     * and team; the lambda also hands that spec to the host view model before returning it.
     */
    private val tracker = TrackingHandler(this, false) {
        RankingsTrackingSpec(viewModel.fantasySharedPref, viewModel.fantasyTeam).also { spec ->
            hostViewModel.updateTrackingSpec(spec)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = RankingsFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Launched from onCreate, but repeatOnLifecycle(STARTED) keeps each collector suspended
        // until the fragment starts, cancels it at ON_STOP and relaunches it on the next start.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.rankingsExpertsFilterUiState.collect {
                    updateRankingsExpertsFilterUi(it)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.rankingsScoringFormatsFilterUiState.collect {
                    updateRankingsScoringFormatsFilterUi(it)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.rankingsPositionsFilterUiState.collect {
                    updateRankingsPositionsFilterUi(it)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.rankingsUiState.collect {
                    updateRankingsTableUi(it)
                }
            }
        }

        // Registers the tracker so it receives this fragment's lifecycle events.
        lifecycle.addObserver(tracker)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentRankingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Called when this tab becomes visible; it re-sends tracking info and lets the view model
     * decide whether the rankings need reloading.
     */
    override fun onFragmentTabShown() {
        tracker.trySendTrackingInfo()
        viewModel.forceRefreshIfNeeded()
    }

    override fun onFragmentTabHidden() {
        // nop
    }

    /**
     * Hides the expert dropdown when the list is empty; otherwise it replaces the items, wires
     * selection back to the view model and reselects, passing the refresh flag straight to the
     * dropdown's selection call.
     */
    private fun updateExpertsFilter(
        experts: List<FilterItem>,
        selectedExpertIndex: Int,
        rankingsNeedsRefresh: Boolean,
    ) {
        if (experts.isEmpty()) {
            binding.expertsFilter.visibility = View.GONE
            return
        }

        binding.expertsFilter.visibility = View.VISIBLE

        binding.expertsFilter.apply {
            this.items = experts
            this.setOnItemSelected { index, filterItem ->
                viewModel.updateExpert(filterItem, index)
            }
            // An out-of-range index falls back to the first item; for example, index 4 with 3
            // experts, or index -1, selects index 0.
            selectItemAtIndex(
                if (selectedExpertIndex in 0..<experts.size) selectedExpertIndex else 0,
                rankingsNeedsRefresh
            )
        }
    }

    /**
     * Switches between two widgets for the same position list, so exactly one of dropdownFilters
     * and toggleFilters is visible after each call.
     */
    private fun updatePositionsDropdownFilter(
        positions: List<FilterItem>,
        useToggleFilters: Boolean,
        selectedPositionIndex: Int,
    ) {
        binding.dropdownFilters.visibility = if (useToggleFilters) View.GONE else View.VISIBLE
        binding.toggleFilters.visibility = if (useToggleFilters) View.VISIBLE else View.GONE

        if (useToggleFilters) {
            binding.toggleFilters.apply {
                // Builds a fresh ToggleFilter per item carrying only its label, so toggle indices
                // match list indices; the callback maps an index back to its item with
                // positions[it].
                this.setToggleFilters(positions.map {
                    ToggleFilter(requireContext()).apply {
                        this.label = it.label
                    }
                })
                this.setOnItemSelected {
                    viewModel.updatePosition(positions[it], it)
                }
                this.setSelectedItem(selectedPositionIndex)
            }
        } else {
            // The empty check applies only to the dropdown path; in toggle mode an empty list
            // simply sets no toggles.
            if (positions.isEmpty()) {
                binding.positionsFilter.visibility = View.GONE
                return
            }

            binding.positionsFilter.visibility = View.VISIBLE

            binding.positionsFilter.apply {
                this.items = positions
                this.setOnItemSelected { index, filterItem ->
                    viewModel.updatePosition(filterItem, index)
                }
                // The index is passed as given, and the second argument is always false here,
                // whereas the expert dropdown passes the view model's refresh flag.
                this.selectItemAtIndex(selectedPositionIndex, false)
            }
        }
    }

    /**
     * Follows the same hide-when-empty pattern as the experts filter, and also applies the menu
     * width supplied by the view data.
     */
    private fun updateScoringFormatsFilter(
        scoringFormats: List<FilterItem>,
        selectedScoringFormatIndex: Int,
        dropdownMenuWidth: DropdownFilterMenuWidth,
    ) {
        if (scoringFormats.isEmpty()) {
            binding.scoringFormatFilter.visibility = View.GONE
            return
        }

        binding.scoringFormatFilter.visibility = View.VISIBLE

        binding.scoringFormatFilter.apply {
            this.items = scoringFormats
            this.setOnItemSelected { index, filterItem ->
                viewModel.updateScoringFormat(filterItem, index)
            }
            this.setMenuWidth(dropdownMenuWidth)

            // -1 means no selection is requested, so the dropdown's current selection is left
            // untouched.
            if (selectedScoringFormatIndex != -1) {
                this.selectItemAtIndex(selectedScoringFormatIndex, false)
            }
        }
    }

    /**
     * A Success with null data or a null table changes nothing, so if a Loading state came first,
     * the adapter it cleared stays empty.
     */
    private fun updateRankingsTableUi(rankingsUiState: UiState<RankingsViewData>) {
        // All four collectors write this same progress view; the filters keep it shown while the
        // table is loading.
        rankingsTableLoading = rankingsUiState is UiState.Loading
        binding.progress.visibility =
            if (rankingsUiState is UiState.Loading) View.VISIBLE else View.GONE

        when (rankingsUiState) {
            is UiState.Loading -> {
                // Drops the old adapter so stale rows are not shown under the spinner.
                binding.recyclerView.adapter = null
            }

            is UiState.Success -> rankingsUiState.data?.let { rankingsViewData ->
                rankingsViewData.rankingsDataTable?.let { rankingsDataTable ->
                    val sport = viewModel.fantasyTeam?.sport
                    // The player column width is derived from the row count, so it is recomputed
                    // for every new table.
                    val playerWidth =
                        PlayerCell.getRankingWidthForPlayerCount(rankingsDataTable.rows.size)

                    // A new adapter is built for each Success state rather than updating the old
                    // one; sport may be null when the view model has no fantasy team.
                    val adapter = StructuredDataTableAdapter(
                        dataTable = rankingsDataTable,
                        recyclerView = binding.recyclerView,
                        sport = sport,
                        playerCellRankingWidth = playerWidth,
                        clickListener = object : StructuredDataTableClickListener {
                            override fun onPlayerClicked(player: DataTablePlayer) {
                                // A tapped row's player is converted into profile info and passed
                                // as PlayerFragment arguments through safeNavigate.
                                val profileInfo = PlayerProfileInfo.buildPlayerProfileInfo(player)
                                val args = PlayerFragmentArgs(profileInfo)

                                findNavController().safeNavigate(
                                    R.id.action_showPlayerFragment,
                                    args.toBundle()
                                )
                            }
                        },
                    )

                    binding.recyclerView.adapter = adapter
                }
            }

            is UiState.Error -> showError(rankingsUiState.errorMessage)
            else -> {}
        }
    }

    /**
     * The spinner stays visible if either this filter or the table is loading; for example, a
     * filter Success while the table is Loading leaves it VISIBLE. Success also reveals the shared
     * filters container, which nothing in this class hides again.
     */
    private fun updateRankingsExpertsFilterUi(rankingsExpertsFilterUiState: UiState<RankingsExpertsFilterViewData>) {
        binding.progress.visibility =
            if (rankingsExpertsFilterUiState is UiState.Loading || rankingsTableLoading) View.VISIBLE else View.GONE

        when (rankingsExpertsFilterUiState) {
            is UiState.Loading -> {}
            is UiState.Success -> {
                binding.filtersContainer.visibility = View.VISIBLE
                rankingsExpertsFilterUiState.data?.let { rankingsExpertsFilterViewData ->
                    updateExpertsFilter(
                        rankingsExpertsFilterViewData.experts,
                        rankingsExpertsFilterViewData.selectedExpertIndex,
                        rankingsExpertsFilterViewData.rankingsNeedsRefresh
                    )
                }
            }

            is UiState.Error -> showError(rankingsExpertsFilterUiState.errorMessage)
            else -> {}
        }
    }

    /**
     * Mirrors the experts handler for scoring formats, including the spinner rule and the filters
     * container reveal.
     */
    private fun updateRankingsScoringFormatsFilterUi(rankingsFilterUiState: UiState<RankingsScoringFormatsFilterViewData>) {
        binding.progress.visibility =
            if (rankingsFilterUiState is UiState.Loading || rankingsTableLoading) View.VISIBLE else View.GONE

        when (rankingsFilterUiState) {
            is UiState.Loading -> {}
            is UiState.Success -> {
                binding.filtersContainer.visibility = View.VISIBLE
                rankingsFilterUiState.data?.let { rankingsScoringFormatsFilterViewData ->
                    updateScoringFormatsFilter(
                        rankingsScoringFormatsFilterViewData.scoringFormats,
                        rankingsScoringFormatsFilterViewData.selectedScoringFormatIndex,
                        rankingsScoringFormatsFilterViewData.menuWidth,
                    )
                }
            }

            is UiState.Error -> showError(rankingsFilterUiState.errorMessage)
            else -> {}
        }
    }

    /**
     * Mirrors the experts handler for positions; whether toggles or a dropdown are used is read
     * from the view data on every emission.
     */
    private fun updateRankingsPositionsFilterUi(rankingsPositionsFilterUiState: UiState<RankingsPositionsFilterViewData>) {
        binding.progress.visibility =
            if (rankingsPositionsFilterUiState is UiState.Loading || rankingsTableLoading) View.VISIBLE else View.GONE

        when (rankingsPositionsFilterUiState) {
            is UiState.Loading -> {}
            is UiState.Success -> {
                binding.filtersContainer.visibility = View.VISIBLE
                rankingsPositionsFilterUiState.data?.let { rankingsPositionsFilterViewData ->
                    updatePositionsDropdownFilter(
                        positions = rankingsPositionsFilterViewData.positions,
                        useToggleFilters = rankingsPositionsFilterViewData.useToggleFilters,
                        selectedPositionIndex = rankingsPositionsFilterViewData.selectedPositionIndex,
                    )
                }
            }

            is UiState.Error -> showError(rankingsPositionsFilterUiState.errorMessage)
            else -> {}
        }
    }

    /**
     * Every Error state, from any of the four flows, shows its message in a dialog with a single
     * OK button; the message may be null.
     */
    private fun showError(error: String?) {
        RedesignUtils.showDialogWithOk(
            requireContext(),
            titleResId = R.string.error_dialog_title,
            message = error
        )
    }
}
