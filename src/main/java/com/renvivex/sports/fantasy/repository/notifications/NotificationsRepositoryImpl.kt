/*
 * Registers this device for push alerts once per cached fantasy team and records each success as a
 * boolean flag in a preferences DataStore, so later passes skip teams already done.
 * registerNotificationsForAllLeagues reads the cached teams and checks each one's flag through
 * hasRegisteredForNotifications. For each unflagged team it calls getAlerts on a background
 * coroutine and sets the flag only when the response succeeds. clearRegistrations wipes the store,
 * making every team eligible again. The two network methods turn request objects into service
 * calls with a version header and wrap the result in DataOrError.
 */
package com.renvivex.sports.fantasy.repository.notifications

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.league.notifications.NotificationBody
import com.renvivex.sports.fantasy.data.league.notifications.UserSubscriptionBody
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.PushAlertsRequest
import com.renvivex.sports.fantasy.repository.UpdatePushAlertsRequest
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import com.renvivex.sports.fantasy.repository.toDataOrError
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.Logger
import com.urbanairship.UAirship

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.firstOrNull

/**
 * Repository for push notification alert registrations and subscriptions.
 */
class NotificationsRepositoryImpl(
    val appContext: Context,
    val dataStore: DataStore<Preferences>,
    val apiService: NotificationsService,
    val fantasySharedPref: FantasySharedPref
) : NotificationsRepository {

    companion object {
        private const val TAG = "Notifications"
        /**
         * The key is built from spoeKey alone, so two teams sharing a spoeKey share one flag.
         */
        private fun getRegistrationPrefKey(team: FantasyTeam) = "notification_registration_" + team.spoeKey
    }

    override suspend fun registerNotificationsForAllLeagues() {
        val userFantasyTeamsFromCache = FantasyDataUtils.getUserFantasyTeamsFromCache(fantasySharedPref)
        val deviceId = UAirship.shared().channel.id

        for (team in userFantasyTeamsFromCache) {
            if (hasRegisteredForNotifications(team)) {
                Logger.d("${team.spoeKey} skipped", TAG)
                continue
            }

            val request = PushAlertsRequest(team.sport, team.leagueId, deviceId)
            // Each request runs on its own new scope, so this function returns before any
            // registration finishes and the caller cannot await or cancel them.
            CoroutineScope(Dispatchers.IO).launch {
                val response = fetchNetworkResource { getAlerts(request) }
                when (response.isSuccessful()) {
                    true -> {
                        markNotificationsRegistered(team)
                        Logger.d("${team.spoeKey} registered", TAG)
                    }
                    // A failed response sets no flag, so the team is tried again on the next call.
                    false -> {}
                }
            }
        }
    }

    override suspend fun clearRegistrations() {
        // Removes every key in this store, not only the registration flags.
        dataStore.edit { it.clear() }
    }

    private fun markNotificationsRegistered(team: FantasyTeam) {
        val prefKey = getRegistrationPrefKey(team)
        // runBlocking holds the IO thread until the flag is written, so a later check sees it.
        runBlocking {
            dataStore.edit {
                it[booleanPreferencesKey(prefKey)] = true
            }
        }
    }

    private fun hasRegisteredForNotifications(team: FantasyTeam): Boolean {
        val prefKey = getRegistrationPrefKey(team)
        // Takes the first emitted snapshot; a null snapshot or a missing key counts as not
        // registered.
        val preferences = runBlocking { dataStore.data.firstOrNull() }
        return preferences?.get(booleanPreferencesKey(prefKey)) ?: false
    }

    // Network calls
    override suspend fun getAlerts(request: PushAlertsRequest): DataOrError<NotificationBody> {
        val headers = hashMapOf("X-fantasy-app-android-api-version" to "3.2")
        return apiService
            .getAlerts(request.sport, request.leagueId, request.deviceId, headers)
            .toDataOrError()
    }

    override suspend fun savePushAlertsUserSubscription(request: UpdatePushAlertsRequest): DataOrError<UserSubscriptionBody> {
        val headers = hashMapOf("X-fantasy-app-android-api-version" to "3.1")
        // A null pushConfig is passed on to the service as null JSON.
        val pushConfigJson = request.pushConfig?.toJson()
        return apiService
            .savePushAlertsUserSubscription(request.sport, request.leagueId, pushConfigJson, headers)
            .toDataOrError()
    }
}
