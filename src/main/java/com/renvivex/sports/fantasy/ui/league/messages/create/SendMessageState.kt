/*
 * Names three send stages: waiting, sending and sent.
 */
package com.renvivex.sports.fantasy.ui.league.messages.create

enum class SendMessageState {
    WAITING,
    SENDING,
    SENT
}
