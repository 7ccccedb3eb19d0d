/*
 * Covers the screens that open from the Roster tab's action row: the roster grid, roster news,
 * scout team and team-info editing. Each test first runs openRoster, which fills the lateinit
 * activity and roster fields and waits for player rows. actions() finds the action row. more()
 * opens the More menu and taps one of its entries by its string resource. Assertions read the
 * on-screen texts and the requests StubServer recorded.
 */
package com.renvivex.sports.fantasy.ui.roster

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.ui.AppRule
import com.renvivex.sports.fantasy.ui.MainActivity
import com.renvivex.sports.fantasy.ui.fragments
import com.renvivex.sports.fantasy.ui.roster.myteaminfo.MyTeamInfoFragment
import com.renvivex.sports.fantasy.ui.roster.rostergrid.RosterGridFragment
import com.renvivex.sports.fantasy.ui.roster.rosternews.RosterNewsFragment
import com.renvivex.sports.fantasy.ui.roster.scoutteam.ScoutTeamFragment
import com.renvivex.sports.fantasy.ui.signIn
import com.renvivex.sports.fantasy.ui.waitFor
import com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar
import com.renvivex.sports.fantasy.ui.findView
import com.renvivex.sports.fantasy.ui.frame
import com.renvivex.sports.fantasy.ui.shown
import com.renvivex.sports.fantasy.ui.tap
import com.renvivex.sports.fantasy.ui.texts
import com.renvivex.sports.fantasy.ui.typeInto
import com.renvivex.sports.fantasy.ui.waitForTexts
import com.yalantis.ucrop.UCrop
import fantasy.stubserver.StubServer
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** C3-C6: the screens the Roster tab's action buttons and its More menu open. */
@RunWith(RobolectricTestRunner::class)
class RosterMenuTest {
    @get:Rule val app = AppRule()

    /**
     * Set only by openRoster; any helper used before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: MainActivity
    private lateinit var roster: RosterFragment

    private fun openRoster() {
        signIn()
        activity = app.startMain()
        roster = shown(activity, RosterFragment::class.java)
        // Called only for its wait: it returns once the list holds player rows, and its result is
        // dropped.
        rosterList(roster)
    }

    /**
     * Scrolls the list again on every call, so the action row is bound even after other scrolling.
     */
    private fun actions(): View = rosterList(roster).scrollToItem { it is RosterViewItem.RosterActions }

    /**
     * entry is a string resource id; the menu item is tapped by its text.
     */
    private fun more(entry: Int) {
        actions().findViewById<View>(R.id.more).performClick()
        tap(activity.getString(entry))
    }

    @Test
    fun rosterGridShowsEveryTeamsLineup() {
        openRoster()
        more(R.string.roster_action_buttons_grid)
        val grid = shown(activity, RosterGridFragment::class.java)
        val list = { grid.requireView().findViewById<RecyclerView>(R.id.recycler_view) }
        // The adapter can be null or empty while loading, counted as 0 until rows arrive.
        assertTrue(waitFor { (list().adapter?.itemCount ?: 0) > 0 })
        // The user scrolls down through the teams' tables: each team's quarterback shows.
        val seen = mutableSetOf<String>()
        // The item count is read once, when the range is built.
        for (i in 0 until list().adapter!!.itemCount) {
            list().scrollToPosition(i)
            // The condition is never true, so this only lets 100 ms pass for the list to lay out
            // the scrolled-to rows.
            waitFor(java.time.Duration.ofMillis(100)) { false }
            // Texts are collected per position because only the rows on screen are bound at any
            // time.
            seen += texts(list())
        }
        assertTrue(seen.toString(), seen.containsAll(listOf("Sam's Blitz", "A. Ashby", "S. Garrity", "U. Dunmore", "Q. Mercer")))
        // Tapping another team's name opens that team's page.
        list().scrollToPosition(0)
        // Each failed poll scrolls 400 px further; run returns false, so polling goes on until the
        // team's name has a view.
        assertTrue(waitFor { findView(list(), "Gridiron Gang") != null || run { list().scrollBy(0, 400); false } })
        tap("Gridiron Gang") { list() }
        // A second RosterFragment, not the tab's own one and resumed, shows that the other team's
        // page opened.
        assertTrue(waitFor { fragments(activity).any { it is RosterFragment && it !== roster && it.isResumed } })
        waitForTexts("Gridiron Gang")
    }

