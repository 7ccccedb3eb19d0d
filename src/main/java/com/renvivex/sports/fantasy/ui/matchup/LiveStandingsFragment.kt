/*
 * Shows a live standings web page in a WebView whose URL comes from a view model shared across the
 * matchup navigation graph. Each URL the view model emits while this fragment is at least started
 * is loaded, and a progress indicator stays visible from the start of each load until the page
 * first becomes visible. A lifecycle-observing tracker picks its tracking spec from the team's
 * scoring type, and it is asked to send each time the tab is shown. The view binding exists only
 * between onCreateView and onDestroyView.
 */
package com.renvivex.sports.fantasy.ui.matchup

import androidx.fragment.app.Fragment
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.databinding.FragmentLiveStandingsBinding
import com.renvivex.sports.fantasy.util.GameTrackerRankedLiveStandingsTrackingSpec
import com.renvivex.sports.fantasy.util.GameTrackerRotoLiveStandingsTrackingSpec
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.view.FantasyTabVisibilityListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class LiveStandingsFragment : Hilt_LiveStandingsFragment(), FantasyTabVisibilityListener {

    private var _binding: FragmentLiveStandingsBinding? = null
    /**
     * Throws if it is read outside the view's lifetime, so only code that runs while the view
     * exists should use it.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var fantasySharedPref: FantasySharedPref

    @set:Inject
    var fantasyTeam: FantasyTeam? = null

    val viewModel: GameTrackerViewModel by hiltNavGraphViewModels(R.id.matchup_nav_graph)

    /**
     * The spec lambda reads the team on each call. It returns a spec only for "ranked" or "roto"
     * scoring; any other value, or a null team, gives null.
     */
    private val tracker =
        TrackingHandler(this, false, {
            when (fantasyTeam?.scoring_type) {
                "ranked" -> {
                    GameTrackerRankedLiveStandingsTrackingSpec(fantasySharedPref, fantasyTeam)
                }
                "roto" -> {
                    GameTrackerRotoLiveStandingsTrackingSpec(fantasySharedPref, fantasyTeam)
                }
                else -> {
                    null
                }
            }
        })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the tracker so it receives this fragment's lifecycle events.
        lifecycle.addObserver(tracker)

        lifecycleScope.launch {
            // Collection runs only while the fragment is STARTED, which comes after onCreateView
            // and ends before onDestroyView, so loadUrl always finds a binding. On each restart
            // the flow is collected again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.liveStandingsUrl.collect {
                    loadUrl(it)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLiveStandingsBinding.inflate(inflater, container, false)
        setupWebview()
        return binding.root
    }

    private fun setupWebview() {
        binding.webview.apply {
            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = false
            // A transparent background lets the layout behind the WebView show through while a
            // page is loading.
            setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.fantasy_app_transparent))
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // Each navigation, including a redirect or link followed inside the page,
                    // shows the indicator again.
                    showLoadingIndicator(true)
                }

                override fun onPageCommitVisible(view: WebView?, url: String?) {
                    super.onPageCommitVisible(view, url)
                    // This hides the indicator as soon as the new content is drawn, rather than
                    // waiting for the page to finish loading.
                    showLoadingIndicator(false)
                }
            }
        }
    }

    // region Refresher
    internal fun loadUrl(newUrl: String) {
        // Shows the indicator at once, before the WebView reports onPageStarted.
        showLoadingIndicator(true)
        binding.webview.loadUrl(newUrl)
    }

    private fun showLoadingIndicator(visible: Boolean) {
        // The safe call makes this do nothing if a WebView callback arrives after the binding is
        // cleared.
        _binding?.progress?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view isn't kept while the fragment itself lives on.
        _binding = null
    }
    // endregion

    override fun onFragmentTabShown() {
        // Runs each time the tab is shown, so a repeat visit can send tracking again.
        tracker.trySendTrackingInfo()
    }

    override fun onFragmentTabHidden() {
        // No-op
    }

    companion object {
        @JvmStatic
        fun newInstance() = LiveStandingsFragment()
    }
}
