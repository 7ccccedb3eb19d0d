/*
 * Robolectric tests drive the commissioner tool screens with taps and check the results in the
 * stub server's stored league state through stored(...). tools() signs in as COMMISH_TEAM and
 * starts CommishToolsActivity with the intent the app builds. It then waits for the owned-spots
 * text, so every test begins on a loaded tools list. open() taps a label, takes the activity the
 * current screen started, checks its class and starts it, chaining screens as the app would. row()
 * finds an attached list row by exact text; tests scroll or wait until that row is bound before
 * clicking it.
 */
package com.renvivex.sports.fantasy.ui.older

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.AppRule
import com.renvivex.sports.fantasy.ui.commish.COMMISH_TEAM
import com.renvivex.sports.fantasy.ui.commish.stored
import com.renvivex.sports.fantasy.ui.commish.touch
import com.renvivex.sports.fantasy.ui.commissionertools.adddrop.addplayers.CommishAddPlayerActivity
import com.renvivex.sports.fantasy.ui.commissionertools.adddrop.dropplayers.CommishDropPlayerActivity
import com.renvivex.sports.fantasy.ui.commissionertools.adddrop.selectteam.CommishAddDropSelectTeamActivity
import com.renvivex.sports.fantasy.ui.commissionertools.invite.InviteToLeagueActivity
import com.renvivex.sports.fantasy.ui.commissionertools.invite.manage.ManageTeamActivity
import com.renvivex.sports.fantasy.ui.commissionertools.processbids.ProcessBidsActivity
import com.renvivex.sports.fantasy.ui.commissionertools.setlineup.CommishSetLineupSelectTeamActivity
import com.renvivex.sports.fantasy.ui.commissionertools.tools.CommishToolsActivity
import com.renvivex.sports.fantasy.ui.myteam.EditLineupActivity
import com.renvivex.sports.fantasy.ui.signIn
import com.renvivex.sports.fantasy.ui.waitFor
import com.renvivex.sports.fantasy.util.ActivityUtils
import com.renvivex.sports.fantasy.ui.shownTexts
import com.renvivex.sports.fantasy.ui.tap
import com.renvivex.sports.fantasy.ui.waitForTexts
import fantasy.stubserver.CommishEndpoints
import fantasy.stubserver.Db
import fantasy.stubserver.JMap
import fantasy.stubserver.eligible
import fantasy.stubserver.TransactionEndpoints
import fantasy.stubserver.fullName
import fantasy.stubserver.str
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The older commissioner tools, opened from the tools list as Sunday Showdown's commissioner, each family to its end. */
@RunWith(RobolectricTestRunner::class)
class OlderCommishToolsTest {
    @get:Rule val app = AppRule()

    private fun tools(): CommishToolsActivity {
        signIn(COMMISH_TEAM)
        val tools = app.start(CommishToolsActivity::class.java, ActivityUtils.IntentBuilder(
            RuntimeEnvironment.getApplication(), CommishToolsActivity::class.java).myFantasyTeam(MyFantasyTeam.create(COMMISH_TEAM)).build())
        val teams = stored("3301") { it.teams }
        // The expected text comes from the stored teams. With 8 teams, 6 of them owned, the
        // resource is filled with "6" and "8". Waiting for it means the league has loaded.
        waitForTexts(tools.getString(R.string.commish_tool_spots_filled, teams.count { it.owner != null }.toString(), teams.size.toString()))
        return tools
    }

    /** The user taps [text] on [from]; the screen it opens starts from the intent [from] built. */
    private fun <A : Activity> open(from: FragmentActivity, text: String, type: Class<A>): A {
        tap(text)
        // nextStartedActivity takes the intent the tap launched. If nothing was launched it is
        // null, and the class check then fails.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent?.component?.className)
        return app.start(type, intent)
    }

