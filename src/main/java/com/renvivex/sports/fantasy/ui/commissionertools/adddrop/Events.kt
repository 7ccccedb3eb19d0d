/*
 * Event classes for the commissioner add/drop flow; FaabBidDialog posts SubmitBidEvent on EventBus
 * with the bid amount and the immediacy flag.
 */
package com.renvivex.sports.fantasy.ui.commissionertools.adddrop

class Events {
    class ShowWaiverOrderEvent()
    class PlayersInTransactionCountChanged(val numPlayersAdded: Int = 0, val numPlayersDropped: Int = 0)
    class TeamSelectedEvent(val teamId : String?, val teamName: String?, val teamRemainingBudget : String? = "0")
    class SubmitBidEvent(val bidAmount: Int, val executeImmediately:Boolean)
}
