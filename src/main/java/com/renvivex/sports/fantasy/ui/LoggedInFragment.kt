/*
 * Hosts the logged-in screen: a bottom navigation bar that drives a nested NavController. The
 * start tab comes from a deeplink, a one-shot tab argument, the tab stored in the activity-scoped
 * MainViewModel, or the user's default home page preference. onCreateView inflates the binding,
 * finds the NavHostFragment and calls setupBottomNav. That call reads and removes the deeplink,
 * tab and matchup id arguments, so a recreated view uses the stored tab instead of repeating them.
 * Tab choices are written back to the view model, a destination listener shows the bar only inside
 * tab graphs, and onDestroyView detaches that listener and drops the binding.
 */
package com.renvivex.sports.fantasy.ui

import androidx.fragment.app.Fragment
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.databinding.FragmentLoggedInBinding
import com.renvivex.sports.fantasy.ui.draftroom.DraftRoomFragmentArgs
import com.renvivex.sports.fantasy.ui.matchup.MatchupFragmentArgs
import com.renvivex.sports.fantasy.util.Logger
import com.renvivex.sports.fantasy.util.RefreshAction
import com.renvivex.sports.fantasy.util.RefreshManager
import com.renvivex.sports.fantasy.util.addMarginForSideNavigation
import com.renvivex.sports.fantasy.util.addMarginForStatusBar
import com.renvivex.sports.fantasy.util.safeNavigate
import com.renvivex.sports.fantasy.view.FantasyToastHandler
import com.renvivex.sports.fantasy.view.ToastInfo
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Toasts are forwarded to the toast view in the layout. navController is lateinit and set in
 * onCreateView, so showRosterTab and the back callback depend on the view having been created.
 */
@AndroidEntryPoint(Fragment::class)
class LoggedInFragment : Hilt_LoggedInFragment(), FantasyToastHandler {

    /**
     * These codes are stored in the view model and mapped to nav graph ids in getStartDestId. 0
     * means reuse the stored tab, and 6 maps to no graph, so it falls through to the home page
     * preference.
     */
    companion object {
        const val ARG_STARTING_TAB = "arg_starting_tab"
        const val ARG_STARTING_TAB_ROSTER = 1
        const val ARG_STARTING_TAB_MATCHUP = 2
        const val ARG_STARTING_TAB_RESEARCH = 3
        const val ARG_STARTING_TAB_ADVICE = 4
        const val ARG_STARTING_TAB_LEAGUE = 5
        const val ARG_STARTING_TAB_DEFAULT = 6
        const val ARG_STARTING_TAB_SHOW_PREVIOUS = 0 // use selected bottom tab

        private const val ARG_DEEPLINK_DEST = "arg_deeplink_dest"

        private const val ARG_STARTING_MATCHUP_ID = "arg_starting_matchup_id"



        /**
         * All three values go into the arguments bundle, nulls included. The deeplink is read back
         * with getSerializable, and the default tab 0 means show the previous tab.
         */
        fun newInstance(
            startingTab: Int = 0,
            deeplink: DeeplinkDestination? = null,
            matchupId: String? = null
        ): LoggedInFragment {
            val args = bundleOf(
                ARG_STARTING_TAB to startingTab,
                ARG_DEEPLINK_DEST to deeplink,
                ARG_STARTING_MATCHUP_ID to matchupId
            )
            return LoggedInFragment().apply {
                arguments = args
            }
        }
    }


    private var _binding: FragmentLoggedInBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window _binding is null and
     * this throws.
     */
    private val binding get() = _binding!!


    @Inject
    lateinit var fantasySharedPref: FantasySharedPref
    private lateinit var navController: NavController
    private var destinationListener: NavController.OnDestinationChangedListener? = null
    /**
     * Reads and writes go through the shared MainViewModel. Assigning null is ignored rather than
     * clearing the selected team.
     */
    var myFantasyTeam: FantasyTeam?
        get() = mainViewModel.myFantasyTeam
        set(value) {
            value?.also { mainViewModel.selectFantasyTeam(it) }
        }

    private val mainViewModel: MainViewModel by activityViewModels()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoggedInBinding.inflate(layoutInflater)

