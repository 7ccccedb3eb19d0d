/*
 * Builds the lobby screen's data from cached preferences and refreshes those caches from the
 * network. Five flows read two DataStores, fall back to empty preferences on read errors, parse
 * their values, and are merged into one LobbyUiModel stream. The refresh methods fetch through
 * fantasyRepo, then write results back into preferences, which makes the flows emit again.
 * refreshMyScores sends the teams cached by refreshUserTeams, so its request reflects the last
 * team refresh.
 */
package com.renvivex.sports.fantasy.ui.lobby

import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.commissionertools.SportsSeasonBody
import com.renvivex.sports.fantasy.data.menu.DynamicMenu
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.data.team.SpoeTeam
import com.renvivex.sports.fantasy.data.team.UserSpoeBody
import com.renvivex.sports.fantasy.data.team.toSortedList
import com.renvivex.sports.fantasy.model.scores.MyScores
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.FantasyRepository
import com.renvivex.sports.fantasy.repository.ManageTeamsRequest
import com.renvivex.sports.fantasy.repository.MyTeamScoringRequest
import com.renvivex.sports.fantasy.repository.SportsSeasonRequest
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import com.renvivex.sports.fantasy.repository.notifications.NotificationsRepository
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.Logger
import com.renvivex.sports.fantasy.util.parseBoolean
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Exposes the cached lobby state as flows and has suspend methods that refresh that state; callers
 * read lobbyUiModelFlow and trigger the refresh methods.
 */
