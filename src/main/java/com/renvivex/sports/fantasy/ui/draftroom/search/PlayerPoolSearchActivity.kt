/*
 * Runs a search over the draft's player pool as the user types, and lets them open a player's
 * profile from the results. Each edit of the search box goes through afterTextChanged: empty text
 * clears the list, and text of THRESHOLD or more characters builds a content URI and restarts the
 * cursor loader. mPlayerSearchUri must be set before the restart because onCreateLoader reads it,
 * and the finished cursor is handed to the results adapter. Tapping a row calls
 * PlayerProfileNavigator, which launches the profile screen; any non-cancelled result is passed
 * back to this screen's caller and the screen closes.
 */
package com.renvivex.sports.fantasy.ui.draftroom.search

import android.app.Activity
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import com.renvivex.sports.fantasy.Constants
import com.renvivex.sports.fantasy.databinding.ActivityPlayerSearchBinding
import com.renvivex.sports.fantasy.ui.BaseActivity
import com.renvivex.sports.fantasy.ui.profile.PlayerProfileActivity
import com.renvivex.sports.fantasy.util.ActivityUtils

/**
 * Searches for available players in the draft.
 *
 * Intent Extras:
 * - extra_draft_id::String - the draft league to search in.
 * - ARG_ON_THE_CLOCK::Boolean - optionally indicate whether user is on the clock to display draft pick actions.
 *
 * Return from: @see [com.renvivex.sports.fantasy.ui.profile.PlayerProfileActivity] - when it returns a non-cancelled result.
 */
class PlayerPoolSearchActivity : BaseActivity(), TextWatcher, LoaderManager.LoaderCallbacks<Cursor> {
  companion object {
    private const val SEARCH_PLAYER_LOADER: Int = 1
    /**
     * Minimum number of characters before a query runs. For example, "Ma" (2) only shows the clear
     * button, while "Mah" (3) runs a search; results from the last query stay on screen below the
     * threshold.
     */
    private const val THRESHOLD = 3
    const val ARG_ON_THE_CLOCK = "PlayerPoolSearchActivity.isOnTheClock"
  }

  private lateinit var binding: ActivityPlayerSearchBinding

  private var mDraftLeagueId: String? = null

  /**
   * Rewritten by searchPlayerPool before each loader restart; onCreateLoader reads it with !!, so
   * no loader may be created before a search has run.
   */
  var mPlayerSearchUri: Uri? = null
  var mRecyclerAdapter: PlayerPoolSearchResultsAdapter? = null
  /**
   * Read from ARG_ON_THE_CLOCK and forwarded to the profile screen so it knows whether drafting is
   * allowed.
   */
  private var mUserCanDraft: Boolean = false

  /** Launcher start for result to pass back the latest player picked/queued from this search results screen. */
  val startForPlayerProfileResult =
      registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        // Pass the result back to the caller
        setResult(activityResult.resultCode)

        // The result code alone is set first; a cancelled profile leaves the user on this screen
        // with that code, while any other code replaces it with the code plus data and finishes.
        if (activityResult.resultCode != Activity.RESULT_CANCELED) {
          setResult(activityResult.resultCode, activityResult.data)
          finish()
        }
      }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = ActivityPlayerSearchBinding.inflate(layoutInflater)
    setContentView(binding.root)

    doNavMenuAndToolbarViewBinding(binding.root)

    mDraftLeagueId = intent.getStringExtra("extra_draft_id")
    mUserCanDraft = intent.getBooleanExtra(ARG_ON_THE_CLOCK, false)

    binding.searchBox.addTextChangedListener(this)
    setupRecyclerView()

    setupToolbar()
  }

  /**
   * Path segments, in order: the draft league id, the sport of myFantasyTeam, then the typed
   * token. myFantasyTeam must be non-null here or !! throws.
   */
  private fun buildQueryUri(searchToken: String): Uri = Constants.BASE_CONTENT_URI.buildUpon()
      .appendPath("draft_player_pool_info")
      .appendPath("search")
      .appendPath(mDraftLeagueId)
      .appendPath(myFantasyTeam!!.sport)
      .appendPath(searchToken)
      .build()

  private fun searchPlayerPool(searchToken: String) {
    mPlayerSearchUri = buildQueryUri(searchToken)
    // restartLoader drops the previous loader, so each new token starts a fresh query instead of
    // reusing the old cursor.
    LoaderManager.getInstance(this).restartLoader(SEARCH_PLAYER_LOADER, null, this)
  }

  private fun setupToolbar() {
    setSupportActionBar(mToolbar)
    supportActionBar!!.title = ""
    supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    mToolbar!!.setNavigationOnClickListener { finish() }
    // Setting empty text fires afterTextChanged, which clears the results and hides this button.
    binding.clear.setOnClickListener { binding.searchBox.setText("") }
  }

  private fun setupRecyclerView() {
    mRecyclerAdapter = PlayerPoolSearchResultsAdapter(PlayerProfileNavigator())
    binding.recyclerView.adapter = mRecyclerAdapter
  }

  override fun afterTextChanged(s: Editable) {
    val searchToken = s.toString()

    if (searchToken.length == 0) {
      // Zero search results are shown for an empty search.
      mRecyclerAdapter!!.swapCursor(null)
      binding.clear.visibility = View.GONE
      return
    } else if (searchToken.length > 0) {
      binding.clear.visibility = View.VISIBLE
    }

    // Below the threshold the clear button stays visible, but no query is sent.
    if (searchToken.length < THRESHOLD) {
      // No search results are shown for the below search threshold.
      return
    }

    searchPlayerPool(searchToken)
  }

  override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> =
      CursorLoader(this, mPlayerSearchUri!!, null, null, null, null)

  override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor) {
    mRecyclerAdapter!!.swapCursor(data)
  }

  override fun onLoaderReset(loader: Loader<Cursor>) {
    // Once the loader resets, its cursor must no longer be used, so the adapter lets go of it.
    mRecyclerAdapter!!.changeCursor(null)
  }

  override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    /* Do nothing */
  }

  override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    /* Do nothing */
  }

  /**
   * Inner class so that it can reach the activity's myFantasyTeam, mUserCanDraft and result
   * launcher.
   */
  inner class PlayerProfileNavigator {

    fun goToPlayerProfile(playerId: String?, isDrafted: Boolean, isQueued: Boolean) {
      val intent = ActivityUtils.IntentBuilder(this@PlayerPoolSearchActivity, PlayerProfileActivity::class.java)
          .myFantasyTeam(myFantasyTeam)
          .playerId(playerId)
          .build()

      with(intent) {
        // These extras make the profile show draft actions, with the row's drafted and queued
        // state and whether the user may pick now.
        putExtra("PlayerProfileActivity.use_draft_actions", true)
        putExtra("PlayerProfileActivity.is_drafted", isDrafted)
        putExtra("PlayerProfileActivity.is_queued", isQueued)
        putExtra("PlayerProfileActivity.user_can_draft", mUserCanDraft)
      }

      startForPlayerProfileResult.launch(intent)
    }
  }
}
