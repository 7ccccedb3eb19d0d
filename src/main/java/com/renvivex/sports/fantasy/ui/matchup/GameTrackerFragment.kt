/*
 * Hosts a game tracker web page in a WebView and reports analytics for whichever view that page
 * says it is showing. The view model is shared across the matchup navigation graph. onCreate
 * builds a TrackingHandler whose callback picks a tracking spec from the team's scoring type and
 * sets up the ad. It also starts three collectors, active only while the fragment is started, for
 * page URLs, loading state and events. onCreateView inflates the layout, configures the WebView
 * with a JavaScript bridge, and asks the view model to rebuild the URL. The page then calls that
 * bridge to navigate, report its team or matchup state, or switch matchup.
 */
package com.renvivex.sports.fantasy.ui.matchup

import androidx.fragment.app.Fragment
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.databinding.FragmentGametrackerBinding
import com.renvivex.sports.fantasy.ui.player.PlayerFragmentArgs
import com.renvivex.sports.fantasy.ui.player.PlayerProfileInfo
import com.renvivex.sports.fantasy.util.AdPage
import com.renvivex.sports.fantasy.util.FantasyWebViewClient
import com.renvivex.sports.fantasy.util.GameTrackerH2HLeagueMatchupTrackingSpec
import com.renvivex.sports.fantasy.util.GameTrackerH2HLeagueTeamTrackingSpec
import com.renvivex.sports.fantasy.util.GameTrackerH2HPointsMatchupTrackingSpec
import com.renvivex.sports.fantasy.util.GameTrackerH2HPointsTeamTrackingSpec
import com.renvivex.sports.fantasy.util.GameTrackerRankedTrackingSpec
import com.renvivex.sports.fantasy.util.GameTrackerRotoTrackingSpec
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.TrackingSpec
import com.renvivex.sports.fantasy.util.safeNavigate
import com.renvivex.sports.fantasy.view.FantasyTabVisibilityListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class GameTrackerFragment : Hilt_GameTrackerFragment(), FantasyTabVisibilityListener {

    /**
     * Injected through its setter and nullable, so the checks in onCreate must cope with a missing
     * team.
     */
    @set:Inject var fantasyTeam: FantasyTeam? = null
    /**
     * Scoped to matchup_nav_graph, so every fragment in that graph gets this same view model
     * instance.
     */
    val viewModel: GameTrackerViewModel by hiltNavGraphViewModels(R.id.matchup_nav_graph)
    private var _binding: FragmentGametrackerBinding? = null
    /**
     * Throws outside the onCreateView to onDestroyView window, which is why showProgressIndicator
     * checks _binding first.
     */
    internal val binding get() = _binding!!
    /**
     * Written by the page through trackState and reset on each new URL. For h2h scoring types it
     * selects the team spec over the matchup spec.
     */
    internal var showingH2HTeamView = false
    private var tracker: TrackingHandler? = null
    private var trackingSpec: TrackingSpec? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A ranked or roto team gives false. A null team gives true, because null != true.
        val ffConfigNeedsRefreshing = fantasyTeam?.isRankedOrRoto != true

        // The callback rebuilds the spec on every call, so it reflects the current value of
        // showingH2HTeamView.
        tracker = TrackingHandler(this, ffConfigNeedsRefreshing) {
            // Any other or null scoring type leaves the spec null, and the ad is then set up with
            // a null pageViewGuid.
            trackingSpec = when (fantasyTeam?.scoring_type) {
                "ranked" -> GameTrackerRankedTrackingSpec(viewModel.fantasySharedPref, viewModel.fantasyTeam)
                "h2hpts" -> {
                    if (showingH2HTeamView) GameTrackerH2HPointsTeamTrackingSpec(viewModel.fantasySharedPref, viewModel.fantasyTeam)
                    else GameTrackerH2HPointsMatchupTrackingSpec(viewModel.fantasySharedPref, viewModel.fantasyTeam)
                }
                "roto" -> GameTrackerRotoTrackingSpec(viewModel.fantasySharedPref, viewModel.fantasyTeam)
                "h2hcats" -> {
                    if (showingH2HTeamView) GameTrackerH2HLeagueTeamTrackingSpec(viewModel.fantasySharedPref, viewModel.fantasyTeam)
                    else GameTrackerH2HLeagueMatchupTrackingSpec(viewModel.fantasySharedPref, viewModel.fantasyTeam)
                }
                else -> null
            }
            // This must come after the assignment above because setupAd reads trackingSpec. It
            // also reads binding, which exists only while the view does.
            setupAd()
            trackingSpec
        }

        // Listen for game tracker url
        lifecycleScope.launch {
            // repeatOnLifecycle cancels the collector below STARTED and relaunches it on the next
            // start, so these collectors never run while the fragment is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.gameTrackerUrl.collect {
                    showProgressIndicator(true)
                    binding.webview.loadUrl(it)
                    // Each newly loaded page counts as the matchup view until the page reports a
                    // team state.
                    showingH2HTeamView = false
                }
            }
        }

        // Listen for loading state
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loadingState.collect {
                    showProgressIndicator(it)
                }
            }
        }

        // Listen for game tracker events (actions that need to be taken)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.gameTrackerEvents.collect { handleEvent(it) }
            }
        }

        // Register the tracker as a lifecycle observer.
        tracker?.let {
            // The observer is added once per fragment instance and removed in onDestroy.
            lifecycle.addObserver(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGametrackerBinding.inflate(inflater, container, false)

        setupWebview()
        // Runs on every view creation, so a recreated WebView gets a URL requested after it has
        // been configured.
        viewModel.rebuildGameTrackerUrl()

        return binding.root
    }

    //region UI SETUP

    override fun onStart() {
        super.onStart()
        viewModel.forceRefreshIfNeeded()
    }

    // endregion

    //region WEBVIEW SETUP

    private fun setupWebview() {
        binding.webview.apply {
            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = false

            // Keeps the WebView background transparent.
            setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.fantasy_app_transparent))

            settings.apply {
                javaScriptEnabled = true
            }

            // Page scripts reach the bridge under the name Android. Only its @JavascriptInterface
            // methods are callable.
            addJavascriptInterface(GameTrackerWebAppInterface(), "Android")
            webViewClient = object: FantasyWebViewClient(requireContext()) {

                override fun willOverrideUrlLoadingIfUnhandled(
                    webview: WebView?,
                    url: String?
                ): Boolean {
                    // Return false to allow unhandled urls to load.
                    return false
                }

                override fun handlePlayerProfile(webview: WebView, playerId: String?, teamAbbr: String?) {
                    goToPlayerProfile(playerId, teamAbbr)
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // The spinner is shown as soon as navigation starts and hidden once the first
                    // content is visible.
                    showProgressIndicator(true)
                }

                override fun onPageCommitVisible(view: WebView?, url: String?) {
                    super.onPageCommitVisible(view, url)
                    showProgressIndicator(false)
                    viewModel.notifyContentLoaded()
                }
            }
        }
    }
    
    // endregion

    //region EVENT HANDLING

    internal fun handleEvent(event: GameTrackerEvent?) {
        // Only Reload is acted on. Any other event is ignored and left uncleared.
        if (event is GameTrackerEvent.Reload) {
            binding.webview.reload()
            viewModel.clearEvents()
        }
    }

    internal fun goToTeamsMenu() {
        val action = MatchupFragmentDirections.actionShowGameTrackerTeamsMenu()
        findNavController().safeNavigate(action)
    }

    //endregion

    // region PRIVATE METHODS

    internal fun goToPlayerProfile(playerId: String?, teamAbbr: String?) {
        // Packs the player id and team abbreviation into the player screen's argument bundle.
        val arguments = PlayerFragmentArgs(PlayerProfileInfo.buildPlayerProfileInfo(playerId, teamAbbr)).toBundle()
        findNavController().safeNavigate(R.id.action_showPlayerFragment, arguments)
    }

    internal fun showProgressIndicator(show: Boolean) {
        // Page callbacks and collectors can arrive after onDestroyView, so a missing view makes
        // this a no-op instead of a crash.
        if (_binding == null) return
        binding.progress.visibility = if (show) View.VISIBLE else View.GONE
    }

    // endregion

    //region JAVASCRIPT INTERFACE

    inner class GameTrackerWebAppInterface {

        /**
         * Generates a one-argument overload, so the page can call startPlayerProfile with only a
         * player id.
         */
        @JvmOverloads
        @android.webkit.JavascriptInterface
        fun startPlayerProfile(playerId: String?, teamAbbr: String? = null) {
            // Bridge methods run on a WebView background thread, so navigation is posted to the
            // main thread.
            CoroutineScope(Dispatchers.Main).launch {
                goToPlayerProfile(playerId, teamAbbr)
            }
        }

        @android.webkit.JavascriptInterface
        fun showTeamMenu() {
            CoroutineScope(Dispatchers.Main).launch {
                goToTeamsMenu()
            }
        }

        @android.webkit.JavascriptInterface
        fun trackState(state: String?) {
            // Only the exact string "team" selects the team view. Null or any other value, such as
            // "matchup", selects the matchup view. The tracker then resends, so its callback
            // builds the matching spec.
            showingH2HTeamView = state == TRACK_STATE_TEAM
            tracker?.trySendTrackingInfo()
        }

        @android.webkit.JavascriptInterface
        fun updateMatchup(matchupId: String?, scoringPeriod: String?) {
            // Unlike the navigation methods, this runs directly on the bridge thread.
            viewModel.updateMatchup(matchupId, scoringPeriod)
        }
    }

    // endregion

    private fun setupAd() {
        // Tracking callbacks can fire repeatedly, and this guard keeps the ad from being set up
        // more than once.
        if (binding.adView.adHasBeenSetup) {
            return
        }

        binding.adView.setup(
            viewModel.fantasyTeam,
            AdPage.GameTracker,
            trackingSpec?.pageViewGuid,
            viewModel.fantasySharedPref
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding releases the view hierarchy while the fragment itself may live on.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stop the tracker observing the lifecycle once the fragment is gone; onCreate, which
        // added it, does not run again when the view is recreated.
        tracker?.let {
            lifecycle.removeObserver(it)
        }
    }

    /**
     * Resends tracking each time this tab becomes visible, using the current spec choice.
     */
    override fun onFragmentTabShown() {
        tracker?.trySendTrackingInfo()
    }

    override fun onFragmentTabHidden() { }

    companion object {

        private const val TRACK_STATE_MATCHUP = "matchup"
        /**
         * The value the page passes to trackState to indicate the team view.
         */
        private const val TRACK_STATE_TEAM = "team"

        @JvmStatic
        fun newInstance(): GameTrackerFragment {
            return GameTrackerFragment()
        }
    }
}
