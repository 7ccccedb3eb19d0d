/*
 * Builds the content resolver query for the draft player pool, ranked either overall or by
 * position. Public filter methods set separate Selection fields and pick one of two view URIs with
 * a matching sort. getSelection and getSelectionArgs read those fields in the same fixed order, so
 * each ? lines up with its argument. A fresh query covers all positions, uses the "my_rank"
 * overall source, hides drafted players and applies no rookie filter.
 */
package com.renvivex.sports.fantasy.provider.query;

import android.net.Uri;
import android.text.TextUtils;

import com.renvivex.sports.fantasy.Constants;
import com.renvivex.sports.fantasy.provider.DraftOverallRankingSourceContract;
import com.renvivex.sports.fantasy.provider.DraftPlayerPoolContract;
import com.renvivex.sports.fantasy.provider.DraftPositionRankingSourceContract;
import com.renvivex.sports.fantasy.util.FantasyDataUtils;
import com.tjeannin.provigen.model.Contract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class RankedPlayersPoolQuery extends ContentProviderQuery {

    /**
     * Paths for the two ranked views; getContentUri returns one of these URIs, depending on the
     * last filter method called.
     */
    public static final String PATH_OVERALL_PLAYERS_RANK = "overall_players_rank";
    public static final String PATH_POSITION_PLAYERS_RANK = "position_players_rank";
    public static final Uri CONTENT_URI_VIEW_OVERALL_PLAYERS_RANK = Constants.BASE_CONTENT_URI.buildUpon()
            .appendPath(PATH_OVERALL_PLAYERS_RANK).build();
    public static final Uri CONTENT_URI_VIEW_POSITION_PLAYERS_RANK = Constants.BASE_CONTENT_URI.buildUpon()
            .appendPath(PATH_POSITION_PLAYERS_RANK).build();

    /**
     * Rank columns are qualified with their table names. Ties on rank fall to adp and then to last
     * name.
     */
    private static final String SORT_BY_OVERALL_RANK = "draft_overall_player_ranking.overall_rank, adp, last_name ASC";
    private static final String SORT_BY_POSITION_RANK = "draft_position_player_ranking.position_rank, adp, last_name ASC";
    /**
     * Always switched together with mOrderBy, so overall ordering goes with the overall view and
     * position ordering with the position view.
     */
    private Uri mQueryUri;

    private String mOrderBy;

    private String mSport;

    private Selection mSportSelection;
    private Selection mLeagueIdSelection;
    private Selection mRookieOnlySelection;
    private Selection mRankingSourceSelection;
    private Selection mPlayerPositionSelection;
    private Selection mIncludeDraftedPlayersSelection;

    public RankedPlayersPoolQuery(String sport, String leagueId) {
        mSport = sport;

        // Sport and league are qualified with the player pool table's name, because the ranking
        // tables also have sport and league_id columns.
        String draftTableName = new Contract(DraftPlayerPoolContract.class).getTable();
        mSportSelection = new Selection(draftTableName + ".sport = ? ", new String[]{sport});
        mLeagueIdSelection = new Selection(draftTableName + ".league_id = ? ", new String[]{leagueId});

        // Defaults: no rookie filter and no drafted players, then the overall view ranked by
        // "my_rank".
        notRookiesOnly();
        notDraftedOnly();

        setOverallRankingSource("my_rank");
        queryByOverall();
        orderByOverall();
    }

    private void queryByOverall() {
        mQueryUri = CONTENT_URI_VIEW_OVERALL_PLAYERS_RANK;
    }

    private void queryByPosition() {
        mQueryUri = CONTENT_URI_VIEW_POSITION_PLAYERS_RANK;
    }

    private void orderByOverall() {
        mOrderBy = SORT_BY_OVERALL_RANK;
    }

    private void orderByPosition() {
        mOrderBy = SORT_BY_POSITION_RANK;
    }

    public void includeDrafted() {
        // Null removes the clause, so getSelection and getSelectionArgs skip it and drafted rows
        // come back too.
        mIncludeDraftedPlayersSelection = null;
    }

    public void notDraftedOnly() {
        // Keeps only rows with no pick_num; the clause has no placeholders, so its arguments are
        // null.
        mIncludeDraftedPlayersSelection = new Selection("pick_num IS NULL ", null);
    }

    public void rookiesOnly() {
        mRookieOnlySelection = new Selection("is_rookie = ?", new String[]{"1"});
    }

    public void notRookiesOnly() {
        mRookieOnlySelection = null;
    }

    private boolean isOldRankingSource(String rankingSource) {
        // A switch on a null String throws, so the value goes through this helper first.
        rankingSource = FantasyDataUtils.emptyStringIfNull(rankingSource, "");

        switch (rankingSource) {
            // Only these three keys count as old style; any other key, the empty string included,
            // takes the new-style path.
            case "default_rank":
            case "adp":
            case "my_rank":
                return true;
            default:
                return false;
        }
    }

    private void setPositionRankingSource(String rankingSource) {
        if (TextUtils.isEmpty(rankingSource)) {
            rankingSource = "my_rank";
        }

        // Both ranking setters write the same field, so whichever runs last decides whether the
        // key is matched on the position table or the overall table. An empty source becomes
        // "my_rank".
        String table = new Contract(DraftPositionRankingSourceContract.class).getTable();
        mRankingSourceSelection = new Selection(table + ".ranking_key = ?", new String[]{rankingSource});
    }

    private void setOverallRankingSource(String rankingSource) {
        if (TextUtils.isEmpty(rankingSource)) {
            rankingSource = "my_rank";
        }

        String table = new Contract(DraftOverallRankingSourceContract.class).getTable();
        mRankingSourceSelection = new Selection(table + ".ranking_key = ?", new String[]{rankingSource});
    }

    public void byAllPositions(String rankingSource) {
        mPlayerPositionSelection = null;
        setOverallRankingSource(rankingSource);
        queryByOverall();
        orderByOverall();
    }

    public void byBatters(String rankingSource) {
        // Batters are every row whose pro_pos is none of SP, RP and PS, whatever its eligible
        // positions.
        mPlayerPositionSelection = new Selection("pro_pos NOT IN ('SP', 'RP', 'PS')", null);
        setOverallRankingSource(rankingSource);
        queryByOverall();
        orderByOverall();
    }

    public void byPitchers(String rankingSource) {
        // The ORs are wrapped in parentheses so that joining with AND in getSelection does not
        // split them; LIKE '%SP%' matches SP anywhere in eligible_pos.
        mPlayerPositionSelection = new Selection("(pro_pos IN ('SP', 'RP', 'PS')"
                + " OR eligible_pos LIKE '%SP%'"
                + " OR eligible_pos LIKE '%RP%'"
                + " OR eligible_pos LIKE '%PS%')", null);
        setOverallRankingSource(rankingSource);
        queryByOverall();
        orderByOverall();
    }

    public void byCornerInfielders(String rankingSource) {
        queryByPosition();
        orderByPosition();
        setPositionRankingSource(rankingSource);
        // With an old-style key, this matches pro_pos 3B or 1B, or eligible_pos equal to CI, since
        // the LIKE argument has no wildcards. Other keys go to byPosition, which sets the URI and
        // sort again.
        if (isOldRankingSource(rankingSource)) {
            mPlayerPositionSelection = new Selection(String.format(Locale.US, "(%s=? OR %s=? OR %s LIKE ? )"
                    , "pro_pos", "pro_pos", "eligible_pos")
                    , new String[]{"3B", "1B", "CI"});
        } else {
            byPosition(rankingSource, "CI");
        }
    }

    public void byMiddleInfielders(String rankingSource) {
        queryByPosition();
        orderByPosition();
        setPositionRankingSource(rankingSource);
        if (isOldRankingSource(rankingSource)) {
            mPlayerPositionSelection = new Selection(String.format(Locale.US, "(%s=? OR %s=? OR %s LIKE ? )"
                    , "pro_pos", "pro_pos", "eligible_pos")
                    , new String[]{"SS", "2B", "MI"});
        } else {
            byPosition(rankingSource, "MI");
        }
    }

    public void byOutfielders(String rankingSource) {
        // The three calls set separate fields, so setting the ranking source first here, unlike in
        // the two methods above, gives the same result.
        setPositionRankingSource(rankingSource);
        queryByPosition();
        orderByPosition();
        if (isOldRankingSource(rankingSource)) {
            mPlayerPositionSelection = new Selection(String.format(Locale.US, "(%s=? OR %s=? OR %s=? OR %s LIKE ? )"
                    , "pro_pos", "pro_pos", "pro_pos", "eligible_pos")
                    , new String[]{"LF", "CF", "RF", "OF"});
        } else {
            byPosition(rankingSource, "OF");
        }
    }

    // Matches the position as pro position, sole eligible position, or last, middle or first entry of the comma-separated eligible positions
    private void byPositionUsingOldStyleRankings(String rankingSource, String position) {
        // Example for position C: the arguments C, C, "%,C", "%,C,%" and "C,%" match "C", "1B,C",
        // "1B,C,DH" and "C,1B", while "1B,CF" matches none of them, though a bare '%C%' pattern
        // would catch it.
        mPlayerPositionSelection = new Selection(String.format(Locale.US, "(%s=? OR %s=?"
                        + " OR %s LIKE ? OR %s LIKE ?"
                        + " OR %s LIKE ?" + ")",
                "pro_pos", "eligible_pos"
                , "eligible_pos", "eligible_pos", "eligible_pos"
        ), new String[]{position, position, "%," + position, "%," + position + ",%", position + ",%"});
        setPositionRankingSource(rankingSource);
    }

    private void byPositionUsingNewStyleRankings(String rankingSource, String position) {
        // New-style keys are matched by an exact comparison on the position column, with no list
        // patterns.
        mPlayerPositionSelection = new Selection("position=? ", new String[]{position});
        setPositionRankingSource(rankingSource);
    }

    public void byPosition(String rankingSource, String position) {
        // A null or empty position falls back to byAllPositions, which switches to the overall
        // view and clears the position filter.
        if (TextUtils.isEmpty(position)) {
            byAllPositions(rankingSource);
            return;
        }

        queryByPosition();
        orderByPosition();
        if (isOldRankingSource(rankingSource)) {
            byPositionUsingOldStyleRankings(rankingSource, position);
        } else {
            byPositionUsingNewStyleRankings(rankingSource, position);
        }
    }

    @Override
    public Uri getContentUri() {
        return mQueryUri;
    }

    @Override
    public String getSelection() {
        // Clause order is sport, league, position, drafted, ranking source, rookie, and
        // getSelectionArgs adds arguments in this same order. A fresh query yields the pool sport
        // and league clauses, "pick_num IS NULL" and the overall table's ranking_key clause, with
        // arguments sport, leagueId and "my_rank".
        ArrayList<String> selectionList = new ArrayList<>();

        if (mSportSelection != null) {
            selectionList.add(mSportSelection.selectionQuery);
        }
        if (mLeagueIdSelection != null) {
            selectionList.add(mLeagueIdSelection.selectionQuery);
        }
        if (mPlayerPositionSelection != null) {
            selectionList.add(mPlayerPositionSelection.selectionQuery);
        }
        if (mIncludeDraftedPlayersSelection != null) {
            selectionList.add(mIncludeDraftedPlayersSelection.selectionQuery);
        }
        if (mRankingSourceSelection != null) {
            selectionList.add(mRankingSourceSelection.selectionQuery);
        }
        if (mRookieOnlySelection != null) {
            selectionList.add(mRookieOnlySelection.selectionQuery);
        }

        return TextUtils.join(" AND ", selectionList);
    }

    @Override
    public String[] getSelectionArgs() {
        ArrayList<String> selectionArgsList = new ArrayList<>();

        if (mSportSelection != null && mSportSelection.selectionArgs != null) {
            Collections.addAll(selectionArgsList, mSportSelection.selectionArgs);
        }
        if (mLeagueIdSelection != null && mLeagueIdSelection.selectionArgs != null) {
            Collections.addAll(selectionArgsList, mLeagueIdSelection.selectionArgs);
        }
        if (mPlayerPositionSelection != null && mPlayerPositionSelection.selectionArgs != null) {
            Collections.addAll(selectionArgsList, mPlayerPositionSelection.selectionArgs);
        }
        if (mIncludeDraftedPlayersSelection != null && mIncludeDraftedPlayersSelection.selectionArgs != null) {
            Collections.addAll(selectionArgsList, mIncludeDraftedPlayersSelection.selectionArgs);
        }
        if (mRankingSourceSelection != null && mRankingSourceSelection.selectionArgs != null) {
            Collections.addAll(selectionArgsList, mRankingSourceSelection.selectionArgs);
        }
        if (mRookieOnlySelection != null && mRookieOnlySelection.selectionArgs != null) {
            Collections.addAll(selectionArgsList, mRookieOnlySelection.selectionArgs);
        }

        return selectionArgsList.toArray(new String[]{});
    }

    @Override
    public String getOrderBy() {
        return mOrderBy;
    }

    @Override
    public String[] getProjection() {
        // A null projection asks the content resolver for every column of the view.
        return null;
    }
}
