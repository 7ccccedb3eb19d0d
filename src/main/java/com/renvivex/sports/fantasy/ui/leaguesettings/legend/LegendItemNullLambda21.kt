package com.renvivex.sports.fantasy.ui.leaguesettings.legend

/**
 * Maps any argument, null included, to null, the only Nothing? value.
 */
internal object LegendItemNullLambda21 : (Any?) -> Nothing? {
    override fun invoke(it: Any?) = null
}
