/*
 * Wraps a LoaderManager to run three cursor queries, for the player pool, the league roster
 * positions and the ranking sources, and passes each finished cursor to a
 * PlayerPoolChangeListener. startPool is the only way to build one: it fills in context, team,
 * league and listener, then starts all three loaders. The query methods change the stored filter
 * fields and restart a loader, and onCreateLoader reads those fields when it builds the new
 * CursorLoader. deactivate clears the listener before it destroys the loaders.
 */
package com.renvivex.sports.fantasy.ui.draftroom.pool

import android.content.Context
import android.database.Cursor
import android.os.Bundle
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.provider.DraftLeagueRulesContract
import com.renvivex.sports.fantasy.provider.DraftRankingSourceContract
import com.renvivex.sports.fantasy.provider.query.RankedPlayersPoolQuery

class ManagedRankedPlayersPool
private constructor() :
  LoaderManager.LoaderCallbacks<Cursor> {
  private var mContext: Context? = null
  private var mDraftLeagueId: String? = null
  private var mMyTeam: FantasyTeam? = null
  private var mRookiesOnly = false
  // Filter defaults used until the first queryForPlayers call.
  private var mRankingSource: String? = "my_rank"
  private var mPlayerPosition: String? = POS_ALL_PLAYERS
  private var mDraftedStatus = SHOW_NOT_DRAFTED

  private var mLoaderManager: LoaderManager? = null
  private var mChangeListener: PlayerPoolChangeListener? = null

  fun deactivate() {
    // Cleared first so the onLoaderReset calls made by destroyLoader return early instead of
    // calling the listener.
    mChangeListener = null
    mLoaderManager!!.destroyLoader(PLAYER_POOL_LOADER_ID)
    mLoaderManager!!.destroyLoader(LEAGUE_ROSTER_POSITIONS_LOADER_ID)
    mLoaderManager!!.destroyLoader(RANKING_SOURCES_LOADER_ID)
  }

  // initLoader reuses an existing loader with the same id and only calls onCreateLoader when there
  // is none yet.
  private fun initLoaders() {
    mLoaderManager!!.initLoader(PLAYER_POOL_LOADER_ID, null, this)
    mLoaderManager!!.initLoader(LEAGUE_ROSTER_POSITIONS_LOADER_ID, null, this)
    mLoaderManager!!.initLoader(RANKING_SOURCES_LOADER_ID, null, this)
  }

  // Stores every filter and then restarts only the player pool loader, so the new values take
  // effect in createPlayerPoolLoader.
  fun queryForPlayers(
    playerPosition: String?, rankingSource: String?,
    showDrafted: Boolean, rookiesOnly: Boolean
  ) {
    mRankingSource = rankingSource
    mPlayerPosition = playerPosition
    mDraftedStatus = if (showDrafted) SHOW_DRAFTED else SHOW_NOT_DRAFTED
    mRookiesOnly = rookiesOnly
    mLoaderManager!!.restartLoader(PLAYER_POOL_LOADER_ID, null, this)
  }

  fun queryForRankingsSources() {
    mLoaderManager!!.restartLoader(RANKING_SOURCES_LOADER_ID, null, this)
  }

  fun queryForRosterPositions() {
    mLoaderManager!!.restartLoader(LEAGUE_ROSTER_POSITIONS_LOADER_ID, null, this)
  }

  // The ids come from the companion constants; any other id throws.
  override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
    return when (id) {
      PLAYER_POOL_LOADER_ID -> createPlayerPoolLoader()
      LEAGUE_ROSTER_POSITIONS_LOADER_ID -> createLeagueRosterPositionsLoader()
      RANKING_SOURCES_LOADER_ID -> createRankingSourcesLoader()
      else -> throw RuntimeException("Unknown loader id: $id")
    }
  }

  private fun createLeagueRosterPositionsLoader(): Loader<Cursor> {
    return CursorLoader(
      mContext!!,
      DraftLeagueRulesContract.CONTENT_URI,
      null,
      "( abbr != '" + mContext!!.getString(R.string.draft_room_reserves_pos_abbr) + "' )",
      null,
      null
    )
  }

  private fun createRankingSourcesLoader(): Loader<Cursor> {
    return CursorLoader(
      mContext!!,
      DraftRankingSourceContract.CONTENT_URI, null, null, null, null
    )
  }

  private fun createPlayerPoolLoader(): Loader<Cursor> {
    // A null position means all players.
    val position = mPlayerPosition ?: POS_ALL_PLAYERS
    val q = RankedPlayersPoolQuery(mMyTeam!!.sport, mDraftLeagueId)
    // Each pair below always sets one filter or the other, so drafted and rookie status are stated
    // in every query.
    if (SHOW_DRAFTED == mDraftedStatus) q.includeDrafted()
    else q.notDraftedOnly()
    if (mRookiesOnly) q.rookiesOnly()
    else q.notRookiesOnly()
    // Known groups map to their own builder methods; for example "MI" calls byMiddleInfielders.
    // Any other string, such as "QB", is passed through as a single position to byPosition.
    when (position) {
      POS_PITCHERS -> q.byPitchers(mRankingSource)
      POS_BATTERS -> q.byBatters(mRankingSource)
      POS_BASEBALL_CI -> q.byCornerInfielders(mRankingSource)
      POS_BASEBALL_MI -> q.byMiddleInfielders(mRankingSource)
      POS_BASEBALL_OF -> q.byOutfielders(mRankingSource)
      POS_ALL_PLAYERS -> q.byAllPositions(mRankingSource)
      else -> q.byPosition(mRankingSource, position)
    }
    return CursorLoader(
      mContext!!, q.contentUri,
      q.projection, q.selection, q.selectionArgs, q.orderBy
    )
  }

  override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor) {
    // Each cursor goes to the listener callback for its loader id; other ids are ignored.
    when (loader.id) {
      PLAYER_POOL_LOADER_ID -> mChangeListener!!.onPlayersAvailable(data)
      LEAGUE_ROSTER_POSITIONS_LOADER_ID -> mChangeListener!!.onRosterPositionsAvailable(data)
      RANKING_SOURCES_LOADER_ID -> mChangeListener!!.onRankingSourcesAvailable(data)
      else -> {}
    }
  }

  override fun onLoaderReset(loader: Loader<Cursor>) {
    if (mChangeListener == null) return
    when (loader.id) {
      PLAYER_POOL_LOADER_ID -> mChangeListener!!.onPlayersReset()
      LEAGUE_ROSTER_POSITIONS_LOADER_ID -> mChangeListener!!.onRosterPositionsReset()
      RANKING_SOURCES_LOADER_ID -> mChangeListener!!.onRankingSourcesReset()
    }
  }

  // Receives loaded cursors and reset notices, one pair of callbacks for each loader.
  interface PlayerPoolChangeListener {
    fun onPlayersAvailable(pool: Cursor?)
    fun onRosterPositionsAvailable(rosterPositions: Cursor?)
    fun onRankingSourcesAvailable(rankingSources: Cursor)
    fun onPlayersReset()
    fun onRosterPositionsReset()
    fun onRankingSourcesReset()
  }

  companion object {
    const val SHOW_DRAFTED: String = "DRAFTED"
    const val SHOW_NOT_DRAFTED: String = "NOT DRAFTED"
    const val POS_ALL_PLAYERS: String = "ALL PLAYERS"
    private const val POS_BASEBALL_MI = "MI"
    private const val POS_BASEBALL_CI = "CI"
    private const val POS_BASEBALL_OF = "OF"
    private const val POS_PITCHERS = "PITCHERS"
    private const val POS_BATTERS = "BATTERS"
    /**
     * Loader ids must stay unique within the LoaderManager passed to startPool.
     */
    private const val LEAGUE_ROSTER_POSITIONS_LOADER_ID = 10

    private const val PLAYER_POOL_LOADER_ID = 11

    private const val RANKING_SOURCES_LOADER_ID = 12

    /**
     * All arguments are stored as given. The context, loader manager, team and listener are later
     * dereferenced with !!, so a null one fails when the loaders are created or finish.
     */
    fun startPool(
      context: Context?,
      loaderManager: LoaderManager?,
      myTeam: FantasyTeam?,
      draftLeagueId: String?,
      changeListener: PlayerPoolChangeListener?
    ): ManagedRankedPlayersPool {
      val p = ManagedRankedPlayersPool()
      p.mContext = context
      p.mLoaderManager = loaderManager
      p.mMyTeam = myTeam
      p.mChangeListener = changeListener
      p.mDraftLeagueId = draftLeagueId
      p.initLoaders()
      return p
    }
  }
}
