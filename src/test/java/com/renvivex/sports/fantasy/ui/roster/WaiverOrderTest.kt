/*
 * Checks the league's waiver order screen. From the League tab's Waivers row, it waits for the
 * title and all four team names. It then checks that the names appear in the screen's texts in
 * priority order.
 */
package com.renvivex.sports.fantasy.ui.roster

import android.view.View
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.ui.AppRule
import com.renvivex.sports.fantasy.ui.league.LeagueFragment
import com.renvivex.sports.fantasy.ui.roster.pendingadddrop.waiverorder.WaiverOrderFragment
import com.renvivex.sports.fantasy.ui.signIn
import com.renvivex.sports.fantasy.ui.shown
import com.renvivex.sports.fantasy.ui.tap
import com.renvivex.sports.fantasy.ui.texts
import com.renvivex.sports.fantasy.ui.waitForTexts
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** C9: the league's waiver order, from the League tab's Waivers row. */
@RunWith(RobolectricTestRunner::class)
class WaiverOrderTest {
    @get:Rule val app = AppRule()

    @Test
    fun waiverOrderListsTheTeamsByPriority() {
        signIn()
        val activity = app.startMain()
        // The League tab is opened by clicking its bottom-nav item.
        activity.findViewById<View>(R.id.league_nav_graph).performClick()
        shown(activity, LeagueFragment::class.java)
        tap("Waivers")
        val waivers = shown(activity, WaiverOrderFragment::class.java)
        val teams = listOf("Fourth and Long", "Red Zone Raiders", "Gridiron Gang", "Sam's Blitz")
        waitForTexts(activity.getString(R.string.waiver_order_title), *teams.toTypedArray())
        val seen = texts(waivers.requireView())
        // The filter keeps only team names, in screen order, and distinct drops any repeats; the
        // result must match the priority list exactly.
        assertEquals(seen.toString(), teams, seen.filter { it in teams }.distinct())
    }
}