class LobbyRepository(
    private val fantasySharedPref: FantasySharedPref,
    private val lobbyPref: LobbyPref,
    private val fantasyRepo: FantasyRepository,
    private val notificationsRepository: NotificationsRepository
) {
    init {
        Logger.d("@#@ -- init LobbyRepository --")
    }

    /**
     * True only when the stored access token is present and not blank; the empty preferences
     * emitted after a read error yield false.
     */
    private val isUserLoggedInFlow = fantasySharedPref.dataStore.data
        .catch { emit(emptyPreferences()) }
        .map { prefs ->
            val token = prefs[stringPreferencesKey("com.renvivex.sports.fantasy.pref_access_token")]
            token?.isNotBlank() == true
        }

    private val fantasyTeamsFlow = fantasySharedPref.dataStore.data
        .catch { emit(emptyPreferences()) }
        .map { prefs ->
            val json = prefs[stringPreferencesKey("pref_user_fantasy_teams")]
            val teams = FantasyDataUtils.parseUserFantasyTeamsJson(json).toSortedList(fantasySharedPref)
            // The sorted teams are copied into a mutable list so the optional placeholder is
            // appended after sorting and always sits last.
            val list = ArrayList<FantasyTeam>()
            list.addAll(teams)
            // An empty team entry stands for the create-league item in My Teams
            if (fantasySharedPref.includeCreateLeagueInLobbyMyTeams) {
                list.add(FantasyTeam())
            }
            list
        }

    /**
     * The emitted preferences are ignored and the JSON is read through lobbyPref, so any change to
     * the lobby store, including the sport season or more-apps entries, re-parses the scores.
     */
    private val myScoresFlow = lobbyPref.dataStore.data
        .catch { emit(emptyPreferences()) }
        .map { parseMyScoresJson(lobbyPref.getMyScoresJson()) }

    /**
     * Like myScoresFlow, this re-parses on every emission of the lobby store; it is public so
     * callers can watch the season alone.
     */
    val sportSeasonFlow = lobbyPref.dataStore.data
        .catch { emit(emptyPreferences()) }
        .map { parseSportSeasonJson(lobbyPref.getSportSeasonJson()) }

    private val moreAppsFlow = lobbyPref.dataStore.data
        .catch { emit(emptyPreferences()) }
        .map { parseMoreAppsJson(lobbyPref.getMoreAppsJson()) }

    /**
     * combine emits only after all five flows have emitted at least once, then again whenever any
     * one of them emits.
     */
    val lobbyUiModelFlow = combine(
        isUserLoggedInFlow,
        fantasyTeamsFlow,
        myScoresFlow,
        sportSeasonFlow,
        moreAppsFlow
    ) { isLoggedIn, fantasyTeams, myScores, sportSeason, moreApps ->
        LobbyUiModel(isLoggedIn, fantasyTeams, myScores, sportSeason, moreApps)
    }

    /**
     * A missing or empty cache gives a default MyScores, while malformed JSON or a type mismatch
     * gives null, so the UI can tell an empty cache from an unreadable one. A new Moshi instance
     * is built on each call.
     */
    private fun parseMyScoresJson(json: String?): MyScores? {
        if (json.isNullOrEmpty()) return MyScores()
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val adapter = moshi.adapter(MyScores::class.java)
        return if (json.isNullOrEmpty()) null else try {
            adapter.fromJson(json)
        } catch (e: IOException) {
            null
        } catch (e: JsonDataException) {
            null
        }
    }

    /**
     * Same rules as parseMyScoresJson: null or empty gives a default SportsSeasonBody, and parse
     * failures give null.
     */
    private fun parseSportSeasonJson(json: String?): SportsSeasonBody? {
        if (json.isNullOrEmpty()) return SportsSeasonBody()
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val adapter = moshi.adapter(SportsSeasonBody::class.java)
        return if (json.isNullOrEmpty()) null else try {
            adapter.fromJson(json)
        } catch (e: IOException) {
            null
        } catch (e: JsonDataException) {
            null
        }
    }

    /**
     * Same rules again: null or empty gives a default DynamicMenu, and parse failures give null.
     */
    private fun parseMoreAppsJson(json: String?): DynamicMenu? {
        if (json.isNullOrEmpty()) return DynamicMenu()
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val adapter = moshi.adapter(DynamicMenu::class.java)
        return if (json.isNullOrEmpty()) null else try {
            adapter.fromJson(json)
        } catch (e: IOException) {
            null
        } catch (e: JsonDataException) {
            null
        }
    }

    /**
     * When logged out, returns data=false with status 200 and makes no request. On failure the
     * error fields are copied through unchanged. On success the teams are saved, and notifications
     * are registered only if the save returned true, which happens only when the body was not
     * null.
     */
    suspend fun refreshUserTeams(forceSelectFirstLeague: Boolean = false): DataOrError<Boolean> {
        if (!fantasySharedPref.isUserLoggedIn) {
            return DataOrError(data = false, statusCode = HttpURLConnection.HTTP_OK)
        }
        val request = ManageTeamsRequest()
        val response = fetchNetworkResource { fantasyRepo.getUserSpoe(request) }
        if (!response.isSuccessful()) {
            return DataOrError(
                exception = response.exception,
                fantasyApiError = response.fantasyApiError,
                statusCode = response.statusCode
            )
        }
        val userSpoeBody = response.data
        val body = saveUserTeams(userSpoeBody, forceSelectFirstLeague)
        val res = DataOrError(data = body, statusCode = HttpURLConnection.HTTP_OK)
        if (res.data == true) {
            registerNotifications()
        }
        return res
    }

    private fun registerNotifications() {
        // Runs on its own new IO scope, so the caller neither waits for registration nor sees its
        // failures in the returned result.
        CoroutineScope(Dispatchers.IO).launch {
            notificationsRepository.registerNotificationsForAllLeagues()
        }
    }

    /**
     * Returns false without touching the cache when the body is null. Otherwise it caches the
     * visible teams first and then picks the current league.
     */
    private suspend fun saveUserTeams(
        userSpoeBody: UserSpoeBody?,
        forceSelectFirstLeague: Boolean = false
    ): Boolean {
        if (userSpoeBody == null) return false
        val teams = ArrayList<SpoeTeam>()
        userSpoeBody.sports?.forEach { sport ->
            val list = sport.teams?.filter { it.visible.parseBoolean() } ?: listOf()
            teams.addAll(list)
        }
        val fantasyTeams = teams.map {
            FantasyTeam.buildFantasyTeam(it)
        }
        FantasyDataUtils.saveUserFantasyTeamsToCache(
            fantasySharedPref,
            fantasyTeams
        )
        if (fantasyTeams.isNotEmpty()) {
            var userHasSelectedTeam = false
            // The placeholder league counts as a valid selection, so once it is chosen, new teams
            // replace it only when forceSelectFirstLeague is set.
            if (fantasySharedPref.currentLeagueId == "dummy-league") {
                userHasSelectedTeam = true
            } else {
                fantasyTeams.forEach {
                    // Both league and sport must match. For example, current league "L2" in
                    // "football" does not match a team "L2" in "hockey", so the first sorted team
                    // gets selected.
                    if (it.league_id == fantasySharedPref.currentLeagueId
                        && it.sport == fantasySharedPref.currentSport
                    ) {
                        userHasSelectedTeam = true
                    }
                }
            }
            Logger.d("@#@ -- userHasSelectedTeam: $userHasSelectedTeam")
            if (!userHasSelectedTeam || forceSelectFirstLeague) {
                val firstItem = fantasyTeams.toSortedList(fantasySharedPref).first()
                fantasySharedPref.setFantasyTeam(firstItem)
            }
        } else {
            // No teams: select a placeholder league for the current sport
            val sport = fantasySharedPref.currentSport ?: "football"
            // With no visible teams, the placeholder keeps the current sport, or "football" when
            // none is set.
            fantasySharedPref.setFantasyTeam(FantasyTeam(sport = sport, league_id = "dummy-league"))
        }
        return true
    }

    /**
     * When logged out, returns DataOrError(false) without a status code and makes no request.
     */
    suspend fun refreshMyScores(): DataOrError<Boolean> {
        if (!fantasySharedPref.isUserLoggedIn) {
            Logger.d("@#@ -- SKIP REFRESH MY SCORES -- USER NOT LOGGED IN")
            return DataOrError(false)
        }
        val teams = FantasyDataUtils.getUserFantasyTeamsFromCache(fantasySharedPref).filter {
            // Expired and pending teams are left out, so they get neither scores nor entries in
            // the reordered list.
            !it.expired.parseBoolean() && !it.pending.parseBoolean()
        }.toSortedList(fantasySharedPref)
        val request = MyTeamScoringRequest(teams)
        val response = fetchNetworkResource {
            fantasyRepo.getMyTeamScoringLive(request)
        }
        if (response.hasError()) {
            return DataOrError(
                exception = response.exception,
                fantasyApiError = response.fantasyApiError,
                statusCode = response.statusCode
            )
        }
        val myScores = response.data

        // Reorder league scores to follow the sorted team list
        val leagueScoreMap = myScores?.leagueScoring?.associateBy { buildKey(it.fantasyTeam ?: FantasyTeam()) }
        // Each requested team gets exactly one entry, in team order. For example, teams [A, B]
        // with a response holding only B give [empty LeagueScore, B's score]. Scores for other
        // leagues are dropped, and for duplicate keys associateBy keeps the last one.
        val leagueScoreList = teams.map { leagueScoreMap?.get(buildKey(it)) ?: MyScores.LeagueScore() }
        // The list is replaced in place. If leagueScoring is null, nothing is reordered and
        // myScores is saved as received.
        myScores?.leagueScoring?.clear()
        myScores?.leagueScoring?.addAll(leagueScoreList)

        saveMyScoresToCache(myScores)
        return DataOrError(data = true, statusCode = HttpURLConnection.HTTP_OK)
    }

    /**
     * For example, sport "football" and leagueId "123" give "football+123". A null part becomes
     * the text "null" in the template.
     */
    private fun buildKey(fantasyTeam: FantasyTeam): String =
        "${fantasyTeam.sport}+${fantasyTeam.leagueId}"

    private fun saveMyScoresToCache(myScores: MyScores?) {
        // A null response is stored by passing null to setMyScoresJson instead of serializing it.
        if (myScores == null) {
            lobbyPref.setMyScoresJson(null)
            return
        }
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val adapter = moshi.adapter(MyScores::class.java)
        lobbyPref.setMyScoresJson(adapter.toJson(myScores))
    }

    /**
     * Unlike the other refreshes, this one has no login check and always makes the request.
     */
    suspend fun refreshSportSeason(): DataOrError<Boolean> {
        val request = SportsSeasonRequest()
        val response = fetchNetworkResource { fantasyRepo.getSportsSeason(request) }
        if (response.hasError()) {
            return DataOrError(
                exception = response.exception,
                fantasyApiError = response.fantasyApiError,
                statusCode = response.statusCode
            )
        }
        saveSportSeasonToCache(response.data)
        return DataOrError(data = true, statusCode = HttpURLConnection.HTTP_OK)
    }

    private fun saveSportSeasonToCache(sportSeason: SportsSeasonBody?) {
        // A null body is stored by passing null to setSportSeasonJson.
        if (sportSeason == null) {
            lobbyPref.setSportSeasonJson(null)
            return
        }
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val adapter = moshi.adapter(SportsSeasonBody::class.java)
        lobbyPref.setSportSeasonJson(adapter.toJson(sportSeason))
    }

    fun setLeagueOrder(fantasyTeams: List<SpoeTeam>) {
        // Teams without a key are left out, so the stored order may be shorter than the list
        // passed in.
        val keys = fantasyTeams.mapNotNull {
            it.key
        }
        fantasySharedPref.userFantasyTeamsOrder = keys
    }
}
