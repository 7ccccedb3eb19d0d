/*
 * Turns a DynamicMenu into menu content: featured items become a flat entry list, and each group
 * becomes a titled MenuSection. Every item passes through buildMenuEntry, which copies the title
 * and description. It adds a URL icon when an image URL is present and attaches a view intent
 * chosen by the item type.
 */
package com.renvivex.sports.fantasy.ui.navmenu.menu.sections.dynamic

import android.content.Intent
import android.net.Uri

import com.renvivex.sports.fantasy.data.menu.DynamicMenu
import com.renvivex.sports.fantasy.ui.navmenu.menu.MenuEntry
import com.renvivex.sports.fantasy.ui.navmenu.menu.MenuSection
import com.renvivex.sports.fantasy.ui.navmenu.menu.SingleMenuEntry
import com.renvivex.sports.fantasy.ui.navmenu.menu.actions.MenuIntentAction
import com.renvivex.sports.fantasy.ui.navmenu.menu.icons.UrlIcon

object DynamicItemFactory {

  fun featuredEntries(menu: DynamicMenu): List<MenuEntry> =
    buildMenuEntries(menu.featured)

  fun sponsoredEntries(menu: DynamicMenu): List<MenuSection> {
    val entries = mutableListOf<MenuSection>()

    // Each group is destructured into its title and items, giving one section per group in group
    // order.
    menu.groups.forEach { (title, items) ->
      val menuSection = MenuSection()
      menuSection.setTitle(SingleMenuEntry(title))
      menuSection.setMenuEntries(buildMenuEntries(items))
      entries.add(menuSection)
    }

    return entries
  }

  private fun buildMenuEntries(items: List<DynamicMenu.Item>): List<MenuEntry> {
    val entries = mutableListOf<MenuEntry>()

    items.forEach {
      entries.add(buildMenuEntry(it))
    }

    return entries
  }

  private fun buildMenuEntry(item: DynamicMenu.Item): MenuEntry {

    val title = item.title
    val entry = SingleMenuEntry(title, null)
    entry.subtitle = item.description

    if (!item.imageUrl.isNullOrEmpty()) {
      entry.startIcon = UrlIcon(item.imageUrl!!)
    }

    if (item.type == "app" && !item.id.isNullOrEmpty()) {
      val uri = Uri.parse("market://details?id=" + item.id)
      val intent = Intent(Intent.ACTION_VIEW, uri)
      entry.action = MenuIntentAction(intent)
    }

    // For "web", the id is used as the whole URI. Any other type, or a null or empty id, attaches
    // no intent action.
    if (item.type == "web" && !item.id.isNullOrEmpty()) {
      val uri = Uri.parse(item.id)
      val intent = Intent(Intent.ACTION_VIEW, uri)
      entry.action = MenuIntentAction(intent)
    }

    return entry
  }
}
