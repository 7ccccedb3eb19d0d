/*
 * Shows a paginated table of player stats under timeframe, position and player-status dropdown
 * filters, and sends row taps to a player profile, the add/drop flow or a drop-player flow. In
 * onCreate the fragment collects five flows from two view models while it is at least STARTED, and
 * each collector redraws one part of the screen. Picking any filter sets the recycler's adapter to
 * null before asking the view model for new data. The next Success then builds a fresh adapter
 * instead of patching the old one. The free-agents-only flag given to newInstance sets the view
 * model factory input, the tracking spec and the filter padding.
 */
package com.renvivex.sports.fantasy.ui.research.playerstats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.datatable.DataTable
import com.renvivex.sports.fantasy.data.datatable.DataTablePlayer
import com.renvivex.sports.fantasy.databinding.FragmentPlayerStatsBinding
import com.renvivex.sports.fantasy.ui.DropPlayerViewModel
import com.renvivex.sports.fantasy.ui.adddrop.AddDropFlowHostFragmentArgs
import com.renvivex.sports.fantasy.ui.advice.TrackingHostViewModel
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.datatable.StructuredDataTableAdapter
import com.renvivex.sports.fantasy.ui.datatable.StructuredDataTableClickListener
import com.renvivex.sports.fantasy.ui.player.PlayerFragmentArgs
import com.renvivex.sports.fantasy.ui.player.PlayerProfileInfo
import com.renvivex.sports.fantasy.util.AddPlayerStatsTrackingSpec
import com.renvivex.sports.fantasy.util.PlayerStatsTrackingSpec
import com.renvivex.sports.fantasy.util.RedesignUtils
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.TrackingSpec
import com.renvivex.sports.fantasy.util.safeNavigate
import com.renvivex.sports.fantasy.util.showToast
import com.renvivex.sports.fantasy.view.FantasyTabVisibilityListener
import com.renvivex.sports.fantasy.view.ToastInfo
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class PlayerStatsFragment : Hilt_PlayerStatsFragment(), FantasyTabVisibilityListener {

  companion object {
    /**
     * Bundle key read in three places: the view model factory, the tracker and onCreateView. A
     * missing key or missing arguments count as false.
     */
    const val ARG_FREE_AGENTS_ONLY = "arg_free_agents_only"

    @JvmStatic
    fun newInstance(freeAgentsOnly: Boolean = false): Fragment {
      return PlayerStatsFragment().apply {
        arguments = bundleOf(ARG_FREE_AGENTS_ONLY to freeAgentsOnly)
      }
    }
  }

  /**
   * Non-null only between onCreateView and onDestroyView. Reading binding outside that window
   * throws.
   */
  private var _binding: FragmentPlayerStatsBinding? = null
  private val binding: FragmentPlayerStatsBinding
    get() = _binding!!

  /**
   * Owned by the parent fragment rather than this one. requireParentFragment throws if this
   * fragment has no parent.
   */
  private val hostViewModel: TrackingHostViewModel by viewModels(ownerProducer = { requireParentFragment() })

  /**
   * Scoped to the research_tabbed_nav_graph back stack entry, so the same instance and its loaded
   * data outlive this fragment's view while that graph stays on the stack. The factory receives
   * the free-agents flag, which is false when arguments are null.
   */
  val viewModel: PlayerStatsViewModel by hiltNavGraphViewModels<PlayerStatsViewModel, PlayerStatsViewModel.Factory>(
    R.id.research_tabbed_nav_graph,
    creationCallback = { factory -> factory.create(arguments?.getBoolean(ARG_FREE_AGENTS_ONLY, false) ?: false) }
  )

  val dropPlayerViewModel: DropPlayerViewModel by viewModels()

  /**
   * The lambda picks the add-player spec in free-agents mode and the plain stats spec otherwise.
   * It stores the spec in the host view model and also returns it. Because the spec reads
   * viewModel, running the lambda creates the view model if it does not yet exist.
   */
  private val tracker = TrackingHandler(this, false) {
    val spec: TrackingSpec = if (arguments?.getBoolean(ARG_FREE_AGENTS_ONLY, false) == true) {
      AddPlayerStatsTrackingSpec(viewModel.fantasySharedPref, viewModel.fantasyTeam)
    } else {
      PlayerStatsTrackingSpec(viewModel.fantasySharedPref, viewModel.fantasyTeam)
    }
    hostViewModel.updateTrackingSpec(spec)
    spec
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Each collector stops when the fragment drops below STARTED and starts collecting again when
    // it returns.
    lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.playerStatsUiState.collect { updatePlayerStatsUi(it) }
      }
    }

    lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.statsTimeframeFilterUiState.collect { updateTimeframeFiltersUiState(it) }
      }
    }

    lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.statsPositionsFilterUiState.collect { updatePositionsFiltersUiState(it) }
      }
    }

    lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.playerStatusFilterUiState.collect { updatePlayerStatusFiltersUiState(it) }
      }
    }

    lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        dropPlayerViewModel.dropPlayerUiState.collect { updateForDropPlayerState(it) }
      }
    }

    lifecycle.addObserver(tracker)
  }

  override fun onFragmentTabShown() {
    // Each time the tab is shown, tracking is sent and the view model decides whether to refresh.
    tracker?.trySendTrackingInfo()
    viewModel.forceRefreshIfNeeded()
  }

  /**
   * Intentionally empty: hiding the tab does nothing.
   */
  override fun onFragmentTabHidden() { }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentPlayerStatsBinding.inflate(inflater, container, false)

    if (arguments?.getBoolean(ARG_FREE_AGENTS_ONLY, false) == true) {
      // Free-agents-only mode drops the top padding of the filters
      with (binding.dropdownFilters) {
        setPadding(paddingLeft, 0, paddingRight, paddingBottom)
      }
    }

    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  /**
   * Null data on Success leaves the filter untouched. Loading and any other state are ignored.
   */
  fun updateTimeframeFiltersUiState(state: UiState<StatsTimeframeFilterViewData>) {
    when (state) {
      is UiState.Success -> {
        state.data?.let {
          with (binding.timeframeFilter) {
            setSections(it.timeframes)
            setMenuWidth(it.menuWidth)
            // The adapter is cleared first so that setOrUpdateAdapter builds a new adapter for the
            // newly filtered table.
            setOnItemSelected { section, index, filterItem ->
              with (binding.recyclerView) { adapter = null }
              viewModel.updateSelectedTimeframe(filterItem, section, index)
            }
            select(it.selectedSectionIndex, it.selectedItemIndex, false)
          }
        }
      }
      is UiState.Error -> showError(state.errorMessage)
      else -> {}
    }
  }

  fun updatePlayerStatusFiltersUiState(state: UiState<StatsPlayerStatusFilterViewData>) {
    when (state) {
      is UiState.Success -> {
        state.data?.let {
          with (binding.statusFilter) {
            // The view model decides visibility, so this filter can be GONE while still holding
            // items.
            visibility = if (it.isVisible) View.VISIBLE else View.GONE
            setItems(it.playerStatuses)
            setOnItemSelected { index, item ->
              with (binding.recyclerView) { adapter = null }
              viewModel.updateSelectedStatus(item, index)
            }
            selectItemAtIndex(it.selectedIndex, false)
          }
        }
      }
      is UiState.Error -> showError(state.errorMessage)
      else -> {}
    }
  }

  fun updatePositionsFiltersUiState(state: UiState<StatsPositionsFilterViewData>) {
    when (state) {
      is UiState.Success -> {
        state.data?.let {
          with (binding.positionFilter) {
            setItems(it.positions)
            setOnItemSelected { index, item ->
              with (binding.recyclerView) { adapter = null }
              viewModel.updateSelectedPosition(item, index)
            }
            selectItemAtIndex(it.selectedIndex, false)
            setMenuWidth(it.menuWidth)
          }
        }
      }
      is UiState.Error -> showError(state.errorMessage)
      else -> {}
    }
  }

  /**
   * With no adapter, a new one is built with pagination and click hooks; otherwise the existing
   * adapter is cast and given the new table. Any filter change or drop Loading nulls the adapter,
   * which forces the build path.
   */
  private fun setOrUpdateAdapter(dataTable: DataTable, sport: String?) {
    val adapter = binding.recyclerView.adapter
    if (adapter == null) {
      binding.recyclerView.adapter = StructuredDataTableAdapter(
        dataTable,
        binding.recyclerView,
        sport,
        onBindPosition = { requestMoreDataIfNeeded(it) },
        clickListener = object : StructuredDataTableClickListener {
        override fun onPlayerClicked(player: DataTablePlayer) {
          findNavController().safeNavigate(
            R.id.action_showPlayerFragment,
            PlayerFragmentArgs(PlayerProfileInfo.buildPlayerProfileInfo(player)).toBundle()
          )
        }

        override fun onAddPlayerClicked(player: DataTablePlayer) {
          // Opens the add/drop flow keyed by the player's id.
          findNavController().safeNavigate(
            R.id.action_add_drop_select,
            AddDropFlowHostFragmentArgs(player.id!!).toBundle()
          )
        }

        override fun onDropPlayerClicked(player: DataTablePlayer) {
          // A null id or name is passed as an empty string.
          dropPlayerViewModel.startDropPlayerFlow(requireContext(), player.id ?: "", player.fullName ?: "")
        }
      }
      )
    } else {
      (adapter as StructuredDataTableAdapter).updateDataTable(dataTable)
    }
  }

  fun updatePlayerStatsUi(state: UiState<PlayerStatsViewData>) {
    // The spinner shows only during Loading. Both Success and Error hide it.
    binding.progress.isVisible = state is UiState.Loading

    when (state) {
      is UiState.Success -> {
        binding.filtersContainer.visibility = View.VISIBLE
        // A Success with no table shows the filters but leaves the current adapter as it is.
        state.data?.playerStatsDataTable?.let { setOrUpdateAdapter(it, viewModel.fantasyTeam?.sport) }
      }
      is UiState.Error -> showError(state.errorMessage)
      else -> {}
    }
  }

  /**
   * For example, if the next pagination position is 50, binding row 50 fetches more stats while
   * row 49 does nothing. A null position never fetches.
   */
  private fun requestMoreDataIfNeeded(position: Int) {
    viewModel.getNextPaginationPosition()?.let {
      if (position == it) {
        viewModel.fetchAdditionalStats()
      }
    }
  }

  /**
   * Drop Loading shows the spinner and clears the table. Success shows the toast and then resets
   * the drop view model.
   */
  fun updateForDropPlayerState(state: UiState<ToastInfo>) {
    when (state) {
      is UiState.Loading -> {
        binding.progress.isVisible = true
        with (binding.recyclerView) { adapter = null }
      }
      is UiState.Success -> {
        state.data?.let { showToast(it) }
        dropPlayerViewModel.reset()
      }
      is UiState.Error -> {
        // The table that the drop's Loading cleared is shown again.
        binding.progress.isVisible = false
        // With the adapter cleared, replaying the current stats state through updatePlayerStatsUi
        // rebuilds the adapter. A stored Error is skipped so that only the drop error is shown.
        viewModel.playerStatsUiState.value.takeIf { it !is UiState.Error }?.let { updatePlayerStatsUi(it) }
        showError(state.errorMessage)
      }
      else -> {}
    }
  }

  /**
   * Shows a dialog titled with error_dialog_title and the given message. The dialog needs an
   * attached context.
   */
  private fun showError(error: String?) {
    RedesignUtils.showDialogWithOk(
      requireContext(),
      null,
      R.string.error_dialog_title,
      error
    )
  }
}
