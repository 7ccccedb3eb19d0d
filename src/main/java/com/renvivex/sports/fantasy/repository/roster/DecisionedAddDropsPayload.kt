package com.renvivex.sports.fantasy.repository.roster

import com.renvivex.sports.fantasy.ui.roster.pendingadddrop.commishreview.CommishDecisionType
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Payload json data model to be used in conjunction with [DecisionedAddDropsRequest].
 * @property action defaults to "commissioner_action".
 * @property transactions from the pending add/drop screen Review Transactions sheet.
 */
data class DecisionedAddDropsPayload(
    val action: String = ACTION_COMMISSIONER,
    val transactions: List<Transaction>
) {
    /**
     * Builds a fresh Moshi instance on every call. The reflective Kotlin adapter also writes
     * defaulted properties such as action.
     */
    fun toJsonString(): String = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()
        .adapter(DecisionedAddDropsPayload::class.java)
        .toJson(this)

    /**
     * Both fields default to null. Moshi leaves null fields out of the JSON by default.
     */
    data class Transaction(
        val action: String? = null,
        val id: String? = null
    )

    companion object {
        // Top-level action. Each transaction carries its own approve or reject action.
        const val ACTION_COMMISSIONER = "commissioner_action"
        const val ACTION_APPROVE = "approve"
        const val ACTION_REJECT = "reject"

        /**
         * Helper method to build new [Transaction] list from the decision Map.
         * @param decisionTransactions from the pending add/drop screen Review Transactions sheet.
         */
        fun buildTransactions(
            decisionTransactions: Map<String?, CommishDecisionType?>
        ): List<Transaction> {
            // undecided entries are skipped; APPROVE maps to approve, anything else to reject
            return decisionTransactions
                .filter { it.value != CommishDecisionType.UNDECIDED }
                .map {
                    // A null decision is not UNDECIDED, so it passes the filter and is sent as
                    // reject.
                    if (it.value == CommishDecisionType.APPROVE) {
                        Transaction(action = ACTION_APPROVE, id = it.key)
                    } else {
                        Transaction(action = ACTION_REJECT, id = it.key)
                    }
                }
        }
    }
}
