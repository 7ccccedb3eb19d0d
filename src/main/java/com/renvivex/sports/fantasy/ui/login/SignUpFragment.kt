/*
 * Hosts a registration web form in a WebView and turns the page's result into a stored sign-in.
 * onStart loads the form after clearing cookies and cache, and the page reports back through a
 * JavaScript bridge whose callback hands any result URL to saveUser and then leaves, either to
 * league creation or back. saveUser stores account fields taken from the URL's query only when the
 * required ones are present, and the outcome is written to the previous back-stack entry. The
 * progress bar follows page loads, errors and bridge calls, and updates are dropped once the view
 * binding is released.
 */
package com.renvivex.sports.fantasy.ui.login

import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.FragmentSignUpBinding
import com.renvivex.sports.fantasy.ui.MainViewModel
import com.renvivex.sports.fantasy.ui.FantasyDialogFragment
import com.renvivex.sports.fantasy.ui.TabletDialogSize
import com.renvivex.sports.fantasy.util.addPaddingForNavigation
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.util.RegistrationTrackingSpec
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.safeNavigate
import com.renvivex.sports.fantasy.web.WebUtil

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt generates Hilt_SignUpFragment as a subclass of FantasyDialogFragment, so this class gets
 * that base and still has fields such as fantasySharedPref injected.
 */
@AndroidEntryPoint(FantasyDialogFragment::class)
class SignUpFragment : Hilt_SignUpFragment() {
    private val loginViewModel: LoginViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    private var _binding: FragmentSignUpBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws,
     * which is why showProgressIndicator checks _binding first.
     */
    private val binding get() = _binding!!
    private val args: SignUpFragmentArgs by navArgs()

    /**
     * The spec is built inside a lambda, so this field initializer does not read the lateinit
     * fantasySharedPref, which is injected after construction.
     */
    private val tracker = TrackingHandler(this) { RegistrationTrackingSpec(fantasySharedPref) }

    @Inject
    lateinit var fantasySharedPref: FantasySharedPref

    override val tabletDialogSize = TabletDialogSize.Form

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so the tracker receives the lifecycle events that follow,
        // including onStart.
        lifecycle.addObserver(tracker)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        _binding = FragmentSignUpBinding.inflate(inflater, container, false)
        setupToolbar()
        // Runs before onStart, so the bridge and WebViewClient are in place before
        // loadRegistration starts the first load.
        setupWebView()
        binding.appbar.addPaddingForStatusBar()
        binding.content.addPaddingForNavigation(8f)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupToolbar() {
        binding.toolbar.navigationClickListener = {
            navigateUp()
        }
    }

    override fun onStart() {
        super.onStart()
        // Loads only when the WebView has no page yet, so returning to this screen keeps the
        // current form.
        if (binding.webView.url == null) loadRegistration()
    }

    private fun loadRegistration() {

        showProgressIndicator(true)

        //Remove any existing cookies
        CookieManager.getInstance().removeAllCookies(null)
        // Passing true also clears disk-cached files, so a fresh form is fetched rather than a
        // page left from an earlier session.
        binding.webView.clearCache(true)
        val url = "https://mweb.sports.example/registration?dev_source=android_app&c=sc&adSuppress=all"

        // WebView calls must run on the main thread, so the tagged URL is loaded through
        // Dispatchers.Main whatever thread delivers it.
        WebUtil.appendAdobeTracking(url) { webUrl ->
            CoroutineScope(Dispatchers.Main).launch {
                binding.webView.loadUrl(webUrl)
            }
        }
    }

    private fun setupWebView() {
        setupDarkMode()
        // The form needs JavaScript, and so does the window.Android bridge it calls.
        binding.webView.settings.javaScriptEnabled = true
        // Exposed to the registration page as window.Android
        binding.webView.addJavascriptInterface(JavaScriptInterface({
            // Methods marked @JavascriptInterface run on a WebView background thread, so
            // navigation is posted to the main thread.
            CoroutineScope(Dispatchers.Main).launch {
                if (args.continueToCreateLeague) {
                    // A null sport or type is passed on as an empty string.
                    val directions = SignUpFragmentDirections.actionSignUpFragmentToCreateLeagueFragment(
                        args.createLeagueSport ?: "",
                        args.createLeagueType ?: ""
                    )
                    findNavController().safeNavigate(directions)
                } else {
                    navigateUp()
                }
            }
        }, { url ->
            lifecycleScope.launch {
                // saveUser and the saved-state write run on the main thread.
                withContext(Dispatchers.Main) {
                    val isLoginSuccessful = saveUser(url)
                    // The screen below reads key_login_successful from its saved state; with no
                    // previous entry nothing is written.
                    findNavController().previousBackStackEntry
                        ?.savedStateHandle
                        ?.set("key_login_successful", isLoginSuccessful)
                }
            }
                                                       }), "Android")
        // Keeps the progress bar in step with page loading and failures.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                showProgressIndicator(true)
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                showProgressIndicator(false)
            }

