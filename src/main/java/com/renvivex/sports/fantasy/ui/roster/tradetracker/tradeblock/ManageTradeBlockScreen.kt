/*
 * Compose UI for editing a fantasy trade block, driven entirely by TradeTrackerViewModel.
 * ManageTradeBlockScreen collects three state flows and passes plain data and lambdas down to
 * stateless composables: an app bar with a save button, and a lazy list. The list holds a
 * two-column player grid, position and category chip sections, a comment box and an optional clear
 * button. Every tap is sent back as a view model call that carries the negation of the tapped
 * item's current flag, so the view model owns all edits and the UI redraws from the next emitted
 * state. The only local state is the clear-confirmation dialog flag.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker.tradeblock

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.data.datatable.RosterStatus
import com.renvivex.sports.fantasy.ui.roster.tradetracker.ManageTradeBlockCategories
import com.renvivex.sports.fantasy.ui.roster.tradetracker.ManageTradeBlockPlayerViewData
import com.renvivex.sports.fantasy.ui.roster.tradetracker.ManageTradeBlockPosition
import com.renvivex.sports.fantasy.ui.roster.tradetracker.ManageTradeBlockSaveState
import com.renvivex.sports.fantasy.ui.roster.tradetracker.ManageTradeBlockViewData
import com.renvivex.sports.fantasy.ui.roster.tradetracker.TradeTrackerViewModel
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.view.composables.FantasyDialog
import com.renvivex.sports.fantasy.view.composables.FantasyFilledFilterButton
import com.renvivex.sports.fantasy.view.composables.FantasySecondaryButtonLarge
import com.renvivex.sports.fantasy.view.composables.FantasySectionHeader
import com.renvivex.sports.fantasy.view.composables.FantasyTextarea
import com.renvivex.sports.fantasy.view.composables.FantasyToolbarTextButton
import com.renvivex.sports.fantasy.view.composables.PositionPill
import com.renvivex.sports.fantasy.view.composables.fantasyClickable
import kotlin.math.ceil

@Composable
fun ManageTradeBlockScreen(viewModel: TradeTrackerViewModel, close: () -> Unit) {
    // Each flow is read through collectAsState, so every new emission recomposes the screen. The
    // body state is nullable, while the save and clearing states are used directly.
    val manageTradeBlockState by viewModel.manageTradeBlockState.collectAsState()
    val manageTradeBlockSaveState by viewModel.manageTradeBlockSaveState.collectAsState()
    val manageTradeBlockIsClearing by viewModel.manageTradeBlockIsClearing.collectAsState()


    // The body is only drawn once manageTradeBlockState is non-null, so before the first view data
    // arrives only the app bar is shown. Each content callback turns a click into a request for
    // the opposite of the item's current selected or on-the-block value.
    Scaffold(
        topBar = {
            ManageTradeBlockAppBar(
                saveState = manageTradeBlockSaveState,
                isClearingTradeBlock = manageTradeBlockIsClearing,
                onSaveClicked = { viewModel.saveTradeBlock() },
                onNavigationIconClicked = close,
            )
        }
    )  { innerPadding ->
        manageTradeBlockState?.let { viewData ->
            ManageTradeBlockContent(
                contentPadding = innerPadding,
                data = viewData,
                onPlayerClicked = { player ->
                    viewModel.updatePlayerOnTheBlockStatus(player.playerId, player.isOnTheBlock.not())
                },
                onAvailablePositionClicked = { position ->
                    viewModel.updateAvailablePositionStatus(position.position, position.selected.not())
                },
                onTeamNeedsClicked = { position ->
                    viewModel.updateTeamNeedsStatus(position.position, position.selected.not())
                },
                onCategoryClicked = {
                    viewModel.updateCategoryStatus(it.category, it.selected.not())
                },
                onCommentChanged = {
                    viewModel.updateComment(it)
                },
                onPostToMessageBoardClicked = {
                    viewModel.togglePostToMessageBoard()
                },
                onClearClicked = {
                    viewModel.clearTradeBlock()
                },
                isClearingTradeBlock = manageTradeBlockIsClearing
            )
        }
    }
}

/**
 * Stateless body of the screen: all data comes in through data and every user action leaves
 * through a callback. The exception is the remembered dialog flag, which gates the clear
 * confirmation.
 */
