/*
 * Checks keeper selection in a keeper league, signed in as team "2" of league "3302". In the first
 * test a save changes the stored keepers. In the second, a second save's toast appears promptly.
 * Both tests run startAsSamsBlitz and then toggleHollowayAndSave, whose steps depend on each other
 * in order: the roster loads, the keeper row opens the screen, the screen lists its players, a tap
 * enables Save, and the screen closes once the save is done. Results are read back from the toast
 * view or from Db.
 */
package com.renvivex.sports.fantasy.ui.roster

import android.os.SystemClock
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.ui.AppRule
import com.renvivex.sports.fantasy.ui.LoggedInFragment
import com.renvivex.sports.fantasy.ui.fragments
import com.renvivex.sports.fantasy.ui.roster.keeperselection.KeeperSelectionFragment
import com.renvivex.sports.fantasy.ui.signIn
import com.renvivex.sports.fantasy.ui.waitFor
import com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar
import com.renvivex.sports.fantasy.view.FantasyToastView
import com.renvivex.sports.fantasy.ui.frame
import com.renvivex.sports.fantasy.ui.shown
import com.renvivex.sports.fantasy.ui.tap
import com.renvivex.sports.fantasy.ui.texts
import fantasy.stubserver.Db
import fantasy.stubserver.keepers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** C7: choosing keepers in a keeper league (the user's Office Pigskin team). */
@RunWith(RobolectricTestRunner::class)
class KeeperSelectionTest {
    @get:Rule val app = AppRule()

    @Test
    fun chooseKeepersAndSave() {
        val activity = startAsSamsBlitz()
        toggleHollowayAndSave(activity)
        // The keepers stored for team "2" are sorted before comparing, so the order the server
        // keeps them in does not matter; one toggle is expected to leave exactly f001 and f012.
        assertEquals(listOf("f001", "f012"), keepers(Db.league("3302")!!, "2").sorted())
    }

    /** Saved twice: the second toast fades in at once (200 ms), as the first did, not 2 s late. */
    @Test
    fun aSecondSavesToastFadesInAtOnce() {
        val activity = startAsSamsBlitz()
        toggleHollowayAndSave(activity)
        // The toast lives in the single LoggedInFragment; single() throws if there is none or more
        // than one.
        val toast = fragments(activity).filterIsInstance<LoggedInFragment>().single().requireView().findViewById<FantasyToastView>(R.id.toast)
        // The first toast must be gone before the second save, or the check below could see it
        // still fully shown and pass without a new fade-in.
        assertTrue(waitFor { toast.visibility == View.GONE })
        toggleHollowayAndSave(activity)
        // The clock is read after the second save has closed the screen, so the elapsed time below
        // measures only the toast's fade-in.
        val shownAt = SystemClock.uptimeMillis()
        assertTrue(waitFor { toast.alpha == 1f })
        // Less than 1000 ms tells a prompt fade-in apart from one that starts 2 s late.
        assertTrue(SystemClock.uptimeMillis() - shownAt < 1000)
    }

    private fun startAsSamsBlitz(): FragmentActivity {
        // Signing in must come before startMain so the app opens on this league's team rather than
        // the default one.
        signIn(FantasyTeam(sport = "football", league_id = "3302", team_id = "2", team_name = "Sam's Blitz"))
        return app.startMain()
    }

    /** Opens the keeper selection from the roster, taps B. Holloway and saves. */
    private fun toggleHollowayAndSave(activity: FragmentActivity) {
        val roster = shown(activity, RosterFragment::class.java)
        // The click on the KeeperSelection row is what opens KeeperSelectionFragment.
        rosterList(roster).scrollToItem { it is RosterViewItem.KeeperSelection }.performClick()
        val screen = shown(activity, KeeperSelectionFragment::class.java)
        // frame() runs on each poll so the screen can bind its list; it waits until both expected
        // player names are on screen before tapping.
        assertTrue(waitFor { frame(); texts(screen.requireView()).containsAll(listOf("A. Ashby", "B. Holloway")) })
        tap("B. Holloway")
        // A lambda, so each call looks the button up again in the current view instead of holding
        // one captured view.
        val save = { screen.requireView().findViewById<FantasyCollapsibleToolbar>(R.id.toolbar).findViewById<View>(R.id.text_button) }
        // Save stays disabled until the selection changes; clicking it earlier would do nothing.
        assertTrue(waitFor { save().isEnabled })
        save().performClick()
        // The screen closing marks the end of the save; callers check Db or the toast only after
        // this.
        assertTrue(waitFor { fragments(activity).none { it is KeeperSelectionFragment } })
    }
}
