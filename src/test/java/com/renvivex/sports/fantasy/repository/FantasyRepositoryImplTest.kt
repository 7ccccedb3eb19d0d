/*
 * Exercises FantasyRepositoryImpl built the way NetworkModule builds it, with one extra
 * interceptor at the end of the app's OkHttp client. That interceptor records each request and
 * answers it from the answer function without touching the network. Tests set answer before
 * calling the repository, then check both the parsed result and the recorded requests, which
 * already carry whatever the app's own interceptors added. The paths covered are success, HTTP
 * errors with and without a parseable body, no connectivity, and the multi-league live-scoring
 * call.
 */
package com.renvivex.sports.fantasy.repository

import android.app.Application
import android.net.ConnectivityManager
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.hilt.NetworkModule
import com.renvivex.sports.fantasy.model.scores.PlayoffType
import com.renvivex.sports.fantasy.startTestFirebase
import com.renvivex.sports.fantasy.testDataStore
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** FantasyRepositoryImpl on the app's own OkHttp client, Retrofit and Moshi, answered by canned responses. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FantasyRepositoryImplTest {
    @get:Rule val tmp = TemporaryFolder()
    /**
     * The interceptor adds to this list from OkHttp's call thread while the tests read it, so a
     * thread-safe list is used.
     */
    private val requests = CopyOnWriteArrayList<Request>()
    /**
     * Maps each request to a status code and a body; the default answers 200 with an empty object.
     */
    private var answer: (Request) -> Pair<Int, String> = { 200 to "{}" }
    private lateinit var app: Application
    private lateinit var pref: FantasySharedPref
    private lateinit var repo: FantasyRepository

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        startTestFirebase(app)
        pref = FantasySharedPref(testDataStore(tmp.root))
        // The token the Authorization header is expected to carry.
        pref.accessToken = "token-1"
        // Added after the app's interceptors on a copy of its client, so it sees the final request
        // and ends the chain with a canned response instead of calling proceed.
        val client = NetworkModule.provideOkHttpClient(app, pref).newBuilder().addInterceptor { chain ->
            val request = chain.request()
            requests += request
            val (code, body) = answer(request)
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("canned")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build()
        val retrofit = NetworkModule.provideKtHttpsFantasyRetrofit(NetworkModule.provideMoshi(), pref, client)
        // The repository shares these preferences, so a token change made in a test affects later
        // requests.
        repo = NetworkModule.provideFantasyRepository(app, NetworkModule.provideKtHttpsFantasyService(retrofit), pref)
    }

    @Test
    fun successIsReadThroughTheAppsMoshiAndRequestCarriesCommonParams() = runBlocking {
        answer = { 200 to """{"body":{"inventory":{"ordered_sports":[
            {"products":[{"product_name":"Plus"},{"product_name":"Commissioner","sport":"football","full_price":29.99}]},
            {"products":[{"product_name":"Plus"}]}]}}}""" }
        val result = repo.getSportsSeason(SportsSeasonRequest())
        assertEquals(200, result.statusCode)
        assertFalse(result.hasError())
        // One product per ordered sport: the first holds the Commissioner product, and the second,
        // which offers only Plus, is null.
        val products = result.data!!.products
        assertEquals(2, products.size)
        assertEquals("football", products[0]!!.sport)
        // The number 29.99 is read as the string "29.99".
        assertEquals("29.99", products[0]!!.full_price)
        assertNull(products[1])

        // Host, path, response_format, version and Authorization all come from the app's client
        // and Retrofit, not from the test.
        val url = requests.single().url
        assertEquals("api.fantasy.example", url.host)
        assertEquals("/fantasy/sports-season", url.encodedPath)
        assertEquals("JSON", url.queryParameter("response_format"))
        assertEquals("3.0", url.queryParameter("version"))
        assertEquals("token-1", requests.single().header("Authorization"))
    }

    @Test
    fun versionHeaderSetsOrDropsTheVersionParamAndNeverLeavesTheApp() = runBlocking {
        // Draft settings ask for version 3.1 instead of the default 3.0.
        repo.getDraftSettings(DraftsSettingsRequest("football", "101", null))
        // Clearing the token makes the next request go out without Authorization.
        pref.accessToken = null
        repo.getUserProfileData()
        val (draft, profile) = requests
        assertEquals("3.1", draft.url.queryParameter("version"))
        assertEquals("101", draft.url.queryParameter("league_id"))
        assertFalse(profile.url.queryParameterNames.contains("version"))
        assertNull(profile.header("Authorization"))
        // No header starting with X-fantasy-app-android is left on any request that reaches the
        // end of the chain.
        requests.forEach { r -> assertTrue(r.headers.names().none { it.startsWith("X-fantasy-app-android") }) }
    }

    @Test
    fun httpErrorsKeepTheStatusAndTheServerErrorWhenItParses() = runBlocking {
        // A 403 with a JSON body keeps both the message and the exception type.
        answer = { 403 to """{"body":{"msg":"You are not in this league"},"exceptions":[{"type":"permission"}]}""" }
        val denied = repo.getSportsSeason(SportsSeasonRequest())
        assertEquals(403, denied.statusCode)
        assertNull(denied.data)
        assertTrue(denied.hasError())
        assertEquals("You are not in this league", denied.errorMessage)
        assertEquals("permission", denied.fantasyApiExceptionType)

        // A non-JSON error body leaves fantasyApiError null and falls back to a generic message.
        answer = { 502 to "<html>Bad Gateway</html>" }
        val gateway = repo.getSportsSeason(SportsSeasonRequest())
        assertEquals(502, gateway.statusCode)
        assertNull(gateway.fantasyApiError)
        assertTrue(gateway.hasError())
        assertEquals(DataOrError.error_msg_login_error, gateway.errorMessage)
    }

    @Test
    fun offlineFailsBeforeTheRequestWithTheNoNetworkMessage() = runBlocking {
        // With no active network, the call fails with an IOException before any request reaches
        // the recording interceptor.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // fetchNetworkResource captures the thrown failure in the result instead of letting it
        // escape.
        val result = fetchNetworkResource { repo.getSportsSeason(SportsSeasonRequest()) }
        assertTrue(result.exception is IOException)
        assertTrue(result.hasError())
        assertEquals(DataOrError.error_msg_no_network_connection, result.errorMessage)
        assertTrue(requests.isEmpty())
    }

    @Test
    fun myTeamScoringAsksOncePerTeamAndKeepsARowForEveryTeam() = runBlocking {
        // Only league 101 gets scoring; every other league gets a 500.
        answer = { request ->
            if (request.url.queryParameter("league_id") == "101") 200 to """{"body":{"live_scoring":{
                "my_team_id":"3","system":"h2h","matchup_status":"in progress","teams":[
                {"id":"3","name":"Mine","matchups":[{"id":"m1","result":"L","pts":"88.5","opponent_pts":"101",
                  "home_away":"home","opponent_team_id":"7","type":"playoff","thirdplace":"1"}]},
                {"id":"7","name":"Rival"}]}}}"""
            else 500 to "{}"
        }
        val teams = listOf(FantasyTeam(sport = "football", league_id = "101"), FantasyTeam(sport = "hockey", league_id = "202"))
        val result = repo.getMyTeamScoringLive(MyTeamScoringRequest(teams))

        assertEquals(200, result.statusCode)
        // One request per team, each carrying its own SPORT and league_id.
        assertEquals(setOf("football" to "101", "hockey" to "202"),
            requests.map { it.url.queryParameter("SPORT") to it.url.queryParameter("league_id") }.toSet())
        // The failing league still gets an entry, in the order the teams were passed.
        val (h2h, failed) = result.data!!.leagueScoring
        assertEquals("101", h2h.fantasyTeam!!.league_id)
        assertTrue(h2h.isInProgress)
        assertEquals("Mine", h2h.team!!.name)
        val matchup = h2h.matchupEntries.single()
        // home_away is "home", so my team fills the home side with its own points.
        assertEquals("3", matchup.home!!.teamId)
        assertEquals("88.5", matchup.home!!.points)
        assertFalse(matchup.home!!.isWinner)
        assertEquals("Rival", matchup.away!!.team!!.name)
        // The result "L" makes the rival the winner.
        assertTrue(matchup.away!!.isWinner)
        // thirdplace "1" gives PlayoffType.THIRD.
        assertEquals(PlayoffType.THIRD, matchup.playoffType)

        assertEquals("202", failed.fantasyTeam!!.league_id)
        // The failed league has no scores and no matchups.
        assertNull(failed.scores)
        assertTrue(failed.matchupEntries.isEmpty())
    }
}
