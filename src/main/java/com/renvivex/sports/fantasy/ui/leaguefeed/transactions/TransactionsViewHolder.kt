/*
 * Binds one league-feed transaction entry into a recycled list row. bindContent wipes every field
 * through clear(), sets the headline and reply badge, then picks one of four binders by
 * content.type; each binder fills the summary, icon and a by-line made of the action label, the
 * author and a friendly time. The view references are looked up once per holder and reused for
 * every bind, so clear() must run first to keep a previous item's text, icon or bid from showing
 * on the new row.
 */
package com.renvivex.sports.fantasy.ui.leaguefeed.transactions

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.league.Content
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.TransactionUtils
import com.renvivex.sports.fantasy.util.ViewUtils
import com.renvivex.sports.fantasy.widget.badge.NumericBadge

open class TransactionsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Each lookup is nullable, but every method dereferences these fields with !!, so the inflated
     * row layout must contain all six ids or binding throws.
     */
    var icon: ImageView? = itemView.findViewById(R.id.icon)
    var badge: NumericBadge? = itemView.findViewById(R.id.badge)
    var headline: TextView? = itemView.findViewById(R.id.headline)
    var shortSummary: TextView? = itemView.findViewById(R.id.short_summary)
    var byLine: TextView? = itemView.findViewById(R.id.by_line)
    var faabAmount: TextView? = itemView.findViewById(R.id.faab_amount)

    fun clear() {
        icon!!.setImageBitmap(null)
        badge!!.setValue(0)
        headline!!.text = ""
        shortSummary!!.text = ""
        byLine!!.text = ""
        // Hidden by default, so only an add/drop with a winning bid ever shows the bid label.
        faabAmount!!.visibility = View.GONE
        faabAmount!!.text = ""
    }

    fun bindContent(content: Content?) {
        clear()

        // A null entry leaves the row fully blank from clear().
        content ?: return

        headline!!.text = content.subject

        // num_replies goes through the utility with 0 as the fallback value for the badge.
        badge!!.setValue(FantasyDataUtils.defaultIfNotInteger(content.num_replies, 0))

        // An unmatched type such as "comment" binds only the headline and badge, and its icon,
        // summary and by-line stay blank.
        when (content.type) {
            "add_drop" -> bindAddDrop(content)
            "batch_trades" -> bindBulkTrade(content)
            "trade" -> bindTrade(content)
            "batch_add_drops" -> bindBulkAddDrop(content)
        }
    }

    protected fun bindAddDrop(content: Content) {
        // Without add_drop data the summary is set to null, which shows as empty text.
        val items = if (content.add_drop != null) TransactionUtils.createAddDropItems(itemView.context, content.add_drop) else null
        shortSummary!!.text = items
        icon!!.setImageResource(R.drawable.add_drop_icon)
        var byLineText = FantasyDataUtils.formatDelimiterSeparatedValues(" | ",
                itemView.context.getString(R.string.league_home_add_drop_type),
                content.author_name,
                FantasyDataUtils.formatToFriendlyTime(itemView.context, content.created))
        byLine!!.text = byLineText

        // The bid shows only when both a winning bid and at least one added player are present, so
        // a drop-only move that carries a bid keeps the label hidden.
        if (content.add_drop != null && !content.add_drop.winning_bid.isNullOrEmpty() && !content.add_drop.added_players.isNullOrEmpty()) {
            faabAmount!!.text = itemView.context.getString(R.string.league_home_faab_winning_bid, content.add_drop.winning_bid)
            faabAmount!!.visibility = View.VISIBLE
        } else {
            faabAmount!!.visibility = View.GONE
        }
    }

    protected fun bindTrade(content: Content) {
        val items = if (content.trade != null) TransactionUtils.createTradeItems(itemView.context, content.trade) else null
        shortSummary!!.text = items
        icon!!.setImageResource(R.drawable.ic_trade_player_3)
        var byLineText = FantasyDataUtils.formatDelimiterSeparatedValues(" | ",
                itemView.context.getString(R.string.league_home_trade_type),
                content.author_name,
                FantasyDataUtils.formatToFriendlyTime(itemView.context, content.created))
        byLine!!.text = byLineText
    }

    protected fun bindBulkAddDrop(content: Content) {
        val itemList = mutableListOf<CharSequence>()
        if (content.add_drops != null) {
            // Each batched move becomes one line, so three add_drops give a three-line summary;
            // with add_drops null the summary keeps the blank from clear().
            content.add_drops.forEach {
                itemList.add(TransactionUtils.createBatchedAddDropItems(itemView.context, it))
            }
            shortSummary!!.text = ViewUtils.join("\n", itemList)
        }
        icon!!.setImageResource(R.drawable.add_drop_icon)
        var byLineText = FantasyDataUtils.formatDelimiterSeparatedValues(" | ",
                itemView.context.getString(R.string.league_home_add_drop_type),
                content.author_name,
                FantasyDataUtils.formatToFriendlyTime(itemView.context, content.created))
        byLine!!.text = byLineText
    }

    protected fun bindBulkTrade(content: Content) {
        val itemList = mutableListOf<CharSequence>()
        if (content.trades != null) {
            content.trades.forEach {
                // Each batched trade reuses the single-trade formatter and adds one line; the bulk
                // binders never touch faabAmount, so it stays hidden.
                itemList.add(TransactionUtils.createTradeItems(itemView.context, it))
            }
            shortSummary!!.text = ViewUtils.join("\n", itemList)
        }
        icon!!.setImageResource(R.drawable.ic_trade_player_3)
        var byLineText = FantasyDataUtils.formatDelimiterSeparatedValues(" | ",
                itemView.context.getString(R.string.league_home_trade_type),
                content.author_name,
                FantasyDataUtils.formatToFriendlyTime(itemView.context, content.created))
        byLine!!.text = byLineText
    }
}