@Composable
fun ManageTradeBlockContent(
    contentPadding: PaddingValues,
    data: ManageTradeBlockViewData,
    onPlayerClicked: (ManageTradeBlockPlayerViewData) -> Unit,
    onAvailablePositionClicked: (ManageTradeBlockPosition) -> Unit,
    onTeamNeedsClicked: (ManageTradeBlockPosition) -> Unit,
    onCategoryClicked: (ManageTradeBlockCategories) -> Unit,
    onCommentChanged: (String) -> Unit,
    onPostToMessageBoardClicked: () -> Unit,
    onClearClicked: () -> Unit,
    isClearingTradeBlock: Boolean,
) {

    // Held with remember rather than rememberSaveable, so an open confirmation dialog is not
    // restored after the activity is recreated.
    val openClearDialog =  remember { mutableStateOf(false) }

    val localConfiguration = LocalConfiguration.current

    // Bottom padding under the clear button depends on screen width. For example, a 360dp-wide
    // phone gets 32dp, while a 600dp-wide layout gets 16dp.
    val space = if (localConfiguration.screenWidthDp.dp > 599.dp) {
        16.dp
    } else {
        32.dp
    }

    // Captured here so the tap handler on the list can drop focus from the comment textarea, which
    // hides the keyboard.
    val focusManager = LocalFocusManager.current

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
            // Tapping anywhere in the list dismisses the keyboard
            .pointerInput(Unit) {
                // The pointerInput key is Unit, so the gesture detector is set up once and is not
                // restarted on recomposition.
                detectTapGestures(onTap = {
                    focusManager.clearFocus()
                })
            },
        contentPadding = contentPadding,
    ) {
        // Message
        item { ManageTradeBlockMessage() }

        // Player list
        val playerRowCount = ceil(data.players.size / 2.0f).toInt()
        // Players are laid out two per row, and the row count is rounded up. For example, 5
        // players give ceil(2.5) = 3 rows, and an empty list gives 0 rows, so no grid and no
        // trailing spacer.
        items(playerRowCount) { row ->
            val firstIndex = (row * 2)
            val secondIndex = ((row * 2) + 1)
            // getOrNull keeps the last row of an odd-sized list from throwing. With 5 players, row
            // 2 asks for indexes 4 and 5, gets one player and a null, and listOfNotNull passes a
            // single-item list.
            val first = data.players.getOrNull(firstIndex)
            val second = data.players.getOrNull(secondIndex)
            // A null sport becomes an empty string, which never matches the football branch in
            // ManageTradeBlockPlayer, so positions then render as plain text.
            ManageTradeBlockPlayerRow(
                players = listOfNotNull(first, second),
                sport = data.sport.orEmpty(),
                onPlayerClicked = onPlayerClicked
            )

            // Rows are 4dp apart, and only the last row adds 16dp to separate the grid from the
            // positions section below. The check relies on row counting from 0 up to playerRowCount -
            // 1.
            if (row < (playerRowCount - 1)) {
                Spacer(Modifier.height(4.dp))
            } else {
                Spacer(Modifier.height(16.dp))
            }
        }
        // The available positions section is always emitted, even when its list is empty, in which
        // case only its header shows.
        item {
            ManageTradeBlockPositionsSection(
                title = stringResource(R.string.manage_trade_block_available_positions),
                positions = data.availablePositions,
                onPositionClicked = onAvailablePositionClicked
            )
            Spacer(Modifier.height(16.dp))
        }
        // The team needs section uses the same section composable as available positions, but
        // routes clicks to onTeamNeedsClicked.
        item {
            ManageTradeBlockPositionsSection(
                title = stringResource(R.string.manage_trade_block_team_needs),
                positions = data.teamNeeds,
                onPositionClicked = onTeamNeedsClicked
            )
            Spacer(Modifier.height(16.dp))
        }
        // Unlike the position sections, the category section is dropped entirely when there are no
        // categories, together with its 16dp spacer.
        if (data.categoryNeeds.isNotEmpty()) {
            item {
                ManageTradeBlockCategoriesSection(
                    title = stringResource(R.string.manage_trade_block_needed_categories),
                    categories = data.categoryNeeds,
                    onCategoryClicked = onCategoryClicked
                )
                Spacer(Modifier.height(16.dp))
            }
        }
        // A null comment is passed down as-is and is turned into an empty string inside
        // ManageTradeBlockCommentSection.
        item {
            ManageTradeBlockCommentSection(
                title = stringResource(R.string.trade_review_comment_title),
                comment = data.comment,
                postToMessageBoard = data.postToMessageBoard,
                onValueChange = onCommentChanged,
                onPostToMessageBoardClicked = onPostToMessageBoardClicked,
            )
            Spacer(Modifier.height(16.dp))
        }

        // The view data decides whether the clear button is shown at all. The isClearingTradeBlock
        // flag only switches its loading state.
        if (data.showClearButton) {
            item {
                Box(
                    modifier = Modifier.padding(
                        start = 16.dp,
                        top = 0.dp,
                        end = 16.dp,
                        bottom = space,
                    )
                ) {
                    // Clicking does not clear anything; it only raises the dialog flag, and the
                    // actual clear runs from the dialog's confirm action.
                    FantasySecondaryButtonLarge(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.manage_trade_block_clear_button),
                        loading = isClearingTradeBlock,
                        onClick = {
                            openClearDialog.value = true
                        }


                    )
                }
            }
        }

    }

    // The dialog is composed outside the LazyColumn, so it does not depend on the clear button
    // item being on screen. Confirm calls onClearClicked before lowering the flag. Cancel and an
    // outside dismiss both only lower the flag, so no clear request is sent.
    if (openClearDialog.value) {
        FantasyDialog(
            messageText = stringResource(R.string.manage_trade_block_clear_dialog_message),
            confirmText = stringResource(R.string.manage_trade_block_remove_button),
            dismissText = stringResource(R.string.cancel),
            onConfirmClicked = {
                onClearClicked.invoke()
                openClearDialog.value = false
            },
            onDismissClicked = {
                openClearDialog.value = false
            },
            onDismissRequest = {
                openClearDialog.value = false
            }
        )
    }
}

