package com.renvivex.sports.fantasy.ui.leaguefeed.powerrankings.details

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ActivityLeagueFeedPowerRankingsBinding
import com.renvivex.sports.fantasy.ui.BaseActivity

/**
 * The Activity hosting the [PowerRankingsDetailsFragment] for a particular content item.
 */
class PowerRankingsDetailsActivity : BaseActivity() {
    /**
     * The binding is lazy because layoutInflater needs the attached window. The first access is in
     * onCreate.
     */
    private val binding by lazy {
        ActivityLeagueFeedPowerRankingsBinding.inflate(layoutInflater)
    }
    /**
     * Id of the content being viewed
     */
    var mContentId: String? = null

    /**
     * Last cache key request, kept across recreation of this Activity
     */
    var mLastCacheKeyRequest: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetLiveScoringPID()
        setContentView(binding.root)
        doNavMenuAndToolbarViewBinding(binding.root)
        // A missing extra becomes "", so mContentId is non-null from here on.
        mContentId = intent.getStringExtra(ARG_CONTENT_ID) ?: ""
        setupToolbar()
        if (savedInstanceState != null) {
            // Restore the last cache key request
            mLastCacheKeyRequest = savedInstanceState.getString("KEY_ONE")
        } else {
            // Add the Fragment only when brand-new; on recreation the
            // FragmentManager restores it
            val fragment: Fragment = PowerRankingsDetailsFragment.newInstance(
                myFantasyTeam,
                mContentId
            )
            val fragmentManager = supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.add(R.id.fragment_container, fragment)
            transaction.commit()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The key must match the one read back in onCreate. A null value is stored and restored as
        // null.
        outState.putString("KEY_ONE", mLastCacheKeyRequest)
        super.onSaveInstanceState(outState)
    }

    /**
     * Sets up the Toolbar for this Activity.
     */
    fun setupToolbar() {
        setSupportActionBar(mToolbar)

        // Enable the Up button
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        // The Up arrow simply finishes this Activity, returning to whatever screen is beneath it.
        mToolbar!!.setNavigationOnClickListener { finish() }
    }

    override val omnitureName: String get() {
        return "FragmentLeagueFeedComment"
    }

    companion object {
        /**
         * Intent extra key for the id of the content being viewed
         */
        const val ARG_CONTENT_ID = "PowerRankingsDetailsActivity.ContentId"
    }
}
