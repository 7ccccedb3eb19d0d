/*
 * Open menu action holding one mutable event object of any type.
 */
package com.renvivex.sports.fantasy.ui.navmenu.menu.actions

import com.renvivex.sports.fantasy.ui.navmenu.menu.MenuEntry

open class EventBusAction(var event: Any) : MenuEntry.MenuAction
