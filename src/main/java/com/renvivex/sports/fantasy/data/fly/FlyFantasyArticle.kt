/*
 * Mutable article record whose seven nullable fields all default to null, so any may be omitted.
 */
package com.renvivex.sports.fantasy.data.fly

data class FlyFantasyArticle(
    var article: String? = null,
    var articleType: String? = null,
    var contentOrigin: String? = null,
    var articleAuthorName: String? = null,
    var articleTitle: String? = null,
    var css: String? = null,
    var url: String? = null,
)
