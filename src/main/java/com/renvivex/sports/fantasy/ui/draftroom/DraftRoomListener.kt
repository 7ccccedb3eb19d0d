/*
 * Callback contract for draft room components. It closes the settings and chat panels, reads and
 * sets the draft and chat sound preferences, and reports the autopilot, clock, scoring-system,
 * room-state and login details.
 */
package com.renvivex.sports.fantasy.ui.draftroom

import com.renvivex.sports.fantasy.model.draftroom.RankingSourceManifest

interface DraftRoomListener {

  fun closeSettings()
  fun areDraftSoundsEnabled(): Boolean
  fun setDraftSoundsEnabled(enabled: Boolean)
  fun areDraftChatSoundsEnabled(): Boolean
  fun setDraftChatSoundsEnabled(enabled: Boolean)
  fun closeChat()
  fun getPositionLabel(position: String): String?

  fun getRankingSourceManifest(): RankingSourceManifest?
  fun isPointsBasedWinSystem(): Boolean
  fun isAutopilotOn(): Boolean
  fun getDraftRoomState(): Int
  fun isUserOnTheClock(): Boolean
  fun getLoginId(): String?

  fun playChatPopSound()
}
