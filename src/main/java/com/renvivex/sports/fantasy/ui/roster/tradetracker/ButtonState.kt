/*
 * Bundles a button's visibility and label with an optional isMyOffer flag that defaults to null.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker

data class ButtonState(val showButton: Boolean, val isMyOffer: Boolean? = null, val buttonText: String)
