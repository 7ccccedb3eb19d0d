@file:JvmName("ADPViewModelKt")

package com.renvivex.sports.fantasy.ui.research.adp

/**
 * Defaults used only for null or dummy leagues.
 */
internal const val DEFAULT_FOOTBALL_FORMAT = "ppr"
internal const val DEFAULT_BASEBALL_FORMAT = "roto"
