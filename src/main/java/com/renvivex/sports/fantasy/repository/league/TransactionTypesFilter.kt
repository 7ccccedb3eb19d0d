/*
 * Pairs a shown label with its filter value; both fields are nullable.
 */
package com.renvivex.sports.fantasy.repository.league

data class TransactionTypesFilter(val display_label: String?,
                                  val filter: String?)
