/*
 * Shows a scoreboard web page in a dialog fragment and lets the user switch its timeframe from a
 * toolbar popup. The two collectors started in onCreate load each URL that the shared view model
 * publishes into the WebView, and put the timeframe label in the toolbar subtitle. They run only
 * while the fragment is started, which falls after onCreateView has built the binding and ends
 * before onDestroyView clears it. The page's script calls back through the "Android" bridge to
 * select a matchup. Once tracking starts, the tracker builds the tracking spec and then sets up
 * the ad.
 */
package com.renvivex.sports.fantasy.ui.matchup

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.FragmentScoreboardBinding
import com.renvivex.sports.fantasy.ui.FantasyDialogFragment
import com.renvivex.sports.fantasy.ui.TabletDialogSize
import com.renvivex.sports.fantasy.util.AdPage
import com.renvivex.sports.fantasy.util.ScoreboardTrackingSpec
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.TrackingSpec
import com.renvivex.sports.fantasy.util.addPaddingForNavigation
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.view.filters.DropdownFilterMenuWidth
import com.renvivex.sports.fantasy.view.filters.FilterItem
import com.renvivex.sports.fantasy.view.filters.FilterPopupWindow
import com.renvivex.sports.fantasy.view.filters.FilterUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(FantasyDialogFragment::class)
class ScoreboardFragment : Hilt_ScoreboardFragment() {

    companion object {
        /**
         * Minimum gap in dp between the popup and the screen edge, passed to FilterUtils when the
         * popup offset is worked out.
         */
        const val POPUP_MIN_EDGE_OFFSET_DPS = 8f
        /**
         * Each filter item keeps its timeframe URL under this key, and onItemSelected reads it
         * back with the same key.
         */
        private const val FILTER_KEY_URL = "key_url"
    }

    private var _binding: FragmentScoreboardBinding? = null
    /**
     * Throws if used outside the view lifecycle; showLoadingIndicator reads _binding directly so
     * that it does nothing once the binding has been cleared.
     */
    private val binding get() = _binding!!

    /**
     * Kept so that tapping the filter again dismisses the popup that is showing before a new one
     * is built.
     */
    private var popup: FilterPopupWindow? = null
    override val tabletDialogSize: TabletDialogSize
        get() = TabletDialogSize.Form

