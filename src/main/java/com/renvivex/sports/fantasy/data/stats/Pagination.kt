package com.renvivex.sports.fantasy.data.stats

data class Pagination(
        val total: Int? = null,
        val limit: Int? = null,
        val offset: Int? = null
) {

    /**
     * True when the current page ends before the total number of entries.
     */
    fun hasNextPage(): Boolean {
        // Missing limit or offset means no next page. Example: limit 25, offset 50, total 80 gives
        // 75 < 80, so another page exists.
        return (limit != null && offset != null && (limit + offset < (total ?: 0)))
    }
}
