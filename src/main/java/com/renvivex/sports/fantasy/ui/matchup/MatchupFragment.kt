/*
 * Shows the matchup or scoring screen: a toolbar on top and, below it, either two switchable tabs
 * (team stats and live standings) or a single game tracker, chosen by the injected team and the
 * screen width. The tab and toolbar choices are made again each time the view is created. The
 * selected tab index is kept across recreation through saved state. Tooltip timing comes from
 * events the shared view model emits. Toolbar actions open a scoreboard destination, a
 * sport-specific scores link in a popup, or the lobby through the host activity.
 */
package com.renvivex.sports.fantasy.ui.matchup

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.GlobalSharedPref
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.databinding.FragmentMatchupBinding
import com.renvivex.sports.fantasy.ui.MainActivity
import com.renvivex.sports.fantasy.util.FantasyUtils
import com.renvivex.sports.fantasy.util.FantasyViewUtils
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.util.safeNavigate
import com.renvivex.sports.fantasy.view.FantasyListPopupWindow
import com.renvivex.sports.fantasy.view.FantasyTabViewSwitcher
import com.renvivex.sports.fantasy.view.FantasyTabViewSwitcherAdapter
import com.renvivex.sports.fantasy.view.FantasyTooltip
import com.renvivex.sports.fantasy.view.FantasyTooltipAlignment
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class MatchupFragment : Hilt_MatchupFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding : FragmentMatchupBinding? = null
    /**
     * Throws a NullPointerException if read outside the view's lifetime, for example from a
     * callback that runs after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the matchup_nav_graph back stack entry, so every destination in that graph shares
     * one instance.
     */
    val viewModel: GameTrackerViewModel by hiltNavGraphViewModels(R.id.matchup_nav_graph)

    @Inject
    lateinit var fantasySharedPref: FantasySharedPref

    @Inject
    lateinit var globalSharedPref: GlobalSharedPref

    /**
     * Nullable and set through setter injection. A null team is treated as neither ranked nor roto
     * and as having no sport.
     */
    @set:Inject
    var fantasyTeam: FantasyTeam? = null

    /**
     * Doubles as the tab position passed to FantasyTabViewSwitcher, so it must stay 0 or 1.
     */
    private var selectedTabIndex = TAB_TEAM_STATS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists and needs the injected fantasySharedPref and an attached
        // context.
        resetLiveScoringPID()

        // Collection stops below STARTED and restarts on each return to STARTED, so handleEvent
        // only runs while the fragment is visible.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.gameTrackerEvents.collect { event ->
                    handleEvent(event)
                }
            }
        }

        // A missing bundle or the -1 default both give TAB_TEAM_STATS. A saved 1 restores
        // TAB_LIVE_STANDINGS.
        selectedTabIndex = savedInstanceState
            ?.getInt(STATE_SELECTED_TAB, -1)
            ?.let { if (it != -1) it else TAB_TEAM_STATS }
            ?: TAB_TEAM_STATS
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        _binding = FragmentMatchupBinding.inflate(inflater, container, false)
        binding.appbar.addPaddingForStatusBar()
        setupToolbar()
        // Tabs appear only for a ranked or roto team on a screen narrower than the cutoff. For
        // example, 411 dp gives tabs, while 900 dp, or a head-to-head team, gives the single game
        // tracker.
        when {
            fantasyTeam?.isRankedOrRoto == true && FantasyViewUtils.getScreenWidthInDps(requireContext()) < LARGE_SCREEN_CUTOFF_DPS -> {
                binding.viewPagerTabs.visibility = View.VISIBLE
                // A non-null savedInstanceState means the view is being rebuilt, and setupTabs
                // then redisplays the saved tab itself.
                setupTabs(savedInstanceState != null)
            }
            else -> {
                binding.viewPagerTabs.visibility = View.GONE
                setupGameTracker()
            }
        }
        return binding.root
    }

    /**
     * Can be called again after a tab change. It reassigns the title, menu and listeners from the
     * current team and screen width.
     */
    private fun setupToolbar() {
        val sport = fantasyTeam?.sport
        val isRankedOrRoto = fantasyTeam?.isRankedOrRoto == true
        val isLargeScreen = FantasyViewUtils.getScreenWidthInDps(requireContext()) >= LARGE_SCREEN_CUTOFF_DPS

        binding.toolbar.apply {
            title = getString(if (isRankedOrRoto) R.string.title_scoring else R.string.title_matchup)
            menuRes = when {
                // Ranked or roto teams and screens at or above the cutoff use menu_scoring. Only
                // narrow head-to-head screens use menu_matchup.
                isRankedOrRoto || isLargeScreen -> R.menu.menu_scoring
                else -> R.menu.menu_matchup
            }
            menuItemClickListener = {
                when (it.itemId) {
                    R.id.action_more -> {
                        // The !! below throws if the current menu has no view for action_more.
                        val anchorView = findViewById<View>(R.id.action_more)
                        // No popup is shown when buildMenuItems returns null, that is, for an
                        // unmatched sport or a null team.
                        buildMenuItems(sport)?.let { items ->
                            FantasyListPopupWindow(
                                context = requireContext(),
                                anchor = anchorView!!,
                                items = items,
                                popupWidthDps = 168f,
                                popupOffsetDps = -128f
                            ).show()
                        }
                    }
                    R.id.action_scores -> {
                        val direction = MatchupFragmentDirections.actionShowScoreboard()
                        findNavController().safeNavigate(direction)
                    }
                }
                true
            }
            navigationClickListener = {
                (this@MatchupFragment.activity as? MainActivity)?.showLobby()
            }
        }
    }

    /**
     * Only ContentLoaded does anything. After the tooltip attempt, the event is cleared in the
     * view model.
     */
    private fun handleEvent(event: GameTrackerEvent?) {
        when(event) {
            is GameTrackerEvent.ContentLoaded -> {
                tryShowTooltip()
                viewModel.clearEvents()
            }
            else -> Unit
        }
    }

    private fun tryShowTooltip() {
        // The same preference key is checked here and marked in both branches, so the tooltip is
        // shown at most once per key.
        if (!globalSharedPref.hasShownTooltip("scoreboard_button")) {
            // A toolbar that is laid out with no pending layout already has its menu item views,
            // so the tooltip can anchor right away.
            if (binding.toolbar.isLaidOut && !binding.toolbar.isLayoutRequested) {
                binding.toolbar.getMenuItemViewByResourceId(R.id.action_scores)?.let { anchor ->
                    FantasyTooltip(
                        context = requireContext(),
                        alignment = FantasyTooltipAlignment.RIGHT,
                        title = getString(R.string.tooltip_scoreboard_title),
                        message = getString(R.string.tooltip_scoreboard_message),
                        button1Text = getString(R.string.tooltip_got_it),
                        anchorView = anchor,
                        onDismiss = {}
                    ).show()
                    globalSharedPref.markTooltipShown("scoreboard_button")
                }
            } else {
                // The menu item view only exists once the toolbar has been laid out
                binding.toolbar.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    // The listener removes itself on the first layout change. If the scores item
                    // view is still missing then, no tooltip appears and the key stays unmarked,
                    // so a later ContentLoaded can try again.
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        v?.removeOnLayoutChangeListener(this)
                        binding.toolbar.getMenuItemViewByResourceId(R.id.action_scores)?.let { anchor ->
                            FantasyTooltip(
                                context = requireContext(),
                                alignment = FantasyTooltipAlignment.RIGHT,
                                title = getString(R.string.tooltip_scoreboard_title),
                                message = getString(R.string.tooltip_scoreboard_message),
                                button1Text = getString(R.string.tooltip_got_it),
                                anchorView = anchor,
                                onDismiss = {}
                            ).show()
                            globalSharedPref.markTooltipShown("scoreboard_button")
                        }
                    }
                })
            }
        }
    }

    /**
     * Returns a one-item list for football, baseball, basketball or hockey, and null for any other
     * sport or for null.
     */
    private fun buildMenuItems(sport: String?): List<FantasyListPopupWindow.ListItem>? {
        val scoresLiveItem = when(sport) {
            "football" -> {
                // Each item opens its scoreboard link with an ACTION_VIEW intent, which the system
                // resolves to whatever app can handle the URI.
                FantasyListPopupWindow.ListItem(title = getString(R.string.nfl_scores), iconRes = R.drawable.nfl_league, onItemClicked = {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.scores.example/nfl/scoreboard/?c=sc&adSuppress=all")))
                })
            }
            "baseball" -> {
                FantasyListPopupWindow.ListItem(title = getString(R.string.mlb_scores), iconRes = R.drawable.mlb_league, onItemClicked = {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.scores.example/mlb/scoreboard?c=sc&adSuppress=all")))
                })
            }
            "basketball" -> {
                FantasyListPopupWindow.ListItem(title = getString(R.string.nba_scores), iconRes = R.drawable.nba_league, onItemClicked = {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.scores.example/nba/scoreboard?c=sc&adSuppress=all")))
                })
            }
            "hockey" -> {
                FantasyListPopupWindow.ListItem(title = getString(R.string.nhl_scores), iconRes = R.drawable.nhl_league, onItemClicked = {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.scores.example/nhl/scoreboard?c=sc&adSuppress=all")))
                })
            }
            else -> null
        }
        // Wraps the single item so callers get either a list or null, never an empty list.
        return scoresLiveItem?.let { listOf(it) }
    }

    /**
     * The order of tabs sets both the titles and the fragments. It must list the constants by
     * index because createFragment switches on the raw position.
     */
    private fun setupTabs(restoringView: Boolean) {
        val tabs = listOf(
            TAB_TEAM_STATS,
            TAB_LIVE_STANDINGS
        )
        // Uses childFragmentManager, so the tab fragments belong to this fragment.
        val adapter = ScoringTabAdapter(
            fragmentManager = childFragmentManager,
            context = requireContext(),
            tabs = tabs)
        binding.viewPagerTabs.apply {
            tabMode = TabLayout.MODE_FIXED
            isTabIndicatorFullWidth = false
            tabIndicatorAnimationMode = TabLayout.INDICATOR_ANIMATION_MODE_ELASTIC
        }
        // The listener stores the new index for saving and rebuilds the toolbar.
        FantasyTabViewSwitcher(
            tabLayout = binding.viewPagerTabs,
            fragmentContainerView = binding.fragmentContainer,
            adapter = adapter,
            lifecycle = lifecycle,
            startingTabPosition = selectedTabIndex,
            customTabHorizontalPadding = 12f
        ).onTabSelectedListener = {
            selectedTabIndex = it
            setupToolbar()
        }
        // On a rebuilt view, the fragment for the restored index is put into the container
        // explicitly. A fresh view relies only on startingTabPosition.
        if (restoringView) {
            adapter.showFragmentAtPosition(selectedTabIndex, binding.fragmentContainer)
        }
    }

    class ScoringTabAdapter(fragmentManager: FragmentManager,
                            val context: Context,
                            val tabs: List<Int>) :
        FantasyTabViewSwitcherAdapter(fragmentManager) {

        override fun getTitleForPosition(position: Int): String {
            // Looks the position up through tabs, so a position outside the list throws
            // IllegalArgumentException instead of IndexOutOfBoundsException.
            return context.getString(when (tabs.getOrNull(position)) {
                TAB_TEAM_STATS -> R.string.scoring_tab_title_team_stats
                TAB_LIVE_STANDINGS -> R.string.scoring_tab_title_live_standings
                else -> throw IllegalArgumentException("Unknown tab adapter position: $position")
            })
        }

        /**
         * Position 0 gives the game tracker, and every other position gives live standings.
         */
        override fun createFragment(position: Int): Fragment = when(position) {
            TAB_TEAM_STATS -> GameTrackerFragment.newInstance()
            else -> LiveStandingsFragment.newInstance()
        }

        override fun getItemCount(): Int = tabs.size
    }

    /**
     * Runs on every creation of the non-tab view. replace swaps out whatever fragment the
     * container already holds.
     */
    private fun setupGameTracker() {
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, GameTrackerFragment.newInstance())
            .commit()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Read back in onCreate, where -1 stands for missing.
        outState.putInt(STATE_SELECTED_TAB, selectedTabIndex)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment lives
        // on.
        _binding = null
    }

    private fun resetLiveScoringPID() {
        // Does nothing when no cookie is stored.
        fantasySharedPref.liveScoringCookie?.let {
            FantasyUtils.setWebViewCookie(requireContext(), it)
        }
    }

    companion object {
        /**
         * Tab ids are also adapter positions and saved values, so renumbering them changes
         * restored state and the fragment mapping.
         */
        const val TAB_TEAM_STATS = 0
        const val TAB_LIVE_STANDINGS = 1
        private const val STATE_SELECTED_TAB = "state_selected_tab"
        /**
         * A width in dp. Screens at or above it count as large: they get menu_scoring and never
         * get tabs.
         */
        private const val LARGE_SCREEN_CUTOFF_DPS = 840

        @JvmStatic
        fun newInstance(): MatchupFragment = MatchupFragment()
    }
}
