/*
 * Draws a vertical RecyclerView divider whose color comes from the theme's border attribute, never
 * after the last item, and only where the caller's predicate approves each adapter position.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.util.FantasyViewUtils
import com.google.android.material.divider.MaterialDividerItemDecoration
import kotlin.math.max

class BetweenItemsDividerItemDecoration(
  context: Context,
  val shouldDraw: (position: Int) -> Boolean = { true }
) :
  MaterialDividerItemDecoration(context, MaterialDividerItemDecoration.VERTICAL) {
  init {
    dividerColor = FantasyViewUtils.getThemeColor(context, R.attr.border)
    // 0.5dp may convert to 0 px at low density, so max keeps the divider at least 1 px thick.
    dividerThickness = max(1, FantasyViewUtils.convertDpToPx(context, 0.5f))
    isLastItemDecorated = false
  }
  override fun shouldDrawDivider(position: Int, adapter: RecyclerView.Adapter<*>?) =
    shouldDraw(position)
}
