/*
 * Exercises two settings screens of the older app under Robolectric. Each test signs in a team,
 * then starts its activity through AppRule with the intent its callers build. The help center test
 * reads the URL the WebView is asked to load and fetches that URL over OkHttp to check the page
 * text. The push notification test reads the alert names from Store, toggles one row, saves, and
 * then checks the league's subscriptions in Db. Both poll with waitFor, since the screens load
 * asynchronously.
 */
package com.renvivex.sports.fantasy.ui.older

import android.content.Intent
import android.webkit.WebView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.ui.AppRule
import com.renvivex.sports.fantasy.ui.chat.LeagueChatSettingsActivity
import com.renvivex.sports.fantasy.ui.fragments
import com.renvivex.sports.fantasy.ui.settings.HelpCenterActivity
import com.renvivex.sports.fantasy.ui.settings.PushNotificationsFragment
import com.renvivex.sports.fantasy.ui.signIn
import com.renvivex.sports.fantasy.ui.texts
import com.renvivex.sports.fantasy.ui.visibleTexts
import com.renvivex.sports.fantasy.ui.waitFor
import fantasy.stubserver.Db
import fantasy.stubserver.Store
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The older app's settings screens, each started by the intent its callers build, for the logged-in user. */
@RunWith(RobolectricTestRunner::class)
class OlderSettingsTest {
    @get:Rule val app = AppRule()

    @Test
    fun helpCenterOpensTheSupportPageOfTheUsersLeagueInTheChosenMode() {
        val team = FantasyTeam(sport = "baseball", league_id = "3102", team_id = "1", team_name = "Sam's Sluggers")
        signIn(team)
        val activity = app.start(HelpCenterActivity::class.java,
            HelpCenterActivity.createIntent(RuntimeEnvironment.getApplication(), HelpCenterActivity.VIEW_MODE_FEEDBACK))
        val webView = activity.findViewById<WebView>(R.id.help_center_webview)
        // lastLoadedUrl stays null until the activity asks the WebView to load, so the test waits
        // for it; assertTrue fails the test if waitFor gives up.
        assertTrue(waitFor { shadowOf(webView).lastLoadedUrl != null })
        val url = shadowOf(webView).lastLoadedUrl
        // The URL itself is the assertion message, so a failure shows what was loaded.
        assertTrue(url, url.startsWith("https://${team.league_id}.${team.sport}.") && url.contains("/support?")
            && url.contains("view_mode=${HelpCenterActivity.VIEW_MODE_FEEDBACK}"))
        // Robolectric's WebView draws no page: the page it would show, from the league's help center host.
        val page = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }
        assertTrue(page, page.contains("Help Center") && page.contains("Backyard Roto"))
    }

    @Test
    fun pushNotificationsShowTheLeaguesAlertsAndSaveAChange() {
        val team = FantasyTeam(sport = "football", league_id = "3301", team_id = "1", team_name = "Sam's Blitz")
        signIn(team)
        val activity = app.start(LeagueChatSettingsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LeagueChatSettingsActivity::class.java).putExtra("extra_my_fantasy_team", team))
        // Maps each alert id to its display name from Store, so rows are matched by the names the
        // server data gives; getValue throws if an id is missing.
        val alerts = (Store.map("alerts")["alerts"] as List<Map<String, Any?>>).associate { it["id"] to it["name"] as String }
        // The texts shown so far are the failure message, taken before the wait.
        assertTrue(visibleTexts(activity).toString(), waitFor { alerts.getValue("trades") in visibleTexts(activity) })

        // single() requires exactly one PushNotificationsFragment; only rows currently laid out as
        // children of the list are searched, so the messages row must be on screen.
        val list = fragments(activity).filterIsInstance<PushNotificationsFragment>().single().listView
        (0 until list.childCount).map { list.getChildAt(it) }.single { alerts.getValue("messages") in texts(it) }.performClick()
        // Saving sends the toggled state; the click above is expected to turn the messages alert
        // off.
        shadowOf(activity).clickMenuItem(R.id.action_save)

        // A lambda, so each call re-reads the league's subscriptions instead of keeping a map
        // taken before the save.
        val subscriptions = { Db.league("3301")!!.m["subscriptions"] as Map<String, Any?> }
        // Waits for messages to disappear, then checks that trades is still there, so only the
        // toggled alert was removed.
        assertTrue(waitFor { "messages" !in subscriptions() })
        assertTrue(subscriptions().toString(), "trades" in subscriptions())
    }
}
