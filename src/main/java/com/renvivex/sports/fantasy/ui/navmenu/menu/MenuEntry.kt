/*
 * Defines the data shared by every menu entry: an id, a title and subtitle, optional start and end
 * icons, and separate actions for the entry and for each icon.
 */
package com.renvivex.sports.fantasy.ui.navmenu.menu

/**
 * Class describing a menu entry.
 */
abstract class MenuEntry {

    interface MenuAction {
    }

    interface MenuIcon {
    }

    var id: Long = 0

    @JvmField
    var title: CharSequence? = null

    @JvmField
    var subtitle: CharSequence? = null

    @JvmField
    var startIcon: MenuIcon? = null
    @JvmField
    var endIcon: MenuIcon? = null

    @JvmField
    var action: MenuAction? = null

    @JvmField
    var startIconAction: MenuAction? = null
    @JvmField
    var endIconAction: MenuAction? = null
}
