/*
 * Renders one player row with a name, team logo, roster-status badge and free-agent indicator,
 * each driven by a property whose setter updates the inflated views right away. The visibility
 * flags are set on their own, except that assigning rosterStatus also sets showRosterStatus.
 * Colours come from theme attributes, so they follow the current theme. A tap anywhere on the row
 * calls playerClickListener if one is set.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.datatable.PlayerActionType
import com.renvivex.sports.fantasy.data.datatable.RosterStatus
import com.renvivex.sports.fantasy.databinding.ViewPlayerListPlayerBinding
import com.renvivex.sports.fantasy.util.FantasyViewUtils.getThemeColor

class PlayerListPlayerView(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = ViewPlayerListPlayerBinding.inflate(LayoutInflater.from(context), this, true)

    var playerClickListener: (() -> Unit)? = null

    var playerName: String? = null
        set(value){
            binding.playerName.text = value
            field = value
        }

    var teamLogoUrl: String? = null
        set(value){
            // Glide loads the image asynchronously into the logo view, tied to this view's
            // context.
            Glide.with(context).load(value).into(binding.teamLogo)
            field = value
        }

    var rosterStatus: RosterStatus? = null
        set(value){
            field = value
            // The field is stored first, then the badge text, visibility and colour are derived
            // from the value.
            setupRosterStatus(value)
        }

    var isReserve: Boolean = false
        set(value){
            // Reserves get the secondary text colour and other players the primary one.
            val color = getThemeColor(context, if (value) R.attr.textSecondary else R.attr.textPrimary)
            binding.playerName.setTextColor(ColorStateList.valueOf(color))
            field = value
        }

    var showRosterStatus: Boolean = false
        set(value){
            binding.rosterStatus.visibility = if(value) VISIBLE else GONE
            field = value
        }

    var showFreeAgentIndicator: Boolean = false
        set(value){
            binding.freeAgentContainer.visibility = if(value) VISIBLE else GONE
            field = value
        }

    var showTeamLogo: Boolean = false
        set(value){
            binding.teamLogoContainer.visibility = if (value) VISIBLE else GONE
            field = value
        }

    /**
     * A property initializer does not run the setter, so the indicator keeps its layout colour
     * until actionType is assigned.
     */
    var actionType: PlayerActionType? = PlayerActionType.ADD_ACTION
        set(value){
            field = value
            // Assigning null stores it but leaves the previous indicator colour in place.
            value?.also { setupFreeAgentIndicatorColor(it) }
        }

    init {
        // The listener is read at click time, so it can be set or replaced after construction.
        binding.root.setOnClickListener {
            playerClickListener?.invoke()
        }
    }

    private fun setupRosterStatus(rosterStatus: RosterStatus?){
        // A null status hides the badge. Any non-null status shows it.
        showRosterStatus = rosterStatus != null
        binding.rosterStatus.text = rosterStatus?.displayValue

        // P maps to the positive colour and M to the active colour. Every other value, including
        // null, gets the negative colour.
        when (rosterStatus) {
            RosterStatus.P -> {
                binding.rosterStatus.setTextColor(ColorStateList.valueOf(getThemeColor(context, R.attr.graphicPositive)))
            }
            RosterStatus.M -> {
                binding.rosterStatus.setTextColor(ColorStateList.valueOf(getThemeColor(context, R.attr.uiElementActive)))
            }
            else -> {
                binding.rosterStatus.setTextColor(ColorStateList.valueOf(getThemeColor(context, R.attr.graphicNegative)))
            }
        }
    }

    private fun setupFreeAgentIndicatorColor(actionType: PlayerActionType){
        when(actionType){
            PlayerActionType.ADD_ACTION -> binding.freeAgentIndicator.setBackgroundColor(getThemeColor(context, R.attr.graphicPositive))
            PlayerActionType.WAIVER_ACTION -> binding.freeAgentIndicator.setBackgroundColor(getThemeColor(context, R.attr.graphicNeutral))
            else -> {}
        }
    }
}