    /** The row of the screen's list that shows [text]. */
    private fun row(activity: FragmentActivity, text: String): View {
        // This recurses through view groups, so a row matches when any TextView anywhere inside it
        // shows exactly text.
        fun shows(v: View): Boolean = (v is TextView && v.text?.toString() == text) || (v is ViewGroup && (0 until v.childCount).any { shows(v.getChildAt(it)) })
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Only rows currently attached to the RecyclerView are searched. first throws when none
        // matches, which is why callers wrap row in runCatching while waiting.
        return (0 until list.childCount).map { list.getChildAt(it) }.first { shows(it) }
    }

    @Test
    fun commissionerAddsAFreeAgentAndDropsABenchPlayerOfAnotherTeam() {
        val tools = tools()
        // This picks the first team whose id is not "1", and the first player of the league's
        // sport that has no owner and no waiver date there.
        val (team, free) = stored("3301") { l -> l.teams.first { it.id != "1" } to
            Db.players(l.sport).first { p -> l.ownerOf(p.str("id")) == null && l.waiverUntil(p.str("id")) == null } }
        // The player to drop is the first entry of that team's roster whose second field is "RS";
        // the entry's first field is the player id.
        val benched = stored("3301") { l -> l.player(l.team(team.id)!!.roster.first { it[1] == "RS" }[0])!! }
        val select = open(tools, tools.getString(R.string.commish_tool_add_drop), CommishAddDropSelectTeamActivity::class.java)
        val add = open(select, team.name, CommishAddPlayerActivity::class.java)
        add.findViewById<TextView>(R.id.search_box).text = fullName(free)
        // The message is every shown text, so a failed wait reports what was on screen.
        assertTrue(shownTexts().toString(), waitFor { runCatching { row(add, fullName(free)) }.isSuccess })
        row(add, fullName(free)).performClick()
        add.findViewById<View>(R.id.drop_players_button).performClick()
        // This screen comes from the intent the button click launched, not from a tapped label, so
        // open() is not used.
        val drop = app.start(CommishDropPlayerActivity::class.java, shadowOf(add).nextStartedActivity)
        // The user scrolls down the team's players to the one he drops.
        val list = drop.findViewById<RecyclerView>(R.id.recycler_view)
        // Each miss scrolls the list by 100 pixels and yields false, so the wait keeps scrolling
        // until the row binds or time runs out.
        assertTrue(shownTexts().toString(), waitFor { runCatching { row(drop, fullName(benched)) }.isSuccess || false.also { list.scrollBy(0, 100) } })
        row(drop, fullName(benched)).performClick()
        drop.findViewById<View>(R.id.complete_transaction_button).performClick()
        // The two buttons are clicked in this order; the stored-roster check below confirms the
        // transaction took effect.
        drop.findViewById<View>(R.id.execute_transaction_button).performClick()
        // This passes once the stored team holds the added player and no longer holds the dropped
        // one.
        assertTrue(waitFor { stored("3301") { l -> l.team(team.id)!!.let { it.entry(free.str("id")) != null && it.entry(benched.str("id")) == null } } })
    }

    @Test
    fun theDraftStartIsShownInEasternTimeOnADeviceInAnotherZone() {
        val zone = java.util.TimeZone.getDefault()
        // The default zone is swapped for Los Angeles and restored in finally, so later tests keep
        // the original zone even if this one fails.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/Los_Angeles"))
        try {
            val tools = tools()
            // start_utime holds epoch seconds and is rendered in New York time. The expected text
            // is the live-draft label, a space, then month abbreviation, day, year, 12-hour time
            // and a literal EST suffix.
            val start = java.time.Instant.ofEpochSecond(stored("3301") { CommishEndpoints.draft(it).str("start_utime")!!.toLong() })
                .atZone(java.time.ZoneId.of("America/New_York"))
            val shown = tools.getString(R.string.commish_tool_draft_live) + " " +
                java.time.format.DateTimeFormatter.ofPattern("MMM d, yyyy h:mm a 'EST'").format(start)
            // startsWith lets the shown text carry more after the formatted time.
            assertTrue(shownTexts().toString(), waitFor { shownTexts().any { it.startsWith(shown) } })
        } finally {
            java.util.TimeZone.setDefault(zone)
        }
    }