    /**
     * Scoped to matchup_nav_graph, so every destination in that graph shares this instance and its
     * state.
     */
    val viewModel: GameTrackerViewModel by hiltNavGraphViewModels(R.id.matchup_nav_graph)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.scoreboardUrl.collect { loadUrl(it) }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.scoreboardTimeframeLabelFlow.collect { label ->
                    binding.toolbar.subtitle = label
                }
            }
        }

        // tracker is declared further down, but property initializers run at construction, before
        // onCreate, so it is already set here.
        lifecycle.addObserver(tracker)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentScoreboardBinding.inflate(inflater, container, false)

        binding.appbar.addPaddingForStatusBar()
        binding.adView.addPaddingForNavigation()

        setupToolbar()
        setupWebview()

        // The rebuilt URL reaches the WebView through the scoreboardUrl collector once the
        // fragment starts.
        viewModel.rebuildScoreboardUrl()

        if (viewModel.isSideBySideTabletView()) {
            dismiss()
        }

        return binding.root
    }

    override fun onDestroyView() {
        // Destroys the WebView before the binding that holds it is dropped.
        _binding?.webview?.destroy()
        _binding = null
        super.onDestroyView()
    }

    private var trackingSpec: TrackingSpec? = null

    // Builds the tracking spec when tracking starts and sets up the ad with its page view id
    private val tracker = TrackingHandler(this) {
        trackingSpec = ScoreboardTrackingSpec(
            prefs = viewModel.fantasySharedPref,
            fantasyTeam = viewModel.fantasyTeam
        )
        // setupAd reads trackingSpec?.pageViewGuid, so the spec must be assigned before this call.
        setupAd()
        trackingSpec
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbar

        toolbar.title = getString(R.string.scoreboard_title)

        toolbar.navigationClickListener = {
            navigateUp()
        }

        toolbar.menuRes = R.menu.menu_scoreboard
        // Returns true for every item, so each menu click counts as handled.
        toolbar.menuItemClickListener = {
            if (it.itemId == R.id.timeframe_filter) {
                if (popup?.isShowing == true) {
                    popup?.dismiss()
                }

                // With no view data the popup gets an empty list, and a null week URL is stored as
                // an empty string.
                val items = viewModel.scoreboardFilterViewData?.items?.map { weekFilter ->
                    FilterItem(
                        label = weekFilter.label,
                        keys = mapOf(
                            FILTER_KEY_URL to weekFilter.url.orEmpty()
                        )
                    )
                } ?: emptyList()

                // Falls back to -1 when there is no view data.
                val selectedIndex = viewModel.scoreboardFilterViewData?.selectedItemIndex ?: -1
                val filterView = toolbar.findViewById<View>(R.id.timeframe_filter)!!
                val offset = FilterUtils.getHorizontalOffset(requireContext(), filterView,
                    POPUP_MIN_EDGE_OFFSET_DPS,
                    menuWidth = DropdownFilterMenuWidth.SMALL,
                    alignRight = false
                )
                // On selection, the item's URL is cast back to String and passed with its index to
                // updateScoreboardTimeframe.
                popup = FilterPopupWindow(binding.root.context,
                    items = items,
                    popupWidthDps = DropdownFilterMenuWidth.SMALL.dpsValue,
                    onItemSelected = { index, item ->
                        val url = item.keys[FILTER_KEY_URL] as String
                        viewModel.updateScoreboardTimeframe(url, index)
                    },
                    onDismiss = {

                    },
                    selectedItemIndex = selectedIndex
                ).apply {
                    setOverlapAnchor(true)
                }
                popup?.showAsDropDown(filterView, offset, 0)
            }
            true
        }
    }

    private fun setupWebview() {
        binding.webview.apply {
            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = false
            setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.fantasy_app_transparent))
            // JavaScript must be on for the page to reach the interface registered below.
            settings.javaScriptEnabled = true

            addJavascriptInterface(ScoreboardWebAppInterface(), "Android")

            webViewClient = object : WebViewClient() {
                // The progress indicator is shown when a page starts loading and hidden once its
                // content first becomes visible.
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    showLoadingIndicator(true)
                }

                override fun onPageCommitVisible(view: WebView?, url: String?) {
                    super.onPageCommitVisible(view, url)
                    showLoadingIndicator(false)
                }
            }
        }
    }

    private fun setupAd() {
        // No ad is set up when the fragment shows as a modal, and none is set up twice.
        if (showingAsModal) return
        if (binding.adView.adHasBeenSetup) return
        binding.adView.setup(
            team = viewModel.fantasyTeam,
            page = AdPage.Scoreboard,
            pageViewGuid = trackingSpec?.pageViewGuid,
            pref = viewModel.fantasySharedPref
        )
    }

    private fun loadUrl(url: String) {
        // The indicator is shown at once, before the WebView reports that the page has started.
        showLoadingIndicator(true)
        binding.webview.loadUrl(url)
    }

    private fun showLoadingIndicator(show: Boolean) {
        _binding?.progress?.visibility = if (show) View.VISIBLE else View.GONE
    }

    // Exposed to the scoreboard page's JavaScript as "Android"
    inner class ScoreboardWebAppInterface {
        /**
         * JavaScript bridge methods run on a WebView thread, not the main thread, so the work is
         * launched in lifecycleScope, which runs on the main thread. There the matchup is selected
         * before the fragment navigates up.
         */
        @JavascriptInterface
        fun showMatchup(matchupId: String, scoringPeriod: String) {
            lifecycleScope.launch {
                viewModel.selectMatchup(matchupId, scoringPeriod)
                navigateUp()
            }
        }
    }
}
