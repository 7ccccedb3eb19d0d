/*
 * Hosts a help page in a WebView inside a fragment whose view binding exists only while the view
 * does. On first creation, or when saved WebView state can't be restored, it shows the progress
 * bar. It then has WebUtil add tracking to the base URL read from FantasySharedPref and loads the
 * result. The WebViewClient reports each page start and end to HelpCenterViewModel, and its
 * webViewEvents flow toggles the progress bar while the view is started. The toolbar icon and
 * system back share one handler.
 */
package com.renvivex.sports.fantasy.ui.settings

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.FragmentHelpCenterHostBinding
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.web.WebUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows the support site for the current league in a WebView. Back steps through the page
 * history first and leaves the screen only when there is no earlier page.
 */
@AndroidEntryPoint(Fragment::class)
class HelpCenterHostFragment : Hilt_HelpCenterHostFragment() {

    /**
     * Injected by Hilt when the fragment attaches, before onViewCreated reads it for the base URL.
     */
    @Inject
    lateinit var fantasySharedPref: FantasySharedPref

    /**
     * Scoped to this fragment, so the loading state outlives configuration changes of the view.
     */
    private val viewModel: HelpCenterViewModel by viewModels()

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window, so late callbacks use _binding with safe calls instead.
     */
    private var _binding: FragmentHelpCenterHostBinding? = null
    private val binding: FragmentHelpCenterHostBinding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHelpCenterHostBinding.inflate(inflater, container, false)
        binding.appbar.addPaddingForStatusBar()
        binding.toolbar.title = getString(R.string.help_center_title)
        // The toolbar's navigation icon takes the same path as the system back button.
        binding.toolbar.navigationClickListener = { handleBack() }
        // Settings and clients must be in place before onViewCreated starts the first load.
        setupWebView()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so the callback is removed with the view and stops
        // intercepting back after this screen's view is gone.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            handleBack()
        }

        // repeatOnLifecycle collects only while the view is at least STARTED and cancels when it
        // stops; any event other than Loading hides the progress bar.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.webViewEvents.collect { event ->
                    binding.progressBar.isVisible = event == WebViewEvent.Loading
                }
            }
        }

        // restoreState returns null when nothing usable was saved, so a fresh load happens both on
        // first creation and when restoring fails; a restored page history skips it.
        if (savedInstanceState == null || binding.webView.restoreState(savedInstanceState) == null) {
            binding.progressBar.isVisible = true
            // The load is launched in the view's lifecycle scope, so it is cancelled if the view
            // is destroyed before the URL arrives, and _binding?. skips it once the binding is
            // cleared.
            WebUtil.appendAdobeTracking(FantasyDataUtils.getHelpCenterBaseUrl(fantasySharedPref)) { url ->
                viewLifecycleOwner.lifecycleScope.launch {
                    withContext(Dispatchers.Main) {
                        _binding?.webView?.loadUrl(url)
                    }
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The view may already be destroyed when state is saved, such as for a fragment on the
        // back stack; the safe call then saves nothing.
        _binding?.webView?.saveState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the fragment doesn't keep the view hierarchy alive while it has no view.
        _binding = null
    }

    private fun setupWebView() {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webChromeClient = WebChromeClient()
        binding.webView.webViewClient = object : WebViewClient() {
            // Each page start and finish is forwarded to the view model, which emits the events
            // that drive the progress bar.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                viewModel.onStarted()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                viewModel.onLoaded()
            }

            // An error also ends the loading state, so the progress bar is hidden instead of left
            // spinning.
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                viewModel.onLoaded()
            }

            // The load is cancelled on a certificate error rather than continued, and loading is
            // marked done so the progress bar goes away.
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                handler?.cancel()
                viewModel.onLoaded()
            }
        }
    }

    /**
     * Uses binding directly, so it must only run while the view exists; both callers are tied to
     * the view's lifetime.
     */
    private fun handleBack() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            findNavController().navigateUp()
        }
    }
}
