/*
 * Base RecyclerView adapter for a paged league feed. It puts an optional loading row after the
 * content and ad rows that BaseAdRecyclerViewAdapter handles. Subclasses fill mContentList through
 * setData and appendData, then call updateDataAndAdsCount so that getItemCount sees the new total.
 * enableMoreDataLoading turns the loading row and the endless scroll listener on or off together.
 * When the listener fires, it calls the subclass's postRequestForMoreData.
 */
package com.renvivex.sports.fantasy.ui.leaguefeed.common

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.league.Content
import com.renvivex.sports.fantasy.data.league.feed.Feed
import com.renvivex.sports.fantasy.data.league.feed.LeagueFeedBody
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.util.FantasySharedPref
import com.renvivex.sports.fantasy.view.EndlessScrollListener
import com.renvivex.sports.fantasy.view.GenericViewHolder
import com.renvivex.sports.fantasy.view.adapter.BaseAdRecyclerViewAdapter

abstract class ContentFeedAdapter(
    context: Context,
    fantasySharedPref: FantasySharedPref?,
    myFantasyTeam: MyFantasyTeam?
) : BaseAdRecyclerViewAdapter<RecyclerView.ViewHolder>(context, fantasySharedPref, myFantasyTeam) {
    /**
     * Contains data and ads count.
     */
    protected var mDataAndAdsCount = 0
    /**
     * Raw feed content. mDataAndAdsCount is derived from this list only when updateDataAndAdsCount
     * runs, so editing the list alone does not change the row count.
     */
    @JvmField
    protected var mContentList: MutableList<Content> = ArrayList()
    /**
     * When true, one extra row is counted at the end and given the LOADING_MORE_ROW type.
     */
    protected var mShowLoadingRow: Boolean = false

    init {
        setFantasySharedPref(fantasySharedPref)
    }

    fun setupAd(page: String) {
        createAdView(page)
    }

    fun setShowLoadingRow(show: Boolean) {
        mShowLoadingRow = show
        notifyDataSetChanged()
    }

    protected fun updateDataAndAdsCount() {
        mDataAndAdsCount = getDataAndAdsCount(mContentList)
    }

    /**
     * Forwards end-of-list scroll events to the subclass. It is exposed to callers through
     * getScrollListener.
     */
    var mScrollListener: EndlessScrollListener = object : EndlessScrollListener() {
        override fun requestMore() {
            postRequestForMoreData()
        }
    }

    /**
     * Request for more data.
     */
    abstract fun postRequestForMoreData()


    /**
     * Append more data.
     */
    abstract fun appendData(leagueFeedBody: LeagueFeedBody?)

    abstract fun setData(leagueFeedBody: LeagueFeedBody?)

    /**
     * For example, 25 content and ad rows with the loading row shown gives 26 items.
     */
    override fun getItemCount(): Int {
        var dataCount: Int = mDataAndAdsCount
        if (mShowLoadingRow) {
            dataCount++
        }
        return dataCount
    }

    override fun getItemViewType(position: Int): Int {
        // The loading-row check comes first, so the last position is never typed as an ad while
        // loading. With 26 items, position 25 is the loading row.
        return if (mShowLoadingRow && position == itemCount - 1) {
            LOADING_MORE_ROW
        } else if (isAdPosition(position)) {
            AD_ROW
        } else UNKNOWN_VIEW_TYPE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            LOADING_MORE_ROW -> {
                GenericViewHolder(inflate(parent, R.layout.list_item_common_loading_more_row))
            }

            AD_ROW -> {
                BaseAdRecyclerViewAdapter.AdViewHolder(inflate(parent, R.layout.list_item_ad_row))
            }

            else -> {
                // Reached for UNKNOWN_VIEW_TYPE and for any other type not handled above.
                throw IllegalArgumentException("Unknown viewType: $viewType")
            }
        }
    }

    fun getScrollListener(): RecyclerView.OnScrollListener? {
        return mScrollListener
    }

    /**
     * Keeps the visible loading row in step with whether the listener may request more, so no
     * spinner shows when no further page can be requested.
     */
    protected fun enableMoreDataLoading(canLoadMoreData: Boolean) {
        setShowLoadingRow(canLoadMoreData)
        mScrollListener.setCanRequestMore(canLoadMoreData)
    }

    protected fun hasContentList(feedBody: LeagueFeedBody?): Boolean {
        val feed: Feed? = feedBody?.feed
        val contentList = feed?.contentList
        // False when the body, its feed or its list is null, or when the list is empty.
        return contentList != null && !contentList.isEmpty()
    }

    companion object {
        const val UNKNOWN_VIEW_TYPE: Int = -1
        const val AD_ROW: Int = -1000
        const val LOADING_MORE_ROW = 1700
        const val INNER_BATCH_SIZE: Int = 20
    }
}
