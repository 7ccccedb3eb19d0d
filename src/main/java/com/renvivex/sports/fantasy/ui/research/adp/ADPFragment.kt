/*
 * Shows an average draft position table with scoring-format and position filters, driven by three
 * UiState flows from ADPViewModel. onCreate starts one collector per flow. Each collector feeds
 * its own update method, and all three share the progress spinner, the filters container and the
 * error dialog. Filter selections call back into the view model with the chosen item and its
 * index. The tracking spec is built from view model data and handed to the parent fragment's
 * TrackingHostViewModel.
 */
package com.renvivex.sports.fantasy.ui.research.adp

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.datatable.DataTablePlayer
import com.renvivex.sports.fantasy.databinding.FragmentAverageDraftPositionsBinding
import com.renvivex.sports.fantasy.ui.advice.TrackingHostViewModel
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.datatable.StructuredDataTableAdapter
import com.renvivex.sports.fantasy.ui.datatable.StructuredDataTableClickListener
import com.renvivex.sports.fantasy.ui.player.PlayerFragmentArgs
import com.renvivex.sports.fantasy.ui.player.PlayerProfileInfo
import com.renvivex.sports.fantasy.util.ADPTrackingSpec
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
 * Fragment for displaying Average Draft Position Table.
 */
@AndroidEntryPoint(Fragment::class)
class ADPFragment : Hilt_ADPFragment(), FantasyTabVisibilityListener {

    /**
     * Non-null only between onCreateView and onDestroyView. Reading binding outside that window
     * throws a NullPointerException.
     */
    private var _binding: FragmentAverageDraftPositionsBinding? = null
    private val binding get() = _binding!!

    /**
     * Owned by the parent fragment, so the tracking spec set here is held by the parent's view
     * model rather than this fragment's.
     */
    private val hostViewModel: TrackingHostViewModel by viewModels(ownerProducer = { requireParentFragment() })
    /**
     * Scoped to research_tabbed_nav_graph, so every destination in that graph gets the same
     * instance, and its state outlives this fragment's view.
     */
    val viewModel: ADPViewModel by hiltNavGraphViewModels(R.id.research_tabbed_nav_graph)

    /**
     * Builds the spec from the view model's shared preferences and team, and pushes it to the host
     * view model before returning it to the handler.
     */
    private val tracker = TrackingHandler(this, false) {
        val trackingSpec = ADPTrackingSpec(viewModel.fantasySharedPref, viewModel.fantasyTeam)
        hostViewModel.updateTrackingSpec(trackingSpec)
        trackingSpec
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each collector runs only while the fragment is at least STARTED, which falls after the
        // view is created and before onDestroyView, so binding is available inside it. Collection
        // restarts on every return to STARTED.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.adpScoringFormatsFilterUiState.collect {
                    updateADPScoringFormatsFilterUi(it)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.adpPositionsFilterUIState.collect {
                    updateADPPositionsFilterUi(it)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.adpUiState.collect {
                    updateADPTableUi(it)
                }
            }
        }

        // Registers the tracker so it receives this fragment's lifecycle events.
        lifecycle.addObserver(tracker)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAverageDraftPositionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Each time the tab is shown, tracking info is sent and the view model is asked to refresh.
     */
    override fun onFragmentTabShown() {
        tracker.trySendTrackingInfo()
        viewModel.forceRefreshIfNeeded()
    }

    override fun onFragmentTabHidden() {
        // no-op
    }

    /**
     * Shows exactly one of the two filter styles. Toggles get one ToggleFilter per item, labelled
     * from the item. A selected index maps back to positions[index].
     */
    private fun updatePositionsDropdownFilter(
        positions: List<FilterItem>,
        useToggleFilters: Boolean,
        selectedPositionIndex: Int,
    ) {
        binding.dropdownFilters.isVisible = !useToggleFilters
        binding.toggleFilters.isVisible = useToggleFilters
        if (useToggleFilters) {
            binding.toggleFilters.apply {
                setToggleFilters(positions.map { item ->
                    ToggleFilter(requireContext()).apply {
                        label = item.label
                    }
                })
                setOnItemSelected {
                    viewModel.updatePosition(positions[it], it)
                }
                setSelectedItem(selectedPositionIndex)
            }
        } else {
            // In dropdown mode an empty position list hides the position filter entirely.
            if (positions.isEmpty()) {
                binding.positionFilter.isVisible = false
            } else {
                binding.positionFilter.isVisible = true
                binding.positionFilter.apply {
                    setItems(positions)
                    setOnItemSelected { index, position ->
                        viewModel.updatePosition(position, index)
                    }
                    selectItemAtIndex(selectedPositionIndex, false)
                }
            }
        }
    }

