/*
 * Keeps an ordered, mutable list of child entries under one menu entry, filled by appending and
 * cleared in place.
 */
package com.renvivex.sports.fantasy.ui.navmenu.menu

/**
 * {@link MenuEntry} subclass which is comprised of a list of children.
 */
open class GroupedMenuEntry : MenuEntry() {

    protected var mItems = ArrayList<SingleMenuEntry?>()

    fun addEntry(entry: SingleMenuEntry?) {
        mItems.add(entry)
    }

    fun addEntries(entries: Collection<SingleMenuEntry?>?) {
        mItems.addAll(entries!!)
    }

    fun clearEntries() {
        mItems.clear()
    }

    fun entryCount(): Int {
        return mItems.size
    }

    /**
     * An index outside the list yields null rather than throwing.
     */
    fun getEntry(index: Int): MenuEntry? {
        return mItems.getOrNull(index)
    }

}
