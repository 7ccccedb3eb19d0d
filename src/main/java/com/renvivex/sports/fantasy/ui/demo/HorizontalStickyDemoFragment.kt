/*
 * Demonstrates content that sticks while a row scrolls sideways. The fragment hosts a Compose
 * LazyRow whose first item carries the horizontalStickyHeader modifier and whose sixty following
 * columns each hold a box with the stickyHeader modifier. Both modifiers report through callbacks
 * that resize boxes, so each report is visible. The toolbar's text button toggles fading and sets
 * the content again. HorizontalStickyDemo, previewed at the end, pairs a header LazyRow of sticky
 * period labels with a body LazyRow of cells and scrolls both from a single horizontal drag.
 */
package com.renvivex.sports.fantasy.ui.demo

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.navigation.findNavController

import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.databinding.FragmentHorizontalStickyDemoBinding
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar

import dagger.hilt.android.AndroidEntryPoint
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.renvivex.sports.fantasy.R
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class HorizontalStickyDemoFragment : Hilt_HorizontalStickyDemoFragment() {
  private var _binding: FragmentHorizontalStickyDemoBinding? = null
  /**
   * Throws if read before onCreateView or after onDestroyView clears the binding.
   */
  private val binding get() = _binding!!

  /**
   * A plain field, not Compose state, so changing it triggers no recomposition on its own. The
   * toolbar button therefore calls updateComposeContent after flipping it.
   */
  private var showFade: Boolean = true

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentHorizontalStickyDemoBinding.inflate(inflater, container, false)

    binding.appbar.addPaddingForStatusBar()
    setupToolbar()
    updateComposeContent()

    return binding.root
  }

  /**
   * Sets the whole composition content again. It is called on creation and after every fade
   * toggle.
   */
  private fun updateComposeContent() {
    binding.composeView.apply {
      setViewCompositionStrategy(
        ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
      )
      setContent {
        FantasyTheme {
          // Starts at 350 dp and flips between 350 and 150 each time the sticky header key
          // changes: 350, 150, 350, and so on.
          var width by remember { mutableStateOf(350) }

          LazyRow(Modifier.fillMaxSize()) {
            item {
              // The id and stuck arguments are ignored: any key change only flips the blue box's
              // width.
              Row(
                modifier = Modifier.background(FantasyTheme.colors.surfacePrimary)
                  .horizontalStickyHeader(
                    onStickyHeaderKeyChange = { id, stuck -> width = if (width == 350) 150 else 350 },
                    maxFadedCells = 0,
                    showFading = showFade,
                    contentDescription = "Column 1",
                    spaceWidth = 8.dp
                  )
              ) {
                Box(Modifier.width(width.dp).height(100.dp).background(Color.Blue))
                Box(Modifier.width(100.dp).height(100.dp).background(Color.LightGray))
              }
            }
            // Sixty 200 dp columns, each with its own remembered height, so a header callback
            // changes only its own column.
            items(60) { number ->
              Column(Modifier.width(200.dp).fillMaxHeight()) {
                var height by remember { mutableStateOf(50) }
                // Computed at each composition from the current height, so the callback always
                // sets the opposite value. 50 becomes 100, and after the recomposition 100 becomes
                // 50.
                val newHeight = if (height == 50) 100 else 50

                Box(Modifier.fillMaxWidth().height(100.dp).background(Color.Red))
                Box(Modifier.fillMaxWidth().height(height.dp).background(Color.Cyan))
                // Fills whatever height the column has left after the fixed-height boxes.
                Box(Modifier.fillMaxWidth().weight(1f).background(Color.Cyan))
                // The reference header_N and the description Head N come from the column's index,
                // 0 to 59.
                Box(
                  Modifier.stickyHeader(
                    onStickyHeaderKeyChange = {
                      height = newHeight
                    },
                    description = "Head $number",
                    reference = "header_$number"
                  ).fillMaxWidth().height(100.dp).background(Color.Magenta),
                  contentAlignment = Alignment.Center
                ) {
                  Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                      text = "Head $number",
                      style = FantasyTheme.typography.title1,
                      color = FantasyTheme.colors.textPrimary
                    )
                    // Shows the current height so that each callback's flip is visible on screen.
                    Text(
                      text = height.toString(),
                      style = FantasyTheme.typography.title3,
                      color = FantasyTheme.colors.textPrimary
                    )
                  }
                }
              }
            }
          }
        }
      }
    }
  }

  /**
   * The text button flips showFade and rebuilds the content, because Compose does not observe
   * showFade.
   */
  fun setupToolbar() {
    binding.toolbar.apply {
      setNavigationClickListener {
        findNavController().navigateUp()
      }
      textButtonOnClickListener = {
        showFade = showFade.not()
        updateComposeContent()
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Releases the views so the fragment holds no references to them after its view is gone.
    _binding = null
  }
}

/**
 * Builds a strip of rowCount periods across two LazyRows that ignore touch themselves
 * (userScrollEnabled is false) and move only through the scrollable on the enclosing column. Per
 * period, the header row holds a sticky label, a spacer, and dividers around columns minus one
 * stat cells. Per period, the body row holds an invisible placeholder and then columns bordered
 * cells.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HorizontalStickyDemo() {
    val rowCount = 20
    val density = LocalDensity.current

    val headerListState = rememberLazyListState()
    val listState = rememberLazyListState()
    // With 3, each header period gets two stat cells and each body period gets three cells.
    val columns =  3

    val itemWidth = 144.dp

    val scope = rememberCoroutineScope()
    // A horizontal drag over the column scrolls the header row and the body row together.
    val scrollState = rememberScrollableState { delta ->
        scope.launch {
            // The delta is negated so the content follows the finger, and the header and then the
            // body scroll by the same amount within one coroutine.
            headerListState.scrollBy(-delta)
            listState.scrollBy(-delta)
        }
        // Reporting the whole delta as consumed leaves nothing for any enclosing scrollable.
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
            // The header row is 16 dp tall, and its end padding matches the body row's.
            LazyRow(
                modifier = Modifier.height(16.dp),
                state = headerListState,
                userScrollEnabled = false,
                contentPadding = PaddingValues(end = 16.dp) // TODO should be last column padding of the body.
            ) {
                // Each period adds, in order: a sticky label, a spacer item, a divider, then the
                // stat cells with dividers between them.
                repeat(rowCount) { index ->
                    // Width left over next to the sticky header, measured once per period.
                    var addition by mutableStateOf<Dp?>(null)
                    stickyHeader {
                        Text(
                            "Period ${index + 1}",
                            modifier = Modifier
                                .padding(start = 16.dp)
                                .onSizeChanged {
                                    // set addition
                                    if (addition == null) {
                                        // The pixel width is converted to dp with the current
                                        // density before the subtraction. A label measured at 60
                                        // dp gives an addition of 84 dp, and the null check keeps
                                        // that first value even if the label resizes later.
                                        addition = itemWidth - with(density) { it.width.toDp() }
                                    }
                                         },
                            color = FantasyTheme.colors.textPrimary,
                            style = FantasyTheme.typography.title6,
                        )
                    }
                    item {
                        // Since addition is state, the spacer gets its width once the header has
                        // been measured. Until then no spacer is emitted.
                        if (addition != null) Spacer(modifier = Modifier.width(addition!!))
                    }
                    // Skipped when there is a single column, because the header period would then
                    // have no stat cells.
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
                    // Runs columns minus one times, starting from 1. For 3 columns, it is 1 and
                    // then 2, giving two stat cells, with a divider after the first only because
                    // of the check below.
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
                                    style = FantasyTheme.typography.caption1,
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
                                        style = FantasyTheme.typography.caption1,
                                    )
                                }
                            }
                        }
                        // Dividers go between stat cells and never after the last one.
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
            // The body row, driven by listState, with the same end padding as the header row.
            LazyRow(
                state = listState,
                userScrollEnabled = false,
                contentPadding = PaddingValues(end = 16.dp) // TODO should be last column padding of the body.
            ) {
                repeat(rowCount) { _ ->
                    item {
                        // The text is transparent and 1 dp wide, so it only reserves a 32 dp tall
                        // slot with 16 dp of start padding before each period's cells.
                        Text(
                            "1-1",
                            modifier = Modifier
                                .padding(start = 16.dp)
                                .height(32.dp)
                                .width(1.dp),
                            color = FantasyTheme.colors.transparent,
                        )
                    }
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
                                // Every cell except the last in a period shows ---, so with 3
                                // columns the cells read ---, ---, 2.
                                Text(
                                    (if (it < columns - 1) "---" else "2"),
                                    color = FantasyTheme.colors.textSecondary,
                                    style = FantasyTheme.typography.caption2Medium,
                                )
                            }
                        }
                    }
                }

            }
        }

    }
}

/**
 * Previews the standalone demo inside the app theme on a black background.
 */
@Preview(showBackground = true, backgroundColor = 0xFF000000)
@Composable
fun HorizontalStickyDemoPreview() {
    FantasyTheme {
        HorizontalStickyDemo()
    }
}
