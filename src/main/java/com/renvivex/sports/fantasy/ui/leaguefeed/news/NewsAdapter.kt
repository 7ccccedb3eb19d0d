/*
 * Shows a paged league news feed in a RecyclerView, with ad rows placed among the items by the
 * ContentFeedAdapter parent. setData replaces the list with a first page and appendData adds older
 * pages. Both store the page's oldest_key, which postRequestForMoreData posts on EventBus to ask
 * for items older than that key. getItemViewType turns the parent's regular row type into
 * DATA_ROW, and the create and bind methods use indexInWrappedAdapter to map adapter positions,
 * which count ad rows, to content indices. Tapping a row opens one of three detail activities,
 * chosen by the item's type string.
 */
package com.renvivex.sports.fantasy.ui.leaguefeed.news

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.data.league.feed.LeagueFeedBody
import com.renvivex.sports.fantasy.databinding.ListItemLeagueHomeNewsShortBinding
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.leaguefeed.Events
import com.renvivex.sports.fantasy.ui.leaguefeed.common.ContentFeedAdapter
import com.renvivex.sports.fantasy.ui.leaguefeed.news.details.NewsDetailsActivity
import com.renvivex.sports.fantasy.ui.leaguefeed.news.fantasyjournalist.FantasyJournalistActivity
import com.renvivex.sports.fantasy.ui.leaguefeed.powerrankings.details.PowerRankingsDetailsActivity
import com.renvivex.sports.fantasy.util.ActivityUtils
import com.renvivex.sports.fantasy.util.FantasySharedPref
import com.renvivex.sports.fantasy.view.adapter.BaseAdRecyclerViewAdapter
import org.greenrobot.eventbus.EventBus

class NewsAdapter(
    context: Context,
    pref: FantasySharedPref?,
    myFantasyTeam: MyFantasyTeam?
) : ContentFeedAdapter(context, pref, myFantasyTeam) {

    companion object {
        /**
         * getItemViewType returns this in place of the parent's UNKNOWN_VIEW_TYPE, so it must
         * differ from every type the parent returns, such as AD_ROW.
         */
        private const val DATA_ROW = 1
    }

    /**
     * Paging cursor sent by postRequestForMoreData. It is null until a page with content arrives,
     * and pages without content leave it unchanged in both setData and appendData.
     */
    var mTimestampOfLastContentItem: String? = null

    override fun setData(leagueFeedBody: LeagueFeedBody?) {
        // The list is cleared before the check, so a null body, as sent on Resource.Reset, leaves
        // the feed empty.
        mContentList.clear()

        val hasContent = hasContentList(leagueFeedBody)
        if (!hasContent) {
            setShowLoadingRow(false)
            updateDataAndAdsCount()
            notifyDataSetChanged()
        } else {
            // These !! calls assume hasContentList returned true only when feed and contentList
            // are non-null; otherwise they throw.
            val feed = leagueFeedBody!!.feed!!

            mTimestampOfLastContentItem = feed.oldest_key
            val contentList = feed.contentList!!
            mContentList.addAll(contentList)

            // In both setData and appendData this runs after mContentList changes and before
            // notifyDataSetChanged.
            updateDataAndAdsCount()

            // For example, a first page of 20 items enables loading more, while 19 items disables
            // it.
            val countIncludingAds = mContentList.size
            // a full page of 20 items means more may be available
            enableMoreDataLoading(countIncludingAds >= 20)
            notifyDataSetChanged()
        }
    }

    override fun appendData(leagueFeedBody: LeagueFeedBody?) {
        val hasContent = hasContentList(leagueFeedBody)
        if (!hasContent) {
            // A page without content stops paging; the existing list and cursor are kept.
            enableMoreDataLoading(false)
        } else {
            val feed = leagueFeedBody!!.feed!!
            mTimestampOfLastContentItem = feed.oldest_key

            val countBeforeAppend = mContentList.size
            val contentList = feed.contentList!!
            mContentList.addAll(contentList)
            val countAfterAppend = mContentList.size

            updateDataAndAdsCount()

            // Only this page's items are counted. For example, 40 before and 55 after gives 15,
            // which is below 20, so paging stops.
            val contentListSize = countAfterAppend - countBeforeAppend
            // fewer than 20 new items means the end of the feed was reached
            if (contentListSize < 20) {
                enableMoreDataLoading(false)
            }

            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // the parent adapter uses negative view types; content rows use a positive constant

        return when (viewType) {

            DATA_ROW -> {
                // attachToRoot is false because the RecyclerView attaches the row itself.
                val binding = ListItemLeagueHomeNewsShortBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                ViewHolder(binding)
            }

            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewType = getItemViewType(position)

        when (itemViewType) {
            DATA_ROW -> {
                // indexInWrappedAdapter removes the ad rows from the count, so position 5 with one
                // ad before it reads content index 4.
                val content = mContentList[indexInWrappedAdapter(position)]
                (holder as ViewHolder).bindContent(content)
            }

            // ad row
            ContentFeedAdapter.AD_ROW -> {
                // When mAdView is null, the ad row is left unbound.
                if (mAdView != null) {
                    setUpAdBanner(holder as BaseAdRecyclerViewAdapter.AdViewHolder)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val typeFromParentClass = super.getItemViewType(position)
        // -1 is the parent's regular (non-ad) row type
        return if (ContentFeedAdapter.UNKNOWN_VIEW_TYPE == typeFromParentClass) {
            DATA_ROW
        } else {
            typeFromParentClass
        }
    }

    override fun postRequestForMoreData() {
        // NewsFragment.onEventAsync receives this event and requests the page older than this key.
        EventBus.getDefault().post(Events.LeagueNewsRequestEvent(mTimestampOfLastContentItem))
    }

    inner class ViewHolder(private val binding: ListItemLeagueHomeNewsShortBinding) :
        NewsViewHolder(binding.root), View.OnClickListener {

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // getOrNull drops taps whose mapped index falls outside the list, for example after
            // the data changed under the tap.
            val position = indexInWrappedAdapter(layoutPosition)
            val content = mContentList.getOrNull(position) ?: return

            val context = v.context
            // This exact match must be tested before the prefix test below, because
            // "fantasy_journalist_power_rankings" also starts with "fantasy_journalist_".
            val intent = if ("fantasy_journalist_power_rankings" == content.type) {
                ActivityUtils.IntentBuilder(context, PowerRankingsDetailsActivity::class.java)
                    .myFantasyTeam(myFantasyTeam)
                    .build().apply {
                        putExtra("PowerRankingsDetailsActivity.ContentId", content.id)
                    }
            } else if ((content.type ?: "").startsWith("fantasy_journalist_")) {
                ActivityUtils.IntentBuilder(context, FantasyJournalistActivity::class.java)
                    .myFantasyTeam(myFantasyTeam)
                    .build().apply {
                        putExtra("FantasyJournalistActivity.ContentId", content.id)
                        putExtra("FantasyJournalistActivity.StoryType", content.type)
                    }
            } else {
                ActivityUtils.IntentBuilder(context, NewsDetailsActivity::class.java)
                    .myFantasyTeam(myFantasyTeam)
                    .build().apply {
                        putExtra("NewsDetailsActivity.ContentId", content.id)
                    }
            }
            context.startActivity(intent)
        }
    }
}
