package com.renvivex.sports.fantasy.widget.scoringpreview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.renvivex.sports.fantasy.databinding.WidgetScoringPreviewBinding

/**
 * One matchup row of the scoring preview: the away player (side 0) against the home player
 * (side 1), each shown in a PlayerPreviewView whose projection state this view sets.
 */
class ScoringPreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding: WidgetScoringPreviewBinding =
        WidgetScoringPreviewBinding.inflate(LayoutInflater.from(context), this, true)

    private fun side(side: Int): PlayerPreviewView = if (side == 0) binding.away else binding.home

    /**
     * Both players in the normal state.
     */
    fun setNoProjection() {
        binding.away.setProjectionType(PlayerPreviewView.PROJECTION_TYPE_NORMAL)
        binding.home.setProjectionType(PlayerPreviewView.PROJECTION_TYPE_NORMAL)
    }

    /**
     * Marks [side] (0 away, 1 home) as the projected winner and puts the other side back to normal.
     */
    fun setProjectedWinner(side: Int) {
        side(side).setProjectionType(PlayerPreviewView.PROJECTION_TYPE_WINNER)
        side(1 - side).setProjectionType(PlayerPreviewView.PROJECTION_TYPE_NORMAL)
    }

    fun setIsTied(tied: Boolean) {
        val type = if (tied) PlayerPreviewView.PROJECTION_TYPE_TIE else PlayerPreviewView.PROJECTION_TYPE_NORMAL
        binding.away.setProjectionType(type)
        binding.home.setProjectionType(type)
    }

    /**
     * Dims [side] (0 away, 1 home) when its team's lineup is illegal; false leaves it as it is.
     */
    fun setHasIllegalLineup(side: Int, illegal: Boolean) {
        if (illegal) {
            side(side).setProjectionType(PlayerPreviewView.PROJECTION_TYPE_ILLEGAL_LINEUP)
        }
    }

    fun showPlayerImage(show: Boolean) {
        binding.away.showPlayerImage(show)
        binding.home.showPlayerImage(show)
    }
}
