/*
 * Models one journalist content item in which every field is optional, so an instance can be built
 * from partially filled data.
 */
package com.renvivex.sports.fantasy.ui.league

/**
 * The power_rankings field defaults to an empty list rather than null, unlike the other fields.
 */
data class JournalistContent(

        val id: String? = null,
        val type: String? = null,
        val modified: String? = null,
        val subject: String? = null,
        val synopsis: String? = null,
        val period: String? = null,
        val date: String? = null,
        val author_name: String? = null,
        val photo: String? = null,
        val caption: String? = null,
        val body: String? = null,
        val power_rankings: List<PowerRanking> = emptyList()
)
