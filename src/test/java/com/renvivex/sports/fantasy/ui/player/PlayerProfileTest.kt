/*
 * Covers the player profile. Three UI tests open it from a roster row and check its tabs against
 * values computed from the league data in Db. Another UI test drops a rostered player from the
 * profile. One test builds PlayerViewModel directly with hand-made repositories and no UI.
 * openFromRoster scrolls the roster until the name can be tapped, then waits for PlayerFragment,
 * so every UI test begins the same way. Expected texts such as game times and opponents are
 * derived from the league data, so they change along with it.
 */
package com.renvivex.sports.fantasy.ui.player

import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.ui.AppRule
import com.renvivex.sports.fantasy.ui.MainActivity
import com.renvivex.sports.fantasy.ui.fragments
import com.renvivex.sports.fantasy.ui.roster.RosterFragment
import com.renvivex.sports.fantasy.ui.signIn
import com.renvivex.sports.fantasy.ui.waitFor
import com.renvivex.sports.fantasy.ui.shownTexts
import com.renvivex.sports.fantasy.ui.tapIfShown
import com.renvivex.sports.fantasy.ui.expect
import com.renvivex.sports.fantasy.ui.scrollComposeDown
import fantasy.stubserver.Db
import fantasy.stubserver.Store
import fantasy.stubserver.opponentJson
import fantasy.stubserver.proOpponent
import fantasy.stubserver.str
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.common.Player
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.league.LeagueRepository
import com.renvivex.sports.fantasy.repository.player.GameLog
import com.renvivex.sports.fantasy.repository.player.PlayerGameLogBody
import com.renvivex.sports.fantasy.repository.player.PlayerProfile
import com.renvivex.sports.fantasy.repository.player.PlayerProfileBody
import com.renvivex.sports.fantasy.repository.player.PlayerProfileRequest
import com.renvivex.sports.fantasy.repository.player.PlayerRepository
import com.renvivex.sports.fantasy.repository.proteams.ProTeam
import com.renvivex.sports.fantasy.repository.proteams.ProTeamsRepository
import com.renvivex.sports.fantasy.testDataStore
import com.renvivex.sports.fantasy.ui.common.UiState
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** D1: a player's profile, opened from a row of the Roster tab, and its tabs. */
@RunWith(RobolectricTestRunner::class)
class PlayerProfileTest {
    @get:Rule val app = AppRule()

    /** Taps the roster row that shows [name], scrolling the roster to it. */
    private fun openFromRoster(activity: MainActivity, name: String) {
        expect { fragments(activity).any { it is RosterFragment && it.isResumed } }
        val list = fragments(activity).filterIsInstance<RosterFragment>().single().requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Each retry taps the name if it is shown, or else scrolls by half the list's height;
        // false.also keeps waitFor retrying. On timeout, the error message lists the texts that
        // were shown.
        if (!waitFor { (list.adapter?.itemCount ?: 0) > 0 && (tapIfShown(name) || false.also { list.scrollBy(0, list.height / 2) }) }) throw AssertionError("$name; shown: ${shownTexts()}")
        expect { fragments(activity).any { it is PlayerFragment && it.isResumed } }
    }

    @Test
    fun aRosterRowOpensTheProfileWithOverviewGameLogNewsStatsAndOdds() {
        signIn()
        val activity = app.startMain()
        openFromRoster(activity, "Derek Oakes")
        expect { shownTexts().containsAll(listOf("Derek Oakes", "Projected", "23.5")) }
        // His next game's start, as the stand-in serves its time.
        val league = Db.league("3301")!!
        // Finds the game for his pro team in the league's current period, from the start of that
        // period; the !! fails if there is none.
        val game = opponentJson("football", league.player("f058")!!.str("team"), league.current, league.periodStart(league.current))!!
        // time holds epoch seconds, which are converted to the JVM's default zone, the zone in
        // which the shown start is expected.
        val start = java.time.Instant.ofEpochSecond(game.str("time")!!.toLong()).atZone(java.time.ZoneId.systemDefault())
        // The pattern gives a day name and a 12-hour time, such as Sunday 1:00 PM; Locale.US keeps
        // the day name and AM/PM in English.
        expect { java.time.format.DateTimeFormatter.ofPattern("EEEE h:mm a", java.util.Locale.US).format(start) in shownTexts() }
        assertTrue(tapIfShown("Game Log"))
        expect { shownTexts().containsAll(listOf("FPTS", "Sack", "DInt")) }
        assertTrue(tapIfShown("News"))
        expect { shownTexts().containsAll(listOf("Derek Oakes returns to practice", "Fantasy managers should keep him active.")) }
        assertTrue(tapIfShown("Stats"))
        expect { shownTexts().containsAll(listOf("Career Stats", "Year", "Team", "2024")) }
        assertTrue(tapIfShown("Odds"))
        val team = league.player("f058")!!.str("team")!!
        // The Odds tab must show his pro team and the first value of proOpponent's pair for the
        // current period, the same value Db.proTeam takes as an opponent key below.
        expect { shownTexts().containsAll(listOf(team, proOpponent("football", team, league.current)!!.first)) }
    }

