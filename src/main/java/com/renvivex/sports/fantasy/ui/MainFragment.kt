package com.renvivex.sports.fantasy.ui

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.FragmentMainBinding
import com.renvivex.sports.fantasy.util.isNullOrDummyLeague
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class MainFragment : Hilt_MainFragment() {
    private var _binding: FragmentMainBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    internal val mainViewModel: MainViewModel by activityViewModels()

    @Inject
    lateinit var fantasySharedPref: FantasySharedPref

    /**
     * [showingDummyLeagues] tracks whether we're currently in the mode of showing dummy leagues.
     * This is used to avoid replacing the [LoggedOutFragment] with a new instance when
     * [showDummyLeagues] is called again while already in that mode.
     */
    private var showingDummyLeagues = false

    /**
     * Key of the currently shown league, used to avoid re-creating a new [LoggedInFragment]
     * for the league that is already shown.
     */
    internal var shownLeagueKey: String? = null

    /**
     * Observes [MainViewModel]'s events and myFantasyTeamFlow to toggle between hosting
     * [LoggedOutFragment] and [LoggedInFragment].
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated fragment gets its child fragment back from childFragmentManager, so
        // restoring the key stops the team flow from replacing it with a fresh LoggedInFragment.
        savedInstanceState?.apply { shownLeagueKey = getString(STATE_SHOWN_LEAGUE_KEY) }
        lifecycleScope.launch {
            // Collecting only while STARTED keeps both collectors from committing child
            // transactions after onSaveInstanceState, where commit() throws.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mainViewModel.events.collect { event ->
                    if (event is MainViewModelEvent.SelectTeamAndForceRefresh) {
                        // Remember the selected team's key so the team flow doesn't show it again.
                        shownLeagueKey = event.fantasyTeam.spoeKey
                        mainViewModel.selectFantasyTeam(event.fantasyTeam)
                        mainViewModel.clearEvents()
                        showLeague(event.fantasyTeam.isNullOrDummyLeague())
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mainViewModel.myFantasyTeamFlow.collect { team ->
                    if (shownLeagueKey != null && team?.spoeKey == shownLeagueKey) {
                        // Don't show the same league twice
                        return@collect
                    }
                    shownLeagueKey = team?.spoeKey
                    showLeague(team.isNullOrDummyLeague())
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMainBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Saves the key of the currently shown league to avoid re-creating the current nested fragment.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(STATE_SHOWN_LEAGUE_KEY, shownLeagueKey)
        super.onSaveInstanceState(outState)
    }

    internal fun showLeague(isDummyLeague: Boolean) {
        if (isDummyLeague) {
            if (!showingDummyLeagues) {
                showDummyLeagues()
            }
        } else {
            // Always replaces, even when a real league is already shown; repeats are filtered by
            // shownLeagueKey in the collectors.
            showRealLeague()
        }
    }

    private fun showDummyLeagues() {
        val loggedOutFragment = LoggedOutFragment.newInstance()
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, loggedOutFragment)
            .commit()
        showingDummyLeagues = true
    }

    private fun showRealLeague() {
        // With no starting tab, the LoggedInFragment opens on tab 0.
        val tabIndex = mainViewModel.getStartingTabArg() ?: 0
        val gamesFragment = LoggedInFragment.newInstance(
            tabIndex,
            mainViewModel.getDeeplinkDestination(),
            mainViewModel.getStartingMatchupId()
        )
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, gamesFragment)
            .commit()
        // Start arguments are used once; clearing them makes a later league switch open on tab 0
        // with no deep link or matchup.
        mainViewModel.setStartingTabArg(null)
        mainViewModel.setDeeplinkDestination(null)
        mainViewModel.setStartingMatchupId(null)

        showingDummyLeagues = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives its view, so the binding is dropped to release the view hierarchy.
        _binding = null
    }

    companion object {
        private const val STATE_SHOWN_LEAGUE_KEY = "state_shown_league_key"
    }
}
