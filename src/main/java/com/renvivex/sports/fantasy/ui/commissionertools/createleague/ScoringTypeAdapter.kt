/*
 * Supplies scoring-type choices to an adapter view, showing each SportsSeasonBody.Description by
 * its product_name. The list set by updateData backs getCount and getItem. getView and
 * getDropDownView both fill rows through createView, passing the closed layout and the drop-down
 * layout respectively.
 */
package com.renvivex.sports.fantasy.ui.commissionertools.createleague

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.commissionertools.SportsSeasonBody

class ScoringTypeAdapter(context: Context) : BaseAdapter() {

    var mTypes = ArrayList<SportsSeasonBody.Description>()
    var mLayoutInflater: LayoutInflater

    init {
        mLayoutInflater = LayoutInflater.from(context)
    }

    /**
     * Replaces the contents in place rather than keeping the caller's list; null input throws
     * through the !!, and observers are told to redraw only after the copy is done.
     */
    fun updateData(types: List<SportsSeasonBody.Description>?) {
        mTypes.clear()
        mTypes.addAll(types!!)
        notifyDataSetChanged()
    }

    /**
     * Reuses oldView when the adapter view passes one, then writes the item's product_name into
     * the title TextView if that view exists in the layout.
     */
    private fun createView(position: Int, oldView: View?, parent: ViewGroup, @LayoutRes resource: Int): View {
        val view = oldView ?: mLayoutInflater.inflate(resource, parent, false)
        val type = getItem(position)
        val textView = view.findViewById<TextView>(R.id.title)
        textView?.text = type.product_name
        return view
    }

    override fun getCount(): Int {
        return mTypes.size
    }

    override fun getItem(position: Int): SportsSeasonBody.Description {
        return mTypes[position]
    }

    /**
     * Ids are positions, not anything taken from the Description, so they change meaning whenever
     * the list is replaced.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, oldView: View?, parent: ViewGroup): View {
        return createView(position, oldView, parent, R.layout.dropdown_item_scoring_type_selected)
    }

    override fun getDropDownView(position: Int, oldView: View?, parent: ViewGroup): View {
        return createView(position, oldView, parent, R.layout.dropdown_item_scores_period)
    }
}
