/*
 * Groups the pending-transaction event types passed over the event bus.
 */
package com.renvivex.sports.fantasy.ui.pendingtransactions

class Events {

    class PendingTransactionsRequestEvent(
        val forceNewest: Boolean
    )

    class AddPlayerAction
}