/**
 * Thin wrapper that puts a TopAppBar in a Column and themes it with FantasyTheme colors. Scrolled
 * and unscrolled container colors are the same, so the bar does not change color on scroll.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ManageTradeBlockAppBar(
    saveState: ManageTradeBlockSaveState,
    isClearingTradeBlock: Boolean,
    onSaveClicked: () -> Unit,
    onNavigationIconClicked: () -> Unit,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The save action shows a spinner only in the SAVING state. It is enabled only in the
        // ENABLED state and only while no clear is running, so any other save state, or a clear in
        // progress, leaves it disabled.
        TopAppBar(
            title = { ManageTradeBlockToolbarContent() },
            navigationIcon = {
                IconButton(onClick = onNavigationIconClicked) {
                    // The back icon's content description is a fixed English string rather than a
                    // string resource.
                    Icon(
                        Icons.Default.ArrowBack,
                        contentDescription = "Back",
                    )
                }
            },
            actions = {
                FantasyToolbarTextButton(
                    text = stringResource(R.string.save),
                    isLoading = saveState == ManageTradeBlockSaveState.SAVING,
                    enabled = saveState == ManageTradeBlockSaveState.ENABLED && !isClearingTradeBlock,
                    onClick = onSaveClicked
                )
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = FantasyTheme.colors.surfacePrimary,
                scrolledContainerColor = FantasyTheme.colors.surfacePrimary,
                navigationIconContentColor = FantasyTheme.colors.iconPrimary,
                titleContentColor = FantasyTheme.colors.brandPrimary,
                actionIconContentColor = FantasyTheme.colors.iconPrimary,
            )
        )
    }
}

/**
 * Title area of the app bar: a single line, ellipsized, with a 16dp start inset.
 */
