/*
 * Builds the app's themed dropdown menus and a pill-shaped filter button that opens a sectioned
 * filter menu. FantasyDropdownFilter keeps the open flag and the selected section and item
 * indices, shows the selected label on the button, and opens FantasyDropdownMenu. That menu
 * applies the app's colors and width and then calls the local DropdownMenu. DropdownMenu shows a
 * Popup while the menu is open or still animating closed, and caps its height when the computed
 * position would run under the status or navigation bars. DropdownMenuContent scales and fades the
 * surface from a corner that calculateTransformOrigin picks.
 */
package com.renvivex.sports.fantasy.view.composables

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.view.filters.FilterItem
import com.renvivex.sports.fantasy.view.filters.FilterSection

const val InTransitionDuration = 120
const val OutTransitionDuration = 75

@Composable
fun FantasyDropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    offset: DpOffset = DpOffset.Zero,
    width: FantasyDropdownMenuWidth? = null,
    overlapAnchor: Boolean = false,
    content: @Composable ColumnScope.() -> Unit
) {
    // The nested theme gives the extraSmall shape 12dp corners for content that reads it. The call
    // below resolves to the DropdownMenu defined in this file, because the material3 one is not
    // imported.
    MaterialTheme(
        shapes = MaterialTheme.shapes.copy(extraSmall = RoundedCornerShape(12.dp))
    ) {
        // This modifier travels through DropdownMenu into the popup's inner content, so the
        // background and optional width apply inside the animated Surface rather than to it.
        var modifier = Modifier.background(FantasyTheme.colors.surfacePrimaryTertiary)
        if (width != null) {
            modifier = modifier.width(width.value)
        }

        DropdownMenu(
            expanded = expanded,
            onDismissRequest = onDismissRequest,
            modifier = modifier,
            offset = offset,
            overlapAnchor = overlapAnchor,
            content = content
        )
    }
}

@Composable
fun FantasyDropdownMenuItem(
    text: String,
    iconRes: Int? = null,
    onClick: () -> Unit,
    enabled: Boolean = true,
    style: FantasyDropdownMenuItemStyle = FantasyDropdownMenuItemStyle.NORMAL,
    highlighted: Boolean = false
) {
    // Only NEGATIVE gets its own colors; NORMAL and any other style fall through to the primary
    // text and icon colors.
    val colors = when(style) {
        FantasyDropdownMenuItemStyle.NEGATIVE -> {
            MenuDefaults.itemColors(
                textColor = FantasyTheme.colors.textNegative,
                leadingIconColor = FantasyTheme.colors.graphicNegative
            )
        }
        else -> {
            MenuDefaults.itemColors(
                textColor = FantasyTheme.colors.textPrimary,
                leadingIconColor = FantasyTheme.colors.iconPrimary
            )
        }
    }

    val backgroundColor = if (highlighted)
        FantasyTheme.colors.iconBackgroundSecondary
    else
        FantasyTheme.colors.surfacePrimaryTertiary

    // The Box paints the highlight behind the item, since the item colors set only text and icon
    // tints.
    Box (
        modifier = Modifier
            .background(backgroundColor),
        contentAlignment = Alignment.TopStart
    ) {
        DropdownMenuItem(
            text = {
                Text(
                    text,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = FantasyTheme.typography.subtitle1
                )
            },
            onClick = onClick,
            leadingIcon = if (iconRes != null) {
                {
                    Icon(
                        painter = painterResource(id = iconRes),
                        contentDescription = "Menu Item Icon"
                    )
                }
            } else {
                null
            },
            enabled = enabled,
            colors = colors,
            contentPadding = PaddingValues(horizontal = 16.dp)
        )
    }
}

@Composable
fun FantasyDropdownMenuSectionHeader(text: String) {
    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 4.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text,
            color = FantasyTheme.colors.textSecondary,
            style = FantasyTheme.typography.overlineMedium
        )
    }
}

