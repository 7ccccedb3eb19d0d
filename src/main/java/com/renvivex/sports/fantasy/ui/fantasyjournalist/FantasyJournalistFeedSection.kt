/*
 * Groups feed items under a titled section, kept in list order.
 */
package com.renvivex.sports.fantasy.ui.fantasyjournalist

data class FantasyJournalistFeedSection(val title: String, val feedItems: List<FantasyJournalistFeedItem>)
