/*
 * Holds the main screen's shared state: the current fantasy team as a StateFlow, a single pending
 * event, and navigation arguments (bottom tab, starting tab, matchup id, deeplink destination)
 * kept in plain fields. On creation it loads the current team and the pro teams, then watches the
 * preferences data store and reloads or swaps the team when the stored sport or league changes.
 * For a logged-in user it fetches only the profile values still missing from preferences (privacy
 * id, name, birth date) on the IO dispatcher and writes them back.
 */
package com.renvivex.sports.fantasy.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.FantasyRepository
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import com.renvivex.sports.fantasy.repository.notifications.NotificationsRepository
import com.renvivex.sports.fantasy.repository.proteams.ProTeamsRepository
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.Logger
import com.renvivex.sports.fantasy.util.PrivacyUtil
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class MainViewModel @Inject constructor(
    private val fantasySharedPref: FantasySharedPref,
    private val proTeamsRepo: ProTeamsRepository,
    private val fantasyRepo: FantasyRepository,
    private val notificationsRepo: NotificationsRepository,
) :
    ViewModel() {

    private val _myFantasyTeamFlow = MutableStateFlow<FantasyTeam?>(null)
    val myFantasyTeamFlow: StateFlow<FantasyTeam?> = _myFantasyTeamFlow

    val myFantasyTeam: FantasyTeam?
        get() = _myFantasyTeamFlow.value

    /**
     * Sets the sport and league as Crashlytics custom keys before publishing the team, so crash
     * reports carry that context. A null team sets both keys to empty strings.
     */
    private fun setMyFantasyTeam(team: FantasyTeam?) {
        Firebase.crashlytics.setCustomKey("sport", team?.sport ?: "")
        Firebase.crashlytics.setCustomKey("league", team?.league_id ?: "")
        _myFantasyTeamFlow.value = team
    }

    /**
     * These four fields live only in this ViewModel and reset to null whenever a new instance is
     * created.
     */
    private var selectedBottomTab: Int? = null
    private var startingTabArg: Int? = null
    private var startingMatchupId: String? = null
    private var deeplinkDestination: DeeplinkDestination? = null

    /**
     * A StateFlow keeps the last event until clearEvents() runs, so a collector that starts again
     * sees the same event again.
     */
    private val _events = MutableStateFlow<MainViewModelEvent?>(null)
    val events: StateFlow<MainViewModelEvent?> = _events

    init {
        refreshMyFantasyTeam()
        refreshProTeams()

        viewModelScope.launch {
            // collectLatest reacts to every preferences emission but reads sport and league
            // through the FantasySharedPref getters rather than from the emitted value. It acts
            // only when one of them differs from the published team.
            fantasySharedPref.dataStore.data.collectLatest {
                val newSport = fantasySharedPref.currentSport
                val newLeague = fantasySharedPref.currentLeagueId
                if (newSport != myFantasyTeam?.sport || newLeague != myFantasyTeam?.leagueId) {
                    // The placeholder league is built in place instead of loaded. If preferences
                    // already report football and the dummy league after refreshMyFantasyTeam(),
                    // the comparison above finds no difference and nothing happens.
                    if (newLeague == "dummy-league") {
                        setMyFantasyTeam(
                            FantasyTeam(
                                sport = newSport,
                                league_id = newLeague
                            )
                        )
                    } else {
                        refreshMyFantasyTeam()
                    }
                }
            }
        }

        // Each fetch runs only while its preference is null. A failed or empty response leaves it
        // null, so it is tried again the next time this ViewModel is created.
        if (fantasySharedPref.isUserLoggedIn) {
            if (fantasySharedPref.prefPrivacyId == null) {
                requestPrivacyData()
            }

            if (fantasySharedPref.prefUserDetailsFirstName == null || fantasySharedPref.prefUserDetailsLastName == null) {
                updateUserProfileData()
            }

            if (fantasySharedPref.userBirthDate == null) {
                updateUserBirthDate()
            }
        }
    }

    fun getUserIsLoggedIn() = fantasySharedPref.isUserLoggedIn

    fun getSelectedBottomTab() = selectedBottomTab

    fun setSelectedBottomTab(selectedBottomTab: Int?) {
        this.selectedBottomTab = selectedBottomTab
    }

    fun getStartingTabArg() = startingTabArg

    fun setStartingTabArg(startingTabArg: Int?) {
        this.startingTabArg = startingTabArg
    }

    fun getDeeplinkDestination() = deeplinkDestination

    fun setDeeplinkDestination(deeplinkDestination: DeeplinkDestination?) {
        this.deeplinkDestination = deeplinkDestination
    }

    fun getStartingMatchupId() = startingMatchupId

    fun setStartingMatchupId(startingMatchupId: String?) {
        this.startingMatchupId = startingMatchupId
    }

    /**
     * A failure is only logged. The repository keeps whatever pro team data it had before.
     */
    private fun refreshProTeams() {
        viewModelScope.launch {
            try {
                proTeamsRepo.refreshProTeams()
            } catch (e: Exception) {
                Logger.d("Failed to fetch pro team info", e)
            }
        }
    }

    private fun requestPrivacyData() {
        viewModelScope.launch(Dispatchers.IO) {
            fetchNetworkResource { fantasyRepo.getPrivacyData() }.also {
                // The value is stored only for a successful result whose body reports
                // hasResponse(). A missing privacy_token stores null, which means the request
                // repeats later.
                it.takeIf { it.isSuccessful }?.data?.takeIf { it.hasResponse() }?.let {
                    fantasySharedPref.prefPrivacyId = it.privacy_token?.id
                    PrivacyUtil.updatePrivacyProfile(fantasySharedPref)
                }
            }
        }
    }

    private fun updateUserProfileData() {
        viewModelScope.launch(Dispatchers.IO) {
            fetchNetworkResource { fantasyRepo.getUserProfileData() }.also {
                it.takeIf { it.isSuccessful }?.data?.takeIf { it.hasResponse() }?.let {
                    // If user_data is absent, both names stay null and the request repeats on the
                    // next start.
                    fantasySharedPref.prefUserDetailsFirstName = it.user_data?.first_name
                    fantasySharedPref.prefUserDetailsLastName = it.user_data?.last_name
                }
            }
        }
    }

    /**
     * This is public, so callers can re-fetch the birth date after the startup check.
     */
    fun updateUserBirthDate() {
        viewModelScope.launch(Dispatchers.IO) {
            fetchNetworkResource { fantasyRepo.getUserBirthDate() }.also {
                it.takeIf { it.isSuccessful }?.data?.takeIf { it.hasResponse() }?.let {
                    fantasySharedPref.userBirthDate = it.birthdate
                }
            }
        }
    }

    /**
     * Only writes preferences. The published team changes once the preference collector sees a
     * different sport or league.
     */
    fun selectFantasyTeam(fantasyTeam: FantasyTeam) {
        fantasySharedPref.setFantasyTeam(fantasyTeam)
    }

    // Expired or pending leagues are replaced by a placeholder football team.
    fun refreshMyFantasyTeam() {
        val currentFantasyTeam = FantasyDataUtils.getCurrentFantasyTeam(fantasySharedPref)
        // A null current team takes the else branch and publishes null. The placeholder is both
        // published and saved as the selected team.
        if (currentFantasyTeam?.isLeagueExpired == true || currentFantasyTeam?.isLeaguePending == true) {
            val team = FantasyTeam(
                sport = "football",
                league_id = "dummy-league"
            ).also { setMyFantasyTeam(it) }
            selectFantasyTeam(team)
        } else {
            setMyFantasyTeam(currentFantasyTeam)
        }
    }

    /**
     * Does not select anything itself. It only posts an event, which the observer should consume
     * and then clear with clearEvents().
     */
    fun selectTeamAndForceRefresh(fantasyTeam: FantasyTeam) {
        _events.value = MainViewModelEvent.SelectTeamAndForceRefresh(fantasyTeam)
    }

    fun clearEvents() {
        _events.value = null
    }

    /**
     * Launched in viewModelScope, so clearing is cancelled if the ViewModel is cleared before it
     * finishes.
     */
    fun clearNotificationRegistrations() {
        viewModelScope.launch {
            notificationsRepo.clearRegistrations()
        }
    }
}
