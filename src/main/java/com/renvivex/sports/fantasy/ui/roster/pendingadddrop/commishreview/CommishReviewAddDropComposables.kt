/*
 * Builds the Compose UI for a commissioner reviewing pending add/drop requests. It has a header
 * bar that pairs a pending-count label with a sort dropdown, and one card per request showing the
 * team name, the added and dropped players, an extra info line and reject/approve buttons. Both
 * composables are stateless: they render the view data they are given and report taps through
 * callbacks. The caller must recompose them with updated data for a new filter or decision to
 * show. The two previews build sample data only for the design tools.
 */
package com.renvivex.sports.fantasy.ui.roster.pendingadddrop.commishreview

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.ui.roster.pendingadddrop.AddDropAction
import com.renvivex.sports.fantasy.ui.roster.pendingadddrop.AddDropInfo
import com.renvivex.sports.fantasy.ui.roster.pendingadddrop.AddDropItem
import com.renvivex.sports.fantasy.ui.roster.pendingadddrop.AddDropStatus
import com.renvivex.sports.fantasy.ui.roster.pendingadddrop.AddDropPlayersSideBySide
import com.renvivex.sports.fantasy.ui.roster.pendingadddrop.AddDropPlayersStacked
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.view.composables.TABLET_WIDTH
import com.renvivex.sports.fantasy.view.composables.FantasyDropdownFilter
import com.renvivex.sports.fantasy.view.composables.FantasyDropdownMenuWidth
import com.renvivex.sports.fantasy.view.filters.FilterItem
import com.renvivex.sports.fantasy.view.filters.FilterSection

/**
 * Header bar for the review list. The count text gets weight 1f, so it takes all space the
 * dropdown does not use, which keeps the dropdown pinned to the end of the row. pendingCount is
 * shown exactly as passed, with no formatting here, and onFilterItemSelected is forwarded
 * unchanged to FantasyDropdownFilter.
 */
@Composable
fun CommishReviewAddDropFilterContainer(
    viewData: CommishReviewAddDropFilterViewData,
    onFilterItemSelected: (Int, Int, FilterItem) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = FantasyTheme.colors.surfacePrimary)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = viewData.pendingCount,
            color = FantasyTheme.colors.textPrimary,
            style = FantasyTheme.typography.tableSectionTitle
        )
        // Only selectedFilterIndex reaches the dropdown, passed as itemIndex; the view data's
        // selectedSectionIndex is not read by this composable.
        FantasyDropdownFilter(
            viewData.filterSections,
            width = FantasyDropdownMenuWidth.MEDIUM,
            itemIndex = viewData.selectedFilterIndex,
            onItemSelected = onFilterItemSelected
        )
    }
}

@Preview
@Composable
fun CommishReviewAddDropFilterContainerPreview() {
    // Sample with one section of two items and selectedFilterIndex 1, which the dropdown receives
    // as itemIndex; the preview callback does nothing, so picking an item never changes what is
    // shown.
    val viewData = CommishReviewAddDropFilterViewData(
        pendingCount = "Pending (3)",
        filterSections = listOf(
            FilterSection(
                stringResource(R.string.add_drop_commish_review_sortby),
                listOf(
                    FilterItem(stringResource(R.string.add_drop_commish_review_sortby_date_submitted)),
                    FilterItem(stringResource(R.string.add_drop_commish_review_sortby_priority)),
                )
            )
        ),
        selectedSectionIndex = 0,
        selectedFilterIndex = 1
    )
    FantasyTheme {
        CommishReviewAddDropFilterContainer(
            viewData = viewData,
            onFilterItemSelected = { filterIndex, itemIndex, filterItem -> }
        )
    }
}

/**
 * Card for one pending request. A tap on either button calls onDecisionMade with that decision and
 * the same object it was given; the card keeps no state of its own. The highlighted icon therefore
 * changes only after the caller supplies an object with a new commishDecision. Tapping an already
 * selected button sends the same decision again rather than clearing it.
 */
