/*
 * Lays out one row of a lazy article grid: each column either shows the article at its flattened
 * index or a weighted spacer. A vertical divider may follow a cell, and a horizontal divider
 * follows every row except the last.
 */
package com.renvivex.sports.fantasy.ui.advice.articles

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.ui.advice.AdviceArticle
import com.renvivex.sports.fantasy.ui.advice.AdviceArticleType
import com.renvivex.sports.fantasy.ui.advice.homecomposables.ArticleListItem
import com.renvivex.sports.fantasy.view.composables.FantasyDivider

/**
 * Renders one row of a grid of articles with [numberOfColumns] columns; cells past the end of
 * [articles] are filled with spacers so every row keeps the same column widths.
 */
internal class AdviceArticleRowItem(
    private val numberOfRows: Int,
    private val numberOfColumns: Int,
    private val itemsCount: Int,
    private val articles: List<AdviceArticle>,
    private val sport: String,
    private val goToArticle: (String, AdviceArticleType) -> Unit
) {
    /**
     * Called once per lazy row index. The caller must pass numberOfRows and itemsCount that agree
     * with numberOfColumns.
     */
    @Composable
    operator fun LazyItemScope.invoke(rowIndex: Int) {
        // IntrinsicSize.Max makes the row as tall as its tallest cell, so the fillMaxHeight
        // dividers span the full row height.
        Row(
            modifier = Modifier.height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            repeat(numberOfColumns) { colIndex ->
                val modelIndex = rowIndex * numberOfColumns + colIndex
                // itemsCount bounds the lookup, not articles.size, so it must not exceed the list
                // size. With 5 items and 2 columns, row 2 gives index 4 (an article) and index 5
                // (a spacer).
                if (modelIndex < itemsCount) {
                    ArticleListItem(
                        article = articles[modelIndex],
                        sport = sport,
                        modifier = Modifier
                            .weight(1f)
                            .background(FantasyTheme.colors.surfacePrimary),
                        onClick = goToArticle
                    )
                } else {
                    // An equal weight keeps empty trailing cells the same width as filled ones, so
                    // the last row lines up with the rows above it.
                    Spacer(Modifier.weight(1f))
                }

                // Because rowIndex * numberOfColumns is a multiple of numberOfColumns, this holds
                // only when colIndex is 0. With 3 columns, the single divider sits between the
                // first and second cells.
                if (numberOfColumns > 1 && modelIndex % numberOfColumns == 0) {
                    Divider(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(0.5.dp),
                        color = FantasyTheme.colors.border
                    )
                }
            }
        }
        // Skipping the last row avoids a trailing divider below the grid.
        if (rowIndex < numberOfRows - 1) {
            FantasyDivider()
        }
    }
}
