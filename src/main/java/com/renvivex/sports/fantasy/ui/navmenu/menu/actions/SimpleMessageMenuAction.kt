/*
 * Menu action whose only data is a single mutable message text.
 */
package com.renvivex.sports.fantasy.ui.navmenu.menu.actions

import com.renvivex.sports.fantasy.ui.navmenu.menu.MenuEntry

class SimpleMessageMenuAction(
	var message: CharSequence
) : MenuEntry.MenuAction
