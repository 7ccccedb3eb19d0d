/*
 * Declares suspending calls for saving a push-alert subscription and fetching alerts, each
 * returning a DataOrError result, plus calls that clear registrations and register notifications
 * for all leagues.
 */
package com.renvivex.sports.fantasy.repository.notifications

import com.renvivex.sports.fantasy.data.league.notifications.NotificationBody
import com.renvivex.sports.fantasy.data.league.notifications.UserSubscriptionBody
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.PushAlertsRequest
import com.renvivex.sports.fantasy.repository.UpdatePushAlertsRequest

interface NotificationsRepository {

    suspend fun savePushAlertsUserSubscription(request: UpdatePushAlertsRequest): DataOrError<UserSubscriptionBody>
    suspend fun getAlerts(request: PushAlertsRequest): DataOrError<NotificationBody>
    /**
     * Returns Unit, like registerNotificationsForAllLeagues, so callers get no data or error value
     * back.
     */
    suspend fun clearRegistrations()
    suspend fun registerNotificationsForAllLeagues()
}
