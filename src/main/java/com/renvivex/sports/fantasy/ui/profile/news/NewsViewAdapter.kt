/*
 * Builds one list for a player's profile news section from a PlayerProfileBody and binds every
 * entry to the same item layout. setData flattens the body into mNews in a fixed order: an
 * optional video, injury and season outlook, then the non-null player updates. It also records
 * where the updates start, so only the first update gets the latest-news header. onBindViewHolder
 * picks a row style from each entry's runtime type. Expanded-text state lives in a
 * SparseBooleanArray keyed by position that is shared with every holder: holders write it on click
 * and the adapter reads it on bind.
 */
package com.renvivex.sports.fantasy.ui.profile.news

import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.common.Injury
import com.renvivex.sports.fantasy.data.common.SeasonOutlook
import com.renvivex.sports.fantasy.data.profile.PlayerProfileBody
import com.renvivex.sports.fantasy.data.profile.PlayerUpdate
import com.renvivex.sports.fantasy.data.video.Video
import com.renvivex.sports.fantasy.databinding.ListItemProfileNewsBinding
import com.renvivex.sports.fantasy.ui.profile.Events
import com.renvivex.sports.fantasy.util.FantasyDataUtils

import org.greenrobot.eventbus.EventBus

class NewsViewAdapter : RecyclerView.Adapter<NewsViewHolder>() {

    /**
     * Mixes Video, Injury, SeasonOutlook and PlayerUpdate objects; onBindViewHolder casts anything
     * that is not one of the first three to PlayerUpdate, so any other type added here fails at
     * bind time.
     */
    var mNews: MutableList<Any> = ArrayList()
    /**
     * Position of the first PlayerUpdate, equal to the number of header rows before it; with a
     * video and an outlook but no injury it is 2.
     */
    private var mFirstPlayerNewsIndex: Int = 0
    /**
     * Maps position to an expanded flag, written by NewsViewHolder clicks and read on bind; a
     * position with no entry reads as false, so rows start collapsed.
     */
    private val mExpandedTextPositions = SparseBooleanArray()

    fun setData(playerProfileBody: PlayerProfileBody?) {
        mNews.clear()
        // Flags are keyed by position, and positions shift when the list is rebuilt, so old flags
        // are dropped rather than applied to different rows.
        mExpandedTextPositions.clear()
        // A null body leaves the list empty, and the notify is still needed so that stale rows are
        // removed.
        if (playerProfileBody == null) {
            notifyDataSetChanged()
            return
        }

        val outlook =
            if (playerProfileBody.player_profile?.player == null) null else playerProfileBody.player_profile!!.player!!.seasonOutlook

        val video = playerProfileBody.video
        val injury = if (playerProfileBody.player_profile?.player == null) null else playerProfileBody.player_profile!!.player!!.injury

        // The order of these adds fixes the on-screen order: video, then injury, then outlook.
        if (shouldIncludeVideo(video)) {
            mNews.add(video!!)
        }
        if (shouldIncludeInjury(injury)) {
            mNews.add(injury!!)
        }
        if (shouldIncludeOutlook(outlook)) {
            mNews.add(outlook!!)
        }
        // Player updates start after the optional video, injury and outlook rows
        mFirstPlayerNewsIndex = mNews.size
        if (playerProfileBody.player_updates != null) {
            // Null entries are filtered out so the PlayerUpdate cast in onBindViewHolder never
            // receives null.
            mNews.addAll(playerProfileBody.player_updates!!.filterNotNull())
        }
        notifyDataSetChanged()
    }

    private fun shouldIncludeInjury(injury: Injury?): Boolean {
        // An injury with a null or empty status is skipped, because the status supplies both the
        // icon and the category label.
        return injury != null && injury.status != null && injury.status!!.isNotEmpty()
    }

    private fun shouldIncludeVideo(video: Video?): Boolean {
        return video != null && !video.id.isNullOrEmpty()
    }

