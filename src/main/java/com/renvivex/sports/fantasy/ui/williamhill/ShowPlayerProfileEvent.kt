/*
 * Carries the ID of the player whose profile should be shown.
 */
package com.renvivex.sports.fantasy.ui.williamhill

class ShowPlayerProfileEvent(val playerId: String)
