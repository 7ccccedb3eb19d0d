/*
 * Shows a registration web page in a WebView and turns the page's completion callback into a
 * signed-in session. onStart clears cookies and cache and loads the page, and the page-load
 * callbacks show or hide the progress bar. When the page calls the JavaScript bridge with a URL,
 * its query parameters go to the shared view model and a user-teams fetch begins. Results arrive
 * through userTeamsLD and either open LeagueHomeActivity as a new task or show a retry dialog. A
 * retry comes back as a sticky RetryApiRequestEvent, matched by tag, which restarts the fetch.
 */
package com.renvivex.sports.fantasy.ui.login

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.content.ContextCompat
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ActivityRegistrationBinding
import com.renvivex.sports.fantasy.event.CommonEvents
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.ui.BaseActivity
import com.renvivex.sports.fantasy.ui.leaguehome.LeagueHomeActivity
import com.renvivex.sports.fantasy.web.WebUtil
import com.orhanobut.logger.Logger

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RegistrationActivity : BaseActivity() {

    companion object {
        /**
         * Shared by the retry dialog and the event handler; the handler reacts only to events
         * carrying this exact value, so both places must keep using this constant.
         */
        private const val RETRY_TAG_USER_TEAMS = "retry_tag_user_teams"
    }

    /**
     * Set in onCreate; every other method reads it, so none of them may run before inflation.
     */
    private lateinit var binding: ActivityRegistrationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityRegistrationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        doNavMenuAndToolbarViewBinding(binding.root)

        setupWebView()
        setupToolbar()
        setupViewModel()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only on creation, so returning to the activity reloads the page
        // from scratch and discards anything typed into the form.
        loadRegistration()
    }

    private fun loadRegistration() {
        showProgressIndicator(true)
        // Wiping cookies and cache before each load keeps a previous session's state out of the
        // registration page; removeAllCookies is asynchronous, and the null callback means the
        // load does not wait for it.
        CookieManager.getInstance().removeAllCookies(null)
        binding.webView.clearCache(true)
        // The page loads only when WebUtil invokes this callback with the finished URL.
        WebUtil.appendAdobeTracking(
            "https://web.example/registration?dev_source=android_app&c=sc&adSuppress=all") { binding.webView.loadUrl(it) }
    }

    private fun setupToolbar() {
        setSupportActionBar(mToolbar)
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Leaving through the navigation icon reports RESULT_CANCELED to the caller, the same
        // result the bridge gives for an empty URL.
        mToolbar!!.setNavigationOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        setupDarkMode()
        binding.webView.settings.javaScriptEnabled = true
        // Exposes JavaScriptInterface to page scripts as the global object Android, so the page
        // can call Android.cbsWebViewCallback(url).
        binding.webView.addJavascriptInterface(JavaScriptInterface(), "Android")
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(
                view: WebView,
                url: String,
                favicon: Bitmap?) {
                showProgressIndicator(true)
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                showProgressIndicator(false)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                showProgressIndicator(false)
            }

            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler?,
                error: SslError) {
                // A certificate error cancels the request instead of proceeding, and the spinner
                // is hidden so it does not stay visible after the blocked load.
                handler?.cancel()
                showProgressIndicator(false)
            }
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the bar's layout space, so showing and hiding it does not
     * shift the WebView.
     */
    private fun showProgressIndicator(show: Boolean) {
        binding.progressBar.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Maps the app's night-mode bits onto the WebView's force-dark settings. webModeApplied ends
     * true only when at least one setting was written, and only then does the WebView background
     * become transparent. Example: in night mode on a WebView that supports FORCE_DARK but not
     * FORCE_DARK_STRATEGY, FORCE_DARK_ON is set, the flag is true and the background is cleared.
     */
    @SuppressLint("RestrictedApi")
    private fun setupDarkMode() {
        // get the current app mode
        val nightModeFlags =
            resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // variable to keep track of the applied web mode
        var webModeApplied = false
        // configure the web mode based on app mode
        when (nightModeFlags) {
            Configuration.UI_MODE_NIGHT_NO,
            Configuration.UI_MODE_NIGHT_UNDEFINED -> {
                // configure the web view in light mode
                webModeApplied = true
                if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                    WebSettingsCompat.setForceDark(binding.webView.settings,
                        WebSettingsCompat.FORCE_DARK_OFF
                    )
                } else {
                    // Light mode without FORCE_DARK support leaves the flag false, so the
                    // background stays as the layout defines it.
                    webModeApplied = false
                }
            }
            Configuration.UI_MODE_NIGHT_YES -> {
                // configure the web view in dark mode
                // check and apply web mode configuration
                if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                    WebSettingsCompat.setForceDark(binding.webView.settings,
                        WebSettingsCompat.FORCE_DARK_ON
                    )
                    webModeApplied = true
                }
                // also check to apply the dark mode strategy
                if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
                    // Asks for darkening to come only from the WebView's own algorithm, not from
                    // the page's dark styling.
                    WebSettingsCompat.setForceDarkStrategy(binding.webView.settings,
                        WebSettingsCompat.DARK_STRATEGY_USER_AGENT_DARKENING_ONLY
                    )
                    webModeApplied = true
                }
            }
        }

        // check and apply background for web theme if available
        if (webModeApplied)
            binding.webView.setBackgroundColor(
                ContextCompat.getColor(
                    this@RegistrationActivity,
                    R.color.fantasy_app_transparent
                )
            )
    }

    fun setupViewModel() {
        // Using this activity as lifecycle owner delivers values only while it is at least
        // started, and each emitted Resource is routed to handleUserTeamsRequest.
        baseActivityViewModel.userTeamsLD.observe(this) { result ->
            handleUserTeamsRequest(result!!)
        }
    }

    private fun handleUserTeamsRequest(response: Resource<DataOrError<Boolean>>) {
        when (response){
            is Resource.Reset -> {
                showProgressIndicator(false)
            }
            is Resource.Loading -> showProgressIndicator(true)

            is Resource.Success -> {
                showProgressIndicator(false)
                Logger.d("Get Users Teams Success!")

                // finish this activity and launch new activity
                val intent = Intent(this@RegistrationActivity, LeagueHomeActivity::class.java)
                // CLEAR_TASK with NEW_TASK empties the current task before the league home starts,
                // so Back from there cannot return to registration.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                finish()
                startActivity(intent)
            }

            is Resource.Error -> {
                showProgressIndicator(false)
                Logger.d("Get Users Teams Request Failed!")
                val title = getString(R.string.error_dialog_title)
                val msg =
                        response.data?.getErrorMessage(this) ?: getString(R.string.error_msg_unknown_error)
                // The tag is what lets onEventMainThread recognise the retry for this request.
                showMsgDialogWithRetry(RETRY_TAG_USER_TEAMS, title, msg, false)
            }
        }
    }

    /**
     * Being sticky, a retry event posted while the activity was unregistered is still delivered.
     * It is removed once handled so it cannot trigger a second fetch on the next registration, and
     * events with other tags are left on the bus untouched.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CommonEvents.RetryApiRequestEvent) {
        if (RETRY_TAG_USER_TEAMS == event.tag) {
            EventBus.getDefault().removeStickyEvent(event)
            fetchUserTeams()
            return
        }
    }

    override fun getScreenHasQualtrics(): Boolean {
        return false
    }

    inner class JavaScriptInterface {

        @JavascriptInterface
        fun cbsWebViewCallback(url: String?) {
            // A null or empty URL is treated as the user backing out and closes the screen with
            // RESULT_CANCELED.
            if (url.isNullOrEmpty()) {
                setResult(Activity.RESULT_CANCELED)
                finish()
                return
            }

            val uri = Uri.parse(url)
            // have to parse url for params here
            val accessToken = uri.getQueryParameter("access_token")
            val id = uri.getQueryParameter("user_id")
            val pid = uri.getQueryParameter("pid")
            val userType = uri.getQueryParameter("type")
            val miId = uri.getQueryParameter("mi_id")
            val email = uri.getQueryParameter("user_email")
            // screen_name is optional and becomes an empty string; privacy_id and privacy_jwt are
            // also optional and may be passed on as null.
            val screenName = uri.getQueryParameter("screen_name") ?: ""
            var privacyId = uri.getQueryParameter("privacy_id")
            var privacyJwt = uri.getQueryParameter("privacy_jwt")

            // If any required parameter is missing, the call returns silently, leaving the page
            // open and the spinner as it was. Example: a URL with every field but mi_id stops
            // here.
            if (accessToken.isNullOrEmpty() ||
                id.isNullOrEmpty() ||
                pid.isNullOrEmpty() ||
                userType.isNullOrEmpty() ||
                miId.isNullOrEmpty() ||
                email.isNullOrEmpty()) {
                return
            }

            runOnUiThread { showProgressIndicator(true) }

            // Session details go to the shared view model before the teams fetch starts, and both
            // calls run on the bridge thread.
            baseActivityViewModel
                .saveUserDetailsAndCookieAndEnablePushNotifications(
                    accessToken,
                    email,
                    id,
                    screenName,
                    miId,
                    pid,
                    privacyId,
                    privacyJwt
                )

            fetchUserTeams()
        }
    }

}
