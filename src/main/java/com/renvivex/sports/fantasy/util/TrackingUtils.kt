/*
 * Sends tracking data out of the app: page and action specs go to Adobe's trackState or
 * trackAction plus an Audience signal, and screen views go to Firebase Analytics, each behind its
 * own PrivacyUtil check.
 */
package com.renvivex.sports.fantasy.util

import androidx.fragment.app.Fragment
import com.adobe.marketing.mobile.Audience
import com.adobe.marketing.mobile.MobileCore
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder

fun sendTrackState(trackingSpec: TrackingSpec) {
    if (!PrivacyUtil.canUseAdobe()) return

    // Read once because the getter rebuilds the map each time, so the logged map and both sent
    // maps are the same instance.
    val trackingMap = trackingSpec.trackingMap

    Logger.d(value = "Page tracking sent for ${trackingSpec.pageName}", tag = TrackingSpec.TAG)
    Logger.d(value = "$trackingMap", tag = TrackingSpec.TAG)
    MobileCore.trackState(trackingSpec.pageName, trackingMap)
    Audience.signalWithData(trackingMap, null)
}

fun sendTrackAction(trackActionSpec: TrackActionSpec) {
    if (!PrivacyUtil.canUseAdobe()) return

    val trackingMap = trackActionSpec.trackingMap

    Logger.d(value = "Track action sent for ${trackActionSpec.moduleName}", tag = TrackActionSpec.TAG)
    Logger.d(value = "$trackingMap", tag = TrackActionSpec.TAG)
    // The module name becomes the action name and may be null.
    MobileCore.trackAction(trackActionSpec.moduleName, trackingMap)
    Audience.signalWithData(trackingMap, null)
}

// Logs a screen view event for the fragment
fun setCrashlyticsBreadcrumb(
    trackingSpec: TrackingSpec,
    fragment: Fragment
) {
    if (!PrivacyUtil.areAnalyticsSdksEnabled()) {
        return
    }

    // A fragment without a context, such as one not attached, logs nothing.
    fragment.context?.let {
        FirebaseAnalytics.getInstance(it).apply {
            logEvent(
                FirebaseAnalytics.Event.SCREEN_VIEW, ParametersBuilder().apply {
                    param(FirebaseAnalytics.Param.SCREEN_NAME, trackingSpec.pageName)
                    param(FirebaseAnalytics.Param.SCREEN_CLASS, fragment.javaClass.name)
                }.bundle
            )
        }
    }
}
