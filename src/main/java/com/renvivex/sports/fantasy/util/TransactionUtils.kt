/*
 * Builds the multi-line CharSequence shown for one recent league transaction: add/drop moves,
 * batched add/drop moves and trades. Each create* entry point collects lines into an ArrayList and
 * joins them with "\n" through ViewUtils.join. The batched and trade versions put a heading styled
 * by getAsStyledSpannable before each group of lines, and that heading names the team. A player
 * line is a name plus pipe-separated position and pro team, built through createTransactionLine. A
 * draft-pick line is a plain string made from the year, the round and, when it is valid, the
 * overall pick number.
 */
package com.renvivex.sports.fantasy.util

import android.content.Context
import android.text.Spannable
import android.text.style.TextAppearanceSpan

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.common.PlayerCommon
import com.renvivex.sports.fantasy.data.league.AcquiredPick
import com.renvivex.sports.fantasy.data.league.AddDrop
import com.renvivex.sports.fantasy.data.league.Trade

object TransactionUtils {
    //region Transaction item creation for recent transactions in league home
    /**
     * Generate the complex string needed to display on a 'player added/dropped' transaction item,
     * with a '+' or '-' prefix per player
     */
    fun createAddDropItems(ctx: Context, addDrop: AddDrop): CharSequence {
        // A null list is treated as empty, so a transaction with no adds still yields just its
        // drop lines.
        val addedPlayers = addDrop.added_players ?: listOf()
        val transactionItems = ArrayList<CharSequence>()
        // Added players are appended before dropped ones, so every "+" line comes before every "-"
        // line in the joined text.
        assembleTransactionLinesFromPlayers(ctx, "+", addedPlayers, transactionItems)
        val droppedPlayers = addDrop.dropped_players
        assembleTransactionLinesFromPlayers(ctx, "-", droppedPlayers
            ?: listOf(), transactionItems)
        return ViewUtils.join("\n", transactionItems)
    }

    /**
     * Generate the complex string needed to display on a 'player added/dropped' transaction item
     */
    fun createBatchedAddDropItems(ctx: Context, addDrop: AddDrop): CharSequence {
        val addedPlayers = addDrop.added_players ?: listOf()
        val transactionItems = ArrayList<CharSequence>()
        // The heading is added only when there is at least one player, so an empty side produces
        // neither a heading nor player lines.
        if (addedPlayers.isNotEmpty()) {
            val teamName = if (addDrop.team == null) {
                ctx.getString(R.string.league_home_unknown_team)
            } else {
                val team = addDrop.team
                // A present team whose name is null puts an empty name into the heading rather
                // than the unknown-team text.
                team?.name ?: ""
            }
            val message =
                ctx.getString(R.string.league_home_transactions_added, teamName)
            transactionItems.add(getAsStyledSpannable(ctx, message))
            // The prefix is empty because the heading already says the players were added. Each
            // line then starts with the space from the template in
            // assembleTransactionLinesFromPlayers.
            assembleTransactionLinesFromPlayers(ctx, "", addedPlayers, transactionItems)
        }
        val droppedPlayers = addDrop.dropped_players ?: listOf()
        if (droppedPlayers.isNotEmpty()) {
            val teamName = if (addDrop.team == null) {
                ctx.getString(R.string.league_home_unknown_team)
            } else {
                val team = addDrop.team
                team?.name ?: ""
            }
            val message =
                ctx.getString(R.string.league_home_transactions_dropped, teamName)
            transactionItems.add(getAsStyledSpannable(ctx, message))
            assembleTransactionLinesFromPlayers(ctx, "", droppedPlayers, transactionItems)
        }
        return ViewUtils.join("\n", transactionItems)
    }

