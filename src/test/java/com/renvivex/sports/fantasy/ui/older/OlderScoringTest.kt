/*
 * Robolectric tests start the scoring preview and pro scores screens for team 1 of league 3301,
 * using the intent the app's builder makes. The preview test takes the expected period label and
 * matchup from the server's league data, then changes the period through the spinner. The pro
 * scores test checks the URL the WebView loaded and the sport's title, then checks that refresh
 * reloads the page exactly once.
 */
package com.renvivex.sports.fantasy.ui.older

import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.Spinner
import com.renvivex.sports.fantasy.Constants
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.AppRule
import com.renvivex.sports.fantasy.ui.proscores.ProScoresActivity
import com.renvivex.sports.fantasy.ui.scoringpreview.ScoringPreviewActivity
import com.renvivex.sports.fantasy.ui.signIn
import com.renvivex.sports.fantasy.ui.visibleTexts
import com.renvivex.sports.fantasy.ui.waitFor
import com.renvivex.sports.fantasy.util.ActivityUtils
import fantasy.stubserver.Db
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The older scoring screens, each started by the intent its callers build, for the logged-in user's football team. */
@RunWith(RobolectricTestRunner::class)
class OlderScoringTest {
    @get:Rule val app = AppRule()

    private val team = FantasyTeam(sport = "football", league_id = "3301", team_id = "1", team_name = "Sam's Blitz")

    private fun intent(type: Class<*>) = ActivityUtils.IntentBuilder(RuntimeEnvironment.getApplication(), type)
        .myFantasyTeam(MyFantasyTeam.create(team)).build()

    @Test
    fun scoringPreviewShowsTheTeamsMatchupOfThePeriodPicked() {
        signIn(team)
        val league = Db.league("3301")!!
        // For period p, the expected texts are its label and the matchup that includes team "1".
        // The matchup is written away name, " @ ", home name, with the pair destructured as home
        // first and away second.
        fun shown(p: Int) = listOf(league.periodLabel(p), league.matchups(p).first { "1" in it.toList() }
            .let { (home, away) -> "${league.team(away)!!.name} @ ${league.team(home)!!.name}" })
        val activity = app.start(ScoringPreviewActivity::class.java, intent(ScoringPreviewActivity::class.java))
        assertTrue(visibleTexts(activity).toString(), waitFor { visibleTexts(activity).containsAll(shown(league.current)) })

        val periods = activity.findViewById<Spinner>(R.id.period_spinner)
        periods.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        // Spinner positions are one behind periods, so index current - 2 selects period current -
        // 1; with current 5, index 3 shows period 4.
        periods.setSelection(league.current - 2)
        assertTrue(visibleTexts(activity).toString(), waitFor { visibleTexts(activity).containsAll(shown(league.current - 1)) })
    }

    @Test
    fun proScoresLoadTheScoreboardOfTheTeamsSport() {
        signIn(team)
        val activity = app.start(ProScoresActivity::class.java, intent(ProScoresActivity::class.java))
        val page = activity.findViewById<WebView>(R.id.webview)
        // For a football team, the WebView must load the football scoreboard constant.
        assertTrue(waitFor { shadowOf(page).lastLoadedUrl == Constants.FOOTBALL_PRO_SCORES_URL })
        assertTrue(visibleTexts(activity).toString(), activity.getString(R.string.nfl_scores) in visibleTexts(activity))

        val refresh = activity.findViewById<View>(R.id.webview_refresh)
        // This waits for refresh to be laid out; performClick returns true only when a click
        // listener was called.
        assertTrue(waitFor { refresh.height > 0 } && refresh.performClick())
        // A single click must trigger exactly one reload.
        assertEquals(1, shadowOf(page).reloadInvocations)
    }
}
