/*
 * Holds one league transaction record, with every field nullable and most values kept as strings,
 * so callers must null-check and parse before use.
 */
package com.renvivex.sports.fantasy.repository.league

import com.renvivex.sports.fantasy.data.league.Team

/**
 * Related transactions nest recursively as this same type.
 */
data class Transaction(val team: Team?,
                       val moves: List<Move>?,
                       val cost_orig: String?,
                       val is_faab: String?,
                       val commissioner_override: String?,
                       val cost: String?,
                       val associated_transactions: List<Transaction>?,
                       val timestamp: String?,
                       val id: String?,
                       val type: String?,
                       val effective_date: String?,
                       val effective_period: String?)
