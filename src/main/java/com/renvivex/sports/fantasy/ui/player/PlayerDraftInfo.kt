/*
 * Records a player's draft state and is Parcelable so it can travel in navigation arguments; only
 * isInQueue can change after construction.
 */
package com.renvivex.sports.fantasy.ui.player

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlayerDraftInfo(
  val isDrafted: Boolean,
  var isInQueue: Boolean,
  val userCanDraft: Boolean
) : Parcelable
