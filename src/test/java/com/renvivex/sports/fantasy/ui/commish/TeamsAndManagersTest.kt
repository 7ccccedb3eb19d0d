/*
 * Drives the commissioner's Teams & Managers screens under Robolectric. Each test signs in, starts
 * the main activity and goes through the commissioner tools to the team list before it acts.
 * openTeam and tapTeam carry that path on to one team's info screen, where the rename, validation
 * and manager tests begin. After each tap, waitForTexts polls for what the screens show and
 * waitFor over stored(...) polls for what the league record holds. League 3301 serves the season
 * tests; 3303, whose draft is ahead, serves the add, delete and welcome-back tests.
 */
package com.renvivex.sports.fantasy.ui.commish

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.ui.AppRule
import com.renvivex.sports.fantasy.ui.signIn
import com.renvivex.sports.fantasy.ui.teamsandmanagers.editteaminfo.EditTeamInfoFragment
import com.renvivex.sports.fantasy.ui.teamsandmanagers.teaminfo.TeamInfoFragment
import com.renvivex.sports.fantasy.ui.teamsandmanagers.teamlist.TeamsAndManagersFragment
import com.renvivex.sports.fantasy.ui.teamsandmanagers.welcome.WelcomeBackFragment
import com.renvivex.sports.fantasy.ui.waitFor
import com.renvivex.sports.fantasy.view.SlideDeleteView
import com.renvivex.sports.fantasy.ui.shown
import com.renvivex.sports.fantasy.ui.tap
import com.renvivex.sports.fantasy.ui.waitForTexts
import fantasy.stubserver.JMap
import fantasy.stubserver.str
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** H4: teams and managers, from the commissioner hub. */
@RunWith(RobolectricTestRunner::class)
class TeamsAndManagersTest {
    @get:Rule val app = AppRule()

    /**
     * let discards signIn's result and returns the activity, left on the info screen of team
     * [name]; sign-in comes before startMain here, as in every test of the file.
     */
    private fun openTeam(name: String) = signIn(COMMISH_TEAM).let {
        val activity = app.startMain()
        openCommishTools(activity)
        tap("Teams & Managers")
        shown(activity, TeamsAndManagersFragment::class.java)
        tapTeam(activity, name)
        activity
    }

    /** A team's row in the list takes the touch itself (it slides open to delete). */
    private fun tapTeam(activity: androidx.fragment.app.FragmentActivity, name: String) {
        var row: View? = viewWithText(name)
        // Climbs from the label through its parents to the enclosing SlideDeleteView, for example
        // label, then row layout, then slide view; if nothing encloses it, row ends null and the
        // !! below fails the test.
        while (row != null && row !is SlideDeleteView) row = row.parent as? View
        touch(row!!.findViewById(R.id.slide_delete_motion_layout))
        shown(activity, TeamInfoFragment::class.java)
        waitForTexts("Team Info", name)
    }

    @Test
    fun theCommissionerRenamesAnotherTeamAndTheListShowsIt() {
        val activity = openTeam("Gridiron Gang")
        tap("Edit")
        val edit = shown(activity, EditTeamInfoFragment::class.java)
        // Waits until the form shows the stored name before typing, so the new name goes into a
        // form that has loaded.
        waitFor { edit.requireView().findViewById<TextInputLayout>(R.id.team_name).editText!!.text.toString() == "Gridiron Gang" }
        edit.requireView().findViewById<TextInputLayout>(R.id.team_name).editText!!.setText("Gridiron Giants")
        tap("Save")
        // Team 2 of league 3301 is the one listed as Gridiron Gang, so the save has landed once
        // its stored name is the new one.
        assertTrue(waitFor { stored("3301") { it.team("2")!!.name } == "Gridiron Giants" })
        val info = shown(activity, TeamInfoFragment::class.java)
        waitForTexts("Gridiron Giants")
        backFrom(info)
        shown(activity, TeamsAndManagersFragment::class.java)
        waitForTexts("Gridiron Giants", "Red Zone Raiders")
    }

