package com.renvivex.sports.fantasy.ui.roster

import kotlin.text.toIntOrNull

class RosterMinMax(min: String?, max: String?) {
    /**
     * Null or non-numeric text gives 0, so "No Limit" leaves max at 0; isUnlimtedMax records that
     * case.
     */
    var min: Int = min?.toIntOrNull()?:0
    var max: Int = max?.toIntOrNull()?:0
    var isUnlimtedMax: Boolean = max.isNullOrEmpty() || max == "No Limit"

    fun hasRange(): Boolean = isUnlimtedMax || min > 0 || max > 0

    operator fun contains(value: Int): Boolean = value >= min && isUnlimtedMax || value <= max && min <= value

    operator fun compareTo(value: Int): Int = when {
        value < min -> -1
        !isUnlimtedMax && value > max -> 1
        else -> 0
    }
}