@Composable
fun PendingAddDropCardForCommishReview(
    addDropInfoForCommishReview: AddDropInfoForCommishReview,
    onDecisionMade: (CommishDecisionType, AddDropInfoForCommishReview) -> Unit
) {
    val addDropInfo = addDropInfoForCommishReview.addDropInfo
    // remember keeps one interaction source across recompositions, and both clickable boxes share
    // it; with indication set to null, neither shows a press effect.
    val interactionSource = remember { MutableInteractionSource() }
    BoxWithConstraints(Modifier.fillMaxWidth()) {
        // maxWidth comes from BoxWithConstraints, so the layout follows the width this card
        // actually gets, not the screen width. The comparison is >=, so a width exactly equal to
        // TABLET_WIDTH already uses the side-by-side player layout.
        val isTablet = maxWidth >= TABLET_WIDTH
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = FantasyTheme.colors.surfacePrimary)
                .padding(start = 16.dp, top = 16.dp, end = 8.dp, bottom = 4.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The weighted column fills what is left of the row after its padding, so the text and
            // buttons below share that width.
            Column(modifier = Modifier.weight(1f)) {
                //Team Name Header Row
                Row(modifier = Modifier.padding(end = 8.dp), verticalAlignment = Alignment.Top) {
                    // Limited to one line with an ellipsis, so a long team name is cut off instead
                    // of wrapping and making the card taller.
                    Text(
                        text = addDropInfoForCommishReview.teamName,
                        color = FantasyTheme.colors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = FantasyTheme.typography.tableBody1Medium,
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                if (isTablet) {
                    AddDropPlayersSideBySide(addDropInfo)
                } else {
                    AddDropPlayersStacked(addDropInfo)
                }
                // Reject/Approve row
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Both info fields are nullable; orEmpty turns null into an empty string, so
                    // the two Text slots still render. The weight pushes the two buttons to the
                    // end of the row.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = addDropInfo.additionalInfoLabel.orEmpty(),
                            color = FantasyTheme.colors.textSecondary,
                            style = FantasyTheme.typography.labelMedium,
                        )
                        Text(
                            text = addDropInfo.additionalInfo.orEmpty(),
                            color = FantasyTheme.colors.textPrimary,
                            style = FantasyTheme.typography.body2Medium,
                        )
                    }
                    // A 48dp tap area around a 32dp icon, so the touch target is larger than the
                    // visible image.
                    Box(
                        modifier = Modifier
                            .size(48.dp)
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                onClick = {
                                    onDecisionMade(
                                        CommishDecisionType.DECLINE,
                                        addDropInfoForCommishReview
                                    )
                                }),
                        contentAlignment = Alignment.Center
                    ) {
                        // The selected drawable is shown only when commishDecision equals DECLINE;
                        // a null decision or APPROVE both show the unselected one.
                        Image(
                            painterResource(
                                if (addDropInfoForCommishReview.commishDecision == CommishDecisionType.DECLINE) R.drawable.reject_selected else R.drawable.reject_unselected
                            ),
                            contentDescription = "Reject",
                            modifier = Modifier.size(32.dp)
                        )
                    }
                    // Same layout as the reject box, but it reports APPROVE.
                    Box(
                        modifier = Modifier
                            .size(48.dp)
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                onClick = {
                                    onDecisionMade(
                                        CommishDecisionType.APPROVE,
                                        addDropInfoForCommishReview
                                    )
                                }),
                        contentAlignment = Alignment.Center

                    ) {
                        // The selected drawable is shown only when commishDecision equals APPROVE,
                        // mirroring the reject icon.
                        Image(
                            painterResource(
                                if (addDropInfoForCommishReview.commishDecision == CommishDecisionType.APPROVE) R.drawable.approve_selected else R.drawable.approve_unselected
                            ),
                            contentDescription = "Approve",
                            modifier = Modifier.size(32.dp)
                        )
                    }
                }
            }
        }
    }
}

@Preview
@Composable
fun PendingAddDropCardForCommishReviewPreview() {
    // Sample pending request with one ADD item and one DROP item. Both items use getProLeagueAbbr
    // with a null-safe lowercase, so proLeagueAbbr becomes null if that lookup returns null.
    val mockAddDropInfo = AddDropInfo(
        "1234567",
        "",
        AddDropStatus.PENDING,
        "Wed, Sep 13, 1:00 AM",
        "SUBMITTED",
        null,
        emptyList(),
        listOf(
            AddDropItem(
                playerId = "12345",
                playerName = "Patrick Mahomes",
                position = "QB",
                proLeagueAbbr = FantasyDataUtils.getProLeagueAbbr(
                    "football"
                )?.lowercase(),
                teamAbbr = "KC",
                rosterStatus = null,
                action = AddDropAction.ADD
            ),

            AddDropItem(
                playerId = "12345",
                playerName = "Josh Allen",
                position = "QB",
                proLeagueAbbr = FantasyDataUtils.getProLeagueAbbr(
                    "football"
                )?.lowercase(), teamAbbr = "BUF",
                rosterStatus = null,
                action = AddDropAction.DROP
            )
        )
    )
    // commishDecision is omitted, so the object falls back to that parameter's default value.
    val mockObj = AddDropInfoForCommishReview(
        teamName = "Team Name",
        priority = "1",
        addDropInfo = mockAddDropInfo
    )
    FantasyTheme {
        // The no-op callback means taps in the preview never change which icons appear selected.
        PendingAddDropCardForCommishReview(
            addDropInfoForCommishReview = mockObj,
            onDecisionMade = { _, _ -> }
        )
    }
}