    @Test
    fun anEmptyTeamNameIsRefusedWithTheServersMessage() {
        val activity = openTeam("Gridiron Gang")
        tap("Edit")
        val edit = shown(activity, EditTeamInfoFragment::class.java)
        waitFor { edit.requireView().findViewById<TextInputLayout>(R.id.team_name).editText!!.text.toString() == "Gridiron Gang" }
        edit.requireView().findViewById<TextInputLayout>(R.id.team_name).editText!!.setText("")
        // The abbreviation gets a value, so the empty name is the only field the server can
        // refuse.
        edit.requireView().findViewById<TextInputLayout>(R.id.team_abbreviation).editText!!.setText("GRG")
        tap("Save")
        waitForTexts("A team name has 3 to 30 characters.")
        assertEquals("Gridiron Gang", stored("3301") { it.team("2")!!.name })
    }

    @Test
    fun theCommissionerAddsATeamAndDeletesIt() {
        // Teams come and go before the draft: the league whose draft is ahead.
        signIn(COMMISH_TEAM.copy(league_id = "3303", league_name = "Draft Day League"))
        val activity = app.startMain()
        openCommishTools(activity)
        tap("Teams & Managers")
        val teams = shown(activity, TeamsAndManagersFragment::class.java).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // With four teams stored before the add, a count above four means the list has filled; a
        // null adapter counts as 0 and keeps the poll going.
        assertTrue(waitFor { (teams.adapter?.itemCount ?: 0) > 4 })
        // Scrolls to the last item so the Add Team entry is laid out before it is tapped.
        teams.scrollToPosition(teams.adapter!!.itemCount - 1)
        tap("Add Team")
        assertTrue(waitFor { stored("3303") { it.teams.size } == 5 })
        // The new team's name is read from the store, as the last team after the add, rather than
        // assumed.
        val newName = stored("3303") { it.teams.last().name }
        waitForTexts(newName)

        tapTeam(activity, newName)
        tap("Delete")
        // The second Delete is the one that the first tap brings up; afterwards the stored count
        // falls from five back to four.
        tap("Delete")
        assertTrue(waitFor { stored("3303") { it.teams.size } == 4 })
    }

    @Test
    fun theCommissionerGrantsCommissionerAccessAndInvitesACoManager() {
        val activity = openTeam("Gridiron Gang")
        val list = shown(activity, TeamInfoFragment::class.java).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        val managerRow = (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<ImageView>(R.id.menu_button)?.isShown == true }
        managerRow.findViewById<ImageView>(R.id.menu_button).performClick()
        tap("Grant Commissioner Access")
        tap("Grant")
        assertTrue(waitFor { stored("3301") { "own-2" in it.commissioners } })

        tap("Invite Co-Manager")
        // The invite must be the only one stored, with action add_co_owner; its id must then
        // appear in the shared text.
        val invite = stored("3301") { (it.m["invites"] as List<JMap>).single() }
        assertEquals("add_co_owner", invite.str("action"))
        // The share goes out as a chooser, and the intent wrapped in EXTRA_INTENT carries the
        // text.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains("invite=${invite.str("id")}") && text.contains("Sunday Showdown"))
    }

    @Test
    fun aReturningLeaguesCommissionerSendsTheWelcomeBackEmail() {
        signIn(COMMISH_TEAM.copy(league_id = "3303", league_name = "Draft Day League"))
        val activity = app.startMain()
        openCommishTools(activity)
        tap("Teams & Managers")
        tap("Welcome Back")
        shown(activity, WelcomeBackFragment::class.java)
        tap("Send")
        // as? and ?. give null while welcome_back_sent is absent, so the poll continues until
        // exactly one entry is stored.
        assertTrue(waitFor { stored("3303") { (it.m["welcome_back_sent"] as? List<*>)?.size } == 1 })
    }
}
