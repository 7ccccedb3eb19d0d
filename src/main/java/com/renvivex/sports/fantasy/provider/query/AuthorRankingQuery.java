/*
 * Builds content resolver queries about the ranking sources of one sport and league. The
 * constructor fixes the sport and league filter and starts in plain source-list mode. Each query
 * method then switches the URI, the projection and the filters. getSelection and getSelectionArgs
 * both read the one list built by getSelections, so clauses and their arguments stay in the same
 * order.
 */
package com.renvivex.sports.fantasy.provider.query;

import android.net.Uri;
import android.text.TextUtils;

import com.renvivex.sports.fantasy.provider.DraftOverallRankingSourceContract;
import com.renvivex.sports.fantasy.provider.DraftPositionRankingSourceContract;
import com.renvivex.sports.fantasy.provider.DraftRankingSourceContract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class AuthorRankingQuery extends ContentProviderQuery {

    private Uri mContentUri;

    private String[] mColumnsToReturn;

    private Selection mSportAndLeagueSelection;
    private Selection mRankingRangeSelection;
    private Selection mAuthorSelection;

    public AuthorRankingQuery(String sport, String leagueId) {
        mSportAndLeagueSelection = new Selection("sport = ? "
                + "AND " + "league_id = ? "
                , new String[]{sport, leagueId});

        queryRankingSources();
    }

    public void queryPositionsRankingSourceHasRanked(String rankingKey) {
        mContentUri = DraftPositionRankingSourceContract.CONTENT_URI;
        mAuthorSelection = new Selection("ranking_key = ?"
                , new String[]{rankingKey});
        // Keeps ranks strictly between 0 and 9999, so a rank of 0, or of 9999 and up, is left out.
        mRankingRangeSelection = new Selection(String.format(Locale.US, "%s > 0 AND %s < %s"
                , "position_rank", "position_rank"
                , "9999"), null);
        // Putting DISTINCT inside the projection makes the select return each position once.
        mColumnsToReturn = new String[]{"DISTINCT( position )"};
    }

    public void queryRankingSourcesWithOverallRank() {
        mContentUri = DraftOverallRankingSourceContract.CONTENT_URI;
        mRankingRangeSelection = new Selection(String.format(Locale.US, "%s > 0 AND %s < %s"
                , "overall_rank", "overall_rank"
                , "9999"), null);
        mColumnsToReturn = new String[]{"DISTINCT( " + DraftRankingSourceContract.RANKING_KEY + " ) "};
    }

    public void queryRankingSources() {
        mContentUri = DraftRankingSourceContract.CONTENT_URI;
        mColumnsToReturn = new String[]{DraftRankingSourceContract.RANKING_KEY};
    }

    @Override
    public Uri getContentUri() {
        return mContentUri;
    }

    @Override
    public String[] getProjection() {
        return mColumnsToReturn;
    }

    @Override
    public String getSelection() {
        ArrayList<String> selectionList = new ArrayList<>();

        for (Selection selection : getSelections()) {
            selectionList.add(selection.selectionQuery);
        }

        // Example in position mode with sport "mlb", league "7" and key "k": "sport = ? AND
        // league_id = ?  AND position_rank > 0 AND position_rank < 9999 AND ranking_key = ?", with
        // arguments mlb, 7 and k.
        return TextUtils.join(" AND ", selectionList);
    }

    @Override
    public String[] getSelectionArgs() {
        ArrayList<String> selectionArgsList = new ArrayList<>();

        for (Selection selection : getSelections()) {
            // The range selection has null arguments and is skipped here, which keeps the argument
            // count equal to the placeholder count.
            if (selection.selectionArgs != null) {
                Collections.addAll(selectionArgsList, selection.selectionArgs);
            }
        }

        return selectionArgsList.toArray(new String[]{});
    }

    private ArrayList<Selection> getSelections() {
        ArrayList<Selection> list = new ArrayList<>();

        list.add(mSportAndLeagueSelection);

        // The plain source list is filtered only by sport and league. The range clause is added
        // for both rank tables, and the ranking key only for the position table.
        if (DraftRankingSourceContract.CONTENT_URI.equals(mContentUri)) {
            return list;
        }

        list.add(mRankingRangeSelection);

        if (DraftPositionRankingSourceContract.CONTENT_URI.equals(mContentUri)) {
            list.add(mAuthorSelection);
        }

        return list;
    }

    @Override
    public String getOrderBy() {
        return null;
    }

}
