/*
 * Holds draft results grouped by year; the list may be null.
 */
package com.renvivex.sports.fantasy.data.draftresults.historical

data class HistoricalDraftResults (
    val years: List<Year>? = emptyList()
)
