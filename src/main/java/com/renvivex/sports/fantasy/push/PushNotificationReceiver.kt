package com.renvivex.sports.fantasy.push

import android.app.Application
import android.content.Intent
import android.os.Bundle

import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.ui.DeeplinkDestination
import com.renvivex.sports.fantasy.ui.MainActivity
import com.renvivex.sports.fantasy.util.Logger
import com.urbanairship.channel.AirshipChannelListener
import com.urbanairship.push.NotificationActionButtonInfo
import com.urbanairship.push.NotificationInfo
import com.urbanairship.push.NotificationListener
import com.urbanairship.push.PushListener
import com.urbanairship.push.PushMessage

/**
 * Overridden implementation of {@link NotificationListener} to handle receiving and processing
 * events for notifications.
 */
class PushNotificationReceiver(private val application: Application) :
    @Suppress("DEPRECATION")
    NotificationListener,
    PushListener,
    AirshipChannelListener {

    override fun onChannelCreated(channelId: String) {
        Logger.d("onChannelRegistrationSucceeded. Channel id: $channelId")
    }

    /**
     * Called when a push is received while the app is running or while in the background.
     * Notifications will not be posted for wearable exclusive pushes.
     *
     * @param pushMessage The received push message.
     * @param notificationPosted If a notification was posted or not.
     */
    override fun onPushReceived(pushMessage: PushMessage, notificationPosted: Boolean) {
        Logger.d("onPushReceived")
        logNotification(pushMessage.pushBundle)
    }

    override fun onNotificationPosted(notificationInfo: NotificationInfo) {
        Logger.d(
            "Notification posted. Alert: ${notificationInfo.message.alert}." +
                " NotificationId: ${notificationInfo.notificationId}"
        )
    }

    /**
     * Called when a notification is opened.
     */
    override fun onNotificationOpened(notificationInfo: NotificationInfo): Boolean {
        Logger.d("onNotificationOpened")
        val message = notificationInfo.message
        logNotification(message.pushBundle)
        val intent = getIntentForForwarding(message)
        if (intent != null) {
            // The activity is started from the Application context rather than an Activity, so
            // NEW_TASK is required.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            application.startActivity(intent)
            return true // Returning true informs Airship Core that the intent is forwarded to the
            // application
        }
        // Return false here to allow Airship to process this notification press. Returning
        // false will result in deep-links being called as well as the ActionRegistry being
        // run
        return false
    }

    override fun onNotificationBackgroundAction(
        notificationInfo: NotificationInfo,
        notificationActionButtonInfo: NotificationActionButtonInfo
    ) {
        // No-op
    }

    override fun onNotificationForegroundAction(
        notificationInfo: NotificationInfo,
        actionButtonInfo: NotificationActionButtonInfo
    ): Boolean {
        // Tapping an action button that opens the app is routed the same way as tapping the
        // notification body.
        return onNotificationOpened(notificationInfo)
    }

    override fun onNotificationDismissed(notificationInfo: NotificationInfo) {
        // No-op
    }

    private fun getIntentForForwarding(pushMessage: PushMessage): Intent? {
        // A push without a view key becomes "", which falls to else and gets no destination.
        val view = pushMessage.getExtra(NOTIFICATION_KEY_VIEW) ?: ""
        // The sport may be a short code or a full name. An unknown value gives a null sport.
        val sport = convertSport(pushMessage.getExtra(NOTIFICATION_KEY_SPORT))
        val leagueId = pushMessage.getExtra(NOTIFICATION_KEY_LEAGUE_ID)
        val teamId = pushMessage.getExtra(NOTIFICATION_KEY_TEAM_ID)

        // Ids come straight from the extras and are null when the push does not carry them.
        val fantasyTeam = FantasyTeam(
            team_id = teamId,
            sport = sport,
            league_id = leagueId
        )

        // Only these five views map to a destination. Every other view, including the known values
        // listed below, gives a null destination.
        val deeplinkDestination: DeeplinkDestination? = when (view) {
            ROSTER -> DeeplinkDestination.ROSTER
            SCORES -> DeeplinkDestination.SCORES
            DRAFT_ROOM -> DeeplinkDestination.DRAFT_ROOM
            PENDING_TRANSACTIONS -> DeeplinkDestination.PENDING_TRANSACTIONS
            LEAGUE_HOME_TRANSACTIONS -> DeeplinkDestination.LEAGUE_TRANSACTIONS
            // All these are fallback
            APP_HOME -> null
            LEAGUE_CHAT -> null
            TODAY_LIVE_VIDEO -> null
            SNICKERS_WIN_PROBABILITY -> null
            ISHARES_PROMOTION -> null
            else -> null
        }
        // If this is null, onNotificationOpened returns false and Airship handles the press
        // itself.
        return MainActivity.createIntentForNotification(
            application,
            fantasyTeam,
            deeplinkDestination
        )
    }

    private fun logNotification(extras: Bundle = Bundle.EMPTY) {
        val keys = extras.keySet()
        Logger.i("logNotification:")
        Logger.i("================")

        for (key in keys) {
            // Every payload key and value is written at info level.
            Logger.i("key: $key value: ${extras.get(key)}")
        }
        Logger.i("================")
    }

    companion object {
        private const val TAG = "PushNotificationReceiver"

        // Keys in the push payload
        const val NOTIFICATION_KEY_LEAGUE_ID = "l"
        /**
         * These single-letter payload keys are also read by FantasyNotificationProvider, so
         * renaming one changes both the open handling and the cancel handling.
         */
        const val NOTIFICATION_KEY_SPORT = "s"
        const val NOTIFICATION_KEY_TEAM_ID = "t"
        const val NOTIFICATION_KEY_VIEW = "v"

        // Values of the view key
        private const val APP_HOME = "AH"
        private const val PENDING_TRANSACTIONS = "PT"
        /**
         * Also defined in FantasyNotificationProvider to detect silent chat pushes. Both must stay
         * equal.
         */
        private const val LEAGUE_CHAT = "LC"
        private const val LEAGUE_HOME_TRANSACTIONS = "LH-T"
        private const val ROSTER = "R"
        private const val SCORES = "S"
        private const val DRAFT_ROOM = "DR"
        private const val TODAY_LIVE_VIDEO = "LV"
        private const val SNICKERS_WIN_PROBABILITY = "SWP"
        private const val ISHARES_PROMOTION = "ISH"

        // Short sport values in a push
        private const val SPORT_FOOTBALL = "fb"
        private const val SPORT_BASKETBALL = "bk"
        private const val SPORT_BASEBALL = "bb"
        private const val SPORT_HOCKEY = "hk"
        private const val SPORT_MAYHEM = "mm"
        private const val SPORT_COLLEGE_FOOTBALL = "cfb"

        // Silent push actions
        private const val SILENT_PUSH_ACTION_CLEAR = "clear"
        private const val SILENT_PUSH_ACTION_INCREASE = "increase"

        /**
         * Maps the full or short sport value of a push to the app's sport name,
         * or null if the value is unknown.
         */
        fun convertSport(pushSportValue: String?): String? {
            // Null is treated as "", so it falls to else and returns null. For example, "bk" and
            // "basketball" both give "basketball".
            return when (pushSportValue ?: "") {
                SPORT_FOOTBALL, "football" -> "football"
                SPORT_BASKETBALL, "basketball" -> "basketball"
                SPORT_BASEBALL, "baseball" -> "baseball"
                SPORT_HOCKEY, "hockey" -> "hockey"
                else -> null
            }
        }
    }
}
