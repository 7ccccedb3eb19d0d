package com.renvivex.sports.fantasy.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.renvivex.sports.fantasy.R

/**
 * Whether the system lets this app post notifications.
 */
fun Context.areNotificationsEnabled(): Boolean = NotificationManagerCompat.from(this).areNotificationsEnabled()

/**
 * Explains that notifications are off for the app and offers the app's notification settings.
 */
fun Activity.showGoToNotificationSettingsDialog() {
    MaterialAlertDialogBuilder(this)
        .setTitle(R.string.notifications_disabled_title)
        .setMessage(R.string.notifications_disabled_message)
        .setPositiveButton(R.string.notifications_go_to_settings) { _, _ ->
            startActivity(
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            )
        }
        .setNegativeButton(R.string.cancel, null)
        .show()
}

/**
 * Tells a user under 18 that push notifications are not available to them.
 */
fun Activity.showNotificationsUnder18Dialog() {
    MaterialAlertDialogBuilder(this)
        .setTitle(R.string.notifications_under_18_title)
        .setMessage(R.string.notifications_under_18_message)
        .setPositiveButton(R.string.ok, null)
        .show()
}
