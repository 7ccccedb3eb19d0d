/*
 * Defines the draft_pick table, where a row holds a pick's team, round, pick number, player, two
 * position fields and an auto-pick value, along with extra URIs for views and for delete and
 * update operations. Every URI is built the same way, as Constants.BASE_CONTENT_URI plus a single
 * path segment, so only that last segment tells them apart.
 */
package com.renvivex.sports.fantasy.provider;

import android.net.Uri;

import com.renvivex.sports.fantasy.Constants;
import com.tjeannin.provigen.annotation.Column;
import com.tjeannin.provigen.annotation.ContentUri;

public interface DraftPickContract extends DraftBaseContract {

	public static final String PATH = "draft_pick";

	@ContentUri
	public static final Uri CONTENT_URI = Constants.BASE_CONTENT_URI.buildUpon().appendPath(PATH).build();

	String CONTENT_KEY_0 = "content_key_0";

	public static final String PATH_VIEW_BY_ROUND = "view_draft_pick_by_round";

	public static final Uri CONTENT_URI_VIEW_BY_ROUND = Constants.BASE_CONTENT_URI.buildUpon().appendPath(PATH_VIEW_BY_ROUND).build();

	public static final String PATH_VIEW_BY_TEAM = "view_draft_pick_by_team";

	public static final Uri CONTENT_URI_VIEW_BY_TEAM = Constants.BASE_CONTENT_URI.buildUpon().appendPath(PATH_VIEW_BY_TEAM).build();

	public static final String PATH_VIEW_BY_TEAM_WITH_ROSTER_ORDERING = "view_draft_pick_by_team_with_roster_ordering";

	public static final Uri CONTENT_URI_VIEW_BY_TEAM_WITH_ROSTER_ORDERING = Constants.BASE_CONTENT_URI.buildUpon().appendPath(PATH_VIEW_BY_TEAM_WITH_ROSTER_ORDERING).build();

	/**
	 * As with the other paths here, appendPath leaves the segment unchanged because it holds only
	 * letters and underscores.
	 */
	public static final String PATH_VIEW_GET_LAST_PICK = "view_draft_pick_get_last";

	public static final Uri CONTENT_URI_VIEW_GET_LAST_PICK = Constants.BASE_CONTENT_URI.buildUpon().appendPath(PATH_VIEW_GET_LAST_PICK).build();

	/**
	 * Delete and update operations each get a separate URI rather than being expressed as
	 * selections on CONTENT_URI.
	 */
	public static final String PATH_DELETE_DRAFT_PICKS = "delete_draft_picks";

	public static final Uri CONTENT_URI_DELETE_DRAFT_PICKS = Constants.BASE_CONTENT_URI.buildUpon().appendPath(PATH_DELETE_DRAFT_PICKS).build();

	public static final String PATH_DELETE_KEEPER_PICKS = "delete_keeper_picks";

	public static final Uri CONTENT_URI_DELETE_KEEPER_PICKS = Constants.BASE_CONTENT_URI.buildUpon().appendPath(PATH_DELETE_KEEPER_PICKS).build();

	public static final String PATH_UPDATE_DRAFT_VACANCIES_PICKS = "update_draft_vacancies_picks";

	public static final Uri CONTENT_URI_UPDATE_DRAFT_VACANCIES_PICKS = Constants.BASE_CONTENT_URI.buildUpon().appendPath(PATH_UPDATE_DRAFT_VACANCIES_PICKS).build();

	public static final String PATH_VIEW_TEAM_DRAFT_VACANCIES = "view_team_draft_vacancies";

	public static final Uri CONTENT_URI_VIEW_TEAM_DRAFT_VACANCIES = Constants.BASE_CONTENT_URI.buildUpon().appendPath(PATH_VIEW_TEAM_DRAFT_VACANCIES).build();

	public static final String PATH_UPDATE_LINEUP = "update_lineup";

	public static final Uri CONTENT_URI_UPDATE_LINEUP = Constants.BASE_CONTENT_URI.buildUpon().appendPath(PATH_UPDATE_LINEUP).build();

	@Column(value = Column.Type.TEXT)
	String TEAM_ID = "team_id";

	@Column(value = Column.Type.INTEGER)
	String PICK_NUM = "pick_num";

	@Column(value = Column.Type.INTEGER)
	String ROUND_NUM = "round_num";

	@Column(value = Column.Type.TEXT)
	String PLAYER_ID = "player_id";

	@Column(value = Column.Type.TEXT)
	String POS = "pos";

	@Column(value = Column.Type.TEXT)
	String ROSTER_POS = "roster_pos";

	@Column(value = Column.Type.INTEGER)
	String AUTO_PICK = "auto_pick";

	/**
	 * There are nine names in projection order, so PLAYER_ID is index 5, ROSTER_POS index 7 and
	 * AUTO_PICK index 8.
	 */
	public static String[] COLUMNS = new String[] { SPORT, LEAGUE_ID, TEAM_ID, PICK_NUM, ROUND_NUM, PLAYER_ID, POS, ROSTER_POS, AUTO_PICK };
}
