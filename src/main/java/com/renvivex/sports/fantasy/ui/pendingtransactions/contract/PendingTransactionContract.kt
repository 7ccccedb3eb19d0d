/*
 * Defines the messages and interfaces that pending-transaction screens use to ask a Provider for
 * the current PendingBody and to request claim actions: cancel, clear, edit, commissioner review
 * and reorder. Consumers receive PendingTransactionEvent updates. Each action has an ActionEvent
 * that carries the transaction id and its parameters, and a ResultEvent that carries back an
 * AddDropBody. The int constants give the codes for review actions and move directions.
 */
package com.renvivex.sports.fantasy.ui.pendingtransactions.contract

import com.renvivex.sports.fantasy.data.adddrop.AddDropBody
import com.renvivex.sports.fantasy.data.transactions.pending.PendingBody

object PendingTransactionContract {

    /**
     * Carries a PendingBody that may be null, so a consumer must handle an event with no data.
     */
    class PendingTransactionEvent(var data: PendingBody?)

    interface Consumer {

        fun onEventMainThread(event: PendingTransactionEvent?)
    }

    interface Provider {

        val pendingBody: PendingBody?

        fun cancelClaim(transactionId: String?)

        fun clearClaim(transactionId: String?)

        fun editClaim(event: EditClaimActionEvent?)

        fun commissionerReviewClaim(transactionId: String?, action: Int) // 1 = approve, 2 = reject

        fun moveClaimPosition(transactionId: String?, direction: Int) // 0 = up, 1 = down
    }

    class CancelClaimActionEvent(var transactionId: String)
    class CancelClaimResultEvent {
        var transactionId: String? = null
        var result: AddDropBody? = null
    }

    class ClearClaimActionEvent(var transactionId: String)
    class ClearClaimResultEvent {
        var transactionId: String? = null
        var result: AddDropBody? = null
    }

    /**
     * The private constructor means instances come only from Builder, which sets every field in a
     * single build call.
     */
    class EditClaimActionEvent private constructor() {
        var transactionId: String? = null
        var action: String? = null
        var addedPlayerId: String? = null
        var secondaryPlayerId: String? = null
        var bidAmount: String? = null

        class Builder {

            private var transactionId : String? = null
            private var action : String? = null
            private var addedPlayerId : String? = null
            private var secondaryPlayerId : String? = null
            private var bidAmount : String? = null

            fun transactionId(value:String?) : Builder {
                transactionId = value
                return this
            }
            fun addedPlayerId(value:String?) : Builder {
                addedPlayerId = value
                return this
            }
            fun bidAmount(value:String?) : Builder {
                bidAmount = value
                return this
            }
            /**
             * Stores the dropped player in secondaryPlayerId, and this is the only Builder setter
             * that writes that field.
             */
            fun droppedPlayerId(value:String?) : Builder {
                secondaryPlayerId = value
                return this
            }
            fun action(value:String?) : Builder {
                action = value
                return this
            }

            /**
             * Copies the builder's current values into a new event. Any value never set stays
             * null, and the same builder can go on to build further events.
             */
            fun build() : EditClaimActionEvent {
                val event = EditClaimActionEvent()
                event.transactionId = transactionId
                event.addedPlayerId = addedPlayerId
                event.bidAmount = bidAmount
                event.secondaryPlayerId = secondaryPlayerId
                event.action = action
                return event
            }
        }
    }

    class CommissionerReviewActionEvent(var transactionId: String, var action: Int) // 1 = approve, 2 = reject
    class CommissionerReviewResultEvent {
        var result: AddDropBody? = null
    }

    /**
     * INVALID, -1, lies outside the codes 0 and 1 (MOVE_UP and MOVE_DOWN) that moveClaimPosition
     * takes.
     */
    const val INVALID = -1
    const val MOVE_UP = 0
    const val MOVE_DOWN = 1
    class MoveClaimActionEvent(var transactionId: String, var action: Int) // 0 = up, 1 = down
    class MoveClaimResultEvent {

        var result: AddDropBody? = null
        /**
         * Defaults to 0, which equals MOVE_UP, until a result sets it.
         */
        var direction: Int = 0
    }

    // 1 = approve, 2 = reject
    const val APPROVE = 1
    const val REJECT = 2
    const val CANCEL_CLAIM = 2
}
