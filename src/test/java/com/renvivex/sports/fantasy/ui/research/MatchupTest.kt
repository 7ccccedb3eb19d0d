/*
 * Checks the Matchup tab's game tracker, scoreboard and live standings pages. A test opens the tab
 * with openMatchup and waits with loaded for the URL that a fragment's WebView was told to load.
 * It fetches that page with page and parses values from the HTML with a regex. It then calls the
 * fragment's "Android" bridge object with those values, as the page link would. The next step is
 * confirmed by the fragment that appears or disappears, or by the URL loaded next, so loaded is
 * called again after each bridge call or tap.
 */
package com.renvivex.sports.fantasy.ui.research

import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.renvivex.sports.fantasy.FantasyApp
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.ui.AppRule
import com.renvivex.sports.fantasy.ui.acct.openTeamFromLobby
import com.renvivex.sports.fantasy.ui.LoggedInFragment
import com.renvivex.sports.fantasy.ui.fragments
import com.renvivex.sports.fantasy.ui.matchup.GameTrackerFragment
import com.renvivex.sports.fantasy.ui.matchup.GameTrackerTeamsFragment
import com.renvivex.sports.fantasy.ui.matchup.LiveStandingsFragment
import com.renvivex.sports.fantasy.ui.matchup.ScoreboardFragment
import com.renvivex.sports.fantasy.ui.player.PlayerFragment
import com.renvivex.sports.fantasy.ui.signIn
import com.renvivex.sports.fantasy.ui.tap
import com.renvivex.sports.fantasy.ui.visibleTexts
import com.renvivex.sports.fantasy.ui.waitFor
import com.renvivex.sports.fantasy.view.filters.FilterPopupWindow
import fantasy.stubserver.Db
import fantasy.stubserver.fmt
import fantasy.stubserver.str
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/**
 * E1-E3: the matchup tab's web pages. Robolectric's WebView draws no page, so each test reads the URL the app loads,
 * fetches that page from the stand-in with the cookies the app set for it, and calls the JavaScript bridge as the page does.
 */
@RunWith(RobolectricTestRunner::class)
class MatchupTest {
    @get:Rule val app = AppRule()

    /** Signs in as a login leaves it (access token and live-scoring cookie) and opens the Matchup tab. */
    private fun openMatchup(team: FantasyTeam? = null): FragmentActivity {
        if (team == null) signIn() else signIn(team)
        (RuntimeEnvironment.getApplication() as FantasyApp).fantasySharedPref.liveScoringCookie = Db.user.str("pid")
        val activity = app.startMain()
        assertTrue(waitFor { fragments(activity).any { it is LoggedInFragment } })
        activity.findViewById<View>(R.id.matchup_nav_graph).performClick()
        return activity
    }

    /**
     * The reified F lets one helper serve every web fragment. It returns the last URL the
     * fragment's WebView was told to load, so calling it again after a navigation can still return
     * an older URL until the new load happens.
     */
    private inline fun <reified F : Fragment> FragmentActivity.loaded(): String {
        var url: String? = null
        assertTrue(waitFor { url = fragments(this).filterIsInstance<F>().firstOrNull()?.view?.findViewById<WebView>(R.id.webview)
            ?.let { shadowOf(it).lastLoadedUrl }; url != null })
        return url!!
    }

    private inline fun <reified F : Fragment> FragmentActivity.bridge(): Any =
        shadowOf(fragments(this).filterIsInstance<F>().single().requireView().findViewById<WebView>(R.id.webview)).getJavascriptInterface("Android")

    /**
     * The page as the WebView gets it: the stand-in's answer to the URL, with the cookies the app set for its host or a
     * domain above it (Robolectric's cookie store matches a domain only when asked for it).
     */
    private fun page(url: String): String {
        val c = URL(url).openConnection() as HttpURLConnection
        // For host a.b.example, the domains tried are ".a.b.example", then ".b.example", then
        // ".example". The first one that has cookies wins, so the most specific domain is
        // preferred and only one cookie set is sent.
        val labels = c.url.host.split('.')
        labels.indices.firstNotNullOfOrNull { CookieManager.getInstance().getCookie("." + labels.drop(it).joinToString(".")) }
            ?.let { c.setRequestProperty("Cookie", it) }
        // The URL is the failure message, so a wrong status names the page that failed.
        assertEquals(url, 200, c.responseCode)
        return c.inputStream.bufferedReader().readText()
    }

