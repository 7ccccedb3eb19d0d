/*
 * Carries a league message reply's fields as nullable strings, so any field not supplied stays
 * null.
 */
package com.renvivex.sports.fantasy.ui.league

/**
 * Flags such as read, deleted and is_private, and counts such as views, stay raw strings here;
 * nothing in this class parses or validates them.
 */
data class LeagueMessageReply(
    val read: String? = null,
    val parent_id: String? = null,
    val message_id: String? = null,
    val league: String? = null,
    val is_private: String? = null,
    val created: String? = null,
    val deleted: String? = null,
    val author_team: String? = null,
    val subject: String? = null,
    val synopsis: String? = null,
    val views: String? = null,
    val author_name: String? = null,
    val type: String? = null,
    val author_id: String? = null,
    val author_logo: String? = null,
    val body: String? = null,
    val id: String? = null,
    val year: String? = null,
    val author_team_id: String? = null,
    val modified: String? = null
)
