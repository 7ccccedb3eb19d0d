/*
 * Holds column names shared by the draft contracts. Only SPORT and LEAGUE_ID carry @Column here,
 * and sub-contracts redeclare names like TEAM_ID with @Column where their table needs them.
 */
package com.renvivex.sports.fantasy.provider;

import com.tjeannin.provigen.ProviGenBaseContract;
import com.tjeannin.provigen.annotation.Column;

public interface DraftBaseContract extends ProviGenBaseContract {
	@Column(Column.Type.TEXT)
	String SPORT = "sport";
	
	@Column(Column.Type.TEXT)
	String LEAGUE_ID = "league_id";

	String TEAM_ID = "team_id";

	String ROUND_NUM = "round_num";

	String PICK_NUM = "pick_num";

	String PLAYER_ID = "player_id";

	String ROSTER_POS = "roster_pos";
}
