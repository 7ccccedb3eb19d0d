/*
 * Renders the rows of a pending and processed add/drop screen with Jetpack Compose. The rows are a
 * waiver-order summary, a review summary, section headers, an empty message, processed and
 * reorderable add/drop cards, an overflow menu, and previews. Every card reads one AddDropInfo,
 * and each entry in its addDropItems becomes one AddDropPlayer row. Those rows are laid out
 * stacked or in two columns, depending on whether the available width reaches TABLET_WIDTH. Row
 * taps, menu choices, drag-handle presses and the clear action leave only through callbacks, and
 * the only state held here is whether the overflow menu is open. Headers and summary texts change
 * through Crossfade, so a new count fades between strings instead of jumping.
 */
package com.renvivex.sports.fantasy.ui.roster.pendingadddrop

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.view.composables.FantasyPrimaryButtonSmall
import com.renvivex.sports.fantasy.view.composables.ListItemIcon
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.height
import com.renvivex.sports.fantasy.view.composables.TABLET_WIDTH
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.renvivex.sports.fantasy.view.composables.FantasyDropdownMenu
import com.renvivex.sports.fantasy.view.composables.FantasyDropdownMenuItem
import com.renvivex.sports.fantasy.view.composables.FantasyDropdownMenuItemStyle
import com.renvivex.sports.fantasy.view.composables.FantasyDropdownMenuWidth
import androidx.compose.ui.text.style.TextOverflow
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.renvivex.sports.fantasy.view.composables.getRosterStatusColor
import com.renvivex.sports.fantasy.view.composables.getUrlForTeamLogo
import com.renvivex.sports.fantasy.view.composables.FadeVisibility
import com.renvivex.sports.fantasy.view.composables.FantasyTextButtonNoRipple
import androidx.compose.ui.tooling.preview.Preview
import com.renvivex.sports.fantasy.data.datatable.RosterStatus
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import java.util.Locale

//region Waiver Order Summary

@Composable
fun WaiverOrderSummary(
    waiverOrderSummaryInfo: WaiverOrderSummaryInfo,
    sport: String?,
    onClick: () -> Unit
) {
    // The row's tap target and the trailing button both depend on this one flag, so before waivers
    // start the card has no tap target at all.
    val clickEnabled = waiverOrderSummaryInfo.waiversStarted
    var modifier = Modifier
        .fillMaxWidth()
        .background(FantasyTheme.colors.surfacePrimary)
    // The card only becomes clickable once waivers have started
    if (clickEnabled) {
        // This is chained after background and before padding, so the touch area covers the padded
        // edges of the row as well as its content.
        modifier = modifier.clickable { onClick() }
    }
    Row(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null sport is passed as an empty gradient key, so the icon is still drawn instead of
        // being skipped.
        ListItemIcon(
            iconRes = R.drawable.order,
            gradientKey = sport.orEmpty()
        )
        Spacer(modifier = Modifier.width(24.dp))
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.pending_add_drops_waiver_summary_title),
                color = FantasyTheme.colors.textPrimary,
                style = FantasyTheme.typography.subtitle1,
            )
            // The value is declared without one and set on every branch below, so the compiler
            // checks that each path assigns it exactly once.
            val subtitleText: String
            if (waiverOrderSummaryInfo.waiversStarted) {
                // A missing rank, maxRank or remainingBudget is formatted as an empty string
                // rather than "null". The preview's "3", "12" and "$75" fill the three format
                // arguments in that order.
                if (waiverOrderSummaryInfo.isFab) {
                    subtitleText = stringResource(
                        R.string.pending_add_drops_waiver_summary_rank_faab,
                        waiverOrderSummaryInfo.rank ?: "",
                        waiverOrderSummaryInfo.maxRank ?: "",
                        waiverOrderSummaryInfo.remainingBudget ?: ""
                    )
                } else {
                    subtitleText = stringResource(
                        R.string.pending_add_drops_waiver_summary_rank,
                        waiverOrderSummaryInfo.rank ?: "",
                        waiverOrderSummaryInfo.maxRank ?: ""
                    )
                }
            } else {
                // Before waivers start there is no rank to show, so one fixed message replaces
                // both rank strings.
                subtitleText = stringResource(R.string.pending_add_drops_waiver_summary_not_set)
            }
            Text(
                text = subtitleText,
                color = FantasyTheme.colors.textSecondary,
                style = FantasyTheme.typography.caption1,
            )
        }
        if (clickEnabled) {
            // The button calls the same onClick as the row, so tapping the button and tapping
            // elsewhere on the card do the same thing.
            FantasyPrimaryButtonSmall(
                onClick = { onClick() },
                text = stringResource(R.string.pending_add_drops_waiver_summary_button),
            )
        }
    }
}
//endregion

