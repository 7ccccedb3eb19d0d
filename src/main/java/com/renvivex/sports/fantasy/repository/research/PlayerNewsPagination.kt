/*
 * All three pagination values are nullable strings, so limit, offset and has_more need parsing
 * before any numeric or boolean use.
 */
package com.renvivex.sports.fantasy.repository.research

data class PlayerNewsPagination(val limit: String?, val offset: String?, val has_more: String?)
