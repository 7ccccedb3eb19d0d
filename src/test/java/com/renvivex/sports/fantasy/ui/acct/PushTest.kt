/*
 * Delivers a push message through the push library's manager and checks the notification recorded
 * by Robolectric's NotificationManager shadow. It then fires the notification's content intent and
 * starts MainActivity with the intent it launched, to reach the matchup screen. The second test
 * opens another team from the lobby and recreates the activity, checking that the chosen team
 * stays current and is not reset to the push's league. Both tests sign in first and turn the user
 * notifications switch on before deliverPush.
 */
package com.renvivex.sports.fantasy.ui.acct

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.view.View
import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import com.renvivex.sports.fantasy.FantasyApp
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.ui.AppRule
import com.renvivex.sports.fantasy.ui.MainActivity
import com.renvivex.sports.fantasy.ui.fragments
import com.renvivex.sports.fantasy.ui.matchup.MatchupFragment
import com.renvivex.sports.fantasy.ui.signIn
import com.renvivex.sports.fantasy.ui.waitFor
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.urbanairship.UAirship
import com.urbanairship.push.PushMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** I1: a push shows the app's notification; tapping it opens MainActivity on the screen its deep link names. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    @get:Rule val app = AppRule()
    /**
     * A getter, so each read fetches the preferences of this test's application.
     */
    private val prefs get() = (RuntimeEnvironment.getApplication() as FantasyApp).fantasySharedPref

    @Test
    fun tappingAScoresPushOpensTheMatchupTabOfItsLeague() {
        signIn()
        val context = RuntimeEnvironment.getApplication()
        // The login turns push notifications on (FantasyUtils.enablePushNotifications).
        UAirship.shared().pushManager.userNotificationsEnabled = true
        UAirship.shared().pushManager.deliverPush(PushMessage(bundleOf(PushMessage.EXTRA_TITLE to "Sunday Showdown",
            PushMessage.EXTRA_ALERT to "Your matchup is close", "l" to "3301", "s" to "fb", "t" to "1", "v" to "S")))

        // single fails unless exactly one notification was posted.
        val notification = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("Your matchup is close", notification.extras.getString(NotificationCompat.EXTRA_TEXT))
        assertEquals(R.drawable.cbs, notification.smallIcon.resId)

        // send fires the PendingIntent, and idling the main looper lets the launch finish before
        // the started intent is read.
        notification.contentIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric records the intent instead of starting the activity, so the test starts
        // MainActivity with that intent under the rule.
        val intent = shadowOf(context).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        val activity = app.start(MainActivity::class.java, intent)
        assertTrue(waitFor { fragments(activity).any { it is MatchupFragment && it.isResumed } })
    }

    @Test
    fun aTeamChosenAfterAPushStaysChosenWhenTheActivityIsRecreated() {
        signIn()
        val context = RuntimeEnvironment.getApplication()
        UAirship.shared().pushManager.userNotificationsEnabled = true
        UAirship.shared().pushManager.deliverPush(PushMessage(bundleOf(PushMessage.EXTRA_ALERT to "Your matchup is close", "l" to "3301", "s" to "fb", "t" to "1", "v" to "S")))
        shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single().contentIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = app.start(MainActivity::class.java, shadowOf(context).nextStartedActivity)
        assertTrue(waitFor { fragments(activity).any { it is MatchupFragment && it.isResumed } })
        // Switches to the roster tab, whose toolbar is where openLobby finds the lobby icon when
        // logged in.
        activity.findViewById<View>(R.id.roster_nav_graph).performClick()
        openTeamFromLobby(activity, "Frozen Four")
        // Choosing the Frozen Four team must make league 3401 current before the activity is
        // recreated.
        assertTrue(waitFor { FantasyDataUtils.getCurrentFantasyTeam(prefs)?.leagueId == "3401" })
        // A rotation recreates the activity from its saved state, with the push's intent still its own.
        activity.recreate()
        // The current team is read only after the old instance is destroyed, so it reflects what
        // the recreated activity left in the preferences.
        assertTrue(waitFor { activity.isDestroyed })
        assertEquals("3401", FantasyDataUtils.getCurrentFantasyTeam(prefs)?.leagueId)
    }
}
