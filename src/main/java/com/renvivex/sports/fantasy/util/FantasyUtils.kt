package com.renvivex.sports.fantasy.util

import android.content.Context
import android.webkit.CookieManager
import com.urbanairship.UAirship

object FantasyUtils {

    // Domain of the live scoring pages (https://<league>.<sport>.scores.example/scoring/...)
    private const val LIVE_SCORING_COOKIE_DOMAIN = ".scores.example"
    private const val LIVE_SCORING_COOKIE_NAME = "pid"

    /**
     * Puts the live scoring cookie ("pid") into the web views' cookie store; an empty value clears
     * it.
     */
    fun setWebViewCookie(context: Context, liveScoringCookie: String?) {
        CookieManager.getInstance()
            .setCookie(
                "https://${LIVE_SCORING_COOKIE_DOMAIN.removePrefix(".")}",
                "$LIVE_SCORING_COOKIE_NAME=${liveScoringCookie.orEmpty()}; Domain=$LIVE_SCORING_COOKIE_DOMAIN; Path=/"
            )
    }

    fun enablePushNotifications(enabled: Boolean) {
        UAirship.shared().pushManager.userNotificationsEnabled = enabled
    }
}
