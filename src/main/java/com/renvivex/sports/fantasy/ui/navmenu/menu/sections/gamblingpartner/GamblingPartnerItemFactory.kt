/*
 * Builds the nav-menu odds entry for a gambling partner. It returns an empty list when the
 * partner's legal-state flag is not true or there is no "nav_menu" link. Otherwise it returns one
 * entry with an odds icon. A click on that entry delivers a GamblingPartnerLinkClickedEvent that
 * carries the link and a fixed module name and location.
 */
package com.renvivex.sports.fantasy.ui.navmenu.menu.sections.gamblingpartner

import android.content.Context

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.gamblingpartner.GamblingPartner
import com.renvivex.sports.fantasy.event.GamblingPartnerLinkClickedEvent
import com.renvivex.sports.fantasy.ui.navmenu.menu.MenuEntry
import com.renvivex.sports.fantasy.ui.navmenu.menu.SingleMenuEntry
import com.renvivex.sports.fantasy.ui.navmenu.menu.actions.EventBusAction
import com.renvivex.sports.fantasy.ui.navmenu.menu.icons.ResourceIcon
import com.renvivex.sports.fantasy.util.FantasyDataUtils

object GamblingPartnerItemFactory {

	fun gamblingPartnerEntries(
		context: Context,
		partner: GamblingPartner
	): List<MenuEntry> {
		val entries = mutableListOf<MenuEntry>()

		// Unless parseBoolean reads the flag as true, the list comes back empty.
		if (!FantasyDataUtils.parseBoolean(partner.is_user_in_legal_state)) {
			return entries
		}

		val gamblingLink = partner.getLink("nav_menu")
		if (gamblingLink != null) {
			val eventBusAction = EventBusAction(
				GamblingPartnerLinkClickedEvent(
					url = gamblingLink,
					moduleName = "hamburger",
					moduleLocation = "main-menu"
				)
			)
			val entry = SingleMenuEntry(
				context.getString(R.string.odds_nav_menu),
				eventBusAction
			)
			entry.startIcon = ResourceIcon(R.drawable.odds_icon_white_24x24)
			entries.add(entry)
		}

		return entries
	}
}
