/*
 * Stores every argument of one marquee call in a Function2 object so the call can be repeated:
 * invoke takes a composer and an int, and playerProfileMarqueeContent casts the untyped function
 * arguments back to their typed forms, rebuilds Dp and Color from raw numbers, and calls
 * PlayerProfileMarquee inside a composable lambda run with that composer. The file-wide opt-in is
 * needed because TopAppBarScrollBehavior belongs to the experimental Material3 API.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.renvivex.sports.fantasy.ui.player

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

// Holds the marquee's arguments and hands them back to the marquee content when it recomposes.
class PlayerProfileMarqueeRecomposeLambda(
    @JvmField val playerData: PlayerMarqueeViewData?,
    @JvmField val dropInProgress: Boolean,
    @JvmField val scoutInProgress: Boolean,
    @JvmField val onBackPressed: Function0<*>?,
    @JvmField val onAddClicked: Function1<*, *>?,
    @JvmField val onTradeClicked: Function1<*, *>?,
    @JvmField val onTradePartnerClicked: Function2<*, *, *>?,
    @JvmField val onDropClicked: Function1<*, *>?,
    @JvmField val onScoutClicked: Function1<*, *>?,
    @JvmField val onStatusClicked: Function0<*>?,
    @JvmField val onDraftActionClicked: Function1<*, *>?,
    @JvmField val scrollBehavior: TopAppBarScrollBehavior?,
    @JvmField val tabHeight: Float,
    @JvmField val backgroundColor: Long,
    @JvmField val accentColor: Long,
    @JvmField val modifier: Modifier?,
    @JvmField val changed: Int,
    @JvmField val changedHigh: Int,
    @JvmField val defaults: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Both arguments are untyped; anything other than a Composer and an Int fails the casts with
     * ClassCastException, and the result is the Unit that playerProfileMarqueeContent returns.
     */
    override fun invoke(composer: Any?, force: Any?): Any? {
        // Arguments are positional and several share a type, such as the five Function1 callbacks
        // for add, trade, drop, scout and draft actions, so reordering them still compiles but
        // wires the wrong handler.
        return playerProfileMarqueeContent(
            playerData, dropInProgress, scoutInProgress, onBackPressed, onAddClicked, onTradeClicked, onTradePartnerClicked,
            onDropClicked, onScoutClicked, onStatusClicked, onDraftActionClicked, scrollBehavior, tabHeight,
            backgroundColor, accentColor, modifier, changed, changedHigh, defaults,
            composer as Composer, force as Int
        )
    }
}

/**
 * Calls PlayerProfileMarquee again with the arguments a [PlayerProfileMarqueeRecomposeLambda]
 * captured, in PlayerProfileMarquee's parameter order; the colours arrive packed as their Long
 * values and the tab height as its Float value.
 */
@Suppress("UNCHECKED_CAST")
internal fun playerProfileMarqueeContent(
    playerData: PlayerMarqueeViewData?,
    dropInProgress: Boolean,
    scoutInProgress: Boolean,
    onBackPressed: Function0<*>?,
    onAddClicked: Function1<*, *>?,
    onTradeClicked: Function1<*, *>?,
    onTradePartnerClicked: Function2<*, *, *>?,
    onDropClicked: Function1<*, *>?,
    onScoutClicked: Function1<*, *>?,
    onStatusClicked: Function0<*>?,
    onDraftActionClicked: Function1<*, *>?,
    scrollBehavior: TopAppBarScrollBehavior?,
    tabHeight: Float,
    backgroundColor: Long,
    accentColor: Long,
    modifier: Modifier?,
    changed: Int,
    changedHigh: Int,
    defaults: Int,
    composer: Composer,
    force: Int
) {
    // The function casts are unchecked, so a callback with the wrong parameter types fails when
    // the marquee calls it rather than here; a null callback or scrollBehavior fails its cast at
    // once with NullPointerException, while a null modifier falls back to Modifier. toULong keeps
    // the bits, so a packed colour of -1L becomes ULong.MAX_VALUE unchanged, and a tabHeight of
    // 56f becomes 56.dp.
    val content: @Composable () -> Unit = {
        PlayerProfileMarquee(
            playerData = playerData,
            dropInProgress = dropInProgress,
            scoutInProgress = scoutInProgress,
            onBackPressed = onBackPressed as () -> Unit,
            onAddClicked = onAddClicked as (PlayerProfileActionIcon.Add) -> Unit,
            onTradeClicked = onTradeClicked as (PlayerProfileActionIcon.Trade) -> Unit,
            onTradePartnerClicked = onTradePartnerClicked as (PlayerProfileActionIcon.Trade, String?) -> Unit,
            onDropClicked = onDropClicked as (PlayerProfileActionIcon.Drop) -> Unit,
            onScoutClicked = onScoutClicked as (PlayerProfileActionIcon.Scout) -> Unit,
            onStatusClicked = onStatusClicked as () -> Unit,
            onDraftActionClicked = onDraftActionClicked as (PlayerProfileDraftAction) -> Unit,
            scrollBehavior = scrollBehavior as TopAppBarScrollBehavior,
            tabHeight = Dp(tabHeight),
            backgroundColor = Color(backgroundColor.toULong()),
            accentColor = Color(accentColor.toULong()),
            modifier = modifier ?: Modifier,
        )
    }
    (content as (Composer, Int) -> Unit)(composer, force)
}
