/*
 * Holds a status title and its description as a value pair that compares by content.
 */
package com.renvivex.sports.fantasy.ui.player

data class PlayerStatusMessage(val title: String, val desc: String)
