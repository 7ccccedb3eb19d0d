package com.renvivex.sports.fantasy.data.schedule

/**
 * Holds a list of periods
 */
class Periods {

    /**
     * Defaults to an empty list, never null unless reassigned.
     */
    var periods: List<Period> = emptyList()
}
