/*
 * Opens a league's notification settings from the account screen, turns on the injury updates
 * alert and saves. It then reopens the league to see the switch read back as on. The stub server's
 * league record is checked between the two visits for the saved subscription key. alertSwitch
 * finds the toggle row by its title anywhere in the settings page's view tree, and openLeague taps
 * the league and waits until that page and the injury alert title are visible.
 */
package com.renvivex.sports.fantasy.ui.acct

import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.ui.AppRule
import com.renvivex.sports.fantasy.ui.account.AccountFragment
import com.renvivex.sports.fantasy.ui.account.NotificationsFragment
import com.renvivex.sports.fantasy.ui.account.TeamNotificationsFragment
import com.renvivex.sports.fantasy.ui.fragments
import com.renvivex.sports.fantasy.ui.signIn
import com.renvivex.sports.fantasy.ui.visibleTexts
import com.renvivex.sports.fantasy.ui.waitFor
import com.renvivex.sports.fantasy.view.ListItemOneLineToggle
import com.renvivex.sports.fantasy.ui.tap
import com.renvivex.sports.fantasy.ui.texts
import com.renvivex.sports.fantasy.ui.scrollUntil
import fantasy.stubserver.Db
import fantasy.stubserver.obj
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** B7: a league's notification settings: a switched alert is saved to the stand-in and read back. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    @get:Rule val app = AppRule()

    private fun alertSwitch(activity: FragmentActivity, title: String): CompoundButton {
        // A depth-first search that returns the first toggle row whose texts include the title;
        // leaf views give null, so !! below fails when nothing matches.
        fun find(v: View): ListItemOneLineToggle? = when {
            v is ListItemOneLineToggle && title in texts(v) -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        // The switch is looked up anew on every call, because each visit creates a new settings
        // page.
        return find(activity.findFragment<TeamNotificationsFragment>().requireView())!!.findViewById(R.id.toggle)
    }

    private fun openLeague(activity: FragmentActivity) {
        tap("Sunday Showdown")
        assertTrue(waitFor { fragments(activity).any { it is TeamNotificationsFragment && it.isResumed } &&
            "Injury Updates for My Players" in visibleTexts(activity) })
    }

    @Test
    fun aSwitchedAlertIsSavedAndReadBack() {
        signIn()
        val activity = app.startMain()
        openLobby(activity)
        openAccount(activity)
        activity.findFragment<AccountFragment>().requireView().findViewById<View>(R.id.notifications).performClick()
        assertTrue(waitFor { fragments(activity).any { it is NotificationsFragment && it.isResumed } })
        // The user's teams in the order the lobby keeps; a user scrolls down to a team below the screen's end.
        val list = activity.findFragment<NotificationsFragment>().requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // scrollUntil returns whether the condition was met, so the assertion fails if the list
        // reaches its end without the team showing.
        assertTrue(list.scrollUntil { "Sunday Showdown" in visibleTexts(activity) })

        openLeague(activity)
        // The alert starts off, so the click below turns it on.
        assertTrue(!alertSwitch(activity, "Injury Updates for My Players").isChecked)
        alertSwitch(activity, "Injury Updates for My Players").performClick()
        tap(activity.getString(R.string.notifications_save))
        // Db is checked only after saving has closed the page.
        assertTrue(waitFor { fragments(activity).none { it is TeamNotificationsFragment } })
        // Turning the alert on adds the injury_updates key to the league's subscriptions.
        assertTrue(Db.league("3301")!!.m.obj("subscriptions").containsKey("injury_updates"))

        openLeague(activity)
        // A checked switch on the reopened page shows that the saved choice was read back.
        assertTrue(alertSwitch(activity, "Injury Updates for My Players").isChecked)
    }
}
