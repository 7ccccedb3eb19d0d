/*
 * Gathers named Compose TextStyle values into one typography object. Most styles are fixed when
 * the object is built. A second group of read-only properties forwards each read to
 * newFantasyTypographyStyles. Those forwarding properties have getters and no backing field, so
 * the data class leaves them out of equals, hashCode, toString and copy.
 */
package com.renvivex.sports.fantasy.compose

import androidx.compose.ui.text.TextStyle

/**
 * Every constructor property is a required TextStyle with no default, so each of these styles must
 * be passed to build an instance. The generated copy compares and replaces field by field, so
 * copy(title1 = x) swaps one style and keeps the others.
 */
data class FantasyTypography(
    val largeTitle: TextStyle,
    val title1: TextStyle,
    val title2: TextStyle,
    val searchTitle: TextStyle,
    val largeTitle2: TextStyle,
    val title3: TextStyle,
    val title4: TextStyle,
    val title5: TextStyle,
    val title6: TextStyle,
    val subtitle1: TextStyle,
    val subtitle2: TextStyle,
    val body1Medium: TextStyle,
    val body1Regular: TextStyle,
    val body2Bold: TextStyle,
    val body2Medium: TextStyle,
    val body2Regular: TextStyle,
    val caption1: TextStyle,
    val caption1Bold: TextStyle,
    val caption2Bold: TextStyle,
    val caption2Medium: TextStyle,
    val overlineBold: TextStyle,
    val overlineMedium: TextStyle,
    val labelBold: TextStyle,
    val labelMedium: TextStyle,
    val textAction: TextStyle,
    val button1: TextStyle,
    val button2: TextStyle,
    val button3: TextStyle,
    val pullDown: TextStyle,
    val activeTab: TextStyle,
    val inactiveTab: TextStyle,
    val bottomTabBar: TextStyle,
    val tableTitle: TextStyle,
    val tableSectionTitle: TextStyle,
    val tableColumnLabel: TextStyle,
    val tableBody1Bold: TextStyle,
    val tableBody1BoldItalic: TextStyle,
    val tableBody1Medium: TextStyle,
    val tableBody2Bold: TextStyle,
    val tableBody2BoldReducedLetterSpacing: TextStyle,
    val tableBody2Medium: TextStyle,
    val tableCaptionBold: TextStyle,
    val tableCaptionMedium: TextStyle,
    val callout: TextStyle,
    val calloutMedium: TextStyle,
    val calloutBold: TextStyle,
) {
    // The NF styles read through the same FantasyTheme.typography accessor.
    val body100Bold: TextStyle get() = newFantasyTypographyStyles.body100Bold
    // Each getter reads newFantasyTypographyStyles again on every access instead of holding a
    // copy, so callers get what that value holds at read time, not at construction.
    val body100Medium: TextStyle get() = newFantasyTypographyStyles.body100Medium
    val body100Normal: TextStyle get() = newFantasyTypographyStyles.body100Normal
    val body80Medium: TextStyle get() = newFantasyTypographyStyles.body80Medium
    val body90Medium: TextStyle get() = newFantasyTypographyStyles.body90Medium
    val detail100Bold: TextStyle get() = newFantasyTypographyStyles.detail100Bold
    val detail75Bold: TextStyle get() = newFantasyTypographyStyles.detail75Bold
    val detail75Medium: TextStyle get() = newFantasyTypographyStyles.detail75Medium
    val detail75MediumCondensed: TextStyle get() = newFantasyTypographyStyles.detail75MediumCondensed
    val detail90Bold: TextStyle get() = newFantasyTypographyStyles.detail90Bold
    val detail90Medium: TextStyle get() = newFantasyTypographyStyles.detail90Medium
    val display90Bold: TextStyle get() = newFantasyTypographyStyles.display90Bold
    val heading100Bold: TextStyle get() = newFantasyTypographyStyles.heading100Bold
    val heading110Bold: TextStyle get() = newFantasyTypographyStyles.heading110Bold
    val heading125Bold: TextStyle get() = newFantasyTypographyStyles.heading125Bold
    val table75Bold: TextStyle get() = newFantasyTypographyStyles.table75Bold
    val table75Medium: TextStyle get() = newFantasyTypographyStyles.table75Medium
    val table75MediumCondensed: TextStyle get() = newFantasyTypographyStyles.table75MediumCondensed
    // None of the forwarding properties can be set through the constructor or copy, so changing
    // one of these styles means changing newFantasyTypographyStyles rather than this instance.
    val table90Bold: TextStyle get() = newFantasyTypographyStyles.table90Bold
}
