/*
 * Shared article contract whose title, description and date are never null.
 */
package com.renvivex.sports.fantasy.data.hub

interface HubArticle {
    val image: HubImage?
    val slug: String?
    val title: String
    val description: String
    val author: HubAuthor?
    val date: String
}
