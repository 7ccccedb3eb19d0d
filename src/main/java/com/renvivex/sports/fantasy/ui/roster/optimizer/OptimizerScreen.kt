/*
 * Renders the lineup optimizer screen. OptimizerScreen collects two flows from RosterViewModel
 * inside a Scaffold: the save state drives the app bar and the UI state drives the body. The app
 * bar shows a spinner while saving, shows a save button that calls optimizeLineup when saving is
 * possible, and shows nothing in any other state. On success, the body is a LazyColumn with a
 * status row, then one item per roster entry built by OptimizerItemContent. OptimizerPlayerRow and
 * OptimizerSectionHeader pair a position label or title with projected points, and PositionText
 * picks either a rotated sweep gradient or a single color for each position.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.renvivex.sports.fantasy.ui.roster.optimizer

import android.graphics.Matrix
import android.graphics.Shader
import android.graphics.SweepGradient
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.roster.RosterViewModel
import com.renvivex.sports.fantasy.util.FantasyViewUtils
import com.renvivex.sports.fantasy.view.composables.FantasyTextButton
import com.renvivex.sports.fantasy.view.composables.ListHeaderItem
import com.renvivex.sports.fantasy.view.composables.LoadingState
import com.renvivex.sports.fantasy.view.composables.PlayerCell
import com.renvivex.sports.fantasy.view.composables.PlayerCellData
import com.renvivex.sports.fantasy.view.composables.getFootballPositionColor
import com.renvivex.sports.fantasy.view.composables.getFootballPositionGradientColors

/**
 * Hosts the whole screen. By default viewModel comes from viewModel(), scoped to the current
 * owner, and close is the back action. Both flows are collected with collectAsStateWithLifecycle,
 * so collection pauses while the lifecycle is below STARTED and recomposition follows each new
 * value.
 */
@Composable
fun OptimizerScreen(
    viewModel: RosterViewModel = viewModel(),
    close: () -> Unit,
) {
    val saveState by viewModel.optimizerSaveState.collectAsStateWithLifecycle()
    val uiState by viewModel.optimizerUiState.collectAsStateWithLifecycle()

    Scaffold(
        topBar = {
            OptimizerAppBar(
                saveState = saveState,
                onSaveClicked = { viewModel.optimizeLineup() },
                onNavigationIconClicked = close
            )
        },
    ) { innerPadding ->
        when (val state = uiState) {
            is UiState.Success -> {
                // A Success whose data is null draws nothing. Any state other than Success or
                // Loading also falls through to the empty branch, so the scaffold body stays
                // blank.
                state.data?.let {
                    // The scaffold's inner padding becomes the list's content padding rather than
                    // a modifier. The first item starts below the top bar, and rows can still
                    // scroll underneath it.
                    OptimizerContent(viewData = it, innerPadding = innerPadding)
                }
            }
            is UiState.Loading -> LoadingState(modifier = Modifier.fillMaxSize())
            else -> {}
        }
    }
}

/**
 * Stateless bar: the caller owns the save state and decides what a save click does. Back
 * navigation goes straight to onNavigationIconClicked.
 */
@Composable
fun OptimizerAppBar(
    saveState: LineupOptimizerSaveState,
    onSaveClicked: () -> Unit,
    onNavigationIconClicked: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // The container and scrolled container share one color, so the bar keeps the same tint
        // when content scrolls beneath it.
        TopAppBar(
            title = { OptimizerToolbarContent() },
            navigationIcon = {
                IconButton(
                    onClick = onNavigationIconClicked
                ) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Default.ArrowBack,
                        contentDescription = stringResource(R.string.util_navigate_back),
                    )
                }
            },
            actions = {
                when (saveState) {
                    // While a save is running, the spinner takes the place of the button, so no
                    // second save click is possible until the state changes.
                    LineupOptimizerSaveState.SAVING -> {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .padding(end = 16.dp)
                                .size(24.dp),
                            color = FantasyTheme.colors.uiElementActive,
                            strokeWidth = 3.dp
                        )
                    }
                    // CAN_SAVE is the only state that shows the save button. Every other value
                    // leaves the actions slot empty.
                    LineupOptimizerSaveState.CAN_SAVE -> {
                        FantasyTextButton(
                            text = stringResource(id = R.string.save),
                            onClick = onSaveClicked
                        )
                    }
                    else -> {}
                }
            },
            windowInsets = TopAppBarDefaults.windowInsets,
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = FantasyTheme.colors.surfacePrimary,
                scrolledContainerColor = FantasyTheme.colors.surfacePrimary,
                navigationIconContentColor = FantasyTheme.colors.iconPrimary,
                titleContentColor = FantasyTheme.colors.brandPrimary,
                actionIconContentColor = FantasyTheme.colors.iconPrimary,
            ),
        )
    }
}

/**
 * Two-line title block. The title sits above a row holding the presented-by text and a logo image.
 * Each text is held to one line and ends in an ellipsis when space runs short.
 */
@Composable
fun OptimizerToolbarContent() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = R.string.lineup_optimizer_title),
            color = FantasyTheme.colors.brandPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = FantasyTheme.typography.heading125Bold
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(id = R.string.lineup_optimizer_presented_by),
                color = FantasyTheme.colors.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = FantasyTheme.typography.detail75Medium
            )
            Spacer(modifier = Modifier.width(4.dp))
            // No size modifier is set, so the image draws at the drawable's own intrinsic size.
            Image(
                painter = painterResource(id = R.drawable.statefarm_nav),
                contentDescription = "sponsor logo"
            )
        }
    }
}

/**
 * The list fills the screen on the primary surface color. The status row always comes first, even
 * when the roster is empty, and the roster rows follow in list order.
 */
