/*
 * Shows the Gametracker web page for one fantasy team's game and period in a WebView, with a
 * pull-to-refresh spinner that follows page loading. newInstance stores the arguments, and
 * onCreate copies them into fields. onCreateView inflates the binding and applies dark mode.
 * onViewCreated sets up JavaScript, the "Android" bridge and the WebViewClient, and onStart loads
 * the URL that buildGametrackerUrl makes from those fields. Client callbacks can arrive after the
 * view is gone, so they check isFragmentAvailable before touching the binding. Page script calls
 * WebAppInterface, which switches to the UI thread to open the player profile or pro scores
 * screens.
 */
package com.renvivex.sports.fantasy.ui.gametracker

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.FragmentGametrackerBinding
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.profile.PlayerProfileActivity
import com.renvivex.sports.fantasy.ui.proscores.ProScoresActivity
import com.renvivex.sports.fantasy.util.ActivityUtils
import com.renvivex.sports.fantasy.util.AdUtil
import com.renvivex.sports.fantasy.util.FantasySharedPref
import com.renvivex.sports.fantasy.web.WebUtil
import com.orhanobut.logger.Logger

import java.util.Locale

class GameTrackerFragment : Fragment() {
    /**
     * Non-null only from onCreateView until onDestroyView; binding throws outside that window.
     */
    private var _binding: FragmentGametrackerBinding? = null
    private val binding get() = _binding!!

