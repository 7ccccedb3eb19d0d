/*
 * Card that shows up to three trending players, each in a RosterTrendPlayerView kept in a fixed
 * list built at inflation. bind reads every field for positions 0 to 2 from a RosterTrendsState
 * and makes each row visible. clear resets and hides the rows, and setPhotoDrawable swaps one
 * row's photo for a drawable resource.
 */
package com.renvivex.sports.fantasy.widget.apphome

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.renvivex.sports.fantasy.databinding.WidgetRosterTrendCardBinding
import com.google.android.material.card.MaterialCardView

class RosterTrendsCardView : MaterialCardView {

    private lateinit var binding: WidgetRosterTrendCardBinding
    /**
     * Holds the three row views in index order, so a list index equals the player position asked
     * of RosterTrendsState.
     */
    private lateinit var mTrendPlayerViews: List<RosterTrendPlayerView>

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
       binding= WidgetRosterTrendCardBinding.inflate(LayoutInflater.from(context),this)
        mTrendPlayerViews = listOf(
            binding.trendPlayer1,
            binding.trendPlayer2,
            binding.trendPlayer3
        )
    }

    fun clear() {
        for (i in 0 until PLAYERS_PER_CARD) {
            mTrendPlayerViews[i].clear()
            // INVISIBLE rather than GONE keeps each row's space, so the card keeps its height
            // while empty.
            mTrendPlayerViews[i].visibility = INVISIBLE
        }
    }

    fun bind(viewModel: RosterTrendsState) {
        binding.rosterTrendsType.setText(viewModel.getRosterTrendType(resources))
        for (position in 0 until PLAYERS_PER_CARD) {
            val trendPlayerView = mTrendPlayerViews[position]
            // The lambda captures this bind's viewModel and position; a later bind replaces the
            // listener, so clicks go to the most recent state.
            trendPlayerView.setOnClickListener { viewModel.onClickAction(position, context) }
            trendPlayerView.setPlayerName(viewModel.getPlayerName(position))
            trendPlayerView.setPlayerTeamAndPosition(
                viewModel.getPlayerTeam(position),
                viewModel.getPlayerPosition(position)
            )
            trendPlayerView.setPlayerPhotoSrc(viewModel.getPlayerPhotoSrc(position))
            trendPlayerView.setPlayerTrendChange(
                viewModel.getPlayerTrendChange(
                    position,
                    resources
                )
            )
            // Rows are shown even when the state has no player at that position; the getters then
            // return null and the row shows empty text.
            trendPlayerView.visibility = VISIBLE
        }
    }

    fun setPhotoDrawable(index: Int, resourceId: Int) {
        // Indexes past the last row are ignored.
        if (index < mTrendPlayerViews.size) {
            mTrendPlayerViews[index].setPlayerPhotoDrawable(resourceId)
        }
    }

    companion object {
        const val PLAYERS_PER_CARD = 3
    }
}
