/*
 * Shows matchups in an adapter view, such as a spinner, as "away @ home" titles. updateData
 * replaces the backing list and notifies the view. getView and getDropDownView then both go
 * through createView, differing only in the row layout they inflate for the closed and opened
 * states.
 */
package com.renvivex.sports.fantasy.ui.scoringpreview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.schedule.MatchUp

class MatchupsAdapter(context: Context) : BaseAdapter() {
    var mMatchups = arrayListOf<MatchUp>()
    var mLayoutInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * The list must be non-null because of the !!; notifying makes the attached view re-query
     * getCount and getView.
     */
    fun updateData(matchups: List<MatchUp>?) {
        mMatchups.clear()
        mMatchups.addAll(matchups!!)
        this.notifyDataSetChanged()
    }

    private fun createView(position: Int, convertView: View?, parent: ViewGroup, resource: Int): View {
        // A recycled row is reused when passed in; otherwise a new one is inflated unattached so
        // the parent can add it, and the layout must hold a TextView with id title.
        val localConvertView = convertView ?: mLayoutInflater.inflate(resource, parent, false)

        val matchup = getItem(position)
        val titleTextView = localConvertView.findViewById<TextView>(R.id.title)!!
        titleTextView.text = getMatchupTitle(matchup)
        return localConvertView
    }

    private fun getMatchupTitle(matchup: MatchUp?): String? {
        val awayTeamName = getAwayTeamName(matchup)
        val homeTeamName = getHomeTeamName(matchup)
        // For away "Lions" and home "Bears" this yields "Lions @ Bears"; if either name is null
        // the title is null and the TextView shows empty text.
        return if (awayTeamName != null && homeTeamName != null) {
            awayTeamName + " @ " + homeTeamName
        } else {
            null
        }
    }

    private fun getHomeTeamName(matchup: MatchUp?) = if (matchup?.home_team != null) {
        matchup.home_team!!.name
    } else {
        null
    }

    private fun getAwayTeamName(matchup: MatchUp?) = if (matchup?.away_team != null) {
        matchup.away_team!!.name
    } else {
        null
    }

    override fun getItem(position: Int): MatchUp = mMatchups[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getCount(): Int = mMatchups.size

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createView(position, convertView, parent, R.layout.dropdown_item_scoring_preview_period_selected)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createView(position, convertView, parent, R.layout.dropdown_item_scores_period)
    }
}
