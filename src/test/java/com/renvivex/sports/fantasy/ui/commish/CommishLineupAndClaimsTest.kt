/*
 * Commissioner actions on rosters, checked against the stub server's stored league. The lineup
 * test swaps two players of team 2 in league 3301 through the lineup editor's list and expects
 * their stored slots swapped. The claim tests in hockey league 3401 approve a waiting claim from
 * Commissioner Review and expect the added player on the claim's team. They also expect a
 * submitted drop to stay pending, with the player still listed, until the commissioner approves
 * it.
 */
package com.renvivex.sports.fantasy.ui.commish

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.ui.AppRule
import com.renvivex.sports.fantasy.ui.fragments
import com.renvivex.sports.fantasy.ui.roster.ManageRosterFragment
import com.renvivex.sports.fantasy.ui.roster.RosterAdapter
import com.renvivex.sports.fantasy.ui.roster.RosterFragment
import com.renvivex.sports.fantasy.ui.roster.RosterViewItem
import com.renvivex.sports.fantasy.ui.roster.rosterList
import com.renvivex.sports.fantasy.ui.roster.rowOf
import com.renvivex.sports.fantasy.ui.roster.pendingadddrop.commishreview.CommishReviewAddDropsFragment
import com.renvivex.sports.fantasy.ui.signIn
import com.renvivex.sports.fantasy.ui.waitFor
import com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar
import com.renvivex.sports.fantasy.ui.settle
import com.renvivex.sports.fantasy.ui.shown
import com.renvivex.sports.fantasy.ui.shownTexts
import com.renvivex.sports.fantasy.ui.tap
import com.renvivex.sports.fantasy.ui.waitForTexts
import fantasy.stubserver.TransactionEndpoints
import fantasy.stubserver.str
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** H3: the commissioner edits another team's lineup; H6: he approves a claim, or a drop, that awaits him. */
@RunWith(RobolectricTestRunner::class)
class CommishLineupAndClaimsTest {
    @get:Rule val app = AppRule()

    /** The row of player [id] in the lineup editor's list, once it shows. */
    private fun editor(activity: FragmentActivity) =
        fragments(activity).filterIsInstance<ManageRosterFragment>().lastOrNull { it.isResumed && it.view != null }

    /**
     * Polls until the editor's adapter lists a player row for [id] and keeps its index, asserting
     * with a dump of the list and the fragments on failure. It scrolls there and waits up to 500
     * ms for a laid-out holder. When none appears, it creates and binds a fresh holder, so
     * handlers set during binding are on the returned view even though that view is not in the
     * list.
     */
    private fun row(activity: FragmentActivity, id: String): View {
        // A lambda re-evaluated on every call, because the editor or its list can change between
        // polls.
        val list = { editor(activity)?.view?.findViewById<RecyclerView>(R.id.recycler_view) }
        var i = -1
        val found = waitFor {
            // Gives -1 when the list, adapter or row is missing, which keeps the poll going.
            i = (list()?.adapter as? RosterAdapter)?.currentList
                ?.indexOfFirst { it is RosterViewItem.RosterPlayerRow && it.rosterPlayer.player?.id == id } ?: -1
            i >= 0
        }
        assertTrue("$id in ${(list()?.adapter as? RosterAdapter)?.currentList?.map { it.javaClass.simpleName + ":" + (it as? RosterViewItem.RosterPlayerRow)?.rosterPlayer?.player?.id }} of ${list()?.adapter} in ${fragments(activity).map { it.javaClass.simpleName + ":" + it.isResumed + ":" + (it.view != null) }}", found)
        list()!!.scrollToPosition(i)
        // The result is ignored; the fallback below covers a holder that never lays out.
        waitFor(java.time.Duration.ofMillis(500)) { list()!!.findViewHolderForAdapterPosition(i) != null }
        list()!!.findViewHolderForAdapterPosition(i)?.let { return it.itemView }
        // A row the dialog's list does not lay out here is bound as the list would bind it.
        val a = list()!!.adapter!!
        return a.createViewHolder(list()!!, a.getItemViewType(i)).also { a.bindViewHolder(it, i) }.itemView
    }

