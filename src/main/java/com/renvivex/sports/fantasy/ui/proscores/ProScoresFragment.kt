/*
 * Shows a sport's pro scores page in a WebView. onCreateView wires the web client and buttons,
 * then calls loadScores. setSettings stores the sport and reloads only when a view exists. Either
 * order therefore works: settings given before the view are picked up by onCreateView, and
 * settings given later reload directly. The pull-to-refresh spinner follows the WebView's page
 * start and finish callbacks.
 */
package com.renvivex.sports.fantasy.ui.proscores

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.renvivex.sports.fantasy.Constants
import com.renvivex.sports.fantasy.databinding.FragmentProscoresBinding

/**
 * The pro league scoreboard of ProScoresActivity, shown in a WebView with back, forward and
 * refresh buttons. The activity passes the sport and game through setSettings.
 */
class ProScoresFragment : Fragment() {
    /**
     * This is non-null only between onCreateView and onDestroyView. The binding getter throws if
     * it is read outside that window.
     */
    private var _binding: FragmentProscoresBinding? = null
    private val binding get() = _binding!!

    private var mSport: String? = null
    private var mGameId: String? = null
    private var mUseGametrackerProScores = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProscoresBinding.inflate(inflater, container, false)
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // The callback reads _binding rather than binding because it can arrive after
                // onDestroyView, when binding would throw.
                _binding?.refreshLayout?.isRefreshing = true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                _binding?.refreshLayout?.isRefreshing = false
            }
        }
        // Pull-to-refresh and the refresh button both reload the current page. onPageStarted then
        // turns the spinner back on.
        binding.refreshLayout.setOnRefreshListener { binding.webview.reload() }
        binding.webviewBack.setOnClickListener {
            // Back and forward do nothing when the history has no entry in that direction.
            if (binding.webview.canGoBack()) binding.webview.goBack()
        }
        binding.webviewForward.setOnClickListener {
            if (binding.webview.canGoForward()) binding.webview.goForward()
        }
        binding.webviewRefresh.setOnClickListener { binding.webview.reload() }
        loadScores()
        return binding.root
    }

    /**
     * Called by ProScoresActivity once the fragment exists; reloads the page for the sport.
     */
    fun setSettings(sport: String?, gameId: String?, useGametrackerProScores: Boolean) {
        mSport = sport
        mGameId = gameId
        mUseGametrackerProScores = useGametrackerProScores
        // Before the view exists the values are only kept, and onCreateView's loadScores uses
        // them.
        if (_binding != null) {
            loadScores()
        }
    }

    private fun loadScores() {
        // An unknown or missing sport loads nothing.
        val url = when (mSport) {
            "baseball" -> Constants.BASEBALL_PRO_SCORES_URL
            "basketball" -> Constants.BASKETBALL_PRO_SCORES_URL
            "football" -> Constants.FOOTBALL_PRO_SCORES_URL
            "hockey" -> Constants.HOCKEY_PRO_SCORES_URL
            else -> null
        } ?: return
        // This reads binding, so it runs only while the view exists. Both callers guarantee that.
        binding.webview.loadUrl(url)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the view tree, and late WebView callbacks then see null.
        _binding = null
    }
}
