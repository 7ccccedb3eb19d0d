/*
 * Nests small event payload classes inside an empty holder class; the league feed activity posts
 * RefreshActionEvent on the default EventBus after a new message is created.
 */
package com.renvivex.sports.fantasy.ui.leaguefeed

import com.renvivex.sports.fantasy.data.league.content.LeagueContentBody

class Events {
    class RefreshActionEvent
    class CreateMessageActionEvent
    class CreateMessageReadyAction(val isReady: Boolean)
    /**
     * Talk and transactions requests require an olderThan value, while news and top requests
     * accept null.
     */
    class LeagueTalkRequestEvent(val olderThan: String)
    class LeagueNewsRequestEvent(val olderThan: String?)
    class LeagueTransactionsRequestEvent(val olderThan: String)
    class LeagueTopContentRequestEvent(val olderThan: String?)
    class LeagueSendVoteRequestEvent(var answer: String?)
    class LeagueCreateMessageResponseEvent(val leagueContentBody: LeagueContentBody?) {
        var exception: Exception? = null
            private set
    }
}
