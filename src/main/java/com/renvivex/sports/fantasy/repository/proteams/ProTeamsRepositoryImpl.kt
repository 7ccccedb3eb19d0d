/*
 * Downloads team lists for four sports, turns each successful response into ProTeam objects and
 * caches every non-empty list in DataStore as a JSON string under a per-sport key. The read
 * methods map the sport name to that key, block until the first DataStore snapshot arrives and
 * decode the JSON with one shared Moshi adapter. Lookups by abbreviation or id then filter that
 * decoded list. Reads return nothing until refreshProTeams or an earlier run has stored data; an
 * unknown sport or an absent key gives null.
 */
package com.renvivex.sports.fantasy.repository.proteams

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit

import com.renvivex.sports.fantasy.data.ApiResponse
import com.renvivex.sports.fantasy.util.parseBoolean
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking

import retrofit2.Response

class ProTeamsRepositoryImpl(
    val appContext: Context,
    val dataStore: DataStore<Preferences>,
    val apiService: ProTeamsService
) : ProTeamsRepository {

    // Initialize Moshi and the adapter for List<ProTeam>
    private val moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()
    /**
     * The adapter is built from an explicit parameterized type because List<ProTeam> loses its
     * element type at runtime, and both encoding and decoding use it.
     */
    private val jsonAdapter = moshi.adapter<List<ProTeam>>(
        Types.newParameterizedType(List::class.java, ProTeam::class.java)
    )

    override suspend fun refreshProTeams() {
        // Fetch pro teams data
        val responseFootball = apiService.getProTeams("football")
        // The requests run one after another, and nothing is stored until all four have finished,
        // so an exception from any call ends the refresh without writing anything.
        val responseBaseball = apiService.getProTeams("baseball")
        val responseBasketball = apiService.getProTeams("basketball")
        val responseHockey = apiService.getProTeams("hockey")

        // Converts the API responses to lists of ProTeam instances
        val footballProTeams = createProTeamList(responseFootball)
        val baseballProTeams = createProTeamList(responseBaseball)
        val basketballProTeams = createProTeamList(responseBasketball)
        val hockeyProTeams = createProTeamList(responseHockey)

        // Stores the non-empty pro team lists in DataStore
        if (footballProTeams.isNotEmpty())
            // Skipping empty lists means a failed or empty response keeps the sport's previously
            // cached teams instead of wiping them.
            storeProTeams(KEY_FOOTBALL_PRO_TEAMS, footballProTeams)

        if (baseballProTeams.isNotEmpty())
            storeProTeams(KEY_BASEBALL_PRO_TEAMS, baseballProTeams)

        if (basketballProTeams.isNotEmpty())
            storeProTeams(KEY_BASKETBALL_PRO_TEAMS, basketballProTeams)

        if (hockeyProTeams.isNotEmpty())
            storeProTeams(KEY_HOCKEY_PRO_TEAMS, hockeyProTeams)
    }

    // Retrieves a specific pro team from DataStore by sport and team abbreviation
    override fun getProTeam(sport: String?, teamAbbr: String?): ProTeam? {
        val proTeams = getProTeams(sport)
        // find returns the first match, and a null teamAbbr matches the first cached team whose
        // abbr is also null.
        return proTeams?.find { it.abbr == teamAbbr }
    }

    // Retrieves a specific pro team from DataStore by sport and team ID
    override fun getProTeamById(sport: String?, teamId: String?): ProTeam? {
        val proTeams = getProTeams(sport)
        // As with abbreviations, a null teamId matches the first team with a null id.
        return proTeams?.find { it.id == teamId }
    }

    override fun getSpecificProTeams(sport: String?, teamAbbrs: List<String>): Map<String, ProTeam?> {
        // Requested abbreviations with no cached team are left out of the map rather than mapped
        // to null; for ["NYY", "XYZ"] with only NYY cached, the result has one entry, and an
        // unknown sport gives an empty map.
        return getProTeams(sport)?.filter { it.abbr in teamAbbrs }?.associateBy { it.abbr.orEmpty() } ?: emptyMap()
    }

    // Retrieves all pro teams from DataStore for a specific sport
    override fun getProTeams(sport: String?): List<ProTeam>? {
        // Matching is exact and case-sensitive, so "Football" returns null.
        val key = when (sport) {
            "football" -> KEY_FOOTBALL_PRO_TEAMS
            "baseball" -> KEY_BASEBALL_PRO_TEAMS
            "basketball" -> KEY_BASKETBALL_PRO_TEAMS
            "hockey" -> KEY_HOCKEY_PRO_TEAMS
            else -> null
        } ?: return null

        // Blocks the calling thread until DataStore emits its first snapshot; an empty flow or an
        // absent key both end in null.
        val proTeamsJson = runBlocking {
            dataStore.data.firstOrNull()?.get(stringPreferencesKey(key))
        } ?: return null

        // Unreadable JSON comes back as an empty list, not null, so callers can tell "never
        // stored" apart from "stored but undecodable".
        return proTeamsFromJson(proTeamsJson)
    }

    // Serializes the list of ProTeam instances to JSON and stores it in DataStore
    private fun storeProTeams(key: String, proTeams: List<ProTeam>) {
        // Null means the list was empty or encoding failed, and in both cases the old stored value
        // is kept.
        val proTeamsJson = proTeamsToJson(proTeams)
        if (proTeamsJson != null) {
            // Waiting here makes refreshProTeams return only after each write has been committed.
            runBlocking {
                dataStore.edit { preferences ->
                    preferences[stringPreferencesKey(key)] = proTeamsJson
                }
            }
        }
    }

    // Deserializes the JSON string to a list of ProTeam instances
    private fun proTeamsFromJson(json: String): List<ProTeam> {
        return if (json.isNotEmpty()) {
            try {
                // fromJson yields null for a JSON null literal, which is turned into an empty
                // list.
                jsonAdapter.fromJson(json) ?: emptyList()
            } catch (e: Exception) {
                emptyList()
            }
        } else {
            emptyList()
        }
    }

    // Serializes a list of ProTeam to JSON string
    private fun proTeamsToJson(proTeams: List<ProTeam>): String? {
        return if (proTeams.isNotEmpty()) {
            try {
                jsonAdapter.toJson(proTeams)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
    }

    // Creates a list of ProTeam instances from the API response
    private fun createProTeamList(response: Response<ApiResponse<ProTeamsBody>>): List<ProTeam> {
        if (!response.isSuccessful) {
            return emptyList()
        }

        // A missing response body, inner body or pro_teams field each give an empty list.
        val proTeamModels = response.body()?.body?.pro_teams ?: return emptyList()

        // Arguments are positional and many are strings, so reordering them would silently put
        // values into the wrong ProTeam fields.
        return proTeamModels.map { model ->
            ProTeam(
                model.conf,
                model.medium_name,
                model.nickname,
                model.name,
                model.abbr,
                model.primary_color,
                model.flip_primary_and_secondary_color.parseBoolean(),
                model.short_name,
                model.id,
                model.add_overlay_on_background.parseBoolean(),
                model.secondary_color,
                model.bargraph_color,
                model.seo_name
            )
        }
    }

    /**
     * These are the stored preference names, and renaming one leaves data cached under the old
     * name unreachable.
     */
    companion object {
        private const val KEY_FOOTBALL_PRO_TEAMS = "football_pro_teams"
        private const val KEY_BASEBALL_PRO_TEAMS = "baseball_pro_teams"
        private const val KEY_BASKETBALL_PRO_TEAMS = "basketball_pro_teams"
        private const val KEY_HOCKEY_PRO_TEAMS = "hockey_pro_teams"
    }
}
