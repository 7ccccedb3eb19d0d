/*
 * Adapter for the league talk feed, holding posts in mContentList and leaving ad and loading rows
 * to ContentFeedAdapter. setData replaces the list with a first page and appendData adds an older
 * page. Both store the page's oldest_key as a cursor, which postRequestForMoreData sends over
 * EventBus as a LeagueTalkRequestEvent so that the fragment fetches the next older page. Tapping a
 * post row opens TalkDetailsActivity for that post's id.
 */
package com.renvivex.sports.fantasy.ui.leaguefeed.talk

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.data.league.feed.LeagueFeedBody
import com.renvivex.sports.fantasy.databinding.ListItemLeagueHomeTalkShortBinding
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.leaguefeed.Events
import com.renvivex.sports.fantasy.ui.leaguefeed.common.ContentFeedAdapter
import com.renvivex.sports.fantasy.ui.leaguefeed.talk.details.TalkDetailsActivity
import com.renvivex.sports.fantasy.util.ActivityUtils
import com.renvivex.sports.fantasy.util.FantasySharedPref
import com.renvivex.sports.fantasy.view.adapter.BaseAdRecyclerViewAdapter
import org.greenrobot.eventbus.EventBus

class TalkAdapter(context: Context, pref: FantasySharedPref?, myFantasyTeam: MyFantasyTeam?)
    : ContentFeedAdapter(context, pref, myFantasyTeam) {

    /**
     * Paging cursor taken from the last page received. It stays null until a page with content
     * arrives.
     */
    var mTimestampOfLastContentItem: String? = null

    override fun setData(leagueFeedBody: LeagueFeedBody?) {
        // The list is cleared before the content check, so a null or empty body leaves an empty
        // feed with its loading row hidden.
        mContentList.clear()
        if (!hasContentList(leagueFeedBody)) {
            setShowLoadingRow(false)
            updateDataAndAdsCount()
            notifyDataSetChanged()
            return
        }
        // These !! throw if feed or contentList is null, so hasContentList has to have ruled that
        // out.
        val feed = leagueFeedBody!!.feed!!
        mTimestampOfLastContentItem = feed.oldest_key
        mContentList.addAll(feed.contentList!!)

        // Called after every change to mContentList and before any notify, so that ad positions
        // match the new data.
        updateDataAndAdsCount()

        // enable/disable the loading row according to whether we have more data to load
        enableMoreDataLoading(mContentList.size >= 20)
        notifyDataSetChanged()
    }

    override fun appendData(leagueFeedBody: LeagueFeedBody?) {
        // An empty or failed page stops further paging but keeps the posts already shown, and no
        // notify is needed.
        if (!hasContentList(leagueFeedBody)) {
            enableMoreDataLoading(false)
            return
        }
        val feed = leagueFeedBody!!.feed!!
        mTimestampOfLastContentItem = feed.oldest_key

        val sizeWithoutLoadingRow = mContentList.size
        mContentList.addAll(feed.contentList!!)
        val sizeWithLoadingRow = mContentList.size

        updateDataAndAdsCount()

        // if the number of items we came back with is less than the page size then it
        // seems we have fetched all the conversations from the server
        if (sizeWithLoadingRow - sizeWithoutLoadingRow < 20) {
            enableMoreDataLoading(false) // hide the loading row
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (DATA_ROW == viewType) {
            createDataViewHolder(parent)
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            DATA_ROW -> {
                // The adapter position is mapped through indexInWrappedAdapter before indexing
                // mContentList, the same way onClick maps it.
                val content = mContentList[indexInWrappedAdapter(position)]
                (holder as ViewHolder).bindContent(content)
            }
            ContentFeedAdapter.AD_ROW -> {
                // An ad row is bound only once mAdView exists. Otherwise the holder is left as it
                // is.
                if (mAdView != null) {
                    setUpAdBanner(holder as BaseAdRecyclerViewAdapter.AdViewHolder)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val itemViewType = super.getItemViewType(position)
        // Positions that the base class reports as UNKNOWN_VIEW_TYPE are the post rows.
        return if (ContentFeedAdapter.UNKNOWN_VIEW_TYPE == itemViewType) {
            DATA_ROW // mutually exclusive, so we won't have conflict with viewtypes used in parentclass
        } else {
            itemViewType
        }
    }

    private fun createDataViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // inflate the item view
        val binding = ListItemLeagueHomeTalkShortBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * The !! throws if this runs before any page has set the cursor.
     */
    override fun postRequestForMoreData() {
        // request for additional posts older than the one at the bottom of the screen
        EventBus.getDefault().post(Events.LeagueTalkRequestEvent(mTimestampOfLastContentItem!!))
    }

    companion object {
        private const val DATA_ROW = 1
    }

    inner class ViewHolder(private val binding: ListItemLeagueHomeTalkShortBinding) : TalkViewHolder(binding.root), View.OnClickListener {

        override fun onClick(v: View) {
            // getOrNull makes the click a no-op when the index is out of range, for example after
            // the list changed since layout.
            val index = indexInWrappedAdapter(layoutPosition)
            val content = mContentList.getOrNull(index) ?: return
            val context = v.context
            // start TalkDetailsActivity
            val intent = ActivityUtils.IntentBuilder(context, TalkDetailsActivity::class.java)
                .myFantasyTeam(myFantasyTeam)
                .build()
            // The post id travels to the details screen under this string key.
            intent.putExtra("TalkDetailsActivity.ContentId", content.id)
            context.startActivity(intent)
        }

        init {
            // set click listener on the item view
            itemView.setOnClickListener(this)
        }
    }
}
