/*
 * Turns a possibly null News record into a display item. Every text field falls back to an empty
 * string except news, which stays null when missing. The footer joins a friendly time, a bullet
 * and the author's name.
 */
package com.renvivex.sports.fantasy.ui.player

import android.content.Context
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.repository.player.News
import com.renvivex.sports.fantasy.repository.player.PlayerNewsAuthor
import com.renvivex.sports.fantasy.util.FantasyDataUtils

data class NewsViewItem(
  val id: String,
  val newsTitle: String,
  val news: String?,
  val analysis: String,
  val footer: String
) {

  companion object {
    fun buildNewsViewItem(news: News?, context: Context): NewsViewItem {
      return NewsViewItem(
          news?.id ?: "",
          news?.title ?: "",
          news?.news,
          news?.analysis ?: "",
          buildNewsFooter(news?.timestamp, news?.author, context)
      )
    }

    /**
     * The parts are joined by single spaces, so a null author leaves the footer ending in the
     * bullet followed by two spaces.
     */
    private fun buildNewsFooter(timestamp: String?, author: PlayerNewsAuthor?, context: Context): String {
      return "${FantasyDataUtils.formatToFriendlyTime(context, timestamp)} ${context.getString(R.string.bullet)} ${author?.first_name ?: ""} ${author?.last_name ?: ""}"
    }
  }
}
