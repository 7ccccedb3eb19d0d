/*
 * Checks the logged-out browsing path. It waits for the logged-out tabs, then opens the first
 * baseball article the stub server's Store lists and goes back. It then opens the rankings and the
 * profile of the best-ranked baseball player in Db. The expected texts are read from the stub
 * server's data, so the test follows whatever its fixtures hold.
 */
package com.renvivex.sports.fantasy.ui.acct

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.ui.AppRule
import com.renvivex.sports.fantasy.ui.LoggedOutFragment
import com.renvivex.sports.fantasy.ui.advice.articles.AdviceArticleFragment
import com.renvivex.sports.fantasy.ui.fragments
import com.renvivex.sports.fantasy.ui.player.PlayerFragment
import com.renvivex.sports.fantasy.ui.waitFor
import com.renvivex.sports.fantasy.ui.tap
import com.renvivex.sports.fantasy.ui.waitForTexts
import fantasy.stubserver.Db
import fantasy.stubserver.JMap
import fantasy.stubserver.Store
import fantasy.stubserver.str
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** B10: logged out, a sport tab offers advice articles, research tables and players' profiles. */
@RunWith(RobolectricTestRunner::class)
class BrowseTest {
    @get:Rule val app = AppRule()

    @Test
    fun loggedOutTheSportTabsOpenAnArticleAndAPlayersProfile() {
        val activity = app.startMain()
        assertTrue(waitFor { fragments(activity).any { it is LoggedOutFragment } })
        @Suppress("UNCHECKED_CAST")
        val article = (Store.list("articles") as List<JMap>).first { it.str("sport") == "baseball" }.str("title")!!
        waitForTexts(article)
        tap(article)
        assertTrue(waitFor { fragments(activity).any { it is AdviceArticleFragment && it.isResumed } })
        waitForTexts(article)
        // Back pops the article, so the sport tab is showing again before the rankings are tapped.
        activity.onBackPressedDispatcher.onBackPressed()

        // The rankings open on the top overall: the stand-in's best-ranked baseball player leads them.
        val top = Db.players("baseball").minBy { it.str("rank")!!.toInt() }
        val player = "${top.str("first")} ${top.str("last")}"
        // Rankings rows shorten the first name to its initial while the profile shows it in full,
        // e.g. first Alex and last Stone give the row "A. Stone" and the profile "Alex Stone".
        val row = "${top.str("first")!!.first()}. ${top.str("last")}"
        tap(activity.getString(R.string.rankings_title))
        waitForTexts(row)
        tap(row)
        assertTrue(waitFor { fragments(activity).any { it is PlayerFragment && it.isResumed } })
        waitForTexts(player)
    }
}
