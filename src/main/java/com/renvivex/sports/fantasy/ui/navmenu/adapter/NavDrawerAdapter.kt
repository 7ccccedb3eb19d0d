/*
 * Feeds navigation-drawer menu entries into an expandable RecyclerView. Each entry from
 * MenuEntryProvider becomes a group, and grouped entries (GROUP_MENU_ENTRY, LEAGUE_GROUPED_ENTRY)
 * expose their sub-entries as children. View types come from the provider; they pick the layout to
 * inflate and are handed to MenuEntryViewBinder, which fills the holder and takes the optional
 * click handler. The expandable item manager supplies the expanded state, and any Observable
 * notification rebinds the whole list.
 */
package com.renvivex.sports.fantasy.ui.navmenu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.ui.navmenu.menu.GroupedMenuEntry
import com.renvivex.sports.fantasy.ui.navmenu.menu.sections.leagues.LeagueSingleEntry
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter

import java.util.Observable
import java.util.Observer

class NavDrawerAdapter(
    expandableItemManager: RecyclerViewExpandableItemManager,
    menuEntryProvider: MenuEntryProvider,
    menuActionClickHandler: MenuActionClickHandler?
) : AbstractExpandableItemAdapter<RecyclerView.ViewHolder, RecyclerView.ViewHolder>(), Observer {
    private val mExpandableItemManager: RecyclerViewExpandableItemManager
    /**
     * Starts as an empty provider, but the init block at the end of the class runs after this
     * initializer and replaces it with the constructor argument.
     */
    private var mMenuEntryProvider: MenuEntryProvider = MenuEntryProvider()
    private val mViewBinder: MenuEntryViewBinder

    @Deprecated("Deprecated in Java")
    override fun update(
        o: Observable,
        arg: Any
    ) {
        // Rebinds everything rather than computing which rows changed, so the arguments are
        // ignored.
        notifyDataSetChanged()
    }

    override fun getChildCount(groupPosition: Int): Int {
        // Only the two grouped types have children; titles, headers and single entries report 0,
        // so they never show child rows.
        when (mMenuEntryProvider.getItemType(groupPosition)) {
            NavMenuViewTypeConstants.GROUP_MENU_ENTRY, NavMenuViewTypeConstants.LEAGUE_GROUPED_ENTRY -> {
                val groupedEntry = mMenuEntryProvider.getMenuEntry(groupPosition) as GroupedMenuEntry
                return groupedEntry.entryCount()
            }
        }
        return 0
    }

    override fun getGroupCount(): Int {
        return mMenuEntryProvider.size()
    }

    override fun getGroupItemViewType(groupPosition: Int): Int {
        return mMenuEntryProvider.getItemType(groupPosition)
    }

    override fun getChildItemViewType(
        groupPosition: Int,
        childPosition: Int
    ): Int {
        val menuEntry = mMenuEntryProvider.getMenuEntry(groupPosition)
        // Children of a group that are LeagueSingleEntry get the league row type; every other
        // child gets SINGLE_MENU_ENTRY.
        return if (menuEntry is GroupedMenuEntry && menuEntry.getEntry(childPosition) is LeagueSingleEntry) {
            NavMenuViewTypeConstants.LEAGUE_SINGLE_ENTRY
        } else {
            NavMenuViewTypeConstants.SINGLE_MENU_ENTRY
        }
    }

    override fun onCreateChildViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view =
            inflater.inflate(R.layout.list_item_nav_menu_child_item, parent, false)
        // All children share one layout; the view type only changes how MenuEntryViewBinder fills
        // it.
        return MenuEntryViewHolder(view)
    }

    override fun onCreateGroupViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // GROUP_MENU_ENTRY and any unlisted type fall through to this default group layout.
        var layoutResource = R.layout.list_item_nav_menu_group_item
        when (viewType) {
            NavMenuViewTypeConstants.LEAGUE_GROUPED_ENTRY -> layoutResource =
                R.layout.list_item_nav_menu_group_item
            NavMenuViewTypeConstants.TITLE_MENU_ENTRY -> layoutResource =
                R.layout.list_item_nav_menu_section_title
            NavMenuViewTypeConstants.HEADER_TITLE_MENU_ENTRY -> layoutResource =
                R.layout.list_item_nav_menu_header
        }
        val view = inflater.inflate(layoutResource, parent, false)
        return MenuEntryViewHolder(view)
    }

    override fun onBindChildViewHolder(
        holder: RecyclerView.ViewHolder,
        groupPosition: Int,
        childPosition: Int,
        viewType: Int
    ) {
        val group = mMenuEntryProvider.getMenuEntry(groupPosition) as GroupedMenuEntry
        val menuEntry = group.getEntry(childPosition)!!
        val viewHolder = holder as MenuEntryViewHolder
        mViewBinder.bind(viewType, menuEntry, viewHolder)
        // For a group with 3 entries this is 2, so only the child at position 2 gets the divider.
        val lastChildPosition = getChildCount(groupPosition) - 1
        if (lastChildPosition == childPosition) {
            // last child of the group shows the divider
            viewHolder.setVisibilitySafely(viewHolder.divider, View.VISIBLE)
        }
    }

    override fun onBindGroupViewHolder(
        holder: RecyclerView.ViewHolder,
        groupPosition: Int,
        viewType: Int
    ) {
        // mark expanded groups as selected
        holder.itemView.isSelected = mExpandableItemManager.isGroupExpanded(groupPosition)
        // The !! throws if the provider has no entry at this position.
        val menuEntry = mMenuEntryProvider.getMenuEntry(groupPosition)!!
        val viewHolder = holder as MenuEntryViewHolder
        mViewBinder.bind(viewType, menuEntry, viewHolder)
    }

    override fun onCheckCanExpandOrCollapseGroup(
        holder: RecyclerView.ViewHolder,
        groupPosition: Int,
        x: Int,
        y: Int,
        expand: Boolean
    ): Boolean {
        val viewType = getGroupItemViewType(groupPosition)
        // Returning false for titles, headers and single entries keeps taps on them from expanding
        // or collapsing anything.
        return viewType == NavMenuViewTypeConstants.GROUP_MENU_ENTRY || viewType == NavMenuViewTypeConstants.LEAGUE_GROUPED_ENTRY
    }

    override fun getChildId(
        groupPosition: Int,
        childPosition: Int
    ): Long {
        return (groupPosition + childPosition).toLong()
    }

    override fun getGroupId(groupPosition: Int): Long {
        // Worked example: group 3 gets id 1003.
        return (groupPosition + GROUP_ID_OFFSET).toLong()
    }

    companion object {
        private const val GROUP_ID_OFFSET = 1000
    }

    init {
        // Called in the constructor, before RecyclerView can register an observer; setting stable
        // ids after that throws.
        setHasStableIds(true)
        mViewBinder = MenuEntryViewBinder()
        mExpandableItemManager = expandableItemManager
        mMenuEntryProvider = menuEntryProvider
        // The handler may be null; it is passed on as is.
        mViewBinder.setClickHandler(menuActionClickHandler)
    }
}
