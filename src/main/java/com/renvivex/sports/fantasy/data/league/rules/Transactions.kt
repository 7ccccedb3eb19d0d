package com.renvivex.sports.fantasy.data.league.rules

import com.renvivex.sports.fantasy.data.common.CommonValue

/**
 * Every field is nullable and defaults to null, so any subset of settings builds a valid instance;
 * readers must handle null as an absent setting.
 */
data class Transactions(
    val lineup_effective: String? = null,
    val lineup_restrict_ml_status: CommonValue? = null,
    val add_drop_waiver_run: CommonValue? = null,
    val add_drop_waiver_reset: CommonValue? = null,
    val add_drop_policy: CommonValue? = null,
    val trade_policy: CommonValue? = null,
    val trade_post_season: CommonValue? = null,
    val trade_deadline: CommonValue? = null,
    val lineup_restrict_i_status: CommonValue? = null,
    val add_drop_deadline: CommonValue? = null,
    val lineup_policy: CommonValue? = null,
    val add_drop_waiver_period: CommonValue? = null,
    val lineup_deadline: CommonValue? = null,
    val enforce_coming_off_i_ml: CommonValue? = null,
    val add_drop_faab_minimum_offer: CommonValue? = null
)
