/*
 * Holds one feed: its content type, oldest and newest keys, and a Content list.
 */
package com.renvivex.sports.fantasy.data.league.feed

import com.renvivex.sports.fantasy.data.league.Content
import com.squareup.moshi.Json

class Feed {
    var content_type: String? = null
    var oldest_key: String? = null
    var newest_key: String? = null

    /**
     * Moshi maps this from the hyphenated JSON name, which is not a legal Kotlin identifier.
     */
    @Json(name="content-list")
    var contentList: List<Content> = listOf()
}