@Composable
fun CommishReviewSummary(count: Int, sport: String?, onClick: () -> Unit) {
	// graphicsLayer translations are measured in pixels, so the badge offset is converted from dp
	// with the current density.
	val density = LocalDensity.current
	// The offset is 6.dp in pixels; at a density of 2.0 this gives 12 px, which is applied to both
	// axes below.
	val px = with(density) { 6.dp.toPx() }
	// The conditional clickable comes first in the chain, so the whole padded row is tappable, but
	// only while count is positive. At zero the row ignores taps.
	Row(
		modifier = Modifier
			.then(if (count > 0) Modifier.clickable(onClick = onClick) else Modifier)
			.fillMaxWidth()
			.background(FantasyTheme.colors.surfacePrimary)
			.padding(horizontal = 16.dp, vertical = 12.dp),
		verticalAlignment = Alignment.CenterVertically
	) {
		// BottomEnd anchors the badge at the icon's lower-right corner, and the translation then
		// pushes it further out so that it overlaps the icon's edge.
		Box(contentAlignment = Alignment.BottomEnd) {
			ListItemIcon(
				iconRes = R.drawable.commissioner_stroked,
				gradientKey = sport.orEmpty()
			)
			// Checkmark badge over the icon once nothing is left to review
			if (count == 0) {
				// Clipping to a circle after the translation turns the badge's 2.dp
				// surface-coloured padding into a round ring, which separates the checkmark from
				// the icon beneath it.
				Box(
					modifier = Modifier
						.graphicsLayer { translationY = px; translationX = px }
						.clip(CircleShape),
					contentAlignment = Alignment.TopStart
				) {
					Box(
						modifier = Modifier
							.background(FantasyTheme.colors.surfacePrimary)
							.padding(2.dp), contentAlignment = Alignment.Center
					) {
						Image(
							painter = painterResource(R.drawable.approve_selected),
							contentDescription = "Checkmark",
							modifier = Modifier.size(16.dp)
						)
					}
				}
			}
		}
		Spacer(Modifier.width(24.dp))
		Column(modifier = Modifier.weight(1f)) {
			Text(
				text = stringResource(R.string.pending_add_drops_commish_review_summary_title),
				color = FantasyTheme.colors.textPrimary,
				style = FantasyTheme.typography.subtitle1
			)
			// Crossfade keys on the resolved string, so going from 1 to 0 fades from the plural
			// text to the zero text. count is passed twice, once to pick the plural form and once
			// as the format argument. For example, 2 picks the other form in English and fills in
			// 2.
			Crossfade(
				targetState = if (count == 0) stringResource(R.string.pending_add_drops_commish_review_summary_desc_zero) else pluralStringResource(
					R.plurals.pending_add_drops_commish_review_summary_desc, count, count
				),
				label = "Text Fade Anim"
			) {
				Text(
					text = it,
					color = FantasyTheme.colors.textSecondary,
					style = FantasyTheme.typography.body2Regular
				)
			}
		}
		// The button and the clickable row both depend on count > 0, so the button never appears
		// on a row that ignores taps.
		if (count > 0) FantasyPrimaryButtonSmall(
			text = stringResource(id = R.string.pending_add_drops_commish_review_summary_button),
			onClick = onClick
		)
	}
}

/**
 * Shows one finished request: a status badge on the left edge, then the players, then a label and
 * value taken from additionalInfoLabel and additionalInfo. Rejection greys out the bid, though the
 * flag reaches the two layouts under different parameter names.
 */
