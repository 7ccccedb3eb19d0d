/*
 * Robolectric tests start four of the app's screens for a football team, mostly team 1 of league
 * 3301, with the intents their callers build. They compare what each screen shows with values
 * computed from the server's league records through Db. Each test waits for a loaded state first:
 * a flag, a non-null settings object or an expected text.
 */
package com.renvivex.sports.fantasy.ui.older

import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.AppRule
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.ui.commissionertools.draft.ManageDraftActivity
import com.renvivex.sports.fantasy.ui.commissionertools.tools.CommishToolsActivity
import com.renvivex.sports.fantasy.ui.lineupoptimizer.LineupOptimizerActivity
import com.renvivex.sports.fantasy.ui.serieshistory.SeriesHistoryActivity
import com.renvivex.sports.fantasy.util.ActivityUtils
import com.renvivex.sports.fantasy.ui.signIn
import com.renvivex.sports.fantasy.ui.visibleTexts
import com.renvivex.sports.fantasy.ui.waitFor
import fantasy.stubserver.Db
import fantasy.stubserver.proOpponent
import fantasy.stubserver.str
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The older app's screens, each started by the intent its callers build, for the logged-in user's football team. */
@RunWith(RobolectricTestRunner::class)
class OlderScreensTest {
    @get:Rule val app = AppRule()

    private val team = FantasyTeam(sport = "football", league_id = "3301", team_id = "1", team_name = "Sam's Blitz")

    @Test
    fun seriesHistoryShowsTheMeetingsOfTwoTeams() {
        signIn(team)
        val league = Db.league("3301")!!
        val opponent = league.teams.first { it.id != "1" }
        // These are the periods before the current one in which team 1 faced the opponent. If the
        // meetings are periods 2 and 4, at least one of "<start year> (PD 2)" or "(PD 4)" must
        // show next to the opponent's name.
        val meetings = (1 until league.current).filter { league.opponent("1", it) == opponent.id }
        val activity = app.start(SeriesHistoryActivity::class.java, SeriesHistoryActivity.createIntent(
            RuntimeEnvironment.getApplication(), MyFantasyTeam.create(team), "1", opponent.id))
        assertTrue(visibleTexts(activity).toString(), waitFor { visibleTexts(activity).let { texts ->
            opponent.name in texts && meetings.any { "${league.start.year} (PD $it)" in texts } } })
    }

    @Test
    fun lineupOptimizerSubmitsTheLineupItShows() {
        signIn(team)
        val activity = app.start(LineupOptimizerActivity::class.java, ActivityUtils.IntentBuilder(
            RuntimeEnvironment.getApplication(), LineupOptimizerActivity::class.java).myFantasyTeam(MyFantasyTeam.create(team)).build())
        // Texts are read only once the optimizer enables submit, meaning its lineup has loaded.
        assertTrue(waitFor { activity.submitButtonEnabled })
        // The texts are captured before submitting, since the activity finishes afterwards.
        val shown = visibleTexts(activity)
        // These are the player ids in team 1's "RS" entries before the submit.
        val benchBefore = Db.league("3301")!!.team("1")!!.roster.filter { it[1] == "RS" }.map { it[0] }

        shadowOf(activity).clickMenuItem(R.id.action_submit_lineup_optimizer)
        assertTrue(waitFor { activity.isFinishing })
        val league = Db.league("3301")!!
        // These are players that are now in "A" entries but were "RS" before; the submit must have
        // moved at least one.
        val movedIn = league.team("1")!!.roster.filter { it[1] == "A" && it[0] in benchBefore }.map { league.player(it[0])!! }
        assertTrue(movedIn.isNotEmpty())
        // A player counts as shown when the first letter of their first name, a period, a space
        // and their last name appears on screen.
        val named = movedIn.filter { p -> "${p.str("first")!![0]}. ${p.str("last")}" in shown }
        assertTrue(shown.toString(), named.isNotEmpty())
        // Each shown player's opponent this week: "v" before a home game's opponent, "@" before an away one's.
        assertTrue(shown.toString(), named.map { proOpponent("football", it.str("team"), league.current)!! }
            .all { (opp, home) -> (if (home) "v$opp" else "@$opp") in shown })
    }

    @Test
    fun manageDraftShowsTheLeaguesDraftType() {
        val pending = FantasyTeam(sport = "football", league_id = "3303", team_id = "1", team_name = "Sam's Blitz")
        signIn(pending)
        val activity = app.start(ManageDraftActivity::class.java, ActivityUtils.IntentBuilder(
            RuntimeEnvironment.getApplication(), ManageDraftActivity::class.java).myFantasyTeam(MyFantasyTeam.create(pending)).build())
        // draftManagementSettings stays null until the draft settings arrive, so the test waits
        // for it first.
        assertTrue(waitFor { activity.draftManagementSettings != null })
        val type = activity.draftManagementSettings!!.type!!
        // The expected label belongs to the possible value that equals current_value; first throws
        // if none matches.
        val label = type.possible_values.first { it.value == type.current_value }.label!!
        assertTrue(visibleTexts(activity).toString(), waitFor { label in visibleTexts(activity) })
    }

    @Test
    fun commissionerToolsShowHowManyTeamsHaveOwners() {
        signIn(team)
        val activity = app.start(CommishToolsActivity::class.java, ActivityUtils.IntentBuilder(
            RuntimeEnvironment.getApplication(), CommishToolsActivity::class.java).myFantasyTeam(MyFantasyTeam.create(team)).build())
        val teams = Db.league("3301")!!.teams
        // This is the same owned-spots text as the tools list uses, built from the stored count of
        // owned teams and the total number of teams.
        val filled = activity.getString(R.string.commish_tool_spots_filled, teams.count { it.owner != null }.toString(), teams.size.toString())
        assertTrue(visibleTexts(activity).toString(), waitFor { filled in visibleTexts(activity) })
    }
}
