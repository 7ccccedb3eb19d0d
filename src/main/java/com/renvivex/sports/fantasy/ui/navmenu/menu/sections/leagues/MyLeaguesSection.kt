/*
 * Keeps a menu section's league entries sorted, with the current league first, then its sport,
 * then other sports in a given order, and notifies observers after every change. Adding or
 * replacing entries, changing the league key and changing the sign-in state all go through
 * sortAndNotifyObservers. That method sorts mItems with one shared comparator and then calls
 * setChanged and notifyObservers. The comparator holds the current league key and a sport priority
 * list built once at construction. MyLeaguesState separately records sign-in and league-loading
 * status as one of four integer constants.
 */
package com.renvivex.sports.fantasy.ui.navmenu.menu.sections.leagues

import android.text.TextUtils
import androidx.annotation.IntDef
import com.renvivex.sports.fantasy.model.team.FantasyLeagueKey
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.navmenu.menu.MenuEntry
import com.renvivex.sports.fantasy.ui.navmenu.menu.MenuSection
import java.util.Arrays
import java.util.Collections
import java.util.Locale

class MyLeaguesSection(leagueKey: FantasyLeagueKey?, sportOrder: Array<String>) : MenuSection() {
    private val mMenuEntryComparator: MyLeagueMenuEntryComparator

    /**
     * Ranks two MyLeagueMenuEntry items by these tests in turn: matching the current league key,
     * having the current key's sport, the position of their sport in the priority list, then
     * lowercased league name within one sport.
     */
    private class MyLeagueMenuEntryComparator(leagueKey: FantasyLeagueKey?, defaultSportOrder: Array<String>) : Comparator<MenuEntry> {
        private var mLeagueKey: FantasyLeagueKey = FantasyLeagueKey()
        private val mSportPriority = ArrayList<String>()
        fun setFantasyKey(leagueKey: FantasyLeagueKey?) {
            // A null key becomes an empty FantasyLeagueKey, so the field reads below need no null
            // check.
            if (leagueKey == null) {
                mLeagueKey = FantasyLeagueKey()
            } else {
                mLeagueKey = leagueKey
            }
        }

        /**
         * Only called from init, so a key set later through setFantasyKey does not reorder this
         * list. Compare still puts entries that share the current key's sport priority first.
         */
        private fun setSportOrder(sportOrder: Array<String>) {
            mSportPriority.clear()
            Collections.addAll(mSportPriority, *Arrays.copyOf(sportOrder, sportOrder.size))
            // The current league's sport always comes first
            if (!TextUtils.isEmpty(mLeagueKey.sport) && mSportPriority.contains(mLeagueKey.sport)) {
                // Example: order [nfl, mlb, nba] with key sport nba becomes [nba, nfl, mlb].
                mSportPriority.remove(mLeagueKey.sport)
                mSportPriority.add(0, mLeagueKey.sport!!)
            }
        }

        private fun matchesCurrentLeagueKey(team: MyFantasyTeam?): Boolean {
            // An empty league id matches no team, so nothing is pinned above the rest.
            return !TextUtils.isEmpty(mLeagueKey.leagueId) && mLeagueKey == team?.leagueKey
        }

        private fun getSportPriority(sport: String?): Int {
            val where = mSportPriority.indexOf(sport)
            // Unlisted sports, null included, rank after every listed one: with three listed
            // sports they get 3.
            return if (where == -1) mSportPriority.size else where
        }

