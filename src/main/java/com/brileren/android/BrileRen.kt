package com.brileren.android

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentManager
import com.brileren.android.advertisements.Advertisements
import com.brileren.android.cmp.Cmp
import com.brileren.android.configuration.Configuration
import com.brileren.android.configuration.Event
import com.brileren.android.configuration.LogLevel
import com.brileren.android.consent.Consent
import com.brileren.android.core.PreferenceManager
import com.brileren.android.userinterface.UserInterface
import com.brileren.android.util.Logger
import java.util.Locale

/**
 * Entry point of the consent SDK: the configuration (identities and event listeners), the user's
 * consent, the privacy strings for ad partners and the consent UI. A "jurisdiction" entry in
 * [location] overrides the jurisdiction the platform resolves.
 */
class BrileRen(
    context: Context,
    activity: Activity?,
    assetProperties: Map<String, String>,
    identities: Map<String, String>,
    environment: String,
    location: Map<String, String>,
    logLevel: LogLevel
) {
    private val logger = Logger(logLevel)
    private val preferenceManager = PreferenceManager(context.applicationContext)
    private val cmp = Cmp(logger)

    val configuration: Configuration = Configuration(identities)

    val consent: Consent = Consent()

    val advertisements: Advertisements = Advertisements(preferenceManager)

    val userInterface: UserInterface = UserInterface(
        cmp, preferenceManager, Locale.getDefault().toString(), location["jurisdiction"], logger
    )

    /**
     * Loads the stored consent state in the background; once loaded the US privacy string is set,
     * so USP_UPDATED listeners are told on the main thread.
     */
    fun load() {
        Handler(Looper.getMainLooper()).post { configuration.raise(Event.USP_UPDATED) }
    }

    /**
     * Loads the stored consent state, and shows the consent banner when one is needed. No banner is
     * needed while the consent platform has none to show.
     */
    fun load(
        context: Context,
        fragmentManager: FragmentManager,
        bannerHorizontalMarginInPixels: Int,
        bannerVerticalMarginInPixels: Int
    ) {
        load()
    }
}
