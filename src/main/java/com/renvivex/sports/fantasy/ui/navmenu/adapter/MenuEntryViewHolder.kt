package com.renvivex.sports.fantasy.ui.navmenu.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.widget.badge.NumericBadge
import com.renvivex.sports.fantasy.widget.progressmeter.ProgressMeterView
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder

/**
 * Where the data from a [MenuEntry] gets bound to the [RecyclerView].
 *
 * Contains optional params because a view is not guaranteed to have all these views.
 */
class MenuEntryViewHolder(v: View) : AbstractExpandableItemViewHolder(v) {
    /**
     * Each lookup is null when v is null or the layout lacks that id. Every use must allow for
     * null.
     */
    var startIcon: ImageView? = v?.findViewById(R.id.nav_menu_start_icon)
    var endIcon: ImageView? = v?.findViewById(R.id.nav_menu_end_icon)
    var title: TextView? = v?.findViewById(R.id.nav_menu_item_title)
    var subtitle: TextView? = v?.findViewById(R.id.nav_menu_item_sub_title)
    var indicator: TextView? = v?.findViewById(R.id.nav_menu_indicator)
    var badge: NumericBadge? = v?.findViewById(R.id.nav_menu_badge)
    var collapseIcon: ImageView? = v?.findViewById(R.id.nav_menu_icon_expand_collapse)
    var progressMeter: ProgressMeterView? = v?.findViewById(R.id.nav_menu_progress_meter)
    var divider: View? =  v?.findViewById(R.id.nav_menu_divider)

    /**
     * Reset any information (visibility, icon, etc) that might still be present.
     */
    fun reset() {
        // startIcon is made INVISIBLE rather than GONE, so it keeps its space. All other views
        // collapse until the binder shows them.
        this.setVisibilitySafely(startIcon, View.INVISIBLE)
        this.setVisibilitySafely(endIcon, View.GONE)
        this.setVisibilitySafely(title, View.GONE)
        this.setVisibilitySafely(subtitle, View.GONE)
        this.setVisibilitySafely(indicator, View.GONE)
        this.setVisibilitySafely(badge, View.GONE)
        this.setVisibilitySafely(collapseIcon, View.GONE)
        this.setVisibilitySafely(progressMeter, View.GONE)
        this.setVisibilitySafely(divider, View.GONE)
    }

    /**
     * Sets the visibility of the given view to the given value. No-op if the view param is null.
     */
    fun setVisibilitySafely(view: View?, visibility: Int) {
        if (view != null) {
            view.visibility = visibility
        }
    }
}