@Composable
fun ManageTradeBlockToolbarContent() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 0.dp,
                end = 0.dp,
                bottom = 0.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.manage_trade_block_title),
            color = FantasyTheme.colors.brandPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = FantasyTheme.typography.heading125Bold,
        )
    }
}

@Preview(
    name = "4a: Manage Trade Block Empty Header",
    showBackground = true,
    widthDp = 360,
)
/**
 * Intro text at the top of the list, with 16dp padding on all sides. It is also shown on its own
 * by the attached preview at 360dp width.
 */
@Composable
fun ManageTradeBlockMessage() {
    Box(modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp)) {
        Text(
            text = stringResource(R.string.manage_trade_block_message),
            color = FantasyTheme.colors.textPrimary,
            style = FantasyTheme.typography.body90Medium,
        )
    }
}

/**
 * Draws one grid row of one or two player cards. Each card gets weight 1, so two cards split the
 * width with a 4dp gap between them.
 */
@Composable
private fun ManageTradeBlockPlayerRow(
    players: List<ManageTradeBlockPlayerViewData>,
    sport: String,
    onPlayerClicked: (ManageTradeBlockPlayerViewData) -> Unit,
) {
    Row(
        modifier= Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 0.dp,
                end = 16.dp,
                bottom = 0.dp,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The 4dp spacer is added only between cards, never after the last one.
        players.forEachIndexed { index, player ->
            ManageTradeBlockPlayer(player, sport, onPlayerClicked, Modifier.weight(1f))
            if (index < players.lastIndex) {
                Spacer(Modifier.width(4.dp))
            }
        }
        // With a single card, a weighted empty spacer takes the other half of the width, so an odd
        // last player stays in the left column instead of stretching across the row.
        if (players.size == 1) {
            Spacer(Modifier.weight(1f))
        }
    }
}

