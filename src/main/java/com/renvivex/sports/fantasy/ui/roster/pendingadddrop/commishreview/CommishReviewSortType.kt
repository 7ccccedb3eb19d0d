/*
 * Names the two sort orders for the review list; queryParam is the sort value placed in the
 * pending add/drops request.
 */
package com.renvivex.sports.fantasy.ui.roster.pendingadddrop.commishreview

enum class CommishReviewSortType(val queryParam: String) {
    PRIORITY("priority"),
    DATE_SUBMITTED("timestamp");

    companion object {
        /**
         * Parses stored preference and filter-key names. Null, differently cased or unknown names
         * resolve to PRIORITY.
         */
        fun fromName(name: String?): CommishReviewSortType {
            return when (name) {
                "PRIORITY" -> PRIORITY
                "DATE_SUBMITTED" -> DATE_SUBMITTED
                else -> PRIORITY // Default fallback
            }
        }
    }
}
