/*
 * Menu icon holding completed and total step counts as fields, both starting at zero.
 */
package com.renvivex.sports.fantasy.ui.navmenu.menu.icons

import com.renvivex.sports.fantasy.ui.navmenu.menu.MenuEntry

class ProgressPillIcon : MenuEntry.MenuIcon {
	@JvmField
	var completedSteps: Int = 0
    @JvmField
    var totalSteps: Int = 0
}
