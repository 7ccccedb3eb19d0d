/*
 * Main screen of the app: onCreate sets up the window, applies any team and destination carried by
 * a notification intent, builds the navigation graph, fetches remote config, starts a lobby load
 * and may open the what's-new pages. The view model holds the selected fantasy team and pending
 * deeplink destination across recreation, while the injected preference stores hold cached teams,
 * login state and lobby data. Public methods wrap navigation actions and WorkManager jobs; lobby
 * work uses one string as both unique work name and tag, so enqueueing and cancelling refer to the
 * same job.
 */
package com.renvivex.sports.fantasy.ui

import androidx.appcompat.app.AppCompatActivity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkRequest
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.GlobalSharedPref
import com.renvivex.sports.fantasy.MainNavGraphDirections
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.databinding.ActivityMainBinding
import com.renvivex.sports.fantasy.ui.lobby.LobbyPref
import com.renvivex.sports.fantasy.ui.lobby.LobbyViewModel
import com.renvivex.sports.fantasy.ui.whatsnew.WhatsNewFragment
import com.renvivex.sports.fantasy.ui.whatsnew.WhatsNewPageData
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.FantasyViewUtils
import com.renvivex.sports.fantasy.util.Logger
import com.renvivex.sports.fantasy.util.PrivacyUtil
import com.renvivex.sports.fantasy.util.RedesignUtils
import com.renvivex.sports.fantasy.util.addMarginForStatusBar
import com.renvivex.sports.fantasy.util.safeNavigate
import com.renvivex.sports.fantasy.view.FantasyToastHandler
import com.renvivex.sports.fantasy.view.ToastInfo
import com.renvivex.sports.fantasy.worker.AudienceManagerUpdateWorker
import com.renvivex.sports.fantasy.worker.FMSUpdateWorker
import com.renvivex.sports.fantasy.worker.LobbyWorker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Toasts requested through FantasyToastHandler are drawn by the toast view in this activity's own
 * layout.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity(), FantasyToastHandler {

    /**
     * Activity-scoped, so the selected team and pending destination survive configuration changes.
     */
    private val mainViewModel: MainViewModel by viewModels()

    /**
     * Injected fields are assigned during super.onCreate, so reading them before that call throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var fantasySharedPref: FantasySharedPref

    @Inject
    lateinit var globalSharedPref: GlobalSharedPref

    @Inject
    lateinit var lobbyPref: LobbyPref

    /**
     * Both are assigned in onCreate; showToast or any navigation helper called before then throws.
     */
    private lateinit var navController: NavController
    private lateinit var binding: ActivityMainBinding

    var myFantasyTeam: FantasyTeam?
        get() = mainViewModel.myFantasyTeam
        set(value) {
            // Assigning null does nothing, so the current selection cannot be cleared through this
            // property.
            value?.let { mainViewModel.selectFantasyTeam(it) }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen library requires this call before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        // Content draws behind the system bars, which is why the toast gets a status-bar margin
        // below.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // A non-null bundle means the activity is being recreated and this intent was already
        // applied, so it is not re-applied.
        if (savedInstanceState == null) updateFantasyTeamFromIntent(intent)
        setOrientationOverride()

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toast.addMarginForStatusBar(64f)

        // Runs after setContentView and before the nav graph is set.
        PrivacyUtil.showBannerIfNeeded(this, supportFragmentManager)

        // The cast throws if the layout has no NavHostFragment under this id.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.findNavController()
        val inflater = navController.navInflater
        val navGraph = inflater.inflate(R.navigation.main_nav_graph)
        navController.setGraph(navGraph, null)

        initFirebaseConfig()
        // Create the activity-scoped lobby view model up front
        ViewModelProvider(this)[LobbyViewModel::class.java]
        requestLobby()
        // Must follow setGraph, because it may navigate to the what's-new destination.
        checkForNewFeatures()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent is not called, so the intent property keeps the intent that first created the
        // activity.
        updateFantasyTeamFromIntent(intent)
    }

    private fun updateFantasyTeamFromIntent(intent: Intent) {
        val partialFantasyTeam = IntentCompat.getParcelableExtra(intent, EXTRA_PARTIAL_FANTASY_TEAM, FantasyTeam::class.java)
        if (partialFantasyTeam != null) {
            // Only leagueId and sport are matched, and the first match wins. With leagueId 42 and
            // sport "nfl" and no such cached team, the method returns and neither the team nor the
            // destination changes.
            val fantasyTeam = FantasyDataUtils.getUserFantasyTeamsFromCache(fantasySharedPref)
                .find { it.leagueId == partialFantasyTeam.leagueId && it.sport == partialFantasyTeam.sport }
                ?: return

            fantasySharedPref.setFantasyTeam(fantasyTeam)
            // Null when the notification carried no destination; that null is still passed on.
            val destination = IntentCompat.getSerializableExtra(intent, EXTRA_GO_TO_SCREEN, DeeplinkDestination::class.java)
            mainViewModel.setDeeplinkDestination(destination)
        }
    }

    private fun setOrientationOverride() {
        // Phones are locked to portrait, tablets follow the sensor
        requestedOrientation = if (FantasyViewUtils.isTablet(this)) {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    private fun initFirebaseConfig() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // One hour is 3600 seconds: fetches within that interval are served from the cached
        // config. Each fetch may take up to 30 seconds.
        val cacheExpirationSecs = TimeUnit.HOURS.toSeconds(1)
        val configs = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(cacheExpirationSecs)
            .setFetchTimeoutInSeconds(30)
            .build()
        // The settings task is not awaited; fetchAndActivate is issued immediately after it.
        remoteConfig.setConfigSettingsAsync(configs)
        remoteConfig.fetchAndActivate().addOnSuccessListener { _ ->
            val moreApps = remoteConfig.getValue("menuSettingsAndroid").asString()
            saveMoreAppsToCache(moreApps)

            val refreshAdAfter = remoteConfig.getValue("ad_refresh_max").asLong()
            fantasySharedPref.setAdRefreshMax(refreshAdAfter)

            // Must match the 613 used in checkForNewFeatures. With a remote minimum of 614 the
            // alert appears; with 613 it does not.
            val mainAppVersion = 613L
            val minSupportedAppVersion = remoteConfig.getValue("android_min_supported_version").asLong()
            // The listener can fire after the activity is closing, and showing a dialog then would
            // fail.
            if (minSupportedAppVersion > mainAppVersion && !isFinishing && !isDestroyed) {
                showVersionNotSupportedAlert()
            }
        }.addOnCanceledListener {
            Logger.d("FirebaseRemoteConfig setup canceled")
        }.addOnFailureListener {
            Logger.d("FirebaseRemoteConfig setup failed: ${it.message}")
        }
    }

    /**
     * Both branches store the argument unchanged; null explicitly clears the stored value.
     */
    private fun saveMoreAppsToCache(moreApps: String?) {
        Logger.d("@#@ -- moreApps: $moreApps")
        if (moreApps == null) {
            lobbyPref.setMoreAppsJson(null)
            return
        }

        lobbyPref.setMoreAppsJson(moreApps)
    }

    private fun showVersionNotSupportedAlert() {
        // No buttons and no cancel, so back presses and outside taps cannot dismiss it, blocking
        // further use.
        MaterialAlertDialogBuilder(this)
            .setCustomTitle(
                RedesignUtils.createDialogCustomTitleViewWithOptionalCaption(
                    this,
                    titleResId = R.string.version_not_supported_title
                )
            )
            .setMessage(R.string.version_not_supported_message)
            .setCancelable(false)
            .show()
    }

    private fun checkForNewFeatures() {
        val previousKnownVersionCode = globalSharedPref.getPreviousVersionCode()
        // 613 is the build version code of the current version
        if (previousKnownVersionCode < 613) {
            // Stored before checking for content, so each upgrade is checked only once. Upgrading
            // from 600 stores 613; next launch 613 < 613 is false and nothing is shown.
            globalSharedPref.setPreviousVersionCode(613)
            if (WhatsNewFragment.hasWhatsNewToShow(previousKnownVersionCode)) {
                // Five pages, each with separate phone and tablet images.
                val screens = arrayOf(
                    WhatsNewPageData(R.drawable.whats_new_screen1, R.drawable.whats_new_screen1_tablet,
                        getString(R.string.whats_new_screen1_title), getString(R.string.whats_new_screen1_desc)),

                    WhatsNewPageData(R.drawable.whats_new_screen2, R.drawable.whats_new_screen2_tablet,
                        getString(R.string.whats_new_screen2_title), getString(R.string.whats_new_screen2_desc)),

                    WhatsNewPageData(R.drawable.whats_new_screen3, R.drawable.whats_new_screen3_tablet,
                        getString(R.string.whats_new_screen3_title), getString(R.string.whats_new_screen3_desc)),

                    WhatsNewPageData(R.drawable.whats_new_screen4, R.drawable.whats_new_screen4_tablet,
                        getString(R.string.whats_new_screen4_title), getString(R.string.whats_new_screen4_desc)),

                    WhatsNewPageData(R.drawable.whats_new_screen5, R.drawable.whats_new_screen5_tablet,
                        getString(R.string.whats_new_screen5_title), getString(R.string.whats_new_screen5_desc)),
                )

                navController.safeNavigate(MainNavGraphDirections.actionShowWhatsNew(screens))
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp()
    }

    fun showLobby() {
        navController.safeNavigate(R.id.action_showLobby)
    }

    fun showLogin(continueToCreateLeague: Boolean = false,
                  createLeagueSport: String? = null,
                  createLeagueType: String? = null) {
        // The create-league arguments let login continue straight into league creation.
        val directions = MainNavGraphDirections.actionShowLogin(
            continueToCreateLeague = continueToCreateLeague,
            createLeagueSport = createLeagueSport,
            createLeagueType = createLeagueType
        )
        navController.safeNavigate(directions)
    }

    fun showSignUp(continueToCreateLeague: Boolean = false,
                   createLeagueSport: String? = null,
                   createLeagueType: String? = null) {
        val directions = MainNavGraphDirections.actionShowSignUp(
            continueToCreateLeague = continueToCreateLeague,
            createLeagueSport = createLeagueSport,
            createLeagueType = createLeagueType
        )
        navController.safeNavigate(directions)
    }

    fun showCreateLeague(sport: String, leagueType: String) {
        val directions = MainNavGraphDirections.actionShowCreateLeague(sport, leagueType)
        navController.safeNavigate(directions)
    }

    fun requestLobby(forceRefresh: Boolean = false) {
        val inputData = Data.Builder()
            .putBoolean("force-refresh", forceRefresh)
            .build()
        // Requires a connected network, so while offline the job waits instead of running.
        val workRequest = OneTimeWorkRequestBuilder<LobbyWorker>()
            .addTag("lobby-worker")
            .setInputData(inputData)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .build()
        // With KEEP, a pending or running lobby job makes this request a no-op, including one with
        // forceRefresh true.
        WorkManager.getInstance(applicationContext)
            .enqueueUniqueWork("lobby-worker", ExistingWorkPolicy.KEEP, workRequest)
    }

    fun cancelLobbyRequest() {
        // Uses the tag, which matches the unique work name used in requestLobby.
        WorkManager.getInstance(applicationContext).cancelAllWorkByTag("lobby-worker")
    }

    fun doLogout() {
        // Must run before clearUserCredentials: clearLobby returns early when logged out, so
        // reversing the order would skip the lobby cleanup.
        clearLobby()
        clearUserCredentials()
        // Not unique and unconstrained, so each logout enqueues another run.
        WorkManager.getInstance(this).enqueue(OneTimeWorkRequest.from(FMSUpdateWorker::class.java))
        PrivacyUtil.updatePrivacyProfile(fantasySharedPref)
        mainViewModel.clearNotificationRegistrations()
    }

    fun clearUserCredentials() {
        // Does nothing for a logged-out user, so a repeated logout enqueues no second audience
        // update.
        if (!fantasySharedPref.isUserLoggedIn) return

        // Read before the credentials are cleared, so the worker gets the value held at logout.
        val miid = fantasySharedPref.prefUserDetailsMiid
        fantasySharedPref.clearLoginCredentials()

        val updateAudienceManagerWorkerInputData = AudienceManagerUpdateWorker.createInputData(miid, false)
        val audienceUpdateRequest: WorkRequest =
            OneTimeWorkRequest.Builder(AudienceManagerUpdateWorker::class.java)
                .setInputData(updateAudienceManagerWorkerInputData)
                .build()

        WorkManager.getInstance(this).enqueue(audienceUpdateRequest)
    }

    fun clearLobby() {
        // Skipped when logged out, so cached scores persist in that state.
        if (!fantasySharedPref.isUserLoggedIn) return

        WorkManager.getInstance(applicationContext).cancelAllWorkByTag("lobby-worker")
        lobbyPref.clearMyScores()
    }

    override fun showToast(toastInfo: ToastInfo) {
        // Throws if called before onCreate has assigned binding.
        binding.toast.show(toastInfo)
    }

    companion object {
        /**
         * Private keys; only createIntentForNotification writes them and only
         * updateFantasyTeamFromIntent reads them.
         */
        private const val EXTRA_PARTIAL_FANTASY_TEAM = "extra_partial_fantasy_team"
        private const val EXTRA_GO_TO_SCREEN = "extra_go_to_screen"

        /**
         * The team goes in as a Parcelable and the destination as a Serializable, matching how
         * updateFantasyTeamFromIntent reads them back; only leagueId and sport of the team are
         * used there.
         */
        fun createIntentForNotification(context: Context, partialFantasyTeam: FantasyTeam, goToScreen: DeeplinkDestination?): Intent {
            return Intent(context, MainActivity::class.java).apply {
                putExtra(EXTRA_PARTIAL_FANTASY_TEAM, partialFantasyTeam)
                putExtra(EXTRA_GO_TO_SCREEN, goToScreen)
            }
        }
    }
}
