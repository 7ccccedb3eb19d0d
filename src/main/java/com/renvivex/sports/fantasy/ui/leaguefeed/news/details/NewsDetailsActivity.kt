/*
 * Hosts the news-details screen. onCreate inflates the layout, wires the nav menu and toolbar, and
 * reads the content id from the intent. On a fresh start only, it adds a NewsDetailsFragment built
 * from the team and that id. On recreation the fragment manager restores the existing fragment, so
 * adding one again would stack a second copy. mLastCacheKeyRequest is carried across recreation
 * through the saved-state bundle.
 */
package com.renvivex.sports.fantasy.ui.leaguefeed.news.details

import android.os.Bundle

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ActivityLeagueFeedNewsDetailsBinding
import com.renvivex.sports.fantasy.ui.BaseActivity

// todo investigate / refactor this class and related
//  to remove or lower UI code coupling and dependency on BaseActivity
class NewsDetailsActivity : BaseActivity() {
    var mLastCacheKeyRequest : String? = null
    var mContentId: String? = null

    private lateinit var binding: ActivityLeagueFeedNewsDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        resetLiveScoringPID()

        binding = ActivityLeagueFeedNewsDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        doNavMenuAndToolbarViewBinding(binding.root)

        // A missing extra gives an empty id rather than null.
        mContentId = intent.getStringExtra(NewsDetailsActivity.ARG_CONTENT_ID) ?: ""
        setupToolbar()

        if (savedInstanceState != null) {
            // "KEY_ONE" must match the key written in onSaveInstanceState.
            mLastCacheKeyRequest = savedInstanceState.getString("KEY_ONE")
        } else {
            val fragment = NewsDetailsFragment.newInstance(myFantasyTeam, mContentId)
            val fragmentManager = supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.add(R.id.fragment_container, fragment)
            fragmentTransaction.commit()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("KEY_ONE", mLastCacheKeyRequest)
        super.onSaveInstanceState(outState)
    }

    fun setupToolbar() {
        setSupportActionBar(mToolbar)
        // supportActionBar is non-null only after setSupportActionBar above. Up-arrow clicks
        // finish this activity through the listener below.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        mToolbar!!.setNavigationOnClickListener { finish() }
    }

    override val omnitureName: String get() {
        return "FragmentLeagueFeedComment"
    }

    companion object {
        /**
         * Intent extra key read in onCreate; callers must use this exact string.
         */
        const val ARG_CONTENT_ID = "NewsDetailsActivity.ContentId"
    }
}