            // This also fires for failed subresources, for example an image, which hides the bar
            // even while the main page keeps loading.
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                showProgressIndicator(false)
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler?, error: SslError) {
                // Cancelling refuses the load on any certificate error, so the bar is hidden here.
                handler?.cancel()
                showProgressIndicator(false)
            }
        }
    }

    private fun setupDarkMode() {
        var isWebkitDarkModeEnabled = false
        // Only the night bits of uiMode are compared; UI_MODE_NIGHT_UNDEFINED is treated like
        // light mode.
        when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> {
                if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                    WebSettingsCompat.setForceDark(binding.webView.settings, WebSettingsCompat.FORCE_DARK_ON)
                    isWebkitDarkModeEnabled = true
                }
                if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
                    // User-agent darkening only: the WebView darkens the page itself rather than
                    // relying on the page's own dark styles.
                    WebSettingsCompat.setForceDarkStrategy(binding.webView.settings, WebSettingsCompat.DARK_STRATEGY_USER_AGENT_DARKENING_ONLY)
                    isWebkitDarkModeEnabled = true
                }
            }

            Configuration.UI_MODE_NIGHT_NO, Configuration.UI_MODE_NIGHT_UNDEFINED -> {
                if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                    WebSettingsCompat.setForceDark(binding.webView.settings, WebSettingsCompat.FORCE_DARK_OFF)
                    isWebkitDarkModeEnabled = true
                }
            }
        }

        if (isWebkitDarkModeEnabled) {
            // When any force-dark setting was applied, a transparent background lets the
            // fragment's own background show around the page.
            binding.webView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.fantasy_app_transparent))
        }
    }

    /**
     * Example: a URL with access_token, user_id, pid, type, mi_id and user_email returns true,
     * with missing names saved as empty strings; dropping user_email returns false and saves
     * nothing. type is required but is not passed on, and privacyId may stay null.
     */
    private fun saveUser(url: String): Boolean {
        val uri = Uri.parse(url)
        val token = uri.getQueryParameter("access_token")
        val userId = uri.getQueryParameter("user_id")
        val pid = uri.getQueryParameter("pid")
        val type = uri.getQueryParameter("type")
        val miId = uri.getQueryParameter("mi_id")
        val firstName = uri.getQueryParameter("firstname")
        val lastName = uri.getQueryParameter("lastname")
        val email = uri.getQueryParameter("user_email")
        val userName = uri.getQueryParameter("screen_name") ?: ""
        val privacyId = uri.getQueryParameter("privacy_id")

        if (token.isNullOrEmpty() || userId.isNullOrEmpty() || pid.isNullOrEmpty() || type.isNullOrEmpty() || miId.isNullOrEmpty() || email.isNullOrEmpty()) {
            return false
        } else {
            loginViewModel.saveUserDetailsAndCookieAndEnablePushNotifications(
                token,
                firstName ?: "",
                lastName ?: "",
                email,
                userId,
                userName,
                miId,
                pid,
                privacyId,
                null,
            )
            // Runs only after user details are saved, so the birth date update follows a
            // successful sign-in.
            mainViewModel.updateUserBirthDate()
            return true
        }
    }

    /**
     * An inner class, so the callback can reach showProgressIndicator on the fragment.
     */
    inner class JavaScriptInterface(val onFinish: () -> Unit, val onSave: (String) -> Unit) {
        @JavascriptInterface
        fun cbsWebViewCallback(url: String?) {
            // A null URL skips saving but still calls onFinish, so the screen closes and no login
            // result is written.
            url?.let { webUrl ->
                CoroutineScope(Dispatchers.Main).launch { showProgressIndicator(true) }
                onSave(webUrl)
            }
            onFinish()
        }
    }

    /**
     * Does nothing after onDestroyView; hiding sets the bar to GONE, so it takes no layout space.
     */
    fun showProgressIndicator(value: Boolean) {
        if (_binding == null) return
        if (value) binding.progressBar.isVisible = true
        else binding.progressBar.isGone = true
    }
}
