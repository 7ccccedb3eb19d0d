/*
 * Adapter that shows a list of fantasy videos as cards. update replaces the video list and the
 * team and refreshes every row. Each new holder receives the click handler given to this adapter's
 * constructor, and each bind passes one video along with the shared team.
 */
package com.renvivex.sports.fantasy.ui.leaguehome.all

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.data.video.Video
import com.renvivex.sports.fantasy.databinding.ListItemSectionFantasyVideosCardBinding
import com.renvivex.sports.fantasy.widget.apphome.FantasyVideoCardView

/**
 * The handler is fixed for the adapter's life and is handed to each holder only when the holder is
 * created.
 */
class FantasyVideosCardAdapter(private val mClickHandler: FantasyVideoCardView.ClickHandler?) :
    RecyclerView.Adapter<FantasyVideosCardViewHolder?>() {
    private var mFantasyTeam: FantasyTeam? = null
    /**
     * Null until update and treated as empty; getItemCount then returns 0.
     */
    private var mVideos: List<Video>? = null

    fun update(videos: List<Video>?, fantasyTeam: FantasyTeam?) {
        mVideos = videos
        mFantasyTeam = fantasyTeam
        // All rows rebind after each update, with no per-item change tracking.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FantasyVideosCardViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.getContext())
        val binding: ListItemSectionFantasyVideosCardBinding =
            ListItemSectionFantasyVideosCardBinding.inflate(
                inflater,
                parent,
                false
            )
        // attachToRoot is false above, because RecyclerView attaches the row itself.
        return FantasyVideosCardViewHolder(binding, mClickHandler)
    }

    override fun onBindViewHolder(holder: FantasyVideosCardViewHolder, position: Int) {
        val videos = mVideos
        if (videos != null) {
            holder.bind(videos.get(position), mFantasyTeam)
        }
    }

    override fun getItemCount(): Int {
        // For example, five videos give five rows, and null gives 0.
        return if (mVideos != null) mVideos!!.size else 0
    }
}
