/*
 * Shows one fantasy journalist story by building a web URL from the current team's league and
 * sport plus the story type and content id passed in the intent, then hosting
 * FantasyJournalistFragment with that URL. The toolbar's up arrow closes the screen, and
 * mLastCacheKeyRequest is the only field kept across recreation.
 */
package com.renvivex.sports.fantasy.ui.leaguefeed.news.fantasyjournalist

import android.os.Bundle
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ActivityLeagueFeedFantasyJournalistDetailsBinding
import com.renvivex.sports.fantasy.ui.BaseActivity
import com.renvivex.sports.fantasy.web.WebUtil
import java.util.Locale

class FantasyJournalistActivity : BaseActivity() {
    companion object {
        const val ARG_CONTENT_ID = "FantasyJournalistActivity.ContentId"
        const val ARG_FANTASY_JOURNALIST_TYPE = "FantasyJournalistActivity.StoryType"
        private const val URL_FORMAT = "https://%s.%s.cydevia.com/content/%s/%s?webview=1"
    }

    var mContentId: String? = null
    var mLastCacheKeyRequest: String? = null
    var mUrl: String? = null
    var mStoryType: String? = null
    private lateinit var binding: ActivityLeagueFeedFantasyJournalistDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetLiveScoringPID()
        binding = ActivityLeagueFeedFantasyJournalistDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        doNavMenuAndToolbarViewBinding(binding.root)
        mContentId = intent.getStringExtra(ARG_CONTENT_ID) ?: ""
        mStoryType = intent.getStringExtra(ARG_FANTASY_JOURNALIST_TYPE) ?: ""
        // Placeholders fill in order: league id, sport, story type, content id, so league "123",
        // sport "nfl", type "news" and id "9" give a host starting "123.nfl." and the path
        // "/content/news/9". Throws if myFantasyTeam is null.
        mUrl = String.format(Locale.US, URL_FORMAT, myFantasyTeam!!.leagueId, myFantasyTeam!!.sport, mStoryType, mContentId)
        if (mUrl!!.isNotEmpty()) {
            WebUtil.appendAdobeTracking(mUrl!!) { mUrl = it }
        }
        setupToolbar()
        // After recreation the fragment manager restores the existing fragment, so adding another
        // one here would stack a duplicate.
        if (savedInstanceState != null) {
            mLastCacheKeyRequest = savedInstanceState.getString("KEY_ONE")
        } else {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, FantasyJournalistFragment.newInstance(myFantasyTeam, mContentId, mUrl)).commit()
        }
    }

    override val omnitureName: String
        get() = "FragmentLeagueFeedComment"

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("KEY_ONE", mLastCacheKeyRequest)
    }

    fun setupToolbar() {
        setSupportActionBar(mToolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        // Closes the activity instead of navigating to a parent screen.
        mToolbar!!.setNavigationOnClickListener { finish() }
    }
}