    @Test
    fun otherSportsShowTheRemainingSchedule() {
        signIn(FantasyTeam(sport = "baseball", league_id = "3101", team_id = "1", team_name = "Sam's Sluggers"))
        val activity = app.startMain()
        openFromRoster(activity, "R. Pearce")
        assertTrue(tapIfShown("Schedule"))
        val league = Db.league("3101")!!
        // The schedule is expected to show the opponent's name field, looked up from PRA's current
        // opponent.
        val next = Db.proTeam("baseball", proOpponent("baseball", "PRA", league.current)!!.first)!!["name"]
        expect { shownTexts().containsAll(listOf("OPPONENT", next.toString())) }
    }

    @Test
    fun aStartingPitchersNextGamesShowHisRecordAgainstTheOpponent() {
        signIn(FantasyTeam(sport = "baseball", league_id = "3101", team_id = "1", team_name = "Sam's Sluggers"))
        val activity = app.startMain()
        openFromRoster(activity, "M. Pearce")
        val opponent = proOpponent("baseball", "RVR", Db.league("3101")!!.current)!!.first
        // Scrolls down until a Career vs. line naming RVR's current opponent appears.
        expect { "Career vs. $opponent" in shownTexts() || false.also { scrollComposeDown() } }
    }

    /** A two-group player whose default group is pitching: the game log fetched as the profile opens is his pitching one. */
    @Test
    fun aTwoGroupPlayersFirstGameLogIsOfHisDefaultPitchingGroup() {
        // Builds a dynamic proxy whose methods all throw UnsupportedOperationException naming the
        // method, so any repository call the test did not override fails at once.
        fun <T> unused(type: Class<T>): T =
            type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ -> throw UnsupportedOperationException(m.name) })
        // A player flagged with isEligibleForOffenseAndDefense = "1", whose profile names pitching
        // as the group; every other field is null.
        val twoGroups = PlayerProfile(null, null, null, Player().apply { isEligibleForOffenseAndDefense = "1" }, null, null, null, "pitching", null)
        // Delegating to the throwing proxy means only the two overridden calls can succeed.
        val repo = object : PlayerRepository by unused(PlayerRepository::class.java) {
            override suspend fun getPlayerProfile(request: PlayerProfileRequest) = DataOrError(PlayerProfileBody(twoGroups), statusCode = 200)
            override suspend fun getPlayerGameLog(request: PlayerProfileRequest) =
                DataOrError(PlayerGameLogBody(listOf(GameLog(title = request.statsGroup))), statusCode = 200)
        }
        val proTeams = object : ProTeamsRepository by unused(ProTeamsRepository::class.java) {
            override fun getProTeam(sport: String?, teamAbbr: String?): ProTeam? = null
        }
        val args = PlayerFragmentArgs(PlayerProfileInfo.buildPlayerProfileInfo("b201"), canPreloadData = false)
        val application = RuntimeEnvironment.getApplication()
        val model = PlayerViewModel(application, repo, unused(LeagueRepository::class.java), null,
            FantasySharedPref(testDataStore(application.cacheDir)), args.toSavedStateHandle(), proTeams)
        // Nothing else is called on the model, so creating it must be what starts the loading that
        // waitFor polls for.
        assertTrue(waitFor { model.gameLogUiState.value is UiState.Success })
        assertEquals(PlayerProfileBattingPitchingSelection.Pitching, model.getBattingPitchingSelection())
        // A title of pitching shows that the first game log request carried the pitching group.
        assertEquals("pitching", (model.gameLogUiState.value as UiState.Success).data!!.sections.single().title)
    }

    /** D3: dropping a player of the user's from his profile. */
    @Test
    fun aPlayerIsDroppedFromHisProfile() {
        signIn()
        val activity = app.startMain()
        openFromRoster(activity, "Derek Oakes")
        expect { tapIfShown("Drop Player") }
        expect { tapIfShown("Drop") }
        // The drop is checked in the data: team 1 no longer has an entry for f058.
        expect { synchronized(Store) { Db.league("3301")!!.team("1")!!.entry("f058") == null } }
        expect { fragments(activity).none { it is PlayerFragment } }
        // The roster must no longer list him once the profile has closed.
        expect { "Derek Oakes" !in shownTexts() }
    }
}
