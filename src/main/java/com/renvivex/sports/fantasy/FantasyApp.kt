/*
 * Application class that starts the app's SDKs in a fixed order on launch. It sets up privacy and
 * push first, starts analytics only when PrivacyUtil allows it, and starts ad engines and the
 * advertising-id lookup on IO coroutines that finish after onCreate returns. It then picks a
 * fallback league, applies the stored theme, clears Glide caches and registers
 * ActivityLifecycleEvents. The injected FantasySharedPref is the shared state these steps read and
 * write. ActivityLifecycleEvents counts started activities and uses that count to switch
 * selected-league notifications through the provider that setupPush installs.
 */
package com.renvivex.sports.fantasy

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AppCompatDelegate
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.adobe.marketing.mobile.Analytics
import com.adobe.marketing.mobile.Audience
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.InvalidInitException
import com.adobe.marketing.mobile.Lifecycle
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.Signal
import com.adobe.marketing.mobile.UserProfile
import com.adsbynimbus.Nimbus
import com.amazon.device.ads.AdRegistration
import com.bumptech.glide.Glide
import com.renvivex.sports.fantasy.dagger.AppComponent
import com.renvivex.sports.fantasy.dagger.AppModule
import com.renvivex.sports.fantasy.dagger.DaggerAppComponent
import com.renvivex.sports.fantasy.push.FantasyNotificationProvider
import com.renvivex.sports.fantasy.push.PushNotificationReceiver
import com.renvivex.sports.fantasy.util.BaseTrackingSpec
import com.renvivex.sports.fantasy.util.Logger
import com.renvivex.sports.fantasy.util.PrivacyUtil
import com.renvivex.sports.fantasy.util.TaboolaUtils
import com.renvivex.sports.fantasy.util.refreshAdSession
import com.renvivex.sports.fantasy.worker.AudienceManagerUpdateWorker
import com.renvivex.sports.fantasy.worker.FMSUpdateWorker
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.UAirship

import dagger.hilt.android.HiltAndroidApp

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltAndroidApp(Application::class)
class FantasyApp : Hilt_FantasyApp(), Configuration.Provider {
    /**
     * Hilt injects this during super.onCreate(), so nothing may read it before that call.
     */
    @Inject lateinit var fantasySharedPref: FantasySharedPref
    /**
     * Handed to WorkManager by getWorkManagerConfiguration, so workers such as FMSUpdateWorker are
     * built through Hilt.
     */
    @Inject lateinit var workerFactory: HiltWorkerFactory

    // The older screens' Dagger graph; their view models fill themselves with inject(this).
    val appComponent: AppComponent by lazy { DaggerAppComponent.builder().appModule(AppModule(this)).build() }

    override fun onCreate() {
        super.onCreate()

        //~~ SETUP PRIVACY/CMP ~~
        setupPrivacy()

        //~~ SETUP PUSH ~~
        setupPush(this)

        // OTHER 3RD PARTY SDKS
        if (PrivacyUtil.areAnalyticsSdksEnabled()) {
            // When analytics SDKs are disabled, this whole step is skipped: no Adobe extensions,
            // no AudienceManagerUpdateWorker and no markAdobeInitialized call.
            setupOmnitureAndAudienceManager(this)
        }

        //~~ SETUP AD ENGINE ~~
        setupAds()

        //~~~ get AdvertisingID
        setupAdvertisingIdAndTracking()

        // fall back to a placeholder league and sport when none is stored
        if (fantasySharedPref.currentLeagueId == null) {
            fantasySharedPref.currentLeagueId = "dummy-league"
            // Only the league id is checked, so a stored id with no sport leaves currentSport as
            // it is.
            fantasySharedPref.currentSport = "football"
        }

        setAppTheme()

        // Runs on every launch and empties both Glide's memory cache and its disk cache.
        clearImageCaches()

        // toggles league notifications as activities start and stop
        registerActivityLifecycleCallbacks(ActivityLifecycleEvents())
    }

    private fun setupPrivacy() {
        PrivacyUtil.initializePrivacySdk(this, fantasySharedPref)
    }

