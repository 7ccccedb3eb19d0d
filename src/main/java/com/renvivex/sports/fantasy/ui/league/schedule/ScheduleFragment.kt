/*
 * Shows a league's schedule screen: a team filter above a list of matches, driven by two UI state
 * flows from ScheduleViewModel. Both flows are collected only while the fragment is STARTED, and
 * each emission updates the progress bar, the filter or the list. Tapping a team opens the roster
 * tab if it is the user's own team, and otherwise navigates to that team's page. A lifecycle-aware
 * TrackingHandler builds the tracking spec and sets up the ad. The enter animation is suppressed
 * when the fragment is recreated from saved state.
 */
package com.renvivex.sports.fantasy.ui.league.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import selvimex.sticky.widget.StickyHeaderDecoration
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.FragmentScheduleBinding
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.league.LeagueFragmentDirections
import com.renvivex.sports.fantasy.util.AdPage
import com.renvivex.sports.fantasy.util.ScheduleTrackingSpec
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.TrackingSpec
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.util.findLoggedInFragment
import com.renvivex.sports.fantasy.util.safeNavigate
import com.renvivex.sports.fantasy.view.BetweenItemsDividerItemDecoration
import com.renvivex.sports.fantasy.util.RedesignUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class ScheduleFragment : Hilt_ScheduleFragment() {

    val viewModel: ScheduleViewModel by viewModels()

    private var _binding: FragmentScheduleBinding? = null
    /**
     * Throws IllegalStateException if used before onCreateView or after onDestroyView, so it must
     * only be read while the view exists.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * Written in onViewStateRestored and read in onCreateAnimation.
     */
    private var restoringState = false
    private var trackingSpec: TrackingSpec? = null
    /**
     * The block assigns trackingSpec before calling setupAd, because setupAd reads
     * trackingSpec?.pageViewGuid; with the order swapped, the ad would get a null guid on the
     * first run. The block then returns the same spec to the handler.
     */
    private val tracker = TrackingHandler(this) {
        trackingSpec = ScheduleTrackingSpec(
            viewModel.fantasySharedPref,
            viewModel.fantasyTeam
        )
        setupAd()
        trackingSpec
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // repeatOnLifecycle cancels collection on stop and restarts it on start. A fragment
        // reaches STARTED only after its view is created, so the binding is non-null whenever
        // these collectors run.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.scheduleFilterUiState.collect(::updateScheduleFilterUi)
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.scheduleUiState.collect(::updateScheduleUi)
            }
        }

        // Registered in onCreate, so the tracker follows the fragment's lifecycle rather than the
        // view's.
        lifecycle.addObserver(tracker)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentScheduleBinding.inflate(inflater, container, false)

        binding.appbar.addPaddingForStatusBar()
        setupToolbar()
        setupRecyclerView()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the fragment does not hold a destroyed view tree.
        _binding = null
    }

    private fun setupRecyclerView() {
        val ctx = requireContext()
        val stickyHeaderDecoration = StickyHeaderDecoration(
            ctx,
            true,
            R.drawable.divider,
            R.dimen.data_table_sticky_header_divider_height
        )

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(BetweenItemsDividerItemDecoration(requireContext()))
            addItemDecoration(stickyHeaderDecoration)
        }
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            title = getString(R.string.schedule_title)
            setNavigationClickListener {
                findNavController().navigateUp()
            }
        }
    }

    @VisibleForTesting
    fun updateScheduleFilterUi(state: UiState<ScheduleFilterViewData>) {
        // The filter state and the schedule state both set this same progress bar, so whichever
        // emission arrives last decides its visibility.
        binding.progress.visibility = if (state is UiState.Loading) View.VISIBLE else View.GONE
        when (state) {
            is UiState.Success -> {
                // A Success with null data leaves the current filter as it is.
                state.data?.let(::updateTeamsFilter)
            }
            is UiState.Error -> showError(state.errorMessage)
            else -> {}
        }
    }

    @VisibleForTesting
    fun updateScheduleUi(state: UiState<ScheduleViewData>) {
        binding.progress.visibility = if (state is UiState.Loading) View.VISIBLE else View.GONE
        // The list is hidden for every state except Success, including Error and Loading.
        binding.recyclerView.visibility = if (state is UiState.Success) View.VISIBLE else View.GONE

        when (state) {
            is UiState.Success -> {
                state.data?.let(::updateSchedule)
            }
            is UiState.Error -> showError(state.errorMessage)
            else -> {}
        }
    }

    private fun updateTeamsFilter(data: ScheduleFilterViewData) {
        // With no filters, the container is hidden and no listener or selection is set.
        if (data.filters.isEmpty()) {
            binding.filtersContainer.visibility = View.GONE
            return
        }

        binding.filtersContainer.visibility = View.VISIBLE

        binding.teamFilter.apply {
            setItems(data.filters)

            // Forwards both the chosen item and its index to the view model.
            setOnItemSelected { idx, item ->
                viewModel.updateTeamsFilter(item, idx)
            }

            //if new schedule data is submitted, we want to stay on the filter selection or go to first
            val selectedFilter =
                if (data.selectedFilterIndex >= 0 && data.selectedFilterIndex < data.filters.size) {
                    data.selectedFilterIndex
                } else {
                    0
                }

            // notifyObservers = false keeps this restored selection from firing the listener above
            // and calling back into the view model. Example: an index of 5 with 3 filters, or an
            // index of -1, both fall back to 0.
            selectItemAtIndex(selectedFilter, notifyObservers = false)
        }
    }

    private fun updateSchedule(data: ScheduleViewData) {
        val displayOptions = data.displayOptions
        // A new adapter is built on every successful emission instead of resubmitting to the
        // existing one.
        val adapter = ScheduleAdapter(displayOptions, requireContext(), ::handleTeamClick)
        adapter.submitList(data.matches)
        binding.recyclerView.adapter = adapter
    }

    /**
     * If clicked team matches current fantasy team then:
     * - go to current users team roster page
     * Else:
     * - go to other users team page
     */
    private fun handleTeamClick(teamId: String) {
        val currentFantasyTeam = viewModel.fantasyTeam
        // If fantasyTeam is null, no id matches, so the click navigates to the team page. If
        // findLoggedInFragment returns null, the click does nothing.
        if (teamId == currentFantasyTeam?.teamId) {
            findLoggedInFragment()?.showRosterTab()
        } else {
            val directions = LeagueFragmentDirections.actionGoToTeamPage(
                singleTeamView = true,
                teamId = teamId
            )
            findNavController().safeNavigate(directions)
        }
    }

    private fun showError(error: String?) {
        RedesignUtils.showDialogWithOk(
            requireContext(),
            titleResId = R.string.error_dialog_title,
            message = error
        )
    }

    private fun setupAd() {
        // Guards against setting the ad up again each time the tracking block runs.
        if (binding.adView.adHasBeenSetup) return
        binding.adView.setup(
            team = viewModel.fantasyTeam,
            page = AdPage.Schedule,
            pageViewGuid = trackingSpec?.pageViewGuid,
            pref = viewModel.fantasySharedPref
        )
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Whether we're restoring state due to kill over background or rotation
        restoringState = savedInstanceState != null
    }

    // Do not animate when restoring to get rid of unwanted slide animation
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // Only enter transitions are replaced; exit transitions and normal first entries use the
        // default animation.
        return if (enter && restoringState) {
            AnimationUtils.loadAnimation(requireContext(), R.anim.empty_amin)
        } else {
            super.onCreateAnimation(transit, enter, nextAnim)
        }
    }
}
