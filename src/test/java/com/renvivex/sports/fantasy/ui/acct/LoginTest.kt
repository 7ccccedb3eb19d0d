/*
 * Logs in through the account screen's login option. A wrong password must bring up the
 * incorrect-credentials dialog, which is closed before the retry with the right password. After
 * login the test goes back to the lobby and checks the first baseball league's team and its
 * current points as the stub server computes them. It then swipes to a card of each other listed
 * league.
 */
package com.renvivex.sports.fantasy.ui.acct

import android.widget.EditText
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.ui.account.AccountFragment
import com.renvivex.sports.fantasy.ui.AppRule
import com.renvivex.sports.fantasy.ui.LoggedOutFragment
import com.renvivex.sports.fantasy.ui.fragments
import com.renvivex.sports.fantasy.ui.login.LoginHostFragment
import com.renvivex.sports.fantasy.ui.lobby.LobbyFragment
import com.renvivex.sports.fantasy.ui.visibleTexts
import com.renvivex.sports.fantasy.ui.waitFor
import com.renvivex.sports.fantasy.ui.tap
import com.renvivex.sports.fantasy.ui.waitForTexts
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import fantasy.stubserver.Db
import fantasy.stubserver.fmt

/** B1: log in through the login screen from the lobby's account screen. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule val app = AppRule()

    @Test
    fun loggingInListsTheUsersTeamsWithLiveScores() {
        val activity = app.startMain()
        assertTrue(waitFor { fragments(activity).any { it is LoggedOutFragment } })
        openLobby(activity)
        openAccount(activity)
        activity.findFragment<AccountFragment>().requireView().findViewById<android.view.View>(R.id.login_or_signup).performClick()
        // Row 0 of the login-or-signup dialog is the one expected to open the login screen.
        latestDialogItem(0)
        assertTrue(waitFor { fragments(activity).any { it is LoginHostFragment && it.isResumed } })

        val login = activity.findFragment<LoginHostFragment>().requireView()
        login.findViewById<EditText>(R.id.email_member_id_input).setText("sam.rivera")
        login.findViewById<EditText>(R.id.password_input).setText("wrong")
        tap("Log In")
        val message = activity.getString(R.string.login_incorrect_user_or_password)
        val shown = waitFor { message in latestDialogTexts() }
        // On failure, the message lists the dialog's texts and the screen's visible texts, so it
        // shows what appeared instead.
        assertTrue(latestDialogTexts().toString() + visibleTexts(activity), shown)
        // The error dialog is dismissed so that the second Log In tap reaches the login screen.
        closeLatestDialog()

        login.findViewById<EditText>(R.id.password_input).setText("fantasy613")
        tap("Log In")
        assertTrue(waitFor { fragments(activity).none { it is LoginHostFragment } })
        // The account screen's toolbar navigation icon leads back to the lobby.
        activity.findFragment<AccountFragment>().toolbar().getNavigationIconView()!!.performClick()
        assertTrue(waitFor { fragments(activity).any { it is LobbyFragment && it.isResumed } })
        // A team in each sport, and the first league's live score as the stand-in computes it for the user's team this week.
        val first = Db.league("3101")!!
        // Both the team name and its points, formatted with fmt, must appear on the lobby's first
        // card.
        waitForTexts("Diamond Kings", first.myTeam!!.points(first.current).fmt())
        for (league in listOf("Hardwood Heroes", "Sunday Showdown", "Frozen Four")) {
            // The other teams' cards start off screen, so each one is swiped to until its league
            // name shows.
            swipeToTeamCard(activity, league) { teams -> teams.indexOfFirst { it.league_name == league } }
        }
    }
}
