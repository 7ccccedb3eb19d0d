/*
 * Subclass of SingleMenuEntry that adds no members; only its distinct type differs.
 */
package com.renvivex.sports.fantasy.ui.navmenu.menu.sections.header

import com.renvivex.sports.fantasy.ui.navmenu.menu.SingleMenuEntry

class HeaderSectionTitleEntry : SingleMenuEntry()
