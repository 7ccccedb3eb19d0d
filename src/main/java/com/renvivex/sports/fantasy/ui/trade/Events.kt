/*
 * Groups the event types posted on the EventBus between trade screens.
 */
package com.renvivex.sports.fantasy.ui.trade

class Events {

    class OpponentChangedEvent(val teamId: String, val teamName: String?)

    class TradeContextUpdatedEvent(val tradeContext: TradeContext)

    class EnableSubmitEvent

    class TradeContextRequestEvent
}
