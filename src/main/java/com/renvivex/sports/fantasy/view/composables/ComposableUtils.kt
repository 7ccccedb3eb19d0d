/*
 * Shared Compose helpers for the fantasy screens: theme-based color choices for roster status and
 * per-sport gradient pairs, thin wrappers for ripple, fading, dividers and clicks, a hex color
 * parser, a team logo URL builder, and gradient drawing. For gradients, getDiagonalGradientBrush
 * turns a rectangle's aspect ratio into an angle and passes it to getAngledGradientBrush, which
 * turns that angle into start and end points through the rectangle's center. drawImageWithGradient
 * draws a bitmap in its own layer and tints only the bitmap's pixels. GradientTest feeds a
 * measured size back through state to rebuild its brush.
 */
package com.renvivex.sports.fantasy.view.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.ripple
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.compose.darkFantasyColors
import com.renvivex.sports.fantasy.compose.lightFantasyColors
import com.renvivex.sports.fantasy.data.datatable.RosterStatus
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.roundToInt
import kotlin.math.sin

val TABLET_WIDTH = 600.dp

@Composable
fun getRosterStatusColor(rosterStatus: RosterStatus): Color =
    when (rosterStatus) {
        // P maps to the positive color and M to the active color; every other status falls through
        // to the negative color.
        RosterStatus.P -> FantasyTheme.colors.graphicPositive
        RosterStatus.M -> FantasyTheme.colors.uiElementActive
        else -> FantasyTheme.colors.graphicNegative
    }

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NoRipple(content: @Composable () -> Unit) {
    // Providing a null ripple configuration turns off the ripple of Material components inside
    // content, while their click handling is kept.
    CompositionLocalProvider(LocalRippleConfiguration provides null) {
        content()
    }
}

@Composable
fun FadeVisibility(visible: Boolean, content: @Composable () -> Unit) {
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        content()
    }
}

@Composable
fun FantasyDivider() {
    HorizontalDivider(
        thickness = 0.5.dp,
        color = FantasyTheme.colors.border
    )
}

fun Color.Companion.fromHex(
    colorString: String
): Color? =
    try {
        // parseColor accepts forms such as #RRGGBB or #AARRGGBB, so "#FF0000" gives opaque red; a
        // string it cannot parse throws, and the catch turns that into null instead of crashing
        // the caller.
        Color(android.graphics.Color.parseColor(colorString))
    } catch (e: Exception) {
        null
    }

@Composable
fun Modifier.fantasyClickable(
    color: Color = FantasyTheme.colors.surfacePrimaryRippleColor,
    enabled: Boolean = true,
    onClick: () -> Unit
): Modifier =
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = if (enabled) {
            // The enabled flag only decides whether a ripple in the given color is shown. The
            // interaction source is remembered, so it stays the same across recompositions at this
            // call site.
            ripple(color = color)
        } else {
            null
        },
        onClick = onClick
    )

@Composable
fun Modifier.clickableIfNotNull(
    indication: Indication?,
    interactionSource: MutableInteractionSource,
    onClick: (() -> Unit)?
): Modifier =
    if (onClick != null) {
        clickable(
            interactionSource = interactionSource,
            indication = indication,
            onClick = onClick
        )
    } else {
        // With no handler the receiver is returned as is, so no click semantics or indication are
        // added.
        this
    }

@Composable
fun getUrlForTeamLogo(teamKey: String, sport: String): String {
    val sizeDpi = "144x144"
    val media = "mobile"
    // The logo variant follows the system dark setting, not the app theme.
    val modeSq = if (isSystemInDarkTheme()) "dark" else "light"
    // Team key, sport and mode are joined with underscores, so key "t1", sport "hockey" in dark
    // mode ends in "t1_hockey_dark.png".
    return "https://images.example/images/fantasy/$media/logos/$sizeDpi/${teamKey}_${sport}_$modeSq.png"
}

/**
 * Draws the image and tints it with a gradient laid on top of it
 */