    /**
     * Everything here runs on an IO coroutine, so onCreate does not wait for it. The single
     * under-18 check both skips Amazon registration and sets Nimbus.COPPA, so an under-18 user
     * gets no Amazon registration and COPPA set to true.
     */
    private fun setupAds() {
        CoroutineScope(Dispatchers.IO).launch {
            MobileAds.initialize(this@FantasyApp)

            val userUnder18 = PrivacyUtil.isUserUnder18(fantasySharedPref)
            if (!userUnder18) {
                val appId = "YOUR_AMAZON_APP_KEY"
                AdRegistration.getInstance(appId, this@FantasyApp)
                AdRegistration.useGeoLocation(true);
            }

            // start nimbus
            Logger.d("@#@ -- init Nimbus")
            Nimbus.initialize(
                this@FantasyApp,
                "YOUR_NIMBUS_PUBLISHER_KEY",
                "YOUR_NIMBUS_API_KEY"
            )
            // Forwards every Nimbus message to Logger with a prefix, and the first callback
            // argument is ignored.
            Nimbus.addLogger { _, message -> Logger.d("@#@ -- nimbus --> $message") }

            Nimbus.COPPA = userUnder18

            // initializes the Taboola Ad SDK
            TaboolaUtils.initialize()
        }
    }

    /**
     * The advertising id is read only when Play Services reports SUCCESS. Otherwise the info stays
     * null and the stored prefs are left unchanged. Any exception is logged and swallowed. In
     * every case FMSUpdateWorker is enqueued after the lookup, so it is queued only once any id
     * has been stored.
     */
    private fun setupAdvertisingIdAndTracking() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                var advertisingIdInfo: AdvertisingIdClient.Info? = null
                if (
                    GoogleApiAvailability
                        .getInstance()
                        .isGooglePlayServicesAvailable(this@FantasyApp)
                    == ConnectionResult.SUCCESS) {
                    // getAdvertisingIdInfo blocks and must not run on the main thread, which is
                    // why this coroutine uses the IO dispatcher.
                    advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(applicationContext)
                }

