package com.renvivex.sports.fantasy.ui.commishsettings.adddrop

/**
 * One choice in the effective-period menu: the text shown for it and the period value sent with
 * the add/drop.
 */
data class EffectiveOption(
    val label: String,
    val value: String
)
