/*
 * Menu action that only holds a mutable title and message.
 */
package com.renvivex.sports.fantasy.ui.navmenu.menu.actions

import com.renvivex.sports.fantasy.ui.navmenu.menu.MenuEntry

class DialogMessageMenuAction(
    var title: CharSequence,
    var message: CharSequence
) : MenuEntry.MenuAction
