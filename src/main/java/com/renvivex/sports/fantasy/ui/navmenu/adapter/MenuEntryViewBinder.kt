/*
 * Fills a MenuEntryViewHolder from a MenuEntry and wires its clicks to a shared
 * MenuActionClickHandler. It first resets the holder, then shows only the views the entry has data
 * for. Because reset hides nearly everything, any view this code does not make visible stays
 * hidden, which keeps a recycled holder from showing a previous entry's state. Click lambdas read
 * mClickHandler when tapped, so a handler set after binding is still used, and a null handler
 * makes clicks do nothing.
 */
package com.renvivex.sports.fantasy.ui.navmenu.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.glide.GlideApp
import com.renvivex.sports.fantasy.ui.navmenu.menu.MenuEntry
import com.renvivex.sports.fantasy.ui.navmenu.menu.icons.NumberBadgeIcon
import com.renvivex.sports.fantasy.ui.navmenu.menu.icons.ProgressPillIcon
import com.renvivex.sports.fantasy.ui.navmenu.menu.icons.ResourceIcon
import com.renvivex.sports.fantasy.ui.navmenu.menu.icons.TextBadgeIcon
import com.renvivex.sports.fantasy.ui.navmenu.menu.icons.UrlIcon
import com.renvivex.sports.fantasy.widget.badge.NumericBadge
import com.renvivex.sports.fantasy.widget.progressmeter.ProgressMeterView

class MenuEntryViewBinder {
    var mClickHandler: MenuActionClickHandler? = null

    fun setClickHandler(clickHandler: MenuActionClickHandler?) {
        mClickHandler = clickHandler
    }

    fun bind(viewType: Int, menuEntry: MenuEntry, viewHolder: MenuEntryViewHolder) {
        // Clear out any remnant view state from a previous binding
        viewHolder.reset()

        this.doCommonBinding(menuEntry, viewHolder)

        // The viewType passed in, not the entry's class, decides whether the expand/collapse icon
        // shows.
        if (viewType == NavMenuViewTypeConstants.LEAGUE_GROUPED_ENTRY || viewType == NavMenuViewTypeConstants.GROUP_MENU_ENTRY) {
            // Grouped menu items show the expand and collapse icon.
            viewHolder.setVisibilitySafely(viewHolder.collapseIcon, View.VISIBLE)
        }
    }

    /**
     * Binds portions of the view that are common to sub and top level entries
     */
    private fun doCommonBinding(menuEntry: MenuEntry, viewHolder: MenuEntryViewHolder) {
        // Bind any supported icons they are supposed to be used in this View.
        bindIconsAndIconActions(menuEntry, viewHolder)

        // The row listener is set even when action is null; MenuActionClickHandler's onClick then
        // matches no branch, so the click does nothing.
        val action: MenuEntry.MenuAction? = menuEntry.action
        val itemView: View? = viewHolder.itemView
        bindActionOnEntry(action, itemView!!)
        doTitleBinding(menuEntry, viewHolder)
        // The title, when present, doubles as the row's accessibility description.
        addContentDescription(viewHolder.itemView, menuEntry.title)
    }

    private fun addContentDescription(view: View?, desc: CharSequence?) {
        if (view != null && desc != null) {
            view.contentDescription = desc
        }
    }

    private fun doTitleBinding(menuEntry: MenuEntry, viewHolder: MenuEntryViewHolder) {
        val entryTitle = menuEntry.title
        val title = viewHolder.title

        // Title and subtitle are shown only when both the view and the text exist; otherwise they
        // keep the GONE state set by reset.
        if (title != null && entryTitle != null) {
            title.text = entryTitle
            title.visibility = android.view.View.VISIBLE
        }

        val entrySubtitle = menuEntry.subtitle
        val subtitle = viewHolder.subtitle

        if (subtitle != null && entrySubtitle != null) {
            subtitle.text = entrySubtitle
            subtitle.visibility = android.view.View.VISIBLE
        }
    }

