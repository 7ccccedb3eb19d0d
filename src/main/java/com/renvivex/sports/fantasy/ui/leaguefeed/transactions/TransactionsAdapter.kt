/*
 * Lists only trade and add/drop items from league feed pages, on top of the paging and ad rows of
 * ContentFeedAdapter. setData replaces the list and appendData adds later pages. Both filter the
 * page, record its oldest_key as the paging cursor, and decide whether loading more stays enabled.
 * postRequestForMoreData posts an EventBus request carrying that cursor. Tapping a data row opens
 * TransactionDetailsActivity with the item's id and its transaction type.
 */
package com.renvivex.sports.fantasy.ui.leaguefeed.transactions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renvivex.sports.fantasy.data.league.Content
import com.renvivex.sports.fantasy.data.league.feed.LeagueFeedBody
import com.renvivex.sports.fantasy.databinding.ListItemLeagueHomeTransactionsShortBinding
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.leaguefeed.Events
import com.renvivex.sports.fantasy.ui.leaguefeed.common.ContentFeedAdapter
import com.renvivex.sports.fantasy.ui.leaguefeed.transactions.details.TransactionDetailsActivity
import com.renvivex.sports.fantasy.util.ActivityUtils
import com.renvivex.sports.fantasy.util.FantasySharedPref
import com.renvivex.sports.fantasy.view.adapter.BaseAdRecyclerViewAdapter

import org.greenrobot.eventbus.EventBus

class TransactionsAdapter(context: Context, pref: FantasySharedPref?, myFantasyTeam: MyFantasyTeam?) :
    ContentFeedAdapter(context, pref, myFantasyTeam) {
    /**
     * This is the paging cursor, the oldest_key of the last page accepted. It is null until a page
     * is accepted, and postRequestForMoreData dereferences it with !!.
     */
    private var mTimestampOfLastContentItem: String? = null

    /**
     * mContentList is cleared before anything else, so both early returns leave an empty list with
     * the loading row hidden and the cursor unchanged.
     */
    override fun setData(leagueFeedBody: LeagueFeedBody?) {
        mContentList.clear()
        if (!hasContentList(leagueFeedBody)) {
            // Expected, non-error case in which there is no content at all.
            setShowLoadingRow(false)
            updateDataAndAdsCount()
            notifyDataSetChanged()
            return
        }

        // Filter out any other than the desired types.
        filterContent(leagueFeedBody, mContentList)
        if (mContentList.isEmpty()) {
            // There are no items. Do *not* offer load more capability!
            setShowLoadingRow(false)
            updateDataAndAdsCount()
            notifyDataSetChanged()
            return
        }
        // The cursor is recorded only here, after at least one item has survived the filter.
        mTimestampOfLastContentItem = leagueFeedBody!!.feed!!.oldest_key
        updateDataAndAdsCount()
        // The count is taken before filtering, so a full page of 20 keeps paging on even when
        // some of its items are filtered out.
        enableMoreDataLoading(leagueFeedBody.feed!!.contentList!!.size >= 20)
        notifyDataSetChanged()
    }

    /**
     * Unlike setData, this keeps the existing items and appends to them. When the page has no
     * content list, loading is turned off and the adapter is not notified. The cursor advances
     * even if every item on the page is filtered out.
     */
    override fun appendData(leagueFeedBody: LeagueFeedBody?) {
        if (!hasContentList(leagueFeedBody)) {
            // Expected, non-error case in which there is no more content.
            enableMoreDataLoading(false)
            return
        }
        mTimestampOfLastContentItem = leagueFeedBody!!.feed!!.oldest_key
        filterContent(leagueFeedBody, mContentList)
        mTimestampOfLastContentItem = leagueFeedBody.feed!!.oldest_key
        updateDataAndAdsCount()
        // Fewer than 20 received items, counted before filtering, ends paging. For example, a
        // page of 12 disables loading more.
        if (leagueFeedBody.feed!!.contentList!!.size < 20) {
            enableMoreDataLoading(false)
        }
        notifyDataSetChanged()
    }

    /**
     * Matching items are appended in page order, items with a null type are skipped, and nothing
     * is de-duplicated.
     */
    private fun filterContent(leagueFeedBody: LeagueFeedBody?, contentHolder: MutableList<Content>) {
        val contentData = leagueFeedBody!!.feed!!.contentList
        for (content in contentData!!) {
            content.type?.run {
                when (this) {
                    TYPE_TRADE,
                    TYPE_BATCH_TRADES,
                    TYPE_ADD_DROP,
                    TYPE_BATCH_ADD_DROP -> contentHolder.add(content)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (DATA_ROW == viewType) {
            val binding = ListItemLeagueHomeTransactionsShortBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            ViewHolder(binding)
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // -1000 is the ad banner row.
            ContentFeedAdapter.AD_ROW -> if (mAdView != null) setUpAdBanner(holder as BaseAdRecyclerViewAdapter.AdViewHolder)
            // indexInWrappedAdapter converts the adapter position into a list index. getOrNull
            // hands bindContent a null for an out-of-range index instead of throwing.
            DATA_ROW -> {
                val transactionHolder = holder as TransactionsViewHolder
                transactionHolder.bindContent(mContentList.getOrNull(indexInWrappedAdapter(position)))
            }
        }
    }

    /**
     * Every position the base class does not classify is treated as a content row, so ad and
     * loading rows must come back from the base as their own types.
     */
    override fun getItemViewType(position: Int): Int {
        val viewType = super.getItemViewType(position)
        return if (ContentFeedAdapter.UNKNOWN_VIEW_TYPE == viewType) DATA_ROW else viewType
    }

    override fun postRequestForMoreData() {
        EventBus.getDefault().post(Events.LeagueTransactionsRequestEvent(mTimestampOfLastContentItem!!))
    }

    inner class ViewHolder(val binding: ListItemLeagueHomeTransactionsShortBinding) :
        TransactionsViewHolder(binding.root), View.OnClickListener {
        /**
         * layoutPosition is mapped the same way as in binding, and a tap that no longer matches an
         * item is ignored. Only the four filtered types can reach this point, so one of the two
         * type extras is always added.
         */
        override fun onClick(v: View) {
            val position = indexInWrappedAdapter(this.layoutPosition)
            val content = mContentList.getOrNull(position) ?: return
            val ctx = v.context
            val intent = ActivityUtils.IntentBuilder(ctx, TransactionDetailsActivity::class.java)
                .myFantasyTeam(myFantasyTeam).build()
            intent.putExtra("TransactionDetailsActivity.ContentId", content.id)
            // Transaction type extra: 2 for trades, 1 for add/drops.
            when (content.type) {
                TYPE_TRADE, TYPE_BATCH_TRADES -> intent.putExtra(
                    "TransactionDetailsActivity.Transaction.Type",
                    TransactionDetailsActivity.TYPE_TRADE
                )

                TYPE_ADD_DROP, TYPE_BATCH_ADD_DROP -> intent.putExtra(
                    "TransactionDetailsActivity.Transaction.Type",
                    TransactionDetailsActivity.TYPE_ADD_DROP
                )
            }
            ctx.startActivity(intent)
        }

        init {
            itemView.setOnClickListener(this)
        }
    }

    /**
     * The type strings are compared against content.type. DATA_ROW is the view type this adapter
     * adds for content rows.
     */
    companion object {
        private const val TYPE_TRADE = "trade"
        private const val TYPE_BATCH_TRADES = "batch_trades"
        private const val TYPE_BATCH_ADD_DROP = "batch_add_drops"
        private const val TYPE_ADD_DROP = "add_drop"
        private const val DATA_ROW = 1
    }
}
