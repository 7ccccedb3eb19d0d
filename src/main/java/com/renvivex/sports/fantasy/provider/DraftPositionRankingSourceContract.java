/*
 * Describes the draft_position_player_ranking table, giving a player a rank within one position
 * from a named ranking source, for a sport and league.
 */
package com.renvivex.sports.fantasy.provider;

import android.net.Uri;

import com.renvivex.sports.fantasy.Constants;
import com.tjeannin.provigen.annotation.Column;
import com.tjeannin.provigen.annotation.ContentUri;

public interface DraftPositionRankingSourceContract extends DraftBaseContract {

	public static final String PATH = "draft_position_player_ranking";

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
	String POSITION_RANK = "position_rank";

	@Column(value = Column.Type.TEXT)
	String POSITION = "position";

	/**
	 * POSITION comes last, after POSITION_RANK, so as a projection POSITION_RANK is index 4 and
	 * POSITION index 5.
	 */
	public static String[] COLUMNS = new String[] { SPORT, LEAGUE_ID, PLAYER_ID, RANKING_KEY, POSITION_RANK, POSITION };
}
