/*
 * Shows the probable pitchers screen: a dates filter, a roster-status filter and a table of
 * pitchers, each driven by a state flow from a view model shared across the research tab nav
 * graph. onCreate starts four collectors that run only while the fragment is started, and each
 * passes its UiState to an update method that toggles views through the binding. The binding
 * therefore has to exist whenever a flow emits in STARTED; it is set in onCreateView and cleared
 * in onDestroyView. Filter picks and table clicks go back to the view model, to navigation, or to
 * DropPlayerViewModel, whose drop states clear and later restore the table. Tracking is sent
 * through a lifecycle-observing handler when the tab is shown.
 */
package com.renvivex.sports.fantasy.ui.research.pitchers.probable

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
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.datatable.DataTablePlayer
import com.renvivex.sports.fantasy.data.datatable.IconAlerts
import com.renvivex.sports.fantasy.data.datatable.IconStates
import com.renvivex.sports.fantasy.databinding.FragmentProbablePitchersBinding
import com.renvivex.sports.fantasy.ui.DropPlayerViewModel
import com.renvivex.sports.fantasy.ui.adddrop.AddDropFlowHostFragmentArgs
import com.renvivex.sports.fantasy.ui.advice.TrackingHostViewModel
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.datatable.StructuredDataTableClickListener
import com.renvivex.sports.fantasy.ui.player.PlayerFragmentArgs
import com.renvivex.sports.fantasy.ui.player.PlayerProfileInfo
import com.renvivex.sports.fantasy.ui.research.pitchers.PitchersAdapter
import com.renvivex.sports.fantasy.util.addMarginForNavigation
import com.renvivex.sports.fantasy.util.isNullOrDummyLeague
import com.renvivex.sports.fantasy.util.ProbablePitchersTrackingSpec
import com.renvivex.sports.fantasy.util.RedesignUtils
import com.renvivex.sports.fantasy.util.safeNavigate
import com.renvivex.sports.fantasy.util.showToast
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.view.BetweenItemsDividerItemDecoration
import com.renvivex.sports.fantasy.view.FantasyTabVisibilityListener
import com.renvivex.sports.fantasy.view.ToastInfo
import com.renvivex.sports.fantasy.view.filters.FilterItem
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The fragment for the Probable Pitchers screen of a league.
 */

