package com.renvivex.sports.fantasy.compose

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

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

/**
 * The NF styles; the number in a name is the size in hundredths of 16sp (100 = 16sp, 75 = 12sp) and
 * Condensed ones use the narrow family.
 */
val newFantasyTypographyStyles = NewFantasyTypography(
    heading200Bold = TextStyle(fontSize = 32.sp, fontWeight = FontWeight.Bold, fontFamily = FsIndustrieFontFamily, lineHeight = 36.sp, lineHeightStyle = FantasyLineHeightStyle),
    heading175Bold = TextStyle(fontSize = 28.sp, fontWeight = FontWeight.Bold, fontFamily = FsIndustrieFontFamily, lineHeight = 32.sp, lineHeightStyle = FantasyLineHeightStyle),
    heading150Bold = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold, fontFamily = FsIndustrieFontFamily, lineHeight = 28.sp, lineHeightStyle = FantasyLineHeightStyle),
    heading125Bold = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold, fontFamily = FsIndustrieFontFamily, lineHeight = 24.sp, lineHeightStyle = FantasyLineHeightStyle),
    heading125Normal = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Normal, fontFamily = FsIndustrieFontFamily, lineHeight = 24.sp, lineHeightStyle = FantasyLineHeightStyle),
    heading110Bold = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold, fontFamily = FsIndustrieFontFamily, lineHeight = 24.sp, lineHeightStyle = FantasyLineHeightStyle),
    heading100Bold = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = FsIndustrieFontFamily, lineHeight = 20.sp, lineHeightStyle = FantasyLineHeightStyle),
    heading100Medium = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = FsIndustrieFontFamily, lineHeight = 20.sp, lineHeightStyle = FantasyLineHeightStyle),
    body100Bold = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = FsIndustrieFontFamily, lineHeight = 24.sp, lineHeightStyle = FantasyLineHeightStyle),
    body100Medium = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = FsIndustrieFontFamily, lineHeight = 24.sp, lineHeightStyle = FantasyLineHeightStyle),
    body100Normal = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = FsIndustrieFontFamily, lineHeight = 24.sp, lineHeightStyle = FantasyLineHeightStyle),
    body90Medium = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, fontFamily = FsIndustrieFontFamily, lineHeight = 20.sp, lineHeightStyle = FantasyLineHeightStyle),
    body90Normal = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = FsIndustrieFontFamily, lineHeight = 20.sp, lineHeightStyle = FantasyLineHeightStyle),
    body80Medium = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Medium, fontFamily = FsIndustrieFontFamily, lineHeight = 16.sp, lineHeightStyle = FantasyLineHeightStyle),
    body80Normal = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Normal, fontFamily = FsIndustrieFontFamily, lineHeight = 16.sp, lineHeightStyle = FantasyLineHeightStyle),
    action100Medium = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = FsIndustrieFontFamily, lineHeight = 24.sp, lineHeightStyle = FantasyLineHeightStyle),
    action90Medium = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, fontFamily = FsIndustrieFontFamily, lineHeight = 20.sp, lineHeightStyle = FantasyLineHeightStyle),
    action75Medium = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium, fontFamily = FsIndustrieFontFamily, lineHeight = 16.sp, lineHeightStyle = FantasyLineHeightStyle),
    detail100Bold = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = FsIndustrieFontFamily, lineHeight = 20.sp, lineHeightStyle = FantasyLineHeightStyle),
    detail100Medium = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = FsIndustrieFontFamily, lineHeight = 20.sp, lineHeightStyle = FantasyLineHeightStyle),
    detail90Bold = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = FsIndustrieFontFamily, lineHeight = 16.sp, lineHeightStyle = FantasyLineHeightStyle),
    detail90Medium = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, fontFamily = FsIndustrieFontFamily, lineHeight = 16.sp, lineHeightStyle = FantasyLineHeightStyle),
    detail75Bold = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Bold, fontFamily = FsIndustrieFontFamily, lineHeight = 16.sp, lineHeightStyle = FantasyLineHeightStyle),
    detail75Medium = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium, fontFamily = FsIndustrieFontFamily, lineHeight = 16.sp, lineHeightStyle = FantasyLineHeightStyle),
    detail75MediumCondensed = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium, fontFamily = FsIndustrieNarrowFontFamily, lineHeight = 16.sp, lineHeightStyle = FantasyLineHeightStyle),
    table90Bold = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = FsIndustrieFontFamily, lineHeight = 16.sp, lineHeightStyle = FantasyLineHeightStyle),
    table90BoldItalic = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic, fontFamily = FsIndustrieFontFamily, lineHeight = 16.sp, lineHeightStyle = FantasyLineHeightStyle),
    table90Medium = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, fontFamily = FsIndustrieFontFamily, lineHeight = 16.sp, lineHeightStyle = FantasyLineHeightStyle),
    table75Bold = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Bold, fontFamily = FsIndustrieFontFamily, lineHeight = 16.sp, lineHeightStyle = FantasyLineHeightStyle),
    table75Medium = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium, fontFamily = FsIndustrieFontFamily, lineHeight = 16.sp, lineHeightStyle = FantasyLineHeightStyle),
    table75BoldCondensed = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Bold, fontFamily = FsIndustrieNarrowFontFamily, lineHeight = 16.sp, lineHeightStyle = FantasyLineHeightStyle),
    table75MediumCondensed = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium, fontFamily = FsIndustrieNarrowFontFamily, lineHeight = 16.sp, lineHeightStyle = FantasyLineHeightStyle),
    table60Bold = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Bold, fontFamily = FsIndustrieFontFamily, lineHeight = 12.sp, lineHeightStyle = FantasyLineHeightStyle),
    table60Medium = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Medium, fontFamily = FsIndustrieFontFamily, lineHeight = 12.sp, lineHeightStyle = FantasyLineHeightStyle),
    display375Extrabold = TextStyle(fontSize = 60.sp, fontWeight = FontWeight.ExtraBold, fontFamily = FsIndustrieFontFamily, lineHeight = 64.sp, lineHeightStyle = FantasyLineHeightStyle),
    display350ExtraboldItalic = TextStyle(fontSize = 56.sp, fontWeight = FontWeight.ExtraBold, fontStyle = FontStyle.Italic, fontFamily = FsIndustrieFontFamily, lineHeight = 60.sp, lineHeightStyle = FantasyLineHeightStyle),
    display300Extrabold = TextStyle(fontSize = 48.sp, fontWeight = FontWeight.ExtraBold, fontFamily = FsIndustrieFontFamily, lineHeight = 52.sp, lineHeightStyle = FantasyLineHeightStyle),
    display250Bold = TextStyle(fontSize = 40.sp, fontWeight = FontWeight.Bold, fontFamily = FsIndustrieFontFamily, lineHeight = 44.sp, lineHeightStyle = FantasyLineHeightStyle),
    display175Bold = TextStyle(fontSize = 28.sp, fontWeight = FontWeight.Bold, fontFamily = FsIndustrieFontFamily, lineHeight = 32.sp, lineHeightStyle = FantasyLineHeightStyle),
    display150Bold = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold, fontFamily = FsIndustrieFontFamily, lineHeight = 28.sp, lineHeightStyle = FantasyLineHeightStyle),
    display125Bold = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold, fontFamily = FsIndustrieFontFamily, lineHeight = 24.sp, lineHeightStyle = FantasyLineHeightStyle),
    display90Bold = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = FsIndustrieFontFamily, lineHeight = 16.sp, lineHeightStyle = FantasyLineHeightStyle),
)
