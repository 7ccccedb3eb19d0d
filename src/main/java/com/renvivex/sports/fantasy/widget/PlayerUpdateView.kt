/*
 * Renders one player update as a card. bind copies a PlayerUpdateState into the inflated layout,
 * loads the photo through Glide and wires two click targets, and clear undoes all of that so the
 * same view can show other data. The two optional handlers live in fields and are read only when a
 * click happens, so they can be set before or after bind. Every constructor inflates the layout,
 * so binding is ready before any other method runs.
 */
package com.renvivex.sports.fantasy.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.playerupdates.PlayerUpdate
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.databinding.WidgetPlayerUpdateBinding
import com.renvivex.sports.fantasy.glide.GlideApp
import com.renvivex.sports.fantasy.glide.GlideRequest
import com.renvivex.sports.fantasy.widget.apphome.PlayerUpdateState

class PlayerUpdateView : FrameLayout {

    /**
     * Null means a click on that target does nothing; the listeners set in bind check this at
     * click time, not at bind time.
     */
    private var mPlayerUpdateNameClickHandler: PlayerUpdateNameClickHandler? = null
    private var mPlayerUpdatePhotoClickHandler: PlayerUpdatePhotoClickHandler? = null

    private lateinit var binding: WidgetPlayerUpdateBinding

    interface PlayerUpdateNameClickHandler {
        fun onClickPlayerName(playerUpdate: PlayerUpdate?, fantasyTeam: FantasyTeam?)
    }

    interface PlayerUpdatePhotoClickHandler {
        fun onClickPlayerPhoto(playerUpdate: PlayerUpdate?, fantasyTeam: FantasyTeam?)
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context,
            attrs,
            defStyleAttr,
            defStyleRes) {
        init()
    }

    private fun init() {
        // Passing this as the root attaches the layout's views directly under this FrameLayout;
        // binding must be assigned here because every other method dereferences it and an unset
        // lateinit would throw.
        binding = WidgetPlayerUpdateBinding.inflate(LayoutInflater.from(context), this)
    }

    private fun setPlayerPhotoSrc(src: String?) {
        // Width and height both use this one dimension, so the photo is decoded to a square of
        // that many pixels and center-cropped to fill it, with the placeholder shown while it
        // loads.
        val size = resources.getDimensionPixelSize(R.dimen.player_update_photo_size)
        val request: GlideRequest<Drawable> = GlideApp.with(context)
                .load(src)
                .override(size, size)
                .centerCrop()
                .placeholder(R.drawable.default_player_photo)
        request.into(binding.playerPhoto)
    }

    fun clear() {
        // Cancelling the Glide request first stops a pending load for earlier data from landing in
        // the image after it was cleared; the transparent resource then drops whatever drawable
        // was showing.
        GlideApp.with(context).clear(binding.playerPhoto)
        binding.playerPhoto.setImageResource(android.R.color.transparent)
        binding.playerName.text = null
        binding.playerTeamAndPosition.text = null
        binding.playerUpdateTitle.text = null
        binding.playerUpdateByline.text = null
        // Dropping both listeners keeps a click on a cleared view from reporting the player update
        // it was last bound to.
        binding.playerPhotoContainer.setOnClickListener(null)
        binding.playerUpdateContent.setOnClickListener(null)
    }

    fun bind(viewModel: PlayerUpdateState) {
        setPlayerPhotoSrc(viewModel.playerPhotoSrc)
        binding.playerName.text = viewModel.playerName
        binding.playerTeamAndPosition.text = viewModel.getTeamAndPosition(resources)
        binding.playerUpdateTitle.text = viewModel.title
        binding.playerUpdateByline.text = viewModel.getByline(context)
        // The lambda captures this viewModel, so a click always reports the data from the latest
        // bind, passed to whichever handler is set at that moment.
        binding.playerPhotoContainer.setOnClickListener {
            if (mPlayerUpdatePhotoClickHandler != null) {
                mPlayerUpdatePhotoClickHandler!!.onClickPlayerPhoto(viewModel.playerUpdate, viewModel.fantasyTeam)
            }
        }
        // The whole content area, not only the name text, triggers the name handler.
        binding.playerUpdateContent.setOnClickListener {
            if (mPlayerUpdateNameClickHandler != null) {
                mPlayerUpdateNameClickHandler!!.onClickPlayerName(viewModel.playerUpdate, viewModel.fantasyTeam)
            }
        }
    }

    /**
     * Passing null turns off photo clicks without needing to bind again.
     */
    fun setPlayerPhotoClickListener(playerUpdatePhotoClickHandler: PlayerUpdatePhotoClickHandler?) {
        mPlayerUpdatePhotoClickHandler = playerUpdatePhotoClickHandler
    }

    fun setPlayerNameClickListener(playerUpdateNameClickHandler: PlayerUpdateNameClickHandler?) {
        mPlayerUpdateNameClickHandler = playerUpdateNameClickHandler
    }
}
