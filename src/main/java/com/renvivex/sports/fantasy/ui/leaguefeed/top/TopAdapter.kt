/*
 * Feeds a RecyclerView with a league's short-form top content (talk messages, transactions, polls
 * and news-style items) alongside the ad rows that ContentFeedAdapter manages. setData replaces
 * the list from a first LeagueFeedBody page and appendData adds later pages. Both filter items by
 * their type string into mContentList, recount data and ads, and decide whether more pages may be
 * requested. The next page is asked for through postRequestForMoreData, which posts an EventBus
 * event carrying the oldest_key saved from the last page. getItemViewType maps each kept type to
 * one of four rows, onCreateViewHolder builds the matching inner holder, and each holder's click
 * opens a details screen for its item.
 */
package com.renvivex.sports.fantasy.ui.leaguefeed.top

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.data.league.Content
import com.renvivex.sports.fantasy.data.league.feed.LeagueFeedBody
import com.renvivex.sports.fantasy.databinding.ListItemLeagueHomeNewsShortBinding
import com.renvivex.sports.fantasy.databinding.ListItemLeagueHomePollShortBinding
import com.renvivex.sports.fantasy.databinding.ListItemLeagueHomeTalkShortBinding
import com.renvivex.sports.fantasy.databinding.ListItemLeagueHomeTransactionsShortBinding
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.leaguefeed.Events
import com.renvivex.sports.fantasy.ui.leaguefeed.common.ContentFeedAdapter
import com.renvivex.sports.fantasy.ui.leaguefeed.news.NewsViewHolder
import com.renvivex.sports.fantasy.ui.leaguefeed.news.details.NewsDetailsActivity
import com.renvivex.sports.fantasy.ui.leaguefeed.news.fantasyjournalist.FantasyJournalistActivity
import com.renvivex.sports.fantasy.ui.leaguefeed.poll.PollViewHolder
import com.renvivex.sports.fantasy.ui.leaguefeed.poll.details.PollDetailsActivity
import com.renvivex.sports.fantasy.ui.leaguefeed.powerrankings.details.PowerRankingsDetailsActivity
import com.renvivex.sports.fantasy.ui.leaguefeed.talk.TalkViewHolder
import com.renvivex.sports.fantasy.ui.leaguefeed.talk.details.TalkDetailsActivity
import com.renvivex.sports.fantasy.ui.leaguefeed.transactions.TransactionsViewHolder
import com.renvivex.sports.fantasy.ui.leaguefeed.transactions.details.TransactionDetailsActivity
import com.renvivex.sports.fantasy.util.ActivityUtils
import com.renvivex.sports.fantasy.util.FantasySharedPref
import com.renvivex.sports.fantasy.view.adapter.BaseAdRecyclerViewAdapter
import org.greenrobot.eventbus.EventBus

/**
 * Context, preferences and team go straight to ContentFeedAdapter; the holders later forward
 * myFantasyTeam into every details intent they build.
 */
