/*
 * Hosts the poll details screen. It reads the content id from its launch intent, sets up the
 * toolbar with an Up button, and adds a PollDetailsFragment for that content and the activity's
 * fantasy team, but only on first creation. Two cache-key strings are carried across recreation
 * through the saved instance state.
 */
package com.renvivex.sports.fantasy.ui.leaguefeed.poll.details

import android.os.Bundle
import android.view.MenuItem
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ActivityPollResultsBinding
import com.renvivex.sports.fantasy.ui.BaseActivity

class PollDetailsActivity : BaseActivity() {
    private lateinit var binding: ActivityPollResultsBinding

    private lateinit var mContentId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetLiveScoringPID()
        binding = ActivityPollResultsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        doNavMenuAndToolbarViewBinding(binding.root)
        setupToolbar()

        // A missing extra leaves the id empty rather than null.
        mContentId = intent.getStringExtra(ARG_CONTENT_ID) ?: ""

        // On recreation the fragment manager restores the existing fragment, so adding another one
        // here would stack a duplicate; only the two cache keys need restoring.
        if (savedInstanceState != null) {
            mLastVoteCacheKeyRequest = savedInstanceState.getString("KEY_ONE")
            mLastCommentCacheKeyRequest = savedInstanceState.getString("KEY_TWO")
        } else {
            supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container,
                            PollDetailsFragment.newInstance(myFantasyTeam, mContentId))
                    .commit()
        }
    }

    var mLastVoteCacheKeyRequest: String? = null
    var mLastCommentCacheKeyRequest: String? = null

    override fun onSaveInstanceState(outState: Bundle) {
        // These keys must match the ones read back in onCreate.
        outState.putString("KEY_ONE", mLastVoteCacheKeyRequest)
        outState.putString("KEY_TWO", mLastCommentCacheKeyRequest)
        super.onSaveInstanceState(outState)
    }

    private fun setupToolbar() {
        setSupportActionBar(mToolbar)
        // Show the Up button in the action bar.
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up closes the screen, and super is still called afterwards.
            android.R.id.home -> finish()
        }

        return super.onOptionsItemSelected(item)
    }

    override val omnitureName: String get() {
        return "FragmentLeaguePoll"
    }

    companion object {
        const val ARG_CONTENT_ID = "PollDetailsActivity.ContentId"
    }
}
