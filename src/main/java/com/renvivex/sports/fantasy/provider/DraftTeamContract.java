/*
 * Contract for the draft team table, which holds each team's id, name, name with owners, logo, and
 * two integer flags for presence and autopilot. Besides the annotated CONTENT_URI, it builds two
 * more URIs under the same base, one for team status and one for a view, and defines two content
 * key strings.
 */
package com.renvivex.sports.fantasy.provider;

import android.net.Uri;

import com.renvivex.sports.fantasy.Constants;
import com.tjeannin.provigen.annotation.Column;
import com.tjeannin.provigen.annotation.ContentUri;

public interface DraftTeamContract extends DraftBaseContract {

    String PATH = "draft_team";
    String PATH_TEAMS_STATUS = "draft_teams_status";
    String PATH_VIEW_TEAMS_STATUS = "view_draft_teams_present";
    String CONTENT_KEY_TEAMS_ON_AUTOPILOT = "teams_on_autopilot";
    String CONTENT_KEY_TEAMS_PRESENT = "teams_present";

    @ContentUri
    Uri CONTENT_URI = Constants.BASE_CONTENT_URI.buildUpon().appendPath(PATH).build();
    Uri CONTENT_URI_TEAMS_STATUS = Constants.BASE_CONTENT_URI.buildUpon().appendPath(PATH_TEAMS_STATUS).build();
    Uri CONTENT_URI_VIEW_TEAMS_STATUS = Constants.BASE_CONTENT_URI.buildUpon().appendPath(PATH_VIEW_TEAMS_STATUS).build();

    @Column(Column.Type.TEXT)
    String TEAM_ID = "team_id";

    @Column(Column.Type.TEXT)
    String TEAM_NAME = "team_name";

    @Column(Column.Type.TEXT)
    String TEAM_NAME_AND_OWNERS = "team_name_and_owners";

    @Column(Column.Type.TEXT)
    String TEAM_LOGO = "team_logo";

    /**
     * Stored as INTEGER, so the presence and autopilot flags are read back as numbers, not
     * booleans.
     */
    @Column(Column.Type.INTEGER)
    String TEAM_PRESENT = "team_present";

    @Column(Column.Type.INTEGER)
    String TEAM_AUTO_PILOT = "team_auto_pilot";

    String[] COLUMNS = new String[]{"sport", "league_id", TEAM_ID, TEAM_NAME, TEAM_NAME_AND_OWNERS, TEAM_LOGO, TEAM_PRESENT, TEAM_AUTO_PILOT};

}
