/*
 * Defines the app's button set on top of Material 3: filled primary buttons, outlined secondary
 * buttons, a plain text button, a ripple-free text button built from a clickable Box, and a
 * primary button whose colors animate. Each is styled from FantasyTheme colors and typography.
 * Every button takes the same text, loading, enabled and onClick parameters. The enabled value
 * goes to the underlying control, while loading swaps the label for one of three sized spinner
 * composables and makes the click handler return without calling onClick. Size variants differ
 * only in height, corner radius, content padding, text style and spinner size, and each has light
 * and night-mode previews showing the default, loading and disabled states.
 */
package com.renvivex.sports.fantasy.view.composables

import android.content.res.Configuration
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.renvivex.sports.fantasy.compose.FantasyTheme

/**
 * Filled primary button, 48dp tall, with 8dp corners and 16dp by 12dp content padding. A loading
 * button stays enabled, so it keeps its enabled colors and still receives taps, but the wrapper
 * lambda drops them. To grey it out and block taps at the Material level, callers must also pass
 * enabled = false. The caller's modifier comes first in the chain and the 48dp height is appended
 * after it, so a height already set by the caller takes precedence.
 */
@Composable
fun FantasyPrimaryButtonLarge(
    modifier: Modifier = Modifier,
    text: String,
    loading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    FilledTonalButton(
        onClick = {
            if (!loading) {
                onClick()
            }
        },
        modifier = modifier
            .height(48.dp),
        enabled = enabled,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.filledTonalButtonColors(
            containerColor = FantasyTheme.colors.buttonPrimaryBackground,
            contentColor = FantasyTheme.colors.buttonPrimaryText,
            disabledContainerColor = FantasyTheme.colors.buttonPrimaryBackgroundDisabled,
            disabledContentColor = FantasyTheme.colors.buttonPrimaryTextDisabled
        ),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp)
    ) {
        // Swapping the label for the 18dp spinner changes the content size. The height stays at
        // 48dp, but the width follows the content unless the caller constrains it. The spinner is
        // given dynamicIconPrimary instead of its default uiElementActive so that it is drawn
        // against the filled background.
        if (loading) {
            FantasyButtonLoadingLarge(color = FantasyTheme.colors.dynamicIconPrimary)
        } else {
            Text(text = text, style = FantasyTheme.typography.button1)
        }
    }
}

/**
 * Stacks three buttons in a 343dp column on the theme's primary surface: default, loading and
 * disabled, separated by 4dp spacers.
 */
