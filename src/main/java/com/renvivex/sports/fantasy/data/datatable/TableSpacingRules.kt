/*
 * Spacing values for the fixed and scrolling parts of a table, before, between and after; all six
 * are nullable strings, kept unparsed here.
 */
package com.renvivex.sports.fantasy.data.datatable

data class TableSpacingRules(val fixed_spacing_between: String? = null,
                             val fixed_spacing_before: String? = null,
                             val scrolling_spacing_before: String? = null,
                             val scrolling_spacing_after: String? = null,
                             val scrolling_spacing_between: String? = null,
                             val fixed_spacing_after: String? = null)
