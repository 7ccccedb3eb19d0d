/*
 * Drives DraftRoomContentProvider through a Robolectric ContentResolver to check the draft room's
 * data: the ranked player board, name search, the per-league queue, picks and team status. Small
 * helpers build rows that fill every contract column before setting the values under test. All
 * reads go through query URIs that the provider maps to its tables and views. Each test starts
 * from an empty database, so rows inserted in one test never show up in another.
 */
package com.renvivex.sports.fantasy.provider

import android.app.Application
import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import com.renvivex.sports.fantasy.Constants
import com.renvivex.sports.fantasy.data.league.Owner
import com.renvivex.sports.fantasy.data.league.Team
import com.renvivex.sports.fantasy.provider.query.RankedPlayersPoolQuery
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DraftRoomContentProviderTest {
    private lateinit var resolver: ContentResolver
    /**
     * Sport and league id, passed as selection args by default and extended with a team id where a
     * view also filters by team.
     */
    private val league = arrayOf("football", "101")

    @Before
    fun setUp() {
        // The open helper is a process-wide singleton; each test starts on its own database.
        DraftRoomOpenHelper::class.java.getDeclaredField("sOpenHelper").apply { isAccessible = true }.set(null, null)
        // Registers the provider under the app's content authority so resolver calls reach it.
        Robolectric.setupContentProvider(DraftRoomContentProvider::class.java, Constants.CONTENT_AUTHORITY)
        resolver = RuntimeEnvironment.getApplication().contentResolver
    }

    /**
     * Gives every contract column a value, "0" for the rank, adp and is_rookie columns and "" for
     * the rest, so no insert leaves a column empty. The league pair and then the given pairs are
     * put over those defaults, all as strings.
     */
    private fun row(columns: Array<String>, vararg values: Pair<String, Any>) = ContentValues().apply {
        columns.forEach { put(it, if (it.endsWith("rank") || it == "adp" || it == "is_rookie") "0" else "") }
        put("sport", "football"); put("league_id", "101")
        values.forEach { (k, v) -> put(k, v.toString()) }
    }

    private fun player(id: String, first: String, last: String, rank: Int, vararg more: Pair<String, Any>) =
        row(DraftPlayerPoolContract.COLUMNS, "player_id" to id, "first_name" to first, "last_name" to last,
            "full_name" to "$first $last", "my_rank" to rank, *more)

    private fun pick(player: String, team: String, pickNum: Int, round: Int) = row(DraftPickContract.COLUMNS,
        "player_id" to player, "team_id" to team, "pick_num" to pickNum, "round_num" to round, "auto_pick" to 0)

    /**
     * Builds its values directly, so only sport, league and player id are supplied.
     */
    private fun enqueue(player: String, leagueId: String = "101") = resolver.insert(DraftQueueContract.CONTENT_ENQUEUE_PLAYER_URI,
        ContentValues().apply { put("sport", "football"); put("league_id", leagueId); put("player_id", player) })

    /**
     * Reads one column from each row in order, then closes the cursor.
     */
    private fun Cursor.column(name: String): List<String?> = use {
        generateSequence { if (it.moveToNext()) it.getString(it.getColumnIndexOrThrow(name)) else null }.toList()
    }

    private fun query(uri: Uri, selection: String? = null, args: Array<String>? = league, order: String? = null) =
        resolver.query(uri, null, selection, args, order)!!

    @Test
    fun draftBoardListsTheLeaguesUndraftedPlayersByRank() {
        // p4 belongs to league 202, so it never shows on league 101's board.
        assertEquals(4, resolver.bulkInsert(DraftPlayerPoolContract.CONTENT_URI, arrayOf(
            player("p1", "Pat", "Quick", 2), player("p2", "Sam", "Run", 1),
            player("p3", "Kim", "Kick", 3, "is_rookie" to 1), player("p4", "Lee", "Other", 1, "league_id" to "202"))))
        resolver.bulkInsert(DraftOverallRankingSourceContract.CONTENT_URI, arrayOf("p1" to 2, "p2" to 1, "p3" to 3, "p4" to 1)
            .map { (id, rank) -> row(DraftOverallRankingSourceContract.COLUMNS, "player_id" to id, "ranking_key" to "my_rank", "overall_rank" to rank) }
            .toTypedArray())
        // p3 is drafted first overall, which takes it off the default board.
        resolver.bulkInsert(DraftPickContract.CONTENT_URI, arrayOf(pick("p3", "A", 1, 1)))
        enqueue("p1")

        val board = RankedPlayersPoolQuery("football", "101")
        fun ids(q: RankedPlayersPoolQuery) = resolver.query(q.contentUri, q.projection, q.selection, q.selectionArgs, q.orderBy)!!.column("player_id")
        // Ranks 1 and 2 put p2 before p1; the drafted p3 and p4 from the other league are left
        // out.
        assertEquals(listOf("p2", "p1"), ids(board))
        board.includeDrafted()
        assertEquals(listOf("p2", "p1", "p3"), ids(board))
        // Rookie filtering narrows the board to p3 alone, with drafted players still included.
        board.rookiesOnly()
        assertEquals(listOf("p3"), ids(board))

        // The path carries league, sport and the name prefix; "Pa" matches Pat but not Sam or Kim.
        val search = Uri.withAppendedPath(Constants.BASE_CONTENT_URI, "draft_player_pool_info/search/101/football/Pa")
        val found = query(search, args = null)
        found.moveToFirst()
        // p1 is queued but not picked, so isQueued is "1" and isPicked is "0".
        assertEquals(listOf("p1", "1", "0"), listOf("player_id", "isQueued", "isPicked").map { found.getString(found.getColumnIndexOrThrow(it)) })
        assertEquals(1, found.count)
        found.close()
        // An apostrophe in the search term returns no rows and raises no error.
        assertEquals(0, query(Uri.withAppendedPath(Constants.BASE_CONTENT_URI, "draft_player_pool_info/search/101/football/D'A"), args = null).use { it.count })
    }

    @Test
    fun queueAppendsPerLeagueIgnoresRepeatsAndDequeuesListedPlayers() {
        resolver.bulkInsert(DraftPlayerPoolContract.CONTENT_URI, arrayOf(player("p1", "Pat", "Quick", 1),
            player("p2", "Sam", "Run", 2), player("p3", "Kim", "Kick", 3)))
        // The second enqueue of p2 is ignored, and p9 goes to league 202's own queue.
        enqueue("p2"); enqueue("p1"); enqueue("p9", "202"); enqueue("p3"); enqueue("p2")
        assertEquals(listOf("p2", "p1", "p3"), query(DraftQueueContract.CONTENT_VIEW_URI).column("player_id"))
        // Positions start at 0 and follow enqueue order within league 101.
        assertEquals(listOf("0", "1", "2"), query(DraftQueueContract.CONTENT_VIEW_URI).column("queue_pos"))
        assertEquals(listOf("0"), query(DraftQueueContract.CONTENT_URI, "league_id=?", arrayOf("202")).column("queue_pos"))

        // The CSV lists player:position pairs and sets each player's queue position.
        resolver.update(DraftQueueContract.CONTENT_UPDATE_PLAYER_QUEUE_URI,
            ContentValues().apply { put(DraftQueueContract.CONTENT_KEY_PLAYER_QUEUE_CSV, "p3:0,p2:1,p1:2") }, null, league)
        assertEquals(listOf("p3", "p2", "p1"), query(DraftQueueContract.CONTENT_VIEW_URI).column("player_id"))

        // The args are a comma list of player ids, with spaces allowed, then sport and league. p9
        // sits in league 202, so only p3 and p1 are removed.
        assertEquals(2, resolver.delete(DraftQueueContract.CONTENT_DEQUEUE_PLAYERS_URI, null, arrayOf("p3, p1,p9", "football", "101")))
        assertEquals(listOf("p2"), query(DraftQueueContract.CONTENT_VIEW_URI).column("player_id"))
        assertEquals(1, query(DraftQueueContract.CONTENT_URI, "league_id=?", arrayOf("202")).use { it.count })
    }

    @Test
    fun aPlayerEnqueuedAfterADequeueGoesPastTheLast() {
        enqueue("p1"); enqueue("p2"); enqueue("p3")
        resolver.delete(DraftQueueContract.CONTENT_DEQUEUE_PLAYERS_URI, null, arrayOf("p2", "football", "101"))
        enqueue("p4")
        // After p2 at position 1 is dequeued, p4 takes position 3 rather than filling the gap.
        assertEquals(listOf("0", "2", "3"), query(DraftQueueContract.CONTENT_URI, "sport=? AND league_id=?", order = "queue_pos").column("queue_pos"))
    }

    @Test
    fun picksByTeamLastPickAndPickDeletes() {
        resolver.bulkInsert(DraftPlayerPoolContract.CONTENT_URI, arrayOf(player("p1", "Pat", "Quick", 1),
            player("p2", "Sam", "Run", 2), player("p3", "Kim", "Kick", 3)))
        resolver.bulkInsert(DraftPickContract.CONTENT_URI, arrayOf(pick("p1", "A", 1, 1), pick("p2", "B", 2, 1),
            pick("p3", "A", 3, 2), pick("0", "A", 0, 9999998)))
        // Only team A's picks are listed, and the row for player "0" is not among them.
        assertEquals(listOf("p1", "p3"), query(DraftPickContract.CONTENT_URI_VIEW_BY_TEAM, args = league + "A").column("player_id"))
        assertEquals(listOf("3"), query(DraftPickContract.CONTENT_URI_VIEW_GET_LAST_PICK).column("pick_num"))

        // The args are pick number, sport and league; pick 3 is removed.
        assertEquals(1, resolver.delete(DraftPickContract.CONTENT_URI_DELETE_DRAFT_PICKS, null, arrayOf("3", "football", "101")))
        assertEquals(listOf("2"), query(DraftPickContract.CONTENT_URI_VIEW_GET_LAST_PICK).column("pick_num"))
        // Keeper picks are removed by player id, here p2.
        assertEquals(1, resolver.delete(DraftPickContract.CONTENT_URI_DELETE_KEEPER_PICKS, null, arrayOf("p2", "football", "101")))
        assertEquals(listOf("p1"), query(DraftPickContract.CONTENT_URI_VIEW_BY_TEAM, args = league + "A").column("player_id"))
        // Picks 1 and 0 remain.
        assertEquals(listOf("1", "0"), query(DraftPickContract.CONTENT_URI, "sport=? AND league_id=?", order = "pick_num DESC").column("pick_num"))
    }

    @Test
    fun teamStatusUpdatesShowInTheDraftOrder() {
        val teams = listOf("A" to "Aces", "B" to "Bears").map { (id, name) ->
            DraftRoomContentProvider.teamToContentValues(Team().apply { this.id = id; this.name = name
                owners = listOf(Owner(name = "Owner $id")) }, "football", "101") }
        resolver.bulkInsert(DraftTeamContract.CONTENT_URI, teams.toTypedArray())
        resolver.bulkInsert(DraftOrderContract.CONTENT_URI, arrayOf("B" to 1, "A" to 2).map { (team, pickNum) ->
            row(DraftOrderContract.COLUMNS, "team_id" to team, "pick_num" to pickNum, "round_num" to 1) }.toTypedArray())
        // The team row joins the team name and owner names as "Aces (Owner A)".
        assertEquals(listOf("Aces (Owner A)"), query(DraftTeamContract.CONTENT_URI, "team_id=?", arrayOf("A")).column("team_name_and_owners"))

        // teams_present lists the ids of present teams; A is marked present.
        resolver.update(DraftTeamContract.CONTENT_URI_TEAMS_STATUS, ContentValues().apply { put("teams_present", "A") }, null, league)
        val order = query(DraftTeamContract.CONTENT_URI_VIEW_TEAMS_STATUS)
        // Rows follow draft order, so B with pick 1 comes before A, and only A is present.
        assertEquals(listOf("B" to "0", "A" to "1"), generateSequence { if (order.moveToNext())
            order.getString(order.getColumnIndexOrThrow("team_id")) to order.getString(order.getColumnIndexOrThrow("team_present")) else null }.toList())
        order.close()

        // teams_on_autopilot takes team:flag pairs; B:1 turns autopilot on for B.
        resolver.update(DraftTeamContract.CONTENT_URI_TEAMS_STATUS, ContentValues().apply { put("teams_on_autopilot", "B:1") }, null, league)
        assertEquals(listOf("B"), query(DraftTeamContract.CONTENT_URI, "team_auto_pilot=?", arrayOf("1")).column("team_id"))
    }
}
