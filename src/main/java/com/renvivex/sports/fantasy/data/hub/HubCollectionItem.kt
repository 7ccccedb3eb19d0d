/*
 * Moshi-mapped collection entry; the raw JSON title and description sit in underscore fields so
 * the getters can apply fallbacks.
 */
package com.renvivex.sports.fantasy.data.hub

import com.squareup.moshi.Json

data class HubCollectionItem(
    val datePublished: HubDate?,
    val dateUpdated: HubDate?,
    val overrides: HubCollectionOverrides?,
    @Json(name = "title") val _title: String?,
    override val slug: String?,
    @Json(name = "description") val _description: String?,
    override val author: HubAuthor?,
    override val image: HubImage?,
) : HubArticle {

    /**
     * A nonempty override title wins, then a nonempty raw title, else empty.
     */
    override val title: String
        get() = overrides?.title?.takeIf { it.isNotEmpty() } ?: _title?.takeIf { it.isNotEmpty() } ?: ""

    override val description: String
        get() = _description?.takeIf { it.isNotEmpty() } ?: ""

    /**
     * A nonempty published date wins, then the updated date, else empty.
     */
    override val date: String
        get() = datePublished?.date?.takeIf { it.isNotEmpty() } ?: dateUpdated?.date?.takeIf { it.isNotEmpty() } ?: ""
}
