/*
 * Defines the SQLite schema of the draft room database and connects it to Room's open, migrate and
 * validate steps. Room calls the delegate from createOpenDelegate: createAllTables runs for a new
 * file, the 1→2 auto-migration runs for an older file, and onValidateSchema checks the result
 * before use. The class also hands out one DAO object per interface, created on first request. The
 * same ten table names appear in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables. Adding, renaming or removing a table therefore
 * means editing all five, or validation, change notification or clearing will disagree with the
 * real file.
 */
package com.renvivex.sports.fantasy.db.draftroom

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import com.renvivex.sports.fantasy.db.draftroom.dao.DraftLeagueRulesDao
import com.renvivex.sports.fantasy.db.draftroom.dao.DraftLeagueRulesDao_Impl
import com.renvivex.sports.fantasy.db.draftroom.dao.DraftOrderDao
import com.renvivex.sports.fantasy.db.draftroom.dao.DraftOrderDao_Impl
import com.renvivex.sports.fantasy.db.draftroom.dao.DraftOrderWriteDao
import com.renvivex.sports.fantasy.db.draftroom.dao.DraftOrderWriteDao_Impl
import com.renvivex.sports.fantasy.db.draftroom.dao.DraftPickDao
import com.renvivex.sports.fantasy.db.draftroom.dao.DraftPickDao_Impl
import com.renvivex.sports.fantasy.db.draftroom.dao.DraftPlayerPoolDao
import com.renvivex.sports.fantasy.db.draftroom.dao.DraftPlayerPoolDao_Impl
import com.renvivex.sports.fantasy.db.draftroom.dao.DraftPlayerPoolWriteDao
import com.renvivex.sports.fantasy.db.draftroom.dao.DraftPlayerPoolWriteDao_Impl
import com.renvivex.sports.fantasy.db.draftroom.dao.DraftQueueDao
import com.renvivex.sports.fantasy.db.draftroom.dao.DraftQueueDao_Impl
import com.renvivex.sports.fantasy.db.draftroom.dao.DraftQueueWriteDao
import com.renvivex.sports.fantasy.db.draftroom.dao.DraftQueueWriteDao_Impl
import com.renvivex.sports.fantasy.db.draftroom.dao.DraftRosterOrderingDao
import com.renvivex.sports.fantasy.db.draftroom.dao.DraftRosterOrderingDao_Impl
import com.renvivex.sports.fantasy.db.draftroom.dao.DraftSummaryDao
import com.renvivex.sports.fantasy.db.draftroom.dao.DraftSummaryDao_Impl
import com.renvivex.sports.fantasy.db.draftroom.dao.DraftTeamDao
import com.renvivex.sports.fantasy.db.draftroom.dao.DraftTeamDao_Impl
import kotlin.reflect.KClass

/**
 * Concrete database class that Room instantiates for DraftRoomDatabase. It owns the schema
 * description and the DAO instances. Each DAO receives this object, so DAOs share its connections
 * and invalidation tracker.
 */
@Suppress(names = arrayOf("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST"))
public class DraftRoomDatabase_Impl : DraftRoomDatabase() {
  /**
   * Each DAO is held in a Kotlin lazy, whose default mode is synchronized. The DAO is built on the
   * first call to its accessor, and every later call, from any thread, gets that same instance.
   */
  private val _draftQueueDao: Lazy<DraftQueueDao> = lazy { DraftQueueDao_Impl(this) }

  private val _draftSummaryDao: Lazy<DraftSummaryDao> = lazy { DraftSummaryDao_Impl(this) }

  private val _draftOrderDao: Lazy<DraftOrderDao> = lazy { DraftOrderDao_Impl(this) }

  private val _draftPlayerPoolDao: Lazy<DraftPlayerPoolDao> = lazy { DraftPlayerPoolDao_Impl(this) }

  private val _draftPickDao: Lazy<DraftPickDao> = lazy { DraftPickDao_Impl(this) }

  private val _draftTeamDao: Lazy<DraftTeamDao> = lazy { DraftTeamDao_Impl(this) }

