/*
 * Bundles a sport, league ID, optional thread ID and count, all mutable.
 */
package com.renvivex.sports.fantasy.ui.chat.event

class LeagueChatUpdateMsgCountEvent(
    var sport: String,
    var leagueId: String,
    var threadId: String?,
    var count: Int
)
