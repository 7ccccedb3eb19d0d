/*
 * Holds one video card whose root view is itself the FantasyVideoCardView. The click handler is
 * set once at construction. Each bind clears the card, creates or updates a single reused
 * FantasyVideoState, and then binds that state.
 */
package com.renvivex.sports.fantasy.ui.leaguehome.all

import androidx.recyclerview.widget.RecyclerView

import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.data.video.Video
import com.renvivex.sports.fantasy.databinding.ListItemSectionFantasyVideosCardBinding
import com.renvivex.sports.fantasy.widget.apphome.FantasyVideoCardView
import com.renvivex.sports.fantasy.widget.apphome.FantasyVideoState

class FantasyVideosCardViewHolder(
    binding: ListItemSectionFantasyVideosCardBinding,
    clickHandler: FantasyVideoCardView.ClickHandler?
) : RecyclerView.ViewHolder(binding.getRoot()) {
    private var mFantasyVideoState: FantasyVideoState? = null
    /**
     * Assigned in init by casting itemView, so the binding's root must be a FantasyVideoCardView
     * or construction throws.
     */
    lateinit var mFantasyVideoCard: FantasyVideoCardView

    init {
        mFantasyVideoCard = itemView as FantasyVideoCardView
        // Set once here, not on each bind, so a recycled card keeps the same handler.
        mFantasyVideoCard.setClickHandler(clickHandler)
    }

    fun bind(video: Video?, fantasyTeam: FantasyTeam?) {
        mFantasyVideoCard.clear()

        // Created on the first bind and mutated afterwards; both arguments must be non-null, or !!
        // throws.
        if (mFantasyVideoState == null) {
            mFantasyVideoState = FantasyVideoState(video!!, fantasyTeam!!)
        } else {
            mFantasyVideoState!!.video = (video!!)
            mFantasyVideoState!!.fantasyTeam = (fantasyTeam!!)
        }

        mFantasyVideoCard.bind(mFantasyVideoState!!)
    }
}
