package com.renvivex.sports.fantasy.ui

import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A1: the app starts from the launcher against the server stand-in and shows its first screen. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule val app = AppRule()

    @Test
    fun noOneLoggedInOpensTheLoggedOutSportTabs() {
        val activity = app.startMain()
        assertTrue(waitFor { fragments(activity).any { it is LoggedOutFragment } })
        val texts = visibleTexts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Football", "Baseball", "Basketball", "Hockey")))
        assertTrue(fragments(activity).none { it is LoggedInFragment })
    }

    @Test
    fun aLoggedInUsersStoredTeamOpensTheLoggedInTabs() {
        signIn()
        val activity = app.startMain()
        val expected = listOf("Roster", "Matchup", "Research", "Advice", "League", "Sam's Blitz")
        // Waits on the texts themselves, which appear only once the team loads; on failure the
        // message lists what showed.
        val loaded = waitFor { visibleTexts(activity).containsAll(expected) }
        assertTrue(visibleTexts(activity).toString(), loaded)
        assertTrue(fragments(activity).any { it is LoggedInFragment })
    }
}
