/*
 * One feed entry. Its contentId and contentType become the article screen's navigation arguments.
 */
package com.renvivex.sports.fantasy.ui.fantasyjournalist

data class FantasyJournalistFeedItem(val title: String, val description: String, val contentId: String, val contentType: String, val timestamp: String)
