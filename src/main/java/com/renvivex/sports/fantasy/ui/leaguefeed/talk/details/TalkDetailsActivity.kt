/*
 * Hosts the talk details screen by reading the content id from the launching intent and setting up
 * a toolbar whose up arrow finishes the activity. On first creation it adds a TalkDetailsFragment
 * for the user's team and that id. After recreation the fragment manager restores the existing
 * fragment, and only the saved cache key is read back.
 */
package com.renvivex.sports.fantasy.ui.leaguefeed.talk.details

import android.os.Bundle
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ActivityLeagueFeedTalkDetailsBinding
import com.renvivex.sports.fantasy.ui.BaseActivity

class TalkDetailsActivity : BaseActivity() {
    var mContentId: String? = null
    var mLastCacheKeyRequest: String? = null

    private lateinit var binding: ActivityLeagueFeedTalkDetailsBinding

    override val omnitureName: String
        get() = "FragmentLeagueFeedComment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetLiveScoringPID()

        binding = ActivityLeagueFeedTalkDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // bind the navigation menu and toolbar views
        doNavMenuAndToolbarViewBinding(binding.root)
        // A missing extra becomes an empty string, so the fragment receives a non-null id.
        mContentId = intent.getStringExtra(ARG_CONTENT_ID).orEmpty()
        setupToolbar()
        if (savedInstanceState != null) {
            mLastCacheKeyRequest = savedInstanceState.getString("KEY_ONE")
        } else {
            val fragment = TalkDetailsFragment.newInstance(myFantasyTeam, mContentId)
            supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, fragment)
                    .commit()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written under the same key that onCreate reads back when savedInstanceState is non-null,
        // so the value carries across recreation.
        outState.putString("KEY_ONE", mLastCacheKeyRequest)
        super.onSaveInstanceState(outState)
    }

    fun setupToolbar() {
        setSupportActionBar(mToolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        mToolbar!!.setNavigationOnClickListener { finish() }
    }

    companion object {
        const val ARG_CONTENT_ID = "TalkDetailsActivity.ContentId"
    }
}
