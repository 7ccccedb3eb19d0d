/*
 * One alert toggle: a title, a mutable checked state and an optional change listener.
 */
package com.renvivex.sports.fantasy.ui.account

data class FantasyPushNotificationAlert(
    val title: String,
    var isChecked: Boolean,
    var onCheckedChangeListener: TeamNotificationsViewModel.AlertOnCheckChangedListener? = null
)
