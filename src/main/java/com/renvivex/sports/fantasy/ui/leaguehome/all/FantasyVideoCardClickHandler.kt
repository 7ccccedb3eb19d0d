/*
 * Behaves exactly like FantasyLiveVideoCardClickHandler: a tap posts PlayVideoAction for the video
 * on EventBus and ignores the team.
 */
package com.renvivex.sports.fantasy.ui.leaguehome.all

import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.data.video.Video
import com.renvivex.sports.fantasy.ui.leaguehome.Events
import com.renvivex.sports.fantasy.widget.apphome.FantasyVideoCardView
import org.greenrobot.eventbus.EventBus

internal class FantasyVideoCardClickHandler : FantasyVideoCardView.ClickHandler {
    override fun onClick(video: Video, fantasyTeam: FantasyTeam) {
        EventBus.getDefault().post(Events.PlayVideoAction(video))
    }
}
