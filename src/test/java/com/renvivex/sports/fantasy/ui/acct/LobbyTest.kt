package com.renvivex.sports.fantasy.ui.acct

import com.renvivex.sports.fantasy.FantasyApp
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.ui.AppRule
import com.renvivex.sports.fantasy.ui.LoggedInFragment
import com.renvivex.sports.fantasy.ui.LoggedOutFragment
import com.renvivex.sports.fantasy.ui.fragments
import com.renvivex.sports.fantasy.ui.lobby.LobbyFragment
import com.renvivex.sports.fantasy.ui.signIn
import com.renvivex.sports.fantasy.ui.visibleTexts
import com.renvivex.sports.fantasy.ui.waitFor
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.ui.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** B4 the lobby's teams and opening one; B3 logging out from the account screen. */
@RunWith(RobolectricTestRunner::class)
class LobbyTest {
    @get:Rule val app = AppRule()
    private val prefs get() = (RuntimeEnvironment.getApplication() as FantasyApp).fantasySharedPref

    @Test
    fun openingATeamFromTheLobbySwitchesTheLoggedInTabsToIt() {
        signIn()
        val activity = app.startMain()
        openLobby(activity)
        swipeToTeamCard(activity, "Frozen Four") { teams -> teams.indexOfFirst { it.league_name == "Frozen Four" } }
        tap("Frozen Four") { lobbyTeamCards(activity) }
        assertTrue(waitFor { fragments(activity).none { it is LobbyFragment } })
        assertEquals("3401", FantasyDataUtils.getCurrentFantasyTeam(prefs)?.leagueId)
        assertTrue(waitFor { fragments(activity).any { it is LoggedInFragment && it.isResumed } && "Sam's Slapshots" in visibleTexts(activity) })
    }

    @Test
    fun loggingOutBringsBackTheLoggedOutTabsAndForgetsTheUser() {
        signIn()
        val activity = app.startMain()
        openLobby(activity)
        openAccount(activity)
        activity.findFragment<com.renvivex.sports.fantasy.ui.account.AccountFragment>().requireView()
            .findViewById<android.view.View>(R.id.logged_in_user).performClick()
        tap(activity.getString(R.string.account_login_dialog_action_logout))
        assertTrue(waitFor { fragments(activity).any { it is LoggedOutFragment } })
        assertNull(prefs.accessToken)
        assertTrue(waitFor { FantasyDataUtils.getUserFantasyTeamsFromCache(prefs).isEmpty() })
    }
}
