/*
 * Shows a depth-charts table with a row of position toggle filters above it, inside a tab of a
 * parent fragment. Two view-model flows are collected while the fragment is started: the filter
 * state rebuilds the toggles and sends selections back to the view model, and the table state
 * swaps the RecyclerView adapter. Both handlers share one progress indicator and report errors in
 * an OK dialog. Showing the tab sends tracking info and asks the view model to refresh; tapping a
 * player opens the player screen.
 */
package com.renvivex.sports.fantasy.ui.research.depthcharts

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.datatable.DataTablePlayer
import com.renvivex.sports.fantasy.databinding.FragmentDepthChartsBinding
import com.renvivex.sports.fantasy.ui.advice.TrackingHostViewModel
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.datatable.StructuredDataTableAdapter
import com.renvivex.sports.fantasy.ui.datatable.StructuredDataTableClickListener
import com.renvivex.sports.fantasy.ui.player.PlayerFragmentArgs
import com.renvivex.sports.fantasy.ui.player.PlayerProfileInfo
import com.renvivex.sports.fantasy.util.DepthChartsTrackingSpec
import com.renvivex.sports.fantasy.util.RedesignUtils
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.safeNavigate
import com.renvivex.sports.fantasy.view.FantasyTabVisibilityListener
import com.renvivex.sports.fantasy.view.PlayerCell
import com.renvivex.sports.fantasy.view.filters.FilterItem
import com.renvivex.sports.fantasy.view.filters.ToggleFilter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class DepthChartsFragment : Hilt_DepthChartsFragment(), FantasyTabVisibilityListener {

    private var _binding: FragmentDepthChartsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Owned by the parent fragment, so tracking spec updates reach the parent's instance rather
     * than one private to this tab.
     */
    private val hostViewModel: TrackingHostViewModel by viewModels(ownerProducer = { requireParentFragment() })
    /**
     * Scoped to the research nav graph, so fragments in that graph that request this scope get the
     * same instance, and it outlives this fragment's view.
     */
    val viewModel: DepthChartsViewModel by hiltNavGraphViewModels(R.id.research_tabbed_nav_graph)
    /**
     * The lambda builds a spec from the view model's current preferences and team, then passes it
     * to the host view model before returning it.
     */
    private val tracker = TrackingHandler(this, false) {
        DepthChartsTrackingSpec(viewModel.fantasySharedPref, viewModel.fantasyTeam).also {
            hostViewModel.updateTrackingSpec(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // Collecting only while STARTED means the handlers run after onCreateView has set the
            // binding and stop at onStop, before onDestroyView clears it.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.depthChartsPositionsFilterUiState.collect(::updateDepthChartsPositionsFilterUi)
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.depthChartsUiState.collect(::updateDepthChartsTableUi)
            }
        }
        // Lets the tracker follow this fragment's lifecycle events.
        lifecycle.addObserver(tracker)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDepthChartsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view hierarchy reference; any later binding access throws until a new view is
        // created.
        _binding = null
    }

    override fun onFragmentTabShown() {
        tracker.trySendTrackingInfo()
        viewModel.forceRefreshIfNeeded()
    }

    override fun onFragmentTabHidden() { }

    private fun updatePositionsFilter(positions: List<FilterItem>, selectedPositionIndex: Int) {
        binding.toggleFilters.apply {
            // The toggles are rebuilt from scratch on every Success emission, so old filters never
            // linger.
            setToggleFilters(positions.map {
                ToggleFilter(requireContext()).apply { label = it.label }
            })
            // Passes both the chosen item and its index, looked up in the list captured for this
            // build.
            onItemSelected = { viewModel.updatePosition(positions[it], it) }
            setSelectedItem(selectedPositionIndex)
        }
    }

    internal fun updateDepthChartsPositionsFilterUi(depthChartsPositionsFilterUiState: UiState<DepthChartsPositionsFilterViewData>) {
        binding.run {
            // Both handlers write this same indicator, so the latest emission wins; for example, a
            // filter Success hides it while the table may still be Loading.
            progress.isVisible = depthChartsPositionsFilterUiState is UiState.Loading
            if (depthChartsPositionsFilterUiState is UiState.Success) {
                filtersContainer.isVisible = true
                // A Success with null data shows the container but leaves the current toggles
                // unchanged.
                depthChartsPositionsFilterUiState.data?.let {
                    updatePositionsFilter(it.positions, it.selectedPositionIndex)
                }
            } else if (depthChartsPositionsFilterUiState is UiState.Error) {
                showError(depthChartsPositionsFilterUiState.errorMessage)
            }
        }
    }

    internal fun updateDepthChartsTableUi(depthChartsUiState: UiState<DepthChartsViewData>) {
        binding.run {
            progress.isVisible = depthChartsUiState is UiState.Loading
            if (depthChartsUiState is UiState.Success) {
                depthChartsUiState.data?.depthChartsDataTable?.let { dataTable ->
                    val sport = viewModel.fantasyTeam?.sport
                    // The player cell's ranking column width is sized from the number of table
                    // rows.
                    val rankingWidth = PlayerCell.getRankingWidthForPlayerCount(dataTable.rows.size)
                    // Each Success installs a new adapter, replacing the previous table.
                    recyclerView.adapter = StructuredDataTableAdapter(
                        dataTable = dataTable,
                        recyclerView = recyclerView,
                        sport = sport,
                        playerCellRankingWidth = rankingWidth,
                        clickListener = object : StructuredDataTableClickListener {
                            override fun onPlayerClicked(player: DataTablePlayer) {
                                // Navigation arguments are built from the tapped player's profile
                                // info.
                                val args: Bundle = PlayerFragmentArgs(PlayerProfileInfo.buildPlayerProfileInfo(player)).toBundle()
                                findNavController().safeNavigate(R.id.action_showPlayerFragment, args)
                            }
                        }
                    )
                }
            } else if (depthChartsUiState is UiState.Error) {
                showError(depthChartsUiState.errorMessage)
            } else if (depthChartsUiState is UiState.Loading) {
                // Removing the adapter while loading keeps stale rows from showing under the
                // progress indicator.
                recyclerView.adapter = null
            }
        }
    }

    private fun showError(errorMsgStr: String?) {
        // A null message is passed straight through to the dialog.
        RedesignUtils.showDialogWithOk(
            requireContext(),
            titleResId = R.string.error_dialog_title,
            message = errorMsgStr
        )
    }

    companion object {
        /**
         * No-argument factory, exposed as a static method to Java callers.
         */
        @JvmStatic
        fun newInstance(): DepthChartsFragment = DepthChartsFragment()
    }
}
