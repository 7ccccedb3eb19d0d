/*
 * Shows a league's standings screen: it picks a segmented controller of standings groups, a fixed
 * two-tab switcher, or neither, based on the view model's fantasy team. From onCreate it collects
 * the view model's category UI state while the fragment is started. Loading shows the progress
 * bar, and each Success that carries groups rebuilds the segmented controller. The selected tab
 * index is saved in the instance state and read back in onCreateView before the tabs are built, so
 * the switcher reopens on that tab. After a restore, the enter transition uses an empty animation.
 */
package com.renvivex.sports.fantasy.ui.league.standings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.FragmentStandingsBinding
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.view.FantasyTabViewSwitcher
import com.renvivex.sports.fantasy.view.FantasyTabViewSwitcherAdapter
import com.renvivex.sports.fantasy.view.SegmentedControllerAdapter
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class StandingsFragment : Hilt_StandingsFragment() {

    private var _binding: FragmentStandingsBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    val viewModel: StandingsViewModel by viewModels()

    var selectedTabIndex: Int = 0
    private var restoringState = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // STARTED is reached only after onCreateView, so binding is set when emissions arrive.
            // Collection stops on stop and restarts on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.standingsCategoriesUiState.collect {
                    updateSegmentedControllerWithCategories(it)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentStandingsBinding.inflate(inflater, container, false)
        binding.appbar.addPaddingForStatusBar()

        // The -1 default marks a missing key and becomes 0: with no saved state the index is 0,
        // and a saved 1 stays 1.
        selectedTabIndex = savedInstanceState?.getInt(STATE_SELECTED_TAB, -1)?.takeIf { it != -1 } ?: 0

        setupToolbar()
        // With a null team nothing is set up and the views keep their layout visibility. A ranked
        // team first gets a controller with only the Overall segment until groups arrive.
        viewModel.fantasyTeam?.let { fantasyTeam ->
            when {
                fantasyTeam.isRanked -> setupSegmentedController()
                !fantasyTeam.isRankedOrRoto -> setupTabs()
                else -> {
                    binding.viewPagerTabs.visibility = View.GONE
                    binding.tabsFragmentContainer.visibility = View.GONE
                }
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupToolbar() {
        binding.toolbar.run {
            setTitle(getString(R.string.standings_title))
            setNavigationClickListener {
                findNavController().navigateUp()
            }
        }
    }

    /**
     * The default empty list yields one segment (Overall). A later call with groups replaces the
     * adapter, so the segments are rebuilt from scratch.
     */
    private fun setupSegmentedController(standingsGroups: List<StandingsGroup> = emptyList()) {
        binding.viewPagerTabs.visibility = View.GONE
        binding.tabsFragmentContainer.visibility = View.GONE
        binding.segmentedController.visibility = View.VISIBLE
        binding.segmentedController.setAdapter(
            StandingsSegmentedControllerAdapter(
                requireContext(),
                childFragmentManager,
                standingsGroups
            )
        )
        // The divider is hidden only when there is more than one segment. For example, 2 groups
        // give an itemCount of 3 and hide it, while the empty default gives 1 and leaves it
        // unchanged.
        if (binding.segmentedController.adapter!!.itemCount > 1) {
            binding.toolbarDivider.visibility = View.GONE
        }
    }

    private fun setupTabs() {
        binding.segmentedController.visibility = View.GONE
        binding.viewPagerTabs.visibility = View.VISIBLE
        binding.tabsFragmentContainer.visibility = View.VISIBLE

        val standingsTabAdapter = StandingsTabAdapter(childFragmentManager, requireContext())
        binding.viewPagerTabs.tabMode = TabLayout.MODE_SCROLLABLE
        binding.viewPagerTabs.tabIndicatorAnimationMode = TabLayout.INDICATOR_ANIMATION_MODE_ELASTIC
        // The switcher starts on selectedTabIndex. The listener keeps that field current so
        // onSaveInstanceState stores the tab the user last picked.
        FantasyTabViewSwitcher(
            binding.viewPagerTabs,
            binding.tabsFragmentContainer,
            standingsTabAdapter,
            lifecycle,
            selectedTabIndex
        ).setOnTabSelectedListener {
            selectedTabIndex = it
        }
    }

    fun updateSegmentedControllerWithCategories(state: UiState<StandingsCategoriesViewData>) {
        // The progress bar is visible only for Loading. Every other state hides it.
        binding.progress.visibility = if (state is UiState.Loading) {
            View.VISIBLE
        } else {
            View.GONE
        }

        if (state is UiState.Success) {
            val standingsGroups = state.data?.groups
            // If a Success has null data or null groups, the controller is left as it was.
            if (standingsGroups != null) {
                setupSegmentedController(standingsGroups)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the index before super so it goes into the same bundle that onCreateView reads
        // back.
        outState.putInt(STATE_SELECTED_TAB, selectedTabIndex)
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Is true only when the fragment was recreated from saved state. onCreateAnimation reads
        // it.
        restoringState = savedInstanceState != null
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // Only the enter transition during a restore is replaced. Exits and fresh entries keep the
        // default animation.
        return if (enter && restoringState) {
            AnimationUtils.loadAnimation(requireContext(), R.anim.empty_amin)
        } else {
            super.onCreateAnimation(transit, enter, nextAnim)
        }
    }

    /**
     * Position 0 is Overall, and position n maps to group n - 1. For example, groups [A, B] give
     * Overall, A, B, and createFragment(2) builds a categories fragment for group index 1.
     */
    private class StandingsSegmentedControllerAdapter(
        val context: Context,
        fragmentManager: FragmentManager,
        val standingsGroups: List<StandingsGroup>
    ) : SegmentedControllerAdapter(fragmentManager) {

        companion object {
            private const val OVERALL_TAB_INDEX = 0
        }

        override fun getTitleForPosition(position: Int): String? {
            return if (position == OVERALL_TAB_INDEX) {
                context.getString(R.string.standings_overall)
            } else {
                // getOrNull yields a null title for a position past the last group instead of
                // throwing.
                standingsGroups.getOrNull(position - 1)?.title
            }
        }

        override fun createFragment(position: Int): Fragment {
            return if (position == OVERALL_TAB_INDEX) {
                StandingsOverallFragment.newInstance()
            } else {
                StandingsCategoriesFragment.newInstance(position - 1)
            }
        }

        override val itemCount: Int get() = standingsGroups.size + 1
    }

    /**
     * Has exactly two tabs, Overall and power rankings. Any other index makes createFragment and
     * getTitleForPosition throw.
     */
    class StandingsTabAdapter(
        fragmentManager: FragmentManager,
        val context: Context
    ) : FantasyTabViewSwitcherAdapter(fragmentManager) {

        companion object {
            private const val OVERALL_TAB_INDEX = 0
            private const val POWER_RANKINGS_TAB_INDEX = 1
        }


        override fun createFragment(index: Int): Fragment {
            return when (index) {
                OVERALL_TAB_INDEX -> StandingsOverallFragment.newInstance()
                POWER_RANKINGS_TAB_INDEX -> PowerRankingsFragment.newInstance()
                else -> throw IllegalArgumentException("unknown fragment index: $index")
            }
        }

        override fun getTitleForPosition(index: Int): String {
            return when (index) {
                OVERALL_TAB_INDEX -> context.getString(R.string.standings_overall)
                POWER_RANKINGS_TAB_INDEX -> context.getString(R.string.power_rankings)
                else -> throw IllegalArgumentException("unknown fragment index: $index")
            }
        }

        override fun getItemCount(): Int = 2

    }

    companion object {
        /**
         * Bundle key shared by onSaveInstanceState and onCreateView.
         */
        private const val STATE_SELECTED_TAB = "state_selected_tab"
    }
}
