/*
 * Small account helpers: login state read from FantasySharedPref, an intent for the store page,
 * and push toggling handed to FantasyUtils.
 */
package com.renvivex.sports.fantasy.util

import android.content.Context
import android.content.Intent
import android.net.Uri

object AccountUtils {

    fun isUserLoggedIn(context: Context): Boolean = FantasySharedPref(context).isUserLoggedIn

    // Opens the app's store page.
    fun rateApp(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
        // NEW_TASK lets a non-Activity context, such as the application, start this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun enablePushNotifications(context: Context, enabled: Boolean) {
        FantasyUtils.enablePushNotifications(enabled)
    }
}