fun DrawScope.drawImageWithGradient(
    imageBitmap: ImageBitmap,
    imageSizePx: Size,
    colors: List<Color>,
    offset: Offset = Offset.Zero,
    alpha: Float = 1f
) {
    // saveLayer gives an offscreen layer, so SrcAtop below blends the gradient only with the image
    // drawn into it. Without the layer it would tint whatever was already on the canvas.
    // restoreToCount then composites the layer back.
    drawIntoCanvas { canvas ->
        val transparency = canvas.nativeCanvas.saveLayer(null, null)
        drawImage(
            image = imageBitmap,
            srcOffset = IntOffset.Zero,
            dstOffset = IntOffset(offset.x.roundToInt(), offset.y.roundToInt()),
            dstSize = IntSize(imageSizePx.width.roundToInt(), imageSizePx.height.roundToInt()),
            alpha = alpha,
        )
        // SrcAtop keeps the gradient only where the image has pixels and scales it by their alpha,
        // so transparent areas around the image stay transparent.
        drawRect(
            brush = Brush.linearGradient(
                colors = colors,
                start = Offset(offset.x, offset.y + imageSizePx.height), //bottom left
                end = Offset(offset.x + imageSizePx.width, offset.y) //top right
            ),
            blendMode = BlendMode.SrcAtop,
            topLeft = Offset(offset.x, offset.y),
            size = imageSizePx
        )
        canvas.nativeCanvas.restoreToCount(transparency)
    }
}

@Composable
fun getGradientColors(sport: String?): List<Color> {
    // Null or any unknown sport gives an empty list; every known sport pairs gradientBlue with a
    // sport-specific second color.
    return when (sport) {
        "baseball" -> listOf(
            FantasyTheme.colors.gradientBlue,
            FantasyTheme.colors.gradientRed
        )
        "hockey" -> listOf(
            FantasyTheme.colors.gradientBlue,
            FantasyTheme.colors.gradientLightBlue
        )
        "football" -> listOf(
            FantasyTheme.colors.gradientBlue,
            FantasyTheme.colors.gradientGreen
        )
        "basketball" -> listOf(
            FantasyTheme.colors.gradientBlue,
            FantasyTheme.colors.gradientOrange
        )
        else -> listOf()
    }
}

@Composable
fun getGradientColorsLightMode(sport: String): List<Color> {
    // Reads the fixed light palette, so the result does not change with the current theme.
    return when(sport) {
        "baseball" -> listOf(lightFantasyColors.gradientBlue, lightFantasyColors.gradientRed)
        "hockey" -> listOf(lightFantasyColors.gradientBlue, lightFantasyColors.gradientLightBlue)
        "football" -> listOf(lightFantasyColors.gradientBlue, lightFantasyColors.gradientGreen)
        "basketball" -> listOf(lightFantasyColors.gradientBlue, lightFantasyColors.gradientOrange)
        else -> listOf()
    }
}

@Composable
fun getGradientColorsDarkMode(sport: String): List<Color> {
    // Reads the fixed dark palette whatever the current theme.
    return when(sport) {
        "baseball" -> listOf(darkFantasyColors.gradientBlue, darkFantasyColors.gradientRed)
        "hockey" -> listOf(darkFantasyColors.gradientBlue, darkFantasyColors.gradientLightBlue)
        "football" -> listOf(darkFantasyColors.gradientBlue, darkFantasyColors.gradientGreen)
        "basketball" -> listOf(darkFantasyColors.gradientBlue, darkFantasyColors.gradientOrange)
        else -> listOf()
    }
}

fun getDiagonalGradientBrush(
    colors: List<Color>,
    size: Size
): Brush {
    val diagonalAngle = getDiagonalAngle(size)
    return getAngledGradientBrush(colors, diagonalAngle, size)
}

// Get angle for gradient based on size of the rectangle
private fun getDiagonalAngle(size: Size): Float {
    // atan2(h, w) is the diagonal's angle from horizontal. For 200x100 that is 26.57°, giving -(90
    // - 26.57) = -63.43°, a direction perpendicular to the top-left to bottom-right diagonal.
    return -(90f - Math.toDegrees(atan2(size.height.toDouble(), size.width.toDouble())).toFloat())
}

/**
 * Get gradient brush with specified colors and angle
 * Applicable to rectangles with size: [size]
 * @param colors List of colors for gradient
 * @param angle Angle of gradient
 * @param size Size of the rectangle for which gradient is applied
 * @return Gradient brush
 */
