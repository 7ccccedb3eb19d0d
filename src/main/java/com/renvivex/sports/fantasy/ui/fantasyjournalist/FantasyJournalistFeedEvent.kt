/*
 * Events the feed can emit. Error is the only one, and its message may be null.
 */
package com.renvivex.sports.fantasy.ui.fantasyjournalist

sealed class FantasyJournalistFeedEvent {
  data class Error(val message: String?) : FantasyJournalistFeedEvent()
}