/**
 * One selectable player card. The whole card is clickable and reports the player back unchanged;
 * the parent decides the new on-the-block value. Background and checkbox image both follow
 * isOnTheBlock.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun ManageTradeBlockPlayer(
    player: ManageTradeBlockPlayerViewData,
    sport: String,
    onPlayerClicked: (ManageTradeBlockPlayerViewData) -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // The value computed from sport and teamAbbr is only used as the GlideImage model for the 16dp
    // logo further down.
    val team = FantasyDataUtils.getUrlForTeamLogo(context, sport, player.teamAbbr)

    val radius = 16.dp
    val shape = RoundedCornerShape(radius)
    // Cards on the block use the active table background; the others use the plain surface color.
    val backgroundColor = if (player.isOnTheBlock) {
        FantasyTheme.colors.tableBodyBackgroundActive
    } else {
        FantasyTheme.colors.surfacePrimary
    }

    // The outer Box takes the caller's modifier, such as the row weight, while the inner Box fills
    // it and carries the shape, border and click. This way the clickable area matches the drawn
    // card.
    Box(modifier) {
        Box(
            Modifier
                .fillMaxWidth()
                .background(color = backgroundColor, shape = shape)
                .border(width = 1.dp, color = FantasyTheme.colors.border, shape = shape)
                .fantasyClickable {
                    onPlayerClicked.invoke(player)
                }
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 12.dp,
                        top = 11.dp,
                        end = 8.dp,
                        bottom = 11.dp,
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The name column takes all width not used by the 4dp spacer and the 24dp
                // checkbox. Long names are cut to one line with an ellipsis rather than pushing
                // the checkbox out.
                Column(
                    Modifier.weight(1f)
                ) {
                    Text(
                        text = player.fullName,
                        color = FantasyTheme.colors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = FantasyTheme.typography.table90Bold,
                    )
                    Spacer(modifier = Modifier.height(2.dp))
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Only for football is the positions label split on commas and drawn as
                        // pills, with 2dp between them. For example, "QB,RB" gives two pills. An
                        // empty label still yields one pill, because splitting "" returns a single
                        // empty string.
                        if (sport == "football") {
                            val positions = player.eligiblePositionsLabel.split(",")
                            positions.forEachIndexed { index, positionLabel ->
                                PositionPill(position = positionLabel)
                                if (index < positions.lastIndex) {
                                    Spacer(modifier = Modifier.width(2.dp))
                                }
                            }
                        } else {
                            Text(
                                text = player.eligiblePositionsLabel,
                                color = FantasyTheme.colors.textSecondary,
                                style = FantasyTheme.typography.detail75Medium,
                            )
                        }

                        Spacer(modifier = Modifier.width(4.dp))


                        GlideImage(
                            model = team,
                            contentDescription = "Team Logo",
                            modifier = Modifier.size(16.dp)
                        )

                        // Status text is drawn only when a status is present. P uses the positive
                        // graphic color, M the active element color, and every other status the
                        // negative graphic color.
                        player.status?.let { rosterStatus ->
                            Spacer(modifier = Modifier.width(4.dp))

                            val statusColor = when (rosterStatus) {
                                RosterStatus.P -> FantasyTheme.colors.graphicPositive
                                RosterStatus.M -> FantasyTheme.colors.uiElementActive
                                else -> FantasyTheme.colors.graphicNegative
                            }
                            Text(
                                text = rosterStatus.displayValue,
                                color = statusColor,
                                style = FantasyTheme.typography.table75Bold,
                            )
                        }
                    }
                }


                Spacer(modifier = Modifier.width(4.dp))

                // The checked image is used as-is, while the empty box is tinted with the
                // secondary icon color.
                if (player.isOnTheBlock) {
                    Image(
                        modifier = Modifier.size(24.dp),
                        painter = painterResource(
                            id = R.drawable.check_box_twotone_blue,
                        ),
                        contentDescription = "checkbox",
                    )
                } else {
                    Image(
                        modifier = Modifier.size(24.dp),
                        painter = painterResource(
                            id = R.drawable.check_box_empty,
                        ),
                        colorFilter = ColorFilter.tint(FantasyTheme.colors.iconSecondary),
                        contentDescription = "checkbox",
                    )
                }
            }
        }
    }
}

/**
 * Chip section shared by available positions and team needs. Each chip shows the position's
 * selected flag and reports the position back on click.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun ManageTradeBlockPositionsSection(
    title: String,
    positions: List<ManageTradeBlockPosition>,
    onPositionClicked: (ManageTradeBlockPosition) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(FantasyTheme.colors.surfacePrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header is given only a title; both trailing arguments are null.
        FantasySectionHeader(title, null, null)
        // FlowRow wraps chips onto new lines as needed, with 8dp between chips and between lines,
        // inside a 16dp side inset.
        FlowRow(
            modifier= Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 0.dp,
                    end = 16.dp,
                    bottom = 0.dp,
                ),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Each chip's click lambda captures its own position object, so the parent receives
            // the exact item, including its current selected flag, which it negates.
            positions.forEach { position ->
                FantasyFilledFilterButton(
                    onClick = { onPositionClicked(position) },
                    text = position.label,
                    selected = position.selected,
                )
            }
        }
    }
}

/**
 * Same layout as ManageTradeBlockPositionsSection, but typed for categories. It is only composed
 * when there is at least one category.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun ManageTradeBlockCategoriesSection(
    title: String,
    categories: List<ManageTradeBlockCategories>,
    onCategoryClicked: (ManageTradeBlockCategories) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(FantasyTheme.colors.surfacePrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FantasySectionHeader(title, null, null)
        FlowRow(
            modifier= Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 0.dp,
                    end = 16.dp,
                    bottom = 0.dp,
                ),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            categories.forEach { category ->
                FantasyFilledFilterButton(
                    onClick = { onCategoryClicked(category) },
                    text = category.label,
                    selected = category.selected,
                )
            }
        }
    }
}

/**
 * Comment textarea plus a post-to-message-board checkbox row, both on the primary surface.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun ManageTradeBlockCommentSection(
    title: String,
    comment: String?,
    postToMessageBoard: Boolean,
    onValueChange: (String) -> Unit,
    onPostToMessageBoardClicked: () -> Unit,
) {
    // The same requester is attached to the whole column and handed to FantasyTextarea. Any
    // bring-into-view request made through it therefore targets the bounds of the entire section:
    // header, textarea and checkbox row.
    val requester = remember { BringIntoViewRequester() }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(FantasyTheme.colors.surfacePrimary)
            .bringIntoViewRequester(requester),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FantasySectionHeader(title, null, null)

        // A null comment is shown as an empty textarea. Each edit is forwarded unchanged to
        // onValueChange, and the displayed text only changes when new view data comes back.
        FantasyTextarea(
            input = comment ?: "",
            label = stringResource(R.string.trade_review_comment_hint),
            requester = requester,
            onValueChange = onValueChange,
            )

        // Now into the check box
        Row(
            modifier = Modifier
                .padding(16.dp)
                .fantasyClickable(
                    onClick = onPostToMessageBoardClicked
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The whole row, checkbox and label together, is the click target. It calls a toggle
            // with no argument, so the flipping is left to the view model.
            if (postToMessageBoard) {
                Image(
                    modifier = Modifier.size(24.dp),
                    painter = painterResource(
                        id = R.drawable.check_box_twotone_blue,
                    ),
                    contentDescription = "checkbox",
                )
            } else {
                Image(
                    modifier = Modifier.size(24.dp),
                    painter = painterResource(
                        id = R.drawable.check_box_empty,
                    ),
                    colorFilter = ColorFilter.tint(FantasyTheme.colors.iconSecondary),
                    contentDescription = "checkbox",
                )
            }
            // 8dp gap between the checkbox image and the label text.
            Spacer(Modifier.width(8.dp))
            Text(
                text = stringResource(R.string.manage_trade_block_post_to_message_board),
                color = FantasyTheme.colors.textPrimary,
                style = FantasyTheme.typography.detail90Medium,
            )
        }
    }
}

/**
 * Preview of a single card with the football layout.
 */
