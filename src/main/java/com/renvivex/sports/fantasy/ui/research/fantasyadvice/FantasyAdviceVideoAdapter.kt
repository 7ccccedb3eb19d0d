/*
 * Adapts a list of videos for a RecyclerView, interleaving ad rows provided by
 * BaseAdRecyclerViewAdapter. setData replaces the list, recomputes a cached total of video and ad
 * rows, and refreshes the whole view. getItemCount serves that cached total, so the list and the
 * count change together only through setData. Each position is typed as ad or video by
 * isAdPosition, and video positions are mapped to list indices through indexInWrappedAdapter.
 * Tapping a video row posts a PlayVideoRequestEvent on the default EventBus.
 */
package com.renvivex.sports.fantasy.ui.research.fantasyadvice

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.video.Video
import com.renvivex.sports.fantasy.data.video.VideoBody
import com.renvivex.sports.fantasy.glide.GlideApp
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.research.Events
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.FantasySharedPref
import com.renvivex.sports.fantasy.view.adapter.BaseAdRecyclerViewAdapter
import org.greenrobot.eventbus.EventBus

class FantasyAdviceVideoAdapter(
    context: Context,
    fantasySharedPref: FantasySharedPref,
    myFantasyTeam: MyFantasyTeam
) :
    BaseAdRecyclerViewAdapter<RecyclerView.ViewHolder>(
        context,
        fantasySharedPref,
        myFantasyTeam
    ) {
    /**
     * Cached row total returned by getItemCount, refreshed only in updateDataAndAdsCount.
     */
    private var mDataAndAdsCount = 0
    private val videoList: ArrayList<Video> = ArrayList<Video>()

    /**
     * The ad view is created once, at construction, under the "advice" label.
     */
    init {
        setFantasySharedPref(fantasySharedPref)
        createAdView("advice")
    }

    /**
     * Counts videos only; getItemCount also includes ad rows.
     */
    val dataCount: Int
        get() = videoList.size

    private fun updateDataAndAdsCount() {
        mDataAndAdsCount = getDataAndAdsCount(videoList)
    }

    /**
     * Clearing first means a null body or an empty video list leaves zero videos. Both paths
     * recompute the row total before notifying.
     */
    fun setData(videoBody: VideoBody?) {
        videoList.clear()
        if (!hasVideos(videoBody)) {
            updateDataAndAdsCount()
            notifyDataSetChanged()
            return
        }

        if (videoBody != null && videoBody.data != null) {
            videoList.addAll(videoBody.data!!)
        }
        updateDataAndAdsCount()
        notifyDataSetChanged()
    }

    private fun hasVideos(videoBody: VideoBody?): Boolean {
        return (videoBody != null && videoBody.data != null && !videoBody.data!!
            .isEmpty())
    }

    override fun getItemViewType(position: Int): Int {
        // Any position the base class marks as an ad gets AD_ROW; every other position gets
        // VIDEO_ROW.
        return if (isAdPosition(position)) AD_ROW else VIDEO_ROW
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Unknown view types fall through to the video row layout.
            VIDEO_ROW -> VideoViewHolder(
                inflate(
                    parent,
                    R.layout.list_item_fantasy_advice_video_row
                )
            )

            AD_ROW -> BaseAdRecyclerViewAdapter.AdViewHolder(
                inflate(
                    parent,
                    R.layout.list_item_ad_row
                )
            )

            else -> VideoViewHolder(
                inflate(
                    parent,
                    R.layout.list_item_fantasy_advice_video_row
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIDEO_ROW -> bindVideoRow(
                holder as VideoViewHolder,
                videoList.getOrNull(indexInWrappedAdapter(position))
            )

            AD_ROW -> setUpAdBanner(holder as BaseAdRecyclerViewAdapter.AdViewHolder)
        }
    }

    private fun bindVideoRow(vh: VideoViewHolder, video: Video?) {
        if (video == null) {
            // Wipes text left in a recycled holder by an earlier binding.
            vh.clear()
            return
        }
        // Restores visibility, because clear() hides the thumbnail on reused holders.
        vh.thumbnail.visibility = View.VISIBLE
        GlideApp.with(vh.itemView.context)
            .load(if (video.image == null) null else video.image!!.largeThumbnail)
            .into(vh.thumbnail)
        vh.title.text = if (video.title == null) null else video.title!!
            .trim()
        vh.description.text =
            if (video.description == null) null else video.description!!
                .trim()
        // Publish date is rendered as friendly relative text by FantasyDataUtils.
        vh.publishDate.text = FantasyDataUtils.formatToFriendlyTime(vh.itemView.context, video.pubDate)
    }

    override fun getItemCount(): Int {
        return mDataAndAdsCount
    }

    inner class VideoViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var thumbnail: ImageView
        var title: TextView
        var description: TextView
        var publishDate: TextView

        init {
            thumbnail = itemView.findViewById<ImageView>(R.id.thumbnail)!!
            title = itemView.findViewById<TextView>(R.id.title)!!
            description = itemView.findViewById<TextView>(R.id.description)!!
            publishDate = itemView.findViewById<TextView>(R.id.publish_date)!!
            // The holder is its own click listener, so each click resolves the position at tap
            // time.
            itemView.setOnClickListener(this)
        }

        fun clear() {
            title.text = ""
            description.text = ""
            publishDate.text = ""
            // INVISIBLE keeps the thumbnail's space, so empty rows keep the same layout.
            thumbnail.visibility = View.INVISIBLE
        }

        override fun onClick(v: View) {
            // layoutPosition is mapped back to a list index. An index outside the list yields null
            // and the click is ignored.
            val position: Int = indexInWrappedAdapter(layoutPosition)
            val video: Video? = videoList.getOrNull(position)
            if (video != null) {
                EventBus.getDefault().post(Events.PlayVideoRequestEvent(video))
            }
        }
    }

    companion object {
        /**
         * View type ids returned by getItemViewType and matched in onCreateViewHolder and
         * onBindViewHolder.
         */
        const val VIDEO_ROW = 1
        const val AD_ROW = -1000
    }
}
