/*
 * Stops every link navigation in a WebView from loading in place and routes it by URL instead. A
 * player page URL opens the player profile screen with the player id. A URL ending in a team path
 * opens the team screen. Any other URL goes to an overridable hook. The optional team in mMyTeam
 * is passed to both screens, and it decides whether a team id is treated as an opponent. Load,
 * HTTP and SSL errors are only logged through WebUtil, except that an SSL error also cancels the
 * load.
 */
package com.renvivex.sports.fantasy.web

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.myteam.MyTeamActivity
import com.renvivex.sports.fantasy.ui.profile.PlayerProfileActivity
import com.renvivex.sports.fantasy.util.ActivityUtils
import com.renvivex.sports.fantasy.util.FantasyDataUtils

import java.util.regex.Pattern

open class SimpleFantasyWebViewClient(
    var mMyTeam: MyFantasyTeam?
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // Returning true keeps the WebView from loading the URL itself, so every link is handled
        // here or by a subclass through overrideUrlLoading.
        return overrideUrlLoading(view, request.url.toString())
    }

    protected open fun overrideUrlLoading(webview: WebView, url: String): Boolean {
        // The player pattern is tried first, so a URL such as ".../players/7/teams/5" matches both
        // patterns and opens player 7.
        val playerMatcher = PLAYER_PAGE_PATTERN.matcher(url)
        if (playerMatcher.matches()) {
            handlePlayerProfile(webview, playerMatcher.group(1))
            return true
        }
        val teamMatcher = TEAMS_PAGE_PATTERN.matcher(url)
        // The capture group is required by the pattern, so a match always has it; the null check
        // only guards the non-null assertion below.
        if (teamMatcher.matches() && teamMatcher.group(1) != null) {
            handleTeam(webview, teamMatcher.group(1)!!)
            return true
        }
        // Only URLs matching neither pattern reach the hook.
        return willOverrideUrlLoadingIfUnhandled(webview, url)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        // A null error is logged with code 0. A null description or URL is logged as the text
        // "null", because toString on a null value in Kotlin returns "null".
        WebUtil.logWebViewError(error?.errorCode ?: 0, error?.description.toString(), request?.url.toString())
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        WebUtil.logWebViewHTTPError(request, errorResponse)
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // Cancelling stops the page rather than continuing past the certificate error. super is
        // not called. With a null handler, nothing is cancelled, but the error is still logged.
        handler?.cancel()
        WebUtil.logWebViewSSLError(error)
    }

    protected open fun handlePlayerProfile(webview: WebView, playerId: String?) {
        val intent = ActivityUtils.IntentBuilder(webview.context, PlayerProfileActivity::class.java)
            .myFantasyTeam(mMyTeam)
            .playerId(playerId)
            .build()
        webview.context.startActivity(intent)
    }

    protected open fun willOverrideUrlLoadingIfUnhandled(webview: WebView, url: String): Boolean {
        // By default every unmatched URL is swallowed and the WebView stays on its page; a
        // subclass returns false to let the WebView load it.
        return true
    }

    protected fun handleTeam(webview: WebView, teamId: String) {
        val builder = ActivityUtils.IntentBuilder(webview.context, MyTeamActivity::class.java)
            .myFantasyTeam(mMyTeam)
        // An opponent id is added only when a team is known and its id differs from the URL's id.
        // With teamId "12", the URL ".../teams/34" opens team 34 as an opponent, while
        // ".../teams/12" opens the user's own team.
        if (mMyTeam != null && FantasyDataUtils.emptyStringIfNull(mMyTeam?.teamId) != teamId) {
            builder.opponentTeamId(teamId)
        }
        webview.context.startActivity(builder.build())
    }

    companion object {
        /**
         * matches() must cover the whole URL. The optional "playerpage/" and "snippet/" segments
         * may appear only in that order. The trailing ".*" allows a query string, so
         * ".../players/playerpage/123?tab=1" yields "123".
         */
        protected val PLAYER_PAGE_PATTERN = Pattern.compile(".*/players/(?:playerpage/)?(?:snippet/)?(\\d+).*")
        /**
         * The digits must end the URL, so ".../teams/45?tab=1" does not match and falls through to
         * the hook.
         */
        protected val TEAMS_PAGE_PATTERN = Pattern.compile(".*/teams/(\\d+)")
    }
}