@AndroidEntryPoint(Fragment::class)
class ProbablePitchersFragment : Hilt_ProbablePitchersFragment(),
    FantasyTabVisibilityListener {

    /**
     * Scoped to the parent fragment so the tracking spec is shared with the host;
     * requireParentFragment throws if this fragment has no parent when the delegate is first read.
     */
    private val hostViewModel by viewModels<TrackingHostViewModel>(
        ownerProducer = { requireParentFragment() }
    )

    // Scoped to the research tabbed nav graph.
    val viewModel by hiltNavGraphViewModels<ProbablePitchersViewModel>(R.id.research_tabbed_nav_graph)
    /**
     * Scoped to this fragment alone, unlike the other two view models.
     */
    val dropPlayerViewModel by viewModels<DropPlayerViewModel>()

    private var _binding: FragmentProbablePitchersBinding? = null
    /**
     * Throws outside the span from onCreateView to onDestroyView, so every update method relies on
     * being called only inside it.
     */
    private val binding get() = _binding!!

    /**
     * Kept apart from the RecyclerView so a Success can submit a new list to the existing adapter;
     * it stays set even after the RecyclerView's adapter is nulled.
     */
    private var pitchersAdapter: PitchersAdapter? = null

    /**
     * The lambda reads the team and shared prefs from the view model when it runs, and every spec
     * it builds is also handed to the host view model.
     */
    private val tracker: TrackingHandler =
                    TrackingHandler(this, false) {
                        ProbablePitchersTrackingSpec(viewModel.fantasySharedPref, viewModel.fantasyTeam)
                            .also { tSpec -> hostViewModel.updateTrackingSpec(tSpec) }
                    }

    companion object {
        @JvmStatic fun newInstance() = ProbablePitchersFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each flow gets its own launch because collect never returns; repeatOnLifecycle cancels
        // collection on stop and starts it again on start, which re-delivers the latest state.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.ppDatesFilterUiState.collect { state ->
                    updatePPDatesFilterUi(state)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.ppRosterStatusesFilterUiState.collect { state ->
                    updatePPRosterStatusesFilterUi(state)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.pitchersUiState.collect { state ->
                    updatePitchersUi(state)
                }
            }
        }

        // Collect event from DropPlayerViewModel and show result to the user
        lifecycleScope.launch {
            // Drop results share the same progress and table views as the pitchers state, so the
            // two collectors can overwrite each other's visibility.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                dropPlayerViewModel.dropPlayerUiState.collect{ uiState ->
                    updateForDropPlayerState(uiState)
                }
            }
        }

        // Added in onCreate so the tracker receives every lifecycle event from here on.
        lifecycle.addObserver(tracker)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProbablePitchersBinding.inflate(inflater, container, false)

        _binding!!.emptyContainer.addMarginForNavigation()
        // Must follow the assignment of _binding, since setupRecyclerView reads the binding.
        setupRecyclerView()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any binding access throws until the next onCreateView.
        _binding = null
    }

    /**
     * Instructs RecyclerView on how to measure and position item views it contains.
     */
    private fun setupRecyclerView() = with(binding.recyclerView) {
        layoutManager = LinearLayoutManager(requireContext())
        addItemDecoration(BetweenItemsDividerItemDecoration(requireContext()))
    }

    /**
     * An empty list hides the whole filters container, which also hides the roster-status filter
     * inside it. notifyObservers = false restores the selection without calling
     * viewModel.updateDate again.
     */
    private fun updatePPDatesFilter(dates: List<FilterItem>, selectedDateIndex: Int) {
        if (dates.isEmpty()) {
            binding.filtersContainer.visibility = View.GONE
            return
        }
        binding.filtersContainer.visibility = View.VISIBLE
        with(binding.datesFilter) {
            setItems(dates)
            setOnItemSelected { position, item -> viewModel.updateDate(item, position) }
            selectItemAtIndex(selectedDateIndex, notifyObservers = false)
        }
    }

    private fun updatePPRosterStatusesFilter(
        rosterStatuses: List<FilterItem>,
        selectedRosterStatusIndex: Int
    ) {
        // Unlike the dates filter, an empty list here hides only this filter.
        if (rosterStatuses.isEmpty()) {
            binding.rosterStatusesFilter.visibility = View.GONE
            return
        }
        binding.rosterStatusesFilter.visibility = View.VISIBLE
        with(binding.rosterStatusesFilter) {
            setItems(rosterStatuses)
            setOnItemSelected { position, item -> viewModel.updateRosterStatus(item, position) }
            selectItemAtIndex(selectedRosterStatusIndex, notifyObservers = false)
        }
    }

    /**
     * Success with null data changes nothing; Loading and Empty are ignored.
     */
    private fun updatePPDatesFilterUi(state: UiState<PPDatesFilterViewData?>) {
        when (state) {
            is UiState.Success -> {
                state.data?.let {
                    updatePPDatesFilter(it.dates, it.selectedDateIndex)
                }
            }
            is UiState.Error -> showError(state.errorMessage)
            else -> {
                // No Loading / Empty handling for dates filter
            }
        }
    }

    /**
     * Errors are not shown for this filter, unlike the dates filter.
     */
    private fun updatePPRosterStatusesFilterUi(state: UiState<PPRosterStatusFilterViewData?>) {
        when (state) {
            is UiState.Success -> {
                state.data?.let {
                    updatePPRosterStatusesFilter(it.rosterStatuses, it.selectedRosterStatusIndex)
                }
            }
            else -> {
                // No Loading / Empty handling for roster statuses filter
            }
        }
    }

    private fun updatePitchersUi(state: UiState<ProbablePitchersViewData?>) {
        // Visibility is set for every state first. For example, Error leaves progress and the
        // empty view gone and the table visible, while Empty shows only the empty view.
        binding.progress.visibility = if (state is UiState.Loading) View.VISIBLE else View.GONE
        binding.emptyContainer.visibility = if (state is UiState.Empty) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (state is UiState.Empty) View.GONE else View.VISIBLE

        when (state) {
            is UiState.Loading -> {
                // Dropping the adapter makes the next Success build a new one with that state's
                // icon data.
                binding.recyclerView.adapter = null
            }
            is UiState.Error -> showError(state.errorMessage)
            is UiState.Success -> {
                state.data?.let { data ->
                    if (binding.recyclerView.adapter == null) {
                        // Icon alerts and states are read only when a new adapter is built; later
                        // Success states with other icons reuse the old adapter until a Loading
                        // clears it.
                        pitchersAdapter = getNewPitchersAdapter(data.iconAlerts, data.iconStates)
                        binding.recyclerView.adapter = pitchersAdapter
                    }
                    pitchersAdapter?.submitList(data.pitchers)
                }
            }
            is UiState.Empty -> {
                // Only an Empty state decides filter visibility here.
                binding.filtersContainer.visibility = if (state.showFilters) View.VISIBLE else View.GONE
                binding.emptyContainer.setDescription(state.msg)
            }
            else -> {}
        }
    }

    private fun updateForDropPlayerState(uiState: UiState<ToastInfo>) {
        when(uiState) {
            is UiState.Loading -> {
                // The drop's Loading clears the table, so a Success or Error afterwards is what
                // shows it again.
                binding.progress.visibility = View.VISIBLE
                binding.recyclerView.adapter = null
            }
            is UiState.Error -> {
                // The table that the drop's Loading cleared is shown again.
                binding.progress.visibility = View.GONE
                // The current pitchers state is replayed unless it is an Error, which would open a
                // second dialog. With the adapter null, a Success rebuilds the adapter and
                // resubmits its list.
                viewModel.pitchersUiState.value.takeIf { it !is UiState.Error }?.let { updatePitchersUi(it) }
                showError(uiState.errorMessage)
            }
            is UiState.Success -> {
                // Success does not replay the pitchers state, so the table cleared by Loading
                // returns only when pitchersUiState next emits Success.
                uiState.data?.let { showToast(it) }
                dropPlayerViewModel.reset()
            }
            else -> {}
        }
    }

    private fun getNewPitchersAdapter(
        iconAlerts: IconAlerts?,
        iconStates: IconStates?
    ): PitchersAdapter {
        val listener = object : StructuredDataTableClickListener {
            override fun onPlayerClicked(player: DataTablePlayer) {
                val playerProfileInfo = PlayerProfileInfo.buildPlayerProfileInfo(player)
                findNavController()
                    .safeNavigate(
                        R.id.action_showPlayerFragment,
                        PlayerFragmentArgs(playerProfileInfo).toBundle()
                    )
            }

            override fun onAddPlayerClicked(player: DataTablePlayer) {
                // A player without an id throws here, while the drop path below falls back to
                // empty strings.
                val dropPlayerId = player.id!!
                val args = AddDropFlowHostFragmentArgs(dropPlayerId).toBundle()
                // Navigate to the Add/Drop flow.
                findNavController().safeNavigate(R.id.action_add_drop_select, args)
            }

            // A null id or name is passed as an empty string.
            override fun onDropPlayerClicked(player: DataTablePlayer) {
                // Start the drop flow for the selected player
                dropPlayerViewModel.startDropPlayerFlow(
                    requireContext(), player.id ?: "", player.fullName ?: ""
                )
            }

        }

        val sport = viewModel.fantasyTeam?.sport
        // Takes the result of isNullOrDummyLeague on the team, which may itself be null.
        val isMainActive = viewModel.fantasyTeam.isNullOrDummyLeague()
        return PitchersAdapter(sport, iconStates, iconAlerts, isMainActive, listener)
    }

    /**
     * The error text is passed as given, null included.
     */
    private fun showError(error: String?) =
        RedesignUtils.showDialogWithOk(requireContext(), null, R.string.error_dialog_title, error)

    override fun onFragmentTabShown() {
        // Tracking is sent before the view model is asked to refresh.
        tracker.trySendTrackingInfo()
        viewModel.forceRefreshIfNeeded()
    }

    /**
     * Hiding the tab does nothing; the collectors stop only with the fragment's own lifecycle.
     */
    override fun onFragmentTabHidden() {
    }
}
