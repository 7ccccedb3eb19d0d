/*
 * Holds the subject, body and optional sized photo of a non-poll message.
 */
package com.renvivex.sports.fantasy.ui.league.messages.messagethread

data class Message(
    val subject: String,
    val body: String,
    val photo: MessagePhoto?
)