    /**
     * buildGametrackerUrl dereferences this with !! for leagueId and leagueType, so a team must be
     * supplied before onStart loads the page.
     */
    private var mMyTeam: MyFantasyTeam? = null
    var mIsMyTeamMatchup = false
    var mGameId: String? = null
    var mPeriod: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Get arguments
        val args = arguments ?: Bundle.EMPTY
        mMyTeam = args.getParcelable("extra_my_fantasy_team")
        mIsMyTeamMatchup = args.getBoolean(ARG_IS_MYTEAM_MATCHUP, false)
        // getString also returns the default when newInstance stored a null, so a null game id
        // becomes "" and a null period becomes "0".
        mGameId = args.getString(ARG_GAME_TRACKER_ID, "")
        mPeriod = args.getString(ARG_PERIOD, "0")
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        _binding = FragmentGametrackerBinding.inflate(inflater, container, false)
        setupDarkMode()
        // Where the page draws nothing, the transparent background lets the container show
        // through.
        binding.webview.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.fantasy_app_transparent))
        return binding.root
    }

    /**
     * Registered in a property initializer, during construction, which registerForActivityResult
     * requires; the returned data goes to ActivityUtils.handlePlayerProfileResult.
     */
    private val startForPlayerProfileResult: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result: ActivityResult ->
        ActivityUtils.handlePlayerProfileResult(requireActivity(), result.data)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Turned on at once; onPageFinished or onReceivedError turns it off.
        showProgressIndicator(true)

        val webSettings = binding.webview.settings

        // Set default font size to 100%
        webSettings.textZoom = 100

        // Enable JavaScript
        webSettings.javaScriptEnabled = true

        // Add interface to control webpage
        binding.webview.addJavascriptInterface(WebAppInterface(), "Android")

        // Show the web page in WebView but not in a web browser
        binding.webview.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // if the activity is not available, just return false
                if (activity == null || isDetached) {
                    return false
                }

                val url = request?.url?.toString()
                // Only URLs containing "mobileGametrackerAdUnit" go to an external app. It returns
                // true when one handles the URL and false on ActivityNotFoundException, so the
                // WebView then loads the ad. Every other URL goes to super, which returns false
                // and keeps it in the WebView.
                return if (url?.contains("mobileGametrackerAdUnit") == true) {
                    // Open ad links outside of the web view
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                        true
                    } catch (e: ActivityNotFoundException) {
                        false
                    }
                } else {
                    super.shouldOverrideUrlLoading(view, request)
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

                // The page can start loading after onDestroyView, when touching the binding would
                // throw.
                if (!isFragmentAvailable) {
                    return
                }
                showProgressIndicator(true)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                if (!isFragmentAvailable) {
                    return
                }
                showProgressIndicator(false)
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)

                if (!isFragmentAvailable) {
                    return
                }

                // A null error is logged as code 0, and a null request URL as the string "null".
                WebUtil.logWebViewError(error?.errorCode ?: 0, error?.description.toString(), request?.url.toString())
                // Clears the spinner that onPageStarted or loadGameTracker turned on.
                // isFragmentAvailable also requires the view binding, so this runs only while the view exists.
                binding.refreshLayout?.isRefreshing = false  // Hide progress indicator on err
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                // Only logs the response; the spinner and page are left as they are.
                WebUtil.logWebViewHTTPError(request, errorResponse);
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // cancel() stops the load instead of going on past the certificate error.
                handler?.cancel()
                WebUtil.logWebViewSSLError(error)
                Logger.e(error.toString())
            }
        }

        setupRefreshLayout()
    }

    private fun setupDarkMode() {
        // Apply force dark to the web view according to the system night mode
        when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> {
                if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                    WebSettingsCompat.setForceDark(binding.webview.settings, WebSettingsCompat.FORCE_DARK_ON)
                }
                if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
                    WebSettingsCompat.setForceDarkStrategy(binding.webview.settings, WebSettingsCompat.DARK_STRATEGY_WEB_THEME_DARKENING_ONLY)
                }
            }
            Configuration.UI_MODE_NIGHT_NO, Configuration.UI_MODE_NIGHT_UNDEFINED -> {
                if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                    WebSettingsCompat.setForceDark(binding.webview.settings, WebSettingsCompat.FORCE_DARK_OFF)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupRefreshLayout() {
        // Pull-to-refresh rebuilds the whole URL through loadGameTracker rather than reloading the
        // current page.
        binding.refreshLayout?.setOnRefreshListener { loadGameTracker() }
    }

    override fun onStart() {
        super.onStart()
        // Runs every time the fragment starts again, so returning from another screen reloads the
        // page.
        loadGameTracker()
    }

    private fun loadGameTracker() {
        showProgressIndicator(true)

        val url = buildGametrackerUrl()
        binding.webview.loadUrl(url)
    }

    /**
     * Interface exposed to the Gametracker web page's JavaScript as "Android".
     */
    inner class WebAppInterface {
        @JavascriptInterface
        fun startPlayerProfile(playerId: String?) {
            Logger.d("startPlayerProfile: %s", playerId)
            _startPlayerProfile(playerId, 0)
        }

        @JavascriptInterface
        fun showPlayerProfileOdds(playerId: String?) {
            Logger.d("showPlayerProfileOdds: %s", playerId)
            // Identical to startPlayerProfile except that it passes starting tab index 5 instead
            // of 0.
            _startPlayerProfile(playerId, 5)
        }

        fun _startPlayerProfile(playerId: String?, startingTab: Int) {
            // Called from the "JavaBridge" thread, so the launch runs on the activity's UI thread.
            val hostActivity = activity ?: return
            hostActivity.runOnUiThread {
                if (!isAdded) return@runOnUiThread
                val intent = ActivityUtils.IntentBuilder(hostActivity, PlayerProfileActivity::class.java)
                        .myFantasyTeam(mMyTeam)
                        .playerId(playerId)
                        .startingTab(startingTab)
                        .build()

                // The profile's result comes back through startForPlayerProfileResult.
                startForPlayerProfileResult.launch(intent)
            }
        }

        @JavascriptInterface
        fun startPlayerGame(gameId: String?) {
            Logger.d("startPlayerGame: %s", gameId)

            // JavaScript interface calls arrive on the "JavaBridge" thread,
            // so the UI work runs on the parent activity's UI thread.
            activity!!.runOnUiThread {
                Logger.d("startPlayerGameId() - gameId : %s", gameId)
                val intent = ActivityUtils.IntentBuilder(activity, ProScoresActivity::class.java).myFantasyTeam(mMyTeam).build()
                // The game id and the true flag are added as plain extras after build().
                intent.putExtra("game_tracker_id", gameId)
                intent.putExtra("use_gametracker_pro_scores", true)

                startActivity(intent)
            }
        }

        /**
         * This method and the three below only log what the page reports.
         */
        @JavascriptInterface
        fun updatePsrValue(teamId: String?, psrValue: String?) {
            Logger.d("updatePsrValue: %s : %s", teamId, psrValue)
        }

        @JavascriptInterface
        fun updatePtsScore(teamId: String?, score: String?) {
            Logger.d("updatePtsValue: %s : %s", teamId, score)
        }

        @JavascriptInterface
        fun updateRankedScore(teamId: String?, score: String?) {
            Logger.d("updateRankedValue: %s : %s", teamId, score)
        }

        @JavascriptInterface
        fun updateRotoScore(teamId: String?, score: String?) {
            Logger.d("updateRotoValue: %s : %s", teamId, score)
        }
    }

    /**
     * Builds the Gametracker URL for the current league, sport, device size, game and period.
     * @return the URL with ad session and tracking parameters
     */
    private fun buildGametrackerUrl(): String {
        // Null or empty ids leave an empty path segment. For example, a null game id with period
        // "" on a phone gives ".../gametracker/phone//0?...".
        val gameTrackerId = if (mGameId.isNullOrEmpty()) "" else mGameId
        val period = if (mPeriod.isNullOrEmpty()) "0" else mPeriod
        // Lowercases with Locale.US, so "NFL" becomes "nfl" whatever the device locale; a missing
        // team or sport gives "".
        val sport = mMyTeam?.sport?.lowercase(Locale.US) ?: ""
        // The is_tablet_size resource boolean picks between the two device path values.
        val deviceSize = if (requireActivity().resources.getBoolean(R.bool.is_tablet_size)) DEVICE_TABLET else DEVICE_PHONE

        val fantasySharedPref = FantasySharedPref(requireContext())
        // Session and subsession ids come from the ad session that AdUtil reads from the raw
        // shared preferences.
        val adSession = AdUtil.getAdSession(fantasySharedPref.rawSharedPrefs)

        val paramsFormat = ""
        var url = String.format(Locale.US,
                "https://%s.%s.%s/scoring/gametracker/%s/%s/%s?session=%s&subsession=%s&type=%s&version=3.0&cssversion=1&no_ad=1",
                mMyTeam!!.leagueId, sport, "gamesite.example", deviceSize, gameTrackerId,
                period, adSession.sessionId, adSession.subSessionId, mMyTeam!!.leagueType)

        //not including this optional param for now
        if (!paramsFormat.isEmpty()) {
            url = String.format(Locale.US, "%s&%s", url, paramsFormat)
        }

        // The result is whatever url holds after this returns, so only a callback that runs before
        // the return changes it.
        WebUtil.appendAdobeTracking(url) { url = it }
        Logger.d("Constructed URL: %s", url)
        return url
    }

    private fun showProgressIndicator(show: Boolean) {
        // refreshLayout is nullable, so layouts without it skip the spinner; binding still throws
        // once the view is gone.
        binding.refreshLayout?.let {
            it.isRefreshing = show
        }
    }

    private val isFragmentAvailable: Boolean
        get() = activity != null && !isDetached && _binding != null

    companion object {
        val TAG = GameTrackerFragment::class.java.simpleName

        // Fragment argument keys
        private const val ARG_IS_MYTEAM_MATCHUP = "is_my_team_matchup"
        private const val ARG_GAME_TRACKER_ID = "game_tracker_id"
        private const val ARG_PERIOD = "period"

        // For Gametracker URL Device Size
        const val DEVICE_PHONE = "phone"
        const val DEVICE_TABLET = "tablet"

        /**
         * isMyTeamMatchup has a default but the parameters after it don't, so callers that leave
         * it out must name gameTrackerId and period.
         */
        fun newInstance(myFantasyTeam: MyFantasyTeam?, isMyTeamMatchup: Boolean = false,
                        gameTrackerId: String?, period: String?): GameTrackerFragment {
            val fragment = GameTrackerFragment()

            val args = Bundle()
            // This literal key must match the one onCreate reads.
            args.putParcelable("extra_my_fantasy_team", myFantasyTeam)
            args.putBoolean(ARG_IS_MYTEAM_MATCHUP, isMyTeamMatchup)
            args.putString(ARG_GAME_TRACKER_ID, gameTrackerId)
            args.putString(ARG_PERIOD, period)
            fragment.arguments = args

            return fragment
        }
    }
}