    @Test
    fun gameTrackerShowsTheLeaguesMatchupAndItsPlayerLinkOpensTheProfile() {
        val activity = openMatchup()
        val url = activity.loaded<GameTrackerFragment>()
        assertEquals("https://3301.football.scores.example/scoring/gametracker/mobile/?device=phone&platform=android", url)
        val html = page(url)
        assertTrue(html, html.contains("Red Zone Raiders") && html.contains("Android.updateMatchup('14-1-3', '14')"))
        // The regex takes the first player link in the page. It captures the link's two bridge
        // arguments and the text of that row's second cell, which is the name the opened profile
        // must show.
        val (id, abbr, name) = Regex("Android.startPlayerProfile\\('(\\w+)', '(\\w+)'\\)\"><td>[^<]*</td><td>([^<]*)</td>").find(html)!!.destructured
        (activity.bridge<GameTrackerFragment>() as GameTrackerFragment.GameTrackerWebAppInterface).startPlayerProfile(id, abbr)
        // The profile fragment must appear with the parsed name visible.
        assertTrue(waitFor { fragments(activity).any { it is PlayerFragment } && name in visibleTexts(activity) })
    }

    @Test
    fun scoreboardPicksAMatchupForTheGameTracker() {
        val activity = openMatchup()
        activity.loaded<GameTrackerFragment>()
        // The scores action is awaited because it may not be in the toolbar yet when the tracker
        // page has loaded.
        assertTrue(waitFor { activity.findViewById<View>(R.id.action_scores) != null })
        activity.findViewById<View>(R.id.action_scores).performClick()
        val html = page(activity.loaded<ScoreboardFragment>())
        // Only matchup "14-2-4" matches, with any numeric period. Both captured values go to
        // showMatchup just as the link would pass them.
        val (matchup, period) = Regex("Android.showMatchup\\('(14-2-4)', '(\\d+)'\\)").find(html)!!.destructured
        (activity.bridge<ScoreboardFragment>() as ScoreboardFragment.ScoreboardWebAppInterface).showMatchup(matchup, period)
        // Waiting for the scoreboard to close first ensures the next loaded reads the tracker that
        // is showing after the pick.
        assertTrue(waitFor { fragments(activity).none { it is ScoreboardFragment } })
        val url = activity.loaded<GameTrackerFragment>()
        assertEquals("https://3301.football.scores.example/scoring/gametracker/mobile/14-2-4/14?device=phone&platform=android", url)
        val tracker = page(url)
        // The chosen matchup's page must show its two teams and must not show the default
        // matchup's team.
        assertTrue(tracker, tracker.contains("Gridiron Gang") && tracker.contains("Fourth and Long") && !tracker.contains("Red Zone Raiders"))
    }

