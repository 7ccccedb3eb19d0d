/*
 * Builds a MyScores value from live-scoring bodies, writes it as JSON with a reflective Kotlin
 * adapter and reads it back. The round trip must keep matchup entries, playoff type and tie state.
 * A second test shows that missing keys fall back to defaults and unknown keys are skipped.
 */
package com.renvivex.sports.fantasy.model.scores

import com.renvivex.sports.fantasy.data.league.Team
import com.renvivex.sports.fantasy.data.league.scoring.LiveScoring
import com.renvivex.sports.fantasy.data.league.scoring.LiveScoringBody
import com.renvivex.sports.fantasy.data.league.scoring.MatchUp
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The lobby caches MyScores as JSON (LobbyRepository) and reads it back through the generated adapters. */
class MyScoresJsonAdapterTest {
    private val adapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(MyScores::class.java)

    @Test
    fun cachedScoresReadBackWithTheirMatchups() {
        // A 70-70 tie, played away, in a championship playoff round.
        val mine = Team().apply { id = "3"; name = "Mine"; matchups = listOf(MatchUp(id = "m9", result = "T", pts = "70",
            opponent_pts = "70", home_away = "away", opponent_team_id = "7", type = "playoff", championship = "1")) }
        val rival = Team().apply { id = "7"; name = "Rival" }
        val scores = MyScores()
        scores.addScoring(FantasyTeam(sport = "basketball", league_id = "55"),
            LiveScoringBody(LiveScoring(my_team_id = "3", system = "h2h", matchup_status = "final", teams = listOf(mine, rival))))
        // A league with no scoring body still adds an entry, just without matchups.
        scores.addScoring(FantasyTeam(sport = "hockey", league_id = "66"), null)

        val json = adapter.toJson(scores)
        // Writing, reading and writing again gives the same JSON.
        assertEquals(adapter.toJson(adapter.fromJson(json)), json)
        // Entries keep the order in which addScoring was called.
        val (h2h, empty) = adapter.fromJson(json)!!.leagueScoring
        assertTrue(h2h.isFinal)
        assertEquals("55", h2h.fantasyTeam!!.league_id)
        val entry = h2h.matchupEntries.single()
        assertEquals("m9", entry.id)
        assertEquals(PlayoffType.CHAMPIONSHIP, entry.playoffType)
        // Because my team played away, the rival fills the home side.
        assertEquals("Mine", entry.away!!.team!!.name)
        assertEquals("7", entry.away!!.opponentTeamId)
        assertEquals("Rival", entry.home!!.team!!.name)
        // A tie marks both sides as tied and neither as a winner.
        assertTrue(entry.home!!.isATie && entry.away!!.isATie)
        assertFalse(entry.home!!.isWinner || entry.away!!.isWinner)
        assertEquals("66", empty.fantasyTeam!!.league_id)
        assertTrue(empty.matchupEntries.isEmpty())
    }

    @Test
    fun missingKeysKeepDefaultsAndUnknownKeysAreSkipped() {
        // The unknown version key is skipped and the list stays empty.
        assertTrue(adapter.fromJson("""{"version":2}""")!!.leagueScoring.isEmpty())
        val entry = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(MatchupEntry::class.java)
            .fromJson("""{"extra":{"a":1},"home":{"teamId":"3","isWinner":true}}""")!!
        // A missing id falls back to the empty string.
        assertEquals("", entry.id)
        assertEquals(PlayoffType.NONE, entry.playoffType)
        assertEquals("3", entry.home!!.teamId)
        assertTrue(entry.home!!.isWinner)
        assertFalse(entry.home!!.isATie)
    }
}
