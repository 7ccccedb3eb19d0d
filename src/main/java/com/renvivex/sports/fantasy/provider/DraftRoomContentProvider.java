/*
 * Serves a fantasy draft room's SQLite data through content URIs, layering hand-written SQL over
 * the per-contract table handling inherited from ProviGenProvider. onCreate builds one UriMatcher
 * per operation. Query, insert, bulkInsert, update and delete each consult their own matcher and
 * pass any URI it does not recognise to the base class. Custom writes compile SQLiteStatements
 * inside a transaction, so an exception rolls back every row touched so far. Custom reads go
 * through rawQuery, which registers the cursor on the request URI. All custom paths share
 * mOpenHelper, which only openHelper() assigns, and draft_pick rows are told apart by sentinels
 * such as pick_num 0 with player_id '0' for a roster vacancy and round_num 9999997 or 9999998 for
 * its visibility.
 */
package com.renvivex.sports.fantasy.provider;

import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.text.TextUtils;

import com.renvivex.sports.fantasy.data.league.Team;
import com.renvivex.sports.fantasy.util.FantasyDataUtils;
import com.renvivex.sports.fantasy.util.Logger;
import com.tjeannin.provigen.ProviGenProvider;
import com.tjeannin.provigen.model.Contract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Most methods look table names up through findMatchingContract with a contract CONTENT_URI.
 * updateTeamsStatus, updatePlayerQueue, the reserve step of updateDraftVacancies and the two
 * player-pool searches write table names such as draft_team, draft_queue, draft_pick and
 * draft_player_pool straight into their SQL. A renamed table therefore has to be changed in both
 * kinds of place.
 */
public class DraftRoomContentProvider extends ProviGenProvider {

    /**
     * View codes are matched only by mViewUriMatcher inside query(). Because each operation has
     * its own matcher, a code only has to be unique within its own group; the hundreds split just
     * keeps the groups readable.
     */
    private static final int VIEW_PLAYER_POOL_RANKED_OVERALL = 100;
    private static final int VIEW_PLAYER_POOL_BY_POSITION = 101;
    private static final int VIEW_DRAFT_QUEUE = 102;
    private static final int VIEW_DRAFT_SUMMARY_BY_ROUND = 103;
    private static final int VIEW_DRAFT_SUMMARY_BY_TEAM = 104;
    private static final int VIEW_DRAFT_SUMMARY_BY_TEAM_WITH_ROSTER_ORDERING = 105;
    private static final int VIEW_UPCOMING_DRAFT_ORDER = 106;
    private static final int VIEW_TEAMS_STATUS = 107;
    private static final int VIEW_GET_LAST_DRAFT_PICK = 108;
    /**
     * Search by name and search by id are the only view patterns with wildcard segments; the
     * values are read back from the path, not from selectionArgs.
     */
    private static final int VIEW_PLAYER_POOL_INFO_SEARCH_BY_NAME = 109;
    private static final int VIEW_PLAYER_POOL_INFO_SEARCH_BY_ID = 110;
    private static final int VIEW_TEAM_DRAFT_VACANCIES = 111;

    /**
     * The only custom insert path; it is matched in insert() and, after assigning a queue
     * position, still ends in the base insert.
     */
    private static final int INSERT_ENQUEUE_PLAYER = 200;

    /**
     * Each bulk code is mapped in bulkInsert to a contract's COLUMNS array, which fixes both the
     * column list and the bind order of the generated INSERT.
     */
    private static final int BULK_INSERT_PLAYER_POOL = 300;
    private static final int BULK_INSERT_TEAMS = 301;
    private static final int BULK_INSERT_PICKS = 302;
    private static final int BULK_INSERT_DRAFT_ORDER = 303;
    private static final int BULK_INSERT_PLAYER_QUEUE = 304;
    private static final int BULK_INSERT_ROSTER_ORDERING = 305;
    private static final int BULK_INSERT_LEAGUE_ROSTER_POSITIONS = 306;
    private static final int BULK_INSERT_RANKING_SOURCES = 307;
    private static final int BULK_INSERT_OVERALL_PLAYER_RANKINGS = 308;
    private static final int BULK_INSERT_POSITION_PLAYER_RANKINGS = 309;

    /**
     * Update codes are handled by private helpers that take their inputs from specially named
     * ContentValues keys rather than from the selection string.
     */
    private static final int UPDATE_TEAMS_STATUS = 400;
    private static final int UPDATE_PLAYER_QUEUE = 401;
    private static final int UPDATE_DRAFT_VACANCIES = 402;
    private static final int UPDATE_LINEUP = 403;

    /**
     * Delete codes are only reached when the caller passes a selection or selectionArgs; see
     * delete().
     */
    private static final int DELETE_DEQUEUE_PLAYERS = 500;
    private static final int DELETE_DRAFT_PICKS = 501;
    private static final int DELETE_KEEPER_PICKS = 502;

    /**
     * A URI registered in one matcher is unknown to the others. For example, querying
     * draft_teams_status finds no view match and goes to the base query.
     */
    private UriMatcher mViewUriMatcher;
    private UriMatcher mInsertUriMatcher;
    private UriMatcher mBulkInsertUriMatcher;
    private UriMatcher mUpdateUriMatcher;
    private UriMatcher mDeleteUriMatcher;

    /**
     * Shared by every custom read and write path. It is set only as a side effect of openHelper(),
     * so the custom paths would hit a null field if that method had not yet been called.
     */
    private SQLiteOpenHelper mOpenHelper;

    @Override
    public SQLiteOpenHelper openHelper(Context context) {
        // The context parameter is ignored; getContext() is passed to the singleton factory
        // instead, and the returned helper is also stored for the custom paths.
        return mOpenHelper = DraftRoomOpenHelper.getInstance(getContext());
    }

    @Override
    public Class[] contractClasses() {
        // The return value is discarded; the call only makes sure the helper singleton has been
        // created before its static contracts array is read on the next line.
        DraftRoomOpenHelper.getInstance(getContext());
        return DraftRoomOpenHelper.contracts;
    }

