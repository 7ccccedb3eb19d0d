/*
 * Binds one row of the trade flow's player table, either a roster player or a draft pick, into a
 * reusable RecyclerView holder. Construction lays out the columns once: the player column's width,
 * then one ValueCell per stat column with its width and alignment. bind then fills those cells by
 * index and sets the player cell, the fade view, click handlers and the trade icon, whose look
 * depends on the holder's fixed tradeStep. bindDraftRow reuses the same layout but sets only the
 * icon and the player cell.
 */
package com.renvivex.sports.fantasy.ui.tradeflow.viewholders

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup

import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

import selvimex.datatable.widget.DataTableItemFrameLayout
import selvimex.datatable.widget.DataTableItemList

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.datatable.CellAlignment
import com.renvivex.sports.fantasy.data.datatable.ColumnWidth
import com.renvivex.sports.fantasy.data.datatable.RosterStatus
import com.renvivex.sports.fantasy.data.datatable.TrendingType
import com.renvivex.sports.fantasy.data.datatable.getRosterStatus
import com.renvivex.sports.fantasy.databinding.ListItemTradePlayerRowBinding
import com.renvivex.sports.fantasy.ui.roster.RosterTablePlayer
import com.renvivex.sports.fantasy.ui.tradeflow.ReviewTradeSectionType
import com.renvivex.sports.fantasy.ui.tradeflow.TradeAdapterCallbacks
import com.renvivex.sports.fantasy.ui.tradeflow.TradeStep
import com.renvivex.sports.fantasy.ui.tradeflow.TradeViewItem
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.FantasyViewUtils
import com.renvivex.sports.fantasy.util.parseBoolean
import com.renvivex.sports.fantasy.view.MiniPlayerFadeView
import com.renvivex.sports.fantasy.view.PlayerCell
import com.renvivex.sports.fantasy.view.ValueCell

/**
 * Index 0 of resolvedColumnWidths and columnAlignments describes the player column, and each later
 * index describes one stat column. Both lists are read only during construction.
 */