    @Test
    fun rosterNewsShowsMyPlayersNews() {
        openRoster()
        actions().findViewById<View>(R.id.news).performClick()
        shown(activity, RosterNewsFragment::class.java)
        waitForTexts("Derek Oakes returns to practice")
    }

    @Test
    fun scoutTeamListsAndDropsScoutedPlayers() {
        openRoster()
        more(R.string.roster_action_buttons_scout)
        shown(activity, ScoutTeamFragment::class.java)
        // The following count is formatted from the same string resource, first with "2" and, once
        // the icon is tapped, with "1".
        waitForTexts(activity.getString(R.string.scout_team_following, "2"), "S. Garrity", "U. Dunmore")
        tap("Scout Team Icon")
        waitForTexts(activity.getString(R.string.scout_team_following, "1"))
        // The drop must also reach the server as a PUT to the scout-team path.
        assertTrue(StubServer.requests.any { it.method == "PUT" && it.path.endsWith("/players/scout-team") })
    }

    @Test
    fun editTeamNameAndLogo() {
        openRoster()
        more(R.string.roster_action_buttons_edit_team_info)
        val info = shown(activity, MyTeamInfoFragment::class.java)
        val save = { info.requireView().findViewById<FantasyCollapsibleToolbar>(R.id.toolbar).findViewById<View>(R.id.text_button) }
        assertTrue(waitFor { frame(); texts(info.requireView()).contains("Sam's Blitz") })

        // A blank name passes the screen's length check; the server's rule answers with its message.
        typeInto(activity.getString(R.string.manage_teams_name_label), "  ")
        assertTrue(waitFor { save().isEnabled })
        save().performClick()
        // Both the dialog's title and the server's message text must show.
        waitForTexts(activity.getString(R.string.manage_roster_invalid_team_name), "A team name has 3 to 30 characters.")
        // The dialog is dismissed before the avatar steps, which tap buttons on the screen beneath
        // it.
        tap(activity.getString(R.string.ok))

        // The avatar from the library, then uCrop's square crop of it: the test stands in for uCrop's screen and hands
        // back the crop of the picked picture at the output the app asked for.
        tap(activity.getString(R.string.team_info_team_edit_avatar).uppercase())
        tap(activity.getString(R.string.choose_from_library))
        // A 64×64 RGB JPEG in the cache dir serves as the picked picture; it is already square.
        val picked = File(activity.cacheDir, "picked.jpg").also { ImageIO.write(BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "jpg", it) }
        // The most recent activity started for a result is the library picker; its result hands
        // back the picture's file URI.
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // The condition is never true: this waits 500 ms so the app can handle the pick and start
        // the crop.
        waitFor(java.time.Duration.ofMillis(500)) { false }
        val crop = shadowOf(activity).nextStartedActivityForResult
        // The app must have put an output URI on the crop intent; !! fails the test otherwise.
        val output = crop.intent.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
        // Writing the picked file to that path stands as the crop, since the picture is square
        // already.
        picked.copyTo(File(output.path!!), overwrite = true)
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output))

        typeInto(activity.getString(R.string.manage_teams_name_label), "Blitz Brigade")
        assertTrue(waitFor { save().isEnabled })
        save().performClick()
        // Saving name and logo closes the info screen.
        assertTrue(waitFor { fragments(activity).none { it is MyTeamInfoFragment } })
        // The logo goes to the server as a POST to the team-logo path.
        assertTrue(StubServer.requests.any { it.method == "POST" && it.path.endsWith("/league/team-logo") })
        // The roster's team header must take the new name, read from the adapter's items rather
        // than the views.
        assertTrue(waitFor { rosterList(roster).items().any { it is RosterViewItem.RosterTeamComponent && it.rosterTeam.teamName == "Blitz Brigade" } })
        activity.showLobby()
        // The lobby, reached from the same activity, shows the new name too.
        waitForTexts("Blitz Brigade")
    }
}