        binding.mainContent.addMarginForSideNavigation()
        binding.toast.addMarginForStatusBar(64f)


        // The cast throws if the layout has no NavHostFragment with this id.
        val navHostFragment = childFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.findNavController()


        // Must run after navController is assigned, because it sets the graph and wires the bottom
        // bar to it.
        setupBottomNav()

        return binding.root
    }

    /**
     * Returns null when the arguments are missing or empty. Otherwise it uses the typed
     * getSerializable on Android 13 and later and a cast below that. It then removes the key, so
     * the deeplink is followed once per fragment instance.
     */
    private fun getDeeplinkAndClear(): DeeplinkDestination? {
        return arguments?.takeUnless { it.isEmpty }?.let {

            val deeplinkDest = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments()
                    .getSerializable(
                        ARG_DEEPLINK_DEST,
                        DeeplinkDestination::class.java
                    )
            } else {
                requireArguments().getSerializable(
                    ARG_DEEPLINK_DEST
                ) as? DeeplinkDestination
            }
            requireArguments().remove(ARG_DEEPLINK_DEST)
            deeplinkDest
        }
    }

    /**
     * Uses the same one-shot pattern: reading the matchup id also deletes it, so only the first
     * view creation opens that matchup.
     */
    private fun getMatchupIdAndClear(): String? {
        return arguments?.takeUnless { it.isEmpty }?.let {
            val matchupId = requireArguments().getString(ARG_STARTING_MATCHUP_ID)
            requireArguments().remove(ARG_STARTING_MATCHUP_ID)
            matchupId
        }
    }

    /**
     * Runs after the start tab has been chosen from the same deeplink, so each action begins on
     * that tab. For example, DRAFT_ROOM starts on the league graph and then takes the
     * league-to-draft-room action. ROSTER and SCORES only pick a tab and map to no action here.
     */
    private fun followDeeplinkIfNecessary(
        deeplinkDest: DeeplinkDestination
    ) {

        val destId = when (deeplinkDest) {
            DeeplinkDestination.LEAGUE_TRANSACTIONS -> R.id.action_leagueFragment_to_transactionsFragment
            DeeplinkDestination.PENDING_TRANSACTIONS -> R.id.action_rosterFragment_to_tradeTrackerFragment
            DeeplinkDestination.DRAFT_ROOM -> R.id.action_leagueFragment_to_draftRoom
            else -> null
        }

        val args = when (deeplinkDest) {
            // With no selected team, the whole method returns and nothing is navigated.
            DeeplinkDestination.DRAFT_ROOM -> myFantasyTeam?.let { DraftRoomFragmentArgs(it).toBundle() } ?: return
            else -> null
        }

        if (destId != null) {
            // Failures are logged and swallowed, so a bad deeplink leaves the user on the start
            // tab.
            try {
                navController.safeNavigate(destId, args)
            } catch (e: Exception) {
                Logger.d("failed to navigate to deeplink: ${e.message}")
            }

        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is bound to this fragment's lifecycle. Back first pops the nested stack,
        // and only when nothing can be popped does it finish the activity.
        activity?.onBackPressedDispatcher?.addCallback(this) {
            if (!navController.navigateUp()) {
                activity?.finish()
            }
        }
    }

    /**
     * Setting selectedItemId goes through the listeners installed in setupBottomNav. The pop then
     * returns to the roster root, and a roster refresh is broadcast.
     */
    fun showRosterTab() {
        binding.bottomNavigation.selectedItemId = R.id.roster_nav_graph
        navController.popBackStack(R.id.rosterFragment, false)
        RefreshManager.notifyOfAction(RefreshAction.RefreshMyRoster)
    }

    private fun showBottomNav() {
        binding.bottomNavContainer.visibility = View.VISIBLE
    }

    private fun hideBottomNav() {
        binding.bottomNavContainer.visibility = View.GONE
    }

    /**
     * Priority order is a deeplink's tab, then the ARG_STARTING_TAB argument (removed once read),
     * then, for 0, the tab stored in MainViewModel, or 6 if none is stored. Example: no deeplink,
     * argument 0 and stored tab 3 give research_nav_graph.
     */
    private fun getStartDestId(deeplinkDest: DeeplinkDestination?): Int {

        val startingTab =

            (when (deeplinkDest) {
                DeeplinkDestination.ROSTER -> ARG_STARTING_TAB_ROSTER
                DeeplinkDestination.SCORES -> ARG_STARTING_TAB_MATCHUP

                DeeplinkDestination.PENDING_TRANSACTIONS -> ARG_STARTING_TAB_ROSTER
                DeeplinkDestination.LEAGUE_TRANSACTIONS -> ARG_STARTING_TAB_LEAGUE
                DeeplinkDestination.DRAFT_ROOM -> ARG_STARTING_TAB_LEAGUE
                else -> null

            } ?: arguments?.takeUnless { it.isEmpty }?.let {

                // getInt returns 0 once the key has been removed, so a later view creation means
                // show-previous.
                it.getInt(ARG_STARTING_TAB, ARG_STARTING_TAB_SHOW_PREVIOUS)
                    .also { requireArguments().remove(ARG_STARTING_TAB) }
            } ?: ARG_STARTING_TAB_SHOW_PREVIOUS).let {

                if (it == ARG_STARTING_TAB_SHOW_PREVIOUS) {
                    mainViewModel.getSelectedBottomTab() ?: ARG_STARTING_TAB_DEFAULT
                } else it
            }

        // Codes with no graph, such as 6, reach the preference lookup. Unknown or unset preference
        // strings land on the roster graph.
        val startDestId = when (startingTab) {
            ARG_STARTING_TAB_ROSTER -> R.id.roster_nav_graph
            ARG_STARTING_TAB_MATCHUP -> R.id.matchup_nav_graph
            ARG_STARTING_TAB_RESEARCH -> R.id.research_nav_graph
            ARG_STARTING_TAB_ADVICE -> R.id.advice_nav_graph
            ARG_STARTING_TAB_LEAGUE -> R.id.league_nav_graph
            else -> null
        } ?: when (fantasySharedPref.defaultHomePage) {
            "Research" -> R.id.research_nav_graph
            "League" -> R.id.league_nav_graph
            "Matchup/Scoring" -> R.id.matchup_nav_graph
            "News" -> R.id.advice_nav_graph
            else -> R.id.roster_nav_graph // roster is default
        }

        // Mapping the final graph back to a code stores the tab even when the preference chose it,
        // so the next show-previous start reopens it.
        val selectedBottomNav = when (startDestId) {
            R.id.roster_nav_graph -> ARG_STARTING_TAB_ROSTER
            R.id.matchup_nav_graph -> ARG_STARTING_TAB_MATCHUP
            R.id.research_nav_graph -> ARG_STARTING_TAB_RESEARCH
            R.id.advice_nav_graph -> ARG_STARTING_TAB_ADVICE
            R.id.league_nav_graph -> ARG_STARTING_TAB_LEAGUE
            else -> null
        }
        mainViewModel.setSelectedBottomTab(selectedBottomNav)

        return startDestId

    }

    private fun setupBottomNav() {

        // Read before the graph is built, because both the start tab and the follow-up navigation
        // depend on it.
        val deeplinkDest = getDeeplinkAndClear()

        val navGraph = navController.navInflater.inflate(R.navigation.logged_in_nav_graph)

        navGraph.setStartDestination(getStartDestId(deeplinkDest))



        // Only the matchup tab gets start arguments. The matchup id is consumed only in that case
        // and otherwise stays in the bundle.
        val args =
            if (navGraph.startDestinationId == R.id.matchup_nav_graph) {
                val matchupID = getMatchupIdAndClear()
                MatchupFragmentArgs(startingMatchupId = matchupID).toBundle()
            } else {
                null
            }
        navController.setGraph(navGraph, args)


        binding.bottomNavigation.setupWithNavController(navController)
        // Ranked or roto teams get the scoring title and icon. Other teams, and the no-team case,
        // get the matchup ones.
        binding.bottomNavigation.menu.findItem(R.id.matchup_nav_graph).also {
            if (myFantasyTeam?.isRankedOrRoto == true) {
                it.setTitle(R.string.bottom_nav_scoring)
                it.setIcon(R.drawable.scoring_tab)
            } else {
                it.setTitle(R.string.bottom_nav_matchup)
                it.setIcon(R.drawable.matchup_tab)
            }
        }


        // Replaces the listener from setupWithNavController so the tab code is stored in
        // MainViewModel before navigating. Returning true marks the item as selected.
        binding.bottomNavigation.setOnItemSelectedListener {
            val selectedTabCode = when (it.itemId) {
                R.id.roster_nav_graph -> ARG_STARTING_TAB_ROSTER
                R.id.matchup_nav_graph -> ARG_STARTING_TAB_MATCHUP
                R.id.research_nav_graph -> ARG_STARTING_TAB_RESEARCH
                R.id.advice_nav_graph -> ARG_STARTING_TAB_ADVICE
                R.id.league_nav_graph -> ARG_STARTING_TAB_LEAGUE
                else -> null
            }
            mainViewModel.setSelectedBottomTab(selectedTabCode)

            // Single-top with restore state, together with saveState on the pop, keeps each tab's
            // back stack when the user switches away and returns.
            val options = NavOptions.Builder().apply {
                setLaunchSingleTop(true)
                setRestoreState(true)
            }
                .apply {
                    // items outside the secondary category pop up to the graph's start destination
                    if ((it.order and Menu.CATEGORY_SECONDARY) == 0) {
                        setPopUpTo(
                            navController.graph.findStartDestination().id,
                            inclusive = false,
                            saveState = true
                        )
                    }

                }
                .build()
            navController.safeNavigate(it.itemId, null, options)
            true
        }

        // Tapping the active tab pops back to that tab's root screen. An item outside the five
        // tabs throws.
        binding.bottomNavigation.setOnItemReselectedListener {
            val dest = when (it.itemId) {
                R.id.roster_nav_graph -> R.id.rosterFragment
                R.id.matchup_nav_graph -> R.id.matchupHostFragment
                R.id.research_nav_graph -> R.id.researchTabbedFragment
                R.id.advice_nav_graph -> R.id.adviceHostFragment
                R.id.league_nav_graph -> R.id.leagueFragment
                else -> throw IllegalArgumentException("unknown menu id")
            }
            navController.popBackStack(dest, false)
        }

        // Kept in a field so onDestroyView can remove it; left attached, it would touch the
        // cleared binding.
        destinationListener = NavController.OnDestinationChangedListener addOnDestinationChangedListener@{ _, destination, _ ->
            // prevent opening of bottom nav when popping up dialogs

            val showBottomNav = if (destination.navigatorName == "dialog") {
                // Dialog destinations return early, so the bar keeps the state of the screen
                // underneath.
                return@addOnDestinationChangedListener
            } else {
                val parentId = destination.parent?.id

                // Only destinations whose direct parent is one of these graphs show the bar; any
                // other parent hides it.
                when (parentId) {
                    R.id.roster_nav_graph,
                    R.id.matchup_nav_graph,
                    R.id.research_nav_graph,
                    R.id.advice_nav_graph,
                    R.id.league_nav_graph,
                    R.id.research_tabbed_nav_graph,
                    R.id.team_nav_graph,
                    R.id.league_transactions_nav_graph
                    -> true
                    else -> false
                }
            }
            if (showBottomNav) {
                showBottomNav()
            } else {
                hideBottomNav()
            }
        }.also { navController.addOnDestinationChangedListener(it) }



        // Followed last, once the graph and listener exist, so the action lands on top of the
        // start tab and the listener sets the bar's visibility for it.
        deeplinkDest?.let {
            followDeeplinkIfNecessary(it)
        }
    }


    override fun onDestroyView() {
        // Removed before the binding is cleared, so no destination change reaches a null binding.
        destinationListener?.let { navController.removeOnDestinationChangedListener(it) }
        destinationListener = null
        super.onDestroyView()
        _binding = null
    }

    override fun showToast(toastInfo: ToastInfo) {
        // Throws if called when no view exists, because binding is null then.
        binding.toast.show(toastInfo)
    }

}