@Composable
fun FantasyDropdownFilter(
    sections: List<FilterSection>,
    width: FantasyDropdownMenuWidth? = null,
    sectionIndex: Int = 0,
    itemIndex: Int = 0,
    overlapAnchor: Boolean = false,
    showAll: Boolean = true,
    onItemSelected: (Int, Int, FilterItem) -> Unit
) {
    // The open flag is remembered without keys, so it persists across recompositions and is reset
    // only by the menu's dismiss callback.
    val expanded = remember {
        mutableStateOf(false)
    }

    // Keying on the incoming index resets the local selection whenever the caller passes a
    // different value; otherwise a selection made in the menu is kept.
    val selectedSectionIndex = remember(sectionIndex) {
        mutableIntStateOf(sectionIndex)
    }
    val selectedItemIndex = remember(itemIndex) {
        mutableIntStateOf(itemIndex)
    }
    // Both lookups are bounds-checked, so an out-of-range index gives an empty label instead of
    // throwing; buttonLabel is preferred and label is the fallback.
    val label = sections.getOrNull(selectedSectionIndex.intValue)
        ?.items?.getOrNull(selectedItemIndex.intValue)
        ?.let { it.buttonLabel ?: it.label }
        ?: ""

    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // The button reports disabled while the menu is open, which greys its text and icon and
        // ignores taps until the menu is dismissed.
        FantasyDropdownFilterButton(
            text = label,
            enabled = !expanded.value,
            onClick = {
                expanded.value = true
            }
        )

        FantasyDropdownMenu(
            width = width,
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
            overlapAnchor = overlapAnchor
        ) {
            // The selection and open states are passed as state objects rather than values, so the
            // content can read and replace them and the button label above recomposes.
            FantasyDropdownFilterContent(
                sections = sections,
                showAll = showAll,
                selectedSectionIndex = selectedSectionIndex,
                selectedItemIndex = selectedItemIndex,
                onItemSelected = onItemSelected,
                expanded = expanded
            )
        }
    }
}

@Composable
fun FantasyDropdownFilterButton(
    text: String,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    val textColor = if (enabled) {
        FantasyTheme.colors.textPrimary
    } else {
        FantasyTheme.colors.textDisabled
    }

    // indication = null removes the press ripple; the clip keeps the touch area within the pill
    // shape.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(percent = 50))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                // Taps still reach clickable when disabled, so the enabled check here is what
                // suppresses onClick.
                if (enabled) {
                    onClick()
                }
            },
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .widthIn(min = 48.dp, max = 164.dp)
                .height(32.dp)
                .background(FantasyTheme.colors.surfacePrimary)
                .border(
                    1.dp,
                    FantasyTheme.colors.border,
                    shape = RoundedCornerShape(percent = 50)
                )
                .padding(start = 12.dp, top = 0.dp, end = 8.dp, bottom = 0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight with fill = false lets the text shrink and ellipsize inside the 164dp cap,
            // leaving room for the 4dp spacer and 20dp icon, without stretching short labels.
            Text(
                text = text,
                modifier = Modifier.weight(1f, fill = false),
                color = textColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = FantasyTheme.typography.pullDown
            )
            Spacer(modifier = Modifier.width(4.dp))
            Icon(
                painter = painterResource(id = R.drawable.dropdown),
                contentDescription = "Dropdown",
                modifier = Modifier.size(20.dp),
                tint = textColor
            )
        }
    }
}

/**
 * Renders one item with an icon inside FantasyTheme so its theme colors resolve in the preview.
 */
@Preview
@Composable
fun FantasyDropdownMenuItemPreview() {
    FantasyTheme {
        Box {
            FantasyDropdownMenuItem(
                text = "Lineup Controls",
                iconRes = R.drawable.dropdown,
                onClick = {}
            )
        }
    }
}

@Preview
@Composable
fun FantasyDropdownButtonPreview() {
    FantasyTheme {
        Box {
            FantasyDropdownFilterButton(text = "Label") { }
        }
    }
}

