/*
 * Signs in as commissioner of hockey league 3401 and works through Commissioner Tools' Add/Drop
 * for Blue Line Brawlers. It adds Gabe Ibarra, found by search, drops Felix Hendrix and processes
 * the change. The result is read from the stub server's stored league, where the first element of
 * each roster entry is a player id: team 2 must gain h026 and lose h005.
 */
package com.renvivex.sports.fantasy.ui.commish

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.ui.AppRule
import com.renvivex.sports.fantasy.ui.commishsettings.adddrop.CommishAddDropSummaryFragment
import com.renvivex.sports.fantasy.ui.commishsettings.adddrop.add.CommishAddDropAddFragment
import com.renvivex.sports.fantasy.ui.commishsettings.adddrop.drop.CommishAddDropDropFragment
import com.renvivex.sports.fantasy.ui.signIn
import com.renvivex.sports.fantasy.ui.waitFor
import com.renvivex.sports.fantasy.ui.shown
import com.renvivex.sports.fantasy.ui.tap
import com.renvivex.sports.fantasy.ui.waitForTexts
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** H2: the commissioner adds a free agent to another team and drops one of its players. */
@RunWith(RobolectricTestRunner::class)
class CommishAddDropTest {
    @get:Rule val app = AppRule()

    /**
     * Depth-first search for the first EditText, checking [v] itself, then its children in order;
     * it returns null when there is none. It finds the add screen's search field without an id.
     */
    private fun editText(v: View): EditText? = v as? EditText
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { editText(g.getChildAt(it)) } }

    @Test
    fun theCommissionerAddsAndDropsForAnotherTeam() {
        signIn(FantasyTeam(sport = "hockey", league_id = "3401", team_id = "1", team_name = "Sam's Slapshots",
            league_name = "Frozen Four", commissioner = "1"))
        val activity = app.startMain()
        openCommishTools(activity)
        tap("Add/Drop Players")
        tap("Blue Line Brawlers")
        shown(activity, CommishAddDropSummaryFragment::class.java)

        tap("Add Players")
        val add = shown(activity, CommishAddDropAddFragment::class.java)
        // The !! fails the test when the add screen has no text field. Typing the surname narrows
        // the list to the wanted player.
        editText(add.requireView())!!.setText("Ibarra")
        // tapRow clicks the clickable row that holds both the name and the Add Icon description,
        // not the name text on its own.
        tapRow("Gabe Ibarra", "Add Icon")
        shown(activity, CommishAddDropSummaryFragment::class.java)

        tap("Drop Players")
        shown(activity, CommishAddDropDropFragment::class.java)
        tapRow("Felix Hendrix", "Drop Icon")
        tap("Done")
        shown(activity, CommishAddDropSummaryFragment::class.java)
        waitForTexts("Gabe Ibarra", "Felix Hendrix")

        tap("Process")
        // Polled because Process saves asynchronously; the drop check runs once h026 is stored.
        assertTrue(waitFor { stored("3401") { l -> l.team("2")!!.roster.any { it[0] == "h026" } } })
        assertFalse(stored("3401") { l -> l.team("2")!!.roster.any { it[0] == "h005" } })
    }
}
