/*
 * Checks that a login stored through the app's FantasySharedPref is seen by
 * util.FantasySharedPref, imported under another name, and that clearing credentials there logs
 * the user out here. freshInstall empties the DataStores before each test, so no earlier login
 * leaks in.
 */
package com.renvivex.sports.fantasy.ui

import com.renvivex.sports.fantasy.FantasyApp
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.renvivex.sports.fantasy.util.FantasySharedPref as OlderFantasySharedPref

/** The older screens' preferences share the current app's login and current league both ways. */
@RunWith(RobolectricTestRunner::class)
class OlderAppLoginTest {
    @Before
    fun install() = freshInstall()

    @Test
    fun aUserLoggedInOnOneSideIsLoggedInOnTheOther() {
        val prefs = (RuntimeEnvironment.getApplication() as FantasyApp).fantasySharedPref
        prefs.accessToken = "tok-sam-rivera-613"
        prefs.setFantasyTeam(FantasyTeam(sport = "football", league_id = "3301", team_id = "1"))

        val older = OlderFantasySharedPref(RuntimeEnvironment.getApplication())
        assertTrue(older.isUserLoggedIn)
        // The key is compared by sport and league id only, both taken from the team stored just
        // above.
        assertEquals(listOf("football", "3301"), older.currentLeagueKey.let { listOf(it.sport, it.leagueId) })

        older.clearLoginCredentials()
        // The current prefs object is read again after the older side cleared, so the logout must
        // reach shared storage.
        assertFalse(prefs.isUserLoggedIn)
    }
}
