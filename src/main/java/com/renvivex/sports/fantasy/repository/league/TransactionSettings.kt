/*
 * Transaction settings whose daily flag is a nullable string, not Boolean.
 */
package com.renvivex.sports.fantasy.repository.league

data class TransactionSettings(val is_daily: String?)
