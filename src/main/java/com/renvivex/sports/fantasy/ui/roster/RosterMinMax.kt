package com.renvivex.sports.fantasy.ui.roster

import kotlin.text.toIntOrNull

class RosterMinMax(min: String?, max: String?) {
    /**
     * Null or non-numeric text gives 0, so "No Limit" leaves max at 0; isUnlimitedMax records that
     * case.
     */
    var min: Int = min?.toIntOrNull()?:0
    var max: Int = max?.toIntOrNull()?:0
    var isUnlimitedMax: Boolean = max.isNullOrEmpty() || max == "No Limit"

    fun hasRange(): Boolean = isUnlimitedMax || min > 0 || max > 0

    operator fun contains(value: Int): Boolean = value >= min && isUnlimitedMax || value <= max && min <= value

    operator fun compareTo(value: Int): Int = when {
        value < min -> -1
        !isUnlimitedMax && value > max -> 1
        else -> 0
    }
}
