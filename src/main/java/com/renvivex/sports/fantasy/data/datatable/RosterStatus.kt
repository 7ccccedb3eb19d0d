/*
 * Pairs each roster status with an integer code and display text; lookups return null when nothing
 * matches.
 */
package com.renvivex.sports.fantasy.data.datatable

enum class RosterStatus(val value: Int, val displayValue: String) {
    P(0,"P"), Q(1,"Q"), D(2,"D"), DTD(3,"DTD"), GTD(4,"GTD"),
    O(5,"O"), S(6,"S"), IR(7,"IR"), IL(8,"IL"), PUP(9,"PUP"),
    NFI(10,"NFI"), M(11,"M");
    companion object {
        fun fromValue(v: Int) = entries.firstOrNull { v == it.value }
        /**
         * Matches display text ignoring case, so "dtd" finds DTD.
         */
        fun fromString(s: String) =
            entries.firstOrNull { s.lowercase() == it.displayValue.lowercase() }
    }
}
