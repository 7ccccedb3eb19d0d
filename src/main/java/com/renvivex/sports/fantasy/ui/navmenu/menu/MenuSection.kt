/*
 * Holds a section's optional title entry and its ordered entries. Observers are notified after the
 * title is set, the list is replaced, an entry is appended, or a non-empty list is cleared.
 */
package com.renvivex.sports.fantasy.ui.navmenu.menu

import java.util.Observable

/**
 * Class representing a section of the Menu which contains Menu Entries.
 */
open class MenuSection : Observable() {
    @JvmField
    protected var mItems = ArrayList<MenuEntry>()

    protected var mTitle: MenuEntry? = null

    fun getTitle(): MenuEntry? {
        return mTitle
    }

    fun setTitle(title: MenuEntry?) {
        mTitle = title
        // setChanged must come first, because notifyObservers does nothing unless the changed flag
        // is set.
        setChanged()
        notifyObservers()
    }

    fun hasTitle(): Boolean {
        return mTitle != null
    }

    open fun getMenuEntries(): List<MenuEntry> {
        return mItems
    }

    open fun setMenuEntries(entries: List<MenuEntry>) {
        mItems.clear()
        mItems.addAll(entries)
        setChanged()
        notifyObservers()
    }

    open fun addMenuEntry(entry: MenuEntry) {
        mItems.add(entry)
        setChanged()
        notifyObservers()
    }

    fun clearMenuEntries() {
        // Clearing a list that is already empty returns without notifying observers.
        if (mItems.size < 1) {
            return
        }
        mItems.clear()
        setChanged()
        notifyObservers()
    }

    fun hasEntries(): Boolean {
        return mItems.size > 0
    }
}
