/*
 * Draws a month calendar whose chosen day is held only inside the composable: no callback passes
 * it out. Two pieces of state drive it. One is the selected date. The other is the month on show.
 * Both are seeded once from initialDate, so later changes to initialDate do not move them. The
 * arrows change only the month, so a selection survives browsing. The grid is a list of blank
 * cells followed by the month's dates, cut into weeks of seven.
 */
package com.renvivex.sports.fantasy.view.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale

import com.renvivex.sports.fantasy.compose.FantasyTheme

/**
 * A month grid with the labels above it. The month of [initialDate] is shown with that date
 * selected; tapping a day selects it, and with [useToggle] tapping the selected day again clears
 * the selection. [roundedRange] draws the selection as a circle instead of a rounded square. The
 * arrows step a month back or forward.
 */
@Composable
fun Calendar(
    leadingLabel: @Composable () -> Unit,
    trailingLabel: @Composable () -> Unit,
    initialDate: () -> LocalDate,
    modifier: Modifier = Modifier,
    useToggle: Boolean = false,
    roundedRange: Boolean = false,
) {
    // remember calls initialDate only on the first composition, so recompositions keep the user's
    // pick; the type is nullable because the toggle can clear it.
    var selected by remember { mutableStateOf<LocalDate?>(initialDate()) }
    // The month is kept apart from the selection so stepping months never changes the selected
    // date, and clearing the selection never moves the month.
    var month by remember { mutableStateOf(YearMonth.from(initialDate())) }
    // The shape is applied to every day cell's clip, so the cell's background shows the selection
    // in this shape.
    val selectionShape = if (roundedRange) CircleShape else RoundedCornerShape(6.dp)

    Column(modifier = modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            leadingLabel()
            Spacer(Modifier.weight(1f))
            trailingLabel()
        }
        Spacer(Modifier.height(8.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = "<",
                modifier = Modifier.clickable { month = month.minusMonths(1) }.padding(8.dp),
                color = FantasyTheme.colors.uiElementActive
            )
            // The title uses the default locale's full month name followed by the year.
            Text(
                text = "${month.month.getDisplayName(TextStyle.FULL, Locale.getDefault())} ${month.year}",
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center,
                color = FantasyTheme.colors.textPrimary,
                style = FantasyTheme.typography.title6
            )
            Text(
                text = ">",
                modifier = Modifier.clickable { month = month.plusMonths(1) }.padding(8.dp),
                color = FantasyTheme.colors.uiElementActive
            )
        }
        // Weeks start on Sunday; blank cells pad the first week.
        val leading = month.atDay(1).dayOfWeek.value % 7
        // DayOfWeek.value runs from Monday as 1 to Sunday as 7, so % 7 turns Sunday into 0 blanks;
        // a month starting on a Wednesday gets 3 nulls, and with 31 days the list holds 34 cells.
        val cells = List(leading) { null } + (1..month.lengthOfMonth()).map { month.atDay(it) }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            listOf(DayOfWeek.SUNDAY, DayOfWeek.MONDAY, DayOfWeek.TUESDAY, DayOfWeek.WEDNESDAY,
                DayOfWeek.THURSDAY, DayOfWeek.FRIDAY, DayOfWeek.SATURDAY).forEach { day ->
                Text(
                    text = day.getDisplayName(TextStyle.NARROW, Locale.getDefault()),
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center,
                    color = FantasyTheme.colors.textSecondary,
                    style = FantasyTheme.typography.caption1
                )
            }
        }
        // chunked(7) can leave the last week short, e.g. 34 cells give weeks of 7, 7, 7, 7 and 6;
        // getOrNull fills the gap with empty cells so every row keeps seven equal columns.
        cells.chunked(7).forEach { week ->
            Row(Modifier.fillMaxWidth()) {
                (0 until 7).forEach { index ->
                    val date = week.getOrNull(index)
                    // Weight plus aspectRatio(1f) makes each cell a square one seventh of the
                    // width, so the padding is the only gap between days.
                    Box(
                        modifier = Modifier.weight(1f).aspectRatio(1f).padding(2.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // Null cells are the blank padding and get no background or click handler.
                        if (date != null) {
                            // Dates are compared by value, so a selection in another month simply
                            // shows no highlight here.
                            val isSelected = date == selected
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .aspectRatio(1f)
                                    .clip(selectionShape)
                                    .background(
                                        if (isSelected) FantasyTheme.colors.uiElementActive
                                        else FantasyTheme.colors.transparent
                                    )
                                    .clickable {
                                        // Without useToggle, tapping the selected day again leaves
                                        // it selected; with it, the selection becomes null.
                                        selected = if (isSelected && useToggle) null else date
                                    },
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    text = date.dayOfMonth.toString(),
                                    color = if (isSelected) FantasyTheme.colors.buttonPrimaryText
                                    else FantasyTheme.colors.textPrimary,
                                    style = FantasyTheme.typography.body2Medium
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
