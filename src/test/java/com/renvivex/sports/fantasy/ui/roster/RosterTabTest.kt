/*
 * Tests the Roster tab: the row layout and the next-game text, switching to the projected view,
 * and a lineup swap saved from the editor. It also covers the roster warning when the only
 * quarterback is benched, a full roster with an injured-reserve player, switching lineup periods
 * and viewing another team's roster. Helpers read a row's slot, the editor's Save button and the
 * next game as Db defines it. The row layout is checked through window rectangles, and server
 * effects through StubServer.requests.
 */
package com.renvivex.sports.fantasy.ui.roster

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.ui.AppRule
import com.renvivex.sports.fantasy.ui.fragments
import com.renvivex.sports.fantasy.ui.signIn
import com.renvivex.sports.fantasy.ui.waitFor
import com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar
import com.renvivex.sports.fantasy.ui.shown
import com.renvivex.sports.fantasy.ui.tap
import com.renvivex.sports.fantasy.ui.texts
import fantasy.stubserver.Db
import fantasy.stubserver.StubServer
import fantasy.stubserver.Store
import fantasy.stubserver.opponentJson
import fantasy.stubserver.str
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** C1, C2: the Roster tab. */
@RunWith(RobolectricTestRunner::class)
class RosterTabTest {
    @get:Rule val app = AppRule()

    /** The roster slot a row shows on its position button (QB, BN, ...). */
    private fun slotOf(fragment: RosterFragment, id: String): String =
        rosterList(fragment).rowOf(id).findViewById<TextView>(R.id.roster_pos_edit).text.toString()

    /**
     * The editor's Save is the toolbar's text button; callers wait until it is enabled before
     * clicking.
     */
    private fun saveButton(editor: ManageRosterFragment): View =
        editor.requireView().findViewById<FantasyCollapsibleToolbar>(R.id.toolbar).findViewById(R.id.text_button)

    /** The row's position button, player cell and stat columns sit side by side, in one line; the cell's photo beside the name. */
    private fun assertOneLine(row: View) {
        // A view's box in window coordinates, built from getLocationInWindow and its size.
        fun box(id: Int) = row.findViewById<View>(id).let { v ->
            val at = IntArray(2).also { v.getLocationInWindow(it) }
            Rect(at[0], at[1], at[0] + v.width, at[1] + v.height)
        }
        val boxes = listOf(R.id.pos_button_container, R.id.player_cell, R.id.stats).map { box(it) }
        // Each neighbour pair must not overlap horizontally and must share some vertical range;
        // for example, a at x 0..100 and y 10..50 with b at x 100..200 and y 20..60 passes.
        boxes.zipWithNext().forEach { (a, b) -> assertTrue("$boxes", a.right <= b.left && a.top < b.bottom && b.top < a.bottom) }
        assertTrue("${box(R.id.player_photo)} ${box(R.id.player_name)}", box(R.id.player_photo).right <= box(R.id.player_name).left)
    }

    /** The next game of player [id] in league [leagueId] as the stand-in serves it: its opponent entry and its time. */
    private fun nextGame(leagueId: String, id: String, pattern: String): Pair<Map<String, Any?>, String> {
        // Throws via !! if the league or player is missing from Db.
        val l = Db.league(leagueId)!!
        // The opponent for the player's team in the current period, at that period's start; !!
        // fails if there is none.
        val o = opponentJson(l.sport, l.player(id)!!.str("team"), l.current, l.periodStart(l.current))!!
        // "time" holds epoch seconds, formatted in the system zone with the given pattern, so "EEE
        // h:mm a" gives text such as "Sun 1:00 PM".
        return o to java.time.format.DateTimeFormatter.ofPattern(pattern)
            .format(java.time.Instant.ofEpochSecond(o.str("time")!!.toLong()).atZone(java.time.ZoneId.systemDefault()))
    }

    @Test
    fun rosterShowsTheLineupSwitchesViewAndSavesAMove() {
        signIn()
        val activity = app.startMain()
        val roster = shown(activity, RosterFragment::class.java)
        var list = rosterList(roster)
        assertTrue(texts(list.rowOf("f001")).contains("A. Ashby"))
        assertEquals("QB", slotOf(roster, "f001"))
        assertEquals("BN", slotOf(roster, "f008"))
        assertOneLine(list.rowOf("f001"))
        // His next game: "vs" the opponent at home, "@" him away, and its day and time.
        val (game, time) = nextGame("3301", "f001", "EEE h:mm a")
        // The assertion message is built before the check, so a failure shows the row's texts.
        assertTrue(texts(list.rowOf("f001")).toString(),
            "${if (game["home_team"] == "true") "@" else "vs"} ${game["abbrev"]} $time" in texts(list.rowOf("f001")))

        tap("Overview") { list.scrollToItem { it is RosterViewItem.RosterTableViewFilters } }
        // The view choices open in a popup, so the tap looks inside the latest popup window.
        tap("Projected This Week", root = latestPopup())
        // Switching the view must request roster players with view=proj.
        assertTrue(waitFor { StubServer.requests.any { it.path.endsWith("/rosters/players") && it.query["view"] == "proj" } })
        assertTrue(texts(rosterList(roster).rowOf("f001")).toString(), waitFor { texts(rosterList(roster).rowOf("f001")).contains("Proj") })

        // The bench quarterback's slot opens the lineup editor with him picked; the starter's slot swaps them.
        rosterList(roster).rowOf("f008").findViewById<View>(R.id.pos_button_container).performClick()
        val editor = shown(activity, ManageRosterFragment::class.java)
        // Tapping the starter's slot in the editor then swaps the two.
        rosterList(editor).rowOf("f001").findViewById<View>(R.id.pos_button_container).performClick()
        assertTrue(waitFor { saveButton(editor).isEnabled })
        saveButton(editor).performClick()
        assertTrue(waitFor { fragments(activity).none { it is ManageRosterFragment } })
        assertTrue(StubServer.requests.any { it.method == "PUT" && it.path.endsWith("/transactions/lineup") })
        // The tab shows the saved swap: f008 at QB and f001 on the bench.
        assertTrue(waitFor { slotOf(roster, "f008") == "QB" && slotOf(roster, "f001") == "BN" })
    }

