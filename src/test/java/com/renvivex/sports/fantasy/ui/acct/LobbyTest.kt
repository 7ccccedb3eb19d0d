package com.renvivex.sports.fantasy.ui.acct

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import fantasy.stubserver.Db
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

/** B4 the lobby's teams and opening one; B3 logging out from the account screen. */
@RunWith(RobolectricTestRunner::class)
class LobbyTest {
    @get:Rule val app = AppRule()
    private val prefs get() = (RuntimeEnvironment.getApplication() as FantasyApp).fantasySharedPref

    @Test
    fun openingATeamFromTheLobbySwitchesTheLoggedInTabsToIt() {
        signIn()
        val activity = app.startMain()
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
        val expected = l.matchups(l.current).single { "1" in it.toList() }.toList().map { l.team(it)!! }
            .map { it.name to LeagueEndpoints.minutesRemaining(l, it, l.current) }.toSet()
        val list = { activity.findFragment<LobbyFragment>().requireView().findViewById<RecyclerView>(R.id.recycler_view) }
        // The league's scorecard in the lobby's matchups: each team's name and the value beside its "PMR:" label.
        fun shown(): Set<Pair<String, String>> {
            val sections = (list().adapter as LobbyAdapter).currentList
            sections.indexOfFirst { it is LobbySection.H2HMatchup && it.score.fantasyTeam?.leagueId == l.id }.takeIf { it >= 0 }?.let { list().scrollToPosition(it) }
            val card = views(list()).filterIsInstance<ScorecardHeadToHeadView>().find { it.getLeagueName().text == l.name } ?: return emptySet()
            return views(card).filter { it.id == R.id.team_pts_pmr_psr_label && (it as TextView).text == "PMR:" }.map { it.parent as View }
                .map { row -> row.findViewById<TextView>(R.id.team_name).text.toString() to row.findViewById<TextView>(R.id.team_pts_pmr_psr_value).text.toString() }.toSet()
        }
        assertTrue(expected.toString(), waitFor { shown() == expected })
        // One row a team: its name and its score side by side in the window; the whole card fits in the window.
        val card = views(list()).filterIsInstance<ScorecardHeadToHeadView>().first { it.getLeagueName().text == l.name }
        val name = views(card).first { it.id == R.id.team_name }
        val (nameSpan, scoreSpan) = listOf(name, (name.parent as View).findViewById<View>(R.id.team_score))
            .map { v -> IntArray(2).also { v.getLocationInWindow(it) }[1].let { it until it + v.height } }
        assertTrue("$nameSpan $scoreSpan", nameSpan.first < scoreSpan.last && scoreSpan.first < nameSpan.last)
        assertTrue("${card.height}", card.height < activity.window.decorView.height)
    }

    @Test
    fun aBaseballScorecardShowsEachTeamsGamesRemaining() {
        signIn()
        val activity = app.startMain()
        openLobby(activity)
        val l = Db.league("3101")!!
        val expected = l.matchups(l.current).single { "1" in it.toList() }.toList().map { l.team(it)!! }
            .map { it.name to FantasyDataUtils.formatStatNumberOnePlaces(LeagueEndpoints.gamesRemaining(l, it, l.current).fmt()) }.toSet()
        val list = { activity.findFragment<LobbyFragment>().requireView().findViewById<RecyclerView>(R.id.recycler_view) }
        // Diamond Kings' scorecard in the lobby's matchups: each team's name and the value beside its "PSR:" label.
        fun shown(): Set<Pair<String, String>> {
            val sections = (list().adapter as LobbyAdapter).currentList
            sections.indexOfFirst { it is LobbySection.H2HMatchup && it.score.fantasyTeam?.leagueId == l.id }.takeIf { it >= 0 }?.let { list().scrollToPosition(it) }
            val card = views(list()).filterIsInstance<ScorecardHeadToHeadView>().find { it.getLeagueName().text == l.name } ?: return emptySet()
            return views(card).filter { it.id == R.id.team_pts_pmr_psr_label && (it as TextView).text == "PSR:" }.map { it.parent as View }
                .map { row -> row.findViewById<TextView>(R.id.team_name).text.toString() to row.findViewById<TextView>(R.id.team_pts_pmr_psr_value).text.toString() }.toSet()
        }
        assertTrue(expected.toString(), waitFor { shown() == expected })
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

private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
