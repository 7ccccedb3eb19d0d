/*
 * Binds one player update card and sends taps on it to other screens. Both listeners are set once
 * at construction and outlive every rebind of the reused holder; each tap reports the update and
 * team the card view passes back, and a tap with either one null does nothing. A photo tap opens
 * the player's profile screen, and a name tap opens the player update screen for that update.
 */
package com.renvivex.sports.fantasy.ui.leaguehome.all

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.data.playerupdates.PlayerUpdate
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.databinding.ListItemSectionPlayerNewsCardBinding
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.leaguehome.PlayerUpdateActivity
import com.renvivex.sports.fantasy.ui.profile.PlayerProfileActivity
import com.renvivex.sports.fantasy.util.ActivityUtils
import com.renvivex.sports.fantasy.widget.apphome.LeagueHomePlayerUpdateView
import com.renvivex.sports.fantasy.widget.apphome.PlayerUpdateState

class PlayerNewsCardViewHolder(private val binding: ListItemSectionPlayerNewsCardBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.playerNews.setPlayerPhotoClickListener(object : LeagueHomePlayerUpdateView.PlayerUpdatePhotoClickHandler {
            override fun onClickPlayerPhoto(playerUpdate: PlayerUpdate?, fantasyTeam: FantasyTeam?) {
                if (playerUpdate != null && fantasyTeam != null) {
                    val context = itemView.context
                    // The team goes into the intent through the builder as a MyFantasyTeam, while
                    // the player id is added afterwards as its own string-keyed extra.
                    val intent = ActivityUtils.IntentBuilder(context, PlayerProfileActivity::class.java)
                            .myFantasyTeam(MyFantasyTeam.CREATOR.create(fantasyTeam)).build()
                    intent.putExtra("extra_player_id", playerUpdate.player!!.id)
                    context.startActivity(intent)
                }
            }
        })
        binding.playerNews.setPlayerNameClickListener(object : LeagueHomePlayerUpdateView.PlayerUpdateNameClickHandler {
            override fun onClickPlayerName(playerUpdate: PlayerUpdate?, fantasyTeam: FantasyTeam?) {
                if (playerUpdate != null && fantasyTeam != null) {
                    val context = itemView.context
                    // Unlike the photo tap, this intent comes from the activity's own factory,
                    // which takes the wrapped team and the whole update.
                    context.startActivity(PlayerUpdateActivity.createIntent(context,
                            MyFantasyTeam.CREATOR.create(fantasyTeam), playerUpdate))
                }
            }
        })
    }

    /**
     * A new PlayerUpdateState is built on every bind rather than reused, and the card view is then
     * made visible.
     */
    fun bind(playerUpdate: PlayerUpdate, fantasyTeam: FantasyTeam) {
        val state = PlayerUpdateState(playerUpdate, fantasyTeam)
        binding.playerNews.bind(state)
        binding.playerNews.visibility = View.VISIBLE
    }
}
