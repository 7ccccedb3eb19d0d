/*
 * Holds a reply's read flag, author name, logo, body and creation text.
 */
package com.renvivex.sports.fantasy.ui.league.messages.messagethread

data class Reply(
    val isRead: Boolean,
    val authorName: String,
    val authorLogo: String,
    val body: String,
    val created: String
)