    private fun updateScoringFormatsFilter(
        scoringFormats: List<FilterItem>,
        selectedScoringFormatIndex: Int,
        dropdownFilterMenuWidth: DropdownFilterMenuWidth,
    ) {
        // An empty list hides the scoring dropdown, and no items or listener are set.
        if (scoringFormats.isEmpty()) {
            binding.scoringSystemFilter.isVisible = false
        } else {
            binding.scoringSystemFilter.isVisible = true
            binding.scoringSystemFilter.apply {
                setItems(scoringFormats)
                setOnItemSelected { index: Int, item: FilterItem ->
                    viewModel.updateScoringFormat(item, index)
                }
                setMenuWidth(dropdownFilterMenuWidth)
                // An index of -1 skips selecting an initial item.
                if (selectedScoringFormatIndex != -1) {
                    selectItemAtIndex(selectedScoringFormatIndex, false)
                }
            }
        }
    }

    @VisibleForTesting
    fun updateADPPositionsFilterUi(state: UiState<ADPPositionsFilterViewData>) {
        // The spinner is shared by all three flows, so the state delivered most recently decides
        // whether it shows. For example, a table Loading state followed by a filter Success state
        // hides it.
        binding.progress.isVisible = state is UiState.Loading
        if (state is UiState.Success) {
            binding.filtersContainer.isVisible = true
            // A Success state with null data still reveals the filters container but leaves the
            // filter widgets unchanged.
            state.data?.apply {
                updatePositionsDropdownFilter(
                    positions, useToggleFilters, selectedPositionIndex
                )
            }
        } else if (state is UiState.Error) {
            // Error states leave the spinner and the current widgets as they are and only open a
            // dialog.
            showError(state.errorMessage)
        }
    }

    @VisibleForTesting
    fun updateADPScoringFormatsFilterUi(state: UiState<ADPScoringFormatsFilterViewData>) {
        binding.progress.isVisible = state is UiState.Loading
        if (state is UiState.Success) {
            binding.filtersContainer.isVisible = true
            state.data?.apply {
                updateScoringFormatsFilter(scoringFormats, selectedScoringFormatIndex, menuWidth)
            }
        } else if (state is UiState.Error) {
            showError(state.errorMessage)
        }
    }

    @VisibleForTesting
    fun updateADPTableUi(state: UiState<ADPViewData>) {
        binding.progress.isVisible = state is UiState.Loading
        if (state is UiState.Success) {
            binding.filtersContainer.isVisible = true
            binding.emptyContainer.isVisible = false
            // Success with a null data table leaves the current adapter in place, since the
            // adapter is only replaced when adpDataTable is present.
            state.data?.apply {
                adpDataTable?.apply {
                    // The sport may be null if the view model has no fantasy team.
                    val sport = viewModel.fantasyTeam?.sport
                    val playerRankingWidth =
                        PlayerCell.getRankingWidthForPlayerCount(this.rows.size)
                    // A new adapter is created on every Success state, replacing the whole table
                    // rather than updating rows.
                    binding.recyclerView.adapter = StructuredDataTableAdapter(
                        this, binding.recyclerView, sport,
                        playerRankingWidth, false, false, clickListener = object :
                            StructuredDataTableClickListener {
                            override fun onPlayerClicked(player: DataTablePlayer) {
                                // Clicking a player turns its data into PlayerFragmentArgs and
                                // navigates to the player screen with that bundle.
                                PlayerFragmentArgs(
                                    PlayerProfileInfo.buildPlayerProfileInfo(player)
                                ).toBundle().also { playerFragmentBundle ->
                                    findNavController().safeNavigate(
                                        R.id.action_showPlayerFragment, playerFragmentBundle
                                    )
                                }
                            }
                        })
                }
            }
        } else if (state is UiState.Error) {
            showError(state.errorMessage)
        } else if (state is UiState.Loading) {
            // Clears the adapter so old rows are not shown while new data loads.
            binding.recyclerView.adapter = null
        } else if (state is UiState.Empty) {
            // Empty hides both the filters and the table and shows the empty container with the
            // state's message.
            binding.filtersContainer.isVisible = false
            binding.recyclerView.adapter = null
            binding.emptyContainer.apply {
                isVisible = true
                setDescription(state.msg)
            }
        }
    }

    /**
     * Opens a dialog with the standard error title and an OK button. The message comes straight
     * from the failed state and may be null.
     */
    private fun showError(message: String?) {
        RedesignUtils.showDialogWithOk(
            context = requireContext(),
            titleResId = R.string.error_dialog_title,
            message = message
        )
    }

    companion object {
        /**
         * Creates an instance with no arguments; all data comes from the nav-graph-scoped view
         * model.
         */
        @JvmStatic
        fun newInstance() = ADPFragment()
    }
}
