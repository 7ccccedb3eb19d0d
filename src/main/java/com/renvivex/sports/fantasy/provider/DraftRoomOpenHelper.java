/*
 * Creates and upgrades the draft room SQLite database from the listed contract classes. One helper
 * is shared through getInstance. onCreate builds one table per contract and then the lookup
 * indexes. onUpgrade drops every listed table before calling onCreate, so any version change
 * discards stored draft data instead of migrating it.
 */
package com.renvivex.sports.fantasy.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tjeannin.provigen.helper.TableBuilder;
import com.tjeannin.provigen.model.Contract;

public class DraftRoomOpenHelper extends SQLiteOpenHelper {

    public static final String DB_NAME = "draftroom";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs, which wipes
     * and rebuilds every table below.
     */
    public static final int DB_VERSION = 6;

    private static DraftRoomOpenHelper sOpenHelper = null;
    /**
     * onCreate and dropTables both walk this array, so a contract added here is created and
     * dropped along with the others.
     */
    public static Class[] contracts = {
            DraftPlayerPoolContract.class,
            DraftPickContract.class,
            DraftQueueContract.class,
            DraftTeamContract.class,
            DraftLeagueRulesContract.class,
            DraftOrderContract.class,
            DraftRosterOrderingContract.class,
            DraftRankingSourceContract.class,
            DraftOverallRankingSourceContract.class,
            DraftPositionRankingSourceContract.class
    };

    public static synchronized DraftRoomOpenHelper getInstance(Context context) {
        if (sOpenHelper == null) {
            // The application context is kept rather than the caller's, so the shared instance
            // does not hold on to an Activity.
            sOpenHelper = new DraftRoomOpenHelper(context.getApplicationContext(), DB_NAME, null, DB_VERSION);
        }
        return sOpenHelper;
    }

    private DraftRoomOpenHelper(Context context, String name,
                                SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        dropTables(db);
        onCreate(db);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (Class contract : contracts) {
            if (contract == DraftQueueContract.class) {
                // player_id is made UNIQUE with an IGNORE conflict clause, so inserting a player
                // already in the queue is skipped without an error.
                new TableBuilder(contract).addConstraint("player_id", "UNIQUE", "IGNORE").createTable(db);
            } else {
                new TableBuilder(contract).createTable(db);
            }
        }
        createIndexes(db);
    }

    private void createIndexes(SQLiteDatabase db) {
        // These table names are written out by hand and must match the names the contracts
        // produce; IF NOT EXISTS lets this run again without failing.
        db.execSQL("CREATE INDEX IF NOT EXISTS draft_pick_index ON draft_pick (sport, league_id, player_id);");
        db.execSQL("CREATE INDEX IF NOT EXISTS draft_queue_index ON draft_queue (sport, league_id, player_id);");
        db.execSQL("CREATE INDEX IF NOT EXISTS draft_overall_player_ranking_index ON draft_overall_player_ranking (sport, league_id, player_id);");
        db.execSQL("CREATE INDEX IF NOT EXISTS draft_position_player_ranking_index ON draft_position_player_ranking (sport, league_id, player_id);");
        db.execSQL("CREATE INDEX IF NOT EXISTS draft_player_pool_index ON draft_player_pool (sport, league_id, player_id);");
    }

    private void dropTables(SQLiteDatabase db) {
        for (Class contract : contracts) {
            String tableName = new Contract(contract).getTable();
            db.execSQL("drop table if exists " + tableName);
        }
    }
}
