/*
 * Builds the commissioner's add/drop summary screen in Compose. It shows a team header, add and
 * drop actions, the selected players (or an empty placeholder) and, unless the league policy rules
 * it out, an effective-period or effective-date picker. State comes from the view model's
 * summaryUiSate flow, and user choices go back through view-model callbacks, so the composables
 * themselves hold only transient menu and dialog visibility. The date picker takes yyyyMMdd
 * strings both in and out, and setupCalendarLogic turns them into CalendarView epoch-millisecond
 * bounds.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.adddrop

import android.widget.CalendarView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.data.datatable.FantasyTeamStatus
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.view.composables.FantasyDropdownFilterItem
import com.renvivex.sports.fantasy.view.composables.FantasyDropdownMenu
import com.renvivex.sports.fantasy.view.composables.FantasyDropdownMenuWidth
import com.renvivex.sports.fantasy.view.composables.LoadingState
import com.renvivex.sports.fantasy.view.composables.PlayerCell
import com.renvivex.sports.fantasy.view.composables.PlayerCellData
import com.renvivex.sports.fantasy.view.composables.fantasyClickable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Entry point that subscribes to the view model and passes its summary and callbacks down to the
 * stateless content composable.
 */
@Composable
fun CommishSettingsAddDropSummaryScreen(
        model: CommishAddDropSummaryViewModel = viewModel(),
        onAddPlayersClicked: () -> Unit,
        onDropPlayersClicked: () -> Unit
) {
    // Collecting with lifecycle awareness pauses the flow while the screen is below the started
    // state, so no updates land on a hidden screen.
    val state = model.summaryUiSate.collectAsStateWithLifecycle()
    // Loading fills the screen with a spinner, Success draws content, and any other UiState draws
    // nothing.
    when (val st = state.value) {
        is UiState.Loading -> {
            LoadingState(modifier = Modifier.fillMaxSize().background(FantasyTheme.colors.surfacePrimary))
        }
        is UiState.Success -> {
            // A Success whose data is null also renders nothing, because the let block is skipped.
            st.data?.let { summary ->
                CommishSettingsAddDropSummaryContent(
                        summary,
                        onEffectivePeriodSelected = model::selectEffectivePeriod,
                        onEffectiveDateSelected = model::selectEffectiveDate,
                        onAddPlayersClicked,
                        onDropPlayersClicked,
                        deselectPlayer = model::deselectPlayer
                )
            }
        }
        else -> {
        }
    }
}
/**
 * Stateless body of the screen. Every change goes out through the callbacks, so it recomposes only
 * when a new addDropSummaryInfo arrives.
 */
@Composable
fun CommishSettingsAddDropSummaryContent (
        addDropSummaryInfo: CommishAddDropSummaryViewData,
        onEffectivePeriodSelected: (Int) -> Unit,
        onEffectiveDateSelected: (String) -> Unit,
        onAddPlayersClicked: () -> Unit,
        onDropPlayersClicked: () -> Unit,
        deselectPlayer: (PlayerCellData) -> Unit
){
    // Only the top and bottom navigation-bar insets become content padding. The last list item can
    // then scroll clear of the system bar while horizontal insets are ignored.
    val insets = WindowInsets.navigationBars.asPaddingValues()
    val contentInsetsValues = PaddingValues(
            top = insets.calculateTopPadding(),
            bottom = insets.calculateBottomPadding(),
    )
    // The item order is fixed: header, action row, spacer, players or placeholder, then the
    // optional effective row.
    LazyColumn(contentPadding = contentInsetsValues) {
        item { CommishAddDropSummaryTeamHeader(addDropSummaryInfo) }
        item { CommishAddDropActionRow(onAddPlayersClicked, onDropPlayersClicked) }
        item(content = ComposableSingletonsCommishSettingsAddDropSummaryScreenKt.spacerItem)
        // All selection groups are flattened into one list in map iteration order. Each player id
        // is used as the lazy key, so an id repeated across groups would break the LazyColumn's
        // unique-key requirement.
        val players = addDropSummaryInfo.selectedPlayersToAddDrop.values.flatten()
        if (players.isEmpty())
            // An empty flattened list shows the placeholder pill instead of any player rows.
            item { NoPlayersSelectedContainer() }
        else
            itemsIndexed (players, key = {_, player -> player.id}) {index, player ->
                SelectedPlayersRow(player, onDeselect = {deselectPlayer(player)})
            }
        // The effective period/date control is left out entirely when
        // FantasyDataUtils.isWaiversOrFabPolicy is true for the league policy.
        if (!FantasyDataUtils.isWaiversOrFabPolicy(addDropSummaryInfo.policy)) {
            item {
                CommishAddDropEffectiveItem(addDropSummaryInfo, onEffectivePeriodSelected, onEffectiveDateSelected)
            }
        }
    }
}

