/*
 * Builds the research screen as a tabbed container whose tabs depend on the injected fantasy team
 * and the statsOnlyView navigation argument. getTabs returns an ordered list of tab ids, and
 * selectedTabIndex is a position in that list, not an id. ResearchTabAdapter turns each id into a
 * child fragment and a title. FantasyTabViewSwitcher connects the TabLayout to the fragment
 * container and reports each selection back, which updates selectedTabIndex and rebuilds the
 * toolbar. The ad banner is configured from tracking specs collected while the fragment is
 * started, keyed to the selected tab. The selected position survives both saved state and view
 * recreation.
 */
package com.renvivex.sports.fantasy.ui.research

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.databinding.FragmentResearchTabbedBinding
import com.renvivex.sports.fantasy.ui.MainActivity
import com.renvivex.sports.fantasy.ui.advice.AdviceContentFragment
import com.renvivex.sports.fantasy.ui.advice.TrackingHostViewModel
import com.renvivex.sports.fantasy.ui.research.adp.ADPFragment
import com.renvivex.sports.fantasy.ui.research.depthcharts.DepthChartsFragment
import com.renvivex.sports.fantasy.ui.research.pitchers.probable.ProbablePitchersFragment
import com.renvivex.sports.fantasy.ui.research.pitchers.twostart.TwoStartPitchersFragment
import com.renvivex.sports.fantasy.ui.research.playernews.PlayerNewsFragment
import com.renvivex.sports.fantasy.ui.research.playerstats.PlayerStatsFragment
import com.renvivex.sports.fantasy.ui.research.rankings.RankingsFragment
import com.renvivex.sports.fantasy.ui.research.trends.TrendsFragment
import com.renvivex.sports.fantasy.util.AdPage
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.util.isNullOrDummyLeague
import com.renvivex.sports.fantasy.util.safeNavigate
import com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar
import com.renvivex.sports.fantasy.view.FantasyTabViewSwitcher
import com.renvivex.sports.fantasy.view.FantasyTabViewSwitcherAdapter
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Hilt performs injection, including the fantasyTeam setter, through the generated base class this
 * fragment extends.
 */
@AndroidEntryPoint(Fragment::class)
class ResearchTabbedFragment : Hilt_ResearchTabbedFragment() {

    companion object {
        /**
         * Bundle key under which onSaveInstanceState stores the selected position and onCreateView
         * reads it back.
         */
        private const val STATE_SELECTED_TAB = "state_selected_tab"

        /**
         * These are stable ids, not positions. TAB_PLAYER_NEWS is 8 yet sits fourth in every list,
         * so code always translates between the two through tabs[index] or indexOf.
         */
        const val TAB_STATS = 0
        const val TAB_RANKINGS = 1
        const val TAB_TRENDS = 2
        const val TAB_PLAYER_NEWS = 8
        const val TAB_DEPTH_CHARTS = 3
        const val TAB_PROBABLE_PITCHERS = 4
        const val TAB_TWO_START_PITCHERS = 5
        const val TAB_ADP = 6
        const val TAB_ADVICE = 7

        /**
         * The baseball list differs from the non-baseball one only by the two pitcher tabs.
         */
        val BASEBALL_TABS = listOf(
            TAB_STATS, TAB_RANKINGS, TAB_TRENDS, TAB_PLAYER_NEWS,
            TAB_DEPTH_CHARTS, TAB_PROBABLE_PITCHERS, TAB_TWO_START_PITCHERS, TAB_ADP
        )

        val NON_BASEBALL_TABS = listOf(
            TAB_STATS, TAB_RANKINGS, TAB_TRENDS, TAB_PLAYER_NEWS,
            TAB_DEPTH_CHARTS, TAB_ADP
        )
        /**
         * The dummy lists put TAB_ADVICE first, which moves every other tab one position to the
         * right.
         */
        val DUMMY_BASEBALL_TABS = listOf(
            TAB_ADVICE, TAB_STATS, TAB_RANKINGS, TAB_TRENDS, TAB_PLAYER_NEWS,
            TAB_DEPTH_CHARTS, TAB_PROBABLE_PITCHERS, TAB_TWO_START_PITCHERS, TAB_ADP
        )

        val DUMMY_NON_BASEBALL_TABS = listOf(
            TAB_ADVICE, TAB_STATS, TAB_RANKINGS, TAB_TRENDS, TAB_PLAYER_NEWS,
            TAB_DEPTH_CHARTS, TAB_ADP
        )

        @JvmStatic
        fun newInstance(): ResearchTabbedFragment {
            return ResearchTabbedFragment()
        }
    }

