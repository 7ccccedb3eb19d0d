/*
 * Holds start, between and end spacing in dps for the fixed and scrolling sections, all defaulting
 * to zero.
 */
package com.renvivex.sports.fantasy.data.datatable

data class DataTableSpacing(
    val fixedStartSpacingDps: Int = 0,
    val fixedBetweenSpacingDps: Int = 0,
    val fixedEndSpacingDps: Int = 0,
    val scrollingStartSpacingDps: Int = 0,
    val scrollingBetweenSpacingDps: Int = 0,
    val scrollingEndSpacingDps: Int = 0
)