    @Override
    public boolean onCreate() {
        // NO_MATCH is the root code, so a URI that fits no pattern returns UriMatcher.NO_MATCH
        // (-1) and falls to the default branch of each switch.
        mViewUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        mViewUriMatcher.addURI("com.renvivex.sports.fantasy.provider", "view_draft_queue",  VIEW_DRAFT_QUEUE);
        mViewUriMatcher.addURI("com.renvivex.sports.fantasy.provider", "view_draft_pick_by_round",  VIEW_DRAFT_SUMMARY_BY_ROUND);
        mViewUriMatcher.addURI("com.renvivex.sports.fantasy.provider", "view_draft_pick_by_team",  VIEW_DRAFT_SUMMARY_BY_TEAM);
        mViewUriMatcher.addURI("com.renvivex.sports.fantasy.provider", "view_draft_pick_get_last",  VIEW_GET_LAST_DRAFT_PICK);
        mViewUriMatcher.addURI("com.renvivex.sports.fantasy.provider", "view_draft_pick_by_team_with_roster_ordering",  VIEW_DRAFT_SUMMARY_BY_TEAM_WITH_ROSTER_ORDERING);
        mViewUriMatcher.addURI("com.renvivex.sports.fantasy.provider", "overall_players_rank",  VIEW_PLAYER_POOL_RANKED_OVERALL);
        mViewUriMatcher.addURI("com.renvivex.sports.fantasy.provider", "position_players_rank",  VIEW_PLAYER_POOL_BY_POSITION);
        // Each * stands for exactly one path segment. The path
        // draft_player_pool_info/search/L/S/Smi therefore yields segments [2] league, [3] sport
        // and [4] the name prefix.
        mViewUriMatcher.addURI("com.renvivex.sports.fantasy.provider", "draft_player_pool_info/search/*/*/*",  VIEW_PLAYER_POOL_INFO_SEARCH_BY_NAME);
        // # only matches digits, so a player id containing letters will not reach
        // searchPlayerPoolForPlayer and goes to the base query instead.
        mViewUriMatcher.addURI("com.renvivex.sports.fantasy.provider", "draft_player_pool_info/id/*/*/#",  VIEW_PLAYER_POOL_INFO_SEARCH_BY_ID);
        mViewUriMatcher.addURI("com.renvivex.sports.fantasy.provider", "view_draft_order_upcoming_order",  VIEW_UPCOMING_DRAFT_ORDER);
        mViewUriMatcher.addURI("com.renvivex.sports.fantasy.provider", "view_draft_teams_present",  VIEW_TEAMS_STATUS);
        mViewUriMatcher.addURI("com.renvivex.sports.fantasy.provider", "view_team_draft_vacancies",  VIEW_TEAM_DRAFT_VACANCIES);

        mInsertUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        mInsertUriMatcher.addURI("com.renvivex.sports.fantasy.provider", "draft_queue_enqueue_player",  INSERT_ENQUEUE_PLAYER);

        mBulkInsertUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        mBulkInsertUriMatcher.addURI("com.renvivex.sports.fantasy.provider", "draft_player_pool",  BULK_INSERT_PLAYER_POOL);
        mBulkInsertUriMatcher.addURI("com.renvivex.sports.fantasy.provider", "draft_team",  BULK_INSERT_TEAMS);
        mBulkInsertUriMatcher.addURI("com.renvivex.sports.fantasy.provider", "draft_pick",  BULK_INSERT_PICKS);
        mBulkInsertUriMatcher.addURI("com.renvivex.sports.fantasy.provider", "draft_order",  BULK_INSERT_DRAFT_ORDER);
        mBulkInsertUriMatcher.addURI("com.renvivex.sports.fantasy.provider", "draft_queue",  BULK_INSERT_PLAYER_QUEUE);
        mBulkInsertUriMatcher.addURI("com.renvivex.sports.fantasy.provider", "draft_roster_ordering",  BULK_INSERT_ROSTER_ORDERING);
        mBulkInsertUriMatcher.addURI("com.renvivex.sports.fantasy.provider", "draft_league_rules",  BULK_INSERT_LEAGUE_ROSTER_POSITIONS);
        mBulkInsertUriMatcher.addURI("com.renvivex.sports.fantasy.provider", "draft_ranking_source",  BULK_INSERT_RANKING_SOURCES);
        mBulkInsertUriMatcher.addURI("com.renvivex.sports.fantasy.provider", "draft_position_player_ranking",  BULK_INSERT_POSITION_PLAYER_RANKINGS);
        mBulkInsertUriMatcher.addURI("com.renvivex.sports.fantasy.provider", "draft_overall_player_ranking",  BULK_INSERT_OVERALL_PLAYER_RANKINGS);

        mUpdateUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        mUpdateUriMatcher.addURI("com.renvivex.sports.fantasy.provider", "draft_teams_status",  UPDATE_TEAMS_STATUS);
        mUpdateUriMatcher.addURI("com.renvivex.sports.fantasy.provider", "draft_queue_player_queue",  UPDATE_PLAYER_QUEUE);
        mUpdateUriMatcher.addURI("com.renvivex.sports.fantasy.provider", "update_draft_vacancies_picks",  UPDATE_DRAFT_VACANCIES);
        mUpdateUriMatcher.addURI("com.renvivex.sports.fantasy.provider", "update_lineup",  UPDATE_LINEUP);

        mDeleteUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        mDeleteUriMatcher.addURI("com.renvivex.sports.fantasy.provider", "draft_queue_dequeue_players",  DELETE_DEQUEUE_PLAYERS);
        mDeleteUriMatcher.addURI("com.renvivex.sports.fantasy.provider", "delete_draft_picks",  DELETE_DRAFT_PICKS);
        mDeleteUriMatcher.addURI("com.renvivex.sports.fantasy.provider", "delete_keeper_picks",  DELETE_KEEPER_PICKS);

        // Called after the matchers are built; its return value is passed through as the
        // provider's creation result.
        return super.onCreate();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {

        // With no selection and null selectionArgs, even a custom delete URI skips the switch and
        // reaches the base delete with null arguments. The custom branches also index
        // selectionArgs[0..2], so they need all three entries.
        if (!TextUtils.isEmpty(selection) || selectionArgs != null) {
            int match = mDeleteUriMatcher.match(uri);
            switch (match) {
                case DELETE_DEQUEUE_PLAYERS:
                    // selectionArgs: [0] comma separated player ids, [1] sport, [2] leagueId
                    String queueTable = findMatchingContract(DraftQueueContract.CONTENT_URI).getTable();
                    // The same writable handle is reused by the later cases, because the switch
                    // shares one scope for the declared locals.
                    SQLiteDatabase db = mOpenHelper.getWritableDatabase();
                    StringBuilder sb = new StringBuilder();
                    int rowsDeleted = 0;
                    // For example, "12, 34" gives ["12","34"]. The number of ids fixes the number
                    // of placeholders built on the next statement.
                    String[] playerIds = splitIdList(selectionArgs[0]);
                    // With two ids the SQL reads "player_id IN ( ?,? ) AND sport=? AND
                    // league_id=?", so sport binds at index 3 and league at index 4, which the
                    // later binds rely on.
                    sb.append("DELETE FROM ")
                            .append(queueTable)
                            .append(" WHERE player_id IN ( ")
                            .append(makePlaceholders(playerIds.length))
                            .append(" ) AND sport=? AND league_id=?");

                    db.beginTransaction();
                    try {
                        SQLiteStatement statement = db.compileStatement(sb.toString());
                        for (int i = 0; i < playerIds.length; i++) {
                            // SQLite bind indexes are 1-based, so id i goes to i + 1.
                            statement.bindString(i + 1, playerIds[i]);
                        }
                        // These indexes only line up because makePlaceholders produced exactly
                        // playerIds.length question marks.
                        statement.bindString(playerIds.length + 1, selectionArgs[1]);
                        statement.bindString(playerIds.length + 2, selectionArgs[2]);
                        // Returns the number of queue rows actually removed; ids absent from the
                        // queue simply add nothing.
                        rowsDeleted = statement.executeUpdateDelete();
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }

                    return rowsDeleted;
                // selectionArgs: [0] comma-separated pick numbers, [1] sport, [2] leagueId. The
                // layout is the same as the dequeue case but matches on pick_num in the pick
                // table.
                case DELETE_DRAFT_PICKS:
                    String picksTable = findMatchingContract(DraftPickContract.CONTENT_URI).getTable();
                    db = mOpenHelper.getWritableDatabase();
                    sb = new StringBuilder();
                    rowsDeleted = 0;
                    // Pick numbers are bound as text. SQLite's column affinity decides how they
                    // compare with the stored pick_num values.
                    String[] pickNums = splitIdList(selectionArgs[0]);
                    sb.append("DELETE FROM ")
                            .append(picksTable)
                            .append(" WHERE pick_num IN ( ")
                            .append(makePlaceholders(pickNums.length))
                            .append(" ) AND sport=? AND league_id=?");

                    db.beginTransaction();
                    try {
                        SQLiteStatement statement = db.compileStatement(sb.toString());
                        for (int i = 0; i < pickNums.length; i++) {
                            // For example, "5,6" gives pick_num IN ( ?,? ) with 5 and 6 at indexes
                            // 1 and 2, then sport at 3 and league at 4.
                            statement.bindString(i + 1, pickNums[i]);
                        }
                        statement.bindString(pickNums.length + 1, selectionArgs[1]);
                        statement.bindString(pickNums.length + 2, selectionArgs[2]);
                        rowsDeleted = statement.executeUpdateDelete();
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }

                    return rowsDeleted;
                // Only one placeholder sits inside the IN list. A comma-separated value in
                // selectionArgs[0] is therefore compared as a single string and will not be split.
                case DELETE_KEEPER_PICKS:
                    //selectionArgs: player id, sport, leagueId
                    picksTable = findMatchingContract(DraftPickContract.CONTENT_URI).getTable();
                    db = mOpenHelper.getWritableDatabase();
                    sb = new StringBuilder();
                    rowsDeleted = 0;
                    sb.append("DELETE FROM ")
                            .append(picksTable)
                            .append(" WHERE player_id IN ( ? ) AND sport=? AND league_id=?");

                    db.beginTransaction();
                    try {
                        SQLiteStatement statement = db.compileStatement(sb.toString());
                        // The fixed layout needs exactly three selection args in the order player
                        // id, sport, league id.
                        statement.bindString(1, selectionArgs[0]);
                        statement.bindString(2, selectionArgs[1]);
                        statement.bindString(3, selectionArgs[2]);
                        rowsDeleted = statement.executeUpdateDelete();
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }

                    return rowsDeleted;
                default:
                    // A selection was given but the URI is not a custom delete path, so the
                    // caller's selection is passed through unchanged.
                    return super.delete(uri, selection, selectionArgs);
            }
        }
        // Reached only when both selection and selectionArgs are absent; the base delete is called
        // with nulls whatever the URI.
        return super.delete(uri, null, null);
    }

    private static String[] splitIdList(String idList) {
        // String.split drops trailing empty pieces, so "1,2," gives two ids, but an empty string
        // gives one empty id, which would be bound as ''.
        String[] ids = idList.split(",");
        for (int i = 0; i < ids.length; i++) {
            // Trimming lets callers write "1, 2"; without it " 2" would be bound with its leading
            // space and match no row.
            ids[i] = ids[i].trim();
        }
        return ids;
    }

    /**
     * Builds the IN-list body, for example count 3 gives "?,?,?". A count of 0 gives an empty
     * string.
     */
    private static String makePlaceholders(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            // The comma goes before every entry except the first, so no trailing comma needs
            // removing afterwards.
            if (i > 0) {
                sb.append(",");
            }
            sb.append("?");
        }
        return sb.toString();
    }

