/*
 * Checks the Fantasy Journalist feed of the user's league, reached from the League tab. Tapping
 * the power rankings opens an article screen that shows the rankings as views. Tapping a recap
 * opens the same article screen, which loads a web page. Robolectric's WebView renders nothing, so
 * the test checks the last URL loaded and fetches that page itself to read the recap.
 */
package com.renvivex.sports.fantasy.ui.league

import android.webkit.WebView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.ui.AppRule
import com.renvivex.sports.fantasy.ui.fantasyjournalist.FantasyJournalistArticleFragment
import com.renvivex.sports.fantasy.ui.fantasyjournalist.FantasyJournalistFeedFragment
import com.renvivex.sports.fantasy.ui.signIn
import com.renvivex.sports.fantasy.ui.scrollTo
import com.renvivex.sports.fantasy.ui.shown
import com.renvivex.sports.fantasy.ui.tap
import com.renvivex.sports.fantasy.ui.waitForTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

/** G7: the Fantasy Journalist's recaps and power rankings for the user's league. */
@RunWith(RobolectricTestRunner::class)
class FantasyJournalistTest {
    @get:Rule val app = AppRule()

    @Test
    fun theFeedListsRecapsAndPowerRankingsAndOpensThem() {
        signIn()
        val activity = app.startMain()
        openLeagueTab(activity)
        tap("Fantasy Journalist")
        shown(activity, FantasyJournalistFeedFragment::class.java)
        // The feed shows a headline and summary for both the Week 13 recap and the power rankings.
        waitForTexts("Week 13", "Week 13: Sam's Blitz falls to Fourth and Long", "Fourth and Long beat Sam's Blitz, 102.0 to 101.0.",
            "Week 13 Power Rankings", "Red Zone Raiders sits on top after Week 13.")

        tap("Week 13 Power Rankings")
        shown(activity, FantasyJournalistArticleFragment::class.java)
        waitForTexts("Power Rankings", "Week 13 Power Rankings", "Red Zone Raiders")
        // Scrolls the ranking until the team that sits lower in it comes into view.
        scrollTo("Sam's Blitz")
        back(activity)
        shown(activity, FantasyJournalistFeedFragment::class.java)

        // A recap is a web article of the league's site.
        tap("Week 13: Sam's Blitz falls to Fourth and Long")
        val recap = shown(activity, FantasyJournalistArticleFragment::class.java)
        waitForTexts("Recap")
        // lastLoadedUrl is the URL the Robolectric shadow recorded for the WebView's last load.
        val url = shadowOf(recap.requireView().findViewById<WebView>(R.id.webview)).lastLoadedUrl
        assertEquals("https://3301.football.league-portal.example/content/fantasy_journalist_weekly_recap/recap-13?webview=1", url)
        // Robolectric's WebView draws no page: the page it would show, from the league portal.
        val page = URL(url).readText()
        // The page's HTML escapes the apostrophe as &#39;, so the expected text uses that entity.
        assertTrue(page, page.contains("Fourth and Long beat Sam&#39;s Blitz, 102.0 to 101.0."))
    }
}
