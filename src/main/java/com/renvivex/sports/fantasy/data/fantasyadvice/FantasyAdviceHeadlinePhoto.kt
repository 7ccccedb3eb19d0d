/*
 * One headline photo's optional string fields: width, height, source, caption and content id.
 */
package com.renvivex.sports.fantasy.data.fantasyadvice

data class FantasyAdviceHeadlinePhoto(
    val width: String? = null,
    val content_id: String? = null,
    val caption: String? = null,
    val src: String? = null,
    val height: String? = null,
    val captiononly: String? = null
)
