/*
 * Holds one league message as an immutable value, with its author, recipient, reply, poll and
 * photo data kept as flat fields. Every field has a default, so an instance can be built with any
 * subset of values, even with none at all.
 */
package com.renvivex.sports.fantasy.ui.league

/**
 * Flags, counts and times such as read, pinned, num_replies and created are all kept as strings,
 * so callers must convert them. Most lists default to empty but can still be null, while years can
 * never be null.
 */
data class LeagueMessage(
        val read: String? = null,
        val is_private: String? = null,
        val contains_unread: String? = null,
        val num_replies: String? = null,
        val subject: String? = null,
        val body: String? = null,
        val author_logo: String? = null,
        val synopsis: String? = null,
        val author_team: String? = null,
        val author_name: String? = null,
        val created: String? = null,
        val views: String? = null,
        val type: String? = null,
        val has_truncated_synopsis: String? = null,
        val reply_ids: List<String>? = emptyList(),
        val id: String? = null,
        val pinned: String? = null,
        val to: String? = null,
        val author_team_id: String? = null,
        val modified: String? = null,
        val replies: List<LeagueMessageReply>? = emptyList(),
        val years: List<String> = emptyList(),
        val author_is_me: String? = null,
        val to_is_me: String? = null,
        val question: String? = null,
        val answers: List<LeagueMessagePollAnswer>? = emptyList(),
        val voting_results: List<LeagueMessagePollResults>? = emptyList(),
        val photos: List<LeagueMessagePhoto>? = emptyList()
)
