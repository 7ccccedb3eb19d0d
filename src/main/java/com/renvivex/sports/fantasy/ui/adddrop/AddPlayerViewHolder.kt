/*
 * Binds one row of an expandable add/drop player list: a player cell, an action icon, a radio
 * group of roster actions and a row of stat columns. The constructor pulls views from the binding
 * and routes clicks on the action icon and the player container to one shared listener. For each
 * position, bind must run; it hands the listener this holder, the slot and the position, then
 * refreshes the icon, the action buttons, the player cell and the stats. Stat text comes from a
 * list of column names, each mapped to a player or stats field, with "-" where a value is missing.
 * findSelectedAction maps a checked radio id back to a slot action constant.
 */
package com.renvivex.sports.fantasy.ui.adddrop

import android.content.res.ColorStateList
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.core.content.res.ResourcesCompat

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.common.Player
import com.renvivex.sports.fantasy.data.common.PlayerStats
import com.renvivex.sports.fantasy.databinding.ListItemAddDropPlayerDataTableRowBinding
import com.renvivex.sports.fantasy.glide.GlideApp
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.ViewUtils
import com.renvivex.sports.fantasy.widget.PlayerCell
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder

class AddPlayerViewHolder : AbstractExpandableItemViewHolder {

    val playerCell: PlayerCell

    val playerAction: ImageView

    /**
     * Shared across clicks, checked changes and bind; it learns which row it serves only through
     * bind, so it must not be used before bind runs.
     */
    val listener: AddPlayerRecyclerAdapter.SelectPlayerListener
    val sport: String
    private val statsView: LinearLayout
    private val playerContainer: FrameLayout
    val actionsRadioGroup: RadioGroup
    private val moveToIl: RadioButton
    private val moveToIR: RadioButton
    private val moveToMinors: RadioButton
    /**
     * Tint shared by every action icon except the two injured-status ones; it is nullable because
     * ResourcesCompat.getColorStateList may return null.
     */
    private val blueWhiteSelectableColorList: ColorStateList?

    constructor(binding: ListItemAddDropPlayerDataTableRowBinding,
                listener: AddPlayerRecyclerAdapter.SelectPlayerListener,
                sport: String) : super(binding.root) {
        this.listener = listener
        this.sport = sport
        playerCell = binding.playerCellCell
        playerAction = binding.playerAction
        statsView = binding.dataTableStatCol
        playerContainer = binding.addPlayerContainerView
        actionsRadioGroup = binding.actionContainer
        moveToIl = binding.actionMoveToIl
        moveToIR = binding.actionMoveToIr
        moveToMinors = binding.actionMoveToMinors
        // Resolved once per holder, so each later bind reuses it without a resource lookup.
        blueWhiteSelectableColorList = ResourcesCompat.getColorStateList(itemView.context.resources, R.color.text_blue_white_selectable, null)
        // Both click targets report to the same listener, which tells them apart by view.
        playerAction.setOnClickListener(listener)
        playerContainer.setOnClickListener(listener)
    }

    fun bind(addPlayerRosterSlot: AddPlayerRosterSlot, statFilter: List<String>, position: Int) {
        val player: Player? = addPlayerRosterSlot.player as? Player
        // The listener is bound to this slot before the checked-change listener is attached. Calls
        // to check() inside setupActionButtons therefore reach a listener that already knows the
        // current row.
        listener.bind(this, addPlayerRosterSlot, position)
        actionsRadioGroup
                .setOnCheckedChangeListener(listener)
        val hasPlayer = addPlayerRosterSlot.hasPlayer()
        // The cell is enabled only for a slot that holds a player who is not locked; empty or
        // locked slots show a disabled cell.
        playerCell.isEnabled = hasPlayer && !addPlayerRosterSlot.isPlayerLocked
        setupSelectedActionIcon(addPlayerRosterSlot.action)
        setupActionButtons(addPlayerRosterSlot)
        ViewUtils.populatePlayerCell(playerCell, player)
        // Hides stat children 1 through size-1 before they are refilled. For example, with 3
        // filters, children 1 and 2 are hidden, and both branches below then make children 1 to 3
        // visible again.
        var i = 1
        val filterCount = statFilter.size
        while (i < filterCount) {
            (statsView.getChildAt(i) as TextView).visibility = View.GONE
            i++
        }
        // Stats are shown only when the slot is not empty and its player is a Player; any other
        // case fills every stat column with "-".
        if (!addPlayerRosterSlot.isEmpty && player != null) {
            setStats(player, statFilter)
        } else { // EMPTY
            i = 1
            val statsViewCount = statFilter.size
            while (i <= statsViewCount) {
                val tv = statsView.getChildAt(i) as TextView
                tv.text = "-"
                tv.visibility = View.VISIBLE
                i++
            }
        }
        // The player id serves as the accessibility label, or null when there is no player.
        playerCell.contentDescription = player?.id
    }

