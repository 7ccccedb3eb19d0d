package com.renvivex.sports.fantasy.ui.player

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.renvivex.sports.fantasy.compose.fantasyLineHeightStyle
import com.renvivex.sports.fantasy.compose.fsIndustrieFontFamily
import java.util.Locale

/** Player photo with [GlideImage], clipped with rounded bottom corners. */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun PlayerProfilePhoto(imageUrl: String?) {
    val photoShape = RoundedCornerShape(
        topStart = 0.dp,
        topEnd = 0.dp,
        bottomEnd = 12.dp,
        bottomStart = 12.dp
    )
    // Clipping the Box cuts the 80dp image to the rounded bottom corners.
    Box(
        modifier = Modifier.clip(photoShape),
        contentAlignment = Alignment.TopStart
    ) {
        GlideImage(
            model = imageUrl,
            contentDescription = "Player Photo",
            modifier = Modifier.size(80.dp)
        )
    }
}

/** Outline-only italic position label. */
@Composable
fun PlayerPositionOutlined(text: String?, strokeColor: Color) {
    // Null shows as empty text. Locale.US keeps uppercasing the same on every device, so a Turkish
    // locale can't produce a dotted capital I.
    val safe = (text ?: "").uppercase(Locale.US)
    val density = LocalDensity.current
    // Stroke width is in pixels, so 1dp is converted through the current density. On a 3x screen
    // the outline is 3px.
    val strokePx  = with(density) { 1.dp.toPx() }
    val strokeStyle = Stroke(
        width = strokePx,
        cap = StrokeCap.Butt,
        join = StrokeJoin.Round
    )
    // With the Stroke draw style only glyph outlines are painted, in strokeColor, and the
    // interiors stay unfilled.
    Text(
        text = safe,
        style = TextStyle(
            color = Color.Unspecified,
            fontSize = 60.sp,
            fontWeight = FontWeight.Black,
            fontStyle = FontStyle.Italic,
            fontFamily = fsIndustrieFontFamily,
            letterSpacing = (-2).sp,
            lineHeight = 60.sp,
            lineHeightStyle = fantasyLineHeightStyle,
            drawStyle = strokeStyle
        ),
        color = strokeColor
    )
}
