package com.renvivex.sports.fantasy.ui.player

import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Holds the marquee's arguments and hands them back to the marquee content when it recomposes.
class PlayerProfileMarqueeRecomposeLambda(
    @JvmField val playerData: PlayerMarqueeViewData?,
    @JvmField val primaryFlag: Boolean,
    @JvmField val secondaryFlag: Boolean,
    @JvmField val onAction: Function0<*>?,
    @JvmField val onFirstValue: Function1<*, *>?,
    @JvmField val onSecondValue: Function1<*, *>?,
    @JvmField val slotContent: Function2<*, *, *>?,
    @JvmField val onThirdValue: Function1<*, *>?,
    @JvmField val onFourthValue: Function1<*, *>?,
    @JvmField val onSecondAction: Function0<*>?,
    @JvmField val onFifthValue: Function1<*, *>?,
    @JvmField val scrollBehavior: TopAppBarScrollBehavior?,
    @JvmField val sizeValue: Float,
    @JvmField val primaryValue: Long,
    @JvmField val secondaryValue: Long,
    @JvmField val modifier: Modifier?,
    @JvmField val changed: Int,
    @JvmField val changedHigh: Int,
    @JvmField val defaults: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * The composer argument must be a Composer and force an Int, or the casts throw; every other
     * argument is replayed exactly as captured at construction.
     */
    override fun invoke(composer: Any?, force: Any?): Any? {
        // changed, changedHigh and defaults are passed as stored, so each recompose sees the same
        // flags as the first call.
        return playerProfileMarqueeContent(
            playerData, primaryFlag, secondaryFlag, onAction, onFirstValue, onSecondValue, slotContent,
            onThirdValue, onFourthValue, onSecondAction, onFifthValue, scrollBehavior, sizeValue,
            primaryValue, secondaryValue, modifier, changed, changedHigh, defaults,
            composer as Composer, force as Int
        )
    }
}
