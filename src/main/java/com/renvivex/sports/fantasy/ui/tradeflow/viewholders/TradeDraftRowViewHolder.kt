/*
 * Binds one draft pick row in the trade flow and styles it by the holder's fixed trade step and
 * the item's selection. In the two pick steps, a selected row shows a filled icon on a positive or
 * negative tinted background, while an unselected row shows a tinted stroked icon on the plain
 * surface, and taps go to onDraftItemSelected. In review, this code sets no styling and no click
 * handler. In every step, the shared draft cell is filled with the year and subtitle, and its
 * pick-specific extras are switched off.
 */
package com.renvivex.sports.fantasy.ui.tradeflow.viewholders

import android.content.res.ColorStateList
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ListItemTradeDraftRowBinding
import com.renvivex.sports.fantasy.ui.tradeflow.TradeAdapterCallbacks
import com.renvivex.sports.fantasy.ui.tradeflow.TradeStep
import com.renvivex.sports.fantasy.ui.tradeflow.TradeViewItem
import com.renvivex.sports.fantasy.util.FantasyViewUtils

class TradeDraftRowViewHolder(val binding: ListItemTradeDraftRowBinding, val callbacks: TradeAdapterCallbacks, val tradeStep: TradeStep) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: TradeViewItem.TradeDraftItem) {

        when (tradeStep) {
            TradeStep.TRADE_FOR -> {
                if (item.isSelected) {
                    binding.tradeIcon.setImageResource(R.drawable.trade_for_fill)
                    // Clearing the tint lets the filled drawable keep its own colors, since a
                    // recycled holder may still carry the tint set by the unselected branch.
                    binding.tradeIcon.imageTintList = null
                    binding.root.setBackgroundColor(FantasyViewUtils.getThemeColor(binding.root.context, R.attr.tableBodyBackgroundPositive))
                } else {
                    val iconTintColor = FantasyViewUtils.getThemeColor(binding.root.context, R.attr.graphicPositive)
                    binding.tradeIcon.setImageResource(R.drawable.trade_for_stroke)
                    binding.tradeIcon.imageTintList = ColorStateList.valueOf(iconTintColor)
                    binding.root.setBackgroundColor(FantasyViewUtils.getThemeColor(binding.root.context, R.attr.surfacePrimary))
                }
            }
            TradeStep.TRADE_AWAY -> {
                if (item.isSelected) {
                    binding.tradeIcon.setImageResource(R.drawable.trade_away_fill)
                    binding.tradeIcon.imageTintList = null
                    binding.root.setBackgroundColor(FantasyViewUtils.getThemeColor(binding.root.context, R.attr.tableBodyBackgroundNegative))
                } else {
                    val iconTintColor = FantasyViewUtils.getThemeColor(binding.root.context, R.attr.graphicNegative)
                    binding.tradeIcon.setImageResource(R.drawable.trade_away_stroke)
                    binding.tradeIcon.imageTintList = ColorStateList.valueOf(iconTintColor)
                    binding.root.setBackgroundColor(FantasyViewUtils.getThemeColor(binding.root.context, R.attr.surfacePrimary))
                }
            }
            // Review leaves the icon, the background and any click listener as the layout or an
            // earlier bind left them.
            TradeStep.REVIEW_TRADE -> {
            }
        }
        // The listener captures this bind's item, so each rebind replaces it with one for the new
        // item.
        if (tradeStep == TradeStep.TRADE_FOR || tradeStep == TradeStep.TRADE_AWAY)
            binding.root.setOnClickListener { callbacks.onDraftItemSelected(item) }

        // The generic draft cell shows the pick year in its name slot and the subtitle in its
        // position slot.
        binding.draftCell.playerName = item.year
        binding.draftCell.position = item.subtitle
        binding.draftCell.isAutoPick = false
        binding.draftCell.showKeeper = false
        // Auto-pick, keeper and logo are reset on every bind, so state from a recycled cell never
        // carries over.
        binding.draftCell.teamLogoUrl = null
        binding.draftCell.hideTeamLogo()
    }
}
