/*
 * Defines the app palette as top-level Compose Color values in 0xAARRGGBB form, then builds from
 * it a light and a dark Material3 scheme and two FantasyColors sets that each pass 93 roles. The
 * schemes and FantasyColors sets only read palette values and never change them.
 * LocalFantasyColors carries one FantasyColors set down the composition, but this file does not
 * pair a FantasyColors set with a Material3 scheme. Top-level values initialize in declaration
 * order, and the palette is declared before everything built on it.
 */
package com.renvivex.sports.fantasy.compose

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

// region UCP base colors

val ucp_white = Color(0xFFFFFFFF)
/**
 * Each literal reads as 0xAARRGGBB, so the leading FF makes these neutrals opaque; the steps
 * darken as the number rises, from F5F6F7 at 0 to 101010 at 100.
 */
val ucp_neutral_0 = Color(0xFFF5F6F7)
val ucp_neutral_5 = Color(0xFFEDEEF2)
val ucp_neutral_10 = Color(0xFFD9DBDE)
val ucp_neutral_20 = Color(0xFFC2C4C7)
/**
 * Same RGB as ucp_neutral_20 with alpha byte 0x99, which is 153 of 255, about 60 percent opacity;
 * the light FantasyColors set uses it.
 */
val ucp_neutral_20_alpha_60 = Color(0x99C2C4C7)
val ucp_neutral_30 = Color(0xFFA6A9AD)
val ucp_neutral_40 = Color(0xFF8E9194)
val ucp_neutral_50 = Color(0xFF757678)
val ucp_neutral_60 = Color(0xFF656667)
val ucp_neutral_70 = Color(0xFF4B4C4D)
val ucp_neutral_80 = Color(0xFF3D3F40)
val ucp_neutral_90 = Color(0xFF2A2B2B)
val ucp_neutral_95 = Color(0xFF202121)
val ucp_neutral_100 = Color(0xFF101010)
val ucp_black = Color(0xFF000000)
/**
 * Alpha 0x4C is 76 of 255, about 30 percent, and 0x66 on the next line is 102 of 255, 40 percent,
 * both over pure black.
 */
val ucp_black_alpha_30 = Color(0x4C000000)
val ucp_black_alpha_40 = Color(0x66000000)

/**
 * Blue scale; both Material3 schemes take ucp_blue_60 as primary, and the dark scheme moves
 * secondary to the lighter ucp_blue_30.
 */
val ucp_blue_0 = Color(0xFFF5F8FF)
val ucp_blue_5 = Color(0xFFE5EDFF)
val ucp_blue_10 = Color(0xFFBDD0F2)
val ucp_blue_20 = Color(0xFF88B0F7)
val ucp_blue_30 = Color(0xFF73A6FF)
val ucp_blue_40 = Color(0xFF2268E5)
val ucp_blue_50 = Color(0xFF0D55D9)
/**
 * The light FantasyColors set also passes 0xFF004ACE as a bare literal, so changing this value
 * does not change that role.
 */
val ucp_blue_60 = Color(0xFF004ACE)
val ucp_blue_70 = Color(0xFF0036B5)
val ucp_blue_80 = Color(0xFF00259E)
val ucp_blue_90 = Color(0xFF001373)
val ucp_blue_95 = Color(0xFF000640)
val ucp_blue_100 = Color(0xFF050D27)

/**
 * Green scale; the dark FantasyColors set draws on the middle step ucp_green_50, and the light set
 * draws on the darker 70 and 80 steps.
 */
val ucp_green_0 = Color(0xFFF7FFF9)
val ucp_green_5 = Color(0xFFDCF2E0)
val ucp_green_10 = Color(0xFFC3FACC)
val ucp_green_20 = Color(0xFF8DF7A0)
val ucp_green_30 = Color(0xFF58ED78)
val ucp_green_40 = Color(0xFF10D669)
val ucp_green_50 = Color(0xFF0DC45F)
val ucp_green_60 = Color(0xFF09B054)
val ucp_green_70 = Color(0xFF059646)
val ucp_green_80 = Color(0xFF04802D)
val ucp_green_90 = Color(0xFF005922)
val ucp_green_95 = Color(0xFF004017)
val ucp_green_100 = Color(0xFF00260B)

/**
 * Red scale; ucp_red_50 is the light error color and the value copied into
 * ucp_destructive_default, while the dark scheme uses ucp_red_30.
 */