        override fun compare(lhs: MenuEntry, rhs: MenuEntry): Int {
            if (lhs is MyLeagueMenuEntry && rhs is MyLeagueMenuEntry) {
                val lhsTeam = lhs.myFantasyTeam
                val rhsTeam = rhs.myFantasyTeam
                if (matchesCurrentLeagueKey(lhsTeam) && !matchesCurrentLeagueKey(rhsTeam)) {
                    return -1
                } else if (matchesCurrentLeagueKey(rhsTeam) && !matchesCurrentLeagueKey(lhsTeam)) {
                    return 1
                }
                val lhsSport = lhsTeam?.leagueKey?.sport
                val rhsSport = rhsTeam?.leagueKey?.sport
                val sportPriority = getSportPriority(mLeagueKey.sport)
                val lhsSportPriority = getSportPriority(lhsSport)
                val rhsSportPriority = getSportPriority(rhsSport)
                if (sportPriority == lhsSportPriority && sportPriority != rhsSportPriority) {
                    return -1
                } else if (sportPriority == rhsSportPriority && sportPriority != lhsSportPriority) {
                    return 1
                }
                // Sport equality here ignores case, while the priority lookups match exactly.
                return if (lhsSport.equals(rhsSport, ignoreCase = true)) {
                    val lhsName = lhsTeam?.leagueName?.lowercase(Locale.US) ?: ""
                    val rhsName = rhsTeam?.leagueName?.lowercase(Locale.US) ?: ""
                    lhsName.compareTo(rhsName)
                } else {
                    lhsSportPriority - rhsSportPriority
                }
            } else {
                // Entries of any other type compare as equal.
                return 0
            }
        }

        init {
            setFantasyKey(leagueKey)
            setSportOrder(defaultSportOrder)
        }
    }

    val state: MyLeaguesState

    @IntDef(STATE_NOT_SIGNED_IN, STATE_SIGNED_IN_WAITING_FOR_LEAGUES, STATE_SIGNED_IN_HAS_NO_LEAGUES, STATE_SIGNED_IN_HAS_LEAGUES)
    @Retention(AnnotationRetention.SOURCE)
    annotation class MyLeaguesSectionState

    class MyLeaguesState {

        @MyLeaguesSectionState
        private var mCurrentState = STATE_NOT_SIGNED_IN
        /**
         * True in every state but STATE_NOT_SIGNED_IN, including while leagues are loading.
         */
        val isSignedIn: Boolean
            get() = mCurrentState != STATE_NOT_SIGNED_IN
        val isWaitingForLeagues: Boolean
            get() = mCurrentState == STATE_SIGNED_IN_WAITING_FOR_LEAGUES
        val isSignedInWithoutLeagues: Boolean
            get() = mCurrentState == STATE_SIGNED_IN_HAS_NO_LEAGUES
        val isSignedInWithLeagues: Boolean
            get() = mCurrentState == STATE_SIGNED_IN_HAS_LEAGUES

        fun setState(@MyLeaguesSectionState state: Int) {
            mCurrentState = state
        }
    }

    /**
     * State does not change the order; the sort-and-notify path is used so observers learn of the
     * new state.
     */
    fun setState(@MyLeaguesSectionState state: Int) {
        this.state.setState(state)
        sortAndNotifyObservers()
    }

    fun setLeagueKey(leagueKey: FantasyLeagueKey?) {
        mMenuEntryComparator.setFantasyKey(leagueKey)
        sortAndNotifyObservers()
    }

    override fun addMenuEntry(entry: MenuEntry) {
        mItems.add(entry)
        sortAndNotifyObservers()
    }

    override fun getMenuEntries(): List<MenuEntry> {
        return super.getMenuEntries()
    }

    override fun setMenuEntries(entries: List<MenuEntry>) {
        mItems.clear()
        mItems.addAll(entries)
        sortAndNotifyObservers()
    }

    private fun sortAndNotifyObservers() {
        Collections.sort(mItems, mMenuEntryComparator)
        setChanged()
        notifyObservers()
    }

    companion object {
        const val STATE_NOT_SIGNED_IN = 1
        const val STATE_SIGNED_IN_WAITING_FOR_LEAGUES = 2
        const val STATE_SIGNED_IN_HAS_NO_LEAGUES = 3
        const val STATE_SIGNED_IN_HAS_LEAGUES = 4
    }

    init {
        state = MyLeaguesState()
        mMenuEntryComparator = MyLeagueMenuEntryComparator(leagueKey, sportOrder)
    }
}
