/*
 * Describes the draft_overall_player_ranking table, where a row gives a player an overall rank
 * from one named ranking source within a sport and league.
 */
package com.renvivex.sports.fantasy.provider;

import android.net.Uri;

import com.renvivex.sports.fantasy.Constants;
import com.tjeannin.provigen.annotation.Column;
import com.tjeannin.provigen.annotation.ContentUri;

public interface DraftOverallRankingSourceContract extends DraftBaseContract {

	public static final String PATH = "draft_overall_player_ranking";

	@ContentUri
	public static final Uri CONTENT_URI = Constants.BASE_CONTENT_URI.buildUpon().appendPath(PATH).build();

	@Column(value = Column.Type.TEXT)
	String PLAYER_ID = "player_id";

	/**
	 * Identifies the source of the ranking
	 */
	@Column(value = Column.Type.TEXT)
	String RANKING_KEY = "ranking_key";

	/**
	 * The numeric ranking
	 */
	@Column(value = Column.Type.INTEGER)
	String OVERALL_RANK = "overall_rank";

	/**
	 * As a projection, this order puts RANKING_KEY at index 3 and OVERALL_RANK at index 4.
	 */
	public static String[] COLUMNS = new String[] { SPORT, LEAGUE_ID, PLAYER_ID, RANKING_KEY, OVERALL_RANK };
}