    @Test
    fun commissionerOpensATeamFromTheInviteList() {
        val tools = tools()
        val team = stored("3301") { l -> l.teams.first { it.id != "1" } }
        val invite = open(tools, tools.getString(R.string.commish_tool_invite_friends_title), InviteToLeagueActivity::class.java)
        // Tapping the team's name in the invite list must open ManageTeamActivity, which then
        // shows the team's name and its owner's name.
        open(invite, team.name, ManageTeamActivity::class.java)
        waitForTexts(team.name, team.ownerName)
    }

    @Test
    fun commissionerApprovesABid() {
        // This test uses a basketball league and starts ProcessBidsActivity directly, without
        // going through the tools list.
        val hoops = FantasyTeam(sport = "basketball", league_id = "3201", team_id = "1", team_name = "Sam's Swishers")
        signIn(hoops)
        // The claim used is the first pending one that carries a bid. Its add field is the player
        // id and its team field is the claiming team.
        val claim = stored("3201") { l -> TransactionEndpoints.claims(l).first { it.str("state") == "pending" && it.str("bid") != null } }
        val player = stored("3201") { l -> l.player(claim.str("add"))!! }
        val bids = app.start(ProcessBidsActivity::class.java, ActivityUtils.IntentBuilder(
            RuntimeEnvironment.getApplication(), ProcessBidsActivity::class.java).myFantasyTeam(MyFantasyTeam.create(hoops)).build())
        tap(fullName(player))
        // The player's name is tapped first; then the approve button inside that player's row is
        // clicked.
        row(bids, fullName(player)).findViewById<View>(R.id.approve_button).performClick()
        // This passes once the stored claiming team's roster holds the added player.
        assertTrue(waitFor { stored("3201") { l -> l.team(claim.str("team"))!!.entry(claim.str("add")) != null } })
    }

    @Test
    fun commissionerSwapsAStarterForABenchPlayer() {
        val tools = tools()
        val team = stored("3301") { l -> l.teams.first { it.id != "1" } }
        val (starter, sub) = stored("3301") { l ->
            val t = l.team(team.id)!!
            // For each entry with second field "A", the pair is made with the first "RS" entry
            // whose player has the A entry's third field among its eligible values. firstNotNullOf
            // throws if no A entry has such a partner.
            t.roster.filter { it[1] == "A" }.firstNotNullOf { a ->
                t.roster.firstOrNull { it[1] == "RS" && a[2] in eligible(l.player(it[0])!!) }?.let { l.player(a[0])!! to l.player(it[0])!! } }
        }
        val select = open(tools, tools.getString(R.string.commish_tool_set_lineup), CommishSetLineupSelectTeamActivity::class.java)
        val edit = open(select, team.name, EditLineupActivity::class.java)
        // The user scrolls the lineup down to the player's row.
        val list = edit.findViewById<RecyclerView>(R.id.recycler_view)
        // Scrolling 100 pixels per miss, this waits for a shown text containing the player's last
        // name, then returns that whole text so row and tap can match it exactly.
        fun shown(p: JMap): String {
            assertTrue(waitFor { shownTexts().any { p.str("last")!! in it } || false.also { list.scrollBy(0, 100) } })
            return shownTexts().first { p.str("last")!! in it }
        }
        // The starter's row is touched and then the substitute is tapped, which asks the lineup
        // screen to swap the two.
        touch(row(edit, shown(starter)))
        tap(shown(sub))
        @Suppress("DEPRECATION") edit.onBackPressed()
        tap(edit.getString(R.string.save))
        // This passes once the stored entries have traded slots: the substitute's second field is
        // now "A" and the starter's is "RS".
        assertTrue(waitFor { stored("3301") { l -> l.team(team.id)!!.entry(sub.str("id"))!![1] == "A" && l.team(team.id)!!.entry(starter.str("id"))!![1] == "RS" } })
    }
}
