/*
 * Drives the two account WebView screens under Robolectric, where a WebView renders no page. Each
 * test waits for the URL the fragment loads, fetches it over HTTP with OkHttp and checks the page
 * text. The sign-up test then posts the registration form to the same path and passes the JSON
 * answer's callback string to the fragment's registered "Android" interface, as the page's script
 * would. It then expects the sign-up screen gone, the new user id in shared preferences and the
 * new name on screen.
 */
package com.renvivex.sports.fantasy.ui.acct

import android.view.View
import android.webkit.WebView
import com.renvivex.sports.fantasy.FantasyApp
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.ui.AppRule
import com.renvivex.sports.fantasy.ui.account.AccountFragment
import com.renvivex.sports.fantasy.ui.fragments
import com.renvivex.sports.fantasy.ui.login.SignUpFragment
import com.renvivex.sports.fantasy.ui.settings.HelpCenterHostFragment
import com.renvivex.sports.fantasy.ui.signIn
import com.renvivex.sports.fantasy.ui.visibleTexts
import com.renvivex.sports.fantasy.ui.waitFor
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * B2 sign up and B8 help center: WebView screens. Robolectric's WebView draws no page, so the test fetches the URL the
 * app loads from the stand-in, as the WebView would, and calls the page's JavaScript bridge as its script does.
 */
@RunWith(RobolectricTestRunner::class)
class WebPagesTest {
    @get:Rule val app = AppRule()
    private val http = OkHttpClient()

    /**
     * Sends a GET when [form] is null and otherwise a POST with a url-encoded body of every entry.
     * It reads the whole body and closes the response through use. The status is not checked, so
     * an error page comes back as a string, and body!! throws when there is no body.
     */
    private fun fetch(url: String, form: Map<String, String>? = null): String {
        val request = Request.Builder().url(url)
        form?.let { request.post(FormBody.Builder().apply { it.forEach { (k, v) -> add(k, v) } }.build()) }
        return http.newCall(request.build()).execute().use { it.body!!.string() }
    }

    @Test
    fun signingUpOnTheRegistrationPageLogsTheNewAccountIn() {
        val activity = app.startMain()
        openLobby(activity)
        openAccount(activity)
        activity.findFragment<AccountFragment>().requireView().findViewById<View>(R.id.login_or_signup).performClick()
        latestDialogItem(1)
        assertTrue(waitFor { fragments(activity).any { it is SignUpFragment && it.isResumed } })

        val webView = activity.findFragment<SignUpFragment>().requireView().findViewById<WebView>(R.id.web_view)
        // lastLoadedUrl stays null until the fragment calls loadUrl, so it is polled rather than
        // read once.
        assertTrue(waitFor { shadowOf(webView).lastLoadedUrl != null })
        val page = fetch(shadowOf(webView).lastLoadedUrl)
        assertTrue(page, page.contains("Android.cbsWebViewCallback"))
        // substringBefore('?') drops the query, so /signup?x=1 becomes /signup and the form posts
        // to the bare path.
        val answer = JSONObject(fetch(shadowOf(webView).lastLoadedUrl.substringBefore('?'), mapOf("user_id" to "pat.new",
            "email" to "pat@example.com", "password" to "secret", "firstname" to "Pat", "lastname" to "Newman", "birthdate" to "02/03/1995")))
        (shadowOf(webView).getJavascriptInterface("Android") as SignUpFragment.JavaScriptInterface)
            .cbsWebViewCallback(answer.getString("callback"))

        // The fragment must leave before the stored user id is read.
        assertTrue(waitFor { fragments(activity).none { it is SignUpFragment } })
        val prefs = (RuntimeEnvironment.getApplication() as FantasyApp).fantasySharedPref
        assertEquals("pat.new", prefs.prefUserDetailsUserId)
        assertTrue(waitFor { "Pat Newman" in visibleTexts(activity) })
    }

    @Test
    fun theHelpCenterLoadsTheLeaguesSupportPage() {
        signIn()
        val activity = app.startMain()
        openLobby(activity)
        openAccount(activity)
        activity.findFragment<AccountFragment>().requireView().findViewById<View>(R.id.faq).performClick()
        assertTrue(waitFor { fragments(activity).any { it is HelpCenterHostFragment && it.isResumed } })
        val webView = activity.findFragment<HelpCenterHostFragment>().requireView().findViewById<WebView>(R.id.web_view)
        assertTrue(waitFor { shadowOf(webView).lastLoadedUrl != null })
        val page = fetch(shadowOf(webView).lastLoadedUrl)
        // The page is passed as the assertion message, so a failure prints what was served.
        assertTrue(page, page.contains("Help Center") && page.contains("Sunday Showdown"))
    }
}
