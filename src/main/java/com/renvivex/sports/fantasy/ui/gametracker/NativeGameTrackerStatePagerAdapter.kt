/*
 * Supplies the game tracker pages to a ViewPager2: Today and This Period always, and Categories
 * only when the team's league scoring type is h2hcats. The title list built in init decides the
 * page count. createFragment makes a NativeGameTrackerGameResultFragment per position, with the
 * same team and scoring type and only the position differing. NativeGameTrackerFragment's
 * TabLayoutMediator reads the titles from getPageTitle.
 */
package com.renvivex.sports.fantasy.ui.gametracker

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import java.util.ArrayList

class NativeGameTrackerStatePagerAdapter (context: Context,
                                          fragment: Fragment,
                                          myFantasyTeam: MyFantasyTeam)
: FragmentStateAdapter(fragment) {

    var mPageTitles: ArrayList<String>
    private val mLeagueScoringType: String?
    private val mMyFantasyTeam: MyFantasyTeam

    /**
     * Title order must match the ITEM_ constants. For example, "h2hcats" yields three titles and
     * three pages, while "h2hpts" yields two, leaving ITEM_CATS without a page.
     */
    init {
        mPageTitles = ArrayList(3)
        mLeagueScoringType = myFantasyTeam.leagueScoringType
        mPageTitles.add(context.getString(R.string.gametracker_today))
        mPageTitles.add(context.getString(R.string.gametracker_this_period))
        if ("h2hcats" == mLeagueScoringType) mPageTitles.add(
                context.getString(R.string.gametracker_categories)
        )
        mMyFantasyTeam = myFantasyTeam
    }

    /**
     * The pager asks only for positions below getItemCount, so the categories page is created only
     * for h2hcats leagues; any other position throws on the !!.
     */
    override fun createFragment(position: Int): Fragment {
        var fragment: NativeGameTrackerGameResultFragment? = null
        when (position) {
            ITEM_TODAY -> fragment = NativeGameTrackerGameResultFragment.newInstance(
                    mMyFantasyTeam,
                    mLeagueScoringType,
                    ITEM_TODAY
            )
            ITEM_THIS_PERIOD -> fragment = NativeGameTrackerGameResultFragment.newInstance(
                    mMyFantasyTeam,
                    mLeagueScoringType,
                    ITEM_THIS_PERIOD
            )
            ITEM_CATS -> fragment = NativeGameTrackerGameResultFragment.newInstance(
                    mMyFantasyTeam,
                    mLeagueScoringType,
                    ITEM_CATS
            )
        }
        return fragment!!
    }

    override fun getItemCount(): Int {
        return mPageTitles.size
    }

    /**
     * Returns null for positions outside 0 to 2.
     */
    fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            ITEM_TODAY -> mPageTitles[ITEM_TODAY]
            ITEM_THIS_PERIOD -> mPageTitles[ITEM_THIS_PERIOD]
            ITEM_CATS -> mPageTitles[ITEM_CATS]
            else -> null
        }
    }


    companion object {
        /**
         * Page positions, which the result fragment also uses to choose its list type, its period
         * flag and whether to add sticky headers.
         */
        const val ITEM_TODAY = 0
        const val ITEM_THIS_PERIOD = 1
        const val ITEM_CATS = 2
    }
}