@Composable
fun ProcessedAddDropCard(addDropInfo: AddDropInfo) {
    BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
        // Wide layouts show the players side by side instead of stacked
        val isTablet = maxWidth >= TABLET_WIDTH
        // Only REJECTED greys the content; APPROVED and every other status render at full colour.
        val isRejected = addDropInfo.status == AddDropStatus.REJECTED

        // There is no start padding, so the badge sits flush against the card's left edge, where
        // the badge's flat side is.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(FantasyTheme.colors.surfacePrimary)
                .padding(start = 0.dp, top = 0.dp, end = 8.dp, bottom = 10.dp)
        ) {
            // Status indicator
            Box(modifier = Modifier.padding(top = 14.dp)) {
                // The 14.dp top padding, against the column's 16.dp, lines up the centres. The
                // 24.dp badge is centred at 26.dp, which is also the centre of the first
                // 20.dp-high player row (16 + 10).
                ProcessedAddDropStatusIndicator(addDropInfo.status)
            }
            Spacer(modifier = Modifier.width(2.dp))

            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(top = 16.dp)
            ) {
                if (isTablet) {
                    // Both layouts keep showBid at its default of true, so a processed card shows
                    // the bid whenever one is set.
                    AddDropPlayersSideBySide(addDropInfo, isDisabled = isRejected)
                } else {
                    AddDropPlayersStacked(addDropInfo, animationInProgress = isRejected)
                }

                Spacer(modifier = Modifier.height(8.dp))

                Row(verticalAlignment = Alignment.CenterVertically) {
                    Column(modifier = Modifier.weight(1f)) {
                        // A null label or value becomes empty text. That text still takes up a
                        // line of height, so the footer keeps the same height either way.
                        Text(
                            text = addDropInfo.additionalInfoLabel ?: "",
                            style = FantasyTheme.typography.labelMedium,
                            color = FantasyTheme.colors.textSecondary
                        )
                        Text(
                            text = addDropInfo.additionalInfo ?: "",
                            style = FantasyTheme.typography.body2Medium,
                            color = FantasyTheme.colors.textPrimary
                        )
                    }
                }
            }
        }
    }
}

// Reorderable add/drop card: a row with the player list and, when dragging is
// allowed, a drag handle.
@Composable
fun ReorderAddDropCard(
    addDropInfo: AddDropInfo,
    canDrag: Boolean,
    onDragHandlePressed: () -> Unit,
) {
    // BoxWithConstraints supplies maxWidth, which chooses between the two player layouts below.
    BoxWithConstraints(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(FantasyTheme.colors.surfacePrimary),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The range test up to Dp.Infinity is the same check as maxWidth >= TABLET_WIDTH.
                // The this@BoxWithConstraints label is needed because the Row and Column scopes
                // sit between here and the box.
                when (this@BoxWithConstraints.maxWidth) {
                    in TABLET_WIDTH..Dp.Infinity ->
                        AddDropPlayersSideBySide(
                            addDropInfo,
                            false,
                        )
                    else ->
                        AddDropPlayersStacked(
                            addDropInfo,
                            false,
                        )
                }
            }
            // The second positional false is showBid, so a reorder card never shows the bid, even
            // when addDropInfo has one.
            if (canDrag) {
                // pointerInput keyed on Unit sets up its detector once and keeps it across
                // recompositions. onPress fires as soon as the finger goes down, before any
                // release or movement, so the caller hears of the press at its very start.
                Box(
                    modifier = Modifier
                        .pointerInput(Unit) {
                            detectTapGestures(onPress = { onDragHandlePressed() })
                        }
                        .padding(16.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.drag),
                        contentDescription = "Drag",
                        modifier = Modifier.size(24.dp),
                        colorFilter = ColorFilter.tint(FantasyTheme.colors.disabled),
                    )
                }
            } else {
                // 56.dp equals the handle's 24.dp icon plus 16.dp padding on each side. This keeps
                // the player column the same width whether or not dragging is allowed.
                Spacer(modifier = Modifier.size(56.dp))
            }
        }
    }
}

// Draws the status badge for a processed add/drop request, choosing its icon and tint from the status.
@Composable
fun ProcessedAddDropStatusIndicator(
    status: AddDropStatus,
) {
    // Only APPROVED and REJECTED map to an icon and a colour; every other status, such as PENDING,
    // leaves both null.
    val statusIcon = when(status) {
        AddDropStatus.APPROVED -> R.drawable.check_circle_twotone
        AddDropStatus.REJECTED -> R.drawable.cancel_filled_twotone
        else -> null
    }

    val containerColor = when(status) {
        AddDropStatus.APPROVED -> FantasyTheme.colors.containerPositive
        AddDropStatus.REJECTED -> FantasyTheme.colors.containerNegative
        else -> null
    }


    // Rounding only the end corners at 50% turns the 38×24 box into a tab that is flat on the left
    // and has a 12.dp radius on the right. The box keeps this size even when it is empty, so the
    // card's layout does not shift between statuses.
    Box(
        modifier = Modifier
            .size(width = 38.dp, height = 24.dp)
            .clip(RoundedCornerShape(
                topEndPercent = 50,
                bottomEndPercent = 50
            ))
    ) {
        // The badge is drawn only when both values are non-null. Both come from the same status
        // cases, so they are null or set together.
        statusIcon?.let { res ->
            containerColor?.let { color ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color)
                        .padding(end = 2.dp),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    Image(
                        painter = painterResource(res),
                        contentDescription = "Status",
                        modifier = Modifier
                            .size(20.dp)
                    )
                }
            }
        }

    }
}

