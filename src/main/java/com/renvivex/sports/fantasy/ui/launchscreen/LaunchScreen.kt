/*
 * Startup activity that fetches remote configuration, may start the survey SDK, stores a sport
 * order and asks for coarse location before moving to the next screen. Control runs as a chain.
 * onCreate registers the view model observer, and every outcome of the Remote Config fetch calls
 * launchApp, which posts a request whose result arrives in handleSportOrderResponse. That handler
 * saves the order and checks location; an existing grant or the permission callback leads to
 * moveOnToAppHome. There the stored previous version code chooses between What's New and League
 * Home, and the activity finishes.
 */
package com.renvivex.sports.fantasy.ui.launchscreen

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.renvivex.sports.fantasy.Constants
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.SportOrderRequest
import com.renvivex.sports.fantasy.ui.leaguehome.LeagueHomeActivity
import com.renvivex.sports.fantasy.ui.whatsnew.WhatsNewActivity
import com.renvivex.sports.fantasy.util.ActivityUtils
import com.renvivex.sports.fantasy.util.FantasySharedPref
import com.renvivex.sports.fantasy.util.PrivacyUtil
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.orhanobut.logger.Logger
import com.qualtrics.digital.Qualtrics
import java.util.concurrent.TimeUnit

class LaunchScreen : AppCompatActivity() {

    private val viewModel: LaunchScreenViewModel by viewModels()
    /**
     * Assigned in onCreate before any callback can read it.
     */
    private var prefs: FantasySharedPref? = null
    private val FANTASY_PERMISSIONS_REQUEST_LOCATION = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        prefs = FantasySharedPref(this)

        // The observer must exist before launchApp posts a request, so that the result reaches
        // handleSportOrderResponse.
        setupViewModel()

        // Remote Config settings: minimum fetch interval of one hour and a 10 second fetch timeout.
        val ONE_HOUR_IN_SECONDS = TimeUnit.HOURS.toSeconds(1)
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val remoteConfigSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(ONE_HOUR_IN_SECONDS)
                .setFetchTimeoutInSeconds(10)
                .build()

        remoteConfig.setConfigSettingsAsync(remoteConfigSettings)
        // The app is launched whether the fetch succeeds, is cancelled or fails
        remoteConfig.fetchAndActivate()
            .addOnSuccessListener {
                // Qualtrics starts only after a successful fetch, since it reads its IDs from the
                // newly activated Remote Config values.
                if (PrivacyUtil.areAnalyticsSdksEnabled()) {
                    initQualtrics()
                }
                launchApp()
            }
            .addOnCanceledListener { launchApp() }
            .addOnFailureListener { launchApp() }
    }

    private fun initQualtrics() {
        val brandID = FirebaseRemoteConfig.getInstance().getValue("qualtrics_brandID").asString()
        val zoneID = FirebaseRemoteConfig.getInstance().getValue("qualtrics_zoneID").asString()
        val interceptID = FirebaseRemoteConfig.getInstance().getValue("qualtrics_interceptID").asString()
        val debugOverride = false
        Logger.d("[qualtrics]"
                + " - debugOverride: $debugOverride"
                + " | brandID: $brandID | zoneID: $zoneID | interceptID: $interceptID")
        // The SDK is marked as initialized only when the callback result reports passed().
        Qualtrics.instance().initialize(brandID, zoneID, interceptID, this) { passedQC ->
            if (passedQC.passed()) PrivacyUtil.markQualtricsInitialized()
        }
    }

    private fun launchApp(){
        // Prevent multiple launchers; finish instance if it isn't the task root and was launched by Launcher
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.action != null && intent.action == Intent.ACTION_MAIN) {
            finish()
            return
        }
        requestSportOrder()
    }

    fun setupViewModel() {
        viewModel.sportOrderLD.observe(this) { sportOrderResponse ->
            handleSportOrderResponse(sportOrderResponse)
        }
    }

    private fun handleSportOrderResponse(response: Resource<DataOrError<List<String>>>) {
        // Other states, such as loading, are ignored and the screen waits. Null data on Success or
        // Error falls back to Constants.DEFAULT_SPORT_ORDER.
        if (response is Resource.Success || response is Resource.Error) {
            val sportOrder: Array<String>? = response.data?.data?.toTypedArray()
            Logger.d(sportOrder)
            prefs?.setDefaultSportOrder(sportOrder ?: Constants.DEFAULT_SPORT_ORDER)
            askForLocationPermission()
        }
    }

    private fun requestSportOrder() {
        // A new request value makes the view model's switchMap start a fetch.
        viewModel.sportOrderRequest.postValue(SportOrderRequest())
    }

    private fun canAccessLocation() : Boolean {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }


    private fun askForLocationPermission() {
        if (!canAccessLocation()) {
            // The answer comes back in onRequestPermissionsResult with this same request code.
            ActivityCompat.requestPermissions(this,
                    arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),
                    FANTASY_PERMISSIONS_REQUEST_LOCATION)
        } else {
            moveOnToAppHome()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // The flow moves on after any request code or result, so a denial never blocks startup.
        if (requestCode == FANTASY_PERMISSIONS_REQUEST_LOCATION) {
            // grantResults can be empty when the request is interrupted, so its size is checked
            // before index 0 is read.
            if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                Logger.d("LOCATION PERMISSION: GRANTED !!!!")
            } else {
                Logger.d("LOCATION PERMISSION: DENIED :(")
            }
        }
        // Move on regardless of permission result
        moveOnToAppHome()
    }

    private fun moveOnToAppHome() {
        if (isFirstTimeLaunchingThisVersion()) {
            // The new code is written before the What's New check, so later launches skip this
            // branch even if the activity is left early.
            val previousVersionCode = prefs?.getPreviousVersionCode() ?: 0
            // 531 is the version code of this build
            prefs?.setPreviousVersionCode(531)
            // When there is something new since the old version, What's New becomes the root
            // screen instead of League Home.
            if (WhatsNewActivity.hasWhatsNewToShow(previousVersionCode)) {
                val intent: Intent = ActivityUtils.IntentBuilder(this, WhatsNewActivity::class.java)
                        .setAsRootActivity().build()
                startActivity(intent)
                finish()
                return
            }
        }
        startActivity(
            ActivityUtils.IntentBuilder(this, LeagueHomeActivity::class.java)
                .setAsRootActivity()
                .build()
        )
        // The fade transition applies only on the League Home path.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        finish()
    }


    private fun isFirstTimeLaunchingThisVersion() : Boolean{
        // A stored value of 520 gives 531 > 520, which is true. A stored 531, or null prefs
        // (fallback 531), gives false.
        return 531 > (prefs?.getPreviousVersionCode() ?: 531)
    }
}
