/*
 * Maps the strings left, center and right to start, center and end cell alignment.
 */
package com.renvivex.sports.fantasy.data.datatable

enum class CellAlignment {
    ALIGN_START,
    ALIGN_CENTER,
    ALIGN_END;

    companion object {
        /**
         * Matching is exact and case-sensitive; any other string, including null, returns null, so
         * callers must pick their own default.
         */
        fun fromString(value: String?) = when (value) {
            "left" -> {
                ALIGN_START
            }
            "center" -> {
                ALIGN_CENTER
            }
            "right" -> {
                ALIGN_END
            }
            else -> {
                null
            }
        }
    }
}
