/*
 * Response body wrapping the pending transactions, which stay null unless set.
 */
package com.renvivex.sports.fantasy.data.transactions.pending

import com.renvivex.sports.fantasy.data.ApiResponseBody

class PendingBody : ApiResponseBody() {
    var pending_transactions: PendingTransactions? = null
}