    @Test
    fun scoreboardTimeframeShowsAFinishedWeekFromTheLeagueSite() {
        val activity = openMatchup(FantasyTeam(sport = "football", league_id = "3302", team_id = "2", team_name = "Sam's Blitz"))
        val tracker = page(activity.loaded<GameTrackerFragment>())
        // The server HTML-escapes the apostrophe in the team name as &#39;.
        assertTrue(tracker, tracker.contains("Sam&#39;s Blitz"))
        assertTrue(waitFor { activity.findViewById<View>(R.id.action_scores) != null })
        activity.findViewById<View>(R.id.action_scores).performClick()
        activity.loaded<ScoreboardFragment>()
        // The user opens the toolbar's timeframe menu and picks the last finished week.
        val l = Db.league("3302")!!
        // The last finished week is one before the league's current period; for example, a current
        // period of 14 gives 13.
        val week = l.current - 1
        var item: View? = null
        assertTrue(waitFor {
            // Each pass does one of two things. If no FilterPopupWindow is showing, it clicks the
            // timeframe filter. Otherwise it searches the open menu for a TextView whose text
            // begins with the week's label followed by " (".
            val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it is FilterPopupWindow && it.isShowing }
            if (menu == null) fragments(activity).filterIsInstance<ScoreboardFragment>().single().view?.findViewById<View>(R.id.timeframe_filter)?.performClick()
            item = menu?.contentView?.let { find(it) { v -> v is TextView && v.text.startsWith("${l.periodLabel(week)} (") } }
            // A menu opened before the weeks loaded is empty: close it so the next pass opens it again.
            if (item == null) menu?.dismiss()
            item != null
        })
        // Climbs from the matched text to its nearest clickable ancestor, the view that takes the
        // menu tap.
        while (!item!!.isClickable) item = item!!.parent as View
        item!!.performClick()
        var url = ""
        // loaded keeps returning the scoreboard's previous URL until the new one loads, so the
        // wait repeats until the URL contains "/completed/".
        assertTrue(waitFor { url = activity.loaded<ScoreboardFragment>(); url.contains("/completed/") })
        assertTrue(url, url.startsWith("https://3302.football.league-site.example/scoring/completed/$week?"))
        val html = page(url)
        // The completed-week page must carry the week's label as its heading, and team 2's points
        // for that week formatted with fmt.
        assertTrue(html, html.contains("<h1>${l.periodLabel(week)}</h1>") && html.contains(l.team("2")!!.points(week).fmt()))
    }

    @Test
    fun rankedLeagueOpenedFromTheLobbyShowsLiveStandings() {
        signIn()
        val activity = app.startMain()
        // The team is opened by name from the lobby after a plain sign-in. The wait needs the
        // logged-in fragment to be resumed and the team's name visible before the Matchup tab is
        // tapped.
        openTeamFromLobby(activity, "Rink Rats")
        assertTrue(waitFor { fragments(activity).any { it is LoggedInFragment && it.isResumed } && "Sam's Slapshots" in visibleTexts(activity) })
        activity.findViewById<View>(R.id.matchup_nav_graph).performClick()
        assertTrue(visibleTexts(activity).toString(), waitFor { "Live Standings" in visibleTexts(activity) })
    }

    @Test
    fun teamMenuPicksATeamForTheGameTracker() {
        val activity = openMatchup()
        activity.loaded<GameTrackerFragment>()
        (activity.bridge<GameTrackerFragment>() as GameTrackerFragment.GameTrackerWebAppInterface).showTeamMenu()
        // The showTeamMenu bridge call must open the teams fragment, listing the team that is
        // tapped next.
        assertTrue(waitFor { fragments(activity).any { it is GameTrackerTeamsFragment } && "Gridiron Gang" in visibleTexts(activity) })
        tap("Gridiron Gang")
        assertTrue(waitFor { fragments(activity).none { it is GameTrackerTeamsFragment } })
        val url = activity.loaded<GameTrackerFragment>()
        // Picking a team puts its id into the tracker URL path.
        assertEquals("https://3301.football.scores.example/scoring/gametracker/mobile/2?device=phone&platform=android", url)
        val html = page(url)
        // The team page must show that team and call trackState with 'team'.
        assertTrue(html, html.contains("Gridiron Gang") && html.contains("Android.trackState('team')"))
    }

    @Test
    fun rotoLeagueShowsLiveStandings() {
        val activity = openMatchup(FantasyTeam(sport = "baseball", league_id = "3102", team_id = "2", team_name = "Sam's Sluggers", scoring_type = "roto"))
        assertTrue(waitFor { "Live Standings" in visibleTexts(activity) })
        tap("Live Standings")
        val url = activity.loaded<LiveStandingsFragment>()
        assertEquals("https://3102.baseball.scores.example/scoring/live/standings/mobile?platform=android", url)
        // In each row's groups, [1] is the selected-class attribute or empty, [2] is a one-digit
        // rank, and [3] is the team name. The ranks must read 1 to 4 in order, and exactly one row
        // must be selected, holding the signed-in team's escaped name.
        val rows = Regex("<tr( class=\"selected\")?><td>(\\d)</td><td>([^<]*)</td>").findAll(page(url)).map { it.groupValues }.toList()
        assertEquals(listOf("1", "2", "3", "4"), rows.map { it[2] })
        assertEquals("Sam&#39;s Sluggers", rows.single { it[1].isNotEmpty() }[3])
    }
}

/** The first view under [v] that [test] accepts. */
private fun find(v: View, test: (View) -> Boolean): View? =
    if (test(v)) v else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), test) } }
