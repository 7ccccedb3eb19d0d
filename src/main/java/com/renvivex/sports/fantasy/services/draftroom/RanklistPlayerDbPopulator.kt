/*
 * Loads a parsed draft ranklist into the local draft-room SQLite tables for one sport and league,
 * acting as the parser's callback listener. The parser is expected to call onParsingStarted first,
 * then author, player and position-mapping callbacks, and finally exactly one of onParsingComplete
 * or onParsingError. All inserts reuse four precompiled statements bound to one writable database
 * and run inside a single transaction opened at the start. Lookup indexes are dropped before the
 * load and rebuilt afterwards, and content observers are told about the change only on success.
 */
package com.renvivex.sports.fantasy.services.draftroom

import android.content.ContentResolver
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.database.sqlite.SQLiteStatement

import androidx.core.util.Pair

import com.renvivex.sports.fantasy.data.DraftRoomPlayerParser
import com.renvivex.sports.fantasy.data.draft.ranklist.RankingsAuthor
import com.renvivex.sports.fantasy.data.draft.ranklist.RanklistPlayer
import com.renvivex.sports.fantasy.provider.DraftOverallRankingSourceContract
import com.renvivex.sports.fantasy.provider.DraftPlayerPoolContract
import com.renvivex.sports.fantasy.provider.DraftPositionRankingSourceContract
import com.renvivex.sports.fantasy.provider.DraftRankingSourceContract
import com.renvivex.sports.fantasy.provider.DraftRoomOpenHelper
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Each instance serves one parse run: its statements are compiled once here and closed when
 * parsing ends, so a new populator is needed for every load.
 */