  /**
   * The write-side DAOs follow the same lazy pattern as the read-side ones above, so a read DAO
   * and its write counterpart are separate objects bound to the same database.
   */
  private val _draftQueueWriteDao: Lazy<DraftQueueWriteDao> = lazy { DraftQueueWriteDao_Impl(this) }

  private val _draftOrderWriteDao: Lazy<DraftOrderWriteDao> = lazy { DraftOrderWriteDao_Impl(this) }

  private val _draftPlayerPoolWriteDao: Lazy<DraftPlayerPoolWriteDao> = lazy { DraftPlayerPoolWriteDao_Impl(this) }

  private val _draftRosterOrderingDao: Lazy<DraftRosterOrderingDao> = lazy { DraftRosterOrderingDao_Impl(this) }

  /**
   * Eleven lazily built DAOs in total. The set must match the DAO keys listed in
   * getRequiredTypeConverterClasses.
   */
  private val _draftLeagueRulesDao: Lazy<DraftLeagueRulesDao> = lazy { DraftLeagueRulesDao_Impl(this) }

  /**
   * Builds the object Room uses to create, migrate and check the file. A new delegate is made on
   * each call, but it holds no state of its own beyond the constants passed to its constructor.
   */
  override fun createOpenDelegate(): RoomOpenDelegate {
    // Schema version 2 must agree with the auto-migration target below. The first hash is the
    // identity hash that createAllTables stores in room_master_table. When an existing file's
    // stored hash differs from the one here, Room treats the schema as changed and relies on
    // migration.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(2, "fb39cd2b44979185829ddedeba3dd666", "38f668c440e352dd1e51bb3c4c9a911d") {
      // Runs only when the file has no schema yet. Every statement uses IF NOT EXISTS, so a partly
      // built file does not make a rerun fail on tables that already exist.
      public override fun createAllTables(connection: SQLiteConnection) {
        // Every column except _id accepts NULL, and validation below expects notNull false for all
        // of them. The DAO entities must therefore keep these fields nullable. AUTOINCREMENT means
        // a deleted _id is never handed out again.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `draft_player_pool` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sport` TEXT, `league_id` TEXT, `player_id` TEXT, `full_name` TEXT, `first_name` TEXT, `last_name` TEXT, `pro_pos` TEXT, `pro_team` TEXT, `fpts` TEXT, `fpts_prior_season` TEXT, `bye_week` TEXT, `eligible_pos` TEXT, `eligible_pos_display` TEXT, `my_rank` INTEGER, `default_rank` INTEGER, `adp` REAL, `stats` TEXT, `is_rookie` INTEGER)")
        // Composite index on sport, league and player. It serves lookups that filter on sport and
        // league_id first. It does not help a query that filters on player_id alone.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_draft_player_pool_sport_league_id_player_id` ON `draft_player_pool` (`sport`, `league_id`, `player_id`)")
        // Picks reuse the same sport/league/player index shape as the pool, so the two tables can
        // be matched on those three columns.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `draft_pick` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sport` TEXT, `league_id` TEXT, `team_id` TEXT, `pick_num` INTEGER, `round_num` INTEGER, `player_id` TEXT, `pos` TEXT, `roster_pos` TEXT, `auto_pick` INTEGER, `keeper` INTEGER)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_draft_pick_sport_league_id_player_id` ON `draft_pick` (`sport`, `league_id`, `player_id`)")
        // Queue entries carry queue_pos for ordering. No constraint keeps queue_pos unique or
        // contiguous, so any renumbering is left to the code that writes it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `draft_queue` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sport` TEXT, `league_id` TEXT, `player_id` TEXT, `queue_pos` INTEGER)")
        // This unique index covers player_id alone, not sport and league. One player id can sit in
        // the queue only once across all leagues stored here, and a second insert of the same id
        // violates the constraint. SQLite treats NULLs as distinct, so several rows with a NULL
        // player_id are still allowed.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_draft_queue_player_id` ON `draft_queue` (`player_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_draft_queue_sport_league_id_player_id` ON `draft_queue` (`sport`, `league_id`, `player_id`)")
        // Teams, league rules, draft order and roster ordering have no secondary index. Lookups on
        // these tables by sport and league scan the whole table.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `draft_team` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sport` TEXT, `league_id` TEXT, `team_id` TEXT, `team_name` TEXT, `team_name_and_owners` TEXT, `team_logo` TEXT, `team_present` INTEGER, `team_auto_pilot` INTEGER)")
        // max_active is stored as a nullable INTEGER, so readers must handle a missing value.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `draft_league_rules` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sport` TEXT, `league_id` TEXT, `abbr` TEXT, `max_active` INTEGER)")
        // Draft order rows repeat team_id, pick_num and round_num from draft_pick but carry no
        // player, which lets the order exist before any pick is made.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `draft_order` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sport` TEXT, `league_id` TEXT, `team_id` TEXT, `pick_num` INTEGER, `round_num` INTEGER)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `draft_roster_ordering` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sport` TEXT, `league_id` TEXT, `roster_pos` TEXT)")
        // Ranking sources pair a ranking_key with a display label. The two ranking tables below
        // refer to a source by ranking_key, but no foreign key enforces that the key exists.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `draft_ranking_source` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sport` TEXT, `league_id` TEXT, `ranking_key` TEXT, `ranking_label` TEXT)")
        // Overall rankings store one rank per player and ranking_key. Nothing prevents duplicate
        // rows for the same player and key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `draft_overall_player_ranking` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sport` TEXT, `league_id` TEXT, `player_id` TEXT, `ranking_key` TEXT, `overall_rank` INTEGER)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_draft_overall_player_ranking_sport_league_id_player_id` ON `draft_overall_player_ranking` (`sport`, `league_id`, `player_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `draft_position_player_ranking` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sport` TEXT, `league_id` TEXT, `player_id` TEXT, `ranking_key` TEXT, `position_rank` INTEGER, `position` TEXT)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_draft_position_player_ranking_sport_league_id_player_id` ON `draft_position_player_ranking` (`sport`, `league_id`, `player_id`)")
        // Room's bookkeeping table holds the identity hash. It is not part of the DAO schema and
        // is not dropped by dropAllTables.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row at the fixed id, so rerunning this step overwrites
        // the stored hash instead of adding a second row.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fb39cd2b44979185829ddedeba3dd666')")
      }

      // Removes all ten DAO tables; SQLite drops their indices with them. room_master_table is
      // left in place, so the next createAllTables replaces its hash row instead of building it
      // from nothing.
      public override fun dropAllTables(connection: SQLiteConnection) {
        // IF EXISTS lets this run against a file where some tables were never created.
        connection.execSQL("DROP TABLE IF EXISTS `draft_player_pool`")
        connection.execSQL("DROP TABLE IF EXISTS `draft_pick`")
        connection.execSQL("DROP TABLE IF EXISTS `draft_queue`")
        connection.execSQL("DROP TABLE IF EXISTS `draft_team`")
        connection.execSQL("DROP TABLE IF EXISTS `draft_league_rules`")
        connection.execSQL("DROP TABLE IF EXISTS `draft_order`")
        connection.execSQL("DROP TABLE IF EXISTS `draft_roster_ordering`")
        connection.execSQL("DROP TABLE IF EXISTS `draft_ranking_source`")
        connection.execSQL("DROP TABLE IF EXISTS `draft_overall_player_ranking`")
        connection.execSQL("DROP TABLE IF EXISTS `draft_position_player_ranking`")
      }

      // Runs on each open and hooks the invalidation tracker to this connection. Without it,
      // observers of DAO queries would not hear about writes.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // Runs before any migration step and calls Room's helper that removes FTS sync triggers.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      // Compares each of the ten tables, in the same order as createAllTables, with the layout
      // read from the file. It returns at the first mismatch, so later tables go unchecked and
      // only one problem is reported per open. For example, if draft_player_pool lacks is_rookie,
      // the result names that table and its entity and prints both layouts, and draft_pick is
      // never read.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // Map key and Column name must match, and TableInfo equality compares these maps, so a
        // column listed here but absent from the file, or the reverse, fails validation.
        val _columnsDraftPlayerPool: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Column arguments are name, declared type, notNull, primary-key position and default
        // value. Position 1 marks _id as the first and only key column, and 0 on the others means
        // they are not part of the key.
        _columnsDraftPlayerPool.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        // notNull false matches the missing NOT NULL in the CREATE statement. Adding NOT NULL
        // there without changing this flag would fail validation.
        _columnsDraftPlayerPool.put("sport", TableInfo.Column("sport", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftPlayerPool.put("league_id", TableInfo.Column("league_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftPlayerPool.put("player_id", TableInfo.Column("player_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftPlayerPool.put("full_name", TableInfo.Column("full_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftPlayerPool.put("first_name", TableInfo.Column("first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftPlayerPool.put("last_name", TableInfo.Column("last_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftPlayerPool.put("pro_pos", TableInfo.Column("pro_pos", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftPlayerPool.put("pro_team", TableInfo.Column("pro_team", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftPlayerPool.put("fpts", TableInfo.Column("fpts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftPlayerPool.put("fpts_prior_season", TableInfo.Column("fpts_prior_season", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftPlayerPool.put("bye_week", TableInfo.Column("bye_week", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftPlayerPool.put("eligible_pos", TableInfo.Column("eligible_pos", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftPlayerPool.put("eligible_pos_display", TableInfo.Column("eligible_pos_display", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftPlayerPool.put("my_rank", TableInfo.Column("my_rank", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftPlayerPool.put("default_rank", TableInfo.Column("default_rank", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftPlayerPool.put("adp", TableInfo.Column("adp", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftPlayerPool.put("stats", TableInfo.Column("stats", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftPlayerPool.put("is_rookie", TableInfo.Column("is_rookie", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // No table declares foreign keys, so every expected foreign-key set stays empty. A file
        // with a foreign key added by hand would not match.
        val _foreignKeysDraftPlayerPool: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDraftPlayerPool: MutableSet<TableInfo.Index> = mutableSetOf()
        // Index arguments are name, unique flag, columns and sort orders. Name, uniqueness and
        // column order must all match the CREATE INDEX statement above.
        _indicesDraftPlayerPool.add(TableInfo.Index("index_draft_player_pool_sport_league_id_player_id", false, listOf("sport", "league_id", "player_id"), listOf("ASC", "ASC", "ASC")))
        val _infoDraftPlayerPool: TableInfo = TableInfo("draft_player_pool", _columnsDraftPlayerPool, _foreignKeysDraftPlayerPool, _indicesDraftPlayerPool)
        // Reads the live layout of the table from the open connection. A missing table yields an
        // empty description, which fails the comparison instead of throwing.
        val _existingDraftPlayerPool: TableInfo = TableInfo.read(connection, "draft_player_pool")
        // TableInfo equality covers name, columns, foreign keys and indices together. Any single
        // difference in these fails the whole table.
        if (!_infoDraftPlayerPool.equals(_existingDraftPlayerPool)) {
          // The message names the table, the entity class and both layouts, so a failure can be
          // traced from the log alone.
          return RoomOpenDelegate.ValidationResult(false, "draft_player_pool(com.renvivex.sports.fantasy.db.draftroom.entity.DraftPlayerPoolEntity).\n Expected:\n${_infoDraftPlayerPool}\n Found:\n${_existingDraftPlayerPool}")
        }
        // The same build, read and compare sequence repeats for each remaining table. Each block
        // only changes the columns and indices it expects.
        val _columnsDraftPick: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDraftPick.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftPick.put("sport", TableInfo.Column("sport", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftPick.put("league_id", TableInfo.Column("league_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftPick.put("team_id", TableInfo.Column("team_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftPick.put("pick_num", TableInfo.Column("pick_num", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftPick.put("round_num", TableInfo.Column("round_num", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftPick.put("player_id", TableInfo.Column("player_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftPick.put("pos", TableInfo.Column("pos", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftPick.put("roster_pos", TableInfo.Column("roster_pos", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftPick.put("auto_pick", TableInfo.Column("auto_pick", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftPick.put("keeper", TableInfo.Column("keeper", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDraftPick: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDraftPick: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDraftPick.add(TableInfo.Index("index_draft_pick_sport_league_id_player_id", false, listOf("sport", "league_id", "player_id"), listOf("ASC", "ASC", "ASC")))
        val _infoDraftPick: TableInfo = TableInfo("draft_pick", _columnsDraftPick, _foreignKeysDraftPick, _indicesDraftPick)
        val _existingDraftPick: TableInfo = TableInfo.read(connection, "draft_pick")
        if (!_infoDraftPick.equals(_existingDraftPick)) {
          return RoomOpenDelegate.ValidationResult(false, "draft_pick(com.renvivex.sports.fantasy.db.draftroom.entity.DraftPickEntity).\n Expected:\n${_infoDraftPick}\n Found:\n${_existingDraftPick}")
        }
        val _columnsDraftQueue: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDraftQueue.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftQueue.put("sport", TableInfo.Column("sport", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftQueue.put("league_id", TableInfo.Column("league_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftQueue.put("player_id", TableInfo.Column("player_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftQueue.put("queue_pos", TableInfo.Column("queue_pos", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDraftQueue: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDraftQueue: MutableSet<TableInfo.Index> = mutableSetOf()
        // Unique flag true here, matching CREATE UNIQUE INDEX. This is the only unique index in
        // the schema.
        _indicesDraftQueue.add(TableInfo.Index("index_draft_queue_player_id", true, listOf("player_id"), listOf("ASC")))
        // A second, non-unique composite index sits on the same table. The expected set must
        // contain both indices, or the comparison fails.
        _indicesDraftQueue.add(TableInfo.Index("index_draft_queue_sport_league_id_player_id", false, listOf("sport", "league_id", "player_id"), listOf("ASC", "ASC", "ASC")))
        val _infoDraftQueue: TableInfo = TableInfo("draft_queue", _columnsDraftQueue, _foreignKeysDraftQueue, _indicesDraftQueue)
        val _existingDraftQueue: TableInfo = TableInfo.read(connection, "draft_queue")
        if (!_infoDraftQueue.equals(_existingDraftQueue)) {
          return RoomOpenDelegate.ValidationResult(false, "draft_queue(com.renvivex.sports.fantasy.db.draftroom.entity.DraftQueueEntity).\n Expected:\n${_infoDraftQueue}\n Found:\n${_existingDraftQueue}")
        }
        // Teams have no indices, so the expected index set stays empty. An index added to the file
        // by hand would make this check fail.
        val _columnsDraftTeam: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDraftTeam.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftTeam.put("sport", TableInfo.Column("sport", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftTeam.put("league_id", TableInfo.Column("league_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftTeam.put("team_id", TableInfo.Column("team_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftTeam.put("team_name", TableInfo.Column("team_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftTeam.put("team_name_and_owners", TableInfo.Column("team_name_and_owners", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftTeam.put("team_logo", TableInfo.Column("team_logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftTeam.put("team_present", TableInfo.Column("team_present", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftTeam.put("team_auto_pilot", TableInfo.Column("team_auto_pilot", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDraftTeam: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDraftTeam: MutableSet<TableInfo.Index> = mutableSetOf()
        // TableInfo is built from the column map, an empty foreign-key set and an empty index set,
        // mirroring the bare CREATE TABLE for draft_team.
        val _infoDraftTeam: TableInfo = TableInfo("draft_team", _columnsDraftTeam, _foreignKeysDraftTeam, _indicesDraftTeam)
        val _existingDraftTeam: TableInfo = TableInfo.read(connection, "draft_team")
        if (!_infoDraftTeam.equals(_existingDraftTeam)) {
          return RoomOpenDelegate.ValidationResult(false, "draft_team(com.renvivex.sports.fantasy.db.draftroom.entity.DraftTeamEntity).\n Expected:\n${_infoDraftTeam}\n Found:\n${_existingDraftTeam}")
        }
        // League rules are checked as five columns with no index.
        val _columnsDraftLeagueRules: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDraftLeagueRules.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftLeagueRules.put("sport", TableInfo.Column("sport", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftLeagueRules.put("league_id", TableInfo.Column("league_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftLeagueRules.put("abbr", TableInfo.Column("abbr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftLeagueRules.put("max_active", TableInfo.Column("max_active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDraftLeagueRules: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDraftLeagueRules: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDraftLeagueRules: TableInfo = TableInfo("draft_league_rules", _columnsDraftLeagueRules, _foreignKeysDraftLeagueRules, _indicesDraftLeagueRules)
        val _existingDraftLeagueRules: TableInfo = TableInfo.read(connection, "draft_league_rules")
        if (!_infoDraftLeagueRules.equals(_existingDraftLeagueRules)) {
          return RoomOpenDelegate.ValidationResult(false, "draft_league_rules(com.renvivex.sports.fantasy.db.draftroom.entity.DraftLeagueRulesEntity).\n Expected:\n${_infoDraftLeagueRules}\n Found:\n${_existingDraftLeagueRules}")
        }
        // Draft order must show exactly these six columns. Its pick_num and round_num types must
        // stay INTEGER to match the CREATE statement.
        val _columnsDraftOrder: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDraftOrder.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftOrder.put("sport", TableInfo.Column("sport", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftOrder.put("league_id", TableInfo.Column("league_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftOrder.put("team_id", TableInfo.Column("team_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftOrder.put("pick_num", TableInfo.Column("pick_num", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftOrder.put("round_num", TableInfo.Column("round_num", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDraftOrder: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDraftOrder: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDraftOrder: TableInfo = TableInfo("draft_order", _columnsDraftOrder, _foreignKeysDraftOrder, _indicesDraftOrder)
        val _existingDraftOrder: TableInfo = TableInfo.read(connection, "draft_order")
        if (!_infoDraftOrder.equals(_existingDraftOrder)) {
          return RoomOpenDelegate.ValidationResult(false, "draft_order(com.renvivex.sports.fantasy.db.draftroom.entity.DraftOrderEntity).\n Expected:\n${_infoDraftOrder}\n Found:\n${_existingDraftOrder}")
        }
        // Roster ordering holds one text column besides the shared sport and league keys.
        val _columnsDraftRosterOrdering: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDraftRosterOrdering.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftRosterOrdering.put("sport", TableInfo.Column("sport", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftRosterOrdering.put("league_id", TableInfo.Column("league_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftRosterOrdering.put("roster_pos", TableInfo.Column("roster_pos", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDraftRosterOrdering: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDraftRosterOrdering: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDraftRosterOrdering: TableInfo = TableInfo("draft_roster_ordering", _columnsDraftRosterOrdering, _foreignKeysDraftRosterOrdering, _indicesDraftRosterOrdering)
        val _existingDraftRosterOrdering: TableInfo = TableInfo.read(connection, "draft_roster_ordering")
        if (!_infoDraftRosterOrdering.equals(_existingDraftRosterOrdering)) {
          return RoomOpenDelegate.ValidationResult(false, "draft_roster_ordering(com.renvivex.sports.fantasy.db.draftroom.entity.DraftRosterOrderingEntity).\n Expected:\n${_infoDraftRosterOrdering}\n Found:\n${_existingDraftRosterOrdering}")
        }
        // Ranking sources are checked the same way; ranking_label is nullable like every other
        // column.
        val _columnsDraftRankingSource: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDraftRankingSource.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftRankingSource.put("sport", TableInfo.Column("sport", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftRankingSource.put("league_id", TableInfo.Column("league_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftRankingSource.put("ranking_key", TableInfo.Column("ranking_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftRankingSource.put("ranking_label", TableInfo.Column("ranking_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDraftRankingSource: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDraftRankingSource: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDraftRankingSource: TableInfo = TableInfo("draft_ranking_source", _columnsDraftRankingSource, _foreignKeysDraftRankingSource, _indicesDraftRankingSource)
        val _existingDraftRankingSource: TableInfo = TableInfo.read(connection, "draft_ranking_source")
        if (!_infoDraftRankingSource.equals(_existingDraftRankingSource)) {
          return RoomOpenDelegate.ValidationResult(false, "draft_ranking_source(com.renvivex.sports.fantasy.db.draftroom.entity.DraftRankingSourceEntity).\n Expected:\n${_infoDraftRankingSource}\n Found:\n${_existingDraftRankingSource}")
        }
        // The overall ranking check expects the composite index in addition to its six columns.
        val _columnsDraftOverallPlayerRanking: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDraftOverallPlayerRanking.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftOverallPlayerRanking.put("sport", TableInfo.Column("sport", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftOverallPlayerRanking.put("league_id", TableInfo.Column("league_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftOverallPlayerRanking.put("player_id", TableInfo.Column("player_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftOverallPlayerRanking.put("ranking_key", TableInfo.Column("ranking_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftOverallPlayerRanking.put("overall_rank", TableInfo.Column("overall_rank", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDraftOverallPlayerRanking: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDraftOverallPlayerRanking: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDraftOverallPlayerRanking.add(TableInfo.Index("index_draft_overall_player_ranking_sport_league_id_player_id", false, listOf("sport", "league_id", "player_id"), listOf("ASC", "ASC", "ASC")))
        val _infoDraftOverallPlayerRanking: TableInfo = TableInfo("draft_overall_player_ranking", _columnsDraftOverallPlayerRanking, _foreignKeysDraftOverallPlayerRanking, _indicesDraftOverallPlayerRanking)
        val _existingDraftOverallPlayerRanking: TableInfo = TableInfo.read(connection, "draft_overall_player_ranking")
        if (!_infoDraftOverallPlayerRanking.equals(_existingDraftOverallPlayerRanking)) {
          return RoomOpenDelegate.ValidationResult(false, "draft_overall_player_ranking(com.renvivex.sports.fantasy.db.draftroom.entity.DraftOverallPlayerRankingEntity).\n Expected:\n${_infoDraftOverallPlayerRanking}\n Found:\n${_existingDraftOverallPlayerRanking}")
        }
        // The position ranking check is the last table block. Passing it means all ten tables
        // matched.
        val _columnsDraftPositionPlayerRanking: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDraftPositionPlayerRanking.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftPositionPlayerRanking.put("sport", TableInfo.Column("sport", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftPositionPlayerRanking.put("league_id", TableInfo.Column("league_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftPositionPlayerRanking.put("player_id", TableInfo.Column("player_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftPositionPlayerRanking.put("ranking_key", TableInfo.Column("ranking_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftPositionPlayerRanking.put("position_rank", TableInfo.Column("position_rank", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftPositionPlayerRanking.put("position", TableInfo.Column("position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDraftPositionPlayerRanking: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDraftPositionPlayerRanking: MutableSet<TableInfo.Index> = mutableSetOf()
        // Same composite index shape as the overall ranking table; only the index name differs.
        _indicesDraftPositionPlayerRanking.add(TableInfo.Index("index_draft_position_player_ranking_sport_league_id_player_id", false, listOf("sport", "league_id", "player_id"), listOf("ASC", "ASC", "ASC")))
        val _infoDraftPositionPlayerRanking: TableInfo = TableInfo("draft_position_player_ranking", _columnsDraftPositionPlayerRanking, _foreignKeysDraftPositionPlayerRanking, _indicesDraftPositionPlayerRanking)
        val _existingDraftPositionPlayerRanking: TableInfo = TableInfo.read(connection, "draft_position_player_ranking")
        if (!_infoDraftPositionPlayerRanking.equals(_existingDraftPositionPlayerRanking)) {
          return RoomOpenDelegate.ValidationResult(false, "draft_position_player_ranking(com.renvivex.sports.fantasy.db.draftroom.entity.DraftPositionPlayerRankingEntity).\n Expected:\n${_infoDraftPositionPlayerRanking}\n Found:\n${_existingDraftPositionPlayerRanking}")
        }
        // Reached only when every table matched; a null message signals success.
        return RoomOpenDelegate.ValidationResult(true, null)
      }

      // No extra setup after tables are first built. Seed rows would go here if a fresh file
      // needed them.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Nothing to do after migrations; validation still runs afterwards.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }
    }
    // The delegate is returned to Room, which calls its methods at open time in the order
    // described on the class.
    return _openDelegate
  }

  /**
   * Builds the tracker that marks tables changed after writes so observing queries rerun. Every
   * table in the schema is listed, so a write to any of them can trigger a refresh.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Empty because the schema has no FTS tables, so no table needs to be mapped onto a shadow
    // table.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    // Empty because no database views are declared, so no view has to be expanded into its
    // underlying tables.
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // The table names passed here must exactly match those created in createAllTables. A table
    // left out of this list would change without notifying observers.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "draft_player_pool", "draft_pick", "draft_queue", "draft_team", "draft_league_rules", "draft_order", "draft_roster_ordering", "draft_ranking_source", "draft_overall_player_ranking", "draft_position_player_ranking")
  }

  /**
   * Deletes all rows but keeps tables, indices and the identity hash, so the file stays valid for
   * the same schema version.
   */
  public override fun clearAllTables() {
    // false tells the base class there are no foreign keys to honour while clearing, which holds
    // because every foreign-key set above is empty. The list again names all ten tables.
    super.performClear(false, "draft_player_pool", "draft_pick", "draft_queue", "draft_team", "draft_league_rules", "draft_order", "draft_roster_ordering", "draft_ranking_source", "draft_overall_player_ranking", "draft_position_player_ranking")
  }

  /**
   * Maps each DAO interface to the type converter classes its implementation needs. The base class
   * uses this map to check that matching converter instances were supplied when the database was
   * built.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<out Any>, List<KClass<out Any>>> {
    val _typeConvertersMap: MutableMap<KClass<out Any>, List<KClass<out Any>>> = mutableMapOf()
    // Each entry asks the DAO implementation's companion for its own list, so converter needs are
    // declared next to the queries that use them.
    _typeConvertersMap.put(DraftQueueDao::class, DraftQueueDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DraftSummaryDao::class, DraftSummaryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DraftOrderDao::class, DraftOrderDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DraftPlayerPoolDao::class, DraftPlayerPoolDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DraftPickDao::class, DraftPickDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DraftTeamDao::class, DraftTeamDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DraftQueueWriteDao::class, DraftQueueWriteDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DraftOrderWriteDao::class, DraftOrderWriteDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DraftPlayerPoolWriteDao::class, DraftPlayerPoolWriteDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DraftRosterOrderingDao::class, DraftRosterOrderingDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DraftLeagueRulesDao::class, DraftLeagueRulesDao_Impl.getRequiredConverters())
    // Holds eleven entries, one per DAO accessor. A DAO missing from this map would skip the
    // converter check.
    return _typeConvertersMap
  }

  /**
   * The 1→2 auto-migration needs no spec class, so Room is asked to provide none.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Supplies the migrations Room may run automatically. The specs map is ignored because the only
   * migration needs no spec.
   */
  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    // Covers only the step from version 1 to 2. A file at any other older version has no path to
    // version 2 in this list.
    _autoMigrations.add(DraftRoomDatabase_AutoMigration_1_2_Impl())
    return _autoMigrations
  }

  /**
   * Each accessor returns the cached lazy DAO, creating it on the first call and reusing it
   * afterwards.
   */
  public override fun draftQueueDao(): DraftQueueDao = _draftQueueDao.value

  public override fun draftSummaryDao(): DraftSummaryDao = _draftSummaryDao.value

  public override fun draftOrderDao(): DraftOrderDao = _draftOrderDao.value

  public override fun draftPlayerPoolDao(): DraftPlayerPoolDao = _draftPlayerPoolDao.value

  public override fun draftPickDao(): DraftPickDao = _draftPickDao.value

  public override fun draftTeamDao(): DraftTeamDao = _draftTeamDao.value

  public override fun draftQueueWriteDao(): DraftQueueWriteDao = _draftQueueWriteDao.value

  public override fun draftOrderWriteDao(): DraftOrderWriteDao = _draftOrderWriteDao.value

  /**
   * Same lazy lookup, split across two lines only for length.
   */
  public override fun draftPlayerPoolWriteDao(): DraftPlayerPoolWriteDao =
      _draftPlayerPoolWriteDao.value

  public override fun draftRosterOrderingDao(): DraftRosterOrderingDao =
      _draftRosterOrderingDao.value

  /**
   * Last accessor. All eleven accessors share the lazy caching described on the fields.
   */
  public override fun draftLeagueRulesDao(): DraftLeagueRulesDao = _draftLeagueRulesDao.value
}
