package com.renvivex.sports.fantasy.ui.league

import com.renvivex.sports.fantasy.repository.league.Transaction

/**
 * The league's latest transactions card; empty entries in list are skipped.
 */
data class LeagueHomeTransactions(
    val title: String? = null,
    val list: List<Transaction?>? = null
)
