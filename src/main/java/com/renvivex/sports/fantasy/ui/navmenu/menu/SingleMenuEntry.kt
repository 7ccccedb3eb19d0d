package com.renvivex.sports.fantasy.ui.navmenu.menu

/**
 * {@link MenuEntry} subclass representing a single, non-nested Menu Entry.
 */
open class SingleMenuEntry : MenuEntry {

    /**
     * Title and action stay null.
     */
    constructor()

    constructor(title: CharSequence?, action: MenuEntry.MenuAction?) {
        this.title = title
        this.action = action
    }

    /**
     * Action stays null, so selecting this entry has no action.
     */
    constructor(title: CharSequence?) {
        this.title = title
    }

}
