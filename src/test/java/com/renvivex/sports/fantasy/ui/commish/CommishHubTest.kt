/*
 * Two commissioner-hub tests. As commissioner of league 3301, the first resets rosters through the
 * confirm dialog and expects every stored roster empty. The second signs in with commissioner "0"
 * in league 3302. It expects the settings icon to lead only to league settings, with no
 * commissioner flow and no Commissioner Tools text.
 */
package com.renvivex.sports.fantasy.ui.commish

import android.view.View
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.ui.AppRule
import com.renvivex.sports.fantasy.ui.commishsettings.CommishSettingsFlowHostFragment
import com.renvivex.sports.fantasy.ui.fragments
import com.renvivex.sports.fantasy.ui.leaguesettings.LeagueSettingsFlowHostFragment
import com.renvivex.sports.fantasy.ui.signIn
import com.renvivex.sports.fantasy.ui.shown
import com.renvivex.sports.fantasy.ui.shownTexts
import com.renvivex.sports.fantasy.ui.tap
import com.renvivex.sports.fantasy.ui.waitForTexts
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** H1: the commissioner hub from the League tab; reset rosters. */
@RunWith(RobolectricTestRunner::class)
class CommishHubTest {
    @get:Rule val app = AppRule()

    @Test
    fun theCommissionerResetsEveryRosterFromTheHub() {
        signIn(COMMISH_TEAM)
        val activity = app.startMain()
        openCommishTools(activity)
        // This precondition matters: without players on every team, the emptiness check after the
        // reset would prove nothing.
        assertTrue(stored("3301") { l -> l.teams.all { it.roster.isNotEmpty() } })

        tap("Reset Rosters")
        tap("Reset")
        waitForTexts("Rosters reset")
        // Read once, after the confirmation text has appeared.
        assertTrue(stored("3301") { l -> l.teams.all { it.roster.isEmpty() } })
    }

    @Test
    fun inAnotherCommissionersLeagueTheSettingsIconOpensLeagueSettingsAlone() {
        signIn(FantasyTeam(sport = "football", league_id = "3302", team_id = "2", team_name = "Sam's Blitz", commissioner = "0"))
        val activity = app.startMain()
        // Opens the League tab through its navigation item id.
        activity.findViewById<View>(R.id.league_nav_graph).performClick()
        tap("League Settings")
        shown(activity, LeagueSettingsFlowHostFragment::class.java)
        assertTrue(fragments(activity).none { it is CommishSettingsFlowHostFragment })
        assertFalse(shownTexts().contains("Commissioner Tools"))
    }
}
