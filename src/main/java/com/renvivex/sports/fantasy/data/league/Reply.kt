/*
 * Models one league message reply decoded from JSON by Moshi, with each property bound to its key
 * through a @Json name. Every scalar is a nullable string, including counts, flags and timestamps,
 * so callers parse them as needed.
 */
package com.renvivex.sports.fantasy.data.league

import com.squareup.moshi.Json

class Reply {
    @Json(name = "author_logo")
    var authorLogo: String? = null
    @Json(name = "author_name")
    var authorName: String? = null
    @Json(name = "author_team")
    var authorTeam: String? = null
    @Json(name = "author_team_id")
    var authorTeamId: String? = null
    @Json(name = "body")
    var body: String? = null
    @Json(name = "created")
    var created: String? = null
    @Json(name = "has_truncated_synopsis")
    var hasTruncatedSynopsis: String? = null
    @Json(name = "id")
    var id: String? = null
    @Json(name = "modified")
    var modified: String? = null
    @Json(name = "subject")
    var subject: String? = null
    @Json(name = "synopsis")
    var synopsis: String? = null
    @Json(name = "to")
    var to: String? = null
    @Json(name = "type")
    var type: String? = null
    @Json(name = "views")
    var views: String? = null
    /**
     * Both lists start empty, so a reply without these keys never yields null here.
     */
    @Json(name = "years")
    var years: List<String> = emptyList()
    /**
     * Typed as List<Any>, so the element types are whatever the decoder produces and callers must
     * cast them.
     */
    @Json(name = "reply_ids")
    var replyIds: List<Any> = emptyList()
    @Json(name = "is_private")
    var isPrivate: String? = null
}
