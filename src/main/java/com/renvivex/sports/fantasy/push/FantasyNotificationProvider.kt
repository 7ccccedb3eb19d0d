package com.renvivex.sports.fantasy.push

import android.content.Context
import android.os.Bundle

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.push.notifications.AirshipNotificationProvider
import com.urbanairship.push.notifications.NotificationArguments
import com.urbanairship.push.notifications.NotificationResult

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

/**
 * A notification provider to customize how notifications are constructed (sets the icon and color)
 * and to cancel notifications that should not be shown.
 */
class FantasyNotificationProvider(
    context: Context,
    configOptions: AirshipConfigOptions
) : AirshipNotificationProvider(context, configOptions) {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface FantasySharedPrefEntryPoint {
        val fantasySharedPref: FantasySharedPref
    }

    var fantasySharedPref: FantasySharedPref?

    init {
        // The entry point is resolved from the application, so the application context is passed
        // rather than whatever context created this provider.
        val appContext = context.applicationContext
        val entryPoint =
            EntryPointAccessors.fromApplication(appContext, FantasySharedPrefEntryPoint::class.java)
        fantasySharedPref = entryPoint.fantasySharedPref
    }

    /**
     * If this is set, then this provider will determine if the notification belongs to the currently selected league  Then
     * it will decide to cancel the notification if it belongs to the selected league
     */
    private var disableSelectedLeagueNotifications = false

    /**
     * Toggle for disabling notifications for the currently selected league.
     * @param disable True to disable, false to enable.
     */
    fun disableSelectedLeagueNotifications(disable: Boolean) {
        // Only notifications created after this call are affected. Ones already shown stay.
        disableSelectedLeagueNotifications = disable
    }

    override fun onExtendBuilder(
        context: Context,
        builder: NotificationCompat.Builder,
        arguments: NotificationArguments
    ): NotificationCompat.Builder {
        // The Airship-built notification is kept as the base, and only the small icon and accent
        // color are replaced afterwards.
        val newBuilder = super.onExtendBuilder(context, builder, arguments)
        newBuilder.setSmallIcon(R.drawable.cbs)
        newBuilder.setColor(ContextCompat.getColor(context, R.color.ucp_blue_60))
        return newBuilder
    }

    /**
     * Cancels the notification if it belongs to the currently selected league while those
     * notifications are disabled, or if it is a silent League Chat push.
     * Otherwise the notification is created as usual.
     *
     * @param context
     * @param arguments
     * @return
     */
    override fun onCreateNotification(
        context: Context,
        arguments: NotificationArguments
    ): NotificationResult {
        val message = arguments.message
        val pushBundle = message.pushBundle
        logNotification(pushBundle)
        val leagueId = pushBundle.getString(PushNotificationReceiver.NOTIFICATION_KEY_LEAGUE_ID, "")
        // The sport is converted first because a push may carry a short code such as "fb" while
        // the team holds a full name such as "football".
        val sport = PushNotificationReceiver.convertSport(
            pushBundle.getString(PushNotificationReceiver.NOTIFICATION_KEY_SPORT, "")
        )
        val currentFantasyTeam = FantasyDataUtils.getCurrentFantasyTeam(fantasySharedPref)
        // Both the league id and the converted sport must match. With no current team stored, the
        // safe call yields null and this is false.
        val isSelectedLeague =
            currentFantasyTeam?.leagueId == leagueId &&
            currentFantasyTeam?.sport == sport

        // Don't show pushes for the selected league while they are disabled
        if (disableSelectedLeagueNotifications && isSelectedLeague) {
            return NotificationResult.cancel()
        }

        // Silent League Chat pushes are never shown
        if (LEAGUE_CHAT == pushBundle.getString(PushNotificationReceiver.NOTIFICATION_KEY_VIEW, "") &&
            pushBundle.containsKey("silent")
        ) {
            return NotificationResult.cancel()
        }

        // Any push not cancelled above is built by the default Airship path.
        return super.onCreateNotification(context, arguments)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun logNotification(extras: Bundle = Bundle.EMPTY) {
    }

    companion object {
        /**
         * Must stay equal to the League Chat view value in PushNotificationReceiver, or silent
         * chat pushes will start showing.
         */
        private const val LEAGUE_CHAT = "LC"
        private const val TAG = "FantasyNotificationFactory"
    }
}
