/*
 * Reads one team-assets payload through a Moshi holding the team-assets adapters and checks how
 * TeamAssetsAdapter joins the lineup with the context sections. The body is parsed once per test
 * instance. The lineup supplies player ids and roster groups, and each context section, keyed by
 * player, game or team id, fills in those players. Empty strings and empty arrays stand where
 * objects are expected, so the checks also pin down what each adapter turns them into.
 */
package com.renvivex.sports.fantasy.data.adapters

import com.renvivex.sports.fantasy.data.common.PlayerStats
import com.renvivex.sports.fantasy.data.team.assets.PlayerInjuriesContext
import com.renvivex.sports.fantasy.data.team.assets.TeamAssetsAdapter
import com.renvivex.sports.fantasy.data.team.assets.TeamAssetsBody
import com.renvivex.sports.fantasy.data.team.assets.TeamsContext
import com.renvivex.sports.fantasy.data.team.assets.WildcardsContext
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** A team-assets payload read through the team-assets adapters the older app's Moshi registers. */
class TeamAssetsAdaptersTest {
    /**
     * The custom adapters are added with add and the reflective factory with addLast, so Moshi
     * consults the team-assets adapters first for their types.
     */
    private val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory())
        .add(TeamAssetsRosterLineupJsonAdapter()).add(TeamAssetsDraftPickInventoryJsonAdapter())
        .add(TeamAssetsGamesContextJsonAdapter()).add(TeamAssetsPlayerFantasyStatsJsonAdapter())
        .add(TeamAssetsPlayerInjuriesContextJsonAdapter()).add(TeamAssetsPlayersContextJsonAdapter())
        .add(TeamAssetsPlayerStatsContextJsonAdapter()).add(TeamAssetsProTeamsContextJsonAdapter())
        .add(TeamAssetsRosterTrendsContextJsonAdapter()).add(TeamAssetsTeamsContextJsonAdapter())
        .add(TeamAssetsWildcardsContextJsonAdapter()).add(FantasyStringJsonAdapter())
        .build()

    private val body = moshi.adapter(TeamAssetsBody::class.java).fromJson("""{
      "team_assets":{
        "lineup":{"active":[{"QB":["101"]},{"RB":["102","103"]},{"FLEX":""}],"reserve":[{"BN":["104"]}],"injured":""},
        "draft_picks":{"2025":[{"pick":"3","round":1,"round_pick":"3","pick_id":"p3","orig_teamid":"7","orig_teamname":"Rival"},
                               {"pick":"tbd","round":"2"}],"2026":[]},
        "future_draft_picks":[]},
      "context":{
        "players":{"101":{"firstname":"Pat","fullname":"Pat Q","pro_team":"KC","position":"QB","bye_week":"10",
                          "eligible_positions":["QB"],"opponents":[{"abbrev":"DEN"},null],"icons":[]},
                   "102":{"fullname":"Run B","opponents":""},"103":[]},
        "player_stats":{"101":{"pass_yds":"287"},"102":[]},
        "player_roster_trends":{"101":{"percent_owned":"99","percent_started":"95","delta":"+1"}},
        "player_wildcards":{"101":{"note":"hot"}},
        "player_fantasy_stats":{"101":{"ytd_points":"250.5","avg_points":"20.1"}},
        "player_injuries":{"102":{"status":"Q","status_full":"Questionable","injury_type":"Ankle"}},
        "games":{"g1":{"home_team":"KC","away_team":"DEN","m_date":"20250907"},"g2":""},
        "teams":[],
        "pro_teams":{"KC":{"upcoming_games":["g1"]},"DEN":""}}}""")!!

    @Test
    fun lineupPlayersAreFilledFromEveryContextSection() {
        val players = TeamAssetsAdapter.getPlayersFromTeamAssets(body)
        // Players follow lineup order, active groups first and then reserve, so "104" comes last;
        // the empty-string injured group adds no players.
        assertEquals(listOf("101", "102", "103", "104"), players.map { it.id })
        assertEquals(listOf("active", "active", "active", "reserve"), players.map { it.rosterStatus })
        // The injured group is still listed even though it holds no players.
        assertEquals(listOf("active", "reserve", "injured"), body.team_assets!!.lineup!!.allRosterGroups.map { it.lineupType })

        // Destructuring takes the first three players: "101", "102" and "103".
        val (qb, rb, other) = players.map { it as PlayerStats }
        assertEquals("Pat Q", qb.fullname)
        // bye_week from the players section is reachable through getStat, alongside pass_yds from
        // player_stats.
        assertEquals("10", qb.getStat("bye_week"))
        assertEquals("287", qb.getStat("pass_yds"))
        assertEquals("99", qb.percentowned)
        assertEquals(mapOf("note" to "hot"), qb.wildcards)
        assertEquals("250.5", qb.ytdPoints)
        // The null opponent is kept as an entry whose abbrev is null.
        assertEquals(listOf("DEN", null), qb.opponents!!.map { it.abbrev })
        // An empty icons array reads as null.
        assertNull(qb.icons)
        assertNull(qb.injury)

        assertEquals("Q", rb.injury!!.status)
        assertEquals("Questionable", rb.injury!!.status_full)
        assertEquals("Ankle", rb.injury!!.injury_type)
        // An empty-string opponents value reads as null.
        assertNull(rb.opponents)
        // "103" maps to an array in the players section, so its player has no name.
        assertNull(other.fullname)
    }

    @Test
    fun picksGamesAndTeamsAreKeyedByTheirIds() {
        val picks = body.team_assets!!.draft_picks!!
        // Draft years come back in the payload's key order, including the year with no picks.
        assertEquals(listOf("2025", "2026"), picks.draftYears)
        val (first, second) = picks.getPicksForDraftYear("2025")!!
        // String and number fields both become ints: "3", 1, "3" and "7" give 3, 1, 3 and 7.
        assertEquals(listOf(3, 1, 3, 7), listOf(first.pick, first.round, first.round_pick, first.orig_teamid))
        // The year comes from the map key the pick sat under.
        assertEquals("2025", first.year)
        // The non-numeric pick "tbd" becomes -1.
        assertEquals(-1, second.pick)
        assertEquals(2, second.round)
        assertTrue(picks.getPicksForDraftYear("2026")!!.isEmpty())
        assertEquals(0, body.team_assets!!.future_draft_picks!!.numberOfYearsAvailable)

        val context = body.context!!
        assertEquals("20250907", context.games!!.getGame("g1")!!.date)
        // A game given as an empty string is dropped, so its lookup is null.
        assertNull(context.games!!.getGame("g2"))
        assertEquals(listOf("g1"), context.pro_teams!!.getTeam("KC")!!.upcoming_games)
        assertNull(context.pro_teams!!.getTeam("DEN"))
        // teams given as an empty array yields a context with no entries.
        assertNull(context.teams!!.getTeam("3"))
    }

    @Test
    fun contextsSurviveAWriteAndReadBack() {
        // Writes a value with its type's adapter, then parses that output again with the same
        // adapter.
        fun <T> again(value: T, type: Class<T>) = moshi.adapter(type).run { fromJson(toJson(value)) }!!
        val context = body.context!!
        assertEquals("Q", again(context.player_injuries!!, PlayerInjuriesContext::class.java).getPlayerInjuries("102")!!.status)
        // TeamsContext reads from a plain object keyed by team id.
        val teams = moshi.adapter(TeamsContext::class.java).fromJson("""{"3":{"name":"Rival"}}""")!!
        assertEquals("Rival", again(teams, TeamsContext::class.java).getTeam("3")!!.name)
        assertEquals(mapOf("note" to "hot"), again(context.player_wildcards!!, WildcardsContext::class.java).getPlayerWildcards("101"))
    }
}
