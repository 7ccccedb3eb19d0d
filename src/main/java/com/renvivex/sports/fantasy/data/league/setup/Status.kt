/*
 * Groups the draft, invitation, payment and scoring records, and any of them may be null.
 */
package com.renvivex.sports.fantasy.data.league.setup

class Status {
    var draft: Draft? = null
    var invitations: Invitations? = null
    var payment: Payment? = null
    var scoring_settings: ScoringSettings? = null
}
