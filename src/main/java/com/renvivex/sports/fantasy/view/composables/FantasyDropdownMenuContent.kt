package com.renvivex.sports.fantasy.view.composables

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import com.renvivex.sports.fantasy.view.filters.FilterItem
import com.renvivex.sports.fantasy.view.filters.FilterSection

/**
 * Scale of the menu: opening runs over InTransitionDuration with a decelerating curve; closing
 * keeps the full size until the fade-out is done.
 */
fun Transition.Segment<Boolean>.scaleTransitionSpec(): FiniteAnimationSpec<Float> =
    if (false isTransitioningTo true) {
        tween(durationMillis = InTransitionDuration, easing = LinearOutSlowInEasing)
    } else {
        tween(durationMillis = 1, delayMillis = OutTransitionDuration - 1)
    }

/**
 * Alpha of the menu: a quick fade in, and a fade out over OutTransitionDuration.
 */
fun Transition.Segment<Boolean>.alphaTransitionSpec(): FiniteAnimationSpec<Float> =
    if (false isTransitioningTo true) {
        tween(durationMillis = 30)
    } else {
        tween(durationMillis = OutTransitionDuration)
    }

/**
 * The items column inside the menu surface: padded top and bottom, as wide as its widest item and
 * scrolling when taller than the popup.
 */
@Composable
fun DropdownMenuSurfaceContent(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = modifier
            .padding(vertical = DropdownMenuVerticalPadding)
            .width(IntrinsicSize.Max)
            .verticalScroll(rememberScrollState()),
        content = content
    )
}

/**
 * The items of a sectioned dropdown filter. With [showAll] every section is listed under its
 * title; without it only the items of the selected section. Picking an item stores its indices,
 * closes the menu and reports section index, item index and the item.
 */
@Composable
fun FantasyDropdownFilterContent(
    sections: List<FilterSection>,
    showAll: Boolean,
    selectedSectionIndex: MutableIntState,
    selectedItemIndex: MutableIntState,
    onItemSelected: (Int, Int, FilterItem) -> Unit,
    expanded: MutableState<Boolean>
) {
    sections.forEachIndexed { sectionIndex, section ->
        if (!showAll && sectionIndex != selectedSectionIndex.intValue) return@forEachIndexed
        if (showAll && section.title.isNotEmpty()) {
            FantasyDropdownMenuSectionHeader(text = section.title)
        }
        section.items.forEachIndexed { itemIndex, item ->
            FantasyDropdownMenuItem(
                text = item.label,
                iconRes = item.iconResource,
                highlighted = sectionIndex == selectedSectionIndex.intValue &&
                    itemIndex == selectedItemIndex.intValue,
                onClick = {
                    selectedSectionIndex.intValue = sectionIndex
                    selectedItemIndex.intValue = itemIndex
                    expanded.value = false
                    onItemSelected(sectionIndex, itemIndex, item)
                }
            )
        }
    }
}