class TradePlayerRowViewHolder(
    val binding: ListItemTradePlayerRowBinding,
    val sport: String?,
    val callbacks: TradeAdapterCallbacks,
    var resolvedColumnWidths: List<ColumnWidth.Pixel>?,
    var columnAlignments: List<CellAlignment>?,
    val tradeStep: TradeStep,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Runs once per holder, so the stat cells already exist and have their sizes before any
        // bind call writes values into them.
        setupWidthsAndAlignments()
    }

    fun bind(item: TradeViewItem.TradePlayerRow, lineupPoint: String?, showEmptyRow: Boolean) = with(binding) {
        with(root) {
            // INVISIBLE rather than GONE keeps the row's height in the list while hiding its
            // content.
            visibility = if (showEmptyRow) View.INVISIBLE else View.VISIBLE
        }

        // In the two selection steps the swap flag picks a filled icon on a tinted background or
        // an outlined, tinted icon on the plain surface. Each branch sets the icon, the tint, the
        // background and the lock override, so a recycled holder keeps nothing from the row it
        // showed before.
        when (tradeStep) {
            TradeStep.TRADE_FOR -> {
                if (item.rosterPlayer.selectedForSwap) {
                    tradeIcon.setImageResource(R.drawable.trade_for_fill)
                    // Clearing the tint lets the filled drawable show its own colours.
                    tradeIcon.imageTintList = null
                    val backgroundColor = FantasyViewUtils.getThemeColor(root.context, R.attr.tableBodyBackgroundPositive)
                    root.setBackgroundColor(backgroundColor)
                    // The lock icon's background is set to the row's tint so that it matches the
                    // selected row.
                    playerCell.lockIconBackgroundColorOverride = backgroundColor
                } else {
                    val iconColor = FantasyViewUtils.getThemeColor(root.context, R.attr.graphicPositive)
                    tradeIcon.setImageResource(R.drawable.trade_for_stroke)
                    tradeIcon.imageTintList = ColorStateList.valueOf(iconColor)
                    val backgroundColor = FantasyViewUtils.getThemeColor(root.context, R.attr.surfacePrimary)
                    root.setBackgroundColor(backgroundColor)
                    // Resetting to null undoes a tint this holder may have applied to a previously
                    // selected row.
                    playerCell.lockIconBackgroundColorOverride = null
                }
            }
            TradeStep.TRADE_AWAY -> {
                if (item.rosterPlayer.selectedForSwap) {
                    tradeIcon.setImageResource(R.drawable.trade_away_fill)
                    tradeIcon.imageTintList = null
                    val backgroundColor = FantasyViewUtils.getThemeColor(root.context, R.attr.tableBodyBackgroundNegative)
                    root.setBackgroundColor(backgroundColor)
                    playerCell.lockIconBackgroundColorOverride = backgroundColor
                } else {
                    val iconColor = FantasyViewUtils.getThemeColor(root.context, R.attr.graphicNegative)
                    tradeIcon.setImageResource(R.drawable.trade_away_stroke)
                    tradeIcon.imageTintList = ColorStateList.valueOf(iconColor)
                    val backgroundColor = FantasyViewUtils.getThemeColor(root.context, R.attr.surfacePrimary)
                    root.setBackgroundColor(backgroundColor)
                    playerCell.lockIconBackgroundColorOverride = null
                }
            }
            TradeStep.REVIEW_TRADE -> {
                // Any section type other than TRADE_FOR or TRADE_AWAY, including null, gets the
                // generic trade icon.
                when (item.reviewTradeSectionType) {
                    ReviewTradeSectionType.TRADE_FOR -> {
                        tradeIcon.setImageResource(R.drawable.trade_for)
                        tradeIcon.imageTintList = ColorStateList.valueOf(FantasyViewUtils.getThemeColor(root.context, R.attr.graphicPositive))
                    }
                    ReviewTradeSectionType.TRADE_AWAY -> {
                        tradeIcon.setImageResource(R.drawable.trade_away)
                        tradeIcon.imageTintList = ColorStateList.valueOf(FantasyViewUtils.getThemeColor(root.context, R.attr.graphicNegative))
                    }
                    else -> {
                        tradeIcon.setImageResource(R.drawable.icon_trade)
                        tradeIcon.imageTintList = ColorStateList.valueOf(FantasyViewUtils.getThemeColor(root.context, R.attr.uiElementActive))
                    }
                }
            }
        }

        // tradeStep is fixed for each holder, so a holder built for REVIEW_TRADE never gets this
        // icon listener.
        if (tradeStep == TradeStep.TRADE_FOR || tradeStep == TradeStep.TRADE_AWAY) {
            tradeIconContainer.setOnClickListener { callbacks.onPlayerSelected(item) }
        }

        // A null sport is passed on as an empty string, which matches none of the sport checks
        // below.
        playerCell.bindPlayerCell(
            rosterPlayer = item.rosterPlayer,
            sport = sport ?: "",
            isDaily = item.isDaily,
            showNextGame = item.showNextGame,
            lineupPoint = lineupPoint
        )

        fadeView.bindPlayerFadeView(item.rosterPlayer, sport ?: "")

        // A tap on the row opens the player through onPlayerClicked. Only a tap on the icon
        // container selects the player for the swap.
        root.setOnClickListener { callbacks.onPlayerClicked(item) }

        setupFade(root.context, binding)

        // Values are written only where a stat index has a child view. Past the last child,
        // getChildAt returns null and the extra stats are dropped.
        item.rosterPlayer.stats.forEachIndexed { index, stat ->
            (binding.stats.getChildAt(index) as? ValueCell)?.apply {
                // The label is hidden for an empty stat, while its value is still written.
                showLabel = !stat.emptyStat
                value = stat.value
                label = stat.title
                valueColor = stat.color
                valueDecoration = stat.decoration
            }
        }
    }

    /**
     * Outside REVIEW_TRADE the icon is left exactly as the previous bind set it.
     */
    fun bindDraftRow(item: TradeViewItem.TradeDraftRow, showEmptyRow: Boolean) = with(binding) {
        root.visibility = if (showEmptyRow) View.INVISIBLE else View.VISIBLE

        when (tradeStep) {
            TradeStep.REVIEW_TRADE -> {
                when (item.reviewTradeSectionType) {
                    ReviewTradeSectionType.TRADE_FOR -> {
                        tradeIcon.setImageResource(R.drawable.trade_for)
                        tradeIcon.imageTintList = ColorStateList.valueOf(FantasyViewUtils.getThemeColor(root.context, R.attr.graphicPositive))
                    }
                    ReviewTradeSectionType.TRADE_AWAY -> {
                        tradeIcon.setImageResource(R.drawable.trade_away)
                        tradeIcon.imageTintList = ColorStateList.valueOf(FantasyViewUtils.getThemeColor(root.context, R.attr.graphicNegative))
                    }
                    else -> {
                        tradeIcon.setImageResource(R.drawable.icon_trade)
                        tradeIcon.imageTintList = ColorStateList.valueOf(FantasyViewUtils.getThemeColor(root.context, R.attr.uiElementActive))
                    }
                }
            }
            else -> {}
        }

        playerCell.bindPlayerCellWithDraftPick(item)
    }


    /**
     * Example: with four resolved widths, the player cell takes width 0 and statCount is 3. With a
     * null list, the player cell is 268dp wide and there are no stat columns.
     */
    private fun setupWidthsAndAlignments() = with(binding) {
        val firstColWidth = resolvedColumnWidths?.getOrNull(0)?.getWidthInPxs(root.context)

        // Main player column
        rosterPlayerCell.layoutParams = rosterPlayerCell.layoutParams.apply {
            width = firstColWidth
                ?: FantasyViewUtils.convertDpToPx(root.context, 268f)
        }

        // With an empty list, statCount is -1. No cells are added, every child is hidden, and
        // repeat with a negative count does nothing.
        val statCount = (resolvedColumnWidths?.size ?: 1) - 1
        // Cells are only ever added, never removed. Children beyond statCount are hidden on the
        // next line instead.
        if (statCount > stats.childCount) {
            repeat(statCount - stats.childCount) {
                stats.addView(ValueCell(root.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                })
            }
        }

        stats.children.forEachIndexed { index, it -> it.visibility = if (index < statCount) View.VISIBLE else View.GONE }
        stats.visibility = if (statCount > 0) View.VISIBLE else View.GONE

        // Stat i reads column i + 1. If no width is given it falls back to 50dp, and if no
        // alignment is given it aligns to the end.
        repeat(statCount) { i ->
            val colWidth = resolvedColumnWidths?.getOrNull(i + 1)?.getWidthInPxs(root.context)
            val alignment: CellAlignment? = columnAlignments?.getOrNull(i + 1)
            // The adding loop above leaves childCount at least statCount, so getChildAt(i) finds a
            // view for every i here.
            stats.getChildAt(i)!!.apply {
                layoutParams = layoutParams.apply {
                    width = colWidth
                        ?: FantasyViewUtils.convertDpToPx(root.context, 50f)
                }
                (this as? ValueCell)?.apply {
                    valueAlignment = alignment ?: CellAlignment.ALIGN_END
                }
            }
        }
    }

    /**
     * There are two paths. A present player fills every field and then falls through to the
     * position and schedule lines. An empty slot clears the fields and returns early.
     */
    private fun PlayerCell.bindPlayerCell(
        rosterPlayer: RosterTablePlayer, sport: String, isDaily: Boolean,
        showNextGame: Boolean, lineupPoint: String?
    ) {
        rosterPlayer.player?.let { player ->
            playerName = if (FantasyDataUtils.isTeamPosition(sport, rosterPlayer.player?.position)) player.fullname
            else FantasyDataUtils.shortenPlayerName(player.firstname, player.lastname)

            // The same team logo URL is used for both the logo and the team photo.
            FantasyDataUtils.getUrlForTeamLogo(context, sport, rosterPlayer.player?.pro_team).also {
                teamLogoUrl = it
                teamPhotoUrl = it
            }
            isTeamPositionPlayer = FantasyDataUtils.isTeamPosition(sport, player.position)
            if (!isTeamPositionPlayer) {
                playerPhotoUrl = player.photo
            }

            when {
                rosterPlayer.noLongerEligibleForMl -> {
                    rosterStatus = RosterStatus.M
                    strikethroughRosterStatus = true
                }
                rosterPlayer.noLongerEligibleForIl -> {
                    // Baseball uses IL and every other sport uses IR.
                    rosterStatus = if (sport == "baseball") RosterStatus.IL else RosterStatus.IR
                    strikethroughRosterStatus = true
                }
                else -> {
                    rosterStatus = getRosterStatus(player)
                    strikethroughRosterStatus = false
                }
            }

            // Cold is checked before hot, so a player flagged as both is shown trending negative.
            trendingType = when {
                player.icons?.isCold == true -> TrendingType.TRENDING_NEGATIVE
                player.icons?.isHot == true -> TrendingType.TRENDING_POSITIVE
                else -> null
            }

            showNewsIcon = player.icons?.headline.isNullOrBlank().not()

            // The lock icon needs both a truthy is_locked and the sport "football".
            showLockIcon = player.is_locked.parseBoolean() && sport == "football"
        } ?: run {
            // Empty roster slot
            isTeamPositionPlayer = false
            showSchedule = false
            showTeamPosition = false
            playerName = context.getString(R.string.empty_player_name)
            playerPhotoUrl = FantasyDataUtils.getUrlForEmptyPlayerImage(sport)
            showLineup = false
            showLockIcon = false
            rosterStatus = null
            weatherIconName = null
            showNewsIcon = false
            showTrendingIcon = false
            teamLogoUrl = null
            teamPhotoUrl = null
            // Returning here skips the position and schedule setup below, which needs a player.
            return
        }

        showLineup = false
        showTeamPosition = true
        // Example: a label "QB" and pro_team "ABC" give "QB • ABC", with the bullet taken from
        // resources.
        teamPosition = "${rosterPlayer.eligiblePositionsLabel} ${context.getString(R.string.unicode_bullet)} ${rosterPlayer.player?.pro_team}"

        showSchedule = showNextGame
        // The schedule text is computed even when showNextGame hides it.
        schedule = getScheduleLabel(context, rosterPlayer, isDaily, lineupPoint)
    }

    /**
     * Uses the same status precedence as bindPlayerCell, ML before IL. The view is hidden when the
     * slot has no player.
     */
    private fun MiniPlayerFadeView.bindPlayerFadeView(rosterPlayer: RosterTablePlayer, sport: String) {
        rosterPlayer.player?.let { player ->
            visibility = View.VISIBLE
            val context = binding.root.context

            isLocked = player.is_locked.parseBoolean()
            rosterStatus = when {
                rosterPlayer.noLongerEligibleForMl -> RosterStatus.M
                rosterPlayer.noLongerEligibleForIl -> if (sport == "baseball") RosterStatus.IL else RosterStatus.IR
                else -> getRosterStatus(player)
            }
            title = if (FantasyDataUtils.isTeamPosition(sport, player.position)) player.fullname
            else FantasyDataUtils.shortenPlayerName(player.firstname, player.lastname)
            desc = rosterPlayer.eligiblePositionsLabel
            // The strikethrough is on whenever either eligibility flag is set, matching the status
            // chosen above.
            strikethroughRosterStatus = rosterPlayer.noLongerEligibleForMl || rosterPlayer.noLongerEligibleForIl
            teamLogoUrl = FantasyDataUtils.getUrlForTeamLogo(context, sport, player.pro_team)
        } ?: run {
            visibility = View.GONE
        }
    }

    /**
     * Each effect is applied only if the view's layout params are of the library type. Both use a
     * 124dp scroll offset, fading the fade view in as the player cell fades out.
     */
    private fun setupFade(context: Context, binding: ListItemTradePlayerRowBinding) {
        (binding.fadeView.layoutParams as? DataTableItemFrameLayout.LayoutParams)?.apply {
            effect = DataTableItemFrameLayout.DataTableEffect.TRIGGER_FADE_IN
            fadeScrollOffset = FantasyViewUtils.convertDpToPx(context, 124)
        }

        (binding.rosterPlayerCell.layoutParams as? DataTableItemList.LayoutParams)?.apply {
            effect = DataTableItemList.DataTableEffect.TRIGGER_FADE_OUT
            fadeScrollOffset = FantasyViewUtils.convertDpToPx(context, 124)
        }
    }


    /**
     * On daily rows the opponent whose date equals lineupPoint is used. Otherwise the first
     * opponent is used, and it may be null.
     */
    private fun getScheduleLabel(context: Context, rosterPlayer: RosterTablePlayer, isDaily: Boolean, lineupPoint: String?): String {
        val schedule = if (isDaily) {
            rosterPlayer.opponents.firstOrNull { it.date == lineupPoint }
        } else {
            rosterPlayer.opponents.getOrNull(0)
        }

        // For football the result is the bye text if there is no opponent, the abbreviation is
        // "bye" in any case, or lineupPoint equals the player's bye_week.
        return when {
            (sport ?: "") == "football" ->
                if (schedule != null && schedule.abbrev?.lowercase() != "bye" && lineupPoint != rosterPlayer.player?.bye_week) {
                    // A missing or non-numeric time is formatted from 0L instead of failing.
                    val time = FantasyDataUtils.formatEpochTime(schedule.time?.toLongOrNull() ?: 0L, "EEE h:mm a", "")
                    // A truthy home_team gives "@" and anything else gives "vs". Any "@" is
                    // stripped from the abbreviation so it is never doubled. Example: "vs ABC Sun
                    // 1:00 PM".
                    val atStr = if (schedule.home_team.parseBoolean()) "@" else "vs"
                    "$atStr ${schedule.abbrev?.replace("@", "")} $time"
                } else {
                    context.getString(R.string.bye_no_game)
                }

            schedule != null -> if (isDaily) {
                val time = FantasyDataUtils.formatEpochTime(schedule.time?.toLongOrNull() ?: 0L, "h:mm a", "")
                val atStr = if (schedule.home_team.parseBoolean()) "@" else "vs"
                val abbrev = schedule.abbrev?.replace("@", "")
                // Counts the games against the same opponent on the same date. Two such games give
                // "@ ABC (2) 7:05 PM".
                val count = rosterPlayer.opponents.count { it.date == schedule.date && it.abbrev == schedule.abbrev }
                if (count > 1) {
                    "$atStr ${abbrev} ($count) $time"
                } else {
                    "$atStr ${abbrev} $time"
                }
            } else {
                // Weekly rows outside football show the first game's date and time through the
                // roster_first_game string.
                context.getString(
                    R.string.roster_first_game,
                    FantasyDataUtils.formatEpochTime(schedule.time?.toLongOrNull() ?: 0L, "M/d h:mm a", "").toString()
                )
            }

            else -> context.getString(R.string.no_game)
        }
    }

    /**
     * Fills the player cell from the draft row's title and subtitle and shows the draft shield
     * image using the theme's active and icon-background colours.
     */
    private fun PlayerCell.bindPlayerCellWithDraftPick(draftPick: TradeViewItem.TradeDraftRow) {
        playerName = draftPick.title
        teamPosition = draftPick.subtitle
        setupDraftPickImage(
            R.drawable.draft_shield,
            R.attr.uiElementActive,
            R.attr.iconBackground
        )
    }
}
