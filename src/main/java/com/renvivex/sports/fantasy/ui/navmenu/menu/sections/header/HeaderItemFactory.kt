/*
 * Builds the nav-menu header entry: a HeaderSectionTitleEntry with the app logo at the start and a
 * settings icon at the end that opens SettingsActivity.
 */
package com.renvivex.sports.fantasy.ui.navmenu.menu.sections.header

import android.content.Context
import android.content.Intent

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.ui.navmenu.menu.SingleMenuEntry
import com.renvivex.sports.fantasy.ui.navmenu.menu.actions.MenuIntentAction
import com.renvivex.sports.fantasy.ui.navmenu.menu.icons.ResourceIcon
import com.renvivex.sports.fantasy.ui.settings.SettingsActivity

object HeaderItemFactory {

	fun headerCydeViaFantasyLogoWithSettings(ctx: Context): SingleMenuEntry {
		val entry = HeaderSectionTitleEntry()
		entry.startIcon = ResourceIcon(R.drawable.fantasy_logo_android_nav_menu)
		entry.endIcon = ResourceIcon(R.drawable.ov_settings)
		// The intent names the activity explicitly and is built with ctx, so a Context must be
		// passed in.
		entry.endIconAction =
			MenuIntentAction(Intent(ctx, SettingsActivity::class.java))
		return entry
	}
}