    private fun bindIconsAndIconActions(menuEntry: MenuEntry, viewHolder: MenuEntryViewHolder) {
        val startIcon: MenuEntry.MenuIcon? = menuEntry.startIcon
        if (startIcon != null) {
            bindIconToImageView(startIcon, viewHolder.startIcon)
            bindActionOnImageView(menuEntry.startIconAction, viewHolder.startIcon)
        }

        val endIcon: MenuEntry.MenuIcon? = menuEntry.endIcon
        if (endIcon != null) {
            // Badge, text and progress end icons go to their own widgets and get no click action.
            // Only other icon kinds use the end ImageView and endIconAction.
            when (endIcon) {
                is NumberBadgeIcon -> {
                    bindIconToNumericBadge(endIcon, viewHolder.badge)
                }
                is TextBadgeIcon -> {
                    bindIconToTextLabel(endIcon, viewHolder.indicator)
                }
                is ProgressPillIcon -> {
                    bindIconToProgressPill(endIcon, viewHolder.progressMeter)
                }
                else -> {
                    bindIconToImageView(endIcon!!, viewHolder.endIcon)
                    bindActionOnImageView(menuEntry.endIconAction, viewHolder.endIcon)
                }
            }
        }
    }

    private fun bindIconToImageView(icon: MenuEntry.MenuIcon, imageView: ImageView?) {
        if (imageView == null) return

        imageView.visibility = android.view.View.VISIBLE

        // Clearing Glide first cancels any URL load still pending on a recycled ImageView, which
        // would otherwise replace the resource image when it finished.
        if (icon is ResourceIcon) {
            GlideApp.with(imageView.context).clear(imageView)
            imageView.setImageResource(icon.resourceId)
        }

        if (icon is UrlIcon) {
            // The placeholder shows until the URL image arrives.
            GlideApp.with(imageView.context)
                    .load(icon.url)
                    .placeholder(R.drawable.more_apps_by_us_placeholder_icon)
                    .into(imageView)
        }
    }

    private fun bindIconToNumericBadge(icon: NumberBadgeIcon, badge: NumericBadge?) {
        if (badge == null) return

        badge.visibility = android.view.View.VISIBLE
        badge.setValue(icon.count)
    }
     private fun bindIconToTextLabel(icon: TextBadgeIcon, view: TextView?) {
        if (view == null) return

        view.visibility = android.view.View.VISIBLE
        view.text = icon.message
    }

    private fun bindIconToProgressPill(icon: ProgressPillIcon, view: ProgressMeterView?) {
        if (view == null) {
            return
        }
        // A finished pill is hidden, including 0 of 0. Otherwise, for example with totalSteps 5
        // and completedSteps 2, five segments are drawn with colors reset and segments 0 and 1
        // painted white.
        if (icon.totalSteps != icon.completedSteps) {
            view.visibility = View.VISIBLE
            view.setNumSegments(icon.totalSteps)
            view.resetSegmentColors()

            // The range is empty when completedSteps is 0, so no segment is painted.
            for (i in 0..icon.completedSteps - 1) {
                view.setColorForSegment(i, Color.WHITE)
            }
        } else {
            view.visibility = View.GONE
        }
    }

    private fun bindActionOnImageView(action: MenuEntry.MenuAction?, imageView: ImageView?) {
        if (imageView == null) return

        // With no action the icon is made non-clickable, so taps on it fall through to the row's
        // own listener.
        if (action == null) {
            imageView.setOnClickListener(null)
            imageView.isClickable = false
            return
        }

        imageView.isClickable = false

        imageView.setOnClickListener { view ->
            mClickHandler?.onClick(action, view)
        }
    }

    private fun bindActionOnEntry(action: MenuEntry.MenuAction?, v: View) {
        v.setOnClickListener { view ->
            mClickHandler?.onClick(action, view)
        }
    }

}
