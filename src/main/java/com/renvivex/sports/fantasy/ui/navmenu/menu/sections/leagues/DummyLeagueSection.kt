package com.renvivex.sports.fantasy.ui.navmenu.menu.sections.leagues

import android.util.SparseIntArray

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.ui.navmenu.menu.MenuEntry
import com.renvivex.sports.fantasy.ui.navmenu.menu.MenuSection
import com.renvivex.sports.fantasy.ui.navmenu.menu.icons.ResourceIcon

import java.util.Collections
import java.util.Comparator

/**
 * Menu section of dummy leagues, kept sorted by the given sport order.
 */
class DummyLeagueSection (sportOrder: Array<String>) : MenuSection() {

    /**
     * Ranks entries by their start icon's resource id, not by sport name, so an entry sorts by the
     * drawable it shows.
     */
    private val mMenuEntryComparator: DummyLeagueMenuEntryComparator

    init {
        mMenuEntryComparator = DummyLeagueMenuEntryComparator(sportOrder)
    }

    /**
     * Replaces the priorities, then re-sorts the entries already held and notifies observers.
     */
    fun setSportOrder(order: Array<String>) {
        mMenuEntryComparator.setSportOrder(order)
        sortAndNotifyObservers()
    }

    override fun addMenuEntry(entry: MenuEntry) {
        mItems.add(entry)
        sortAndNotifyObservers()
    }

    override fun getMenuEntries(): MutableList<MenuEntry> {
        return super.getMenuEntries().toMutableList()
    }

    /**
     * Replaces the entries already held, then re-sorts the whole list.
     */
    override fun setMenuEntries(entries: List<MenuEntry>) {
        mItems.clear()
        mItems.addAll(entries)
        sortAndNotifyObservers()
    }

    private fun sortAndNotifyObservers() {
        // Collections.sort is stable, so entries with equal priority keep the order in which they
        // were added.
        Collections.sort<MenuEntry>(mItems, mMenuEntryComparator)
        setChanged()
        notifyObservers()
    }


    private class DummyLeagueMenuEntryComparator(defaultSportOrder: Array<String>) : Comparator<MenuEntry> {

        private val mSportPriority = SparseIntArray()

        init {
            setSportOrder(defaultSportOrder)
        }

        /**
         * The array index becomes the priority, and unknown names still use up an index. For
         * example, ["hockey","golf","football"] gives nhl 0 and nfl 2, while mlb and nba fall back
         * to Int.MAX_VALUE and sort after football. A repeated sport keeps its last index.
         */
        fun setSportOrder(sportOrder: Array<String>) {
            mSportPriority.clear()
            val length = sportOrder.size
            for (i in 0 until length) {
                when (sportOrder[i]) {
                    "baseball" -> mSportPriority.put(R.drawable.ov_mlb, i)
                    "hockey" -> mSportPriority.put(R.drawable.ov_nhl, i)
                    "football" -> mSportPriority.put(R.drawable.ov_nfl, i)
                    "basketball" -> mSportPriority.put(R.drawable.ov_nba, i)
                }
            }
        }

        // Icons not mapped to a sport sort after all known sports.
        private fun getSportPriority(icon: MenuEntry.MenuIcon?): Int {
            return if (icon is ResourceIcon) {
                mSportPriority.get(icon.resourceId, Int.MAX_VALUE);
            } else {
                Int.MAX_VALUE
            }
        }

        override fun compare(lhs: MenuEntry, rhs: MenuEntry): Int {
            // Priorities are non-negative, so the subtraction cannot overflow.
            return getSportPriority(lhs.startIcon) - getSportPriority(rhs.startIcon)
        }
    }
}