    @Test
    fun theCommissionerStartsAnotherTeamsBackupQuarterback() {
        signIn(COMMISH_TEAM)
        val activity = app.startMain()
        openCommishTools(activity)
        tap("Edit Lineup")
        tap("Gridiron Gang")
        assertTrue(waitFor { fragments(activity).any { it is ManageRosterFragment && it.isResumed && it.view != null } })
        row(activity, "f002").findViewById<View>(R.id.pos_button_container).performClick()
        // The editor offers the slots he can move to before the starter's slot takes the tap.
        waitForTexts("Choose where to move the player.")
        settle()
        // The tap on f007's slot completes the move begun on f002.
        row(activity, "f007").findViewById<View>(R.id.pos_button_container).performClick()
        val save = editor(activity)!!.requireView().findViewById<FantasyCollapsibleToolbar>(R.id.toolbar).findViewById<View>(R.id.text_button)
        // Waits for the toolbar's text button to become enabled before clicking; the message lists
        // the visible texts.
        assertTrue("save in ${shownTexts()}", waitFor { save.isEnabled })
        save.performClick()
        // Each roster entry is read as player id then slot, so f002 must be stored with "A" and
        // f007 with "RS".
        assertTrue(waitFor { stored("3301") { it.team("2")!!.roster.single { r -> r[0] == "f002" }[1] } == "A" })
        assertEquals("RS", stored("3301") { it.team("2")!!.roster.single { r -> r[0] == "f007" }[1] })
    }

    @Test
    fun theCommissionerApprovesAClaimAndThePlayerJoinsTheTeam() {
        signIn(FantasyTeam(sport = "hockey", league_id = "3401", team_id = "1", team_name = "Sam's Slapshots",
            league_name = "Frozen Four", commissioner = "1"))
        val activity = app.startMain()
        // The pending button exists only once the roster screen has its view, so the test polls
        // for it before tapping.
        assertTrue(waitFor { fragments(activity).any { it is RosterFragment && it.view?.findViewById<View>(R.id.pending) != null } })
        fragments(activity).filterIsInstance<RosterFragment>().single().requireView().findViewById<View>(R.id.pending).performClick()
        tap("Commissioner Review")
        shown(activity, CommishReviewAddDropsFragment::class.java)
        tap("Approve")
        tap("Save")
        // A lambda that re-reads the stored claims on each call, keeping those no longer in state
        // "approve" as plain maps.
        val approved = { stored("3401") { l -> TransactionEndpoints.claims(l).filter { it.str("state") != "approve" }.map { it.toMap() } } }
        // Exactly one claim must leave the "approve" state after saving.
        assertTrue(waitFor { approved().size == 1 })
        val claim = approved().single()
        // The claim's added player must then be on the claim's team roster.
        assertTrue(stored("3401") { l -> l.team(claim["team"].toString())!!.roster.any { it[0] == claim["add"] } })
    }

    @Test
    fun aDropWaitsForTheCommissionerInFrozenFour() {
        signIn(FantasyTeam(sport = "hockey", league_id = "3401", team_id = "1", team_name = "Sam's Slapshots",
            league_name = "Frozen Four", commissioner = "1"))
        val activity = app.startMain()
        // Opens h020 from the user's own roster list.
        rosterList(shown(activity, RosterFragment::class.java)).rowOf("h020").performClick()
        tap("Drop Player")
        tap("Submit for Approval")
        // The drop awaits the commissioner: a claim, and the player still on the team.
        assertTrue(waitFor { stored("3401") { l -> TransactionEndpoints.claims(l).any { it.str("drop") == "h020" && it.str("state") == "approve" } } })
        // While the drop waits for approval, team 1 still lists h020.
        assertTrue(stored("3401") { it.team("1")!!.entry("h020") != null })
        // Returns to the roster tab to reach the pending button again.
        activity.findViewById<View>(R.id.roster_nav_graph).performClick()
        assertTrue(waitFor { fragments(activity).any { it is RosterFragment && it.isResumed && it.view?.findViewById<View>(R.id.pending) != null } })
        fragments(activity).filterIsInstance<RosterFragment>().single().requireView().findViewById<View>(R.id.pending).performClick()
        waitForTexts("Paul Brennan")
        tap("Commissioner Review")
        shown(activity, CommishReviewAddDropsFragment::class.java)
        // tapIn clicks the first Approve after Paul Brennan's text, since each card has its own
        // button.
        tapIn("Paul Brennan", "Approve")
        tap("Save")
        // The player leaves team 1 only after the approval is saved.
        assertTrue(waitFor { stored("3401") { it.team("1")!!.entry("h020") == null } })
    }
}
