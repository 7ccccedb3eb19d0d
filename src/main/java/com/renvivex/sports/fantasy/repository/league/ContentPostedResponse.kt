/*
 * Holds one posted league content item, with every field optional and most values, counts and
 * flags included, carried as strings.
 */
package com.renvivex.sports.fantasy.repository.league

/**
 * Scalar fields default to null, while years and reply_ids default to empty lists; null can still
 * be passed for either.
 */
data class ContentPostedResponse(
        val is_private: String? = null,
        val author_name: String? = null,
        val num_replies: String? = null,
        val views: String? = null,
        val to: String? = null,
        val synopsis: String? = null,
        val years: List<String>? = listOf(),
        val has_truncated_synopsis: String? = null,
        val id: String? = null,
        val subject: String? = null,
        val modified: String? = null,
        val created: String? = null,
        val reply_ids: List<String>? = listOf(),
        val type: String? = null,
        val body: String? = null
)
