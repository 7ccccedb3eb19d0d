/*
 * Checks that sortLeagueTeams, given no current league, orders teams by the default sport order
 * and then by league name.
 */
package com.renvivex.sports.fantasy.util

import android.app.Application
import com.renvivex.sports.fantasy.Constants
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Runs under a plain Application, so the app's own Application class is not created for this test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FantasyDataUtilsTest {
    @Test
    fun withNoCurrentLeagueTeamsSortBySportOrderThenLeagueName() {
        // As BaseActivityViewModel sorts the user's teams when they are saved: no current league is given.
        val teams = mutableListOf(FantasyTeam(sport = "hockey", league_id = "3401", league_name = "Frozen Four"),
            FantasyTeam(sport = "football", league_id = "3301", league_name = "Sunday Showdown"),
            FantasyTeam(sport = "baseball", league_id = "3101", league_name = "Diamond Kings"),
            FantasyTeam(sport = "football", league_id = "3302", league_name = "Office Pigskin"))
        // Sorts the list in place; the two nulls leave out any current league.
        FantasyDataUtils.sortLeagueTeams(teams, null, null, Constants.DEFAULT_SPORT_ORDER)
        // Both football leagues come first, ordered by name ("Office Pigskin" before "Sunday
        // Showdown"), followed by baseball and then hockey.
        assertEquals(listOf("Office Pigskin", "Sunday Showdown", "Diamond Kings", "Frozen Four"), teams.map { it.league_name })
    }
}
