/*
 * Describes the draft_player_pool table for a sport and league. Its columns hold names, pro
 * position and team, bye week, two ranks, ADP, eligible positions, stats, a rookie marker and two
 * fantasy-point fields, while IS_QUEUED and IS_DRAFTED are names without @Column.
 */
package com.renvivex.sports.fantasy.provider;

import android.net.Uri;

import com.renvivex.sports.fantasy.Constants;
import com.tjeannin.provigen.annotation.Column;
import com.tjeannin.provigen.annotation.ContentUri;

/*
 * Table holding the player pool data, i.e. the players available in the draft.
 */
public interface DraftPlayerPoolContract extends DraftBaseContract {

	//
	// table attributes
	//

	public static final String PATH = "draft_player_pool";

	@ContentUri
	public static final Uri CONTENT_URI = Constants.BASE_CONTENT_URI.buildUpon().appendPath(PATH).build();

	/**
	 * This path is neither annotated nor turned into a URI here, so it only names a path.
	 */
	public static final String PATH_SEARCH_POOL_INFO = "draft_player_pool_info";

	//
	// Column definitions
	//

	@Column(value = Column.Type.TEXT)
	String PLAYER_ID = "player_id";

	@Column(value = Column.Type.TEXT)
	String FULL_NAME = "full_name";

	@Column(value = Column.Type.TEXT)
	String FIRST_NAME = "first_name";

	@Column(value = Column.Type.TEXT)
	String LAST_NAME = "last_name";

	@Column(value = Column.Type.TEXT)
	String PRO_POS = "pro_pos";

	@Column(value = Column.Type.TEXT)
	String PRO_TEAM = "pro_team";

	@Column(value = Column.Type.TEXT)
	String BYE_WEEK = "bye_week";

	@Column(value = Column.Type.INTEGER)
	String DEFAULT_RANK = "default_rank";

	@Column(value = Column.Type.INTEGER)
	String MY_RANK = "my_rank";

    /**
     * ADP is the only REAL column in the contract, so fractional values keep their decimals.
     */
    @Column(value = Column.Type.REAL)
    String ADP = "adp";

	@Column(value = Column.Type.TEXT)
	String ELIGIBLE_POS = "eligible_pos";

	@Column(value = Column.Type.TEXT)
	String ELIGIBLE_POS_DISPLAY = "eligible_pos_display";

	@Column(value = Column.Type.TEXT)
	String STATS = "stats";

	@Column(value = Column.Type.INTEGER)
	String IS_ROOKIE = "is_rookie";

	@Column(value = Column.Type.TEXT)
	String FPTS = "fpts";

	@Column(value = Column.Type.TEXT)
	String FPTS_PRIOR_SEASON = "fpts_prior_season";

    public static final String IS_QUEUED = "isQueued";

	/**
	 * The constant is named IS_DRAFTED, but its text is isPicked, so queries must match on that
	 * text.
	 */
	public static final String IS_DRAFTED = "isPicked";

	/**
	 * There are eighteen names, ordered differently from the declarations. FPTS and
	 * FPTS_PRIOR_SEASON sit before BYE_WEEK, so as a projection FPTS is index 8 and BYE_WEEK index
	 * 10. IS_QUEUED and IS_DRAFTED are absent.
	 */
	public static String[] COLUMNS = new String[] {
			SPORT,
			LEAGUE_ID,
			PLAYER_ID,
			FULL_NAME,
			FIRST_NAME,
            LAST_NAME,
			PRO_POS,
			PRO_TEAM,
			FPTS,
			FPTS_PRIOR_SEASON,
			BYE_WEEK,
			MY_RANK,
			DEFAULT_RANK,
			ADP,
			ELIGIBLE_POS,
			ELIGIBLE_POS_DISPLAY,
			STATS,
			IS_ROOKIE
	};

}
