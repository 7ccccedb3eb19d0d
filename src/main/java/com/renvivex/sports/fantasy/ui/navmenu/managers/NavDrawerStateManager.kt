package com.renvivex.sports.fantasy.ui.navmenu.managers

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.event.UpdateNavMenuEvent
import com.renvivex.sports.fantasy.model.team.FantasyLeagueKey
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.navmenu.adapter.MenuEntryProvider
import com.renvivex.sports.fantasy.ui.navmenu.adapter.NavMenuViewTypeConstants
import com.renvivex.sports.fantasy.ui.navmenu.menu.sections.leagues.LeagueGroupedEntry
import com.renvivex.sports.fantasy.util.FantasySharedPref
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Keeps at most one drawer group expanded, tracks the current league, and scrolls to a group after
 * it expands.
 */
class NavDrawerStateManager(
    private val mEntryProvider: MenuEntryProvider,
    private val mItemManager: RecyclerViewExpandableItemManager,
    private val mRecyclerView: RecyclerView,
    private val mSharedPrefs: FantasySharedPref
) : RecyclerViewExpandableItemManager.OnGroupExpandListener {

    private var mCurrentLeagueKey: FantasyLeagueKey?

    private var mIsStarted = false

    private val mPostGroupExpandedScroller = PostGroupExpandedScroller()

    init {
        val ctx = mRecyclerView.context
        mCurrentLeagueKey = getStartingLeagueKey(ctx, mSharedPrefs.currentLeagueKey)
    }

    fun start() {
        mIsStarted = true
        EventBus.getDefault().register(this)
    }

    fun stop() {
        mIsStarted = false
        EventBus.getDefault().unregister(this)
    }

    /**
     * The team in the launching intent wins; the saved key is used only when the intent gives
     * none. Non-Activity contexts always get the saved key.
     */
    private fun getStartingLeagueKey(ctx: Context, defaultLeagueKey: FantasyLeagueKey?): FantasyLeagueKey? {
        if (ctx is Activity) {
            // We check if the Activity was started with a specific League Key.
            val intent: Intent = ctx.intent
            if (intent.getParcelableExtra<MyFantasyTeam>("extra_my_fantasy_team") != null) {

                val parcelableExtra = intent.getParcelableExtra<MyFantasyTeam>("extra_my_fantasy_team")

                if (parcelableExtra != null) {
                    mCurrentLeagueKey = parcelableExtra.leagueKey
                }
            }
        }

        if (mCurrentLeagueKey == null) {
            this.mCurrentLeagueKey = defaultLeagueKey
        }

        return mCurrentLeagueKey
    }

    fun expandGroupForCurrentLeague() {
        if (mCurrentLeagueKey == null) {
            return
        }

        val size: Int = mEntryProvider.size()
        // Each matching group is expanded, and each expansion calls onGroupExpand, which collapses
        // the others.
        for (i in 0 until size) {
            // LEAGUE_GROUPED_ENTRY: item type of a league group entry
            if (NavMenuViewTypeConstants.LEAGUE_GROUPED_ENTRY == mEntryProvider.getItemType(i)) {
                val menuEntry = mEntryProvider.getMenuEntry(i) as LeagueGroupedEntry
                val myFantasyTeam = menuEntry.myFantasyTeam!!
                if (mCurrentLeagueKey == myFantasyTeam.leagueKey) {
                    // Force expanding
                    mItemManager.expandGroup(i)
                }
            }
        }
    }
    /**
     * Accordion rule: every expanded group except groupPosition is collapsed.
     */
    override fun onGroupExpand(groupPosition: Int, fromUser: Boolean, payload: Any?) {

        val groupCount = mItemManager.groupCount
        // Collapse all non-target groups
        for (i in 0 until groupCount) {
            if (!mItemManager.isGroupExpanded(i)) {
                continue
            }
            if (i != groupPosition) {
                mItemManager.collapseGroup(i)
            }
        }

        // Only league groups (LEAGUE_GROUPED_ENTRY) change the current league; other groups leave it
        // as is.
        if (NavMenuViewTypeConstants.LEAGUE_GROUPED_ENTRY == mEntryProvider.getItemType(groupPosition)) {
            val menuEntry = mEntryProvider.getMenuEntry(groupPosition) as LeagueGroupedEntry
            val myFantasyTeam: MyFantasyTeam = menuEntry.myFantasyTeam!!
            mCurrentLeagueKey = myFantasyTeam.leagueKey
        }
        // Read after the collapses above, so the flat position already accounts for groups that
        // shrank above this one.
        mPostGroupExpandedScroller.setPosition(
            mItemManager.getFlatPosition(RecyclerViewExpandableItemManager.getPackedPositionForGroup(groupPosition))
        )
        // isRunning with a listener calls it right away if no animation is running, so the scroll
        // is never skipped.
        val itemAnimator = mRecyclerView.itemAnimator!!
        // The listener is notified once the running animations are finished
        itemAnimator.isRunning(mPostGroupExpandedScroller)
    }

    private inner class PostGroupExpandedScroller : RecyclerView.ItemAnimator.ItemAnimatorFinishedListener {
        private var mPosition = 0

        fun setPosition(position: Int) {
            mPosition = position
        }

        override fun onAnimationsFinished() {
            // The scroll waits 500 ms after animations end and is dropped if stop() ran meanwhile.
            mRecyclerView.postOnAnimationDelayed({
                if (mIsStarted) {
                    mRecyclerView.smoothScrollToPosition(mPosition)
                }
            }, 500)

        }
    }

    /**
     * Sticky, so an update posted before start() is still delivered when register runs.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UpdateNavMenuEvent) {
        // 4: update of the current league
        if (4 == event.type) {
            // The key comes from shared prefs, not from the event.
            mCurrentLeagueKey = mSharedPrefs.currentLeagueKey
            expandGroupForCurrentLeague()
            // We only use a Sticky Event for updating the current League because the MenuEntryProvider
            // might not be updated yet when posting this event.
            // This way we are guaranteed to read the updated My League List at last.
            // After all of this, we remove the Sticky Event to clear it.
            EventBus.getDefault().removeStickyEvent(event)
        }
    }
}