    fun getAsStyledSpannable(ctx: Context, title: String): Spannable {
        // The span runs from 0 to title.length. SPAN_EXCLUSIVE_EXCLUSIVE means text inserted at
        // either end later would not take the style.
        val spannable = Spannable.Factory.getInstance().newSpannable(title)
        spannable.setSpan(
            TextAppearanceSpan(
                ctx,
                R.style.LeagueHome_ListItem_PlayerPosition_Text
            ),
            0,
            title.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    /**
     * Generate the complex string needed to display on a 'player trade' transaction item
     */
    fun createTradeItems(ctx: Context, trade: Trade): CharSequence {
        val transactionItems = ArrayList<CharSequence>()
        for (teamMove in trade.team_moves) {
            // Null entries in team_moves are skipped entirely, so they produce no heading and no
            // lines.
            if (teamMove == null) continue
            val teamName = if (teamMove.team == null) {
                ctx.getString(R.string.league_home_unknown_team)
            } else {
                val team = teamMove.team
                team!!.name
            }
            val message =
                ctx.getString(R.string.league_home_transactions_acquired, teamName)
            transactionItems.add(
                getAsStyledSpannable(ctx, message)
            )
            // A team's acquired players are listed before its acquired picks, and all of them sit
            // under that team's single heading.
            assembleTransactionLinesFromPlayers(
                ctx,
                "",
                teamMove.acquired_players,
                transactionItems
            )
            assembleTransactionLinesFromDraftPicks(
                ctx,
                "",
                teamMove.acquired_picks,
                transactionItems
            )
        }
        return ViewUtils.join("\n", transactionItems)
    }

    fun assembleTransactionLinesFromPlayers(
        ctx: Context,
        transactionPrefix: String,
        addedPlayers: List<PlayerCommon?>,
        allItems: ArrayList<CharSequence>
    ) {
        for (playerCommon in addedPlayers) {
            // Falls back to fullname when firstname is null or empty. Otherwise
            // FantasyDataUtils.shortenPlayerName builds the name from first and last name.
            val playerName =
                if (playerCommon?.firstname == null || playerCommon.firstname!!.isEmpty()) playerCommon?.fullname else FantasyDataUtils.shortenPlayerName(
                    playerCommon.firstname,
                    playerCommon.lastname
                )
            // For example, prefix "+" and name "Sam Lee" give "+ Sam Lee ". With an empty prefix
            // the same name gives " Sam Lee ".
            val transactionLine = "${transactionPrefix} $playerName "
            val positionInfo = FantasyDataUtils.formatPipeSeparatedValues(
                playerCommon?.position,
                playerCommon?.proTeam
            )
            val item = createTransactionLine(ctx, transactionLine, positionInfo)
            allItems.add(item)
        }
    }

    fun assembleTransactionLinesFromDraftPicks(
        ctx: Context,
        transactionPrefix: String,
        addedPicks: List<AcquiredPick>,
        allItems: ArrayList<CharSequence>
    ) {
        // Each pick adds exactly one plain-string line, in list order.
        for (item in addedPicks) {
            allItems.add(getDraftPickText(ctx, item))
        }
    }

    fun getDraftPickText(ctx: Context, pick: AcquiredPick): String {
        // Any pick number of 0 or below goes to the round-only branch, and that includes the -1
        // fallback.
        val pickNumber =
            FantasyDataUtils.defaultIfNotInteger(pick.overall_pick_number, -1)

        // A pick has a year, a round and sometimes an overall pick number.
        var message: String
        // With no usable overall number, the message shows only the year and round. The original
        // owning team's name is added in parentheses when that name is non-empty, such as " (Team
        // A)".
        if (pickNumber <= 0) {
            message = ctx.getString(
                R.string.league_home_trans_message_draft_pick_round,
                pick.year ?: "", pick.round ?: ""
            )
            if (pick.orig_pick_team != null && pick.orig_pick_team?.name?.isNotEmpty() == true) {
                message += " (${pick.orig_pick_team?.name})"
            }
        } else {
            // This branch formats the raw overall_pick_number, not the parsed pickNumber, and it
            // does not add the original team.
            message = ctx.getString(
                R.string.league_home_trans_message_draft_pick,
                pick.year ?: "",
                pick.round ?: "",
                pick.overall_pick_number ?: ""
            )
        }
        return message
    }

    fun createTransactionLine(
        ctx: Context,
        player: String,
        position: String
    ): CharSequence {
        // Passes the player text and the position text to
        // ViewUtils.createTitleWithDetailSpannable. It uses the same style resource that
        // getAsStyledSpannable applies to the headings.
        return ViewUtils.createTitleWithDetailSpannable(
            ctx,
            player,
            position,
            R.style.LeagueHome_ListItem_PlayerPosition_Text
        )
    }
    //endregion
}