// Overflow menu button and its dropdown of pending add/drop options.
@Composable
fun PendingAddDropMenuOptions(
    addDropInfo: AddDropInfo,
    isWaiversOrFabPolicy: Boolean,
    onMenuOptionClicked: (PendingAddDropMenuOption, AddDropInfo) -> Unit
) {
    // The open flag is remembered across recompositions of this menu and starts closed each time
    // the menu enters composition.
    var showMenu by remember { mutableStateOf(false) }

    Box {
        // Passing indication = null removes the ripple from the icon tap, and the explicit
        // interaction source is remembered so that it survives recomposition.
        Image(
            painter = painterResource(R.drawable.more_vertical_alt),
            contentDescription = "More",
            modifier = Modifier
                .size(24.dp)
                .clickable(
                    indication = null,
                    interactionSource = remember { MutableInteractionSource() },
                    onClick = { showMenu = true }
                ),
            colorFilter = ColorFilter.tint(FantasyTheme.colors.iconSecondary)
        )

        // The menu width follows the policy flag: LARGE when isWaiversOrFabPolicy is true and
        // EXTRA_LARGE otherwise. The same flag also chooses the item labels below.
        FantasyDropdownMenu(
            expanded = showMenu,
            onDismissRequest = { showMenu = false },
            width = if (isWaiversOrFabPolicy) FantasyDropdownMenuWidth.LARGE else FantasyDropdownMenuWidth.EXTRA_LARGE,
        ) {
            // Entries follow addDropInfo.menuOptions in list order. An empty list opens an empty
            // menu, and a repeated option appears twice.
            addDropInfo.menuOptions.forEach { option ->
                when (option) {
                    PendingAddDropMenuOption.EDIT -> {
                        val editLabel = if (isWaiversOrFabPolicy)
                            stringResource(R.string.pending_add_drops_menu_option_edit_waiver)
                        else
                            stringResource(R.string.pending_add_drops_menu_option_edit_add_drop)
                        // The callback receives both the option and the card's AddDropInfo, and it
                        // runs before the menu closes, within the same click.
                        FantasyDropdownMenuItem(
                            text = editLabel,
                            iconRes = R.drawable.edit,
                            onClick = {
                                onMenuOptionClicked(PendingAddDropMenuOption.EDIT, addDropInfo)
                                showMenu = false
                            }
                        )
                    }

                    // The NEGATIVE style sets withdrawal apart from edit. Like edit, it reports
                    // the card and then closes the menu.
                    PendingAddDropMenuOption.WITHDRAW -> {
                        val withdrawLabel = if (isWaiversOrFabPolicy)
                            stringResource(R.string.pending_add_drops_menu_option_withdraw_waiver)
                        else
                            stringResource(R.string.pending_add_drops_menu_option_withdraw_add_drop)
                        // The label wording follows the same policy flag as the edit entry.
                        FantasyDropdownMenuItem(
                            text = withdrawLabel,
                            iconRes = R.drawable.trash,
                            style = FantasyDropdownMenuItemStyle.NEGATIVE,
                            onClick = {
                                onMenuOptionClicked(PendingAddDropMenuOption.WITHDRAW, addDropInfo)
                                showMenu = false
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Puts every item in one column with the bid, if any, to the right of it. animationInProgress only
 * changes the bid's icon and text colours, not the player rows.
 */
@Composable
internal fun AddDropPlayersStacked(
    addDropInfo: AddDropInfo,
    showBid: Boolean = true,
    animationInProgress: Boolean = false
) {
    Row(
        modifier = Modifier.padding(end = 8.dp)
    ) {
        Column(modifier = Modifier.weight(1f)) {
            addDropInfo.addDropItems.forEachIndexed { index, addDropItem ->
                AddDropPlayer(addDropItem)
                // Spacers go only between items, so 3 items get two 4.dp gaps and a single item
                // gets none.
                if (index < addDropInfo.addDropItems.size - 1) {
                    Spacer(modifier = Modifier.height(4.dp))
                }
            }
        }
        // Bid line beside the players, only when a bid is set
        if (showBid) {
            // Without a bid nothing is drawn here, and the player column takes the full width.
            addDropInfo.bid?.let { bid ->
                val colorGraphicInformation = if (animationInProgress) FantasyTheme.colors.disabled else FantasyTheme.colors.graphicInformation
                val colorTextPlayer = if (animationInProgress) FantasyTheme.colors.textDisabled else FantasyTheme.colors.textPrimary
                Row(
                    modifier = Modifier.height(20.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        modifier = Modifier.size(16.dp),
                        painter = painterResource(id = R.drawable.icon_offer_filled),
                        contentDescription = "Offer",
                        colorFilter = ColorFilter.tint(colorGraphicInformation)
                    )
                    Spacer(modifier = Modifier.width(2.dp))
                    Text(
                        text = bid,
                        color = colorTextPlayer,
                        style = FantasyTheme.typography.tableBody1Medium
                    )
                }
            }
        }
    }
}

// Lays out the items in two columns side by side, with the optional bid
// shown next to the first column.
@Composable
fun AddDropPlayersSideBySide(
    addDropInfo: AddDropInfo,
    showBid: Boolean = true,
    isDisabled: Boolean = false,
) {
    // Items are split purely by position, not by their action. With 3 items half is 1.5, so
    // indices 0 and 1 go into the first column and index 2 into the second. Four items split 2/2,
    // one item leaves the second column empty, and zero items leave both empty. The first column
    // gets the extra item when the count is odd.
    val half = addDropInfo.addDropItems.size / 2f
    val addList = addDropInfo.addDropItems.filterIndexed { index, _ -> index < half }
    val dropList = addDropInfo.addDropItems.filterIndexed { index, _ -> index >= half }
    // The two weighted halves share the width left after the fixed 32.dp gap. The bid sits inside
    // the first half, so it narrows the first player column and not the second.
    Row(Modifier.padding(end = 8.dp)) {
        // first half of the items
        Row(Modifier.weight(1f)) {
            Column(Modifier.weight(1f)) {
                addList.forEachIndexed { index, item ->
                    AddDropPlayer(item)
                    if (index < addList.size - 1) {
                        Spacer(Modifier.height(4.dp))
                    }
                }
            }
            // show bid
            if (showBid && addDropInfo.bid != null) {
                // The disabled flag swaps both bid colours for their disabled variants, just as
                // animationInProgress does in the stacked layout.
                val iconColor = if (isDisabled) FantasyTheme.colors.disabled else FantasyTheme.colors.graphicInformation
                val labelColor = if (isDisabled) FantasyTheme.colors.textDisabled else FantasyTheme.colors.textPrimary
                Row(
                    Modifier.height(20.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.icon_offer_filled),
                        contentDescription = "Offer",
                        colorFilter = ColorFilter.tint(iconColor),
                        modifier = Modifier.size(16.dp)
                    )
                    Spacer(Modifier.width(2.dp))
                    Text(
                        addDropInfo.bid,
                        color = labelColor,
                        style = FantasyTheme.typography.tableBody1Medium,
                    )
                }
            }
        }
        Spacer(Modifier.width(32.dp))
        // second half of the items
        Column(Modifier.weight(1f)) {
            // The second column uses the same between-items spacing rule as the first.
            dropList.forEachIndexed { index, item ->
                AddDropPlayer(item)
                if (index < dropList.size - 1) {
                    Spacer(Modifier.height(4.dp))
                }
            }
        }
    }
}

/**
 * The opt-in is required because GlideImage is marked with the experimental Glide Compose API.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun AddDropPlayer(item: AddDropItem) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        AddDropIcon(item.action)
        Spacer(modifier = Modifier.width(8.dp))
        // A null league or team becomes an empty string, and the team abbreviation is lowercased
        // before the logo URL is built, so "KC" becomes "kc".
        GlideImage(
            model = getUrlForTeamLogo(item.proLeagueAbbr.orEmpty(), item.teamAbbr?.lowercase().orEmpty()),
            contentDescription = "Pro Team Logo",
            modifier = Modifier.size(20.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f, false) lets the name shrink and end with an ellipsis when space runs
            // short, without stretching into free space. The position text and status keep their
            // full width. alignByBaseline lines up all three texts despite their different
            // typographies.
            Text(
                modifier = Modifier.alignByBaseline().weight(1f, false),
                text = item.playerName ?: "",
                style = FantasyTheme.typography.tableBody1Bold,
                color = FantasyTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                modifier = Modifier.alignByBaseline(),
                text = "${item.position} ${stringResource(R.string.unicode_bullet)} ${item.teamAbbr.orEmpty()}",
                style = FantasyTheme.typography.tableBody2Medium,
                color = FantasyTheme.colors.textSecondary,
                maxLines = 1
            )
            Spacer(modifier = Modifier.width(4.dp))
            // The roster status text appears only when one is set, coloured by
            // getRosterStatusColor for that status.
            item.rosterStatus?.let { rosterStatus ->
                Text(
                    modifier = Modifier.alignByBaseline(),
                    text = rosterStatus.displayValue,
                    style = FantasyTheme.typography.tableBody2Bold,
                    color = getRosterStatusColor(rosterStatus)
                )
            }
        }
    }
}

@Composable
fun AddDropIcon(action: AddDropAction) {
    // Each of these when expressions lists every action with no else branch, so adding an action
    // stops this from compiling until the action is handled in all of them.
    val imagePainter = when (action) {
        AddDropAction.ADD -> painterResource(R.drawable.icon_add)
        AddDropAction.DROP -> painterResource(R.drawable.icon_remove)
        AddDropAction.MOVE_TO_IR -> painterResource(R.drawable.icon_ir)
        AddDropAction.MOVE_TO_IL -> painterResource(R.drawable.icon_il)
        AddDropAction.MOVE_TO_MINORS -> painterResource(R.drawable.icon_minors)
    }
    // These content descriptions are fixed English strings rather than string resources.
    val contentDescription = when (action) {
        AddDropAction.ADD -> "Add"
        AddDropAction.DROP -> "Drop"
        AddDropAction.MOVE_TO_IR -> "Moved to IR"
        AddDropAction.MOVE_TO_IL -> "Moved to IL"
        AddDropAction.MOVE_TO_MINORS -> "Moved to Minors"
    }
    // Only add and drop icons are tinted; the move icons keep their own colours
    val colorFilter = when (action) {
        AddDropAction.ADD -> ColorFilter.tint(FantasyTheme.colors.graphicPositive)
        AddDropAction.DROP -> ColorFilter.tint(FantasyTheme.colors.graphicNegative)
        else -> null
    }
    Image(
        modifier = Modifier.size(20.dp),
        painter = imagePainter,
        contentDescription = contentDescription,
        colorFilter = colorFilter
    )
}

@Composable
fun PendingAddDropSectionHeader(count: Int) {
    // At zero the title carries no number instead of showing 0; any other count is passed as the
    // format argument.
    val title = if (count == 0) {
        stringResource(R.string.pending_add_drops_pending_section_title)
    } else {
        stringResource(R.string.pending_add_drops_pending_section_title_count, count)
    }
    Box(modifier = Modifier
        .fillMaxWidth()
        .background(FantasyTheme.colors.surfacePrimary)
        .padding(horizontal = 16.dp, vertical = 12.dp)) {
        // The fade runs whenever the resolved title changes, for example when a count of 3 drops
        // to 2.
        Crossfade(
            targetState = title,
            label = "Text Fade Anim",
        ) {
            Text(
                it,
                color = FantasyTheme.colors.textPrimary,
                style = FantasyTheme.typography.body2Bold,
            )
        }
    }
}

@Composable
fun ProcessedAddDropSectionHeader(count: Int, loading: Boolean, onClearClicked: () -> Unit) {
    // This uses the same zero-or-counted title rule as the pending header, with the processed
    // strings.
    val title = if (count == 0) {
        stringResource(R.string.pending_add_drops_processed_section_title)
    } else {
        stringResource(R.string.pending_add_drops_processed_section_title_count, count)
    }
    // There is no padding on the row, so the title box and the clear button each set their own
    // spacing.
    Row(modifier = Modifier
        .fillMaxWidth()
        .background(FantasyTheme.colors.surfacePrimary),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {
        Box(modifier = Modifier
            .weight(1f)
            .padding(horizontal = 16.dp, vertical = 12.dp)) {
            Crossfade(
                targetState = title,
                label = "Text Fade Anim",
            ) {
                Text(
                    it,
                    color = FantasyTheme.colors.textPrimary,
                    style = FantasyTheme.typography.body2Bold,
                )
            }
        }
        // The clear button only shows while there are processed entries
        FadeVisibility(visible = count > 0) {
            FantasyTextButtonNoRipple(
                text = stringResource(R.string.pending_add_drops_processed_clear_button),
                onClick = onClearClicked,
                loading = loading,
            )
            // The spacer sits inside FadeVisibility, so the trailing gap disappears together with
            // the button.
            Spacer(modifier = Modifier.width(8.dp))
        }
    }
}

@Composable
fun PendingAddDropEmptyMessage(message: String) {
    // The caller supplies the message text, which is shown in the same padding and surface as the
    // section headers.
    Box(modifier = Modifier
        .fillMaxWidth()
        .background(FantasyTheme.colors.surfacePrimary)
        .padding(horizontal = 16.dp, vertical = 12.dp)) {
        Text(
            message,
            color = FantasyTheme.colors.textPrimary,
            style = FantasyTheme.typography.body2Medium,
        )
    }
}

@Composable
fun ReorderAddDropsFabSectionHeader(
    name: String?,
    count: Int,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .fillMaxWidth()
            .background(color = FantasyTheme.colors.surfacePrimary)
            .padding(horizontal = 16.dp, vertical = 10.dp)
    ) {
        Image(
            painter = painterResource(R.drawable.icon_offer_filled),
            contentDescription = "Offer",
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(color = FantasyTheme.colors.graphicInformation)
        )
        Spacer(modifier = Modifier.width(8.dp))
        // count only chooses the plural form, and name is the single format argument; a null name
        // is formatted as empty text. The preview's "$3" with a count of 2 picks the form for 2.
        Text(
            text = pluralStringResource(
                R.plurals.pending_add_drops_fab_section_header,
                count,
                name ?: ""
            ),
            color = FantasyTheme.colors.textPrimary,
            style = FantasyTheme.typography.tableSectionTitle,
        )
    }
}

@Composable
fun ReorderAddDropsFabMessage() {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .fillMaxWidth()
            .background(color = FantasyTheme.colors.surfacePrimary)
            .padding(16.dp)
    ) {
        Text(
            stringResource(R.string.pending_add_drops_fab_message),
            style = FantasyTheme.typography.body2Medium,
            color = FantasyTheme.colors.textPrimary,
        )
    }
}

@Preview
@Composable
fun WaiverOrderSummaryPreview() {
    // In a Kotlin string, a $ followed by a digit is not a template, so "$75" stays literal. The
    // later previews escape it as "\$5", which gives the same text.
    val info = WaiverOrderSummaryInfo(
        rank = "3",
        maxRank = "12",
        isFab = true,
        remainingBudget = "$75",
        waiversStarted = true,
    )
    FantasyTheme {
        WaiverOrderSummary(info, "football") { }
    }
}

@Preview
@Composable
fun CommishReviewSummaryPreview() {
    FantasyTheme {
        // A count of 0 shows the checkmark badge and the zero text, with no button and no row tap.
        CommishReviewSummary(0, "football") { }
    }
}

@Preview
@Composable
fun PendingAddDropCardPreview() {
    // The two items cover both cases of the roster-status text (with and without one), and both a
    // tinted add icon and an untinted move icon.
    val addDropItems = listOf(
        // Add with IL
        AddDropItem(
            playerId = null,
            playerName = "Player Name",
            position = "QB",
            proLeagueAbbr = FantasyDataUtils.getProLeagueAbbr("football")?.lowercase(),
            teamAbbr = "KC",
            rosterStatus = RosterStatus.IL,
            action = AddDropAction.ADD
        ),
        // Move to Minors
        AddDropItem(
            playerId = null,
            playerName = "Player Name",
            position = "QB",
            proLeagueAbbr = FantasyDataUtils.getProLeagueAbbr("football")?.lowercase(),
            teamAbbr = "KC",
            rosterStatus = null,
            action = AddDropAction.MOVE_TO_MINORS
        )
    )

    // Both options are listed, so the menu shows an edit entry and a withdraw entry.
    val options = listOf(PendingAddDropMenuOption.EDIT, PendingAddDropMenuOption.WITHDRAW)

    // A pending request with a $5 bid and a process date in its footer fields.
    val addDropInfo = AddDropInfo(
        id = null,
        priority = "1",
        status = AddDropStatus.PENDING,
        additionalInfo = "Wed, Sep 13",
        additionalInfoLabel = "PROCESS DATE",
        bid = "$5",
        menuOptions = options,
        addDropItems = addDropItems,
    )

    FantasyTheme {
        PendingAddDropCard(
            addDropInfo = addDropInfo,
            isWaiversOrFabPolicy = false,
            isUpdating = false,
            onMenuOptionClicked = { _, _ -> }
        )
    }
}

@Preview(showBackground = true)
@Composable
fun ProcessedAddDropCardPreview() {
    FantasyTheme {
        // These arguments are positional, in the order id, priority, status, additionalInfo,
        // additionalInfoLabel, bid, menuOptions, addDropItems, as in the named preview above.
        // Reordering the constructor's string parameters would swap these values without a compile
        // error. lowercase(Locale.ROOT) gives the same result as the plain lowercase() used above.
        ProcessedAddDropCard(addDropInfo =  AddDropInfo(
            null,
            "1",
            AddDropStatus.APPROVED,
            "Accepted",
            "STATUS",
            "\$5",
            listOf(PendingAddDropMenuOption.EDIT, PendingAddDropMenuOption.WITHDRAW),
            listOf(
                AddDropItem(
                    null,
                    "Player Name",
                    "QB",
                    FantasyDataUtils.getProLeagueAbbr("football")?.lowercase(Locale.ROOT),
                    "KC",
                    RosterStatus.IL,
                    AddDropAction.ADD
                ),
                AddDropItem(
                    null,
                    "Player Name",
                    "QB",
                    FantasyDataUtils.getProLeagueAbbr("football")?.lowercase(Locale.ROOT),
                    "KC",
                    null,
                    AddDropAction.MOVE_TO_MINORS
                )
            )
        )
        )
    }
}

@Preview(showBackground = true)
@Composable
fun ReorderAddDropCardPreview() {
    FantasyTheme {
        // canDrag is true, so the drag handle is shown. The $5 bid and the APPROVED status do not
        // appear, because the reorder card hides the bid and has no status badge.
        ReorderAddDropCard(addDropInfo =  AddDropInfo(
            null,
            "1",
            AddDropStatus.APPROVED,
            "Accepted",
            "STATUS",
            "\$5",
            listOf(PendingAddDropMenuOption.EDIT, PendingAddDropMenuOption.WITHDRAW),
            listOf(
                AddDropItem(
                    null,
                    "Player Name",
                    "QB",
                    FantasyDataUtils.getProLeagueAbbr("football")?.lowercase(Locale.ROOT),
                    "KC",
                    RosterStatus.IL,
                    AddDropAction.ADD
                ),
                AddDropItem(
                    null,
                    "Player Name",
                    "QB",
                    FantasyDataUtils.getProLeagueAbbr("football")?.lowercase(Locale.ROOT),
                    "KC",
                    null,
                    AddDropAction.MOVE_TO_MINORS
                )
            )),
            canDrag = true,
            onDragHandlePressed = {})
    }
}

@Preview(showBackground = true)
@Composable
fun PendingAddDropSectionHeaderPreview() {
    FantasyTheme {
        // A count of 3 shows the numbered form of the title.
        PendingAddDropSectionHeader(3)
    }
}


@Preview(showBackground = true)
@Composable
fun ProcessedAddDropSectionHeaderPreview() {
    FantasyTheme {
        // A count of 3 makes the clear button visible, and it is shown in its non-loading state.
        ProcessedAddDropSectionHeader(3, loading = false, onClearClicked = {})
    }
}

@Preview(showBackground = true)
@Composable
fun PendingAddDropEmptyMessagePreview() {
    FantasyTheme {
        // A long message, useful for checking how the text wraps within the 16.dp horizontal
        // padding.
        PendingAddDropEmptyMessage(
            message = "There are no pending or processed roster moves. Make your first roster move now!"
        )
    }
}

@Preview(showBackground = true)
@Composable
fun FabSectionHeaderPreview() {
    FantasyTheme {
        // The name "$3" fills the header's format argument, and a count of 2 picks the plural
        // form.
        ReorderAddDropsFabSectionHeader("\$3", 2)
    }
}

@Preview(showBackground = true)
@Composable
fun ReorderAddDropsFabMessagePreview() {
    FantasyTheme {
        ReorderAddDropsFabMessage()
    }
}
