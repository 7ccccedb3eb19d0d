/*
 * Pairs an outlook text with the year it belongs to, both as plain strings.
 */
package com.renvivex.sports.fantasy.ui.player

data class OutlookViewItem(
  val year: String,
  val outlook: String
)
