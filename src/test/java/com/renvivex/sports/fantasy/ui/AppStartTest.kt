package com.renvivex.sports.fantasy.ui

import com.renvivex.sports.fantasy.FantasyApp
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.ui.whatsnew.WhatsNewFragment
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar
import fantasy.stubserver.StubServer
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A1: the app starts from the launcher against the server stand-in and shows its first screen. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            StubServer.start()
        }
    }

    @Before
    fun install() = freshInstall()

    /** Starts MainActivity; on a first start What's New opens over the main screen, and the user closes it. */
    private fun start(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(waitFor { fragments(activity).any { it is WhatsNewFragment } })
        fragments(activity).filterIsInstance<WhatsNewFragment>().single().requireView()
            .findViewById<FantasyCollapsibleToolbar>(R.id.toolbar).getNavigationIconView()!!.performClick()
        assertTrue(waitFor { fragments(activity).none { it is WhatsNewFragment } })
        return activity
    }

    @Test
    fun noOneLoggedInOpensTheLoggedOutSportTabs() {
        val activity = start()
        assertTrue(waitFor { fragments(activity).any { it is LoggedOutFragment } })
        val texts = visibleTexts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Football", "Baseball", "Basketball", "Hockey")))
        assertTrue(fragments(activity).none { it is LoggedInFragment })
    }

    @Test
    fun aLoggedInUsersStoredTeamOpensTheLoggedInTabs() {
        val prefs = (RuntimeEnvironment.getApplication() as FantasyApp).fantasySharedPref
        prefs.accessToken = "tok-sam-rivera-613"
        val team = FantasyTeam(sport = "football", league_id = "3301", team_id = "1", team_name = "Sam's Blitz")
        FantasyDataUtils.saveUserFantasyTeamsToCache(prefs, listOf(team))
        prefs.setFantasyTeam(team)

        val activity = start()
        assertTrue(waitFor { fragments(activity).any { it is LoggedInFragment } })
        val texts = visibleTexts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Roster", "Matchup", "Research", "Advice", "League", "Sam's Blitz")))
    }
}
