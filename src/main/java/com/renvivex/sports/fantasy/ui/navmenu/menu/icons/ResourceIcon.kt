/*
 * Menu icon referring to a drawable through its mutable Android resource id.
 */
package com.renvivex.sports.fantasy.ui.navmenu.menu.icons

import com.renvivex.sports.fantasy.ui.navmenu.menu.MenuEntry

class ResourceIcon(
	var resourceId: Int
) :  MenuEntry.MenuIcon
