/*
 * Holds one advice article's identifying and display fields, including its type.
 */
package com.renvivex.sports.fantasy.ui.advice

data class AdviceArticle(
    val contentId: String,
    val title: String,
    val photoUrl: String,
    val date: String,
    val author: String,
    val slug: String,
    val type: AdviceArticleType
)
