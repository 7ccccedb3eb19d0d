/*
 * Hosts three draft-list tabs (mock, completed, live) in a ViewPager2 and opens a draft room when
 * a pending draft is entered. onCreate must build the toolbar binding, the pager and then the
 * toolbar before reading the pager's current page. A page-change callback, registered only while
 * resumed, tracks scroll states so that each settled page change updates mSelectedIndex, sends a
 * tracking call and asks the live-drafts fragment to reload. EnterPendingDraftEvent is received on
 * the main thread; auction leagues show a toast instead of opening the draft room.
 */
package com.renvivex.sports.fantasy.ui.draftcentral

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ActivityDraftCentralBinding
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.BaseActivity
import com.renvivex.sports.fantasy.ui.draftcentral.completeddrafts.CompletedDraftsFragment
import com.renvivex.sports.fantasy.ui.draftcentral.mockdrafts.MockDraftsFragment
import com.renvivex.sports.fantasy.ui.draftcentral.pendingdrafts.PendingDraftsFragment
import com.renvivex.sports.fantasy.ui.draftroom.DraftRoomActivity
import com.renvivex.sports.fantasy.util.ActivityUtils
import com.renvivex.sports.fantasy.util.omniture.OmnitureOntology
import com.google.android.material.tabs.TabLayoutMediator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Shows the mock, completed and live drafts in tabs.
 */
class DraftCentralActivity : BaseActivity() {

    private lateinit var binding: ActivityDraftCentralBinding
    var mPendingDraftFragment: com.renvivex.sports.fantasy.ui.draftcentral.pendingdrafts.PendingDraftsFragment? = null
    /**
     * Last scroll state seen by the page callback; setupViewPager sets it to -1, which matches no
     * ViewPager2 scroll state, so no settle-to-idle pair is seen before a real scroll.
     */
    var mPreviousPageViewerState = 0
    /**
     * Index of the settled tab; it is written to the saved state bundle and read back on
     * recreation.
     */
    var mSelectedIndex = 0