/**
 * Rounded tile with a tinted icon over a caption. The same color tints both icon and text, so one
 * parameter themes the whole button.
 */
@Composable
fun CommishAddDropActionButton(
        modifier: Modifier = Modifier,
        @DrawableRes iconRes: Int,
        @StringRes textRes: Int,
        color : Color,
        onClick: () -> Unit,
){
    val backgroundColor = FantasyTheme.colors.surfaceTertiary
    // The background is drawn with the shape, then the clip confines the click ripple to the
    // rounded corners. The padding comes after fantasyClickable, so the padded area is clickable
    // too.
    Box (modifier = modifier
            .background(backgroundColor, RoundedCornerShape(16.dp))
            .clip (RoundedCornerShape(16.dp))
            .fantasyClickable (onClick = onClick)
            .padding(horizontal = 4.dp, vertical = 7.dp)
            ,
            contentAlignment = Alignment.Center
    ){
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Image(
                        painter = painterResource(iconRes),
                        contentDescription = "action icon",
                        modifier = Modifier
                                .size(24.dp),
                        colorFilter = ColorFilter.tint(color)
                )
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                        text = stringResource(textRes),
                        color = color,
                        style = FantasyTheme.typography.caption1,
                )
        }
    }
}

/**
 * Placeholder row shown when no players are selected, drawn as an empty circle and a tinted
 * headshot beside two lines of prompt text.
 */
@Composable
fun NoPlayersSelectedContainer(){
    val shape = RoundedCornerShape(28.dp)
    // The first 16dp padding sits outside the background and border, acting as a margin. The
    // second pads the text inside the 28dp pill.
    Row (
            modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .background(FantasyTheme.colors.surfacePrimary, shape = shape)
                    .border(0.5.dp, FantasyTheme.colors.border, shape = shape)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
                painter = painterResource(R.drawable.circle),
                contentDescription = "empty icon",
                modifier = Modifier
                        .size(24.dp),
                colorFilter = ColorFilter.tint(FantasyTheme.colors.dataContainer)
        )
        Spacer(modifier = Modifier.width(16.dp))
        Image(
                painter = painterResource(R.drawable.headshot),
                contentDescription = "empty headshot",
                modifier = Modifier
                        .size(48.dp),
                colorFilter = ColorFilter.tint(FantasyTheme.colors.dataContainer)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Column (horizontalAlignment = Alignment.Start, modifier = Modifier.weight(1f)) {
            Text(
                    text = stringResource(R.string.commish_tools_add_drop_no_players_selected),
                    color = FantasyTheme.colors.textPrimary,
                    style = FantasyTheme.typography.tableBody1Bold
            )
            Text(
                    text = stringResource(R.string.commish_tools_add_drop_choose_players),
                    color = FantasyTheme.colors.textSecondary,
                    style = FantasyTheme.typography.tableBody2Medium
            )
        }
    }
}

/**
 * One selected player: the add/drop status icon, the player cell, and a cancel button that calls
 * onDeselect.
 */
