/*
 * Holds three display strings for a message thread's author.
 */
package com.renvivex.sports.fantasy.ui.league.messages.messagethread

data class Author(
    val logo: String,
    val participants: String,
    val created: String
)
