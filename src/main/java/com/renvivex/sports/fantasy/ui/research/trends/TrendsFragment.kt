/*
 * Renders a trends screen: three filter rows and a table of players, fed by state flows from a
 * view model shared across the research tab graph. onCreate starts five collectors that run only
 * while the fragment is STARTED. They cover the trend-type, player-type and position filter
 * states, the table state and a drop-player state, and each one writes into the view binding. Row
 * clicks open a player profile or the add/drop flow, or start a drop through DropPlayerViewModel.
 * All four screen-state renderers, and the drop renderer on Loading and Error, write the same
 * progress view, so the latest emission decides whether it shows.
 */
package com.renvivex.sports.fantasy.ui.research.trends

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
import com.renvivex.sports.fantasy.databinding.FragmentTrendsBinding
import com.renvivex.sports.fantasy.ui.DropPlayerViewModel
import com.renvivex.sports.fantasy.ui.adddrop.AddDropFlowHostFragmentArgs
import com.renvivex.sports.fantasy.ui.advice.TrackingHostViewModel
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.datatable.StructuredDataTableAdapter
import com.renvivex.sports.fantasy.ui.datatable.StructuredDataTableClickListener
import com.renvivex.sports.fantasy.ui.player.PlayerFragmentArgs
import com.renvivex.sports.fantasy.ui.player.PlayerProfileInfo
import com.renvivex.sports.fantasy.util.RedesignUtils
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.TrendsTrackingSpec
import com.renvivex.sports.fantasy.util.safeNavigate
import com.renvivex.sports.fantasy.util.showToast
import com.renvivex.sports.fantasy.view.FantasyTabVisibilityListener
import com.renvivex.sports.fantasy.view.PlayerCell
import com.renvivex.sports.fantasy.view.ToastInfo
import com.renvivex.sports.fantasy.view.filters.FilterItem
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class TrendsFragment : Hilt_TrendsFragment(), FantasyTabVisibilityListener {

    /**
     * Owned by the parent fragment, so the tracking spec pushed here reaches the host that holds
     * this tab.
     */
    private val hostViewModel: TrackingHostViewModel by viewModels(ownerProducer = { requireParentFragment() })
    /**
     * Scoped to the research tabbed nav graph, so filter selections and table data survive
     * switching tabs and are shared with other destinations in that graph.
     */
    val viewModel: TrendsViewModel by hiltNavGraphViewModels(R.id.research_tabbed_nav_graph)
    val dropPlayerViewModel: DropPlayerViewModel by viewModels()

    private var _binding: FragmentTrendsBinding? = null
    /**
     * Throws if read outside the span from onCreateView to onDestroyView. The collectors only run
     * while STARTED, which falls inside that span, so their reads are covered.
     */
    private val binding get() = _binding!!

    /**
     * The lambda builds the spec from the view model's prefs and team each time it runs, and hands
     * the same spec to the host view model before returning it.
     */
    private val tracker = TrackingHandler(this, false) {
        val trackingSpec = TrendsTrackingSpec(viewModel.fantasySharedPref, viewModel.fantasyTeam)
        hostViewModel.updateTrackingSpec(trackingSpec)
        trackingSpec
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Observe Filter UI State
        lifecycleScope.launch {
            // Collection stops on each stop and begins again on each start, so a returning
            // fragment re-renders from the flow's current value.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.trendsTypesFilterUiState.collect { uiState ->
                    updateTrendsTypesFilterUi(uiState)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.trendsPlayerTypesFilterUiState.collect { uiState ->
                    updateTrendsPlayerTypesFilterUi(uiState)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.trendsPositionsFilterUiState.collect { uiState ->
                    updateTrendsPositionsFilterUi(uiState)
                }
            }
        }

        // Observe Table Data State
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.trendsUiState.collect { uiState ->
                    updateTrendsTableUi(uiState)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                dropPlayerViewModel.dropPlayerUiState.collect { state ->
                    updateForDropPlayerState(state)
                }
            }
        }

        // Added after the collectors so the tracker follows the same fragment lifecycle.
        lifecycle.addObserver(tracker)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTrendsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy; any later binding access fails fast
        // instead of touching stale views.
        _binding = null
    }

    /**
     * Showing the tab sends tracking info and asks the view model to refresh; the view model
     * decides whether a refresh is needed.
     */
    override fun onFragmentTabShown() {
        tracker.trySendTrackingInfo()
        viewModel.forceRefreshIfNeeded()
    }

    override fun onFragmentTabHidden() {

    }

    /**
     * An empty list hides the row. Otherwise the items and the selection callback are replaced on
     * every emission, and the selected index is applied afterwards because it indexes into the new
     * list.
     */
    private fun updateTrendsTypesFilter(trendTypes: List<FilterItem>, selectedTrendTypeIndex: Int) {
        if (trendTypes.isEmpty()) {
            binding.trendTypesFilter.visibility = View.GONE
        } else {
            binding.trendTypesFilter.visibility = View.VISIBLE
            val trendTypesFilter = binding.trendTypesFilter.apply {
                setItems(trendTypes)
                onItemSelected = { position, item ->
                    viewModel.updateTrendType(item, position)
                }
            }
            trendTypesFilter.selectItemAtIndex(selectedTrendTypeIndex, false)
        }
    }

    /**
     * Same pattern as the trend-type row: empty hides the row, and otherwise the items, the
     * callback and the selection index are reapplied in that order.
     */
    private fun updateTrendsPlayerTypesFilter(playerTypes: List<FilterItem>, selectedPlayerTypeIndex: Int) {
        if (playerTypes.isEmpty()) {
            binding.playersFilter.visibility = View.GONE
        } else {
            binding.playersFilter.visibility = View.VISIBLE
            val playersFilter = binding.playersFilter.apply {
                setItems(playerTypes)
                onItemSelected = { position, item ->
                    viewModel.updatePlayerType(item, position)
                }
            }
            playersFilter.selectItemAtIndex(selectedPlayerTypeIndex, false)
        }
    }

    /**
     * Same pattern for positions; a selection forwards both the item and its index to the view
     * model.
     */
    private fun updateTrendsPositionsFilter(positions: List<FilterItem>, selectedPositionIndex: Int) {
        if (positions.isEmpty()) {
            binding.positionsFilter.visibility = View.GONE
        } else {
            binding.positionsFilter.visibility = View.VISIBLE
            val positionsFilter = binding.positionsFilter.apply {
                setItems(positions)
                onItemSelected = { position, item ->
                    viewModel.updatePosition(item, position)
                }
            }
            positionsFilter.selectItemAtIndex(selectedPositionIndex, false)
        }
    }

    fun updateTrendsTypesFilterUi(state: UiState<TrendsTypesFilterViewData>) {
        // All four screen-state renderers write this one view. A Loading from one flow can be
        // hidden by a later Success from another.
        binding.progress.visibility = if (state is UiState.Loading) View.VISIBLE else View.GONE
        if (state is UiState.Success) {
            // The container is only ever shown here, never hidden again, so an error or empty
            // filter list leaves it visible.
            binding.filtersContainer.visibility = View.VISIBLE
            // A Success carrying null data leaves the current filter row untouched.
            state.data?.let { data ->
                updateTrendsTypesFilter(data.trendTypes, data.selectedTrendTypeIndex)
            }
        } else if (state is UiState.Error) {
            showError(state.errorMessage)
        }
    }

    /**
     * Mirrors updateTrendsTypesFilterUi for the player-type flow.
     */
    fun updateTrendsPlayerTypesFilterUi(state: UiState<TrendsPlayerTypesFilterViewData>) {
        binding.progress.visibility = if (state is UiState.Loading) View.VISIBLE else View.GONE
        if (state is UiState.Success) {
            binding.filtersContainer.visibility = View.VISIBLE
            state.data?.let { data ->
                updateTrendsPlayerTypesFilter(data.playerTypes, data.selectedPlayerTypeIndex)
            }
        } else if (state is UiState.Error) {
            showError(state.errorMessage)
        }
    }

    /**
     * Mirrors updateTrendsTypesFilterUi for the position flow.
     */
    fun updateTrendsPositionsFilterUi(state: UiState<TrendsPositionsFilterViewData>) {
        binding.progress.visibility = if (state is UiState.Loading) View.VISIBLE else View.GONE
        if (state is UiState.Success) {
            binding.filtersContainer.visibility = View.VISIBLE
            state.data?.let { data ->
                updateTrendsPositionsFilter(data.positions, data.selectedPositionIndex)
            }
        } else if (state is UiState.Error) {
            showError(state.errorMessage)
        }
    }

    fun updateTrendsTableUi(state: UiState<TrendsViewData>) {
        binding.progress.visibility = if (state is UiState.Loading) View.VISIBLE else View.GONE
        // Only Empty shows the empty view; every other state hides it.
        binding.emptyContainer.visibility = if (state is UiState.Empty) View.VISIBLE else View.GONE
        if (state is UiState.Success) {
            state.data?.let { data ->
                data.trendsDataTable?.let { trendsDataTable ->
                    val sport = viewModel.fantasyTeam?.sport
                    // The ranking column width is chosen from the row count, so a larger table can
                    // get a wider column for longer rank numbers.
                    val rankingViewWidth = PlayerCell.getRankingWidthForPlayerCount(trendsDataTable.rows.size)
                    // A new adapter is built for each Success, replacing the previous table
                    // entirely.
                    binding.recyclerView.adapter = StructuredDataTableAdapter(
                        dataTable = trendsDataTable,
                        recyclerView = binding.recyclerView,
                        sport = sport,
                        rankingViewWidth,
                        clickListener = object : StructuredDataTableClickListener {
                            override fun onPlayerClicked(dataTablePlayer: DataTablePlayer) {
                                val args = PlayerFragmentArgs(PlayerProfileInfo.buildPlayerProfileInfo(dataTablePlayer))
                                findNavController().safeNavigate(R.id.action_showPlayerFragment, args.toBundle())
                            }

                            override fun onAddPlayerClicked(dataTablePlayer: DataTablePlayer) {
                                // A player with a null id throws here instead of navigating.
                                val args = AddDropFlowHostFragmentArgs((dataTablePlayer.id)!!)
                                findNavController().safeNavigate(
                                    R.id.action_add_drop_select,
                                    args.toBundle(),
                                )
                            }

                            override fun onDropPlayerClicked(dataTablePlayer: DataTablePlayer) {
                                // Null id or name are passed as empty strings; the drop view model
                                // handles them from there.
                                dropPlayerViewModel.startDropPlayerFlow(
                                    requireContext(),
                                    dataTablePlayer.id ?: "",
                                    dataTablePlayer.fullName ?: "",
                                )
                            }
                        },
                    )
                }
            }
        } else if (state is UiState.Error) {
            showError(state.errorMessage)
        } else if (state is UiState.Empty) {
            binding.emptyContainer.setDescription(state.msg)
        } else if (state is UiState.Loading) {
            // Clears stale rows while new data loads.
            binding.recyclerView.adapter = null
        }
    }

    fun updateForDropPlayerState(state: UiState<ToastInfo>){
        // Starting a drop clears the table as well. A failed drop shows the table again; otherwise
        // the next table or filter state hides the progress view.
        if (state is UiState.Loading<ToastInfo>) {
            binding.progress.visibility = View.VISIBLE
            binding.recyclerView.adapter = null
        } else if (state is UiState.Success) {
            // The table is not rebuilt here. It reappears only when trendsUiState emits again.
            state.data?.let { showToast(it) }
            dropPlayerViewModel.reset()
        } else if (state is UiState.Error) {
            // The table that the drop's Loading cleared is shown again.
            binding.progress.visibility = View.GONE
            // Re-renders the current table state, skipping Error, so a stored table error does not
            // open a second dialog alongside the drop error shown next.
            viewModel.trendsUiState.value.takeIf { it !is UiState.Error }?.let { updateTrendsTableUi(it) }
            showError(state.errorMessage)
        }
    }

    /**
     * Shows a modal OK dialog with a fixed title; the message may be null.
     */
    private fun showError(error: String?) {
        RedesignUtils.showDialogWithOk(
            requireContext(),
            titleResId = R.string.error_dialog_title,
            message = error,
        )
    }

    companion object {
        @JvmStatic
        fun newInstance() = TrendsFragment()
    }
}
