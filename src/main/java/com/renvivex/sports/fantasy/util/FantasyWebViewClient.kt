/*
 * Intercepts link loads in a WebView, testing the URL against player, team, pro-team and article
 * patterns in that order and passing matches to open hooks that subclasses override. Pro-team and
 * article links are first rewritten into site URLs using the current sport from shared preferences
 * and the pro-teams repository, both obtained from Hilt at construction. Anything left goes to
 * handleUrl and then willOverrideUrlLoadingIfUnhandled; with the default hooks every link returns
 * true, so nothing loads in the WebView itself. Resource, HTTP and SSL errors are logged through
 * WebUtil.
 */
package com.renvivex.sports.fantasy.util

import android.content.Context
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.repository.proteams.ProTeamsRepository
import com.renvivex.sports.fantasy.web.WebUtil

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

import java.util.regex.Pattern

/**
 * WebViewClient that routes player, team and article links to handlers and logs WebView errors
 * through WebUtil.
 */
@Suppress("MemberVisibilityCanPrivate")
open class FantasyWebViewClient(val context: Context) : WebViewClient() {

    companion object {
        protected val PLAYER_PAGE_PATTERN: Pattern =
            Pattern.compile(".*/?(?:players|playerlink:)//?(?:nfl/|mlb/|nba/|nhl/)?(?:playerpage/)?(?:snippet/)?(\\d+).*")
        /**
         * matches() tests the whole URL, so it must end in /teams/ and digits; "x/teams/7" gives
         * "7", but a trailing slash or query does not match.
         */
        protected val TEAMS_PAGE_PATTERN: Pattern = Pattern.compile(".*/teams/(\\d+)")
        protected val PRO_TEAMS_PAGE_PATTERN: Pattern = Pattern.compile("teamlink://(\\d+)")
        protected val ARTICLE_PAGE_PATTERN: Pattern = Pattern.compile("articlelink://(.*)")
    }

    /* Hilt entry point used to obtain dependencies from the application component,
     * since this class is not constructed by Hilt.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface FantasyWebViewClientEntryPoint {
        fun getFantasySharedPref(): FantasySharedPref
        fun getProTeamsRepo(): ProTeamsRepository
    }

    /**
     * Declared nullable but filled in by the init block.
     */
    private var fantasySharedPref: FantasySharedPref? = null
    private var proTeamsRepo: ProTeamsRepository? = null

    init {
        // Requires the application to be set up for Hilt, since the entry point is read from the
        // application component.
        val hiltEntryPoint = EntryPointAccessors.fromApplication(
            context.applicationContext,
            FantasyWebViewClientEntryPoint::class.java
        )

        fantasySharedPref = hiltEntryPoint.getFantasySharedPref()
        proTeamsRepo = hiltEntryPoint.getProTeamsRepo()
    }

    override fun shouldOverrideUrlLoading(
        view: WebView, request: WebResourceRequest
    ): Boolean {
        return overrideUrlLoading(view, request.url.toString())
    }

    /**
     * Player and team matches always return true; pro-team and article matches only return when
     * handleUrl accepts the rewritten URL, otherwise checking continues with the original URL.
     */
    protected open fun overrideUrlLoading(webview: WebView, url: String): Boolean {
        val playerPatternMatcher = PLAYER_PAGE_PATTERN.matcher(url)
        if (playerPatternMatcher.matches()) {
            val playerId: String? = playerPatternMatcher.group(1)
            // Null when the URL has no team_abbreviation query parameter.
            val teamAbbr: String? = getTeamAbbrFromParams(url)
            handlePlayerProfile(webview, playerId, teamAbbr)
            return true
        }
        val teamsPatternMatcher = TEAMS_PAGE_PATTERN.matcher(url)
        if (teamsPatternMatcher.matches() && teamsPatternMatcher.group(1) != null) {
            val teamId = teamsPatternMatcher.group(1)
            handleTeam(webview, teamId)
            return true
        }
        val proTeamsPageMatcher = PRO_TEAMS_PAGE_PATTERN.matcher(url)
        if (proTeamsPageMatcher.matches() && proTeamsPageMatcher.group(1) != null) {
            val proTeamId = proTeamsPageMatcher.group(1)
            val proTeamUrl = buildProTeamUrl(proTeamId)
            if (proTeamUrl != null) {
                if (handleUrl(webview, proTeamUrl)) return true
            }
        }
        val articlePageMatcher = ARTICLE_PAGE_PATTERN.matcher(url)
        if (articlePageMatcher.matches() && articlePageMatcher.group(1) != null) {
            val articleId = articlePageMatcher.group(1)
            val articleUrl = buildArticleUrl(articleId)
            if (articleUrl != null) {
                if (handleUrl(webview, articleUrl)) return true
            }
        }
        if (handleUrl(webview, url)) return true
        return willOverrideUrlLoadingIfUnhandled(webview, url)
    }

    /**
     * Returns null when the repository has no team for the current sport or the sport has no
     * league abbreviation; otherwise builds a lowercase path of league, "teams", team abbreviation
     * and seoName with a trailing slash.
     */
    private fun buildProTeamUrl(proTeamId: String): String? {
        val proTeam = proTeamsRepo?.getProTeamById(
            fantasySharedPref?.currentSport, proTeamId
        )
        if (proTeam != null) {
            val proLeagueAbbr =
                FantasyDataUtils.getProLeagueAbbr(fantasySharedPref?.currentSport) ?: return null
            return "https://www.cydevia.com/" +
                    "${proLeagueAbbr.lowercase()}/teams/" +
                    "${proTeam.abbr?.lowercase()}/" +
                    "${proTeam.seoName}/"
        }
        return null
    }

    /**
     * The id is appended exactly as captured, after the lowercase league abbreviation and "news".
     */
    private fun buildArticleUrl(articleId: String): String? {
        val proLeagueAbbr =
            FantasyDataUtils.getProLeagueAbbr(fantasySharedPref?.currentSport) ?: return null
        return "https://www.cydevia.com/" +
                "${proLeagueAbbr.lowercase()}/news/" +
                "${articleId}"
    }

    private fun getTeamAbbrFromParams(url: String): String? {
        val uri = Uri.parse(url)
        return uri.getQueryParameter("team_abbreviation")
    }

    /**
     * Logs resource loading errors
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        // A null error is logged with code 0.
        super.onReceivedError(view, request, error)
        WebUtil.logWebViewError(
            error?.errorCode ?: 0, error?.description.toString(), request?.url.toString()
        )
    }

    /**
     * Logs http errors
     */
    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        WebUtil.logWebViewHTTPError(request, errorResponse)
    }

    /**
     * Logs SSL errors and cancels the potentially insecure request
     */
    override fun onReceivedSslError(
        view: WebView?, handler: SslErrorHandler?, sslError: SslError?
    ) {
        handler?.cancel()  // Make sure any errors cancel the underlying operation
        WebUtil.logWebViewSSLError(sslError)
    }

    /**
     * The default hooks do nothing, and handleUrl's false means the URL was not handled.
     */
    open fun handlePlayerProfile(webview: WebView, playerId: String?, teamAbbr: String?) {}

    open fun handleTeam(webview: WebView, teamId: String) {}

    open fun handleUrl(webview: WebView, url: String): Boolean {
        return false
    }

    /**
     * Override this if you want to do something specific / app specific before doing anything
     * when in overrideUrlLoading
     * Default is return true if you want to override and do nothing else
     */
    protected open fun willOverrideUrlLoadingIfUnhandled(webview: WebView?, url: String?): Boolean {
        return true
    }
}
