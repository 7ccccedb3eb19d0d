package com.renvivex.sports.fantasy.ui.player.tabs.odds

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/**
 * Each value is a fixed composable with literal data; every size callback is a no-op, so measured
 * heights are discarded.
 */
internal object ProfileOddsComposablesLambdas {

    /**
     * Same as lambda2 except the bottom shadow is shown.
     */
    val lambda1: @Composable () -> Unit = {
        OddsGameLinesSection(
            gameLines = getGameLinesViewData(),
            rowHeight = 64.dp,
            showTopShadow = false,
            showBottomShadow = true,
            onHeightMeasured = {})
    }
    val lambda2: @Composable () -> Unit = {
        OddsGameLinesSection(
            gameLines = getGameLinesViewData(),
            rowHeight = 64.dp,
            showTopShadow = false,
            showBottomShadow = false,
            onHeightMeasured = {})
    }
    val lambda3: @Composable () -> Unit = {
        BetMGMRow(
            onColumnSizeChanged = {})
    }
    /**
     * Same as lambda5 except the top shadow is shown.
     */
    val lambda4: @Composable () -> Unit = {
        PlayerPropsRow(
            props = PlayerPropsViewData("Passing Yards", "1.5", "-154", "+118"),
            rowHeight = 64.dp,
            showTopShadow = true,
            onHeightMeasured = {})
    }
    val lambda5: @Composable () -> Unit = {
        PlayerPropsRow(
            props = PlayerPropsViewData("Passing Yards", "1.5", "-154", "+118"),
            rowHeight = 64.dp,
            showTopShadow = false,
            onHeightMeasured = {})
    }

}
