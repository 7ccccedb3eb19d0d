/*
 * Adapts a raw hub entry to HubArticle, turning nullable or empty fields into non-null display
 * values.
 */
package com.renvivex.sports.fantasy.data.hub

import com.squareup.moshi.Json

data class HubComponentItem(
    val dateUpdated: HubDate?,
    val promoImage: HubImage?,
    override val author: HubAuthor?,
    @Json(name="description") val _description: String?,
    val datePublished: HubDate?,
    override val slug: String?,
    @Json(name="title") val _title: String?,
    val promoTitle: String?
) : HubArticle {

    override val title: String
        get() {
            // Empty counts as missing: promoTitle, then _title, then "".
            return promoTitle?.takeIf { it.isNotEmpty() }
                ?: _title?.takeIf { it.isNotEmpty() }
                ?: ""
        }

    override val description: String
        get() =  _description?.takeIf { it.isNotEmpty() } ?: ""

    /**
     * The published date is preferred over the updated date.
     */
    override val date: String
        get() = datePublished?.date?.takeIf { it.isNotEmpty() }
        ?: dateUpdated?.date?.takeIf { it.isNotEmpty() }
        ?:""

    override val image: HubImage?
        get() = promoImage
}
