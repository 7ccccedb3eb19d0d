/*
 * Parcelable actions a player profile can request while drafting: draft, queue or dequeue a
 * player, all with nullable fields.
 */
package com.renvivex.sports.fantasy.ui.player

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class PlayerProfileDraftAction : Parcelable {
    @Parcelize
    data class DraftPlayer(val playerId: String?) : PlayerProfileDraftAction()

    @Parcelize
    data class QueuePlayer(val playerId: String?, val playerName: String?) : PlayerProfileDraftAction()

    @Parcelize
    data class DequeuePlayer(val playerId: String?, val playerName: String?) : PlayerProfileDraftAction()
}