private fun getAngledGradientBrush(
    colors: List<Color>, angle: Float, size: Size
): Brush {
    // Angles are in degrees in screen coordinates, where 0 points right and 90 points down. The
    // brush runs along that direction through the center and spans the distance from edge to edge.
    val center = size / 2f
    val w = size.width
    val h = size.height
    // This is the diagonal's angle in radians. It splits the circle into the sectors where a ray
    // from the center leaves through the right, bottom, left or top edge.
    val oppositeAngle = atan2(h.toDouble(), w.toDouble()).toFloat()

    // Degenerate rectangle: fall back to the default linear gradient
    if (oppositeAngle == 0f || oppositeAngle == PI.toFloat() / 2f) {
        // h = 0 gives 0 and w = 0 with h > 0 gives π/2; in both cases the edge sectors collapse,
        // so the default gradient over the whole draw area is used.
        return Brush.linearGradient(
            colors = colors
        )
    }
    // The angle is normalized into [0, 360) and then turned into radians. Tracing 200x100 at
    // -63.43°: 296.57° is 5.176 rad, which lies in the top sector [3.605, 5.820]. So lineLength =
    // 100 / 0.894 = 111.8 and relCoord = (50, -100). With center (100, 50), start is (75, 100) and
    // end is (125, 0), so the first color sits toward the bottom-left and the last toward the
    // top-right.
    val realAngle: Float = (angle % 360f)
        .let { if (it < 0f) it + 360f else it }
        .times(PI).div(180f).toFloat()

    // lineLength - length of the line through the center of the rectangle, from edge to edge
    val lineLength = when (realAngle) {
        // Right
        in 0f..oppositeAngle -> w / cos(realAngle)
        // Right
        in (2 * PI - oppositeAngle)..2 * PI -> w / cos(realAngle)
        // Bottom
        in oppositeAngle..(PI - oppositeAngle).toFloat() -> h / sin(realAngle)
        // Left
        in (PI - oppositeAngle)..(PI + oppositeAngle) -> w / -cos(realAngle)
        // Top
        in (PI + oppositeAngle)..(2 * PI - oppositeAngle) -> h / -sin(realAngle)
        else -> hypot(w.toDouble(), h.toDouble()).toFloat()
    }

    // Coordinates relative to the center:
    val relCoord = Offset(cos(realAngle) * lineLength, sin(realAngle) * lineLength)

    // Absolute coordinates:
    return Brush.linearGradient(
        colors = colors,
        start = Offset(center.width - relCoord.x / 2f, center.height - relCoord.y / 2f),
        end = Offset(center.width + relCoord.x / 2f, center.height + relCoord.y / 2f)
    )
}

@Composable
private fun GradientTest() {
    Column() {

        val colorsBlueRed = listOf(Color.Blue, Color.Red)
        // Infinite coordinates are resolved to the drawing area's size, so this brush runs from
        // the bottom-left to the top-right of whatever box it fills.
        val startBis = Offset(0f, Float.POSITIVE_INFINITY)
        val endBis = Offset(Float.POSITIVE_INFINITY, 0f)
        val brushBis = Brush.linearGradient(
            colors = colorsBlueRed,
            start = startBis,
            end = endBis
        )

        // state for background size
        var backgroundSize by remember{ mutableStateOf<Size?>(null) }

        // generate new brush based on size
        val triangleGradient =
            backgroundSize?.let { size ->
                getDiagonalGradientBrush(colorsBlueRed, size)
            } ?: brushBis
        // Reference box using the size-independent brush, for comparison with the one below.
        Box(Modifier
            .width(200.dp)
            .height(100.dp)
            .background(brushBis))

        Spacer(Modifier.height(16.dp))
        // This box first draws with brushBis. Once onSizeChanged reports its pixel size, the state
        // change recomposes it with the diagonal brush built for that exact size.
        Box(
            Modifier
                .width(200.dp)
                .height(100.dp)
                .background(triangleGradient)
                .onSizeChanged { size ->
                    backgroundSize = Size(size.width.toFloat(), size.height.toFloat())
                }
        )
    }
}
