package com.renvivex.sports.fantasy.compose

import androidx.compose.material3.Typography
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.renvivex.sports.fantasy.R

// ─── FS Industrie Font Families ─────────────────────────────────────────────

val FsIndustrieFontFamily = FontFamily(
    Font(R.font.fs_industrie_light, FontWeight.Light),
    Font(R.font.fs_industrie_book, FontWeight(350)),
    Font(R.font.fs_industrie_regular, FontWeight.Normal),
    Font(R.font.fs_industrie_italic, FontWeight.Normal, FontStyle.Italic),
    Font(R.font.fs_industrie_medium, FontWeight.Medium),
    Font(R.font.fs_industrie_bold, FontWeight.Bold),
    Font(R.font.fs_industrie_bolditalic, FontWeight.Bold, FontStyle.Italic),
    Font(R.font.fs_industrie_black, FontWeight.Black),
    Font(R.font.fs_industrie_blackitalic, FontWeight.Black, FontStyle.Italic),
)

/**
 * Holds the narrow faces, which every style with positive tracking between 0.037em and 0.104em
 * uses. This family registers no italic faces. The one italic style in the set therefore uses
 * FsIndustrieFontFamily, which has a Bold italic face. FontWeight(350) sits between Light (300)
 * and Normal (400), and in both families it picks the book face. A weight that no face in a family
 * matches exactly is left to Compose's font matching.
 */
val FsIndustrieNarrowFontFamily = FontFamily(
    Font(R.font.fs_industrie_narrow_light, FontWeight.Light),
    Font(R.font.fs_industrie_narrow_book, FontWeight(350)),
    Font(R.font.fs_industrie_narrow_regular, FontWeight.Normal),
    Font(R.font.fs_industrie_narrow_medium, FontWeight.Medium),
    Font(R.font.fs_industrie_narrow_bold, FontWeight.Bold),
    Font(R.font.fs_industrie_narrow_black, FontWeight.Black),
)

// ─── Line Height Style ──────────────────────────────────────────────────────

val FantasyLineHeightStyle = LineHeightStyle(
    alignment = LineHeightStyle.Alignment.Proportional,
    trim = LineHeightStyle.Trim.None,
)

// ─── Fantasy Typography Styles (46 styles) ──────────────────────────────────

