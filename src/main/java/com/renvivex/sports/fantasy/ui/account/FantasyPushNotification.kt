/*
 * A category title with its mutable list of alerts, empty by default.
 */
package com.renvivex.sports.fantasy.ui.account

data class FantasyPushNotification(
    val categoryTitle: String,
    val alerts: MutableList<FantasyPushNotificationAlert> = ArrayList()
)