    private var mStartInPendingDrafts = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDraftCentralBinding.inflate(layoutInflater)
        setContentView(binding.root)
        doNavMenuAndToolbarViewBinding(binding.root)
        setupNavDrawer(savedInstanceState)
        // Must run before the currentItem read below, because it may move the pager to the live
        // tab.
        setupViewPager()
        setupToolbar()
        if (savedInstanceState != null) {
            // On recreation the index comes from the bundle and no tracking call is sent.
            mSelectedIndex = savedInstanceState.getInt(SAVED_INSTANCE_SELECTED_INDEX)
        } else {
            // Set the initial omniture track state.
            mSelectedIndex = binding.viewPager.currentItem
            // For example, when started with the pending-drafts extra, currentItem is 2 and the
            // screen name becomes FragmentDraftList_Live.
            tagOmniture(mSelectedIndex)
        }
    }

    public override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        savedInstanceState.putInt(SAVED_INSTANCE_SELECTED_INDEX, mSelectedIndex)
    }

    override fun onResume() {
        super.onResume()
        // Registered here and removed in onPause, so the pair never adds the callback twice and
        // page changes while paused are not tracked.
        binding.viewPager.registerOnPageChangeCallback(mPageChangeListener)
    }

    override fun onPause() {
        binding.viewPager.unregisterOnPageChangeCallback(mPageChangeListener)
        super.onPause()
    }

    private fun setupToolbar() {
        setSupportActionBar(mToolbar)
        if (shouldUseUpNavigation()) {
            // With up navigation the drawer toggle is replaced, and tapping the arrow finishes
            // with RESULT_CANCELED.
            disableNavDrawerToggle()
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            mToolbar!!.setNavigationOnClickListener {
                setResult(RESULT_CANCELED)
                finish()
            }
        }
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        supportActionBar!!.setTitle(actionBarTitle)
    }

    /**
     * Sets up the viewpager and tabs. If the ARG_START_IN_PENDING_DRAFTS extra is true, we'll start the
     * activity on the PendingDrafts tab
     */
    private fun setupViewPager() {
        val adapter = MockDraftLobbyFragmentStatePagerAdapter()
        binding.viewPager.adapter = adapter
        // Three is the tab count, so every tab's fragment is kept alive at once.
        binding.viewPager.offscreenPageLimit = 3 // create all tab views at one time
        mPreviousPageViewerState = -1
        // Set after the adapter is attached so the position can be applied.
        if (intent.getBooleanExtra(ARG_START_IN_PENDING_DRAFTS, false)) {
            binding.viewPager.currentItem = DRAFT_CENTRAL_PENDING_DRAFTS
        }

        // Attached after the adapter is set; each tab takes its title from the adapter by
        // position.
        TabLayoutMediator(binding.viewPagerTabs, binding.viewPager) { tab, position ->
            tab.setCustomView(R.layout.slidingtab_type_1)
            tab.text = adapter.getPageTitle(position)
        }.attach()
    }

    /**
     * Tag Omniture with tag values based on the position of the page viewer.
     *
     * @param position The position within the page viewer.
     */
    private fun tagOmniture(position: Int) {
        var omnitureScreenName = ""
        // A position other than 0, 1 or 2 leaves the screen name unchanged.
        when (position) {
            DRAFT_CENTRAL_MOCK_DRAFTS -> omnitureScreenName = "FragmentDraftList_Mock"
            DRAFT_CENTRAL_COMPLETED_DRAFTS -> omnitureScreenName = "FragmentDraftList_Completed"
            DRAFT_CENTRAL_PENDING_DRAFTS -> omnitureScreenName = "FragmentDraftList_Live"
        }
        setOmnitureData(OmnitureOntology.sendOmnitureTrackState(this, omnitureScreenName, myFantasyTeam))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: com.renvivex.sports.fantasy.ui.draftcentral.Events.EnterPendingDraftEvent) {
        val userTeams = userTeams
        var isCommish = false
        var isAuction = false
        if (userTeams != null && !userTeams.isEmpty()) {
            // Stops at the first team with the same sport as the current team and a league id
            // equal to the pending draft's id; its commissioner flag is copied, and a null draft
            // counts as not auction.
            for (myTeams in userTeams.filterNotNull()) {
                if (myFantasyTeam!!.sport == myTeams.sport) {
                    if (event.pendingDraft.id == myTeams.league_id) {
                        isCommish = myTeams.isCommissioner
                        // Check for any auction draft
                        isAuction = myTeams.draft?.isAuctionDraft() ?: false
                        break
                    }
                }
            }
        }

        // Exit with no screen change if it's an auction league
        if (isAuction) {
            Toast.makeText(applicationContext, R.string.auction_draft_not_supported, Toast.LENGTH_SHORT).show()
            return
        }
        // A new team object is passed to the draft room, taking league, team and name from the
        // pending draft and the sport from the current team.
        val fantasyTeam = MyFantasyTeam()
        fantasyTeam.setLeagueId(event.pendingDraft.id)
        fantasyTeam.teamId = event.pendingDraft.team_id
        fantasyTeam.leagueName = event.pendingDraft.league_name
        fantasyTeam.setSport(myFantasyTeam!!.sport)
        fantasyTeam.isCommissioner = isCommish
        startActivity(ActivityUtils.IntentBuilder(this, DraftRoomActivity::class.java)
                .myFantasyTeam(fantasyTeam)
                .draftLeagueId(event.pendingDraft.id)
                .draftTeamId(event.pendingDraft.team_id)
                .build())
    }


    inner class MockDraftLobbyFragmentStatePagerAdapter
        : FragmentStateAdapter(this@DraftCentralActivity) {
        // The order of these ids sets the tab positions and must match the 0, 1 and 2 constants in
        // the companion object.
        private val mAllSections = intArrayOf(R.string.draft_central_mock_drafts, R.string.draft_central_completed_drafts, R.string.draft_central_live_drafts)

        override fun getItemCount(): Int = mAllSections.size

        override fun createFragment(position: Int): Fragment {
            // Chooses the fragment by the string id at the position; the null branch is reached
            // only if an id outside the three listed is added.
            val fragment: Fragment? = when (mAllSections[position]) {
                R.string.draft_central_mock_drafts -> MockDraftsFragment.newInstance(myFantasyTeam!!)
                R.string.draft_central_completed_drafts -> CompletedDraftsFragment
                    .newInstance(myFantasyTeam)
                R.string.draft_central_live_drafts -> {
                    // Kept so the page callback can ask this fragment to reload. It stays null
                    // until this branch runs or a restored one is found, and the reload is skipped while it is null.
                    mPendingDraftFragment = PendingDraftsFragment.newInstance(myFantasyTeam!!)
                    mPendingDraftFragment!!
                }
                else -> null
            }
            return fragment!!
        }

        // Not an adapter override; the tab mediator calls it to label each tab.
        fun getPageTitle(position: Int): CharSequence {
            val sectionTitle = mAllSections[position]
            return getString(sectionTitle)
        }
    }

    private val actionBarTitle: Int
        get() = R.string.draft_central

    private var mPageChangeListener: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            // Only a settling state followed by idle counts as a finished page change; a scroll
            // that goes from dragging straight to idle is not tracked.
            if (mPreviousPageViewerState == ViewPager2.SCROLL_STATE_SETTLING && state == ViewPager2.SCROLL_STATE_IDLE) {
                mSelectedIndex = binding.viewPager.currentItem
                tagOmniture(mSelectedIndex)
                // Extra part to force the pending drafts to reload, if we're switching to the live tab, and the fragment exists.
                mPendingDraftFragment = mPendingDraftFragment ?: supportFragmentManager.fragments.filterIsInstance<PendingDraftsFragment>().firstOrNull()
                if (mPendingDraftFragment != null && mSelectedIndex == DRAFT_CENTRAL_PENDING_DRAFTS) {
                    mPendingDraftFragment!!.requestPendingDrafts()
                }
            }
            // Recorded on every call so the next call can compare against it.
            mPreviousPageViewerState = state
        }
    }

    /**
     * False here; tracking calls come from tagOmniture at first creation and on each settled page
     * change.
     */
    override val isUsingDefaultOmnitureTracking: Boolean
        /**
         * Draft central manually does omniture tracking since its created from the different tabs
         * within the same activity.
         */
        protected get() = false

    companion object {
        /**
         * Tab positions; they must follow the order of mAllSections in the adapter.
         */
        private const val DRAFT_CENTRAL_MOCK_DRAFTS = 0
        private const val DRAFT_CENTRAL_COMPLETED_DRAFTS = 1
        private const val DRAFT_CENTRAL_PENDING_DRAFTS = 2
        private const val SAVED_INSTANCE_SELECTED_INDEX = "saved_instance_selected_index"

        /**
         * Optional arg. Determines whether the PendingDrafts "Live Drafts" tab will be displayed upon entry
         */
        const val ARG_START_IN_PENDING_DRAFTS = "startWithPendingDrafts"
    }
}
