/*
 * Describes the draft_order table, which holds team, pick number and round number for a sport and
 * league, plus a second URI for an upcoming-order view built on the same base.
 */
package com.renvivex.sports.fantasy.provider;

import android.net.Uri;

import com.renvivex.sports.fantasy.Constants;
import com.tjeannin.provigen.annotation.Column;
import com.tjeannin.provigen.annotation.ContentUri;

public interface DraftOrderContract extends DraftBaseContract {

	public static final String PATH = "draft_order";

	@ContentUri
	public static final Uri CONTENT_URI = Constants.BASE_CONTENT_URI.buildUpon().appendPath(PATH).build();

	public static final String PATH_VIEW_UPCOMING_DRAFT_ORDER = "view_draft_order_upcoming_order";

	/**
	 * This URI differs from CONTENT_URI only in its last path segment.
	 */
	public static final Uri CONTENT_URI_VIEW_UPCOMING_ORDER = Constants.BASE_CONTENT_URI.buildUpon().appendPath(PATH_VIEW_UPCOMING_DRAFT_ORDER).build();


	@Column(value = Column.Type.TEXT)
	String TEAM_ID = "team_id";

	@Column(value = Column.Type.INTEGER)
	String PICK_NUM = "pick_num";

	@Column(value = Column.Type.INTEGER)
	String ROUND_NUM = "round_num";

	/**
	 * As a projection, this order gives TEAM_ID index 2, PICK_NUM index 3 and ROUND_NUM index 4.
	 */
	public static String[] COLUMNS = new String[] { SPORT, LEAGUE_ID, TEAM_ID, PICK_NUM, ROUND_NUM };
}
