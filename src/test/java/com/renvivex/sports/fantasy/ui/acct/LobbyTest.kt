/*
 * Covers the signed-in lobby: opening a team from its card, the football and baseball scorecards,
 * and logging out from the account screen. Expected values come from the stub server's leagues
 * (matchups, minutes or games remaining, roto standings) and are compared with what the scorecards
 * show. The private helpers at the end find a league's scorecard in the lobby's list after
 * scrolling it into view. They also read each team row's name together with the value beside a
 * given label, and views flattens a view tree depth first for both.
 */
package com.renvivex.sports.fantasy.ui.acct

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.FantasyApp
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.ui.AppRule
import com.renvivex.sports.fantasy.ui.LoggedInFragment
import com.renvivex.sports.fantasy.ui.LoggedOutFragment
import com.renvivex.sports.fantasy.ui.fragments
import com.renvivex.sports.fantasy.ui.lobby.LobbyAdapter
import com.renvivex.sports.fantasy.ui.lobby.LobbyFragment
import com.renvivex.sports.fantasy.ui.lobby.LobbySection
import com.renvivex.sports.fantasy.ui.lobby.ScorecardHeadToHeadView
import com.renvivex.sports.fantasy.ui.signIn
import com.renvivex.sports.fantasy.ui.visibleTexts
import com.renvivex.sports.fantasy.ui.waitFor
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.ui.tap
import com.renvivex.sports.fantasy.ui.texts
import fantasy.stubserver.Db
import fantasy.stubserver.League
import fantasy.stubserver.LeagueEndpoints
import fantasy.stubserver.fmt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.math.abs

/** B4 the lobby's teams and opening one; B3 logging out from the account screen. */
@RunWith(RobolectricTestRunner::class)
class LobbyTest {
    @get:Rule val app = AppRule()
    /**
     * A getter, so each read fetches the preferences of the application Robolectric built for the
     * current test.
     */
    private val prefs get() = (RuntimeEnvironment.getApplication() as FantasyApp).fantasySharedPref

    @Test
    fun openingATeamFromTheLobbySwitchesTheLoggedInTabsToIt() {
        signIn()
        val activity = app.startMain()
        // Opening a team leaves the lobby for the logged-in tabs and records that team as current
        // in the preferences, which the next lines check.
        openTeamFromLobby(activity, "Frozen Four")
        assertTrue(waitFor { fragments(activity).none { it is LobbyFragment } })
        assertEquals("3401", FantasyDataUtils.getCurrentFantasyTeam(prefs)?.leagueId)
        assertTrue(waitFor { fragments(activity).any { it is LoggedInFragment && it.isResumed } && "Sam's Slapshots" in visibleTexts(activity) })
    }

    @Test
    fun aFootballScorecardShowsEachTeamsPlayerMinutesRemaining() {
        signIn()
        val activity = app.startMain()
        openLobby(activity)
        val l = Db.league("3301")!!
        // Takes the current period's one matchup that contains team "1" (single fails on zero or
        // several) and turns each side into a pair of team name and minutes remaining.
        val expected = l.matchups(l.current).single { "1" in it.toList() }.toList().map { l.team(it)!! }
            .map { it.name to LeagueEndpoints.minutesRemaining(l, it, l.current) }.toSet()
        // The expected set doubles as the failure message. The scorecard's values are polled
        // because they arrive after the lobby binds.
        assertTrue(expected.toString(), waitFor { valuesBeside(activity, l, "PMR:") == expected })
        // One row a team: its name and its score side by side in the window; the whole card fits in the window.
        val card = scorecard(activity, l)!!
        val name = views(card).first { it.id == R.id.team_name }
        val (nameSpan, scoreSpan) = listOf(name, (name.parent as View).findViewById<View>(R.id.team_score))
            .map { v -> IntArray(2).also { v.getLocationInWindow(it) }[1].let { it until it + v.height } }
        // The spans must overlap so that name and score sit on one row; 300..339 against 310..349
        // passes, while 300..339 against 340..379 fails.
        assertTrue("$nameSpan $scoreSpan", nameSpan.first < scoreSpan.last && scoreSpan.first < nameSpan.last)
        assertTrue("${card.height}", card.height < activity.window.decorView.height)
    }

