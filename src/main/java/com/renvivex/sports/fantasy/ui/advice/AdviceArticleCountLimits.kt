/*
 * Holds a maximum article count for each of four screen sizes.
 */
package com.renvivex.sports.fantasy.ui.advice

data class AdviceArticleCountLimits(
        val smallScreen: Int,
        val mediumScreen: Int,
        val largeScreen: Int,
        val extraLargeScreen: Int
)
