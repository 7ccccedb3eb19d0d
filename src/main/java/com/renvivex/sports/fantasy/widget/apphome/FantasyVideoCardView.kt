/*
 * Card that shows one fantasy video's title, date and thumbnail from a FantasyVideoState, and
 * passes taps to an optional ClickHandler. bind clears the card first, then fills the text, starts
 * a Glide load with a placeholder, and sets a listener that forwards the state's video and team.
 * The handler is read at tap time, so setClickHandler can be called before or after bind. With no
 * handler set, taps do nothing.
 */
package com.renvivex.sports.fantasy.widget.apphome

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.data.video.Video
import com.renvivex.sports.fantasy.databinding.WidgetFantasyVideoCardBinding
import com.renvivex.sports.fantasy.glide.GlideApp
import com.google.android.material.card.MaterialCardView

class FantasyVideoCardView : MaterialCardView {

    interface ClickHandler {
        fun onClick(video: Video, fantasyTeam: FantasyTeam)
    }

    private var mClickHandler: ClickHandler? = null
    private lateinit var binding: WidgetFantasyVideoCardBinding

    constructor(context: Context?) : super(context!!) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context!!, attrs, defStyle) {
        init()
    }

    /**
     * These expose the inflated child views so callers can change them directly.
     */
    val videoTitle get() = binding.videoTitle
    val videoDate get() = binding.videoDate
    val videoImage get() = binding.videoImage

    private fun init() {
        binding = WidgetFantasyVideoCardBinding.inflate(LayoutInflater.from(context), this)
    }

    fun clear() {
        binding.videoTitle.text = null
        binding.videoDate.text = null
        // Cancels any pending thumbnail load before the view is blanked, so an old image cannot
        // arrive after rebinding.
        GlideApp.with(context).clear(binding.videoImage)
        binding.videoImage.setImageResource(android.R.color.transparent)
        setOnClickListener(null)
    }

    fun bind(viewModel: FantasyVideoState) {
        clear()
        binding.videoTitle.setText(viewModel.getTitle())
        binding.videoDate.setText(viewModel.getDate(context))

        // The state picks the image source using the screen's display metrics.
        GlideApp.with(context)
                .load(viewModel.getImageSrc(resources.displayMetrics))
                .placeholder(R.drawable.ic_placeholder)
                .into(binding.videoImage)

        setOnClickListener {
            mClickHandler?.onClick(viewModel.video, viewModel.fantasyTeam)
        }
    }

    fun setImageResource(resourceId: Int) {
        // Loads the resource through Glide rather than straight into the view, so it replaces any
        // pending request for this image.
        GlideApp.with(context)
            .load(resourceId)
            .placeholder(R.drawable.ic_placeholder)
            .into(binding.videoImage)
    }

    fun setClickHandler(clickHandler: ClickHandler?) {
        mClickHandler = clickHandler
    }
}
