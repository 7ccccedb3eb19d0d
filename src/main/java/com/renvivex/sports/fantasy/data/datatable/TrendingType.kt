/*
 * Trend directions keyed by integer codes.
 */
package com.renvivex.sports.fantasy.data.datatable

enum class TrendingType(val value: Int) {
    TRENDING_POSITIVE(0),
    TRENDING_NEGATIVE(1);

    companion object {
        /**
         * An unmatched code such as 2 gives null.
         */
        fun fromValue(v: Int): TrendingType? = entries.firstOrNull { it.value == v }
    }
}