@Composable
fun OptimizerContent(viewData: OptimizerViewData, innerPadding: PaddingValues) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(FantasyTheme.colors.surfacePrimary),
        contentPadding = innerPadding
    ) {
        item {
            Row(
                modifier = Modifier.padding(16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The checkmark and its 8dp gap appear only for an already optimized lineup. The
                // text below picks between the optimized and ready strings on the same flag.
                if(viewData.isAlreadyOptimized) {
                    Image(
                        painter = painterResource(R.drawable.check_circle_twotone),
                        contentDescription = "Checkmark",
                        modifier = Modifier.size(24.dp)
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                }
                Text(
                    text = if (viewData.isAlreadyOptimized) {
                                stringResource(R.string.lineup_optimizer_status_optimized)
                            } else {
                                stringResource(R.string.lineup_optimizer_status_ready)
                            },
                    color = FantasyTheme.colors.textPrimary,
                    style = FantasyTheme.typography.body90Medium
                )
            }
        }
        // The rows as OptimizerViewData built them: the projection header, players and dividers.
        itemsIndexed(items = viewData.roster) { index, _ -> OptimizerItemContent(viewData.roster)(this, index) }
    }
}

/**
 * Draws a position abbreviation at a fixed 24dp width with 16dp after it, so labels of different
 * lengths line up in a column across rows. Positions that FantasyViewUtils marks as gradient
 * positions get a sweep-gradient brush; all others get one solid color.
 */
@Composable
fun PositionText(position: String) {
    if(FantasyViewUtils.isFootballGradientPosition(position)) {
        // The Compose colors are converted to ARGB ints because the android.graphics SweepGradient
        // takes an int array. Its positions array must match the colors in length, or be null for
        // even spacing.
        val colors = getFootballPositionGradientColors(position).map{ it.toArgb() }
        val gradientPositions = FantasyViewUtils.getFootballGradientPositions(position)
        Text(
            modifier = Modifier
                .padding(end = 16.dp)
                .width(24.dp),
            text = position,
            style = FantasyTheme.typography.display90Bold.copy(
                brush = object: ShaderBrush() {
                    // Sweep gradient around the text center, rotated by 90 degrees
                    override fun createShader(size: Size): Shader {
                        // createShader receives the measured size of the text layout, so the
                        // gradient centers on the drawn text, not on a fixed point.
                        val gradient = SweepGradient(
                            size.center.x, size.center.y, colors.toIntArray(), gradientPositions
                        )
                        val matrix = Matrix()
                        val rotationAngle = 90f
                        // A sweep gradient starts on the positive x axis, at three o'clock, and
                        // runs clockwise. Rotating 90 degrees about the center moves that start to
                        // six o'clock.
                        matrix.postRotate(rotationAngle, size.center.x, size.center.y)
                        gradient.setLocalMatrix(matrix)
                        return gradient
                    }
                }
            )
        )
    } else {
        // Non-gradient positions use the flat color from getFootballPositionColor with the same
        // typography and spacing, so both branches take equal width.
        Text(
            modifier = Modifier
                .padding(end = 16.dp)
                .width(24.dp),
            text = position,
            color = getFootballPositionColor(position),
            style = FantasyTheme.typography.display90Bold,
        )
    }
}

/**
 * One player line: the position label, then the player cell, then a right-aligned projection
 * column. Here isNew only changes the row background.
 */
@Composable
fun OptimizerPlayerRow(
    isNew: Boolean,
    playerCellData: PlayerCellData,
    projectedPts: String,
    rosterPosLabel: String
) {
    // New rows take the active table background so they stand out from unchanged rows on the
    // primary surface.
    val background = if (isNew) {
        FantasyTheme.colors.tableBodyBackgroundActive
    } else {
        FantasyTheme.colors.surfacePrimary
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(background)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        PositionText(rosterPosLabel)
        // The cell takes no action of its own here.
        PlayerCell(playerCellData) {}
        // The weighted spacer absorbs all leftover width, which pushes the projection column to
        // the row's end. The minimum width keeps at least 16dp between the cell and the numbers.
        Spacer(modifier = Modifier
                .widthIn(min = 16.dp)
                .weight(1f))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            Text(
                text = stringResource(R.string.lineup_optimizer_projection_label),
                color = FantasyTheme.colors.textSecondary,
                style = FantasyTheme.typography.table75MediumCondensed
            )
            Text(
                text = projectedPts,
                color = FantasyTheme.colors.textPrimary,
                style = FantasyTheme.typography.table90Bold
            )
        }
    }
}

/**
 * Modifier order matters here. The first padding insets the rounded background 16dp from the
 * screen edges and 2dp vertically, and the second padding spaces the content inside that
 * background.
 */
@Composable
fun OptimizerSectionHeader(title: String, lineupProjPts: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 2.dp)
            .background(
                FantasyTheme.colors.tableHeaderRowBackground,
                RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The title takes the remaining width through weight(1f), so the projection label and
        // value stay at the right edge whatever the title's length.
        ListHeaderItem(title, modifier = Modifier.weight(1f))
        OptimizerLineupProjectionHeaderItem(
            stringResource(R.string.roster_section_header_proj),
            lineupProjPts
        )
    }
}

/**
 * Puts a secondary-colored label and a bold value side by side with a 2dp gap, both on the same
 * compact table typography scale.
 */
@Composable
private fun OptimizerLineupProjectionHeaderItem(label: String, value: String) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = label,
            color = FantasyTheme.colors.textSecondary,
            style = FantasyTheme.typography.table75MediumCondensed
        )
        Spacer(modifier = Modifier.width(2.dp))
        Text(
            text = value,
            color = FantasyTheme.colors.textPrimary,
            style = FantasyTheme.typography.table75Bold
        )
    }
}
