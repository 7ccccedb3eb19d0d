/*
 * Holds one display-ready power rankings row; only movement may be null.
 */
package com.renvivex.sports.fantasy.ui.fantasyjournalist.powerrankingsarticle

data class PowerRankingViewItem(
    val rank: String,
    val teamLogoUrl: String,
    val teamName: String,
    val movement: PowerRankingMovement?,
    val analysis: String
)