val ucp_red_0 = Color(0xFFFFF7F7)
val ucp_red_5 = Color(0xFFF2DFDF)
val ucp_red_10 = Color(0xFFFAC3C3)
val ucp_red_20 = Color(0xFFF78D8D)
val ucp_red_30 = Color(0xFFF94343)
val ucp_red_40 = Color(0xFFEB2A2A)
/**
 * ucp_destructive_default is assigned from this value when the file initializes, so both names
 * hold the same color.
 */
val ucp_red_50 = Color(0xFFE10500)
val ucp_red_60 = Color(0xFFCC0E00)
val ucp_red_70 = Color(0xFFAD1100)
val ucp_red_80 = Color(0xFF941100)
val ucp_red_90 = Color(0xFF730B00)
val ucp_red_95 = Color(0xFF400C06)
val ucp_red_100 = Color(0xFF2B0604)

/**
 * Orange scale; ucp_orange_30 in the dark FantasyColors set and ucp_orange_60 in the light one sit
 * at matching positions, so they fill the same roles.
 */
val ucp_orange_0 = Color(0xFFFAF7F5)
val ucp_orange_5 = Color(0xFFF7F0E9)
val ucp_orange_10 = Color(0xFFF2D5BD)
val ucp_orange_20 = Color(0xFFF2B98A)
val ucp_orange_30 = Color(0xFFF2903F)
val ucp_orange_40 = Color(0xFFF08024)
val ucp_orange_50 = Color(0xFFD9690D)
val ucp_orange_60 = Color(0xFFBF5804)
val ucp_orange_70 = Color(0xFFA34905)
val ucp_orange_80 = Color(0xFF803704)
val ucp_orange_90 = Color(0xFF592400)
val ucp_orange_95 = Color(0xFF401A00)
val ucp_orange_100 = Color(0xFF2B1400)

/**
 * Yellow scale; ucp_yellow_30 in the dark set and ucp_yellow_50 in the light set share a
 * constructor position, so they fill the same role.
 */
val ucp_yellow_0 = Color(0xFFFCFBF5)
val ucp_yellow_5 = Color(0xFFFAF7EB)
val ucp_yellow_10 = Color(0xFFF2E7BD)
val ucp_yellow_20 = Color(0xFFF2DD8A)
val ucp_yellow_30 = Color(0xFFF2CE3F)
val ucp_yellow_40 = Color(0xFFF2BE2C)
val ucp_yellow_50 = Color(0xFFEBAA17)
val ucp_yellow_60 = Color(0xFFCC9618)
val ucp_yellow_70 = Color(0xFF996C05)
val ucp_yellow_80 = Color(0xFF805804)
val ucp_yellow_90 = Color(0xFF593C00)
val ucp_yellow_95 = Color(0xFF402A00)
val ucp_yellow_100 = Color(0xFF2B1C00)

/**
 * With alpha byte 00 the RGB part has no visible effect, so any role given this value shows
 * nothing; both FantasyColors sets pass it.
 */
val ucp_transparent = Color(0x00000000)

// Alpha / tint helpers
val ucp_white_alpha_5 = Color(0x0DFFFFFF)
/**
 * Each helper keeps a base RGB and sets only the leading alpha byte to a rounded share of 255:
 * 0x0D is 13, about 5 percent, and 0xD9 is 217, about 85 percent.
 */
val ucp_white_alpha_7 = Color(0x12FFFFFF)
val ucp_white_alpha_8 = Color(0x14FFFFFF)
val ucp_white_alpha_10 = Color(0x1AFFFFFF)
val ucp_white_alpha_15 = Color(0x26FFFFFF)
val ucp_white_alpha_30 = Color(0x4DFFFFFF)
val ucp_white_alpha_35 = Color(0x59FFFFFF)
val ucp_white_alpha_40 = Color(0x66FFFFFF)
val ucp_white_alpha_60 = Color(0x99FFFFFF)
val ucp_white_alpha_75 = Color(0xBFFFFFFF)
val ucp_white_alpha_85 = Color(0xD9FFFFFF)
/**
 * Alpha 0x14 (20 of 255, about 8 percent) over the RGB of ucp_neutral_95, written out as digits
 * rather than derived from that value.
 */
val ucp_neutral_95_alpha_8 = Color(0x14202121)
/**
 * These repeat the RGB of ucp_blue_60 and ucp_blue_30 as literals, so editing those base colors
 * leaves the tints unchanged; 0x1F is 31 of 255, about 12 percent.
 */
