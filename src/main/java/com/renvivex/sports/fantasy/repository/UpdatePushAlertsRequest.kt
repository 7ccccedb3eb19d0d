/*
 * Pairs a nullable sport and league ID with an optional AlertSubscriptionConfig; every field may
 * be null.
 */
package com.renvivex.sports.fantasy.repository

import com.renvivex.sports.fantasy.model.push.AlertSubscriptionConfig

data class UpdatePushAlertsRequest(
    val sport: String?,
    val leagueId: String?,
    val pushConfig: AlertSubscriptionConfig?
)
