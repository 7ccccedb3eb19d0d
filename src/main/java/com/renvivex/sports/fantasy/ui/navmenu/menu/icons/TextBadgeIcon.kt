/*
 * Menu icon whose only data is a mutable text message.
 */
package com.renvivex.sports.fantasy.ui.navmenu.menu.icons

import com.renvivex.sports.fantasy.ui.navmenu.menu.MenuEntry

class TextBadgeIcon(
	var message: CharSequence
) : MenuEntry.MenuIcon