    @Test
    fun baseballScorecardsShowEachTeamsGamesRemainingAndTheRotoLead() {
        signIn()
        val activity = app.startMain()
        openLobby(activity)
        val l = Db.league("3101")!!
        val expected = l.matchups(l.current).single { "1" in it.toList() }.toList().map { l.team(it)!! }
            .map { it.name to FantasyDataUtils.formatStatNumberOnePlaces(LeagueEndpoints.gamesRemaining(l, it, l.current).fmt()) }.toSet()
        assertTrue(expected.toString(), waitFor { valuesBeside(activity, l, "PSR:") == expected })
        // Backyard Roto's card: my team's lead over the second team, or its gap to the leader, in roto points.
        val roto = Db.league("3102")!!
        val rows = roto.standings()
        val mine = rows.single { it.team.isMine }
        // If the user's row is first, this is the lead over the second row; otherwise it is the
        // gap to the leader. For example, 52 against 47.5 gives 4.5, and 40 against 47.5 gives
        // -7.5.
        val gap = (mine.rotoPoints - (if (rows[0] === mine) rows[1] else rows[0]).rotoPoints).toDouble()
        // The sign picks the label and abs makes the shown number positive, so -7.5 reads as
        // trailing by 7.5; a gap of zero counts as leading.
        val shown = listOf(activity.getString(if (gap < 0) R.string.trailing_by else R.string.leading_by), abs(gap).fmt())
        assertTrue(shown.toString(), waitFor { scorecard(activity, roto)?.let { texts(it).containsAll(shown) } == true })
    }

    @Test
    fun loggingOutBringsBackTheLoggedOutTabsAndForgetsTheUser() {
        signIn()
        val activity = app.startMain()
        openLobby(activity)
        openAccount(activity)
        // Tapping the logged-in user's row brings up the dialog that holds the logout action.
        activity.findFragment<com.renvivex.sports.fantasy.ui.account.AccountFragment>().requireView()
            .findViewById<android.view.View>(R.id.logged_in_user).performClick()
        tap(activity.getString(R.string.account_login_dialog_action_logout))
        assertTrue(waitFor { fragments(activity).any { it is LoggedOutFragment } })
        // The token is read as soon as the logged-out tabs show, while the cached teams are polled
        // until they are empty.
        assertNull(prefs.accessToken)
        assertTrue(waitFor { FantasyDataUtils.getUserFantasyTeamsFromCache(prefs).isEmpty() })
    }
}

/** The league's scorecard among the lobby's matchups, scrolled to. */
private fun scorecard(activity: FragmentActivity, l: League): View? {
    val list = activity.findFragment<LobbyFragment>().requireView().findViewById<RecyclerView>(R.id.recycler_view)
    (list.adapter as LobbyAdapter).currentList.indexOfFirst { ((it as? LobbySection.H2HMatchup)?.score ?: (it as? LobbySection.RankedMatchup)?.score)?.fantasyTeam?.leagueId == l.id }
        .takeIf { it >= 0 }?.let { list.scrollToPosition(it) }
    // A RecyclerView lays out only rows near its scroll position, so the scroll above is what lets
    // the card be found here by the league's name in its texts.
    return views(list).find { (it is ScorecardHeadToHeadView || it.id == R.id.scorecard_one_team) && l.name in texts(it) }
}

/** Each team's name on the league's scorecard and the value beside its [label] ("PMR:", "PSR:"). */
private fun valuesBeside(activity: FragmentActivity, l: League, label: String): Set<Pair<String, String>> =
    (scorecard(activity, l)?.let { views(it) } ?: emptyList()).filter { it.id == R.id.team_pts_pmr_psr_label && (it as TextView).text == label }
        .map { it.parent as View }
        .map { row -> row.findViewById<TextView>(R.id.team_name).text.toString() to row.findViewById<TextView>(R.id.team_pts_pmr_psr_value).text.toString() }.toSet()

/**
 * The view comes before its children and each child's subtree is visited in order; a view that is
 * not a group contributes only itself.
 */
private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
