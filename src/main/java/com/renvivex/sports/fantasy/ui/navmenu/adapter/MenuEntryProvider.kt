/*
 * Flattens a NavMenu into one position-indexed list of entries, with a parallel map from each
 * position to a view-type constant. Each update rebuilds both from scratch in a fixed section
 * order, then notifies its java.util.Observable observers; size, getItemType and getMenuEntry read
 * whatever the last update built.
 */
package com.renvivex.sports.fantasy.ui.navmenu.adapter

import android.util.SparseIntArray

import com.renvivex.sports.fantasy.ui.navmenu.menu.GroupedMenuEntry
import com.renvivex.sports.fantasy.ui.navmenu.menu.MenuEntry
import com.renvivex.sports.fantasy.ui.navmenu.menu.MenuSection
import com.renvivex.sports.fantasy.ui.navmenu.menu.NavMenu
import com.renvivex.sports.fantasy.ui.navmenu.menu.sections.header.HeaderSectionTitleEntry
import com.renvivex.sports.fantasy.ui.navmenu.menu.sections.leagues.LeagueGroupedEntry
import com.renvivex.sports.fantasy.ui.navmenu.menu.sections.leagues.LeagueSingleEntry

import java.util.Observable

class MenuEntryProvider : Observable() {
        // For each position in an adapter, keeps track of the type of the item in that position
        private val mMenuItemTypes = SparseIntArray()

        // Lookup just by adapter position, to find the menu item at that position
        private val mAllMenuItems = ArrayList<MenuEntry>()

        /**
         * Section order here is adapter order: header, my leagues, create-league, gambling
         * partner, dummy leagues, then sponsored sections in list order. A null section adds
         * nothing.
         */
        fun update(navMenu: NavMenu) {
            // Both structures are cleared together so positions from an earlier menu never linger.
            mAllMenuItems.clear()
            mMenuItemTypes.clear()

            addAllEntriesToEntryList(navMenu.headerSection)
            addAllEntriesToEntryList(navMenu.myLeagues)
            addAllEntriesToEntryList(navMenu.createLeagueSection)
            addAllEntriesToEntryList(navMenu.gamblingPartnerSection)
            addAllEntriesToEntryList(navMenu.dummyLeagues)

            val sponsoredSections = navMenu.getSponsoredSections()
            if (sponsoredSections != null) {
                var i = 0
                val size = sponsoredSections.size
                while (i < size) {
                    addAllEntriesToEntryList(sponsoredSections[i])
                    i++
                }
            }

            // notifyObservers does nothing unless setChanged is called first, so both calls are
            // needed for observers to hear of the rebuild.
            setChanged()
            notifyObservers()
        }

        private fun addAllEntriesToEntryList(section: MenuSection?) {
            if (section == null) return

            // Add the section title, if it exists
            val title = section.getTitle()
            if (title != null) {
                mAllMenuItems.add(title)
                val itemType: Int
                if (title is HeaderSectionTitleEntry) {
                    itemType = NavMenuViewTypeConstants.HEADER_TITLE_MENU_ENTRY
                } else {
                    itemType = NavMenuViewTypeConstants.TITLE_MENU_ENTRY
                }
                // Right after the add, size minus one is the new item's position. A title added to
                // an empty list lands at 0, and that section's two entries then take 1 and 2.
                mMenuItemTypes.put(mAllMenuItems.size - 1, itemType)
            }

            // Add all the entries in this section
            for (menuEntry in section.getMenuEntries()) {
                // Determine the entry type
                val itemType: Int
                // The first matching check decides the type, so the league classes are tested
                // before the general GroupedMenuEntry. Anything else falls back to
                // SINGLE_MENU_ENTRY.
                if (menuEntry is LeagueGroupedEntry) {
                    itemType = NavMenuViewTypeConstants.LEAGUE_GROUPED_ENTRY // This represents a grouped Entry.
                } else if (menuEntry is LeagueSingleEntry) {
                    itemType = NavMenuViewTypeConstants.LEAGUE_SINGLE_ENTRY // This represents a single entry.
                } else if (menuEntry is GroupedMenuEntry) {
                    itemType = NavMenuViewTypeConstants.GROUP_MENU_ENTRY
                } else {
                    itemType = NavMenuViewTypeConstants.SINGLE_MENU_ENTRY // default menu entry
                }

                mAllMenuItems.add(menuEntry)
                mMenuItemTypes.put(mAllMenuItems.size - 1, itemType)
            }
        }

        fun size(): Int = mAllMenuItems.size

        /**
         * SparseIntArray.get returns 0 for a position with no stored type, such as one past the
         * end.
         */
        fun getItemType(position: Int): Int = mMenuItemTypes.get(position)

        /**
         * Returns null rather than throwing for a position outside the list.
         */
        fun getMenuEntry(position: Int): MenuEntry? = mAllMenuItems.getOrNull(position)

    }