@Preview()
@Composable
fun FantasyPrimaryButtonLargePreview() {
    FantasyTheme {
        Column(
            Modifier
                .width(343.dp)
                .background(FantasyTheme.colors.surfacePrimary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val text = "Button"
            // Padding comes before fillMaxWidth, so padding shrinks the incoming width first. For
            // example, 343 - 2 × 16 = 311dp is what the button fills.
            FantasyPrimaryButtonLarge(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                text = text,

                onClick = { }
            )
            Spacer(modifier = Modifier.height(4.dp))
            FantasyPrimaryButtonLarge(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                text = text,
                loading = true,
                onClick = { }
            )
            Spacer(modifier = Modifier.height(4.dp))

            FantasyPrimaryButtonLarge(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                text = text,
                enabled = false,

                onClick = { }
            )
        }
    }
}

/**
 * Calls the light preview unchanged. Only the preview's uiMode differs, so any difference in
 * output comes from how FantasyTheme reacts to night mode.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun FantasyPrimaryButtonLargeDarkPreview() {
    FantasyPrimaryButtonLargePreview()
}

/**
 * Same structure as the large primary button, but 40dp tall with 24dp by 10dp padding, button2
 * text and the 15dp spinner. A 40dp height with 10dp vertical padding on each side leaves 20dp for
 * the label.
 */
@Composable
fun FantasyPrimaryButtonMedium(
    modifier: Modifier = Modifier,
    text: String,
    loading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    FilledTonalButton(
        onClick = {
            if (!loading) {
                onClick()
            }
        },
        modifier = modifier
            .height(40.dp),
        enabled = enabled,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.filledTonalButtonColors(
            containerColor = FantasyTheme.colors.buttonPrimaryBackground,
            contentColor = FantasyTheme.colors.buttonPrimaryText,
            disabledContainerColor = FantasyTheme.colors.buttonPrimaryBackgroundDisabled,
            disabledContentColor = FantasyTheme.colors.buttonPrimaryTextDisabled
        ),
        contentPadding = PaddingValues(horizontal = 24.dp, vertical = 10.dp)
    ) {
        if (loading) {
            FantasyButtonLoadingMedium(color = FantasyTheme.colors.dynamicIconPrimary)
        } else {
            Text(text = text, style = FantasyTheme.typography.button2)
        }
    }
}

/**
 * Unlike the large preview, no fillMaxWidth is applied, so each button wraps its label plus the
 * 24dp side padding.
 */
@Preview()
@Composable
fun FantasyPrimaryButtonMediumPreview() {
    FantasyTheme {
        Column(
            Modifier
                .width(343.dp)
                .background(FantasyTheme.colors.surfacePrimary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val text = "Button"
            // Only horizontal padding is set here. The button's width is its content width and its
            // height is the fixed 40dp.
            FantasyPrimaryButtonMedium(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                text = text,
                onClick = { }
            )
            Spacer(modifier = Modifier.height(4.dp))
            FantasyPrimaryButtonMedium(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                text = text,
                loading = true,
                onClick = { }
            )
            Spacer(modifier = Modifier.height(4.dp))

            FantasyPrimaryButtonMedium(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                text = text,
                enabled = false,
                onClick = { }
            )
        }
    }
}

/**
 * Reuses the medium light preview under the night uiMode.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun FantasyPrimaryButtonMediumDarkPreview() {
    FantasyPrimaryButtonMediumPreview()
}

/**
 * Smallest filled primary button: 32dp tall, 6dp corners, 12dp by 8dp padding, button3 text and
 * the 12dp spinner. For example, 32dp minus 8dp top and bottom leaves 16dp for content, which the
 * 12dp spinner fits within.
 */
@Composable
fun FantasyPrimaryButtonSmall(
    modifier: Modifier = Modifier,
    text: String,
    loading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    FilledTonalButton(
        onClick = {
            if (!loading) {
                onClick()
            }
        },
        modifier = modifier
            .height(32.dp),
        enabled = enabled,
        shape = RoundedCornerShape(6.dp),
        colors = ButtonDefaults.filledTonalButtonColors(
            containerColor = FantasyTheme.colors.buttonPrimaryBackground,
            contentColor = FantasyTheme.colors.buttonPrimaryText,
            disabledContainerColor = FantasyTheme.colors.buttonPrimaryBackgroundDisabled,
            disabledContentColor = FantasyTheme.colors.buttonPrimaryTextDisabled
        ),
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp)
    ) {
        if (loading) {
            FantasyButtonLoadingSmall(color = FantasyTheme.colors.dynamicIconPrimary)
        } else {
            Text(text = text, style = FantasyTheme.typography.button3)
        }
    }
}

/**
 * Same three states as the other primary previews, at the small size and without fillMaxWidth.
 */
@Preview()
@Composable
fun FantasyPrimaryButtonSmallPreview() {
    FantasyTheme {
        Column(
            Modifier
                .width(343.dp)
                .background(FantasyTheme.colors.surfacePrimary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val text = "Button"
            FantasyPrimaryButtonSmall(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                text = text,
                onClick = { }
            )
            Spacer(modifier = Modifier.height(4.dp))
            FantasyPrimaryButtonSmall(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                text = text,
                loading = true,
                onClick = { }
            )
            Spacer(modifier = Modifier.height(4.dp))

            FantasyPrimaryButtonSmall(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                text = text,
                enabled = false,
                onClick = { }
            )
        }
    }
}

/**
 * Reuses the small light preview under the night uiMode.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun FantasyPrimaryButtonSmallDarkPreview() {
    FantasyPrimaryButtonSmallPreview()
}

/**
 * Outlined counterpart of the large primary button, with the same 48dp height, 8dp corners,
 * padding and button1 text. Only the content colors are set, so the container colors come from the
 * outlinedButtonColors defaults. The BorderStroke is built once with the theme border color and is
 * not tied to enabled, so a disabled button keeps the same outline. Disabled text reuses the
 * primary disabled text color.
 */
@Composable
fun FantasySecondaryButtonLarge(
    modifier: Modifier = Modifier,
    text: String,
    loading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    OutlinedButton(
        onClick = {
            if (!loading) {
                onClick()
            }
        },
        modifier = modifier
            .height(48.dp),
        enabled = enabled,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.outlinedButtonColors(
           
            contentColor = FantasyTheme.colors.buttonSecondaryText,
            disabledContentColor = FantasyTheme.colors.buttonPrimaryTextDisabled,
            
        ),
        border = BorderStroke(1.dp, color = FantasyTheme.colors.border),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp)
    ) {

        if (loading) {
            // No color is passed, so the spinner uses its default uiElementActive rather than the
            // dynamicIconPrimary used inside filled buttons.
            FantasyButtonLoadingLarge()
        } else {
            Text(text = text, style = FantasyTheme.typography.button1)
        }
    }
}

/**
 * Shows the outlined large button in default, loading and disabled states, each filling 311dp of
 * the 343dp column.
 */
@Preview()
@Composable
fun FantasySecondaryButtonLargePreview() {
    FantasyTheme {
        Column(
            Modifier
                .width(343.dp)
                .background(FantasyTheme.colors.surfacePrimary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val text = "Button"
            FantasySecondaryButtonLarge(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                text = text,

                onClick = { }
            )
            Spacer(modifier = Modifier.height(4.dp))
            FantasySecondaryButtonLarge(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                text = text,
                loading = true,
                onClick = { }
            )
            Spacer(modifier = Modifier.height(4.dp))

            FantasySecondaryButtonLarge(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                text = text,
                enabled = false,

                onClick = { }
            )
        }
    }
}

/**
 * Reuses the secondary large light preview under the night uiMode.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun FantasySecondaryButtonLargeDarkPreview() {
    FantasySecondaryButtonLargePreview()
}

/**
 * Outlined medium button: 40dp tall, 8dp corners, 24dp by 10dp padding, button2 text, 15dp
 * spinner, and the same fixed 1dp border.
 */
@Composable
fun FantasySecondaryButtonMedium(
    modifier: Modifier = Modifier,
    text: String,
    loading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    OutlinedButton(
        onClick = {
            if (!loading) {
                onClick()
            }
        },
        modifier = modifier
            .height(40.dp),
        enabled = enabled,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.outlinedButtonColors(
            contentColor = FantasyTheme.colors.buttonSecondaryText,
            disabledContentColor = FantasyTheme.colors.buttonPrimaryTextDisabled,
            
        ),
        border = BorderStroke(1.dp, color = FantasyTheme.colors.border),
        contentPadding = PaddingValues(horizontal = 24.dp, vertical = 10.dp)
    ) {
        if (loading) {
            // Uses the default spinner color, because the outlined button has no filled primary
            // background behind it.
            FantasyButtonLoadingMedium()
        } else {
            Text(text = text, style = FantasyTheme.typography.button2)
        }
    }
}

/**
 * Preview buttons wrap their content, so the outline hugs the label plus 24dp on each side.
 */
@Preview()
@Composable
fun FantasySecondaryButtonMediumPreview() {
    FantasyTheme {
        Column(
            Modifier
                .width(343.dp)
                .background(FantasyTheme.colors.surfacePrimary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val text = "Button"
            FantasySecondaryButtonMedium(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                text = text,

                onClick = { }
            )
            Spacer(modifier = Modifier.height(4.dp))
            FantasySecondaryButtonMedium(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                text = text,
                loading = true,
                onClick = { }
            )
            Spacer(modifier = Modifier.height(4.dp))

            FantasySecondaryButtonMedium(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                text = text,
                enabled = false,

                onClick = { }
            )
        }
    }
}

/**
 * Reuses the secondary medium light preview under the night uiMode.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun FantasySecondaryButtonMediumDarkPreview() {
    FantasySecondaryButtonMediumPreview()
}

/**
 * Outlined small button: 32dp tall, 6dp corners, 12dp by 8dp padding, button3 text and the 12dp
 * spinner.
 */
@Composable
fun FantasySecondaryButtonSmall(
    modifier: Modifier = Modifier,
    text: String,
    loading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    OutlinedButton(
        onClick = {
            if (!loading) {
                onClick()
            }
        },
        modifier = modifier
            .height(32.dp),
        enabled = enabled,
        shape = RoundedCornerShape(6.dp),
        colors = ButtonDefaults.outlinedButtonColors(
            contentColor = FantasyTheme.colors.buttonSecondaryText,
            disabledContentColor = FantasyTheme.colors.buttonPrimaryTextDisabled,
            
        ),
        border = BorderStroke(1.dp, color = FantasyTheme.colors.border),
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp)
    ) {
        if (loading) {
            FantasyButtonLoadingSmall()
        } else {
            Text(text = text, style = FantasyTheme.typography.button3)

        }
    }

}

/**
 * Three small outlined buttons stacked with 4dp gaps in default, loading and disabled states.
 */
@Preview()
@Composable
fun FantasySecondaryButtonSmallPreview() {
    FantasyTheme {
        Column(
            Modifier
                .width(343.dp)
                .background(FantasyTheme.colors.surfacePrimary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            val text = "Button"

            FantasySecondaryButtonSmall(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                text = text,

                onClick = { }
            )

            Spacer(modifier = Modifier.height(4.dp))

            FantasySecondaryButtonSmall(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                text = text,
                loading = true,
                onClick = { }
            )

            Spacer(modifier = Modifier.height(4.dp))

            FantasySecondaryButtonSmall(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                text = text,
                enabled = false,

                onClick = { }
            )

        }

    }

}

/**
 * Reuses the secondary small light preview under the night uiMode.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun FantasySecondaryButtonSmallDarkPreview() {
    FantasySecondaryButtonSmallPreview()
}

/**
 * Borderless text action, 40dp tall with 6dp corners and 8dp by 12dp padding. Content is tinted
 * uiElementActive when enabled and uses the primary disabled text color otherwise. It keeps
 * Material's TextButton press ripple, unlike FantasyTextButtonNoRipple.
 */
@Composable
fun FantasyTextButton(
    modifier: Modifier = Modifier,
    text: String,
    loading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    TextButton(
        onClick = {
            if (!loading) {
                // The same loading gate as the other buttons: taps are swallowed while loading,
                // even though the button still renders as enabled.
                onClick()
            }

            
        },
        modifier = modifier
            .height(40.dp),
        enabled = enabled,
        shape = RoundedCornerShape(6.dp),
        colors = ButtonDefaults.textButtonColors(
            contentColor = FantasyTheme.colors.uiElementActive,
            disabledContentColor = FantasyTheme.colors.buttonPrimaryTextDisabled,
            
        ),

        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 12.dp)
    ) {
        if (loading) {
            // Uses the large 18dp spinner at the default color, matching the ripple-free text
            // button below.
            FantasyButtonLoadingLarge()

        } else {
            Text(text = text, style = FantasyTheme.typography.textAction)

        }
    }

}

/**
 * Text buttons have no fill, so this preview shows only the label color changing between states
 * and the spinner during loading.
 */
@Preview()
@Composable
fun FantasyTextButtonPreview() {
    FantasyTheme {
        Column(
            Modifier
                .width(343.dp)
                .background(FantasyTheme.colors.surfacePrimary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            val text = "Button"

            FantasyTextButton(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                text = text,

                onClick = { }
            )

            Spacer(modifier = Modifier.height(4.dp))

            FantasyTextButton(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                text = text,
                loading = true,
                onClick = { }
            )

            Spacer(modifier = Modifier.height(4.dp))

            FantasyTextButton(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                text = text,
                enabled = false,

                onClick = { }
            )

        }

    }
}

/**
 * Reuses the text button light preview under the night uiMode.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun FantasyTextButtonDarkPreview() {
    FantasyTextButtonPreview()
}

/**
 * Text button drawn with a clickable Box instead of a Material button, so that the press
 * indication can be switched off. Its text color and opacity are computed locally rather than
 * through a ButtonColors object. The extra dimmed flag fades the label without changing whether
 * the button accepts taps.
 */
@Composable
fun FantasyTextButtonNoRipple(
    modifier: Modifier = Modifier,
    text: String,
    loading: Boolean = false,
    enabled: Boolean = true,
    dimmed: Boolean = false,
    onClick: () -> Unit
) {

    // The clickable overload with an explicit indication takes an interaction source. Remembering
    // it keeps one instance across recompositions instead of creating a new one on every pass.
    val interactionSource = remember { MutableInteractionSource() }

    // Disabling changes only the text color. The Box has no background, so there is no disabled
    // fill to swap.
    val color = if (enabled) {
        FantasyTheme.colors.uiElementActive
    } else {
        FantasyTheme.colors.buttonPrimaryTextDisabled
    }

    // dimmed works independently of enabled. For example, enabled = true with dimmed = true draws
    // the active color at 35% opacity and still fires onClick. The alpha is applied only to the
    // Text, so the loading spinner is never faded.
    val alphaValue = if (dimmed) {
        0.35f
    } else {
        1f
    }

    // The caller's modifier comes first, then the minimum width from ButtonDefaults and the 40dp
    // height. Because clickable comes before padding, the 8dp and 12dp padding lies inside the
    // tappable area rather than outside it.
    Box(
        modifier = modifier
            .defaultMinSize(
                minWidth = ButtonDefaults.MinWidth,
                minHeight = ButtonDefaults.MinHeight
            )
            .height(40.dp)
            // No indication, so no ripple is drawn on press
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                onClick = {
                    if (!loading) {
                        onClick()
                    }
                }
            )
            .padding(horizontal = 8.dp, vertical = 12.dp),
        contentAlignment = Alignment.Center,

        ) {
        // While loading, the Box stays clickable when enabled, but the handler above returns
        // before calling onClick.
        if (loading) {
            FantasyButtonLoadingLarge()
        } else {
            Text(
                modifier = Modifier.alpha(alphaValue),
                text = text,
                color = color,
                style = FantasyTheme.typography.textAction
            )
        }
    }

}


/**
 * Large spinner, 18dp with a 2dp stroke, used by the large filled and outlined buttons and by both
 * text buttons. The default uiElementActive color applies unless the caller passes another one, as
 * the filled primary buttons do.
 */
@Composable
fun FantasyButtonLoadingLarge(color: Color = FantasyTheme.colors.uiElementActive) {
    CircularProgressIndicator(
        modifier = Modifier.size(18.dp), color = color,
        strokeWidth = 2.dp
    )
}

/**
 * Medium spinner, 15dp with a 1.5dp stroke, paired with the 40dp medium buttons.
 */
@Composable
fun FantasyButtonLoadingMedium(color: Color = FantasyTheme.colors.uiElementActive) {
    CircularProgressIndicator(
        modifier = Modifier.size(15.dp), color = color,
        strokeWidth = 1.5.dp
    )
}

/**
 * Small spinner, 12dp with a 1dp stroke, paired with the 32dp small buttons.
 */
@Composable
fun FantasyButtonLoadingSmall(color: Color = FantasyTheme.colors.uiElementActive) {
    CircularProgressIndicator(
        modifier = Modifier.size(12.dp), color = color,
        strokeWidth = 1.dp
    )
}

/**
 * These buttons get no modifier, so each wraps its content at the column's start edge with no side
 * padding, unlike the other previews.
 */
@Preview()
@Composable
fun FantasyTextButtonNoRipplePreview() {
    FantasyTheme {
        Column(
            Modifier
                .width(343.dp)
                .background(FantasyTheme.colors.surfacePrimary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            val text = "Button"

            FantasyTextButtonNoRipple(
                text = text,

                onClick = { }
            )

            Spacer(modifier = Modifier.height(4.dp))

            FantasyTextButtonNoRipple(
                text = text,
                loading = true,
                onClick = { }
            )

            Spacer(modifier = Modifier.height(4.dp))

            FantasyTextButtonNoRipple(
                text = text,
                enabled = false,

                onClick = { }
            )

        }

    }

}

/**
 * Medium-sized primary button whose background and text colors cross-fade over 150ms with
 * EaseInOut when enabled changes, instead of snapping between palettes. Its size, padding, text
 * style and spinner match FantasyPrimaryButtonMedium.
 */
@Composable
fun FantasyPrimaryAnimatedButtonMedium(
    modifier: Modifier = Modifier,
    text: String,
    loading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // The target color switches on enabled. When enabled flips in the middle of a transition,
    // animateColorAsState animates from the color currently shown toward the new target.
    val backgroundColor by animateColorAsState(
        targetValue = when {
            enabled -> FantasyTheme.colors.buttonPrimaryBackground
            else -> FantasyTheme.colors.buttonPrimaryBackgroundDisabled
        },
        animationSpec = tween(
            durationMillis = 150,
            easing = EaseInOut
        )
    )
    // The text color follows the same 150ms curve as the background, so both reach their targets
    // together.
    val textColor by animateColorAsState(
        targetValue = when {
            enabled -> FantasyTheme.colors.buttonPrimaryText
            else -> FantasyTheme.colors.buttonPrimaryTextDisabled
        },
        animationSpec = tween(
            durationMillis = 150,
            easing = EaseInOut
        )
    )
    // The same animated values fill both the enabled and the disabled color slots. Whichever slot
    // Material picks from enabled, it draws the in-progress color. Supplying the theme's disabled
    // colors here instead would make the disabled side change instantly.
    FilledTonalButton(
        onClick = {
            if (!loading) {
                // The loading gate matches the static buttons: the spinner shows and taps are
                // dropped, while the colors stay driven only by enabled.
                onClick()
            }
        },
        modifier = modifier.height(40.dp),
        enabled = enabled,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.filledTonalButtonColors(
            containerColor = backgroundColor,
            contentColor = textColor,
            disabledContainerColor = backgroundColor,
            disabledContentColor = textColor
        ),
        contentPadding = PaddingValues(horizontal = 24.dp, vertical = 10.dp)
    ) {
        if (loading) {
            FantasyButtonLoadingMedium(color = FantasyTheme.colors.dynamicIconPrimary)
        } else {
            Text(text = text, style = FantasyTheme.typography.button2)
        }
    }
}