val FantasyTypographyStyles = FantasyTypography(
    TextStyle(fontSize = 32.sp, fontWeight = FontWeight.Black, fontFamily = FsIndustrieFontFamily, letterSpacing = (-0.008).em, lineHeight = 36.sp, lineHeightStyle = FantasyLineHeightStyle),
    TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold, fontFamily = FsIndustrieNarrowFontFamily, letterSpacing = 0.037.em, lineHeight = 24.sp, lineHeightStyle = FantasyLineHeightStyle),
    TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold, fontFamily = FsIndustrieFontFamily, letterSpacing = (-0.013).em, lineHeight = 24.sp, lineHeightStyle = FantasyLineHeightStyle),
    TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Normal, fontFamily = FsIndustrieFontFamily, letterSpacing = (-0.013).em, lineHeight = 24.sp, lineHeightStyle = FantasyLineHeightStyle),
    TextStyle(fontSize = 28.sp, fontWeight = FontWeight.Black, fontFamily = FsIndustrieFontFamily, letterSpacing = (-0.0089).em, lineHeight = 32.sp, lineHeightStyle = FantasyLineHeightStyle),
    TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold, fontFamily = FsIndustrieFontFamily, letterSpacing = (-0.008).em, lineHeight = 24.sp, lineHeightStyle = FantasyLineHeightStyle),
    TextStyle(fontSize = 17.sp, fontWeight = FontWeight.Bold, fontFamily = FsIndustrieFontFamily, letterSpacing = (-0.015).em, lineHeight = 24.sp, lineHeightStyle = FantasyLineHeightStyle),
    TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = FsIndustrieFontFamily, letterSpacing = (-0.016).em, lineHeight = 20.sp, lineHeightStyle = FantasyLineHeightStyle),
    TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Medium, fontFamily = FsIndustrieNarrowFontFamily, letterSpacing = 0.077.em, lineHeight = 16.sp, lineHeightStyle = FantasyLineHeightStyle),
    TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = FsIndustrieFontFamily, letterSpacing = (-0.016).em, lineHeight = 24.sp, lineHeightStyle = FantasyLineHeightStyle),
    TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium, fontFamily = FsIndustrieFontFamily, letterSpacing = 0.0.em, lineHeight = 16.sp, lineHeightStyle = FantasyLineHeightStyle),
    TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = FsIndustrieFontFamily, letterSpacing = (-0.016).em, lineHeight = 24.sp, lineHeightStyle = FantasyLineHeightStyle),
    TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = FsIndustrieFontFamily, letterSpacing = (-0.016).em, lineHeight = 24.sp, lineHeightStyle = FantasyLineHeightStyle),
    TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = FsIndustrieFontFamily, letterSpacing = 0.0.em, lineHeight = 20.sp, lineHeightStyle = FantasyLineHeightStyle),
    TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, fontFamily = FsIndustrieFontFamily, letterSpacing = 0.0.em, lineHeight = 20.sp, lineHeightStyle = FantasyLineHeightStyle),
    TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = FsIndustrieFontFamily, letterSpacing = 0.0.em, lineHeight = 20.sp, lineHeightStyle = FantasyLineHeightStyle),
    TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Medium, fontFamily = FsIndustrieFontFamily, letterSpacing = 0.0.em, lineHeight = 16.sp, lineHeightStyle = FantasyLineHeightStyle),
    TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Bold, fontFamily = FsIndustrieFontFamily, letterSpacing = 0.0.em, lineHeight = 16.sp, lineHeightStyle = FantasyLineHeightStyle),
    TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Bold, fontFamily = FsIndustrieFontFamily, letterSpacing = 0.0.em, lineHeight = 16.sp, lineHeightStyle = FantasyLineHeightStyle),
    TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium, fontFamily = FsIndustrieFontFamily, letterSpacing = 0.0.em, lineHeight = 16.sp, lineHeightStyle = FantasyLineHeightStyle),
    TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Bold, fontFamily = FsIndustrieNarrowFontFamily, letterSpacing = 0.104.em, lineHeight = 16.sp, lineHeightStyle = FantasyLineHeightStyle),
    TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium, fontFamily = FsIndustrieNarrowFontFamily, letterSpacing = 0.104.em, lineHeight = 16.sp, lineHeightStyle = FantasyLineHeightStyle),
    TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Bold, fontFamily = FsIndustrieNarrowFontFamily, letterSpacing = 0.042.em, lineHeight = 16.sp, lineHeightStyle = FantasyLineHeightStyle),
    TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium, fontFamily = FsIndustrieNarrowFontFamily, letterSpacing = 0.042.em, lineHeight = 16.sp, lineHeightStyle = FantasyLineHeightStyle),
    TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, fontFamily = FsIndustrieFontFamily, letterSpacing = 0.018.em, lineHeight = 16.sp, lineHeightStyle = FantasyLineHeightStyle),
    TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = FsIndustrieFontFamily, letterSpacing = 0.015625.em, lineHeight = 24.sp, lineHeightStyle = FantasyLineHeightStyle),
    TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, fontFamily = FsIndustrieFontFamily, letterSpacing = 0.0.em, lineHeight = 20.sp, lineHeightStyle = FantasyLineHeightStyle),
    TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium, fontFamily = FsIndustrieFontFamily, letterSpacing = 0.0.em, lineHeight = 16.sp, lineHeightStyle = FantasyLineHeightStyle),
    TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Medium, fontFamily = FsIndustrieFontFamily, letterSpacing = 0.0.em, lineHeight = 16.sp, lineHeightStyle = FantasyLineHeightStyle),
    TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = FsIndustrieFontFamily, letterSpacing = 0.018.em, lineHeight = 16.sp, lineHeightStyle = FantasyLineHeightStyle),
    TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, fontFamily = FsIndustrieFontFamily, letterSpacing = 0.018.em, lineHeight = 16.sp, lineHeightStyle = FantasyLineHeightStyle),
    TextStyle(fontSize = 11.sp, fontWeight = FontWeight.Medium, fontFamily = FsIndustrieFontFamily, letterSpacing = 0.0.em, lineHeight = 12.sp, lineHeightStyle = FantasyLineHeightStyle),
    TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold, fontFamily = FsIndustrieNarrowFontFamily, letterSpacing = 0.042.em, lineHeight = 24.sp, lineHeightStyle = FantasyLineHeightStyle),
    TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = FsIndustrieFontFamily, letterSpacing = (-0.016).em, lineHeight = 20.sp, lineHeightStyle = FantasyLineHeightStyle),
    TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium, fontFamily = FsIndustrieNarrowFontFamily, letterSpacing = 0.042.em, lineHeight = 16.sp, lineHeightStyle = FantasyLineHeightStyle),
    TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = FsIndustrieFontFamily, letterSpacing = 0.0.em, lineHeight = 16.sp, lineHeightStyle = FantasyLineHeightStyle),
    TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic, fontFamily = FsIndustrieFontFamily, letterSpacing = 0.0.em, lineHeight = 16.sp, lineHeightStyle = FantasyLineHeightStyle),
    TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, fontFamily = FsIndustrieFontFamily, letterSpacing = 0.0.em, lineHeight = 16.sp, lineHeightStyle = FantasyLineHeightStyle),
    TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Bold, fontFamily = FsIndustrieFontFamily, letterSpacing = 0.0.em, lineHeight = 16.sp, lineHeightStyle = FantasyLineHeightStyle),
    TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Bold, fontFamily = FsIndustrieFontFamily, letterSpacing = (-0.021).em, lineHeight = 16.sp, lineHeightStyle = FantasyLineHeightStyle),
    TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium, fontFamily = FsIndustrieFontFamily, letterSpacing = 0.0.em, lineHeight = 16.sp, lineHeightStyle = FantasyLineHeightStyle),
    TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Bold, fontFamily = FsIndustrieFontFamily, letterSpacing = 0.0.em, lineHeight = 12.sp, lineHeightStyle = FantasyLineHeightStyle),
    TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Medium, fontFamily = FsIndustrieFontFamily, letterSpacing = 0.0.em, lineHeight = 12.sp, lineHeightStyle = FantasyLineHeightStyle),
    TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Normal, fontFamily = FsIndustrieFontFamily, letterSpacing = (-0.25).sp, lineHeight = 20.sp, lineHeightStyle = FantasyLineHeightStyle),
    TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Medium, fontFamily = FsIndustrieFontFamily, letterSpacing = (-0.25).sp, lineHeight = 20.sp, lineHeightStyle = FantasyLineHeightStyle),
    TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Bold, fontFamily = FsIndustrieFontFamily, letterSpacing = (-0.25).sp, lineHeight = 20.sp, lineHeightStyle = FantasyLineHeightStyle),
)