    /**
     * Remembers the last ad page set up, so that repeated tracking specs for the same tab do not
     * reconfigure the banner.
     */
    private var previousAdPage: AdPage? = null
    private val viewModel: TrackingHostViewModel by viewModels()

    /**
     * Valid only between onCreateView and onDestroyView, where _binding is cleared.
     */
    private val binding: FragmentResearchTabbedBinding get() = _binding!!
    private var _binding: FragmentResearchTabbedBinding? = null

    @set:Inject
    var fantasyTeam: FantasyTeam? = null
    val args: ResearchTabbedFragmentArgs by navArgs()

    var selectedTabIndex = 0
    /**
     * Tells a first creation apart from a view rebuilt on the same instance, for example after a
     * back-stack return, so the in-memory position can be kept.
     */
    private var viewCreated = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarts on each start, so a spec emitted
            // again on return reaches setupAds, which filters out duplicates.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.trackingSpec.collect { spec ->
                    if(spec != null) {
                        setupAds(spec.pageViewGuid)
                    }
                }
            }
        }
    }

    private fun setupAds(pageViewGuid: String) {
        val afsPage =
            when (getTabs(viewModel.fantasyTeam, args.statsOnlyView)[selectedTabIndex]) {
                TAB_TWO_START_PITCHERS ->
                    AdPage.TwoStartPitchers
                TAB_ADVICE ->
                    AdPage.Advice
                TAB_PROBABLE_PITCHERS ->
                    AdPage.ProbablePitchers
                TAB_ADP ->
                    AdPage.AverageDraftPosition
                TAB_DEPTH_CHARTS ->
                    AdPage.DepthCharts
                TAB_RANKINGS ->
                    AdPage.Rankings
                TAB_TRENDS ->
                    AdPage.Trends
                TAB_PLAYER_NEWS ->
                    AdPage.News
                TAB_STATS ->
                    AdPage.Stats
                else -> {
                    AdPage.None
                }
            }
        // A new pageViewGuid on the same page does not trigger setup again.
        if (previousAdPage == afsPage) return

        binding.adView.setup(viewModel.fantasyTeam, afsPage, pageViewGuid,
            viewModel.prefs)
        previousAdPage = afsPage
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentResearchTabbedBinding.inflate(inflater, container, false)
        binding.appbar.addPaddingForStatusBar()

        val tabs = getTabs(fantasyTeam, args.statsOnlyView)
        // -1 means nothing was saved or kept from an earlier view, so the starting position is
        // derived from the arguments.
        selectedTabIndex = savedInstanceState?.getInt(STATE_SELECTED_TAB, -1)
            ?: if (viewCreated) selectedTabIndex else -1
        viewCreated = true
        if (selectedTabIndex == -1) {
            // For example, a startingTab of TAB_TRENDS gives index 2 in BASEBALL_TABS and 3 in
            // DUMMY_BASEBALL_TABS. A tab absent from the list, such as TAB_ADVICE for a real
            // league, gives -1 and falls back to 0.
            val indexedSelectedTab =
                if (args.statsOnlyView) tabs.indexOf(TAB_STATS) else tabs.indexOf(args.startingTab)
            selectedTabIndex = if (indexedSelectedTab >= 0) indexedSelectedTab else 0
        }
        setupToolbar()
        // A non-null bundle marks the view as restoring, which makes setupTabs show the current
        // fragment explicitly.
        setupTabs(tabs, savedInstanceState != null)

        return binding.root
    }

    /**
     * Runs at creation and again on every tab selection, so it reassigns all toolbar state each
     * time.
     */
    private fun setupToolbar() {
        val toolbar = binding.toolbar

        // Only the stats only view shows a subtitle
        if (args.statsOnlyView) {
            toolbar.title = getString(R.string.player_stats_stats_only_title)
            toolbar.subtitle = getString(R.string.player_stats_stats_only_subtitle)
            toolbar.navigationIconRes = R.drawable.back
            toolbar.collapseMode = FantasyCollapsibleToolbar.ToolbarCollapseMode.NONE
            binding.toolbarDivider.isVisible = false
        } else {
            // Null or dummy leagues show the logo in place of the title text.
            if (fantasyTeam.isNullOrDummyLeague()) {
                toolbar.showLogo = true
            } else {
                toolbar.title = getString(R.string.title_research)
            }

            toolbar.navigationIconRes = R.drawable.lobby
            toolbar.collapseMode = FantasyCollapsibleToolbar.ToolbarCollapseMode.EXPAND_COLLAPSE
        }
        // Stats-only mode goes up the navigation graph. Otherwise the lobby opens, and nothing
        // happens if the host is not a MainActivity.
        toolbar.navigationClickListener = {
            if (args.statsOnlyView) {
                toolbar.findNavController().navigateUp()
            } else {
                (activity as? MainActivity)?.showLobby()
            }
        }

        // Returns true for every item, so each click counts as handled, even for unmatched ids.
        toolbar.menuItemClickListener = {
            when (it.itemId) {
                R.id.action_info -> toolbar.findNavController()
                    .safeNavigate(R.id.action_goTo_glossaryFragment)

                R.id.action_search -> toolbar.findNavController()
                    .safeNavigate(R.id.action_goTo_searchFragment)

                else -> {}
            }
            true
        }
        // The info item shows only while the stats tab is selected. In stats-only mode the list is
        // [TAB_STATS] and the index is 0, so the item is visible.
        val shouldShowMenu = getTabs(fantasyTeam, args.statsOnlyView).indexOf(TAB_STATS)==selectedTabIndex
        toolbar.getMenuItems().find { it.itemId==R.id.action_info }?.apply { isVisible=shouldShowMenu }
    }

    private fun getTabs(fantasyTeam: FantasyTeam?, statsOnlyView: Boolean): List<Int> {
        val tabs: List<Int>
        // Stats-only mode overrides the league type and gives a single-tab list.
        if (statsOnlyView) {
            tabs = listOf(TAB_STATS)
        } else if (fantasyTeam.isNullOrDummyLeague()) {
            // Sport is compared to the exact string "baseball". Any other value, or a null team,
            // takes the non-baseball list.
            tabs = if (fantasyTeam?.sport == "baseball") {
                DUMMY_BASEBALL_TABS
            } else {
                DUMMY_NON_BASEBALL_TABS
            }
        } else {
            tabs = if (fantasyTeam?.sport == "baseball") {
                BASEBALL_TABS
            } else {
                NON_BASEBALL_TABS
            }
        }
        return tabs
    }

    private fun setupTabs(tabs: List<Int>, restoringView: Boolean) {
        val adapter =
            ResearchTabAdapter(childFragmentManager, requireContext(), args.statsOnlyView, tabs)

        binding.viewPagerTabs.tabMode = TabLayout.MODE_SCROLLABLE
        binding.viewPagerTabs.setTabIndicatorAnimationMode(TabLayout.INDICATOR_ANIMATION_MODE_ELASTIC)
        // The switcher starts on selectedTabIndex, which onCreateView has already resolved.
        val viewSwitcher = FantasyTabViewSwitcher(
            binding.viewPagerTabs, binding.fragmentContainer, adapter,
            lifecycle, selectedTabIndex
        )
        // The index is updated before setupToolbar runs, because setupToolbar reads it to decide
        // whether the info item is visible.
        viewSwitcher.onTabSelectedListener = { tabIndex ->
            selectedTabIndex = tabIndex
            setupToolbar()
        }

        if (args.statsOnlyView) {
            // Stats-only mode has a single tab, so the tab strip is hidden.
            binding.viewPagerTabs.isVisible = false
        }

        // Because we control the fragment's view in the parent we have to do additional
        // heavy lifting on state restoration
        if (restoringView) {
            adapter.showFragmentAtPosition(selectedTabIndex, binding.fragmentContainer)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written before super so that the current position is stored in the bundle.
        outState.putInt(STATE_SELECTED_TAB, selectedTabIndex)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
        // Cleared with the binding so that the next view's banner is set up even when the page is
        // unchanged.
        previousAdPage = null
    }

    /**
     * Records whether the latest view state came from a bundle. onCreateAnimation reads it.
     */
    private var restoringState = false

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        restoringState = savedInstanceState != null
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // Because we control the fragment's view in the parent we have to do additional
        // heavy lifting on state restoration
        return if (enter && restoringState) {
            // An entering fragment that is restoring state uses the empty_amin resource in place
            // of the transaction's animation. Every other case defers to super.
            AnimationUtils.loadAnimation(requireContext(), R.anim.empty_amin)
        } else {
            super.onCreateAnimation(transit, enter, nextAnim)
        }
    }

    /**
     * Maps adapter positions to tab ids through tabs, so the same position yields different
     * fragments for different league types.
     */
    class ResearchTabAdapter(
        fragmentManager: FragmentManager,
        val context: Context,
        val statsOnlyView: Boolean,
        val tabs: List<Int>
    ) : FantasyTabViewSwitcherAdapter(fragmentManager) {

        override fun getItemCount(): Int {
            return tabs.size
        }

        override fun createFragment(position: Int): Fragment {
            // A position outside tabs throws from the list access itself. An unknown id throws
            // IllegalArgumentException.
            return when (tabs[position]) {
                // Only the stats fragment receives statsOnlyView. The advice fragment is always
                // created with false.
                TAB_STATS -> PlayerStatsFragment.newInstance(statsOnlyView)
                TAB_TWO_START_PITCHERS -> TwoStartPitchersFragment.newInstance()
                TAB_PROBABLE_PITCHERS -> ProbablePitchersFragment.newInstance()
                TAB_ADP -> ADPFragment.newInstance()
                TAB_TRENDS -> TrendsFragment.newInstance()
                TAB_RANKINGS -> RankingsFragment.newInstance()
                TAB_ADVICE -> AdviceContentFragment.newInstance(false)
                TAB_DEPTH_CHARTS -> DepthChartsFragment.newInstance()
                TAB_PLAYER_NEWS -> PlayerNewsFragment.newInstance()
                else -> throw IllegalArgumentException("Unknown tab adapter position: $position")
            }
        }

        override fun getTitleForPosition(position: Int): String {
            return context.getString(
                when (tabs.getOrNull(position)) {
                    TAB_STATS -> R.string.player_stats_title
                    TAB_TWO_START_PITCHERS -> R.string.two_start_pitchers_title
                    TAB_PROBABLE_PITCHERS -> R.string.probable_pitchers_title
                    TAB_ADP -> R.string.adp_title
                    TAB_TRENDS -> R.string.trends_title
                    TAB_RANKINGS -> R.string.rankings_title
                    TAB_ADVICE -> R.string.advice_title
                    TAB_DEPTH_CHARTS -> R.string.depth_charts_title
                    TAB_PLAYER_NEWS -> R.string.player_news_title
                    else -> throw IllegalArgumentException("Unknown tab adapter position: $position")
                })
        }
    }
}
