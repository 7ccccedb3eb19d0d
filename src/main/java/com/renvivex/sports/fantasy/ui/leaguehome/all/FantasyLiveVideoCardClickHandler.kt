/*
 * When a video card is tapped, posts a PlayVideoAction for its video on EventBus; the fantasy team
 * argument is ignored and no state is kept.
 */
package com.renvivex.sports.fantasy.ui.leaguehome.all

import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.data.video.Video
import com.renvivex.sports.fantasy.ui.leaguehome.Events
import com.renvivex.sports.fantasy.widget.apphome.FantasyVideoCardView
import org.greenrobot.eventbus.EventBus

internal class FantasyLiveVideoCardClickHandler : FantasyVideoCardView.ClickHandler {
    override fun onClick(video: Video, fantasyTeam: FantasyTeam) {
        EventBus.getDefault().post(Events.PlayVideoAction(video))
    }
}
