/*
 * Plain holder classes grouped under Events, each carrying the data for one profile event or scout
 * response; GoToSportslineAction carries nothing at all.
 */
package com.renvivex.sports.fantasy.ui.profile

import com.renvivex.sports.fantasy.data.scout.ScoutTeamBody
import com.renvivex.sports.fantasy.data.video.Video

class Events {

    class PositionModeChangeEvent(var positionMode: PositionMode)

    class AddScoutPlayerResponse(val scoutTeamBody: ScoutTeamBody)

    class RemoveScoutPlayerResponse(val scoutTeamBody: ScoutTeamBody)

    class GoToSportslineAction

    class PlayVideoEvent(val video: Video)

    class PlayVideoModelEvent(val video: com.renvivex.sports.fantasy.model.playerprofile.Video)
}
