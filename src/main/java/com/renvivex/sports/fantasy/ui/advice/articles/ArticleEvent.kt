/*
 * Event carrying loaded player profile info, flagged when the player is unknown.
 */
package com.renvivex.sports.fantasy.ui.advice.articles

import com.renvivex.sports.fantasy.ui.player.PlayerProfileInfo

sealed class ArticleEvent {
    data class PlayerInfoLoaded(
        val playerProfileInfo: PlayerProfileInfo,
        val unknownPlayer: Boolean,
    ) : ArticleEvent()
}
