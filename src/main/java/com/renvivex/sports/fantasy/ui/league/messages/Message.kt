package com.renvivex.sports.fantasy.ui.league.messages

/**
 * One card of the league message board, built by LeagueMessagesViewData.buildViewData in this
 * field order. numReplies is the formatted replies text and replyAvatars holds one logo per
 * distinct replier.
 */
data class Message(
    val contentId: String,
    val isRead: Boolean,
    val isPrivate: Boolean,
    val typeLabel: String,
    val iconResourceId: Int,
    val timeString: String,
    val participants: String,
    val authorTeam: String,
    val authorLogo: String,
    val subject: String,
    val numReplies: String,
    val replyAvatars: List<String>,
    val hasReplies: Boolean,
    val numOfNewReplies: Int,
    val isPoll: Boolean
)
