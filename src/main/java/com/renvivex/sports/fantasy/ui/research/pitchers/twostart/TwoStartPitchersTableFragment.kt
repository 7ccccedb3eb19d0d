/*
 * Shows a table of two-start pitchers, either all of them or only free agents, chosen by the
 * view-type argument that newInstance stores in the fragment's bundle. The list data comes from a
 * view model scoped to the research tabbed nav graph. onCreate starts two collectors that run
 * while the fragment is STARTED: one turns pitcher list states into the progress, empty and list
 * views, and the other reacts to the drop-player flow. Tapping a row opens a player profile, opens
 * the add/drop flow, or starts a drop through DropPlayerViewModel. The last list state is cached
 * because a drop in progress removes the adapter, and a failed drop needs that state to rebuild
 * the table.
 */
package com.renvivex.sports.fantasy.ui.research.pitchers.twostart

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.datatable.DataTablePlayer
import com.renvivex.sports.fantasy.data.datatable.IconAlerts
import com.renvivex.sports.fantasy.data.datatable.IconStates
import com.renvivex.sports.fantasy.databinding.FragmentTwoStartPitchersTableBinding
import com.renvivex.sports.fantasy.ui.DropPlayerViewModel
import com.renvivex.sports.fantasy.ui.adddrop.AddDropFlowHostFragmentArgs
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.datatable.StructuredDataTableClickListener
import com.renvivex.sports.fantasy.ui.player.PlayerFragmentArgs
import com.renvivex.sports.fantasy.ui.player.PlayerProfileInfo
import com.renvivex.sports.fantasy.ui.research.pitchers.PitchersAdapter
import com.renvivex.sports.fantasy.ui.research.pitchers.PitchersHeaderAdapter
import com.renvivex.sports.fantasy.util.RedesignUtils
import com.renvivex.sports.fantasy.util.addMarginForNavigation
import com.renvivex.sports.fantasy.util.isNullOrDummyLeague
import com.renvivex.sports.fantasy.util.safeNavigate
import com.renvivex.sports.fantasy.util.showToast
import com.renvivex.sports.fantasy.view.BetweenItemsDividerItemDecoration
import com.renvivex.sports.fantasy.view.ToastInfo
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class TwoStartPitchersTableFragment  : Hilt_TwoStartPitchersTableFragment() {
  private var _binding: FragmentTwoStartPitchersTableBinding? = null
  /**
   * Non-null accessor that is valid only between onCreateView and onDestroyView; any use outside
   * that window throws.
   */
  private val binding get() = _binding!!
  lateinit var pitchersAdapter: PitchersAdapter
  /**
   * Updated on every list state so that the drop error path can replay it.
   */
  private var lastPitchersUiState: UiState<TwoStartPitchersViewData>? = null

  /**
   * Scoped to the research_tabbed_nav_graph back stack entry, so fragments in that graph share one
   * instance and its loaded data.
   */
  val viewModel by hiltNavGraphViewModels<TwoStartPitchersViewModel>(R.id.research_tabbed_nav_graph)
  val dropPlayerViewModel by viewModels<DropPlayerViewModel>()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        // When the key is missing, getInt returns 0, which selects VIEW_TYPE_ALL. Null arguments
        // or any other value start no list collector.
        when (arguments?.getInt(ARG_VIEW_TYPE)) {
          VIEW_TYPE_ALL -> viewModel.allPitchersUiState.collect { updateTwoStartPitchersUi(it) }
          VIEW_TYPE_FREE_AGENTS -> viewModel.freePitchersUiState.collect { updateTwoStartPitchersUi(it) }
        }
      }
    }
    lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        dropPlayerViewModel.dropPlayerUiState.collect { updateForDropPlayerState(it) }
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentTwoStartPitchersTableBinding.inflate(inflater, container, false)
    binding.emptyContainer.addMarginForNavigation()
    setupRecyclerView()
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  private fun setupRecyclerView() {
    binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    binding.recyclerView.addItemDecoration(BetweenItemsDividerItemDecoration(requireContext()))

  }

  private fun updateTwoStartPitchersUi(state: UiState<TwoStartPitchersViewData>) {
    lastPitchersUiState = state
    // Each visibility depends only on the state's type. The list stays visible during Loading and
    // Error and hides only on Empty.
    binding.progress.isVisible = state is UiState.Loading
    binding.emptyContainer.isVisible = state is UiState.Empty
    binding.recyclerView.isVisible = state !is UiState.Empty
    when (state) {
      is UiState.Success -> state.data?.let { viewData ->
        if (binding.recyclerView.adapter == null) {
          // The adapter is built only while the RecyclerView has none. This happens on the first
          // Success and again after a drop's Loading state cleared it.
          pitchersAdapter = getNewPitchersAdapter(viewData.iconAlerts, viewData.iconStates)
        }
        // Every Success builds a new header adapter and a new ConcatAdapter, which puts the
        // date-range header above the pitcher rows.
        val firstAdapter = PitchersHeaderAdapter(viewData.dateRange, requireContext())
        pitchersAdapter.submitList(viewData.pitchers)
        binding.recyclerView.adapter = ConcatAdapter(firstAdapter, pitchersAdapter)
      }
      is UiState.Empty -> binding.emptyContainer.setDescription(state.msg)
      else -> {}
    }
  }

  private fun updateForDropPlayerState(dropPlayerUiState: UiState<ToastInfo>) {
    when (dropPlayerUiState) {
      is UiState.Loading -> {
        binding.progress.isVisible = true
        // Clearing the adapter hides the rows while the drop runs. It also makes the next Success
        // build a new PitchersAdapter.
        binding.recyclerView.adapter = null
      }
      is UiState.Success -> {
        dropPlayerUiState.data?.let { showToast(it) }
        // Only the toast is shown here. The table stays without an adapter until a new list state
        // arrives.
        dropPlayerViewModel.reset()
      }
      is UiState.Error -> {
        binding.progress.isVisible = false
        // Replays the cached list state. Because the adapter was cleared, a cached Success
        // recreates the adapter and resubmits the pitchers.
        lastPitchersUiState?.let { updateTwoStartPitchersUi(it) }
        showError(dropPlayerUiState.errorMessage)
      }
      else -> {}
    }
  }
  private fun getNewPitchersAdapter(iconAlerts: IconAlerts?, iconStates: IconStates?): PitchersAdapter {
    val rowClickListener = object : StructuredDataTableClickListener {
      override fun onPlayerClicked(player: DataTablePlayer) {
        PlayerFragmentArgs(PlayerProfileInfo.buildPlayerProfileInfo(player))
          .toBundle()
          .let { args ->
            findNavController().safeNavigate(R.id.action_showPlayerFragment, args)
          }
      }

      override fun onAddPlayerClicked(player: DataTablePlayer) {
        // Adding requires a non-null id and throws otherwise. Dropping substitutes empty strings
        // for a missing id or name.
        AddDropFlowHostFragmentArgs(player.id!!)
          .toBundle()
          .let { args ->
            findNavController().safeNavigate(R.id.action_add_drop_select, args)
          }
      }

      override fun onDropPlayerClicked(player: DataTablePlayer) {
        dropPlayerViewModel.startDropPlayerFlow(requireContext(), player.id ?: "", player.fullName ?: "")
      }
    }
    // Sport and the null-or-dummy-league flag come from the shared view model's fantasy team at
    // the moment the adapter is built.
    return PitchersAdapter(viewModel.fantasyTeam?.sport, iconStates, iconAlerts, viewModel.fantasyTeam.isNullOrDummyLeague(), rowClickListener)
  }

  private fun showError(error: String?) {
    RedesignUtils.showDialogWithOk(requireContext(), titleResId = R.string.error_dialog_title, message = error)
  }

  companion object {
    private const val ARG_VIEW_TYPE = "arg_view_type"

    @JvmStatic
    fun newInstance(viewType: Int) =
      TwoStartPitchersTableFragment().apply {
        // Stored under ARG_VIEW_TYPE and read in onCreate to pick which pitcher list to collect.
        arguments = bundleOf(
          ARG_VIEW_TYPE to viewType
        )
      }

    /**
     * Accepted values for the view-type argument. VIEW_TYPE_ALL is 0, which is also the value
     * getInt returns for a missing key.
     */
    const val VIEW_TYPE_ALL = 0
    const val VIEW_TYPE_FREE_AGENTS = 1
  }
}
