package com.renvivex.sports.fantasy.compose

import androidx.compose.ui.text.TextStyle

/**
 * Typography system for the New Fantasy (NF) UI.
 */
data class NewFantasyTypography(
    // Headings
    val heading200Bold: TextStyle,
    val heading175Bold: TextStyle,
    val heading150Bold: TextStyle,
    val heading125Bold: TextStyle,
    val heading125Normal: TextStyle,
    val heading110Bold: TextStyle,
    val heading100Bold: TextStyle,
    val heading100Medium: TextStyle,

    // Body text
    val body100Bold: TextStyle,
    val body100Medium: TextStyle,
    val body100Normal: TextStyle,
    val body90Medium: TextStyle,
    val body90Normal: TextStyle,
    val body80Medium: TextStyle,
    val body80Normal: TextStyle,

    // Action/Label
    val action100Medium: TextStyle,
    val action90Medium: TextStyle,
    val action75Medium: TextStyle,

    // Detail labels
    val detail100Bold: TextStyle,
    val detail100Medium: TextStyle,
    val detail90Bold: TextStyle,
    val detail90Medium: TextStyle,
    val detail75Bold: TextStyle,
    val detail75Medium: TextStyle,
    val detail75MediumCondensed: TextStyle,

    // Numeric/Table
    val table90Bold: TextStyle,
    val table90BoldItalic: TextStyle,
    val table90Medium: TextStyle,
    val table75Bold: TextStyle,
    val table75Medium: TextStyle,
    val table75BoldCondensed: TextStyle,
    val table75MediumCondensed: TextStyle,
    val table60Bold: TextStyle,
    val table60Medium: TextStyle,

    // Display
    val display375Extrabold: TextStyle,
    val display350ExtraboldItalic: TextStyle,
    val display300Extrabold: TextStyle,
    val display250Bold: TextStyle,
    val display175Bold: TextStyle,
    val display150Bold: TextStyle,
    val display125Bold: TextStyle,
    val display90Bold: TextStyle,
)
