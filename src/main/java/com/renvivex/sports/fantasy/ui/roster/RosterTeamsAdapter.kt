/*
 * Shows fantasy teams as two-line radio rows in a RecyclerView. setItems marks the row whose index
 * matches the chosen team as selected and passes the list to ListAdapter. The diff callback
 * decides which rows to rebind. A tap on the row or on its radio button reports the bound position
 * through onSelected. The adapter never moves the selection itself, so the caller must call
 * setItems again with the new index for the check to move.
 */
package com.renvivex.sports.fantasy.ui.roster

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.renvivex.sports.fantasy.databinding.ViewRadioTwoLineItemBinding

class RosterTeamsAdapter(
    val onSelected: (index: Int) -> Unit
) : ListAdapter<RosterTeamsAdapter.TeamItemInfo, RecyclerView.ViewHolder>(matchDiffUtil) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val radioTwoLineItemBinding = ViewRadioTwoLineItemBinding.inflate(
            LayoutInflater
                .from(parent.context), parent, false
        )
        return RosterTeamsViewHolder(radioTwoLineItemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val teamItemInfo = getItem(position)
        // The cast holds because onCreateViewHolder only ever creates RosterTeamsViewHolder.
        bindRosterTeam(holder as RosterTeamsViewHolder, teamItemInfo, position)
    }

    private fun bindRosterTeam(
        holder: RosterTeamsViewHolder,
        item: TeamItemInfo,
        index: Int
    ) {
        holder.radioTwoLineItemBinding.run {
            radioButton.isChecked = item.selected
            title.text = item.item.teamName
            subtitle.text = item.item.owners
            // Both the radio button and the whole row report the same position, so a tap anywhere
            // on the row selects it.
            holder.radioTwoLineItemBinding.radioButton.setOnClickListener {
                onSelected(index)
            }
            holder.radioTwoLineItemBinding.root.setOnClickListener {
                onSelected(index)
            }
        }
    }

    fun setItems(items: List<RosterViewItem.RosterTeam>, selectedTeamIndex: Int) {
        // Only the row at selectedTeamIndex is selected; an index of -1 or past the end leaves
        // every row unselected.
        submitList(items.mapIndexed { index, rosterTeam ->
            TeamItemInfo(
                item = rosterTeam,
                selected = (index == selectedTeamIndex)
            )
        })
    }

    class RosterTeamsViewHolder(val radioTwoLineItemBinding: ViewRadioTwoLineItemBinding) :
        RecyclerView.ViewHolder(radioTwoLineItemBinding.root)

    data class TeamItemInfo(
        val item: RosterViewItem.RosterTeam,
        val selected: Boolean
    )
}

/**
 * Rows match when their team values are equal, and a matched row is rebound only when its selected
 * flag changes.
 */
private val matchDiffUtil = object : DiffUtil.ItemCallback<RosterTeamsAdapter.TeamItemInfo>() {
    override fun areItemsTheSame(
        oldItem: RosterTeamsAdapter.TeamItemInfo,
        newItem: RosterTeamsAdapter.TeamItemInfo,
    ): Boolean =
        oldItem.item == newItem.item

    override fun areContentsTheSame(
        oldItem: RosterTeamsAdapter.TeamItemInfo,
        newItem: RosterTeamsAdapter.TeamItemInfo,
    ): Boolean =
        oldItem.selected == newItem.selected
}
