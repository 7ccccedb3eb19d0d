/*
 * Screen state pairing a loading flag, false by default, with an optional DataOrError of
 * notifications.
 */
package com.renvivex.sports.fantasy.ui.account

import com.renvivex.sports.fantasy.repository.DataOrError

data class TeamNotificationsUiState(
    val loading: Boolean = false,
    val notifications: DataOrError<List<FantasyPushNotification>?>? = null
)
