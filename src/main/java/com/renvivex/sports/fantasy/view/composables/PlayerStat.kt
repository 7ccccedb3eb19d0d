/*
 * Renders a two-line stat cell, with a label in the secondary text color above a value, each cut
 * to one line with an ellipsis. Exhaustive when expressions map the three cell enums to a theme
 * color, a horizontal alignment and a text style. Those choices then configure the Column and the
 * value Text.
 */
package com.renvivex.sports.fantasy.view.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.data.datatable.CellAlignment
import com.renvivex.sports.fantasy.data.datatable.CellThemeColor
import com.renvivex.sports.fantasy.data.datatable.CellThemeDecoration

/**
 * The default width of Dp.Unspecified leaves the width unconstrained, so the column sizes to its
 * text unless a caller passes a fixed width.
 */
@Composable
fun PlayerStat(
    label: String,
    value: String,
    color: CellThemeColor = CellThemeColor.DEFAULT,
    decoration: CellThemeDecoration = CellThemeDecoration.DEFAULT,
    width: Dp = Dp.Unspecified,
    alignment: CellAlignment = CellAlignment.ALIGN_END,
) {
    // Only the value text takes this color; the label always uses textSecondary, whatever the
    // color argument.
    val colorSelection = when (color) {
        CellThemeColor.DEFAULT -> FantasyTheme.colors.textPrimary
        CellThemeColor.GREEN -> FantasyTheme.colors.textPositive
        CellThemeColor.RED -> FantasyTheme.colors.textNegative
    }
    val alignmentSelection = when (alignment) {
        CellAlignment.ALIGN_END -> Alignment.End
        CellAlignment.ALIGN_START -> Alignment.Start
        CellAlignment.ALIGN_CENTER -> Alignment.CenterHorizontally
    }
    // ITALIC selects the bold italic table style, so both BOLD and ITALIC render the value in bold
    // weight.
    val textStyle = when (decoration) {
        CellThemeDecoration.DEFAULT -> FantasyTheme.typography.tableBody1Medium
        CellThemeDecoration.BOLD -> FantasyTheme.typography.tableBody1Bold
        CellThemeDecoration.ITALIC -> FantasyTheme.typography.tableBody1BoldItalic
    }
    // The 32dp minimum height keeps cells the same height when placed side by side;
    // alignmentSelection applies to both the label and the value.
    Column(
        modifier = Modifier.heightIn(min = 32.dp).width(width),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = alignmentSelection
    ) {
        Text(
            text = label,
            color = FantasyTheme.colors.textSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = FantasyTheme.typography.tableColumnLabel
        )
        Text(
            text = value,
            color = colorSelection,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle
        )
    }
}

@Preview
@Composable
private fun PlayerStatPreview() {
    // With only label and value given, the preview shows the defaults: primary color, medium style
    // and end alignment.
    FantasyTheme {
        PlayerStat(
            "label", "0th",
        )
    }
}
