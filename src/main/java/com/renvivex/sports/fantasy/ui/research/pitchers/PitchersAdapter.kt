/*
 * Renders pitcher rows in a RecyclerView from a list of PitcherViewData submitted to this
 * ListAdapter, which uses pitcherDiffUtil to work out which rows changed. Creating a holder
 * inflates the row layout and sets the player cell's start padding by league type. Binding fills
 * the player cell through bindWithDataTablePlayer, then fills the data cell and the left and right
 * stat pairs, and sets a background that marks the user's own players. The constructor values are
 * shared by every row.
 */
package com.renvivex.sports.fantasy.ui.research.pitchers

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.datatable.FantasyTeamStatus
import com.renvivex.sports.fantasy.data.datatable.IconAlerts
import com.renvivex.sports.fantasy.data.datatable.IconStates
import com.renvivex.sports.fantasy.databinding.ListItemPitcherCellBinding
import com.renvivex.sports.fantasy.ui.datatable.StructuredDataTableClickListener
import com.renvivex.sports.fantasy.ui.research.pitchers.probable.PitcherViewData
import com.renvivex.sports.fantasy.util.FantasyViewUtils
import com.renvivex.sports.fantasy.view.bindWithDataTablePlayer

/**
 * sport, iconStates, iconAlerts and dataTableClickListener are passed unchanged into each player
 * cell, while isDummyLeague only affects padding when a holder is created.
 */
class PitchersAdapter(
    val sport: String?,
    val iconStates: IconStates?,
    val iconAlerts: IconAlerts?,
    val isDummyLeague: Boolean,
    val dataTableClickListener: StructuredDataTableClickListener
) : ListAdapter<PitcherViewData, PitchersAdapter.PitcherViewHolder>(pitcherDiffUtil) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PitcherViewHolder {
        val binding: ListItemPitcherCellBinding =
            ListItemPitcherCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // Padding is set once per holder, not on each bind, which works only because isDummyLeague
        // is fixed for the adapter's life. The dp value is converted to pixels for the current
        // display, and the other three sides keep their layout values.
        val playerCellPaddingStart = if (isDummyLeague) 16.0F else 8.0F
        with(binding.playerCell) {
            setPadding(
                FantasyViewUtils.convertDpToPx(parent.context, playerCellPaddingStart),
                paddingTop,
                paddingRight,
                paddingBottom
            )
        }

        return PitcherViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PitcherViewHolder, position: Int) {
        val pitcher = getItem(position)
        bindPlayerCell(holder, pitcher)

        with(holder.binding) {
            dataCell.apply {
                showBackground = true
                showLabel = true
                label = pitcher.dataCellTitle
                value = pitcher.dataCellValue
            }

            leftLabel.text = pitcher.leftStatTitle
            leftValue.text = pitcher.leftStatValue

            rightLabel.text = pitcher.rightStatTitle
            rightValue.text = pitcher.rightStatValue

            // Both branches set a color on every bind, so a recycled row that last showed one of
            // the user's players does not keep the active background.
            val bgColor = if (pitcher.player.fantasyTeamStatus is FantasyTeamStatus.OnUsersTeam) {
                R.attr.tableBodyBackgroundActive
            } else {
                R.attr.surfacePrimary
            }
            root.setBackgroundColor(
                FantasyViewUtils.getThemeColor(
                    root.context,
                    bgColor
                )
            )
        }
    }

    private fun bindPlayerCell(holder: PitcherViewHolder, pitcher: PitcherViewData) {
        with(holder.binding.playerCell) {
            bindWithDataTablePlayer(
                pitcher.player,
                pitcher.playerDisplayOptions,
                sport,
                dataTableClickListener,
                iconStates,
                iconAlerts
            )
            schedule = pitcher.nextGameInfo
        }
    }

    class PitcherViewHolder(val binding: ListItemPitcherCellBinding) :
        RecyclerView.ViewHolder(binding.root)
}

/**
 * Rows are the same pitcher when the player id matches, and unchanged when every field matches.
 */
private val pitcherDiffUtil = object : DiffUtil.ItemCallback<PitcherViewData>() {
    // Matching on player id lets DiffUtil treat an updated stat line as a change to the same row
    // rather than as a removal plus an insert.
    override fun areItemsTheSame(oldItem: PitcherViewData, newItem: PitcherViewData): Boolean =
        oldItem.player.id == newItem.player.id

    override fun areContentsTheSame(oldItem: PitcherViewData, newItem: PitcherViewData): Boolean =
        oldItem == newItem
}
