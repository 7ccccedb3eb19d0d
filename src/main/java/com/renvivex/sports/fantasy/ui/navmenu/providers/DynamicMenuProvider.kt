/*
 * Supplies the navigation menu's dynamic menu, possibly null, and refreshes it.
 */
package com.renvivex.sports.fantasy.ui.navmenu.providers

import com.renvivex.sports.fantasy.data.menu.DynamicMenu

interface DynamicMenuProvider {
    fun getDynamicMenu(): DynamicMenu?
    fun refreshDynamicMenu()
}
