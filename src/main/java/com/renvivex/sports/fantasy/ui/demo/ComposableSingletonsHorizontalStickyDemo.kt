package com.renvivex.sports.fantasy.ui.demo

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renvivex.sports.fantasy.compose.FantasyTheme

// Shared, capture-free composable lambdas used by the horizontal sticky demo screen.
internal object ComposableSingletonsHorizontalStickyDemo {
  object HorizontalStickyDemoFragmentKt {
    /**
     * Passed as the theme content below, so the theme gets the same lambda instance on every
     * composition.
     */
    internal val themeContent: @Composable () -> Unit = {
      HorizontalStickyDemo()
    }

    internal val demoContent: @Composable () -> Unit = {
      HorizontalStickyDemo()
    }

    // Wraps the demo in the app theme, leaving the first theme argument at its default.
    internal val themedDemo: @Composable () -> Unit = {
      FantasyTheme(content = themeContent)
    }

    /**
     * The LazyItemScope receiver lets these be passed straight as lazy-list item content; each one
     * adds a horizontal gap.
     */
    internal val gapItem: @Composable LazyItemScope.() -> Unit = {
      Spacer(Modifier.width(8.dp))
    }

    /**
     * Twice the 8.dp gap used by its neighbours.
     */
    internal val wideGapItem: @Composable LazyItemScope.() -> Unit = {
      Spacer(Modifier.width(16.dp))
    }

    internal val secondGapItem: @Composable LazyItemScope.() -> Unit = {
      Spacer(Modifier.width(8.dp))
    }
  }
}
