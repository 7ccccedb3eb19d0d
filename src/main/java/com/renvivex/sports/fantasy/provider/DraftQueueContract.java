/*
 * Describes the draft_queue table, which orders a league's queued players by QUEUE_POS. It also
 * defines separate URIs for a queue view and for enqueue, dequeue and whole-queue updates, each
 * being Constants.BASE_CONTENT_URI with one path segment.
 */
package com.renvivex.sports.fantasy.provider;

import android.net.Uri;

import com.renvivex.sports.fantasy.Constants;
import com.tjeannin.provigen.annotation.Column;
import com.tjeannin.provigen.annotation.ContentUri;

public interface DraftQueueContract extends DraftBaseContract {

	//
	// table attributes
	//

	public static final String PATH = "draft_queue";

	@ContentUri
	public static final Uri CONTENT_URI = Constants.BASE_CONTENT_URI.buildUpon().appendPath(PATH).build();

	public static final String PATH_VIEW_QUEUE = "view_draft_queue";

	/**
	 * Unlike the other contracts, these URIs are named CONTENT_*_URI rather than CONTENT_URI_*.
	 */
	public static final Uri CONTENT_VIEW_URI = Constants.BASE_CONTENT_URI.buildUpon().appendPath(PATH_VIEW_QUEUE).build();

	public static final String PATH_ENQUEUE_PLAYER = "draft_queue_enqueue_player";

	public static final Uri CONTENT_ENQUEUE_PLAYER_URI = Constants.BASE_CONTENT_URI.buildUpon().appendPath(PATH_ENQUEUE_PLAYER).build();

	public static final String PATH_DEQUEUE_PLAYERS = "draft_queue_dequeue_players";

	public static final Uri CONTENT_DEQUEUE_PLAYERS_URI = Constants.BASE_CONTENT_URI.buildUpon().appendPath(PATH_DEQUEUE_PLAYERS).build();

	public static final String PATH_UPDATE_PLAYER_QUEUE = "draft_queue_player_queue";

	/**
	 * The path text is draft_queue_player_queue, which differs from the constant name
	 * PATH_UPDATE_PLAYER_QUEUE.
	 */
	public static final Uri CONTENT_UPDATE_PLAYER_QUEUE_URI = Constants.BASE_CONTENT_URI.buildUpon().appendPath(PATH_UPDATE_PLAYER_QUEUE).build();

	//
	// column definitions
	//

	@Column(value = Column.Type.TEXT)
	String PLAYER_ID = "player_id";

	/**
	 * used for ordering
	 */
	@Column(value = Column.Type.INTEGER)
	String QUEUE_POS = "queue_pos";

	// key for a csv of ordered player ids passed in when updating the queue
	public static final  String CONTENT_KEY_PLAYER_QUEUE_CSV = "content_values_players";

	/**
	 * As a projection, QUEUE_POS is index 3. CONTENT_KEY_PLAYER_QUEUE_CSV is not a column and is
	 * not listed.
	 */
	public static String[] COLUMNS = new String[] { SPORT, LEAGUE_ID, PLAYER_ID, QUEUE_POS };
}
