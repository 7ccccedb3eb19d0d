package com.renvivex.sports.fantasy.ui.navmenu.menu.icons

import com.renvivex.sports.fantasy.ui.navmenu.menu.MenuEntry

/**
 * An icon loaded from a URL (MenuEntryViewBinder loads it with Glide).
 */
class UrlIcon(
	var url: String
) : MenuEntry.MenuIcon
