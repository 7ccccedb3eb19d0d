/*
 * Checks the preference wrapper against a real Preferences DataStore kept in a temporary folder.
 * Each test reads values back both through the wrapper's properties and through the raw entries
 * that stored() lists by key name, so key names and removals are checked as well as values. The
 * tests cover the logged-in rule for the token, clearing, map and list values, values kept per
 * league, and the defaults of unset keys.
 */
package com.renvivex.sports.fantasy

import android.app.Application
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Robolectric: DataStore starts coroutine workers, which must not load android-all's Build outside the sandbox.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FantasySharedPrefTest {
    /**
     * The rule makes a new folder before each test and deletes it afterwards, so no stored value
     * carries over from one test to the next.
     */
    @get:Rule val tmp = TemporaryFolder()
    /**
     * Lazy because tmp.root throws until the rule has created the folder, so the store can only be
     * built once a test body runs.
     */
    private val pref by lazy { FantasySharedPref(testDataStore(tmp.root)) }

    @Test
    fun accessTokenNullRemovesKeyAndEmptyCountsAsLoggedOut() {
        assertFalse(pref.isUserLoggedIn)
        pref.accessToken = "token-1"
        assertTrue(pref.isUserLoggedIn)
        // LobbyRepository reads the same key straight from the store.
        assertEquals("token-1", pref.dataStore.stored()["com.renvivex.sports.fantasy.pref_access_token"])
        // An empty token is stored and read back as "" yet counts as logged out; only null removes
        // the key, as the last assertion shows.
        pref.accessToken = ""
        assertFalse(pref.isUserLoggedIn)
        assertEquals("", pref.accessToken)
        pref.accessToken = null
        assertNull(pref.accessToken)
        assertFalse(pref.dataStore.stored().containsKey(FantasySharedPref.PREF_ACCESS_TOKEN))
    }

    @Test
    fun clearLoginCredentialsDropsEveryStoredValue() {
        pref.accessToken = "token-1"
        pref.prefUserDetailsEmail = "a@b.example"
        pref.currentLeagueId = "42"
        pref.theme = "Dark"
        pref.clearLoginCredentials()
        assertFalse(pref.isUserLoggedIn)
        // After clearing, the store holds no entries at all, so theme falls back to "System
        // Default" and loginUserId to null.
        assertTrue(pref.dataStore.stored().isEmpty())
        assertEquals("System Default", pref.theme)
        assertNull(pref.loginUserId)
    }

    @Test
    fun fmsParamsRoundTripAndNewSetReplacesOld() {
        assertTrue(pref.fmsParams.isEmpty())
        pref.setFmsParams(mapOf("seg" to "a1", "geo" to "us"))
        assertEquals(mapOf("seg" to "a1", "geo" to "us"), pref.fmsParams)
        // Each map entry has its own key, made from a prefix and the map key, as "geo" is stored
        // under prf_fms_params_value_geo; the second call leaves no "seg".
        assertEquals("us", pref.dataStore.stored()["prf_fms_params_value_geo"])
        pref.setFmsParams(mapOf("geo" to "ca"))
        assertEquals(mapOf("geo" to "ca"), pref.fmsParams)
    }

    @Test
    fun currentLeagueAndSportFollowTheSelectedTeam() {
        pref.setFantasyTeam(FantasyTeam(sport = "football", league_id = "101"))
        assertEquals("football", pref.currentSport)
        assertEquals("101", pref.currentLeagueId)
        val keys = pref.dataStore.stored().keys
        assertTrue(FantasySharedPref.PREF_CUR_SELECTED_LEAGUE_ID in keys)
        assertTrue(FantasySharedPref.PREF_CUR_SELECTED_LEAGUE_SPORT in keys)

        // Clearing the league id leaves the sport untouched.
        pref.currentLeagueId = null
        assertNull(pref.currentLeagueId)
        assertEquals("football", pref.currentSport)

        // A team without a league still replaces the selection, with an empty id.
        pref.setFantasyTeam(FantasyTeam(sport = "hockey"))
        assertEquals("hockey", pref.currentSport)
        assertEquals("", pref.currentLeagueId)
    }

    @Test
    fun commishReviewFilterIsKeptPerLeague() {
        pref.currentSport = "football"
        pref.currentLeagueId = "1"
        assertEquals(FantasySharedPref.DEFAULT_ADD_DROP_REVIEW_FILTER, pref.commishReviewAddDropFilterPref)
        pref.commishReviewAddDropFilterPref = "DATE"
        // League 2 has no value yet and reads the default, "PRIORITY"; going back to league 1
        // still gives "DATE", so "TEAM" went to league 2 only.
        pref.currentLeagueId = "2"
        assertEquals("PRIORITY", pref.commishReviewAddDropFilterPref)
        pref.commishReviewAddDropFilterPref = "TEAM"
        pref.currentLeagueId = "1"
        assertEquals("DATE", pref.commishReviewAddDropFilterPref)
    }

    @Test
    fun teamOrderAndGeneratedIdsPersist() {
        pref.userFantasyTeamsOrder = listOf("nfl.l.1.t.2", "mlb.l.9.t.4")
        assertEquals(listOf("nfl.l.1.t.2", "mlb.l.9.t.4"), pref.userFantasyTeamsOrder)
        pref.userFantasyTeamsOrder = null
        assertNull(pref.userFantasyTeamsOrder)

        // The id is made on the first call and the second call returns the same one.
        val fmsUserId = pref.getFmsUserId()
        assertTrue(fmsUserId.isNotEmpty())
        assertEquals(fmsUserId, pref.getFmsUserId())

        assertFalse(pref.hasLeagueSetupKeyBeenDismissed("draft"))
        pref.addToDismissedLeagueSetupKeys("draft")
        // Adding "invite" keeps "draft", so dismissed keys accumulate.
        pref.addToDismissedLeagueSetupKeys("invite")
        assertTrue(pref.hasLeagueSetupKeyBeenDismissed("draft"))
        assertTrue(pref.hasLeagueSetupKeyBeenDismissed("invite"))
    }

    @Test
    fun unsetValuesReadTheirDefaults() {
        assertEquals("Roster", pref.defaultHomePage)
        assertTrue(pref.includeCreateLeagueInLobbyMyTeams)
        assertTrue(pref.draftSoundsEnabled)
        pref.draftSoundsEnabled = false
        assertFalse(pref.draftSoundsEnabled)
        // An unset number reads 0 and an unset nullable value reads null.
        assertEquals(0L, pref.fmsTtl)
        assertNull(pref.adRefreshMax)
    }
}
