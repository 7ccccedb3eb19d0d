/*
 * Shows one player's row in a roster-trend card: photo, name, a combined team-and-position line
 * and a trend-change text. Every constructor runs init, which inflates the layout into this frame,
 * so the binding and the view getters that read from it are ready before any setter is called.
 * Photos load through Glide with the same square size, center crop and placeholder, whether the
 * source is a string or a drawable resource. clear cancels the photo load and blanks every field
 * so the view can be bound again.
 */
package com.renvivex.sports.fantasy.widget.apphome

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.WidgetRosterTrendPlayerBinding
import com.renvivex.sports.fantasy.glide.GlideApp

class RosterTrendPlayerView : FrameLayout {

    /**
     * Assigned only in init; the getters below read through it on each access, so using them
     * before init would throw.
     */
    private lateinit var binding: WidgetRosterTrendPlayerBinding

    private val photoView: ImageView get() = binding.playerPhoto
    private val nameView: TextView get() = binding.playerName
    private val teamAndPositionView: TextView get() = binding.playerTeamAndPosition
    private val trendChangeView: TextView get() = binding.playerTrendChange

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

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    private fun init() {
        binding= WidgetRosterTrendPlayerBinding.inflate(LayoutInflater.from(context),this)
    }

    /**
     * Load player photo from a source string
     */
    fun setPlayerPhotoSrc(src: String?) {
        // Glide decodes the image to a square of this many pixels rather than its full source
        // size.
        val photoSize = resources.getDimensionPixelSize(R.dimen.player_update_photo_size)
        GlideApp.with(context)
            .load(src)
            .override(photoSize, photoSize)
            .centerCrop()
            .placeholder(R.drawable.default_player_photo)
            .into(photoView)
    }

    /**
     * Load player photo from drawable resource
     */
    fun setPlayerPhotoDrawable(resourceId: Int) {
        val photoSize = resources.getDimensionPixelSize(R.dimen.player_update_photo_size)
        GlideApp.with(context)
            .load(resourceId)
            .override(photoSize, photoSize)
            .centerCrop()
            .placeholder(R.drawable.default_player_photo)
            .into(photoView)
    }

    fun setPlayerName(playerName: String?) {
        nameView.text = playerName
    }

    fun setPlayerTeamAndPosition(team: String?, position: String?) {
        // The string resource is used as a String.format template that receives two values when
        // both are present.
        val lineSeparatedFormat = resources.getString(R.string.line_separated)
        teamAndPositionView.text = formatPlayerTeamAndPosition(lineSeparatedFormat, position, team)
    }

    fun setPlayerTrendChange(playerTrendChange: String?) {
        trendChangeView.text = playerTrendChange
    }

    fun clear() {
        // Cancels any pending Glide request on the photo, so a load started for earlier data
        // cannot land after the reset.
        GlideApp.with(context).clear(photoView)
        photoView.setImageResource(android.R.color.transparent)
        nameView.text = null
        teamAndPositionView.text = null
        trendChangeView.text = null
    }

    companion object {

        /**
         * Picks the text from whichever of its two values is non-empty. With both, the template
         * gets the first then the second; with one, that value alone is returned; with neither,
         * null, which empties the text view. For example, "A" and "" give "A", while "" and ""
         * give null.
         */
        private fun formatPlayerTeamAndPosition(
            lineSeparatedFormat: String,
            team: String?,
            position: String?
        ): String? {
            if (!team.isNullOrEmpty() && !position.isNullOrEmpty()) {
                // Both team and position are known
                return String.format(lineSeparatedFormat, team, position)
            }
            if (!team.isNullOrEmpty()) {
                // Only team is known
                return team
            }
            return if (!position.isNullOrEmpty()) {
                // Only position is known
                position
            } else null
            // Neither team nor position are known
        }
    }
}
