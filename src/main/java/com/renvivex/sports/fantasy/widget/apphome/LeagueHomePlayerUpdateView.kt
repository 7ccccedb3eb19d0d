/*
 * A FrameLayout that inflates the player-update row into itself and fills it from a
 * PlayerUpdateState in bind. The state supplies the photo URL, the abbreviated name, team and
 * position, the news text and the byline. Taps on the photo and on the content area go to two
 * optional handlers. The click lambdas read the handler fields only when a tap happens, so the
 * handlers can be set before or after bind.
 */
package com.renvivex.sports.fantasy.widget.apphome

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.playerupdates.PlayerUpdate
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.databinding.WidgetLeagueHomePlayerUpdateBinding
import com.renvivex.sports.fantasy.glide.GlideApp

class LeagueHomePlayerUpdateView : FrameLayout {
    private lateinit var binding: WidgetLeagueHomePlayerUpdateBinding
    private var mPlayerUpdateNameClickHandler: PlayerUpdateNameClickHandler? = null
    private var mPlayerUpdatePhotoClickHandler: PlayerUpdatePhotoClickHandler? = null

    /**
     * Every constructor calls init, so binding is set before bind can run, whichever way the view
     * is created.
     */
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    private fun init() {
        // Passing this as the parent attaches the inflated views directly under this FrameLayout.
        binding = WidgetLeagueHomePlayerUpdateBinding.inflate(LayoutInflater.from(context), this)
    }

    private fun setPlayerPhotoSrc(src: String?) {
        // The same pixel size is used for width and height, so the photo is loaded as a
        // centre-cropped square, with the default player photo shown while it loads.
        val size = resources.getDimensionPixelSize(R.dimen.player_update_photo_size)
        GlideApp.with(context)
            .load(src)
            .override(size, size)
            .centerCrop()
            .placeholder(R.drawable.default_player_photo)
            .into(binding.playerPhoto)
    }

    fun bind(viewModel: PlayerUpdateState) {
        setPlayerPhotoSrc(viewModel.playerPhotoSrc)
        binding.playerName.text = viewModel.getPlayerNameAbbr()
        binding.playerTeamAndPosition.text = viewModel.getTeamAndPosition(resources)
        binding.playerUpdateTitle.text = viewModel.news
        binding.playerUpdateByline.text = viewModel.getByline(context)
        // If no photo handler is set, the tap does nothing. Each bind replaces the previous
        // listener, so only the latest viewModel is reported.
        binding.playerPhoto.setOnClickListener {
            if (mPlayerUpdatePhotoClickHandler != null) {
                mPlayerUpdatePhotoClickHandler!!.onClickPlayerPhoto(viewModel.playerUpdate, viewModel.fantasyTeam)
            }
        }

        // The listener is on the whole content area rather than only the name text, yet it still
        // calls the name handler.
        binding.playerUpdateContent.setOnClickListener {
            if (mPlayerUpdateNameClickHandler != null) {
                mPlayerUpdateNameClickHandler!!.onClickPlayerName(viewModel.playerUpdate, viewModel.fantasyTeam)
            }
        }
    }

    /**
     * Passing null disables photo taps, both for rows bound earlier and for later ones.
     */
    fun setPlayerPhotoClickListener(handler: PlayerUpdatePhotoClickHandler?) {
        mPlayerUpdatePhotoClickHandler = handler
    }

    fun setPlayerNameClickListener(handler: PlayerUpdateNameClickHandler?) {
        mPlayerUpdateNameClickHandler = handler
    }

    interface PlayerUpdateNameClickHandler {
        fun onClickPlayerName(playerUpdate: PlayerUpdate?, fantasyTeam: FantasyTeam?)
    }

    interface PlayerUpdatePhotoClickHandler {
        fun onClickPlayerPhoto(playerUpdate: PlayerUpdate?, fantasyTeam: FantasyTeam?)
    }
}
