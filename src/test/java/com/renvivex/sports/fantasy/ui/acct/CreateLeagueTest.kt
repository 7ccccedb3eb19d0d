/*
 * Walks the create-league flow from start to finish. From the lobby's create-league card it picks
 * football, enters a name that is refused and then one that is accepted, and passes the scoring
 * and size pages as they open. The stub server's Db is then checked for the new league's sport,
 * scoring and team count, and the lobby must list the league among the user's teams.
 * deviceBackgroundWork runs before the activity starts, so the lobby's background refresh can run
 * and bring the season that the create-league card needs.
 */
package com.renvivex.sports.fantasy.ui.acct

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.ui.AppRule
import com.renvivex.sports.fantasy.ui.createleague.CreateLeagueConfirmationFragment
import com.renvivex.sports.fantasy.ui.createleague.CreateLeagueNameFragment
import com.renvivex.sports.fantasy.ui.createleague.CreateLeagueScoringFragment
import com.renvivex.sports.fantasy.ui.createleague.CreateLeagueSizeFragment
import com.renvivex.sports.fantasy.ui.fragments
import com.renvivex.sports.fantasy.ui.lobby.LobbyAdapter
import com.renvivex.sports.fantasy.ui.lobby.LobbyFragment
import com.renvivex.sports.fantasy.ui.lobby.LobbySection
import com.renvivex.sports.fantasy.ui.signIn
import com.renvivex.sports.fantasy.ui.waitFor
import com.renvivex.sports.fantasy.ui.tap
import com.renvivex.sports.fantasy.ui.texts
import fantasy.stubserver.Db
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** B11: create a league from the lobby: name (one with an emoji is refused), scoring, size, confirmation. */
@RunWith(RobolectricTestRunner::class)
class CreateLeagueTest {
    @get:Rule val app = AppRule()

    @Test
    fun aNewLeagueIsCreatedAndListedAmongTheUsersTeams() {
        signIn()
        // Resets the cached WorkManager and marks the network as validated; this has to happen
        // before startMain, because the activity schedules its lobby refresh when it starts.
        deviceBackgroundWork()
        val activity = app.startMain()
        openLobby(activity)
        // The create-league card after the user's teams (bound again once the lobby's background work has brought the
        // sports season), then the football product of that season.
        val lobby = { activity.findFragment<LobbyFragment>().requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter as LobbyAdapter }
        // Waits until the teams section carries products, the season data that the background
        // refresh brings in.
        assertTrue(waitFor { lobby().currentList.any { it is LobbySection.MyTeamsSection && it.products.isNotEmpty() } })
        val createLeague = activity.getString(R.string.create_league)
        // The create-league card is taken to be the first entry that is not a valid team; if there
        // is none, indexOfFirst gives -1 and clickTeamCard fails after waiting.
        clickTeamCard(activity, createLeague) { teams -> teams.indexOfFirst { !it.isValid } }
        latestDialogItemShowing("Football")
        assertTrue(waitFor { fragments(activity).any { it is CreateLeagueNameFragment && it.isResumed } })

        val namePage = activity.findFragment<CreateLeagueNameFragment>().requireView()
        val name = namePage.findViewById<EditText>(R.id.name_input)
        // A character outside the Basic Multilingual Plane (an emoji) cannot be in a name.
        name.setText("Office \uD83C\uDFC8")
        val message = activity.getString(R.string.please_enter_a_valid_league_name)
        assertTrue(waitFor { message in texts(namePage) })
        name.setText("Office Rivals")
        // The tap is limited to the name page's views, because the scoring page uses the same Next
        // label.
        tap(activity.getString(R.string.create_league_next_button)) { namePage }
        assertTrue(waitFor { fragments(activity).any { it is CreateLeagueScoringFragment && it.isResumed } })
        tap(activity.getString(R.string.create_league_next_button)) { activity.findFragment<CreateLeagueScoringFragment>().requireView() }
        assertTrue(waitFor { fragments(activity).any { it is CreateLeagueSizeFragment && it.isResumed } })
        tap(activity.getString(R.string.create_league_button)) { activity.findFragment<CreateLeagueSizeFragment>().requireView() }
        assertTrue(waitFor { fragments(activity).any { it is CreateLeagueConfirmationFragment && it.isResumed } })

        // single fails if no league has this name or more than one does.
        val league = Db.leagues().single { it.name == "Office Rivals" }
        // The scoring and size pages were passed without changes, so these are the values the flow
        // is expected to store for those defaults.
        assertEquals(listOf("football", "h2hpts", 10), listOf(league.sport, league.scoring, league.teams.size))
        tap(activity.getString(R.string.create_league_done_button)) { activity.findFragment<CreateLeagueConfirmationFragment>().requireView() }
        // Done closes the flow. The lobby is then reopened from the tab root to find the new team
        // card.
        assertTrue(waitFor { fragments(activity).none { it is CreateLeagueConfirmationFragment } })
        openLobby(activity)
        swipeToTeamCard(activity, "Office Rivals") { teams -> teams.indexOfFirst { it.league_name == "Office Rivals" } }
    }
}