    /**
     * @param values A set of Column_Name/value pairs to add to the database.
     *               sport and league_id must be specified when enqueueing a player
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Only the enqueue path is special; every other URI goes straight to the base insert.
        switch (mInsertUriMatcher.match(uri)) {
            case INSERT_ENQUEUE_PLAYER:
                String table = findMatchingContract(DraftQueueContract.CONTENT_URI).getTable();
                // The next position is one past the current maximum for this sport and league.
                // Positions 0..4 give 5. An empty queue makes MAX NULL, COALESCE turns it into -1,
                // and the result is 0.
                long nextQueuePos = DatabaseUtils.longForQuery(mOpenHelper.getReadableDatabase(), "SELECT COALESCE(MAX(queue_pos), -1) + 1 FROM " + table + " WHERE sport=? AND league_id=?", new String[]{values.getAsString("sport"), values.getAsString("league_id")});
                // Mutates the caller's ContentValues, so the caller's object holds queue_pos after
                // the call.
                values.put("queue_pos", nextQueuePos);
                // The enqueue URI names no table, so the URI is swapped for the queue contract's
                // before the base class resolves the table.
                uri = DraftQueueContract.CONTENT_URI;
            // There is no break above, so the enqueue case falls through into this branch and
            // still inserts through the base class.
            default:
                return super.insert(uri, values);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

        // Only the view matcher is consulted. A plain table URI returns NO_MATCH and reaches the
        // base query at the end.
        int match = mViewUriMatcher.match(uri);

        switch (match) {
            case VIEW_PLAYER_POOL_RANKED_OVERALL:
                // Unlike most view paths, the ranked pool views honour the caller's selection and
                // sortOrder.
                return queryPlayerPoolByRanking(uri, selection, selectionArgs, sortOrder, false);
            case VIEW_PLAYER_POOL_BY_POSITION:
                return queryPlayerPoolByRanking(uri, selection, selectionArgs, sortOrder, true);
            case VIEW_DRAFT_QUEUE:
                // Most view paths ignore projection, selection and sortOrder and use only
                // selectionArgs, whose expected layout each helper documents.
                return queryDraftQueue(uri, selectionArgs);
            case VIEW_DRAFT_SUMMARY_BY_ROUND:
                return queryDraftSummaryByRound(uri, selectionArgs);
            case VIEW_DRAFT_SUMMARY_BY_TEAM:
                return queryDraftSummaryByTeam(uri, selectionArgs);
            case VIEW_DRAFT_SUMMARY_BY_TEAM_WITH_ROSTER_ORDERING:
                return queryDraftSummaryByTeamWithRosterOrdering(uri, selectionArgs);
            case VIEW_UPCOMING_DRAFT_ORDER:
            // Both view URIs return the same joined draft order and team rows; the team status
            // columns come from that join.
            case VIEW_TEAMS_STATUS:
                return queryUpcomingDraftOrder(uri, selectionArgs);
            case VIEW_GET_LAST_DRAFT_PICK:
                return queryGetLastDraftPick(uri, selectionArgs);
            case VIEW_TEAM_DRAFT_VACANCIES:
                return queryViewTeamDraftVacancies(uri, selectionArgs);
            case VIEW_PLAYER_POOL_INFO_SEARCH_BY_NAME:
                // The name search and id search read their filter values from the URI path and
                // ignore selection and selectionArgs.
                return searchPlayerPool(uri, projection);
            case VIEW_PLAYER_POOL_INFO_SEARCH_BY_ID:
                return searchPlayerPoolForPlayer(uri, projection);
        }
        // Reached after a NO_MATCH, because every matched case returns above.
        return super.query(uri, projection, selection, selectionArgs, sortOrder);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Each helper returns 0 when its expected ContentValues key is missing, so callers get 0
        // rather than an error.
        int rowsUpdated = 0;
        switch (mUpdateUriMatcher.match(uri)) {
            case UPDATE_TEAMS_STATUS:
                rowsUpdated = updateTeamsStatus(values, selectionArgs);
                break;
            case UPDATE_PLAYER_QUEUE:
                rowsUpdated = updatePlayerQueue(values, selectionArgs);
                break;
            case UPDATE_DRAFT_VACANCIES:
                rowsUpdated = updateDraftVacancies(values, selectionArgs);
                break;
            case UPDATE_LINEUP:
                rowsUpdated = updateLineup(values, selectionArgs);
                break;
            default:
                // The base update receives the original selection and args for any URI not in the
                // update matcher.
                rowsUpdated = super.update(uri, values, selection, selectionArgs);
        }
        return rowsUpdated;
    }

    private int updateTeamsStatus(ContentValues values, String[] selectionArgs) {
        // The first %s becomes the column suffix (present or auto_pilot) and the second the
        // placeholder list. whereZero uses NOT IN with the same ids, so together the two
        // statements set a flag on every team of the league.
        String whereOne = "UPDATE draft_team SET team_%s=1 WHERE team_id IN (%s) AND sport=? AND league_id=?;";
        String whereZero = "UPDATE draft_team SET team_%s=0 WHERE team_id NOT IN (%s) AND sport=? AND league_id=?";
        StringBuilder sb = new StringBuilder();
        String[] teamIds;
        // team ids are bound as arguments, one placeholder per id
        if(values.containsKey("teams_present")) {
            // Ids are used as given, untrimmed; "3, 4" would bind " 4" and match nothing.
            String[] ids = values.getAsString("teams_present").split(",");
            teamIds = ids;
            for(String id : ids) {
                // One "?," per id, with the last comma removed next. Three ids give "?,?,?".
                sb.append("?,");
            }
            // delete the last comma
            sb.deleteCharAt(sb.length()-1);
            String listId = sb.toString();
            // For example, with three ids the statement reads "UPDATE draft_team SET
            // team_present=1 WHERE team_id IN (?,?,?) AND sport=? AND league_id=?;".
            whereOne = String.format(whereOne, "present", listId);
            whereZero = String.format(whereZero, "present", listId);
        } else if(values.containsKey("teams_on_autopilot")) {
            String[] ids = values.getAsString("teams_on_autopilot").split(",");
            teamIds = new String[ids.length];
            for(int i = 0; i < ids.length; i++) {
                // Entries look like id:value. Only the part before the colon is bound, so the
                // listed teams get team_auto_pilot=1 and all others 0, whatever the value after
                // the colon.
                String[] idAutoPilotPair = ids[i].split(":");
                teamIds[i] = idAutoPilotPair[0];
                sb.append("?,");
            }
            // delete the last comma
            sb.deleteCharAt(sb.length()-1);
            String listId = sb.toString();
            whereOne = String.format(whereOne, "auto_pilot", listId);
            whereZero = String.format(whereZero, "auto_pilot", listId);
        } else {
            // nothing to update
            return 0;
        }
        int retValue = 0;
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            // Both statements share one bind layout: team ids at 1..n, then selectionArgs[0]
            // (sport) at n+1 and selectionArgs[1] (league id) at n+2.
            SQLiteStatement statement = db.compileStatement(whereOne);
            for (int i = 0; i < teamIds.length; i++) {
                statement.bindString(i + 1, teamIds[i]);
            }
            statement.bindString(teamIds.length + 1, selectionArgs[0]);
            statement.bindString(teamIds.length + 2, selectionArgs[1]);
            retValue = statement.executeUpdateDelete();
            // A new statement is compiled because the SQL text differs. The ids are bound again
            // since the new statement starts with no bindings.
            statement = db.compileStatement(whereZero);
            for (int i = 0; i < teamIds.length; i++) {
                statement.bindString(i + 1, teamIds[i]);
            }
            statement.bindString(teamIds.length + 1, selectionArgs[0]);
            statement.bindString(teamIds.length + 2, selectionArgs[1]);
            // The sum counts rows touched by both statements. With 3 of 10 teams listed it can
            // reach 3 + 7 = 10, the whole league, not just the changed rows.
            retValue += statement.executeUpdateDelete();

            // Both updates commit together, so readers never see the listed teams set to 1 while
            // the others still hold old values.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        return retValue;
    }

    /**
     * @param values        value for "content_values_players"
     *                      is passed as a comma delimited string in the following format:
     *                      player1_playerId:queuePos,player2_playerId:queuePos,
     * @param selectionArgs [0] sport
     *                      [1] leagueId
     * @return number of updated rows
     */
    private int updatePlayerQueue(ContentValues values, String[] selectionArgs) {
        int numRowsUpdated = 0;

        // A missing key returns 0 before the database is opened, so no empty transaction is
        // started.
        if (!values.containsKey("content_values_players")) {
            return numRowsUpdated;
        }
        String encodedPlayersInQueue = values.getAsString("content_values_players");
        // Entries have the form playerId:queuePos. A trailing comma in the documented format is
        // dropped by split, so it adds no empty entry.
        String[] players = encodedPlayersInQueue.split(",");
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            // The statement is compiled once and re-bound per player, avoiding a compile per queue
            // entry inside the transaction.
            String sql = "UPDATE draft_queue SET queue_pos=? WHERE player_id=? AND sport=? AND league_id=?";
            SQLiteStatement statement = db.compileStatement(sql);
            for (String player : players) {
                // "17:3" gives ["17","3"]: the position comes from index 1 and the id from index
                // 0. An entry without a colon throws ArrayIndexOutOfBoundsException, and the
                // uncommitted transaction rolls back every earlier entry.
                String[] queueData = player.split(":");
                // Resets the previous player's bindings before the four new values are bound.
                statement.clearBindings();
                // queue position
                statement.bindString(1, queueData[1]);
                // player ID
                statement.bindString(2, queueData[0]);
                statement.bindString(3, selectionArgs[0]);
                statement.bindString(4, selectionArgs[1]);
                // A player that is not in this league's queue matches no row and adds 0, so the
                // total can be lower than the number of entries.
                numRowsUpdated += statement.executeUpdateDelete();
            }
            // Marks success only after every entry ran; the finally block then commits. On an
            // exception it skips this line and the changes roll back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return numRowsUpdated;
    }

