package com.renvivex.sports.fantasy.ui.demo

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import kotlinx.coroutines.launch

@Composable
fun HorizontalStickyDemo() {
    val rowCount = 20
    val density = LocalDensity.current

    val headerListState = rememberLazyListState()
    val listState = rememberLazyListState()
    val columns =  3

    val itemWidth = 144.dp

    val scope = rememberCoroutineScope()
    // A horizontal drag over the column scrolls the header row and the body row together.
    val scrollState = rememberScrollableState { delta ->
        scope.launch {
            // The delta is negated because a drag toward the start arrives as a negative delta but
            // has to scroll the lists forward. Both rows get the same amount so they stay in step.
            headerListState.scrollBy(-delta)
            listState.scrollBy(-delta)
        }
        // Returning the whole delta marks every drag and fling as fully consumed, even though the
        // rows actually move later, inside the launched coroutine.
        delta
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(FantasyTheme.colors.surfacePrimary),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.scrollable(scrollState, orientation = Orientation.Horizontal, flingBehavior = ScrollableDefaults.flingBehavior()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            LazyRow(
                modifier = Modifier.height(16.dp),
                state = headerListState,
                contentPadding = PaddingValues(end = 16.dp) // TODO should be last column padding of the body.
            ) {
                // Each period adds a sticky header followed by its spacer, dividers and stat
                // cells.
                repeat(rowCount) { index ->
                    // Width left over next to the sticky header, measured once per period.
                    var addition: Dp? = null
                    stickyHeader {
                        Text(
                            "Period ${index + 1}",
                            modifier = Modifier
                                .padding(start = 16.dp)
                                .onSizeChanged {
                                    // set addition
                                    if (addition == null) {
                                        // This runs only the first time the header is sized.
                                        // Because onSizeChanged comes after padding, the 16dp
                                        // start padding is not in the measured width. For example,
                                        // a 60dp-wide label gives 144 - 60 = 84dp.
                                        addition = itemWidth - with(density) { it.width.toDp() }
                                    }
                                         },
                            color = FantasyTheme.colors.textPrimary,
                            style = FantasyTheme.typography.title6,
                        )
                    }
                    item {
                        // Since addition is a plain local and not state, the spacer gets a width
                        // only if the header was measured before this item composed. Otherwise no
                        // spacer is emitted.
                        if (addition != null) Spacer(modifier = Modifier.width(addition!!))
                    }
                    // The divider after the period header is only needed when at least one stat
                    // cell follows it.
                    if (columns > 1) {
                        item {
                            Divider(
                                modifier = Modifier
                                    .padding(start = 16.dp, top = 4.dp, bottom = 3.25.dp)
                                    .height(8.dp)
                                    .width(1.dp),
                                color = FantasyTheme.colors.borderPrimary,
                            )
                        }
                    }
                    // The loop starts at 1 because the period header fills the first column's
                    // place. With columns = 3 that leaves two stat cells, while the body draws all
                    // three.
                    for (it in 1 until columns) {
                        item {
                            Column(
                                modifier = Modifier
                                    .width(itemWidth)
                                    .padding(start = 16.dp, top = 16.dp, bottom = 16.dp),
                                verticalArrangement = Arrangement.SpaceBetween,
                            ) {
                                Text(
                                    "goalie",
                                    color = FantasyTheme.colors.textSecondary,
                                    style = FantasyTheme.typography.caption1Call,
                                )
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    Image(
                                        painter = painterResource(id = R.drawable.icon_star_filled),
                                        contentDescription = null,
                                        modifier = Modifier.size(10.dp),
                                        colorFilter = ColorFilter.tint(FantasyTheme.colors.textSecondary)
                                    )
                                    Spacer(modifier = Modifier.width(3.5.dp))
                                    Text(
                                        "77",
                                        color = FantasyTheme.colors.textSecondary,
                                        style = FantasyTheme.typography.caption1Call,
                                    )
                                }
                            }
                        }
                        // Dividers go only between stat cells, never after the last one. With
                        // columns = 3, there is one divider after the first cell.
                        if (it < columns - 1) {
                            item {
                                Divider(
                                    modifier = Modifier
                                        .padding(top = 4.dp, bottom = 3.25.dp)
                                        .height(8.dp)
                                        .width(1.dp),
                                    color = FantasyTheme.colors.borderPrimary,
                                )
                            }
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            // This row scrolls only through listState, which the column's scrollable moves by the
            // same delta as the header.
            LazyRow(
                state = listState,
                contentPadding = PaddingValues(end = 16.dp) // TODO should be last column padding of the body.
            ) {
                repeat(rowCount) { _ ->
                    item {
                        // This is an invisible 1dp placeholder, 17dp wide with its padding, that
                        // starts each period in the body. It fixes the body row at 32dp tall.
                        Text(
                            "1-1",
                            modifier = Modifier
                                .padding(start = 16.dp)
                                .height(32.dp)
                                .width(1.dp),
                            color = FantasyTheme.colors.transparent,
                        )
                    }
                    // Unlike the header, the body draws every column, including the first.
                    for (it in 0 until columns) {
                        item {
                            Box(
                                modifier = Modifier
                                    .width(itemWidth)
                                    .padding(start = 16.dp)
                                    .height(32.dp)
                                    .border(1.dp, FantasyTheme.colors.borderPrimary, RoundedCornerShape(3.dp)),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    (if (it < columns - 1) "---" else "2"),
                                    color = FantasyTheme.colors.textSecondary,
                                    style = FantasyTheme.typography.caption2,
                                )
                            }
                        }
                    }
                }

            }
        }

    }
}

@Preview(showBackground = true, backgroundColor = 0xFF000000)
@Composable
fun HorizontalStickyDemoPreview() {
    FantasyTheme {
        HorizontalStickyDemo()
    }
}
