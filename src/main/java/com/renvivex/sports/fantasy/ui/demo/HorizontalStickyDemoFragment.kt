package com.renvivex.sports.fantasy.ui.demo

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

@AndroidEntryPoint
class HorizontalStickyDemoFragment : Hilt_HorizontalStickyDemoFragment() {
  private var _binding: FragmentHorizontalStickyDemoBinding? = null
  private val binding get() = _binding!!

  /**
   * Read only when content is set, so a change takes effect only after updateComposeContent runs
   * again.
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
   * Calling setContent again replaces the composition, so all remembered width and height state
   * restarts at its initial value.
   */
  private fun updateComposeContent() {
    binding.composeView.apply {
      setViewCompositionStrategy(
        ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
      )
      setContent {
        FantasyTheme {
          // Flips between 350 and 150 each time the horizontal sticky key changes, which resizes
          // the blue cell.
          var width by remember { mutableStateOf(350) }

          LazyRow(Modifier.fillMaxSize()) {
            item {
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
            // Sixty 200dp-wide columns, each with its own vertical sticky header.
            items(60) { number ->
              Column(Modifier.width(200.dp).fillMaxHeight()) {
                // Held with remember only, so a column that leaves the LazyRow's composition comes
                // back at 50.
                var height by remember { mutableStateOf(50) }
                // Taken from the height of the last composition, so the header callback always
                // flips to the opposite value.
                val newHeight = if (height == 50) 100 else 50

                Box(Modifier.fillMaxWidth().height(100.dp).background(Color.Red))
                Box(Modifier.fillMaxWidth().height(height.dp).background(Color.Cyan))
                // Fills whatever height the column has left below the two fixed boxes.
                Box(Modifier.fillMaxWidth().fillMaxHeight().background(Color.Cyan))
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

  fun setupToolbar() {
    binding.toolbar.apply {
      setNavigationClickListener {
        findNavController().navigateUp()
      }
      // Toggle first, then rebuild, since showFade is only read while the content is built.
      textButtonOnClickListener = {
        showFade = showFade.not()
        updateComposeContent()
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the view references once the view is destroyed; binding must not be read after this.
    _binding = null
  }
}