                advertisingIdInfo?.let {
                    fantasySharedPref.setAdvertisingId(it.id)
                    fantasySharedPref.setLimitAdTracking(it.isLimitAdTrackingEnabled)
                }

            } catch (e: Exception) {
                Logger.d("Failed to get advertising info: ${e.message}")
            }

            // once we get id, we can update FMS...
            WorkManager.getInstance(this@FantasyApp)
                .enqueue(OneTimeWorkRequest.from(FMSUpdateWorker::class.java))
        }
    }

    /**
     * All extensions are registered before MobileCore.start, and the app id is configured inside
     * the start callback. If InvalidInitException is thrown it is only logged, and the audience
     * worker is still enqueued and markAdobeInitialized is still called.
     */
    private fun setupOmnitureAndAudienceManager(context: Context) {
        Logger.d("@SdksInit - setupOmnitureAndAudienceManager")
        MobileCore.setApplication(this)

        try {
            Analytics.registerExtension()
            Identity.registerExtension()
            Lifecycle.registerExtension()
            Signal.registerExtension()
            UserProfile.registerExtension()
            Audience.registerExtension()

            MobileCore.start {
                MobileCore.configureWithAppID("YOUR_ADOBE_LAUNCH_APP_ID")
            }
        } catch (e: InvalidInitException) {
            Logger.d("Adobe Analytics failed on init: $e")
        }

        // Update audience manager
        WorkManager
            .getInstance(context)
            .enqueue(OneTimeWorkRequest.from(AudienceManagerUpdateWorker::class.java))

        PrivacyUtil.markAdobeInitialized()
    }

    /**
     * takeOff must come before UAirship.shared() is used below. The options built from
     * airshipconfig.properties, with analytics disabled, are passed only to
     * FantasyNotificationProvider.
     */
    private fun setupPush(context: Context) {
        Logger.d("@SdksInit - setupPush")
        // Take off
        UAirship.takeOff(context.applicationContext as Application)

        val options =
            AirshipConfigOptions.newBuilder()
                .applyProperties(context, "airshipconfig.properties")
                .setAnalyticsEnabled(false)
                .build()

        with(UAirship.shared()) {
            // Set a custom FantasyNotificationProvider to support notification constraints in
            // that provider
            pushManager.notificationProvider = FantasyNotificationProvider(context, options)

            // You can also use the PushNotificationReceiver to handle push callbacks.
            PushNotificationReceiver(context.applicationContext as Application).also {
                pushManager.notificationListener = it
                pushManager.addPushListener(it)
                channel.addChannelListener(it)
            }

            permissionsManager.addOnPermissionStatusChangedListener { permission, status ->
                Logger.d("Notification permission: $permission    status: $status")
            }
        }

        // Runs after the provider and listeners are attached.
        PrivacyUtil.updateNotificationPrivacy(fantasySharedPref)
    }

    /**
     * Passes the inverted flag to disableSelectedLeagueNotifications. Because of the as? cast,
     * nothing happens when the installed provider is not a FantasyNotificationProvider.
     */
    private fun setNotificationsEnabled(notificationsEnabled: Boolean) {
        Logger.d("@#@ - UAirship -- notificationsEnabled: $notificationsEnabled")
        (UAirship.shared().pushManager.notificationProvider as? FantasyNotificationProvider?)?.disableSelectedLeagueNotifications(
            !notificationsEnabled)
    }

    /**
     * Compares the stored theme with the localized light and dark strings. Any other value, null
     * included, falls back to following the system setting.
     */
    fun setAppTheme() {
        val theme = fantasySharedPref.theme
        val light = getString(R.string.account_theme_light)
        val dark = getString(R.string.account_theme_dark)
        if (theme == light) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        } else if (theme == dark) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }

    fun clearImageCaches() {
        // Glide's clearMemory must run on the main thread, and clearDiskCache must not, so the two
        // clears use separate dispatchers.
        CoroutineScope(Dispatchers.Main).launch {
            Glide.get(this@FantasyApp).clearMemory()
        }
        CoroutineScope(Dispatchers.IO).launch {
            // This must be called on a background thread.
            Glide.get(this@FantasyApp).clearDiskCache()
        }
    }

    /**
     * Through Configuration.Provider, WorkManager takes this configuration so it uses the Hilt
     * worker factory.
     */
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().setWorkerFactory(workerFactory).build()

    inner class ActivityLifecycleEvents : ActivityLifecycleCallbacks {
        // Example: A starts (1), B starts (2), A stops (1) and notifications stay suppressed, then
        // B stops (0) and they are re-enabled.
        private var startedActivityCount = 0

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        // Each start suppresses selected-league notifications; they are re-enabled only once the
        // last started activity stops.
        override fun onActivityStarted(activity: Activity) {
            startedActivityCount++
            setNotificationsEnabled(false)
            // Called on every activity start, not only the first one.
            refreshAdSession(fantasySharedPref)
        }
        override fun onActivityResumed(activity: Activity) {
            // The Adobe lifecycle start and pause are sent only while canUseAdobe holds, and a
            // fresh tracking map is built on each resume.
            if (PrivacyUtil.canUseAdobe()) {
                MobileCore.setApplication(this@FantasyApp)
                MobileCore.lifecycleStart(BaseTrackingSpec(fantasySharedPref).trackingMap)
            }
        }
        override fun onActivityPaused(activity: Activity) {
            if (PrivacyUtil.canUseAdobe()) {
                MobileCore.lifecyclePause()
            }
        }
        override fun onActivityStopped(activity: Activity) {
            startedActivityCount--
            if (startedActivityCount <= 0) {
                // Clamps the count at zero so a stop with no matching start cannot drive it
                // negative.
                startedActivityCount = 0
                setNotificationsEnabled(true)
            }
        }
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    companion object {
        /**
         * Casts applicationContext, so this throws ClassCastException when the application is not
         * a FantasyApp.
         */
        fun from(context: Context): FantasyApp = context.applicationContext as FantasyApp
    }
}