val ucp_blue_60_alpha_12 = Color(0x1F004ACE)
val ucp_blue_60_alpha_40 = Color(0x66004ACE)
val ucp_blue_30_alpha_40 = Color(0x6673A6FF)
/**
 * Black tints from 0x0D (13 of 255, about 5 percent) up to 0x80, which is 128 of 255 and just over
 * 50 percent.
 */
val ucp_black_alpha_5 = Color(0x0D000000)
val ucp_black_alpha_7 = Color(0x12000000)
val ucp_black_alpha_10 = Color(0x1A000000)
val ucp_black_alpha_15 = Color(0x26000000)
val ucp_black_alpha_50 = Color(0x80000000)

// Semantic base colors
val ucp_destructive_default = ucp_red_50

// endregion

// region App-level Material3 color schemes

val lightColors = lightColorScheme(
    primary = ucp_blue_60,
    onPrimary = ucp_white,
    secondary = ucp_blue_60,
    onSecondary = ucp_white_alpha_85,
    background = ucp_white,
    surface = ucp_white,
    onSurface = ucp_neutral_95,
    error = ucp_red_50,
    onError = ucp_white,
)

/**
 * Roles not passed here keep the Material3 dark defaults, so they do not come from the UCP
 * palette. On the neutral_95 background, secondary and error move to the lighter 30 steps where
 * lightColors uses blue_60 and red_50.
 */
val darkColors = darkColorScheme(
    primary = ucp_blue_60,
    onPrimary = ucp_white,
    secondary = ucp_blue_30,
    onSecondary = ucp_white_alpha_85,
    background = ucp_neutral_95,
    surface = ucp_neutral_95,
    onSurface = ucp_white,
    error = ucp_red_30,
    onError = ucp_white,
)

// endregion

// region FantasyColors

// Arguments follow the FantasyColors constructor order.
val darkFantasyColors = FantasyColors(
    ucp_white,
    ucp_neutral_20,
    ucp_neutral_40,
    ucp_neutral_60,
    ucp_white,
    ucp_neutral_40,
    ucp_blue_30,
    ucp_neutral_60,
    ucp_green_50,
    ucp_red_30,
    ucp_orange_30,
    ucp_red_30,
    ucp_neutral_95,
    ucp_neutral_90,
    ucp_neutral_100,
    ucp_neutral_90,
    ucp_neutral_80,
    ucp_neutral_60,
    ucp_white,
    ucp_blue_30,
    ucp_blue_30_alpha_40,
    ucp_neutral_0,
    ucp_neutral_20,
    ucp_white_alpha_7,
    ucp_white_alpha_7,
    ucp_neutral_90,
    ucp_white_alpha_5,
    ucp_white_alpha_5,
    ucp_white_alpha_5,
    ucp_neutral_90,
    ucp_green_50,
    ucp_red_30,
    ucp_yellow_30,
    ucp_red_50,
    ucp_orange_30,
    ucp_white,
    ucp_blue_50,
    ucp_white,
    ucp_white_alpha_7,
    ucp_neutral_60,
    ucp_neutral_95,
    ucp_neutral_80,
    ucp_blue_30,
    ucp_white_alpha_7,
    ucp_neutral_60,
    ucp_neutral_90,
    Color(0xFF272828),
    Color(0xFF272828),
    Color(0xFF272828),
    Color(0xFF272828),
    ucp_white_alpha_10,
    ucp_black_alpha_30,
    ucp_black,
    ucp_blue_30,
    ucp_black_alpha_50,
    Color(0xFF005CFF),
    Color(0xFF00D936),
    Color(0xFFFF4040),
    Color(0xFFFF8C1A),
    Color(0xFF59C8FF),
    ucp_white,
    ucp_white_alpha_85,
    ucp_white_alpha_40,
    ucp_white,
    ucp_white_alpha_85,
    ucp_white,
    ucp_white_alpha_85,
    ucp_neutral_95,
    ucp_neutral_40,
    ucp_white,
    ucp_white_alpha_85,
    ucp_white,
    ucp_neutral_40,
    ucp_white_alpha_30,
    ucp_white_alpha_40,
    ucp_white,
    ucp_white,
    ucp_white_alpha_85,
    ucp_white_alpha_5,
    ucp_blue_30,
    ucp_neutral_60,
    ucp_white_alpha_7,
    ucp_blue_60,
    ucp_blue_30,
    ucp_transparent,
    ucp_neutral_60,
    ucp_white_alpha_8,
    ucp_white_alpha_8,
    ucp_white,
    ucp_neutral_95,
    ucp_neutral_95,
    Color(0xFF414242),
    ucp_neutral_80,
)

