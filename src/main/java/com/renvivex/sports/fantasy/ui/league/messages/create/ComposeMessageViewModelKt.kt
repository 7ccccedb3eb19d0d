package com.renvivex.sports.fantasy.ui.league.messages.create

/**
 * A failed send goes back to WAITING; there is no error value.
 */
enum class SendMessageState {
  WAITING,
  SENDING,
  SENT
}
