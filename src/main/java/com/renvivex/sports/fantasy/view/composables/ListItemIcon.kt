/*
 * Draws a 32dp square with 6dp rounded corners and a 24dp tinted icon centred in it. gradientKey
 * decides both the background and the tint. If getGradientColors returns any colors, the box gets
 * a diagonal gradient brush sized to the box and the icon uses dynamicIconPrimary. If it returns
 * none, the box gets the flat iconBackground color and the icon uses uiElementActive.
 */
package com.renvivex.sports.fantasy.view.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.renvivex.sports.fantasy.compose.FantasyTheme

@Composable
fun ListItemIcon(@DrawableRes iconRes: Int, gradientKey: String) {
    val density = LocalDensity.current
    // The brush size comes from the same 32dp as the box, converted to pixels, so the gradient
    // covers it exactly; at density 2.0 that is 64×64 px.
    val size = with(density) { Size(32.dp.toPx(), 32.dp.toPx()) }
    // An empty result selects the flat fallback both for the background here and for the icon tint
    // below.
    val colors = getGradientColors(gradientKey)

    Box(
        modifier = Modifier
            .size(32.dp)
            .then(
                if (colors.isNotEmpty())
                    Modifier.background(
                        brush = getDiagonalGradientBrush(colors, size),
                        shape = RoundedCornerShape(6.dp)
                    )
                else
                    Modifier.background(
                        color = FantasyTheme.colors.iconBackground,
                        shape = RoundedCornerShape(6.dp)
                    )
            ),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = "Leading Icon",
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(
                if (colors.isNotEmpty())
                    FantasyTheme.colors.dynamicIconPrimary
                else
                    FantasyTheme.colors.uiElementActive
            )
        )
    }
}
