/*
 * Contract for the table of ranking sources: a content URI under the app's base URI, two annotated
 * text columns, and COLUMNS, which lists those two after the sport and league_id names.
 */
package com.renvivex.sports.fantasy.provider;

import android.net.Uri;

import com.renvivex.sports.fantasy.Constants;
import com.tjeannin.provigen.annotation.Column;
import com.tjeannin.provigen.annotation.ContentUri;

public interface DraftRankingSourceContract extends DraftBaseContract {

    String PATH = "draft_ranking_source";

    @ContentUri
    Uri CONTENT_URI = Constants.BASE_CONTENT_URI.buildUpon().appendPath(PATH).build();

    @Column(Column.Type.TEXT)
    String RANKING_KEY = "ranking_key";

    @Column(Column.Type.TEXT)
    String RANKING_LABEL = "ranking_label";

    String[] COLUMNS = new String[]{"sport", "league_id", RANKING_KEY, RANKING_LABEL};
}
