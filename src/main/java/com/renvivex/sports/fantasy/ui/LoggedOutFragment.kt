/*
 * Hosts the signed-out screen: a bottom navigation bar above a child nav host whose graph is
 * inflated in code, with the baseball section as its start. Picking a sport tab, or arriving at a
 * destination inside a sport graph, stores a placeholder fantasy team for that sport in the
 * activity-scoped MainViewModel, so later screens can read a sport without a real league. A
 * destination-change listener shows the bar for the sport and research graphs, hides it elsewhere
 * and leaves it alone for dialogs. The binding exists only from onCreateView to onDestroyView, and
 * showToast draws on it, so toasts need a live view.
 */
package com.renvivex.sports.fantasy.ui

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import androidx.navigation.ui.setupWithNavController
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.databinding.FragmentLoggedOutBinding
import com.renvivex.sports.fantasy.util.addMarginForSideNavigation
import com.renvivex.sports.fantasy.util.addMarginForStatusBar
import com.renvivex.sports.fantasy.util.safeNavigate
import com.renvivex.sports.fantasy.view.FantasyToastHandler
import com.renvivex.sports.fantasy.view.ToastInfo
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class LoggedOutFragment : Hilt_LoggedOutFragment(), FantasyToastHandler {

    companion object {
        fun newInstance(): LoggedOutFragment {
            val args = Bundle()
            val fragment = LoggedOutFragment()
            fragment.arguments = args
            return fragment
        }

        const val ARG_STARTING_TAB_SHOW_PREVIOUS = 0
        const val ARG_STARTING_TAB_FOOTBALL = 1
        const val ARG_STARTING_TAB_BASEBALL = 2
        const val ARG_STARTING_TAB_BASKETBALL = 3
        const val ARG_STARTING_TAB_HOCKEY = 4
    }

    private var _binding: FragmentLoggedOutBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null at those
     * times.
     */
    private val binding get() = _binding!!

    @Inject lateinit var fantasySharedPref: FantasySharedPref

    private lateinit var navController: NavController

    private var shownRootId: Int? = null

    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Backed by the activity-scoped view model, so the selection outlives this fragment's view;
     * assigning null is ignored and does not clear the current team.
     */
    var myFantasyTeam: FantasyTeam?
        get() = mainViewModel.myFantasyTeam
        set(value) {
            value?.let {
                mainViewModel.selectFantasyTeam(it)
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLoggedOutBinding.inflate(layoutInflater)
        // Expects the layout to place a NavHostFragment under this id; the cast throws if it finds
        // another fragment type or none.
        navController = (childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).findNavController()

        binding.mainContent.addMarginForSideNavigation()
        binding.toast.addMarginForStatusBar(64f)

        setupBottomNav()

        return binding.root
    }

    private fun showBottomNav() {
        binding.bottomNavContainer.visibility = View.VISIBLE
    }

    private fun hideBottomNav() {
        binding.bottomNavContainer.visibility = View.GONE
    }

    private fun setupBottomNav() {
        // The start destination is set here in code, so the bar always opens on baseball whatever
        // the graph resource names as its start.
        val navGraph = navController.navInflater.inflate(R.navigation.logged_out_nav_graph).apply {
            setStartDestination(R.id.baseball_nav_graph)
        }
        navController.graph = navGraph
        shownRootId = R.id.baseballHome

        binding.bottomNavigation.setupWithNavController(navController)
        // Replaces the item listener that setupWithNavController installed, so a tap navigates
        // with the custom options built below.
        binding.bottomNavigation.setOnItemSelectedListener {
            when (it.itemId) {
                R.id.baseball_nav_graph -> setDummyLeague("baseball")
                R.id.basketball_nav_graph -> setDummyLeague("basketball")
                R.id.football_nav_graph -> setDummyLeague("football")
                R.id.hockey_nav_graph -> setDummyLeague("hockey")
            }

            val options = navOptions {
                launchSingleTop = true
                restoreState = true
                // Pop back to the graph's start destination, saving the state of the popped entries
                if (it.order and Menu.CATEGORY_SECONDARY == 0) {
                    popUpTo(navController.graph.findStartDestination().id) {
                        saveState = true
                    }
                }
            }
            navController.safeNavigate(it.itemId, null, options)
            // Returning true lets the bar mark the tapped item as selected.
            true
        }
        // Tapping the current sport tab again pops back to the research tabbed screen and keeps
        // it; any other id throws.
        binding.bottomNavigation.setOnItemReselectedListener { item ->
            when (item.itemId) {
                R.id.baseball_nav_graph,
                R.id.basketball_nav_graph,
                R.id.football_nav_graph,
                R.id.hockey_nav_graph -> navController.popBackStack(R.id.researchTabbedFragment, false)
                else -> throw IllegalArgumentException("unknown menu id")
            }
        }

        navController.addOnDestinationChangedListener { _, destination, _ ->
            // Avoid hiding bottom nav for full screen dialog
            if (destination.navigatorName == "dialog") return@addOnDestinationChangedListener
            // Only the direct parent graph is checked, so a destination nested one level deeper
            // falls to else and hides the bar.
            when (destination.parent?.id) {
                R.id.football_nav_graph -> {
                    setDummyLeague("football")
                    showBottomNav()
                }
                R.id.baseball_nav_graph -> {
                    setDummyLeague("baseball")
                    showBottomNav()
                }
                R.id.basketball_nav_graph -> {
                    setDummyLeague("basketball")
                    showBottomNav()
                }
                R.id.hockey_nav_graph -> {
                    setDummyLeague("hockey")
                    showBottomNav()
                }
                R.id.research_tabbed_nav_graph -> {
                    showBottomNav()
                }
                else -> {
                    hideBottomNav()
                }
            }
        }
    }

    private fun setDummyLeague(sport: String) {
        // Each call replaces the shared team with a new one that has the same fixed league id and
        // only the sport changed.
        myFantasyTeam = FantasyTeam(
            league_id = "dummy-league",
            sport = sport
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding views after its view is destroyed.
        _binding = null
    }

    override fun showToast(toastInfo: ToastInfo) {
        // Goes through binding, so it throws if called while the fragment has no view.
        binding.toast.show(toastInfo)
    }
}
