/*
 * Describes the draft_league_rules table: a content URI under Constants.BASE_CONTENT_URI and two
 * columns beside the inherited SPORT and LEAGUE_ID.
 */
package com.renvivex.sports.fantasy.provider;

import android.net.Uri;

import com.renvivex.sports.fantasy.Constants;
import com.tjeannin.provigen.annotation.Column;
import com.tjeannin.provigen.annotation.ContentUri;

public interface DraftLeagueRulesContract extends DraftBaseContract {

	public static final String PATH = "draft_league_rules";

	@ContentUri
	public static final Uri CONTENT_URI = Constants.BASE_CONTENT_URI.buildUpon().appendPath(PATH).build();

	@Column(value = Column.Type.TEXT)
	String ABBR = "abbr";

	@Column(value = Column.Type.INTEGER)
	String MAX_ACTIVE = "max_active";


	/**
	 * When used as a projection, this order puts MAX_ACTIVE at cursor index 3.
	 */
	public static String[] COLUMNS = new String[] { SPORT, LEAGUE_ID, ABBR, MAX_ACTIVE };
}