// ─── Material 3 Typography ──────────────────────────────────────────────────

val Typography: Typography = androidx.compose.material3.Typography(
    displayLarge = FantasyTypographyStyles.title1,
    displayMedium = FantasyTypographyStyles.title2,
    displaySmall = FantasyTypographyStyles.title3,
    headlineLarge = FantasyTypographyStyles.largeTitle,
    headlineMedium = FantasyTypographyStyles.title4,
    headlineSmall = FantasyTypographyStyles.title5,
    titleLarge = FantasyTypographyStyles.title6,
    titleMedium = FantasyTypographyStyles.subtitle1,
    titleSmall = FantasyTypographyStyles.subtitle2,
    bodyLarge = FantasyTypographyStyles.body1Regular,
    bodyMedium = FantasyTypographyStyles.body2Medium,
    bodySmall = FantasyTypographyStyles.caption1,
    labelLarge = FantasyTypographyStyles.button1,
    labelMedium = FantasyTypographyStyles.labelMedium,
    labelSmall = FantasyTypographyStyles.overlineMedium,
)

// ─── CompositionLocal ────────────────────────────────────────────────────────

val LocalFantasyTypography = staticCompositionLocalOf { FantasyTypographyStyles }

// The names the composables outside this file read.
@get:JvmName("fsIndustrieFontFamily") val fsIndustrieFontFamily get() = FsIndustrieFontFamily
/**
 * Without the JvmName, this property and the capitalised FantasyLineHeightStyle would both compile
 * to a JVM getter named getFantasyLineHeightStyle in the same file class, and the two declarations
 * would clash. The same holds for fsIndustrieFontFamily above. Each getter returns the shared
 * top-level instance rather than building a new one, so callers compare equal to the value the
 * styles hold.
 */
@get:JvmName("fantasyLineHeightStyle") val fantasyLineHeightStyle get() = FantasyLineHeightStyle
