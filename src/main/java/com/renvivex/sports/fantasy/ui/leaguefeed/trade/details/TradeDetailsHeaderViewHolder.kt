/*
 * Fills the trade details header from one Content item: subject, author line, friendly creation
 * date, a multi-line trade summary, and a photo with an optional caption. bind is the entry point
 * and falls back to clear when content is null. createTradeItems builds the summary by walking the
 * trade's team moves. For each team it collects a styled owner line, then one line per acquired
 * player and one per acquired pick, and finally joins all the lines with newlines.
 */
package com.renvivex.sports.fantasy.ui.leaguefeed.trade.details

import android.content.Context
import android.text.Spannable
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.common.PlayerCommon
import com.renvivex.sports.fantasy.data.league.AcquiredPick
import com.renvivex.sports.fantasy.data.league.Content
import com.renvivex.sports.fantasy.data.league.Trade
import com.renvivex.sports.fantasy.databinding.ListItemLeagueHomeTradeDetailsHeaderBinding
import com.renvivex.sports.fantasy.glide.GlideApp
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.ViewUtils

class TradeDetailsHeaderViewHolder(private val binding: ListItemLeagueHomeTradeDetailsHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(content: Content?) {
        if (content == null) {
            clear()
            return
        }
        binding.subject.text = content.subject
        // FantasyDataUtils joins the author name and team with a " - " delimiter, and the result
        // is inserted into the author line resource.
        val format = itemView.context.resources.getString(
            R.string.league_home_talk_details_author_line, FantasyDataUtils.formatDelimiterSeparatedValues(
                " - ", content.author_name, content.author_team
            )
        )
        binding.author.text = format
        binding.date.text = FantasyDataUtils.formatToFriendlyTime(itemView.context, content.created)
        // This stays null when there is no trade, so a recycled holder's summary view is emptied
        // rather than keeping an earlier trade.
        var summaryText: CharSequence? = null
        if (content.trade != null) {
            summaryText = createTradeItems(itemView.context, content.trade!!)
        }
        binding.summary.text = summaryText
        bindImageAndCaption(content)
    }

    fun clear() {
        binding.subject.text = ""
        binding.author.text = ""
        binding.date.text = ""
        binding.summary.text = ""
    }

    private fun bindImageAndCaption(content: Content) {
        binding.photo.visibility = View.VISIBLE
        GlideApp.with(binding.photo.context).load(content.photo).into(binding.photo)
        // An empty or null caption hides the caption view and blanks its text, so a recycled
        // holder never shows a previous caption.
        if (!TextUtils.isEmpty(content.caption)) {
            binding.caption.visibility = View.VISIBLE
            binding.caption.text = content.caption
        } else {
            binding.caption.visibility = View.GONE
            binding.caption.text = ""
        }
    }

    /**
     * The team_moves, acquired_players and acquired_picks lists must be non-null, and a present
     * team must have a name, or the !! calls throw. For example, team A acquiring one player and
     * one pick, plus team B acquiring two players, gives two owner lines and four item lines, for
     * six lines joined by "\n".
     */
    private fun createTradeItems(ctx: Context, trade: Trade): CharSequence {
        val allItems = ArrayList<CharSequence>()
        for (teamMove in trade.team_moves!!) {
            // Owner line first, followed by the acquired players and picks.
            val teamName: String = if (teamMove.team == null) {
                ctx.getString(R.string.league_home_unknown_team)
            } else {
                teamMove.team!!.name!!
            }
            val ownerItem = ctx.getString(R.string.league_home_transactions_acquired, teamName)
            val ownerItemSpan: Spannable = getAsStyledSpannable(ctx, ownerItem)
            allItems.add(ownerItemSpan)
            assembleTransactionLinesFromPlayers(ctx, "", teamMove.acquired_players!!, allItems)
            assembleTransactionLinesFromDraftPicks(ctx, "", teamMove.acquired_picks!!, allItems)
        }
        return ViewUtils.join("\n", allItems)
    }

    private fun assembleTransactionLinesFromPlayers(
        ctx: Context, transactionPrefix: String,
        addedPlayers: List<PlayerCommon>, allItems: ArrayList<CharSequence>
    ) {
        for (player in addedPlayers) {
            var playerName: String?
            playerName = if (!TextUtils.isEmpty(player.firstname)) {
                FantasyDataUtils.shortenPlayerName(player.firstname, player.lastname!!)
            } else {
                player.fullname
            }
            // With the empty prefix passed in, a name N becomes " N ", because the format puts a
            // space between the prefix and the name and another after the name.
            playerName = String.format("%s %s ", transactionPrefix, playerName)
            val playerItem: CharSequence = createTransactionLine(
                ctx, playerName, FantasyDataUtils.formatPipeSeparatedValues(
                    player.position, player.proTeam
                )!!
            )
            allItems.add(playerItem)
        }
    }

    private fun assembleTransactionLinesFromDraftPicks(
        ctx: Context, @Suppress("SameParameterValue") transactionPrefix: String,
        addedPicks: List<AcquiredPick>, allItems: ArrayList<CharSequence>
    ) {
        for (acquiredPick in addedPicks) {
            allItems.add(getDraftPickText(ctx, acquiredPick))
        }
    }

    private fun getDraftPickText(ctx: Context, pick: AcquiredPick): String {
        var draftPickItem: String
        // Any result at or below 0, including the -1 default, takes the round-only message. Null
        // year and round values are passed as empty strings in both branches.
        if (FantasyDataUtils.defaultIfNotInteger(pick.overall_pick_number, -1) <= 0) {
            // overall_pick_number attribute unknown, so use simple draft round message.
            draftPickItem = ctx.getString(
                R.string.league_home_trans_message_draft_pick_round,
                if (pick.year != null) pick.year else "",
                if (pick.round != null) pick.round else ""
            )
            // The original team is appended only in this round-only branch; for example, message M
            // with team Hawks becomes "M (Hawks)".
            if (pick.orig_pick_team != null && !TextUtils.isEmpty(pick.orig_pick_team!!.name)) {
                draftPickItem = "$draftPickItem (${pick.orig_pick_team!!.name})"
            }
        } else {
            // overall_pick_number is known, so use fully specified pick message.
            draftPickItem = ctx.getString(
                R.string.league_home_trans_message_draft_pick,
                if (pick.year != null) pick.year else "",
                if (pick.round != null) pick.round else "",
                if (pick.overall_pick_number != null) pick.overall_pick_number else ""
            )
        }
        return draftPickItem
    }

    private fun createTransactionLine(ctx: Context, player: String, position: String): CharSequence {
        return ViewUtils.createTitleWithDetailSpannable(
            ctx, player, position,
            R.style.LeagueHome_Details_Trade_Owner_Text
        )
    }

    /**
     * The span covers the whole string with SPAN_EXCLUSIVE_EXCLUSIVE, so text later inserted at
     * either end is not styled.
     */
    private fun getAsStyledSpannable(ctx: Context, title: String): Spannable {
        val sp = Spannable.Factory.getInstance().newSpannable(title)
        sp.setSpan(
            TextAppearanceSpan(ctx, R.style.LeagueHome_Details_Trade_Owner_Text), 0, title.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return sp
    }
}