class RanklistPlayerDbPopulator(
    context: Context,
    private val mSport: String,
    private val mLeagueId: String,
    private val mContentResolver: ContentResolver
) : DraftRoomPlayerParser.RanklistPlayerParserListener {

    private val INSERT_RANKLIST_SOURCE_STATEMENT =
        "INSERT INTO draft_ranking_source (sport,league_id,ranking_key,ranking_label) VALUES (?,?,?,?)"
    private val INSERT_PLAYER_STATEMENT =
        "INSERT INTO draft_player_pool (sport,league_id,player_id,full_name,first_name,last_name,pro_team,pro_pos,fpts,fpts_prior_season,bye_week,my_rank,default_rank,adp,eligible_pos,eligible_pos_display,stats,is_rookie) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    private val INSERT_OVERALL_RANKING_STATEMENT =
        "INSERT INTO draft_overall_player_ranking (sport,league_id,player_id,ranking_key,overall_rank) VALUES (?,?,?,?,?)"
    private val INSERT_POSITION_RANKING_STATEMENT =
        "INSERT INTO draft_position_player_ranking (sport,league_id,player_id,ranking_key,position_rank,position) VALUES (?,?,?,?,?,?)"

    private val mOpenHelper: SQLiteOpenHelper
    private val mDatabase: SQLiteDatabase
    private val mRankingSourceInsertStatement: SQLiteStatement
    private val mPlayerInsertStatement: SQLiteStatement
    private val mOverallRankingInsertStatement: SQLiteStatement
    private val mPositionRankingInsertStatement: SQLiteStatement
    /**
     * Serializes each player's stats map to JSON before it is stored as text in the player pool.
     */
    var moshi: Moshi
    /**
     * Receives the position label mapping as soon as the parser reports it; when no callback is
     * set, the mapping is discarded, because this class stores nothing of it.
     */
    var onPositionLabelMappingsAvailable: ((Map<String, String>) -> Unit)? = null

    init {
        moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        mOpenHelper = DraftRoomOpenHelper.getInstance(context)
        mDatabase = mOpenHelper.writableDatabase

        mRankingSourceInsertStatement = mDatabase.compileStatement(INSERT_RANKLIST_SOURCE_STATEMENT)
        mPlayerInsertStatement = mDatabase.compileStatement(INSERT_PLAYER_STATEMENT)
        mOverallRankingInsertStatement =
            mDatabase.compileStatement(INSERT_OVERALL_RANKING_STATEMENT)
        mPositionRankingInsertStatement =
            mDatabase.compileStatement(INSERT_POSITION_RANKING_STATEMENT)
    }

    override fun onAuthorParsed(author: RankingsAuthor) {
        insertAuthor(author)
    }

    /**
     * Each player produces one pool row plus several rows in each ranking table; see the two
     * ranking methods for the counts.
     */
    override fun onPlayerParsed(player: RanklistPlayer) {
        insertIntoPlayersTable(player)
        insertIntoOverallRankTable(player)
        insertIntoPositionRankTable(player)
    }

    override fun onPositionMappingParsed(positionMapping: Map<String, String>) {
        onPositionLabelMappingsAvailable?.invoke(positionMapping)
    }

    /**
     * Indexes are dropped outside and before the transaction, so a rollback does not restore them;
     * both end callbacks rebuild them. The built-in sources go in first, inside the transaction,
     * so they are rolled back together with the players if parsing fails.
     */
    override fun onParsingStarted() {
        dropIndexes()
        // Start transaction here
        mDatabase.beginTransaction()

        // Insert some pre defined sources
        for (source in DRAFT_RANKING_SOURCES) {
            insertRankingSource(source.first, source.second)
        }
    }

    /**
     * The transaction is committed before indexes are rebuilt, so each index is built once over
     * the finished data instead of being updated on every insert.
     */
    override fun onParsingComplete() {
        mDatabase.setTransactionSuccessful()
        mDatabase.endTransaction()
        closeStatements()
        // Create indexes here
        createIndexes()

        // Observers of all four tables are notified only after the commit, so a query they run
        // sees the complete load.
        mContentResolver.notifyChange(DraftPlayerPoolContract.CONTENT_URI, null)
        mContentResolver.notifyChange(DraftRankingSourceContract.CONTENT_URI, null)
        mContentResolver.notifyChange(DraftOverallRankingSourceContract.CONTENT_URI, null)
        mContentResolver.notifyChange(DraftPositionRankingSourceContract.CONTENT_URI, null)
    }

    /**
     * Without setTransactionSuccessful, endTransaction rolls back every row inserted since
     * onParsingStarted, including the built-in sources.
     */
    override fun onParsingError() {
        // End the transaction without marking it successful so it rolls back
        mDatabase.endTransaction()
        closeStatements()
        createIndexes()
    }

    /**
     * After this the statements cannot be executed again, so no insert callback may follow either
     * end callback.
     */
    private fun closeStatements() {
        mRankingSourceInsertStatement.close()
        mPlayerInsertStatement.close()
        mOverallRankingInsertStatement.close()
        mPositionRankingInsertStatement.close()
    }

    private fun insertIntoPlayersTable(player: RanklistPlayer) {
        // Clearing first keeps a value bound for the previous player from leaking into this row.
        mPlayerInsertStatement.clearBindings()
        mPlayerInsertStatement.bindString(1, mSport)
        mPlayerInsertStatement.bindString(2, mLeagueId)
        // Null text fields are stored as empty strings rather than SQL NULL.
        mPlayerInsertStatement.bindString(3, player.id ?: "")
        mPlayerInsertStatement.bindString(4, player.full_name ?: "")
        mPlayerInsertStatement.bindString(5, player.firstname ?: "")
        mPlayerInsertStatement.bindString(6, player.lastname ?: "")
        mPlayerInsertStatement.bindString(7, player.pro_team ?: "")
        mPlayerInsertStatement.bindString(8, player.position ?: "")
        mPlayerInsertStatement.bindString(9, player.FPTS ?: "")
        mPlayerInsertStatement.bindString(10, player.getFPTSPriorSeason() ?: "")
        mPlayerInsertStatement.bindString(11, player.getByeWeek() ?: "")
        // These three rank values have no null fallback, and bindString rejects null, so they must
        // be present for every player.
        mPlayerInsertStatement.bindString(12, player.getMyRank())
        mPlayerInsertStatement.bindString(13, player.getDefaultRank())
        mPlayerInsertStatement.bindString(14, player.ADP)
        mPlayerInsertStatement.bindString(15, player.eligible_pos ?: "")
        mPlayerInsertStatement.bindString(16, player.eligible_positions_display ?: "")
        val statsJson = moshi.adapter(Map::class.java).toJson(player.stats)
        mPlayerInsertStatement.bindString(17, statsJson ?: "")
        // A missing rookie flag is stored as "0".
        mPlayerInsertStatement.bindString(18, player.is_rookie ?: "0")
        mPlayerInsertStatement.executeInsert()
    }

    /**
     * Writes one row per built-in key, then one per entry in the player's rankings map. For
     * example, a player ranked by two authors yields 3 + 2 = 5 rows. The ranking_key of an author
     * row is the map key, which matches the key inserted by insertAuthor.
     */
    private fun insertIntoOverallRankTable(player: RanklistPlayer) {
        // Add a for loop to insert for different key values
        for (key in listOf("my_rank", "default_rank", "adp")) {
            // The three keys here are the same keys inserted as predefined sources in
            // onParsingStarted, so every row points at a registered source.
            val currKeyRanking = when (key) {
                "my_rank" -> player.getMyRank()
                "adp" -> player.ADP
                else -> player.getDefaultRank()
            }
            mOverallRankingInsertStatement.clearBindings()
            mOverallRankingInsertStatement.bindString(1, mSport)
            mOverallRankingInsertStatement.bindString(2, mLeagueId)
            mOverallRankingInsertStatement.bindString(3, player.id)
            mOverallRankingInsertStatement.bindString(4, key)
            mOverallRankingInsertStatement.bindString(5, currKeyRanking)
            mOverallRankingInsertStatement.executeInsert()
        }

        // Players with no author rankings keep only the three built-in rows.
        val rankings = player.rankings
        if (rankings.isNullOrEmpty()) {
            return
        }

        // Add a for loop to insert for different authors
        for (keyValue in rankings) {
            mOverallRankingInsertStatement.clearBindings()
            mOverallRankingInsertStatement.bindString(1, mSport)
            mOverallRankingInsertStatement.bindString(2, mLeagueId)
            mOverallRankingInsertStatement.bindString(3, player.id)
            mOverallRankingInsertStatement.bindString(4, keyValue.key)
            mOverallRankingInsertStatement.bindString(5, keyValue.value.overall ?: "")
            mOverallRankingInsertStatement.executeInsert()
        }
    }

    /**
     * Built-in rows are stored with an empty position, followed by one row per author and
     * position. For example, one author whose by_pos is {"RB": "3", "WR": "10"} adds two rows, RB
     * with rank 3 and WR with rank 10, for five rows in total.
     */
    private fun insertIntoPositionRankTable(player: RanklistPlayer) {
        // Add a for loop to insert for different key values
        for (key in listOf("my_rank", "default_rank", "adp")) {
            val currKeyRanking = when (key) {
                "my_rank" -> player.getMyRank()
                "adp" -> player.ADP
                else -> player.getDefaultRank()
            }
            mPositionRankingInsertStatement.clearBindings()
            mPositionRankingInsertStatement.bindString(1, mSport)
            mPositionRankingInsertStatement.bindString(2, mLeagueId)
            mPositionRankingInsertStatement.bindString(3, player.id)
            mPositionRankingInsertStatement.bindString(4, key)
            mPositionRankingInsertStatement.bindString(5, currKeyRanking ?: "")
            // The empty position marks these built-in rows as not tied to a specific position.
            mPositionRankingInsertStatement.bindString(6, "")
            mPositionRankingInsertStatement.executeInsert()
        }

        val rankings = player.rankings
        if (rankings.isNullOrEmpty()) {
            return
        }

        // Add a for loop to insert for different authors
        for (keyValue in rankings) {
            // Authors without a by_pos map are skipped here, although their overall rank is still
            // stored by insertIntoOverallRankTable.
            val byPos = keyValue.value.by_pos ?: continue
            for (posRankValue in byPos) {
                mPositionRankingInsertStatement.clearBindings()
                mPositionRankingInsertStatement.bindString(1, mSport)
                mPositionRankingInsertStatement.bindString(2, mLeagueId)
                mPositionRankingInsertStatement.bindString(3, player.id)
                mPositionRankingInsertStatement.bindString(4, keyValue.key)
                // by_pos maps position to rank, so the value goes into position_rank and the key
                // into position.
                mPositionRankingInsertStatement.bindString(5, posRankValue.value)
                mPositionRankingInsertStatement.bindString(6, posRankValue.key)
                mPositionRankingInsertStatement.executeInsert()
            }
        }
    }

    /**
     * Registers a parser-supplied ranking author as a source, in the same table and shape as the
     * predefined sources.
     */
    private fun insertAuthor(author: RankingsAuthor) {
        mRankingSourceInsertStatement.clearBindings()
        mRankingSourceInsertStatement.bindString(1, mSport)
        mRankingSourceInsertStatement.bindString(2, mLeagueId)
        mRankingSourceInsertStatement.bindString(3, author.key)
        mRankingSourceInsertStatement.bindString(4, author.label)
        mRankingSourceInsertStatement.executeInsert()
    }

    /**
     * Only used by onParsingStarted for the built-in sources.
     */
    private fun insertRankingSource(key: String, label: String) {
        mRankingSourceInsertStatement.clearBindings()
        mRankingSourceInsertStatement.bindString(1, mSport)
        mRankingSourceInsertStatement.bindString(2, mLeagueId)
        mRankingSourceInsertStatement.bindString(3, key)
        mRankingSourceInsertStatement.bindString(4, label)
        mRankingSourceInsertStatement.executeInsert()
    }

    // Indexes
    private fun dropIndexes() {
        // IF EXISTS lets the drop run on a database that never had the indexes, or after a run
        // that ended before rebuilding them.
        mDatabase.execSQL("DROP INDEX IF EXISTS draft_overall_player_ranking_index;")
        mDatabase.execSQL("DROP INDEX IF EXISTS draft_position_player_ranking_index;")
        mDatabase.execSQL("DROP INDEX IF EXISTS draft_player_pool_index;")
    }

    private fun createIndexes() {
        // All three indexes cover (sport, league_id, player_id), which is the column set written
        // on every row here; IF NOT EXISTS keeps this safe to run after both success and error.
        mDatabase.execSQL("CREATE INDEX IF NOT EXISTS draft_overall_player_ranking_index ON draft_overall_player_ranking (sport, league_id, player_id);")
        mDatabase.execSQL("CREATE INDEX IF NOT EXISTS draft_position_player_ranking_index ON draft_position_player_ranking (sport, league_id, player_id);")
        mDatabase.execSQL("CREATE INDEX IF NOT EXISTS draft_player_pool_index ON draft_player_pool (sport, league_id, player_id);")
    }

    companion object {
        /**
         * Keys must match the literal keys used by both ranking-table methods; the second element
         * is the label written to ranking_label.
         */
        val DRAFT_RANKING_SOURCES: List<Pair<String, String>> = arrayListOf(
            Pair.create("my_rank", "My Rank"),
            Pair.create("default_rank", "CBS Rank"),
            Pair.create("adp", "ADP Rank")
        )
    }
}