    private fun shouldIncludeOutlook(outlook: SeasonOutlook?): Boolean {
        return outlook != null && !outlook.outlook.isNullOrEmpty()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder {
        val binding = ListItemProfileNewsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NewsViewHolder(binding, mExpandedTextPositions)
    }

    /**
     * Video entries get their own view type, so RecyclerView reuses their holders only at other
     * video positions, even though both types inflate the same layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (mNews[position] is Video) VIEW_TYPE_VIDEO else VIEW_TYPE_NORMAL
    }

    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
        val data = mNews[position]
        if (data is Injury) {
            updateInjuryRow(data, holder, position)
        } else if (data is Video) {
            updateVideoRow(data, holder, position)
        } else if (data is SeasonOutlook) {
            updateOutlookRow(data, holder, position)
        } else {
            val update = data as PlayerUpdate
            // Only the first update shows the icon and the latest-news label; later updates hide
            // both.
            if (position == mFirstPlayerNewsIndex) {
                updateLatestNewsRow(holder, update, position)
            } else {
                updateNewsRow(holder, update, position)
            }
        }
    }

    private fun updateInjuryRow(injury: Injury, holder: NewsViewHolder, position: Int) {
        holder.binding.icon.setImageResource(FantasyDataUtils.getResourceForInjuryStatus(injury.status))
        holder.binding.newsCategory.text = injury.status
        holder.binding.title.text = injury.expected_return
        holder.binding.text.text = ""
        // Uses the updated time and falls back to the original timestamp when updated is null.
        val injuryDate = if (injury.updated != null) injury.updated else injury.timestamp
        holder.binding.datetime.text = FantasyDataUtils.formatToFriendlyTime(holder.binding.datetime.context, injuryDate)

        holder.binding.icon.visibility = View.VISIBLE
        holder.binding.newsCategory.visibility = View.VISIBLE
        holder.binding.title.visibility = View.VISIBLE
        holder.binding.text.visibility = View.GONE
        holder.binding.datetime.visibility = View.VISIBLE
        // Re-applies this position's saved state, because a recycled holder may still carry the
        // max lines of the row it showed before.
        if (mExpandedTextPositions.get(position)) {
            holder.expandNewsText()
        } else {
            holder.collapseNewsText()
        }
    }

    private fun updateVideoRow(video: Video, holder: NewsViewHolder, position: Int) {
        holder.binding.icon.setImageResource(R.drawable.player_profile_icon_news_video)
        holder.binding.newsCategory.setText(R.string.player_profile_video_update)
        holder.binding.title.text = video.title
        holder.binding.datetime.text = FantasyDataUtils.formatToFriendlyTime(holder.binding.datetime.context, video.pubDate)

        holder.binding.text.visibility = View.GONE
        holder.binding.icon.visibility = View.VISIBLE
        holder.binding.newsCategory.visibility = View.VISIBLE
        holder.binding.title.visibility = View.VISIBLE
        holder.binding.text.visibility = View.VISIBLE
        holder.binding.datetime.visibility = View.VISIBLE
        holder.binding.watchVideo.visibility = View.VISIBLE
        // Tapping a video row posts a PlayVideoEvent instead of toggling the text; this replaces
        // the expand/collapse listener that the holder sets in its init block.
        holder.itemView.setOnClickListener { EventBus.getDefault().post(Events.PlayVideoEvent(video)) }
    }

    private fun updateOutlookRow(outlook: SeasonOutlook, holder: NewsViewHolder, position: Int) {
        holder.binding.icon.setImageResource(R.drawable.ic_outlook)
        holder.binding.newsCategory.setText(R.string.player_profile_preseason_outlook)
        // Outlook rows show only the body text, with the title and date hidden.
        holder.binding.text.text = outlook.outlook

        holder.binding.icon.visibility = View.VISIBLE
        holder.binding.newsCategory.visibility = View.VISIBLE
        holder.binding.title.visibility = View.GONE
        holder.binding.text.visibility = View.VISIBLE
        holder.binding.datetime.visibility = View.GONE
        if (mExpandedTextPositions.get(position)) {
            holder.expandNewsText()
        } else {
            holder.collapseNewsText()
        }
    }

    private fun updateLatestNewsRow(holder: NewsViewHolder, playerUpdate: PlayerUpdate, position: Int) {
        holder.binding.icon.setImageResource(R.drawable.player_status_icon_news)
        holder.binding.newsCategory.setText(R.string.player_profile_latest_news)
        holder.binding.title.text = playerUpdate.title
        holder.binding.text.text = playerUpdate.news
        // A missing author or name part becomes an empty string, so with no author the byline
        // passed on is a single space.
        val first = (if (playerUpdate.author != null) playerUpdate.author!!.first_name else null) ?: ""
        val last = (if (playerUpdate.author != null) playerUpdate.author!!.last_name else null) ?: ""
        val byLine = "$first $last"
        holder.binding.datetime.text = FantasyDataUtils.formatNewsByLine(holder.binding.datetime.context, byLine, playerUpdate.timestamp)

        holder.binding.icon.visibility = View.VISIBLE
        holder.binding.newsCategory.visibility = View.VISIBLE
        holder.binding.title.visibility = View.VISIBLE
        holder.binding.text.visibility = View.VISIBLE
        holder.binding.datetime.visibility = View.VISIBLE
        if (mExpandedTextPositions.get(position)) {
            holder.expandNewsText()
        } else {
            holder.collapseNewsText()
        }
    }

    /**
     * The icon image and category text are not set because both views are hidden below.
     */
    private fun updateNewsRow(holder: NewsViewHolder, playerUpdate: PlayerUpdate, position: Int) {
        holder.binding.title.text = playerUpdate.title
        holder.binding.text.text = playerUpdate.news
        val first = (if (playerUpdate.author != null) playerUpdate.author!!.first_name else null) ?: ""
        val last = (if (playerUpdate.author != null) playerUpdate.author!!.last_name else null) ?: ""
        val byLine = "$first $last"
        holder.binding.datetime.text = FantasyDataUtils.formatNewsByLine(holder.binding.datetime.context, byLine, playerUpdate.timestamp)

        holder.binding.icon.visibility = View.GONE
        holder.binding.newsCategory.visibility = View.GONE
        holder.binding.title.visibility = View.VISIBLE
        holder.binding.text.visibility = View.VISIBLE
        holder.binding.datetime.visibility = View.VISIBLE
        if (mExpandedTextPositions.get(position)) {
            holder.expandNewsText()
        } else {
            holder.collapseNewsText()
        }
    }

    override fun getItemCount(): Int {
        return mNews.size
    }

    companion object {

        private const val VIEW_TYPE_NORMAL = 0
        private const val VIEW_TYPE_VIDEO = 1
    }
}