    @Test
    fun benchingTheOnlyQuarterbackShowsTheRosterWarning() {
        signIn()
        val activity = app.startMain()
        val roster = shown(activity, RosterFragment::class.java)
        rosterList(roster).rowOf("f001").findViewById<View>(R.id.pos_button_container).performClick()
        val editor = shown(activity, ManageRosterFragment::class.java)
        val list = rosterList(editor)
        // The editor (a dialog over the tab) gives its list the room below its toolbar: its rows show on screen.
        assertTrue(waitFor { list.children.any { Rect().let { r -> it.getGlobalVisibleRect(r) } && texts(it).contains("A. Ashby") } })
        list.scrollToItem { it is RosterViewItem.AdditionalOption && it.option == AdditionalRosterOption.SendToBench }
            .findViewById<View>(R.id.button_container).performClick()
        val warning = list.scrollToItem { it is RosterViewItem.RosterWarnings }
        // The warning text is formatted from the same resource with 0 and "QB".
        assertTrue(texts(warning).toString(), texts(warning).any { it.contains(activity.getString(R.string.roster_warning_num_active_position, 0, "QB")) })
    }

    @Test
    fun aPlayerOnInjuredReserveDoesNotCountTowardTheFullRoster() {
        // A full roster (9 starters, 6 bench) plus a player on IR, in a league whose injured players don't count.
        synchronized(Store) { Db.league("3301")!!.team("1")!!.roster += listOf(mutableListOf("f044", "RS", "TE"), mutableListOf("f054", "RS", "K"), mutableListOf("f016", "I", "RB")) }
        signIn()
        val activity = app.startMain()
        rosterList(shown(activity, RosterFragment::class.java)).rowOf("f001").findViewById<View>(R.id.pos_button_container).performClick()
        val list = rosterList(shown(activity, ManageRosterFragment::class.java))
        // Tapping the picked player again puts him back: the editor shows the whole roster and its warnings.
        list.rowOf("f001").findViewById<View>(R.id.pos_button_container).performClick()
        // f016's row shows once the picked player is put back and the whole roster is listed.
        assertTrue(waitFor { list.items().any { it is RosterViewItem.RosterPlayerRow && it.rosterPlayer.player?.id == "f016" } })
        // Warnings from every RosterWarnings item are gathered, and there must be none.
        assertEquals(emptyList<String>(), list.items().filterIsInstance<RosterViewItem.RosterWarnings>().flatMap { it.warnings })
    }

    @Test
    fun anotherPeriodShowsItsLineup() {
        signIn(FantasyTeam(sport = "baseball", league_id = "3101", team_id = "1", team_name = "Sam's Sluggers"))
        val activity = app.startMain()
        val roster = shown(activity, RosterFragment::class.java)
        // The first-game label uses the resource with the date formatted as "M/d h:mm a".
        val first = activity.getString(R.string.roster_first_game, nextGame("3101", "b005", "M/d h:mm a").second)
        assertTrue(texts(rosterList(roster).rowOf("b005")).toString(), first in texts(rosterList(roster).rowOf("b005")))
        val filters = { rosterList(roster).scrollToItem { it is RosterViewItem.RosterTableViewFilters } }
        // The period filter's first text is its current label.
        val current = texts(filters()).first()
        tap(current, root = filters)
        assertTrue(waitFor { texts(latestPopup()()).isNotEmpty() })
        // The last entry in the popup is taken as a period other than the current one.
        val next = texts(latestPopup()()).last()
        tap(next, root = latestPopup())
        assertTrue(waitFor { texts(filters()).first() != current })
        // The roster must be requested with a lineup_period that is present and not "7".
        assertTrue(waitFor { StubServer.requests.any { it.path.endsWith("/rosters/players") && it.query["lineup_period"] !in setOf(null, "7") } })
    }

    @Test
    fun teamPickerShowsAnotherTeamsRoster() {
        signIn()
        val activity = app.startMain()
        val roster = shown(activity, RosterFragment::class.java)
        // Tapping the team name opens the team picker.
        rosterList(roster).scrollToItem { it is RosterViewItem.RosterTeamComponent }.findViewById<View>(R.id.name).performClick()
        val teams = shown(activity, RosterTeamsFragment::class.java)
        // Matched only inside the picker's view, so a match elsewhere on screen is not tapped.
        tap("Gridiron Gang") { teams.requireView() }
        assertTrue(waitFor { fragments(activity).none { it is RosterTeamsFragment } })
        // The other team's player is listed, and the user's f001 is not.
        assertTrue(texts(rosterList(roster).rowOf("f007")).contains("S. Garrity"))
        assertTrue(rosterList(roster).items().none { it is RosterViewItem.RosterPlayerRow && it.rosterPlayer.player?.id == "f001" })
    }
}
