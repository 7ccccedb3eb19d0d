/*
 * Response body carrying transaction rules: waiver and FAAB fields as raw strings plus a nested
 * add/drop policy with a value and a description.
 */
package com.renvivex.sports.fantasy.data.commissionertools

import com.renvivex.sports.fantasy.data.ApiResponseBody
import com.renvivex.sports.fantasy.util.FantasyDataUtils

class TransactionsRulesBody : ApiResponseBody() {
    var rules: Rules? = null

    class Rules {
        var waivers_started: String? = null
        var faab_transactions_open: String? = null
        var faab_approve_lock_seconds: String? = null
        var num_pending_transactions: String? = null
        var transactions_rules: TransactionsRules? = null

        /**
         * Converts the raw string on each call; no parsed value is kept.
         */
        fun areFaabTransactionsOpen(): Boolean = FantasyDataUtils.parseBoolean(faab_transactions_open)
    }

    class TransactionRule {
        var value: String? = null
        var description: String? = null
    }

    class TransactionsRules {
        var add_drop_policy: TransactionRule? = null
    }
}
