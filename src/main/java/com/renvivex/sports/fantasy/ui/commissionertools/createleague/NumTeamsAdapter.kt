/*
 * Supplies team-count choices to an adapter view, showing each number as text. updateData fills
 * the adapter's own list, getCount and getItem read from it, and both getView and getDropDownView
 * build rows through createView. The two differ only in which layout they inflate.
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

class NumTeamsAdapter(context: Context) : BaseAdapter() {

    var mNumTeams = ArrayList<Int>()
    var mLayoutInflater: LayoutInflater

    init {
        mLayoutInflater = LayoutInflater.from(context)
    }

    /**
     * Clears and then copies the list, so changes the caller makes to its list later are not seen
     * here; a null argument throws through the !!, while an empty list leaves getCount at 0.
     */
    fun updateData(numTeams: List<Int>?) {
        mNumTeams.clear()
        mNumTeams.addAll(numTeams!!)
        notifyDataSetChanged()
    }

    private fun createView(position: Int, oldView: View?, parent: ViewGroup, @LayoutRes resource: Int): View {
        // A recycled row is only refilled, not inflated again; the safe call on the title leaves
        // text unset if the layout has no R.id.title.
        val view = oldView ?: mLayoutInflater.inflate(resource, parent, false)
        val numTeams = getItem(position)
        val textView = view.findViewById<TextView>(R.id.title)
        textView?.text = numTeams.toString()
        return view
    }

    override fun getCount(): Int {
        return mNumTeams.size
    }

    override fun getItem(position: Int): Int {
        return mNumTeams[position]
    }

    override fun getItemId(position: Int): Long {
        // The id is just the position, so after updateData the same id can name a different team
        // count.
        return position.toLong()
    }

    override fun getView(position: Int, oldView: View?, parent: ViewGroup): View {
        return createView(position, oldView, parent, R.layout.dropdown_item_scoring_type_selected)
    }

    override fun getDropDownView(position: Int, oldView: View?, parent: ViewGroup): View {
        return createView(position, oldView, parent, R.layout.dropdown_item_scores_period)
    }
}