@Preview(
    name = "4d: Manage Trade Block Player with offensive status",
    showBackground = true,
)
@Composable
private fun ManageTradeBlockPlayerPreview() {
    // The values are positional. With RosterStatus.Q, the status falls into the else branch and is
    // drawn in the negative graphic color, and sport "football" sends the "QB" label through the
    // pill path.
    val data = ManageTradeBlockPlayerViewData(
        "",
        "Player Name",
        "QB",
        "",
        "QB",
        RosterStatus.Q,
        false
    )
    // The card is wrapped in FantasyTheme so the FantasyTheme colors and typography it reads are
    // provided.
    FantasyTheme {
        ManageTradeBlockPlayer(
            player = data,
            sport = "football",
            onPlayerClicked = {}
        )
    }
}

@Preview(
    name = "4d: Manage Trade Block Position Section",
    showBackground = true,
    heightDp = 900,
)
@Composable
private fun ManageTradeBlockPositionsPreview() {
    // Eleven identical selected chips are enough to force the FlowRow onto several lines, so the
    // 8dp row and column spacing can be checked in the preview.
    val list = List(11) { ManageTradeBlockPosition(
        "",
        "RWT",
        true,
    ) }
    FantasyTheme {
        ManageTradeBlockPositionsSection(
            title = "Available Positions",
            positions = list,
            onPositionClicked = {},
        )
    }
}
