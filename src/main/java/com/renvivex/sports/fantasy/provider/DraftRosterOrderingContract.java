/*
 * Contract for the roster ordering table: a content URI and one annotated text column for the
 * roster position, listed in COLUMNS after sport and league_id.
 */
package com.renvivex.sports.fantasy.provider;

import android.net.Uri;

import com.renvivex.sports.fantasy.Constants;
import com.tjeannin.provigen.annotation.Column;
import com.tjeannin.provigen.annotation.ContentUri;

public interface DraftRosterOrderingContract extends DraftBaseContract {

    String PATH = "draft_roster_ordering";

    @ContentUri
    Uri CONTENT_URI = Constants.BASE_CONTENT_URI.buildUpon().appendPath(PATH).build();

    @Column(Column.Type.TEXT)
    String ROSTER_POS = "roster_pos";

    String ROSTER_ORDER = "roster_order";

    String[] COLUMNS = new String[]{"sport", "league_id", ROSTER_POS};
}
