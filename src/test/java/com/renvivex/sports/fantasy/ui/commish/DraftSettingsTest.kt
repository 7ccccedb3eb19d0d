/*
 * Edits the draft settings of league 3303 as its commissioner, starting both tests from
 * openDraftSettings, which ends on the draft summary. The first test checks the shown pick time
 * and start time. It then sets time per pick to 2 minutes in a dialog list, saves, and expects the
 * stored value "120" and a summary reading 2 min. The second switches the format to salary, opens
 * the player pool, picks active players only and goes back at once, expecting the details screen
 * again.
 */
package com.renvivex.sports.fantasy.ui.commish

import android.widget.ListView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.ui.AppRule
import com.renvivex.sports.fantasy.ui.MainActivity
import com.renvivex.sports.fantasy.ui.commishsettings.draftsettings.DraftSettingsDetailsFragment
import com.renvivex.sports.fantasy.ui.commishsettings.draftsettings.DraftSettingsPlayerPoolFragment
import com.renvivex.sports.fantasy.ui.commishsettings.draftsettings.DraftSettingsSummaryFragment
import com.renvivex.sports.fantasy.ui.fragments
import com.renvivex.sports.fantasy.ui.league.back
import com.renvivex.sports.fantasy.ui.signIn
import com.renvivex.sports.fantasy.ui.waitFor
import com.renvivex.sports.fantasy.ui.settle
import com.renvivex.sports.fantasy.ui.shown
import com.renvivex.sports.fantasy.ui.shownTexts
import com.renvivex.sports.fantasy.ui.tap
import com.renvivex.sports.fantasy.ui.waitForTexts
import fantasy.stubserver.CommishEndpoints
import fantasy.stubserver.JMap
import fantasy.stubserver.str
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** H5: the commissioner edits the draft settings of a league whose draft is still ahead. */
@RunWith(RobolectricTestRunner::class)
class DraftSettingsTest {
    @get:Rule val app = AppRule()

    /** The user picks [label] in the single-choice list of the dialog shown last. */
    private fun pick(label: String) {
        // Polls the latest dialog's view tree for a ListView holding an item whose toString equals
        // [label]; the assertion message is the label.
        var list: ListView? = null
        assertTrue(label, waitFor {
            list = (ShadowDialog.getLatestDialog()?.window?.decorView)?.let { findList(it) }
            list?.let { l -> (0 until l.count).any { l.adapter.getItem(it).toString() == label } } == true
        })
        val l = list!!
        // performItemClick with a null view and id 0 runs the list's item click handling for the
        // matching position.
        l.performItemClick(null, (0 until l.count).first { l.adapter.getItem(it).toString() == label }, 0)
    }

    /**
     * The same depth-first search as for EditText: [v] first, then its children in order; it
     * returns null when no ListView exists.
     */
    private fun findList(v: android.view.View): ListView? = v as? ListView
        ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findList(g.getChildAt(it)) } }

    /** Signs the commissioner of Draft Day League in and opens its draft settings' summary. */
    private fun openDraftSettings(): MainActivity {
        // copy keeps COMMISH_TEAM's sport, team and commissioner flag and changes only the league.
        signIn(COMMISH_TEAM.copy(league_id = "3303", league_name = "Draft Day League"))
        val activity = app.startMain()
        openCommishTools(activity)
        tap("Draft Settings")
        shown(activity, DraftSettingsSummaryFragment::class.java)
        return activity
    }

    @Test
    fun theCommissionerChangesTheTimePerPickAndTheSummaryReadsItBack() {
        val activity = openDraftSettings()
        waitForTexts("Time per Pick", "1 min, 30 sec")
        // The draft's day and time (Eastern) as the stand-in holds its start.
        val start = java.time.Instant.ofEpochSecond(stored("3303") { CommishEndpoints.draft(it).str("start_utime")!!.toLong() })
            .atZone(java.time.ZoneId.of("America/New_York"))
        // The start is formatted in America/New_York with the JVM's default locale: EEE and LLL
        // are short weekday and month names, d is the day, h:mm a is a 12-hour time and 'ET' is
        // literal.
        waitForTexts(java.time.format.DateTimeFormatter.ofPattern("EEE, LLL d, h:mm a 'ET'").format(start))
        tap("Edit")
        shown(activity, DraftSettingsDetailsFragment::class.java)
        tap("Time per Pick")
        pick("2 minutes")
        // Lets the dialog close and the details screen update before it is looked up again.
        settle()
        val details = shown(activity, DraftSettingsDetailsFragment::class.java)
        val save = details.requireView().findViewById<com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar>(com.renvivex.sports.fantasy.R.id.toolbar)
            .findViewById<android.view.View>(com.renvivex.sports.fantasy.R.id.text_button)
        assertTrue("save enabled: ${shownTexts()}", waitFor { save.isEnabled })
        tap("Save")
        // The setting is stored as a string of seconds, so 2 minutes becomes "120"; a missing
        // settings map gives null and keeps the poll going.
        assertTrue(waitFor { stored("3303") { (CommishEndpoints.draft(it)["settings"] as? JMap)?.str("time_per_pick_live_draft") } == "120" })
        assertTrue(waitFor { fragments(activity).none { it is DraftSettingsDetailsFragment } })
        // The summary must now read 2 min where it showed 1 min, 30 sec.
        waitForTexts("Time per Pick", "2 min")
    }

    @Test
    fun theCommissionerLeavesThePlayerPoolWhileItsOptionsFadeIn() {
        val activity = openDraftSettings()
        tap("Edit")
        shown(activity, DraftSettingsDetailsFragment::class.java)
        // Taps rows by their string resources rather than by literal text.
        tap(activity.getString(R.string.draft_settings_title_draft_format))
        tap(activity.getString(R.string.draft_format_salary_title))
        shown(activity, DraftSettingsDetailsFragment::class.java)
        tap(activity.getString(R.string.draft_settings_title_player_pool))
        val pool = shown(activity, DraftSettingsPlayerPoolFragment::class.java).requireView()
        // The user picks active players only and goes back before the extra options have faded in.
        pool.findViewById<android.view.View>(R.id.who_to_bid_active).performClick()
        // Going back at once is the whole check: the details screen must show again.
        back(activity)
        shown(activity, DraftSettingsDetailsFragment::class.java)
    }
}
