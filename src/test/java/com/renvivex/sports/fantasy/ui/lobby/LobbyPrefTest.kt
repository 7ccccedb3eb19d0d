/*
 * These tests check that LobbyPref stores each JSON payload under its own DataStore preferences
 * key. Setting a payload to null, or clearing it, must remove only that key. clear() must empty
 * the whole store, including keys LobbyPref did not write. The store lives in a TemporaryFolder,
 * so each test starts empty.
 */
package com.renvivex.sports.fantasy.ui.lobby

import android.app.Application
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.renvivex.sports.fantasy.stored
import com.renvivex.sports.fantasy.testDataStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
class LobbyPrefTest {
    @get:Rule val tmp = TemporaryFolder()
    /**
     * lazy defers reading tmp.root until the rule has created the folder; TemporaryFolder throws
     * if its root is read before then.
     */
    private val pref by lazy { LobbyPref(testDataStore(tmp.root)) }

    @Test
    fun eachPayloadHasItsOwnKeyAndNullRemovesIt() {
        pref.setMyScoresJson("""{"leagueScoring":[]}""")
        pref.setSportSeasonJson("""{"inventory":null}""")
        pref.setMoreAppsJson("""{"items":[]}""")
        assertEquals("""{"leagueScoring":[]}""", pref.getMyScoresJson())
        assertEquals("""{"inventory":null}""", pref.getSportSeasonJson())
        assertEquals("""{"items":[]}""", pref.getMoreAppsJson())

        pref.clearMyScores()
        assertNull(pref.getMyScoresJson())
        // Only the other two payload keys remain, so clearing removes the key instead of storing
        // an empty value.
        assertEquals(setOf("pref_sport_season", "pref_more_apps"), pref.dataStore.stored().keys)
        pref.setSportSeasonJson(null)
        assertNull(pref.getSportSeasonJson())
    }

    @Test
    fun clearEmptiesTheWholeStore() {
        pref.setMoreAppsJson("{}")
        // This writes a key that is not one of LobbyPref's payloads, so the empty check below
        // shows clear() drops every key.
        runBlocking { pref.dataStore.edit { it[stringPreferencesKey("other")] = "x" } }
        pref.clear()
        assertNull(pref.getMoreAppsJson())
        assertTrue(pref.dataStore.stored().isEmpty())
    }
}
