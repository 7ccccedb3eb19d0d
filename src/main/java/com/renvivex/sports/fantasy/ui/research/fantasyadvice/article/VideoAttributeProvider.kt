/*
 * Supplies thumbnail and video URLs after setVideoInfo receives a channel and id.
 */
package com.renvivex.sports.fantasy.ui.research.fantasyadvice.article

interface VideoAttributeProvider  {
    val thumbnailUrl: String?
    val videoUrl: String?
    fun setVideoInfo(channel: String, pcid: String)
}
