/*
 * Groups the league home screen's plain event classes, which carry requests and responses for app
 * home, user teams and videos, along with video playback and promo tracking URLs.
 */
package com.renvivex.sports.fantasy.ui.leaguehome

import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.data.video.Video

class Events {
    class AppHomeRequestEvent(val team: FantasyTeam?) {

        /**
         * Prints the team through its own toString, or "null" when there is no team.
         */
        override fun toString(): String {
            return "AppHomeRequestEvent{" +
                    "team=" + team +
                    '}'
        }
    }

    class FantasyTeamChanging

    class UserTeamsResponseEvent(val teamList: List<FantasyTeam>?) {
        /**
         * The exception stays null unless the two-argument constructor is used; it cannot be
         * reassigned from outside.
         */
        var exception: Exception? = null
            private set

        constructor(teamList: List<FantasyTeam>?, exception: Exception?) : this(teamList) {
            this.exception = exception
        }
    }

    class GetVideoRequestEvent(val playlist: String?, val videoId: String?)

    class GetVideoResponseEvent {

        /**
         * Each constructor sets one field and forces the other to null, so the two fields are
         * never both non-null.
         */
        val video: Video?
        val exception: Exception?

        constructor(exception: Exception?) {
            this.exception = exception
            video = null
        }

        constructor(video: Video?) {
            this.video = video
            exception = null
        }
    }

    class PlayVideoAction(val video: Video?)

    class GooglePromoTrackingEvent(val url: String?)
}