    private fun setupActionButtons(playerRosterSlot: AddPlayerRosterSlot) {
        // Both injured buttons are reset first because holders are recycled, so a view left
        // visible by an earlier row must not carry over.
        moveToIR.visibility = View.GONE
        moveToIl.visibility = View.GONE
        if (playerRosterSlot.canBeMovedToInjured()) {
            // Football offers IR and baseball offers IL; in other sports both stay hidden even
            // when the slot can move to injured.
            if ("football" == sport) {
                moveToIR.visibility = View.VISIBLE
                moveToIl.visibility = View.GONE
            } else if ("baseball" == sport) {
                moveToIR.visibility = View.GONE
                moveToIl.visibility = View.VISIBLE
            }
        }
        // The minors option depends only on the slot, not on the sport.
        moveToMinors.visibility = if (playerRosterSlot.canBeMovedToMinors()) View.VISIBLE else View.GONE
        // An action with no matching branch, such as ACTION_ADD, leaves the group's current
        // checked state unchanged.
        when (playerRosterSlot.action) {
            AddPlayerRosterSlot.ACTION_DROP -> actionsRadioGroup.check(R.id.action_drop)
            AddPlayerRosterSlot.ACTION_MOVE_TO_IR -> actionsRadioGroup.check(R.id.action_move_to_ir)
            AddPlayerRosterSlot.ACTION_MOVE_TO_MINORS -> actionsRadioGroup.check(R.id.action_move_to_minors)
            AddPlayerRosterSlot.ACTION_MOVE_TO_IL -> actionsRadioGroup.check(R.id.action_move_to_il)
        }
    }

    /**
     * The drop icon with the shared tint is the default, so unknown action values draw as a drop.
     * The IR and IL icons are drawn with tint set to null.
     */
    fun setupSelectedActionIcon(action: Int) {
        var iconId = R.drawable.ic_drop_player
        var iconTint: ColorStateList? = blueWhiteSelectableColorList
        when (action) {
            AddPlayerRosterSlot.ACTION_ADD -> {
                iconId = R.drawable.ic_add_player
                iconTint = blueWhiteSelectableColorList
            }
            AddPlayerRosterSlot.ACTION_DROP -> {
                iconTint = blueWhiteSelectableColorList
                iconId = R.drawable.ic_drop_player
            }
            AddPlayerRosterSlot.ACTION_MOVE_TO_IR -> {
                iconTint = null
                iconId = R.drawable.player_status_icon_injured_reserve
            }
            AddPlayerRosterSlot.ACTION_MOVE_TO_MINORS -> {
                iconTint = blueWhiteSelectableColorList
                iconId = R.drawable.ic_move_to_minors
            }
            AddPlayerRosterSlot.ACTION_MOVE_TO_IL -> {
                iconTint = null
                iconId = R.drawable.player_status_icon_injured_list
            }
        }
        // The tint is set on every call, so a recycled view never keeps the null or non-null tint
        // of a previous row.
        playerAction.imageTintList = iconTint
        GlideApp.with(playerAction.context).load(iconId).into(playerAction)
    }

