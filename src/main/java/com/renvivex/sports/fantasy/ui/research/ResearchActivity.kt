/*
 * Hosts the player research screens in a ViewPager2 whose pages depend on a display mode read from
 * the launch intent; tabs show only in full mode and in the articles-and-videos mode. The inner
 * pager adapter builds a list of section string resources for the mode, and each resource id both
 * picks the page's fragment and gives its tab title, while a parallel array of ad page names picks
 * the banner for each position. A page-change callback, registered only between onResume and
 * onPause, records the selected index, swaps the banner ad and sends an analytics page state.
 * EventBus subscribers start activities or play videos on request, and ContentLoadedEvent lets
 * AdManager show an ad only after the visible page's content has loaded. Results from trade, add,
 * drop and player search either finish back into the team flow or post a sticky refresh event.
 */
package com.renvivex.sports.fantasy.ui.research

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.renvivex.sports.fantasy.Constants
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.video.Video
import com.renvivex.sports.fantasy.databinding.ActivityResearchBinding
import com.renvivex.sports.fantasy.event.CommonEvents
import com.renvivex.sports.fantasy.ui.BaseAdActivity
import com.renvivex.sports.fantasy.ui.research.avgdraftposition.AvgDraftPositionFragment
import com.renvivex.sports.fantasy.ui.research.depthcharts.DepthChartsFragment
import com.renvivex.sports.fantasy.ui.research.fantasyadvice.FantasyAdviceFragment
import com.renvivex.sports.fantasy.ui.research.fantasyadvice.FantasyAdviceVideoFragment
import com.renvivex.sports.fantasy.ui.research.rankings.RankingsFragment
import com.renvivex.sports.fantasy.ui.research.rostertrends.RosterTrendsFragment
import com.renvivex.sports.fantasy.ui.research.search.PlayerSearchActivity
import com.renvivex.sports.fantasy.ui.video.FantasyVideoPlayer
import com.renvivex.sports.fantasy.util.ActivityUtils
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.getPreferredVideoUrl
import com.renvivex.sports.fantasy.util.omniture.OmnitureData
import com.renvivex.sports.fantasy.util.omniture.OmnitureOntology
import com.google.android.material.tabs.TabLayoutMediator

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ResearchActivity : BaseAdActivity() {

    private lateinit var binding: ActivityResearchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the nav drawer and toolbar helpers run, because they read
        // views from its root.
        binding = ActivityResearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        doNavMenuAndToolbarViewBinding(binding.root)
        setupNavDrawer(savedInstanceState)

        // A missing extra falls back to MODE_FULL, which shows every section with tabs.
        mDisplayMode = intent.getIntExtra(EXTRA_DISPLAY_MODE, MODE_FULL)
        mDefaultTeamPosition = intent.getStringExtra("extra_position_filter")

        // setupViewPager must run before anything reads mAdPages: that lateinit array is assigned
        // only inside the adapter's init block.
        setupViewPager()
        setupToolbar()

        if (savedInstanceState != null) {
            // On restore only the stored index is read back, and no page state is tagged.
            mSelectedIndex = savedInstanceState.getInt(STATE_SELECTED_INDEX)
        } else {
            val initialTab = intent.getIntExtra(EXTRA_INITIAL_TAB, 0)
            // ViewPager2 clamps the requested item to the adapter's range, so asking for tab 9 in
            // non-baseball full mode lands on position 4; reading currentItem back stores the page
            // actually shown.
            binding.viewPager.setCurrentItem(initialTab)
            mSelectedIndex = binding.viewPager.currentItem
            // The page-change callback is not registered until onResume, so this setCurrentItem
            // does not trigger onPageSelected and the first tag must be sent here by hand.
            tagOmniture(mSelectedIndex) // Initial tab gets tagged when created. Subsequent tags when selected
        }
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        savedInstanceState.putInt(STATE_SELECTED_INDEX, mSelectedIndex)
    }

    override fun onResume() {
        super.onResume()
        // The callback is only attached while the activity is resumed, so selections made while
        // paused update neither the ad nor mSelectedIndex.
        binding.viewPager.registerOnPageChangeCallback(mPageChangeListener)
    }

    override fun onPause() {
        binding.viewPager.unregisterOnPageChangeCallback(mPageChangeListener)
        super.onPause()
    }

    /**
     * Up navigation replaces the drawer when the screen was opened inside the my-team flow or the
     * base class asks for it.
     */
    override fun shouldUseUpNavigation(): Boolean {
        return (isMyTeamFlowActivity
                || super.shouldUseUpNavigation())
    }

    private fun setupToolbar() {
        setSupportActionBar(mToolbar)
        if (shouldUseUpNavigation()) {
            disableNavDrawerToggle()
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            // Leaving through the up arrow reports RESULT_CANCELED, so the calling activity can
            // tell it apart from the OK results sent in onActivityResult.
            mToolbar!!.setNavigationOnClickListener {
                setResult(RESULT_CANCELED)
                finish()
            }
        }
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        supportActionBar!!.setTitle(actionBarTitle)
        // The search result comes back to onActivityResult, where a returned intent carrying a
        // profile request code is launched again.
        binding.search.setOnClickListener {
            // Request code 5: player search
            startActivityForResult(
                ActivityUtils.IntentBuilder(this@ResearchActivity, PlayerSearchActivity::class.java)
                    .myFantasyTeam(myFantasyTeam).build(), 5
            )
        }
    }

    /**
     * Maps the display mode to a title resource; both fantasy advice modes share one title, and an
     * unknown mode yields 0.
     */
    private val actionBarTitle: Int
        get() = when (mDisplayMode) {
            MODE_FULL -> R.string.player_section_all_sections
            MODE_RANKINGS_ONLY -> R.string.player_section_rankings
            MODE_ROSTER_TRENDS_ONLY -> R.string.player_section_roster_trends
            MODE_AVERAGE_DRAFT_POSITION_ONLY -> R.string.player_section_avg_draft_position
            MODE_FANTASY_ADVICE_ARTICLES_AND_VIDEOS, MODE_FANTASY_ADVICE_ONLY -> R.string.player_section_fantasy_advice
            MODE_DEPTH_CHARTS_ONLY -> R.string.player_section_depth_charts
            else -> 0
        }

    private fun setupViewPager() {
        val pagerAdapter = PlayersFragmentStatePagerAdapter(mDisplayMode)
        binding.viewPager.adapter = pagerAdapter
        // Single-section modes hide the tab strip; the multi-page modes keep up to three pages
        // alive on each side of the current one.
        if (MODE_FULL != mDisplayMode && MODE_FANTASY_ADVICE_ARTICLES_AND_VIDEOS != mDisplayMode) {
            binding.viewPagerTabs.visibility = View.GONE
        } else {
            binding.viewPager.offscreenPageLimit = 3
        }

        // The mediator inflates the custom tab layout first, then sets the text from the same
        // section list that drives createFragment.
        TabLayoutMediator(binding.viewPagerTabs, binding.viewPager) { tab, position ->
            tab.setCustomView(R.layout.slidingtab_type_1)
            tab.text = pagerAdapter.getPageTitle(position)
        }.attach()
    }

    /**
     * Builds one page per entry of mAllSections and fills the activity's mAdPages so that index i
     * of both arrays describes the same page.
     */
    inner class PlayersFragmentStatePagerAdapter(mode: Int) : FragmentStateAdapter(this@ResearchActivity) {
        private val mAllSections: IntArray

        init {
            when (mode) {
                MODE_FULL -> {
                    // Full mode needs myFantasyTeam to be non-null here, or the !! throws while
                    // the pager is being built; baseball adds the two pitcher sections at
                    // positions 5 and 6.
                    if ("baseball" == myFantasyTeam!!.sport) {
                        mAllSections = intArrayOf(
                            R.string.player_section_rankings,
                            R.string.player_section_roster_trends,
                            R.string.player_section_avg_draft_position,
                            R.string.player_section_depth_charts,
                            R.string.player_section_fantasy_advice,
                            R.string.player_section_probable_pitchers,
                            R.string.player_section_two_start_pitchers
                        )
                        // Positions 3 to 6 carry "no_ad", so depth charts, fantasy advice and the
                        // pitcher pages never get a banner name.
                        mAdPages =
                            arrayOf("players_rankings", "roster_trends", "avg_draft", "no_ad", "no_ad", "no_ad", "no_ad")
                    } else {
                        mAllSections = intArrayOf(
                            R.string.player_section_rankings,
                            R.string.player_section_roster_trends,
                            R.string.player_section_avg_draft_position,
                            R.string.player_section_depth_charts,
                            R.string.player_section_fantasy_advice
                        )
                        mAdPages = arrayOf("players_rankings", "roster_trends", "avg_draft", "no_ad", "no_ad")
                    }
                }
                MODE_RANKINGS_ONLY -> {
                    mAllSections = intArrayOf(R.string.player_section_rankings)
                    mAdPages = arrayOf("players_rankings")
                }
                MODE_ROSTER_TRENDS_ONLY -> {
                    mAllSections = intArrayOf(R.string.player_section_roster_trends)
                    mAdPages = arrayOf("roster_trends")
                }
                MODE_AVERAGE_DRAFT_POSITION_ONLY -> {
                    mAllSections = intArrayOf(R.string.player_section_avg_draft_position)
                    mAdPages = arrayOf("avg_draft")
                }
                MODE_FANTASY_ADVICE_ONLY -> {
                    mAllSections = intArrayOf(R.string.player_section_fantasy_advice_articles)
                    mAdPages = arrayOf("no_ad")
                }
                MODE_FANTASY_ADVICE_ARTICLES_AND_VIDEOS -> {
                    mAllSections = intArrayOf(
                        R.string.player_section_fantasy_advice_articles,
                        R.string.player_section_fantasy_advice_videos
                    )
                    // The first and only entry is "no_ad", so shouldShowBannerAd returns false for
                    // both pages of this mode.
                    mAdPages = arrayOf("no_ad")
                }
                MODE_DEPTH_CHARTS_ONLY -> {
                    mAllSections = intArrayOf(R.string.player_section_depth_charts)
                    mAdPages = arrayOf("no_ad")
                }
                else -> {
                    // An unknown mode gives an empty pager and an empty ad array, which makes
                    // shouldShowBannerAd return false.
                    mAllSections = intArrayOf()
                    mAdPages = arrayOf()
                }
            }
        }

        override fun getItemCount(): Int {
            return mAllSections.size
        }

        /**
         * The section resource id, not the position, picks the fragment; every id placed in
         * mAllSections above has a branch, and any other id reaches null and the !! throws.
         */
        override fun createFragment(position: Int): Fragment {
            return when (mAllSections[position]) {
                R.string.player_section_avg_draft_position -> AvgDraftPositionFragment.newInstance(myFantasyTeam)
                R.string.player_section_depth_charts -> DepthChartsFragment.newInstance()
                R.string.player_section_fantasy_advice, R.string.player_section_fantasy_advice_articles -> FantasyAdviceFragment.newInstance(
                    myFantasyTeam
                )
                R.string.player_section_fantasy_advice_videos -> FantasyAdviceVideoFragment.newInstance(
                    myFantasyTeam!!
                )
                R.string.player_section_probable_pitchers -> ProbablePitchersFragment.newInstance(myFantasyTeam)
                R.string.player_section_rankings -> RankingsFragment.newInstance()
                R.string.player_section_roster_trends -> RosterTrendsFragment.newInstance(myFantasyTeam!!)
                R.string.player_section_two_start_pitchers -> TwoStartPitchersFragment.newInstance(myFantasyTeam)
                else -> null
            }!!
        }

        /**
         * Titles come from the same resource ids that pick the fragments, so the tab text and page
         * content always match.
         */
        fun getPageTitle(position: Int): CharSequence {
            return getString(mAllSections[position])
        }
    }

    /**
     * In full mode the position picks the page name, e.g. position 4 gives
     * "FragmentFantasyAdvice"; in every other mode the position is ignored, so both pages of
     * articles-and-videos tag as "FragmentFantasyAdvice".
     */
    private fun tagOmniture(position: Int) {
        var pageName = ""
        if (mDisplayMode == MODE_FULL) {
            pageName = when (position) {
                PLAYERS_RANKINGS_INDEX -> "FragmentRankings"
                PLAYERS_ROSTER_TRENDS_INDEX -> "FragmentRosterTrends"
                PLAYERS_AVG_DRAFT_POS_INDEX -> "FragmentAverageDraftPosition"
                PLAYERS_DEPTH_CHARTS_INDEX -> "FragmentDepthCharts"
                PLAYERS_FANTASY_ADVICE_INDEX -> "FragmentFantasyAdvice"
                PLAYERS_PROBABLE_PITCHERS_INDEX -> "FragmentProbablePitchers"
                PLAYERS_TWO_START_PITCHERS_INDEX -> "FragmentTwoStartPitchers"
                else -> ""
            }
        } else if (mDisplayMode == MODE_RANKINGS_ONLY) {
            pageName = "FragmentRankings"
        } else if (mDisplayMode == MODE_ROSTER_TRENDS_ONLY) {
            pageName = "FragmentRosterTrends"
        } else if (mDisplayMode == MODE_AVERAGE_DRAFT_POSITION_ONLY) {
            pageName = "FragmentAverageDraftPosition"
        } else if (mDisplayMode == MODE_FANTASY_ADVICE_ONLY || mDisplayMode == MODE_FANTASY_ADVICE_ARTICLES_AND_VIDEOS) {
            pageName = "FragmentFantasyAdvice"
        } else if (mDisplayMode == MODE_DEPTH_CHARTS_ONLY) {
            pageName = "FragmentDepthCharts"
        }
        // An unknown mode or position still sends a state, with an empty page name.
        setOmnitureData(OmnitureOntology.sendOmnitureTrackState(this, pageName, myFantasyTeam))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.StartActivityEvent) {
        startActivity(event.intent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.StartActivityForResultEvent) {
        // Carries the my-team flow flag into the started activity so it can report back in the
        // same way.
        event.intent.putExtra("extra_my_team_flow_activity", isMyTeamFlowActivity)
        startActivityForResult(event.intent, event.requestCode)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.PlayVideoRequestEvent) {
        val video = event.video
        // The safe call also covers a null video, so both a missing event video and a missing
        // media URL return early.
        if (video?.mediaUrl == null) {
            // can't play video with no url
            return
        }
        val videoUrl = video.getPreferredVideoUrl()
        // The value is scaled by 1000, so a parsed duration of 90 gives 90000; 0L is the fallback
        // handed to the helper.
        val duration = FantasyDataUtils.defaultIfNotLong(video.duration, 0L) * 1000L
        val thumbnailUrl = if (video.image != null) video.image!!.largeThumbnail else null
        // Boolean.parseBoolean is true only for "true" in any case, so a null flag, a null live
        // field or any other text plays as not live.
        val isLive = if (video.flag != null && video.flag!!.live != null) java.lang.Boolean.parseBoolean(video.flag!!.live) else false
        FantasyVideoPlayer.Builder(this).contentUrl(videoUrl).duration(duration)
            .title(video.title).isLive(isLive).mpxRefId(if (video.ad != null) video.ad!!.mpxRefId else null)
            .omnitureData(createVideoOmnitureData(video)).build().play()
    }

    /**
     * Builds the video analytics payload; myFantasyTeam must be non-null, and when the ontology
     * returns null the player gets no analytics data.
     */
    private fun createVideoOmnitureData(video: Video): OmnitureData? {
        val videoOmnitureData = OmnitureOntology.createVideoOmnitureData(
            this, VIDEO_OMNITURE_TAG,
            myFantasyTeam!!
        )
        if (videoOmnitureData != null) {
            videoOmnitureData.setVideoTitle(video.title)
            if (video.flag != null && video.flag!!.live != null) {
                val isLive = java.lang.Boolean.parseBoolean(video.flag!!.live)
                if (isLive) {
                    videoOmnitureData.setIsLiveVideo()
                }
            }
            videoOmnitureData.setVideoId(video.id)
            videoOmnitureData.setVideoPlayStart()
        }
        return videoOmnitureData
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed child activities are ignored for every request code.
        if (Activity.RESULT_OK != resultCode) {
            return
        }
        when (requestCode) {
            // Inside the team flow the screen closes with OK so the caller can refresh; otherwise
            // a sticky event is posted, which EventBus keeps for subscribers that register later.
            Constants.REQUEST_CODE_PROPOSE_TRADE, Constants.REQUEST_CODE_ADD_PLAYER -> {
                if (isMyTeamFlowActivity) {
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    EventBus.getDefault().postSticky(Events.RefreshPlayerStats())
                }
            }
            // Unlike trade and add, a drop in the team flow sets OK but does not finish, so the
            // user stays on this screen.
            Constants.REQUEST_CODE_DROP_PLAYER -> {
                if (isMyTeamFlowActivity) {
                    setResult(Activity.RESULT_OK)
                } else {
                    EventBus.getDefault().postSticky(Events.RefreshPlayerStats())
                }
            }
            // Result of the player search started from the toolbar
            5 -> if (data != null && data.getIntExtra(
                    "extra_player_profile_request_code",
                    -1
                ) != -1
            ) {
                // The intent returned by search is itself launched again, with -1 as the sentinel
                // for "no profile request".
                val profileRequestCode = data.getIntExtra("extra_player_profile_request_code", -1)
                data.putExtra("extra_my_team_flow_activity", isMyTeamFlowActivity)
                startActivityForResult(data, profileRequestCode)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CommonEvents.ContentLoadedEvent?) {
        // Events without a content tag cannot be matched to a page and are dropped.
        if (event == null || event.contentTag == null) {
            return
        }
        // Tags are recorded only for the visible page of an ad-bearing mode, so content that loads
        // on an offscreen page does not count until a later event arrives while it is shown.
        if (shouldShowBannerAd() && eventIsFromCurrentVisibleFragment(event)) {
            mAdManager.markContentLoaded(event.contentTag)
            mAdManager.loadAdIfContentAvailable(event.contentTag!!)
        }
    }

    private fun shouldShowBannerAd(): Boolean {
        // The first ad entry decides for the whole mode: full mode starts with "players_rankings"
        // and passes, unless index 4 is selected, while advice and depth-chart modes start with
        // "no_ad" and fail.
        return mAdPages.size > 0 && "no_ad" != mAdPages[0] && mSelectedIndex != PLAYERS_FANTASY_ADVICE_INDEX
    }

    private fun eventIsFromCurrentVisibleFragment(event: CommonEvents.ContentLoadedEvent?): Boolean {
        // Modes other than full have one ad-bearing page, so any tag is taken to come from it.
        if (mDisplayMode != MODE_FULL) {
            return true
        }
        var eventIsFromCurrentVisibleFragment = false
        if (event != null && event.contentTag != null) {
            // Depth charts and the pitcher pages have no matching tag, so in full mode their
            // content never triggers an ad.
            eventIsFromCurrentVisibleFragment = when (mSelectedIndex) {
                PLAYERS_RANKINGS_INDEX -> "content_loaded_rankings" == event.contentTag
                PLAYERS_ROSTER_TRENDS_INDEX -> "content_loaded_roster_trends" == event.contentTag
                PLAYERS_AVG_DRAFT_POS_INDEX -> "content_loaded_avg_draft_position" == event.contentTag
                PLAYERS_FANTASY_ADVICE_INDEX -> "content_loaded_fantasy_advice" == event.contentTag
                else -> false
            }
        }
        return eventIsFromCurrentVisibleFragment
    }

    /**
     * Mirrors eventIsFromCurrentVisibleFragment so that a tag recorded earlier is found again when
     * its page is reselected; unmatched cases give "", which no ad-bearing page uses.
     */
    private fun getCurrentContentTag(): String {
        if (mDisplayMode != MODE_FULL) {
            return when (mDisplayMode) {
                MODE_RANKINGS_ONLY -> "content_loaded_rankings"
                MODE_ROSTER_TRENDS_ONLY -> "content_loaded_roster_trends"
                MODE_AVERAGE_DRAFT_POSITION_ONLY -> "content_loaded_avg_draft_position"
                MODE_FANTASY_ADVICE_ONLY -> "content_loaded_fantasy_advice"
                else -> ""
            }
        }
        return when (mSelectedIndex) {
            PLAYERS_RANKINGS_INDEX -> "content_loaded_rankings"
            PLAYERS_ROSTER_TRENDS_INDEX -> "content_loaded_roster_trends"
            PLAYERS_AVG_DRAFT_POS_INDEX -> "content_loaded_avg_draft_position"
            PLAYERS_FANTASY_ADVICE_INDEX -> "content_loaded_fantasy_advice"
            else -> ""
        }
    }

    /**
     * The old ad is removed before the new index is checked, so a page without an ad never shows
     * the previous page's banner.
     */
    var mPageChangeListener: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            mSelectedIndex = position
            mAdManager.removeAd()
            if (shouldShowBannerAd()) {
                mAdManager.loadAdIfContentAvailable(getCurrentContentTag())
            }
            tagOmniture(mSelectedIndex)
        }
    }

    /**
     * Shows the banner ad of the selected page once that page's content has loaded.
     */
    private inner class AdManager {
        /**
         * Entries are never removed, so a page whose content loaded once gets its ad back on
         * reselection without needing a new ContentLoadedEvent.
         */
        private val mLoadedContentTags: MutableList<String>
        /**
         * The tag whose ad is showing now; it stops a second ContentLoadedEvent for the same page
         * from creating a duplicate banner.
         */
        private var mCurrentContentTag: String? = null
        /**
         * Ignores null tags and stores each tag once.
         */
        fun markContentLoaded(contentTag: String?) {
            if (null == contentTag) {
                return
            }
            if (!mLoadedContentTags.contains(contentTag)) {
                mLoadedContentTags.add(contentTag)
            }
        }

        fun loadAdIfContentAvailable(contentTag: String) {
            // For example, after "content_loaded_rankings" has been marked and mCurrentContentTag
            // is null, the ad loads and the tag is stored; a repeat call with the same tag then
            // does nothing.
            if (mLoadedContentTags.contains(contentTag) && mCurrentContentTag != contentTag) {
                loadAd()
                mCurrentContentTag = contentTag
            }
        }

        fun removeAd() {
            removeBannerAd(binding.advertisement)
            // Clearing the current tag lets loadAdIfContentAvailable load again for the same page
            // after it is reselected.
            mCurrentContentTag = null
        }

        private fun loadAd() {
            // The bound check keeps mSelectedIndex from indexing past mAdPages in modes that have
            // more pages than ad entries.
            if (mSelectedIndex < mAdPages.size) {
                createBannerAd(binding.advertisement, mAdPages[mSelectedIndex])
            }
        }

        init {
            mLoadedContentTags = ArrayList()
        }
    }

    /**
     * Stays MODE_FULL until onCreate reads the intent; the adapter, the title and the tag methods
     * all branch on it.
     */
    private var mDisplayMode = MODE_FULL
    private var mSelectedIndex = 0
    private val mAdManager = AdManager()
    private var mDefaultTeamPosition: String? = null
    /**
     * Assigned only by PlayersFragmentStatePagerAdapter's init, with one entry per page in full
     * and single-page modes; reading it before setupViewPager throws.
     */
    private lateinit var mAdPages: Array<String>
    private val VIDEO_OMNITURE_TAG = "fantasy advice video"

    /**
     * Reports false; page states for this screen are sent by tagOmniture on creation and on page
     * selection.
     */
    override val isUsingDefaultOmnitureTracking: Boolean get() {
        return false
    }

    /**
     * The PLAYERS_*_INDEX values follow the full-mode section order built in the adapter, and
     * PLAYERS_FANTASY_ADVICE_VIDEO_TAB equals the videos page position in articles-and-videos
     * mode.
     */
    companion object {
        const val MODE_FULL = 1
        const val MODE_RANKINGS_ONLY = 2
        const val MODE_ROSTER_TRENDS_ONLY = 3
        const val MODE_AVERAGE_DRAFT_POSITION_ONLY = 4
        const val MODE_FANTASY_ADVICE_ONLY = 5
        const val MODE_FANTASY_ADVICE_ARTICLES_AND_VIDEOS = 6
        const val MODE_DEPTH_CHARTS_ONLY = 7
        const val EXTRA_DISPLAY_MODE = "extra_display_mode"
        const val EXTRA_INITIAL_TAB = "extra_initial_tab"
        const val PLAYERS_FANTASY_ADVICE_VIDEO_TAB = 1
        private const val STATE_SELECTED_INDEX = "state_selected_index"
        private const val PLAYERS_RANKINGS_INDEX = 0
        private const val PLAYERS_ROSTER_TRENDS_INDEX = 1
        private const val PLAYERS_AVG_DRAFT_POS_INDEX = 2
        private const val PLAYERS_DEPTH_CHARTS_INDEX = 3
        private const val PLAYERS_FANTASY_ADVICE_INDEX = 4
        private const val PLAYERS_PROBABLE_PITCHERS_INDEX = 5
        private const val PLAYERS_TWO_START_PITCHERS_INDEX = 6
    }
}
