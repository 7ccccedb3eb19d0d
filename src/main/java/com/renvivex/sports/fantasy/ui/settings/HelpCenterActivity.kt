/*
 * Shows a support web page in a WebView, with the address built from the stored sport and league,
 * device details and a view mode passed in by the caller. createIntent puts the mode in the
 * intent, and onCreate reads it, falling back to VIEW_MODE_SUPPORT. It then sets up the toolbar
 * and WebView and hands the built address to WebUtil.appendAdobeTracking, whose callback loads the
 * result. The WebView client toggles the progress bar as pages start, finish or fail, and both the
 * toolbar arrow and the system back button go through handleBack.
 */
package com.renvivex.sports.fantasy.ui.settings

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.addCallback

import com.renvivex.sports.fantasy.databinding.ActivityHelpCenterBinding
import com.renvivex.sports.fantasy.ui.BaseActivity
import com.renvivex.sports.fantasy.util.FantasySharedPref
import com.renvivex.sports.fantasy.web.WebUtil
import com.urbanairship.UAirship

class HelpCenterActivity : BaseActivity() {

    private lateinit var binding: ActivityHelpCenterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetLiveScoringPID()

        binding = ActivityHelpCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        doNavMenuAndToolbarViewBinding(binding.root)

        val viewMode = intent.getStringExtra(EXTRA_VIEW_MODE) ?: VIEW_MODE_SUPPORT

        setupToolbar()
        // The WebView client must be installed before any load so its progress and error callbacks
        // also cover the first page.
        setupWebView()
        showProgressIndicator(true)
        // Registered on the dispatcher so system back walks web history first, the same way the
        // toolbar arrow does.
        onBackPressedDispatcher.addCallback(this) {
            handleBack()
        }

        WebUtil.appendAdobeTracking(getHelpCenterUrl(viewMode)) { binding.helpCenterWebview.loadUrl(it) }
    }

    private fun setupToolbar() {
        setSupportActionBar(mToolbar)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        mToolbar?.setNavigationOnClickListener { handleBack() }
    }

    /**
     * Goes back through the WebView's history while it has any, and closes the screen with
     * RESULT_CANCELED only when no earlier page remains.
     */
    private fun handleBack() {
        if (binding.helpCenterWebview.canGoBack()) {
            binding.helpCenterWebview.goBack()
        } else {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    private fun setupWebView() {
        val settings = binding.helpCenterWebview.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true

        binding.helpCenterWebview.webChromeClient = WebChromeClient()
        binding.helpCenterWebview.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                showProgressIndicator(true)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                showProgressIndicator(false)
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                showProgressIndicator(false)
            }

            // Cancelling the handler rejects the page whose certificate failed, so the load stops,
            // and the progress bar is hidden here.
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                handler?.cancel()
                showProgressIndicator(false)
            }
        }
    }

    /**
     * The league id and sport form the host's first two labels. App version, device model, OS API
     * level and the Airship channel id are sent as quoted query values, while view_mode is added
     * unquoted. The sport is the current selection, or else the first entry of the default sport
     * order.
     */
    private fun getHelpCenterUrl(viewMode: String): String {
        val sharedPref = FantasySharedPref(this)
        val sport = sharedPref.currentSport ?: sharedPref.getDefaultSportOrder().getOrNull(0)
        val leagueId = sharedPref.currentLeagueId ?: "dummy-league"
        val osVersion = Build.VERSION.SDK_INT
        val model = Build.MODEL
        val airshipId = UAirship.shared().channel.id
        val baseUrl = "https://$leagueId.$sport.cydevia.com/support"
        // The tracking parameters are added to the fully built query string before it is loaded.
        return "$baseUrl?app_version=\"4.25.32+250717\"&device_type=\"$model\"" +
            "&os_version=\"$osVersion\"&device_token=\"$airshipId\"&view_mode=$viewMode"
    }

    private fun showProgressIndicator(show: Boolean) {
        binding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    companion object {
        private const val EXTRA_VIEW_MODE = "extra_view_mode"

        /**
         * Used as the default when the intent carries no view mode extra.
         */
        const val VIEW_MODE_SUPPORT = ""
        const val VIEW_MODE_FEEDBACK = "Feedback"
        const val VIEW_MODE_SUBMIT_QUESTION = "Submit"

        /**
         * Callers pass one of the VIEW_MODE constants, and that string goes straight into the
         * view_mode query parameter.
         */
        fun createIntent(context: Context, viewMode: String): Intent {
            val intent = Intent(context, HelpCenterActivity::class.java)
            intent.putExtra(EXTRA_VIEW_MODE, viewMode)
            return intent
        }
    }
}
