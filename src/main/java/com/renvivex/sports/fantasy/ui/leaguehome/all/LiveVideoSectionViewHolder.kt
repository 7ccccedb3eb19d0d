/*
 * Binds the single live video card and reuses one FantasyVideoState per holder across binds. The
 * click handler is set once at construction, so a rebind changes only the video and team shown.
 */
package com.renvivex.sports.fantasy.ui.leaguehome.all

import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.data.leaguehome.sections.LiveVideoSection
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.data.video.Video
import com.renvivex.sports.fantasy.databinding.ListItemSectionLiveVideoBinding
import com.renvivex.sports.fantasy.widget.apphome.FantasyVideoCardView
import com.renvivex.sports.fantasy.widget.apphome.FantasyVideoState

class LiveVideoSectionViewHolder internal constructor(
    private val binding: ListItemSectionLiveVideoBinding,
    cardClickHandler: FantasyVideoCardView.ClickHandler?
) :
    RecyclerView.ViewHolder(binding.root) {
    private var mLiveVideoState: FantasyVideoState? = null
    fun bind(state: LiveVideoSection, fantasyTeam: FantasyTeam?) {
        binding.videoCard.clear()
        // Both the section's video and the team must be non-null. If either is null the bind
        // throws, after the card has already been cleared.
        val liveVideo: Video = state.data!!
        if (mLiveVideoState == null) {
            mLiveVideoState = FantasyVideoState(liveVideo, fantasyTeam!!)
        } else {
            mLiveVideoState!!.video = liveVideo
            mLiveVideoState!!.fantasyTeam = fantasyTeam!!
        }
        binding.videoCard.bind(mLiveVideoState!!)
    }

    init {
        binding.videoCard.setClickHandler(cardClickHandler)
    }
}