    private fun setStats(player: Player, statFilter: List<String>) {
        // A player without stats gets an empty PlayerStats, so the field reads below work in
        // either case.
        val playerStats = player.stats
                ?: PlayerStats()
        var i = 0
        val filterCount = statFilter.size
        while (i < filterCount) {
            val filterName = FantasyDataUtils.emptyStringIfNull(statFilter[i])
            // Maps each column name to one value. "AVG" uses batting average for baseball and
            // average points for other sports. "YTD" and "FPTS" share year-to-date points.
            // "ROSTERED" and "START" are used raw without formatting, and any other name goes to
            // the player's wildcard lookup.
            var stat: String? = when (filterName) {
                "AVG" -> FantasyDataUtils.formatStatForSport(sport, statFilter[i], (if ("baseball" == sport) playerStats.ba else player.avgPoints) ?: "")
                "BPG" -> FantasyDataUtils.formatStatForSport(sport, statFilter[i], playerStats.bpg)
                "BYE" -> FantasyDataUtils.formatStatNumberOnePlaces(player.byeWeek ?: "")
                "ERA" -> FantasyDataUtils.formatStatForSport(sport, statFilter[i], playerStats.era)
                "GAA" -> FantasyDataUtils.formatStatForSport(sport, statFilter[i], playerStats.gaa)
                "GA" -> FantasyDataUtils.formatStatForSport(sport, statFilter[i], playerStats.ga)
                "OPP RK" -> FantasyDataUtils.formatStatNumberOnePlaces(player.oppRk)
                "PERIOD" -> FantasyDataUtils.formatStatForSport(sport, statFilter[i], player.previousPeriodPoints ?: "")
                "A" -> FantasyDataUtils.formatStatForSport(sport, statFilter[i], playerStats.a)
                "APG" -> FantasyDataUtils.formatStatForSport(sport, statFilter[i], playerStats.apg)
                "G" -> FantasyDataUtils.formatStatForSport(sport, statFilter[i], playerStats.g)
                "HR" -> FantasyDataUtils.formatStatForSport(sport, statFilter[i], playerStats.hr)
                "K" -> FantasyDataUtils.formatStatForSport(sport, statFilter[i], playerStats.k)
                "L" -> FantasyDataUtils.formatStatForSport(sport, statFilter[i], playerStats.l)
                "PIM" -> FantasyDataUtils.formatStatForSport(sport, statFilter[i], playerStats.pim)
                "PTS" -> FantasyDataUtils.formatStatForSport(sport, statFilter[i], playerStats.pts)
                "PROJ" -> FantasyDataUtils.formatStatForSport(sport, statFilter[i], player.projectedPoints ?: "")
                "PPG" -> FantasyDataUtils.formatStatForSport(sport, statFilter[i], playerStats.ppg)
                "ROSTERED" -> player.percentowned
                "R" -> FantasyDataUtils.formatStatForSport(sport, statFilter[i], playerStats.r)
                "RBI" -> FantasyDataUtils.formatStatForSport(sport, statFilter[i], playerStats.rbi)
                "RPG" -> FantasyDataUtils.formatStatForSport(sport, statFilter[i], playerStats.rpg)
                "S" -> FantasyDataUtils.formatStatForSport(sport, statFilter[i], playerStats.s)
                "SB" -> FantasyDataUtils.formatStatForSport(sport, statFilter[i], playerStats.sb)
                "SOG" -> FantasyDataUtils.formatStatForSport(sport, statFilter[i], playerStats.sog)
                "START" -> player.percentstarted
                "SPCT" -> FantasyDataUtils.formatStatForSport(sport, statFilter[i], playerStats.spct)
                "SPG" -> FantasyDataUtils.formatStatForSport(sport, statFilter[i], playerStats.spg)
                "TPG" -> FantasyDataUtils.formatStatForSport(sport, statFilter[i], playerStats.tpg)
                "W" -> FantasyDataUtils.formatStatForSport(sport, statFilter[i], playerStats.w)
                "WHIP" -> FantasyDataUtils.formatStatForSport(sport, statFilter[i], playerStats.whip)
                "YTD", "FPTS" -> FantasyDataUtils.formatStatForSport(sport, statFilter[i], player.ytdPoints ?: "")
                "YEST" -> FantasyDataUtils.formatStatNumberOnePlaces(player.yesterdayPoints ?: "")
                else -> player.getWildcard(statFilter[i])
            }
            // A null or empty result of any mapping, wildcard included, is shown as "-".
            if (stat.isNullOrEmpty()) {
                stat = "-"
            }
            // Stat columns start at the second child of the stats row
            val tv = statsView.getChildAt(i + 1) as TextView
            tv.text = stat
            tv.visibility = View.VISIBLE
            i++
        }
    }

    /**
     * Reverses the mapping used in setupActionButtons; an id that matches none of the four
     * buttons, such as -1 for a cleared group, falls back to ACTION_DROP.
     */
    fun findSelectedAction(@IdRes checkedResId: Int): Int {
        return when (checkedResId) {
            R.id.action_drop -> AddPlayerRosterSlot.ACTION_DROP
            R.id.action_move_to_il -> AddPlayerRosterSlot.ACTION_MOVE_TO_IL
            R.id.action_move_to_ir -> AddPlayerRosterSlot.ACTION_MOVE_TO_IR
            R.id.action_move_to_minors -> AddPlayerRosterSlot.ACTION_MOVE_TO_MINORS
            else -> AddPlayerRosterSlot.ACTION_DROP
        }
    }
}
