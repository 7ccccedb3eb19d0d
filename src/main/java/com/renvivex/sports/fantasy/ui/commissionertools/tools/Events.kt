/*
 * Holds simple event classes for commissioner-tool request and response messaging; each response
 * event pairs a nullable result body with a nullable exception.
 */
package com.renvivex.sports.fantasy.ui.commissionertools.tools

import com.renvivex.sports.fantasy.data.commissionertools.TransactionsRulesBody
import com.renvivex.sports.fantasy.data.league.setup.LeagueSetupStatusBody

class Events {
    class TransactionsRulesRequestEvent
    class TransactionsRulesResponseEvent {
        val transactionsRulesBody : TransactionsRulesBody?
        val exception : Exception?
        constructor(transactionsRulesBody: TransactionsRulesBody?) {
            this.transactionsRulesBody = transactionsRulesBody
            this.exception = null
        }
        /**
         * This constructor leaves the body null, and the other leaves the exception null, so at
         * most one of the two fields is non-null.
         */
        constructor(exception: Exception) {
            this.exception = exception
            this.transactionsRulesBody = null
        }
    }

    /**
     * Declared as an object because it carries no data, so every use shares one instance.
     */
    object RefreshUserTeamsEvent
    class LeagueSetupStatusRequestEvent
    class LeagueSetupStatusResponseEvent {
        val statusBody : LeagueSetupStatusBody?
        val exception : Exception? = null

        /**
         * Only this constructor exists, so exception stays at its null initializer.
         */
        constructor(statusBody: LeagueSetupStatusBody?) {
            this.statusBody = statusBody
        }
    }
}