@Composable
fun DropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    offset: DpOffset = DpOffset.Zero,
    properties: PopupProperties = PopupProperties(focusable = true, clippingEnabled = false),
    overlapAnchor: Boolean = false,
    content: @Composable ColumnScope.() -> Unit
) {
    // Starts as false so the first opening animates in from the collapsed values rather than
    // appearing at full size.
    val expandedStates = remember { MutableTransitionState(false) }
    // Setting the target on every composition is what starts the enter or exit transition when
    // expanded changes.
    expandedStates.targetState = expanded

    val heightState = remember { mutableStateOf<Dp?>(null) }
    val density = LocalDensity.current
    val view = LocalView.current
    val statusBarsTopPadding = with(density) { WindowInsets.statusBars.getTop(this) }
    val navigationBarsBottomPadding = with(density) { WindowInsets.navigationBars.getBottom(this) }

    // The popup stays composed while either state is true, so after expanded turns false the exit
    // animation finishes before the popup is removed.
    if (expandedStates.currentState || expandedStates.targetState) {
        val transformOriginState = remember { mutableStateOf(TransformOrigin.Center) }
        val popupDensity = LocalDensity.current
        // The remember keys rebuild the callback when the view, density or bar insets change. It
        // writes into the remembered transform origin and height states, so results from the
        // position provider reach composition.
        val onPositionCalculated = remember(view, navigationBarsBottomPadding, density, statusBarsTopPadding) {
            { parentBounds: IntRect, menuBounds: IntRect, alignLeft: Boolean, alignTop: Boolean ->
                transformOriginState.value = calculateTransformOrigin(
                    parentBounds,
                    menuBounds,
                    alignLeft,
                    alignTop
                )

                // Shrink the menu so it stays clear of the navigation and status bars.
                val rootViewHeight = view.rootView.height
                // Example: root height 2000px, navigation bar 100px, menu bottom 2050px gives an
                // overflow of 150; a 600px menu is capped at 450px, converted to dp. The top check
                // runs only if the bottom does not overflow.
                if (menuBounds.bottom > rootViewHeight - navigationBarsBottomPadding) {
                    val overflow = menuBounds.bottom - (rootViewHeight - navigationBarsBottomPadding)
                    heightState.value = with(density) { (menuBounds.height - overflow).toDp() }
                } else if (menuBounds.top < statusBarsTopPadding) {
                    val overflow = statusBarsTopPadding - menuBounds.top
                    heightState.value = with(density) { (menuBounds.height - overflow).toDp() }
                }
            }
        }

        // A new provider is built on each composition from the current offset, popup density,
        // overlap flag and the remembered callback.
        val provider = DropdownMenuPositionProvider(
            offset,
            popupDensity,
            overlapAnchor,
            onPositionCalculated
        )

        // The height stays null until a clamp occurs. It is cleared once the menu has fully
        // closed, so each opening measures afresh.
        val heightValue = heightState.value
        // Once a clamp is recorded, the content is capped at that height and padded by the status
        // bar inset; with no clamp the caller's modifier is used unchanged.
        val adjustedModifier = if (heightValue != null)
            modifier.heightIn(0.dp, heightValue).statusBarsPadding()
        else modifier

        Popup(
            popupPositionProvider = provider,
            onDismissRequest = onDismissRequest,
            properties = properties
        ) {
            DropdownMenuContent(
                expandedStates,
                transformOriginState,
                adjustedModifier,
                content
            )
        }
    } else {
        // Runs only when both transition states are false, which is the fully closed case.
        heightState.value = null
    }
}

@Composable
fun DropdownMenuContent(
    expandedStates: MutableTransitionState<Boolean>,
    transformOriginState: MutableState<TransformOrigin>,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    // Driving the transition from the shared MutableTransitionState keeps both animations in step
    // with the visibility check in DropdownMenu.
    val transition = updateTransition(expandedStates, "DropDownMenu")

    // Scale moves between 0.8 when dismissed and 1 when expanded, so the menu grows slightly as it
    // opens rather than from nothing.
    val scale by transition.animateFloat(
        transitionSpec = { scaleTransitionSpec() },
        label = "FloatAnimation"
    ) {
        if (it) {
            // Menu is expanded.
            1f
        } else {
            // Menu is dismissed.
            0.8f
        }
    }

    // Alpha goes from 0 to 1, so together with the scale the menu fades in while it grows.
    val alpha by transition.animateFloat(
        transitionSpec = { alphaTransitionSpec() },
        label = "FloatAnimation"
    ) {
        if (it) {
            // Menu is expanded.
            1f
        } else {
            // Menu is dismissed.
            0f
        }
    }

    // The graphics layer applies scale, alpha and pivot at draw time, so the animation does not
    // remeasure the content. The caller's modifier is applied to the inner content, not to this
    // Surface.
    Surface(
        modifier = Modifier.graphicsLayer {
            scaleX = scale
            scaleY = scale
            this.alpha = alpha
            transformOrigin = transformOriginState.value
        },
        shape = RoundedCornerShape(12.dp),
        color = FantasyTheme.colors.surfacePrimaryTertiary,
        tonalElevation = 3.dp,
        shadowElevation = 3.dp
    ) {
        DropdownMenuSurfaceContent(modifier, content)
    }
}

/**
 * Only the two alignment flags are read. For example, alignLeft true and alignTop false give (0,
 * 1), so the menu scales from its bottom-left corner.
 */
fun calculateTransformOrigin(parentBounds: IntRect, menuBounds: IntRect, alignLeft: Boolean, alignTop: Boolean): TransformOrigin {
    val pivotX = if (alignLeft) 0f else 1f
    val pivotY = if (alignTop) 0f else 1f

    return TransformOrigin(pivotX, pivotY)
}

val MenuVerticalMargin = 48.dp
private val DropdownMenuItemHorizontalPadding = 12.dp
val DropdownMenuVerticalPadding = 8.dp
private val DropdownMenuItemDefaultMinWidth = 112.dp
private val DropdownMenuItemDefaultMaxWidth = 280.dp
