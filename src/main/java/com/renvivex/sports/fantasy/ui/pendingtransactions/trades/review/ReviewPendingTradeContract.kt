package com.renvivex.sports.fantasy.ui.pendingtransactions.trades.review

import com.renvivex.sports.fantasy.data.trade.TradeBody
import com.renvivex.sports.fantasy.data.transactions.pending.Trade

/**
 * Groups the event classes posted on the bus and the interfaces that receive them.
 */
class ReviewPendingTradeContract {
    /**
     * Carries the trade that needs review or action; handled by [RequestReviewTradeActionProvider].
     */
    class RequestReviewTradeActionEvent {
        var trade: Trade? = null
    }

    /**
     * action holds one of the codes 1–7 below. ReviewPendingTradeActivity ignores any other value.
     */
    class TradeActionEvent(var tradeId: String, var action: Int) {
        companion object {
            /**
             * User may approve the trade; handled by [ReviewActionProvider].
             */
            const val APPROVE = 1

            /**
             * User may reject the trade; handled by [ReviewActionProvider].
             */
            const val REJECT = 2

            /**
             * User may withdraw the trade; handled by [ReviewActionProvider].
             */
            const val WITHDRAW = 3

            /**
             * User may accept the trade; handled by [ReviewActionProvider].
             */
            const val ACCEPT = 4

            /**
             * User may object to the trade; handled by [ReviewActionProvider].
             */
            const val OBJECT = 5

            /**
             * User as commissioner may reject the trade; handled by [ReviewActionProvider].
             */
            const val COMMISH_REJECT = 6

            /**
             * User as commissioner may approve the trade; handled by [ReviewActionProvider].
             */
            const val COMMISH_APPROVE = 7
        }
    }

    /**
     * Result of a submitted trade action for tradeId. result may stay null, in which case the
     * activity shows nothing and stays open.
     */
    class TradeActionResultEvent(var tradeId: String) {
        var result: TradeBody? = null
        var exception: Exception? = null
    }

    /**
     * Receives the [RequestReviewTradeActionEvent] from the event bus.
     */
    interface RequestReviewTradeActionProvider {
        /**
         * Callback receiving the [RequestReviewTradeActionEvent] with the trade to be reviewed.
         */
        fun onEventMainThread(event: RequestReviewTradeActionEvent)
    }

    /**
     * Receives [TradeActionEvent] and handles it by calling one of the action methods.
     */
    interface ReviewActionProvider {
        /**
         * Callback receiving the requested [TradeActionEvent] and its details.
         */
        fun onEventMainThread(event: TradeActionEvent?)
        /**
         * One method per action code. The activity maps each to its payload action name and
         * submits it.
         */
        fun rejectTrade(tradeId: String)
        fun approveTrade(tradeId: String)
        fun withdrawTrade(tradeId: String)
        fun acceptTrade(tradeId: String)
        fun objectToTrade(tradeId: String)
        fun commishRejectTrade(tradeId: String)
        fun commishApproveTrade(tradeId: String)
    }

    interface ReviewActionResultConsumer {
        /**
         * Callback to handle the result of the [TradeActionEvent]. Populated values contain details of the trade action.
         */
        fun onEventMainThread(event: TradeActionResultEvent?)
    }
}
