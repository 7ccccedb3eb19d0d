/*
 * Menu icon with a mutable count, zero by default, exposed as a field.
 */
package com.renvivex.sports.fantasy.ui.navmenu.menu.icons

import com.renvivex.sports.fantasy.ui.navmenu.menu.MenuEntry

class NumberBadgeIcon : MenuEntry.MenuIcon {
	@JvmField
	var count: Int = 0
}