    /**
     * Updates the open vacancy picks (pick_num 0, player_id '0') of a team:
     * 1) Without "content_key_0" all of them are set to round 9999997
     * 2) With it, vacancies whose pos is not in the list are set to round 9999997, the others to round 9999998
     * 3) For every filled position with an active limit, as many open vacancies of that position
     *    as there are filled picks are set back to round 9999997
     *
     * @param values        "content_key_0" holds the position list used inside an SQL IN clause
     * @param selectionArgs 1st param: sport
     *                      2nd param: leagueId
     *                      3rd param: teamId
     * @return number of rows updated by the first two steps
     */
    private int updateDraftVacancies(ContentValues values, String[] selectionArgs) {
        // selectionArgs: [0]=sport, [1]=leagueId, [2]=teamId
        int rowsUpdated = 0;
        // Only the first two statements use this looked-up name; the reserve step further down
        // names draft_pick and draft_league_rules directly.
        String draftPicksTable = findMatchingContract(DraftPickContract.CONTENT_URI).getTable();

        // The constants are formatted into the SQL text; Locale.US keeps the digits ASCII whatever
        // the device locale. Only sport, league id and team id stay as ? placeholders, bound in
        // that order.
        String sqlRemoveVacancies = String.format(Locale.US, "UPDATE %s SET %s=%d WHERE %s=? AND %s=? AND %s=? AND %s=%d AND %s='%s'",
                                    draftPicksTable,
                                    "round_num", 9999997,
                                    "sport",
                                    "league_id",
                                    "team_id",
                                    "pick_num", 0,
                                    "player_id", "0");
        // It stays null when no position list is given, so the enable step is skipped further
        // down.
        String sqlEnableVacancies = null;
        if(values.containsKey("content_key_0")) {
            // content_key_0 is written into the IN clause as is, so it must already be a SQL list
            // such as 'QB','RB'. The three placeholders come after it, so the bind indexes do not
            // change.
            sqlRemoveVacancies = String.format(Locale.US, "UPDATE %s SET %s=%d WHERE %s NOT IN ( %s ) AND %s=? AND %s=? AND %s=? AND %s=%d AND %s='%s'",
                                                draftPicksTable,
                                                "round_num", 9999997,
                                                "pos", values.get("content_key_0"),
                                                "sport",
                                                "league_id",
                                                "team_id",
                                                "pick_num", 0,
                                                "player_id", "0");
            // Same filter as the statement above but with IN instead of NOT IN. Together they
            // cover every vacancy row of the team exactly once: listed positions get 9999998, the
            // rest 9999997.
            sqlEnableVacancies = String.format(Locale.US, "UPDATE %s SET %s=%d WHERE %s IN ( %s ) AND %s=? AND %s=? AND %s=? AND %s=%d AND %s='%s'",
                                                draftPicksTable,
                                                "round_num", 9999998,
                                                "pos", values.get("content_key_0"),
                                                "sport",
                                                "league_id",
                                                "team_id",
                                                "pick_num", 0,
                                                "player_id", "0");
        }
        SQLiteStatement statement;
        Logger.d("sqlClearVacancies: "+sqlRemoveVacancies);
        Logger.d("sqlEnableVacancies: "+sqlEnableVacancies);
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        db.beginTransaction();
        try {

            // first clear pre-existing vacancies
            statement = db.compileStatement(sqlRemoveVacancies);
            // A freshly compiled statement has no bindings yet, so this clear does not change the
            // result.
            statement.clearBindings();
            statement.bindString(1, selectionArgs[0]);
            statement.bindString(2, selectionArgs[1]);
            statement.bindString(3, selectionArgs[2]);
            rowsUpdated = statement.executeUpdateDelete();
            // TextUtils.isEmpty is true for null, which skips the enable step when no position
            // list was given.
            if (!TextUtils.isEmpty(sqlEnableVacancies)) {
                // next enable the vacancies of the listed positions
                statement = db.compileStatement(sqlEnableVacancies);
                statement.clearBindings();
                statement.bindString(1, selectionArgs[0]);
                statement.bindString(2, selectionArgs[1]);
                statement.bindString(3, selectionArgs[2]);
                // rowsUpdated counts rows from the first two steps only; the reserve step's rows
                // are logged but not added.
                rowsUpdated += statement.executeUpdateDelete();
            }

            Logger.d("#### UPDATE RESERVES FOR TEAM ID: "+selectionArgs[2]);
            // count the filled picks per position together with the draft_league_rules max values
            String sqlQuery = "SELECT draft_pick.pos, draft_league_rules.max_active, count(draft_pick.pos) AS total FROM draft_pick JOIN draft_league_rules ON (draft_league_rules.abbr = draft_pick.pos) WHERE draft_pick.sport=? AND draft_pick.league_id=? AND draft_pick.team_id=? AND draft_pick.pick_num !=0 GROUP BY draft_pick.pos";
            Logger.d("\t" + sqlQuery);
            // The three placeholders take selectionArgs in order: sport, league id, team id.
            Cursor cursor = db.rawQuery(sqlQuery, selectionArgs);
            // On an empty result the else branch closes the cursor and the reserve step is
            // skipped.
            if(cursor.moveToFirst()) {
                // The map holds filled-pick counts (cursor column 2) keyed by position, not
                // max_active values.
                Map<String, Integer> usedPositionMax = new HashMap<>();
                do {
                    // max_active of -1 means no limit
                    if(cursor.getInt(1) != -1) {
                        // For example, a row (RB, 2, 3) stores RB -> 3, meaning three RB vacancy
                        // rows are hidden next.
                        usedPositionMax.put(cursor.getString(0), cursor.getInt(2));
                    }
                } while(cursor.moveToNext());
                // Closed before the updates below, so the cursor is not left open while the same
                // table is written.
                cursor.close();

                // clear as many open vacancies of each position as it has filled picks
                sqlQuery = "UPDATE draft_pick SET round_num=9999997 WHERE _id IN (SELECT _id FROM draft_pick WHERE  sport=? AND league_id=? AND team_id=? AND pick_num=0 AND player_id='0' AND pos=? ORDER BY _id ASC LIMIT ?)";
                Logger.d("\t" + sqlQuery);
                Iterator<Map.Entry<String, Integer>> iterator = usedPositionMax.entrySet().iterator();
                while(iterator.hasNext()) {
                    Map.Entry<String, Integer> entry = iterator.next();
                    // Compiled again for every position, though the SQL is the same; the bindings
                    // are set fresh each time.
                    statement = db.compileStatement(sqlQuery);
                    statement.clearBindings();
                    statement.bindString(1, selectionArgs[0]);
                    statement.bindString(2, selectionArgs[1]);
                    statement.bindString(3, selectionArgs[2]);
                    statement.bindString(4, entry.getKey());
                    // The count is bound as a long because it feeds LIMIT. A count larger than the
                    // number of vacancies just updates all of them.
                    statement.bindLong(5, entry.getValue());
                    Logger.d("\tNUM ROWS UPDATE -> "+statement.executeUpdateDelete());
                }
            } else {
                cursor.close();
            }
            Logger.d("###################");

            // All three steps commit together, so queryViewTeamDraftVacancies never sees vacancies
            // enabled but not yet trimmed.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        // Reports rows from the remove and enable steps only.
        return rowsUpdated;
    }



    /**
     * @param values,       "content_key_0" holds a comma separated list of playerId:pos:rosterPos entries
     * @param selectionArgs [0] sport
     *                      [1] league ID
     * @return number of updated rows
     */
    private int updateLineup(ContentValues values, String[] selectionArgs) {
        String pickTable = findMatchingContract(DraftPickContract.CONTENT_URI).getTable();

        // A missing key returns 0 before a transaction is started.
        if (!values.containsKey("content_key_0")) {
            return 0;
        }

        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        db.beginTransaction();
        int rowsUpdated = 0;
        try {

            // Rows are matched by player id within sport and league only, not by team, so every
            // pick row of that player in the league is updated.
            String sqlQuery = "UPDATE " + pickTable + " SET pos=?, roster_pos=? " + " WHERE sport=? AND league_id=? AND player_id=?";

            // Entries have the form playerId:pos:rosterPos, separated by commas.
            String[] lineup = values.getAsString("content_key_0").split(",");
            SQLiteStatement statement = db.compileStatement(sqlQuery);

            for (String player : lineup) {
                // "17:RB:FLEX" binds pos=RB, roster_pos=FLEX and player_id=17. An entry with fewer
                // than three parts throws, and the whole lineup rolls back.
                String[] playerWithLineupPosition = player.split(":");
                statement.clearBindings();
                statement.bindString(1, playerWithLineupPosition[1]);
                statement.bindString(2, playerWithLineupPosition[2]);
                statement.bindString(3, selectionArgs[0]);
                statement.bindString(4, selectionArgs[1]);
                statement.bindString(5, playerWithLineupPosition[0]);

                // A player with no pick row adds 0 to the total.
                rowsUpdated += statement.executeUpdateDelete();
            }

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return rowsUpdated;
    }

    /**
     * querys the last draft pick from the draft_pick table
     *
     * @param selectionArgs [0]: sport, [1]: leagueId
     */
    private Cursor queryGetLastDraftPick(Uri uri, String[] selectionArgs) {
        String draftPickTable = findMatchingContract(DraftPickContract.CONTENT_URI).getTable();

        // Sorting by pick_num descending puts the highest pick first, and vacancy rows (pick_num
        // 0) sort last. No picks at all gives an empty cursor rather than null.
        String sqlString = "SELECT * FROM "+draftPickTable+" WHERE sport=? AND league_id=? ORDER BY pick_num DESC LIMIT 1";

        return rawQuery(uri, sqlString, selectionArgs);
    }

    /**
     * Returns the vacancies for a team draft
     * @param selectionArgs [0] sport, [1] leagueId, [2] teamId
     * @return Cursor with columns:
     *          [0] roster_pos, ordered by roster ordering
     */
    private Cursor queryViewTeamDraftVacancies(Uri uri, String[] selectionArgs) {
        // Vacancies are pick rows with pick_num 0, and only those in round 9999998 are returned,
        // which are the rows updateDraftVacancies marks as enabled.
        String draftPicksTable = findMatchingContract(DraftPickContract.CONTENT_URI).getTable();
        String rosterOrderingTable = findMatchingContract(DraftRosterOrderingContract.CONTENT_URI).getTable();

        StringBuilder sb = new StringBuilder();
        // The comma join with equality conditions in WHERE acts as an inner join, so a roster
        // position without a matching roster ordering row is dropped.
        sb.append("SELECT ").append(draftPicksTable).append(".roster_pos")
                .append(" FROM ").append(draftPicksTable)
                .append(", ").append(rosterOrderingTable)
                .append(" WHERE ").append(draftPicksTable).append(".sport=?")
                .append(" AND ").append(draftPicksTable).append(".league_id=?")
                .append(" AND ").append(draftPicksTable).append(".team_id=?")
                .append(" AND ").append(draftPicksTable).append(".pick_num=0")
                .append(" AND ").append(draftPicksTable).append(".round_num=9999998")
                .append(" AND ").append(draftPicksTable).append(".sport=").append(rosterOrderingTable).append(".sport")
                .append(" AND ").append(draftPicksTable).append(".league_id=").append(rosterOrderingTable).append(".league_id")
                .append(" AND ").append(draftPicksTable).append(".roster_pos=").append(rosterOrderingTable).append(".roster_pos")
                .append(" GROUP BY ").append(draftPicksTable).append(".roster_pos")
                .append(" ORDER BY ").append(rosterOrderingTable).append("._id");

        return rawQuery(uri, sb.toString(), selectionArgs);
    }

    /**
     * Returns cursor of the entire draft order
     * <p/>
     * Cursor columns include:
     * 1) draft order _id, pick_num and round_num
     * 2) team_id, team_name, team_logo, team_auto_pilot and team_present of the team in this draft order spot
     *
     * @param selectionArgs [0] sport, [1] league id
     */
    private Cursor queryUpcomingDraftOrder(Uri uri, String[] selectionArgs) {
        // Teams join the draft order on team_id alone; the sport and league filter applies to the
        // draft order table.
        Contract draftOrder = findMatchingContract(DraftOrderContract.CONTENT_URI);
        Contract teams = findMatchingContract(DraftTeamContract.CONTENT_URI);
        String draftOrderTable = draftOrder.getTable();
        String draftTeamsTable = teams.getTable();

        StringBuilder sb = new StringBuilder();
        // Only the listed columns are returned, so the draft order's team_id is read through the
        // team table's copy.
        sb.append("SELECT ")
                .append(draftOrderTable).append("._id")
                .append(", ")
                .append(draftOrderTable).append(".pick_num")
                .append(", ")
                .append(draftOrderTable).append(".round_num")
                .append(", ")
                .append(draftTeamsTable).append(".team_id")
                .append(", ")
                .append(draftTeamsTable).append(".team_name")
                .append(", ")
                .append(draftTeamsTable).append(".team_logo")
                .append(", ")
                .append(draftTeamsTable).append(".team_auto_pilot")
                .append(", ")
                .append(draftTeamsTable).append(".team_present")
                .append(" FROM ").append(draftTeamsTable)
                .append(" JOIN ").append(draftOrderTable)
                .append(" ON ( ").append(draftOrderTable).append(".team_id=").append(draftTeamsTable).append(".team_id").append(" )")
                .append(" WHERE ").append(draftOrderTable).append(".sport=?")
                .append(" AND ").append(draftOrderTable).append(".league_id=?")
                .append(" ORDER BY ")
                .append(draftOrderTable).append("._id");

        return rawQuery(uri, sb.toString(), selectionArgs);
    }


    /**
     * Uri path segments: [2] leagueId, [3] sport, [4] playerId
     *
     * @param projection player pool columns to return, all if empty
     * @return returns columns
     * [0] isPicked, 0=false, 1=true
     * [1] isQueued, 0=false, 1=true
     * followed by the projected player pool columns
     */
    private Cursor searchPlayerPoolForPlayer(Uri uri, String[] projection) {
        String projectionJoin = null;
        // An empty or null projection means all player pool columns. A given projection is joined
        // verbatim into the SQL, so its entries must be valid column expressions.
        if (projection == null || projection.length < 1) {
            projectionJoin = "*";
        } else {
            projectionJoin = TextUtils.join(",", projection);
        }

        // For draft_player_pool_info/id/L/S/42 the segments are [draft_player_pool_info, id, L, S,
        // 42], so indexes 2 to 4 hold league, sport and player id.
        List<String> segments = uri.getPathSegments();
        String leagueId = FantasyDataUtils.defaultIfNotInList(segments, 2, "");
        String sport = FantasyDataUtils.defaultIfNotInList(segments, 3, "");
        String playerId = FantasyDataUtils.defaultIfNotInList(segments, 4, "");
        Logger.d("leagueId: %s sport: %s playerid: %s", leagueId, sport, playerId);
        // EXISTS returns 0 or 1, giving isPicked and isQueued as integer flags placed before the
        // projected columns.
        String sqlQuery = "SELECT EXISTS (SELECT 1 FROM draft_pick WHERE player_id = draft_player_pool.player_id) AS isPicked, EXISTS (SELECT 1 FROM draft_queue WHERE player_id = draft_player_pool.player_id) AS isQueued, " + projectionJoin + " FROM draft_player_pool WHERE league_id = ? AND sport = ? AND player_id = ?";

        // The bind order league, sport, player matches the order of the placeholders in the WHERE
        // clause.
        return rawQuery(uri, sqlQuery, new String[]{leagueId, sport, playerId});
    }

    /**
     * Uri path segments: [2] leagueId, [3] sport, [4] name or start of a first or last name
     *
     * @param projection player pool columns to return, all if empty
     * @return returns columns
     * [0] isPicked, 0=false, 1=true
     * [1] isQueued, 0=false, 1=true
     * followed by the projected player pool columns
     */
    private Cursor searchPlayerPool(Uri uri, String[] projection) {
        String projectionJoin = null;
        if (projection == null || projection.length < 1) {
            projectionJoin = "*";
        } else {
            projectionJoin = TextUtils.join(",", projection);
        }

        List<String> segments = uri.getPathSegments();
        // The path values are read the same way as in the id search, with "" passed as the
        // fallback.
        String leagueId = FantasyDataUtils.defaultIfNotInList(segments, 2, "");
        String sport = FantasyDataUtils.defaultIfNotInList(segments, 3, "");

        // The trailing % makes LIKE a prefix match. sqlEscapeString wraps the token in single
        // quotes and doubles any inner quote, so Smi becomes 'Smi%' and O'N becomes 'O''N%', ready
        // to be inlined.
        String searchToken = DatabaseUtils.sqlEscapeString(FantasyDataUtils.defaultIfNotInList(segments, 4, "") + "%");

        Logger.d("leagueId: %s sport: %s search token: %s", leagueId, sport, searchToken);
        StringBuilder sb = new StringBuilder();
        // The same escaped token is inlined twice, so a player matches when either the first or
        // the last name starts with it. SQLite's LIKE ignores ASCII case by default.
        sb.append("SELECT EXISTS (SELECT 1 FROM draft_pick WHERE player_id = draft_player_pool.player_id) AS isPicked, EXISTS (SELECT 1 FROM draft_queue WHERE player_id = draft_player_pool.player_id) AS isQueued, ")
                .append(projectionJoin)
                .append(" FROM draft_player_pool WHERE league_id = ? AND sport = ? AND ( first_name LIKE ")
                .append(searchToken)
                .append(" OR last_name LIKE ")
                .append(searchToken)
                .append(" )");

        Logger.d("search query:\n" + sb.toString());

        // Only league and sport are bound; the name token is already part of the SQL text.
        return rawQuery(uri, sb.toString(), new String[]{leagueId, sport});
    }

    private Cursor queryDraftQueue(Uri uri, String[] selectionArgs) {
        // Contracts are looked up per call so the table names follow the contract definitions.
        Contract DraftQueueContractBase = findMatchingContract(DraftQueueContract.CONTENT_URI);
        Contract DraftPlayerPoolContractBase = findMatchingContract(DraftPlayerPoolContract.CONTENT_URI);

        String DraftQueueContractTable = DraftQueueContractBase.getTable();
        String DraftPlayerPoolContractTable = DraftPlayerPoolContractBase.getTable();

        StringBuilder sb = new StringBuilder();
        // queue_pos is the first column, followed by every player pool column of the queued
        // player.
        sb.append("SELECT ")
                .append(DraftQueueContractTable).append(".queue_pos")
                .append(", ")
                .append(DraftPlayerPoolContractTable).append(".*").append(" ")
                .append(" FROM ").append(DraftQueueContractTable)
                .append(" JOIN ").append(DraftPlayerPoolContractTable)
                .append(" ON ( ")
                .append(DraftQueueContractTable).append(".sport=?")
                .append(" AND ").append(DraftQueueContractTable).append(".league_id=?")
                .append(" AND ").append(DraftQueueContractTable).append(".sport=").append(DraftPlayerPoolContractTable).append(".sport")
                .append(" AND ").append(DraftQueueContractTable).append(".league_id=").append(DraftPlayerPoolContractTable).append(".league_id")
                .append(" AND ").append(DraftQueueContractTable).append(".player_id=").append(DraftPlayerPoolContractTable).append(".player_id")
                .append(" ) ")
                .append("ORDER BY queue_pos");

        return rawQuery(uri, sb.toString(), selectionArgs);
    }

    /**
     * Returns the picks made in the draft, newest round and pick first, with one header row
     * per round (pick_num 9999999) sorted ahead of that round's picks.
     * Rounds 0, 9999997 and 9999998 are left out.
     *
     * @param selectionArgs [0] - sport
     *                      [1] - leagueId
     * @return Cursor with pick_num, round_num, roster_pos, auto_pick, team_id, team_name, team_logo,
     * team_present, team_auto_pilot followed by the player pool columns
     */
    private Cursor queryDraftSummaryByRound(Uri uri, String[] selectionArgs) {

        Contract draftPicks = findMatchingContract(DraftPickContract.CONTENT_URI);
        Contract playerPool = findMatchingContract(DraftPlayerPoolContract.CONTENT_URI);
        Contract draftTeams = findMatchingContract(DraftTeamContract.CONTENT_URI);

        String draftPicksTable = draftPicks.getTable();
        String playerPoolTable = playerPool.getTable();
        String draftTeamsTable = draftTeams.getTable();

        StringBuilder sb = new StringBuilder();
        // The first half yields one row per round through GROUP BY round_num, and SQLite fills the
        // other columns from one row of that round. Its fixed pick_num of 9999999 sorts above real
        // pick numbers, so each round's header comes first under pick_num DESC.
        sb.append("SELECT ")
                // round header row
                .append("9999999").append(" AS pick_num").append(", ")
                .append("round_num, ")
                .append("roster_pos, ")
                .append("auto_pick, ")
                .append(draftTeamsTable).append(".team_id").append(" AS team_id").append(", ")
                .append("team_name, ")
                .append("team_logo, ")
                .append("team_present, ")
                .append("team_auto_pilot, ")

                .append("adp, ")
                .append("bye_week, ")
                .append("default_rank, ")
                .append("eligible_pos, ")
                .append("eligible_pos_display, ")
                .append("first_name, ")
                .append("fpts, ")
                .append("fpts_prior_season, ")
                .append("full_name, ")
                .append("is_rookie, ")
                .append("last_name, ")
                .append("my_rank, ")

                .append(playerPoolTable).append(".player_id").append(" AS player_id").append(", ")
                .append("pro_pos, ")
                .append("pro_team, ")
                .append("stats, ")
                // header _id kept apart from the pick rows: player pool _id * 1000000
                .append(playerPoolTable).append("._id * 1000000 AS _id").append(", ")

                .append(playerPoolTable).append(".league_id AS league_id").append(", ")
                .append(playerPoolTable).append(".sport AS sport")

                .append(" FROM ").append(draftPicksTable)
                .append(" JOIN ").append(draftTeamsTable)
                .append(" ON (")
                .append(draftPicksTable).append(".sport=").append(draftTeamsTable).append(".sport")
                .append(" AND ").append(draftPicksTable).append(".league_id=").append(draftTeamsTable).append(".league_id")
                .append(" AND ").append(draftPicksTable).append(".team_id=").append(draftTeamsTable).append(".team_id")
                .append(") ")
                .append(" JOIN ").append(playerPoolTable)
                .append(" ON ( ")
                .append(draftPicksTable).append(".sport=?")
                .append(" AND ").append(draftPicksTable).append(".league_id=?")
                .append(" AND ").append(draftPicksTable).append(".sport=").append(playerPoolTable).append(".sport")
                .append(" AND ").append(draftPicksTable).append(".league_id=").append(playerPoolTable).append(".league_id")
                .append(" AND ").append(draftPicksTable).append(".player_id=").append(playerPoolTable).append(".player_id")
                .append(" AND ").append(draftPicksTable).append(".round_num!=0")
                .append(" AND ").append(draftPicksTable).append(".round_num!=9999997")
                .append(" AND ").append(draftPicksTable).append(".round_num!=9999998")
                .append(" ) ")
                .append("GROUP BY ").append(draftPicksTable).append(".round_num")

                .append(" UNION ALL ")

                // rows with actual draft picks
                .append("SELECT ")
                .append("pick_num AS pick_num, ")
                .append("round_num, ")
                .append("roster_pos, ")
                .append("auto_pick, ")
                .append(draftTeamsTable).append(".team_id").append(" AS team_id").append(", ")
                .append("team_name, ")
                .append("team_logo, ")
                .append("team_present, ")
                .append("team_auto_pilot, ")
                .append(playerPoolTable).append(".* ")
                .append(" FROM ").append(draftPicksTable)
                .append(" JOIN ").append(draftTeamsTable)
                .append(" ON (")
                .append(draftPicksTable).append(".sport=").append(draftTeamsTable).append(".sport")
                .append(" AND ").append(draftPicksTable).append(".league_id=").append(draftTeamsTable).append(".league_id")
                .append(" AND ").append(draftPicksTable).append(".team_id=").append(draftTeamsTable).append(".team_id")
                .append(") ")
                .append(" JOIN ").append(playerPoolTable)
                .append(" ON ( ")
                .append(draftPicksTable).append(".sport=?")
                .append(" AND ").append(draftPicksTable).append(".league_id=?")
                .append(" AND ").append(draftPicksTable).append(".sport=").append(playerPoolTable).append(".sport")
                .append(" AND ").append(draftPicksTable).append(".league_id=").append(playerPoolTable).append(".league_id")
                .append(" AND ").append(draftPicksTable).append(".player_id=").append(playerPoolTable).append(".player_id")
                .append(" AND ").append(draftPicksTable).append(".round_num!=0")
                .append(" AND ").append(draftPicksTable).append(".round_num!=9999997")
                .append(" AND ").append(draftPicksTable).append(".round_num!=9999998")
                .append(" ) ");
        // newest round and pick first
        sb.append("ORDER BY ").append(draftPicksTable).append(".round_num DESC, ").append(draftPicksTable).append(".pick_num DESC");

        // Each half of the UNION has its own sport and league placeholders, so the two args are
        // passed twice: sport, league, sport, league.
        String[] draftIdSportLeagueId = new String[]{selectionArgs[0], selectionArgs[1], selectionArgs[0], selectionArgs[1]};
        return rawQuery(uri, sb.toString(), draftIdSportLeagueId);
    }

    /**
     * @param selectionArgs [0] sport
     *                      [1] leagueId
     *                      [2] teamId
     * @return cursor which is a join 2 tables: draft_picks and player_pool
     * returns the made draft picks (pick_num != 0) for a particular team that includes the entire player pool table info
     * on each player
     */
    private Cursor queryDraftSummaryByTeam(Uri uri, String[] selectionArgs) {
        // selectionArgs must hold sport, league and team in that order to match the three
        // placeholders in the ON clause.
        Contract draftPicks = findMatchingContract(DraftPickContract.CONTENT_URI);
        Contract playerPool = findMatchingContract(DraftPlayerPoolContract.CONTENT_URI);

        String draftPicksTable = draftPicks.getTable();
        String playerPoolTable = playerPool.getTable();

        StringBuilder sb = new StringBuilder();

        // The pool columns come first, followed by the pick's pos, roster_pos and team_id.
        sb.append("SELECT ").append(playerPoolTable).append(".*, ")
                .append(draftPicksTable).append(".pos").append(", ")
                .append(draftPicksTable).append(".roster_pos").append(", ")
                .append(draftPicksTable).append(".team_id")
                .append(" ")
                .append(" FROM ").append(playerPoolTable)
                .append(" JOIN ").append(draftPicksTable)
                .append(" ON ( ")
                .append(draftPicksTable).append(".sport=?")
                .append(" AND ").append(draftPicksTable).append(".league_id=?")
                .append(" AND ").append(draftPicksTable).append(".team_id=?")
                .append(" AND ").append(draftPicksTable).append(".sport=").append(playerPoolTable).append(".sport")
                .append(" AND ").append(draftPicksTable).append(".league_id=").append(playerPoolTable).append(".league_id")
                .append(" AND ").append(draftPicksTable).append(".player_id=").append(playerPoolTable).append(".player_id")
                .append(" AND ").append(draftPicksTable).append(".pick_num").append(" != 0 ")
                .append(")");

        return rawQuery(uri, sb.toString(), selectionArgs);
    }

    /**
     * @param selectionArgs [0] sport
     *                      [1] leagueId
     *                      [2] teamId
     * @return cursor which is a join of 3 tables: draft_picks, player_pool and roster ordering
     * returns the draft picks of a particular team with a roster position, except round 9999997, with the
     * entire player pool table info on each player, ordered by roster order and round number
     */
    private Cursor queryDraftSummaryByTeamWithRosterOrdering(Uri uri, String[] selectionArgs) {
        // Three contracts are joined; the roster ordering's _id becomes the sort key.
        Contract draftPicks = findMatchingContract(DraftPickContract.CONTENT_URI);
        Contract playerPool = findMatchingContract(DraftPlayerPoolContract.CONTENT_URI);
        Contract draftRosterOrdering = findMatchingContract(DraftRosterOrderingContract.CONTENT_URI);

        String draftPicksTable = draftPicks.getTable();
        String playerPoolTable = playerPool.getTable();
        String draftRosterOrderingTable = draftRosterOrdering.getTable();

        StringBuilder sb = new StringBuilder();

        // roster_order is the ordering table's _id. Since the result is sorted by it, picks are
        // listed in the order the roster positions were inserted.
        sb.append("SELECT ").append(playerPoolTable).append(".*, ")
                .append(draftPicksTable).append(".round_num").append(", ")
                .append(draftPicksTable).append(".pos").append(", ")
                .append(draftPicksTable).append(".roster_pos").append(", ")
                .append(draftPicksTable).append(".team_id").append(", ")
                .append(draftRosterOrderingTable).append("._id")
                .append(" AS ").append("roster_order")
                .append(" FROM ").append(playerPoolTable)
                .append(" JOIN ").append(draftPicksTable)
                .append(" ON ( ")
                .append(draftPicksTable).append(".sport=?")
                .append(" AND ").append(draftPicksTable).append(".league_id=?")
                .append(" AND ").append(draftPicksTable).append(".team_id=?")
                .append(" AND ").append(draftPicksTable).append(".sport=").append(playerPoolTable).append(".sport")
                .append(" AND ").append(draftPicksTable).append(".league_id=").append(playerPoolTable).append(".league_id")
                .append(" AND ").append(draftPicksTable).append(".player_id=").append(playerPoolTable).append(".player_id")
                .append(" ) ")
                .append(" JOIN ").append(draftRosterOrderingTable)
                .append(" ON ( ")
                .append(draftPicksTable).append(".sport=").append(draftRosterOrderingTable).append(".sport")
                .append(" AND ").append(draftPicksTable).append(".league_id=").append(draftRosterOrderingTable).append(".league_id")
                .append(" AND ").append(draftPicksTable).append(".pos=").append(draftRosterOrderingTable).append(".roster_pos")
                .append(") ")
                .append(" WHERE (").append(draftPicksTable).append(".roster_pos").append(" != '").append("NO_ROSTER_POS").append("'")
                .append(" AND ").append(draftPicksTable).append(".round_num").append(" != ").append(9999997)
                .append(" ) ")
                .append("ORDER BY ").append("roster_order").append(", ").append("round_num");

        return rawQuery(uri, sb.toString(), selectionArgs);
    }

    /**
     * Builds "tableName.oldColumnName AS newColumnName"
     * @param tableName
     * @param oldColumnName
     * @param newColumnName
     */
    public String columnAsSqlStatement(String tableName, String oldColumnName, String newColumnName) {
        StringBuilder sb = new StringBuilder();
        // ("draft_queue", "queue_pos", "queue_pos") gives "draft_queue.queue_pos AS queue_pos".
        // The table prefix is needed because sport, league_id and player_id exist in several
        // joined tables and would otherwise be ambiguous.
        sb.append(tableName).append(".").append(oldColumnName).append(" AS ").append(newColumnName);
        return sb.toString();
    }

    /**
     * Makes the projection column list for the overall ranked player pool query by hand
     *
     * @return player pool columns plus queue_pos, pick_num and the overall rank as rank
     */
    private String[] columnProjectionForOverallPlayerRanking() {
        /*
        _id, sport, player_id, league_id, first_name,
         last_name, full_name, adp, my_rank, default_rank, bye_week, eligible_pos, eligible_pos_display,
         fpts, fpts_prior_season, stats, pro_team, pro_pos, queue_pos, pick_num, overall_rank
          */
        String DraftPickContractTable = findMatchingContract(DraftPickContract.CONTENT_URI).getTable();
        // All four tables must appear in the FROM clause built by
        // buildFromClauseForOverallRankedPlayerPoolQuery, or these qualified columns fail to
        // resolve.
        String DraftQueueContractTable = findMatchingContract(DraftQueueContract.CONTENT_URI).getTable();
        String DraftOverallRankingSourceTable = findMatchingContract(DraftOverallRankingSourceContract.CONTENT_URI).getTable();
        String DraftPlayerPoolTable = findMatchingContract(DraftPlayerPoolContract.CONTENT_URI).getTable();

        ArrayList<String> array = new ArrayList<>();
        // Each column keeps its own name except the last, so cursor readers see plain names such
        // as _id and first_name.
        array.add(columnAsSqlStatement(DraftPlayerPoolTable, "_id", "_id"));
        array.add(columnAsSqlStatement(DraftPlayerPoolTable, "sport", "sport"));
        array.add(columnAsSqlStatement(DraftPlayerPoolTable, "player_id", "player_id"));
        array.add(columnAsSqlStatement(DraftPlayerPoolTable, "league_id", "league_id"));
        array.add(columnAsSqlStatement(DraftPlayerPoolTable, "first_name", "first_name"));
        array.add(columnAsSqlStatement(DraftPlayerPoolTable, "last_name", "last_name"));
        array.add(columnAsSqlStatement(DraftPlayerPoolTable, "full_name", "full_name"));
        array.add(columnAsSqlStatement(DraftPlayerPoolTable, "adp", "adp"));
        array.add(columnAsSqlStatement(DraftPlayerPoolTable, "my_rank", "my_rank"));
        array.add(columnAsSqlStatement(DraftPlayerPoolTable, "default_rank", "default_rank"));
        array.add(columnAsSqlStatement(DraftPlayerPoolTable, "bye_week", "bye_week"));
        array.add(columnAsSqlStatement(DraftPlayerPoolTable, "eligible_pos", "eligible_pos"));
        array.add(columnAsSqlStatement(DraftPlayerPoolTable, "eligible_pos_display", "eligible_pos_display"));
        array.add(columnAsSqlStatement(DraftPlayerPoolTable, "fpts", "fpts"));
        array.add(columnAsSqlStatement(DraftPlayerPoolTable, "fpts_prior_season", "fpts_prior_season"));
        array.add(columnAsSqlStatement(DraftPlayerPoolTable, "stats", "stats"));
        array.add(columnAsSqlStatement(DraftPlayerPoolTable, "pro_team", "pro_team"));
        array.add(columnAsSqlStatement(DraftPlayerPoolTable, "pro_pos", "pro_pos"));
        // queue_pos and pick_num come from left-joined tables, so they are NULL for players not
        // queued or not picked.
        array.add(columnAsSqlStatement(DraftQueueContractTable, "queue_pos", "queue_pos"));
        array.add(columnAsSqlStatement(DraftPickContractTable, "pick_num", "pick_num"));
        // overall_rank is renamed rank so both ranking views expose the same column name; a
        // sortOrder or selection can use rank in either mode.
        array.add(columnAsSqlStatement(DraftOverallRankingSourceTable, "overall_rank", "rank"));

        // Passing a sized array lets toArray fill it directly.
        return array.toArray(new String[array.size()]);
    }

    /**
     * a similar function as {@link #columnProjectionForOverallPlayerRanking()} but for
     * the position rankings
     *
     * @return player pool columns plus queue_pos, pick_num and the position rank as rank
     */
    private String[] columnProjectionForPositionPlayerRanking() {
        /*
            _id, sport, player_id, league_id, first_name,
           last_name, full_name, adp, my_rank, default_rank, bye_week, eligible_pos, eligible_pos_display,
           fpts, fpts_prior_season, stats, pro_team, pro_pos, queue_pos, pick_num, position_rank
         */

        String DraftPickContractTable = findMatchingContract(DraftPickContract.CONTENT_URI).getTable();
        // The queue and pick tables are the same as in the overall version; only the ranking table
        // differs.
        String DraftQueueContractTable = findMatchingContract(DraftQueueContract.CONTENT_URI).getTable();
        String DraftPositionRankingSourceTable = findMatchingContract(DraftPositionRankingSourceContract.CONTENT_URI).getTable();
        String DraftPlayerPoolTable = findMatchingContract(DraftPlayerPoolContract.CONTENT_URI).getTable();

        ArrayList<String> array = new ArrayList<>();
        // The column order is kept identical to the overall version so cursor column indexes match
        // in both modes.
        array.add(columnAsSqlStatement(DraftPlayerPoolTable, "_id", "_id"));
        array.add(columnAsSqlStatement(DraftPlayerPoolTable, "sport", "sport"));
        array.add(columnAsSqlStatement(DraftPlayerPoolTable, "player_id", "player_id"));
        array.add(columnAsSqlStatement(DraftPlayerPoolTable, "league_id", "league_id"));
        array.add(columnAsSqlStatement(DraftPlayerPoolTable, "first_name", "first_name"));
        array.add(columnAsSqlStatement(DraftPlayerPoolTable, "last_name", "last_name"));
        array.add(columnAsSqlStatement(DraftPlayerPoolTable, "full_name", "full_name"));
        array.add(columnAsSqlStatement(DraftPlayerPoolTable, "adp", "adp"));
        array.add(columnAsSqlStatement(DraftPlayerPoolTable, "my_rank", "my_rank"));
        array.add(columnAsSqlStatement(DraftPlayerPoolTable, "default_rank", "default_rank"));
        array.add(columnAsSqlStatement(DraftPlayerPoolTable, "bye_week", "bye_week"));
        array.add(columnAsSqlStatement(DraftPlayerPoolTable, "eligible_pos", "eligible_pos"));
        array.add(columnAsSqlStatement(DraftPlayerPoolTable, "eligible_pos_display", "eligible_pos_display"));
        array.add(columnAsSqlStatement(DraftPlayerPoolTable, "fpts", "fpts"));
        array.add(columnAsSqlStatement(DraftPlayerPoolTable, "fpts_prior_season", "fpts_prior_season"));
        array.add(columnAsSqlStatement(DraftPlayerPoolTable, "stats", "stats"));
        array.add(columnAsSqlStatement(DraftPlayerPoolTable, "pro_team", "pro_team"));
        array.add(columnAsSqlStatement(DraftPlayerPoolTable, "pro_pos", "pro_pos"));
        array.add(columnAsSqlStatement(DraftQueueContractTable, "queue_pos", "queue_pos"));
        array.add(columnAsSqlStatement(DraftPickContractTable, "pick_num", "pick_num"));
        // position_rank is renamed rank, like overall_rank in the overall version.
        array.add(columnAsSqlStatement(DraftPositionRankingSourceTable, "position_rank", "rank"));

        return array.toArray(new String[array.size()]);
    }

    /**
     * Builds from clause for the {@link #queryPlayerPoolByRanking(android.net.Uri, String, String[], String, boolean)} function
     */
    private String buildFromClauseForOverallRankedPlayerPoolQuery() {
        StringBuilder queryStringBuilder = new StringBuilder();
        // The tables resolved here must be the same ones columnProjectionForOverallPlayerRanking
        // qualifies its columns with.
        String DraftPickContractTable = findMatchingContract(DraftPickContract.CONTENT_URI).getTable();
        String DraftQueueContractTable = findMatchingContract(DraftQueueContract.CONTENT_URI).getTable();
        String DraftOverallRankingSourceTable = findMatchingContract(DraftOverallRankingSourceContract.CONTENT_URI).getTable();
        String DraftPlayerPoolTable = findMatchingContract(DraftPlayerPoolContract.CONTENT_URI).getTable();

        // LEFT JOINs keep every pool row even without a queue, pick or ranking row, leaving those
        // columns NULL. Each join matches on sport, league_id and player_id, so a player with two
        // matching rows in one table appears twice.
        queryStringBuilder.append(DraftPlayerPoolTable)
                .append(String.format(Locale.US, " LEFT JOIN %s ON ( %s.%s = %s.%s AND %s.%s = %s.%s AND %s.%s = %s.%s) ",
                        DraftQueueContractTable,
                        DraftPlayerPoolTable,
                        "sport",
                        DraftQueueContractTable,
                        "sport",
                        DraftPlayerPoolTable,
                        "league_id",
                        DraftQueueContractTable,
                        "league_id",
                        DraftPlayerPoolTable,
                        "player_id",
                        DraftQueueContractTable,
                        "player_id"
                ))
                .append(String.format(Locale.US, " LEFT JOIN %s ON ( %s.%s = %s.%s AND %s.%s = %s.%s AND %s.%s = %s.%s) ",
                        DraftPickContractTable,
                        DraftPlayerPoolTable,
                        "sport",
                        DraftPickContractTable,
                        "sport",
                        DraftPlayerPoolTable,
                        "league_id",
                        DraftPickContractTable,
                        "league_id",
                        DraftPlayerPoolTable,
                        "player_id",
                        DraftPickContractTable,
                        "player_id"
                ))
                .append(String.format(Locale.US, " LEFT JOIN %s ON ( %s.%s = %s.%s AND %s.%s = %s.%s AND %s.%s = %s.%s) ",
                        DraftOverallRankingSourceTable,
                        DraftPlayerPoolTable,
                        "sport",
                        DraftOverallRankingSourceTable,
                        "sport",
                        DraftPlayerPoolTable,
                        "league_id",
                        DraftOverallRankingSourceTable,
                        "league_id",
                        DraftPlayerPoolTable,
                        "player_id",
                        DraftOverallRankingSourceTable,
                        "player_id"
                ));

        return queryStringBuilder.toString();
    }

    /**
     * Builds from clause for the {@link #queryPlayerPoolByRanking(android.net.Uri, String, String[], String, boolean)} function
     */
    private String buildFromClauseForPositionRankedPlayerPoolQuery() {
        StringBuilder queryStringBuilder = new StringBuilder();
        // Identical to the overall builder except the third join uses the position ranking table.
        String DraftPickContractTable = findMatchingContract(DraftPickContract.CONTENT_URI).getTable();
        String DraftQueueContractTable = findMatchingContract(DraftQueueContract.CONTENT_URI).getTable();
        String DraftPositionRankingSourceTable = findMatchingContract(DraftPositionRankingSourceContract.CONTENT_URI).getTable();
        String DraftPlayerPoolTable = findMatchingContract(DraftPlayerPoolContract.CONTENT_URI).getTable();

        // If the position ranking table holds more than one row for a player in a league, that
        // player's pool row is repeated once per ranking row.
        queryStringBuilder.append(DraftPlayerPoolTable)
                .append(String.format(Locale.US, " LEFT JOIN %s ON ( %s.%s = %s.%s AND %s.%s = %s.%s AND %s.%s = %s.%s) ",
                        DraftQueueContractTable,
                        DraftPlayerPoolTable,
                        "sport",
                        DraftQueueContractTable,
                        "sport",
                        DraftPlayerPoolTable,
                        "league_id",
                        DraftQueueContractTable,
                        "league_id",
                        DraftPlayerPoolTable,
                        "player_id",
                        DraftQueueContractTable,
                        "player_id"
                ))
                .append(String.format(Locale.US, " LEFT JOIN %s ON ( %s.%s = %s.%s AND %s.%s = %s.%s AND %s.%s = %s.%s) ",
                        DraftPickContractTable,
                        DraftPlayerPoolTable,
                        "sport",
                        DraftPickContractTable,
                        "sport",
                        DraftPlayerPoolTable,
                        "league_id",
                        DraftPickContractTable,
                        "league_id",
                        DraftPlayerPoolTable,
                        "player_id",
                        DraftPickContractTable,
                        "player_id"
                ))
                .append(String.format(Locale.US, " LEFT JOIN %s ON ( %s.%s = %s.%s AND %s.%s = %s.%s AND %s.%s = %s.%s) ",
                        DraftPositionRankingSourceTable,
                        DraftPlayerPoolTable,
                        "sport",
                        DraftPositionRankingSourceTable,
                        "sport",
                        DraftPlayerPoolTable,
                        "league_id",
                        DraftPositionRankingSourceTable,
                        "league_id",
                        DraftPlayerPoolTable,
                        "player_id",
                        DraftPositionRankingSourceTable,
                        "player_id"
                ));

        return queryStringBuilder.toString();
    }


    /**
     * @param uri,          Content Uri the cursor is registered on
     * @param selection,    optional extra where clause
     * @param selectionArgs the arguments which are bound to the selection, can be null
     * @param sortOrder,    can be null
     * @param byPosition    if false, uses the overall player rankings, if true rankings are per position
     * @return cursor of the player pool rows with a player_id other than '0', with queue_pos, pick_num and rank
     */
    private Cursor queryPlayerPoolByRanking(Uri uri, String selection, String[] selectionArgs, String sortOrder, boolean byPosition) {
        String DraftPlayerPoolTable = findMatchingContract(DraftPlayerPoolContract.CONTENT_URI).getTable();
        // byPosition picks the projection and the matching FROM clause on the next lines; the two
        // must agree on the ranking table.
        String[] summaryPlayerPoolColumns = byPosition ? columnProjectionForPositionPlayerRanking() : columnProjectionForOverallPlayerRanking();
        String where = null;
        String sql = null;
        StringBuilder stringBuilder = new StringBuilder();
        String whereBuiltFromClauseOverallRanked = byPosition ? buildFromClauseForPositionRankedPlayerPoolQuery() : buildFromClauseForOverallRankedPlayerPoolQuery();
        // skip rows with the placeholder player id '0'
        stringBuilder.append(DraftPlayerPoolTable).append(".player_id")
                .append(" != '0' ");

        // The caller's selection is appended as is after AND, and its ? placeholders are bound
        // from selectionArgs. For example, "pro_pos=?" with ["RB"] gives player_id != '0' AND
        // pro_pos=? with RB bound.
        if (!TextUtils.isEmpty(selection)) {
            stringBuilder.append(" AND ").append(selection);
        }
        where = stringBuilder.toString();
        // The builder is cleared after its text is taken, but it is not used again.
        stringBuilder.delete(0, stringBuilder.length());

        // Builds SELECT cols FROM joins WHERE where [ORDER BY sortOrder] with no DISTINCT, GROUP
        // BY, HAVING or LIMIT. An empty sortOrder becomes null, so no ORDER BY is added and the
        // row order is up to SQLite.
        sql = SQLiteQueryBuilder.buildQueryString(false, whereBuiltFromClauseOverallRanked, summaryPlayerPoolColumns, where, null, null, TextUtils.isEmpty(sortOrder) ? null : sortOrder, null);
        return rawQuery(uri, sql, selectionArgs);
    }

    private Cursor rawQuery(Uri uri, String rawQuery, String[] selectionArgs) {
        Logger.d("rawQuery:");
        Logger.d("sql: "+rawQuery);
        // Null args are allowed and simply not logged; db.rawQuery accepts null when the SQL has
        // no placeholders.
        if(selectionArgs != null) {
            for(String string : selectionArgs) { Logger.d("selection arg: "+string); }
        }
        // Every custom read uses the readable handle from the shared helper.
        SQLiteDatabase db = mOpenHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(rawQuery, selectionArgs);
        // The cursor watches the request URI, so a change notified on that URI through the content
        // resolver tells the cursor's observers to reload.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    public static ContentValues teamToContentValues(Team team, String sport, String leagueId) {
        ContentValues cv = new ContentValues();
        // Team "0" gets its name alone. Any other team gets the name followed by its owners in
        // parentheses, so a team named Sharks becomes "Sharks (" + owner names + ")". "None" is
        // passed as the fallback for a null name.
        String teamName = !"0".equals(team.getId()) ? FantasyDataUtils.emptyStringIfNull(team.getName(), "None") + " (" + team.getOwnerNames() + ")" : FantasyDataUtils.emptyStringIfNull(team.getName(), "None");
        cv.put("sport", sport);
        cv.put("league_id", leagueId);
        // These keys line up with the columns a draft_team bulk insert reads by name.
        cv.put("team_id", team.getId());
        cv.put("team_name_and_owners", teamName);
        cv.put("team_name", FantasyDataUtils.emptyStringIfNull(team.getName(), "None"));
        cv.put("team_logo", FantasyDataUtils.emptyStringIfNull(team.getLogo(), ""));

        // New teams start absent and on autopilot until updateTeamsStatus sets the flags from the
        // listed team ids.
        cv.put("team_present", 0);
        cv.put("team_auto_pilot", 1);
        return cv;
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        int retValue = 0;
        String[] columns = null;
        // The matched code only selects the column list; the table itself is resolved from the URI
        // on the next step.
        switch (mBulkInsertUriMatcher.match(uri)) {
            case BULK_INSERT_PLAYER_POOL:
                columns = DraftPlayerPoolContract.COLUMNS;
                break;
            case BULK_INSERT_TEAMS:
                columns = DraftTeamContract.COLUMNS;
                break;
            case BULK_INSERT_PICKS:
                columns = DraftPickContract.COLUMNS;
                break;
            case BULK_INSERT_DRAFT_ORDER:
                columns = DraftOrderContract.COLUMNS;
                break;
            case BULK_INSERT_PLAYER_QUEUE:
                columns = DraftQueueContract.COLUMNS;
                break;
            case BULK_INSERT_ROSTER_ORDERING:
                columns = DraftRosterOrderingContract.COLUMNS;
                break;
            case BULK_INSERT_LEAGUE_ROSTER_POSITIONS:
                columns = DraftLeagueRulesContract.COLUMNS;
                break;
            case BULK_INSERT_RANKING_SOURCES:
                columns = DraftRankingSourceContract.COLUMNS;
                break;
            case BULK_INSERT_POSITION_PLAYER_RANKINGS:
                columns = DraftPositionRankingSourceContract.COLUMNS;
                break;
            case BULK_INSERT_OVERALL_PLAYER_RANKINGS:
                columns = DraftOverallRankingSourceContract.COLUMNS;
                break;
            default:
                // URIs outside the bulk matcher use the base bulk insert.
                return super.bulkInsert(uri, values);
        }
        // findMatchingContract resolves the table from the request URI, so the URI's path must
        // name one of the contracts.
        String table = findMatchingContract(uri).getTable();
        StringBuilder sb = new StringBuilder();
        // With columns [a, b, c] this builds "INSERT INTO t (a,b,c) VALUES (?,?,?)", with one
        // placeholder per column in the same order.
        sb.append("INSERT INTO ").append(table).append(" (");
        for (String colName : columns) {
            sb.append(colName).append(",");
        }
        // remove the last comma
        sb.deleteCharAt(sb.length() - 1);
        sb.append(") ").append("VALUES (");
        // The placeholder loop uses columns.length, so the column count and the placeholder count
        // always match.
        for (int i = 0; i < columns.length; ++i) {
            sb.append("?,");
        }
        // remove the last comma
        sb.deleteCharAt(sb.length() - 1);
        sb.append(")");

        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            // Compiled once and re-bound for each row, so the whole array is written with one
            // statement inside one transaction.
            SQLiteStatement statement = db.compileStatement(sb.toString());
            for (int i = 0; i < values.length; i++) {
                ContentValues cv = values[i];
                /*
                * bind() positions are 1 based, so using j+1
                 */
                for (int j = 0; j < columns.length; ++j) {
                    // Every value is bound as text in COLUMNS order. A ContentValues missing any
                    // listed column gives null, which bindString rejects with
                    // IllegalArgumentException, and the whole batch rolls back.
                    statement.bindString(j + 1, cv.getAsString(columns[j]));
                }
                // Only inserts that return a row id other than -1 are counted, so the result can
                // be lower than values.length.
                long rowId = statement.executeInsert();
                if (rowId != -1) {
                    retValue++;
                }
            }
            // The batch commits only after every row was inserted; any exception before this line
            // discards the rows written so far.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return retValue;
    }
}