/**
 * Arguments are positional and every one is a Color, so putting two in the wrong order still
 * compiles and only shows up as a wrong color on screen. Both this set and darkFantasyColors pass
 * 93 values in the FantasyColors constructor order. A change to one role has to be made at the
 * same position in both.
 */
val lightFantasyColors = FantasyColors(
    ucp_neutral_95,
    ucp_neutral_60,
    ucp_neutral_50,
    ucp_neutral_30,
    ucp_neutral_95,
    ucp_neutral_60,
    ucp_blue_60,
    ucp_neutral_30,
    ucp_green_80,
    ucp_red_60,
    ucp_orange_60,
    ucp_red_50,
    ucp_white,
    ucp_white,
    ucp_neutral_5,
    ucp_neutral_0,
    ucp_neutral_10,
    ucp_neutral_30,
    ucp_white,
    ucp_blue_60,
    ucp_blue_60_alpha_40,
    ucp_neutral_95,
    ucp_neutral_60,
    ucp_blue_5,
    ucp_black_alpha_7,
    ucp_orange_0,
    ucp_orange_5,
    ucp_green_5,
    ucp_red_5,
    ucp_blue_0,
    ucp_green_70,
    ucp_red_60,
    ucp_yellow_50,
    ucp_red_50,
    ucp_orange_60,
    ucp_blue_60,
    ucp_blue_60,
    ucp_white,
    ucp_black_alpha_5,
    ucp_neutral_30,
    ucp_white,
    ucp_neutral_10,
    ucp_blue_60,
    ucp_black_alpha_5,
    ucp_white,
    ucp_neutral_0,
    ucp_blue_0,
    ucp_green_0,
    ucp_orange_0,
    ucp_red_0,
    ucp_transparent,
    ucp_neutral_20_alpha_60,
    ucp_neutral_20,
    ucp_blue_60,
    ucp_black_alpha_15,
    Color(0xFF004ACE),
    Color(0xFF00CC33),
    Color(0xFFFF3333),
    Color(0xFFFF8000),
    Color(0xFF33BBFF),
    ucp_white,
    ucp_white_alpha_85,
    ucp_white_alpha_40,
    ucp_white,
    ucp_white_alpha_85,
    ucp_white,
    ucp_white_alpha_85,
    ucp_neutral_95,
    ucp_neutral_60,
    ucp_neutral_95,
    ucp_neutral_60,
    ucp_white,
    ucp_white_alpha_85,
    ucp_white_alpha_30,
    ucp_white_alpha_40,
    ucp_white,
    ucp_white,
    ucp_white_alpha_85,
    ucp_black_alpha_5,
    ucp_white,
    ucp_neutral_30,
    ucp_black_alpha_7,
    ucp_white,
    ucp_blue_60,
    ucp_transparent,
    ucp_neutral_30,
    ucp_neutral_95_alpha_8,
    ucp_white_alpha_8,
    ucp_neutral_95,
    ucp_white,
    ucp_blue_60,
    Color(0xFFE6E6E6),
    ucp_neutral_10,
)

/**
 * The default applies only when no provider sits above the reader. Every role then resolves to
 * Color.Unspecified instead of a real palette, so themed content must be wrapped in a provider of
 * lightFantasyColors or darkFantasyColors. Being static, a new provided value recomposes the whole
 * subtree below it rather than only the readers.
 */
val LocalFantasyColors = staticCompositionLocalOf {
    // All 93 arguments are Color.Unspecified, in 23 rows of four plus one, matching the count the
    // two real sets pass; a new FantasyColors parameter without a default needs one more entry
    // here, or this call stops compiling.
    FantasyColors(
        Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified,
        Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified,
        Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified,
        Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified,
        Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified,
        Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified,
        Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified,
        Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified,
        Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified,
        Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified,
        Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified,
        Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified,
        Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified,
        Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified,
        Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified,
        Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified,
        Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified,
        Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified,
        Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified,
        Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified,
        Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified,
        Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified,
        Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified,
        Color.Unspecified,
    )
}

// endregion