@Composable
fun SelectedPlayersRow (player: PlayerCellData, modifier: Modifier = Modifier, onDeselect: () -> Unit) {
    Row (
            modifier = modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
    ) {
        CommishAddDropSummaryIcon(player.fantasyTeamStatus)
        Spacer(modifier = Modifier.width(16.dp))
        // The empty onCellAction makes the embedded cell inert, so deselecting is possible only
        // through the cancel button.
        PlayerCell(data = player, onCellAction = {})
        // The weighted spacer pushes the cancel button to the row end while keeping at least 8dp
        // between it and the player cell.
        Spacer(modifier = Modifier.weight(1f).widthIn(min = 8.dp))
        // The 40dp box gives the 24dp cancel icon a larger touch target.
        Box (modifier = Modifier
                .size(40.dp)
                .fantasyClickable(onClick = onDeselect),
            contentAlignment = Alignment.Center) {
            Image(
                    painter = painterResource(R.drawable.cancel_filled),
                    contentDescription = "Cancel Selecting This Item",
                    modifier = Modifier
                            .size(24.dp),
                    colorFilter = ColorFilter.tint(FantasyTheme.colors.iconSecondary)
            )
        }
    }
}

/**
 * Maps a player's team status to an icon and tint for the summary row.
 */
@Composable
fun CommishAddDropSummaryIcon(fantasyTeamStatus: FantasyTeamStatus?){
    // FreeAgent gets the add icon in the positive tint. OnWaivers gets the add icon in the neutral
    // tint. Any other status, including null, gets the remove icon in the negative tint.
    val roster = fantasyTeamStatus is FantasyTeamStatus.FreeAgent
    val tint = if (roster) FantasyTheme.colors.graphicPositive else if (fantasyTeamStatus is FantasyTeamStatus.OnWaivers) FantasyTheme.colors.graphicNeutral else FantasyTheme.colors.graphicNegative
    val icon = if (roster || fantasyTeamStatus is FantasyTeamStatus.OnWaivers) R.drawable.add_24x24 else R.drawable.icon_remove
    // Only waiver players carry a date, which is formatted as month/day without leading zeros,
    // such as 3/7. A null waiverDate shows no caption.
    val waiverDate = (fantasyTeamStatus as? FantasyTeamStatus.OnWaivers)?.waiverDate?.let { FantasyDataUtils.formatEpochTime(it, "M/d", null) }
    // The fixed 48dp height with an 11dp top inset keeps the icon column the same height as the
    // 48dp headshot area, whether or not a date caption shows.
    Column (modifier = Modifier
            .height(48.dp)
            .padding(top = 11.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Image(
                painter = painterResource(icon),
                contentDescription = "Add Icon",
                modifier = Modifier
                        .size(24.dp),
                colorFilter = ColorFilter.tint(tint)
        )
        if (waiverDate != null) {
            Text(
                    text = waiverDate,
                    color = FantasyTheme.colors.textNeutral,
                    style = FantasyTheme.typography.tableCaptionBold
            )
        }
    }
}

/**
 * Wraps the date-picker content in a platform Dialog. Dismissing by tapping outside or pressing
 * back calls onDismiss.
 */
@Composable
fun CommishToolsDatePickerDialog(
        fromDate: String,
        toDate: String,
        currentDate: String?,
        onDateSelected: (String, Int) -> Unit,
        onDismiss: () -> Unit
) {
    Dialog(onDismissRequest = onDismiss) {
        Surface(
                shape = RoundedCornerShape(28.dp),
                color = FantasyTheme.colors.surfacePrimary
        ) {
            CommishToolsDatePickerDialogContent(
                    fromDate = fromDate,
                    toDate = toDate,
                    currentDate = currentDate,
                    onDateSelected = onDateSelected,
                    onDismiss = onDismiss
            )
        }
    }
}

/**
 * Configures a platform CalendarView from yyyyMMdd strings and reports a picked day back in the
 * same format.
 */
internal fun setupCalendarLogic(
        calendarView: CalendarView,
        fromDate: String,
        toDate: String,
        currentDate: String?,
        onDateSelected: (String, Int) -> Unit,
        onDismiss: () -> Unit
) {
    // Locale.US keeps the digit pattern from depending on the device locale.
    val sdf = SimpleDateFormat("yyyyMMdd", Locale.US)

    // All three bounds share one try. A ParseException on an earlier value skips the assignments
    // after it, so a malformed currentDate leaves both min and max unset.
    try {
        // Null or empty currentDate keeps the calendar's own default selection. An empty fromDate
        // likewise leaves minDate unbounded.
        if (!currentDate.isNullOrEmpty()) {
            calendarView.date = sdf.parse(currentDate)?.time ?: 0L
        }

        if (fromDate.isNotEmpty()) {
            calendarView.minDate = sdf.parse(fromDate)?.time ?: 0L
        }

        // A null parse result falls back to 0L, the epoch, rather than skipping the assignment.
        calendarView.maxDate = sdf.parse(toDate)?.time ?: 0L
    } catch (e: ParseException) {
        e.printStackTrace()
    }

    // CalendarView months are zero-based, hence month + 1. Month 2 and day 5 become "03" and "05",
    // giving an eight-digit yyyyMMdd string.
    calendarView.setOnDateChangeListener { _, year, month, dayOfMonth ->
        val formatted = "$year${(month + 1).toString().padStart(2, '0')}${dayOfMonth.toString().padStart(2, '0')}"
        // The same digits go out both as a string and as an Int. Eight digits fit well within Int
        // range, so toInt does not overflow.
        onDateSelected(formatted, formatted.toInt())
        onDismiss()
    }
}

/**
 * Draws one segment of a rounded border shared by stacked items. The first item draws the top edge
 * and top corners, the last draws the bottom, and middle items draw only the side lines, so
 * adjacent items join into one outline.
 */
fun Modifier.drawGroupedBorder(
        isFirst: Boolean,
        isLast: Boolean,
        cornerRadius: Dp,
        strokeWidth: Dp,
        color: Color
): Modifier = this.then(
        Modifier.drawBehind {
            // Side lines are shortened by the corner radius at any rounded end, where the arcs
            // take over. With a 24px radius, a 100px height and both flags true, they run from
            // y=24 to y=76. Lines sit on the bounds, so half of each stroke falls outside the
            // item.
            val cornerRadiusPx = cornerRadius.toPx()
            val thicknessPx = strokeWidth.toPx()
            val width = size.width
            val height = size.height

            // Base verticals
            drawLine(color, Offset(0f, if (isFirst) cornerRadiusPx else 0f), Offset(0f, if (isLast) height - cornerRadiusPx else height), thicknessPx)
            drawLine(color, Offset(width, if (isFirst) cornerRadiusPx else 0f), Offset(width, if (isLast) height - cornerRadiusPx else height), thicknessPx)

            // The arcs start at 180° and 270° in 2r-sized boxes at the top corners, drawing the
            // top-left and top-right quarter circles that join the top line to the sides.
            if (isFirst) {
                drawLine(color, Offset(cornerRadiusPx, 0f), Offset(width - cornerRadiusPx, 0f), thicknessPx)
                drawArc(color, 180f, 90f, false, Offset(0f, 0f), size = Size(cornerRadiusPx * 2, cornerRadiusPx * 2), style = Stroke(thicknessPx))
                drawArc(color, 270f, 90f, false, Offset(width - cornerRadiusPx * 2, 0f), size = Size(cornerRadiusPx * 2, cornerRadiusPx * 2), style = Stroke(thicknessPx))
            }

            // The arcs start at 90° and 0° in boxes anchored at height minus 2r, drawing the
            // bottom-left and bottom-right corners.
            if (isLast) {
                drawLine(color, Offset(cornerRadiusPx, height), Offset(width - cornerRadiusPx, height), thicknessPx)
                drawArc(color, 90f, 90f, false, Offset(0f, height - cornerRadiusPx * 2), size = Size(cornerRadiusPx * 2, cornerRadiusPx * 2), style = Stroke(thicknessPx))
                drawArc(color, 0f, 90f, false, Offset(width - cornerRadiusPx * 2, height - cornerRadiusPx * 2), size = Size(cornerRadiusPx * 2, cornerRadiusPx * 2), style = Stroke(thicknessPx))
            }
        }
)

/**
 * Effective-timing selector. Non-daily lineups choose from a dropdown of effectiveOptions, while
 * daily lineups pick a specific date through the calendar dialog.
 */
@Composable
fun CommishToolsAddDropEffectiveComponent(
        addDropSummaryInfo: CommishAddDropSummaryViewData,
        enabled : Boolean = true,
        onEffectivePeriodSelected: (Int) -> Unit,
        onEffectiveDateSelected: (String) -> Unit,
){
    // Menu and dialog visibility live only in composition, so they reset when this composable
    // leaves the tree.
    var showMenu by remember { mutableStateOf(false) }
    var showDatePicker by remember { mutableStateOf(false) }
    val interactionSource = remember { MutableInteractionSource() }

    // With isDailyLineup false, the row renders only when both effectiveOptions and
    // selectedEffectiveIndex are non-null. Otherwise nothing is shown.
    if (!addDropSummaryInfo.isDailyLineup) {
        addDropSummaryInfo.effectiveOptions?.let {
            addDropSummaryInfo.selectedEffectiveIndex?.let{ index ->
                Box (modifier = Modifier
                        .fillMaxWidth()
                        .fantasyClickable(enabled = enabled) { if (enabled) showMenu = true }
                        .padding(horizontal = 16.dp),
                        contentAlignment = Alignment.TopStart){
                    Column (modifier = Modifier.padding(vertical = 12.dp), horizontalAlignment = Alignment.Start) {
                        Text(
                                text = stringResource(R.string.transaction_details_effective_title),
                                color = if (enabled) FantasyTheme.colors.textPrimary else FantasyTheme.colors.disabled,
                                style = FantasyTheme.typography.subtitle1,
                        )
                        // The index comes straight from the view data, so it must lie inside the
                        // options list or this lookup throws.
                        Text(
                                text = it[index].label,
                                color = if (enabled) FantasyTheme.colors.textSecondary else FantasyTheme.colors.disabled,
                                style = FantasyTheme.typography.caption1,
                        )
                    }

                    FantasyDropdownMenu(
                            expanded = showMenu,
                            onDismissRequest = { showMenu = false },
                            width = FantasyDropdownMenuWidth.SMALL
                    ) {
                        // Each option reports its own list position to onEffectivePeriodSelected
                        // and closes the menu. The option equal to the current index is marked
                        // selected.
                        for ((i, option) in it.withIndex()) {
                            FantasyDropdownFilterItem(
                                    text = { EffectiveOptionLabel(option) },
                                    index = i,
                                    onSelected = { idx ->
                                        onEffectivePeriodSelected(i)
                                        showMenu = false
                                    },
                                    selected = index == i,
                                    interactionSource = interactionSource
                            )
                        }
                    }
                }
            }
        }
    }
    else {
        // In daily mode, nothing renders until selectedDate is non-null.
        addDropSummaryInfo.selectedDate?.let {
            Box (modifier = Modifier
                    .fillMaxWidth()
                    .fantasyClickable(enabled = enabled) { if (enabled) showDatePicker = true }
                    .padding(horizontal = 16.dp),
                    contentAlignment = Alignment.TopStart){
                Column (modifier = Modifier.padding(vertical = 12.dp), horizontalAlignment = Alignment.Start) {
                    Text(
                            text = stringResource(R.string.transaction_details_effective_title),
                            color = if (enabled) FantasyTheme.colors.textPrimary else FantasyTheme.colors.disabled,
                            style = FantasyTheme.typography.subtitle1,
                    )
                    // The stored yyyyMMdd value is redisplayed as a weekday, month and day. A null
                    // conversion result shows an empty caption.
                    Text(
                            text = FantasyDataUtils.rearrangeDateStringRepresentation(
                                    it,
                                    "yyyyMMdd",
                                    "EEE, MMM d"
                            ) ?: "",
                            color = if (enabled) FantasyTheme.colors.textSecondary else FantasyTheme.colors.disabled,
                            style = FantasyTheme.typography.caption1,
                    )
                }
                // The dialog opens only when currentDate is known. It becomes the upper bound,
                // with the season start as the lower bound or unbounded when that is null. The
                // picker's Int value is dropped, and only the string is forwarded.
                if (showDatePicker){
                    val currentDate = addDropSummaryInfo.currentDate
                    if (currentDate != null)
                        CommishToolsDatePickerDialog(
                                fromDate = addDropSummaryInfo.seasonStartDate ?: "",
                                toDate = currentDate,
                                currentDate = it,
                                onDateSelected = { fd, _ ->
                                    onEffectiveDateSelected(fd)
                                },
                                onDismiss = { showDatePicker = false }
                        )
                }
            }
        }
    }
}