class TopAdapter(
    context: Context,
    pref: FantasySharedPref?,
    myFantasyTeam: MyFantasyTeam?
): ContentFeedAdapter(context, pref, myFantasyTeam) {

    /**
     * Paging cursor holding the oldest_key of the last page that was stored, and null until one
     * is. setData leaves the previous value in place when the new page is empty or entirely
     * filtered out.
     */
    private var mTimestampOfLastContentItem: String? = null

    override fun setData(leagueFeedBody: LeagueFeedBody?) {
        // Clearing first means a null or empty body leaves an empty list instead of stale rows
        // from the previous load.
        mContentList.clear()

        // is there data to add?
        if (!hasContentList(leagueFeedBody)) {
            // Without content there is nothing to page from, so the loading row is hidden and the
            // counts are recomputed from the empty list before redrawing.
            setShowLoadingRow(false)
            updateDataAndAdsCount()
            notifyDataSetChanged()
            return
        }
        filterContent(leagueFeedBody, mContentList)
        // A page can hold items of which none has a supported type; it is then handled like an
        // empty page.
        if (mContentList.isEmpty()) {
            setShowLoadingRow(false)
            updateDataAndAdsCount()
            notifyDataSetChanged()
            return
        }
        // Reached only after hasContentList accepted this body and at least one item survived
        // filtering, so the cursor is set only from pages that show something.
        mTimestampOfLastContentItem = leagueFeedBody!!.feed!!.oldest_key
        // Twenty received items, counted before filtering, is taken as a full page. Fewer means the feed has run out.
        updateDataAndAdsCount()

        // Have a feeling there is more data to load...
        if (leagueFeedBody.feed!!.contentList!!.size >= 20) {
            // There is more data to load
            enableMoreDataLoading(true)
        } else {
            // There is no more data to load
            enableMoreDataLoading(false)
        }
        notifyDataSetChanged()
    }

    /**
     * Adds a later page without clearing, so existing rows keep their positions and new rows
     * follow them.
     */
    override fun appendData(leagueFeedBody: LeagueFeedBody?) {
        // is there data to add?
        if (!hasContentList(leagueFeedBody)) {
            // Didn't get any content. There's no more data to load
            enableMoreDataLoading(false)
            // Returns without notifyDataSetChanged; the rows already shown stay as they were.
            return
        }
        // Unlike setData, the cursor moves before filtering, so a page whose items are all dropped
        // still pushes the next request past it.
        mTimestampOfLastContentItem = leagueFeedBody!!.feed!!.oldest_key
        filterContent(leagueFeedBody, mContentList)
        updateDataAndAdsCount()
        // Received items are counted before filtering. For example, a page of 20 with 3
        // unsupported items adds 17, and loading continues.
        if (leagueFeedBody.feed!!.contentList!!.size < 20) {
            // Loading is only switched off here, never on, so a full page keeps whatever state
            // setData or earlier pages left.
            enableMoreDataLoading(false)
        }
        notifyDataSetChanged()
    }

    /**
     * Null or empty gives false. Example: "fantasy_journalist_power_rankings" and
     * "commissioner_message" count as news, while "fantasy_journalist" without the trailing
     * underscore does not.
     */
    private fun isNewsContent(type: String?): Boolean {
        return !type.isNullOrEmpty() &&
                (type.startsWith("fantasy_journalist_") || type == "commissioner_message")
    }

    /**
     * Appends supported items in feed order and drops the rest; it never clears the holder, which
     * is why setData clears first. Example: a page of message, an unlisted type, then poll adds
     * two items.
     */
    private fun filterContent(leagueFeedBody: LeagueFeedBody?, contentHolder: MutableList<Content>) {
        val content: List<Content> = leagueFeedBody!!.feed!!.contentList!!
        for (item in content) {
            when (item.type) {
                TYPE_TALK,
                TYPE_TRADE,
                TYPE_POLL,
                TYPE_ADD_DROP,
                TYPE_BATCH_TRADES,
                TYPE_BATCH_ADD_DROP -> contentHolder.add(item)
                else -> if (isNewsContent(item.type)) contentHolder.add(item)
            }
        }
    }

    /**
     * View types other than the four content rows, such as ads, are created by the base adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TALK_ROW -> TopTalkViewHolder(ListItemLeagueHomeTalkShortBinding.inflate(layoutInflater, parent, false))
            TRANSACTION_ROW -> TopTransactionsViewHolder(ListItemLeagueHomeTransactionsShortBinding.inflate(layoutInflater, parent, false))
            NEWS_ROW -> TopNewsViewHolder(ListItemLeagueHomeNewsShortBinding.inflate(layoutInflater, parent, false))
            POLL_ROW -> TopPollViewHolder(ListItemLeagueHomePollShortBinding.inflate(layoutInflater, parent, false))
            else -> {
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Looked up before the row type is known, so on ad rows the index may not point at
        // content; getOrNull returns null there instead of throwing.
        val content = mContentList.getOrNull(indexInWrappedAdapter(position))
        when (getItemViewType(position)) {
            // ad row
            ContentFeedAdapter.AD_ROW -> if (mAdView != null) setUpAdBanner(holder as BaseAdRecyclerViewAdapter.AdViewHolder)
            TALK_ROW -> (holder as TopTalkViewHolder).bindContent(content)
            TRANSACTION_ROW -> (holder as TopTransactionsViewHolder).bindContent(content)
            NEWS_ROW -> (holder as TopNewsViewHolder).bindContent(content)
            POLL_ROW -> (holder as TopPollViewHolder).bindContent(content)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The base adapter classifies non-content rows first, and only UNKNOWN_VIEW_TYPE falls
        // through to the content mapping below.
        val viewType = super.getItemViewType(position)
        if ( viewType != ContentFeedAdapter.UNKNOWN_VIEW_TYPE) {
            return viewType
        }
        // Plain indexing throws if the index is outside mContentList, so positions reaching here
        // are expected to be content rows.
        val content = mContentList[indexInWrappedAdapter(position)]
        return when (content.type) {
            TYPE_TALK -> TALK_ROW
            TYPE_POLL -> POLL_ROW
            // Single and batched trades and add/drops share one row layout; the click handler
            // tells them apart.
            TYPE_ADD_DROP, TYPE_BATCH_ADD_DROP, TYPE_TRADE, TYPE_BATCH_TRADES -> TRANSACTION_ROW
            else ->
                if (isNewsContent(content.type)) NEWS_ROW
                else ContentFeedAdapter.UNKNOWN_VIEW_TYPE
        }
    }

    override fun postRequestForMoreData() {
        // Sends the cursor stored by setData or appendData, which is null if no page has stored
        // one yet.
        EventBus.getDefault().post(Events.LeagueTopContentRequestEvent(mTimestampOfLastContentItem))
    }

    /**
     * Row ids 1 to 4 are what getItemViewType returns and onCreateViewHolder switches on. The
     * strings are the feed's type values matched in filterContent, getItemViewType and the click
     * handlers.
     */
    companion object {
        // View Types
        private const val TALK_ROW = 1
        private const val TRANSACTION_ROW = 2
        private const val NEWS_ROW = 3
        private const val POLL_ROW = 4

        // Content Types
        private const val TYPE_TALK = "message"
        private const val TYPE_TRADE = "trade"
        private const val TYPE_ADD_DROP = "add_drop"
        private const val TYPE_BATCH_TRADES = "batch_trades"
        private const val TYPE_BATCH_ADD_DROP = "batch_add_drops"
        private const val TYPE_POLL = "poll"

        private const val LOADING_MORE_ROW = 1700
    }

    /**
     * Inner, so the click can read the adapter's mContentList, indexInWrappedAdapter and
     * myFantasyTeam.
     */
    inner class TopTalkViewHolder(private val binding: ListItemLeagueHomeTalkShortBinding) : TalkViewHolder(binding.root), View.OnClickListener {

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // layoutPosition counts ad rows too, so it is converted to a content index. A click
            // that maps to no item is ignored.
            val index = indexInWrappedAdapter(layoutPosition)
            val content = mContentList.getOrNull(index) ?: return

            val context = v.context
            val intent = ActivityUtils.IntentBuilder(context, TalkDetailsActivity::class.java)
                .myFantasyTeam(myFantasyTeam)
                .build()
            // The item is identified to the details screen only by its id under this extra key.
            intent.putExtra("TalkDetailsActivity.ContentId", content.id)
            context.startActivity(intent)
        }
    }

    inner class TopTransactionsViewHolder(private val binding: ListItemLeagueHomeTransactionsShortBinding) : TransactionsViewHolder(binding.root), View.OnClickListener {

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            val index = indexInWrappedAdapter(layoutPosition)
            val content = mContentList.getOrNull(index) ?: return

            val context = v.context
            val intent = ActivityUtils.IntentBuilder(context, TransactionDetailsActivity::class.java)
                .myFantasyTeam(myFantasyTeam)
                .build()
            intent.putExtra("TransactionDetailsActivity.ContentId", content.id)

            // Add transaction type to the intent
            when (content.type) {
                // Batched and single variants map to the same details type, so the screen only
                // distinguishes add/drop from trade.
                TYPE_ADD_DROP, TYPE_BATCH_ADD_DROP -> intent.putExtra("TransactionDetailsActivity.Transaction.Type", TransactionDetailsActivity.TYPE_ADD_DROP)
                TYPE_TRADE, TYPE_BATCH_TRADES -> intent.putExtra("TransactionDetailsActivity.Transaction.Type", TransactionDetailsActivity.TYPE_TRADE)
            }
            context.startActivity(intent)
        }
    }

    inner class TopNewsViewHolder(private val binding: ListItemLeagueHomeNewsShortBinding) : NewsViewHolder(binding.root), View.OnClickListener {

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            val index = indexInWrappedAdapter(layoutPosition)
            val content = mContentList.getOrNull(index) ?: return

            val context = v.context
            // Order matters: power rankings also starts with fantasy_journalist_, so it must be
            // tested before the general prefix. commissioner_message falls through to
            // NewsDetailsActivity.
            val intent = when {
                "fantasy_journalist_power_rankings" == content.type -> {
                    ActivityUtils.IntentBuilder(context, PowerRankingsDetailsActivity::class.java)
                        .myFantasyTeam(myFantasyTeam)
                        .build()
                        .also { intent ->
                            intent.putExtra("PowerRankingsDetailsActivity.ContentId", content.id)
                        }
                }
                content.type.orEmpty().startsWith("fantasy_journalist_") -> {
                    ActivityUtils.IntentBuilder(context, FantasyJournalistActivity::class.java)
                        .myFantasyTeam(myFantasyTeam)
                        .build()
                        .also { intent ->
                            intent.putExtra("FantasyJournalistActivity.ContentId", content.id)
                            // The story type goes along because this one activity serves every
                            // other fantasy_journalist_ type.
                            intent.putExtra("FantasyJournalistActivity.StoryType", content.type)
                        }
                }
                else -> {
                    ActivityUtils.IntentBuilder(context, NewsDetailsActivity::class.java)
                        .myFantasyTeam(myFantasyTeam)
                        .build()
                        .also { intent ->
                            intent.putExtra("NewsDetailsActivity.ContentId", content.id)
                        }
                }
            }
            context.startActivity(intent)
        }
    }

    inner class TopPollViewHolder(private val binding: ListItemLeagueHomePollShortBinding) : PollViewHolder(binding.root), View.OnClickListener {

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            val index = indexInWrappedAdapter(layoutPosition)
            val content = mContentList.getOrNull(index) ?: return

            val context = v.context
            // Polls open by id alone, with the team attached like the other rows.
            val intent = ActivityUtils.IntentBuilder(context, PollDetailsActivity::class.java)
                .myFantasyTeam(myFantasyTeam)
                .build()
            intent.putExtra("PollDetailsActivity.ContentId", content.id)
            context.startActivity(intent)
        }
    }
}
