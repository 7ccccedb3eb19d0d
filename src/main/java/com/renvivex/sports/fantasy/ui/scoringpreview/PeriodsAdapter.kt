/*
 * Shows schedule periods in an adapter view, such as a spinner, by writing each period's label
 * into the row's title TextView. updateData swaps the backing list, and getView and
 * getDropDownView share createView with different row layouts.
 */
package com.renvivex.sports.fantasy.ui.scoringpreview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.schedule.Period

class PeriodsAdapter(context: Context) : BaseAdapter() {
    var mPeriods = arrayListOf<Period>()
    var mLayoutInflater: LayoutInflater = LayoutInflater.from(context)

    fun updateData(periods: List<Period>?) {
        mPeriods.clear()
        // The list must be non-null because of the !!; the old items are dropped before the new
        // ones go in.
        mPeriods.addAll(periods!!)
        this.notifyDataSetChanged()
    }

    private fun createView(position: Int, convertView: View?, parent: ViewGroup, resource: Int): View {
        // A recycled row is reused when passed in; otherwise one is inflated unattached, and the
        // layout must contain a TextView with id title.
        val localConvertView = convertView ?: mLayoutInflater.inflate(resource, parent, false)

        val period = getItem(position)
        val titleTextView = localConvertView.findViewById<TextView>(R.id.title)!!
        titleTextView.text = period.label
        return localConvertView
    }

    override fun getItem(position: Int): Period = mPeriods[position]

    /**
     * Ids are just positions, so they change whenever updateData reorders the list.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getCount(): Int = mPeriods.size

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createView(position, convertView, parent, R.layout.dropdown_item_scoring_preview_period_selected)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createView(position, convertView, parent, R.layout.dropdown_item_scores_period)
    }
}
